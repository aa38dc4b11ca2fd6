/*
 * Writes an HTML page to the servlet response that shows a plot image and keeps refreshing it in
 * the browser. Every value on the page comes from the TaskInterface given to the constructor: the
 * session id, the code base and servlet base for URLs, the title, the help link, the image size,
 * the refresh-rate choices and whether Stop is offered. The generated script fetches the image
 * again from the GraphServlet with rlimg=1 and the session id, then schedules itself again after
 * the chosen number of seconds. Changing the dropdown reports the new rate to the servlet through
 * a frame named dummyFrame. The title, help link and image path are escaped before they are
 * written into HTML or a JavaScript string.
 */
package com.cisco.nm.xms.grapher.uigenerator;

import com.cisco.nm.xms.grapher.requesthandler.TaskInterface;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * Implements the new frame for the plot image
 * This object inherits GUIInterface whose workable instances are required to implement methods <br> public void generateGUI
 * (HttpServletResponse res) throws IOException
 */
public class NewChartGUI implements GUIInterface {

    /**
     * To store the object reference to call back methods of the object
     * that passes through the constructor
     */
    public TaskInterface mTaskRef;

    /** To get information of the plotting image
    * @param taskIf task through which the image information is got
    */
    public NewChartGUI(TaskInterface taskIf) {
        // Only the reference is kept, so each call to generateGUI reads the task's current values
        // when the page is rendered.
        mTaskRef = taskIf;
    }


    /** Prepares a web page that shows the plot image, reloads it at the
    *              selected refresh rate and offers the Stop, Cancel and Help buttons.
    * @param res HttpServletResponse
    */
    public void generateGUI(HttpServletResponse res) throws IOException {

        String dummyImg = "dummyImage.png";
	res.setContentType("text/html");
	PrintWriter out    = res.getWriter();  
        // The session id is built into every servlet URL and hidden field, which ties all requests
        // from this page to one task session.
        Integer sessionInt = new Integer(mTaskRef.getSessionId());
        String  hlink    = mTaskRef.getHelpLink();
        String  pTitle   = mTaskRef.getPageTitle();
	String  numRows=Integer.toString(mTaskRef.getNumRows());
	System.out.println("$$$$$$$$$ num in row "+pTitle);
        String  numColumns=Integer.toString(mTaskRef.getNumColumns());
	out.println("<HTML>");
	out.println("<META http-equiv=\"Pragma\" content=\"no-cache\">");
        out.println("<META http-equiv=\"Cache-Control\" content=\"no-cache\">");
	// onLoad starts the reload chain once the page has been parsed, so the image element and the
	// form that reloadImage reads already exist.
	out.println("<BODY TOPMARGIN=2 LEFTMARGIN=2 onLoad=\"javascript:reloadImage()\" onUnload=\"javascript:sendClose()\">");

	out.println("<SCRIPT language=\"JavaScript1.2\">");
	out.println("function sendClose() {");
	out.println("}");
	
	out.println("function reloadImage() {");
	
	out.println("var now = new Date();");
	out.println("if (document.images) {");
	out.println("var inmillisec = now.getMilliseconds();");
	// The quoted URL ends at "&junk" and the browser then appends now.getTime(). A result such as
	// ...ssid=7&junk12345 differs on each call, so the browser cannot answer from its cache.
	out.println("document.images.myImage.src = '"+ 
	  mTaskRef.getCodeBase()+""+mTaskRef.getServletBase()+"/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?"+
	  "rlimg"+"=1&"+
	  "ssid"+"="+sessionInt.toString()+"&junk' + now.getTime();");
	out.println("var outmillisec = now.getMilliseconds();");
	out.println("var timediff = outmillisec - inmillisec;");
	out.println("}");
	out.println("var pollRate;");
	// The option value is a number of seconds and setTimeout takes milliseconds, so a value of 5
	// schedules the next reload after 5000 ms.
	out.println("pollRate=document.test.refreshrate.options[document.test.refreshrate.selectedIndex].value;");
	// Clearing the pending timer first keeps a single reload chain running, even though both
	// onLoad and the initial timer call reloadImage.
	out.println("clearTimeout(reloadTimer);");
	out.println("reloadTimer = setTimeout('reloadImage()', pollRate*1000);");
	
	out.println("}");
	// JavaScript hoists var declarations, so reloadImage can pass reloadTimer to clearTimeout even
	// if it runs before this assignment.
	out.println("var reloadTimer = setTimeout('reloadImage()', 500);");   // time is in millisec
	
	out.println("function selected() {");
	out.println("var pollRate;");
	out.println("pollRate=document.test.refreshrate.options[document.test.refreshrate.selectedIndex].value;");
	// The closing quote and "+pollRate" are emitted as script, so the rate is joined in the
	// browser. A choice of 10 ends the URL with &cfr=1&rr=10, and the request loads into the
	// hidden frame without replacing this page.
	out.println("top.dummyFrame.location=\""+mTaskRef.getCodeBase()+""+
		     mTaskRef.getServletBase()+"/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?"+
		     "ssid"+"="+sessionInt.toString()+"&"+
		     "cfr"+"=1&"+"rr"+"=\"+pollRate;");
	out.println("}");
	out.println("function stop_call () {");
	// stop_call sends spch=1 with the session id and loads the servlet's answer into the frame
	// named mainFrame.
	out.println("top.mainFrame.location=\""+ 
	  mTaskRef.getCodeBase()+""+mTaskRef.getServletBase()+"/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?"+
	  "ssid"+"="+sessionInt.toString()+"&"+"spch"+"=1\";");
	out.println("}");
	
	out.println("function cancel_call() {");
	out.println("}");
	
	out.println("function help_call() {");
	// The help link is escaped for a JavaScript string literal, so quotes or backslashes in it
	// cannot end the single-quoted argument early.
	out.println("window.open('"+escapeJs(hlink)+"', '_help','toolbar=yes,status=yes,resizable=yes,scrollbars=yes');");
	out.println("}");
	out.println("</script>");
	// The form name "test" and the select name "refreshrate" are what the script reads through
	// document.test.refreshrate, so renaming either one stops the polling.
	out.println("<form name=\"test\" METHOD=\"GET\" ACTION=\""+ 
	  mTaskRef.getCodeBase()+""+mTaskRef.getServletBase()+"/com.cisco.nm.xms.grapher.clientinterface.GraphServlet\" TARGET=\"_blank\">");
	  
	// Both frameset rows are zero high, so intdummyFrame takes no visible space.
	out.println("<FRAMESET ROWS=\"0,0\" FRAMEBORDER=0 BORDER=0 FRAMESPCING=0>");
	out.println("<FRAME BORDER=0 FRAMESPACING=0 name=\"intdummyFrame\" marginheight=0 marginwidth=0 scrolling=\"no\">");
	out.println("</FRAME>");
	out.println("</FRAMESET>");
	out.println("<CENTER>");
	out.println("<TABLE>");
        // The title row is written only when getPageTitle returns non-null.
        if (pTitle != null) {
	 out.println("<TR>");
	 out.println("<TD><H2>"+ escapeHtml(pTitle) +"</H2></TD>");
	 out.println("</TR>");
        }
	out.println("<TR>");
	out.println("<TD>");
	out.println("Refresh Rate");
	out.println("</TD>");
	out.println("<TD>");
	out.println("<select name=\"refreshrate\" size=\"1\" onChange=\"selected()\">");
	// Each entry of the refresh-rate range becomes one option. The entry at refreshRateIndex() is
	// marked selected, and that is the rate the first reloadImage call reads.
	for(int i=0; i< mTaskRef.getRefreshRateRange().length; i++) {
	  if (mTaskRef.refreshRateIndex() == i) {
          out.println("<option value="+mTaskRef.getRefreshRateRange()[i]+" selected >"+mTaskRef.getRefreshRateRange()[i]+"</option>");
	  } else {
	  out.println("<option value="+mTaskRef.getRefreshRateRange()[i]+">"+mTaskRef.getRefreshRateRange()[i]+"</option>");
          }
	}
	out.println("</select>");
	out.println("</TD>");
	out.println("<TD>");
	// The hidden rr field starts at the selected rate and ssid carries the session, so a form
	// submission sends both to the servlet.
	out.println("<input type=\"hidden\" name=\"rr\" value="+mTaskRef.getRefreshRateRange()[mTaskRef.refreshRateIndex()]+">");
	out.println("<input type=\"hidden\" name=\"ssid\" value="+sessionInt.toString()+">");
	out.println("<input type=\"hidden\" name=\"close\">");
	out.println("</TD>");
	out.println("</TR>");
	out.println("</TABLE>");
	
	out.println("<TABLE>");
	out.println("<TR>");
	// The first image is loaded from the code base plus the image name. Its height comes from
	// getNumRows and its width from getNumColumns, and the name myImage is the element reloadImage
	// updates.
	out.println("<TD><IMG SRC=\""+escapeHtml(mTaskRef.getCodeBase()+"/"+mTaskRef.getImageName())+"\" name=\"myImage\" height="+numRows+" width="+numColumns+"></TD>");
	out.println("</TR>");
	out.println("</TABLE>");
	
	out.println("<TABLE>"); 
	out.println("<TR align = \"center\">");

	// Stop is written only when the task's getStartStopBt flag is true.
	if (mTaskRef.getStartStopBt()) {
	out.println("<TD nowrap> <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><TR>");
	out.println("<TD><IMG SRC=\"/cv/btn_lt_1.gif\"></TD><TD nowrap BACKGROUND=\"/cv/btn_bg_1.gif\"><strong><a href=\"javascript:stop_call()\">Stop</a></strong></TD><TD><img src=\"/cv/btn_rt_1.gif\"></TD>");
	out.println("</TR>");
	out.println("</TABLE>");
	out.println("</TD>");
	}
	
	// Cancel is always written.
	out.println("<TD nowrap> <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><TR>");
	out.println("<TD><IMG SRC=\"/cv/btn_lt_1.gif\"></TD><TD nowrap BACKGROUND=\"/cv/btn_bg_1.gif\"><strong><a href=\"javascript:cancel_call()\">Cancel</a></strong></TD><TD><img src=\"/cv/btn_rt_1.gif\"></TD>");
	
  // Check if a help file exists and if it does display the Help button
	if ( mTaskRef.getHelpLink().length() > 0) {
	out.println("<TD><IMG SRC=\"/cv/btn_lt_1.gif\"></TD><TD nowrap BACKGROUND=\"/cv/btn_bg_1.gif\"><strong><a href=\"javascript:help_call()\">Help</a></strong></TD><TD><img src=\"/cv/btn_rt_1.gif\"></TD>"); 
	}
	out.println("</TR>");
	out.println("</TABLE>");
	out.println("</TD>");
	
	out.println("</TR>");
	out.println("</TABLE>");
	out.println("</CENTER>"); 
	out.println("</form>");
	out.println("</BODY>");
	out.println("</HTML>");
	// Flushing and then closing the writer sends the whole page and ends the response.
	out.flush();
	out.close();

  }

  /**
   * Escapes the five HTML-special characters for element text and double-quoted attributes, so a<b
   * & "c" becomes a&lt;b &amp; &quot;c&quot;. Null stays null, which string concatenation prints
   * as "null".
   */
  private static String escapeHtml(String s) {
    if (s == null) return null;
    // The buffer starts at the input length and grows as entities are added.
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

  private static String escapeJs(String s) {
    if (s == null) return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\\' || c == '\'' || c == '"') {
        sb.append('\\').append(c);
      } else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        for (int k = hex.length(); k < 4; k++) sb.append('0');
        sb.append(hex);
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
}
