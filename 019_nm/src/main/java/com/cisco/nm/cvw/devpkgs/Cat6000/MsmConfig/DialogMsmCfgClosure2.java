/*
 * Builds a group of property elements bound to device values: three string properties that are
 * always created, and one choice property added only when the owning dialog's withQos flag is set.
 * The elements are created in m$construct, which also fills the public fields as it goes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class DialogMsmCfgClosure2
extends GroupDD
{
    public StringImplPropertyDD sysName, sysContact, sysLocation;
    public ChoiceImplPropertyDD c8500QoSEnable;
    private final Dialog_MsmCfg$1 parent;

    DialogMsmCfgClosure2(Dialog_MsmCfg$1 parent, ElementDD owner) throws SnmpException, ShadobException
    {
        super(owner);
        this.parent = parent;
    }

    protected void m$construct() throws Exception
    {
        // The array always has four slots. When parent.owner.withQos is false, the fourth slot is
        // null and c8500QoSEnable is not assigned here. The string fields are set only once
        // m$construct has run, and the choice field may stay null.
        h$setElements(new ElementDD[] {
            sysName = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sysName"), Dsg.get(".1.3.6.1.2.1.1.5").inst(0)),
            sysContact = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sysContact"), Dsg.get(".1.3.6.1.2.1.1.4").inst(0)),
            sysLocation = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("sysLocation"), Dsg.get(".1.3.6.1.2.1.1.6").inst(0)),
            (! parent.owner.withQos) ? null : (c8500QoSEnable = new ChoiceImplPropertyDD(
                    this._thisElement, new ElmtConstrArg().label("c8500QoSEnable"), Dsg.get(".1.3.6.1.4.1.9.10.38.1.1.1").inst(0))),
        });
    }
}
