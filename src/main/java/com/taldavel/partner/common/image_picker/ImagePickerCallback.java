package com.taldavel.partner.common.image_picker;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Callbacks used to relay information on events during image operations
 */
public interface ImagePickerCallback {

    /**
     * Invoked when a user has successfully put or selected an image from their device
     * @param imageFile     the uri of the image data
     * @param isCamera      will be {@code true} if the image comes from the device camera otherwise {@code false}
     */
    void onCompleteTakingImage(@NonNull Uri imageFile, boolean isCamera);

    /**
     * Invoked when the image capture task has been cancelled
     */
    void onCancelTakingImage();

    /**
     * Invoked when an error occurs during a taking image task
     * @param throwable         the thrown exception
     */
    void onErrorTakingImage(Throwable throwable);
}
