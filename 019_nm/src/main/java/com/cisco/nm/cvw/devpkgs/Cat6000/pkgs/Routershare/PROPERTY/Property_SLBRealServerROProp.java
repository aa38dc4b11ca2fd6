/*
 * Reads a server state as a read-only choice among fourteen labels, from a shadow object built on
 * an oid. The constructor pairs each label with a code from 1 to 14 in the same order.
 * _$acceptCArgs builds $so0 and must run before m$read, which turns the row's code into a choice
 * position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_SLBRealServerROProp extends ChoicePropertyDD
implements GeneratedIf
{

    public Property_SLBRealServerROProp(ElementDD cont, ElmtConstrArg eca)
    {
        super(cont, eca);
        _descriptor = Descriptor._Object;
        _labels = (new String[] {
            "outOfService", "inService", "failed", "readyToTest", "testing", "maxConnsThrottle", "maxClientsThrottle", "dfpThrottle", "probeFailed", "probeTesting", 
            "operWait", "testWait", "inbandProbeFailed", "returnCodeFailed"
        });
        _values = (new int[] {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 
            11, 12, 13, 14
        });
        _isReadonly = true;
    }

    /**
     * Returns this. The label is the oid, falling back to the class name only when oid is null,
     * and a preset alias is kept over newAlias.
     */
    public Property_SLBRealServerROProp _$acceptCArgs(String newOid, String newAlias, int newInst)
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
            _label = "SLBRealServerROProp";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int rowIndex)
        throws Exception
    {
        value = $so0.row(rowIndex).intVal();
        // Code 9 becomes 8, the index of "probeFailed". A code outside 1 to 14 gives a position
        // outside _labels.
        value--;
    }

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String oid;
    public String alias;
    public int inst;
    public int _values[];

}
