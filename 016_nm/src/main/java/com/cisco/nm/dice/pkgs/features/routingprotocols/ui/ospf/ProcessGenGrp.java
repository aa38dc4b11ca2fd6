/*
 * Shows the general settings of one OSPF process as a read-only "General" panel. The constructor
 * builds the widgets with construct() and then fills them with populate(), which has to run second
 * because it writes into the fields that construct() creates. Each populate() call reads the
 * process afresh from the OSPF model by process ID. None of the fields can be edited in place:
 * changes go through the edit button's dialog, after which the panel repopulates and refreshes
 * itself.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.DefaultRoute;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.MetricType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class ProcessGenGrp extends GroupBD {
	Device device;
	ProcessNode processNode;
	OSPFModel ospfModel;
	/**
	 * Process record from the most recent populate(); it is replaced on every call, so it reflects
	 * the model as of the last reload.
	 */
	com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process process;
	DefaultRoute defaultRoute;
	/**
	 * Key used to look the process up in ospfModel; it is copied from the node once at
	 * construction, so a later change to the node's ID is not seen here.
	 */
	int processID;
	GroupBD processDetGrp;
	GroupBD defaultRouteGrp;
	IntegerFieldBD processid;
	IPAddressFieldBD routerid;
	StringFieldBD adminStatus;
	IntegerFieldBD noOfAreas;
	LabelBD logAdjacency;
	LabelBD detailLogging;
	LabelBD abrStatus;
	LabelBD asbrStatus;
	StringFieldBD generateDefault;
	StringFieldBD alwaysOriginate;
	StringFieldBD metric;
	StringFieldBD metricType;

	public ProcessGenGrp(ProcessNode processNode) {
		super();
		setLabel("General");
		this.processNode = processNode;
		this.processID = processNode.getProcessid();
		this.ospfModel = processNode.getOSPFModel();
		// construct() must come first, because populate() writes into the field widgets it creates
		// and they are null until then.
		construct();
		populate();
	}

	public void construct() {

		add(constructProcessDetGrp());
		add(constructDefaultRouteGrp());

		StdGroupButtonBD edit = new StdGroupButtonBD(ButtonType.EDIT) {

			public void m$action() {

				// The dialog is given the model and process ID, not these widgets, so this panel
				// only learns of its changes by reading the model back.
				EditProcessGenDlg editDlg = new EditProcessGenDlg(ospfModel, processID);
				editDlg.open();
				int closestatus = editDlg.getAction();
				// Only an action code of 0 triggers a reload from the model and a redraw; any
				// other code leaves the displayed values as they were.
				if (closestatus == 0) {
					ProcessGenGrp.this.populate();
					ProcessGenGrp.this.refresh();
				}
			}
		};
		// Places the edit button at grid column 0, row 3, pinned to the top-right of its cell
		// without stretching; the large vertical weight gives this row most of the spare height.
		add(edit, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(0.0d).setWeighty(7.0d).setAnchor(
				AnchorType.NORTHEAST).setFill(FillType.NONE));
	}

	public GroupBD constructProcessDetGrp() {
		GroupBD leftGrp = null;
		GroupBD rightGrp = null;
		processDetGrp = new GroupBD();
		// Horizontal layout puts the left column of value fields beside the right column of flag
		// labels.
		processDetGrp._layoutMode = Orientation.HORIZONTAL;
		leftGrp = new GroupBD();
		rightGrp = new GroupBD();

		processid = new IntegerFieldBD();
		processid.setAlias("Process ID");
		processid._options.incl(FieldOption.READONLY);
		routerid = new IPAddressFieldBD();
		routerid.setAlias("Router ID");
		routerid._options.incl(FieldOption.READONLY);

		adminStatus = new StringFieldBD();
		adminStatus.setAlias("Admin Status");
		adminStatus._options.incl(FieldOption.READONLY);

		noOfAreas = new IntegerFieldBD();
		noOfAreas.setAlias("Number Of Areas");
		noOfAreas._options.incl(FieldOption.READONLY);

		logAdjacency = new LabelBD();
		// Each flag label starts with the tick image; populate() then sets tick or notick from the
		// matching process flag, so this initial image never survives construction.
		logAdjacency.setImage(Descr.getInstance().getResource("images/tick.gif"));
		logAdjacency.setText("Log Adjacency");

		detailLogging = new LabelBD();
		detailLogging.setImage(Descr.getInstance().getResource("images/tick.gif"));
		detailLogging.setText("Detail Logging");

		abrStatus = new LabelBD();
		abrStatus.setImage(Descr.getInstance().getResource("images/tick.gif"));
		abrStatus.setText("Area Border Router Status");

		asbrStatus = new LabelBD();
		asbrStatus.setImage(Descr.getInstance().getResource("images/tick.gif"));
		asbrStatus.setText("Autonomous System Border Router Status");

		leftGrp.add(processid);
		leftGrp.add(routerid);
		leftGrp.add(noOfAreas);
		leftGrp.add(adminStatus);

		rightGrp.add(logAdjacency);
		rightGrp.add(detailLogging);
		rightGrp.add(abrStatus);
		rightGrp.add(asbrStatus);

		processDetGrp.add(leftGrp);
		processDetGrp.add(rightGrp);
		return processDetGrp;
	}
	public GroupBD constructDefaultRouteGrp() {
		GroupBD leftGrp = null;
		GroupBD rightGrp = null;
		defaultRouteGrp = new GroupBD();
		defaultRouteGrp.setLabel("Default Information Originate");
		defaultRouteGrp._layoutMode = Orientation.HORIZONTAL;

		leftGrp = new GroupBD();
		rightGrp = new GroupBD();
		generateDefault = new StringFieldBD();
		generateDefault.setAlias("Default Information Originate");
		generateDefault._options.incl(FieldOption.READONLY);

		alwaysOriginate = new StringFieldBD();
		alwaysOriginate.setAlias("Originate Always");
		alwaysOriginate._options.incl(FieldOption.READONLY);

		metric = new StringFieldBD();
		metric.setAlias("Metric");
		metric._options.incl(FieldOption.READONLY);

		metricType = new StringFieldBD();
		metricType.setAlias("Metric Type");
		metricType._options.incl(FieldOption.READONLY);

		leftGrp.add(generateDefault);
		leftGrp.add(alwaysOriginate);

		rightGrp.add(metricType);
		rightGrp.add(metric);

		defaultRouteGrp.add(leftGrp);
		defaultRouteGrp.add(rightGrp);
		return defaultRouteGrp;
	}

	public void populate() {
		// Fetches the process again on every call, so edits made through the dialog are picked up.
		process = ospfModel.getProcess(processID);
		processid.setVal(process.getProcessid());
		routerid.setVal(process.getRouterid());
		noOfAreas.setVal(process.getNoOfAreas());
		// Admin status is written only when its value is non-zero; for 0 the field keeps whatever
		// it held before.
		if (process.getAdminStatus().getValue() != 0)
			adminStatus.setVal(process.getAdminStatus().getDescr());

		// Each boolean flag picks between the tick and notick images; for example, a process with
		// log adjacency off shows notick beside "Log Adjacency".
		if (process.isLogAdjacency())
			logAdjacency.setImage(Descr.getInstance().getResource("images/tick.gif"));
		else
			logAdjacency.setImage(Descr.getInstance().getResource("images/notick.gif"));

		if (process.isDetailLogging())
			detailLogging.setImage(Descr.getInstance().getResource("images/tick.gif"));
		else
			detailLogging.setImage(Descr.getInstance().getResource("images/notick.gif"));

		if (process.isABRStatus())
			abrStatus.setImage(Descr.getInstance().getResource("images/tick.gif"));
		else
			abrStatus.setImage(Descr.getInstance().getResource("images/notick.gif"));

		if (process.isASBRStatus())
			asbrStatus.setImage(Descr.getInstance().getResource("images/tick.gif"));
		else
			asbrStatus.setImage(Descr.getInstance().getResource("images/notick.gif"));

		defaultRoute = process.getDefaultRoute();

		// A null default route means default-information originate is off. The generate field then
		// reads "Disabled", and the three dependent fields are cleared to null so that values from
		// an earlier populate() do not linger.
		if (defaultRoute != null) {
			generateDefault.setVal("Enabled");
			if (defaultRoute.isAlwaysOriginate())
				alwaysOriginate.setVal("Enabled");
			else
				alwaysOriginate.setVal("Disabled");

			metric.setVal(defaultRoute.getMetric());
			// The stored metric type is a code; MetricType.lookupEnum maps it to the enum entry
			// whose description is displayed.
			metricType.setVal(MetricType.lookupEnum(defaultRoute.getMetricType()).getDescr());
		} else {
			generateDefault.setVal("Disabled");
			alwaysOriginate.setVal(null);
			metric.setVal(null);
			metricType.setVal(null);
		}
	}
}
