/*
 * Holds one VLAN's editable state for the web layer: its VLAN number, owner, access and trunk port
 * ids, virtual racks, addressing, type, domain, group number and module ids, on top of the generic
 * managed-object fields it inherits. A "set" command in doCommand copies request parameters into
 * these fields through the setters, most of which raise the inherited changed flag, and then hands
 * over to the superclass. List views read the bean through getAvailableFields, getFieldValue,
 * getFieldDisplayable, getFieldAlignment and compareTo, all keyed by the field constants below. A
 * negative field id asks compareTo for descending order. The displayable forms use loginSession to
 * turn rack, card and port ids into names, so they need a session to be set.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletRequest;

public class VlanBean extends ManagedObjectBean
{
	public static final String _id = "$Header$";

/**
 * Field ids understood by the field methods of this class; the same number is passed negated to
 * request a reverse sort.
 */
public static final int PORTS_FIELD = 10;
public static final int RACKS_FIELD = 11;
public static final int OWNER_FIELD = 12;
public static final int VLAN_FIELD = 13;
public static final int ACCESS_PORTS_FIELD = 14;
public static final int TRUNK_PORTS_FIELD = 15;
public static final int IPADDRESS_FIELD = 16;
public static final int NETMASK_FIELD = 17;
public static final int VLAN_TYPE_FIELD = 18;
public static final int DOMAIN_FIELD = 19;
public static final int NUM_ACCESS_PORTS_FIELD = 20;
public static final int NUM_TRUNK_PORTS_FIELD = 21;
public static final int GROUPNUMBER_FIELD = 22;
public static final int MODULES_FIELD = 23;

/**
 * Values for vlanType; doCommand only ever chooses between the L2 and L3 values.
 */
public static final int VLAN_L2_TYPE = 0;
public static final int VLAN_L3_TYPE = 1;
public static final int VLAN_SERVICE_TYPE = 2;

/**
 * Transient, so it is not serialized; copyFrom shares it and clear drops it.
 */
private transient ManagedObjectBean owner;
private String[] accessPorts = null;
private String[] trunkPorts = null;
private String[] vrs = null;
private String ipAddress;
private String netmask;
private int vlanType;
/**
 * VLAN number, kept apart from the string id; 0 means not assigned yet, and getFieldValue shows
 * any value of 0 or less as an empty string.
 */
private int vlanInt = 0;
private String domain = null;
/**
 * -1 is the starting value, and clear restores it.
 */
private int groupNumber = -1;
private String[] moduleIds = null;

public VlanBean ()
{
	super(GROUPNUMBER_FIELD);
	// A bean made this way counts as new, so doCommand will read its VLAN number and owner from
	// the request.
	isNew = true;
}

public VlanBean (String id, int vlan_int, String name, String notes, String[] virtual_racks,
                 ManagedObjectBean owner)
{
	super(GROUPNUMBER_FIELD);
	this.id = id;
	this.vlanInt = vlan_int;
	this.name = name;
	this.notes = notes;
	this.vrs = virtual_racks;
	this.owner = owner;
	// Existing VLANs are not new, so doCommand leaves their VLAN number and owner as they are.
	isNew = false;
}

public ManagedObjectBean getOwner ()
{
	return owner;
}

// returns an int, while getId returns a string
public int getIdAsInt ()
{
    return vlanInt;
}

// for creates
public void setIdAsInt (int id)
{
    vlanInt = id;
}

// for creates, only sets the owner if none is set yet
public void setOwner (ManagedObjectBean owner)
{
	// The owner can be set only once; later calls are ignored while an owner is present.
	if (this.owner == null)
	{
    	this.owner = owner;
	}
}

public String[] getPorts ()
{
    // Concatenates access ports followed by trunk ports, with null arrays counted as empty, so the
    // result is never null; e.g. access {a,b} and trunk {c} give {a,b,c}.
    String[] retval;
    int alen = accessPorts == null ? 0 : accessPorts.length;
    int tlen = trunkPorts == null ? 0 : trunkPorts.length;
    retval = new String[alen + tlen];
    for (int i = 0; i < alen; i++)
    {
        retval[i] = accessPorts[i];
    }
    for (int i = 0; i < tlen; i++)
    {
        retval[i + alen] = trunkPorts[i];
    }
    return retval;
}

public String getPortsDisplayable ()
{
    String retval;
    retval = PortBean.convertVssPortsToRangeString(getPorts());
    return retval;
}

public String getPortCardId (String pid)
{
	String[] pair = PortBean.convertVssPortToIdPair(pid);
	return pair == null ? "" : pair[0];
}

public boolean getIsConnected ()
{
	// True when there is at least one access or trunk port.
	String[] ports = getPorts();
	return ports != null && ports.length > 0;
}

public String[] getAccessPorts ()
{
	return accessPorts;
}

public void setAccessPorts (String[] accessPorts)
{
	changed = true;
	this.accessPorts = accessPorts;
}

public String getIpAddress ()
{
	return ipAddress;
}

public void setIpAddress (String ipAddress)
{
	changed = true;
	this.ipAddress = ipAddress;
}

public String getNetmask ()
{
	return netmask;
}

public void setNetmask (String netmask)
{
	changed = true;
	this.netmask = netmask;
}

public int getVlanType ()
{
	return vlanType;
}

public void setVlanType (int vlanType)
{
	// Unlike the other setters, this one flags a change only when the value actually differs.
	changed = changed || vlanType != this.vlanType;
	this.vlanType = vlanType;
}

public String[] getTrunkPorts ()
{
	return trunkPorts;
}

public void setTrunkPorts (String[] trunkPorts)
{
	changed = true;
	this.trunkPorts = trunkPorts;
}

public String getDomain ()
{
	return domain;
}

public void setDomain(String domain) 
{
	// The domain, group number and module setters leave the changed flag alone.
	this.domain = domain;
}

public int getGroupNumber() 
{
	return groupNumber;
}

public void setGroupNumber(int groupNumber) 
{
	this.groupNumber = groupNumber;
}

public String[] getModuleIds() 
{
	// Never returns null; an unset list comes back as an empty array.
	return moduleIds == null ? EMPTY_STRING_ARR : moduleIds;
}

public void setModuleIds(String[] moduleIds) 
{
	this.moduleIds = moduleIds;
}

public String[] getVirtualRacks ()
{
    return vrs;
}

public String getVirtualRacksDisplayable ()
{
    StringBuffer retval = new StringBuffer();
    // A null rack list gives an empty string; each name is followed by a space, so the result ends
    // in a space.
    for (int i = 0; vrs != null && i < vrs.length; i++)
    {
        retval.append(loginSession.getName(VIRTUAL_RACK_OBJECT, vrs[i])).append(" ");
    }
    return retval.toString();
}

public void setVirtualRacks (String[] vrs)
{
    this.vrs = vrs;
}

public String getStateKey ()
{
    return "port.status";
}

public boolean getCanClone()
{
		// cloning not allowed
		return false;
}

public ManagedObjectBean doCommand (String command, ServletRequest request) throws Exception
{
	ManagedObjectBean retval = this;
	if ("set".equals(command))
	{
	    // A new VLAN with no owner looks it up from owner_id and owner_type, but only when the id
	    // is present and the type is positive.
	    if (getIsNew() && owner == null)
		{
			String object_id = getString(request, "owner_id", null);
			int object_type = getInt(request, "owner_type", 0);
			if (object_id != null && object_type > 0)
			{
		    	owner = loginSession.getManagedObject(object_type, object_id);
			}
		}

		if (getIsNew())
		{
			// The VLAN number can be edited only while the bean is new; a missing parameter keeps
			// the current number.
			setIdAsInt(getInt(request, "vlan", getIdAsInt()));
		}
		// Each parameter defaults to the current value, so absent request fields leave that
		// property unchanged.
		setState(getInt(request, "state", getState()));
		setAccessPorts(getStrings(request, "access_ports", true, getAccessPorts()));
		setTrunkPorts(getStrings(request, "trunk_ports", true, getTrunkPorts()));
		setIpAddress(getString(request, "ip_address", getIpAddress()));
		setNetmask(getString(request, "netmask", getNetmask()));
		setDomain(getString(request, "domain", getDomain()));
		// Anything other than "l2", including a missing parameter, selects L3.
		setVlanType("l2".equals(getString(request, "vlan_type", "")) ? VLAN_L2_TYPE : VLAN_L3_TYPE);
		// Marks the bean changed even if no value differed.
		changed = true;
		// The superclass result is ignored; "set" always returns this bean.
		super.doCommand(command, request);
	}
	else
	{
    	retval = super.doCommand(command, request);
	}
	return retval;
}

public int compareTo (ManagedObjectBean mo, int field_id)
throws Exception
{
	// Only other VlanBeans can be compared field by field.
	if (!(mo instanceof VlanBean)) throw new UnsupportedOperationException("Different managed objects");
	VlanBean b = (VlanBean)mo;
	int retval;
	boolean reverse = false;
	if (field_id < 0)
	{
		reverse = true;
		field_id = Math.abs(field_id);
	}
	switch (field_id)
	{
		// We use the vlanInt attribute here, not the temporal id
		case NAME_FIELD:
			// Sorts by owner name first; when the names match, or either owner is missing, control
			// falls through to compare VLAN numbers.
			if (owner != null && b.owner != null)
			{
				retval = owner.getName().compareTo(b.owner.getName());
				if (retval != 0)
				{
					break;	// If it's different go to exit otherwise drop through to compare id
				}
			}
		case VLAN_FIELD:
			// E.g. VLANs 10 and 20 give -10, so 10 sorts first.
			retval = getIdAsInt() - b.getIdAsInt();
			break;
		default:
			retval = super.compareTo(mo, field_id);	
	}
	// Negating after the switch turns any ascending result into descending for negative field ids.
	if (reverse) retval = 0 - retval;
	return retval;
}

public int[] getAvailableFields ()
{
	return new int[] {NAME_FIELD, NOTES_FIELD, PORTS_FIELD, RACKS_FIELD,
			              OWNER_FIELD, VLAN_FIELD, VLAN_TYPE_FIELD, ACCESS_PORTS_FIELD, TRUNK_PORTS_FIELD,
			              IPADDRESS_FIELD, NETMASK_FIELD, DOMAIN_FIELD, GROUPNUMBER_FIELD, 
			              MODULES_FIELD, NUM_ACCESS_PORTS_FIELD, NUM_TRUNK_PORTS_FIELD};
}

public String getFieldAlignment (int field)
{
	String retval;
	switch (Math.abs(field))
	{
		case VLAN_FIELD:
		case NUM_ACCESS_PORTS_FIELD:
		case NUM_TRUNK_PORTS_FIELD:
			retval = "right";
			break;
		default:
			retval = super.getFieldAlignment(field); 
	} 
	return retval;
}

public Object getFieldValue (int field)
{
	Object retval;
	switch (Math.abs(field))
	{
		case PORTS_FIELD:
			retval = getPorts();
			break;
		case RACKS_FIELD:
			retval = getVirtualRacks();
			break;
		case OWNER_FIELD:
			retval = getOwner();
			break;
		case VLAN_FIELD:
		    retval = getIdAsInt() <= 0 ? "" : ("" + getIdAsInt());
		    break;
		case ACCESS_PORTS_FIELD:
			retval = getAccessPorts();
			break;
		case TRUNK_PORTS_FIELD:
			retval = getTrunkPorts();
			break;
		case IPADDRESS_FIELD:
			retval = getIpAddress();
			break;
		case NETMASK_FIELD:
			retval = getNetmask();
			break;
		case VLAN_TYPE_FIELD:
			retval = getVlanType();
		    break;
		case DOMAIN_FIELD:
			retval = getDomain();
		    break;
	    case NUM_ACCESS_PORTS_FIELD:
	        // -1 marks an unset array, as opposed to 0 for an empty one.
	        retval = accessPorts == null ? -1 : accessPorts.length;
	        break;
	    case NUM_TRUNK_PORTS_FIELD:
	        retval = trunkPorts == null ? -1 : trunkPorts.length;
	        break;
		case GROUPNUMBER_FIELD: 
			retval = getGroupNumber();
		    break;
		case MODULES_FIELD: 
			retval = getModuleIds();
		    break;
		default:
			retval = super.getFieldValue(field);
	}
	return retval;
}

public String getFieldDisplayable (int field)
{
	String retval;
	switch (Math.abs(field))
	{
		case PORTS_FIELD:
			retval = getPortsDisplayable();
			break;
	    case OWNER_FIELD:
	        retval = getOwner().getNameDisplayable();
	        break;
		case ACCESS_PORTS_FIELD:
			// Port ids become short port names before the range string is built; ports that cannot
			// be resolved are dropped.
			retval = PortBean.convertVssPortsToRangeString(convertPortNames(getAccessPorts()));
		    break;
		case TRUNK_PORTS_FIELD:
			retval = PortBean.convertVssPortsToRangeString(convertPortNames(getTrunkPorts()));
		    break;
		case VLAN_TYPE_FIELD:
		    retval = getEnumLabel("vlan.type", getVlanType());
		    break;
		case MODULES_FIELD:
			ArrayList<String> l = new ArrayList<String>();
			// Each module id is shown by its card name from the session.
			for(String m : getModuleIds())
			{
				l.add(loginSession.getName(CARD_OBJECT, m));
			}
		    retval = Util.formatList(l);
		    break;
	    default:
	        // not translated by us, so passing super is okay
	        retval = super.getFieldDisplayable(field);
	}
	return retval;
}

protected void copyFrom (ManagedObjectBean mo)
{
	super.copyFrom(mo);
	if (mo instanceof VlanBean)
	{
    	VlanBean vlan = (VlanBean)mo;
	    // Arrays and the owner are assigned by reference, so both beans share them afterwards.
	    owner = vlan.owner;
        vrs = vlan.vrs;
	    vlanInt = vlan.vlanInt;
        accessPorts = vlan.accessPorts;
    	trunkPorts = vlan.trunkPorts;
    	ipAddress = vlan.ipAddress;
    	netmask = vlan.netmask;
    	vlanType = vlan.vlanType;
	    domain = vlan.domain;
	    groupNumber = vlan.groupNumber;
	    moduleIds = vlan.moduleIds;
	}
}

public void clear ()
{
	super.clear();
	owner = null;
	accessPorts = null;
    trunkPorts = null;
	// clear sets strings to "" and modules to an empty array, whereas a freshly constructed bean
	// holds null there.
	ipAddress = "";
	netmask = "";
	vrs = null;
	vlanInt = 0;
	vlanType = 0;
	domain = "";
	groupNumber = -1;
	moduleIds = EMPTY_STRING_ARR;
}

/** Orders vlans by their vlan number; other objects are left to the superclass.
 */
public int compareTo (Object o)
{
	int retval;
	if (o instanceof VlanBean)
	{
		VlanBean v = (VlanBean)o;
		int i1 = getIdAsInt();
		int i2 = v.getIdAsInt();
		// Uses comparisons rather than subtraction, giving exactly 1, -1 or 0.
		retval = i1 > i2 ? 1 : i1 < i2 ? -1 : 0;
	}
	else 
	{
		retval = super.compareTo(o);
	}	
	
	return retval;
}

////////////////////////////////////////////
// Convenience methods
////////////////////////////////////////////

// maps port ids to short port names, skipping ports that can't be found
private String[] convertPortNames (String[] port_ids)
{
    List<String> retval = new ArrayList<String>();
    // A null array counts as empty; lookup failures for single ports are skipped silently.
    for (String port_id: port_ids == null ? EMPTY_STRING_ARR : port_ids)
    {
        try
        {
            // A failed lookup or a failed cast is caught below, so that port is left out.
            PortBean pb = (PortBean) loginSession.queryGetManagedObject(PORT_OBJECT, port_id);
            if (pb != null)
            {
                retval.add(pb.getShortName());
            }
        }
        catch (Exception ignore)
        {
        }
    }
    String[] arr = retval.toArray(new String[retval.size()]);
    return arr;
}

public static int[] convertVlansToIntArray (VlanBean[] vlans)
{
    // VLAN numbers come back in input order; an empty input gives an empty array.
    int[] retval = new int[vlans.length];
    for (int i = 0; i < vlans.length; i++)
    {
        retval[i] = vlans[i].getIdAsInt();
    }
    return retval;
}

} // Vlan Bean
