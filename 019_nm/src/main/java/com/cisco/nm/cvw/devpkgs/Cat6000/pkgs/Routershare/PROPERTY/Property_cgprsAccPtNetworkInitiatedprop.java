/*
 * Presents one table column as a true/false choice. _$acceptCArgs creates two shadow objects on
 * the same column, $so0 for reading rows and $so1 for setting them, so it must precede m$read and
 * m$write. The device keeps 1 and 2 where the choice keeps 0 and 1: m$read subtracts one and
 * m$write adds one, so selecting "false" (index 1) stores 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtNetworkInitiatedprop extends ChoicePropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;
	transient public ShadowObject $so1;
	
	final private static boolean isADP = false;

	public Property_cgprsAccPtNetworkInitiatedprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
        _labels = new String[]{
            "true", 
            "false", 
        };
	}

    public Property_cgprsAccPtNetworkInitiatedprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.17"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.17"));
        _label = "cgprsAccPtNetworkInitiated";
        // An alias set before this call is kept; otherwise this fixed text is used.
        if(_alias == null)
            _alias = "access point Initiated";
        if(_label == null)
            _label = "cgprsAccPtNetworkInitiatedprop";
        if(_alias == null)
            _alias = _label;
        return this;
	}
    protected void m$read(int i) throws Exception {
	    int tmp = $so0.row(i).intVal();
	    this.value = tmp - 1;
	}
    protected void m$write(int i) throws Exception {
	    $so1.row(i).set(this.value + 1);
	}    
    
    
}
