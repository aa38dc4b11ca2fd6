/*
 * Reads a string from one row of a shadow object built on an oid and exposes it as a read-only
 * string property. The constructor marks it read-only and sets the descriptor. _$acceptCArgs must
 * run before m$read, since $so0 is null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_SLBObjStringROProp extends StringPropertyDD
implements GeneratedIf
{

    public Property_SLBObjStringROProp(ElementDD cont, ElmtConstrArg eca)
    {
        super(cont, eca);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    /**
     * Returns this for chaining. The label is the oid, or the class name if oid is null, and an
     * alias set earlier wins over newAlias.
     */
    public Property_SLBObjStringROProp _$acceptCArgs(String newOid, String newAlias, int newInst)
        throws Exception
    {
        oid = newOid;
        alias = newAlias;
        inst = newInst;
        $so0 = _dc.createSO(Dsg.walk((new StringBuffer()).append("").append(oid).toString(), Descriptor._Object));
        _label = oid;
        if(_alias == null)
            _alias = alias;
        if(_label == null)
            _label = "SLBObjStringROProp";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int rowIndex)
        throws Exception
    {
        value = $so0.row(rowIndex).stringVal();
    }

    private static final boolean isADP = false;
    /**
     * Transient, so Java serialization skips it; only _$acceptCArgs assigns it.
     */
    public transient ShadowObject $so0;
    public String oid;
    public String alias;
    public int inst;

}
