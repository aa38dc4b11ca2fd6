/*
 * Builds the dialog titled "VLAN Flows : By VLAN IDs", whose single category holds a Group_VlanGrp
 * that shows the VLAN table. The two static create methods construct an instance, with or without
 * a device context, and return whatever Device.getEffDialogDD gives back for it rather than the
 * instance itself. The constructor stores six data-model references in public fields. m$construct
 * later reads those fields to hand them to the group, so they must already be set when m$construct
 * runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_VlanVis extends DialogDD implements GeneratedIf
{
    public Fw_DB fwdb;
    public Svi_DB svidb;
    public Csm_DB csmdb;
    public credInfo cred;
    public Sup_DB supdb;
    public Ste_DB stedb;

    public static DialogDD create(
            DeviceContext deviceCx,
            Fw_DB fb,
            Svi_DB sb,
            Csm_DB cb,
            credInfo cr,
            Sup_DB sp,
            Ste_DB ste)
            throws Exception
    {
        DialogDD dialog =
                Device.getEffDialogDD(new Dialog_VlanVis(deviceCx, fb, sb, cb, cr, sp, ste));
        return dialog;
    }

    /**
     * Same as the other create, except that it passes a null device context to the constructor.
     */
    public static DialogDD create(
            Fw_DB fb,
            Svi_DB sb,
            Csm_DB cb,
            credInfo cr,
            Sup_DB sp,
            Ste_DB ste)
            throws Exception
    {
        DialogDD dialog =
                Device.getEffDialogDD(
                        new Dialog_VlanVis(null, fb, sb, cb, cr, sp, ste));
        return dialog;
    }

    /**
     * Hands the device context, which is null when called from the second create, to the
     * superclass first, then keeps the six data models for m$construct.
     */
    public Dialog_VlanVis(
            DeviceContext dc,
            Fw_DB fb,
            Svi_DB sb,
            Csm_DB cb,
            credInfo cr,
            Sup_DB sp,
            Ste_DB ste)
            throws Exception
    {
        super(dc);
        fwdb = fb;
        svidb = sb;
        csmdb = cb;
        cred = cr;
        supdb = sp;
        stedb = ste;
    }

    protected DialogDD m$construct()
            throws Exception
    {
        // The dialog's descriptor, self-reference and title are set before the category is built,
        // because the category is given _dialog as its owner.
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = "VLAN Flows : By VLAN IDs";
        h$setCategories(
                new CategoryDD[] {
                        new CategoryDD(_dialog, "", ": VLAN Flows - By VLAN IDs", "Help")
                        {

                            // Builds the group with a fresh ElmtConstrArg and passes it the
                            // enclosing dialog's six fields through _$acceptCArgs. That call also
                            // runs the group's own m$construct, so the group is complete before it
                            // is registered as the named group.
                            protected void m$construct()
                                    throws Exception
                            {
                                h$setNamedGroup(
                                        new Group_VlanGrp(
                                                _thisElement, new ElmtConstrArg())
                                                ._$acceptCArgs(
                                                        fwdb, svidb, csmdb, cred, supdb, stedb));
                            }


                        }
                });
        return this;
    }

    private static final boolean isADP = false;

}
