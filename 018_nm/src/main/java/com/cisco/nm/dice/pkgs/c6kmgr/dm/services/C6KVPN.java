package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.base.dm.launchables.LaunchableModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.vpn.VlanConnectedException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.IosVersion;

import java.io.FileNotFoundException;
import java.net.SocketException;
import java.text.MessageFormat;

/**
 * Data model for VPN:SM service blade.
 */
public class C6KVPN extends Blade
{
    final String INTERFACE_STRING = "GigabitEthernet";
    final String INSIDE_PORT = "/1";
    final String OUTSIDE_PORT = "/2";

    final String RES_VLANS_STR = "1,1002-1005";
    final IntSet RES_VLANS = new IntSet();

    private transient InterfaceModel _interfaces = null;
    private transient VlanModel _vModel = null;

    public C6KVPN(Services svc, Module m)
    {
        // Every VLAN set this class builds from trunk ports removes the reserved VLANs named by
        // RES_VLANS_STR, so they never count as inside or outside VLANs.
        RES_VLANS.add(RES_VLANS_STR);
        _svcType = ServiceType.VPN;
        _svc = svc;
        _module = m;
        //Unique id for svc blades are the serial number of its
        //base module combined with the service type
        _uniqueID = new BladeDevID (getModuleDetails()._serialNo,
                ServiceType.VPN);
    }

    public void toPrint()
    {
        Log.println("IPSEC Data Model");
        Log.println("-------------------");
        Log.println("_module");
        Log.println("   _slotNumber: " + getModuleDetails()._slotNumber);
        Log.println("   _descr     : " + getModuleDetails()._descr);
        Log.println("   _model     : " + getModuleDetails()._model);
        Log.println("   _serialNo  : " + getModuleDetails()._serialNo);
        Log.println("   _uniqueID  : " + _uniqueID);
        Log.println("   _hwVersion : " + getModuleDetails()._hwVersion);
        Log.println("   _hwVersion : " + getModuleDetails()._swVersion);
        Log.println("   _hwVersion : " + getModuleDetails()._fwVersion);
        Log.println("   _status    : " + getModuleDetails()._status);
        Log.println("   _status    : " + getModuleDetails()._portCount);
        Log.println("_state        " + _state);

        Log.println(" Assigned vlans: ");
        int[] vlans = getAssignedVlans();
        if (vlans != null)
        {
            for (int i=0; i<vlans.length; i++)
            {
                Log.println("Vlan Id: " + vlans[i]);
            }
        }
        printConnectedVlans();

    }

    /**
     * Looks up the interface and VLAN data models after loading.
     */
    protected void postLoad()
        throws Exception
    {
        if (Descr.service)
        {
            Log.println("***********Doing postLoad for " + getBladeName());
        }
        super.postLoad();
        // These fields are transient, so after loading they stay null until looked up again. Every
        // method that returns null or 0 when _interfaces is null depends on this.
        _interfaces = (InterfaceModel)_svc._device.lookupModel(InterfaceModel.class);
        _vModel = (VlanModel) _svc._device.lookupModel(VlanModel.class);
    }

    /**
     * Utility to check if a given vlan identifier is valid VLAN for this service module.
     * @param   vID     VLAN identifier.
     * @exception   DiceException   if vID is a reserved VLAN.
     */
    public void isVLANValidVLAN (int vID)
        throws DiceException
    {
        // This checks only the reserved list; range checks are done by the VLAN model in the add
        // and connect validators.
        if (RES_VLANS.contains(vID))
            throw new DiceException("Invalid VLAN number {0}.", String.valueOf(vID));
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Methods to check if given vlan is connected to a vlan on the other side or not
    //
    ////////////////////////////////////////////////////////////////////////////////////
    private void printConnectedVlans()
    {
        // When _interfaces is null, getOutsideVlans returns an empty set, so the loop that
        // dereferences _interfaces never runs.
        int[] outVlans = getOutsideVlans().toArray();
        Log.println("Printing connected vlans");
        for (int i=0; i < outVlans.length; i++)
        {
            SVI tempVlanIf = _interfaces.getSVI(outVlans[i]);
            if ( tempVlanIf != null &&
                tempVlanIf._cryptoVlanId != 0 )
            {
                Log.println ( " Vlan: " + tempVlanIf._cryptoVlanId + " is connected to " + outVlans[i] );
            }
            else
            {
                Log.println ( "Not Connected" );
            }
        }
    }

    public int getInsideVlanCnt()
    {
        return getInsideVlans().size();
    }

    public int getOutsideVlanCnt()
    {
        return getOutsideVlans().size();
    }

    public int getCryptoConnectionCnt()
    {
        int[] inVlans = getInsideVlans().toArray();
        int cryptoCnt =0;
        for (int i=0; i < inVlans.length; i++)
        {
            // An inside VLAN counts once if any interface names it as its crypto VLAN.
            Interface tmp = _interfaces.getIntfWithCryptoVlanId(inVlans[i]);
            if ( tmp != null)
                cryptoCnt++;
        }
        return cryptoCnt;
    }

    public void validateInsideVlan(int insideVlan) throws DiceException
    {
        // Any switch port still carrying the VLAN makes this throw. The message asks the user to
        // confirm the cleanup that removeAllCryptoConnectedVlans performs.
        String portString =  _interfaces.getSwitchPortsAsStr(insideVlan);
        if (portString != null && portString.length() != 0)
        {
            Object[] errArgs = {String.valueOf(insideVlan), portString};
            throw
                new DiceException(MessageFormat.format("Inside VLAN {0} will be removed from all the trunk and access ports. In addition, all other VPN inside VLANs with crypto connection will be removed from the trunk ports. Do you want to continue?",
            errArgs));
        }
    }

    public IntSet getInsideCryptoConnectedVlans()
    {
        int[] inVlans = getInsideVlans().toArray();
        IntSet insideConnVlans = new IntSet();
        for (int i=0; i < inVlans.length; i++)
        {
            Interface tmp = _interfaces.getIntfWithCryptoVlanId(inVlans[i]);
            if ( tmp != null)
                insideConnVlans.add(inVlans[i]);
        }
        return insideConnVlans;
    }

    /**
     * Gathers the crypto-connected inside VLANs of every VPN blade in the chassis, not only this
     * one, adds vlan itself, and strips that whole set from each trunk that carries vlan. Access
     * ports in vlan are moved to VLAN 1. Example: blade A has connected inside VLANs {10,20},
     * blade B has {30}, vlan is 40; every trunk carrying 40 then loses 10, 20, 30 and 40.
     */
    public void removeAllCryptoConnectedVlans(int vlan)
        throws DiceException
    {
        IntSet insideConnVlans = new IntSet();
        Blade[] vpnMods = _svc.getSvcBlades(ServiceType.VPN);
        if (vpnMods != null && vpnMods.length > 0)
        {
            for (int i=0, n=vpnMods.length; i < n; i++)
            {
                // The cast assumes getSvcBlades(ServiceType.VPN) returns only C6KVPN instances.
                C6KVPN blade = (C6KVPN) vpnMods[i];
                IntSet insideVlans = blade.getInsideCryptoConnectedVlans();
                if (insideVlans != null)
                {
                    insideConnVlans.add(insideVlans.toArray());
                }
            }
        }
        // The VLAN itself is included even if it has no crypto connection of its own.
        insideConnVlans.add(vlan);
        L2Trunk[] trunkPorts = _interfaces.getTrunkPorts(vlan);
        for (int i=0; i < trunkPorts.length; i++)
        {
            trunkPorts[i].removeAllowedVlan(insideConnVlans);
        }
        L2Access[] accessPorts = _interfaces.getAccessPorts(vlan);
        for (int i=0; i < accessPorts.length; i++)
        {
            // VLAN 1 is one of the reserved VLANs, so ports moved there drop out of every VPN VLAN
            // set.
            accessPorts[i].setAccessVlan(1);
        }
    }

    public void postInit()
        throws Exception
    {
        // A timeout is only logged; the blade is still marked fully populated below, even if
        // either model has not reached CONSTRUCTED.
        try {
            _interfaces = (InterfaceModel)_svc._device.lookupModel(InterfaceModel.class);
            if (_interfaces != null)
                _interfaces.waitForState(ModelState.CONSTRUCTED);
            _vModel = (VlanModel) _svc._device.lookupModel(VlanModel.class);
            if (_vModel != null)
                _vModel.waitForState(ModelState.CONSTRUCTED);
        } catch (TimeoutException e)
        {
            if (Descr.service)
                Log.println ("Timeout Exception waiting for vlan data model");
        }
        // This is reached on success and on timeout alike.
        setState(BladeState.FULLYPOPULATED);
    }

    protected void reinitializeTransients(Blade old, Services svc)
        throws Exception
    {
        // The base class is reinitialized first, so _svc is set before it is used for the lookups
        // below.
        super.reinitializeTransients(old, svc);
        _interfaces = (InterfaceModel)_svc._device.lookupModel(InterfaceModel.class);
        _vModel = (VlanModel)_svc._device.lookupModel(VlanModel.class);
    }


    /**
     * Get the list of inside vlans assigned to this blade.
     *
     * @return  null if the interfaces data model is not available.
     */
    public int[] getAssignedVlans()
    {
        // This returns null rather than an empty array when the interface model is missing, unlike
        // getInsideVlans, which returns an empty set.
        if (_interfaces == null)
        {
            return null;
        }else
        {
            IntSet vlans = new IntSet();
            vlans.add(getInsideVlans().toArray());
            vlans.removeAll(RES_VLANS);
            return vlans.toArray();
        }
    }

    /**
     * Get the list of all VLANs assigned to crypto -- includes
     * OUTSIDE and INSIDE.
     */
    public int[] getAllAssignedVlans()
    {
        if (_interfaces == null)
        {
            return null;
        }
        else
        {
            IntSet vlans = new IntSet();
            // Outside VLANS
            vlans.add(getOutsideVlans().toArray());

            // Inside VLANS
            vlans.add(getInsideVlans().toArray());
            vlans.removeAll(RES_VLANS);
            return vlans.toArray();
        }
    }

    public boolean isInside(int vlan)
    {
        if (getInsideInterface() != null)
        {
            return getInsideInterface().isAllowedVlan(vlan);
        }
        else
            return false;
    }

    public boolean isOutside(int vlan)
    {
        if (getOutsideInterface() != null)
        {
            return getOutsideInterface().isAllowedVlan(vlan);
        }
        else
            return false;
    }

    public int getConnectedVlan(int vlan)
    {
        // The VLAN is first treated as an outside VLAN, by reading its SVI's crypto id. If that
        // gives 0, it is treated as an inside VLAN by scanning the outside VLANs. 0 is the shared
        // "no connection" result.
        int connectedVlan = getConnectedInsideVlan(vlan);
        if (connectedVlan != 0)
            return connectedVlan;
        else
            return getConnectedOutsideVlan(vlan);
    }

    public int getConnectedInsideVlan(int outsideVlan)
    {
        if (_interfaces == null)
            return 0;
        // An outside VLAN's SVI holds the id of the inside VLAN it is crypto connected to in
        // _cryptoVlanId, with 0 meaning none.
        SVI oVlanIf = _interfaces.getSVI(outsideVlan);
        if (oVlanIf != null)
            return oVlanIf._cryptoVlanId;
        else
            return 0;
    }

    public int getConnectedOutsideVlan(int insideVlan)
    {
        if (_interfaces == null)
        return 0;

        // This scans only VLANs allowed on the outside trunk, and the first match wins.
        // Connections from routed ports are found through getIntfWithCryptoVlanId instead.
        int[] outVlans = getOutsideVlans().toArray();
        for (int i=0; i < outVlans.length; i++)
        {
            SVI tempVlanIf = _interfaces.getSVI(outVlans[i]);
            if ( tempVlanIf != null &&
                tempVlanIf._cryptoVlanId == insideVlan )
                return outVlans[i];
        }
        return 0;
    }

    /**
     * Get the Outside interface that is connected to a given inside vlan.
     *
     * @param   insideVlan  Inside VLAN.
     * @return  connected outside interface. If no interface is connected to insideVlan,
     *          returns null.
     */
    public Interface getConnectedOutsideInterface(int insideVlan)
    {
        // _interfaces is not checked here, unlike the other getters.
        return _interfaces.getIntfWithCryptoVlanId(insideVlan);
    }

    /**
     * Get the crypto connected vlan interface for <code>outsidePort</code>
     *
     * @param outsidePort name of the outside interface for VPN blade.
     * @return crypto connected inside vlan, or 0 if none.
     */
    public int getConnectedVlan(String outsidePort)
    {
        // This reads the crypto id of the named interface, SVI or routed port, and returns 0 when
        // the model or the interface is missing.
        if (_interfaces != null)
        {
            Interface oPort = _interfaces.getIntf(outsidePort);
            if (oPort != null)
            {
                return oPort._cryptoVlanId;
            }
        }
        return 0;
    }

    /**
     * Validate outside port to be removed
     *
     * @param   outsidePort     outside port.
     *
     * @exception   DiceException   if outsidePort has crypto connection to an inside vlan.
     */
    public void validateOutsidePort(String outsidePort)
        throws DiceException
    {
        int conVlan = getConnectedVlan(outsidePort);
        if (conVlan != 0)
            throw new DiceException("Outside port {0} has a crypto connection to inside VLAN {1}.",
                outsidePort, String.valueOf(conVlan));
    }

    /**
     * Validate if outside port passed can be crypto connected to an inside VLAn.
     *
     * @param   outsidePort port that is connected to a inside VLAN
     * @param   insideVlan  inside VLAN to which outsidePort is being connected.
     * @return  true if outsidePort is already crypto connected to insideVlan.
     *          false if outsidePort can be crypto connected to insideVlan
     * @exception   DiceException   if outsidePort is connected to some other inside VLAN.
     */
    public boolean validateOutsidePort(String outsidePort, int insideVlan)
        throws DiceException
    {
        // There are three outcomes: already connected to this VLAN (true), free (false), or
        // connected elsewhere (exception).
        int conVlan = getConnectedVlan(outsidePort);
        if (conVlan == insideVlan)
            return true;
        else if(conVlan != 0)
        {
            throw new DiceException("Outside port {0} has a crypto connection to inside VLAN {1}.",
                outsidePort, String.valueOf(conVlan));
        }
        else
            return false;
    }

    /**
     * Validate if outside port passed can be crypto connected to an inside VLAn.
     *
     * @param   outsideInterface port that is connected to a inside VLAN
     * @param   insideVlan  inside VLAN to which outsideInterface is being connected.
     * @return  true if outsideInterface is already crypto connected to insideVlan.
     *          false if outsideInterface can be crypto connected to insideVlan
     * @exception   DiceException   if outsideInterface is connected to some other inside VLAN.
     */
    public boolean validateOutsidePort(Interface outsideInterface, int insideVlan)
        throws DiceException
    {
        // outsideInterface must be non-null; its own field is read directly instead of being
        // looked up by name.
        int conVlan = outsideInterface._cryptoVlanId;
        if (conVlan == insideVlan)
            return true;
        else if(conVlan != 0)
        {
            throw new DiceException("Outside port {0} has a crypto connection to inside VLAN {1}.",
                outsideInterface._name, String.valueOf(conVlan));
        }
        else
            return false;
    }


    /**
     * Validate outside VLAN to be assigned to any port
     *
     * @param   outsideVlan     outside VLAN.
     *
     * @exception   DiceException   if outsideVlan has crypto connection to an inside vlan.
     */
    public void validateOutsideVlan(int outsideVlan)
        throws DiceException
    {
        // getConnectedVlan(int) looks in both directions, so this also throws when outsideVlan is
        // itself an inside VLAN with a connection.
        int conVlan = getConnectedVlan(outsideVlan);
        if (conVlan != 0)
            throw new DiceException("Outside VLAN {0} has a crypto connection to inside VLAN {1}.",
                String.valueOf(outsideVlan), String.valueOf(conVlan));
    }

    /**
     * Validate if outside VLAN passed can be crypto connected to an inside VLAN.
     *
     * @param   outsideVlan outside VLAN that is being assigned to an interface.
     * @param   insideVlan  inside VLAN to which outside VLAN is being crypto connected.
     * @return  true if outsideVlan is already crypto connected to insideVlan.
     *          false if outsideVlan can be crypto connected to insideVlan
     * @exception   DiceException   if outsideVlan is connected to some other inside VLAN.
     */
    public boolean validateOutsideVlan(int outsideVlan, int insideVlan)
        throws DiceException
    {
        int conVlan = getConnectedVlan(outsideVlan);
        if (conVlan == insideVlan)
            return true;
        else if(conVlan != 0)
        {
            throw new DiceException("Outside VLAN {0} has a crypto connection to inside VLAN {1}.",
                String.valueOf(outsideVlan), String.valueOf(conVlan));
        }
        else
            return false;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Inside port utilities
    //
    ////////////////////////////////////////////////////////////////////////////////////

    /**
     * Get the inside interface of the blade
     */
    public L2Trunk getInsideInterface()
    {
        if (_interfaces == null)
            return null;

        // The port name is built from the slot number. For slot 4 this is "GigabitEthernet4/1" for
        // the inside port and "GigabitEthernet4/2" for the outside port. The cast expects
        // getSrvcBldPort to return an L2Trunk or null.
        return (L2Trunk)_interfaces.getSrvcBldPort(INTERFACE_STRING + String.valueOf(getSlotNumber()) + INSIDE_PORT);
    }

    /**
     * Get all the vlans allowed on inside port.
     */
    public IntSet getInsideVlans()
    {
        IntSet tmp = new IntSet();
        if (getInsideInterface() != null)
        {
            tmp.add(getInsideInterface().getAllowedVlans().toArray());
            tmp.removeAll(RES_VLANS);
        }
        return tmp;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Outside port utilities
    //
    ////////////////////////////////////////////////////////////////////////////////////

    /**
     * Get the outside interface of the blade
     */
    public L2Trunk getOutsideInterface()
    {
        if (_interfaces == null)
            return null;
        return (L2Trunk)_interfaces.getSrvcBldPort(INTERFACE_STRING
            + String.valueOf(getSlotNumber())
            + OUTSIDE_PORT);
    }

    /**
     * Get all the vlans allowed on the outside trunk port.
     */
    public IntSet getOutsideVlans()
    {
        IntSet tmp = new IntSet();
        if (getOutsideInterface() != null)
        {
            tmp.add(getOutsideInterface().getAllowedVlans().toArray());
            tmp.removeAll(RES_VLANS);
        }
        return tmp;
    }


    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Inside Vlan Utilities
    //
    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Validate inside vlan to be added as an allowed vlan
     *
     * @param   vlanId  inside vlan to be added to allowed vlan list
     * @exception   DiceException   if vlanId already exists in outside allowed vlan list.
     */
    public void validateAddAllowedInsideVlan(int vlanId)
        throws DiceException
    {
        // check if it is already part of outside vlans
        if (getOutsideInterface().isAllowedVlan(vlanId))
        {
            throw new DiceException("VLAN {0} already configured on outside interface.",
                String.valueOf(vlanId));
        }

        // check if it is a valid vlan range for vpnsm user.
        _vModel.isVlanRangeValid(vlanId);

    }
    /**
     * Add a inside vlan to the allowed vlan list of inside VLAN for this VPN service module
     *
     * @param   vlanId  inside vlan to be added to allowed vlan list.
     * @exception   DiceException   if vlanId is already an allowed vlan on the outside interface
     */
    public void addAllowedInsideVlan(int vlanId)
        throws DiceException
    {
        // Validation comes first, so a rejected VLAN is never created in the VLAN database.
        validateAddAllowedInsideVlan(vlanId);

        // The VLAN is created only when it is missing, so an existing VLAN is reused.
        if (!_vModel.isVlanExists(vlanId))
            _vModel.createVlan(vlanId);

       getInsideInterface().addAllowedVlan(vlanId);
        // Listeners are notified only after the trunk has been changed.
        notifyChange();

    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Outside Vlan Utilities
    //
    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Validate outside vlan to be added as an allowed vlan
     *
     * @param   vlanId  outside vlan to be added to allowed vlan list
     * @exception   DiceException   if vlanId already exists in inside allowed vlan list.
     */
    public void validateAddAllowedOutsideVlan(int vlanId)
        throws DiceException
    {
        // check if it is already part of inside vlans
        if (getInsideInterface().isAllowedVlan(vlanId))
        {
            throw new DiceException("VLAN {0} already configured on inside interface.",
                String.valueOf(vlanId));
        }

        // check if it is a valid vlan range for vpnsm user.
        _vModel.isVlanRangeValid(vlanId);
    }

    /**
     * Add a outside vlan to the allowed vlan list of trunk port of this VPN service mod
     */
    public void addAllowedOutsideVlan(int vlanId)
        throws DiceException
    {
        validateAddAllowedOutsideVlan(vlanId);

        if (!_vModel.isVlanExists(vlanId))
            _vModel.createVlan(vlanId);

        getOutsideInterface().addAllowedVlan(vlanId);
        notifyChange();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Inside Vlan Utilities
    //
    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Validate allowed vlan on inside interface to be assigned to another port
     *
     * @param   vlanId  allowed vlan on inside interface.
     * @exception   DiceException   if vlanId has crypto connection to an outside port.
     */
    public void validateRemoveAllowedInsideVlan(int vlanId)
        throws DiceException, VlanConnectedException
    {
        // check if the given inside vlan is crypto connected to an outside interface
        Interface outside = _interfaces.getIntfWithCryptoVlanId(vlanId);
        // A crypto connection is reported before a VLAN that is not allowed, so
        // VlanConnectedException takes precedence.
        if ( outside != null)
            throw new VlanConnectedException("Inside VLAN {0} has a crypto connection to outside interface {1}.",
                String.valueOf(vlanId), outside._name);
        else if (!getInsideInterface().isAllowedVlan(vlanId))
            throw new DiceException("VLAN {0} is not an allowed VLAN on the inside port.",
                String.valueOf(vlanId));
    }

    /**
     * Remove inside vlan from the allowed vlan list on inside port of this VPN service module
     *
     * @param   vlanId  inside vlan to be removed from the allowed vlan list on inside port.
     * @exception   DiceException   if vlanId is not an allowed vlan on inside port.
     */
    public void removeAllowedInsideVlan(int vlanId)
        throws DiceException, VlanConnectedException
    {
        validateRemoveAllowedInsideVlan(vlanId);
        getInsideInterface().removeAllowedVlan(vlanId);
        notifyChange();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Outside Vlan utilities
    //
    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Validate allowed vlan on outside interface to be assigned to another port
     *
     * @param   vlanId  allowed vlan on outside interface.
     * @exception   DiceException   if vlanId has crypto connection to an inside port.
     */
    public void validateRemoveAllowedOutsideVlan(int vlanId)
        throws DiceException, VlanConnectedException
    {
        // check if the given outside vlan is crypto connected to an inside vlan
        int connectedVlan = getConnectedInsideVlan(vlanId);
        // The connection check comes first here too, so a connected VLAN raises
        // VlanConnectedException even if it is not on the trunk.
        if ( connectedVlan != 0)
        {
            throw new VlanConnectedException("Outside VLAN {0} has a crypto connection to inside VLAN {1}.",
                String.valueOf(vlanId), String.valueOf(connectedVlan));
        }else if (!getOutsideInterface().isAllowedVlan(vlanId))
            throw new DiceException("VLAN {0} is not an allowed VLAN on outside port.",
                String.valueOf(vlanId));
    }

    /**
     * Remove outside vlan from the allowed vlan list of trunk port of this VPN service mod
     */
    public void removeAllowedOutsideVlan(int vlanId)
        throws DiceException, VlanConnectedException
    {
        validateRemoveAllowedOutsideVlan(vlanId);
        getOutsideInterface().removeAllowedVlan(vlanId);
        notifyChange();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Crypto connect utilities
    //
    ////////////////////////////////////////////////////////////////////////////////////
    public void validateCryptoConnectVlan (int outsideVlan, int insideVlan)
        throws DiceException
    {
        // Rules for an outside VLAN connection: the inside VLAN is not yet connected and is not on
        // the outside trunk, the outside VLAN is not on the inside trunk, and the outside SVI, if
        // present, has no primary IP address.
        Interface outside = _interfaces.getIntfWithCryptoVlanId(insideVlan);
        if ( outside != null)
            throw new DiceException("Inside VLAN {0} has a crypto connection to outside interface {1}.",
                String.valueOf(insideVlan), outside._name);

        // check if it is not already part of outside vlans
        validateAddAllowedInsideVlan(insideVlan);

        // check if it is not already defined in allowed vlan list of inside port
        if (getInsideInterface().isAllowedVlan(outsideVlan))
        {
            throw new DiceException("VLAN {0} already configured on inside interface.",
                String.valueOf(outsideVlan));
        }

        SVI vlanIf = _interfaces.getSVI(outsideVlan);
        if (vlanIf != null && vlanIf.getPrimIpAddr() != null)
        {
            throw new DiceException("Outside VLAN {0} has an IP address defined on it. Outside VLAN cannot have an IP address.",
                String.valueOf(outsideVlan));
        }
    }

    /**
     * Crypto connect an outside VLAN to an inside VLAN
     *
     * @param   outsideVlan outside VLAN.
     * @param   insideVlan  inside VLAN.
     * @exception   DiceException   if outsideVlan/insideVlan is already crypto connected to any other inside/outside VLAN.
     * @see C6KVPN#addAllowedOutsideVlan(int).
     * @see C6KVPN#addAllowedInsideVlan(int).
     */
    public void cryptoConnectVlan(int outsideVlan, int insideVlan)
        throws DiceException
    {
        if (_interfaces == null )
        {
            throw new DiceException("Interfaces DM not available.");
        }

                if (_vModel == null )
        {
            throw new DiceException("VLAN DM is not available.");
        }

                // Both VLANs must already exist in the VLAN database; this overload never creates
                // them.
                if (!_vModel.isVlanExists(outsideVlan))
                        throw new DiceException("Outside VLAN {0} is not in VLAN database.", String.valueOf(outsideVlan));

                if (!_vModel.isVlanExists(insideVlan))
                        throw new DiceException("Inside VLAN {0} is not in VLAN database.", String.valueOf(insideVlan));


        if (!getInsideInterface().isAllowedVlan(insideVlan))
        {
            throw new DiceException("VLAN {0} is not an allowed VLAN on the inside port.",
                String.valueOf(insideVlan));
        }

        // The inside VLAN needs its own SVI, while an outside SVI is created below when missing.
        if (_interfaces.getSVI(insideVlan) == null )
            throw new DiceException("There is no SVI defined for inside VLAN {0}.",
                String.valueOf(insideVlan));

        // Validation runs before the SVI is created, so a rejected request adds no SVI to the
        // interface model.
        validateCryptoConnectVlan(outsideVlan, insideVlan);

        SVI vlanIf = _interfaces.getSVI(outsideVlan);
        if (vlanIf == null)
        {
            vlanIf = new SVI(outsideVlan, _svc._device);
            _interfaces.addSVI(vlanIf);
        }

        if (vlanIf != null)
        {
            vlanIf.setCryptoVlanId(insideVlan);
            // The outside VLAN is added to the outside trunk only after the SVI carries the inside
            // id.
            getOutsideInterface().addAllowedVlan(outsideVlan);
            notifyChange();
        }
        else
        {
            throw new DiceException("There is no SVI defined for outside VLAN {0}.",
                String.valueOf(outsideVlan));
        }
    }

    /**
     * Remove the crypto connection of the given outside interface.
     */
    public void removeCryptoConnection (Interface outsideVlan)
    {
        // A null interface is ignored silently, while the int and String overloads throw when
        // nothing is found. The outside VLAN stays on the outside trunk.
        if (outsideVlan != null)
        {
            outsideVlan.setCryptoVlanId(0);
            notifyChange();
        }
    }

    public void removeCryptoConnection (int outsideVlan)
        throws DiceException
    {
                if (_interfaces == null )
        {
            throw new DiceException("Interfaces DM not available.");
        }

        SVI vlanIf = _interfaces.getSVI(outsideVlan);
        if (vlanIf != null)
        {
            vlanIf.setCryptoVlanId(0);
            notifyChange();
        }
        else
        {
            throw new DiceException("There is no SVI defined for outside VLAN {0}.",
                String.valueOf(outsideVlan));
        }
    }

    public void removeCryptoConnection (String outsidePort)
        throws DiceException
    {
                if (_interfaces == null )
        {
            throw new DiceException("Interfaces DM not available.");
        }

                Interface tempIf = _interfaces.getIntf(outsidePort);
        if (tempIf != null)
        {
            tempIf.setCryptoVlanId(0);
            notifyChange();
        }
        else
        {
            throw new DiceException("Interface {0} not found.", outsidePort);
        }
    }


    public void validateCryptoConnectVlan (String outsidePort, int insideVlan)
        throws DiceException
    {
        // check if insideVlan is crypto connected to some outside port
        Interface outside = _interfaces.getIntfWithCryptoVlanId(insideVlan);
        if ( outside != null)
            throw new DiceException("Inside VLAN {0} has a crypto connection to outside interface {1}.",
                String.valueOf(insideVlan), outside._name);

        // Now check if it is a valid inside vlan
        validateAddAllowedInsideVlan(insideVlan);

        // The outside port must exist, must be a routed port, and must have no primary IP address.
        Interface intf = _interfaces.getIntf(outsidePort);
        if (intf == null)
        {
            throw new DiceException("Invalid outside routed port {0}.",
                (outsidePort == null)?"":outsidePort);
        }
        else if (!intf.isRoutedPort())
        {
            throw new DiceException("Port {0} is not a routed port.",
                intf._name);
        }
        else
        {
            // The cast relies on isRoutedPort() being true only for RoutedPort instances.
            RoutedPort routedRef = (RoutedPort)intf;
            if (routedRef.getPrimIpAddr() != null)
            {
                throw new DiceException("Outsid Port {0} has an IP address defined on it.",
                    outsidePort);
            }
        }
    }

    public void cryptoConnectVlan(String outsidePort, int insideVlan)
        throws DiceException
    {
        if (_interfaces == null )
        {
            throw new DiceException("Interfaces DM not available.");
        }

                if (_vModel == null )
        {
            throw new DiceException("VLAN DM is not available.");
        }

                if (!_vModel.isVlanExists(insideVlan))
                        throw new DiceException("Inside VLAN {0} is not in VLAN database.", String.valueOf(insideVlan));


        if (!getInsideInterface().isAllowedVlan(insideVlan))
        {
            throw new DiceException("VLAN {0} is not an allowed VLAN on the inside port.",
                String.valueOf(insideVlan));
        }

        if (_interfaces.getSVI(insideVlan) == null )
            throw new DiceException("There is no SVI defined for inside VLAN {0}.",
                String.valueOf(insideVlan));

        validateCryptoConnectVlan(outsidePort, insideVlan);

        Interface tempIf = _interfaces.getIntf(outsidePort);
        if (tempIf == null)
        {
            throw new DiceException("Interface {0} not found.",
                outsidePort);
        }

        if (tempIf != null)
        {
            tempIf.setCryptoVlanId(insideVlan);
            // Connecting a routed port also brings it administratively up.
            tempIf.setAdminStatus(true);
            notifyChange();
        }
        else
        {
            throw new DiceException("Interface {0} not found.",
                outsidePort);
        }
    }


    public void validateCryptoConnectVlan (Interface outsidePort, int insideVlan)
        throws DiceException
    {
        // check if insideVlan is crypto connected to some outside port
        Interface outside = _interfaces.getIntfWithCryptoVlanId(insideVlan);
        if ( outside != null)
            throw new DiceException("Inside VLAN {0} has a crypto connection to outside interface {1}.",
                String.valueOf(insideVlan), outside._name);

        // Now check if it is a valid inside vlan
        validateAddAllowedInsideVlan(insideVlan);

        // Only an SVI gets the IP-address and inside-trunk checks here. Other ports pass once the
        // inside-VLAN checks above succeed.
        if (outsidePort.isSVI())
        {
            /////////////////////////////////////////
            // port is VLAN
            /////////////////////////////////////////

            //If SVI has an IP address, it cannot be crypto connected to an inside VLAN
            SVI vlanIf = (SVI) outsidePort;
            if (vlanIf != null)
            {
                if ( vlanIf.getPrimIpAddr() != null)
                {
                    throw new DiceException("Outside VLAN {0} has an IP address defined on it. Outside VLAN cannot have an IP address.",
                        String.valueOf(vlanIf.getVlanId()));
                }
                else if (getInsideInterface().isAllowedVlan(vlanIf.getVlanId()))
                {
                    throw new DiceException("VLAN {0} already configured on inside interface.",
                        String.valueOf(vlanIf.getVlanId()));
                }
            }
        }
    }


    /**
     * This is a composite method. For an SVI it creates the outside VLAN if needed and
     * adds it to the outside port; any other port is brought up. Then the port is
     * crypto connected to <code>insideVlan</code>.
     *
     * @exception DiceException if <code>outsidePort</code> is not valid, or if
     * <code>insideVlan</code> is already crypto connected to some other peer.
     */
    public void cryptoConnectVlan(Interface outsidePort, int insideVlan)
        throws DiceException
    {
        if (outsidePort == null)
        {
            throw new DiceException("Interface {0} not found.",
                outsidePort);
        }
        else if (_interfaces == null )
        {
            throw new DiceException("Interfaces DM not available.");
        }
        else if (_vModel == null )
        {
            throw new DiceException("VLAN DM is not available.");
        }

        // Unlike the int overload, a missing inside VLAN is created here rather than rejected. The
        // creation runs before the checks below, so a call rejected later still leaves the new
        // VLAN in the database.
        if (!_vModel.isVlanExists(insideVlan))
        {
            // create VLAN if it dont exist in DB
            _vModel.createVlan(insideVlan);
        }

        if (!getInsideInterface().isAllowedVlan(insideVlan))
        {
            throw new DiceException("VLAN {0} is not an allowed VLAN on the inside port.",
                String.valueOf(insideVlan));
        }

        if (_interfaces.getSVI(insideVlan) == null )
            throw new DiceException("There is no SVI defined for inside VLAN {0}.",
                String.valueOf(insideVlan));

        // The inside-VLAN checks above must pass before anything is changed. The outside VLAN is
        // created and added to the outside trunk only after validation.
        validateCryptoConnectVlan(outsidePort, insideVlan);

        if (outsidePort.isSVI())
        {
            /////////////////////////////////////////
            // port is VLAN
            /////////////////////////////////////////
            int outsideVlan = ((SVI)outsidePort).getVlanId();

            if (!_vModel.isVlanExists(outsideVlan))
            {
                // create VLAN if it dont exist in DB
                _vModel.createVlan(outsideVlan);
            }

            // add this outside VLAN as a allowed VLAN on outside trunk
            getOutsideInterface().addAllowedVlan(outsideVlan);

        }
        else
        {
            /////////////////////////////////////////
            // port is not VLAN
            // bring the port administratively up
            /////////////////////////////////////////
            outsidePort.setAdminStatus(true);
        }

        // The connection is stored on the outside port itself, an SVI or a routed port. Writing 0
        // to the same field is what removeCryptoConnection uses to mean no connection.
        outsidePort.setCryptoVlanId(insideVlan);
        notifyChange();
    }


    //////////////////////////////////////////////////////////////////////////////
    //
    // Interface Utilities
    //
    //////////////////////////////////////////////////////////////////////////////
    /**
     * Returns either inside/outside interface on which the vlan passed is allowed.
     *
     * If vlan passed is not in allowed vlan list of either interface, a null is returned.
     */
    public L2Trunk getInterface(int vlan)
    {
        // A missing interface model or either trunk makes every VLAN unmatched.
        if (_interfaces == null || getOutsideInterface() == null   || getInsideInterface() == null)
            return null;

        L2Trunk inf = getInsideInterface();
        // The inside trunk is checked first, so a VLAN allowed on both trunks returns the inside
        // one.
        if (inf.isAllowedVlan(vlan))
        {
            return inf;
        }
        else
        {
            inf = getOutsideInterface();
            if (inf.isAllowedVlan(vlan))
                return inf;
            else
                return null;
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    //
    // IPSEC service blade specific stuff
    //
    //////////////////////////////////////////////////////////////////////////////
    public String getBladeName()
    {
            return "VPN: Slot " + _module._slotNumber;
    }

    //////////////////////////////////////////////////////////////////////////////
    //
    // Vlans dependecies utilities
    //
    //////////////////////////////////////////////////////////////////////////////
    /**
     * VLAN can be deleted if the vlan passed is not crypto connected.
     * If <code>vlan</code> is crypto connected, a DiceException is thrown.
     */
    public void isVlanDeletable(int vlan)
        throws DiceException, DiceWarning
    {
        // getConnectedVlan covers an outside SVI and an inside VLAN reached through an outside
        // VLAN. The second check covers an inside VLAN connected to a routed port, which that scan
        // of outside VLANs cannot see.
        int connectedVlan = getConnectedVlan(vlan);
        if (connectedVlan != 0)
        {
            throw new DiceException("Cannot delete VLAN {0}. VLAN {0} has a crypto connection to {1}.",
                String.valueOf(vlan),
                "VLNA " + String.valueOf(connectedVlan));
        }
        else
        {
            Interface outside = _interfaces.getIntfWithCryptoVlanId(vlan);
            if ( outside != null)
                throw new DiceException("Cannot delete VLAN {0}. VLAN {0} has a crypto connection to {1}.",
                    String.valueOf(vlan), outside._name);
            else
                super.isVlanDeletable(vlan);
        }
    }

    public void shouldVlanHaveNoPorts(int vlan)
        throws DiceException
    {
        // An inside VLAN is blocked if it is connected through an outside VLAN or directly to any
        // interface.
        if (isInside(vlan) &&
            (getConnectedOutsideVlan(vlan) != 0 ||
            _interfaces.getIntfWithCryptoVlanId(vlan) != null))
            throw new DiceException("VLAN {0} is inside VPN VLAN with crypto connection. It is not recommended to assign this VLAN to any other port.",
                String.valueOf(vlan));
    }

    /**
     * Check if Port can be assigned to <code>vlan</code>.
     */
    public void isVlanPortChangeAllowed (int vlan)
        throws DiceWarning
    {
        // For outside VLANs this is only a warning, while assigning an IP address below is
        // refused.
        if (isOutside(vlan) &&
            getConnectedInsideVlan(vlan) != 0)
            throw new DiceWarning("VLAN {0} has a crypto connection.",
                String.valueOf(vlan));
    }

    /**
     * IP address can be assigned on to a SVI only if it is
     * not crypto connected to any inside vlan. If so,
     * an excpetion is thrown
     */
    public void isIPAddressAssignableOnSVI (int vlan)
        throws DiceException, DiceWarning
    {
        if (isOutside(vlan) &&
            getConnectedInsideVlan(vlan) != 0)
            throw new DiceException("Cannot define an IP address for VLAN {0}. VLAN {0} is a VPN port VLAN with crypto connection.",
                String.valueOf(vlan));
    }

    /**
     * IP address can be assigned on to a routed port
     * only if it does not have a crypto connection.
     */
    public void isIPAddressAssignableOnRoutedPort (Interface routedPort)
        throws DiceException, DiceWarning
    {
        // routedPort must be non-null; any nonzero crypto id blocks the address.
        if (routedPort._cryptoVlanId != 0)
            throw new DiceException("Cannot define an IP address for Port {0}. Port {0} has a crypto connection with interface VLAN {1}.",
                routedPort._name, String.valueOf(routedPort._cryptoVlanId));
    }

    /**
     * Checks the dependencies for Changing the port mode.
     */
    public void isPortModeChangeOK(Interface port, PortMode mode)
        throws DiceException, DiceWarning
    {
        // if port has crypto connection, change port mode should not be allowed
        // important only for routed port
        if (port.isRoutedPort() && port.getCryptoVlanId() != 0)
        {
            throw new DiceException("Cannot change port mode. Port {0} has a crypto connection.",
                port._name);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    //
    // Bldg versions support information
    //
    //////////////////////////////////////////////////////////////////////////////

    /**
     * check if the version passed is come from the support versions set
     */
    public boolean doesVersionSupportDM(IosVersion iosVer)
    {
        // Each field is compared against its own bound, and the suffix test is case-sensitive.
        // Example: 12.2(18)SXD passes (12>=12, 2>=2, 18>=18, "SXD" starts with "SX"). 12.2(17)SXD
        // fails on the third field.
        if (iosVer._major >= 12 && iosVer._minor >= 2 &&
            iosVer._minor2 >= 18 && iosVer._suffix.startsWith("SX"))
        {
            return true;
        }
        return false;
    }

    // ////////////////////////////////////////////////////////////////////////
    //
    // Bladed Service type functions
    //
    // ////////////////////////////////////////////////////////////////////////

    public void launchBladeManager() throws DiceException
    {
        VersionModel versionModel = (VersionModel)_svc._device.lookupModel(VersionModel.class);
        try
        {
            // A failed wait is only logged, and the version is then read from a model that may not
            // be fully constructed.
            versionModel.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception ex)
        {
            Log.printStackTrace(ex);
        }

        IosVersion iosVer = versionModel.getIOSVersion();

        // The checks run in order: blade up, IOS version supported, application installed. The
        // first one that fails decides the message.
        if (!isUp())
        {
            throw new DiceException("{0} is down, cannot launch CSM DM.",
                getBladeName());
        }
        else if (!doesVersionSupportDM(iosVer))
        {
            throw new DiceException("IOS Version {0} is not supported by CVDM-VPNSM.",
                    versionModel._iosVersion);
        }
        else if (!isBladeManagerExists())
        {
            throw new DiceException("CVDM-VPN has not been installed on this device. \n Please download it from Cisco Connection Online and install it on the device.");
        }

        // The device hostname is the key for fetching the primary and enable credentials passed to
        // the launched application.
        String devID = _svc._device._dc._hostname;
        // Find the primary user name and password from this
        DAARepositoryIf repository = _svc._device._dc.getDAARepository();
        try
        {
            LaunchableModel lm = (LaunchableModel)_svc._device.lookupModel(LaunchableModel.class);
            lm.waitForState(ModelState.CONSTRUCTED);
            if (lm.launchableExists("cvdm-vpnsm"))
            {
                // When several launchables match the key, the first one is used.
                String url = lm.getMatchingLaunchables("cvdm-vpnsm")[0]._url;

                Launcher.launchDiceApp(url, "cvdm-vpnsm",
                    new String[] {
                        "-slotNo=" + _module._slotNumber,
                        DAA.mkArg("username", repository, devID, DAAType.PRIMARY_USERNAME),
                        DAA.mkArg("loginpw", repository, devID, DAAType.PRIMARY_PASSWORD),
                        DAA.mkArg("enableUsername", repository, devID, DAAType.ENABLE_USERNAME),
                        DAA.mkArg("enablepw", repository, devID, DAAType.ENABLE_PASSWORD)
                    }
                );

                Launcher.waitForExecStatusVisible("cvdm-vpnsm");
            }else{
                throw new DiceException("CVDM-VPN has not been installed on this device. \n Please download it from Cisco Connection Online and install it on the device.");
            }
        }
        catch (DiceException ex)
        {
            // DiceException is caught first and rethrown unchanged. Without this catch, the
            // catch-all below would replace its message with the generic launch failure.
            if (Descr.service) Log.println("In Exception DiceException");
            throw ex;
        }
        catch (FileNotFoundException ex)
        {
            // A missing file at the launch URL is reported the same way as an application that is
            // not installed.
            if (Descr.service) Log.println("In Exception FileNotFoundException");
            throw new DiceException("CVDM-VPN has not been installed on this device. \n Please download it from Cisco Connection Online and install it on the device.");
        }
        catch (SocketException ex)
        {
            // A socket failure is mapped to a message naming vty lines and HTTP as likely causes.
            if (Descr.service) Log.println("In Exception SocketException");
            throw new DiceException("CVDM-VPNSM cannot be launched.  Possible causes:\n   -  There are no vty lines available on the device.\n   -  Cannot open an HTTP connection to the device.\n");
        }
        catch (Exception ex)
        {
            if (Descr.service) Log.println("In Exception");
            throw new DiceException("CVDM-VPNSM cannot be launched.\n");
        }
    }

}
