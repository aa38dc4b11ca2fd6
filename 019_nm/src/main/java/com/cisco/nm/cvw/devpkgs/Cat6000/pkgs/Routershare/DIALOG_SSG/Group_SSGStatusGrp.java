/*
 * Builds a dialog group of thirteen status properties and registers it with a category. create
 * calls the constructor with the category as parent, runs m$construct through _$acceptCArgs, then
 * hands the filled group to h$setNamedGroup. The elements are eleven read-only truth-value scalars
 * and two mode properties, kept in array order. Three fields keep references to the first
 * truth-value scalar and the two mode properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValueReadonlyScalarProp;

public class Group_SSGStatusGrp extends GroupDD implements GeneratedIf
{

    public static void create(com.cisco.nm.cvw.cddbase.dlg.CategoryDD category)
        throws Exception
    {
        // Passes null constructor arguments and registers the group only after its elements exist.
        category.h$setNamedGroup((new Group_SSGStatusGrp(category, null))._$acceptCArgs());
    }

    public Group_SSGStatusGrp(ElementDD elementdd, ElmtConstrArg elementconstrarg)
    {
        super(elementdd, elementconstrarg);
        // Set after super so the group always carries Descriptor._Object and this label.
        _descriptor = Descriptor._Object;
        _label = "SSGStatusGrp";
    }

    public Group_SSGStatusGrp _$acceptCArgs()
        throws Exception
    {
        // The children exist only after this call, so create must run it before registration.
        m$construct();
        return this;
    }

    protected void m$construct()
        throws Exception
    {
        // Each truth-value scalar gets a name string, a display title and ".0"; each mode property
        // gets 0. Only the first scalar and the two mode properties get a label and a field. The
        // other ten scalars are built with an unlabelled ElmtConstrArg and held only by the array
        // passed to h$setElements.
        h$setElements(new ElementDD[] {
            TruthValueReadonlyScalarProp = (new Property_TruthValueReadonlyScalarProp(_thisElement, (new ElmtConstrArg()).label("TruthValueReadonlyScalarProp")))._$acceptCArgs("cssgCfgSsgEnabled", "SSG Service State", ".0"), cssgCfgAutoDomainModeprop = (new Property_cssgCfgAutoDomainModeprop(_thisElement, (new ElmtConstrArg()).label("cssgCfgAutoDomainModeprop")))._$acceptCArgs(0), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgLocalForwardingEnabled", "Local Forwarding Status", ".0"), cssgCfgAutoLogOffModeprop = (new Property_cssgCfgAutoLogOffModeprop(_thisElement, (new ElmtConstrArg()).label("cssgCfgAutoLogOffModeprop")))._$acceptCArgs(0), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgRadiusProxyEnabled", "Radius Proxy Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgTcpRedirectEnabled", "TCP Redirect Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgAutoDomainNatEnabled", "NAT Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgPortBundleHostKeyEnabled", "PortBundle-Host Status", ".0"), 
            (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgTransPassThroughEnabled", "Transparent Pass Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgAccountingEnabled", "Accounting Status", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgRadiusFwdAcctPktsEnabled", "Forwarding State", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgRadiusClntRbtNotifEnabled", "Radius Client Status ", ".0"), (new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cssgCfgAAAServerDownNotifEnabled", "AAA Reboot Status", ".0")
        });
    }

    private static final boolean isADP = false;
    /**
     * Holds only the SSG Service State property; null until m$construct runs.
     */
    public Property_TruthValueReadonlyScalarProp TruthValueReadonlyScalarProp;
    /**
     * Set during m$construct from the value returned by _$acceptCArgs(0).
     */
    public Property_cssgCfgAutoDomainModeprop cssgCfgAutoDomainModeprop;
    /**
     * Set in the same way, from the fourth element of the array.
     */
    public Property_cssgCfgAutoLogOffModeprop cssgCfgAutoLogOffModeprop;

}
