/*
 * Lists the device's trustpoints in a five-column table, shows the selected trustpoint's status in
 * a group below it, and offers a setup-wizard menu and a delete button. Selecting a row stores its
 * name in _lastSelection and shows its status. Redisplaying the table restores that selection by
 * name. Activating a row opens the edit dialog. Deleting a row removes it from the model, the PKI
 * tree and the table, then picks a neighbouring row. The table can be refilled by name, grouped by
 * CA, or by expiry. While _isDelete is set, the selection, display and name-sorted refill code
 * leaves the table and _lastSelection alone.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertChainStatusImage;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.PKITree;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.ImgInt;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.SortableImgColumn;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert.TrustpointSetupWizard;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.WizardBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * <code>TrustPointMainScreen</code> 
 * This class constructs a screen that lists all the trustpoints.
 */

public class TrustpointMainScreen extends GroupBD{
    /**
     * Stays null until setPKITree or a caller sets it. The delete action calls removeNodes on it,
     * and the status group receives it.
     */
    PKITree                     _pkiTree;
    TrustpointModel             _trustpointDM;
    Env                         _pkiEnv;
    
    /**
     * Name of the most recently selected trustpoint, or null. g$onDisplay uses it to find the row
     * again, because row indexes move when the table is refilled or sorted.
     */
    public String               _lastSelection;
    /**
     * True only while the delete action is running. It stops selection events from that removal
     * from changing _lastSelection, and it blocks table refills.
     */
    boolean                     _isDelete;             
    /**
     * Number of trustpoint rows as last counted. It is set by the populate methods and
     * deleteRowFromTable, and decremented after a delete.
     */
    int                         _rowCount;
    
    /**
     * The instance of <code>TableBD</code> for the display. 
     */
    TableBD                     _trustpointsTlb;
    
    /**
    * The instance of <code>TrustpointStatusDetailsGrp</code> for 
    * certificate status display.
    */  
    TrustpointStatusDetailsGrp 	_statusGrp;
    
    /**
     * The instance of <code>Vector</code> to store the trustpoint objects.
     */    
    Vector                      _trustpoints;
    
    /**
     * Columns for table display.
     */
    StringColumnBD 				_trustpointCol;
    StringColumnBD 				_caNameCol; 
    StringColumnBD 				_subjectCol;
    StringColumnBD 				_expiryDateCol;
    ImgTxtColumnBD 				_statusCol;
    
    ButtonBD 					_deleteBtn;
    ButtonBD					_addBtn;
    ButtonBD					_editBtn;;
    
    MenuButtonBD				_setupWizardBtn;
    
    /**
     * Constructs Trustpoint Main Screen.     
     * 
     */
    public TrustpointMainScreen( Env pkiEnv){
        // constructUI must run before populateTrustpointTable, because populating appends values
        // to the column objects that constructUI creates.
        _rowCount = 0;
        _pkiEnv = pkiEnv;
        _trustpointDM = DMHelper.getTrustpointDM( pkiEnv.getDevice());
        constructUI();
        setHelpTag( "view_trstpt");
        populateTrustpointTable();
    }
    
    /**
     * Constructs the UI components for trustpoint main screen.
     */
    public void constructUI(){
        _trustpointsTlb = new TableBD(){
            // Index from the last selection or display callback, or -1. It is shared by g$onSelect
            // and g$onDisplay.
            int selectedRow = -1;
     
            // With at least one row selected, the delete button always ends enabled, even while
            // deleting or after an exception. With no selection it is disabled and the method
            // returns early.
            public void g$onSelect(){
                try{
                    if( getSelectedRowCount() > 0 ){                       
                        if( !_isDelete ){
                            //Show the status of the selected trustpoint.
                            selectedRow = getSelectedRow();
                            // Column 0 holds the trustpoint name, so its string value is the key
                            // for the model lookup.
                            Object selObj = _trustpointsTlb.getValueAt( selectedRow, 0);
                            if( selObj != null ) {
                                _lastSelection = selObj.toString();
                                showTrustpointStatusDetails( _lastSelection);
                            }
                        }
                    }else {
                        _deleteBtn.setEnabled( false);
                        return;
                    }
                }catch( Exception e ){
                    if( com.cisco.nm.dice.Env.showInternalExceptions ) Log.printStackTrace(e);
                }
                _deleteBtn.setEnabled( true);
            }
            
            // Runs when the table is shown again. It tries to reselect the remembered name and
            // falls back to the first row if that name is gone. With an empty table it clears the
            // selection memory, and the status group is then cleared through a null name.
            public void g$onDisplay(){    
                if(_lastSelection != null  && !_isDelete ){

                    // Selects by matching the name in the trustpoint column. getSelectedRow then
                    // returns -1 when no row holds that name.
                    setSelectedRow(_trustpointCol, _lastSelection);
                    selectedRow = getSelectedRow();
                    if( selectedRow == -1 ){
                        //Trustpoint is deleted,so set the selected row to
                        //first one.
                        if( _trustpointCol.length() > 0){
                            _lastSelection = _trustpointCol.getVal(0);
                            setSelectedRow(0);
                        }else {
                            //There is no trustpoint left.
                            _lastSelection = null;
                        }
                    }
                    try{
                        showTrustpointStatusDetails( _lastSelection);
                    }catch( Exception e ) {
                        if(  com.cisco.nm.dice.Env.verbose )Log.printStackTrace( e);
                    }
                }
                // Covers a first display, where nothing was ever selected but rows exist: row 0 is
                // selected.
                if( _lastSelection == null && _rowCount > 0 )
                    setSelectedRow( 0);
            }
            
            // Opens the edit dialog for the selected row's trustpoint. Without a selection it does
            // nothing.
            protected void m$action(){
                int selectedRow = getSelectedRow();
                if( selectedRow < 0 ){
                    return;
                } 
                String tpName= (String)_trustpointCol.getVal( selectedRow);
                onEdit( tpName);
            }  
       };
        
        //Set columns for the trustpoints table
        _trustpointCol = new StringColumnBD();
        _trustpointCol._options.incl( ColumnOption.SORTABLE);
		_trustpointCol.setLabel( "Trustpoint Name");
		_trustpointCol.setWidth( "Trustpoint Name           ");
		
		_caNameCol = new StringColumnBD();
		_caNameCol._options.incl( ColumnOption.SORTABLE);
		_caNameCol.setLabel( "CA Name");  
		
		_subjectCol = new StringColumnBD();
		_subjectCol._options.incl( ColumnOption.SORTABLE);
		_subjectCol.setLabel( "Subject Name");  
		
		_expiryDateCol = new StringColumnBD();
		_expiryDateCol.setLabel( "Expiry Date");
		_expiryDateCol.setWidth( "day mon dd hh:mm:ss TZN yyyy");
		
		// The status column holds ImgInt values pairing an icon with a number. Sorting this column
		// therefore orders rows by that number, not by the icon.
		_statusCol = new SortableImgColumn();
		_statusCol.setLabel( "Status");
		_statusCol._options.incl( ColumnOption.SORTABLE);
		_statusCol._toolTip = "Certificate Status";
		_statusCol.setWidth( "Status");
		
		_trustpointsTlb.add( _trustpointCol); 
        _trustpointsTlb.add( _caNameCol); 
        _trustpointsTlb.add( _subjectCol);
        _trustpointsTlb.add( _expiryDateCol); 
        _trustpointsTlb.add( _statusCol);
        
        //Sets the lable for the table.
        GroupBD tableGroup = new GroupBD();
        tableGroup.setLabel( "Certificate Trustpoints");
        
        _setupWizardBtn= createSetupBtn();       
        _setupWizardBtn.setLabel( "Setup Wizard ");
        
        // Asks for confirmation, then deletes the trustpoint in the model. It clears the PKI tree
        // nodes and removes the row without repopulating the whole table. Any exception resets
        // _isDelete so later selections work again.
        _deleteBtn =    new ButtonBD(){
            //Deletes the selected trustpoint.
            public void m$action(){
                try{
                    int selectedRow = _trustpointsTlb.getSelectedRow();
                    if( selectedRow < 0 ){
                        //No trustpoint is selected.
                       UIDMessageDialog.showErrorDialog( UIDMessageDialog.WARNING, null, "Delete Trustpoint", "Select a Trustpoint and click delete.");
                    }else{
                        String tpName = (String)_trustpointCol.getVal( selectedRow);
                        //The warning states the impact of deleting the
                        //specified trustpoint (loss of the associated certificates, if any).
                        String mesg="";                         
                        //We get the trustpoint object and display what the impact
                        //of the deletion would be.  
                        Trustpoint tp= _trustpointDM.getTrustpoint( tpName);
                        // MessageFormat fills {0} with the trustpoint name. The certificate
                        // warning is prefixed only when a proxy or CA certificate is present.
                        mesg=MessageFormat.format("Are you sure you want to delete {0}?",
                				new String[]{tpName});
                        if ( tp.getProxyCertificate()!=null || tp.getCACertificate()!=null )
							mesg="Deleting a Trustpoint will delete the certificates associated with it. "+
								mesg;
                        final int confirmStatus =
							UIDMessageDialog.showErrorDialog(
								UIDMessageDialog.QUESTION, null, "Delete Trustpoint", mesg );
                        // Only a return value of 0 from the question dialog goes ahead with the
                        // deletion. Any other answer leaves everything unchanged.
                        if( confirmStatus == 0 ) {

                            // Set before the model and table change, so callbacks fired by the row
                            // removal and reselection do not overwrite _lastSelection or refill
                            // the table.
                            _isDelete = true;
                            _trustpointDM.deleteTrustpoint( tpName);
                            //Clear the nodes of the PKI tree.
                            _pkiTree.removeNodes();
                            //Remove from the table the deleted trustpoint here
                            deleteRowFromTable( selectedRow);
                            // deleteRowFromTable stored the count from before the removal, so this
                            // decrement makes it match the rows left. For example, 3 becomes 2.
                            if( _rowCount != 0)
                                //Account for the deleted row.
                                _rowCount--;
                            _isDelete = false;
                            // If we deleted a trustpoint that had a cert associated with it, 
                            // we display a dialog suggesting to contact the CA administrator
                            // as this cert has been deleted but not revoked with the CA.
                            if( tp.getProxyCertificate()!=null){
                            	// tp was fetched before deletion, so its proxy certificate is
                            	// still readable here. The reminder appears only when that
                            	// certificate existed.
                            	UIDMessageDialog.showErrorDialog(
									UIDMessageDialog.WARNING, null,
									"Delete Trustpoint",
									"Be sure to request your CA administrator to revoke the deleted certificate.");
                            }
                        }
                    }
                }catch( Exception e ){
                    _isDelete = false;
                    if( com.cisco.nm.dice.Env.showInternalExceptions ) Log.printStackTrace(e);
                }
            }
        };
         _deleteBtn.setLabel( "Delete");
        // Starts disabled. It is enabled once a row is selected or a row is reselected after a
        // delete.
        _deleteBtn.setEnabled( false);
        
        GroupBD tableButtons = new GroupBD();
        
        // The wizard menu button sits in grid cell 0 and Delete in cell 1, 10 pixels to its right,
        // both anchored east.
        tableButtons.add( _setupWizardBtn,
        					UIDefaults.getLC( 0,0).setFill( FillType.NONE).setAnchor( AnchorType.EAST).
        					setInsets( 0, 0, 0, 0)); 
               
        tableButtons.add( _deleteBtn,
        					UIDefaults.getLC( 1,0).setFill( FillType.NONE).setAnchor( AnchorType.EAST).
        					setInsets( 0, 10, 0, 0));
        					
        
        //Adds the table and buttons to the tableGroup
        tableGroup.add( _trustpointsTlb, UIDefaults.getLC( 0, 1).setWeightx( 1.0).setWeighty( 1.0).setFill( FillType.BOTH));
        tableGroup.add( tableButtons, UIDefaults.getLC( 0, 2).setWeightx( 1.0).setFill( FillType.NONE).setAnchor( AnchorType.EAST).
			setInsets( 5, 0, 5, 0));
			
        //Add certificate status details to the screen.
        _statusGrp = new TrustpointStatusDetailsGrp();
        // The table group takes all extra space in row 0. The status group sits in row 1 and grows
        // only horizontally.
        this.add( tableGroup, UIDefaults.getLC( 0, 0).setWeightx( 1.0).setWeighty( 1.0).setFill( FillType.BOTH).setInsets( 10, 0, 10, 0));
        this.add( _statusGrp, UIDefaults.getLC( 0, 1).setWeightx( 1.0));
    }
    /**
	 * This method creates the MenuButton and and the  menu buttons for creating a menu.
	 */  
	private MenuButtonBD createSetupBtn(){
	// Builds a menu button with two actions. Each action first calls GUIHelper.warnPendingDelivery
	// and stops if it returns nonzero.
	MenuButtonBD menuButton= new MenuButtonBD();
	//Define the menu items and so on.
	ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
	menuItems[0]=new ActionMenuItemBD(){
		public void m$action() throws Exception{
			String trustpointName = null;
			WizardBD	truspointWizard = null;
			if( GUIHelper.warnPendingDelivery(_trustpointDM._device, "Certificate Trustpoint Setup Wizard") != 0 ){
				return;
			}
			// When a row is selected, its name is passed to the wizard. Otherwise the wizard is
			// built without a trustpoint name.
			trustpointName = getSelection();
			if( trustpointName != null){
				truspointWizard = new TrustpointSetupWizard( 1, trustpointName, _pkiEnv);
			}else{
				truspointWizard = new TrustpointSetupWizard( 1, _pkiEnv);
            }    
			truspointWizard.open();
            }
	};
	menuItems[0].setLabel( "Configure a Certificate Trustpoint...");
	menuItems[0].setAlias( "Configure a Certificate Trustpoint...");
	menuItems[1]=new ActionMenuItemBD(){
	
		public void m$action() throws Exception{
			if( GUIHelper.warnPendingDelivery(_trustpointDM._device, "Certificate Import Wizard") != 0 ){
				return;
			}
			// Uses the same wizard class with type 7, where the first item uses type 1.
			WizardBD truspointWizard = new TrustpointSetupWizard( 7, _pkiEnv);
			truspointWizard.open();
		}
	};
	menuItems[1].setLabel( "Import Certificates and Private Key...");
	menuItems[1].setAlias( "Import Certificates and Private Key...");
	MenuBD menu= new MenuBD();
	menu._items= menuItems;
	menuButton._menu= menu;
	return menuButton;
}

    /**
     * The instance of <code>PKITree</code> instance to be 
     * populated when a trustpoint is deleted. 
     * @param tree the _pkiTree
     */
    public void setPKITree( PKITree tree){
        _pkiTree= tree;
    }
    
    /**
     * Clears the trustpoint table.
     */
    public void clearTrustpointTable(){       
        // All five columns are cleared together, because addRowsTrustpointTbl appends exactly one
        // value to each column per trustpoint and rows depend on equal column lengths.
        _trustpointCol.clear();
        _caNameCol.clear();
        _subjectCol.clear();
        _expiryDateCol.clear();
        _statusCol.clear();
    }
    
    /**
     * Deletes the selected row from the table.
     * @param selectedRow the row to be deleted.
     */
    public void deleteRowFromTable( int selectedRow){
        // Removes one row, then picks the row to select next and shows its status. If the removal
        // throws, it logs and returns without changing the selection.
        int sortState = 0; 
        String trustpointSelected =null;
        // The count is read before removeRow, so it still includes the row being deleted.
        _rowCount = _trustpointsTlb.getRowCount();

        ColumnBD sortedClm = _trustpointsTlb.getSortedColumn();
	    if( sortedClm != null) sortState = sortedClm.getSortState();
        
        try{
           _trustpointsTlb.removeRow( selectedRow);
           _trustpointsTlb.refresh(); 
        }catch( Exception e){
            Log.printStackTrace( e);
            return;
        }
               
        // Worked cases with 3 rows before removal: deleting index 2, the last, selects index 1.
        // Deleting index 0 keeps index 0, which now holds the former second row. With only 1 row,
        // the else branch disables Delete.
        if( _rowCount > 1 ){
            //Get the mininum of selected row and _rowCount so that selected row
            //is set correctly after the row is deleted.
            if( selectedRow == _rowCount - 1 ) selectedRow--; 
            else if( selectedRow >= _rowCount ) selectedRow = _rowCount -1 ;   
            try{
                //Set the selected row and get the trustpoint name.
                _trustpointsTlb.setSelectedRow( selectedRow);
            }catch( Exception e ){
                _deleteBtn.setEnabled( false);
                if( com.cisco.nm.dice.Env.showInternalExceptions ) Log.printStackTrace( e);
            }
            
            try{
                trustpointSelected 
                    = (String)_trustpointCol.getVal( selectedRow);
            }catch( Exception e ){
                if( com.cisco.nm.dice.Env.showInternalExceptions ) Log.printStackTrace(e);
            }
            // Stays null when reading the name failed or when at most one row existed.
            // showTrustpointStatusDetails then clears the status group.
            if( trustpointSelected != null ){
                _deleteBtn.setEnabled( true);
                _lastSelection = trustpointSelected;
            }
        }else{
            //At most one row was in the table - disable the delete button.
           _deleteBtn.setEnabled( false);
        }
        try{
            showTrustpointStatusDetails( trustpointSelected);
        }catch( Exception e ) {
            if(  com.cisco.nm.dice.Env.showInternalExceptions ) Log.printStackTrace( e);
        }
    }
    
    /**
     * Populates the trustpoints table sorted by the trustpoint name.
     */
    public void populateTrustpointTable(){
        Vector trustpoints = null;
        
        // Refills while not deleting. During a delete it refills only when _rowCount is at most 1,
        // so a mid-delete call cannot rebuild a table holding several rows.
        if( !_isDelete || ( _rowCount <= 1 ) ){
            // Also replaces the stored _trustpoints vector and resets _rowCount to the model's
            // count.
            trustpoints = _trustpointDM.getTrustpointsSortedByName();
            _rowCount = trustpoints.size();
            _trustpoints = trustpoints;
            clearTrustpointTable();
            addRowsTrustpointTbl( trustpoints);
        }
    }
    
    /**
     * Populates the trustpoints table.
     */
    public void populateTable( Vector trustpoints){
        // Ignored entirely while deleting. When it runs, it clears _lastSelection, so the next
        // g$onDisplay falls back to selecting row 0.
        if( !_isDelete ) {
            setTrustpoints( trustpoints);
            _rowCount = trustpoints.size();
            clearTrustpointTable();
            addRowsTrustpointTbl( trustpoints);
            _lastSelection = null;
        }  
    }
    
    /**
     * Appends rows without clearing the table, so callers clear first unless they mean to extend
     * it. Case 2 of populateTrustpointTable relies on this to stack each CA's trustpoints.
     */
    public void addRowsTrustpointTbl( Vector trustpoints){
        int size = trustpoints.size();
        Certificate cert = null;
        int statusVal = 0,chainStatus = 0;
        String statusImg = "";
        for( int i=0; i< size; i++){
            Trustpoint tp = null;
            tp = (Trustpoint)trustpoints.elementAt(i);
            _trustpointCol.appVal( tp.getName());
            
            cert = tp.getCACertificate();
            if( cert != null ) {
                // The CA name is shown only when a CA certificate is present, even if getCAName
                // would return a value without one.
                _caNameCol.appVal( Certificate.ldapToDisplayStr( tp.getCAName()));
            } else {
                _caNameCol.appVal( "");
            }
            
            cert = tp.getProxyCertificate();
            if( cert != null ) {
                _subjectCol.appVal( Certificate.ldapToDisplayStr( cert.getSubjectName()));
            } else {
                _subjectCol.appVal( "");
            }
            
            if( tp.getCertExpiryDate() != null ) {
                _expiryDateCol.appVal( tp.getCertExpiryDate().toString());
            } else {
                _expiryDateCol.appVal( "");
            }
            // The status value indexes CertificateModel.CERT_STATUS_IMAGES, so it must lie within
            // that array's bounds.
            statusVal = tp.getCertStatus( false);
            statusImg = CertificateModel.CERT_STATUS_IMAGES[statusVal];
            //An invalid certificate chain overrides the certificate status.
            if( statusVal != 5 && tp.getProxyCertificate() != null) {
                if((chainStatus = tp.getCertChainStatus()) ==  5 ){
                    statusVal = 5;
                    statusImg = CertChainStatusImage.INVALID.getDescr();
                }
            }
            // The sort key is 5 minus the status. For example, status 5 sorts as 0 and status 0
            // sorts as 5, so ascending order puts status 5 first.
            _statusCol.appVal( new ImgInt( GUIHelper.getImageURL( statusImg), 
                                                   5 - statusVal));

        }
        _trustpointsTlb.refresh();
    }
    
    /**
	 * This method populates the trustpoint table depending on the selection.
	 * 
	 * @param state
	 */
    public void populateTrustpointTable( int state){
        CA                  ca = null;
        Trustpoint          tp = null;
        int                 size = 0;
        Vector              trustpointsByCA;
        
        // Counts every trustpoint in the model before branching. A state other than 1, 2 or 3
        // changes only this count.
        _rowCount = _trustpointDM.getTrustpoints().size();
        switch( state ) {
            // Name order goes through populateTrustpointTable, which is skipped mid-delete when
            // several rows exist.
            case 1:
                populateTrustpointTable();
                _trustpointsTlb.refresh();
                break;
                
            // Rows are grouped in the order getTrustpointsByCA returns the CA objects. Within each
            // group they follow that CA's own list. _trustpoints is not updated here.
            case 2:
                trustpointsByCA  = _trustpointDM.getTrustpointsByCA();
                size = trustpointsByCA.size();
                clearTrustpointTable();
                for(int i=0; i < size; i++){
                    ca = (CA)trustpointsByCA.elementAt(i);
                    addRowsTrustpointTbl( ca.getTrustpoints());
                }
                _trustpointsTlb.refresh();
                break;
                
            // Expiry order refills unconditionally, ignoring _isDelete.
            case 3:
                trustpointsByCA = _trustpointDM.getTrustpointsSortedByExpiry();
                size = trustpointsByCA.size();
                clearTrustpointTable();
                addRowsTrustpointTbl( trustpointsByCA);
                _trustpointsTlb.refresh();
        }      
    }
    
    /**
	 * Displays the trustpoint status deatils.
	 *
	 * @param tpName the trustpoint name, or null to clear the status.
	 */
    public void showTrustpointStatusDetails( String tpName){
        
       // A null name passes null to updateStatus, which is how the status group is emptied after
       // the last row goes.
       if( tpName != null ){
            Trustpoint tp = _trustpointDM.getTrustpoint( tpName);
            _statusGrp.updateStatus( tp, _pkiTree);
       }else{
            _statusGrp.updateStatus( null, _pkiTree);
       }
    }
     
    /**
     * Set the Trustpoints.
     * @param trustpoints trustpoints to set.
     */
     public void setTrustpoints( Vector trustpoints){
        _trustpoints = trustpoints;
     }
    
 	/**
	 * Opens the edit dialog for the trustpoint.
	 * @param tpName trustpoint name.
	 */
	private void onEdit( String tpName){
		Trustpoint tp = _trustpointDM.getTrustpoint( tpName);
		TrustpointEditDialog editDlg = new TrustpointEditDialog( tp, _pkiEnv);
		editDlg.open();
		// The status is refreshed only when getAction returns 0 after open.
		if( editDlg.getAction() == 0 ) {
		    showTrustpointStatusDetails( tpName);
		}
	}
    
    private String getSelection(){
		// Returns the selected row's name from the trustpoint column, or null when no row is
		// selected.
		int selectedRow = _trustpointsTlb.getSelectedRow();
		// Check whether row is selected or not.
		if( selectedRow < 0 ){
			return( null);
		} else {
			// Get the name of the trustpoint.
			return (String)_trustpointCol.getVal( selectedRow);
		} 
	}
}
