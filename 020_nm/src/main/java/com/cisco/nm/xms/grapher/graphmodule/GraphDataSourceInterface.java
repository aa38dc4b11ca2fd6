/*
 * Declares how a data source takes new data: a start hook, plus plotGraph with y values alone,
 * with x and y values, with whole rows of each, or with rows and per-point labels.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.cisco.nm.xms.grapher.util.GrapherException;

public interface GraphDataSourceInterface
{
	public abstract void startDataSource();
	
	public abstract void plotGraph(double[] yvalues) throws GrapherException;
	
	public abstract void plotGraph(double[] xvalues, double[] yvalues) throws GrapherException;
	
	public abstract void plotGraph(double[][] xvalues, double[][] yvalues) throws GrapherException;
	
	public abstract void plotGraph(double[][] xvalues, double[][] yvalues, String[][] pointlabels) throws GrapherException;
}
