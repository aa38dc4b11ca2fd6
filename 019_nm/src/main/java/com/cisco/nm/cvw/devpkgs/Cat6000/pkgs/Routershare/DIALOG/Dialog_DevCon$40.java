/*
 * Builds the dialog group that DialogDevConClosure39 installs inline, holding twelve cGgsn
 * properties. Construction takes two steps: the constructor passes the element to GroupDD, and
 * m$construct creates every property, keeps each in a public field and registers the array with
 * h$setElements. Plain properties are tied to Dsg.get lookups by dotted identifier with inst(0),
 * and the Property_ classes take their settings through _$acceptCArgs. The two PPP template
 * entries use Property_cGgsnPppVirtualTemplateprop and Property_cGgsnPppRegenVirtualTemplateprop,
 * which have no import, so they resolve to classes in this same package.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValRWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnIdlePdpPurgeTimerprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnNotifLeastSeverLevelprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnVersionprop;

/**
 * The fields are public and filled only by m$construct; reading one before that method has run
 * gives null.
 */
class Dialog_DevCon$40 extends GroupDD {
    public Property_cGgsnVersionprop cGgsnVersionprop;

    /**
     * Holds the truth-value property built with the strings cGgsnNotifEnabled (twice) and
     * Notification, plus 0.
     */
    public Property_TruthValRWProp TruthValRWProp;

    public Property_cGgsnNotifLeastSeverLevelprop
        cGgsnNotifLeastSeverLevelprop;

    public IntegerImplPropertyDD cGgsnHistNotifMaxLength;

    /**
     * Declared near the top but built last in the array. Its identifier ends in 1.4.8, while the
     * other plain properties here use 1.2.x and 1.3.x identifiers.
     */
    public IntegerImplPropertyDD cGgsnGtpEncapInterface;

    public LongImplPropertyDD cGgsnHistNotifLatestIndex;

    public ChoiceImplPropertyDD cGgsnDefaultIpAllocationMethod;

    public Property_cGgsnIdlePdpPurgeTimerprop cGgsnIdlePdpPurgeTimerprop;

    public StringImplPropertyDD cGgsnDefaultAaaAuthServerGroup;

    public StringImplPropertyDD cGgsnDefaultAaaAccServerGroup;

    /**
     * Typed with a class from this package rather than IntegerImplPropertyDD, so its behaviour
     * comes from that class and from _$acceptCArgs(0).
     */
    public Property_cGgsnPppVirtualTemplateprop cGgsnPppVirtualTemplateprop;

    public Property_cGgsnPppRegenVirtualTemplateprop
        cGgsnPppRegenVirtualTemplateprop;

    /**
     * Creates no properties; they are built later by m$construct.
     */
    Dialog_DevCon$40(DialogDevConClosure39 parent, ElementDD element) throws Exception {
        super(element);

    }

    /**
     * Each assignment in the initializer stores the new object in its field and yields it as the
     * array entry. The array order, not the declaration order, is what the group receives.
     */
    protected void m$construct() throws Exception {
        ElementDD[] elements = {
            cGgsnVersionprop =
                new Property_cGgsnVersionprop(
                        _thisElement, new ElmtConstrArg().label
                            ("cGgsnVersionprop"))
                    ._$acceptCArgs(0),

            TruthValRWProp =
                new Property_TruthValRWProp(
                        _thisElement, new ElmtConstrArg().label
                            ("TruthValRWProp"))
                    ._$acceptCArgs("cGgsnNotifEnabled", "cGgsnNotifEnabled",
                        "Notification", 0),

            cGgsnNotifLeastSeverLevelprop =
                new
                    Property_cGgsnNotifLeastSeverLevelprop(
                        _thisElement, new ElmtConstrArg().label
                            ("cGgsnNotifLeastSeverLevelprop"))
                    ._$acceptCArgs(0),

            cGgsnHistNotifMaxLength =
                new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnHistNotifMaxLength"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.2.5").inst(0)),

            cGgsnHistNotifLatestIndex =
                new LongImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnHistNotifLatestIndex"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.2.6").inst(0)),

            cGgsnDefaultIpAllocationMethod =
                new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnDefaultIpAllocationMethod"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.3.1").inst(0)),

            cGgsnIdlePdpPurgeTimerprop =
                new
                    Property_cGgsnIdlePdpPurgeTimerprop(_thisElement,
                        new ElmtConstrArg().label("cGgsnIdlePdpPurgeTimerprop")
                    )._$acceptCArgs(0),

            cGgsnDefaultAaaAuthServerGroup =
                new StringImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnDefaultAaaAuthServerGroup"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.3.5").inst(0)),

            cGgsnDefaultAaaAccServerGroup =
                new StringImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnDefaultAaaAccServerGroup"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.3.6").inst(0)),

            cGgsnPppVirtualTemplateprop =
                new
                    Property_cGgsnPppVirtualTemplateprop(_thisElement,
                        new ElmtConstrArg().label("cGgsnPppVirtualTemplateprop")
                    )._$acceptCArgs(0),

            cGgsnPppRegenVirtualTemplateprop =
                new
                    Property_cGgsnPppRegenVirtualTemplateprop(_thisElement,
                        new ElmtConstrArg().label
                            ("cGgsnPppRegenVirtualTemplateprop"))
                    ._$acceptCArgs(0),

            cGgsnGtpEncapInterface =
                new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnGtpEncapInterface"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.4.8").inst(0))

            };

        // Hands all twelve elements to the group in one call; a property created above but left
        // out of the array would not be registered here.
        h$setElements(elements);
    }
}
