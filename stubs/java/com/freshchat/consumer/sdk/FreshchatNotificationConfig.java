/*
 * Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which the package registry does not
 * serve. Written from the app's callers: only what they use. The chat service is not rebuilt
 * here, so this only lets the code run.
 */
package com.freshchat.consumer.sdk;

/**
 * How chat notifications would look and what they open. No chat messages arrive here, so the
 * settings are only taken; each setter returns the config for chaining.
 */
public class FreshchatNotificationConfig {

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean notificationSoundEnabled) {
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int smallIcon) {
        return this;
    }

    public FreshchatNotificationConfig launchActivityOnFinish(String activityClassName) {
        return this;
    }

    public FreshchatNotificationConfig setPriority(int priority) {
        return this;
    }
}
