package com.cisco.uiix.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * A column of the UIIX table tag: its heading (description), the property of the row beans that
 * it shows, and the cells' alignment. The table writes the rows when it ends.
 */
public class ColumnTag extends TagSupport {

    private String description = "";
    public void setDescription(String description) { this.description = description; }
    public String getDescription() { return description; }

    private String property = null;
    public void setProperty(String property) { this.property = property; }
    public String getProperty() { return property; }

    private String align = "left";
    public void setAlign(String align) { this.align = align; }
    public String getAlign() { return align; }

    public int doEndTag() throws JspException {
        TableTag table = (TableTag) findAncestorWithClass(this, TableTag.class);
        if (table == null)
            throw new JspException("ColumnTag is not enclosed by TableTag");
        // The table keeps a copy: the container may hand this instance to the next column.
        ColumnTag column = new ColumnTag();
        column.setDescription(description);
        column.setProperty(property);
        column.setAlign(align);
        table.add(column);
        return EVAL_PAGE;
    }
}
