/*
 * Shows a progress bar while a DlgLaunchThread builds a dialog through Dialog_VlanSer.create and a
 * PollThread is started with that thread. Because _hasOnDisplay is set, the framework calls
 * m$onDisplay again and again. When SessionInfo reports the first-time flag, m$onDisplay resets
 * the flags, sizes the progress steps and starts both threads and a window listener. On other
 * passes it counts "Slot-" tokens in progValueProp's text to set a bar target and moves the bar
 * toward it. Once the cancel flag is reported, it empties the bar and shows the cancel message
 * instead. SessionInfo and StatusInfo entries are keyed by ipaddress and this instance's randNum,
 * the same key the Cancel button and window listener use.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CustomElementDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.progStatus;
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

public class Group_vlanSerLaunch extends GroupDD implements GeneratedIf
{

    public DialogDD parentDlg;

    static public void create(CategoryDD c,DialogDD parentDlg) throws Exception
    {
        c.h$setNamedGroup(new Group_vlanSerLaunch(c,null)
        ._$acceptCArgs(parentDlg));
    }

    public Group_vlanSerLaunch(ElementDD parent,ElmtConstrArg elmtConstrArg)
    {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "vlanSerLaunch";
    }

    /**
     * By the time this runs, after the constructor, the field initializers for ipaddress and
     * randNum have run. That lets m$construct pass them to progValueProp and the Cancel action.
     */
    public Group_vlanSerLaunch _$acceptCArgs(DialogDD parentDlg) throws Exception
    {
        this.parentDlg = parentDlg;
        m$construct();
        return this;
    }

    private static final boolean isADP = false;

    protected void m$construct() throws Exception
    {
        h$setElements(new ElementDD[] { 
        new CustomElementDD(_thisElement,
                      new ElmtConstrArg())
	        {
	            protected java.awt.Component m$getElement() throws Exception
	            {
	                return getProg();
	            }
           },
         progValueProp = new Property_progValueProp(_thisElement, new ElmtConstrArg()
                    .label("progValueProp"))
                    ._$acceptCArgs(ipaddress,randNum),
         cancelMsgProp = new Property_cancelMsgProp(_thisElement, new ElmtConstrArg()
                	.label("cancelMsgProp"))
                	._$acceptCArgs()
                	}); // end of h$setElements
    
    h$setButtons(new ButtonDD[] { 
             Cancel = new ButtonDD(_thisElement,
             			new ElmtConstrArg()
             				.label("Cancel")
             				.alias("Cancel")) {
             		protected void m$action() throws Exception
                    {
                 			// Only records the cancel for this key; the bar and buttons change on
                 			// a later m$onDisplay that reads the flag.
                 			sInfo.setCancelFlag(ipaddress,randNum);
                    }
             }
  }); // end of h$setButtons
    
    }

    protected void m$onDisplay() throws Exception
    {
        // Both flags are read before the first-time branch resets them, so that branch forces the
        // local cancelFlag to false to match.
        boolean firstTimeFlag = sInfo.checkfirstTimeFlag(ipaddress,randNum);
        boolean cancelFlag = sInfo.checkCancelFlag(ipaddress,randNum);
        if (firstTimeFlag)
        {
            Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
            sInfo.resetfirstTimeFlag(ipaddress,randNum);
            sInfo.resetCancelFlag(ipaddress,randNum);
            cancelFlag = false;
            String slot = "";
            updateValue = 1;
            lastTarget = 1;
            // progStatus.Blades must be at least 2, or this divides by zero. With 5 blades,
            // oneBlade is 94 / 4 = 23 and prog_inc is 23 / 6 = 3, so each counted slot adds 23 to
            // the target.
            oneBlade = 94 / (progStatus.Blades - 1);
            prog_inc = oneBlade / 6;
            // Because lastProgressText starts as the current text, slots are only counted once
            // that text changes.
            lastProgressText = progValueProp.value;
            try
            {
                // The launch thread starts first because it is handed to the PollThread. The
                // window listener is added last, after launchThread is set, because windowClosing
                // checks that field.
                launchThread = new DlgLaunchThread(dc(),randNum);
                launchThread.start();
                /*
                 * invokes the polling code
                 */
                pollThread = new PollThread(Device.getDialog(),launchThread,ipaddress,randNum);
                pollThread.start();
                java.awt.Dialog dlgDD = (java.awt.Dialog) Device.getDialog();
                dlgDD.addWindowListener(new MyWindowListener(this));
            }
            catch (Exception e)
            {
            }
        }
        if (cancelFlag == false)  // Case Dialog in Decision Making State
        {
            // Publishes the current progress text under this key on every pass outside the cancel
            // state.
            statInfo.setStatusMsg(ipaddress,randNum,progValueProp.value);
            String readStr = progValueProp.value;
            if (!(lastProgressText.equals(readStr)))
            {
                lastProgressText = progValueProp.value;
                slotCount = 0;
                // Counts each space-separated token containing "Slot-", so "Slot-3 Slot-4 ready"
                // gives 2.
                StringTokenizer st = new StringTokenizer(lastProgressText, " ");
                while (st.hasMoreTokens())
                {
                    String token = st.nextToken();
                    if (token.indexOf("Slot-") != -1)
                    {
                        slotCount++;
                    }
                }
            }
            Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
            int sBarVal = 0;
            sBarVal = (slotCount * oneBlade);
            // slotCount is kept until the status text changes again.
            // Below the target and under 96 the bar creeps up by prog_inc per call; otherwise it
            // jumps to the target.
            if (updateValue < sBarVal && updateValue < 96)
            {
                progress.setValue(updateValue);
                updateValue += prog_inc;
            }
            else
                progress.setValue(sBarVal);
            // When the target moves, the bar is set to the old target and updateValue is raised to
            // it. Example with oneBlade 23, updateValue 25 and the target changing from 46 to 69:
            // the bar is set to 25, then to 46. updateValue ends at 46 and lastTarget at 69, so
            // creeping resumes from 46.
            if (lastTarget != sBarVal)
            {
                if (lastTarget < 96)
                    progress.setValue(lastTarget);
                if (lastTarget > updateValue)
                {
                    updateValue = lastTarget;
                }
                lastTarget = sBarVal;
            }
        }  // Dialog in Decision Making State
        // Repeats on each pass for which checkCancelFlag reports the flag for this key.
        if (cancelFlag == true)  // Dialog in Cancel State
        {
            progress.setValue(0);
            Device.getDialog(parentDlg).getElement(Cancel).setEnabled(false);
            Device.getDialog(parentDlg).getElement(progValueProp).setVisible(false);
            Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(true);
            statInfo.clearStatusMsg(ipaddress,randNum);
        }  // Dialog in Cancel State
    }

  /**
   * Per instance, like oneBlade, prog_inc and lastTarget, so each instance of this group keeps its
   * own progress state.
   */
  public int updateValue = 0;

  public int oneBlade = 0;

  public int slotCount = 0;

  public String lastProgressText = "";

  public  static boolean cancelPressed = false;

   public ButtonDD Cancel;

   public Property_progValueProp progValueProp;

   public Property_cancelMsgProp cancelMsgProp;
   
   public String ipaddress = dc().ipAddress();
   
   Random r = new Random();
   
   /**
    * One random int per instance. Together with ipaddress it keys SessionInfo and StatusInfo, and
    * it is handed to DlgLaunchThread and PollThread.
    */
   int randNum = r.nextInt();
   
   public SessionInfo sInfo = new SessionInfo();
   
   public StatusInfo statInfo = new StatusInfo();
   
   public JProgressBar progress = null;
   
   public JPanel jpanel = null;

   public DlgLaunchThread launchThread = null;
   
   public PollThread pollThread = null;
   
   public int prog_inc;
   
   public int lastTarget = 0;

   /**
    * Builds the panel and bar once and returns the same panel afterwards. progress stays null
    * until this runs, and m$onDisplay calls methods on it.
    */
   public JPanel getProg()
  {
    if (jpanel == null)
    {
      jpanel = new JPanel();

      progress = new JProgressBar();
      progress.setPreferredSize(new Dimension(300, 20));
      progress.setMinimum(0);
      progress.setMaximum(100);
      progress.setValue(0);
      jpanel.add(progress);
    }
    return jpanel;
  }

  /*
   * Window adapter which handles the WINDOW_CLOSING event. It sets the cancel
   * flag, waits for the thread launching the dialog to finish, and closes the
   * dialog
   */
  static class MyWindowListener extends WindowAdapter
  {
    private final Group_vlanSerLaunch owner;

    MyWindowListener(Group_vlanSerLaunch owner)
    {
      this.owner = owner;
    }

    /**
     * If the launch thread is still running, sets the cancel flag and loops until that thread has
     * ended. Only then does it hide and dispose the current dialog.
     */
    public void windowClosing(WindowEvent we)
    {
      try
      {
        if (owner.launchThread != null && owner.launchThread.isAlive())
        {
          owner.sInfo.setCancelFlag(owner.ipaddress,owner.randNum);
          while ((owner.launchThread != null) && (owner.launchThread.isAlive()))
          {
          }
        }

        Dialog dlg = (Dialog) Device.getDialog();

        if (dlg != null)
        {
          dlg.setVisible(false);
          dlg.dispose();
        }

      }
      catch (Exception e)
      {
      }
    }
  }
 }
