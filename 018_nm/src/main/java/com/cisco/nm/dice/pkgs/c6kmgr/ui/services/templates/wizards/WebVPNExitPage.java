/*
 * Wizard page where the user lists WebVPN VLANs and static routes against the wizard's WebVPN
 * module. The constructor looks up the device's VLAN model, which is later used to fill in VLAN
 * names. load fetches the WebVPN module and its VRF list from the wizard and only then builds the
 * UI, because the static route table and the dialogs are handed that module. The VLAN table and
 * the route table each have add and delete buttons. Their handlers open a dialog or a confirmation
 * box, then update the module and the table together. save only calls validateData, which logs
 * when debugging is on.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNRoutes;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn.StaticRouteDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn.StaticRouteTable;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn.WebVPNVlanDlg;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRFList;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

public class WebVPNExitPage extends GenericWizardPage 
{
    /**
     * Device given to the constructor; used for the VLAN model lookup and passed to the add
     * dialogs.
     */
    Device _device;
    public static final String DEFAULT_MASK = "255.255.255.255";
    private static final int NON_EXISTS    = 2;
    private static final int NOT_DEFINED   = 8;  


    C6KWebVPN _webvpn;
    boolean _clear = false;
	
    // Main group
    GroupBD _mainGroup  = new GroupBD();
    Services _svc = null;
    VRFList _vlist;
    
    // Interface configuration group
    GroupBD _vlanGroup = new GroupBD();
    TableBD _vlanTable;
    IntegerColumnBD  _vlan;
    StringColumnBD  _vlanName;
    StringColumnBD _ipAddress;
    StringColumnBD _subInterface;
    StringColumnBD _vrf;
	
    //Static Route group
    GroupBD _routeGroup = new GroupBD();
    TableBD _routeTable;
    StdButtonBD _add;
    StdButtonBD _sradd;
    StdButtonBD _delete;
    StdButtonBD _srdelete;
    WebVPNVlanDlg _wvVlanDlg;
    StaticRouteTable _srTable;
    
    // Model to read all the vlans that are in the system
    VlanModel _vModel = null;
    AbstractTopoWizard wiz;
    
    public WebVPNExitPage(String title,
    					  ServiceType prev,
    					  ServiceType next,
    					  Device device)
    {
    	super(title,prev,next,device);
    	_device = device;
    	setHelpTag("Wizard_Firewall_Exit");
        // Any failure in the lookup or the wait is swallowed, so _vModel may remain null.
        if (_vModel == null) {
            try {
                _vModel = (VlanModel) _device.lookupModel(VlanModel.class);
                // Blocks until the VLAN model has reached the CONSTRUCTED state.
                _vModel.waitForState(ModelState.CONSTRUCTED);
            } catch (Exception ex) {
                // ignore exception
            }
        }
    }
    
    public void load() {
        AbstractTopoWizard wiz = (AbstractTopoWizard) this.getWizard();
        Log.println("wiz = " + wiz);
        // The module and its VRF list must be set before constructUI, since createRouteTableGrp
        // and the add dialogs take them.
        _webvpn = wiz.getWebVPNModule();
        _vlist = _webvpn.getVRFList();
    	constructUI();
    }
    
    public void constructUI()
    {
        _mainGroup.setLabel("WebVPN");
        
        // Create the vlan table
        createVlanTableGrp();
        _mainGroup.add(_vlanGroup);
         
        // create static route group
        createRouteTableGrp();
        _mainGroup.add(_routeGroup);		
        
        // The whole WebVPN group is attached to the page's base group, so it appears below the
        // static content from constructPage.
        this._group.add(_mainGroup);
    }
    
    private void createVlanTableGrp() {
        
        
        _vlanTable =
            new TableBD() {
            // The delete button is enabled whenever at least one row is selected and disabled when
            // none is; the one-row and many-row branches both enable it.
            public void g$onSelect()
            {
                if (_vlanTable.getSelectedRowCount() < 1)
                {
                    // Disable the button
                    _delete.setEnabled(false);
                } else		  	
                {
                    if (_vlanTable.getSelectedRowCount() > 1)
                    {
                        // Enable the button
                        _delete.setEnabled(true);
                    }
                    else
                    {
                        // Enable the button
                        _delete.setEnabled(true);
                    }
                }
            } 
            // Showing the table only logs through refreshData; it does not reload rows.
            public void g$onDisplay()
            {
                // refresh data
                refreshData();
            }
        };
        // Multi-interval selection lets deleteVlan remove several rows in one action.
        _vlanTable._selectionMode =  SelectionMode.MULTI_INTERVAL;
        _vlan = new IntegerColumnBD();
	_vlan.setLabel("VLAN ID");
	_vlan.setWidth("VLAN ID");
        
        _vlanName = new StringColumnBD();
	_vlanName.setLabel("VLAN Name");
        
        _subInterface = new StringColumnBD();
	_subInterface.setLabel("Subinterface Name");
	_subInterface.setWidth("Subinterface Name");
        
        _ipAddress = new StringColumnBD();
	_ipAddress.setLabel("IP Address / Mask");
	_ipAddress.setWidth("IP Address / Mask");
        
        _vrf = new StringColumnBD();
	_vrf.setLabel("VRF");
        
        
        _vlanTable.add(_vlan);
        _vlanTable.add(_vlanName);
        _vlanTable.add(_subInterface);
        _vlanTable.add(_ipAddress);
        _vlanTable.add(_vrf);
        _vlanGroup.setLabel("VLAN");
        _vlanGroup.add(_vlanTable);
        _vlanGroup.add(createButtons());
        
    }
   
      
    private void createRouteTableGrp()
    {
        _srTable = new StaticRouteTable(_webvpn,true) {
            
            public void g$onSelect()
            {
                // The route delete button follows the selection: enabled for one or more selected
                // rows, disabled for none.
                if (_srTable.getSelectedRowCount() <= 0)
                {
                    _srdelete.setEnabled(false);
                } else
                {
                    _srdelete.setEnabled(true);
                }
            }
            
            public void g$onDisplay()
            {
            }
        };
    
        _routeGroup.setLabel("Static Routes");
        _routeGroup.add(_srTable);
        
        // The add and delete buttons for routes sit in one horizontal group under the route table.
        _sradd = new StdButtonBD(ButtonType.ADD) {
            public void m$action() {
                addStaticRoute();
            }
        };
        _sradd.setLabel("Add..");
        _srdelete = new StdButtonBD(ButtonType.DELETE) {
            public void m$action() {
                deleteStaticRoute();
            }
        };
        ButtonBD srbuttons[] = { _sradd, _srdelete };
        
        ButtonGroupBD srbuttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        srbuttonGroup.add(srbuttons);
        _routeGroup.add(srbuttonGroup);
        
    }
    
    /**
     * An action value of 0 is treated as the dialog's confirm result; the table is then reloaded
     * from the module and its last row, where the new route is taken to be, is selected.
     */
    public void addStaticRoute() {
        StaticRouteDlg srDlg = new StaticRouteDlg(_device, _webvpn, null, false);
        srDlg.open();
        if(srDlg.getAction() == 0) {
            _srTable.updateStaticRouteTable();
            _srTable.refresh();
            _srTable.setSelectedRow(_srTable.getRowCount() -1);
        }
    }
    
    public void deleteStaticRoute() {
        // Nothing selected means nothing to delete.
        if(_srTable.getSelectedRow() == -1)
        return;
        // The routes are rebuilt from the selected rows before any row is removed, because each
        // removal shifts the later row indices.
        int rows[] = _srTable.getSelectedRows();
        StaticRoute srArr[] = new StaticRoute[_srTable.getSelectedRowCount() ];
        for(int i=0; i<rows.length; i++){
            srArr[i] = getStaticRoute(rows[i]);
        }
        UIDMessageDialog messagebox = new UIDMessageDialog(UIDMessageDialog.QUESTION, null, "Delete Static Route?",
        "Delete Static Route(s)");
        int returnValue = messagebox.getReturnValue();
        // A return value of 1 is treated as the user declining, and nothing is deleted.
        if(returnValue == 1)
            return;
        
        int row = _srTable.getSelectedRow();
        // maxRow is the last row index left after the deletion; for example, 5 rows with 2 deleted
        // gives 2, and the selection is clamped to the smaller of that and the first selected row.
        int maxRow = _srTable.getRowCount() - rows.length -1;
        WebVPNRoutes srColl = _webvpn.getRouteCollection();
        for(int i=0; i<srArr.length; i++) {
            srColl.removeRoute(srArr[i]);
            // Each earlier removal moves later rows up by one, hence rows[i] - i, which relies on
            // rows being ascending; for example, selected rows 1 and 3 are removed as row 1 and
            // then row 2.
            _srTable.removeRow(rows[i] -i);
            _srTable.refresh();
            _srTable.setSelectedRow(maxRow < row ? maxRow : row);
        }
        
    }
    
    /**
     * Rebuilds a StaticRoute from table columns 0 to 4: prefix, mask, next hop, metric and VRF. If
     * the next hop is a legal IP address, it is passed as an IPAddress and the metric becomes the
     * admin distance. Otherwise the next hop string is passed as is and the metric is not applied.
     * Exceptions are only logged, so a partly configured route can be returned.
     */
    public StaticRoute getStaticRoute(int idx) {
        StaticRoute route = new StaticRoute();
        String ipAddr = (String) _srTable.getValueAt(idx,0);
        String netMask = (String) _srTable.getValueAt(idx,1);
        String nextHop = (String) _srTable.getValueAt(idx,2);
        Integer metric = (Integer) _srTable.getValueAt(idx,3);
        String vrfName = (String) _srTable.getValueAt(idx,4);        
        try {
            if(IPAddress.isLegalIPAddress(nextHop)) {
                route.configureStaticRoute(new IPAddress( nextHop), ipAddr,
                netMask, vrfName);
                route.setAdminDistance(metric);
            }
            else
                route.configureStaticRoute(nextHop, ipAddr, netMask, vrfName);
        }
        catch(Exception e) {
            Log.println(e.getMessage());
        }
        return route;
    }

    void refreshData()
    {
        Log.println("refreshData called from onDisplay");
    }
    
    //Creates the vlan add... & delete button
     
    ButtonGroupBD createButtons() {
        
        // Delete starts disabled and is switched on by row selection or by a successful add.
        _add = new StdButtonBD(ButtonType.ADD) {
            public void m$action() {
                addVlan();
            }
        };
        _add.setLabel("Add..");
        _delete = new StdButtonBD(ButtonType.DELETE) {
            public void m$action() {
                deleteVlan();
            }
        };
        _delete.setLabel("Delete");
        _delete.setEnabled(false);
        ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD buttons[] = { _add, _delete };
        buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(buttons);
        
        return buttonGroup;
    }
     
    /**
     * When the dialog ends with action 0, the WebVPNVlan for the chosen id is read back from the
     * module and appended at the row index equal to the current row count.
     */
    void addVlan() {
	  //launch a dialog to add Vlan
          int curRow = 0;
          _wvVlanDlg = new WebVPNVlanDlg(_webvpn, _vlist, _device, false);
          _wvVlanDlg.open();
          if(_wvVlanDlg.getAction() == 0) {
              WebVPNVlan webvpnvlan = _webvpn.getWebVPNVlan(_wvVlanDlg._vlanId);
	      curRow = _vlanTable.getRowCount();
              addRow(webvpnvlan, curRow, false);
          }
    }
    
    
    
    
    // ==============================================================
    // = Update changes made in the data model to 1. Device         =
    // =                                           2.Table          =
    // ===============================================================
    
    void deleteVlan() {
        // With nothing selected there is nothing to delete.
        if(_vlanTable.getSelectedRow() == -1) return;
        int rows[]=_vlanTable.getSelectedRows();
        int vlanIds[] = new int[_vlanTable.getSelectedRowCount()];
        String vlans = "";
        for(int i=0; i<rows.length ; i++){
            int vlanId=_vlan.getVal(rows[i]);
            vlanIds[i]=vlanId;
            // Builds a comma list of the selected ids for the prompt; for example, VLANs 10 and 20
            // give "10,20".
            if(i != 0) vlans = vlans + "," + vlanId;
            else       vlans = vlanId + "";
        }
        
        //Give message box to confirm deletion
        String msg="Delete WebVPN VLAN(s) " + vlans + " ?";
        int response= UIDMessageDialog.showErrorDialog
        (1, null, "Delete WebVPN VLAN(s)", msg);
        // A response of 1 is treated as cancel, and the model and table are left unchanged.
        if (response == 1)
        {
            return;
        } 
        int selectedRow = _vlanTable.getSelectedRow();
        // This is the last row index remaining after the removal; it becomes negative when every
        // row is deleted.
        int maxRow = _vlanTable.getRowCount() -rows.length -1;
        for(int i=0; i<vlanIds.length; i++) {
            // delete WebVPN Vlan from the model
            _webvpn.deleteWebVPNVlan(vlanIds[i]);
            _webvpn.deleteAllowedVlan(vlanIds[i]);
            _vlanTable.removeRow(rows[i] -i);
        }
        
        // The rows are sorted ascending by VLAN id before the selection is restored, so the
        // clamped index points into the sorted list.
        _vlan.sort(_vlanTable, true);
        _vlanTable.refresh();
        int sel = maxRow < selectedRow ? maxRow : selectedRow;
        _vlanTable.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
        // A negative maxRow means the table is now empty, so delete is disabled.
        if (maxRow < 0)
            _delete.setEnabled(false);
        else
            _delete.setEnabled(true);
        
        
    }
    
    // =====================================================
    // = Add row to the table for this WebVPN Vlan object  =
    // =====================================================
    private void addRow(WebVPNVlan vlan, int row, boolean isEdit) {
        try{
        // A negative row or a null VLAN is ignored, and any exception while filling the row is
        // swallowed, leaving the row as far as it got.
        if(row < 0)return;
        
        if (vlan == null)
        { 
            return;
        }
        Integer vlanId = vlan.getVlanId();
        _vlan.setVal(row, vlanId);
        // The name column is filled only when the VLAN model knows this id.
        Vlan vlanObj = _vModel.getVlan(vlanId.intValue()) ;
        int status = 0;
        if (vlanObj != null) {
            _vlanName.setVal(row, vlanObj._name);
        }
        
        // The subinterface column shows "WebVPN" followed by the VLAN's subinterface value.
        _subInterface.setVal(row, "WebVPN" + vlan.getSubInterface());

        String ipString = vlan.getIPAddress();
        if(ipString.length() != 0) {
            int mask = vlan.getintIPMask();
            if(mask != 0) {
                ipString = ipString + "/" + mask;
            }
            
            _ipAddress.setVal(row, ipString);            
        }

        String vrf =  vlan.getVRF();
        // The VRF column stays unset when the VLAN has no VRF name.
        if(vrf != null && vrf.length() != 0) {
            _vrf.setVal(row, vrf); 
        }
        
        _vlanTable.refresh();
        // Selects the row whose VLAN column holds the id just added.
        _vlanTable.setSelectedRow(_vlan, vlanId);
        
        _delete.setEnabled(true);
       }catch(Exception re) {
           // nop
       }
        
    }
    
    
	/*
	 * Add any static content to the top level panel
	 */
	
	public void constructPage() {
		// The step title goes in grid row 0 and the description label in row 1.
		_group.add(createStepTitle(),getConstraints(0,0));
		LabelBD descr = new LabelBD();
		descr.setText("Specify VLAN to carry traffic between WebVPN and "
							+ "corporate network. You can select an existing VLAN or "
							+ "create a new VLAN. You can also select or create VRF.");
		descr.setWidth("Specify VLAN to carry traffic between WebVPN and "
							+ "corporate network. You can select an existing VLAN or "
							+ "create a new VLAN. You can also select or create VRF.");
		_group.add(descr,getConstraints(0,1));
	}
 
        /**
         * Builds constraints for one grid cell with full horizontal weight and horizontal fill,
         * anchored top-left with a 2-unit top inset and a 10-unit left inset.
         */
        private LayoutConstraints getConstraints(int gridx, int gridy) {
    		LayoutConstraints constraints = new LayoutConstraints();
    		constraints.setGridx(gridx);
    		constraints.setGridy(gridy);
    		constraints.setGridwidth(1);
    		constraints.setGridheight(1);
    		constraints.setWeightx(1.0);
                constraints.setWeighty(0);
    		constraints.setAnchor(AnchorType.NORTHWEST);
    		constraints.setFill(FillType.HORIZONTAL);
    		constraints.setInsets(2,10,0,0);
    		return constraints;
	}
	
        public void save() throws Exception
	{
    		try{
    			validateData();
    			return;
    		}catch(DiceException ex) {
                        // A DiceException from validation is logged with its stack trace, then
                        // wrapped into a UIDException for the wizard.
                        Log.printStackTrace(ex);
    			throw new UIDException("Wizard Error", ex);
    		}
    
	}

	
	public void validateData() throws Exception
	{
    		if (Descr.debugSvcWiz) {
    			Log.println("Calling Validate---->");
    		}
	}
	
        public void commit() throws DiceException {
    }

    public PageSummary getSummary() {
        return null;
    }
    
    
   
    public void configureStaticRoute() throws DiceException {
    }
    
    
     
    
    public void vlanSelected(int[] vlans, String panelId) {
    }
    
    public void preventVLAN(int[] vlans, String panelId) throws DiceException {
    }

    public void cleanUp() throws DiceException {
    }
}
