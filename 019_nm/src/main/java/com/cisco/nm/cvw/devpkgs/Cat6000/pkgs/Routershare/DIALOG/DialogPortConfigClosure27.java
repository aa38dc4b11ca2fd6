/*
 * Builds a group of seven dialog properties, all bound to the inst value of the dialog reached
 * through the owning DialogPortConfigClosure26. The constructor only stores that owner.
 * m$construct later creates each property and passes them all to h$setElements. Each property is
 * either a plain IntegerImplPropertyDD, ChoiceImplPropertyDD or OctetsImplPropertyDD built over a
 * Dsg.get lookup narrowed with inst, or a Property_ subclass that receives the same inst through
 * _$acceptCArgs. Because m$construct reads parent, it must run after the constructor has assigned
 * it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogPortConfigClosure27
    extends GroupDD {
    public IntegerImplPropertyDD dot5IfIndex;

    public Property_dot5Commandsprop dot5Commandsprop;

    public IntegerImplPropertyDD dot5RingStatus;

    public ChoiceImplPropertyDD dot5RingState;

    public ChoiceImplPropertyDD dot5RingOpenStatus;

    public Property_dot5RingSpeedprop dot5RingSpeedprop;

    public OctetsImplPropertyDD dot5UpStream;

    DialogPortConfigClosure27(DialogPortConfigClosure26 owner, ElementDD element)
        throws Exception {
        // The element argument goes to GroupDD unchanged, and the owner is stored only after that
        // call returns, so parent is unset until then.
        super(element);
        parent = owner;
    }

    protected void m$construct()
        throws Exception {
        // Each field is assigned inside the array initializer, so fields are set in the listed
        // order. If a constructor or lookup throws partway, the earlier fields stay set and
        // h$setElements is never called. The Property_ entries store what _$acceptCArgs returns,
        // so that call must yield an object of the field's type.
        h$setElements(new ElementDD[] {
            dot5IfIndex =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label("dot5IfIndex"),
                                          Dsg.
                                          get(".1.3.6.1.2.1.10.9.1.1.1").
                                          inst(parent.dialog.
                                               inst)),
            dot5Commandsprop =
                new Property_dot5Commandsprop(_thisElement,
                    new ElmtConstrArg().label("dot5Commandsprop")).
                _$acceptCArgs(parent.dialog.inst),
            dot5RingStatus =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label(
                "dot5RingStatus"), Dsg.get(".1.3.6.1.2.1.10.9.1.1.3").inst(
                parent.dialog.inst)),
            dot5RingState =
                new ChoiceImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label(
                "dot5RingState"),
                                         Dsg.
                                         get(".1.3.6.1.2.1.10.9.1.1.4").
                                         inst(parent.dialog.
                                              inst)),
            dot5RingOpenStatus =
                new ChoiceImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label(
                "dot5RingOpenStatus"),
                                         Dsg.
                                         get(".1.3.6.1.2.1.10.9.1.1.5").
                                         inst(parent.dialog.
                                              inst)),
            dot5RingSpeedprop =
                new Property_dot5RingSpeedprop(_thisElement,
                    new ElmtConstrArg().label("dot5RingSpeedprop")).
                _$acceptCArgs(parent.dialog.inst),
            dot5UpStream =
                new OctetsImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label(
                "dot5UpStream"),
                                         Dsg.get(".1.3.6.1.2.1.10.9.1.1.7").
                                         inst(parent.dialog.
                                              inst))
        });
    }

    /**
     * Set once in the constructor, and every element built in m$construct reads parent.dialog.inst
     * through it, so a null owner makes m$construct fail with a NullPointerException.
     */
    private final DialogPortConfigClosure26 parent;
}
