/*
 * Connects the game's base activity to the JuHe SDK. The game's requests (init, login, logout,
 * pay, floating button, exit, role data) are turned into SDK calls. Results go back to the game
 * through sdkCallback as a JSON object with a "funcName" naming the request and a "strData"
 * carrying the result. Every Android lifecycle and result callback is forwarded to the same
 * JuHeSdk singleton after the base class handles it. A logout reported through the login listener
 * hides the float and age view and then starts a new login, so login listeners are chained.
 */
package com.norrolin.aligames;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellenia.mt.BaseAppActivity;
import com.mellenia.mt.model.PayInfo;
import com.mellenia.mt.model.RoleInfo;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;

import org.json.JSONObject;

public class AppActivity extends BaseAppActivity {
	
	private static final String TAG = "MT_AppActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the base activity is fully set up before the SDK receives
		// it.
		JuHeSdk.getInstance(). onCreate(AppActivity.this);
	}
	
	@Override
	public void SdkInit(String strData){
		Log.d(TAG, "sdk init ");
		super.SdkInit(strData);
		// The game tells the outcomes apart by strData: "YES" on success, "0" on failure. The
		// SDK's error code, message and extra text are only logged.
		JuHeSdk.getInstance().doJuHeInit(AppActivity.this, new OnInitCallBack() {
			
			@Override
			public void onInitSuccess(JSONObject responseObj) {
				Log.d(TAG, "sdk init result = " + responseObj.toString());
				JsonObject jsonObject=new JsonObject();
				jsonObject.addProperty("funcName", "SdkInit");
				jsonObject.addProperty("strData", "YES");			
				sdkCallback(jsonObject.toString());
			}
			
			@Override
			public void onInitFailed(String errorCode, String errorMsg,
					String errorExt) {
				// Init Failed
				Log.d(TAG, "sdk init failed, errorCode=  = " + errorCode + "" + ", errorMsg = " + errorMsg + "" + ", errorExt = " + errorExt);
				JsonObject jsonObject=new JsonObject();
				jsonObject.addProperty("funcName", "SdkInit");
				jsonObject.addProperty("strData", "0");
				sdkCallback(jsonObject.toString());
			}
		});
	}
	
	@Override
	protected void sdkLogin() {
		//登录
		JuHeSdk.getInstance().doJuHeLogin(new OnLoginCallBack() {
			
			@Override
			public void onLoginSuccess(JuHeUserInfo juHeUserInfo) {
				// sdk_login is inherited state. It is set here before the game is told of the
				// login.
				sdk_login = 2;//登录成功
				JsonObject params=new JsonObject();
				params.addProperty("IsSuccess", true);
				params.addProperty("user_id", juHeUserInfo.getJuhe_userid());
				params.addProperty("user_token", juHeUserInfo.getJuhe_token());
				// game_id is read from the application meta-data key GGOD_APPID, not from the SDK
				// user info.
				String juhegame_Appid = getMetaDataFromApplication("GGOD_APPID");
				String ts_channelid=juHeUserInfo.getChannel_id();
				params.addProperty("game_id",juhegame_Appid);
				params.addProperty("channel_id", ts_channelid);
				JsonObject jsonObject=new JsonObject();
				jsonObject.addProperty("funcName", "Login");
				// The user fields are serialized into a string inside the outer JSON, so the game
				// parses twice. Example:
				// {"funcName":"Login","strData":"{\"IsSuccess\":true,\"user_id\":...}"}.
				jsonObject.addProperty("strData", params.toString());
				sdkCallback(jsonObject.toString());
			}
			
			@Override
			public void onLoginFailed(String errorCode, String errorMsg,
					String errorExt) {
				// A failed login is only logged. The game receives no callback and must retry
				// itself.
				Log.d("kxd", "onLoginFailed, errorCode = " + errorCode + "" + ", errorMsg = " + errorMsg + "");
			}
			
			@Override
			public void onLogoutSuccess(String data) {
				Log.d("kxd", "onLogoutSuccess success 2000, msg = " + data);
				JsonObject jsonObject=new JsonObject();
				jsonObject.addProperty("funcName","SdkLogoutEvent");
				jsonObject.addProperty("strData","YES");				
				sdkCallback(jsonObject.toString());
				
				JuHeSdk.getInstance().doJuHeHideFloat();
				// 关闭防沉迷弹框
				HideAgeFitView(null);
				//切换账号
				sdkLogin();
			}
			
		});
		
	}
	
	@Override
	public void ShowFloat(String strData){
		super.ShowFloat(strData);
		JuHeSdk.getInstance().doJuHeShowFloat();
	}
	
	@Override
	public void HideFloat(String strData){
		super.HideFloat(strData);
		JuHeSdk.getInstance().doJuHeHideFloat();
	}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
			// ExitGame only asks the SDK to run its exit flow. The key is still passed to super,
			// so the base handling also sees it.
			case KeyEvent.KEYCODE_BACK://返回键盘key值
			{
				ExitGame("");
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void ExitGame(String strData){
		super.ExitGame(strData);
		// Only GameExit shows the game's own confirm dialog. ChannelSDKExit just logs.
		JuHeSdk.getInstance().doJuHeAppExit(new OnAppExitCallBack() {
			
			@Override
			public void GameExit() {
				Log.d("kxd", "GameExit");
				
				//在这里弹出游戏退出的提示框，退出游戏在OK的回调中执行即可
				AlertDialog.Builder localBuilder = new AlertDialog.Builder(AppActivity.this);
				localBuilder.setTitle("退出游戏");
				localBuilder.setMessage("确认现在退出游戏吗？");
				
				// 确认 再玩一会
				localBuilder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {}
				});
				
				// 确定退出
				localBuilder.setNegativeButton("确认退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//退出序顺
						AppActivity.this.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
				});
				// Cancelable means back or an outside tap closes the dialog with the same result
				// as staying.
				localBuilder.setCancelable(true);
				localBuilder.show();
			}
			
			@Override
			public void ChannelSDKExit() {
				Log.d("kxd", "ChannelSDKExit");
			}
		});
	}
	
	@Override
	protected void sdkLogout(String strData) {
		Log.d("kxd", "sdkLogout");
		// On success the float is hidden and the game gets OnLogoutSuccess.
		JuHeSdk.getInstance().doJuHeLogout(new OnLogoutCallBack() {
			
			@Override
			public void onLogoutSuccess(String msg) {
				Log.d("kxd", "onLogoutSuccess success , msg = " + msg);
				JuHeSdk.getInstance().doJuHeHideFloat();
				sdkLogoutCallback();
			}
			
			@Override
			public void onLogoutFailed(String msg) {
				Log.d("kxd", "onLogoutFailed failed , msg = " + msg);
			}
		});
	}
	
	//支付
	@Override
	protected void sdkPay(String strData) {
		super.sdkPay(strData);
		// strData must be a PayInfo JSON object. The fields are copied one by one into the SDK
		// order below.
		PayInfo info = new Gson().fromJson(strData, PayInfo.class);
		JuHePayInfo juhePayInfo = new JuHePayInfo();
		juhePayInfo.setProductName(info.Title);// 商品名称
		juhePayInfo.setProductId(info.ProductId); // 商品id
		juhePayInfo.setCpOrderId(info.OrderId); // 订单号
		juhePayInfo.setProductDesc(info.Des);//描述
		juhePayInfo.setProductPrice(info.Price);//商品价格
		juhePayInfo.setProductNumber(info.Count);//数量
		juhePayInfo.setExtra(info.ExtraInfo);//附加信息
		juhePayInfo.setRoleId(info.RoleID); //玩家角色id
		juhePayInfo.setRoleName(info.RoleName); //玩家角色名
		juhePayInfo.setRoleLevel(info.RoleLevel); //玩家角色等级
		juhePayInfo.setServerId(info.ServerId); //玩家角色所在服务器id
		juhePayInfo.setServerName(info.ServerName); //玩家角色所在服务器名称
		
		// As with init, the game only sees "YES" or "0". The SDK's error details and success info
		// are not passed on.
		JuHeSdk.getInstance().doJuHePay(juhePayInfo, new OnPayCallBack() {
			
			@Override
			public void onPaySuccess(String sucessInfo) {
				JsonObject jsonObject=new JsonObject();
				jsonObject.addProperty("funcName", "Pay");
				jsonObject.addProperty("strData", "YES");
				sdkCallback(jsonObject.toString());
			}
			
			@Override
			public void onPayFailed(String errorCode, String errorMsg,
					String errorExt) {
				JsonObject jsonObject=new JsonObject();
				jsonObject.addProperty("funcName", "Pay");
				jsonObject.addProperty("strData", "0");
				sdkCallback(jsonObject.toString());
			}
		});
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		JuHeSdk.getInstance().onDestroy(AppActivity.this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		JuHeSdk.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		JuHeSdk.getInstance().onActivityResult(requestCode, resultCode, data); 
	}

	/**
	 * super is not called, so the default back action of finishing the activity is left to
	 * whatever the SDK does.
	 */
	@Override
	public void onBackPressed() {
		JuHeSdk.getInstance().onBackPressed(this);
	}

	@Override
	protected void onPause() {
		// Like the other lifecycle overrides, the base class runs before the SDK is told.
		super.onPause();
		JuHeSdk.getInstance().onPause(AppActivity.this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		JuHeSdk.getInstance().onRestart(AppActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JuHeSdk.getInstance().onResume(AppActivity.this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		JuHeSdk.getInstance().onStart(AppActivity.this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		JuHeSdk.getInstance().onStop(AppActivity.this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		JuHeSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	// 关闭防沉迷弹框
	@Override
	public void HideAgeFitView(String strData){
		// Unlike the other overrides, this one skips super and ignores strData. That is why the
		// logout path can call it with null.
		JuHeSdk.getInstance().hideJuHeAgeFitView();
	}
	
	//角色数据提交
	@Override
	public void CreateRole(String strData){
		super.CreateRole(strData);
		// CreateRole, SelectRole and LevelUp share the same mapping and differ only in the SDK
		// event constant. LevelUp does not call super.
		RoleInfo info = new Gson().fromJson(strData, RoleInfo.class);
		JuHeGameData data = _createJuHeGameData(info);
		//创建角色
		JuHeSdk.getInstance().doJuHeSubmitGameData(data, JuHeConstants.JUHE_DATA_CREATE_ROLE);
	}

	@Override
	public void SelectRole(String strData){
		super.SelectRole(strData);
		RoleInfo info = new Gson().fromJson(strData, RoleInfo.class);
		JuHeGameData data = _createJuHeGameData(info);
		//进入游戏
		JuHeSdk.getInstance().doJuHeSubmitGameData(data, JuHeConstants.JUHE_DATA_ROLE_LOGIN);	
	}

	@Override
	public void LevelUp(String strData){
		RoleInfo info = new Gson().fromJson(strData, RoleInfo.class);
		JuHeGameData data = _createJuHeGameData(info);
		//角色升级
		JuHeSdk.getInstance().doJuHeSubmitGameData(data, JuHeConstants.JUHE_DATA_ROLE_LEVELUP);	
	}

	/**
	 * Some fields are renamed on the way: RoleVipLevel goes to roleVip, RoleCombat to rolePower
	 * and RoleGold to roleBalance. Extend info is always null.
	 */
	private JuHeGameData _createJuHeGameData(RoleInfo info){
		JuHeGameData data = new JuHeGameData();
		data.setRoleCreateTime(info.RoleCreateTime); // 角色创建日期
		data.setRoleId(info.RoleId);
		data.setRoleLevel(info.RoleLevel);
		data.setRoleName(info.RoleName);
		data.setServerId(info.ServerId);
		data.setServerName(info.ServerName);
		data.setRoleVip(info.RoleVipLevel);
		data.setRolePower(info.RoleCombat);
		data.setRoleParty(info.RoleParty);
		data.setRoleBalance(info.RoleGold); 
		data.setExtendInfo(null);
		return data;
	}
}
