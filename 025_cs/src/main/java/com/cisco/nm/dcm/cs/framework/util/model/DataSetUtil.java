package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DataSetUtil {
    public static final String[] NULL_STRING_ARRAY = {};

    public static final String TBL_DS_COL_NAME = "name";

    /**
     * Returns null, not an empty list, for null or empty input; values come in key iteration
     * order.
     */
    public static List getValues(DataSet ds) {
        if (ds == null || ds.size() == 0)
            return null;
        List list = new LinkedList();
        for (Iterator itr = ds.keySet().iterator(); itr.hasNext();) {
            list.add(ds.get(itr.next()));
        }
        return list;
    }

    /**
     * Null for null or empty input; the map is shallow, values are shared.
     */
    public static Map toMapper(DataSet ds) {
        if (ds == null || ds.size() == 0)
            return null;
        Map map = new HashMap();
        for (Iterator itr = ds.entrySet().iterator(); itr.hasNext();) {
            Map.Entry e = (Map.Entry) itr.next();
            map.put(e.getKey(), e.getValue());
        }
        return map;
    }

    public static DataSet fromMapper(Map map) {
        if (map == null || map.size() == 0)
            return null;
        DataSet ds = new DataSet();
        for (Iterator itr = map.entrySet().iterator(); itr.hasNext();) {
            Map.Entry e = (Map.Entry) itr.next();
            ds.put(e.getKey(), e.getValue());
        }
        return ds;
    }

    /**
     * Every name maps to "", never null; a null array throws.
     */
    public static DataSet toDataSet(String[] data) {
        DataSet ds = new DataSet();
        for (int i = 0; i < data.length; i++) {
            ds.put(data[i], "");
        }
        return ds;
    }

    /**
     * Utility method to filter out non-UI-visible content of DataSet. NOTE: this
     * method may return paritial DataTable. It shall be used by APIs that NOT
     * support table wrap up.
     */
    public static DataSet filterNonUIVisible(DataSet ds, MDMObject mdo) {
        DataSet newDs = new DataSet();
        // Throws on a null dataset or metadata object; only top-level names are checked, so kept
        // tables still hold hidden columns.
        for (Iterator itr = ds.entrySet().iterator(); itr.hasNext();) {
            Map.Entry entry = (Map.Entry) itr.next();
            String attrName = (String) entry.getKey();
            if (isUIVisible(attrName, mdo)) {
                newDs.put(attrName, entry.getValue());
            }
        }
        return newDs;
    }

    /**
     * Utility method to filter out non-UI-visible content of DataSet. NOTE: this
     * method may return paritial DataTable.
     */
    public static DataSet filterDataSetByLifescope(DataSet ds, MDMObject mdo, String lifescope) {
        DataSet newDs = new DataSet();
        for (Iterator itr = ds.entrySet().iterator(); itr.hasNext();) {
            Map.Entry entry = (Map.Entry) itr.next();
            String attrName = (String) entry.getKey();
            String[] path = { attrName };
            if (isUIVisibleByLifeScope(path, mdo, lifescope)) {
                Object obj = entry.getValue();
                if (obj instanceof DataTable) {
                    DataTable tbl = (DataTable) obj;
                    // Removes columns from the table in place, so the source dataset's table
                    // changes too.
                    filterDataTableByLifescope(attrName, tbl, mdo, lifescope);
                }
                newDs.put(attrName, obj);
            }
        }
        return newDs;
    }

    public static DataTable filterDataTableByLifescope(String tblName, DataTable tbl, MDMObject mdo,
            String lifescope) {
        String[] titles = tbl.getTitles();
        String[] path = new String[2];
        path[0] = tblName;
        for (int i = 0; i < titles.length; i++) {
            path[1] = titles[i];
            if (!isUIVisibleByLifeScope(path, mdo, lifescope)) {
                // Removal failures are ignored and the column stays.
                try {
                    tbl.removeColumn(titles[i]);
                } catch (DataTable.DataException e) {
                } catch (NoSuchFieldException e) {
                }
            }
        }
        return tbl;
    }

    public static String getDataSetStrElement(DataSet ds, String attr, String defaultStr) {
        String value = (String) ds.get(attr);
        if (value == null || value.length() == 0) {
            value = defaultStr;
        }
        return value;
    }

    private static boolean isUIVisibleByLifeScope(String[] path, MDMObject mdo, String lifescope) {
        // Visible if visible for "all" or for the given lifescope.
        return mdo.uiVisible(path, "all") || mdo.uiVisible(path, lifescope);
    }

    private static boolean isUIVisible(String name, MDMObject mdo) {
        String[] path = { name };
        return mdo.uiVisible(path, "all");
    }

    /**
     * Utility method to compute the "difference" between two datasets. Tables
     * are marked as "deleted" if they exist only in second table. If second
     * table is null or empty, return the first table directly.
     * 
     * @param ds1 -
     *            the new dataset.
     * @param ds2 -
     *            the old dataset.
     */
    public static DataSet diffDataSet(DataSet ds1, DataSet ds2) {
        if (ds2 == null || ds2.size() == 0) {
            return ds1;
        }
        DataSet ds = new DataSet();
        // find the different part.
        for (Iterator itr = ds1.entrySet().iterator(); itr.hasNext();) {
            Map.Entry e = (Map.Entry) itr.next();
            String key = (String) e.getKey();
            Object obj1 = e.getValue();
            Object obj2 = ds2.get(key);
            if (obj1 == null) {
                // attr->null ==> no change.
            } else if (obj2 == null) {
                // null->attr.
                ds.put(key, obj1);
            } else if (obj1.equals(obj2)) {
                // no change.
            } else if (DataTable.isTableObject(obj1)) {
                // Assumes obj2 is also a table when obj1 is; a mismatch throws ClassCastException.
                ds.put(key, DataTableUtil.diffDataTable((DataTable) obj1, (DataTable) obj2));
            } else {
                // attr1 <> attr2.
                ds.put(key, obj1);
            }
        }
        // find out removed items.
        for (Iterator itr = ds2.entrySet().iterator(); itr.hasNext();) {
            Map.Entry e = (Map.Entry) itr.next();
            String key = (String) e.getKey();
            Object obj2 = e.getValue();
            Object obj1 = ds1.get(key);
            if (obj2 == null) {
                // null->null, no change.
            } else if (obj1 == null) {
                // attr->null
                if (DataTable.isTableObject(obj2)) {
                    DataTable tab2 = (DataTable) obj2;
                    ds.put(key, DataTableUtil.markAllRowsDeleted(tab2));
                } else {
                    // attr has been removed in new ds's. Mark it as deleted.
                    ds.put(key, null);
                }
            } else {
                // attr<->attr already handled above.
            }
        }
        return ds;
    }

    /**
     * Utility method to CREATE a new DataSet, which mirror all the tables in
     * the original DataSet, but without any rows of the DataTables.
     */
    public static DataSet cloneTableHeaders(DataSet ds) {
        DataSet newDs = new DataSet();
        for (Iterator itr = ds.entrySet().iterator(); itr.hasNext();) {
            Map.Entry e = (Map.Entry) itr.next();
            String key = (String) e.getKey();
            Object obj = e.getValue();
            if (DataTable.isTableObject(obj)) {
                newDs.put(key, ((DataTable) obj).cloneTableHeader());
            }
        }
        return newDs;
    }

    public static DataSet collectTables(DataSet ds) {
        DataSet newDs = new DataSet();
        for (Iterator itr = ds.keySet().iterator(); itr.hasNext();) {
            String key = (String) itr.next();
            if (ds.isTableObject(key)) {
                newDs.put(key, ds.get(key));
            }
        }
        return newDs;
    }

}
