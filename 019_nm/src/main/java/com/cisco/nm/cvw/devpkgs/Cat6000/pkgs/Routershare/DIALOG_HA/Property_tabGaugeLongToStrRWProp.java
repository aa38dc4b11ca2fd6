/*
 * Edits a table column as text and writes it back as an unsigned 32-bit gauge. _$acceptCArgs must
 * run first. It keeps the description, alias and bounds, and creates two shadow objects over the
 * column named by descr: $so0 for reads and $so1 for writes. m$read(index) copies the row's string
 * value. m$write(index) parses the edited text, checks it against the bounds and sets the row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_tabGaugeLongToStrRWProp extends StringPropertyDD implements GeneratedIf {         
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public String descr;
    public String alias;
    /**
     * These are the bounds given to _$acceptCArgs. m$write narrows them in place on every call, so
     * the stored values and later error texts show the clamped range.
     */
    public long max;
    public long min;
    
    public Property_tabGaugeLongToStrRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }
    public Property_tabGaugeLongToStrRWProp _$acceptCArgs(String descr, String alias, long min, long max) throws Exception{
        this.descr = descr;
        this.alias = alias;
        this.min = min;
        this.max = max;
        $so0 = 
            _dc.createSO(Dsg.walk("" + descr, Descriptor._Object));
        $so1 = 
            _dc.createSO(Dsg.walk("" + descr, Descriptor._Object));
        _label = descr; // component default
        if (this._alias == null) this._alias = alias; // alias default
        if (this._label == null) this._label = "tabGaugeLongToStrRWProp"; // component name
        if (this._alias == null) this._alias = this._label;
        return this;
    }
    
    protected void m$read(int index) throws Exception{
        value = $so0.row(index).stringVal();
    } // m$read
    
    protected void m$write(int index) throws Exception{
        long val;
        try{
            // Any parse failure, including null or text such as "12a", becomes a DevApiException
            // with code 3 whose message names the bounds.
            val = Long.parseLong(value);
        }catch(Exception e){
            throw new DevApiException("Invalid number."+
                               "Please enter a number between "+min+" and "+max, 
                               3);
        }
        // clamp the range to what a Gauge32 can hold
        max = (max <= 4294967295L) ? max : 4294967295L;
        // Clamping to 0..4294967295 keeps every accepted value within Gauge32. With min -5 and max
        // 5000000000, the accepted range becomes 0 to 4294967295, and 4294967296 is rejected.
        min = min >= 0 ? min : 0;
        // An out-of-range value raises code 3 with the extra byte 2, and the row is not written.
        if(val < min || val > max){
            throw new DevApiException(descr+" out of range.Not between "+min+" and "+max,
                                      3, 
                                      (byte) 2);
        }
        // $so1 is set only after both the parse and the range check succeed.
        $so1.row(index).set(new SnmpGauge32(val));
    } // m$write
}
