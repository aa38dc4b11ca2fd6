/*
 * Builds and maintains the UI view for a CSM blade: a launch button, read-only module and service
 * details, and either an editable table of CSM VLANs or a message explaining why the blade cannot
 * be managed. The page registers itself as the blade's change listener; a change only sets a dirty
 * flag, and the table rebuilds its rows from the blade the next time it is displayed. Add, edit,
 * route and delete actions open dialogs or call the blade, then patch the affected table rows,
 * re-sort by VLAN ID and reselect the affected entry. Rows whose VLAN is missing from the
 * supervisor's VLAN model get a warning icon, and their IDs are collected so a legend label can be
 * shown only while such rows exist.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class CSMPage implements BladeChangeListener
    {
        Device  _device;
        ButtonBD _route = null;
            StdButtonBD _add = null;
            StdButtonBD _edit = null;
            StdButtonBD _delete = null;
            /**
             * Index of the last selected row, restored when the table is redisplayed; -1 means
             * nothing has been selected yet.
             */
            int        _selRow = -1;
               /**
                * Holds the VLAN IDs, not row indexes, of rows whose VLAN is missing from the
                * supervisor; while it is non-empty, updateError keeps the warning label visible.
                */
               IntSet _errSet = new IntSet();
        C6KCSM   _csm;
            TableBD _table;
            LabelBD _error;   
             ImgTxtColumnBD _errorCondition;
            IntegerColumnBD _vlan;    
            StringColumnBD _vlanName;
            StringColumnBD _ipAddMask;
            StringColumnBD _ports;
            StringColumnBD _type;
        /**
         * This field and the one below stay null until constructServiceGroup creates them;
         * refreshServiceDetails writes to them only after _dispServDetails is set.
         */
        StringFieldBD _noOfCSMVlan;
        StringFieldBD _noOfVS;
        /**
         * The initial instance is replaced by the displayed Status field in constructModuleGroup,
         * so later refreshes update what the user sees.
         */
        StringFieldBD _status = new StringFieldBD();
        /**
         * Guards refreshServiceDetails so it does nothing before the service fields exist.
         */
        boolean     _dispServDetails  = false;
        /**
         * Set by bladeChange and cleared by the table's display hook after it reloads rows.
         */
        boolean    _dmDirty  = false;
        
        public CSMPage(Device device,C6KCSM csm)
        {
            _device = device;
            _csm = csm;
            // Registering here means blade changes mark the page dirty from construction on, even
            // before construct() builds any widgets.
            _csm.addChangeListener(this);
        }
        
        /**
         * The button delegates to Util with a fixed CSM title, and shows any DiceException in an
         * error dialog instead of throwing it out of the button action.
         */
        public ButtonBD  constructCSMDMBtn() 
        {
            ButtonBD csmDMBtn = new ButtonBD() {
                public void m$action()
                {               
                    try {
                        Util.launchDeviceManager(_csm, "Launch CVDM-CSM Warning");    
                    }
                    catch (DiceException ex)
                    {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Launch CVDM-CSM Error", ex.getMessage());
                    }
                }
            };
            csmDMBtn.setLabel("Launch CVDM-CSM");

            return (csmDMBtn);
        }
        
        /**
         * Only flags the data as stale; the rebuild is deferred to the table's g$onDisplay, so
         * several changes cost a single reload.
         */
        public void bladeChange(Blade b)
        {
            _dmDirty = true;
        }

        /**
         * Lays out the launch button in grid row 0 and the module and service details side by side
         * in row 1. A VLAN table follows for a supported blade; otherwise a bold HTML message is
         * shown.
         */
        public GroupBD construct() throws Exception
        {
            GroupBD   group = new GroupBD();
                        group.setHelpTag("csm_view");
                        
            // The blade's services model is read below, so construction waits for it to reach the
            // CONSTRUCTED state first.
            _csm.getServices().waitForState(ModelState.CONSTRUCTED);

            // button group
            ButtonBD launchCSMDM = constructCSMDMBtn();
            // The button is still added but greyed out when the blade reports no manager to
            // launch.
            if( !_csm.isBladeManagerExists()) launchCSMDM.setEnabled(false);
            group.add(launchCSMDM,
                      new LayoutConstraints()
                      .setGridx(0)
                      .setGridy(0)
                      .setGridheight(1)
                      .setGridwidth(1)
                      .setWeighty(0.0)
                      .setWeightx(1.0)
                      .setAnchor(AnchorType.NORTHEAST)
                      .setFill(FillType.NONE)
                      .setInsets(5, 5, 0, 5)
                     );

            // module and service details group
            GroupBD   modGroup = new GroupBD();
                        modGroup._layoutMode = Orientation.HORIZONTAL;
                        // Module details are built before service details; constructModuleGroup
                        // installs the displayed Status field that refreshServiceDetails, called
                        // from constructServiceGroup, then updates.
                        modGroup.add(constructModuleGroup());
                        modGroup.add(constructServiceGroup());
            group.add(modGroup,
                      new LayoutConstraints()
                      .setGridx(0)
                      .setGridy(1)
                      .setGridwidthRemainder()
                      .setGridheight(1)
                      .setWeightx(1.0)
                      .setWeighty(0.0)
                      .setAnchor(AnchorType.NORTHWEST)
                      .setFill(FillType.HORIZONTAL)
                     );

            // An unsupported blade gets no table, so _table stays null and setTableTitle becomes a
            // no-op.
            if( _csm.isSupported())
            {
                // vlan table group
                GroupBD   vlanGroup;    
                        vlanGroup = constructVlanTable(true);
                group.add(vlanGroup);
            }
            else
            {
                GroupBD   errGrp = new GroupBD();
                LabelBD  label  = new LabelBD();
                String   errMessage;
                Object[] errArgs = new Object[2];
                            errArgs[0] = _csm.getBladeName();
                            errArgs[1] = _csm.getUnSupportedReason();
                            // {0} is replaced by the blade name and {1} by the unsupported reason,
                            // which starts on a new line.
                            errMessage = MessageFormat.format(
                                                        "No information is available because" +
                                                        " {0} cannot be managed by CVDM. " +
                                                        "\n{1}", errArgs);
                            label.setText("<HTML><B>"  + errMessage + "</B> <HTML>");
                            errGrp.add(label);
                group.add(errGrp);
            }
            
            return(group);
        }


        /**
         * Rewrites the status and the two count fields from the blade's current state; it is
         * called after every table edit and on a dirty redisplay.
         */
        private void refreshServiceDetails()
        {
            if( !_dispServDetails) return;

            Module    csmMod = _csm.getModuleDetails();

            _status.setVal( ""+ csmMod._status);
            CSMVlan[] csmVlans = _csm.getCSMVlans();
            
            // On a supported blade the VLAN count is the array length, so three VLANs show "3" and
            // a null array shows "0".
            if( _csm.isSupported())
            {
                if( csmVlans != null)
                    _noOfCSMVlan.setVal( String.valueOf(csmVlans.length));
                else
                    _noOfCSMVlan.setVal( "0");

                _noOfVS.setVal( String.valueOf( _csm.getVserverCount()));
            } 
            else
            {
                // On an unsupported blade both counts read "Not Supported", with the reason as the
                // tooltip.
                _noOfCSMVlan.setVal( "Not Supported");
                _noOfCSMVlan.setToolTip( _csm.getUnSupportedReason());
                _noOfVS.setVal( "Not Supported");
                _noOfVS.setToolTip( _csm.getUnSupportedReason());
            }
        }

        /**
         *  Displays service details 
         * 
         */           
        GroupBD  constructServiceGroup()
        {
            StringFieldBD csmMode;
                
            // Holds the SLB mode and the CSM VLAN and virtual-server counts; only the counts are
            // kept in fields and refreshed later.
            GroupBD   rightGroup = new GroupBD();
                        rightGroup.setLabel( "Service Details");
                        
            csmMode = new StringFieldBD();
            csmMode.setAlias("SLB Mode:");
            // The mode is read once here and is not updated by refreshServiceDetails.
            csmMode.setVal("" + _csm.getServices().getCSMMode());
            csmMode._options.incl( FieldOption.READONLY);
            rightGroup.add(csmMode);

            _noOfCSMVlan  = new StringFieldBD();
            _noOfCSMVlan.setAlias("Number of CSM VLANs:");
            _noOfCSMVlan._options.incl( FieldOption.READONLY);
            rightGroup.add(_noOfCSMVlan);
            
            _noOfVS  = new StringFieldBD();
            _noOfVS.setAlias("Number of Virtual Servers:");
            _noOfVS._options.incl( FieldOption.READONLY);
            rightGroup.add(_noOfVS);
       
            // Setting the flag only now, after both count fields exist, lets refreshServiceDetails
            // fill them for the first time.
            _dispServDetails = true;
            refreshServiceDetails();

            return(rightGroup);
        }


        
        /**
         *  Displays module details 
         * 
         */           
        GroupBD  constructModuleGroup()
        {
            StringFieldBD  descriptor; 
            StringFieldBD  model; 
            StringFieldBD  fwVer; 
            StringFieldBD  hwVer; 
            StringFieldBD  swVer; 
            StringFieldBD  slotNo; 
            StringFieldBD  serialNo; 
            StringFieldBD  _status; 
            // Every module field is filled once from getModuleDetails here; of these, only Status
            // is rewritten later, through this._status.
            Module    csmMod = _csm.getModuleDetails();
            
            GroupBD   leftGroup = new GroupBD();
                        leftGroup.setLabel( "Module Details");
                        
            descriptor = new StringFieldBD();
            descriptor.setAlias("Descriptor:");
            descriptor.setVal(csmMod._descr);
            descriptor._options.incl( FieldOption.READONLY);
            leftGroup.add(descriptor);
        
            model = new StringFieldBD();
            model.setAlias("Model:");
            model.setVal(csmMod._model);
            model._options.incl( FieldOption.READONLY);
            leftGroup.add(model);
        
            slotNo = new StringFieldBD();
            slotNo.setAlias("Slot Number:");
            slotNo.setVal("" + csmMod._slotNumber);
            slotNo._options.incl( FieldOption.READONLY);
            leftGroup.add(slotNo);
            
            _status = new StringFieldBD();
            _status.setAlias("Status:");
            _status.setVal( "" + csmMod._status);
            _status._options.incl( FieldOption.READONLY);
            leftGroup.add( _status);
            // Publishes the local Status field to the instance field so refreshServiceDetails
            // updates the visible widget.
            this._status = _status;

            swVer = new StringFieldBD();
            swVer.setAlias("Software Version:");
            swVer.setVal(csmMod._swVersion);
            swVer._options.incl( FieldOption.READONLY);
            leftGroup.add(swVer);
        
            hwVer = new StringFieldBD();
            hwVer.setAlias("Hardware Version:");
            hwVer.setVal(csmMod._hwVersion);
            hwVer._options.incl( FieldOption.READONLY);
            leftGroup.add(hwVer);
        
            fwVer = new StringFieldBD();
            fwVer.setAlias("Firmware Version:");
            fwVer.setVal(csmMod._fwVersion);
            fwVer._options.incl( FieldOption.READONLY);
            leftGroup.add(fwVer);
            
            serialNo = new StringFieldBD();
            serialNo.setAlias("Serial Number:");
            serialNo.setVal(csmMod._serialNo);
            serialNo._options.incl( FieldOption.READONLY);
            leftGroup.add(serialNo);
            
            return(leftGroup);
        }

        public void setTableTitle(String str) throws Exception
        {
            // The table exists only after constructVlanTable has run, so earlier calls are
            // ignored.
            if( _table == null) return;
            _table.setTitle(str);
        }
        
        /**
         * Constructs the CSM Vlan table
         * 
         */
        public GroupBD constructVlanTable(boolean showGroupTitle) throws Exception
        {
            // Builds the VLAN table with its columns, the warning legend and the action buttons,
            // then loads and sorts the rows. The showGroupTitle flag only controls the "CSM VLANs"
            // border label.
            GroupBD   vlanGroup = new GroupBD();
            
            // The table rows come from the blade's VLAN data, so building waits for the
            // CONSTRUCTED state, as construct() does.
            _csm.getServices().waitForState(ModelState.CONSTRUCTED);
            if( showGroupTitle)
                vlanGroup.setLabel( "CSM VLANs");
                
            _table = new TableBD() {
                public void g$onSelect() {
                    // With no selection, delete, edit and route are disabled and the legend text
                    // goes back to its default.
                    if( _table.getSelectedRow() == -1) {
                        _delete.setEnabled(false);
                        _edit.setEnabled(false);
                        _route.setEnabled(false);
                        _error.setText("Misconfigured VLAN");
                        return;
                    }
                    _delete.setEnabled(true);
                    // Delete works on the whole multi-row selection, while edit and route act on a
                    // single VLAN, so they are disabled when more than one row is selected.
                    if( _table.getSelectedRowCount() > 1) {
                        _edit.setEnabled(false); 
                        _route.setEnabled(false); 
                    } else {
                        _edit.setEnabled(true);
                        _route.setEnabled(true); 
                    }
                    // The remembered row lets g$onDisplay restore the selection after the table is
                    // shown again.
                    _selRow = getSelectedRow();
                    // The legend text reflects only the first selected row: it names the
                    // missing-VLAN cause when the supervisor lacks that VLAN.
                    int vlanID = _vlan.getVal(getSelectedRow());
                    if(!_csm.getVModel().isVlanExists(vlanID)) {
                        _error.setText("The VLAN does not exist on the supervisor.");
                    } else {
                        _error.setText("Misconfigured VLAN");
                    }
                }
                public void m$action()    {
                    editVlan();
                }
                public void g$onDisplay() {
                    // When dirty, all rows are discarded and reread from the blade, then re-sorted
                    // and refreshed, so external changes appear on the next display.
                    if( _dmDirty) {
                        refreshServiceDetails();
                        _table.clearRows();
                        // A fresh set is needed because addRow only updates IDs of VLANs still
                        // listed; IDs of VLANs that have disappeared would otherwise keep the
                        // warning label visible.
                        _errSet = new IntSet();
                        readData();
                        _vlan.sort(_table, true);
                        _table.refresh();
                        _dmDirty = false;
                    }
                    // The restored index is the row number, not the VLAN, so after a reload it may
                    // point at a different VLAN.
                    if( _selRow >= 0) {
                        _table.setSelectedRow(_selRow);
                    }
                }
             };
             // Multi-interval selection is what lets deleteVlan remove several VLANs at once.
             _table._selectionMode = SelectionMode.MULTI_INTERVAL;  

             _errorCondition = new ImgTxtColumnBD();
                 _errorCondition.setLabel("");
                 _errorCondition.setWidth("12345");
                 _table.add(_errorCondition);

             // The VLAN ID column drives every sort and every lookup of a selected VLAN.
             _vlan      = new IntegerColumnBD();
                 _vlan.setLabel("VLAN ID");
                 _vlan.setWidth("VLAN Id");
                 _vlan._options.incl(ColumnOption.SORTABLE);
                 _table.add(_vlan);
                 
             _vlanName = new StringColumnBD();
                 _vlanName.setLabel("VLAN Name");
                 _vlanName.setWidth("------------------");
                 _vlanName._options.incl(ColumnOption.SORTABLE);
                 _table.add(_vlanName);

             _ipAddMask = new StringColumnBD();
                 _ipAddMask.setLabel("IP Address / Mask");
                 _ipAddMask.setWidth("IP Address / Mask");
                 _table.add(_ipAddMask);
                 
            _ports      = new StringColumnBD();
                _ports.setLabel("Ports");
                _table.add(_ports);
                
             _type      = new StringColumnBD();
                 _type.setLabel("Type");
                 _type.setWidth("SERVER");
                 _type._options.incl(ColumnOption.SORTABLE);
                 _table.add(_type);

             vlanGroup.add(_table);
             
             //  buttons and errors
             GroupBD   legend = new GroupBD();
             // The legend label is created visible with default text; updateError, run after
             // readData, then shows or hides it based on _errSet.
             _error = new LabelBD();
                 _error.setImage(Descr.getInstance().getResource("images/warning10.gif"));
                 _error.setText("Misconfigured VLAN");
             legend._layoutMode = Orientation.HORIZONTAL;
             legend.add(_error);
             // The buttons must exist before any selection event, because g$onSelect enables and
             // disables them directly.
             legend.add(createButtons());
             vlanGroup.add(legend,
                       new LayoutConstraints()
                       .setGridx(0)
                       .setGridy(1)
                       .setGridheight(1)
                       .setGridwidthRemainder()
                       .setWeighty(0)
                       .setWeightx(1)
                       .setAnchor(AnchorType.NORTHEAST)
                       .setFill(FillType.BOTH)
                       .setInsets(2, 2, 2, 2)
                       );

            // read data
            readData();
            // Rows are written in blade order by readData, then sorted by VLAN ID.
            _vlan.sort(_table, true);
            return(vlanGroup);
        }

        /**
         * Route, edit and delete start disabled until a row is selected; add is always enabled.
         */
        ButtonGroupBD createButtons()
        {
            _route = new ButtonBD() {
                public void m$action()   {
                    routeDlg();
                } 
            };
                      
                _route.setLabel("Route..");
                _route.setEnabled( false);
               _add = new StdButtonBD(ButtonType.ADD) { 
                    public void m$action()    {
                        addVlan();
                    }
                };
                _add.setLabel("Add..");
            _edit = new StdButtonBD(ButtonType.EDIT) { 
                public void m$action() {
                    editVlan();
                }
            };
                _edit.setLabel("Edit..");
                _edit.setEnabled( false);
            _delete = new StdButtonBD(ButtonType.DELETE)  { 
                public void m$action() {
                    deleteVlan();
                }
            };
                _delete.setLabel("Delete");
                _delete.setEnabled( false);
            ButtonBD[] buttons = {_route, _add, _edit, _delete};
            ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
            
            buttonGroup.add(buttons);
        
            return buttonGroup;
        }
        
        // update the error label
        private void updateError() {
            // The label is hidden when no listed VLAN is missing from the supervisor and shown
            // otherwise.
            if (_errSet.size() == 0)
                 _error.setVisible(false);
            else
                 _error.setVisible(true);
        }

       /**
        * Loads Data into the table.
        */
        void readData() {
            
            // Logging here happens only when Descr.service is set.
            if (Descr.service)
                Log.println("In readData");
                
            // Each VLAN goes to the row with its array index; a null array leaves the table empty.
            CSMVlan[] csmVlans = _csm.getCSMVlans();
            if( csmVlans != null) {
                for( int i = 0; i < csmVlans.length; i++)
                    addRow( csmVlans[i], i);
            }
                
            updateError();
        }

        void addVlan()
        {
            // A null VLAN with false opens the dialog in add mode; on success the new VLAN is read
            // back from the dialog's _csmVlan.
            CSMVlanDlg add = new CSMVlanDlg( _device, _csm, null, false); 

            add.open();
            // An action of 0 is treated as success; any other result leaves the table untouched.
            if( add.getAction() == 0) {
                // Writing at the current row count appends a new row past the last one.
                int curRow = _table.getRowCount();
                addRow(add._csmVlan, curRow);
                _vlan.sort(_table, true);
                _table.refresh();
                // Sorting moves the new row, so it is found again by its VLAN ID before being
                // selected.
                _table.setSelectedRow(_vlan.getRowIndex(
                                                    new Integer(add._csmVlan.getVlanId())));  
                refreshServiceDetails();
                updateError();
            }
        }

        void routeDlg()
        {  
            // Only the first selected row is used, because route is enabled only for a single
            // selection.
            if( _table.getSelectedRow() == -1) return;            
            int vlanId = _vlan.getVal(_table.getSelectedRow());
            CSMVlan  cVlan = _csm.getCSMVlan(vlanId);
            RouteDlg add  = new RouteDlg( _csm, cVlan); 
            add.open();
        } 
       /**
        * Handle Edit
        */
        void editVlan() 
        {
            // Nothing happens without a selection; like route, edit uses only the first selected
            // row.
            if( _table.getSelectedRow() == -1) return;
        
            // get the selected vlan 
            int vlanId = _vlan.getVal(_table.getSelectedRow());
            CSMVlan  cVlan = _csm.getCSMVlan(vlanId);
            
            // The dialog receives cloneCSMVlan() instead of the stored object; after success the
            // row is refilled from _csm.getCSMVlan, not from the dialog.
            CSMVlanDlg edit = new CSMVlanDlg( _device, _csm, cVlan.cloneCSMVlan(), true); 

            edit.open();

            // update the table if the action is success
            if( edit.getAction() == 0) {
                // The edited VLAN overwrites the selected row in place rather than adding a row,
                // then the table is re-sorted and the VLAN reselected by ID.
                addRow(_csm.getCSMVlan(cVlan.getVlanId()), _table.getSelectedRow());
                _vlan.sort(_table, true);
                _table.refresh();
                _table.setSelectedRow(_vlan.getRowIndex(
                                          new Integer(cVlan.getVlanId())));                
                updateError();
                refreshServiceDetails();
            }
        }

        void deleteVlan() 
        {
            if( _table.getSelectedRow() == -1) return;
    
            // get the Selected rows
            int[]     rows  = _table.getSelectedRows();
            // vIDs has one slot per selected row and is filled in the same order as rows.
            int[]     vIDs  = new int[_table.getSelectedRowCount()];
            String   vlans = "";

            for( int i = 0; i < rows.length; i++) {
                int vID = _vlan.getVal(rows[i]);
                vIDs[i] = vID;
                // Builds a comma-separated list for the prompt; for example, selected VLANs 10 and
                // 20 give "10,20".
                if( i != 0) vlans = vlans + "," + vID;
                else        vlans = String.valueOf( vID);
            }
            
            Object[] errArgs = new Object[1];
                        errArgs[0] = vlans;
                        
            int response = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null,
                                                "Delete CSM VLAN(s)",
                                                "Delete CSM VLAN(s) " + vlans + " ?");

            // Only a NO answer cancels; any other response proceeds with the deletion.
            if( response == UIDMessageDialog.NO_CLICKED) return;
            
            int selectedRow = _table.getSelectedRow();
            // This is the last valid index once the rows are gone: deleting 3 of 10 rows gives 10
            // - 3 - 1 = 6.
            int maxRow = _table.getRowCount() - rows.length - 1 ;
                
            for( int i = 0; i < vIDs.length; i++) {
                try
                {
                    _csm.deleteCSMVlan( vIDs[i]);
                    _errSet.remove(vIDs[i]);
                    // Each earlier removal shifts later rows up by one, so subtracting i gives the
                    // current index when rows are in ascending order: deleting rows {2,5} removes
                    // 2, then 5 - 1 = 4.
                    _table.removeRow( rows[i] - i);
                } catch( DiceException ex) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                                                     "Delete CSM VLAN", ex.getMessage());
                   // On a failure, VLANs already deleted stay removed from the table, and the
                   // re-sort, refresh, label and details updates below are skipped.
                   return;
                }
             }            
             
            _vlan.sort(_table, true);
            _table.refresh(); 
            // The old selection index is kept if it is still valid, otherwise clamped to the new
            // last row; with an empty table this gives -1.
            _table.setSelectedRow( maxRow < selectedRow ? maxRow :  selectedRow);
            updateError();
            refreshServiceDetails();
        }

       /**
        * Add a new table entry  - row & new VLAN
        */
        void addRow(CSMVlan cVlan, int row)
        {
            // A negative row or null VLAN writes nothing. Otherwise every column of the row is
            // written, so the method both fills new rows and overwrites existing ones.
            if( row < 0) return;           
            if( cVlan == null) return;
            
            // A VLAN missing from the supervisor's VLAN model gets a warning icon and tooltip and
            // joins _errSet; otherwise the icon is cleared and its ID is removed from the set.
            if (!_csm.getVModel().isVlanExists(cVlan.getVlanId())) {
                ImgTxt img = new ImgTxt(Descr.getInstance().getResource("images/warning10.gif"));
                _errorCondition.setVal(row, img);
                _errorCondition.setToolTip(row, "The VLAN does not exist on the supervisor.");
                _errSet.add(cVlan.getVlanId());
            } else {
                _errorCondition.setVal(row, (ImgTxt) null);
                _errorCondition.setToolTip(row, (String) null);
                _errSet.remove(cVlan.getVlanId());
            }               
            
            _vlan.setVal(row, new Integer(cVlan.getVlanId()));
            // The name comes from the supervisor's VLAN model and is left blank when that model
            // has no such VLAN.
            if (_csm.getVModel().getVlan(cVlan.getVlanId()) != null)
                _vlanName.setVal(row, _csm.getVModel().getVlan(cVlan.getVlanId())._name);
            else
                _vlanName.setVal(row, "");
            
            _ipAddMask.setVal(row, cVlan.getIPAddMask());
            
            _ports.setVal(row, _csm.getVModel().getPortsAsStr(cVlan.getVlanId()));
            
            // Any type other than CLIENT is shown as "Server".
            if(cVlan.getVlanType() == CSMVlanType.CLIENT)
                _type.setVal(row, "Client");
            else 
                _type.setVal(row, "Server");            
        }

    }
