/*
 * Binds a readable and writable long value, with no units, to an OID and instance chosen by the
 * caller. _$acceptCArgs stores the arguments and creates two shadow objects on the same OID and
 * instance. m$read fetches the value through the first one, and m$write sets it through the
 * second.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_LongRWNoUnitsProp extends LongPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public String descr;
	public String oid;
	public String alias;
	public int inst;

    public Property_LongRWNoUnitsProp(ElementDD parent, ElmtConstrArg ca) {
        super(parent, ca);
            _descriptor = Descriptor._Object;
    }


    public Property_LongRWNoUnitsProp _$acceptCArgs(String descrArg, String oidArg, String aliasArg, int instArg) throws Exception {
    	 descr      = descrArg;
    	 oid        = oidArg;
    	 alias      = aliasArg;
    	 inst       = instArg;

        $so0 = _dc.createSO(Dsg.get(""+oid ,Descriptor._Object).inst(inst));
        $so1 = _dc.createSO(Dsg.get(""+oid ,Descriptor._Object).inst(inst));
        // With no description, the OID itself becomes the label. The caller's alias is used only
        // if no alias was already set, and the literal defaults below apply only when both sources
        // are null.
        _label = (descr == null) ? oid : descr;
	if (_alias == null)
            _alias = alias;
        if (_label == null)
            _label = "LongRWNoUnitsProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
 	value = $so0.scalar().longVal();
    }

    protected void m$write() throws Exception {
        $so1.scalar().set(value);

    }


}
