package com.cisco.uiix.taglib;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

/**
 * <p>This Tag generates a table from the collection stored in the request
 * attribute named by the rowList attribute. 
 * The columns are determined by the ColumnTag elements embedded in this table
 * element. It has a bgcolor, width and align attribute.</p>
 * 
 */
public class TableTag extends TagSupport {
    
    // Background Color
    private String bgcolor;
    
    public void setBgcolor(String color) {
	bgcolor = color;
    }
    
    // Return background color
    public String getBgcolor() {
	return bgcolor;
    }
    
    // Name of the request attribute holding the collection
    // presented in the table.
    private String rowList = null;
    
    // Mutator method
    public void setRowList(String list) {
	rowList = list;
    }
    
    // Accessor method
    public String getRowList() {
	return rowList;
    }
    
    // Width of Table, default is 100%
    private String width = "100%";
    
    // Mutator method
    public void setWidth(String wIn) {
	width = wIn;
    }
    
    // Accessor method
    public String getWidth() {
	return width;
    }

    private String align = "left";

    // Mutator Method
    public void setAlign(String a) {
	align = a;
    }

    // Accesor method
    public String getAlign() {
	return align;
    }
    
    // Constructor
    public TableTag() {
	super();
    }
    
    public int doStartTag()	throws JspException {
	row.clear();
	StringBuffer sb = new StringBuffer();
	sb.append("<table width=\""+width+"\" border=\"0\" cellspacing=\"1\" cellpadding=\"0\" align=\""+align+"\" bgcolor=\""+(bgcolor != null ? bgcolor : "#FFFFFF")+"\">");
	ResponseUtils.write(pageContext,sb.toString());
	return EVAL_BODY_INCLUDE;
    }
    
    public int doEndTag() throws JspException {
	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
	StringBuffer sb = new StringBuffer();
	sb.append("<tr>");
	Iterator it = row.iterator();
	while(it.hasNext()){
	    ColumnTag col = (ColumnTag)it.next();
	    sb.append("<td>").append("<b>");
	    sb.append(col.getDescription());
	    sb.append("&nbsp;").append("</b>").append("</td>");
	}
	sb.append("</tr>");
	Collection list = (Collection)request.getAttribute(rowList);

	// check for an empty list
	if(list.size() > 0) { 
	    Iterator ic = list.iterator();
	    while(ic.hasNext()){
		Object bean = ic.next();
		sb.append("<tr>");
		it = row.iterator();
		while(it.hasNext()){
		    ColumnTag col = (ColumnTag)it.next();
		    String property = col.getProperty();
		    sb.append("<td align=\"" + col.getAlign() + "\">");
		    try {
			String retrieve = "get" + property.substring(0,1).toUpperCase() + property.substring(1);
			Class beanClass = bean.getClass();
			Method getProp = beanClass.getMethod(retrieve, null);
			String reply = (String)getProp.invoke(bean, null);
			sb.append(reply);
		    } catch (NoSuchMethodException e){
			throw new JspException(e.toString());
		    } catch (IllegalAccessException e) {
			throw new JspException(e.toString());
		    } catch (InvocationTargetException e){
			Throwable t = e.getTargetException();
			throw new JspException(t.toString());
		    }
		    
		    sb.append("</td>");
		}
		sb.append("</tr>");
	    }
	} else {
	    sb.append("<tr><td colspan=\"");
	    sb.append(row.size());
	    sb.append("\">No data</td></tr>");
	}
	sb.append("</table>");
	ResponseUtils.write(pageContext,sb.toString());
	return EVAL_PAGE;
    }
    // Create an ArrayList.
    ArrayList row = new ArrayList();
    
    // Method that appends each item to the ArrayList
    public void add(ColumnTag col) {
	row.add(col);
    }
}
