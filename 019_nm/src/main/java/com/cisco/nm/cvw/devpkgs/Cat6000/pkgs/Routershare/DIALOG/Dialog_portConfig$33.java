/*
 * Builds a one-element group holding a single ChoiceImplPropertyDD over a Dsg.get lookup narrowed
 * with the inst of the dialog reached through DialogPortConfigClosure32's dialog field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_portConfig$33
    extends GroupDD {
    public ChoiceImplPropertyDD cardIfConnectorTypeEnabled;

    /**
     * The constructor declares SnmpException and ShadobException in place of the plain Exception the
     * sibling groups declare, so callers must handle those two.
     */
    Dialog_portConfig$33(DialogPortConfigClosure32 owner, ElementDD element)
        throws SnmpException,
            ShadobException {
        super(element);
        parent = owner;
    }

    /**
     * Declares the broader Exception even though the constructor names only two exception types,
     * so callers of m$construct still have to handle any Exception.
     */
    protected void m$construct()
        throws Exception {
        h$setElements(new ElementDD[] {
            cardIfConnectorTypeEnabled =
                new ChoiceImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label(
                "cardIfConnectorTypeEnabled"),
                                         Dsg.
                                         get(".1.3.6.1.4.1.9.3.6.13.1.5").
                                         inst(parent.dialog.
                                              inst))
        });
    }

    /**
     * Read only in m$construct, so it must be non-null by then.
     */
    private final DialogPortConfigClosure32 parent;
}
