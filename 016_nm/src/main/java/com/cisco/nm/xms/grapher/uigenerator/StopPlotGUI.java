/*
 * Writes an HTML page to the servlet response that shows the plot image with a refresh-rate
 * selector and Start, Cancel and Help links. Every dynamic value comes from the TaskInterface
 * passed to the constructor: the session id, base URLs, help link, image size and refresh-rate
 * choices. Embedded JavaScript builds GraphServlet URLs that carry the session id. The page
 * targets top.dummyFrame and top.mainFrame, so it is meant to load inside a frameset that defines
 * them.
 */
package com.cisco.nm.xms.grapher.uigenerator;

import com.cisco.nm.xms.grapher.requesthandler.TaskInterface;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

public class StopPlotGUI implements GUIInterface{
  /**
   * Set only by the constructor and read on every generateGUI call.
   */
  public TaskInterface mTaskRef;
  public StopPlotGUI(TaskInterface taskIf){
    this.mTaskRef = taskIf;
  }
  /**
   * Builds the whole page in one pass of println calls; the writer is closed at the end, so
   * nothing more can be written to res afterwards.
   */
  public void generateGUI(HttpServletResponse res) throws IOException {
    String dummyImg = "dummyImage.png";
    res.setContentType("text/html");
    PrintWriter out = res.getWriter();
    // Boxed so toString can be spliced into each URL; every request the page sends carries this
    // value as ssid.
    Integer sessionInt = new Integer(mTaskRef.getSessionId());
    String hlink = mTaskRef.getHelpLink();
    // Row and column counts become the image's height and width, e.g. 200 rows and 300 columns
    // give height=200 width=300.
    String numRows = Integer.toString(mTaskRef.getNumRows());
    String numColumns = Integer.toString(mTaskRef.getNumColumns());
    out.println("<HTML>");
    // because of browser caching
    out.println("<META http-equiv=\"Pragma\" content=\"no-cache\">");
    out.println("<META http-equiv=\"Cache-Control\" content=\"no-cache\">");
    out.println("<BODY TOPMARGIN=2 LEFTMARGIN=2 onUnload=\"javascript:sendClose()\">");
    // Java script functions
    out.println ("<SCRIPT language=\"JavaScript1.2\">");
    out.println ("function sendClose() {");
    out.println ("}");
    out.println ("function reloadImage() {");
    out.println ("var now = new Date();");
    out.println ("if (document.images) {");
    out.println ("var inmillisec = now.getMilliseconds();");
    // The single quote ends the JavaScript string, so now.getTime() is appended when the script
    // runs, giving a new URL such as ...&junk123456 on each reload so the browser fetches a fresh
    // image.
    out.println ("document.images.myImage.src = '" + mTaskRef.getCodeBase() + mTaskRef.getServletBase()+ "/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?" +
                  "rlimg=1&ssid=" + sessionInt.toString() + "&junk' + now.getTime();");
    out.println ("var outmillisec = now.getMilliseconds();");
    out.println ("var timediff = outmillisec - inmillisec;");
    out.println ("}");
    out.println ("var pollRate;");
    out.println ("pollRate=document.test.refreshrate.options[document.test.refreshrate.selectedIndex].value;");
    out.println ("}");


    // Function that handles a "Selected" event
    out.println ("function selected() {");
    out.println ("var pollRate;");
  	out.println ("pollRate=document.test.refreshrate.options[document.test.refreshrate.selectedIndex].value;");
	// The chosen rate is sent as rr with cfr=1 and loaded into the hidden top.dummyFrame, so the
	// visible page stays in place.
	out.println ("top.dummyFrame.location=\"" + mTaskRef.getCodeBase() + mTaskRef.getServletBase()+"/com.cisco.nm.xms.grapher.uigenerator.GraphServlet?ssid="+sessionInt.toString()+"&"+
                     "cfr=1&rr=\"+pollRate;");
    out.println ("}");

    out.println ("function start_call() {");
    // stch=1 with the session id replaces the main frame's page.
    out.println ("top.mainFrame.location=\"" + mTaskRef.getCodeBase() +mTaskRef.getServletBase()+ "/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?" +
                 "ssid="+ sessionInt.toString() + "&stch=1\";");
    out.println ("}");
    out.println ("function cancel_call() {");
    out.println ("}");


    out.println ("function help_call() {");
    // Naming the window _help makes repeated clicks reuse the same help window.
    out.println ("window.open('"+ hlink +"', '_help','toolbar=yes,status=yes,resizable=yes,scrollbars=yes');");
    out.println ("}");

    out.println ("</script>"); 

    out.println ("<form name=\"test\" METHOD=\"GET\" ACTION=\""+ mTaskRef.getCodeBase() + mTaskRef.getServletBase() + "/com.cisco.nm.xms.grapher.uigenerator.GraphServlet\" TARGET=\"_blank\">");

    // Rows of 0,0 give the inner frame no visible space.
    out.println ("<FRAMESET ROWS=\"0,0\" FRAMEBORDER=0 BORDER=0 FRAMESPCING=0>");
    out.println ("<FRAME BORDER=0 FRAMESPACING=0 name=\"intdummyFrame\" marginheight=0 marginwidth=0 scrolling=\"no\">");
    out.println ("</FRAME>");
    out.println ("</FRAMESET>");

    
    out.println ("<CENTER>");
    out.println ("<TABLE>");
    out.println ("<TR>");
    out.println ("<TD>");
    out.println ("Refresh Rate");
    out.println ("</TD>");
    out.println ("<TD>");
    out.println ("<select name=\"refreshrate\" size=\"1\" onChange=\"selected()\">");
    // Writes one option per range entry and marks the one at refreshRateIndex() as selected; for
    // example, range {5,10,30} with index 1 preselects 10. An index outside the range preselects
    // nothing.
    for(int i=0; i<mTaskRef.getRefreshRateRange().length; i++){
      if(mTaskRef.refreshRateIndex() == i)
        out.println ("<option value="+mTaskRef.getRefreshRateRange()[i]+" selected >"+mTaskRef.getRefreshRateRange()[i]+"</option>");
      else
        out.println ("<option value="+mTaskRef.getRefreshRateRange()[i]+">"+mTaskRef.getRefreshRateRange()[i]+"</option>");
    
    }
    out.println ("</select>");
    out.println ("</TD>");
    out.println ("<TD>");
    // Takes entry 0 of the range, so an empty range throws ArrayIndexOutOfBoundsException here.
    out.println ("<input type=\"hidden\" name=\"rr\" value="+mTaskRef.getRefreshRateRange()[0]+">");
    out.println ("<input type=\"hidden\" name=\"ssid\" value="+sessionInt.toString()+">");
    out.println ("<input type=\"hidden\" name=\"close\">");
    out.println ("</TD>");

    out.println ("</TR>");
    out.println ("</TABLE>");

    out.println ("<TABLE>");
     out.println ("<TR>");
    // The name myImage lets reloadImage find this element through document.images.
    out.println ("<TD><IMG SRC="+mTaskRef.getCodeBase()+ "/" + mTaskRef.getImageName() +
                 " name=\"myImage\" height=" +numRows  + " width=" +numColumns + "></TD>");
     out.println ("</TR>");
     out.println ("</TABLE>");

    out.println ("<TABLE>");
    out.println ("<TR align = \"center\">");
    // The Start link is written only when getStartStopBt is true.
    if(mTaskRef.getStartStopBt()){
      out.println ("<TD nowrap> <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><TR>");
      out.println ("<TD><IMG SRC=\"/cv/btn_lt_1.gif\"></TD><TD nowrap BACKGROUND=\"/cv/btn_bg_1.gif\"><strong><a href=\"javascript:start_call()\">Start</a></strong></TD><TD><img src=\"/cv/btn_rt_1.gif\"></TD>");
      out.println ("</TR>");
      out.println ("</TABLE>");
      out.println ("</TD>");
    }
    out.println ("<TD nowrap> <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><TR>");
    out.println ("<TD><IMG SRC=\"/cv/btn_lt_1.gif\"></TD><TD nowrap BACKGROUND=\"/cv/btn_bg_1.gif\"><strong><a href=\"javascript:cancel_call()\">Cancel</a></strong></TD><TD><img src=\"/cv/btn_rt_1.gif\"></TD>");
    // The Help link appears only for a non-empty help link; help_call is written into the script
    // either way.
    if(mTaskRef.getHelpLink().length() > 0){
      out.println ("<TD><IMG SRC=\"/cv/btn_lt_1.gif\"></TD><TD nowrap BACKGROUND=\"/cv/btn_bg_1.gif\"><strong><a href=\"javascript:help_call()\">Help</a></strong></TD><TD><img src=\"/cv/btn_rt_1.gif\"></TD>");
    }
    out.println ("</TR>");
    out.println ("</TABLE>");
    out.println ("</TD>"); 
    out.println ("</TR>");
    out.println ("</TABLE>");
    out.println ("</CENTER>");
    out.println ("</form>");
    out.println ("</BODY>");
    out.println ("</HTML>");
    out.flush();
    out.close();
  }
}
