package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.UtilDM;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.utils.ConfigValuesUtil;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Data Model for BGP Peer (Neighbor).
 * <p> 
 * <UL>
 * <LI> BGP adjacencies (Peers, Neighbors) can be formed between two BGPSpeakers either or both sides are configured to do so.</LI> 
 * <LI> If the Peers are in different Autonomous Systems, they are called <strong>External Peers</strong>.</LI>
 * <LI> If they are in the same Autonomous System, they are called <strong>Internal Peers</strong>.</LI>
 * <LI> An EBGP multi-hop allows for multiple routing segments between two BGP Peers. 
 * The default time-to-live (TTL) value is 1.</LI>
 * </UL>
 * 
 */
 
public class Peer implements Serializable {

    /** The IP address of this BGP Neighbor. */
    IPAddress _peerIP;

    /** The AS Number of this BGP Neighbor. */
    int _remoteAS;

    /** The source interface to be used to communicate with the neighbor. */
    String _ifName;

    /** The description of this BGP neighbor. */
    String _description;

    /** The type of this neighbor. */
    PeerType _peerType;

    /** Status of this BGP neighbor. */
    String _peerStatus;

    /** The duration in seconds in which a keepalive must be received by the neighbor. */
    int _holdTimeInterval;

    /** The periodic frequency in seconds with in accordance to which a keepalive msg is sent out. */
    int _keepAliveInterval;

    /** 
     * Indicates whether the next hop of routes being advertised 
     * to this BGP speaker is to be set to this device itself. 
     */
    boolean _nextHopSelf;

    /** Whether a EBGP multihop is permitted for this BGP neighbor. */
    boolean _ebgpMultiHop;

    /** 
     * Specifies the time-to-live (TTL) value to be used in the 
     * EBGP multihop connection to this neighbor peer. 
     */
    int _multiHop;

    /** The current version number of the neighbor table. */
    int _version;

    /** A map containing AFIPeer objects activated for this neighbor. */
    Hashtable _afiPeerMap;

    // default values
    public static final int DEFAULT_ADVT_EBGP = 30;
    public static final int DEFAULT_ADVT_IBGP = 5;
    /**
     * These bounds are the TTL range that validateHop enforces.
     */
    public static final int DEFAULT_MAX_MULTIHOP = 255;
    public static final int DEFAULT_MIN_MULTIHOP = 1;
	
    /** 
     * Constructor.
     */
    public Peer() {
        // No peer IP is set yet, so the default ipv4 unicast AFIPeer is built with a null address.
        init();
    }
	
    /** 
     * Constructor for an external (eBGP) neighbor.
     * @param bgpModel the BGP data model.  
     * @param peerIP the IP address of this BGP neighbor.
     * @param remoteAS The AS Number of this BGP Neighbor.
     * @exception DiceException if
     *   the remote-as number is invalid;
     *   or the peerIP is not specified;
     *   or the peerIP overlaps with the local IP address;
     *   or the peerIP is configured as a neighbor already.
     */
    public Peer(BGPModel bgpModel, IPAddress peerIP, Integer remoteAS)
        throws DiceException {
        // Validation runs before any field is assigned, so a rejected IP or AS number throws and
        // leaves no partly built peer.
        validatePeerIP(bgpModel, peerIP);
        setRemoteAS(bgpModel, remoteAS);

        _peerIP = peerIP;
        _peerType = PeerType.ebgp;

        // init() runs after _peerIP is assigned so the default ipv4 unicast AFIPeer is built with
        // this peer's address. It leaves _remoteAS and _peerType alone, so the values set above
        // survive.
        init();
    }

    /** 
     * Constructor for an internal (iBGP) neighbor.
     * @param bgpModel the BGP data model.  
     * @param peerIP the IP address of this BGP neighbor.
     * @exception DiceException if
     *   the peerIP is not specified;
     *   or the peerIP overlaps with the local IP address;
     *   or the peerIP is configured as a neighbor already.
     */
    public Peer(BGPModel bgpModel, IPAddress peerIP)
        throws DiceException {
        validatePeerIP(bgpModel, peerIP);
        _peerIP = peerIP;

        _peerType = PeerType.ibgp;
        // An iBGP peer takes the local router's AS number directly. validateRemoteAS is not called
        // here because it rejects any number equal to the local AS.
        _remoteAS = bgpModel.getBGPRouter().getASNumber();

        init();
    }

    /**
     * Initializes the data model.
     */
     public void init() {
        _holdTimeInterval = 180;
        _keepAliveInterval = 60;
        _multiHop = 1;
        _afiPeerMap = new Hashtable();

        // add ipv4 unicast by default
        AFIPeer afiPeer = new AFIPeer(AddressFamily.ipv4unicast, "ipv4", "unicast", _peerIP);
        // The map is keyed by the family label, so each address family holds at most one AFIPeer
        // and adding the same family again replaces the earlier one.
        _afiPeerMap.put(AddressFamily.ipv4unicast.getLabel(), afiPeer);
    }

    /** 
     * Deep-clones this data model.
     * @return a deep-clone of this data model.
     */
    public Peer cloneModel() {
        try {
            // On any failure the stack trace is printed and null is returned, so callers must
            // check for null.
            return (Peer)Cloner.deepClone(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
	
    //============================== population ====================================//
	
    /** 
     * Populates a BGP Peer from the entered configuration.
     * @param cfgs	the ConfigValues containing config commands.
     */
    public void populate(ConfigValues cfgs) {
    	CmdValues cmd = null;
    	CmdValues subCmd = null;
    	String cmdName = null;
    	AFIPeer afiPeer = null;
    	
    	// populate the top-level peer cmds
    	CmdValues[] perPeerCmds = ConfigValuesUtil.getCfgs("neighbor", "peerIP", _peerIP.toString(), cfgs);
    	if (perPeerCmds != null) {
            for (int i = 0; i < perPeerCmds.length; i ++) {
            	cmd = perPeerCmds[i];
            	cmdName = cmd.getCmdName();
    			
            	// The keyword is tested under its own name ("description"), while its text is read
            	// from "descr". generateNewCmds writes the same two keys.
            	if (cmdName.equals("neighbor") && cmd.containsKey("description"))
                    _description = cmd.getValue("descr");
            	else if (cmdName.equals("neighbor") && cmd.containsKey("update-source"))
            		_ifName = cmd.getValue("ifName");
	            else if (cmdName.equals("neighbor") && cmd.containsKey("ebgp-multihop")) {
                    _ebgpMultiHop = true;
                    // ebgp-multihop without a ttl value means a TTL of 1.
                    if (cmd.getValue("ttl") != null)
                        _multiHop = Integer.parseInt(cmd.getValue("ttl"));
                    else
                        _multiHop = 1;
	            }
	            else if (cmdName.equals("neighbor") && cmd.containsKey("next-hop-self"))
	                _nextHopSelf = true;
	            else if (cmdName.equals("neighbor") && cmd.containsKey("timers")) {
	                // Both keys are parsed with Integer.parseInt, which throws
	                // NumberFormatException on a missing or non-numeric value.
	                _keepAliveInterval = Integer.parseInt(cmd.getValue("keepalive"));
	                _holdTimeInterval = Integer.parseInt(cmd.getValue("holdtime"));
	            }
	        }
        }
        
        // populate address family peers
        populateAFI(cfgs);
    }

    /**
     * Populates addresss families for this peer.
     * @param	cfgs	the ConfigValues containing config commands.
     */
    public void populateAFI(ConfigValues cfgs) {
    	AFIPeer afiPeer = null;
    	CmdValues subCmd = null;
    	CmdValues[] afiCmds = null;

    	// populate unicast address family
    	afiPeer = new AFIPeer(AddressFamily.ipv4unicast, "ipv4", "unicast", _peerIP);
    	// ipv4 unicast is always rebuilt from the top-level commands, and addAFIPeer replaces the
    	// default that init() stored under the same label.
    	afiPeer.populate(cfgs);
    	addAFIPeer(afiPeer);

    	// populate the ipv4 topology peers
        if ((afiCmds = ConfigValuesUtil.getCfgs("address-family", "ipv4", cfgs)) != null) {
            for (int i = 0; i < afiCmds.length; i ++) {	
	        	subCmd = afiCmds[i];

            	// a unicast vrf mode creates no new peer; the previous one is populated instead
            	if (!(subCmd.containsKey("unicast") && subCmd.containsKey("vrf"))) {
            		if (subCmd.containsKey("unicast"))
            			afiPeer = new AFIPeer(AddressFamily.ipv4unicast, "ipv4", "unicast", _peerIP);
            		else if (subCmd.containsKey("multicast"))
            			afiPeer = new AFIPeer(AddressFamily.ipv4multicast, "ipv4", "multicast", _peerIP);
            		else if (subCmd.containsKey("tunnel"))
            			afiPeer = new AFIPeer(AddressFamily.ipv4tunnel, "ipv4", "tunnel", _peerIP);
            		else if (subCmd.containsKey("vrf"))
            			afiPeer = new AFIPeer(AddressFamily.ipv4vrf, "ipv4", "vrf", _peerIP);
            	}

            	afiPeer.populate(subCmd.getModeCmdsValues());
           		addAFIPeer(afiPeer);
            }
        }
        
        // populate the ipv6 address family peers.
        if ((afiCmds = ConfigValuesUtil.getCfgs("address-family", "ipv6", cfgs)) != null) {
            for (int i = 0; i < afiCmds.length; i ++) {	
	        	subCmd = afiCmds[i];
            	
            	if (subCmd.containsKey("unicast"))
            		afiPeer = new AFIPeer(AddressFamily.ipv6unicast, "ipv6", "unicast", _peerIP);
            	else if (subCmd.containsKey("multicast"))
            		afiPeer = new AFIPeer(AddressFamily.ipv6multicast, "ipv6", "multicast", _peerIP);

            	afiPeer.populate(subCmd.getModeCmdsValues());
           		addAFIPeer(afiPeer);
            }
        }

        // populate the vpnv4 address family peers
        if ((afiCmds = ConfigValuesUtil.getCfgs("address-family", "vpnv4", cfgs)) != null) {
            for (int i = 0; i < afiCmds.length; i ++) {	
	        	subCmd = afiCmds[i];
            	
            	if (subCmd.containsKey("unicast"))
            		afiPeer = new AFIPeer(AddressFamily.vpnv4unicast, "vpnv4", "unicast", _peerIP);

            	afiPeer.populate(subCmd.getModeCmdsValues());
           		addAFIPeer(afiPeer);
            }
        }
    }

    //============================ generation of configuration =====================//
	
    /** 
     * Generates commands for creating this Peer.
     * Inserts the generated commands into the input ConfigValues.
     * @param routerCfgMode The ConfigValues to which commands are to be inserted.
     */
    protected void generateNewCmds(ConfigValues routerCfgMode) {
        CmdValues cmd = null;
		
        // create neighbor for this peer
        cmd = new CmdValues("neighbor");
        cmd.addValue("peerIP", _peerIP.toString());
        // Keywords are added as a value equal to their own name. Data values sit under separate
        // keys such as "asnumber".
        cmd.addValue("remote-as", "remote-as");
        cmd.addValue("asnumber", ""+_remoteAS);
        // Action 1 marks commands that add configuration. Action 2 is used for removals, as in
        // generateDeleteCmds.
        cmd.setAction(1);
        // The remote-as command is added first, so it comes before this neighbor's other commands
        // in routerCfgMode.
        routerCfgMode.addCmdValues(cmd);
	
        // set neighbor's update-source to an interface
        if (_ifName != null) {
            cmd = new CmdValues("neighbor");
            cmd.addValue("peerIP", _peerIP.toString());
            cmd.addValue("update-source", "update-source");
            cmd.addValue("ifName", _ifName);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }

        if (_description != null) {
            cmd = new CmdValues("neighbor");
            cmd.addValue("peerIP", _peerIP.toString());
            cmd.addValue("description", "description");
            cmd.addValue("descr", _description);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }

        // set neighbor's keep alive and holdtime if not default
        if (_keepAliveInterval != 60 
            || _holdTimeInterval != 180) {
            cmd = new CmdValues("neighbor");
            cmd.addValue("peerIP", _peerIP.toString());
            cmd.addValue("timers", "timers");
            cmd.addValue("keepalive", ""+_keepAliveInterval);
            cmd.addValue("holdtime", ""+_holdTimeInterval);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }
        
        // set neighbor's next-hop-self
        if (_nextHopSelf) {   	
            cmd = new CmdValues("neighbor");
            cmd.addValue("peerIP", _peerIP.toString());
            cmd.addValue("next-hop-self", "next-hop-self");
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }
        
        // set neighbor's ebgp multihop if enabled or not default
        if (_ebgpMultiHop || _multiHop != 1) {
            cmd = new CmdValues("neighbor");
            cmd.addValue("peerIP", _peerIP.toString());
            cmd.addValue("ebgp-multihop", "ebgp-multihop");
            if (_multiHop != 1)
                cmd.addValue("ttl", ""+_multiHop);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }
    }

    /**
     * Generates address-family related commands.
     * @param routerCfgMode The ConfigValues to which commands are to be inserted.
     */
    protected void generateNewAFICmds(ConfigValues routerCfgMode) {
        // Address-family commands come out in getAFIPeers() order, which is the Hashtable's
        // enumeration order.
        AFIPeer[] afiPeers = getAFIPeers();

        for (int i = 0; i < afiPeers.length; i ++)
            afiPeers[i].generateNewCmds(routerCfgMode);
    }

    /**
     * Generates commands for removing this Peer.
     * Inserts the generated commands into the input ConfigValues.
     * @param routerCfgMode ConfigValues to which the commands are to be inserted.
     */
    protected void generateDeleteCmds(ConfigValues routerCfgMode) {
        // Only the neighbor remote-as line is emitted, with action 2.
        CmdValues cmd = new CmdValues("neighbor");
        cmd.addValue("peerIP", _peerIP.toString());
        cmd.addValue("remote-as", "remote-as");
        cmd.addValue("asnumber", ""+_remoteAS);
        cmd.setAction(2);
        routerCfgMode.addCmdValues(cmd);
    }

    /**
     * Generate modify commands for this Peer.
     * The backup is the object to which this one is to be synched.
     * Inserts the generated commands into the input ConfigValues.
     * @param backup backup Peer for this one.
     * @param routerCfgMode The ConfigValues to which commands are to be inserted.
     */
    protected void generateModifyCmds(ConfigValues routerCfgMode, Peer backup) { 
        CmdValues cmd = null;
		
        // This peer holds the values to write. The backup's values are used only to detect changes
        // and to name what is removed.
        generateDescrCmd(backup._description, routerCfgMode);
        generateIfNameCmd(backup._ifName, routerCfgMode);
		
        // keepalive and/or holdtime have been changed.
        if (_keepAliveInterval != backup._keepAliveInterval ||
            _holdTimeInterval != backup._holdTimeInterval) {
            cmd = new CmdValues("neighbor");
            cmd.addValue("peerIP", _peerIP.toString());
            cmd.addValue("timers", "timers");
            cmd.addValue("keepalive", ""+_keepAliveInterval);
            cmd.addValue("holdtime", ""+_holdTimeInterval);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }

        // nextHop self has been changed.
        if (backup._nextHopSelf != _nextHopSelf) {
            cmd = new CmdValues("neighbor");
            cmd.addValue("peerIP", _peerIP.toString());
            cmd.addValue("next-hop-self", "next-hop-self");
            if (_nextHopSelf)
                cmd.setAction(1);
            else
                cmd.setAction(2);
            routerCfgMode.addCmdValues(cmd);
        }
		
        // set neighbor's ebgp multihop if changed
        // remove if value is set to default
        if (backup._multiHop != _multiHop) {
            cmd = new CmdValues("neighbor");
            cmd.addValue("peerIP", _peerIP.toString());
            cmd.addValue("ebgp-multihop", "ebgp-multihop");
            // A TTL of 1 counts as the default, so changing back to 1 removes the ebgp-multihop
            // command instead of writing "ttl 1".
            if (_multiHop == 1)
                cmd.setAction(2);
            else {
                cmd.addValue("ttl", ""+_multiHop);
                cmd.setAction(1);
            }
            routerCfgMode.addCmdValues(cmd);
        }
    }

    /**
     * Generates commands for changes in peer address-families.
     * @param routerCfgMode The ConfigValues to which commands are to be inserted.
     * @param backup The backup Peer for this one.
     */
    protected void generateModifyAFICmds(ConfigValues routerCfgMode, Peer backup) {
        AFIPeer[] bkpAFIPeers = backup.getAFIPeers();
        AFIPeer afiPeer = null;

        // This first pass walks the backup's families: a family no longer present is deleted, and
        // one present on both sides is diffed. Families are matched by label.
        for (int i = 0; i < bkpAFIPeers.length; i ++) {
            afiPeer = getAFIPeer(bkpAFIPeers[i].getAdddressFamily());
            if (afiPeer == null)
                bkpAFIPeers[i].generateDeleteCmds(routerCfgMode);
            else
                afiPeer.generateModifyCmds(routerCfgMode, bkpAFIPeers[i]);
        }

        // This second pass adds only the families that exist on this peer but not on the backup,
        // so no family is both added and modified.
        AFIPeer[] afiPeers = getAFIPeers();
        for (int i = 0; i < afiPeers.length; i ++) {
            afiPeer = backup.getAFIPeer(afiPeers[i].getAdddressFamily());
            if (afiPeer == null)
                afiPeers[i].generateNewCmds(routerCfgMode);
        }
    }

    /**
     * Generates commands for this peer's description.
     * Inserts the generated commands into the input ConfigValues.
     * @param backupDescr	backup for this Peer's description.
     * @param routerCfgMode The ConfigValues to which commands are to be inserted.
     */
    protected void generateDescrCmd(String backupDescr, ConfigValues routerCfgMode) {
        CmdValues cmd = null;

        // A null or blank description counts as unset. Text equal to the backup emits nothing. For
        // example, null now and "edge" in the backup emits a remove command carrying "edge". The
        // trim check matters because populate() assigns the field without the blank-to-null step
        // of setDescription.
        if (_description != null && _description.trim().length() != 0) {
            if ((backupDescr != null && !_description.equals(backupDescr)) 
                || backupDescr == null) {
                cmd = new CmdValues("neighbor");
                cmd.addValue("peerIP", _peerIP.toString());
                cmd.addValue("description", "description");
                cmd.addValue("descr", _description);
                cmd.setAction(1);
                routerCfgMode.addCmdValues(cmd);
            }
        } else {
            if (backupDescr != null) {
                cmd = new CmdValues("neighbor");
                cmd.addValue("peerIP", _peerIP.toString());
                cmd.addValue("description", "description");
                cmd.addValue("descr", backupDescr);
                cmd.setAction(2);
                routerCfgMode.addCmdValues(cmd);
            }
        }
    }

    /**
     * Generates commands for this peer's update-source.
     * Inserts the generated commands into the input ConfigValues.
     * @param backupIfName backup for this peer's update-source.
     * @param routerCfgMode ConfigValues to which the commands are to be inserted.
     */
    protected void generateIfNameCmd(String backupIfName, ConfigValues routerCfgMode) {
        CmdValues cmd = null;

        // Same rules as generateDescrCmd. An unset or blank interface name removes the backup's
        // update-source, naming the backup's interface.
        if (_ifName != null && _ifName.trim().length() != 0) {
            if ((backupIfName != null && !_ifName.equals(backupIfName)) 
                || backupIfName == null) {
                cmd = new CmdValues("neighbor");
                cmd.addValue("peerIP", _peerIP.toString());
                cmd.addValue("update-source", "update-source");
                cmd.addValue("ifName", _ifName);
                cmd.setAction(1);
                routerCfgMode.addCmdValues(cmd);
            }
        } else {
            if (backupIfName != null) {
                cmd = new CmdValues("neighbor");
                cmd.addValue("peerIP", _peerIP.toString());
                cmd.addValue("update-source", "update-source");
                cmd.addValue("ifName", backupIfName);
                cmd.setAction(2);
                routerCfgMode.addCmdValues(cmd);
            }
        }
    }
	
    //================================= Public getters ==========================//

    /** 
     * get address families activated for BGP peering
     * @return address families activated for this peer.
     */
    public AFIPeer[] getAFIPeers() {
        // The array has one slot per map entry. Its order is the Hashtable's enumeration order,
        // not the order in which families were added.
        Enumeration enumeration = _afiPeerMap.elements();
        int idx = 0;
        AFIPeer[] afiPeers = new AFIPeer[_afiPeerMap.size()];
        while (enumeration.hasMoreElements()) 
            afiPeers[idx ++] = (AFIPeer)enumeration.nextElement();

        return afiPeers;
    }
	
    /** 
     * get an address family
     * @param addressFamily AddressFamily in question
     * @return address family for this BGP peer.
     */
    public AFIPeer getAFIPeer(AddressFamily addressFamily) {
        return (AFIPeer)_afiPeerMap.get(addressFamily.getLabel());
    }

    /** 
     * add an address family peer
     * @param afiPeer AFIPeer to be added.
     */
    public void addAFIPeer(AFIPeer afiPeer) {
        _afiPeerMap.put(afiPeer.getAdddressFamily().getLabel(), afiPeer);
    }

    /** 
     * get IP address of this BGP neighbor.
     * @return IP address of this BGP neighbor.
     */
    public IPAddress getPeerIP() { 
        return _peerIP; 
    }

    /** 
     * get the current version number of the neighbor table. 
     * @return the current version number of the neighbor table.
     */
    public int getVersion() { 
       	return _version; 
    }

    /** 
     * get AS number of this BGP neighbor.
     * @return AS number of this BGP neighbor.
     */
    public int getRemoteAS() { 
    	return _remoteAS; 
    }

    /** 
     * get status of this neighbor.
     * @return status of this neighbor.
     */
    public String getStatus() { 
    	return _peerStatus; 
    }

    /** 
     * get the periodic frequency at which keepalive msgs are sent.
     * @return the periodic frequency at which keepalive msgs are sent.
     */
    public int getKeepAliveInterval() { 
        return _keepAliveInterval; 
    }

    /** 
     * get duration in seconds in which a keepalive must be received by the neighbor.
     * @return duration in seconds in which a keepalive msg must be received by the neighbor.
     */
    public int getHoldTimeInterval() { 
        return _holdTimeInterval; 
    }

    /** 
     * Tells whether the next hop of this neighbor is to be set to itself. 
     * @return whether the next hop of this neighbor is to be set to itself.
     */
    public boolean isNextHopSelf() { 
        return _nextHopSelf; 
    }

    /** 
     * get this neighbor's type.
     * @return this neighbor's type.
     */
    public PeerType getPeerType() { 
        return _peerType; 
    }

    /** 
     * get the source interface to be used for this BGP peer.
     * @return the source interface to be used for this BGP peer.
     */
    public String getSrcIf() { 
        return _ifName; 
    }

    /** 
     * check if EBGP multihop for this neighbor is enabled.
     * @return true if EBGP multihop for this neighbor is enabled; false otherwise.
     */
    public boolean isEBGPMultiHop() { 
        return _ebgpMultiHop; 
    }

    /** 
     * get the multihop count for this BGP neighbor.
     * @return the multihop count for this BGP neighbor.
     */
    public int getNoOfHops() {
	return _multiHop;
    }

    /** 
     * Returns a String containing the descriptions of activated address-families for this peer.
     */
    public String getActivateAFIs() {
        AFIPeer[] afiPeers = getAFIPeers();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < afiPeers.length; i ++) {
            buf.append(afiPeers[i].getAdddressFamily().getDescr());
            buf.append(",");
        }

        String tmp = buf.toString();
        int index = 0;
        // This drops the trailing comma, so "X,Y," becomes "X,Y". With no families the result is
        // the empty string.
        if ((index = tmp.lastIndexOf(",")) != -1)
            return tmp.substring(0, index);

        return tmp;
    }
	
    //================================= Public interfaces to validations ==========================//

    /** 
     * Validates a remote-as number of this BGP neighbor.
     * @param bgpModel the BGP data model.  
     * @param asnumber the remote-as number to be validated.
     */
    public void validateRemoteAS(BGPModel bgpModel, int asnumber)
        throws DiceException {
        // The overlap check runs before the range check, so a number equal to the local AS gets
        // the overlap message.
        if (asnumber == bgpModel.getBGPRouter().getASNumber()) {
            throw new DiceException("Remote-as overlaps with local Autonomous System number.");
        }

        // Only 1 to 65535 is accepted.
        if (!(asnumber >= 1 && asnumber <= 65535)) 
            throw new DiceException("Please enter a valid Remote Autonomous System number.");
    }
	
    /** 
     * Validates the input hop count for this BGP neighbor.
     * @param hops the number of hops count to be validated.
     */
    public void validateHop(int hops) throws DiceException {
        // These bounds equal DEFAULT_MIN_MULTIHOP and DEFAULT_MAX_MULTIHOP, though they are
        // written here as literals.
        if (!(hops >= 1 && hops <= 255)) 
            throw new DiceException("Please enter a valid TTL number.");
    }

    /** 
     * Validates the input keepalive interval in seconds of this BGP neighbor.
     * @param interval the keepalive interval in seconds to be validated.
     */
    public void validateKeepAliveInterval(int interval) throws DiceException {
        // The range is 0 to 65535, and each interval is validated on its own.
        if (!(interval >= 0 && interval <= 65535)) 
            throw new DiceException("Please enter a valid KeepAlive Interval");
    }

    /** 
     * validates the input hold time interval in seconds of this BGP neighbor.
     * @param interval the hold time interval in seconds to be validated.
     */
    public void validateHoldTimeInterval(int interval) throws DiceException {
        if (!(interval >= 0 && interval <= 65535)) 
            throw new DiceException("Please enter a valid HoldTime Interval.");
    }
	
    /** 
     * Validates the peerIP of this BGP neighbor.
     * @param bgpModel the BGP data model.  
     * @param peerIP the IP address of this BGP neighbor.
     */
    public void validatePeerIP(BGPModel bgpModel, IPAddress peerIP)
        throws DiceException {
		
        // The null check comes first because the calls below use peerIP.
        if (peerIP == null)
            throw new DiceException("Please enter a valid Peer IP.");
		
        if (UtilDM.isLocalIP(bgpModel.getIfModel(), peerIP)) {
            throw new DiceException("Cannot configure the local system as neighbor.");
        }
		
        // if peerIP is contained in peer table already
        PeerTable peerTable = bgpModel.getBGPRouter().getPeerTable();
        // A peer table entry for the same address means this neighbor is already configured.
        if (peerTable.getPeer(peerIP) != null)
            throw new DiceException("Peer " + peerIP.toString() + " " + "already exists.");
    }
	
    //================================= Public interfaces to setters ==========================//
    /** 
     * Sets the remote AS number of this BGP neighbor.
     * @param bgpModel the BGP data model. 
     * @param remoteAS the remote AS number to be set.
     * @exception DiceException if
     *   the remote-as number is invalid;
     *   or the remote-as is not specified.
     */
    public void setRemoteAS(BGPModel bgpModel, Integer remoteAS) throws DiceException {
        // A null is rejected with a DiceException before intValue() can throw a
        // NullPointerException. The other Integer setters follow the same rule.
        if (remoteAS == null) 
            throw new DiceException("Please enter a valid Autonomous System Number.");
        setRemoteAS(bgpModel, remoteAS.intValue());
    }
    /** 
     * Sets the remote AS number of this BGP neighbor.
     * @param bgpModel the BGP data model.  
     * @param remoteAS the remote AS number to be set.
     * @exception DiceException if
     *   the remote-as number is invalid;
     *   or the remote-as overlaps with the local AS number.
     */
    public void setRemoteAS(BGPModel bgpModel, int remoteAS) throws DiceException {
        validateRemoteAS(bgpModel, remoteAS);
        _remoteAS = remoteAS;
    }

    /** 
     * Sets the type of this BGP neighbor.
     * @param peerType the type of this BGP neighbor. 
     */
    public void setPeerType(PeerType peerType) { 
    	_peerType = peerType; 
    }

    /** 
     * Sets the source interface for this BPG neighbor.
     * @param ifName the source interface for this BPG neighbor.
     */
    public void setSrcIf(String ifName) { 
        // A null or blank name is stored as null, so the generators treat the update-source as
        // unset.
        if (ifName == null || ifName.trim().length() == 0)
            _ifName = null;
        else
            _ifName = ifName; 
    }
	
    /** 
     * Enables or disables EBGP multihop for this neighbor.
     * @param bool if true, eables EBGP multihop; otherwise, disables EBGP multihop.
     */
    public void setEBGPMultiHop(boolean bool) throws DiceException { 
        _ebgpMultiHop = bool; 
    }
	
    /** 
     * Sets the time-to-live (TTL) value to be used in this EBGP multihop 
     * connection to this neighbor peer. 
     * @param hops The hop numbers.
     */
    public void setHops(Integer hops) throws DiceException { 
        if (hops == null)
            throw new DiceException("Please enter a valid TTL number.");
        setHops(hops.intValue());
    }
    /** 
     * Sets the time-to-live (TTL) value to be used in this EBGP multihop 
     * connection to this neighbor peer. 
     * @param hop The hop number.
     */
    public void setHops(int hop) throws DiceException { 
        // The value is stored only after validation passes, so a rejected TTL leaves _multiHop
        // unchanged.
        validateHop(hop);
        _multiHop = hop;
    }
	
    /** 
     * Sets the keepalive interval in seconds of this BPG neighbor.
     * @param interval	the keepalive interval in seconds.
     */
    public void setKeepAliveInterval(Integer interval) throws DiceException { 
        if (interval == null)
            throw new DiceException("Please enter a valid KeepAlive Interval");
        setKeepAliveInterval(interval.intValue());
    }
    /** 
     * Sets the keepalive interval in seconds of this BPG neighbor.
     * @param interval	the keepalive interval in seconds.
     */
    public void setKeepAliveInterval(int interval) throws DiceException { 
        validateKeepAliveInterval(interval);
        _keepAliveInterval = interval; 
    }

    /** 
     * Sets the hold time interval in seconds of this BPG neighbor.
     * @param interval	the hold time interval in seconds.
     */
    public void setHoldTimeInterval(Integer interval) throws DiceException { 
        if (interval == null)
            throw new DiceException("Please enter a valid HoldTime Interval.");
        setHoldTimeInterval(interval.intValue());
    }
    /** 
     * Sets the hold time interval in seconds of this BPG neighbor.
     * @param interval	the hold time interval in seconds.
     */
    public void setHoldTimeInterval(int interval) throws DiceException { 
        validateHoldTimeInterval(interval);
        _holdTimeInterval = interval; 
    }
	
    /** 
     * Sets whether the next hop of this neighboris to be set to itself for streams destined to this neighbor. 
     * @param b whether the next hop of this neighboris to be set to itself for streams destined to this neighbor. 
     */
    public void setNextHopSelf(boolean b) { 
        _nextHopSelf = b; 
    }
	
    /** 
     * get descrption of this neighbor.
     * @return descrption of this neighbor.
     */
    public String getDescription() {
        return _description;
    }
    /** 
     * sets descrption of this neighbor.
     * @param string the descrption of this neighbor.
     */
    public void setDescription(String string) {
        // A null or blank text is stored as null, so no description command is generated for it.
        if (string == null || string.trim().length() == 0)
            _description = null;
        else
            _description = string;
    }
	
    //============================== toString ====================================//
	
    /** 
     * Returns a string representation of this peer.
     * @return a string representation of this peer.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PeerIP:\t" + _peerIP + "\n");
        sb.append("RemoteAS:\t" + _remoteAS + "\n");
        sb.append("IFName:\t" + _ifName + "\n");
        sb.append("Descr:\t" + _description + "\n");
        sb.append("PeerType:\t" + (_peerType == null ? null : _peerType.getDescr()) + "\n");
        sb.append("Peer Status:\t" + _peerStatus + "\n");
        sb.append("EBGP Multihop:\t" + _ebgpMultiHop + "\n");
        sb.append("Multihop:\t" + _multiHop + "\n");
        sb.append("Version:\t" + _version + "\n");
        sb.append("HoldTime:\t" + _holdTimeInterval + "\n");
        sb.append("Keepalive:\t" + _keepAliveInterval + "\n");
        sb.append("Next Hop Self:\t" + _nextHopSelf + "\n");
        
        Enumeration enumeration = _afiPeerMap.elements();
        while (enumeration.hasMoreElements()) 
            sb.append(enumeration.nextElement().toString() + "\n");
 
        return sb.toString();
    }
}
