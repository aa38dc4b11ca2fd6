package com.cisco.nm.uii.taglib.table;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import org.apache.struts.util.IteratorAdapter;
import org.apache.struts.util.PropertyUtils;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

/**
 * Builds the rows of a scrolling table in the applet's data format from the beans that its
 * ScrollingTableInfo names: "attributes^cell^cell..." per row, rows joined by "||". A row's
 * attributes are its row attribute property (0 without one); a cell is the column's property of
 * the row bean, or the next value of the column's own bean when the column names one. Cell text
 * is escaped for the applet's separators (ScrollableTableEscapeString) and for the HTML
 * attribute it is sent in; an empty cell is sent as a blank, as the applet skips empty cells.
 */
public class ScrollingTableDataBuilder {

    protected ScrollingTableInfo _stInfo;
    protected PageContext _pageContext;
    protected int _nNumberOfRecords = 0;

    public ScrollingTableDataBuilder(ScrollingTableInfo stInfo, PageContext pageContext) {
        _stInfo = stInfo;
        _pageContext = pageContext;
    }

    public int getNumberOfRecords() {
        return _nNumberOfRecords;
    }

    public String getTableData() throws JspException {
        ScrollableTableEscapeString escapeString = new ScrollableTableEscapeString();
        ArrayList columns = _stInfo.getColumns();
        int nNumColumns = _stInfo.getNumColumns();
        Iterator[] columnValues = new Iterator[nNumColumns];
        for (int i = 0; i < nNumColumns; i++) {
            STColumn column = (STColumn) columns.get(i);
            if (!isEmpty(column.getName()))
                columnValues[i] = getIterator(column.getName(), column.getProperty(), column.getScope());
        }
        StringBuffer data = new StringBuffer();
        _nNumberOfRecords = 0;
        Iterator rows = getIterator(_stInfo.getName(), _stInfo.getProperty(), _stInfo.getScope());
        while (rows != null && rows.hasNext()) {
            Object row = rows.next();
            if (_nNumberOfRecords > 0)
                data.append("||");
            Object attributes = isEmpty(_stInfo.getRowAttribute()) ? null : property(row, _stInfo.getRowAttribute());
            data.append(attributes == null ? "0" : attributes.toString());
            for (int i = 0; i < nNumColumns; i++) {
                Object value;
                if (columnValues[i] != null)
                    value = columnValues[i].hasNext() ? columnValues[i].next() : null;
                else
                    value = property(row, ((STColumn) columns.get(i)).getProperty());
                String cell = (value == null) ? "" : value.toString();
                data.append('^').append(cell.length() == 0 ? " " : ResponseUtils.filter(escapeString.escape(cell)));
            }
            _nNumberOfRecords++;
        }
        return data.toString();
    }

    /** The row bean itself without a property. */
    private Object property(Object row, String strProperty) throws JspException {
        if (row == null || isEmpty(strProperty))
            return row;
        try {
            return PropertyUtils.getProperty(row, strProperty);
        } catch (Exception e) {
            throw new JspException("No property " + strProperty + " of the scrolling table's rows: " + e);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The iterator over the collection, array, map values, iterator or enumeration that the bean
     * (and its property) holds; null without a bean name or when the bean holds nothing.
     */
    public Iterator getIterator(String strBeanName, String strProperty, String strScope) throws JspException {
        if (isEmpty(strBeanName))
            return null;
        Object collection = RequestUtils.lookup(_pageContext, strBeanName, isEmpty(strProperty) ? null : strProperty,
            isEmpty(strScope) ? null : strScope);
        if (collection == null)
            return null;
        if (collection.getClass().isArray())
            collection = asList(collection);
        if (collection instanceof Collection)
            return ((Collection) collection).iterator();
        if (collection instanceof Iterator)
            return (Iterator) collection;
        if (collection instanceof Map)
            return ((Map) collection).values().iterator();
        if (collection instanceof Enumeration)
            return new IteratorAdapter((Enumeration) collection);
        JspException e = new JspException("no iterator");
        RequestUtils.saveException(_pageContext, e);
        throw e;
    }

    /** The elements of an array, of objects or of a primitive type such as int[], as a list. */
    static List asList(Object array) {
        if (array instanceof Object[])
            return Arrays.asList((Object[]) array);
        int nLength = Array.getLength(array);
        ArrayList list = new ArrayList(nLength);
        for (int i = 0; i < nLength; i++)
            list.add(Array.get(array, i));
        return list;
    }
}
