/*
 * Reads the group index of one instance and exposes it as a read-only integer property, built on
 * IntegerPropertyDD rather than the string base. _$acceptCArgs must run first to bind the shadow
 * object at instance inst and set the label and alias. m$read then stores the scalar's integer
 * directly as value, with no mapping or text formatting.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkGroupIndexprop
    extends IntegerPropertyDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Property_imaLinkGroupIndexprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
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


    /**
     * Creates the shadow object at instance inst and sets the label. The alias is only set while
     * still null, so one supplied earlier is kept. Returns this for chaining.
     */
    public Property_imaLinkGroupIndexprop _$acceptCArgs(int instValue) throws Exception {

	//	arguments
	//
	inst = instValue;

	//	SnmpObjects
	//
	this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.3").inst(this.inst));

	_label = "imaLinkGroupIndex";
	if (_alias == null)
	    _alias = "Group Index";
	if (_label == null)
	    _label = "imaLinkGroupIndexprop";
	// Default the alias to the label if one wasn't provided
	if (_alias == null)
	    _alias = _label;

	return this;
    }

    protected void m$read() throws Exception {
	value = this.$so0.scalar().intVal();
    }
}
