package com.cisco.nm.xms.grapher.ds.api;

/**
 * Holds the data for the graph: the labels and the X and Y values.
 */
public class DataObject {

	private String[]  _labels;
	private double[] _xData;
	private double[] _yData;
	
	public DataObject()
	{ 
	}
	
	/**
	 * Keeps the caller's arrays by reference; later changes to them show through the getters.
	 */
	public DataObject(String mLabels[], double mXdata[], double mYdata[]){
	
		_labels = mLabels;
		_xData = mXdata;
		_yData = mYdata;
		
	}
	
	public String[]  getLabels()
	{
		return _labels;
	}
	
	public double[] getxData()
	{
		return _xData;
	}
	
	public double[] getyData()
	{
		return _yData;
	}
	
	public void setLabels(String[] mLabels) {
	
		_labels = mLabels;
	}
	
	public void setxData(double[] mxData) {
	
		_xData = mxData;
	}
	
	
	public void setyData(double[] myData) {
	
		_yData = myData;
	}
	



}
