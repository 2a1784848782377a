/*
 * Agreement screen whose continue button leads to ConformYourNo, using the same ad rotation as
 * that screen. DataDisplay picks the network, and the shared adCounter allows an ad only on even
 * counts. In modes "1" and "2" the move to ConformYourNo waits until the ad closes or fails to
 * load. Mode "3" moves at once and shows a StartApp ad. Unlike ConformYourNo, this screen shows no
 * ad on its own when mode "4" is set.
 */
package com.dorrorel.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

public class Conformkarone extends AppCompatActivity {

    Button btnAgreeContinue;
    Button btnRestore;


    /**
     * Set to this activity in onCreate and passed to StartAppAd.showAd from the click listener.
     */
    Context context;
    private InterstitialAd fbInter;


    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    Activity myActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conformbtn);
        // getSupportActionBar returns null when the theme has no action bar, so this line needs an
        // action-bar theme.
        getSupportActionBar().hide();
        context = this;
        btnRestore = findViewById(R.id.btnRestore);
        btnAgreeContinue = findViewById(R.id.btn_agree_continue);
        myActivity = this;
        AudienceNetworkAds.initialize(this);
        // Built once per activity with FbAdID, reused by every loadfbAd call and destroyed in
        // onDestroy.
        fbInter = new InterstitialAd(this, MaraBapaNaVar.FbAdID);
        StartAppSDK.init(this, getString(R.string.interforstart), false);
        btnAgreeContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MaraBapaNaVar.DataDisplay.equals("1")) {


                    // Example: arriving from the splash with adCounter 0, the first tap shows an
                    // ad and sets 1, so the odd count makes ConformYourNo's Next tap skip its ad
                    // and set 2.
                    if (MaraBapaNaVar.adCounter % 2 == 0) {
                        loadfbAd();
                        MaraBapaNaVar.adCounter++;
                    } else {
                        Intent i = new Intent(Conformkarone.this, ConformYourNo.class);
                        startActivity(i);
                        MaraBapaNaVar.adCounter++;

                    }


                } else if (MaraBapaNaVar.DataDisplay.equals("2")) {

                    if (MaraBapaNaVar.adCounter % 2 == 0) {
                        showGoogleAD();
                        MaraBapaNaVar.adCounter++;
                    } else {
                        Intent i = new Intent(Conformkarone.this, ConformYourNo.class);
                        startActivity(i);
                        MaraBapaNaVar.adCounter++;

                    }
                } else if (MaraBapaNaVar.DataDisplay.equals("3")) {
                    // Here the counter rises before StartAppAd.showAd, while ConformYourNo raises
                    // it after; either way the tap leaves it one higher.
                    if (MaraBapaNaVar.adCounter % 2 == 0) {
                        Intent i = new Intent(Conformkarone.this, ConformYourNo.class);
                        startActivity(i);
                        MaraBapaNaVar.adCounter++;
                        StartAppAd.showAd(context);

                    } else {
                        Intent i = new Intent(Conformkarone.this, ConformYourNo.class);
                        startActivity(i);
                        MaraBapaNaVar.adCounter++;

                    }

                } else {
                    // Modes other than "1" to "3" open ConformYourNo with no ad but still raise
                    // adCounter.
                    Intent i = new Intent(Conformkarone.this, ConformYourNo.class);
                    startActivity(i);
                    MaraBapaNaVar.adCounter++;

                }
            }
        });
        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Can't find any backup...!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as ConformYourNo.loadfbAd, except that the callbacks open ConformYourNo; this
     * screen is not finished, so Back returns here.
     */
    public void loadfbAd() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading Ads...");
        dialog.setCancelable(false);
        // Dismissed only in onAdLoaded or onError; since it cannot be cancelled, it stays up until
        // one of them runs.
        dialog.show();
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
                // The move to ConformYourNo waits until the user closes the shown ad.
                Intent intent = new Intent(Conformkarone.this, ConformYourNo.class);
                startActivity(intent);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // The dialog is dismissed before moving on, so it does not stay over this screen.
                dialog.dismiss();
                Intent i = new Intent(Conformkarone.this, ConformYourNo.class);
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
     * Builds a new Google interstitial per call. The ad shows as soon as it loads, and both a
     * failed load and a closed ad open ConformYourNo.
     */
    public void showGoogleAD() {

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading Ads...");
        dialog.setCancelable(false);
        dialog.show();

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(MaraBapaNaVar.GadAdID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                dialog.dismiss();
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load still opens ConformYourNo, so having no ad never blocks the flow.
                dialog.dismiss();
                Intent intent = new Intent(Conformkarone.this, ConformYourNo.class);
                startActivity(intent);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Reached after the user closes a shown ad; this screen is not finished, so Back
                // returns here.
                Intent intent = new Intent(Conformkarone.this, ConformYourNo.class);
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

    @Override
    protected void onDestroy() {
        // Releases the Audience Network ad and its listener, which holds this screen.
        fbInter.destroy();
        super.onDestroy();
    }
}
