/*
 * Bundles image paths with a required width and height as public fields.
 */
package com.taldavel.partner.model;

public class RequiredImageDetail {
    public String currentImagePath;
    public String pathToSaveImage;

    public String imagePath;
    public int reqWidth;
    public int reqHeight;

}
