package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.urqls;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Entry;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Urql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlStateField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * Class description:This is a dialog used to add/edit urqls
 */
public class UrqlDlg extends DialogBD {
	/**
	 * Controller for accessing DM layer
	 */
	private UrqlController _urqlCtrl;
	/**
	 * Refer to urql in dm layer
	 */
	private Urql _urql;
	/**
	 * Refer to entry in dm layer
	 */
	private Entry _entry;
	/**
	 * Contains a group with urqls
	 */
	private UrqlGrp _urqlGrp;
	private GroupBD group;
	private GroupBD entry;
	private GroupBD _urqlgrp;
	private GroupBD entryUpper;
	/**
	 * Indicatesif it is edit or add dialog
	 */
	private boolean _isEdit;
	/**
	 * Contains urql description
	 */
	private StringFieldBD _urqlDescrp;
	/**
	 * Contains urql domain
	 */
	private StringFieldBD _urqlDomain;
	/**
	 * Contains entry url
	 */
	private StringFieldBD _url;
	/**
	 * Contains entry description
	 */
	private StringFieldBD _urlDescrp;
	/**
	 * Contains state of urql
	 */
	private UrqlStateField _urqlComboState;
	/**
	 * Contains index of entry
	 */
	private IntegerFieldBD _urlIndex;
	/**
	 * Contains the button to add entry
	 */
	private ButtonGroupBD _add;
	/**
	 * Contains the button to remove entry
	 */
	private ButtonGroupBD _remove;
	/**
	 * Contains the button to add entry
	 */
	private ButtonBD _addBtn;
	/**
	 * Contains the button to remove entry
	 */
	private ButtonBD _removeBtn;
	/**
	 * Table to hold the URQL entries
	 */
	private UrqlEntryTable _table;

	/**
	 * Contains urql name 
	 */
	 StringFieldBD _urqlName;
	/**
	 * Class Constructor that calls constructUI(). It takes urql controller, urql and the edit flag as parameters.
	 */
	public UrqlDlg(UrqlController urqlCtrl, Urql urql, boolean isEdit) {
		_urqlCtrl = urqlCtrl;
		_urql = urql;
		_isEdit = isEdit;
		// constructUI must run before updateUrqlGrp, which fills the fields built here. urql must
		// not be null, even for an add, since updateUrqlGrp reads from it.
		constructUI();
		setSize(500, 450);
		if (_isEdit) {
			this._title = "Edit URQL";
		} else {
			this._title = "Add URQL";
		}
		updateUrqlGrp(_urql);
	}
	/**
	 * Constructs the urql dialog. This includes the top section in which user enters urql name, description, domain and state and the table that holds the urql entries and a button panel 
	 * that has buttons to add and remove entries.
	 * 
	 */
	private void constructUI() {
		try {
		_urqlName = new StringFieldBD() {
			// The entry fields are enabled only while the name is non-empty.
			public void g$onChange() throws Exception {
				String urqlname = _urqlName.getStringVal();
				if((urqlname.equals(""))){
				   entryUpper.setEnabled(false);
				   return;
				}
				entryUpper.setEnabled(true);
			}
		};
		_urqlName._alias = "Name";
		_urqlName.setWidth("XXXXXXXXXXXXXXXXXX");

		_urqlDescrp = new StringFieldBD();
		_urqlDescrp._alias = "Description";
		_urqlDescrp.setWidth("XXXXXXXXXXXXXXXXXX");

		_urqlDomain = new StringFieldBD();
		_urqlDomain._alias = "Domain";
		_urqlDomain.setWidth("XXXXXXXXXXXXXXXXXX");

		_urqlComboState = new UrqlStateField() {
			// The domain is editable only when the chosen state string is "suspend".
			public void g$onChange() throws Exception {
				String state = getStringVal();
				if(state.equals("suspend")){
					_urqlDomain.setEditable(true);
				}else
					_urqlDomain.setEditable(false);
			}
		};
		_urqlComboState._alias = "Status";
		_urqlComboState.setWidth("XXXXXXXXXXXX");

		_urlIndex = new IntegerFieldBD();
		_urlIndex._alias = "Index";
		_urlIndex.setWidth("XXXXX");

		_url = new StringFieldBD();
		_url._alias = "URL";
		_url.setWidth("XXXXXXXXXXXXXXX");

		_urlDescrp = new StringFieldBD();
		_urlDescrp._alias = "Description";
		_urlDescrp.setWidth("XXXXXXXXXXXXXXX");

		_table = new UrqlEntryTable() {
			public void g$onSelect() {
				// Remove stays disabled until a row is selected.
				_remove.setEnabled(true);
			}
		};

		_add = new ButtonGroupBD(Orientation.HORIZONTAL);
		_addBtn = new ButtonBD() {
			// The entry goes into _urql at once, before OK is pressed. The table is rebuilt from
			// _urql and the inputs are cleared for the next entry.
			public void m$action() throws Exception {
				// Add entry to the table
				_entry = new Entry(_urlIndex.getVal());
				_entry.setEntryUrl(_url.getStringVal());
				_entry.setEntryDescr(_urlDescrp.getStringVal());

				_urql.addUrqlEntry(_entry);
				_table.populateEntryTable(_urql);
				_table.refresh();

				// Null empties the index field.
				_urlIndex.setVal(null);
				_url.setVal("");
				_urlDescrp.setVal("");
			}
		};
		_addBtn._label = "Add";
		_addBtn.setImage(Util.getImageURL(imageNames[1]));
		_add.add(_addBtn);

		_remove = new ButtonGroupBD(Orientation.HORIZONTAL);
		_removeBtn = new ButtonBD() {
			public void m$action() throws Exception {
				int row = 0;
				int max_row = 0;
				row = _table.getSelectedRow();

				// The first column holds the entry index as an Integer, and the entry is removed
				// from _urql by that index.
				Integer toremove = (Integer)_table.getSelectedRowValue()[0];
				_urql.removeUrqlEntry(toremove);

				_table.removeRow(row);
				_table.refresh();

				max_row = _table.getRowCount();

				// With no rows left there is nothing to select, so Remove is disabled.
				if (max_row == 0) {
					_removeBtn.setEnabled(false);
					return;
				}

				// The selection keeps its index, or moves up one if the last row was removed. With
				// 3 rows, removing row 2 selects row 1; removing row 0 selects the new row 0.
				if (row == max_row)
					_table.setSelectedRow(--row);
				else
					_table.setSelectedRow(row);
			}
		};

		_removeBtn._label = "Remove...";
		_removeBtn.setImage(Util.getImageURL(imageNames[1]));
		_remove.add(_removeBtn);
		_remove.setEnabled(false);

		_urqlgrp = new GroupBD();
		_urqlgrp.add(_urqlName, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		_urqlgrp.add(_urqlComboState, GBCHelper.getGBC(2, 0, 1.0, 0.0, FillType.HORIZONTAL));
		_urqlgrp.add(_urqlDescrp, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
		_urqlgrp.add(_urqlDomain, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL));

		entryUpper = new GroupBD();
		entryUpper.add(_urlIndex, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		entryUpper.add(_url, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
		entryUpper.add(_urlDescrp, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL));
		entryUpper.add(_add, GBCHelper.getGBC(2, 2, 1.0, 0.0, FillType.NONE).setAnchor(AnchorType.SOUTHEAST));

		entry = new GroupBD();
		entry._label = "Entry";
		entry.add(entryUpper, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		entry.add(_table, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));
		entry.add(_remove, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.NONE).setAnchor(AnchorType.NORTHEAST));

		this.add(_urqlgrp,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL).setInsets(0,7,0,0));
		this.add(entry,GBCHelper.getGBC(0,1,1.0,1.0,FillType.BOTH));

		// An edit starts with the entry fields enabled. An add waits for a name; updateUrqlGrp
		// applies the same rule again.
		if(_isEdit)
			entryUpper.setEnabled(true);
		else{
			entryUpper.setEnabled(false);
		}
		entry.refresh();
		constructDialogButtons();
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}

	}
	/**
	 * Constructs buttons ok, cancel and help.
	 */
	private void constructDialogButtons() {

		_buttons = new ButtonBD[] {
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
			new StdButtonBD(ButtonType.HELP) };

			if (!_isEdit) {
				// Index 2 of _buttons is the Help button.
				_buttons[2].setHelpTag("URQLS_DIALOG_ADD");
			} else {
				_buttons[2].setHelpTag("URQLS_DIALOG_EDIT");
			}
		}

		/**
		 * Fills up the fields in the dialog for editing, based on the urql that is currently selected
		 */
		public void updateUrqlGrp(Urql urql) {
			_urqlName.setVal(urql.getUrqlName());
			_urqlDescrp.setVal(urql.getUrqlDescr());
			_urqlDomain.setVal(urql.getUrqlDomain());
			_urqlComboState.setVal(urql.getUrqlState());
		    _table.populateEntryTable(urql);
			_table.refresh();

			// The name is read-only when editing and editable when adding.
			if (_isEdit){
				_urqlName._options.incl(FieldOption.READONLY);
				entryUpper.setEnabled(true);
			}
			else{
				_urqlName._options.excl(FieldOption.READONLY);
				entryUpper.setEnabled(false);
				_remove.setEnabled(false);
			}

			// The domain is editable for any state other than active.
			if (_urqlComboState.getVal().equals(UrqlState.active))
				_urqlDomain.setEditable(false);
			else
				_urqlDomain.setEditable(true);
		}
		public String getURQLName() {
			return _urql.getUrqlName();
		}

		/**
		 * Sets all the fields that were there to appropriate fields in urql
		 */
		private Urql getUrql() throws DiceException {
			// The state chosen in the combo, set further down, is the value kept.
			_urql.setUrqlState(UrqlState.suspend);
			_urql.setUrqlName(_urqlName.getStringVal());
			_urql.setUrqlDescr(_urqlDescrp.getStringVal());
			_urql.setUrqlDomain(_urqlDomain.getStringVal());
			_urql.setUrqlState(_urqlComboState.getVal());
			// The status is always reset to an empty string.
			_urql.setUrqlStatus("");
			return _urql;
		}
		/**
		 * Method called when ok is pressed
		 */
		public void doOK() {
			// On a DiceException the error is shown and the dialog stays open, because super.doOK
			// is skipped.
			try {
				getUrql();
				if (_isEdit) {
					_urqlCtrl.editUrql(_urql);
				} else {
					_urqlCtrl.addUrql(_urql);
				}
			} catch (DiceException de) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
						"URQL Error", de.getMessage());
				return;
			}
			super.doOK();
		}

		/**
		 * Rethrows any throwable without declaring it
		 */
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}

		/**
		 * Image names for arrows/buttons
		 */
		private static String imageNames[] = {
			"images/arrowup_bigblue.gif",
			"images/arrowdown_bigblue.gif" };
		}
