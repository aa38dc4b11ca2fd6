/*
 * Defines the work item a pooled service thread runs. It carries a command state and the HTTP
 * request and response that replies go through, and its perform method exchanges data over the
 * thread's two hand-off queues.
 */
package com.cisco.nm.uid.engine;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class BaseThreadData
{
    	/**
    	 * Starts at INIT. The pool stops and drops the thread once a reply comes back as DONE or
    	 * ERROR, and a perform that throws is returned as ERROR.
    	 */
    	public int command = INIT ;
    	public static final int INIT = 0 ;
    	public static final int DATA = 1 ;
    	public static final int DONE = 2 ;
    	public static final int ERROR = 3 ;
    	public HttpServletRequest _request;
    	public HttpServletResponse _response;
    	public StringBuffer htmlText = null;
		public String _action = null;

    	public abstract BaseThreadData sendPartialResponse (StringBuffer resp);
    	/**
    	 * startAction waits on out for a reply after each put to in.
    	 */
    	public abstract void perform( SyncQueue in, SyncQueue out ) ;
	
	/** assumes command is ERROR or DATA, and returns text version for display
	 * to user */
	public abstract String toString();

	public abstract void setHttpParameters(HttpServletRequest request, HttpServletResponse response);	
}
