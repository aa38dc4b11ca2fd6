/*
 * Reads a far-end reception state code for one instance and shows it as a read-only string
 * property. _$acceptCArgs must run first to bind the shadow object at instance inst and set the
 * label and alias. m$read then maps the integer code to a state name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkFeRxStateprop
    extends StringPropertyDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Property_imaLinkFeRxStateprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
	super(parent,elmtConstrArg);
    	_descriptor = Descriptor._Object;
    	_isReadonly = true;
    }

    //	arguments
    //
    public int inst;

    //	SnmpObjects
    //
    public transient ShadowObject $so0;


    public Property_imaLinkFeRxStateprop _$acceptCArgs(int instValue) throws Exception {

	//	arguments
	//
	inst = instValue;

	//	SnmpObjects
	//
	this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.7").inst(this.inst));

	_label = "imaLinkFeRxState";
	if (_alias == null)
	    _alias = "Far End Reception State";
	if (_label == null)
	    _label = "imaLinkFeRxStateprop";
	// Default the alias to the label if one wasn't provided
	if (_alias == null)
	    _alias = _label;

	return this;
    }

    protected void m$read() throws Exception {
	int tmp=0;
	
	tmp = this.$so0.scalar().intVal();
	// Each test is a separate if, and only codes 1 through 8 assign a name. A code of 0, 9 or
	// higher leaves value unchanged from before the read.
	if(tmp == 1)
	   value = "notInGroup";
	if(tmp == 2)
	   value = "unusableNoGivenReason";
	if(tmp == 3)
	   value = "unusableFault";
	if(tmp == 4)
	   value = "unusableMisconnected";
	if(tmp == 5)
	   value = "unusableInhibited";
	if(tmp == 6)
	   value = "unusableFailed";
	if(tmp == 7)
	   value = "usable";
	if(tmp == 8)
	   value = "active";

	
    }
}
