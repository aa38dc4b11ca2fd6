/*
 * Writes one text-area field as two table cells: a right-aligned label cell and a value cell. In
 * read-only mode the component's error, or else the escaped value, is written as plain text.
 * Otherwise a TextareaTag is configured from the component and driven through the JSP tag
 * lifecycle by hand, with its output going to res.out.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.TextareaTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

  public class TextAreaFieldBuilder extends FieldBuilder {
 
public void genHtml(CuiResource res, ComponentBD comp, TableData tblData)
			throws IOException, JspException {

			TextAreaFieldBD myComp = (TextAreaFieldBD)comp;
			boolean readOnly = myComp.getReadOnly();
			String label = myComp._label;
		    // Spaces become &nbsp; so the label does not wrap.
		    label=Util.replace(label,' ',"&nbsp;");
		     
			//Get the string to be displayed in the Text Area 
		    String textAreaValue = myComp.getStringVal();
		    if(textAreaValue == null) textAreaValue = "";

			// With bit 0x100 clear, the cells split 31% and 69%; with it set, the label cell has
			// no width and the value cell takes 100%.
			if((myComp._option & 0x100L) == 0L)
               res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
            else
               res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\">");
			if( myComp.getEnabled())
               res.out.write("<div id=\"LabelID" + myComp._id + "\">" + label + ":</div></td>");
			else
			   res.out.write("<div id=\"LabelID" + myComp._id + "\" " + 
					"style=\"color:#999999\" >" + label + ":</div></td>");

            if((myComp._option & 0x100L) == 0L)
               res.out.write("<td width=\"69%\" bgcolor=\"#cecfce\">");
            else
               res.out.write("<td width=\"100%\" align=\"left\" bgcolor=\"#cecfce\">");


			//Display the value as plain text in read-only mode
			if(readOnly)
			{
				// An error takes precedence over the value; only the value passes through
				// escapeHtml.
				if( myComp.getError() != null)
					res.out.write("<p class=error>" + myComp.getError()
                                  + "</p>");
				else
					res.out.write(escapeHtml(textAreaValue));
				res.out.write("</td>");
				// Returns early after closing the value cell itself.
				return;
			}
			
		   	TextareaTag textArea  = new TextareaTag();
			textArea.setPageContext(res.pageContext);
			textArea.setParent(res.getParent());
			textArea.setProperty("ID" + comp._id);

			if(comp._name != null)
				textArea.setTitle(comp._name);

			if((myComp._option & 0x80L) == 0L)
			{
				textArea.setStyleClass("fullfield");
			}

			 
			 if(myComp._isOnChangeSet)
 	 			textArea.setOnchange("UID_comp" + comp._id + "onChange()");

			// Sizes are cut to whole pixels, so 200.7 by 80.2 gives "width:200px;height:80px".
			if(myComp.componentSize != null)
			{
				int w = (int)myComp.componentSize.getWidth();
				int h= (int)myComp.componentSize.getHeight();
				
				textArea.setStyle("width:" + w + "px;height:" + h + "px");
			}
			LogMsg.trace(this, "String value of ID" + comp._name + " = " + textAreaValue);

			textArea.setValue(textAreaValue);
		
			// A disabled field drops focus as soon as it gets it.
			if(!myComp.getEnabled())
				textArea.setOnfocus("blur()");
						
			try
			{
				// The lifecycle runs in order: doStartTag, an optional body, then doEndTag;
				// release runs in finally whatever happens.
				int evalResult = textArea.doStartTag();
				if (evalResult == TagSupport.EVAL_BODY_INCLUDE)
					throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");

				if (evalResult != TagSupport.SKIP_BODY) {
					//Generate body content into a pushed body.
					try
					{
						// pushBody replaces res.out with a BodyContent for the body, and the
						// finally block restores the outer writer with popBody even when the body
						// throws.
						res.out = res.pageContext.pushBody();
						textArea.setBodyContent((BodyContent) res.out);
						textArea.doInitBody();
						while (textArea.doAfterBody() == BodyTagSupport.EVAL_BODY_AGAIN)
							;
					}
					finally
					{
						res.out = res.pageContext.popBody();
					}
				}
				//Completing chain processing.
				if (textArea.doEndTag() == TagSupport.SKIP_PAGE) 
				{	 
	    			// On SKIP_PAGE the method returns without writing the closing cell tag;
	    			// release still runs.
	    			return;
				}
			}
			finally
			{
				textArea.release();
			}

			res.out.write("</td>");
	}

	/**
	 * The string must not be null. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 */
	private static String escapeHtml(String s) {
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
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
