/*
 * Stand-in for the com.firebase.jobdispatcher library, which the package registry does not serve.
 * Written from the app's callers: only what they use. Only the unused scheduleJob() of
 * MyFirebaseMessagingService calls it, so it runs nothing.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of a service that runs a scheduled job. onStartJob returns whether work goes on after it
 * returns; onStopJob whether the job should be retried. Nothing here calls either.
 */
public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
