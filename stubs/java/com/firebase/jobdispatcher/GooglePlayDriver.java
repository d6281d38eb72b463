/*
 * Stand-in for the com.firebase.jobdispatcher library, which the package registry does not serve.
 * Written from the app's callers: only what they use. Only the unused scheduleJob() of
 * MyFirebaseMessagingService calls it, so it runs nothing.
 */
package com.firebase.jobdispatcher;

import android.content.Context;

/**
 * The driver a {@link FirebaseJobDispatcher} is built with. Nothing here runs jobs, so it only
 * takes the context.
 */
public class GooglePlayDriver {

    public GooglePlayDriver(Context context) {
    }
}
