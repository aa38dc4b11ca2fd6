/*
 * Exposes a read-only long value for one instance of a device object. _$acceptCArgs stores the
 * instance and builds the shadow object that m$read reads through scalar(), so it must be called
 * first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtDownstreamTrafficVolprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;


    public Property_cgprsAccPtDownstreamTrafficVolprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Marked read-only, and the class defines only m$read.
        _isReadonly = true;
    }

    public Property_cgprsAccPtDownstreamTrafficVolprop _$acceptCArgs(int instance ) throws Exception
    {   
        inst = instance;

        $so0 = _dc.createSO(Dsg
                .get(".1.3.6.1.4.1.9.9.183.1.3.1.1.13").inst(inst));

        _label = "cgprsAccPtDownstreamTrafficVol";
		if(_alias == null)
			_alias = "Downstream Payload";
		if(_label == null)
			_label = "cgprsAccPtDownstreamTrafficVolprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read() throws Exception {
        // Reads the whole value as a long, with no conversion or scaling.
        value = $so0.scalar().longVal();
    }

}
