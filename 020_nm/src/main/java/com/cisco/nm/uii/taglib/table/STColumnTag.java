package com.cisco.nm.uii.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * A column of the scrolling table tag: at its end it hands its STColumn to the enclosing
 * ScrollingTableTag. Its cells are the property of each row bean of the table, or, with a name,
 * the values of its own bean (name, property, scope) one per row. A column with hide set is the
 * table's hidden key column, whose values are the keys the page is given for selected rows.
 */
public class STColumnTag extends BodyTagSupport {

    protected String header = " ";
    protected String name = "";
    protected String property = "";
    protected String scope = "";
    protected String dataType = "text";
    protected String sortType = "none";
    protected String sortOrder = "";
    protected String hide = null;
    protected String width = "0";
    protected String editType = "none";
    protected String choiceValues = "";
    protected String noWrap = "false";

    public void setHeader(String header) { this.header = header; }
    public void setName(String name) { this.name = name; }
    public void setProperty(String property) { this.property = property; }
    public void setScope(String scope) { this.scope = scope; }
    public void setDataType(String dataType) { this.dataType = dataType; }
    public void setSortType(String sortType) { this.sortType = sortType; }
    public void setSortOrder(String sortOrder) { this.sortOrder = sortOrder; }
    public void setHide(String hide) { this.hide = hide; }
    public void setWidth(String width) { this.width = width; }
    public void setEditType(String editType) { this.editType = editType; }
    public void setChoiceValues(String choiceValues) { this.choiceValues = choiceValues; }
    public void setNoWrap(String noWrap) { this.noWrap = noWrap; }

    public int doEndTag() throws JspException {
        ScrollingTableTag table = (ScrollingTableTag) findAncestorWithClass(this, ScrollingTableTag.class);
        if (table == null)
            throw new JspException("Column Not inside Scrolling Table.");
        STColumn column = new STColumn(id == null ? "" : id, header, name, property, scope, dataType,
            sortType, sortOrder, hide);
        column.setWidth(width);
        column.setEditType(editType);
        column.setChoiceValuesBean(choiceValues);
        column.setNoWrap(noWrap);
        if (hide != null)
            table.addKeyColumn(column);
        else
            table.addColumn(column);
        release();
        return EVAL_PAGE;
    }

    public void release() {
        super.release();
        header = " ";
        name = "";
        property = "";
        scope = "";
        dataType = "text";
        sortType = "none";
        sortOrder = "";
        hide = null;
        width = "0";
        editType = "none";
        choiceValues = "";
        noWrap = "false";
    }
}
