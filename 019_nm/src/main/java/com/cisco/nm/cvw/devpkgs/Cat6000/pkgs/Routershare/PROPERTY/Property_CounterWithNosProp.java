/*
 * Reads one counter instance as a read-only long property measured in Nos/Interval, with delta
 * monitoring switched on. _$acceptCArgs builds $so0 as a single SNMP get of sDescrip at instance
 * sIndex, unlike the walk-based table properties. It must be called before m$read, which copies
 * the scalar's long value unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_CounterWithNosProp extends LongPropertyDD implements GeneratedIf {

    public transient ShadowObject $so0;

    private static final boolean isADP = false;

    public String sDescrip;

    public String sAlias;
    
    public String sIndex;

    public Property_CounterWithNosProp(final ElementDD dParent, final ElmtConstrArg dArgs) {
        super(dParent, dArgs);
        _descriptor = Descriptor._Object;
        // Only flags the property; m$read itself stores the raw counter and computes no difference
        // between reads.
        _isDeltaMonitoring = true;
        _units = "Nos/Interval";
        
        _isReadonly = true;
    }

    public Property_CounterWithNosProp _$acceptCArgs(final String sDescrip, final String sAlias, final String sIndex) throws Exception {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
        this.sIndex = sIndex;

        $so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(this.sIndex));

        // property related initializations
        _label = sDescrip;
        if (_alias == null) {
            _alias = sAlias;
        }
        
        if (_label == null) {
            _label = "CounterWithNosProp";
        }
        
        // Runs after the label fallback, so _alias is never null on return: it is an earlier
        // alias, sAlias, sDescrip or the class name.
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read() throws Exception {

        value = $so0.scalar().longVal();

        return;

    }
}
