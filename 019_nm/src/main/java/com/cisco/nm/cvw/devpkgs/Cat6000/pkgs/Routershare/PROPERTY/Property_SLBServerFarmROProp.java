/*
 * Reads a translation mode as a read-only four-way choice from a shadow object built on an oid.
 * Labels and codes 1 to 4 are paired by position. _$acceptCArgs must build $so0 before m$read
 * turns the row's code into a position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_SLBServerFarmROProp extends ChoicePropertyDD
implements GeneratedIf
{

    public Property_SLBServerFarmROProp(ElementDD cont, ElmtConstrArg eca)
    {
        super(cont, eca);
        _descriptor = Descriptor._Object;
        _labels = (new String[] {
            "noNat", "clientNat", "serverNat", "clientAndServerNat"
        });
        _values = (new int[] {
            1, 2, 3, 4
        });
        _isReadonly = true;
    }

    /**
     * Returns this. The oid serves as the label unless it is null, in which case the class name is
     * used, and the alias falls back to that label.
     */
    public Property_SLBServerFarmROProp _$acceptCArgs(String newOid, String newAlias, int newInst)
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
            _label = "SLBServerFarmROProp";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int rowIndex)
        throws Exception
    {
        value = $so0.row(rowIndex).intVal();
        // Code 2 becomes 1, the index of "clientNat".
        value--;
    }

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String oid;
    public String alias;
    public int inst;
    /**
     * The codes pair with _labels by position; m$read does not consult them and only subtracts
     * one.
     */
    public int _values[];

}
