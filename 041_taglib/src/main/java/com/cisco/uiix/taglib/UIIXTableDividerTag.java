/*
 * Writes one divider row, coloured by color (default #999999), whose single cell spans every
 * column of the enclosing UIIXTableTag and holds a spacer image from the context path. All output
 * happens in doEndTag. The doStartTag inherited from TagSupport returns SKIP_BODY, so no body
 * appears.
 */
package com.cisco.uiix.taglib;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

public class UIIXTableDividerTag extends TagSupport {
	
	private String color = "#999999";
	public void setColor(String color) {
		this.color = color;
	}
	public String getColor() {
		return color;
	}
	
	/**
	 * A divider outside a UIIXTableTag fails before anything is written.
	 */
	public int doEndTag() throws JspException {
        UIIXTableTag tableTag = (UIIXTableTag) findAncestorWithClass(this, UIIXTableTag.class);
        if (tableTag == null){
            throw new JspException("UIIXTableDividerTag is not enclosed by UIIXTableTag");
        }
        String column = tableTag.getColumn();

		HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
		String contextPath = req.getContextPath();
		StringBuffer divider = new StringBuffer();
		divider.append("<tr bgcolor=\"");
		divider.append(color);
		divider.append("\">");
		divider.append("<td colspan=\"");
		divider.append(column);
		divider.append("\" nowrap>");
		divider.append("<img src=\"" +  contextPath + "/RSRC/en_US/images/shim.gif\"></td>");
		divider.append("</tr>");
    	ResponseUtils.write(pageContext, divider.toString());
		return EVAL_PAGE;
	}
}
