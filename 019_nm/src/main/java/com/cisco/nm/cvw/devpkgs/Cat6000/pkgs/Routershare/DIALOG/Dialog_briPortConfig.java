/*
 * Configuration dialog for a BRI port that adds two channel instance numbers to the generic port
 * configuration dialog it extends. The static create methods build it, with or without a device
 * context, and return whatever Device.getEffDialogDD gives back for it. Its m$construct first runs
 * the parent's construction. It then sets the category list to one Interface category plus links
 * for the two channels, choosing read or edit channel dialogs by Iftype.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_briPortConfig extends Dialog_portConfig
  implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * Instance numbers of the first and second channel. The channel action categories pass these to
   * the channel dialogs in place of inst.
   */
  public int ch1Inst;
  public int ch2Inst;

  public static DialogDD create(DeviceContext dc, int inst, int dummy_ifType, int cardType, int parentSlot, int slot, int portNo, procs common, String sEntPhyVendorType, int ch1Inst, int ch2Inst)
    throws Exception
  {
    {
      return Device.getEffDialogDD(new Dialog_briPortConfig(dc, inst, dummy_ifType, cardType, parentSlot, slot, portNo, common, sEntPhyVendorType, ch1Inst, ch2Inst));
    }
  }

  public static DialogDD create(int inst, int dummy_ifType, int cardType, int parentSlot, int slot, int portNo, procs common, String sEntPhyVendorType, int ch1Inst, int ch2Inst)
    throws Exception
  {
    {
      // Same as the overload above, but with a null device context.
      return Device.getEffDialogDD(new Dialog_briPortConfig(null, inst, dummy_ifType, cardType, parentSlot, slot, portNo, common, sEntPhyVendorType, ch1Inst, ch2Inst));
    }
  }

  public Dialog_briPortConfig(DeviceContext dc, int inst, int dummy_ifType, int cardType, int parentSlot, int slot, int portNo, procs common, String sEntPhyVendorType, int ch1Inst, int ch2Inst)
    throws Exception
  {
    super(dc, inst, dummy_ifType, cardType, parentSlot, slot, portNo, common, sEntPhyVendorType);

    this.ch1Inst = ch1Inst;
    this.ch2Inst = ch2Inst;
  }

  protected DialogDD m$construct() throws Exception {
    super.m$construct();

    // Assigned after the parent's step, so these values hold while the categories below are built.
    // The category array always has five slots. With Iftype 77 it is {$1, $3, null, $5, null}, and
    // with any other value it is {$1, null, $4, null, $6}.
    _descriptor = Descriptor._Object;
    _dialog = this;

    // Iftype 77 gets the read-only channel dialogs, any other type the editable ones.
    h$setCategories(
      new CategoryDD[] {
        new Dialog_briPortConfig$1(this, _dialog, "", "Interface", "config:Typical_Interface_Configuration_Information"),
        Iftype != 77 ? null : new Dialog_briPortConfig$3(this, _dialog, "", "Interface : B1 Channel", ""),
        Iftype == 77 ? null : new Dialog_briPortConfig$4(this, _dialog, "", "Interface : B1 Channel", ""),
        Iftype != 77 ? null : new Dialog_briPortConfig$5(this, _dialog, "", "Interface : B2 Channel", ""),
        Iftype == 77 ? null : new Dialog_briPortConfig$6(this, _dialog, "", "Interface : B2 Channel", "")
      }

    );
    return this;
  }
}
