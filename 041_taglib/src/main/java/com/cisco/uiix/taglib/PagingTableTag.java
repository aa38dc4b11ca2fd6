/*
 * Renders a paging table's footer-and-header markup once the tag body is done. It relies on state
 * held by the inherited tag: the column list, the buffered row markup, row counts, the current
 * page and the sort settings. The output is built in a single StringBuffer and written at the end.
 * The order is a record-count banner, a header row with sort links and check-all boxes, the rows
 * or a "No records." line, and hidden fields that carry paging state and earlier selections. After
 * those come a rows-per-page list and first, previous, go, next and last links. The enclosing
 * form's name prefixes every JavaScript call it emits.
 */
package com.cisco.uiix.taglib;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.struts.util.BeanUtils;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

/**
 * <p>Paging table tag. At the end of the tag it renders the column header row,
 * the table rows, the hidden paging state fields and the paging controls.</p>
 * 
 */
public class PagingTableTag extends com.cisco.nm.uii.taglib.table.PagingTableTag {

    /**
     * Any I/O failure while writing is turned into a JspException, and the page continues with
     * EVAL_PAGE.
     */
    public int doEndTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        String contextRoot = request.getContextPath();
        // Clears the page attribute stored under the base tag's class name before rendering;
        // nothing below reads it.
        pageContext.removeAttribute(com.cisco.nm.uii.taglib.table.PagingTableTag.class.getName());

        String formName = "";
        String sortingColumnFormName = "";
        FormTag form = null;
        try {
            // The form class is looked up by name, so ClassNotFoundException means only that the
            // class cannot be loaded. With no enclosing form, formName stays "" and the emitted
            // calls become bare names such as "PagingTableSubmit(...)".
            form = (FormTag)findAncestorWithClass(this,
                                    Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
            if (form != null) {
                formName = form.getName();               
                // Registers the rows-per-page, current-page and sort-column field names with the
                // form and flags it for paging-table check-all handling.
                form.registerButton(rowsperpage);
                form.registerButton(currentPageName);
                form.registerButton(sortingColumnName);
                form.setPagingTableCheckAll(true);
            }
        } catch (ClassNotFoundException e) {
            throw new JspException("Not nested within struts html form tag");
        }
        // Clamps the last row shown to the total, e.g. 25 records on page 3 at 10 per page gives
        // endRow 30, shown as 21-25 of 25.
        if(endRow > totalNoOfRows)
            endRow = totalNoOfRows;

	String sortHref = null,sortKey = null,spare = null;
	StringBuffer content = new StringBuffer("");
	
        // Adds one to the column count for the leading row-selection cell emitted below, so every
        // colspan covers the full width.
        noOfCols++;
	
	if(isTableEmpty()) //for displaying 0 in 0-0 of 0 when there are no number of records
	    startRow = 0;
	
	content.append("<tr align=\"right\" bgcolor=\"#CCCCCC\">\r\n");
	content.append("<td colspan=\"" + noOfCols + "\" nowrap >Showing " + startRow + "-" + endRow + " of " + totalNoOfRows + " records</td>");			
	content.append("</tr>");
	  
	 // the column header row of the Paging table
	content.append("<tr>");
	content.append("<td noWrap height=\"22\" background=\"" + contextRoot 
                       + "/RSRC/en_US/images/dia_title_bg2.gif\" align=\"center\" >&nbsp;</td>\r\n");  //This will be row selecting cell
        Iterator it = getColumns();
        while(it.hasNext()) {
            com.cisco.nm.uii.taglib.table.Column columnObj = (com.cisco.nm.uii.taglib.table.Column)it.next();
            String headerName = columnObj.getHeader();
            String checkAllCheckBoxName = columnObj.getCheckBoxName();
            String cellSpare = "&nbsp;";
            // A null or blank header becomes a non-breaking space so the cell is never empty.
            if (headerName == null) headerName = "&nbsp;";
            if (headerName.trim().length()==0 || headerName.equals("")) headerName = "&nbsp;";
	   
            if (columnObj.hasCheckBox()) {
                // The check-all box is rendered as checked only when the request parameter equals
                // "checked" and no request attribute of the same name exists; an attribute forces
                // it unchecked.
                String checkAllCheckBox = (String)request.getAttribute("uii_" + checkAllCheckBoxName + "_checkall");
                String checkAllCheckBoxRequest = request.getParameter("uii_" + checkAllCheckBoxName + "_checkall");

                // only the checkbox's own value may be written into the tag
                if ((checkAllCheckBox != null) || (checkAllCheckBoxRequest == null) || !checkAllCheckBoxRequest.equals("checked"))  
                    checkAllCheckBoxRequest = "";
                headerName = "<input type=\"checkbox\" name=\"uii_" + checkAllCheckBoxName + "_checkall\" " + 
                    "\t\t\t\t\tonClick=\"javascript:" + formName + "CheckAll(this);\" " +
                    "\t\t\t\t\tvalue=\"checked\" " + checkAllCheckBoxRequest + " >";
                // Checkbox headers get no &nbsp; padding around them.
                cellSpare = "";
            }

            // Four sorting cases follow. With no property, app sorting submits the header text and
            // otherwise gives no link. With a property, table sorting submits "property:type"
            // (e.g. "ip:ipaddress") and app sorting submits the header text. The header text here
            // may already be checkbox markup.
            String sorting = columnObj.getSorting();
            if(sorting.equals("true") || sorting.equals("yes") ){
                if(columnObj.getProperty() == null ){
                    if(columnObj.getSortingDoneByApp() != null) {
                        sortHref = "javascript:void(" + formName + "PagingTableSubmit('" + sortingColumnName + "','" + headerName + "'));";
                    } else {
                        sortHref = null;
                    }
                } else {
                    if(columnObj.getSortingDoneByApp() == null){
                        if(columnObj.getProperty()!=null)
                            sortHref = "javascript:void(" + formName + "PagingTableSubmit('" + sortingColumnName + "',"+
				"'" + columnObj.getProperty() + ":" + columnObj.getType() + "'" +
                                "));";
                    } else {
                        sortHref = "javascript:void(" + formName + "PagingTableSubmit('" + sortingColumnName + "','" + headerName + "'));";
                    }
                }
	    		  
                // [Start] after sorting a column, change the column header
                if (sortHref != null) {
                    // The key compared with currentSortColumn is the property for table sorting
                    // and the header text for app sorting. On a match the sortingImage is appended
                    // inside the link.
                    if (currentSortColumn != null) {
                        if (columnObj.getSortingDoneByApp() == null) {
                            if(columnObj.getProperty() != null)
                                sortKey = columnObj.getProperty();
                            else 
                                sortKey = headerName;
                            } else {
                                sortKey = headerName;
                            }

                        if (currentSortColumn.equals(sortKey))
                            headerName = "<b>" + cellSpare + "<a href=\"" + sortHref + "\">" + headerName + " " +
                                sortingImage + "</a>" + cellSpare + "</b>";
                        else
                            headerName = "<b>" + cellSpare + "<a href=\"" + sortHref + "\">" + headerName + "</a>" + cellSpare + "</b>";
                    } else {
                        headerName = "<b>" + cellSpare + "<a href=\"" + sortHref + "\">" + headerName + "</a>" + cellSpare + "</b>";
                    }
                } else {
                    // Sortable columns with no link get only the padding.
                    headerName = cellSpare + headerName + cellSpare;
                }
                // [End] 
            } else {
                headerName = cellSpare + headerName + cellSpare;
            }
            // Only PagingTableColumn instances can carry extra header markup, appended after the
            // link or padding.
            if (columnObj instanceof  PagingTableColumn) {
                String extraHeader = ((PagingTableColumn)columnObj).getExtraHeader();
                if (extraHeader != null) 
                    headerName += extraHeader;
            }
            content.append("<td noWrap height=\"22\" background=\"" + contextRoot 
                          + "/RSRC/en_US/images/dia_title_bg2.gif\" align=\"center\" >" + headerName + "</td>\r\n");
            // Per-column values are reset before the next column is rendered.
            sortHref = "";
            sortKey = "";
            cellSpare = "";   
        }
		  	  
      	content.append("</tr>");

	spare = "";

	// The page count is a ceiling division. For example, 45 records at 20 per page gives quotient
	// 2 with remainder 5, so 3 pages, while 40 gives exactly 2. Any total up to one page,
	// including 0, counts as 1 page.
	if(totalNoOfRows <= noOfRowsPerPage){
	    
	    noOfPages = 1;
	    
	} else {
	    
	    int intQuotient;
	    
	    int intRemainder = totalNoOfRows % noOfRowsPerPage;
	    
	    intQuotient = (totalNoOfRows / noOfRowsPerPage);
	    
	    if(intRemainder > 0)
		noOfPages = intQuotient + 1;
	    
	    else
		noOfPages = intQuotient;	    
	}

	if(isTableEmpty()){
	    
	    content.append("<tr>");
	    content.append("<td colspan=\"" + noOfCols + "\" nowrap bgcolor=\"" + color + "\" align=\"left\" >No records.</td>\r\n");
	    content.append("</tr>");
	    
	} else {
	    
	    // rowString holds the row markup accumulated by the inherited tag while the body was
	    // evaluated.
	    content.append(rowString.toString());
	}	 
	  
	content.append("<tr>");
	content.append("<td colspan=\"" + noOfCols + "\" nowrap bgcolor=\"#999999\">" + 
		       "<img src=\"" + contextRoot + "/RSRC/en_US/images/shim.gif\" alt=\"\">\r\n");		
	      
	// PagingTable Search field

	String sidRequest = request.getParameter("uii_paging_table_sid"); 
	// A request attribute sid takes precedence over the sid parameter, and a missing sid is
	// written as an empty value.
	String sid = (String)request.getAttribute("sid");
	if (sid == null)  sid = request.getParameter("sid");

	if (sid == null || sid.equals(""))  sid = "";            
	
	String action = request.getParameter("uii_paging_table_action");
	if (action == null) {
	    action = "";
	} else {
	    // When no uii_paging_table_sid was posted, the action is kept; it is dropped only on an
	    // explicit mismatch.
	    if (sidRequest != null && !sidRequest.equals(sid)) {
		action = "";  // the action is only processed when the request sid matches
	    }
	}
	String unselected = request.getParameter("uii_paging_table_unselected");
	// A blank unselected list is treated the same as none.
	if (unselected != null && unselected.trim().length() == 0) unselected = null;
	
	//sid
	content.append("<input type=\"hidden\" name=\"uii_paging_table_sid\" value=\"" + ResponseUtils.filter(sid) + "\">");
	// name
	content.append("<input type=\"hidden\" name=\"uii_paging_table_name\" value=\"" + id + "\">");
	// sort column
	if (currentSortColumn != null)
	    content.append("<input type=\"hidden\" name=\"uii_paging_table_sort_column\" value=\"" + ResponseUtils.filter(currentSortColumn) + "\">");
	// Sort state is echoed only when set, HTML-filtered, so the next submit keeps the current
	// order.
	if (currentSortOrder != null)
	    content.append("<input type=\"hidden\" name=\"uii_paging_table_sort_order\" value=\"" + ResponseUtils.filter(currentSortOrder) + "\">");
	//action
	content.append("<input type=\"hidden\" name=\"uii_paging_table_action\" ");
	// Only "checkall" is echoed back, so every other action lasts for a single request.
	if (action.equals("checkall"))
	    content.append(" value=\"").append(action).append("\"");
	content.append(" >");
	// unselected
	content.append("<input type=\"hidden\" name=\"uii_paging_table_unselected\"");
	// The unselected list is carried forward only when no check-all or uncheck-all action is
	// pending and the table has a multiple-row ID property.
	if (unselected != null && !action.equals("uncheckall") && !action.equals("checkall") && multipleRowIDName != null)
	    content.append(" value=\"").append(ResponseUtils.filter(unselected)).append("\"");
	content.append(" >");
	
	content.append("</td>"+
		       "</tr>\r\n");
		
	// The form bean is found by form name across all scopes; it is needed only for the selection
	// and rows-per-page lookups below.
	Object bean = pageContext.findAttribute(formName);

	// PagingTable Search field, add selection to hidden value
	if (multipleRowIDName != null) {
	    String checkAll = request.getParameter("uii_" + multipleRowIDName + "_checkall");
                    
	    // Earlier selections are carried over only when no check-all parameter, check-all or
	    // uncheck-all action, or unselected list is present. A missing bean is saved on the page
	    // context and thrown as "getter.bean".
	    if ((checkAll == null) && (!action.equals("checkall")) && (unselected == null) && (!action.equals("uncheckall"))) {
            
		String[] currentSelections = null;
		if (bean == null) {
		    javax.servlet.jsp.JspException e = new JspException("getter.bean");
		    RequestUtils.saveException(pageContext, e);
		    throw e;
		}
		Object value = null;
		try {
		    // Each reflection failure is saved on the page context before being wrapped, so error
		    // pages can read the cause.
		    currentSelections = BeanUtils.getArrayProperty(bean, multipleRowIDName);
		} catch (IllegalAccessException e) {
		    RequestUtils.saveException(pageContext, e);
		    throw new JspException("Unable to access "+multipleRowIDName+" from bean "+formName);
		} catch (InvocationTargetException e) {
		    Throwable t = e.getTargetException();
		    RequestUtils.saveException(pageContext, t);
		    throw new JspException("TargetException for "+multipleRowIDName+" from bean "+formName);
		} catch (NoSuchMethodException e) {
		    RequestUtils.saveException(pageContext, e);
		    throw new JspException("Nosuchmethod exception for "+multipleRowIDName+" from bean "+formName + "," + e);
		}

		ArrayList sels = new ArrayList();
		if (currentSelections != null) {
		    for (int j=0; j<currentSelections.length; j++) {
			// Blank entries and values already in currentMultiSelectionValues are skipped.
			// Duplicates left in the array are kept, and each survivor becomes a filtered hidden
			// input named after the row ID property.
			if (currentSelections[j].trim().length() != 0) { // not empty string
			    if (!currentMultiSelectionValues.contains(currentSelections[j])) {
				sels.add(currentSelections[j]);
			    }
			}
		    }		  
		    
		    it = sels.iterator();
		    while(it.hasNext()) {
			String s = (String)it.next();
			content.append("<input type=\"hidden\" name=\"" + multipleRowIDName + "\" " +
				       "\t\t\t\t\tvalue=\"" + ResponseUtils.filter(s) + "\">");
		    }

		} 
	    }
		
	}

	// [Start] add option to set the page size
	content.append("<tr>");
	content.append("<td colspan=\"" + noOfCols + "\" bgcolor=\"silver\">\r\n");
	content.append("<table cellspacing=\"3\" cellpadding=\"0\" border=\"0\" >\r\n"+
		       "<tr>\r\n");		    
	content.append("<td nowrap><img src=\"" + contextRoot + "/RSRC/en_US/images/shim.gif\" width=\"40\" height=\"5\" alt=\"\"></td>\r\n");
		
	// Changing the page size submits the rows-per-page field with an empty value.
	String rowsperpageOnChange = "javascript:" + formName + "PagingTableSubmit('" + rowsperpage + "','');";
	String selectStart = "<select name=\"" + rowsperpage + "\" onChange=\"" + rowsperpageOnChange + "\">\r\n", selectBody = "", selectEnd = null;
		
	String[] paging = null;
		
	// Options come from the bean property when one is named, otherwise 10 to 50 in steps of 10.
	// Any non-numeric entry aborts rendering. Only an option equal to noOfRowsPerPage is marked
	// selected, so a size not in the list leaves none selected.
	if(rowsperpageValuesProperty != null){
	    if(bean == null){
		javax.servlet.jsp.JspException e = new JspException("getter.bean");
		RequestUtils.saveException(pageContext, e);
		throw e;
	    }
		    
	    try {
		paging = BeanUtils.getArrayProperty(bean, rowsperpageValuesProperty);
		
	    } catch (IllegalAccessException e) {
		RequestUtils.saveException(pageContext, e);
		throw new JspException("Unable to access " + rowsperpageValuesProperty + " from bean "	+ formName);
	    } catch (InvocationTargetException e) {
		Throwable t = e.getTargetException();
		RequestUtils.saveException(pageContext, t);
		throw new JspException("TargetException for " + rowsperpageValuesProperty + " from bean " + formName);
	    } catch (NoSuchMethodException e) {
		RequestUtils.saveException(pageContext, e);
		throw new JspException("Nosuchmethod exception for " + rowsperpageValuesProperty + " from bean " + formName + "," + e);
	    }
	    
	} else {
	    paging = new String[5];
	    paging[0] = "10"; paging[1] = "20"; paging[2] = "30"; paging[3] = "40"; paging[4] = "50";
	}
		
	for(int i = 0; i < paging.length; i++){
	    int temp;
		    
	    try {
		temp = Integer.parseInt(paging[i]);
		    
	    } catch (NumberFormatException e){
		RequestUtils.saveException(pageContext, e);
		throw new JspException("Invalid value:" + paging[i] + ". Only Numbers are allowed in the Rowsperpage drop down");
	    }
		    
	    if(temp == noOfRowsPerPage)
		selectBody = selectBody + "<option selected>" + temp + "</option>\r\n";
	    else
		selectBody = selectBody + "<option>" + temp + "</option>\r\n";
	}
		
	selectEnd = "</select>\r\n";

	selectStart = selectStart + selectBody + selectEnd;


	// The last cell is left open here to hold the navigation table and is closed in the final
	// append.
	spare=spare+"<td nowrap>Rows per page:" + selectStart+ "</td>\r\n"+
	       "<td nowrap width=\"100%\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</td>\r\n"+
		       "<td nowrap>";
	
	content.append(spare);
        spare = ""; 
	// [End]
		
	if(noOfPages >= 1){
		    
	    content.append("<table cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\r\n"+
			   "<tr>\r\n");
		    
	    int temp = 1;
		    
	    String pageHref ="javascript:void(" + formName+ "PagingTableSubmit('" + currentPageName + "','" + temp + "'));";
		    
	    content.append("<td><a href=\"" + pageHref + "\"><img src=\"" + contextRoot 
			   + "/RSRC/en_US/images/first16.gif\" alt=\"First Page\" border=\"0\"></a></td>\r\n");
		    
		    // Previous is currentPage - 1, floored at 1; for example page 3 gives 2, and page 1 or
		    // anything below stays at 1.
		    temp = 1;
		    
		    // caluculcating prev value
		    
		    if(currentPage == 1){
			
			//prev is 1
			
			temp = 1;
			
		    } else if(currentPage > 1){
			
			temp = currentPage - 1;
		    }
		    
		    pageHref = "javascript:void(" + formName+ "PagingTableSubmit('" + currentPageName + "','" + temp + "'));";
		    
		    content.append("<td><a href=\"" + pageHref + "\"><img src=\"" + contextRoot 
				   + "/RSRC/en_US/images/prev16.gif\" alt=\"Prev Page\" border=\"0\"></a></td>\r\n"+
				   "<td nowrap> Go to page:</td>\r\n"+
				   "<td><input type=\"text\" name=\"uiiptcurPage\" value=\"" + currentPage + "\"" +
				   " size=\"5\" style=\"font-size:10px; text-align: center;\"></td>\r\n" +
				   "<td nowrap>&nbsp;of " + noOfPages + " Pages&nbsp;</td>\r\n"); 
		    
		    // The Go link reads the typed page from the uiiptcurPage field at click time and
		    // passes the page count for the script to check against.
		    pageHref = "javascript:void(" + formName+ "PagingTableGotoPageSubmit('" + currentPageName + "', document." + formName +
			".uiiptcurPage.value," + noOfPages + "));";
		    
		    content.append("<td><a href=\"" + pageHref + "\"><img src=\"" + contextRoot 
				   + "/RSRC/en_US/images/go16.gif\" alt=\"Go to Page\" border=\"0\"></a></td>\r\n");
		    
		    // caluculcating next value
		    
		    if(currentPage >= noOfPages){
			
			//last page;still next is same
			temp = noOfPages;
			
		    } else if(currentPage >= 1){
			
			temp = currentPage + 1;
		    }
		    
		    pageHref ="javascript:void(" + formName+ "PagingTableSubmit('" + currentPageName + "','" + temp + "'));";
		    
		    content.append("<td><a href=\"" + pageHref + "\"><img src=\"" + contextRoot 
				   + "/RSRC/en_US/images/next16.gif\" alt=\"Next Page\" border=\"0\"></a></td>\r\n");
		    
		    pageHref ="javascript:void(" + formName+ "PagingTableSubmit('" + currentPageName + "','" + noOfPages + "'));";
		    
		    content.append("<td><a href=\"" + pageHref + "\"><img src=\"" + contextRoot 
				   + "/RSRC/en_US/images/last16.gif\" alt=\"Last Page\" border=\"0\"></a></td>\r\n");		    	
		    content.append("</tr>\r\n");	
		    content.append("</table>\r\n");
	}       
	
	// Closes the cell opened by spare, the inner layout table, and the outer cell and row.
	content.append("</td>\r\n" +
		       "</tr>\r\n" +
		       "</table>\r\n"+
		       "</td>\r\n" +
		       "</tr>\r\n");
	
	JspWriter writer = pageContext.getOut();
	
	try {
	    writer.print(content.toString());
	    
	} catch(IOException e){
	    throw new JspException(messages.getMessage("IO Error"));	
	}
	
	return EVAL_PAGE;
    }
    /**
     * PagingTableColumnTag builds and adds its column object only when this returns 1, so columns
     * are registered on one pass only.
     */
    public int getLengthCount(){
	return lengthCount;
    }


}
