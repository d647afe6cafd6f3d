/*
 * Runs SELECT, INSERT and UPDATE work for the single table described by the TableInfo given at
 * construction. A query compiles its prepared statement on a read-only connection and hands both
 * the statement and the connection to a SelectIterator. The list form drains that iterator and
 * then closes it. The insert statement, the update statement and the default unfiltered query are
 * each built on first use and reused afterwards, and all of them share the stored database type
 * and table info. As a GenericRowMapper, the class turns each result row into one string per
 * column.
 */
package com.j256.ormlite.f;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedStmt;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectIterator;
import com.j256.ormlite.stmt.StatementBuilder.StatementType;
import com.j256.ormlite.stmt.mapped.MappedCreate;
import com.j256.ormlite.stmt.mapped.MappedUpdate;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs queries, inserts and updates for one table and maps raw result rows to string arrays.
 */
public class p<T, ID> implements GenericRowMapper<String[]> {
	  private static Logger a = LoggerFactory.getLogger(p.class);
	  private static final FieldType[] b = new FieldType[0];
	  private TableInfo<T, ID> d;
	  private Dao<T, ID> e;
	  private PreparedQuery<T> f_3;
	  private MappedCreate<T, ID> g_3;
	  private MappedUpdate<T, ID> h;
	  private DatabaseType c_3;
	  
	  public p(DatabaseType databaseType, TableInfo<T, ID> tableInfo, Dao<T, ID> dao)
	  {
	    this.c_3 = databaseType;
	    this.d = tableInfo;
	    this.e = dao;
	  }
	  
	  @Override
	  public String[] mapRow(DatabaseResults statement)
	    throws SQLException
	  {
	    return b(statement);
	  }
	  
	  public List<T> a(ConnectionSource dbConn, PreparedStmt<T> query, ObjectCache options)
	    throws SQLException
	  {
	    // Passes no DAO and a result flag of -1 to the iterator builder. The finally block closes
	    // the iterator whether draining finishes or throws partway.
	    SelectIterator<T, ID> iterator = a(null, dbConn, query, options, -1);
	    try
	    {
	      List<T> results = new ArrayList();
	      while (iterator.hasNextThrow()) {
	        results.add(iterator.nextThrow());
	      }
	      a.debug("query of '{}' returned {} results", query.getStatement(), Integer.valueOf(results.size()));
	      
	      return results;
	    }
	    finally
	    {
	      iterator.closeQuietly();
	    }
	  }
	  
	  public SelectIterator<T, ID> a(BaseDaoImpl<T, ID> dao, ConnectionSource dbConn, int resultFlags, ObjectCache options)
	    throws SQLException
	  {
	    // Builds the default query on the first call, so f_3 is non-null before it is passed on.
	    a();
	    return a(dao, dbConn, this.f_3, options, resultFlags);
	  }
	  
	  public SelectIterator<T, ID> a(BaseDaoImpl<T, ID> dao, ConnectionSource dbConn, PreparedStmt<T> query, ObjectCache options, int resultFlags)
	    throws SQLException
	  {
	    DatabaseConnection connection = dbConn.getReadOnlyConnection();
	    CompiledStatement statement = null;
	    try
	    {
	      // Compiled as a SELECT with the caller's result flags. If compiling or creating the
	      // iterator throws, the catch below undoes only what was already acquired.
	      statement = query.compile(connection, StatementType.SELECT, resultFlags);
	      SelectIterator<T, ID> iterator = new SelectIterator(d.getDataClass(), dao, query, dbConn, connection, statement, query.getStatement(), options);
	      
	      return iterator;
	    }
	    catch (Throwable failure)
	    {
	      // on success the iterator owns the statement and connection; release them only on failure
	      if (statement != null) {
	        statement.close();
	      }
	      if (connection != null) {
	        dbConn.releaseConnection(connection);
	      }
	      throw failure;
	    }
	  }
	  
	  public int a(DatabaseConnection connection, T data, ObjectCache options)
	    throws SQLException
	  {
	    // The insert statement is built once from the database type and table info, then cached
	    // for every later insert. The return value is whatever MappedCreate.insert reports.
	    if (this.g_3 == null) {
	      this.g_3 = MappedCreate.build(this.c_3, this.d);
	    }
	    return this.g_3.insert(this.c_3, connection, data, options);
	  }
	  
	  public int b(DatabaseConnection connection, T data, ObjectCache options)
	    throws SQLException
	  {
	    // The update statement is built and cached the same way as the insert statement.
	    if (this.h == null) {
	      this.h = MappedUpdate.build(this.c_3, this.d);
	    }
	    return this.h.update(connection, data, options);
	  }
	  
	  public String[] b(DatabaseResults statement)
	    throws SQLException
	  {
	    // Copies every column as a string, in column order from index 0 to count minus 1. For
	    // example, a row with 3 columns yields an array of length 3, and a row with 0 columns
	    // yields an empty array.
	    int columnN = statement.getColumnCount();
	    String[] result = new String[columnN];
	    for (int colC = 0; colC < columnN; colC++) {
	      result[colC] = statement.getString(colC);
	    }
	    return result;
	  }
	  
	  private void a()
	    throws SQLException
	  {
	    // A QueryBuilder with no conditions added prepares a query with no filter. It is built
	    // only once and kept in f_3.
	    if (this.f_3 == null)
	    {
	      QueryBuilder<T, ID> queryBuilder = new QueryBuilder(this.c_3, this.d, this.e);
	      this.f_3 = queryBuilder.prepare();
	    }
	  }
}
