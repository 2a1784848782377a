/*
 * Routes the user from this screen to DownloadKaroVIdeoNe, sometimes through an interstitial ad
 * first. Each button click reads the shared MaraBapaNaVar.DataDisplay to pick an ad network. It
 * uses the parity of MaraBapaNaVar.adCounter to decide whether to show an ad, then increments the
 * counter so ads fall on alternate clicks. loadfbAd and showGoogleAD show a blocking progress
 * dialog while loading and open DownloadKaroVIdeoNe when the ad is dismissed, closed or fails.
 * onStart separately triggers an ad when DataDisplay is "4".
 */
package com.dorrorel.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorrorel.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Screen whose two buttons lead to DownloadKaroVIdeoNe. The shared MaraBapaNaVar.adCounter and
 * DataDisplay decide whether an interstitial comes before that.
 */
public class OtpNiact extends AppCompatActivity {

    Button btnNext,btn_skip;
    /**
     * Created anew on each showGoogleAD call, and null until the first one.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Built once in onCreate and reused by every loadfbAd call, which replaces its listener each
     * time; it is released in onDestroy.
     */
    private InterstitialAd fbInter;

    @Override
    protected void onStart() {
        super.onStart();

        // Runs each time the screen becomes visible, including on return from DownloadKaroVIdeoNe.
        // The counter is read but not changed here, so the ad fires on every return while the
        // count is even.
        if(MaraBapaNaVar.DataDisplay.equals("4")) {
            if(MaraBapaNaVar.adCounter % 2 == 0) {
                MaraBapaNaVar.jecheteApdaBapaChe.showMyAd();

            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otpnedakhalkarvamate);

        btnNext = findViewById(R.id.btn_otp_next);
        btn_skip = findViewById(R.id.btn_skip);
        // Must exist before either click handler can run, because loadfbAd only loads into this
        // object and never creates it.
        fbInter = new InterstitialAd(OtpNiact.this , MaraBapaNaVar.FbAdID);

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip only ever offers the Audience Network ad; any other DataDisplay value goes
                // straight to the next screen.
                if(MaraBapaNaVar.DataDisplay.equals("1")){
                // Even counts show the ad. For example, from 4 this click loads the ad and sets 5,
                // so the next click opens the screen directly and sets 6.
                if(MaraBapaNaVar.adCounter % 2 == 0) {
                    loadfbAd();
                    // Incremented at once while the ad loads asynchronously, so the count advances
                    // whether the ad later shows or fails.
                    MaraBapaNaVar.adCounter++;
                }else {
                    Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                    startActivity(intentts);
                    MaraBapaNaVar.adCounter++;
                }
            }
                else {
                    Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                    startActivity(intentts);
                    MaraBapaNaVar.adCounter++;
                }
            }

        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "1" uses Audience Network, "2" uses Google and "3" uses StartApp. Any other
                // value, including "4" which onStart handles, navigates without an ad.
                if (MaraBapaNaVar.DataDisplay.equals("1")) {

                    if(MaraBapaNaVar.adCounter % 2 == 0) {
                        loadfbAd();
                        MaraBapaNaVar.adCounter++;
                    }else {
                        Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                        startActivity(intentts);
                        MaraBapaNaVar.adCounter++;
                    }
                } else if (MaraBapaNaVar.DataDisplay.equals("2")) {

                    if(MaraBapaNaVar.adCounter % 2 == 0) {
                        showGoogleAD();
                        MaraBapaNaVar.adCounter++;
                    }else {
                        Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                        startActivity(intentts);
                        MaraBapaNaVar.adCounter++;
                    }

                } else if (MaraBapaNaVar.DataDisplay.equals("3")) {
                    if(MaraBapaNaVar.adCounter % 2 == 0) {

                        // The StartApp ad is requested right after the next screen is started,
                        // with no callback, so navigation never waits on this ad.
                        Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                        startActivity(intentts);
                        StartAppAd.showAd(getApplicationContext());
                        MaraBapaNaVar.adCounter++;
                    }else {
                        Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                        startActivity(intentts);
                        MaraBapaNaVar.adCounter++;
                    }
                } else {
                    Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                    startActivity(intentts);
                    MaraBapaNaVar.adCounter++;
                }
            }
        });
    }

    public void loadfbAd() {

        // Not cancelable, so the user waits until onAdLoaded or onError dismisses it.
        final ProgressDialog progressDialog1 = new ProgressDialog(OtpNiact.this);
        progressDialog1.setMessage("Loading Ads...");
        progressDialog1.setCancelable(false);
        progressDialog1.show();
        // Replaces any listener left from an earlier call on the same fbInter.
        fbInter.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("TAG", "Interstitial ad dismissed.");
                // The next screen opens only after the ad is dismissed, so the ad is not covered
                // by it.
                Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                startActivity(intentts);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // A failed load still leads to the next screen, so an unavailable ad does not
                // strand the user here.
                progressDialog1.dismiss();

                Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                startActivity(intentts);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                progressDialog1.dismiss();
                // Shown as soon as loading completes; the screen change then waits for
                // onInterstitialDismissed.
                fbInter.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        fbInter.loadAd();
    }

    public void showGoogleAD(){

        final ProgressDialog progressDialog1 = new ProgressDialog(OtpNiact.this);
        progressDialog1.setMessage("Loading Ads...");
        progressDialog1.setCancelable(false);
        progressDialog1.show();
        // A fresh ad object is made on each call, using the unit ID from MaraBapaNaVar.GadAdID.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(OtpNiact.this);
        mInterstitialAd.setAdUnitId(MaraBapaNaVar.GadAdID);

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progressDialog1.dismiss();
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Dismisses the dialog and moves on, so a failed load does not leave the user
                // blocked behind it.
                progressDialog1.dismiss();

                Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                startActivity(intentts);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // As on the Audience Network path, the next screen opens only once the ad is
                // closed.
                Intent intentts = new Intent(OtpNiact.this, DownloadKaroVIdeoNe.class);
                startActivity(intentts);
            }

            @Override
            public void onAdClicked() {

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Releases the Audience Network ad and its listener, which holds this screen.
        fbInter.destroy();
        super.onDestroy();
    }
}
