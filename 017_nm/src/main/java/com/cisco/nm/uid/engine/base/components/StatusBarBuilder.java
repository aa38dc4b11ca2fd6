/*
 * Writes the status area as three table rows, each spanning two columns: a 2-pixel grey rule, a
 * 20-pixel silver cell holding an empty div with id statusBar, and another rule. The output
 * therefore belongs inside a two-column table.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
** Builds the status bar component, used for displaying
** client framework current status and error messages
**/
public class StatusBarBuilder extends ComponentBuilder
{
    public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException
    {
	    LogMsg.trace(this, "In GenHTML of StatusBarBuilder");
	    // The component and table data are not read, so every call writes the same markup, with
	    // CRLF line ends.
	    res.out.write("<tr bgcolor=\"#999999\">\r\n");
	    res.out.write("   <td colspan=\"2\" height=\"2\" nowrap><img src=\"images/shim.gif\"></td>\r\n");
	    res.out.write("</tr>\r\n");
	    res.out.write("<tr>\r\n");
	    res.out.write("   <td colspan=2 height=\"20\" bgcolor=\"silver\"><div id=statusBar> </div></td>\r\n");
	    res.out.write("</tr>\r\n");
	    res.out.write("<tr bgcolor=\"#999999\">\r\n");
	    res.out.write("   <td colspan=\"2\" height=\"2\" nowrap><img src=\"images/shim.gif\"></td>\r\n");
	    res.out.write("</tr>\r\n");
    }
}
