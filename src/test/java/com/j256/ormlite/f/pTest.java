/*
 * Checks that mapRow on a new p, used as a GenericRowMapper of String arrays, returns the row's
 * values in order with the null kept.
 */
package com.j256.ormlite.f;

import static org.junit.Assert.assertArrayEquals;

import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.support.DatabaseResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class pTest {

    @Test
    public void rowMapperTurnsRowIntoStrings() throws Exception {
        final String[] row = {"7", null, "Beijing"};
        // A dynamic proxy stands in for DatabaseResults. getColumnCount gives 3, and every other
        // call returns the row entry at its first argument, so column 1 reads as null.
        DatabaseResults results = (DatabaseResults) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DatabaseResults.class},
                (proxy, method, args) -> method.getName().equals("getColumnCount") ? row.length : row[(Integer) args[0]]);
        GenericRowMapper<String[]> mapper = new p<Object, Object>();
        assertArrayEquals(row, mapper.mapRow(results));
    }
}
