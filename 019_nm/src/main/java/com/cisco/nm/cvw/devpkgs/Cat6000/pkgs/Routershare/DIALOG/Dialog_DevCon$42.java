/*
 * Builds the dialog group that DialogDevConClosure41 installs inline. It has fifteen properties
 * kept in public fields, plus three more truth-value entries that exist only as array entries. The
 * constructor hands the element to GroupDD, and m$construct creates all eighteen elements and
 * passes them to h$setElements in one call, so the fields stay null until it runs. Plain
 * properties use Dsg.get lookups by dotted identifier, narrowed with inst(0). The Property_
 * classes are configured by _$acceptCArgs, and Property_TruthValRWProp is used four times with
 * different string arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValRWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnGtpEncapInterfaceprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnIdlePdpPurgeTimerprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnNotifLeastSeverLevelprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnVersionprop;

/**
 * Field declaration order does not match construction order. For example, cGgsnPrepaidPDPs and
 * cGgsnPostpaidPDPs are declared sixth and seventh but built fourteenth and fifteenth.
 */
class Dialog_DevCon$42 extends GroupDD {
    public Property_cGgsnVersionprop cGgsnVersionprop;

    /**
     * Refers only to the first Property_TruthValRWProp in the array, the one given
     * cGgsnNotifEnabled; the three built later are not stored in any field.
     */
    public Property_TruthValRWProp TruthValRWProp;

    public Property_cGgsnNotifLeastSeverLevelprop
        cGgsnNotifLeastSeverLevelprop;

    public IntegerImplPropertyDD cGgsnHistNotifMaxLength;

    public LongImplPropertyDD cGgsnHistNotifLatestIndex;

    /**
     * Bound through LongImplPropertyDD to the identifier ending 1.4.11; cGgsnPostpaidPDPs uses
     * 1.4.12 the same way.
     */
    public LongImplPropertyDD cGgsnPrepaidPDPs;

    public LongImplPropertyDD cGgsnPostpaidPDPs;

    public ChoiceImplPropertyDD cGgsnDefaultIpAllocationMethod;

    public Property_cGgsnIdlePdpPurgeTimerprop cGgsnIdlePdpPurgeTimerprop;

    public StringImplPropertyDD cGgsnDefaultAaaAuthServerGroup;

    public StringImplPropertyDD cGgsnDefaultAaaAccServerGroup;

    public Property_cGgsnPppVirtualTemplateprop cGgsnPppVirtualTemplateprop;

    public Property_cGgsnPppRegenVirtualTemplateprop
        cGgsnPppRegenVirtualTemplateprop;

    /**
     * Unlike the plain properties around it, this is configured through its own Property_ class
     * with _$acceptCArgs(0) rather than a Dsg lookup written in this file.
     */
    public Property_cGgsnGtpEncapInterfaceprop cGgsnGtpEncapInterfaceprop;

    /**
     * The only OctetsImplPropertyDD in this group, bound to the identifier ending 1.4.10.
     */
    public OctetsImplPropertyDD cGgsnConfigVersion;

    /**
     * Creates nothing itself; the properties come from m$construct.
     */
    Dialog_DevCon$42(DialogDevConClosure41 parent, ElementDD element) throws Exception {
        super(element);

    }

    /**
     * Each assignment in the initializer stores the new object in its field and yields it as the
     * array entry, so a field and its entry are the same object.
     */
    protected void m$construct() throws Exception {
        // The last three entries use empty ElmtConstrArg objects with no label and take their
        // strings from _$acceptCArgs. Dropping one of them from this array removes it from the
        // group, and no other reference to it remains in this class.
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

            cGgsnGtpEncapInterfaceprop =
                new
                    Property_cGgsnGtpEncapInterfaceprop(_thisElement,
                        new ElmtConstrArg().label("cGgsnGtpEncapInterfaceprop")
                    )._$acceptCArgs(0),

            cGgsnConfigVersion =
                new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnConfigVersion"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.4.10").inst(0)),

            cGgsnPrepaidPDPs =
                new LongImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnPrepaidPDPs"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.4.11").inst(0)),

            cGgsnPostpaidPDPs =
                new LongImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnPostpaidPDPs"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.4.12").inst(0)),

            new Property_TruthValRWProp(_thisElement,
                new ElmtConstrArg())
                ._$acceptCArgs("cGgsnServiceNotifEnabled",
                    "cGgsnServiceNotifEnabled", "GGSN Service Notification",
                    0),

            new Property_TruthValRWProp(_thisElement,
                new ElmtConstrArg())
                ._$acceptCArgs("cGgsnMemoryNotifEnabled",
                    "cGgsnMemoryNotifEnabled", "GGSN Memory Notification",
                    0),

            new Property_TruthValRWProp(_thisElement,
                new ElmtConstrArg())
                ._$acceptCArgs("cGgsnPdfNotifEnabled",
                    "cGgsnPdfNotifEnabled", "GGSN PDF Notification",
                    0)

            };

        // Registers all eighteen elements; an element's place in this array, not in the field
        // list, sets its position in what the group receives.
        h$setElements(elements);
    }
}
