/*
 * Builds DataSet and DataTable structures from the metadata attached to a class, validates
 * filled-in DataSets against that metadata, and converts a metadata resource into a DataSet.
 * getClassMetadata loads the class by name and asks MDManager for its MDMObject. initDataSet turns
 * top-level attributes into entries holding default values and tables into DataTables, which
 * initDataTable builds recursively, with nested tables as column types and default rows taken from
 * the Rows tag. getClassDataSet and getClassTableSchema cache one DataSet per class name and hand
 * out copies. Validation walks the same attribute and table paths and collects error strings
 * instead of throwing.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.framework.metadata.MDReader;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 *
 * This class is a utility class to help get MDO's metadata and
 * build DataSets from it.
 *
 */
public class MetaDataHelper {

    /**
     * Holds, per class name, the DataSet built on the first request; the cached object itself is
     * never returned, only a clone or a copy of its headers.
     */
    private static Hashtable<String,DataSet> classDsTable = new Hashtable<String,DataSet>();

    public static void main(String[] args) {
        try {           
            // A missing argument raises an exception that is caught and printed like any other
            // failure.
            DataSet ds = getClassDataSet(args[0]);
            System.out.println("DataSet=" + ds);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get DataSet only with table headers.
     */
    public static DataSet getClassTableSchema (String className) 
    throws ClassNotFoundException, Exception {
        
        // Both getters share the cache, so the first call to either one builds and stores the full
        // DataSet; this getter copies out only its table headers.
        if (classDsTable.containsKey(className)) {
            return DataSetUtil.cloneTableHeaders(classDsTable.get(className));
        }

        MDMObject mdo = getClassMetadata(className);
        DataSet ds = initDataSet(mdo);
        classDsTable.put(className, ds);
        return DataSetUtil.cloneTableHeaders(ds);       
    }

    public static DataSet getClassDataSet (String className) 
    throws ClassNotFoundException, Exception {

        if (classDsTable.containsKey(className)) {
            // The caller gets a clone rather than the cached object; how deep the copy goes
            // depends on DataSet.clone.
            return (DataSet) classDsTable.get(className).clone();
        }

        MDMObject mdo = getClassMetadata(className);
        DataSet ds = initDataSet(mdo);
        classDsTable.put(className, ds);
        return (DataSet) ds.clone();
    }

    public static MDMObject getClassMetadata(String className)
    throws ClassNotFoundException, MDException {

        MDMObject theMdo = null;

        // Class.forName loads and initializes the class. A class for which MDManager has no
        // metadata results in an MDException rather than a null return.
        Class c = Class.forName(className);
        theMdo = MDManager.getMDMObject( c );
        if ( theMdo == null ) {
            throw new MDException(className,
                    "Metadata not available.");          
        }

        return theMdo;
    }

    /**
     * Generate initial DataSet based on metadata definition.
     */
    public static DataSet initDataSet(MDMObject mdo)
            throws MDException, NoSuchFieldException, DataTable.DataException {

        // Each top-level attribute becomes a key holding its default value, or null when none is
        // defined. Each top-level table becomes a key holding a DataTable built from its
        // single-element path.
        DataSet ds = new DataSet();
        String[] attrs = mdo.getAttributeNames();
        String[] tabs = mdo.getTableNames();

        String defValue;
        String defAttr[] = new String[1];
        for (int i = 0; i < attrs.length; i++) {
            defAttr[0] = attrs[i];
            defValue = mdo.getDefaultValue(defAttr);
            if (defValue != null)
                ds.put( attrs[i], defValue);
            else
                ds.put( attrs[i], null);
        }

        String[] name;
        for (int i = 0; i < tabs.length; i++) {
            name = new String[1];
            name[0] = tabs[i];
            DataTable dt = initDataTable(mdo, name);
            // initDataTable returns null for a table with no attributes and no nested tables, and
            // that null is stored under the table name.
            ds.put( tabs[i], dt );
        }

        return ds;
    }

    /**
     * Create a new DataTable based on metadata defs.
     */
    public static DataTable initDataTable(MDMObject mdo, String[] tableName)
            throws MDException, NoSuchFieldException, DataTable.DataException {

        // Tables are addressed by their path from the top, such as [Servers, Ports]; the DataTable
        // is named after the last element.
        String[] attrs = mdo.getAttributeNames(tableName);
        String[] tabs = mdo.getTableNames(tableName);
        
        /* columns are the attributes followed by the nested tables */
        int coln = attrs.length + tabs.length;
        if (coln == 0) return null;

        /* table index list */
        String[] tabIndex = mdo.getIndexList(tableName);

        /* table "foreign reference" flag */
        String foreignRef = mdo.getForeignReference(tableName);

        /* foreign key list: column to key value
         */
        Hashtable foreignKeys = mdo.getFKeyList(tableName);

        /* common data type and table; the table is optional and
         * defaults to the top-level table name.
         */
        String cdType = mdo.getCommonDataType(tableName);
        String cdTable = mdo.getCommonDataTable(tableName);

        int maxRows = mdo.getMaxRows(tableName);
        /* get ApplicationScope on the table
         */
        String appScope = mdo.getApplicationScope(tableName);
        /* get DisplayName of the table
         */
        String dispName = mdo.getDisplayName(tableName);
        /* Whether this table is autogenerated
         */
        boolean autoGenFlag = mdo.isAutoGenerated(tableName);
        /* Need to set max row if tag value is > 0;
         */
        DataTable dt = new DataTable( tableName[tableName.length-1] );
        String defValue;
        String type;

        // Titles are the attributes followed by the nested tables. For example, attributes [ip,
        // port] and table [acl] give [ip, port, acl], so nested tables are ordinary columns whose
        // type is a DataTable.
        String[] titles = new String[coln];
        for(int i=0; i<attrs.length; i++)
            titles[i] = attrs[i];
        for(int i=0; i<tabs.length; i++)
            titles[attrs.length + i] = tabs[i];
        dt.setTitles(titles);          
        dt.setTableIndex(tabIndex);
        // A row limit is set only for a positive value; zero or a negative value leaves it unset.
        if (maxRows > 0) {
            dt.setTableProperty(DataTable.MAX_ROW, String.valueOf(maxRows));
        }
        // FREF is set only for "true" in any letter case, whereas the CD_INFO block below needs
        // only a non-null foreign reference, whatever its text.
        if (foreignRef != null && foreignRef.equalsIgnoreCase("true"))
            dt.setTableProperty(DataTable.FREF, foreignRef);
        if (foreignKeys != null && foreignKeys.size() > 0) {
            Iterator itr = foreignKeys.keySet().iterator();
            while (itr.hasNext()) {
                String name = (String) itr.next();
                String fkey = (String) foreignKeys.get(name);
                dt.setColumnProperty(name, DataTable.FKEY, fkey);
            }
        }
        if (foreignRef != null && cdType != null) {
            // The info has the form type/table, and the table defaults to the top-level name. For
            // example, type T on path [Servers, Ports] gives "T/Servers" unless a common data
            // table is named.
            String cdInfo = cdType + '/' + tableName[0];
            if (cdTable != null)
                cdInfo = cdType + '/' + cdTable;
            dt.setTableProperty(DataTable.CD_INFO, cdInfo);
        }
        if ( appScope != null ) {
            dt.setTableProperty(DataTable.APPSCOPE, appScope);
        }
        if ( dispName != null ) {
            dt.setTableProperty(DataTable.DNAME, dispName);
        }
        if ( autoGenFlag ) {
            dt.setAutoGenFlag( autoGenFlag );
        }

        for (int j = 0; j < attrs.length; j++) {
            String[] ar = MgmtTreeUtil.addToStringArray(tableName, attrs[j]);
            defValue = mdo.getDefaultValue(ar);
            if (defValue != null)
                dt.setColumnDefaultValue( attrs[j], defValue );

            // Only Vector and byte[] attributes change the column type; every other element type
            // keeps DataTable's default.
            type = mdo.getElementType(ar);
            if (type.equals("java.util.Vector"))
                dt.setColumnType(attrs[j], DataTable.defVectorType);
            else if (type.equals("byte[]"))
                dt.setColumnType(attrs[j], DataTable.defByteArrayType);

            /* get ApplicationScope of the attribute
             */
            appScope = mdo.getApplicationScope(ar);
            if ( appScope != null ) {
                dt.setColumnProperty(attrs[j], DataTable.APPSCOPE, appScope);
            }
        }

        // Each nested table is built by recursion on the path extended by its name and installed
        // as its column's type. Rewriting the last slot of tabNames is harmless, because each call
        // finishes before the next name is written.
        if (tabs.length > 0) {
            int n = tableName.length;
            String[] tabNames = new String[n+1];
            for (int j = 0; j < n; j++) tabNames[j] = tableName[j];

            for (int ti = 0; ti < tabs.length; ti++) {
                tabNames[n] = tabs[ti];
                DataTable intab = initDataTable(mdo, tabNames);
                dt.setColumnType( tabs[ti], intab );
            }            
        }

        // Default rows are added last because initTableRow relies on the column types and nested
        // table definitions set above.
        Hashtable[] rows = mdo.getRows(tableName);
        if (rows != null && rows.length > 0)
            initTableRow(dt, rows);
 
        return dt;
    }

    /**
     * Add default values specified in Rows tag.
     */
    protected static void initTableRow(DataTable dt, Hashtable[] rows)
                throws MDException, NoSuchFieldException, DataTable.DataException {

        // Each Rows entry is a Hashtable keyed by column title, plus a "Row" key giving the row
        // index. Entries without "Row" are skipped, and an existing row is filled in rather than
        // recreated.
        String[] titles = dt.getTitles();

        for (int i = 0; i < rows.length; i++) {

            String index = (String) rows[i].get("Row");
            if ( index == null ) continue;

            if ( dt.getRow( index ) == null ) {
                dt.createRow( index );
                dt.initializeRow( index );
            }

            for (int j = 0; j < titles.length; j++) {

                Object val = rows[i].get(titles[j]);
                if (val == null)  continue;

                // A string is stored as is in a String column, or passed to
                // MgmtTreeUtil.stringToVector with ", " as delimiter for a Vector column; for any
                // other column type it is ignored.
                if (val.getClass() == String.class) {
                    if (dt.getColumnType(titles[j]) == String.class) {
                        dt.setRowColumn(index, titles[j], val);
                    } else if (dt.getColumnType(titles[j]) == Vector.class) {
                        dt.setRowColumn(index, titles[j], 
                          MgmtTreeUtil.stringToVector( (String)val, ", "));
                    }
                } else if (val.getClass() == Hashtable[].class) {
                    // An array of Hashtables describes the rows of a nested table, so the column
                    // must be a table column. The cell is initialized, and this same method then
                    // fills it. Values of other types are only reported on standard output.
                    if ( !dt.isTableObject(titles[j])) {
                        throw new NoSuchFieldException(
                                "Failed to init object, expecting a table object: "
                                + titles[j]);
                    }
                    dt.initRowColumn(index, titles[j]);
                    initTableRow( (DataTable) dt.getRowColumn(index,titles[j]),
                             (Hashtable[]) val);
                } else {
                    System.out.println("initDataTable: unsupported value type: "
                                         + val.getClass().getName());
                }
            }
        }
    }

    /**
     * Validate the DataSet against the Metadata definition.
     * Return a list of errors if found.
     * The <code>jarfile</code> is passed on to the syntax check.
     */
    public static List validateDataSet(MDMObject mdo, 
                    DataSet ds, String jarfile ) {

        List errors = new ArrayList();
        String[] mdoName = new String[1];
        Set mdoAttrib = new HashSet();

        // Only keys known to the metadata as top-level tables or attributes are validated. If
        // reading the names throws, the set stays incomplete and the missing names go unchecked.
        try {
            mdoAttrib.addAll( Arrays.asList(mdo.getTableNames()) );
            mdoAttrib.addAll( Arrays.asList(mdo.getAttributeNames()) );
        } catch (MDException e) {}

        Iterator itr = ds.keySet().iterator();
        while( itr.hasNext() ) {
            String attribName = (String) itr.next();
            if ( !mdoAttrib.contains(attribName) ) {
                // not in mdo doc
                continue;
            }
            mdoName[0] = attribName;
            Object value = ds.get(attribName);
            // DataTable values are checked cell by cell in validateDataTable, other non-null
            // values are checked in their string form, and null values are not checked.
            if ( value instanceof DataTable ) {
                errors.addAll( validateDataTable(mdo, mdoName, 
                         (DataTable) value, jarfile) );
            } else if (value != null) {
                // only do syntax check
                try {
                    mdo.checkSyntax( mdoName, value.toString(), jarfile );
                } catch ( MDException e) {
                    errors.add("Attribute \"" + attribName
                             + "\" with value \"" + value
                             + "\" failed data validation: " + e.getMessage() );
                }
            }
        }
        return errors;
    }

    /**
     * Checks each cell whose column the metadata lists under mdoName, using the path mdoName plus
     * the column name. A nested DataTable cell recurses with that longer path. Errors name the
     * table path, row, column and value, and are returned rather than thrown.
     */
    public static List validateDataTable(MDMObject mdo, 
                    String[] mdoName, DataTable table, String jarfile ) {

        List errors = new ArrayList();
        String[] tblMdoName = new String[ mdoName.length+1 ];
        for (int i=0; i<mdoName.length; i++) tblMdoName[i] = mdoName[i];
        String[] colNames = table.getTitles();
        Set mdoAttrib = new HashSet();

        try {
            mdoAttrib.addAll( Arrays.asList(mdo.getTableNames(mdoName)) );
            mdoAttrib.addAll( Arrays.asList(mdo.getAttributeNames(mdoName)) );
        } catch (MDException e) {}

        Iterator itr = table.getRowIndexes().iterator();
        while( itr.hasNext() ) {
            String index = (String) itr.next();
            for (int i=0; i<colNames.length; i++) {
                if ( !mdoAttrib.contains(colNames[i]) ) continue;
                // The last slot is rewritten for each column; recursive calls build their own path
                // arrays, so this overwrite does not disturb them.
                tblMdoName[mdoName.length] = colNames[i];
                Object value = table.getRowColumn(index, colNames[i]);
                if ( value instanceof DataTable ) {
                    errors.addAll( validateDataTable(mdo, tblMdoName, 
                                (DataTable) value, jarfile) );
                } else if (value != null) {
                    // only do syntax check
                    try {
                        mdo.checkSyntax( tblMdoName, value.toString(), jarfile );
                    } catch ( MDException e) {
                        errors.add("Table " + Arrays.asList(mdoName)
                                 + " row \"" + index
                                 + "\" column \"" + colNames[i]
                                 + "\" with value \"" + value
                                 + "\" failed data validation: " + e.getMessage() );
                    }
                }
            }
        }
        return errors;
    }

    /**
     * Convert a Metadata stream into a DataSet.
     * <code>resFile</code> is the fully qualified resource path.
     * If jfn is null or not readable, the resource is loaded
     * through the system class loader.
     */
    public static DataSet convertMDOStream(String jfn, String resFile)
              throws Exception {

        // Load resource files from jar file context
        InputStream is = null;
        JarFile jar = null;
        // The jar is used only when the path names a readable file that contains the entry.
        // Otherwise the resource is looked up by the same path through the system class loader.
        if ( jfn != null ) {
            File file = new File(jfn);
            if ( file.canRead() ) {
                jar = new JarFile(jfn);
                ZipEntry ze = jar.getEntry(resFile);
                if ( ze != null ) is = jar.getInputStream(ze);
                else jar.close();
            }
        }
        if ( is == null ) {
            is = ClassLoader.getSystemResourceAsStream(resFile);
        }
        if ( is == null ) {
            throw new Exception("Fail to create InputStream for "
                    + jfn + " with resource: " + resFile);
        }
        is = new BufferedInputStream(is);

        MDMObject mdo = null;
        // The stream and the jar are closed whether parsing succeeds or fails. A failure is
        // rethrown as a plain Exception naming the jar, the resource and the cause's message.
        try {
            MDReader reader = new MDReader();
            reader.doParse(is);
            mdo = reader.getMetaData(resFile);
            is.close();
            if ( jar != null ) jar.close();
        } catch (Exception e) {
            is.close();
            if ( jar != null ) jar.close();
            throw new Exception("Fail to parse metatada for "
                    + jfn + " with resource " + resFile
                    + " because: " + e.getMessage() );
        }
        // The returned DataSet is built fresh by initDataSet and is not put into classDsTable.
        if (mdo == null) {
            throw new Exception("Can't generate metadata object");
        }
        // output, in DataSet and DataTable format
        return initDataSet(mdo);
    }
}
