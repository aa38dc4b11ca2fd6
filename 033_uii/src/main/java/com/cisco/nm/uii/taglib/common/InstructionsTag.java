/*
 * Renders a boxed instructions panel in three stages that share the handler's fields. doStartTag
 * writes the header row with a localized title and opens the content cell, then includes the
 * current content area's instruction file when one is named. doAfterBody keeps the trimmed body
 * text, and doEndTag writes that text, a help link and the closing markup. contextpath is set in
 * doStartTag and reused by doEndTag for image URLs, so the start must run before the end.
 */
package com.cisco.nm.uii.taglib.common;

import com.cisco.nm.uii.i18n.UiiResourceBundle;
import com.cisco.nm.uii.taglib.framework.BaseFrameworkTag;
import com.cisco.nm.uii.xml.NavContentArea;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.util.ResponseUtils;

/**
 * Custom tag that renders the standard instruction area.
 *
 * 
 */
public class InstructionsTag extends BodyTagSupport
{
    /**
     * Trimmed body text captured by doAfterBody; stays null when the body is not buffered or is
     * skipped.
     */
    protected String saveBody = null;
    protected String contextpath = null;
    
    public int doStartTag()  throws JspException
    {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        contextpath = request.getContextPath();
        // Reset on each start so a reused handler instance does not emit body text left over from
        // an earlier use.
        saveBody = null;
        StringBuffer results = new StringBuffer("");
        results.append("<TABLE WIDTH=\"120\" BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n");
        results.append("<tr><td>\r\n");
        results.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n");
        results.append("<tr>\r\n");
        results.append("<td><img src=\"" + contextpath + "/RSRC/en_US/images/snv_left_04.gif\" /></td>\r\n");
        results.append("<TD WIDTH=\"100%\" NOWRAP BACKGROUND=\"" + contextpath + "/RSRC/en_US/images/snv_bg_04.gif\">" + 
                        "<b>");
        // Title text comes from the resource bundle key "instructions", so it follows the bundle's
        // locale even though image paths are fixed.
        results.append("<FONT COLOR=\"White\">&nbsp;" + UiiResourceBundle.instance().localizeString("instructions") + "</FONT></b></TD>\r\n");
        results.append("<td><img src=\"" + contextpath + "/RSRC/en_US/images/snv_right_04.gif\" /></td>\r\n");
        results.append("</tr>\r\n");
        results.append("</table>\r\n");
        results.append("</td>\r\n");
        results.append("</tr>\r\n");
        results.append("<tr><td bgcolor=\"FFFFCC\">\r\n");
        results.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\r\n");
        results.append("<tr><td>\r\n");
        // The opening markup is flushed before any include so the included file lands inside the
        // content cell.
        ResponseUtils.write(pageContext, results.toString());
        boolean useInstrFile = false;
        // No null check here: a framework tag must already be stored in request scope under this
        // key, or the next line throws.
        BaseFrameworkTag parent = (BaseFrameworkTag)pageContext.getAttribute("com.cisco.nm.uii.taglib.framework.FRAMEWORK", PageContext.REQUEST_SCOPE);
        NavContentArea nca = parent.getScreenInfo().getContentArea();
        if (nca != null) {
            // An instruction file is used only when the reference is non-null and not empty;
            // otherwise the tag's own body supplies the text.
            if(nca != null && nca.getInstFileRef() != null) {
                String file = nca.getInstFileRef();
                if(!file.equals("")) {
                    useInstrFile = true;
                    try {
                        pageContext.include(file);
                    } 
                    catch (Exception ex) {
                        // A failed include writes the file path into the page, and the flag is
                        // already set, so the body is still skipped.
                        ResponseUtils.write(pageContext, "Error retrieving instructions file: " + file);
                    }
                }
            }
        }
        
        if(useInstrFile)
            return SKIP_BODY;
        else
             return EVAL_PAGE;

    }
    
    public int doAfterBody() throws JspException
    {
        // bodyContent is null when the body was not buffered; a null string is treated as empty
        // before trimming.
        if (bodyContent != null) 
        {
            String value = bodyContent.getString();
            if (value == null) 
            {
                value = "";
            }
            saveBody = value.trim();
        }
        return SKIP_BODY;
    }
    
    public int doEndTag() throws JspException
    {
        StringBuffer results  = new StringBuffer();
        // When an instruction file was included, saveBody is null and only the help link and
        // closing markup follow.
        if(saveBody != null)
            results.append(saveBody);
        // The link calls a client-side instructionsHelp() function that the page must define.
        results.append("<br><a href=\"javascript:instructionsHelp();\">" + UiiResourceBundle.instance().localizeString("help") + "...<br></a>\r\n");
        results.append("</td></tr>\r\n");
        results.append("</table>\r\n");
        results.append("</td></tr>\r\n");
        results.append("<tr><td>\r\n");
        results.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n");
        results.append("<tr>\r\n");
        results.append("<td><img src=\"" + contextpath + "/RSRC/en_US/images/snv_left_btm_04.gif\"/></td>\r\n");
        results.append("<td width=\"100%\" background=\"" + contextpath + "/RSRC/en_US/images/snv_bg_btm_04.gif\">\r\n");
        results.append("<img src=\"" + contextpath + "/RSRC/en_US/images/shim.gif\"/></td>\r\n");
        results.append("<td><img src=\"" + contextpath + "/RSRC/en_US/images/snv_right_btm_04.gif\"/></td>\r\n");
        results.append("</tr>\r\n");
        results.append("</table>\r\n");
        results.append("</td></tr>\r\n");
        results.append("</table>\r\n");
        ResponseUtils.write(pageContext, results.toString());
        return EVAL_PAGE;
    }
    
    /**
     * Clears both fields so a pooled instance starts with no context path or body text.
     */
    public void release() 
    {
        super.release();
        saveBody = null;
        contextpath = null;
    }
}
