package com.cisco.nm.dcm.cs.platform.util;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Configuration data set: named scalar values and DataTable objects kept in the order they were
 * first put.
 */
public class DataSet extends LinkedHashMap implements ConfigDataSetIf, Cloneable, Serializable
{
    private static final long serialVersionUID = 1L;

    public DataSet()
    {
        super();
    }

    public Object put(Object objName, Object newObj)
    {
        return super.put(objName, newObj);
    }

    /**
     * A table put over a table of the same name is merged into it (DataTable.put: new rows added,
     * changed columns set, rows marked deleted removed), so a data set of changes adds to this
     * one; a table of other columns throws.
     */
    public void putAll(Map maps) throws RuntimeException
    {
        for (Iterator it = maps.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Object old = get(e.getKey());
            if (old instanceof DataTable && e.getValue() instanceof DataTable)
                ((DataTable) old).put(e.getValue());
            else
                put(e.getKey(), e.getValue());
        }
    }

    public String getFirstKey()
    {
        return isEmpty() ? null : String.valueOf(keySet().iterator().next());
    }

    public String getLastKey()
    {
        Object last = null;
        for (Iterator it = keySet().iterator(); it.hasNext();)
            last = it.next();
        return last == null ? null : String.valueOf(last);
    }

    public Map.Entry removeFirst()
    {
        if (isEmpty())
            return null;
        Iterator it = entrySet().iterator();
        Map.Entry first = (Map.Entry) it.next();
        Map.Entry entry = new java.util.AbstractMap.SimpleEntry(first.getKey(), first.getValue());
        it.remove();
        return entry;
    }

    public Map.Entry removeLast()
    {
        if (isEmpty())
            return null;
        Map.Entry last = null;
        for (Iterator it = entrySet().iterator(); it.hasNext();)
            last = (Map.Entry) it.next();
        Map.Entry entry = new java.util.AbstractMap.SimpleEntry(last.getKey(), last.getValue());
        remove(last.getKey());
        return entry;
    }

    /** A copy whose tables and nested data sets are copies too, so filling it leaves this set as it was. */
    public Object clone()
    {
        DataSet ds = new DataSet();
        for (Iterator it = entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Object v = e.getValue();
            if (v instanceof DataTable)
                v = ((DataTable) v).clone();
            else if (v instanceof DataSet)
                v = ((DataSet) v).clone();
            ds.put(e.getKey(), v);
        }
        return ds;
    }

    /** The same as clone: tables and nested data sets are copied. */
    public Object deepClone()
    {
        return clone();
    }

    public boolean isTableObject(String objName)
    {
        return DataTable.isTableObject(get(objName));
    }

    /** The table stored under the name, or null when the name holds no table. */
    public DataTable getTableObject(String objName)
    {
        Object obj = get(objName);
        return obj instanceof DataTable ? (DataTable) obj : null;
    }
}
