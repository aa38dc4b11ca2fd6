/*
 * Holds the editable settings of a sticky group as typed fields on top of ManagedObjectBean. Most
 * setters take strings and convert them through Util. Numeric field ids let getFieldValue reach
 * each setting by number, and any id it does not know falls to the parent class. clear resets
 * every setting to its default and drops the cached Sticky object. getServiceObject then reloads
 * that object for beans that are not new, or creates an empty one. copyFrom copies another
 * StickyGroupBean's settings and takes the same Sticky reference.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky;

public class StickyGroupBean extends ManagedObjectBean
{

	/**
	 * Constants for retrieving various fields from this bean.
	 */
	public static final int STICKY_TYPE_FIELD = 10;
	/**
	 * Field ids run consecutively from 10 to 24. LAST_STICKY_FIELD (24) only marks the end;
	 * getFieldValue has no case for it.
	 */
	public static final int ENABLE_INSERT_FIELD = STICKY_TYPE_FIELD + 1;
	public static final int OFFSET_FIELD = STICKY_TYPE_FIELD + 2;
	public static final int LENGTH_FIELD = STICKY_TYPE_FIELD + 3;
	public static final int COOKIE_NAME_FIELD = STICKY_TYPE_FIELD + 4;
	public static final int HEADER_NAME_FIELD = STICKY_TYPE_FIELD + 5;
	public static final int ADDRESS_TYPE_FIELD = STICKY_TYPE_FIELD + 6;
	public static final int AGGREGATE_STATE_FIELD = STICKY_TYPE_FIELD + 7;
	public static final int ENABLED_FIELD = STICKY_TYPE_FIELD + 8;
	public static final int REPLICATION_FIELD = STICKY_TYPE_FIELD + 9;
	public static final int TIMEOUT_FIELD = STICKY_TYPE_FIELD + 10;
	public static final int ACTIVE_CONNECTIONS_FIELD = STICKY_TYPE_FIELD + 11;
	public static final int NETMASK_FIELD = STICKY_TYPE_FIELD + 12;
	public static final int ALT_COOKIE_NAME_FIELD = STICKY_TYPE_FIELD + 13;
	public static final int LAST_STICKY_FIELD = STICKY_TYPE_FIELD + 14;

	/**
	 * The fields available in this bean, in order.
	 */
	private static final int[] AVAILABLE_FIELDS = new int[15];
	/**
	 * Slot 0 holds the parent field id 2, and slots 1 to 14 receive ids 10 to 23, which fills all
	 * 15 slots. Adding a field means raising both the array size and LAST_STICKY_FIELD.
	 */
	static
	{
		AVAILABLE_FIELDS[0] = 2;
		for (int i = STICKY_TYPE_FIELD; i < LAST_STICKY_FIELD; i++)
			AVAILABLE_FIELDS[i - STICKY_TYPE_FIELD + 1] = i;
	}

	public StickyGroupBean()
	{
		// clear runs after the parent constructor so every setting, and the parent state through
		// super.clear, starts at its default.
		super(STICKY_GROUP_OBJECT);
		clear();
	}

	/**
	 * Every caller gets the same static array, so its contents must be treated as read-only.
	 */
	public int[] getAvailableFields()
	{
		return AVAILABLE_FIELDS;
	}

	public boolean getActiveConnections()
	{
		return activeConnections;
	}

	/**
	 * The input is form-style text that Util.parseBoolean turns into the stored boolean.
	 */
	public void setActiveConnections(String activeConnections)
	{
		this.activeConnections = Util.parseBoolean(activeConnections);
	}

	public String getBackupServerFarmName()
	{
		return backupServerFarmName;
	}

	public void setBackupServerFarmName(String backupServerFarmName)
	{
		this.backupServerFarmName = backupServerFarmName;
	}

	public String getServerFarmName()
	{
		return serverFarmName;
	}

	public void setServerFarmName(String serverFarmName)
	{
		this.serverFarmName = serverFarmName;
	}

	public String getAddressType()
	{
		return addressType;
	}

	public void setAddressType(String addressType)
	{
		this.addressType = addressType;
	}

	public boolean isAggregateState()
	{
		return aggregateState;
	}

	public void setAggregateState(String aggregateState)
	{
		this.aggregateState = Util.parseBoolean(aggregateState);
	}

	public int getCookieLength()
	{
		return cookieLength;
	}

	public void setCookieLength(String cookieLength)
	{
		// clear sets -1 for the cookie offset, the cookie length and the timeout until a value is
		// parsed in.
		this.cookieLength = Util.parseInt(cookieLength);
	}

	public String getCookieName()
	{
		return cookieName;
	}

	public void setCookieName(String cookieName)
	{
		this.cookieName = cookieName;
	}

	public int getCookieOffset()
	{
		return cookieOffset;
	}

	public void setCookieOffset(String cookieOffset)
	{
		this.cookieOffset = Util.parseInt(cookieOffset);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(String enabled)
	{
		this.enabled = Util.parseBoolean(enabled);
	}

	public boolean isEnableInsert()
	{
		return enableInsert;
	}

	public void setEnableInsert(String enableInsert)
	{
		this.enableInsert = Util.parseBoolean(enableInsert);
	}

	public String getHeaderName()
	{
		return headerName;
	}

	public void setHeaderName(String headerName)
	{
		this.headerName = headerName;
	}

	public boolean isReplicationEnabled()
	{
		return replicationEnabled;
	}

	public void setReplicationEnabled(String replicationEnabled)
	{
		this.replicationEnabled = Util.parseBoolean(replicationEnabled);
	}

	public String getStickyType()
	{
		return stickyType;
	}

	public void setStickyType(String stickyType)
	{
		this.stickyType = stickyType;
	}

	public int getTimeout()
	{
		return timeout;
	}

	public void setTimeout(String timeout)
	{
		this.timeout = Util.parseInt(timeout);
	}

	public String getAltCookieName()
	{
		return altCookieName;
	}

	public void setAltCookieName(String altCookieName)
	{
		this.altCookieName = altCookieName;
	}

	public String getNetmask()
	{
		return netmask;
	}

	public void setNetmask(String netmask)
	{
		this.netmask = netmask;
	}

	/**
	 * Method to get the Sticky service that the client is currently working on.
	 *
	 * @return the Sticky object currently associated with this session.
	 */
	public synchronized Sticky getServiceObject()
	{
		// Only beans that are not new are reloaded. Any exception from reload is logged at level 2
		// and swallowed, so the caller still receives an object.
		if ((this.serviceObject == null) && !this.getIsNew())
		{
			try
			{
				this.reload();
			}
			catch (Exception logit)
			{
				loginSession.getControl().log(2, logit);
			}
		}
		// If the bean is new, or reload left the field null, an empty Sticky is created and
		// cached. Later calls return that same instance until clear or setServiceObject replaces
		// it.
		if (this.serviceObject == null)
		{
			this.serviceObject = new Sticky();
		}
		return this.serviceObject;
	}

	/**
	 * Method to set the Sticky service that the client is currently working on.
	 *
	 * @param serviceObject
	 *          the Sticky object to be associated with this session.
	 */
	public void setServiceObject(ServiceObject serviceObject)
	{
		// An argument that is not a Sticky raises ClassCastException. A null argument is stored as
		// is, which makes the next getServiceObject reload or recreate the object.
		this.serviceObject = (Sticky) serviceObject;
	}

	/**
	 * Gets the value of the id attribute.
	 *
	 * @return the value of the field, as a string.
	 */
	public String getOwnerId()
	{
		return ownerId;
	}

	/**
	 * This method sets the value of the id attribute.
	 *
	 * @param ownerId
	 *          the new value of the field.
	 */
	public void setOwnerId(String ownerId)
	{
		this.ownerId = ownerId;
	}

	/**
	 * Gets the value of the type attribute.
	 *
	 * @return the value of the field.
	 */
	public int getOwnerType()
	{
		return ownerType;
	}

	/**
	 * This method sets the value of the type attribute.
	 *
	 * @param ownerType
	 *          the new value of the field.
	 */
	public void setOwnerType(int ownerType)
	{
		this.ownerType = ownerType;
	}

	/**
	 * Retrieves various fields from this bean.
	 *
	 * @param field
	 *          representing the integer constants corresponding to various
	 *          fields.
	 */
	public Object getFieldValue(int field)
	{
		Object retval;

		// Taking the absolute value makes a negative id select the same field as its positive id;
		// for example, -12 returns the cookie offset. Boolean and int results are autoboxed.
		switch (java.lang.Math.abs(field))
		{
		case STICKY_TYPE_FIELD:
			retval = getStickyType();
			break;
		case ENABLE_INSERT_FIELD:
			retval = isEnableInsert();
			break;
		case OFFSET_FIELD:
			retval = getCookieOffset();
			break;
		case LENGTH_FIELD:
			retval = getCookieLength();
			break;
		case COOKIE_NAME_FIELD:
			retval = getCookieName();
			break;
		case HEADER_NAME_FIELD:
			retval = getHeaderName();
			break;
		case ADDRESS_TYPE_FIELD:
			retval = getAddressType();
			break;
		case AGGREGATE_STATE_FIELD:
			retval = isAggregateState();
			break;
		case ENABLED_FIELD:
			retval = isEnabled();
			break;
		case REPLICATION_FIELD:
			retval = isReplicationEnabled();
			break;
		case TIMEOUT_FIELD:
			retval = getTimeout();
			break;
		case ACTIVE_CONNECTIONS_FIELD:
			retval = getActiveConnections();
			break;
		case NETMASK_FIELD:
			retval = getNetmask();
			break;
		case ALT_COOKIE_NAME_FIELD:
			retval = getAltCookieName();
			break;

		default:
		{
			// LAST_STICKY_FIELD and every id outside 10 to 23 are resolved by ManagedObjectBean.
			retval = super.getFieldValue(field);
			break;
		}
		}

		return retval;
	}

	/**
	 * Clear the attributes of this bean to their "initial" state.
	 */
	public synchronized void clear()
	{
		// Clear all the fields
		super.clear();

		// Defaults: ip_netmask stickiness on source addresses with a host mask, all flags off, and
		// -1 for the numeric settings.
		this.stickyType = "ip_netmask";
		this.enableInsert = false;
		this.cookieOffset = -1;
		this.cookieLength = -1;
		this.cookieName = null;
		this.altCookieName = null;
		this.netmask = "255.255.255.255";
		this.headerName = null;
		this.addressType = "source";
		this.aggregateState = false;
		this.enabled = false;
		this.replicationEnabled = false;
		this.serverFarmName = null;
		this.backupServerFarmName = null;
		this.timeout = -1;
		this.activeConnections = false;

		// Dropping the cached object makes the next getServiceObject reload or rebuild it.
		serviceObject = null;
	}

	protected void copyFrom(ManagedObjectBean mo)
	{
		super.copyFrom(mo);
		// The parent state is always copied, but the sticky settings are copied only when the
		// source is a StickyGroupBean. clearCache runs before the fields are overwritten.
		if (mo instanceof StickyGroupBean)
		{
			StickyGroupBean dup = (StickyGroupBean) mo;

			clearCache();

			this.stickyType = dup.stickyType;
			this.enableInsert = dup.enableInsert;
			this.cookieOffset = dup.cookieOffset;
			this.cookieLength = dup.cookieLength;
			this.cookieName = dup.cookieName;
			this.altCookieName = dup.altCookieName;
			this.netmask = dup.netmask;
			this.headerName = dup.headerName;
			this.addressType = dup.addressType;
			this.aggregateState = dup.aggregateState;
			this.enabled = dup.enabled;
			this.replicationEnabled = dup.replicationEnabled;
			this.timeout = dup.timeout;
			this.activeConnections = dup.activeConnections;
			this.serverFarmName = dup.serverFarmName;
			this.backupServerFarmName = dup.backupServerFarmName;

			// Both beans now refer to one Sticky instance, so changes made through either bean's
			// service object are visible to the other.
			this.serviceObject = dup.serviceObject;
		}
	}

	private String stickyType;
	private boolean enableInsert;
	private int cookieOffset;
	private int cookieLength;
	private String cookieName;
	private String altCookieName;
	private String headerName;
	private String netmask;
	private String addressType;
	private boolean aggregateState;
	private boolean enabled;
	private boolean replicationEnabled;
	private int timeout;
	private boolean activeConnections;
	private String serverFarmName;
	private String backupServerFarmName;

	private Sticky serviceObject;
	/**
	 * ownerType and ownerId are not reset by clear and not copied by copyFrom.
	 */
	private int ownerType;
	private String ownerId;
};
