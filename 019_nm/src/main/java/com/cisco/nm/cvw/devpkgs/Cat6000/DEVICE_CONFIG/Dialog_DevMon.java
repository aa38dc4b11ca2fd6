/*
 * Builds a device-monitoring dialog for a Catalyst 6000 switch, choosing which monitoring
 * categories to show from the software version and from values read from the device. The factory
 * methods wrap a new instance through Device.getEffDialogDD, and the constructor stores the
 * version and count. m$construct then reads the spanning tree type and the module type column,
 * derives the version flags, and hands an array of category descriptors to h$setCategories.
 * Entries whose version or hardware test fails become null in that array. The action categories
 * keep handles to the sub-dialogs they open so that a later click can reuse them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IGMP_SNOOPING.Dialog_IgmpSnoopingMon;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IGMP_SNOOPING.mibQuery;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.MAC_NOTIFICATION.Group_macNotifyMon;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.RFC1213Mon.Group_SNMPGrp;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.RFC1213Mon.Group_SummaryGrp;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.RFC1213Mon.Group_TCPGrp;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.SpanningTree.Dialog_STPConfig;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Monitor dialog whose categories are decided once in m$construct from sw_ver and from the values
 * read there; sw_ver must be set before m$construct runs, because every version check reads it.
 */
public
class Dialog_DevMon extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    /**
     * Factory method - Generated code.
     */
    public static DialogDD create(com.cisco.nm.cvw.ucl.DeviceContext dc,SwInfo sm,int count)
throws Exception
    {
        // Returns whatever Device.getEffDialogDD makes of a new instance, not necessarily that
        // instance itself.
        return Device.getEffDialogDD(new Dialog_DevMon(dc,sm,count));
    }
    
    /**
     * Factory method - Generated code.
     */
    public static DialogDD create(SwInfo sm,int count)
throws Exception
    {
        // Same as the other factory but with a null device context, which is passed straight
        // through to the superclass constructor.
        return Device.getEffDialogDD(new Dialog_DevMon(null,sm,count));
    }
    
    
    /**
     * Generated constructor
     */
    public Dialog_DevMon(com.cisco.nm.cvw.ucl.DeviceContext dc,SwInfo sm,int count)
throws Exception
    {
        // Only stores its arguments and marks the dialog as a monitor; no device access happens
        // until m$construct.
        super(dc);
        sw_ver = sm;
        modCount = count;
        _isMonitor=true;
    }
    
    /**
     * Order matters here: spantreetype, modules, isPen and mq are all assigned before
     * h$setCategories, because the conditional entries and the inner classes of the category array
     * read them.
     */
    protected DialogDD m$construct()
throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        
        // Set again here as well as in the constructor, so the flag holds even if construction
        // reaches this method by another path.
        _isMonitor = true;
        
        // Reads the scalar at instance 0 and keeps its int value in spantreetype, which isMST
        // compares later.
        $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.82.1.6.1").inst(0));
        spantreetype =$so0.scalar().intVal();
        
        // Walks the column and keeps one int per returned row in modules, which issup2available
        // scans to decide on the VLAN Statistics entry.
        $so1 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.2"));
        modules =$so1.rows().intVal();
        
        // Cached once, so the CPU group and the Environment Monitoring entry agree on the same
        // answer.
        isPen = isPensacola();
        
        // Built here so the IGMP Snooping action can pass the same query object to each sub-dialog
        // it creates.
        mq= new mibQuery(dc());
        
        // The array holds one slot per candidate category; a slot whose condition fails holds null
        // instead of a descriptor.
        h$setCategories(new CategoryDD[]
        {
            new CategoryDD(_dialog,"","Summary","cvcat:cvcat_mon_dev_summary")
            {
                protected void m$construct()
throws Exception
                {
                    h$setNamedGroup(new Group_SummaryGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(2));
                }
            },
            new CategoryDD(_dialog,"","CPU Utilization","cvcat:cvcat_mon_dev_cpu_util_6k")
            {
                protected void m$construct()
throws Exception
                {
                    h$setInlineGroup(new GroupDD(_category)
                    {
                        public Property_cpmCPUTotal5secProp cpmCPUTotal5secProp;
                        public Property_cpmCPUTotal1minProp cpmCPUTotal1minProp;
                        public Property_cpmCPUTotal5minProp cpmCPUTotal5minProp;
                        public Property_cpmCPUTotal5secRevProp cpmCPUTotal5secRevProp;
                        public Property_cpmCPUTotal1minRevProp cpmCPUTotal1minRevProp;
                        public Property_cpmCPUTotal5minRevProp cpmCPUTotal5minRevProp;
                        protected void m$construct()
throws Exception
                        {
                            // Six fixed slots: slots 0 to 2 are filled only when isPen is false,
                            // and slots 3 to 5 only when it is true, so exactly three are
                            // non-null. For version 7.2, isPen is true and only the three Rev
                            // properties are built.
                            ElementDD[] dds = new ElementDD[6];
                            
                            Property_cpmCPUTotal5secProp P = null;
                            if(isPen){
                                P = null;
                            }else{
                                cpmCPUTotal5secProp = P = new Property_cpmCPUTotal5secProp(_thisElement,new ElmtConstrArg().label("cpmCPUTotal5secProp").chart(1))._$acceptCArgs(0);
                            }
                            // Stored even when null, so each property keeps its fixed index
                            // whether or not it applies.
                            dds[0] = P;
                            
                            Property_cpmCPUTotal1minProp Px = null;
                            if(isPen){
                                Px = null;
                            }else{
                                cpmCPUTotal1minProp = Px = new Property_cpmCPUTotal1minProp(_thisElement,new ElmtConstrArg().label("cpmCPUTotal1minProp").chart(1))._$acceptCArgs(0);
                            }
                            dds[1] = Px;
                            
                            Property_cpmCPUTotal5minProp  PY= null;
                            if(isPen){
                                PY = null;
                            }else{
                                cpmCPUTotal5minProp = PY = new Property_cpmCPUTotal5minProp(_thisElement,new ElmtConstrArg().label("cpmCPUTotal5minProp").chart(1))._$acceptCArgs(0);
                            }
                            dds[2] = PY;
                            
                            // The test is inverted from the three above, which is what makes the
                            // two triples mutually exclusive.
                            Property_cpmCPUTotal5secRevProp X = null;
                            if(!isPen){
                                X = null;
                            }else{
                                cpmCPUTotal5secRevProp = X = new Property_cpmCPUTotal5secRevProp(_thisElement,new ElmtConstrArg().label("cpmCPUTotal5secRevProp").chart(1))._$acceptCArgs(0);
                            }
                            dds[3] = X;
                            
                            Property_cpmCPUTotal1minRevProp Y = null;
                            if(!isPen){
                                Y = null;
                            }else{
                                cpmCPUTotal1minRevProp = Y = new Property_cpmCPUTotal1minRevProp(_thisElement,new ElmtConstrArg().label("cpmCPUTotal1minRevProp").chart(1))._$acceptCArgs(0);
                            }
                            dds[4] = Y;
                            
                            Property_cpmCPUTotal5minRevProp Z = null;
                            if(!isPen){
                                Z = null;
                            }else{
                                cpmCPUTotal5minRevProp = Z = new Property_cpmCPUTotal5minRevProp(_thisElement,new ElmtConstrArg().label("cpmCPUTotal5minRevProp").chart(1))._$acceptCArgs(0);
                            }
                            dds[5] = Z;
                            // Receives the array with its three null slots still in place.
                            h$setElements(dds);
                        }
                    });
                }
            },
            
            (!isPen)?null:
            new DialogDevMonClosure4(this,_dialog,"","Environment Monitoring...","cvcat:cvcat_mon_dev_envmon_temp"),
            
            new DialogDevMonClosure5(this,_dialog,"","ICMP Traffic 1","cvcat:cvcat_mon_dev_icmp"),
            
            new DialogDevMonClosure6(this,_dialog,"","ICMP Traffic 2","cvcat:cvcat_mon_dev_icmp"),
            
            new DialogDevMonClosure7(this,_dialog,"","IP","cvcat:cvcat_mon_dev_ip"),
            
            new DialogDevMonClosure8(this,_dialog,"","Memory Pool Utilization...",""),
            
            // Process utilization needs software version 5.1 or later
            !(sw_ver.hiVer>5||(sw_ver.hiVer==5&&sw_ver.loVer>=1))?null:new DialogDevMonClosure9(this,_dialog,"","Process Utilization...","cvcat:cvcat_mon_dev_proc_utiliz_6k"),
            
            new CategoryDD(_dialog,"","SNMP Traffic","cvcat:cvcat_mon_dev_snmp")
            {
                protected void m$construct()
throws Exception
                {
                    h$setNamedGroup(new Group_SNMPGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(2));
                }
            },
            
            new ActionCategoryDD(_dialog,"","Spanning Tree...","")
            {
                protected void m$action()
throws Exception
                {
                    // Reuses the cached spanning tree dialog only when the handle is set and
                    // Device.getDialog still returns something for it; otherwise a new one is
                    // created, with isMST deciding its mode at that moment.
                    stpDlg = (Dialog_DevMon.this.stpDlg == null || com.cisco.nm.cvw.devapi.Device.getDialog(Dialog_DevMon.this.stpDlg) == null
                        ? Dialog_STPConfig.create(dc(),isMST())
                        : Dialog_DevMon.this.stpDlg
                     );
                    // Opens the outer field, which the previous statement has just set, so the
                    // first click and later clicks take the same path.
                    com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_DevMon.this.stpDlg,false);
                }
            },
            
            !DUtil.isMIBSupported("cc6kxbarErrorModule.0", dc())?null:
            new CategoryDD(_dialog,"","Crossbar Error Table","cvcat:cvcat_ mon_dev_cc6kxbar_Error")
            {
                protected void m$construct()
throws Exception
                {
                    // Present only when DUtil.isMIBSupported finds the crossbar module object on
                    // the device; each of the nine properties reads instance 0 of its own column
                    // and shows the alias as its label.
                    h$setInlineGroup(new GroupDD(_category)
                    {
                        public LongImplPropertyDD cc6kxbarErrorModule;
                        public LongImplPropertyDD cc6kxbarErrorChannel;
                        public LongImplPropertyDD cc6kxbarErrorModuleCrc;
                        public LongImplPropertyDD cc6kxbarErrorModuleHbeat;
                        public LongImplPropertyDD cc6kxbarErrorModuleSync;
                        public LongImplPropertyDD cc6kxbarErrorModuleDDRSync;
                        public LongImplPropertyDD cc6kxbarErrorChannelSync;
                        public LongImplPropertyDD cc6kxbarErrorChannelBuffer;
                        public LongImplPropertyDD cc6kxbarErrorChannelTimeout;
                        protected void m$construct()
throws Exception
                        {
                            h$setElements(new ElementDD[]
                            {
                                cc6kxbarErrorModule = new LongImplPropertyDD(_thisElement,new ElmtConstrArg()
                                    .label("cc6kxbarErrorModule")
                                    .alias(
                                    
                                    "Module"
                                    ),Dsg.get(".1.3.6.1.4.1.9.9.217.1.3.2.1.1").inst(0)
                                ),
                                
                                cc6kxbarErrorChannel = new LongImplPropertyDD(_thisElement,new ElmtConstrArg()
                                    .label("cc6kxbarErrorChannel")
                                    .alias(
                                    
                                    "Channel"
                                    ),Dsg.get(".1.3.6.1.4.1.9.9.217.1.3.2.1.2").inst(0)
                                ),
                                
                                cc6kxbarErrorModuleCrc = new LongImplPropertyDD(_thisElement,new ElmtConstrArg()
                                    .label("cc6kxbarErrorModuleCrc")
                                    .alias(
                                    
                                    "Module CRC"
                                    ),Dsg.get(".1.3.6.1.4.1.9.9.217.1.3.2.1.3").inst(0)
                                ),
                                
                                cc6kxbarErrorModuleHbeat = new LongImplPropertyDD(_thisElement,new ElmtConstrArg()
                                    .label("cc6kxbarErrorModuleHbeat")
                                    .alias(
                                    
                                    "Module HBeat"
                                    ),Dsg.get(".1.3.6.1.4.1.9.9.217.1.3.2.1.4").inst(0)
                                ),
                                
                                cc6kxbarErrorModuleSync = new LongImplPropertyDD(_thisElement,new ElmtConstrArg()
                                    .label("cc6kxbarErrorModuleSync")
                                    .alias(
                                    
                                    "Module Sync"
                                    ),Dsg.get(".1.3.6.1.4.1.9.9.217.1.3.2.1.5").inst(0)
                                ),
                                
                                cc6kxbarErrorModuleDDRSync = new LongImplPropertyDD(_thisElement,new ElmtConstrArg()
                                    .label("cc6kxbarErrorModuleDDRSync")
                                    .alias(
                                    
                                    "Module DDR"
                                    ),Dsg.get(".1.3.6.1.4.1.9.9.217.1.3.2.1.6").inst(0)
                                ),
                                
                                cc6kxbarErrorChannelSync = new LongImplPropertyDD(_thisElement,new ElmtConstrArg()
                                    .label("cc6kxbarErrorChannelSync")
                                    .alias(
                                    
                                    "Channel Sync"
                                    ),Dsg.get(".1.3.6.1.4.1.9.9.217.1.3.2.1.7").inst(0)
                                ),
                                
                                cc6kxbarErrorChannelBuffer = new LongImplPropertyDD(_thisElement,new ElmtConstrArg()
                                    .label("cc6kxbarErrorChannelBuffer")
                                    .alias(
                                    
                                    "Channel Buffer"
                                    ),Dsg.get(".1.3.6.1.4.1.9.9.217.1.3.2.1.8").inst(0)
                                ),
                                
                                cc6kxbarErrorChannelTimeout = new LongImplPropertyDD(_thisElement,new ElmtConstrArg()
                                    .label("cc6kxbarErrorChannelTimeout")
                                    .alias(
                                    
                                    "Channel Timeout"
                                    ),Dsg.get(".1.3.6.1.4.1.9.9.217.1.3.2.1.9").inst(0)
                                ),
                            });
                        }
                    });
                }
            },
            
            new CategoryDD(_dialog,"","TCP","cvcat:cvcat_mon_dev_tcp")
            {
                protected void m$construct()
throws Exception
                {
                    h$setNamedGroup(new Group_TCPGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(2));
                }
            },
            
            (!(sw_ver.hiVer>=7)) || !issup2available(modules)?null:new ActionCategoryDD(_dialog,"","VLAN Statistics...","cvcat:cvcat_mon_dev_vlan")
            {
                protected void m$action()
throws Exception
                {
                    // Same reuse rule as the spanning tree action: a new VLAN dialog is created
                    // only if there is no handle or Device.getDialog returns null for it.
                    vlanmonDlg = (Dialog_DevMon.this.vlanmonDlg == null || com.cisco.nm.cvw.devapi.Device.getDialog(Dialog_DevMon.this.vlanmonDlg) == null
                        ? Dialog_vlanDialog.create(dc())
                        : Dialog_DevMon.this.vlanmonDlg
                     );
                    com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_DevMon.this.vlanmonDlg,false);
                }
            },
            
            (!(isClearwater()))?null:new ActionCategoryDD(_dialog,"","IGMP Snooping Statistics","")
            {
                protected void m$action()
throws Exception
                {
                    // Unlike the other actions, no earlier handle is checked, so each click
                    // creates a new IGMP snooping dialog and overwrites igmpSnoopDlg.
                    igmpSnoopDlg =Dialog_IgmpSnoopingMon.create(
                                                 (dc()),
                                                 (mq)
                                                   );
                    com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_DevMon.this.igmpSnoopDlg,false);
                }
            },
            
            
            (!(isClearwater()))?null:
            new CategoryDD(_dialog,"","MAC Notification","cvcat:cat6kios_device_mon_mac_notification")
            {
                protected void m$construct()
throws Exception
                {
                    h$setNamedGroup(new Group_macNotifyMon(_thisElement,new ElmtConstrArg())._$acceptCArgs(0));
                }
            },
        });
        // Returns this dialog, with its categories set, to the caller.
        return this;
    }
    
    /**
     * Cached spanning tree dialog; it starts null, so the first click always creates one.
     */
    DialogDD stpDlg = null;
    DialogDD monDlg= null;
    /**
     * Cached VLAN statistics dialog, under the same reuse rule as stpDlg.
     */
    DialogDD vlanmonDlg= null;
    DialogDD envmonDlg = null;
    /**
     * Last IGMP snooping dialog opened; it is replaced on every click.
     */
    DialogDD igmpSnoopDlg = null;
    
    
    /**
     * False for any version below 7.x whatever the device reports; from 7.x on, true only when
     * spantreetype equals 4.
     */
    boolean isMST()
    { 
        if( (!(sw_ver.hiVer>=7)) ){ return false;}
        if(( spantreetype==4)){return true;}else{return false;}
    }
    
    
    
    /**
     * Linear scan that returns true at the first element equal to one of the three listed codes;
     * an empty array gives false.
     */
    public boolean isMsfcavailable(int[] modules)
    {
        for (int i=0; i<modules.length; i++){
            if((modules[i] == 207)||(modules[i] == 234)||(modules[i] == 599)){
                return true;
            }
        }
        return false;
    }
    
    
    
    /**
     * Same scan as isMsfcavailable with a different set of codes; 234 and 599 appear in both sets.
     */
    public boolean isMsfc2available(int[] modules)
    {
        for (int i=0; i<modules.length; i++){
            if((modules[i] == 234)||(modules[i] == 599)||(modules[i] == 1001)){
                return true;
            }
        }
        return false;
    }
    
    /**
     * True if any module code is 237 or 1002. Example: {5, 237} returns true at index 1, while an
     * empty array returns false.
     */
    public boolean issup2available(int[] modules)
    {
        for (int i=0; i<modules.length; i++){
            if((modules[i] == 237)||(modules[i] == 1002)){
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * True for version 7.2 or later. Example: 7.1 gives false, 7.2 gives true and 8.0 gives true
     * through the first test.
     */
    public boolean isPensacola()
    {
        int hi = sw_ver.hiVer;
        int lo = sw_ver.loVer;
        
        // Any higher major version qualifies regardless of the minor number.
        if(hi>7){
            return true;
        }
        if (hi==7){
            if (lo >= 2 ){return true;}
        }
        return false;
    }
    
    /**
     * True for version 7.5 or later, so every version that passes here also passes isPensacola; it
     * gates the IGMP Snooping and MAC Notification entries.
     */
    public boolean isClearwater() {
        int hi = sw_ver.hiVer;
        int lo = sw_ver.loVer;
        if (hi > 7) { return true; }
        if (hi == 7) { if (lo >= 5) {return true;} }
        return false;
    }
    
    /**
     * Shadow object for the module type walk.
     */
    public transient ShadowObject $so1;
    
    /**
     * Shadow object for the spanning tree type.
     */
    public transient ShadowObject $so0;
    
    /**
     * Version supplied at construction; hiVer and loVer are read as the two parts of the version
     * number, for example 5 and 1 for 5.1.
     */
    public SwInfo sw_ver;
    
    /**
     * Count passed to the constructor and stored as given.
     */
    public int modCount;
    
    /**
     * Int value read from $so0 in m$construct; it only takes effect through isMST.
     */
    public int spantreetype;
    
    /**
     * One entry per row of the module walk, filled before the category array is built.
     */
    public int[] modules;
    
    /** isPensacola */
    public boolean isPen;
    
    /**
     * Created in m$construct from dc() and passed to each IGMP snooping dialog.
     */
    public mibQuery mq;
    
}
