/*
 * Renders one page of a collection as HTML table rows inside a JSP form, followed by a footer for
 * choosing the page size and the page number. doStartTag reads the page size and page number from
 * properties of the enclosing form's bean, moves the iterator to the first row of the page and
 * exposes that element. doAfterBody buffers each evaluated body as a numbered row in the inherited
 * rowString and exposes the next element until the page is full. doEndTag drains the rest of the
 * iterator to count all rows, then writes the summary, the sortable headers, the buffered rows,
 * hidden fields for row ids selected outside this page, and the paging controls. The inherited
 * counters noOfRows (absolute row number) and lengthCount (rows on this page) carry state between
 * the three calls, so they rely on the JSP tag order start, body, end.
 */
package com.cisco.nm.uid.taglib.table;

import com.cisco.nm.uid.taglib.html.FormTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.IteratorAdapter;
import org.apache.struts.util.RequestUtils;

/**
 *
 * The <code>TableTag</code> is extended which has been added with the
 * functionality of paging.
 *
 *
 * @see com.cisco.nm.uid.taglib.table.TableTag
 */
public class PagingTableTag extends TableTag {

    /**
     * Page size, recomputed in doStartTag from the form bean; 999 stands for "All".
     */
    protected int noOfRowsPerPage = 10;
    /**
     * startRow and endRow are the 1-based, inclusive positions of this page within the whole list,
     * set in doStartTag; doEndTag later clips endRow to the row total.
     */
    protected int startRow = 0;
    protected int endRow = 0;
    /**
     * Set in doEndTag to the ceiling of total rows over page size, and never less than 1.
     */
    protected int noOfPages = 0;
    /**
     * 1-based once doStartTag has run, since missing or non-positive values become 1.
     */
    protected int currentPage = 0;

    /**
     * Gives the absolute 1-based position of the element now exposed, which is stored under
     * indexId: with startRow 21, the first row on the page (lengthCount 1) gets 21. Before any
     * element is exposed it returns 0.
     */
    public int getIndex() {
        if (super.started) {
            return startRow + super.lengthCount - 1;
        } else {
            return 0;
        }
    }

    // The name of the variable that contains the number of rows per page
    protected String rowsperpage = null;

    public String getRowsperpage() {
        return (rowsperpage);
    }

    public void setRowsperpage(String rowsperpage) {
        this.rowsperpage = rowsperpage;
    }

    // The name of the variable that contains the current page number
    protected String currentPageName = null;

    public String getCurrentPageName() {
        return (currentPageName);
    }

    public void setCurrentPageName(String currentPageName) {
        this.currentPageName = currentPageName;
    }

    // The name of the request parameter carrying the selected row ids;
    // if no row ids at all, do not set this parameter
    protected String multipleRowIDName = null;

    public String getMultipleRowIDName() {
        return (multipleRowIDName);
    }

    public void setMultipleRowIDName(String multipleRowIDName) {
        this.multipleRowIDName = multipleRowIDName;
    }

    /**
     * Process the start of this tag.
     *
     * @exception JspException
     *                if a JSP exception has occurred
     */
    public int doStartTag() throws JspException {

        HttpServletRequest request = (HttpServletRequest) pageContext
                .getRequest();
        // Prepare our enumeration for iterating
        super.start = System.currentTimeMillis();
        System.err.println("In StartTag ");
        // A collection set directly on the tag takes precedence; otherwise the bean is looked up
        // by name, property and scope.
        Object collection = super.collection;
        if (collection == null) {
            collection = RequestUtils.lookup(pageContext, super.name, super
                    .property, super.scope);
        }
        // The exception is stored through saveException before it is thrown.
        if (collection == null) {
            JspException e = new JspException(messages
                    .getMessage("iterate.collection"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }

        // Arrays, of objects or of a primitive type, are turned into a list.
        if (collection.getClass().isArray()) {
            collection = arrayAsList(collection);
        }

        // Each supported source becomes a single Iterator; a Map yields its entries, so the
        // exposed element is then a Map.Entry. Any other type fails with the iterate.iterator
        // message.
        if (collection instanceof Collection) {
            super.iterator = ((Collection) collection).iterator();
        } else if (collection instanceof Iterator) {
            super.iterator = (Iterator) collection;
        } else if (collection instanceof Map) {
            super.iterator = ((Map) collection).entrySet().iterator();
        } else if (collection instanceof Enumeration) {
            super.iterator = new IteratorAdapter((Enumeration) collection);
        } else {
            JspException e = new JspException(messages
                    .getMessage("iterate.iterator"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }

        // Stays empty when no enclosing form tag exists, because findAncestorWithClass then
        // returns null.
        String formName = "";

        FormTag formTag = null;
        try {
            formTag = (FormTag) TagSupport.findAncestorWithClass(
                            this,
                            Class.forName("com.cisco.nm.uid.taglib.html.FormTag"));

            if (formTag != null) {
                formName = formTag.getName();
            }
        } catch (ClassNotFoundException cnfe) {
            throw new javax.servlet.jsp.JspException(
                                        "Not nested within struts html form tag");
        }

        // The page size is the property named by rowsperpage on the bean named after the form. A
        // null name or a null value gives the default 10, "All" gives 999, and any other text must
        // parse as an int or a NumberFormatException escapes; "20" gives 20.
        Object lengthObject = (rowsperpage == null) ? null : RequestUtils.lookup(pageContext, formName, rowsperpage, null);
        System.err.println("object = " + (lengthObject));
        // Determine how many rows/records to show
        if (lengthObject == null) {
            // default if not set
            this.noOfRowsPerPage = 10;
        } else if (lengthObject.toString().equals("All")) {
            // "All" is represented by a really big value.
            this.noOfRowsPerPage = 999;
        } else {
            this.noOfRowsPerPage = Integer.parseInt(lengthObject.toString());
        }

        // Zero or negative sizes fall back to 10, so the divisions in doEndTag never divide by
        // zero.
        if (this.noOfRowsPerPage <= 0) {
            this.noOfRowsPerPage = 10;
        }

        // lengthCount restarts at zero because it counts only the rows on this page.
        super.lengthCount = 0;

        Object pageObject = RequestUtils
                .lookup(pageContext, formName, currentPageName, null);
        pageObject = RequestUtils.lookup(pageContext, formName,
                                                    this.currentPageName, null);
        System.err.println("pageobject = " + (pageObject));
        // Without a currentPageName there is no page number to read, so the first page is shown.
        if (this.currentPageName == null)
            pageObject = null;
        // Determine the Current Page Number
        if (pageObject == null) {
            // if not set, then current page is 0
            this.currentPage = 0;
        } else {
            this.currentPage = Integer.parseInt(pageObject.toString());
        }

        // A missing, zero or negative page number becomes page 1.
        if (this.currentPage <= 0) {
            this.currentPage = 1;
        }

        // determine the start and end rows
        if (this.noOfRowsPerPage == 999) {
            // "All" fixes the range at 1 to 1000, so no rows are skipped.
            startRow = 1;
            endRow = 1000;
        } else {
            // Example: 10 rows per page on page 3 gives startRow 21 and endRow 30. The checks for
            // negative values clamp results that leave the int range when the page number is very
            // large.
            startRow = this.noOfRowsPerPage * (this.currentPage - 1) + 1;
            if (startRow < 0) {
                startRow = 0;
            }

            endRow = this.noOfRowsPerPage * (this.currentPage - 1)
                    + this.noOfRowsPerPage;
            if (endRow < 0) {
                endRow = 0;
            }
        }

        // Move through the iterator until we find the first row for
        // the current page
        for (int i = 1; i < startRow; i++) {
            // skip the row, only counting it
            if (super.iterator.hasNext()) {
                // Rows before the page are consumed but counted, so noOfRows holds the absolute
                // number of the row that comes next. If the list is shorter than startRow, the
                // loop simply runs out and no row is exposed.
                super.iterator.next();
                super.noOfRows++;
            }
        }

        // Set the variable name to each element
        if (super.iterator.hasNext()) {
            // Expose the current object as the specified bean
            Object element = super.iterator.next();
            // A null element removes the id attribute, so the body does not see the previous row's
            // bean.
            if (element == null) {
                pageContext.removeAttribute(super.id);
            } else {
                pageContext.setAttribute(super.id, element);
            }

            super.lengthCount += 1;
            super.noOfRows += 1;

            // The background alternates between two grays from row to row; doAfterBody uses it for
            // the row counter cell.
            if (super.color.equals("#f0f0f0")) {
                super.color = "#cecfce";
            } else {
                super.color = "#f0f0f0";
            }

            // Marks iteration as begun so that getIndex returns real positions.
            super.started = true;

            // record index numbers for UID
            if (super.indexId != null) {
                pageContext.setAttribute(super.indexId,
                        Integer.valueOf(getIndex()));
            }

            return (EVAL_BODY_TAG);
        }

        // For an empty list or a page past the end the body is skipped, but doEndTag still writes
        // the headers and the footer.
        return (SKIP_BODY);
    }

    /**
     * Override the <code>afterBody()</code> method from TagSupport.
     *
     * @exception JspException
     *                if tag is not in correct context or IO error occurs
     */
    public int doAfterBody() throws JspException {
        // Wraps the evaluated body in a row that opens with a right-aligned cell holding the
        // absolute row number, such as "21.", and buffers it in rowString; nothing is written
        // until doEndTag.
        if (bodyContent != null) {
            String value = bodyContent.getString();
            if (value == null) {
                value = "";
            }

            value = value.trim();

            super.rowString.append("<tr>");

            // first add the row counter
            super.rowString.append("<td nowrap bgcolor=\"" + super.color
                    + "\" align=\"right\" >" + super.noOfRows + ".</td>\r\n");
            super.rowString.append(value);
            super.rowString.append("</tr>");
            // Clearing the body keeps this row out of the output of the next iteration.
            bodyContent.clearBody();
        }

        // Stops once the page holds noOfRowsPerPage rows and leaves the rest of the iterator for
        // doEndTag to count.
        if ((noOfRowsPerPage > 0) && (super.lengthCount >= noOfRowsPerPage)) {
            // break out of his loop since we're at the end of the page
            return (SKIP_BODY);
        }

        // Exposes the next element with the same steps as doStartTag.
        if (super.iterator.hasNext()) {
            Object element = super.iterator.next();
            if (element == null) {
                pageContext.removeAttribute(super.id);
            } else {
                pageContext.setAttribute(super.id, element);
            }

            super.lengthCount += 1;
            super.noOfRows += 1;

            if (super.color.equals("#f0f0f0")) {
                super.color = "#cecfce";
            } else {
                super.color = "#f0f0f0";
            }

            // record index numbers for UID
            if (super.indexId != null) {
                pageContext.setAttribute(super.indexId,
                        Integer.valueOf(getIndex()));
            }

            return (EVAL_BODY_TAG);
        }

        return (SKIP_BODY);
    }

    public int doEndTag() throws JspException {

        HttpServletRequest request = (HttpServletRequest) pageContext
                .getRequest();

        String contextpath = request.getContextPath();

        String formName = "";
        String script = "";

        FormTag formTag = null;
        try {
            formTag = (FormTag) TagSupport.findAncestorWithClass(
                                this,
                                Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));

            // The field names for page size, page number and sort column are each passed to the
            // form through registerButton.
            if (formTag != null) {
                formName = (formTag).getName();
                ((com.cisco.nm.uii.taglib.html.FormTag) formTag)
                        .registerButton(rowsperpage);
                ((com.cisco.nm.uii.taglib.html.FormTag) formTag)
                        .registerButton(currentPageName);
                ((com.cisco.nm.uii.taglib.html.FormTag) formTag)
                        .registerButton(super.sortingColumnName);
            }
        } catch (ClassNotFoundException cnfe) {
            throw new javax.servlet.jsp.JspException(
                                "Not nested within struts html form tag");
        }

        StringBuffer rowIdString = new StringBuffer("");

        // Row ids selected in the request that fall outside startRow to endRow become hidden
        // inputs, so they are submitted again with the form. Each value must parse as an int.
        // Example: on rows 11-20 with ids 5, 15, 5 and 25, the hidden fields hold 5 and 25, with
        // 15 left out and the duplicate 5 kept once. This runs before endRow is clipped to the row
        // total.
        if (multipleRowIDName != null) {
            String[] rrowid = request.getParameterValues(multipleRowIDName);
            ArrayList rowList = new ArrayList();

            if (rrowid != null) {
                // keep the row ids selected outside the current page
                // as hidden fields, without duplicates
                for (int z = 0; z < rrowid.length; z++) {
                    int rrowidValue = Integer.parseInt(rrowid[z]);

                    if (((rrowidValue < startRow) || (rrowidValue > endRow))
                            && !rowList.contains(Integer.valueOf(rrowidValue))) {
                        rowList.add(Integer.valueOf(rrowidValue));
                    }
                }

                Iterator rowIterator = rowList.iterator();

                while (rowIterator.hasNext()) {
                    Integer rid = (Integer) rowIterator.next();
                    rowIdString
                            .append("<input type=\"hidden\" name=\""
                                            + multipleRowIDName
                                            + "\" " +
                                            "\t\t\t\t\tvalue=\""
                                            + rid.intValue()
                                            + "\">");
                }
            }
        }

        // Continue on through the end of the iteration, without
        // manipulating the results again -- we just need to count
        // for the result count.
        while (super.iterator.hasNext()) {
            // Draining the iterator makes noOfRows the total number of rows in the list.
            super.iterator.next();
            super.noOfRows += 1;
        }

        // Clips the last page: 23 rows shown 10 per page on page 3 gives "Showing 21-23 of 23
        // records".
        if (endRow > super.noOfRows) {
            endRow = super.noOfRows;
        }

        // Setup table sorting links
        String header = null;
        String headerLabel = null;
        String sorting = null;
        String sortingImage = "";

        // Now compute the book-ends
        StringBuffer results = new StringBuffer("");

        // The extra column holds the row counter, so every colspan below covers it as well.
        super.noOfCols += 1; // first add the row counter
        // Create a header for the result set
        results.append("<tr align=\"right\" bgcolor=\"#CCCCCC\">\r\n");
        results.append("<td colspan=\"" + super.noOfCols + "\" nowrap >"
                + "Showing " + startRow + "-" + endRow + " of "
                + super.noOfRows + " records</td>");
        results.append("</tr>");

        String sortingOrderValue = null;
        // The sort order is read from a scoped attribute named by sortingOrder: "D" shows a down
        // arrow, "A" an up arrow, and the default "O" or any other value shows no arrow.
        if (super.sortingOrder != null) {
            sortingOrderValue = (String) this.pageContext
                    .findAttribute(super.sortingOrder);
        }
        if (sortingOrderValue == null) {
            sortingOrderValue = "O";
        }

        // make the screen look pretty
        results.append("<tr>");
        results
                .append("<td noWrap height=\"22\" background=\""
                        + contextpath
                        + "/RSRC/en_US/images/dia_title_bg2.gif\" align=\"center\" >#</td>\r\n");

        Iterator columnIterator = super.getColumns();

        // generate header accordingly
        while (columnIterator.hasNext()) {
            Column column = (Column) columnIterator.next();
            header = column.getHeader();

            // header must not be null. Blank headers become &nbsp; so the cell keeps its height.
            if ((header.trim().length() == 0) || header.equals("")) {
                header = "&nbsp;";
            }

            sorting = column.getSorting();

            // Only sorting "true" or "yes" turns the header into a link; the link calls the script
            // function named formName + "Submit" with the sort column field name and the header
            // text.
            if (sorting.equals("true") || sorting.equals("yes")) {
                // set anchor for sorting
                script = "javascript:void(" + formName + "Submit('"
                        + super.sortingColumnName + "','" + header + "'));";
                if (sortingOrderValue.equalsIgnoreCase("D")) {
                    sortingImage = "<img src=\"" + contextpath
                            + "/RSRC/en_US/images/ico_sort_dn.gif\" border=\"0\">";
                } else if (sortingOrderValue.equalsIgnoreCase("A")) {
                    sortingImage = "<img src=\"" + contextpath
                            + "/RSRC/en_US/images/ico_sort_up.gif\" border=\"0\">";
                }
                headerLabel = "<b><a href=\"" + script + "\">" + header + " "
                        + sortingImage + "</a></b>";
                sortingImage = "";
            } else {
                headerLabel = header;
            }

            // no particular formatting for table header for now
            results
                    .append("<td noWrap height=\"22\" background=\""
                            + contextpath
                            + "/RSRC/en_US/images/dia_title_bg2.gif\" align=\"center\" >"
                            + headerLabel + "</td>\r\n");
        } // while

        results.append("</tr>");

        script = "";

        // Example: 23 rows at 10 per page give 2 full pages plus a remainder of 3, so 3 pages;
        // anywhere from 0 to 10 rows gives 1 page.
        if (super.noOfRows <= noOfRowsPerPage) {
            this.noOfPages = 1;
        } else {
            // Recompute the number of pages
            int x = (super.noOfRows % noOfRowsPerPage);
            this.noOfPages = super.noOfRows / noOfRowsPerPage;
            if (x > 0) {
                this.noOfPages += 1;
            }
        }

        // Attach the buffered rows
        results.append(super.rowString.toString());

        // attach rowIdString as hidden
        results.append(rowIdString.toString());

        // add a nice shim divider
        results.append("<tr>");
        results.append("<td colspan=\"" + super.noOfCols
                + "\" nowrap bgcolor=\"#999999\">" + "<img src=\""
                + contextpath
                + "/RSRC/en_US/images/shim.gif\" ></td>\r\n");
        results.append("</tr>");

        results.append("<tr>");
        results.append("<td colspan=\"" + super.noOfCols
                + "\" bgcolor=\"silver\">\r\n");
        results
                .append("<table cellspacing=\"3\" cellpadding=\"0\" border=\"0\" >\r\n");
        results.append("<tr>\r\n");
        results.append("<td nowrap><img src=\"" + contextpath
                + "/RSRC/en_US/images/shim.gif\" width=\"40\" height=\"5\"></td>\r\n");

        // Changing the page size submits the form at once.
        script = "javascript:" + formName + ".submit();";

        String rowsPerPageStr = "<select name=\"" + this.rowsperpage
                + "\" onChange=\"" + script + "\">\r\n";

        // The option that matches the current size is marked selected; a size not in the list,
        // such as 15, leaves no option marked.
        if (noOfRowsPerPage == 5) {
            rowsPerPageStr += "<option selected>5</option>\r\n";
        } else {
            rowsPerPageStr += "<option>5</option>\r\n";
        }

        if (noOfRowsPerPage == 10) {
            rowsPerPageStr += "<option selected>10</option>\r\n";
        } else {
            rowsPerPageStr += "<option>10</option>\r\n";
        }

        if (noOfRowsPerPage == 20) {
            rowsPerPageStr += "<option selected>20</option>\r\n";
        } else {
            rowsPerPageStr += "<option>20</option>\r\n";
        }

        if (noOfRowsPerPage == 30) {
            rowsPerPageStr += "<option selected>30</option>\r\n";
        } else {
            rowsPerPageStr += "<option>30</option>\r\n";
        }

        if (noOfRowsPerPage == 40) {
            rowsPerPageStr += "<option selected>40</option>\r\n";
        } else {
            rowsPerPageStr += "<option>40</option>\r\n";
        }

        if (noOfRowsPerPage == 999) {
            rowsPerPageStr += "<option selected>All</option>\r\n";
        } else {
            rowsPerPageStr += "<option>All</option>\r\n";
        }

        rowsPerPageStr += "</select>\r\n";

        results.append("<td nowrap>Rows per page:" + rowsPerPageStr
                + "</td>\r\n");
        results
                .append("<td nowrap width=\"100%\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</td>\r\n");
        results.append("<td nowrap>");
        // Build the ability to select each page.
        // The list is limited to a window of up to 10 pages around
        // the current page.
        int startPage = 0;
        int endPage = 0;
        // Page links cover a window of pages. From page 6 on it runs from n-4 to n+5 and shifts
        // left when it passes the last page: page 8 of 10 gives 4-13, which shifts by 3 to 1-10,
        // and page 20 of 50 gives 16-25. Below page 6 the window is 1-10.
        if (this.currentPage >= 6) {
            // Show a group of 10 - n-4 to n+5
            startPage = currentPage - 4;
            endPage = currentPage + 5;

            // push back a space if too close to the end
            if (endPage > this.noOfPages) {
                startPage -= (endPage - noOfPages);
                endPage = noOfPages;
                if (startPage < 1) {
                    startPage = 1;
                }
            }
        } else {
            // near the front - set up 1-10.
            startPage = 1;
            endPage = 10;
        }

        // The << link goes to the previous page and is plain text on page 1.
        if (this.currentPage > 1) {
            script = "javascript:void(" + formName + "Submit('"
                    + currentPageName + "','" + (this.currentPage - 1) + "'));";
            results.append("<a href=\"" + script + "\"><b>&lt;&lt;</b></a> \r\n");
        } else {
            results.append("<b>&lt;&lt;</b>");
        }

        results.append("&nbsp;Page <b>");

        // list the page number options
        for (int x = startPage; x <= this.noOfPages; x++) {
            if (this.currentPage == x) {
                results.append(" " + x);
            } else {
                script = "javascript:void(" + formName + "Submit('"
                        + this.currentPageName + "','" + x + "'));";
                results.append(" <a href=\"" + script + "\">" + x + "</a>");
            }

            if (x == this.noOfPages) {
                break;
            }

            results.append(",");

            if (x >= endPage) {
                break;
            }
        }

        // The >> link appears only when the window ends before the last page, and it goes to
        // currentPage + 1; otherwise >> is plain text.
        if (endPage < this.noOfPages) {

            results.append("&nbsp;...&nbsp;");

            script = "javascript:void(" + formName + "Submit('"
                    + currentPageName + "','" + (this.currentPage + 1) + "'));";
            results.append("<a href=\"" + script + "\">&gt;&gt;</a> \r\n");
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
            // All markup is written in a single print; an IOException becomes a JspException.
            writer.print(results.toString());

            return (EVAL_PAGE);
        } catch (IOException e) {
            throw new JspException(messages.getMessage("IO Error"));
        }

    }

    /**
     * Release all allocated resources.
     */
    public void release() {
        // Clears the page size, the start row and the two field names; doStartTag recomputes
        // endRow and currentPage, and doEndTag recomputes noOfPages.
        super.release();

        this.noOfRowsPerPage = 0;
        this.startRow = 0;
        this.currentPageName = null;
        this.rowsperpage = null;
    }

}
