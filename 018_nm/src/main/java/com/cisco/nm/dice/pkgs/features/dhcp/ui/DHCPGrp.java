/*
 * Panel listing a device's DHCP pools, with a table, a row of buttons and a details area. The
 * constructor finds the device's pool model, waits for it to reach CONSTRUCTED, and builds one
 * exclusion table that every rebuilt details area reuses. Selecting a table row updates
 * selectedRow, selectedPool and selPool and enables or disables the buttons. updatePoolDetails
 * then replaces the details area with one built from that pool. Add and edit open addDHCPPoolDlg;
 * on action 0 they reload the table and reselect the saved pool. Delete asks first, then removes
 * the pool from the table and the model and moves the selection up one row.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPool;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class DHCPGrp extends GroupBD {
    public Device _device;

    DHCPTbl _tbl;
    EditBtn _editBtn;
    AddBtn _addBtn;
    DeleteBtn _deleteBtn;
    IPAssignBtn _ipAssignBtn;
    ExcludeBtn _excludeBtn;
    DHCPPoolModel _dpm;
    // data-related field elements
    int selectedRow;
    /**
     * Taken from column 0 of the selected row and passed to the Pool Status dialog. selPool is
     * read from the _poolName column instead and drives edit, delete and the details area.
     */
    String selectedPool;
    GroupBD detailGrp, detailsGrp;

    IPAddressFieldBD _network, _mask;
    StringFieldBD _domainName;
    StringFieldBD _leaseTime;
    StringFieldBD _dhcpPoolName;
    StringFieldBD _defaultGWs;
    StringFieldBD _dnsServers;
    StringFieldBD _winsServers;
    /**
     * Starts empty, so editing before any selection passes "" as the pool name.
     */
    String selPool = "";

    /**
     * Built once and added again to each new details group; populate replaces its rows for the
     * current pool.
     */
    ExcludeTbl _excTbl;

	/**
	 * Holds the most recently opened Pool Status dialog.
	 */
	StatusDlg add;
				    public DHCPGrp(Device device){
					_device = device;
					try {
		    				_dpm = (DHCPPoolModel) _device.lookupModel(
							com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel.class);
					    	// Blocks until the model reports CONSTRUCTED before the tables below
					    	// are built on it; if the lookup or wait throws, the exception is
					    	// dropped and construction goes on.
					    	_dpm.waitForState(ModelState.CONSTRUCTED);
					} catch(Exception ex) {
					}
					_excTbl = new ExcludeTbl (_dpm);
					construct();
				    }
    public void construct(){
	// Create the table Grp
	GroupBD tblGrp = new GroupBD();
	// Create the details Grp
	detailsGrp = new GroupBD();
	tblGrp.setLabel("DHCP Pools");

	// Create the table
	_tbl = new DHCPTbl(_dpm, true) {
		// When shown, if any pool exists the table is refreshed and row 0 selected; with no pools
		// the details area is rebuilt for the empty name.
		public void g$onDisplay() {
				try {
						int rowCount =_dpm.getNumberOfPools();
				
						if (rowCount > 0) {
							try {
							_tbl.refresh();	
			    				_tbl.setSelectedRow(0);
							} catch (Exception ex) {
								Log.println("Inner Exception in setting " +
								"setSelectedRow = 0");
							}
						} else {
			    					updatePoolDetails("");
						}

				}catch (Exception e) {
	    			Log.println("OUter exception ...");
				}
			    }
		// Each read has its own try block, so a failure in one still lets the button states and
		// details update. A row of -1 means nothing is selected: edit, delete and status are
		// disabled and the details are cleared.
		public void g$onSelect() {
			try{

							try {
								selectedRow = _tbl.getSelectedRow();
							} catch (Exception ex) {
							}
							try {
								selectedPool = _tbl.getValueAt(selectedRow, 0).toString();
							} catch (Exception ex) {
							}
							if (selectedRow != -1){
								_editBtn.setEnabled(true);
								_deleteBtn.setEnabled(true);
								_ipAssignBtn.setEnabled(true);
								try {
									selPool = _tbl._poolName.getVal(selectedRow);
								} catch (Exception ex) {
								}
			
								try {
									updatePoolDetails(selPool);
								} catch (Exception ex) {
								}
							}else{
								_editBtn.setEnabled(false);
								_deleteBtn.setEnabled(false);
								_ipAssignBtn.setEnabled(false);
			    					updatePoolDetails("");
			 					}
				}catch (Exception ex) {
					Log.println("Exception in onSelect" + ex.getMessage());
				}

	
		}
		// The table's own action opens the editor for selPool, the same as the Edit button.
		protected void m$action() {
		  editPool();
		}
	};
		
	// Row 0, the table, gets all the vertical weight; the buttons in row 1 and the details in row
	// 2 keep their preferred height.
	tblGrp.add(_tbl, 
				new LayoutConstraints().setGridx(0).setGridy(0)
				.setWeightx(1.0)
				.setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH));
	// Create the Button Grp
	ButtonGroupBD btnGrp = constructBtns();

		tblGrp.add(btnGrp, 
				new LayoutConstraints().setGridx(0).setGridy(1)
				.setWeightx(1.0)
				.setWeighty(0.0)
				.setAnchor(AnchorType.NORTHEAST)
				.setFill(FillType.BOTH));

	//Add details Group
	tblGrp.add(detailsGrp, 
				new LayoutConstraints().setGridx(0).setGridy(2)
				.setWeightx(1.0)
				.setWeighty(0.0)
				.setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH));


	add(tblGrp);
	setHelpTag("system_dhcp");
    }
/**
 * The old detail group is released from the engine before the container is cleared. The new group,
 * built with fresh fields, is then added, and the refresh shows it.
 */
void updatePoolDetails(String name){
	if(detailGrp != null) {
	    detailsGrp.getEngineIf().clearInstance(detailGrp);
	    detailGrp = null;
	}
	detailsGrp.clear();
	detailGrp = getDetailsGrp(name);
	detailsGrp.add(detailGrp);
	detailsGrp.refresh();
	}

    /**
     * Detail fields only display model values, so both factories mark them READONLY.
     */
    public IPAddressFieldBD createIPFldBD(String alias) {
		IPAddressFieldBD ipf = IPAddressFieldBD.create(alias, null);
		ipf._options.incl(FieldOption.READONLY);
		return ipf;
    }

    public StringFieldBD createStrFldBD(String alias) {
		StringFieldBD sf = StringFieldBD.create(alias, null);
		sf._options.incl(FieldOption.READONLY);
		return sf;
     }


    GroupBD getDetailsGrp(String name){

	GroupBD g = new GroupBD();
	g.setLabel("Details");
	g._layoutMode = Orientation.HORIZONTAL;

	
	g.setBorderDepressed(true);
	GroupBD _leftGrp = new GroupBD();
	new GroupBD();
	GroupBD _rightGrp = new GroupBD();
	_dhcpPoolName = createStrFldBD("DHCP Pool Name");
	// setWidth takes a sample string rather than a number: 20 digits for names, a dotted quad for
	// addresses, and a full lease phrase for the lease field.
	_dhcpPoolName.setWidth("12345678901234567890");

	_network = createIPFldBD("Network");
	_network.setWidth("255.255.255.255");

	_mask = createIPFldBD("Mask");
	_mask.setWidth("255.255.255.255");

	_domainName = createStrFldBD("Domain Name");
	_domainName.setWidth("12345678901234567890");

	_defaultGWs = createStrFldBD("Default Routers");
	_defaultGWs.setWidth("255.255.255.255");

	_dnsServers = createStrFldBD("DNS Servers");
	_dnsServers.setWidth("255.255.255.255");

	_winsServers = createStrFldBD("WINS Servers");
	_winsServers.setWidth("255.255.255.255");

	_leaseTime = createStrFldBD("Lease Time");
	_leaseTime.setWidth("365 days 24 hours 60 minutes");

//	Set Label widths -- To align fields
	_network.setLabelWidth("Default Routers ");
	// Each field below the pool name gets the label width of "Default Routers ", the longest
	// label, so their value columns line up.
	_mask.setLabelWidth("Default Routers ");
	_domainName.setLabelWidth("Default Routers ");

	_defaultGWs.setLabelWidth("Default Routers ");
	_dnsServers.setLabelWidth("Default Routers ");
	_winsServers.setLabelWidth("Default Routers ");
	_leaseTime.setLabelWidth("Default Routers ");

	
	_leftGrp.add(_dhcpPoolName);
	_leftGrp.add(_network);
	_leftGrp.add(_mask);
	_leftGrp.add(_domainName);
	_leftGrp.add(_defaultGWs);
	_leftGrp.add(_dnsServers);
	_leftGrp.add(_winsServers);
	_leftGrp.add(_leaseTime);



	_rightGrp.add(_excTbl);

	GroupBD g1 = new GroupBD();
	// Fields on the left take 0.4 of the extra width and the exclusion table on the right takes
	// 0.6.
	g1.add(_leftGrp, 
			new LayoutConstraints().setGridx(0).setGridy(0)
				.setWeightx(0.4)
				.setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.HORIZONTAL));

	g1.add(_rightGrp, 
				new LayoutConstraints().setGridx(1).setGridy(0)
				.setWeightx(0.6)
				.setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH));


	// Filled only after the fields above exist, since populate writes into this call's new field
	// objects.
	populate(name);
	g.add(g1);

	return g;

    }

/**
 * When getPool finds no pool, only the exclusion table is emptied, and the new fields stay unset.
 */
private void populate(String dhcpPool) {
	DHCPPool gdp = _dpm.getPool(dhcpPool);

   if( gdp != null) {
	Vector v = gdp.getExcludedAddresses();
	_dhcpPoolName.setVal(dhcpPool);
	_network.setVal(gdp.getNetwork());
	_mask.setVal(gdp.getMask());
	_domainName.setVal(gdp.getDomain());

	String ld ="";
	// A finite lease is spelled out, e.g. 1 day, 2 hours, 30 minutes gives "1 days 2 hours 30
	// minutes". The infinite flag overrides the counts.
	if (!gdp.getLeaseInfiniteFlag()) {
		ld =new StringBuffer()
				.append(gdp.getLeaseDays())
				.append(" days ")
				.append(gdp.getLeaseHours())
				.append(" hours ")
				.append(gdp.getLeaseMinutes())
				.append(" minutes").toString();
	}
	else {
		ld = "Infinite Lease";
	}

	_leaseTime.setVal(ld);	

	_defaultGWs.setVal(getCommaString(gdp.getDefaultRouters()));
	_dnsServers.setVal(getCommaString(gdp.getDnsServers()));
	_winsServers.setVal(getCommaString(gdp.getNetbiosServers()));


	if ( v != null) {
		_excTbl.updateExcludeList(gdp.getExcludedAddresses());
	}
   } else {
	_excTbl.updateExcludeList(new Vector());
   }

	
}

/**
 * Joins the string forms of the non-null entries with ", ", e.g. [a, b, c] gives "a, b, c"; an
 * empty vector gives "".
 */
public String getCommaString(Vector v)  {
	 String sap = "";
	 for (int i =0; i < v.size(); i++) {
		if(v.get(i) != null) {
			if ( i ==0) {
				sap =  v.get(i).toString() ;

			} else if ( i < v.size()){
				sap = new StringBuffer().append(sap).append(", ").append(v.get(i).toString()).toString();
			}
		}
	 }
	 return sap;
  }

/**
 * Array counterpart of the Vector overload, with the same joining and null skipping.
 */
private String getCommaString(IPAddress [] a) {
	 String sap = "";
	 for (int i =0; i < a.length; i++) {
		if(a[i] != null) {
			if ( i ==0) {
				sap =  a[i].toString() ;
			} else if ( i < a.length){
				sap = new StringBuffer().append(sap).append(", ").append(a[i].toString()).toString();
			}
		}
	 }
	 return sap;
  }


    private ButtonGroupBD constructBtns() {
		_editBtn = new EditBtn();
		_addBtn = new AddBtn();
		_deleteBtn = new DeleteBtn();
		_ipAssignBtn = new IPAssignBtn();
		_excludeBtn = new ExcludeBtn();
	

		// Edit, delete and status need a selected pool, so they start disabled until g$onSelect
		// enables them.
		_editBtn.setEnabled(false);
		_deleteBtn.setEnabled(false);
		_ipAssignBtn.setEnabled(false);

		ButtonBD[] buttonList = {
		    _addBtn,
		    _editBtn,
		    _deleteBtn,
		    _ipAssignBtn
		};
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL) ;
		btnGrp.add(buttonList);
		return btnGrp;
	}


	 class EditBtn extends StdButtonBD {
		EditBtn() {
		    super(ButtonType.EDIT);
		}
		public void m$action() throws Exception {
			editPool();
		}
	    }

    class AddBtn extends StdButtonBD {
		AddBtn() {
		    super(ButtonType.ADD);
		}
		public void m$action() throws Exception {
			addPool();
		}
	    }


   class DeleteBtn extends StdButtonBD {
		DeleteBtn() {
		    super(ButtonType.DELETE);
		}
		public void m$action() throws Exception {
			deletePool();
		}
	    }


    class IPAssignBtn  extends ButtonBD {
	IPAssignBtn(){
	    setLabel("Pool Status...");
	}

	 public  void m$action() throws Exception {
	      // Opened for selectedPool, the column-0 value of the last selected row.
	      add = new StatusDlg(_dpm, selectedPool);
	      add.open();

	}
      }

    class ExcludeBtn  extends ButtonBD {
	ExcludeBtn(){
	    setLabel("Excluded Addresses");
	}

	 public void m$action() throws Exception {
	    excludeDlg excl = new excludeDlg();
	    excl.open();

	}
    }


	// Action Methods
	protected void addPool() {
		addDHCPPoolDlg ADPD = new addDHCPPoolDlg(_dpm, false, "");
		ADPD.open();

		// Action 0 means the dialog was confirmed. The table is refreshed, reloaded from the
		// model, and the row whose _poolName matches the saved name is selected.
		if (ADPD.getAction() == 0) {
				_tbl.refresh();
				//  Read the data from the _devicemodel 
				_tbl.updateDataFromDM();
				_tbl.setSelectedRow(_tbl._poolName, ADPD.nameOfPool);
		}

	}


	protected void editPool() {
	// true puts the dialog in edit mode for selPool; addPool passes false and an empty name.
	addDHCPPoolDlg ADPD = new addDHCPPoolDlg(_dpm, true, selPool);
	 ADPD.open();
	 if (ADPD.getAction() == 0) {
			        _tbl.refresh();
				//  Read the data from the _devicemodel 
				_tbl.updateDataFromDM();
				_tbl.setSelectedRow(_tbl._poolName, ADPD.nameOfPool);
	 }
	}


	protected void  deletePool() {
		int action;
		int maxRow = 0;
	if (selectedRow == -1) {
	    return;
	}
	
	
	// Only an explicit No cancels; any other answer goes on to delete.
	action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Delete DHCP Pool ", "Delete DHCP Pool " + selPool + " ?");

	if (action == UIDMessageDialog.NO_CLICKED) {
	    return;
	}


	// The row is removed from the table before the pool is deleted from the model, and the refresh
	// then redraws from the updated state.
	_tbl.removeRow(selectedRow);
	_dpm.deletePool(selPool);
	
	_tbl.refresh();
	maxRow = _dpm.getNumberOfPools();
		
	// Deleting row 0 selects the new row 0; otherwise the row above is chosen, e.g. deleting row 3
	// of 5 selects row 2. With no pools left the details are cleared.
	if (maxRow  >= 1) {
		if ( selectedRow == 0) {
		     _tbl.setSelectedRow(selectedRow);
		} else {
		     selectedRow = selectedRow -1;
		     _tbl.setSelectedRow(selectedRow);
		}
	}
	else {
	//	UPDATE DETAILS GRP
			updatePoolDetails("");
	}


	// Buttons end disabled after every delete, whatever row is now selected.
	_editBtn.setEnabled(false);
	_deleteBtn.setEnabled(false);
	_ipAssignBtn.setEnabled(false);
	}

}
