/*
 * Checked exception that carries, besides its message, an int code naming the refused permission;
 * the class constants 1 to 6 name the codes, though the constructor accepts any int.
 */
package com.taldavel.partner.ui.authentication;

public class PermissionDeniedException extends Exception {
    public static final int CAMERA = 1;
    public static final int GALLERY = 2;
    public static final int LOCATION = 3;
    public static final int CONTACTS = 4;
    public static final int STORAGE = 5;
    public static final int CALL = 6;
    private final int mDeniedPermission;

    public PermissionDeniedException(String message, int deniedPermission) {
        super(message);
        mDeniedPermission = deniedPermission;
    }

    @SuppressWarnings("unused")
    public int getDeniedPermission() {
        return mDeniedPermission;
    }
}
