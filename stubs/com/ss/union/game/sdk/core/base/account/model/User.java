/* Stand-in for the Ohayoo game SDK (can't be had here): a logged-in user. */
package com.ss.union.game.sdk.core.base.account.model;

public class User {
    public String open_id;
    public boolean is_adult;
    public String avatar;
    public String nick_name;
    public String login_type;
}
