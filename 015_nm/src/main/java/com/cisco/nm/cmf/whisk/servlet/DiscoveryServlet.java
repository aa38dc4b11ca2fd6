/*
 * Answers GET requests with a plain-text, semicolon-separated list of host:port pairs for the CMF
 * services found in the requested group. A non-empty result found without a host parameter is kept
 * in a volatile field that later requests share and reuse. Any request that names a host
 * rediscovers and overwrites that field. getHostInfo builds a new CMFClient per call and collects
 * HostInfo from each live service, skipping those whose call fails. main runs the same discovery
 * for group "cmf" and prints each pair.
 */
package com.cisco.nm.cmf.whisk.servlet;

import com.cisco.nm.cmf.jini.client.CMFClient;
import com.cisco.nm.cmf.jini.service.CMFService;
import com.cisco.nm.cmf.jini.service.HostInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DiscoveryServlet extends HttpServlet {

    /**
     * Cached answer shared by all request threads; volatile so each thread sees the latest write.
     * Null means nothing is cached.
     */
    volatile String _result;
    
	public void doGet(HttpServletRequest req, HttpServletResponse res) 
		throws ServletException, IOException 
	{

		ServletOutputStream out = res.getOutputStream();
		res.setContentType("text/plain");

        String group = req.getParameter("group");
        String locatorHost = req.getParameter("host");

        String[] groups = { group };
        String[] locators = null;
        if (locatorHost != null) {
            locators = new String[] { locatorHost };
        }
        
		try {
            String result = _result;
            // Discovery runs when a host is given or nothing is cached; otherwise the cached
            // string is served.
            if ((locatorHost != null) || 
                (result == null))
            {
                // Starts empty, so a rediscovery that finds nothing stores null and the next
                // request discovers again.
                result = null;

                Vector appliances = getHostInfo(groups, locators);

                Enumeration en = appliances.elements();
                while (en.hasMoreElements()) {
                    HostInfo hostinfo = (HostInfo)en.nextElement();
                    // The first pair starts the string and later pairs are joined with ";", e.g.
                    // services a:1 and b:2 give "a:1;b:2".
                    if (result == null) {
                        result = hostinfo.host + ":" + hostinfo.port;
                    } else {
                        result = result + ";" + hostinfo.host + ":" + hostinfo.port;
                    }
                }
                _result = result;
            }

            // write the host:port list to the output stream
            out.println((result != null) ? result : ""); 

        }catch(Exception e) {
            // If discovery throws before anything is written, the response body stays empty.
            e.printStackTrace();
        }
    }

    /**
     * Never throws: construction or lookup failures are printed and leave the vector empty. Each
     * call can block for up to the client's lookup timeout.
     */
    Vector getHostInfo(String[] groups, String[] locators) {
        Vector v = new Vector();
        try {
            CMFClient c = new CMFClient(groups, locators, null);
            Vector services = c.getAllServices(false);
            Enumeration en = services.elements();
            while (en.hasMoreElements()) {
                CMFService s = (CMFService)en.nextElement();
                try {
                    // A failing service is printed and skipped; the rest are still collected.
                    HostInfo hostInfo = s.getHostInfo();
                    v.addElement(hostInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Command-line check: uses group "cmf" and takes an optional locator host from args[0].
     */
    public static void main(String[] args) {

        String[] groups = { "cmf" };
        String[] locators = null;
        if (args.length > 0) {
            locators = new String[] { args[0] };
        }

        DiscoveryServlet ds = new DiscoveryServlet();
        Vector appliances = ds.getHostInfo(groups, locators);

        Enumeration en = appliances.elements();
        while (en.hasMoreElements()) {
            HostInfo hostinfo = (HostInfo)en.nextElement();
            System.out.println(hostinfo.host + ":" + hostinfo.port);
        }
    }
}
