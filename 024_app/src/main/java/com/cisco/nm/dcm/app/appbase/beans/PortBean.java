/*
 * Models one network port as a managed object: it holds addressing, switching, VLAN and link
 * settings, marks itself changed when tracked values change, and exposes each setting through
 * numbered field ids used for value lookup, display text and sorting. An optional owner bean ties
 * the port to its container; when that owner is a VssBean it supplies the port's VLAN list and
 * prefixes the display name. The doCommand "set" branch copies request parameters into the setters
 * and then hands control to the superclass. Static helpers split and join slash-separated port
 * names and turn port lists into comma-and-dash range strings and back, ordered by
 * PORT_ARRAY_COMPARATOR.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;

public class PortBean extends ManagedObjectBean {

    public static final String _id = "$Header$";

    /**
     * Field ids are numbered from 10 upward; getFieldValue and getFieldDisplayable switch on these
     * and pass every other id to the superclass.
     */
    public static final int IPADDRESS_FIELD = 10;
    public static final int NETMASK_FIELD = 11;
    public static final int COMBINED_IP_FIELD = 12;
    public static final int MODE_FIELD = 13;
    public static final int VLANS_FIELD = 14;
    public static final int PRUNE_VLANS_FIELD = 15;
    public static final int TYPE_OWNER_FIELD = 16;
    public static final int IS_FREE_FIELD = 17;
    public static final int OWNER_FIELD = 18;
    public static final int HARDWARE_TYPE_FIELD = 19;
    public static final int TRUNK_MODE_FIELD = 20;
    public static final int ENCAPSULATION_FIELD = 21;
    public static final int NATIVE_VLAN_FIELD = 22;
    public static final int DUPLEXITY_FIELD = 23;
    public static final int SPEED_FIELD = 24;
    public static final int ADMIN_STATE_FIELD = 25;
    public static final int DESIRED_ENCAPSULATION_FIELD = 26;
    public static final int LINKGROUP_FIELD = 27;

    public static final int STATUS_UP = 0;
    public static final int STATUS_DOWN = 1;
    public static final int STATUS_OOS = 2;
    public static final int STATUS_SHUTDOWN = 3;
    public static final int STATUS_TESTING = 4;
    public static final int STATUS_UNKNOWN = 5;
    public static final int STATUS_DORMANT = 6;
    public static final int STATUS_REMOVED = 7;
    /**
     * Count of the STATUS_ values above, also used by the constructors as the initial state, so a
     * fresh port starts outside the STATUS_UP to STATUS_REMOVED range.
     */
    public static final int NUM_STATUS = 8;

    public static final int IOBOARD_TRUNK_MODE = 0;
    public static final int IOBOARD_ACCESS_MODE = 1;
    public static final int IOBOARD_NON_SWITCH_MODE = 2;
    public static final int IOBOARD_SWITCHED_MODE = 3;
    public static final int IOBOARD_UNSUPPORTED_MODE = 4;
    public static final int IOBOARD_PORT_CHANNEL_MODE = 5;

    public static final int TRUNK_STATIC_MODE = 0;
    public static final int TRUNK_DYNAMIC_AUTO_MODE = 1;
    public static final int TRUNK_DYNAMIC_DESIREABLE_MODE = 2;
    public static final int TRUNK_UNKNOWN_MODE = 3;

    public static final int INTERFACE_FASTETHERNET_TYPE = 0;
    public static final int INTERFACE_TUNNEL_TYPE = 1;
    public static final int INTERFACE_LOOPBACK_TYPE = 2;
    public static final int INTERFACE_VLAN_TYPE = 3;
    public static final int INTERFACE_GIGABIT_TYPE = 4;
    public static final int INTERFACE_TENGIGABIT_TYPE = 5;

    public static final int ENCAPSULATION_DOT1Q = 0;
    public static final int ENCAPSULATION_NEGOTIATE = 1;
    public static final int ENCAPSULATION_ISL = 2;
    public static final int ENCAPSULATION_UNKNOWN = 3;

    public static final int DUPLEXITY_AUTO = 0;
    public static final int DUPLEXITY_FULL = 1;
    public static final int DUPLEXITY_HALF = 2;

    public static final int SPEED_AUTO = 0;
    public static final int SPEED_10MBPS = 1;
    public static final int SPEED_100MBPS = 2;
    public static final int SPEED_1000MBPS = 3;

    private String ip;
    private String netmask;
    private int mode;
    private int trunkMode;
    private int hardwareType;
    private int encapsulation;
    private int desiredEncapsulation;
    /**
     * Cached or explicitly set VLAN numbers; null means not yet set, and getVlansAsIntArray then
     * fills it from the owner.
     */
    private int vlans[] = null;
    private int pruneVlans[] = null;
    private int nativeVlan = 0;
    private int duplexity;
    private int speed;
    private String shortName;
    private String typeOwner;
    private String typeString;
    private boolean isFree;
    /**
     * Never set by the constructors, so it starts at 0, which makes getCanDelete false until a
     * negative slot is assigned.
     */
    private int slotNumber;
    /**
     * Transient, so Java serialization drops the owner and a deserialized port has a null owner
     * until setOwner is called again.
     */
    private transient ManagedObjectBean owner;
    private int adminState;
    private int linkGroup;

    /**
     * Creates an empty, new port: blank strings, non-switched mode, not-owned and free; isNew
     * makes doCommand try to resolve an owner from the request.
     */
    public PortBean() {
        super(PORT_OBJECT);
        this.id = "";
        this.name = "";
        this.ip = "";
        this.netmask = "";
        this.mode = IOBOARD_NON_SWITCH_MODE;
        this.state = NUM_STATUS;
        this.typeOwner = "";
        this.isFree = true;
        this.owner = null;
        isNew = true;
    }

    /**
     * Builds a port for an existing object (isNew false); the vlans array is stored by reference,
     * so later changes to the caller's array show up here.
     */
    public PortBean(String portId,
            String portName,
            String ip,
            String netmask,
            int portMode,
            int portState,
            String ownerId,
            boolean available,
            int vlans[]) {
        super(PORT_OBJECT);
        this.id = portId;
        this.name = portName;
        this.ip = ip;
        this.netmask = netmask;
        this.mode = portMode;
        this.state = portState;
        this.typeOwner = ownerId;
        this.isFree = available;
        owner = null;
        this.vlans = vlans;
        isNew = false;
    }

    public PortBean(String portId,
            String portName,
            String ip,
            String netmask) {
        super(PORT_OBJECT);
        this.id = portId;
        this.name = portName;
        this.ip = ip;
        this.netmask = netmask;
        this.mode = IOBOARD_NON_SWITCH_MODE;
        this.state = NUM_STATUS;
        this.typeOwner = "";
        this.isFree = true;
        this.owner = null;
        isNew = true;
    }

    /**
     * Returns "" in place of a null address, unlike getNetmask, which can return null.
     */
    public String getIpAddress() {
        return ip == null ? "" : ip;
    }

    /**
     * String setters flag a change only when the new value differs, a null current value always
     * counts as different; setting the same value twice leaves changed untouched.
     */
    public void setIpAddress(String ip) {
        if (this.ip == null || !this.ip.equals(ip)) {
            this.ip = ip;
            this.changed = true;
        }
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String mask) {
        if (this.netmask == null || !this.netmask.equals(mask)) {
            this.netmask = mask;
            this.changed = true;
        }
    }

    public int getMode() {
        return mode;
    }

    public String getModeDisplayable() {
        // Looks up the localized label at index mode in the "port.mode.namelist" resource, so mode
        // must be a valid index into that list.
        String retval = (String) loginSession.getResource("port.mode.namelist", mode);
        return retval;
    }

    /**
     * Does not mark the bean changed; doCommand forces changed itself after calling this.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public ManagedObjectBean getOwner() {
        return owner;
    }

    public void setOwner(ManagedObjectBean owner) {
        this.owner = owner;
    }

    public String getTypeOwner() {
        return typeOwner;
    }

    public void setTypeOwner(String owner) {
        if (this.typeOwner == null || !this.typeOwner.equals(owner)) {
            this.typeOwner = owner;
            this.changed = true;
        }
    }

    public String getExternalId() {
        String retval = getName();
        return retval;
    }

    public String getExternalPrefix() {
        // For a name such as "1/2/3" this returns "2", the segment before the last slash; a name
        // with no slash returns the whole name.
        String[] pair = convertVssPortToIdPair(getName());
        return pair[0];
    }

    public String getExternalSuffix() {
        // For "1/2/3" this returns "3"; a name without a usable last slash gives "".
        String[] pair = convertVssPortToIdPair(getName());
        return pair[1];
    }

    public boolean getIsAvailable() {
        return isFree;
    }

    public void setAvailable(boolean free) {
        if (this.isFree != free) {
            this.isFree = free;
            this.changed = true;
        }
    }

    public int getEncapsulation() {
        return encapsulation;
    }

    public void setEncapsulation(int encapsulation) {
        // The flag is sticky: once true it stays true even if a later call restores the original
        // value.
        changed = changed || this.encapsulation != encapsulation;
        this.encapsulation = encapsulation;
    }

    public int getAdminState() {
        return adminState;
    }

    public void setAdminState(int adminState) {
        this.adminState = adminState;
    }

    public int getLinkGroup() {
        return linkGroup;
    }

    public void setLinkGroup(int linkGroup) {
        this.linkGroup = linkGroup;
    }

    public int getDesiredEncapsulation() {
        return desiredEncapsulation;
    }

    public void setDesiredEncapsulation(int desiredEncapsulation) {
        this.desiredEncapsulation = desiredEncapsulation;
    }

    public int getHardwareType() {
        return hardwareType;
    }

    public void setHardwareType(int hardwareType) {
        changed = changed || this.hardwareType != hardwareType;
        this.hardwareType = hardwareType;
    }

    public int getTrunkMode() {
        return trunkMode;
    }

    public void setTrunkMode(int trunkMode) {
        changed = changed || this.trunkMode != trunkMode;
        this.trunkMode = trunkMode;
    }

    public int getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(int slotNumber) {
        this.slotNumber = slotNumber;
    }

    /**
     * Only a VssBean owner can supply VLANs; any exception from it is logged and an empty array is
     * returned, so callers never receive null.
     */
    public VlanBean[] getVlans() {
        VlanBean retval[] = null;
        if (owner instanceof VssBean) {
            try {
                retval = ((VssBean) owner).getPortVlans(getName());
            }
            catch (Exception logit) {
                owner.loginSession.log(2, logit);
            }
        }
        if (retval == null) {
            retval = new VlanBean[0];
        }
        return retval;
    }

    public int[] getVlansAsIntRange() {
        // Converts on every call, unlike getVlansAsIntArray, which caches the result in the vlans
        // field.
        return VlanBean.convertVlansToIntArray(getVlans());
    }

    public int getDuplexity() {
        return duplexity;
    }

    public void setDuplexity(int duplexity) {
        changed = changed || this.duplexity != duplexity;
        this.duplexity = duplexity;
    }

    public int getNativeVlan() {
        return nativeVlan;
    }

    public void setNativeVlan(int nativeVlan) {
        changed = changed || this.nativeVlan != nativeVlan;
        this.nativeVlan = nativeVlan;
    }

    public int[] getPruneVlans() {
        return pruneVlans;
    }

    public void setPruneVlans(int pruneVlans[]) {
        this.pruneVlans = pruneVlans;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        changed = changed || this.speed != speed;
        this.speed = speed;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public int[] getVlansAsIntArray() {
        // Filled once from the owner and cached; later owner changes are not seen until
        // setVlans(null) or clear() empties the cache.
        if (vlans == null) {
            vlans = VlanBean.convertVlansToIntArray(getVlans());
        }
        return vlans;
    }

    public void setVlans(int vlans[]) {
        this.vlans = vlans;
    }

    @Override
    public String getNameDisplayable() {
        String retval = null;
        // With a VssBean owner the label comes from the "prefixname_format" message filled with
        // the owner name and this port's name; with no loginSession only the port name is
        // returned.
        if (owner != null && owner instanceof VssBean) {
            retval = getExternalId();
            if (loginSession != null) {
                retval = loginSession.formatMessage("prefixname_format", new Object[] { owner.getName(), retval });
            }
        } else {
            retval = super.getNameDisplayable();
        }
        return retval;
    }

    @Override
    public boolean getCanClone() {
        return false;
    }

    @Override
    public boolean getCanDelete() {
        // Deletion needs both the superclass permission and a negative slot number.
        return super.getCanDelete() && slotNumber < 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean retVal = false;

        // Two ports that both have a null id are equal whatever their other fields; otherwise
        // superclass equality must hold and mode and typeOwner must match too.
        if (obj instanceof PortBean) {
            PortBean port = (PortBean) obj;
            if ((port.getId() == null) && (this.id == null)) {
                retVal = true;
            } else if (super.equals(obj) && (this.mode == port.mode) && (this.typeOwner.equals(port.typeOwner))) {
                retVal = true;
            }
        } else {
            retVal = super.equals(obj);
        }

        return retVal;
    }

    /**
     * convert VSS port name to prefix/suffix pair the standard prefix is
     * module number, the suffix is port number VSS port is the prefix + sep +
     * suffix
     * 
    **/
    public static String[] convertVssPortToIdPair(String id) {
        // Splits at the last slash: "1/2/3" gives ["2","3"], "1/5" gives ["1","5"], while "7" or a
        // trailing-slash name such as "3/" gives [id, ""].
        String retval[] = new String[2];
        int pos = id.lastIndexOf('/');

        if (pos > 0 && pos < id.length() - 1) {
            // When pos is the only slash, lastIndexOf returns -1, so the prefix starts at index 0.
            int pos2 = id.lastIndexOf('/', pos - 1);
            String p1 = id.substring(pos2 + 1, pos);
            retval[0] = p1;
            String p2 = id.substring(pos + 1);
            retval[1] = p2;
        } else {
            retval[0] = id;
            retval[1] = "";
        }

        return retval;
    }

    /**
     * convert prefix/suffix pair to VSS port name the standard prefix is module
     * number, the suffix is port number VSS port is the prefix + sep + suffix
     * 
    **/
    public static String convertIdPairToVssPort(String prefix, String suffix) {
        // With a null or empty suffix the prefix is returned alone; "1" and "5" give "1/5".
        String retval = (suffix != null && suffix.length() > 0) ? prefix + '/' + suffix : prefix;
        return retval;
    }

    //
    // managed object methods
    //
    @Override
    public String getStateKey() {
        return "port.status";
    }

    @Override
    public int getDefaultGroupField() {
        return PortBean.OWNER_FIELD;
    }

    @Override
    public int[] getAvailableFields() {
        // Bare numbers are field ids defined in the superclass; LINKGROUP_FIELD, TYPE_OWNER_FIELD
        // and COMBINED_IP_FIELD are readable through getFieldValue but are not listed here.
        return new int[] {
            2, 3, IPADDRESS_FIELD, NETMASK_FIELD, 6, MODE_FIELD,
                5, OWNER_FIELD, IS_FREE_FIELD, VLANS_FIELD, PRUNE_VLANS_FIELD, NATIVE_VLAN_FIELD,
                DUPLEXITY_FIELD, SPEED_FIELD, HARDWARE_TYPE_FIELD, TRUNK_MODE_FIELD, ENCAPSULATION_FIELD,
                DESIRED_ENCAPSULATION_FIELD, ADMIN_STATE_FIELD };
    }

    @Override
    public Object getFieldValue(int field) {
        Object retval = null;

        // Math.abs makes a negated id, as passed for reverse sorting, resolve to the same field;
        // the default branch still passes the original signed id to the superclass.
        switch (Math.abs(field)) {
        case SHORT_NAME_FIELD:
            // A blank short name falls back to the value of NAME_FIELD through a recursive call.
            retval = loginSession.isBlank(shortName) ? getFieldValue(NAME_FIELD) : getShortName();
            break;

        case OWNER_FIELD:
            retval = owner;
            break;

        case IPADDRESS_FIELD:
            retval = ip;
            break;

        case NETMASK_FIELD:
            retval = netmask;
            break;

        case MODE_FIELD:
            retval = mode;
            break;

        case VLANS_FIELD:
            // Returns the raw field, which may be null, without filling it from the owner as
            // getVlansAsIntArray does.
            retval = vlans;
            break;

        case PRUNE_VLANS_FIELD:
            retval = getPruneVlans();
            break;

        case TYPE_OWNER_FIELD:
            retval = typeOwner;
            break;

        case IS_FREE_FIELD:
            // Primitive values in this switch are boxed, so callers always receive objects such as
            // Boolean or Integer.
            retval = isFree ? Boolean.TRUE : Boolean.FALSE;
            break;

        case HARDWARE_TYPE_FIELD:
            retval = getHardwareType();
            break;

        case TRUNK_MODE_FIELD:
            retval = getTrunkMode();
            break;

        case ENCAPSULATION_FIELD:
            retval = getEncapsulation();
            break;

        case DESIRED_ENCAPSULATION_FIELD:
            retval = getDesiredEncapsulation();
            break;

        case NATIVE_VLAN_FIELD:
            retval = getNativeVlan();
            break;

        case DUPLEXITY_FIELD:
            retval = getDuplexity();
            break;

        case SPEED_FIELD:
            retval = getSpeed();
            break;

        case ADMIN_STATE_FIELD:
            retval = getAdminState();
            break;

        case LINKGROUP_FIELD:
            retval = getLinkGroup();
            break;

        case COMBINED_IP_FIELD:
            if (loginSession.isBlank(ip)) {
                retval = "";
            } else {
                retval = ip;
                if (!loginSession.isBlank(netmask)) {
                    retval = retval + ":" + netmask;
                }
            }
            break;

        default:
            retval = super.getFieldValue(field);
            break;
        }

        return retval;
    }

    @Override
    public String getFieldDisplayable(int field) {
        String retval = null;

        switch (Math.abs(field)) {
        case OWNER_FIELD:
            // Shows the owner's name, or null when no owner is set.
            retval = owner == null ? null : owner.getName();
            break;

        case MODE_FIELD:
            retval = getModeDisplayable();
            break;

        case VLANS_FIELD:
            // Formats the stored vlans field, not the owner-derived list from getVlans.
            retval = loginSession.formatIntRange(vlans);
            break;

        case PRUNE_VLANS_FIELD:
            retval = loginSession.formatIntRange(pruneVlans);
            break;

        case DUPLEXITY_FIELD:
            retval = getEnumLabel("port.duplexity", getDuplexity());
            break;

        case SPEED_FIELD:
            retval = getEnumLabel("port.speed", getSpeed());
            break;

        case HARDWARE_TYPE_FIELD:
            retval = getEnumLabel("port.interfacetype", getHardwareType());
            break;

        case TRUNK_MODE_FIELD:
            retval = getEnumLabel("port.trunkmode", getTrunkMode());
            break;

        case ENCAPSULATION_FIELD:
            retval = getEnumLabel("port.encapsulation", getEncapsulation());
            break;

        case DESIRED_ENCAPSULATION_FIELD:
            retval = getEnumLabel("port.encapsulation", getDesiredEncapsulation());
            break;

        case ADMIN_STATE_FIELD:
            // Admin state reuses the same "port.status" label key that getStateKey gives for the
            // operational state.
            retval = getEnumLabel(getStateKey(), getAdminState());
            break;

        default:
            retval = super.getFieldDisplayable(field);
            break;
        }

        return retval;
    }

    @Override
    public int compareTo(ManagedObjectBean mo,
            int field_id)
            throws Exception {
        // Only ports can be compared with each other; any other managed object type is rejected
        // with an exception.
        if (!(mo instanceof PortBean)) {
            throw new UnsupportedOperationException("Different managed objects");
        }

        PortBean b = (PortBean) mo;
        boolean reverse = false;
        // A negative field id means descending order: the absolute value picks the field and the
        // result is negated at the end.
        if (field_id < 0) {
            reverse = true;
            field_id = Math.abs(field_id);
        }

        int retval = 0;

        switch (field_id) {
        case NAME_FIELD:
            // When both ports have owners, the owner names decide first; on a tie or a missing
            // owner, control falls through to the name comparison below.
            if (owner != null && b.owner != null) {
                retval = owner.getName().compareTo(b.owner.getName());
                if (retval != 0) {
                    break;
                }
            }

        // drop thru to compare ports by name

        case SHORT_NAME_FIELD: {
            // Splits at the first slash, unlike convertVssPortToIdPair, so "1/2/3" compares head
            // "1" and tail "2/3"; compareStringNumber lets "1/10" order relative to "1/9" by its
            // own rules.
            int i1 = name.indexOf("/");
            int i2 = b.name.indexOf("/");
            if (i1 > 0 && i2 > 0) {
                String s1a = name.substring(0, i1);
                String s1b = name.substring(i1 + 1);
                String s2a = b.name.substring(0, i2);
                String s2b = b.name.substring(i2 + 1);
                retval = loginSession.compareStringNumber(s1a, s2a);
                if (retval == 0) {
                    retval = loginSession.compareStringNumber(s1b, s2b);
                }
            } else {
                // If either name lacks a slash after its first character, the superclass compares
                // with its field id 3.
                retval = super.compareTo(mo, 3);
            }
            break;
        }

        default:
            retval = super.compareTo(mo, field_id);
            break;
        }

        if (reverse) {
            retval = 0 - retval;
        }

        return retval;
    }

    @Override
    protected void copyFrom(ManagedObjectBean mo) {
        // vlans and owner are shared by reference with the source; pruneVlans, slotNumber and
        // typeString are not copied and keep this bean's values.
        super.copyFrom(mo);

        if (mo instanceof PortBean) {
            PortBean p = (PortBean) mo;
            this.ip = p.ip;
            this.netmask = p.netmask;
            this.mode = p.mode;

            this.vlans = p.vlans;
            this.typeOwner = p.typeOwner;
            this.isFree = p.isFree;
            this.owner = p.owner;

            this.trunkMode = p.trunkMode;
            this.hardwareType = p.hardwareType;
            this.encapsulation = p.encapsulation;
            this.nativeVlan = p.nativeVlan;
            this.duplexity = p.duplexity;
            this.speed = p.speed;
            this.shortName = p.shortName;

            this.adminState = p.adminState;
            this.desiredEncapsulation = p.desiredEncapsulation;
            this.linkGroup = p.linkGroup;
        }
    }

    @Override
    public void clear() {
        super.clear();

        // These reset values differ from the constructors': mode becomes trunk, isFree false,
        // linkGroup -1 and adminState STATUS_UNKNOWN.
        this.ip = "";
        this.netmask = "";
        this.mode = IOBOARD_TRUNK_MODE;
        this.vlans = null;
        this.typeOwner = "";
        this.isFree = false;
        this.owner = null;

        this.trunkMode = TRUNK_STATIC_MODE;
        this.hardwareType = INTERFACE_FASTETHERNET_TYPE;
        this.encapsulation = ENCAPSULATION_UNKNOWN;
        this.nativeVlan = 0;
        this.duplexity = DUPLEXITY_AUTO;
        this.speed = SPEED_AUTO;
        this.shortName = null;
        this.pruneVlans = null;
        this.adminState = STATUS_UNKNOWN;
        this.linkGroup = -1;

        this.desiredEncapsulation = ENCAPSULATION_DOT1Q;
    }

    @Override
    public ManagedObjectBean doCommand(String command,
            ServletRequest request)
            throws Exception {
        ManagedObjectBean retval = this;

        if ("set".equals(command)) {
            // An owner is resolved only for a new port that has none, and only when the request
            // carries an owner_id and an owner_type greater than zero.
            if (getIsNew() && owner == null) {
                String object_id = getString(request, "owner_id", null);
                int object_type = getInt(request, "owner_type", 0);
                if (object_id != null && object_type > 0) {
                    owner = loginSession.getManagedObject(object_type, object_id);
                }
            }

            // Each read falls back to the current value, so a parameter missing from the request
            // leaves that setting unchanged.
            setAdminState(getInt(request, "state", getAdminState()));
            setSpeed(getInt(request, "speed", getSpeed()));
            setDuplexity(getInt(request, "duplexity", getDuplexity()));
            setDesiredEncapsulation(getInt(request, "encapsulation", getDesiredEncapsulation()));
            setTrunkMode(getInt(request, "trunk_mode", getTrunkMode()));
            setMode(getInt(request, "port_mode", getMode()));
            setNativeVlan(getInt(request, "native_vlan", getNativeVlan()));
            // The VLAN lists are replaced only when the key is present, so an empty value still
            // goes to parseIntRange, with 4096 as its bound, and replaces the list.
            if (request.getParameterMap().containsKey("vlans")) {
                setVlans(loginSession.parseIntRange(getString(request, "vlans", ""), 4096));
            }
            if (request.getParameterMap().containsKey("prune_vlans")) {
                setPruneVlans(loginSession.parseIntRange(getString(request, "prune_vlans", ""), 4096));
            }
            setIpAddress(getString(request, "ip_address", getIpAddress()));
            setNetmask(getString(request, "netmask", getNetmask()));
            setLinkGroup(getInt(request, "link_group", getLinkGroup()));

            // always mark as changed on any set
            changed = true;
            // The superclass result is ignored here, so "set" always returns this bean.
            super.doCommand(command, request);
        } else {
            retval = super.doCommand(command, request);
        }

        return retval;
    }

    /**
     * Sorts the VSS port names and joins consecutive ports of the same
     * prefix into "first-last" ranges, separated by commas.
     */
    public static String convertVssPortsToRangeString(String ports[]) {
        // Example: {"1/3","1/1","1/2","2/1"} sorts to 1/1,1/2,1/3,2/1 and produces "1/1-1/3,2/1";
        // {"1/1","1/2"} produces "1/1-1/2".
        StringBuffer str = new StringBuffer();

        if (ports != null && ports.length > 0) {
            // Arrays.sort reorders the caller's array in place.
            Arrays.sort(ports, PORT_ARRAY_COMPARATOR);

            String startval[] = convertVssPortToIdPair(ports[0]);
            String lastval[] = startval;
            String lastvalstr = ports[0];
            String val[] = null;

            str.append(ports[0]);
            for (int i = 1; i < ports.length; i++) {
                val = convertVssPortToIdPair(ports[i]);
                // On the final element a consecutive port must close the range at once, because no
                // later iteration will write it.
                boolean more = (i < ports.length - 1);
                // Suffixes that do not parse become -1, so they never join a run unless the
                // previous suffix parsed to -2.
                int valindex = LoginSessionBean.parseInt(val[1], -1);
                int lastvalindex = LoginSessionBean.parseInt(lastval[1], -1);
                if (more && val[0].equals(lastval[0]) && valindex == lastvalindex + 1) {
                    // still inside a run of consecutive ports
                } else if (val[0].equals(lastval[0]) && valindex == lastvalindex + 1) { // last
                                                                                        // item
                    str.append("-");
                    str.append(ports[i]);
                } else {
                    // Closes the open run with its last port, but only when the run spans more
                    // than one port with the same prefix.
                    if (startval[0].equals(lastval[0]) && !startval[1].equals(lastval[1])) {
                        str.append("-");
                        str.append(lastvalstr);
                    }
                    str.append(",");
                    str.append(ports[i]);
                    // A break starts a new run at the current port; lastval below always moves
                    // forward, so runs are judged on neighbouring ports.
                    startval = val;
                }
                lastval = val;
                lastvalstr = ports[i];
            }
        }

        return str.toString();
    }

    public static String[] convertRangeStringToVssPorts(String range) {
        List<String> retval = new ArrayList<>();
        if (range != null) {
            // Example: "1/1-1/3,2/1" expands to 1/1, 1/2, 1/3, 2/1; the first port of each dash
            // group is added as written.
            StringTokenizer st1 = new StringTokenizer(range, ",");
            while (st1.hasMoreTokens()) {
                String subrange = st1.nextToken();
                StringTokenizer st2 = new StringTokenizer(subrange, "-");
                String startval[] = null;
                while (st2.hasMoreTokens()) {
                    String rangeitem = st2.nextToken();
                    String val[] = convertVssPortToIdPair(rangeitem);
                    if (startval == null || val == null) {
                        retval.add(rangeitem);
                        startval = val;
                    } else {
                        int i1 = LoginSessionBean.parseInt(startval[1]);
                        int i2 = LoginSessionBean.parseInt(val[1]);
                        // Ports after the first in a dash group are rebuilt from the first port's
                        // prefix, counting from its suffix plus one up to this item's suffix.
                        for (int i = i1 + 1; i <= i2; i++) {
                            retval.add(convertIdPairToVssPort(startval[0], String.valueOf(i)));
                        }
                    }
                }
            }
        }

        String retarr[] = new String[retval.size()];
        retval.toArray(retarr);
        return retarr;
    }

    /**
     * Orders ports numerically by prefix and then by suffix, so "1/9" sorts before "1/10";
     * PortBean arguments are keyed by getExternalId, anything else by toString.
     */
    static class PortArrayComparator implements Comparator {

        @Override
        public int compare(Object o1,
                Object o2) {
            String[] a1;
            String[] a2;
            if (o1 instanceof PortBean && o2 instanceof PortBean) {
                String i1 = ((PortBean) o1).getExternalId();
                String i2 = ((PortBean) o2).getExternalId();
                a1 = PortBean.convertVssPortToIdPair(i1);
                a2 = PortBean.convertVssPortToIdPair(i2);
            } else {
                a1 = convertVssPortToIdPair(o1.toString());
                a2 = convertVssPortToIdPair(o2.toString());
            }

            // The difference of the parsed numbers gives the sign, "2/1" against "1/5" gives 2 - 1
            // = 1.
            int retval = LoginSessionBean.parseInt(a1[0]) - LoginSessionBean.parseInt(a2[0]);
            if (retval == 0) {
                retval = LoginSessionBean.parseInt(a1[1]) - LoginSessionBean.parseInt(a2[1]);
            }

            return retval;
        }
    }

    /**
     * Shared instance used by convertVssPortsToRangeString for sorting.
     */
    public static final PortArrayComparator PORT_ARRAY_COMPARATOR = new PortArrayComparator();
}
