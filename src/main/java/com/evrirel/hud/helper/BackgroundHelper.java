/*
 * Copies background bitmaps and firmware images out of the assets. The copy goes either into the
 * fixed cache files background.bmp and firmware.bin, whose length is then returned, or straight
 * into a byte array. Every read goes through toByteArray, which loads the whole stream into
 * memory. Because every call shares the same two cache files, each copy replaces the previous one.
 * The size methods wrap failures in RuntimeException, while the in-memory methods return null.
 */
package com.evrirel.hud.helper;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BackgroundHelper {

    public static byte[] getImageBackgroundArray(Context context, int index) {
        File outputDir = context.getCacheDir();
        File outputFile = new File(outputDir + "/background.bmp");

        // An existing background.bmp is kept whatever index is passed, so a later call with
        // another index returns the old file's length until getImageSizeFromAssets overwrites it.
        if (!outputFile.exists()) {
            try {
                InputStream in = context.getAssets().open("background/img" + index + ".bmp");

                byte[] buffer = toByteArray(in);
                in.close();

                FileOutputStream fos = new FileOutputStream(outputFile);
                fos.write(buffer);
                fos.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // The file length is cast to int and packed little-endian, so a 1000-byte file gives E8 03
        // 00 00.
        return ByteHelper.intToByteArray((int) outputFile.length());
    }

    public static byte[] getFWArray(Context context, String fw_path) {
        File outputDir = context.getCacheDir();
        File outputFile = new File(outputDir + "/firmware.bin");

        // Unlike the background path, the firmware copy is rewritten on every call.
        try {
            InputStream fwInputStream = context.getAssets().open("firmware/" + fw_path);

            byte[] buffer = toByteArray(fwInputStream);
            fwInputStream.close();
            FileOutputStream fos = new FileOutputStream(outputFile);
            fos.write(buffer);
            fos.close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return ByteHelper.intToByteArray((int) outputFile.length());
    }

    /**
     * Returns the whole image read through toByteArray, or null on IOException.
     */
    public static byte[] imageBackgroundToByteArray(Context context, int index) {
        byte[] buffer = null;
        try {
            InputStream in = context.getAssets().open("background/img" + index + ".bmp");
            buffer = toByteArray(in);
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer;
    }

    /**
     * Returns null if the asset cannot be opened or read.
     */
    public static byte[] fwToByteArray(Context context, String path) {
        byte[] buffer = null;
        try {
            InputStream in = context.getAssets().open("firmware/" + path);
            buffer = toByteArray(in);
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer;
    }

    public static long getImageSizeFromAssets(Context context, int index) {
        File outputDir = context.getCacheDir();
        File outputFile = new File(outputDir + "/background.bmp");

        try {
            InputStream in = context.getAssets().open("background/img" + index + ".bmp");

            byte[] buffer = toByteArray(in);
            in.close();

            FileOutputStream fos = new FileOutputStream(outputFile);
            fos.write(buffer);
            fos.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The length equals the number of bytes just written, because the file is overwritten each
        // time.
        return outputFile.length();
    }

    public static long getFWSizeFromAssets(Context context, String fw_path) {
        File outputDir = context.getCacheDir();
        File outputFile = new File(outputDir + "/firmware.bin");

        try {
            InputStream in = context.getAssets().open("firmware/" + fw_path);

            byte[] buffer = toByteArray(in);
            in.close();

            FileOutputStream fos = new FileOutputStream(outputFile);
            fos.write(buffer);
            fos.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return outputFile.length();
    }

    private static byte[] toByteArray(InputStream is) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Reads in 1024-byte chunks; read may fill fewer bytes, so only bytesRead of them are
        // kept, and -1 ends the loop.
        byte[] b = new byte[1024];
        int bytesRead = 0;
        while (bytesRead != -1) {
            bytesRead = is.read(b);
            if (bytesRead != -1) byteArrayOutputStream.write(b, 0, bytesRead);
        }
        byteArrayOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }
}
