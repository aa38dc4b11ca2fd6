package com.cisco.nm.uii.taglib.table;

import com.cisco.nm.uii.util.DateTimeComparator;
import com.cisco.nm.uii.util.IPComparator;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Orders the rows of a paging table by a property of the row beans, compared as the column's
 * type says: "number" by value, "ipaddress" part by part, "date..." as date and time, anything
 * else as text. A row whose property cannot be read or parsed sorts first.
 */
public class PagingTableComparator implements Comparator, Serializable {

    protected String property;
    protected String type;

    public PagingTableComparator(String property, String type) {
        this.property = property;
        this.type = type;
    }

    public int compare(Object row1, Object row2) {
        Object v1 = value(row1);
        Object v2 = value(row2);
        if (v1 == null || v2 == null)
            return (v1 == null ? 0 : 1) - (v2 == null ? 0 : 1);
        String s1 = v1.toString().trim();
        String s2 = v2.toString().trim();
        if ("number".equals(type)) {
            Double d1 = number(s1), d2 = number(s2);
            if (d1 == null || d2 == null)
                return (d1 == null ? 0 : 1) - (d2 == null ? 0 : 1);
            return d1.compareTo(d2);
        }
        if ("ipaddress".equals(type))
            return new IPComparator().compare(s1, s2);
        if (type != null && type.startsWith("date"))
            return new DateTimeComparator().compare(s1, s2);
        return s1.compareToIgnoreCase(s2);
    }

    private Object value(Object row) {
        try {
            return PropertyUtils.getProperty(row, property);
        } catch (Exception e) {
            return null;
        }
    }

    private static Double number(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
