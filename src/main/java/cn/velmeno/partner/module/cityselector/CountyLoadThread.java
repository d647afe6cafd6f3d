/*
 * Loads the counties under one city on a background thread and posts them as message what 3. The
 * city's own row is added to the list with its name replaced, so the user can choose the whole
 * city as the last level.
 */
package cn.velmeno.partner.module.cityselector;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import java.util.ArrayList;

class CountyLoadThread extends Thread {
	final AreaLoader loader;
	private final String parentCode;

	CountyLoadThread(AreaLoader loader, String parentCode) {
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
				.rawQuery("SELECT id,name,short_name FROM t_area WHERE parent=?"
					+ " UNION SELECT id,name,short_name FROM t_area WHERE ID=?",
					new String[]{String.valueOf(parentCode), String.valueOf(parentCode)});
			while (cursor.moveToNext()) {
				String id = cursor.getString(0);
				Area tempArea = new Area();
				tempArea.setId(id);
				// The parent's own row is shown as "全市" (whole city), keeping its id and short
				// name, so choosing it returns the city code as the county id.
				if (id.equalsIgnoreCase(parentCode)) {
					tempArea.setName("全市");
				} else {
					tempArea.setName(cursor.getString(1));
				}
				tempArea.setShortName(cursor.getString(2));
				tempArea.setParentId(parentCode);
				areas.add(tempArea);
			}
			db.close();
			sqlDB.close();
			Message msg = new Message();
			msg.what = 3;
			msg.obj = areas;
			loader.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
