/*
 * Walks the app from splash to exit under Robolectric, which records started intents without
 * launching them, so each next screen is built by hand from the intent the previous one started.
 */
package com.pritavel.imagesnquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pritavel.imagesnquotes.activity.ExitActivity;
import com.pritavel.imagesnquotes.activity.MainActivity;
import com.pritavel.imagesnquotes.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainAndBackExitsThroughExitActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock so any work the splash posted within three seconds runs
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The static MainActivity.instance must hold this very activity after setup.
        assertEquals(main, MainActivity.instance);
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());

        ExitActivity exitActivity = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        assertTrue(main.isFinishing());
        // Four seconds of looper time let the exit activity's posted work run until it finishes
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(exitActivity.isFinishing());
    }
}
