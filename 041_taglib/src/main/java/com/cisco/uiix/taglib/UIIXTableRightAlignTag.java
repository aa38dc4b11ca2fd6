/*
 * Opens a grey row with one right-aligned cell spanning all columns of the enclosing UIIXTableTag,
 * lets the tag body render inside it, and closes the cell and row in doEndTag.
 */
package com.cisco.uiix.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

public class UIIXTableRightAlignTag extends TagSupport {
	
	public int doStartTag () throws JspException {
        UIIXTableTag tableTag = (UIIXTableTag) findAncestorWithClass(this, UIIXTableTag.class);
        if (tableTag == null){
            throw new JspException("UIIXTableRightAlignTag is not enclosed by UIIXTableTag");
        }
        // The column count from the enclosing table becomes the cell's colspan, so the body spans
        // the whole table width.
        String column = tableTag.getColumn();

		StringBuffer alignTag = new StringBuffer();
		alignTag.append("<tr bgcolor=\"#cecfce\">");
		alignTag.append("<td colspan=\"" + column + "\" nowrap align=\"right\">");
    	ResponseUtils.write(pageContext, alignTag.toString());
		return EVAL_BODY_INCLUDE;
	}
  
	public int doEndTag() throws JspException {
		ResponseUtils.write(pageContext, "</td></tr>");
		return EVAL_PAGE;
	}
}
