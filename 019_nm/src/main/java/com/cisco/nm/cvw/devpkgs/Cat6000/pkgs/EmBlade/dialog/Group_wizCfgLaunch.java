/*
 * Shows a progress bar while a launch thread runs for the given slot, with a Cancel button and a
 * cancel message kept hidden until cancellation. create builds the group through _$acceptCArgs,
 * which stores the slot and parent dialog and then calls m$construct to add the bar panel, both
 * properties and the button. The first m$onDisplay starts a DlgLaunchThread and a PollThread and
 * adds a window listener; later passes move the bar by the count of "Slot-" words in
 * progValueProp. The button, m$onDisplay, the listener and PollThread share cancel, first-time and
 * status entries in SessionInfo and StatusInfo keyed by ipaddress and randNum.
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

public class Group_wizCfgLaunch extends GroupDD implements GeneratedIf {

             
     static private final boolean  isADP = false;
     public String slotNo;
     public DialogDD parentDlg;    

     static public void create( CategoryDD parent, String slotNo, DialogDD parentDlg ) throws Exception {
          parent.h$setNamedGroup( new Group_wizCfgLaunch( parent, null )._$acceptCArgs( slotNo, parentDlg ));
     }

     public ButtonDD Cancel;
     public Property_progValueProp progValueProp;
     public Property_cancelMsgProp cancelMsgProp;
     

     public Group_wizCfgLaunch( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
          super( parent, elmtConstrArg );
          _descriptor = Descriptor._Object;
          _hasOnDisplay = true;
          _label = "wizCfgLaunch";
        
     }
     
     /**
      * m$construct runs here, not in the constructor, so slotNo and parentDlg are set first;
      * ipaddress and randNum are already set by their field initializers once the constructor has
      * returned.
      */
     public Group_wizCfgLaunch _$acceptCArgs( String slotNo, DialogDD parentDlg ) throws Exception {  
          this.slotNo = slotNo;
		  this.parentDlg = parentDlg;
          m$construct();
          return this;
     }
     
     protected void m$construct() throws Exception {
          h$setElements( new ElementDD[] {
			  new CustomElementDD( _thisElement, new ElmtConstrArg() ) {
                    protected Component m$getElement() throws Exception {
                         return getProg();
                    }
               },			  
               progValueProp = new Property_progValueProp( _thisElement, 
                                                  new ElmtConstrArg() .label( "progValueProp" ))
								  
																._$acceptCArgs( ipaddress, randNum ),
			   cancelMsgProp = new Property_cancelMsgProp(_thisElement,
								  new ElmtConstrArg().label("cancelMsgProp"))
			                                           ._$acceptCArgs()
          } );
          h$setButtons( new ButtonDD[] {
               Cancel = new ButtonDD( _thisElement, 
                                                     new ElmtConstrArg() .label( "Cancel" ) .alias( "Cancel" )) {
                    // Only records the cancel flag under this group's key; the next m$onDisplay
                    // pass switches to the cancel view, and PollThread reads the flag after the
                    // launch thread ends.
                    protected void m$action() throws Exception {
                    sInfo.setCancelFlag(ipaddress, randNum);
                    }
               }
          } );
     }
   
   
   
    protected void m$onDisplay() throws Exception {
                     
          boolean firstTimeFlag = sInfo.checkfirstTimeFlag(ipaddress, randNum);
          boolean cancelFlag = sInfo.checkCancelFlag(ipaddress, randNum);
		  
		  // The first-time flag is reset inside this block, so the threads and listener are
		  // started once per key.
		  if(firstTimeFlag  ) {
			
		  	Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
			
		    sInfo.resetfirstTimeFlag(ipaddress, randNum);
            sInfo.resetCancelFlag(ipaddress, randNum);
			
			String slot = "";
			updateValue = 1;
			lastTarget = 1;
			oneBlade = 47;
			// Integer division: 47 / 6 gives 7, the step the bar advances on each pass.
			prog_inc = oneBlade / 6;
			// Text already present now is not counted; slotCount stays 0 until progValueProp
			// changes.
			lastProgressText = progValueProp.value; 
			
			try {			
				 launchThread = new DlgLaunchThread ( dc(), 3, slotNo, randNum );
                 launchThread.start();
                 pollThread = new PollThread( Device.getDialog(), launchThread, ipaddress, randNum, true);
                 pollThread.start();
				 
				 Dialog dlgDD = ( Dialog ) Device.getDialog(); 
			     dlgDD.addWindowListener (new MyWindowListener());
			}catch (Throwable e) {
					e.printStackTrace();
			}
		  }
		  
          if(!cancelFlag) {
			
			statInfo.setStatusMsg(ipaddress, randNum, progValueProp.value);
			
		    String readStr = progValueProp.value;   
		   
		    // Tokens are counted only when the text has changed since the last display; otherwise
		    // slotCount keeps the count from the previous pass.
		    if(!lastProgressText.equals(readStr)) {
		    	lastProgressText = progValueProp.value;
		    	slotCount = 0;
		    	StringTokenizer st = new StringTokenizer(lastProgressText, " ");
		    	while(st.hasMoreTokens()) {
			  	String token = st.nextToken();
			 	if(token.indexOf("Slot-") != -1) slotCount ++;
		    	}
		    }
			
		  	Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
			
			// Each counted slot is worth 47: one slot gives 47, two give 94, three give 141, which
			// the 0 to 100 bar clamps to 100.
			int sBarVal = (slotCount * (oneBlade));
			
			// Trace for one slot: updateValue is shown as 1, 8, 15 and so on up to 43, adding 7
			// each pass; at 50 the else branch shows 47.
			if( ( updateValue < sBarVal ) && (updateValue < 96) ) 
			{
				progress.setValue(updateValue);
	    			updateValue = updateValue + prog_inc;
       	    	}
         		else {
	   			progress.setValue(sBarVal);
       			}
			// When the target moves, the bar is set back to the old target, replacing the value
			// set above for this pass. Example: target goes from 47 to 94 with updateValue 57; the
			// bar shows 47 and lastTarget becomes 94.
			if(lastTarget != sBarVal) {
			progress.setValue(lastTarget);
			if(lastTarget > updateValue) updateValue = lastTarget;
			lastTarget = sBarVal;
			}
	    }
	    
	   // Empties the bar, disables Cancel, swaps the progress text for the cancel message and
	   // clears the stored status text.
	   if(cancelFlag) {
		progress.setValue(0);
		Device.getDialog(parentDlg).getElement(Cancel).setEnabled(false);
		Device.getDialog(parentDlg).getElement(progValueProp).setVisible(false);
		Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(true);
		statInfo.clearStatusMsg(ipaddress, randNum);
	   }
     }    
   
	
	 /**
	  * These fields belong to each instance of this group.
	  */
	 public int updateValue = 0;
	 public int oneBlade = 0;
	 public int slotCount = 0;
	 public String lastProgressText = "";
	 public static boolean cancelPressed = false;
	 /**
	  * ipaddress and randNum together form the key for every SessionInfo and StatusInfo call in
	  * this group and its threads.
	  */
	 public String ipaddress = dc().ipAddress();
	 Random r = new Random();
	 int randNum = r.nextInt();
	 public SessionInfo sInfo = new SessionInfo();
	 public StatusInfo statInfo = new StatusInfo();
     public JProgressBar progress = null;
     public JPanel jpanel = null;
	 public DlgLaunchThread launchThread = null;
	 public infoThread iT = null;
	 public PollThread pollThread = null;
	 public int prog_inc;
	 public int lastTarget = 0;
     
     /**
      * On the first call builds the panel and a 300 by 20 bar ranging 0 to 100, then returns that
      * same panel; progress stays null until then.
      */
     public JPanel getProg(){                                  
          if(jpanel == null){
		  
               jpanel = new JPanel();
                                   
               progress = new JProgressBar();
               progress.setPreferredSize(new Dimension (300, 20));
               progress.setMinimum(0);
               progress.setMaximum(100);
               progress.setValue(0);
                
               jpanel.add(progress);
		  
          }
          return jpanel;
     }
	
	/**
	 * When the window is closing while the launch thread is alive, sets the cancel flag and waits
	 * for the thread to end, then hides and disposes the dialog; exceptions are ignored.
	 */
	class MyWindowListener extends WindowAdapter{
		public void  windowClosing(WindowEvent we){
			try{
				if( launchThread != null && launchThread.isAlive() ){
					sInfo.setCancelFlag(ipaddress, randNum);
					// wait until the launch thread has stopped
					while( launchThread != null && launchThread.isAlive());
				}
	        	Dialog dlg = ( Dialog ) Device.getDialog();	
    	    	if (dlg != null) {
        			dlg.setVisible(false);
        			dlg.dispose();
				}
			}catch(Exception e) {}
		}
	}	
	
     
}
