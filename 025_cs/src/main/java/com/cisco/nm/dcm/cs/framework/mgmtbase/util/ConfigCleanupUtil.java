package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

public class ConfigCleanupUtil
{
  /**
   * Guards the lazy fill of classCondColumnCleanupMap so two threads never build the cleaners for
   * the same class at once.
   */
  final static Object syncObj = new Object();

  static HashMap<String,HashMap> classCondColumnCleanupMap = new HashMap<String,HashMap>();

  static SysNodeBase sys = new SysNodeBase(ConfigCleanupUtil.class.getName());
  static { sys.initCircularBuffer("rmoutil", 200); }
  
  /**
   * Cleanup config dataset. The "cleanup" means to eliminate unnecessary
   * items, so that the new dataset has the minimum set of items that include
   * only what have changed compared with the current dataset.
   */
  static public void cleanupNewDataSet(DataSet newDs, DataSet curDs, 
      String rmoCn, MDMObject mdo)
  {
    HashMap<String,RowCleaner> condColumnCleaner = null;
    synchronized(syncObj) {
      // containsKey rather than a null check, because a class with no conditional fields is stored
      // with a null value and must not be rebuilt each call.
      if( !classCondColumnCleanupMap.containsKey(rmoCn) )
        initClassCondColumnCleaner(rmoCn, mdo);
      condColumnCleaner = classCondColumnCleanupMap.get(rmoCn);
    }

    Iterator itr=newDs.entrySet().iterator();
    while(itr.hasNext())
    {
      Map.Entry entry = (Map.Entry)itr.next();
      String key = (String)entry.getKey();
      Object nobj = entry.getValue();
      // A key missing from curDs yields null here, so a new non-null item is kept as a change.
      Object cobj = curDs.get(key);
      if( nobj==null && cobj==null ) {
        itr.remove();
      } else if( nobj!=null && cobj!=null )
      {
        if( DataTable.isTableObject(nobj) ) {
          cleanupNewTable(key, (DataTable)nobj, (DataTable)cobj, condColumnCleaner);
          // A table left with no rows after cleanup carries no change and is dropped from the
          // dataset.
          if( ((DataTable)nobj).size() == 0 )
            itr.remove();
        }
        else {
          //non-table objects
          if( nobj.equals(cobj) ) 
            itr.remove();
        }
      }
    }
    
    //try our best to maintain the ordering of the elements in newDs based on 
    //the current dataset
    adjustNewDsOrder(newDs, curDs);
    
    return;
  }
  
  /**
   * Recursive: nested table columns are cleaned under the name tabName%column, which must match
   * the keys built by ConfigTableEntry.getTableName in initTableCleaner.
   */
  static private void cleanupNewTable(String tabName, DataTable ntab, 
      DataTable ctab, HashMap<String,RowCleaner> condColumnCleaner)
  {
    if(ntab==null || ctab==null)
      return;

    Iterator itr=ntab.getRowIndexes().iterator();
    while( itr.hasNext() )
    {
      String ri = (String)itr.next();
      DataTable.Row nrow = ntab.getRow(ri);
      // crow is null for a row that exists only in the new table; every non-null value then counts
      // as a change.
      DataTable.Row crow = ctab.getRow(ri);
      //skip deleted rows
      if( nrow.status==1 )
        continue;

      //non-deleted rows - we only handle rows in ntab
      boolean newChange = false;
      String [] titles = ntab.getTitles();
      // Assumes nrow.vec and crow.vec have the same column order and length as the titles of ntab.
      for(int i=0; i<nrow.vec.size(); i++) {
        Object nobj = nrow.vec.get(i);
        // A null cell means the column is not set in the new data, so it never counts as a change.
        if( nobj==null ) continue;
        Object cobj = null;
        if(crow != null)
          cobj = crow.vec.get(i);
        if( DataTable.isTableObject(nobj) ) {
          DataTable innerTab = (DataTable)nobj;
          cleanupNewTable(tabName+"%"+titles[i], innerTab, (DataTable)cobj, 
              condColumnCleaner);
          if( innerTab.size() > 0 )
            newChange = true;
        }
        else if( (nobj instanceof String) && StringUtil.equals((String)nobj, (String)cobj) 
                   ||
                 (nobj instanceof Vector) && (((Vector)nobj).size()==0) && 
                   (cobj==null || ((Vector)cobj).size()==0)
                   ||
                 cobj!=null && cobj.equals(nobj) )
        {
          //new data is same as existing data  
        }
        else {
          newChange = true;
        }
      }

      if( !newChange ) {
        // Rows identical to the current table are removed through the iterator, so only changed
        // rows remain.
        itr.remove();
        continue;
      }

      //mark the row as updated
      nrow.status = 2;
      if( condColumnCleaner!=null && condColumnCleaner.containsKey(tabName) ) {
        // Runs after the status change so that showWhen clearing applies only to rows kept as
        // changed.
        condColumnCleaner.get(tabName).cleanup(ntab, ctab, ri);
      }
    }//while
  }
  
  /**
   * Try our best to adjust the order of the elements in newDs so that it
   * will be consistent with that in curDs.
   */
  static private void adjustNewDsOrder(DataSet newDs, DataSet curDs)
  {
    // With zero or one entry there is no order to adjust.
    if( newDs.size() <= 1 ) {
      return;
    }
    
    LinkedList keyList = new LinkedList(curDs.keySet());
    LinkedList newKeyList = new LinkedList();
    LinkedList newValList = new LinkedList();
    LinkedList orderList = new LinkedList();
    Iterator itr=newDs.entrySet().iterator();
    while(itr.hasNext())
    {
      Map.Entry entry = (Map.Entry)itr.next();
      Object key = entry.getKey();
      Object val = entry.getValue();
      // Keys absent from curDs get index -1 and so sort ahead of all known keys.
      int index = keyList.indexOf(key);
      boolean insert = false;
      int sz = orderList.size();
      // Insertion sort on the curDs index; equal indexes keep their newDs order, so the sort is
      // stable. For example, indexes 3, -1, 0 come out in the order -1, 0, 3.
      for(int i=0; i<sz; i++) {
        Integer n = (Integer) orderList.get(i);
        if( index < n.intValue() ) {
          newKeyList.add(i, key);
          newValList.add(i, val);
          orderList.add(i, new Integer(index));
          insert = true;
          break;
        }
      }
      
      if( !insert ) {
        newKeyList.addLast(key);
        newValList.addLast(val);
        orderList.addLast(new Integer(index));
      }
    }
    
    // Rebuilding in place assumes DataSet keeps insertion order; otherwise the sort has no effect.
    newDs.clear();
    int sz= orderList.size();
    for(int i=0; i<sz; i++)
    {
      newDs.put(newKeyList.get(i), newValList.get(i));
    }
    
    return;
  }
      
  /**
   * Initialize the row cleanup functionality for the meta data
   * for each dataset table.
   */
  static private void initClassCondColumnCleaner(String rmoCn, MDMObject mdo)
  {
    // Keys are full table names, including nested ones, as produced by
    // ConfigTableEntry.getTableName.
    HashMap<String,RowCleaner> map=new HashMap<String,RowCleaner>();
    //map top-level tables
    try{
      String [] tabs = mdo.getTableNames();
      if( tabs!=null && tabs.length>0 ) {
        String [] name = new String[1];
        for(int i=0; i<tabs.length; i++) {
          name[0] = tabs[i];
          initTableCleaner(name, mdo, map);
        }// for each table
      }
    } catch(Exception ex) { ex.printStackTrace(); }
    
    if(map.size()==0) {
      // A null entry records that the class has no cleaners, so cleanupNewDataSet passes null
      // through.
      classCondColumnCleanupMap.put(rmoCn, null);
    } else {
      classCondColumnCleanupMap.put(rmoCn, map);
    }
    
    return;
  }
  
  /**
   * tabName is the path from the top-level table down; each level adds one element.
   */
  static private void initTableCleaner(String [] tabName, MDMObject mdo, 
      HashMap<String,RowCleaner> map)
  {
    RowCleaner cleaner = new RowCleaner();
    // Setup receives the shared path array, but RowCleaner copies it and keeps no reference.
    cleaner.setup(tabName, mdo);
    if( cleaner.conditionalFields.size() > 0 ) {
      //some attributes are shown or removed depending on other attribute values
      String tn = ConfigTableEntry.getTableName(tabName);
      map.put(tn, cleaner);
      sys.logActivity("Added RowCleaner for "+tn+": "+cleaner.toString());
    }
    
    //recursion
    try{
      String [] tabs = mdo.getTableNames(tabName);
      if( tabs!=null && tabs.length>0 ) {
        String [] innerTabName=new String[tabName.length+1];
        System.arraycopy(tabName, 0, innerTabName, 0, tabName.length);
        for(int i=0; i<tabs.length; i++) {
          // innerTabName is reused for every sibling; this is safe only because callees copy it
          // and do not store it.
          innerTabName[tabName.length] = tabs[i];
          initTableCleaner(innerTabName, mdo, map);
        }
      }
    } catch(MDException ex) { ex.printStackTrace(); }
  }
  
  /**
   * Helps to remove attributes in the new dataset if, according to their
   * "showWhen" expressions, they should not be shown.
   */
  static class RowCleaner 
  {
    /**
     * Filled only with attributes whose showWhen is non-null.
     */
    HashMap<String,String> conditionalFields = null;  //<field_name,show_when_expr>
    String [] attrs = null;
    
    public void setup(String [] tableName, MDMObject mdo)
    {
      conditionalFields = new HashMap<String,String>();
      try{ attrs = mdo.getAttributeNames(tableName);
        String [] array = new String[tableName.length+1];
        System.arraycopy(tableName, 0, array, 0, tableName.length);
        for(int i=0; i<attrs.length; i++) {
          array[tableName.length] = attrs[i];
          String showWhen = mdo.getShowWhen(array);
          if( showWhen != null ) {
            conditionalFields.put(attrs[i], showWhen);
          }
        }//for
      } catch(MDException ex) { ex.printStackTrace(); }
      
      return;
    }
    
    /**
     * Clear the columns in the new table if they should not be shown at all.
     */
    public void cleanup(DataTable newTab, DataTable curTab, String rowId)
    {
      //for a row present in both tables, skip it if it has no non-key,
      //non-table column set in the new table
      if( newTab.getRow(rowId)!=null && curTab.getRow(rowId)!=null )
      {
        boolean noUpdate = true;
        try{
          for(int ci=0; ci<newTab.getTitles().length; ci++) {
            String colName = newTab.getTitles()[ci];
            //check only non-key columns; check for non-empty values;
            //do not include columns of tables, as we should not consider
            //such columns to decide update-or-not
            if( Utils.indexOfString(newTab.getTableIndex(), colName) < 0 &&
                newTab.getColumnType(colName) != com.cisco.nm.dcm.cs.platform.util.DataTable.class &&
                newTab.getRow(rowId).vec.get(ci)!=null)
            {
              noUpdate = false;
              break;
            }
          }
        } catch(NoSuchFieldException ex) { ; } //not expected
        
        if( noUpdate )
          return;
      }
      
      //check which attributes are displayed based on the values of other attributes
      if( conditionalFields.size() > 0 ) {
        //<attr_name,attr_value>, with values taken from the new row if set,
        //otherwise from the current row
        Map<String,Object> rowmap = new HashMap<String,Object>(attrs.length);
        // Values come from the new row when set, otherwise from the current row, so each showWhen
        // sees the combined state.
        for(String attr : attrs) 
          rowmap.put(attr, getCondValue(newTab, curTab, rowId, attr));
        for( Map.Entry me : conditionalFields.entrySet() )
        {
          String cond = (String)me.getKey();
          String showWhen = (String)me.getValue();
          boolean isshown = CondMandatoryValidator.isShowWhen(showWhen, rowmap, conditionalFields);        
          sys.logActivity("cond="+cond+", showWhen="+showWhen+", isShown? "+isshown);
          if( !isshown )
          {
            try{
              // A hidden field is blanked with an empty value of its own column type, String or
              // Vector; other types are left unchanged.
              if( newTab.getColumnType(cond)==String.class )
                 newTab.setRowColumn(rowId, cond, "");
              else if( newTab.getColumnType(cond)==Vector.class )
                 newTab.setRowColumn(rowId, cond, new Vector());
            } catch(Exception xx) { sys.warning(xx.getMessage()); }
          }
        }
      }
    }//cleanup
    
    //gets column value, first from the new table if present and nonempty, or otherwise from current table
    private Object getCondValue(DataTable newTab, DataTable curTab, String rowId, String col)
    {
      Object val = newTab.getRowColumn(rowId, col);
        
      boolean isempty = val==null;
      if( val instanceof Vector )
      {
        Vector vector = (Vector)val;
        isempty = vector.size()==0;
      } 
      else if( val instanceof String )
      {
        // This is never true inside the instanceof branch, so a String value, even an empty one,
        // always counts as set.
        isempty = val==null;
      }

      // A null value, or an empty Vector, falls back to the current table.
      if( isempty )
        val = curTab.getRowColumn(rowId, col);

      return val;
    }//getCondValue
    
    public String toString()
    {
      StringBuffer buf=new StringBuffer();
      buf.append("conditionalFields=").append(conditionalFields.toString()).append("\n");
      return buf.toString();
    }
  }//RowCleaner
  
  //test
  public static void main(String [] args)
  {
    try{
      String cn = args[0];
      MDMObject mdo = MetaDataHelper.getClassMetadata(cn);
      initClassCondColumnCleaner(cn, mdo);
    } catch(Exception ex) { ex.printStackTrace(); }

    return;
  }
}
