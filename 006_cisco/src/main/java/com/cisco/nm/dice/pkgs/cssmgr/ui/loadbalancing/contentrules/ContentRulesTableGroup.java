/*
 * Shows the content rules of one owner in a table with six columns, filled from the
 * OwnerRulesController model that each device constructor fetches and waits on after building the
 * columns. Every fill method clears or edits all six columns together, so row i of each column
 * describes the same rule. Selecting a row hands the owner and the selected rule name to
 * setCntSvcs, an empty hook here that a subclass can override, but only after a service list group
 * has been registered. Selection also enables the buttons at index 1 and 2 when a button array was
 * passed in.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ContentRulesTableGroup extends GroupBD {

	Device device;
	TableBD ruleTable;
	GroupBD ruleTblGroup;
	StringColumnBD name;
	StringColumnBD vipAddress;
	StringColumnBD portProtocol;
	StringColumnBD url;
	StringColumnBD balance;
	ImgTxtColumnBD status;
	/**
	 * Owner of the rules now shown. It is set by each update method and read by the selection
	 * handler.
	 */
	String owner;
	/**
	 * Stays null until updateSvcListGroup is called, and while it is null, selection never calls
	 * setCntSvcs.
	 */
	ServiceListTableGroup svcListGroup;

	OwnerRulesController dm;

	/**
	 * Indexed by the rule status value, so values 0 and 2 show the suspend image and 1 shows the
	 * active image.
	 */
	String[] statusImages = { "images/status/suspend16.gif",
			"images/status/active16.gif", "images/status/suspend16.gif"};
	ButtonBD buttons[];
	
	public ContentRulesTableGroup() {

	}

	public ContentRulesTableGroup(Device delDevice) {
		this.device = delDevice;
		// Runs before the model is fetched, so the columns exist whether or not the model wait
		// succeeds.
		construct();
		this.dm = (OwnerRulesController) device
				.getModel(OwnerRulesController.class);
		try {
			this.dm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}
	}

	public ContentRulesTableGroup(Device delDevice, ButtonBD[] buttons) {
		this.device = delDevice;
		this.buttons = buttons;
		construct();
		this.dm = (OwnerRulesController) device
				.getModel(OwnerRulesController.class);
		try {
			this.dm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}
	}

	void construct() {
		/*
		 * Rule Tables Start
		 */
		name = new StringColumnBD();
		name._options.incl(ColumnOption.SORTABLE);
		name.setLabel("Name");
		name.setWidth("XXXXXXXX10XXXX16");

		vipAddress = new StringColumnBD();
		vipAddress.setLabel("VIP Address");
		vipAddress.setWidth("10.10.10.10");
		
		portProtocol = new StringColumnBD();
		portProtocol.setLabel("Port/Protocol");
		portProtocol.setWidth("Any:121212");
		
		url = new StringColumnBD();
		url.setLabel("URL");
		
		balance = new StringColumnBD();
		balance.setLabel("Balance");
		
		status = new ImgTxtColumnBD();
		status.setLabel("Status");
		status.setWidth("Suspended");
		status._options.incl(ColumnOption.IMAGE_LEADING);
		ruleTable = new TableBD() {
			public void g$onSelect() {
			
				if(svcListGroup!=null) {
					try { 
						// Returns without calling setCntSvcs when no owner has been set yet or no
						// row value can be read.
						if(owner==null || ruleTable.getSelectedRowValue()[0]==null) 	 
							return;
					} catch(Exception e) {
						return;
					}
					setCntSvcs(owner, ruleTable.getSelectedRowValue()[0].toString());
				}
				if(buttons!=null) {
				buttons[1].setEnabled(true);
				buttons[2].setEnabled(true);
				}
			}
		};
		// Add order fixes row value positions: index 0 is the name and index 1 is the VIP address,
		// which getSelectedRule and getSelectedVIPAddress rely on.
		ruleTable.add(name);
		ruleTable.add(vipAddress);
		ruleTable.add(portProtocol);
		ruleTable.add(balance);
		ruleTable.add(url);
		ruleTable.add(status);

		ruleTblGroup = new GroupBD();
		add(ruleTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
	}

	public void setCntSvcs(String owner, String rule) {};
	
	public void clearRuleTable() {
		name.clear();
		vipAddress.clear();
		portProtocol.clear();
		balance.clear();
		url.clear();
		status.clear();
	}

	public void updateRuleTable(String owner) {

		clearRuleTable();
		// Stored before the rows are filled, so the selection made below sees the new owner.
		this.owner = owner;
		String[] cr = this.dm.getContentRulesList(owner);
		if (cr == null) {
			// A null list leaves the cleared table shown empty, with no row selected.
			refresh();
			return;
		}
		int size = cr.length;
		
		for (int i = 0; i < size; i++) {
			ContentRule delRule = this.dm.getContentRule(owner, cr[i]);
			name.appVal(delRule.getName());
			vipAddress.appVal(delRule.getVIPAddress());
			// Protocol and port are joined with a colon, for example "TCP" and 80 give "TCP:80".
			portProtocol.appVal(delRule.getProtocol()	+ ":" + delRule.getPort());
			balance.appVal(delRule.getLoadBalanceMethod());
			url.appVal(delRule.getURL());
			status.appVal(Util.getImageTxt(delRule.getStatusStr(), statusImages[delRule.getStatus().getValue()]));
		}
		ruleTable.refresh();
		if(size>0)
			ruleTable.setSelectedRow(0);
	}
	public void updateDetailsForVip(String owner, String vip) {
		clearRuleTable();
		this.owner = owner;
		
		// A null VIP leaves the table empty.
		if (vip == null) {
			ruleTable.refresh();
			return;
		}
		
		// Rules come already resolved for the VIP, unlike updateRuleTable, which looks up each
		// rule by name.
		ContentRule[] delRule = this.dm.getCntRulesForVip(this.owner, vip);
		if (delRule != null && delRule.length != 0) {
			int size = delRule.length;
		
			for (int i = 0; i < size; i++) {
				ContentRule cr = delRule[i];
				name.appVal(cr.getName());
				vipAddress.appVal(cr.getVIPAddress());
				portProtocol.appVal(cr.getProtocol() + ":" + cr.getPort());
				balance.appVal(cr.getLoadBalanceMethod());
				url.appVal(cr.getURL());
				status.appVal(Util.getImageTxt(cr.getStatusStr(), statusImages[cr.getStatus().getValue()]));
			
			}
			ruleTable.refresh();
			if(size>0)
				ruleTable.setSelectedRow(0);
		} else {
			ruleTable.refresh();
		}
	}
	
	public void updateSvcListGroup(ServiceListTableGroup svcListGroup) {
		this.svcListGroup = svcListGroup;
	}

	public String getSelectedRule() {
		int totalRows = ruleTable.getRowCount();
		
		String selectedRule=null;
		if (totalRows <= 0)
			return null;
		
		// Index 0 is the name column, given the add order in construct.
		selectedRule = ruleTable.getSelectedRowValue()[0].toString();
		return (selectedRule);
	}
	
	public String getSelectedVIPAddress() {
		int totalRows = ruleTable.getRowCount();
		
		String svcs=null;
		if (totalRows <= 0)
			return null;
		
		svcs = ruleTable.getSelectedRowValue()[1].toString();
		return (svcs);
	}
	

	public void deleteSelectedRow() {
		int totalRows = ruleTable.getRowCount();
		if(totalRows<=0) 
			return;
		int delIndx = ruleTable.getSelectedRow();
		ruleTable.removeRow(delIndx);
		// Only when the last row was removed does selection move up one. For example, with 3 rows,
		// deleting row 2 selects row 1. Deleting the only row selects nothing.
		if(totalRows - 1 == delIndx && delIndx > 0) {
			ruleTable.setSelectedRow(delIndx - 1);
		}
		refresh();
	}

	public int getRuleCount() {
		return ruleTable.getRowCount();
	}

	public void setSelectedRule(int rule) {
		ruleTable.setSelectedRow(rule);
	}
	
	public void addRow(String owner, String ruleName) {
		ContentRule delRule = this.dm.getContentRule(owner, ruleName);
		name.appVal(delRule.getName());
		vipAddress.appVal(delRule.getVIPAddress());
		portProtocol.appVal(delRule.getProtocol() + ":" + delRule.getPort());
		balance.appVal(delRule.getLoadBalanceMethod());
		url.appVal(delRule.getURL());
		status.appVal(Util.getImageTxt(delRule.getStatusStr(), statusImages[delRule.getStatus().getValue()]));
		ruleTable.refresh();
		// The new row is found by its name rather than assumed to be the last row.
		int selectedRow=name.getRowIndex(delRule.getName());
		ruleTable.setSelectedRow(selectedRow);
	}
	
	public void updateRow(String owner, String ruleName) {
		ContentRule delRule = this.dm.getContentRule(owner, ruleName);
		// Overwrites the selected row in place, so the caller must pass the rule that row shows.
		int r = ruleTable.getSelectedRow();
		name.setVal(r, delRule.getName());
		vipAddress.setVal(r, delRule.getVIPAddress());
		portProtocol.setVal(r, delRule.getProtocol() + ":" + delRule.getPort());
		balance.setVal(r, delRule.getLoadBalanceMethod());
		url.setVal(r, delRule.getURL());
		status.setVal(r, Util.getImageTxt(delRule.getStatusStr(), statusImages[delRule.getStatus().getValue()]));
		ruleTable.refresh();
		ruleTable.setSelectedRow(r);
	}
}
