/*
 * Checks a set of runtime permissions and calls back once all are granted.
 * requestRuntimePermissions stores the array and listener, then either calls the listener at once
 * or asks the system. onRequestPermissionsResult calls the listener when every result is granted,
 * and finishes the activity otherwise. onActivityResult, for request code 7388, rechecks the
 * stored permissions and asks again or calls the listener. It therefore needs
 * requestRuntimePermissions to have run first and set the array.
 */
package com.evrirel.hud.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public abstract class BasePermissionActivity extends BaseActivity {

    public interface OnPermissionsListener {
        void onPermissionGranted();
    }

    /**
     * Marks this class's own request; onRequestPermissionsResult ignores any other code.
     */
    private final int PERMISSIONS_REQUEST_CODE = 7376;
    private OnPermissionsListener onPermissionsListener;
    private String[] permissions;

    public void requestRuntimePermissions(String[] permissions, OnPermissionsListener onPermissionsListener) {
        this.permissions = permissions;
        this.onPermissionsListener = onPermissionsListener;
        boolean granted = true;
        // Stops at the first missing permission; an empty array counts as granted and calls the
        // listener directly.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions((Activity) context, permissions, PERMISSIONS_REQUEST_CODE);
        } else {
            if (this.onPermissionsListener != null) {
                this.onPermissionsListener.onPermissionGranted();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An interrupted request delivers empty results, which grant nothing.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                }
            }
            if (!granted) {
                // One denial closes the activity, and the listener is not called.
                finish();
            } else {
                if (onPermissionsListener != null) {
                    onPermissionsListener.onPermissionGranted();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7388) {
            boolean granted = true;
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (!granted) {
                ActivityCompat.requestPermissions((Activity) context, this.permissions, PERMISSIONS_REQUEST_CODE);
            } else {
                if (onPermissionsListener != null) {
                    onPermissionsListener.onPermissionGranted();
                }
            }
        }
    }
}
