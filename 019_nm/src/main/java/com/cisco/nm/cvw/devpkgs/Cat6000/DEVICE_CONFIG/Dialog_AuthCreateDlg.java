/*
 * Describes a "Row Creation" dialog with one category, Dialog_AuthCreateDlg$1, whose group
 * receives this dialog's parentDialog. Both create methods construct an instance and return what
 * Device.getEffDialogDD gives back for it, not necessarily the instance itself.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_AuthCreateDlg
extends DialogDD
implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Passed on to the category's group when that group is built.
     */
    public DialogDD parentDialog;
    
    public static DialogDD create(DeviceContext deviceCtx, DialogDD _parent)
    throws Exception
    {
      return Device.getEffDialogDD(new Dialog_AuthCreateDlg(deviceCtx, _parent));
    }
    
    public static DialogDD create(DialogDD _parent)
    throws Exception
    {
      // Same as the other overload, but the superclass gets a null device context.
      return Device.getEffDialogDD(new Dialog_AuthCreateDlg(null, _parent));
    }
    
    public Dialog_AuthCreateDlg(DeviceContext deviceCtx, DialogDD _parent)
    throws Exception
    {
      super(deviceCtx);
      this.parentDialog = _parent;
    }
    
    protected DialogDD m$construct()
    throws Exception
    {
      this._descriptor = Descriptor._Object;
      // Set before the category is created below, because the category's constructor receives
      // _dialog; swapping the order would hand it the earlier value.
      this._dialog = this;
      this._title = "Row Creation";
      h$setCategories(new CategoryDD[] { new Dialog_AuthCreateDlg$1(this, this._dialog, "", "", "") });
      return this;
    }
}
