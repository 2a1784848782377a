/*
 * Covers the home screen's buttons and the screens behind them: MaraStatus's grid in video mode
 * and picture mode, HaveApdeVideoNihadsu's copy of a video to external storage, and JovoPhoto's
 * cards and save dialog. setUp places three picture files and one three-byte video in the statuses
 * folder. It sets MaraBapaNaVar's lists to those files directly, so no PleaseStart scan is needed.
 */
package com.dorrorel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrorel.ui.ConformYourNo;
import com.dorrorel.ui.DownloadKaroVIdeoNe;
import com.dorrorel.ui.HaveApdeVideoNihadsu;
import com.dorrorel.ui.JovoPhoto;
import com.dorrorel.ui.MaraBapaNaVar;
import com.dorrorel.ui.MaraStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
    /**
     * Statuses folder under Robolectric's external storage; the download test deletes the video
     * from it.
     */
    private File statuses;

    @Before
    public void setUp() throws Exception {
        MaraBapaNaVar.jecheteApdaBapaChe = (JecheteApdaBapaChe) RuntimeEnvironment.getApplication();
        // Mode "0" with an even counter lets each click start its screen without an ad step.
        MaraBapaNaVar.DataDisplay = "0";
        MaraBapaNaVar.adCounter = 0;
        statuses = new File(Environment.getExternalStorageDirectory(), MaraBapaNaVar.WHATSAPP_STATUSES_LOCATION);
        statuses.mkdirs();
        MaraBapaNaVar.imgFiles = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            File picture = new File(statuses, name);
            // Each picture is a copy of the app's pleaseload drawable, so it holds real image
            // bytes for the grid and cards to load.
            try (InputStream png = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.pleaseload)) {
                Files.copy(png, picture.toPath());
            }
            MaraBapaNaVar.imgFiles.add(picture);
        }
        File video = new File(statuses, "d.mp4");
        // Three arbitrary bytes are enough, since the download test only compares these bytes
        // after the copy.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        MaraBapaNaVar.videoFiles = new ArrayList<>(Arrays.asList(video));
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance, and tearing it down stops image loads from one test
        // from reaching the next.
        Glide.tearDown();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        DownloadKaroVIdeoNe home = Robolectric.buildActivity(DownloadKaroVIdeoNe.class).setup().get();

        // Each Screens.opened call also takes the started intent off the queue, so every button is
        // checked against its own screen.
        home.findViewById(R.id.btnVideoDownload).performClick();
        assertEquals(MaraStatus.class.getName(), Screens.opened(home));
        // videoFlag is the static switch that makes MaraStatus list videos or pictures.
        assertTrue(MaraBapaNaVar.videoFlag);
        home.findViewById(R.id.btnWaasAppDownload).performClick();
        assertEquals(MaraStatus.class.getName(), Screens.opened(home));
        assertFalse(MaraBapaNaVar.videoFlag);
        home.findViewById(R.id.btnHowToUse).performClick();
        assertEquals(Kartanoavdatuhoytopelajovo.class.getName(), Screens.opened(home));
        home.findViewById(R.id.btnRestore).performClick();
        assertEquals(ConformYourNo.class.getName(), Screens.opened(home));
    }

    @Test
    public void theGridShowsTheFilesOfItsModeAndATapOpensTheirViewer() {
        MaraBapaNaVar.videoFlag = true;
        MaraStatus videos = Robolectric.buildActivity(MaraStatus.class).setup().get();
        GridView grid = videos.findViewById(R.id.gridView);
        assertEquals("Video Downloads", videos.getSupportActionBar().getTitle());
        // Video mode lists videoFiles, which holds one entry: d.mp4.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(videos).getNextStartedActivity();
        assertEquals(HaveApdeVideoNihadsu.class.getName(), viewer.getComponent().getClassName());
        // A video goes to the player as an absolute path in the url extra.
        assertEquals(new File(statuses, "d.mp4").getAbsolutePath(), viewer.getStringExtra("url"));

        MaraBapaNaVar.videoFlag = false;
        MaraStatus pictures = Robolectric.buildActivity(MaraStatus.class).setup().get();
        grid = pictures.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // A picture goes to JovoPhoto as an index instead: tapping the third cell sends pos 2.
        grid.performItemClick(null, 2, 0);
        viewer = shadowOf(pictures).getNextStartedActivity();
        assertEquals(JovoPhoto.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("pos", -1));
    }

    @Test
    public void theDownloadIconCopiesTheVideoAndAMissingOneFailsWritingNothing() throws Exception {
        File video = new File(statuses, "d.mp4");
        HaveApdeVideoNihadsu player = Robolectric.buildActivity(HaveApdeVideoNihadsu.class,
                new Intent().putExtra("url", video.getAbsolutePath())).setup().get();
        player.findViewById(R.id.img_download).performClick();
        // The copy lands at the top of external storage under a digits-only .mp4 name. listFiles
        // does not recurse, so d.mp4 inside the statuses folder is not matched.
        File[] copies = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.matches("\\d+\\.mp4"));
        assertEquals(1, copies.length);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copies[0].toPath()));
        assertEquals("Video Downloaded Succesfully", ShadowToast.getTextOfLatestToast());

        copies[0].delete();
        // With the source gone the copy has to fail, and the check below confirms that no .mp4
        // file was left at the top of external storage.
        video.delete();
        player.findViewById(R.id.img_download).performClick();
        assertEquals(0, Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".mp4")).length);
        assertEquals("Video Download Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesShowAsCardsFromPosAndYesSavesOneToTheGallery() {
        JovoPhoto activity = Robolectric.buildActivity(JovoPhoto.class,
                new Intent().putExtra("pos", 1)).setup().get();
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        assertEquals(3, cards.getAdapter().getItemCount());
        // The card under the middle of the row is the active one, and with pos 1 it is the second
        // picture.
        View active = cards.findChildViewUnder(cards.getWidth() / 2f, cards.getHeight() / 2f);
        assertEquals(1, cards.getChildAdapterPosition(active));

        active.findViewById(R.id.cv_main).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // idle() runs the work posted by the button before the dialog and the resolver are
        // checked.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        // The positive button saves the picture: the first insert the shadow resolver records
        // targets the external images table.
        active.findViewById(R.id.cv_main).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
