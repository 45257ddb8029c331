package com.welrarix.lib_base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen without a view that asks for the permissions in the extra "PERMISSIONS" and answers its
 * caller with RESULT_OK when all of them are granted, RESULT_CANCELED otherwise.
 */
public class PermissionActivity extends Activity {

    public static final String PERMISSIONS = "PERMISSIONS";
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the request made before the re-creation is still pending
        }
        String[] permissions = getIntent().getStringArrayExtra(PERMISSIONS);
        List<String> missing = new ArrayList<>();
        // A missing extra counts as nothing to ask for, so the answer is RESULT_OK.
        if (permissions != null) {
            for (String permission : permissions) {
                // Only permissions not yet granted are asked for. If all are granted, no dialog
                // shows.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            answer(true);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // A single refusal makes the whole answer RESULT_CANCELED.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer(granted);
    }

    private void answer(boolean granted) {
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
