/*
 * Holds the data model of one IP interface: its address and mask, a redundancy-protocol flag, and
 * keyed collections of virtual routers, redundant interfaces and redundant VIPs. An instance is
 * built either from address and mask values or from a parsed CLI command whose mode sub-commands
 * fill those collections. The add and remove methods reject duplicate keys, and some of them
 * consult circuit, rule, source-group and reporter controllers before changing anything. The
 * generate*Cfg methods compare this instance with a backup copy to build CLI commands, deletions
 * of items only in the backup first and additions after, where a null backup makes everything new.
 * The preview methods write HTML-style text with "<BR>" breaks, either for the whole configuration
 * or for just the differences from a backup.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * DataModel class representing IP interface and its properties.
 */
public class IPInterface implements Serializable
{
    // Properties
    IPAddress _ipAddress;
    Netmask _subnetMask;
    IPAddress _broadcastAddress;
    /**
     * Set by a "redundancy-protocol" sub-command or by setRedundancyProtocol, and compared with
     * the backup's flag in generateIPInterfaceCfg to decide whether that command is emitted or
     * negated.
     */
    boolean _redundancyProtocol = false;
    /**
     * Starts disabled and is only read through getRedundancyProtocolStatus in this class.
     */
    RedundancyProtocolStatus _redundancyProtStatus =
        RedundancyProtocolStatus.disabled;
    ICMPRedirectStatus _ICMPRedirect = ICMPRedirectStatus.disabled;
    ICMPUnreachable _ICMPUnreachable = ICMPUnreachable.disabled;
    /**
     * Virtual routers are looked up by integer VRID, while redundant interfaces and VIPs below are
     * looked up by the string form of their address.
     */
    VirtualRouters _virtualRouters = new VirtualRouters();
    RedundantInterfaces _redundantInterfaces = new RedundantInterfaces();
    RedundantVIPs _redundantVips = new RedundantVIPs();

    /**
     * Starts as noCircuit and is only exposed through getStatus here.
     */
    IPInterfaceCktStatus _circuitState = IPInterfaceCktStatus.noCircuit;

    /**
     * Creates IP Interface instance using IP Address and subnet mask.
     *
     * @param ipAddress String representing IP Address.
     * @param mask String representing Subnet Mask.
     */
    public IPInterface(String ipAddress, String mask)
    {
        _ipAddress = new IPAddress(ipAddress);
        _subnetMask = new Netmask(mask);
    }

    /**
     * Creates IP Interface instance using IP Address and subnet mask.
     *
     * @param ipAddress The IP Address.
     * @param mask The Subnet Mask.
     */
    public IPInterface(IPAddress ipAddress, Netmask mask)
    {
        // Stores the given objects as they are, with no parsing step.
        _ipAddress = ipAddress;
        _subnetMask = mask;
    }

    /**
     * Creates IP Interface instance using <code>CmdValues</code>.
     *
     * @param cmdValue The CmdValues object.
     */
    public IPInterface(CmdValues cmdValue)
    {
        // Takes the address and mask from the "ipAddress" and "mask" keys of the parsed command,
        // then applies its mode sub-commands to the collections.
        this(cmdValue.getValue("ipAddress"),
            cmdValue.getValue("mask"));
        updateValues(cmdValue.getModeCmdsValues());
    }

    /**
     * Walks the sub-commands in order. A "redundancy-protocol" line sets the flag, and an "ip"
     * line is handled by the first of the keys virtual-router, redundant-interface, redundant-vip,
     * critical-service or critical-reporter that it contains. Critical-service and
     * critical-reporter lines look up a router by VRID, so they only attach to routers created by
     * earlier virtual-router lines.
     */
    private void updateValues(ConfigValues configValues)
    {
        try {
            // A command without mode sub-commands leaves every collection at its empty default.
            if(configValues == null)
                return;

            int numOfCmds = configValues.numCmds();
            CmdValues subCmd = null;
            for(int i = 0; i < numOfCmds; i++) {
                subCmd =  configValues.getCmdValues(i);
                // The flag is only ever turned on here, so without this line it stays false.
                if (subCmd.getCmdName().equals("redundancy-protocol")) {
                    _redundancyProtocol = true;
                }
                else if (subCmd.getCmdName().equals("ip") &&
                    subCmd.containsKey("virtual-router")) {
                    // With vrid "3", priorityVal "200" and a preempt key present, this builds
                    // router 3 with priority 200 and preempt true and puts it under key 3.
                    VirtualRouter vr = new VirtualRouter(
                        Integer.parseInt(subCmd.getValue("vrid")));

                    // "priority" only marks that a priority was given; the number itself is read
                    // from "priorityVal".
                    if (subCmd.containsKey("priority")) {
                        vr._priority = Integer.parseInt
                            (subCmd.getValue("priorityVal"));
                    }
                    if (subCmd.containsKey("preempt")) {
                        vr._preempt = true;
                    }
                        _virtualRouters.put(
                            Integer.parseInt(subCmd.getValue("vrid")), vr);
                }
                else if (subCmd.getCmdName().equals("ip") &&
                    subCmd.containsKey("redundant-interface")) {
                    // The interface address string is used both in the object and as its key in
                    // the collection.
                    RedundantInterface redIf =
                        new RedundantInterface(
                            subCmd.getValue("intAddr"),
                            Integer.parseInt(subCmd.getValue("vrid")));
                    _redundantInterfaces.put(
                        subCmd.getValue("intAddr"), redIf);
                }
                else if (subCmd.getCmdName().equals("ip") &&
                    subCmd.containsKey("redundant-vip")) {
                    RedundantVIP redVip =
                        new RedundantVIP(subCmd.getValue("vipAddr"),
                            Integer.parseInt(subCmd.getValue("vrid")));
                    // The presence of the "shared" key alone marks the VIP as shared.
                    if (subCmd.containsKey("shared")) {
                        redVip._shared = true;
                    }
                     _redundantVips.put(subCmd.getValue("vipAddr"), redVip);
                }
                else if (subCmd.getCmdName().equals("ip") &&
                    subCmd.containsKey("critical-service")) {
                    // The inner try catches any exception from the lookup or the add, such as a
                    // VRID with no router yet, so only this line is skipped and parsing goes on.
                    VirtualRouter vr = _virtualRouters.get(
                        Integer.parseInt(subCmd.getValue("vrid")));
                    try {
                    vr.addCriticalService(subCmd.getValue("svcName"));
                    } catch (Exception e){}

                }
                else if (subCmd.getCmdName().equals("ip") &&
                    subCmd.containsKey("critical-reporter")) {
                    // Without an inner try, any failure here, such as a VRID with no router,
                    // reaches the outer catch and ends parsing.
                    VirtualRouter vr = _virtualRouters.get(
                        Integer.parseInt(subCmd.getValue("vrid")));
                    vr.addReporter(subCmd.getValue("repName"));

                }
            }
        } catch(Exception e) {
            // Any exception, for example a non-numeric vrid, abandons the remaining sub-commands,
            // while everything applied before it stays in place.
            return;
        }
    }

    /**
     * Method to retrieve IP Address.
     *
     * @return String representing IP Address.
     */
    public String getIPAddress()
    {
        return _ipAddress.toString();
    }

    /**
     * Method to retrieve Subnet Mask.
     *
     * @return String representing Subnet Mask.
     */
    public String getSubnetMask()
    {
        return _subnetMask.toString();
    }

    /**
     * Method to retrieve the Broadcast address
     * @return IPAddress of the Broadcast address
     */
    public IPAddress getBroadcastAddress()
    {
        return _broadcastAddress;
    }

    /**
     * Method to retrieve Redundancy Protocol status.
     *
     * @return  RedundancyProtocolStatus indicating the Redundancy Protocol Status.
     *
     * @see RedundancyProtocolStatus
     */
    public RedundancyProtocolStatus getRedundancyProtocolStatus()
    {
       return _redundancyProtStatus;
    }

    public IPInterfaceCktStatus getStatus()
    {
        return _circuitState;
    }

    /**
     * An interface prints as its IP address alone, without the mask.
     */
    public String toString()
    {
        return _ipAddress.toString();
    }

    /**
     * Method to extract all underlying RedundantInterface objects.
     *@return RedundantInterface objects.
     */
    public RedundantInterface[] getRedundantIPInt() {
        // Hands back whatever array the collection produces, passing a null result straight
        // through.
        RedundantInterface[] obj = _redundantInterfaces.toArray();
        if(obj == null)
            return null;
        return obj;
    }

    /**
     * Method to extract all underlying RedundantVIP objects.
     *@return RedundantVIP objects.
     */
    public RedundantVIP[] getRedundantVips() {
        RedundantVIP[] obj = _redundantVips.toArray();
        if(obj == null)
            return null;
        return obj;
    }

    /**
     * Method to extract all underlying VirtualRouters objects.
     *@return VirtualRouter objects.
     */
    public VirtualRouter[] getVirtualRouters() {
        VirtualRouter[] obj = _virtualRouters.toArray();
        if(obj == null)
            return null;
        return obj;
    }

    /**
     * Method to extract all underlying VirtualRouter IDs as String objects.
     *@return Virtual Router IDs as String objects.
     */
    public String[] getVirtualRoutersStr() {
        // Unlike the other array getters, this returns null rather than an empty array when there
        // are no routers. Each VRID is turned into text by string concatenation, so router 5
        // becomes "5".
        String[] vrs = null;
        VirtualRouter[] obj = _virtualRouters.toArray();
        int size = obj.length;
        if(size == 0)
            return vrs;
        vrs = new String[size];
        for(int i = 0; i < size; i++)
        {
            vrs[i] = obj[i]._id + "";
        }
        return vrs;
    }

    /**
     * Checks only for an existing VIP with the same address key and makes no controller checks.
     */
    public void addRedundantVIP(RedundantVIP vip) throws DiceException
    {
        if (_redundantVips.get(vip.getRedundantAddress().toString()) != null)
        {
            throw new DiceException("Invalid redundant VIP.\n" +
                "A redundant VIP with the same VIP address already exist.");
        }
        _redundantVips.put(vip.getRedundantAddress().toString(), vip);
    }

    /**
     * The checks run in order. A modified content rule or source group for the address and range
     * marks the VIP as configured from the wizard, which sets that flag on the passed object even
     * if a later check rejects it. The VIP is then rejected if it duplicates an existing address,
     * if neither a content rule nor a source group uses that address and range, or if it overlaps
     * a stored VIP. Only a VIP that passes every check is stored.
     */
    public void addRedundantVIP(RedundantVIP vip, CircuitsController cktCntrl)
        throws DiceException
    {
        if(cktCntrl._rulesController.checkIfContentRuleModified(
            vip.getRedundantAddress(),
            vip._range))
            vip._configuredFromWizard = true;
        if(cktCntrl._sgController.checkIfGroupModified(
            vip.getRedundantAddress(),
            vip._range))
            vip._configuredFromWizard = true;
        if (_redundantVips.get(vip.getRedundantAddress().toString()) != null) {
            throw new DiceException("Invalid redundant VIP.\n" +
                "A redundant VIP with the same VIP address already exist.");
        }
        // The VIP is rejected only when both lookups find nothing; one match in either controller
        // is enough.
        if((cktCntrl._rulesController.getContentRule(
            vip.getRedundantAddress(), vip._range) == null) &&
            (cktCntrl._sgController.getSourceGroupOfVIP(
            vip.getRedundantAddress().toString(), vip._range) == null))
        {
            throw new DiceException("Cannot configure this redundant VIP " +
                "{0}. The VIP address and range must be used by a content " +
                "rule or a source group.",
                vip.getRedundantAddress().toString());
        }
        // Overlap is tested against the inclusive ranges of every VIP already stored.
        if (!verifyRedundantVIPAddress(vip._redundantAddress, vip._range))
        {
            throw new DiceException("Cannot configure this redundant VIP " +
                "{0}. The VIP address and range overlaps with an existing " +
                "redundant VIP.",
                vip.getRedundantAddress().toString());
        }
        _redundantVips.put(vip.getRedundantAddress().toString(), vip);
    }

    /**
     * A null address does nothing. Any other value is passed to the collection's remove as a key.
     */
    public void removeRedundantVIP(String vip)  throws DiceException {

        if (vip == null) {
            return;
        }
        _redundantVips.remove(vip);
    }


    public void addRedundantInterface(RedundantInterface redInt) throws DiceException
    {
        // Duplicates are detected by the string form of the redundant address, the same key used
        // by put.
        if (_redundantInterfaces.get(redInt.getRedundantAddress().toString()) != null)
        {
            throw new DiceException("Invalid redundant interface.\n" +
                "A redundant interface with the same interface address already exist.");
        }
        _redundantInterfaces.put(redInt.getRedundantAddress().toString(), redInt);
    }

    public void removeRedundantInterface(String redInt) throws DiceException
    {

        if (redInt == null) {
            return;
        }
         _redundantInterfaces.remove(redInt);

    }

    public void addVirtualRouter(VirtualRouter vr) throws DiceException
    {
        // Duplicates are detected by VRID.
        if (_virtualRouters.get(vr.getID()) != null)
        {
            throw new DiceException("Invalid virtual router.\n" +
                "A virtual router with the same VRID already exist.");
        }
        _virtualRouters.put(vr.getID(), vr);
    }


    /**
     * The VRID must be a decimal integer string, or parseInt throws NumberFormatException before
     * any check runs. Removal is refused while a reporter refers to this interface address and
     * VRID, or while an active content rule covers a VIP bound to the VRID. Only when both checks
     * pass is the router removed.
     */
    public void removeVirtualRouter(String vrid, ReportersController repCntrl)
        throws DiceException
    {
        String reporter = repCntrl.getReporterUsingVirtualRouter(_ipAddress, Integer.parseInt(vrid));
        if (reporter != null) {
            throw new DiceException("Cannot delete virtual router {0}.\n" +
                "This Virtual Router is associated with reporter {1}. You cannot delete a Virtual Router when associated with a reporter.",
                vrid, reporter);
        }

        checkForActiveRedundantVip(repCntrl._cktCtrl, vrid);
        _virtualRouters.remove(Integer.parseInt(vrid));
    }

    /**
     * VRIDs are compared as text against each VIP's _vrid in decimal form, so "7" matches router 7
     * but "07" does not. The method throws for the first matching VIP that has an active rule on
     * its address and range, and returns normally otherwise.
     */
    public void checkForActiveRedundantVip(CircuitsController cktCntrl, String vrid)
        throws DiceException
    {
            RedundantVIP[] vips = _redundantVips.toArray();

            if (vips == null) {
                return;
            }
            int size = vips.length;

            for (int i = 0; i < size; i++) {

                RedundantVIP vip = vips[i];
                if (vrid.equals(vip._vrid + "")) {
                    if (cktCntrl._rulesController.isAnyRuleActiveForVIP(
                        vip._redundantAddress.toString(),
                        vip._range))
                        throw new DiceException(
                            "Cannot delete virtual router ID {0}.\n" +
                            "This virtual router is associated with an active content rule. " +
                            "You must suspend the content rule, deliver and then perform this operation.",
                            vrid);
                }
            }
    }


    /**
     * Removes the router with no reporter or content-rule checks and leaves the VIP and interface
     * collections untouched.
     */
    public void removeVirtualRouter(String vrid) {
        _virtualRouters.remove(Integer.parseInt(vrid));
    }

    /**
     * Each overload registers the listener with the matching collection, which decides when it is
     * notified.
     */
    public void addListener(VirtualRoutersListener listener)
    {
        _virtualRouters.addListener(listener);
    }

    public void addListener(RedundantInterfacesListener listener)
    {
        _redundantInterfaces.addListener(listener);
    }

    public void addListener(RedundantVIPsListener listener)
    {
        _redundantVips.addListener(listener);
    }



    /**
     * The id text must parse as an integer, or parseInt throws.
     */
    public VirtualRouter getVirtualRouter(String id) {
        return _virtualRouters.get(Integer.parseInt(id));
    }

    public void setRedundancyProtocol(boolean redProtocol)
    {
        _redundancyProtocol = redProtocol;
    }

    public boolean isRedundancyProtocolSet() {
        return _redundancyProtocol;
    }


    public boolean verifyRedundantVIPAddress(IPAddress ipAddr, int range)
    {
        RedundantVIP[] vips = _redundantVips.toArray();

        if (vips == null)
            return true;

        int size = vips.length;
        for (int i = 0; i < size; i++)
        {
            RedundantVIP vip = vips[i];
            IPAddress eStartIP = vip._redundantAddress;

            // A range of 1 makes the end equal to the start, so the VIP covers a single address.
            IPAddress eEndIP =
                 new IPAddress(eStartIP.getIntValue() +
                    vip._range -  1);
            IPAddress nStartIP = ipAddr;
            IPAddress nEndIP =
                    new IPAddress(nStartIP.getIntValue() + range -  1);
            if ((nStartIP.lessThan(eStartIP)) && (!nEndIP.lessThan(eStartIP)))
                return false;
            if ((nStartIP.greaterThan(eStartIP)) && (nEndIP.lessThan(eEndIP)))
                return false;
            if ((nStartIP.greaterThan(eStartIP)) && (!nStartIP.greaterThan(eEndIP))
                && (nEndIP.greaterThan(eEndIP)))
                return false;
            if (nStartIP.equals(eStartIP) || nEndIP.equals(eEndIP))
                return false;
        }
        return true;

    }

    /**
    * Generates the IP Interface command with its sub-commands: first the
    * deletions relative to the backup, then the additions.
    */
    protected CmdValues generateIPInterfaceCfg(IPInterface backupIPInterface){
        CmdValues cmd = null;

        ConfigValues subCfg = new ConfigValues();
        // With no backup, the flag command is written only when the flag is on. With a backup, it
        // is written only when the flag differs, and it is given action 2 when the flag is being
        // turned off.
        if (backupIPInterface == null) {
            if (_redundancyProtocol) {
                CmdValues subCmd = new CmdValues("redundancy-protocol");
                subCfg.addCmdValues(subCmd);
            }
        }
        else {
            if (_redundancyProtocol != backupIPInterface._redundancyProtocol) {
                CmdValues subCmd = new CmdValues("redundancy-protocol");
                if(!_redundancyProtocol)
                    subCmd.setAction(2);
                subCfg.addCmdValues(subCmd);
            }
        }
        // The order puts items that name a VRID (VIPs, interfaces, critical services and
        // reporters) before the deletion of the routers themselves. The additions then create
        // routers before the VIPs, interfaces, services and reporters that refer to them.
        generateVIPDeleteCfg(backupIPInterface, subCfg);
        generateVIFDeleteCfg(backupIPInterface, subCfg);
        generateCriticalSvcDeleteCfg(backupIPInterface, subCfg);
        generateCriticalReporterDeleteCfg(backupIPInterface, subCfg);
        generateVRDeleteCfg(backupIPInterface,subCfg);
        generateVRCfg(backupIPInterface, subCfg);
        generateVIPCfg(backupIPInterface, subCfg);
        generateVIFCfg(backupIPInterface, subCfg);
        generateCriticalSvcCfg(backupIPInterface,subCfg);
        generateCriticalReporterCfg(backupIPInterface, subCfg);

        // A new interface, meaning one with a null backup, always gets a command. An existing
        // interface gets one only if something differs. Example: a backup with the same flag and
        // identical collections yields no sub-commands, so the method returns null.
        if(subCfg.numCmds() > 0 || backupIPInterface == null) {
            cmd = new ExtendedCmdValues("ip",
                new ConfirmHandler());
            // Keyword tokens are stored with their own name as the value, the same pattern the
            // sub-commands use for "critical-service" and "critical-reporter".
            cmd.addValue("address",
                "address");
            cmd.addValue("ipAddress",
                _ipAddress.toString());
            cmd.addValue("mask", _subnetMask.toString());


        	// A new interface with nothing under it still receives an empty mode configuration
        	// instead of none.
        	if (subCfg.numCmds() > 0) {
        		cmd.setModeCmdsValues(subCfg);
        	}
        	else if (backupIPInterface == null) {
	            cmd.setModeCmdsValues(new ConfigValues());
	        }
        }
        return cmd;
    }

     /**
     * This method is responsible to generate the IP Interface delete commands.
     */
    protected CmdValues generateIPInterfaceDeleteCfg(IPInterface ipInterface)
    {
        // When the counterpart is null, this builds the same address and mask command as
        // generateIPInterfaceCfg and marks it as a "no" command. When a counterpart exists, it
        // returns null.
        CmdValues cmd = null;
        if (ipInterface == null) {

            cmd = new ExtendedCmdValues("ip",
                new ConfirmHandler());
            cmd.addValue("address",
                "address");
            cmd.addValue("ipAddress",
                _ipAddress.toString());
            cmd.addValue("mask", _subnetMask.toString());
             cmd.setNoCmd(true);
        }

        return cmd;
    }



     /**
      * Pairs each current VIP with the backup VIP at the same address, or with null when there is
      * no backup or no match. RedundantVIP decides whether a command is needed, and a null result
      * is skipped.
      */
     protected void generateVIPCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {

        RedundantVIP[] obj= _redundantVips.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            RedundantVIP redVIP = obj[i];

            if (backupIPInterface == null)
            {
                subCmd = redVIP.generateVIPCfg(null);
            }
            else
            {
                subCmd = redVIP.generateVIPCfg(
                    backupIPInterface._redundantVips.get( redVIP._redundantAddress.toString() ));
            }

            if(subCmd != null)
                subCfg.addCmdValues(subCmd);
        }

    }

    /** Delete all the Redundant (Shared) VIPs */
   protected void generateVIPDeleteCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {
        // Deletions are only possible against a backup. Each backup VIP is paired with the current
        // VIP at its address, or with null if it has gone, and RedundantVIP decides what to emit.
        if (backupIPInterface == null)
            return;

        RedundantVIP[] obj = backupIPInterface._redundantVips.toArray();
        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            RedundantVIP bredVIP = obj[i];
            subCmd = bredVIP.generateVIPDeleteCfg(
                    _redundantVips.get( bredVIP._redundantAddress.toString()));

            if(subCmd != null)
                subCfg.addCmdValues(subCmd);
        }
    }

     /**
      * Works like generateVIPCfg but for redundant interfaces, matched by address string.
      */
     protected void generateVIFCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {
        RedundantInterface[] obj = _redundantInterfaces.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            RedundantInterface redInt = obj[i];
            if (backupIPInterface == null)
            {
                subCmd = redInt.generateVIFCfg(null);
            }
            else
            {
                 subCmd = redInt.generateVIFCfg(
                    backupIPInterface._redundantInterfaces.get( redInt._redundantAddress.toString()) );
            }
            if(subCmd != null)
                subCfg.addCmdValues(subCmd);
        }
    }


     /**
      * Each backup interface is paired with the current interface at the same address, or with
      * null when it has been removed.
      */
     protected void generateVIFDeleteCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {
        if (backupIPInterface == null)
            return;
        RedundantInterface[] obj = backupIPInterface._redundantInterfaces.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            RedundantInterface bredInt = obj[i];
            subCmd = bredInt.generateVIFDeleteCfg(
                    _redundantInterfaces.get( bredInt._redundantAddress.toString() ) );
            if(subCmd != null)
                subCfg.addCmdValues(subCmd);
        }
    }


     /**
      * Routers are matched with backup routers by VRID, and VirtualRouter builds the command or
      * returns null when none is needed.
      */
     protected void generateVRCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {
        VirtualRouter[] obj= _virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter vr = obj[i];
            if (backupIPInterface == null)
            {
                subCmd = vr.generateVirtualRouterCfg(null);
            }
            else
            {
                subCmd = vr.generateVirtualRouterCfg(
                    backupIPInterface._virtualRouters.get( vr._id));
            }
            if(subCmd != null)
                subCfg.addCmdValues(subCmd);
        }
    }

     /**
      * Each backup router is paired with the current router of the same VRID, or with null if it
      * has been removed. Because of the order chosen in generateIPInterfaceCfg, this runs after
      * the deletes of services and reporters that name the VRID.
      */
     protected void generateVRDeleteCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {
        if (backupIPInterface == null)
            return;

        VirtualRouter[] obj= backupIPInterface._virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
           ExtendedCmdValues subCmd = null;
           VirtualRouter bvr = obj[i];
           subCmd = bvr.generateVirtualRouterDeleteCfg(
            _virtualRouters.get(bvr._id));


            if(subCmd != null)
                subCfg.addCmdValues(subCmd);
        }
    }

     /* Delete the Virtual Router critical Services*/
    protected void generateCriticalSvcDeleteCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {
        // For each backup router, every service name not present on the current router with the
        // same VRID emits a negated critical-service line. If that router has gone, all of its
        // services are negated.
        if (backupIPInterface == null)
            return;
        VirtualRouter[] obj= backupIPInterface._virtualRouters.toArray();

        if (obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter bvr = obj[i];

            String[] bkCrtObj = bvr._criticalServices.getAll();

            // A null service list returns from the whole method, so routers after this one are not
            // examined.
            if (bkCrtObj == null)
                return;

            int bkcrtSvcsize = bkCrtObj.length;

            for (int j = 0; j < bkcrtSvcsize; j++)
            {
                VirtualRouter vr = _virtualRouters.get(bvr._id);

                if (vr == null ||
                    !vr._criticalServices.getVector().contains(bkCrtObj[j]))
                {
                    subCmd = new CmdValues("ip");
                    subCmd.addValue("critical-service",
                        "critical-service");
                    subCmd.addValue("vrid", bvr._id + "");
                    subCmd.addValue("svcName", bkCrtObj[j].toString());
                    // The no-command flag turns this into the removal form of the critical-service
                    // line.
                    subCmd.setNoCmd(true);
                    subCfg.addCmdValues(subCmd);

                }
            }
        }
    }

    /**
     * With no backup, every service of every router is emitted. Otherwise only names missing from
     * the backup router with the same VRID are emitted, and every name is emitted when that router
     * is new.
     */
    protected void generateCriticalSvcCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {
        VirtualRouter[] obj = _virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter vr = obj[i];

            if (backupIPInterface == null)
            {
                String[] crtObj = vr._criticalServices.getAll();

                // Returning here ends the whole method, skipping the remaining routers.
                if(crtObj == null)
                    return;

                int crtSvcsize = crtObj.length;

                for(int j = 0; j< crtSvcsize; j++)
                {
                    subCmd = new CmdValues("ip");
				    subCmd.addValue("critical-service",
                        "critical-service");
                    subCmd.addValue("vrid", vr._id + "");
                    subCmd.addValue("svcName",
                        crtObj[j].toString());
                    subCfg.addCmdValues(subCmd);
                }
            }
            else
            {
				String[] crtObj = vr._criticalServices.getAll();

                if(crtObj == null)
                    return;

                int crtSvcsize = crtObj.length;

                for(int j = 0; j< crtSvcsize; j++)
                {
                    VirtualRouter bvr = backupIPInterface._virtualRouters.get(vr._id);
                    if (bvr == null ||
                        !bvr._criticalServices.getVector().contains(crtObj[j]))
                    {
                        subCmd = new CmdValues("ip");
				        subCmd.addValue("critical-service",
                            "critical-service");
                        subCmd.addValue("vrid", vr._id + "");
                        subCmd.addValue("svcName", crtObj[j].toString());
                        subCfg.addCmdValues(subCmd);
                    }

                }
			}
        }
    }

    /**
     * Reporter counterpart of generateCriticalSvcCfg. The array is typed Object[], so each element
     * is cast to VirtualRouter.
     */
    protected void generateCriticalReporterCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {
        Object[] obj= _virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter vr = (VirtualRouter)obj[i];

            if (backupIPInterface == null)
            {
                String[] crtRepObj = vr._criticalReporters.getAll();

                if(crtRepObj == null)
                    return;

                int crtRepsize = crtRepObj.length;

                for(int j = 0; j< crtRepsize; j++)
                {
                    subCmd = new CmdValues("ip");
                    subCmd.addValue("critical-reporter",
                         "critical-reporter");

                    subCmd.addValue("vrid", vr._id +"");

                    // Unlike the other branch, the name is passed as it is, without toString.
                    subCmd.addValue("repName", crtRepObj[j] );

                    subCfg.addCmdValues(subCmd);
                }
            }
            else
            {
                String[] crtRepObj = vr._criticalReporters.getAll();

                if(crtRepObj == null)
                    return;

                int crtRepsize = crtRepObj.length;

                for(int j = 0; j< crtRepsize; j++)
                {
                    VirtualRouter bvr = backupIPInterface._virtualRouters.get(vr._id);
                    if (bvr == null ||
                        !bvr._criticalReporters.getVector().contains(crtRepObj[j]))
                    {
                        subCmd = new CmdValues("ip");
                        subCmd.addValue("critical-reporter",
                        "critical-reporter");
                        subCmd.addValue("vrid", vr._id + "");
                        subCmd.addValue("repName", crtRepObj[j].toString());
                        subCfg.addCmdValues(subCmd);
                    }
                }
            }

        }
    }


    /**
     * Reporter counterpart of generateCriticalSvcDeleteCfg. Each backup reporter name missing from
     * the current router with the same VRID, or belonging to a router that has gone, is emitted
     * with the no-command flag.
     */
    protected void generateCriticalReporterDeleteCfg(
        IPInterface backupIPInterface, ConfigValues subCfg)
    {

        if (backupIPInterface == null)
            return;

        VirtualRouter[] obj= backupIPInterface._virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter bvr = obj[i];

            Object[] bkCrtRepObj = bvr._criticalReporters.getAll();

            // A null reporter list stops the whole method, not just this router.
            if (bkCrtRepObj == null)
                return;

            int bkcrtSvcsize = bkCrtRepObj.length;

            for (int j = 0; j < bkcrtSvcsize; j++)
            {
                VirtualRouter vr = _virtualRouters.get(bvr._id);

                if (vr == null || !vr._criticalReporters.getVector().contains(bkCrtRepObj[j]))
                {
                    subCmd = new CmdValues("ip");
                    subCmd.addValue("critical-reporter",
                         "critical-reporter");
                    subCmd.addValue("vrid", bvr._id + "");
                    subCmd.addValue("repName", bkCrtRepObj[j].toString());
                    subCmd.setNoCmd(true);
                    subCfg.addCmdValues(subCmd);

                }
            }
        }
    }

    /**
     * Builds a preview of the whole current configuration, not of the differences. It writes four
     * sections: virtual routers, redundant interfaces, critical services and critical reporters.
     * They are collected in a scratch buffer, and the interface heading is written only if that
     * buffer holds non-blank text.
     */
    public void getConfigPreview(StringBuffer sb)
    {
        StringBuffer isb = new StringBuffer();

        generateVRConfigPreview(isb);
        generateVIFConfigPreview(isb);
        generateCriticalSvcConfigPreview(isb);
        generateCriticalReporterConfigPreview(isb);

        if (!((isb.toString() == null) || (isb.toString().trim().equals(""))))
        {
            Util.getStrFormated(sb, "IP Interface - " + _ipAddress.toString() + "(" +
                _subnetMask.toString() + ")", "", true);
            sb.append(isb);
        }
    }

    /**
     * The "Virtual Routers" heading is written whenever the collection returns an array, before
     * any router writes its own preview lines.
     */
    public void generateVRConfigPreview(StringBuffer sb)
    {
        VirtualRouter[] obj= _virtualRouters.toArray();

        if(obj == null)
            return;

        sb.append("<BR>");
        Util.getStrFormated(sb, "Virtual Routers", "", true);

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            VirtualRouter vr = obj[i];
            vr.generateConfigPreview(sb);
        }
    }

    /**
     * Writes the heading and then each VIP's own preview.
     */
    public void generateVIPConfigPreview(StringBuffer sb)
    {
        RedundantVIP[] obj= _redundantVips.toArray();

        if(obj == null)
            return;

        sb.append("<BR>");

        Util.getStrFormated(sb, "Redundant VIPs", "", true);

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            RedundantVIP redVIP = obj[i];
            redVIP.generateConfigPreview(sb);
        }
    }

    public void generateVIFConfigPreview(StringBuffer sb)
    {
        RedundantInterface[] obj = _redundantInterfaces.toArray();

        if(obj == null)
            return;

        sb.append("<BR>");
        Util.getStrFormated(sb, "Redundant Interfaces", "", true);


        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            RedundantInterface redInt = obj[i];
            redInt.generateConfigPreview(sb);
        }
    }
    /**
     * Lines are gathered first so that the "Critical Services" heading appears only when at least
     * one service exists. Each line pairs "Service Name: x" with the VRID of its router.
     */
    public void generateCriticalSvcConfigPreview(StringBuffer sb)
    {

        StringBuffer isb = new StringBuffer();
        VirtualRouter[] obj = _virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter vr = obj[i];

                String[] crtObj = vr._criticalServices.getAll();

                // A null list ends the method before the heading is written, discarding lines
                // already gathered.
                if(crtObj == null)
                    return;

                int crtSvcsize = crtObj.length;

                for(int j = 0; j< crtSvcsize; j++)
                {
                    Util.getStrFormated(isb, "Service Name: " + crtObj[j].toString(),
                        "VRID: " + vr._id, true);
                }
        }
        if (!((isb.toString() == null) || (isb.toString().trim().equals(""))))
        {
            sb.append("<BR>");
            Util.getStrFormated(sb, "Critical Services", "", true);
            sb.append(isb);
        }

    }

    /**
     * Reporter version of the critical-services preview. Entries are concatenated directly,
     * without toString.
     */
    public void generateCriticalReporterConfigPreview(StringBuffer sb)
    {
        StringBuffer isb = new StringBuffer();
        Object[] obj= _virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter vr = (VirtualRouter)obj[i];

            String[] crtRepObj = vr._criticalReporters.getAll();

            if(crtRepObj == null)
                return;

            int crtRepsize = crtRepObj.length;

            for(int j = 0; j< crtRepsize; j++)
            {
                Util.getStrFormated(isb, "Reporter Name: " + crtRepObj[j],
                    "VRID: " + vr._id, true);
            }

        }
        if (!((isb.toString() == null) || (isb.toString().trim().equals(""))))
        {
            sb.append("<BR>");
            Util.getStrFormated(sb, "Critical Reporters", "", true);
            sb.append(isb);
        }

    }



    /**
     * Difference preview that follows the same delete-then-add order as generateIPInterfaceCfg,
     * with no line for the redundancy-protocol flag. The heading and a trailing "<BR>" are written
     * only when some section produced text.
     */
    public void getConfigPreviewForRedundancy(IPInterface backupIPInterface,
        StringBuffer sb)
    {
        StringBuffer isb = new StringBuffer();

        getVIPDeleteCfgPreview(backupIPInterface,isb);
        getVIFDeleteCfgPreview(backupIPInterface,isb);
        getCriticalSvcDeleteCfgPreview(backupIPInterface,isb);
        getCriticalReporterDeleteCfgPreview(backupIPInterface,isb);
        generateVRConfigPreview(backupIPInterface, isb);
        getVIPCfgPreview(backupIPInterface, isb);
        generateVIFCfgPreview(backupIPInterface, isb);
        getCriticalSvcCfgPreview(backupIPInterface, isb);
        getCriticalReporterCfgPreview(backupIPInterface, isb);

        if (!((isb.toString() == null) || (isb.toString().trim().equals(""))))
        {
            Util.getStrFormated(sb, "IP Interface - " + _ipAddress.toString() + "(" +
                _subnetMask.toString() + ")", "", true);
            sb.append(isb);
            sb.append("<BR>");
        }


    }

    /** Preview of the Redundant (Shared) VIPs removed since the backup */
   protected void getVIPDeleteCfgPreview(
        IPInterface backupIPInterface, StringBuffer sb)
    {
        // Lists the VRID and address of each backup VIP whose address is absent now. Nothing is
        // written without a backup.
        if (backupIPInterface == null)
            return;

        RedundantVIP[] obj = backupIPInterface._redundantVips.toArray();
        if(obj == null)
            return;

        StringBuffer isb = new StringBuffer();

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            RedundantVIP bredVIP = obj[i];
            if(_redundantVips.get( bredVIP.getRedundantAddress().toString()) == null)
            {
                Util.getStrFormated(isb, "VRID:",
                    bredVIP._vrid + "", true);
                Util.getStrFormated(isb, "Redundant Interface:",
                    bredVIP._redundantAddress.toString(), true);
            }
        }

        // Unlike the full preview, this emptiness test does not trim, so any whitespace written
        // would count as content.
        if (!((isb.toString() == null) || (isb.toString().equals(""))))
        {
            Util.getStrFormated(sb, "",
                "Removed Redundant Vips",true);
            sb.append(isb);
        }
    }

     /**
      * Lists the VRID and address of each backup interface whose address no longer exists.
      */
     protected void getVIFDeleteCfgPreview(
        IPInterface backupIPInterface, StringBuffer sb)
    {
        if (backupIPInterface == null)
            return;

        RedundantInterface[] obj = backupIPInterface._redundantInterfaces.toArray();
        if(obj == null)
            return;
        StringBuffer isb = new StringBuffer();

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            RedundantInterface bredInt = obj[i];
            if(_redundantInterfaces.get( bredInt.getRedundantAddress().toString()) == null)
            {
                Util.getStrFormated(isb, "VRID:",
                    bredInt._vrid + "", true);
                Util.getStrFormated(isb, "Redundant Interface:",
                    bredInt._redundantAddress.toString(), true);

            }
        }

        if (!((isb.toString() == null) || (isb.toString().equals(""))))
        {
            Util.getStrFormated(sb, "",
                "Removed Redundant Interfaces",true);
            sb.append(isb);
        }
    }

    /* Preview of the removed Virtual Router critical Services*/
     protected void getCriticalSvcDeleteCfgPreview(
        IPInterface backupIPInterface, StringBuffer sb)
    {

        // Mirrors generateCriticalSvcDeleteCfg but writes text lines: a name line and a VRID line
        // for each service that was removed.
        if (backupIPInterface == null)
            return;

           VirtualRouter[] obj= backupIPInterface._virtualRouters.toArray();

        if (obj == null)
            return;

           StringBuffer isb = new StringBuffer();
        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter bvr = obj[i];

            String[] bkCrtObj = bvr._criticalServices.getAll();

            // A null list ends the whole method, dropping the section even if lines were already
            // gathered.
            if (bkCrtObj == null)
                return;

            int bkcrtSvcsize = bkCrtObj.length;

            for (int j = 0; j < bkcrtSvcsize; j++)
            {
                VirtualRouter vr = _virtualRouters.get(bvr._id);

                if (vr == null ||
                    !vr._criticalServices.getVector().contains(bkCrtObj[j]))
                {
                    Util.getStrFormated(isb, "Service Name:",
                        bkCrtObj[j].toString(), false);
                    Util.getStrFormated(isb, "VRID:", bvr._id + "", false);
                }
            }
        }

        if (!((isb.toString() == null) || (isb.toString().equals(""))))
        {
            Util.getStrFormated(sb, "",
                "Removed Critical Services",true);
            sb.append(isb);
        }

    }


    /**
     * Mirrors generateCriticalReporterDeleteCfg, writing the name and the VRID of each reporter
     * that was removed.
     */
    protected void getCriticalReporterDeleteCfgPreview(
        IPInterface backupIPInterface, StringBuffer sb)
    {


        if (backupIPInterface == null)
            return;

        VirtualRouter[] obj= backupIPInterface._virtualRouters.toArray();

        if(obj == null)
            return;

        StringBuffer isb = new StringBuffer();
        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            VirtualRouter bvr = obj[i];

            Object[] bkCrtRepObj = bvr._criticalReporters.getAll();

            if (bkCrtRepObj == null)
                return;

            int bkcrtSvcsize = bkCrtRepObj.length;

            for (int j = 0; j < bkcrtSvcsize; j++)
            {
                VirtualRouter vr = _virtualRouters.get(bvr._id);

                if (vr == null || !vr._criticalReporters.getVector().
                        contains(bkCrtRepObj[j]))
                {

                    Util.getStrFormated(isb, "Reporter Name:",
                        bkCrtRepObj[j].toString(), false);
                    Util.getStrFormated(isb, "VRID:", bvr._id + "", false);

                }
            }
        }
        if (!((isb.toString() == null) || (isb.toString().equals(""))))
        {
            // The heading text is passed as the first argument here, while the other removal
            // sections pass it as the second.
            Util.getStrFormated(sb, "Removed Critical Reporters",
                "",true);
            sb.append(isb);
        }

    }


     /**
      * Lists only routers whose VRID is absent from the backup, or every router when there is no
      * backup. A router whose settings changed under the same VRID does not appear.
      */
     public void generateVRConfigPreview(IPInterface backupIPInterface,
        StringBuffer sb)
    {
        VirtualRouter[] obj= _virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        StringBuffer isb = new StringBuffer();

        for(int i = 0; i < size; i++)
        {
            VirtualRouter vr = obj[i];

            // Without a backup every virtual router is new
            VirtualRouter backUpVr = backupIPInterface == null ? null
                : backupIPInterface._virtualRouters.get(vr._id);

            if(backUpVr == null)
                vr.generateConfigPreview(isb);
        }

        if (!((isb.toString() == null) || (isb.toString().equals(""))))
        {
            sb.append("<BR>");
            Util.getStrFormated(sb, "", "Virtual Routers",true);
            sb.append(isb);
        }
    }


    /**
     * A VIP is listed only when its address is missing from the backup, so changes to an existing
     * VIP are not shown.
     */
    protected void getVIPCfgPreview(
        IPInterface backupIPInterface, StringBuffer sb)
    {

        StringBuffer isb = new StringBuffer();
        RedundantVIP[] obj= _redundantVips.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            RedundantVIP redVIP = obj[i];

            if (backupIPInterface == null ||
            (
                backupIPInterface != null &&
                backupIPInterface._redundantVips.get(
                    redVIP._redundantAddress.toString()
                ) == null)
            )
                redVIP.generateConfigPreview(isb);
        }
         if (!((isb.toString() == null) || (isb.toString().equals(""))))
        {
            sb.append("<BR>");
            Util.getStrFormated(sb, "Redundant VIPs", "", true);
            sb.append(isb);
        }

    }

    /**
     * Same rule as the VIP preview: only interfaces whose address is new since the backup are
     * listed.
     */
    protected void generateVIFCfgPreview(
        IPInterface backupIPInterface, StringBuffer sb)
    {
        StringBuffer isb = new StringBuffer();
        RedundantInterface[] obj = _redundantInterfaces.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            RedundantInterface redInt = obj[i];
            if (backupIPInterface == null || (backupIPInterface != null &&
                backupIPInterface._redundantInterfaces.get(
                    redInt._redundantAddress.toString()) == null))
                redInt.generateConfigPreview(isb);
        }
        if (!((isb.toString() == null) || (isb.toString().equals(""))))
        {
            sb.append("<BR>");
            Util.getStrFormated(sb, "Redundant Interfaces",
                "", true);
            sb.append(isb);
        }

    }


    /**
     * A service is listed when there is no backup, when its router's VRID is new, or when the
     * backup router lacks that name. Example: backup router 2 has svcA, current router 2 has svcA
     * and svcB, so only svcB is written.
     */
    protected void getCriticalSvcCfgPreview(
        IPInterface backupIPInterface, StringBuffer sb)
    {
        StringBuffer isb = new StringBuffer();
        VirtualRouter[] obj = _virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter vr = obj[i];

            String[] crtObj = vr._criticalServices.getAll();

            // A null list leaves the method before the section heading, losing any lines already
            // gathered.
            if(crtObj == null)
                return;

            int crtSvcsize = crtObj.length;

            for(int j = 0; j< crtSvcsize; j++)
            {
                VirtualRouter bvr = null;

                if (backupIPInterface != null) {
                    bvr = backupIPInterface._virtualRouters.get(vr._id);
                }

                if (bvr == null ||
                    !bvr._criticalServices.getVector().contains(crtObj[j]))
                {
                    Util.getStrFormated(isb, "Critical Service: " + crtObj[j].toString(),
                        " VRID: "+ vr._id, true);
                }
            }
        }

        if (!((isb.toString() == null) || (isb.toString().equals(""))))
        {
            Util.getStrFormated(sb, "Critical Services",
                "", true);
            sb.append(isb);
        }

    }

    /**
     * Reporter version of getCriticalSvcCfgPreview, listing each reporter name not on the backup
     * router with the same VRID.
     */
    protected void getCriticalReporterCfgPreview(
        IPInterface backupIPInterface, StringBuffer sb)
    {

        StringBuffer isb = new StringBuffer();
        Object[] obj= _virtualRouters.toArray();

        if(obj == null)
            return;

        int size = obj.length;

        for(int i = 0; i < size; i++)
        {
            CmdValues subCmd = null;
            VirtualRouter vr = (VirtualRouter)obj[i];

            String[] crtRepObj = vr._criticalReporters.getAll();

            // A null list ends the method here, so nothing gathered so far is written.
            if(crtRepObj == null)
                return;

            int crtRepsize = crtRepObj.length;

            for(int j = 0; j< crtRepsize; j++)
            {

                VirtualRouter bvr = null;

                if (backupIPInterface != null) {
                    bvr = backupIPInterface._virtualRouters.get(vr._id);
                }

                if (bvr == null ||
                    !bvr._criticalReporters.getVector().contains(crtRepObj[j]))
                {
                    Util.getStrFormated(isb, "Critical Reporter: " + crtRepObj[j],
                        "VRID: " + vr._id, false);
                }
            }

        }
        if (!((isb.toString() == null) || (isb.toString().equals(""))))
        {
            Util.getStrFormated(sb, "Critical Reporters",
                "", true);
            sb.append(isb);
        }

    }

}
