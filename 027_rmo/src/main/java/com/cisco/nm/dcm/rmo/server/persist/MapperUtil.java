/*
 * Static helpers that turn the column values of a configuration table row into persistent objects
 * and put them into a caller-supplied map, keyed by column name. getFkeyObj resolves a single name
 * column to the object it refers to, by building a row id from the referenced table and that name.
 * attrVectorToSet reconciles a multi-valued column with the set already stored for the row: it
 * deletes stale members and creates objects for new values. Class lookups read PojoMapper's shared
 * table-to-class registry, so they return null until a mapper has registered the name.
 * filterRowData copies a row, keeping only the named columns.
 */
package com.cisco.nm.dcm.rmo.server.persist;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.domain.PojoIf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class MapperUtil {
    /**
     * Convenience overload that passes on the class registered for tableName; if nothing is
     * registered under that name, the class passed on is null.
     */
    public static void getFkeyObj(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData,
                                  String colName, String tableName, HashMap fkeyRefs) throws DataAccessException {
        getFkeyObj(dao, req, rowData, colName, tableName, fkeyRefs, PojoMapper.getTableClass(tableName));
    }

    public static void getFkeyObj(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData,
                                  String colName, String tableName, HashMap fkeyRefs, Class c)
    throws DataAccessException {
        // The cast assumes that the column holds the referenced row's name as a String.
        String objName = (String)ConfigEntryUtil.getColumnValue(rowData, colName);
        // An empty or missing name stores an explicit null under colName, so the reference is
        // cleared rather than left out of the map.
        if(StringUtil.isEmptyString(objName)) {
            fkeyRefs.put(colName, null);
            return;
        }
        Object obj = PojoReflector.getFrefDbObject(dao, req,
                                                   ConfigTableEntry.makeRowId(tableName, objName), c);
        // If the lookup finds nothing, only a warning is logged and colName stays absent from
        // fkeyRefs, unlike the empty-name case, which stores null.
        if(obj != null) {
            fkeyRefs.put(colName, obj);
        } else {
            dao.warning("Cannot find reference object " + colName + " for table " + tableName);
        }
    }

    /**
     * Builds a new row with the same row index that holds only the columns whose names appear in
     * columns, in the row's own order; listed names that the row lacks are ignored.
     */
    public static ConfigTableEntry filterRowData(ConfigTableEntry rowData, String[] columns) {
        ConfigTableEntry newRowData = new ConfigTableEntry(rowData.getTableRowIndex());
        Vector<ConfigNameValue> vec = new Vector<ConfigNameValue>();
        for(ConfigNameValue nv : rowData.getColumns()) {
            if(Utils.indexOfString(columns, nv.getName()) >= 0) {
                vec.add(nv);
            }
        }
        newRowData.setColumns(vec.toArray(new ConfigNameValue[0]));
        return newRowData;
    }

    public static void attrVectorToSet(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData,
                                       String colName, Class pojoClass,
                                       String pojoFieldName, String FrefTable, HashMap fkeyRefs)
    throws Exception {
        Set pojoSet = null;
        // Only a row that is already stored (non-null db key) has a current set; it is read from
        // the loaded object's property named like the column, so a new row starts with none.
        if(rowData.getDbKey() != null) {
            Class tabClass = PojoMapper.getTableClass(rowData.getTableName());
            Object rowObj = dao.openSession().load(tabClass, rowData.getDbKey());
            pojoSet = (Set)PojoReflector.getNamedObject(rowObj, colName);
        }
        Vector vec = (Vector)ConfigEntryUtil.getColumnValue(rowData, colName);
        // An absent or empty vector deletes every stored member and records null for the column.
        if(vec == null || vec.size() == 0) {
            // delete all
            if(pojoSet != null) {
                PojoUtil.deleteSet(dao.openSession(), pojoSet);
            }
            fkeyRefs.put(colName, null);
            return;
        }
        Set set = attrVectorToSet(dao, req, pojoSet, vec, pojoClass, pojoFieldName, FrefTable);
        fkeyRefs.put(colName, set);
    }

    /**
     * Matches pojoSet against vec by natural key. The returned set holds only the objects created
     * for new values, not the kept ones. Example: stored keys {a,b} and vec [b,c] delete a, leave
     * pojoSet as {b}, and return a set holding one new object for c.
     */
    public static Set attrVectorToSet(RmoDao dao, ConfigEvent.Request req, Set pojoSet, Vector vec,
                                      Class pojoClass, String pojoFieldName, String FrefTable)
    throws Exception {
        Vector existingVec = new Vector();
        Set set = new HashSet();
        if(pojoSet != null) {
            Iterator itr = pojoSet.iterator();
            while(itr.hasNext()) {
                Object elem = itr.next();
                String key = ((PojoIf)elem).getNaturalKey();
                if(!vec.contains(key)) {
                    // no longer in the new attributes
                    itr.remove();
                    dao.openSession().delete(elem);
                } else {
                    existingVec.add(key);
                }
            }
        }
        // create pojos only for values not already present
        for(Object val : vec) {
            if(existingVec.contains(val)) {
                continue;
            }
            Object pojo = PojoReflector.newPojo(pojoClass);
            // With a foreign table, each value is a row name in that table and the field receives
            // the looked-up object; without one, the field receives the raw value.
            if(FrefTable != null) {
                Object frefObj = PojoReflector.getFrefDbObject(dao, req,
                                                               ConfigTableEntry.makeRowId(FrefTable, (String)val),
                                                               PojoMapper.getTableClass(FrefTable));
                PojoReflector.setPojoField(pojo, pojoFieldName, frefObj);
            } else {
                PojoReflector.setPojoField(pojo, pojoFieldName, val);
            }
            set.add(pojo);
        }
        return set;
    }
}
