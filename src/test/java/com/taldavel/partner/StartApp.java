package com.taldavel.partner;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's example of running the app (not a test): starts the launcher activity of the
 * manifest against the backend stand-in, lets the splash route a fresh install (the app demo,
 * the language choice, where it picks English, then login), prints each screen it reaches and
 * draws the last one into target/start-screen.png. Run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        System.out.println("Backend stand-in at " + server.backend.url());
        Activity screen = app.launch();
        while (screen != null) {
            System.out.println("Screen: " + screen.getClass().getName());
            if (screen.findViewById(R.id.btn_continue) != null && screen.findViewById(R.id.tv_english) != null) {
                screen.findViewById(R.id.tv_english).performClick();
                app.settle();
                screen.findViewById(R.id.btn_continue).performClick();
                app.settle();
            }
            screen = app.follow();
        }
        File picture = new File("target/start-screen.png");
        app.picture(picture);
        System.out.println("Last screen drawn into " + picture.getPath());
    }
}
