/*
 * Shows a dialog that creates or edits a VRF, with a name, an RD field, a description, optional
 * route-target import and export rows, and an optional table of member interfaces. init builds the
 * widgets with construct, and in edit mode populate copies the VRF's values and current interfaces
 * into them, keeping those interfaces in _origIntNames. The Add and Delete buttons change only the
 * table. Nothing reaches the VRF until doOK calls performAction, which validates the fields,
 * creates or updates the VRF, and compares the table with _origIntNames to add or remove
 * interfaces. _commit decides whether performAction applies changes or only validates them,
 * _webvpnCall sends new VRFs to a VRFList instead of the VrfModel, and L3IntSelector is the picker
 * the Add button opens.
 */
package com.cisco.nm.dice.pkgs.features.vrf.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRFList;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class VRFDlg extends DialogBD
{
    /**
     * The VRF being worked on. In add mode it stays null until the Add button or performAction
     * builds one from the typed name, and each add-mode run of performAction replaces it with a
     * fresh VRF.
     */
    VRF                  _vrf;
     
    VrfModel             _vrfModel;
    /**
     * Target list for new VRFs. Only the seven-argument constructor sets it, and only the
     * _webvpnCall branch of performAction reads it.
     */
    VRFList              _vlist;
    StringFieldBD        _vrfName;
    StringFieldBD        _rd;
    StringFieldBD        _descr;
    StringFieldBD        _imp;
    StringFieldBD        _exp;
    TableBD              _tbl; 
    StringColumnBD    _interfaces;
    ButtonBD            _add;
    ButtonBD            _delete;
    /**
     * True when an existing VRF is edited. It fixes the title, the help tag, which fields are
     * read-only and which branch performAction takes.
     */
    boolean                _isEdit;
    /**
     * When false, performAction runs only the validate calls and leaves the VRF and its owner
     * unchanged. The four-argument constructor sets it to true.
     */
    private boolean     _commit;
    /**
     * When false, the interface table and its buttons are never built, so _tbl, _interfaces, _add
     * and _delete stay null and every interface step is skipped.
     */
    private boolean     _showIntfs;
    /**
     * Controls whether the import and export route-target rows are shown, filled and validated.
     */
    private boolean     _showRT = false;
    /**
     * Interface names assigned when an edit started. performAction removes names that are here but
     * not in the table, and adds names that are in the table but not here.
     */
    Vector                _origIntNames;
    
    private boolean     _webvpnCall = false;
    
    public VRFDlg ( VrfModel vrfModel, VRF vrf, boolean edit, boolean showIntf ) 
    {
		init (vrfModel, vrf, edit, showIntf);
        _commit = true;
    }


    public VRFDlg ( VrfModel vrfModel, VRF vrf, boolean edit, boolean showIntf, boolean commit ) 
    {
        init (vrfModel, vrf, edit, showIntf);
        _commit = commit;
    }
    
    public VRFDlg ( VrfModel vrfModel, VRF vrf, boolean edit, boolean showIntf, boolean commit, boolean showRT )     
    {
    	// Set before init because construct_upperGroup and populate_upperGroup read _showRT while
    	// they build and fill the form.
    	_showRT = showRT;
        init (vrfModel, vrf, edit, showIntf);
        _commit = commit;
    }
    
    public VRFDlg ( VrfModel vrfModel, VRFList vlist, VRF vrf, boolean edit, boolean showIntf, boolean commit, boolean showRT )     
    {
    	// Delegation builds the whole form first. Setting _vlist and _webvpnCall afterwards is
    	// enough because only performAction reads them, later.
    	this(vrfModel, vrf, edit, showIntf, commit, showRT);
    	_vlist = vlist;
    	_webvpnCall = true;
    }
    
    private void init ( VrfModel vrfModel, VRF vrf, boolean edit, boolean showIntf )
    {
        _vrfModel = vrfModel;
        _vrf = vrf;
        _isEdit = edit;
        _showIntfs = showIntf;
        
        // Starts empty, so in add mode every table row counts as new. In edit mode populate fills
        // it.
        _origIntNames = new Vector();
        
        if ( _isEdit )
        {
            _title = "Edit VRF";
            setHelpTag("vrf_edit");
        }
        else
        {
            _title = "Add VRF";
            setHelpTag("vrf_add");
        }
        // construct must run before populate, because populate writes into the widget fields that
        // construct creates.
        construct ();    
        if ( _isEdit )
            populate ();
    }
    
    private void construct ()
    {
        _layoutMode = Orientation.VERTICAL;
        
        add ( construct_upperGroup () );        
        constructDialogButtons ();
        // A fixed size is set only when the interface table is shown.
        if ( _showIntfs )
        setSize ( 400 , 500) ;
        
    }
    
    void populate () { 
        populate_upperGroup();
    }
    
    void populate_upperGroup () {
        if ( _isEdit )
        {
            // The name is the VRF's identity, so it is locked while editing.
            _vrfName._options.incl ( FieldOption.READONLY );
            _vrfName.setVal ( _vrf.getName() );
            // The RD is locked only when the VRF already has one. An empty RD stays editable so it
            // can be set in this edit.
            if ( _vrf.getRD().length() > 0 )
            _rd._options.incl ( FieldOption.READONLY );
            
            _rd.setVal ( _vrf.getRD() );
            _descr.setVal( _vrf.getDescr() );
            if ( _showRT )
            _imp.setVal ( _vrf.getRTImpAsStr() );
            if ( _showRT )
            _exp.setVal ( _vrf.getRTExpAsStr() );
            
            // Returns before touching interfaces when the table was not built, since _interfaces
            // would be null.
            if ( !_showIntfs )
            return;
            
            Interface intArr[] = _vrf.getAssignedInterfaces();
            if ( intArr == null || intArr.length == 0 )
            return;
            
            for ( int i=0;i<intArr.length;i++)
            {
                // Each name goes into both the table and _origIntNames, so an unchanged table
                // gives performAction nothing to add or remove.
                _interfaces.appVal ( intArr[i]._name );
                _origIntNames.add ( intArr[i]._name );
            }
        }
    }
    
	private GroupBD construct_upperGroup ()     
    {
        GroupBD upperGroup = new GroupBD ();
        _vrfName = new StringFieldBD ();
        _vrfName.setAlias ( " VRF Name");
        _vrfName.setWidth ("VRF Name VRF Name VRF Name");
        
        _vrfName.setLabelWidth ("Export Routes from  ");
        // Sets a vertical weight of zero in this row's layout constraints, so extra dialog height
        // is not handed to the row.
        GroupBD grp1 = new GroupBD ()
        {
            public void  adjustConstraints()
            {
                _layoutConstraints.setWeighty ( 0 );
            }
        };
        
        grp1._layoutMode = Orientation.HORIZONTAL;
        _rd = new StringFieldBD ();
        _rd.setAlias ("Route Designator");
        _rd.setWidth ("255.255:42995");
       
        _rd.setLabelWidth ("Export Routes from ");
        grp1.add ( _rd );
        LabelBD lb1 = new LabelBD ();
        lb1.setText ( "(Example: 25:25 OR 12.12.12.12:27)" );
        grp1.add ( lb1 );
            
        _descr = new StringFieldBD ();
        _descr.setAlias (" Description");
        _descr.setWidth ("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
        _descr.setLabelWidth ("Export Routes from  ");
        
        GroupBD grp2 = new GroupBD()
        {
            public void  adjustConstraints()
            {
                _layoutConstraints.setWeighty ( 0 );
            }
        };
        grp2._layoutMode = Orientation.HORIZONTAL;
        _imp = new StringFieldBD ();
        _imp.setAlias ("Import Routes from");
        _imp.setWidth ( "255.255.255.255:4294995" );
        _imp.setLabelWidth ("Import Routes from ");
        grp2.add ( _imp );
        LabelBD lb2 = new LabelBD ();
        lb2.setText ( "(Example: 25:25, 26:26)" );
        grp2.add ( lb2 );
            
        GroupBD grp3 = new GroupBD()
        {
            public void  adjustConstraints()
            {
                _layoutConstraints.setWeighty ( 0 );
            }
        };
        grp3._layoutMode = Orientation.HORIZONTAL;
        _exp = new StringFieldBD ();
        _exp.setAlias ("Export Routes as");
        _exp.setLabelWidth ("Import Routes from ");
        _exp.setWidth ( "255.255.255.255:4294995" );
        grp3.add ( _exp );
        LabelBD lb3 = new LabelBD ();
        lb3.setText ( "(Example: 32:32, 36:36)" );
        grp3.add ( lb3 );
        
        upperGroup.add ( _vrfName );
        upperGroup.add ( grp1 );
        upperGroup.add ( _descr );
        
        // The route-target rows join the form only when _showRT is set. Their fields exist either
        // way.
        if ( _showRT )
        upperGroup.add ( grp2 );
        if ( _showRT )
        upperGroup.add ( grp3 );
        
        // Without the interface section the form is returned here, and the table and both buttons
        // stay null.
        if ( !_showIntfs )
        return upperGroup;
        
        GroupBD tblGrp = new GroupBD ();
        tblGrp.setLabel ("Interfaces in VRF");
        
        ButtonGroupBD btnGroup = new ButtonGroupBD (Orientation.HORIZONTAL);
        _add = new StdGroupButtonBD (ButtonType.ADD)
        {
            public void m$action()
            {
            	// A name is required first, because in add mode the picker validates against a VRF
            	// built from that name.
            	if ((_vrfName.getVal() == null )||
            		_vrfName.getVal().trim().length()==0) {
            		UIDMessageDialog.showErrorDialog (0, null, "Add VRF Interfaces" , "Please specify a VRF name before adding interfaces in it");
            		return;
            	}
                try 
                {
                    // In add mode each click builds a throwaway VRF from the current name for the
                    // picker. performAction later builds its own.
                    if ( !_isEdit )
                        _vrf = new VRF ( _vrfName.getVal(), _vrfModel );
                    
                    L3IntSelector intSel = new L3IntSelector ( _vrfModel, _vrf );
                    intSel.open();
                    // Names are appended only when the picker reports action 0. A name already in
                    // the table (getRowIndex other than -1) is skipped, so repeated adds never
                    // duplicate rows.
                    if ( intSel.getAction() == 0 )
                    {
                        for ( int i=0;i<intSel._selected.size();i++)
                        {
                            if ( _interfaces.getRowIndex ( intSel._selected.elementAt(i) ) == -1)
                                _interfaces.appVal ( (String)intSel._selected.elementAt(i) );
                        }
                    }
                    // The sort and refresh also run when the picker ended with any other action.
                    _interfaces.sort( _tbl , true );
                    _tbl.refresh ();
                } catch ( DiceException ex )
                {
                    // A DiceException here is dropped, and it is logged only when traceVRFUI is
                    // set. The table is left as it was, and errors surface when OK runs
                    // performAction.
                    if ( Descr.traceVRFUI )
                    Log.println ("VRF with the above name exists but will postpone throwing exception till user clicks on OK");
                }    
            }
        };
        _delete = new StdGroupButtonBD (ButtonType.DELETE)
        {
            public void m$action () 
            {
                // Does nothing when no row is selected.
                if ( _tbl.getSelectedRow() == -1 )
                    return;
                
                int rows[] = _tbl.getSelectedRows();
                
                String intNameArr[] = new String[_tbl.getSelectedRowCount()];
                    
                String intNames = new String ("");
                
                int j=0;
                for ( int i=0;i<rows.length;i++)
                {
                    String tempName = _interfaces.getVal( rows[i] );
                    intNameArr[i] = tempName;

                    // Collects the selected names whose interface has an IP address, joined as "A,
                    // B", with j counting them. These are the interfaces the warning below lists.
                    if ( _vrfModel.doesIntfHaveIPAddress(tempName,_vrfModel.getIfModel()) )
                    {
                        if ( j != 0 )
                        {
                        intNames = intNames + ", " + tempName;
                        }
                        else
                        intNames = tempName;
                        j++;
                    }
                    
                }
                Object[] errArgs = new Object[]{intNames};
                if ( j != 0 )
                {
                    UIDMessageDialog messagebox = new UIDMessageDialog ( 1,null, "Delete Interfaces(s)" , "Deleting Interfaces(s) " + intNames + " from this VRF will also result"+
                    " in clearing of IP Addresses for these interfaces. Are you sure you want to continue?" );     
                    // A return value of 1 abandons the delete with no rows removed.
                    if ( messagebox.getReturnValue() == 1 )
                    return;
                }
                    
                int selectedRow = _tbl.getSelectedRow();
                // maxRow is the last valid index after removal. For example, 6 rows with 2
                // selected gives 6-2-1 = 3, so a selection that was on row 4 moves to row 3.
                int maxRow = _tbl.getRowCount() - rows.length - 1;
                for ( int i=0;i<intNameArr.length;i++)
                {
                    try {
                        // Each name is checked before its row goes. A failure shows the message
                        // and returns, leaving rows removed so far gone and skipping the sort and
                        // reselect.
                        _vrf.validateRemoveInterface ( intNameArr[i] );
                        // Each removal moves later rows up by one, so the i-th removal subtracts
                        // i. For example, selected rows 2 and 5 are removed at index 2 and then at
                        // index 4.
                        _tbl.removeRow ( rows[i]-i );
                    } catch (DiceException ex)
                    {
                        UIDMessageDialog.showErrorDialog (0, null,  "Delete Interfaces" , ex.getMessage());
                        return;
                    }
                }
                _interfaces.sort ( _tbl, true );
                _tbl.refresh();
                _tbl.setSelectedRow ( ( maxRow < selectedRow )?maxRow:selectedRow );
           }
           
        };
            
        ButtonBD buttonList[] = { _add,_delete };
       
        btnGroup.add ( buttonList );
            
        _tbl = new TableBD ()
        {
            // Delete is enabled only while a row is selected. On display it is disabled, because
            // the table starts with nothing selected.
            public void g$onSelect()
            {
                if ( Descr.traceVRFUI )
                Log.println ("VRF Interface Table onSelect");
                if ( getSelectedRow() == -1 )
                 _delete.setEnabled ( false );
                else
                _delete.setEnabled ( true );
            }
            public void g$onDisplay()
            {
                if ( Descr.traceVRFUI )
                Log.println("VRF Interface Table onDisplay");
                _delete.setEnabled ( false );
            }
        };
    
        // Multi-interval selection lets one Delete remove several interfaces.
        _tbl._selectionMode = SelectionMode.MULTI_INTERVAL;
        _interfaces    = new StringColumnBD ();
        _interfaces.setLabel ("Interface Name");
        _tbl.add ( _interfaces );
        tblGrp.add ( _tbl );
        tblGrp.add ( btnGroup );
            
        upperGroup.add ( tblGrp );     
        return upperGroup;
   }

    private void constructDialogButtons () 
    {
        _buttons = new ButtonBD[3];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);    
        _buttons[2] = new StdButtonBD(ButtonType.HELP);
    }
 
    /**
     * Forces apply mode for a single run of performAction and then leaves _commit false, whatever
     * the constructor set. The result is discarded, so failures appear only as error dialogs.
     */
    public void commit ( )
    {
        _commit = true;
        performAction ();  
        _commit = false;
    }
    
    private boolean performAction ()
    {
    	
    	// The two branches differ only when adding. This one validates and adds through _vrfModel
    	// and checks every table interface before addVRF, while the other uses _vlist, sets the
    	// route targets unconditionally and skips that pre-add check.
    	if (!_webvpnCall) {
	        try 
	        {
	            Vector currIntNames = new Vector();
	            int i,met=0;
	            String mydisp;
	            mydisp = _vrfName.getVal();
	            // Editing validates every shown field before any setter runs, so a bad value
	            // throws before the VRF changes. The setters run only when _commit is set.
	            if ( _isEdit )
	            {
	                _vrf.validateRD ( _rd.getVal() );
	                _vrf.validateDescr ( _descr.getVal() );
                	if ( _showRT )
	                _vrf.validateRTImp ( _imp.getVal() );
                	if ( _showRT )
	                _vrf.validateRTExp ( _exp.getVal() );
	                if ( _commit )
	                {
	                    _vrf.setRD ( _rd.getVal() );
	                    _vrf.setDescr ( _descr.getVal () );
	                    if ( _showRT )
	                    _vrf.setRTImp ( _imp.getVal() );
	                    if ( _showRT )
	                    _vrf.setRTExp ( _exp.getVal() ); 
	                }
	            }
	            else 
	            {
	                // Add mode fills a new VRF first, because validateaddVRF checks the complete
	                // object. Nothing reaches the model unless _commit is set.
	                _vrf = new VRF ( _vrfName.getVal(), _vrfModel );
	                _vrf.setRD ( _rd.getVal() );
	                _vrf.setDescr ( _descr.getVal () );
	                if ( _showRT )
	                _vrf.setRTImp ( _imp.getVal() );
	                if ( _showRT )
	                _vrf.setRTExp ( _exp.getVal() ); 
	                
	                _vrfModel.validateaddVRF ( _vrf );
	                // If any listed interface fails validateAddInterface, the exception is thrown
	                // before addVRF is reached.
	                if ( _showIntfs )
	                for ( i=0;i<_interfaces.length();i++)
	                _vrf.validateAddInterface ( _interfaces.getVal(i) );
	                if ( _commit )
	                _vrfModel.addVRF ( _vrf );
	            }
	            // The add pass walks the table, adding or validating names missing from
	            // _origIntNames and collecting every name. The remove pass then handles originals
	            // that are gone. For example, original {A,B} and table {B,C} add C and remove A.
	            // In add mode every row is added.
	            if ( _showIntfs )
	            {
	                for ( i=0;i<_interfaces.length();i++)
	                {
	                    if (_origIntNames.contains( _interfaces.getVal(i) ) == false)
	                    {
	                        if ( Descr.traceVRFUI )
	                        Log.println ("Adding Interface " + _interfaces.getVal(i) );
	                        if ( _commit )
	                        _vrf.addInterface ( _interfaces.getVal(i) );
	                        else
	                        _vrf.validateAddInterface ( _interfaces.getVal(i) );
	                    }
	                    currIntNames.add ( _interfaces.getVal(i) );
	                }
	            
	                for ( i=0;i<_origIntNames.size();i++)
	                {
	                    if (currIntNames.contains( _origIntNames.elementAt(i) ) == false)
	                    {
	                        if ( Descr.traceVRFUI )
	                        Log.println ("Deleting Interface " + _origIntNames.elementAt(i));
	                        if ( _commit )
	                        _vrf.removeInterface ( (String)_origIntNames.elementAt(i) );
	                        else
	                        _vrf.validateRemoveInterface ( (String)_origIntNames.elementAt(i) );
	                    }
	                }
	                // Both paths report success. Only a thrown DiceException yields false.
	                return true;
	            }
	            return true;
	        }
	        catch ( DiceException ex)
	        {
	            // Any DiceException stops the remaining steps, shows an error titled for the mode
	            // and returns false so doOK keeps the dialog open. Steps that ran before the throw
	            // are not undone here.
	            if ( _isEdit )
	            UIDMessageDialog.showErrorDialog (0, null,  "Edit VRF" , ex.getMessage());
	            else
	            UIDMessageDialog.showErrorDialog (0, null, "Add VRF" , ex.getMessage());

	            return false;
	        }
    	}
    	else {
    		
    		// In this mode, a new VRF takes the route-target fields even when _showRT is false; an
    		// edit applies them only when shown. _imp and _exp always exist because
    		// construct_upperGroup creates them regardless of the flag.
    		try 
	        {
	            Vector currIntNames = new Vector();
	            int i,met=0;
	            String mydisp;
	            mydisp = _vrfName.getVal();
	            if ( _isEdit )
	            {
	                _vrf.validateRD ( _rd.getVal() );
	                _vrf.validateDescr ( _descr.getVal() );
	                if ( _showRT )
	                _vrf.validateRTImp ( _imp.getVal() );
	                if ( _showRT )
	                _vrf.validateRTExp ( _exp.getVal() );
	                if ( _commit )
	                {
	                    _vrf.setRD ( _rd.getVal() );
	                    _vrf.setDescr ( _descr.getVal () );
	                    if ( _showRT )
	                    _vrf.setRTImp ( _imp.getVal() );
	                    if ( _showRT )
	                    _vrf.setRTExp ( _exp.getVal() ); 
	                }
	            }
	            else 
	            {
	                _vrf = new VRF ( _vrfName.getVal(), _vrfModel );
	                _vrf.setRD ( _rd.getVal() );
	                _vrf.setDescr ( _descr.getVal () );
	                _vrf.setRTImp ( _imp.getVal() );
	                _vrf.setRTExp ( _exp.getVal() ); 
	                
	                // In this branch new VRFs are validated against and added to _vlist instead of
	                // _vrfModel.
	                _vlist.validateaddVRF ( _vrf );
	                if ( _commit )
	                _vlist.addVRF ( _vrf );
	            }
	            // Same table-versus-_origIntNames comparison as the other branch.
	            if ( _showIntfs )
	            {
	                for ( i=0;i<_interfaces.length();i++)
	                {
	                    if (_origIntNames.contains( _interfaces.getVal(i) ) == false)
	                    {
	                        if ( Descr.traceVRFUI )
	                        Log.println ("Adding Interface " + _interfaces.getVal(i) );
	                        if ( _commit )
	                        _vrf.addInterface ( _interfaces.getVal(i) );
	                        else
	                        _vrf.validateAddInterface ( _interfaces.getVal(i) );
	                    }
	                    currIntNames.add ( _interfaces.getVal(i) );
	                }
	            
	                for ( i=0;i<_origIntNames.size();i++)
	                {
	                    if (currIntNames.contains( _origIntNames.elementAt(i) ) == false)
	                    {
	                        if ( Descr.traceVRFUI )
	                        Log.println ("Deleting Interface " + _origIntNames.elementAt(i));
	                        if ( _commit )
	                        _vrf.removeInterface ( (String)_origIntNames.elementAt(i) );
	                        else
	                        _vrf.validateRemoveInterface ( (String)_origIntNames.elementAt(i) );
	                    }
	                }
	                return true;
	            }
	            return true;
	        }
	        catch ( DiceException ex)
	        {
	            // Same handling as the other branch: titled error, false result, dialog stays
	            // open.
	            if ( _isEdit )
	            UIDMessageDialog.showErrorDialog (0, null,  "Edit VRF" , ex.getMessage());
	            else
	            UIDMessageDialog.showErrorDialog (0, null,  "Add VRF" , ex.getMessage());

	            return false;
	        }
    		
    	}
            
    }
    
    public void doOK() 
    {
        // The dialog closes through super.doOK only when performAction succeeds. On failure it
        // stays open so the values can be corrected.
        if ( performAction () )
        super.doOK();
        else
        return;
    }
    
    /**
     * Picker that lists the routed interfaces of the VRF model's interface model. After OK,
     * _selected holds the chosen names that passed validateAddInterface for _vrf.
     */
    class L3IntSelector extends DialogBD
    {
        VRF             _vrf;
        VrfModel        _vrfModel;
        TableBD        _tbl;
        StringColumnBD    _l3Ints;
        Vector            _selected;
    
        public L3IntSelector ( VrfModel vrfModel, VRF vrf )
        {
            _vrfModel = vrfModel;
            _vrf = vrf;
            _title = "Select Routed Interfaces";
            setHelpTag("vrf_rout_int");
            
            construct();
            // populate runs before the sort, so the sort covers every row.
            populate();
            _l3Ints.sort( _tbl, true );
            setSize ( 300, 300 );
        }
        
        private void construct () 
        {
            _layoutMode = Orientation.VERTICAL;
        
            add ( constructTableBD() );
            constructDialogButtons ();
        }
        
        private void constructDialogButtons () 
        {
            _buttons = new ButtonBD[3];
            _buttons[0] = new StdButtonBD(ButtonType.OK);
            _buttons[1] = new StdButtonBD(ButtonType.CANCEL);    
            _buttons[2] = new StdButtonBD(ButtonType.HELP);
        }
        
        private GroupBD constructTableBD ()
        {
        GroupBD tblGrp = new GroupBD ();
        tblGrp.setLabel ( "Routed Interfaces");

            _tbl= new TableBD ();
            _tbl._selectionMode = SelectionMode.MULTI_INTERVAL;    
            _l3Ints= new StringColumnBD ();
            _l3Ints.setLabel ( "Interfaces");
            _tbl.add ( _l3Ints);
            tblGrp.add ( _tbl );
            return tblGrp;
        }
        
        void populate ()
        {
            // A null array leaves the list empty.
            L3Interface l3IntArr[] = (_vrfModel.getIfModel()).getL3Interfaces();
            
            if ( l3IntArr != null)
            {
                for ( int i=0;i< l3IntArr.length;i++)
                {
                    _l3Ints.appVal ( l3IntArr[i]._name );
                }
            }
        }        
        
        public void doOK ()
        {
            // A new vector on each press, so a retried OK does not keep names from an earlier
            // attempt.
            _selected = new Vector();
            // With nothing selected the picker closes with an empty list.
            if ( _tbl.getSelectedRow() == -1 )
            {
                super.doOK();
                return;
            }
            int rows[] = _tbl.getSelectedRows();
            String intStr = new String();
            int j=0;
            for ( int i=0;i<rows.length;i++)
            {
                String tempName = _l3Ints.getVal( rows[i] );
                               
                // Gathers the chosen interfaces that have IP addresses for the warning. Each name
                // is appended after ", ".
                if ( _vrfModel.doesIntfHaveIPAddress(tempName,_vrfModel.getIfModel() ))
                {
                    intStr = intStr + ", " + _l3Ints.getVal ( rows[i] );
                    j++;
                }
            }
            Log.println ("Interface to be warned are " + intStr );
            if ( j != 0 )
            {
                UIDMessageDialog messagebox = new UIDMessageDialog (
                        1,
                        null,
                        "Add Interface(s)",
                        "IP Addresses on "+ intStr + " will be cleared as a result" + " of adding these interfaces in the VRF "+
                        _vrf.getName() + ". Are you sure you want to continue?");    
                        // A return value of 1 returns without closing, so the selection can be
                        // changed. _selected stays empty in that case.
                        if ( messagebox.getReturnValue() == 1 )
                        return;
            }                
             String error = new String();
            for ( int i=0;i<rows.length;i++)
            {
                try {
                    String intName = _l3Ints.getVal ( rows[i] );
                    // Each name is validated on its own. Passing names go into _selected, and
                    // failing ones are collected into error and reported together without stopping
                    // the rest.
                    _vrf.validateAddInterface ( intName );
                    _selected.add ( intName );
                } catch ( DiceException dex)
                {
                    error = error + ", " + _l3Ints.getVal ( rows[i] ) ;
                }
            }
            if ( (error != null) && error.length() > 0 )
            {
                UIDMessageDialog.showErrorDialog ( 0, null, "Add VRF Interfaces","Interfaces " + error + " belong to other VRFs"+
                " and will not be added to this VRF.");
            }
            
            // Closes even when some names failed, so only the valid ones reach the Add button.
            super.doOK();
        }
    }
}
