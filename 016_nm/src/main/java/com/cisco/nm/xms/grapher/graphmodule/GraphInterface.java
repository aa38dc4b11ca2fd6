/*
 * Declares the contract for a graph component. The doWork overloads accept names with time and
 * value arrays. Start, stop, pause, resume and refresh-rate calls control plotting. Getters expose
 * the rendered image and its name, the page title, help link, chart table, row and column counts
 * and the refresh-rate settings. initialize takes a GraphingData and may throw GrapherException.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;

import java.util.Vector;

public interface GraphInterface {
    /**
     * Interface fields are implicitly public, static and final, so this is one constant false
     * shared by every implementing class.
     */
    public static boolean debug = false;

    public void doWork () throws GrapherException;
    public void doWork (String[] name, double[] time, double[] value) throws GrapherException;
    public void doWork (String[] name, double[][] time, double[][] value) throws GrapherException;
    public void doWork (String[][] name, double[][] time, double[][] value) throws GrapherException;
    public Vector getChartTable();
    public String getHelpLink();
    public void pausePlotGraph();
    public void changeRefreshRate(int addval);
    public int getRows();
    public int getColumns();
    
    public void startPlotGraph();
    public void stopPlotGraph();
    public void resumePlotGraph();
    public byte[] getImage();
    public String getImageName();
    public boolean getStartStopBt();
    public int refreshRateIndex();
    public void setImageParameters (String imageName, String title, boolean genThumbNail);
    public String getPageTitle();
    public int[] getRefreshRateRange();
   
    public void initialize(GraphingData pie) throws GrapherException;
    
}
