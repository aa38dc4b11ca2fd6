package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.app.appbase.interfaces.CommonDataIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.EventControlIfc;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * Data Center Manager managed object bean. Abstract class for all managed
 * entities, such as Customer, Profit Center, Virtual Rack, Managed Entity and
 * Port objects. These elements hold configuration information and other data
 * values. Managed objects are identified by their type and a persistent ID,
 * and use the session's control objects to load, save, cache and delete
 * themselves.
 */
abstract public class ManagedObjectBean implements Serializable, Cloneable,
		Comparable {

	private static final long serialVersionUID = 999999999999990009L;

	/** Object types - int types for managed objects */
	public static final int NULL_OBJECT = 0;
	/**
	 * SYSTEM_OBJECT has the same value, 0, as NULL_OBJECT. Several later constants also share one
	 * value (5, 7, 9, 10 and 12), so a switch over the type cannot tell these names apart.
	 */
	public static final int SYSTEM_OBJECT = 0;
	public static final int CUSTOMER_OBJECT = 1;
	public static final int PROFIT_CENTER_OBJECT = 2;
	public static final int ROLE_OBJECT = 3;
	public static final int CUSTOMER_TREE_OBJECT = 4;
	public static final int VSS_TREE_OBJECT = 5;
	public static final int UDG_OBJECT = 5;
	public static final int TEMPLATE_TREE_OBJECT = 6;
	/** Customer-specific user object */
	public static final int CUSTOMER_USER_OBJECT = 7;
	/** System user object */
	public static final int SYSTEM_USER_OBJECT = 8;
	public static final int USER_OBJECT = 7;
	public static final int CUSTOMER_VIRTUAL_RACK_OBJECT = 9;
	public static final int VIRTUAL_RACK_OBJECT = 9;
	public static final int VIRTUAL_CONTEXT_OBJECT = 9;
	public static final int SYSTEM_VIRTUAL_RACK_OBJECT = 10;
	public static final int ADMIN_CONTEXT_OBJECT = 10;
	public static final int TEMPLATE_OBJECT = 11;
	public static final int VSS_OBJECT = 12;
	public static final int DEVICE_OBJECT = 12;
	public static final int ATTACK_LOG_OBJECT = 13;
	public static final int TEST_OBJECT = 14;
	public static final int PROFIT_LINK_OBJECT = 15;
	public static final int SOFTWARE_PACKAGE_OBJECT = 16;
	public static final int ALARM_OBJECT = 17;
	public static final int LOG_OBJECT = 18;
	public static final int CUSTOMER_AUDIT_OBJECT = 19;
	public static final int SYSTEM_AUDIT_OBJECT = 20;
	public static final int TABLE_OBJECT = 21;
	public static final int VLAN_OBJECT = 22;
	public static final int PORT_OBJECT = 23;
	public static final int TABLE_ROW_OBJECT = 24;
	public static final int COMMON_DATA_OBJECT = 25;
	public static final int CERTIFICATE_OBJECT = 26;
	public static final int SIGNATURE_OBJECT = 27;
	public static final int REPORT_OBJECT = 28;
	public static final int STATISTIC_OBJECT = 29;
	public static final int CONNECTIONRECORD_OBJECT = 30;
	public static final int LINKGROUP_OBJECT = 31;
	public static final int CAPTURED_PACKET_OBJECT = 32;
	public static final int TEXT_RESULT_OBJECT = 33;
	public static final int RESOURCE_CLASS_OBJECT = 34;
	public static final int REAL_SERVER_OBJECT = 35;
	public static final int LIFELINE_OBJECT = 36;
	public static final int DOMAIN_OBJECT = 37;
	public static final int USERGROUP_OBJECT = 38;
	public static final int SERVERFARM_OBJECT = 39;
	public static final int GLOBAL_REALSERVER_OBJECT = 40;
	public static final int CARD_OBJECT = 41;
	public static final int REPORT_OUTPUT_OBJECT = 42;
	public static final int CREDENTIAL_POOL_OBJECT = 43;
	public static final int DISCOVERY_JOB_OBJECT = 44;
	public static final int LICENSE_OBJECT = 45;
	public static final int ACE_CARD_OBJECT = 46;
	public static final int ACCESS_LIST_OBJECT = 47;
	public static final int CLASS_MAP_OBJECT = 48;
	public static final int PARAMETER_MAP_OBJECT = 49;
	public static final int POLICY_MAP_OBJECT = 50;
	public static final int PROBE_OBJECT = 51;
	public static final int SCRIPT_OBJECT = 52;
	public static final int STICKY_GROUP_OBJECT = 53;
	public static final int VIRTUAL_SERVER_OBJECT = 54;
	public static final int FORM_OBJECT = 55;
	public static final int PROXY_SERVICE_OBJECT = 56;
	public static final int STAGED_OBJECT = 57;
	public static final int RESOURCE_USAGE_OBJECT = 58;
	public static final int CSM_CARD_OBJECT = 59;
	public static final int BAIKAL_CARD_OBJECT = 60;
	public static final int SCIMITAR_OBJECT = 61;
	public static final int CAT6K_OBJECT = 62;
	public static final int CSS_OBJECT = 63;
	public static final int SCIMITAR_VC_OBJECT = 64;
	public static final int BAIKAL_VC_OBJECT = 65;
	public static final int ACE_VC_OBJECT = 66;
	public static final int SCIMITAR_TEMPLATE_OBJECT = 67;
	public static final int BAIKAL_TEMPLATE_OBJECT = 68;
	public static final int ACE_TEMPLATE_OBJECT = 69;
	public static final int SCIMITAR_ADMINVC_OBJECT = 70;
	public static final int BAIKAL_ADMINVC_OBJECT = 71;
	public static final int ACE_ADMINVC_OBJECT = 72;
	public static final int THRESHOLD_GROUP_OBJECT = 73;
	/**
	 * NUM_OBJECT is one past the highest type value. The constructor rejects any type at or above
	 * it, so a new type constant must stay below it, or NUM_OBJECT must be raised.
	 */
	public static final int NUM_OBJECT = 74;

	/** The key that expanded status is stored in session by. */
	final static public String EXPANDED_SESSION_KEY = "expandedObjectsMap";

	/** Key used to store notes within configuration data. */
	public static final String NOTES_KEY = "notes";

	/** Empty string array, used as default values. */
	public static final String[] EMPTY_STRING_ARR = new String[0];

	/** String argument type list. */
	public static final Class[] STRING_ARG = { String.class };

	/** Device types. */
	public static final int DEVICE_UNKNOWN = 0;
	public static final int DEVICE_ACE1 = 1;
	public static final int DEVICE_ACE2 = 2;
	public static final int DEVICE_ACE4710 = 3;
	
	/** Device type for each device-specific object type. */
	public static final Map<Integer,Integer> DEVICETYPE_MAP = new HashMap<Integer,Integer>() {{
			put(ACE_TEMPLATE_OBJECT,DEVICE_ACE1);
			put(ACE_ADMINVC_OBJECT,DEVICE_ACE1);
			put(ACE_CARD_OBJECT,DEVICE_ACE1);
			put(ACE_VC_OBJECT,DEVICE_ACE1);
			
			put(SCIMITAR_ADMINVC_OBJECT,DEVICE_ACE4710);
			put(SCIMITAR_VC_OBJECT,DEVICE_ACE4710);
			put(SCIMITAR_OBJECT,DEVICE_ACE4710);
			
			put(BAIKAL_TEMPLATE_OBJECT,DEVICE_ACE2);
			put(BAIKAL_ADMINVC_OBJECT,DEVICE_ACE2);
			put(BAIKAL_CARD_OBJECT,DEVICE_ACE2);
			put(BAIKAL_VC_OBJECT,DEVICE_ACE2);
	}};
	
	/** Tags for devices. */
	public static final Map<Integer,String> DEVICETYPE_TAGS = new HashMap<Integer,String>() {{
			put(DEVICE_ACE1,"ACE1");
			put(DEVICE_ACE2, "ACE2");
			put(DEVICE_ACE4710, "ACE4710");
	}};

	/** Standard data definition with object information */
	protected String id = "";
	protected String name = "";
	protected String notes = "";
	protected int state = 0;

	/** Session information. Used to get application-specific functionality. */
	protected transient LoginSessionBean loginSession = null;

	/**
	 * List parent, if managed object is in a list. If null, then this object is
	 * not within a list context.
	 */
	protected transient ManagedPersistentList listParent = null;

	/** Object class definition. */
	protected int type;

	/** True when element has been changed. */
	protected boolean changed = false;
	/** Set to true when element is a new object - i.e. needs to be saved. */
	protected boolean isNew = true;
	/**
	 * Cached permission level. This is -1 until computed by
	 * getPermissionLevel() and is reset on clear.
	 */
	protected transient int cachedPermlevel = -1;

	/**
	 * Configuration data hash table. Keys are the field/attribute names.
	 */
	protected Map configData;

	/** Command entries, includes configuration elements for each command. */
	protected CommandBean[] commands = null;

	/**
	 * Configuration item definitions. This describes the fields
	 */
	protected transient ConfigItemBean[] configItems;

	/**
	 * Field prefix for labels. If this is set, then it is used when looking for
	 * messages using {@code fieldPrefix + ".column" + n + "_label"}.
	 */
	protected transient String fieldPrefix = null;

	/**
	 * Indexes used for generic field accessors.
	 */
	public static final int NULL_FIELD = 0;
	public static final int ID_FIELD = 1;
	public static final int NAME_FIELD = 2;
	public static final int SHORT_NAME_FIELD = 3;
	public static final int NOTES_FIELD = 4;
	public static final int STATE_FIELD = 5;
	public static final int TYPE_FIELD = 6;
	public static final int ALARMS_FIELD = 7;
	public static final int BAD_STATE_FIELD = 8;
	public static final int DEVICETYPE_FIELD = 9;
	public static final int LAST_FIELD = 10;

	/**
	 * Create managed object bean.
	 * 
	 * @param type
	 *            object type
	 */
	protected ManagedObjectBean(int type) {
		// Only types 0 to NUM_OBJECT - 1 are accepted. For example, 74 or -1 throws before any
		// field is touched.
		if (type < 0 || type >= NUM_OBJECT) {
			throw new IllegalArgumentException("Invalid object type: " + type);
		}
		// clear() resets id, name, notes, state and the flags but never touches type. So type is
		// assigned afterwards, and changed is forced back to false for a freshly built bean.
		clear();
		this.type = type;
		this.changed = false;
		this.cachedPermlevel = -1;
	}

	/**
	 * Get the managed object type. The types are described in
	 * {@link ManagedObjectBean}.
	 * 
	 * @return type of managed object
	 */
	public int getType() {
		return type;
	}

	/**
	 * Get the type of the device associated with this object, looked up from
	 * the object type.
	 * @return DEVICE_ACE1, DEVICE_ACE2, DEVICE_ACE4710, or null if the object
	 * type is not device-specific
	 */	
	public Integer getDeviceType() {
		// This returns null for any type not in DEVICETYPE_MAP, so callers must not unbox the
		// result without a null check.
		return DEVICETYPE_MAP.get(getType());
	}
	/**
	 * Get the type of the device associated with this object. The tag is used for text manipulation.
	 * @return null value, ACE1, ACE2, ACE4710
	 */
	public String getDeviceTypeTag() {
		Integer ty = getDeviceType();
		// The null check is needed because the tag map has no entry for a missing device type.
		return ty == null ? null : DEVICETYPE_TAGS.get(ty);
	}
	/**
	 * Get field prefix. This helps to narrow down which key to use within
	 * messages.properties for resolving message strings for labels.
	 * 
	 * @return field prefix, or null if no prefix
	 */
	public String getFieldPrefix() {
		return fieldPrefix;
	}

	/**
	 * Get the generic object type. For example, all template objects return
	 * TEMPLATE_OBJECT, so that they are presented in the same way.
	 * 
	 * @return generic type for object, or the object type itself if it has no
	 *         generic type
	 */
	public int getGenericType() {
		return getGenericTypeStatic(type);
	}

	/**
	 * Get the static generic type. This either returns the type of the object
	 * itself or a generic type. Returns the specified type if the type is not
	 * generic or unknown.
	 * 
	 * @param typ
	 *            object type
	 * @return generic type for specified object
	 */
	public static int getGenericTypeStatic(int typ) {
		int retval;

		// This switch folds specific variants onto one presentation type, so labels and menus for,
		// say, ACE_VC_OBJECT (66) resolve through VIRTUAL_RACK_OBJECT (9). Any type not listed
		// maps to itself.
		switch (typ) {
		case SYSTEM_USER_OBJECT:
			// customer and system users are the same
			retval = USER_OBJECT;
			break;

		case VIRTUAL_RACK_OBJECT:
		case ADMIN_CONTEXT_OBJECT:
		case ACE_VC_OBJECT:
		case ACE_ADMINVC_OBJECT:
		case BAIKAL_ADMINVC_OBJECT:
		case BAIKAL_VC_OBJECT:
		case SCIMITAR_ADMINVC_OBJECT:
		case SCIMITAR_VC_OBJECT:
			// customer virtual rack, Admin Context and VC versions are generic
			retval = VIRTUAL_RACK_OBJECT;
			break;

		case SYSTEM_AUDIT_OBJECT:
			// customer and system audit logs are the same
			retval = CUSTOMER_AUDIT_OBJECT;
			break;

		case ACE_CARD_OBJECT:
		case BAIKAL_CARD_OBJECT:
		case CARD_OBJECT:
			// all card objects are generic
			retval = CARD_OBJECT;
			break;

		case SCIMITAR_OBJECT:
		case CAT6K_OBJECT:
		case CSS_OBJECT:
			// all device objects are generic
			retval = DEVICE_OBJECT;
			break;

		case ACE_TEMPLATE_OBJECT:
		case SCIMITAR_TEMPLATE_OBJECT:
		case BAIKAL_TEMPLATE_OBJECT:
			// all template objects are generic
			retval = TEMPLATE_OBJECT;
			break;

		default:
			// other objects are self-referential
			retval = typ;
			break;
		}
		return retval;
	}

	/**
	 * Get object type, localized.
	 * 
	 * @return localized string for object type
	 */
	public String getTypeDisplayable() {
		return getEnumLabel("object", type);
	}

	/**
	 * Get persistent ID for managed object.
	 * 
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Once an object is saved (not new) and holds a non-empty id, a different id is refused.
	 * Setting the same id again, or any id on a new object, is allowed. A null argument on a saved
	 * object with an id throws NullPointerException at id.equals.
	 */
	public synchronized void setId(String id) {
		if (!getIsNew() && !"".equals(this.id) && this.id != null
				&& !id.equals(this.id)) {
			throw new IllegalArgumentException(
					"Managed Object ID is already set: " + this.id);
		}
		this.id = id;
		
	}

	/** True if object has been changed. */
	public boolean getIsModified() {
		return changed;
	}

	/**
	 * True if object is new. A new object is not put into persistent storage
	 * until {@link #save}.
	 */
	public boolean getIsNew() {
		return isNew;
	}

	/**
	 * Set new flag status for object.
	 * 
	 * @param isNew
	 *            true for new object
	 */
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * Set changed flag status for object.
	 * 
	 * @param changed
	 *            true for changed or new object
	 */
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	/**
	 * True if managed object contains other object. The default
	 * implementation returns false.
	 * 
	 * @param object_type
	 *            object type
	 * @param object_id
	 *            object id
	 * @return true object contains specified object
	 * @throws Exception
	 *             on errors
	 */
	public boolean contains(int object_type, String object_id) throws Exception {
		return false;
	}

	/**
	 * Trim contained objects to subset that are within managed object. This is
	 * the same as taking the subset list of objects using contains().
	 * 
	 * @param object_type
	 *            object type
	 * @param ids
	 *            object id list
	 * @return subset list, or empty list if none found
	 * @throws Exception
	 *             on errors
	 */
	public List trimToContains(int object_type, String[] ids) throws Exception {
		List retval = new ArrayList();
		for (int i = 0; ids != null && i < ids.length; i++) {
			if (contains(object_type, ids[i])) {
				retval.add(ids[i]);
			}
		}
		return retval;
	}

	/**
	 * Get the displayable name. This should be overridden by TableRowObjects,
	 * ResourceClasses, etc.
	 * 
	 * @return displayable name
	 */
	public String getNameDisplayable() {
		return getName();
	}

	/**
	 * Get component name from ID. The default implementation looks up the
	 * component name through the session control and uses the ID when there
	 * is no session.
	 */
	public String getComponentName(String component_id) throws Exception {
		String retval = component_id;
		if (loginSession != null) {
			retval = loginSession.getControl().getName(type, id, component_id);
		}
		return retval;
	}

	/**
	 * Get name. Reloads the object if the name is not set.
	 * 
	 * @return name
	 */
	public String getName() {
		try {
			if (name == null) {
				reload();
			}
		} catch (Exception t) {
			if (loginSession != null) {
				loginSession.log(2, t);
			}
		}

		return name;
	}

	/**
	 * Set name. Sets the name and does not automatically save changes.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		if (this.name == null || !this.name.equals(name)) {
			this.name = name;
			changed = true;
		}
	}

	/**
	 * Get object state.
	 * 
	 * @return object state, lazily loaded through the session control
	 */
	public synchronized int getState() {
		// Lazy loader. We may already have a state
		if (state < 0) {
			try {
				state = loginSession.getControl().getState(type, id);
			} catch (Exception e) {
				loginSession.log(2, e);
			}
		}
		return state;
	}

	/**
	 * Set object state.
	 * 
	 * @param state
	 *            state to set
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Get object state, localized.
	 * 
	 * @return state, localized
	 */
	public String getStateDisplayable() {
		return getEnumLabel(getStateKey(), getState());
	}

	/**
	 * Get state key. This is used as a lookup to the language resource. The
	 * default implementation returns null.
	 * 
	 * @return the language key for state string lookup, or null for none
	 */
	public String getStateKey() {
		return null;
	}

	/**
	 * Get notes. Notes are taken from configuration data if present, otherwise
	 * from the notes member.
	 * 
	 * @return string settings for notes
	 */
	public String getNotes() {
		// get notes from configuration data or member variable
		String retval = (configData != null ? (String) configData.get(NOTES_KEY) : null);
		// A notes entry in configData takes precedence over the notes member.
		if (retval == null) {
			retval = notes;
		}
		// if notes are null, then load from db and try member variable again
		if (retval == null) {
			// Reload only when neither source has notes. If the reload fails, notes fall back to
			// "", so the caller gets a string rather than null.
			try {
				this.reload();
			} catch (Exception e) {
				loginSession.log(2, e);
				this.notes = "";
			}
			retval = this.notes;
		}

		return retval;
	}

	/**
	 * Set notes for managed object. This should be overridden to set field
	 * values, including configuration items.
	 * 
	 * @param notes
	 *            the notes to set
	 */
	public synchronized void setNotes(String notes) {
		// get original value from config data or member variable
		String oldval = (configData != null ? (String) configData.get(NOTES_KEY) : null);
		// When notes already live in configData, the map is updated as well, so that getNotes,
		// which reads the map first, returns the new value.
		if (oldval != null) {
			setConfigItem(NOTES_KEY, notes);
		} else {
			oldval = this.notes;
		}

		this.notes = notes;

		// check if change was made
		if ((oldval == null && notes != null)
				|| (oldval != null && !oldval.equals(notes))) {
			changed = true;
		}
	}

	/**
	 * Import configuration from a file.
	 * 
	 * @param filename 
	 *            name of local file to import
	 * @throws Exception 
	 *            on errors
	 */
	public void importConfigFromFile(String filename) throws Exception {
		File f = new File(filename);
		FileInputStream is = new FileInputStream(f);
		try {
			// The file is read in one call sized by available(). An empty file sends nothing to
			// the controller. The stream is closed in finally even when the import throws.
			if (is.available() > 0) {
				byte[] fdata = new byte[is.available()];
				is.read(fdata, 0, is.available());
				loginSession.getControl().getController(this.type)
						.importConfig(type, id, fdata);
			}
		} finally {
			is.close();
		}
	}

	/**
	 * Get field label. The label is looked up using the field prefix, the
	 * object type, the generic object type and finally the generic key.
	 * 
	 * @param field
	 *            field number to get label for
	 * @return field label
	 */
	public String getFieldLabel(int field) {
		String retval = null;
		// Negative field numbers (the HTML variants) share labels with their positive forms. For
		// example, -2 and 2 both look up ".column2_label".
		field = Math.abs(field);
		String suffix = ".column" + field + "_label";

		// Lookup order: field prefix, then "generic" plus the exact type, then "generic" plus the
		// generic type (only when it differs), then plain "generic". The first message found wins.
		if (fieldPrefix != null) {
			retval = loginSession.formatMessage(fieldPrefix + suffix, null, null);
		}
		if (retval == null) {
			retval = loginSession.formatMessage("generic" + type + suffix, null, null);
		}
		if (retval == null) {
			int gt = getGenericTypeStatic(type);
			if (gt != type) {
				retval = loginSession.formatMessage("generic" + gt + suffix, null, null);
			}
		}
		if (retval == null) {
			retval = loginSession.formatMessage("generic" + suffix, null, null);
		}
		// If no key resolves, the label becomes "field-N" and the missing key is logged. A missing
		// resource therefore shows up on screen instead of failing.
		if (retval == null) {
			// no label found, use a placeholder and report it
			retval = "field-" + field;
			loginSession.log(2, "missing field generic" + type + suffix);
		}
		return retval;
	}

	/**
	 * Get object field as displayable string. This returns the value of the
	 * field of the object, as a localized string.
	 * 
	 * @param field
	 *            field number, positive for text, negative for html
	 * @return field value as unencoded, displayable string
	 */
	public String getFieldDisplayable(int field) {
		String retval;

		// A field whose value is invalid (see isFieldValue) shows the not-applicable text instead
		// of a formatted value.
		if (!isFieldValue(field)) {
			retval = String.valueOf(LoginSessionBean.unHtml(loginSession
					.formatMessage("notapplicable_textmsg")));
		} else {
			switch (Math.abs(field)) {
			case NAME_FIELD:
				retval = getNameDisplayable();
				break;
			case STATE_FIELD:
				retval = getStateDisplayable();
				break;
			case TYPE_FIELD:
				retval = getTypeDisplayable();
				break;
			case ALARMS_FIELD:
				retval = getAlarmSummaryDisplayable();
				break;
			case BAD_STATE_FIELD:
				// getFieldValue returns 1 or 0 here, boxed as Integer. A nonzero state shows the
				// state text, and state 0 shows an empty string.
				Integer bs = (Integer) getFieldValue(Math.abs(field));
				retval = (bs.intValue() > 0 ? getFieldDisplayable(STATE_FIELD)
						: "");
				break;
			case DEVICETYPE_FIELD:
				Integer dt = (Integer) getFieldValue(Math.abs(field));
				// Device types have their own enum key "devicetype". A non-device object gives
				// null rather than an empty string.
				retval = dt == null ? null : getEnumLabel("devicetype", dt);
				break;
			default:
				Object val = getFieldValue(field);
				// Dates are formatted through the session in the "date.long" style. Any other
				// value uses toString, and null gives "".
				if (val instanceof Date) {
					retval = loginSession.formatDate(((Date) val),
							"date.long");
				} else {
					retval = (val == null ? "" : val.toString());
				}
				break;
			}
		}
		return retval;
	}

	/**
	 * Get object field as HTML string. This returns the value of the field of
	 * the object, as a localized string.
	 * 
	 * @param field
	 *            field number, positive for encoded text, negative for HTML.
	 * @return field value as HTML, localized string
	 */
	public String getFieldDisplayableHtml(int field) {
		String retval = null;

		if (!isFieldValue(field)) {
			retval = loginSession.formatMessage("notapplicable_msg");
		} else {
			// this is intentionally using absolute field value
			switch (Math.abs(field)) {
			case STATE_FIELD:
				// The state icon is produced only for a non-negative state and a type that defines
				// a state key. Otherwise the plain encoded text is used.
				if (getState() >= 0 && getStateKey() != null) {
					retval = loginSession.getResourceIconHtml(getState(),
							getStateKey(), getFieldLabel(field), true);
				}
				break;
			case BAD_STATE_FIELD:
				Integer bs = (Integer) getFieldValue(Math.abs(field));
				retval = (bs.intValue() > 0 ? getFieldDisplayableHtml(STATE_FIELD) : "");
				break;
			default:
				Object val = getFieldValue(field);
				if (val instanceof Date) {
					Date timestamp = (Date) val;
					retval = getFieldDisplayable(field);
					String title = loginSession.formatDate(
							timestamp, "date.long", false);
					// When the displayed date differs from the long format, the long format is put
					// into a hover title, and the title is HTML-encoded.
					if (!retval.equals(title)) {
						retval = "<span title='"
								+ LoginSessionBean.encodeHtml(title) 
								+ "'>" + retval + "</span>";
					}
				} else if (val instanceof Boolean) {
					boolean bool = ((Boolean) val).booleanValue();
					// A false Boolean renders as an empty cell, not as an unchecked box.
					retval = (bool ? "<input type='checkbox' disabled value='true' checked>"
							: "");
				}
				break;
			}
		}

		// If the value wasn't HTML, encode it
		if (retval == null) {
			String val = getFieldDisplayable(field);
			retval = (String) LoginSessionBean.encodeHtml(val);
		}
		return retval;
	}

	/**
	 * Get available fields for object. This returns an array of field
	 * indices, or null to use the default fields. The default implementation
	 * returns null.
	 * 
	 * @return field indices
	 */
	public int[] getAvailableFields() {
		return null;
	}

	/**
	 * Get default grouping field for object list.
	 * 
	 * @return field to group by
	 */
	public int getDefaultGroupField() {
		return 0;
	}

	/**
	 * Get custom rendering configuration. Use the pattern:<br>
	 * <code>custom_renderer_name=count:label,...</code>
	 * 
	 * @return custom rendering confuration
	 */
	public String getCustomRendering() {
		return null;
	}

	/**
	 * True if object field is valid. Null values, -1 numbers and blank strings
	 * are not valid.
	 * 
	 * @param field
	 *            field index
	 * @return true if field value is valid
	 */
	public boolean isFieldValue(int field) {
		Object val = getFieldValue(field);
		// Null is invalid, and so are -1 for Integer or Long and a blank String. For example, an
		// unsaved id "" is not a field value, while state 0 is.
		boolean valid = (val == null ? false : true);

		if (val instanceof Integer) {
			Integer ival = (Integer) val;
			valid = (ival.intValue() == -1 ? false : true);
		} else if (val instanceof Long) {
			Long ival = (Long) val;
			valid = (ival.longValue() == -1L ? false : true);
		} else if (val instanceof String) {
			String sval = (String) val;
			valid = !LoginSessionBean.isBlank(sval);
		}

		return valid;
	}

	/**
	 * Get field value. This provides a basic generic implementation for
	 * common fields, such as name and state.
	 * 
	 * @param field
	 *            field index
	 * @return field object value
	 */
	public Object getFieldValue(int field) {
		Object retval;

		// Negative fields read the same values as positive ones, because the sign only selects
		// text or HTML rendering.
		switch (Math.abs(field)) {
		case NULL_FIELD:
			retval = null;
			break;
		case ID_FIELD:
			retval = getId();
			break;
		case NAME_FIELD:
			retval = getName();
			break;
		case SHORT_NAME_FIELD:
			retval = (getName());
			break;
		case NOTES_FIELD:
			retval = getNotes();
			break;
		case STATE_FIELD:
			// Integer values boxed here are what isFieldValue and compareTo inspect, so a negative
			// state shows as not applicable.
			retval = (getState() >= 0 ? new Integer(getState()) : null);
			break;
		case TYPE_FIELD:
			retval = (getType() >= 0 ? new Integer(getType()) : null);
			break;
		case ALARMS_FIELD:
			retval = getAlarmSummary();
			break;
		case BAD_STATE_FIELD:
			// 1 for any nonzero state and 0 for state 0. getFieldDisplayable and
			// getFieldDisplayableHtml cast this to Integer.
			retval = (getState() != 0 ? 1 : 0);
			break;
		case DEVICETYPE_FIELD:
			retval = getDeviceType();
			break;

		// Unknown fields return null and are logged rather than thrown, so lists keep rendering.
		// Subclasses add their fields before delegating here.
		default:
			retval = null;
			loginSession.log(2,
					"Unsupported get field=" + field);
			break;
		}
		return retval;
	}

	/**
	 * Get object field width. This returns the number of columns needed for the
	 * field, typically 1.
	 * 
	 * @param field
	 *            field number, positive for text, negative for html
	 * @return number of columns for the field
	 */
	public int getFieldWidth(int field) {
		return 1;
	}

	/**
	 * Get object field height. This returns the number of rows needed for the
	 * field, typically 1.
	 * 
	 * @param field
	 *            field number, positive for text, negative for html
	 * @return number of rows for the field
	 */
	public int getFieldHeight(int field) {
		return 1;
	}

	/**
	 * Get table style class for the field. For field 0, objects with read-only
	 * permission get the read-only row class.
	 * 
	 * @param field
	 *            field number, positive for text, negative for html
	 * @return style class, or null for default
	 */
	public String getFieldTableClass(int field) {
		String retval = null;
		// if field is 0, set the color class to default
		if (field == 0) {
			// Only field 0, the row itself, gets a class. Permission 1 (view) or lower, including
			// the 0 used when the level is unknown, marks the row read-only.
			int perm = getPermissionLevel();
			// set readonly border_color for objects that cannot be modified
			if (perm <= 1) {
				retval = "ciscotableReadonlyRow";
			}
		}
		return retval;
	}

	/**
	 * Get field alignment.
	 * 
	 * Supports: left / right / center
	 * 
	 * @param field
	 *            field number, positive for text, negative for html
	 * @return field alignment
	 */
	public String getFieldAlignment(int field) {
		Object val = getFieldValue(field);
		String retval;

		// Null or Boolean values centre, Long values go right, everything else goes left. Integer
		// values are therefore left-aligned.
		if (val == null || val instanceof Boolean) {
			retval = "center";
		} else if (val instanceof Long) {
			retval = "right";
		} else {
			retval = "left";
		}
		return retval;
	}

	/**
	 * Set the field value. Like the get method, this supports some generic set
	 * fields and needs to be extended by sub-classes.
	 * 
	 * @param field
	 *            the field number
	 * @param val
	 *            the new field value
	 */
	public synchronized void setFieldValue(int field, Object val) {
		// Only id, name and notes can be set generically. Any other field throws, so subclasses
		// must handle their own fields before calling this.
		switch (Math.abs(field)) {
		case NULL_FIELD:
			break;
		case ID_FIELD:
			setId((String) val);
			break;
		case NAME_FIELD:
			setName((String) val);
			break;
		case NOTES_FIELD:
			setNotes((String) val);
			break;
		default:
			throw new IllegalArgumentException("Unsupported set field=" + field);
		}
	}

	/**
	 * Set session information. Set up user state infrastructure.
	 * 
	 * @param session
	 *            user session state
	 */
	public void setSession(LoginSessionBean session) {
		loginSession = session;

		// call setLoginSession on all config entries
		for (int i = 0; this.configItems != null && i < configItems.length; i++) {
			configItems[i].setLoginSession(session);
		}
	}

	/**
	 * Get session information.
	 * 
	 * @return User session
	 */
	public LoginSessionBean getSession() {
		return loginSession;
	}

	/**
	 * Set managed list parent. This sets the {@link ManagedPersistentList}
	 * which this management bean is a part of.
	 * 
	 * @param listParent
	 *            list holding this management object
	 */
	public void setListParent(ManagedPersistentList listParent) {
		this.listParent = listParent;
	}

	/**
	 * Get managed list parent. This returns the list that the management object
	 * is a part of.
	 * 
	 * @return list holding the object or null
	 */
	public ManagedPersistentList getListParent() {
		return listParent;
	}

	/**
	 * Clear managed object. This clears all fields and sets the object to a
	 * new, unconfigured state.
	 */
	public synchronized void clear() {
		// clear() leaves configData, configItems and commands as they are. Only the scalar fields
		// and flags are reset.
		this.id = "";
		this.name = "";
		this.notes = "";
		this.state = 0;
		this.changed = false;
		this.isNew = true;
		this.cachedPermlevel = -1;
		clearCache();
	}

	/**
	 * Clear any cached data, such as the permission level.
	 */
	public synchronized void clearCache() {
		this.cachedPermlevel = -1;
	}

	/**
	 * Load managed object by ID. This will reset the content of the object to
	 * the values found in the managed object store. If the object is not found
	 * in the store, then this clears the object.
	 * 
	 * @param id
	 *            object id to load
	 * @throws Exception
	 *             on load failure
	 */
	public synchronized void loadById(String id) throws Exception {
		if (loginSession != null) {
			// The store may return null for an unknown id. In that case the bean is cleared and
			// becomes new. Without a session nothing happens.
			ManagedObjectBean mo = loginSession.getControl().get(type, id);

			if (mo != null) {
				// set data
				this.copyFrom(mo);
				// copyFrom already sets isNew to false. It is set again here so a loaded object is
				// never treated as needing creation.
				isNew = false;
			} else {
				// if we are not new, we have some old state which needs to be
				// cleared
				clear();
			}
		}
	}

	/**
	 * Reload managed object. This will reload the object from the managed
	 * object store based on the object ID. If the object is new and does not
	 * have an ID, then this does not reset the content.
	 * 
	 * @throws Exception
	 *             on load failure
	 */
	public synchronized void reload() throws Exception {
		// A new object with a blank id has nothing to load, so it keeps its unsaved edits.
		// Otherwise the cache entry is dropped first so that loadById reads fresh data.
		if (!getIsNew() || !LoginSessionBean.isBlank(id)) {
			loginSession.getControl().emptyCache(type, id, "");
			loadById(id);
		}
	}

	/**
	 * Save managed object. This saves the managed object to the object store.
	 * 
	 * @throws Exception
	 *             on save failure
	 */
	public synchronized void save() throws Exception {
		save(false);
	}

	/**
	 * Save managed object. This creates new objects and updates existing ones,
	 * using a fast update when {@code fast} is true, then reloads the object.
	 * 
	 * @throws Exception
	 *             on save failure
	 */
	public synchronized void save(boolean fast) throws Exception {
		String new_id;
		if (isNew) {
			loginSession.getControl().setLastUpdateMessage(
					loginSession.formatMessage("creatingitem_msg",
							new Object[] { getNameDisplayable() }));
			// create returns the stored id. It may differ from this.id, for example when this.id
			// was "" before creation.
			new_id = loginSession.getControl().create(this);

		} else {
			loginSession.getControl().setLastUpdateMessage(
					loginSession.formatMessage("modifyingitem_msg",
							new Object[] { getNameDisplayable() }));
			if (fast) {
				loginSession.getControl().fastupdate(this);
			} else {
				loginSession.getControl().update(this);
			}
			new_id = this.id;
		}
		// If the id is unchanged, a reload refreshes the cache. A new or changed id is loaded
		// directly, which also confirms the object was stored.
		if (new_id != null && new_id.equals(this.id)) {
			// refresh the cache if the ids match
			reload();
		} else {
			// load the object into the cache, it will verify the save
			loadById(new_id);
		}
	}
	
	/**
	 * Activate or Suspend the Virtual Server. New objects are created instead,
	 * then the object is reloaded.
	 * 
	 * @throws Exception
	 *             on save failure
	 */
	
	public synchronized void activateSuspendVS(VirtualServerBean vsb,String activateSuspend) throws Exception {
		String new_id;
		if (isNew) {
			loginSession.getControl().setLastUpdateMessage(
					loginSession.formatMessage("creatingitem_msg",
							new Object[] { getNameDisplayable() }));
			new_id = loginSession.getControl().create(this);

		} else {
			loginSession.getControl().setLastUpdateMessage(
					loginSession.formatMessage("modifyingitem_msg",
							new Object[] { getNameDisplayable() }));
			
			// For an existing object, the change goes through the server farm control instead of
			// update. After it, the object is reloaded like a save.
			loginSession.getServerFarmControl().activateSuspendVS(vsb,activateSuspend);
			
			new_id = this.id;
		}
		if (new_id != null && new_id.equals(this.id)) {
			// refresh the cache if the ids match
			reload();
		} else {
			// load the object into the cache, it will verify the save
			loadById(new_id);
		}
	}


	/**
	 * Copy managed object. This copies the object under a new name and saves
	 * the copy.
	 * 
	 * @param new_name
	 *            name of new managed object
	 * @return ID of the new copy
	 * @throws Exception
	 *             on errors
	 */
	public String copy(String new_name) throws Exception {
		// clear cache
		reload();

		// instantiate object and copy from here
		ManagedObjectBean new_mo = loginSession.instantiate(type);
		new_mo.copyFrom(this);
		// isNew must be true before setId(""), because setId refuses to change the id of a saved
		// object. That order is what lets the copy drop the source id.
		new_mo.isNew = true;
		new_mo.setId("");
		new_mo.setName(new_name);

		// save the new item
		new_mo.save();
		return new_mo.getId();
	}

	/**
	 * Delete managed object. This removes the object from persistent store.
	 * 
	 * @throws Exception
	 *             on delete failure
	 */
	public synchronized void delete() throws Exception {
		// Delete first, then drop the cache entry, then clear the bean. A failed delete throws
		// before the bean loses its state.
		loginSession.getControl().delete(type, id);
		loginSession.getControl().emptyCache(type, id, "");
		clear();
	}

	/**
	 * Get permission level to access the object. The level is cached.
	 * 
	 * @return permission level of current session for this object, or 0 if
	 *         unknown
	 */
	public int getPermissionLevel() {
		int retval = cachedPermlevel;
		if (retval < 0 && loginSession != null) {
			// A new object is checked with an empty id, so its level reflects permission to create
			// that type. The result is cached until clearCache or copyFrom.
			retval = loginSession.getPermissionLevel(type, isNew ? "" : id);
			cachedPermlevel = retval;
		}
		// A negative or unavailable level is reported as 0, which denies view and every higher
		// action.
		if (retval < 0) {
			retval = 0;
		}
		return retval;
	}

	/**
	 * True if user can Clone object. This requires permission level of 4 and a
	 * saved object.
	 * 
	 * @return true to show clone flag
	 */
	public boolean getCanClone() {
		return !getIsNew() && getCanAdd();
	}

	/**
	 * True if user can view object. This requires permission level of 1.
	 * 
	 * @return true to show view flag
	 */
	public boolean getCanView() {
		return getPermissionLevel() >= 1;
	}

	/**
	 * True if user can configure object. This requires permission level of 2.
	 * 
	 * @return true to show configure flag
	 */
	public boolean getCanConfigure() {
		return getPermissionLevel() >= 2;
	}

	/**
	 * True if user can delete object. This requires permission level of 4. This
	 * object must be created.
	 * 
	 * @return true to show delete flag
	 */
	public boolean getCanDelete() {
		// Delete needs level 4 and an object that has already been stored.
		return getPermissionLevel() >= 4
				&& !getIsNew();
	}

	/**
	 * True if user can add object. This requires permission level of 4.
	 * 
	 * @return true to show create/edit flag
	 */
	public boolean getCanAdd() {
		return getPermissionLevel() >= 4;
	}

	/**
	 * True is user can manage. This requires permission level of 3.
	 * 
	 * @return true if user can manage the object
	 */
	public boolean getCanManage() {
		return getPermissionLevel() >= 3;
	}

	/**
	 * True is user can debug. This requires permission level of 4.
	 * 
	 * @return true if user can debug the object
	 */
	public boolean getCanDebug() {
		return getPermissionLevel() >= 4;
	}

	/**
	 * Get list menu item. This returns user menu contents, based on type.
	 * 
	 * @return menu item, or null for error
	 */
	public MenuItem getListMenuItem() {
		MenuItem retval = null;
		if (loginSession != null) {
			retval = loginSession.getListMenuItem(type);
		}
		return retval;
	}

	/**
	 * Get create menu item. This returns user menu contents, based on type.
	 * 
	 * @return menu item, or null for error
	 */
	public MenuItem getCreateMenuItem() {
		MenuItem retval = null;
		if (loginSession != null) {
			retval = loginSession.getCreateMenuItem(type);
		}
		return retval;
	}

	/**
	 * Get root menu item. This obtains the root of the menu for the object
	 * type, for "Home" links.
	 * 
	 * @return menu item, or null for error
	 */
	public MenuItem getRootMenuItem() {
		MenuItem retval = null;
		if (loginSession != null) {
			retval = loginSession.getRootMenuItem(type);
		}
		return retval;
	}

	/**
	 * Get link for the root user menu, using getRootMenuItem().
	 * 
	 * @return menu url, or "" if there is no session
	 */
	public String getRootMenuUrl() {
		String retval = "";
		if (loginSession != null) {
			// getRootMenuItem may return null even with a session, and this line calls it without
			// a check.
			retval = getRootMenuItem().formatUrl(loginSession, getType(),
					getId());
		}
		return retval;
	}

	/**
	 * Get alarm summary from the session's event control.
	 * 
	 * @return alarm summary information, or null on errors
	 */
	public EventControlIfc.EventSummary getAlarmSummary() {
		EventControlIfc.EventSummary retval = null;
		try {
			// Any failure, including a missing session, yields null. Callers such as
			// getAlarmSummaryDisplayable must expect that.
			retval = loginSession.getEventControl().getEventSummary(
					ALARM_OBJECT, type, id);
		} catch (Exception t) {
			if (loginSession != null) {
				loginSession.log(2, t);
			}
		}
		return retval;
	}

	/**
	 * Get commands associated with this object type.
	 * 
	 * @return array of {@link CommandBean}s
	 * @throws Exception
	 *             on errors
	 */
	public CommandBean[] getCommands() throws Exception {
		return commands;
	}

	/**
	 * Set commands associated with this object type. 
	 * @param commands 
	 * 				Array of {@link CommandBean}s to be set.
	 * 		
	 */
	
	public void setCommands(CommandBean[] commands){
		this.commands = commands;
	}
	/**
	 * Get alarm summary, localized.
	 * 
	 * @return alarm summary information, localized
	 */
	public String getAlarmSummaryDisplayable() {
		String retval = "";

		try {
			EventControlIfc.EventSummary alarm_sum = getAlarmSummary();

			// print out alarms, separate them by '/'
			StringBuffer buf = new StringBuffer();
			// The counts are joined with "/". For example, counts 2, 0 and 5 display as "2/0/5". A
			// null summary throws inside the try, and the result is "".
			for (int i = 0; i < alarm_sum.getEventSummaryCount(); i++) {
				long val = alarm_sum.getEventSummaryValue(i);
				if (i > 0) {
					buf.append("/");
				}
				buf.append(val);
			}
			retval = buf.toString();
		} catch (Exception ignore) {
		}

		return retval;
	}

	/**
	 * Get software package list. This iterates through IDs and executes {@link
	 * #getPackage}, returning the results.
	 * 
	 * @return package list
	 * @throws Exception on errors
	 */
	public SoftwarePackageBean[] getPackages() throws Exception {
		String[] ids = getPackageIds();
		List retval = new ArrayList(ids.length);
		// Every id must resolve. One missing package makes the whole call throw rather than return
		// a partial list.
		for (int i = 0; i < ids.length; i++) {
			SoftwarePackageBean sp = getPackage(ids[i]);
			if (sp == null) {
				throw new Exception("Component not found: " + ids[i]);
			}
			sp.setSession(loginSession);
			retval.add(sp);
		}
		SoftwarePackageBean[] retarr = (SoftwarePackageBean[]) retval.toArray(new SoftwarePackageBean[retval.size()]);
		return retarr;
	}

	/**
	 * Get package description. 
	 * @param id
	 * 				Package id to retrieve package bean 
	 * @return SoftwarePackageBean
	 * @throws Exception
	 */
	public SoftwarePackageBean getPackage(String id) throws Exception {
		SoftwarePackageBean retval = 
			loginSession.getSoftwarePackageControl().getSoftwarePackage(SOFTWARE_PACKAGE_OBJECT, type, this.id, id);
		return retval;
	}

	/**
	 * Get software package IDs, for fetching.
	 * @return ids for fetching
	 * @throws Exception
	 */
	public String[] getPackageIds() throws Exception {
		// By default there is one package id, "", so getPackages asks for exactly one package with
		// a blank id.
		String[] ids = {""};
		return ids;
	}

	/**
	 * Get common data usage objects.
	 * 
	 * @return array of {@link CommonDataIfc.CommonDataVsm}, or null on errors
	 */
	public CommonDataIfc.CommonDataVsm[] getCommonDataUsages() {
		CommonDataIfc.CommonDataVsm[] retval = null;

		try {
			// get using the session control
			retval = loginSession.getCommonDataControl()
					.getCommonDataObjectUsage(type, id);
		} catch (Exception e) {
			// On failure the usages stay null. useCommonData reads usages.length without a check.
			loginSession.getExceptionMessage(e);
		}

		return retval;
	}

	/**
	 * Enable/disable use of common data. This obtains the existing usage and
	 * clears, pushes and locks/unlocks the common data as needed.
	 * 
	 * @param cdid
	 *            common data object id
	 * @param spid
	 *            software package id
	 * @param lock
	 *            true for locked object
	 * @param clear
	 *            true to clear common data
	 * @throws Exception
	 *             on errors
	 */
	public synchronized void useCommonData(String cdid, String spid,
			boolean lock, boolean clear) throws Exception {

		// look through existing usage and preload status
		CommonDataIfc.CommonDataVsm usage = null;
		CommonDataIfc.CommonDataVsm[] usages = getCommonDataUsages();
		// The loop stops at the first usage that matches both the package id and the common data
		// id. Non-matching entries are reset to null so they do not count.
		for (int i = 0; i < usages.length && usage == null; i++) {
			usage = usages[i];
			// only a usage for this package and common data counts
			if (!usage.getVsmId().equals(spid)
					|| !usage.getCommonDataId().equals(cdid)) {
				usage = null;
			}
		}

		// if we need to clear common data
		if (clear && usage != null && usage.isEnabled()) {
			loginSession.getCommonDataControl().clearCommonData(cdid, type, id,
					spid);
		} else if (!clear && (usage == null
				|| !usage.getCommonDataId().equals(cdid) || !usage.isEnabled())) {
			// push common data if there is no usage or it is not enabled
			loginSession.getCommonDataControl().pushCommonData(cdid, type, id,
					spid);
		}

		// if the lock status differs
		if (usage == null || usage.isLocked() != lock) {
			loginSession.getCommonDataControl().lockCommonData(cdid, type, id,
					spid, lock);
		}
	}

	/**
	 * Get compatible upgrades. The default implementation throws.
	 * 
	 * @return array of {@link ManagedObjectBean} of compatible objects
	 * @throws Exception
	 *             on errors
	 */
	public ManagedObjectBean[] getCompatibleUpgrades() throws Exception {
		// default implementation
		throw new IllegalArgumentException("Bad upgrade type: " + getType());
	}

	/**
	 * Get next differences, appending them to the list. The default
	 * implementation throws.
	 * 
	 * @param diffs
	 *            output list to append differences to
	 * @param flows
	 *            number of flows to query, or 0 for all
	 * @param seconds
	 *            number of seconds to allow for a query
	 * @return true if there are no more flows to query
	 * @throws Exception
	 *             on errors
	 */
	public boolean doNextDifference(List diffs, int flows, int seconds)
			throws Exception {
		// default implementation
		throw new IllegalArgumentException("Unsupported upgrade type: "
				+ getType());
	}

	/**
	 * Get device differences. The default implementation throws.
	 * 
	 * @param from
	 *            true to list differences from this configuration, or false to
	 *            get differences to it
	 * @return list of differences
	 * @throws Exception
	 *             on errors
	 */
	public List getDifferences(boolean from) throws Exception {
		// default implementation
		throw new IllegalArgumentException("Unsupported upgrade type: "
				+ getType());
	}

	/**
	 * Get configuration items.
	 * 
	 * @return Array of {@link ConfigItemBean}s
	 */
	public ConfigItemBean[] getConfigItems() {
		return this.configItems;
	}

	/**
	 * Set configuration items. Items are only set on new objects.
	 * 
	 * @param configItems
	 *            Array of {@link ConfigItemBean}s
	 */
	public void setConfigItems(ConfigItemBean[] configItems) {
		// Items can be replaced only while the object is new. After a load, the definitions come
		// from copyFrom.
		if (this.isNew) {
			this.configItems = configItems;
		}
	}

	/**
	 * Get configuration item bean by name. This returns the defined
	 * configuration bean or null if there's no bean defined.
	 * 
	 * @param id
	 *            name of bean
	 * @return bean, or null if no bean is defined
	 */
	public ConfigItemBean getConfigItemBean(String id) {
		ConfigItemBean[] arr = getConfigItems();
		int idx = getConfigItemIndex(id);
		// A missing name gives null here rather than an index error, because the index is -1.
		ConfigItemBean retval = (idx < 0 ? null : arr[idx]);
		return retval;
	}

	/**
	 * Get current config item index. This returns -1 if the name is not found.
	 * 
	 * @param id
	 *            data name to find
	 * @return index in array
	 */
	public int getConfigItemIndex(String id) {
		int retval = -1;
		ConfigItemBean[] arr = getConfigItems();
		for (int i = 0; arr != null && i < arr.length && retval < 0; i++) {
			if (arr[i].getDataName().equals(id)) {
				retval = i;
			}
		}

		return retval;
	}

	/**
	 * Get configuration entry. This returns the data entry for the key, or the
	 * default of the matching configuration item, or null. This loads
	 * configuration data if nothing has been loaded.
	 * 
	 * @param key
	 *            general key text
	 * @return item value
	 */
	public String getConfigItem(String key) {
		String retval = null;

		// load configuration data if it has not been loaded already
		if (configData == null && loginSession != null) {
			try {
				reload();
			} catch (Exception logit) {
				loginSession.log(logit);
			}
		}

		// get configuration from data
		if (configData != null) {
			retval = (String) configData.get(key);
		}

		// Next, see if the key has been defined in one of the items, where
		// the default value of the item may be used in lieu of either a
		// new object or a field that didn't previously exist in the object.
		if (retval == null) {
			// see if there's a default entry
			ConfigItemBean[] citems = this.getConfigItems();
			// Item defaults fill in keys absent from the data, such as on a new object. A stored
			// value, even "", always wins over the default.
			for (int i = 0; citems != null && i < citems.length
					&& retval == null; i++) {
				if (citems[i].getDataName().equals(key)) {
					retval = citems[i].getDataDefault();
				}
			}
		}

		return retval;
	}

	/**
	 * Set configuration entry. A null value keeps the current value. The
	 * changed flag is set if the value differs.
	 * 
	 * @param key
	 *            general key text
	 * @param val
	 *            value to set
	 */
	public synchronized void setConfigItem(String key, String val) {
		// initialize configData entry, if it hasn't been initialized already
		if (this.configData == null) {
			this.configData = new HashMap();
		}

		// look up the given entry, if val is null then keep the same value
		String orig = (String) this.configData.get(key);
		// A null value keeps the existing entry. On a key never set, null stays null and changed
		// is not raised.
		if (val == null) {
			val = orig;
		}

		// Put entry into hash map. If entry is different from original entry,
		// flag that the object was modified.
		configData.put(key, val);
		if (((orig == null && val != null) || (orig != null
				&& !orig.equals(val)))) {
			changed = true;
		}
	}

	/**
	 * Set configuration data. This sets the configuration data map to the
	 * supplied map. The changed flag is not checked.
	 * 
	 * @param configData
	 *            the key/value set to use
	 */
	public void setConfigData(Map configData) {
		// The map is used as given (not copied), and changed is left alone, so replacing the data
		// is not itself flagged as a modification.
		this.configData = configData;
	}

	/**
	 * Get configuration table from the session.
	 * 
	 * @param location
	 *            table location
	 * @param table_id
	 *            table id
	 * @param row_ids
	 *            row ids
	 * @return table object, or null if there is no session
	 */
	public ConfigTableBean getConfigTable(String location, String table_id,
			String[] row_ids) throws Exception {
		ConfigTableBean retval = null;

		// create new configuration table bean using results
		if (loginSession != null) {
			retval = loginSession.getConfigTable(type, id, location, table_id,
					row_ids);
		}
		return retval;
	}

	/**
	 * Get configuration table from the session.
	 * 
	 * @param location
	 *            table location
	 * @param table_id
	 *            table id
	 * @param row_ids
	 *            list of row ids
	 * @return table object, or null if there is no session
	 */
	public ConfigTableBean getConfigTable(String location, String table_id,
			List row_ids) throws Exception {
		String[] row_arr = (String[]) row_ids.toArray(new String[row_ids.size()]);
		return getConfigTable(location, table_id, row_arr);
	}

	/**
	 * Perform command or cause action. This handles the standard commands,
	 * then the object's commands, then static commands of the session, and
	 * returns the resulting managed bean.
	 * 
	 * @param command
	 *            name of command
	 * @param request
	 *            servlet request for user information
	 * @return object which was manipulated, or null if object was deleted
	 * @throws Exception
	 *             on errors
	 */
	public ManagedObjectBean doCommand(String command, ServletRequest request)
			throws Exception {
		ManagedObjectBean retval = this;
		String new_id = null;
		int new_type = ManagedObjectBean.NULL_OBJECT;

		if ("refresh".equals(command) || "reload".equals(command)) {
			// reload data from cache
			reload();
		} else if ("delete".equals(command)) {
			// delete data from cache
			this.delete();
			retval = null;
		} else if ("fastupdate".equals(command)) {
			// save and update data
			try {
				this.save(true);
			} catch (Exception logit) {
				loginSession.getExceptionMessage(logit);
			}
		} else if ("save".equals(command)) {
			// save and update data
			try {
				this.save();
			} catch (Exception logit) {
				loginSession.getExceptionMessage(logit);
			}
		} else if ("clone".equals(command)) {
			// clone the object
			new_id = copy(getString(request, "new_name", getName() + "2"));
			new_type = getType();
		} else if ("set_notes".equals(command)) {
			String notes_str = request.getParameter("notes");
			if (notes_str != null) {
				notes_str = notes_str.trim();
				this.setNotes(notes_str);
				this.save();
			}
		} else if ("set".equals(command)) {
			String idstr = getString(request, "id", this.id);
			String namestr = getString(request, "name", this.name);
			String notesstr = getString(request, "notes", this.notes);
			// The notes default to this.notes, which is "" after clear. A request without "notes"
			// therefore keeps the current text.
			notesstr = notesstr.trim();

			// set the id only if it is not set yet
			if (this.id == null || this.id.length() == 0) {
				setId(idstr);
			}
			setName(namestr);
			setNotes(notesstr);
			String[] row_names = getStrings(request, "rownames", false,
					EMPTY_STRING_ARR);
			String[] row_data = getStrings(request, "rowdata", false,
					EMPTY_STRING_ARR);
			// rowdata is indexed in step with rownames. Each name at index j takes the value at
			// index j, and a missing value becomes "".
			for (int j = 0; j < row_names.length; j++) {
				String row_name = row_names[j];
				String row_val = (j < row_data.length ? row_data[j] : null);
				if (row_val == null) {
					row_val = "";
				}

				this.setConfigItem(row_name, row_val);
			}
			// changed is forced true even when every value matched, so a following save always
			// writes.
			changed = true;
		} else if ("set_prefs".equals(command)) {
			// set user preferences
			String[] row_names = getStrings(request, "rownames", false,
					EMPTY_STRING_ARR);
			String[] row_data = getStrings(request, "rowdata", false,
					EMPTY_STRING_ARR);
			// Cached user preferences are dropped before and after writing, so no stale preference
			// is read while the rows change or afterwards.
			if (loginSession != null) {
				loginSession.clearUserPreferences();
			}
			for (int j = 0; j < row_names.length; j++) {
				String row_name = row_names[j];
				String row_val = (j < row_data.length ? row_data[j] : null);
				if (row_val == null) {
					row_val = "";
				}
				this.setConfigItem(row_name, row_val);
			}
			if (loginSession != null) {
				loginSession.clearUserPreferences();
			}
		} else if ("expand".equals(command)) {
			// mark the object as expanded
			String expand_id = getString(request, "expand_id", "");
			int expand_type = getInt(request, "expand_type", 0);
			setIsExpanded(expand_type, expand_id, true);
		} else if ("collapse".equals(command)) {
			// get expand info
			String expand_id = getString(request, "expand_id", "");
			int expand_type = getInt(request, "expand_type", 0);

			// transform ids to the parent ID whose expansion is cleared
			switch (getGenericTypeStatic(expand_type)) {
			case VIRTUAL_RACK_OBJECT:
				expand_type = CUSTOMER_OBJECT;
				// find customer id
				expand_id = loginSession.getVirtualRackControl()
						.getVirtualRackCustomerById(expand_id);
				break;
			case VLAN_OBJECT:
				// clear ID since there is no ID associated with this level
				expand_id = "0";
				break;
			case PORT_OBJECT:
				// assemble ID to virtual rack (i.e. remove the component)
				int pos = expand_id.indexOf("/");
				// indexOf returns -1 when the id has no "/", and substring(0, -1) then throws.
				expand_id = expand_id.substring(0, pos);
				break;
			default:
				throw new IllegalArgumentException("Bad object type: "
						+ expand_type);
			}

			// Clear the expanded flag of the parent.
			setIsExpanded(expand_type, expand_id, false);
		} else if ("set_cdata".equals(command)) {
			// set common data to either lock, unlock, enable, disable

			// get input data and parse messages one at a time
			String[] cdata = getStrings(request, "cd_data", false, null);
			// Each entry reads "enabled,cd_id,vsm_id,locked". For example, "false,cd1,vsm2,true"
			// clears cd1 on vsm2 and locks it. A disabled entry asks for clearing.
			for (int i = 0; cdata != null && i < cdata.length; i++) {
				// format: enabled,cd_id,vsm_id,locked
				List row = LoginSessionBean.parseList(cdata[i], ",");

				// parse message out
				boolean enabled = LoginSessionBean.parseBoolean(row.get(0));
				String cd_id = (String) row.get(1);
				String vsm_id = (String) row.get(2);
				boolean lock = LoginSessionBean.parseBoolean(row.get(3));

				// use common data
				useCommonData(cd_id, vsm_id, lock, !enabled);
			}
		} else if ("import".equals(command)) {
			String config = getString(request, "config", "");
			if (!LoginSessionBean.isBlank(config)) {
				// The pasted text is sent as bytes in the platform default charset. Blank input is
				// ignored.
				loginSession.getControl().
					getController(this.type).importConfig(type, id, config.getBytes());
			}
		} else if ("export".equals(command)) {
			String filename = getString(request, "filename", this.getName() + ".cfg");
			byte[] config = loginSession.getControl().
				getController(this.type).exportConfig(type, id);
			// The export is offered as a download named after the object, such as "web.cfg".
			loginSession.setDownloadFile(filename, "application/octet-stream", config);
		} else {
			// find command and execute
			boolean handled = false;
			CommandBean[] commands = getCommands();
			// The first object command whose name matches handles the request. Each argument comes
			// from the request parameter of the same name and is null when absent.
			for (int i = 0; commands != null && i < commands.length
					&& !handled; i++) {
				CommandBean cmd = commands[i];
				if (cmd.getName().equals(command)) {
					// get input parameters and use these to issue command
					handled = true;
					Map<String, String> params = new HashMap<String, String>();
					ConfigItemBean[] args = cmd.getArguments();
					for (int j = 0; j < args.length; j++) {
						ConfigItemBean ci = args[j];
						String argval = getString(request, ci.getDataName(),
								null);
						params.put(ci.getDataName(), argval);
					}

					// execute command through the software package control
					String msg = getSession()
							.getSoftwarePackageControl()
							.executeCommand(cmd.getParentType(),
									cmd.getParentId(),
									cmd.getParentLocation(),
									cmd.getId(),
									params);
					if (!LoginSessionBean.isBlank(msg)) {
						getSession().addInfoMessage(msg);
					}

					// reload the changed bean
					reload();
				}
			}

			// see if the command can be handled by LoginSessionBean
			if (!handled) {
				// Commands not known to this object go to the session. The result replaces the
				// return value only when it is a managed object.
				Object val = loginSession
						.doStaticCommand(command, request);
				if (val instanceof ManagedObjectBean) {
					retval = (ManagedObjectBean) val;
				}
			}
		}

		// get the object that's in the system, if there is a new item
		if (new_type != ManagedObjectBean.NULL_OBJECT) {
			retval = loginSession.getManagedObject(new_type, new_id);
		}

		return retval;
	}

	/** Get integer value from request. Indirection for static calls. */
	public static Integer getInteger(ServletRequest req, String key,
			Number dflt) {
		return Util.parseInteger(req.getParameter(key),
				dflt == null ? null : Integer.valueOf(dflt.intValue()));
	}

	/** Get int value from request. Indirection for static calls. */
	public static int getInt(ServletRequest req, String key, Number dflt) {
		return LoginSessionBean.parseInt(req.getParameter(key),
				dflt == null ? 0 : dflt.intValue());
	}

	/** Get long value from request. Indirection for static calls. */
	public static long getLong(ServletRequest req, String key, Number dflt) {
		return LoginSessionBean.parseLong(req.getParameter(key),
				dflt == null ? 0 : dflt.longValue());
	}

	/**
	 * Get string value. Provides static implementation of request access for
	 * indirect calls.
	 */
	public static String getString(ServletRequest req, String key,
			String dflt) {
		String retval = req.getParameter(key);
		if (retval == null) {
			retval = dflt;
		}

		return retval;
	}

	/**
	 * Get String array value. Multi-value fields support the ability to use
	 * multiple items or comma-separated items. If islist is true, a single
	 * value is parsed as a list.
	 */
	public static String[] getStrings(ServletRequest req, String key,
			boolean islist, String[] dflt) {
		String[] vals = req.getParameterValues(key);
		String[] retval;
		// With islist, one submitted value is split as a list. Several values, or islist false,
		// are returned as sent. No parameter gives dflt.
		if (islist && vals != null && vals.length == 1) {
			List lst = LoginSessionBean.parseList(vals[0]);
			retval = (String[]) lst.toArray(new String[lst.size()]);
		} else {
			retval = vals;
		}

		if (retval == null) {
			retval = dflt;
		}

		return retval;
	}

	/**
	 * Get list of String value. Multi-value fields support the ability to use
	 * multiple items or comma-separated items. If islist is true, a single
	 * value is parsed as a list.
	 */
	public static List<String> getStringList(ServletRequest req, String key, 
			boolean islist, List<String> dflt) {
		String[] vals = req.getParameterValues(key);
		List<String> retval = null;
		if (islist && vals != null && vals.length == 1) {
			retval = LoginSessionBean.parseList(vals[0]);
		} else if (vals != null) {
			// Arrays.asList is fixed-size and backed by the request values, so callers cannot add
			// to the list it returns.
			retval = Arrays.asList(vals);
		}

		if (retval == null) {
			retval = dflt;
		}

		return retval;
	}

	/**
	 * Get long date from request. The parameter holds the date in
	 * milliseconds.
	 * @param req ServletRequest to work on
	 * @param key parameter name
	 * @param dflt default date value
	 * @return date loaded, or dflt if date string is empty or null
	 */
	public static Date getDateLong(ServletRequest req, String key,
			Date dflt) {
		Date retval = dflt;
		String dt = req.getParameter(key);
		if (dt != null && !"".equals(dt)) {
			// The value must be epoch milliseconds. Non-numeric text throws NumberFormatException
			// rather than falling back to dflt.
			long date_long = Long.parseLong(dt);
			retval = new Date(date_long);
		}

		return retval;
	}

	/**
	 * Get int array value. Multi-value fields support the ability to use
	 * multiple items or comma-separated items.
	 */
	public static int[] getInts(ServletRequest req, String key) {
		String[] vals = req.getParameterValues(key);
		if (vals == null) {
			vals = new String[0];
		}

		// a single value containing "," is parsed as a list
		int[] retval;
		// A single comma value is split. For example, "3,5,x" gives {3,5,0}, since unparsable
		// entries become 0. An absent parameter gives an empty array.
		if (vals.length == 1 && vals[0].indexOf(",") >= 0) {
			List lst = LoginSessionBean.parseList(vals[0]);
			retval = new int[lst.size()];
			for (int i = 0; i < retval.length; i++) {
				retval[i] = LoginSessionBean.parseInt(lst.get(i), 0);
			}
		} else if (vals.length == 1 && "".equals(vals[0])) {
			// if single value is blank, this returns a single value of 0
			retval = new int[1];
		} else {
			retval = new int[vals.length];
			for (int i = 0; i < vals.length; i++) {
				retval[i] = LoginSessionBean.parseInt(vals[i], 0);
			}
		}

		return retval;
	}

	/**
	 * Get Boolean value. Provides static implementation of request access for
	 * indirect calls.
	 */
	public static boolean getBoolean(ServletRequest req, String key,
			Boolean dflt) {
		boolean retval = (dflt == null ? false : dflt.booleanValue());
		if (req.getParameter(key) != null) {
			// Only the exact text "true" is true. "TRUE", "1" or "on" give false once the
			// parameter is present.
			retval = "true".equals(req.getParameter(key));
		}

		return retval;
	}

	/**
	 * Get Boolean array value. Multi-value fields support the ability to use
	 * multiple items or comma-separated items.
	 */
	public static boolean[] getBooleans(ServletRequest req, String key) {
		String[] vals = req.getParameterValues(key);
		if (vals == null) {
			vals = new String[0];
		}

		// a single value containing "," is parsed as a list
		boolean[] retval;
		if (vals.length == 1 && vals[0].indexOf(",") >= 0) {
			List lst = LoginSessionBean.parseList(vals[0]);
			retval = new boolean[lst.size()];
			for (int i = 0; i < retval.length; i++) {
				retval[i] = LoginSessionBean.parseBoolean(lst.get(i));
			}
		} else if (vals.length == 1 && "".equals(vals[0])) {
			// if single value is blank, this returns a single value of false
			retval = new boolean[1];
		} else {
			retval = new boolean[vals.length];
			for (int i = 0; i < vals.length; i++) {
				retval[i] = LoginSessionBean.parseBoolean(vals[i]);
			}
		}

		return retval;
	}

	/** Get object value from request, or the default. */
	public static Object getObject(ServletRequest req, String key, Object dflt) {
		Object retval = req.getParameter(key);
		if (retval == null) {
			retval = dflt;
		}

		return retval;
	}
	
	/**
	 * Get Enum value. 
	 * @param req 
	 * 				HttpServletRequest 
	 * @param key
	 * 				Label for enum default value to be set.
	 * @param dflt
	 * 				Enum referring to the type of the the value to be returned. 
	 * @param enumclass
	 * 				Class of the default value.
	 * @return Enum representing default parameter
	 */

	public static <T extends Enum> T getEnum(ServletRequest req, String key, T dflt, Class<T> enumclass) {
		// The default's name is substituted when the parameter is absent, so a null dflt and no
		// parameter leave parsing to Util.parseEnum.
		String enumstr = getString(req, key,  (dflt == null ? null : dflt.toString()));
		T retval = Util.parseEnum(enumstr, enumclass);
		
		return retval;
	}

	/**
	 * Define query. This supplies an implementation of a query specific to the
	 * managed object type. The default implementation returns null.
	 * 
	 * @return Aggregation or projection condition
	 * @throws Exception
	 *             on errors
	 */
	public Map defineQuery(ManagedPersistentList ml) throws Exception {
		return null;
	}

	/**
	 * Compares two field values with a null before any set value; two nulls compare as equal.
	 */
	protected static int compareNullsFirst(Comparable c1, Comparable c2) {
		return c1 == null ? (c2 == null ? 0 : -1) : (c2 == null ? 1 : c1.compareTo(c2));
	}

	/**
	 * Compare managed object bean by field.
	 * 
	 * @param mo
	 *            mananged object bean to compare (may require session)
	 * @param field_id
	 *            the field to compare, negative for reverse order
	 * @return negative if this managed obj is less than mo, 0 if equals, and
	 *         positive if this is greater than
	 * @throws Exception
	 *             on errors
	 */
	public int compareTo(ManagedObjectBean mo, int field_id) throws Exception {
		int retval = 0;

		// if sort is reversed, set this flag and use the absolute value
		boolean reverse = false;
		// A negative field id means descending order. For example, -2 sorts by name in reverse.
		if (field_id < 0) {
			reverse = true;
			field_id = Math.abs(field_id);
		}

		// a null object sorts first
		if (mo == null) {
			// A null other object gives 1, so it sorts before this one.
			retval = 1;
		} else {
			switch (field_id) {
			case NULL_FIELD:
				// no field, objects compare equal
				break;
			case STATE_FIELD:
			case TYPE_FIELD:
			case ALARMS_FIELD:
				Comparable c1 = (Comparable) getFieldValue(field_id);
				Comparable c2 = (Comparable) mo.getFieldValue(field_id);
				// A null value sorts before any set value, and two nulls compare as equal.
				retval = compareNullsFirst(c1, c2);
				break;
			default:
				Object o1 = getFieldValue(field_id);
				Object o2 = mo.getFieldValue(field_id);
				// Two dates compare chronologically. Anything else compares by its localized text.
				if (o1 instanceof Date && o2 instanceof Date) {
					Date d1 = (Date) o1;
					Date d2 = (Date) o2;
					retval = d1.compareTo(d2);
					break;
				}

				// default sort is done on localized text
				String s1 = getFieldDisplayable(field_id);
				String s2 = mo.getFieldDisplayable(field_id);

				// use LoginSessionBean.compareStringNumber() to get parsed string compare
				retval = LoginSessionBean.compareStringNumber(s1, s2);
				break;
			}
		}

		if (reverse) {
			retval = 0 - retval;
		}

		return retval;
	}

	/**
	 * Compare managed objects by name.
	 * 
	 * @param o
	 *            object to compare to
	 * @return 0 if equal, negative if this < o, or positive if this > o
	 */
	public int compareTo(Object o) {
		int retval = 0;

		if (o instanceof ManagedObjectBean) {
			ManagedObjectBean mo2 = (ManagedObjectBean) o;
			try {
				// Any exception from the name comparison, such as a null name, leaves the objects
				// equal.
				retval = getName().compareTo(mo2.getName());
			} catch (Exception ignore) {
			}
		}

		return retval;
	}

	/**
	 * True if the object matches given filter. The default implementation
	 * fetches the field value and matches it using
	 * {@link ControllerIfc#matchesPattern}, then tries the displayable value
	 * and the string value.
	 * 
	 * @param field
	 *            field to do filtering
	 * @param filter
	 *            filter to match
	 * @return true if the field matches the filter
	 * @throws Exception
	 *             on errors
	 */
	public boolean getMatchesFilter(int field, Object filter) throws Exception {
		ControllerIfc ifc = loginSession.getControl();
		boolean retval;
		switch (field) {
		case NULL_FIELD:
			// no filter
			retval = true;
			break;
		default:
			retval = false;
			Object o = this.getFieldValue(field);
			// Numbers and array elements are matched as strings first. The displayable text and
			// then the raw string value are tried only if nothing has matched yet.
			if (o instanceof Number) {
				retval = ifc.matchesPattern(filter, String.valueOf(o));
			} else if (o instanceof Object[]) {
				Object[] arr = (Object[]) getFieldValue(field);
				for (int i = 0; arr != null && i < arr.length && !retval; i++) {
					retval = getSession().getControl().matchesPattern(filter,
							String.valueOf(arr[i]));
				}
			}
			if (!retval) {
				retval = ifc.matchesPattern(filter, getFieldDisplayable(field));
			}
			if (!retval) {
				retval = ifc.matchesPattern(filter, String.valueOf(o));
			}
			break;
		}
		return retval;
	}

	/**
	 * Get expanded session information. This checks to see if the object is
	 * expanded for this session, defaulting to not expanded.
	 * 
	 * @param otype
	 *            object type
	 * @param oid
	 *            object id
	 * @return true if object is expanded
	 */
	public boolean getIsExpanded(int otype, String oid) {
		return getIsExpanded(otype, oid, false);
	}

	/**
	 * Get expanded session information. This checks to see if the object is
	 * expanded for this session.
	 * 
	 * @param otype
	 *            object type
	 * @param oid
	 *            object id
	 * @param defval
	 *            default expanded status
	 * @return true if object is expanded
	 */
	public boolean getIsExpanded(int otype, String oid, boolean defval) {
		// key is type:id
		String key = otype + ":" + oid;
		boolean retval = defval;
		Map m = (Map) getSession().getSessionObject(EXPANDED_SESSION_KEY);
		if (m != null && m.containsKey(key)) {
			retval = LoginSessionBean.parseBoolean(m.get(key));
		}
		return retval;
	}

	/**
	 * Set is expanded session status. This assembles and sets the expanded
	 * object key in the session. The key is type:id.
	 */
	public void setIsExpanded(int otype, String oid, boolean expanded) {
		// key is type:id
		String key = otype + ":" + oid;
		Map m = (Map) getSession().getSessionObject(EXPANDED_SESSION_KEY);
		// The map is created on first use and stored in the session, so later calls update the
		// same instance.
		if (m == null) {
			m = new HashMap();
			getSession().setSessionObject(EXPANDED_SESSION_KEY, m);
		}
		m.put(key, Boolean.valueOf(expanded));
	}

	// /////////////////////////////////////////
	// FRAMEWORK METHODS
	// /////////////////////////////////////////

	protected Object clone() throws CloneNotSupportedException {
		ManagedObjectBean retval = (ManagedObjectBean) super.clone();
		return retval;
	}

	/**
	 * Checks if two object are equal. Managed objects are equal if type and id
	 * match; a string is equal if it matches the id.
	 * 
	 * @param obj
	 *            object to compare
	 * @return true for equality and false for inequality
	 */
	public boolean equals(Object obj) {
		boolean retval = false;
		if (obj == this) {
			retval = true;
		} else if (obj instanceof ManagedObjectBean) {
			ManagedObjectBean moo = (ManagedObjectBean) obj;
			// Objects of different type with the same id are not equal.
			if (type == moo.type && id.equals(moo.id)) {
				retval = true;
			}
		} else if (obj instanceof String) {
			retval = id.equals(obj);
		}
		return retval;
	}

	/**
	 * Obtains the hash code of the object.
	 * 
	 * @return the hash code
	 */
	public int hashCode() {
		// The hash depends on type and id, as equality does. Type 0 makes every hash 0.
		int retval = type * id.hashCode();
		return retval;
	}

	/**
	 * Copies data from another object. This method performs a shallow copy.
	 * 
	 * @param mo
	 *            source object
	 */
	protected void copyFrom(ManagedObjectBean mo) {
		// The copy is shallow. configData and configItems are shared with the source, so edits
		// through setConfigItem show up in both beans.
		clearCache();

		type = mo.type;
		id = mo.id;
		name = mo.name;
		notes = mo.notes;
		state = mo.state;
		changed = false;
		configData = mo.configData;
		configItems = mo.configItems;
		isNew = false;
		cachedPermlevel = -1; // reload on save
	}

	/**
	 * Creates a string representing the object.
	 * 
	 * @return the string
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("[").append(this.getClass().getName()).append(" - type=")
				.append(type).append(" id=").append(id).append(" state=")
				.append(state).append(" name=").append(name).append("]");
		return buf.toString();
	}

	/**
	 * Localized string for enumerated value. This obtains the value of the enum
	 * using the specification: (enumkey).namelist=a,b,c,...
	 * 
	 * @param enumkey
	 *            enum key prefix
	 * @param val
	 *            enum value
	 * @return label, or "" for negative values or a null key
	 */
	public String getEnumLabel(String enumkey, int val) {
		String retval = "";
		// Negative values and a null key give "". Otherwise the label is entry val of
		// "key.namelist".
		if (val >= 0 && enumkey != null) {
			retval = (String) loginSession.getResource(enumkey + ".namelist",
					val);
		}
		return retval;
	}

	/**
	 * Override string value for enum. The value is parsed into a list of enum
	 * indices, which is stored in the query map under fld_out, and the
	 * matching enum names are returned as a comma separated list. Values of
	 * other types are returned as their string value.
	 *
	 * @param querymap query Map to add entries on demand
	 * @param val string, list or array of enum values
	 * @param fld_out the output field ID, used as a key value for query map
	 * @param enum_field resource key of the enum names
	 * @return comma separated enum names, or the string value of val
	 */
	public static String doEnumOveride(Map querymap, Object val, int fld_out,
			String enum_field, LoginSessionBean ls) {
		String retval = null;

		// get selected options from the value
		int[] enums = null;
		// Without a session there are no enum names.
		List enumstrs = (ls != null ? ls.getResourceAsList(enum_field) : new ArrayList());
		if (val instanceof String && ls != null) {
			String str = (String) val;
			// selected entry is localized
			enums = LoginSessionBean.parseEnumList(str, enumstrs);
		} else if (val instanceof List) {
			List lst = (List) val;
			enums = LoginSessionBean.parseIntList(lst);
		} else if (val instanceof Object[]) {
			Object[] lst = (Object[]) val;
			enums = LoginSessionBean.parseIntList(lst);
		} else if (val != null) {
			retval = String.valueOf(val);
		}

		// show enum values explicitly
		if (retval == null) {
			querymap.put(new Integer(fld_out), enums);

			// build "," separated list of items
			retval = "";
			if (enums != null) {
				for (int enumval : enums) {
					// Indices outside the name list are skipped in the text, but they remain in
					// the array stored in querymap.
					if (enumval >= 0 && enumval < enumstrs.size()) {
						if (retval.length() > 0) {
							retval += ",";
						}

						// append string as enum, if it's in the list
						retval += enumstrs.get(enumval);
					}
				}
			}
		}

		return retval;
	}
}
