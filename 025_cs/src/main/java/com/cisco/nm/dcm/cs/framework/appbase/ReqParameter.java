package com.cisco.nm.dcm.cs.framework.appbase;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommand;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.Utils;

/*
 * This class is used to format all the command/request parameters to DataAdapter
 * Depending on the type of command, different parameters are available
 */
public class ReqParameter {
	public static final String _id = "$Header$ ";

	String cmd = null;
	String arg = "";
	DataSet ds = null;
	String updateId = null;
	/**
	 * Defaults to the adapter-wide request timeout unless a constructor sets it.
	 */
	int waitPeriod = ApplDataAdapter.requestTimeout;
	int configFlag = 0;
	String qualifier = null;
	String serviceObjectType = null;
	
	SecInfo user = null;
	boolean doSecurity = true;  // by default perform security check
	boolean doShowMergedCDConfig = true; // by default, do show merged CD model data
	
	public ReqParameter() {
		
	}

	public ReqParameter(String arg, DataSet ds) {
		this.arg = arg;
		this.ds = ds;
	}
	
	public ReqParameter(String arg, DataSet ds, String qualifier) {
		this.arg = arg;
		this.ds = ds;
		this.qualifier = qualifier;
	}
	
	/**
	 * Here the wait period is the timeout argument in milliseconds; one that is no number gives
	 * MgmtCommand.getTimeout's default.
	 */
	public ReqParameter(String arg, DataSet ds, String qualifier, String timeout) {
		this.arg = arg;
		this.ds = ds;
		this.qualifier = qualifier;
		this.waitPeriod = Utils.parseInt(timeout, MgmtCommand.getTimeout(cmd));
	}
	
	/**
	 * The timeout argument is not stored, so waitPeriod keeps its default.
	 */
	public ReqParameter(String arg, DataSet ds, String updateId, String qualifier, String timeout) {
		this.arg = arg;
		this.ds = ds;
		this.updateId = updateId;
		this.qualifier = qualifier;
	}
	
	public ReqParameter(String arg, DataSet ds, int configFlag) {
		this.arg = arg;
		this.ds = ds;
		this.configFlag = configFlag;
	}
	
	/**
	 * This is the only constructor that takes an explicit wait period.
	 */
	public ReqParameter(String arg, DataSet ds, String updateId, int waitPeriod, int configFlag, String qualifier) {
		this.arg = arg;
		this.ds = ds;
		this.updateId = updateId;
		this.qualifier = qualifier;
		this.configFlag = configFlag;
		this.waitPeriod = waitPeriod;
	}
	
	/**
	 * @return Returns the argument.
	 */
	public String getArg() {
		return arg;
	}

	/**
	 * @return Returns the cmd.
	 */
	public String getCmd() {
		return cmd;
	}
	
	/**
	 * @return Returns the configFlag.
	 */
    public int getConfigFlag() {
		return configFlag;
	}
	
	/**
	 * @return Returns the doSecurity.
	 */
    public boolean isDoSecurity() {
		return doSecurity;
	}

    /**
     * @return Returns the doShowMergedCDConfig.
     */
    public boolean isDoShowMergedCDConfig() {
		return doShowMergedCDConfig;
	}
	
	/**
	 * @return Returns the data set.
	 */
	public DataSet getDs() {
		return ds;
	}
	
	/**
	 * @return Returns the qualifier.
	 */
	public String getQualifier() {
		return qualifier;
	}
	
	/**
	 * @return Returns the updateId.
	 */
	public String getUpdateId() {
		return updateId;
	}
	
	/**
	 * Returns null unless the field was set elsewhere in this package.
	 */
	public SecInfo getUser() {
		return user;
	}
	
	/**
	 * @return Returns the wait period.
	 */
	public int getWaitPeriod() {
		return waitPeriod;
	}
	
	public String getServiceObjectType() {
		return this.serviceObjectType;
	}
	
	public void setServiceObjectType(String serviceObjectType) {
		this.serviceObjectType = serviceObjectType;
	}
}
