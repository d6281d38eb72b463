package com.taldavel.partner.model;

/**
 * Data of the gallery image upload response; callers only look at the status and message.
 */
public class GalleryUpldResponeData {
}
