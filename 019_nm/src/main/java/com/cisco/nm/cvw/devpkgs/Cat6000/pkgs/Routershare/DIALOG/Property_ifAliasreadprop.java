/*
 * Reads the alias text of one interface from the device and shows it as a read-only string
 * property labelled "ifAlias". The constructor sets the package descriptor and the read-only flag.
 * _$acceptCArgs must run before m$read, because it stores the instance index, builds the shadow
 * object that m$read reads, and fills in the label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifAliasreadprop
    extends StringPropertyDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Property_ifAliasreadprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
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
     * Binds the shadow object to the column OID at instance inst. The alias is only set while
     * still null, so one supplied earlier is kept. Returns this, so the call can be chained after
     * the constructor.
     */
    public Property_ifAliasreadprop _$acceptCArgs(int instValue) throws Exception {

	//	arguments
	//
	inst = instValue;

	//	SnmpObjects
	//
	this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.18").inst(this.inst));

	_label = "ifAlias";
	if (_alias == null)
	    _alias = "Local Description";
	if (_label == null)
	    _label = "ifAliasreadprop";
	// Default the alias to the label if one wasn't provided
	if (_alias == null)
	    _alias = _label;

	return this;
    }

    
    protected void m$read() throws Exception {
	String x=null;
	
	x=this.$so0.scalar().stringVal();
	// Both branches store the same text, so value ends up equal to the string the scalar returned.
	if (x.equals(""))
	   this.value="";
	else
	   this.value=x; 
    }
    
}
