/*
 * Checks GameSplashActivity with native graphics and real draw traversals, so images and views
 * truly render and their pixels can be compared with the expected warning and logo colours. The
 * splash works on its own thread and sleeps in real time, so the tests poll with Thread.sleep and
 * drain the main looper rather than only advancing Robolectric's clock. For timing, the
 * Choreographer is paused and the looper clock is moved by hand, so that what is drawn at given
 * moments can be sampled. The @After method undoes both static switches so that they do not leak
 * into other tests.
 */
package com.norrolin.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameSplashActivityTest {
    /**
     * Expected colours of the warning and logo images, compared against sampled pixels.
     */
    private static final int WARNING = Color.rgb(0xE6, 0x7E, 0x22);
    private static final int LOGO = Color.rgb(0x29, 0x80, 0xB9);

    @Before
    public void drawForReal() {
        ShadowView.setUseRealDrawTraversals(true);
    }

    @After
    public void reset() {
        ShadowView.setUseRealDrawTraversals(false);
        // Unpauses even when a test failed after pausing, since the pause is static Robolectric
        // state.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void showsWarningThenLogoThenStartsTheGameActivity() throws Exception {
        GameSplashActivity splash = Robolectric.setupActivity(GameSplashActivity.class);
        ImageView image = splash.findViewById(R.id.game_splash_imageview);
        assertEquals(WARNING, pixel(image));

        Intent started = waitForStartedActivity(splash, 10_000);
        // By the time the launch is seen, the ImageView is expected to show the logo.
        assertEquals(LOGO, pixel(image));
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutTheMetaDataOnlyTheToastShowsAndTheSplashStays() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName("com.norrolin.aligames",
                GameSplashActivity.class.getName()), PackageManager.GET_META_DATA);
        // Clearing the meta-data on the registered ActivityInfo is expected to make the splash
        // show the toast juhe_check_splash instead of launching anything.
        info.metaData = null;
        shadowOf(pm).addOrUpdateActivity(info);

        GameSplashActivity splash = Robolectric.setupActivity(GameSplashActivity.class);
        long end = System.currentTimeMillis() + 10_000;
        // The toast may come from the splash's worker, so this polls in real time and idles the
        // looper each round to run what it posts, giving up after 10 seconds.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("juhe_check_splash", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void theLogoShowsFullyForASecondWithoutHoldingTheMainThread() {
        GameSplashActivity splash = Robolectric.setupActivity(GameSplashActivity.class);
        // With frames paused, animations do not advance by themselves; the looper idles below move
        // the clock instead.
        ShadowChoreographer.setPaused(true);
        long start = System.currentTimeMillis();
        splash.animateImage();
        // animateImage must return within half a second, so it cannot wait out the logo time on
        // the main thread.
        assertTrue(System.currentTimeMillis() - start < 500);

        // At 900 ms the logo is still fully drawn at the screen centre; by 900 + 1200 = 2100 ms it
        // is expected to have changed.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(LOGO, drawnPixel(splash));
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertNotEquals(LOGO, drawnPixel(splash));
    }

    private static int drawnPixel(GameSplashActivity splash) {
        // Draws the whole window and samples its centre, so the result reflects fades and layout,
        // unlike pixel(), which reads the image's source bitmap.
        View screen = splash.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        return drawn.getPixel(screen.getWidth() / 2, screen.getHeight() / 2);
    }

    /** The splash's own worker sleeps in real time, so the test waits in real time too. */
    static Intent waitForStartedActivity(GameSplashActivity splash, long timeoutMillis) throws InterruptedException {
        // Polls every 100 ms and returns null if no activity was started before the timeout.
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent started = null;
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(splash).getNextStartedActivity();
        }
        return started;
    }

    private static int pixel(ImageView image) {
        // Reads the top-left pixel of the drawable's own bitmap and throws ClassCastException if
        // the image is not a BitmapDrawable.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }
}
