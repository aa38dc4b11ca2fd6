/*
 * Lays out the frame relay circuit picker: a filtered table (selFrame) with an interface index
 * column and a DLCI column, plus two buttons. The OK button, labelled "Monitor...", reads the
 * selected row from selFrame to open the per-circuit monitor. Cancel closes the dialog. The button
 * classes reach selFrame through their outer field, so this group must be constructed first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_frameRelayCircDlg$2
  extends GroupDD
{
  public ButtonDD OK;
  public ButtonDD Cancel;
  public IntegerImplPropertyDD frCircuitIfIndex;
  public IntegerImplPropertyDD frCircuitDlci;
  /**
   * Kept as a field because Dialog_frameRelayCircDlg$4 looks the table up by this reference when
   * the button is pressed.
   */
  public TableDD selFrame;
  final Dialog_frameRelayCircDlg$1 outer;
  
  Dialog_frameRelayCircDlg$2(Dialog_frameRelayCircDlg$1 enclosing, ElementDD parent)
    throws Exception
  {
    super(parent);
    outer = enclosing;
  }
  
  protected void m$construct()
    throws Exception
  {
    // The column order matters. Dialog_frameRelayCircDlg$4 parses the first two values of the
    // selected row as index1 and index2, so with this order it passes the interface index first
    // and the DLCI second.
    h$setElements(new ElementDD[] { selFrame = new Dialog_frameRelayCircDlg$3(this, _thisElement, new ElmtConstrArg().label("selFrame"))
      .h$set(new PropertyDD[] {
        frCircuitIfIndex = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("frCircuitIfIndex"), Dsg.walk(".1.3.6.1.2.1.10.32.2.1.1")), 
        frCircuitDlci = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("frCircuitDlci"), Dsg.walk(".1.3.6.1.2.1.10.32.2.1.2")) }) });
    
    // The OK button's alias, "Monitor...", is what distinguishes it from Cancel here. Both buttons
    // receive this group so that they can reach selFrame.
    h$setButtons(new ButtonDD[] { 
      OK = new Dialog_frameRelayCircDlg$4(this, _thisElement, new ElmtConstrArg().label("OK").alias("Monitor...")), 
      Cancel = new Dialog_frameRelayCircDlg$5(this, _thisElement, new ElmtConstrArg().label("Cancel").alias("Cancel")) });
  }
}
