package com.cisco.uiix.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

/**
 * Renders a td element whose body is included as is, and closes it in doEndTag.
 */
public class UIIXTableCellTag extends TagSupport {
	private String bgColor = null;
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	public String getBgColor() {
		return bgColor;
	}

	private String colspan = "1";
	public void setColspan(String colspan) {
		this.colspan = colspan;
	}
	public String getColspan() {
		return colspan;
	}

	private String rowspan = "1";
	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}
	public String getRowspan() {
		return rowspan;
	}

	private String align = "left";
	public void setAlign(String align) {
		this.align = align;
	}
	public String getAlign() {
		return align;
	}

	private String valign = "center";
	public void setValign(String valign) {
		this.valign = valign;
	}
	public String getValign() {
		return valign;
	}

	/**
	 * With no explicit bgColor, the colour is taken from the enclosing row tag; a cell outside a
	 * row then fails. The inherited value is used for this call only and is not kept in the field,
	 * so a reused instance picks up the colour of its current row.
	 */
	public int doStartTag() throws JspException {
		String color = bgColor;
		if (color == null) {
			UIIXTableRowTag rowTag = (UIIXTableRowTag) findAncestorWithClass(this, UIIXTableRowTag.class);
			if (rowTag == null) {
				throw new JspException("UIIXTableCellTag is not enclosed by UIIXTableRowTag");
			} else {
				color = rowTag.getBgColor();
			}
		}
		StringBuffer tag = new StringBuffer();
		tag.append("<td bgcolor=\"");
		tag.append(color);
		tag.append("\" colspan=\"");
		tag.append(colspan);
		tag.append("\" rowspan=\"");
		tag.append(rowspan);
		tag.append("\" align=\"");
		tag.append(align);
		tag.append("\" valign=\"");
		tag.append(valign);
		tag.append("\" nowrap>");
    	ResponseUtils.write(pageContext,tag.toString());
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		
		ResponseUtils.write(pageContext, "</td>");
		return EVAL_PAGE;
	}
}
