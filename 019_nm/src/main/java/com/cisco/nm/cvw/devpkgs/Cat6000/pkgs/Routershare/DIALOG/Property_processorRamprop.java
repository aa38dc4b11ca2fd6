/*
 * Shows a device memory figure as a read-only string property. The figure is read from one
 * instance of a fixed object identifier. _$acceptCArgs builds the shadow object for the given
 * instance and sets the label and alias. m$read then fetches the integer through that shadow
 * object and formats it as text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_processorRamprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
	public int inst;
	public transient ShadowObject $so0;
    public Property_processorRamprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true;
    }
    public Property_processorRamprop _$acceptCArgs( int inst ) throws Exception {
    	this.inst = inst;
        // m$read dereferences $so0, so this call must come before any read.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.6").inst(inst));
        _label = "processorRam";
        if ( _alias == null ) {
            _alias = "Memory";
        }
        
        if ( _label == null ) _label = "processorRamprop";
        if ( _alias == null ) _alias = _label;
        return this;
    }

    protected void m$read(  ) throws Exception {
    	int x = $so0.scalar().intVal();
    	// values of at least one megabyte are shown in whole MB
    	if (x >= (1024*1024)) {
    		// Integer division drops the remainder: 3,500,000 gives 3 and shows as 3MB, while
    		// 500,000 stays below the threshold and shows as 500.
    		x = x/(1024*1024);
    		value = ""+x+"MB";
    	} else {
    		value = ""+x;
    	}
    }

}
