// Stand-in for the channel SDK's signed-in account, a sign-in and billing service not rebuilt here.
package com.gartavia.utils;

public class JuHeUserInfo {
    private final String juhe_userid;
    private final String juhe_token;
    private final String channel_id;

    public JuHeUserInfo(String juhe_userid, String juhe_token, String channel_id) {
        this.juhe_userid = juhe_userid;
        this.juhe_token = juhe_token;
        this.channel_id = channel_id;
    }

    public String getJuhe_userid() {
        return juhe_userid;
    }

    public String getJuhe_token() {
        return juhe_token;
    }

    public String getChannel_id() {
        return channel_id;
    }
}
