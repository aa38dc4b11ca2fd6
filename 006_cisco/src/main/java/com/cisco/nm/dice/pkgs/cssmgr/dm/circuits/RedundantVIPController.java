/*
 * Holds its own Vlans map of circuits and searches it for IP interfaces, virtual routers,
 * redundant interfaces and redundant VIPs. init blocks until the version controller is
 * CONSTRUCTED, then runs a show-run request to completion before marking itself CONSTRUCTED. The
 * build path is generateDelivery, then generateVlanCfg for each VLAN, then generateIPInterfaceCfg
 * for each interface, then generateVIPCfg for each VIP; any level that produces no commands
 * returns null and is dropped. getVLANList and generateDelivery read the circuits controller's
 * VLANs, not _vlans. The transient controller fields must be assigned before those paths run.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * This class can be used to create, delete, modify Vlan and associate
 * existing interfaces to the VLANs.
 */

public class RedundantVIPController extends ModelController
    implements CliResponseHandlerIf, ShowRunResponseHandlerIf, Serializable
{
    /**
     * Keyed by VLAN name. Unlike the transient controller fields, this map is serialized with the
     * controller.
     */
    protected Vlans _vlans = new Vlans();

    @Override
	public void init() throws Exception 
    {
        // _verController must already be set, or this line throws NullPointerException.
        _verController.waitForState(ModelState.CONSTRUCTED);
        // This controller is passed as both response handlers, and its accept methods do nothing,
        // so the reply is not parsed here.
        Request req = _device._dc.enqRequest(new ShowRunRequest(this,
            300, this));
        // Blocks until the request finishes, which makes init synchronous.
        req.waitForCompletion();
        // The state changes only after the request completes, so a thread waiting for CONSTRUCTED
        // never sees a request still in flight.
        changeState(ModelState.CONSTRUCTED);
    }

    @Override
	public void accept(CmdValuesStream cvs) throws Exception 
    {

    }
    @Override
	public void accept(InputStream in) 
    {
    }

    /**
     * The key is taken from the Vlan's own _vlanName, so adding a Vlan whose name is already
     * present replaces the old one.
     */
    public void addVlanForVIP(Vlan ckt)
    {
        _vlans.put(ckt._vlanName, ckt);
    }
    public String[] getVLANList() 
    {

        // Reads the circuits controller's VLANs, not _vlans. A null array is passed on as null,
        // and names come back in that array's order.
        Vlan[] obj = _cktController._vlans.toArray();

        if(obj == null)
        {
            return null;
        }
        int size = obj.length;
        String[] vlanList = new String[size];					
        for(int i=0;i<size;i++)
        {
            vlanList[i] = obj[i]._vlanName;
        }
        return vlanList;
    }
    public Vlan getVLAN(String name) 
    {
        return  _vlans.get(name);
    }

    public Vlan[] getVLANs() 
    {
        // The result is a new array holding the same Vlan objects, not copies of them.
        Vlan[] obj = _vlans.toArray();
        if(obj == null)
        {
            return null;
        }
        int size = obj.length;
        Vlan[] vlans = new Vlan[size];					
        for(int i = 0; i < size; i++)
        {
            vlans[i] = obj[i];
        }
        return vlans;
    }

    public void addVlan(String vlanName, Vlan vlan) 
    {
        // The key is the given vlanName, which need not match the Vlan's own _vlanName.
        _vlans.put(vlanName, vlan);
    }
    public void replaceVlan(String vlanName, Vlan vlan) 
    {
        _vlans.remove(vlanName);
        _vlans.put(vlanName, vlan);
    }
    /**
     * vlanName must be present, and each interface name it lists must resolve to an L2 interface.
     * If either lookup returns null, a NullPointerException is thrown.
     */
    public void removeVlan(String vlanName)
    {
        Vlan ckt = _vlans.get(vlanName);
        String[] ifNames = ckt.getInterfaces();

        for(int i=0;i<ifNames.length;i++)
        {
            L2Interface l2Interface = 
            _interfaceController.getIfTable().getL2Interface(ifNames[i]);
            // Each member port is set back to VLAN 1 before the VLAN entry is removed.
            l2Interface.setVlanNumber(1);
        }
        _vlans.remove(vlanName);
    }
    public void setinterfaces(String vlanName, String[] ifnames)
    {
        // The class object is looked up once and cached in the static interfaceControllerClass
        // field for later calls.
        InterfaceController idm = (InterfaceController)
            _device.getModel(interfaceControllerClass == null ? 
            (interfaceControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")) : interfaceControllerClass); 
        try
		{
          // Any exception from the wait is swallowed, so the method goes on even if the interface
          // controller never reached CONSTRUCTED.
          idm.waitForState(ModelState.CONSTRUCTED);
        } catch( Exception e)
        {
        }
        // vlanName must exist, or the next line throws NullPointerException.
        Vlan ckt = _vlans.get(vlanName);
        ckt.getInterfaces();
        Vector newIfNames = new Vector();
        int i=0;
        for(i=0;i<ifnames.length;i++)
        {
            if(!ckt.containsInterface(ifnames[i]))
                newIfNames.add(ifnames[i]);
        }
    }
    /**
     * Stops at the first VLAN that owns an interface with ipAddr and returns that interface's
     * router for id. That router may be null, and later VLANs are not searched. Returns null if no
     * VLAN matches.
     */
    public VirtualRouter getVirtualRouter(String ipAddr, int id) 
    {
        VirtualRouter vr = null;
        Vlan[] vlans = _vlans.toArray();
        int size = vlans.length;
        for(int j=0;j<size;j++)
        {
            Vlan ckt = vlans[j];
            IPInterface ipInt = null;
            ipInt = ckt.getIPInterface(ipAddr);
            if(ipInt != null)
            {
                vr = ipInt._virtualRouters.get(id);
                return vr;
            }
        }
        return vr;
    }


       
    /**
     * Returns the first match in VLAN array order, or null if none matches.
     */
    public IPInterface getIPInterface(String ipAddr) 
    {
        IPInterface ipInt = null;
        Vlan[] vlans = _vlans.toArray();
        int size = vlans.length;
        for(int j=0;j<size;j++)
        {
            Vlan ckt = vlans[j];
            ipInt = ckt.getIPInterface(ipAddr);
            if(ipInt != null)
            {
                return ipInt;
            }
        }
        return ipInt;
    }
        
    /**
     * Checks every IP interface of every VLAN and returns the address string of the first one for
     * which IPAddress.verifyAddress accepts ipAddr against that interface's address and netmask.
     * Returns null when none does.
     */
    public String getIPInterfaceOfAddress(IPAddress ipAddr) 
    {
        IPInterface ipInt = null;
        Vlan[] vlans = _vlans.toArray();

        int size = vlans.length;
        for(int j=0;j<size;j++)
        {
            Vlan ckt = vlans[j];
            IPInterface[] ipInts = ckt.getIPInterfaces();
            int ipIntSize = ipInts.length;
            for(int k = 0; k < ipIntSize; k++)
            {
             ipInt = ipInts[k];

            if(com.cisco.nm.util.IPAddress.verifyAddress(ipInt._ipAddress,
                    new Netmask(ipInt._subnetMask),ipAddr))
            {
                return ipInt.getIPAddress();
            }
            }
        }
        return null;
    }
    /**
     * Searches only the first interface found with intAddr. A miss there gives null even if
     * another VLAN has a matching entry.
     */
    RedundantInterface getRedInterface(String intAddr, String redAddr)
    {
        RedundantInterface redInt = null;
        Vlan[] vlans = _vlans.toArray();
        int size = vlans.length;
        for(int j=0;j<size;j++)
        {
            Vlan ckt = vlans[j];
            IPInterface ipInt = null;
            ipInt = ckt.getIPInterface(intAddr);
            if(ipInt != null)
            {
                redInt = ipInt._redundantInterfaces.get(redAddr);
                return redInt;
            }
        }
        return redInt;
    }
 
    RedundantVIP getRedVip(String intAddr, String redAddr)
    {
        RedundantVIP redVip = null;
        Object[] vlans = _vlans.toArray();
        int size = vlans.length;
        for(int j=0;j<size;j++)
        {
            Vlan ckt = (Vlan)vlans[j];
            IPInterface ipInt = null;
            ipInt = ckt.getIPInterface(intAddr);
            if(ipInt != null)
            {
                redVip = ipInt._redundantVips.get(redAddr);
                return redVip;
            }
        }
        return redVip;
    }
   

    /**
     * Gives null rather than an empty array when no interface has intAddr, and also when the
     * matching interface has no VIPs. Otherwise it returns a fresh copy of that interface's VIP
     * array.
     */
    public RedundantVIP[] getRedVips(String intAddr)
    {
        RedundantVIP[] redVip = null;
        Vlan[] vlans = _vlans.toArray();
        int size = vlans.length;
        for(int j=0;j<size;j++)
        {
            Vlan ckt = vlans[j];
            IPInterface ipInt = null;
            ipInt = ckt.getIPInterface(intAddr);
            if(ipInt != null)
            {
                RedundantVIP[] redvipObjs = ipInt._redundantVips.toArray();
                int vipsSize = redvipObjs.length;
                if( vipsSize == 0)
                {
                    return redVip;
                }       
                else
                {
                    redVip = new RedundantVIP[vipsSize];
                    for(int k=0; k < vipsSize;k++)
                     redVip[k] = redvipObjs[k];
                    return redVip;
                }
            }
        }
        return redVip;
    }
    /**
     * Searches every VIP on every interface and compares the address's toString form exactly with
     * vipAddress, so the caller must pass the address in that same text form. The first match
     * wins.
     */
    public RedundantVIP getRedVip(String vipAddress)
    {
        RedundantVIP redVip = null;
        Vlan[] vlans = _vlans.toArray();
        int size = vlans.length;
        for(int j=0;j<size;j++)
        {
            Vlan ckt = vlans[j];
            IPInterface[] ipInts = null;
            ipInts = ckt.getIPInterfaces();
            if(ipInts != null)
            {
                int noOfIpInterfaces = ipInts.length;
                for(int k = 0; k<noOfIpInterfaces;k++)
                {
                    IPInterface ipInt = ipInts[k];

                    RedundantVIP[] redvipObjs = ipInt._redundantVips.toArray();
                    if(redvipObjs == null || redvipObjs.length == 0)
                    {
                        continue;
                    }
                    int vipsSize = redvipObjs.length;
                    for(int l=0; l < vipsSize;l++)
                    {
                        String vip = redvipObjs[l]._redundantAddress.toString();
                        boolean eq = vip.equals(vipAddress);
                        if(eq)
                            return redvipObjs[l];
                        }
                    }
                }
            }
        return redVip;
    }
    public RedundantVIP getRedVip(String vipAddress, int vrid)
    {
        RedundantVIP redVip = null;
        Vlan[] vlans = _vlans.toArray();
        int size = vlans.length;
        for(int j=0;j<size;j++)
        {
            Vlan ckt = vlans[j];
            IPInterface[] ipInts = null;
            ipInts = ckt.getIPInterfaces();
            if(ipInts != null)
            {
                int noOfIpInterfaces = ipInts.length;
                for(int k = 0; k<noOfIpInterfaces;k++)
                {
                    IPInterface ipInt = ipInts[k];

                    RedundantVIP[] redvipObjs = ipInt._redundantVips.toArray();
                    if(redvipObjs == null || redvipObjs.length == 0)
                    {
                        continue;
                    }
                    int vipsSize = redvipObjs.length;
                    for(int l=0; l < vipsSize;l++)
                    {
                        String vip = redvipObjs[l]._redundantAddress.toString();
                        boolean eq = vip.equals(vipAddress) && redvipObjs[l]._vrid == vrid;
                        if(eq)
                            return redvipObjs[l];
                        }
                    }
                }
            }
        return redVip;
    }

    protected void generateDelivery()
    {
        // Commands are appended to the delivery ConfigValues from the device connection's
        // configuration CLI context.
        ConfigValues subCfg = _device._dc.getConfTCliContext().getDelivery();
        // Builds from the circuits controller's VLANs, not from _vlans.
        Vlan[] vObjs = _cktController._vlans.toArray();
        int size = vObjs.length;
        for (int m=0;m<size;m++)
        {
            Vlan ckt = vObjs[m];
            CmdValues cmd = generateVlanCfg(ckt); 
            if (cmd!=null)
                subCfg.addCmdValues(cmd);
        } 
    }

    /**
     * Wraps the commands for a VLAN's IP interfaces inside a circuit mode command named after the
     * VLAN. Returns null when none of its interfaces produced anything, for example when none has
     * a wizard-configured VIP.
     */
    protected CmdValues generateVlanCfg(Vlan ckt)
    {
        CmdValues cmd = null;
        ConfigValues subCfg = new ConfigValues();
        
        IPInterface[] obj = ckt._ipInterfaces.toArray(); 

        if (obj == null)
            return null;
        
        int size = obj.length;
        for (int i=0;i<size;i++)
        {
            CmdValues subCmd = generateIPInterfaceCfg(obj[i]);
            if (subCmd != null)
                subCfg.addCmdValues(subCmd);
        }

        if (subCfg.numCmds() > 0)
        { 
            cmd = new CmdValues("circuit");
            cmd.addValue("cktName", ckt._vlanName);
            cmd.setModeCmdsValues(subCfg);
        }
        return cmd;
    }

    /**
     * Emits an ip address command carrying the interface address and mask, with a ConfirmHandler
     * attached. The VIP commands are nested under it as mode commands. Returns null when the
     * interface has no VIP commands.
     */
    protected CmdValues generateIPInterfaceCfg(IPInterface ipInterface)
    {
        CmdValues cmd = null;
        ConfigValues subCfg = new ConfigValues();

        generateVIPCfg(ipInterface, subCfg);

        if (subCfg.numCmds() > 0)
        {
            cmd = new ExtendedCmdValues("ip", new ConfirmHandler());
            cmd.addValue("address", "address");
            cmd.addValue("ipAddress", ipInterface._ipAddress.toString());
            cmd.addValue("mask", ipInterface._subnetMask.toString());

            if (subCfg.numCmds() > 0)
                cmd.setModeCmdsValues(subCfg);
        }
        return cmd;
    }

    /**
     * Appends to the caller's subCfg instead of returning a new list. A null VIP array adds
     * nothing.
     */
    protected void generateVIPCfg(IPInterface ipInterface, ConfigValues subCfg) 
    {
        RedundantVIP[] obj = ipInterface._redundantVips.toArray(); 

        if (obj == null)
            return;

        int size = obj.length;
        for (int i=0;i<size;i++)
        {
            CmdValues subCmd = null;
            RedundantVIP redVIP = obj[i];
            subCmd = generateVIPCfg(redVIP);
            if (subCmd != null)
                subCfg.addCmdValues(subCmd);
        }
    }

    protected CmdValues generateVIPCfg(RedundantVIP redVip)
    {
        if (!redVip._configuredFromWizard)
            return null;

        CmdValues subCmd = new CmdValues("ip");
        subCmd.addValue("redundant-vip", "redundant-vip");

        subCmd.addValue("vrid", redVip._vrid+""); 
        subCmd.addValue("vipAddr", redVip._redundantAddress.toString()); 
        if (redVip._range != 1) 
        {
            subCmd.addValue("range", "range"); 
            subCmd.addValue("vipRange", redVip._range+""); 
        }
        if (redVip._shared) 
        {
            subCmd.addValue("shared", "shared"); 
        }
        return subCmd;
    }

   /**
    * These fields are assigned nowhere in this class. Being transient, they come back null after
    * deserialization and must be set again before init, removeVlan or the generate methods run.
    */
   public transient RedundantVIPController _backup;
   public transient InterfaceController _interfaceController; 
   public transient CircuitsController _cktController; 
   public transient VersionController _verController; 
   /**
    * Lazily filled cache for the InterfaceController class used by setinterfaces.
    */
   static Class interfaceControllerClass;
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps it as the
     * cause, so callers need no try block.
     */
    static Class classForName(String className) 
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
                throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
