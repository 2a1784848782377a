/*
 * Test helpers that drive Robolectric's paused main looper and report which activity a screen
 * started. opened suits work posted for now; next suits timers and background threads.
 */
package com.dorrorel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

/** Lets an opened screen's timers and background work run, for the start and the tests. */
public class Screens {

    /** The class name of the screen that activity has opened once its posted work ran, or null. */
    public static String opened(Activity activity) {
        // idle runs only tasks that are already due and does not advance the clock, so a delayed
        // start is not seen here.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The intent of the next screen that activity opens, or null when it opens none in 6 s. */
    public static Intent next(Activity activity) throws InterruptedException {
        // 60 rounds of 100 ms virtual time make up the 6 s. The 20 ms of real sleep gives
        // background threads time to post their results.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
