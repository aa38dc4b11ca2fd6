/*
 * Small dialog group holding two properties: a string bound to a Dsg.get lookup on a dotted
 * identifier at inst(0), and a Property_whyReloadprop set up with _$acceptCArgs(0). Both are
 * created in m$construct and registered together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_whyReloadprop;

class DialogDevConClosure4 extends GroupDD {
    public StringImplPropertyDD sysConfigName;

    public Property_whyReloadprop whyReloadprop;

    DialogDevConClosure4(DialogDevConClosure3 parent, ElementDD element) throws Exception {
        super(element);

    }

    protected void m$construct() throws Exception {
        ElementDD[] elements = {
            sysConfigName =
                new StringImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("sysConfigName"), Dsg.get(".1.3.6.1.4.1.9.2.1.73")
                        .inst(0)),

            whyReloadprop =
                new Property_whyReloadprop(
                        _thisElement, new ElmtConstrArg().label
                            ("whyReloadprop"))
                    ._$acceptCArgs(0)

            };

        // The entries reach the group only through this array; both fields remain null until
        // m$construct has run.
        h$setElements(elements);
    }
}
