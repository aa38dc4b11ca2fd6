/*
 * Describes how one configuration table maps to a persistent class, and collects the reference
 * objects for one of its rows. Each mapper registers its compound table name and class in a static
 * registry shared by all instances; setVectorColumn adds multi-valued columns to the same registry
 * under their column names, and getTableClass and MapperUtil read it. createData resolves the
 * parent reference and then calls updateData. updateData resolves single foreign references
 * through MapperUtil.getFkeyObj and multi-valued columns through MapperUtil.attrVectorToSet,
 * writing every result into the caller's fkeyRefs map. load copies stored objects into a DataTable
 * through TableUtil.
 */
package com.cisco.nm.dcm.rmo.server.persist;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Set;

public class PojoMapper {
    /**
     * Shared by every mapper and keyed by compound table name or by vector column name; Hashtable
     * rejects null keys and values, so registering a null class or name throws.
     */
    protected static Hashtable<String, Class> tableClassMap  = new Hashtable<String, Class>();
    protected String names[] = null;
    protected String tableFullName = null;
    protected Class className = null;
    String[] subTableNames = null;
    protected String parentRefKey = null; // this field name in className point to parent object

    // keys, if any, of this table.
    protected String[] foreignRefTableNames = null;
    protected String[] foreignRefKeys = null; // these fields point to foreign table objects.

    // for vector table
    private String[] vectorForeignTableName = null;
    private String[] vectorColumnName = null;
    private String[] vectorPojoFieldName = null;



    // =========== Public Methods ===========
    public PojoMapper(String[] tableNames, Class cn, String parentKey,
                      String[] foreignTableNames, String[] foreignKeys) {
        this.names = tableNames;
        // makeFullName reads names[0], so an empty tableNames array throws here.
        this.tableFullName = makeFullName(tableNames);
        this.className = cn;
        parentRefKey = parentKey;
        setForeignRef(foreignTableNames, foreignKeys);

        // register table - class mapping
        tableClassMap.put(this.tableFullName, cn);
    }

    public void setForeignRef(String[] foreignTableNames, String[] foreignKeys) {
        // Both arrays must be null, or both non-null with equal length, because updateData pairs
        // them by index; for example, one table name with two keys throws.
        if ((foreignTableNames == null && foreignKeys != null) ||
            (foreignTableNames != null && foreignKeys == null) ||
            (foreignTableNames != null && foreignKeys != null &&
             foreignTableNames.length != foreignKeys.length ))
        {
            throw new RuntimeException("Mismatch foreignTableNames and foreignKeys.");
        }
        this.foreignRefTableNames = foreignTableNames;
        this.foreignRefKeys = foreignKeys;
    }

    /**
     * Replaces any vector columns configured earlier with this single one. The column name becomes
     * a registry key, so it shares one namespace with table names.
     */
    public void setVectorColumn(String colName, Class pojoClass,
                               String pojoFieldName, String foreignTableName) {
        vectorColumnName = new String[] {colName};
        vectorPojoFieldName = new String[] {pojoFieldName};
        tableClassMap.put(colName, pojoClass);
        vectorForeignTableName = new String[] {foreignTableName};
    }

    /**
     * The arrays are read together by index; pojoClass must be at least as long as colNames. A
     * null foreignTableNames means no foreign table for every column.
     */
    public void setVectorColumn(String[] colNames, Class[] pojoClass,
                                String[] pojoFieldNames, String[] foreignTableNames) {
        vectorColumnName = colNames;
        vectorPojoFieldName = pojoFieldNames;
        vectorForeignTableName = foreignTableNames;
        for(int i = 0; i < colNames.length; i ++) {
            tableClassMap.put(colNames[i], pojoClass[i]);
        }
    }

    public void load(RmoDao dao, DataTable table, String tableName, Object obj)
    throws Exception {
        // A null object leaves the table unchanged.
        if(obj == null) {
            return;
        }
        dao.debug("Load table " + tableName);
        try {
            // A Set goes to the Set overload of TableUtil.setTable, and any other object to the
            // single-object overload.
            if(obj instanceof Set) {
                TableUtil.setTable(table, (Set)obj);
            } else {
                TableUtil.setTable(table, obj);
            }
        } catch (Exception ex) {
            // The failure is logged with the table name and then rethrown to the caller.
            ex.printStackTrace();
            dao.warning("Failed to set pojo to table " + tableName + ": " + ex.getMessage());
            throw ex;
        }
        return;
    }


    public ConfigTableEntry createData(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData, Object devObj,
                                       HashMap fkeyRefs)
    throws DataAccessException {
        // set parent reference
        if(devObj != null && rowData.getTableRowIndex().length == 1) {
            // root object
            fkeyRefs.put(parentRefKey, devObj);
        } else if(rowData.getTableRowIndex().length > 1) {
            String ptn = TableUtil.getParentTableName(tableFullName);
            Object parentObj = PojoReflector.getParentRowDbObject(dao, req, rowData.getTableRowIndex(), tableClassMap.get(ptn));
            fkeyRefs.put(parentRefKey, parentObj);
        } else {
            throw new RuntimeException("Cannot set pojo reference.");
        }

        // Returns whatever updateData returns, which is always null.
        return updateData(dao, req, rowData, fkeyRefs);
    }

    public ConfigTableEntry updateData(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData,
                                       HashMap fkeyRefs)
    throws DataAccessException {
        // add reference for DBKeys, if any
        if(this.foreignRefTableNames != null && this.foreignRefKeys != null) {
            for(int i = 0; i < this.foreignRefKeys.length; i ++) {
                // check Tablenames
                if(getTableClass(this.foreignRefTableNames[i]) == null) {
                    dao.warning("createData: can't get reference object for " + this.foreignRefTableNames[i] +
                                " in " + this.tableFullName);
                    throw new RuntimeException("createData: can't get reference object for " + this.foreignRefTableNames[i] +
                                               " in " + this.tableFullName);
                }

                MapperUtil.getFkeyObj(dao, req, rowData, this.foreignRefKeys[i], this.foreignRefTableNames[i], fkeyRefs);
            }
        }

        // add reference for vector attributes, if any
        // delete existing reference (based on natural key) if it's not in the new attributes.
        if(this.vectorColumnName != null) {
            for(int vi = 0; vi < this.vectorColumnName.length; vi ++) {
                // The class that setVectorColumn registered under this column name.
                Class vecClass = getTableClass(this.vectorColumnName[vi]);
                try {
                    MapperUtil.attrVectorToSet(dao, req, rowData, vectorColumnName[vi], vecClass,
                                               vectorPojoFieldName[vi],
                                               (vectorForeignTableName == null ? null : vectorForeignTableName[vi]),
                                               fkeyRefs);
                } catch (Exception ex) {
                    // Every exception, unchecked ones included, is wrapped so that the method
                    // declares only DataAccessException.
                    throw new DataAccessException(ex.getMessage(), ex);
                }
            }
        }
        // Results travel only through fkeyRefs; the return value is always null.
        return null;
    }

    public void deleteData(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData) {
    }


    public static Class getTableClass(String tableFullName)  {
        return tableClassMap.get(tableFullName);
    }

    public static Class getTableClass(String tableFullName, String type) {
        if(type == null) {
            return tableClassMap.get(tableFullName);
        } else {
            // The typed variant looks up "name/type"; for example, ("Policymap", "x") looks up
            // "Policymap/x".
            return tableClassMap.get(tableFullName + "/" + type);
        }
    }

    // =========== Helper Methods ===========
    public static String makeFullName(String name1, String name2) {
        return makeFullName(new String[] {name1, name2});
    }

    public static String makeFullName(String name1, String name2, String name3) {
        return makeFullName(new String[] {name1, name2, name3});
    }

    /**
     * Joins the names with "%": {"Policymap", "Rule", "Action"} gives "Policymap%Rule%Action". A
     * single name is returned unchanged, and an empty array throws.
     */
    private static String makeFullName(String names[]) {
        String fullName = names[0];
        for(int i = 1; i < names.length; i ++) {
            fullName = fullName + "%" + names[i];
        }
        return fullName;
    }

    public Class getClassName() {
        return className;
    }

    public String getTableFullName() {
        return tableFullName;
    }
}
