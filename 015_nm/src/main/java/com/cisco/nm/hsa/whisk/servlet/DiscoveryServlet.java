/*
 * Answers a GET with a plain-text list of host:port pairs, joined by semicolons, for the services
 * found by a CMFClient lookup. The lookup uses the "group" request parameter and an optional
 * "host" parameter as the locator. doGet calls getHostInfo, which asks each service for its
 * HostInfo, and keeps the joined string in the volatile _result field, which every request to this
 * servlet instance shares. Later requests without a host reuse that string. main runs the same
 * lookup from the command line for group "cmf", printing one pair per line.
 */
package com.cisco.nm.hsa.whisk.servlet;

import com.cisco.nm.cmf.jini.client.CMFClient;
import com.cisco.nm.cmf.jini.service.CMFService;
import com.cisco.nm.cmf.jini.service.HostInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DiscoveryServlet extends HttpServlet
{
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
	{
		ServletOutputStream out = res.getOutputStream();
		res.setContentType("text/plain");

		HttpServletRequest request = req;

		String group = request.getParameter("group");
		String locatorHost = request.getParameter("host");
	
		// groups always holds one element, which is null when the request has no group parameter.
		String []groups = {group};
		String []locators = null;
		
		if (locatorHost != null)
			locators = new String[]{locatorHost};

		try
		{
		    // The cached list is rebuilt when a locator host is given or nothing is cached yet
		    String result = _result;
		    if ( locatorHost != null || result == null )
		    {
			    // Starting from null lets the loop tell the first pair from later ones; hosts a:1
			    // and b:2 give "a:1;b:2".
			    result = null;

				Vector appliances = getHostInfo(groups, locators);

				for (Enumeration e = appliances.elements(); e.hasMoreElements();) 
				{ 
					HostInfo info = (HostInfo)e.nextElement();

					if ( result == null )
					    result = info.host + ":" + String.valueOf(info.port);
					else
						result += ";" + info.host + ":" + String.valueOf(info.port);
				} 
				// When no services are found, null is stored, so the next request runs the lookup
				// again.
				_result = result;
		    }

			out.println(result != null ? result : "");
		}
		catch (Exception ex)
		{
			// Errors are only logged, and the response is then left without a line.
			ex.printStackTrace();
		}

		return;
	}

    /**
     * volatile makes a string stored by one request thread visible to others.
     */
    volatile String _result;

	/**
	 * Always returns a Vector, possibly empty: a client or listing error stops collection, and a
	 * service whose getHostInfo throws is skipped while the others are still gathered.
	 */
	Vector getHostInfo(String[] groups, String []locators)
	{
		Vector v = new Vector();

		try
		{
			CMFClient c = new CMFClient(groups, locators, null);
			Vector services = c.getAllServices(false);
			for (Enumeration e = services.elements(); e.hasMoreElements();) 
			{ 
				CMFService service = (CMFService)e.nextElement();
				try
				{
					HostInfo info = service.getHostInfo();
					v.addElement(info);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return v;
	}

    public static void main(String argv[]) 
    {
	    String []groups = {"cmf"};
		String []locators = null;
		
		if (argv.length > 0)
			locators = new String[]{argv[0]};

		DiscoveryServlet ds = new DiscoveryServlet();
		Vector appliances = ds.getHostInfo(groups, locators);
	    for (Enumeration e = appliances.elements(); e.hasMoreElements();) 
		{ 
			HostInfo info = (HostInfo)e.nextElement();
			System.out.println(info.host + ":" + String.valueOf(info.port));
		}
    }
}
