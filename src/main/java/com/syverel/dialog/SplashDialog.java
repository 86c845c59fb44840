/*
 * Full-screen splash dialog that uses the Splash style and the splash_dialog layout.
 */
package com.syverel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.syverel.game.SyverelGame;
import com.syverel.game.app.R;

public class SplashDialog extends Dialog {
    public SplashDialog(@NonNull Context context) {
        super(context, R.style.Splash);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SyverelGame handles the full-screen setup before the layout is inflated.
        SyverelGame.setFullScreen(this);
        setContentView(R.layout.splash_dialog);
    }

    public void showSplash(){
        this.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen state is refreshed on each focus change, passing whether the dialog now has
        // focus.
        SyverelGame.updateFullScreen(this,hasFocus);
    }
}
