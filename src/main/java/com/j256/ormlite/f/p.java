package com.j256.ormlite.f;

import com.j256.ormlite.a.a;
import com.j256.ormlite.h.b;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs queries, inserts and updates for one table and maps raw result rows to string arrays.
 */
public class p<T, ID> implements d<String[]> {
	  private static com.j256.ormlite.d.f a = com.j256.ormlite.d.g.a(p.class);
	  private static final com.j256.ormlite.c.f[] b = new com.j256.ormlite.c.f[0];
	  private b<T, ID> d;
	  private com.j256.ormlite.a.g<T, ID> e;
	  private f<T> f_3;
	  private com.j256.ormlite.f.a.c<T, ID> g_3;
	  private com.j256.ormlite.f.a.f<T, ID> h;
	  private com.j256.ormlite.b.d c_3;
	  
	  /**
	   * The row mapper delegates to b, so each row becomes one string per column.
	   */
	  @Override
	  public String[] a(com.j256.ormlite.g.g statement)
	  {
	    return b(statement);
	  }
	  
	  public List<T> a(com.j256.ormlite.g.d dbConn, g<T> query, com.j256.ormlite.a.m options)
	    throws SQLException
	  {
	    // The iterator has no dao and always closes in finally, even if a row read throws, so its
	    // statement and connection are released.
	    l<T, ID> iterator = a(null, dbConn, query, options, -1);
	    try
	    {
	      List<T> results = new ArrayList();
	      while (iterator.c()) {
	        results.add(iterator.d());
	      }
	      a.b("query of '{}' returned {} results", query.a(), Integer.valueOf(results.size()));
	      
	      return results;
	    }
	    finally
	    {
	      iterator.a();
	    }
	  }
	  
	  public l<T, ID> a(a<T, ID> dao, com.j256.ormlite.g.d dbConn, int resultFlags, com.j256.ormlite.a.m options)
	    throws SQLException
	  {
	    // Builds the default query on first use; later calls reuse it.
	    a();
	    return a(dao, dbConn, this.f_3, options, resultFlags);
	  }
	  
	  public l<T, ID> a(a<T, ID> dao, com.j256.ormlite.g.d dbConn, g<T> query, com.j256.ormlite.a.m options, int resultFlags)
	    throws SQLException
	  {
	    com.j256.ormlite.g.e connection = dbConn.a();
	    com.j256.ormlite.g.c statement = null;
	    try
	    {
	      // If this throws, statement stays null and only the connection is handed back in the
	      // catch block.
	      statement = query.a(connection, n.SELECT, resultFlags);
	      l<T, ID> iterator = new l(d.a(), dao, query, dbConn, connection, statement, query.a(), options);
	      
	      return iterator;
	    }
	    catch (Throwable failure)
	    {
	      // on success the iterator owns the statement and connection; release them only on failure
	      if (statement != null) {
	        statement.a();
	      }
	      if (connection != null) {
	        dbConn.a(connection);
	      }
	      // The original failure is rethrown unchanged after cleanup, so callers see the cause and
	      // not a cleanup error.
	      throw failure;
	    }
	  }
	  
	  public int a(com.j256.ormlite.g.e connection, T data, com.j256.ormlite.a.m options)
	    throws SQLException
	  {
	    // The helper is built on the first call and then reused for every later call on this
	    // object.
	    if (this.g_3 == null) {
	      this.g_3 = com.j256.ormlite.f.a.c.a(this.c_3, this.d);
	    }
	    return this.g_3.a(this.c_3, connection, data, options);
	  }
	  
	  public int b(com.j256.ormlite.g.e connection, T data, com.j256.ormlite.a.m options)
	    throws SQLException
	  {
	    // Built lazily and cached in the same way as g_3.
	    if (this.h == null) {
	      this.h = com.j256.ormlite.f.a.f.a(this.c_3, this.d);
	    }
	    return this.h.a(connection, data, options);
	  }
	  
	  public String[] b(com.j256.ormlite.g.g statement)
	  {
	    // A statement with zero columns yields an empty array, not null.
	    int columnN = statement.a();
	    String[] result = new String[columnN];
	    for (int colC = 0; colC < columnN; colC++) {
	      result[colC] = statement.a(colC);
	    }
	    return result;
	  }
	  
	  private void a()
	    throws SQLException
	  {
	    if (this.f_3 == null)
	    {
	      i<T, ID> queryBuilder = new i(this.c_3, this.d, this.e);
	      this.f_3 = queryBuilder.a();
	    }
	  }
}
