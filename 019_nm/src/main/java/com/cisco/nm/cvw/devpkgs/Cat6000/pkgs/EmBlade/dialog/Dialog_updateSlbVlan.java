package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

//----------------------------------------------------------------------------
//
//    Dialog_updateSlbVlan.java
//
//----------------------------------------------------------------------------
public class Dialog_updateSlbVlan extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    //------------------------------------------------------------------------
    //    Static factory method for this class for creation and initialization
    //    with arguments.
    //
    //    @return the new object.
    //
    public static DialogDD create( DeviceContext dc, credInfo loginD, String slotno, String ipaddress, String inputstr[][], DialogDD parent)
        throws Exception
    {
        // Device.getEffDialogDD decides which DialogDD is actually returned for the new instance.
        return Device.getEffDialogDD
            (new Dialog_updateSlbVlan (dc, loginD, slotno, ipaddress, inputstr,parent));
    }

    /**
     *    Static factory method for this class for creation and
     *    initialization with arguments, without a device context.
     *    @return the new object.
     *    @throws  Exception model construct creation error.
     */
    public static DialogDD create( credInfo loginD, String slotno, String ipaddress, String[][] inputstr, DialogDD parent )
        throws Exception
    {
        // Same as the other factory, but with a null device context.
        return Device.getEffDialogDD
            (new Dialog_updateSlbVlan (null, loginD, slotno, ipaddress, inputstr,parent));
    }

    /**
     *    Constructor for creation and initialization with arguments.
     *    @throws   Exception model construct creation error.
     */
    public  Dialog_updateSlbVlan
        ( DeviceContext dc, credInfo loginD, String slotno, String ipaddress, String[][] inputstr, DialogDD parent)
        throws Exception
    {
        // The fields are set after the superclass constructor runs, so they are still unset during
        // any work that constructor does.
        super(dc);
        this.loginD =loginD;
        this.slotno = slotno;
        this.ipaddress = ipaddress;
        this.inputstr =inputstr;
        this.parent    = parent;
    }

    /**
     *    Protected constructor-like method that sets up the descriptor,
     *    title and category of this dialog.
     *    @throws  Exception model construct creation error.
     */
    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;

        _dialog   =  this;
        _title    = "Modify CSM VLAN";

        // The dialog has one category, and its title and help key are fixed here.
        h$setCategories( new CategoryDD[] {
            new Dialog_updateSlbVlan$1( this, _dialog, "",
                            ": Modify CSM VLAN",
                            "cvcat:cat6kios_csm_modify_csm_vlans" ) } );

        return this;
    }

    public credInfo loginD;
    public String slotno;
    public String ipaddress;
    public String[][] inputstr;
    public DialogDD  parent;



}
