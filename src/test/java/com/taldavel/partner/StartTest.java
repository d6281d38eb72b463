package com.taldavel.partner;

import static org.junit.Assert.assertEquals;

import com.taldavel.partner.ui.profile.AppDemoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a fresh install the launcher activity of the manifest opens the app demo first. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void freshInstallStartsWithTheAppDemo() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        assertEquals(AppDemoActivity.class, app.follow().getClass());
    }
}
