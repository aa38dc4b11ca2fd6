/*
 * Shows the entries of one ACL as table rows and lets the user add, edit, delete and reorder them
 * through the buttons beneath the table. The constructors run constructUI, which builds the table
 * and then the legend; the legend in turn builds the buttons and the permit, deny and warning
 * image URLs that addRow uses. update must supply an ACL before any button acts, because every
 * action reads and changes the shared _acl field. Each action then refreshes the rows from that
 * ACL or moves them in step with it. Category 1 adds a time-range column and a legend entry for a
 * missing time range.
 */
package com.cisco.nm.dice.pkgs.features.acl.ui.ip;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEInterface;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ExtendedACE;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.StandardACE;
import com.cisco.nm.dice.pkgs.features.acl.ui.Util;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.net.URL;
import java.util.Enumeration;

public class ACETblGrp extends GroupBD {
	/**
	 * Indexes into _btns; the table callbacks also use the bare values 0 and 1 for the add and
	 * edit buttons.
	 */
	private static final int 		ADD_BTN = 0;
	private static final int 		EDIT_BTN = 1;
	private static final int 		DELETE_BTN = 2;
	/**
	 * Shown by onDelete when the table holds a single row.
	 */
	public static final String 		ONE_ACE_ONLY = "Delete not allowed when there is only one ACE in the ACL.";
	public static final String ACE_MOVE_UP_FAILED = "Use the Down Arrow to select another ACE.";
	public static final String ACE_MOVE_DOWN_FAILED = "Use the Up Arrow to select another ACE.";
	public static final String ACE_MOVE_ERROR = "Error";
	public static final String NO_ACE_SELECTED = "Please select a row";
	public static final String NO_MORE_ACES_TO_MOVE = "No more Rule Entries.";
	
	/**
	 * Prefix of the group label; update appends the ACL's name or number, and clearTable resets
	 * the label to the bare prefix.
	 */
	private String 		_grpTitle = "IPSec Rule Details: ";
	TableBD 			_tab;
	ImgTxtColumnBD 		_grant;
	ColumnGroupBD 		_source;
	StringColumnBD 		_sourceAddress;
	StringColumnBD 		_sourcePort;
	ColumnGroupBD 		_dest;
	StringColumnBD 		_destAddress;
	StringColumnBD 		_destPort;
	StringColumnBD 		_protocolType;
	StringColumnBD 		_description;
	ImgTxtColumnBD 		_timeRange;
	ButtonBD			_moveUp;
	ButtonBD			_moveDown;
	StdButtonBD 		_add;
	StdButtonBD 		_edit;
	StdButtonBD 		_delete;
	StdButtonBD[] 		_btns;
	/**
	 * These three URLs are set in createLegend, and addRow reads them, so they hold a value only
	 * once constructUI has run.
	 */
	URL 				_permitURL;
	URL 				_denyURL;
	URL 				_noTimerangeURL;
	/**
	 * Null until update is called; the button and table actions dereference it without a null
	 * check.
	 */
	ACL					_acl;
	Device				_device;
	/**
	 * Stays -1 unless the second constructor sets it; only the value 1 adds the time-range column,
	 * its legend entry and its cell values.
	 */
	int					_category = -1;
	/**
	 * Looked up once from the device; addRow asks it whether an ACE's named time range exists.
	 */
	TimeRangeModel 		_trDM;

	public ACETblGrp(Device device) {
		_device = device;
		_trDM = (TimeRangeModel) device.getModel(TimeRangeModel.class);
		constructUI();
	}

	/**
	 * Category 3 keeps the default title and category 1 switches it; any other value keeps the
	 * default title.
	 */
	public ACETblGrp(Device device, int category) {
		_device = device;
		_category = category;
		_trDM = (TimeRangeModel) device.getModel(TimeRangeModel.class);
		if (_category == 3) {
			_grpTitle = "IPSec Rule Details: ";
		} else if (_category == 1) {
			_grpTitle = "ACL Rule Details: ";
		}
		constructUI();
	}

	/**
	 * createTable must run first so _tab exists; createLegend then creates _btns, _moveUp and
	 * _moveDown, which the table callbacks read only later, at display or selection time.
	 */
	public void constructUI() {
		ACETblGrp thisObj = this;

		// Set instance properties.
		thisObj.setLabel(_grpTitle);
		thisObj.setBorderDepressed(true);

		// Create table.
		createTable();

		// Create the layout.
		thisObj.add(_tab);

		//Legend	
		thisObj.add(createLegend(), new LayoutConstraints().setGridx(0).setGridy(1).setGridheight(1).setGridwidthRemainder().setWeighty(0).setWeightx(1).setAnchor(AnchorType.SOUTHEAST).setFill(FillType.BOTH).setInsets(2,2,2,2));
	}

	void createTable() {
		// Define table object.
		_tab = new TableBD() {
			// Delete needs at least two rows because an ACL must keep one ACE, which onDelete also
			// enforces; add and edit need at least one row.
			public void g$onDisplay() {
				// select the first row by default
				if(_tab.getRowCount() > 0 && _tab.getSelectedRowCount() == 0) {
					_tab.setSelectedRow(0);
				}
				
				_btns[DELETE_BTN].setEnabled(_tab.getRowCount() > 1);
				_btns[0].setEnabled(_tab.getRowCount() > 0);
				_btns[1].setEnabled(_tab.getRowCount() > 0);
			}
			// Activating a row takes the same path as the Edit button, including its selection
			// checks.
			public void m$action() throws Exception{
				onEdit();
			}
			// The branches below only roughly set the move buttons; the final enableDisableUpDown
			// call then sets them again from the selected row's position.
			public void g$onSelect() throws Exception {
				super.g$onSelect();

				// Disable Delete btn if no row selected.
				if(_tab.getSelectedRowCount() < 1) {
					_btns[DELETE_BTN].setEnabled(false);
					_btns[EDIT_BTN].setEnabled(false);					
					_moveUp.setEnabled(false);
					_moveDown.setEnabled(false);
				}
				else if(_tab.getSelectedRowCount() > 1){
					_moveUp.setEnabled(false);
					_moveDown.setEnabled(false);
				}
				else { 
					_moveUp.setEnabled(true);
					_moveDown.setEnabled(true);
				}
				
				if(_tab.getSelectedRowCount() > 0 && _tab.getRowCount() > 0){
					_btns[EDIT_BTN].setEnabled(true);
				}
				// Deleting requires a selection and more than one row, in line with ONE_ACE_ONLY.
				if(_tab.getSelectedRowCount() > 0 && _tab.getRowCount() > 1) {
					_btns[DELETE_BTN].setEnabled(true);
				}
				enableDisableUpDown(_tab.getSelectedRow());
			}
		};

		// rethrow lets any exception from column creation leave this method without a throws
		// clause.
		try {
			//Grant column
			_grant = Util.createImgTxtColumn ("Action", "Action", false);
			_grant.setWidth("Grant");

			// Source.  Group together address and port columns.
			_source = new ColumnGroupBD();
			_source.setAlias("Source");
			_sourceAddress = Util.createStringColumn("IP Address/Mask", false);
			_source.add(_sourceAddress);
			_sourcePort	= Util.createStringColumn("Port", false);
			_source.add(_sourcePort);

			// Destination.	 Group together address and port columns.
			_dest = new ColumnGroupBD();
			_dest.setAlias("Destination");
			_destAddress = Util.createStringColumn("IP Address/Mask", false);
			_dest.add(_destAddress);
			_destPort = Util.createStringColumn("Port",	false);
			_dest.add(_destPort);

			//Protocol
			_protocolType = Util.createStringColumn("Protocol/Type", false);

			// Description
			_description = Util.createStringColumn("Description", false);

			// The same category check appears below and in addRow; they must stay in step, since
			// addRow writes to _timeRange only for category 1.
			if(_category == 1) {
				_timeRange = new ImgTxtColumnBD(); 
				_timeRange.setLabel("TimeRange");
				// Puts the image before the text, so the missing-time-range warning icon sits
				// ahead of the name.
				_timeRange._options.incl(ColumnOption.IMAGE_LEADING);
			}

			// Add columns to table
			_tab.add(_grant);
			_tab.add(_source);
			_tab.add(_dest);
			_tab.add(_protocolType);
			_tab.add(_description);

			if(_category == 1) {
				_tab.add(_timeRange);
			}
		} catch(Exception e) {		
			throw rethrow(e);
		}
	}

	/**
	 * Called from createLegend. Edit and delete start disabled, and the table and update enable
	 * them later.
	 */
	GroupBD createButtons() {			
		try {
			_btns = new StdButtonBD[3];
			_btns[ADD_BTN] = new StdButtonBD(ButtonType.ADD) {
				public void m$action() throws Exception{
					onAdd();
				}
			};
			_btns[EDIT_BTN] = new StdButtonBD(ButtonType.EDIT) {
				public void m$action() throws Exception{
					onEdit();
				}

			};
			_btns[EDIT_BTN].setEnabled(false);
			_btns[DELETE_BTN] = new StdButtonBD(ButtonType.DELETE) {
				// Keeps delete off whenever the table holds one row or none.
				public void g$onChange() {
					if(_tab.getRowCount() <= 1) {
						_btns[DELETE_BTN].setEnabled(false);
					}
				}
				public void m$action() throws Exception{			
					onDelete();
				}
			};
			_btns[DELETE_BTN].setEnabled(false);

			// Moves the ACE in the ACL first and then the table row, so both orders stay equal.
			// For example, row 2 of 4 becomes row 1, and selection and arrow state follow it to
			// row 1. The button is turned off at row 0 by enableDisableUpDown.
			_moveUp = new ButtonBD() {
				public void m$action() throws Exception{
					int selectedRow = _tab.getSelectedRow();
					if (selectedRow > 0){
						// An ACL for which isBelongTo(4) is true may not be changed; add, edit and
						// delete make the same check.
						if(_acl.isBelongTo(4)) {
							throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.", _acl.getNameOrNumber()).setTitle("ACE Move Error");
						}
						_acl.moveACEUp(selectedRow);
						_tab.moveRow(selectedRow, selectedRow - 1);
					}

					// refresh and re-evaluate the up/down buttons for the new selection
					_tab.refresh();
					_tab.setSelectedRow(selectedRow-1);	
					enableDisableUpDown(selectedRow-1);
				}	
			};
			_moveUp.setImage(Descr.getInstance().getResource("acl/images/up16.gif"));

			// moveRow(selectedRow+1, selectedRow) lifts the row below into the selected spot,
			// which swaps the two rows just as moveACEDown does in the ACL. For example, row 1 of
			// 4 ends at row 2, and both arrows stay enabled because 2 is neither first nor last.
			_moveDown = new ButtonBD() {
				public void m$action() throws Exception{		
					int selectedRow = _tab.getSelectedRow();
					// Only a negative index is filtered out here; the last row is guarded by
					// enableDisableUpDown turning this button off.
					if (selectedRow >= 0) {
						if(_acl.isBelongTo(4)) {
							throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.", _acl.getNameOrNumber()).setTitle("ACE Move Error");
						}
						int loc = _acl.moveACEDown(selectedRow);
						_tab.moveRow(selectedRow+1, selectedRow);
						_tab.setSelectedRow(loc);
					}

					// refresh and re-evaluate the up/down buttons for the new selection
					_tab.refresh();
					// This selection replaces the one set from loc above.
					_tab.setSelectedRow(selectedRow+1);	
					enableDisableUpDown(selectedRow+1);
				}
			};
			_moveDown.setImage(Descr.getInstance().getResource("acl/images/down16.gif"));

			//Layout into a button group.
			ButtonBD buttons[] = {
					_moveUp, _moveDown, _btns[ADD_BTN], _btns[EDIT_BTN], _btns[DELETE_BTN]};
			ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
			buttonGroup.add(buttons);

			return buttonGroup;
		} catch(Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * An extended ACL (type 1) opens the extended dialog with the category; any other type opens
	 * the standard dialog. A close status of 0 means the dialog was accepted. The whole table is
	 * then rebuilt from the ACL, and the last row is selected, for example row 4 when five ACEs
	 * remain.
	 */
	void onAdd() throws Exception { 
		if(_acl.isBelongTo(4)) {
			throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.", _acl.getNameOrNumber()).setTitle("ACE Add Error");
		}
		int closeStatus;
		if(_acl.getACLType() == 1){
			ExtendedDlg exDlg = new ExtendedDlg(_device, null, _acl , _category);
			ACETblGrp.this.setHelpTag("ipsec_rule_entry_add");
			exDlg.open();
			closeStatus = exDlg.getAction();
		} else {
			StdDlg stdDlg = new StdDlg(_device, null, _acl);
			ACETblGrp.this.setHelpTag("ipsec_rule_entry_add");
			stdDlg.open();
			closeStatus = stdDlg.getAction();
		}
		if(closeStatus == 0){
			// Remove all rows then reload table.
			_tab.clearRows();
			ACEInterface ace;
			Enumeration aces = _acl.getACEs();
			int i=0;
			while(aces.hasMoreElements()) { 
				ace = (ACEInterface) aces.nextElement();
				addRow(ace, i++);
			}
			_tab.refresh();
			_tab.setSelectedRow(i-1);
		}
	}
	/**
	 * Only a single selection proceeds: zero selected rows or several selected rows each raise an
	 * error dialog.
	 */
	void onEdit() throws Exception {
		setHelpTag("ipsec_rule_entry_edit");

		int c = _tab.getSelectedRowCount();
		if(c == 0) {
			throw new UIDException("Select an ACE to edit.").setTitle("ACE Edit Error");
		}
		if(c == 1) {
			if(_acl.isBelongTo(4)) {
				throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.", _acl.getNameOrNumber()).setTitle("ACE Edit Error");
			}
			ACEInterface stAce = null;
			int selectedRow = _tab.getSelectedRow();
			// A row index past the ACL's entry count leaves stAce null, and null is what goes to
			// the dialog.
			if ( selectedRow < _acl.getNumberofACEs() ) {
				stAce = _acl.getACE(selectedRow);	
			}

			// ACL type 1 is extended, 0 is standard
			if (_acl.getACLType() == 1){
				openEditDlg((ExtendedACE)stAce, selectedRow, _acl);
			} else if (_acl.getACLType() == 0) {
				openEditDlg((StandardACE)stAce, selectedRow, _acl);
			}
		}
		else {
			throw new UIDException("You cannot edit multiple ACEs.").setTitle("ACE Edit Error");
		}		
	}
	/**
	 * A selection of several rows matches none of the branches, so nothing is deleted and no error
	 * is shown.
	 */
	void onDelete() throws Exception { 
		int c = _tab.getSelectedRowCount();
		if(c == 0) {
			throw new UIDException("You have not selected an ACE for deletion.").setTitle("ACE Delete Error");
		}
		if(c == 1 && _tab.getRowCount() > 1 ) {
			if(_acl.isBelongTo(4)) {
				throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.", _acl.getNameOrNumber()).setTitle("ACE Delete Error");
			}
			//POP up confirmation dialog
			int selectedRow = _tab.getSelectedRow();

			if(confirmDelete("Confirm ACE Deletion", selectedRow)) {
				// With one selected row, lastRow equals selectedRow. The table row and then the
				// ACL entry are removed at that same index.
				int[] rows = _tab.getSelectedRows();
				int lastRow= rows[rows.length-1];
				_tab.removeRow(selectedRow);
				_acl.removeACE(selectedRow);
				_tab.load();
				refresh();
				// For example, deleting row 3 of 4 leaves 3 ACEs; since 3 <= 3, row 2 is selected.
				// Deleting row 1 selects row 1, which now holds the following ACE.
				if ( _acl.getNumberofACEs() > 0 ) {
					if ( _acl.getNumberofACEs() <= lastRow )
						_tab.setSelectedRow(lastRow-1); //select the previous item when the last one was deleted.
					else
						_tab.setSelectedRow(lastRow);
				}	
			}
		} else if (c == 1 && _tab.getRowCount() <= 1) {
			throw new UIDException(ONE_ACE_ONLY).setTitle("ACE Delete Error");
		}			
	}
	/**
	 * Sets the image URLs that addRow relies on, and holds the button group, so the buttons exist
	 * only after this method returns.
	 */
	private GroupBD createLegend() {	
		GroupBD legend = new GroupBD();
		_permitURL = Descr.getInstance().getResource("acl/images/permit.gif");
		LabelBD permit = new LabelBD();
		permit.setImage(_permitURL);
		permit.setText("Permit");
		permit.setVisible(true);
		legend._layoutMode = Orientation.HORIZONTAL;
		legend.add(permit);

		_denyURL = Descr.getInstance().getResource("acl/images/deny.gif");			
		LabelBD deny = new LabelBD();
		deny.setImage(_denyURL);
		deny.setText("Deny");
		deny.setVisible(true);
		legend._layoutMode = Orientation.HORIZONTAL;
		legend.add(deny);

		// Explains the warning icon that addRow shows for a time range the device model does not
		// know.
		if(_category == 1) {
			//adding extra label for the missing time range marker
			_noTimerangeURL = Descr.getInstance().getResource("acl/images/warning10.gif");
			LabelBD tr = new LabelBD();
			tr.setImage(_noTimerangeURL);
			tr.setText("TimeRange Instance is not present");
			tr.setVisible(true);
			legend.add(tr);	
		}			
		legend.add(createButtons());

		return legend;
	}

	/**
	 * The check compares references: passing the same ACL object again keeps the current selected
	 * row, while a different ACL resets the selection to row 0. Add is only ever enabled here,
	 * never disabled.
	 */
	void update(ACLBase acl) {
		int selRow = -1;
		if ( _acl == (ACL)acl ) {//if the selected one is resettled.
			selRow = _tab.getSelectedRow(); 
		}
		_acl = (ACL) acl;
		clearTable();
		// add any rows to the table.
		Enumeration aces = acl.getACEs();
		ACEInterface ace;

		setLabel(_grpTitle+acl.getNameOrNumber());

		int i=0;
		while(aces.hasMoreElements()) {
			ace = (ACEInterface) aces.nextElement();
			addRow(ace, i++);
		}	

		refresh(); // refresh the table
		if (_acl.getNumberofACEs() > 1 ) {//enable the delete button 
			_btns[DELETE_BTN].setEnabled(true);
		} else {//disable the delete button
			_btns[DELETE_BTN].setEnabled(false);
		}		
		if (_acl.getNumberofACEs() > 0 ) {//enable the add and edit button
			_btns[ADD_BTN].setEnabled(true);
			_btns[EDIT_BTN].setEnabled(true);
		} else {
			_btns[EDIT_BTN].setEnabled(false);
		}
		// With one ACE or none there is nothing to reorder, so both arrows are turned off.
		if (_acl.getNumberofACEs() <= 1) {//disable the up and down buttons
			enableDisableUpDown(-1);
		}

		//restore the row selection after the table has been reloaded
		if (selRow != -1) {//If the acl is edited.
			_tab.setSelectedRow(selRow);
		} else if (_tab.getRowCount() > 0){//If the acl is totally resettled.
			_tab.setSelectedRow(0);
		}

	}

	/**
	 * Leaves the columns in place and removes only the rows and the ACL name from the title.
	 */
	void clearTable() {        // Used also to initialize one

		setLabel(_grpTitle); // Init title

		_tab.clearRows(); // Remove all rows from the table
	} 

	/**
	 * Fills the row at the given index in every column; callers pass indexes 0, 1, 2 and so on in
	 * ACL order after clearing the rows.
	 */
	void addRow(ACEInterface ace, int row) {              
		// Add a row of data
		ImgTxt imgP = new ImgTxt("");
		_grant.setVal(row, new ImgTxt(ace.getGrant()?_permitURL:_denyURL));
		_sourceAddress.setVal(row, ace.getSourceFormated());
		_sourcePort.setVal(row, ace.getSourcePortFormated());
		_destAddress.setVal(row, ace.getDestFormated());
		_destPort.setVal(row, ace.getDestPortFormated());
		_protocolType.setVal(row, ace.getService());
		_description.setVal(row, ace.getRemark());
		if(_category == 1) {
			// A null or empty time range gives a blank cell. A named range that the device model
			// cannot find shows the warning icon with the name. A known range shows only its name.
			if(ace.getTimeRange() == null || ace.getTimeRange().equals("")){
				imgP = new ImgTxt("");
			} else if(_trDM.getTimeRange(ace.getTimeRange())==null){
				imgP= new ImgTxt(_noTimerangeURL, ace.getTimeRange());
			} else {
				imgP= new ImgTxt(ace.getTimeRange());
			}
			_timeRange.setVal(row, imgP);
		}
	}

	//open edit dlg:extended
	void openEditDlg(ExtendedACE ace, int selectedRow, ACL _acl) {
		// The _acl parameter hides the field. On status 0 the rows are rebuilt from that ACL, and
		// in every case the edited row is selected again.
		ExtendedDlg exDlg = new ExtendedDlg(_device, null, ace, _acl, -1 , _category);
		exDlg.open();
		int closeStatus = exDlg.getAction();    
		if(closeStatus == 0){
			// Remove all rows then reload table.
			_tab.clearRows();
			ACEInterface ac;
			Enumeration aces = _acl.getACEs();
			int i=0;
			while(aces.hasMoreElements()) {
				ac = (ACEInterface) aces.nextElement();
				addRow(ac, i++);
			}

			refresh(); // refresh the table
		}
		_tab.setSelectedRow(selectedRow);		
	}
	//open edit dlg:standard
	void openEditDlg(StandardACE ace, int selectedRow, ACL _acl) {
		// Works the same as the extended variant, but with the standard dialog, which is not given
		// the category.
		StdDlg exDlg = new StdDlg(_device, null, ace, _acl, -1);
		exDlg.open();
		int closeStatus = exDlg.getAction();    
		if(closeStatus == 0){
			// Remove all rows then reload table.
			_tab.clearRows();
			ACEInterface ac;
			Enumeration aces = _acl.getACEs();
			int i=0;
			while(aces.hasMoreElements()) {
				ac = (ACEInterface) aces.nextElement();
				addRow(ac, i++);
			}

			refresh(); // refresh the table
		}
		_tab.setSelectedRow(selectedRow);		
	}
	//confirm delete
	private boolean confirmDelete(String title, int row) throws DiceException {
		// The exception is thrown and caught here only to carry the question text. The method
		// returns true only when the dialog reports YES_CLICKED.
		try {
			throw new DiceException("Are you sure you want to delete the ACE ?");
		} catch (DiceException de) {
			// dialog type 1 asks yes/no; return value 0 means yes
			UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), title, de.getMessage());
			return dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED;
		}
	}
	
	/**
	 * -1 turns both arrows off. Otherwise up needs a row above and down a row below. For example,
	 * with 3 rows, 0 gives up off and down on, 1 gives both on, and 2 gives up on and down off.
	 */
	void enableDisableUpDown(int selectedRow){
		if(selectedRow==-1){
			_moveUp.setEnabled(false);
			_moveDown.setEnabled(false);
			return;
		}
		if(selectedRow>0) {
			_moveUp.setEnabled(true);
		} else {//first row is selected
			_moveUp.setEnabled(false);
		}
		if(selectedRow<_tab.getRowCount()-1) {
			_moveDown.setEnabled(true);
		} else {//last row is selected
			_moveDown.setEnabled(false);
		}
	}

	/**
	 * Turns off all five buttons; the display and selection callbacks and update can turn them
	 * back on.
	 */
	void disableButtons(){
		_btns[ADD_BTN].setEnabled(false);
		_btns[EDIT_BTN].setEnabled(false);
		_btns[DELETE_BTN].setEnabled(false);
		_moveUp.setEnabled(false);
		_moveDown.setEnabled(false);
	}

	// rethrows any exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable propagates as it is.
		// The RuntimeException return type lets callers write throw rethrow(e) so the compiler
		// treats the branch as ended.
		throw (T) thrown;
	}

}
