/*
 * Servlet that turns each GET or POST into a ClientRequest holding every parameter's value array,
 * asks the RequestHandler for a GUIInterface and lets it write the response. The container calls
 * init first, which builds mReqHandler and runs RequestHandler.construct(); doGet relies on that
 * field being set.
 */
package com.cisco.nm.xms.grapher.clientinterface;

import com.cisco.nm.xms.grapher.requesthandler.RequestHandler;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GraphServlet extends HttpServlet {

    RequestHandler mReqHandler;
    private int ARGS_LEN = 150;

    public void doGet (HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException {
        try {
            System.err.println("In doGet Method");

            ClientRequest clreq = new ClientRequest();
            Enumeration e = req.getParameterNames();

            while(e.hasMoreElements()) {

                String name = (String )e.nextElement();
                String[] value = req.getParameterValues(name);
                // Storing the whole String[] lets getValues and getDsn read the parameter, while
                // getValue's String cast would fail on it.
                clreq.insertKeyValue(name,value);

                for (int i=0;i<value.length;i++) {
                    String s = value[i];
                }
            }

            GUIInterface guiif = mReqHandler.createRequest(clreq);
            guiif.generateGUI(res);

        } catch ( GrapherException ge ) {
            ge.printStackTrace();
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println(ge.toString());
        }
    }

    public void doPost (HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException {
        doGet(req,res);
    }

    public void init(ServletConfig config) throws ServletException {
        System.err.println("In init Method");
        super.init(config);

        processArgs(config);

        mReqHandler = new RequestHandler();
        RequestHandler.construct();

    }

    /**
     * Collects init parameter names into a local array of ARGS_LEN (150) slots; a 151st name
     * throws ArrayIndexOutOfBoundsException.
     */
    void processArgs( ServletConfig config) {
        String [] args = new String[ARGS_LEN];
        int i = 0 ;
        for (Enumeration argsEnum = config.getInitParameterNames();argsEnum.hasMoreElements();) {
            String arg = (String)argsEnum.nextElement();
            args[i++] = arg;
        }
    }
}
