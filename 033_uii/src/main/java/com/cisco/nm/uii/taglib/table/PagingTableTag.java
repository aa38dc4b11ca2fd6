/*
 * Renders a paged, sortable HTML table inside an enclosing form tag, emitting one body evaluation
 * per row of the current page and then the header, footer, hidden state fields and page
 * navigation. doStartTag gathers the collection, resolves rows-per-page, current page and sort
 * column from form bean properties and request parameters, sorts and skips to the page's first
 * row. doAfterBody buffers each rendered row into the inherited row buffer until the page is full.
 * doEndTag counts the remaining rows, writes everything in one print, and writes back hidden
 * fields so the next submit can restore the sort, screen id, check-all action and multi-selection
 * state. The counters startRow, endRow, currentPage and noOfRowsPerPage are set in doStartTag and
 * read by the later calls, so the three callbacks must run in the usual tag order on one instance.
 */
package com.cisco.nm.uii.taglib.table;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.BeanUtils;
import org.apache.struts.util.IteratorAdapter;
import org.apache.struts.util.RequestUtils;

/**
 * Extends the base table tag with paging; inherited fields such as iterator, lengthCount,
 * noOfRows, color and rowString carry state between the tag callbacks.
 */
public class PagingTableTag extends TableTag {
    /**
     * Resolved per request in doStartTag from the rows-per-page property, falling back to 10 when
     * the property is missing or not positive.
     */
    protected int noOfRowsPerPage = 10;
    /**
     * One-based position of the first row on the current page, e.g. 11 for page 2 at 10 rows per
     * page; reset to 0 in doEndTag for an empty table so the footer reads 0-n.
     */
    protected int startRow = 0;
    /**
     * One-based position of the last row on the page, later clamped in doEndTag to the total row
     * count.
     */
    protected int endRow = 0;
    protected int noOfPages = 0;
    protected int currentPage = 0;
    /**
     * Sort column and order arrive as request parameters, are replaced by the resolved values in
     * doStartTag, and are written back as hidden fields in doEndTag so the next request can toggle
     * or keep them.
     */
    protected String currentSortColumn = null;
    protected String currentSortOrder = "D";
    /**
     * Image markup appended to the header of the currently sorted column; chosen by the resolved
     * order.
     */
    protected String sortingImage = "";
    /**
     * Row ids already shown on this page, so doEndTag does not write them again as hidden inputs;
     * cleared at the start of each doStartTag.
     */
    protected ArrayList currentMultiSelectionValues = new ArrayList();
    
    /**
     * Called with a row id that is rendered on the current page; the tag registers itself as a
     * page attribute in doStartTag so code in its body can reach it.
     */
    public void addCurrentMultiSelectionValues(String value) {
    	this.currentMultiSelectionValues.add(value);
        
    }
    /**
     * Return the current array index for the current loop execution.
     */
    public int getIndex() {
	// Adds the rows already started on this page to the page's first row: with startRow 11 and
	// lengthCount 1 the result is 11, then 12, and so on; before the first row is stored it is 0.
	if (this.started)
	    return (startRow + this.lengthCount - 1);
	else
	    return (0);
    }

        /**
         * The rows per page is read from the form bean property of the name
         * <bean.rowsperpage>
         */
        protected String rowsperpage = null;
        public String getRowsperpage () {
          return (this.rowsperpage);
        }
        public void setRowsperpage(String rowsperpage) {
          this.rowsperpage = rowsperpage;
        }
        /**
         * The current page is read from the form bean property of the name
         * <bean.currentPage>
         */
        protected String currentPageName = null;
        public String getCurrentPageName () {
          return (this.currentPageName);
        }
        public void setCurrentPageName(String currentPageName) {
          this.currentPageName = currentPageName;
        }
        /**
         * The pageTableBean is the bean name used in the JSP
         */
        protected String pageTableBean = null;
        public String getPageTableBean () {
          return (this.pageTableBean);
        }
        public void setPageTableBean(String pageTableBean) {
          this.pageTableBean = pageTableBean;
        }
        /**
         * The totalCount is the attribute name that would have the total number
         * of rows in this
         */
        protected String totalCount = null;
        public String getTotalCount () {
          return (this.totalCount);
        }
        public void setTotalCount(String totalCount) {
          this.totalCount = totalCount;
        }

        /**
         * The multipleRowID is the attribute name that would have the selected
         * rows present in this
         */
        protected String multipleRowIDName = null;
        public String getMultipleRowIDName () {
          return (this.multipleRowIDName);
        }
        public void setMultipleRowIDName(String multipleRowIDName) {
          this.multipleRowIDName = multipleRowIDName;
        }

    // Escapes a value written into an HTML attribute
    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
        
    /**
     * Ends by storing the first row of the page under id and returning EVAL_BODY_BUFFERED so
     * doAfterBody can buffer the row; it returns SKIP_BODY only in the totalCount branch with an
     * empty collection.
     */
    public int doStartTag() throws JspException {
        HttpServletRequest request =
                (HttpServletRequest) pageContext.getRequest();
        String contextpath = request.getContextPath();
        
        
        start = System.currentTimeMillis();
        // Cleared here because the tag instance may be reused, and stale ids would suppress hidden
        // inputs for rows not on this page.
        currentMultiSelectionValues.clear();
        Object collection = this.collection;
        
        // An explicit collection attribute wins; otherwise the name, property and scope attributes
        // locate it.
        if (collection == null)
            collection = RequestUtils.lookup(pageContext, name, property,
                                             scope);
        
        if (collection == null) {
            JspException e = new JspException
                    (messages.getMessage("iterate.collection"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }

        FormTag formTag = null;
        String formName = "";
        // The enclosing form's name is the bean name for every property lookup below and the
        // prefix of the script function names; without an enclosing form it stays empty.
        try {
            formTag = (FormTag)TagSupport.findAncestorWithClass(this,
                                Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
            if (formTag != null) {
                formName = formTag.getName();
            }
        } catch ( ClassNotFoundException cnfe) {
            throw new JspException("Not nested within struts html form tag");
        }        
            
        // Construct an iterator for the specified collection
        Iterator dummy = null;
        // Arrays, collections, iterators, maps (iterated as entries) and enumerations are all
        // turned into one iterator; any other type fails with a saved exception.
        if (collection.getClass().isArray())
            collection =
                    Arrays.asList((Object []) collection);
        if (collection instanceof Collection) {
            dummy =
                    ((Collection) collection).iterator();
        } else if (collection instanceof Iterator) {
            dummy = (Iterator) collection;
        } else if (collection instanceof Map) {
            dummy =
                    ((Map) collection).entrySet().iterator();
	} else if (collection instanceof Enumeration) {
	    dummy = new IteratorAdapter((Enumeration) collection);
	} else {
	    JspException e = new JspException
	            (messages.getMessage("iterate.iterator"));
	    RequestUtils.saveException(pageContext, e);
	    throw e;
	}


        // Application-paged mode: the collection holds only the visible rows, so no sorting or
        // skipping is done here and the total row count comes from the form bean.
        if (totalCount != null) {
            // totalCount may be a part of nested bean, so this can't be accessed via pageContext directly. 
            Object countObject = RequestUtils.lookup(pageContext,formName,totalCount,null);            
            if (countObject == null) {
                noOfRows = 10;
            } else {
                // Integer.parseInt throws NumberFormatException if the property's text is not a
                // whole number.
                noOfRows = Integer.parseInt(countObject.toString());
            }
                
            if (noOfRows <= 0) {
                noOfRows = 10;
            }
            iterator = dummy;
            // Store the first value and evaluate, or skip the body if none
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (element == null) {
                    pageContext.removeAttribute(id);
                } else {
                    pageContext.setAttribute(id, element);
                }
                
                // The first row counts as one of the rows on the page, so doAfterBody stops after
                // the page size minus one further rows.
                lengthCount++;
                    // Row background alternates between two colors on every row; the current value
                    // is used by doAfterBody for the row-number cell.
                    if (color.equals("#f0f0f0")) {
                        color = "#cecfce";
                    } else {
                        color = "#f0f0f0";
                    }
                    started = true;
                    if (indexId != null)
                        pageContext.setAttribute(indexId, new Integer(getIndex()));
                    return (EVAL_BODY_BUFFERED);
            } else {
                return (SKIP_BODY);
            }                
        } else {
            
        // Self-paged mode: the whole collection is copied into a list so it can be counted, sorted
        // and then skipped to the requested page.
        int totalNoOfRows = 0;

        ArrayList list = new ArrayList();
        Object ob;
        while (dummy.hasNext()) {
            totalNoOfRows ++;
            ob = dummy.next();
            list.add(ob);
        }

        request.getParameter("uii_paging_table_action");
        
        // Overwrites any rowsperpage, currentPageName and sorting attributes with paths under the
        // page table bean.
        if (pageTableBean != null) {
            // This is done just to get these values from the bean properties
            // much easier
            rowsperpage = pageTableBean+".rowsperpage";
            currentPageName = pageTableBean+".currentPage";
            sortingColumnName = pageTableBean+".sorting";
        }

        boolean isNewSorting = false;        
        String sortColumnName = null;
        String sortColumnType = null;
        String sortColumnOrder = null;
        
        
        // A non-null parameter named after the sorting property means a sort link was clicked on
        // this submit, as opposed to paging or changing the page size.
        String sortingRequested = request.getParameter(sortingColumnName);
        currentSortColumn = request.getParameter("uii_paging_table_sort_column");
        currentSortOrder = request.getParameter("uii_paging_table_sort_order");
        
        // With no previous sort column the order defaults to descending.
        if (currentSortColumn == null) {
            currentSortOrder = "D";
        } 
                                               
        // The sorting property holds either a plain column name or "name:type"; only the second
        // form makes this tag sort the list itself, as written by the header links in doEndTag.
        Object sortingObject = RequestUtils.lookup(pageContext, formName, sortingColumnName, null);        

        if (sortingObject != null) {
            sortColumnName = sortingObject.toString();
            if (sortColumnName.indexOf(":") != -1) {
                StringTokenizer sort = new StringTokenizer(sortColumnName,":");
                sortColumnName = sort.nextToken();
                sortColumnType = sort.nextToken();
            }
            // A click on the already-sorted column toggles the order; a first sort or a different
            // column starts descending. Any new sort sends the view back to page 1 through
            // isNewSorting.
            if (sortingRequested != null) {
                if (currentSortColumn == null) {
                    // First Time Sorting Request
                    isNewSorting = true;
                    sortColumnOrder = "D";
                } else if (sortColumnName.equals(currentSortColumn)) {
                    // Same Column Sorting Request
                    isNewSorting = true;
                    if (currentSortOrder.equals("A"))
                        sortColumnOrder = "D";
                    else
                        sortColumnOrder = "A";
                } else {
                    // New Column
                    isNewSorting = true;
                    sortColumnOrder = "D";
                }
            } else {
                // No new click: the order from the hidden field is kept so paging does not change
                // the sort.
                sortColumnOrder = currentSortOrder;
            }                    
            
            // Now do the sorting here
            if (sortColumnType != null) {
                // Do this only when the type is set
            Collections.sort(list,new PagingTableComparator(sortColumnName,
                    sortColumnType));
             }
            // The comparator sorts ascending, so descending is obtained by reversing; without a
            // type the list order is left as given and only the arrow image changes.
            if (sortColumnOrder.equals("D")) {
                if (sortColumnType != null) {
                    
                Collections.reverse(list);
                }
                
            sortingImage = "<img src=\"" + contextpath + "/RSRC/en_US/images/ico_sort_dn.gif\" border=\"0\">";                                    
            } else {
                sortingImage = "<img src=\"" + contextpath + "/RSRC/en_US/images/ico_sort_up.gif\" border=\"0\">";
            }
            // The resolved column and order replace the request values and are written back as
            // hidden fields in doEndTag.
            currentSortColumn = sortColumnName;
            currentSortOrder = sortColumnOrder;
            iterator = list.iterator();                        
        } else {
            // In case no sorting is done, the regular iterator is used.
            iterator = list.iterator();   
        }
        

        // Rows per page come from the form bean, defaulting to 10 when missing or not positive.
        Object lengthObject = RequestUtils.lookup(pageContext, formName, rowsperpage, null);
        if (lengthObject == null) {
            noOfRowsPerPage = 10;
        } else {
            noOfRowsPerPage = Integer.parseInt(lengthObject.toString());
        }

        if (noOfRowsPerPage <= 0) {
            noOfRowsPerPage = 10;
        }
        // Reset so doAfterBody counts only the rows of this page.
        lengthCount = 0;
        int z;
        int totalNoOfPages = 0;
        // Ceiling division: 23 rows at 10 per page give 2 full pages plus a remainder of 3, so 3
        // pages; an empty list leaves 0 pages.
        if (totalNoOfRows != 0) {
            z = totalNoOfRows % noOfRowsPerPage;
            totalNoOfPages = totalNoOfRows/ noOfRowsPerPage;            
            if (z > 0) {
                totalNoOfPages++;
            }
        }
        
        Object pageObject = RequestUtils.lookup(pageContext,formName,currentPageName,null);  
        request.getParameter(currentPageName);  
        if (pageObject == null) {
            currentPage = 0;
        } else {
            currentPage = Integer.parseInt(pageObject.toString());
        }
        
        // A missing, zero, negative or out-of-range page, or a new sort, falls back to page 1;
        // with 0 pages any value becomes 1.
        if ((currentPage <= 0) || (currentPage > totalNoOfPages)
                || (isNewSorting == true)) {
            // Either the sorting is changed or this is the start, so show the first page
            currentPage = 1;
        }
                    
        // For page 3 at 10 rows: startRow 21 and endRow 30.
        startRow = ((noOfRowsPerPage * (currentPage - 1)) + 1);
        if (startRow < 0) {
            startRow = 0;
        }
        endRow = ((noOfRowsPerPage * (currentPage - 1)) + noOfRowsPerPage);

        if (endRow < 0) {
            endRow = 0;
        }
        // Consumes startRow minus 1 rows, e.g. 20 for page 3, so the next element is the first on
        // the page; each skipped row is counted into noOfRows, which is also the row number shown
        // in doAfterBody.
        for (int i = 1; i < startRow; ++i) {
            if (iterator.hasNext()) {
                iterator.next();
                noOfRows++;
            }            
        }
        
            // Store the first value and evaluate, or skip the body if none
            if (iterator.hasNext()) {
                Object element = iterator.next();
            
            if (element == null) {
                pageContext.removeAttribute(id);
            } else {
                pageContext.setAttribute(id, element);
            }
            lengthCount++;
            // noOfRows now equals the one-based position of the stored row, printed as its row
            // number.
            noOfRows++;
            if (color.equals("#f0f0f0"))
                color = "#cecfce";
            else
                color = "#f0f0f0";

            started = true;
            if (indexId != null)
                pageContext.setAttribute(indexId,
                                         new Integer(getIndex()));
            // Registers this tag under its own class name so code in the body can find it, e.g. to
            // call addCurrentMultiSelectionValues; doEndTag removes it.
            pageContext.setAttribute("com.cisco.nm.uii.taglib.table.PagingTableTag",this);
            return (EVAL_BODY_BUFFERED);
        } else {
            // Nothing on the requested page: the inherited empty flag is set and the body is still
            // evaluated once.
            lengthCount++;
            emptyTable = true;
            System.out.println("Empty Table...");
        }
        }
        
        return (EVAL_BODY_BUFFERED);        
    }    
        
    /**
     * Appends the buffered body as one row with a leading numbered cell, then stores the next
     * element until the page holds noOfRowsPerPage rows or the iterator ends.
     */
    public int doAfterBody() throws JspException {
        // Previous iteration of body content should be tabulated
        if (bodyContent != null) {
            
            String value = bodyContent.getString();
            if(value == null)
                value = "";

            value = value.trim();
            // Set the color value depending on the rows
            rowString.append("<tr>");
            // The extra leading cell holds the row number, which is why doEndTag widens noOfCols
            // by one and adds an empty header cell.
            rowString.append("<td nowrap bgcolor=\""+color+"\" align=\"right\" >" + noOfRows + ".</td>\r\n");
 
            rowString.append(value);
            rowString.append("</tr>");
            // Cleared so the next evaluation's output is not appended to this row's text.
            bodyContent.clearBody();
        }

        // Look for and process the next iteration of this loop
        if ((noOfRowsPerPage > 0) && (lengthCount >= noOfRowsPerPage))
            return (SKIP_BODY);

        if (iterator.hasNext()) {

	  Object element = iterator.next();
	  if (element == null) {
	      pageContext.removeAttribute(id);
          } else {
	      pageContext.setAttribute(id, element);
          }

	  lengthCount++;
          // In application-paged mode noOfRows is the total from the bean and is not advanced per
          // row.
          if (totalCount == null) {
              noOfRows++;
          }
          if (color.equals("#f0f0f0"))
          	color = "#cecfce";
          else
	 	color = "#f0f0f0";

	  if (indexId != null) {
	      pageContext.setAttribute(indexId, new Integer(getIndex()));
          }
	  return (EVAL_BODY_BUFFERED);
	} 
	 else {

	  return (SKIP_BODY);
	}
    }

    /**
     * Writes the complete table frame: status line, header row, buffered rows, hidden state fields
     * and navigation bar, then continues the page.
     */
    public int doEndTag() throws JspException {
        HttpServletRequest request =
                (HttpServletRequest) pageContext.getRequest();        
        String contextpath = request.getContextPath();
        
        pageContext.removeAttribute("com.cisco.nm.uii.taglib.table.PagingTableTag");
        String formName = "";
        FormTag formTag = null;
        String script = "";
        try {
            formTag = (FormTag)TagSupport.findAncestorWithClass(this,
                                Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
            if (formTag != null) {
                formName = formTag.getName();                                
                
                // Passes the three control names to the enclosing form tag, whose submit function
                // is called by the links and dropdown below.
                formTag.registerButton(rowsperpage);
                formTag.registerButton(currentPageName);
                formTag.registerButton(sortingColumnName);
                formTag.setPagingTableCheckAll(true);                    
            }
        } catch ( ClassNotFoundException cnfe) {
            throw new JspException("Not nested within struts html form tag");
        }        
        
        // Counts the rows left after this page so noOfRows ends as the total, e.g. 23 for a 23-row
        // list shown at page 1.
        while (iterator.hasNext()) {
            iterator.next();
            noOfRows++;
        }
       
        // The last page may be short: page 3 of 23 rows gives endRow 30 clamped to 23, shown as
        // "Showing 21-23 of 23 records".
        if (endRow > noOfRows) {
            endRow = noOfRows;
        }
	// Render the required output for this tag
	String header = null;
        String checkAll = "";
        String headerLabel = null;
        String checkboxName = "";
        String sorting = null;
        StringBuffer results = new StringBuffer("");
        // One extra column for the row-number cell added to every row.
        noOfCols++;
        if (isTableEmpty()) {
          startRow = 0;
	}
        results.append("<tr align=\"right\" bgcolor=\"#CCCCCC\">\r\n");
        results.append("<td colspan=\""+noOfCols+"\" nowrap >" + "Showing "+startRow +"-"+endRow+
                " of "+noOfRows+" records" + "</td>");
	results.append("</tr>");
        results.append("<tr>");
        results.append("<td noWrap height=\"22\" background=\""+contextpath+"/RSRC/en_US/images/dia_title_bg2.gif\" align=\"center\" >" + "&nbsp;" + "</td>\r\n");        
        Iterator columnIterator = this.getColumns();
        while (columnIterator.hasNext()) {
            Column column = (Column)columnIterator.next();
            header = column.getHeader();
            checkboxName = column.getCheckBoxName();

            String emp = "&nbsp;";
            if (header == null) {
                header = "&nbsp;";
            }
            if ((header.trim().length() == 0) || (header.equals(""))) {
                header = "&nbsp;";
            }
            // A checkbox column gets a select-all box in its header; it is checked only when the
            // request carries its parameter and no request attribute of the same name asks to
            // clear it.
            if (column.hasCheckBox()) {
                String uncheck = (String)request.getAttribute("uii_"+checkboxName+"_checkall");
                String ccheckall = request.getParameter("uii_"+checkboxName+"_checkall");
            
                if ((uncheck != null) || (ccheckall == null)) {
                    ccheckall = "";
                } else {
                    ccheckall = "checked";
                }
                checkAll = "<input type=\"checkbox\" name=\"uii_"+checkboxName+"_checkall\" "+
                                                "\t\t\t\t\tonClick=\"javascript:"+formName+"CheckAll(this);\" "+
                                                "\t\t\t\t\tvalue=\"checked\" "+ccheckall+" >";
                header = checkAll;
                emp = "";
                
            }
                                    
            // Sortable columns get a link whose submitted value tells doStartTag what to sort by:
            // "property:type" when the tag sorts, the header text when the application sorts, and
            // no link when there is no property and the application does not sort.
            sorting = column.getSorting();
            if ((sorting.equals("true") || (sorting.equals("yes")))) {                                
                
                if (column.getProperty() == null) {
                    // Sorting done here itself
                    if (column.getSortingDoneByApp() != null) {
                        script = "javascript:void("+formName+"PagingTableSubmit('"+sortingColumnName+"','"+header+"'));";
                    } else {
                        script = null;
                    }
                } else {
                    if (column.getSortingDoneByApp() == null) {
                        script = "javascript:void("+formName+"PagingTableSubmit('"+sortingColumnName+"','"+column.getProperty()+":"+column.getType()+"'));";
                    } else {
                        script = "javascript:void("+formName+"PagingTableSubmit('"+sortingColumnName+"','"+header+"'));";
                    }
                }
                // Now only the case where the value is not null
                if (script != null) {
                if (currentSortColumn != null){

                    String match = null;
                    // The comparison key must match the value the link submits, so the column that
                    // was sorted last gets the order arrow after its header.
                    if (column.getSortingDoneByApp() == null) {
                    if (column.getProperty() != null) {
                        match = column.getProperty();
                    } else {
                        match = header;
                    }
                    } else {
                        match = header;
                    }                
                    if (currentSortColumn.equals(match)) {
                        headerLabel = "<b>"+emp+"<a href=\""+script+"\">"+header+" "+sortingImage+"</a>"+emp+"</b>";
                    } else {
                        headerLabel = "<b>"+emp+"<a href=\""+script+"\">"+header+"</a>"+emp+"</b>";
                    }
                } else {
                    headerLabel = "<b>"+emp+"<a href=\""+script+"\">"+header+"</a>"+emp+"</b>";
                }                                                        
                } else {
                    headerLabel = emp+header+emp;
            }
            
            } else {
                headerLabel = emp+header+emp;
            }
            results.append("<td noWrap height=\"22\" background=\""+contextpath+"/RSRC/en_US/images/dia_title_bg2.gif\" align=\"center\" >" +headerLabel+ "</td>\r\n");
            headerLabel = "";
            header = "";
            checkAll = "";
            
                        
        }
        results.append("</tr>"); 
        script = "";
        // Recomputed from the final total for the navigation bar; any total up to one page,
        // including 0, gives 1 page.
        if (noOfRows <= noOfRowsPerPage) {
            noOfPages = 1;
        } else {
            int x = noOfRows % noOfRowsPerPage;
            noOfPages = noOfRows / noOfRowsPerPage;
            if (x > 0) {
                noOfPages++;
            }
        }
        
	// Empty tables show a single "No records." row instead of the buffered rows.
	if (isTableEmpty()) {
            results.append("<tr>");
            results.append("<td colspan=\""+noOfCols+"\" nowrap bgcolor=\""+color+"\" align=\"left\" >"+"No records." + "</td>\r\n");            
            results.append("</tr>");

	} else {
	    results.append(rowString.toString());
	} 
        results.append("<tr>");
        results.append("<td colspan=\""+noOfCols+"\" nowrap bgcolor=\"#999999\">"+"<img src=\""+contextpath+"/RSRC/en_US/images/shim.gif\" >" + "</td>\r\n");
        results.append("</tr>");
        
        String click = "";
        // The screen id of the page that submitted, compared with this screen's id so a pending
        // action from a different screen is dropped.
        String previousScreenid = request.getParameter("uii_paging_table_sid");
        
        // A request attribute takes precedence over the sid parameter; a missing id becomes empty.
        String screenid = (String)request.getAttribute("sid");
        if (screenid == null) {
            screenid = request.getParameter("sid");
        }
        if ((screenid == null) || (screenid.equals(""))) {
            screenid = "";
        }
              
        String previousAction = request.getParameter("uii_paging_table_action");
        if (previousAction == null) {
            System.out.println("Previous Action is null");
            previousAction = "";
        } else {
            System.out.println("Previous Action is not null"+previousAction);
            if (previousScreenid != null) {                
                System.out.println("Previous Screenid is "+previousScreenid+", currentScreenid:"+screenid);
                if (!previousScreenid.equals(screenid)) {
                    // The previous action belongs to another screen
                    System.out.println("Resetting previous action.");
                    previousAction = "";
                }
            }
        }
        

        
        // An empty unselected list is treated the same as none.
        String previousUnselected = request.getParameter("uii_paging_table_unselected");
        if (previousUnselected != null) {
            System.out.println("Previous unselection is not null"+previousUnselected);
            if (previousUnselected.trim().length() == 0) {
                System.out.println("Previous unselection is empty string");
                previousUnselected = null;
            }
        }
        

        results.append("<input type=\"hidden\" name=\"uii_paging_table_sid\" value=\""+escapeHtml(screenid)+"\">");
        results.append("<input type=\"hidden\" name=\"uii_paging_table_name\" value=\""+id+"\">");
        if (currentSortColumn != null) {
            results.append("<input type=\"hidden\" name=\"uii_paging_table_sort_column\" value=\""+escapeHtml(currentSortColumn)+"\">");
        }
        if (currentSortOrder != null) {
            results.append("<input type=\"hidden\" name=\"uii_paging_table_sort_order\" value=\""+escapeHtml(currentSortOrder)+"\">");
        }
        // The action field carries forward only "checkall"; any other action is cleared for the
        // next submit.
        results.append("<input type=\"hidden\" name=\"uii_paging_table_action\" ");
        
        if (previousAction.equals("checkall")) {
            results.append(" value=\""+previousAction+"\"");            
        } 
        results.append(" >");
        results.append("<input type=\"hidden\" name=\"uii_paging_table_unselected\"");
        // The unselected list is carried forward only while no check-all or uncheck-all action is
        // pending and multi-selection is enabled.
        if ((previousUnselected != null) && (!previousAction.equals("uncheckall")) && (!previousAction.equals("checkall"))
                && (multipleRowIDName != null)) {
            results.append(" value=\""+escapeHtml(previousUnselected)+"\"");
        }
        results.append(" >");        
        
        
        // The following is to be done only when there is a multiple check box
        // If there is a value already, then this should not be done
        if (multipleRowIDName != null) {
            
            String ckall = request.getParameter("uii_"+multipleRowIDName+"_checkall");
            
            // Selected ids are copied to hidden inputs only when no check-all box was submitted,
            // no check-all or uncheck-all action is pending and no unselected list is carried.
            if ((ckall == null) && (!previousAction.equals("checkall")) && (previousUnselected == null) &&
                        (!previousAction.equals("uncheckall"))) {
                System.out.println("Now adding hidden variables");
                // Now get the values of this bean property and then write it to hidden values
                Object bean = pageContext.findAttribute(formName);
                if (bean == null) {
                    JspException e = new JspException( "getter.bean");
                    RequestUtils.saveException(pageContext,e);
                    throw e;
                } 
                
                        // Failures reading the id array are saved to the page context and rethrown
                        // as a JspException naming the property and bean.
                        String[] rrowid = null;
                try {
                    rrowid =
                            BeanUtils.getArrayProperty(bean, multipleRowIDName);
                } catch (IllegalAccessException e) {
                    RequestUtils.saveException(pageContext,e);
                    throw new JspException
                            ("Unable to access " +
                             multipleRowIDName + " from bean " +
                             formName + "");
                } catch (InvocationTargetException e) {
                    Throwable t = e.getTargetException();
                    RequestUtils.saveException(pageContext,t);
                    throw new JspException
                            ("TargetException for " +
                             multipleRowIDName + " from bean " +
                             formName + "");
                } catch (NoSuchMethodException e) {
                    RequestUtils.saveException(pageContext,e);                
                    throw new JspException
                            ("Nosuchmethod exception for " +
                             multipleRowIDName + " from bean " +
                             formName + "," + e);
                }            
                ArrayList rowList = new ArrayList();
                if (rrowid != null) {
                for (int z=0;z<rrowid.length;z++) {
                    System.out.println("Row values are:"+rrowid[z]);
                    // Blank ids are skipped, and ids rendered on this page are skipped so each id
                    // is submitted once.
                    if (rrowid[z].trim().length() != 0) {
                        // Rows already rendered in the current page are not added again
                        if (!currentMultiSelectionValues.contains(rrowid[z])) {
                            System.out.println("Not able to find this value in the current list");
                            rowList.add(rrowid[z]);
                        }
                    }
                }
                Iterator rowIterator = rowList.iterator();
                while (rowIterator.hasNext()) {
                    String rid = (String)rowIterator.next();
                    results.append("<input type=\"hidden\" name=\""+multipleRowIDName+"\" \t\t\t\t\tvalue=\""+escapeHtml(rid)+"\">");
                }
                }
            
        }
        
        }
        results.append("<tr>");        
        results.append("<td colspan=\""+noOfCols+"\" bgcolor=\"silver\">"+"\r\n");        
	results.append("<table cellspacing=\"3\" cellpadding=\"0\" border=\"0\" >"+"\r\n");
        results.append("<tr>"+"\r\n");
        results.append("<td nowrap><img src=\""+contextpath+"/RSRC/en_US/images/shim.gif\" width=\"40\" height=\"5\">"+"</td>\r\n");
        // Prepare the dropdown for rowsperpage
        String rowsPerPageStr = "";
        // Changing the page size submits the form through the form's paging function with the
        // rows-per-page field name.
        script = "javascript:"+formName+"PagingTableSubmit('"+rowsperpage+"','');";
        rowsPerPageStr = "<select name=\""+rowsperpage+"\" onChange=\""+script+"\">\r\n";
        // The fixed choices are 5, 10, 20, 30 and 40; a page size outside these marks no option as
        // selected.
        if (noOfRowsPerPage == 5) {
            rowsPerPageStr = rowsPerPageStr+"<option selected>5</option>\r\n";
        } else {
            rowsPerPageStr = rowsPerPageStr+"<option>5</option>\r\n";
        }
        if (noOfRowsPerPage == 10) {
            rowsPerPageStr = rowsPerPageStr+"<option selected>10</option>\r\n";
        } else {
            rowsPerPageStr = rowsPerPageStr+"<option>10</option>\r\n";
        }
        if (noOfRowsPerPage == 20) {
            rowsPerPageStr = rowsPerPageStr+"<option selected>20</option>\r\n";
        } else {
            rowsPerPageStr = rowsPerPageStr+"<option>20</option>\r\n";
        }
        if (noOfRowsPerPage == 30) {
            rowsPerPageStr = rowsPerPageStr+"<option selected>30</option>\r\n";
        } else {
            rowsPerPageStr = rowsPerPageStr+"<option>30</option>\r\n";
        }
        if (noOfRowsPerPage == 40) {
            rowsPerPageStr = rowsPerPageStr+"<option selected>40</option>\r\n";
        } else {
            rowsPerPageStr = rowsPerPageStr+"<option>40</option>\r\n";
        }                
        rowsPerPageStr = rowsPerPageStr+"</select>\r\n";
        results.append("<td nowrap>Rows per page:"+rowsPerPageStr+"</td>\r\n");
        results.append("<td nowrap width=\"100%\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+"</td>\r\n");
        results.append("<td nowrap>");
        int startPage = 0;
        int endPage = 0;
        // Shows up to 10 page links around the current page: page 8 of 10 starts at 4 and ends at
        // 13, which exceeds 10 by 3, so the window shifts to pages 1 through 10.
        if (currentPage >= 6) {
            startPage = currentPage - 4;
            endPage = currentPage + 5;
            if (endPage > noOfPages) {
                int temp = startPage - (endPage - noOfPages);
                if (temp >= 1) {
                    startPage = temp;
                } else {
                    startPage = 1;
                }
                endPage = noOfPages;
            }
        } else {
            startPage = 1;
            endPage = 10;
        }
        // The previous-page arrow is a link only after page 1.
        if (currentPage > 1) {
            script = "javascript:void("+formName+"PagingTableSubmit('"+currentPageName+"','"+(currentPage-1)+"'));";                    
            results.append("<a href=\""+script+"\""+click+"><b>&lt;&lt;</b></a> \r\n");
        } else {
            results.append("<b>&lt;&lt;</b>");
        }
        results.append("&nbsp;Page <b>");

        int count = 0;
        // Runs from startPage to the last page but stops at the last page, after 10 links, or at
        // endPage; commas separate the entries, and the current page is plain text rather than a
        // link.
        for (int x=startPage;x<=noOfPages;x++) {
            count++;            
            if (currentPage == x) {
                results.append(" "+x);
            } else {
                script = "javascript:void("+formName+"PagingTableSubmit('"+currentPageName+"','"+(x)+"'));";                    
                results.append(" <a href=\""+script+"\""+click+">"+x+"</a>");
            }
            if (x == noOfPages) {
                break;
            } else if (count == 10) {
                break;
            } else {
                results.append(",");
            }           
            if (x >= endPage) {
                break;
            }
        }
        // An ellipsis marks pages beyond the window, and the next-page arrow is a link only before
        // the last page.
        if (currentPage < noOfPages) {
            if (endPage < noOfPages) {
                results.append("...");
            }
            results.append("&nbsp;");
            script = "javascript:void("+formName+"PagingTableSubmit('"+currentPageName+"','"+(currentPage+1)+"'));";                    
            results.append("<a href=\""+script+"\""+click+">&gt;&gt;</a> \r\n");            
        } else {
            results.append("&nbsp;&gt;&gt; \r\n");
        }
        results.append("</b></td>\r\n");        
        results.append("</tr>\r\n");
        results.append("</table>\r\n");
        results.append("</td>\r\n");
        results.append("</tr>\r\n"); 
        

        JspWriter writer = pageContext.getOut();
        try {
            // All markup is buffered in results and written in one print; an IOException becomes a
            // JspException.
            writer.print(results.toString());
        }
        catch (IOException e) {
            throw new JspException
                    (messages.getMessage("IO Error"));
        }
        return (EVAL_PAGE);        
    }
    
    
    
    /**
     * Restores the paging state to its defaults so a pooled instance starts clean for its next
     * use.
     */
    public void release() {
        super.release();
        noOfRowsPerPage = 10;
        startRow = 0;
        endRow = 0;
        noOfPages = 0;
        currentPage = 0;
        currentSortColumn = null;
        currentSortOrder = "D";
        sortingImage = "";
        currentPageName = null;
        rowsperpage = null;
        pageTableBean = null;
        totalCount = null;
        currentMultiSelectionValues = new ArrayList();
        
    }
    
}
