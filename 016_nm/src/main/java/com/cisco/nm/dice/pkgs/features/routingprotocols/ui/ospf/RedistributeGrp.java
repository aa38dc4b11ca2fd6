/*
 * Lists the redistribution entries of one OSPF process in a table and lets the user add, edit or
 * delete them. The constructor builds the table and buttons, then populate() appends one value per
 * column for each entry in the process's redistribution table. Add and edit open a dialog that
 * works on the model; delete removes the entry directly. After a change, refresh() clears the
 * rows, rebuilds them from the model, and disables edit and delete until a row is selected again.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.OSPFMetricType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Protocol;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Redistribution;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RedistributionTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class RedistributeGrp extends GroupBD {
	OSPFModel ospfModel;
	ProcessNode processNode;
	int processID;
	com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process process;
	/**
	 * Set by populate() and by the add handler; the edit and delete handlers look entries up in it
	 * and rely on populate() having run in the constructor.
	 */
	RedistributionTable redistributionTable;
	GroupBD redistributeGrp;
	TableBD redistributeTbl;
	ColumnGroupBD protocolDetCol;
	StringColumnBD srcID;
	StringColumnBD isisLevels;
	StringColumnBD ospfRouteTypes;
	StringColumnBD protocolCol;
	StringColumnBD metricCol;
	StringColumnBD metricTypeCol;
	StringColumnBD routePolicyCol;
	BooleanColumnBD subnets;
	ButtonBD edit;
	ButtonBD delete;
	ButtonBD add;

	public RedistributeGrp(ProcessNode processNode) {
		super();
		this.processNode = processNode;
		this.processID = processNode.getProcessid();
		this.ospfModel = processNode.getOSPFModel();
		setLabel("Redistribution");
		construct();
		populate();
	}

	public void construct() {
		redistributeGrp = new GroupBD();
		redistributeTbl = new TableBD() {
			// Edit and delete are enabled only while a row is selected, so their handlers can read
			// values from the selected row.
			public void g$onSelect() {
				edit.setEnabled(getSelectedRowValue() != null);
				delete.setEnabled(getSelectedRowValue() != null);
			}
		};
		protocolCol = createStrCol("Routing Source", null);
		// Column group that shows source ID, ISIS level and OSPF route types under one shared
		// heading.
		protocolDetCol = new ColumnGroupBD();
		protocolDetCol.setAlias("Routing Source Details");
		protocolDetCol.setLabel("Routing Source Details");
		srcID = new StringColumnBD();
		srcID.setLabel("Source ID");
		isisLevels = new StringColumnBD();
		isisLevels.setLabel("ISIS Routing Level");
		isisLevels.setAlias("ISIS Routing Level");
		ospfRouteTypes = new StringColumnBD();
		ospfRouteTypes.setLabel("OSPF Routes");
		ospfRouteTypes.setAlias("OSPF Routes");
		protocolDetCol.add(srcID);
		protocolDetCol.add(isisLevels);
		protocolDetCol.add(ospfRouteTypes);
		metricCol = createStrCol("Metric", null);
		metricCol.setWidth("12345678");
		metricTypeCol = createStrCol("Metric Type", null);
		metricTypeCol.setWidth("External Type 2");
		routePolicyCol = createStrCol("Route-map", null);
		subnets = new BooleanColumnBD();
		subnets.setLabel("Subnets");
		subnets.setWidth("Subnets");

		redistributeTbl.add(protocolCol);
		redistributeTbl.add(protocolDetCol);
		redistributeTbl.add(metricCol);
		redistributeTbl.add(metricTypeCol);
		redistributeTbl.add(routePolicyCol);
		redistributeTbl.add(subnets);

		redistributeGrp.add(redistributeTbl);
		redistributeGrp.add(constructButtons());
		add(redistributeGrp);

	}

	ButtonGroupBD constructButtons() {
		add = new ButtonBD() {
			public void m$action() throws Exception {
				// Add reloads the process from the model before opening the dialog, so the dialog
				// gets the current redistribution table.
				process = ospfModel.getProcess(processID);
				redistributionTable = process.getRedistributeTbl();
				RedistributeAddEditDlg addDlg = new RedistributeAddEditDlg(ospfModel, processID, redistributionTable);
				addDlg.open();
				int action = addDlg.getAction();
				if (action == 0)
					RedistributeGrp.this.refresh();
			}
		};
		add.setLabel("Add...");
		edit = new ButtonBD() {
			public void m$action() throws Exception {
				Object[] rowValue = redistributeTbl.getSelectedRowValue();
				// Entries are looked up by the string form of the first two values in the selected
				// row.
				Redistribution entry = redistributionTable.getRedistribution(rowValue[0].toString(), rowValue[1]
						.toString());
				RedistributeAddEditDlg editDlg = new RedistributeAddEditDlg(ospfModel, processID, redistributionTable, entry);
				editDlg.open();
				int closestatus = editDlg.getAction();
				if (closestatus == 0)
					RedistributeGrp.this.refresh();
			}
		};
		edit.setLabel("Edit...");
		edit.setEnabled(false);
		delete = new ButtonBD() {
			public void m$action() throws Exception {
				int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf()
						.getMainFrame(), "Redistribution", "Delete Redistribution entry");
				// Any answer other than NO_CLICKED goes on to delete the entry.
				if (action == UIDMessageDialog.NO_CLICKED)
					return;
				Object[] rowValue = redistributeTbl.getSelectedRowValue();
				Redistribution entry = redistributionTable.getRedistribution(rowValue[0].toString(), rowValue[1]
						.toString());
				// Deletes straight from the model's table without a dialog; refresh() then
				// rebuilds the rows so the removed entry disappears.
				redistributionTable.removeRedistribution(entry);
				RedistributeGrp.this.refresh();
			}
		};
		delete.setLabel("Delete");
		delete.setEnabled(false);
		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD btn[] = new ButtonBD[3];
		btn[0] = add;
		btn[1] = edit;
		btn[2] = delete;
		buttons.add(btn);
		return buttons;

	}

	private void populate() {
		process = ospfModel.getProcess(processID);
		redistributionTable = process.getRedistributeTbl();
		Redistribution entries[] = redistributionTable.getEntries();
		// Every column gets exactly one appended value per entry, which keeps the cells of a row
		// aligned; skipping an append for one column would shift that column's later values onto
		// the wrong rows.
		for (int i = 0; i < entries.length; i++) {
			Protocol protocol = entries[i].getProtocol();
			protocolCol.appVal(protocol.getType().getDescr());
			srcID.appVal(protocol.getSrcID());
			isisLevels.appVal(protocol.getISISLevelType().getDescr());
			ospfRouteTypes.appVal(protocol.getOSPFRouteTypes());
			subnets.appVal(entries[i].isSubnets());
			metricCol.appVal(entries[i].getMetric());
			// The entry's metric type value is mapped through OSPFMetricType.lookupEnum to get the
			// displayed text.
			metricTypeCol.appVal(OSPFMetricType.lookupEnum(entries[i].getMetricType().getValue()).getDescr());
			routePolicyCol.appVal(entries[i].getPolicyName());
		}
	}

	private StringColumnBD createStrCol(String label, String width) {
		StringColumnBD strCol = new StringColumnBD();
		strCol.setLabel(label);
		// A null width leaves the column's default width.
		if (width != null)
			strCol.setWidth(width);
		return strCol;
	}

	public void refresh() {
		// Rows are cleared first because populate() only appends; without this, each refresh would
		// duplicate every entry.
		redistributeTbl.clearRows();
		populate();
		// Edit and delete are disabled again, so they stay off until g$onSelect runs for a new
		// selection.
		edit.setEnabled(false);
		delete.setEnabled(false);
		super.refresh();
	}
}
