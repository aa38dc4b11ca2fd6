package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 *	This class uses the component LabelBD to build
 *  the html for it.
 *
 */

public class LabelBuilder extends LabeledTypeBuilder {
    /**
     * Creates a new instance of LabelBuilder to build the html the presents the 
	 * LabelBD component which  a label for a row
	 */
    public LabelBuilder() { }
    
    /**
     * Builds the html for this component.
     * @param res reference to the target resource object
     * @param comp reference to the target component object
     * @param tblData table data of the enclosing table
     * @exception IOException 
     * @exception JspException
     */
    public void genHtml(CuiResource res, ComponentBD comp, com.cisco.nm.uid.engine.base.components.TableData tblData) throws IOException, JspException {

	 	LabelBD myComp = (LabelBD) comp;
		LogMsg.trace(this,"genHtml for component = " + ComponentBuilder.className(myComp.getClass().getName()));
		
		// _option is read as alignment: 1 is left, 2 is right, any other value centers the cell.
		long align = myComp._option;

		if (align == 1)
			((java.io.Writer)res.out).write("\n\n<td colspan=2 bgcolor=\"#cecfce\" align=\"left\" width=\"100%\">");
		else if (align == 2)
			((java.io.Writer)res.out).write("\n\n<td colspan=2 bgcolor=\"#cecfce\" align=\"right\" width=\"100%\">");
		else 
			((java.io.Writer)res.out).write("\n\n<td colspan=2 bgcolor=\"#cecfce\" align=\"center\" width=\"100%\">");
				
		String value;
		// A null label is rendered as a single space so the cell is never empty.
		if (myComp.getLabel() != null)
			value = myComp.getLabel();
		else
			value = " ";

	    // Spaces are turned into &nbsp; only when the text has leading or trailing whitespace,
	    // which HTML would otherwise collapse; the start offset comes from Util.skipWhitespace.
	    if (value.length() != value.trim().length()) {
	        value =  Util.replace(value,' ',"&nbsp;", Util.skipWhitespace(value,0));
	    }
			
		((java.io.Writer)res.out).write(value);	
		((java.io.Writer)res.out).write("</td>");
    }
}
