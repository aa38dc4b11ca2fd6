package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.OperStatus;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Describes the Vlan circuits 
 */

public class Vlan implements Serializable
{
    /**
     * Name is always "VLAN" followed by the ID when set from an ID; for example, 12 gives
     * "VLAN12".
     */
    Device _device;
    String _vlanName;
    int _vlanID;
    String _description;

    // Contains the Interfaces Names that are associated with this VLAN
    protected HashMap _interfaces = new HashMap();

    // Contains the IP Interfaces List of IP Addresses that are associated with this VLAN
    protected IPInterfaces _ipInterfaces = new IPInterfaces();

    protected boolean _redundancy = false;
    protected CircuitStatus _status = CircuitStatus.down;

    public Vlan()
    {
    }

    /**
     * Expects names shaped like "VLAN12": the first four characters are dropped and the rest
     * parsed, so "VLAN12" gives ID 12. A non-numeric tail throws NumberFormatException. No 1..4094
     * range check is done here.
     */
    public Vlan(String name)
    {
        _vlanName = name;
        // parse and set the vlan ID
        _vlanID = Integer.parseInt(name.substring(4));

    }

    /**
     * Goes through setID, so IDs outside 1..4094 are rejected.
     */
    public Vlan(int vlanID) throws Exception
    {
        setID(vlanID);
    }

    /**
     * Sets the ID without the range check and starts with one member interface.
     */
    public Vlan(int vlanID, String ifName)
    {
        _vlanID = vlanID;
        _vlanName = new StringBuffer().append("VLAN").append(vlanID).toString();
        _interfaces.put(ifName, ifName);
    }

    /**
     * Returns Vlan Description Data.
     * @return -Vlan Description.
     */
    public String getDescr()
    {
        return _description;
    }

    /**
     * Returns list of VLAN's member interface.
     * @return -Array of interfaces of type String.
     */
    public String[] getInterfaces()
    {
        Object[] obj = _interfaces.keySet().toArray();
        if(obj == null) return null;
        int size = obj.length;
        String[] interfaceList = new String[size];
        for (int i = 0; i < size; i++) {
             interfaceList[i] = obj[i].toString();
        }
        return interfaceList;
    }
    /**
     * Returns the list of IP Interfaces, IP Addresses, associated with this VLAN.
     * @return - Array of IP Interfaces
     */
    public IPInterface[] getIPInterfaces()
    {
        IPInterface[] obj = _ipInterfaces.toArray();
        if(obj == null) return null;
        return obj;
    }

    void addIPInterface(IPInterface ipInterface)
    {
        _ipInterfaces.put(ipInterface.toString(),ipInterface);
    }

    /**
     * Returns the VLAN Name.
     * @return The VLAN Name.
     */
    public String getName()
    {
        return _vlanName;
    }

    /**
     * Returns the VLAN Id.
     */
    public int getVlanId()
    {
        return _vlanID;
    }

    /**
     * Sets VLAN Id, i.e number.
     * The VLAN ID should range between 1 and 4094 inclusive.
     * @param vlanID - VLAN ID.
     */
    public void setID(int vlanID) throws DiceException
    {
        // Range is 1 to 4094 inclusive; the name is only rebuilt after the check passes, so a
        // rejected ID leaves both fields unchanged.
        if(vlanID < 1 || vlanID > 4094)
        {
            throw new DiceException("Invalid VLAN ID. \nA valid VLAN ID is a number from 1 to 4094.");
        }

        _vlanID = vlanID;
        _vlanName = new StringBuffer().append("VLAN").append(vlanID).toString();
    }

    /**
     * Add interface to VLAN.
     * @param ifName - Interface Name.
     */
    public void addInterface(String ifName)
    {
        // Adding the same name twice keeps a single entry.
        _interfaces.put(ifName, ifName);
    }

    /**
     * Remove Interface from VLAN.
     * @param ifName -Interface Name.
     */
    public void removeInterface(String ifName)
    {
        _interfaces.remove(ifName);
    }

    /**
     * Add a new IP address to the VLAN.
     * @param ipAddr - IP address.
     * @param mask - Subnet Mask.
     */
    public void addIPInterface(String ipAddr, String mask)
    {
        IPInterface ipInt = new IPInterface(ipAddr, mask);
        _ipInterfaces.put(ipAddr,ipInt);
    }
    /**
     * Add a new IP address to the VLAN.
     * @param ipAddr - IP address.
     * @param mask - Subnet Mask.
     */
    public void addIPInterface(IPAddress ipAddr, Netmask mask, CircuitsController cktCntrl) throws DiceException
    {
        //check if ipaddr and mask are null or not
        if(ipAddr!=null && mask!=null)
        {
            //check if the exact same ip exists somwhere in delivered or baseline or not
            if(cktCntrl.getVLAN(_vlanName) != null && cktCntrl.getVLAN(_vlanName).getIPInterface(ipAddr.toString()) != null &&
                    cktCntrl.getIPInterface(ipAddr.toString()) != null && getIPInterface(ipAddr.toString())==null)
            {
                addIPInterface(cktCntrl.getVLAN(_vlanName).getIPInterface(ipAddr.toString()));
                return;
            }
            else
            {
                //exact same ip does not exist. check if same ip exists in delivered backup
                if(cktCntrl.getIPInterface(ipAddr.toString()) != null)
                {
                    throw new DiceException("Invalid IP Interface.\n" +
                            "A IP interface already exist with the same IP address.");
                }
                else if(cktCntrl.getIPInterface(ipAddr.toString())==null && cktCntrl._backup.getIPInterface(ipAddr.toString()) != null)
                {
                    throw new DiceException("Cannot add IP interface {0}. \n" +
                                            "An existing IP interface with the same IP address has been deleted. You must deliver the configuration before adding this IP Interface.",ipAddr.toString());

                }
                else if(!cktCntrl.verifyIPInterface(ipAddr, mask)
               && ( cktCntrl.getVLAN(_vlanName) == null || cktCntrl.getVLAN(_vlanName).getIPInterface(ipAddr.toString()) == null))
                {
                    throw new DiceException("Invalid IP Interface {0}.\nThe subnet range overlaps with an existing IP Interface's subnet range.",ipAddr.toString());
                }
                else if(cktCntrl.verifyIPInterface(ipAddr, mask) && !cktCntrl._backup.verifyIPInterface(ipAddr, mask))
                {
                    throw new DiceException("Cannot add IP interface {0}. \n" +
                                            "An existing IP interface overlapping with this IP address and subnet has been deleted. You must deliver the configuration before adding this IP Interface.",ipAddr.toString());

                }

                //verify the ipaddr wrt management port ip address
                IPAddress  bootIPAddress =  cktCntrl._bootController.getActiveBoot().getIPAddress();
                if(bootIPAddress!=null && bootIPAddress.equals(ipAddr))
                {
                    throw new DiceException("Invalid IP Interface {0}.\nThis IP address is allready used by Ethernet Mgmt port.", ipAddr.toString());
                }
                //verify this address is there in the vips
                if(cktCntrl._rulesController.isVIPExists(ipAddr.toString())){
                    //vip exists with same address
                    throw new DiceException("Invalid IP Interface {0}.\nThis IP address is allready in use.", ipAddr.toString());
                }

                //verify this address is there in the service
                if(cktCntrl._svcController.isIPUsed(ipAddr)){
                    throw new DiceException("Invalid IP Interface {0}.\nThis IP address is allready in use.", ipAddr.toString());
                }

                //verify this addresa is there in source group
                if(cktCntrl._sgController.isIPUsed(ipAddr)){
                    throw new DiceException("Invalid IP Interface {0}.\nThis IP address is allready in use.", ipAddr.toString());
                }
            }
        }
        // Also reached when ipAddr or mask is null. The two-argument overload then rejects a null
        // address.
        addIPInterface(ipAddr, mask);
    }
    /**
     * Add a new IP address to the VLAN.
     * @param ipAddr - IP address.
     * @param mask - Subnet Mask.
     */
    public void addIPInterface(IPAddress ipAddr, Netmask mask) throws DiceException
    {
        if (ipAddr == null || !IPAddress.isLegalIPAddress(ipAddr.toString()))
        {
            throw new DiceException("Invalid IP Interface address. Specify a legal IP address in the form A.B.C.D.");
        }

        // Format and host validity are checked before the duplicate and overlap checks within this
        // VLAN.
        if(!ipAddr.isValidHost(mask))
        {
            throw new DiceException("Invalid Host. Specify a valid IP address and Netmask.");
        }

        // If the IP Interface exists in the given VLAN then Throw an exception.
        if(_ipInterfaces.get(ipAddr.toString()) != null)
        {
                throw new DiceException("IP Interface {0} already exists in {1}. Specify a valid IP Interface.", ipAddr.toString(),getName() );
        }

        // The overlap test covers only this VLAN's own IP interfaces. Cross-VLAN checks are in the
        // controller overload.
        IPInterfacesValuesIterator valIterator = _ipInterfaces.valuesIterator();
        while (valIterator.hasNext())
        {
            IPInterface ipInterface = valIterator.next();
            if(IPAddress.verifyNetwork(ipInterface._ipAddress,new Netmask(ipInterface._subnetMask.toString()), ipAddr, mask))
            {
                throw new DiceException("Cannot configure IP Interface {0}, there is a conflict with an existing IP Interface.",ipAddr.toString());
            }
        }

        IPInterface ipInt = new IPInterface(ipAddr, mask);
        _ipInterfaces.put(ipAddr.toString(),ipInt);
    }
    /**
     * Removes an IP Interface from the VLAN.
     * @param ipAddr - IP address.
     */
    public void removeIPInterface(String ipAddr)
    {
        _ipInterfaces.remove(ipAddr);
    }

    /**
     * Remove all IP Interface from the VLAN.
     */
    public void removeAllIPInterfaces()
    {
        _ipInterfaces.clear();
    }


    public String getIfCount()
    {
        // An empty VLAN gives "" rather than "0"; three members give "3".
        if(_interfaces.keySet().toArray().length == 0) {
            return "";
        }
        return new StringBuffer().append(_interfaces.keySet().toArray().length).append("").toString();

    }


    public void addIPInterface(IPInterface ipInterface, CircuitsController cktCntrl) throws DiceException
    {
        addIPInterface(new IPAddress(ipInterface.getIPAddress()),new Netmask(ipInterface.getSubnetMask()),cktCntrl);
    }
    /**
     * Method to get the number of activeInterfaces by traversing through the list of interfaces.
     *
     */

    public int getActiveInterfaces(InterfaceController ifCntrl){
        // Counts members whose operational status is Up. Each member name must resolve in the
        // interface table, because the result is dereferenced.
        int count = 0;
        Object[] ifInstances = _interfaces.values().toArray();
        int noIfInstance = ifInstances.length;
        for(int i =0; i < noIfInstance; i++){
            L2Interface ifInstance = ifCntrl.getIfTable().getL2Interface(ifInstances[i].toString());
            if(ifInstance.getOperaStatus()==OperStatus.Up){
                count ++;
            }
        }
        return count;
   }

    public IPInterface getIPInterface(String ipAddr){
        return _ipInterfaces.get(ipAddr);

    }

    public CircuitStatus getStatus(){
        return _status;
    }

    public boolean containsInterface(String ifName)
    {
        if (_interfaces.get(ifName) == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public boolean isRedundant(){
        return _redundancy;
    }

    public void setRedundancy(boolean redundancy){
        this._redundancy = redundancy;
    }

    /**
     * With no backup, emits the full configuration. With a backup, emits only the differences from
     * it. Returns null when there is nothing to emit.
     */
    protected CmdValues generateVlanCfg(Vlan backUpVlan)
    {
        CmdValues cmd = null;
        ConfigValues subCfg = new ConfigValues();
        if(backUpVlan == null)
        {
            // With no backup, redundancy is written only when it is on.
            if(_redundancy)
            {
                CmdValues red = new CmdValues("redundancy");
                red.setAction(1);
                subCfg.addCmdValues(red);
            }
            IPInterface[] obj = _ipInterfaces.toArray();
            if (obj == null) return null;
            int size = obj.length;
            for (int i = 0; i < size; i++) {
                CmdValues subCmd = obj[i].generateIPInterfaceCfg(null);
                if (subCmd != null)
                    subCfg.addCmdValues(subCmd);
            }
        }
        else
        {
            // Action 1 is used when redundancy is turned on and action 2 when it is turned off.
            // Nothing is emitted if it is unchanged.
            if(_redundancy != backUpVlan._redundancy)
            {
                CmdValues red = new CmdValues("redundancy");
                if(_redundancy)
                {
                    red.setAction(1);
                }
                else
                {
                    red.setAction(2);
                }

                subCfg.addCmdValues(red);
            }

            IPInterface[] obj = _ipInterfaces.toArray();
            int size = 0;
            if (obj != null)
            {
                size = obj.length;
            }

            IPInterface ipInt = null;
            for (int i = 0; i < size; i++) {
                ipInt = obj[i];
                // Each current entry is paired with the backup entry under the same IP address, or
                // with null when it is new.
                CmdValues subCmd = ipInt.generateIPInterfaceCfg(backUpVlan._ipInterfaces.get(ipInt.getIPAddress()));
                if (subCmd != null)
                    subCfg.addCmdValues(subCmd);
            }

            obj = backUpVlan._ipInterfaces.toArray();
            size = 0;
            if (obj != null) size = obj.length;
            ipInt = null;
            for (int i = 0; i < size; i++) {
                ipInt = obj[i];
                // Backup entries are walked so that addresses no longer present in this VLAN can
                // produce delete commands.
                CmdValues subCmd = ipInt.generateIPInterfaceDeleteCfg(_ipInterfaces.get(ipInt.getIPAddress()));
                if (subCmd != null)
                    subCfg.addCmdValues(subCmd);
            }


        }

        // The circuit wrapper is created only if at least one sub-command exists, so an unchanged
        // VLAN yields null.
        if(subCfg.numCmds() > 0)
        {
            cmd = new CmdValues("circuit");
            cmd.addValue("cktName",_vlanName);
            cmd.setModeCmdsValues(subCfg);
        }

        return cmd;
    }
    /* Builds an HTML preview of this VLAN's configuration */
    public String getConfigPreiview()
    {

        StringBuffer sb = new StringBuffer();
        sb.append("<HTML>");
        Util.getStrFormated(sb,"<B>Circuit:", new StringBuffer().append("VLAN").append(_vlanID).append("</B>").toString(), true);
        Util.getStrFormated(sb,"Member Interfaces","", true);
        Object[] interfaces = _interfaces.values().toArray();
        for(int i=0; i < interfaces.length; i++){
            Util.getStrFormated(sb,"",interfaces[i].toString(), true);
        }
        StringBuffer isb = new StringBuffer();

        IPInterface[] obj = _ipInterfaces.toArray();
        if(obj != null)
        {
            int size = obj.length;

            for (int i = 0; i < size; i++)
            {
                obj[i].getConfigPreview(isb);
            }
        }
        // The "Interfaces" heading is written only when some IP interface produced non-blank
        // preview text.
        if(isb.toString() !=null && !isb.toString().trim().equals(""))
        {
            Util.getStrFormated(sb,"Interfaces", "", true);
            sb.append(isb.toString());
        }
        sb.append("</HTML>");

        return sb.toString();
    }

    public String getConfigPreviewForRedundancy(Vlan backUpVlan)
    {
        StringBuffer sb = new StringBuffer();
        if(backUpVlan != null)
        {
            Util.getStrFormated(sb,"<B>Circuit:", new StringBuffer().append("VLAN").append(_vlanID).append("</B>").toString(), true);
            IPInterface[] obj = _ipInterfaces.toArray();
            if(obj != null)
            {
                int size = obj.length;

                for (int i = 0; i < size; i++) {
                    IPInterface ipint = obj[i];
                    // Each entry is compared with the backup entry under the same IP address, or
                    // with null when the backup lacks it.
                    ipint.getConfigPreviewForRedundancy(backUpVlan._ipInterfaces.get(ipint.getIPAddress()),sb);
                }
            }

        }
        else
        {
            Util.getStrFormated(sb,"<B>Circuit:", new StringBuffer().append("VLAN").append(_vlanID).append("</B>").toString(), true);
            sb.append("<BR>");
            IPInterface[] obj = _ipInterfaces.toArray();
            if(obj != null)
            {
                int size = obj.length;
                for (int i = 0; i < size; i++)
                {
                    obj[i].getConfigPreview(sb);
                }
            }
        }
        sb.append("<hr width=\"100%\" size=\"1\">");
        return sb.toString();
    }


}
