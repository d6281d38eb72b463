/*
 * Runs a camera barcode scan inside a fragment. onCreateView builds the detector and a back-facing
 * CameraSource fed by it, then registers for surface callbacks. surfaceCreated starts the camera,
 * requesting the permission first if needed; surfaceDestroyed stops it, and onDestroyView releases
 * both objects. Detections arrive on the detector's thread, are copied into a list and posted to
 * the main thread, where the paused flag and the listener are checked before anything is reported.
 * A null listener simply drops results and errors.
 */
package com.taldavel.partner.ui.DashBoard.QRCode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.taldavel.partner.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera scanner: shows the back camera's preview and reads barcodes from it with the
 * play-services-vision BarcodeDetector, reporting each detection to its listener on the main
 * thread until scanning is paused. It asks for the camera permission when it is missing.
 */
public class BarcodeReaderFragment extends Fragment implements SurfaceHolder.Callback {

    private static final String KEY_AUTO_FOCUS = "key_auto_focus";
    private static final String KEY_USE_FLASH = "key_use_flash";
    /**
     * onRequestPermissionsResult acts only on this code and ignores results for other requests.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 2;

    /**
     * Read from the arguments in onCreate, before onCreateView builds the CameraSource with it.
     * Changing it later has no effect on a camera that is already built.
     */
    private boolean autoFocus = false;
    private BarcodeReaderListener listener;
    private SurfaceView surfaceView;
    /**
     * Both are created in onCreateView and released in onDestroyView, so they exist only while the
     * view does.
     */
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    /**
     * Read and written on the main thread only, so a detection already on its way is dropped once
     * scanning is paused.
     */
    private boolean scanningPaused = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * useFlash is kept in the arguments only: the play-services CameraSource has no flash setting.
     */
    public static BarcodeReaderFragment newInstance(boolean autoFocus, boolean useFlash) {
        BarcodeReaderFragment fragment = new BarcodeReaderFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_AUTO_FOCUS, autoFocus);
        args.putBoolean(KEY_USE_FLASH, useFlash);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(BarcodeReaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The false default covers arguments without this key; with no arguments at all the
            // field keeps its initial false.
            autoFocus = getArguments().getBoolean(KEY_AUTO_FOCUS, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_reader, container, false);
        surfaceView = view.findViewById(R.id.surface_view);

        // No format restriction is set on the builder.
        barcodeDetector = new BarcodeDetector.Builder(getActivity()).build();
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            /**
             * Runs on the detector's thread, so the listener is called from the main thread.
             */
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> items = detections.getDetectedItems();
                // Frames with nothing detected return here, so no empty task is posted to the main
                // thread.
                if (items.size() == 0) {
                    return;
                }
                // The items are copied out of the SparseArray into a list that only the posted
                // task uses.
                final List<Barcode> barcodes = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    barcodes.add(items.valueAt(i));
                }
                // The paused flag and the listener are read inside the posted task, not here. A
                // pause or listener change made before the task runs therefore still applies.
                mainHandler.post(() -> {
                    if (scanningPaused || listener == null) {
                        return;
                    }
                    // The first item in SparseArray order is always reported on its own, and the
                    // whole list follows only when two or more were found. For example, three
                    // codes give one onScanned call, then onScannedMultiple with all three.
                    listener.onScanned(barcodes.get(0));
                    if (barcodes.size() > 1) {
                        listener.onScannedMultiple(barcodes);
                    }
                });
            }
        });

        // 15 fps is a requested rate handed to the camera source.
        cameraSource = new CameraSource.Builder(getActivity(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(autoFocus)
                .setRequestedFps(15.0f)
                .build();

        // The camera is started only through surfaceCreated, once there is a surface to show the
        // preview on.
        surfaceView.getHolder().addCallback(this);
        return view;
    }

    /**
     * Starts the preview on the surface, or asks for the camera permission first.
     */
    private void startCamera() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The camera is not started on this path. onRequestPermissionsResult calls startCamera
            // again if the user grants access.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        // A detector that is not operational is reported as an error, but the camera still starts
        // so the preview is shown.
        if (!barcodeDetector.isOperational() && listener != null) {
            listener.onScanError(getString(R.string.barcode_detector_not_available));
        }
        try {
            cameraSource.start(surfaceView.getHolder());
        } catch (IOException e) {
            if (listener != null) {
                listener.onScanError(e.getMessage());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An empty result array, which Android returns when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else if (listener != null) {
                listener.onCameraPermissionDenied();
            }
        }
    }

    /**
     * Stops reporting detections; the preview keeps running.
     */
    public void pauseScanning() {
        // No method in this class sets the flag back to false, so it stays true for this fragment
        // instance.
        scanningPaused = true;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        startCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The surface is gone, so the camera stops; surfaceCreated starts it again when the
        // surface comes back.
        cameraSource.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are released here because onCreateView creates new ones each time the view is
        // rebuilt.
        cameraSource.release();
        barcodeDetector.release();
    }

    /**
     * Told about what the scanner reads and about what stops it from reading.
     */
    public interface BarcodeReaderListener {

        void onScanned(Barcode barcode);

        void onScannedMultiple(List<Barcode> barcodes);

        void onBitmapScanned(SparseArray<Barcode> sparseArray);

        /**
         * Receives either the detector-unavailable string or an exception message, which may be
         * null.
         */
        void onScanError(String errorMessage);

        void onCameraPermissionDenied();
    }
}
