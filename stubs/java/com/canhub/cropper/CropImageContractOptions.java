/*
 * Holds an image uri and a CropImageOptions for launching the crop screen, with fluent setters in
 * place of the cropper's own data class. Each setter writes straight into the CropImageOptions
 * passed to the constructor and returns this, so calls can be chained. The caller's options object
 * is changed in place, and later setters overwrite earlier ones. No setter checks its values.
 */
package com.canhub.cropper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Stand-in for the cropper's CropImageContractOptions as the app's code calls it: the older
 * cropper API with fluent setters, which no version the registry serves has (the served
 * android-image-cropper 4.5.0 keeps only the uri and the options). Each setter writes the served
 * CropImageOptions, so the served CropImageContract and its crop screen do the work; the build
 * leaves the served class of this name out.
 */
public final class CropImageContractOptions {

    private final Uri uri;
    private final CropImageOptions cropImageOptions;

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        this.uri = uri;
        this.cropImageOptions = cropImageOptions;
    }

    public Uri getUri() {
        return uri;
    }

    public CropImageOptions getCropImageOptions() {
        return cropImageOptions;
    }

    public CropImageContractOptions setImageSource(boolean includeGallery, boolean includeCamera) {
        cropImageOptions.imageSourceIncludeGallery = includeGallery;
        cropImageOptions.imageSourceIncludeCamera = includeCamera;
        return this;
    }

    public CropImageContractOptions setScaleType(CropImageView.ScaleType scaleType) {
        cropImageOptions.scaleType = scaleType;
        return this;
    }

    public CropImageContractOptions setCropShape(CropImageView.CropShape cropShape) {
        cropImageOptions.cropShape = cropShape;
        return this;
    }

    public CropImageContractOptions setGuidelines(CropImageView.Guidelines guidelines) {
        cropImageOptions.guidelines = guidelines;
        return this;
    }

    /**
     * Unlike the cropper's own setAspectRatio, which also sets fixAspectRatio to true, this one
     * leaves it as it was. Chain setFixAspectRatio(true) to lock the crop window to the ratio.
     */
    public CropImageContractOptions setAspectRatio(int aspectRatioX, int aspectRatioY) {
        cropImageOptions.aspectRatioX = aspectRatioX;
        cropImageOptions.aspectRatioY = aspectRatioY;
        return this;
    }

    public CropImageContractOptions setMaxZoom(int maxZoom) {
        cropImageOptions.maxZoom = maxZoom;
        return this;
    }

    public CropImageContractOptions setAutoZoomEnabled(boolean autoZoomEnabled) {
        cropImageOptions.autoZoomEnabled = autoZoomEnabled;
        return this;
    }

    public CropImageContractOptions setMultiTouchEnabled(boolean multiTouchEnabled) {
        cropImageOptions.multiTouchEnabled = multiTouchEnabled;
        return this;
    }

    public CropImageContractOptions setCenterMoveEnabled(boolean centerMoveEnabled) {
        cropImageOptions.centerMoveEnabled = centerMoveEnabled;
        return this;
    }

    public CropImageContractOptions setShowCropOverlay(boolean showCropOverlay) {
        cropImageOptions.showCropOverlay = showCropOverlay;
        return this;
    }

    public CropImageContractOptions setAllowFlipping(boolean allowFlipping) {
        cropImageOptions.allowFlipping = allowFlipping;
        return this;
    }

    public CropImageContractOptions setSnapRadius(float snapRadius) {
        cropImageOptions.snapRadius = snapRadius;
        return this;
    }

    public CropImageContractOptions setTouchRadius(float touchRadius) {
        cropImageOptions.touchRadius = touchRadius;
        return this;
    }

    public CropImageContractOptions setInitialCropWindowPaddingRatio(float ratio) {
        cropImageOptions.initialCropWindowPaddingRatio = ratio;
        return this;
    }

    public CropImageContractOptions setBorderLineThickness(float thickness) {
        cropImageOptions.borderLineThickness = thickness;
        return this;
    }

    public CropImageContractOptions setBorderLineColor(int color) {
        cropImageOptions.borderLineColor = color;
        return this;
    }

    public CropImageContractOptions setBorderCornerThickness(float thickness) {
        cropImageOptions.borderCornerThickness = thickness;
        return this;
    }

    public CropImageContractOptions setBorderCornerOffset(float offset) {
        cropImageOptions.borderCornerOffset = offset;
        return this;
    }

    public CropImageContractOptions setBorderCornerLength(float length) {
        cropImageOptions.borderCornerLength = length;
        return this;
    }

    public CropImageContractOptions setBorderCornerColor(int color) {
        cropImageOptions.borderCornerColor = color;
        return this;
    }

    public CropImageContractOptions setGuidelinesThickness(float thickness) {
        cropImageOptions.guidelinesThickness = thickness;
        return this;
    }

    public CropImageContractOptions setGuidelinesColor(int color) {
        cropImageOptions.guidelinesColor = color;
        return this;
    }

    public CropImageContractOptions setBackgroundColor(int color) {
        cropImageOptions.backgroundColor = color;
        return this;
    }

    public CropImageContractOptions setMinCropWindowSize(int width, int height) {
        cropImageOptions.minCropWindowWidth = width;
        cropImageOptions.minCropWindowHeight = height;
        return this;
    }

    public CropImageContractOptions setMinCropResultSize(int width, int height) {
        cropImageOptions.minCropResultWidth = width;
        cropImageOptions.minCropResultHeight = height;
        return this;
    }

    public CropImageContractOptions setMaxCropResultSize(int width, int height) {
        cropImageOptions.maxCropResultWidth = width;
        cropImageOptions.maxCropResultHeight = height;
        return this;
    }

    public CropImageContractOptions setActivityTitle(CharSequence title) {
        cropImageOptions.activityTitle = title;
        return this;
    }

    public CropImageContractOptions setActivityMenuIconColor(int color) {
        cropImageOptions.activityMenuIconColor = color;
        return this;
    }

    public CropImageContractOptions setOutputUri(Uri uri) {
        cropImageOptions.customOutputUri = uri;
        return this;
    }

    public CropImageContractOptions setOutputCompressFormat(Bitmap.CompressFormat format) {
        cropImageOptions.outputCompressFormat = format;
        return this;
    }

    public CropImageContractOptions setOutputCompressQuality(int quality) {
        cropImageOptions.outputCompressQuality = quality;
        return this;
    }

    public CropImageContractOptions setRequestedSize(int width, int height) {
        cropImageOptions.outputRequestWidth = width;
        cropImageOptions.outputRequestHeight = height;
        cropImageOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        return this;
    }

    public CropImageContractOptions setRequestedSize(int width, int height, CropImageView.RequestSizeOptions sizeOptions) {
        cropImageOptions.outputRequestWidth = width;
        cropImageOptions.outputRequestHeight = height;
        cropImageOptions.outputRequestSizeOptions = sizeOptions;
        return this;
    }

    public CropImageContractOptions setInitialCropWindowRectangle(Rect rectangle) {
        cropImageOptions.initialCropWindowRectangle = rectangle;
        return this;
    }

    public CropImageContractOptions setInitialRotation(int degrees) {
        cropImageOptions.initialRotation = degrees;
        return this;
    }

    public CropImageContractOptions setAllowCounterRotation(boolean allow) {
        cropImageOptions.allowCounterRotation = allow;
        return this;
    }

    public CropImageContractOptions setFlipHorizontally(boolean flip) {
        cropImageOptions.flipHorizontally = flip;
        return this;
    }

    public CropImageContractOptions setFlipVertically(boolean flip) {
        cropImageOptions.flipVertically = flip;
        return this;
    }

    public CropImageContractOptions setCropMenuCropButtonTitle(CharSequence title) {
        cropImageOptions.cropMenuCropButtonTitle = title;
        return this;
    }

    public CropImageContractOptions setCropMenuCropButtonIcon(int drawableResource) {
        cropImageOptions.cropMenuCropButtonIcon = drawableResource;
        return this;
    }

    public CropImageContractOptions setAllowRotation(boolean allow) {
        cropImageOptions.allowRotation = allow;
        return this;
    }

    public CropImageContractOptions setNoOutputImage(boolean noOutputImage) {
        cropImageOptions.noOutputImage = noOutputImage;
        return this;
    }

    public CropImageContractOptions setFixAspectRatio(boolean fixAspectRatio) {
        cropImageOptions.fixAspectRatio = fixAspectRatio;
        return this;
    }
}
