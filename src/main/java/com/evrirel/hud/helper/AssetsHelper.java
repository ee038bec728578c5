/*
 * Reads version numbers out of the file names in the app's "firmware" asset folder, and reads text
 * assets. Each version getter lists the folder again, sorts the names, picks the name at a fixed
 * index (0, 1 or 2) and parses a two-character field at fixed offsets. The only state kept is the
 * asset manager and context from the constructor, so the getters can be called in any order.
 */
package com.evrirel.hud.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class AssetsHelper {

    private static final String FW_FOLDER = "firmware";
    /**
     * Index into the alphabetically sorted firmware names, so the folder needs at least three
     * names and this family's file must sort first.
     */
    private static final int MICOM_FW_POS = 0;
    /**
     * Offsets are passed to substring, so the start is inclusive and the end exclusive: 6 to 8
     * takes characters 6 and 7, a two-digit field.
     */
    private static final int MICOM_MAJOR_START_POS = 6;
    private static final int MICOM_MAJOR_END_POS = 8;
    private static final int MICOM_MINOR_START_POS = 9;
    private static final int MICOM_MINOR_END_POS = 11;
    private static final int MICOM_REV_START_POS = 12;
    private static final int MICOM_REV_END_POS = 14;

    private static final int UI_FW_POS = 1;
    private static final int UI_MAJOR_START_POS = 3;
    private static final int UI_MAJOR_END_POS = 5;
    private static final int UI_MINOR_START_POS = 6;
    private static final int UI_MINOR_END_POS = 8;
    private static final int UI_REV_START_POS = 9;
    private static final int UI_REV_END_POS = 11;

    private static final int WIFI_FW_POS = 2;
    private static final int WIFI_MAJOR_START_POS = 5;
    private static final int WIFI_MAJOR_END_POS = 7;
    private static final int WIFI_MINOR_START_POS = 8;
    private static final int WIFI_MINOR_END_POS = 10;
    private static final int WIFI_REV_START_POS = 11;
    private static final int WIFI_REV_END_POS = 13;


    @SuppressWarnings("FieldCanBeLocal")
    private AssetManager assetManager;
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;

    public AssetsHelper(Context context) {
        this.context = context;
        assetManager = context.getAssets();
    }

    private String[] getListNameFromFolder(String folder) {
        String[] fileNames = null;
        try {
            // If listing throws IOException, the trace is printed and null is returned.
            fileNames = assetManager.list(folder);
            // Arrays.asList is backed by the array, so sorting the list reorders fileNames itself,
            // and the sorted array is what gets returned.
            List<String> fileNamesList = Arrays.asList(fileNames);
            Collections.sort(fileNamesList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileNames;
    }

    public int getMicomMajor() {
        return getVersion(MICOM_FW_POS, MICOM_MAJOR_START_POS, MICOM_MAJOR_END_POS);
    }

    public int getMicomMinor() {
        return getVersion(MICOM_FW_POS, MICOM_MINOR_START_POS, MICOM_MINOR_END_POS);
    }

    public int getMicomRevision() {
        return getVersion(MICOM_FW_POS, MICOM_REV_START_POS, MICOM_REV_END_POS);
    }

    public int getUiMajor() {
        return getVersion(UI_FW_POS, UI_MAJOR_START_POS, UI_MAJOR_END_POS);
    }

    public int getUiMinor() {
        return getVersion(UI_FW_POS, UI_MINOR_START_POS, UI_MINOR_END_POS);
    }

    public int getUiRevision() {
        return getVersion(UI_FW_POS, UI_REV_START_POS, UI_REV_END_POS);
    }

    public int getWifiMajor() {
        return getVersion(WIFI_FW_POS, WIFI_MAJOR_START_POS, WIFI_MAJOR_END_POS);
    }

    public int getWifiMinor() {
        return getVersion(WIFI_FW_POS, WIFI_MINOR_START_POS, WIFI_MINOR_END_POS);
    }

    public int getWifiRevision() {
        return getVersion(WIFI_FW_POS, WIFI_REV_START_POS, WIFI_REV_END_POS);
    }

    /**
     * A name whose characters at the given offsets are "03" gives 3. A non-digit field makes
     * parseInt throw NumberFormatException. A folder with too few names throws an index exception.
     */
    private int getVersion(int fw_pos, int start_pos, int end_pos) {
        return Integer.parseInt(getListNameFromFolder(FW_FOLDER)[fw_pos].
                substring(start_pos, end_pos));
    }

    /**
     * Returns the whole file name at that index in the same sorted order the version getters use.
     */
    public String getFWName(int fw_pos) {
        return getListNameFromFolder(FW_FOLDER)[fw_pos];
    }

    /**
     * Returns every line of the asset joined together. Any exception stops reading, so the result
     * is the text read so far, or "" if the open fails.
     */
    public String readFromfile(String fileName) {
        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            fIn = context.getResources().getAssets().open(fileName);
            isr = new InputStreamReader(fIn);
            input = new BufferedReader(isr);
            String line;
            // readLine strips line terminators, so an asset holding "a", a newline and "b" comes
            // back as "ab".
            while ((line = input.readLine()) != null) {
                returnString.append(line);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
                if (input != null)
                    input.close();
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
        return returnString.toString();
    }
}
