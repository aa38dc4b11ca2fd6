/*
 * Shows a progress bar while a background launch thread runs for a slot, and lets the user cancel.
 * m$construct places the bar, a progress-text property, a cancel message and a Cancel button that
 * raises a cancel flag in SessionInfo. Every flag and status call is keyed by the device address
 * together with a random number drawn per instance. On each display, m$onDisplay starts the launch
 * and poll threads once, then either turns the progress text into a bar value by counting "Slot-"
 * tokens or, after cancellation, resets the bar and swaps in the cancel message. Closing the
 * window raises the cancel flag and waits for the launch thread before disposing the dialog.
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

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class Group_steCfgLaunch extends GroupDD implements GeneratedIf {

	private static final boolean isADP = false;
	
	//
	//  Properties
	//

	public String slotNo;
	public DialogDD parentDlg;

	//
	//  Elements
	//

	public ButtonDD Cancel;
	public Property_progValueProp progValueProp;
	public Property_cancelMsgProp cancelMsgProp;

	//
	//  Static factory method to create this dialog
	//

	public static void create(CategoryDD c, String p$slotNo, DialogDD p$parentDlg) throws Exception
	{
		c.h$setNamedGroup( new Group_steCfgLaunch(c, null) ._$acceptCArgs(p$slotNo, p$parentDlg));
	}

	//{{{ Construction

	public Group_steCfgLaunch(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// This enables the m$onDisplay callbacks, which drive all of the progress logic.
		_hasOnDisplay = true;
		_label = "steCfgLaunch";
	}

	public Group_steCfgLaunch _$acceptCArgs(String p$slotNo, DialogDD p$parentDlg)
	throws Exception
	{
		slotNo = p$slotNo;
		parentDlg = p$parentDlg;
		// ipaddress and randNum are field initialisers, so they are already set when _$acceptCArgs
		// calls m$construct after the constructor. The progress property therefore receives the
		// real key.
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception
	{
		h$setElements(new ElementDD[] {
				new CustomElementDD(_thisElement, new ElmtConstrArg())
				{
					protected java.awt.Component m$getElement() throws Exception
					{
						return getProg();
					}
				},
				progValueProp = new Property_progValueProp(_thisElement, new ElmtConstrArg().label("progValueProp"))
						._$acceptCArgs(ipaddress, randNum),
						cancelMsgProp = new Property_cancelMsgProp(_thisElement, new ElmtConstrArg().label("cancelMsgProp"))
								._$acceptCArgs(),
						        	});

			h$setButtons(new ButtonDD[]{

				Cancel = new ButtonDD(_thisElement, new ElmtConstrArg().label("Cancel").alias("Cancel")) {
					protected void m$action() throws Exception
					{
						// Cancel only sets the flag. The visible reset happens on a later
						// m$onDisplay that reads the flag.
						sInfo.setCancelFlag(ipaddress, randNum);
					}
				}
			});
	}

	protected void m$onDisplay () throws Exception
	{
		// Both flags are read once here, so a cancel raised later in this call shows only on the
		// next display.
		boolean firstTimeFlag = sInfo.checkfirstTimeFlag(ipaddress, randNum);
		boolean cancelFlag = sInfo.checkCancelFlag(ipaddress, randNum);

		//To launch the only one thread if the dialog launch is opened multiple times..
		if (firstTimeFlag == true) {
			Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);
			sInfo.resetfirstTimeFlag(ipaddress, randNum);
			sInfo.resetCancelFlag(ipaddress, randNum);
			String slot = "";
			updateValue = 1;
			lastTarget=1;
			// These are integer steps: oneBlade is 285/6 = 47 bar units per counted slot, and
			// prog_inc is 47/6 = 7, the amount the bar creeps forward per display.
			oneBlade=285/6;

			prog_inc = oneBlade/6;

			// Recording the starting text keeps slotCount at 0 until the text changes.
			lastProgressText = progValueProp.value;

			try {
				launchThread = new DlgLaunchThread(dc(), 10, slotNo, randNum);
				launchThread.start();

				pollThread = new PollThread(Device.getDialog(), launchThread,
						ipaddress, randNum);
				pollThread.start();



				// This cast expects the dialog to be an AWT Dialog. Any failure here or while
				// starting the threads is printed, and the rest of the display still runs.
				java.awt.Dialog dlgDD = (java.awt.Dialog)Device.getDialog();
				dlgDD.addWindowListener (new MyWindowListener(this));
			}
			catch (Throwable e) {
				e.printStackTrace();
			}
		}
		if (cancelFlag == false) {
			statInfo.setStatusMsg(ipaddress, randNum,progValueProp.value);
			String readStr;

			readStr = progValueProp.value;
			// Unchanged text keeps the previous slotCount. Changed text is recounted by tokens
			// containing "Slot-", so "Slot-3 ok Slot-4" gives 2.
			if (lastProgressText.equals(readStr)) {

			} else {

				lastProgressText = progValueProp.value;
				slotCount = 0;
				StringTokenizer st = new StringTokenizer(lastProgressText, " ");

				while(st.hasMoreTokens()) {

					String token = st.nextToken();
					if( token.indexOf( "Slot-") !=-1) {
						slotCount++;
					}
				}
			}
			Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(false);				

			// Worked case: slotCount 2 gives sBarVal 94. updateValue climbs 1, 8, 15 and so on,
			// showing each value until it reaches 94 or 96, after which the bar is set to sBarVal.
			int sBarVal = slotCount * oneBlade;
			if((updateValue < sBarVal) && (updateValue < 96) ) {
				progress.setValue(updateValue);	
				updateValue = updateValue + prog_inc;
			} else {
				progress.setValue(sBarVal);						
			}
			

		
			// When the target changes, the bar first shows the old target, and updateValue is
			// raised to it if it is behind. Creeping then resumes from there, and lastTarget takes
			// the new value.
			if(lastTarget != sBarVal) {
				progress.setValue(lastTarget);
				if(lastTarget > updateValue) {
					updateValue = lastTarget;
				}
				lastTarget = sBarVal;
				}

		}
		// In the cancelled state the bar is zeroed, Cancel is disabled, the progress text is
		// replaced by the cancel message, and the stored status is cleared.
		if (cancelFlag == true) {
			progress.setValue(0);
			Device.getDialog(parentDlg).getElement(Cancel).setEnabled(false);
			Device.getDialog(parentDlg).getElement(progValueProp).setVisible(false);
			Device.getDialog(parentDlg).getElement(cancelMsgProp).setVisible(true);
			statInfo.clearStatusMsg(ipaddress, randNum);
		}
	}

	/**
	 * These counters belong to each instance of this dialog, which reinitialises them on its
	 * first display.
	 */
	public int updateValue = 0;
	public int oneBlade = 0;
	public int slotCount= 0;
	public String lastProgressText="";
	public static boolean cancelPressed = false;
	public String ipaddress = dc().ipAddress();
	Random r = new Random();
	/**
	 * randNum differs per instance, so two openings on one address use different keys for all
	 * SessionInfo and StatusInfo calls.
	 */
	int randNum = r.nextInt();
	public SessionInfo sInfo = new SessionInfo();
	public StatusInfo statInfo = new StatusInfo();
	public JProgressBar progress= null;
	public JPanel jpanel = null;
	public DlgLaunchThread launchThread=null;
	public infoThread iT = null;
	public PollThread pollThread = null;
	public int prog_inc;
	public int lastTarget = 0;

	/**
	 * The panel is built on the first call and reused afterwards. progress stays null until the
	 * custom element asks for this panel, and m$onDisplay assumes it already exists. The bar's
	 * range is 0 to 100.
	 */
	public JPanel getProg() {
		if(jpanel == null) {
			jpanel = new JPanel();
			progress = new JProgressBar();
			progress.setPreferredSize(new java.awt.Dimension(300, 20));
			progress.setMinimum(0);
			progress.setMaximum(100);
			progress.setValue(0);

			jpanel.add(progress);
		}
		return jpanel;
	}
	static class MyWindowListener extends WindowAdapter {

		private final Group_steCfgLaunch owner;

		MyWindowListener (Group_steCfgLaunch owner) {
			this.owner = owner;

		}

		public void windowClosing(WindowEvent we) {
			try {
				//Need to wait for the launch thread to finish before closing the Progress bar dialog
				if((owner.launchThread != null) && owner.launchThread.isAlive()) {
					// The flag is set under the same key that Cancel and m$onDisplay use. The loop
					// then polls isAlive until the launch thread ends.
					owner.sInfo.setCancelFlag(owner.ipaddress, owner.randNum);

					while((owner.launchThread != null) && owner.launchThread.isAlive()) {
					}
				}

				// Only after that is the current dialog hidden and disposed. Any exception is
				// dropped.
				java.awt.Dialog dlg = (java.awt.Dialog)Device.getDialog();
				if(dlg!= null){
					dlg.setVisible(false);
					dlg.dispose();
				}
			}
			catch(Exception e) {
			}
		}
	}

}
