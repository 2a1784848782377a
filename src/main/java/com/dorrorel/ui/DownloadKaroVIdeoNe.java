/*
 * Hosts the home screen's four buttons: one opens ConformYourNo, one opens the
 * Kartanoavdatuhoytopelajovo screen, and two set MaraBapaNaVar.videoFlag and then open the
 * MaraStatus list. Before that list opens, MaraBapaNaVar.DataDisplay picks an ad path: "1" is an
 * Audience Network interstitial, "2" a Google interstitial, "3" StartApp, and anything else shows
 * none. An ad is shown only when MaraBapaNaVar.adCounter is even. Each path reaches
 * callNextActivity, either directly or from a load-failure or ad-closed callback, and that method
 * bumps the counter, so ads fall on alternate taps. The Audience Network ad object lives from
 * onCreate to onDestroy, while the Google one is rebuilt for each request.
 */
package com.dorrorel.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorrorel.Kartanoavdatuhoytopelajovo;
import com.dorrorel.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class DownloadKaroVIdeoNe extends AppCompatActivity {
    ImageView ivAppLogo;
    TextView tvAppName, tvAppDescription;
    Button btnDownload, btnDownloadvideo, btnHowtoUse, btnRestore;
    LinearLayout llAdLayout;
    /**
     * Holds the Google interstitial from the most recent showGoogleAD call; its listener reads
     * this field to show the ad.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Built once in onCreate and reused by every loadfbAd call, which attaches a fresh listener
     * each time.
     */
    private InterstitialAd fbInter;

    @Override
    protected void onStart() {
        super.onStart();
        // With DataDisplay "4", the ad is asked for on every start of this screen while the
        // counter is even, including returns from other screens. For example, a counter of 0 at
        // launch shows it, a tap makes the counter 1, and coming back here then shows nothing.
        if (MaraBapaNaVar.DataDisplay.equals("4")) {
            if (MaraBapaNaVar.adCounter % 2 == 0) {
                MaraBapaNaVar.jecheteApdaBapaChe.showMyAd();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloadkartasikho);
        btnRestore = findViewById(R.id.btnRestore);
        btnDownload = findViewById(R.id.btnWaasAppDownload);
        btnDownloadvideo = findViewById(R.id.btnVideoDownload);
        btnHowtoUse = findViewById(R.id.btnHowToUse);


        // The Audience Network SDK is set up before the interstitial is built from
        // MaraBapaNaVar.FbAdID, which must already hold a value.
        AudienceNetworkAds.initialize(DownloadKaroVIdeoNe.this);
        fbInter = new InterstitialAd(this, MaraBapaNaVar.FbAdID);

        // StartApp is initialised here so that path "3" can call StartAppAd.showAd later.
        StartAppSDK.init(this, getString(R.string.interforstart), false);


        btnRestore.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(DownloadKaroVIdeoNe.this, ConformYourNo.class);
                        // FLAG_ACTIVITY_CLEAR_TOP finishes the screens above an existing
                        // ConformYourNo in the task instead of stacking a second copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });

        // opens the tutorial screen on how to download a status
        btnHowtoUse.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), Kartanoavdatuhoytopelajovo.class);
                        startActivity(intent);

                    }
                });

        // opens the image status list
        btnDownload.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // videoFlag is set before any ad runs because MaraStatus reads it in
                        // onCreate to choose between imgFiles and videoFiles; this button picks
                        // images.
                        MaraBapaNaVar.videoFlag = false;
                        if (MaraBapaNaVar.DataDisplay.equals("1")) {
                            if (MaraBapaNaVar.adCounter % 2 == 0) {
                                loadfbAd();
                            } else {
                                callNextActivity();
                            }
                        } else if (MaraBapaNaVar.DataDisplay.equals("2")) {
                            if (MaraBapaNaVar.adCounter % 2 == 0) {
                                showGoogleAD();
                            } else {
                                callNextActivity();
                            }
                        } else if (MaraBapaNaVar.DataDisplay.equals("3")) {
                            if (MaraBapaNaVar.adCounter % 2 == 0) {
                                callNextActivity();
                                // On path "3" MaraStatus is started first and StartApp is asked
                                // for an ad afterwards, so no callback gates the navigation.
                                StartAppAd.showAd(getApplicationContext());
                            } else {
                                callNextActivity();
                            }
                        } else {
                            callNextActivity();
                        }


                    }
                });

        btnDownloadvideo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same ad choice as the image button; only videoFlag differs, so
                        // MaraStatus lists MaraBapaNaVar.videoFiles.
                        MaraBapaNaVar.videoFlag = true;
                        if (MaraBapaNaVar.DataDisplay.equals("1")) {
                            if (MaraBapaNaVar.adCounter % 2 == 0) {
                                loadfbAd();
                            } else {
                                callNextActivity();
                            }
                        } else if (MaraBapaNaVar.DataDisplay.equals("2")) {
                            if (MaraBapaNaVar.adCounter % 2 == 0) {
                                showGoogleAD();
                            } else {
                                callNextActivity();
                            }
                        } else if (MaraBapaNaVar.DataDisplay.equals("3")) {
                            if (MaraBapaNaVar.adCounter % 2 == 0) {
                                callNextActivity();
                                StartAppAd.showAd(getApplicationContext());
                            } else {
                                callNextActivity();
                            }
                        } else {
                            callNextActivity();
                        }
                    }
                });
    }

    // opens the status list
    void callNextActivity() {
        // This increment on every path into MaraStatus is what makes the adCounter % 2 tests
        // alternate. From 0 an ad is shown and this step makes the counter 1, so the next tap goes
        // straight through, and the one after that shows an ad again.
        MaraBapaNaVar.adCounter++;
        Intent intent = new Intent(DownloadKaroVIdeoNe.this, MaraStatus.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // loads and shows a Facebook interstitial ad
    public void loadfbAd() {
        // The dialog can't be cancelled, so it blocks the screen until the SDK reports either a
        // load or an error; both of those callbacks dismiss it.
        ProgressDialog pd = new ProgressDialog(DownloadKaroVIdeoNe.this);
        pd.setMessage("Loading Ads...");
        pd.setCancelable(false);
        pd.show();

        fbInter.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TAG", "Interstitial ad dismissed.");
                // Navigation happens only after the user closes the shown ad, not when the ad is
                // displayed.
                callNextActivity();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                pd.dismiss();
                // A load error still opens the list, so a missing ad never strands the user, and
                // the counter still advances.
                callNextActivity();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                pd.dismiss();
                // The ad is shown from the load callback, so show is only called once its content
                // is ready.
                fbInter.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading starts only after the listener is attached, so no load result can arrive without
        // a handler.
        fbInter.loadAd();
    }

    // loads and shows a Google interstitial ad
    public void showGoogleAD() {
        ProgressDialog pd = new ProgressDialog(DownloadKaroVIdeoNe.this);
        pd.setMessage("Loading Ads...");
        pd.setCancelable(false);
        pd.show();
        // A new Google interstitial is built for each request, using the MaraBapaNaVar.GadAdID
        // unit.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(MaraBapaNaVar.GadAdID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                pd.dismiss();
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                pd.dismiss();
                // As on the Audience Network path, a failure dismisses the dialog and opens the
                // list anyway.
                callNextActivity();
            }

            @Override
            public void onAdClosed() {
                // Closing the shown ad is the normal route into MaraStatus here; the remaining
                // callbacks do nothing.
                callNextActivity();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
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
