/*
 * Covers the startup chain PleaseStart, NoActv, AgianPleaseStart, Conformkarone. It checks the
 * status files PleaseStart sorts into MaraBapaNaVar's lists and its 3 s timer, NoActv's settings
 * fetch against the local SettingsServer with both failure paths, and AgianPleaseStart's ad
 * request and 2 s timer.
 */
package com.dorrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dorrorel.ui.AgianPleaseStart;
import com.dorrorel.ui.Conformkarone;
import com.dorrorel.ui.HidenClass;
import com.dorrorel.ui.MaraBapaNaVar;
import com.dorrorel.ui.NoActv;
import com.dorrorel.ui.PleaseStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import settings.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void setUp() {
        MaraBapaNaVar.jecheteApdaBapaChe = (JecheteApdaBapaChe) RuntimeEnvironment.getApplication();
        // updateURL is rebuilt before every test because the failure test points it at a temporary
        // file.
        MaraBapaNaVar.updateURL = new HidenClass().decode(RuntimeEnvironment.getApplication().getString(R.string.noadotosaru));
        // Clearing the four settings lets the fetch test prove that NoActv wrote them.
        MaraBapaNaVar.DataDisplay = MaraBapaNaVar.FbAdID = MaraBapaNaVar.GadAdID = MaraBapaNaVar.MyAdID = null;
    }

    @Test
    public void pleaseStartListsStatusFilesAndOpensNoActvAfterThreeSeconds() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), MaraBapaNaVar.WHATSAPP_STATUSES_LOCATION);
        statuses.mkdirs();
        // One file of each kind. As the asserts show, a.jpg counts as a picture and b.mp4 as a
        // video, while c.txt and the upper-case d.JPG count as neither.
        for (String name : new String[]{"a.jpg", "b.mp4", "c.txt", "d.JPG"}) {
            new File(statuses, name).createNewFile();
        }
        PleaseStart activity = Robolectric.buildActivity(PleaseStart.class).setup().get();

        // Both lists are already filled during setup, before the timer runs.
        assertEquals(Arrays.asList(new File(statuses, "a.jpg")), MaraBapaNaVar.imgFiles);
        assertEquals(Arrays.asList(new File(statuses, "b.mp4")), MaraBapaNaVar.videoFiles);
        // At 2.9 s of virtual time the 3 s timer has not fired yet. The next 100 ms brings the
        // clock to 3 s, and NoActv starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(NoActv.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // no status folder: both lists empty
        MaraBapaNaVar.getListFiles(new File(statuses, "missing"));
        // A folder that does not exist empties both lists, dropping the entries from the earlier
        // scan, rather than throwing.
        assertTrue(MaraBapaNaVar.imgFiles.isEmpty() && MaraBapaNaVar.videoFiles.isEmpty());
    }

    @Test
    public void noActvFetchesTheSettingsAndOpensAgianPleaseStart() throws Exception {
        HttpServer server = SettingsServer.start();
        try {
            NoActv activity = Robolectric.buildActivity(NoActv.class).setup().get();
            // Screens.next is needed because the fetch runs on its own thread, and its result
            // reaches the main looper only later.
            Intent next = Screens.next(activity);

            assertEquals(AgianPleaseStart.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertEquals("1", MaraBapaNaVar.DataDisplay);
            assertEquals("fb-interstitial-placement", MaraBapaNaVar.FbAdID);
            assertEquals("google-interstitial-unit", MaraBapaNaVar.GadAdID);
            assertEquals("google-app-interstitial-unit", MaraBapaNaVar.MyAdID);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noActvToastsAndOpensNothingWhenTheSettingsCantBeHad() throws Exception {
        // no server answers
        NoActv activity = Robolectric.buildActivity(NoActv.class).setup().get();
        // With nothing listening, opening the URL fails with an IOException. Screens.next waits
        // its full 6 s and returns null, and a toast is left behind.
        assertNull(Screens.next(activity));
        assertNotNull(ShadowToast.getLatestToast());

        // an answer that isn't the settings
        File notSettings = File.createTempFile("settings", ".json");
        // Valid JSON with only DataDisplay: reading FbAdID throws JSONException and takes the same
        // toast path.
        Files.write(notSettings.toPath(), "{\"DataDisplay\": \"1\"}".getBytes());
        MaraBapaNaVar.updateURL = notSettings.toURI().toString();
        // Cleared so that the next assertion sees this run's toast rather than the first one's.
        ShadowToast.reset();
        activity = Robolectric.buildActivity(NoActv.class).setup().get();
        assertNull(Screens.next(activity));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void agianPleaseStartAsksForTheAdAndOpensConformkaroneAfterTwoSeconds() {
        final boolean[] asked = {false};
        // The override records the call instead of building a Google ad, whose unit id setUp left
        // null.
        MaraBapaNaVar.jecheteApdaBapaChe = new JecheteApdaBapaChe() {
            @Override
            public void loadGoogleAd() {
                asked[0] = true;
            }
        };
        AgianPleaseStart activity = Robolectric.buildActivity(AgianPleaseStart.class).setup().get();

        assertTrue(asked[0]);
        // 1.9 s is short of the 2 s timer; the next 100 ms reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Conformkarone.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
