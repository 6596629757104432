/*
 * Unity activity that takes string-argument calls and forwards them to empty protected hooks
 * (sdkLogin, sdkLogout, sdkPay) for a subclass to fill in. Replies go back to Unity through
 * UnityPlayer.UnitySendMessage to the object named by UNITY_GAMEOBJECT_TAG. The field sdk_login
 * holds the login state shared by Login and Pay: Login sets it to 1, and Pay goes through only
 * when it is 2.
 */
package com.mellenia.mt;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class BaseAppActivity extends UnityPlayerActivity {

    /**
     * Name of the Unity game object that receives every message sent from this class.
     */
    public String UNITY_GAMEOBJECT_TAG = "QKNativeBridgeManager";
    public Handler mHandler = new Handler();
    /**
     * Login state: 0 at start, 1 after Login, and 2 is what isSdkLogin treats as logged in.
     */
    protected int sdk_login = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void SdkInit(String data) {
    }

    public void Login(String data) {
        // Only state 1 is skipped; from 0 or 2 the state goes back to 1 and sdkLogin runs again.
        if (sdk_login == 1) return;
        sdk_login = 1;
        sdkLogin();
    }

    protected void sdkCallback(final String message) {
        // Calls OnNativeCall on the Unity object with the message as its argument.
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnNativeCall", message);
    }

    public void Logout(String data) {
        Log.i("BaseAppActivity", "logout");
        sdkLogout(data);
    }

    protected void sdkLogout(String data) {

    }

    protected void sdkLogoutCallback() {
        // OnLogoutSuccess gets an empty string as its argument.
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnLogoutSuccess", "");
    }

    protected void sdkLogin() {

    }

    public void Pay(String data) {
        // The request is dropped without any reply unless the state is 2.
        if (!isSdkLogin()) return;
        sdkPay(data);
    }

    protected void sdkPay(String data) {

    }

    private boolean isSdkLogin() {
        return sdk_login == 2;
    }

    public void ExitGame(String data) {
    }

    public void ShowFloat(String data) {

    }

    public void HideFloat(String data) {

    }

    public void HideAgeFitView(String data) {

    }

    public void ShowGameCenter(String data) {

    }

    public void CreateRole(String data) {

    }

    public void SelectRole(String data) {

    }

    public void LevelUp(String data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Returns the manifest meta-data value for key as text, or an empty string when the package
     * lookup fails, there is no meta-data, or the key is absent.
     */
    public String getMetaDataFromApplication(String key) {
        String value = "";
        ApplicationInfo appInfo;
        try {
            appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return value;
        }
        if (appInfo.metaData != null && appInfo.metaData.get(key) != null) {
            value = appInfo.metaData.get(key).toString();
        }
        return value;
    }
}
