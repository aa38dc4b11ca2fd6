/*
 * Reads the MTU of one interface and shows it as read-only text labelled "ifMtu". _$acceptCArgs
 * must run first to bind the shadow object to instance inst and set the label and alias. m$read
 * then copies the scalar's string into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifMtuprop
    extends StringPropertyDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Property_ifMtuprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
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


    public Property_ifMtuprop _$acceptCArgs(int instValue) throws Exception {

	//	arguments
	//
	inst = instValue;

	//	SnmpObjects
	//
	this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.4").inst(this.inst));

	_label = "ifMtu";
	if (_alias == null)
	    _alias = "Mtu";
	if (_label == null)
	    _label = "ifMtuprop";
	// Default the alias to the label if one wasn't provided
	if (_alias == null)
	    _alias = _label;

	return this;
    }

    protected void m$read() throws Exception {
	// Any exception while reading the scalar is caught and replaced with "N/A". A failed read
	// therefore shows that text instead of leaving m$read.
	try{
	     value =  this.$so0.scalar().stringVal();
           }
	catch(Exception ex)
	   {
	     value =  "N/A";
	   }
        
    }
}
