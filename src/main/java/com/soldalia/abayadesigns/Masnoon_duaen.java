package com.soldalia.abayadesigns;

import agilityapps.masnoonduaen.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Start screen with five buttons handled by one click listener, a banner, and an interstitial
 * offered when leaving.
 */
public class Masnoon_duaen extends ActionBarActivity implements View.OnClickListener {

    Button designs,moreapps,rateus,share,exit;
    InterstitialAd mInterstitialAd;
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=agilityapps.masnoonduaen";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the SDK is initialized before the layout is inflated.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_sachi_kahanian);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Masnoon Duaen");
        ColorDrawable myColorDrawable = new ColorDrawable(Color.parseColor("#624736"));
        actionBar.setBackgroundDrawable(myColorDrawable);

        actionBar.show();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Reloads after each close, because a shown interstitial cannot be shown again. It is shown
        // only on the way out, so its close then ends the process.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                beginPlayingGame();
                System.exit(0);
            }
        });
        requestNewInterstitial();

        designs=(Button)findViewById(R.id.designs);
        moreapps=(Button)findViewById(R.id.moreapps);
        rateus=(Button)findViewById(R.id.rateus);
        share=(Button)findViewById(R.id.share);
        exit=(Button)findViewById(R.id.exit);

        designs.setOnClickListener(this);
        moreapps.setOnClickListener(this);
        rateus.setOnClickListener(this);
        share.setOnClickListener(this);
        exit.setOnClickListener(this);
    }


    private void beginPlayingGame() {
    }

    /**
     * market: URIs need an installed app that handles them. Without one, startActivity throws
     * ActivityNotFoundException, and the store's web page opens instead.
     */
    private void viewMarketPage(Intent market) {
        try {
            startActivity(market);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)));
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // All emulators
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // Ends the whole process, including any activities beneath this one. With an ad shown,
            // the ad's close ends it instead, as show() does not wait for the ad to be closed.
            System.exit(0);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_abaya_designs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {

            Intent intent=new Intent(this,aboutus.class);
            startActivity(intent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches by view id; only the five buttons registered in onCreate reach here.
     */
    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.designs: Intent next=new Intent(this,MainActivity.class);
                startActivity(next);
                break;
            case R.id.moreapps:
                Intent moredev=new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Agility+Apps"));
                startActivity(moredev);
                break;
            case R.id.rateus:
                Intent rateus=new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=agilityapps.masnoonduaen"));
                viewMarketPage(rateus);
                break;
            case R.id.share:
                Intent share=new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=agilityapps.masnoonduaen"));
                viewMarketPage(share);
                break;
            // Same path as the back button: shows the interstitial if it is loaded, whose close then
            // ends the process, or else ends it at once. As the last case, it needs no break.
            case R.id.exit:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    System.exit(0);
                }
        }

    }
}
