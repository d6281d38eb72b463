/*
 * Drives the signed-in dashboard under Robolectric and checks where each entry route lands: launch
 * extras such as takeTo, app-link words, home banners and the help page. Intents come from two
 * builders. link resolves the https app link to its activity through the package manager.
 * dashboard names DashboardActivity directly and adds string extras in key, value pairs. Each
 * intent is opened through AppDriver, and the fragment shown or the activity started is read with
 * the DashDriver helpers. The BackendRule gives each test its own backend, whose URL one payload
 * embeds.
 */
package com.taldavel.partner.dash;

import static com.taldavel.partner.dash.DashDriver.shown;
import static com.taldavel.partner.dash.DashDriver.startedIntent;
import static com.taldavel.partner.dash.DashDriver.tapBanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.DashBoard.Help.HelpFragment;
import com.taldavel.partner.ui.DashBoard.Home.HomeFragment;
import com.taldavel.partner.ui.DashBoard.Notification.BaseFragment;
import com.taldavel.partner.ui.DashBoard.Profile.ProfileFragment;
import com.taldavel.partner.ui.DashBoard.QRCode.QRCodeFragment;
import com.taldavel.partner.util.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch extras and link words, the banners, and the help page from each entry in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    /**
     * JUnit runs this rule around each test, and the tests reach its backend through
     * server.backend, as the image URL in the first test does.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /** The dashboard as the app link opens it (resolved from the manifest). */
    private static Intent link(AppDriver app, String word) {
        // Resolving with flags 0 finds the activity whose manifest filter matches this ACTION_VIEW
        // data. Setting that component makes the intent explicit, so the link is checked against
        // the manifest rather than assumed. If no filter matched, resolveActivity returns null and
        // the chain throws.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://partnerhub.example/app/" + word));
        return view.setComponent(app.context.getPackageManager().resolveActivity(view, 0).activityInfo.getComponentName());
    }

    private static Intent dashboard(AppDriver app, String... extras) {
        Intent intent = new Intent().setComponent(new ComponentName(app.context, DashboardActivity.class));
        // Extras come as key, value pairs, so "takeTo", "help" puts takeTo=help. The i + 1 <
        // length bound drops a trailing key that has no value instead of reading past the end.
        // With no extras the intent carries only the component.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    @Test
    public void launchExtrasAndLinkWordsOpenTheirScreens() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn();
        app.follow();
        app.click(R.id.tv_skip);
        // Each row is {takeTo value, app-link word, fragment class}. The two spellings differ only
        // for the QR tab, where takeTo uses qr-code and the link uses qr.
        Object[][] tabs = {{"qr-code", "qr", QRCodeFragment.class}, {"profile", "profile", ProfileFragment.class},
                {"help", "help", HelpFragment.class}, {"notifications", "notifications", BaseFragment.class}};
        for (Object[] tab : tabs) {
            // getClass is compared with assertEquals, so each route must yield exactly that
            // fragment class, not a subclass.
            assertEquals("takeTo " + tab[0], tab[2], shown(app.open(dashboard(app, "takeTo", (String) tab[0]))).getClass());
            assertEquals("link " + tab[1], tab[2], shown(app.open(link(app, (String) tab[1]))).getClass());
        }
        // club_unlock is an int extra, so it is added with putExtra after dashboard, which only
        // takes strings. With it the dashboard stays on HomeFragment.
        assertTrue(shown(app.open(dashboard(app).putExtra("club_unlock", 1))) instanceof HomeFragment);
        // Started activities are cleared before each launch whose started activity is then read,
        // so the check sees the one this intent leads to.
        DashDriver.clearStarted(app.current);
        assertEquals("WalletActivity", DashDriver.started(app.open(dashboard(app, "wallet", "wallet"))));

        DashDriver.clearStarted(app.current);
        // With isgeneral=1 and deeplink false, the webUrl decides the target. A page URL opens
        // WebViewActivity and is passed on under the key webURL, spelled differently from the
        // incoming webUrl. A .png on the backend opens NotiImageViewActivity instead.
        Intent page = startedIntent(app.open(dashboard(app, "title", "Offers", "deeplink", "false",
                "webUrl", "https://partnerhub.example/offers/festive").putExtra("isgeneral", 1)));
        // The regex strips everything up to the last dot, so only the simple class name is
        // compared; for example .ui.WebViewActivity becomes WebViewActivity.
        assertEquals("WebViewActivity", page.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("https://partnerhub.example/offers/festive", page.getStringExtra("webURL"));
        DashDriver.clearStarted(app.current);
        Intent image = startedIntent(app.open(dashboard(app, "title", "Offers", "deeplink", "false",
                "webUrl", server.backend.url() + "/images/offer.png").putExtra("isgeneral", 1)));
        assertEquals("NotiImageViewActivity", image.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // With deeplink true the webUrl is not shown in a page but fired as an ACTION_VIEW whose
        // data is the same app-link URL.
        Activity withLink = app.open(dashboard(app, "title", "Wallet", "deeplink", "true",
                "webUrl", "https://partnerhub.example/app/wallet").putExtra("isgeneral", 1));
        assertEquals("https://partnerhub.example/app/wallet",
                DashDriver.startedAction(withLink, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void bannersOpenTheScreensTheirPayloadsName() throws Exception {
        AppDriver app = new AppDriver();
        Activity home = app.signIn();
        DashDriver.clearStarted(home);
        // Each row is {banner index for tapBanner, expected activity name, expected id extra, or
        // null to skip that check}. Index 5 shows a fragment and index 7 fires an ACTION_VIEW, so
        // both are checked after the loop.
        Object[][] banners = {{0, "BillDetailsActivity", 101L}, {1, "WebViewActivity", null}, {2, "WspActivity", null},
                {3, "MyOutletDetailActivity", 11L}, {4, "ScratchWinMainActivity", null}, {6, "WebViewActivity", null}};
        for (Object[] banner : banners) {
            tapBanner(app, (Integer) banner[0]);
            Intent target = startedIntent(home);
            assertEquals("banner " + banner[0], banner[1], target.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            if (banner[2] != null) {
                assertEquals(banner[2], target.getLongExtra("id", 0));
            }
            // Only banner 6 has its URL and its isbanner flag of 1 checked here. Banner 1 also
            // opens WebViewActivity, but its URL is the help page, which the help test checks.
            if ((Integer) banner[0] == 6) {
                assertEquals("https://partnerhub.example/offers/festive", target.getStringExtra("webURL"));
                assertEquals(1, target.getIntExtra("isbanner", 0));
            }
        }
        tapBanner(app, 7);
        assertEquals("https://partnerhub.example/app/wallet", DashDriver.startedAction(home, Intent.ACTION_VIEW).getDataString());
        tapBanner(app, 5);
        assertTrue(shown(home) instanceof QRCodeFragment);
    }

    @Test
    public void helpOpensInTheChosenLanguageFromEveryEntry() throws Exception {
        AppDriver app = new AppDriver();
        // Hindi is picked during sign-in. The Hindi help URL must then reach every entry: banner
        // 1, the settings help button, and the help fragment opened by link or by takeTo.
        Activity home = DashDriver.signInChoosing(app, R.id.tv_hindi);
        DashDriver.clearStarted(home);
        tapBanner(app, 1);
        assertEquals(Constants.HELP_URL_HINDI, startedIntent(home).getStringExtra("webURL"));

        // Settings opens as its own activity, and follow moves AppDriver onto it, so the help tap
        // and app.current below refer to the settings screen.
        app.click(R.id.home_settings);
        app.follow();
        app.click(R.id.btn_help);
        assertEquals(Constants.HELP_URL_HINDI, startedIntent(app.current).getStringExtra("webURL"));

        for (Intent entry : new Intent[]{link(app, "help"), dashboard(app, "takeTo", "help")}) {
            Fragment help = shown(app.open(entry));
            assertTrue(help instanceof HelpFragment);
            // The fragment loads the URL into its WebView, and the Robolectric shadow records the
            // last URL loaded, which is what the assertion reads.
            WebView page = help.getView().findViewById(R.id.webview_url);
            assertEquals(Constants.HELP_URL_HINDI, shadowOf(page).getLastLoadedUrl());
        }
    }
}
