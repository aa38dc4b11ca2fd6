/*
 * Read-only integer percentage computed from two scalar counters. _$acceptCArgs builds one shadow
 * object per counter path, and m$read divides the first counter by the second and scales the
 * result to percent. Both $so0 and $so1 are set only in _$acceptCArgs, which therefore has to run
 * before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haDeRegRepliesRatioprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haDeRegRepliesRatioprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "%";
        _isReadonly = true;
    }

    public Property_haDeRegRepliesRatioprop _$acceptCArgs() throws Exception {
        // $so0 supplies the numerator and $so1 the denominator; swapping these two lines would
        // invert the ratio.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.19.0"));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.17.0"));
        _label = "Deregistration Replies Ratio";
        if (_alias == null) {
            _alias = "Deregistration Replies Ratio";
        }
        if(_label == null) {
            _label = "haDeRegRepliesRatioprop";
        }
        if(_alias == null) {
            _alias = _label;
        }
        return this;
    }
    
    /**
     * Multiplies by 100 before dividing so integer division keeps whole percents: 3 of 4 gives 300
     * / 4 = 75, and 2 of 3 gives 200 / 3 = 66, truncated rather than rounded.
     */
    protected void m$read() throws Exception {
        long numerator = $so0.scalar().longVal();
        long denominator = 0;
        
         denominator = $so1.scalar().longVal();
    
        // A zero denominator yields 0 instead of letting the long division throw
        // ArithmeticException.
        if(denominator != 0) {
            value = (int)(numerator * 100 / denominator);
        } else {
            value = 0;
        }
        
    }
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
}
