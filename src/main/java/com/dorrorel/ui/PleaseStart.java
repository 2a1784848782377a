/*
 * Splash screen that initializes the StartApp and Audience Network ad SDKs and sets
 * MaraBapaNaVar.updateURL from a string resource. It has MaraBapaNaVar.getListFiles scan the
 * statuses folder under external storage. After three seconds it replaces itself with NoActv.
 */
package com.dorrorel.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.dorrorel.R;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.File;

public class PleaseStart extends AppCompatActivity {
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aginpleasestart);
        // The screen's theme must supply an action bar, since getSupportActionBar() returns null
        // otherwise and hide() would throw.
        getSupportActionBar().hide();

        StartAppSDK.init(this, getString(R.string.interforstart), false);
        AudienceNetworkAds.initialize(this);

        // Below API 19 this step is skipped, so updateURL keeps whatever value it already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            HidenClass hidenClass = new HidenClass();
            MaraBapaNaVar.updateURL = hidenClass.decode(getResources().getString(R.string.noadotosaru));
        }

        // The folder path is the external storage root joined directly with
        // MaraBapaNaVar.WHATSAPP_STATUSES_LOCATION.
        MaraBapaNaVar.getListFiles(new File(Environment.getExternalStorageDirectory().toString() + MaraBapaNaVar.WHATSAPP_STATUSES_LOCATION));

        // After 3000 ms NoActv opens, and finish() removes this screen so Back cannot return to
        // it. Leaving this screen earlier cancels the timer in onDestroy.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(PleaseStart.this, NoActv.class);
                startActivity(i);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
