/*
 * Shows a progress bar while a launch runs for one slot and turns status text into bar movement.
 * create stores the slot and parent dialog, then m$construct builds the bar panel, two properties
 * and a Cancel button. On the first m$onDisplay pass the session flags are reset, a
 * DlgLaunchThread and a PollThread are started and a window listener is added. Each pass that is
 * not cancelled then reads progValueProp.value, counts its "Slot-" tokens and moves the bar.
 * Cancel, the window listener and every SessionInfo or StatusInfo call share state keyed by
 * ipaddress together with randNum.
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

/**
 * Group for sviCfgLaunch
 */
public class Group_sviCfgLaunch extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;

	/*
	 * Argument(s) of parent to be stored
	 */
	public String slotNo; 
	public DialogDD parentDlg;

   /*
    * Parent accessor methods
    */
   public static void create( CategoryDD c, String p$slotNo, DialogDD p$parentDlg )throws Exception
   {
      // The group is built with a null ElmtConstrArg and is registered on the category only after
      // its arguments are stored and its elements are built.
      c.h$setNamedGroup(
         new Group_sviCfgLaunch( c, null)
            ._$acceptCArgs(p$slotNo,p$parentDlg)
      );
   }

   /*
    * Group constructor
    */
   public Group_sviCfgLaunch(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super( parent, elmtConstrArg );
      _descriptor = Descriptor._Object ;
      _hasOnDisplay = true;
      _label = "sviCfgLaunch" ;
   }

   /*
    * Group parameter storer method & M$ construct - META DATA
    */
   public Group_sviCfgLaunch _$acceptCArgs( String p$slotNo,DialogDD p$parentDlg )throws Exception
   {
      // Fields are set before m$construct, which also reads ipaddress and randNum; those come from
      // field initializers, which have already run once the constructor returns.
      slotNo = p$slotNo; parentDlg = p$parentDlg; m$construct(); return this;
   }

   /**
    * Group sub-elements constructor
    */
   
   public Property_progValueProp progValueProp;
   public Property_cancelMsgProp cancelMsgProp;	  	  
	
	protected void m$construct() throws Exception 
	{
		h$setElements( new ElementDD[]
         {
           new CustomElementDD(_thisElement,new ElmtConstrArg())
			{
				protected Component m$getElement()throws Exception{
				   return 
	                    getProg();
				}
	      }, 
			progValueProp = new Property_progValueProp( _thisElement, 
               new ElmtConstrArg()
                  .label("progValueProp")
            )._$acceptCArgs(ipaddress,randNum),
			cancelMsgProp = new Property_cancelMsgProp( _thisElement, 
               new ElmtConstrArg()
                  .label("cancelMsgProp")
            )._$acceptCArgs()
         }
		);
		h$setButtons(
         new ButtonDD[]
         {
            Cancel = new ButtonDD( _thisElement, 
               new ElmtConstrArg()
                  .label("Cancel")
                  .alias("Cancel")
            )
            {
               protected void m$action()throws Exception
               {
                 	// Only raises the shared cancel flag; the visible cancel handling happens on a
                 	// later m$onDisplay pass that reads it.
                 	sInfo.setCancelFlag(ipaddress,randNum);
               }
            }
         }
		);
		
		
	}
  
   protected void m$onDisplay()throws Exception
	{
      // Both flags are read before the resets below, so a first pass that finds an old cancel flag
      // still runs the cancel branch with it.
      boolean firstTimeFlag = sInfo.checkfirstTimeFlag(ipaddress,randNum);
	   boolean cancelFlag = sInfo.checkCancelFlag(ipaddress,randNum);
	   if(firstTimeFlag)
		{
         Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
		   sInfo.resetfirstTimeFlag(ipaddress,randNum);
		   sInfo.resetCancelFlag(ipaddress,randNum);
			
			String slot = "";
			updateValue = 1;
			lastTarget = 1;
			// Gives 47 bar units per slot and a step of 47/6 = 7 by integer division; two slots
			// aim the bar at 94, and three give 141, which is past the bar's maximum of 100.
			oneBlade = 47;
			prog_inc = oneBlade/6;
		   // lastProgressText holds the starting status text, so later passes can tell when the message
		   // changed.
		   lastProgressText = progValueProp.value;
			try{
				// A failure while starting the threads or adding the listener is caught as
				// Throwable and only printed, and the pass goes on to the progress code.
				launchThread = new DlgLaunchThread(
					dc(),
					11,
					slotNo,
					randNum);	  
				launchThread.start();

				pollThread = new PollThread(
						Device.getDialog(),
						launchThread,
						ipaddress,
						randNum);
				
				
				pollThread.start();

				// The listener is added only if Device.getDialog() casts to java.awt.Dialog; a
				// failed cast lands in the catch below.
				Dialog dlgDD = (Dialog)Device.getDialog();
				dlgDD.addWindowListener(new MyWindowListener(this));
				
			} catch (Throwable e){
				e.printStackTrace();
      	}
		}
	
		if(!cancelFlag)
		{
	   	statInfo.setStatusMsg(ipaddress,randNum,progValueProp.value);
			String readStr = progValueProp.value;
			// Slots are recounted only when the status text changed; otherwise slotCount keeps
			// the last count.
			if(!lastProgressText.equals(readStr))
			{
				lastProgressText = progValueProp.value;
				slotCount = 0;
				// count the "Slot-" entries in the status message
				StringTokenizer st = new StringTokenizer(lastProgressText," ");
				while(st.hasMoreTokens())
				{
					String token = st.nextToken();
					if(token.indexOf("Slot-")!=-1)
					{
						slotCount++;
					}
					
				}

			}
			Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
			// The bar creeps toward the target in steps of prog_inc. With one slot, passes set 1,
			// 8, 15 and so on up to 43; updateValue is then 50, so the bar is set to 47.
			int sBarVal = slotCount*oneBlade;
			if(updateValue<sBarVal&&updateValue<96)
			{
				progress.setValue(updateValue);
				updateValue+=prog_inc;
			}
			else
			{
				progress.setValue(sBarVal);
			}

			// When the target moves, the bar ends this pass at the previous target, and
			// updateValue is raised to it if behind. For example, going from one to two slots with
			// updateValue 50 sets the bar to 50, then to 47, and lastTarget becomes 94.
			if(lastTarget!=sBarVal)
			{
				progress.setValue(lastTarget);
				if(lastTarget>updateValue)
				{
					updateValue = lastTarget;
				}
				lastTarget = sBarVal;
			}
		}
		// After a cancel the bar is zeroed, Cancel is disabled, the cancel message replaces
		// progValueProp, and the stored status message is cleared.
		if(cancelFlag)
		{
         progress.setValue(0);
	      Device.getDialog(parentDlg).getElement(Cancel).setEnabled(false);
		   Device.getDialog(parentDlg).getElement(progValueProp).setVisible(false);
         Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(true);
			
		 	statInfo.clearStatusMsg(ipaddress,randNum);
		}
		
	}
	
   /** M$METADATA ONLY
   * Group Button(s)
   */
	public ButtonDD Cancel;
	/**
	 * Progress fields belong to each instance, so two of these dialogs open at once keep
	 * their own progress.
	 */
	public int updateValue = 0;
	public int oneBlade = 0;
	public int slotCount = 0;

	public String lastProgressText = "";
	public static boolean cancelPressed = false;

	/**
	 * Read from dc() while the instance is built. Together with randNum it keys the session and
	 * status calls, so two dialogs on one address use different keys unless their random ints
	 * collide.
	 */
	public String ipaddress = dc().ipAddress();
	Random r = new Random();
	int randNum = r.nextInt();
	
	public SessionInfo sInfo = new SessionInfo();
	public StatusInfo statInfo = new StatusInfo();

	/**
	 * Stays null until getProg runs, and m$onDisplay calls setValue on it without a check.
	 */
	public JProgressBar progress = null;
	public JPanel jpanel = null;
	public DlgLaunchThread launchThread = null;
	public infoThread iT = null;
	public PollThread pollThread = null;
	public int prog_inc;
	public int lastTarget = 0;

	public JPanel getProg(){
		// The panel and its 0..100 bar are built once; later calls return the same panel.
		if (jpanel == null) {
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
	static class MyWindowListener extends WindowAdapter{
	
		private final Group_sviCfgLaunch owner;

		MyWindowListener(Group_sviCfgLaunch owner){
			this.owner = owner;
		}
		public void windowClosing(WindowEvent we){
			try{	
				// The cancel flag is set only while the launch thread is still alive. The dialog
				// is then hidden and disposed, and any exception is swallowed.
				if(owner.launchThread!=null){
					if(owner.launchThread.isAlive()==true)
					{ 
						owner.sInfo.setCancelFlag(owner.ipaddress,owner.randNum);
					} 
				}
		  		Dialog dlg = (Dialog)Device.getDialog();
				if(dlg!= null){
					dlg.setVisible(false);
					dlg.dispose();
				}
			}catch (Exception e){}
		}
	}

	
}
