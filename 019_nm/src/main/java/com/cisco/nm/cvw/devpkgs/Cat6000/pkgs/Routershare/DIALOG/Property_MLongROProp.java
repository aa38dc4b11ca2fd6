/*
 * Reads one long value, in packets and read-only, from an OID and instance chosen by the caller.
 * _$acceptCArgs must run first to store the arguments and bind $so0. m$read then copies the
 * scalar's long value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_MLongROProp extends LongPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;
	public String descr;
	public String oid;
	public String alias;
	public int inst;

    public Property_MLongROProp(ElementDD parent, ElmtConstrArg ca) {
        super(parent, ca);
            _descriptor = Descriptor._Object;
            _units = "Packets";
            _isReadonly = true;
    }


    public Property_MLongROProp _$acceptCArgs(String descrArg, String oidArg, String aliasArg, int instArg) throws Exception {
    	 descr      = descrArg;
    	 oid        = oidArg;
    	 alias      = aliasArg;
    	 inst       = instArg;

        $so0 = _dc.createSO(Dsg.get(""+oid ,Descriptor._Object).inst(inst));
	// A null description falls back to the OID as the label. The literal default below applies
	// only if both are null.
	_label = (descr == null) ? oid : descr;
        // An alias set before this call takes precedence over aliasArg.
        if (_alias == null)
            _alias = alias;
        if (_label == null)
            _label = "MLongROProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
 	value = $so0.scalar().longVal();
    }


}
