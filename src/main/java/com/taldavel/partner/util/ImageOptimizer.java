package com.taldavel.partner.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image file for upload: its longer side is scaled down to at most MAX_SIDE pixels and
 * it is written again as a JPEG.
 */
public class ImageOptimizer {

    private static final String TAG = "ImageOptimizer";
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * Receives the path of the optimised file.
     */
    public interface OptimizationListener {
        void onOptimizationComplete(String compressedImagePath);
    }

    /**
     * Writes the resized JPEG of source into target and hands target's path to the listener. If
     * source cannot be decoded or target cannot be written, the error is logged and the listener
     * is not called.
     */
    public static void optimize(File source, File target, OptimizationListener listener) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);

        // Decode at the largest power-of-two reduction that still keeps the longer side at or
        // above MAX_SIDE, then scale the rest of the way exactly.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
        while (longerSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            Log.e(TAG, "Could not decode " + source.getAbsolutePath());
            return;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (Math.max(width, height) > MAX_SIDE) {
            float scale = (float) MAX_SIDE / Math.max(width, height);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        try (FileOutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                Log.e(TAG, "Could not write " + target.getAbsolutePath());
                return;
            }
        } catch (IOException e) {
            Log.e(TAG, "Could not write " + target.getAbsolutePath() + ": " + e.getMessage());
            return;
        } finally {
            bitmap.recycle();
        }
        listener.onOptimizationComplete(target.getAbsolutePath());
    }
}
