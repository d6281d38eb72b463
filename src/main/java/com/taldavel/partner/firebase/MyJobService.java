package com.taldavel.partner.firebase;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.taldavel.partner.util.Log;

/**
 * The service MyFirebaseMessagingService.scheduleJob() schedules for long-running work on a
 * message. The job has nothing to do yet: it finishes as soon as it starts and is never retried.
 */
public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";

    /**
     * Returns false: no work goes on after this returns.
     */
    @Override
    public boolean onStartJob(JobParameters job) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    /**
     * Returns false: a stopped job is not retried.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
