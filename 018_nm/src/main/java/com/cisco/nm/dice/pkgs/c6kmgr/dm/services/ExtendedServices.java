/*
 * Model controller for the service modules of a chassis. It finds service blades in the
 * containment model and reads svclc and firewall settings from the running configuration. Later it
 * turns differences from a backup copy into configuration commands. init fills state in a fixed
 * order: it waits for containment, registers blades by scanning, then streams show-run output into
 * accept. accept fills the VLAN-group table, the blade group lists and the multiple-VLAN flag.
 * generateDelivery compares that state with _backup and appends commands to the configure-terminal
 * delivery.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Component;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class ExtendedServices extends ModelController
                        implements ShowRunResponseHandlerIf, Serializable
{
    
    /**
     * The copy that generateDelivery compares against; it must be set before that method runs,
     * because every step reads it.
     */
    public transient ExtendedServices _backup;
    /**
     * Supplies the IOS version in init, so it must be assigned before init is called.
     */
    transient AbstractVersionModel _abstractVersionModel;
    private transient Containment _containment;
    
    public SvcModuleTable _serModTab = new SvcModuleTable();
    /**
     * VLAN groups keyed by Integer group number, filled through getOrCreateVG.
     */
    public Hashtable _vlan_group = new Hashtable();
    public Hashtable _vgModTab = new Hashtable();
    /**
     * Set to true by a multiple-vlan-interfaces line; parsing never clears it.
     */
    boolean _multiple_vlan = false;
    /**
     * scan must register blades before the show-run request, because accept finds blades by slot
     * to attach group numbers. The parser is set to the IOS version first. The call then blocks
     * until accept has consumed the output, and only after that marks the model constructed.
     */
    public void init() throws Exception{
        _containment = (Containment)_device.getModel(Containment.class);
        _containment.waitForState(ModelState.CONSTRUCTED);
        Log.println("------------------------------------> conatainment model has been populated");
        _device._dc.getConfTCliContext();
        scan(_containment);
        System.out.println("-------------->"+_abstractVersionModel.getIosVersion());
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
        Request req1 = _device._dc.enqRequest(new ShowRunRequest(this,300,this));
        req1.waitForCompletion();
        changeState(ModelState.CONSTRUCTED);
    }
    
    private void scan(Containment cm) {
        if(Descr.service) {
            Log.println("Scanning root containment");
        }
        scan(cm._root);
    }
    
    /**
     * Depth-first walk over the component tree; a null component ends that branch.
     */
    private void scan(Component co) {
        if(Descr.service) {
            Log.println("Scanning component");
        }
        if (co == null) return;
            
        // A non-active supervisor is skipped along with its subcomponents, because the return
        // comes before the recursion. Example: the description "Supervisor Engine (standby)" with
        // a model containing "sup" is skipped, while a description ending "(active)" is scanned.
        if (co instanceof Module) {
            Module m = (Module) co;
            // A supervisor module is processed only when its description ends with "active)".
            if (m._descr.toLowerCase().indexOf("supervisor") >= 0 
                && m._model.toLowerCase().indexOf("sup") >= 0 
                && !m._descr.toLowerCase().endsWith("active)")) {
                //super visor slot, without active string in description
                //should not be processed.
                return;
            }
            getSvcBlade(m);
            
        }
        if (co._subComponents == null) return;
        for(int i = 0; i < co._subComponents.length; i++)
           scan(co._subComponents[i]);
    }
    
    /**
     * Returns the blade already held for the slot. Otherwise it asks ServiceMapper for the
     * module's blades, registers each one, and returns null, since b still holds the failed
     * lookup. Except on WS-SVC-FWM-1, each blade that needs a session fetches its configuration at
     * once.
     */
    private Blade getSvcBlade(Module m) {
        
        Blade b = _serModTab.getBlade(m._slotNumber);
        if (b != null)
            return b;
        Blade[] bArr =  ServiceMapper.getSpecificBlade(m,this);
        if ( bArr!= null) {
            for(int i=0;i<bArr.length;i++) {
                _serModTab.putBlade(bArr[i]);
                if( ( ! m._model.equals("WS-SVC-FWM-1")) && bArr[i].isSessionNeeded())
                    bArr[i].getBladeConfig();
            }
        }
        return b;
    }
    
    /**
     * Ignores a blade whose slot is taken; a failure while storing is logged, not thrown.
     */
    public void addBlade(Blade blade) {
        Blade b=_serModTab.getBlade(blade._module._slotNumber);
        if(b!=null)
            return;
        try {
            _serModTab.putBlade(blade);
        }catch(Exception ex) {
            Log.println("Error in creating the blade");
            ex.printStackTrace();
        }
    }
    
    /**
     * checkBladeCC runs before storing, so a blade whose check throws is never added.
     */
    public void addBlade(C6KItasca blade) {
        Blade b=_serModTab.getBlade(blade._module._slotNumber);
        if(b!=null)
            return;
        try {
            blade.checkBladeCC();
            _serModTab.putBlade(blade);
        }catch(Exception ex) {
            Log.println("Error in creating the blade");
            ex.printStackTrace();
        }
        
    }
    public Blade getSvcBlade(int slotNo, ServiceType svcType) {
        Blade b=_serModTab.getBlade(slotNo,svcType);
        return b;
    }
    
    /**
     * Sorted by natural order, so the blades must be Comparable; returns null when the table gives
     * no array.
     */
    public Blade[] getSvcBlades() {
        Object[] obj=_serModTab.toArray();
        if(obj==null)
            
            return null;
        Blade[] bArr = new Blade[obj.length];
        for(int i=0;i<obj.length;i++) {
            bArr[i]=(Blade)obj[i];
        }
        java.util.Arrays.sort(bArr);
        return bArr;
    }
    
    public void allowMultipleVlans(boolean value) {
        
        _multiple_vlan = value;
    }
    
    public boolean areMultipleVlansAllowed(){
        return _multiple_vlan;
    }
    
    
    /**
     * Reads commands until the stream returns null and ignores names other than svclc and
     * firewall. Both branches handle the same three forms, each with its own value keys: the
     * multiple-VLAN flag, a module line naming a group for a blade, and a vlan-group line giving a
     * VLAN range.
     */
    public void accept(com.cisco.nm.dice.transport.CmdValuesStream cvs) throws Exception {
        while(true) {
            com.cisco.nm.xms.cliparser.CmdValues cv = cvs.read();
            if(cv==null)
                break;
            if (cv.getCmdName().equals("svclc")) {
                if(cv.containsKey("multiple-vlan-interfaces")) {
                    _multiple_vlan = true;
                    continue;
                }
                if(cv.containsKey("module")) {
                    //svc-module section
                    Blade b = getSvcBlade(Integer.parseInt(cv.getValue("moduleNumber")),ServiceType.ITASCA);
                    // The group range is kept only when the slot holds an ITASCA blade that scan
                    // already registered.
                    if(b != null && b instanceof C6KItasca) {
                        String tmp = cv.getValue("groupRange");
                        if(tmp != null) {
                            ((C6KItasca)b)._allowedVlanGroup.add(tmp);
                        }
                        
                    }
                    
                    continue;
                }
                // Each vlan-group line appends one range, so a group listed on several lines
                // collects several ranges.
                if(cv.containsKey("vlan-group")) {
                    //vlan-group section
                    VlanGroup v = getOrCreateVG(Integer.parseInt(cv.getValue("groupNumber")));
                    if(v != null) {
                        v._v_ranges.add(cv.getValue("vlanRange"));
                    }
                    continue;
                }
            }
            if (cv.getCmdName().equals("firewall")) {
                if(cv.containsKey("multiple-vlan-interfaces")) {
                    _multiple_vlan = true;
                    continue;
                }
                if(cv.containsKey("module")) {
                    //svc-module section
                    Blade b = getSvcBlade(Integer.parseInt(cv.getValue("MODULE-NUMBER")),ServiceType.FWSM);
                    // Group numbers attach only to FWSM blades that scan already registered.
                    if(b != null && b instanceof C6KFWSM) {
                        String tmp = cv.getValue("VLAN-GROUP-NUMBER");
                        if(tmp != null) {
                            ((C6KFWSM)b)._vlan_group.add(tmp);
                        }
                        
                    }
                    
                    continue;
                }
                // Firewall groups come from the same getOrCreateVG as svclc groups; a line with no
                // group number is skipped.
                if(cv.containsKey("vlan-group")) {
                    //vlan-group section
                    String tmp = cv.getValue("VLAN-GROUP-NUMBER");
                    if(tmp != null) {
                        
                        VlanGroup v = getOrCreateVG(Integer.parseInt(tmp));
                        tmp = cv.getValue("VLAN-RANGE");
                        if(v != null) {
                            v._v_ranges.add(tmp);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Synchronized so that two callers cannot both create a group for the same number. A new
     * ItascaVlanGroup is stored under the number; if its constructor throws DiceException the
     * method returns null, which callers check.
     */
    synchronized VlanGroup getOrCreateVG(int key){
        try {
            Object o = _vlan_group.get(new Integer(key));
            if(o != null)
                return (VlanGroup)o;
            ItascaVlanGroup v = new ItascaVlanGroup(key);
            _vlan_group.put(new Integer(key),v);
            return v;
        }catch(DiceException de) {
            return null;
        }
    }
    
    public VlanGroup getVGFromVGId(int vgId){
        return (VlanGroup)_vlan_group.get(new Integer(vgId));
    }
    

    protected void backup() throws Exception{
        super.backup();
        System.out.println("--------------------> backup called");
    }
    
    public void postBackup(){
        System.out.println("--------------------> postback called");
    }
    
    /**
     * Emits commands in a fixed order: the multiple-VLAN change, removed groups, deletes for
     * changed ranges, adds for changed ranges, new groups, then per-blade ITASCA delivery.
     * Example: backup groups {1, 2} and current groups {2, 3} give a removal for 1 and an addition
     * for 3. Group 2 gets an update only if its ranges differ.
     */
    protected void generateDelivery() {
        com.cisco.nm.xms.cliparser.ConfigValues msfcValues = _device._dc.getConfTCliContext().getDelivery();
        if(_multiple_vlan != _backup._multiple_vlan) {
            com.cisco.nm.xms.cliparser.CmdValues mulCmd = new com.cisco.nm.xms.cliparser.CmdValues("svclc");
            mulCmd.addValue("multiple-vlan-interfaces","multiple-vlan-interfaces");
            // Turning the flag off uses action 2, the same action used below for removed groups;
            // turning it on leaves the action unset.
            if(_multiple_vlan==false) {
                mulCmd.setAction(2);
            }
            msfcValues.addCmdValues(mulCmd);
        }
        
        // The backup table is copied first because keySet is a live view, so removeAll on it
        // directly would delete the backup's own groups.
        Hashtable temp = new Hashtable();
        temp.putAll(_backup._vlan_group);
        Set deletedVlans = temp.keySet();
        deletedVlans.removeAll(_vlan_group.keySet());
        Iterator ite = deletedVlans.iterator();
        while(ite.hasNext()){
            // The cast relies on groups being ItascaVlanGroup, which is what getOrCreateVG
            // creates.
            ItascaVlanGroup iVG = (ItascaVlanGroup)_backup._vlan_group.get((Integer)ite.next());
            int vgId = iVG._vg_Id;
            com.cisco.nm.xms.cliparser.CmdValues cmd = new com.cisco.nm.xms.cliparser.CmdValues("svclc");
            cmd.addValue("vlan-group","vlan-group");
            cmd.addValue("groupNumber",String.valueOf(vgId));
            cmd.addValue("vlanRange",iVG._v_ranges.toString());
            cmd.setAction(2);
            msfcValues.addCmdValues(cmd);
            
        }
        
        
        // Every delete for a changed group is queued in this loop before the next loop queues any
        // add.
        java.util.Enumeration iterate = _vlan_group.keys();
        while(iterate.hasMoreElements()) {
            Integer key = (Integer)iterate.nextElement();
            ItascaVlanGroup vg = (ItascaVlanGroup)_vlan_group.get(key);
            ItascaVlanGroup bkvg = (ItascaVlanGroup)_backup._vlan_group.get(key);
            if(bkvg!=null && vg!=null && ! vg._v_ranges.equals(bkvg._v_ranges)) {
                vg.generateDelete(msfcValues,bkvg);
            }
            
        }
        
        iterate = _vlan_group.keys();
        while(iterate.hasMoreElements()) {
            Integer key = (Integer)iterate.nextElement();
            ItascaVlanGroup vg = (ItascaVlanGroup)_vlan_group.get(key);
            ItascaVlanGroup bkvg = (ItascaVlanGroup)_backup._vlan_group.get(key);
            if(bkvg!=null && vg!=null && ! vg._v_ranges.equals(bkvg._v_ranges)) {
                vg.generateAdd(msfcValues,bkvg);
            }
        }
        // The same copy-then-subtract in the other direction yields groups with no backup entry;
        // these get action 1.
        temp = new Hashtable();
        temp.putAll(_vlan_group);
        Set addedVlans = temp.keySet();
        addedVlans.removeAll(_backup._vlan_group.keySet());
        ite = addedVlans.iterator();
        while(ite.hasNext()){
            ItascaVlanGroup iVG = (ItascaVlanGroup)_vlan_group.get((Integer)ite.next());
            int vgId = iVG._vg_Id;
            com.cisco.nm.xms.cliparser.CmdValues cmd = new com.cisco.nm.xms.cliparser.CmdValues("svclc");
            cmd.addValue("vlan-group","vlan-group");
            cmd.addValue("groupNumber",String.valueOf(vgId));
            cmd.addValue("vlanRange",iVG._v_ranges.toString());
            cmd.setAction(1);
            msfcValues.addCmdValues(cmd);
            
        }
        
        // Prints each queued command as a trace.
        int num = msfcValues.numCmds();
        for(int i = 0 ; i<num ; i++){
            System.out.println(msfcValues.getCmdValues(i).toString());
            
        }
        // Only ITASCA blades emit their own delivery, each given the backup blade at the same slot
        // and service type.
        Blade[] blades = getSvcBlades();
        for(int i = 0 ; i < blades.length ; i++){
            if ( blades[i]._svcType.equals(ServiceType.ITASCA)){
                Blade backupBlade = _backup.getSvcBlade(blades[i].getSlotNumber(),blades[i].getSvcType());
                blades[i].generateDelivery(backupBlade);
            }
            
        }
        
    }



    }
