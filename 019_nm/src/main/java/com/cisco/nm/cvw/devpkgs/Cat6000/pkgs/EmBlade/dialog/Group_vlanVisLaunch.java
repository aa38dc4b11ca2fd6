/*
 * Runs a progress dialog group: a bar, a status text property and a cancel message, updated each
 * time m$onDisplay runs. Setup runs create, then the constructor, then _$acceptCArgs, then
 * m$construct, which adds the elements and a Cancel button. The first display resets the flags for
 * the (ipaddress, randNum) key, starts a DlgLaunchThread with mode argument 1 plus a PollThread,
 * and hooks the window close. Each later display derives the bar target from the number of "Slot-"
 * tokens in the status text, or shows the cancel message once the cancel flag is set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.progStatus;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.StatusInfo;

import java.awt.Dialog;
import java.awt.Dimension;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JProgressBar;

public class Group_vlanVisLaunch extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements GeneratedIf
  {
    private static final boolean isADP = false;
    public com.cisco.nm.cvw.cddbase.dlg.DialogDD parentDlg;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD Cancel;


   /*
    *  exports....
    */

      public Property_progValueProp progValueProp;
      public Property_cancelMsgProp cancelMsgProp;

   /*
    *  Static method to create a instance of group in dialog.
    */


    public static void create (com.cisco.nm.cvw.cddbase.dlg.CategoryDD category, com.cisco.nm.cvw.cddbase.dlg.DialogDD parentDlg) throws Exception
      {
        // _$acceptCArgs runs m$construct, so the group's elements exist before the category stores
        // it.
        category.h$setNamedGroup (new Group_vlanVisLaunch (category, null)._$acceptCArgs (parentDlg));
      }

    public Group_vlanVisLaunch (com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
      {
        super (parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label =  "vlanVisLaunch" ;
      }

        public Group_vlanVisLaunch _$acceptCArgs (com.cisco.nm.cvw.cddbase.dlg.DialogDD parentDialog) throws Exception
             { 
                this.parentDlg = parentDialog;
                m$construct ();
                return this;
             }

  

    protected void m$construct() throws Exception 
      {
        // The field initialisers for ipaddress and randNum have already run here, so progValueProp
        // gets the session key.
        h$setElements (new com.cisco.nm.cvw.cddbase.dlg.ElementDD [] {
new com.cisco.nm.cvw.cddbase.dlg.CustomElementDD (_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()) 
{
protected java.awt.Component m$getElement() throws Exception {
return Group_vlanVisLaunch.this.getProg();
}},// end CustomElem
progValueProp = new Property_progValueProp (_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("progValueProp")) ._$acceptCArgs (ipaddress, randNum),
cancelMsgProp = new Property_cancelMsgProp (_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cancelMsgProp")) ._$acceptCArgs ()
        });

         h$setButtons (new com.cisco.nm.cvw.cddbase.dlg.ButtonDD []{
      Cancel = new com.cisco.nm.cvw.cddbase.dlg.ButtonDD (_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("Cancel").alias("Cancel"))
  {
        protected void m$action() throws Exception {    
           {
              // Only the shared flag is set; the next m$onDisplay applies the cancel view.
              sInfo.setCancelFlag (ipaddress, randNum);
           }
        }
      }//ButtonDD
        });
      }

 protected void m$onDisplay () throws Exception
      {  

        // State is read per (ipaddress, randNum) pair, not per address alone.
        boolean firstTimeFlag   = sInfo.checkfirstTimeFlag(ipaddress, randNum);
        boolean cancelFlag = sInfo.checkCancelFlag(ipaddress, randNum);

        if (firstTimeFlag ) {
            //hide cancel message
           Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);

          //reset cancel/firstTime flag for this ip
           sInfo.resetfirstTimeFlag (ipaddress, randNum);
           sInfo.resetCancelFlag (ipaddress, randNum);
           cancelFlag = false;

          String slot="";
          updateValue = 1;
          lastTarget=1;

             // Target per finished blade, e.g. Blades 3 gives 94 / 2 = 47 and a step of 47 / 6 =
             // 7.
             oneBlade = 94 / (progStatus.Blades - 1);
             prog_inc = ((oneBlade)/ 6);
             // The present text counts as seen, so parsing waits for the first change.
             lastProgressText = progValueProp.value;           


            try {
                // The poll thread receives this thread, so it must be created first.
                launchThread = new DlgLaunchThread (dc (), 1,slot,randNum);

                launchThread.start ();
                //pass in current dlg to PollThread
                pollThread = new PollThread (Device.getDialog (), launchThread, ipaddress, randNum);
                pollThread.start ();
                Dialog dlgDD = (Dialog) Device.getDialog();
                // The close listener can then cancel and wait for this launch thread.
                dlgDD.addWindowListener(new MyWindowListener(this));
             } catch (Exception e) {
            }
 
        }
          
        // The reset above makes cancelFlag false, so the first display lands here.
        if (!cancelFlag){
        
           statInfo.setStatusMsg (ipaddress,randNum, progValueProp.value);
           String readStr = progValueProp.value;
           // A token holding "Slot-" counts as one finished blade; e.g. "Slot-1 Slot-2 done" gives
           // 2, so the target is 2 times oneBlade.
           if(!lastProgressText.equals(readStr)) {//only parse, if there is change to progValueProp
               lastProgressText = progValueProp.value;//it's now new val
               StringTokenizer st = new StringTokenizer (lastProgressText, " ");         
               slotCount = 0;
                 while (st.hasMoreTokens()) {
                     String token = st.nextToken(); // asked for next token
                     if (token.indexOf("Slot-") != -1)
                        slotCount++;
                  }//while
            }//if

          Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
          int sBarVal = slotCount * oneBlade;

          // Advances by prog_inc per display while below the target and below 96, e.g. 1, 8, 15
          // toward 47; otherwise the target is shown directly.
          if (updateValue < sBarVal && updateValue < 96 ){//96 is the upper bound for stepping
             progress.setValue(updateValue);
             updateValue+= prog_inc;
          } //if
          else
             progress.setValue(sBarVal);

          // A new target first shows the old target, pulls updateValue up to it if it lags, then
          // records the new one.
          if(lastTarget != sBarVal){//force to 'lock' value, when new value come in
              progress.setValue(lastTarget);
              if (lastTarget > updateValue)//catch up where it has 'locked' out
                  updateValue = lastTarget;
              lastTarget= sBarVal;
          }//if!=

        }
        if (cancelFlag){

            // On cancel the bar is zeroed, Cancel is disabled, the status text is hidden in favour
            // of the cancel message, and the session's status is cleared.
            progress.setValue(0);
            //disable Cancel button
             Device.getDialog(parentDlg).getElement(Cancel).setEnabled(false);
            //hide progress status, show cancel message
             Device.getDialog(parentDlg).getElement(progValueProp).setVisible(false);
             Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(true);

           statInfo.clearStatusMsg (ipaddress,randNum);

        }
      }//onDisplay
 

//-----------------------------------------------------
//-----------------------------------------------------

 public int  updateValue=0;
 public int oneBlade=0;
 public  int slotCount = 0;
 public String lastProgressText = "";
 public static boolean cancelPressed = false;
 /**
  * Taken once at construction and paired with randNum as the key.
  */
 public String ipaddress = dc().ipAddress();
 Random r = new Random();
 /**
  * A random int per instance, so concurrent dialogs for one address are kept apart.
  */
 int randNum = r.nextInt();
 public SessionInfo sInfo = new SessionInfo ();
 public StatusInfo statInfo = new StatusInfo ();
 /**
  * Null until getProg runs; m$onDisplay calls setValue on it.
  */
 public JProgressBar   progress=null;
 public javax.swing.JPanel   jpanel=null;
 public DlgLaunchThread launchThread = null;
 public infoThread iT=null;
 public PollThread pollThread = null;
 public int prog_inc ;
 public int lastTarget=0;


/**
 * Builds the panel and a 0 to 100 bar on the first call only, then returns the same panel.
 */
public javax.swing.JPanel getProg()
{
  if(jpanel==null)
    {
     jpanel= new javax.swing.JPanel();
     progress = new JProgressBar();
     progress.setPreferredSize(new Dimension (300,20));
     progress.setMinimum(0);
     progress.setMaximum(100);
     progress.setValue(0);
     jpanel.add (progress);

    }               
     return jpanel;
}

/**
 * On window close, a running launch thread gets the cancel flag, the listener loops until the
 * thread is no longer alive, then the current dialog is hidden and disposed.
 */
static class MyWindowListener extends java.awt.event.WindowAdapter{
    private final Group_vlanVisLaunch group;

    MyWindowListener (Group_vlanVisLaunch group) {
      this.group = group;
    }

    public void windowClosing (java.awt.event.WindowEvent we) {
      try {
         if(group.launchThread !=null){
            if(group.launchThread.isAlive() ) { 
             /*
                *Race condition with Cancel: flag the cancel and
                *wait for the launch thread to finish before closing.
               */
                  group.sInfo.setCancelFlag (group.ipaddress, group.randNum);
                  while (group.launchThread!=null && group.launchThread.isAlive()){}
             }
         }
       Dialog dlg = (Dialog) Device.getDialog();
        if (dlg != null) {
            // The dialog is hidden before dispose frees it.
            dlg.setVisible(false);
            dlg.dispose();
        }
      }catch (Exception e) { } 
  }
        

} 




}
