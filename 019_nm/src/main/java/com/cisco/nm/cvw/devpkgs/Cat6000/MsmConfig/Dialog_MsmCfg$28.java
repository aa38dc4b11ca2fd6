/*
 * Builds a flat group with no table. It holds one choice property, bound through
 * Dsg.get(...).inst(0), and three Property_tcpProp elements, each configured through _$acceptCArgs
 * with a key, a text label and 0. The fields are assigned as the element array is built in
 * m$construct.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_MsmCfg$28
extends GroupDD
{
    public ChoiceImplPropertyDD tcpRtoAlgorithm;
    /**
     * Holds only the first Property_tcpProp, the tcpRtoMin one; the max-timeout and
     * max-connections elements are built with an empty ElmtConstrArg and are not kept in any field
     * here.
     */
    public Property_tcpProp  tcpProp;

    private final DialogMsmCfgClosure27 parent;

    Dialog_MsmCfg$28(DialogMsmCfgClosure27 parent, ElementDD owner) throws Exception
    {
        super(owner);
        this.parent = parent;
    }

    protected void m$construct() throws Exception
    {
        h$setElements(new ElementDD[] {
            this.tcpRtoAlgorithm = new ChoiceImplPropertyDD(this._thisElement,
            new ElmtConstrArg().label("tcpRtoAlgorithm"), Dsg.get(".1.3.6.1.2.1.6.1").inst(0)),
            this.tcpProp = new Property_tcpProp(this._thisElement, new ElmtConstrArg().label("tcpProp"))._$acceptCArgs("tcpRtoMin","Minimum Retransmission Timeout (msec)",0),
            new Property_tcpProp(this._thisElement, new ElmtConstrArg())._$acceptCArgs("tcpRtoMax","Maximum Retransmission Timeout (msec)",0),
            new Property_tcpProp(this._thisElement, new ElmtConstrArg())._$acceptCArgs("tcpMaxConn","Maxmimum Connections",0),
        });
    }
}
