/*
 * Builds a QR-only camera scanner and returns one scanned value to the caller. The camera source
 * is created only once the camera permission is held, either at once in onCreate or after the
 * permission dialog grants it. The detector's MultiProcessor hands each tracked code, through
 * BarcodeTrackerFactory, to onBarcode. The preview then follows the activity's life cycle: it
 * starts on resume when a source exists, stops on pause and is released on destroy.
 */
package com.evnorio.guidaevai.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.QrScanFragmentBinding;
import com.evnorio.guidaevai.views.barcode.BarcodeTrackerFactory;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

/**
 * QR scanner. The first code read is returned with RESULT_OK: as "link" for a school check-in
 * (extra "is_check_in"), otherwise as "CODE" (the id printed in the book). Leaving without a code,
 * or refusing the camera, returns RESULT_CANCELED and no data.
 */
public class BarcodeCaptureActivity extends AppCompatActivity {

    private static final String TAG = "BarcodeCaptureActivity";
    /**
     * Only this request code is handled in onRequestPermissionsResult; results for any other code
     * just reach super.
     */
    private static final int REQUEST_CAMERA = 2;
    private static final String IS_CHECK_IN = "is_check_in";
    private static final String LINK = "link";
    private static final String CODE = "CODE";

    private QrScanFragmentBinding mBinding;
    private CameraSource mCameraSource;
    private boolean isCheckIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the content view is set; the layout's toolbar serves as the action bar
        // instead.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DataBindingUtil.setContentView(this, R.layout.qr_scan_fragment);
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());
        isCheckIn = getIntent().getBooleanExtra(IS_CHECK_IN, false);
        // The default result, so leaving by back, up or a refused permission returns
        // RESULT_CANCELED; only onBarcode replaces it.
        setResult(RESULT_CANCELED);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty grantResults, as from an interrupted request, counts as a refusal and closes
        // the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            finish();
        }
    }

    private void createCameraSource() {
        BarcodeDetector detector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build();
        // The MultiProcessor gives each detected code its own tracker, built by the factory, which
        // draws on the overlay and calls onBarcode.
        detector.setProcessor(new MultiProcessor.Builder<>(
                new BarcodeTrackerFactory(mBinding.graphicOverlay, this::onBarcode)).build());
        // Preview size and frame rate are requests; the camera uses the closest values it
        // supports.
        mCameraSource = new CameraSource.Builder(this, detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null while the permission is missing or after a failed start, so no preview is
        // attempted.
        if (mCameraSource == null) {
            return;
        }
        try {
            mBinding.preview.start(mCameraSource, mBinding.graphicOverlay);
        } catch (IOException e) {
            Log.e(TAG, "Unable to start camera source.", e);
            // Released and cleared so later resumes skip the failed source instead of retrying it.
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.preview.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.preview.release();
    }

    // Called by the detector's thread for each code found; only the first one is returned.
    private void onBarcode(Barcode barcode) {
        runOnUiThread(() -> {
            // Several codes can be queued before finish() takes effect; this check drops all but
            // the first.
            if (isFinishing()) {
                return;
            }
            Intent data = new Intent();
            data.putExtra(isCheckIn ? LINK : CODE, barcode.rawValue);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
