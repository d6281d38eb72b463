/*
 * Walks from the rewards screen to the offer list, then into one offer's detail, then back to the
 * rewards screen for the info page. Each step checks the screen's class and text against the
 * backend's seeded data. The driver's current screen moves with every follow, so the test points
 * it back at the rewards screen before the last click.
 */
package com.taldavel.partner.rewards;

import static com.taldavel.partner.rewards.RewardCardsTest.openRewards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.Rewards.offer.OfferDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferMainActivity;
import com.taldavel.partner.ui.profile.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reward offers, an offer's detail, and the rewards info page, from the rewards screen. */
@RunWith(RobolectricTestRunner.class)
public class RewardOffersTest {

    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void offersTheirDetailAndTheInfoPageOpenFromTheRewardsScreen() throws Exception {
        AppDriver app = new AppDriver();
        Activity rewards = openRewards(app);
        app.click(R.id.view_offers);
        assertEquals(OfferMainActivity.class, app.follow().getClass());
        assertEquals("Double points weekend", app.text(R.id.tv_offer_title));

        app.click(R.id.tv_offer_details);
        assertEquals(OfferDetailActivity.class, app.follow().getClass());
        // Opening the detail must fetch offer 31 from the backend by its id.
        assertNotNull(server.last("GET /v1/partner/offers/31"));
        assertEquals("Earn double points on every bill", app.text(R.id.tv_offer_pay));
        // The expiry line is the localized label, a space, then the date as the backend sends it.
        assertEquals(app.context.getString(R.string.expire_on) + " 2027-01-31", app.text(R.id.tv_offer_expiry));

        // follow left the offer detail as the current screen, so without this reset the next click
        // would look for the info row on the wrong screen.
        app.current = rewards;
        app.click(R.id.ll_reward_info);
        assertEquals(WebViewActivity.class, app.follow().getClass());
        assertEquals(app.context.getString(R.string.your_reward_info), app.text(R.id.tv_toolbar_title));
        WebView page = app.current.findViewById(R.id.webview);
        // Constants fixes the stand-in's address when it is first loaded, which may be an earlier test's.
        assertTrue(shadowOf(page).getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:[0-9]+/reward-info/en"));
    }
}
