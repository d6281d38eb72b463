package com.taldavel.partner.ui.authentication.registration.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast. On success it hands the consent intent that SmsRetriever
 * puts in the extras to the injected listener, which starts it to ask the user for the message;
 * on timeout it tells the listener so.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    private OTPListener otpListener;

    /**
     * Must be set before the receiver is registered: onReceive calls the listener without a check.
     */
    public void injectOTPListener(OTPListener receiver) {
        this.otpListener = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so the receiver only reacts to the retriever's broadcast.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // The consent intent opens the system prompt; its result carries the message
                    // text under SmsRetriever.EXTRA_SMS_MESSAGE.
                    Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    otpListener.onOTPReceived(consentIntent);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // No message arrived within the retriever's five-minute window.
                    otpListener.onOTPTimeOut();
                    break;
            }
        }
    }

    /**
     * Told when the retriever delivers a consent intent or gives up waiting.
     */
    public interface OTPListener {

        void onOTPReceived(Intent intent);

        void onOTPTimeOut();
    }
}
