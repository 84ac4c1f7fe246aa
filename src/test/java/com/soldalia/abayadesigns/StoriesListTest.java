/*
 * Covers MainActivity's story list and the gallery it opens: the single row, the intent built on a
 * click, the gallery reading both that intent and MainActivity.selectedNo, the hidden settings
 * item, and the back path through the interstitial. selectedNo is static and shared across tests,
 * so each test sets it before relying on it.
 */
package com.soldalia.abayadesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.spy;
import static org.robolectric.Shadows.shadowOf;

import agilityapps.masnoonduaen.R;

import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoriesListTest {

    private MainActivity stories;
    private ListView list;

    @Before
    public void setUp() {
        stories = Robolectric.setupActivity(MainActivity.class);
        list = (ListView) stories.findViewById(R.id.list);
    }

    private Intent clickRow() {
        // Reset to -1 so that a later check for 0 proves the click wrote the position, not a value
        // left by another test.
        MainActivity.selectedNo = -1;
        shadowOf(list).performItemClick(0);
        return shadowOf(stories).getNextStartedActivity();
    }

    /**
     * Reads pic1 to pic28 from R.drawable by reflection, in that order, which is the order the
     * gallery must show. A missing field throws NoSuchFieldException, and getInt(null) works
     * because the fields are static.
     */
    private static List<Integer> pictures() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (int i = 1; i <= 28; i++) {
            ids.add(R.drawable.class.getField("pic" + i).getInt(null));
        }
        return ids;
    }

    @Test
    public void opensWithOneStoriesRow() {
        assertEquals("Masnoon Duaen", stories.getSupportActionBar().getTitle());
        assertEquals(1, list.getAdapter().getCount());
        // Passing null as convertView makes the adapter build a fresh row.
        TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.rowtextView);
        assertEquals("Click here for Stories", row.getText().toString());
    }

    @Test
    public void rowOpensGalleryWithAllPicturesInOrder() throws Exception {
        Intent intent = clickRow();
        assertEquals(0, MainActivity.selectedNo);
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pictures(), intent.getIntegerArrayListExtra("images"));
    }

    @Test
    public void galleryShowsEveryPictureOpeningAtSelectedNo() throws Exception {
        Intent intent = clickRow();
        // Overwritten after the click, so the gallery can only open at 5 by reading the static
        // field, since the intent does not carry it.
        MainActivity.selectedNo = 5;
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        ListView images = (ListView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, images.getFirstVisiblePosition());
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < images.getAdapter().getCount(); i++) {
            // A null convertView each time means no view is reused; getCreatedFromResId gives the
            // resource id the drawable was loaded from.
            ImageView image = (ImageView) images.getAdapter().getView(i, null, images);
            shown.add(shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals(pictures(), shown);
    }

    @Test
    public void settingsItemIsHiddenWhenMenuIsPrepared() {
        PopupMenu popup = new PopupMenu(stories, list);
        stories.onCreateOptionsMenu(popup.getMenu());
        // Hiding happens in onPrepareOptionsMenu, so it is called after create, as the framework
        // would.
        stories.onPrepareOptionsMenu(popup.getMenu());
        assertFalse(popup.getMenu().findItem(R.id.action_settings).isVisible());
    }

    @Test
    public void backShowsInterstitialThenGoesUpToStartScreen() {
        InterstitialAd ad = spy(stories.mInterstitialAd);
        stories.mInterstitialAd = ad;
        stories.onBackPressed();
        InOrder order = inOrder(ad);
        order.verify(ad).show();
        order.verify(ad).loadAd(any());
        // Checks only the parent that the manifest declares, not that going up was actually
        // performed.
        assertEquals(Masnoon_duaen.class.getName(),
                NavUtils.getParentActivityIntent(stories).getComponent().getClassName());
    }
}
