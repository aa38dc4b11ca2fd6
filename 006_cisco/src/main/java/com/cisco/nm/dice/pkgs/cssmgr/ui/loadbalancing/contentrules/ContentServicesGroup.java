/*
 * Shows a set of services in a table of name, optional NATing label, IP address, port, type and
 * status, looking up each name in the ServiceController model. The names come from a content rule
 * through OwnerRulesController, from a source group's source and destination lists through
 * SourceGroupController, or from a plain array. Each device constructor fetches all three models
 * and waits for each to be constructed, turning any failure into a RuntimeException. addNating
 * must be set before construct, because construct alone decides whether the NATing column is
 * shown. The nating column is still filled and cleared when it is hidden, so getSvcNatInfo can
 * read it. getServices and getSvcNatInfo read the columns back row by row.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ContentServicesGroup extends GroupBD {
	Device device;
	TableBD svcTab;
	StringColumnBD svcName;
	StringColumnBD svcIpAddress;
	StringColumnBD nating;
	StringColumnBD svcPort;
	StringColumnBD type;
	ImgTxtColumnBD svcState;

	OwnerRulesController dm;
	ServiceController svcdm;
	SourceGroupController srcGrpDm;

	String[] statusImages = { "down.gif", "up.gif", "down.gif" };

	/**
	 * Read only once, by construct. Changing it later does not add or remove the column.
	 */
	boolean addNating = false;

	public ContentServicesGroup() {
		construct();
	}

	public ContentServicesGroup(Device delDevice) {
		this.device = delDevice;
		construct();
		this.dm = (OwnerRulesController) device
				.getModel(OwnerRulesController.class);
		this.svcdm = (ServiceController) device
				.getModel(ServiceController.class);
		this.srcGrpDm = (SourceGroupController) device
				.getModel(SourceGroupController.class);

		try {
			this.dm.waitForState(ModelState.CONSTRUCTED);
			this.svcdm.waitForState(ModelState.CONSTRUCTED);
			this.srcGrpDm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
			throw new RuntimeException("Data models not constructed", e);
		}
	}

	public ContentServicesGroup(Device delDevice, boolean addNating) {

		this.device = delDevice;
		this.addNating = addNating;
		// Called after addNating is assigned, so the flag is already set when construct checks it.
		construct();
		this.dm = (OwnerRulesController) device
				.getModel(OwnerRulesController.class);
		this.svcdm = (ServiceController) device
				.getModel(ServiceController.class);
		this.srcGrpDm = (SourceGroupController) device
				.getModel(SourceGroupController.class);

		try {
			this.dm.waitForState(ModelState.CONSTRUCTED);
			this.svcdm.waitForState(ModelState.CONSTRUCTED);
			this.srcGrpDm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
			throw new RuntimeException("Data models not constructed", e);
		}
	}

	
	/**
	 * Empty hook that selection calls when the table has rows. A subclass overrides it to enable
	 * its own controls.
	 */
	public void enableButtons() {}
	
	private void construct() {

		/* Services Tables */
		svcTab = new TableBD() {
			public void g$onSelect() {
				try {
					if (svcTab.getRowCount() > 0) {
						enableButtons();
					}
				} catch (Exception e) {
				}
			}
		};

		svcName = new StringColumnBD();
		svcName._options.incl(ColumnOption.SORTABLE);
		svcName.setAlias("Service Name");
		svcName.setLabel("Service Name");

		nating = new StringColumnBD();
		nating.setAlias("NATing");
		nating.setLabel("NATing");
		nating._options.incl(ColumnOption.SORTABLE);
		nating.setWidth("Destination");

		svcIpAddress = new StringColumnBD();
		svcIpAddress.setAlias("IP Address");
		svcIpAddress.setLabel("IP Address");
		svcIpAddress.setWidth("255.255.255.255");

		svcPort = new StringColumnBD();
		svcPort.setAlias("Port");
		svcPort.setLabel("Port");
		svcPort.setWidth("Port");

		type = new StringColumnBD();
		type._options.incl(ColumnOption.SORTABLE);
		type.setAlias("Type");
		type.setLabel("Type");
		type.setWidth("XXXXXXXXXXXXXX10");

		svcState = new ImgTxtColumnBD();
		svcState._options.incl(ColumnOption.IMAGE_LEADING);
		svcState._options.incl(ColumnOption.SORTABLE);
		svcState.setAlias("Status");
		svcState.setLabel("Status");
		svcState.setWidth("Suspended");

		svcTab.add(svcName);
		if (addNating)
			svcTab.add(nating);
		svcTab.add(svcIpAddress);
		svcTab.add(svcPort);
		svcTab.add(type);
		svcTab.add(svcState);
		add(svcTab, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
	}

	public void clearTable() {
		svcName.clear();
		svcIpAddress.clear();
		// Cleared with the others even when hidden, so its rows stay aligned with the visible
		// columns.
		nating.clear();
		svcPort.clear();
		type.clear();
		svcState.clear();

	}

	public void updateDetails(String owner, String ruleName) {
		// Clears first, so only the rule's services are shown, labelled with an empty NATing
		// string.
		clearTable();
		String[] svcs = this.dm.getContentServices(owner, ruleName);
		updateSvcTable(svcs,"");
	}
	
	/**
	 * Does not clear first, so the given services are appended to any rows already shown.
	 */
	public void updateDetails(String[] svcs) {
		if(svcs==null)
			return;
		updateSvcTable(svcs,"");
	}
	/**
	 * Source rows are appended before destination rows, labelled "Source" and "Destination".
	 * Neither list clears the table.
	 */
	public void updateDetails(String[] srcSvcs, String[] destSvc) {
		if(srcSvcs!=null)
			updateSvcTable(srcSvcs,"Source");
		if(destSvc!=null)
			updateSvcTable(destSvc,"Destination");
		
	}
	
	public void updateDetails(String sgName) {
		clearTable();
		if (sgName == null) {
			refresh();
			return;
		}
		SourceGroup sg = this.srcGrpDm.getSourceGroup(sgName);
		// A group with neither list leaves the cleared table empty.
		if (sg.getSrcServicesStr() == null && sg.getDestServicesStr() == null) {
			refresh();
			return;
		}
		updateDetails(sg.getSrcServicesStr(), sg.getDestServicesStr());
	}

	public void clearDetails() {
		clearTable();
		refresh();
	}
	
	public void updateSvcTable(String[] svcs, String natStr) {
		if (svcs == null || svcs.length == 0) {
			refresh();
			return;
		}

		// Names with no Service in the model are skipped. The row count can therefore be less than
		// the number of names, but all columns stay the same length.
		for (int j = 0; j < svcs.length; j++) {
			Service svcInfo = this.svcdm.getService(svcs[j]);

			if (svcInfo != null) {
				svcName.appVal(svcInfo.getSvcName());
				svcIpAddress.appVal(svcInfo.getSvcIp().toString());
				nating.appVal(natStr);
				svcPort.appVal(svcInfo.getSvcPort() + "");
				type.appVal(svcInfo.getSvcType().getDescr());
				// Status is matched ignoring case. "suspended" and "susp/init" both show Suspended
				// with image 3, "alive" and "active" show Alive with image 0, "down" uses image 1
				// and "dying" uses image 2. Any other status gives empty text with a null image.
				if (svcInfo.getSvcStatus().equalsIgnoreCase("suspended")) {
					svcState.appVal(Util.getImageTxt("Suspended", Constants.svcStatusImgs[3]));
				} else if (svcInfo.getSvcStatus().equalsIgnoreCase("alive")
						|| svcInfo.getSvcStatus().equalsIgnoreCase("active")) {
					svcState.appVal(Util.getImageTxt("Alive", Constants.svcStatusImgs[0]));
				} else if (svcInfo.getSvcStatus().equalsIgnoreCase("down")) {
					svcState.appVal(Util.getImageTxt("Down", Constants.svcStatusImgs[1]));
				} else if (svcInfo.getSvcStatus().equalsIgnoreCase("dying")) {
					svcState.appVal(Util.getImageTxt("Dying", Constants.svcStatusImgs[2]));
				} else if (svcInfo.getSvcStatus().equalsIgnoreCase("susp/init")) {
					svcState.appVal(Util.getImageTxt("Suspended", Constants.svcStatusImgs[3]));
				} else {
					svcState.appVal(Util.getImageTxt("", null));
				}
			}
		}

		svcTab.refresh();
	}
	
	public String[] getServices() {
		int totalRows = svcTab.getRowCount();
		String[] svcs;
		// An empty table gives null rather than an empty array.
		if (totalRows <= 0)
			return null;
		svcs = new String[totalRows];
		for(int i=0;i<totalRows;i++) {
			svcs[i] = svcName.getVal(i);
		}
		return (svcs);
	}

	public String getSelectedService() {
		// Index 0 is the service name, the first column added in construct.
		String selectedSvc = svcTab.getSelectedRowValue()[0].toString();
		return (selectedSvc);
	}

	public void removeSelectedService() {

		int r = svcTab.getSelectedRow();
		int totalRows = svcTab.getRowCount();
		svcTab.removeRow(r);
		svcTab.refresh();
		// Selection after removal depends on the removed row. For example, with 3 rows, removing
		// row 0 selects the old row 1, now at 0. Removing row 2 selects row 1. When only one row
		// existed, nothing is selected.
		if (r == 0 && totalRows >= 2) {

			svcTab.setSelectedRow(0);
		} else if (r >= 1 && totalRows >= 2) {

			svcTab.setSelectedRow(r - 1);
		}
	}

	public String[] getSvcNatInfo() {
		int totalRows = svcTab.getRowCount();
		String[] svcNatStr;
		if (totalRows <= 0)
			return null;
		svcNatStr = new String[totalRows];
		for(int i=0;i<totalRows;i++) {
			// Values are row-aligned with getServices, and are "" for rows added from a plain
			// list.
			svcNatStr[i] = nating.getVal(i);
		}
		return (svcNatStr);
	}
	public int getRowCount() {
		return svcTab.getRowCount();
	}

}
