// Stand-in for the channel SDK, a sign-in and billing service not rebuilt here. It answers
// through the callbacks on the main thread, as a real SDK answers later: init succeeds, login
// signs in one local account, logout succeeds, pay answers unpaid unless a test sets it paid,
// and app exit leaves the dialog to the game. All it is handed is logged under the tag "JuHeSdk".
package com.gartavia.juhesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.UUID;

public class JuHeSdk {
    public static final String TAG = "JuHeSdk";
    private static final JuHeSdk INSTANCE = new JuHeSdk();

    private boolean initFails;
    private boolean paid;
    private OnLoginCallBack loginCallBack;

    public static JuHeSdk getInstance() {
        return INSTANCE;
    }

    /** For tests: makes the next inits fail. */
    public void setInitFails(boolean initFails) {
        this.initFails = initFails;
    }

    /** For tests: makes the next payments succeed. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** For tests: the account switch that the SDK's float sends through the login callback. */
    public void switchAccount() {
        final OnLoginCallBack callBack = loginCallBack;
        log("switchAccount");
        post(() -> callBack.onLogoutSuccess("switch account"));
    }

    public void doJuHeInit(final Activity activity, final OnInitCallBack callBack) {
        log("doJuHeInit " + activity.getPackageName());
        post(() -> {
            if (initFails) {
                callBack.onInitFailed("-1", "init failed", "");
                return;
            }
            try {
                callBack.onInitSuccess(new JSONObject().put("package", activity.getPackageName()));
            } catch (JSONException e) {
                callBack.onInitFailed("-2", e.getMessage(), "");
            }
        });
    }

    public void doJuHeLogin(final OnLoginCallBack callBack) {
        log("doJuHeLogin");
        loginCallBack = callBack;
        post(() -> callBack.onLoginSuccess(
                new JuHeUserInfo("local-user", UUID.randomUUID().toString(), "local")));
    }

    public void doJuHeLogout(final OnLogoutCallBack callBack) {
        log("doJuHeLogout");
        post(() -> callBack.onLogoutSuccess("logout"));
    }

    public void doJuHePay(JuHePayInfo payInfo, final OnPayCallBack callBack) {
        log("doJuHePay " + payInfo);
        final boolean success = paid;
        post(() -> {
            if (success) {
                callBack.onPaySuccess("paid");
            } else {
                callBack.onPayFailed("-1", "unpaid", "");
            }
        });
    }

    public void doJuHeAppExit(final OnAppExitCallBack callBack) {
        log("doJuHeAppExit");
        post(callBack::GameExit);
    }

    public void doJuHeSubmitGameData(JuHeGameData data, int type) {
        log("doJuHeSubmitGameData " + type + " " + data);
    }

    public void doJuHeShowFloat() {
        log("doJuHeShowFloat");
    }

    public void doJuHeHideFloat() {
        log("doJuHeHideFloat");
    }

    public void hideJuHeAgeFitView() {
        log("hideJuHeAgeFitView");
    }

    public void onCreate(Activity activity) {
        log("onCreate " + activity.getLocalClassName());
    }

    public void onStart(Activity activity) {
        log("onStart " + activity.getLocalClassName());
    }

    public void onRestart(Activity activity) {
        log("onRestart " + activity.getLocalClassName());
    }

    public void onResume(Activity activity) {
        log("onResume " + activity.getLocalClassName());
    }

    public void onPause(Activity activity) {
        log("onPause " + activity.getLocalClassName());
    }

    public void onStop(Activity activity) {
        log("onStop " + activity.getLocalClassName());
    }

    public void onDestroy(Activity activity) {
        log("onDestroy " + activity.getLocalClassName());
    }

    public void onBackPressed(Activity activity) {
        log("onBackPressed " + activity.getLocalClassName());
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static void log(String message) {
        Log.i(TAG, message);
    }
}
