/*
 * Progress group shown while a VLAN flow dialog is built in the background. On the first
 * m$onDisplay it starts a DlgLaunchThread and a PollThread; the PollThread refreshes the dialog
 * every two seconds while the launch thread runs. Later m$onDisplay calls move a 0–100 progress
 * bar by counting "Slot-" tokens in progValueProp's text. Session state (first-time flag, cancel
 * flag, status message) lives in SessionInfo and StatusInfo, keyed by the device IP address and a
 * random number chosen per instance. The Cancel button and the window listener only set the cancel
 * flag; the next m$onDisplay reacts to it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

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

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class Group_vlanVisLaunch extends GroupDD
        implements GeneratedIf
{

    public Group_vlanVisLaunch(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg)
    {
        // Sets _hasOnDisplay so that the group's m$onDisplay step is used.
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "vlanVisLaunch";
    }

    /**
     * parentDlg is kept so m$onDisplay can look up this group's elements with
     * Device.getDialog(parentDlg).
     */
    public Group_vlanVisLaunch _$acceptCArgs(DialogDD dd)
            throws Exception 
    {
        parentDlg = dd;
        m$construct();
        return this;
    }

    public static void create(
            CategoryDD c,
            DialogDD dd)
            throws Exception
    {
        c.h$setNamedGroup(
                new Group_vlanVisLaunch(c, null)._$acceptCArgs(dd));
    }

    protected void m$construct()
            throws Exception
    {
        h$setElements(
                new ElementDD[] {
                        new CustomElementDD(_thisElement, new ElmtConstrArg()) {

                            protected Component m$getElement()
                                    throws Exception
                            {
                                return getProg();
                            }


                        },
                    progValueProp = new Property_progValueProp(_thisElement, new ElmtConstrArg().label("progValueProp"))._$acceptCArgs(
                                 ipaddress,
                                 randNum
                        ),
                    cancelMsgProp = new Property_cancelMsgProp(_thisElement, new ElmtConstrArg().label("cancelMsgProp"))._$acceptCArgs(

                        )
                });
        h$setButtons(
                new ButtonDD[] {
                        Cancel = new ButtonDD(_thisElement, new ElmtConstrArg().label("Cancel").alias("Cancel"))
                        {

                            // Only records the cancel request for this session; the bar, button
                            // and messages change on the next m$onDisplay.
                            protected void m$action()
                                    throws Exception
                            {
                                sInfo.setCancelFlag(ipaddress,randNum);
                            }


                        }
                });
    }

    protected void m$onDisplay()
            throws Exception
    {
        boolean firstTimeFlag=sInfo.checkfirstTimeFlag(ipaddress,randNum);
        boolean cancelFlag=sInfo.checkCancelFlag(ipaddress,randNum);
        // First display for this session: clears both flags, hides the cancel message, computes
        // step sizes and starts the threads. For example, with progStatus.Blades = 5, oneBlade =
        // 94/4 = 23 and prog_inc = 23/6 = 3, using integer division.
        if(firstTimeFlag)
        {
             Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
             sInfo.resetfirstTimeFlag(ipaddress,randNum);
             sInfo.resetCancelFlag(ipaddress,randNum);
             cancelFlag=false;
             String slot="";
             updateValue=1;
             lastTarget=1;
             oneBlade=94/(progStatus.Blades-1);
             prog_inc=oneBlade/6;
             lastProgressText=progValueProp.value;
             try
             {
                 // The launch thread is started before the poll thread, which receives it and
                 // waits on it, together with the dialog to refresh. The window listener then lets
                 // closing the window cancel the session.
                 launchThread = new DlgLaunchThread(dc(),randNum);
                 launchThread.start();
                 pollThread = new PollThread(Device.getDialog(), launchThread,ipaddress,randNum);
                 pollThread.start();
                 Dialog dlgDD = (Dialog)Device.getDialog();
                 dlgDD.addWindowListener(new MyWindowListener(this));
             }
             catch(Exception e)
             {

             }

         }
        // Publishes the current progress text as this session's status message. It recounts the
        // "Slot-" tokens only when the text has changed, so slotCount keeps its value between
        // identical texts.
        if(!cancelFlag)
        {//cancel flag not set.
         statInfo.setStatusMsg(ipaddress,randNum,progValueProp.value) ;
         String readStr=progValueProp.value;
         if(!lastProgressText.equals(readStr))
         {
          lastProgressText=progValueProp.value;
          slotCount=0;
          StringTokenizer st = new StringTokenizer(lastProgressText, " ");

          for (; st.hasMoreTokens();)
          {
           String token = st.nextToken();
           if(token.indexOf("Slot-")!=-1)
           slotCount++;
          }
         }
         Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
         // The target value is the number of slots times oneBlade. slotCount is kept until the
         // text changes again.
         int sBarVal=slotCount*oneBlade;
         // Between target changes the bar creeps by prog_inc per display but stays below 96. Once
         // updateValue reaches the target, the bar shows sBarVal itself. For example, with sBarVal
         // = 46 and prog_inc = 3, successive displays show 1, 4, 7 and so on up to 46.
         if(updateValue<sBarVal&&updateValue<96)
         { 
                   progress.setValue(updateValue);
                   updateValue=updateValue+prog_inc;
         }
         else
          progress.setValue(sBarVal);
         // This runs after the setValue above and so overrides it for this display. When the
         // target moves, the bar shows the previous target (if below 96), updateValue is raised to
         // it so creeping resumes from there, and lastTarget takes the new value.
         if(lastTarget!=sBarVal)
         {
             
             if(lastTarget<96)
                progress.setValue(lastTarget);
              
             if(lastTarget>updateValue)
             updateValue=lastTarget;
             lastTarget=sBarVal;
         }
			
		}
       // Cancelled: resets the bar to 0, disables Cancel, swaps the progress text for the cancel
       // message and clears the stored status.
       if(cancelFlag)
       {
           progress.setValue(0);
           Device.getDialog(parentDlg).getElement(Cancel).setEnabled(false);
           Device.getDialog(parentDlg).getElement(progValueProp).setVisible(false);
           Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(true);
           statInfo.clearStatusMsg(ipaddress,randNum);
       }
    }

    /**
     * cancelPressed is static, so it is shared by every instance of this group in the JVM.
     */
    public int updateValue=0;
    public int oneBlade=0;
    public  int slotCount=0;
    public  String lastProgressText="";
    public static boolean cancelPressed=false;
    /**
     * dc() is called during field initialization, after the superclass constructor has run.
     */
    public String ipaddress=dc().ipAddress();
    Random r=new Random();
    /**
     * Together with ipaddress, this number identifies the session in SessionInfo, StatusInfo,
     * PollThread and the launch thread.
     */
    int randNum=r.nextInt();
    public  SessionInfo sInfo = new SessionInfo();
    public  StatusInfo statInfo=new StatusInfo();
    public  DialogDD parentDlg;
    public JProgressBar progress = null;
    public JPanel jpanel = null;
    public DlgLaunchThread launchThread = null;
    public PollThread pollThread = null;
    private static final boolean isADP = false;
    public ButtonDD Cancel;
    public Property_progValueProp progValueProp;
    public Property_cancelMsgProp cancelMsgProp;

    public int prog_inc;
    public int lastTarget=0;

    /**
     * Builds the panel and bar only on the first call; progress stays null until then, and
     * m$onDisplay relies on it being set. The bar runs from 0 to 100 and is sized 300×20.
     */
    public JPanel getProg()
    {
        if(jpanel == null)
        {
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
     * On window close, a running launch thread gets the cancel flag and the listener waits until
     * it finishes. The current dialog is then hidden and disposed.
     */
    static class MyWindowListener extends WindowAdapter
    {
        Group_vlanVisLaunch owner;

        MyWindowListener(Group_vlanVisLaunch owner)
        {
            this.owner = owner;
        }

        public void windowClosing(WindowEvent we)
        {
            try
            {
                if(owner.launchThread!=null && owner.launchThread.isAlive())
                {
                    owner.sInfo.setCancelFlag(owner.ipaddress,owner.randNum);
                    while(owner.launchThread!=null && owner.launchThread.isAlive())
                    { }
                }
                Dialog dlg = (Dialog)Device.getDialog();
                if(dlg != null)
                {
                    dlg.setVisible(false);
                    dlg.dispose();
                }
            }
            catch(Exception e) {}
        }
    }
}
