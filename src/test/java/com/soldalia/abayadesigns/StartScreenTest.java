/*
 * Drives the start screen, Masnoon_duaen, through Robolectric. Each test starts a fresh activity,
 * clicks a button or menu item, and checks the intent it started, using shadows to read started
 * activities and to register which intents resolve. The interstitial is swapped for a Mockito spy,
 * so calls to show and loadAd can be counted and ordered. With the stub ad, show closes at once
 * and fires the listener, which is how the exit and back paths reach System.exit.
 */
package com.soldalia.abayadesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doCallRealMethod;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.robolectric.Shadows.shadowOf;

import agilityapps.masnoonduaen.R;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private Masnoon_duaen start;

    @Before
    public void setUp() {
        start = Robolectric.setupActivity(Masnoon_duaen.class);
        // Mockito's spy copies the stub's fields, so the listener and the loaded flag set during
        // setup carry over to the spy.
        start.mInterstitialAd = spy(start.mInterstitialAd);
    }

    /**
     * Gives null if the click started nothing; each call takes the next intent off the shadow's
     * queue, so two clicks in a row see two separate intents.
     */
    private Intent click(int button) {
        start.findViewById(button).performClick();
        return shadowOf(start).getNextStartedActivity();
    }

    /**
     * Runs the action with System.exit trapped, the interstitial staying on screen, and checks that
     * the process ends with 0 only once the ad closes.
     */
    private void assertExitsAfterInterstitial(Runnable action) {
        InterstitialAd ad = start.mInterstitialAd;
        // With show doing nothing, the listener never fires during the action, so the ad counts as
        // still on screen and no exit may happen yet.
        doNothing().when(ad).show();
        // Drops calls recorded earlier, such as those from a previous run of this helper in the
        // same test, so the counts below cover this run only.
        clearInvocations(ad);
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, which also lets the finally block remove this
            // manager again.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception that carries the status, so the test process
                // keeps running.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Switching back to the stub's show makes it close the ad and call the listener, which
            // should end the process now.
            doCallRealMethod().when(ad).show();
            assertEquals("exit 0", assertThrows(SecurityException.class, ad::show).getMessage());
        } finally {
            // Runs even when an assertion fails, otherwise later tests would still have exit
            // trapped.
            System.setSecurityManager(null);
        }
        // times(2) counts the show from the action and the one made above; the loadAd must come
        // after both, so a new ad has to be requested when the ad closes, before the exit.
        InOrder order = inOrder(ad);
        order.verify(ad, times(2)).show();
        order.verify(ad).loadAd(any());
    }

    @Test
    public void opensWithTitledBarAndAds() {
        assertEquals("Masnoon Duaen", start.getSupportActionBar().getTitle());
        assertTrue(start.getSupportActionBar().isShowing());
        // The stub is only loaded after loadAd, so this proves an ad was requested during
        // start-up.
        assertTrue(start.mInterstitialAd.isLoaded());
    }

    @Test
    public void designsOpensStoriesList() {
        assertEquals(MainActivity.class.getName(), click(R.id.designs).getComponent().getClassName());
    }

    @Test
    public void moreappsViewsDeveloperPage() {
        Intent intent = click(R.id.moreapps);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Agility+Apps", intent.getDataString());
    }

    /** Views the market page, or the store's web page on a device with no app store. */
    private void assertViewsMarketPage(int button) {
        Intent intent = click(button);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=agilityapps.masnoonduaen", intent.getDataString());

        // From here on, starting an intent that nothing resolves throws ActivityNotFoundException.
        // The market URI has no resolver, while the web intent gets an empty ResolveInfo, which is
        // enough to resolve, so the second click must fall back to STORE_PAGE.
        shadowOf(start.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(Masnoon_duaen.STORE_PAGE));
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertEquals(Masnoon_duaen.STORE_PAGE, click(button).getDataString());
    }

    @Test
    public void rateusViewsMarketPage() {
        assertViewsMarketPage(R.id.rateus);
    }

    @Test
    public void shareViewsMarketPage() {
        assertViewsMarketPage(R.id.share);
    }

    @Test
    public void exitAndBackShowInterstitialThenEndProcess() {
        assertExitsAfterInterstitial(() -> start.findViewById(R.id.exit).performClick());
        assertExitsAfterInterstitial(start::onBackPressed);
    }

    @Test
    public void settingsItemOpensAboutScreenWithItsText() {
        // The PopupMenu only supplies a real Menu to inflate into; the anchor view plays no part.
        PopupMenu popup = new PopupMenu(start, start.findViewById(R.id.designs));
        start.onCreateOptionsMenu(popup.getMenu());
        // True means the activity handled the item itself.
        assertTrue(start.onOptionsItemSelected(popup.getMenu().findItem(R.id.action_settings)));
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(aboutus.class.getName(), intent.getComponent().getClassName());

        aboutus about = Robolectric.buildActivity(aboutus.class, intent).setup().get();
        ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
        // Takes the root of the about layout as a TextView; the cast fails if that layout's root
        // is anything else.
        String text = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("Masnoon Duaen") && text.contains("Agility Apps"));
    }
}
