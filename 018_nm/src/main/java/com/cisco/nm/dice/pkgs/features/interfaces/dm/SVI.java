/*
 * Models a VLAN interface named "Vlan" plus the VLAN id, adding crypto map, crypto engine slot and
 * HSRP group settings to L3Interface. populate reads these from parsed CLI mode commands.
 * generateNewCmds turns them back into CLI commands, and generateModifyCmds does the same by
 * comparing with the previous SVI. HSRP entries live in an HSRPCollection that is given the
 * current InterfaceModel by populate and reinitializeIM. Every constructor resets the MTU to
 * getDefaultMTU after the base constructor runs.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class SVI extends L3Interface implements Serializable
{
    /**
     * Lower MTU bound for an SVI; validateMTU and getMinMTUAllowed pair it with 9216 as the upper
     * bound.
     */
    public static final int          MIN_SVI_MTU           = 64;

    /**
     * Crypto engine slot, taken from the SLOT value of a crypto engine command; it stays 0 when
     * none was parsed.
     */
    int                 _cryptoSlot;
    String              _cryptoMap;
    /**
     * Name of the HSRP group used for crypto map redundancy; clearHSRP sets it to an empty string,
     * not null.
     */
    String              _hsrpGroup;


    HSRPCollection    _hsrps    = new HSRPCollection();

    //----------------------------
    // Constructor section
    //----------------------------
    public SVI (String ifname)
    {
        super(ifname);
        // set the mtu based on the device
        _mtu = getDefaultMTU();
    }
    public SVI ( Interface intf )
    {
        super(intf);
        // set the mtu based on the device
        _mtu = getDefaultMTU();
    }
    public SVI(int vlanId, InterfaceModel im)
    {
        super(new String("Vlan" + String.valueOf(vlanId)), im);
        // set the mtu based on the device
        _mtu = getDefaultMTU();
    }

    public SVI(int vlanId, Device device)
    {
        // The InterfaceModel class object is looked up once, cached in interfaceModelClass, and
        // used to fetch the model from the device.
        super(new String("Vlan" + String.valueOf(vlanId)), (InterfaceModel) device.getModel(interfaceModelClass == null ? (interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass));
        // set the mtu based on the device
        _mtu = getDefaultMTU();
    }


    public SVI ( String intfName, CmdValues cv, InterfaceModel im )
    {
        super(intfName, im);

        if (Env.verbose && Descr.tracePortsDM)
            Log.println("creating SVI PORT");

        populate(cv);
    }

    //----------------------------
    // Business method section
    //----------------------------
    public static boolean areEqual(SVI intf1, SVI intf2)
    {
        // Compares the base L3 settings first, then slot, crypto map, HSRP group and HSRP entries,
        // stopping at the first difference.
        if ( !L3Interface.areEqual(intf1, intf2) )
            return false;
        if ( intf1._cryptoSlot != intf2._cryptoSlot )
            return false;
        if ( !Helper.areEqualOrBothEmpty(intf1._cryptoMap, intf2._cryptoMap) )
            return false;
        if ( !Helper.areEqualOrBothEmpty(intf1._hsrpGroup, intf2._hsrpGroup) )
            return false;
        if ( !intf1._hsrps.isEqual(intf2._hsrps) )
            return false;
        return true;
    }

    public void setDevice(Device device)
    {
        // Unlike reinitializeIM, this does not pass the new model on to _hsrps.
        _im = (InterfaceModel) device.getModel(interfaceModelClass == null ? (interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass);
    }

    protected void reinitializeIM(InterfaceModel im)
    {
        _im = im;
        _hsrps.setInterfaceModel(_im);
    }

    public void populate(CmdValues cv)
    {
        super.populate(cv);
        ConfigValues cfgVals = cv.getModeCmdsValues();
        // The collection needs the model before the standby commands below are handed to it.
        _hsrps.setInterfaceModel(_im);
        CmdValues cmdval;
        for (int i=0; i<cfgVals.numCmds(); i++)
        {
          cmdval = cfgVals.getCmdValues(i);
          // A crypto map command needs both the map keyword and a name; a group given with it is
          // kept for redundancy.
          if (cmdval.getCmdName().equals("crypto") && cmdval.containsKey("map") && cmdval.containsKey("name"))
          {
             _cryptoMap = cmdval.getValue("name");
		if (cmdval.containsKey("HSRP-GROUP"))
		{
			_hsrpGroup = cmdval.getValue("HSRP-GROUP");
		}
          }
          if (cmdval.getCmdName().equals("standby"))
          {
            _hsrps.populate(cmdval);
          }
          if (cmdval.getCmdName().equals("crypto") && cmdval.containsKey("engine"))
          {
             // parseInt throws NumberFormatException if SLOT is not a decimal integer; with no
             // SLOT, the previous slot stays.
             String temp = cmdval.getValue("SLOT");
             if (temp != null)
                _cryptoSlot = Integer.parseInt(temp);
          }
        }
    }

    public int getVlanId()
    {
        // Returns the port field of the parsed interface name as the VLAN id.
        return _ifName._port;
    }
    public String getCryptoMapStr()
    {
        return _cryptoMap;
    }
    /**
     * Returns DON'T care for SVI
     */
    public String getCDPStatusAsStr()
    {
        return "-";
    }
    public static void validateMTU(int m) throws DiceException
    {
	// The bounds are inclusive: 64 and 9216 pass, while 63 or 9217 throw.
	if ((m < MIN_SVI_MTU) || (m > 9216))
	    throw new DiceException("MTU value is invalid. MTU should be between {0,number,integer} and {1,number,integer}.",
				    new Integer(MIN_SVI_MTU), new Integer(9216));
    }
    public void validateSetPrimIpAddrAndMask(AddressMask addrMask) throws DiceException
    {
        super.validateSetPrimIpAddrAndMask(addrMask);
    }

    public void setCryptoMapStr(String map)
    {
        _cryptoMap = map;
        // Setting the map marks the interface model as changed; setCryptoSlot does not.
        _im.notifyChange();
    }
    public static int getMinMTUAllowed()
    {
	return MIN_SVI_MTU;
    }

    public static int getMaxMTUAllowed()
    {
        return 9216;
    }
    protected void generateNewCmds(Interface oldIntf, ConfigValues cfgVals)
    {
        super.generateNewCmds(oldIntf, cfgVals);

        // HSRP commands are added with no old collection to compare against.
        _hsrps.generateDelivery(cfgVals, null);

	// A map name produces the command, and a group adds the redundancy
	// keywords.
	if (_cryptoMap != null && _cryptoMap.length() > 0)
	{
		CmdValues cmd = new CmdValues("crypto");
		cmd.addValue("map", "map");
		cmd.addValue("name", _cryptoMap);
		if (_hsrpGroup != null && _hsrpGroup.length() > 0)
		{
			cmd.addValue("HSRP-GROUP", _hsrpGroup);
			cmd.addValue("redundancy", "redundancy");
		}
		cfgVals.addCmdValues(cmd);
	}

    }
    /**
     * Takes an SVI rather than an Interface, so it is an overload chosen only when the argument's
     * static type is SVI; a null oldIntf yields only the base and HSRP commands.
     */
    void generateModifyCmds(SVI oldIntf, ConfigValues cfgVals)
    {
        super.generateModifyCmds(oldIntf, cfgVals);
        // HSRP commands are derived against the old collection when there is one, and against none
        // otherwise.
        _hsrps.generateDelivery(cfgVals, oldIntf == null ? null : oldIntf._hsrps);

        
        if (oldIntf != null)
        {
	    // First case: the old SVI had a crypto map.
	    if (oldIntf._cryptoMap != null && oldIntf._cryptoMap.length() != 0) 
            {
		  // When the map name or group changed, the new map is added. For example, old A with
		  // group g1 and new A with g2 removes A and re-adds it with HSRP-GROUP g2 and redundancy;
		  // a plain rename from A to B with no groups just adds B.
		  if (_cryptoMap != null && _cryptoMap.length() > 0 
			&& (!_cryptoMap.equals(oldIntf._cryptoMap) || !Helper.areEqualOrBothEmpty(_hsrpGroup, oldIntf._hsrpGroup)))
		  {
			CmdValues cmd = new CmdValues("crypto");
			cmd.addValue("map", "map");
			cmd.addValue("name", _cryptoMap);

			// Removal of the old map is emitted whenever the group differs or a new group is set,
			// and it goes in before the add.
			if (!Helper.areEqualOrBothEmpty(_hsrpGroup, oldIntf._hsrpGroup) ||
				((_hsrpGroup != null) && (_hsrpGroup.length()>0)))
			{
				CmdValues cmd1 = new CmdValues("crypto");
				cmd1.addValue("map", "map");
				cmd1.addValue("name", oldIntf._cryptoMap);
				cmd1.setAction(2);
				cfgVals.addCmdValues(cmd1);
			}
			if (_hsrpGroup != null && _hsrpGroup.length() > 0)
			{
				cmd.addValue("HSRP-GROUP", _hsrpGroup);
				cmd.addValue("redundancy", "redundancy");
			}
			cfgVals.addCmdValues(cmd);
		  }
		  else if (_cryptoMap == null || _cryptoMap.trim().length() == 0)
		  {
			CmdValues cmd = new CmdValues("crypto");
			cmd.addValue("map", "map");
			cmd.addValue("name", oldIntf._cryptoMap);
			cmd.setAction(2);
			if (_hsrpGroup != null && _hsrpGroup.length() > 0)
			{
				cmd.addValue("HSRP-GROUP", _hsrpGroup);
				cmd.addValue("redundancy", "redundancy");
			}
			cfgVals.addCmdValues(cmd);
		  }

            }
	    else if (_cryptoMap != null && _cryptoMap.length() > 0)
	    {
		CmdValues cmd = new CmdValues("crypto");
		cmd.addValue("map", "map");
		cmd.addValue("name", _cryptoMap);
		if (_hsrpGroup != null && _hsrpGroup.length() > 0)
		{
			cmd.addValue("HSRP-GROUP", _hsrpGroup);
			cmd.addValue("redundancy", "redundancy");
		}
		cfgVals.addCmdValues(cmd);
	    }
        }

    }

    public HSRPCollection getHSRPCollection()
    {
        return _hsrps;
    }
    public void addHSRP(HSRP hsrp) throws DiceException
    {
        _hsrps.add(hsrp);
   	// The group name is updated only after add succeeds; if add throws, _hsrpGroup keeps its old
   	// value.
   	_hsrpGroup = hsrp.getName();
    }
    public void clearHSRP()
    {
        if (_hsrpGroup != null && _hsrpGroup.length() != 0)
        {
		// Only an HSRP entry still marked new is taken out of the collection; otherwise only the
		// group name is cleared.
		HSRP hsrp = _hsrps.getHSRP(_hsrpGroup);
		if (hsrp != null && hsrp._isNew)
		{
		    _hsrps.removeHSRP(hsrp);
		}
	}
        _hsrpGroup = "";
    }
    public String getHSRPGroupName()
    {
        return _hsrpGroup;
    }
	
    public int getCryptoEngineSlot()
    {
         return _cryptoSlot;
    }
    public void setCryptoSlot(int slot)
    {
          _cryptoSlot = slot;
    }

    /**
     * Reports true when the map or group differs by Helper.areEqualOrBothEmpty; slot changes are
     * not considered.
     */
    public boolean isCryptoMapChanged(SVI svi)
    {
	if ( !Helper.areEqualOrBothEmpty(_cryptoMap, svi._cryptoMap) )
	    return true;
	if ( !Helper.areEqualOrBothEmpty(_hsrpGroup, svi._hsrpGroup) )
	    return true;

	return false;
    }


    public CmdValues getDeleteCryptoMapCmd()
    {
        // Wraps the removal in an interface command for this SVI so it forms a complete command on
        // its own, separate from generateModifyCmds.
        CmdValues cmd = new CmdValues("interface");
        cmd.addValue("ifname", _name);
        cmd.setAction(1);

        ConfigValues cfgVals = new ConfigValues();
        CmdValues cmd1 = new CmdValues("crypto");
        cmd1.addValue("map", "map");
        cmd1.addValue("name", _cryptoMap);
        cmd1.setAction(2);
        cfgVals.addCmdValues(cmd1);
        cmd.setModeCmdsValues(cfgVals);
        return cmd;

    }

    public CmdValues getAddCryptoMapCmd()
    {
        CmdValues cmd = new CmdValues("interface");
        cmd.addValue("ifname", _name);
        cmd.setAction(1);

        ConfigValues cfgVals = new ConfigValues();
        CmdValues cmd1 = new CmdValues("crypto");
        cmd1.addValue("map", "map");
        cmd1.addValue("name", _cryptoMap);
        // Redundancy keywords are added only when a group name is set, as in generateNewCmds.
        if (_hsrpGroup != null && _hsrpGroup.length() > 0)
        {
               cmd1.addValue("HSRP-GROUP", _hsrpGroup);
               cmd1.addValue("redundancy", "redundancy");
        }

	cfgVals.addCmdValues(cmd1);
        cmd.setModeCmdsValues(cfgVals);
        return cmd;

    }

    /**
     * Cache for the InterfaceModel class, filled on first use by the Device constructor and
     * setDevice.
     */
    static Class interfaceModelClass;

    static Class loadClass(String className)
    {
        try
        {
            try
            {
                return Class.forName(className);
            }
            catch(ClassNotFoundException e)
            {
                // A missing class becomes a NoClassDefFoundError with the original exception as
                // its cause.
                throw new NoClassDefFoundError().initCause(e);
            }
        }
        catch(Throwable t)
        {
            // rethrow casts to an unchecked type parameter, which erasure allows, so any
            // Throwable, checked or not, propagates unchanged without a throws clause; its return
            // type lets the caller write throw.
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
        throws T
    {
        throw (T)t;
    }
}
