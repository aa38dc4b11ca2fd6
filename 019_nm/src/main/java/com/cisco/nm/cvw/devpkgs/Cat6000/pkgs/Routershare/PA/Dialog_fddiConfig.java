/*
 * Defines a two-category configuration dialog for one card. The constructor stores index and
 * smtindex. m$construct sets the descriptor, makes the dialog its own _dialog, and installs the
 * "Card" and "FDDI Station mgmt" categories. Their inline groups later read index and smtindex
 * respectively.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Class Type: DialogDD
 * Create through:
 *    DialogDD fddiConfig = Dialog_fddiConfig.create(entityIndex, fddimibSMTIndex);
 */
public class Dialog_fddiConfig extends DialogDD implements GeneratedIf
{
    // value for use in descriptor for the component type
    private static final boolean isADP = false;
    
    public static DialogDD create(DeviceContext $dc, int p$index, int p$smtindex) throws Exception
    {
        // The caller gets the result of Device.getEffDialogDD for the new dialog, rather than the
        // new dialog object directly.
        return Device.getEffDialogDD(new Dialog_fddiConfig($dc, p$index, p$smtindex));
    }
    public static DialogDD create(int p$index, int p$smtindex) throws Exception
    {
        // Same as the other factory, but with a null DeviceContext, which the constructor passes
        // on to DialogDD.
        return Device.getEffDialogDD(new Dialog_fddiConfig(null, p$index, p$smtindex));
    }

    public Dialog_fddiConfig(DeviceContext $dc, int p$index, int p$smtindex) throws Exception
    {
        super($dc);
        index = p$index;
        smtindex = p$smtindex;
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        // _dialog must be set before the categories are built, because each category receives
        // _dialog as its DialogDD.
        _dialog = this;
        h$setCategories(new CategoryDD[] {
           new Dialog_fddiConfig$1(this, _dialog, "", "Card",
                                                                "config:Displaying_Card_Configuration_Information"),
           new Dialog_fddiConfig$3(this, _dialog, "", "FDDI Station mgmt",
                                                                 "config:FDDI_Station_Management_Information")
        });
        return this;
    }
    //-------------------------------------------------------------------------
    public int index; // Constructor Arg: p$index
    public int smtindex; // Constructor Arg: p$smtindex
}
