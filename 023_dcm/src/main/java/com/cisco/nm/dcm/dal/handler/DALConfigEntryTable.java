/*
 * Holds one config entry as a table name, an object id, a type, optional composite row-index names
 * and values, and a map from attribute name to value. Entries come from the three-argument
 * constructor or from rmo2Dal. rmo2Dal copies a ConfigTableEntry in two steps: first its name, row
 * id, type and row index, then its columns. Attribute values are a String or a Vector, and the
 * getters cast to match.
 */
package com.cisco.nm.dcm.dal.handler;

import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  this class is a data structure for Config entry used by DAL.
 */
public class DALConfigEntryTable {
    /**
     * split treats this as a regular expression; "#" has no special meaning there, so it matches
     * literally.
     */
    private static String OBJECT_ID_SEPERATOR = "#";

    private String _tableName = null;
    private String _type = null;
    private String [] _compositeTableNames = null;
    private String [] _compositeTableValues = null;  
    private String _objectId;
    /**
     * Hashtable rejects null keys and null values, so every name and value put here must be
     * non-null.
     */
    private Hashtable _nameValueTable = new Hashtable();

    public DALConfigEntryTable() {}

    /**
     * nameValuePairs[0] holds the names and nameValuePairs[1] the values at the same index. The
     * loop runs over the length of row 0, so row 1 must be at least as long. For example,
     * {{"a","b"},{"1","2"}} stores a→1 and b→2.
     */
    public DALConfigEntryTable(String tableName, String objectId, String[][] nameValuePairs)
    {
        _tableName = tableName;
        _objectId = objectId;
         if (nameValuePairs != null && nameValuePairs.length > 0) {
            for (int j = 0; j < nameValuePairs[0].length; j++) {
                _nameValueTable.put(nameValuePairs[0][j], nameValuePairs[1][j]);
            }
        }
    }

    public final  String[] getCompositeObjectIds(){
    	if (_objectId == null){
            return new String [0];
        }
    	
        // The negative limit keeps trailing empty parts, so "x#y#" gives ["x","y",""]. An id
        // without "#" gives a one-element array.
        return _objectId.split(OBJECT_ID_SEPERATOR, -2);
    }
    
    public final  String[] getCompositeTableNames(){
        // Both composite arrays stay null unless rmo2Dal found a row index.
        return _compositeTableNames;
    }
    
    public final  String[] getCompositeTableValues(){
        return _compositeTableValues;
    }
    public final Hashtable getNameValueTable() {
        return _nameValueTable;
    }

    public final String getTableName() {
        return _tableName;
    }

    public final String getObjectId() {
        return _objectId;
    }
    
    public final String getType() {
        return _type;
    }

    public final boolean containAttribute(String attName) 
    {
        return _nameValueTable.containsKey(attName);    
    }
    
    public final String getAttributeValue(String name) {
         // Throws ClassCastException when the name maps to a Vector; getAttributeVector reads
         // Vector values. Both return null for an absent name.
         return (String)_nameValueTable.get(name);
    }

    public final Vector getAttributeVector(String name) {
         return (Vector) _nameValueTable.get(name);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("_tableName:" + _tableName);
        buf.append("\t_objectId:" + _objectId);
        buf.append("\t_type:" + _type);
        buf.append("\nName value pair list\n");

        Enumeration e = _nameValueTable.keys();
        while(e.hasMoreElements()) {
            String key = (String) e.nextElement();
            // Values may be a String or a Vector.
            Object value = _nameValueTable.get(key);
            buf.append("\n(Name,value):" + key + "  ----> " + value);
        }
        
        

        return new String(buf);
    }

     public static DALConfigEntryTable rmo2Dal(ConfigTableEntry entry) {
        if(entry == null) return null;
        DALConfigEntryTable dal = new DALConfigEntryTable();

        populateTableNameAndValue(dal, entry);
        populateNameValueTable(dal, entry);
        return dal;
    }

    private static void populateNameValueTable(DALConfigEntryTable dal, ConfigTableEntry rmo) {
        ConfigNameValue[] columns = rmo.getColumns();
        if (columns != null) {
            for (int i = 0; i < columns.length; i++) {
                if (columns[i] != null) {
		    Object v = columns[i].getValue();
		    String strValue = null;
		    Vector vecValue = null;
		    // Only String and Vector values are kept; a column with any other value type, or a
		    // null value, is skipped.
		    if (v instanceof String) {
		    	strValue = (String)v;
		        dal._nameValueTable.put(columns[i].getName(), strValue); 
		    } else if (v instanceof Vector) {
		        vecValue = (Vector)v;
		        dal._nameValueTable.put(columns[i].getName(), vecValue);
		    }
                }
            }
        }
    }

     private static void populateTableNameAndValue(DALConfigEntryTable dal, ConfigTableEntry rmo) {
        dal._tableName = rmo.getTableName();
        dal._objectId = rmo.getRowId();
        dal._type = rmo.getType();
        
       	ConfigNameValue [] rowId = rmo.getTableRowIndex();
	    if(rowId != null){
	    	dal._compositeTableNames = new String[rowId.length];
	    	dal._compositeTableValues = new String[rowId.length];
			for(int i= 0; i < rowId.length; i++) {
	            if (rowId[i] != null) {
			        dal._compositeTableNames[i] = rowId[i].getName();
			        dal._compositeTableValues[i] = (String)rowId[i].getValue();
	            }
		   } 
	    }
    }
}
