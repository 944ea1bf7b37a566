/*
 * Drives MainActivity through Robolectric lifecycles to check the app-open ad that MyApplication
 * sets up. An ad loaded at start shows as a dialog over the current activity when the app comes
 * back to the foreground. No second dialog opens while one is on screen, and an offline start
 * shows nothing at first. Connectivity is switched by setting or clearing the shadow's active
 * network info, which the ad loader reads when a load starts.
 */
package com.Fenrevan.DesignofHomeCurtain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OpenManagerTest {
    private final ConnectivityManager connectivity =
            RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    /**
     * The network present at construction is kept so that setOnline(true) can restore it after it
     * has been cleared.
     */
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();
    private ActivityController<MainActivity> main;

    @Before
    public void installLifecycleProvider() {
        // The platform installs the manifest's provider on a phone; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @After
    public void closeApp() {
        // Assumes that every test called start; otherwise main is null here.
        main.pause().stop().destroy();
        idle();
    }

    private static void idle() {
        // Past the process lifecycle's delay before it reports the app stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void start(boolean online) {
        setOnline(online);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    private void setOnline(boolean online) {
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    /**
     * Stopping and idling lets the process lifecycle report the app as in the background; restart
     * and resume bring it back, and the final idle runs the posted work, after which a loaded ad
     * is expected on screen.
     */
    private void comeBack() {
        main.pause().stop();
        idle();
        main.restart().resume();
        idle();
    }

    @Test
    public void adLoadedAtStartShowsOverCurrentActivityWhenAppComesBack() {
        start(true);
        // No ad shows at first start: the load finishes after start, and only a return to the
        // foreground shows an ad.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        comeBack();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertSame(main.get(), ad.getOwnerActivity());
        ad.dismiss();
    }

    @Test
    public void noSecondShowWhileOneIsOnScreenAndDismissedAdIsDropped() {
        start(true);
        comeBack();
        comeBack();
        // Still one dialog: the second return finds the first ad on screen.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Going offline before dismissing means no new ad is ready afterwards, so the next return
        // adds no dialog.
        setOnline(false);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        comeBack();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void offlineStartLeavesNoAdAndNextOnlineStartLoadsOne() {
        // After the offline start, the first online return still shows nothing; only the return
        // after it has an ad to show.
        start(false);
        comeBack();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        setOnline(true);
        comeBack();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        comeBack();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
