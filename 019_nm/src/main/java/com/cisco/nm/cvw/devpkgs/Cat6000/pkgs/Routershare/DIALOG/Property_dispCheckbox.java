/*
 * A checkbox whose state is one bit of the first byte of an octet string, read at instance
 * severity. Which bit it reads depends on alias. _$acceptCArgs stores alias and severity, binds
 * $so0 and uses alias as the label. m$read then tests the bit.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dispCheckbox extends CheckboxPropertyDD implements GeneratedIf {
    private static final boolean isADP =
        false;
    public transient ShadowObject $so0;
    public String alias;
    public int severity;

    public Property_dispCheckbox( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super( parent, elmtConstrArg );
        _descriptor =  Descriptor._Object;
    }
    public Property_dispCheckbox _$acceptCArgs( String alias ,int severity) throws Exception {
        this.alias = alias;
        this.severity = severity;
        
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.183.1.1.3.1.9").inst(this.severity));
            // The label is set unconditionally to the alias argument, so any earlier label is
            // replaced.
            _label = this.alias;
            if ( _alias == null ) { _alias = this.alias; };
            if ( _label == null ) { _label = "dispCheckbox"; };
            if ( _alias == null ) { _alias = _label; };
        return this;
    }
    protected  void m$read() throws Exception {
        byte [] val = $so0.scalar().octetVal();
        // The bits are counted from the top: "none" is 0x80, "imsi" 0x40, "sgsnAddr" 0x20 and
        // "qos" 0x10. A first byte of 0x50 makes imsi and qos true. Any other alias leaves value
        // unchanged, an empty array throws ArrayIndexOutOfBoundsException, and a null alias throws
        // NullPointerException.
        if(alias.equals("none")){ 
            value = (val[0]&0x80)!= 0;}
        if(alias.equals("imsi")){ 
            value = (val[0]&0x40)!= 0;}
        if(alias.equals("sgsnAddr")){ 
            value = (val[0]&0x20)!= 0;}
        if(alias.equals("qos")){ 
            value = (val[0]&0x10)!= 0;}
     }
    protected void m$write() throws Exception {
    }
}
