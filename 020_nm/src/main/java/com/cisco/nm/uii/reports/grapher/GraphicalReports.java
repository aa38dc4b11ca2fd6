/*
 * Keeps the page settings and graphs of one graphical report and ties their lifetime to the HTTP
 * session. The request-taking constructor gives the report an id, seeds five refresh choices with
 * a default of "30", and stores the report both in the request and under that id in the session.
 * Each graph added gets an id from a counter shared across the JVM. createGraph then sets one
 * refresh rate on every graph's data and builds each graph. When the session drops the object,
 * plotting stops for every graph and the list is released.
 */
package com.cisco.nm.uii.reports.grapher;

import com.cisco.nm.uii.reports.ReportTable;
import com.cisco.nm.uii.util.Token;
import com.cisco.nm.xms.grapher.util.GrapherException;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class GraphicalReports implements HttpSessionBindingListener
{

	protected Vector _graphs = null;
    /**
     * Static, so every report in the JVM shares this counter: graph ids keep growing across
     * reports and sessions, and getGraphCount returns this global total rather than the size of
     * this report's list.
     */
    protected static int _graphCount = 0;
	protected String _browserTitle = null;
	protected String _banner = null;
	protected String _subBanner = null;
	protected String _subBannerExtra = null;
	protected String _pageTitle = null;
	protected String _graphStatusInfo = null;
	protected boolean _enableRefreshRate = false;
	protected GraphRefreshRateValues _refreshvalues = null;

	protected ReportTable _graphDetails = null;

	protected String _graphOgsPath = null;

	protected String _helpLink = null;

	protected String _helpLinkOnClick = null;

	protected String _id = null;

	protected String _action = null;
	
	protected boolean _staticGraph = false;

	/**
	 * Request attribute key under which the constructor publishes the report.
	 */
	public static String NAME = "uii.reports.grapher.GRAPHICAL_REPORTS";

	public void setBrowserTitle(String browserTitle)
	{
		this._browserTitle = browserTitle;
	}

	public void setBanner(String banner)
	{
		this._banner = banner;
	}

	public void setSubBanner(String subBanner)
	{
		this._subBanner = subBanner;
	}

	public void setSubBannerExtra(String subBannerExtra)
	{
		this._subBannerExtra = subBannerExtra;
	}

	public void setPageTitle(String pageTitle)
	{
		this._pageTitle = pageTitle;
	}

	

	public void setGraphStatusInfo(String graphStatusInfo)
	{
		this._graphStatusInfo = graphStatusInfo;
	}

	public void setEnableRefreshRate(boolean enableRefreshRate)
	{
		this._enableRefreshRate = enableRefreshRate;
	}

	public void setGraphDetails(ReportTable graphDetails)
	{
		this._graphDetails = graphDetails;
	}

	
	public void setGraphOgsPath(String graphOgsPath)
	{
		_graphOgsPath = graphOgsPath;
	}
	
	public void setHelpLink(String link)
	{
		_helpLink = link;
	}

	public void setHelpLinkOnClick(String onClick)
	{
		_helpLinkOnClick = onClick;
	}

	public void setAction(String action)
	{
		_action = action;
	}
	
	public void setStaticGraph(boolean staticGraph)
	{
		_staticGraph = staticGraph;
	}
	
	public void setRefreshRateValues(GraphRefreshRateValues values)
	{
		_refreshvalues = values;
	}

	public String getBrowserTitle()
	{
		return _browserTitle;
	}

	public String getBanner()
	{
		return _banner;
	}

	public String getSubBanner()
	{
		return _subBanner;
	}

	public String getSubBannerExtra()
	{
		return _subBannerExtra;
	}
	
	public String getPageTitle()
	{
		return _pageTitle;
	}

	

	public String getGraphStatusInfo()
	{
		return _graphStatusInfo;
	}

	public boolean getEnableRefreshRate()
	{
		return _enableRefreshRate;
	}

	public ReportTable getGraphDetails()
	{
		return _graphDetails;
	}

	public String getGraphOgsPath()
	{
		return _graphOgsPath;
	}
	
	public String getHelpLink() { return _helpLink; }
    
	public String getHelpLinkOnClick() { return _helpLinkOnClick; }
    
    public String getAction() { return _action; }
    
    public boolean isStaticGraph(){ return _staticGraph; }
    
    public GraphRefreshRateValues getRefreshRateValues() { return _refreshvalues;}
    
    public int getGraphCount() { return _graphCount;}
    
    
	public String getID() { return _id; }

	public GraphicalReports()
	{
		_graphs = new Vector();
	
	}


	public GraphicalReports(String action, HttpServletRequest request)
	{
		this();
		// The id is a fixed prefix plus the result of Token.createToken. It becomes the session
		// attribute name, which GraphicalReportsRequestHelper reads back from request parameters
		// to find this report.
		_id = "cisco" + Token.createToken(request);
		_action = action;
		_refreshvalues = new GraphRefreshRateValues();
		_refreshvalues.addOption("5", "5 Sec");
		_refreshvalues.addOption("10", "10 Sec");
		_refreshvalues.addOption("15", "15 Sec");
		_refreshvalues.addOption("20", "20 Sec");
		_refreshvalues.addOption("30", "30 Sec");
		_refreshvalues.setDefaultRefreshRate("30");
		// Because the class implements HttpSessionBindingListener, storing it in the session makes
		// the container call valueBound now and valueUnbound when the attribute is removed or the
		// session ends.
		request.setAttribute(NAME, this);
		HttpSession sess = request.getSession();
		sess.setAttribute(_id, this);
	}

	/**
	 * The shared counter is raised and read under a class lock so that reports adding graphs at
	 * the same time never get the same number; for example, the third graph added anywhere in the
	 * JVM becomes "graph3". The graph is stamped with that id before it is appended.
	 */
	public void addUIIGraph(UIIGraph graph)
	{
		String graphId;
		synchronized (GraphicalReports.class)
		{
			_graphCount++;
			graphId = "graph" + String.valueOf(_graphCount);
		}
		graph.setGraphId(graphId);
		_graphs.add(graph);
	}

	/**
	 * Linear search in insertion order that returns null when no graph matches. Graphs added
	 * through addUIIGraph always carry an id, so equals is never called on null.
	 */
	public UIIGraph getGraph(String graphid)
	{
		UIIGraph graph = null;
		for(int i=0;i<_graphs.size();i++)
		{
			graph = (UIIGraph)_graphs.get(i);
			if(graph.getGraphId().equals(graphid))
				return graph;
		}
		return null;
	}
	
	/**
	 * One id per graph, in the order the graphs were added.
	 */
	public String[] getGraphIds()
	{
		String[] graphIds = new String[_graphs.size()];
		UIIGraph graph = null;
		for(int i=0;i<_graphs.size();i++)
		{
			graph = (UIIGraph)_graphs.get(i);
			graphIds[i] = graph.getGraphId();
		}
		return graphIds;
	}
 
	/**
	 * The rate comes from the default string when one is set, otherwise from the value of the
	 * first option. With the constructor's settings both give 30. A non-numeric string makes
	 * Integer.parseInt throw NumberFormatException. An empty option list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public void createGraph() throws GrapherException
	{
		// 30 survives only when there is no default and the first option entry is null.
		int defaulRefreshRate = 30;
		if(_refreshvalues.getDefaultRefreshRate() != null)
		{
			defaulRefreshRate = Integer.parseInt(getRefreshRateValues().getDefaultRefreshRate());
		}
		else
		{
			ArrayList grvalues = _refreshvalues.getValues();
			String[] grvals = (String[]) grvalues.get(0);
			if (grvals != null)
			{
				defaulRefreshRate = Integer.parseInt(grvals[0]);
			}
		}
		for(int i=0;i<_graphs.size();i++)
		{
			UIIGraph graph = (UIIGraph)_graphs.get(i);
			// The rate has to be on the data before createGraph, because UIIGraph passes that data
			// to the graph module when it builds the graph.
			graph.getGraphingData().setRefreshRate(defaulRefreshRate);
			graph.createGraph();
		}
	}

	 
  
    public void valueBound(HttpSessionBindingEvent e){}
   
    /**
     * Runs when the session attribute is removed, for example by the exit request or when the
     * session expires. It stops plotting for each graph and then drops the list, so the object
     * cannot be used for graph work afterwards.
     */
    public void valueUnbound(HttpSessionBindingEvent e){
 		UIIGraph uiigraph = null;
		for(int x=0;x<_graphs.size();x++)
		{
			uiigraph =(UIIGraph) _graphs.get(x);
			uiigraph.getGraphInterface().stopPlotGraph();
		}	
		_graphs = null;
	}
}
