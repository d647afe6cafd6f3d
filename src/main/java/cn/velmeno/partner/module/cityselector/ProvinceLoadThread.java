/*
 * Loads the top-level areas on a background thread and posts them as message what 1 to the
 * loader's handler. Unlike the other load threads, it sends its list even when the query fails.
 */
package cn.velmeno.partner.module.cityselector;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import java.util.ArrayList;

class ProvinceLoadThread extends Thread {
	final AreaLoader loader;

	ProvinceLoadThread(AreaLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public void run() {
		AreaDatabase db = new AreaDatabase(loader.context);
		db.open();
		SQLiteDatabase sqlDB = db.getDatabase();
		Cursor cursor;
		ArrayList<Area> areas = new ArrayList<Area>();
		try {
			// Provinces are the rows whose parent is the fixed top-level code '100000'.
			cursor = sqlDB.rawQuery("SELECT id,name,short_name FROM t_area WHERE parent='100000'", null);
			while (cursor.moveToNext()) {
				Area area = new Area();
				area.setId(cursor.getString(0));
				area.setName(cursor.getString(1));
				area.setShortName(cursor.getString(2));
				// Stores "1" as the parent id, not the queried code.
				area.setParentId("1");
				areas.add(area);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		db.close();
		sqlDB.close();
		Message msg = new Message();
		msg.what = 1;
		msg.obj = areas;
		loader.handler.sendMessage(msg);
	}

}
