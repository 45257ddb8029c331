/*
 * Starts PermissionActivity with the two location permissions in its "PERMISSIONS" extra, after
 * the shadow application has granted or denied them. When both are already granted, the activity
 * finishes with RESULT_OK. When they are denied, it requests both, and the result depends on the
 * answers: RESULT_OK if every answer is granted, or finishing with RESULT_CANCELED if any is
 * denied.
 */
package com.welrarix.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private PermissionActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class);
        intent.putExtra("PERMISSIONS", LOCATION);
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }

    @Test
    public void answersOkWhenAllAreGranted() {
        // Permissions are granted before start because setup runs the activity's check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        PermissionActivity activity = start();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void asksForTheMissingOnesAndAnswersByTheUsersChoice() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        PermissionActivity granted = start();
        // The shadow records the activity's last permission request; its requestCode and
        // permissions are handed back unchanged, as the platform would.
        ShadowActivity.PermissionsRequest request = shadowOf(granted).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        int[] yes = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        granted.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, yes);
        assertEquals(Activity.RESULT_OK, shadowOf(granted).getResultCode());

        PermissionActivity denied = start();
        request = shadowOf(denied).getLastRequestedPermission();
        // One denial out of two answers is enough to produce RESULT_CANCELED.
        int[] no = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, no);
        assertTrue(denied.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).getResultCode());
    }
}
