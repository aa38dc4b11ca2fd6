/*
 * Dialog that adds a new HTTP header field group or edits an existing one through a
 * HeaderFieldGroupController. The constructor picks add or edit mode, then constructDialogGrp
 * builds the name and description fields, an entry form for a single header field, an HFTable of
 * the group's fields, and Add and Remove buttons. Add and Remove change the held HeaderFieldGroup
 * at once and redraw the table from it. Only the name and description wait until OK, when doOK
 * copies them in with getHFG and passes the group to addHFG or editHFG.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.headerfieldgroups;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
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

public class HFGDlg extends DialogBD {

    static String        imageNames[] = {"images/arrowup_bigblue.gif",
                                          "images/arrowdown_bigblue.gif"};

    private HeaderFieldGroupController  _hfgCtrl;
    private HeaderFieldGroup            _hfg;
    private HeaderField                 _hf;
    private HFGGrp                      _hfggrp;
    private GroupBD                     _group;
    /**
     * Chooses the title, the help tag, whether the name is read-only, and whether doOK calls
     * editHFG or addHFG.
     */
    boolean _isEdit;
    StringFieldBD _hfgName;
    private ButtonGroupBD _add, _remove;
    private ButtonBD _removeBtn, _addBtn;
    private StringFieldBD _hfgDescrp, _hfName, _hfvalue, _customHeader;
    private ComboFieldBD _header, _condition;
    private IntegerFieldBD _length;
    private HFTable _table;
    private GroupBD headerfield, hfggroup, hfgroup;

    
    public HFGDlg(HeaderFieldGroupController hfgCtrl, HeaderFieldGroup hfg, boolean isEdit)  {
	
	super();
	
	_hfgCtrl = hfgCtrl;
	_isEdit = isEdit;
	if (_isEdit) {
	    _title = "Edit HTTP Header Field Group";
	    // In edit mode the caller's group object is kept, so entries added or removed here change
	    // that object directly, before OK is pressed.
	    _hfg = hfg;
	}
	
	else {
	    _title = "Add HTTP Header Field Group";
	    // Add mode starts from an empty group, so the name is blank and updatedetails starts the
	    // header field form disabled.
	    _hfg =  new HeaderFieldGroup();
	}
	constructUI();
	setSize(500,450);
    }
    

    private void constructUI() {
	_group = constructDialogGrp();
	add(_group, GBCHelper.getGBC(0,0, 1.0, 0.90, FillType.BOTH));
	constructDialogButtons();
    }
	

    private GroupBD constructDialogGrp() {
	try {
	{
	    headerfield = new GroupBD();
	    hfgroup =  new GroupBD();
	    hfggroup = new GroupBD();
	    // The per-field form stays disabled while the group name is empty, so no entry can be
	    // added to an unnamed group; each name change also disables the custom header field.
	    _hfgName = new StringFieldBD(){
		    public void g$onChange() throws Exception {
			if(_hfgName.getStringVal().equals(""))
			    hfgroup.setEnabled(false);
			else 
			    hfgroup.setEnabled(true);
			_customHeader.setEnabled(false);

		    }
		};
	    _hfgName._alias = "Name";
	    _hfgName.setWidth("XXXXXXXXXXXXXXXXX");
	}
	
	{
	    _hfgDescrp = new StringFieldBD();
	    _hfgDescrp._alias = "Description";
	    _hfgDescrp.setWidth("XXXXXXXXXXXXXXXXX");
	}
	
	{	
	    _hfName = new StringFieldBD();
	    _hfName._alias = "Field Name";
	    _hfName.setWidth("XXXXXXXXXXXXX");
	}
	
	{
	    _header =  new ComboFieldBD (){
		    public void g$onChange() throws Exception {
			// Only the entry at index 13 of HeaderField.headers takes a free-text custom header;
			// every change clears the custom text so an old value is not carried over to another
			// header type.
			if (getStringVal().equals(HeaderField.headers[13]))  {
			    _customHeader.setVal("");
			    _customHeader.setEnabled(true);
			    
			}  else {
			    _customHeader.setVal("");
			    _customHeader.setEnabled(false);	
			}
		    }		};
	    _header._alias = "HTTP Header";
	    _header.setWidth("XXXXXXXXXXXXX");
	    _header.add(HeaderField.headers);
	    _header._options.incl(FieldOption.UNEDITABLE);
	}
	
	
	{
	    _customHeader = new StringFieldBD();
	    _customHeader._alias  = "Custom Header";
	    _customHeader.setWidth("XXXXXXXXXXXXX");
	    _customHeader.setEnabled(false);
	    
	}

	{
	    _condition =  new ComboFieldBD (){
		    public void g$onChange() throws Exception {
			
			// Search length is editable only for conditions at index 0 or 3, and the value field
			// is disabled for conditions at index 2 or 5; every change resets both, so length
			// falls back to 0 and value to empty.
			if(getStringVal().equals(HeaderField.conditions[0]) ||
			   getStringVal().equals(HeaderField.conditions[3])) {
			    _length.setVal(0);
			    _length.setEnabled(true);
			}
			else {
			    _length.setVal(0);
			    _length.setEnabled(false);	
			}
			

			if(getStringVal().equals(HeaderField.conditions[2]) ||
			   getStringVal().equals(HeaderField.conditions[5])) {
			    _hfvalue.setVal("");
			    _hfvalue.setEnabled(false);
			}
			else {
			    _hfvalue.setVal("");
			    _hfvalue.setEnabled(true);
			}
			
		    }	     
		};
	    _condition._alias = "Condition";
	    _condition.setWidth("XXXXXXXXXXXXX");
	    _condition.add(HeaderField.conditions);
	    _condition._options.incl(FieldOption.UNEDITABLE);
	}
	
	{
	    _hfvalue =  new StringFieldBD();
	    _hfvalue._alias = "Value";
	    _hfvalue.setWidth("XXXXXXXXXXXX");
	    	
	}

	{
	    _length = new IntegerFieldBD();
	    _length._alias = "Search Length";
	    _length.setWidth("XXXXXXX");
	    _length.setVal(0); // sets default val to 0
	}

	{
	    _table =  new HFTable (){
		    // Remove starts disabled and is enabled only once a row is selected, so the Remove
		    // action always has a selected row to read.
		    public void g$onSelect() {
			_remove.setEnabled(true);
		    }
		};
	    
	}
	
	{
	    _add = new ButtonGroupBD(Orientation.HORIZONTAL); 
	    // Builds a HeaderField from the form; setCustomHeader also gets the controller and the
	    // group. If setGroupEntry rejects the entry with a DiceException, an error dialog shows
	    // and the form keeps its values for correction.
	    ButtonBD _addBtn = new ButtonBD() {
		    public void m$action() throws Exception {
			_hf = new HeaderField(_hfName.getStringVal());
			_hf.setFieldType(_header.getStringVal());
			_hf.setFieldCondition(_condition.getStringVal());
			_hf.setFieldValue(_hfvalue.getStringVal());
			_hf.setFieldLength(_length.getVal());
			_hf.setCustomHeader(_customHeader.getStringVal(), _hfgCtrl,_hfg);
			try{
			    _hfg.setGroupEntry(_hf);
			}
			catch(DiceException de) {
			    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "HTTP Header Field Group Error", de.getMessage());
			    return;
			}	
			// On success the table is rebuilt from the group, and the form is reset to the first
			// header and condition, length 0, and empty name and value.
			_table.populateHFTable(_hfg); 
			_table.refresh();
			_hfName.setVal("");
			_condition.setVal(HeaderField.conditions[0]);
			_header.setVal(HeaderField.headers[0]); 
			_length.setVal(0);
			_hfvalue.setVal("");
			headerfield.refresh();
						
		    }
		};	
	    _addBtn._label = "Add...";
	    _addBtn.setImage(Util.getImageURL(imageNames[1]));
	    _add.add(_addBtn);
	}
	
	{
	    _remove =  new ButtonGroupBD(Orientation.HORIZONTAL); 
	    ButtonBD _removeBtn = new ButtonBD() {
		    // Removes the entry named in the selected row's first column from both the group and
		    // the table, then moves the selection up one row. Example: removing row 2 of 3 selects
		    // row 1; removing row 0 of 3 gives row -1, and since 2 entries remain, row 0 is
		    // selected instead.
		    public void m$action() throws Exception {
			int max_row = 0;
			int row = _table.getSelectedRow();
			String toremove = _table.getSelectedRowValue()[0].toString();
			_hfg.removeGroupEntry(toremove);
			_table.removeRow(row);
			_table.refresh();
			row--;
			
			// A null name list means the group is empty: nothing is left to select, so Remove is
			// disabled.
			if(_hfg.getAllGroupEntryNames() == null){
			    _remove.setEnabled(false); 
			    return;
			}
			max_row = _hfg.getAllGroupEntryNames().length;	
			if(row < 0 && max_row > 0)
			    _table.setSelectedRow(0); 
			else
			    _table.setSelectedRow(row);
			
		    }
		};	
	    _removeBtn._label = "Remove...";
	    _removeBtn.setImage(Util.getImageURL(imageNames[1]));
	    _remove.add(_removeBtn);
	    _remove.setEnabled(false);
	}
	// Name, header, condition and value sit in column 0, with custom header, length and the Add
	// button beside them in column 2.
	hfgroup.add(_hfName, GBCHelper.getGBC(0,0,1.0, 0.0, FillType.HORIZONTAL));
	hfgroup.add(_header, GBCHelper.getGBC(0,1,1.0, 0.0, FillType.HORIZONTAL));
	hfgroup.add(_customHeader, GBCHelper.getGBC(2,1,1.0, 0.0, FillType.HORIZONTAL));
	hfgroup.add(_condition, GBCHelper.getGBC(0,2,1.0, 0.0, FillType.HORIZONTAL));
	hfgroup.add(_length, GBCHelper.getGBC(2,2,1.0,0.0, FillType.HORIZONTAL));
	hfgroup.add(_hfvalue, GBCHelper.getGBC(0,3,1.0, 1.0,FillType.HORIZONTAL));
	hfgroup.add(_add, GBCHelper.getGBC(2,3,2,1,1.0,0.0,FillType.NONE).setAnchor(AnchorType.SOUTHEAST));
		
	headerfield._label = "Header Field";
	headerfield.add(hfgroup, GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
	headerfield.add(_table, GBCHelper.getGBC(0,1,1.0,1.0,FillType.BOTH));
	headerfield.add(_remove, GBCHelper.getGBC(0,2,1.0,0.0, FillType.NONE).setAnchor(AnchorType.NORTHEAST)); 
	
	hfggroup.add(_hfgName, GBCHelper.getGBC(0,0,1.0, 0.0, FillType.HORIZONTAL));
	hfggroup.add(_hfgDescrp, GBCHelper.getGBC(0,1,1.0, 0.0, FillType.HORIZONTAL));
		
	GroupBD group = new GroupBD();
	group.add(hfggroup, GBCHelper.getGBC(0,1, 1.0, 0.0, FillType.HORIZONTAL).setInsets(0,7,0,0));
	group.add(headerfield, GBCHelper.getGBC(0,2,1.0,1.0,FillType.BOTH));

	// Runs last because it uses _table, _hfgName and hfgroup, which must already exist.
	updatedetails(_hfg);
	return group;
	} catch (Throwable t) {
	    // The leading throw lets the method end without a return, since rethrow itself always
	    // throws.
	    throw rethrow(t);
	}
    }
     
    private void constructDialogButtons() {

	// OK, Cancel and Help; the help tag follows add or edit mode.
	_buttons =  new ButtonBD[3];
	_buttons[0] = new StdButtonBD(ButtonType.OK);
	_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
	_buttons[2] = new StdButtonBD(ButtonType.HELP);
	if(!_isEdit){
	    _buttons[2].setHelpTag("HFG_DIALOG_ADD");
	}
	else {
	    _buttons[2].setHelpTag( "HFG_DIALOG_EDIT");
	}
	
    }
	
    /**
     * Copies name and description from the fields into the held group; the setters may throw a
     * DiceException, which doOK reports.
     */
    public void getHFG() throws DiceException {
	_hfg.setGroupName(_hfgName.getStringVal());
	_hfg.setGroupDescr(_hfgDescrp.getStringVal());
    }

    /**
     * Reads the model, so it returns the entered name only after getHFG has run, as it does in
     * doOK.
     */
    public String getHGFName() {
	return _hfg.getGroupName();
    }
	

    /**
     * Fills the form from a group; the parameter shadows the field. The name is read-only in edit
     * mode so an existing group cannot be renamed here, and the header field form is enabled only
     * when the name is non-empty.
     */
    public void updatedetails(HeaderFieldGroup _hfg) {
	_hfgName.setVal(_hfg.getGroupName());
	_hfgDescrp.setVal(_hfg.getGroupDescr());
	_table.populateHFTable(_hfg);
	if(_isEdit)
	    _hfgName._options.incl(FieldOption.READONLY);
	else
	    _hfgName._options.excl(FieldOption.READONLY);
	if(_hfgName.getStringVal().equals(""))
	    hfgroup.setEnabled(false);
	else 
	    hfgroup.setEnabled(true);
    }
	

    /**
     * On a DiceException from getHFG, addHFG or editHFG, the error is shown and super.doOK is
     * skipped, so the dialog's normal OK handling runs only after the controller accepts the
     * group.
     */
    public void doOK() {
	try {
	    getHFG();
	    if(!_isEdit)
                _hfgCtrl.addHFG(_hfg);
            else
                _hfgCtrl.editHFG(_hfg);
	    
	} catch (DiceException de) {
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "HTTP Header Field Group Error", de.getMessage());
	    return;
	}
	super.doOK();
	
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
    }
	
}
