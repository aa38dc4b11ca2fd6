/*
 * Writes only a placeholder div whose id is "table" plus the component id, e.g. id 4 gives table4,
 * containing the text Loading....
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.engine.base.CuiResource;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TableBuilder extends ComponentBuilder
{
	public void genHtml(CuiResource res, ComponentBD comp) throws IOException, JspException
	{
		res.out.write("<div id=table"+comp._id+">Loading...</div>");
	}
}
