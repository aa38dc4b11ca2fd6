/*
 * Presents one flag column as a true/false choice. _$acceptCArgs binds $so0 for reads and $so1 for
 * writes to the same column and must be called before either method. The device integer is one
 * more than the choice index, so a stored 1 reads as index 0 ("true") and a stored 2 as index 1
 * ("false"); writing adds the one back. The replacement-value property checks this same column for
 * 1 before it will write.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtMsIsdnSuppressedprop extends ChoicePropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;
	transient public ShadowObject $so1;
	
	final private static boolean isADP = false;

	public Property_cgprsAccPtMsIsdnSuppressedprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
        _labels = new String[]{
            "true", 
            "false", 
        };
	}

    public Property_cgprsAccPtMsIsdnSuppressedprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.24"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.24"));
        _label = "cgprsAccPtMsIsdnSuppressed";
        if(_alias == null)
            _alias = "ISDN id Status";
        if(_label == null)
            _label = "cgprsAccPtMsIsdnSuppressedprop";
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
