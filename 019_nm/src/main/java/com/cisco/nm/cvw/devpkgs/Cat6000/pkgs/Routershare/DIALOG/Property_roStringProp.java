/*
 * Reads one string value from the device and shows it as a read-only property, for a descriptor
 * and instance that the caller chooses. The descriptor text serves as both the label and the
 * lookup key for the shadow object that _$acceptCArgs builds. m$read then takes that object's
 * scalar as a string, so acceptance must come before reading.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_roStringProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public String descr;
    public String alias;
    public int inst;
	public transient ShadowObject $so0;
    public Property_roStringProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true;
    }
    public Property_roStringProp _$acceptCArgs( String descr, String alias, int inst ) throws Exception {
    	this.descr = descr;
    	this.alias = alias;
    	this.inst = inst;
        // Concatenating with an empty string turns a null descr into the text null for the lookup.
        // In that case _label below stays null and falls back to roStringProp.
        $so0 = _dc.createSO(Dsg.get(""+descr, Descriptor._Object).inst(inst));
        _label = descr;
        if ( _alias == null ) {
            _alias = alias;
        }
        
        if ( _label == null ) _label = "roStringProp";
        if ( _alias == null ) _alias = _label;
        return this;
    }

    protected void m$read(  ) throws Exception {
        value = $so0.scalar().stringVal();
    }

}
