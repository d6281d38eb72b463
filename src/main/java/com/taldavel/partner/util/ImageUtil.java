package com.taldavel.partner.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Prepares a profile photo for upload. It keeps the current photo file: the one the camera writes
 * into (createPhotoFile) or the one a gallery image is copied into (writeBitmapIntoFile), and
 * compressAndResizeImageFile shrinks that file.
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * Told when writeBitmapIntoFile has finished writing.
     */
    public interface OnWriteCompleteListener {
        void onComplete();
    }

    private final Activity activity;
    private File photoFile;

    public ImageUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates an empty JPEG file in the app's external Pictures directory and makes it the
     * current photo file. Returns null when it cannot be created.
     */
    public File createPhotoFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            photoFile = File.createTempFile("IMG_" + timeStamp + "_", ".jpg", storageDir);
        } catch (IOException e) {
            Log.e(TAG, "Could not create photo file: " + e.getMessage());
            photoFile = null;
        }
        return photoFile;
    }

    /**
     * Decodes the image behind uri and writes it as a JPEG into a new current photo file, then
     * tells the listener.
     */
    public void writeBitmapIntoFile(Uri uri, OnWriteCompleteListener listener) throws IOException {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not a readable image: " + uri);
        }
        if (createPhotoFile() == null) {
            throw new IOException("No file to write the image into");
        }
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            bitmap.recycle();
        }
        listener.onComplete();
    }

    /**
     * Shrinks the current photo file into a copy in the cache directory; the listener gets the
     * copy's path.
     */
    public void compressAndResizeImageFile(ImageOptimizer.OptimizationListener listener) {
        File compressed = new File(activity.getCacheDir(), "compressed_" + photoFile.getName());
        ImageOptimizer.optimize(photoFile, compressed, listener);
    }
}
