// Stand-in for the channel SDK's callback, a sign-in and billing service not rebuilt here.
package com.gartavia.callback;

public interface OnPayCallBack {
    void onPaySuccess(String sucessInfo);

    void onPayFailed(String errorCode, String errorMsg, String errorExt);
}
