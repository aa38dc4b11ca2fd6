/*
 * Builds the top-level "PCFs & Service Options" monitor dialog for a device. Its single category
 * holds one named group, Group_pcfSoGrp, and that group supplies the content. The title is the
 * device context's IP address followed by the dialog name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_pcfSoDlg extends DialogDD implements GeneratedIf {
  private static final boolean isADP = false;

  /**
   * Returns whatever Device.getEffDialogDD gives back for a new dialog bound to the given context.
   */
  public static DialogDD create(DeviceContext dc) throws Exception {
    return Device.getEffDialogDD(new Dialog_pcfSoDlg(dc));
  }

  /**
   * Passes a null context, while m$construct still reads dc().ipAddress() for the title.
   */
  public static DialogDD create() throws Exception {
    return Device.getEffDialogDD(new Dialog_pcfSoDlg(null));
  }

  public Dialog_pcfSoDlg(DeviceContext dc) throws Exception {
    super(dc);
  }

  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _title = new StringBuffer().append(dc().ipAddress()).append(" : PCFs & Service Options").toString();
    final CategoryDD _category0;
    _category0 = new CategoryDD(_dialog, "", "PCFs & Service Options", "monitor:cdma_pdsn_pcf_so_table") {
      protected void m$construct() throws Exception {
        {
          // Unlike the per-row monitor dialog, this category uses a named group class with default
          // constructor arguments and no extra _$acceptCArgs values.
          final GroupDD _namedGrp0 = new Group_pcfSoGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs();
          h$setNamedGroup(_namedGrp0);
        }
      }
    };
    // Only one category is registered, so the dialog shows just the PCF/service-option table.
    h$setCategories(new CategoryDD[] { _category0});
    return this;
  }
}
