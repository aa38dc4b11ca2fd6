package com.cisco.uiix.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

/**
 * Renders a row of a UIIX table; its cells take bgColor unless they set their own.
 */
public class UIIXTableRowTag extends TagSupport {

	private String bgColor = "#FFFFFF";
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	public String getBgColor() {
		return bgColor;
	}

	public int doStartTag() throws JspException {
		ResponseUtils.write(pageContext, "<tr bgcolor=\"" + bgColor + "\">");
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		ResponseUtils.write(pageContext, "</tr>");
		return EVAL_PAGE;
	}
}
