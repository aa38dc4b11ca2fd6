package com.cisco.nm.uii.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

/**
 * A column of a paging table: the header, width, sorting and check box settings of UIIX's column,
 * plus the id that split column headers name it by and, for a column that an application adds
 * to the table (PagingTableBean's dynamic columns), how its cell is rendered: its fixed content,
 * or the property of the row bean (name, scope) that the table exposes.
 */
public class Column extends com.cisco.uiix.taglib.Column {

    protected String id = null;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    protected String color = "#cecfce";
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }

    protected String name = null;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    protected String scope = null;
    public String getScope() { return scope; }
    public void setScope(String scope) { this.scope = scope; }

    protected String content = null;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    /** A column with fixed content shows it in every row instead of a property. */
    public boolean hasSpecialRendering() {
        return content != null;
    }

    /**
     * The cell of the current row: the filtered value of the row bean's property, aligned by the
     * column's type.
     */
    public String renderStaticColumn(PageContext pageContext) throws JspException {
        Object value = (name == null || property == null) ? null : RequestUtils.lookup(pageContext, name, property, scope);
        String output = (value == null) ? "" : ResponseUtils.filter(value.toString());
        if (output.trim().length() == 0)
            output = "&nbsp;";
        String align = "align=\"center\"";
        if (type != null) {
            if (type.equals("text") || type.equals("ipaddress") || type.startsWith("date"))
                align = "align=\"left\"";
            else if (type.equals("number"))
                align = "align=\"right\"";
        }
        return "<td nowrap " + align + " bgcolor=\"" + color + "\">" + output + "</td>";
    }
}
