/*
 * Models the DHCP server pools of one device. It reads the device's running configuration into one
 * DHCPPool per pool name, plus a shared list of excluded-address ranges, and turns the differences
 * from a backup copy into CLI commands. init waits for the connection and interface models, then
 * queues a running-config request whose stream comes back through accept. accept parses each
 * command, links pools to interfaces whose primary address lies in the pool network, and marks the
 * model constructed. generateDelivery compares _dhcpPoolTable with the one in _backup and emits
 * delete, add and modify commands. Most other public methods validate user input and throw
 * DiceException with a readable message.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Acts both as the model controller and as the handler for the running-config response. The links
 * to other models and the parser context are transient, so only the pool table, bindings,
 * exclusions and interface array take part in serialization.
 */
public class DHCPPoolModel extends ModelController implements ShowRunResponseHandlerIf, Serializable {
        /**
         * Snapshot of an earlier state of this model. generateDelivery, getDeletedPools and
         * getNewPools read its pool table as the baseline for every diff, so it must be set before
         * delivery is generated.
         */
        public transient DHCPPoolModel _backup;
        /**
         * Supplies the IOS version that init hands to the CLI parser context before any request is
         * queued. It must already be set when init runs.
         */
        transient AbstractVersionModel _versionModel;
       	/**
       	 * Interface model looked up in init. populateInterfaceNames reads its routed ports,
       	 * tunnels, loopbacks and SVIs, so init must have run first.
       	 */
       	protected transient InterfaceModel _im;
        /**
         * Delivery context fetched again at the start of each generateDelivery call. Every
         * generated command is appended to it in the order the phases run.
         */
        private transient ConfigValues _cli;
        /**
         * Filled through addBinding with the address string as key, so a second binding for the
         * same address replaces the first. populateBinding later distributes these bindings among
         * the pools by network.
         */
        Hashtable _allDhcpBinding = new Hashtable();
        //To store all DHCPBinding for current device. Initiated by show ip dhcp binding request.
        private Vector _excluded = new Vector();
        //To store all Excluded addresses vector
        Hashtable _dhcpPoolTable = new Hashtable();
        //key = poolName, obj = Pool
        L3Interface[] intfs;
        /**
         * Holds the last pool name visited by the three-argument checkAddress. When that method
         * throws, this field names the pool whose network clashed, so a caller can report it.
         */
        public String ipClash;
        
        /**
         * The order of steps matters. The connection must be constructed before requests can be
         * sent. The interface model must be constructed before accept reaches
         * populateInterfaceNames. Each model class is loaded once and cached in its static field.
         */
        public void init() throws Exception {
            // Wait for ConnectionModel to get CONSTRUCTED
            _device.lookupModel(connectionModelClass == null
                    ? (connectionModelClass = loadClass("com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel"))
                    : connectionModelClass).waitForState(ModelState.CONSTRUCTED);
            _im = (InterfaceModel) _device.lookupModel(interfaceModelClass == null
                    ? (interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel"))
                    : interfaceModelClass);
            // accept reads _im after parsing, so this wait ensures the interface arrays exist by
            // then.
            _im.waitForState(ModelState.CONSTRUCTED);
    	    // Set before the show run request is queued, so that request's output is parsed with
    	    // the grammar for this device's IOS version.
    	    _device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());
    	    // The model is both owner and handler of this request, so the parsed running config
    	    // arrives in accept on this same object.
    	    Request rr = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
    	    // The binding handler receives the model and the show run request rr. Both requests
    	    // are queued before either is awaited, so they may be in flight together.
    	    Request rq1 = _device._dc.enqRequest(new CliRequest(this, "show ip dhcp binding", 300).setHandler(new ShIpDhcpBinding(this,rr)));
            //Populate table for show ip dhcp binding
    	    rr.waitForCompletion();
    	    // init returns only after both requests complete, so a caller sees a filled pool table
    	    // and, through the handler, the bindings.
    	    rq1.waitForCompletion();      
        }
    	/**
    	 * Drains the stream until read returns null, parsing one top-level command per step.
    	 * Interface names are resolved only after every command is parsed, so every pool already
    	 * has its network. The state changes to CONSTRUCTED last, so waiters see finished data.
    	 */
    	public void accept(CmdValuesStream cvs) throws Exception {
            for (;;) {
                CmdValues cv = cvs.read();
                if (cv == null)
                    break;
                parse(cv);
            }
            populateInterfaceNames();
            changeState(ModelState.CONSTRUCTED);
    	}
        /**
         * Copies source into target starting at startIndex. Null entries in source are skipped, so
         * the matching target slot stays null. target must have room for startIndex plus
         * source.length entries. The same array is returned.
         */
        private L3Interface[] appendL3Interface(L3Interface[] target, int startIndex,L3Interface[] source) {
            for (int i = 0; i < source.length; i++)
                    if (source[i] != null)
                        target[startIndex + i] = source[i];
            return target;
        }
        /**
         * Rebuilds intfs as one array of every layer-3 interface, then gives each pool the names
         * of the interfaces that fall inside its network. Relies on _im from init and on every
         * pool having a network and mask.
         */
        public void populateInterfaceNames(){
            RoutedPort[] rp = _im.getRoutedPorts();
            TunnelInterface[] ti =  _im.getTunnelInterfaces();
            LoopBack[] li =  _im.getLoopBack();
            SVI[] svi = _im.getSVIs();
            // Example: 2 routed ports, 1 tunnel, 1 loopback and 3 SVIs give 7 slots, and the four
            // blocks start at offsets 0, 2, 3 and 4.
            int size = rp.length+ti.length+li.length+svi.length;
            intfs = new L3Interface[size];
            intfs = appendL3Interface(intfs,0,rp);
            intfs = appendL3Interface(intfs,rp.length,ti);
            intfs = appendL3Interface(intfs,rp.length+ti.length,li);
            intfs = appendL3Interface(intfs,rp.length+ti.length+li.length,svi);
            DHCPPool dl;
            String pn;
            IPAddress in;
            Enumeration e = _dhcpPoolTable.keys();
            while(e.hasMoreElements()){
                pn = (String) e.nextElement();
                // A fresh vector per pool, so the name list set below replaces any earlier one
                // instead of growing.
                Vector v = new Vector();
                dl = this.getPool(pn);
                for(int i=0;i<intfs.length;i++){
                    // Slots that appendL3Interface left null are skipped here.
                    if(intfs[i]!=null){
                        in = intfs[i].getPrimIpAddr(); 
                        // An interface is listed when verifyAddress accepts its primary address
                        // against the pool's network and mask. One interface can therefore appear
                        // in several pools whose networks overlap.
                        if(IPAddress.verifyAddress(dl.getNetwork(),dl.getMask(),in)){
                            v.add(intfs[i]._name);
                        }
                    }
                 }
                 dl.setintfNames(v);
            }
        }
        /**
         * Type 1 checks WINS servers, 2 default routers, 3 DNS servers and 4 excluded addresses.
         * Any other type does no check. Because containsIP is used, an address inside a stored
         * "low - high" range also counts as a duplicate.
         */
        public void isDuplicate(int type, Vector source, IPAddress  v) throws DiceException{
            switch(type){
               case  1: if(containsIP(source, v)) throw new DiceException("{0} is an existing {1} for this DHCP Pool. Please configure a different Address.",v.toString(),"WINS Server");
                                                break;
               case  2: if(containsIP(source, v)) throw new DiceException("{0} is an existing {1} for this DHCP Pool. Please configure a different Address.",v.toString(),"Default Router");
                                                  break;
               case  3: if(containsIP(source, v)) throw new DiceException("{0} is an existing {1} for this DHCP Pool. Please configure a different Address.",v.toString(),"DNS Server");
                                               break;
               case  4:  if(containsIP(source, v)) throw new DiceException("{0} is an existing {1} for this DHCP Pool. Please configure a different Address.",v.toString(),"Excluded Address");
                                                      break;
                
            }
        }
        
        /**
         * Compares by string form, so elements may be IPAddress objects or strings. Returns the
         * index of the first match, or -1 when nothing matches or the vector is empty.
         */
        public int findIndex(Vector source, IPAddress v){
            String ipadd; 
            int ret = -1;
            for (int i = 0; i < source.size(); i++) {
                ipadd = source.get(i).toString(); 
                if (ipadd.equals(v.toString())){
                    ret =i;
                    break;
                }
            }
            return (ret);
        }
        
        public boolean containsIP(Vector source, IPAddress v){
            boolean ret=false;
            String ipadd;
            for (int i = 0; i < source.size(); i++) {
                ipadd = source.get(i).toString();               
                if (ipadd.indexOf("-")== -1){
                    if(ipadd.equals(v.toString()))
                        ret = true;
                }
                else {
                    // Trimming lets both "a-b" and the "a - b" form built by getExcludedAddress
                    // parse into addresses.
                    IPAddress ipadd_low = new IPAddress(ipadd.substring(0,ipadd.indexOf("-")).trim());
                    IPAddress ipadd_high = new IPAddress(ipadd.substring(1+ipadd.indexOf("-"),ipadd.length()).trim());
                    if(v.greaterThanOrEqual(ipadd_low) && v.lessThanOrEqual(ipadd_high))
                        ret = true;
                }
                // ret is never reset, so the loop ends at the first element that matches.
                if(ret)
                    break;
            }
            return(ret);
        }
        
        private void printInterfaceNames(){
            DHCPPool dl;
            String pn;
            Enumeration e = _dhcpPoolTable.keys();
            while(e.hasMoreElements()){
                pn = (String) e.nextElement();
                dl = this.getPool(pn);
                dl.getintfNames();
            }
        }
     	/**
     	 * Handles two top-level commands: "ip dhcp pool" with its sub-mode commands, and "ip dhcp
     	 * excluded-address". A new DHCPPool is built on every call. It is stored only when the
     	 * pool command has sub-commands, and storing replaces any pool already held under the same
     	 * name.
     	 */
     	public void parse(CmdValues cmdVals) {
            DHCPPool dp = new DHCPPool();
            String _poolName = "";
            if (cmdVals.getCmdName().equals("ip")&&cmdVals.containsKey("dhcp")&&cmdVals.containsKey("pool")){
                _poolName = cmdVals.getValue("poolName");
                dp.setName(_poolName);
                ConfigValues cfgVals = cmdVals.getModeCmdsValues();
                // A pool command with no mode commands returns here, before the pool is stored, so
                // the table stays unchanged and the exclusion step at the end is skipped.
                if (cfgVals == null) 
                    return;
                int numberOfCmds = cfgVals.numCmds();
                for (int i = 0; i < numberOfCmds; i++) {
                    CmdValues eachCmdValue = cfgVals.getCmdValues(i);
                    String cmdName = eachCmdValue.getCmdName();
                    // A network line needs both networkNo and subnetMask. If either is missing,
                    // the pool keeps no network, and getExcludedAddress and the other network
                    // checks then pass over it.
                    if (cmdName.equals("network")&&eachCmdValue.containsKey("networkNo")&&eachCmdValue.containsKey("subnetMask")){
                    	String networkaddr = eachCmdValue.getValue("networkNo");
                    	String subnetaddr = eachCmdValue.getValue("subnetMask");
                    	dp.setNetwork(new IPAddress(networkaddr));
                    	dp.setMask(new Netmask(subnetaddr));
                    }
                    if (cmdName.equals("domain-name")&&eachCmdValue.containsKey("domainName"))
                    	dp.setDomain(eachCmdValue.getValue("domainName"));
                    // DNS servers go into fixed slots 0 to 7 by their position on the command. A
                    // slot is written only when its key is present, so dnsServer1 must exist for
                    // any of them to be read.
                    if (cmdName.equals("dns-server")&&eachCmdValue.containsKey("dnsServer1")){
                    	String dns1 = eachCmdValue.getValue("dnsServer1");
                    	dp.setDnsServers(new IPAddress(dns1),0);
                    	if(eachCmdValue.containsKey("dnsServer2")){
                    		String dns2 = eachCmdValue.getValue("dnsServer2");
                    		dp.setDnsServers(new IPAddress(dns2),1);}
                    	if(eachCmdValue.containsKey("dnsServer3")){
                    		String dns2 = eachCmdValue.getValue("dnsServer3");
                    		dp.setDnsServers(new IPAddress(dns2),2);}
                    	if(eachCmdValue.containsKey("dnsServer4")){
                    		String dns2 = eachCmdValue.getValue("dnsServer4");
                    		dp.setDnsServers(new IPAddress(dns2),3);}
                    	if(eachCmdValue.containsKey("dnsServer5")){
                    		String dns2 = eachCmdValue.getValue("dnsServer5");
                    		dp.setDnsServers(new IPAddress(dns2),4);}
                    	if(eachCmdValue.containsKey("dnsServer6")){
                    		String dns2 = eachCmdValue.getValue("dnsServer6");
                    		dp.setDnsServers(new IPAddress(dns2),5);}
                    	if(eachCmdValue.containsKey("dnsServer7")){
                    		String dns2 = eachCmdValue.getValue("dnsServer7");
                    		dp.setDnsServers(new IPAddress(dns2),6);}
                    	if(eachCmdValue.containsKey("dnsServer8")){
                    		String dns2 = eachCmdValue.getValue("dnsServer8");
                    		dp.setDnsServers(new IPAddress(dns2),7);}
                    }
                    // Default routers are set without a slot index, unlike the DNS, NetBIOS and
                    // next-server lists. They are passed in key order 1 through 8.
                    if (cmdName.equals("default-router")&&eachCmdValue.containsKey("defaultRouter1")){
                    	String drouter = eachCmdValue.getValue("defaultRouter1");
                    	dp.setDefaultRouters(new IPAddress(drouter));
                    	if(eachCmdValue.containsKey("defaultRouter2")){
                    		String defr = eachCmdValue.getValue("defaultRouter2");
                    		dp.setDefaultRouters(new IPAddress(defr));}
                    	if(eachCmdValue.containsKey("defaultRouter3")){
                    		String defr = eachCmdValue.getValue("defaultRouter3");
                    		dp.setDefaultRouters(new IPAddress(defr));}
                    	if(eachCmdValue.containsKey("defaultRouter4")){
                    		String defr = eachCmdValue.getValue("defaultRouter4");
                    		dp.setDefaultRouters(new IPAddress(defr));}
                    	if(eachCmdValue.containsKey("defaultRouter5")){
                    		String defr = eachCmdValue.getValue("defaultRouter5");
                    		dp.setDefaultRouters(new IPAddress(defr));}
                    	if(eachCmdValue.containsKey("defaultRouter6")){
                    		String defr = eachCmdValue.getValue("defaultRouter6");
                    		dp.setDefaultRouters(new IPAddress(defr));}
                    	if(eachCmdValue.containsKey("defaultRouter7")){
                    		String defr = eachCmdValue.getValue("defaultRouter7");
                    		dp.setDefaultRouters(new IPAddress(defr));}
                    	if(eachCmdValue.containsKey("defaultRouter8")){
                    		String defr = eachCmdValue.getValue("defaultRouter8");
                    		dp.setDefaultRouters(new IPAddress(defr));}
                    }
                    // NetBIOS (WINS) servers use slots 0 to 7 in the same way as the DNS servers.
                    if (cmdName.equals("netbios-name-server")&&eachCmdValue.containsKey("netbiosServer1")){
                    	String netbios1 = eachCmdValue.getValue("netbiosServer1");
                    	dp.setNetbiosServers(new IPAddress(netbios1), 0);
                    	if(eachCmdValue.containsKey("netbiosServer2")){
                    		String netbios2 = eachCmdValue.getValue("netbiosServer2");
                    		dp.setNetbiosServers(new IPAddress(netbios2), 1);}
                    	if(eachCmdValue.containsKey("netbiosServer3")){
                    		String netbios2 = eachCmdValue.getValue("netbiosServer3");
                    		dp.setNetbiosServers(new IPAddress(netbios2), 2);}
                    	if(eachCmdValue.containsKey("netbiosServer4")){
                    		String netbios2 = eachCmdValue.getValue("netbiosServer4");
                    		dp.setNetbiosServers(new IPAddress(netbios2), 3);}
                    	if(eachCmdValue.containsKey("netbiosServer5")){
                    		String netbios2 = eachCmdValue.getValue("netbiosServer5");
                    		dp.setNetbiosServers(new IPAddress(netbios2), 4);}
                    	if(eachCmdValue.containsKey("netbiosServer6")){
                    		String netbios2 = eachCmdValue.getValue("netbiosServer6");
                    		dp.setNetbiosServers(new IPAddress(netbios2), 5);}
                    	if(eachCmdValue.containsKey("netbiosServer7")){
                    		String netbios2 = eachCmdValue.getValue("netbiosServer7");
                    		dp.setNetbiosServers(new IPAddress(netbios2), 6);}
                    	if(eachCmdValue.containsKey("netbiosServer8")){
                    		String netbios2 = eachCmdValue.getValue("netbiosServer8");
                    		dp.setNetbiosServers(new IPAddress(netbios2), 7);}
                    }
                    // Next servers are read into slots 0 to 7. generateAddCommand and
                    // generateModifyCommands emit no next-server command, so these values are only
                    // held on the pool.
                    if (cmdName.equals("next-server")&&eachCmdValue.containsKey("nextServer1")){
                    	String nextserver1 = eachCmdValue.getValue("nextServer1");
                    	dp.setNextServers(new IPAddress(nextserver1), 0);
                    	if(eachCmdValue.containsKey("nextServer2")){
                    		String nextserver2 = eachCmdValue.getValue("nextServer2");
                    		dp.setNextServers(new IPAddress(nextserver2), 1); }    
                    	if(eachCmdValue.containsKey("nextServer3")){
                    		String nextserver2 = eachCmdValue.getValue("nextServer3");
                    		dp.setNextServers(new IPAddress(nextserver2), 2); }
                    	if(eachCmdValue.containsKey("nextServer4")){
                    		String nextserver2 = eachCmdValue.getValue("nextServer4");
                    		dp.setNextServers(new IPAddress(nextserver2), 3); }
                    	if(eachCmdValue.containsKey("nextServer5")){
                    		String nextserver2 = eachCmdValue.getValue("nextServer5");
                    		dp.setNextServers(new IPAddress(nextserver2), 4); }
                    	if(eachCmdValue.containsKey("nextServer6")){
                    		String nextserver2 = eachCmdValue.getValue("nextServer6");
                    		dp.setNextServers(new IPAddress(nextserver2), 5); }
                    	if(eachCmdValue.containsKey("nextServer7")){
                    		String nextserver2 = eachCmdValue.getValue("nextServer7");
                    		dp.setNextServers(new IPAddress(nextserver2), 6); }
                    	if(eachCmdValue.containsKey("nextServer8")){
                    		String nextserver2 = eachCmdValue.getValue("nextServer8");
                    		dp.setNextServers(new IPAddress(nextserver2), 7); }
                    }
                    // "import all" is matched but changes nothing on the pool.
                    if (cmdName.equals("import")&&eachCmdValue.containsKey("all")){ }
                    // An infinite lease sets only the flag. Otherwise each of days, hours and mins
                    // that is present is parsed with Integer.parseInt, which throws
                    // NumberFormatException on non-numeric text. Missing fields keep the values
                    // DHCPPool starts with.
                    if (cmdName.equals("lease")){
                        if (eachCmdValue.containsKey("infinite"))
                        	dp.setLeaseInfiniteFlag(true);
                        else {
                            if (eachCmdValue.containsKey("days")){
                            	String days = eachCmdValue.getValue("days");
                            	dp.setLeaseDays(Integer.parseInt(days));
                            }
                            if (eachCmdValue.containsKey("hours")){
                            	String hours = eachCmdValue.getValue("hours");
                            	dp.setLeaseHours(Integer.parseInt(hours));
                            }
                            if (eachCmdValue.containsKey("mins")){
                            	String mins = eachCmdValue.getValue("mins");
                            	dp.setLeaseMinutes(Integer.parseInt(mins));
                            }
                        }
                    }
                }
                // The pool goes into the table before getExcludedAddress runs below, because that
                // method looks the pool up by name.
                _dhcpPoolTable.put(_poolName,dp);
            }
            // An excluded range is not tied to a pool when parsed. Each becomes an IPAddressRange
            // in _excluded, with a high address only when highAddr is present. Pools are matched
            // to ranges later by network.
            if (cmdVals.getCmdName().equals("ip")&&cmdVals.containsKey("dhcp")&&cmdVals.containsKey("excluded-address")&&cmdVals.containsKey("lowAddr")){
                String low = cmdVals.getValue("lowAddr");
                IPAddress lowaddr = new IPAddress(low); 
                IPAddressRange range = new IPAddressRange(lowaddr);              
                if(cmdVals.containsKey("highAddr")){
                    String high = cmdVals.getValue("highAddr");
                    IPAddress highaddr = new IPAddress(high); 
                    range.setHighIPAddress(highaddr);
                }
                _excluded.addElement(range);
            }
            printTable();
            // _poolName is non-empty only after a pool command that had sub-commands. The pool
            // then receives the exclusions parsed so far, so its list depends on where the
            // excluded-address commands sit in the stream.
            if (!_poolName.equals("")){
                Vector v = getExcludedAddress(_poolName);
                dp.setExcludedAddresses(v);
            }
    	}
        public Vector getExcludedAddress(String poolName) {
            Vector e = _excluded;
            Vector exinPool = new Vector();
            IPAddressRange range;
            DHCPPool _dp = this.getPool(poolName);
            IPAddress _pNet = new IPAddress();
            Netmask _mask = new Netmask();
            Vector excludedAddress = new Vector();
            for (int i = 0; i < e.size(); i++) {
                String text = "";
                range = (IPAddressRange)e.elementAt(i);
                IPAddress low = range.getLowIPAddress();
                IPAddress high = range.getHighIPAddress();
                // Every range is skipped for a pool without a usable network or mask, so such a
                // pool never shows exclusions.
                if ((_dp.getNetwork()==null) || (_dp.getMask()==null)||(_dp.getNetwork().toString().equals("0.0.0.0"))||(_dp.getMask().toString().equals("0.0.0.0"))) {
                    continue;
                }
                _pNet = _dp.getNetwork();
                _mask = _dp.getMask();
                if(IPAddress.verifyHostAddress(_pNet,_mask,low)){
                            text = low.toString();
                }
                if (high != null) {
                    if ((IPAddress.verifyHostAddress(_pNet,_mask,high))){
                        // The " - " separator is the one that containsIP and getOneExcludeCmd
                        // split on later.
                        text = text +" - ";
                        text = text + high.toString();
                    }
                }
                // A range that produced no text is not listed for this pool.
                if (!text.equals("")) {
                    exinPool.addElement(text);
                }
            }
            return exinPool;
        }
        /**
         * Calls getExcludedAddress for every pool in Hashtable order. This relies on each stored
         * name resolving through getPool.
         */
        public void printTable() {
            String k;
            DHCPPool v;
            Enumeration e = _dhcpPoolTable.keys();
            while (e.hasMoreElements()) {
                k = (String) e.nextElement();
                v = (DHCPPool) _dhcpPoolTable.get(k);
                getExcludedAddress(k);
            }
        }
        /**
         * Emits commands in three phases. First it removes pools that are in _backup but no longer
         * in the table. Next it creates pools missing from _backup, together with their
         * sub-commands and exclusions. Last it sends changes for pools present in both. _backup
         * must be set before this is called.
         */
        public void generateDelivery()
        {
            _cli = _device._dc.getConfTCliContext().getDelivery();
            Vector delPools = new Vector();
            delPools = getDeletedPools();
            int s = delPools.size();
            for (int i = 0; i < s; i++){
                // Deleted pools get action 2, and the command carries only the pool name.
                _cli.addCmdValues(generateDHCPCmd(2, delPools.elementAt(i).toString()));
            }
            Vector newPools = new Vector();
            newPools = getNewPools();
            s = newPools.size();
            for (int j = 0; j < s; j++){
                String pn = newPools.elementAt(j).toString();
                // New pools get action 1. Their sub-commands from generateAddCommand are attached
                // as mode commands, so they are sent inside the pool's configuration mode.
                CmdValues cmdVal = generateDHCPCmd(1, pn);
                ConfigValues cfgVal = generateAddCommand(pn);
                cmdVal.setModeCmdsValues(cfgVal);
                Vector ex = this.getPool(pn).getExcludedAddresses();
                _cli.addCmdValues(cmdVal);
                // Exclusions are separate top-level "ip dhcp excluded-address" commands, not part
                // of the pool mode. They follow the pool command, each with action 1, and are
                // built from the pool's own stored exclusion list.
                ConfigValues exCfgValue = generateExcludedCmd(1, pn, null, null);
                for(int z=0;z<exCfgValue.numCmds();z++){
                    CmdValues exCmdValue = exCfgValue.getCmdValues(z);
                    exCmdValue.setAction(1);
                    if(exCmdValue!=null)
                        _cli.addCmdValues(exCmdValue);
                }
            }
            DHCPPool dpOld;
            DHCPPool dpNew;
            // getPoolNames returns only current names, so pools that exist only in _backup never
            // reach this loop. The contains tests then skip names already handled as new.
            String[] allPools = getPoolNames();
            for (int i = 0; i < allPools.length; i++){
                if (!delPools.contains(allPools[i])&&!newPools.contains(allPools[i])){
                    dpOld = this._backup.getPool(allPools[i]);
                    dpNew = this.getPool(allPools[i]);
                    //check for Modified pool
                    if(!(this._dhcpPoolTable.containsKey(allPools[i]))){
                        continue;
                    }
                    else{
                        // Modify output is built only when DHCPPool.equals reports a difference.
                        // The pool command is sent only if at least one sub-command changed, while
                        // exclusion changes are added separately as top-level commands.
                        if (!dpNew.equals(dpOld)){
                            CmdValues cmdval = new CmdValues("ip");
                            cmdval.addValue("dhcp", "dhcp");
                            cmdval.addValue("pool", "pool");
                            cmdval.addValue("poolName",allPools[i]);
                            ConfigValues cfgVal = generateModifyCommands(dpOld, dpNew);
                            if (!cfgVal.isEmpty()){
                                cmdval.setModeCmdsValues(cfgVal);
                                _cli.addCmdValues(cmdval);
                            }
                            ConfigValues exCfgValue = generateModifyExcludeCmd(allPools[i], dpNew, dpOld);
                            int cnc = exCfgValue.numCmds();
                            for(int z=0;z<cnc;z++){
                                CmdValues exCmdValue = exCfgValue.getCmdValues(z);
                                if(exCmdValue != null)
                                    _cli.addCmdValues(exCmdValue);
                            }
                        }
                    }
                }
            }
        }
        /**
         * Builds the sub-commands for a new pool from its stored state. Each one is added only
         * when its attribute is set: network, a non-empty domain, the DNS, default-router and
         * NetBIOS lists, and the lease. Next servers are not emitted.
         */
        private ConfigValues generateAddCommand(String pn){
            ConfigValues subcfgval = new ConfigValues();
            DHCPPool dl = this.getPool(pn);
            CmdValues subcmdval;
            if (dl.getNetwork()!=null){
                CmdValues networkCmdValue = generateNetworkCmd(1,  pn, dl, dl);
                subcfgval.addCmdValues(networkCmdValue);
            }
            if (dl.getDomain()!=null&&dl.getDomain().length()>0){
               	subcmdval = generateDomainCmd(1,  pn, dl, dl);     	  
               	subcfgval.addCmdValues(subcmdval);
            }
            if (dl.getDnsServers().size()!=0){
               	subcmdval =generateDnsCmd(1,  pn, dl, dl); 	
               	subcfgval.addCmdValues(subcmdval);
            }
            if (dl.getDefaultRouters().size()!=0){
           	    subcmdval = generateDefRtrCmd(1,  pn, dl, dl);      		
           	    subcfgval.addCmdValues(subcmdval);
            }
            if (dl.getNetbiosServers().size()!=0){
            	subcmdval = generateNetBiosCmd(1,  pn, dl, dl);  		
               	subcfgval.addCmdValues(subcmdval);
            }
            if(dl.getLeaseInfiniteFlag()){
                CmdValues leaseCmdValue = generateLeaseCmd(1,  pn, dl, dl);
                if(leaseCmdValue!=null)
                    subcfgval.addCmdValues(leaseCmdValue);
            }
            else{
                // A finite lease of exactly one day produces no command, while any other value is
                // written out.
                if(this.isLeaseCmdReq(dl.getLeaseDays(),dl.getLeaseHours(),dl.getLeaseMinutes())){
                    CmdValues leaseCmdValue = generateLeaseCmd(1,  pn, dl, dl);
                    if(leaseCmdValue!=null)
                        subcfgval.addCmdValues(leaseCmdValue);
                }
            }  
            return subcfgval;
        }
        
        /**
         * Returns false only for exactly 1 day, 0 hours and 0 minutes. For example (1,0,0) gives
         * false, while (0,12,0) and (1,0,30) give true.
         */
        private boolean isLeaseCmdReq(int days, int hours, int minutes){
            boolean retVal = true;
            if((days==1)&&(hours==0)&&(minutes==0))
                retVal = false;
            return retVal;
        }
        
        /**
         * For each attribute, the old and new values choose an action. Both set gives action 3,
         * which may return null when the values are equal. Only the new one set gives action 1,
         * and only the old one set gives action 2. Neither set adds nothing.
         */
        private ConfigValues generateModifyCommands(DHCPPool dpOld, DHCPPool dpNew){
            String pn = dpNew.getName();
            ConfigValues subcfgval = new ConfigValues();
            if (dpNew.getNetwork()!=null){
                if(dpOld.getNetwork()!=null){
                    // Action 3 can return null for an unchanged network, hence the null check. The
                    // action 1 and 2 builders always return a command.
                    CmdValues networkCmdValue = generateNetworkCmd(3,  pn, dpOld, dpNew);
                    if(networkCmdValue!=null)
                        subcfgval.addCmdValues(networkCmdValue);
                }
                else{
                    CmdValues networkCmdValue = generateNetworkCmd(1,  pn, dpOld, dpNew);
                    subcfgval.addCmdValues(networkCmdValue);
                }
            }
            else if(dpOld.getNetwork()!=null) {
                    CmdValues networkCmdValue = generateNetworkCmd(2,  pn, dpOld, dpNew);
                    subcfgval.addCmdValues(networkCmdValue);
            }
            if (dpNew.getDomain()!=null&&dpNew.getDomain().length()>0){
                if (dpOld.getDomain()!=null&&dpOld.getDomain().length()>0){
                    CmdValues domainCmdValue = generateDomainCmd(3,  pn, dpOld, dpNew);
                    if(domainCmdValue!=null)
                        subcfgval.addCmdValues(domainCmdValue);
                }  
                else{
                    CmdValues domainCmdValue = generateDomainCmd(1,  pn, dpOld, dpNew);
                    subcfgval.addCmdValues(domainCmdValue);
                } 
            }
            else if(dpOld.getDomain()!=null&&dpOld.getDomain().length()>0){
                    CmdValues domainCmdValue = generateDomainCmd(2,  pn, dpOld, dpNew);
                    subcfgval.addCmdValues(domainCmdValue);
            }				
            if (dpNew.getDnsServers()!=null&&dpNew.getDnsServers().size()!=0){
                if (dpOld.getDnsServers()!=null&&dpOld.getDnsServers().size()!=0){
                    CmdValues dnsCmdValue = generateDnsCmd(3,  pn, dpOld, dpNew);
                    if(dnsCmdValue!=null)
                        subcfgval.addCmdValues(dnsCmdValue);
                }
                else{
                    CmdValues dnsCmdValue = generateDnsCmd(1,  pn, dpOld, dpNew);  
                    subcfgval.addCmdValues(dnsCmdValue);
                }
            }
            else if(dpOld.getDnsServers()!=null&&dpOld.getDnsServers().size()!=0){
                CmdValues dnsCmdValue = generateDnsCmd(2,  pn, dpOld, dpNew);  
                subcfgval.addCmdValues(dnsCmdValue);
            }				
            if (dpNew.getDefaultRouters()!=null&&dpNew.getDefaultRouters().size()!=0){
                if (dpOld.getDefaultRouters()!=null&&dpOld.getDefaultRouters().size()!=0){
                    CmdValues defRtrCmdValue = generateDefRtrCmd(3,  pn, dpOld, dpNew);
                    if(defRtrCmdValue!=null)
                        subcfgval.addCmdValues(defRtrCmdValue);
                }
                else{
                    CmdValues defRtrCmdValue = generateDefRtrCmd(1,  pn, dpOld, dpNew); 
                    subcfgval.addCmdValues(defRtrCmdValue);
                }
            }
            else if(dpOld.getDefaultRouters()!=null&&dpOld.getDefaultRouters().size()!=0){
                    CmdValues defRtrCmdValue = generateDefRtrCmd(2,  pn, dpOld, dpNew);  
                    subcfgval.addCmdValues(defRtrCmdValue);
            }	
            if (dpNew.getNetbiosServers()!=null&&dpNew.getNetbiosServers().size()!=0){
                if (dpOld.getNetbiosServers()!=null&&dpOld.getNetbiosServers().size()!=0){
                    CmdValues netbiosCmdValue = generateNetBiosCmd(3,  pn, dpOld, dpNew);
                    if(netbiosCmdValue!=null)
                        subcfgval.addCmdValues(netbiosCmdValue);
                }
                else{
                    CmdValues netbiosCmdValue = generateNetBiosCmd(1,  pn, dpOld, dpNew); 
                    subcfgval.addCmdValues(netbiosCmdValue);
                }
            }
            else if(dpOld.getNetbiosServers()!=null&&dpOld.getNetbiosServers().size()!=0){
                CmdValues netbiosCmdValue = generateNetBiosCmd(2,  pn, dpOld, dpNew); 
                subcfgval.addCmdValues(netbiosCmdValue);
            }	
            // A finite lease of 1 day, 0 hours, 0 minutes is treated as the default. A new default
            // with a non-default old lease sends a removal. A default old lease sends the new one
            // with action 1. Otherwise action 3 compares all four fields. Example: old infinite
            // with new 1/0/0 gives a removal.
            if(!dpNew.getLeaseInfiniteFlag()&&(dpNew.getLeaseDays()==1)&&(dpNew.getLeaseHours()==0)&&(dpNew.getLeaseMinutes()==0)){
                if(dpOld.getLeaseInfiniteFlag()||(dpOld.getLeaseDays()!=1)||(dpOld.getLeaseHours()!=0)||(dpOld.getLeaseMinutes()!=0)){
                    CmdValues leaseCmdValue = generateLeaseCmd(2,  pn, dpOld, dpNew);
                    subcfgval.addCmdValues(leaseCmdValue);
                }    
            }
            else if(!dpOld.getLeaseInfiniteFlag()&&(dpOld.getLeaseDays()==1)&&(dpOld.getLeaseHours()==0)&&(dpOld.getLeaseMinutes()==0)){
                CmdValues leaseCmdValue = generateLeaseCmd(1,  pn, dpOld, dpNew);
                subcfgval.addCmdValues(leaseCmdValue);
            }  
            else{
                CmdValues leaseCmdValue = generateLeaseCmd(3,  pn, dpOld, dpNew);
                if(leaseCmdValue!=null)
                    subcfgval.addCmdValues(leaseCmdValue);
            }  
            return subcfgval;
        }
        
        /**
         * Follows the same pattern as generateModifyCommands for exclusion lists. When both pools
         * have none, it returns an empty ConfigValues. Its parameters are ordered (dpNew, dpOld),
         * the opposite of generateExcludedCmd, and are passed on in the order that method expects.
         */
        private ConfigValues generateModifyExcludeCmd(String pn, DHCPPool dpNew, DHCPPool dpOld){
            ConfigValues exCfgValue = new ConfigValues();
            if (dpNew.getExcludedAddresses()!=null&&dpNew.getExcludedAddresses().size()!=0){
                if (dpOld.getExcludedAddresses()!=null&&dpOld.getExcludedAddresses().size()!=0){
                    exCfgValue = generateExcludedCmd(3,  pn, dpOld, dpNew);
                }
                else{
                    exCfgValue = generateExcludedCmd(1,  pn, dpOld, dpNew); 
                    
                }
            }
            else if(dpOld.getExcludedAddresses()!=null&&dpOld.getExcludedAddresses().size()!=0){
                exCfgValue = generateExcludedCmd(2,  pn, dpOld, dpNew);
                
            }	
            return exCfgValue;
        }
        
        /**
         * Builds "ip dhcp pool <name>" with action 1 or 2. Any other action returns null.
         */
        private CmdValues generateDHCPCmd(int action, String _name){
            CmdValues cmdval = new CmdValues("ip");
            cmdval.addValue("dhcp", "dhcp");
            cmdval.addValue("pool", "pool");
            cmdval.addValue("poolName",_name);
            switch(action){
                case 1: cmdval.setAction(1);
                                    return cmdval;
                case 2: cmdval.setAction(2);
                        			   return cmdval;
            }
            return null;
        }
        
        /**
         * Case 1 reads the network and mask from the pool stored under pn rather than from dpNew.
         * Case 2 repeats the old pair. Case 3 returns null when both network and mask are
         * unchanged, so it needs a non-null new mask; otherwise it sends the new pair with action
         * 3.
         */
        private CmdValues generateNetworkCmd(int action, String pn, DHCPPool dpOld, DHCPPool dpNew){
            CmdValues subcmdval = new CmdValues("network");
            DHCPPool dl = this.getPool(pn);
            switch(action){
            case 1: if(dl.getNetwork() != null)
                                    subcmdval.addValue("networkNo",dl.getNetwork().toString());
      		                    if(dl.getMask() != null)
                                    subcmdval.addValue("subnetMask",dl.getMask().toString());
                                subcmdval.setAction(action);
                                return subcmdval;
            case 2: subcmdval.addValue("networkNo",dpOld.getNetwork().toString());
            		               if(dpOld.getMask() != null)
                                      subcmdval.addValue("subnetMask",dpOld.getMask().toString());
                                   subcmdval.setAction(action);
                                   return subcmdval;
            case 3: if ((dpNew.getNetwork().equals(dpOld.getNetwork()))&&(dpNew.getMask().equals(dpOld.getMask())))
										return null;
            					subcmdval.addValue("networkNo",dpNew.getNetwork().toString());
								if(dpNew.getMask() != null)
									subcmdval.addValue("subnetMask",dpNew.getMask().toString());
								subcmdval.setAction(action);
								return subcmdval;
            }
            return null;
        }
        
        /**
         * Case 1 takes the domain from the stored pool, and case 2 sends the old domain with
         * action 2. Case 3 sends the new domain with action 3 only when the strings differ, and
         * otherwise falls out of the switch and returns null.
         */
        private CmdValues generateDomainCmd(int action, String pn, DHCPPool dpOld, DHCPPool dpNew){
            CmdValues subcmdval = new CmdValues("domain-name");
            DHCPPool dl = this.getPool(pn);
            switch(action){
            case 1: subcmdval.addValue("domainName",dl.getDomain());
                                subcmdval.setAction(1);
                                return subcmdval;
            case 2: subcmdval.addValue("domainName",dpOld.getDomain());
                                   subcmdval.setAction(2);
                                   return subcmdval;
            case 3: if(!dpNew.getDomain().equals(dpOld.getDomain())){
                                    subcmdval.addValue("domainName",dpNew.getDomain());
                                    subcmdval.setAction(3);
                                    return subcmdval;
            					  }
            	
            }
            return null;
        }
        /**
         * Equal only when the sizes match and the elements agree by string form, position by
         * position. So [a, b] and [b, a] differ, and two empty vectors are equal.
         */
        private boolean vectorEqual(Vector v1, Vector v2){
            boolean retVal = true;
            if(v1.size() == v2.size()){
                for(int i=0;i<v1.size();i++){
                    if(!(v1.elementAt(i).toString()).equals(v2.elementAt(i).toString())){
                        retVal = false;
                        break;
                   }
                }
            }
            else
                retVal = false;
            return retVal;
        }
        /**
         * Writes each element's string form to Log under the heading t, one line per index.
         */
        private void printVec(Vector v, String t){
            Log.println("Printing values for Vector "+t);
            for(int i=0;i<v.size();i++)
                Log.println("Element "+i+" = "+v.elementAt(i).toString());
        }
        /**
         * Case 1 lists every DNS server of the stored pool under keys dnsServer1, dnsServer2 and
         * so on, by position. Case 2 sends a bare command with action 2 and no addresses. Case 3
         * returns null when vectorEqual finds the lists the same. Otherwise it lists all the new
         * servers with action 1, so a change is sent as a complete fresh list.
         */
        private CmdValues generateDnsCmd(int action, String pn, DHCPPool dpOld, DHCPPool dpNew){
            DHCPPool dl = this.getPool(pn);
            CmdValues subcmdval = new CmdValues("dns-server");
            switch(action){
            case 1: Vector dns = dl.getDnsServers();
                                String key = "";
				                for (int i = 0; i < dns.size(); i++){
				                    if (dns.elementAt(i) != null)
					                    key = "dnsServer" + (new Integer(i+1)).toString();
 					                subcmdval.addValue(key,dns.elementAt(i).toString());
				                }
				            subcmdval.setAction(action);
      						return subcmdval; 
            case 2: subcmdval.setAction(action);
            		               return subcmdval;
            case 3: if(!vectorEqual(dpNew.getDnsServers(),dpOld.getDnsServers())){
	                                dns = dpNew.getDnsServers();
				                    key = "";
				                    for (int i = 0; i < dns.size(); i++){
				                        if (dns.elementAt(i) != null)
				                            key = "dnsServer" + (new Integer(i+1)).toString();
 					                    subcmdval.addValue(key,dns.elementAt(i).toString());
				                    }
				                    subcmdval.setAction(1);
      						        return subcmdval; 
				                   }
            }
            return null;
        }
        /**
         * Follows the DNS pattern with defaultRouterN keys. Case 1 uses the stored pool, case 2
         * sends a bare command with action 2, and case 3 resends the full new list with action 1
         * when it differs from the old one by position.
         */
        private CmdValues generateDefRtrCmd(int action, String pn, DHCPPool dpOld, DHCPPool dpNew){
            DHCPPool dl = this.getPool(pn);
            CmdValues subcmdval = new CmdValues("default-router");
            switch(action){
            case 1: Vector def = dl.getDefaultRouters();
                                String key = "";
				                for (int i = 0; i < def.size(); i++){
				                    if (def.elementAt(i) != null)
					                    key = "defaultRouter" + (new Integer(i+1)).toString();
 					                subcmdval.addValue(key,def.elementAt(i).toString());
				                }
				            subcmdval.setAction(action);
      						return subcmdval; 
            case 2: subcmdval.setAction(action);
            		   return subcmdval;
            case 3: if(!vectorEqual(dpNew.getDefaultRouters(),dpOld.getDefaultRouters())){
		                            Vector dns = dpNew.getDefaultRouters();
				                    key = "";
				                    for (int i = 0; i < dns.size(); i++){
				                        if (dns.elementAt(i) != null)
				                            key = "defaultRouter" + (new Integer(i+1)).toString();
  					                    subcmdval.addValue(key,dns.elementAt(i).toString());
				                    }
				                    subcmdval.setAction(1);
      						        return subcmdval; 
					               } 
            }
            return null;
        }
    
        /**
         * Splits the address text at the first "-". The text before it becomes lowAddr and the
         * text after it becomes highAddr, with no trimming. Without a "-", the whole string
         * becomes lowAddr. Action 1 or 2 is copied onto the command, and any other value leaves it
         * unset.
         */
        private CmdValues getOneExcludeCmd(String address, int action){
            CmdValues excmdval = new CmdValues("ip");
            excmdval.addValue("dhcp", "dhcp");
            excmdval.addValue("excluded-address", "excluded-address");
            if(address.indexOf("-")!=-1){
                excmdval.addValue("lowAddr", address.substring(0,address.indexOf("-")));
                excmdval.addValue("highAddr", address.substring(1+address.indexOf("-"),address.length()));
            }
            else
                excmdval.addValue("lowAddr",address);
            switch(action){
                case 1: excmdval.setAction(1);
                		            break;
                case 2: excmdval.setAction(2);
               					    break;
            }
            return excmdval;
        }
        
        /**
         * Takes the difference of the two lists with Vector.contains, which uses element equality.
         * Entries only in the new list are added with action 1, then entries only in the old list
         * are sent with action 2. Example: old [A, B] and new [A, C] give C with action 1, then B
         * with action 2.
         */
        public ConfigValues getExcludeCmd (Vector eaOld, Vector eaNew) {
            ConfigValues exCfgVal = new ConfigValues();
            for(int e=0;e<eaNew.size();e++){
                if(!eaOld.contains(eaNew.elementAt(e)))
                    exCfgVal.addCmdValues(getOneExcludeCmd(eaNew.elementAt(e).toString(), 1));
    	    }
            for(int e=0;e<eaOld.size();e++){
                if(!eaNew.contains(eaOld.elementAt(e)))
                    exCfgVal.addCmdValues(getOneExcludeCmd(eaOld.elementAt(e).toString(), 2));
            }
            return exCfgVal;
        }
        /**
         * Produces one command per entry with the given action. A null or empty vector gives an
         * empty ConfigValues.
         */
        public ConfigValues getExcludeCmd (Vector ea, int action) {
            ConfigValues exCfgVal = new ConfigValues();
            if(ea!=null&&ea.size()>0)
                for(int k=0;k<ea.size();k++){
                    exCfgVal.addCmdValues(getOneExcludeCmd(ea.get(k).toString(), action));
                }
            return exCfgVal;
        }
        
    	/**
    	 * Case 1 uses the stored pool's exclusions and ignores dpOld and dpNew, which is why
    	 * generateDelivery can pass null for both. Case 2 sends all of dpOld's exclusions with
    	 * action 2. Case 3 diffs the two lists when vectorEqual finds them different, and
    	 * otherwise returns an empty ConfigValues. Other actions return null.
    	 */
    	private ConfigValues generateExcludedCmd(int action, String pn, DHCPPool dpOld, DHCPPool dpNew){
            DHCPPool dl = this.getPool(pn);
            Vector ea;
            ConfigValues sub = new ConfigValues();
            switch(action){
                    case 1: ea = dl.getExcludedAddresses();
                                        sub = getExcludeCmd(ea, 1);
                                        return sub;
                    case 2: ea = dpOld.getExcludedAddresses();
                                        sub = getExcludeCmd(ea, 2);
                                        return sub;
                    case 3:if(!vectorEqual(dpNew.getExcludedAddresses(),dpOld.getExcludedAddresses())){
                                            Vector eaNew = dpNew.getExcludedAddresses();
                                            Vector eaOld = dpOld.getExcludedAddresses();
                                            sub = getExcludeCmd(eaOld,eaNew);
				                        }
				                        return sub; 
            }
            return null;
        }
    
    
        /**
         * Follows the DNS pattern with netbiosServerN keys. A changed list is resent in full with
         * action 1, and case 2 carries no addresses.
         */
        private CmdValues generateNetBiosCmd(int action, String pn,DHCPPool dpOld, DHCPPool dpNew){
		    CmdValues subcmdval = new CmdValues("netbios-name-server");
		    DHCPPool dl = this.getPool(pn);
		    switch(action){
                case 1: Vector wins = dl.getNetbiosServers();
				                    String key = "";
				                    for (int i = 0; i < wins.size(); i++){
				                        if  (wins.elementAt(i) != null){
				                            key = "netbiosServer"+(new Integer(i+1)).toString();
				                        }
					                    subcmdval.addValue(key,wins.elementAt(i).toString());
				                    }
				            subcmdval.setAction(action);
      						return subcmdval; 
                case 2: subcmdval.setAction(action);
                		               return subcmdval;
                case 3: if(!vectorEqual(dpNew.getNetbiosServers(),dpOld.getNetbiosServers())){
		                                Vector dns = dpNew.getNetbiosServers();
				                        key = "";
				                        for (int i = 0; i < dns.size(); i++){
				                            if (dns.elementAt(i) != null)
				                                key = "netbiosServer" + (new Integer(i+1)).toString();
 					                        subcmdval.addValue(key,dns.elementAt(i).toString());
				                        }
				                    subcmdval.setAction(1);
      						        return subcmdval; 
				                    }
             }
            return null;
        }
    
        /**
         * Builds the shortest lease command. It uses infinite when the flag is set. Otherwise it
         * writes days, hours and mins when minutes are non-zero, days and hours when hours are
         * non-zero, days alone when days are not 1, and returns null for the 1/0/0 default.
         * Example: 0 days, 12 hours, 0 minutes gives days=0 hours=12.
         */
        private CmdValues generateLeaseCmd(int action, String pn, DHCPPool dpOld, DHCPPool dpNew){
            DHCPPool dl = this.getPool(pn);
            CmdValues subcmdval;
            switch(action){
                case 1: if (dl.getLeaseInfiniteFlag()){
                                        subcmdval = new CmdValues("lease");
                                        subcmdval.addValue("infinite", "infinite");
                				    }
                                    else if (dl.getLeaseMinutes()!=0){
					                    subcmdval = new CmdValues("lease");
                                        subcmdval.addValue("days",String.valueOf(dl.getLeaseDays()));
                                        subcmdval.addValue("hours",String.valueOf(dl.getLeaseHours()));
                                        subcmdval.addValue("mins",String.valueOf(dl.getLeaseMinutes()));
                                    }
                                    else if (dl.getLeaseHours()!=0){
                                        subcmdval = new CmdValues("lease");
                                        subcmdval.addValue("days",String.valueOf(dl.getLeaseDays()));
                                        subcmdval.addValue("hours",String.valueOf(dl.getLeaseHours()));
                                    }
                                    else if (dl.getLeaseDays()!=1){
                                        subcmdval = new CmdValues("lease");
                                        subcmdval.addValue("days",String.valueOf(dl.getLeaseDays()));
                                    } 
                                    else return null;
                       			    subcmdval.setAction(action);
      					            return subcmdval; 
                // Case 2 is a lease command with action 2 and no values.
                case 2: subcmdval = new CmdValues("lease");
                        			   subcmdval.setAction(action);
                        	           return subcmdval;
                case 3: boolean bf = dpOld.getLeaseInfiniteFlag();
                                        int bd = dpOld.getLeaseDays();
                                        int bh = dpOld.getLeaseHours();
                                        int bm = dpOld.getLeaseMinutes();
                                       // Case 3 compares the flag and all three counts with dpOld
                                       // and builds from dpNew with action 1 only when one of them
                                       // changed. The break leads to a null return when nothing
                                       // changed.
                                       if((dpNew.getLeaseInfiniteFlag()!=bf)||(dpNew.getLeaseDays()!=bd)||(dpNew.getLeaseHours()!=bh)||(dpNew.getLeaseMinutes()!=bm)){
		                                    if (dpNew.getLeaseInfiniteFlag()){
					                            subcmdval = new CmdValues("lease");
                				                subcmdval.addValue("infinite", "infinite");
                                        	}
                                        	else if (dpNew.getLeaseMinutes()!=0){
                                            	subcmdval = new CmdValues("lease");
                                            	subcmdval.addValue("days",String.valueOf(dpNew.getLeaseDays()));
                                            	subcmdval.addValue("hours",String.valueOf(dpNew.getLeaseHours()));
                                            	subcmdval.addValue("mins",String.valueOf(dpNew.getLeaseMinutes()));
                                        	}
                                        	else if (dpNew.getLeaseHours()!=0){
                                            	subcmdval = new CmdValues("lease");
                                            	subcmdval.addValue("days",String.valueOf(dpNew.getLeaseDays()));
                                            	subcmdval.addValue("hours",String.valueOf(dpNew.getLeaseHours()));
                                        	}
                                        	else if (dpNew.getLeaseDays()!=1){
                                                 subcmdval = new CmdValues("lease");
                                                 subcmdval.addValue("days",String.valueOf(dpNew.getLeaseDays()));
                                            }
                                            else return null;
				                            subcmdval.setAction(1);
      					                    return subcmdval; 			                    
                                        }
                                        break;
               
            }
            return null;
        }
        
        /**
         * Copies the keys into an array sorted by String's natural order, which is case-sensitive,
         * so "LAN" sorts before "guest". The sort fixes the order of delivery commands and decides
         * which pool getDHCPPool returns first.
         */
        public String[] getPoolNames() {
            Set c = _dhcpPoolTable.keySet();
            Iterator ite = c.iterator();
            String[] rc = new String[c.size()];
            int i = 0;
            while (ite.hasNext()) {
                rc[i++] = (String)ite.next();
            }
            Arrays.sort(rc);  // sort the pool names
            return rc;
        }
        /**
         * Returns null for a null name or an unknown pool. Most callers in this class use the
         * result without a check, so they need the name to be present.
         */
        public DHCPPool getPool(String poolName) {
            Object o = null;
            if (poolName!=null)
                o = _dhcpPoolTable.get(poolName);
            if (o != null)
                return (DHCPPool) o;
            return null;
        }
    
        public int getNumberOfPools() {
            return _dhcpPoolTable.size();
        }
        
        /********** Add a DHCPPool ***********/
        public void addPool(String name,DHCPPool dp)
        {
            // Replaces any pool already stored under this name. No validation is done here.
            _dhcpPoolTable.put(name,dp);
        }
    
        /********** Delete a DHCPPool ***********/
        public void deletePool(String name)
        {
            // Removing an unknown name has no effect. The removal is sent to the device only when
            // generateDelivery finds the name in _backup and no longer here.
            _dhcpPoolTable.remove(name);
        }
    
        /********** Check a DHCPPool exists ***********/
        public boolean isPoolExist(String name)
        {
            if (_dhcpPoolTable.containsKey(name))
                return true;
            return false;
        }
        
        /**
         * Names in the backup that the current table lacks, in sorted order.
         */
        private Vector getDeletedPools(){
            String old[] = this._backup.getPoolNames();
            Vector delPools = new Vector();
            for (int i=0; i < old.length; i++)
            	if(!_dhcpPoolTable.containsKey(old[i]))
            	    delPools.add(old[i]);
            return delPools;
        }
        
        /**
         * Names in the current table that the backup lacks, in sorted order.
         */
        private Vector getNewPools(){
            String newPool[] = getPoolNames();
            Vector newPools = new Vector();
            for (int i=0; i < newPool.length; i++)
            	if(!(_backup._dhcpPoolTable.containsKey(newPool[i])))
            	    newPools.add(newPool[i]);
            return newPools;
        }
        
        /********** For Domain Validation ***********/
        public void checkDomainName(String pn) throws DiceException {
            if(isOnlySpace(pn))
                throw new DiceException("{0} is an invalid Domain Name. Please enter a valid Domain name.",pn);
            if ((pn.length())>236)
                throw new DiceException("Domain Name {0} is too long. Name is limited to 236 characters.",pn);
            if (pn.indexOf(' ')!=-1)
                throw new DiceException("{0} is an invalid Domain Name. Name cannot contain Empty space characters.",pn);
            if (pn.indexOf('?')!=-1)
                throw new DiceException("{0} is an invalid Domain Name. Name cannot contain Question marks.",pn);
        }
        
        /********** For DHCP Pool  ***********/
        public void checkName(String pn) throws DiceException {
            if (pn==null||pn.equals(""))
                throw new DiceException("Please enter DHCP Pool Name. Pool Name is limited to 236 characters.");
            if(isOnlySpace(pn))
                throw new DiceException("{0} is an invalid DHCP Pool Name. Please enter a valid name for DHCP Pool.",pn);
            if ((pn.length())>236)
                throw new DiceException("DHCP Pool Name {0} is too long. Name is limited to 236 characters.",pn);
            if (pn.indexOf(' ')!=-1)
                throw new DiceException("{0} is an invalid DHCP Pool Name. Name cannot contain Empty space characters.",pn);
            if (pn.indexOf('?')!=-1)
                throw new DiceException("{0} is an invalid DHCP Pool Name. Name cannot contain Question marks.",pn);
            if (_dhcpPoolTable.containsKey(pn))
                throw new DiceException("{0} is an existing DHCP Pool Name. Please choose a different Name.",pn);
        }
        
        /********** For Lease ***********/
        public void checkLease(int lease, int type) throws DiceException  {
            switch(type){
                case 1:	if(!(lease>=0&&lease<=365))
                            throw new DiceException("{0} is an invalid value for Lease Days. "
                                    +"Please enter a value between 0 and 365 (both inclusive) for Lease Days.",new Integer(lease).toString());
                		break;
                case 2:	if(!(lease>=0&&lease<=23))
					        throw new DiceException("{0} is an invalid value for Lease Hours. "
                                    +"Please enter a value between 0 and 23 (both inclusive) for Lease Hours",new Integer(lease).toString());
                		break;
                case 3: if(!(lease>=0&&lease<=59))
				             throw new DiceException("{0} is an invalid value for Lease Minutes. "
                                    +"Please enter a value between 0 and 59 (both inclusive) for Lease Minutes.",new Integer(lease).toString());
        				break;
            }
        }
        /**
         * True when every character is a double quote, space, single quote or backquote, and also
         * for the empty string. One other character makes it false.
         */
        boolean isOnlySpace (String text) {
            boolean allChars = true;
            char [ ] chars = text.toCharArray ( );
            for (int i = 0; i < chars.length; i++) {
                if ( (chars[i] != '"') && (chars[i]!= ' ')&&(chars[i]!= '\'')&&(chars[i]!= '`')){
                    allChars = false;
                    break;
                }
            }
            return allChars;
        }

        /********** Validate IP ************/
        public void isValidAddress(String s,String type) throws DiceException{
            addressNoNull (s, type);
            boolean ilIP = IPAddress.isLegalIPAddress(s);
            if(!ilIP){
               throw new DiceException("{0} is an invalid {1} Address.",s,type);
            }
            boolean isClassA=new IPAddress(s).isClassA();
            boolean isClassB=new IPAddress(s).isClassB();
            boolean isClassC=new IPAddress(s).isClassC();
            boolean isLoopback=new IPAddress(s).isLoopbackAddr(); 
	    boolean check = false ;
            check = ((isClassA || isClassB || isClassC) && !isLoopback) ;
            if(!check){
                throw new DiceException("{0} is an invalid {1} Address.",s.toString(),type);
            }
        }
	
       
        /**
         * type fills the message, for example "DHCP" in populateBinding.
         */
        public void addressNoNull (String address, String type) throws DiceException{
            if ((address==null) || (address.length()==0))
                throw new DiceException ("Please enter {0} Address for DHCP Pool.",type);
        }
        
        /**
         * The object is read through toString. null, an empty string, an illegal mask, and a mask
         * of length 32 are all rejected, so an accepted pool mask leaves at least one host bit.
         */
        public void maskNoNull (Object O) throws DiceException{
            if (O == null)
                throw new DiceException ("Please specify Mask for DHCP Pool's Network Address.");
            if (O.toString().length() == 0)
                throw new DiceException ("Please specify Mask for DHCP Pool's Network Address.");
            if(!Netmask.isLegalNetmask(O.toString()))
                throw new DiceException ("{0} is an invalid mask.",O.toString());
            if((new Netmask(O.toString())).getMaskLength()==32)
                throw new DiceException ("{0} is an invalid mask.",O.toString());
        }
        
        /**
         * Returns the value of isValidHost directly.
         */
        public boolean validateIP(IPAddress add){
            boolean cor = true;
            if(!add.isValidHost())
                cor = false;
            return cor;
        }
    	
        public void isValidRangeAddress (IPAddress lowAdd, IPAddress highAdd) throws DiceException{   
            if(!validateIP(lowAdd))
                throw new DiceException("{0} is an Invalid IP Address. "+"for Lower IP Address",lowAdd.toString());
            if(!validateIP(highAdd))
                throw new DiceException("{0} is an Invalid IP Address. "+"for Higher IP Address",highAdd.toString());
            if(!highAdd.greaterThanOrEqual(lowAdd))
                throw new DiceException("Higher IP Address should be greater than Lower IP Address.");
        }
        
        public void isInPoolNetwork (IPAddress ip, Netmask mask, IPAddress host) throws DiceException {
            if(!IPAddress.verifyHostAddress(ip,mask,host))
                throw new DiceException("IP Address is not in DHCP Pool Network.");
        }
        
        public void checkAddress (IPAddress ip) throws DiceException {
            boolean plsThrow = true;
            if (ip == null)
                throw new DiceException ("Please enter IP Address.");
            if(!ip.toString().equals("0.0.0.0")){
                if(IPAddress.isLegalIPAddress(ip.toString()))
                    if(ip.isValidHost())
                        plsThrow = false;
                if(plsThrow)
                    throw new DiceException("{0} is an Invalid IP Address.",ip.toString());
            }
        }
        
        public void checkAddress(IPAddress network, Netmask mask,String pn) throws DiceException{
            boolean excep = false;
            IPAddress ad = new IPAddress();
            if((mask==null)||(mask.toString().equals("0.0.0.0"))) {
                ad = new IPAddress(network.toString());
            }
            else
                ad = new IPAddress(network,mask);
            Enumeration e = _dhcpPoolTable.keys();
            while(e.hasMoreElements()) {
                ipClash = (String) e.nextElement();
                if (ipClash.equals(pn))
                    continue;
                else{
                    DHCPPool addch = getPool(ipClash);
                    IPAddress existing = addch.getNetwork();
                    if (existing!=null&&existing.equals(ad))
                        throw new DiceException("Network Address already assigned to Pool ");
                }
            }
        }
        
        /**
         * For types 1 to 3, throws when the vector already holds 8 or more entries, since one more
         * would exceed 8. Types 1, 2 and 3 are named WINS, default router and DNS in the messages.
         */
        public void countAddress (Vector v,int i) throws DiceException{
            switch(i){
            	case 1: if ((1+v.size())>8)
							throw new DiceException("More than 8 WINS Server addresses cannot be entered.");
                case 2: if ((1+v.size())>8)
							throw new DiceException("More than 8 Default Router addresses cannot be entered.");
					    break;
            	case 3: if ((1+v.size())>8)
							throw new DiceException("More than 8 DNS Server addresses cannot be entered.");
    					break;
            }
        }
    
    	/**
    	 * Rebuilds every pool's binding list from _allDhcpBinding, replacing any earlier list. An
    	 * address is kept when isValidAddress accepts it and verifyHostAddress places it in the
    	 * pool network. Pools with overlapping networks can share a binding.
    	 */
    	public void populateBinding(){
            String[] gpn = this.getPoolNames();
            for (int i=0; i < gpn.length; i++){
                Vector v = new Vector();
                DHCPPool dl = this.getPool(gpn[i]);
                String address;
	        Enumeration e = _allDhcpBinding.keys();
	        while(e.hasMoreElements()){
	            address = (String) e.nextElement();	
			boolean validIp = true;
			boolean inNet = false;
			try{
				isValidAddress(address,"DHCP");
			}
			catch(Exception ex){ validIp = false; }
			// Invalid addresses are caught above and skipped. A valid address reads the pool's
			// network and mask here, so each pool then needs both.
			if(validIp)
			inNet = IPAddress.verifyHostAddress(new IPAddress(dl.getNetwork().toString()),new Netmask(dl.getMask().toString()),new IPAddress(address));
	            if(inNet)
	                v.add((DHCPBinding) this._allDhcpBinding.get(address));
	        }
                dl.setbinding(v);
            }
	}
        /**
         * Throws when verifyHostAddress does not accept ip for the network and mask. The message
         * shows the network rebuilt from network and mask.
         */
        public void isValidExcludeAddress(IPAddress ip, IPAddress network, Netmask mask) throws DiceException{
	    boolean correct = IPAddress.verifyHostAddress(network, mask,ip); 
	if(!correct){
		throw new DiceException("Excluded Address {0} is not in DHCP Pool Network {1}. Excluded addresses should be in DHCP Pool Network.",ip.toString(),(new IPAddress(network,mask)).toString());
	    }
        }
        /**
         * Checks both ends. The message names ip1 if it fails, otherwise ip2.
         */
        public void isValidExcludeAddress(IPAddress ip1, IPAddress ip2,IPAddress network, Netmask mask) throws DiceException{
	    boolean correct1 = IPAddress.verifyHostAddress(network, mask,ip1);
	    boolean correct2 = IPAddress.verifyHostAddress(network, mask,ip2) ;
	    
	    if (!correct1 || !correct2)
		throw new DiceException("Excluded Address {0} is not in DHCP Pool Network {1}. Excluded addresses should be in DHCP Pool Network.",(!correct1 ? ip1 : ip2).toString(),(new IPAddress(network,mask)).toString());
	    
        }
        
        /**
         * Same test as isValidExcludeAddress, but it builds the network and mask from strings
         * first.
         */
        public void isAddressinNetwork (String poolNetwork, String poolMask, IPAddress host) throws DiceException {
	    boolean inNetwork = true ;
	    inNetwork = IPAddress.verifyHostAddress(new IPAddress(poolNetwork), new Netmask(poolMask),host) ;
	    if(!inNetwork)
		throw new DiceException("Excluded Address {0} is not in DHCP Pool Network {1}. Excluded addresses should be in DHCP Pool Network.",host.toString(),((new IPAddress(new IPAddress(poolNetwork),new Netmask(poolMask))).toString()));	    
	}
        /**
         * Throws with a message naming the whole range unless both ends are inside the pool
         * network.
         */
        public void isAddressinNetwork (String poolNetwork, String poolMask, IPAddress hostLow,IPAddress hostHigh) throws DiceException {
	    boolean lowinNetwork = true ;
	    boolean highinNetwork = true ;
	    lowinNetwork = IPAddress.verifyHostAddress(new IPAddress(poolNetwork), new Netmask(poolMask),hostLow) ;
	    highinNetwork = IPAddress.verifyHostAddress(new IPAddress(poolNetwork), new Netmask(poolMask),hostHigh) ;
	    if(lowinNetwork && highinNetwork){
		if(!lowinNetwork)
		throw new DiceException("Excluded Address {0} is not in DHCP Pool Network {1}. Excluded addresses should be in DHCP Pool Network.",hostLow.toString(),((new IPAddress(new IPAddress(poolNetwork),new Netmask(poolMask))).toString()));
		if(!highinNetwork)
		throw new DiceException("Excluded Address {0} is not in DHCP Pool Network {1}. Excluded addresses should be in DHCP Pool Network.",hostHigh.toString(),((new IPAddress(new IPAddress(poolNetwork),new Netmask(poolMask))).toString()));	} else
		throw new DiceException("Excluded addresses range {0} - {1} is not in DHCP Pool Network {2}. Excluded address should be in DHCP Pool Network.",hostLow.toString(),hostHigh.toString(),((new IPAddress(new IPAddress(poolNetwork),new Netmask(poolMask))).toString()));	
	}
    	
	/**
	 * Keyed by the address string, so adding the same address again replaces the earlier binding.
	 */
	public void addBinding(String ipAddress,DHCPBinding db){
	    _allDhcpBinding.put(ipAddress,db);
	}
	
	/**
	 * Searches pools in sorted name order and returns the first whose network and mask contain ip,
	 * or null when none do. With overlapping pools, the name that sorts first wins. Every pool
	 * needs a network and mask here.
	 */
	public DHCPPool getDHCPPool(IPAddress ip){
	    String[] gpn = this.getPoolNames();
	    DHCPPool dl;
	    DHCPPool retVal = null;
	    boolean inNet = false;
	    for (int i=0; i < gpn.length; i++){
	        dl = this.getPool(gpn[i]);
	        inNet = IPAddress.verifyHostAddress(new IPAddress(dl.getNetwork().toString()),new Netmask(dl.getMask().toString()),ip);
	        if(inNet){
	            retVal = dl;
	            break;
	           }   
	        }	
	    return retVal;
	}    
	/**
	 * Cache of the Class objects init looks up. Each is loaded through loadClass on first use and
	 * reused afterwards.
	 */
	static Class connectionModelClass;
static Class interfaceModelClass;

/**
 * Resolves a class by name. A missing class becomes a NoClassDefFoundError that carries the
 * original exception as its cause. Any throwable is rethrown through sneakyThrow without a
 * checked-exception declaration.
 */
static Class loadClass(String className) {
try {
    try {
        return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError().initCause(e);
    }
} catch (Throwable undeclared) {
    throw sneakyThrow(undeclared);
}
}

/**
 * The cast to the type parameter is erased at run time, so the original throwable is thrown
 * unchanged. Java's checked-exception rules do not make callers declare it, and the
 * RuntimeException return value is never produced.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
throw (T) thrown;
}
}
