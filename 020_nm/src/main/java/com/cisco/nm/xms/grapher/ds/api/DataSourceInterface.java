package com.cisco.nm.xms.grapher.ds.api;

import java.io.PrintWriter;

/**
 * A pluggable data source; DataSourceManager builds implementations reflectively from a config
 * string.
 */
public interface DataSourceInterface {

	/*
	 * Fetch the data
	 */
	public DataObject[] getData() throws DataSourceException;
	
	/*
	 * stop fetching data 
	 * 
	 */
	
	public void stop() throws DataSourceException;
	
	/*
	 * Edit a data source
	 * 
	 * 
	 */
	public void edit(String dsource) throws DataSourceException;
	
	/*
	 * suspend data collection
	 * 
	 * To suspend all activities of the data source
	 * 
	 */
	public void suspend() throws DataSourceException;
	
	/*
	 * resume activity
	 * 
	 * To resume all activities of the data source 
	 * 
	 */
	public void resume() throws DataSourceException;
	
	/*	export data
	 * 
	 * 
	 */
	public PrintWriter export() throws DataSourceException;
	 
}
