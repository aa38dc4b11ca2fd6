/*
 * Builds a dialog group of fourteen status properties and registers it with a category. create
 * builds the group, fills it through _$acceptCArgs and m$construct, and only then passes it to
 * h$setNamedGroup. The elements are twelve read-only truth-value scalars and two mode properties,
 * ending with the Enable TAL scalar. Three fields keep references to the first scalar and the two
 * mode properties; the rest are held only by the element array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValueReadonlyScalarProp;

public class Group_SSGStatusGrp_Tal extends GroupDD implements GeneratedIf
{

    public static void create(com.cisco.nm.cvw.cddbase.dlg.CategoryDD category)
        throws Exception
    {
        // The group is registered after m$construct, so the category receives all fourteen
        // elements at once.
        category.h$setNamedGroup((new Group_SSGStatusGrp_Tal(category, null))._$acceptCArgs());
    }

    public Group_SSGStatusGrp_Tal(ElementDD elementdd, ElmtConstrArg elementconstrarg)
    {
        super(elementdd, elementconstrarg);
        // Fixed descriptor and label, assigned after super returns.
        _descriptor = Descriptor._Object;
        _label = "SSGStatusGrp_Tal";
    }

    public Group_SSGStatusGrp_Tal _$acceptCArgs()
        throws Exception
    {
        // Returns this so create can register the result in one expression.
        m$construct();
        return this;
    }

    protected void m$construct()
        throws Exception
    {
        // Scalars receive a name string, a display title and ".0"; the mode properties receive 0.
        // The final element, built from cssgCfgTalEnabled, is one of the eleven unlabelled scalars
        // that have no field. Only the first scalar and the two mode properties are labelled and
        // stored.
        h$setElements(new ElementDD[] {
            TruthValueReadonlyScalarProp = (new Property_TruthValueReadonlyScalarProp(_thisElement, (new ElmtConstrArg()).label("TruthValueReadonlyScalarProp")))._$acceptCArgs("cssgCfgSsgEnabled", "SSG Service State", ".0"), cssgCfgAutoDomainModeprop = (new Property_cssgCfgAutoDomainModeprop(_thisElement, (new ElmtConstrArg()).label("cssgCfgAutoDomainModeprop")))._$acceptCArgs(0), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgLocalForwardingEnabled", "Local Forwarding Status", ".0"), cssgCfgAutoLogOffModeprop = (new Property_cssgCfgAutoLogOffModeprop(_thisElement, (new ElmtConstrArg()).label("cssgCfgAutoLogOffModeprop")))._$acceptCArgs(0), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgRadiusProxyEnabled", "Radius Proxy Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgTcpRedirectEnabled", "TCP Redirect Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgAutoDomainNatEnabled", "NAT Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgPortBundleHostKeyEnabled", "PortBundle-Host Status", ".0"), 
            (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgTransPassThroughEnabled", "Transparent Pass Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgAccountingEnabled", "Accounting Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgRadiusFwdAcctPktsEnabled", "Forwarding State", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgRadiusClntRbtNotifEnabled", "Radius Reboot Status ", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgAAAServerDownNotifEnabled", "AAA Reboot Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgTalEnabled", "Enable TAL", ".0")
        });
    }

    private static final boolean isADP = false;
    /**
     * Holds the SSG Service State property; the other eleven scalars are reachable only through
     * the group's elements.
     */
    public Property_TruthValueReadonlyScalarProp TruthValueReadonlyScalarProp;
    /**
     * Null until m$construct runs, then the second element.
     */
    public Property_cssgCfgAutoDomainModeprop cssgCfgAutoDomainModeprop;
    /**
     * Null until m$construct runs, then the fourth element.
     */
    public Property_cssgCfgAutoLogOffModeprop cssgCfgAutoLogOffModeprop;

}
