/*
 * Declares the operations of a grapher API object: saving the image to a file, starting and
 * stopping polling, changing the refresh rate, supplying graphing data, reading the image bytes,
 * name and chart handle, cleaning up, and plotting label and value arrays into a
 * ByteArrayOutputStream. All methods except getImageName, getChartHandle and cleanUp declare
 * GrapherException.
 */
package com.cisco.nm.xms.grapher.apimodule;

import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Vector;

public interface GrapherInterface {

    public void startSaveImage(String file_name,String image_format,boolean transparence) throws GrapherException;

    public void startPolling() throws GrapherException;

    public void stopPolling() throws GrapherException;

    public void changeRefreshRate(int rate) throws GrapherException;

    public PrintWriter setGraphingData(GraphingData pGraphData) throws GrapherException;

    // Obtaining the Graph Image

    public byte[] getImage()throws GrapherException;

    public String getImageName();


    public Vector getChartHandle();

    public void cleanUp();


     public ByteArrayOutputStream plotGraph( String [] labels, double [] values )throws GrapherException;
    /**
     * The one-series and two-series plotGraph forms each have an overload that adds an application
     * name, a t0 string and a legend flag.
     */
    public ByteArrayOutputStream plotGraph( String [] labels, double [] values, String app_name, String t0, boolean showLegend )throws GrapherException;

    public ByteArrayOutputStream plotGraph( String [] labels, double [] values, double [] values2 )throws GrapherException;
    public ByteArrayOutputStream plotGraph( String [] labels, double [] values, double [] values2, String app_name, String t0, boolean showLegend )throws GrapherException;

    public ByteArrayOutputStream plotGraph( String [][] rowlabel, double [][] title, double [][] value )throws GrapherException;

    public ByteArrayOutputStream plotGraph( String [] xlabel, double [][] label, double [][] value )throws GrapherException;

    /**
     * Takes no arrays, so what it plots is left to the implementing class.
     */
    public ByteArrayOutputStream plotGraph()throws GrapherException;

}
