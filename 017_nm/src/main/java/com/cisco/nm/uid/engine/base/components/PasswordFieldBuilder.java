/*
 * Writes one labelled password row of a two-column form table for a PasswordFieldBD. The label
 * cell comes first and is greyed when the field is disabled. A read-only field then gets masked
 * text or its error, while an editable one is rendered by driving a PasswordTag through the JSP
 * tag lifecycle against res.pageContext. Option bit 0x100 drops the fixed 31%/69% column split,
 * and bit 0x80 drops the fullfield style class.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.PasswordTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

public class PasswordFieldBuilder extends FieldBuilder
{
	// For all FieldBuilder's sub classes, generates the HTML code for the field component

	public PasswordFieldBuilder()
	{
	}

	public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException
	{
		// Generaet HTML to display the field component
		PasswordFieldBD myComp = (PasswordFieldBD)comp;
		LogMsg.trace(this, "genHtml for component = " + ComponentBuilder.className(myComp.getClass().getName()));

		boolean readOnly = myComp.getReadOnly();
                String lbl = myComp._label;
                // Spaces in the label become &nbsp; so that, with nowrap on the cell, the label
                // never wraps; for example "User name" becomes "User&nbsp;name".
                lbl = Util.replace(lbl, ' ', "&nbsp;");
		// With option bit 0x100 clear, the label and value cells keep a 31%/69% split. With it
		// set, the label cell sizes to its content and the value cell takes 100% width, left
		// aligned.
		if((myComp._option & 0x100L)== 0L) { 
	                res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
		} else {
	                res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" >");
		}
                if( myComp.getEnabled()) {
		    res.out.write("<div id=\"LabelID"+ myComp._id +"\">" + lbl + ":</div></td>");
                } else {
		    res.out.write("<div id=\"LabelID"+myComp._id+"\" style=\"color:#999999\" >"+lbl+":</div></td>");
                }		
		if((myComp._option & 0x100L)== 0L) {
		res.out.write("<td width=\"69%\" bgcolor=\"#cecfce\">");
		}else{
		res.out.write("<td width=\"100%\" align=\"left\" bgcolor=\"#cecfce\">");
		}


		if (readOnly)
		{
			// Read-only output never shows the value: it writes one asterisk per character, so
			// "abc" becomes "***", and a null value writes nothing. An error message, when
			// present, replaces the mask and is HTML-escaped.
			if (myComp.getError() == null) 
				for (int j =0; myComp.getStringVal() != null && j<myComp.getStringVal().length(); j++) 
		    			res.out.write("*");
			else
				res.out.write("<p class=error>"+escapeHtml(myComp.getError())+"</p>");
			res.out.write("</td>");
			// The read-only branch closes its own cell and returns before any tag is created.
			return;
		}

		// Handle readWrite case
		// Use the PasswordTag Struts tag
		PasswordTag	textTag = new PasswordTag();
		textTag.setPageContext(res.pageContext);
		textTag.setParent(res.getParent());
		// Set the text input box
		textTag.setProperty("ID"+ comp._id);
		if (comp._name != null)
			textTag.setTitle(comp._name);
		// With bit 0x80 clear, the fullfield style class is applied.
		if ((myComp._option & 0x80L) == 0)
			textTag.setStyleClass("fullfield");
		textTag.setValue(myComp.getStringVal());
		// Use an empty value when there is none
		if(myComp.getStringVal()== null) {
			textTag.setValue("");
		}

		// Hook up the onChange script handler
		if(myComp._isOnChangeSet){
    			// The handler name is built from the component id; for example, id 12 gives
    			// UID_comp12onChange().
    			textTag.setOnchange("UID_comp" + comp._id + "onChange()");
		}

		try
		{
			// A doStartTag result of EVAL_BODY_INCLUDE is turned into a JspTagException. Any other
			// result except SKIP_BODY takes the buffered body path below.
			int ret = textTag.doStartTag();	// write tag
			if (ret == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				throw new JspTagException("Since tag handler class " + "com.cisco.nm.uii.taglib.html.PasswordTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");

			if (ret != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
			{
				try
				{
					// pushBody swaps res.out for a BodyContent buffer so body output is collected
					// for the tag. The finally block pops it back even when doInitBody or
					// doAfterBody throws, so later writes go to the page writer again.
					if (ret != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
					{
						// setup tag nesting
						res.out = res.pageContext.pushBody();
						textTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent)res.out);
					}
					textTag.doInitBody();
					
					// The body is empty; the loop only calls doAfterBody until it stops asking for
					// another pass.
					do
					{
					}
					while (textTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
				}
				finally
				{
					if (ret != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
						res.out = res.pageContext.popBody();
				}
			}

			// On SKIP_PAGE the method returns without writing the closing </td>, while release
			// still runs in the finally block.
			if (textTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)	// write jsp
			{
				return;
			}
		}
		finally
		{
			textTag.release();
		}
		
		//write end tag
		res.out.write("</td>");
	}

	/**
	 * Replaces the five HTML-special characters with entities so an error message cannot add
	 * markup; for example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. A null input returns null.
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
