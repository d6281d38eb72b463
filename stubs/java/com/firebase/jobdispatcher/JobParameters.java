/*
 * Stand-in for the com.firebase.jobdispatcher library, which the package registry does not serve.
 * Written from the app's callers: only what they use. Only the unused scheduleJob() of
 * MyFirebaseMessagingService calls it, so it runs nothing.
 */
package com.firebase.jobdispatcher;

/**
 * What a {@link JobService} is given when its job starts or stops.
 */
public interface JobParameters {
}
