/*
 * Defines the PAE dialog. The factory methods build it with or without a device context and pass
 * it to Device.getEffDialogDD, and m$construct fills in the descriptor, the title and four
 * categories, each supplying one named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_PaeDlg extends DialogDD implements GeneratedIf{
   
   /* This field indicates whether building for ADP or Pen build.
   */
   private static final boolean isADP = false;
   
   public static DialogDD create(DeviceContext parentContext) throws Exception
   {
        // Callers get whatever Device.getEffDialogDD returns for the new dialog, not the
        // constructed instance directly.
        return (Device.getEffDialogDD(new Dialog_PaeDlg(parentContext)));
   }
   
   public static DialogDD create() throws Exception
   {
        // Same as the other factory, but with a null DeviceContext.
        return Device.getEffDialogDD(new Dialog_PaeDlg(null));
   }
   
   public Dialog_PaeDlg(DeviceContext parentContext) throws Exception {
        super(parentContext);
   }
   
   protected DialogDD m$construct() throws Exception {
        this._descriptor = Descriptor._Object;
        this._dialog = this;
        this._title = "PAE";
        // Every category gets an empty category string and its own help key, and h$setCategories
        // receives them in this order.
        h$setCategories(new CategoryDD[]
        {
            new Dialog_PaeDlg$1(this,_dialog,"","PAE Details","cvcat:cvcat_conf_dev_pae_pae_details"),            
            new Dialog_PaeDlg$2(this,_dialog,"","PAE Web Proxy Authentication","cvcat:cvcat_conf_dev_pae_pae_web_proxy_auth"),           
            new Dialog_PaeDlg$3(this,_dialog,"","802.1x Auth users","cvcat:cvcat_conf_dev_pae_auth_users"),
            new Dialog_PaeDlg$4(this,_dialog,"","Notification Control","cvcat:cvcat_conf_dev_pae_notif_cntrl")
        });
        return this;
   }
}
