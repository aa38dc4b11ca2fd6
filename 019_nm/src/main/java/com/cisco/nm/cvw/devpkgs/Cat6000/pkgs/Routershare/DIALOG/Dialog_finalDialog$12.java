/*
 * Fills the Frame Relay DLC category's inline group with eight property elements, each bound to
 * the dialog's interface index inst. The custom Property_* classes receive inst through
 * _$acceptCArgs. The four integer fields are IntegerImplPropertyDD objects, each over
 * Dsg.get(oid).inst(inst), which is one instance under the given OID. Each public field keeps a
 * handle to its element after construction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_finalDialog$12 extends GroupDD
{
    public Property_frDlcmiStateprop       frDlcmiStateprop;
    public Property_frDlcmiAddressprop     frDlcmiAddressprop;
    public Property_frDlcmiAddressLenprop  frDlcmiAddressLenprop;
    public IntegerImplPropertyDD           frDlcmiPollingInterval;
    public IntegerImplPropertyDD           frDlcmiErrorThreshold;
    public IntegerImplPropertyDD           frDlcmiMaxSupportedVCs;
    public IntegerImplPropertyDD           frDlcmiMonitoredEvents;
    public Property_frDlcmiMulticastprop   frDlcmiMulticastprop;
    /**
     * Category that created this group; every element gets its index through the chain
     * ownerCategory.ownerDialog.inst.
     */
    private final Dialog_finalDialog$11 ownerCategory;
    
    Dialog_finalDialog$12(Dialog_finalDialog$11 dialog_finalDialog$11, ElementDD elementdd) throws Exception {
        super(elementdd);
        this.ownerCategory = dialog_finalDialog$11;
    }
    
    protected void m$construct() throws Exception {
        // Each field is assigned inside the array initializer, so a field and its array slot hold
        // the same object. Elements follow array order, not field order: Multicast comes sixth,
        // then MaxSupportedVCs (.9) and MonitoredEvents (.8).
        this.h$setElements(new ElementDD[]
            	{
        		this.frDlcmiStateprop        = new Property_frDlcmiStateprop(this._thisElement, new ElmtConstrArg().label("frDlcmiStateprop")                    )._$acceptCArgs(this.ownerCategory.ownerDialog.inst),
        		this.frDlcmiAddressprop      = new Property_frDlcmiAddressprop(this._thisElement, new ElmtConstrArg().label("frDlcmiAddressprop")                    )._$acceptCArgs(this.ownerCategory.ownerDialog.inst),
        		this.frDlcmiAddressLenprop   = new Property_frDlcmiAddressLenprop(this._thisElement, new ElmtConstrArg().label("frDlcmiAddressLenprop")                    )._$acceptCArgs(this.ownerCategory.ownerDialog.inst),
        		this.frDlcmiPollingInterval  = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("frDlcmiPollingInterval")                   , Dsg.get(".1.3.6.1.2.1.10.32.1.1.5").inst(this.ownerCategory.ownerDialog.inst)),
        		this.frDlcmiErrorThreshold   = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("frDlcmiErrorThreshold")                   , Dsg.get(".1.3.6.1.2.1.10.32.1.1.7").inst(this.ownerCategory.ownerDialog.inst)),
		            this.frDlcmiMulticastprop    = new Property_frDlcmiMulticastprop(this._thisElement, new ElmtConstrArg().label("frDlcmiMulticastprop")         )._$acceptCArgs(this.ownerCategory.ownerDialog.inst),
        		this.frDlcmiMaxSupportedVCs  = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("frDlcmiMaxSupportedVCs")                 , Dsg.get(".1.3.6.1.2.1.10.32.1.1.9").inst(this.ownerCategory.ownerDialog.inst)),
        		this.frDlcmiMonitoredEvents     = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("frDlcmiMonitoredEvents")                 , Dsg.get(".1.3.6.1.2.1.10.32.1.1.8").inst(this.ownerCategory.ownerDialog.inst))
    				 });
    }
}
