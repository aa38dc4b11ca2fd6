/*
 * Builds an update statement that sets the mapped columns on rows matched by the where mappings,
 * then binds and runs it once per row. Existing rows are not deleted first. A row whose where
 * values match nothing updates zero rows and adds none.
 */
package com.cisco.nm.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TableUpdater extends TableManager
{
   /**
    * These columns are compared in the where clause and joined with and.
    */
   protected List<ColumnMapping> whereMappings = new ArrayList<ColumnMapping>();
    
   public TableUpdater(String name)
   {
      super(name, false);
   }
   
   public void addWhereMapping(String source, String dest, String type)
   {
      whereMappings.add(new ColumnMapping(source, dest, type));
   }

   @Override
   public void rowOperation(Connection conn, Integer neId, Map<String, String> values) throws SQLException
   {
      // Apply mappings to result for the update statement
      int i = 1;
      for (ColumnMapping m: mappings)
      {
         // Check for special keyword 'neId' for device id
         if (m.source.equals("neId"))
         {
            rowStatement.setInt(i, neId);
         }
         else
         {
            setValue(rowStatement, i, m.type, values.get(m.source));
         }
         i++;
      }
      
      // Then set any where values
      for (ColumnMapping m: whereMappings)
      {
         // Check for special keyword 'neId' for device id
         if (m.source.equals("neId"))
         {
            rowStatement.setInt(i, neId);
         }
         else
         {
            setValue(rowStatement, i, m.type, values.get(m.source));
         }
         i++;
      }
      
      // Run the statement        
      rowStatement.executeUpdate();
   }
   
   @Override
   protected String getSql()
   {
      StringBuilder b = new StringBuilder();
      
      // Generate the update statement from the mappings
      b.append("update ").append(tableName).append(" set ");
      Iterator<ColumnMapping> i = mappings.iterator();
      while (i.hasNext())
      {
         ColumnMapping m = i.next();
         b.append(m.destination).append("=?");
         if (i.hasNext())
            b.append(", ");
      }
      // Example: set columns a and b with a where mapping to NetworkElementId give update T set
      // a=?, b=? where NetworkElementId=?.
      b.append(" where ");
      i = whereMappings.iterator();
      while (i.hasNext())
      {
         ColumnMapping m = i.next();
         b.append(m.destination).append("=?");
         if (i.hasNext())
            b.append(" and ");
      }
      return b.toString();
   }
}
