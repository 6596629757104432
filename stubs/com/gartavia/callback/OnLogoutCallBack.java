// Stand-in for the channel SDK's callback, a sign-in and billing service not rebuilt here.
package com.gartavia.callback;

public interface OnLogoutCallBack {
    void onLogoutSuccess(String msg);

    void onLogoutFailed(String msg);
}
