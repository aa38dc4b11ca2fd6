package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;

/**
 * @clm_category Progress
 * Data about specified request's execution.
 */
public class ProgressStatus extends Status implements Serializable
{
    /**
     * Holds the process IDs as a set, so a duplicate ID is kept only once.
     */
    private HashSet<String> currentProcessIds;
    private double totalTask;
    private int numProcessed;
    private double overallPercentage;
    private int numDevFound;
    private java.util.Date execTime;
    private String clientData;
    /**
     * The no-argument constructor starts with an empty history and an empty process ID set, so the
     * getters never return null for them on a new instance.
     */
    public ProgressStatus() {
    	functionHistory = new LinkedList<String>();
        this.currentProcessIds = new HashSet<String>();
    }
    /**
     * Default cap of 4000 history entries; addFunctionHistory trims the queue back to this size.
     */
    private int histSizeLimit=4000; 
    /**
     * This initializer also runs for the full constructor, whose assignment then replaces it with
     * the caller's queue.
     */
    private Queue<String> functionHistory = new LinkedList<String>();
    
    /**
     * Constructs ProgressStatus with specified values
     * @param errorCode the Status error code associated with this status
     * @param errorMsg the Status text associated with this status
     * @param currentProcessIds the IDs of the currently executing processes
     * @param totalTask total number of tasks
     * @param numProcessed number of tasks which have been processed
     * @param overallPercentage overall percentage complete for the particular request
     * @param numDevFound number of devices found
     * @param execTime total execution time that is being used
     * @param clientData client specified information, such as user defined information associated with the request's execution or the client's currently open 
     *        browser page for collecting execution data
     * @param histSizeLimit Maximum number of function names to keep in progress
     * history
     * @param functionHistory Strings representing each function executed
     */
    public ProgressStatus(int errorCode, String errorMsg,
        HashSet<String> currentProcessIds, double totalTask, int numProcessed, 
        double overallPercentage, int numDevFound, Date execTime, 
        String clientData,
        int histSizeLimit,
        Queue<String> functionHistory)
    {
        // The error code and message are kept by Status; every other field is stored here as
        // given, with no range or null check.
        super(errorCode, errorMsg);
        this.currentProcessIds=currentProcessIds;
        this.totalTask = totalTask;
        this.numProcessed = numProcessed;
        this.overallPercentage = overallPercentage;
        this.numDevFound = numDevFound;
        this.execTime= execTime;
        this.clientData = clientData;
        this.histSizeLimit=histSizeLimit;
        // Keeps the caller's queue itself, so later additions through either reference are seen by
        // both.
        this.functionHistory = functionHistory;

    }
    
    /**
     * Get the current process ids
     * @return the currentProcessIds.
     */
    public HashSet<String> getCurrentProcessIDs() {
        return this.currentProcessIds;
    }
    /**
     * Get total number of tasks for the request
     * @return the totalTask.
     */
    public double getTotalTask() {
        return this.totalTask;
    }
    /**
     * Get number of tasks that have been processed for the request
     * @return the numProcessed.
     */
    public int getNumProcessed() {
        return this.numProcessed;
    }
    /**
     * Get the overall percentage complete for the particual request
     * @return the overallPercentage.
     */
    public double getOverallPercentage()
    {
        return this.overallPercentage;
    }
    /**
     * Get number of devices found for this request
     * @return the numDevFound.
     */
    public int getNumDevFound() {
        return this.numDevFound;
    }
    /**
     * Get the total execution time used by the client
     * @return the execTime.
     */
    public java.util.Date getExecTime() {
        return this.execTime;
    }
    
    /**
     * Get the client specified information, such as user defined information associated with
     * the request's execution or the client's currently open browser page for
     * collecting execution data
     * @return the clientData.
     */
    public String getClientData() {
        return this.clientData;
    }
    
    
    /**
     * sets the current process ids
     * @param _cpids - set to current current pids.
     */
    public void setCurrentProcessIDs(HashSet<String> _cpids) {
        this.currentProcessIds=_cpids;
    }
    /**
     * Sets the total number of tasks for the request 
     * @param _total - set to total tasks for the request
     */
    public void setTotalTask(double _total) {
        this.totalTask=_total;
    }
    /**
     * sets number of tasks that have been processed for the request
     * @param _num
     *            - set to number of tasks that have been processed for the
     *             request
     */
    public void setNumProcessed(int _num) {
        this.numProcessed=_num;
    }
    /**
     * sets the percentage complete for the particular request, capped at 100
     * @param _per - set to the percentage completion
     */
    public void setOverallPercentage(double _per) {
    	// Values above 100 are stored as 100, for example 130 becomes 100; negative values are
    	// stored unchanged.
    	if(_per<=100)
    		this.overallPercentage=_per;
        else
        	this.overallPercentage=100;
    }
    
    /**
     * sets number of devices found for this request
     * @param _found - set to number devices found
     */
    public void setNumDevFound(int _found) {
        this.numDevFound=_found;
    }
    
    /**
     * sets total execution time used by the client
     * @param _time - the total exec time
     */
    public void setExecTime(java.util.Date _time ) {
        this.execTime=_time;
    }
    
    /**
     * set the client specified information, such as user defined information
     * associated with the request's execution or the client's currently open
     * browser page for collecting execution data
     * 
     * @param data -
     *            set to the client data
     */
    public void setClientData(String data) {
        this.clientData=data;
    }
    
    /**
     * toString reads functionHistory.size(), so it throws if the history was set to null.
     */
    public String toString() {
        // MessageFormat formats the numbers with the default locale, so grouping separators may
        // appear in the output.
        return MessageFormat.format(
            "Total task: {0} Processed: {1} Overall percentange {2} Num dev found: {3} Client data {4} Size of history {5} ",
            new Object[] { Double.valueOf(this.totalTask),
                Integer.valueOf(this.numProcessed),
                Double.valueOf(this.overallPercentage),
                Integer.valueOf(this.numDevFound),
                (this.clientData),Integer.valueOf(this.functionHistory.size())});
    }

    /**
     * Replaces the queue without trimming it, so the new history can be longer than histSizeLimit
     * until the next add.
     */
    public void setFunctionHistory(Queue<String> _new_hist)
    {
    	functionHistory = _new_hist;
    }
	public int getHistorySizeLimit() {
		return histSizeLimit;
	}

	public Queue<String> getFunctionHistory() {
			return functionHistory;
	}

	/**
	 * Lowering the limit does not trim at once; each later add removes only one entry.
	 */
	public void setHistorySizeLimit(int limit) {
		histSizeLimit = limit;
	}

	/** Adds an entry, dropping the oldest one once the size limit is exceeded */
	public void addFunctionHistory(String history) {
		// Locks on the queue object itself, so a queue swapped in by setFunctionHistory gets a
		// different lock.
		synchronized (functionHistory) {
			functionHistory.add(history);
			// Drops the head entry, which is the oldest for a FIFO queue such as LinkedList. With
			// limit 4000, adding a 4001st entry removes the first one.
			if (functionHistory.size() > histSizeLimit)
				functionHistory.remove();
		}
	}
}
