/*
 * Builds a monitor dialog of VLAN traffic counters for one VLAN. The create methods build the
 * dialog from an instance number, an interface index, a physical index and a flag, and return what
 * Device.getEffDialogDD gives back for it. Later, m$construct lays out one category holding one
 * inline group. The group's own m$construct then creates the counter properties and passes each
 * the pair of indexes it needs through _$acceptCArgs. The flag decides whether the two L3 output
 * counters are built at all.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_VlanMon extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;

    /**
     * Set once by the constructor and read later inside the inner group's m$construct, so the
     * values given at creation are the keys the counter properties receive.
     */
    public int inst, ifidx, phyidx;
    /**
     * When false, the two cse L3 output properties are not created and their slots in the element
     * array are null.
     */
    public boolean msfc;
    
    public static DialogDD create(DeviceContext dc,
        int inst,int ifidx,int phyidx,boolean msfc) throws Exception
    {
        // Returns the result of Device.getEffDialogDD for the new dialog rather than the new
        // object itself.
        return Device.getEffDialogDD(new Dialog_VlanMon(dc,inst,ifidx,phyidx,msfc));
    }

    public static DialogDD create(
        int inst,int ifidx,int phyidx,boolean msfc) throws Exception
    {
        // Same as the other factory, but the dialog gets a null device context.
        return Device.getEffDialogDD(new Dialog_VlanMon(null,inst,ifidx,phyidx,msfc));
    }

    public Dialog_VlanMon(DeviceContext dc,
        int inst,int ifidx,int phyidx,boolean msfc) throws Exception 
    {
        super(dc);
        this.inst = inst; this.ifidx = ifidx;
        this.phyidx = phyidx; this.msfc = msfc;
        // Marks the dialog as a monitor; m$construct sets the same flag again.
        _isMonitor = true;
    }

    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _isMonitor = true;
        _title = "Vlan Statistics";

        h$setCategories (new CategoryDD[] { 
            new CategoryDD(_dialog, "", "Vlan Statistics", "cvcat:cvcat_mon_dev_vlan_statistics") {
                protected void m$construct() throws Exception {
                    h$setInlineGroup(new GroupDD(_category) {
                        
                        // Each field keeps the property created for it in the element array below,
                        // so the group can reach it by name; the two cse fields stay null when
                        // msfc is false.
                        public Property_smonVlanIdStatsTotalPktsProp smonVlanIdStatsTotalPktsProp;
                        public Property_smonVlanIdStatsNUcastPktsProp smonVlanIdStatsNUcastPktsProp;
                        public Property_cseL3VlanOutPktsProp cseL3VlanOutPktsProp;
                        public Property_smonVlanIdStatsTotalOctetsProp smonVlanIdStatsTotalOctetsProp;
                        public Property_smonVlanIdStatsNUcastOctetsProp smonVlanIdStatsNUcastOctetsProp;
                        public Property_cseL3VlanOutOctetsProp cseL3VlanOutOctetsProp;
                        
                        protected void m$construct() throws Exception {
                            // Element order fixes the layout: packet counts come first, then octet
                            // counts, each as total, non-unicast, then L3 output. SMON counters
                            // are keyed by (ifidx, inst) and the L3 output counters by (phyidx,
                            // inst). For example, with msfc false the six-slot array holds null at
                            // positions 2 and 5 (counting from 0), leaving four counters.
                            h$setElements (new ElementDD[] { 
                                
                                smonVlanIdStatsTotalPktsProp = new Property_smonVlanIdStatsTotalPktsProp(
                                    _thisElement,new ElmtConstrArg().label("smonVlanIdStatsTotalPktsProp"))
                                    ._$acceptCArgs(ifidx,inst)
                                ,
                                smonVlanIdStatsNUcastPktsProp = new Property_smonVlanIdStatsNUcastPktsProp(
                                    _thisElement,new ElmtConstrArg().label("smonVlanIdStatsNUcastPktsProp"))
                                    ._$acceptCArgs(ifidx,inst)
                                ,
                                !msfc?null:(cseL3VlanOutPktsProp = new Property_cseL3VlanOutPktsProp(
                                    _thisElement,new ElmtConstrArg().label("cseL3VlanOutPktsProp"))
                                    ._$acceptCArgs(phyidx,inst))
                                ,
                                smonVlanIdStatsTotalOctetsProp = new Property_smonVlanIdStatsTotalOctetsProp(
                                    _thisElement,new ElmtConstrArg().label("smonVlanIdStatsTotalOctetsProp"))
                                    ._$acceptCArgs(ifidx,inst)
                                ,
                                smonVlanIdStatsNUcastOctetsProp = new Property_smonVlanIdStatsNUcastOctetsProp(
                                    _thisElement,new ElmtConstrArg().label("smonVlanIdStatsNUcastOctetsProp"))
                                    ._$acceptCArgs(ifidx,inst)
                                ,
                                !msfc?null:(cseL3VlanOutOctetsProp = new Property_cseL3VlanOutOctetsProp(
                                    _thisElement,new ElmtConstrArg().label("cseL3VlanOutOctetsProp"))
                                    ._$acceptCArgs(phyidx,inst))
                            } );
                        }
                    } ); // inline group
                }
            },
        });
        return this;
    }    
}
