/*
 * Builds a dialog for creating or editing an IP access list, made of a name, a type (Extended, or
 * Standard in category 1), a description and an ordered table of rule entries. The table mirrors
 * the ACEs held in the working ACL `_acl`, so row i shows ACE i. Add, edit and clone open an
 * ExtendedDlg or StdDlg on `_acl`; when one closes with action 0, refresh() rebuilds the rows from
 * `_acl`. Move and delete change the ACL and the table at the same index. On OK, doOK checks the
 * name, verifies the ACL and hands it to the IPACLCollection to add, verify or replace. The
 * edit-mode constructors first run the add-mode constructor to build the widgets, then load the
 * given ACL.
 */
package com.cisco.nm.dice.pkgs.features.acl.ui.ip;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEInterface;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ExtendedACE;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.StandardACE;
import com.cisco.nm.dice.pkgs.features.acl.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.util.Enumeration;

/**
 * The dialog's fields are shared by all of its handlers, and the table, the buttons and `_acl`
 * must be kept in step by each handler that changes any of them.
 */
public class IPAccessListDlg extends DialogBD {
    /**
     * Title fragment placed between "Add"/"Edit" and "Rule"; the constructors set it only for
     * category 3 or 1, so other categories keep this default.
     */
    private String _dlgTitle = " IP Sec ";

    GroupBD _IPSecRuleGroup;
    GroupBD _GR;
    GroupBD _GroupA;
    GroupBD _GroupB;
    StringFieldBD _Name;
    ComboFieldBD _Type;
    LabelBD _DesLabel;
    StringFieldBD _Description;
    ButtonBD _AddAclBtn;

    TableBD _acList;
    StringColumnBD _acEntry;
    StdButtonBD _add;
    ButtonBD _clone;
    ButtonBD _moveUp;
    ButtonBD _moveDown;
    StdButtonBD _edit;
    StdButtonBD _delete;
    /**
     * Working ACL whose ACEs the table shows; in add mode it stays null until the first onAdd, and
     * clearACEList sets it back to null when the type changes.
     */
    ACL _acl = null;
    /**
     * Original ACL in edit mode; when it is non-null, doOK calls replaceACL instead of adding.
     */
    ACL oAcl = null;
    ACL aclClone = null;
    IPACLCollection _dm;

	public static final String ACE_MOVE_UP_FAILED = "Use the Down Arrow to select another ACE";
	public static final String ACE_MOVE_DOWN_FAILED = "Use the Up Arrow to select another ACE";
	public static final String ACE_MOVE_ERROR = "Error";
	public static final String NO_ACE_SELECTED = "Please select a row";
	public static final String NO_MORE_ACES_TO_MOVE = "No more Rule Entries !!";

    ExtendedACE ace;
    StandardACE stdace;
    /**
     * Only used in add mode: when true, doOK only runs verifyAddACL on the ACL, and commit() is
     * the method that adds it.
     */
    boolean _commitLater = false;
    /**
     * Passed to every ExtendedDlg and StdDlg this dialog opens; constructors without a Device
     * leave it null.
     */
    Device _device;

    /**
     * The Device-taking constructors chain to a helpTag constructor and then store the device;
     * this one has its device set twice along the chain.
     */
    public IPAccessListDlg(Device device, IPACLCollection acCol, boolean commitLater, int category) {
		this(device, null, acCol, commitLater, category);
        _device = device;
    }

    public IPAccessListDlg(Device device, String helpTag, IPACLCollection acCol, boolean commitLater, int category) {
		this(helpTag, acCol, commitLater, category);
        _device  = device;
    }

    /**
     * Category defaults to 3 here and in the next constructor.
     */
    public IPAccessListDlg(Device device, String helpTag, IPACLCollection acCol, boolean commitLater) {
		this(helpTag, acCol, commitLater, 3);
        _device  = device;
    }

    public IPAccessListDlg(String helpTag, IPACLCollection acCol, boolean commitLater) {
		this(helpTag, acCol, commitLater, 3);
    }

    /**
     * Selects the title (3 or 1), adds the "Standard" type only for 1, locks the type in edit mode
     * for 1, and is passed to ExtendedDlg.
     */
    int _category = -1;

    //Main Constructor
    public IPAccessListDlg (String helpTag, IPACLCollection acCol, boolean commitLater, int category) {
		_category = category;
		if (_category == 3) {
			_dlgTitle = " IP Sec ";
		}
		else if (_category == 1) {
			_dlgTitle = " ACL ";
		}

	// add title
        _title = "Add" + _dlgTitle + "Rule";
        _layoutMode = Orientation.VERTICAL;
        _dm = acCol;

		//panel for Name and Type
        _GroupA = new GroupBD();
        _GroupA._layoutMode = Orientation.HORIZONTAL;


	// ACL Details group
        _Name = StringFieldBD.create("Name:       ", "");

        // Switching the type discards the working ACL and its rows, because createACEList casts
        // every ACE to a single class chosen by the ACL type. Extended pre-fills the name with the
        // next free extended number, while Standard clears the name.
        _Type = new ComboFieldBD() {
            public void g$onChange () throws Exception {
		if (_Type.getStringVal().equals("Extended")) {
			getNextACLNumber();
		    clearACEList();
		}
		else if (_Type.getStringVal().equals("Standard")) {
		    _Name.setVal("");
		    clearACEList();
		}
	    }
	};

        _Type.setAlias("Type");
	_Type.add(new String[] {"Extended"});
        if (_category == 1) {
		_Type.add(new String[] {"Standard"});
        }
        // The type can only be picked from the list, so the string checks against "Extended" and
        // "Standard" elsewhere always see one of those two values.
        _Type._options.incl(FieldOption.UNEDITABLE);

	_Type.setVal("Extended");

       // If the collection lookup fails, the exception is swallowed so the dialog still opens,
       // with the name left as "".
       try{
            getNextACLNumber();
	}catch(Exception e){
	}

        _GR = new GroupBD();
        _GR._layoutMode = Orientation.VERTICAL;
        _GroupA.add(_Name);
        _GroupA.add(_Type);

	_Description = StringFieldBD.create("Description", "");
        // The sample string is 30 characters long and sets the field width to that many
        // characters.
        _Description.setWidth("abcdefghijklmnopqrstuvwxyzabcd");

	_GR.add(_GroupA);
	_GR.add(_Description);
        add(_GR);



	//panel for the rule entry table and its buttons
        _GroupB = new GroupBD();
        _GroupB._layoutMode = Orientation.HORIZONTAL;

        // Create the StringColumn for the rule entries
        _acEntry = Util.createStringColumn("Rule Entry", true);

	// Create a Table, and add a StringColumn to it.
      // Also, override onSelect
        _acList = new TableBD() {
            // Selects row 0 when nothing is selected. Delete is enabled only when there is more
            // than one row, so the last ACE cannot be removed. Edit is enabled when there is any
            // row.
            public void g$onDisplay () {
                if (_acList.getSelectedRowCount() == 0)
                    _acList.setSelectedRow(0);

	if(_acList.getRowCount() > 1)
			_delete.setEnabled(true);

	if(_acList.getRowCount() > 0)
		_edit.setEnabled(true);
		enableDisableUpDown(_acList.getSelectedRow());
            }
            // With no selection, the move, edit and delete buttons are disabled. The closing
            // enableDisableUpDown call then recomputes the move buttons from the selected row's
            // position, which overrides the choices made just above.
            public void g$onSelect () throws Exception {
                super.g$onSelect();
		
			if(_acList.getSelectedRowCount() < 1)
			{	_moveUp.setEnabled(false);
				_moveDown.setEnabled(false);
				_edit.setEnabled(false);
				_delete.setEnabled(false);				
			}
			else if(_acList.getSelectedRowCount() > 1)
			{
				_moveUp.setEnabled(true);
				_moveDown.setEnabled(false);
			}
			else
			{
				_moveUp.setEnabled(true);
				_moveDown.setEnabled(true);
			}

			if(_acList.getSelectedRowCount() > 0 && _acList.getRowCount() > 0)
				_edit.setEnabled(true);
			
			if(_acList.getSelectedRowCount() > 0 && _acList.getRowCount() > 1)
				_delete.setEnabled(true);

		enableDisableUpDown(_acList.getSelectedRow());
            }
        };

        // Add the column to the Table
        _acList.add(_acEntry);

        // Add the Table to the group
        _GroupB.add(_acList);


        // ---- add buttons group beside the table
        _GroupB.add(createAllButtons(), new LayoutConstraints()
            .setGridx        (2)
            .setGridy        (0)
            .setWeighty      (1.0)
            .setWeightx      (0.0)
            .setFill         (FillType.NONE)            
        );

        // Add the dialog group after constructing all children
        add(_GroupB);

	 setHelpTag("ipsec_rules_add");
        // OK starts disabled and is enabled once an ACE has been added (onAdd) or an existing ACL
        // is loaded in edit mode.
        constructDialogButtons();

        _commitLater = commitLater;
        setSize(400, 390);
    }

    //Main Constructor for dlg when Edit is invoked
    public IPAccessListDlg (Device device, ACL origAcl, ACL ac, String helpTag, IPACLCollection acCol, int category) {
        this(origAcl, ac, helpTag, acCol, category);
        _device  = device;
    }

    public IPAccessListDlg (ACL origAcl, ACL ac, String helpTag, IPACLCollection acCol) {
        this(origAcl, ac, helpTag, acCol, 3);
    }

    public IPAccessListDlg (ACL origAcl, ACL ac, String helpTag, IPACLCollection acCol, int category) {
        // Builds the full add-mode layout through the main constructor with commitLater false,
        // then overwrites the title, help tag and fields from `ac`.
        this(helpTag, acCol, false, category);
	
        _acl = ac;

		_category = category;
		if (_category == 3) {
			_dlgTitle = " IP Sec ";
		}
		else if (_category == 1) {
			_dlgTitle = " ACL ";
		}

	// add title
        _title = "Edit" + _dlgTitle + "Rule";
        setHelpTag("ipsec_rules_edit");

	_Name.setVal(_acl.getNameOrNumber());
	_Name.setEnabled(true);
	
	_Description.setVal(ac.getRemark());
	_Description.setEnabled(true);

        // Type
        if (ac.getACLType()== 1)
            _Type.setVal("Extended");
        else 
            _Type.setVal("Standard");


	// In category 1 the type is locked, so the change handler cannot clear the loaded ACEs.
	if (_category == 1) {
        _Type.setEnabled(false);
	}

        _edit.setEnabled(true);
        _clone.setEnabled(true);
        // `_buttons[0]` is OK; a loaded ACL can be saved without changes.
        _buttons[0].setEnabled(true);   
		//populate table-ACE's -------------------------------------------------------------
		createACEList(ac);
        //----------------------------------------------------------------------------------
        _dm = acCol;
        // A non-null original marks this dialog as an edit for doOK.
        oAcl = origAcl;

    }

    // update and populate ACE list
    void createACEList(ACL acl)
    {
        int selRow = -1;

        selRow = _acList.getSelectedRow();

      	    Enumeration eAce = _acl.getACEs();

	    int i = 0;    

            while (eAce.hasMoreElements())   {

		if(acl.getACLType() == 0)
		{
			StandardACE stdace = (StandardACE)eAce.nextElement();
			
			stdace.toCLI();
			_acEntry.setVal(i++, stdace.toCLI());
		}
		else
		{
			ExtendedACE ace = (ExtendedACE)eAce.nextElement();

		ace.toCLI();
		_acEntry.setVal(i++, ace.toCLI());
		}

            }

	    if (_acl.getNumberofACEs() > 1) {
		_delete.setEnabled(true);
            }
	    else {
		_delete.setEnabled(false);
            }

            if (_acl.getNumberofACEs() > 0) {
            	_edit.setEnabled(true);
            }
	    else {
            	_edit.setEnabled(false);
            }
	    
	    // With one ACE or none there is nothing to reorder, so both move buttons are disabled.
	    if(_acl.getNumberofACEs() <= 1)
                enableDisableUpDown(-1);

	    if (selRow != -1) {
                _acList.setSelectedRow(selRow);
            }
	    else if (_acList.getRowCount() > 0) {
		    _acList.setSelectedRow(0);
            }		
    }

    /**
     * Does nothing when there is no working ACL. Otherwise it removes the ACEs from last to first
     * so the remaining indexes do not shift during the loop, then drops the ACL so the next onAdd
     * creates one of the newly chosen type.
     */
    void clearACEList() {
	if (_acl != null) {
		int index = _acl.getNumberofACEs();
		for (int i = index - 1; i >= 0; i--) 
			_acl.removeACE(i);

		_acl = null;

		_acEntry.clear();
		_acList.refresh();
	}
    }
    
    /**
     * Builds the row text "Permit|Deny service src srcPort dst dstPort" from the ACE's formatted
     * getters, joined with single spaces.
     */
    void addRow(ExtendedACE ace, int row) {
        String keySet = (ace.getGrant() ? "Permit" : "Deny");
        String service = ace.getService();
        String sourceIP = ace.getSourceFormated();
        String sourcePort = ace.getSourcePortFormated();
        String destIP = ace.getDestFormated();
        String destPort = ace.getDestPortFormated();
        
        String aceStringVal = keySet+" "+service+" "+sourceIP+" "+sourcePort+" "+destIP
                                      +" "+destPort;
	_acEntry.setVal(row, aceStringVal);
        Log.println("IN the IPAccessListDlg..addRow.._acEntry is ::" + _acEntry);
    }

    /**
     * Standard form of the row text, with only the action and the formatted source.
     */
    void addRow(StandardACE ace, int row) {
        String keySet = (ace.getGrant() ? "Permit" : "Deny");
        String sourceIP = ace.getSourceFormated();
        
        String aceStringVal = keySet+" "+sourceIP;
	_acEntry.setVal(row, aceStringVal);
        Log.println("IN the IPAccessListDlg..addRow.._acEntry is ::" + _acEntry);
    }

    // create all the acl buttons
    GroupBD createAllButtons() {

    	        _add = new StdButtonBD(ButtonType.ADD) {
            public void m$action () {
                onAdd();
            }
        };

        _add.setWidth("DELETE...");
        // set its constraints
        _add._layoutConstraints = new LayoutConstraints()
            .setGridx        (0)
            .setGridy        (0)
            .setGridheight   (1)
            .setGridwidth    (1)
            .setWeighty      (0.0)
            .setWeightx      (0.0)
            .setAnchor       (AnchorType.CENTER)
            .setFill         (FillType.NONE)
            .setInsets       (2, 2, 2, 2)
        ;


        // Edit button
        _edit = new StdButtonBD(ButtonType.EDIT) {
            public void m$action () throws Exception {
                onEdit();
            }
        };
	_edit.setEnabled(false);
        _edit.setWidth("DELETE...");
        // set its constraints
        _edit._layoutConstraints = new LayoutConstraints()
            .setGridx        (0)
            .setGridy        (1)
            .setGridheight   (1)
            .setGridwidth    (1)
            .setWeighty      (0.0)
            .setWeightx      (0.0)
            .setAnchor       (AnchorType.CENTER)
            .setFill         (FillType.NONE)
            .setInsets       (2, 2, 2, 2)
        ;


        // Delete button
        _delete = new StdButtonBD(ButtonType.DELETE) {
            public void m$action () throws Exception {
                onDelete();
            }
        };
	_delete.setEnabled(false);
	_delete.setWidth("DELETE...");
        // set its constraints
        _delete._layoutConstraints = new LayoutConstraints()
            .setGridx        (0)
            .setGridy        (2)
            .setGridheight   (1)
            .setGridwidth    (1)
            .setWeighty      (0.0)
            .setWeightx      (0.0)
            .setAnchor       (AnchorType.CENTER)
            .setFill         (FillType.NONE)
            .setInsets       (2, 2, 2, 2)
        ;


        // Clone button
        _clone = new ButtonBD() {
            public void m$action () throws Exception {
                onClone();
            }
        };
	_clone.setLabel("Clone...");
	_clone.setEnabled(false);
	_clone.setWidth("DELETE...");
        // set its constraints
        _clone._layoutConstraints = new LayoutConstraints()
            .setGridx        (0)
            .setGridy        (3)
            .setGridheight   (1)
            .setGridwidth    (1)
            .setWeighty      (0.0)
            .setWeightx      (0.0)
            .setAnchor       (AnchorType.CENTER)
            .setFill         (FillType.NONE)
            .setInsets       (2, 2, 2, 2)
        ;       
        // Moves the ACE in the model and the row in the table at the same index, so row i still
        // matches ACE i, then moves the selection with the entry.
        _moveUp = new ButtonBD() {
            public void m$action () throws Exception {
		int selectedRow =  _acList.getSelectedRow();
		if (selectedRow > 0) {
			_acl.moveACEUp(selectedRow);	
                	_acList.moveRow(selectedRow, selectedRow - 1);
		}				
		_acList.refresh();
		_acList.setSelectedRow(selectedRow - 1);
		enableDisableUpDown(selectedRow - 1);
            }
        };
        
        _moveUp.setImage(Descr.getInstance().getResource("acl/images/up16.gif"));
        // set its constraints
        _moveUp._layoutConstraints = new LayoutConstraints()
            .setGridx        (0)
            .setGridy        (4)
            .setGridheight   (1)
            .setGridwidth    (1)
            .setWeighty      (0.0)
            .setWeightx      (0.0)
            .setAnchor       (AnchorType.CENTER)
            .setFill         (FillType.NONE)
            .setInsets       (2, 2, 2, 2)
        ;
        
        // The mirror of move up: it swaps the model entry and the table row downward, then selects
        // the row the entry moved to.
        _moveDown = new ButtonBD() {
            public void m$action () throws Exception {
		  int selectedRow =  _acList.getSelectedRow();

		 if (selectedRow != -1)  {
			_acl.moveACEDown(selectedRow);
                	_acList.moveRow(selectedRow, selectedRow + 1);
		 }

			_acList.refresh();
                        _acList.setSelectedRow(selectedRow + 1);
			enableDisableUpDown(selectedRow + 1);
            }
        };
        _moveDown.setImage(Descr.getInstance().getResource("acl/images/down16.gif"));
        // set its constraints
        _moveDown._layoutConstraints = new LayoutConstraints()
            .setGridx        (0)
            .setGridy        (5)
            .setGridheight   (1)
            .setGridwidth    (1)
            .setWeighty      (0.0)
            .setWeightx      (0.0)
            .setAnchor       (AnchorType.CENTER)
            .setFill         (FillType.NONE)
            .setInsets       (2, 2, 2, 2)
        ;

        ButtonBD[] buttons = {
                _add,
                _edit,
                _clone,
                _delete,
                _moveUp,
                _moveDown
            };

        // Create a VERTICAL ButtonGroup, and place the buttons on it
        ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.VERTICAL);
        buttonGroup.add(buttons);

        return buttonGroup;
    }
    /**
     * OK, Cancel and Help, in that order; other methods enable OK through index 0.
     */
    private void constructDialogButtons() {

        _buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP)
        };

        _buttons[0].setEnabled(false);
        _buttons[1].setEnabled(true);
        _buttons[2].setEnabled(true);
    }
    
    /**
     * Creates the working ACL when it does not exist yet, with type code 1 for Extended or 0 for
     * Standard to match the combo. It then opens the matching dialog with no ACE. A close action
     * of 0 means the entry was accepted: the rows are rebuilt from `_acl` and OK, clone and edit
     * are enabled.
     */
    void onAdd() {
	int closeStatus;
	    
	    if(_Type.getStringVal().equals("Extended"))
	    {
		if(_acl == null)
			_acl = new ACL(1);
	
            ExtendedDlg exDlg = new ExtendedDlg(_device, null, _acl, _category);
		exDlg.open();

	     closeStatus = exDlg.getAction();
	    }
	    else
	    {
		if(_acl == null)
			_acl = new ACL(0);
		
            StdDlg stdDlg = new StdDlg(_device, null, _acl);
		stdDlg.open();

	     closeStatus = stdDlg.getAction();
	    }

        if (closeStatus == 0) {

		int index = _acl.getNumberofACEs();
		if(index > 0)
		{
			_acl.getACE(index - 1);
		}
		else if(index == 0)
		{
			_acl.getACE(index);
		}
		else if(index < 2)
		{
			_moveUp.setEnabled(false);	
		}
		else if(index > 2)
		{
			_moveUp.setEnabled(true);
		}

		refresh();
		_buttons[0].setEnabled(true);
		_clone.setEnabled(true);
		_edit.setEnabled(true);
		enableDisableUpDown(_acList.getSelectedRow());
	}
    }

    /**
     * Needs exactly one selected row. The ACE is looked up only when the row index is below the
     * ACL's ACE count, otherwise null is passed on. The combo type decides which dialog and cast
     * are used.
     */
    void onEdit() throws Exception {
        int c = _acList.getSelectedRowCount();
        if (c == 0)
            throw (new UIDException("Select an ACE to edit.")).setTitle("ACE Edit Error");

        if (c == 1) {
            ACEInterface stAce = null;
            // only look up rows that have a matching ACE
            int selectedRow = _acList.getSelectedRow();    
            if (selectedRow < _acl.getNumberofACEs())
		  stAce = _acl.getACE(selectedRow);

            if (_Type.getStringVal().equals("Extended"))
            	openEditDlg((ExtendedACE)stAce, selectedRow, _acl);
 	      else
		openEditDlg((StandardACE)stAce, selectedRow, _acl);
        }	
        else
            throw (new UIDException("You cannot edit multiple ACEs.")).setTitle("ACE Edit Error");

    }

    /**
     * Deletes only when exactly one row is selected and more than one row exists, so the ACL keeps
     * at least one ACE. After the user confirms, it removes the ACE and then the row at the same
     * index. If the deleted row was the last one, the selection moves up: with 3 rows, deleting
     * row 2 leaves 2 rows, so row 1 is selected.
     */
    void onDelete() throws Exception {
        int c = _acList.getSelectedRowCount();
        if (c == 0)
            throw (new UIDException("You have not selected an ACE for deletion.")).setTitle("ACE Delete Error");

        if (c == 1 && _acList.getRowCount() > 1) {
            int selectedRow = _acList.getSelectedRow();    

	if (confirmDelete("Confirm ACE Deletion", selectedRow)) {
	     _acl.removeACE(selectedRow);

            //remove from the table
                _acList.removeRow(selectedRow);

		 if (selectedRow == _acList.getRowCount())
		_acList.setSelectedRow(selectedRow - 1);
		_acList.load();
		
 		refresh();
		}
        }

	if(_acList.getRowCount() <= 1)
		_delete.setEnabled(false);
    }

    /**
     * Takes the result of clone() on the selected ACE, not the listed ACE itself, and passes it to
     * the dialog with mode code 2. A row index at or past the ACE count sends null.
     */
    void onClone() throws Exception {
        int c = _acList.getSelectedRowCount();
        if (c == 0)
            throw (new UIDException("You have not selected the a rule entry to clone.")).setTitle("ACE Edit Error");

        if (c == 1) {
		ACEInterface stAce = null;
		ExtendedACE exAce = null;
		StandardACE stdAce = null;

			int selectedRow = _acList.getSelectedRow();    
			if (selectedRow < _acl.getNumberofACEs())  {
		  		stAce = _acl.getACE(selectedRow);
      		//cloning has to happen here itself	
				if (_Type.getStringVal().equals("Extended")) {
					exAce = (ExtendedACE)stAce;
					exAce = (ExtendedACE)exAce.clone();
				} else {
					stdAce = (StandardACE)stAce;
					stdAce = (StandardACE)stdAce.clone();
				}	
			}
			if (_Type.getStringVal().equals("Extended"))
		  		openCloneDlg(exAce, selectedRow, _acl);
	  		else
		  		openCloneDlg(stdAce, selectedRow, _acl);
        }	
        else
        	throw (new UIDException("Cannot clone multiple rules.")).setTitle("ACE Edit Error");
    }

    /**
     * Edit dialogs get mode -1 and clone dialogs get mode 2. The row selection is restored
     * whatever the close action was; only action 0 triggers a rebuild.
     */
    void openEditDlg(ExtendedACE ace, int selectedRow, ACL _acl) {

        ExtendedDlg exDlg = new ExtendedDlg(_device, null, ace, _acl, -1, _category);

        exDlg.open();
	 int closeStatus = exDlg.getAction();
                if (closeStatus == 0) {
			refresh();
		}
			
		_acList.setSelectedRow(selectedRow);
    }

    void openEditDlg(StandardACE ace, int selectedRow, ACL _acl) {

        StdDlg exDlg = new StdDlg(_device, null, ace, _acl, -1);

        exDlg.open();
	 int closeStatus = exDlg.getAction();
                if (closeStatus == 0) {
			refresh();
		}
			
		_acList.setSelectedRow(selectedRow);
    }


    void openCloneDlg(ExtendedACE ace, int selectedRow, ACL _acl) {

        ExtendedDlg exDlg = new ExtendedDlg(_device, null, ace, _acl, 2, _category);
		
		exDlg.open();

	 int closeStatus = exDlg.getAction();
                if (closeStatus == 0) {
			refresh();
		}
			
		_acList.setSelectedRow(selectedRow);
    }

    
    void openCloneDlg(StandardACE ace, int selectedRow, ACL _acl) {

        StdDlg exDlg = new StdDlg(_device, null, ace, _acl, 2);
		
		exDlg.open();

	 int closeStatus = exDlg.getAction();
                if (closeStatus == 0) {
			refresh();
		}
			
		_acList.setSelectedRow(selectedRow);
    }


    /**
     * Rebuilds the table rows from `_acl` before the base refresh, which is why every add, edit,
     * clone and delete path ends here.
     */
    public void refresh() {
	createACEList(_acl);
	super.refresh();
    }

    //--commit changes of the Rule to the device....
    public void doOK() {
        try {

		if(_acl == null)  {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "ACL Error", "You have not created an ACL.");
			return;
		}

    		if (_Name.getStringVal().equals("")) {
			new UIDMessageDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),"ACL Error", "Invalid ACL name/number.");
		    	return;
		}
	
		if(_acl.setNameOrNumber(_Name.getStringVal()) == -1) {
			new UIDMessageDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),"ACL Error", "Invalid ACL name/number.");
		    	return;
		}

		_acl.setRemark(_Description.getStringVal());

            if(_acl != null && !verifyACL())
                return;

            if (oAcl == null && _commitLater) {
		  _dm.verifyAddACL(_acl);
            } else if (oAcl == null && !_commitLater) {
		  _acl.addToCategory(3);
                _dm.addACL(_acl);
	    } else {
                _dm.replaceACL(oAcl, _acl);
            }


            super.doOK();
        } catch (DiceException de) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "ACL Error", de.getMessage());   
        }
    }

    /**
     * Returns the working ACL, which is null if nothing was ever added.
     */
    public ACL getAddedAcl() {
	return _acl;
    }

    /**
     * If basicVerify throws, the user is shown the message and asked whether to continue; only Yes
     * returns true.
     */
    public boolean verifyACL() {
        try {
            _acl.basicVerify();
            return true;
        }catch (DiceException ex) {
            UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),"ACL Error",ex.getMessage() + " Do you want to continue?");
            if (dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED)
                return true;
            else
                return false;
        }
    }

    /**
     * Adds the given ACL as it is, without setting a category. A DiceException from addACL is
     * shown in an error dialog and not passed on.
     */
    public void commit(ACL acl) throws DiceException {
        try {
	     _dm.addACL(acl);

        }
        catch (DiceException de) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "ACL Error", de.getMessage());   
        }    
    }

    /**
     * Adds the working ACL under category 3, the same step doOK takes when commitLater is false.
     */
    public void commit() {
     try {
            _acl.addToCategory(3);
	      _dm.addACL(_acl);
        }
        catch (DiceException de) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "ACL Error", de.getMessage());   
        }
    }

    /**
     * Shows a yes/no question with the given title; returns true only when Yes is clicked.
     */
    private boolean confirmDelete(String title, int row) throws DiceException {
        try {

            String message = "Are you sure you want to delete the ACE ?" ;

            throw new DiceException(message);
        } catch (DiceException de) {
            UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), title, de.getMessage());
            if (dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED)
                return true;
            else
                return false;
        }
    }

	/**
	 * Returns the current name field text, which reaches the ACL only when doOK calls
	 * setNameOrNumber.
	 */
	public String getACLName() {
		return _Name.getVal();
	}

	/**
	 * Index -1 disables both move buttons. Otherwise up is enabled when the row is above 0, and
	 * down when the row is before the last. For example, with 4 rows and row 3 selected, up is on
	 * and down is off.
	 */
	void enableDisableUpDown(int selectedRow) {
		if(selectedRow == -1)
		{
			_moveUp.setEnabled(false);
			_moveDown.setEnabled(false);
			return;
		}

		if (selectedRow > 0) {
			_moveUp.setEnabled(true);
		}
		else {
			_moveUp.setEnabled(false);
		}

		if (selectedRow < _acList.getRowCount() - 1) {
			_moveDown.setEnabled(true);
		}
		else {
			_moveDown.setEnabled(false);
		}

	}
	/**
	 * Only the Extended type gets a suggested number; for Standard the name is left unchanged.
	 */
	void getNextACLNumber() throws Exception 
	{

            if (_Type.getStringVal().equals("Extended"))
                _Name.setVal (String.valueOf(_dm.getNextAvalableExtendedACLNumber()));
		
	}

}
