/*
 * Shows the VLANs shared by two modules (a VRF graph node and a service module node) as a table of
 * VLAN ID, VLAN name and one column group from each node, with buttons to add, edit or delete a
 * VLAN connection between them. One constructor builds the full panel with Add/Edit/Delete buttons
 * and a one-shot timer that rebuilds the table after Services model changes. The other builds a
 * single-action form (EDIT or DELETE) with Close and Help buttons for a given dialog. Both call
 * initialize, which registers the panel as a Services change listener; destruct removes it. Checks
 * on the second module run last and can block all operations.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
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
import java.text.MessageFormat;

import javax.swing.Timer;

public class VRFLinkTablePanel extends 
GroupBD implements ModelChangeListener { 

    Device       _device      ; 
    VlanModel    _vModel      ;
    TableBD      _vlanTable   ; 
    /**
     * The two ends of the link; each supplies its own VLAN detail columns and config panel.
     */
    VRFGraphNode _firstModule ;
    ServiceModuleNode _secondModule;
    /**
     * VLAN IDs shown as rows; recomputed on refresh only in ADD mode, and set to null when a
     * single listed VLAN is no longer common.
     */
    int[]        _commVLANs   ;
    ButtonBD     _createBtn   ;
    ButtonBD     _editBtn     ; 
    ButtonBD     _deleteBtn   ; 
    IntegerColumnBD _vlanColumn ; 
    StringColumnBD _vlanName ;
    /**
     * Set when a module check fails; tableRowSelected then no longer enables edit and delete.
     */
    private boolean _operNotAllowed;  
    /**
     * Current mode: -1 until set, EDIT or DELETE from the second constructor, ADD after a create
     * or a display refresh, DELETE after a confirmed delete.
     */
    int                 _actioN      = -1;
    public static final int ADD          = 0; 
    public static final int EDIT         = 1; 
    public static final int DELETE       = 2; 

    /**
     * Column index used with getValueAt to read the VLAN ID of a row.
     */
    public static final int VLAN_COL_ID  = 0;
    /**
     * One-shot timer that merges bursts of model change events into a single refresh; null in the
     * single-action form, so modelChange does nothing there.
     */
    private Timer        _timer       ; 
    public static final int TIMER_DELAY = 20;
    VLANConnView         _vlanConn; 

    /**
     * Set when the timer fires and cleared by g$onDisplay after it rebuilds the table.
     */
    private boolean _dataModelChanged = false; 
    /**
     * VLAN ID string of the last edited row, used to reselect that row after a rebuild.
     */
    private String  _selVlan;
    /**
     * Set during delete when the second panel's validation throws DelSelectedException; the second
     * flag is its mirror for the first panel.
     */
    boolean _skipFirstNodeConf; 
    boolean _skipSecondNodeConf;
    
    Services _services; 
    
    
    public VRFLinkTablePanel (Device device ,
            VRFGraphNode firstModule ,
            ServiceModuleNode secondModule,
            int[]       commVLANs ,
            VLANConnView vlanConn){
        
        _vlanConn = vlanConn; 
        initialize(device, firstModule, secondModule, commVLANs);
        // Added after initialize because the buttons are created in constructButtonPanel during
        // initialize.
        add(showAllButtons());
        
        // Each firing stops the timer, flags the model change and rebuilds at once; g$onDisplay
        // rebuilds again on the next display because of the flag.
        _timer = new Timer (TIMER_DELAY, new  ActionListener(){
            public void  actionPerformed (ActionEvent evt) {
                _timer.stop();
                _dataModelChanged = true;
                refreshData(); 
            }
        });
        _timer.setRepeats(false);
    }
    

    /**
     * Builds the panel for a single action (EDIT or DELETE) shown inside the given dialog.
     */
    public VRFLinkTablePanel(Device device,
                               VRFGraphNode firstModule ,
                               ServiceModuleNode secondModule,
                               int[]       commVLANs ,
                               int         action ,
                               DialogBD    dlg){
    
        // The mode is stored before initialize so the table's action handler and any refresh see
        // EDIT or DELETE.
        _actioN = action; 
        initialize(device, firstModule, secondModule, commVLANs); 
        setHelpTag("vlan_connection");
        if(action == EDIT){
            add(showEdit(dlg));
        }else if (action == DELETE) {
            add(showDelete(dlg)); 
        }
   }


    private void initialize(Device device ,
            VRFGraphNode firstModule ,
            ServiceModuleNode secondModule,
            int[] commVLANs) {
       
        _device        = device ; 
        _firstModule   = firstModule; 
        _secondModule  = secondModule;
        _commVLANs     = commVLANs ;
        // Registering here makes every Services change reach modelChange until destruct
        // unregisters the panel.
        _services      = ( Services ) _device.lookupModel (Services.class); 
        _services.addChangeListener(this);
        
        // The VLAN model must reach CONSTRUCTED before populateVLANColumn reads VLAN names; a
        // failure is only logged and construction continues.
        try {            
            _vModel = (VlanModel) _device.lookupModel(VlanModel.class);
            _vModel.waitForState(ModelState.CONSTRUCTED);

        } catch(Exception tex) {
            Log.printStackTrace(tex);
        }
        // Creating table
        _vlanTable = new TableBD(){
            // Selecting a row enables edit and delete unless a module check failed.
            public void g$onSelect() throws Exception{
                tableRowSelected();
            }
            // The table's action opens the edit dialog, except in the DELETE form, where it does
            // nothing.
            public void m$action() {
                if(_actioN == DELETE){
                    return;
                }
                onEdit();
            }
        };
        
        _vlanTable.setTitle("VLANs "+_firstModule.getName()+ " <==> "+_secondModule.getName()); 
        // button panel 
        constructButtonPanel();     
        
        // Constructing the table 
        constructTable ();
        add(_vlanTable);
        // With several VLANs, edit and delete wait for a row selection; with exactly one,
        // g$onDisplay selects row 0.
        if(_commVLANs.length > 1){
            setDlgButtonState(false); 
        }
        // Runs last because it may disable buttons that constructButtonPanel has just created.
        performValidation();     
    }
    
    
    
    /**
     * A missing blade on the second node skips all checks. A credentials failure only sets the
     * flag and leaves the buttons and status alone; any other check failure disables all three
     * buttons and shows the exception message as status.
     */
    private void performValidation(){        
        Blade secondModule =  _secondModule.getModule();
        if(secondModule == null ){
            if(Descr.debug)
                Log.println("Error in disableButtons. One of the modules is null");
            return ; 
        }
        try{
            performChecks();
        } catch (CredException ex ) {
            _operNotAllowed = true ; 
            return ;
        }catch (DiceException ex)  {
           _operNotAllowed = true ;
           disableButtons();
           getEngineIf().setStatus(ex.getMessage());
           return ;
        }
    }
    
    
    /**
     * Checks run in this order and stop at the first failure, so a module that is down reports
     * that even if its credentials are also missing.
     */
    public void performChecks() throws DiceException{
        checkForStatus() ;
        checkForCredentials();
        checkForSupport(); 
        
    }
    
    private void disableButtons() {
        _createBtn.setEnabled(false);
        _editBtn.setEnabled(false);
        _deleteBtn.setEnabled(false);
    }
    
    
    /**
     * Disables the add and edit buttons and leaves delete enabled.
     */
    private void disableAddEdit(){
        _createBtn.setEnabled(false);
        _editBtn.setEnabled(false);
        _deleteBtn.setEnabled(true);
    }
    
    /**
     * Called from the table's select handler; edit and delete become enabled, and the add button
     * is left as it is.
     */
    private void tableRowSelected(){
       if(Descr.debugTopo )
          Log.println("Table row is seleted");
       if(_operNotAllowed)
           return ;
       setDlgButtonState(true);
    }

    /**
     * Called at startup and on every refresh, after the table has been cleared, so it builds new
     * column objects each time. A null or empty VLAN list disables edit and delete; the ID column
     * is sortable, and each node returns its own column group for the same VLAN list.
     */
    private void constructTable () {
        if (_commVLANs == null || _commVLANs.length == 0) {
            setDlgButtonState(false);
        }
        _vlanColumn = new IntegerColumnBD();
            _vlanColumn._options.incl(ColumnOption.SORTABLE);
        _vlanName  = new StringColumnBD();
        
        // Setting the labels of VLAN Column 
            _vlanColumn.setLabel("VLAN ID");
        _vlanName.setWidth("VLAN ID");
        _vlanName  = new  StringColumnBD();
        _vlanName.setLabel("VLAN Name");

        // Getting VLAN Details
        ColumnGroupBD column2 = _firstModule.getVLANDetails(_commVLANs);
        ColumnGroupBD column3 = _secondModule.getVLANDetails(_commVLANs);
                    
        _vlanTable.add(_vlanColumn);
        _vlanTable.add(_vlanName);
        _vlanTable.add(column2);
        _vlanTable.add(column3);        
        populateVLANColumn(_vlanColumn , _commVLANs);
    }
    
    /**
     * IDs and names are appended in the same iteration, so row i of the name column matches row i
     * of the ID column; a null or empty array leaves both columns empty.
     */
    private void  populateVLANColumn (IntegerColumnBD vlanColumn, int[] commVLANs){
        if(commVLANs != null && commVLANs.length != 0){
            for (int count = 0 ;count < commVLANs.length ;count++){
                vlanColumn.appVal(new Integer(commVLANs[count]));
                // getting VLAN Name also 
                
                Vlan vlanData = _vModel.getVlan(commVLANs[count]) ; 
                // A VLAN missing from the VLAN model gets an ID and an empty name.
                if(vlanData == null){
                    _vlanName.appVal("");
                    continue;
                }
                _vlanName.appVal(vlanData._name);
            }
        }
    }


    /**
     * Reads the VLAN ID from the selected row; with no selection nothing happens.
     */
    private void onEdit (){
        int selRow = _vlanTable.getSelectedRow();
        if(selRow == -1 ) 
            return ;
        String vlan = ((Integer)_vlanTable.getValueAt(selRow, VLAN_COL_ID)).toString();
        _selVlan = vlan;    
   
        if(Descr.debugTopo )
            Log.println("Selected VLAN is ---->"+vlan);

        // The ID string is turned back into an int for the edit dialog.
        int   vlanID = new Integer(vlan).intValue(); 
        
        // Constructing the dialog box for Editing VLANs .       
           VRFLinkEditDlg linkEditDlg = new VRFLinkEditDlg(_device,
                                          _firstModule , 
                                          _secondModule, 
                                          vlanID);
         linkEditDlg.open();        
         // An action of 0 from the dialog counts as a completed edit: the table is rebuilt and the
         // same VLAN is reselected by its ID string.
         if(linkEditDlg.getAction() == 0){
             refreshData();
             if(_selVlan != null){
                 _vlanTable.setSelectedRow(_vlanColumn,_selVlan);
             }
         }
    }
    
    /**
     * Clears and rebuilds the table, recomputing the common VLANs in ADD mode. In EDIT or DELETE
     * mode the given list is kept.
     */
    private void refreshData(){
        if (Descr.debugTopo ) 
            Log.println ("Refreshing data from the data model");
        _vlanTable.clear(); 
        if (_actioN == ADD){
            _commVLANs = VLANConnGraphBuilder.getCommonVLANs (_firstModule , _secondModule);            
        }
        if(Descr.debugTopo && 
                        _commVLANs != null && 
                        Descr.debugTopo)
            Log.println("Common VLANS are"+_commVLANs.length);
        // A single-VLAN list is checked against the current common VLANs. For example, a form for
        // VLAN 10 whose common list is now {20, 30} gets a null list and an empty table.
        if(_commVLANs != null && (_commVLANs.length == 1 )){
                int[] commVLANs = VLANConnGraphBuilder.getCommonVLANs(_firstModule,_secondModule);
                if(!VLANConnInfo.isVlanPresent(_commVLANs[0] ,commVLANs)){
                    _commVLANs=null;
                }
        }
        if(Descr.debugTopo )
            Log.println("List of common VLAN's is Null --->"+(_commVLANs == null));
        constructTable();
        _vlanTable.refresh();
        // A rebuild loses the selection, so edit and delete are disabled until a row is picked
        // again.
        setDlgButtonState(false);
        
    }
    
    /**
     * Debounces model changes: a running timer is restarted, otherwise started. For example, three
     * events within 20 ms lead to one refresh 20 ms after the last of them.
     */
    public void modelChange(ModelController mc){
        if(Descr.debugTopo )
            Log.println("modelStateChange is called");
        if( _timer != null ) {
            if( _timer.isRunning() ) {
                if(Descr.debugTopo )
                    Log.println("Timer is running resetting ----------------->");
                _timer.restart();
            } else {
                if(Descr.debugTopo )
                    Log.println("Timer is not running starting ----------------->");
                _timer.start();
            }
        }
    }

    
    /**
     * Only edit and delete are toggled; the add button is enabled or disabled only by the module
     * checks.
     */
    private void setDlgButtonState(boolean enableFlag) {
        _editBtn.setEnabled(enableFlag);
        _deleteBtn.setEnabled(enableFlag);        
    }
    
    /**
     * Opens the creation dialog. The mode is then set to ADD so the refresh recomputes the common
     * VLANs, and on action 0 the new VLAN's row is selected by its Integer value.
     */
    private void onCreate() {
        // opening the dialog box for VLAN creation      
        VRFLinkCreationDlg linkCreateDlg = 
            new VRFLinkCreationDlg(_device,_firstModule,_secondModule,_vlanConn);
        linkCreateDlg.open();
        _actioN = ADD;  
        if(linkCreateDlg.getAction() == 0){
            refreshData();
            _vlanTable.setSelectedRow(_vlanColumn ,new Integer(linkCreateDlg.getVLAN()));
        } 
     }
    
  /**
     * Method contains logic for deleting a VLAN across two different 
     * modules . 
     */
    private void onDelete() throws Exception {
        int selRow = _vlanTable.getSelectedRow(); 
        if(selRow == -1 ){
            return ;
        }
        String vlan = ((Integer)_vlanTable.getValueAt(selRow,VLAN_COL_ID)).toString();
        int vlanID  = new Integer(vlan).intValue();
       
        // Constructing Warning Dialog Box 
        StringBuffer warnMessage = new StringBuffer(MessageFormat.format(
                "Are you sure you want to delete VLAN {0} between",
                vlan ));
        
            warnMessage.append( " "+_firstModule.getName()+" " +" and "+
                            _secondModule.getName()+"?");
        
        int returnVal = UIDMessageDialog.showErrorDialog(
                                1,
                                getEngineIf().getMainFrame(),
                                "Delete VLAN Connection Warning",
                                warnMessage.toString());
        // A return value of 0 from the warning dialog means the user confirmed the delete.
        if(returnVal == 0){
            // calling Delete methods 
            _actioN = DELETE;
            VRFConfigPanel     firstPanel  = _firstModule.getConfigPanel();
            ModuleConfigPanel  secondPanel = _secondModule.getConfigPanel();
            firstPanel.setAction (3); 
            secondPanel.setAction(ModuleConfigPanel.DELETE); 
            
            _skipFirstNodeConf  = false;
            _skipSecondNodeConf = false;
            // If the first panel's validation throws DelSelectedException, the second node's
            // delete is skipped, and the reverse; for example, if only the first throws, only the
            // first node deletes the VLAN.
            try{
                firstPanel.validateConfig(vlanID);
            }catch(DelSelectedException dbe){
                _skipSecondNodeConf = true;
            }
    
            try{
                secondPanel.validateConfig(vlanID);
            }catch(DelSelectedException dbe){
                _skipFirstNodeConf = true;
            }
            
            if(!_skipFirstNodeConf)
                firstPanel.delete(vlanID);
            if(!_skipSecondNodeConf)
                secondPanel.delete(vlanID);
            
            // The row is removed locally without a rebuild. maxRow is the row count minus two, and
            // the selection moves to it when the old index is larger; for example, deleting row 3
            // of 4 leaves 3 rows, maxRow 1, and row 1 selected.
            int selectedRow = _vlanTable.getSelectedRow();
            _vlanTable.removeRow(selectedRow);
            int maxRow      = _vlanTable.getRowCount()-1-1; 
            
            _vlanTable.refresh();            
            _vlanTable.setSelectedRow(maxRow<selectedRow ? maxRow : selectedRow);
            
            // A negative maxRow means at most one row remains, so edit and delete are disabled.
            if(maxRow < 0){
                setDlgButtonState(false);   
            }else{
                setDlgButtonState(true);
            }
         } 
    }
 
    /**
     * Method to construct the button panel necessary to construct the dlg box 
     * for adding /Editing / Deleting connection 
     * 
     */
    private void constructButtonPanel(){
        // Adding VLANS to the particular Devices 
        _createBtn  = new StdGroupButtonBD(ButtonType.ADD){
            public void m$action() {
                onCreate();
                // After the create dialog returns, edit and delete are enabled whatever its
                // outcome.
                setDlgButtonState(true);
            }
        };
        
        _editBtn    = new StdGroupButtonBD(ButtonType.EDIT){
            public void m$action() {
                onEdit();
                setDlgButtonState(true);
                // In the EDIT or DELETE form the buttons are disabled again after editing.
                if(_actioN  == EDIT || _actioN == DELETE){                    
                    setDlgButtonState(false);
                }
            }
        };
        
        _deleteBtn  = new StdGroupButtonBD(ButtonType.DELETE){
            public void m$action() throws Exception {
                onDelete();
                setDlgButtonState(true);
            }
        };
    }
    
    // Depending upon whether the component is used as a addition dialog or 
    // to edit a particular VLAN connection  method decides whether to add all 
    // buttons to the groupbd or not   
    private GroupBD showAllButtons() {
        // The buttons are added in the order add, edit, delete.
        ButtonGroupBD buttonPanel = new ButtonGroupBD (Orientation.HORIZONTAL);
        ButtonBD[] buttonList     = new ButtonBD[3];
        buttonList[0] = _createBtn;
        buttonList[1] = _editBtn  ;
        buttonList[2] = _deleteBtn; 
        buttonPanel.add(buttonList);
        return buttonPanel;        
    }
   /**
    * Add a button group in the dialog Box if _action is Edit. 
    */
    private GroupBD showEdit(final DialogBD dlg) {
        ButtonGroupBD buttonPanel = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] buttonList = new ButtonBD[3];
        buttonList[0] =  _editBtn;
        buttonList[1]  = new  StdButtonBD(ButtonType.CLOSE) {
        public void m$action() {
            dlg.close();        
            }
        };
        buttonList[2] = new StdButtonBD(ButtonType.HELP);
        buttonList[2].setHelpTag("vlan_connection");        
        buttonPanel.add(buttonList);
        return (buttonPanel);
    }
    
    /**
     * Add a button group in the dialog Box if _action is Delete.
     */
    private GroupBD showDelete(final DialogBD dlg) {
        // Same layout as showEdit, with the delete button in first place.
        ButtonGroupBD buttonPanel = new ButtonGroupBD (Orientation.HORIZONTAL);
        ButtonBD[] buttonList = new ButtonBD[3];
        buttonList[0] = _deleteBtn;
        buttonList[1] = new StdButtonBD(ButtonType.CLOSE) {
            public void m$action() {
                dlg.close();
            }
        };
        buttonList[2] = new StdButtonBD(ButtonType.HELP);
        buttonList[2].setHelpTag("vlan_connection");
        buttonPanel.add(buttonList);
        return buttonPanel;
    }
    
    
    /**
     * @throws DiceException
     */
    private void checkForCredentials() throws DiceException {
        // Fails with CredException, which performValidation handles apart from the other check
        // failures.
        if (!ValidationUtils.isAccessible( _secondModule.getModule())) {
            String errMessage = MessageFormat.format ("Cannot access {0}."
                    + " Enter Credentials.", 
                    _secondModule.getName());
            throw new CredException(errMessage);
        }
    }
    
    
    private void checkForStatus() throws DiceException{
        if(!_secondModule.getModule().isUp()){
            String errMessage = MessageFormat.format("{0} because {1} is down.",
                    "Cannot perform VLAN configuration.",
                    _secondModule.getName());
            throw new DiceException (errMessage);
        }
    }
    private void checkForSupport()throws DiceException{
        // The message adds the module's own unsupported reason on a new line.
        if(!_secondModule.getModule().isSupported()){
            String errMessage = MessageFormat.format(
                    "Cannot perform VLAN configuration because {0} " +
                    "cannot be managed by CVDM. " +
                    "\n{1}", 
                    _secondModule.getName(),_secondModule.getModule().getUnSupportedReason());
            throw   new DiceException (errMessage);
        }
    }
    
    /**
     * If a model change is pending, the table is rebuilt in ADD mode, the last edited VLAN is
     * reselected by its Integer value, and the pending state is cleared. A list of exactly one
     * VLAN then gets row 0 selected.
     */
    public void g$onDisplay(){

        if( _dataModelChanged ){
            _actioN = ADD;
            refreshData();         
            if(_selVlan != null){
                _vlanTable.setSelectedRow(_vlanColumn,new Integer(_selVlan));
            }
            _selVlan=null;
            _dataModelChanged = false;
        }
        
        if(_commVLANs != null && (_commVLANs.length == 1 )){
            _vlanTable.setSelectedRow(0);
        }
    }

    /**
     * Removes the Services listener before the base class is destroyed, so model changes no longer
     * reach this panel.
     */
    public void destruct() {
        Log.println ("Calling destruct on VRFLinkTable"+this);
        if (_services != null) {
            _services.removeChangeListener(this);
        }
        super.destruct();
    }
    
}
