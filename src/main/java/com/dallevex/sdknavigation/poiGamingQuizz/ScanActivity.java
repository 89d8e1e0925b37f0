/*
 * Barcode scanning screen built on the embedded ZXing CaptureActivity with its own layout. A
 * button lets the user report that no QR code was found: it passes that outcome to the current
 * gaming POI fragment and then closes the scanner.
 */
package com.dallevex.sdknavigation.poiGamingQuizz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.poiGamingQuizz.fragments.MpGamingPoiFragment;

public class ScanActivity extends CaptureActivity {
    private Button qrCodeNotFoundScanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // CaptureActivity's onCreate calls initializeContent, so the layout exists only after this
        // call and the button lookup must come after it.
        super.onCreate(savedInstanceState);
        qrCodeNotFoundScanButton = (Button) findViewById(R.id.qr_code_not_found_scan_button);
        qrCodeNotFoundScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MpGamingPoiFragment mpGamingPoiFragment = MpGamingPoiFragment.getInstance();
                // With no fragment instance the click does nothing and the scanner stays open.
                if (mpGamingPoiFragment != null) {
                    mpGamingPoiFragment.verifyQrCode(true,null);
                    finish();
                }
            }
        });
    }

    /**
     * Supplies the custom layout; the returned barcode view is the one CaptureActivity drives for
     * scanning.
     */
    @Override
    protected CompoundBarcodeView initializeContent() {
        setContentView(R.layout.activity_scan);
        return (CompoundBarcodeView) findViewById(R.id.zxing_barcode_scanner);
    }
}
