/*
 * Defines an OSPF configuration dialog for a device, titled with the device's IP address and split
 * into eleven categories. The static create methods build an instance, with or without a
 * DeviceContext, and return whatever Device.getEffDialogDD gives back for it. When m$construct
 * runs, it binds the shared Descriptor object, points _dialog at itself and registers the
 * categories in a fixed order. Each category is an anonymous CategoryDD whose own m$construct
 * installs one named group class, so building a group waits for that category's construction step.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_OSPFConventionalDlg extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;

    /**
     * create with context
     */
    public static DialogDD create(DeviceContext dc)
        throws Exception
    {
        // Wraps the new dialog in Device.getEffDialogDD, so callers get the DialogDD that call
        // returns rather than the constructed object directly.
        return (Device.getEffDialogDD(new Dialog_OSPFConventionalDlg(dc)));
    }

    /**
     * create with no context
     */
    public static DialogDD create()
        throws Exception
    {
        // Builds the dialog with a null DeviceContext, then wraps it the same way as the context
        // version.
        return (Device.getEffDialogDD(new Dialog_OSPFConventionalDlg((DeviceContext)null)));
    }

    public Dialog_OSPFConventionalDlg(DeviceContext dc)
        throws Exception
    {
        // Only hands the context to DialogDD; the descriptor, title and categories are set later
        // in m$construct, not here.
        super(dc);
    }

    protected DialogDD m$construct()
        throws Exception
    {
        // Binds the package-wide Descriptor object and makes _dialog refer to this instance, which
        // each category below receives as its owner.
        _descriptor = Descriptor._Object;
        _dialog     = this;

        // The title is the device's IP address followed by a fixed label, so an address A gives "A
        // : OSPF Configuration".
        _title = dc().ipAddress() + " : OSPF Configuration";

        // Array order is the order the categories are registered; each entry passes the dialog, an
        // empty string, a visible caption and a colon-separated key string.
        h$setCategories(new CategoryDD[]{
            new CategoryDD(_dialog, "",
                "General Configuration",
                "Dev:Con:OSPF:GenConf")
            {
                 // The group is created inside this override, not when the array literal is
                 // evaluated, so it is built only when this category's construction step runs.
                 protected void m$construct()
                     throws Exception
                 {
                     // Unlike the other ten categories, which pass null, this one calls
                     // _$acceptCArgs with no argument.
                     h$setNamedGroup(new Group_OSPFGenConGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs());
                 }
            },
            new CategoryDD(_dialog, "",
                "Area Configuration",
                "Dev:Con:OSPF:AreaConf")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFAreaConGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
            new CategoryDD(_dialog, "",
                "Stub Area Configuration",
                "Dev:Con:OSPF:StubAreaConf")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFStubAreaConGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
            new CategoryDD(_dialog, "",
                "Link State Database",
                "Dev:Con:OSPF:LnkStateDbase")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFLnkStateDbaseGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
            new CategoryDD(_dialog, "",
                "Address Range Configuration",
                "Dev:Con:OSPF:AdrRngConf")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFAdrRngConfGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
            new CategoryDD(_dialog, "",
                "Host Configuration",
                "Dev:Con:OSPF:HostConf")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFHostConfGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
            new CategoryDD(_dialog, "",
                "Interface Configuration",
                "Dev:Con:OSPF:IfConf")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFIfConfGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
            new CategoryDD(_dialog, "",
                "ToS Metrics for Non-virtual Interface",
                "Dev:Con:OSPF:TOSMetNonVirtIf")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFTOSMetNonVirtIfGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
            new CategoryDD(_dialog, "",
                "Virtual Interface Configuration",
                "Dev:Con:OSPF:VirtIfConf")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFVirtIfConfGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
            new CategoryDD(_dialog, "",
                "Neighbor Configuration",
                "Dev:Con:OSPF:NeighConf")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFNeighConfGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
            new CategoryDD(_dialog, "",
                "Virtual Neighbor Configuration",
                "Dev:Con:OSPF:VirtNeigConf")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setNamedGroup(new Group_OSPFVirtNeighConfGrp(_thisElement,
                         new ElmtConstrArg())._$acceptCArgs(null));
                 }
            },
       });

        // Returns the same instance it has just configured.
        return this;
    }
}
