/*
 * Builds the six-property group that DialogPortConfigClosure34 inlines, every property bound to
 * parent.dialog.inst. The first four are plain StringImplPropertyDD, ChoiceImplPropertyDD or
 * IntegerImplPropertyDD objects built over Dsg.get lookups narrowed with inst. The last two are
 * Property_ subclasses given the same inst through _$acceptCArgs. The owner is stored in the
 * constructor and read in m$construct, which must run afterwards.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_portConfig$35
    extends GroupDD {
    public StringImplPropertyDD sdlcPortOperName;

    public ChoiceImplPropertyDD sdlcPortOperRole;

    public IntegerImplPropertyDD sdlcPortOperPAUSE;

    public IntegerImplPropertyDD sdlcPortOperSlowPollTimer;

    public Property_sdlcPortOperTopologyprop sdlcPortOperTopologyprop;

    public Property_sdlcPortOperSlowPollMethodprop sdlcPortOperSlowPollMethodprop;

    Dialog_portConfig$35(DialogPortConfigClosure34 owner, ElementDD element)
        throws Exception {
        super(element);
        parent = owner;
    }

    protected void m$construct()
        throws Exception {
        // Each slot assigns its field as the array is built, so a failure in a later lookup leaves
        // the earlier fields set but skips h$setElements entirely. The array order is the order
        // handed to h$setElements.
        h$setElements(new ElementDD[] {
            sdlcPortOperName =
                new StringImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label(
                "sdlcPortOperName"),
                                         Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.1").inst(parent.dialog.inst)),
            sdlcPortOperRole =
                new ChoiceImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label(
                "sdlcPortOperRole"),
                                         Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.2").inst(parent.dialog.inst)),
            sdlcPortOperPAUSE =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label(
                "sdlcPortOperPAUSE"),
                                          Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.7").inst(parent.dialog.inst)),
            sdlcPortOperSlowPollTimer =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label(
                "sdlcPortOperSlowPollTimer"),
                                          Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.10").inst(parent.dialog.inst)),
            sdlcPortOperTopologyprop =
                new Property_sdlcPortOperTopologyprop(_thisElement,
                    new ElmtConstrArg().label("sdlcPortOperTopologyprop")).
                _$acceptCArgs(parent.dialog.inst),
            sdlcPortOperSlowPollMethodprop =
                new Property_sdlcPortOperSlowPollMethodprop(_thisElement,
                    new ElmtConstrArg().label("sdlcPortOperSlowPollMethodprop")).
                _$acceptCArgs(parent.dialog.inst)
        });
    }

    /**
     * Set once by the constructor, and a null owner makes the first parent.dialog access in
     * m$construct throw a NullPointerException.
     */
    private final DialogPortConfigClosure34 parent;
}
