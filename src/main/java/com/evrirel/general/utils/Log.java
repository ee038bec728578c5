/*
 * Appends one timestamped line of text to a fixed log file on device storage, creating the file
 * first when it does not exist.
 */
package com.evrirel.general.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log {

	private static final boolean enableLog = false;

	private static void appendLog(String text) {
		File logFile = new File("storage/emulated/0/AUDI_HUD_Log.txt");
		if (!logFile.exists()) {
			try {
				// A failed creation is ignored here; the FileWriter below then reports its own
				// IOException, which is printed.
				logFile.createNewFile();
			} catch (IOException e) {
			}
		}
		try {
			// BufferedWriter for performance, true to set append to file
			// flag
			BufferedWriter buf = new BufferedWriter(new FileWriter(logFile,
					true));

			// Writes month/day/year and 24-hour time, then a tab and the text; Locale.ENGLISH
			// keeps the layout the same whatever the device locale.
			SimpleDateFormat curFormater = new SimpleDateFormat(
					"MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
			Date dateObj = new Date(System.currentTimeMillis());

			buf.append(curFormater.format(dateObj)).append("\t")
					.append(text);
			buf.newLine();
			// Closing flushes the buffered line into the file.
			buf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void i(String TAG, String message) {
	}

	public static void d(String TAG, String message) {
	}

	public static void e(String TAG, String message) {
	}

}
