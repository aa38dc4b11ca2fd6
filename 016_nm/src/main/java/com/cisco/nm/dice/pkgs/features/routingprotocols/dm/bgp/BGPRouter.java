/*
 * Models one BGP routing process: an autonomous system number, global parameters, a table of
 * peers, and a map of address-family (AFI) settings keyed by label. populate fills these from
 * parsed router configuration, and populateAFIPeer then links each peer's IP into every AFI the
 * peer takes part in. generateNewCmds, generateDeleteCmds and generateModifyCmds turn the model
 * back into router command values. The modify path compares this instance against a backup
 * instance and emits only what changed. The constructors run init, which creates the containers
 * that every other method reads.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.utils.ConfigValuesUtil;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class BGPRouter implements Serializable{
    // attributes
    int			     _asNumber;
    GlobalParam _globalParam;
    PeerTable   _peerTable;
    /**
     * Maps AddressFamily labels to AFI objects, and a later put for the same label replaces the
     * earlier AFI.
     */
    Hashtable   _afiMap;
    public static final int DEFAULT_KEEPALIVE     = 60;
    public static final int DEFAULT_HOLDTIME      = 180;
    public static final int DEFAULT_LOCALPREFERENCE   = 100;

    public BGPRouter(int asNumber) throws DiceException {
        _asNumber    = asNumber;
        init();
    }

    /**
     * Rejects null, then range-checks through setASNumber before init, so _globalParam is built
     * with the validated number.
     */
    public BGPRouter(Integer asNumber) throws DiceException {
        if (asNumber == null) {
            throw new DiceException("Please enter a valid Autonomous System Number.");
        }
        setASNumber(asNumber.intValue());
        init();
    }

    /**
     * Resets all state to a fresh GlobalParam for the current AS number, an empty peer table and
     * an AFI map holding only ipv4 unicast; calling it again discards populated data.
     */
    public void init() throws DiceException{
	_globalParam = new GlobalParam(_asNumber);
	_peerTable  = new PeerTable();
        _afiMap      = new Hashtable();
        AFI afi = new AFI(AddressFamily.ipv4unicast, "ipv4", "unicast");
	_afiMap.put(AddressFamily.ipv4unicast.getLabel(), afi);
    }

    /**
     * Reads router-mode sub-commands in a fixed order: global options, neighbors, address
     * families, then peer-to-AFI links. A null argument leaves the init defaults. Any exception,
     * such as parseInt failing on a missing or non-numeric timer value, is printed and not
     * rethrown, so fields set before it stay and later steps are skipped.
     */
    public void populate(ConfigValues subCmds) throws Exception{
        try {
	    CmdValues[]  peerCmds    = null;
	    CmdValues[]  cmdList     = null;
	    CmdValues    cmd         = null;
	    CmdValues    subCmd      = null;
            String       cmdName     = null;
            AFI          afi         = null;

            String tmp = null;
            if (subCmds != null) {
                if ((subCmd = ConfigValuesUtil.getCfg("bgp", "router-id", subCmds)) != null) {
                    tmp = subCmd.getValue("routerID");
                    // A router-id that is not a legal IP address is ignored and the previous value
                    // kept.
                    if (IPAddress.isLegalIPAddress(tmp)) {
                        _globalParam._routerID = new IPAddress(tmp);
                    }
                }
                if ((subCmd = ConfigValuesUtil.getCfg("bgp", "log-neighbor-changes", subCmds)) != null) {
                    // Only the negated form changes the flag; a plain command leaves the existing
                    // value.
                    if (subCmd.isNoCmd())
                        _globalParam._neighborLogging = false;
                }
                if ((subCmd = ConfigValuesUtil.getCfg("timers", subCmds)) != null) {
                    _globalParam._keepAliveInterval = Integer.parseInt(subCmd.getValue("keepalive"));
                    _globalParam._holdTimeInterval  = Integer.parseInt(subCmd.getValue("holdtime"));
                }
                // Only the first "bgp default" command carrying local-preference is used, and its
                // value is stored as the raw string.
                if((cmdList          = ConfigValuesUtil.getCfgs("bgp", "default", subCmds)) != null) {
                    for(int i = 0; i < cmdList.length; i++) {
                        if(cmdList[i].containsKey("local-preference")) {
                            _globalParam._localPreference = cmdList[i].getValue("localPrefVal");
                            break;
                        }
                    }
                }
                if ((subCmd = ConfigValuesUtil.getCfg("bgp", "deterministic-med", subCmds)) != null) {
                    _globalParam._deterministicMED = true;
                }
                if ((subCmd = ConfigValuesUtil.getCfg("bgp", "always-compare-med", subCmds)) != null) {
                    _globalParam._alwaysCompareMED = true;
                }

                // Each "neighbor remote-as" command with a legal peer IP becomes a Peer, and
                // entries whose IP fails the check are dropped. Each peer then reads its own
                // settings from the full sub-command list.
                if ((peerCmds       = ConfigValuesUtil.getCfgs("neighbor", "remote-as", subCmds)) != null) {
                    for(int i = 0; i < peerCmds.length; i++) {
                        tmp = peerCmds[i].getValue("peerIP");
                        if(IPAddress.isLegalIPAddress(tmp)) {
                            IPAddress ipAddress = new IPAddress(tmp);
                            Peer peer = new Peer();
                            peer._peerIP   = ipAddress;
                            peer._remoteAS = Integer.parseInt(peerCmds[i].getValue("asnumber"));
                            peer.populate(subCmds);
                            _peerTable.addPeer(peer);
                        }
                    }
                }

		// Router-level commands first rebuild the ipv4 unicast AFI, replacing the one from init.
		// If an "address-family ipv4 unicast" block exists, the loop below replaces it again from
		// that block's mode commands, and only the first such block counts.
		afi = new AFI(AddressFamily.ipv4unicast,"ipv4","unicast");
                afi.populate(subCmds);
                _afiMap.put(AddressFamily.ipv4unicast.getLabel(), afi);

                if ((cmdList = ConfigValuesUtil.getCfgs("address-family", "ipv4", subCmds)) != null) {
                    for(int i = 0; i < cmdList.length; i++) {
                        if (cmdList[i].containsKey("unicast")) {
			            afi = new AFI(AddressFamily.ipv4unicast, "ipv4", "unicast");
                            afi.populate(cmdList[i].getModeCmdsValues());
                            _afiMap.put(AddressFamily.ipv4unicast.getLabel(), afi);
                            break;
                        }
                    }
                }             
                // BGP counts as enabled whenever the global parameters carry a non-zero AS number.
                _globalParam._bgpStatus =(_globalParam._asNumber != 0);
                populateAFIPeer();
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For each peer, and for each of the seven families checked here, a peer with an AFIPeer entry
     * for that family gets its IP string added to the router's AFI of the same family.
     */
    public void populateAFIPeer() {
        Peer[]  peers = _peerTable.getPeers();
        AFIPeer afiPeer = null;
        for(int i = 0; i < peers.length; i++) {
            Peer peer = peers[i];
            if((afiPeer = peer.getAFIPeer(AddressFamily.ipv4unicast)) != null) {
                AFI afi = getAFI(AddressFamily.ipv4unicast);
                afi.addPeer(peer.getPeerIP().toString());
            } 
            if((afiPeer = peer.getAFIPeer(AddressFamily.ipv4multicast)) != null) {
                AFI afi = getAFI(AddressFamily.ipv4multicast);
                afi.addPeer(peer.getPeerIP().toString());
            } 
            if((afiPeer = peer.getAFIPeer(AddressFamily.ipv4vrf)) != null) {
                AFI afi = getAFI(AddressFamily.ipv4vrf);
                afi.addPeer(peer.getPeerIP().toString());
            } 
            if((afiPeer = peer.getAFIPeer(AddressFamily.ipv4tunnel)) != null) {
                AFI afi = getAFI(AddressFamily.ipv4tunnel);
                afi.addPeer(peer.getPeerIP().toString());
            } 
            if((afiPeer = peer.getAFIPeer(AddressFamily.ipv6unicast)) != null) {
                AFI afi = getAFI(AddressFamily.ipv6unicast);
                afi.addPeer(peer.getPeerIP().toString());
            } 
            if((afiPeer = peer.getAFIPeer(AddressFamily.ipv6multicast)) != null) {
                AFI afi = getAFI(AddressFamily.ipv6multicast);
                afi.addPeer(peer.getPeerIP().toString());
            } 
            if((afiPeer = peer.getAFIPeer(AddressFamily.vpnv4unicast)) != null) {
                AFI afi = getAFI(AddressFamily.vpnv4unicast);
                afi.addPeer(peer.getPeerIP().toString());
            }            
        }
    }

    /**
     * Emits a bare "router bgp <asnumber>" command with action code 2 and no mode block. It uses
     * this instance's AS number, so the modify path calls it on the backup.
     */
    protected void generateDeleteCmds(ConfigValues cli) {
        CmdValues cmd = new CmdValues("router");
        cmd.addValue("bgp", "bgp");
        cmd.addValue("asnumber", "" + _asNumber);
        cmd.setAction(2);
        cli.addCmdValues(cmd);        
    }

    /**
     * Emits "router bgp <asnumber>" with action code 1 and attaches a new mode block. It then
     * fills that block in order: global parameters, peers, then AFI-level and peer-level AFI
     * commands.
     */
    protected void generateNewCmds(ConfigValues cli) {
        CmdValues cmd = new CmdValues("router");
        cmd.addValue("bgp", "bgp");
        cmd.addValue("asnumber", "" + _asNumber);
        cmd.setAction(1);
        cli.addCmdValues(cmd);

        ConfigValues routerCfgMode = new ConfigValues();
        cmd.setModeCmdsValues(routerCfgMode);
        
        getGlobalParam().generateNewCmds(routerCfgMode);
        _peerTable.generateNewCmds(routerCfgMode);
        generateNewAFICmds(routerCfgMode);
    }

    protected void generateNewAFICmds(ConfigValues routerCfgMode) {
        AFI[] afis = getAFIs();
        for(int i = 0; i < afis.length; i++) {
            AFI afi = afis[i];
            afi.generateNewCmds(routerCfgMode);
        }
        _peerTable.generateNewAFICmds(routerCfgMode);
    }
    
    /**
     * A changed AS number is not edited in place: the backup router is deleted and this one is
     * emitted in full. Otherwise the global, peer and AFI differences are collected into one mode
     * block. The enclosing router command is added only if that block holds a command, so an
     * unchanged router yields nothing.
     */
    protected void generateModifyCmds(ConfigValues cli, BGPRouter backup) {
	CmdValues cmd = null;

        if (backup._asNumber != _asNumber) {
            backup.generateDeleteCmds(cli);
            generateNewCmds(cli);
            return;
        }

        ConfigValues routerCfgMode = new ConfigValues();
        getGlobalParam().generateModifyCmds(routerCfgMode, backup.getGlobalParam());
        _peerTable.generateModifyCmds(routerCfgMode, backup._peerTable);

        generateModifyAFICmds(routerCfgMode, backup);

        if (routerCfgMode.numCmds() == 0) {
            return;
        }

        cmd = new CmdValues("router");
        cmd.addValue("bgp", "bgp");
        cmd.addValue("asnumber", "" + _asNumber);
        cmd.setAction(1);
        cmd.setModeCmdsValues(routerCfgMode);
        cli.addCmdValues(cmd);
    }

    /**
     * Runs two passes. Each backup AFI missing here is deleted, and each one present in both is
     * diffed; then each AFI here that is missing from the backup is created. For example, a backup
     * with ipv4 unicast against ipv4 unicast plus ipv6 unicast gives one modify and one new.
     * Peer-level AFI differences follow.
     */
    protected void generateModifyAFICmds(ConfigValues routerCfgMode, BGPRouter backup) {
        AFI[] bakAFIs = backup.getAFIs();
        AFI   afi   = null;
        for(int i = 0; i < bakAFIs.length; i++) {
            afi = getAFI(bakAFIs[i].getAddressFamily());
            if (afi == null) {
                bakAFIs[i].generateDeleteCmds(routerCfgMode);
            }
            else {
                afi.generateModifyCmds(routerCfgMode, bakAFIs[i]);
            }
        }

        AFI[] afis = getAFIs();
        for(int i = 0; i < afis.length; i++) {
            afi = backup.getAFI(afis[i].getAddressFamily());
            if (afi == null) {
                afis[i].generateNewCmds(routerCfgMode);
            }
        }
        
        _peerTable.generateModifyAFICmds(routerCfgMode, backup._peerTable);
    }
    
    /**
     * Looks up by the family's label, the same key init and populate use, and returns null for a
     * family with no AFI.
     */
    public AFI getAFI(AddressFamily key) {
        return (AFI)_afiMap.get(key.getLabel());
    }

    /**
     * Order follows the Hashtable key enumeration, not insertion order, so emitted AFI commands
     * have no fixed order.
     */
    public AFI[] getAFIs() {
        Enumeration enumeration = _afiMap.keys();
        AFI[] afis = new AFI[_afiMap.size()];
        int idx = 0;
        while(enumeration.hasMoreElements()) {
            String key = enumeration.nextElement().toString();
            afis[idx++] = (AFI)_afiMap.get(key);
        }
        return afis;
    }

    public PeerTable getPeerTable() {
        return _peerTable;
    }

    public GlobalParam getGlobalParam() {
        return _globalParam;
    }    
    
    public void setGlobalParam(GlobalParam param) {
        _globalParam = param;
    }

    public int getASNumber() {
        return _asNumber;
    }

    public void setASNumber(int i) throws DiceException {
        validateASNumber(i);
        _asNumber = i;
    }

    public void validateASNumber(int asnumber) throws DiceException {
        // Accepts 1 through 65535 inclusive, so 0 and 65536 both throw; validation runs before
        // assignment, so a rejected value leaves the old number.
        if (asnumber < 1 || asnumber > 65535) {
	    throw new DiceException("Please enter a valid Autonomous System Number.");
        }    
    }
    
    /**
     * Appends the global parameters, then the peer table, then the string form of each AFI stored
     * in the map.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("\n********BGP GLOBAL PARAMETERS********\n");
        sb.append(_globalParam.toString());
	sb.append("\n**************PEER PARAMATERS*************\n");
	sb.append(_peerTable.toString() + "\n");
	sb.append("\n***********AFI GLOBAL PARAMETERS**********\n");
	Enumeration enumeration = _afiMap.elements();
	while(enumeration.hasMoreElements()) {
	    String key = enumeration.nextElement().toString();
	    sb.append(key + "\n");
	}
	return sb.toString();
    }
}
