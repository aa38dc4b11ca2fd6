/*
 * Starts a DlgLaunchThread and a PollThread, then shows their progress in a 0 to 100 bar driven by
 * the text of progValueProp. create builds the group through _$acceptCArgs, which stores the slot
 * and parent dialog and then runs m$construct to add the bar, two properties and a Cancel button.
 * Each m$onDisplay call moves the bar toward a target taken from how many "Slot-" tokens the text
 * holds; the first call also starts the threads. Cancelling by button or by closing the window
 * sets a SessionInfo flag under ipaddress and randNum, and the next m$onDisplay switches the group
 * to its cancelled view.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.StatusInfo;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class Group_FwsmCfgLaunch1 extends GroupDD implements GeneratedIf
{

    private static final boolean isADP = false;

    /**
     * Adds the custom element for the bar, then the progress text and cancel message properties,
     * then Cancel; the properties are kept in fields so m$onDisplay can find them in the dialog.
     */
    protected void m$construct() throws Exception
    {
        // The custom element returns getProg(), the only place the progress field gets its bar.
        h$setElements(new ElementDD[] { new CustomElementDD(
                _thisElement, new ElmtConstrArg()) {

            protected Component m$getElement() throws Exception
            {
                return getProg();
            }
        },
                progValueProp = new Property_progValueProp(
                        _thisElement, new ElmtConstrArg()
                                .label("progValueProp"))._$acceptCArgs(
                                ipaddress, randNum),
                cancelMsgProp = new Property_cancelMsgProp(
                        _thisElement, new ElmtConstrArg()
                                .label("cancelMsgProp"))._$acceptCArgs() });

        h$setButtons(new ButtonDD[] {
                Cancel = new ButtonDD(_thisElement, new ElmtConstrArg()
                        .label("Cancel").alias("Cancel")) {
                    protected void m$action() throws Exception
                    {
                        // Only sets the flag; the visible change happens on the next m$onDisplay
                        // that reads it.
                        sInfo.setCancelFlag(ipaddress, randNum);
                    }
                }, });
    }

    /**
     * Sets _hasOnDisplay, which goes with the m$onDisplay override; elements are added later by
     * _$acceptCArgs.
     */
    public Group_FwsmCfgLaunch1(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {

        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "FwsmCfgLaunch1";
    }

    /*
     * Instantiates the group and registers it as a named group of the
     * given category.
     */
    public static void create(CategoryDD c, String slotNo, DialogDD parentDlg)
            throws Exception
    {

        // Registration comes after _$acceptCArgs, so the category receives a group whose elements
        // are already built.
        Group_FwsmCfgLaunch1 ths = new Group_FwsmCfgLaunch1(c, null)
                ._$acceptCArgs(slotNo, parentDlg);
        c.h$setNamedGroup(ths);
    }

    public Group_FwsmCfgLaunch1 _$acceptCArgs(String slotNo, DialogDD parentDlg)
            throws Exception
    {

        this.slotNo = slotNo;
        this.parentDlg = parentDlg;

        // Runs after the field initializers, so ipaddress and randNum already hold values when
        // progValueProp receives them.
        m$construct();

        return this;
    }

    /**
     * Next value to show while the bar steps toward its target; grows by prog_inc per call.
     */
    public int updateValue = 0;

    public int oneBlade = 0;

    public int slotCount = 0;

    public String lastProgressText = "";

    public static boolean cancelPressed = false;

    /**
     * Read from the device context at creation; with randNum it is the key passed to every
     * SessionInfo and StatusInfo call.
     */
    public String ipaddress = dc().ipAddress();

    Random r = new Random();

    /**
     * Drawn once per instance and also passed to the property and both threads.
     */
    int randNum = r.nextInt();

    public SessionInfo sInfo = new SessionInfo();

    public StatusInfo statInfo = new StatusInfo();

    /**
     * Null until getProg runs; m$onDisplay calls setValue without a check, so the custom element
     * must exist before the first display.
     */
    public JProgressBar progress = null;

    public JPanel jpanel = null;

    public DlgLaunchThread launchThread = null;

    public PollThread pollThread = null;

    /**
     * Step for updateValue: 47 / 6 = 7 by integer division.
     */
    public int prog_inc;

    public int lastTarget = 0;

    public infoThread iT = null;

    protected void m$onDisplay() throws Exception
    {
        // Both flags are read before the first-time block resets them, so this call still uses the
        // cancelFlag read here.
        boolean firstTimeFlag = sInfo.checkfirstTimeFlag(ipaddress, randNum);
        boolean cancelFlag = sInfo.checkCancelFlag(ipaddress, randNum);
        if (firstTimeFlag) // this block gets called only when you launch the session for the fwsm module. not for every timer call
        {        	
            Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(
                    false);
            sInfo.resetfirstTimeFlag(ipaddress, randNum);
            sInfo.resetCancelFlag(ipaddress, randNum);
			
            String slot = "";

            // With these values the bar steps 1, 8, 15, 22 and so on while below its target.
            updateValue = 1;
            lastTarget = 1;
            oneBlade = 47;
            prog_inc = oneBlade / 6;

            // Current text becomes the baseline, so slotCount stays 0 until the text first
            // changes.
            lastProgressText = progValueProp.value;
            try
            {
                // Any failure starting the threads or adding the listener is printed, and the
                // method continues.
                launchThread = new DlgLaunchThread(dc(),
                        4, slotNo,
                        randNum);
                launchThread.start();
                pollThread = new PollThread(Device.getDialog(), launchThread,
                        ipaddress, randNum);
                pollThread.start();
                Dialog dlgDD = (Dialog) Device.getDialog();
                dlgDD.addWindowListener(new MyWindowListener(this));
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }

        if (!cancelFlag)
        {
            //
            // set the statusMsg property in the status info instance
            // so that the dialog thread can read the status.

            statInfo.setStatusMsg(ipaddress, randNum, progValueProp.value);

            String readStr = progValueProp.value;
            // Slots are recounted only when the text changed; otherwise slotCount keeps the last
            // count.
            if (!lastProgressText.equals(readStr))
            {

                lastProgressText = progValueProp.value;
                slotCount = 0;
                // Counts space-separated tokens containing "Slot-" anywhere; "Slot-3 Slot-4 done"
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

            Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(
                    false);
            // 47 per slot: 1 slot gives 47, 2 give 94, 3 give 141, above the bar maximum of 100.
            int sBarVal = slotCount * oneBlade;
            /* code for setting progress bar */
            if ((updateValue < sBarVal) && (updateValue < 96))
            {
                // With target 47 the bar shows 1, 8, 15, ..., 43; then updateValue is 50, not
                // below 47, so the bar shows 47.
                progress.setValue(updateValue);
                updateValue = updateValue + prog_inc;
            } else
            {
                progress.setValue(sBarVal);
            }
            // lastTarget keeps the previous target; when the target changes, the bar is first shown
            // at the old target and updateValue does not fall behind it.
            if (lastTarget != sBarVal)
            {
                // On a target change this overrides the value set above; going from 0 to 47 the
                // bar shows 0 and lastTarget becomes 47.
                progress.setValue(lastTarget);
                if (lastTarget > updateValue)
                    updateValue = lastTarget;
                lastTarget = sBarVal;
            }
        }
        
        if(cancelFlag)
        {
            // These steps repeat on every later call while the flag stays set.
            progress.setValue(0);
            Device.getDialog(parentDlg).getElement(Cancel).setEnabled(false);
            Device.getDialog(parentDlg).getElement(progValueProp).setVisible(
                    false);
            Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(
                    true);

        	statInfo.clearStatusMsg(ipaddress, randNum);
        }
    }

    /**
     * Builds the panel and a 300 by 20 bar on the first call and returns the same panel after
     * that.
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

    static class MyWindowListener extends WindowAdapter
    {
        MyWindowListener(Group_FwsmCfgLaunch1 owner)
        {
            this.owner = owner;
        }

        /**
         * If the launch thread is alive, sets the cancel flag and loops until it ends, so this
         * call blocks until then; exceptions are dropped, and one thrown before dispose leaves the
         * dialog undisposed.
         */
        public void windowClosing(WindowEvent we)
        {
            try
            {
                if ((owner.launchThread != null)
                        && (owner.launchThread.isAlive()))
                {
                    owner.sInfo.setCancelFlag(owner.ipaddress, owner.randNum);
                    // wait until the launch thread has finished
                    while ((owner.launchThread != null)
                            && (owner.launchThread.isAlive()))
                    {
                        ;
                    }
                }

                Dialog dlg = (Dialog) Device.getDialog();
                if (dlg != null)
                {
                    dlg.setVisible(false);
                    dlg.dispose();
                }
            } catch (Exception ex)
            {
                ;
            }

        }

        private final Group_FwsmCfgLaunch1 owner;
    }

    public String slotNo;

    public DialogDD parentDlg;

    public ButtonDD Cancel;

    public Property_progValueProp progValueProp;

    public Property_cancelMsgProp cancelMsgProp;

}
