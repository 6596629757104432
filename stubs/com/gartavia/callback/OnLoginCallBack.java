// Stand-in for the channel SDK's callback, a sign-in and billing service not rebuilt here.
package com.gartavia.callback;

import com.gartavia.utils.JuHeUserInfo;

public interface OnLoginCallBack {
    void onLoginSuccess(JuHeUserInfo juHeUserInfo);

    void onLoginFailed(String errorCode, String errorMsg, String errorExt);

    /** The SDK's own logout, such as an account switch from its float. */
    void onLogoutSuccess(String data);
}
