/*
 * Wraps the game SDK's init, account and real-name services behind static methods, turning SDK
 * callbacks into IAccountCallback and IRealNameAuth calls. init registers one global login
 * callback and then starts the core SDK. After that, login, switchAccount and visitorBindAccount
 * only open SDK flows; their results arrive later through that global callback, which maps the
 * numeric type to a LoginType name and builds a LoginUser. setRealNameAuthCallback stores the
 * handler that the global anti-addiction and real-name callbacks and checkDeviceRealName all
 * report to, so it must be set before any of them can fire. All state is static and shared by the
 * whole process.
 */
package com.syverel;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.syverel.ads.TToast;
import com.ss.union.game.sdk.LGAccountManager;
import com.ss.union.game.sdk.account.callback.LGGlobalLoginCallback;
import com.ss.union.game.sdk.common.result.LGSDKResult;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

public class Ohayoo {
    private static final String TAG = "Ohayoo";

    /**
     * Guards init so repeat calls return at once; it is set right after the SDK init request,
     * before the outcome is known, so a later call does not retry after onInitFailed.
     */
    private static boolean sInit = false;

    public static void init(Application application, boolean isDebug, IOhayooInitCallback initCallback) {
        if (sInit) {
            return;
        }
        TToast.Debug = isDebug;
        // The global login callback is registered before the core SDK is initialised, so it is
        // already in place when init returns.
        initLGAccountSDK();
        //初始化SDK
        LGSDKCore.init(application, new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String appName, String packageName, String versionName, String sdkVersion) {
                Log.e(TAG, "sdk init success");
                // initCallback may be null, in which case success is only logged; onInitFailed
                // does not call it, so onOhayooInit fires only on success.
                if (initCallback != null) {
                    initCallback.onOhayooInit();
                }

            }

            @Override
            public void onInitFailed(int code, String msg) {
                Log.e("test", "sdk init failed, code = " + code + " message = " + msg);
            }
        });
        sInit = true;
    }

    /**
     * Receiver for anti-addiction and real-name results, read without a null check by the global
     * SDK callbacks and by checkDeviceRealName, so it must be set before they run.
     */
    private static IRealNameAuth sRealNameAuth;

    public static void setRealNameAuthCallback(IRealNameAuth realNameAuth) {
        sRealNameAuth = realNameAuth;

        // Each anti-addiction trigger is forwarded with its error number and a fixed true flag;
        // autoPopup and the message are only logged.
        LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction(LGAntiAddictionGlobalResult lgAntiAddictionGlobalResult) {
                Log.d(TAG, "onTriggerAntiAddiction()：exit: " + lgAntiAddictionGlobalResult.autoPopup
                        + " | errno : " + lgAntiAddictionGlobalResult.getErrNo()
                        + " | errorMsg: " + lgAntiAddictionGlobalResult.getErrMsg());
                sRealNameAuth.onAntiAddiction(lgAntiAddictionGlobalResult.getErrNo(), true);
            }
        });


        // Global real-name results pass through unchanged to onAuthSucceed or onAuthFailed.
        LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult) {
                Log.d("RealNameAuthResult", "onSuccess isRealNameValid : " + isRealNameValid + "--isAdult = " + isAdult);
                sRealNameAuth.onAuthSucceed(isRealNameValid, isAdult);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                Log.d("RealNameAuthResult", "onFail errorCode : " + errorCode + "--errorMsg = " + errorMsg);
                sRealNameAuth.onAuthFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 判断设备是否是已经进行过实名认证的
     */
    public static void checkDeviceRealName() {
        // Uses its own per-call callback, so this check reports to onCheckAuthSucceed or
        // onCheckAuthFailed, not to the global onAuth methods.
        LGSDKDevKit.getRealNameManager().checkDeviceRealName(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult) {
                Log.d(TAG, "isRealNameVaild onsuc:" + isRealNameValid + ".isAdult:" + isAdult);
                sRealNameAuth.onCheckAuthSucceed(isRealNameValid, isAdult);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                Log.d(TAG, "isRealNameVaild onfail:" + errorCode + ",:" + errorMsg);
                sRealNameAuth.onCheckAuthFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 实名认证
     *
     * @param activity 弹出实名认证界面的activity
     */
    public static void realNameAuth(Activity activity) {
        // Only opens the SDK's authentication UI on the given activity and returns; nothing is
        // reported from this method.
        LGSDKDevKit.getRealNameManager().realNameAuth(activity);
    }

    // 登录回调
    private static IAccountCallback sAccountCallback;

    /**
     * Copies five SDK user fields one to one: is_adult becomes adult and avatar becomes head.
     */
    private static LoginUser convertUser(User user) {
        LoginUser loginUser = new LoginUser();
        loginUser.openId = user.open_id;
        loginUser.adult = user.is_adult;
        loginUser.head = user.avatar;
        loginUser.nickName = user.nick_name;
        loginUser.loginType = user.login_type;
        return loginUser;
    }

    /**
     * Replaces any earlier callback; while it is null, results from the global login callback are
     * dropped.
     */
    public static void setAccountCallback(IAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void login(Activity activity) {
        //默认登录入口
        LGAccountManager.getAccountService().loginNormal(activity);
    }

    public static void switchAccount(Activity activity) {
        LGAccountManager.getAccountService().switchAccount(activity);
    }

    public static void visitorBindAccount(Activity activity) {
        LGAccountManager.getAccountService().visitorBindAccount(activity);
    }

    /**
     * Queried from the SDK on each call; nothing is cached here.
     */
    public static boolean isVisitor() {
        return LGAccountManager.getAccountService().isVisitor();
    }

    private static void initLGAccountSDK() {
        LGAccountManager.getAccountService().setGlobalLoginCallback(new LGGlobalLoginCallback() {
            @Override
            public void onSuccess(User user, int type) {
                // Type codes map 1 to Login, 2 to Bind and 3 to Switch, and any other code is
                // ignored. For example, onSuccess(user, 3) reaches the app as onSuccess("Switch",
                // convertUser(user)).
                switch (type) {
                    //1登录（默认）、2绑定、3切换
                    case 1:
                        if (sAccountCallback != null) {
                            sAccountCallback.onSuccess(LoginType.Login.name(), convertUser(user));
                        }
                        break;
                    case 2:
                        if (sAccountCallback != null) {
                            sAccountCallback.onSuccess(LoginType.Bind.name(), convertUser(user));
                        }
                        break;
                    case 3:
                        if (sAccountCallback != null) {
                            sAccountCallback.onSuccess(LoginType.Switch.name(), convertUser(user));
                        }
                        break;
                }
            }

            @Override
            public void onFail(LGSDKResult result, int type) {
                // Uses the same type mapping as onSuccess, passing on the SDK result's code and
                // message; an unknown type or a null sAccountCallback drops the failure.
                switch (type) {
                    case 1:
                        if (sAccountCallback != null) {
                            sAccountCallback.onFailed(LoginType.Login.name(), result.getCode(), result.getMsg());
                        }
                        break;
                    case 2:
                        if (sAccountCallback != null) {
                            sAccountCallback.onFailed(LoginType.Bind.name(), result.getCode(), result.getMsg());
                        }
                        break;
                    case 3:
                        if (sAccountCallback != null) {
                            sAccountCallback.onFailed(LoginType.Switch.name(), result.getCode(), result.getMsg());
                        }
                        break;
                }
            }
        });
    }
}
