/*
 * Builds the six-property group that DialogPortConfigClosure28 inlines, each property bound to the
 * inst of the dialog reached through parent.dialog. Three are Property_ subclasses configured by
 * _$acceptCArgs with that inst. The other three are IntegerImplPropertyDD or StringImplPropertyDD
 * objects over Dsg.get lookups narrowed with inst. m$construct must run after the constructor has
 * stored parent, since every element reads through it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_portConfig$29
    extends GroupDD {
    public Property_sonetMediumTypeprop sonetMediumTypeprop;

    public IntegerImplPropertyDD sonetMediumTimeElapsed;

    public IntegerImplPropertyDD sonetMediumValidIntervals;

    public Property_sonetMediumLineCodingprop sonetMediumLineCodingprop;

    public Property_sonetMediumLineTypeprop sonetMediumLineTypeprop;

    public StringImplPropertyDD sonetMediumCircuitIdentifier;

    Dialog_portConfig$29(DialogPortConfigClosure28 owner, ElementDD element)
        throws Exception {
        super(element);
        parent = owner;
    }

    protected void m$construct()
        throws Exception {
        // Elements reach h$setElements in this array order. Each field is assigned as its slot is
        // built, so a throw midway leaves the later fields unassigned and no elements set.
        h$setElements(new ElementDD[] {
            sonetMediumTypeprop =
                new Property_sonetMediumTypeprop(_thisElement,
                    new ElmtConstrArg().label("sonetMediumTypeprop")).
                _$acceptCArgs(parent.dialog.inst),
            sonetMediumTimeElapsed =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label(
                "sonetMediumTimeElapsed"),
                                          Dsg.get(".1.3.6.1.2.1.10.39.1.1.1.1.2").inst(parent.dialog.inst)),
            sonetMediumValidIntervals =
                new IntegerImplPropertyDD(_thisElement,
                                          new ElmtConstrArg().label(
                "sonetMediumValidIntervals"),
                                          Dsg.get(".1.3.6.1.2.1.10.39.1.1.1.1.3").inst(parent.dialog.inst)),
            sonetMediumLineCodingprop =
                new Property_sonetMediumLineCodingprop(_thisElement,
                    new ElmtConstrArg().label("sonetMediumLineCodingprop")).
                _$acceptCArgs(parent.dialog.inst),
            sonetMediumLineTypeprop =
                new Property_sonetMediumLineTypeprop(_thisElement,
                    new ElmtConstrArg().label("sonetMediumLineTypeprop")).
                _$acceptCArgs(parent.dialog.inst),
            sonetMediumCircuitIdentifier =
                new StringImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label(
                "sonetMediumCircuitIdentifier"),
                                         Dsg.get(".1.3.6.1.2.1.10.39.1.1.1.1.6").inst(parent.dialog.inst))
        });
    }

    /**
     * The group's only link to the dialog, and a null owner makes m$construct throw a
     * NullPointerException on its first parent.dialog access.
     */
    private final DialogPortConfigClosure28 parent;
}
