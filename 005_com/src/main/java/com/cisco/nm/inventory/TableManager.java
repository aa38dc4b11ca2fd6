package com.cisco.nm.inventory;

import com.cisco.nm.pal.handler.HandlerException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs one transaction per call: find or create the element, optionally delete its rows, then one
 * statement per row.
 */
public abstract class TableManager
{
   /**
    * Inserted unquoted into SQL text.
    */
   protected String tableName;
   /**
    * Order here fixes parameter order.
    */
   protected List<ColumnMapping> mappings = new ArrayList<ColumnMapping>();
   /**
    * Non-null only between start and finish; instances are not safe for concurrent handle calls.
    */
   protected PreparedStatement rowStatement = null;
   /**
    * Set true for inserts, false for updates.
    */
   protected boolean deleteFirst;

   /**
    * Stores the table name and whether to delete before writing.
    */
   public TableManager(String tableName, boolean deleteFirst)
   {
      // The name is placed into the SQL unquoted.
      this.tableName = tableName;
      // Fixed when the object is made.
      this.deleteFirst = deleteFirst;
   }
   
   /**
    * Determine the table entry number (device id) and start an insert or
    * update operation
    * 
    * @param name - the network element name of the table entry to add or update
    */
   public void insertInventory(Connection conn, String name, List<Map<String, String>> rows) throws HandlerException
   {
      // Every step shares the caller's non-auto-commit connection, so a failure rolls back the
      // element creation too.
      try
      {
         // Obtain existing network entry, creating it if it doesn't exist
         Integer neId = getOrCreateNetworkElementId(conn, name);
         
         // Insert the new rows
         start(conn);
         
         // Deletion runs inside the same transaction, so a failed insert restores the old rows.
         if (deleteFirst == true)
            deleteRows(conn, neId);
         
         // Zero rows still commits, leaving the element with no rows when deleteFirst is set.
         for (Map<String, String> values: rows)
         {
            // The callbacks here decide how to set the individual values
            // for each of the columns
            rowOperation(conn, neId, values);
         }
         // Closes the row statement on success; on failure the finally block closes it.
         finish(conn);
         
         // Commit happens only after every row succeeded.
         conn.commit();
      }
      catch (SQLException | NumberFormatException e)
      {
         // An SQLException or a NumberFormatException from setValue triggers rollback.
         try
         {
            // Undoes the element creation, the deletions and any partial rows.
            conn.rollback();
         }
         catch (SQLException eR)
         {
            // A rollback failure is reported in place of the original error, whose message is then
            // lost.
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                  "Failed to rollback failed inventory transaction for " + name + " : " + eR);
         }
         
         // Stops the handler after a successful rollback.
         throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
               "Failed to update inventory for " + name + " : " + e);
      }
      finally
      {
         if (rowStatement != null)
         {
            try
            {
               rowStatement.close();
            }
            catch (SQLException eC)
            {
            }
            rowStatement = null;
         }
      }
   }
   

   /**
    * Set remaining row values and execute the prepared statement
    * @param conn - the database connection
    * @param neId - the network element id
    * @param values - additional values to apply
    */
   protected abstract void rowOperation(Connection conn, Integer neId, Map<String, String> values) throws SQLException;
    
   /**
    * Return the post-mapping generated SQL statement
    * @return the SQL statement as a string
    */
   protected abstract String getSql();
      
   /**
    * Get's the network element id from table or inserts an entry.
    * @throws SQLException if an error occurs
    */
   protected Integer getOrCreateNetworkElementId(Connection conn, String name) throws SQLException
   {
      // Check if this network element exists or not
      Integer id = getNetworkElementId(conn, name);
      // An existing element is reused.
      if (id != null)
         return id;
      
      // Relies on the NetworkElementId sequence and a two-column table of id then name.
      PreparedStatement ps = conn.prepareStatement("insert into NetworkElement values (NetworkElementId.NextVal, ?)");
      try
      {
         // Binds the element name.
         ps.setString(1, name);
         // Inserts the new element.
         ps.executeUpdate();
      }
      finally
      {
         // Closed whether or not the insert succeeds.
         ps.close();
      }

      // Get the id of new entry
      id = getNetworkElementId(conn, name);
      
      // Null only if the inserted row cannot be read back; a null id would then fail when unboxed
      // for binding.
      return id;
   }
   
   /**
    * Returns the network element id for the table entry
    * @throws SQLException if an error occurs
    */
   protected Integer getNetworkElementId(Connection conn, String name) throws SQLException
   {
      // Null means no element with that name.
      Integer id = null;
      // If several rows match, only the first id is used.
      PreparedStatement ps = conn.prepareStatement("select id from NetworkElement where name=?");
      try
      {
         ps.setString(1, name);
         // Runs the lookup.
         ResultSet rs = ps.executeQuery();
         // The first matching row gives the id.
         if (rs.next())
         {
            // The result set is closed with its statement.
            id = rs.getInt(1);
         }
      }
      finally
      {
         // Closes the statement and its result set.
         ps.close();
      }
      // Null when not found.
      return id;
   }
   
   /**
    * Start an insert or update operation to a new configured table
    * entry
    * @throws SQLException if an error occurs
    */
   public void start(Connection conn) throws SQLException
   {
      // getSql runs here, so the mappings must be complete before any handle call.
      rowStatement = conn.prepareStatement(getSql());
   }
   
   /**
    * Adds a mapping from a value in the results to a SQL compatible equivalent
    * @param source - results key in the row map
    * @param dest - SQL database column
    * @param type - column type name (INTEGER or STRING)
    */
   public void addMapping(String source, String dest, String type)
   {
      // The type is checked here; an unknown name throws right away.
      mappings.add(new ColumnMapping(source, dest, type));
   }
   
   /**
    * Delete table entries with neId. Useful for fully refreshing all entires for element
    * 
    * @param conn - the database connection
    * @param neId - network element id to delete
    * @throws SQLException if error occurs.
    */
   public void deleteRows(Connection conn, Integer neId) throws SQLException
   {
      // The table name is placed into the SQL; the id is bound.
      PreparedStatement deleteStatement =
         conn.prepareStatement("delete from " + tableName + " where NetworkElementId = ?");
      // Binds the element id.
      deleteStatement.setInt(1, neId);
      // Deletes all rows for this element.
      deleteStatement.executeUpdate();
      // Closed right after use.
      deleteStatement.close();
   }
   
   /**
    * Should be called to clean up the insert/update previous started
    * @throws SQLException if error occurs
    */
   public void finish(Connection conn) throws SQLException
   {
      // Must follow start; calling finish twice throws NullPointerException.
      rowStatement.close();
      // Cleared so the next start prepares a new statement.
      rowStatement = null;
   }
   
   /**
    * Set a value in a prepared statement (or null if the value is null)
    * @param ps - the PreparedStatement
    * @param index number of value
    * @param type - the column type
    * @param value - the value as text
    * @throws SQLException if error occurs
    */    
   protected void setValue(PreparedStatement ps, int index, ColumnMapping.Type type, String value) throws SQLException
   {
      // Covers every Type value; there is no default case.
      switch (type)
      {
         // Whole numbers are bound as long even though the null type is INTEGER.
         case INTEGER:
            // The literal noSuchInstance is stored as SQL NULL.
            if (value == null || value.equals("noSuchInstance"))
               ps.setNull(index, Types.INTEGER);
            else
               ps.setLong(index, Long.parseLong(value));
            // Ends the INTEGER case.
            break;
         // Text values are bound unchanged.
         case STRING:
            // Missing and noSuchInstance values both become NULL.
            if (value == null || value.equals("noSuchInstance"))
               ps.setNull(index, Types.VARCHAR);
            else
               ps.setString(index, value);
            // Ends the STRING case.
            break;
      }
   }
}
