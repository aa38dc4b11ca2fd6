/*
 * Renders a table from a collection as the base for JSP body tags. doStartTag finds the data in
 * one of two ways: from the collection attribute, or by looking it up through name, property and
 * scope. It turns arrays, Collections, Iterators, Maps and Enumerations into one shared iterator
 * and puts the first element in the page context under id. Subclasses supply doAfterBody and
 * doEndTag, which carry on with that iterator and with the row and column counters, the
 * alternating color and the rowString buffer. release puts the per-use fields back to their
 * starting values so the instance can be used again.
 */
package com.cisco.nm.uii.taglib.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.util.IteratorAdapter;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.RequestUtils;

public abstract class TableTag extends BodyTagSupport {

    /**
     * Holds one of two values and flips on every row; doStartTag flips it before the first row, so
     * row one gets "#f0f0f0".
     */
    protected String color = "#cecfce";
    public String getColor () { return color; }

    protected Iterator iterator = null;
    /**
     * Buffer for subclasses to build row markup in; release replaces it with a new empty buffer.
     */
    protected StringBuffer rowString = new StringBuffer("");
    /**
     * Shared by every instance; doStartTag takes its error texts from the "iterate.collection" and
     * "iterate.iterator" keys.
     */
    protected static MessageResources messages = 
    MessageResources.getMessageResources("org.apache.struts.taglib.logic.LocalStrings");
    
    protected int noOfRows = 0;
    
    protected int noOfCols = 0;
    
    protected ArrayList columns = new ArrayList();
    /**
     * noOfCols goes up along with the list, so the two agree as long as columns are only added
     * here.
     */
    public void addColumn(Column column) { 
    	columns.add(column); 
    	noOfCols++;
	}
    public Iterator getColumns() { return columns.iterator(); }

    /**
     * Counts elements taken from the iterator; doStartTag raises it to 1 when it takes the first
     * element.
     */
    protected int lengthCount = 0;

    /**
     * isTableEmpty reports this flag; within this class it is only ever set to false.
     */
    protected boolean emptyTable = false;
    public boolean isTableEmpty() { return emptyTable; }

    protected boolean started = false;
    
    protected Object collection = null;
    public Object getCollection() {
        return (collection);
    }

    public void setCollection(Object collection) {
        this.collection = collection;
    }

    protected String id = null;
    public String getId() {
        return (this.id);
    }
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * Returns 0 until the first element has been taken, then lengthCount, which makes the first
     * row 1.
     */
    public int getIndex() {
        if (started) {
            return (lengthCount);
        } else {
            return (0);
        }
    }

    protected String indexId = null;
    public String getIndexId() {
        return (this.indexId);
    }
    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }
    
    protected String name = null;
    public String getName() {
        return (this.name);
    }
    public void setName(String name) {
        this.name = name;
    }
    
    protected String property = null;
    public String getProperty() {
        return (this.property);
    }
    public void setProperty(String property) {
        this.property = property;
    }
    
    protected String scope = null;
    public String getScope() {
        return (this.scope);
    }
    public void setScope(String scope) {
        this.scope = scope;
    }
    
    protected String type = null;
    public String getType() {
        return (this.type);
    }
    public void setType(String type) {
        this.type = type;
    }
    
    protected String sortingColumnName = "sorting";
    public String getSortingColumnName() {
        return sortingColumnName;
    }
    public void setSortingColumnName(String columnName) {
        sortingColumnName = columnName;
    }
    
    /**
     * Millisecond time stamp taken when doStartTag begins; this class does not read it.
     */
    protected long start;
    
    public int doStartTag()
    throws JspException {
    	JspException e;
        HttpServletRequest request =  (HttpServletRequest) pageContext.getRequest();

	    start = System.currentTimeMillis();
        
        // A collection attribute that is not null wins over the name, property and scope lookup.
        Object collection = this.collection;
        if (collection == null) {
            collection = RequestUtils.lookup(pageContext, name, property, scope);
        }
        // The exception is saved in the page context before it is thrown, so error handling later
        // in the request can find it.
        if (collection == null) {
            e = new JspException(messages.getMessage("iterate.collection"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }
        
        // Arrays match none of the four checks below, so they are turned into a list first.
        if (collection.getClass().isArray()) {
            collection = ScrollingTableDataBuilder.asList(collection);
        }

        // A Map is walked through its entry set, so id gets Map.Entry objects rather than values.
        if (collection instanceof Collection) {
            iterator = ((Collection) collection).iterator();
        } else if (collection instanceof Iterator) {
            iterator = (Iterator) collection;
        } else if (collection instanceof Map) {
            iterator = ((Map) collection).entrySet().iterator();
        } else if (collection instanceof Enumeration) {
            iterator = new IteratorAdapter((Enumeration) collection);
        } else {
            e = new JspException(messages.getMessage("iterate.iterator"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }

        // Only the first element is taken here; with an empty source the body is skipped, started
        // stays false and getIndex returns 0.
        if (iterator.hasNext()) {

            Object element = iterator.next();
            // A null element removes the id attribute instead of storing null, so the body does
            // not see the previous row's value.
            if (element == null) {
                pageContext.removeAttribute(id);
            } else {
                pageContext.setAttribute(id, element);
            }
            lengthCount++;
            noOfRows++;
            if (color.equals("#f0f0f0")) color = "#cecfce";
            else color = "#f0f0f0";
            started = true;
            if (indexId != null) {
                // Shows the 1-based row number; for the first row this is Integer 1.
                pageContext.setAttribute(indexId, new Integer(getIndex()));
            }
            // The body is evaluated; this constant has the same value as EVAL_BODY_BUFFERED, so
            // the container buffers the body.
            return (EVAL_BODY_AGAIN);

        } else {

            return (SKIP_BODY);

        }
    }
    
    /**
     * Subclasses go on from the second element of the shared iterator and decide whether to repeat
     * the body.
     */
    public abstract int doAfterBody()
    throws JspException;

    public abstract int doEndTag()
    throws JspException;

    /**
     * Puts color and sortingColumnName back to their defaults and empties the columns, counters
     * and attributes; start is left as it was.
     */
    public void release() {
        super.release();
        iterator = null;
        lengthCount = 0;
        rowString = new StringBuffer("");
        noOfRows = 0;
        noOfCols = 0;
        id = null;
        indexId = null;
        collection = null;
        name = null;
        property = null;
        scope = null;
        type = null;
        started = false;
        columns = new ArrayList();
        color = "#cecfce";
        emptyTable = false;
        sortingColumnName = "sorting";
    }
}
