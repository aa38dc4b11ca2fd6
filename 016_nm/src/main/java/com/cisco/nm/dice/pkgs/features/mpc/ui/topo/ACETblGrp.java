/*
 * Shows the entries of one ACL in a table, with Add, Edit and Delete buttons and up/down move
 * buttons, and keeps the table rows at the same indexes as the entries in the ACL model. Callers
 * set the ACL through update, which stores _acl and fills one row per ACE; every button action
 * reads _acl, so update must run before any of them. Add and Edit open an extended or standard
 * dialog depending on the ACL type, and when the dialog closes with status 0 they rebuild all rows
 * from _acl.getACEs(). Delete and the move buttons change the ACL and the table at the same index.
 * Button states are recomputed from the row count and the selection on display, on select and
 * after each change.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEInterface;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ExtendedACE;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.StandardACE;
import com.cisco.nm.dice.pkgs.features.acl.ui.Util;
import com.cisco.nm.dice.pkgs.features.acl.ui.ip.ExtendedDlg;
import com.cisco.nm.dice.pkgs.features.acl.ui.ip.StdDlg;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.net.URL;
import java.util.Enumeration;

public class ACETblGrp extends GroupBD 
{
	  /**
	   * Indexes into _btns; createButtons fills the array in this Add, Edit, Delete order and
	   * every enable rule uses these constants.
	   */
	  private static final int ADD_BTN= 0;
	    private static final int EDIT_BTN = 1;
	    private static final int DELETE_BTN = 2;
	public static final String ONE_ACE_ONLY = "Delete not allowed when there is only one ACE in the ACL.";
	public static final String ACE_MOVE_UP_FAILED = "Use the Down Arrow to select another ACE.";
	public static final String ACE_MOVE_DOWN_FAILED = "Use the Up Arrow to select another ACE.";
	public static final String ACE_MOVE_ERROR = "Error";
	public static final String NO_ACE_SELECTED = "Please select a row";
	public static final String NO_MORE_ACES_TO_MOVE = "No more Rule Entries.";
	/**
	 * Prefix of the group label: update appends the ACL name or number, and clearTable puts back
	 * the prefix alone.
	 */
	private String _grpTitle = "IPSec Rule Details: ";
	TableBD _tab;
	
	ImgTxtColumnBD _grant;
	StringColumnBD _aclName;
	ColumnGroupBD _source;
	StringColumnBD _sourceAddress;
	StringColumnBD _sourcePort;
	ColumnGroupBD _dest;
	StringColumnBD _destAddress;
	StringColumnBD _destPort;
	StringColumnBD _protocolType;
	StringColumnBD _description;
	ImgTxtColumnBD _timeRange;
	
	ButtonBD _moveUp ;    
    ButtonBD _moveDown ;  
	StdButtonBD _add ;
	StdButtonBD _edit ;
	StdButtonBD _delete ;
	StdButtonBD[] _btns;
	URL _permitURL;
	URL _denyURL;
	URL _noTimerangeURL;
	
	/**
	 * The ACL whose entries are shown in the table.
	 */
	ACL _acl;
	
	/**
	 * The Device
	 */
	Device _device;
	
	/**
	 * Stays -1 when no category is given; createTable and createLegend test for 1 to add the time
	 * range column and legend entry.
	 */
	int _category = -1;
	TimeRangeModel _trDM;
	
	public ACETblGrp(Device device)
	{	
		_device = device;
		// Only the constructors that take a Device set _device and _trDM; the no-argument one
		// leaves both null, and the dialogs then receive a null device.
		_trDM = (TimeRangeModel) device.getModel(TimeRangeModel.class);
		constructUI();
	}
	
	public ACETblGrp(Device device, int category)
	{	
		_device = device;
		_category = category;
		_trDM = (TimeRangeModel) device.getModel(TimeRangeModel.class);
		// Only 3 and 1 change the title; any other category keeps the default IPSec prefix.
		if(_category == 3)
		{
			_grpTitle = "IPSec Rule Details: ";
		}
		else if(_category == 1)
		{
			_grpTitle = "ACL Rule Details: ";
		}
		// Called after _category is set, because createTable reads it to decide on the time range
		// column.
		constructUI();
	}
	
	public ACETblGrp()
	{
		_grpTitle = "ACL Rule Details: ";
		constructUI();
	}
	
	/**
	 * The table is built before the buttons, but its callbacks read _btns, _moveUp and _moveDown,
	 * which exist by the time the table is displayed or selected.
	 */
	public void constructUI()
	{
		setLabel(_grpTitle);
		setBorderDepressed(true);
		createTable();
		//table components.
		add(_tab);
		add(createButtons());
	}

	/**
	 * Initializes the table with all necessary columns and attributes.
	 */
	void createTable()
	{
		_tab = new TableBD()
		{

			// On display, row 0 is selected if rows exist and nothing is selected; Delete needs at
			// least two rows, Add and Edit at least one.
			public void g$onDisplay()
			{
				if((_tab.getRowCount()>0) && (_tab.getSelectedRowCount()==0))
                	_tab.setSelectedRow(0);
				_btns[DELETE_BTN].setEnabled(_tab.getRowCount() > 1);
				_btns[ADD_BTN].setEnabled(_tab.getRowCount() > 0 );
				_btns[EDIT_BTN].setEnabled(_tab.getRowCount() > 0 );
			}
			@Override
            public void m$action() throws Exception
            {
				//Double click will show edit dialog
				onEdit(); 
            }
            // With no row selected, Edit, Delete and both move buttons are disabled; with one or
            // more, Edit is enabled, and Delete too when there are at least two rows.
            public void g$onSelect() throws Exception
            {
                super.g$onSelect();
                if(_tab.getSelectedRowCount() < 1)
                {
                	_btns[DELETE_BTN].setEnabled(false);
                	_btns[EDIT_BTN].setEnabled(false);
                	_moveUp.setEnabled(false);
                	_moveDown.setEnabled(false);
                }
                else if (_tab.getSelectedRowCount() > 1)
                {
                   _moveUp.setEnabled(false);
                   _moveDown.setEnabled(false);
                }
                else
                {
                   _moveUp.setEnabled(true);
                   _moveDown.setEnabled(true);
                }
                    
                // With a row selected, Edit is enabled, and Delete too once there are two rows.
                if(_tab.getSelectedRowCount() > 0 && _tab.getRowCount() > 0)
                	_btns[EDIT_BTN].setEnabled(true);
                if(_tab.getSelectedRowCount() > 0 && _tab.getRowCount() > 1)
                	_btns[DELETE_BTN].setEnabled(true);
                // Runs last, so the move buttons end up set by the selected row's position,
                // overriding the branches above; for example, with three rows and row 0 selected,
                // Up is disabled and Down enabled.
                enableDisableUpDown(_tab.getSelectedRow());
                
                
            }
				
		};
		//Add the columns to the table.
		_grant = Util.createImgTxtColumn( "Action", "Action", false);
		_grant.setWidth("Grant");
		
		_aclName = Util.createStringColumn("Name/Number", false);
		
		// Source and Destination are column groups, each with an address and a port column, giving
		// a two-level header.
		_source = new ColumnGroupBD();
		_source.setAlias("Source");
				
		_sourceAddress = Util.createStringColumn("IP Address/Mask", false); 
		_source.add(_sourceAddress);
		
		_sourcePort = Util.createStringColumn("Port", false);
		_source.add(_sourcePort);
		
		_dest = new ColumnGroupBD();
		_dest.setAlias("Destination");
        
		_destAddress = Util.createStringColumn("IP Address/Mask", false);
		_dest.add(_destAddress);
		
		_destPort = Util.createStringColumn("Port", false);
		_dest.add(_destPort);
		
		_protocolType = Util.createStringColumn("Protocol/Type", false);
		
		_description = Util.createStringColumn("Description", false);
		
		// The time range column is created and added to the table only for category 1.
		if (_category == 1)
		{
			_timeRange = new ImgTxtColumnBD();
			_timeRange.setLabel( "TimeRange");
			_timeRange._options.incl(ColumnOption.IMAGE_LEADING);

		}
		
		// Display order of the columns: name, source group, destination group, protocol,
		// description, then time range if present.
		_tab.add(_aclName);
		_tab.add(_source);
		_tab.add(_dest);
		_tab.add(_protocolType);
		_tab.add(_description);
		if(_category == 1)
			_tab.add(_timeRange);	
	}
	
	GroupBD createButtons()
    {
        _btns = new StdButtonBD[3];
        _btns[ADD_BTN] = new StdButtonBD(ButtonType.ADD)
        {
        	 public void m$action() throws Exception
             {
              	onAdd();
             }
        };
        
        _btns[EDIT_BTN] = new StdButtonBD(ButtonType.EDIT)
        {
        	 public void m$action() throws Exception
             {
              	onEdit();
             }
        };
        // Edit and Delete start disabled until a display or selection event enables them.
        _btns[EDIT_BTN].setEnabled( false);

        
        _btns[DELETE_BTN] = new StdButtonBD(ButtonType.DELETE)
        {
        	public void g$onChange()
            {	
                // Keeps Delete disabled while the table has one row or none, so the last ACE
                // cannot be removed.
                if (_tab.getRowCount() <= 1)
                    _btns[DELETE_BTN].setEnabled(false);
            }
        	
        	 public void m$action() throws Exception
             {
                 onDelete();
             }
        };
        _btns[DELETE_BTN].setEnabled( false);
        

        _moveUp = new ButtonBD()
 		{
            public void m$action() throws Exception    
            {

            	
    			// The ACL entry is moved before the table row so both keep the same order; for
    			// example, with row 2 selected the ACE moves to index 1, row 2 moves to 1, and row
    			// 1 becomes selected. The unsupported-parameters check throws before anything
    			// changes.
    			int selectedRow = _tab.getSelectedRow();
    			if (selectedRow > 0)
    			{
    				if(_acl.isBelongTo(4))
    				{
    					throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.",  _acl.getNameOrNumber()).setTitle("ACE Move Error" );	
    				}
    				_acl.moveACEUp(selectedRow);
    			_tab.moveRow(selectedRow, selectedRow-1);
    			}
    			_tab.refresh();
    			//now set the focus back to the selcted row
    			_tab.setSelectedRow(selectedRow-1 );
    			enableDisableUpDown(selectedRow-1);
            	
            }
            
            
 	
 		};
 		
 		_moveUp.setImage(Descr.getInstance().getResource("acl/images/up16.gif"));
 		

        _moveDown = new ButtonBD()
 		{
            public void m$action() throws Exception    
            {

            	
    			int selectedRow = _tab.getSelectedRow();
    			if (selectedRow >= 0)
    			{
    					if(_acl.isBelongTo(4))
        				{
    						throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.",  _acl.getNameOrNumber()).setTitle("ACE Move Error" );	
        					
        				}
    				// moveACEDown returns the entry's new index, which is selected at once; the
    				// selection is then set again to selectedRow+1 below.
    				int loc = _acl.moveACEDown(selectedRow);
    				// Moving the row below up into the selected slot swaps the two rows; for
    				// example, with row 1 selected, rows 1 and 2 swap and row 2 ends selected.
    				_tab.moveRow(selectedRow+1, selectedRow);
    				_tab.setSelectedRow(loc);
    			}
    			_tab.refresh();
    			_tab.setSelectedRow(selectedRow+1 );
    			enableDisableUpDown(selectedRow+1);
            	
            	
            }
  		
 		};
 		_moveDown.setImage( Descr.getInstance().getResource("acl/images/down16.gif"));
 		
 		// Only the three standard buttons go into the returned group; the move buttons are kept in
 		// fields and controlled through enableDisableUpDown.
 		ButtonBD[]  buttons = new ButtonBD[] {_btns[ADD_BTN],_btns[EDIT_BTN],_btns[DELETE_BTN]};
 		ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
 		buttonGroup.add(buttons);
        
        return buttonGroup;
    }
	
	void onAdd() throws Exception
    {
    	ExtendedDlg exDlg = null;
    	StdDlg stdDlg = null;
    	int closeStatus; 
		// Throws before any dialog opens when the ACL reports isBelongTo(4).
		if(_acl.isBelongTo(4))
		{
    		throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.",  _acl.getNameOrNumber()).setTitle("ACE Add Error" );	
			
		}
		// ACL type 1 opens the extended dialog, which also receives the category; any other type
		// opens the standard dialog.
		if(_acl.getACLType() == 1)
        {
        exDlg = new ExtendedDlg(_device,null,_acl, _category); 
        //Call the Help File for Add
        setHelpTag("ipsec_rule_entry_add");
        exDlg.open();
        closeStatus = exDlg.getAction();
        }
        else
        {
        stdDlg  = new StdDlg(_device,null,_acl);
      //Call the Help File for Add
        setHelpTag("ipsec_rule_entry_add");
        stdDlg.open();
        closeStatus = stdDlg.getAction();
        }
		// Close status 0 rebuilds every row from the ACL; any other status leaves the table as it
		// was.
		if(closeStatus == 0)
		{
			_tab.clearRows();
			Enumeration aces = _acl.getACEs();
	        int k = 0;
	        ACEInterface ace;
	        while(aces.hasMoreElements())
	        {
	            ace = (ACEInterface) aces.nextElement();     
	            addRow(ace, k++);
	        }
	        _tab.refresh();
	        
	        // k counts the rows added, so k-1 is the last row; with an empty ACL it is -1.
	        _tab.setSelectedRow(k - 1 );
	        return;
		}

    	
	}
	
	void onEdit() throws Exception
    {
  	
	
    	setHelpTag("ipsec_rule_entry_edit");
    	// Zero selected rows and more than one both throw an error dialog; only exactly one
    	// selection opens an editor.
    	int c = _tab.getSelectedRowCount();
    	if(c==0)
    		throw new UIDException("Select an ACE to edit.").setTitle("ACE Edit Error");
    	
    	if(c == 1)
    	{
    		if(_acl.isBelongTo(4))
			{
				throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.",  _acl.getNameOrNumber()).setTitle("ACE Edit Error" );	
				
			}
    		
    		ACEInterface stAce = null;
    		int selectedRow = _tab.getSelectedRow();
    		// If the selected row is at or past the ACE count, stAce stays null and the dialog
    		// receives a null entry.
    		if(selectedRow < _acl.getNumberofACEs())
    		{
    			stAce = _acl.getACE(selectedRow);
    		}
    		
    		// Type 1 is extended and type 0 standard; any other type opens no dialog and returns
    		// quietly.
    		if (_acl.getACLType() == 1)
    		{
    			openEditDlg((ExtendedACE)stAce, selectedRow,_acl);
    		}
    		else if (_acl.getACLType() == 0)
    		{
    			openEditDlg((StandardACE)stAce, selectedRow,_acl);
    		}
    		return;
    	}
    	
        throw new UIDException ("You cannot edit multiple ACEs.").setTitle("ACE Edit Error");
        
    }
	
	/**
	 * Calling createButtons here builds a fresh set of buttons and replaces _btns, _moveUp and
	 * _moveDown with them.
	 */
	private GroupBD createLegend()
	{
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
		
		
		
		if(_category == 1)
		{	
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
     * Updates the table with the ACEs of the given ACL.
     */
    void update(ACLBase acl)
    {
    	// The selection survives only when the same ACL object is passed again (reference
    	// comparison); a different ACL gets row 0 selected instead.
    	int selRow = -1;
    	
    		if( _acl == (ACL) acl)
    			selRow = _tab.getSelectedRow();
    	
    	// The argument is cast to ACL, so any other ACLBase subclass raises a ClassCastException
    	// here.
    	_acl = (ACL) acl;
        clearTable();
        
        Enumeration aces =acl.getACEs();
        ACEInterface ace;
        int k;
        setLabel(_grpTitle + acl.getNameOrNumber());
        for(k = 0; aces.hasMoreElements(); k++)
        {
            ace = (ACEInterface) aces.nextElement();     
            addRow(ace, k);
        }
        refresh();
        // Delete needs more than one ACE and Edit at least one; with no ACEs only Edit is
        // disabled, and Add keeps whatever state it had.
        if (_acl.getNumberofACEs() > 1)
        {
        	_btns[DELETE_BTN].setEnabled(true);
        }
        else
        {
        	_btns[DELETE_BTN].setEnabled(false);
        }
        
        if (_acl.getNumberofACEs() > 0 )
        {
        	_btns[ADD_BTN].setEnabled(true);
        	_btns[EDIT_BTN].setEnabled(true);
        }
        else
        {
        	_btns[EDIT_BTN].setEnabled(false);
        }
        
        // With one ACE or none, -1 disables both move buttons.
        if (_acl.getNumberofACEs() <= 1)
        {
        	enableDisableUpDown(-1);
        }

        if(selRow != -1)
        	_tab.setSelectedRow(selRow);
        else if (_tab.getRowCount() > 0)
        	_tab.setSelectedRow(0);

    }
    
    /**
     * Clears the table.
     *
     */
    void clearTable()
    {	setLabel(_grpTitle);
		_tab.clearRows();
    }

    /**
     * Adds the row of one entry of the ACL shown.
     */
    void addRow(ACEInterface ace, int row)
    {
        // The name column repeats the ACL's name or number on every row; the other values come
        // from the ACE's formatted getters.
        addRow(_acl.getNameOrNumber(), ace.getSourceFormated(), ace.getSourcePortFormated(), ace.getDestFormated(), ace.getDestPortFormated(), ace.getService(), ace.getRemark(), row);
    }

    /**
     * 
     * @param ACLName
     * @param srcAdd
     * @param srcPort
     * @param dstAdd
     * @param dstPort
     * @param serv
     * @param remark
     * Adds a row using the String parameters that are set.
     */
    void addRow(String ACLName, String srcAdd, String srcPort, String dstAdd, String dstPort, String serv, String remark, int row)
    {
        _aclName.setVal(row, ACLName);
        _sourceAddress.setVal(row, srcAdd);
        _sourcePort.setVal(row, srcPort);
        _destAddress.setVal(row, dstAdd);
        _destPort.setVal(row, dstPort);
        _protocolType.setVal(row, serv);
        _description.setVal(row, remark);
    }
    
    /**
     * The _acl parameter shadows the field, so the ACL passed in is used (onEdit passes the
     * field). The extended dialog gets index -1 and the category; afterwards the old row is
     * selected again whether or not the dialog saved.
     */
    void openEditDlg(ExtendedACE ace, int selectedRow,ACL _acl)
    {
    	ExtendedDlg exDlg = null;
    	exDlg = new ExtendedDlg(_device,null,ace,_acl, -1,_category); 
        exDlg.open();
        int closeStatus = exDlg.getAction();
		if(closeStatus == 0)
		{
			_tab.clearRows();
			Enumeration aces = _acl.getACEs();
	        int k;
	        ACEInterface ac;
	        for(k = 0; aces.hasMoreElements(); k++)
	        {
	            ac = (ACEInterface) aces.nextElement();     
	            addRow(ac, k);
	        }
	        refresh();
		}
		_tab.setSelectedRow(selectedRow);
    }
    
    /**
     * Same flow as the extended version, using the standard dialog and no category.
     */
    void openEditDlg(StandardACE ace, int selectedRow, ACL _acl)
    {
    	StdDlg exDlg = null;
    	exDlg = new StdDlg(_device,null,ace,_acl, -1); 
        exDlg.open();
        int closeStatus = exDlg.getAction();
		if(closeStatus == 0)
		{
			_tab.clearRows();
			Enumeration aces = _acl.getACEs();
	        int k;
	        ACEInterface ac;
	        for(k = 0; aces.hasMoreElements(); k++)
	        {
	            ac = (ACEInterface) aces.nextElement();     
	            addRow(ac, k);
	        }
	        refresh();
		}
		_tab.setSelectedRow(selectedRow);
    }
    
//  Return true only if you click Yes to delete the ACE.
    private boolean confirmDelete( String title, int row)
    throws DiceException {
    try{
       // The question text travels in a DiceException that is caught straight away; the dialog
       // shows it on the main frame with the given title, and only a Yes click returns true.
       throw new DiceException("Are you sure you want to delete the ACE ?");
        
    }
    catch (DiceException de){
    	UIDMessageDialog dlg = new UIDMessageDialog(
    	                    UIDMessageDialog.QUESTION, 
    	                    getEngineIf().getMainFrame(), 
    	                    title, 
    	                    de.getMessage());
    	            return dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED;
    }
    }
    
    void onDelete() throws Exception 
    {
    	// No selection throws, and one selection in a one-row table throws; with more than one row
    	// selected nothing happens.
    	int c = _tab.getSelectedRowCount();
    	if(c==0)
    		throw new UIDException("You have not selected an ACE for deletion.").setTitle("ACE Delete Error");
    	
    	if ((c==1) && (_tab.getRowCount() > 1))
    	{
    		
    		if(_acl.isBelongTo(4))
			{
				throw new UIDException("Cannot modify access rule {0}. This access rule contains unsupported parameters.",  _acl.getNameOrNumber()).setTitle("ACE Delete Error" );	
				
			}
    		
    		int selectedRow = _tab.getSelectedRow();
    		
    		boolean decision = confirmDelete("Confirm ACE Deletion",selectedRow);
    		
    		if(decision)
    		{
    			
    			// With one row selected, lastRow equals selectedRow; it decides which row to
    			// select after the removal.
    			int[] rows = _tab.getSelectedRows();
    			int lastRow = rows[rows.length - 1];
    			// The table row and the ACL entry are removed at the same index, keeping the two
    			// aligned.
    			_tab.removeRow(selectedRow);
    			
    			_acl.removeACE(selectedRow);
    			
    			_tab.load();
    			refresh();
    			//Set the selected row properly
    			
    			
    			if(_acl.getNumberofACEs() > 0)
    			{
    				// When the deleted row was the last one, the row before it is selected;
    				// otherwise the same index, now the next ACE. For example, with three rows,
    				// deleting row 2 selects 1, and deleting row 0 selects 0.
    				if(_acl.getNumberofACEs() <=lastRow  )
    					_tab.setSelectedRow(lastRow -1);
    				else
    					_tab.setSelectedRow(lastRow);
    				
    			}
    		
    		}
    	}
    	else if ((c==1) && (_tab.getRowCount() <= 1))
        {
                throw new UIDException("Delete not allowed when there is only one ACE in the ACL.").setTitle("ACE Delete Error");
        }
    	
		
    }

	    /**
	     * -1 disables both move buttons; otherwise Up needs a row above and Down a row below. With
	     * three rows, row 0 gives Up off and Down on, and row 2 gives Up on and Down off.
	     */
	    void enableDisableUpDown(int selectedRow)
	    {
	    	if(selectedRow == -1)
			{
	    		_moveUp.setEnabled(false);
				_moveDown.setEnabled(false);
				return;
			}
	    	
		    if(selectedRow > 0 )
			_moveUp.setEnabled(true);
		    else
		    	_moveUp.setEnabled(false);
		    	
		    if  ( selectedRow < _tab.getRowCount()-1  )
			_moveDown.setEnabled(true);
		    else
		    	_moveDown.setEnabled(false);
	    }
	    
	    /**
	     * Disables all five buttons, both the standard ones and the two move buttons.
	     */
	    void disableButtons()
	    {
	    	_btns[ADD_BTN].setEnabled(false);
	    	_btns[EDIT_BTN].setEnabled(false);
	    	_btns[DELETE_BTN].setEnabled(false);
	    	
	    	_moveUp.setEnabled(false);
			_moveDown.setEnabled(false);
	    }
}
