package com.taldavel.partner.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.taldavel.partner.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;

/**
 * What the device gives the app's auth screens under Robolectric, as a device would: the map and
 * a location fix from Play services, a picture picked in the gallery, and a look at a snackbar.
 */
final class Host {

    private Host() {
    }

    /**
     * Taps the view and lets the screen run until a snackbar shows (it hides again after a few
     * seconds); returns its text, or null when none showed.
     */
    static String snackbarAfterClick(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            if (snackbar(screen) != null) {
                return snackbar(screen);
            }
        }
        return null;
    }

    private static String snackbar(Activity screen) {
        View text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Play services hands the screen its map, then its location callback a fix. */
    static void giveLocationFix(Activity screen, double latitude, double longitude) throws Exception {
        BitmapDescriptorFactory.zza(stub(com.google.android.gms.internal.maps.zze.class));
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate.class));
        ((OnMapReadyCallback) screen).onMapReady(new GoogleMap(stub(IGoogleMapDelegate.class)));
        Field field = screen.getClass().getDeclaredField("mLocationCallback");
        field.setAccessible(true);
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        ((LocationCallback) field.get(screen)).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
    }

    /** The user picks "Choose from Gallery" in the open chooser, and the gallery returns a picture. */
    static void pickFromGallery(Activity screen, String name) throws java.io.IOException {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Uri picture = Uri.parse("content://media/external/images/" + name);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(screen.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Taps the view (one that has a listener) that reads the text, as a user taps a button without an id. */
    static void clickText(Activity screen, String text) {
        View found = find(screen.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("nothing to tap reads " + text + " on " + screen);
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.hasOnClickListeners() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The system hands the caller the result that the finished screen set. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The system destroys a screen that has finished (Robolectric leaves it alive). */
    static void destroy(Activity finished) {
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(finished);
        system.callActivityOnStop(finished);
        system.callActivityOnDestroy(finished);
    }

    /**
     * Destroys the screens that an earlier test in this JVM left open and that still hold these
     * shared fragment instances of the app; a device would have destroyed them long before.
     */
    static void releaseShared(androidx.fragment.app.Fragment... shared) {
        for (androidx.fragment.app.Fragment fragment : shared) {
            if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed()) {
                destroy(fragment.getActivity());
            }
        }
    }

    /** An implementation of a Play services interface that answers every call with nothing. */
    private static <T> T stub(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            if (answer == boolean.class) {
                return false;
            } else if (answer == int.class || answer == float.class || answer == long.class || answer == double.class) {
                return answer == int.class ? (Object) 0 : answer == float.class ? (Object) 0f : answer == long.class ? (Object) 0L : (Object) 0d;
            }
            return answer.isInterface() ? stub(answer) : null;
        }));
    }
}
