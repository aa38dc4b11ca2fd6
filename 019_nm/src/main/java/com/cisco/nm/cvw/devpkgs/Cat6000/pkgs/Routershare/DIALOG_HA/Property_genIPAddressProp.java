/*
 * Presents one scalar object, chosen by a variable name and an instance number, as a read-only
 * dotted-quad string. _$acceptCArgs must run before m$read. It stores the arguments, builds the
 * shadow object $so0 that m$read reads, and settles the label and alias. m$read then turns the
 * first four bytes of that object's octet value into text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_genIPAddressProp extends StringPropertyDD implements GeneratedIf {         
    private static final boolean isADP = false;
    /**
     * These hold the arguments given to _$acceptCArgs, but only mibVar and inst shape $so0; a null
     * mibVar becomes the text "null" when concatenated.
     */
    public int inst; // external property
    public String mibVar; // external property
    public String alias; // external property
    public transient ShadowObject $so0;
    
    public Property_genIPAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    public Property_genIPAddressProp _$acceptCArgs(String mibVar, String alias, int inst) throws Exception{
        this.mibVar = mibVar;
        this.alias = alias;
        this.inst = inst;
        $so0 = 
            _dc.createSO(Dsg.get("" + mibVar, Descriptor._Object).inst(inst));
        // The label is always replaced by mibVar, so the name fallback below applies only when
        // mibVar is null. For the alias, a preset one is kept, otherwise the alias argument is
        // used, otherwise the label.
        _label = mibVar; // component default
        if (this._alias == null) this._alias = alias; // alias default
        if (this._label == null) this._label = "genIPAddressProp"; // component name
        if (this._alias == null) this._alias = this._label;
        return this;
    }
    
    protected void m$read() throws Exception{
        // the octet string holds the four address bytes
        byte[] ip =  $so0.scalar().octetVal();
        value = "" + (ip[0] & 0xFF) + "." + (ip[1] & 0xFF) 
        + "." + (ip[2] & 0xFF) + "." + (ip[3] & 0xFF);
    } // m$read
}
