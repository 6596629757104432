/*
 * Runs a printed walkthrough rather than a check. It launches the splash, waits in real time for
 * the activity the splash starts, builds AppActivity from that intent and calls each bridge method
 * in turn with the test data from AppActivityTest. call runs one bridge method, drains the main
 * looper so that posted SDK answers arrive, and then show prints only the log entries added since
 * the index kept in shown. Nothing is asserted; the run fails only if a cast or getter throws, for
 * example a null intent after the timeout.
 */
package com.norrolin.aligames;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.gartavia.juhesdk.JuHeSdk;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

import java.util.List;
import java.util.function.Consumer;

/**
 * The start: Robolectric launches the splash, which starts AppActivity, and this example plays
 * the game's scripts calling AppActivity's bridge. Run with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameExample {
    /**
     * Index in ShadowLog.getLogs() of the first entry not yet printed. It relies on the log only
     * growing during the run; a reset would leave subList out of range.
     */
    private int shown;

    @Test
    public void playTheGame() throws Exception {
        // Makes views really draw so that the splash renders as in GameSplashActivityTest. This is
        // a static switch, so the finally block turns it off to keep it from carrying over to
        // other tests.
        ShadowView.setUseRealDrawTraversals(true);
        try {
            GameSplashActivity splash = Robolectric.setupActivity(GameSplashActivity.class);
            System.out.println("splash shown, waiting for it to start the game activity...");
            Intent intent = GameSplashActivityTest.waitForStartedActivity(splash, 10_000);
            System.out.println("splash started " + intent.getComponent().getClassName()
                    + (splash.isFinishing() ? " and is finishing" : ""));

            // The activity is built from the intent the splash started, so getIntent() returns it
            // as in a real launch.
            AppActivity game = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
            show("AppActivity created");
            call("SdkInit", game::SdkInit, "");
            call("Login", game::Login, "");
            call("ShowFloat", game::ShowFloat, "");
            call("CreateRole", game::CreateRole, AppActivityTest.ROLE);
            call("SelectRole", game::SelectRole, AppActivityTest.ROLE);
            call("LevelUp", game::LevelUp, AppActivityTest.ROLE);
            call("Pay", game::Pay, AppActivityTest.PAY);
            call("HideFloat", game::HideFloat, "");
            call("HideAgeFitView", game::HideAgeFitView, "");
            call("Logout", game::Logout, "");
            call("ExitGame", game::ExitGame, "");
            // The exit dialog opens after the SDK's GameExit answer, which the idle in call has
            // already run.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " ["
                    + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    private void call(String name, Consumer<String> bridge, String data) {
        bridge.accept(data);
        shadowOf(Looper.getMainLooper()).idle();
        show(name + "(" + data + ")");
    }

    /** Prints what reached the game and the SDK since the last call. */
    private void show(String title) {
        System.out.println(title);
        // Holds the logs of every tag; the checks below keep only the game's and the SDK's
        // entries.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(shown, logs.size())) {
            if (item.tag.equals(UnityPlayer.TAG)) {
                System.out.println("  game <- " + item.msg);
            } else if (item.tag.equals(JuHeSdk.TAG)) {
                System.out.println("  sdk  <- " + item.msg);
            }
        }
        shown = logs.size();
    }
}
