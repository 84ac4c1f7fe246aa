/*
 * Shows a banner ad and a one-row list, and keeps an interstitial ad loaded in the background.
 * Tapping a row builds a list of 28 drawable ids in a fixed order, records the tapped position in
 * a public static field, and starts GalleryActivity with the list attached. The interstitial is
 * loaded once in onCreate and again after each close, and the back button shows it when it is
 * ready before navigating up. Every ad call depends on onCreate having assigned the interstitial
 * first.
 */
package com.soldalia.abayadesigns;

import agilityapps.masnoonduaen.R;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the position of the last tapped row. It starts at 0 and, being static, keeps its value
     * across instances of this activity within the process. It is written just before
     * GalleryActivity starts, so it already holds the new position when that activity is created.
     */
    public static int selectedNo = 0;
    /**
     * Assigned in onCreate, then used by requestNewInterstitial and onBackPressed. Both of those
     * would throw NullPointerException if they ran before the assignment.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner loads with a plain request, separate from the interstitial and its
        // test-device request below.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // A shown interstitial cannot be shown again, so each close starts a new load. That way
        // the back button can find a ready ad next time.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                beginPlayingGame();
            }
        });
        // The listener is attached before this first load, so its callbacks cover every load, this
        // one included.
        requestNewInterstitial();

        // The activity's theme must supply an action bar. Otherwise getSupportActionBar returns
        // null and the next line throws.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Masnoon Duaen");
        // parseColor takes a #RRGGBB string here. A malformed string would throw
        // IllegalArgumentException.
        ColorDrawable myColorDrawable = new ColorDrawable(Color.parseColor("#624736"));
        actionBar.setBackgroundDrawable(myColorDrawable);
        actionBar.show();

        String stories[]={ "Click here for Stories"};

        // ArrayAdapter inflates R.layout.row for each entry and writes the string into the
        // TextView with id rowtextView inside it.
        ListAdapter storyAdapter=new
                ArrayAdapter<String>(this, R.layout.row, R.id.rowtextView, stories);
        ListView storyListView = (ListView) findViewById(R.id.list);
        storyListView.setAdapter(storyAdapter);

        storyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is rebuilt on every tap with pic1 at index 0 through pic28 at index 27.
                // The order here is the order the gallery receives.
                final ArrayList<Integer> images = new ArrayList<>();

                images.add(R.drawable.pic1);
                images.add(R.drawable.pic2);
                images.add(R.drawable.pic3);
                images.add(R.drawable.pic4);
                images.add(R.drawable.pic5);
                images.add(R.drawable.pic6);
                images.add(R.drawable.pic7);
                images.add(R.drawable.pic8);
                images.add(R.drawable.pic9);
                images.add(R.drawable.pic10);
                images.add(R.drawable.pic11);
                images.add(R.drawable.pic12);
                images.add(R.drawable.pic13);
                images.add(R.drawable.pic14);
                images.add(R.drawable.pic15);
                images.add(R.drawable.pic16);
                images.add(R.drawable.pic17);
                images.add(R.drawable.pic18);
                images.add(R.drawable.pic19);
                images.add(R.drawable.pic20);
                images.add(R.drawable.pic21);
                images.add(R.drawable.pic22);
                images.add(R.drawable.pic23);
                images.add(R.drawable.pic24);
                images.add(R.drawable.pic25);
                images.add(R.drawable.pic26);
                images.add(R.drawable.pic27);
                images.add(R.drawable.pic28);

                // Every case does the same two things: it stores the position in selectedNo and
                // sends the same 28-id list. For example, tapping the row at position 0 sets
                // selectedNo to 0 and starts GalleryActivity with all 28 ids. A position outside 0
                // to 28 matches no case, so nothing starts.
                switch (position) {
                    case 0:
                        selectedNo = 0;
                        Intent intent0 = new Intent(MainActivity.this, GalleryActivity.class);
                        // The list travels as an Integer ArrayList extra under the key "images".
                        // The receiving activity must read that same key to get it.
                        intent0.putIntegerArrayListExtra("images", images);
                        startActivity(intent0);
                        break;
                    case 1:
                        selectedNo = 1;
                        Intent intent1 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent1.putIntegerArrayListExtra("images", images);
                        startActivity(intent1);
                        break;
                    case 2:
                        selectedNo = 2;
                        Intent intent2 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent2.putIntegerArrayListExtra("images", images);
                        startActivity(intent2);
                        break;
                    case 3:
                        selectedNo = 3;
                        Intent intent3 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent3.putIntegerArrayListExtra("images", images);
                        startActivity(intent3);
                        break;
                    case 4:
                        selectedNo = 4;
                        Intent intent4 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent4.putIntegerArrayListExtra("images", images);
                        startActivity(intent4);
                        break;
                    case 5:
                        selectedNo = 5;
                        Intent intent5 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent5.putIntegerArrayListExtra("images", images);
                        startActivity(intent5);
                        break;
                    case 6:
                        selectedNo = 6;
                        Intent intent6 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent6.putIntegerArrayListExtra("images", images);
                        startActivity(intent6);
                        break;
                    case 7:
                        selectedNo = 7;
                        Intent intent7 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent7.putIntegerArrayListExtra("images", images);
                        startActivity(intent7);
                        break;
                    case 8:
                        selectedNo = 8;
                        Intent intent8 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent8.putIntegerArrayListExtra("images", images);
                        startActivity(intent8);
                        break;
                    case 9:
                        selectedNo = 9;
                        Intent intent9 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent9.putIntegerArrayListExtra("images", images);
                        startActivity(intent9);
                        break;
                    case 10:
                        selectedNo = 10;
                        Intent intent10 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent10.putIntegerArrayListExtra("images", images);
                        startActivity(intent10);
                        break;
                    case 11:
                        selectedNo = 11;
                        Intent intent11 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent11.putIntegerArrayListExtra("images", images);
                        startActivity(intent11);
                        break;
                    case 12:
                        selectedNo = 12;
                        Intent intent12 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent12.putIntegerArrayListExtra("images", images);
                        startActivity(intent12);
                        break;
                    case 13:
                        selectedNo = 13;
                        Intent intent13 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent13.putIntegerArrayListExtra("images", images);
                        startActivity(intent13);
                        break;
                    case 14:
                        selectedNo = 14;
                        Intent intent14 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent14.putIntegerArrayListExtra("images", images);
                        startActivity(intent14);
                        break;
                    case 15:
                        selectedNo = 15;
                        Intent intent15 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent15.putIntegerArrayListExtra("images", images);
                        startActivity(intent15);
                        break;
                    case 16:
                        selectedNo = 16;
                        Intent intent16 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent16.putIntegerArrayListExtra("images", images);
                        startActivity(intent16);
                        break;
                    case 17:
                        selectedNo = 17;
                        Intent intent17 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent17.putIntegerArrayListExtra("images", images);
                        startActivity(intent17);
                        break;
                    case 18:
                        selectedNo = 18;
                        Intent intent18 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent18.putIntegerArrayListExtra("images", images);
                        startActivity(intent18);
                        break;
                    case 19:
                        selectedNo = 19;
                        Intent intent19 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent19.putIntegerArrayListExtra("images", images);
                        startActivity(intent19);
                        break;
                    case 20:
                        selectedNo = 20;
                        Intent intent20 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent20.putIntegerArrayListExtra("images", images);
                        startActivity(intent20);
                        break;
                    case 21:
                        selectedNo = 21;
                        Intent intent21 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent21.putIntegerArrayListExtra("images", images);
                        startActivity(intent21);
                        break;
                    case 22:
                        selectedNo = 22;
                        Intent intent22 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent22.putIntegerArrayListExtra("images", images);
                        startActivity(intent22);
                        break;
                    case 23:
                        selectedNo = 23;
                        Intent intent23 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent23.putIntegerArrayListExtra("images", images);
                        startActivity(intent23);
                        break;
                    case 24:
                        selectedNo = 24;
                        Intent intent24 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent24.putIntegerArrayListExtra("images", images);
                        startActivity(intent24);
                        break;
                    case 25:
                        selectedNo = 25;
                        Intent intent25 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent25.putIntegerArrayListExtra("images", images);
                        startActivity(intent25);
                        break;
                    case 26:
                        selectedNo = 26;
                        Intent intent26 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent26.putIntegerArrayListExtra("images", images);
                        startActivity(intent26);
                        break;
                    case 27:
                        selectedNo = 27;
                        Intent intent27 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent27.putIntegerArrayListExtra("images", images);
                        startActivity(intent27);
                        break;
                    case 28:
                        selectedNo = 28;
                        Intent intent28 = new Intent(MainActivity.this, GalleryActivity.class);
                        intent28.putIntegerArrayListExtra("images", images);
                        startActivity(intent28);
                        break;

                }
            }



        });

    }


    private void beginPlayingGame() {
    }

    /**
     * Emulators are marked as test devices in this request, unlike the banner's request in
     * onCreate. loadAd returns at once and the ad arrives asynchronously, so isLoaded stays false
     * until loading finishes. Until then, a back press skips the ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
               .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // All emulators
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main into the options menu. Returning true lets the menu be displayed.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The settings item is hidden every time the menu is prepared. findItem returns null if
        // menu_main has no action_settings item, and this line would then throw.
        menu.findItem(R.id.action_settings).setVisible(false);
        super.onPrepareOptionsMenu(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item handling, including the home button, is left entirely to AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The default back behaviour is replaced, since super.onBackPressed is never called. Any
        // finishing of this activity comes from the navigation below.
        if (mInterstitialAd.isLoaded()) {
            // show() returns without waiting for the ad to be closed. So the navigation below runs
            // straight after it, whether or not an ad was shown.
            mInterstitialAd.show();
        }



        // Starts the parent activity declared for this one in the manifest and clears the
        // activities above it in the task. It throws IllegalArgumentException if no parent is
        // declared.
        NavUtils.navigateUpFromSameTask(this);
    }
}
