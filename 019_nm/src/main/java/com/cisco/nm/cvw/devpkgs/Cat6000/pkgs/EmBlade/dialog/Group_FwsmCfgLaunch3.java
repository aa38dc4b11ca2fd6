/*
 * Shows a progress bar while a background launch thread works on the given slot, and lets the user
 * cancel. create builds the group, and _$acceptCArgs stores the slot and parent dialog before
 * m$construct adds the bar, two properties and a Cancel button. The first m$onDisplay call resets
 * the session flags and starts a DlgLaunchThread and a PollThread. Later calls count the Slot-
 * tokens in the progress text and step the bar toward 47 per counted slot. The Cancel button and
 * the window listener share cancellation through SessionInfo flags keyed by the device IP address
 * and a per-instance random number.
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

public class Group_FwsmCfgLaunch3 extends GroupDD implements GeneratedIf
{

    private static final boolean isADP = false;

    public String slotNo;
    public DialogDD parentDlg;

    public ButtonDD Cancel;
    public Property_progValueProp progValueProp;
    public Property_cancelMsgProp cancelMsgProp;

public static void create(CategoryDD category,  String slotNoArg, DialogDD parentDlgArg) throws Exception
{
    category.h$setNamedGroup(new Group_FwsmCfgLaunch3(category, null)._$acceptCArgs( slotNoArg,  parentDlgArg));
}

public Group_FwsmCfgLaunch3(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _hasOnDisplay = true;
    _label = "FwsmCfgLaunch3";
}

/**
 * Stores the arguments before m$construct runs, because the elements built there and m$onDisplay
 * read slotNo and parentDlg; returns this so create can chain the call.
 */
public Group_FwsmCfgLaunch3 _$acceptCArgs( String slotNoArg, DialogDD parentDlgArg) throws Exception
{
    slotNo = slotNoArg;
    parentDlg = parentDlgArg;
    m$construct();
    return this;
}

protected void m$construct() throws Exception
{
   // Field initializers have already run here, so progValueProp receives the same ipaddress and
   // randNum pair that every SessionInfo and StatusInfo call uses.
   h$setElements(new ElementDD [] {
     new CustomElementDD(_thisElement, new ElmtConstrArg()) { protected Component m$getElement() throws Exception { return getProg(); }},
     progValueProp = new Property_progValueProp(_thisElement, new ElmtConstrArg().label("progValueProp"))._$acceptCArgs(ipaddress, randNum),
     cancelMsgProp = new Property_cancelMsgProp(_thisElement, new ElmtConstrArg().label("cancelMsgProp"))._$acceptCArgs(),
   });

   h$setButtons(new ButtonDD [] {

       Cancel = new ButtonDD(_thisElement, new ElmtConstrArg()

.label("Cancel")
.alias("Cancel")
)
{

// Only raises the cancel flag; the next m$onDisplay call sees it and switches the dialog to its
// cancelled state.
@Override protected void m$action() throws Exception

{
	sInfo.setCancelFlag(ipaddress, randNum);
	
}

}
,
   });
}

@Override protected void m$onDisplay() throws Exception
{

	boolean firstTimeFlag = sInfo.checkfirstTimeFlag(ipaddress, randNum);

	boolean cancelFlag = sInfo.checkCancelFlag(ipaddress, randNum);
	// The first-time flag is reset inside this block, so the threads and the window listener start
	// only once per instance.
	if(firstTimeFlag)
	{	
		Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
		sInfo.resetfirstTimeFlag(ipaddress, randNum);
		sInfo.resetCancelFlag(ipaddress, randNum);

		String slot = "";

		updateValue = 1;
		lastTarget = 1;
		oneBlade = 47;
		prog_inc = oneBlade/6;

		// Keeps the current text as a baseline so the Slot- tokens are recounted only when the
		// text changes.
		lastProgressText = progValueProp.value;

		//Start the launch thread and a thread polling its progress
		try
		{
			launchThread = new DlgLaunchThread(dc(), 6, slotNo, randNum);
			launchThread.start();
			
			pollThread = new PollThread(Device.getDialog(), launchThread, ipaddress, randNum);
			pollThread.start();
			Dialog dlgDD = (Dialog)Device.getDialog();
			dlgDD.addWindowListener(new MyWindowListener(this));

			
			
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}
	}
	
				
	if(!cancelFlag)
	{
		
		statInfo.setStatusMsg(ipaddress, randNum, progValueProp.value);		
		
		String readStr = progValueProp.value;
		if(!lastProgressText.equals(readStr))
		{
			lastProgressText = progValueProp.value;
			slotCount = 0;
     		// Counts space-separated tokens that contain Slot-; for example, "Slot-3 ok Slot-4"
     		// gives slotCount 2.
     		StringTokenizer st = new StringTokenizer(lastProgressText, " ");
		    while (st.hasMoreTokens()) 
		    {
		    	String token = st.nextToken();
			    if(token.indexOf("Slot-") != -1)
				{
					slotCount ++;
				}
			}
		}	
			
			Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
    		
    		// Each counted slot is worth 47: one slot targets 47 and two slots target 94.
    		int sBarVal = (slotCount*oneBlade);

			// Steps up by prog_inc, which is 47/6 = 7 in int arithmetic, until the target or 96 is
			// reached; with target 47 the bar shows 1, 8, 15, ... 43, then 50 fails the test and
			// the bar is set to 47.
			if((updateValue < sBarVal) && (updateValue < 96))
			{
				progress.setValue(updateValue);
				updateValue += prog_inc;
			}
			else
				progress.setValue(sBarVal);

				// Runs on every non-cancelled call, whichever branch ran above; when the target
				// changes, the bar is set back to the previous target and updateValue is raised to
				// at least that value before the new target is stored.
				if(lastTarget != sBarVal)
				{
					progress.setValue(lastTarget);
					
					if(lastTarget > updateValue)
						updateValue = lastTarget;
				
					lastTarget = sBarVal;
				}
			
			
			
		
			
	}
	
		
	if(cancelFlag)
	{
		progress.setValue(0);
		// Disabling Cancel and hiding the progress text leaves only the cancel message on screen.
		Device.getDialog(parentDlg).getElement(Cancel).setEnabled(false);
		Device.getDialog(parentDlg).getElement(progValueProp).setVisible(false);
		Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(true);
		statInfo.clearStatusMsg(ipaddress, randNum);
	}
	
}

	/**
	 * These fields belong to each open instance of this class, so two open dialogs keep their own
	 * progress state.
	 */
	public int updateValue = 0;
	public int oneBlade = 0;
	public int slotCount = 0;
	public String lastProgressText = "";
	public static boolean cancelPressed = false;
    public String ipaddress = dc().ipAddress();
    Random r = new Random();
 	/**
 	 * Random for each instance; together with ipaddress it keys this dialog's entries in
 	 * SessionInfo and StatusInfo.
 	 */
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
	 * Creates the panel and bar once and returns the same panel afterwards; progress stays null
	 * until this runs, so the custom element must be built before m$onDisplay first calls
	 * progress.
	 */
	public JPanel getProg() 
	{

		if (jpanel == null) 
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
	
	 static class MyWindowListener extends WindowAdapter {
        private final Group_FwsmCfgLaunch3 group;

        MyWindowListener(Group_FwsmCfgLaunch3 group) { 
        	this.group = group; 
        }
      	public void windowClosing(WindowEvent we) {
            	try
		        {
		        	// Raises the cancel flag, then loops without sleeping until the launch thread
		        	// ends, so closing waits for it; any exception is caught and ignored.
		        	if((group.launchThread != null) && group.launchThread.isAlive())
		        	{
			        	group.sInfo.setCancelFlag(group.ipaddress, group.randNum);  
			        	while((group.launchThread != null) && group.launchThread.isAlive()); 
		        	}
		        	  	
		        	Dialog dlg = (Dialog)Device.getDialog();
					if(dlg != null)
					{
						dlg.setVisible(false);						
						dlg.dispose();
					}
		        }
		        catch(Exception e)
		        {
		        }
        	
        }
}
}
