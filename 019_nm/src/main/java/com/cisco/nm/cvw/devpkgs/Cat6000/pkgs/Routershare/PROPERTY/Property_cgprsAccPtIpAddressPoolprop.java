/*
 * Presents one column of a walked table as a five-way choice property whose labels run from
 * "global" to "local". _$acceptCArgs must run before any read or write, because it creates the two
 * shadow objects that m$read and m$write use. Both objects point at the same column: one reads
 * rows and the other sets them. The device stores a 1-based integer while the choice holds a
 * 0-based index, so each direction shifts the value by one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtIpAddressPoolprop extends ChoicePropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;
	transient public ShadowObject $so1;
	
	final private static boolean isADP = false;

	public Property_cgprsAccPtIpAddressPoolprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
        _labels = new String[]{
            "global", 
            "dhcp", 
            "radius", 
            "disable", 
            "local", 
        };
	}

    public Property_cgprsAccPtIpAddressPoolprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.5"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.5"));
        _label = "cgprsAccPtIpAddressPool";
        if(_alias == null)
            _alias = "dynamic address allocation Method";
        if(_label == null)
            _label = "cgprsAccPtIpAddressPoolprop";
        if(_alias == null)
            _alias = _label;
        return this;
	}
    protected void m$read(int i) throws Exception {
	    // Example: a row value of 3 becomes index 2, which is "radius".
	    int tmp = $so0.row(i).intVal();
	    this.value = tmp - 1;
	}
    protected void m$write(int i) throws Exception {
	    $so1.row(i).set(this.value + 1);
	}    
    
    
}
