/*
 * Robolectric check that the how-to screen, reached through the home screen's button, shows one
 * row per howto_steps entry, with the same text in the same order.
 */
package com.dorrorel;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.ui.DownloadKaroVIdeoNe;
import com.dorrorel.ui.MaraBapaNaVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HowToTest {

    @Test
    public void howToUseShowsARowPerStep() {
        // The screens under test reach the application through this static, so it is set before
        // any screen is built. Mode "0" lets the click start the next screen without an ad step.
        MaraBapaNaVar.jecheteApdaBapaChe = (JecheteApdaBapaChe) RuntimeEnvironment.getApplication();
        MaraBapaNaVar.DataDisplay = "0";
        DownloadKaroVIdeoNe home = Robolectric.buildActivity(DownloadKaroVIdeoNe.class).setup().get();
        home.findViewById(R.id.btnHowToUse).performClick();
        // The intent the button fired is reused to build the how-to screen, so the test follows
        // the real navigation.
        Intent howTo = shadowOf(home).getNextStartedActivity();

        RecyclerView steps = Robolectric.buildActivity(Kartanoavdatuhoytopelajovo.class, howTo).setup().get()
                .findViewById(R.id.recyclerView);
        // getChildCount counts only the rows laid out on the test screen, so the comparison is
        // complete only while every step fits.
        String[] shown = new String[steps.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) steps.getChildAt(i).findViewById(R.id.r_txt)).getText().toString();
        }
        assertArrayEquals(home.getResources().getStringArray(R.array.howto_steps), shown);
    }
}
