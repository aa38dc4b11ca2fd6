package com.cisco.nm.xms.grapher.ds.api;

import java.io.PrintWriter;

/**
 * Data Source should implement this interface. 
 */
public interface DataSourceInterface {


    /**
     * Edit the original configuration of the data source.
     * @param    configInfo the configuration information
     */
    void edit (String configInfo) throws DataSourceException;


    /**
     * Export the data.
     *
     * @return Returns data as PrintWriter.
     */
    PrintWriter export() throws DataSourceException;


    /**
     * Get the data.
     *
     * @return returns the data object for plotting.
     */
    DataObject[] getData() throws DataSourceException;

    
    /**
     * Resume the running of the Data Source.
     */
    void resume() throws DataSourceException;


    /** 
     * Stop the data source from running.
     */
    void stop() throws DataSourceException;


    /** 
     * Suspend the data source from running.
     */
    void suspend() throws DataSourceException;

}
