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
 * Dialog group that launches a thread for the given slot and shows its progress on a 0 to 100 bar,
 * refreshed from m$onDisplay while the poll thread writes into progValueProp.
 */
public class Group_FwsmCfgLaunch5
    extends GroupDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public String slotNo;
    public DialogDD parentDlg;
    public ButtonDD Cancel;
    public Property_progValueProp progValueProp;
    public Property_cancelMsgProp cancelMsgProp;

    public static void create(CategoryDD c, String p$slotNo, DialogDD p$parentDlg)
        throws Exception
    {

        // The group is built before its constructor arguments are set, so the elements only exist
        // once _$acceptCArgs has run m$construct.
        c.h$setNamedGroup( new Group_FwsmCfgLaunch5( c, null)._$acceptCArgs(p$slotNo, p$parentDlg ));
    }
    public Group_FwsmCfgLaunch5( ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "FwsmCfgLaunch5";
    }

    public Group_FwsmCfgLaunch5 _$acceptCArgs( String p$slotNo, DialogDD p$parentDlg)
        throws Exception
    {
        // slotNo and parentDlg must be set before m$construct, because the elements and
        // m$onDisplay read them.
        slotNo = p$slotNo;  
        parentDlg = p$parentDlg;   

        m$construct();
        return this;
    }

	protected void m$construct() throws Exception
	{
		h$setElements(new ElementDD[]
		{
			new CustomElementDD( _thisElement, new ElmtConstrArg())
			{
				protected Component m$getElement() throws Exception
				{
					return getProg();
				}
			},
			progValueProp =
					new Property_progValueProp( _thisElement,
						new ElmtConstrArg()
								.label( "progValueProp"))
					._$acceptCArgs(ipaddress, randNum),

			cancelMsgProp =
					new Property_cancelMsgProp( _thisElement,
						new ElmtConstrArg()
								.label( "cancelMsgProp"))
					._$acceptCArgs()
		});
			h$setButtons(new ButtonDD[]
				{
					Cancel = new ButtonDD( _thisElement,
					new ElmtConstrArg()
						.label( "Cancel")				.alias( "Cancel"))
						
					{
						protected void m$action() throws Exception
						{ 
							// The button only raises the session cancel flag; the next m$onDisplay
							// pass resets the bar and shows the cancel message.
							sInfo.setCancelFlag(ipaddress, randNum);
							return;
						}
					}				
				});
  
	}

	protected void m$onDisplay() throws Exception
	{
		// Both flags are keyed by ipaddress and randNum, so two dialogs open on the same device
		// keep separate session state.
		boolean firstTimeFlag = sInfo.checkfirstTimeFlag(ipaddress, randNum); 
		boolean cancelFlag = sInfo.checkCancelFlag(ipaddress, randNum);

		String readStr = "";						
		
		// Runs once per session: it clears the flags, seeds the progress counters and starts the
		// launch and poll threads.
		if(firstTimeFlag) {  
			/* make cancel message invisible and reset the session flags */
			(Device.getDialog(parentDlg).getElement(cancelMsgProp)).setVisible(false);
			sInfo.resetfirstTimeFlag(ipaddress, randNum);
			sInfo.resetCancelFlag(ipaddress,randNum);	
		  
			String slot = "";			
			updateValue = 1;
			lastTarget = 1;			
			// Each slot seen counts 47 points on the bar and each step adds 47/6 = 7, so two slots
			// reach 94, under the maximum of 100.
			oneBlade = 47;
			prog_inc = (oneBlade/6);

			// The starting text is kept so that the count below only runs after the poll thread
			// has changed the value.
			lastProgressText = progValueProp.value;					   

			//make thread to send/launch blades from slotNo
			try {   
				launchThread = new DlgLaunchThread(dc(), 9, slotNo, randNum);
				launchThread.start();				
				
				pollThread = new PollThread(Device.getDialog(), launchThread, ipaddress, randNum);
				pollThread.start();

				Dialog dlgDD = (Dialog)Device.getDialog();
				// The listener lets closing the window cancel a launch that is still running and
				// wait for it to end.
				dlgDD.addWindowListener( new MyWindowListener( this));				
				
			}catch (Throwable e) { e.printStackTrace(); }				

		}

		if(!cancelFlag) {

			readStr = progValueProp.value;
			/* 			
				Gets the string that is computed by the poll thread 
			   then put into the stringProp Probe and counts the number
			   of slots from that string.
			*/			

			if(!lastProgressText.equals(readStr)) 
			{				
				lastProgressText = progValueProp.value;
								
				slotCount = 0;//reset slotCount so a changed text is counted from zero
				// Every space-separated token containing "Slot-" counts as one slot already
				// handled.
				StringTokenizer st = new StringTokenizer(lastProgressText, " ");
			
				while (st.hasMoreTokens()) {
			
					String token = st.nextToken();//read in the token
					//if contains Slot-
					if (token.indexOf("Slot-") != -1) { 
						 
							slotCount++; 
					}
				}					
			}//end tempstr.equal if 
			
			
			/* make cancel message invisible */
			(Device.getDialog(parentDlg).getElement(cancelMsgProp)).setVisible(false);
			
			/* progress value reached by the slots seen so far */
			int sBarVal = slotCount*oneBlade;
				
				

			// slotCount keeps the slots of the latest text and is reset only when that text changes.

			// The bar rises by prog_inc on each pass while it is below the slot total, and it
			// stops climbing on its own at 96.
			if(updateValue < sBarVal && updateValue < 96) 
			{ 	
				progress.setValue(updateValue);
				updateValue = updateValue + (prog_inc);
				
			}
			else
			{
				progress.setValue(sBarVal);
			}

			/*reset values to what total was. Accounts for no new slots */			
			if(lastTarget != sBarVal)
			{
				progress.setValue(lastTarget);
				
				if(lastTarget > updateValue) {
					updateValue = lastTarget;
				}
				lastTarget = sBarVal;
			}
			
		} //end if cancelFlag

		/* if cancel was requested, set the progress bar to zero */
		if (cancelFlag==true) { 
			
			/* resets the progress bar */
			progress.setValue(0); 
			(Device.getDialog(parentDlg).getElement(Cancel)).setEnabled(false);

			//show cancelMsg next to progress bar
			(Device.getDialog(parentDlg).getElement(progValueProp)).setVisible(false); 
			(Device.getDialog(parentDlg).getElement(cancelMsgProp)).setVisible(true);
			
			/* clears all information for this dialog */
			statInfo.clearStatusMsg(ipaddress, randNum);
		}		
	}// end of m$onDisplay
  

	/**
	 * These counters belong to each instance, so every dialog keeps its own progress.
	 */
	public int updateValue = 0;
	public int oneBlade = 0;
	public int slotCount = 0;
	
	public String lastProgressText = ""; //holds the value returned by the thread to parse out how many blades were passed thru
	public static boolean cancelPressed = false;

	public String ipaddress = dc().ipAddress();
	Random r = new Random();
	/**
	 * A random number per instance identifies this dialog session along with the device address.
	 */
	int randNum = r.nextInt();	

	public SessionInfo sInfo = new SessionInfo();
	public StatusInfo statInfo = new StatusInfo();


	//******Progress Bar specific variables
	public JProgressBar progress = null;
	public JPanel jpanel = null;	
	//********

	public DlgLaunchThread launchThread = null;
	public infoThread iT = null;
	public PollThread pollThread = null;
	public int prog_inc;
	public int lastTarget = 0;
  
	public JPanel getProg() {
		// The panel and bar are built once and reused on later calls.
		if (jpanel==null) {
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
		private final Group_FwsmCfgLaunch5 group;


		MyWindowListener( Group_FwsmCfgLaunch5 group) {
			this.group = group;
		}
		public void windowClosing( WindowEvent we) {
			try {
				if(group.launchThread != null && group.launchThread.isAlive()) {

					group.sInfo.setCancelFlag(group.ipaddress, group.randNum);//cancelFlag = true;
			
					while(group.launchThread != null && group.launchThread.isAlive()) ;//wait for threads to finish up
					 
				}//end launchThread alive

				
				Dialog dlg = (Dialog)Device.getDialog();
				if (dlg != null)
				{
					dlg.setVisible(false);
					dlg.dispose();
				}
			} catch (Exception e) {}

			
		}// end windowClosing
	}// end MyWindowListener	

  

              
}
