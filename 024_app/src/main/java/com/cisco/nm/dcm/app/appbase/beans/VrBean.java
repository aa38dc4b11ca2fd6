/*
 * Holds the persistent state of one virtual router or firewall context: its customer, templates,
 * resource class, chassis (vss), module, IP addresses, VLANs, and its monitoring and tandem state.
 * List views read this state through numeric field ids, which getFieldValue, getFieldDisplayable
 * and getFieldDisplayableHtml turn into raw values, display text and icon HTML. Several permission
 * getters, and the connection getter, change their answer when the status is disconnected or
 * unmanaged. doCommand takes a command name from a servlet request, updates this bean or calls the
 * session's virtual rack controls, and returns the bean to show next. The customer, vss and module
 * setters only take effect while the bean is new; clear() restores defaults, and getVssObject
 * caches the chassis it looks up until clear() runs.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * @stereotype Cisco Virtual Router/Firewall Persistent Bean
 */
public class VrBean extends ManagedTemplateBean {

	private static final long serialVersionUID = 3258128042370084921L;

	public static final String _id = "$Header$";
	
	public static final int DISABLE_FLOW = 0;

	/**
	 * Status codes compared against the inherited state field; only NORMAL_STATUS counts as
	 * healthy in the bad-state summary.
	 */
	public static final int NORMAL_STATUS = 0;

	public static final int OUTOFSYNC_STATUS = 1;

	public static final int UNMANAGED_STATUS = 2;

	public static final int UNPROVISIONED_STATUS = 3;

	public static final int DISCONNECTED_STATUS = 4;

	public static final int IMPORTFAILED_STATUS = 5;

	/**
	 * Highest status code, equal to IMPORTFAILED_STATUS (5).
	 */
	public static final int LAST_STATUS = IMPORTFAILED_STATUS;
	
	/**
	 * Monitor status codes; only MONITOR_STARTED counts as healthy in the bad-state summary.
	 */
	public static final int MONITOR_UNKNOWN = 0;
	
	public static final int MONITOR_FAILED = 1;
	
	public static final int MONITOR_NOTSTARTED = 2;
	
	public static final int MONITOR_STARTED = 3;
	
	public static final int MONITOR_TIMEDOUT = 4;
	
	public static final int MONITOR_NOCREDS = 5;
	
	public static final int MONITOR_NOTSUPPORTED = 6;
	
	/**
	 * Field ids handled by the field switches below; they switch on Math.abs(field), so a negated
	 * id selects the same field, and any other id goes to the superclass unchanged.
	 */
	public static final int CUSTOMER_FIELD = 14;

	public static final int TEMPLATE_FIELD = 15;

	public static final int VSS_FIELD = 16;
	
	public static final int ALLOCATED_VLANS_FIELD = 17;
	
	public static final int AUTOSYNC_FIELD = 18;

	public static final int PEER_TANDEM_STATE_FIELD = 19;
	
	public static final int PEER_CONTEXT_FIELD = 20;

	public static final int TANDEM_STATE_FIELD = 25;
	
	public static final int RESOURCE_CLASS_FIELD = 26;
	
	public static final int MODULE_FIELD = 27;

	public static final int IPADDRESS_FIELD = 28;

	public static final int MONITOR_STATUS_FIELD = 29;
	
	// sorted so that Arrays.binarySearch can be used on it
	private static final int[] BAD_TANDEM_STATES = new int[] { 5, 7, 6, 8 };
	
	static {
		// Sorts the array to {5, 6, 7, 8} once at class load, before any binarySearch call;
		// binarySearch gives undefined results on an unsorted array.
		Arrays.sort(BAD_TANDEM_STATES);
	}
	
	/**
	 * One shared zero-length array returned by getConnections for every disconnected context.
	 */
	private static final ConnectionBean[] EMPTY_CONNECTION_ARR = new ConnectionBean[0];
	
	private String customerId;

	/**
	 * Must stay non-null, because copyFrom copies into this Date in place through setTime.
	 */
	private Date statusChangeDate = new Date();

	private String[] templates;

	private String resourceId;

	private String vss;
	
	private String module;

	private Date activationDate;

	private String[] ipAddresses;

	private int[] allocatedVlans;

	private int monitorStatus;
	
	private int trapStatus;
	
	private int tandemState;

	private int peerTandemState;
	
	private String peerContext;

	private boolean autosyncEnabled;

	/**
	 * Transient, so it is not serialized; getVssObject fills it lazily, clear() resets it, and
	 * copyFrom does not copy it.
	 */
	private transient VssBean cachedVss = null;

	/**
	 * Calls the superclass with type 9, then clear() sets every field default, including type 9
	 * again.
	 */
	public VrBean() {
		super(9, null, false);
		clear();
	}

	public VrBean(String id, int type, int vrStatus, String[] vsms,
			Date state_date, boolean isTransparent) {
		super(type, vsms, isTransparent);
		this.id = id;
		this.state = vrStatus;
		// Copies the caller's Date so later changes to it do not reach this bean; a null
		// state_date throws NullPointerException.
		this.statusChangeDate = new Date(state_date.getTime());
	}

	public String getCustomerId() {
		return customerId;
	}
	
	public String getCustomerDisplayable() {
		// Returns "" when there is no session; otherwise the session resolves the customer id to a
		// name.
		String retval = "";
		if (loginSession != null)
			retval = loginSession.getName(CUSTOMER_OBJECT, customerId);
		return retval;
	}

	/**
	 * @param customerId
	 */
	public void setCustomerId(String customerId) {
		// Ignored once the bean is no longer new, so a saved context keeps its customer.
		if (isNew)
			this.customerId = customerId;
	}
	
	public CustomerBean getCustomer() throws Exception {
		CustomerBean retval = null;
		// Returns null when there is no session or the customer id is empty; otherwise the
		// customer control fetches the bean by id.
		if (!"".equals(customerId) && loginSession != null) {
			retval = (CustomerBean) loginSession.getCustomerControl().get(1, customerId);
		}
		return retval;
	}

	public ResourceItemBean[] getResourceUsage() throws Exception {
		// Delegates with this bean's type and id; needs a non-null loginSession.
		return loginSession.getVirtualRackControl().getResourceUsage(type, id);
	}
	
	public ResourceItemBean getResourceUsageItem( String item ) throws Exception {
		ResourceItemBean retval = null;
		ResourceItemBean[] rarr = getResourceUsage();
		// Linear scan comparing names exactly; the first match wins, and null is returned when the
		// usage array is null or nothing matches.
		if( rarr != null )
			for( ResourceItemBean ri : rarr )
				if( ri.getName().equals(item) ) {
					retval = ri;
					break;
				}
		return retval;
	}
	
	@Override
	public String getNameDisplayable() {
		String vsspart = getVssDisplayable();
		// Builds the chassis part, adds ":" and the card slot when a module is set and the type is
		// neither 70 nor 64, then formats it with the name. Example: chassis "c1", slot "3" and
		// name "fw" pass "c1:3" and "fw" to prefixname_format. A failed slot lookup leaves just
		// the chassis name.
		String module = getModule();
		if( !Util.isBlank(module) && 
			type != 70 &&
			type != 64 ) {
			try {
				vsspart += ":" + getSession().getVssControl().getCardSlot(getVss(), module);
			} catch( Exception ignore ) {}
		}
		String retval = getSession().formatMessage("prefixname_format", new Object[] { vsspart, getName() });
		return retval;
	}
	
	@Override
	public int getPermissionLevel() {
		int retval;
		// A disconnected context gets level 1 no matter what the superclass would grant.
		if (state == DISCONNECTED_STATUS)
			retval = 1;
		else
			retval = super.getPermissionLevel();
		return retval;
	}

	public String getIpAddress() {
		// The first address is the primary one (doCommand "set" moves the chosen one to the
		// front); null when the list is null or empty.
		String retval = ipAddresses == null || ipAddresses.length == 0 ? null : ipAddresses[0];
		return retval;
	}
	
	public String[] getIpAddresses() {
		return ipAddresses;
	}
	
	public void setIpAddresses( String[] ipAddresses ) {
		this.ipAddresses = ipAddresses;
	}

	public int getMonitorStatus() {
		return monitorStatus;
	}

	/**
	 * @param monitorStatus
	 */
	public void setMonitorStatus(int monitorStatus) {
		this.monitorStatus = monitorStatus;
	}

	public int getTrapReceiverStatus() {
		return trapStatus;
	}

	/**
	 * @param _trapStatus
	 */
	public void setTrapReceiverStatus(int _trapStatus) {
		trapStatus = _trapStatus;
	}
	
	public String getPeerContext() {
		return peerContext;
	}
	
	public boolean isAutosyncEnabled() {
		return autosyncEnabled;
	}
	
	public void setAutosyncEnabled(boolean autosyncEnabled) {
		this.autosyncEnabled = autosyncEnabled;
	}

	public int getPeerTandemState() {
		return peerTandemState;
	}

	public int getTandemState() {
		return tandemState;
	}
	
	public void setPeerContext( String peerContext ) {
		this.peerContext = peerContext;
	}

	/**
	 * @param peerTandemState
	 */
	public void setPeerTandemState(int peerTandemState) {
		this.peerTandemState = peerTandemState;
	}
	
	public void setTandemState( int tandemState ) {
		this.tandemState = tandemState;
	}
	
	/**
	 * @return the allocatedVlans
	 */
	public int[] getAllocatedVlans() {
		// Never returns null; when unset a fresh empty array is returned, but otherwise the bean's
		// own array is handed out.
		return allocatedVlans == null ? new int[0] : allocatedVlans;
	}

	/**
	 * @param allocatedVlans
	 *            the allocatedVlans to set
	 */
	public void setAllocatedVlans(int[] allocatedVlans) {
		this.allocatedVlans = allocatedVlans;
	}
	
	public boolean isAdminContext() {
		// True for four specific type codes.
		return (type == 10 || 
			type == 71 || 
			type == 70 ||
			type == 72);
	}

	public Date getStatusChangeDate() {
		return statusChangeDate;
	}

	@Override
	public String getStateKey() {
		return "vr.status";
	}

	public final String[] getTemplates() {
		return this.templates;
	}

	public String getTemplatesDisplayable() {
		// Joins the display names of the templates with the localized list separator, adding it
		// only before the second and later names. Ids that resolve to null are skipped; lookup
		// exceptions are logged at level 2 and skipped. Example: ids A, B, C with B missing give
		// "A<sep>C".
		StringBuffer retval = new StringBuffer();
		if (loginSession != null && templates != null) {
			for (String tmplid : templates ) {
				try {
					VrTemplateBean vrt = (VrTemplateBean) loginSession
						.getManagedObject(TEMPLATE_OBJECT, tmplid);
					if( vrt != null ) {
						if( retval.length() > 0 ) retval.append(loginSession.formatMessage("listseparator_label") );
						retval.append(vrt.getNameDisplayable());
					}
				} catch( Exception log ) {
					loginSession.getControl().log(2, log);
				}
			}
		}
		return retval.toString();
	}

	/**
	 * @param templates
	 */
	public void setTemplates(String[] templates) {
		this.templates = templates;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getResourceDisplayable() {
		String retval = "";
		// Returns "" when there is no session or the resource id is empty.
		if (loginSession != null && !"".equals(resourceId) )
			retval = loginSession.getName(RESOURCE_CLASS_OBJECT, resourceId);
		return retval;
	}
	
	/**
	 * @param resourceId
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	@Override
	public Map defineQuery(ManagedPersistentList ml) throws Exception {
		Map querymap = new HashMap();

		// Only field 6 and MODULE_FIELD are checked; each non-null override string is stored under
		// its boxed field id.
		int[] overrides = {6, MODULE_FIELD};
		for (int i = 0; i < overrides.length; i++) {
			int override = overrides[i];
			String str = ml.handleOverride(override);
			if (str != null)
				querymap.put(new Integer(override), str);
		}
		
		return querymap;
	}

	@Override
	public Object getFieldValue(int field) {
		Object retval;
		switch (Math.abs(field)) {
		case PEER_TANDEM_STATE_FIELD: {
			int r2 = getPeerTandemState();
			// Values of zero or below, including the -1 set by clear(), are reported as null.
			retval = r2 <= 0 ? null : new Integer(r2);
			break;
		}
		case TANDEM_STATE_FIELD: {
			int r1 = getTandemState();
			retval = r1 <= 0 ? null : new Integer(r1);
			break;
		}
		case RESOURCE_CLASS_FIELD:
			retval = getResourceId();
			break;
		case MODULE_FIELD:
			retval = getModule();
			break;
		case IPADDRESS_FIELD:
			retval = getIpAddresses();
			break;
		case MONITOR_STATUS_FIELD:
			// The int is autoboxed to an Integer; the same applies to the boolean in
			// AUTOSYNC_FIELD.
			retval = getMonitorStatus();
			break;
		case CUSTOMER_FIELD:
			retval = getCustomerId();
			break;
		case TEMPLATE_FIELD:
			retval = getTemplates();
			break;
		case VSS_FIELD:
			retval = getVss();
			break;
		case ALLOCATED_VLANS_FIELD:
			retval = getAllocatedVlans();
			break;
		case AUTOSYNC_FIELD:
			retval = isAutosyncEnabled();
			break;
		case PEER_CONTEXT_FIELD:
			retval = getPeerContext();
			break;
		// Example: status OUTOFSYNC_STATUS, monitor MONITOR_STARTED and tandem state 6 give 1 + 0
		// + 1 = 2.
		case BAD_STATE_FIELD:
			// number of problem indicators: state, monitoring and tandem state
			retval = (getState() != NORMAL_STATUS ? 1 : 0) +
				(getMonitorStatus() != MONITOR_STARTED ? 1 : 0) +
				(Arrays.binarySearch(BAD_TANDEM_STATES, getTandemState()) >= 0 ? 1 : 0);
			break;
		default:
			// Passes the original, possibly negative, field id, not its absolute value.
			retval = super.getFieldValue(field);
		}
		return retval;
	}

	@Override
	public String getFieldDisplayable(int field) {
		String retval;
		switch (Math.abs(field)) {
		case PEER_CONTEXT_FIELD:
			retval = null;
			// Stays null when there is no peer context; otherwise uses the peer bean's display
			// name, or falls back to a plain name lookup if the query or cast throws.
			if (!LoginSessionBean.isBlank(getPeerContext())) {
				try {
					VrBean vr2 = (VrBean) loginSession
					.queryGetManagedObject(VIRTUAL_RACK_OBJECT, getPeerContext());
					retval = vr2.getNameDisplayable();
				} catch (Exception e) {
					retval = loginSession.getName(VIRTUAL_RACK_OBJECT, getPeerContext());
				}
			}
			break;
		case CUSTOMER_FIELD:
			retval = getCustomerDisplayable();
			break;
		case TEMPLATE_FIELD:
			retval = getTemplatesDisplayable();
			break;
		case VSS_FIELD:
			retval = getVssDisplayable();
			break;
		case ALLOCATED_VLANS_FIELD:
			retval = LoginSessionBean.formatIntRange(getAllocatedVlans());
			break;
		case RESOURCE_CLASS_FIELD:
			retval = getResourceDisplayable();
			break;
		case PEER_TANDEM_STATE_FIELD:
			retval = (String) loginSession.getResource( "tandemvr.state.namelist", getPeerTandemState());
			break;
		case TANDEM_STATE_FIELD:
			retval = (String) loginSession.getResource( "tandemvr.state.namelist", getTandemState());
			break;
		case MODULE_FIELD:
			try {
				// Resolves the module to its card slot on the chassis; if that throws, the
				// superclass text for this field is used.
				retval = getSession().getVssControl().getCardSlot(getVss(), getModule());
			} catch( Exception e ) {
				retval = super.getFieldDisplayable(field);
			}
			break;
		case IPADDRESS_FIELD:
			// Formats the address array as one string joined with ", ".
			retval = LoginSessionBean.formatList(getFieldValue(field),", ");
			break;
		case MONITOR_STATUS_FIELD:
			retval = getEnumLabel("monitor.status",getMonitorStatus());
			break;
		case BAD_STATE_FIELD:
			// Uses the same three checks as getFieldValue, joining the labels with single spaces.
			// Example: normal status, failed monitoring and a good tandem state give only the
			// monitor label, with no leading space.
			retval = "";
			if (getState() != NORMAL_STATUS)
				retval += getFieldDisplayable(STATE_FIELD);
			if (getMonitorStatus() != MONITOR_STARTED) {
				if( retval.length() > 0 ) retval += " ";
				retval += getFieldDisplayable(MONITOR_STATUS_FIELD);
			}
			if (Arrays.binarySearch(BAD_TANDEM_STATES, getTandemState()) >= 0) {
				if( retval.length() > 0 ) retval += " ";
				retval += getFieldDisplayable(TANDEM_STATE_FIELD);
			}
			break;
		default:
			retval = super.getFieldDisplayable(field);
		}
		return retval;
	}

	@Override
	public String getFieldDisplayableHtml(int field) {
		// null marks an unhandled field; BAD_STATE_FIELD yields "" when nothing is wrong, which is
		// kept rather than replaced by superclass output.
		String retval = null;
		switch (Math.abs(field)) {
		case TANDEM_STATE_FIELD:
			retval = loginSession.getResourceIconHtml(getTandemState(), "tandemvr.state", getFieldLabel(field), true);
			break;
		case PEER_TANDEM_STATE_FIELD:
			retval = loginSession.getResourceIconHtml(getPeerTandemState(), "tandemvr.state", getFieldLabel(field), true);
			break;
		case MONITOR_STATUS_FIELD:
			retval = loginSession.getResourceIconHtml(getMonitorStatus(), "monitor.status", getFieldLabel(field), true);
			break;
		case BAD_STATE_FIELD:
			retval = "";
			if (getState() != NORMAL_STATUS)
				retval += getFieldDisplayableHtml(STATE_FIELD);
			if (getMonitorStatus() != MONITOR_STARTED) {
				if( retval.length() > 0 ) retval += " ";
				retval += getFieldDisplayableHtml(MONITOR_STATUS_FIELD);
			}
			if (Arrays.binarySearch(BAD_TANDEM_STATES, getTandemState()) >= 0) {
				if( retval.length() > 0 ) retval += " ";
				retval += getFieldDisplayableHtml(TANDEM_STATE_FIELD);
			}
			break;
		}
		if( retval == null) 
			retval = super.getFieldDisplayableHtml(field);
		
		return retval;
	}
	
	/**
	 * @return String
	 */
	public String getVss() {
		return vss;
	}

	public boolean getHasVss() {
		// True only for a non-null, non-empty chassis id.
		return vss != null && vss.length() > 0;
	}

	public VssBean getVssObject() throws Exception {
		// A null lookup result is not cached, so the query runs again on the next call; a found
		// chassis gets this session before it is cached.
		VssBean retval = cachedVss;
		if (retval == null && getHasVss() && loginSession != null) {
			retval = (VssBean) loginSession.queryGetManagedObject(VSS_OBJECT, vss);
			if( retval != null ) {
				retval.setSession(loginSession);
				cachedVss = retval;
			}
		}
		return retval;
	}

	public String getVssDisplayable() {
		String retval = "";
		if (loginSession != null && getHasVss() )
			retval = loginSession.getName(VSS_OBJECT, vss);
		return retval;
	}

	/**
	 * @param vss
	 *            String
	 */
	public void setVss(String vss) {
		// Same rule as setCustomerId: the chassis can only be assigned while the bean is new.
		if (isNew)
			this.vss = vss;
	}
	
	/**
	 * @return String
	 */
	public String getModule() {
		return module;
	}
	
	/**
	 * @param module String
	 */
	public void setModule( String module ) {
		// Uses getIsNew rather than the field, with the same effect as setVss.
		if( getIsNew() ) 
			this.module = module;
	}
	
	@Override
	public ConnectionBean[] getConnections(boolean external, boolean connected_only) throws Exception {
		ConnectionBean[] retval;
		// A disconnected context reports no connections at all.
		if (state == DISCONNECTED_STATUS)
			retval = EMPTY_CONNECTION_ARR;
		else
			retval = super.getConnections(external, connected_only);
		return retval;
	}
	
	@Override
	public boolean getCanConfigure() {
		// Requires the superclass permission and a status that is neither disconnected nor
		// unmanaged.
		return super.getCanConfigure() && state != DISCONNECTED_STATUS && state != UNMANAGED_STATUS;
	}
	
	@Override
	public boolean getCanClone() {
		return false;
	}

	public boolean getCanTemplatize() {
		// Only a saved context that can be configured can become a template.
		return !isNew && getCanConfigure();
	}
	
	@Override
	public boolean getCanDelete() {
		return super.getCanDelete() && state != DISCONNECTED_STATUS;
	}
	
	@Override
	public boolean getCanConnectInternal() {
		return getCanConfigure();
	}
	
	@Override
	public boolean getCanConnectExternal() {
		// External connections also need an assigned chassis.
		return getCanConnectInternal() && getHasVss();
	}
	
	public boolean getIsTandemMissing() {
		// True only when the tandem state equals 1.
		boolean retval = 
			getTandemState() == 1;
		return retval;
	}
	
	@Override
	public int[] getAvailableFields() {
		// Builds a new array on each call, so callers can change it freely; the ids without
		// constants come from the superclass.
		int[] fields = { 2, 6, 5, 8, TEMPLATE_FIELD, 
			RESOURCE_CLASS_FIELD, IPADDRESS_FIELD, MONITOR_STATUS_FIELD, TANDEM_STATE_FIELD, PEER_TANDEM_STATE_FIELD,
			PEER_CONTEXT_FIELD, AUTOSYNC_FIELD, 13, ALLOCATED_VLANS_FIELD };
		return fields;
	}
	
	@Override
	public String copy( String new_name ) throws Exception {
		// Clones the context through the virtual rack control with a null third argument and
		// returns the id it reports.
		String retval = loginSession.getVirtualRackControl().cloneVirtualRack(id, new_name, null);
		return retval;
	}

	@Override
	public synchronized void delete() throws Exception {
		// The tandem pair is cleared before the superclass delete; in this class clearTandemPair
		// does nothing.
		this.clearTandemPair();
		super.delete();
	}

	/**
	 * @return Date
	 */
	public Date getActivationDate() {
		return activationDate;
	}
	
	public String extractTemplate(String new_name) {
		String retval = null;
		try {
			// On failure the exception goes to getExceptionMessage and null is returned.
			retval = loginSession.getVirtualRackTemplateControl().extractVrTemplate(
				this.id, new_name);
		} catch( Exception e ) {
			loginSession.getExceptionMessage(e);
		}
		return retval;
	}
	
	public synchronized String createTandem(String new_name) throws Exception {
		// Always throws, so the "tandemize_vr" command fails with this exception.
		throw new UnsupportedOperationException("not implemented");
	}
	
	public synchronized void clearTandemPair() throws Exception {
	}

	/**
	 * @param request
	 * @return ManagedObjectBean
	 * @throws Exception
	 */
	@Override
	public ManagedObjectBean doCommand(String command, ServletRequest request)
			throws Exception {
		// Defaults to this bean; set_tandem and clear_tandem return null, and a non-zero new_type
		// replaces it with the created object at the end.
		ManagedObjectBean retval = this;
		String new_id = null;
		int new_type = 0;

		if ("set".equals(command)) {
			
			// Each request value defaults to the current one, so a missing parameter leaves that
			// field as it is; customer, chassis and module only change while new.
			setTemplates(getStrings(request, "template", true, templates));
			setResourceId(getString(request, "resource", this.resourceId));
			setCustomerId(getString(request, "org", this.customerId));
			setVss(getString(request, "chassis", this.vss));
			setModule(getString(request, "module", this.module) );
			String vlanstr = getString(request, "vlans", null);
			// The VLAN string goes to parseIntRange with a limit of 4096; when the parameter is
			// absent, the VLANs stay unchanged.
			if( vlanstr != null )
				setAllocatedVlans(LoginSessionBean.parseIntRange(vlanstr, 4096));
			// The chosen address is moved to the front, followed by the remaining entries in their
			// old order. If the chosen address is not already in the list, it is added at the front
			// and every old entry is kept. Example: {"a","b","c"} with "b"
			// chosen gives {"b","a","c"}.
			if( ipAddresses != null && ipAddresses.length > 0 ) {
				String[] iparr = ipAddresses;
				String ip = getString(request, "ipaddress", getIpAddress() );
				// Sized one larger than the old list so it fits either case; copyOf trims it to
				// idx. Example: {"a","b","c"} with "d" gives idx 4 and {"d","a","b","c"}.
				String[] new_ip = new String[iparr.length + 1];
				new_ip[0] = ip;
				int idx = 1;
				for( int i=0; i<iparr.length; ++i ) {
					if( !iparr[i].equals(ip) )
						new_ip[idx++] = iparr[i];
				}
				this.ipAddresses = Arrays.copyOf(new_ip, idx);
			}
			// The superclass then applies its own part of the set command; its return value is not
			// used.
			super.doCommand(command, request);
			
		} else if ("templateize_vr".equals(command)) {
			// Default name is the current name plus "-template", e.g. "web1" gives
			// "web1-template"; type 11 makes the end of the method fetch the new object.
			new_id = extractTemplate(
				getString(request,"new_name",getName()+"-template"));
			new_type = 11;
		} else if ("tandemize_vr".equals(command)) {
			new_id = createTandem(request.getParameter("new_name"));
			new_type = getType();
		} else if ("untandemize_vr".equals(command)) {
			clearTandemPair();
		} else if ("disconnect_external".equals(command)) {
			// Looks up the external connection by source port and vsm, and if found gives its
			// from-port a null target and -1.
			ConnectionBean conn = findConnection(
				request.getParameter("source_port"),
				request.getParameter("source_vsm"), true, false);
			if (conn != null)
				setConnection(conn.getFromPort(), null, -1);
		} else if ("set_ports".equals(command)) {
			
			// Each connect_port value is a comma list of six items: source port id, connection
			// type, destination instance, destination port id, source IP and mask. Entries with
			// any other item count are skipped. An unknown source port throws before
			// setConnections is reached.
			VssBean vssobj = getVssObject();
			
			Map<String,ConnectionBean> connsmap = getExternalConnectionsAsMap();
			
			String[] connect_ports = request.getParameterValues("connect_port");
			for (int i = 0; i < connect_ports.length; i++) {
				List port_item = LoginSessionBean.parseList(connect_ports[i],",");
				if( port_item.size() == 6 ) {
					String src_pid = (String) port_item.get(0);
					int ctype = Integer.parseInt(port_item.get(1).toString());
					String dst_inst = (String) port_item.get(2);
					String dst_pid = (String) port_item.get(3);
					String src_ip = (String) port_item.get(4);
					String src_mask = (String) port_item.get(5);
					ConnectionBean conn = connsmap.get(src_pid);
					if (conn == null)
						throw new IllegalArgumentException("Port not found: "
								+ src_pid);
					// Type 22 connects to a VLAN; a destination port of "0" or "" means the VLAN
					// alone, otherwise the chassis must return exactly one port for that id.
					if (ctype == 22) {
						int vlan = Integer.parseInt(dst_inst);
						if ("0".equals(dst_pid) || dst_pid.length() <= 0)
							conn.setToVlan(vlan);
						else {
							List ports = vssobj.getPortsById(new String[] { dst_pid });
							if (ports.size() != 1)
								throw new IllegalArgumentException("Port not found: "
									+ dst_pid);
							PortBean p = (PortBean) ports.get(0);
							conn.setToPort(p, vlan);
						}
					} else if (ctype == 0)
						conn.clearConnection();
					else if (ctype == 12) {
						// Type 12 reads the destination port as "index" or "index/vlan", with a
						// 1-based index into the card's ports. Example: "3/100" gives pos 1, index
						// 3, VLAN 100 and card_ports[2]; "3" gives VLAN -1.
						int pos = dst_pid.indexOf("/");
						int port_idx = pos > 0 ? LoginSessionBean.parseInt(dst_pid
							.substring(0, pos), 1)
							: LoginSessionBean.parseInt(dst_pid, 1);
						int vlan = pos > 0 ? Integer.parseInt(dst_pid.substring(pos + 1)) : -1;
						PortBean[] card_ports = vssobj.getPortsByCard(dst_inst);
						PortBean p = card_ports[port_idx - 1];
						conn.setToPort(p, vlan);
					} else {
						// Any other type links to an external connection of another context of the
						// same type, using that connection's source port.
						VrBean othervr = (VrBean) loginSession.getManagedObject(getType(), dst_inst);
						Map otherconns = othervr.getExternalConnectionsAsMap();
						ConnectionBean c = (ConnectionBean) otherconns.get(dst_pid);
						if (c == null)
							throw new IllegalArgumentException("Remote port not found: "
								+ dst_pid);
						conn.setToPort(c.getFromPort(),-1);
					}
					// The source IP and mask are set for every accepted entry, whatever its type,
					// including cleared connections.
					conn.getFromPort().setIpAddress(src_ip);
					conn.getFromPort().setNetmask(src_mask);
				}
			}
			
			// Writes back every connection in the map, changed or not.
			ConnectionBean[] connarr = connsmap.values().toArray(
					new ConnectionBean[connsmap.size()]);
			setConnections(connarr);

		} else if ("restart_monitoring".equals(command)) {
			
			loginSession.getVirtualRackControl().restartMonitoring(getType(), getId());
			
		} else if ("takeover_contexts".equals(command)) {
			
			// Each group string is parsed to an int and switched over in turn; takeover_all passes
			// -1 in place of a group number.
			String[] groups = getStrings(request, "groups", true, null);
			
			for( String g : groups ) {
				int gid = LoginSessionBean.parseInt(g);
				loginSession.getVirtualRackControl().switchoverTandemContexts(getId(),gid);
			}
			
		} else if ("takeover_all".equals(command)) {
			
			loginSession.getVirtualRackControl().switchoverTandemContexts(getId(),-1);
			
		} else if("set_tandem".equals(command)) {
			
			// Builds a channel with id 0 from request values, defaulting to null, 0 or false, then
			// hands it to the control.
			VssTandemChannelBean channel = new VssTandemChannelBean(0);
			
			channel.setPrimaryVC(getString(request, "primaryVC", null));
			channel.setPeerVC(getString(request, "peerVC", null));
			channel.setVlan(getInt(request, "vlan", 0));
			channel.setPhysicalInterface(getString(request, "physicalInterface", null));
			channel.setPrimaryIpaddress(getString(request, "primaryIpAddress", null));
			channel.setNetmask(getString(request, "netmask", null));
			channel.setPeerIpaddress(getString(request, "peerIpAddress", null));
			channel.setPrimaryQueryVlan(getInt(request, "primaryQueryVlan", 0));
			channel.setPeerQueryVlan(getInt(request, "peerQueryVlan", 0));
			channel.setHeartbeatCount(getInt(request, "heartbeatCount", 0));
			channel.setHeartbeatInterval(getInt(request, "heartbeatInterval", 0));
			
			channel.setEnabled(getBoolean(request, "enabled", false));
			
			loginSession.getVirtualRackControl().setTandemChannel(getId(), channel);
			
			retval = null;
			
		} else if("clear_tandem".equals(command)) {
			
			// Passing a null channel removes the tandem channel.
			loginSession.getVirtualRackControl().setTandemChannel(getId(), null);
			
			retval = null;
			
		} else if("update_context".equals(command)) {
			
			int groupNumber = getInt(request, "groupNumber", 0);
			// The context id comes from the primaryVC parameter and is used as the key for
			// setTandemContext.
			VssTandemVrBean group = new VssTandemVrBean(groupNumber, 0, 0, null);
			group.setEnabled(getBoolean(request, "enabled", false));
			group.setContextId(getString(request, "primaryVC", null));
			group.setPrimaryPriority(getInt(request, "primaryPriority", 0));
			group.setPrimaryPreempt(getBoolean(request, "primaryPreempt", false));
			group.setPeerPriority(getInt(request, "peerPriority", 0));
			group.setPeerPreempt(getBoolean(request, "peerPreempt", false));
			group.setAutosyncRun(getBoolean(request, "asyncRun", false));
			group.setAutosyncStart(getBoolean(request, "asyncStart", false));
			
			loginSession.getVirtualRackControl().setTandemContext(group.getContextId(), group);
			
		} else if("delete_contexts".equals(command)) {
			
			String[] contexts = getStrings(request, "contexts", true, null);
			
			// Each listed context is removed by setting its tandem context to null.
			for( String vc : contexts )
				loginSession.getVirtualRackControl().setTandemContext(vc, null);
			
		} else {
			// Unknown commands go to the superclass, and its result is returned.
			retval = super.doCommand(command, request);
		}

		if (new_type != 0)
			retval = loginSession.getManagedObject(new_type, new_id);

		return retval;
	}

	@Override
	public void clear() {
		// Resets fields to defaults after the superclass reset; tandem states of -1 make
		// getFieldValue report null. allocatedVlans, module and trapStatus are not touched here.
		super.clear();
		type = 9;
		customerId = "";
		statusChangeDate = new Date();
		templates = new String[0];
		resourceId = "";
		state = NORMAL_STATUS;
		vss = "";
		activationDate = null;
		cachedPositions = null;
		cachedMaxPositions = null;
		ipAddresses = null;
		monitorStatus = MONITOR_UNKNOWN;
		tandemState = -1;
		peerTandemState = -1;
		peerContext = "";
		autosyncEnabled = false;
		cachedVss = null;
		fieldPrefix = "vr_list";
	}

	@Override
	public void clearCache() {
		// Drops cached positions and asks the control to empty its cache for this type and id;
		// cachedVss is left as it is.
		super.clearCache();
		this.cachedPositions = null;
		if( loginSession != null ) {
			loginSession.getControl().emptyCache(this.type, this.id, "");
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Relies on the superclass clone; no fields are adjusted here.
		VrBean retval = (VrBean) super.clone();
		return retval;
	}

	/**
	 * @param mo
	 */
	@Override
	protected void copyFrom(ManagedObjectBean mo) {
		// Arrays such as templates and ipAddresses are shared by reference, not copied.
		// activationDate is cloned only when the source has one, otherwise the old value stays.
		// module, allocatedVlans and cachedVss are not copied.
		super.copyFrom(mo);
		if (mo instanceof VrBean) {
			VrBean vr = (VrBean) mo;
			this.state = vr.state;
			customerId = vr.customerId;
			templates = vr.templates;
			resourceId = vr.resourceId;
			vss = vr.vss;
			statusChangeDate.setTime(vr.statusChangeDate.getTime());
			if( vr.activationDate != null )
				activationDate = (Date) vr.activationDate.clone();
			cachedConnections = vr.cachedConnections;
			cachedPositions = null;
			cachedMaxPositions = null;
			ipAddresses = vr.ipAddresses;
			monitorStatus = vr.monitorStatus;
			tandemState = vr.tandemState;
			peerTandemState = vr.peerTandemState;
			peerContext = vr.peerContext;
			autosyncEnabled = vr.autosyncEnabled;
		}
	}
}
