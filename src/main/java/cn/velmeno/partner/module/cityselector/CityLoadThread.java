/*
 * Loads the cities under one province on a background thread and posts them as message what 2 to
 * the loader's handler. Each run opens its own AreaDatabase and closes it after reading.
 */
package cn.velmeno.partner.module.cityselector;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import java.util.ArrayList;

class CityLoadThread extends Thread {
	final AreaLoader loader;
	private final String parentCode;

	CityLoadThread(AreaLoader loader, String parentCode) {
		super();
		this.loader = loader;
		this.parentCode = parentCode;
	}

	@Override
	public void run() {
		AreaDatabase db = new AreaDatabase(loader.context);
		db.open();
		SQLiteDatabase sqlDB = db.getDatabase();
		Cursor cursor;
		ArrayList<Area> areas = new ArrayList<Area>();
		try {
			cursor = sqlDB
					.rawQuery("SELECT id,name,short_name FROM t_area WHERE parent=?",
							new String[]{String.valueOf(parentCode)});
			while (cursor.moveToNext()) {
				Area tempArea = new Area();
				tempArea.setId(cursor.getString(0));
				tempArea.setName(cursor.getString(1));
				tempArea.setShortName(cursor.getString(2));
				// Records the queried parent code on each row.
				tempArea.setParentId(parentCode);
				areas.add(tempArea);
			}
			db.close();
			sqlDB.close();
			Message msg = new Message();
			msg.what = 2;
			msg.obj = areas;
			loader.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
