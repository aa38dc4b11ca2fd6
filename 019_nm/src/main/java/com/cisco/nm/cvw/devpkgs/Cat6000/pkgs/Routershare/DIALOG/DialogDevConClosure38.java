/*
 * Defines one dialog group of cGgsn properties whose elements are created, kept in public fields
 * and registered in a single pass. The constructor only hands the element to GroupDD, and all
 * eleven properties are built in m$construct. Plain properties are bound to the result of a
 * Dsg.get lookup on a dotted identifier, narrowed with inst(0), while the Property_ classes are
 * configured through _$acceptCArgs. The finished array goes to h$setElements in one call, so the
 * group learns of its properties only after m$construct has built all of them.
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
 * Each public field below is assigned inside m$construct and also becomes an entry of the element
 * array, so a field and its array entry are the same object; reading a field before m$construct
 * has run gives null.
 */
class DialogDevConClosure38 extends GroupDD {
    public Property_cGgsnVersionprop cGgsnVersionprop;

    /**
     * Named after its type; m$construct configures it with the strings cGgsnNotifEnabled (twice)
     * and Notification, plus 0.
     */
    public Property_TruthValRWProp TruthValRWProp;

    public Property_cGgsnNotifLeastSeverLevelprop
        cGgsnNotifLeastSeverLevelprop;

    public IntegerImplPropertyDD cGgsnHistNotifMaxLength;

    public IntegerImplPropertyDD cGgsnPppVirtualTemplate;

    public IntegerImplPropertyDD cGgsnPppRegenVirtualTemplate;

    public LongImplPropertyDD cGgsnHistNotifLatestIndex;

    public ChoiceImplPropertyDD cGgsnDefaultIpAllocationMethod;

    public Property_cGgsnIdlePdpPurgeTimerprop cGgsnIdlePdpPurgeTimerprop;

    public StringImplPropertyDD cGgsnDefaultAaaAuthServerGroup;

    public StringImplPropertyDD cGgsnDefaultAaaAccServerGroup;

    /**
     * Builds no properties itself; that work is left to m$construct.
     */
    DialogDevConClosure38(DialogDevConClosure37 parent, ElementDD element) throws Exception {
        super(element);

    }

    /**
     * Each assignment inside the initializer both stores the new object in its field and yields it
     * as the array entry. The array order, not the field declaration order, is what h$setElements
     * receives: cGgsnPppVirtualTemplate and cGgsnPppRegenVirtualTemplate are declared early but
     * come last here.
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

            cGgsnPppVirtualTemplate =
                new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnPppVirtualTemplate"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.3.7").inst(0)),

            cGgsnPppRegenVirtualTemplate =
                new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
                    .label("cGgsnPppRegenVirtualTemplate"), Dsg.get
                        (".1.3.6.1.4.1.9.9.240.1.3.8").inst(0))

            };

        // Registers all eleven elements at once; a property assigned to a field but left out of
        // this array would not be passed to the group.
        h$setElements(elements);
    }
}
