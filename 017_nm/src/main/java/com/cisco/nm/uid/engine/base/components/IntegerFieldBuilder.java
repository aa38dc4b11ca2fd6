/*
 * Writes one form row for an integer field as two table cells: a right-aligned label cell and a
 * value cell. genHtml either writes the value as escaped plain text when the component is
 * read-only, or drives an IntegerTag through the JSP tag lifecycle to produce an input. When units
 * are set, the value is wrapped in a two-cell inner table so the units sit beside it. Output goes
 * straight to res.out, which the tag temporarily replaces with a pushed body and then restores.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uii.taglib.datatype.UIIInteger;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 *	This class uses the component IntegerFieldBD to build
 *  the html for it.
 */

public class IntegerFieldBuilder extends FieldBuilder {
    /**
     * Creates a new instance of IntegerFieldBuilder to build the html the presents the 
     * IntegerFieldBD component
     */
    public IntegerFieldBuilder() { }
    
    /**
     * Builds the html for this component.
     * @param res reference to the target resource object
     * @param comp reference to the target component object
     * @param tblData table data of the enclosing table
     * @exception IOException 
     * @exception JspException
     */
     public void genHtml(CuiResource res, ComponentBD comp, com.cisco.nm.uid.engine.base.components.TableData tblData) throws IOException, JspException {


		IntegerFieldBD myComp = (IntegerFieldBD)comp;
		LogMsg.trace(this,"genHtml for component = " + ComponentBuilder.className(myComp.getClass().getName()));
		boolean isNoPermission=false;
		isNoPermission=myComp.getReadOnly();		
	 	String labelText;
	 	
		// A colon is added only when the label has non-whitespace text, then spaces become &nbsp;
		// so the label stays on one line, e.g. "Max Rate" gives "Max&nbsp;Rate:".
		if (myComp._label.trim().length() > 0)
			labelText = myComp._label +":";
		else
			labelText = myComp._label;
			
	 	labelText = Util.replace(labelText,' ',"&nbsp;");
	 	
	 	// Bit 0x100 of _option selects the layout: when clear, the cells get a fixed 31%/69%
	 	// split; when set, the label cell has no width and the value cell takes 100%.
	 	if ((myComp._option & 0x100L) == 0)
			((java.io.Writer)res.out).write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
	 	else
	 		((java.io.Writer)res.out).write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\">");
	 		
		// A disabled field still shows its label, but in grey; the field itself is not affected
		// here.
		if (myComp.getEnabled())
			((java.io.Writer)res.out).write("<div id=\"LabelID" + myComp._id + "\">"+labelText+"</div></td>");
		else
			((java.io.Writer)res.out).write("<div id=\"LabelID" + myComp._id + "\" style=\"color:#999999\" >"+labelText+"</div></td>");

		if ((myComp._option & 0x100L) == 0)
			((java.io.Writer)res.out).write("<td width=\"69%\" bgcolor=\"#cecfce\">");
		else
			((java.io.Writer)res.out).write("<td width=\"100%\" align=\"left\" bgcolor=\"#cecfce\">");
		// The read-only path closes the value cell and returns early, so no UIIInteger attribute
		// or input tag is created for it.
		if (isNoPermission) {
			String units;
			// The inner table opened here is closed further down under the same _units test, so
			// the two tests must stay in step or the markup is left unbalanced.
			if (myComp._units != null)	
				((java.io.Writer)res.out).write("<table cellpadding=0 cellspacing=0><tr><td width=\"50%\">");
				
			// An error message takes the place of the value, and both are escaped because they are
			// written into the page as raw text.
			if (myComp.getError() != null)
				((java.io.Writer)res.out).write("<p class=error>"+escapeHtml(myComp.getError())+"</p>");
			else 
			((java.io.Writer)res.out).write(escapeHtml(myComp.getStringVal()));
			
			if (myComp._units != null)	{
				((java.io.Writer)res.out).write("</td><td width=\"50%\" bgcolor=\"#cecfce\">");
				units = "&nbsp;" + Util.replace(myComp._units,' ',"&nbsp;");
				((java.io.Writer)res.out).write(units);
				((java.io.Writer)res.out).write("</td></tr></table>");
			}
			((java.io.Writer)res.out).write("</td>");
			return;
		}
				
		String units;
		if (myComp._units != null)	
			((java.io.Writer)res.out).write("<table cellpadding=0 cellspacing=0><tr><td width=\"50%\">");

		// The bounds object is stored in page scope under "ID"+id, the same name later given to
		// the tag as its property, and it carries only the bounds that are actually set.
		UIIInteger intData = new UIIInteger("ID" + comp._id);
		if (myComp._max != null)
			intData.setMaxValue(myComp.getMax());
		if (myComp._min != null)
			intData.setMinValue(myComp.getMin());
		res.pageContext.setAttribute("ID" + comp._id, intData);

		com.cisco.nm.uid.taglib.html.IntegerTag _jspx_th_uii_integer_0 = new com.cisco.nm.uid.taglib.html.IntegerTag();
		_jspx_th_uii_integer_0.setPageContext(res.pageContext);
		_jspx_th_uii_integer_0.setParent((javax.servlet.jsp.tagext.Tag) res.getParent());
		
		_jspx_th_uii_integer_0.setProperty("ID" + comp._id);
		if (comp._name != null)
			_jspx_th_uii_integer_0.setTitle(comp._name);
			
		// Bit 0x80 of _option clear gives the input the "fullfield" style class.
		if ((myComp._option & 0x80L) == 0)
			_jspx_th_uii_integer_0.setStyleClass("fullfield");
		if (myComp._min!= null)
			_jspx_th_uii_integer_0.setMinValue(myComp._min);
		if (myComp._max != null)
			_jspx_th_uii_integer_0.setMaxValue(myComp._max);
		// A field that is not visible is allowed a blank value.
		if (!myComp.getVisible())
			_jspx_th_uii_integer_0.setAllowBlankValue("true");
		LogMsg.trace(this,"String value of ID" + comp._name + " = " + myComp.getStringVal());
		if (myComp._isOnChangeSet)
			_jspx_th_uii_integer_0.setOnchange("UID_comp" +comp._id +"onChange()");
		_jspx_th_uii_integer_0.setValue(myComp.getStringVal());
		try {
			// EVAL_BODY_INCLUDE is refused; any other non-SKIP_BODY result makes the body
			// buffered.
			int _jspx_eval_uii_integer_0 = _jspx_th_uii_integer_0.doStartTag();
			if (_jspx_eval_uii_integer_0 == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
			if (_jspx_eval_uii_integer_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				try {
					if (_jspx_eval_uii_integer_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
						// pushBody swaps res.out for a BodyContent, and the finally block's
						// popBody puts the enclosing writer back, even if the body throws, so
						// later writes reach the page.
						res.out = res.pageContext.pushBody();
						_jspx_th_uii_integer_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) res.out);
					}
					_jspx_th_uii_integer_0.doInitBody();
					do {
					} while (_jspx_th_uii_integer_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
				} finally {
					if (_jspx_eval_uii_integer_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
						res.out = res.pageContext.popBody();
				}
			}
			// On SKIP_PAGE the method returns at once, leaving the units cell and the closing
			// </td> unwritten.
			if (_jspx_th_uii_integer_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return;
		} finally {
			// release runs whether or not the tag threw, so the handler is always reset after use.
			_jspx_th_uii_integer_0.release();
		}

		// Units get a leading &nbsp; and each space becomes &nbsp;, e.g. "per sec" gives
		// "&nbsp;per&nbsp;sec".
		if (myComp._units != null)	{
			((java.io.Writer)res.out).write("</td><td width=\"50%\" bgcolor=\"#cecfce\">");
			units = "&nbsp;" + Util.replace(myComp._units,' ',"&nbsp;");
			((java.io.Writer)res.out).write(units);
			((java.io.Writer)res.out).write("</td></tr></table>");
		}
		((java.io.Writer)res.out).write("</td>");
    }

	/**
	 * Escapes the five HTML-special characters, e.g. a<b gives a&lt;b; null yields an empty
	 * string.
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return "";
		// The buffer starts at the input length and grows as entities are added, e.g. "a&b" (3
		// chars) becomes "a&amp;b" (7 chars).
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
