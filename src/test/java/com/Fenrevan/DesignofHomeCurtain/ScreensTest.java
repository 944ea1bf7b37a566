/*
 * Robolectric checks of DiscActivity and ExitActivity. They cover the intents the buttons start,
 * which are the email and share choosers, the store pages and the privacy page. They also cover
 * how Up, Cancel and Exit finish activities, and whether the native-ad container shows, depending
 * on connectivity.
 */
package com.Fenrevan.DesignofHomeCurtain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.DesignofHomeCurtain.Fenrevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Clicks the view and returns the next intent the activity started, or null if there was none;
     * each call takes one recorded intent off the shadow's queue.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Idling the main looper runs the native-ad result posted during setup, so the template is
     * filled or the container hidden before the test looks.
     */
    private static ExitActivity openExitScreen() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    @Test
    public void disclaimerMailsTheDeveloperAndUpClosesIt() {
        DiscActivity disc = Robolectric.buildActivity(DiscActivity.class).setup().get();
        assertEquals("Disclaimer", disc.getTitle());
        assertTrue((disc.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // The email intent is wrapped in a chooser; the actual SENDTO intent is in EXTRA_INTENT.
        Intent chooser = click(disc, R.id.report_email);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(disc.getString(R.string.email_client), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals(AppConfig.developerEmail, email.getData().getSchemeSpecificPart());
        // The subject is the app name, a colon and a space, then the subject string. The body is
        // three strings joined with no separator.
        assertEquals(disc.getString(R.string.app_name) + ": " + disc.getString(R.string.email_subject),
                email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(disc.getString(R.string.email_body_1) + disc.getString(R.string.enter_links)
                + disc.getString(R.string.email_body_2), email.getStringExtra(Intent.EXTRA_TEXT));

        // Up arrives as android.R.id.home; handling it finishes the disclaimer screen.
        disc.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(disc.isFinishing());
    }

    @Test
    public void exitScreenCancelClosesOnlyItAndExitClosesMainToo() {
        // Main is built first so that MainActivity.instance points at it when Exit is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExitActivity exit = openExitScreen();
        click(exit, R.id.id_cancel);
        assertTrue(exit.isFinishing());
        assertFalse(main.isFinishing());

        // A fresh exit screen is opened for the second case, because the first is already
        // finishing.
        exit = openExitScreen();
        click(exit, R.id.id_exit);
        assertTrue(exit.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitScreenOpensStorePagesShareAndPrivacy() {
        ExitActivity exit = openExitScreen();
        // The rate link expects a fixed package id, while the share text is checked against the
        // running package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.decorapp",
                click(exit, R.id.id_rate).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=" + AppConfig.developerId,
                click(exit, R.id.id_more).getDataString());
        Intent privacy = click(exit, R.id.id_pp);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(AppConfig.privacyPolicyUrl, privacy.getDataString());

        // The share intent is also wrapped in a chooser, with "Share via" as its title.
        Intent chooser = click(exit, R.id.id_share);
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(exit.getString(R.string.app_name) + " Application", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + exit.getPackageName()));
    }

    @Test
    public void nativeAdShowsInTemplateOnlineAndContainerHidesOffline() {
        // With the default connected network, the ad fills the template with exactly one child
        // view.
        ExitActivity exit = openExitScreen();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.iklannative).getVisibility());
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.my_template)).getChildCount());

        // Clearing the active network makes the next screen's ad load fail, which leaves the
        // template empty and the container GONE.
        shadowOf(exit.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        exit = openExitScreen();
        assertEquals(View.GONE, exit.findViewById(R.id.iklannative).getVisibility());
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.my_template)).getChildCount());
    }
}
