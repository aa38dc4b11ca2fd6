/*
 * Presents one table column as a two-way choice between "transparent" and "nontransparent".
 * _$acceptCArgs creates the shadow objects and sets the label and alias, so it has to be called
 * before m$read or m$write. Reads take the row's integer and subtract one to get the choice index.
 * Writes add one back, so index 0 is stored as 1 and index 1 as 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtModeprop extends ChoicePropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;
	transient public ShadowObject $so1;
	
	final private static boolean isADP = false;

	public Property_cgprsAccPtModeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
        _labels = new String[]{
            "transparent", 
            "nontransparent", 
        };
	}

    public Property_cgprsAccPtModeprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.4"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.4"));
        _label = "cgprsAccPtMode";
        // An alias the caller already set is kept; this text is only the fallback.
        if(_alias == null)
            _alias = "Access Type";
        if(_label == null)
            _label = "cgprsAccPtModeprop";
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
