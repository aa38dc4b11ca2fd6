/*
 * Defines the Eou dialog. Both create factories build a Dialog_EouDlg and return whatever
 * Device.getEffDialogDD gives for it. m$construct sets the descriptor, dialog reference and title,
 * then registers the seven categories in display order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
* Top-level dialog definition
*<p>
*This class enumerates all categories contained within its dialog.
* It extends {@link com.cisco.nm.cvw.cddbase.dlg.DialogDD}
* and provides the factory methods for it.
*<p>
*The method m$construct() creates the Component Descriptors 
* for the categories registered with the dialog.
*/

public class Dialog_EouDlg

   extends com.cisco.nm.cvw.cddbase.dlg.DialogDD

   implements com.cisco.nm.cvw.cddbase.GeneratedIf

{
   private static final boolean isADP = false;

    /**
     * The result may be a different DialogDD from the one just built, so callers should use the
     * returned value.
     */
    public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create (
        DeviceContext _dc) throws Exception {

        com.cisco.nm.cvw.cddbase.dlg.DialogDD dlg =
            new Dialog_EouDlg (_dc);

        return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD (dlg);

    }

    /**
     * Same as create(DeviceContext) but with a null context; the cast gives the null the
     * DeviceContext type expected by the constructor.
     */
    public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create ()

       throws 
          Exception

     {
        com.cisco.nm.cvw.cddbase.dlg.DialogDD dlg =
            new Dialog_EouDlg ((DeviceContext) null);
        return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD (dlg);

    }

    public Dialog_EouDlg (DeviceContext _dc)
                throws Exception {
        super (_dc);
        
    }

protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$construct ()

   throws 
      Exception

   { {
      {

        // _descriptor, _dialog and _title are set before the categories because every category
        // constructor below receives _dialog, which must already refer to this dialog.
        _descriptor = Descriptor._Object;
        
        _dialog = this;
        _title = "Eou";
        
        {

	
		// Array order is category order. Each entry gets this dialog as owner, an empty name, a
		// label and a cvcat key, and entries 2, 3 and 5 later pass _dialog on to their groups.
		h$setCategories (new com.cisco.nm.cvw.cddbase.dlg.CategoryDD[] {
		
			new Dialog_EouDlg$1 (this, _dialog, "", "Eou Details","cvcat:cvcat_conf_dev_eou_eou_details"), 
			new Dialog_EouDlg$2 (this, _dialog, "", "Authorized IP Table","cvcat:cvcat_conf_dev_eou_auth_ip_table"), 
			new Dialog_EouDlg$3 (this, _dialog, "", "Authorized Mac Table","cvcat:cvcat_conf_dev_eou_auth_mac_table"), 
			new Dialog_EouDlg$4 (this, _dialog, "", "Host Configurations","cvcat:cvcat_conf_dev_eou_host_conf"), 
			new Dialog_EouDlg$5 (this, _dialog, "", "Host Query Details","cvcat:cvcat_conf_dev_eou_host_query"), 
			new Dialog_EouDlg$6 (this, _dialog, "", "Host Result Details","cvcat:cvcat_conf_dev_eou_host_result"), 
			new Dialog_EouDlg$7 (this, _dialog, "", "Device Tracking Details","cvcat:cvcat_conf_dev_eou_device_tracking_config_grp") 
		});
        }
    }; } 
// Returns this same instance, now filled in, as the constructed dialog.
return this; 	}
	}
