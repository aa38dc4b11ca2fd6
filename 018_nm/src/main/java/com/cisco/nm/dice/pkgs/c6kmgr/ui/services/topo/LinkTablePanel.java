/*
 * Shows the VLANs shared by two service module nodes as a table (VLAN ID, VLAN name, then one
 * column group from each node) with buttons to create, edit and delete the VLAN link between them.
 * One constructor builds a dialog variant holding only the edit or the delete button plus Close
 * and Help. The other builds the full create/edit/delete row and a one-shot Swing timer that
 * gathers change notifications from the Services model into a single refreshData call. Both go
 * through initialize, which registers the listener, builds buttons before the table and runs
 * validation last; destruct removes the listener.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class LinkTablePanel extends GroupBD implements ModelChangeListener 
{
	/*
	 * The device
	 */        	
	Device			_device;
	
	/**
	 * VlanModel
	 */
	VlanModel	_vModel;
	/*
	 * VLAN Table
	 */ 
	TableBD _vlanTable;
	/*
	 * The first Module
	 */
	ServiceModuleNode	_firstModule ;
	/*
	 * The second Module
	 */
	ServiceModuleNode	_secondModule ;
	/*
	 * The list of vlans at the time of Dialog constuctions
	 */
	int[]			_commVLANs;
	/*
	 * The create, edit and delete buttons.
	 */
	ButtonBD _createBtn;
	ButtonBD _editBtn;
	ButtonBD _deleteBtn;
	/*
	 * The columns for the table
	 */
	IntegerColumnBD _vlanColumn;
	StringColumnBD  _vlanName;
	/*
	 * Action type
	 */
	private boolean _operNotAllowed;
	/**
	 * Current mode, one of ADD, EDIT or DELETE; ADD makes refreshData recompute the common VLANs
	 * from the two nodes, while other values reuse the stored list, and DELETE stops the table
	 * action from opening the editor; onCreate, onDelete and g$onDisplay overwrite it.
	 */
	int	    _actioN       =  -1;
	public static final int ADD    =   0;
	public static final int EDIT   =   1;
	public static final int DELETE =   2;
	public static final int VLAN_COL_ID =   0;
	
	/**
	 * Only created by the constructor that takes a VLANConnView; in the dialog variant it stays
	 * null and modelChange does nothing.
	 */
	private Timer _timer;
	/**
	 * Timer delay in milliseconds: changes arriving less than 20 ms apart cause one refresh, not
	 * several.
	 */
	public static final int TIMER_DELAY = 20;
	
	VLANConnView	_vlanConn;
	
	/**
	 * Set by the timer callback and read by g$onDisplay, which then refreshes again and restores
	 * the VLAN selection.
	 */
	private boolean _dataModelChanged = false;
	
	/**
	 * The selected VLAN.
	 */
	private String	_selVlan;
	/**
	 * Set in onDelete when a DelSelectedException is thrown, and cleared at the start of each
	 * delete, so only that delete skips the node.
	 */
	boolean _skipFirstNodeConf;
	/**
	 * Set when the first panel's validateConfig throws DelSelectedException, so only that delete
	 * skips the second node.
	 */
	boolean _skipSecondNodeConf;
	/**
	 * The services model.
	 */
	Services _services;
	
	/*
	 * The constructor
	 */	
	public LinkTablePanel (Device device, ServiceModuleNode firstModule, 
		ServiceModuleNode secondModule, int[] commonVLANs, int action, DialogBD dlg)
	{
		// Set the action in the class for future reference
		_actioN = action;
		
		// Initialize the UI and other details
		initialize (device, firstModule, secondModule, commonVLANs);

		setHelpTag("vlan_connection");
		
		// In the dialog variant only EDIT and DELETE add a button row; any other action value
		// leaves the panel with the table alone.
		if (action == EDIT) 
			add (showEdit (dlg));

		if (action == DELETE) 
			add (showDelete (dlg));
	}

	public LinkTablePanel (Device device, ServiceModuleNode firstModule, 
        ServiceModuleNode secondModule, int[] commonVLANs, VLANConnView	vlanConn)
	{
		// Kept only so onCreate can pass it to LinkCreationDlg.
		_vlanConn = vlanConn;
		// Initialize the UI and other details
		initialize (device, firstModule, secondModule, commonVLANs);
		add (showAllButtons ());
		
		// Fires once per burst of model changes; setting the flag before refreshData makes the
		// next g$onDisplay rebuild the table and select the saved VLAN again.
		_timer = new Timer(TIMER_DELAY, new ActionListener () {
        	public void actionPerformed(ActionEvent evt) {
        		_timer.stop();
        		_dataModelChanged = true;	
        		refreshData ();
        	}		
		});
		
		// One-shot, so modelChange must start or restart it for each change.
		_timer.setRepeats(false);
		
	}

	
	private void initialize (Device device, ServiceModuleNode firstModule, 
		ServiceModuleNode secondModule, int[] commonVLANs)
	{
		_device 	 = device;
		_firstModule = firstModule;
		_secondModule = secondModule;
		_commVLANs 	 = commonVLANs;
		_services = 
			(Services) _device.lookupModel (Services.class);
		
		
		// Registered here and removed in destruct; each Services change ends up in modelChange.
		_services.addChangeListener (this);
		// A failure to find or construct the VLAN model is only logged, and construction goes on.
		try{
			_vModel = (VlanModel) _device.lookupModel (VlanModel.class);
			_vModel.waitForState (ModelState.CONSTRUCTED);
		}catch (Exception tex){
			Log.printStackTrace (tex);
		}

		// Selecting a row lets tableRowSelected enable edit and delete; the table action opens the
		// editor except in DELETE mode.
		_vlanTable = new TableBD () {
			public void g$onSelect () throws Exception
			{
				tableRowSelected(); 
			}
			
			public void m$action ()
			{
				// Skip if the action is DELETE
				if (_actioN == DELETE) 
					return;
				onEdit ();			
			}
		};
		
		_vlanTable.setTitle(
			"VLANs " + _firstModule.getName() + " <==> " + 
				_secondModule.getName() );
				
		// Must run before constructTable, whose setDlgButtonState call dereferences _editBtn and
		// _deleteBtn.
		constructButtonPanel ();
		
		constructTable ();
		
		add (_vlanTable);
		
		// With exactly one VLAN the buttons keep their default state and g$onDisplay selects row
		// 0; an empty list was already handled in constructTable.
		if (_commVLANs.length > 1)
		{
		 	/* With several VLANs listed nothing is selected yet,
		 	 * so edit and delete start disabled.
		 	 */
		 	
			setDlgButtonState (false);
		}

		
		// Runs last so its disabling overrides the button states set above.
		performValidation();
	}
	
	/**
	 * Checks the pair in order: recommended combination, more than one VLAN, then status,
	 * credentials and support; any failure sets _operNotAllowed so later row selections enable
	 * nothing.
	 */
	private void performValidation()
	{
		Blade firstBlade;
		Blade secondBlade;
		firstBlade = _firstModule.getModule(); 
		secondBlade = _secondModule.getModule(); 
		// With a missing module no check runs and the buttons keep their states.
		if (firstBlade == null || secondBlade == null)
		{
			if (Descr.debug)
				Log.println ("Error in disableButtons. One of the modules is null");
			return;
		}
		//check if both modules are reccomended or not reccomended
		boolean flag;

		flag = ValidationUtils.isComboRecommended(firstBlade, secondBlade);
		
		// Delete stays enabled so existing links between a non-recommended pair can still be
		// removed; the status text names the pair when both are CSM, VPN or SSL, and otherwise
		// quotes both node types.
		if (flag == false)//not recommended
		{
			_operNotAllowed = true;
			
			/*
			 * Disable only add and edit
			 */
			disableAddEdit ();

			Object[] errArgs = new Object[2];
			errArgs[0] = _firstModule.getType();
			errArgs[1] = _secondModule.getType();
			
			String errMessage;
			if ((firstBlade.getSvcType() == ServiceType.CSM) && (secondBlade.getSvcType() == ServiceType.CSM)) 
				errMessage = "VLAN Configuration between two CSM modules is not supported. ";
			else if ((firstBlade.getSvcType() == ServiceType.VPN) && (secondBlade.getSvcType() == ServiceType.VPN)) 
				errMessage = "VLAN Configuration between two VPN modules is not supported. ";
			else if ((firstBlade.getSvcType() == ServiceType.SSL) && (secondBlade.getSvcType() == ServiceType.SSL)) 
				errMessage = "VLAN Configuration between two SSL modules is not supported. ";
			else errMessage = java.text.MessageFormat.format(
				"Cannot perform VLAN configuration.\n" +
				"Configuring VLAN between {0} and {1} is not recommended.", 
					errArgs);
			
			getEngineIf().setStatus(errMessage); 	
			
			return;
		}else{//recommended chk if multple vlans are present
			// Several VLANs already link the pair, so only create is blocked; edit and delete
			// remain.
			if (ValidationUtils.checkIfMultipleVLANs (firstBlade, secondBlade))
			{
				_createBtn.setEnabled(false);
			}
			
			try{
				performChecks();
			}catch(CredException cex){
				_operNotAllowed = true;
				return;
			}catch(DiceException ex){
				_operNotAllowed = true;
								
			 	disableButtons ();
				
				getEngineIf().setStatus(ex.getMessage());
				
				return;
			}
		}
	}
	
	/**
	 * Status, credentials and support are checked in that order, and the first failing check
	 * throws, so only one reason is reported.
	 */
	public void performChecks() throws DiceException
	{
		checkForStatus ();	
		checkForCredentials ();
		checkForSupport ();
	}
	
	private void disableButtons ()
	{
		_createBtn.setEnabled(false);
		_editBtn.setEnabled(false);
		_deleteBtn.setEnabled(false);    
	}
	
	private void disableAddEdit ()
	{
		_createBtn.setEnabled(false);
		_editBtn.setEnabled(false);
		_deleteBtn.setEnabled(true);    
	}
	
	private void tableRowSelected ()
	{
		// If operation is not allowed then return;
		if (Descr.debugTopo)
			Log.println ("Table row is seleted");
		// Once validation has failed, selecting a row must not re-enable edit or delete.
		if (_operNotAllowed)
			return;
		setDlgButtonState (true);
	}
	
	
		
	/**
	 * Constructs the table. Creates all the '_vlanColumn' and colums for the
	 * two modules. Add these to the grand table. Populate the vlaninformation from
	 * the module details.
	 */
	private void constructTable ()
	{
		// A null or empty list leaves nothing to select, so edit and delete are disabled before
		// the empty columns are built.
		if (_commVLANs == null || _commVLANs.length == 0)
			setDlgButtonState (false);
			
		_vlanColumn = new IntegerColumnBD();
		_vlanColumn._options.incl (ColumnOption.SORTABLE);
		_vlanName = new StringColumnBD ();
		_vlanColumn.setLabel ("VLAN ID");
		_vlanName.setWidth ("VLAN ID");
		_vlanName = new StringColumnBD ();
		_vlanName.setLabel ("VLAN Name");
		// Each node supplies its own column group for the same VLAN list, so row i in every column
		// refers to _commVLANs[i].
		ColumnGroupBD column2 
			= _firstModule.getVLANDetails (_commVLANs);
		ColumnGroupBD column3
			= _secondModule.getVLANDetails (_commVLANs);
		_vlanTable.add (_vlanColumn);
		_vlanTable.add (_vlanName);
		_vlanTable.add (column2);
		_vlanTable.add (column3);
		// Fills the ID and name columns in step, one value each per VLAN, keeping the rows aligned
		// with the node column groups.
		populateVLANColumn (_vlanColumn, _commVLANs);
	}
	
	/*
	 * Populate the VLAN details in the VLAN first Column. 
	 */
	private void populateVLANColumn (IntegerColumnBD vlanColumn, int[] commVLANs)
	{
		if (commVLANs == null || commVLANs.length == 0)
			return;
		for (int count = 0; count < commVLANs.length; count++)
		{
			vlanColumn.appVal (new Integer (commVLANs[count]));
			Vlan vlanData = _vModel.getVlan (commVLANs[count]);
			// A VLAN unknown to the VLAN model still gets a row, with an empty name, so the
			// columns stay the same length.
			if (vlanData != null)
			{
				_vlanName.appVal (vlanData._name);
			}
			else
			{
				_vlanName.appVal ("");
			}
		}
	}
	
	private void onEdit ()
	{
		// Checked again here because the table action can call onEdit even when the buttons are
		// disabled.
		if (!ValidationUtils.isComboRecommended (_firstModule.getModule(), 
			_secondModule.getModule()))
			return;
			
		int selRow = _vlanTable.getSelectedRow ();
		
		if (selRow == -1) return;
		// Column 0 holds the Integer values added by populateVLANColumn.
		String vlan = ((Integer) _vlanTable.getValueAt(selRow, 0)).toString ();
		
		// Saved so g$onDisplay can reselect this VLAN after a later model-driven refresh.
		_selVlan = vlan;
		
		if (Descr.debugTopo)
			Log.println("Selected VLAN is ---->" + vlan);
		int vlanID = new Integer (vlan).intValue();
		LinkEditDlg linkEditDlg = new LinkEditDlg (_device, _firstModule, _secondModule, vlanID);
		linkEditDlg.open();
		
		// A result of 0 is taken as an applied change; the table is rebuilt and the edited VLAN is
		// found again by its ID, since its row index may have moved.
		if (linkEditDlg.getAction() == 0)
		{
			refreshData ();
			
			if (_selVlan != null)
				_vlanTable.setSelectedRow(_vlanColumn, _selVlan);
		}
		
		
	}
	
	
	/**
	 * Rebuilds the table from scratch: rows are cleared, the VLAN list is recomputed in ADD mode,
	 * and the column groups are made again from the nodes.
	 */
	private void refreshData ()
	{
		if (Descr.debugTopo)
			Log.println("Refreshing data from the data model");
		/*
		 * Remove all the rows of the table
		 */ 
		_vlanTable.clear ();
		if (_actioN == ADD)
		{
			_commVLANs = VLANConnGraphBuilder.getCommonVLANs(_firstModule, _secondModule);
		}
		
		if (Descr.debugTopo && _commVLANs != null)
		if (Descr.debugTopo)
			Log.println("Common VLANS are" + _commVLANs.length);
		
		// A single-VLAN list is checked against the pair's current common VLANs; for example, with
		// _commVLANs = {100} and common VLANs {200, 300}, 100 is absent, the list becomes null and
		// the table is rebuilt empty.
		if (_commVLANs != null && _commVLANs.length == 1) {
			int[] commVLANs = VLANConnGraphBuilder.getCommonVLANs(_firstModule, _secondModule);
			
			if (!VLANConnInfo.isVlanPresent(_commVLANs[0], commVLANs)) {
				_commVLANs = null;
			}
		} 
		 
		if (Descr.debugTopo)
			Log.println("List of common VLAN's is Null --->" + (_commVLANs == null));
		
		/*
		 * If New VLans are found add to the TABLE UI;
		 * Populate the data as well;
		 */ 
		constructTable ();
		
		/*
		 * Refresh the table to include newly found col groups
		 */ 
		_vlanTable.refresh ();
		
		//disable buttons in any case
		setDlgButtonState (false);
	}
	
	/**
	 * Each notification restarts the countdown: changes at 0, 10 and 25 ms give one refresh at
	 * about 45 ms.
	 */
	public void modelChange (ModelController mc)
	{
		if (Descr.debugTopo)
			Log.println("modelStateChange is called");
		
		if (_timer != null) {
			if (_timer.isRunning()) {

				if (Descr.debugTopo)
					Log.println("Timer is running resetting ----------------->");
					
				_timer.restart();
			} else {
				
				if (Descr.debugTopo)
					Log.println("Timer is not running starting ----------------->");
					
				_timer.start();
			}
		}
								
	}
		
	/**
	 * Create is never touched here; it is enabled or disabled only by validation.
	 */
	private void setDlgButtonState (boolean enableFlag)
	{
		_editBtn.setEnabled (enableFlag);
		_deleteBtn.setEnabled (enableFlag);
	}
	
	private void onCreate ()
	{
		LinkCreationDlg linkCreateDlg = new LinkCreationDlg (_device, 
			_firstModule, _secondModule, _vlanConn);
		linkCreateDlg.open();
		// Set after the dialog returns so the refresh below recomputes the common VLANs and
		// includes the new link.
		_actioN = ADD;
		if (linkCreateDlg.getAction() == 0)
		{	
			refreshData();
			// Selects the new link by the VLAN ID the creation dialog reports.
			_vlanTable.setSelectedRow(_vlanColumn, new Integer (linkCreateDlg.getVLAN()));
		}
		
	}
	
	private void onDelete ()
	 throws Exception
	{
		int selRow = _vlanTable.getSelectedRow ();
		if (selRow == -1) return;
		String vlan = ((Integer) _vlanTable.getValueAt(selRow, 0)).toString ();
		int vlanID = new Integer (vlan).intValue();
		
		Object[] errArgs = new Object[1];
		errArgs[0] = vlan;

		String errMessage = java.text.MessageFormat.format("Are you sure you " +
			"want to delete VLAN {0} between", errArgs);
		
		StringBuffer warnMessage = new StringBuffer(errMessage);
		warnMessage.append (" " + _firstModule.getName() + " " + " and " + _secondModule.getName() + "?");
		
		int returnVal;
		
		// A link between two firewall context nodes is deleted without asking; a return of 0
		// counts as confirmation.
		if ((_firstModule instanceof FwContextNode) && (_secondModule instanceof FwContextNode)) {
			returnVal = 0;
		} else {
			returnVal =	UIDMessageDialog.showErrorDialog( 
				1, getEngineIf().getMainFrame(), 
					"Delete VLAN Connection Warning", 
						warnMessage.toString());
		}
						
		if (returnVal != 0)
		{
			return;
		}else{
			//remove from view and from the underlying database
			_actioN = DELETE;
			// Cleared for each delete so a skip from an earlier delete does not carry over.
			_skipFirstNodeConf = false;
			_skipSecondNodeConf = false;
			
			ModuleConfigPanel firstPanel = _firstModule.getConfigPanel();
			ModuleConfigPanel secondPanel = _secondModule.getConfigPanel();
			firstPanel.setAction(ModuleConfigPanel.DELETE);
			secondPanel.setAction(ModuleConfigPanel.DELETE);
			//validate the config panels
			if (!((_firstModule instanceof FwContextNode) && (_secondModule instanceof FwContextNode))) {
				try {
					firstPanel.validateConfig(vlanID);
				} catch (DelSelectedException ex) {
					_skipSecondNodeConf = true;
					((FwIfPanel)firstPanel)._unAllocateFlag = true;
				}
			}
			
			// Runs after the first validation and before the second, with both panels already in
			// DELETE mode.
			VLANLink.handleMultipleContextDeletion(_firstModule, _secondModule, firstPanel, 
				secondPanel, vlanID, getEngineIf().getMainFrame());

			// Mirrors the first check: a DelSelectedException from the second panel skips the
			// first node's delete.
			try {
				secondPanel.validateConfig(vlanID);
			} catch (DelSelectedException ex) {
				_skipFirstNodeConf = true;
				((FwIfPanel)secondPanel)._unAllocateFlag = true;
			}
			if (!_skipFirstNodeConf) 
				firstPanel.delete(vlanID);
			
			if (!_skipSecondNodeConf)
				secondPanel.delete(vlanID);
				
			// After removing the row the selection moves to the smaller of the old index and row
			// count minus two; for example, 3 rows with row 1 deleted leaves 2 rows, maxRow 0, and
			// row 0 is selected.
			int selectedRow = _vlanTable.getSelectedRow();
			_vlanTable.removeRow(selectedRow);
			int maxRow = _vlanTable.getRowCount() - 2;
			_vlanTable.refresh();
			_vlanTable.setSelectedRow(maxRow < selectedRow? maxRow : selectedRow);
			/*disable if there are no inerf in the table
			* and also buttons remain enabled when last row are deleted
			*/
			if (maxRow < 0)
			{
				setDlgButtonState (false);
			}else
			{
				setDlgButtonState (true);
			}
			
		}
		

	}
	
	    
    private void constructButtonPanel() {
  		_createBtn = new StdGroupButtonBD (ButtonType.ADD)
  		{
			public void m$action() 
			{
				onCreate();
				setDlgButtonState (true);
			}
		};
		
		_editBtn = new StdGroupButtonBD (ButtonType.EDIT) {
        	public void m$action ()
        	{        
        		// The buttons are enabled after editing, then disabled again when the mode is EDIT
        		// or DELETE.
        		onEdit ();
				setDlgButtonState (true);        		
				/*
        		 * DO not enable these buttons if the operation is not allowed.
        		 */
				if (_actioN == EDIT || _actioN == DELETE)
        		{
        			setDlgButtonState (false);
        		}
        	}
		};
		_deleteBtn = new StdGroupButtonBD (ButtonType.DELETE) 
		{
        	public void m$action() throws Exception
        	{
        		onDelete ();
				setDlgButtonState (true);
        	}
		};

    }
    
    /**
     * Full button row used by the VLANConnView constructor, in create, edit, delete order.
     */
    private GroupBD showAllButtons () {
    	ButtonGroupBD buttonPanel = 
			new ButtonGroupBD (Orientation.HORIZONTAL);
        ButtonBD[] buttonList = new ButtonBD[3];
		
		buttonList[0] = _createBtn;
		buttonList[1] = _editBtn;
        buttonList[2] = _deleteBtn;
        
        buttonPanel.add(buttonList);
        
        return buttonPanel;
		
}
	
	/**
	 * Dialog variant for editing: the shared edit button, a Close that closes the given dialog,
	 * and Help with the same help tag as the panel.
	 */
	private GroupBD showEdit (DialogBD dlg)
	{
		ButtonGroupBD buttonPanel = 
				new ButtonGroupBD (Orientation.HORIZONTAL);
        ButtonBD[] buttonList = new ButtonBD[3];
		
		buttonList[0] = _editBtn;
        buttonList[1] = new StdButtonBD (ButtonType.CLOSE) {
        	public void m$action () 
    			{
    				dlg.close ();
    			}
			};
        buttonList[2] = new StdButtonBD (ButtonType.HELP);
		buttonList[2].setHelpTag("vlan_connection");
        
        buttonPanel.add (buttonList);
        
        return buttonPanel;
	}

	/**
	 * Same layout as showEdit with the shared delete button in place of edit.
	 */
	private GroupBD showDelete (DialogBD dlg)
	{
		ButtonGroupBD buttonPanel = 
				new ButtonGroupBD (Orientation.HORIZONTAL);
        ButtonBD[] buttonList = new ButtonBD[3];
		
		buttonList[0] = _deleteBtn;        
        
        buttonList[1] = new StdButtonBD (ButtonType.CLOSE) {
        	public void m$action ()
    			{ dlg.close(); }
		};
		buttonList[2] = new StdButtonBD (ButtonType.HELP);
		buttonList[2].setHelpTag("vlan_connection");
        
        buttonPanel.add (buttonList);
        
        return buttonPanel;
	}
   
	
	/**
	 * When both modules are inaccessible one message names both, for example "Cannot access A ,B.
	 * Enter Credentials."; otherwise the first inaccessible module is named.
	 */
	private void checkForCredentials () throws DiceException
	{
		// Both modules inaccessible.
		if (!ValidationUtils.isAccessible(_firstModule.getModule()) && 
			!ValidationUtils.isAccessible(_secondModule.getModule()))
		{
			Object[] errArgs = new Object[1];
			errArgs[0] = _firstModule.getName() + " ," + _secondModule.getName();
			String errMessage = java.text.MessageFormat.format("Cannot access {0}. " +
				"Enter Credentials.", errArgs);
			throw new CredException (errMessage);
		}
	
		if (!ValidationUtils.isAccessible(_firstModule.getModule()))
		{
			Object[] errArgs = new Object[1];
			errArgs[0] = _firstModule.getName();
			String errMessage = java.text.MessageFormat.format("Cannot access {0}. " +
				"Enter Credentials.", errArgs);
			throw new CredException (errMessage);
		}
		
		if (!ValidationUtils.isAccessible(_secondModule.getModule()))
		{
			Object[] errArgs = new Object[1];
			errArgs[0] = _secondModule.getName();
			String errMessage = java.text.MessageFormat.format("Cannot access {0}. " +
				"Enter Credentials.", errArgs);
			throw new CredException (errMessage);
		}
	}
	
	
	/**
	 * Reports only the first module found down; MessageFormat yields, for example, "Cannot perform
	 * VLAN configuration. because X is down."
	 */
	private void checkForStatus () throws DiceException
	{
		// check if the modules are up or not
		if (!_firstModule.getModule().isUp())
		{
			Object[] errArgs = new Object[2];
			errArgs[0] = "Cannot perform VLAN configuration.";
			errArgs[1] = _firstModule.getName();
			String errMessage = java.text.MessageFormat.format("{0} because {1} is down.", 
				errArgs);

			throw new DiceException (errMessage);
		}
	
		if (!_secondModule.getModule().isUp())
		{
			Object[] errArgs = new Object[2];
			errArgs[0] = "Cannot perform VLAN configuration.";
			errArgs[1] = _secondModule.getName();
			String errMessage = java.text.MessageFormat.format("{0} because {1} is down.", 
				errArgs);
			throw new DiceException (errMessage);
		}
	}
	
	
	/**
	 * The module's own unsupported reason is added on a new line after the node name.
	 */
	private void checkForSupport () throws DiceException
	{
		// check if the modules are supported or not
		if (!_firstModule.getModule().isSupported())
		{
			Object[] errArgs = new Object[2];
			errArgs[0] = _firstModule.getName();
			errArgs[1] = _firstModule.getModule().getUnSupportedReason();
			String errMessage = java.text.MessageFormat.format("Cannot perform VLAN configuration " +
				"because {0} cannot be managed by CVDM. \n{1}", 
				errArgs);

			throw new DiceException (errMessage);
		}
	
		if (!_secondModule.getModule().isSupported())
		{
			Object[] errArgs = new Object[2];
			errArgs[0] = _secondModule.getName();
			errArgs[1] = _secondModule.getModule().getUnSupportedReason();
			String errMessage = java.text.MessageFormat.format("Cannot perform VLAN configuration " +
					"because {0} cannot be managed by CVDM. \n{1}", 
				errArgs);
			throw new DiceException (errMessage);
		}
	}
	
	/**
	 * After a model change seen while hidden, forces ADD mode so the list is recomputed, reselects
	 * the VLAN saved by onEdit, then clears both the saved VLAN and the flag so this happens once
	 * per change.
	 */
	public void g$onDisplay () {
		if (_dataModelChanged) {
			_actioN = LinkTablePanel.ADD;
			refreshData ();
			if (_selVlan != null)
				_vlanTable.setSelectedRow(_vlanColumn, new Integer(_selVlan));
				
			_selVlan = null;
			
			_dataModelChanged = false;
		}
		
		// With exactly one VLAN its row is selected on each display.
		if (_commVLANs != null && _commVLANs.length == 1) {
			_vlanTable.setSelectedRow(0);
		}
	}

	
	/**
	 * Drops the Services listener added in initialize before the base class tears the panel down.
	 */
	public void destruct () {
		Log.println("Calling destruct on LinkTable" + this);
		
		if (_services != null) {
			_services.removeChangeListener(this);
		}
		
		super.destruct();
	}
}
