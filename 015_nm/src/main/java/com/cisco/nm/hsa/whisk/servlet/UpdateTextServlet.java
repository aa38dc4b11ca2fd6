/*
 * Serves an HTML page of CLI steps for upgrading a WLSE, filling in this machine's IP address and
 * a release name read from a local package index file. service writes the fixed text and calls
 * getLocalIP and getRelease while building the page. Each helper returns null on failure, and
 * string concatenation then prints that as the word "null" in the page. init has an empty body, so
 * nothing is prepared before requests arrive.
 */
package com.cisco.nm.hsa.whisk.servlet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;

public class UpdateTextServlet extends HttpServlet 
{
	public void init(ServletConfig config) throws ServletException 
	{
	}

	/**
	 * Overriding service rather than doGet makes every request method, not only GET, get the same
	 * page.
	 */
	public void service(ServletRequest req, ServletResponse res) throws ServletException, IOException 
	{
		res.setContentType("text/html");
		PrintWriter out = res.getWriter();

		out.println("<html>");

		out.println("<body>");

		out.println("<B>Follow these steps using CLI to upgrade to WLSE :</B><br>");
		out.println("1. SSH or Telnet to the WLSE to be upgraded and log in as the admin user. For security reasons, Telnet is disabled on the WLSE by default. If you want to be able to connect to the CLI interface using Telnet, please refer to WLSE online help.");

		out.println("<br>");

		out.println("2. Execute the <B>install</B> command.<br>");

		out.println("<br>");

		out.println("3 Install the package:<br>");

		// The URL uses the address that the local host name resolves to, plus the fixed port 9851.
		out.println("&nbsp;&nbsp;&nbsp; install:<B>configure url http://"+getLocalIP()+":9851</B><br>");

		out.println("&nbsp;&nbsp;&nbsp; install:<B>update "+getRelease()+"</B><br>");

		out.println("<br><br>");
		
		out.println("<B>It will take 10-15 mins for the upgrade to complete.<br>");
		out.println("Do not close the command window opened on your win2k system until the upgrade is complete.</B>");

		out.println("</body>");
		out.println("</html>");
		// Closing the writer ends the response body.
		out.close();
	}
	
	String getLocalIP()
	{
		try
		{
			String ip = InetAddress.getLocalHost().getHostAddress();
		
			return ip;
		}
		catch (Exception ex)
		{
			System.out.println("Cannot get local IP address");
			return null;	
		}
	}
	
	// The release name is the part before '=' on the first line of the package TOC
	String getRelease()
	{
		// The path is relative to the process working directory, not to the web application.
		File f = new File(".\\packages\\ApplianceTOC\\index.toc");

		try
		{
			FileInputStream fis = new FileInputStream(f);


			// Closing the reader also closes fis.
			try (BufferedReader reader=new BufferedReader(new InputStreamReader(fis)))
			{
				String line = reader.readLine();
				// indexOf must be above 0, so at least one character has to come before '=';
				// "R1=x" gives "R1", while "=x" or a line without '=' gives null.
				if (line != null && line.indexOf("=") > 0)
				{
					return line.substring(0, line.indexOf("="));
				}
			}
		}
		catch (Exception ex)
		{
			System.out.println("Cannot get release");
		}
		
		return null;
	}
}
