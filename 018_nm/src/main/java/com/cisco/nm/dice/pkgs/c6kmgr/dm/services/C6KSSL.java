/*
 * Models one SSL service module in a chassis: its host and domain names, the VLANs the supervisor
 * allows it, its SSL VLANs (keyed by VLAN id), and uptime and memory text. getBladeConfig checks
 * the CLI context and credentials, then queues show run, show version and dir flash; their output
 * comes back through accept(CmdValuesStream), accept(InputStream) and DirFlashHandler, which fill
 * the fields and move the blade state to fully or partially populated. Edits go through a validate
 * or verify method before the maps change and listeners are notified. generateDelivery compares
 * this object with a backup copy and emits commands for both the supervisor context and the
 * blade's configuration mode. launchBladeManager reads the backup's admin VLAN and the flash scan
 * result to start an external manager.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSL.SSLAdminVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSL.SSLException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSL.ShowSSLVersion;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.CompoundRequest;
import com.cisco.nm.dice.transport.DeliveryOption;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Acts as its own response handler: show run output arrives in accept(CmdValuesStream), show
 * version output in accept(InputStream), and request failures in receive.
 */
public class C6KSSL extends Blade implements CliResponseHandlerIf, ShowRunResponseHandlerIf, ExceptionReceiverIf {
    private String _hostName = "";
    private String _domainName = "";
    /**
     * VLAN id (Integer) to SSLVlan. It is filled from show run and changed by addSSLVlan,
     * editSSLVlan and deleteSSLVlan, so its keys always match each value's getVlanId.
     */
    private Hashtable _sslVlans;
    /**
     * Package-visible because resetNonBladeVar and generateDelivery read it directly on the backup
     * instance.
     */
    IntSet _allowedVlans = new IntSet();
    private String _uptimeString = "";
    private String _processorMem = "";
    /**
     * Transient, so it is looked up again in postInit, reinitializeTransients and postLoad.
     */
    private transient VlanModel _vModel = null;
    /**
     * Set by DirFlashHandler, which resets it to false at the start of every scan;
     * launchBladeManager refuses to run while it is false.
     */
    private boolean _ssldmExists = false;
    /**
     * The flash file name with its first three characters dropped; launchBladeManager appends it
     * to the launch URL.
     */
    private String _ssldmName;
    /**
     * Lower-case constants are keyword keys and upper-case ones are value keys. The same keys are
     * used when parsing show run and when building delivery commands, so both sides must agree.
     */
    static final String KEY_HOSTNAME = "hostname";
    static final String KEY_NAME = "name";
    static final String KEY_IP = "ip";
    static final String KEY_DNAME_VALUE = "DNAME";
    static final String KEY_HOSTNAME_VALUE = "NAME";
    static final String KEY_DOMAIN = "domain";
    static final String KEY_SSL_PROXY = "ssl-proxy";
    static final String KEY_MODULE = "module";
    static final String KEY_MODULE_NUMBER = "MODULE-NUMBER";
    static final String KEY_ALLOWED_VLANS = "allowed-vlan";
    static final String KEY_ALLOWED_VLANS_VALUE = "ALLOWED-VLAN";
    
    /**
     * The unique ID combines the module serial number with the SSL service type and also serves as
     * the credential key. The containment listener drops the state to partially populated on any
     * containment change while the blade is not up.
     */
    public C6KSSL(Services svc, Module m) {
        _svcType = ServiceType.SSL;
        _svc = svc;
        _module = m;
        _uniqueID = new BladeDevID(getModuleDetails()._serialNo, ServiceType.SSL);
        _sslVlans = new Hashtable();
        Containment containment = (Containment)_svc._device.lookupModel(Containment.class);
        containment.addChangeListener(new ModelChangeListener() {
	    public void modelChange(ModelController mc) {    
		if (!isUp())
		    setState(BladeState.PARTIALLYPOPULATED);
	    }
	});
    }
    
    
    public String getDomainName() {
        return _domainName;
    }
    
    /**
     * Validation may throw before the field is touched; listeners are notified only after a
     * successful change.
     */
    public void setDomainName(String name) throws DiceException {
        _domainName = validateDomainName(name);
        notifyChange();
    }
    
    /**
     * Returns false only for the model string that isThisACSMSCard treats as a CSM-S card.
     */
    public boolean areAllowedVlansAllowed() {
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0)
            return false;
        return true;
    }
    
    public String getBladeName(){
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0)
            return  new StringBuffer().append("SSL: Slot ").append(_module._slotNumber).append(" (CSM-S)").toString();
        else 
            return new StringBuffer().append("SSL: Slot ").append(_module._slotNumber).toString();    
    }
    
    /**
     * Sends "write mem" with the transport timeout raised to 120000 ms. The finally block restores
     * the old timeout even if the send fails. Any exception is only logged, so a failed send
     * returns an empty string because the HTML is built after the send.
     */
    public String writeConfig(ProgressIf progIf) throws DiceException {
        String dispStr = new String();
        try{
            progIf.info(new StringBuffer().append("Saving configuration for "). append(getBladeName()).toString());
            progIf.next();
            long oldTimeout = _bladeCC.getCmdSvc().getTransportTimeout();
            _bladeCC.getCmdSvc().setTransportTimeout(120000);
            Response resp;
            try {
                resp = _bladeCC.getCmdSvc().send("write mem");
            } finally {
                _bladeCC.getCmdSvc().setTransportTimeout(oldTimeout);
            }
            // The result is an HTML fragment: a bold slot header, a horizontal rule, the raw
            // device response, then a line break.
            dispStr = dispStr + "<B>" + "SSL: Slot " +  getModuleDetails()._slotNumber + "</B>";
            dispStr = dispStr + "<HR>";
            dispStr = dispStr + resp.data ;
            dispStr = dispStr + "<BR>";
            
        } catch(Exception ex) {
            Log.printStackTrace(ex);
        }
        return(dispStr);
    }
    
    /**
     * A null name becomes the empty string, which generateDelivery turns into the negated "ip
     * domain name" command. After trimming, only a space or a '?' inside the name is rejected; for
     * example, " lab.net " is stored as "lab.net".
     */
    public String validateDomainName(String name) throws DiceException {
        if (name == null)
            return "";
        name = name.trim();
        if((name.indexOf(" ") != -1) || (name.indexOf("?") != -1))
            throw new DiceException("Domain name {0} contains white space characters.",
            name);
        else 
            return name;
    }
    
    public String getHostName() {
        return _hostName;
    }
    
    public void setHostName(String name) throws DiceException {
        _hostName = validateHostName(name);
        notifyChange();
    }
    
    /**
     * Uses the same rules as validateDomainName: null gives "", the input is trimmed, and an inner
     * space or '?' throws.
     */
    public String validateHostName(String name) throws DiceException {
        if (name == null)
            return "";
        name = name.trim();
        if((name.indexOf(" ") != -1) || (name.indexOf("?") != -1))
            throw new DiceException("Host name {0} contains white space characters.", name);
        
        return name;
    }
    
    /**
     * Rejects VLAN 1 and any id above 1001, so 1002 throws; every other id passes this check.
     */
    public void isValidVlan(int vlan) throws DiceException {
        if (vlan == 1)
            throw new DiceException("VLAN 1 is a default VLAN. Please select a VLAN between 2 and" +
            "1001.");
        else if (vlan > 1001)       
            throw new DiceException("Invalid VLAN {0}. Please select a VLAN between 2 and 1001.",
            String.valueOf(vlan));
    }
    
    /**
     * The wait for the VLAN model to be constructed is bounded. A timeout is swallowed and logged
     * only when Descr.service is set, so later calls use the model in whatever state it has
     * reached.
     */
    public void postInit() throws Exception {
        _vModel = (VlanModel)_svc._device.lookupModel(VlanModel.class);
        try{
        _vModel.waitForState(ModelState.CONSTRUCTED);
        } catch(TimeoutException e){
            
            if(Descr.service)
                Log.println("Timeout Exception waiting for vlan data model");
        }
    }
    
    /**
     * Same check as isValidVlan.
     */
    public void isVLANValidVLAN(int vID) throws DiceException{
        isValidVlan(vID);
    }
    
    /**
     * The superclass restores its own transients first; the VLAN model reference is transient and
     * must be fetched again.
     */
    protected void reinitializeTransients(Blade old, Services svc) throws Exception {
        super.reinitializeTransients(old, svc);
        _vModel = (VlanModel)_svc._device.lookupModel(VlanModel.class);
    }
    
    /**
     * Order matters: checkBladeCC makes sure a CLI context exists before initializeDAA, and
     * initializeDAA may mark the blade partially populated when no credentials are known. The
     * containment listener registered here is the same one the constructor adds.
     */
    protected void postLoad() throws Exception {
        if(Descr.service)
            Log.println(new StringBuffer().append("***********Doing postLoad for ").append(getBladeName()).toString());
        super.postLoad();
        checkBladeCC();
        initializeDAA();
        _vModel = (VlanModel)_svc._device.lookupModel(VlanModel.class);
        Containment containment = (Containment)_svc._device.lookupModel(Containment.class);
        containment.addChangeListener(new ModelChangeListener() {
	    public void modelChange(ModelController mc) {    
		if (!isUp())
		    setState(BladeState.PARTIALLYPOPULATED);
	    }
	});
    }
    
    /**
     * Assigns the backup's set by reference, so both objects share one IntSet afterwards.
     */
    void resetNonBladeVar(Blade oldBackup) {
        super.resetNonBladeVar(oldBackup);
        if (oldBackup != null && oldBackup instanceof C6KSSL) {
            _allowedVlans = ((C6KSSL)oldBackup)._allowedVlans;
            
        }
    }
    
    public void toPrint() {
        
        Log.println("SSL Data Model");
        Log.println("-------------------");
        Log.println("_module");
        Log.println(new StringBuffer().append("   _slotNumber").append(getModuleDetails()._slotNumber).toString());
        Log.println(new StringBuffer().append("   _descr     ").append(getModuleDetails()._descr).toString());
        Log.println(new StringBuffer().append("   _model     ").append(getModuleDetails()._model).toString());
        Log.println(new StringBuffer().append("   _serialNo  ").append(getModuleDetails()._serialNo).toString());
        Log.println(new StringBuffer().append("   _uniqueID  ").append(_uniqueID).toString());
        Log.println(new StringBuffer().append("   _hwVersion ").append(getModuleDetails()._hwVersion).toString());
        Log.println(new StringBuffer().append("   _swVersion ").append(getModuleDetails()._swVersion).toString());
        Log.println(new StringBuffer().append("   _fwVersion ").append(getModuleDetails()._fwVersion).toString());
        Log.println(new StringBuffer().append("   _status    ").append(getModuleDetails()._status).toString());
        Log.println(new StringBuffer().append("   _portCount ").append(getModuleDetails()._portCount).toString());
        Log.println(new StringBuffer().append("_state        ").append(_state).toString());
        Log.println(new StringBuffer().append("_hostName     ").append(_hostName).toString());
        Log.println(new StringBuffer().append("_domainName   ").append(_domainName).toString());
        Log.println(new StringBuffer().append("_uptimeString   ").append(_uptimeString).toString());
        Log.println(new StringBuffer().append("_processorMem ").append(_processorMem).toString());
        Log.println(new StringBuffer().append("_allowedVlans: ").append(_allowedVlans).toString());
        Log.println("_sslVlans: ");
        printSSLVlans();
    }
    /**
     * Prints each SSL VLAN through its own toPrint, in Hashtable key order.
     */
    void printSSLVlans() {
        if (_sslVlans != null) {
            Enumeration keys = _sslVlans.keys();
            if (keys != null) {
                while (keys.hasMoreElements()) {
                    Integer key = (Integer)keys.nextElement();
                    if (key != null) {
                        SSLVlan value = (SSLVlan)_sslVlans.get(key);
                        value.toPrint();
                    }
                }
            }
        }
    }
    /**
     * For the CSM-S model this returns the SSL VLAN ids (possibly an empty array); otherwise it
     * returns the allowed VLANs, which is null when none are set.
     */
    public int[] getAllAssignedVlans(){
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0) 
            return getSSLVlanIds();
        else 
            return getAllowedVlans();
    }
    
    public boolean isThisACSMSCard() {
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0) 
            return true;
        else
            return(false);
    }    
    
    /**
     * Returns the assigned VLANs that the VLAN model also defines. Example: allowed {10,20,30}
     * with model VLANs {10,30} gives {10,30}. A non-CSM-S blade with no allowed VLANs returns
     * null, not an empty array.
     */
    public int[] getAssignedVlans() {
        if((_module._model.compareTo("WS-X6066-SLB-S-K9") != 0) && 
        (_allowedVlans == null || _allowedVlans.isEmpty()))
            return null;
        IntSet allVlans = new IntSet();
        IntSet assignedVlans = new IntSet();
        allVlans.add(_vModel.getSortedVlanNoArray());
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0) 
            assignedVlans.add(getSSLVlanIds());
        else 
            assignedVlans.add(_allowedVlans.toArray());
        
        assignedVlans.retainAll(allVlans);
        // On CSM-S the result is further limited to the CSM blade in the same slot. If that CSM
        // reports null, csmVlans stays empty and the result is an empty array.
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0) {
            IntSet csmVlans = new IntSet();
            C6KCSM csm = (C6KCSM)_svc.getSvcBlade(getSlotNumber(), ServiceType.CSM);        
            if(csm.getAllAssignedVlans() != null)
                csmVlans.add(csm.getAllAssignedVlans());
            assignedVlans.retainAll(csmVlans);
            return assignedVlans.toArray();
        }
        else
            return assignedVlans.toArray();
    }
    public boolean isSessionNeeded() {
        return true;
    }
    public String getAllowedVlansAsString() {
        return _allowedVlans.toString();
    }
    
    public int getNumberofAllowedVlans() {
        return _allowedVlans.size();
    }
    /**
     * Returns null rather than an empty array when the set is null or empty; callers must check
     * for null.
     */
    public int[] getAllowedVlans() {
        if (_allowedVlans == null || _allowedVlans.isEmpty())
            return null;
        return _allowedVlans.toArray();
    }
    
    /**
     * Adds VLANs given as a string to the set without notifying listeners.
     */
    void setAllowedVlans(String vlans) {
        _allowedVlans.add(vlans);
    }
    
    /**
     * Makes sure the VLAN exists in the VLAN model first. On CSM-S the VLAN becomes a SERVER CSM
     * VLAN on the same-slot CSM blade, and _allowedVlans is left unchanged. Otherwise notifyChange
     * fires only when add reports a new member, so adding 20 twice notifies once.
     */
    public void addAllowedVlan(int vlan) throws DiceException {
        validateAddAllowedVlan(vlan);
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0) {
            if(!_vModel.isVlanExists(vlan))
                _vModel.createVlan(vlan);
            C6KCSM csm = (C6KCSM)_svc.getSvcBlade(getSlotNumber(), ServiceType.CSM);
            if(!csm.isVlanCSMVlan(vlan)) {
                csm.addCSMVlan(new CSMVlan(vlan, CSMVlanType.SERVER, csm));
                notifyChange();
            }
        }
        else {
            if(!_vModel.isVlanExists(vlan))
                _vModel.createVlan(vlan);
            
            if (_allowedVlans.add(vlan))
                notifyChange();
        }
    }
    
    public void validateAddAllowedVlan(int vlan) throws DiceException {
        isValidVlan(vlan);
        
    }
    
    /**
     * Checks the range first, then the set difference against the VLAN model. Example: {10,50}
     * with model {10} leaves {50}, so the SSLException names 50.
     */
    public void validateModifyAllowedVlans(IntSet vlans) throws DiceException, SSLException {
        isVlanRangeValid(vlans);
        IntSet temp = new IntSet();
        temp.add(vlans.toArray());
        IntSet all = new IntSet();
        all.add(_vModel.getSortedVlanNoArray());
        temp.removeAll(all);
        if (!temp.isEmpty())
            throw new SSLException("VLAN(s) {0} not defined on the supervisor.", temp.toString());
    }
    
    /**
     * Collects every id below 2 or above 1001 before throwing, and picks a plural or singular
     * message by count. For example, {1,2000} reports both ids in one exception.
     */
    public void isVlanRangeValid(IntSet vlans) throws DiceException {
        
        int[] vlanArray = vlans.toArray();
        IntSet invalidVlans = new IntSet();
        for(int i = 0; i < vlanArray.length;i++) {
            if(vlanArray[i] <= 1 || vlanArray[i] > 1001) {
                invalidVlans.add(vlanArray[i]);
            }
        }
        
        if(invalidVlans.size() > 1)
            throw new DiceException("Invalid VLANs {0}. Valid VLAN range is {1} - {2}.", invalidVlans.toString(), "2","1001");
        else if(invalidVlans.size() == 1)
            throw new DiceException("Invalid VLAN {0}. Valid VLAN range is {1} - {2}.", invalidVlans.toString(),"2","1001");
    }
    
    /**
     * retainAll followed by add makes the set exactly equal to vlans. Example: {10,20} with
     * {20,30} keeps {20}, then becomes {20,30}. Listeners are notified even when nothing changed.
     */
    public void modifyAllowedVlans(IntSet vlans) {
        _allowedVlans.retainAll(vlans);
        _allowedVlans.add(vlans.toArray());
        notifyChange();
    }
    
    /**
     * Notifies only when the VLAN was actually a member.
     */
    public void deleteAllowedVlan(int vlan) {
        if (_allowedVlans.remove(vlan))
            notifyChange();
    }
    
    /**
     * On CSM-S, membership is decided by the same-slot CSM blade's VLANs instead of _allowedVlans.
     */
    public boolean isVlanAllowedVlan(int vId) {
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0) {
            C6KCSM csm = (C6KCSM)_svc.getSvcBlade(getSlotNumber(), ServiceType.CSM);        
            if (csm.isVlanCSMVlan(vId)) 
                return true;
            else 
                return false;
        }
        else        
        return _allowedVlans.contains(vId);
    }
    
    /**
     * Order follows the Hashtable and is not sorted by VLAN id.
     */
    public SSLVlan[] getSSLVlans() {
        return (SSLVlan[])_sslVlans.values().toArray(new SSLVlan[0]);
    }
    
    /**
     * Sized from the map before iterating, so the array is filled exactly; the ids come in
     * Hashtable key order, not sorted.
     */
    public int[] getSSLVlanIds() {
        int[] vlans = new int[_sslVlans.size()];
        Enumeration keys = _sslVlans.keys();
        int i = 0;
        while (keys.hasMoreElements()) {
            Integer vId = (Integer)keys.nextElement();
            vlans[i] = vId.intValue();
            i++;
        }
        return vlans;
    }
    
    public int getNoSSLVlans() {
        return _sslVlans.size();
    }
    
    
    /**
     * Returns null when no SSL VLAN has this id.
     */
    public SSLVlan getSSLVlan(int vlan) {
        return (SSLVlan)_sslVlans.get(new Integer(vlan));
    }
    public String getUpTime() {
        return _uptimeString;
    }
    public String getProcessorMem() {
        return _processorMem;
    }
    
    /**
     * verifyAddSSLVlan rejects an id that is already present, so put never replaces an existing
     * entry here.
     */
    public void addSSLVlan(SSLVlan sv) throws DiceException {
        verifyAddSSLVlan(sv);
        _sslVlans.put(new Integer(sv.getVlanId()), sv);
        notifyChange();
    }
    
    /**
     * Returns the first admin VLAN found, or 0 when none is marked admin; launchBladeManager
     * treats 0 as "no admin VLAN".
     */
    public int getAdminVlan() {
        Enumeration vlans = _sslVlans.elements();
        while (vlans.hasMoreElements()) {
            SSLVlan vlan = (SSLVlan) vlans.nextElement();
            if (vlan.isAdmin())
                return vlan.getVlanId();
        }
        return 0;
    }
    /**
     * Checks run in this order: null, the VLAN's own verify, the id range, a duplicate id, and
     * then, against each existing VLAN, the same subnet, overlapping routes when both have one,
     * and recording any admin. A second admin VLAN is rejected last.
     */
    public void verifyAddSSLVlan(SSLVlan sv) throws DiceException {
        if (sv ==  null) {
            throw new DiceException("Null value passed.");
        }
        sv.verify();
        isValidVlan(sv.getVlanId());
        if (getSSLVlan(sv.getVlanId()) != null) {
            throw new DiceException("SSL VLAN {0} already defined.", String.valueOf(sv.getVlanId()));
        }
        Enumeration vlans = _sslVlans.elements();
        int admin = 0;
        while (vlans.hasMoreElements()) {
            SSLVlan vlan = (SSLVlan) vlans.nextElement();
            // The subnet test is made by each existing VLAN against the new VLAN's IP address.
            if (vlan.isInSameNetwork(sv.getIPAddress())) {
                throw new DiceException("Another VLAN {0} with the same subnet already defined.",
                String.valueOf(vlan.getVlanId()));
            }
            //tuple overlap
            if ((!sv.isRouteEmpty()) &&
            (!vlan.isRouteEmpty()) &&
            IPAddress.verifyNetwork(new IPAddress(sv.getRouteIpAddress()),
            new Netmask(sv.getRouteIpMask()),
            new IPAddress(vlan.getRouteIpAddress()),
            new Netmask(vlan.getRouteIpMask()))) {
                throw new DiceException("A route to Network {0}/{1} already exists.",
                sv.getRouteIpAddress(), String.valueOf(sv.getIntRouteIpMask()));
            }
            // If several existing VLANs are admin, the last one seen is named in the exception.
            if (vlan.isAdmin())
                admin = vlan.getVlanId();
        }
        
        // new VLAN shouldn't be an admin VLAN
        if (sv.isAdmin() && (admin != 0))
            throw new SSLAdminVlanException("VLAN {0} is currently configured as an admin VLAN.",
            String.valueOf(admin));
    }
    /**
     * Removes by the VLAN's id and notifies even when nothing was removed.
     */
    public void deleteSSLVlan(SSLVlan sv) {
        _sslVlans.remove(new Integer(sv.getVlanId()));
        notifyChange();
    }
    public void deleteSSLVlan(int vlanId) {
        _sslVlans.remove(new Integer(vlanId));
        notifyChange();
    }
    
    /**
     * Editing requires the id to exist already. Its own entry is skipped in the loop, so its old
     * subnet, route and admin flag never conflict with its new values.
     */
    public void verifyEditSSLVlan(SSLVlan sv) throws DiceException {
        if (sv ==  null) {
            throw new DiceException("Null value passed.");
        }
        if (getSSLVlan(sv.getVlanId()) ==  null) {
            throw new DiceException("VLAN {0} already defined.", String.valueOf(sv.getVlanId()));
        }
        sv.verify();
        Enumeration vlans = _sslVlans.elements();
        int admin = 0;
        while (vlans.hasMoreElements()) {
            SSLVlan vlan = (SSLVlan) vlans.nextElement();
            if (vlan.getVlanId() == sv.getVlanId())
                continue;
            if (vlan.isInSameNetwork(sv.getIPAddress())) {
                throw new DiceException("Another VLAN {0} with the same subnet already defined.",
                String.valueOf(vlan.getVlanId()));
            }
            //tuple overlap
            if ((!sv.isRouteEmpty()) &&
            (!vlan.isRouteEmpty()) &&
            IPAddress.verifyNetwork(new IPAddress(sv.getRouteIpAddress()),
            new Netmask(sv.getRouteIpMask()),
            new IPAddress(vlan.getRouteIpAddress()),
            new Netmask(vlan.getRouteIpMask()))) {
                throw new DiceException("A route to Network {0}/{1} already exists.",
                sv.getRouteIpAddress(), String.valueOf(sv.getIntRouteIpMask()));
            }
            if (vlan.isAdmin())
                admin = vlan.getVlanId();
        }
        
        // new VLAN shouldn't be an admin VLAN
        if (sv.isAdmin() && (admin != 0))
            throw new SSLAdminVlanException("VLAN {0} is currently configured as an admin VLAN.",
            String.valueOf(admin));
    }
    /**
     * Replaces the stored entry under the same id once verification passes.
     */
    public void editSSLVlan(SSLVlan sv) throws DiceException {
        verifyEditSSLVlan(sv);
        _sslVlans.put(new Integer(sv.getVlanId()), sv);
        notifyChange();
    }
    
    public boolean isVlanSSLVlan(int vlan) {
        return _sslVlans.containsKey(new Integer(vlan));
    }
    /**
     * Handles show version output. Uptime and memory text are taken from the parser; any failure
     * marks the blade partially populated and rethrows so the request sees the error.
     */
    public void accept(InputStream in) throws Exception {
        try {
            ShowSSLVersion sv = new ShowSSLVersion();
            sv.load(in);
            _uptimeString = sv._uptime;                           //fetch the uptime for display in ui
            _processorMem = sv._sslMem;
            
            setState(BladeState.FULLYPOPULATED);
        }
        catch (Exception e) {
            
            setState(BladeState.PARTIALLYPOPULATED);
            
            throw e;
        }
        
    }
    
    /**
     * Reads show run entries until read returns null. It picks the hostname, the domain name (only
     * when the domain, name and DNAME keys are all present), and ssl-proxy entries with a vlan
     * keyword.
     */
    public void accept(CmdValuesStream cvs) throws Exception {
        
        try {
            if(Descr.service)
                Log.println("Going into the loop to see the Command Value stream now");
            while (true) {
                CmdValues cv = cvs.read();
                 if (cv == null)
                     break;
                if(cv.getCmdName().equals(KEY_HOSTNAME)) {
                    _hostName = cv.getValue(KEY_HOSTNAME_VALUE);
                } else if(cv.getCmdName().equals(KEY_IP) && 
                        cv.containsKey(KEY_DOMAIN) &&
                        cv.containsKey(KEY_NAME) && cv.containsKey(KEY_DNAME_VALUE)) {
                    _domainName = cv.getValue(KEY_DNAME_VALUE);
                }else if(cv.getCmdName().equals(KEY_SSL_PROXY) &&
                        cv.containsKey("vlan")){
                    // The keyword is tested as "vlan", but the number is read from the value key
                    // "VLAN".
                    String temp = cv.getValue("VLAN");                                            
                    if(temp != null) {
                        // A non-numeric value throws NumberFormatException, which the outer catch
                        // turns into partially populated and rethrows.
                        int vlan = Integer.parseInt(temp);
                        // Only the first ssl-proxy entry seen for a VLAN id creates and populates
                        // its SSLVlan; later entries for that id are ignored.
                        if(!_sslVlans.containsKey(new Integer(vlan))){
                            SSLVlan sv = new SSLVlan(vlan);
                            sv.populate(cv);                                              
                            _sslVlans.put(new Integer(sv.getVlanId()), sv);                                           
                        }
                    }
                }
                     
            }                       
           if(Descr.service)
           Log.println("Populated show run for SSL");
           // Reached only after the whole stream has been consumed without an exception.
           setState(BladeState.FULLYPOPULATED);
           
        }
        catch (Exception e) {
            setState(BladeState.PARTIALLYPOPULATED);
            throw e;
        }
        
    }
    /**
     * Every failure reported here leaves the blade partially populated; authentication failures
     * also show an information dialog first.
     */
    public void receive(Exception ex) {
        // if Authentication failure display the dialog box the setting state as partially populated
        if(ex instanceof AuthException) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, null, "SSL Credential Warning",
            new StringBuffer().append(ex.getMessage()).append(". You will not be able to access SSL Details").toString());
        }
        setState(BladeState.PARTIALLYPOPULATED);
    }
    /*******************************************************************
     Method:            checkCredential
     
     Description:       Checks login and enable credentials
     *********************************************************************/
    
    public boolean checkCredential(CmdSvc cmdsvc, ProgressIf progIf) throws Exception {
        // Reports progress at each step. Login is verified with the session command first; only if
        // it succeeds is a blade session entered and enable verified at level 15. The finally
        // block always exits that session. If login fails, the method returns false without
        // entering a session.
        progIf.info(new StringBuffer().append("Validating Credentials for SSL: Slot ").
                append(getModuleDetails()._slotNumber).toString());
                progIf.next();
        if(Descr.service)
            Log.println("Checking Credentials for SSL");
        progIf.info(new StringBuffer().append("Validating Login Credentials for SSL: Slot ").append(getModuleDetails()._slotNumber).toString());
        progIf.next();
        boolean loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(),
        _uniqueID.getDAAKey(), "ios-ssl");
            boolean enableOk = false;
        if (loginOk){
            progIf.info(new StringBuffer().append("Sessioning into the SSL: Slot ").append(getModuleDetails()._slotNumber).toString());
            progIf.next();
            cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ios-ssl");
            try {
           progIf.info(new StringBuffer().append("Validating Enable Credentials for SSL: Slot ").append(getModuleDetails()._slotNumber).toString());
           progIf.next();
            enableOk = cmdsvc.verifyCred_Enable(_uniqueID.getDAAKey(), 15);
            progIf.info(new StringBuffer().append("Validated Credentials for SSL: Slot ").append(getModuleDetails()._slotNumber).toString()); 
            progIf.next();
            } finally {
            cmdsvc.exitBladeSession();
            }
        }
        if(Descr.service)
            Log.println(new StringBuffer().append("Checking Credentials for SSL ").append(enableOk).toString());
        return enableOk;
    }
    
    /**
     * Same sequence as the progress-reporting variant, without the messages.
     */
    public boolean checkCredential(CmdSvc cmdsvc) throws Exception {
        boolean loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(),
        _uniqueID.getDAAKey(), "ios-ssl");
            boolean enableOk = false;
        if (loginOk){
            cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ios-ssl");
            try {
            enableOk = cmdsvc.verifyCred_Enable(_uniqueID.getDAAKey(), 15);
            } finally {
            cmdsvc.exitBladeSession();
            }
        }
        return enableOk;
    }
    
    /**
     * Creates the blade CLI context once, using the IOS SSL platform and the SSL grammar path;
     * later calls do nothing.
     */
    void checkBladeCC() throws Exception {
        if (_bladeCC == null)
            constructBladeCC("SSL: Slot "+ _module._slotNumber,
            Platform.IOS_SSL,
            "/com/cisco/nm/dice/pkgs/c6kmgr/dm/services/grammar/ssl/");
    }
    /**
     * For each of the four credential types it either stores a new empty attribute marked
     * USER_DOESNT_KNOW or refreshes the existing one's alias and refresh age. populated becomes
     * true as soon as any existing attribute has another origin. When none does, the blade is
     * marked partially populated and false is returned.
     */
    private boolean initializeDAA() throws Exception {
        DAARepositoryIf repository = _svc._device._dc.getDAARepository();
        boolean populated = false;
        String alias = new StringBuffer().append("SSL: Slot ").append(_module._slotNumber).toString();
        DAAType[] types = {DAAType.PRIMARY_USERNAME,
        DAAType.PRIMARY_PASSWORD,
        DAAType.ENABLE_USERNAME,
        DAAType.ENABLE_PASSWORD};
        for (int i = 0; i < types.length; i++) {
            
            if (repository.getValidAttr(_uniqueID.getDAAKey(), types[i]) == null) {
                DAA daa = new DAA(_uniqueID.getDAAKey(), types[i], null);
                daa._deviceAlias = alias;
                daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);
                repository.setAttr(_uniqueID.getDAAKey(), daa);
                daa._originState = DAAOriginState.USER_DOESNT_KNOW;
            }
            else {
                DAA daa = repository.getAttr(_uniqueID.getDAAKey(), types[i]);
                if (daa._originState != DAAOriginState.USER_DOESNT_KNOW)
                    populated = true;
                daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);
                daa._deviceAlias = alias;
                
            }
        }
        if (!populated) {
            setState(BladeState.PARTIALLYPOPULATED);
            return false;
        } else
        return true;
    }
    /**
     * Stops early when no credentials are known. A blade that is not up is marked partially
     * populated without any request.
     */
    public void getBladeConfig() {
        try {
            if(Descr.service)
                Log.println("Getting the Configuration for SSL Blade now");
            checkBladeCC();
            if(!initializeDAA())
                return;
            if(isUp()) {
                // POPULATING is set before queuing, and the handlers then replace it with fully or
                // partially populated.
                setState(BladeState.POPULATING);
                // The second argument is 300 minus the slot number, so slot 3 gives 297.
                CompoundRequest cr = new CompoundRequest(this, 300 - _module._slotNumber);
                cr.add(new ShowRunRequest(this, this).setCliContext(_bladeCC));
                cr.add(
                new CliRequest(this, "show version").setHandler(this).setCliContext(_bladeCC));
                //to get dir flash: information
                cr.add(new CliRequest(this, "dir flash:").setHandler(new DirFlashHandler()).setCliContext(_bladeCC));
                _svc._device._dc.enqRequest(cr);
                // Blocks until all three requests finish. notifyPopulated runs only if the
                // handlers left the state at FULLYPOPULATED.
                cr.waitForCompletion();
                if (_state == BladeState.FULLYPOPULATED)
                    notifyPopulated();
            } else
            setState(BladeState.PARTIALLYPOPULATED);
         } catch (UnknownHostException ex) {
            setState(BladeState.PARTIALLYPOPULATED);
            Log.printStackTrace(ex);
        } catch (AuthException ex) {
            // authentication failures are ignored here
        } catch (CmdSvcException ex) {
            setState(BladeState.PARTIALLYPOPULATED);
            Log.printStackTrace(ex);
        } catch (Exception ex) {
            setState(BladeState.PARTIALLYPOPULATED);
            Log.printStackTrace(ex);
        }
    }
    
    
    /**************************************************************************
     *
     *	Delivery
     *
     *************************************************************************/
    protected void generateDelivery(Blade backup) {
        // The supervisor delivery values are fetched before checking for a blade context; without
        // one, nothing is generated. Otherwise "write memory" is offered as the Save to Startup
        // option, and the blade commands go into the conf t submode values.
        ConfigValues msfcValues = _svc._device._dc.getConfTCliContext().getDelivery();
        if (_bladeCC == null)
            return;
        ConfigValues bladeValues;
        _bladeCC.addDeliveryOption(new DeliveryOption("Save to Startup", "write memory"));
        bladeValues = _bladeCC.createContext_Submode("conf t").getDelivery();
        generateDelivery(backup, msfcValues, bladeValues);
    }
    
    
    /**
     * Treats this object as the desired state and the backup as the device's current state.
     * Allowed VLAN changes go to the supervisor values, and every other change goes to the blade
     * values.
     */
    protected void generateDelivery(Blade backup,
            ConfigValues msfcValues,
            ConfigValues bladeValues) {
        if (null == backup || !(backup instanceof C6KSSL))
            return;
        C6KSSL bk =  (C6KSSL)backup;
        
        // Example: backup {10,20} and current {20,30} produce a negated allowed-vlan command for
        // 10, then an allowed-vlan command for 30, both for this slot.
        if (!_allowedVlans.equals(bk._allowedVlans)) {
            IntSet temp = new IntSet();
            temp.add(bk._allowedVlans.toArray());
            temp.removeAll(_allowedVlans);
            // 'no ssl-proxy module ... allowed-vlan' for VLANs no longer allowed
            if (!temp.isEmpty()) {
                CmdValues cmd = new CmdValues(KEY_SSL_PROXY);
                // Action 2 gives the negated "no" form of the command.
                cmd.setAction(2);
                cmd.addValue(KEY_MODULE, KEY_MODULE);
                cmd.addValue(KEY_MODULE_NUMBER, String.valueOf(getSlotNumber()));
                cmd.addValue(KEY_ALLOWED_VLANS, KEY_ALLOWED_VLANS);
                cmd.addValue(KEY_ALLOWED_VLANS_VALUE, temp.toString());
                msfcValues.addCmdValues(cmd);
            }
            temp.clear();
            
            temp.add(_allowedVlans.toArray());
            temp.removeAll(bk._allowedVlans);
            // 'ssl-proxy module ... allowed-vlan' for newly allowed VLANs
            if (!temp.isEmpty()) {
                CmdValues cmd = new CmdValues(KEY_SSL_PROXY);
                cmd.addValue(KEY_MODULE, KEY_MODULE);
                cmd.addValue(KEY_MODULE_NUMBER, String.valueOf(getSlotNumber()));
                cmd.addValue(KEY_ALLOWED_VLANS, KEY_ALLOWED_VLANS);
                cmd.addValue(KEY_ALLOWED_VLANS_VALUE, temp.toString());
                msfcValues.addCmdValues(cmd);
            }
        }
        ConfigValues values = bladeValues;
        CmdValues cmd;
        Enumeration enumeration;
        Integer vlanId;
        if(Descr.service)
            Log.println("In generate delivery of the SSL blade");
        
        // An empty hostname produces the negated hostname command instead of a value.
        if(!_hostName.equals(bk._hostName)){
            cmd = new CmdValues(KEY_HOSTNAME);
            if(_hostName.length() == 0)
                cmd.setAction(2);
            else
            cmd.addValue(KEY_HOSTNAME_VALUE, _hostName);
            values.addCmdValues(cmd);
        }
        if(!_domainName.equals(bk._domainName)){
            cmd = new CmdValues(KEY_IP);
            cmd.addValue(KEY_DOMAIN, KEY_DOMAIN);
            cmd.addValue(KEY_NAME, KEY_NAME);
            if(_domainName.length() == 0)
                cmd.setAction(2);
            else
            cmd.addValue(KEY_DNAME_VALUE, _domainName);
            values.addCmdValues(cmd);
        }
        {
            // The backup map is copied first because the keySet removeAll below removes from the
            // backing Hashtable; working on the copy leaves bk._sslVlans intact.
            Hashtable temp = new Hashtable();
            SSLVlan dv;
            temp.putAll(bk._sslVlans);
            Set deletedVlans = temp.keySet();  //vlan to be deleted
            deletedVlans.removeAll(_sslVlans.keySet());
            Iterator  ite = deletedVlans.iterator();
            while(ite.hasNext()){
                Integer vlanId1 = (Integer)ite.next();
                dv = (SSLVlan)bk._sslVlans.get(vlanId1);
                // Deletions use the backup's SSLVlan, since the VLAN no longer exists in this
                // object.
                dv.generateDelete(values);
            }
        }
        // Each current VLAN is compared with its backup counterpart, which is null for a VLAN that
        // is new.
        enumeration = _sslVlans.keys();
        while (enumeration.hasMoreElements()) {
            vlanId = (Integer) enumeration.nextElement();
            ((SSLVlan)_sslVlans.get(vlanId)).generateDelivery(values,
            (SSLVlan)bk._sslVlans.get(vlanId));
        }
        
    }
    /*****************************************************************
    Method: addNonExistantVlans
    Description: Creates the given VLANs that are not yet in the VLAN model
    *****************************************************************/
    public void addNonExistantVlans(IntSet vlans) throws DiceException {
        // Creates only the ids the VLAN model does not define yet; for example, {10,20} with model
        // {10} creates 20. The call is made even when nothing is left.
        IntSet temp = new IntSet();
        temp.add(vlans.toArray());
        IntSet all = new IntSet();
        all.add(_vModel.getSortedVlanNoArray());
        temp.removeAll(all);
        _vModel.createVlan(temp);
    }
    
    /**
     * Consults the backup's CSM blade on CSM-S; otherwise it reads this object's own
     * _allowedVlans.
     */
    private boolean isVlanAllowedVlanOnBackup(int vId) {
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0) {
            C6KCSM csm  = (C6KCSM)getServices()._backup.getSvcBlade(getSlotNumber(), ServiceType.CSM);
            if (csm.isVlanCSMVlan(vId))
                return true;
            else
                return false;
        }
        else
            return _allowedVlans.contains(vId);
        
    }
    /**
     * Checks run in this order: the blade is up, fully populated, has a version starting "2.1"
     * (not required for CSM-S), and has the manager file on flash. Then the backup's admin VLAN
     * must exist, have an IP address, and be allowed.
     */
    public void  launchBladeManager() throws DiceException {
        // check whether it is up
        if (!isUp()) {
            throw new DiceException("Cannot launch SSL Device Manager. {0} is down.",
            getBladeName());
        }
            // check for the credentials
            if (_state != BladeState.FULLYPOPULATED) {
                throw new DiceException("Cannot launch CVDM-SSLSM. No credentials for SSL: Slot {0}.",
                String.valueOf(_module._slotNumber));
            }
            String url;
        // check for the version
        String ver = getModuleDetails()._swVersion;
        if (!ver.startsWith("2.1")){
            if(_module._model.compareTo("WS-X6066-SLB-S-K9") != 0)
            throw new DiceException("SSL module version {0} is not supported by CVDM-SSLSM.", ver);
        }
        
        // check for the ssldm presence
        if (!_ssldmExists)
            throw new DiceException("SSL Device Manager not installed on {0}.", getBladeName());
        
        DAARepositoryIf repository = _svc._device._dc.getDAARepository();
        // get admin vlan
        C6KSSL backup = (C6KSSL) getServices()._backup.getSvcBlade(getSlotNumber(),
        ServiceType.SSL);
        int admin = backup.getAdminVlan();
        if (admin == 0) {
            throw new DiceException("No admin VLAN defined on the SSL module."+
            " Create the admin VLAN and deliver it to the device to launch CVDM-SSLSM.");
        }
        SSLVlan adminVlan = backup.getSSLVlan(admin);
        String ipAddress = adminVlan.getIPAddress();
        // check for ip address
        if (ipAddress == null || ipAddress.length() == 0) {
            throw new DiceException("No IP address is defined for Admin VLAN {0}. "+
            " Configure the IP address and deliver it to the device to launch "+
            "the CVDM-SSLSM.", String.valueOf(admin));
                
        }
        // check allowed vlans
        if (!isVlanAllowedVlanOnBackup(admin))
            throw new DiceException("Admin VLAN {0} is not an allowed VLAN.  Make admin "+
            "VLAN as an allowed VLAN for SSL and deliver it to the device to launch the "+
            "CVDM-SSLSM.", String.valueOf(admin));
        
        url = new StringBuffer().append("http://").append(ipAddress).append("/flash/cv/").append(_ssldmName).toString();
        try {
            Launcher.launchDiceApp(url, 
                                   new StringBuffer().append("ssmmgrSlot").append(_module._slotNumber).toString(), 
                                   new String[] { 
                                       "-pkgs=ssmmgr", 
                                       new StringBuffer().append("-hostname=").append(ipAddress).toString(), 
                                       DAA.mkArg("username", repository, _uniqueID.getDAAKey(),
                                                 DAAType.PRIMARY_USERNAME),
                                       DAA.mkArg("loginpw", repository, _uniqueID.getDAAKey(),
                                                 DAAType.PRIMARY_PASSWORD),
                                       DAA.mkArg("enableUsername", repository, _uniqueID.getDAAKey(),
                                                 DAAType.ENABLE_USERNAME),
                                       DAA.mkArg("enablepw", repository, _uniqueID.getDAAKey(),
                                                 DAAType.ENABLE_PASSWORD)
                                   });
            Launcher.waitForExecStatusVisible("ssmmgrSlot" + _module._slotNumber);
        } catch (Exception e) {
            // Any launch failure is rethrown as a single DiceException carrying the IP address.
            throw new DiceException("Error while launching CVDM-SSLSM.", ipAddress);
        }
        
        
    }
    
    /**
     * Scans "dir flash:" output line by line for a file ending in ".sgz" whose base name starts
     * with "cvdm-sslsm".
     */
    public class DirFlashHandler implements CliResponseHandlerIf {
        public void accept(InputStream is) throws Exception {
			BufferedReader rdr = new BufferedReader(new InputStreamReader(is));
			_ssldmExists = false;
			for (;;) {
			    String line = rdr.readLine();
                if (line ==  null)
					return;
				line = line.trim();
				// Worked example: a line ending in "abc/cvdm-sslsm_K9.sgz" takes that token, sets
				// _ssldmName to "/cvdm-sslsm_K9.sgz", strips ".sgz" and then "_K9", keeps
				// "cvdm-sslsm" after the last '/', and matches.
				if (line.endsWith(".sgz")) {
					int q = line.length();
					//extract the filename
					int p = q;
					// Walks back from the end of the line to the last space or control character,
					// so only the final token is kept.
					for (; p > 0; p--) {
						char c = line.charAt(p - 1);
						if (c <= ' ')
							break;
					}
					String fn = line.substring(p, q);
	                // file name without its first three characters
	                _ssldmName = fn.substring(3, fn.length());
					String name = fn.substring(0, fn.length() - 4);
					// remove the _K9 suffix
					if (name.endsWith("_K9"))
						name = name.substring(0, name.length() - 3);
					// remove the directory prefix
					p = name.lastIndexOf('/');
					if (p > -1)
						name = name.substring(p + 1);
					// The first match ends the scan, so later lines are never read.
					if (name.startsWith("cvdm-sslsm")) {
						_ssldmExists = true;
						return;
					}	
				}
			}
		}
    }
}
