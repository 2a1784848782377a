package com.dorrorel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.R;

/**
 * Splash screen that asks MaraBapaNaVar.jecheteApdaBapaChe to load a Google ad as soon as it is
 * created, then opens Conformkarone after SPLASH_TIME_OUT.
 */
public class AgianPleaseStart extends AppCompatActivity {


    Context context;

    /**
     * Delay in milliseconds: 2000 is two seconds.
     */
    private static int SPLASH_TIME_OUT = 2000;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pleasestart);
        context = this;
        MaraBapaNaVar.jecheteApdaBapaChe.loadGoogleAd();


        // Leaving this screen before the delay cancels the timer in onDestroy.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(AgianPleaseStart.this, Conformkarone.class));
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
