/*
 * Reads a server state as a read-only choice among seven labels, from a shadow object built on an
 * oid. The labels pair with codes 1 to 7 by position. _$acceptCArgs must set $so0 before m$read
 * converts the row's code into a position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_SLBVirtuaServerROProp extends ChoicePropertyDD
implements GeneratedIf
{

    public Property_SLBVirtuaServerROProp(ElementDD cont, ElmtConstrArg eca)
    {
        super(cont, eca);
        _descriptor = Descriptor._Object;
        _labels = (new String[] {
            "outOfService", "inService", "standby", "inOperReal", "stbInOperReal", "testReal", "outOfMemory"
        });
        _values = (new int[] {
            1, 2, 3, 4, 5, 6, 7
        });
        _isReadonly = true;
    }

    /**
     * Returns this. The label is the oid, or the class name if oid is null, and the alias keeps
     * any earlier value, else takes newAlias, else the label.
     */
    public Property_SLBVirtuaServerROProp _$acceptCArgs(String newOid, String newAlias, int newInst)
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
            _label = "SLBVirtuaServerROProp";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int rowIndex)
        throws Exception
    {
        value = $so0.row(rowIndex).intVal();
        // Code 3 becomes 2, the index of "standby". A code outside 1 to 7 gives a position outside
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
