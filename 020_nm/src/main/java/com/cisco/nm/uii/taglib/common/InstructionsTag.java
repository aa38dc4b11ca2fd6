/*
 * Renders a framed "Instructions" panel in three phases. doStartTag writes the header and opens
 * the content cell, then includes the instruction file named by the screen's content area if there
 * is one. doAfterBody keeps the trimmed body text. doEndTag writes that text, an optional help
 * link and the closing frame, then calls release. doEndTag reuses the context path stored by
 * doStartTag, so the two must run in that order on the same request.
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
 * Instruction Tag
 * Shows the instruction
 */
public class InstructionsTag extends BodyTagSupport {
    /**
     * Trimmed body text kept by doAfterBody for doEndTag; it stays null when no body was buffered.
     */
    protected String   saveBody    = null;
    /**
     * Set in doStartTag and read again in doEndTag to build the bottom image URLs.
     */
    protected String   contextpath = null;
    protected String   helpLink    = null;

    
    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }

    public String getHelpLink() {
        return helpLink;
    }

    /**
     * Starts true and is set back to true by release; only doEndTag turns it off.
     */
    private boolean      renderHelpLink = true;    

    /**
     * Process the start tag.
     */
    public int doStartTag() throws JspException {
        // The context path prefixes every image URL. For example, "/app" yields
        // "/app/RSRC/en_US/images/snv_left_04.gif".
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        contextpath = request.getContextPath();
        StringBuffer results = new StringBuffer("");

 
        results.append("<TABLE WIDTH=\"120\" BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n");
        results.append("<tr><td>\r\n");
        results.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n");
        results.append("<tr>\r\n");
        results.append("<td><img src=\"").append(contextpath).append("/RSRC/en_US/images/snv_left_04.gif\" alt=\"\"/></td>\r\n");

        results.append("<TD WIDTH=\"100%\" NOWRAP BACKGROUND=\"").append(contextpath).append("/RSRC/en_US/images/snv_bg_04.gif\"><b>");

        results.append("<FONT COLOR=\"White\">&nbsp;" + UiiResourceBundle.instance().localizeString("instructions") + "</FONT></b></TD>\r\n");

        results.append("<td><img src=\"").append(contextpath).append("/RSRC/en_US/images/snv_right_04.gif\" alt=\"\" /></td>\r\n");
        results.append("</tr>\r\n");
        results.append("</table>\r\n");
        results.append("</td>\r\n");
        results.append("</tr>\r\n");
        results.append("<tr><td bgcolor=\"FFFFCC\">\r\n");
        results.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\r\n");
        results.append("<tr><td>\r\n");

        // The header is written before any include, so included content lands inside the open
        // content cell.
        ResponseUtils.write(pageContext, results.toString());

        //determine whether a instructionFile element has been specified in xml.
        boolean useInstrFile = false; //assume no
        // Needs a BaseFrameworkTag stored under this request-scope key earlier in the request,
        // because its screen info supplies the content area.
        BaseFrameworkTag baseTag = (BaseFrameworkTag) pageContext.getAttribute("com.cisco.nm.uii.taglib.framework.FRAMEWORK", PageContext.REQUEST_SCOPE);
        NavContentArea nca = baseTag.getScreenInfo().getContentArea(); 

        if (nca != null) {
          if (nca != null && nca.getInstFileRef() != null) {
            String file = nca.getInstFileRef();
            // An empty reference counts as no file, so the tag body is used instead.
            if (!file.equals("")) {
              useInstrFile = true;
              //add the instruction file to the page
              try {
                pageContext.include(file);
                
              } catch (Exception e) {
                  // A failed include prints the file name in the panel, and useInstrFile stays
                  // true, so the body is still skipped.
                  ResponseUtils.write(pageContext, "Error retrieving instructions file: " + file);
              }
            }
          }
        }

       if(useInstrFile){
          //skip the body
          return(SKIP_BODY);
       }else{
         return (EVAL_PAGE);
       }
    }


    /**
     * Process the body text of this tag.
     */
    public int doAfterBody() throws JspException {

        // If no body was buffered, saveBody is left unchanged.
        if (bodyContent != null) {
            String bodyText = bodyContent.getString();

            if (bodyText == null) {
                bodyText = "";
            }

            saveBody = bodyText.trim();
        }

        return (SKIP_BODY);
    }


    /**
     * Render the instruction text.
     */
    public int doEndTag() throws JspException {
        StringBuffer results = new StringBuffer();
        if (saveBody != null) {
            results.append(saveBody);
        }
        
        // Only "false" or "no", in any case, turns the link off. For example, "No" gives false,
        // while null or "yes" leaves it true.
        if ((helpLink != null) && (helpLink.equalsIgnoreCase("false") || helpLink.equalsIgnoreCase("no"))) {
            renderHelpLink = false;
        }	

        if (renderHelpLink) {
        	// The link text comes from the "help" bundle key, and the link calls a page-level
        	// JavaScript function instructionsHelp().
        	results.append("<br><a href=\"javascript:instructionsHelp();\">" + UiiResourceBundle.instance().localizeString("help") + "...<br></a>\r\n");
        }
        
        results.append("</td></tr>\r\n");
        results.append("</table>\r\n");
        results.append("</td></tr>\r\n");
        results.append("<tr><td>\r\n");
        results.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n");
        results.append("<tr>\r\n");
        // These bottom-border images mirror the header images from doStartTag and close the tables
        // it opened.
        results.append("<td><img src=\"").append(contextpath).append("/RSRC/en_US/images/snv_left_btm_04.gif\" alt=\"\"/></td>\r\n");
        results.append("<td width=\"100%\" background=\"").append(contextpath).append("/RSRC/en_US/images/snv_bg_btm_04.gif\">\r\n");
        results.append("<img src=\"").append(contextpath).append("/RSRC/en_US/images/shim.gif\" alt=\"\"/></td>\r\n");
        results.append("<td><img src=\"").append(contextpath).append("/RSRC/en_US/images/snv_right_btm_04.gif\" alt=\"\"/></td>\r\n");
        results.append("</tr>\r\n");
        results.append("</table>\r\n");
        results.append("</td></tr>\r\n");
        results.append("</table>\r\n");

        ResponseUtils.write(pageContext, results.toString());
        
        // Clears the body, the context path and helpLink, and turns the help link back on, so a
        // reused instance does not carry text or settings into its next use.
        release();
        return (EVAL_PAGE);
    }


    /**
     * Release resources allocated during the execution of this tag.
     */
    public void release() {
        super.release();
        saveBody    = null;
        contextpath = null;
        helpLink    = null;
        renderHelpLink = true;

    }
}
