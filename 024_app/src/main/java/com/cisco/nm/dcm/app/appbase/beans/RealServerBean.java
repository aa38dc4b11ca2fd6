/*
 * Holds the configuration and live counters of one real server as a ManagedObjectBean subclass and
 * exposes them through numeric field IDs. Generic list and detail code reads them through
 * getFieldValue, while getFieldDisplayable and getFieldDisplayableHtml format that value, and any
 * ID this class does not handle goes to the superclass. Request parameters arrive through
 * doCommand, which overwrites fields for "set", "set_state" and "set_weight" and hands "save" to
 * the superclass. When the owner type is CSS_OBJECT or CSM_CARD_OBJECT, connection limits are
 * hidden, weight follows current weight, and an unset config state is taken from the running
 * state.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import javax.servlet.ServletRequest;

public class RealServerBean extends ManagedObjectBean {
	
	// Server states
	public static final int STATUS_INSERVICE		 = 0;
	public static final int STATUS_OUTOFSERVICE		 = 1;
	public static final int STATUS_STANDBY			 = 2;
	public static final int STATUS_UNKNOWN			 = 3;
	public static final int STATUS_FAILED			 = 4;
	public static final int STATUS_READYTOTEST		 = 5;
	public static final int STATUS_TESTING			 = 6;
	public static final int STATUS_MAXCONNSTHROTTLE  = 7;
	public static final int STATUS_MAXCLIENTSTHROTTLE= 8;
	public static final int STATUS_DFPTHROTTLE		 = 9;
	public static final int STATUS_PROBEFAILED		 = 10;
	public static final int STATUS_PROBETESTING		 = 11;
	public static final int STATUS_OPERWAIT		 	 = 12;
	public static final int STATUS_TESTWAIT		 	 = 13;
	public static final int STATUS_INBANDPROBEFAILED = 14;
	public static final int STATUS_RETURNCODEFAILED	 = 15;
	public static final int STATUS_ARPFAILED		 = 16;
	
	/**
	 * Equals 4294967295, the largest unsigned 32-bit value, and marks a connection limit as unset.
	 * getFieldValue reports such a limit as null, and the "set" command stores it when the
	 * parameter is blank.
	 */
	public static final long UNSET_CONNECTIONS_VAL = 0xffffffffL;
	public static final long UNSET_WEIGHT_VAL      = 0xffffffffL;
	public static final long UNSET_VAL 			   = -1L;

	// Field constants
	public final static int ADDRESS_FIELD             = 10;
	public final static int MIN_CONNECTIONS_FIELD     = 11;
	public final static int MAX_CONNECTIONS_FIELD     = 12;
	public final static int WEIGHT_FIELD              = 13;
	public final static int CURRENT_CONNECTIONS_FIELD = 14;
	public final static int CONFSTATE_FIELD           = 15;
	public final static int SERVERFARM_FIELD          = 16;
	public final static int OWNER_ID_FIELD            = 17;
	public final static int PORT_FIELD                = 18;
	public final static int OWNER_TYPE_FIELD          = 19;
	public final static int CURRENT_WEIGHT_FIELD      = 20;
	public final static int CURR_TOTAL_CONNS_FIELD    = 21;
	public final static int CURR_FAILED_CONNS_FIELD   = 22;
	public final static int CURR_ADMIN_STATUS_FIELD   = 23;
	public final static int IS_HA_FIELD	   		      = 24;
	public final static int SLOT	   		      	  = 25;
	
	/**
	 * The plain numbers in this list are not handled by this class and fall through to the
	 * superclass branches. The same array is returned to every caller, so callers must not modify
	 * it.
	 */
	private static final int[] AVAILABLE_FIELDS = {
		2,
		3,
		4,
		ADDRESS_FIELD,
		MIN_CONNECTIONS_FIELD,
		MAX_CONNECTIONS_FIELD,
		CURRENT_CONNECTIONS_FIELD,
		WEIGHT_FIELD,
		CURRENT_WEIGHT_FIELD,
		5,
		8,
		CONFSTATE_FIELD,
		SERVERFARM_FIELD,
		OWNER_ID_FIELD,
		OWNER_TYPE_FIELD,
		PORT_FIELD,
		CURR_TOTAL_CONNS_FIELD,
		CURR_FAILED_CONNS_FIELD,
		CURR_ADMIN_STATUS_FIELD,
		IS_HA_FIELD,
		SLOT,
	};
	
	// Field values
    private String ipAddress;
    private long minConnections;
    private long maxConnections;
    private int weight;
    private int configState;
    private boolean clearConnections;
    private String serverFarm;
    private int port;
    private String ownerName;
    private String ownerId;
    private int ownerType;
	private String redirectCode;
	private String redirectUrl;
	private int rateBandwidth;
	private int rateConnection;
	private long currentConnections;
	private long currentWeight;
	private long currentTotalConnections;
	private long currentFailedConnections;
	private int currentAdminState;
	private boolean isHa;
	private int rsType;
	/**
	 * doCommand sets this to true for "set_state" and "set_weight". Neither clear nor copyFrom
	 * resets or copies it.
	 */
	private boolean activateSuspend=false;
	private String slot;

	/**
	* beans constructor
	*/
	public RealServerBean( ) {
		// clear() fills in the defaults, so redirectCode and redirectUrl start as "" and their
		// getters never trigger a reload.
		super(REAL_SERVER_OBJECT);
		clear();
	}
	
	/**
	* creates a real server with the given values; without a server farm
	* it is created as a probe real server
	*/
	public RealServerBean(
	String id,
	String name,
	String notes,
	String ipaddr,
	long mincon,
	long maxcon,
	int weight,
	int opstate,
	int confstate,
	String sfarm,
	int port,
	String owernId,
	int ownerType) {
		// The object type depends only on whether a server farm was given. This constructor does
		// not call clear(), so redirectCode, redirectUrl and slot stay null, and because isNew is
		// false the first redirect getter will call reload().
		super(sfarm == null ? 40 : 35);
		this.id = id;
		this.name = name;
		this.notes = notes; 
		this.ipAddress = ipaddr;
		this.minConnections = mincon;
		this.maxConnections = maxcon;
		this.weight          = weight;
		this.state           = opstate;
		// The same confstate value seeds both the admin state and the config state.
		this.currentAdminState    = confstate;
		this.configState     = confstate;
		this.serverFarm = sfarm;
		this.port = port;
		this.ownerId = owernId;
		this.ownerType = ownerType;
		isNew = false;
	}

	public int[] getAvailableFields() {
		return AVAILABLE_FIELDS;
	}

	public void setConfigState(int state) {
		this.configState = state;
	}

	public int getConfigState() {
		return configState;
	}

	public String getSlot() {
		return this.slot;
	}
	
	public void setSlot(String slot) {
		this.slot = slot;
	}

	public void setMaxConnections(long maxCon) {
		this.maxConnections = maxCon;
	}

	public void setMinConnections(long minCon) {
		this.minConnections = minCon;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String name) {
		this.ownerName = name;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public int getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(int type) {
		this.ownerType = type;
	}

	public int getRSType() {
		return rsType;
	}


	public void setRSType(int rsType) {
		this.rsType = rsType;
	}


	/**
	* set the ip address of the real server
	* @param address 
	*/
	public void setIpAddress(String address) {
		ipAddress = address;
	}

	/**
	* gets the ip address of the real server
	* @return the ip address of the real server
	*/
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	* sets the port of the real server
	* @param p the port
	*/
	public void setPort(int p) {
		this.port = p;
	}

	/**
	* gets the port of the real server
	* @return the port of the real server
	*/
	public int getPort() {
		return port;
	}

	
	/**
	* sets the weight of the real server
	* @param v value for the weight
	*/
	public void setWeight(int v) {
		weight = v;
	}

	/**
	* gets the weight of the real server
	* @return the weight of the real server
	*/
	public int getWeight() {
		return weight;
	}

	
	/**
	* sets the redirect code
	* @param redirectCode
	*/
	public void setRedirectCode(String redirectCode) {
		this.redirectCode = redirectCode;
	}

	/**
	* retrieves the redirect code
	*/
	public String getRedirectCode() {
		// Loads lazily, only when the value is null and the bean is not new. If reload fails, the
		// error is logged at level 2 and "" is stored, so later calls return "" without retrying.
		if( this.redirectCode == null && !isNew ) {
			try {
				reload( );
			} catch( Exception ex ) {
				loginSession.log(2, ex);
				this.redirectCode = "";
			}
		}
		return this.redirectCode;
	}

	/**
	* set the redirect URL
	* @param redirectUrl
	*/
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	/**
	* retrieves the redirect URL
	*/
	public String getRedirectUrl() {
		// Uses the same lazy-load rule as getRedirectCode: on failure the value becomes "" and is
		// not retried.
		if( this.redirectUrl == null && !isNew ) {
			try {
				reload( );
			} catch( Exception ex ) {
				loginSession.log(2, ex);
				this.redirectUrl = "";
			}
		}
		return this.redirectUrl;
	}

	/**
	* sets the rate bandwidth
	* @param b value
	*/
	public void setRateBandwidth(int b) {
		this.rateBandwidth = b;
	}

	/**
	* retrieves the rate bandwidth
	* @return the rate bandwidth
	*/
	public int getRateBandwidth( ) {
		return rateBandwidth;
	}

	/**
	* sets the rate connection
	* @param c value
	*/
	public void setRateConnection(int c) {
		this.rateConnection = c;
	 }

	/**
	* retrieves the rate connection
	* @return the rate connection
	*/
	public int getRateConnection( ) {
		return rateConnection;
	}

	/**
	* Set/Get clear connections for the real server
	* @return true if the connections are to be cleared, false otherwise
	*/
	public boolean isClearConnections( ) {
		return clearConnections;
	}

	public void setClearConnections(boolean clearConnections) {
		this.clearConnections = clearConnections;
	}
	
	public boolean isActivateSuspend() {
		return activateSuspend;
	}

	public void setActivateSuspend(boolean activateSuspend) {
		this.activateSuspend = activateSuspend;
	}

	/**
	* sets the current admin state
	* @param val value
	*/
	public void setCurrentAdminState(int val) {
		this.currentAdminState = val;
	 }

	/**
	* retrieves the current admin state
	* @return the current admin state
	*/
	public int getCurrentAdminState( ) {
		return currentAdminState;
	}

	/**
	* sets the current number of connections
	* @param val value
	*/
	public void setCurrentConnections(long val) {
		this.currentConnections = val;
	 }

	/**
	* retrieves the current number of connections
	* @return the current number of connections
	*/
	public long getCurrentConnections( ) {
		return currentConnections;
	}

	/**
	* sets the current number of failed connections
	* @param val value
	*/
	public void setCurrentFailedConnections(long val) {
		this.currentFailedConnections = val;
	 }

	/**
	* retrieves the current number of failed connections
	* @return the current number of failed connections
	*/
	public long getCurrentFailedConnections( ) {
		return currentFailedConnections;
	}

	/**
	* sets the current total number of connections
	* @param val value
	*/
	public void setCurrentTotalConnections(long val) {
		this.currentTotalConnections = val;
	 }

	/**
	* retrieves the current total number of connections
	* @return the current total number of connections
	*/
	public long getCurrentTotalConnections( ) {
		return currentTotalConnections;
	}

	/**
	* sets the current weight; for owner types 59 and 63 the weight follows it
	* @param currentWeight value
	*/
	public void setCurrentWeight(long currentWeight) {
		this.currentWeight = currentWeight;
		// The cast keeps only the low 32 bits. For example, 0xffffffffL becomes -1, and values
		// above Integer.MAX_VALUE turn negative. For all other owner types the weight is left
		// unchanged.
		if(this.ownerType == CSM_CARD_OBJECT || this.ownerType == CSS_OBJECT)
			this.weight = (int)this.currentWeight;
	}

	/**
	* retrieves the current weight
	* @return the current weight
	*/
	public long getCurrentWeight( ) {
		return currentWeight;
	}

	/**
	* whether the real server is high availability
	* @return true if high available
	*/
	public boolean isHa( ) {
		return isHa;
	}

	public void setHa(boolean isHa) {
		this.isHa = isHa;
	}


	/**
	 * Run state, config state and admin state all use this key for enum labels and icons.
	 */
	public String getStateKey() {
		String retval = "rs.status";
		return retval;
	}

	/**
	 * Synchronized like clear(), so a read never overlaps the reset of state.
	 */
	public synchronized int getState( ) {
		int retval = state;
		return retval;
	}

	/**
	 * A global real server shows only its short name. Any other shows farm/name/port, for example
	 * "farmA/web1/80". If ownerType is nonzero and ownerId is not blank, that text is wrapped with
	 * the displayable owner through the "prefixname_format" message.
	 */
	public String getNameDisplayable() {
		String retval;
		if (getType() == GLOBAL_REALSERVER_OBJECT) {
			retval = getFieldDisplayable(SHORT_NAME_FIELD);
		} else {
			retval = getFieldDisplayable(SERVERFARM_FIELD) + '/' + getFieldDisplayable(SHORT_NAME_FIELD) + '/' + getFieldDisplayable(PORT_FIELD);
			if (this.ownerType != 0 && !Util.isBlank(this.ownerId)) {
				retval = getSession().formatMessage("prefixname_format", new Object[] { getFieldDisplayable(OWNER_ID_FIELD), retval });
			}
		}
		return retval;
	}
         
        /**
         * Real servers cannot be cloned.
         */
        public boolean getCanClone(){
            return false;
        }

	/**
	 * Lists of real servers are grouped by server farm by default.
	 */
	public int getDefaultGroupField() {
		return SERVERFARM_FIELD;
	}

	/**
	 * Numeric columns are right-aligned and the farm column left-aligned; all other fields use the
	 * superclass rule.
	 */
	public String getFieldAlignment(int field) {
		String retval;
		switch (Math.abs(field)) {
			case MIN_CONNECTIONS_FIELD:
			case MAX_CONNECTIONS_FIELD:
			case WEIGHT_FIELD:
			case CURRENT_CONNECTIONS_FIELD:
			case CURRENT_WEIGHT_FIELD:
			case CURR_TOTAL_CONNS_FIELD:
			case CURR_FAILED_CONNS_FIELD:
			case PORT_FIELD:
				retval = "right";
				break;
			case SERVERFARM_FIELD:
				retval = "left";
				break;
			default:
				retval = super.getFieldAlignment(field);
				break;
		}
		return retval;
	}
	
	public Object getFieldValue(int field) {
		Object retval;
		switch (Math.abs(field)) {
			case ADDRESS_FIELD:
				retval = this.ipAddress;
				break;
			case MIN_CONNECTIONS_FIELD:
				// Returns null for CSS and CSM owners, and for a limit still at the unset
				// sentinel; otherwise it returns a boxed Long.
				retval = (
					(this.ownerType == CSS_OBJECT || this.ownerType == CSM_CARD_OBJECT) ? null :
					( this.minConnections == UNSET_CONNECTIONS_VAL ? null : Long.valueOf(this.minConnections) )
				);
				break;
			case MAX_CONNECTIONS_FIELD:
				retval = (
					(this.ownerType == CSS_OBJECT || this.ownerType == CSM_CARD_OBJECT) ? null :
					( this.maxConnections == UNSET_CONNECTIONS_VAL ? null : Long.valueOf(this.maxConnections) )
				);
				break;
			case WEIGHT_FIELD:
				retval = getWeight();
				break;
			case CURRENT_CONNECTIONS_FIELD:
				retval = getCurrentConnections();
				break;
			case CONFSTATE_FIELD:
				// an unset config state is derived from the running state
				if (this.configState < 0) {
					// Only CSS and CSM owners derive a value. STATE_FIELD is parsed, giving -1 if
					// it is not a number. Running state 1 maps to 1 (STATUS_OUTOFSERVICE) and any
					// other non-negative state maps to 0 (STATUS_INSERVICE). The result is written
					// back, so later calls skip this step. For other owners a negative value is
					// returned unchanged.
					if ((this.ownerType == CSS_OBJECT || this.ownerType == CSM_CARD_OBJECT)) {
						int runstate = Util.parseInt(getFieldValue(STATE_FIELD),-1);
						if(runstate >= 0) {
							this.configState = (runstate == 1) ? 1 : 0;
						}
					}
				}
				retval = this.configState;
				break;
			case SERVERFARM_FIELD:
				retval = this.serverFarm;
				break;
			case OWNER_ID_FIELD:
				retval = this.ownerId;
				break;
			case PORT_FIELD:
				retval = this.port;
				break;
			case OWNER_TYPE_FIELD:
				retval = this.ownerType;
				break;
			case CURRENT_WEIGHT_FIELD:
				retval = getCurrentWeight();
				break;
			case CURR_TOTAL_CONNS_FIELD:
				retval = getCurrentTotalConnections();
				break;
			case CURR_FAILED_CONNS_FIELD:
				retval = getCurrentFailedConnections();
				break;
			case CURR_ADMIN_STATUS_FIELD:
				retval = getCurrentAdminState();
				break;
			case IS_HA_FIELD:
				retval = isHa();
				break;
			case SLOT:
				retval = this.slot;
				break;
			default:
				retval = super.getFieldValue(field);
				break;
		}
		return retval;
	}
	
	public String getFieldDisplayable(int field) {
		int afield = Math.abs(field);
		String retval;
		switch (afield) {
			case MIN_CONNECTIONS_FIELD:
			case MAX_CONNECTIONS_FIELD:
			case WEIGHT_FIELD:
			case CURRENT_CONNECTIONS_FIELD:
			case CURRENT_WEIGHT_FIELD:
			case CURR_TOTAL_CONNS_FIELD:
			case CURR_FAILED_CONNS_FIELD:
				// The value is taken from getFieldValue and formatted in the session locale. This
				// includes min and max connections, which may be null.
				retval = Util.formatNumber(getFieldValue(field), loginSession.getLocale());
				break;
			case CONFSTATE_FIELD:
				retval = getEnumLabel(getStateKey(),getConfigState());
				break;
			case SERVERFARM_FIELD:
				// For owners whose generic type is VIRTUAL_RACK_OBJECT, the stored farm is looked
				// up as an ID and replaced by its name. Otherwise the raw value is shown, and
				// String.valueOf turns a null farm into "null".
				retval = (ManagedObjectBean.getGenericTypeStatic(this.ownerType) == VIRTUAL_RACK_OBJECT) ?
					loginSession.getName(SERVERFARM_OBJECT, String.valueOf(getFieldValue(afield))) :
					String.valueOf(getFieldValue(afield));
				break;
			case OWNER_ID_FIELD: {
				retval = this.ownerName;
				if (retval == null) {
					// build the owner name from the owner id path
					try {
						// Splits the owner ID path on '/'. For example, "/x/y" gives ["", "x",
						// "y"] and shows "y"; four parts give part2:ACE:part3; six parts insert
						// the slot. Any other count uses part2:CSM:slot. Any exception, such as a
						// null ID or fewer than three parts, is swallowed and leaves the result
						// null. The computed name is not cached in ownerName.
						String[] rmoidarr = ((String) getFieldValue(field)).split("/");
						if (rmoidarr.length == 3) {
							retval = rmoidarr[2];
						} else if (rmoidarr.length == 4) {
							retval = rmoidarr[2] + ":ACE:" + rmoidarr[3];
						} else if(rmoidarr.length == 6) {
							retval = rmoidarr[2] + ":ACE:" + this.slot + ":" + rmoidarr[5];
						} else {
							retval = rmoidarr[2] + ":CSM:" + this.slot;
						}
					} catch (Exception e) {
					}
				}
				break;
			}
			case CURR_ADMIN_STATUS_FIELD:
				retval = getEnumLabel(getStateKey(),getCurrentAdminState());
				break;
			default:
				retval = super.getFieldDisplayable(field);
				break;
		}
		return retval;
	}

	public String getFieldDisplayableHtml(int field)
	{
		String retval = null;
		switch (java.lang.Math.abs(field))
		{
			case CURR_ADMIN_STATUS_FIELD:
			case CONFSTATE_FIELD:
				{
				// An icon is drawn only when the state parses to a non-negative number. Otherwise,
				// and for every other field, the superclass HTML is used.
				int val = Util.parseInt(getFieldValue(field),-1);
				if (val >= 0) {
					retval = loginSession.getResourceIconHtml(val, getStateKey(), getFieldLabel(field), true);
				}
				break;
			}
		}
		if (retval == null) {
			retval = super.getFieldDisplayableHtml(field);
		}
		return retval;
	}

	public boolean getMatchesFilter(int field, Object filter) throws Exception {
		boolean retval = false;
		// Unlike the getters, this switch uses the raw field ID. The cases fall through on
		// purpose. An owner ID filter that does not match drops into the owner type test, where
		// element 2 is parsed as a type. If that type is not positive, the superclass decides.
		switch(field)
		{
			case OWNER_ID_FIELD:
				if((filter instanceof Object[]) && ((((Object[]) filter).length)>2))
				{
					// Needs a filter array of at least three elements and compares element 2 with
					// the owner ID.
					retval = getFieldValue(field).equals(((Object[]) filter)[2]);
					
					if(retval)
						break;
				}
			case OWNER_TYPE_FIELD:
				if((filter instanceof Object[]) && ((((Object[]) filter).length)>2))
				{
					int otype = Util.parseInt(((Object[]) filter)[2], 0);
					if (otype > 0) {
						// Matches either the exact owner type or its generic type.
						retval = this.ownerType == otype || getGenericTypeStatic(this.ownerType) == otype;
						break;
					}
				}
			default:
				retval = super.getMatchesFilter(field, filter);
				break;
		}
		return retval;
	}
	
	/**
	* clears the bean
	*/
	public synchronized void clear( ) {
		// Resets configuration fields to defaults: minConnections 1, maxConnections unset, state
		// and config state unknown, and the list field prefix. The live counters,
		// currentAdminState, ownerName, rsType, clearConnections and activateSuspend are left
		// unchanged.
		super.clear( );

		this.ipAddress = "";
		this.minConnections = 1;
		this.maxConnections = UNSET_CONNECTIONS_VAL;
		this.state = STATUS_UNKNOWN;
		this.configState = STATUS_UNKNOWN;
		this.serverFarm = "";
		this.weight = 0;
		this.port = 0;
		this.redirectCode = "";
		this.redirectUrl = "";
		this.rateBandwidth = 0;
		this.rateConnection = 0;
		this.ownerId = "";
		this.ownerType = 0;
		this.isHa = false;
		this.fieldPrefix = "rs_list";
		this.slot = "";
	}

	/**
	* used to copy the data from another real server bean.
	* @param mo source object
	*/
	protected void copyFrom(ManagedObjectBean mo) {
		// The superclass copy runs first, and the cache is cleared before the real-server fields
		// are taken from the source. Live counters, currentAdminState, ownerName and rsType are
		// not copied.
		super.copyFrom(mo);
		if( mo instanceof RealServerBean ) {
			RealServerBean dup = (RealServerBean) mo;
			clearCache( );
			this.ipAddress = dup.ipAddress;
			this.minConnections = dup.minConnections;
			this.maxConnections = dup.maxConnections;
			this.weight = dup.weight;
			this.configState = dup.configState;
			this.serverFarm = dup.serverFarm;
			this.port = dup.port;
			this.redirectCode = dup.redirectCode;
			this.redirectUrl = dup.redirectUrl;
			this.rateBandwidth = dup.rateBandwidth;
			this.rateConnection = dup.rateConnection;
			this.isHa = dup.isHa;
			this.ownerId = dup.ownerId;
			this.ownerType = dup.ownerType;
			this.slot = dup.slot;
		}
	}
	
	public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception {
		ManagedObjectBean retval = this;
		String new_id = null;
		int new_type = 0;
		// When a parameter is missing, the current value is used as the default. An unset limit
		// round-trips as "4294967295", while a blank parameter stores the sentinel. Non-blank
		// values are parsed with the session's number parser. Base fields are then applied by the
		// superclass.
		if( "set".equals(command) ) {
			this.ipAddress = getString(request, "ipAddress", this.ipAddress);
			String cstr = getString(request, "minConnections", String.valueOf(this.minConnections));
			minConnections = LoginSessionBean.isBlank(cstr) ? UNSET_CONNECTIONS_VAL : loginSession.parseNumber(cstr).longValue();
			cstr = getString(request, "maxConnections", String.valueOf(this.maxConnections));
			maxConnections = LoginSessionBean.isBlank(cstr) ? UNSET_CONNECTIONS_VAL : loginSession.parseNumber(cstr).longValue();
			weight = getInt(request, "weight", this.weight);
			configState = getInt(request, "configState",this.configState);
			super.doCommand(command, request);
		} else if("set_state".equals(command)) {
			// "set_state" and "set_weight" only change local fields and raise activateSuspend;
			// they do not call the superclass. clearConnections defaults to false when the
			// parameter is absent.
			setActivateSuspend(true);
			configState = getInt(request, "configState",this.configState);
			setClearConnections(getBoolean(request, "clearConnections", false));
		} else if("set_weight".equals(command)) {
			setActivateSuspend(true);
			// Unlike "set", blank values get no sentinel handling here; getLong falls back to the
			// current value.
			minConnections = getLong(request, "minConnections",this.minConnections);
			maxConnections = getLong(request, "maxConnections",this.maxConnections);
			setClearConnections(getBoolean(request, "clearConnections", false));
			weight = getInt(request, "weight", this.weight);
		} else if( "save".equals(command) ) {
			super.doCommand(command, request);
			String reason  = getString(request, "success_user_msg", null);
			if (!LoginSessionBean.isBlank(reason)){
				loginSession.getControl().logUser(3, reason);
			}
			retval = null;
		} else{
			retval = super.doCommand(command, request);
		}
		if (new_type != 0) {
			retval = loginSession.getManagedObject(new_type, new_id);
		}
		return retval;
	}
	
	/**
	 * Two real servers are equal when owner ID, owner type, port, farm and name all match. This
	 * bean's ownerId, serverFarm and name must be non-null.
	 */
	public boolean equals(Object obj) {
		boolean retval = false;
		if( obj instanceof RealServerBean ) {
			RealServerBean r2 = (RealServerBean) obj;
			retval = this.ownerId.equals(r2.ownerId) &&
				this.ownerType == r2.ownerType && 
				this.port == r2.port &&
				this.serverFarm.equals(r2.serverFarm) && 
				this.name.equals(r2.name);
		} else {
			retval = super.equals(obj);
		}
		return retval;
	}
}
