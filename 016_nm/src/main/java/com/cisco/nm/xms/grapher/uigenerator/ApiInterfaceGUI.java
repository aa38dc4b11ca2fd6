/*
 * Builds an HTML page for a live graph into an in-memory byte buffer, drawing every value from a
 * TaskInterface. The constructor wires a PrintWriter to a ByteArrayOutputStream, generateGUI
 * writes the whole page and then flushes and closes that writer, and getOutPut hands back the
 * buffer. The page's embedded JavaScript polls a servlet for a fresh image, tagged with the
 * session id, and sends refresh-rate changes and stop requests. Two private helpers escape the
 * page title for HTML and the help link for a single-quoted JavaScript string. generateGUI closes
 * the writer, so only its first call per instance fills the buffer.
 */
package com.cisco.nm.xms.grapher.uigenerator;

import com.cisco.nm.xms.grapher.requesthandler.TaskInterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Date;

/**
 * The ApiInterfaceGUI class generates the generic GUI interface.
 */

public class ApiInterfaceGUI {

    /**
     * Supplies the session id, image size, title, help link, code and servlet bases, refresh-rate
     * choices and the Stop-button flag that generateGUI reads.
     */
    public TaskInterface mTaskRef;
    private PrintWriter mPrintWriter;
    private ByteArrayOutputStream mOutStream;


    /**
     * Constructor for ApiInterfaceGUI, which initializes
     * the various members of the object
     *
     * @param aTask must implement the TaskInterface interface
     */
    public ApiInterfaceGUI(TaskInterface aTask) {

        mTaskRef = aTask;
        // Bytes reach this buffer only when the writer is flushed, which generateGUI does at its
        // end.
        mOutStream = new ByteArrayOutputStream();
        mPrintWriter = new PrintWriter(mOutStream);
    }

    /**
     * The generateGUI() method writes the GUI to the PrintWriter,
     * returned through a call to the getPrintWriter() method.
     * In order to obtain the HTML content in the form of a byte
     * array, one will need to call the getOutPut() method.
     */
    public void generateGUI() {

        String dummyImg = "dummyImage.png";
        PrintWriter out = mPrintWriter;
        // The session id goes into every servlet URL and the hidden ssid field so the servlet can
        // match later requests to this task.
        Integer sessionInt = new Integer(mTaskRef.getSessionId());
        String numRows = Integer.toString(mTaskRef.getNumRows());
        String numColumns = Integer.toString(mTaskRef.getNumColumns());
        String pTitle = mTaskRef.getPageTitle();
        String hlink = mTaskRef.getHelpLink();
        // The "As of" time is fixed when the page is built and does not change when the image
        // reloads.
        Date sysDate = new Date();
        String systime = sysDate.toString();

        out.println("<HTML>");

        /*
        * Turn off caching
        */

        out.println("<META http-equiv=\"Pragma\" content=\"no-cache\">");
        out.println("<META http-equiv=\"Cache-Control\" content=\"no-cache\">");
        out.println("<BODY TOPMARGIN=2 LEFTMARGIN=2 onUnload=\"javascript:sendClose()\">");

        out.println("<SCRIPT language=\"JavaScript1.2\">");
        out.println("function sendClose() {");
        out.println("}");
        out.println("function reloadImage() {");
        out.println("var now = new Date();");
        out.println("if (document.images) {");
        out.println("var inmillisec = now.getMilliseconds();");
        // Appending now.getTime() after "&junk" makes every reload URL differ, so the browser
        // cannot serve a cached image; rlimg=1 marks the request as an image reload.
        out.println("document.images.myImage.src = '" + mTaskRef.getCodeBase() + "" + mTaskRef.getServletBase() + "/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?" + "rlimg" + "=1&" + "ssid" + "=" + sessionInt.toString() + "&junk' + now.getTime();");
        out.println("var outmillisec = now.getMilliseconds();");
        out.println("var timediff = outmillisec - inmillisec;");
        out.println("}");
        out.println("var pollRate;");
        // The next reload waits for the selected option in seconds; choosing 5 schedules
        // reloadImage after 5 * 1000 = 5000 ms, and each run reschedules itself.
        out.println("pollRate=document.test.refreshrate.options[document.test.refreshrate.selectedIndex].value;");
        out.println("setTimeout('reloadImage()', pollRate*1000);");
        out.println("}");
        // The first reload runs 500 ms after load, whatever rate is selected.
        out.println("setTimeout('reloadImage()', 500);"); // CALL RELOADIMAGE() AFTER 500 MS

        // READ THE SELECTED POLL RATE AND SEND IT TO THE SERVLET.
        out.println("function selected() {");
        out.println("var pollRate;");
        out.println("pollRate=document.test.refreshrate.options[document.test.refreshrate.selectedIndex].value;");
        // The closing "+pollRate sits outside the Java-built literal, so the browser appends the
        // chosen rate at run time; cfr=1 flags a refresh-rate change.
        out.println("top.dummyFrame.location=\"" + mTaskRef.getCodeBase() + "" + mTaskRef.getServletBase() + "/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?" + "ssid" + "=" + sessionInt.toString() + "&" + "cfr" + "=1&" + "rr" + "=\"+pollRate;");
        out.println("}");
        out.println("function stop_call () {");
        // Loads the stop request (spch=1) into the frame named mainFrame.
        out.println("top.mainFrame.location=\"" + mTaskRef.getCodeBase() + "" + mTaskRef.getServletBase() + "/com.cisco.nm.xms.grapher.clientinterface.GraphServlet?" + "ssid" + "=" + sessionInt.toString() + "&" + "spch" + "=1\";");
        out.println("}");
        out.println("function cancel_call() {");
        out.println("window.close();");
        out.println("}");
        out.println("function help_call() {");
        // The help link sits inside a single-quoted script string, so it is escaped to keep
        // quotes, angle brackets and line breaks from ending the string or the script block.
        out.println("window.open('" + escapeJsString(hlink) + "', '_help','toolbar=yes,status=yes,resizable=yes,scrollbars=yes');");
        out.println("}");
        out.println("</script>");


        out.println("<form name=\"test\" METHOD=\"GET\" ACTION=\"" + mTaskRef.getCodeBase() + "" + mTaskRef.getServletBase() + "/com.cisco.nm.xms.grapher.uigenerator.GraphServlet\" TARGET=\"_blank\">");

        /*-- BEGIN HIDDEN FRAME ------------------------------*/

        out.println("<FRAMESET ROWS=\"0,0\" FRAMEBORDER=0 BORDER=0 FRAMESPCING=0>");
        out.println("<FRAME BORDER=0 FRAMESPACING=0 name=\"intdummyFrame\" marginheight=0 marginwidth=0 scrolling=\"no\">");
        out.println("</FRAME>");
        out.println("</FRAMESET>");

        /*-- END HIDDEN FRAME ------------------------------*/


        out.println("<CENTER>");
        out.println("<TABLE>");
        out.println("<TR>");
        // The title is HTML-escaped because it is written straight into page markup.
        out.println("<TD ALIGN=LEFT><IMG SRC=\"/cv/lgo_cisco.gif\"></TD><TD><H2>" + escapeHtml(pTitle) + "</H2></TD>");
        out.println("</TR>");
        out.println("<TR>");
        out.println("<TD ALIGN=LEFT>");
        out.println("Refresh Rate");
        out.println("<select name=\"refreshrate\" size=\"1\" onChange=\"selected()\">");

        // Options keep the array's order, and the first is selected by default; the hidden rr
        // field below also reads element 0, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTaskRef.getRefreshRateRange().length; i++) {
            out.println("<option value=" + mTaskRef.getRefreshRateRange()[i] + ">" + mTaskRef.getRefreshRateRange()[i] + "</option>");
        }

        out.println("</select>");
        out.println("</TD>");
        out.println("<TD>");
        out.println("<input type=\"hidden\" name=\"rr\" value=" + mTaskRef.getRefreshRateRange()[0] + ">");
        out.println("<input type=\"hidden\" name=\"ssid\" value=" + sessionInt.toString() + ">");
        out.println("<input type=\"hidden\" name=\"close\">");
        out.println("</TD>");
        out.println("<TD ALIGN=RIGHT>As of " + systime + "</TD>");
        out.println("</TR>");
        out.println("<TR>");
        // The placeholder image is shown until the first reloadImage call replaces its src with
        // the servlet URL.
        out.println("<TD ALIGN=center COLSPAN=3><IMG SRC=" + mTaskRef.getCodeBase() + "/" + dummyImg + " name=\"myImage\" height=" + numRows + " width=" + numColumns + "></TD>");
        out.println("</TR>");
        out.println("</TABLE>");
        out.println("<TABLE>");
        out.println("<TR align = \"center\">");

        // The Stop button appears only when the task asks for it; Close and Help are always
        // written.
        if (mTaskRef.getStartStopBt()) {
            out.println("<TD nowrap> <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><TR>");
            out.println("<TD><IMG SRC=\"/cv/btn_lt_1.gif\"></TD><TD nowrap BACKGROUND=\"/cv/btn_bg_1.gif\"><strong><a href=\"javascript:stop_call()\">Stop</a></strong></TD><TD><img src=\"/cv/btn_rt_1.gif\"></TD>");
            out.println("</TR>");
            out.println("</TABLE>");
            out.println("</TD>");
        }

        out.println("<TD nowrap> <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><TR>");
        out.println("<TD><IMG SRC=\"/cv/btn_lt_1.gif\"></TD><TD nowrap BACKGROUND=\"/cv/btn_bg_1.gif\"><strong><a href=\"javascript:cancel_call()\">Close</a></strong></TD><TD><img src=\"/cv/btn_rt_1.gif\"></TD>");
        out.println("<TD><IMG SRC=\"/cv/btn_lt_1.gif\"></TD><TD nowrap BACKGROUND=\"/cv/btn_bg_1.gif\"><strong><a href=\"javascript:help_call()\">Help</a></strong></TD><TD><img src=\"/cv/btn_rt_1.gif\"></TD>");

        out.println("</TR>");

        out.println("</TR>");
        out.println("</TABLE>");
        out.println("</TD>");
        out.println("</TR>");
        out.println("</TABLE>");
        out.println("</CENTER>");
        out.println("</form>");
        out.println("</BODY>");
        out.println("</HTML>");
        // Closing the writer also closes the ByteArrayOutputStream, which has no effect on it, so
        // getOutPut can still read the bytes.
        out.flush();
        out.close();

    }

    /**
     * Returns the live buffer, not a copy; it is empty until generateGUI has run, and callers read
     * it with toByteArray or writeTo.
     */
    public ByteArrayOutputStream getOutPut() {
        return (mOutStream);
    }

    /**
     * Null becomes the text "null" through String.valueOf; for example a<b & "c" becomes a&lt;b
     * &amp; &quot;c&quot;.
     */
    private static String escapeHtml(String value) {
        String s = String.valueOf(value);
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

    /**
     * Each listed character, every control character below 0x20 and the two Unicode line
     * separators, which would end a script string literal, becomes a backslash-u escape; null
     * becomes "null".
     */
    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the same writer that generateGUI closes, so anything written through it after that
     * call is lost.
     */
    public PrintWriter getPrintWriter() {
        return (mPrintWriter);
    }
}
