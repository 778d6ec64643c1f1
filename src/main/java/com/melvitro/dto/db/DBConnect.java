package com.melvitro.dto.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * A JDBC connection to the archive database.
 */
public class DBConnect
{
  private final Connection connection;

  public DBConnect(String url, String user, String password) throws SQLException
  {
    connection = DriverManager.getConnection(url, user, password);
  }

  public PreparedStatement prepareStatement(String sql) throws SQLException
  {
    // The caller owns the returned statement and closes it, unless it goes through
    // executeInsertUpdate.
    return connection.prepareStatement(sql);
  }

  /**
   * Runs the INSERT, UPDATE or DELETE and closes the statement; returns the row count.
   */
  public int executeInsertUpdate(PreparedStatement statement) throws SQLException
  {
    // The finally closes the statement even when executeUpdate throws, so it cannot be run a
    // second time.
    try {
      return statement.executeUpdate();
    } finally {
      statement.close();
    }
  }

  public void close() throws SQLException
  {
    connection.close();
  }
}
