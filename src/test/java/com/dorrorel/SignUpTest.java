/*
 * Covers the sign-up chain Conformkarone, ConformYourNo, OtpNiact, DownloadKaroVIdeoNe: which
 * button opens which screen or shows which toast. It also checks how MaraBapaNaVar.DataDisplay
 * picks the ad step between a click and the next screen, with adCounter counting the clicks and
 * its parity deciding whether an ad is awaited.
 */
package com.dorrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.dorrorel.ui.ConformYourNo;
import com.dorrorel.ui.Conformkarone;
import com.dorrorel.ui.DownloadKaroVIdeoNe;
import com.dorrorel.ui.MaraBapaNaVar;
import com.dorrorel.ui.OtpNiact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        // Static fields outlive a single test, so each test starts from Robolectric's application,
        // mode "0" and an even counter.
        MaraBapaNaVar.jecheteApdaBapaChe = (JecheteApdaBapaChe) RuntimeEnvironment.getApplication();
        MaraBapaNaVar.DataDisplay = "0";
        MaraBapaNaVar.adCounter = 0;
    }

    @Test
    public void agreeOpensTheNumberScreenAndRestoreToasts() {
        Conformkarone activity = Robolectric.buildActivity(Conformkarone.class).setup().get();

        activity.findViewById(R.id.btn_agree_continue).performClick();
        assertEquals(ConformYourNo.class.getName(), Screens.opened(activity));
        // Restore only shows a toast, and the null check below confirms that it opens nothing.
        activity.findViewById(R.id.btnRestore).performClick();
        assertEquals("Can't find any backup...!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.opened(activity));
    }

    @Test
    public void theNumberScreenWantsANumberAndBackupToasts() {
        ConformYourNo activity = Robolectric.buildActivity(ConformYourNo.class).setup().get();

        // With the number field empty, Next only shows a toast; once a ten-digit number is
        // entered, it gets through to OtpNiact.
        activity.findViewById(R.id.btnVerfieNext).performClick();
        assertEquals("Please Enter Curract Number", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.opened(activity));
        activity.findViewById(R.id.btnVerfieBackup).performClick();
        assertEquals("Can't find any backup...!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText("9876543210");
        activity.findViewById(R.id.btnVerfieNext).performClick();
        assertEquals(OtpNiact.class.getName(), Screens.opened(activity));
    }

    @Test
    public void nextAndSkipOpenTheHomeScreen() {
        OtpNiact activity = Robolectric.buildActivity(OtpNiact.class).setup().get();

        activity.findViewById(R.id.btn_otp_next).performClick();
        assertEquals(DownloadKaroVIdeoNe.class.getName(), Screens.opened(activity));
        activity.findViewById(R.id.btn_skip).performClick();
        assertEquals(DownloadKaroVIdeoNe.class.getName(), Screens.opened(activity));
        // Each of the two clicks was counted, even in mode "0", which shows no ad.
        assertEquals(2, MaraBapaNaVar.adCounter);
    }

    @Test
    public void anEvenCountWaitsForTheAudienceNetworkAdAndAnOddOneGoesStraightOn() {
        MaraBapaNaVar.DataDisplay = "1";
        OtpNiact activity = Robolectric.buildActivity(OtpNiact.class).setup().get();

        // The counter is 0, which is even, so this click shows the loading dialog and waits for
        // the Audience Network ad. The counter is already 1 when the assert runs.
        activity.findViewById(R.id.btn_otp_next).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertEquals(1, MaraBapaNaVar.adCounter);
        // no fill: the dialog goes and the next screen opens
        assertEquals(DownloadKaroVIdeoNe.class.getName(), Screens.opened(activity));
        assertFalse(loading.isShowing());

        // The counter is 1, which is odd: no new dialog appears, since the latest dialog is still
        // the first one, and the screen opens while the counter moves to 2.
        activity.findViewById(R.id.btn_otp_next).performClick();
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertEquals(DownloadKaroVIdeoNe.class.getName(), Screens.opened(activity));
        assertEquals(2, MaraBapaNaVar.adCounter);
    }

    @Test
    public void aGoogleAdThatDoesNotFillLeavesTheDialogDismissedAndTheNextScreenOpen() {
        MaraBapaNaVar.DataDisplay = "2";
        Conformkarone activity = Robolectric.buildActivity(Conformkarone.class).setup().get();

        // Mode "2" shows the same kind of loading dialog first. Idling in Screens.opened lets the
        // unfilled ad's failure close it, and ConformYourNo opens.
        activity.findViewById(R.id.btn_agree_continue).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertEquals(ConformYourNo.class.getName(), Screens.opened(activity));
        assertFalse(loading.isShowing());
    }

    @Test
    public void startAppModeOpensTheNextScreenAtOnce() {
        MaraBapaNaVar.DataDisplay = "3";
        ConformYourNo activity = Robolectric.buildActivity(ConformYourNo.class).setup().get();

        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText("9876543210");
        activity.findViewById(R.id.btnVerfieNext).performClick();
        // No looper idling is needed here: in mode "3" the next screen starts synchronously inside
        // the click.
        assertEquals(OtpNiact.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Robolectric clears the latest dialog between tests, so null means this test showed none.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, MaraBapaNaVar.adCounter);
    }

    @Test
    public void theApplicationsAdShowsOnStartOnEvenCountsOnly() {
        MaraBapaNaVar.DataDisplay = "4";
        final int[] shown = {0};
        // This subclass only counts showMyAd calls. It is never installed as the running
        // application, so its onCreate and ad loading never run.
        MaraBapaNaVar.jecheteApdaBapaChe = new JecheteApdaBapaChe() {
            @Override
            public void showMyAd() {
                shown[0]++;
            }
        };
        Robolectric.buildActivity(ConformYourNo.class).setup();
        // ConformYourNo is created with the counter at 0, which is even, so its start shows the
        // app ad once.
        assertEquals(1, shown[0]);
        MaraBapaNaVar.adCounter = 1;
        // With the counter set to 1, which is odd, OtpNiact's start does not call showMyAd, and
        // the count stays at 1.
        Robolectric.buildActivity(OtpNiact.class).setup();
        assertEquals(1, shown[0]);
    }
}
