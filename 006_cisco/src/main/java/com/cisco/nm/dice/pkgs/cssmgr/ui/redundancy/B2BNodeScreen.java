/*
 * Builds the box-to-box redundancy screen for one device. It shows a status label, the redundancy
 * and protocol summary groups, an Edit button, and three tabs for redundant circuits, uplink
 * interfaces and uplink services, each with Add and Remove buttons. The constructor waits for the
 * circuits, interface and service models, builds the layout, then registers a listener so that a
 * box-to-box change reported by the circuits model reruns updateDetails. updateDetails recomputes
 * the status text and the button states from the current enabled flag. Add opens a selection
 * dialog and reloads its table; Remove changes the model for the selected row and drops that row.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcType;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * This screen is to manage box-to-box redundancy.
 */
public class B2BNodeScreen extends GroupBD
{

	Device device;
	GroupBD mainGroup;

	CircuitsController dm;
	InterfaceController idm;
	ServiceController sdm;
	/**
	 * buttons holds only the Edit button. In each of the other three arrays, index 0 is Add and
	 * index 1 is Remove, and updateDetails and the table selection handlers depend on that order.
	 */
	ButtonBD[] buttons, redundantCktButtons, redundantLinkButtons, redundantSvcButtons;
	RedundancyGroup  b2bRedundancyGroup;
	RedundancyProtocolGroup b2bRedundancyProtGroup;
	/**
	 * Tab container whose tabs are, in order, circuits, uplink interfaces and uplink services, as
	 * set in construct.
	 */
	VariantBD			failover = new VariantBD();
	RedundantCircuitsTable cktsTable;
	RedundantPhyLinks 	phyTable;
	ASRServiceTable 	uplinkTable;
	LabelBD 			info;
	
    static final String[] imageNames = { "info_16.gif" };
    
    public static final String UPLINK_SERVICES = "Uplink Services";
    public static final String UPLINK_INTERFACES = "Uplink Interfaces";
    public static final String REDUNDANT_CIRCUITS = "Redundant Circuits";
    RedundancyChangeListenerIf _listener;
    

	public B2BNodeScreen(Device deviceInstance) {
		device = deviceInstance;
		dm = (CircuitsController) device.getModel(CircuitsController.class);	
		idm = (InterfaceController) device.getModel(InterfaceController.class);
		sdm = (ServiceController) device.getModel(ServiceController.class);
		// The tables built in construct read these models, so all three are awaited in the
		// CONSTRUCTED state first.
		try{
            dm.waitForState(ModelState.CONSTRUCTED);
			idm.waitForState(ModelState.CONSTRUCTED);
			sdm.waitForState(ModelState.CONSTRUCTED);
		} catch(Exception ex) {}
		construct();
		setHelpTag("box_to_box_redundancy_main");
		
        // Registered with the circuits model under CircuitsController.B2B_GUI; each refreshUI call
        // rereads whether box-to-box is enabled and reruns updateDetails.
        _listener =  new RedundancyChangeListenerIf(){
            public void refreshUI()
            {
				updateDetails(dm.isBox2BoxRedundancyEnabled());
            }
        };
        dm.addListener(_listener, CircuitsController.B2B_GUI);
        updateDetails(dm.isBox2BoxRedundancyEnabled());
	}

	/**
	 * Sets the per-tab button states first, then the status text and the Edit button from the
	 * flag. With redundancy on, Edit is left as it is. With it off, Edit is disabled only when the
	 * circuits model reports virtual routers. Ends with a refresh of this screen.
	 */
	public void updateDetails(boolean b2bEnabled) {
		updateCktButtons(b2bEnabled);
		updatePhyButtons(b2bEnabled);
		updateSvcButtons(b2bEnabled);
		if (b2bEnabled) {
			info.setText("Box-to-box redundancy is enabled.");
		} else {
			if (dm.hasVirtualRouters()) {
				buttons[0].setEnabled(false);
				info.setText("Box-to-box redundancy is disabled. You cannot enable box-to-box redundancy when virtual routers are configured.");
			} else {
				buttons[0].setEnabled(true);
				info.setText("Box-to-box redundancy is disabled. You can configure box-to-box redundancy.");
			}
		}
		refresh();
	}
		
	/**
	 * getButtonGrp and the three create methods must run before the final updateDetails, because
	 * that call reads buttons[0], the three button arrays, the three tables and info. The grid
	 * puts the status row across two columns, the summary and protocol groups side by side, the
	 * Edit row anchored east, and the tabs below.
	 */
	void construct() {

		ButtonGroupBD buttonGroup = getButtonGrp();
		info = new LabelBD();
		info.setImage(Util.getImageURL(imageNames[0]));
		GroupBD infoGrp = new GroupBD();
		infoGrp.add(info, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.NONE));
		GroupBD plc = new GroupBD();
		GroupBD ckts = new GroupBD();
		ckts.setLabel(REDUNDANT_CIRCUITS);
		ckts.add(new RedundantCircuitsTable(device), GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
		
		b2bRedundancyGroup = new RedundancyGroup(device);
		b2bRedundancyProtGroup = new RedundancyProtocolGroup(device);
		
		GroupBD uplinkInterfacesGroup= createRedundantPhyLinksGroup();
		uplinkInterfacesGroup.setLabel(UPLINK_INTERFACES);
		GroupBD uplinkServicesGroup= createRedundantSvcGroup();
		uplinkServicesGroup.setLabel(UPLINK_SERVICES);
		GroupBD redundantCircuitsGroup = createRedundantCircuitGroup();
		redundantCircuitsGroup.setLabel(REDUNDANT_CIRCUITS);
		failover._type = VariantType.TAB;
		failover._groups = new GroupBD[] {redundantCircuitsGroup, uplinkInterfacesGroup, uplinkServicesGroup};

		mainGroup = new GroupBD();

		mainGroup.setLabel("Box-to-Box Redundancy");
		mainGroup.add(infoGrp, GBCHelper.getGBC(0, 0, 2, 1, 0.5, 0.0, FillType.HORIZONTAL));
		mainGroup.add(b2bRedundancyGroup, GBCHelper.getGBC(0, 1, 1.5, 0.0, FillType.HORIZONTAL));
		mainGroup.add(b2bRedundancyProtGroup, GBCHelper.getGBC(1, 1, 1.0, 0.0, FillType.BOTH));
		mainGroup.add(buttonGroup, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(2).setAnchor(AnchorType.EAST));
		mainGroup.add(failover, GBCHelper.getGBC(0, 3, 1.0, 1.0, FillType.BOTH).setGridwidth(4));
		add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(0,4,0,0));
		updateDetails(dm.isBox2BoxRedundancyEnabled());
	}
	
	private ButtonGroupBD getButtonGrp()
	{
        buttons =  new ButtonBD[] { new StdButtonBD(ButtonType.EDIT) {
            public void m$action() throws Exception {
                B2BEditDlg dlg = new B2BEditDlg(device);
                dlg.open();
                // Only action 0 from the edit dialog reloads both summary groups and rereads the
                // enabled flag; any other action leaves the screen as it was.
                if (dlg.getAction() == 0) {
                    b2bRedundancyGroup.updateDetails();
                    b2bRedundancyProtGroup.updateDetails();
                    updateDetails(dm.isBox2BoxRedundancyEnabled());
                }
            }
        }
        };
        ButtonGroupBD    btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(buttons);
        return btnGrp;
	}

	
	/**
	 * Methdod for redundant circuit group. Contains a HA table and Add/Remove buttons
	 */
	GroupBD createRedundantCircuitGroup()
	{
        redundantCktButtons = new ButtonBD[] {
        	new StdButtonBD(ButtonType.ADD){
				public void m$action() throws Exception {
					CircuitsSelectionDlg dlg = new CircuitsSelectionDlg(device);
	                dlg.open();
	                if (dlg.getAction() == 0) {
	                	cktsTable.updateRedundantCircuits();
	                	// The reload replaces the rows, so Remove stays disabled until the table
	                	// selection handler enables it again.
	                	redundantCktButtons[1].setEnabled(false);
	                }
				} 
			},
			new ButtonBD(){
				public void m$action() throws Exception {
					// Column 0 of the selected row holds the circuit name. The circuit's
					// redundancy flag is cleared in the model before the row is dropped from the
					// table.
					int index = cktsTable.getSelectedRow();
			        Vlan ckt = dm.getVLAN(cktsTable.getSelectedRowValue()[0].toString());
			        ckt.setRedundancy(false);
			        cktsTable.removeRow(index);
			        cktsTable.refresh();
					int max_row = cktsTable.getRowCount();
					// Reselects a row after removal. With 3 rows and row 2 (the last) removed, 2
					// rows remain, so max_row equals index and row 1 is selected. Removing row 0
					// instead keeps index 0 selected, which now holds the former row 1.
					if(max_row==0){
						redundantCktButtons[1].setEnabled(false);
					}
					else if (max_row==index){
					cktsTable.setSelectedRow(--index);
					}
					else{
						cktsTable.setSelectedRow(index);
					}
				}
			}
        };
        // Remove starts disabled and is a plain button that gets its label here, while Add is a
        // standard ADD button.
        redundantCktButtons[1].setEnabled(false);
        redundantCktButtons[1].setLabel("Remove");
        ButtonGroupBD  buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(redundantCktButtons);
		cktsTable = new RedundantCircuitsTable(device) {
			// Selecting a row enables Remove only while box-to-box redundancy is on, which matches
			// updateCktButtons.
			public void g$onSelect() {
				if (dm.isBox2BoxRedundancyEnabled()) {
					redundantCktButtons[1].setEnabled(true);
				}
			}
		};
		// Loads the circuits already marked redundant; the Add dialog lists the non-redundant ones
		// instead.
		cktsTable.updateRedundantCircuits();
        GroupBD group = new GroupBD();
        group.add(cktsTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        group.add(buttonGroup, GBCHelper.getGBC(0, 3, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(2).setAnchor(AnchorType.EAST));
        return group;
	}
	
	/**
	 * With redundancy on, Remove follows whether a row is selected. With it off,
	 * both buttons are disabled.
	 */
	void updateCktButtons(boolean isB2B) {
		if (isB2B) {
			redundantCktButtons[0].setEnabled(true);
			if(cktsTable.getRowCount()>0 && cktsTable.getSelectedRowValue()!=null)
				redundantCktButtons[1].setEnabled(true);
			else
				redundantCktButtons[1].setEnabled(false);
		} else {
			redundantCktButtons[0].setEnabled(false);
			redundantCktButtons[1].setEnabled(false);
		}
	}
	

	/**
	 * Methdod for redundant physical links group. Contains a HA table and Add/Remove buttons
	 */
	GroupBD createRedundantPhyLinksGroup(){
		// Any throwable raised while building the group goes back out through sneakyThrow, so this
		// method declares no checked exceptions.
		try{
        redundantLinkButtons = new ButtonBD[] {
			new StdButtonBD(ButtonType.ADD){
				public void m$action() throws Exception {
					UplinkInterfacesSelectionDlg dlg = new UplinkInterfacesSelectionDlg(device);
					dlg.open ();
					if(dlg.getAction() == 0){
						phyTable.updateRedundantInterfaces();
						redundantLinkButtons[1].setEnabled(false);
					}
				}
			},
			new ButtonBD(){
				public void m$action() throws Exception {
					int index = phyTable.getSelectedRow();
					// Column 0 of the selected row names the interface. The interface is looked up
					// in the interface table and taken out of the physical redundant set through
					// the circuits model before the row is removed. Reselection then follows the
					// same rule as the circuits tab.
					L2Interface l2Interface = idm.getIfTable().getL2Interface(phyTable.getSelectedRowValue()[0].toString());
					l2Interface.setPhyRedundantSet(false, dm);
					phyTable.removeRow(index);
					phyTable.refresh();
					int max_row = phyTable.getRowCount();
					if(max_row==0){
						redundantLinkButtons[1].setEnabled(false);
					}
					else if (max_row==index){
						phyTable.setSelectedRow(--index);
					}
					else{
						phyTable.setSelectedRow(index);
					}
				}
			}
        };
        redundantLinkButtons[1].setEnabled(false);
        redundantLinkButtons[1].setLabel("Remove");
        ButtonGroupBD  buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(redundantLinkButtons);
        phyTable = new RedundantPhyLinks(device){
			public void g$onSelect() {
				if (dm.isBox2BoxRedundancyEnabled()) {
					redundantLinkButtons[1].setEnabled(true);
				}
			}
	    };
	    phyTable.updateRedundantInterfaces();
	              
        GroupBD group = new GroupBD();
        group.add(phyTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        group.add(buttonGroup, GBCHelper.getGBC(0, 3, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(2).setAnchor(AnchorType.EAST));
        return group;
	}catch(Throwable tp){throw sneakyThrow(tp);}
	}
	
	/**
	 * Applies the circuits-tab rule to the uplink interfaces tab: Add follows the flag, and Remove
	 * also needs rows and a selected row.
	 */
	void updatePhyButtons(boolean isB2B) {
		if (isB2B) {
			redundantLinkButtons[0].setEnabled(true);
			if(phyTable.getRowCount()>0 && phyTable.getSelectedRowValue()!=null)
				redundantLinkButtons[1].setEnabled(true);
			else
				redundantLinkButtons[1].setEnabled(false);
		} else {
			redundantLinkButtons[0].setEnabled(false);
			redundantLinkButtons[1].setEnabled(false);
		}
		
	}
	

	/**
	 * Methdod for uplinks services group. Contains a HA table and Add/Remove buttons
	 */
	GroupBD createRedundantSvcGroup(){
		try{
        redundantSvcButtons = new ButtonBD[] {
			new StdButtonBD(ButtonType.ADD){
				public void m$action() throws Exception {
			    	UplinkServicesSelectionDlg dlg = new UplinkServicesSelectionDlg(device);
			    	dlg.open ();
			    	if(dlg.getAction() == 0){
				    	uplinkTable.updateRedudancyUpServices();
						// Unlike the other two tabs, this tab selects the first row after
						// reloading instead of disabling Remove.
						uplinkTable.setSelectedRow(0);
			    	}
				}
			},
			new ButtonBD(){
				public void m$action() throws Exception {
					int index = uplinkTable.getSelectedRow();
					// The service named in column 0 has its type set back to local and is saved
					// through the service model. The row is then dropped, and reselection follows
					// the circuits-tab rule.
					Service svc = sdm.getService((uplinkTable.getSelectedRowValue()[0]).toString());
					svc.setSvcType(SvcType.local);
					sdm.editService(svc);
					uplinkTable.removeRow(index);
					uplinkTable.refresh();
					int max_row = uplinkTable.getRowCount();
					if(max_row==0){
						redundantSvcButtons[1].setEnabled(false);
					}
					else if (max_row==index){
						uplinkTable.setSelectedRow(--index);
					}
					else{
						uplinkTable.setSelectedRow(index);
					}
				}
			}
        };
        redundantSvcButtons[1].setEnabled(false);
        redundantSvcButtons[1].setLabel("Remove");
        ButtonGroupBD  buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(redundantSvcButtons);
        uplinkTable = new ASRServiceTable(device, false){
			public void g$onSelect() {
				if (dm.isBox2BoxRedundancyEnabled()) {
					redundantSvcButtons[1].setEnabled(true);
				}
			}
	    };
	    uplinkTable.updateRedudancyUpServices();
        GroupBD group = new GroupBD();
        group.add(uplinkTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        group.add(buttonGroup, GBCHelper.getGBC(0, 3, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(2).setAnchor(AnchorType.EAST));
        return group;
	}catch(Throwable tp){throw sneakyThrow(tp);}
	}
	
	/**
	 * With redundancy on and rows present, this selects the first row instead of setting Remove
	 * directly. With no rows, Remove is disabled. With redundancy off, both buttons are disabled.
	 */
	void updateSvcButtons(boolean isB2B) {
		if (isB2B) {
			redundantSvcButtons[0].setEnabled(true);
			if( uplinkTable.getRowCount() > 0 )
				uplinkTable.setSelectedRow(0);
			else
				redundantSvcButtons[1].setEnabled(false);
		} else {
			redundantSvcButtons[0].setEnabled(false);
			redundantSvcButtons[1].setEnabled(false);
		}
	}

	// Rethrows the given throwable unchanged, without wrapping checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	}
