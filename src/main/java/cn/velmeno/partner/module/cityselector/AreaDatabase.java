/*
 * Gives each caller an open SQLiteDatabase on the area table. open() copies the bundled raw
 * resource into the app's data folder on first use, then opens that copy. getDatabase() returns
 * the handle or null if opening failed, and close() releases it. Each load thread builds its own
 * instance and follows the order open, getDatabase, close.
 */
package cn.velmeno.partner.module.cityselector;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.velmeno.partner.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AreaDatabase {
	private SQLiteDatabase database;
	private Context context;
	/**
	 * Chunk size for copying the raw resource; it only affects how many read/write rounds the copy
	 * takes.
	 */
	private final int bufferSize = 1024;

	/**
	 * Kept as a field so the IOException handler can delete the same file that the copy was
	 * writing.
	 */
	private File dbFile = null;

	public AreaDatabase(Context context) {
		this.context = context;
	}

	public void open() {
		// The app's data folder (/data/data/cn.velmeno.partner on a phone).
		this.database = copyAndOpen(context.getApplicationInfo().dataDir + "/" + "t_area.db");
	}


	public SQLiteDatabase getDatabase() {
		return database;
	}

	/****************************************************************
	 * copy the bundled database to the given path if missing, then open it
	 ****************************************************************/
	private SQLiteDatabase copyAndOpen(String path) {
		SQLiteDatabase db = null;
		try {
			dbFile = new File(path);
			// The copy happens only when the file is absent, so a file that is present, even an
			// older or partial one, is opened as it is.
			if (!dbFile.exists()) {
				InputStream is = context.getResources().openRawResource(R.raw.t_area);
				FileOutputStream fos = new FileOutputStream(path);
				byte[] buffer = new byte[bufferSize];
				int count = 0;
				// read returns -1 at end of stream, so the loop stops there; a 2500-byte resource
				// takes three rounds of 1024, 1024 and 452 bytes.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
					fos.flush();
				}
				// 关闭文件IO
				fos.close();
				is.close();
			}
			// Opens the copied file, creating an empty database if the path somehow still has no
			// file.
			db = SQLiteDatabase.openOrCreateDatabase(path, null);
		} catch (FileNotFoundException fileExc) {
			Log.e("cc", "File not found");
			fileExc.printStackTrace();
		} catch (IOException ioExc) {
			Log.e("cc", "IO exception");
			ioExc.printStackTrace();
			// Remove a partially copied file so the next launch copies it again.
			dbFile.delete();
		} catch (Exception e) {
			Log.e("cc", "exception " + e.toString());
		}
		// Null when any step above threw; callers then get null from getDatabase().
		return db;
	}

	/** close database **/
	public void close() {
		if (database != null)
			database.close();
	}
}
