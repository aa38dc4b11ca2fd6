/*
 * Reads one agent state as a read-only six-way choice from a shadow object built on an oid. The
 * constructor sets the labels and the matching codes 1 to 6. _$acceptCArgs must then build $so0,
 * and m$read turns the row's code into a choice position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_SLBDfpAgtStROProp extends ChoicePropertyDD
implements GeneratedIf
{

    public Property_SLBDfpAgtStROProp(ElementDD cont, ElmtConstrArg eca)
    {
        super(cont, eca);
        _descriptor = Descriptor._Object;
        _labels = (new String[] {
            "notOpen", "trying", "connecting", "open", "failed", "securityError"
        });
        _values = (new int[] {
            1, 2, 3, 4, 5, 6
        });
        _isReadonly = true;
    }

    /**
     * Returns this for chaining. The label is the oid alone, falling back to the class name only
     * when oid is null, and an alias set earlier wins over newAlias.
     */
    public Property_SLBDfpAgtStROProp _$acceptCArgs(String newOid, String newAlias, int newInst)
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
            _label = "SLBDfpAgtStROProp";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int rowIndex)
        throws Exception
    {
        value = $so0.row(rowIndex).intVal();
        // Shifts the 1-based code to a 0-based position: code 4 becomes 3, the index of "open" in
        // _labels.
        value--;
    }

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String oid;
    public String alias;
    public int inst;
    public int _values[];

}
