package com.cisco.nm.dcm.app.me.library.apd;

import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds per-table display and editing attributes; most fields are parallel arrays indexed by
 * column, so vHeader, dispHeader, colType, dataType, writable, manditory, autoGen and unique must
 * stay the same length.
 */
public class ColumnAttr implements Cloneable{

    public DataTable origDt = null; //original data table
    public DataTable dt = null;     //data table with dumb columns. Actually used data table
    public NodeData nd = null;      //owner NodeData, gives access to the schema of the attribute
    public String[] dtName = null;  //data table names
    public String dispName = null;
    public String[] attrPath = null;
    public Hashtable fKeyRefs = null;//Hashtable between columnId and Vector of referenced key id's
    public Hashtable fKeyList = null;//Hashtable of final values for fKeyRefs. After referenced table changes
                                     //appropriate fKeyList item is recalculated and updated
                             //Values of Hashtable are objectToInfoVector output
    public Hashtable enumList = null;//<col feature name {DataType, FeatureId}, String[][]{EnumId, EnumVal}>
    /**
     * Caps displayed rows only; the table data itself is not trimmed here.
     */
    public int maxRows = 999;       //Maximum number of rows to be displayed
    public boolean autoIndex = false; //Whether indexes are added to rows
    public boolean noAdd = false;
    public boolean noDelete = false;
    public String[] vHeader = null; //Attribute's ID array for a column header
    public String[] dispHeader = null;  //Same size vector of Attribute's descriptions for a column header
    /**
     * A null entry means the column is shown as a plain String.
     */
    public Object[] colType = null; //Object[] == null - type String
    public String[] dataType = null; //schema column data type
    public DataTable[] dtCol = null;  //All columns of all data tables
    public Vector indexCols = null;   //columns which should always
                       //appear in detailed view if values are not repeated
    public boolean[] writable = null; // Whether the column is writable
    public boolean[] manditory = null;// manditory columns
    public boolean[] autoGen = null;  // auto generation columns
    public boolean[] unique = null;   // unique columns
    public Object[] exemption = null;   //Vector[Vector[String(attr),String[](values)]]
    public Vector cellAttr = null;     //Cell flaging objects. Vector [int row, int col, int Icon, String msg]
    public Vector rOnlyAttr = null;   //Read only cells. Vector [int row, int col]

    public ColumnAttr(){
    }

    /**
     * Debug dump; delim separates fields, so pass "\n" for one field per line. Only a subset of
     * fields is printed, and the label "dellAttr" actually shows cellAttr.
     */
    public String myToString(String delim){
        return  "dtName = " + Converter.objectArrayToVector(dtName) + delim
               +"dispName = " + dispName + delim
               +"attrPath = " + Converter.objectArrayToVector(attrPath) + delim
               +"autoIndex = " + autoIndex + delim
               +"vHeader = " + Converter.objectArrayToVector(vHeader) + delim
               +"dispHeader = " + Converter.objectArrayToVector(dispHeader) + delim
               +"colType = " + Converter.objectArrayToVector(colType) + delim
               +"dataType = " + Converter.objectArrayToVector(dataType) + delim
               +"autoGen = " + Converter.boolArrayToVector(autoGen) + delim
                +"dellAttr = " + cellAttr + delim
                +"unique = " + Converter.boolArrayToVector(unique);
    }
}
