/*
 * Defines the TCP configuration dialog, built the same way as the PAE dialog. The factories pass a
 * new instance through Device.getEffDialogDD, and m$construct sets the descriptor and title and
 * installs two categories, settings and connections, each building its own inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_TCPConfig extends DialogDD implements GeneratedIf{
   
   /* This field indicates whether building for ADP or Pen build.
   */
   private static final boolean isADP = false;
   
   public static DialogDD create(DeviceContext parentContext) throws Exception
   {
        return (Device.getEffDialogDD(new Dialog_TCPConfig(parentContext)));
   }
   
   public static DialogDD create() throws Exception
   {
        // Builds with a null DeviceContext and is otherwise identical to the factory that takes a
        // context.
        return Device.getEffDialogDD(new Dialog_TCPConfig(null));
   }
   
   public Dialog_TCPConfig(DeviceContext parentContext) throws Exception {
        super(parentContext);
   }
   
   protected DialogDD m$construct() throws Exception {
        this._descriptor = Descriptor._Object;
        this._dialog = this;
        this._title = "Config Device:TCP";
        // Settings come first and connections second in the array passed to h$setCategories, and
        // both use an empty category string.
        h$setCategories(new CategoryDD[]
        {
            new Dialog_TCPConfig$1(this,_dialog,"","TCP Configuration","cvcat:cvcat_conf_dev_tcp"),            
            new Dialog_TCPConfig$3(this,_dialog,"","TCP Connections","cvcat:cvcat_conf_dev_tcp_conns")
        });
        return this;
   }
}
