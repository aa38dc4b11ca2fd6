package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Arrays;

import javax.servlet.ServletRequest;

/**
 * <p>
 * This bean is used for persistent information related to port link group
 * configuration. This just contains the values of the link group, none of the
 * descendants will be populated.
 */
public class LinkGroupBean extends ManagedObjectBean {
    
    public static final String _id = "$Header$";

    /**
     * Field ids 10 through 17. OWNER_FIELD is also the default grouping field.
     */
    public static final int MODE_FIELD = 10;
    public static final int VLANS_FIELD = 11;
    public static final int INTERFACES_FIELD = 12;
    public static final int ACTIVE_FIELD = 13;
    public static final int LOADBALANCE_FIELD = 14;
    public static final int NATIVE_VLAN_FIELD = 15;
    public static final int ADMIN_STATE_FIELD = 16;
    public static final int OWNER_FIELD = 17;

    // Various load balance types that are provided 
    public static final int NO_LOADBALANCE = 0;
    /**
     * The load balance option is displayed by looking up this value in the
     * linkgroup.loadbalance.namelist resource. Renumbering these constants changes which label
     * appears. clear() selects NO_LOADBALANCE.
     */
    public static final int DEST_IP_LOADBALANCE = 1;
    public static final int DEST_MAC_LOADBALANCE = 2;
    public static final int DEST_PORT_LOADBALANCE = 3;
    public static final int SOURCE_IP_LOADBALANCE = 4;
    public static final int SOURCE_MAC_LOADBALANCE = 5;
    public static final int SOURCE_PORT_LOADBALANCE = 6;
    public static final int SOURCEDEST_IP_LOADBALANCE = 7;
    public static final int SOURCEDEST_MAC_LOADBALANCE = 8;
    public static final int SOURCEDEST_PORT_LOADBALANCE = 9;

    
    // this is an enum value
    private int mode;

    // vlan ids
    private int[] vlans = null;

    // native vlan
    private int nativeVlan = 0;

    // all available ports, e.g. 4/10, 4/11
    private String[] interfaces = null;

    // active ports, e.g. 4/10
    private String[] activeInterfaces = null;

    // load balance option
    private int loadBalanceOption;

    // Overall state of the link group
    private int adminState;

    // Owner of the link group object
    private transient ManagedObjectBean owner;


    /**
     * default constructor
     */
    public LinkGroupBean() {
        // id and name are set before clear(), and clear() supplies the field defaults. Once
        // constructed, nativeVlan is therefore -1, not its initialiser 0.
        super(LINKGROUP_OBJECT);
        this.id = "";
        this.name = "";
        owner = null;
        clear();
    }

 
    /**
     * Get the available ports for this object
     * 
     * @return the available ports for this object
     */
    public String[] getInterfaces() {
        // Never returns null. A stored array is returned as is, so changes made by the caller go
        // straight into this bean. getActiveInterfaces and getVlans behave the same way.
        return interfaces == null ? new String[0] : interfaces;

    }

    /**
     * Set the available ports for this object
     * 
     * @param interfaces
     *            the available ports for this object
     */
    public void setInterfaces(String[] interfaces) {
        this.interfaces = interfaces;
        // setInterfaces, setMode and setVlans mark the bean changed. The other setters in this
        // class do not.
        this.changed = true;
    }

    /**
     * Get the active ports for this object
     * 
     * @return active ports
     */
    public String[] getActiveInterfaces() {
        return activeInterfaces == null ? new String[0] : activeInterfaces;
    }

    /**
     * Get the mode of the link group
     * 
     * @return the mode
     */
    public int getMode() {
        return mode;
    }

    /**
     * Set the mode of the link group
     * 
     * @param mode
     *            the mode
     */
    public void setMode(int mode) {
        this.mode = mode;
        this.changed = true;
    }

    /**
     * Get the parsed integer id of this object
     * 
     * @return the parsed integer id of this object
     */
    public int getIdAsInt() {
        // Parsed from the name, not from the id.
        return LoginSessionBean.parseInt(getName());
    }

    /**
     * Get the parent bean that owns this bean
     * 
     * @return the parent bean that owns this bean
     * @throws Exception 
     */
    public synchronized ManagedObjectBean getOwner() throws Exception {
        return owner;
    }

    /**
     * Set the parent bean that owns this bean.
     * 
     * @param owner
     *            the bean that owns this bean
     */
    public synchronized void setOwner(ManagedObjectBean owner) {
        // owner is transient, so it is not serialized and is null after deserialization.
        this.owner = owner;
    }

    /**
     * Get the vlan ids of this link group
     * 
     * @return the vlan ids of this link group
     */
    public int[] getVlans() {
        return vlans == null ? new int[0] : vlans;
    }

    /**
     * Set the vlan ids of this link group
     * 
     * @param vlans
     *            the vlan ids of this link group
     */
    public void setVlans(int[] vlans) {
        this.vlans = vlans;
        this.changed = true;
    }

    /**
     * Get load balance option
     * 
     * @return the loadBalanceOption
     */
    public int getLoadBalanceOption() {
        return loadBalanceOption;
    }

    /**
     * Set load balance option
     * 
     * @param loadBalanceOption
     *            the loadBalanceOption to set
     */
    public void setLoadBalanceOption(int loadBalanceOption) {
        this.loadBalanceOption = loadBalanceOption;
    }

    /**
     * Get the native vlan id.
     * 
     * @return the nativeVlan
     */
    public int getNativeVlan() {
        return nativeVlan;
    }

    /**
     * Set the native vlan id.
     * 
     * @param nativeVlan
     *            the nativeVlan to set
     */
    public void setNativeVlan(int nativeVlan) {
        this.nativeVlan = nativeVlan;
    }

    
    /**
     * Set the active interfaces
     * 
     * @param activeInterfaces
     *            the activeInterfaces to set
     */
    public void setActiveInterfaces(String[] activeInterfaces) {
        this.activeInterfaces = activeInterfaces;
    }

    
    /**
     * @return administrative state of the port
     */
    public int getAdminState() {
        return adminState;
    }

    
    /**
     * Set administrative state of the port
     * 
     * @param newAdminState new state of the port
     */
    public void setAdminState(int newAdminState) {
        this.adminState = newAdminState;
    }

    
    /**
     * Make sure the owner doesn't have anything in its cache
     */
    public void save() throws Exception {
        // The owner's cache is cleared only after the superclass save returns. If save throws, the
        // owner's cache is left alone.
        super.save();
        if (owner != null) {
            owner.clearCache();
        }
    }

    /**
     * @see ManagedObjectBean#getStateKey()
     */
    public String getStateKey() {
        return "port.status";
    }


    @Override
    public int getDefaultGroupField() {
        // By default rows are grouped by owner, which is displayed as the owner's name.
        return OWNER_FIELD;
    }

    
    @Override
    public int[] getAvailableFields() {
        return new int[] {
                2, 3, MODE_FIELD, VLANS_FIELD,
                INTERFACES_FIELD, ACTIVE_FIELD, LOADBALANCE_FIELD,
                NATIVE_VLAN_FIELD, ADMIN_STATE_FIELD, OWNER_FIELD };
    }

    
    /**
     * Return the value of the given field.
     * 
     * @param field
     *            the field identifier
     */
    public Object getFieldValue(int field) {
        Object retval;
        // The field id is used with its sign here. A negative id does not reach these cases and
        // goes to the superclass.
        switch (field) {
        case MODE_FIELD:
            retval = new Integer(getMode());
            break;
        case VLANS_FIELD:
            // Arrays.asList does not box an int[], so the ids are boxed first. For vlans
            // {1, 2, 3} the list size is 3.
            int[] vlanIds = getVlans();
            Integer[] boxedVlans = new Integer[vlanIds.length];
            for (int i = 0; i < vlanIds.length; i++) {
                boxedVlans[i] = vlanIds[i];
            }
            retval = Arrays.asList(boxedVlans);
            break;
        case INTERFACES_FIELD:
            retval = Arrays.asList(getInterfaces());
            break;
        case ACTIVE_FIELD:
            retval = Arrays.asList(getActiveInterfaces());
            break;
        case LOADBALANCE_FIELD:
            retval = getLoadBalanceOption();
            break;
        case NATIVE_VLAN_FIELD:
            retval = getNativeVlan();
            break;
        case ADMIN_STATE_FIELD:
            retval = getAdminState();
            break;
        case OWNER_FIELD:
            retval = owner;
            break;
        default:
            retval = super.getFieldValue(field);
            break;
        }
        return retval;
    }

    
    /**
     * <P>
     * Convert the value for the given field into a string appropriate to
     * display to the user.
     * 
     * @param field
     *            the field identifiers for the field to be displayed
     * 
     * @return the value for the given field as string
     */
    public String getFieldDisplayable(int field) {
        String retval;
        switch (field) {
        case MODE_FIELD:
            retval = getEnumLabel("port.mode.namelist", getMode());
            break;
        case VLANS_FIELD:
            // Vlan ids are shown as a compact range string built by LoginSessionBean.
            retval = LoginSessionBean.formatIntRange(getVlans());
            break;
        case INTERFACES_FIELD:
            // Ports such as 4/10 and 4/11 are shown as a range string built by PortBean.
            retval = PortBean.convertVssPortsToRangeString(getInterfaces());
            break;
        case ACTIVE_FIELD:
            retval = PortBean.convertVssPortsToRangeString(getActiveInterfaces());
            break;
        case LOADBALANCE_FIELD:
            retval = getEnumLabel("linkgroup.loadbalance.namelist",
                    getLoadBalanceOption());
            break;
        case ADMIN_STATE_FIELD:
            retval = getEnumLabel(getStateKey(), getAdminState());
            break;
        case OWNER_FIELD:
            // A link group with no owner displays null for this field.
            retval = owner == null ? null : owner.getName();
            break;
        default:
            retval = super.getFieldDisplayable(field);
            break;
        }
        return retval;
    }

    
    /**
     * Clear out the values so this bean can be re-used
     */
    public void clear() {
        super.clear();
        mode = 0;
        vlans = null;
        // These defaults differ from the field initialisers. Because the constructor calls
        // clear(), they are the values a new bean starts with.
        nativeVlan = -1;
        interfaces = null;
        activeInterfaces = null;
        loadBalanceOption = NO_LOADBALANCE;
        adminState = 5;
        owner = null;
    }

    
    /**
     * Do a command on this bean
     * 
     * @param command
     *            - the command to perform (for example set, delete, or clone)
     * @param request
     *            - the request to pull from
     * @return the edited bean
     */
    public ManagedObjectBean doCommand(String command, ServletRequest request)
            throws Exception {
        ManagedObjectBean retval = this;
        if ("set".equals(command)) {
            throw new UnsupportedOperationException("TODO");
        } else {
            retval = super.doCommand(command, request);
        }
        return retval;
    }

}
