/*
 * Makes sure a file exists inside the app's private files folder, under the folder named by
 * Constant.PDF_FOLDER_NAME and an optional subfolder. Callers can then overwrite it with text and
 * get the File back. All creation and write errors are swallowed, so a failed step leaves the
 * object usable while the file may be absent.
 */
package com.evrirel.hud.utils;

import android.content.Context;

import com.evrirel.hud.prefs.Constant;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {
    private File file;

    public FileUtil(Context context, String dir, String location){
        File f = new File(context.getFilesDir() + Constant.PDF_FOLDER_NAME);

        if(!f.exists()) {
            if(f.mkdir()) {
                if(dir != null) {
                    f = new File(context.getFilesDir() + Constant.PDF_FOLDER_NAME + dir);
                    if(!f.exists()) {
                        f.mkdir();
                    }
                }
            } else{
                // When the base folder cannot be made, f is null, and the file is built from the
                // separator and location alone.
                f = null;
            }
        } else{
            if(dir != null) {
                f = new File(context.getFilesDir() + Constant.PDF_FOLDER_NAME + dir);
                if(!f.exists()) {
                    f.mkdir();
                }
            }
        }

        // A subfolder that failed to be made still becomes the parent here, and createNewFile then
        // fails silently.
        file = new File(f, File.separator + location );
        if(!file.exists())
            try {
                file.createNewFile();
            } catch (Exception ignored) { }
    }

    /**
     * Call this to save content to the init file or file location
     */
    public void write(String data) {
        try {

            // Replaces any earlier content; the text is encoded with the platform's default
            // charset.
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                fOut.write(data.getBytes());
            } finally {
                fOut.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * @return File gets the file used
     */
    public File get(){
        return file;
    }
}
