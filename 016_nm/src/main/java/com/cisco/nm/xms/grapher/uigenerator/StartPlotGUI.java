/*
 * Writes an HTML page to the servlet response that shows a plot image and refreshes it on a timer
 * in the browser. The TaskInterface given to the constructor supplies the session id, the code
 * base and servlet base for URLs, the help link, the image size, the refresh-rate choices and
 * whether Stop is offered. The generated script fetches the image from the GraphServlet with
 * rlimg=1 and the session id, then schedules the next fetch after the selected number of seconds.
 * Changing the dropdown reports the new rate through the frame named dummyFrame, and the help link
 * and image path are escaped before output.
 */
package com.cisco.nm.xms.grapher.uigenerator;

import com.cisco.nm.xms.grapher.requesthandler.TaskInterface;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/** 
 * This class is responsible to create the GUI for the web based client
 *      that shows the plot image and reloads it at the selected refresh rate.
 */
public class StartPlotGUI implements GUIInterface{
  
 /** This is the object reference of the task and through 
  this we get the image that would be shown at the GUI
 */
 public TaskInterface mTaskRef;
 /** To get the information of the image shown at the GUI.
 * @param taskIf task is passed through which image information is got.
*/
 public StartPlotGUI(TaskInterface taskIf) {
    // Only the reference is stored, so generateGUI reads the task's values at the moment the page
    // is rendered.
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
    // The session id appears in every servlet URL and hidden field, which links this page's
    // requests to one task session.
    Integer sessionInt = new Integer(mTaskRef.getSessionId());
    String  hlink    = mTaskRef.getHelpLink();
	
    String  numRows=Integer.toString(mTaskRef.getNumRows());
    String  numColumns=Integer.toString(mTaskRef.getNumColumns());

    out.println("<HTML>");
    out.println("<META http-equiv=\"Pragma\" content=\"no-cache\">");
    out.println("<META http-equiv=\"Cache-Control\" content=\"no-cache\">");
    
    // The body has no onLoad handler; reloading starts from the timer set inside the script.
    out.println("<BODY TOPMARGIN=2 LEFTMARGIN=2 onUnload=\"javascript:sendClose()\">");
    
    out.println("<SCRIPT language=\"JavaScript1.2\">");

    out.println("function sendClose() {");
    out.println("}");
    
    out.println("function reloadImage() {");
	
    out.println("var now = new Date();");
    out.println("if (document.images) {");
    out.println("var inmillisec = now.getMilliseconds();");
    // The browser appends now.getTime() after "&junk", giving a URL such as ...ssid=7&junk12345
    // that changes on each call and bypasses the image cache.
    out.println("document.images.myImage.src = '"+
	  mTaskRef.getCodeBase()+""+mTaskRef.getServletBase()+"/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?"+
	  "rlimg"+"=1&"+
	  "ssid"+"="+sessionInt.toString()+"&junk' + now.getTime();");
    out.println("var outmillisec = now.getMilliseconds();");
    out.println("var timediff = outmillisec - inmillisec;");
    out.println("}");
    out.println("var pollRate;");
    // The option value is in seconds and is multiplied by 1000 for setTimeout, so a value of 5
    // waits 5000 ms.
    out.println("pollRate=document.test.refreshrate.options[document.test.refreshrate.selectedIndex].value;");
    // Each run schedules the next one, so a rate change takes effect when the next reload is
    // scheduled.
    out.println("setTimeout('reloadImage()', pollRate*1000);");
    out.println("}");
    // This is scheduled while the script is parsed, so the first reload expects the form and image
    // further down to exist 500 ms later.
    out.println("setTimeout('reloadImage()', 500);");   // time is in millisec
    out.println("function selected() {");
    out.println("var pollRate;");
    out.println("pollRate=document.test.refreshrate.options[document.test.refreshrate.selectedIndex].value;");
    // The closing quote and "+pollRate" are emitted as script. A choice of 10 ends the URL with
    // &cfr=1&rr=10, and the request loads into the hidden frame.
    out.println("top.dummyFrame.location=\""+mTaskRef.getCodeBase()+""+
	  mTaskRef.getServletBase()+"/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?"+
      "ssid"+"="+sessionInt.toString()+"&"+
	  "cfr"+"=1&"+"rr"+"=\"+pollRate;");
    out.println("}");
	
    out.println("function stop_call () {");
    // stop_call sends spch=1 with the session id and loads the response into the frame named
    // mainFrame.
    out.println("top.mainFrame.location=\""+
	  mTaskRef.getCodeBase()+""+mTaskRef.getServletBase()+"/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?"+
	  "ssid"+"="+sessionInt.toString()+"&"+"spch"+"=1\";");
    out.println("}");
    
    out.println("function cancel_call() {");
    out.println("}");
    out.println("function help_call() {");
    // The help link is escaped so its quotes and backslashes stay inside the single-quoted
    // JavaScript argument.
    out.println("window.open('"+escapeJs(hlink)+"', '_help','toolbar=yes,status=yes,resizable=yes,scrollbars=yes');");
    out.println("}");
	
    out.println("</script>");
    
    // The form name "test" is what the script reads as document.test, so renaming it stops the
    // polling.
    out.println("<form name=\"test\" METHOD=\"GET\" ACTION=\""+
		mTaskRef.getCodeBase()+""+mTaskRef.getServletBase()+"/com.cisco.nm.xms.grapher.uigenerator.GraphServlet\" TARGET=\"_blank\">");
    // Both rows are zero high, so intdummyFrame takes no visible space.
    out.println("<FRAMESET ROWS=\"0,0\" FRAMEBORDER=0 BORDER=0 FRAMESPCING=0>");
    out.println("<FRAME BORDER=0 FRAMESPACING=0 name=\"intdummyFrame\" marginheight=0 marginwidth=0 scrolling=\"no\">");
    out.println("</FRAME>");
    out.println("</FRAMESET>");
    out.println("<CENTER>");
    out.println("<TABLE>");
    out.println("<TR>");
    out.println("<TD>");
    out.println("Refresh Rate");
    out.println("</TD>");
    out.println("<TD>");
    out.println("<select name=\"refreshrate\" size=\"1\" onChange=\"selected()\">");
    // There is one option per refresh-rate entry, and the entry at refreshRateIndex() starts
    // selected and gives the first delay.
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
    // The hidden rr field takes the first entry of the range, whatever option is selected. ssid
    // carries the session for a form submission.
    out.println("<input type=\"hidden\" name=\"rr\" value="+mTaskRef.getRefreshRateRange()[0]+">");
    out.println("<input type=\"hidden\" name=\"ssid\" value="+sessionInt.toString()+">");
    out.println("<input type=\"hidden\" name=\"close\">");
    out.println("</TD>");
    out.println("</TR>");
    out.println("</TABLE>");
    
    out.println("<TABLE>");
    out.println("<TR>");
    // The name myImage is the element reloadImage updates. Its height is getNumRows and its width
    // is getNumColumns.
    out.println("<TD><IMG SRC=\""+escapeHtml(mTaskRef.getCodeBase()+"/"+mTaskRef.getImageName())+"\" name=\"myImage\" height="+numRows+" width="+numColumns+"></TD>");
    out.println("</TR>");
    out.println("</TABLE>");
    
    out.println("<TABLE>");
    out.println("<TR align = \"center\">");
    // Stop is written only when getStartStopBt returns true.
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
    if ( mTaskRef.getHelpLink().length() > 0)
    {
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
