// Stand-in for the channel SDK's callback, a sign-in and billing service not rebuilt here.
package com.gartavia.callback;

import org.json.JSONObject;

public interface OnInitCallBack {
    void onInitSuccess(JSONObject responseObj);

    void onInitFailed(String errorCode, String errorMsg, String errorExt);
}
