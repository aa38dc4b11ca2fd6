/*
 * Routes each request by its "clazz" and "method" parameters, either to a handler whose result is
 * written straight to the response or to Velocity template rendering. GET is handled exactly like
 * POST. Until the session holds "verified" = "OK", only the "Smell" authentication call is served
 * directly, and template rendering returns only the names listed in vmPass. handleRequest copies
 * request parameters into the Velocity context before the superclass chooses the template.
 */
package com.cisco.nm.dcm.wme.me.servlet;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.wme.me.WmadEye;
import com.cisco.nm.dcm.wme.me.browser.FileReader;
import com.cisco.nm.dcm.wme.me.browser.MiscLifeline;
import com.cisco.nm.dcm.wme.me.browser.NodeLib;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.velocity.Template;
import org.apache.velocity.context.Context;
import org.apache.velocity.tools.view.servlet.VelocityViewServlet;

public class MeServlet extends VelocityViewServlet {

	static final long serialVersionUID = 20050620123451L;
	/**
	 * Source tag passed to every WmadEye.log call.
	 */
	static final String myId = "MeServlet";

	// templates that may be rendered before the session is verified
	static final String[] vmPass = new String[] { "/header.vm", "/madeye.vm",
			"/login.vm" };

	public void doPost(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, IOException {
		// Runs on every request before any other work, so the shared lifeline state exists for
		// authentication and the handlers below.
		if (!MiscLifeline.isInitialized()) {
			MiscLifeline.initialize();
		}

		String clazz = req.getParameter("clazz");
		String method = req.getParameter("method");
		String params = req.getParameter("params");

		if (!"OK".equals(req.getSession().getAttribute("verified"))) {
			if ("Smell".equals(clazz)) {
				MiscLifeline lifeline = new MiscLifeline();
				String ret = lifeline.authenticate(method, req.getRemoteAddr(),
						params);
				// On success the old session is discarded and a new one is marked verified. The
				// authenticate result is written back to the client whether or not it succeeded.
				if ("verified".equals(ret)) {
					HttpSession ss = req.getSession();
					ss.invalidate();
					ss = req.getSession(true);
					ss.setAttribute("verified", "OK");
				}
				res.getWriter().write(ret);
			} else {
				// Unverified requests that are not authentication calls go to template rendering,
				// where handleRequest limits them to vmPass.
				super.doPost(req, res);
			}
			return;
		}

		WmadEye.log(Level.Info, myId, "doPost: clazz=" + clazz + ", method="
				+ method + ", params=" + params);
		if ("NodeLib".equals(clazz)) {
			res.setContentType("text/xml");
			NodeLib nodelib = new NodeLib();
			// Any other NodeLib method skips this return and falls through to template rendering,
			// with the content type already set to XML.
			if ("get2LevelBranches".equals(method)) {
				res.getWriter().write(nodelib.get2LevelBranches(params));
				return;
			}
		} else if ("FileReader".equals(clazz)) {
			res.setContentType("text/xml");
			FileReader filereader = new FileReader();
			if ("limitedRead".equals(method)) {
				res.getWriter().write(filereader.limitedRead(params));
			} else if ("progressRead".equals(method)) {
				// progressRead writes its own output to the response writer instead of returning a
				// string.
				filereader.progressRead(params, res.getWriter());
			}
			return;
		} else if ("CBuffer".equals(clazz)) {
			MiscLifeline lifeline = new MiscLifeline();
			res.getWriter().write(lifeline.dumpCircularBuffer(params));
			return;
		} else if ("FileHandler".equals(clazz)) {
			FileReader filereader = new FileReader();
			if ("download".equals(method)) {
				filereader.downloadFile(params, res);
			} else if ("war-download".equals(method)) {
				filereader.downloadWarFile(params, getServletContext(), res);
			}
			return;
		} else if ("Execute".equals(clazz)) {
			MiscLifeline lifeline = new MiscLifeline();
			// Execute reads an extra "id" parameter besides clazz, method and params.
			String pid = req.getParameter("id");
			res.getWriter().write(
					lifeline.execLifelineScript(pid, method, params));
			return;
		}

		// An unrecognised clazz, or an unmatched NodeLib method, ends up here.
		super.doPost(req, res);
	}

	public void doGet(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, IOException {
		doPost(req, res);
	}
	
	public Template handleRequest(
		    HttpServletRequest request, 
		    HttpServletResponse response, 
		    Context context)
		    throws Exception
	{
		String clazz = request.getParameter("clazz");
		String method = request.getParameter("method");
		String params = request.getParameter("params");
		WmadEye.log(Level.Info, myId, "handleRequest: clazz=" + clazz + ", method=" + method + ", params=" + params);

		if ("nodelist".equals(clazz)) {
			if ("load".equals(method)) {
				context.put("nodeid", params);
			}
		} else if ("database".equals(clazz)) {
			if ("table".equals(method)) {
				context.put("dbname", params);
			} else if ("query".equals(method)) {
				// For a query, params carries the database and table names separated by "|". The
				// parts before and after the separator go into the context.
				String dbname = StringUtil.getFirstStrPart(params, "|");
				String tblname = StringUtil.getLastStrPart(params, "|");
				context.put("dbname", dbname);
				context.put("tblname", tblname);
			}
		}

		Template tmp = super.handleRequest(request, response, context);

		// The template is returned for a verified session, or when its name exactly matches a
		// vmPass entry, including the leading slash. Otherwise null is returned, so nothing is
		// rendered.
		if (tmp != null) {
			if ("OK".equals(request.getSession().getAttribute("verified"))) {
				return tmp;
			} else {
				for (int v = 0; v < vmPass.length; v++) {
					if (vmPass[v].equals(tmp.getName())) {
						return tmp;
					}
				}
			}
		}

		return null;
	}
}
