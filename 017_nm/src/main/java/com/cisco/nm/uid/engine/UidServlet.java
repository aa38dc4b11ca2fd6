/*
 * Renders the HTML reply for each request to the UID action screen, choosing a page from the
 * request parameters and from a UidThreadData object in request scope. With no Action parameter it
 * writes a frameset whose script loads the main frame with an init URL carrying the request's
 * parameters. Otherwise the data's _action picks the page: a dummy form, a flush of buffered HTML
 * text, a polling form listing outstanding application threads, an error notification, background
 * table data, or a full dialog built by Engine. doPost follows the same path as doGet. A
 * CuiResource wraps the request and response and supplies the JspWriter; it is released on the
 * no-Action path and after the action branches. Exception text is passed through escapeJsString
 * before it enters script string literals and through escapeHtml before it enters markup.
 */
package com.cisco.nm.uid.engine;

import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;

/**
 * Holds no per-request state; each page is written through the JspWriter of a CuiResource created
 * per call.
 */
public final class UidServlet extends HttpServlet{
  
  /**
   * Static, so one flag is shared by every instance of the servlet; it flips to true after the
   * first doGet calls _jspx_init.
   */
  private static boolean jspxInited = false;

  /**
   * Empty body; it runs once, through the jspxInited guard in doGet.
   */
  public final void _jspx_init() throws JasperException{
    // Do nothing
  }
  
  public void doGet(HttpServletRequest request,
                    HttpServletResponse response)
    throws IOException, ServletException{

	if (jspxInited==false){
		_jspx_init();
		jspxInited=true;
	}

      LogMsg.trace(this,"View start = " + LogMsg.timeStamp());
      // Only tests whether Action is present; the branch taken after that depends on data._action,
      // not on this value.
      String actionCmd = request.getParameter("Action");  
      CuiResource cui = new CuiResource(this,request,response); 
      JspWriter out = cui.out;
      
      // First entry with no Action: write the control frameset, release the resource and stop.
      if(actionCmd == null){
       createControlFrame(request,cui.out);
       cui.release();
       LogMsg.trace(this,"View End = " + LogMsg.timeStamp());
       return;
      }

      // Looked up in request scope under the key Data; a non-UidThreadData value there makes the
      // cast throw ClassCastException.
      UidThreadData data = (UidThreadData )cui.pageContext.getAttribute("Data",PageContext.REQUEST_SCOPE);
      
      request.getSession().removeAttribute("Data");
      
      // Returns without writing any page and without calling cui.release().
      if(data == null){
       LogMsg.error(this,"This error cannot happen data=null");
       LogMsg.error(this,"View End = " + LogMsg.timeStamp());
       return;
      }
            
      LogMsg.trace(this,"Data Action = " + data._action);
      LogMsg.trace(this,"Data Dialog= " + data.dialog);
      
      // Action names are matched with compareToIgnoreCase, so "DUMMY" or "Dummy" take this branch
      // as well.
      if (data._action.compareToIgnoreCase("dummy")==0){
       LogMsg.trace(this,"ACTION ...:DUMMY");
       
       out.write("<html>\n");
       out.write("<body>\n");
       out.write("<form name=\"respForm\" action=\"uidActionScr.do\">\n");
       out.write("<INPUT type=hidden name=Action value=btnAction>\n");
       out.write("<INPUT type=hidden name=ThreadId value=xyz>\n");
       out.write("</form>\n");
       out.write("</body>\n");
       out.write("creating dummy response\n");
       out.write("</html>\n");
       
      } else
      if (data._action.compareToIgnoreCase("pollAppThread")==0){
		 LogMsg.trace(this,"ACTION ...:pollAppThread");
		 
		 out.write("<html>");
         LogMsg.trace(this,"Data in btnAction = " + data.htmlText);
         // The buffer is sent and then emptied in place, so a later poll on the same data writes
         // only text appended since.
         if(data.htmlText.length() > 0){
        	out.write(data.htmlText.toString());
         	data.htmlText.delete(0,data.htmlText.length());
         }         
		out.write("</html>");
      } else
      if((data._action.compareToIgnoreCase("btnAction") == 0) || (data._action.compareToIgnoreCase("callOnChange") == 0)){
       LogMsg.trace(this,"ACTION ...:btnAction");
      
      out.write("<html>");
      LogMsg.debug(this,"Data in btnAction = " + data.htmlText);
      LogMsg.debug(this,"Data in btnAction length = " + data.htmlText.length());
      // A buffer of two characters or fewer counts as empty: with "ab" (length 2) nothing is sent
      // and the polling branch below runs instead.
      if((data.htmlText.length() > 2)){
        out.write(data.htmlText.toString());
        // Reset the buffer once it has been sent.
        data.htmlText = null;
        data.htmlText = new StringBuffer();
      } else {
      LogMsg.trace(this,"Data in btnAction HTMLText length = " + data.htmlText.length());
       // When no application threads are outstanding, the page is just <html></html>.
       if (Engine._outstandingAppThreads.size() > 0){
	       StringBuffer sb = new StringBuffer();
	       sb.append("<head>");
	       sb.append("<script language=\"JavaScript1.2\">");
	       sb.append(" function doIt() {");
	       
	       // doIt is the body onload handler, so the form below is submitted as soon as the page
	       // loads, sending Action=PollAppThread and the thread names back to uidActionScr.do.
	       sb.append("   document.respForm.submit();");
	       sb.append(" }");
	       sb.append("</script>");
	       sb.append("</head>");
	       sb.append("<body onload=\"doIt()\">");
	       
	       sb.append("<form name=\"respForm\" action=\"uidActionScr.do\">");
	       sb.append("<INPUT type=hidden name=Action value=PollAppThread>");
	       Enumeration e = Engine._outstandingAppThreads.elements();
	       StringBuffer sbThread = new StringBuffer();
	       while(e.hasMoreElements()){
	        // Each element is cast to Thread and its name serves as the id in the comma list.
	        Thread appThread = (Thread)e.nextElement();
	        sbThread.append(appThread.getName());
	        sbThread.append(",");
	       }
	       // Threads may finish after the size check, so the trailing comma is dropped only when a
	       // name was appended. Threads "T1" and "T2" give "T1,T2".
	       sb.append("<INPUT type=hidden name=AppThreadId value=" + (sbThread.length() > 0 ? sbThread.deleteCharAt(sbThread.length() -1).toString() : "") + ">");
	       sb.append("</form>");
	       sb.append("</body>");
	       out.write(sb.toString());
      }// Outstanding SIZE > 0
      
      }
      out.write("</html>");
      } else //btnAction
      if (data._action.compareToIgnoreCase("BtnException")==0){
          // _ex may be null here; both the log and the message below allow for it.
          LogMsg.trace(this,"In BtnException= " + data._ex);
          if(data._ex != null){
             LogMsg.trace(this,"In BtnException= " + data._ex.getMessage());
          }
      	  out.write("<html>\n");
      	  out.write("<head>\n");
      	  out.write("<title>Notifications</title>");
      	  out.write("<script language=\"Javascript\" src=\"uii/uii.js\">");
      	  out.write("</script>\n");
      	  out.write("<script language=\"JavaScript\">\n");
      	  out.write("var uiiContextPath = " + "\"" + request.getContextPath() + "\";" + "\n");
      	  out.write("function popupError(){\n");
      	  out.write("   var um= new Array();\n");
      	  out.write("   var notification= new uiiNotification(\"ERROR\"," + "\"");
      	  // Falls back to String.valueOf, which gives "null" for a null exception or the
      	  // exception's toString when its message is null.
      	  if (data._ex != null && data._ex.getMessage() != null){
      	    // Escaped so quotes, backslashes or angle brackets in the message cannot end the
      	    // JavaScript string or the script element.
      	    out.write(escapeJsString(data._ex.getMessage()));
	      }else {
		    out.write(escapeJsString(String.valueOf(data._ex)));
	      }
      	  out.write("\");\n");
      	  out.write("   um[0]=notification;\n");
      	  out.write("   popupNotifications(um);\n");
      	  out.write("}\n");
      	  out.write("</script>\n");      	  
      	  out.write("</head>\n");
      	  out.write("<body onload=\"popupError()\">\n");
      	  out.write("zzzz\n");
		  out.write("</body>\n");
      	  out.write("</html>");
      		  
      } else if (data._action.compareToIgnoreCase("Exception")==0){
    	  // Shows getMessage when it is not null and the exception's toString otherwise.
    	  LogMsg.trace(this,"Data in Exception= " + data.htmlText);
    	  // Create a page and show the exception
    	  StringBuffer exSb = generatePageException(request,data._ex.getMessage() != null ? data._ex.getMessage() : data._ex.toString());
    	  out.write(exSb.toString());
      } else if (data._action.compareToIgnoreCase("sendTblResponse")==0){
          // Send the table data in the background
          Engine engine = new Engine();
          // substring(2) drops the first two characters, so "tbHosts" becomes "Hosts"; a name
          // shorter than two characters throws StringIndexOutOfBoundsException, and a missing name
          // writes nothing.
          String tableName = request.getParameter("tableName");
          LogMsg.debug(this,"Sending dummy data TableName = " + tableName);
          if(tableName != null){
           engine.generateBgTableData(data.dialog,tableName.substring(2),cui);
          }
      } else {
        // Every other action renders the whole dialog, setting the dialog id and table data on cui
        // before generateHtmlDialog reads it.
        cui.setDialogId(data.dialog._id);
        cui.setTableData(data._tableData);
        if (data._tableData == null) {
          LogMsg.trace(this,"table DATA is NULL");
        }else
          cui.setDialogDOMTable(data._tableData.getDOMTable());
        Engine engine = new Engine();
        engine.generateHtmlDialog(data.dialog,cui);
        // Cleared after rendering, so a later request on the same data finds no table unless one
        // is set again.
        data._tableData = null;
      }
      
      // Reached by every action branch; only the data-null return skips it.
      cui.release();
      LogMsg.trace(this,"View End = " + LogMsg.timeStamp());
  }
  
  public void doPost(HttpServletRequest request,
                     HttpServletResponse response)
    throws IOException, ServletException{
      // POST and GET share one rendering path.
      doGet(request,response);
  }
  
  
  /**
   * Builds uidActionScr.do?Action=init plus one name=value pair per request parameter, keeping
   * only the first value: a=1&a=2&b=x y gives ...Action=init&a=1&b=x+y, since URLEncoder encodes a
   * space as +. No Action parameter exists on this path, so init is never duplicated.
   */
  public void createControlFrame(HttpServletRequest request,JspWriter out){
    try{
      StringBuffer uri = new StringBuffer();
      uri.append("uidActionScr.do?Action=init");
      Enumeration paramNames = request.getParameterNames();
      while(paramNames.hasMoreElements()){
        String paramName = (String)paramNames.nextElement();
        String[] paramValues = request.getParameterValues(paramName);
        // Encode so the parameters cannot break out of the script string
        uri.append("&"+ URLEncoder.encode(paramName,"UTF-8") +"=" + URLEncoder.encode(paramValues[0],"UTF-8"));
        LogMsg.trace(this,"URI ==========" + uri);
      }
	  	  
      out.write("<style>\r\n");
      out.write(".styDisabled {color: Gray;  background-color : silver; }\r\n");
      out.write("</style>\r\n");
      out.write("<html>\r\n");
      out.write("<head>\r\n");
      out.write("<link rel=\"stylesheet\" href=\"uii/global.css\">\r\n");
      // css contains the style definition for UID
      out.write("<script language=\"Javascript\" src=\"js/browser.js\"></script>\r\n");
      out.write("<script language=\"Javascript\" src=\"js/uid.js\"></script>\r\n");      
      out.write("<script language=\"javascript\">\r\n");
      out.write("function populateFrames(){\r\n");
      out.write("    if (showLoadMsg) {\n");
      out.write("        showLoadMsg();\n");
      out.write("    }\n");
      
      // location.replace loads the init URL without adding a browser history entry.
      out.write("    mainFrame.location.replace(\""+uri.toString()+"\");"+"\n");
      
      out.write("}\n");
      out.write("function disposeFrames(dialogId){\r\n");
      out.write("  // Need to send a message back to the server for dialog closing\r\n");
      out.write(" }\r\n");
      out.write("</script>\r\n");
      out.write("</head>\r\n");
      // Rows "100%,*" give mainFrame the whole window; the CF1 frame is the one whose name
      // generatePageException's checkFrame tests for.
      out.write("<frameset onload=\"populateFrames()\" rows=\"100%,*\">\r\n");
      out.write("<frame name=\"mainFrame\" src=\"dummy.html\">\r\n");
      out.write("</frame>\r\n");
      out.write("<frame name=\"CF1\" noresize src=\"dummy.html\"></frame>\r\n");
      out.write("</frameset>");

      out.write("<body><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" height=\"100%\" bgcolor=\"#C0C0C0\" align=\"center\"><tr><td width=\"100%\" background=\"images/bg_010.gif\" valign=\"middle\"></td></tr></table></body>\r\n");
      out.write("</html>\r\n");
    }catch (Exception ex){
      ex.printStackTrace();
      LogMsg.error(this,"Unable to create the Control Frame set" );
    }
  }

  /**
   * checkFrame pops up an ERROR notification when the page loads in the CF1 frame; anywhere else
   * it resizes the top window to 380 by 240 and the static MESSAGES box is shown, whose OK link
   * closes the window.
   */
  private StringBuffer generatePageException(HttpServletRequest request,
                                       					String exceptionStr){
	  	StringBuffer exSb = new StringBuffer();
	  	exSb.append("<html>");
	  	
	    exSb.append("<head>");
	  	exSb.append("<title>Notifications</title>");
	  	exSb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"uii/global.css\">"); 
	  	exSb.append("<script language=\"JavaScript\" src=\"uii/uii.js\"></script>");
	  	exSb.append("<script language=\"JavaScript\">\n");
	  	exSb.append("var uiiContextPath = "+"\""+request.getContextPath()+"\";"+"\n");
	  	exSb.append("function checkFrame() {\n");
	  	exSb.append("   if (window.name == 'CF1') {\n");
	  	exSb.append("       var um= new Array();\n");
	  	// Take the line breaks out
	  	exceptionStr = exceptionStr.replace('\n',' ');
	  	exSb.append("       var notification= new uiiNotification(\"ERROR\","+"\""+escapeJsString(exceptionStr)+"\"" + ");"+"\n");
	  	exSb.append("       um[0]=notification;\n");
	  	exSb.append("       popupNotifications(um);\n");
	  	exSb.append("   } else {\n");
	  	exSb.append("       window.top.resizeTo(380,240);\n");
	  	exSb.append("   }\n");
	  	exSb.append("}\n");
	  	exSb.append("</script>");
	  	exSb.append("</head>");
	  	exSb.append("<body onload=\"checkFrame();\">");
	  	exSb.append("<div ID=\"calcWidth\">");
	  	exSb.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" height=\"100%\" bgcolor=\"#C0C0C0\" align=\"center\">");
	  	exSb.append("<tr>");
	  	exSb.append("<td width=\"100%\" background=\"images/bg_010.gif\" valign=\"middle\">");
	  	exSb.append("<table width=\"350\" border=\"0\" cellspacing=\"1\" cellpadding=\"2\" align=\"center\" valign=\"middle\" bgcolor=\"#FFFFFF\">");
	  	exSb.append("<tbody>");
	  	exSb.append("<tr>");
	  	exSb.append("<td nowrap background=\"RSRC/en_US/images/vertlines_dk.gif\" bgcolor=\"#669999\"><img alt=\"\" src=\"images/shim.gif\"> </td>");
	  	exSb.append("</tr>");
	  	exSb.append("<tr>");
	  	exSb.append("<td nowrap height=\"22\" background=\"RSRC/en_US/images/dia_title_bg2.gif\" align=\"center\">");
	  	exSb.append("<b>MESSAGES</b> </td>");
	  	exSb.append("</tr>");
	  	exSb.append("<tr>");
	  	exSb.append("<td bgcolor=\"silver\" align=\"center\">");
	  	exSb.append("<table width=\"80%\" border=\"0\" cellpadding=\"5\">");
	  	exSb.append("<tr>");
	  	exSb.append("<td align=\"center\" valign=\"top\"><img alt=\"\" src=\"RSRC/en_US/images/icons/error.gif\"> </td>");
	  	exSb.append("<td>");
	  	exSb.append("<br>");
	  	// The same text goes through escapeHtml for the visible message box.
	  	exSb.append(escapeHtml(exceptionStr));
	  	exSb.append("<br><br>");
	  	exSb.append("</td>");
	  	exSb.append("</tr>");
	  	exSb.append("</table>");
	  	exSb.append("</td>");
	  	exSb.append("</tr>");
	  	exSb.append("<tr bgcolor=\"#999999\">");
	  	exSb.append("<td nowrap bgcolor=\"#999999\"><img alt=\"\" src=\"images/shim.gif\">");
	  	exSb.append("</td>");
	  	exSb.append("</tr>");
	  	exSb.append("<tr>");
	  	exSb.append("<td bgcolor=\"silver\">");
	  	exSb.append("<table cellspacing=\"3\" cellpadding=\"0\" border=\"0\" width=\"100%\">");
	  	exSb.append("<tr>");
	  	exSb.append("<td width=\"100%\"><img alt=\"\" src=\"RSRC/en_US/images/shim.gif\" width=\"20\" height=\"5\"> </td>");
	  	exSb.append("<td nowrap>");
	  	exSb.append("<div align=\"center\">");
	  	exSb.append("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
	  	exSb.append("<tr>");
	  	exSb.append("<td><img alt=\"\" src=\"RSRC/en_US/images/btn_lt_1.gif\" </td>");
	  	exSb.append("<td align=\"center\" nowrap background=\"RSRC/en_US/images/btn_bg_1.gif\" width=\"\" id=\"\"><strong><a href=\"javascript:window.close()\">OK</a></strong> </td>");
	  	exSb.append("<td><img alt=\"\" src=\"RSRC/en_US/images/btn_rt_1.gif\"> </td>");
	  	exSb.append("</tr>");
	  	exSb.append("</table>");
	  	exSb.append("</div>");
	  	exSb.append("</td>");
	  	exSb.append("</tr>");
	  	exSb.append("</table>");
	  	exSb.append("</td>");
	  	exSb.append("</tr>");
	  	exSb.append("<tr>");
	  	exSb.append("<td nowrap bgcolor=\"#cecfce\" background=\"RSRC/en_US/images/vertlines_dk.gif\"><img alt=\"\" src=\"images/shim.gif\"> </td>");
	  	exSb.append("</tr>");
	  	exSb.append("</tbody>");
	  	exSb.append("</table>");
	  	exSb.append("</td>");
	  	exSb.append("</tr>");
	  	exSb.append("</table>");
	  	exSb.append("</div>");
	  	exSb.append("</body>");
	  	exSb.append("</html>");
	  	return exSb;
  }

  private static String escapeJsString(String s){
	  	if (s == null) {
	  		return "";
	  	}
	  	StringBuffer sb = new StringBuffer(s.length());
	  	for (int i = 0; i < s.length(); i++) {
	  		char c = s.charAt(i);
	  		switch (c) {
	  			case '\\': sb.append("\\\\"); break;
	  			case '"': sb.append("\\\""); break;
	  			case '\'': sb.append("\\'"); break;
	  			case '\n': sb.append("\\n"); break;
	  			case '\r': sb.append("\\r"); break;
	  			case '<': case '>': case '&':
	  				sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
	  				break;
	  			default:
	  				if (c < 0x20 || c == 0x2028 || c == 0x2029) {
	  					sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
	  				} else {
	  					sb.append(c);
	  				}
	  		}
	  	}
	  	return sb.toString();
  }

  /**
   * Returns "" for null and replaces the five characters with significance in markup by entities,
   * so a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
   */
  private static String escapeHtml(String s){
	  	if (s == null) {
	  		return "";
	  	}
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
}
