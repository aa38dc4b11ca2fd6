/*
 * Writes one form row for a big-integer field as two table cells. The first is a right-aligned
 * label. The second holds either the plain value (or its error) when read-only, or an IntegerTag
 * input driven through the JSP tag lifecycle by hand. Bit 0x100 of _option chooses between fixed
 * 31%/69% widths and a full-width value cell, and bit 0x80 suppresses the "fullfield" style class.
 * Output goes straight to res.out, which is swapped for a pushed body while the tag body runs.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.BigIntFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uii.taglib.datatype.UIIInteger;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class BigIntFieldBuilder extends FieldBuilder {
	public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException {
		BigIntFieldBD myComp = (BigIntFieldBD) comp;
		LogMsg.trace(this, "genHtml for component = " + ComponentBuilder.className(myComp.getClass().getName()));
		boolean _isReadOnly = myComp.getReadOnly();
		String label = myComp._label;
		// Spaces become &nbsp; so the label never wraps.
		label = Util.replace(label, ' ', "&nbsp;");
		LogMsg.trace(this, "This is a READONLY = " + _isReadOnly);
		if ((myComp._option & 0x100L) == 0L)
			res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
		else
			res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\">");
		// Disabled fields get a grey label; the label div's id is "LabelID" followed by the
		// component id.
		if (myComp.getEnabled()) {
			res.out.write("<div id=\"LabelID" + myComp._id + "\">" + label + ":</div></td>");
		}
		else {
			res.out.write("<div id=\"LabelID" + myComp._id + "\" style=\"color:#999999\" >" + label + ":</div></td>");
		}
		if ((myComp._option & 0x100L) == 0L)
			res.out.write("<td width=\"69%\" bgcolor=\"#cecfce\">");
		else
			res.out.write("<td width=\"100%\" align=\"left\" bgcolor=\"#cecfce\">");

		if (_isReadOnly) {
			// An error message takes the place of the value, and the method closes the cell and
			// returns, so no input is built.
			if (myComp.getError() != null) {
				res.out.write("<p class=error>" + myComp.getError() + "</p>");
			}
			else {
				res.out.write(myComp.getStringVal());
			}
			res.out.write("</td>");
			return;
		}

		// The datatype is stored under the same "ID"+id key used as the tag's property, with no
		// row suffix, unlike the column builders.
		UIIInteger _intD = new UIIInteger("ID" + comp._id);
		if (myComp._isOnChangeSet) {
			_intD.setOnChangeHandler("UID_comp" + comp._id + "onChange()");
		}
		res.pageContext.setAttribute("ID" + comp._id, _intD);
		com.cisco.nm.uid.taglib.html.IntegerTag uid_intT =new com.cisco.nm.uid.taglib.html.IntegerTag();
		uid_intT.setPageContext(res.pageContext);
		uid_intT.setParent(res.getParent());
		uid_intT.setProperty("ID" + comp._id);
		if ((myComp._option & 0x80L) == 0L)
			uid_intT.setStyleClass("fullfield");

		LogMsg.trace(this, "String value of ID" + comp._name + " = " + myComp.getStringVal());
		uid_intT.setValue(myComp.getStringVal());

		if (myComp._name != null)
			uid_intT.setTitle(myComp._name);

		try {
			int _s1 = uid_intT.doStartTag();
			if (_s1 == Tag.EVAL_BODY_INCLUDE) {
				throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
			}
			if (_s1 != Tag.SKIP_BODY) {
				try {
					if (_s1 != Tag.EVAL_BODY_INCLUDE) {
						res.out = res.pageContext.pushBody();
						uid_intT.setBodyContent((BodyContent) res.out);
					}
					uid_intT.doInitBody();
					while (uid_intT.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
				finally {
					if (_s1 != Tag.EVAL_BODY_INCLUDE) {
						res.out = res.pageContext.popBody();
					}
				}
			}
			// On SKIP_PAGE the method returns before writing the closing </td>; release still runs
			// in finally.
			int _r1 = uid_intT.doEndTag();
			if (_r1 == Tag.SKIP_PAGE) {
				return;
			}
		}
		finally {
			uid_intT.release();
		}
		res.out.write("</td>");

		return;
	}
}
