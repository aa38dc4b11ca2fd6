/*
 * Monitor dialog for a BRI port that adds two channel instance numbers to the generic port monitor
 * dialog it extends. The create methods build it, with or without a device context, and return
 * whatever Device.getEffDialogDD gives back for it. Its m$construct runs the parent's construction
 * and then sets three categories: the interface values and one link per channel. Unlike the config
 * dialog, the channel links do not depend on the interface type.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_briPortMonitor extends Dialog_portMonitor
  implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * Instance numbers of the first and second channel. The channel categories open port monitor
   * dialogs with these in place of inst.
   */
  public int ch1Inst;
  public int ch2Inst;

  public static DialogDD create(DeviceContext dc, int inst, int dummy_ifType, int cardType, int slot, int portNo, procs common, int parentSlot, String sEntPhyVendorType, int ch1Inst, int ch2Inst)
    throws Exception
  {
    {
      return Device.getEffDialogDD(new Dialog_briPortMonitor(dc, inst, dummy_ifType, cardType, slot, portNo, common, parentSlot, sEntPhyVendorType, ch1Inst, ch2Inst));
    }
  }

  public static DialogDD create(int inst, int dummy_ifType, int cardType, int slot, int portNo, procs common, int parentSlot, String sEntPhyVendorType, int ch1Inst, int ch2Inst)
    throws Exception
  {
    {
      // Same as the overload above, but with a null device context.
      return Device.getEffDialogDD(new Dialog_briPortMonitor(null, inst, dummy_ifType, cardType, slot, portNo, common, parentSlot, sEntPhyVendorType, ch1Inst, ch2Inst));
    }
  }

  public Dialog_briPortMonitor(DeviceContext dc, int inst, int dummy_ifType, int cardType, int slot, int portNo, procs common, int parentSlot, String sEntPhyVendorType, int ch1Inst, int ch2Inst)
    throws Exception
  {
    super(dc, inst, dummy_ifType, cardType, slot, portNo, common, parentSlot, sEntPhyVendorType);

    this.ch1Inst = ch1Inst;
    this.ch2Inst = ch2Inst;

    _isMonitor = true;
  }

  protected DialogDD m$construct() throws Exception {
    super.m$construct();

    _descriptor = Descriptor._Object;
    _dialog = this;
    // Set again after super.m$construct(), so the flag is true whatever that step left behind.
    _isMonitor = true;

    h$setCategories(
      new CategoryDD[] {
        new Dialog_briPortMonitor$1(this, _dialog, "", "Interface", "monitor:Typical_Interface_Information"),
        new Dialog_briPortMonitor$3(this, _dialog, "", "Interface : B1 Channel", ""),
        new Dialog_briPortMonitor$4(this, _dialog, "", "Interface : B2 Channel", "")
      }

    );
    return this;
  }
}
