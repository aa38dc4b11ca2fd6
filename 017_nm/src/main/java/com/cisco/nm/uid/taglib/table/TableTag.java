/*
 * Base for JSP table tags that iterate over a collection and emit one row per element. doStartTag
 * takes the collection from the collection attribute or, failing that, looks up a bean by name,
 * property and scope. It turns arrays, collections, iterators, maps and enumerations into one
 * iterator and exposes the first element under id. The shared iterator, row and index counters,
 * alternating row colour and column list are left for the subclass's doAfterBody and doEndTag,
 * which carry the loop on. release puts the per-use state back to its defaults so the instance can
 * be used again.
 */
package com.cisco.nm.uid.taglib.table;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.IteratorAdapter;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.RequestUtils;

/**
 * Custom tag that produces a base table.
 */

public abstract class TableTag extends com.cisco.nm.uii.taglib.table.TableTag {

    /**
     * Wall-clock time in milliseconds, taken when doStartTag runs; release leaves it untouched.
     */
    protected long start;
    
    /**
     * Stays 0 unless a subclass changes it; release puts it back to 0.
     */
    protected int tableType = 0;

    public int getTableType() {
        return tableType;
    }

    /**
     * Set by doStartTag and already advanced past the first element there; subclasses draw the
     * remaining rows from this same iterator.
     */
    protected Iterator iterator = null;
        
    
    /**
     * Rows taken so far, so it is 1 once the first element has been exposed; getIndex reports it.
     */
    protected int lengthCount = 0;
    
    
    /**
     * Background for the current row; each row taken flips it between #cecfce and #f0f0f0, so
     * starting from #cecfce the first row gets #f0f0f0 and the second #cecfce.
     */
    protected String color = "#cecfce";
    
    
    public String getColor() {
        return color;
    }
    
    
    protected StringBuffer rowString = new StringBuffer("");

    /**
     * Struts logic message bundle; doStartTag reads its iterate.collection and iterate.iterator
     * texts for the exceptions it throws.
     */
    protected static MessageResources messages =
            MessageResources.getMessageResources("org.apache.struts.taglib.logic.LocalStrings");

    /**
     * Incremented alongside lengthCount for each element taken.
     */
    protected int noOfRows = 0;

    protected int noOfCols = 0;

    /**
     * Column objects in the order addColumn received them; noOfCols tracks their count.
     */
    protected ArrayList columns = new ArrayList();

    public void addColumn(Column column) {
        columns.add(column);
        noOfCols++;
    }

    public Iterator getColumns() {
        return columns.iterator();
    }

    /**
     * Becomes true once the first element has been exposed; until then getIndex returns 0.
     */
    protected boolean started = false;
    
    
    protected Object collection = null;
    
    
    public Object getCollection() {
        return collection;
    }
    
    
    public void setCollection(Object collection) {
        this.collection = collection;
    }
    
    
    protected String id = null;
    
    
    public String getId() {
        return (id);
    }
    
    
    public void setId(String id) {
        this.id = id;
    }
    
    
    /**
     * One-based position of the current row: after the first element it is 1, after the third it
     * is 3.
     */
    public int getIndex() {
        if(started) {
            return this.lengthCount;
        }
        else {
            return 0;
        }
    }
    
    
    protected String indexId = null;
    
    
    public String getIndexId() {
        return (indexId);
    }
    
    
    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    
    protected String name = null;
    
    
    public String getName() {
        return (name);
    }
    
    
    public void setName(String name) {
        this.name = name;
    }
    

    protected String property = null;
    
    
    public String getProperty() {
        return (property);
    }
    
    
    public void setProperty(String property) {
        this.property = property;
    }
    
    
    protected String scope = null;
    
    
    public String getScope() {
        return (scope);
    }
    
    
    public void setScope(String scope) {
        this.scope = scope;
    }
    
    
    protected String type = null;
    
    
    public String getType() {
        return (type);
    }
    
    
    public void setType(String type) {
        this.type = type;
    }


	protected String sortingColumnName = "sorting";
    
    public String getSortingColumnName() {
        return sortingColumnName;
    }
    
    public void setSortingColumnName(String sortingColumnName) {
        this.sortingColumnName = sortingColumnName;
    }


	protected String sortingOrder = null;
    
    public String getSortingOrder() {
        return sortingOrder;
    }
    
    public void setSortingOrder(String sortingOrder) {
        this.sortingOrder = sortingOrder;
    }
    
    
    /**
     * An array as a list: an array of objects is wrapped, one of a primitive type is copied.
     */
    static List arrayAsList(Object array) {
        if (!array.getClass().getComponentType().isPrimitive()) {
            return Arrays.asList((Object[]) array);
        }
        int length = Array.getLength(array);
        ArrayList list = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            // Array.get boxes each primitive, so an int array {4, 7} becomes a list of Integer 4
            // and Integer 7.
            list.add(Array.get(array, i));
        }
        return list;
    }

    public int doStartTag() throws JspException {

        HttpServletRequest request =
                (HttpServletRequest) pageContext.getRequest();

        this.start = System.currentTimeMillis();
                
        // The local variable keeps a looked-up bean out of the collection field, which holds only
        // what the collection attribute supplied.
        Object collection = this.collection;
        if (collection == null)
            collection = RequestUtils.lookup(pageContext, name, property, scope);
        // Neither the attribute nor the lookup produced a value; the exception is stored in the
        // page context through RequestUtils.saveException and then thrown.
        if (collection == null) {
            JspException e = new JspException(messages.getMessage("iterate.collection"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }

        // Arrays are turned into a list so they share the Collection branch below.
        if (collection.getClass().isArray()) {
            collection = arrayAsList(collection);
        }
        if (collection instanceof Collection) {
            iterator = ((Collection) collection).iterator();
        } else if (collection instanceof Iterator) {
            iterator = (Iterator) collection;
        } else if (collection instanceof Map) {
            // A map is iterated as its Map.Entry objects, so the body sees key and value pairs.
            iterator = ((Map) collection).entrySet().iterator();
        } else if (collection instanceof Enumeration) {
            iterator = new IteratorAdapter((Enumeration) collection);
        } else {
            // Any other type cannot be iterated and fails the same way as a missing collection.
            JspException e = new JspException(messages.getMessage("iterate.iterator"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }

        if (iterator.hasNext()) {
            
            Object element = iterator.next();
            // A null element removes the id attribute rather than storing null, so nothing stale
            // remains under id.
            if (element == null) {
                pageContext.removeAttribute(id);
            } else {
                pageContext.setAttribute(id, element);
            }
            
            this.lengthCount++;
            this.noOfRows++;
            if(this.color.equals("#f0f0f0")) {
                this.color = "#cecfce";
            }
            else {
                this.color = "#f0f0f0";
            }
            this.started = true;
            
            // The index attribute holds 1 for this first row.
            if (indexId != null) {
                pageContext.setAttribute(indexId, new Integer(this.getIndex()));
            }
            
            return (EVAL_BODY_TAG);
        } else {
            // An empty source skips the body entirely, and started stays false.
            return (SKIP_BODY);
        }
    }


    public abstract int doAfterBody() throws JspException;

    public abstract int doEndTag() throws JspException;

    /**
     * Resets the counters, attributes, columns, colour and table type; start, rowString and the
     * sorting fields keep their values.
     */
    public void release() {
    
        super.release();
        iterator = null;
        this.lengthCount = 0;

        this.noOfRows = 0;
        this.noOfCols = 0;
    
        this.id = null;
        this.indexId = null;
        this.collection = null;
        this.name = null;
        this.property = null;
        this.scope = null;
        this.type = null;
        
        this.started = false;
        this.columns = new ArrayList();
        this.color = "#cecfce";
            
		this.tableType = 0;
    }
}
