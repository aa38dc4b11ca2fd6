package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Date;

import javax.servlet.ServletRequest;

//************************************************************
//DiscoveryJobBean -- bean for discovery job objects
//************************************************************
public class DiscoveryJobBean
	extends ManagedObjectBean
{
	//* constants /
	public static final int IPADDRESS_FIELD = 10;
	public static final int NETMASK_FIELD = 11;
	public static final int STARTTIME_FIELD = 12;
	public static final int ENDTIME_FIELD = 13;
	public static final int CREDENTIAL_POOL_FIELD = 14;
	public static final int NUMBER_FOUND_FIELD = 15;

	//* job status values /
	public static final int JOB_REQUESTED	= 0;
	public static final int JOB_RUNNING	= 1;
	public static final int JOB_FAILED_START = 2;
	public static final int JOB_COMPLETE	= 3;
	public static final int JOB_ABORTED 	= 4;
	public static final int JOB_STOPPED 	= 5;

	/** private data */
	private String ipAddress;
	private String netmask;
	private Date startTime;
	private Date endTime;
	private String credentialPoolId;
	private DiscoveryJobResult[] results;

	/**
	 * Constructor
	 */
	public DiscoveryJobBean() {
		// Passes the object type code for discovery jobs to the base bean.
		super( DISCOVERY_JOB_OBJECT );
		clear();
	}

	//*********************************************************
	//Override methods from ManagedObjectBean
	//*********************************************************

	/** override to specify language key */
	public String getStateKey() {
		return "discoveryjob.status";
	}

	/** virtual subclass method to return credential pool ID */
	public String getCredentialPoolId() {
		return credentialPoolId;
	}
	public void setCredentialPoolId( String credentialPoolId ) {
		this.credentialPoolId = credentialPoolId;
	}

	/** virtual subclass method to return last discovery end time */
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime( Date endTime ) {
		this.endTime = endTime;
	}

	/** virtual subclass method to return IP address */
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress( String ipAddress ) {
		this.ipAddress = ipAddress;
	}

	/** virtual subclass method to return netmask */
	public String getNetmask() {
		return netmask;
	}
	public void setNetmask( String netmask ) {
		this.netmask = netmask;
	}

	/** virtual subclass method to return last discovery start time */
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime( Date startTime ) {
		this.startTime = startTime;
	}

	/** virtual subclass method to return number of addresses found */
	public int getNumFound() {
		// Derived from the results array rather than stored; null results count as 0 found.
		return (results==null) ? 0 : results.length;
	}

	/** virtual subclass method to retrieve results */
	public DiscoveryJobResult[] getResults() {
		return results;
	}
	public void setResults( DiscoveryJobResult[] results ) {
		this.results = results;
	}

	/** this bean type does not support clone */
	public boolean getCanClone() {
		// Clone is not offered for this type.
		return false;
	}

	/** virtual subclass method to implement actions not handled by generic controllers */
	public ManagedObjectBean doCommand( String command, ServletRequest request )
		throws Exception
	{
		ManagedObjectBean retval = this;
		String new_id = null;
		int new_type = 0;

		/** edit discovery job */
		if ("set".equals(command)) {
			// A missing request parameter keeps the current value.
			setIpAddress( getString(request, "ipAddress", getIpAddress()) );
			setNetmask( getString(request, "netmask", getNetmask()) );
			setCredentialPoolId( getString(request, "credentialPoolId", getCredentialPoolId()) );

			super.doCommand(command, request);
		}
		/** special stop action for discovery jobs */
		else if ("stop".equals(command)) {
			// Stop only marks the job stopped and persists it; nothing else is changed here.
			setState( DiscoveryJobBean.JOB_STOPPED );
			save();
		}

		/** call parent class implementation to handle everything else */
		else {
			retval = super.doCommand(command, request);
		}

		// new_type stays 0 in this method, so this branch is not taken.
		if (new_type != 0) {
			retval = loginSession.getManagedObject(new_type, new_id);
		}

		return retval;
	}

	/** virtual subclass method to return list of available fields */
	public int[] getAvailableFields()
	{
		int[] fields = new int[] {
 			// <new dojo name='State' value='5'/>
 				5,
 			// <new dojo name='IP Address' value='10'/>
 				IPADDRESS_FIELD,
			// <new dojo name='Netmask' value='11'/>
 				NETMASK_FIELD,
 			// <new dojo name='Start Time' value='12'/>
 				STARTTIME_FIELD,
 			// <new dojo name='End Time' value='13'/>
 				ENDTIME_FIELD,
			// <new dojo name='Credential Pool' value='14'/>
 				CREDENTIAL_POOL_FIELD,
			// <new dojo name='# Found' value='15' format='right' type='numeric'/>
 				NUMBER_FOUND_FIELD
		};
		return fields;
	}

	/** virtual subclass method to retrieve field value */
	public Object getFieldValue( int field ) {
		Object retval;

		// The sign is ignored so negated field numbers read the same value.
		switch (Math.abs(field)) {
			case IPADDRESS_FIELD:
				retval = getIpAddress();
				break;

			case NETMASK_FIELD:
				retval = getNetmask();
				break;

			case STARTTIME_FIELD:
				retval = getStartTime();
				break;

			case ENDTIME_FIELD:
				retval = getEndTime();
				break;

			case CREDENTIAL_POOL_FIELD:
				retval = getCredentialPoolId();
				break;

			case NUMBER_FOUND_FIELD:
				// An int result is autoboxed to Integer.
				retval = getNumFound();
				break;

			default:
				retval = super.getFieldValue(field);
				break;
		}

		return retval;
	}

	/** virtual subclass method to retrieve displayable field value */
	public String getFieldDisplayable( int field ) {
		String retval;
		switch (Math.abs(field)) {
			case CREDENTIAL_POOL_FIELD:
				// Shows the credential pool's name rather than its id, looked up under type 43.
				retval = loginSession.getName(CREDENTIAL_POOL_OBJECT, getCredentialPoolId());
				break;

			default:
				retval = super.getFieldDisplayable(field);
				break;
		}

		return retval;
	}

	/** virtual subclass method to retrieve field alignment */
	public String getFieldAlignment( int field ) {
		String retval;

		switch (Math.abs(field)) {
			// Field 2 is centered here even though it is not among this bean's available fields.
			case NAME_FIELD:
				retval = "center";
				break;

			case NUMBER_FOUND_FIELD:
				retval = "right";
				break;

			default:
				retval = super.getFieldAlignment(field);
				break;
		}

		return retval;
	}

	//*********************************************************
	//Internal methods
	//*********************************************************

	/**
	 * Sets all attributes to default values
	 */
	public void clear() {
		// Base attributes are reset first, then this bean's own fields.
		super.clear();

		ipAddress = null;
		netmask = null;
		startTime = null;
		endTime = null;
		credentialPoolId = null;
		results = null;
	}

	/**
	 * Copies data from specified bean
	 */
	protected void copyFrom( ManagedObjectBean mo )
	{
		super.copyFrom(mo);

		if (mo instanceof DiscoveryJobBean) {
			DiscoveryJobBean dj = (DiscoveryJobBean)mo;
			// Copies references, so the Date objects and the results array are shared with the
			// source bean.
			ipAddress = dj.ipAddress;
			netmask = dj.netmask;
			startTime = dj.startTime;
			endTime = dj.endTime;
			credentialPoolId = dj.credentialPoolId;
			results = dj.results;
		}
	}

	//*********************************************************
	// innerclass DiscoveryJobResult
	//*********************************************************
	public static class DiscoveryJobResult
	{
		public String ipAddress;
		public String modelString;
		public boolean snmpV2Found;
		public boolean telnetFound;

		public DiscoveryJobResult( String ipAddress, String modelString,
			boolean snmpV2Found, boolean telnetFound )
		{
			this.ipAddress = ipAddress;
			this.modelString = modelString;
			this.snmpV2Found = snmpV2Found;
			this.telnetFound = telnetFound;
		}

		public String getIpAddress() {
			return ipAddress;
		}

		public String getModelString() {
			return modelString;
		}

		public boolean isSnmpV2Found() {
			return snmpV2Found;
		}

		public boolean isTelnetFound() {
			return telnetFound;
		}
	}
}
