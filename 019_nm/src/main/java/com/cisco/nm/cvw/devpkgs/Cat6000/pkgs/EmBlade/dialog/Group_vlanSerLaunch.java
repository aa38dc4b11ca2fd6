/*
 * Drives a progress dialog group that shows a progress bar, a status text property and a cancel
 * message, and updates the bar from the status text each time m$onDisplay runs. Setup runs create,
 * then the constructor, then _$acceptCArgs, then m$construct, which registers the elements and a
 * Cancel button. On the first display, flags keyed by ipaddress and randNum are reset, a
 * DlgLaunchThread and a PollThread are started, and a window listener is attached. Later displays
 * count "Slot-" tokens to move the bar, or switch to the cancel message once the cancel flag is
 * set.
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

public class Group_vlanSerLaunch extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements GeneratedIf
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
        // The group is fully built by _$acceptCArgs, which runs m$construct, before it is
        // registered on the category.
        category.h$setNamedGroup (new Group_vlanSerLaunch (category, null)._$acceptCArgs (parentDlg));
      }

    public Group_vlanSerLaunch (com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
      {
        super (parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label =  "vlanSerLaunch" ;
      }

    public Group_vlanSerLaunch _$acceptCArgs (com.cisco.nm.cvw.cddbase.dlg.DialogDD parentDialog) throws Exception
      {
        this.parentDlg = parentDialog;
        m$construct ();
        return this;
      }

    protected void m$construct() throws Exception 
      {
        // ipaddress and randNum are instance field initialisers, so they already hold their values
        // when the constructor finishes and before this array is built.
        h$setElements (new com.cisco.nm.cvw.cddbase.dlg.ElementDD [] {
new com.cisco.nm.cvw.cddbase.dlg.CustomElementDD (_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()) 
{
protected java.awt.Component m$getElement() throws Exception {
return Group_vlanSerLaunch.this.getProg();
}},// end CustomElem
progValueProp = new Property_progValueProp (_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("progValueProp")) ._$acceptCArgs (ipaddress, randNum),
cancelMsgProp = new Property_cancelMsgProp (_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cancelMsgProp")) ._$acceptCArgs ()
        });
        h$setButtons (new com.cisco.nm.cvw.cddbase.dlg.ButtonDD []{
      Cancel = new com.cisco.nm.cvw.cddbase.dlg.ButtonDD (_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("Cancel").alias("Cancel"))
  {
        protected void m$action() throws Exception {    
           {
              // Cancel only records the flag for this session key; the bar and message change on
              // the next m$onDisplay.
              sInfo.setCancelFlag (ipaddress, randNum);
           }
        }
      }//ButtonDD
        });
      }

 protected void m$onDisplay () throws Exception
      {  

        // Both flags are looked up by the pair (ipaddress, randNum), so each instance keeps its
        // own state even for the same address.
        boolean firstTimeFlag   = sInfo.checkfirstTimeFlag(ipaddress, randNum);
        boolean cancelFlag = sInfo.checkCancelFlag(ipaddress, randNum);

        if (firstTimeFlag ) {
            //hide cancel message
           Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);

          //reset cancel/firstTime flag for this ip
           sInfo.resetfirstTimeFlag (ipaddress, randNum);
           sInfo.resetCancelFlag (ipaddress, randNum);
           cancelFlag = false;

             //barupdate variables
             String slot="";
             updateValue = 1;
             lastTarget = 1;

             // Integer steps per finished blade, e.g. Blades 4 gives 94 / 3 = 31 per blade and
             // prog_inc 31 / 6 = 5.
             oneBlade = 94 / (progStatus.Blades - 1);
             prog_inc = ((oneBlade)/ 6);
             // The current text is taken as already parsed, so slots are only counted once the
             // text changes.
             lastProgressText = progValueProp.value;           

            try {
                // The launch thread is built first because the poll thread is given a reference to
                // it.
                launchThread = new DlgLaunchThread (dc (), 2,slot,randNum);
                launchThread.start ();
                pollThread = new PollThread (Device.getDialog (), launchThread, ipaddress, randNum);
                pollThread.start ();
                Dialog dlgDD = (Dialog) Device.getDialog();
                // The listener lets a window close flag a cancel and wait for this launch thread.
                dlgDD.addWindowListener(new MyWindowListener(this));
             } catch (Throwable e) {
               e.printStackTrace();
            }
 
        }
          

        // After a first-time reset cancelFlag is false, so the first display always takes this
        // branch.
        if (!cancelFlag){
        
           statInfo.setStatusMsg (ipaddress,randNum, progValueProp.value);
           String readStr = progValueProp.value;

           // Each token holding "Slot-" is counted as one finished blade; a value that has not
           // changed since the last parse keeps the last count.
           if(!lastProgressText.equals(readStr)) {//only parse, if there is change to progValueProp
               lastProgressText = progValueProp.value;//it's now new val
               slotCount = 0;
               StringTokenizer st = new StringTokenizer (lastProgressText, " ");         
                 while (st.hasMoreTokens()) {
                     String token = st.nextToken(); // asked for next token
                     if (token.indexOf("Slot-") != -1)
                        slotCount++;
                  }//while
            }//if

          Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
          // The target bar value is finished slots times oneBlade, e.g. 2 slots x 31 = 62;
          // slotCount is kept until the status text changes again.
          int sBarVal = slotCount * oneBlade;

          // Steps the bar toward the target, e.g. updateValue 1, prog_inc 5 and target 62 shows 1,
          // 6, 11 and so on over successive displays, and shows 62 once the step reaches 62 or 96.
          if (updateValue < sBarVal && updateValue < 96 ){//96 is the upper bound for stepping
             progress.setValue(updateValue);
             updateValue+= prog_inc;
          } //if
          else
             progress.setValue(sBarVal);

          // When the target moves, the bar is set to the previous target, the step counter is
          // raised to it if it lags, and the new target is remembered. For example, a target going
          // from 31 to 62 shows 31 and lifts updateValue to at least 31.
          if(lastTarget != sBarVal){//force to 'lock' value, when new value come in
              progress.setValue(lastTarget);
              if (lastTarget > updateValue)//catch up where it has 'locked' out
                  updateValue = lastTarget;
              lastTarget= sBarVal;
          }//if!=

        }
        if (cancelFlag){

            // The bar is zeroed, Cancel is disabled and the status text is swapped for the cancel
            // message, then the stored status for this session is cleared.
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
  * Read once when the instance is created; it forms the session key together with randNum.
  */
 public String ipaddress = dc().ipAddress();
 Random r = new Random();
 /**
  * A random int per instance, so two dialogs for the same address get different keys.
  */
 int randNum = r.nextInt();
 public SessionInfo sInfo = new SessionInfo ();
 public StatusInfo statInfo = new StatusInfo ();
 /**
  * Stays null until getProg builds it, and m$onDisplay calls setValue on it.
  */
 public JProgressBar   progress=null;
 public javax.swing.JPanel   jpanel=null;
 public DlgLaunchThread launchThread = null;
 public infoThread iT=null;
 public PollThread pollThread = null;
 public int prog_inc ;
 public int lastTarget=0;


/**
 * Builds the panel and a 0 to 100 bar only on the first call; later calls return the same panel.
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
 * When the window closes, a live launch thread gets the cancel flag, the listener loops until the
 * thread stops, and then the current dialog is hidden and disposed.
 */
static class MyWindowListener extends java.awt.event.WindowAdapter{
    private final Group_vlanSerLaunch group;

    MyWindowListener (Group_vlanSerLaunch group) {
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
            // The dialog is hidden before dispose releases its resources.
            dlg.setVisible(false);
            dlg.dispose();
        }
      }catch (Exception e) { } 
  } 
}        

}
