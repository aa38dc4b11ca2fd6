package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Date;

import javax.servlet.ServletRequest;

public class ProfitCenterBean
	extends ManagedObjectBean
{
	/** Constant CVS id */
	public static String          _id = "$Header$";

	/** The "root" table id value. */
	public static final String    ROOT_TABLE_ID = "/";
	
	// replication states
	public static final int REPLICATION_OK = 0;			// OK
	public static final int REPLICATION_STOPPED = 1;	// Replication stopped
	public static final int REPLICATION_FAILED = 2;		// Replication failed to start
	public static final int REPLICATION_STANDALONE = 3;	// Standalone server (no standby)

	// license states
	public static final int LICENSE_UNKNOWN = 0;
	public static final int LICENSE_VALID = 1;
	public static final int LICENSE_DEMO = 2;
	public static final int LICENSE_INVALID = 3;
	
	public static final int VERSION_FIELD = 10;
	public static final int START_DATE_FIELD = 11;
	public static final int IP_ADDRESS_FIELD = 12;
	public static final int ACTIVE_NAME_FIELD = 13;
	public static final int ACTIVE_IP_FIELD = 14;
	public static final int ACTIVE_HEARTBEAT_IP_FIELD = 15;
	public static final int STANDBY_NAME_FIELD = 16;
	public static final int STANDBY_IP_FIELD = 17;
	public static final int STANDBY_HEARTBEAT_IP_FIELD = 18;
	public static final int LICENSE_SERVER_STATE_FIELD = 19;
	public static final int STANDBY_LICENSE_SERVER_STATE_FIELD = 20;

	protected VersionBean version;
	protected String[] packageIds;
	
	private Date startDate;
	private String ipAddress;
	private String activeName;
	private String activeServer;
	private String activeServerHeartbeat;
	private String standbyName;
	private String standbyServer;
	private String standbyServerHeartbeat;

	private int licenseServerState;
	private int standbyLicenseServerState;
	
	public ProfitCenterBean()
	{
		// Passes 2 to the base constructor. clear() then sets every field of this class to its
		// empty default.
		super(PROFIT_CENTER_OBJECT);
		clear();
	}

	/**
	 * Gets the name of the active server.
	 * 
	 * @return the remote host.
	 */
	public String getActiveName()
	{
		return activeName;
	}

	/**
	 * Sets the name of the active server.
	 * 
	 * @param host the host-specific identifier.
	 */
	public void setActiveName(String host)
	{
		activeName = host;
	}

	/**
	 * Gets the IP address of the active server.
	 * 
	 * @return the host IP address.
	 */
	public String getActiveServer()
	{
		return activeServer;
	}

	/**
	 * Sets the active server IP address.
	 * 
	 * @param addr the host IP address.
	 */
	public void setActiveServer(String addr)
	{
		activeServer = addr;
	}

	/**
	 * Gets the IP address of the active server's heartbeat network.
	 * 
	 * @return the heartbeat network IP address.
	 */
	public String getActiveServerHeartbeat()
	{
		return activeServerHeartbeat;
	}

	/**
	 * Sets the active server's heartbeat network IP address.
	 * 
	 * @param addr the host IP address.
	 */
	public void setActiveServerHeartbeat(String addr)
	{
		activeServerHeartbeat = addr;
	}

	/**
	 * Gets the IP address for this server.
	 * 
	 * @return the host IP address.
	 */
	public String getIpAddress()
	{
		return ipAddress;
	}

	/**
	 * Sets the IP address for this server.
	 * 
	 * @param addr the host IP address.
	 */
	public void setIpAddress(String addr)
	{
		ipAddress = addr;
	}

	/**
	 * Gets the owned package IDs.
	 * 
	 * @return an array of package IDs.
	 */
	public String[] getPackageIds()
	{
		return packageIds;
	}

	/**
	 * Sets the owned package IDs.
	 * 
	 * @param pids an array of package IDs.
	 */
	public void setPackageIds(String[] pids)
	{
		packageIds = pids;
	}

	/**
	 * Gets the name of the standby server.
	 * 
	 * @return the remote host.
	 */
	public String getStandbyName()
	{
		return standbyName;
	}

	/**
	 * Sets the name of the standby server.
	 * 
	 * @param host the host-specific identifier.
	 */
	public void setStandbyName(String host)
	{
		standbyName = host;
	}

	/**
	 * Gets the IP address of the standby server.
	 * 
	 * @return the host IP address.
	 */
	public String getStandbyServer()
	{
		return standbyServer;
	}

	/**
	 * Sets the standby server IP address.
	 * 
	 * @param addr the host IP address.
	 */
	public void setStandbyServer(String addr)
	{
		standbyServer = addr;
	}
	
	/**
	 * Gets the IP address of the standby server's heartbeat network.
	 * 
	 * @return the heartbeat network IP address.
	 */
	public String getStandbyServerHeartbeat()
	{
		return standbyServerHeartbeat;
	}

	/**
	 * Sets the standby server's heartbeat network IP address.
	 * 
	 * @param addr the host IP address.
	 */
	public void setStandbyServerHeartbeat(String addr)
	{
		standbyServerHeartbeat = addr;
	}

	/**
	 * Gets this server's start date.
	 * 
	 * @return the start date.
	 */
	public Date getStartDate()
	{
		return startDate;
	}

	/**
	 * Sets this server's start date.
	 * 
	 * @param v the start date.
	 */
	public void setStartDate(Date v)
	{
		startDate = v;
	}

	/**
	 * Gets the associated version.
	 * 
	 * @return the version.
	 */
	public VersionBean getVersion()
	{
		return version;
	}

	/**
	 * Sets the associated version.
	 * @param vb the version.
	 */
	public void setVersion(VersionBean vb)
	{
		version = vb;
	}

	/**
	 * Returns the license server status
	 * as of last collection.
	 *
	 * @return a license state constant.
	 */
	public int getLicenseServerState()
	{
		return licenseServerState;
	}

	/**
	 * Sets the license server status.
	 *
	 * @param v the new license server state
	 */
	public void setLicenseServerState(int v)
	{
		licenseServerState = v;
	}

	/**
	 * Returns the standby license server status
	 * as of last collection.
	 *
	 * @return a license state constant.
	 */
	public int getStandbyLicenseServerState()
	{
		return standbyLicenseServerState;
	}

	/**
	 * Sets the standby license server status.
	 *
	 * @param v the new standby license server state
	 */
	public void setStandbyLicenseServerState(int v)
	{
		standbyLicenseServerState = v;
	}

	/**
	 * Gets whether new instances of this object type
	 * can be added.
	 * <p>Note: never true for this object type
	 * @return whether this object can be added.
	 */
	public boolean getCanAdd()
	{
		return false;
	}

	/**
	 * Gets whether instances of this object type
	 * can be cloned.
	 * <p>Note: never true for this object type
	 * @return whether this object can be cloned.
	 */
	public boolean getCanClone()
	{
		return false;
	}

	/**
	 * Gets whether instances of this object type
	 * can be deleted.
	 * <p>Note: never true for this object type
	 * @return whether this object can be deleted.
	 */
	public boolean getCanDelete()
	{
		return false;
	}

	/**
	 * Gets the fields that can be displayed.
	 * <p>A standalone server shows no standby or address fields.
	 * @return an array of integers
	 */
	public int[] getAvailableFields()
	{
		int[] retval;
		// State 3 gets only the summary, version, start date and license fields. Every other state
		// also gets the address, active-server and standby fields.
		if (getState() == REPLICATION_STANDALONE) {
			retval = new int[] { STATE_FIELD, VERSION_FIELD, START_DATE_FIELD,
				LICENSE_SERVER_STATE_FIELD };
		} else {
			retval = new int[] { STATE_FIELD, VERSION_FIELD, START_DATE_FIELD,
				IP_ADDRESS_FIELD, ACTIVE_NAME_FIELD, ACTIVE_IP_FIELD,
				ACTIVE_HEARTBEAT_IP_FIELD, STANDBY_NAME_FIELD, STANDBY_IP_FIELD,
				STANDBY_HEARTBEAT_IP_FIELD, LICENSE_SERVER_STATE_FIELD,
			STANDBY_LICENSE_SERVER_STATE_FIELD };
		}
		return retval;
	}

	/**
	 * Gets the value of the given field.
	 * @param field_id a field identifier constant.
	 * @return the value.
	 */
	public Object getFieldValue(int field_id)
	{
		Object retval;
		// The sign of the field id is dropped here, so a negative id (a reverse sort request)
		// returns the same value as its positive form.
		switch (Math.abs(field_id)) {
		case BAD_STATE_FIELD: {
			// 1 when the resource or a license server is not in a good state, else 0
			int st = getState();
			// Reports 1 when the state is anything other than 0 or 3, or when this server's
			// license is not LICENSE_VALID. The standby license counts only when the state is not
			// 3. For example, state 3 with a valid own license and a demo standby gives 0.
			retval = new Integer((st != REPLICATION_OK && st != REPLICATION_STANDALONE) ? 1
				: (licenseServerState != LICENSE_VALID) ? 1
				: (getState() != REPLICATION_STANDALONE && standbyLicenseServerState != LICENSE_VALID) ? 1 : 0);
			break;
		}
		case VERSION_FIELD:
			retval = getVersion();
			break;
		case START_DATE_FIELD:
			retval = getStartDate();
			break;
		case IP_ADDRESS_FIELD:
			retval = getIpAddress();
			break;
		case ACTIVE_NAME_FIELD:
			retval = getActiveName();
			break;
		case ACTIVE_IP_FIELD:
			retval = getActiveServer();
			break;
		case ACTIVE_HEARTBEAT_IP_FIELD:
			retval = getActiveServerHeartbeat();
			break;
		case STANDBY_NAME_FIELD:
			retval = getStandbyName();
			break;
		case STANDBY_IP_FIELD:
			retval = getStandbyServer();
			break;
		case STANDBY_HEARTBEAT_IP_FIELD:
			retval = getStandbyServerHeartbeat();
			break;
		case LICENSE_SERVER_STATE_FIELD:
			retval = new Integer(getLicenseServerState());
			break;
		case STANDBY_LICENSE_SERVER_STATE_FIELD:
			retval = new Integer(getStandbyLicenseServerState());
			break;
		default:
			retval = super.getFieldValue(field_id);
		}
		return retval;
	}
	
	/**
	 * Gets the base resource manager state key to use
	 * for this object type.
	 * @return a state key such as "type.state"
	 */
	public String getStateKey()
	{
		return "ime.status";
	}
	
	/**
	 * Clears this bean's contents.
	 */
	public void clear()
	{
		// The base is cleared first, then this class's own fields. Strings become "" rather than
		// null, so the displayable and compare paths see empty text. version and startDate stay
		// null.
		super.clear();
		version = null;
		packageIds = EMPTY_STRING_ARR;
		startDate = null;
		ipAddress = "";
		activeName = "";
		activeServer = "";
		activeServerHeartbeat = "";
		standbyName = "";
		standbyServer = "";
		standbyServerHeartbeat = "";
		licenseServerState = LICENSE_UNKNOWN;
		standbyLicenseServerState = LICENSE_UNKNOWN;
	}

	public int compareTo(ManagedObjectBean mo, int field_id)
		throws Exception
	{
		int retval = 0;
		if (!(mo instanceof ProfitCenterBean)) {
			throw new UnsupportedOperationException("Different managed objects");
		}
		
		ProfitCenterBean b = (ProfitCenterBean)mo;
		boolean reverse = false;

		// a negative field id requests the reverse order
		if (field_id < 0) {
			reverse = true;
			field_id = Math.abs(field_id);
		}

		switch (field_id) {
		case VERSION_FIELD:
			// A null version, which is its value after clear(), sorts before any set version.
			retval = compareNullsFirst(version, b.version);
			break;
		case START_DATE_FIELD:
			// A null start date sorts before any set date, and two null dates compare as equal.
			retval = compareNullsFirst(startDate, b.startDate);
			break;
		case IP_ADDRESS_FIELD:
		case ACTIVE_IP_FIELD:
		case ACTIVE_HEARTBEAT_IP_FIELD:
		case STANDBY_IP_FIELD:
		case STANDBY_HEARTBEAT_IP_FIELD: {
			// Address fields are compared by their display text, ignoring case, so "" (the cleared
			// value) sorts before any address.
			String s1 = getFieldDisplayable(field_id);
			String s2 = b.getFieldDisplayable(field_id);
			retval = s1.compareToIgnoreCase(s2);
			break;
		}
		default:
			retval = super.compareTo(mo, field_id);
		}
		if (reverse) {
			retval = 0 - retval;
		}
		return retval;
	}

	/**
	 * Copies the contents from another bean.
	 * @param mo another ManagedObjectBean
	 */
	protected void copyFrom(ManagedObjectBean mo)
	{
		super.copyFrom(mo);

		if (mo instanceof ProfitCenterBean) {
			ProfitCenterBean dup = (ProfitCenterBean)mo;
			// References are shared, not copied, so the version, packageIds array and startDate
			// become common to both beans.
			version = dup.version;
			packageIds = dup.packageIds;
			startDate = dup.startDate;
			ipAddress = dup.ipAddress;
			activeName = dup.activeName;
			activeServer = dup.activeServer;
			activeServerHeartbeat = dup.activeServerHeartbeat;
			standbyName = dup.standbyName;
			standbyServer = dup.standbyServer;
			standbyServerHeartbeat = dup.standbyServerHeartbeat;
			licenseServerState = dup.licenseServerState;
			standbyLicenseServerState = dup.standbyLicenseServerState;
		}
	}

	public ManagedObjectBean doCommand(String command, ServletRequest request)
		throws Exception
	{
		ManagedObjectBean retval = this;
		String new_id = null;
		int new_type = 0;
		// Commands not named here go to the base class. new_type is never changed in this method,
		// so the lookup below it does not run for these three commands.
		if ("failover".equals(command)) {
			// failover the servers.
			loginSession.getProfitCenterControl().failover(getId());
		} else if ("sync_db".equals(command)) {
			// force database replication
			loginSession.getProfitCenterControl().syncDatabase(getId());
			// reload this bean to clear the conditions
			reload();
		} else if ("verify_connectivity".equals(command)) {
			// verify resource/cluster state
			loginSession.getProfitCenterControl().verifyConnectivity(getId());
		} else {
			retval = super.doCommand(command, request);
		}

		if (new_type != 0) {
			retval = loginSession.getManagedObject(new_type, new_id);
		}
		return retval;
	}

	/**
	 * Returns the (summary) field as a printable string.
	 * @param field_id a field identifier constant.
	 * @return the string.
	 */
	public String getFieldDisplayable(int field_id)
	{
		String retval;
		switch (Math.abs(field_id)) {
		case BAD_STATE_FIELD: {
			// license problems are listed ahead of the base text
			retval = "";
			if (licenseServerState != LICENSE_VALID) {
				retval += getFieldDisplayable(LICENSE_SERVER_STATE_FIELD);
			}
			// When the state is 3 the standby license is left out, matching the value check in
			// getFieldValue.
			if ((getState() != REPLICATION_STANDALONE) && (standbyLicenseServerState != LICENSE_VALID)) {
				retval += getFieldDisplayable(STANDBY_LICENSE_SERVER_STATE_FIELD);
			}
			retval += super.getFieldDisplayable(field_id);
			break;
		}
		// A Date is formatted through the session's "date.normal_full" pattern. Any other value
		// uses toString(), and null gives "".
		case START_DATE_FIELD: {
			Object val = getFieldValue(field_id);
			if (val instanceof Date) {
				retval = loginSession.formatDate((Date)val, "date.normal_full");
			} else {
				retval = (val == null ? "" : val.toString());
			}
			break;
		}
		case LICENSE_SERVER_STATE_FIELD: {
			retval = getEnumLabel("ime.licensestatus", licenseServerState);
			break;
		}
		case STANDBY_LICENSE_SERVER_STATE_FIELD: {
			retval = getEnumLabel("ime.licensestatus", standbyLicenseServerState);
			break;
		}
		default:
			retval = super.getFieldDisplayable(field_id);
		}
		return retval;
	}

	/**
	 * Returns the named field as an HTML formatted string
	 * @param field_id a field identifier constant.
	 * @return the (html-escaped) string.
	 */
	public String getFieldDisplayableHtml(int field_id)
	{
		String retval;
		switch (Math.abs(field_id)) {
		case BAD_STATE_FIELD: {
			retval = "";
			if (licenseServerState != LICENSE_VALID) {
				retval += getFieldDisplayableHtml(LICENSE_SERVER_STATE_FIELD);
			}
			// a standalone server shows only its own license state
			if (getState() != REPLICATION_STANDALONE) {
				if (standbyLicenseServerState != LICENSE_VALID) {
					retval += getFieldDisplayableHtml(STANDBY_LICENSE_SERVER_STATE_FIELD);
				}
				retval += super.getFieldDisplayableHtml(field_id);
			}
			break;
		}
		case LICENSE_SERVER_STATE_FIELD: {
			// The true flag and the field label are passed to the session's icon builder
			// unchanged.
			retval = loginSession.getResourceIconHtml(licenseServerState, "ime.licensestatus", getFieldLabel(field_id), true);
			break;
		}
		case STANDBY_LICENSE_SERVER_STATE_FIELD: {
			retval = loginSession.getResourceIconHtml(standbyLicenseServerState, "ime.licensestatus", getFieldLabel(field_id), true);
			break;
		}
		default:
			retval = super.getFieldDisplayableHtml(field_id);
		}
		return retval;
	}
}
