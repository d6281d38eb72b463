/*
 * Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which the package registry does not
 * serve. Written from the app's callers: only what they use. The chat service is not rebuilt
 * here, so this only lets the code run.
 */
package com.freshchat.consumer.sdk;

/**
 * The chat user's name, email and phone, as the app fills them in.
 */
public class FreshchatUser {

    private String firstName;
    private String email;
    private String phoneCountryCode;
    private String phone;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phoneCountryCode, String phone) {
        this.phoneCountryCode = phoneCountryCode;
        this.phone = phone;
    }
}
