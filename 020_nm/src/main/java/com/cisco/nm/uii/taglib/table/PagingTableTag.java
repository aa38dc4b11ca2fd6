/*
 * Renders a paged, sortable, optionally scrolling HTML table from a collection inside a Struts
 * form, and writes the whole table in one piece at the end tag. doStartTag drains the source into
 * a list and sorts it when the form bean's sorting value carries a type. It then works out rows
 * per page, page count and the current page from form bean properties, skips to the first row of
 * that page and exposes that row under id. doAfterBody appends each evaluated row to rowString
 * until the page is full, and doEndTag renders the headings, body, pagination footer and hidden
 * state fields, then calls release. Sort column and order round-trip through hidden request
 * parameters, so the next request can toggle the order.
 */
package com.cisco.nm.uii.taglib.table;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.BeanUtils;
import org.apache.struts.util.IteratorAdapter;
import org.apache.struts.util.RequestUtils;

/**
 * <p>Renders a table over a collection with support for sorting on column data,
 * paging, scrolling and multi-selection check boxes across pages.</p>
 * <p>The collection to be iterated is either specified directly via the
 * <code>collection</code> property, or retrieved from the object identified
 * via the <code>name</code> property of this tag, via the optional
 * <code>property</code> property. It may be an array of objects, a
 * <code>Collection</code>, an <code>Iterator</code>, a <code>Map</code>
 * or an <code>Enumeration</code>.</p>
 */


public class PagingTableTag extends TableTag {	
    /**
     * Row cap for one page; doStartTag replaces it from the form bean, and it becomes the full row
     * count when scrolling is forced on.
     */
    protected int noOfRowsPerPage = 10;
    /**
     * One-based number of the first row on the current page, set to 0 when the table is empty; for
     * example page 3 of 10-row pages gives 21.
     */
    protected int startRow = 0;
    /**
     * One-based last row of the page, before doEndTag clips it to totalNoOfRows.
     */
    protected int endRow = 0;
    protected int noOfPages = 0;
    protected int currentPage = 0;
    protected String currentSortColumn = null;
    /**
     * Sort direction, "A" or "D"; it is echoed into the uii_paging_table_sort_order hidden field
     * for the next request.
     */
    protected String currentSortOrder = "D";
    protected String defaultSortingOrder = null;
    /**
     * Arrow image markup appended to the header of the column currently sorted, chosen from the
     * resolved sort direction.
     */
    protected  String sortingImage = "";
    /**
     * Row ids registered through addCurrentMultiSelectionValues during this render;
     * renderHiddenFields leaves these ids out of the hidden fields it writes.
     */
    protected ArrayList currentMultiSelectionValues = new ArrayList(); 
    protected boolean hasPaging = true;    
    /**
     * String options for the rows-per-page drop-down; each must parse as an int.
     */
    protected String[] rowsperpagevalues = null;
    /**
     * Cleared by the paging table bean to stop renderHiddenFields, which carries sort and
     * selection state between requests.
     */
    protected boolean canGenerateHiddenFields = true;
   
    /**
     * Separates the sort key from the column type in the submitted sorting value, as in
     * "key|type".
     */
    public final String SORT_COLUMN_DELIMETER = "|";
    
    //attributes set from tld
    protected String rowsperpage = null;
    protected String rowsperpageValuesProperty = null;
    protected String currentPageName = null;
    protected String pageTableBean = null;
	protected String totalCount = null;    
	/**
	 * Number of rows reported in the heading and used for page math; it is counted from the
	 * collection unless totalCount names a bean property that supplies it.
	 */
	protected int totalNoOfRows = 0;    
    protected String multipleRowIDName = null;     
    protected String pagingOnDemand = null;
    private String contextpath = null;
    private String formName = null;
    private String colspanStr = "";
    protected String scrolling = null;
    /**
     * Column widths collected by initializeScrolling, written as COL elements so the separate
     * header and body tables line up.
     */
    private String[] columnWidths = new String[0];    
    /**
     * Width of the scrolling area; -1 means no width came from the paging table bean, so
     * initializeScrolling sums the column widths.
     */
    private int totalColumnsWidth = -1;
    private int totalColumnsHeight = -1;    
    /**
     * Set when a scrolling attribute is given and the row count exceeds the smallest rows-per-page
     * value.
     */
    public boolean hasScrolling = false;
    /**
     * Set when scrolling was asked for but all rows fit within the smallest rows-per-page value;
     * the table still gets the scrolling wrapper table and numbered cell width, but no overflow
     * div.
     */
    public boolean scrollingNotRequired = false;

    /**
     * True once the paging table bean supplied columns, which makes getRowString build each row
     * from those columns instead of the body content.
     */
    private boolean dynamicColumnSupport = false;
    
    /**
     * Lazily created groups of columns that share a two-row header; null means single-row headers.
     */
    private ArrayList splitColumns = null;
    
    public void addCurrentMultiSelectionValues(String value){   
	currentMultiSelectionValues.add(value);        
    }
    
    /**
     * Zero-based position of the current row in the whole collection: the first row of page 3 with
     * 10 rows per page has startRow 21 and lengthCount 1, giving 21 + 1 - 2 = 20.
     */
    public int getIndex() {
	if (super.started) {
	    return startRow + lengthCount - 2;
	} else {
	    return 0;
	}
    }
    
    public String getRowsperpage() {
	return (this.rowsperpage);
    }
    
    public void setRowsperpage(String rowsperpage) {
	this.rowsperpage=rowsperpage;
    }

    public String getRowsperpageValuesProperty() {
        return(this.rowsperpageValuesProperty);
    }
    
    public void setRowsperpageValuesProperty(String rowsperpageValuesProperty) {
        this.rowsperpageValuesProperty = rowsperpageValuesProperty;
    }
    
    public String getCurrentPageName() {
	return (this.currentPageName);
    }
    
    public void setCurrentPageName(String currentPageName) {
	this.currentPageName=currentPageName;
    }
    
    /** name of the PagingTableBean property on the form bean */
    public String getPageTableBean(){
        return this.pageTableBean;    
    }
    
    public void setPageTableBean(String pageTableBean){
        this.pageTableBean = pageTableBean;    
    }
    
    public String getTotalCount(){
	return this.totalCount;            
    }
    
    public void setTotalCount(String totalCount){
	this.totalCount = totalCount;
    }   
    
    public String getMultipleRowIDName(){
        return (this.multipleRowIDName);
    }
    
    public void setMultipleRowIDName(String multipleRowIDName){
        this.multipleRowIDName = multipleRowIDName;
    }
    
    public String getPagingOnDemand() {
	return pagingOnDemand;
    }
    
    public void setPagingOnDemand(String pagingOnDemand){
	this.pagingOnDemand = pagingOnDemand;
    }
    
    public String getScrolling(){
	return scrolling;
    }    
    
    public void setScrolling(String scrolling){
	this.scrolling = scrolling;
    }    
    
    public ArrayList getColumnsAsList(){
	return super.columns;
    }
        
    /**
     * Linear search by id; columns without an id are skipped, and null is returned for a null id
     * or no match.
     */
    public Column getColumn(String colid){
	if(colid == null){
	    return null;
	}
	
	for(int x = 0; x < super.columns.size(); x++){
	    Column col = (Column)super.columns.get(x);
	    if(col.getId() == null){
		continue;	    
	    }
	    
	    if(col.getId().equals(colid)){
		return col;	    
	    }
	}
	return null;
    }
    
    public boolean hasDynamicColumns(){
	return dynamicColumnSupport;    
    }    

    /**
     * Called once per split header, creating the list on first use.
     */
    public void addSplitColumn(SplitColumnHeader splitColumn) {
	if(splitColumns == null){
	    splitColumns = new ArrayList();    
	}	
	splitColumns.add(splitColumn);
    }
    
    /**
     * Returns the first group that holds the column's id, or null; callers reach it only when
     * splitColumns is not null.
     */
    private SplitColumnHeader getSplitColumnHeader(Column col){
	for(int x = 0; x < splitColumns.size(); x++){
	    SplitColumnHeader splitColumnHeader = (SplitColumnHeader)splitColumns.get(x);	 
	    boolean match = splitColumnHeader.isColumnExists(col.getId());
	    if(match){
		return splitColumnHeader;	    
	    }	           
	}	
	return null;
    }
    
    /**
     * Prepares the row source and all paging state, then exposes the first row of the current page
     * and returns EVAL_BODY_TAG even when the table is empty, so the body is evaluated once in
     * that case.
     */
    public int doStartTag() throws JspException {
	HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	contextpath = request.getContextPath();        
        super.start = System.currentTimeMillis();

	// The form name has to be known before any form bean lookup, including
	// populateFromPageTableBean below.
	formName = getFormName();
	// The source is drained into a list so it can be counted, sorted and reversed; a supplied
	// Iterator is consumed here.
	Iterator dummy = getIterator(); 
	//save iterator object to a arraylist
	ArrayList list = new ArrayList();	
	while (dummy.hasNext()){
	    totalNoOfRows++;
	    Object ob = dummy.next();
	    list.add(ob);
	}
	
	//check for total count
	if(totalCount != null){
	    // A totalCount property replaces the counted total; a missing or non-positive value falls
	    // back to 10.
	    Object countObject = RequestUtils.lookup(pageContext, formName, totalCount, null);
	    if (countObject == null) {
		totalNoOfRows = 10;		
	    } else {		
		totalNoOfRows = Integer.parseInt(countObject.toString());
	    } 
	    if(totalNoOfRows <= 0){
		totalNoOfRows = 10;	    
	    }
	}
	
	String sortColumnName = null;
	String sortColumnType = null;
	String sortColumnOrder = null;
	
	//set paging and sorting properties if defined in PagingTableBean
	if(pageTableBean != null){
	    // With a paging table bean, the three state property names become nested paths on it, so a
	    // bean named "paging" yields "paging.rowsperpage", "paging.currentPage" and
	    // "paging.sorting".
	    rowsperpage = pageTableBean+".rowsperpage";
	    currentPageName = pageTableBean+".currentPage";
	    sortingColumnName = pageTableBean+".sorting";
	    populateFromPageTableBean();	    
	}
	     
	if(defaultSortingOrder == null){
	    defaultSortingOrder = "D";
	}
	
	//figure out if sorting is enabled, and reorder default iterator if needed	
	boolean isNewSorting = false;	
	// Present only when a request parameter carries the sorting field, which is what a header
	// click submits.
	String sortingRequested = request.getParameter(sortingColumnName);

	// Sort column and order from the previous render, read back from the hidden fields written by
	// renderHiddenFields.
	currentSortColumn = request.getParameter("uii_paging_table_sort_column");
	currentSortOrder = request.getParameter("uii_paging_table_sort_order");
	
	// Without a previous sort column, any submitted order is ignored and the default order
	// applies.
	if(currentSortColumn == null){
	    currentSortOrder = defaultSortingOrder;	    
	}
	
	// The bean's sorting value drives the sort; without one the list keeps its source order and no
	// column is marked.
	Object sortingObject = RequestUtils.lookup(pageContext, formName, sortingColumnName, null);
	if (sortingObject != null) {

	    sortColumnName = sortingObject.toString();
	    // A value such as "name|String" is split into key "name" and type "String"; a value
	    // without the delimiter is a bare key and leaves the type null.
	    if(sortColumnName.indexOf(SORT_COLUMN_DELIMETER) != -1){
		StringTokenizer sort = new StringTokenizer(sortColumnName, SORT_COLUMN_DELIMETER);
		sortColumnName = sort.nextToken();
		sortColumnType = sort.nextToken();
	    }
	    
	    // A new sort request on the same column flips the order, A to D and anything else to A; a
	    // different or first column starts with the default order; with no request the previous
	    // order is kept. Each new sort sends the view back to page 1.
	    if(sortingRequested != null){
		if(currentSortColumn == null){
		    isNewSorting = true;
		    sortColumnOrder = defaultSortingOrder;		    
		} else {
		    if(sortColumnName.equals(currentSortColumn)){
			isNewSorting = true;
			if(currentSortOrder.equals("A")){
			    sortColumnOrder = "D";			
			} else {
			    sortColumnOrder = "A";			      
			}			
		    } else {
			isNewSorting = true;
			sortColumnOrder = defaultSortingOrder;			
		    }
		}
	    } else {	    
		sortColumnOrder = currentSortOrder;		
	    }

	    //do the sorting only if a column type is given
	    if(sortColumnType != null){
		// Only typed keys are sorted in memory, ascending, by the comparator; an untyped key keeps
		// the source order, and only the arrow image reflects the direction.
		Collections.sort(list, new PagingTableComparator(sortColumnName, sortColumnType));			   
	    }
	    
	    // Descending order reverses the ascending sort, and only when that sort took place.
	    if(sortColumnOrder.equals("D")){
		if(sortColumnType != null){
		    Collections.reverse(list);			    
		}   
		sortingImage = "<img src=\"" + contextpath + "/RSRC/en_US/images/ico_sort_dn.gif\" border=\"0\" alt=\"\">";		    
	    } else {
		sortingImage = "<img src=\"" + contextpath + "/RSRC/en_US/images/ico_sort_up.gif\" border=\"0\" alt=\"\">";		    
	    }	     
	    
	    //store currentSortColumn and currentSortOrder for reuse.
	    currentSortColumn = sortColumnName;
	    // The resolved key and order are written into the hidden fields at the end tag and marked
	    // in the headers.
	    currentSortOrder = sortColumnOrder;		    
	    
	    //assign the arraylist back to iterator
	    super.iterator = list.iterator();
	    
	} else {
	    // Unsorted case: rows are served in the order they were drained.
	    super.iterator = list.iterator();	    
	}

	// The form bean is needed here only to read the rows-per-page options.
	Object bean = pageContext.findAttribute(formName);
        int minRowsPerPageValue = 9999;
        //populate row per page  values if given
        if(rowsperpageValuesProperty != null){
            
            if (bean == null) {
                JspException e = new JspException("getter.bean");
                RequestUtils.saveException(pageContext, e);
                throw e;
            }
            
            try {
                rowsperpagevalues = BeanUtils.getArrayProperty(bean, rowsperpageValuesProperty);
            } catch (IllegalAccessException e) {
                RequestUtils.saveException(pageContext, e);
                throw new JspException("Unable to access " + rowsperpageValuesProperty + " from bean " + formName);
            } catch (InvocationTargetException e) {
                Throwable t = e.getTargetException();
                RequestUtils.saveException(pageContext, t);
                throw new JspException("TargetException for " + rowsperpageValuesProperty + " from bean " + formName);
            } catch (NoSuchMethodException e) {
                RequestUtils.saveException(pageContext, e);
                throw new JspException("Nosuchmethod exception for " + rowsperpageValuesProperty + " from bean " + formName + "," + e);
            }
            
            //Get the minimum value of row per page for checking the scrolling limit.
	    for (int x = 0; x < rowsperpagevalues.length; x++) {
                int rowsperpagevalue;
                // Tracks the smallest option, which becomes the default page size and the
                // threshold for needing scrolling; for options 25, 50 and 100 it is 25.
                rowsperpagevalue = Integer.parseInt(rowsperpagevalues[x]);
                
                if (minRowsPerPageValue > rowsperpagevalue) {
                    minRowsPerPageValue = rowsperpagevalue;
                }
            }           
        } else {
            // Default options 10 to 50, whose smallest value is 10.
            rowsperpagevalues = new String[5];
            rowsperpagevalues[0] = "10";
            rowsperpagevalues[1] = "20";
            rowsperpagevalues[2] = "30";
            rowsperpagevalues[3] = "40";
            rowsperpagevalues[4] = "50";       
            
            minRowsPerPageValue = 10;
        }        
        
	// The rows-per-page property on the form bean wins; without it the smallest option is used.
	Object lengthObject = RequestUtils.lookup(pageContext, formName, rowsperpage, null);
	if (lengthObject == null) {
	    noOfRowsPerPage = minRowsPerPageValue;
	} else {
	    noOfRowsPerPage = Integer.parseInt(lengthObject.toString());
	}
	// A zero or negative page size would break the division below, so it falls back to 10.
	if(noOfRowsPerPage <= 0){
	    noOfRowsPerPage = 10;	    
	}
        
	//reset length count to zero
	super.lengthCount = 0;    

	// Page count rounds up: 25 rows at 10 per page give 25 / 10 = 2 plus 1 for the remainder 5, so
	// 3 pages; zero rows give 0 pages.
	int totoalNoOfPages = 0;
	if(totalNoOfRows != 0){
	    int z = totalNoOfRows%noOfRowsPerPage;
	    totoalNoOfPages = totalNoOfRows/noOfRowsPerPage;
	    if(z > 0){
		totoalNoOfPages++;
	    }
	}
	
	// Any scrolling value switches scrolling on; "true" or "yes" also drops paging and puts every
	// row on one page, and a total within the smallest page size needs no scroll area.
	if(scrolling != null){
	    hasScrolling = true;      
	    if(scrolling.equals("true") || scrolling.equals("yes")){
		hasPaging = false;
		totoalNoOfPages = 1;
		noOfRowsPerPage = totalNoOfRows;	       
	    }
	    
	    if(totalNoOfRows <= minRowsPerPageValue){
		hasScrolling = false;
		scrollingNotRequired = true;
	    }
	}	
	
	// With pagingOnDemand set, a single page that fits in the smallest page size gets no paging
	// heading or footer.
	if(totoalNoOfPages == 1){
	    if(pagingOnDemand != null){
		if(totalNoOfRows <= minRowsPerPageValue){
		    hasPaging = false;	    
		}
	    }	    
	}
	
	// The requested page falls back to 1 when it is absent, out of range or the sort just changed;
	// 0 pages therefore also yields page 1.
	Object pageObject = RequestUtils.lookup(pageContext, formName, currentPageName, null);
	if (pageObject == null) {
	    currentPage = 0;
	} else {
	    currentPage = Integer.parseInt(pageObject.toString());
	}
	if((currentPage <= 0) || (currentPage > totoalNoOfPages) || (isNewSorting)) {
	    currentPage = 1;
	}
	// For page 3 of 10 rows, startRow = 10 * 2 + 1 = 21 and endRow = 10 * 2 + 10 = 30.
	startRow = noOfRowsPerPage * (currentPage-1) + 1;
	if(startRow < 0){
	    startRow = 0;	
	}
	endRow = noOfRowsPerPage * (currentPage-1) + noOfRowsPerPage;
	if(endRow < 0){
	    endRow = 0;
	}
	//loop through the records based on the page and rows per page selection
	for(int i=1; i<startRow; i++){	    
	    // Rows before the page are skipped in the iterator only when the count is computed here;
	    // with totalCount the collection is consumed from its first element. noOfRows advances
	    // either way, so the number column shows absolute positions.
	    if(totalCount == null){
		if(super.iterator.hasNext()){
		    super.iterator.next();		
		}
	    }
	    noOfRows++;
	}
	// Exposes the first row of the page under id, removing the attribute for a null element.
	if (super.iterator.hasNext()) {	   
	    Object element = super.iterator.next();
	    if (element == null) {
		pageContext.removeAttribute(super.id);
	    } else {
	        pageContext.setAttribute(super.id, element);
	    }
	    lengthCount++;
	    noOfRows++;	    
	    
	    // Alternates the row background between two colours on every row.
	    if(super.color.equals("#f0f0f0")){
		super.color = "#cecfce";
	    } else {
		super.color = "#f0f0f0";
	    }
	    super.started = true;
	    if (super.indexId != null) {
		pageContext.setAttribute(super.indexId, new Integer(getIndex()));
	    }	     
	
	    // Exposes this tag as a page attribute keyed by its class name until doEndTag removes it.
	    pageContext.setAttribute("com.cisco.nm.uii.taglib.table.PagingTableTag", this);
	} else {
	    // lengthCount is still advanced so the single body pass stops at once, and emptyTable
	    // later selects the "No records." body.
	    lengthCount++;
	    super.emptyTable = true;
	}
	return(EVAL_BODY_TAG);
    }
    
    /**
     * Wraps the row just evaluated in a tr with a leading number cell, then advances to the next
     * element until the page is full or the source runs out.
     */
    public int doAfterBody() throws JspException {
	//append body content
	if(bodyContent != null){
	    // Rows come from dynamic columns when the paging table bean supplied them, otherwise from
	    // the evaluated body.
	    String value  = getRowString();	    
	    if(value == null){
		value = "";
	    }
	    value = value.trim();
	    rowString.append("<tr>");
	    // The fixed 25-pixel number cell matches the first COL width used by the scrolling header.
	    if(hasScrolling || scrollingNotRequired){
		rowString.append("<td nowrap width=\"25\" bgcolor=\"" + color + "\" align=\"right\" >" + noOfRows + ".</td>\r\n");		
	    } else {
		rowString.append("<td nowrap bgcolor=\"" + color + "\" align=\"right\" >" + noOfRows + ".</td>\r\n");		
	    }
	    rowString.append(value);
	    rowString.append("</tr>");
	    
	    // Clearing the body keeps each iteration's output from piling into the next row.
	    bodyContent.clearBody();
	}
	if (noOfRowsPerPage > 0) {
	    // Stops after noOfRowsPerPage rows; a zero cap, possible only when forced scrolling meets
	    // an empty collection, leaves no limit.
	    if (lengthCount >= noOfRowsPerPage) {
		return(SKIP_BODY);
	    }
	}	
	
	// Same row advance as in doStartTag: expose the element, count it, flip the colour and refresh
	// the index attribute.
	if(super.iterator.hasNext()){	    	  
	    Object element = super.iterator.next();
	    if (element == null) {
		pageContext.removeAttribute(super.id);
	    } else {
		pageContext.setAttribute(super.id, element);
	    }
	    
	    lengthCount++;
	    noOfRows++;	    
	    
	    if(super.color.equals("#f0f0f0")){
		super.color = "#cecfce";
	    } else {
		super.color = "#f0f0f0";
	    }
	    
	    if (super.indexId != null) {
		pageContext.setAttribute(super.indexId, new Integer(getIndex()));
	    }
	    
	    return(EVAL_BODY_TAG);
	} else {
	    return(SKIP_BODY);
	}
    }
    
    /**
     * Builds the complete table markup in one buffer in a fixed order: optional wrapper, heading,
     * headers, body, footer, wrapper end, hidden fields. It writes that markup once and resets the
     * tag through release.
     */
    public int doEndTag() throws JspException {
	
	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
	
	// Removes the page attribute set in doStartTag.
	pageContext.removeAttribute("com.cisco.nm.uii.taglib.table.PagingTableTag");
	//register table with its parent form
	registerPagingTableWithForm();
	// The last page may be short: page 3 of 25 rows shows 21-25, not 21-30.
	if(endRow > totalNoOfRows){
	    endRow = totalNoOfRows;	    	    
	}
	
	//add one extra column for numbering rows
	noOfCols++;
	
	// Scrolling widths are gathered only when rows exist, since the header and body tables are
	// split only then.
	if(hasScrolling && !isTableEmpty()){
	    initializeScrolling();
	}
	// A scrolling table nests its own tables in one cell, so the colspan is used only without
	// scrolling.
	if(!hasScrolling){
	    colspanStr = "colspan=\"" + noOfCols + "\"";
	}
	    
	StringBuffer results = new StringBuffer("");
	
	//table start with scrolling support
	if(hasScrolling || scrollingNotRequired){
	    renderTableStart(results);       
	}	

	//build no. of rows heading
	renderNoOfRowsHeading(results);
	
	//build column headings
	renderColumnHeadings(results, request);
	
	//build table body
	renderBody(results);
	
	//indentation heading row + pagination row
	renderFooter(results);
	
	if(hasScrolling || scrollingNotRequired){
	    renderTableEnd(results);	   	   
	}	
	
	if(canGenerateHiddenFields){
	    //create a hidden field
	    renderHiddenFields(results, request);
	}	
	
	JspWriter writer = pageContext.getOut();	
	try {
	    writer.print(results.toString());
	} catch (IOException e) {
	    // An IOException from the writer is rethrown as a JspException with a message from the
	    // message resources.
	    throw new JspException( messages.getMessage("IO Error"));
	}
	
	//release all member variables and return EVAL_PAGE;
	
	long end = System.currentTimeMillis();
	long t = end - super.start;
	System.out.println("Time taken:" + t + "ms");
	
	// Reset here so every field is back at its initial value before the container reuses the tag.
	release();	
	return(EVAL_PAGE);
    }
    
    private void renderTableStart(StringBuffer results){
	results.append("<table border=\"0\" cellspacing=\"1\" cellpadding=\"2\">\r\n");
    }
    
    private void renderTableEnd(StringBuffer results){
	results.append("</table>");	
    }
    
    /**
     * Writes the record-count row: a range such as "Showing 21-25 of 25 records" when paging, or
     * just the total when scrolling replaces paging.
     */
    private void renderNoOfRowsHeading(StringBuffer results){
	if(isTableEmpty()){
	    startRow = 0;	    
	}
	
	//if condition - Table Paging Logic
	//else if condition - Scrolling Logic
	
	if(hasPaging) {				
	    results.append("<tr align=\"right\" bgcolor=\"#CCCCCC\">\r\n");
	    results.append("<td "	+ colspanStr + " nowrap >Showing " + startRow + "-" + endRow + " of " + totalNoOfRows + " records" + "</td>");		
	    results.append("</tr>");	     
	} else if(hasScrolling || scrollingNotRequired){
	    results.append("<tr align=\"right\" bgcolor=\"#CCCCCC\">\r\n");
	    results.append("<td "	+ colspanStr + " nowrap >Showing " + totalNoOfRows + " records" + "</td>");		
	    results.append("</tr>");	     	    
	}
    }
    
    /**
     * Copies each column's width and, without a width from the paging table bean, sums them onto a
     * base of 50: columns of 100 and 150 give 300. A missing width throws, and a non-numeric one
     * fails in parseInt.
     */
    private void initializeScrolling() throws JspException {
        ArrayList columnInfo = getColumnsAsList();
        int count = columnInfo.size();
        columnWidths = new String[count];

        boolean hasAppSpecifiedWidth = true;

        if (totalColumnsWidth == -1) {
            hasAppSpecifiedWidth = false;
            totalColumnsWidth = 50; //account for additional border, scroll bar etc.
        }         

        for (int i = 0; i < count; i++) {
            Column column = (Column)columnInfo.get(i);
	    String width = column.getWidth(); 
            
            if (width == null) {
                throw new JspException("HTML Scrolling Table requires width to be set for each column due to column alignment constraint!");
            }
            columnWidths[i] = width;   
            
            int col_width = Integer.parseInt(width);
            
            if (!hasAppSpecifiedWidth) {
                totalColumnsWidth += col_width;               
            }   
        } 
    }
	
    //column width definitions shared by the scrolling header and body tables
    private void renderScrollingCOL(StringBuffer results){
        // The first 25-pixel COL matches the row-number column.
        results.append("<COL WIDTH=\"25\">");
        
    	for(int x = 0; x < columnWidths.length; x++){
            String width = columnWidths[x];
            results.append("<COL WIDTH=\"" + width + "\">");
        }     
    }
    
    /**
     * With scrolling the headers go in their own table inside a width-limited div, separate from
     * the body table, and both share renderScrollingCOL widths.
     */
    private void renderColumnHeadings(StringBuffer results, HttpServletRequest request){
	if(hasScrolling && !isTableEmpty()){
	    results.append("<tr>");
	    results.append("<td bgcolor=\"#cecfce\">");	    
	    results.append("<div style=\"width:" + totalColumnsWidth + "\">\r\n");	   	    
	    results.append("<table border=\"0\" cellspacing=\"1\" cellpadding=\"0\">");
	    renderScrollingCOL(results);	    	    
	} 
	
	results.append("<tr>");
	
	if(splitColumns != null){
	    // With split headers the number header spans both header rows.
	    results.append("<td noWrap width=\"25\" height=\"22\" bgcolor=\"#A7A7A7\" align=\"center\" rowspan=\"2\" >&nbsp;</td>\r\n");    
	} else {
	    results.append("<td noWrap width=\"25\" height=\"22\" bgcolor=\"#A7A7A7\" align=\"center\">&nbsp;</td>\r\n");    	    
	}
	
        ArrayList columnInfo = getColumnsAsList();
	
	// Collects the second header row, which is used only when split headers exist.
	StringBuffer splitColumnStr = new StringBuffer("<tr>");	
	
        for (int i = 0; i < columnInfo.size(); i++) { 
            Column column = (Column)columnInfo.get(i); 
	    String spanStr = null;
	    String columnStr = null;
	    if(splitColumns != null){		
		// getColumnOrder is treated as zero-based, so 1 marks the first member of a group and -1
		// marks a column in no group.
		SplitColumnHeader sch = getSplitColumnHeader(column);		
		int colOrder = -1;		
		if(sch != null){
		    colOrder = sch.getColumnOrder(column.getId()) + 1;
		}
		// A column outside any group spans both header rows.
		if(colOrder == -1){
		    spanStr = " rowspan=\"2\" ";
		    columnStr = getColumnHeaderLabel(request, column, spanStr);		    
		} else if(colOrder == 1){
		    // The first member of a group emits the group header across all its columns in the top
		    // row and puts its own label in the second row.
		    int colCount = sch.getColumnCount();
		    String splitColWidthStr = " width=\"" + sch.getWidth() + "\"";	
		    if(sch.getWidth() == null){
			splitColWidthStr = "";		    
		    }
		    String splitColHeader = sch.getHeader();
		    columnStr = "<td noWrap" + splitColWidthStr + " height=\"22\" bgcolor=\"#A7A7A7\" align=\"center\" colspan=\"" + colCount + "\" >" + splitColHeader + "</td>\r\n";
		    
		    String splitColStr = getColumnHeaderLabel(request, column, spanStr);
		    splitColumnStr.append(splitColStr);		    
		} else if(colOrder > 1){
		    // Later group members appear only in the second row.
		    String splitColStr = getColumnHeaderLabel(request, column, spanStr);
		    splitColumnStr.append(splitColStr);		    	    
		}
		
	    } else {
		columnStr = getColumnHeaderLabel(request, column, spanStr);
	    }
	   
	    
	    if(columnStr != null){
		results.append(columnStr);		
	    }

        } //end of for
	if(hasScrolling && !isTableEmpty()){	    
	    // Trailing blank header cell that appears only in the scrolling header table.
	    results.append("<td noWrap width=\"20\" height=\"22\" bgcolor=\"#A7A7A7\" align=\"center\" >&nbsp;</td>\r\n");	    
	}	
	results.append("</tr>");	
	
	splitColumnStr.append("</tr>");
	if(splitColumns != null){
	    results.append(splitColumnStr.toString());	    
	}
	
	if(hasScrolling && !isTableEmpty()){    
	    results.append("</table>");
	    results.append("</div>");	    
	}
    }
    
    /**
     * Builds one header cell: blank headers become a non-breaking space, checkbox columns show a
     * check-all box, and sortable columns become links whose submitted value is read back as the
     * sort key in doStartTag.
     */
    private String getColumnHeaderLabel(HttpServletRequest request, Column column, String spanStr){
	

	String header = null;
	String checkAll = "";
	String headerLabel = null;
	String checkboxName = "";
	String sorting = null;	
	String script = "";
	
	header = column.getHeader(); 
	checkboxName = column.getCheckBoxName();
	
	String emp = "&nbsp;";
	
        if (header == null) {
           header = "&nbsp;";
        }
        
	// Whitespace-only headers are treated like missing ones.
	if((header.trim().length() == 0) || header.equals("")){
	    header = "&nbsp;";	    
	}
	
	if(column.hasCheckBox()){
	    //get page level check status if any
	    String uncheck = (String)request.getAttribute("uii_" + checkboxName + "_checkall");
	    String ccheckall = request.getParameter("uii_" + checkboxName + "_checkall");	    
	    // The check-all box is rendered unchecked when a request attribute says so or when the
	    // parameter is absent. Otherwise only the checked flag goes into the markup.
	    if((uncheck != null) || (ccheckall == null)){
		ccheckall = "";		
	    }
	    ccheckall = (ccheckall.length() > 0) ? "checked" : "";

	    // Paged tables call the form's CheckAll script; scrolling or fitting tables call
	    // ScrollingCheckAll with the checkbox name. A non-paged table that is neither leaves the
	    // header empty.
	    if (!hasPaging) {
		if ((hasScrolling && !hasPaging) || scrollingNotRequired){
		    checkAll =  "<input type=\"checkbox\" name=\"uii_" + checkboxName + "_checkall\" " + 
				"\t\t\t\t\tonClick=\"javascript:" + formName + "ScrollingCheckAll(" +  "this,'" + checkboxName + "');" + "\" " + 
				"\t\t\t\t\tvalue=\"checked\" " + ccheckall + " >";		
		}
	    } else {
		checkAll =  "<input type=\"checkbox\" name=\"uii_" + checkboxName + "_checkall\" " + 
			    "\t\t\t\t\tonClick=\"javascript:" + formName + "CheckAll(" +  "this" + ");" + "\" " + 
			    "\t\t\t\t\tvalue=\"checked\" " + ccheckall + " >";	
	    }
	    
	    header = checkAll;
	    // Checkbox headers get no padding spaces.
	    emp = "";	   
	}	    
	
        sorting = column.getSorting();
	String sortingDoneByApp = column.getSortingDoneByApp();                                
        // The sort value depends on the column: property|type sorts in memory,
        // sortingDoneByApp|type uses the app key with a type, and a bare header label
        // (sortingDoneByApp "true" or "yes") leaves sorting to the application. Without a property
        // or sortingDoneByApp there is no link.
        if(sorting.equals("true") || sorting.equals("yes")){	
	    
	    if(column.getProperty() == null){
		if(sortingDoneByApp != null){
		    if(sortingDoneByApp.equalsIgnoreCase("true") || sortingDoneByApp.equalsIgnoreCase("yes")){
			script = "javascript:void(" + formName + "PagingTableSubmit('" + sortingColumnName + "','" + header + "'));";			    			    
		    } else {
			script = "javascript:void(" + formName + "PagingTableSubmit('" + sortingColumnName + "','" + sortingDoneByApp + SORT_COLUMN_DELIMETER + column.getType() + "'));";			    
		    }		    
		} else {
		    script = null;     		
		}
	    } else {
		if(column.getSortingDoneByApp() == null){
		    script = "javascript:void(" + formName + "PagingTableSubmit('" + sortingColumnName + "','" + column.getProperty() + SORT_COLUMN_DELIMETER + column.getType()+ "'));";		    
		} else {		    
		    script =  "javascript:void(" + formName + "PagingTableSubmit('" + sortingColumnName + "','" + header + "'));";	
		}
	    }
	    
	    if(script != null){
		if(currentSortColumn != null){
		    String match = null;		    
		    
		    // match rebuilds the key this column would submit, so it can be compared with
		    // currentSortColumn, which doStartTag saved without the type.
		    if(sortingDoneByApp == null){
			if(column.getProperty() != null){
			    match = column.getProperty();			    
			} else {
			    match = header;			    
			}
		    } else {			
			if(sortingDoneByApp.equalsIgnoreCase("true") || sortingDoneByApp.equalsIgnoreCase("yes")){
			    match = header;			    
			} else {			
			    match = sortingDoneByApp;			    
			}
		    }		    
		    
		    // Only the currently sorted column gets the direction arrow.
		    if(currentSortColumn.equals(match)){
			headerLabel = "<b>" + emp + 
			    "<a href=\"" + script + "\">" + header + " " + sortingImage + "</a>" +
			    emp + "</b>";
		    } else {
			headerLabel = "<b>" + emp + 
			    "<a href=\"" + script + "\">" + header + "</a>" +
			    emp + "</b>";						
		    }
		} else {
		    headerLabel = "<b>" + emp + 
			    "<a href=\"" + script + "\">" + header + "</a>" +
			    emp + "</b>";		    
		}
	    } else {
		headerLabel = emp + header + emp;	    		    
	    }	     	    
        } else {	    
	    headerLabel = emp + header + emp;	    
        }     
	
	String width = column.getWidth();       
	// Without a width the attribute is replaced by a single space.
	String widthStr = " ";
	if(width != null){
	    widthStr = " width=\"" + width + "\"";
	}
	if(spanStr == null){
	    spanStr = "";	    
	}
	
	String colStr = "<td noWrap" + widthStr + " height=\"22\" bgcolor=\"#A7A7A7\"  align=\"center\"" + spanStr + ">" + headerLabel + "</td>\r\n";	    

	return colStr;
    }
    
    /**
     * An empty table gets a single "No records." row; otherwise the buffered rows are written,
     * inside a scrollable div and COL-aligned table when scrolling.
     */
    private void renderBody(StringBuffer results){
	if(isTableEmpty()){
	    results.append("<tr>");
	    results.append("<td "	+ colspanStr + " nowrap bgcolor=\"" + color + "\" align=\"left\" >No records.</td>\r\n");	    
	    results.append("</tr>");
	} else {
	    
	    if(hasScrolling){
		results.append("<div style=\"overflow: auto; width: " + totalColumnsWidth + "; height: " + totalColumnsHeight + "; border-left: 1px gray solid; border-bottom: 1px gray solid; padding:0px; margin: 0px" + "\">\r\n");
		results.append("<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\">");
                renderScrollingCOL(results);
	    }	    
	    results.append(rowString.toString());
	    
	    if(hasScrolling){	
		results.append("</table>");
		results.append("</div>");	
		results.append("</td>");
		// These close the cell and row opened for the header div in renderColumnHeadings.
		results.append("</tr>");	    
	    }	    
	}	    
    }
    
    /**
     * Writes the separator row and the pagination row with the rows-per-page drop-down and first,
     * previous, go-to, next and last links; each link submits one named field through the form's
     * script.
     */
    private void renderFooter(StringBuffer results) throws JspException{
	if(hasPaging){
	    // Same round-up page count as doStartTag, but at least 1: 25 rows at 10 per page give 3,
	    // and 0 rows give 1.
	    if(totalNoOfRows <= noOfRowsPerPage){
		noOfPages = 1;
	    } else {
		int x = totalNoOfRows%noOfRowsPerPage;
		noOfPages = totalNoOfRows/noOfRowsPerPage;
		if(x > 0){
		    noOfPages++;
		}
	    }
	    
	    //indentation row
	    results.append("<tr>");	    
	    results.append("<td " + colspanStr + " nowrap bgcolor=\"#999999\">" + 
			   "<img "+  "src=\"" + contextpath + "/RSRC/en_US/images/shim.gif\"" + " alt=\"\">\r\n");
	    
	    results.append("</td></tr>\r\n");
	    
	    results.append("<tr>");	    		
	    results.append("<td " + colspanStr + " bgcolor=\"silver\">\r\n");
	    
	    //pagination row start
	    results.append("<table cellspacing=\"3\" cellpadding=\"0\" border=\"0\" >\r\n");
	    results.append("<tr>\r\n");
	    results.append("<td nowrap><img " + "src=\"" + contextpath + "/RSRC/en_US/images/shim.gif\"" + " width=\"40\" height=\"5\" alt=\"\"></td>\r\n");
	    // Changing the drop-down submits the rows-per-page field with an empty value for the form
	    // script.
	    String script = "javascript:" + formName + "PagingTableSubmit('" + rowsperpage + "','');";
	    
	    String rowsPerPageStr = "<select name=\"" + rowsperpage + "\" onChange=\"" + script + "\">\r\n";
	    
	    //add values for rows per page dropdown
	    for(int i=0; i<rowsperpagevalues.length; i++){
                int rowsperpagevalue;
                try{
                    rowsperpagevalue = Integer.parseInt(rowsperpagevalues[i]);
                } catch(NumberFormatException ne){
                    RequestUtils.saveException(pageContext, ne);                    
                    throw new JspException("Invalid value:"+ rowsperpagevalues[i]+". Only Numbers are allowed in the Rowsperpage drop down");
                }
                // The option equal to the page size in use is preselected; when none matches, no
                // option is preselected.
                if(rowsperpagevalue == noOfRowsPerPage){
                    rowsPerPageStr = rowsPerPageStr + "<option selected>" + rowsperpagevalue + "</option>\r\n";
                } else {
                    rowsPerPageStr = rowsPerPageStr + "<option>" + rowsperpagevalue + "</option>\r\n";
                }
	    }
	    rowsPerPageStr = rowsPerPageStr+"</select>\r\n";
	    
	    //place rows per page dropdown
	    results.append("<td nowrap>Rows per page:" + rowsPerPageStr + "</td>\r\n");
	    results.append("<td nowrap width=\"100%\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</td>\r\n");
	    
	    //now place first, prev, go to, next and last images to navigate through table
	    results.append("<td nowrap>");
	    
	    // noOfPages is at least 1 here, so the navigation block is always written.
	    if(noOfPages >= 1){		
		results.append("<table cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\r\n");
		results.append("<tr>\r\n");			       		
		
		//first page button
		script = "javascript:void(" + formName + "PagingTableSubmit('" + currentPageName + "','1'));";
		results.append("<td><a href=\"" + script + "\"><img " + "src=\"" + contextpath + "/RSRC/en_US/images/first16.gif\"" + " alt=\"First Page\" border=\"0\"></a></td>\r\n");
		
		//previous page button
		int priorPage = 1;
		// Previous stays on page 1 at the start, and next stays on the last page at the end.
		if(currentPage == 1){
		    priorPage = 1;		    
		} else if(currentPage > 1){
		    priorPage = currentPage-1;		    
		}		
		script = "javascript:void(" + formName + "PagingTableSubmit('" + currentPageName + "','" + priorPage  + "'));";
		results.append("<td><a href=\"" + script + "\"><img " + "src=\"" + contextpath + "/RSRC/en_US/images/prev16.gif\"" + " alt=\"Prev Page\" border=\"0\"></a></td>\r\n");

		results.append("<td nowrap> Go to page:</td>\r\n");
		results.append("<td><input type=\"text\" name=\"uiiptcurPage\" value=\"" + currentPage  + "\" size=\"5\" style=\"font-size:10px; text-align: center;\"></td>\r\n");
		results.append("<td nowrap>&nbsp;of " + noOfPages + " Pages&nbsp;</td>\r\n");
		
		//go to button
		script = "javascript:void(" + formName + "PagingTableGotoPageSubmit('" + currentPageName + "', document." + formName + ".uiiptcurPage.value," + noOfPages + "));";
		results.append("<td><a href=\"" + script + "\"><img " + "src=\"" + contextpath + "/RSRC/en_US/images/go16.gif\"" + " alt=\"Go to Page\" border=\"0\"></a></td>\r\n");
		
		//next page button
		int nextPage = 1;
		if(currentPage >= noOfPages){
		    nextPage = noOfPages;		    
		} else if(currentPage >= 1){
		    nextPage = currentPage+1;		    
		}		
		script = "javascript:void(" + formName + "PagingTableSubmit('" + currentPageName + "','" + nextPage + "'));";
		results.append("<td><a href=\"" + script + "\"><img " + "src=\"" + contextpath + "/RSRC/en_US/images/next16.gif\"" + " alt=\"Next Page\" border=\"0\"></a></td>\r\n");
		
		//last page button
		script = "javascript:void(" + formName + "PagingTableSubmit('" + currentPageName + "','" + noOfPages + "'));";
		results.append("<td><a href=\"" + script + "\"><img " + "src=\"" + contextpath + "/RSRC/en_US/images/last16.gif\"" + " alt=\"Last Page\" border=\"0\"></a></td>\r\n");				
		
		results.append("</tr>\r\n");
		results.append("</table>\r\n");		
	    }
	    results.append("</td>\r\n");
	    
	    //pagination row end
	    results.append("</tr>\r\n");
	    results.append("</table>\r\n");
	    
	    results.append("</td>\r\n");	    
	    results.append("</tr>\r\n");				    	    	    
	}	
    }
    
    /**
     * Writes the state fields for the next request: screen id, table id, sort column and order,
     * the last check-all action, the unselected list and the selected row ids.
     */
    private void renderHiddenFields(StringBuffer results, HttpServletRequest request) throws JspException{	
	String previousScreenid = request.getParameter("uii_paging_table_sid");
	String screenid = (String)request.getAttribute("sid");       
	if(screenid == null){
	    screenid = request.getParameter("sid");	    
	}
	// A blank screen id is written as an empty value.
	if((screenid == null) || (screenid.equals(""))){
	    screenid = "";	    
	}

	String previousAction = request.getParameter("uii_paging_table_action");
	if(previousAction == null){
	    previousAction = "";
	} else{
	    // A previous action belongs to one screen; a different screen id drops it.
	    if((previousScreenid != null) && (!previousScreenid.equals(screenid))){
		previousAction = "";		
	    }	    
	}	
	String previousUnselected = request.getParameter("uii_paging_table_unselected");
	// A blank unselected list is treated as absent.
	if((previousUnselected != null) && (previousUnselected.trim().length() == 0)){
	    previousUnselected = null;	    
	}
	//render hidden fields for paging table screen id and name
	results.append("<input type=\"hidden\" name=\"uii_paging_table_sid\" value=\"" + escapeHtml(screenid)  + "\">");
	results.append("<input type=\"hidden\" name=\"uii_paging_table_name\" value=\"" + id  + "\">");	
	if(currentSortColumn != null){
	    results.append("<input type=\"hidden\" name=\"uii_paging_table_sort_column\" value=\"" + escapeHtml(currentSortColumn)  + "\">");	    
	}
	if(currentSortOrder != null){
	    results.append("<input type=\"hidden\" name=\"uii_paging_table_sort_order\" value=\"" + escapeHtml(currentSortOrder)  + "\">");	    	    
	}
	// Only a "checkall" action is carried forward; any other action leaves the field without a
	// value.
	results.append(    "<input type=\"hidden\" name=\"uii_paging_table_action\" ");	    

	if(previousAction.equals("checkall")){	
	    results.append(" value=\"" + previousAction + "\"");	    	    
	} 
	results.append(" >");
	
	results.append(    "<input type=\"hidden\" name=\"uii_paging_table_unselected\"");
	if(previousUnselected != null){
	    // The unselected list survives only when no check-all or uncheck-all action was taken and
	    // multi-selection is configured.
	    if(!previousAction.equals("uncheckall") && !previousAction.equals("checkall")){
		if(multipleRowIDName != null){
		    results.append(" value=\"" + escapeHtml(previousUnselected) + "\"");	    		    		
		}
	    }
	}
	results.append(" >");
	
	Object bean = pageContext.findAttribute(formName);	
        String click = "";
        if(multipleRowIDName != null) {
	    // Without a page-level check-all and with no bulk action or unselected list, the selected
	    // ids on the form bean are written back as hidden fields, except blank ids and those
	    // registered during this render.
	    String ckall = request.getParameter("uii_" + multipleRowIDName + "_checkall");
	    if(ckall == null){
		//no check all for page case, put individual values back(if any)
		if(!previousAction.equals("checkall")){
		    if(previousUnselected == null){
			if(!previousAction.equals("uncheckall")){
			
			    if (bean == null) {
				JspException e = new JspException("getter.bean");
				RequestUtils.saveException(pageContext, e);
				throw e;
			    }
			
			    //get the current row id and put
			    String[] rrowid = null;
			try {
			    rrowid = BeanUtils.getArrayProperty(bean, multipleRowIDName);
			} catch (IllegalAccessException e) {
			    RequestUtils.saveException(pageContext, e);
			    throw new JspException("Unable to access " + multipleRowIDName + " from bean " + formName);
			} catch (InvocationTargetException e) {
			    Throwable t = e.getTargetException();
			    RequestUtils.saveException(pageContext, t);
			    throw new JspException("TargetException for " + multipleRowIDName + " from bean " + formName);
			} catch (NoSuchMethodException e) {
			    RequestUtils.saveException(pageContext, e);
			    throw new JspException("Nosuchmethod exception for " + multipleRowIDName + " from bean " + formName + "," + e);
			}
			
			ArrayList rowList = new ArrayList();			
			if(rrowid != null){
			    for(int z=0; z<rrowid.length; z++){
				if(rrowid[z].trim().length() == 0){
				    continue;				    
				}
				if(!currentMultiSelectionValues.contains(rrowid[z])){
				    rowList.add(rrowid[z]);
				} 
			    }				    
			    
			    for (Iterator rowIterator = rowList.iterator(); rowIterator.hasNext();) {
				String rid = (String)rowIterator.next();
				results.append("<input type=\"hidden\" name=\"" + multipleRowIDName + "\" \t\t\t\t\tvalue=\"" + escapeHtml(rid) + "\">");    
			    }   
			}						
		    }		    
		}                    
            }
        }	
    }
    
    }
    //escapes characters with special meaning in HTML attribute values
    private static String escapeHtml(String value){
	// Replaces the five characters with special meaning in attribute values by entities, so "a<b"
	// becomes "a&lt;b"; null is returned unchanged.
	if(value == null){
	    return null;
	}
	StringBuffer escaped = new StringBuffer(value.length());
	for(int i = 0; i < value.length(); i++){
	    char c = value.charAt(i);
	    if(c == '&'){
		escaped.append("&amp;");
	    } else if(c == '<'){
		escaped.append("&lt;");
	    } else if(c == '>'){
		escaped.append("&gt;");
	    } else if(c == '"'){
		escaped.append("&quot;");
	    } else if(c == '\''){
		escaped.append("&#39;");
	    } else {
		escaped.append(c);
	    }
	}
	return escaped.toString();
    }
    
    /**
     * Requires this tag to sit inside the form tag; otherwise it throws.
     */
    private FormTag getFormTag() throws JspException {
        FormTag formTag =
            (FormTag) TagSupport.findAncestorWithClass
                (this, FormTag.class);
        if (formTag == null) {
            throw new JspException
                ("Not nested within struts html form tag");
        }

        return formTag;

    }        
    
    private String getFormName() throws JspException{
	// Reads the form name through the Struts form tag type.
	return ((org.apache.struts.taglib.html.FormTag)getFormTag()).getName();
    }
    
    /**
     * Registers the rows-per-page, current-page and sorting field names with the enclosing form
     * and turns on its check-all support for paging tables.
     */
    private void registerPagingTableWithForm() throws JspException{
        FormTag formTag = getFormTag();
	
	//Add the paging table select fields to be submitted 
	formTag.registerButton(rowsperpage);
	formTag.registerButton(currentPageName);
        formTag.registerButton(sortingColumnName);
	formTag.setPagingTableCheckAll(true);
    }
    
    private Iterator getIterator() throws JspException {
        
        // An explicit collection wins; otherwise it is looked up from name, property and scope.
        Object collection = super.collection;
        if (collection == null) {
            collection = RequestUtils.lookup(pageContext,
                    name, property, scope);
        }
        if (collection == null) {
            JspException e = new JspException(messages.getMessage("iterate.collection"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }
        
        // Construct an iterator for this collection
        Iterator itr = null;
        if (collection.getClass().isArray()) {
            // Arrays are turned into a list first, so they take the Collection branch.
            collection = ScrollingTableDataBuilder.asList(collection);
        }
        if (collection instanceof Collection) {
            itr = ((Collection) collection).iterator();
        } else if (collection instanceof Iterator) {
            itr = (Iterator) collection;
        } else if (collection instanceof Map) {
            // Maps are iterated as their entries.
            itr = ((Map) collection).entrySet().iterator();
        } else if (collection instanceof Enumeration) {
            itr = new IteratorAdapter((Enumeration) collection);
        } else {
            JspException e = new JspException(messages.getMessage("iterate.iterator"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }
        
        return itr;
    }
    
    /**
     * Reads the paging table bean from the form bean: default sort order, the hidden-field switch,
     * dynamic columns, and scrolling size, where an unset height defaults to 200.
     */
    private void populateFromPageTableBean() throws JspException{
	//get PageTable Bean  	
	Object pageTableObject = RequestUtils.lookup(pageContext, formName, pageTableBean, null);		
	PagingTableBean pageTable = (PagingTableBean)pageTableObject;
	defaultSortingOrder = pageTable.getSortingOrder();
	canGenerateHiddenFields = pageTable.canGenerateHiddenFields();
	
	ArrayList dynamicColumns = pageTable.getDynamicColumns();
	// Dynamic columns are appended to the tag's columns and switch row rendering over to them.
	if(!dynamicColumns.isEmpty()){
	    dynamicColumnSupport = true;
	    for(int x = 0; x < dynamicColumns.size(); x++){
		Column col = (Column)dynamicColumns.get(x);
		addColumn(col);	
	    }	    
	}
	totalColumnsWidth = pageTable.getScrollingWidth();
	totalColumnsHeight = pageTable.getScrollingHeight();	    
	
	if(totalColumnsHeight == -1){
	    totalColumnsHeight = 200;	    
	}
    }
    
    /**
     * Concatenates each dynamic column's output in the current row colour, using stored content
     * for special columns; a column that throws contributes an empty string and prints its
     * message.
     */
    private String getRowString(){
	String rowStr = "";
	if(hasDynamicColumns()){
	    ArrayList columnInfo = getColumnsAsList();
	    for (int i = 0; i < columnInfo.size(); i++) {
		Column column = (Column)columnInfo.get(i);
		boolean hasSpecialRendering = column.hasSpecialRendering();
		String content = null;
		
		if(hasSpecialRendering){
		    content = column.getContent();		    
		} else {
		    try{		    
			column.setColor(color);
			content = column.renderStaticColumn(pageContext);
		    } catch(Exception e){
			content = "";		    
			System.out.println("Error:" + e.getMessage());
		    }		    
		}		
		rowStr = rowStr + content;		
	    }	    
	} else {
	    rowStr = bodyContent.getString();
	}
	return rowStr;
    }    
    
    /**
     * Resets every tag and paging field to its initial value, including attributes set from the
     * tag library descriptor, so a reused instance starts clean.
     */
    public void release() {
	super.release();
	
	noOfRowsPerPage = 10;
	totalNoOfRows = 0;
	startRow=0;
	hasPaging = true;
	rowsperpagevalues = null;
	endRow = 0;
	noOfPages = 0;
	currentPage = 0;
	currentSortColumn = null;
	currentSortOrder = "D";
	sortingImage = "";
	currentPageName = null;
	rowsperpage = null;
	rowsperpageValuesProperty = null;
	pageTableBean = null;
	totalCount = null;
	multipleRowIDName = null;     
	pagingOnDemand = null;
	contextpath = null;
	formName = null;
	colspanStr = "";
	scrolling = null;
	columnWidths = new String[0]; 
	totalColumnsWidth = -1;
	totalColumnsHeight = -1;
	hasScrolling = false;
	scrollingNotRequired = false;
	dynamicColumnSupport = false;
	splitColumns = null;
	currentMultiSelectionValues = new ArrayList();
	defaultSortingOrder = null;
	canGenerateHiddenFields = true;		
    }
    
    public void initialize(){}
}
