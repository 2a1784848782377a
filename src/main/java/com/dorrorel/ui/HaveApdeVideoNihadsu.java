/*
 * Plays one video file full screen and lets the user save a copy of it. The file path arrives as
 * the "url" extra, which MaraStatus fills with an absolute path from MaraBapaNaVar.videoFiles, and
 * the same path feeds both the VideoView and the save handler. Saving copies the bytes with
 * copyFile to a new file in the external storage root, named after the current time in seconds.
 */
package com.dorrorel.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HaveApdeVideoNihadsu extends AppCompatActivity {
    String url;
    ImageView imgDownload;
    VideoView fullscreenVideoView;

    @Override
    protected void onStart() {
        super.onStart();
        // As on the home screen, DataDisplay "4" asks for the ad on start only while the counter
        // is even.
        if (MaraBapaNaVar.DataDisplay.equals("4")) {
            if (MaraBapaNaVar.adCounter % 2 == 0) {
                MaraBapaNaVar.jecheteApdaBapaChe.showMyAd();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batavovideo);
        imgDownload = findViewById(R.id.img_download);
        getSupportActionBar().hide();

        // The path is read once; if the extra is missing, url is null and new File(url) throws a
        // NullPointerException.
        url = getIntent().getStringExtra("url");
        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("hahahahhahaha", "gagagagagag");
                File source = new File(url);
                File destination = new File(
                        Environment.getExternalStorageDirectory().toString() + "/" + getcurrentDateAndTime() + ".mp4");
                Log.e("Dest",destination.getAbsolutePath());

                try {
                    copyFile(source, destination);
                    Toast.makeText(getApplicationContext(), "Video Downloaded Succesfully", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Log.e("hahahahhahaha", e.getMessage());
                    e.printStackTrace();
                    // A failed or partial copy is removed so no broken .mp4 is left behind. A
                    // missing source also ends up here, because FileNotFoundException is an
                    // IOException.
                    destination.delete();
                    Toast.makeText(getApplicationContext(), "Video Download Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        fullscreenVideoView = findViewById(R.id.FullscreenVideoView);
        File myUrl = new File(url);
        fullscreenVideoView.setVideoURI(Uri.fromFile(myUrl));
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(fullscreenVideoView);
        fullscreenVideoView.setMediaController(mediaController);
        fullscreenVideoView.start();





    }

    public static String getcurrentDateAndTime() {
        // Integer division drops the milliseconds, giving whole seconds since the epoch as text.
        return (System.currentTimeMillis() / 1000) + "";
    }

    /**
     * If src is missing, this logs and throws, and no dst file is created.
     */
    public void copyFile(File src, File dst) throws IOException {
        if (src.exists()) {
            try (InputStream in = new FileInputStream(src);
                 OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of file, and each chunk is written with its actual
                // length, so the last short chunk is not padded to 1024 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            Log.e("Errr", "Copy file successful.");
        } else {
            Log.e("Errr", "Copy file failed. Source file missing.");
            throw new FileNotFoundException(src.getPath());
        }
    }

}
