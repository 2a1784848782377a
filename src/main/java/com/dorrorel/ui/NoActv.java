/*
 * Startup step that reads the remote settings off the main thread and copies four string values
 * into MaraBapaNaVar's static fields. Only after all four are read does it move, back on the UI
 * thread, to AgianPleaseStart.
 */
package com.dorrorel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the settings at MaraBapaNaVar.updateURL (a JSON object with the keys DataDisplay, FbAdID,
 * GadAdID and MyAdID) into MaraBapaNaVar, then opens AgianPleaseStart. Every later screen reads
 * DataDisplay, so when the fetch fails it only shows a toast.
 */
public class NoActv extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        // Network access on Android's main thread throws NetworkOnMainThreadException, so the
        // fetch runs on a plain thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getString throws JSONException for a missing key, so the settings need all
                    // four keys. A body that is not a JSON object fails the same way.
                    JSONObject settings = new JSONObject(fetch(MaraBapaNaVar.updateURL));
                    MaraBapaNaVar.DataDisplay = settings.getString("DataDisplay");
                    MaraBapaNaVar.FbAdID = settings.getString("FbAdID");
                    MaraBapaNaVar.GadAdID = settings.getString("GadAdID");
                    MaraBapaNaVar.MyAdID = settings.getString("MyAdID");
                    // startActivity and Toast belong on the UI thread, so both outcomes are posted
                    // back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A user who left this screen during the fetch is not sent on.
                            if (!isFinishing()) {
                                startActivity(new Intent(NoActv.this, AgianPleaseStart.class));
                                finish();
                            }
                        }
                    });
                } catch (IOException | JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Can't load the settings, check your connection", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    private static String fetch(String url) throws IOException {
        // try-with-resources closes the stream on both the normal path and the exception path.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream. With a 1024-byte buffer it never returns
            // 0, so the loop ends only there or on an IOException.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            // Decoding once, after every chunk has arrived, keeps a multi-byte UTF-8 character
            // that was split across two reads intact.
            return out.toString("UTF-8");
        }
    }
}
