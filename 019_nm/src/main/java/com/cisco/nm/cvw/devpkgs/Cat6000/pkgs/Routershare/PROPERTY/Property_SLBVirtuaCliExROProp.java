/*
 * Reads a true-or-false setting as a read-only choice from one row of a shadow object built on an
 * oid, where the row holds 1 for true and 2 for false. The constructor fixes the labels and codes,
 * and _$acceptCArgs must build $so0 before m$read runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_SLBVirtuaCliExROProp extends ChoicePropertyDD
implements GeneratedIf
{

    public Property_SLBVirtuaCliExROProp(ElementDD cont, ElmtConstrArg eca)
    {
        super(cont, eca);
        _descriptor = Descriptor._Object;
        _labels = (new String[] {
            "true", "false"
        });
        _values = (new int[] {
            1, 2
        });
        _isReadonly = true;
    }

    /**
     * Returns this for chaining. The label comes from the oid, or from the class name when oid is
     * null, and the alias comes from newAlias unless one is already set.
     */
    public Property_SLBVirtuaCliExROProp _$acceptCArgs(String newOid, String newAlias, int newInst)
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
            _label = "SLBVirtuaCliExROProp";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int rowIndex)
        throws Exception
    {
        value = $so0.row(rowIndex).intVal();
        // Code 2 becomes 1, the position of "false".
        value--;
    }

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String oid;
    public String alias;
    public int inst;
    public int _values[];

}
