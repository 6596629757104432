/*
 * Drives AppActivity under Robolectric and checks each bridge call by reading the log lines that
 * JuHeSdk and UnityPlayer write: sdkCalls collects what the SDK was handed, gameMessages collects
 * what was sent to the game, and answers picks out the strData of the OnNativeCall replies for one
 * function. The SDK answers by posting to the main looper, so a test runs idle() after a bridge
 * call before it reads answers; without that step the replies are still queued. JuHeSdk is a
 * shared singleton, so tests that switch its failure or payment flags restore them in a finally
 * block.
 */
package com.norrolin.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.gartavia.juhesdk.JuHeSdk;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Role report as the game sends it, with every value, numbers included, as a JSON string. The
     * role test expects each key to reappear under the SDK's field name; for example RoleCombat
     * 900 becomes rolePower=900.
     */
    static final String ROLE = "{\"RoleId\":\"r1\",\"RoleName\":\"Hero\",\"RoleLevel\":\"7\","
            + "\"ServerId\":\"s1\",\"ServerName\":\"One\",\"RoleCombat\":\"900\",\"RoleParty\":\"Guild\","
            + "\"RoleVipLevel\":\"3\",\"RoleGold\":\"50\",\"RoleCreateTime\":\"1700000000\"}";
    /**
     * Order as the game sends it. Its key RoleID differs in case from ROLE's RoleId, and the pay
     * test still expects it to arrive as roleId=r1 in the SDK order.
     */
    static final String PAY = "{\"OrderId\":\"o1\",\"ProductId\":\"p1\",\"RoleID\":\"r1\","
            + "\"RoleName\":\"Hero\",\"RoleLevel\":\"7\",\"ServerId\":\"s1\",\"ServerName\":\"One\","
            + "\"Price\":\"6\",\"Count\":\"1\",\"Title\":\"Gems\",\"Des\":\"60 gems\",\"ExtraInfo\":\"x\"}";

    /**
     * JUnit makes a new test instance for each method, so every test gets a fresh controller;
     * setup() runs create, start, resume and visible.
     */
    private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);

    @Test
    public void gameActivityComesUpAndTheSdkGetsOnCreate() {
        AppActivity activity = controller.setup().get();
        assertFalse(activity.isFinishing());
        // The SDK logs getLocalClassName, so the expected entry carries the bare class name.
        assertTrue(sdkCalls().contains("onCreate AppActivity"));
    }

    @Test
    public void sdkInitAnswersYesAndZeroWhenInitFails() {
        AppActivity activity = controller.setup().get();
        activity.SdkInit("");
        idle();
        // The first init answers YES; with failures switched on, the second answers 0. The finally
        // block restores the singleton's flag so that later tests still see inits succeed.
        JuHeSdk.getInstance().setInitFails(true);
        try {
            activity.SdkInit("");
            idle();
        } finally {
            JuHeSdk.getInstance().setInitFails(false);
        }
        assertEquals(List.of("YES", "0"), answers("SdkInit"));
    }

    @Test
    public void loginReportsTheAccountAndGameId() {
        AppActivity activity = controller.setup().get();
        activity.Login("");
        idle();
        List<String> logins = answers("Login");
        assertEquals(1, logins.size());
        JsonObject params = JsonParser.parseString(logins.get(0)).getAsJsonObject();
        assertTrue(params.get("IsSuccess").getAsBoolean());
        assertEquals("local-user", params.get("user_id").getAsString());
        // The token is a new random UUID on each login, so only its non-emptiness can be checked.
        assertFalse(params.get("user_token").getAsString().isEmpty());
        assertEquals("10001", params.get("game_id").getAsString());
        assertEquals("local", params.get("channel_id").getAsString());
    }

    @Test
    public void loginInFlightDropsASecondLoginAndPayOnlyPassesAfterASuccess() {
        AppActivity activity = controller.setup().get();
        // Pay before any login is expected to be dropped without an answer.
        activity.Pay(PAY);
        activity.Login("");
        // The first Login is still queued at this point, so this second Login and the Pay after it
        // are expected to be dropped; only one doJuHeLogin reaches the SDK.
        activity.Login("");
        activity.Pay(PAY);
        idle();
        assertEquals(1, answers("Login").size());
        assertEquals(List.of(), answers("Pay"));
        assertEquals(1, sdkCalls().stream().filter(c -> c.equals("doJuHeLogin")).count());

        // After idle() the first login has completed, so a new Login is expected to go through.
        activity.Login("");
        idle();
        assertEquals(2, answers("Login").size());
    }

    @Test
    public void theSdksOwnLogoutTellsTheGameHidesItsViewsAndOpensLoginAgain() {
        AppActivity activity = controller.setup().get();
        activity.Login("");
        idle();
        ShadowLog.reset();
        // switchAccount answers through the callback that the earlier doJuHeLogin stored, so it
        // needs a completed Login first. The ShadowLog.reset above keeps that login's own entries
        // out of the expected lists.
        JuHeSdk.getInstance().switchAccount();
        idle();
        assertEquals(List.of("YES"), answers("SdkLogoutEvent"));
        // Expected order: the SDK's own switch, then the activity hides the float and the age-fit
        // view and asks for login again. That new login is the single Login answer counted below,
        // because the log was reset after the first one.
        assertEquals(List.of("switchAccount", "doJuHeHideFloat", "hideJuHeAgeFitView", "doJuHeLogin"), sdkCalls());
        assertEquals(1, answers("Login").size());
    }

    @Test
    public void logoutHidesTheFloatAndTellsTheGame() {
        AppActivity activity = controller.setup().get();
        activity.Logout("");
        idle();
        assertTrue(sdkCalls().containsAll(List.of("doJuHeLogout", "doJuHeHideFloat")));
        // UnitySendMessage logs "object.method message", so an empty message leaves the trailing
        // space in this expected text.
        assertTrue(gameMessages().contains("QKNativeBridgeManager.OnLogoutSuccess "));
    }

    @Test
    public void payHandsTheOrderOnAndAnswersZeroUnpaidAndYesPaid() {
        AppActivity activity = controller.setup().get();
        activity.Login("");
        idle();
        // doJuHePay reads the paid flag when it is called, not when it answers. Each Pay is
        // therefore queued with the flag as it stood: the first answers 0 and the second answers
        // YES.
        JuHeSdk.getInstance().setPaid(false);
        activity.Pay(PAY);
        idle();
        JuHeSdk.getInstance().setPaid(true);
        try {
            activity.Pay(PAY);
            idle();
        } finally {
            JuHeSdk.getInstance().setPaid(false);
        }
        assertEquals(List.of("0", "YES"), answers("Pay"));
        // JuHePayInfo prints its fields in the order they were set, so this string also fixes the
        // order in which the activity fills the order.
        assertTrue(sdkCalls().contains("doJuHePay {productName=Gems, productId=p1, cpOrderId=o1, "
                + "productDesc=60 gems, productPrice=6, productNumber=1, extra=x, roleId=r1, roleName=Hero, "
                + "roleLevel=7, serverId=s1, serverName=One}"));
    }

    @Test
    public void roleReportsMapRoleInfoWithTheirDataTypes() {
        AppActivity activity = controller.setup().get();
        activity.CreateRole(ROLE);
        activity.SelectRole(ROLE);
        activity.LevelUp(ROLE);
        // All three submits carry the same data. extendInfo=null shows that field was set to null,
        // whereas a field that was never set would be absent from the map.
        String data = " {roleCreateTime=1700000000, roleId=r1, roleLevel=7, roleName=Hero, serverId=s1, "
                + "serverName=One, roleVip=3, rolePower=900, roleParty=Guild, roleBalance=50, extendInfo=null}";
        List<String> calls = sdkCalls();
        // Only the last three calls are compared because setup has already logged lifecycle calls.
        // The types 1, 2 and 3 are the create-role, role-login and level-up constants.
        assertEquals(List.of("doJuHeSubmitGameData 1" + data, "doJuHeSubmitGameData 2" + data,
                "doJuHeSubmitGameData 3" + data), calls.subList(calls.size() - 3, calls.size()));
    }

    @Test
    public void floatAndAgeFitViewReachTheSdk() {
        AppActivity activity = controller.setup().get();
        // The reset drops setup's lifecycle lines. The SDK logs these three calls at once, without
        // posting, so no idle is needed before reading them.
        ShadowLog.reset();
        activity.ShowFloat("");
        activity.HideFloat("");
        activity.HideAgeFitView("");
        assertEquals(List.of("doJuHeShowFloat", "doJuHeHideFloat", "hideJuHeAgeFitView"), sdkCalls());
    }

    @Test
    public void exitGameAndBackShowTheExitDialogAndKeepPlayingStays() {
        AppActivity activity = controller.setup().get();
        activity.ExitGame("");
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals("退出游戏", shadow.getTitle().toString());
        assertTrue(shadow.isCancelable());
        assertEquals("确认退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("再玩一会", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The positive button is expected only to dismiss the dialog and leave the activity
        // running.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The back key is expected to open a new exit dialog rather than reuse the dismissed one.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(ShadowAlertDialog.getLatestDialog() != dialog && ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lifecycleCallbacksReachTheSdkUnderTheirOwnNames() {
        AppActivity activity = controller.setup().get();
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent("again"));
        activity.onActivityResult(1, 2, null);
        activity.onBackPressed();
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        List<String> names = new ArrayList<>();
        for (String call : sdkCalls()) {
            // Only the word before the first space is kept, because arguments such as an intent's
            // toString vary from run to run.
            names.add(call.split(" ")[0]);
        }
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onNewIntent", "onActivityResult", "onBackPressed",
                "onRequestPermissionsResult", "onPause", "onStop", "onDestroy"), names);
    }

    private static void idle() {
        // Runs everything posted to the main looper, including the SDK's answers and anything the
        // activity posts in response.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        ShadowLog.getLogsForTag(JuHeSdk.TAG).forEach(item -> calls.add(item.msg));
        return calls;
    }

    private static List<String> gameMessages() {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(UnityPlayer.TAG).forEach(item -> messages.add(item.msg));
        return messages;
    }

    /** strData of each OnNativeCall message to the game with this funcName. */
    private static List<String> answers(String funcName) {
        List<String> answers = new ArrayList<>();
        for (String message : gameMessages()) {
            String prefix = "QKNativeBridgeManager.OnNativeCall ";
            if (message.startsWith(prefix)) {
                JsonObject json = JsonParser.parseString(message.substring(prefix.length())).getAsJsonObject();
                if (json.get("funcName").getAsString().equals(funcName)) {
                    answers.add(json.get("strData").getAsString());
                }
            }
        }
        return answers;
    }
}
