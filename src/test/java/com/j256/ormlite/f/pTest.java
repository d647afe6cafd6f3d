/*
 * Robolectric tests use the ORMLite class p in two settings: as a GenericRowMapper over a result
 * set built by a dynamic proxy, and against an in-memory SQLite table reached through
 * AndroidConnectionSource. The second test writes a Place, writes it again under a new name and
 * reads it back three ways. Its calls must run in that order on one connection source.
 */
package com.j256.ormlite.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;
import com.j256.ormlite.table.TableInfo;
import com.j256.ormlite.table.TableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class pTest {

    @Test
    public void rowMapperTurnsRowIntoStrings() throws Exception {
        final String[] row = {"7", null, "Beijing"};
        // The proxy answers getColumnCount with the row length and every other call with the array
        // entry at the index passed as its first argument, so any column getter yields that
        // string, null included.
        DatabaseResults results = (DatabaseResults) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DatabaseResults.class},
                (proxy, method, args) -> method.getName().equals("getColumnCount") ? row.length : row[(Integer) args[0]]);
        GenericRowMapper<String[]> mapper = new p<Object, Object>(null, null, null);
        assertArrayEquals(row, mapper.mapRow(results));
    }

    public static class Place {
        @DatabaseField(generatedId = true)
        int id;
        @DatabaseField
        String name;
    }

    @Test
    public void insertsUpdatesAndQueriesItsTable() throws Exception {
        // A null database name gives an in-memory database, and the empty callbacks are enough
        // because TableUtils creates the table below.
        AndroidConnectionSource source = new AndroidConnectionSource(new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
        TableUtils.createTable(source, Place.class);
        BaseDaoImpl<Place, Integer> dao = DaoManager.createDao(source, Place.class);
        p<Place, Integer> runner = new p<Place, Integer>(source.getDatabaseType(), new TableInfo<Place, Integer>(source, dao, Place.class), dao);
        DatabaseConnection connection = source.getReadWriteConnection();
        Place place = new Place();
        place.name = "Beijing";
        assertEquals(1, runner.a(connection, place, null));
        place.name = "Shanghai";
        // The query below is expected to find a single row, holding Shanghai, after both calls.
        assertEquals(1, runner.b(connection, place, null));

        List<Place> all = runner.a(source, dao.queryBuilder().prepare(), null);
        assertEquals(1, all.size());
        assertEquals("Shanghai", all.get(0).name);
        assertEquals("Shanghai", runner.a(dao, source, DatabaseConnection.DEFAULT_RESULT_FLAGS, null).next().name);
    }
}
