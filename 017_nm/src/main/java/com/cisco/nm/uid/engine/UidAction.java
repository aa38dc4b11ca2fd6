package com.cisco.nm.uid.engine;

import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uii.hos.HOSRequestHelper;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public final class UidAction extends Action
{
/** perform - called by Struts for this Action. <br>
 * Parses data in post command to decide what action to be performed. <br>
 * Then retireves the existing thread for the session context.<br> 
 * Collects the actions and performs a perform on the data<br>
 * Sends the output directly to the applet or forwards to the view based on the response.<br>
 */
	public ActionForward perform ( ActionMapping mapping,
				ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response )
	throws
		java.io.IOException,
		javax.servlet.ServletException
	{
		String actionCmd = null ;
		String threadId = null;
		UidThreadData data = null ;
		BaseThreadData thread_response = null;
		String context = null;
		HttpSession session = null;
		// The log file is set up on the first request only, and logMsg is shared by all requests.
		if ( logMsg==null)
		{
			logMsg=LogMsg.instance();
			if ( logMsg.getLogIf() != null )
				logMsg.setFile( "uid.log" ) ;
		}

		if(LogMsg.isTraceEnabled("com.cisco.nm.uid.engine")) {
			Enumeration parameterNames = request.getParameterNames();
        	while (parameterNames.hasMoreElements()) {
           		String parName = (String) parameterNames.nextElement();
	           	String[] parValues = request.getParameterValues(parName);
	            LogMsg.trace( this, new StringBuffer().append("Parameter = ").append(parName).append(" Value = ").append(parValues[0]).toString() ) ;
			}
		}
		
		// HOS tree requests are handled here and never reach the thread pool.
		if ( request.getParameter("uii.HOS.Id") != null ) {
			return hosSelectionAction(mapping, form, request, response);
		}
		
		//check for data that is passed in the request parameter
		request.getParameter("action");		
		String poStr = request.getParameter("P0");
		if (poStr != null ) {
			// The delimiters are '[', '&' and ']'. For example,
			// "Action=run&ThreadId=Thread-3" yields Action=run and ThreadId=Thread-3, and each
			// pair is split at its first '='; an empty value is taken as absent.
			StringTokenizer st = new StringTokenizer(poStr, "[&]");
			while (st.hasMoreTokens()) {
				String tok = st.nextToken();
				int eq = tok.indexOf('=');
				String key = (eq < 0) ? tok : tok.substring(0, eq);
				String val = (eq < 0 || eq == tok.length() - 1) ? null : tok.substring(eq + 1);
				if (key.equals("Action")) {
					actionCmd = val;
				}
				if (key.equals("ThreadId")) {
					threadId = val;
				}
			}
		} else {
		//check for data in the post
			actionCmd = request.getParameter("Action");
			threadId = request.getParameter("ThreadId");
		}
		// With no action there is nothing to run, so only the view is shown.
		if ( actionCmd == null )
			return ( mapping.findForward( "uidViewScr" ) ) ;
		BaseThreadPool pool = BaseThreadPool.getPool();
		session = request.getSession(true);
		// The session id is the pool context, so one session's requests go to its own bot.
		context = session.getId();
		
		LogMsg.debug( this, new StringBuffer().append("Context = ").append(context).toString() ) ;
		LogMsg.debug( this, new StringBuffer().append("ThreadId = ").append(threadId).toString() ) ;
		LogMsg.debug( this, new StringBuffer().append("Action = ").append(actionCmd).toString() ) ;

  		// With a ThreadId, data stays null and the pool reuses the data stored for that bot.
  		if ( threadId == null ) {
        	data = new UidThreadData( new StringBuffer(), actionCmd);
		}
		
		thread_response = pool.request( request, response, data, context, threadId);
		// The pool keeps its own reference, so the local one is no longer needed.
		data = null;
		//special handling to return a reply back to the applet
		//so we do not use a jsp to stream data.. instead
		//we use print writer to send the string in the toString
		//method of the thread response back to the applet to be deserialized
		if (sendApplicationData(thread_response, response)) {
			// Returning null tells Struts the response is already written and there is no forward.
			return null;
		}

		//the response data is made available to the jsp as the "Data" attribute
		LogMsg.debug( this, new StringBuffer().append("Putting Data to the Session = ").append(thread_response ).toString() ) ;
		
		try {
		
			JspFactory _jspxFactory = JspFactory.getDefaultFactory();

	        // The page context is used only to put the reply on the request as "Data" for the JSP,
	        // with an 8192-byte autoflushing buffer.
	        PageContext pageContext = _jspxFactory.getPageContext(getServlet(), request, response,
				"", true, 8192, true);	
			
			pageContext.setAttribute("Data", thread_response, PageContext.REQUEST_SCOPE);
			_jspxFactory.releasePageContext(pageContext);
		
		} catch(Exception ex) {
			ex.printStackTrace();
		} 
		
		return ( mapping.findForward( "uidViewScr" ) ) ;
	}

/*
 * If the applet submitted a request, we instruct Web Engine, to look at the request itself
 * to find out what it has to do. It is a self service case wherein the applet is requesting some 
 * service from the server. 
 */

    public boolean sendApplicationData(BaseThreadData threadResponse, HttpServletResponse response) {
		boolean t = false;
		PrintWriter out = null;

		//uidThreadData means jsp has submitted a request
		if (threadResponse == null || threadResponse instanceof UidThreadData) {
			return t;
		}
		
		LogMsg.debug( this, new StringBuffer().append("thread action : ").append(threadResponse._action).toString());
		//It is a self service case wherein the applet is requesting some service from the server.
		t = true;
		response.setContentType("text/html");
		try {
        	out = response.getWriter();
			// The reply's toString() text is the whole body the applet reads.
			out.println(threadResponse.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return t;
	}
		/**
		 * Handles requests for the HOS selection tree.
		 */
		public ActionForward hosSelectionAction( ActionMapping mapping,
				ActionForm form, HttpServletRequest request, HttpServletResponse response )
			throws
				IOException,
				ServletException
		{
			// The first matching check wins. An update request applies its changes, then falls
			// through to the tree view.
			if ( HOSRequestHelper.isRequestForConstructTree ( request ) )
				return HOSRequestHelper.constructHOSTree ( request, mapping );
			else if ( HOSRequestHelper.isRequestForOpenOrClose ( request ) )
				return HOSRequestHelper.renderHOSTree ( request, mapping );
			else if ( HOSRequestHelper.isRequestForToggleCheck ( request ) )
				return HOSRequestHelper.renderHOSTree ( request, mapping );
			else if ( HOSRequestHelper.isRequestForModifyOrGetTreeParameters ( request ) )
				return HOSRequestHelper.modifyOrGetTreeParametersInHOSTree( request, mapping );
			else if (HOSRequestHelper.isRequestForUpdateFrontEndChanges( request ) ) {
				HOSRequestHelper.updateFrontEndChanges( request );
			}
			
			return ( mapping.findForward( "uidHostree" ) ) ;
		}	
	static LogMsg logMsg=null;
}
