/*
 * Shows either the video list or the image list from MaraBapaNaVar in a grid, chosen by videoFlag,
 * and opens the tapped item. A tap records its position and then follows the same DataDisplay and
 * adCounter rules as the home screen: an Audience Network or Google interstitial on even counts
 * for "1" and "2", StartApp for "3", and no ad otherwise. callnextActivity is the only exit,
 * reached directly or from ad callbacks. It advances the counter and starts HaveApdeVideoNihadsu
 * with a file path or JovoPhoto with the position.
 */
package com.dorrorel.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorrorel.R;
import com.dorrorel.adapter.VepariListAdpater;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MaraStatus extends AppCompatActivity implements AdapterView.OnItemClickListener {

    GridView gridView;
    /**
     * Index into the list backing the grid; it is 0 until the first tap.
     */
    int clickedPosition;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd fbInter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apdulist);
        FrameLayout adContainer = findViewById(R.id.adView);
        gridView = findViewById(R.id.gridView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both ad SDKs are set up because any tap may need one; fbInter is built once here and
        // released in onDestroy.
        AudienceNetworkAds.initialize(MaraStatus.this);
        fbInter = new InterstitialAd(this, MaraBapaNaVar.FbAdID);
        StartAppSDK.init(this, getString(R.string.interforstart), false);

        // videoFlag must be set before this screen starts. It decides the title and which shared
        // list backs the grid, and callnextActivity reads it again to pick the viewer.
        if (MaraBapaNaVar.videoFlag) {
            getSupportActionBar().setTitle("Video Downloads");
            // Grid positions index the list passed here, and callnextActivity looks them up in
            // MaraBapaNaVar.videoFiles, so the two agree only while that field still refers to
            // this list.
            VepariListAdpater vepariListAdpater = new VepariListAdpater(getApplicationContext(), MaraBapaNaVar.videoFiles);
            gridView.setAdapter(vepariListAdpater);
        } else {
            getSupportActionBar().setTitle("Image Downloads");
            VepariListAdpater vepariListAdpater = new VepariListAdpater(getApplicationContext(), MaraBapaNaVar.imgFiles);
            gridView.setAdapter(vepariListAdpater);
        }
        gridView.setOnItemClickListener(this);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen, so Up returns to the screen below it in the task.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // The tapped position is kept in clickedPosition so that ad callbacks arriving later open the right
        // item. A second tap before the callback replaces it.
        clickedPosition = pos;

        if (MaraBapaNaVar.DataDisplay.equals("1")) {
            if (MaraBapaNaVar.adCounter % 2 == 0) {
                loadfbAd();
            } else {
                callnextActivity();
            }

        } else if (MaraBapaNaVar.DataDisplay.equals("2")) {
            if (MaraBapaNaVar.adCounter % 2 == 0) {
                showGoogleAD();

            } else {
                callnextActivity();
            }

        } else if (MaraBapaNaVar.DataDisplay.equals("3")) {
            // On the StartApp path the viewer opens first and the ad is requested afterwards, with
            // no callback in between.
            if (MaraBapaNaVar.adCounter % 2 == 0) {
                callnextActivity();
                StartAppAd.showAd(getApplicationContext());

            } else {
                callnextActivity();
            }

        } else {
            callnextActivity();
        }

    }
    public void loadfbAd(){
         // Same flow as the home screen's loadfbAd: the dialog blocks the screen until load or
         // error, the ad is shown on load, and the item opens on dismissal or error.
         ProgressDialog pd = new ProgressDialog(MaraStatus.this);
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
             callnextActivity();
                            }

           @Override
           public void onError(Ad ad, AdError adError) {
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                pd.dismiss();
                // An error still opens the tapped item, so the tap is never lost.
                callnextActivity();
                                                }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            // Show the ad
            Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
            pd.dismiss();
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
       fbInter.loadAd();

}
        public void showGoogleAD(){
            ProgressDialog pd = new ProgressDialog(MaraStatus.this);
            pd.setMessage("Loading Ads...");
            pd.setCancelable(false);
            pd.show();


            // A fresh Google interstitial is built per tap; the listener reads this field, so it
            // shows this newest instance.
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
                    // A failure dismisses the dialog and opens the item without an ad.
                    callnextActivity();
                }
                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                    // The item opens only after the ad is closed.
                    callnextActivity();
                }
                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClicked() {
                }

            });
        }
    private void callnextActivity() {
        // The increment comes before the viewer starts, so HaveApdeVideoNihadsu.onStart already
        // sees the new count. For example, 0 becomes 1 here, and a DataDisplay "4" ad on that
        // screen is skipped.
        MaraBapaNaVar.adCounter++;
        if (MaraBapaNaVar.videoFlag) {
            Intent in = new Intent(getApplicationContext(), HaveApdeVideoNihadsu.class);
            // The video viewer receives an absolute file path as "url", which it both plays and
            // copies.
            in.putExtra("url", MaraBapaNaVar.videoFiles.get(clickedPosition).getAbsolutePath());
            startActivity(in);
        } else {
            Intent in = new Intent(getApplicationContext(), JovoPhoto.class);
            // Images pass only the position, not a path.
            in.putExtra("pos", clickedPosition);
            startActivity(in);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the Audience Network ad and its listener, which holds this screen.
        fbInter.destroy();
        super.onDestroy();
    }
}
