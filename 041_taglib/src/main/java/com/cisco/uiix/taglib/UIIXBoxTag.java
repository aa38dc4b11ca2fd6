/*
 * Renders a bordered box around the tag body using two nested HTML tables. doStartTag opens both
 * tables and an inner cell, the body is included inside that cell, and doEndTag closes them in
 * reverse order. All six attributes are kept as strings and written into the markup unchanged, so
 * values such as "100%" pass straight through.
 */
package com.cisco.uiix.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

public class UIIXBoxTag extends TagSupport
{

	private String borderWidth = "1";
	public void setBorderWidth(String newBorderWidth) { this.borderWidth = newBorderWidth;}
	public String getBorderWidth() { return this.borderWidth; }

	private String borderColor = "#669999";
	public void setBorderColor(String newBorderColor) { this.borderColor = newBorderColor;}
	public String getBorderColor() { return this.borderColor; }

	private String bgColor = "#FFFFFF";
	public void setBgColor(String newBgColor) { this.bgColor = newBgColor;}
	public String getBgColor() { return this.bgColor; }

	private String height = "100%";
	public void setHeight(String newHeight) { this.height = newHeight;}
	public String getHeight() { return this.height; }

	private String width = "100%";
	public void setWidth(String newWidth) { this.width = newWidth;}
	public String getWidth() { return this.width; }

	private String margin = "1";
	public void setMargin(String newMargin) { this.margin = newMargin;}
	public String getMargin() { return this.margin; }

    public int doStartTag() throws JspException
    {
		StringBuffer sb = new StringBuffer();
		sb.append("<table cellSpacing=\"0\" border=\"0\" width=\"").append(this.width);
		sb.append("\" height=\"").append(this.height);
		// The outer table's padding shows its background colour, and that visible ring is the
		// border. With the defaults this is a 1-pixel #669999 frame around the inner white table.
		sb.append("\" cellPadding=\"").append(this.borderWidth);
		sb.append("\" bgcolor=\"").append(this.borderColor);
		sb.append("\"><tr><td><table border=\"0\" width=\"100%\" height=\"100%\" cellSpacing=\"0\" cellPadding=\"");
		sb.append(this.margin).append("\" bgcolor=\"").append(this.bgColor);
		sb.append("\"><tr><td valign=\"top\">");
	
		ResponseUtils.write(pageContext,sb.toString());

        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException
    {
		StringBuffer sb = new StringBuffer();
		// This must match the four elements opened in doStartTag, two tables with one row and one
		// cell each, or the page's table structure breaks.
		sb.append("</td></tr></table></td></tr></table>");

		ResponseUtils.write(pageContext,sb.toString());

        return EVAL_PAGE;
    }
}
