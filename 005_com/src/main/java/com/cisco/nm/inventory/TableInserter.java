/*
 * Builds an insert statement from the column mappings and runs it once per row. Where a mapping's
 * source is neId, it writes the network element id instead of a row value. The element's existing
 * rows are deleted first because deleteFirst is true.
 */
package com.cisco.nm.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;

public class TableInserter extends TableManager
{
   public TableInserter(String name)
   {
      super(name, true);
   }

   @Override
   public void rowOperation(Connection conn, Integer neId, Map<String, String> values) throws SQLException
   {
      // Apply mappings to result for the insert statement
      int index = 1;
      // Parameter positions follow mapping order, matching the column and placeholder order from
      // getSql.
      for (ColumnMapping m: mappings)
      {
         // Check for special keyword 'neId' for device id
         if (m.source.equals("neId"))
         {
            rowStatement.setInt(index, neId);
         }
         else
         {
            setValue(rowStatement, index, m.type, values.get(m.source));
         }
         index++;
      }
      rowStatement.executeUpdate();
   }

   @Override
   protected String getSql()
   {
      StringBuilder b = new StringBuilder();
      StringBuilder v = new StringBuilder();
      
      // Generate the insert statement from the mappings
      b.append("insert into ").append(tableName).append(" (");
      Iterator<ColumnMapping> i = mappings.iterator();
      while (i.hasNext())
      {
         ColumnMapping m = i.next();
         b.append(m.destination);
         v.append("?");
         if (i.hasNext())
         {
            b.append(", ");
            v.append(", ");
         }
      }
      // Example: mappings to columns id and descr give insert into T (id, descr) values (?, ?).
      b.append(") values (").append(v).append(")");
      return b.toString();
   }
}
