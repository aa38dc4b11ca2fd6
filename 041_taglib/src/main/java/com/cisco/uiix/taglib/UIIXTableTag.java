package com.cisco.uiix.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

/**
 * Renders a table around its rows; column is the number of columns that the description,
 * divider and right-aligned rows nested in it span.
 */
public class UIIXTableTag extends TagSupport {

	private String column = "1";
	public void setColumn(String column) {
		this.column = column;
	}
	public String getColumn() {
		return column;
	}

	private String width = "100%";
	public void setWidth(String width) {
		this.width = width;
	}
	public String getWidth() {
		return width;
	}

	public int doStartTag() throws JspException {
		ResponseUtils.write(pageContext, "<table width=\"" + width + "\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\">");
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		ResponseUtils.write(pageContext, "</table>");
		return EVAL_PAGE;
	}
}
