/*
 * A transaction that commits or rolls back a JDBC connection handed to it through setConnection,
 * and then closes that connection.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.util.types.Value;

import java.sql.Connection;
import java.sql.SQLException;

public class JDBCTransaction extends Transaction
{
  public static final String NAME = "JDBC";

  private Connection connection;
  
  public JDBCTransaction(TransactionControl transactionControl,
      String transactionName,
      Value transactionResource,
      Transaction parent)
  {
    super(transactionControl, transactionName, transactionResource, parent);
  }
  
  public void setConnection(Connection connection)
  {
    this.connection = connection;
  }
  
  public Connection getConnection()
  {
    return connection;
  }

  @Override
  public void commit() throws TransactionException
  {
    super.commit();
    
    try
    {
      // Without a connection, commit does nothing more. After commit the connection is closed and
      // cleared, so a later commit or rollback leaves the database alone.
      if (connection != null)
      {
        connection.commit();
        connection.close();
        connection = null;
      }
    }
    catch (SQLException e)
    {
      // The SQLException is wrapped with its message and kept as the cause.
      throw new TransactionException("Exception thrown during commit " + e.getMessage(), e);
    }
  }
  
  @Override
  public void rollback() throws TransactionException
  {
    super.rollback();
    
    try
    {
      if (connection != null)
      {
        // close runs in finally, so a failed rollback still closes the connection before its
        // SQLException is wrapped.
        try
        {
          connection.rollback();
        }
        finally
        {
          connection.close();
          connection = null;
        }
      }
    }
    catch (SQLException e)
    {
      throw new TransactionException("Exception thrown during rollback " + e.getMessage(), e);
    }
  }
}
