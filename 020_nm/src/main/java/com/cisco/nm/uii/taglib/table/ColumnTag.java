package com.cisco.nm.uii.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

/**
 * A column of a table tag. On the table's first row it adds its Column (header, width, sorting,
 * type, check box) to the table; in every row it renders its cell: the property of the row bean
 * (named by the table's id unless name is set) or, without a property, its body.
 */
public class ColumnTag extends BodyTagSupport {

    protected String header = "Column";
    protected String sorting = "false";
    protected String sortingDoneByApp = null;
    protected String width = null;
    protected String property = null;
    protected String name = null;
    protected String scope = null;
    protected String type = "text";
    protected boolean filter = true;
    protected String noWrap = "true";
    protected String checkBoxName = null;
    protected String color = null;
    protected String id = null;

    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getSorting() { return sorting; }
    public void setSorting(String sorting) { this.sorting = sorting; }
    public String getSortingDoneByApp() { return sortingDoneByApp; }
    public void setSortingDoneByApp(String sortingDoneByApp) { this.sortingDoneByApp = sortingDoneByApp; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getProperty() { return property; }
    public void setProperty(String property) { this.property = property; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getScope() { return scope; }
    public void setScope(String scope) { this.scope = scope; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean getFilter() { return filter; }
    public void setFilter(boolean filter) { this.filter = filter; }
    public String getNoWrap() { return noWrap; }
    public void setNoWrap(String noWrap) { this.noWrap = noWrap; }
    public String getCheckBoxName() { return checkBoxName; }
    public void setCheckBoxName(String checkBoxName) { this.checkBoxName = checkBoxName; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    private TableTag table = null;

    public int doStartTag() throws JspException {
        table = (TableTag) findAncestorWithClass(this, TableTag.class);
        if (table == null)
            throw new JspException("Column Not inside Table.");
        setColor(table.getColor());
        if (table.lengthCount == 1) {
            Column column = new Column();
            column.setId(id);
            column.setHeader(header);
            column.setWidth(width);
            column.setSorting(sorting);
            column.setSortingDoneByApp(sortingDoneByApp);
            column.setType(type);
            column.setProperty(property);
            if (checkBoxName != null) {
                column.setHasCheckBox(true);
                column.setCheckBoxName(checkBoxName);
            }
            table.addColumn(column);
        }
        if (table.isTableEmpty())
            return SKIP_BODY;
        if (property == null)
            return EVAL_BODY_BUFFERED;
        Object value = RequestUtils.lookup(pageContext, (name == null) ? table.getId() : name, property, scope);
        String output = (value == null) ? "" : value.toString();
        if (filter)
            output = ResponseUtils.filter(output);
        ResponseUtils.write(pageContext, renderColumn(output));
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException {
        if (property == null && !table.isTableEmpty()) {
            String body = (bodyContent == null) ? "" : bodyContent.getString().trim();
            ResponseUtils.write(pageContext, renderColumn(body));
        }
        return EVAL_PAGE;
    }

    protected String renderColumn(String output) {
        String align = "align=\"center\"";
        if (type != null) {
            if (type.equals("text") || type.equals("ipaddress") || type.startsWith("date"))
                align = "align=\"left\"";
            else if (type.equals("number"))
                align = "align=\"right\"";
            else if (type.startsWith("custom"))
                align = "";
        }
        if (output.trim().length() == 0)
            output = "&nbsp;";
        String td = "<td ";
        if (noWrap.equals("true") || noWrap.equals("yes"))
            td += "nowrap ";
        if (width != null)
            td += "width=\"" + width + "\" ";
        return td + align + " bgcolor=\"" + color + "\">" + output + "</td>";
    }

    public void release() {
        super.release();
        header = "Column";
        sorting = "false";
        sortingDoneByApp = null;
        width = null;
        property = null;
        name = null;
        scope = null;
        type = "text";
        filter = true;
        noWrap = "true";
        checkBoxName = null;
        color = null;
        id = null;
        table = null;
    }
}
