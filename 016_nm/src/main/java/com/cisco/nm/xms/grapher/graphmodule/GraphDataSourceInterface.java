/*
 * Declares a chart data source that can be started and fed through four plotGraph overloads: Y
 * values only, X and Y arrays, per-series X and Y arrays, or per-series arrays with point labels.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.cisco.nm.xms.grapher.util.GrapherException;

public interface GraphDataSourceInterface {
	public void startDataSource();
    public void plotGraph(double[] yvalues) throws GrapherException;
    public void plotGraph(double[] xvalues, double yvalues[]) throws GrapherException;
    public void plotGraph(double[][] xvalues, double yvalues[][]) throws GrapherException;
    public void plotGraph(double[][] xvalues, double yvalues[][], String [][] plabels) throws GrapherException;
}
