/*
 * Writes a bold header row across the full width of the enclosing table, with a background image
 * resolved against the application's context path. The description text comes first and the tag
 * body follows inside the same cell. doStartTag opens the cell and doEndTag closes it, so the tag
 * must be nested in a UIIXTableTag, which supplies the column count.
 */
package com.cisco.uiix.taglib;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

public class UIIXTableDescriptionTag extends TagSupport {
	private String description = null;
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}

	public int doStartTag() throws JspException {
		HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
		String contextPath = req.getContextPath();
		UIIXTableTag tableTag = (UIIXTableTag) findAncestorWithClass(this, UIIXTableTag.class);
		
		if (tableTag == null){
			throw new JspException("UIIXTableDescriptionTag is not enclosed by UIIXTableTag");
		}
		// The table's column count is used directly as the colspan of the header cell.
		String column = tableTag.getColumn();
		
		StringBuffer desc = new StringBuffer();
		desc.append("<tr><td noWrap height=\"22\" background=\"" +  contextPath + "/RSRC/en_US/images/dia_title_bg2.gif\" colspan=\"" + column + "\" align=\"center\"><b>");
        // With no description, the cell holds only the tag body.
        if (description != null) {
			desc.append(description);
		}
    	ResponseUtils.write(pageContext,desc.toString());
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		
		ResponseUtils.write(pageContext, "</b></td></tr>");
		return EVAL_PAGE;
	}
}
