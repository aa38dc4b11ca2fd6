package com.cisco.nm.xms.grapher.uigenerator;

import com.cisco.nm.xms.grapher.requesthandler.TaskInterface;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 *  The ChangeRefreshRateGUI component writes the response
 *  page after the Refresh Rate has been set by the user.
 *
 */

public class ChangeRefreshRateGUI implements GUIInterface {
    public TaskInterface mTaskRef;

    /**
     *  Constructor
     */
    public ChangeRefreshRateGUI(TaskInterface aTask) {
        mTaskRef = aTask;
    }

    public void generateGUI(HttpServletResponse res)
            throws IOException {

        // The session id returned here is the one the refresh request carried, tying the reply to
        // that task.
        Integer sessionInt = new Integer(mTaskRef.getSessionId());

        // SET THE CONTENT TYPE
        res.setContentType("text/html");
        // getWriter() is called after setContentType so the writer uses the response's character
        // encoding.
        PrintWriter out = res.getWriter();

        out.println("<HTML>");
        out.println("<input type=\"hidden\" name=\"ssid\" value=" + sessionInt.toString() + ">");
        out.println("</HTML>");

        out.flush();
        // Closing the writer commits and ends the response.
        out.close();
    }
}
