/*
 * Holds the settings of one VLAN interface as public fields on top of the base Interface, and
 * compares and renders them. Identity rests on the interface number alone: eqaulsByIdentifier and
 * equalsForName match two objects whose _ifNumber agrees, whatever their other settings. equals
 * first defers to the base class and then checks a fixed subset of fields and lists. The list
 * helpers hand both lists' arrays to ModelUtil.diff and treat them as equal when it reports no
 * new, deleted or modified entries. toString builds a text dump, and print writes a similar dump
 * line by line through Log.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.InterfaceModel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

/**
 * Callers read and write the fields directly, so nothing here validates values or keeps fields
 * consistent with one another.
 */
public class VlanInterface extends Interface
{
    /**
     * Starts as UNKNOWN. It is printed by toString and print but is not checked by equals.
     */
    public InterfaceConfigMode _ifConfigMode =          InterfaceConfigMode.UNKNOWN;
    public AccessGroupList     _accessGroupList =       new AccessGroupList();
    /**
     * The VLAN address and netmask are shown in the dumps but take no part in equals, so two
     * interfaces that differ only here compare equal.
     */
    public IPAddress        _vlanIPAddress;
    public Netmask          _vlanIpNetmask;
    public IPAddress        _altIPAddress;
    public Netmask          _altIPNetmask;
    /**
     * Starts as an empty list rather than null, so getByIdentifier and the dumps can call toArray
     * on it straight away.
     */
    public ArpIpAddressList  _arpIpAddressList           =  new ArpIpAddressList();
    /**
     * Integer settings in this block start at -1 and stay there until assigned; equals compares
     * them as plain ints, so -1 matches only another -1.
     */
    public int              _arpGratTimeInterval                    = -1;
    public boolean          _arpEnableInspectionFlag                = false;
    /**
     * Inspection type and MAC-learning mode start as NONE. Both are printed, but only the
     * inspection flag, not these modes, is checked by equals.
     */
    public EnableARPMode    _arpEnableInspectionType         = EnableARPMode.NONE;

    public int              _arpInterval                           = -1;

    public int              _arpLearnedInterval                    = -1;

    public boolean          _arpEnableMACAddrLearnFlag             = false;
    public EnableARPMode    _arpEnableMACAddrLearn                 = EnableARPMode.NONE;

    public int              _arpRate                               = -1;
    public int              _arpRetries                            = -1;

    /**
     * Starts at 0, unlike its -1 neighbours. It is separate from _bridgeGroup further down, and
     * only _bridgeGroup is checked by equals.
     */
    public int              _bridgeGroupNumber                     = 0;
    public int              _fragmentMaxChain                      = -1;
    public int              _fragmentMinMtu                        = -1;
    public int              _fragmentSize                          = -1;
    public int              _reAssemblyTimeout                     = -1;

    public boolean          _enableDHCPRelay                       = false;

    /**
     * Single server address shown in the dumps. equals compares the relay server list instead and
     * ignores this field.
     */
    public IPAddress        _DHCPServerIPAdress;
    public DHCPRelayServerList  _dhcpRelayServerList               = new DHCPRelayServerList();
    public NatpoolMap       _natpoolMap                             = new  NatpoolMap();
    public int              _routeGroupNumber                       = -1;
    /**
     * Static route fields, route group, NAT pool ID, security level and zone name are printed but
     * not checked by equals.
     */
    public IPAddress        _staticRouteIPAddress;
    public Netmask          _staticRouteIPNetmask;
    public IPAddress        _staticRouteGatewayIP;
    public int              _staticRouteDistMetric                  = -1;
    /**
     * Defaults to 1500 rather than -1, and a difference here makes equals return false.
     */
    public int              _mtu                              = 1500;
    public int              _natPoolID                        = -1;
    public int              _securityLevel                    = -1;
    public String           _zoneName;
    public String           _udpIpHashType;
    public int              _synCookie                        = -1;

    /**
     * Created empty so that equals and the dumps always get a list object unless a caller sets the
     * field to null.
     */
    public ServicePoliciesList  _servicePoliciesList                  =  new ServicePoliciesList();

    public boolean          _ipVerifyReverePath                     = false;
    public int _bridgeGroup = -1;
    public boolean _isMacStickyEnable = false;

    public boolean _isMacAddressAutoGen = false;
    /**
     * ICMP guard and normalization default to true, while every other flag in this class defaults
     * to false.
     */
    public boolean _isIcmpGuardEnable = true;
    public boolean _isNormalization = true;

    public boolean _isSslTest = false;

    /**
     * Left null until assigned; equals compares these through ModelUtil.objectEqual, which is
     * called whether or not the values are null.
     */
    public IpDfType _ipdftype;
    public IpOptionsType _ipoptionstype;
 
    public int _ipttlminvalue = -1; 

    /**
     * Builds an instance with interface number -1 and no interface model. setInterfaceModel can
     * attach a model later.
     */
    public VlanInterface()
    {
        super(-1, null);
    }

    public VlanInterface(int ifNumber, InterfaceModel im)
    {
        super(ifNumber, im);
    }

    /**
     * Replaces the model held in the base class field, leaving the interface number unchanged.
     */
    public void setInterfaceModel(InterfaceModel im)
    {
        this._ifModel = im;
    }

    /**
     * Finds the stored ARP entry that matches input by identifier and returns that stored entry,
     * not input. The result is null when input is null, the list is empty or nothing matches.
     */
    public ArpIpAddress  getByIdentifier(ArpIpAddress input)
    {
        // The array is taken before input is checked, so _arpIpAddressList must not be null even
        // when input is null.
        ArpIpAddress[] arr = _arpIpAddressList.toArray();

        if (input == null)
        {
            return null;
        }
        if (arr == null || arr.length == 0)
        {
            return null;
        }
        for (int i = 0; i < arr.length; i++)
        {
            // Null slots in the array are skipped rather than passed to eqaulsByIdentifier.
            if (arr[i] == null)
            {
                continue;
            }
            // The scan is linear and the first match wins, so a later entry with the same
            // identifier is never returned.
            if (  arr[i].eqaulsByIdentifier(input) )
            {
                return arr[i];
            }
        }

        return null;
    }

    /**
     * Joins a fixed prefix with the interface number; for example, interface 7 gives
     * "VlanInterface::7".
     */
    public String getInstanceTypeName()
    {
        return "VlanInterface::" + _ifNumber;
    }

    /**
     * Matches on interface number only. Two instances both numbered 5 match even if their MTU or
     * lists differ, so use equals when content matters.
     */
    public boolean eqaulsByIdentifier(Object obj)
    {

        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof VlanInterface))
        {
            return false;
        }
        // Shortcut for the same instance. The type check above already guarantees that v below is
        // a VlanInterface.
        if (this == obj)
        {
            return true;
        }

        VlanInterface v = (VlanInterface)obj;

        if (this._ifNumber  == v._ifNumber) 
        {
            return true;
        }

        return false;
    }

    /**
     * Compares two relay server lists by content. Two nulls are equal, and exactly one null is
     * unequal.
     */
    boolean areDHCPRelayServerListEquals(DHCPRelayServerList a, DHCPRelayServerList b)
    {
        //both null
        if (a == null && b == null)
        {
            return true;
        }
        //only one is null
        if (a == null && b != null)
        {
            return false;
        }
        if (a != null && b == null)
        {
            return false;
        }
        // both are not null
        DHCPRelayServer[] aa = a.toArray();
        DHCPRelayServer[] ba = b.toArray();

        // diff fills these four vectors. Only new, deleted and modified entries are counted, so
        // entries it places in noChangeVector do not affect the result.
        Vector noChangeVector = new Vector();
        Vector newVector = new Vector();
        Vector deleteVector = new Vector();
        Vector modifiedVector = new Vector ();
        com.cisco.nm.dice.pkgs.features.model.ModelUtil.diff(aa, ba, noChangeVector,
                                      newVector, deleteVector, modifiedVector);
        // Equal only when all three change vectors are empty. For example, one added server puts
        // one item in newVector and gives false.
        if (newVector.size() == 0 && deleteVector.size() == 0 && modifiedVector.size() == 0 )
        {
            return true;
        }
        return false;
    }

    /**
     * Same null rules and diff check as the relay list helper, applied to service policies.
     */
    boolean areServicePoliciesListEquals(ServicePoliciesList a, ServicePoliciesList b)
    {
        //both null
        if (a == null && b == null)
        {
            return true;
        }
        //only one is null
        if (a == null && b != null)
        {
            return false;
        }
        if (a != null && b == null)
        {
            return false;
        }
        // both are not null
        ServicePolicy[] aa = a.toArray();
        ServicePolicy[] ba = b.toArray();

        Vector noChangeVector = new Vector();
        Vector newVector = new Vector();
        Vector deleteVector = new Vector();
        Vector modifiedVector = new Vector ();
        com.cisco.nm.dice.pkgs.features.model.ModelUtil.diff(aa, ba, noChangeVector,
                                      newVector, deleteVector, modifiedVector);
        if (newVector.size() == 0 && deleteVector.size() == 0 && modifiedVector.size() == 0 )
        {
            return true;
        }
        return false;
    }



    /**
     * Same null rules and diff check, applied to ARP entries. equals uses this for
     * _arpIpAddressList.
     */
    boolean areArpListEqual(ArpIpAddressList a, ArpIpAddressList b)
    {
        //both null
        if (a == null && b == null)
        {
            return true;
        }
        //only one is null
        if (a == null && b != null)
        {
            return false;
        }
        if (a != null && b == null)
        {
            return false;
        }
        // both are not null
        ArpIpAddress[] aa = a.toArray();
        ArpIpAddress[] ba = b.toArray();

        Vector noChangeVector = new Vector();
        Vector newVector = new Vector();
        Vector deleteVector = new Vector();
        Vector modifiedVector = new Vector ();
        com.cisco.nm.dice.pkgs.features.model.ModelUtil.diff(aa, ba, noChangeVector,
                                      newVector, deleteVector, modifiedVector);
        if (newVector.size() == 0 && deleteVector.size() == 0 && modifiedVector.size() == 0 )
        {
            return true;
        }
        return false;
    }

    /**
     * Checks the base class first, then each field below in turn, and returns false at the first
     * difference. Fields not listed here, such as the VLAN address, zone name and security level,
     * never make two instances unequal.
     */
    public boolean equals( Object obj )
    {
        if (!super.equals(obj))
        {
            return false;
        }
        // The base check has already run on obj, so this null test and the type test guard only
        // the cast below.
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof VlanInterface))
        {
            return false;
        }

        VlanInterface b = (VlanInterface)obj;

        // Alias address and netmask are fields of the base class, but this class compares them
        // here.
        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.objectEqual(this._aliasIPAddress, b._aliasIPAddress))
        {
            return false;
        }

        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.objectEqual(this._aliasIPNetmask, b._aliasIPNetmask))
        {
            return false;
        }

        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.objectEqual(this._altIPAddress, b._altIPAddress))
        {
            return false;
        }

        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.objectEqual(this._altIPNetmask, b._altIPNetmask))
        {
            return false;
        }

	    // ARP and service policy lists use this class's diff-based helpers, while the access group
	    // and relay server lists below use ModelUtil.areListEqual.
	    if (!areArpListEqual(this._arpIpAddressList, b._arpIpAddressList))
        {
            return false;
        }
        if (!areServicePoliciesListEquals(this._servicePoliciesList, b._servicePoliciesList) )
        {
            return false;
        }

        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.areListEqual(this._accessGroupList, b._accessGroupList))
        {
            return false;
        }

        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.areListEqual(this._dhcpRelayServerList, b._dhcpRelayServerList))
        {
            return false;
        }

        // The natpool map is compared through its value arrays. Unlike the lists above, this line
        // calls toArray directly, so _natpoolMap must be non-null on both sides.
        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.areArrayEqual(this._natpoolMap.toArray(), b._natpoolMap.toArray()))
        {
            return false;
        }

        if ( this._mtu != b._mtu)
        {
            return false;
        }
        
        if ( this._arpGratTimeInterval != b._arpGratTimeInterval)
        {
            return false;
        }
        if ( this._arpEnableInspectionFlag != b._arpEnableInspectionFlag)
        {
            return false;
        }

        if ( this._fragmentMaxChain != b._fragmentMaxChain)
        {
            return false;
        }
        if ( this._fragmentMinMtu != b._fragmentMinMtu)
        {
            return false;
        }
        if ( this._reAssemblyTimeout != b._reAssemblyTimeout)
        {
            return false;
        }

        if ( this._ipVerifyReverePath != b._ipVerifyReverePath)
        {
            return false;
        }
        if ( this._enableDHCPRelay != b._enableDHCPRelay)
        {
            return false;
        }

        if (this._bridgeGroup != b._bridgeGroup)
        {
            return false;
        }
        if (this._isMacStickyEnable != b._isMacStickyEnable)
        {
            return false;
        }

        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.objectEqual(this._ipdftype, b._ipdftype))
        {
            return false;
        }

        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.objectEqual(this._ipoptionstype, b._ipoptionstype))
        {
            return false;
        }

        if (this._isIcmpGuardEnable != b._isIcmpGuardEnable)
        {
            return false;
        }
        if (this._isNormalization != b._isNormalization)
        {
            return false;
        }

        if ( this._isSslTest != b._isSslTest )
        {
           return false;
        }

        if ( this._ipttlminvalue != b._ipttlminvalue )
        {
           return false;
        }

        
        // The hash type is a String, so objectEqual compares it by value, not by reference.
        if (!com.cisco.nm.dice.pkgs.features.model.ModelUtil.objectEqual(this._udpIpHashType, b._udpIpHashType))
        {
            return false;
        }
        if ( this._synCookie != b._synCookie)
        {
            return false;
        }
        if (this._isMacAddressAutoGen != b._isMacAddressAutoGen) 
        {
           return false;
        }
        
        // Reached only when every checked field and list matched.
        return true;
    }



    /**
     * Gives the same result as eqaulsByIdentifier: true exactly when obj is a VlanInterface with
     * the same interface number. It just lacks the same-instance shortcut.
     */
    public boolean equalsForName(Object obj)
    {

        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof VlanInterface))
        {
            return false;
        }

        VlanInterface b = (VlanInterface)obj;

        if (this._ifNumber  != b._ifNumber) 
        {
            return false;
        }

        return true;
    }



    /**
     * Starts from the base class text, adds the VLAN fields, then lists each non-null element of
     * the ARP, service policy, relay server and natpool collections before the scalar settings.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer(super.toString()) ;
        buf.append("\n");
        buf.append("\n\t...... Interface Config Mode : " + this._ifConfigMode);
        buf.append("\n\t...... ACLs applied : " + this._accessGroupList);
        buf.append("\n\t...... Vlan IP address :" +  this._vlanIPAddress);
        buf.append("\n\t...... Vlan netmask:" + this._vlanIpNetmask);
        buf.append("\n\t...... alt IP address :" +  this._altIPAddress);
        buf.append("\n\t...... alt IP Netmask:" + this._altIPNetmask);
        // Each collection is checked for null and for a null array, and null elements are skipped,
        // so partly filled lists still render.
        if (this._arpIpAddressList != null)
        {
            ArpIpAddress[] arps = _arpIpAddressList.toArray();
            if (arps != null)
            {
                for(int i = 0; i<arps.length; i++)
                {
                    if (arps[i] != null)
                    {
                        buf.append("\n\t" + (arps[i]) );
                    }
                }
            }
        }
        // service policy list
        if (this._servicePoliciesList != null)
        {
            ServicePolicy[] ps = _servicePoliciesList.toArray();
            if (ps != null)
            {
                for(int i = 0; i<ps.length; i++)
                {
                    if (ps[i] != null)
                    {
                        buf.append(ps[i].toString());
                    }
                }
            }
        }


        // The heading is written even when the relay list is null, so an empty section still shows
        // its title.
        buf.append("\nDHCPRelayServer List:\n");
        if (this._dhcpRelayServerList != null)
        {
            DHCPRelayServer[] ss = _dhcpRelayServerList.toArray();
            if (ss != null)
            {
                for(int i = 0; i<ss.length; i++)
                {
                    if (ss[i] != null)
                    {
                        buf.append((ss[i]).toString());
                    }
                }
            }
        }

        buf.append("\nNatpool List:\n");
        if (this._natpoolMap != null)
        {
            Natpool[] ss = this._natpoolMap.toArray();
            if (ss != null)
            {
                for(int i = 0; i<ss.length; i++)
                {
                    if (ss[i] != null)
                    {
                        buf.append((ss[i]).toString());
                    }
                }
            }
        }

  
        // Only some fields are printed; for example, _udpIpHashType, _synCookie and the ICMP guard
        // and normalization flags do not appear here.
        buf.append("\n...... ARP Grat Time interval :" +  this._arpGratTimeInterval);
        buf.append("\n...... ARP Inspection type :" +  this._arpEnableInspectionType);
        buf.append("\n...... ARP Interval :" +    this._arpInterval);
        buf.append("\n...... ARP Learned Interval :" +    this._arpLearnedInterval);
        buf.append("\n...... ARP Enable MAC address :" +    this._arpEnableMACAddrLearn);

        buf.append("\n\t...... ARP Rate :" +    this._arpRate);
        buf.append("\n\t...... ARP Retries :" +    this._arpRetries);

        buf.append("\n\t...... Bridge Group Number :" +    this._bridgeGroupNumber);
        buf.append("\n\t...... Fragment Max Chain :" +    this._fragmentMaxChain);
        buf.append("\n\t...... Fragment Min MTU: " +    this._fragmentMinMtu);
        buf.append("\n\t...... Fragment size: "+    this._fragmentSize);
        buf.append("\n\t...... Fragment assembly timeout: "+    this._reAssemblyTimeout);
        buf.append("\n\t...... DHCP server Enable flag: "+    this._enableDHCPRelay);
        buf.append("\n\t...... DHCP server IP: "+    this._DHCPServerIPAdress);
        buf.append("\n\t...... Route Group Number: "+    this._routeGroupNumber);
        buf.append("\n\t...... Static Route IP : "+    this._staticRouteIPAddress);
        buf.append("\n\t...... Static Route GW IP : "+    this._staticRouteGatewayIP);
        buf.append("\n\t...... Static Route dis metric : "+    this._staticRouteDistMetric);

        buf.append("\n\t...... MTU  : "+    this._mtu);
        buf.append("\n\t...... NAT pool ID  : "+    this._natPoolID);
        buf.append("\n\t...... Security Level : "+    this._securityLevel);

        buf.append("\n\t...... Service policies list : "+    this._servicePoliciesList);

        buf.append("\n\t...... Zone name : "+    this._zoneName);

        buf.append("\n\t...... ip Verify ReverePath:"+    this._ipVerifyReverePath );
        buf.append("\n\t...... Bridge Group:"+    this._bridgeGroup );
        buf.append("\n\t...... isMacStickyEnable:"+    this._isMacStickyEnable );
        

 
        // Returns a String copy of the buffer's current contents.
        return new String(buf);
    }

    /**
     * Writes a dump close to toString, but through Log.println one line at a time, and asks each
     * collection element to print itself. The relay server and natpool sections have no headings
     * here.
     */
    public void print()
    {
        super.print();
        Log.println("...... Interface Config Mode : " + this._ifConfigMode);
        Log.println("...... ACLs applied : " + this._accessGroupList);
        Log.println("...... Vlan IP address :" +  this._vlanIPAddress);
        Log.println("...... Vlan netmask:" + this._vlanIpNetmask);
        Log.println("...... alt IP address :" +  this._altIPAddress);
        Log.println("...... alt IP Netmask:" + this._altIPNetmask);
        // Same null guards as in toString, so a null list or null element is skipped rather than
        // printed.
        if (this._arpIpAddressList != null)
        {
            ArpIpAddress[] arps = _arpIpAddressList.toArray();
            if (arps != null)
            {
                for(int i = 0; i<arps.length; i++)
                {
                    if (arps[i] != null)
                    {
                        (arps[i]).print();
                    }
                }
            }
        }
        // service policy list
        if (this._servicePoliciesList != null)
        {
            ServicePolicy[] ps = _servicePoliciesList.toArray();
            if (ps != null)
            {
                for(int i = 0; i<ps.length; i++)
                {
                    if (ps[i] != null)
                    {
                        ps[i].print();
                    }
                }
            }
        }

        if (this._dhcpRelayServerList != null)
        {
            DHCPRelayServer[] ss = _dhcpRelayServerList.toArray();
            if (ss != null)
            {
                for(int i = 0; i<ss.length; i++)
                {
                    if (ss[i] != null)
                    {
                        ss[i].print();
                    }
                }
            }
        }

        if (this._natpoolMap != null)
        {
            Natpool[] ss = this._natpoolMap.toArray();
            if (ss != null)
            {
                for(int i = 0; i<ss.length; i++)
                {
                    if (ss[i] != null)
                    {
                        ss[i].print();
                    }
                }
            }
        }

  
        // Scalar settings follow the element dumps in the same order that toString uses.
        Log.println("...... ARP Grat Time interval :" +  this._arpGratTimeInterval);
        Log.println("...... ARP Inspection type :" +  this._arpEnableInspectionType);
        Log.println("...... ARP Interval :" +    this._arpInterval);
        Log.println("...... ARP Learned Interval :" +    this._arpLearnedInterval);
        Log.println("...... ARP Enable MAC address :" +    this._arpEnableMACAddrLearn);

        Log.println("...... ARP Rate :" +    this._arpRate);
        Log.println("...... ARP Retries :" +    this._arpRetries);

        Log.println("...... Bridge Group Number :" +    this._bridgeGroupNumber);
        Log.println("...... Fragment Max Chain :" +    this._fragmentMaxChain);
        Log.println("...... Fragment Min MTU: " +    this._fragmentMinMtu);
        Log.println("...... Fragment size: "+    this._fragmentSize);
        Log.println("...... Fragment assembly timeout: "+    this._reAssemblyTimeout);
        Log.println("...... DHCP server Enable flag: "+    this._enableDHCPRelay);
        Log.println("...... DHCP server IP: "+    this._DHCPServerIPAdress);
        Log.println("...... Route Group Number: "+    this._routeGroupNumber);
        Log.println("...... Static Route IP : "+    this._staticRouteIPAddress);
        Log.println("...... Static Route GW IP : "+    this._staticRouteGatewayIP);
        Log.println("...... Static Route dis metric : "+    this._staticRouteDistMetric);

        Log.println("...... MTU  : "+    this._mtu);
        Log.println("...... NAT pool ID  : "+    this._natPoolID);
        Log.println("...... Security Level : "+    this._securityLevel);

        Log.println("...... Service policies list : "+    this._servicePoliciesList);

        Log.println("...... Zone name : "+    this._zoneName);

        Log.println("...... ip Verify ReverePath:"+    this._ipVerifyReverePath );
        Log.println("....... Bridge Group:"+    this._bridgeGroup );
        Log.println("....... isMacStickyEnable:"+    this._isMacStickyEnable );

    }
}
