/*
 * Records one place where a metadata item is used, as six identifiers set through setters, and
 * derives a slash-joined key and a sort order from them. Both generateUniqueId and compareTo read
 * every field, with the parent rows formatted by LoginSessionBean.formatList, so all six should be
 * set before either is called.
 */
package com.cisco.nm.dcm.app.appbase.beans;

public class MetadataUsage implements Comparable {
   private String  id;
   private String  locationId;
   private String  parentRows[];
   private String  tableId;
   private String  rowId;
   private String  columnId;

   public MetadataUsage(){
   }

   public String getId(){
      return id;
   }

   public void setId(String id){
      this.id = id;
   }

   public String getLocationId(){
      return locationId;
   }

   public void setLocationId(String locationId){
      this.locationId = locationId;
   }

   public String[] getParentRows(){
      return parentRows;
   }

   public void setParentRows(String[] parentRows){
      this.parentRows = parentRows;
   }

   public String getRowId(){
      return rowId;
   }

   public void setRowId(String rowId){
      this.rowId = rowId;
   }

   public String getTableId(){
      return tableId;
   }

   public void setTableId(String tableId){
      this.tableId = tableId;
   }

   public String getColumnId(){
      return columnId;
   }

   public void setColumnId(String columnId){
      this.columnId = columnId;
   }

   /**
    * Joins id, location, formatted parent rows, table, row and column with "/" in that order. For
    * example, id "a", location "L", table "T", row "r" and column "c" give "a/L/", then the
    * parent-row text, then "/T/r/c".
    */
   public String generateUniqueId(){
      StringBuffer retval = new StringBuffer(id).append("/");
      retval.append(locationId).append("/");
      retval.append(LoginSessionBean.formatList(parentRows)).append("/");
      retval.append(tableId).append("/");
      retval.append(rowId).append("/");
      retval.append(columnId);
      return retval.toString();
   }

   /**
    * Compare this MetadataUsage object to another one's
    * @param o
    * @return
    */
   public int compareTo(Object o){
      // Sorts by location, table, parent rows, row, column and finally id, and each later field is
      // compared only when all earlier ones tie. Any object that is not a MetadataUsage compares
      // as equal (0).
      int retval = 0;
      if (o instanceof MetadataUsage){
         MetadataUsage mu = (MetadataUsage)o;
         retval = locationId.compareTo(mu.locationId);
         if (retval == 0)
            retval = tableId.compareTo(mu.tableId);
         if (retval == 0){
            // then by parent rows
            String s1 = LoginSessionBean.formatList(parentRows);
            String s2 = LoginSessionBean.formatList(mu.parentRows);
            retval = s1.compareTo(s2);
         }
         if (retval == 0)
            retval = rowId.compareTo(mu.rowId);
         if (retval == 0)
            retval = columnId.compareTo(mu.columnId);
         if (retval == 0)
            retval = id.compareTo(mu.id);
      }
      return retval;
   }
}
