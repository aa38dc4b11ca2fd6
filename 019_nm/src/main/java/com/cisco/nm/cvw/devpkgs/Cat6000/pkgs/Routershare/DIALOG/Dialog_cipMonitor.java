/*
 * Builds a monitor dialog descriptor for one CIP card subchannel, identified by a slot, a port
 * number and a subchannel index. The static create methods build the dialog, one with an explicit
 * device context and one with null, and return what Device.getEffDialogDD gives for it. The
 * constructor only stores the three indexes and sets the monitor flag. m$construct builds a single
 * category holding one inline group of seven statistic properties, and each property receives the
 * same three indexes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Monitoring dialog for CIP card subchannel statistics
 */
public class Dialog_cipMonitor extends DialogDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {
  private static final boolean isADP = false;
  /**
   * Slot, port number and index are read by the nested group's m$construct when it runs, not
   * captured when the nested classes are created, so their values at that moment are what every
   * property receives.
   */
  public int slot;
  public int portNo;
  public int index;

  /**
   * Create dialog descriptor in the context of particular deviceContext
   * @return dialog descriptor's generated code
   */
  public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(com.cisco.nm.cvw.ucl.DeviceContext dc, int slot, int portNo, int index) throws Exception {
    // Returns what getEffDialogDD gives for a new dialog bound to dc; any Exception from the
    // constructor propagates to the caller.
    return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_cipMonitor(dc, slot, portNo, index));
  }

  /**
   * Create dialog descriptor in the context of current deviceContext
   * @return dialog descriptor's generated code
   */
  public static DialogDD create(int slot, int portNo, int index) throws Exception {
    // Same as the other create, but the dialog is built with a null device context.
    return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_cipMonitor(null, slot, portNo, index));
  }

  /**
   * Constructor.
   * @param dc device context
   * @param slot slot index
   * @param portNo port number index
   * @param index subchannel index
   */
  public Dialog_cipMonitor(com.cisco.nm.cvw.ucl.DeviceContext dc, int slot, int portNo, int index) throws Exception {
    super(dc);
    this.slot = slot;
    this.portNo = portNo;
    this.index = index;
    // Marks the descriptor as a monitor dialog; m$construct sets the same flag again before
    // building its contents.
    _isMonitor = true;
  }

  /**
   * Dialog's construction method.
   * @return dialog descriptor (this)
   */
  protected DialogDD m$construct() throws Exception {
    // Points the descriptor at the package's Descriptor._Object and makes this dialog its own
    // _dialog, which the nested category is constructed with.
    _descriptor = Descriptor._Object; _dialog = this;
    _isMonitor = true; 

    // One category with a single inline group; the nested CategoryDD and GroupDD are anonymous
    // subclasses whose own m$construct methods fill in their contents, with _category and
    // _thisElement passed as owners.
    h$setCategories(new CategoryDD[] {
      new CategoryDD(_dialog, "", "Subchannel", "cvsna:cvsna_cip_conf_daughter") {

        protected void m$construct() throws Exception {
          h$setInlineGroup(
            new GroupDD(_category) {
              public Property_cipCardSubChannelConnectionsprop cipCardSubChannelConnectionsprop;
              public Property_cipCardSubChannelCancelsprop cipCardSubChannelCancelsprop;
              public Property_cipCardSubChannelSelectiveResetsprop cipCardSubChannelSelectiveResetsprop;
              public Property_cipCardSubChannelSystemResetsprop cipCardSubChannelSystemResetsprop;
              public Property_cipCardSubChannelDeviceErrorsprop cipCardSubChannelDeviceErrorsprop;
              public Property_cipCardSubChannelWriteBlocksDroppedprop cipCardSubChannelWriteBlocksDroppedprop;
              public Property_cipCardSubChannelCuBusiesprop cipCardSubChannelCuBusiesprop;

              protected void m$construct() throws Exception {
                // Seven counters, each built with its field name as label and chart(0), then given
                // slot, portNo and index through _$acceptCArgs; the value that call returns is
                // stored in both the field and the element array, in the order shown.
                h$setElements(new ElementDD[] {
                cipCardSubChannelConnectionsprop = 
                        new 
                          Property_cipCardSubChannelConnectionsprop(_thisElement, new 
                            ElmtConstrArg().label("cipCardSubChannelConnectionsprop").chart(0)).
                              _$acceptCArgs(slot, portNo, index),
                cipCardSubChannelCancelsprop = 
                        new 
                          Property_cipCardSubChannelCancelsprop(_thisElement, new 
                            ElmtConstrArg().label("cipCardSubChannelCancelsprop").chart(0)).
                              _$acceptCArgs(slot, portNo, index),
                cipCardSubChannelSelectiveResetsprop = 
                        new 
                          Property_cipCardSubChannelSelectiveResetsprop(_thisElement, new 
                            ElmtConstrArg().label("cipCardSubChannelSelectiveResetsprop").chart(0)).
                              _$acceptCArgs(slot, portNo, index),
                cipCardSubChannelSystemResetsprop = 
                        new 
                          Property_cipCardSubChannelSystemResetsprop(_thisElement, new 
                            ElmtConstrArg().label("cipCardSubChannelSystemResetsprop").chart(0)).
                              _$acceptCArgs(slot, portNo, index),
                cipCardSubChannelDeviceErrorsprop = 
                        new 
                          Property_cipCardSubChannelDeviceErrorsprop(_thisElement, new 
                            ElmtConstrArg().label("cipCardSubChannelDeviceErrorsprop").chart(0)).
                              _$acceptCArgs(slot, portNo, index),
                cipCardSubChannelWriteBlocksDroppedprop = 
                        new 
                          Property_cipCardSubChannelWriteBlocksDroppedprop(_thisElement, new 
                            ElmtConstrArg().label("cipCardSubChannelWriteBlocksDroppedprop").chart(0)).
                              _$acceptCArgs(slot, portNo, index),
                cipCardSubChannelCuBusiesprop = 
                        new 
                          Property_cipCardSubChannelCuBusiesprop(_thisElement, new 
                            ElmtConstrArg().label("cipCardSubChannelCuBusiesprop").chart(0)).
                              _$acceptCArgs(slot, portNo, index)});
              }
          });
        }
      }
    });  /* categories */

    return this;
  }  

}
