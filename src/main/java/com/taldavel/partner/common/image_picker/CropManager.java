/*
 * Holds crop settings as mutable fields with package-private getters and setters: a crop shape, a
 * cropper width and height, and two flags that turn rotation and flipping off. A new instance is a
 * rectangle with width and height both 1 and both flags false.
 */
package com.taldavel.partner.common.image_picker;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Cropping options for a picked image
 */

public class CropManager {

    @CropperType
    private int cropType = CROP_TYPE_RECTANGLE;
    private int cropperWidth = 1;
    private int cropperHeight = 1;
    private boolean rotationDisabled;
    private boolean flipDisabled;

    /**
     * The annotation is kept only in source, so the check that setCropType receives CROP_TYPE_OVAL
     * or CROP_TYPE_RECTANGLE runs at build time, and at runtime any int is stored as given.
     */
    @IntDef({CROP_TYPE_OVAL, CROP_TYPE_RECTANGLE})
    @Retention(RetentionPolicy.SOURCE)
    @interface CropperType {

    }

    int getCropType() {
        return cropType;
    }

    void setCropType(@CropperType int cropType) {
        this.cropType = cropType;
    }

    int getCropperWidth() {
        return cropperWidth;
    }

    void setCropperWidth(int cropperWidth) {
        this.cropperWidth = cropperWidth;
    }

    int getCropperHeight() {
        return cropperHeight;
    }

    void setCropperHeight(int cropperHeight) {
        this.cropperHeight = cropperHeight;
    }

    boolean isRotationDisabled() {
        return rotationDisabled;
    }

    void setRotationDisabled(boolean rotationDisabled) {
        this.rotationDisabled = rotationDisabled;
    }

    boolean isFlipDisabled() {
        return flipDisabled;
    }

    void setFlipDisabled(boolean flipDisabled) {
        this.flipDisabled = flipDisabled;
    }

    public static final int CROP_TYPE_OVAL = 100;
    public static final int CROP_TYPE_RECTANGLE = 101;
}
