package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.OctetsFieldBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.OCTET;
import com.cisco.nm.uid.taglib.html.OctetTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

public class OctetsFieldBuilder extends FieldBuilder
{
	// For all FieldBuilder's sub classes, generates the HTML code for the field component

	public OctetsFieldBuilder()
	{
	}

	/**
	 * Writes a label cell and a value cell. Read-only mode prints the error, or else the escaped
	 * value, as plain text. Otherwise it renders an OctetTag and closes the cell itself.
	 */
	public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException
	{
		// Generaet HTML to display the field component
		OctetsFieldBD myComp = (OctetsFieldBD)comp;
		LogMsg.trace(this, "genHtml for component = " + ComponentBuilder.className(myComp.getClass().getName()));

		boolean readOnly = myComp.getReadOnly();
                String lbl = myComp._label;
                // Spaces become &nbsp; so the label stays on one line, together with nowrap on the
                // cell.
                lbl = Util.replace(lbl, ' ', "&nbsp;");
                res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
                if( myComp.getEnabled()){
		    res.out.write("<div id=\"LabelID"+ myComp._id +"\">" + lbl + ":</div></td>");
                } else {
		    res.out.write("<div id=\"LabelID"+myComp._id+"\" style=\"color:#999999\" >"+lbl+":</div></td>");
                }		
		res.out.write("<td width=\"69%\" bgcolor=\"#cecfce\">");
		if (readOnly)
		{
			// In read-only mode an error takes the place of the value.
			if (myComp.getError() != null)
				res.out.write("<p class=error>"+escapeHtml(myComp.getError())+"</p>");
			else
				res.out.write(escapeHtml(myComp.getStringVal()));
			res.out.write("</td>");
			return;
		}

		// Handle readWrite case
		// Use the OCTET Struts tag
		OCTET octetData = new OCTET("ID" + comp._id);
    		if(myComp._isOnChangeSet) {
    	        	octetData.setOnChangeHandler("UID_" + comp._id + "onchange()");
        	}

		// The attribute name matches the property set below. For example, id 7 gives "ID7" for
		// both.
		res.pageContext.setAttribute("ID" + comp._id, octetData);

		// Now generate struts OctetTag
		OctetTag octetTag = new OctetTag();
		octetTag.setPageContext(res.pageContext);
		octetTag.setParent(res.getParent());
		octetTag.setProperty("ID"+ comp._id);
		
		// Set other properties
		if (comp._name != null)
			octetTag.setTitle(comp._name);
			
		// When option bit 0x80 is clear the field gets the "fullfield" class. When it is set, the
		// tag's own default is used.
		if ((myComp._option & 0x80L) == 0)
			octetTag.setStyleClass("fullfield");
	
		// Give the tag the string value
		LogMsg.trace(this, "String value of ID" + comp._name + " = " + myComp.getStringVal());
		octetTag.setValue(myComp.getStringVal());

		// now call the OctetTag code
		try
		{
			// Runs the tag lifecycle by hand, as a compiled JSP would: start, an optional body,
			// then end.
			int ret = octetTag.doStartTag();	// write tag
			if (ret == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				throw new JspTagException("Since tag handler class " + "com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");

			if (ret != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
			{
				try
				{
					if (ret != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
					{
						// setup tag nesting
						res.out = res.pageContext.pushBody();
						octetTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent)res.out);
					}
					octetTag.doInitBody();
					
					do
					{
					}
					while (octetTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
				}
				finally
				{
					// pushBody replaced res.out. Popping in finally restores the enclosing writer
					// even when the body throws.
					if (ret != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
						res.out = res.pageContext.popBody();
				}
			}

			// On SKIP_PAGE the method returns before "</td>" is written. The finally still
			// releases the tag.
			if (octetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)	// write jsp
			{
				return;
			}
		}
		finally
		{
			octetTag.release();
		}
		
		//write end tag
		res.out.write("</td>");
	}

	/**
	 * A null input returns null. For example, "a<b" becomes "a&lt;b".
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
