/*
 * Shows a row status as a two-choice property, active or destroy, bound to shadow objects made
 * from an oid. _$acceptCArgs must run after the constructor, because m$read and m$write
 * dereference shadow objects that stay null until it sets them. Reads go through $so0, and writes
 * go through $so1 or $so2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_RowstatusProp extends ChoicePropertyDD
implements GeneratedIf
{

    public Property_RowstatusProp(ElementDD cont, ElmtConstrArg eca)
    {
        super(cont, eca);
        _descriptor = Descriptor._Object;
        _labels = (new String[] {
            "active", "destroy"
        });
    }

    /**
     * Returns this so the call can follow construction in one expression. The three createSO calls
     * get the same path, and StringBuffer appends a null oid as the text null.
     */
    public Property_RowstatusProp _$acceptCArgs(String newDescr, String newOid, String newAlias)
        throws Exception
    {
        descr = newDescr;
        oid = newOid;
        alias = newAlias;
        $so0 = _dc.createSO(Dsg.walk((new StringBuffer()).append("").append(oid).toString(), Descriptor._Object));
        $so1 = _dc.createSO(Dsg.walk((new StringBuffer()).append("").append(oid).toString(), Descriptor._Object));
        $so2 = _dc.createSO(Dsg.walk((new StringBuffer()).append("").append(oid).toString(), Descriptor._Object));
        // The label falls back from descr to oid to the class name. An alias set earlier is kept;
        // otherwise the alias comes from newAlias, then from the label.
        _label = descr == null ? oid : descr;
        if(_alias == null)
            _alias = alias;
        if(_label == null)
            _label = "RowstatusProp";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    // Row status active(1) maps to choice 0, destroy(6) to choice 1
    protected void m$read(int rowIndex)
        throws Exception
    {
        // Any other device value matches no case and leaves value unchanged.
        switch($so0.row(rowIndex).intVal())
        {
        case 1:
            value = 0;
            break;

        case 6:
            value = 1;
            break;
        }
    }

    protected void m$write(int rowIndex)
        throws Exception
    {
        // Any value other than 0 or 1 writes nothing.
        switch(value)
        {
        case 0:
            $so1.row(rowIndex).set(1);
            break;

        case 1:
            $so2.row(rowIndex).set(6);
            break;
        }
    }

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public String descr;
    public String oid;
    public String alias;

}
