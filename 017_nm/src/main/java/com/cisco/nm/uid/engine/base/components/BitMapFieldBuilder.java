/*
 * Renders a bitmap field by delegating entirely to FieldBuilder's genHtml, adding no markup or
 * state of its own.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.engine.base.CuiResource;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class BitMapFieldBuilder extends FieldBuilder {
	public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException {
		super.genHtml(res, comp, tblData);
	}
}
