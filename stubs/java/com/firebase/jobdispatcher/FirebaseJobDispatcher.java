/*
 * Stand-in for the com.firebase.jobdispatcher library, which the package registry does not serve.
 * Written from the app's callers: only what they use. Only the unused scheduleJob() of
 * MyFirebaseMessagingService calls it, so it runs nothing.
 */
package com.firebase.jobdispatcher;

/**
 * Builds jobs and takes them for scheduling. Scheduled jobs are dropped: nothing runs them.
 */
public class FirebaseJobDispatcher {

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void schedule(Job job) {
    }
}
