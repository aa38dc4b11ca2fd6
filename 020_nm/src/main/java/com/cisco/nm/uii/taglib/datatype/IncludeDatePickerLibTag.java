/*
 * Writes, at most once per raised flag, the hidden calendar iframe that the date picker scripts
 * need. The flag is an attribute on the ServletContext, so it is shared by every request of the
 * application. When the flag reads "TRUE" the tag sets it to "FALSE" and picks markup from the
 * browser type it reads from the User-Agent header. Solaris Netscape 4 gets nothing, IE gets a
 * hidden iframe, and other Mozilla browsers get a visible but off-screen iframe that wraps a
 * LAYER. The rest of the page is always evaluated.
 */
package com.cisco.nm.uii.taglib.datatype;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class IncludeDatePickerLibTag extends TagSupport

{

    
    /**
     * Application-scope attribute key; the tag emits output only when it holds "TRUE".
     */
    private static final String UII_DATE_PICKER_USED_SET = "UII_DATE_PICKER_USED_SET";
    /**
     * Codes returned by getBrowserType and compared against in doStartTag.
     */
    private static final String NETSCAPE4_BROWSER = "0";
    private static final String IE_BROWSER = "1";
    private static final String SOLARIS_NETSCAPE4_BROWSER= "2";

    

    public int doStartTag() throws JspException

    {
        HttpServletRequest request =(HttpServletRequest) this.pageContext.getRequest();
        String contextpath = request.getContextPath();      
        String  strTemp = null;
        StringBuffer output = new StringBuffer();

        
        ServletContext sc = this.pageContext.getServletContext();
        strTemp = (String) sc.getAttribute(UII_DATE_PICKER_USED_SET);
        // The flag is cleared before anything is written, so later occurrences emit nothing until
        // the flag is set to "TRUE" again.
        if(strTemp == "TRUE")
        {
            // datepicker used hence render include <iframe>
            sc.setAttribute(UII_DATE_PICKER_USED_SET,"FALSE");

            if(getBrowserType() == SOLARIS_NETSCAPE4_BROWSER ){
                
                // No output for Solaris Netscape 4
                
            }

            else
            {

       // IE gets an iframe hidden by CSS and placed on top through a high z-index.
       if(getBrowserType()== IE_BROWSER ){
            output.append("<iframe src=\"").append(contextpath).append("/uii/calendarlib/ipopeng.htm\" name=\"gToday:normal:agenda.js\" ");
            output.append("id=\"gToday:normal:agenda.js\" scrolling=\"no\" frameborder=\"0\" "); 
            output.append("style=\"border: none; visibility:hidden; position:absolute;z-index:65535\"></iframe>");
            }

        
        else
        {
        // NETSCAPE 4 browser      
        output.append("<iframe width=168 height=190 name=\"gToday:normal:agenda.js\" id=\"gToday:normal:agenda.js\" src=\"").append(contextpath).append("/uii/calendarlib/ipopeng.htm\"");
             
        // Other browsers get a visible iframe pushed off-screen to left:-500px; the nested LAYER
        // loads npopeng.htm in place of ipopeng.htm.
        output.append(" scrolling=\"no\" frameborder=\"0\" style=\"border:2px ridge; visibility:visible; z-index:999; position:absolute; left:-500px; top:0px;\">");
            output.append("<LAYER name=\"gToday:normal:agenda.js\" src=\"").append(contextpath).append("/uii/calendarlib/npopeng.htm\"></LAYER></iframe>");
                
        }

        JspWriter writer = this.pageContext.getOut();


       try
       {
            writer.print( output.toString() );
       }
       catch ( IOException e ) {
              // The original IOException and its message are not passed on.
              throw new JspException( "IO Error" );
       }

             

       }// end other than solaris browser
           

     } // end if datepicker is used 
    return EVAL_PAGE;
    }//end doStartTag

    public void release()
    {
   
    }


     /**
      * Returns "1" (IE) when nothing else matches, including a missing header. For example
      * "Mozilla/4.7 [en] (X11; U; SunOS 5.8)" yields "2", and "Mozilla/4.0 (compatible; MSIE 6.0)"
      * fails the first test on "compatible" and yields "1" through the msie check.
      */
     private String getBrowserType()                  
    {
        HttpServletRequest req = (HttpServletRequest) this.pageContext.getRequest();
        String strAgent = req.getHeader("User-Agent");
        strAgent = (strAgent == null) ? "" : strAgent.toLowerCase();
        String strBrowser = "1";

     
    // Treats the agent as Netscape only when it says mozilla and carries none of the markers that
    // other browsers add to a Mozilla-style string.
    if ((strAgent.indexOf("mozilla") != -1) && 
        (strAgent.indexOf("spoofer") == -1) &&
        (strAgent.indexOf("compatible") == -1) &&
        (strAgent.indexOf("opera")  == -1) &&
        (strAgent.indexOf("webtv")  == -1) &&
        (strAgent.indexOf("hotjava")== -1))
    {
        if ((strAgent.indexOf("mozilla/4") != -1) && (strAgent.indexOf("sunos") != -1))
            //Solaris Netscape 4
        {   
            strBrowser = SOLARIS_NETSCAPE4_BROWSER;
        }
        else
            strBrowser  = NETSCAPE4_BROWSER;
    }
    else if ((strAgent.indexOf("msie") != -1) && (strAgent.indexOf("opera") == -1))      
             strBrowser = IE_BROWSER ;
    
    return strBrowser;


    }//end getBrowserType
  


}//End Of Pgm
