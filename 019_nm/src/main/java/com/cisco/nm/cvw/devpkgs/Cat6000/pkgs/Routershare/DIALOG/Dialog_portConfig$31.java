/*
 * Builds the eight-property group that DialogPortConfigClosure30 inlines, tying each property to
 * parent.dialog.inst. Four properties are Property_ subclasses that receive the inst through
 * _$acceptCArgs. The other four are IntegerImplPropertyDD objects over Dsg.get lookups narrowed
 * with inst. The constructor only records the owner, so m$construct must come after it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_portConfig$31
    extends GroupDD {
    public Property_frDlcmiStateprop frDlcmiStateprop;

    public Property_frDlcmiAddressprop frDlcmiAddressprop;

    public Property_frDlcmiAddressLenprop frDlcmiAddressLenprop;

    public IntegerImplPropertyDD frDlcmiPollingInterval;

    public IntegerImplPropertyDD frDlcmiErrorThreshold;

    public IntegerImplPropertyDD frDlcmiMaxSupportedVCs;

    public IntegerImplPropertyDD frDlcmiMonitoredEvents;

    public Property_frDlcmiMulticastprop frDlcmiMulticastprop;

    Dialog_portConfig$31(DialogPortConfigClosure30 owner, ElementDD element)
        throws Exception {
        super(element);
        parent = owner;
    }

    protected void m$construct()
        throws Exception {
        // The array order, not the field declaration order, is what h$setElements receives. Here
        // frDlcmiMulticastprop is sixth though declared last, and frDlcmiMaxSupportedVCs comes
        // before frDlcmiMonitoredEvents, so changing the element order means moving entries in
        // this array. Fields are assigned slot by slot, so a throw partway leaves the rest
        // unassigned and skips h$setElements.
        h$setElements(new ElementDD[] {
            frDlcmiStateprop =
                new Property_frDlcmiStateprop(_thisElement,
                    new ElmtConstrArg().label("frDlcmiStateprop")).
                _$acceptCArgs(parent.dialog.inst),
            frDlcmiAddressprop =
                new Property_frDlcmiAddressprop(_thisElement,
                    new ElmtConstrArg().label("frDlcmiAddressprop")).
                _$acceptCArgs(parent.dialog.inst),
            frDlcmiAddressLenprop =
                new Property_frDlcmiAddressLenprop(_thisElement,
                    new ElmtConstrArg().label("frDlcmiAddressLenprop")).
                _$acceptCArgs(parent.dialog.inst),
            frDlcmiPollingInterval =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label(
                "frDlcmiPollingInterval"),
                                          Dsg.get(".1.3.6.1.2.1.10.32.1.1.5").inst(parent.dialog.inst)),
            frDlcmiErrorThreshold =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label(
                "frDlcmiErrorThreshold"),
                                          Dsg.get(".1.3.6.1.2.1.10.32.1.1.7").inst(parent.dialog.inst)),
            frDlcmiMulticastprop =
                new Property_frDlcmiMulticastprop(_thisElement,
                    new ElmtConstrArg().label("frDlcmiMulticastprop")).
                _$acceptCArgs(parent.dialog.inst),
            frDlcmiMaxSupportedVCs =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label(
                "frDlcmiMaxSupportedVCs"),
                                          Dsg.get(".1.3.6.1.2.1.10.32.1.1.9").inst(parent.dialog.inst)),
            frDlcmiMonitoredEvents =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label(
                "frDlcmiMonitoredEvents"),
                                          Dsg.get(".1.3.6.1.2.1.10.32.1.1.8").inst(parent.dialog.inst))});
    }

    /**
     * Set once by the constructor and dereferenced by all eight entries in m$construct, so it must
     * be non-null before m$construct runs.
     */
    private final DialogPortConfigClosure30 parent;
}
