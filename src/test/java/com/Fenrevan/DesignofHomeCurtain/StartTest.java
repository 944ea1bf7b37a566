/*
 * Checks start-up wiring: the application class is MyApplication and the launcher intent resolves
 * to MainActivity. MainActivity registers itself as instance, opens DiscActivity from the
 * disclaimer button and opens ExitActivity on back.
 */
package com.Fenrevan.DesignofHomeCurtain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.DesignofHomeCurtain.Fenrevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensMainWithDisclaimerButtonAndBackOpensExitScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The launch intent comes from the manifest's launcher filter, so this also checks the
        // manifest entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertSame(main, MainActivity.instance);
        main.findViewById(R.id.disclaimer).performClick();
        assertEquals(DiscActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Called directly, so no key event is needed; the next started intent shows that back was
        // replaced.
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
