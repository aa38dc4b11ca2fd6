/*
 * Reads the last-change time of one interface and shows it as a read-only string property labelled
 * "ifLastChange". _$acceptCArgs must run first: it stores the instance index, builds the shadow
 * object at that instance, and sets the label and alias. m$read then fills value from that object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifLastChangeprop
    extends StringPropertyDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Property_ifLastChangeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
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


    public Property_ifLastChangeprop _$acceptCArgs(int instValue) throws Exception {

	//	arguments
	//
	inst = instValue;

	//	SnmpObjects
	//
	this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.9").inst(this.inst));

	_label = "ifLastChange";
	if (_alias == null)
	    _alias = "Last Change";
	if (_label == null)
	    _label = "ifLastChangeprop";
	// Default the alias to the label if one wasn't provided
	if (_alias == null)
	    _alias = _label;

	return this;
    }

    protected void m$read() throws Exception {
	// The scalar is turned into text with timeStampSinceBootInStr rather than stringVal. So value
	// holds that formatted time-since-boot text instead of the raw number.
	value = this.$so0.scalar().timeStampSinceBootInStr();
    }
}
