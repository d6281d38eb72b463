/*
 * Stand-in for the com.firebase.jobdispatcher library, which the package registry does not serve.
 * Written from the app's callers: only what they use. Only the unused scheduleJob() of
 * MyFirebaseMessagingService calls it, so it runs nothing.
 */
package com.firebase.jobdispatcher;

/**
 * A job built by {@link Builder}. Nothing runs jobs, so it keeps none of its settings.
 */
public class Job {

    /** Takes a job's service and tag. */
    public static class Builder {

        public Builder setService(Class<? extends JobService> service) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public Job build() {
            return new Job();
        }
    }
}
