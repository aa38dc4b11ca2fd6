/*
 * Reads a row status code as a read-only choice among six labels, from a shadow object built on an
 * oid. No _values table is kept, so m$read relies on the codes running 1 to 6 in the order of
 * _labels. _$acceptCArgs must run before m$read to set $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_SLBObjectsRowProp extends ChoicePropertyDD
implements GeneratedIf
{

    public Property_SLBObjectsRowProp(ElementDD cont, ElmtConstrArg eca)
    {
        super(cont, eca);
        _descriptor = Descriptor._Object;
        _labels = (new String[] {
            "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"
        });
        _isReadonly = true;
    }

    /**
     * Returns this. The label is the oid, or the class name when oid is null, and the alias falls
     * back from any earlier value to newAlias to the label.
     */
    public Property_SLBObjectsRowProp _$acceptCArgs(String newOid, String newAlias, int newInst)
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
            _label = "SLBObjectsRowProp";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int rowIndex)
        throws Exception
    {
        // Code 6 gives 5, the position of "destroy", and code 1 gives 0, "active".
        value = $so0.row(rowIndex).intVal() - 1;
    }

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String oid;
    public String alias;
    public int inst;

}
