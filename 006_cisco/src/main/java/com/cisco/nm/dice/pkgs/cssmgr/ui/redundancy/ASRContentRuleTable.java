/*
 * Fills a table of content rules read from the device's OwnerRulesController, one row per rule, in
 * owner order and then rule order. Each update method clears every column, walks the owners from
 * getOwnersList and each owner's rule names from getContentRulesList, fetches each ContentRule,
 * and filters it on whether its redundant index is set (and in some methods on active status).
 * Each kept rule appends one value to every shown column. Most update methods end with refresh and
 * select the first row when there is one, which getSelectedRule and getSelectedOwner then read by
 * row index. The constructor waits for the rule model before building the columns.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;


public class ASRContentRuleTable extends TableBD {

    public static final String CONTENT_RULE = "Content Rule";
    Device device;

    StringColumnBD   rIndex;
    StringColumnBD   owner;
    StringColumnBD   name;
    StringColumnBD   vipAddress;
    StringColumnBD   portProtocol;
    StringColumnBD   balance;
    StringColumnBD   url;
    ImgTxtColumnBD   status;

    OwnerRulesController dm;

    /**
     * Index 1 marks rules whose status is OperationStatus.active; every other status gets index 0.
     */
    String[] statusImages = {"images/status/suspend16.gif",
                             "images/status/active16.gif",
			     "images/status/suspend16.gif"};

    ButtonBD[] buttons;
    boolean withRIndex;

    /**
     * withRIndex must be set before construct runs, because construct reads it to decide whether
     * the Redundant Index column is added.
     */
    public ASRContentRuleTable(Device device, boolean withRIndex) {

        super();

        this.device = device;
	this.withRIndex = withRIndex;

        dm = (OwnerRulesController)device.getModel(OwnerRulesController.class);

        try {
            // Any exception from the wait is swallowed, so construction continues even if the
            // model never reports the constructed state.
            dm.waitForState(ModelState.CONSTRUCTED);

        } catch (Exception e){
        }

	setLabel("Content Rules");
        construct();
    }

    /**
     * Columns are created and then added in display order: owner, rule, the optional redundant
     * index, VIP, protocol/port, balancing method, URL and status.
     */
    void construct() {

	rIndex = new StringColumnBD();
	rIndex.setLabel("Redundant Index");
	// Widths are given as sample strings rather than numbers, such as a dotted address for the VIP
	// column.
	rIndex.setWidth("Redundant");

        owner = new StringColumnBD();
        owner._options.incl(ColumnOption.SORTABLE);

        owner.setLabel("Owner Name");
        owner.setWidth("XXXXXXXX10X");

        name = new StringColumnBD();
        name.setLabel("Content Rule");
        name.setWidth("XXXXXXXX10XX");

	vipAddress = new StringColumnBD();
	vipAddress.setLabel("VIP");
	vipAddress.setWidth("10.10.10.10");

        portProtocol = new StringColumnBD();
        portProtocol.setLabel("Protocol/Port");
        portProtocol.setWidth("Any:121212");

	url = new StringColumnBD();
	url.setLabel("URL");

        balance = new StringColumnBD();
        balance.setLabel("Load Balancing Method");

        status = new ImgTxtColumnBD();
        status._options.incl(ColumnOption.IMAGE_LEADING);
        status.setLabel("Oper Status");

        add(owner);
        add(name);
	// The rIndex column always exists as a field even when it is not added, so the clear and
	// append calls on it still have a target.
	if (withRIndex) {
	    add(rIndex);
	}
        add(vipAddress);
        add(portProtocol);
        add(balance);
        add(url);
        add(status);
    }

    /**
     * Clears all eight columns, including rIndex whether or not it was added, so each update
     * starts from an empty table.
     */
    public void clearRuleTable() {

	this.name.clear();
	this.vipAddress.clear();
	this.portProtocol.clear();
	this.balance.clear();
	this.url.clear();
	this.status.clear();
	this.rIndex.clear();
	this.owner.clear();
    }

    /**
     * Lists only rules with a redundant index set, but leaves the rIndex column empty.
     */
    public void updateRuleTable() {

	clearRuleTable();

	String[] owners = dm.getOwnersList();

	int ownerSize = owners.length;

	for (int i=0; i<ownerSize; i++) {

	    String[] rules = dm.getContentRulesList(owners[i]);
	    if (rules == null) {
		continue;
	    }

	    int size = rules.length;
	    for (int j=0; j<size; j++) {
		ContentRule rule = dm.getContentRule(owners[i], rules[j]);

		// Rules without a redundant index are skipped here.
		if (!rule.isRedundanctIndexSet()) {
		    continue;
		}

		this.owner.appVal(owners[i]);
		this.name.appVal(rule.getName());
		this.vipAddress.appVal(rule.getVIPAddress());
		this.portProtocol.appVal(rule.getProtocol()+":"+rule.getPort());
		this.balance.appVal(rule.getLoadBalanceMethod());
		this.url.appVal(rule.getURL());
		// Defaults to the non-active image and switches to index 1 only for an active rule; the
		// text comes from the status description.
		String statusImage = statusImages[0];
		if (rule.getStatus() == OperationStatus.active) {
		    statusImage = statusImages[1];
		}
	   
		this.status.appVal(Util.getImageTxt(rule.getStatus().getDescr(), statusImage));

	    }
	}
	refresh();

	// Selecting row 0 after refresh gives the selection getters a valid row whenever any rule was
	// listed.
	if (this.getRowCount() > 0)
	    this.setSelectedRow(0);
    }

    /**
     * Lists rules that have no redundant index and are not active, but neither calls refresh nor
     * selects a row.
     */
    public void ruleTable() {

	clearRuleTable();

	String[] owners = dm.getOwnersList();
	for (int i=0; i<owners.length; i++) {

	    String[] rules = dm.getContentRulesList(owners[i]);
	    if (rules == null) {
		continue;
	    }

	    for (int j=0; j<rules.length; j++) {
		ContentRule rule = dm.getContentRule(owners[i], rules[j]);

		if (rule.isRedundanctIndexSet()) {
		    continue;
		}
		// Non-active status is kept; equals is used here instead of the == test used elsewhere.
		if (rule.getStatus().equals(OperationStatus.active)) {
		    continue;
		}

		this.owner.appVal(owners[i]);
		this.name.appVal(rule.getName());
		this.vipAddress.appVal(rule.getVIPAddress());
		this.portProtocol.appVal(rule.getProtocol()+":"+rule.getPort());
		this.balance.appVal(rule.getLoadBalanceMethod());
		this.url.appVal(rule.getURL());
		this.status.appVal(Util.getImageTxt(rule.getStatus().getDescr(), 
						    statusImages[0]));

	    }
	}
    }

    /**
     * Same filter as ruleTable: no redundant index and not active. It then refreshes and selects
     * the first row.
     */
    public void updateNonASRRules() {

	clearRuleTable();

	String[] owners = dm.getOwnersList();

	int ownerSize = owners.length;


	for (int i=0; i<ownerSize; i++) {

	    String[] rules = dm.getContentRulesList(owners[i]);
	    if (rules == null) {
		continue;
	    }

	    int size = rules.length;
	    for (int j=0; j<size; j++) {
		ContentRule rule = dm.getContentRule(owners[i], rules[j]);

		if (rule.isRedundanctIndexSet()) {
		    continue;
		}
		if (rule.getStatus().equals(OperationStatus.active)) {
		    continue;
		}

		this.owner.appVal(owners[i]);
		this.name.appVal(rule.getName());
		this.vipAddress.appVal(rule.getVIPAddress());
		this.portProtocol.appVal(rule.getProtocol()+":"+rule.getPort());
		this.balance.appVal(rule.getLoadBalanceMethod());
		this.url.appVal(rule.getURL());
		String statusImage = statusImages[0];
		if (rule.getStatus() == OperationStatus.active) {
		    statusImage = statusImages[1];
		}
	   
		this.status.appVal(Util.getImageTxt(rule.getStatus().getDescr(), statusImage));
	    }
	}
	refresh();
	if (this.getRowCount() > 0)
	    this.setSelectedRow(0);
    }

    /**
     * Lists only rules with a redundant index set, and also fills the rIndex column from
     * getRedundanctIndexStr.
     */
    public void updateASRRules() {

	clearRuleTable();

	String[] owners = dm.getOwnersList();

	int ownerSize = owners.length;

	for (int i=0; i<ownerSize; i++) {

	    String[] rules = dm.getContentRulesList(owners[i]);
	    if (rules == null) {
		continue;
	    }

	    int size = rules.length;
	    for (int j=0; j<size; j++) {
		ContentRule rule = dm.getContentRule(owners[i], rules[j]);

		if (!rule.isRedundanctIndexSet()) {
		    continue;
		}

		this.owner.appVal(owners[i]);
		this.name.appVal(rule.getName());
		this.vipAddress.appVal(rule.getVIPAddress());
		this.portProtocol.appVal(rule.getProtocol()+":"+rule.getPort());
		this.balance.appVal(rule.getLoadBalanceMethod());
		this.url.appVal(rule.getURL());
		this.rIndex.appVal(rule.getRedundanctIndexStr());
		String statusImage = statusImages[0];
		if (rule.getStatus() == OperationStatus.active) {
		    statusImage = statusImages[1];
		}
	   
		this.status.appVal(Util.getImageTxt(rule.getStatus().getDescr(), statusImage));
	    }
	}

	refresh();

	if (this.getRowCount() > 0)
	    this.setSelectedRow(0);
    }

    /**
     * Returns the rule name text of the currently selected row, read from the name column at that
     * row index.
     */
    public String getSelectedRule() {
	    int index = getSelectedRow();
	    
	    String rName = name.getVal(index).toString();
	    return rName;
    }

    public String getSelectedOwner() {

	int index = getSelectedRow();

	String rName = owner.getVal(index).toString();

	return rName;
    }


    /**
     * Appends one rule's values without clearing, filtering or refreshing first, and without a
     * redundant index value.
     */
    void addRow(String ownerName, String ruleName) {

	ContentRule rule = dm.getContentRule(ownerName, ruleName);

	this.owner.appVal(ownerName);
	this.name.appVal(rule.getName());
	this.vipAddress.appVal(rule.getVIPAddress());
	this.portProtocol.appVal(rule.getProtocol()+":"+rule.getPort());
	this.balance.appVal(rule.getLoadBalanceMethod());
	this.url.appVal(rule.getURL());
	String statusImage = statusImages[0];
	if (rule.getStatus() == OperationStatus.active) {
	    statusImage = statusImages[1];
	}

	this.status.appVal(Util.getImageTxt(rule.getStatus().getDescr(), statusImage));
    }

    /**
     * Does nothing on an empty table. Otherwise removes the selected row and refreshes. When that
     * row was the last one, selection moves to the new last row.
     */
    public void deleteSelectedRow() {
	int rowCount = getRowCount();

	if (rowCount <= 0)
	    return;

	int delRow = getSelectedRow();

	this.removeRow(delRow);

	// Example: with 3 rows and row 2 selected, row 2 is removed and row 1 becomes selected.
	if (rowCount - 1 == delRow) {

	    this.setSelectedRow(rowCount - 2);
	}

	refresh();
    }

    /**
     * Same as getRowCount, so it counts rows left after deleteSelectedRow as well.
     */
    public int getRuleCount() {
	return getRowCount();
    }
}
