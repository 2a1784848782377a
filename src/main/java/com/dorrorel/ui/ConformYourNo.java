/*
 * Phone-number screen that leads to OtpNiact, showing an interstitial ad first on some taps. The
 * shared MaraBapaNaVar.DataDisplay picks the ad network ("1" Audience Network, "2" Google, "3"
 * StartApp, anything else none). The shared adCounter, raised on every accepted tap, allows an ad
 * only when it is even. In modes "1" and "2" the move to OtpNiact waits for the ad's callbacks. In
 * mode "4", onStart instead shows an ad through MaraBapaNaVar.jecheteApdaBapaChe.
 */
package com.dorrorel.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorrorel.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class ConformYourNo extends AppCompatActivity {

    Button btnNext;
    Button btnBackup;
    EditText edNumber;
    /**
     * Built in onCreate with FbAdID and destroyed in onDestroy; every loadfbAd call reuses this
     * same instance.
     */
    private InterstitialAd fbInter;

    /**
     * Replaced by a new instance on each showGoogleAD call.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    protected void onDestroy() {
        // Releases the Audience Network ad and its listener, which holds this screen.
        fbInter.destroy();
        super.onDestroy();


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Mode "4" shows its ad only here, each time the screen becomes visible while the count is
        // even; onStart never changes adCounter.
        if (MaraBapaNaVar.DataDisplay.equals("4")) {
            if (MaraBapaNaVar.adCounter % 2 == 0) {
                MaraBapaNaVar.jecheteApdaBapaChe.showMyAd();
            }


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobilenoverfykaro);
        btnNext = findViewById(R.id.btnVerfieNext);
        btnBackup = findViewById(R.id.btnVerfieBackup);
        edNumber = findViewById(R.id.etMobileNumber);
        // Sets up the Audience Network SDK before the interstitial for FbAdID is built.
        AudienceNetworkAds.initialize(this);
        fbInter = new InterstitialAd(this, MaraBapaNaVar.FbAdID);
        StartAppSDK.init(this, getString(R.string.interforstart), false);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; any non-empty text is accepted, digits or not.
                if (!edNumber.getText().toString().equals("")) {

                    // Example: with adCounter 0, a tap loads an ad and the counter becomes 1; the
                    // next tap goes straight to OtpNiact and it becomes 2. Conformkarone shares
                    // this counter, so its taps shift which tap here gets an ad.
                    if (MaraBapaNaVar.DataDisplay.equals("1")) {
                        if (MaraBapaNaVar.adCounter % 2 == 0) {
                            // In this branch the move to OtpNiact happens in the ad callbacks; the
                            // counter rises at once, before the ad has loaded.
                            loadfbAd();
                            MaraBapaNaVar.adCounter++;
                        } else {
                            Intent i = new Intent(ConformYourNo.this, OtpNiact.class);
                            startActivity(i);
                            MaraBapaNaVar.adCounter++;

                        }

                    } else if (MaraBapaNaVar.DataDisplay.equals("2")) {

                        if (MaraBapaNaVar.adCounter % 2 == 0) {
                            showGoogleAD();
                            MaraBapaNaVar.adCounter++;
                        } else {
                            Intent i = new Intent(ConformYourNo.this, OtpNiact.class);
                            startActivity(i);
                            MaraBapaNaVar.adCounter++;

                        }
                    } else if (MaraBapaNaVar.DataDisplay.equals("3")) {
                        if (MaraBapaNaVar.adCounter % 2 == 0) {
                            Intent i = new Intent(ConformYourNo.this, OtpNiact.class);
                            startActivity(i);
                            // Unlike modes "1" and "2", OtpNiact starts without waiting for the
                            // StartApp ad.
                            StartAppAd.showAd(getApplicationContext());
                            MaraBapaNaVar.adCounter++;
                        } else {
                            Intent i = new Intent(ConformYourNo.this, OtpNiact.class);
                            startActivity(i);
                            MaraBapaNaVar.adCounter++;

                        }

                    } else {
                        // Any other mode, "4" included, moves on with no ad from this button but
                        // still raises adCounter.
                        Intent i = new Intent(ConformYourNo.this, OtpNiact.class);
                        startActivity(i);
                        MaraBapaNaVar.adCounter++;

                    }


                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Curract Number", Toast.LENGTH_SHORT).show();
                }


            }
        });
        btnBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Can't find any backup...!", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Shows a blocking progress dialog and loads the Audience Network interstitial. onAdLoaded
     * shows the ad; the dismissal and error callbacks both open OtpNiact, so the user moves on
     * either way.
     */
    public void loadfbAd() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading Ads...");
        // Cannot be cancelled, so the user waits for onAdLoaded or onError to dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        // Set before loadAd; a repeat call replaces the earlier listener on the shared fbInter.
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
                // The progress dialog was already dismissed in onAdLoaded, so only the move to
                // OtpNiact is left here.
                Intent i = new Intent(ConformYourNo.this, OtpNiact.class);
                startActivity(i);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // The dialog is dismissed before moving on, so it does not stay over this screen.
                dialog.dismiss();
                Intent i = new Intent(ConformYourNo.this, OtpNiact.class);
                startActivity(i);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                dialog.dismiss();
                fbInter.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        fbInter.loadAd();
    }


    /**
     * Builds a new Google interstitial on each call, showing a blocking progress dialog until the
     * load succeeds or fails.
     */
    public void showGoogleAD() {

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading Ads...");
        dialog.setCancelable(false);
        dialog.show();

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(MaraBapaNaVar.GadAdID);
        // The listener below is attached after this call returns, and the load result arrives
        // through it.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The dialog closes just before the ad appears, so nothing is left covering this
                // screen once the ad closes.
                dialog.dismiss();
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load still opens OtpNiact, so having no ad never blocks the flow.
                dialog.dismiss();
                Intent intent = new Intent(ConformYourNo.this, OtpNiact.class);
                startActivity(intent);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Reached after the user closes a shown ad; this screen is not finished, so Back
                // returns here.
                Intent intent = new Intent(ConformYourNo.this, OtpNiact.class);
                startActivity(intent);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }

}
