/*
 * Shows a progress bar, status text and a Cancel button while a launch thread runs for a given
 * slot number. The first m$onDisplay call starts a DlgLaunchThread and a PollThread and attaches a
 * window listener. Each later call turns the progress text into a bar value by counting "Slot-"
 * tokens. Cancellation passes through a SessionInfo flag keyed by the device ipaddress and this
 * instance's randNum, which either the Cancel button or closing the window can set. getProg must
 * have run before m$onDisplay, because it creates the bar that m$onDisplay writes to.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.StatusInfo;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class Group_csmCfgLaunch extends GroupDD implements GeneratedIf {
  private static final boolean isADP = false;

  public static void create(CategoryDD parent, String slotNo, DialogDD parentDlg) throws Exception {
    parent.h$setNamedGroup(new Group_csmCfgLaunch(parent, null)._$acceptCArgs(slotNo, parentDlg));
  }

  public Group_csmCfgLaunch(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._hasOnDisplay = true;
    this._label = "csmCfgLaunch";
  }

  /**
   * Stores slotNo for the launch thread and parentDlg for the element lookups in m$onDisplay, then
   * builds the elements.
   */
  public Group_csmCfgLaunch _$acceptCArgs(String slotNo, DialogDD parentDlg) throws Exception {
    this.slotNo = slotNo;
    this.parentDlg = parentDlg;
    m$construct();
    return this;
  }

  protected void m$construct() throws Exception {
    // ipaddress and randNum are field initializers, so they already hold their values when they
    // are passed to Property_progValueProp here.
    h$setElements(new ElementDD[] {
          new Group_csmCfgLaunch$1(this, this._thisElement, new ElmtConstrArg()),
          this.progValueProp = new Property_progValueProp(this._thisElement, new ElmtConstrArg(). label("progValueProp"))._$acceptCArgs(this.ipaddress, this.randNum),
          this.cancelMsgProp = new Property_cancelMsgProp(this._thisElement, new ElmtConstrArg(). label("cancelMsgProp"))._$acceptCArgs()
    });
    h$setButtons(new ButtonDD[] {
      this.Cancel = new Group_csmCfgLaunch$2(this, this._thisElement, new ElmtConstrArg().label("Cancel").alias("Cancel"))
    });

  }

  protected void m$onDisplay() throws Exception {

    // Both flags are read before the first-time branch resets them, so on the first call
    // cancelFlag keeps the value it had before the reset.
    boolean firstTimeFlag = sInfo.checkfirstTimeFlag(ipaddress, randNum);
     boolean cancelFlag = sInfo.checkCancelFlag(ipaddress, randNum);
     if(firstTimeFlag == true){
       Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);

       sInfo.resetfirstTimeFlag(ipaddress, randNum);
       sInfo.resetCancelFlag(ipaddress, randNum);
       String slot = "";
       updateValue = 1;
       lastTarget = 1;
       // oneBlade is the bar share for one slot, 47 out of a maximum of 100. prog_inc is 47/6,
       // which integer division makes 7.
       oneBlade = 47;
       prog_inc = oneBlade/6;
       // Using the current text as the baseline means text already present at launch adds no slots
       // until that text changes.
       lastProgressText = progValueProp.value;

       try {

       launchThread = new DlgLaunchThread(dc(),8,slotNo,randNum);
       launchThread.start();
       pollThread = new PollThread(Device.getDialog(),launchThread,ipaddress,randNum);
       pollThread.start();
         Dialog dlgDD =(Dialog) Device.getDialog();
         dlgDD.addWindowListener(new MyWindowListener());

      }catch(Throwable e) {
            e.printStackTrace();
          }
     }
     if (cancelFlag == false) {
      statInfo.setStatusMsg(ipaddress, randNum, progValueProp.value);
      String readStr = progValueProp.value;
      // The count is redone only when the text has changed. Each token containing "Slot-" counts
      // once, so text naming two slots gives slotCount 2 and a target of 94.
      if (!lastProgressText.equals(readStr)) {
        lastProgressText = progValueProp.value;
        slotCount = 0;
        StringTokenizer st = new StringTokenizer (lastProgressText," ");
        while(st.hasMoreTokens()) {
         String token = st.nextToken();
         if (token.indexOf("Slot-") != -1) {
           slotCount++;
         }
        }
      }
      Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
      int sBarVal = slotCount * oneBlade;
      // Example with one slot in the text: updateValue 1 is below 47, so the bar shows 1 and
      // updateValue becomes 8. Later calls show 8, 15, 22, 29, 36 and 43; then 50 fails the test
      // and the bar is set to 47. The 96 cap stops the stepping near the top of the bar.
      if (updateValue < sBarVal && updateValue < 96) {
        progress.setValue(updateValue);
        updateValue = updateValue + prog_inc;
      } else {
        progress.setValue(sBarVal);
      }
      // When the target changes, the bar is set to the old target and updateValue is raised to it
      // if it lags behind. lastTarget then follows sBarVal, so moving from 47 to 94 resumes
      // stepping from at least 47.
      if (lastTarget != sBarVal) {
        progress.setValue(lastTarget);
        if(lastTarget > updateValue)
          updateValue = lastTarget;
        lastTarget = sBarVal;
      }


    }

    // This branch runs on every display call while the flag is set, so the cancelled view is
    // applied again each time.
    if (cancelFlag == true) {
      progress.setValue(0);
      Device.getDialog(parentDlg).getElement(this.Cancel).setEnabled(false);
      Device.getDialog(parentDlg).getElement(progValueProp).setVisible(false);
      Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(true);
      statInfo.clearStatusMsg(ipaddress, randNum);
    }

  }

  public String slotNo;
  public DialogDD parentDlg;
  public ButtonDD Cancel;
  public Property_progValueProp progValueProp;
  public Property_cancelMsgProp cancelMsgProp;

  /**
   * These belong to each open instance, so each keeps its own progress state.
   */
  public int updateValue = 0;
  public int oneBlade = 0;
  public int slotCount = 0;
  public String lastProgressText = "";

  public static boolean cancelPressed = false;
  /**
   * ipaddress comes from dc() at construction and randNum is a fresh random int per instance.
   * Together they form the key passed to every sInfo and statInfo call, so two instances for the
   * same device use different keys unless their random values match.
   */
  public String ipaddress = dc().ipAddress();
  Random r = new Random();
  int randNum = r.nextInt();
  public SessionInfo sInfo = new SessionInfo();
  public StatusInfo statInfo = new StatusInfo();
  public JProgressBar progress = null;
  public JPanel jpanel = null;
  public DlgLaunchThread launchThread = null;
  public infoThread iT =  null;
  public PollThread pollThread = null;
  /**
   * prog_inc is set only in the first-time branch and stays zero before that.
   */
  public int prog_inc;

  public int lastTarget = 0;

  /**
   * Builds the panel and its 0 to 100 bar once and returns the same panel afterwards. progress
   * stays null until this runs, and the setValue calls in m$onDisplay depend on it.
   */
  public JPanel getProg() {

    if(jpanel == null) {
      jpanel = new JPanel();
      progress = new JProgressBar();
      progress.setPreferredSize(new Dimension(300,20));
      progress.setMinimum(0);
      progress.setMaximum(100);
      progress.setValue(0);
      jpanel.add(progress);
    }
    return jpanel;
  }

  /**
   * On closing, if the launch thread is still alive, sets the cancel flag and spins until the
   * thread has ended, then hides and disposes the dialog. Any exception raised here is caught and
   * dropped.
   */
  class MyWindowListener extends WindowAdapter {
  public void windowClosing(WindowEvent we) {
         try {
           if(launchThread !=null && launchThread.isAlive()) {
             sInfo.setCancelFlag(ipaddress, randNum);
             // wait until the launch thread has seen the cancel flag and finished
             while(launchThread !=null && launchThread.isAlive()) {}
           }
           Dialog dlg = (Dialog) Device.getDialog();
           if (dlg != null) {
             dlg.setVisible(false);
             dlg.dispose();

           }
         }catch(Exception e) {

         }
     }
   }

}
