/*
 * Declares what a graph offers its caller: setup from a GraphingData, and start, pause, resume and
 * stop of plotting with a refresh rate picked from a range. Data comes in through the doWork
 * overloads. The image bytes can be read back together with their name, page title, help link,
 * start/stop button flag, and row and column counts.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;

import java.util.Vector;

public interface GraphInterface
{
	static final boolean debug = false;

	public abstract void initialize(GraphingData gdata) throws GrapherException;

	public abstract void changeRefreshRate(int refreshRate);

	public abstract void startPlotGraph();

	public abstract void resumePlotGraph();

	public abstract void pausePlotGraph();

	public abstract void stopPlotGraph();

	public abstract byte[] getImage();

	public abstract String getImageName();

	public abstract String getPageTitle();

	public abstract String getHelpLink();

	public abstract boolean getStartStopBt();

	public abstract int getRows();

	public abstract int getColumns();

	public abstract void doWork() throws GrapherException;

	public abstract void doWork(String[] xvalues_ref, double[] yvalues_data, double[] xvalues_data) throws GrapherException;

	/**
	 * Overloads are chosen by static argument types; with a null literal as the first argument,
	 * this and the next overload both apply and the call does not compile.
	 */
	public abstract void doWork(String[] legendLabels, double[][] yvalues, double[][] xvalues) throws GrapherException;

	public abstract void doWork(String[][] pointlabels, double[][] yvalues, double[][] xvalues) throws GrapherException;

	public abstract void setImageParameters(String image_name, String page_title, boolean start_stop_bt);

	public abstract int[] getRefreshRateRange();
		
	public abstract int refreshRateIndex();
	
	public Vector getChartTable();
}
