/*
 * Scales a bitmap to a given width while keeping its aspect ratio, and returns the new bitmap.
 */
package com.evrirel.hud.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ResizeBitmap {

    /**
     * Scales each axis by its own factor, with filtering turned off.
     */
    private static Bitmap getResizedBitmap(Bitmap bm, float newHeight, float newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = (newWidth) / width;
        float scaleHeight = (newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
    }

    public static Bitmap resize(Bitmap bm, float newWidth) {
        // Height follows the width ratio: a 200x100 bitmap asked for width 50 gets scale 0.25 and
        // height 25.
        float scaleWidth = (newWidth) / bm.getWidth();
        float newHeight = scaleWidth * bm.getHeight();
        return getResizedBitmap(bm, newHeight, newWidth);
    }

}
