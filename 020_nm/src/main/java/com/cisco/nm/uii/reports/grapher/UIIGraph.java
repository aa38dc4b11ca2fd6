/*
 * One report graph: its id, data and info table, plus a graph-module interface that createGraph
 * builds. The interface is built at most once and only when data has been set, so
 * getGraphInterface returns null until then. Each build takes a number from a class-wide counter
 * under a class lock.
 */
package com.cisco.nm.uii.reports.grapher;

import com.cisco.nm.uii.reports.ReportTable;
import com.cisco.nm.xms.grapher.graphmodule.Graph;
import com.cisco.nm.xms.grapher.graphmodule.GraphInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;

public class UIIGraph {
	
	protected String _graphId;
	
	public void setGraphId(String id) { _graphId = id; }
	
	public String getGraphId() { return _graphId; }
	
	/**
	 * Advanced for each graph created, so each graph gets its own id.
	 */
	private static int counter = 0;

	protected GraphingData  _graphData = null;
   	
   	public void setGraphingData( GraphingData data) {_graphData = data; }
   	
   	public GraphingData getGraphingData() { return _graphData; } 
      
	protected ReportTable _graphInfo = null;
	
	public void setGraphInfo( ReportTable info) { _graphInfo = info; }
	
	public ReportTable getGraphInfo() { return _graphInfo; }

	private GraphInterface _graphIf = null;
	
	public GraphInterface getGraphInterface() { return _graphIf; }
	
	public void createGraph()throws GrapherException
	{
		// A second call after success does nothing, and a call with no data builds nothing.
		if(_graphIf == null && _graphData != null)
		{
			int id;
			synchronized (UIIGraph.class)
			{
				// Pre-increment under the class lock, so the first graph built anywhere gets 1 and
				// concurrent builds never share a number.
				id = ++counter;
			}
			_graphIf = Graph.createNewGraph(_graphData,id);
		}
	}       
}
