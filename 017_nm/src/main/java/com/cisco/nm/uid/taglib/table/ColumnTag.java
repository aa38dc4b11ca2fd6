package com.cisco.nm.uid.taglib.table;

import javax.servlet.jsp.JspException;

import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

/*  The table column tag. */
public class ColumnTag extends com.cisco.nm.uii.taglib.table.ColumnTag {
    // ---------------------------------------------------- Instance Variables

    /*
     * Color of  the background for this cell. This will have the same color as
     * sibling cells for the same row.
     */
    private String color = null;
    /*
     * The parent table tag.
     */
    private TableTag parent = null;
    protected String header = "Column";
    protected String sorting = "false";
    protected String width = "50";
    protected String property = null;
    protected String name = null;
    protected boolean filter = true;
    protected String scope = null;
    protected String type = null;

    // -----------------------------------------------------------Properties

    // Set the color for this column.
    public void setColor(String color) {
        this.color = color;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getFilter() {
        return this.filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int doStartTag() throws JspException {
        // determine if this column is inside a table
        parent = (TableTag) findAncestorWithClass(this, TableTag.class);
        if (parent == null) {
            throw new JspException("Column Not inside Table.");
        } else {
            // Pass on information to parent
            this.setColor(parent.getColor());
            // Register the column once, on the first row
            if (parent.lengthCount == 1) {
                Column column = new Column();
                ((com.cisco.nm.uii.taglib.table.Column) column).setHeader(header);
                ((com.cisco.nm.uii.taglib.table.Column) column).setWidth(width);
                ((com.cisco.nm.uii.taglib.table.Column) column).setSorting(sorting);
                parent.addColumn(column);
            }
        }

        // Without a property the body is buffered and rendered in doEndTag instead.
        if (property == null) {
            saveBody = "";
            return EVAL_BODY_BUFFERED;
        }

        // property is not null
        // Default the bean name to the table's id
        String beanName = name;
        if (beanName == null) {
            // The table's id is the attribute that holds the current row element, so by default
            // the property is read from the row.
            beanName = parent.getId();
        }

        Object obj = RequestUtils.lookup(pageContext, beanName, property, scope);
        // No cell is written at all for a missing property, so the row gets one fewer cell.
        if (obj == null) {
            // property does NOT exist
            return SKIP_BODY;
        }

        // Get text value of the property
        String tempText = obj.toString();
        // Escapes HTML special characters in the value unless filter was turned off.
        if (filter) {
            tempText = ResponseUtils.filter(tempText);
        }

        // Render the output
        String text2 = null;
        // check to see tableType
        if (parent.getTableType() == 1) {
            text2 = renderScrollColumn(tempText);
        } else
            text2 = renderColumn(tempText);

        ResponseUtils.write(pageContext, text2);

        // The body is ignored when a property is given.
        return SKIP_BODY;
    }

    /*
     * Save the trimmed body text for rendering in doEndTag.
     */
    private String saveBody = null;

    public int doAfterBody() throws JspException {

        // Process the body content of this iteration (if any)
        if (bodyContent != null) {
            String value = bodyContent.getString();
            if (value == null) {
                value = "";
            }
            // Kept for doEndTag, which renders it as the cell content.
            saveBody = value.trim();
            bodyContent.clearBody();
        }
        return SKIP_BODY;
    }

    /**
     * Render the saved body as a column when no property is set.
     * 
     * @exception JspException
     *                if a JSP exception has occurred
     */
    public int doEndTag() throws JspException {
        // Output was already rendered from the property
        if (this.property != null) {
            // Output was already written in doStartTag, or the property was missing and nothing is
            // written.
            return EVAL_PAGE;
        }
        String str = null;
        // this is where we need to check what type of table this is
        if (parent.getTableType() == 1)
        // Virtual Scroll
        {
            str = renderScrollColumn(saveBody);
        } else
            str = renderColumn(saveBody);
        ResponseUtils.write(pageContext, str);

        // Continue processing this page
        return (EVAL_PAGE);
    }

    /*
     * Release all allocated resources.
     */

    public void release() {
        super.release();

        // Restores the defaults the fields start with.
        property = null;
        header = "Column";
        width = "50";

        name = null;
        scope = null;

    }

    /*
     * Render the value as a right-aligned cell of the given width.
     */

    protected String renderScrollColumn(String body) {
        String str = "<td align=\"right\" bgcolor=\"" + color + "\" " + "width=\"" + this.width + "\">" + body
                + "</td>";
        return (str);
    }

    /*
     * Render the value as a cell aligned by the column type.
     */

    protected String renderColumn(String body) {
        // Center alignment applies when type is null or is neither "text" nor "number".
        String align = "align=\"center\"";

        if (type != null) {
            if (type.equals("text"))
                align = "align=\"left\"";
            else if (type.equals("number")) {
                align = "align=\"right\"";
            }
        }

        // An empty or whitespace-only body becomes a non-breaking space so the cell is not
        // rendered empty.
        if (body.trim().length() == 0 || body.equals("")) {
            body = "&nbsp;";
        }

        String str = "<td nowrap " + align + " bgcolor=\"" + color + "\">" + body + "</td>";

        return (str);
    }
}
