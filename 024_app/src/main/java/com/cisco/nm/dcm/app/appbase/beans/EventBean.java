package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * Generic class representing a manageable event.
 * <p>
 * From {@link ManagedObjectBean}:
 * <dl>
 * <dt>id</dt>
 * <dd>Event identifier</dd>
 * <dt>notes</dt>
 * <dd>Event text</dd>
 * <dt>name</dt>
 * <dd>Same as id</dd>
 * <dt>state</dt>
 * <dd>State of the event.</dd>
 * </dl>
 * Predefined severities:
 * <ul>
 * <li>{@link #SEV_EMERG_VALUE}</li>
 * <li>{@link #SEV_ALERT_VALUE}</li>
 * <li>{@link #SEV_CRI_VALUE}</li>
 * <li>{@link #SEV_MAJ_VALUE}</li>
 * <li>{@link #SEV_MIN_VALUE}</li>
 * <li>{@link #SEV_NOTICE_VALUE}</li>
 * <li>{@link #SEV_INF_VALUE}</li>
 * <li>{@link #SEV_NONE_VALUE}</li>
 * </ul>
 * <br/><b>Event Fields</b>
 * <table border='1'>
 * <tr>
 * <th>Desc</th>
 * <th>Name</th>
 * <th>Method(s)</th>
 * <th>Type</th>
 * </tr>
 * <tr>
 * <td>Originating Node</td>
 * <td>origNode</td>
 * <td>getOriginalNodeId()</td>
 * <td>{@link java.lang.String}</td>
 * </tr>
 * <tr>
 * <td>Timestamp</td>
 * <td>timestamp</td>
 * <td>getTimestamp()</td>
 * <td>{@link java.util.Date}</td>
 * </tr>
 * <tr>
 * <td>User</td>
 * <td>userid</td>
 * <td>getUserId()</td>
 * <td>{@link java.lang.String}</td>
 * </tr>
 * <tr>
 * <td>Action</td>
 * <td>action</td>
 * <td>getUserAction()</td>
 * <td>Constants defined for ACTION_* in this class</td>
 * </tr>
 * <tr>
 * <td>DocId</td>
 * <td>docId</td>
 * <td>{@link #getDocId()}</td>
 * <td>{@link java.lang.String}</td>
 * </tr>
 * <tr>
 * <td>Object</td>
 * <td>objectName</td>
 * <td>{@link #getObjectId()}</td>
 * <td>{@link java.lang.String}</td>
 * </tr>
 * <tr>
 * <td>ObjectComponent</td>
 * <td>objectComponent</td>
 * <td>{@link #getObjectComponent()}</td>
 * <td>{@link java.lang.String}</td>
 * </tr>
 * <tr>
 * <td>Severity</td>
 * <td>severity</td>
 * <td>{@link #getSeverity()}</td>
 * <td>Constants defined for SEV_* in this class coordinated with
 * {@link #getSeverityKey()}</td>
 * </tr>
 * <tr>
 * <td>Target Id</td>
 * <td>targetId</td>
 * <td>{@link #getTargetId()}</td>
 * <td>{@link java.lang.String}</td>
 * </tr>
 * <tr>
 * <td>Object type</td>
 * <td>objectType</td>
 * <td>{@link #getObjectType()}</td>
 * <td>Resource object type</td>
 * </tr>
 * </table>
 */
public class EventBean extends ManagedObjectBean
{
	private static final long serialVersionUID = 3835157237890233145L;
public static String _id = "$Header$";
    /**
     * Emergency level
     */
    public static final int SEV_EMERG_VALUE = 0;

    /**
     * Alert level
     */
    public static final int SEV_ALERT_VALUE = 1;

    /**
     * Critical level
     */
    public static final int SEV_CRI_VALUE = 2;

    /**
     * Major level
     */
    public static final int SEV_MAJ_VALUE = 3;

    /**
     * Minor level
     */
    public static final int SEV_MIN_VALUE = 4;

    /**
     * Notice level
     */
    public static final int SEV_NOTICE_VALUE = 5;

    /**
     * Info level
     */
    public static final int SEV_INF_VALUE = 6;

    /**
     * None severity level
     */
    public static final int SEV_NONE_VALUE = 7;

    /**
     * Max severity level
     */
    public static final int SEV_MAX_VALUE = 8;

    /**
     * Verbose lines level, above SEV_MAX
     */
    public static final int SEV_VERBOSE_VALUE = SEV_MAX_VALUE + 1;

    /**
     * Debug lines level, above SEV_MAX
     */
    public static final int SEV_DEBUG_VALUE = SEV_MAX_VALUE + 2;

    /**
     * Action type for configuration modification
     */
    public static final int ACTION_CONFIG = 0;

    /**
     * Action type for hardware upgrade
     */
    public static final int ACTION_HW_UPGRADE = 1;

    /**
     * Action type for software upgrade
     */
    public static final int ACTION_SW_UPGRADE = 2;

    /**
     * Action type for user login
     */
    public static final int ACTION_USER_LOGIN = 3;

    /**
     * Action type for HA event
     */
    public static final int ACTION_HA_OP = 4;

    /**
     * Action type for service level event
     */
    public static final int ACTION_SERVICE_OP = 5;

    /**
     * Action type for signature update
     */
    public static final int ACTION_SIGNATURE_UPDATE = 6;

    /**
     * Action type for acknowledgement of alarm
     */
    public static final int ACTION_ALARM_ACK = 7;

    /**
     * Action type for unacknowledgement of alarm
     */
    public static final int ACTION_ALARM_UNACK = 8;

    /**
     * Action type for clearing the alarm
     */
    public static final int ACTION_ALARM_CLEAR = 9;

    /**
     * Action type for viewing information
     */
    public static final int ACTION_QUERY = 10;

    /**
     * Action type for user logout
     */
    public static final int ACTION_USER_LOGOUT = 11;

    /**
     * No action
     */
    public static final int ACTION_NONE = 12;

    /**
     * {@link #ACTION_NONE} + 1
     */
    public static final int ACTION_MAX = 13;

    /**
     * Constant used by {@link #getFieldValue(int)} for event timestamp
     */
    public static final int TIMESTAMP_DATE_FIELD = 10;
    /**
     * Constant used by {@link #getFieldValue(int)} for the originating node
     */
    public static final int SRCID_FIELD = 11;
    /**
     * Constant used by {@link ManagedPersistentList} to lookup events for a
     * specific exact originating node
     */
    public static final int EXACT_SRCID_FIELD = 12;
    /**
     * Constant used by {@link #getFieldValue(int)} for object details
     */
    public static final int OBJECT_FIELD = 13;
    /**
     * Constant used by {@link #getFieldValue(int)} for full object details
     * including targetId if defined
     */
    public static final int FULL_OBJECT_FIELD = 14;
    /**
     * Constant used by {@link #getFieldValue(int)} for severity ID field
     */
    public static final int SEVERITY_FIELD = 15;
    /**
     * Constant used by {@link #getFieldValue(int)} for full notes
     */
    public static final int FULL_NOTES_FIELD = 16;
    /**
     * Constant used by {@link #getFieldValue(int)} for target details
     */
    public static final int TARGET_FIELD = 17;
    /**
     * Constant used by {@link #getFieldValue(int)} for user name field
     */
    public static final int USER_FIELD = 18;
    /**
     * Constant used by {@link #getFieldValue(int)} for user action field
     */
    public static final int ACTION_FIELD = 19;
    /**
     * Constant used by {@link #getFieldValue(int)} for document identifier
     * field
     */
    public static final int DOC_ID_FIELD = 20;
    /**
     * Constant for document help menu field
     */
    public static final int DOC_HELP_FIELD = 21;
    /**
     * Constant used by {@link #getFieldValue(int)} for if the historical view
     * is of a current event
     */
    public static final int HISTORICAL_FIELD = 22;
    /**
     * Constant used by {@link #getFieldValue(int)} for the source sequence
     * number
     */
    public static final int SEQUENCE_FIELD = 23;
    /**
     * Constant used by {@link #getFieldValue(int)} for the source IP address
     */
    public static final int SRC_IP_FIELD = 24;
    /**
     * Constant used by {@link #getFieldValue(int)} for the source IP port
     */
    public static final int SRC_PORT_FIELD = 25;
    /**
     * Constant used by {@link #getFieldValue(int)} for the destination IP
     * address
     */
    public static final int DST_IP_FIELD = 26;
    /**
     * Constant used by {@link #getFieldValue(int)} for the destination IP port
     */
    public static final int DST_PORT_FIELD = 27;
    /**
     * Constant used by {@link #getFieldValue(int)} for the virtual sensor
     */
    public static final int VSM_FIELD = 28;
    /**
     * Constant used by {@link #getFieldValue(int)} for the policy signature ID
     */
    public static final int POLICY_FIELD = 29;
    /**
     * Constant used by {@link #getFieldValue(int)} for the attack signature ID
     */
    public static final int ATTACK_FIELD = 30;
    /**
     * Constant used by {@link #getFieldValue(int)} for the links field
     */
    public static final int ATTACK_LINKS_FIELD = 31;
    /**
     * Constant used by {@link #getFieldValue(int)} for the session ID field
     */
    public static final int SESSION_FIELD = 32;
    /**
     * Constant used by {@link #getFieldValue(int)} for the host IP address
     */
    public static final int HOST_FIELD = 33;
    /**
     * Constant used by {@link #getFieldValue(int)} for combined source IP
     * address and port
     */
    public static final int COMBINED_SRC_FIELD = 34;
    /**
     * Constant used by {@link #getFieldValue(int)} for combined destination IP
     * address and port
     */
    public static final int COMBINED_DST_FIELD = 35;
    /**
     * Constant used by {@link #getFieldValue(int)} for combined policy ID
     */
    public static final int COMBINED_ATTACK_FIELD = 36;
    /**
     * Constant used by {@link #getFieldValue(int)} for attack action
     */
    public static final int ATTACK_ACTION_FIELD = 37;
    /**
     * Constant used by {@link #getFieldValue(int)} to get the source interface
     */
    public static final int SRC_INTERFACE_FIELD = 38;
    /**
     * Constant used by {@link #getFieldValue(int)} to get the destination
     * interface
     */
    public static final int DST_INTERFACE_FIELD = 39;
    /**
     * Constant used by {@link #getFieldValue(int)} to get the attack text
     * summary field
     */
    public static final int ATTACK_SUMMARY_FIELD = 40;
    /**
     * Constant used by {@link #getFieldValue(int)} to get the category of an
     * event and {@link ManagedPersistentList} as a filter to field
     */
    public static final int CATEGORY_FIELD = 41;
    /**
     * Constant used by {@link #getFieldValue(int)} for timestamp broken down to
     * day and {@link ManagedPersistentList} as a filter to field
     */
    public static final int TIMESTAMP_DATE_DAY_FIELD = 42;
    /**
     * Constant used by {@link #getFieldValue(int)} for timestamp broken down to
     * hour and {@link ManagedPersistentList} as a filter to field
     */
    public static final int TIMESTAMP_DATE_HOUR_FIELD = 43;
    /**
     * Constant used by {@link #getFieldValue(int)} for timestamp broken down to
     * minute and {@link ManagedPersistentList} as a filter to field
     */
    public static final int TIMESTAMP_DATE_MINUTE_FIELD = 44;
    /**
     * Constant used by {@link #getFieldValue(int)} to get the pipe of the event
     */
    public static final int PIPE_FIELD = 45;
    /**
     * Constant for the last event field
     */
    public static final int LAST_EVENT_FIELD = 46;

    /**
     * Map containing the fields that are treated as dates, and their format.
     */
    public static final Map DATE_FORMATS;
    static {
        // Maps each timestamp field ID to the resource key of its date format. Both display and
        // query parsing look formats up here, so a new date field needs an entry in this map.
        DATE_FORMATS = new HashMap();
        DATE_FORMATS.put(new Integer(TIMESTAMP_DATE_FIELD), "date.normal_full");
        DATE_FORMATS.put(new Integer(TIMESTAMP_DATE_DAY_FIELD), "date.day");
        DATE_FORMATS.put(new Integer(TIMESTAMP_DATE_HOUR_FIELD), "date.hour");
        DATE_FORMATS
                .put(new Integer(TIMESTAMP_DATE_MINUTE_FIELD), "date.minute");
    }

    /**
     * The ID of the object that report the event (the log owner)
     */
    protected String origNode; // CBO ID
    /**
     * Timestamp of the event
     */
    protected Date timestamp;
    /**
     * Object ID of the object involved in the event
     */
    protected String objectId;
    /**
     * Type of the object involved in the event, for rendering
     */
    protected int objectType;
    /**
     * Component of the object involved in the event (eg, port #)
     */
    protected String objectComponent;
    /**
     * Secondary object in the event.
     */
    protected String targetId;
    /**
     * Severity of the event.
     */
    protected int severity;
    /**
     * Event counter for individual events reported by the node.
     */
    protected int sequenceNumber;
    /**
     * Detailed documentation identifier for this event.
     */
    protected String docId;
    /**
     * User ID involved with the reported event
     */
    protected String userId;
    /**
     * Action taken with the reported event
     */
    protected int userAction;
    /**
     * Pending user action, applied when the event is saved.
     */
    private transient int pendingUserAction;
    /**
     * Event is of one of the current events
     */
    protected boolean isCurrent;

    protected String sourceIP = null;
    protected int sourcePort = -1;
    protected String destinationIP = null;
    protected int destinationPort = -1;
    protected String vsm = null;
    protected String policyId = null;
    protected String attackId = null;
    protected String sessionId = null;
    protected String hostIP = null;
    protected int attackAction = -1;
    protected String sourceIfc = null;
    protected String destinationIfc = null;
    protected String attackMessage = null;
    protected String category = null;

    private String pipe = null;

    /**
     * Default constructor.
     */
    public EventBean()
    {
        super(LOG_OBJECT);
    }

    /**
     * Constructs a fully initialized event.
     * 
     * @param type Object type of the event.
     * @param id Same as name.
     * @param origNode ID of the originating node.
     * @param timestamp Time the event occurred.
     * @param notes A summary line for the event.
     * @param sequence Unique identifier in the list of events for the source
     *            object.
     * @param objectId ID of the object that is the target of the event, if any.
     * @param objectType Type of the object that is the target of the event, if
     *            any.
     * @param objectComponent Text label of the component of the object, if
     *            any.
     * @param targetId Additional object ID that is the target of the event, if
     *            any.
     * @param severity Integer indicating severity level of the event (int
     *            constants SEV_XXX in class for predefined values).
     * @param state State of this object; {@link ManagedObjectBean#getState()}
     *            method.
     * @param userId ID of the user involved in the event; null is stored as
     *            empty string.
     * @param userAction Type of action performed by the user.
     * @param docId ID for the detailed documentation text of this event, if it
     *            has been defined.
     * @param isCurrent Indicator of event being most current for this object.
     * @param category Optional category for an event or null if none.
     */
    protected EventBean(int type, String id, String origNode, Date timestamp,
            String notes, int sequence, String objectId, int objectType,
            String objectComponent, String targetId, int severity, int state,
            String userId, int userAction, String docId, boolean isCurrent,
            String category)
    {
        super(type);
        this.id = id;
        this.origNode = origNode;
        this.timestamp = timestamp;
        this.sequenceNumber = sequence;
        this.notes = notes;
        // The name is always the same as the ID for events.
        this.name = id;
        this.objectType = objectType;
        this.objectId = objectId;
        this.objectComponent = objectComponent;
        this.targetId = targetId;
        this.severity = severity;
        this.state = state;
        // A null user ID is stored as an empty string, so getUserId never returns null for beans
        // built here.
        this.userId = userId == null ? "" : userId;
        this.userAction = userAction;
        this.docId = docId;
        this.isCurrent = isCurrent;
        this.category = category;
        // Beans built from full data are marked as not new, unlike the default constructor.
        this.isNew = false;
    }

    /**
     * Get the originating node for this event.
     * 
     * @return CommonBaseObject ID for the originating node.
     */
    public String getOriginalNodeId()
    {
        return this.origNode;
    }

    /**
     * Get the timestamp of the event.
     * 
     * @return Date this event was reported
     */
    public Date getTimestamp()
    {
        return timestamp;
    }

    public String getTypeDisplayable()
    {
        return (String) loginSession.getResource("object.genericnamelist",
                this.type);
    }

    /**
     * Get the ID of the object that is affected or involved with the event.
     * 
     * @return ID of the object involved in the event.
     */
    public String getObjectId()
    {
        return this.objectId;
    }

    /**
     * Get the component of the object affected or involved in the event.
     * 
     * @return Name of the object component, may be null.
     */
    public String getObjectComponent()
    {
        return this.objectComponent;
    }

    /**
     * Get the displayable name of the component of the object.
     * 
     * @return Name of the object component, empty if there is no component.
     */
    public String getObjectComponentDisplayable()
    {
        String retval = "";
        // Null and empty components both give an empty string, with no session lookup.
        if (this.objectComponent != null && this.objectComponent.length() > 0)
        {
            retval = this.loginSession.getName(this.objectType, this.objectId,
                    this.objectComponent);
        }
        return retval;
    }

    /**
     * return object type mapped to the ID for display processing.
     * 
     * @return int object type value
     */
    public int getObjectType()
    {
        return objectType;
    }

    /**
     * Get additional object ID involved in the event.
     * 
     * @return Object ID that is included with event, if any; maybe null if not
     *         used.
     */
    public String getTargetId()
    {
        return this.targetId;
    }

    /**
     * Get additional object Displayable involved in the event.
     * 
     * @return Object Displayable that is included with event, if any; maybe
     *         null if not used.
     */
    public String getTargetIdDisplayable()
    {
        final String retval = this.targetId;
        // Consider mapping this to a CBO managedobject
        return retval;
    }

    /**
     * Gets the sequence number for the node for ordering events.
     * 
     * @return sequence number for the event on the originating node.
     */
    public int getSequenceNumber()
    {
        return this.sequenceNumber;
    }

    public boolean isEventObject()
    {
        return true;
    }

    /**
     * Gets the (text) label of the object involved in the event, such as an
     * device ID.
     * 
     * @return String representing the name of the object involved in the event.
     */
    public String getObjectDisplayable()
    {
        String retval = this.loginSession.getName(this.objectType,
                this.objectId);
        // The component name is appended after a space only when a component is present.
        if (this.objectComponent != null && this.objectComponent.length() > 0)
        {
            retval = retval
                    + " "
                    + this.loginSession.getName(this.objectType, this.objectId,
                            this.objectComponent);
        }
        return retval;
    }

    /**
     * Gets the (text) label of the object involved in the event, such as an
     * device ID, including target as well if any.
     * 
     * @return String representing the displayable of the object and target
     * @see #getObjectDisplayable()
     */
    public String getFullObjectDisplayable()
    {
        String retval = getObjectDisplayable();
        // The target display text is appended only for a non-empty target ID.
        if (this.targetId != null && this.targetId.length() > 0)
        {
            retval = retval + " " + this.getTargetIdDisplayable();
        }
        return retval;
    }

    /**
     * Gets the severity level of the event.
     * 
     * @return integer severity matching to the severities resources.
     * @see #SEV_EMERG_VALUE
     * @see #SEV_MAX_VALUE
     */
    public int getSeverity()
    {
        return this.severity;
    }

    /**
     * Gets the severity for display purposes.
     * 
     * @return severity name from the namelist of the severity key
     */
    public String getSeverityDisplayable()
    {
        String retval = String.valueOf(this.severity);
        // Falls back to the raw number when severity is negative or no severity key is defined.
        // With no override of getSeverityKey, that means always.
        if (this.getSeverity() >= 0 && this.getSeverityKey() != null)
        {
            retval = (String) loginSession.getResource(
                    this.getSeverityKey() + ".namelist", getSeverity());
        }
        return retval;
    }

    /**
     * gets severity key for resources
     * 
     * @return severity key, may be null if not defined
     * @see #getSeverity()
     */
    public String getSeverityKey()
    {
        // Sub-classes can override
        return null;
    }

    /**
     * Gets the documentation identifier for the event.
     * 
     * @return String identifier for the documentation, or null if not used.
     */
    public String getDocId()
    {
        // An empty document ID is reported as null, so callers test only for null.
        return "".equals(docId) ? null : docId;
    }

    /**
     * Gets the user identifier involved with the event.
     * 
     * @return String user identifier; can be empty if not used.
     * @see #getUserIdDisplayable()
     */
    public String getUserId()
    {
        return this.userId;
    }

    /**
     * Gets the display name of the user involved with the event.
     * 
     * @return name of the user, or the raw user ID if it cannot be looked up
     * @see LoginSessionBean#getName(int,String)
     * @see #USER_FIELD
     */
    public String getUserIdDisplayable()
    {
        String retval = this.userId;
        // The lookup is skipped when there is no session or the ID is empty. In that case the raw
        // ID, possibly null after clear(), is returned.
        if (loginSession != null && !"".equals(this.userId))
        {
            retval = loginSession.getName(SYSTEM_USER_OBJECT,
                    this.userId);
        }
        return retval;
    }

    /**
     * Gets the type of action for the event. Values are constants defined in
     * this class.
     * 
     * @return integer constant for the action performed on the object ID
     *         indicated.
     * @see #ACTION_CONFIG
     * @see #ACTION_HW_UPGRADE
     * @see #ACTION_SW_UPGRADE
     */
    public int getUserAction()
    {
        return this.userAction;
    }

    /**
     * Gets the pending user action to perform on the event.
     * 
     * @return integer constant for the pending action.
     * @see #setPendingUserAction(int)
     * @see #ACTION_ALARM_ACK
     * @see #ACTION_ALARM_CLEAR
     */
    public int getPendingUserAction()
    {
        return this.pendingUserAction;
    }

    /**
     * Sets the pending user action to perform on the event.
     * 
     * @param action Integer constant indicating which action to take on the
     *            event.
     */
    public void setPendingUserAction(int action)
    {
        this.pendingUserAction = action;
    }

    /**
     * Get the actual description of the action instead of its constant number.
     * 
     * @see #getUserAction()
     */
    public String getUserActionDisplayable()
    {
        String str = (String) loginSession.getResource(
                "event.action.namelist", this.getUserAction());
        return str;
    }

    /**
     * Determines if the historical view would show a current event or not.
     * 
     * @return true if this is the most current event; false if it is just a
     *         history event
     * @see #HISTORICAL_FIELD
     */
    public boolean getIsCurrent()
    {
        return this.isCurrent;
    }

    /**
     * determines if the historical view would be applicable with this event.
     * 
     * @return true if history is applicable for this event; false by default.
     */
    public boolean getHasHistory()
    {
        return false;
    }

    /**
     * returns historical items of event.
     * 
     * @return Array of historical event objects; empty by default
     * @see #getHasHistory()
     */
    public EventBean[] getHistoryEvents()
    {
        return new EventBean[0];
    }

    public String getSourceIP()
    {
        return this.sourceIP;
    }

    /**
     * Gets the source tuple. This combines the source IP and port for events
     * where port information is present.
     * 
     * @return String representing the source tuple as "IP:port" unless the port
     *         isn't available in which case just the IP address will be
     *         returned
     */
    public String getSourceTuple()
    {
        String retval = getSourceIP();
        int port = getSourcePort();
        if (retval != null && retval.length() > 0 && port >= 0)
        {
            retval = retval + ":" + port;
        }
        return retval;
    }

    public int getSourcePort()
    {
        return this.sourcePort;
    }

    public String getDestinationIP()
    {
        return this.destinationIP;
    }

    /**
     * Gets the destination tuple. This combines the destination IP and port
     * for events where port information is present.
     * 
     * @return String representing the destination tuple as "IP:port" unless the
     *         port isn't available in which case just the IP address will be
     *         returned
     */
    public String getDestinationTuple()
    {
        String retval = getDestinationIP();
        int port = getDestinationPort();
        // Follows the same rule as getSourceTuple: -1 or an empty IP leaves the value without a
        // port.
        if (retval != null && retval.length() > 0 && port >= 0)
        {
            retval = retval + ":" + port;
        }
        return retval;
    }

    public int getDestinationPort()
    {
        return this.destinationPort;
    }

    public String getVsm()
    {
        return this.vsm;
    }

    public String getPolicyId()
    {
        return this.policyId;
    }

    public String getAttackId()
    {
        return this.attackId;
    }

    /**
     * get combined policy ID of attack and policy ID formatted policy:sig
     * 
     * @return String combined attack and policy ID
     */
    public String getCombinedPolicyId()
    {
        String retval = this.policyId;
        // The attack ID is appended only when it is non-empty and differs from the policy ID. The
        // colon appears only when the policy part is non-empty. For example, policy "5000" and
        // attack "1" give "5000:1", and policy "" and attack "1" give "1".
        if (this.attackId != null && this.attackId.length() > 0
                && !retval.equals(this.attackId))
        {
            if (retval.length() > 0)
            {
                retval = retval + ":";
            }
            retval = retval + this.attackId;
        }
        return retval;
    }

    public String getSessionId()
    {
        return this.sessionId;
    }

    public String getHostIP()
    {
        return this.hostIP;
    }

    /**
     * Gets the documentation link(s) for this event.
     * 
     * @return list of links; null by default
     */
    public List getLinks()
    {
        return null;
    }

    /**
     * Gets the documentation link(s) for this event display.
     * 
     * @return links for page display; empty by default
     */
    public String getLinksDisplayable()
    {
        return "";
    }

    public String getAttackMessage()
    {
        return this.attackMessage;
    }

    public String getSourceIfc()
    {
        return this.sourceIfc;
    }

    /**
     * gets destination interface
     * 
     * @return String destination interface name or null if not defined
     */
    public String getDestinationIfc()
    {
        return this.destinationIfc;
    }

    public int getAttackAction()
    {
        return this.attackAction;
    }

    /**
     * Gets attack action name.
     * 
     * @return String displayable of the attack action field
     */
    public String getAttackActionDisplayable()
    {
        return getFieldDisplayable(ATTACK_ACTION_FIELD);
    }

    /**
     * Get the extra notes of the event; empty by default.
     */
    public String getExtraNotes()
    {
        return "";
    }

    public Object getFieldValue(int field)
    {
        Object retval;
        // The sign of the field ID carries sort direction elsewhere, so both signs return the same
        // value here.
        switch (Math.abs(field))
        {
        case NOTES_FIELD:
        {
            retval = getNotes();
            break;
        }
        case TIMESTAMP_DATE_FIELD:
        {
            retval = getTimestamp();
            break;
        }
        case SRCID_FIELD:
        case EXACT_SRCID_FIELD:
            retval = this.getOriginalNodeId();
            break;
        case OBJECT_FIELD:
            // Joins raw IDs rather than display names. A missing component appears as the text
            // "null" after the space.
            retval = this.getObjectId() + " " + this.getObjectComponent();
            break;
        case FULL_OBJECT_FIELD:
        {
            // Don't use displayables; just use IDs.
            retval = this.getObjectId() + " " + this.getObjectComponent() + " "
                    + this.getTargetId();
            break;
        }
        case SEVERITY_FIELD:
            // A negative severity, as set by clear(), maps to null rather than a number.
            retval = this.getSeverity() >= 0 ? new Integer(this.getSeverity())
                    : null;
            break;
        case FULL_NOTES_FIELD:
            retval = this.getNotes() + " "
                    + LoginSessionBean.unHtml(this.getExtraNotes());
            break;
        case TARGET_FIELD:
            retval = this.getTargetId();
            break;
        case USER_FIELD:
            retval = this.getUserId();
            // An empty user ID, which is what the constructor stores for null, is returned as null
            // here so it reads as absent.
            if ("".equals(retval))
            {
                retval = null;
            }
            break;
        case ACTION_FIELD:
            retval = this.getUserAction() >= 0 ? new Integer(this
                    .getUserAction()) : null;
            break;
        case DOC_ID_FIELD:
            retval = this.getDocId();
            break;
        case HISTORICAL_FIELD:
            // The current/history flag is given only for one object type. Every other type returns
            // null.
            retval = this.type == ALARM_OBJECT ? new Boolean(
                    this.getIsCurrent()) : null;
            break;
        case SEQUENCE_FIELD:
            retval = this.getSequenceNumber() >= 0 ? new Integer(this
                    .getSequenceNumber()) : null;
            break;
        case SRC_IP_FIELD:
            retval = this.getSourceIP();
            break;
        case SRC_PORT_FIELD:
            retval = this.getSourcePort() >= 0 ? new Integer(this
                    .getSourcePort()) : null;
            break;
        case DST_IP_FIELD:
            retval = this.getDestinationIP();
            break;
        case DST_PORT_FIELD:
            retval = this.getDestinationPort() >= 0 ? new Integer(this
                    .getDestinationPort()) : null;
            break;
        case VSM_FIELD:
            retval = this.getVsm();
            break;
        case POLICY_FIELD:
            retval = this.getPolicyId();
            break;
        case ATTACK_FIELD:
            retval = this.getAttackId();
            break;
        case ATTACK_LINKS_FIELD:
            retval = LoginSessionBean.unHtml(getLinks());
            break;
        case SESSION_FIELD:
            retval = this.getSessionId();
            break;
        case HOST_FIELD:
            retval = this.getHostIP();
            break;
        case COMBINED_SRC_FIELD:
            retval = this.getSourceTuple();
            break;
        case COMBINED_DST_FIELD:
            retval = this.getDestinationTuple();
            break;
        case COMBINED_ATTACK_FIELD:
            retval = this.getCombinedPolicyId();
            break;
        case ATTACK_ACTION_FIELD:
            retval = this.getAttackAction() >= 0 ? new Integer(this
                    .getAttackAction()) : null;
            break;
        case SRC_INTERFACE_FIELD:
            retval = this.getSourceIfc();
            break;
        case DST_INTERFACE_FIELD:
            retval = this.getDestinationIfc();
            break;
        case ATTACK_SUMMARY_FIELD:
            retval = this.getAttackMessage();
            break;
        case CATEGORY_FIELD:
            retval = this.getCategory();
            break;
        case TIMESTAMP_DATE_DAY_FIELD:
        {
            // Truncate to day
            Calendar c = Calendar.getInstance();
            c.setTime(this.getTimestamp());
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                    .get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            // Calendar.set with year through second leaves milliseconds untouched, so they are
            // cleared separately.
            c.set(Calendar.MILLISECOND, 0);
            retval = c.getTime();
            break;
        }
        case TIMESTAMP_DATE_HOUR_FIELD:
        {
            // Truncate to hour
            Calendar c = Calendar.getInstance();
            c.setTime(this.getTimestamp());
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                    .get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
                    0, 0);
            c.set(Calendar.MILLISECOND, 0);
            retval = c.getTime();
            break;
        }
        case TIMESTAMP_DATE_MINUTE_FIELD:
        {
            // Truncate to minute
            Calendar c = Calendar.getInstance();
            c.setTime(this.getTimestamp());
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                    .get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c
                    .get(Calendar.MINUTE), 0);
            c.set(Calendar.MILLISECOND, 0);
            retval = c.getTime();
            break;
        }
        case PIPE_FIELD:
            retval = this.getPipe();
            break;
        default:
            // Field IDs not handled here, including the base-class fields below
            // TIMESTAMP_DATE_FIELD, go to the superclass.
            retval = super.getFieldValue(field);
            break;
        }
        return retval;
    }

    public String getFieldDisplayable(int field)
    {
        String retval;
        // Fields that isFieldValue rejects skip the local cases entirely and go straight to the
        // superclass.
        if (!isFieldValue(field))
        {
            retval = super.getFieldDisplayable(field);
        }
        else
        {
            switch (Math.abs(field))
            {
            case TIMESTAMP_DATE_FIELD:
            case TIMESTAMP_DATE_DAY_FIELD:
            case TIMESTAMP_DATE_HOUR_FIELD:
            case TIMESTAMP_DATE_MINUTE_FIELD:
            {
                // All four timestamp fields format the same timestamp. Only the format key taken
                // from DATE_FORMATS differs, which yields the full, day, hour or minute view.
                retval = loginSession.formatDate(this.timestamp,
                        (String) DATE_FORMATS.get(new Integer(field)));
                break;
            }
            case OBJECT_FIELD:
                retval = this.getObjectDisplayable();
                break;
            case FULL_OBJECT_FIELD:
                retval = this.getFullObjectDisplayable();
                break;
            case SEVERITY_FIELD:
                retval = this.getSeverityDisplayable();
                break;
            case TARGET_FIELD:
                retval = this.getTargetIdDisplayable();
                break;
            case USER_FIELD:
                retval = this.getUserIdDisplayable();
                break;
            case ACTION_FIELD:
                retval = this.getUserActionDisplayable();
                break;
            case DOC_ID_FIELD:
                retval = this.getDocId();
                break;
            case HISTORICAL_FIELD:
                retval = this.type == ALARM_OBJECT ? String
                        .valueOf(getFieldValue(field)) : "";
                break;
            case SRC_PORT_FIELD:
                retval = this.getSourcePort() < 0 ? "" : String
                        .valueOf(this.getSourcePort());
                break;
            case DST_PORT_FIELD:
                retval = this.getDestinationPort() < 0 ? "" : String
                        .valueOf(this.getDestinationPort());
                break;
            case ATTACK_ACTION_FIELD:
                // Attack action has no plain-text form here. Its icon form is built in
                // getFieldDisplayableHtml.
                retval = "";
                break;
            default:
            	retval = super.getFieldDisplayable(field);
                break;
            }
        }
        return retval;
    }

    public String getFieldDisplayableHtml(int field)
    {
        String retval = null;
        switch (Math.abs(field))
        {
        case TIMESTAMP_DATE_FIELD:
        case TIMESTAMP_DATE_DAY_FIELD:
        case TIMESTAMP_DATE_HOUR_FIELD:
        case TIMESTAMP_DATE_MINUTE_FIELD:
        {
            retval = getFieldDisplayable(field);
            String title = loginSession.formatDate(this.timestamp,
                    (String) DATE_FORMATS.get(new Integer(field)), false);
            // The tooltip is added only when the second formatDate variant gives different text
            // from the visible value, so an identical title is not repeated.
            if (!retval.equals(title))
            {
                // The title is HTML-encoded. The visible value is inserted as returned by
                // getFieldDisplayable.
                retval = "<span title='" + LoginSessionBean.encodeHtml(title)
                        + "'>" + retval + "</span>";
            }
            break;
        }
        case SEVERITY_FIELD:
            if (this.getSeverity() >= 0 && this.getSeverityKey() != null)
            {
                retval = loginSession.getResourceIconHtml(this.getSeverity(),
                        this.getSeverityKey() + ".iconlist", this
                                .getSeverityKey()
                                + ".namelist", this.getFieldLabel(field), true);
            }
            break;
        case STATE_FIELD:
            if (this.getState() >= 0 && this.getStateKey() != null)
            {
                retval = loginSession.getResourceIconHtml(this.getState(),
                        this.getStateKey() + ".iconlist", this.getStateKey()
                                + ".namelist", this.getFieldLabel(field), true);
            }
            break;
        case FULL_NOTES_FIELD:
            // Only the main notes are encoded. Extra notes are inserted as they are, whereas the
            // plain FULL_NOTES_FIELD value strips HTML from them.
            retval = LoginSessionBean.encodeHtml(this.getNotes()) + " "
                    + this.getExtraNotes();
            break;
        case ATTACK_ACTION_FIELD:
            // Renders the attack action icon. A
            // negative attack action leaves retval null, so the superclass is used.
            if (this.getAttackAction() >= 0)
            {
                retval = loginSession.getResourceIconHtml(this
                        .getAttackAction(), "attack.action.iconlist",
                        "attack.action.namelist", this.getFieldLabel(field),
                        true);
            }
            break;
        case ATTACK_LINKS_FIELD:
            retval = LoginSessionBean.formatList(getLinks());
            break;
        }
        // Any case that produced no HTML, including unmatched fields, falls back to the superclass
        // rendering.
        if (retval == null)
        {
            retval = super.getFieldDisplayableHtml(field);
        }
        return retval;
    }

    public void clearEvent() throws Exception
    {
        // The pending action must be set before save(), which applies it. It is transient, so it
        // is not kept when the bean is serialized.
        this.pendingUserAction = ACTION_ALARM_CLEAR;
        this.save();
    }

    public void acknowledgeEvent() throws Exception
    {
        this.pendingUserAction = ACTION_ALARM_ACK;
        this.save();
    }

    public void unAcknowledgeEvent() throws Exception
    {
        this.pendingUserAction = ACTION_ALARM_UNACK;
        this.save();
    }

    /**
     * For events, delete means clear.
     */
    public void delete() throws Exception
    {
        // Deleting an event never removes it. It goes through clearEvent, so the same
        // pending-action-then-save path runs.
        this.clearEvent();
    }

    public boolean getCanClone()
    {
        return false;
    }

    public String getCategory()
    {
        return this.category;
    }

    public String getPipe()
    {
        return this.pipe;
    }

    public void setPipe(String pipe)
    {
        this.pipe = pipe;
    }

    public String getNameDisplayable()
    {
        // The display name is the type's display text followed by the event name, which is its ID.
        final String retval = this.getTypeDisplayable() + " " + this.name;
        return retval;
    }

    public int getObjectPermissionLevel() throws Exception
    {
        // Without a session, the permission level is 0.
        int retval = 0;
        if (loginSession != null)
        {
            retval = loginSession.getPermissionLevel(this.objectType,
                    this.objectId);
        }
        return retval;
    }

    /**
     * Handle acknowledge, unacknowledge, and clear events; other commands go
     * to the superclass.
     */
    public ManagedObjectBean doCommand(String command, ServletRequest request)
            throws Exception
    {
        ManagedObjectBean retval = this;
        // Only "clear", "ack" and "unack" are handled here, and each returns this bean. Any other
        // command, including null, goes to the superclass.
        if ("clear".equals(command))
        {
            clearEvent();
        }
        else if ("ack".equals(command))
        {
            acknowledgeEvent();
        }
        else if ("unack".equals(command))
        {
            unAcknowledgeEvent();
        }
        else
        {
            retval = super.doCommand(command, request);
        }
        return retval;
    }

    public Map defineQuery(ManagedPersistentList ml) throws Exception
    {
        final Map querymap = new HashMap();
        // Search for object types
        ml.setFilter(6, doEnumOveride(querymap, ml
                .handleOverride(6), 6,
                "object.genericnamelist", loginSession));
        // Search for timestamps
        Iterator i = DATE_FORMATS.entrySet().iterator();
        while (i.hasNext())
        {
            Map.Entry me = (Map.Entry) i.next();
            final Integer fld = (Integer) me.getKey();
            final String fmt = (String) me.getValue();
            // Every date field in DATE_FORMATS is checked. An empty override adds no entry, and
            // the date range is parsed with that field's own format key.
            String datestr = ml.handleOverride(fld.intValue());
            if (datestr != null && datestr.length() > 0)
            {
                // The query map stores a Date array under the field key, not the raw text.
                final Date[] dates = loginSession.parseDateRange(datestr, fmt);
                // If this is null, we didn't get a valid query
                if (dates != null)
                {
                    querymap.put(fld, dates);
                }
            }
        }
        // Search for actions
        ml.setFilter(ACTION_FIELD, doEnumOveride(querymap, ml
                .handleOverride(ACTION_FIELD), ACTION_FIELD,
                "event.action.namelist", loginSession));
        // Add other filters
        final int overrides[] = { SEQUENCE_FIELD,
        HISTORICAL_FIELD, 4, FULL_NOTES_FIELD, 5,
                SEVERITY_FIELD, SRCID_FIELD, EXACT_SRCID_FIELD, USER_FIELD,
                SRC_IP_FIELD, SRC_PORT_FIELD, DST_IP_FIELD, DST_PORT_FIELD,
                VSM_FIELD, ATTACK_FIELD, POLICY_FIELD, CATEGORY_FIELD,
                PIPE_FIELD };
        for (int index = 0; index < overrides.length; index++)
        {
            final int override = overrides[index];
            final String str = ml.handleOverride(override);
            // Unlike the date entries, an empty string is still put into the map. Only null is
            // skipped.
            if (str != null)
                querymap.put(new Integer(override), str);
        }
        return querymap;
    }

    public boolean getMatchesFilter(int field, Object filter) throws Exception
    {
        ControllerIfc ifc = loginSession.getControl();
        boolean retval;
        switch (field)
        {
        case FULL_NOTES_FIELD:
            // Add both inner and outer notes to search
            retval = ifc.matchesPattern(filter, this.getNotes())
                    || ifc.matchesPattern(filter, this.getExtraNotes());
            break;
        default:
            retval = super.getMatchesFilter(field, filter);
            break;
        }
        return retval;
    }

    public int compareTo(ManagedObjectBean mo, int field_id) throws Exception
    {
        int retval = 0;
        if (mo instanceof EventBean)
        {
            final EventBean eb = (EventBean) mo;
            // A negative field ID means reverse order
            boolean reverse = false;
            // A negative field ID asks for reverse order. The sign is stripped before the switch,
            // and the result is negated once at the end, after every case has run.
            if (field_id < 0)
            {
                reverse = true;
                field_id = Math.abs(field_id);
            }
            switch (field_id)
            {
            case SEVERITY_FIELD:
                // Use Java internal compare
            case TIMESTAMP_DATE_FIELD:
            case TIMESTAMP_DATE_DAY_FIELD:
            case TIMESTAMP_DATE_HOUR_FIELD:
            case TIMESTAMP_DATE_MINUTE_FIELD:
            case STATE_FIELD:
            case ATTACK_ACTION_FIELD:
            {
                final Comparable o1 = (Comparable) getFieldValue(field_id);
                final Comparable o2 = (Comparable) mo.getFieldValue(field_id);
                // A null value sorts before any set value, and two nulls compare as equal. The
                // values compared are boxed Integer or Date from getFieldValue, so both sides of
                // one field have the same type.
                retval = compareNullsFirst(o1, o2);
                break;
            }
            case OBJECT_FIELD:
            {
                // Sort by object type, then by object name
                retval = this.getObjectType() - eb.getObjectType();
                if (retval == 0)
                {
                    final String n1 = this.getObjectDisplayable();
                    final String n2 = eb.getObjectDisplayable();
                    retval = n1.compareToIgnoreCase(n2);
                }
                break;
            }
            case FULL_OBJECT_FIELD:
            {
                // Reuses the OBJECT_FIELD ordering with a positive ID, so reversing is not applied
                // twice here. The target ID only breaks ties.
                retval = this.compareTo(mo, OBJECT_FIELD);
                if (retval == 0)
                {
                    final String n1 = this.getTargetId() == null ? "" : this.getTargetId();
                    final String n2 = eb.getTargetId() == null ? "" : eb.getTargetId();
                    retval = n1.compareToIgnoreCase(n2);
                }
                break;
            }
            case FULL_NOTES_FIELD:
                // Make sure both must be equal before sorting extra notes
                retval = this.getNotes().compareToIgnoreCase(eb.getNotes());
                if (retval == 0)
                {
                    retval = this.getExtraNotes().compareToIgnoreCase(
                            eb.getExtraNotes());
                }
                break;
            default:
                retval = super.compareTo(mo, field_id);
                break;
            }
            if (reverse)
            {
                // Reverse order is applied after all tie-breaks, so the whole ordering flips
                // rather than only the first key. For example, -SEVERITY_FIELD with severities 2
                // and 5 gives a positive result instead of a negative one.
                retval = 0 - retval;
            }
        }
        else
        {
            retval = super.compareTo(mo, field_id);
        }
        return retval;
    }

    /**
     * Resets every field to its "absent" value. Severity, ports and attack action become -1, which
     * getFieldValue turns into null, and the field prefix becomes the events list prefix.
     */
    public synchronized void clear()
    {
        super.clear();
        this.origNode = null;
        this.timestamp = null;
        this.objectId = null;
        this.objectType = 0;
        this.objectComponent = null;
        this.targetId = null;
        // Severity is reset to -1 rather than 0, because 0 is SEV_EMERG_VALUE.
        this.severity = -1;
        this.sequenceNumber = 0;
        this.docId = null;
        this.userId = null;
        this.userAction = 0;
        this.pendingUserAction = 0;
        this.isCurrent = false;
        this.sourceIP = null;
        this.sourcePort = -1;
        this.destinationIP = null;
        this.destinationPort = -1;
        this.vsm = null;
        this.policyId = null;
        this.attackId = null;
        this.sessionId = null;
        this.hostIP = null;
        this.attackAction = -1;
        this.sourceIfc = null;
        this.destinationIfc = null;
        this.attackMessage = null;
        this.category = null;
        this.pipe = null;
        this.fieldPrefix = "events_list";
    }

    public int[] getAvailableFields()
    {
        // Fields offered for this event, in this order. Network and attack fields such as the IP
        // and port fields are handled by getFieldValue but not listed here.
        final int fields[] = { 6, SEVERITY_FIELD, 5,
                TIMESTAMP_DATE_FIELD, FULL_OBJECT_FIELD, FULL_NOTES_FIELD,
                SRCID_FIELD, OBJECT_FIELD, 4, USER_FIELD,
                ACTION_FIELD, DOC_ID_FIELD, DOC_HELP_FIELD, SEQUENCE_FIELD,
                SESSION_FIELD, HOST_FIELD, CATEGORY_FIELD, PIPE_FIELD,
                TIMESTAMP_DATE_DAY_FIELD, TIMESTAMP_DATE_HOUR_FIELD,
                TIMESTAMP_DATE_MINUTE_FIELD };
        return fields;
    }

    /**
     * Extracts a prefixed term from a query string and adds it to the map as
     * a subquery.
     * 
     * @param query map containing key/values pairs for query
     * @param src query to process by looking for subquery term
     * @param prefix String containing token identifying the subquery term
     * @param field Field ID used to define the term in the query.
     * @return query source after sub-query term removed
     */
    protected static String addSubQuery(Map query, String src, String prefix,
            int field)
    {
        String retval = src;
        // Only the first occurrence of the prefix is taken. The term runs up to the next space or
        // to the end of the string.
        final int pos = src.indexOf(prefix);
        if (pos >= 0)
        {
            String match;
            final int pos2 = src.indexOf(" ", pos + prefix.length());
            if (pos2 == -1)
            {
                // just grab string
                match = src.substring(prefix.length() + pos);
                // When the term is last, everything from the prefix onward is dropped. For
                // example, "a sev:3" with prefix "sev:" gives match "3" and returns "a ".
                retval = src.substring(0, pos);
            }
            else
            {
                match = src.substring(prefix.length() + pos, pos2);
                // The space after the term is kept, so "a sev:3 b" returns "a  b" with two spaces.
                retval = src.substring(0, pos) + src.substring(pos2);
            }
            // A bare prefix with nothing after it is removed from the source but adds no query
            // entry.
            if (match.length() > 0)
            {
                query.put(new Integer(field), match);
            }
        }
        return retval;
    }

} // EventBean
