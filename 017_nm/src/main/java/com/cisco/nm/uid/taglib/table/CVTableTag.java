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

/**********************************************************************/
//  The  Custom  View  Table   Tag  renders  a  paged  table  with
//  numbered rows and sortable column headers.
/**********************************************************************/

public class CVTableTag extends TableTag {

    /* Number of rows displayed per page. */
    protected int noOfRowsPerPage = 10;

    /* Index of  the row  at which to start  the table display. */
    protected int startRow = 0;

    /*
     * Index of the row at which the table display should end.
     */
    protected int endRow = 0;
    /*
     * Total number of pages in the table.
     */
    protected int noOfPages = 0;
    protected int currentPage = 0;

    /**
     * 1-based position of the current row in the whole collection, not just the page. With 10 rows
     * per page on page 2, startRow is 11 and the first row gives 11 + 1 - 1 = 11.
     */
    public int getIndex() {
        if (started)
            return (startRow + lengthCount - 1);
        else
            return (0);
    }

    /*
     * Name of the property that specifies the number of rows displayed per page.
     */
    protected String rowsperpage = null;

    public String getRowsperpage() {
        return (this.rowsperpage);
    }

    public void setRowsperpage(String rowsperpage) {
        this.rowsperpage = rowsperpage;
    }

    /* The name of the  property representing the current table page number. */
    protected String currentPageName = null;

    public String getCurrentPageName() {
        return (this.currentPageName);
    }

    public void setCurrentPageName(String currentPageName) {
        this.currentPageName = currentPageName;
    }

    /*
     * The name of the property used to hold all the row ids of a multiple row
     * selection.
     */
    protected String multipleRowIDName = null;

    public String getMultipleRowIDName() {
        return (this.multipleRowIDName);
    }

    public void setMultipleRowIDName(String multipleRowIDName) {
        this.multipleRowIDName = multipleRowIDName;
    }

    /*
     * Process the beginning of a table.
     */
    public int doStartTag() throws JspException {
        // Identify the objects we require.
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        start = System.currentTimeMillis();

        System.err.println("In StartTag ");

        // Identify the objects we require.
        Object collection = this.collection;

        // Get the base specified for this iteration, if any
        if (collection == null) {
            // Only looked up when no collection object was set on the tag directly.
            collection = RequestUtils.lookup(pageContext, name, property, scope);
        }
        if (collection == null) {
            JspException e = new JspException(messages.getMessage("iterate.collection"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }

        // Create an iterator for the specified collection
        if (collection.getClass().isArray()) {
            // Arrays, of objects or of a primitive type, are turned into a list so they take the
            // Collection branch below.
            collection = arrayAsList(collection);
        }
        if (collection instanceof Collection) {
            iterator = ((Collection) collection).iterator();
        } else if (collection instanceof Iterator) {
            iterator = (Iterator) collection;
        } else if (collection instanceof Map) {
            // For a Map each iteration element is a Map.Entry.
            iterator = ((Map) collection).entrySet().iterator();
        } else if (collection instanceof Enumeration) {
            iterator = new IteratorAdapter((Enumeration) collection);
        } else {
            JspException e = new JspException(messages.getMessage("iterate.iterator"));
            RequestUtils.saveException(pageContext, e);
            throw e;
        }

        String formName = "";
        FormTag formTag = null;

        try {
            // When there is no form ancestor, formName stays empty and the page number lookup
            // below uses an empty bean name.
            formTag = (FormTag) (TagSupport.findAncestorWithClass(this, Class
                    .forName("com.cisco.nm.uid.taglib.html.FormTag")));
            if (formTag != null)
                formName = formTag.getName();
        } catch (ClassNotFoundException cnfe) {
            throw new JspException("Not nested within struts html form tag");
        }

        // Retrieve the number of elements to display on each page.
        Object object = (rowsperpage == null) ? null : RequestUtils.lookup(pageContext, formName, rowsperpage, null);
        System.err.println("object = " + object);

        // 999 stands for showing every row; the row window below turns it into rows 1 to 1000.
        if (object == null)
            noOfRowsPerPage = 999;
        else if (object.toString().equals("All"))
            noOfRowsPerPage = 999;
        else
            noOfRowsPerPage = Integer.parseInt(object.toString());

        // Default the number of elements per page to 10.
        if (noOfRowsPerPage <= 0) {
            // Zero or negative page sizes fall back to 10 rows.
            noOfRowsPerPage = 10;
        }

        // Number of rows is reset to 0.
        lengthCount = 0;

        // Retrieve the current page number from the form bean.
        Object pageobject = RequestUtils.lookup(pageContext, formName, currentPageName, null);

        pageobject = RequestUtils.lookup(pageContext, formName, currentPageName, null);
        System.err.println("pageobject = " + pageobject);

        if (currentPageName == null)
            pageobject = null;
        // Default the current page to 0 if not specified.
        if (pageobject == null)
            currentPage = 0;
        else

            currentPage = Integer.parseInt(pageobject.toString());

        // Pages are 1-based, so 0 or a negative value means the first page.
        if (currentPage <= 0) {
            currentPage = 1;
        }

        // Work out the start and end row of the current page.
        if (noOfRowsPerPage == 999) {
            startRow = 1;
            endRow = 1000;
        } else {
            // Page 3 at 10 rows per page gives rows 21 to 30. A negative result can only come from
            // int overflow on a large page number and is clamped to 0.
            startRow = noOfRowsPerPage * (currentPage - 1) + 1;
            if (startRow < 0)
                startRow = 0;
            endRow = noOfRowsPerPage * (currentPage - 1) + noOfRowsPerPage;
            if (endRow < 0)
                endRow = 0;
        }

        // Skip the extra elements from previous pages.
        for (int i = 1; i < startRow; i++) {
            if (iterator.hasNext()) {
                iterator.next();
                noOfRows++;
            }
        }

        // Make the first iteration element out of this collection.
        if (iterator.hasNext()) {
            Object element = iterator.next();
            // Expose this element
            if (element == null) {
                // A null element removes the attribute so the body does not see the previous row's
                // value.
                pageContext.removeAttribute(id);
            } else {
                pageContext.setAttribute(id, element);
            }
            // Assign loop entry attributes and update counters

            lengthCount++;

            noOfRows++;

            // Shade alternates per row. ColumnTag copies it through getColor so every cell of a
            // row shares it. color must be non-null here.
            if (color.equals("#f0f0f0"))
                color = "#cecfce";
            else
                color = "#f0f0f0";

            // From here on getIndex returns the real row index instead of 0.
            started = true;

            // Expose the current index if requested
            if (indexId != null) {
                // Set after the counters so it matches the row about to be evaluated.
                pageContext.setAttribute(indexId, new Integer(getIndex()));
            }
            return (EVAL_BODY_AGAIN);
        } else {
            return (SKIP_BODY);
        }

    }

    /*
     * Make the next iteration as long as there is another element in the
     * collection.
     */

    public int doAfterBody() throws JspException {

        // Process the body content of this iteration (if any)
        if (bodyContent != null) {

            String value = bodyContent.getString();

            if (value == null) {
                value = "";
            }

            // Construct each row.
            value = value.trim();

            // The row is only buffered here. It is written in doEndTag after the header, because
            // the header needs the columns that ColumnTag registers during the first row.
            rowString.append("<tr>");
            rowString.append("<td nowrap bgcolor=\"" + color + "\" align=\"right\" >" + noOfRows + ".</td>");
            rowString.append(value);

            rowString.append("</tr>");

            // Cleared so the next row does not repeat this row's content.
            bodyContent.clearBody();
        }

        // Check for the number of elements constructed on the current page.
        if ((noOfRowsPerPage > 0) && (lengthCount >= noOfRowsPerPage)) {
            // Checked before fetching the next element so that element stays unconsumed and is
            // counted in doEndTag.
            return (SKIP_BODY);
        }

        // Make the next collection element available
        if (iterator.hasNext()) {
            Object element = iterator.next();
            // Reset the attribute for this iteration
            if (element == null) {
                pageContext.removeAttribute(id);
            } else {
                pageContext.setAttribute(id, element);
            }
            // Assign loop entry attributes and update counters

            lengthCount++;

            noOfRows++;

            if (color.equals("#f0f0f0"))
                color = "#cecfce";
            else
                color = "#f0f0f0";

            // Expose the current index if requested
            if (indexId != null) {
                pageContext.setAttribute(indexId, new Integer(getIndex()));
            }
            return (EVAL_BODY_AGAIN);
        } else {
            return (SKIP_BODY);
        }

    }

    /*
     * Render the table header, rows and footer.
     */
    public int doEndTag() throws JspException {
        // Were we nested inside a form tag?
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        String contextpath = request.getContextPath();
        String formName = "";
        String script = "";

        FormTag formTag = null;

        try {
            formTag = (FormTag) (TagSupport.findAncestorWithClass(this, Class
                    .forName("com.cisco.nm.uii.taglib.html.FormTag")));
            // Registered only when a form ancestor is found; otherwise nothing is registered.
            if (formTag != null) {
                formName = formTag.getName();
                ((com.cisco.nm.uii.taglib.html.FormTag) formTag).registerButton(rowsperpage);
                ((com.cisco.nm.uii.taglib.html.FormTag) formTag).registerButton(currentPageName);
                ((com.cisco.nm.uii.taglib.html.FormTag) formTag).registerButton(sortingColumnName);
            }
        } catch (ClassNotFoundException cnfe) {
            throw new JspException("Not nested within struts html form tag");
        }

        // Keep selected row ids outside the current page as hidden fields
        StringBuffer rowIdString = new StringBuffer("");
        // Selected row ids outside this page's window are kept as hidden fields so selections made
        // on other pages are submitted again. endRow is not yet clamped here, so the window is the
        // full page range, e.g. 11 to 20 on page 2 at 10 rows.
        if (multipleRowIDName != null) {
            String[] rrowid = request.getParameterValues(multipleRowIDName);
            int rrowidValue;
            ArrayList rowList = new ArrayList();
            if (rrowid != null) {
                for (int z = 0; z < rrowid.length; z++) {
                    // A non-numeric id throws NumberFormatException.
                    rrowidValue = Integer.parseInt(rrowid[z]);
                    // Each id is emitted at most once.
                    if ((rrowidValue < startRow || rrowidValue > endRow) && !rowList.contains(new Integer(rrowidValue)))
                        rowList.add(new Integer(rrowidValue));
                }

                Iterator rowIterator = rowList.iterator();
                while (rowIterator.hasNext()) {
                    Integer rid = (Integer) (rowIterator.next());

                    rowIdString.append("<input type=\"hidden\" name=\"" + multipleRowIDName + "\" "
                            + "\t\t\t\t\tvalue=\"" + rid.intValue() + "\">");
                }
            }
        }

        // Count the remaining elements of the collection
        while (iterator.hasNext()) {
            iterator.next();
            noOfRows++;
        }

        // Clamp the end row to the total number of rows.
        if (endRow > noOfRows) {
            // Page 3 of a 25-row collection at 10 per page has endRow 30 and is clamped to 25.
            endRow = noOfRows;
        }

        String header = null;
        String headerLabel = null;
        String sorting = null;
        String sortingImage = "";
        StringBuffer results = new StringBuffer("");

        // One extra column for the "#" row number cell; it sets the footer colspan.
        noOfCols++;

        // Get the sorting info from the form bean
        String sortingOrderValue = null;

        if (sortingOrder != null) {
            sortingOrderValue = (String) pageContext.findAttribute(sortingOrder);
        }

        // Default the sorting order if not set
        if (sortingOrderValue == null) {
            // "O" matches neither "A" nor "D", so sortable headers show no arrow.
            sortingOrderValue = "O";
        }

        results.append("<tr>");
        results.append("<td noWrap height=\"22\" background=\"" + contextpath
                + "/RSRC/en_US/images/dia_title_bg2.gif\" " + "align=\"center\" >" + "#" + "</td> ");

        // Columns are filled in by ColumnTag while the first row is evaluated. The header can only
        // be built after iteration.
        Iterator columnIterator = getColumns();

        while (columnIterator.hasNext()) {

            Column column = (Column) columnIterator.next();
            header = ((com.cisco.nm.uii.taglib.table.Column) column).getHeader();

            // Replace an empty header with a non-breaking space.

            if (header.trim().length() == 0 || header.equals("")) {
                // Whitespace-only headers become a non-breaking space too.
                header = "&nbsp;";
            }

            sorting = ((com.cisco.nm.uii.taglib.table.Column) column).getSorting();

            if (sorting.equals("true") || sorting.equals("yes")) {
                // A sort link calls a script function named after the form plus "Submit", passing
                // the sort field name and this header text.
                script = "javascript:void(" + formName + "Submit('" + sortingColumnName + "','" + header + "'));";
                if (sortingOrderValue.equalsIgnoreCase("D")) {
                    sortingImage = "<img src=\"" + contextpath + "/RSRC/en_US/images/ico_sort_dn.gif\" border=\"0\">";

                } else if (sortingOrderValue.equalsIgnoreCase("A")) {
                    sortingImage = "<img src=\"" + contextpath + "/RSRC/en_US/images/ico_sort_up.gif\" border=\"0\">";

                }
                headerLabel = "<b><a href=\"" + script + "\">" + header + " " + sortingImage + "</a></b>";
                sortingImage = "";

            } else {
                headerLabel = header;
            }

            results.append("<td noWrap height=\"22\" background=\"" + contextpath
                    + "/RSRC/en_US/images/dia_title_bg2.gif\" " + "align=\"center\" >" + headerLabel + "</td>");
        }

        results.append("</tr>");

        script = "";
        int x;

        // Work out the number of pages
        if (noOfRows <= noOfRowsPerPage) {
            // This includes an empty collection, which still counts as one page.
            noOfPages = 1;
        } else {
            // Round up for a partly filled last page
            x = noOfRows % noOfRowsPerPage;
            // Rounds up. 25 rows at 10 per page gives 2 full pages plus a remainder of 5, so 3
            // pages.
            noOfPages = noOfRows / noOfRowsPerPage;
            if (x > 0) {
                noOfPages = noOfPages + 1;
            }

        }

        results.append(rowString.toString());
        // Hidden row ids follow the rows, inside the same table output.
        results.append(rowIdString.toString());

        results.append("<tr>");
        results.append("<td colspan=\"" + noOfCols + "\" nowrap bgcolor=\"#999999\">");

        results.append("<img src=\"" + contextpath + "/RSRC/en_US/images/shim.gif\" ></td>");
        results.append("</tr>");
        JspWriter writer = pageContext.getOut();

        try {
            // Header, rows, hidden fields and footer are written in one piece here.
            writer.print(results.toString());
        } catch (IOException e) {
            throw new JspException(messages.getMessage("IO Error"));
        }

        return (EVAL_PAGE);
    }

    /**
     * Release all allocated resources.
     */
    public void release() {
        super.release();
        noOfRowsPerPage = 0;
        startRow = 0;
        currentPageName = null;
        rowsperpage = null;

    }
}
