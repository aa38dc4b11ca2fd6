/*
 * Serves Ajax polling requests. doGet and doPost both read a fixed set of request parameters and
 * look up a StatsHelperBean stored in the HTTP session under the bean_id parameter. They then make
 * one renderer call, chosen by matching the method parameter against the string constants, and
 * write the renderer's text, or "--" when it is null or empty, as the response body. Every
 * dispatched call makes two perf calls on the bean's session control, and any Throwable goes
 * through handleException, which drops client aborts and rethrows the rest as a ServletException.
 */
package com.cisco.nm.dcm.app.web.servlets;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.app.appbase.renderer.AlarmRenderer;
import com.cisco.nm.dcm.app.appbase.renderer.AppAccRenderer;
import com.cisco.nm.dcm.app.appbase.renderer.LBStatsRenderer;
import com.cisco.nm.dcm.app.appbase.renderer.LogRenderer;
import com.cisco.nm.dcm.app.appbase.renderer.Renderer;
import com.cisco.nm.dcm.app.appbase.renderer.ResUsageRenderer;
import com.cisco.nm.dcm.app.appbase.renderer.StatsRenderer;
import com.cisco.nm.dcm.app.appbase.renderer.SystemViewRenderer;
import com.cisco.nm.dcm.app.appbase.renderer.TrafficStatsRenderer;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Dispatches Ajax requests to the stats renderers of the session's
 * StatsHelperBean and writes the rendered text back.
 */

public class AjaxServlet extends HttpServlet {
    static final long serialVersionUID = 20050620123451L;

    static final String myId="AjaxServlet";

    /**
     * Shared by all instances of this servlet; log and handleException both write through it.
     */
    private static Logger logger = Logger.getLogger(myId);

    protected static Logger getLogger() { return logger; }
    public void log (Level level, String msg)
	{ getLogger().log(level, msg); }

    /**
     * Values of the method request parameter that doPost accepts; any other value falls through to
     * HttpServlet.doPost.
     */
    public static final String LASTSTATS="LastStats";
    public static final String SYSTEM_VIEW="SystemView";
    public static final String TRAFFICSUMMARY="TrafficSummary";
    public static final String TRAFFICDETAIL="TrafficDetail";
    public static final String RU_CONNECTIONS="RU-Connections";
    public static final String RU_FEATURES="RU-Features";
    public static final String RU_DETAIL="RU-Detail";
    public static final String LB_VSERVER="LB-VServer";
    public static final String LB_RSERVER="LB-RServer";
    public static final String LB_PROBE="LB-Probe";
    public static final String LB_STATS="LB-Stats";
    public static final String APP_ACC="App-Acc";
    public static final String ALARM_ACTIVE="Alarm-Active";
    public static final String ALARM_GET_NOTE="Alarm-Get-Note";
    public static final String ALARM_SET_NOTE="Alarm-Set-Note";
    public static final String EVENT_QUERY="Event-Query";
    public static final String ON_POLLING="On-Polling";
    /**
     * Body sent when a renderer returns null or an empty string, so the client never receives an
     * empty response.
     */
    public static final String EMPTY_RETURN="--";
    public AjaxServlet()
	{ super(); }

    public void doPost(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException
    {
	String beanId=req.getParameter("bean_id");
	String clazz=req.getParameter("clazz");
	String method=req.getParameter("method");
	String group=req.getParameter("stats_group");
	String item=req.getParameter("item");
	String objId=req.getParameter("object_id");
	String pipe=req.getParameter("pipe");
	String orderby=req.getParameter("orderby");
	String filterby=req.getParameter("filterby");
	String limitby=req.getParameter("limitby");
	String predict=req.getParameter("predict");
	String svrfarm=req.getParameter("serverfarm");

	// Builds a readable dump of every parameter for logging, e.g. a=1 and b=2 give "[a=1, b=2]";
	// the length check skips the separator before the first pair, and only the first value of a
	// repeated parameter appears.
	Enumeration params=req.getParameterNames();
	String paramList="[";
	while (params!=null && params.hasMoreElements()) {
	    String param=(String)params.nextElement();
	    if (paramList.length()>1) paramList+=", ";
	    paramList+=param+"="+req.getParameter(param);
	}
	paramList+="]";

	// bean_id names the session attribute; without a bean there is nothing to render, so the
	// request ends after a warning with nothing written and no perf calls.
	StatsHelperBean statsbean = (StatsHelperBean)
	    req.getSession().getAttribute(beanId);

	if(statsbean == null) {
	    log(Level.Warning,"null StatsHelperBean! beanId="+beanId);
	    return;
	}

	try {
	    String data=null;
	    // object_type is converted here for the TrafficDetail, LB-RServer and LB-Probe calls, the
	    // only ones that pass it on.
	    int objType = Converter.objectToInt
		(req.getParameter("object_type"), -1);

	    statsbean.getSession().getControl().log
		(3, method+" "+paramList);

	    // Renderer.NA is a static shared by all renderers; it is filled once from the first bean's
	    // localized message and then reused for every later request.
	    if (Renderer.NA==null)
		Renderer.NA=statsbean.getSession().formatMessage
		    ("notapplicable_msg");

	    // Yuck, go global for this.
	    statsbean.getSession().getControl().perf(method, null);

	    // The constant is compared first, so a missing method parameter matches nothing and
	    // reaches the final else.
	    if (EVENT_QUERY.equals(method)) {
		data=new LogRenderer().getLogEvents
		    (statsbean, pipe, item, predict, orderby,
		     filterby, limitby);
	    } else if (ALARM_ACTIVE.equals(method)) {
		data=new AlarmRenderer().getAlarmEvents
		    (statsbean, item, predict, orderby, filterby, limitby);
	    } else if (ALARM_SET_NOTE.equals(method)) {
		// The note text comes from the separate note parameter, which only this branch reads.
		data=new AlarmRenderer().setAlarmNote
		    (statsbean, item, req.getParameter("note"));
	    } else if (ALARM_GET_NOTE.equals(method)) {
		data=new AlarmRenderer().getAlarmNote
		    (statsbean, item);
	    } else if (SYSTEM_VIEW.equals(method)) {
		data=new SystemViewRenderer().getSystemView(statsbean);
	    } else if (TRAFFICSUMMARY.equals(method)) {
		data=new TrafficStatsRenderer().getTrafficSummary
		    (statsbean);
	    } else if (TRAFFICDETAIL.equals(method)) {
		data=new TrafficStatsRenderer().getTrafficDetail
		    (statsbean, objId, objType, item);
	    } else if (RU_CONNECTIONS.equals(method)) {
		data=new ResUsageRenderer().getResourceUsage_Connections
		    (statsbean);
	    } else if (RU_FEATURES.equals(method)) {
		data=new ResUsageRenderer().getResourceUsage_Features
		    (statsbean);
	    } else if (LB_VSERVER.equals(method)) {
		data=new LBStatsRenderer().getVirtualServer
		    (statsbean);
	    } else if (LB_RSERVER.equals(method)) {
		// The serverfarm parameter is passed only to the real-server and probe views.
		data=new LBStatsRenderer().getRealServer
		    (statsbean, objId, objType, item, svrfarm);
	    } else if (LB_STATS.equals(method)) {
		data=new LBStatsRenderer().getLbStatistics
		    (statsbean);
	    } else if (LB_PROBE.equals(method)) {
		data=new LBStatsRenderer().getProbe
		    (statsbean, objId, objType, item, svrfarm);
	    } else if (RU_DETAIL.equals(method)) {
		data=new ResUsageRenderer().getResourceUsage_Detail(statsbean);
	    } else if (APP_ACC.equals(method)) {
		data=new AppAccRenderer().getAccelerationStats(statsbean);
	    } else if (ON_POLLING.equals(method)) {
		data=new StatsRenderer().onDemandPolling(statsbean, objId);
	    } else if (LASTSTATS.equals(method)) {
		data=new StatsRenderer().getLastVcStats(statsbean, group);
	    } else {
		// Unknown method values get the inherited doPost's standard not-supported error; returning
		// skips the "--" fallback, though the finally block still makes its perf call.
		super.doPost(req, res);
		return;
	    }

	    if (data ==null || data.length() < 1)
		data = EMPTY_RETURN;
	    res.getWriter().write(data);
	} catch (Throwable th) {
	    th.printStackTrace();
	    handleException(th);
	} finally {
	    // Runs on every path past the bean check (success, unknown method or failure), so the perf
	    // call with null above always gets its matching call carrying the parameter list.
	    statsbean.getSession().getControl().perf
		(method, paramList);
	}
    }

    /**
     * Follows ServletException.getRootCause until a non-ServletException or null is reached, and
     * uses that cause only if it is an Exception, so an Error at the root or a null cause leaves
     * the original throwable in place.
     */
    protected void handleException(Throwable th)
        throws ServletException
    {
	Throwable rootTh = th;
	while (rootTh instanceof ServletException) {
            rootTh = ((ServletException) rootTh).getRootCause();
        }
        if ((rootTh != null) &&
	    (rootTh instanceof Exception)) {
            th = (Exception) rootTh;
        }

        //this is a common case and we dont really care that we dont do anything
        //about it.
        if ((th != null) &&
	    (th.getClass().getName().indexOf("ClientAbortException") > 0)) {
            th = null;
            return;
        }

	// Any other failure is logged with its full trace and wrapped, so doPost's caller sees a
	// ServletException.
	log(Level.Warning, StackTrace.asString(th));

	throw new ServletException(th);
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException
    {
	// GET is handled exactly like POST, so the same parameters may arrive in the query string.
	doPost(req, res);
    }
} // AjaxServlet
