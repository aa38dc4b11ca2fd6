/*
 * Writes one labelled IP address field as two HTML cells straight to res.out. The label cell is
 * written first, then the value cell. A read-only field gets either its error message or its
 * HTML-escaped value as plain text. An editable field gets an IPAddress object registered in page
 * scope and an IPTag driven manually through the body-tag lifecycle. escapeHtml is used only on
 * the read-only path.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Builder of the fieldset components -- <code>IPAddressFieldBD</code>
 * 
 * @see com.cisco.nm.uid.base.IPAddressFieldBD
 */
public class IPAddressFieldBuilder extends FieldBuilder {

	/**
	 * Generates a fieldset
	 * 
	 * @param res
	 *            CuiResource
	 * @param comp
	 *            ComponentBD
	 * @exception IOException
	 * @exception JspException
	 */
	public void genHtml(CuiResource res, ComponentBD comp,TableData tblData) throws IOException,
			JspException {

		IPAddressFieldBD myComp = (IPAddressFieldBD) comp;
		LogMsg.trace(this, "genHtml for component = "
                + ComponentBuilder.className(myComp.getClass().getName()));
		
		// readOnly decides whether the method returns early with plain text or goes on to build an
		// input tag.
		boolean readOnly = ((IPAddressFieldBD)myComp).getReadOnly();
        
		String label = myComp._label;
		// Replace any spaces in the label string with "&nbsp;" to preserve
		// spaces in the HTML display
		label = Util.replace(label, ' ', "&nbsp;");
        
		// getStringVal() is called twice; a null result becomes "", so later writes and setValue
		// never receive null.
		String value = (myComp.getStringVal() != null ? myComp.getStringVal()
				: "");
		
        
		((Writer)res.out).write("\n\n<td nowrap bgcolor=\"#cecfce\" ");
		// With bit 0x100 clear, the label and value cells split the row 31% to 69%; with it set,
		// the label takes its natural width and the value cell takes 100%.
		if ((myComp._option & 0x100L) == 0L) {
			((Writer)res.out).write("align=\"right\" width=\"31%\">");
		}else{
			((Writer)res.out).write("align=\"right\">");
		}
		boolean isEnabled =((IPAddressFieldBD)myComp).getEnabled();
        
		// A disabled field only greys its label; the div id "LabelID<_id>" is the same in both
		// branches.
		if (isEnabled) {
			((Writer)res.out).write("<div id=\"LabelID" + myComp._id + "\">" + label + ":</div></td>");			
		} else {
             ((Writer)res.out).write("<div id=\"LabelID" + myComp._id + "\" style=\"color:#999999\" >" + label + ":</div></td>");
		}
		
		if ((myComp._option & 0x100L) == 0L) {
			((Writer)res.out).write("<td width=\"69%\" " + "bgcolor=\"#cecfce\">");
		}else{
			((Writer)res.out).write("<td width=\"100%\" align=\"left\" "+"bgcolor=\"#cecfce\">");
		}
		if(readOnly) {
			// A non-null error takes precedence over the value and is written as it stands, while
			// the value goes through escapeHtml.
			if(((IPAddressFieldBD)myComp).getError() != null) {
				((Writer)res.out).write("<p class=error>" + ((IPAddressFieldBD)myComp).getError() + "</p>");
			} else {
				((Writer)res.out).write(escapeHtml(value));
			}
			((Writer)res.out).write("</td>");
			// The read-only path closes its own cell and returns before any page attribute or
			// IPTag is created.
			return;
		}
		
        // register the IP address data object in the page context under the field ID
        com.cisco.nm.uii.taglib.datatype.IPAddress ipAddr=
            new com.cisco.nm.uii.taglib.datatype.IPAddress("ID"+comp._id);
        
        // Here the attribute key and the tag property are both "ID<_id>", with no row suffix.
        res.pageContext.setAttribute(
                        "ID"+comp._id,ipAddr);
        
        com.cisco.nm.uid.taglib.html.IPTag itt = 
			new com.cisco.nm.uid.taglib.html.IPTag();
		itt.setPageContext(res.pageContext);
		itt.setParent(res.getParent());
		itt.setProperty("ID"+comp._id);
		
		// set component description
		if (comp._name != null) {
			itt.setTitle(comp._name);
		}
		// select the IP version of the field
		if ((myComp._option & 0x400L) == 0L) {
			itt.setIpVersion("ipv4");
		}else{
            itt.setIpVersion("ipv6");
			}
		// Unlike the column builder, the fullfield style here depends only on bit 0x80, not on
		// whether the value is empty.
		if ((myComp._option & 0x80L) == 0L) {
			// Set a fullfield style
			itt.setStyleClass("fullfield");
		}
        //allow blank value
        itt.setAllowBlankValue("true");
		
		// Add an onChange handler if onChange has been set
		if (comp._isOnChangeSet) {
			// The handler name embeds the id, for example _id 7 gives "UID_comp7onChange()".
			itt.setOnchange("UID_comp" + comp._id + "onChange()");
		}
		
		LogMsg.trace(this, "String value of ID" + comp._name + " = " + value);
		
		itt.setValue(value);
		
		try {
			int itt_tag = itt.doStartTag();
			if (itt_tag == Tag.EVAL_BODY_INCLUDE)
				throw new JspTagException("Since tag handler class "
						+ "com.cisco.nm.uii.taglib.html.TextTag"
						+ " implements BodyTag, it can't "
						+ "return Tag.EVAL_BODY_INCLUDE");

			if (itt_tag != Tag.SKIP_BODY) {
				try {
					if (itt_tag != Tag.EVAL_BODY_INCLUDE) {
						res.out = res.pageContext.pushBody();
						((BodyTag) itt).setBodyContent((BodyContent) res.out);
					}
					(itt).doInitBody();

					while (true) {
						if (((BodyTag) itt).doAfterBody() != BodyTag.EVAL_BODY_AGAIN)
							break;
					}
				} finally {
					if (itt_tag != Tag.EVAL_BODY_INCLUDE) {
						res.out = res.pageContext.popBody();
					}
				}
			}

			// On SKIP_PAGE the method returns before the closing "</td>" is written; the finally
			// block still releases itt.
			if (itt.doEndTag() == Tag.SKIP_PAGE)
				return;
		} finally {
			itt.release();
		}
		((Writer)res.out).write("</td>");
	}

	/**
	 * Escapes the five HTML-special characters, so a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. s
	 * must not be null.
	 */
	private static String escapeHtml(String s) {
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Each character is mapped on its own, so text that is already escaped is escaped
			// again, for example "&lt;" becomes "&amp;lt;".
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
} // End IPAddressFieldBuilder
