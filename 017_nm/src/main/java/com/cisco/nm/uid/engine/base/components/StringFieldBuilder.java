package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.engine.base.CuiResource;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Generates HTML for string fields.
 */
public class StringFieldBuilder extends FieldBuilder
{
	//	generate HTML code for a string field using the FieldBuilder implementation
	public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException
	{
		// Adds no string-specific behaviour; the output is exactly what FieldBuilder.genHtml
		// produces for this component.
		super.genHtml( res, comp, tblData );
	}

}
