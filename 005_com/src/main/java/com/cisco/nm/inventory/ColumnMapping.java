/*
 * Pairs a source key with a table column and value type.
 */
package com.cisco.nm.inventory;

public class ColumnMapping
{
   String source;
   String destination;
   Type   type;
   
   enum Type
   {
      INTEGER,
      STRING
   }
   
   public ColumnMapping(String source, String dest, String type)
   {
      this.source = source;
      this.destination = dest;
      // The type text must be exactly INTEGER or STRING, or valueOf throws.
      this.type = Type.valueOf(type);
   }
}
