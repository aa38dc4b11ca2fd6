/*
 * Builds a home dashboard for one device and fills it from the device's model controllers. The
 * dashboard shows system facts, per-module resource use, redundancy counts, load-balancing counts,
 * connection figures and an FAQ help launcher. construct creates every widget and keeps the ones
 * that show data in fields. populate then looks up each controller through Class objects cached in
 * static fields; if a controller already reports CONSTRUCTED its widgets are filled at once, and
 * otherwise this screen is registered as its listener so modelStateChange can do the same fill
 * later and then unregister. Clickable link labels go through switchOutlookBar, which activates a
 * toolbar in the frame and runs one of its items.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.home;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.ModelStateChangeListener;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.FrameCreator;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.B2BRedundancy;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.Chassis;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.ContainmentController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.Module;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Owner;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServicesValuesIterator;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupsValuesIterator;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.ModuleResource;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.SysResource;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.SystemController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LinkLabelBD;
import com.cisco.nm.uid.base.ProgressBarBD;
import com.cisco.nm.uid.base.ProgressBarColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.util.Log;

/**
 * Serves as both the visible content and the state listener for the controllers it reads. Every
 * private populate method writes only into widgets created by construct, so construct must have
 * run before any fill path is taken.
 */
public class HomePageScreen extends ContentGroupBD implements ModelStateChangeListener {
    /**
     * These controller fields stay null until populate assigns them. Each populate helper
     * dereferences its controller, so it can only run after the matching assignment in populate.
     */
    ContainmentController containmentController;
    SystemController systemController;
    VersionController versionController;
    ServiceController serviceCtrl;
    KeepaliveController keepaliveCtrl;
    SourceGroupController sourceGroupCtrl;
    CircuitsController cktCtrl;
    OwnerRulesController ownerCtrl;
    /**
     * Assigned afresh by populateSysGrp on each fill: chassis from the containment controller,
     * sysResource from the system controller.
     */
    Chassis chassis;
    SysResource sysResource;

    /**
     * Read-only fields of the system summary. flashLocked, flashOper, type and licensedCmdSetVal
     * are filled from the version controller; the product, serial, MAC and version fields come
     * from the chassis, and upSince comes from the system controller.
     */
    StringFieldBD prdtName, serialNo, baseMACAddr, swVersion, flashLocked, flashOper, type, upSince;
    LabelBD licensedCmdSet, licensedCmdSetVal;

    /**
     * Per-module table whose columns populateSysGrp fills in parallel, appending one value to
     * every column for each row.
     */
    TableBD resourceTbl;
    StringColumnBD modNameCol, modNumCol, serialNoCol, statusCol;
    ProgressBarColumnBD cpuUsedCol, memUsedCol, powerCol;

    /**
     * Percentage bars shown on the Graphs tab. The string fields on the next line hold the
     * matching raw counts for the Absolute Values tab, and the service controller feeds both.
     */
    ProgressBarBD totConnections, totalloc, currentloc, totalbac, currentbac, totReusedConnection;
    StringFieldBD totConnectionsVal, totallocVal, currentlocVal, totalbacVal, currentbacVal, totReusedConnectionVal;
    LabelBD svcVal, svcsUpVal, svcsDownVal, svcsSuspendedVal;

    LabelBD kaliveVal, kaliveUpVal, kaliveSuspendedVal, kaliveDownVal;
    LabelBD totActRulesVal, totInactRulesVal, sourceGroupsVal;
    LabelBD activeVipsVal, standbyVipsVal, activeInterfacesVal, standbyInterfacesVal, activeSourceVal, suspendedSourceVal;
    /**
     * Counters written by the populate methods. Each fill resets its own counters to zero before
     * counting, so repeated fills replace the totals instead of adding to them.
     */
    int actRules, suspRules, actService, suspService, downService, nofSourceGroup;

    FAQField faq;

    LabelBD redundancyImgVal, redundancyVal;
    StringFieldBD redundancyState;

    GroupBD redSummaryGrp, sysSummaryGrp, resourceGrp, servicesSummaryGrp, connectionsGraphGrp, connectionsValGrp;
    GroupBD serviceGrp, keepaliveGrp, rulesGrp, redundantVipsGrp, redundantIfGrp, FAQGrp, sourceGrp, b2bGrp;
    Device _device;

    /**
     * Status icons picked by index: 0 active, 1 down, 2 dying, 3 suspended.
     */
    private static final String[] imageNames = {"images/status/active16.gif",
	    "images/status/down16.gif","images/status/dying16b.gif",
	    "images/status/suspend16.gif"};

    /**
     * Builds the widgets before refresh because refresh and every later fill work on the fields
     * that construct assigns. populate is not called here, so device data appears only once
     * populate is invoked separately.
     */
    public HomePageScreen(Device dev) throws Exception{
        _device = dev;
	// construct the UI
	construct();
	// refresh the objects
	refresh();
	setHelpTag("home_page");
    }

    /**
     * The call order below matters. constructRedSummaryGrp reads redundantVipsGrp, redundantIfGrp
     * and b2bGrp, and constructServicesGrp reads serviceGrp, rulesGrp, keepaliveGrp and sourceGrp.
     * Those fields must therefore be built first, or null would be added to the parent groups.
     */
    void construct() {
	GroupBD topGrp = new GroupBD();
	topGrp.setLabel("System Overview");
	topGrp.setImage(Descr.getInstance().getResource("images/tab_sys_overview.gif"));

	// construct Connections Graph Group
	connectionsGraphGrp = constructConnectionsGraphGrp();

	// construct Connections Value Group
	connectionsValGrp = constructConnectionValGrp();

	// construct Services Grp
        serviceGrp = constructServiceGrp();

	// construct keep alive grp
	keepaliveGrp = constructNamedKeepaliveGrp();

	// construct Rules grp
	rulesGrp = constructRulesGrp();

	// construct vips grp
	redundantVipsGrp = constructRedundantVipsGrp();

	// construct interface grp
	redundantIfGrp = constructRedundantIfGrp();

	// construct source group
	sourceGrp = constructSourceGrp();

	// construct box2box grp
	b2bGrp = constructB2BGrp();

	// construct sysSummarygrp
	sysSummaryGrp = constructSysSummaryGrp();

	// construct resource grp
	resourceGrp = constructResourceGrp();

	// construct the redundancy summary grp
	redSummaryGrp = constructRedSummaryGrp();

	// Built only after the services, keepalive, rules and source groups it combines.
	servicesSummaryGrp = constructServicesGrp();

	// construct FAQ grp
	FAQGrp = constructFAQ();

	GroupBD topLeftGrp = new GroupBD();
	topLeftGrp.add(sysSummaryGrp,
		       GBCHelper.getGBC(0,0,1.0,1.0, FillType.VERTICAL));

	GroupBD topRightGrp = new GroupBD();
	topRightGrp.add(resourceGrp,
			GBCHelper.getGBC(0,0,1.0,1.0, FillType.BOTH));
	topRightGrp.add(redSummaryGrp,
			GBCHelper.getGBC(0,1,1.0, 0.0, FillType.HORIZONTAL));

	topGrp.add(topLeftGrp,
		   GBCHelper.getGBC(0,0,1.0,1.0, FillType.BOTH));
	topGrp.add(topRightGrp,
		   GBCHelper.getGBC(1,0,1.0,1.0, FillType.BOTH));

	GroupBD bottomGrp = new GroupBD();
	// The graph and value groups become the two tabs of one variant, so both views share the same
	// space. Each tab takes its caption from the setLabel call just before it is stored.
	VariantBD connectionVar = new VariantBD();
	connectionVar._type = VariantType.TAB;
	GroupBD[] connGrp = new GroupBD[2];

	connGrp[0] = connectionsGraphGrp;
	connGrp[0].setLabel("Graphs");
	connGrp[1] = connectionsValGrp;
	connGrp[1].setLabel("Absolute Values");
	connectionVar._groups = connGrp;
	GroupBD connSummaryGrp = new GroupBD();
        connSummaryGrp.setLabel("Connections Dashboard");
	connSummaryGrp.setImage(Descr.getInstance().getResource("images/tab_connection.gif"));
	connSummaryGrp.add(connectionVar, GBCHelper.getGBC(0,0,1.0,1.0, FillType.BOTH));

	bottomGrp.add(servicesSummaryGrp,
		      GBCHelper.getGBC(0,0,0.8,1.0, FillType.BOTH));
	bottomGrp.add(connSummaryGrp,
		      GBCHelper.getGBC(1,0,1.2,1.0, FillType.BOTH));

	// complete UI
	GroupBD mainGrp = new GroupBD();
	// setGridwidth(2) lets the system overview and the FAQ row stretch across both dashboards
	// placed side by side between them.
	mainGrp.add(topGrp,
		    GBCHelper.getGBC(0,0, 1.0,1.0, FillType.BOTH).setGridwidth(2));

	mainGrp.add(servicesSummaryGrp,
		    GBCHelper.getGBC(0,1,1.0,1.0, FillType.BOTH));
	mainGrp.add(connSummaryGrp,
		    GBCHelper.getGBC(1,1,1.0,1.0, FillType.BOTH));
	mainGrp.add(FAQGrp,
		    GBCHelper.getGBC(0,2,1.0,1.0, FillType.BOTH).setGridwidth(2));
	add(mainGrp);
    }

    /**
     * Builds the box-to-box block. It holds a link that opens the box-to-box redundancy view
     * through switchOutlookBar(6), an icon and text pair that populateRedundancyGrp sets to
     * Enabled or Disabled, and a read-only State field.
     */
    GroupBD constructB2BGrp() {
        GroupBD grp = new GroupBD();
        // constuct the label
	LinkLabelBD b2b = new LinkLabelBD() {
		public void m$action() {
                    switchOutlookBar(6);
		}
	    };
	b2b._image = Util.getImageURL("redundancy/box_box_redundancy16.gif");
	b2b._text = "Box-to-Box Redundancy";
	// construct the value labels
	redundancyImgVal = new LabelBD();
	redundancyVal = new LabelBD();
	// Redundancy Current State
	redundancyState = new StringFieldBD();
	redundancyState._options.incl(FieldOption.READONLY);
	redundancyState.setAlias("State");
	redundancyState.setWidth("XXXXXXXXX");

	GroupBD b2bState = new GroupBD();

	b2bState.add(redundancyImgVal,
		     GBCHelper.getGBC(0,0));
	b2bState.add(redundancyVal,
		     GBCHelper.getGBC(1,0));
	grp.add(b2b,
		GBCHelper.getGBC(0,0,2,1,1.0,0.0));
	grp.add(b2bState,
		GBCHelper.getGBC(0,1,2,1));
	grp.add(redundancyState,
		GBCHelper.getGBC(0,2,1.0,1.0));
	return grp;
    }

    /**
     * Source-group block: a link that opens index 5 of switchOutlookBar, plus Active and Suspended
     * counts filled by populateSourceGroupGrp, each shown next to the active or suspended icon.
     */
    GroupBD constructSourceGrp() {
        GroupBD grp = new GroupBD();

        LinkLabelBD source = new LinkLabelBD() {
                public void m$action() {
                    switchOutlookBar(5);
		}
	    };
        source._image = Util.getImageURL("loadbalancing/sourcegroups/sourcegroup_root.gif");
	source._text = "Source Groups";
        LabelBD activeSource = new LabelBD();
	activeSource.setText("Active:");
        activeSourceVal = new LabelBD();
        LabelBD activeSourceImg = new LabelBD();
        activeSourceImg.setImage(Util.getImageURL(imageNames[0]));
        LabelBD suspendedSource = new LabelBD();
	suspendedSource.setText("Suspended:");
        suspendedSourceVal = new LabelBD();
        LabelBD suspendedSourceImg = new LabelBD();
        suspendedSourceImg.setImage(Util.getImageURL(imageNames[3]));

        grp.add(source, GBCHelper.getGBC(0, 0, 3, 1, 1.0, 0.0, FillType.NONE));
        grp.add(activeSource, GBCHelper.getGBC(0,1,1,1,1.0,0.0, FillType.NONE));
        grp.add(activeSourceVal, GBCHelper.getGBC(1,1,1,1,1.0,0.0,FillType.NONE));
        grp.add(activeSourceImg, GBCHelper.getGBC(2,1,1,1,1.0,0.0,FillType.NONE));

        grp.add(suspendedSource,GBCHelper.getGBC(0,2,1,1,1.0,0.0,FillType.NONE));
        grp.add(suspendedSourceVal, GBCHelper.getGBC(1,2,1,1,1.0,0.0,FillType.NONE));
        grp.add(suspendedSourceImg,GBCHelper.getGBC(2,2,1,1,1.0,0.0,FillType.NONE));

        return grp;
    }

    /**
     * FAQ row: a combo of entries with a Go button that opens help for the entry currently chosen.
     */
    GroupBD constructFAQ() {
	GroupBD grp = new GroupBD();

	// contruct the combo box
	faq = new FAQField();
	faq._alias = "FAQ";
	faq._options.incl(FieldOption.COMBO_WHITE_BG);

	// contruct the button
	ButtonBD goBtn = new ButtonBD() {
		// Env.launchHelp takes a group rather than a tag, so a throwaway group is built and its
		// help tag is set to the label of the selected FAQ entry.
		public void m$action() throws Exception {
		    GroupBD grp = new GroupBD();
		    // get the current selected value
		    grp.setHelpTag(faq.getVal().getLabel());
		    Env.launchHelp(grp);
		}
	    };
	goBtn._label = "Go";

	grp.add(faq, GBCHelper.getGBC(0,0,1.0,0.0, FillType.HORIZONTAL));
	grp.add(goBtn, GBCHelper.getGBC(2,0,0.0,0.0, FillType.HORIZONTAL));
	return grp;
    }

    /**
     * Builds the read-only system summary fields. It assigns sysSummaryGrp itself as well as
     * returning it, so construct stores the same reference again.
     */
    GroupBD constructSysSummaryGrp() {
	GroupBD leftGrp = new GroupBD();
	leftGrp.setLabel("");

	GroupBD rightGrp = new GroupBD();
	rightGrp.setLabel("");

	prdtName = new StringFieldBD();
	prdtName.setAlias("Product Name");
	prdtName._options.incl(FieldOption.READONLY);

	serialNo = new StringFieldBD();
	serialNo.setAlias("Serial Number");
	serialNo._options.incl(FieldOption.READONLY);

	baseMACAddr = new StringFieldBD();
	baseMACAddr.setAlias("Base MAC Address");
	baseMACAddr._options.incl(FieldOption.READONLY);

	swVersion = new StringFieldBD();
	swVersion.setAlias("Software Version");
	swVersion._options.incl(FieldOption.READONLY);

	upSince = new StringFieldBD();
	upSince.setWidth("1XXXXXXXXXXXXXXXXXXXXXXX28");
	upSince.setAlias("Up Since");
	upSince._options.incl(FieldOption.READONLY);

	flashLocked = new StringFieldBD();
	flashLocked.setAlias("Flash Locked");
	flashLocked._options.incl(FieldOption.READONLY);

	flashOper = new StringFieldBD();
	flashOper.setAlias("Flash Operational");
	flashOper._options.incl(FieldOption.READONLY);

	type = new StringFieldBD();
	type.setAlias("Type");
	type._options.incl(FieldOption.READONLY);

        // The licensed command sets use a label pair at an explicit grid position rather than a
        // field, so populateVersionGrp sets the value with setText.
        licensedCmdSet = new LabelBD();
        licensedCmdSet.setText("Licensed Cmd Set(s):");
	licensedCmdSet._options.incl(FieldOption.READONLY);

        licensedCmdSetVal = new LabelBD();

	/* manually lay down the grps */
	sysSummaryGrp = new GroupBD();

	sysSummaryGrp.add(prdtName);
	sysSummaryGrp.add(serialNo);
	sysSummaryGrp.add(baseMACAddr);
	sysSummaryGrp.add(swVersion);
	sysSummaryGrp.add(flashLocked);
	sysSummaryGrp.add(flashOper);
	sysSummaryGrp.add(type);
        sysSummaryGrp.add(licensedCmdSet,
                          GBCHelper.getGBC(0,7,1,1,1.0,0.0, FillType.NONE));
        sysSummaryGrp.add(licensedCmdSetVal,
                          GBCHelper.getGBC(1,7,1,1,1.0,0.0, FillType.NONE));
	sysSummaryGrp.add(upSince,
			  GBCHelper.getGBC(0,8,2,1,1.0,1.0));
	return sysSummaryGrp;
    }

    /**
     * Defines the resource columns; the add order puts slot first, then name, serial, status and
     * the three bars. populateSysGrp appends to each column once per row, so any column added here
     * needs a matching appVal there to keep rows aligned.
     */
    GroupBD constructResourceGrp() {
	modNameCol = new StringColumnBD();
	modNameCol.setLabel("Module Name");

	modNumCol = new StringColumnBD();
	modNumCol.setLabel("Slot");
        modNumCol.setWidth("XX");

	serialNoCol = new StringColumnBD();
	serialNoCol.setLabel("Serial Number");

	statusCol = new StringColumnBD();
	statusCol.setLabel("Status");
        statusCol.setWidth("Secondary");

	cpuUsedCol = new ProgressBarColumnBD();
	cpuUsedCol.setLabel("CPU Utilization");

	memUsedCol = new ProgressBarColumnBD();
	memUsedCol.setLabel("Memory Utilization");

	powerCol = new ProgressBarColumnBD();
	powerCol.setLabel("Power");
        powerCol.setWidth("Power");
	powerCol.setUnits("%");

	// Columns are added in display order, which differs from the order in which they were created
	// above.
	resourceTbl = new TableBD();
	resourceTbl.add(modNumCol);
	resourceTbl.add(modNameCol);
	resourceTbl.add(serialNoCol);
	resourceTbl.add(statusCol);
	resourceTbl.add(cpuUsedCol);
	resourceTbl.add(memUsedCol);
	resourceTbl.add(powerCol);
	GroupBD resourceGrp = new GroupBD();
	resourceGrp.setLabel("Resources");
	resourceGrp.add(resourceTbl);
	return resourceGrp;
    }

    /**
     * Places the VIP, interface and box-to-box blocks in one row. All three fields must already
     * hold their built groups when this runs.
     */
    GroupBD constructRedSummaryGrp() {
	GroupBD group = new GroupBD();
	group.setLabel("Redundancy");
	group.add(redundantVipsGrp, GBCHelper.getGBC(0,0,1.0,1.0, FillType.NONE));
	group.add(redundantIfGrp, GBCHelper.getGBC(1,0,1.0,1.0, FillType.NONE));
	group.add(b2bGrp, GBCHelper.getGBC(2,0,1.0,1.0, FillType.NONE));
	return group;
    }

    /**
     * Redundant interface block. Its link opens index 4, which picks the second redundancy type on
     * the VIP/VIF screen, and populateRedundancyGrp fills its two counts.
     */
    GroupBD constructRedundantIfGrp() {
	LinkLabelBD redundantIf = new LinkLabelBD() {
		public void m$action() {
		    switchOutlookBar(4);
		}
	    };
	redundantIf._image = Util.getImageURL("redundancy/vip_vif_redundancy16b.gif");
	redundantIf.setText("Redundant Interfaces");

	LabelBD activeInterfaces = new LabelBD();
	activeInterfaces.setText("Active Interfaces:");
	activeInterfacesVal = new LabelBD();
	LabelBD standbyInterfaces = new LabelBD();
	standbyInterfaces.setText("Backup Interfaces:");
	standbyInterfacesVal = new LabelBD();
        LabelBD suspendedInterfacesImg = new LabelBD();
        suspendedInterfacesImg.setImage(Util.getImageURL(imageNames[3]));
        LabelBD activeInterfacesImg = new LabelBD();
        activeInterfacesImg.setImage(Util.getImageURL(imageNames[0]));

	GroupBD group = new GroupBD();
	group.add(redundantIf, GBCHelper.getGBC(0,0,3,1,1.0,0.0, FillType.NONE));
        group.add(activeInterfaces,GBCHelper.getGBC(0,2,1,1,1.0,0.0, FillType.NONE));
	group.add(activeInterfacesVal,GBCHelper.getGBC(1,2,1,1,1.0,0.0, FillType.NONE));
        group.add(activeInterfacesImg,GBCHelper.getGBC(2,2,1,1,1.0,0.0,FillType.NONE));
	group.add(standbyInterfaces,GBCHelper.getGBC(0,3,1,1,1.0,0.0, FillType.NONE));
	group.add(standbyInterfacesVal,GBCHelper.getGBC(1,3,1,1,1.0,0.0,FillType.NONE));
        group.add(suspendedInterfacesImg,GBCHelper.getGBC(2,3,1,1,1.0,0.0,FillType.NONE));
    
	return group;
    }

    /**
     * Redundant VIP block. Its link opens index 3, which picks the first redundancy type on the
     * same screen as the interface block.
     */
    GroupBD constructRedundantVipsGrp() {
	LinkLabelBD redundantVips = new LinkLabelBD() {
		public void m$action() {
		    switchOutlookBar(3);
		}
	    };
	redundantVips._image = Util.getImageURL("redundancy/vip_vif_redundancy16b.gif");
	redundantVips.setText("Redundant Virtual IPs");

	LabelBD activeVips = new LabelBD();
	activeVips.setText("Active VIPs:");
	activeVipsVal = new LabelBD();
	LabelBD standbyVips = new LabelBD();
	standbyVips.setText("Backup VIPs:");
	standbyVipsVal = new LabelBD();
        LabelBD suspendedVipsImg = new LabelBD();
        suspendedVipsImg.setImage(Util.getImageURL(imageNames[3]));
        LabelBD activeVipsImg = new LabelBD();
        activeVipsImg.setImage(Util.getImageURL(imageNames[0]));

	GroupBD group = new GroupBD();

	group.add(redundantVips,GBCHelper.getGBC(0,0,3,1,1.0,0.0,FillType.NONE));
        group.add(activeVips,GBCHelper.getGBC(0,1,1,1,1.0,0.0,FillType.NONE));
        group.add(activeVipsVal, GBCHelper.getGBC(1,1,1,1,1.0,0.0,FillType.NONE));
        group.add(activeVipsImg,GBCHelper.getGBC(2,1,1,1,1.0,0.0,FillType.NONE));
	group.add(standbyVips,GBCHelper.getGBC(0,2,1,1,1.0,0.0,FillType.NONE));
        group.add(standbyVipsVal,GBCHelper.getGBC(1,2,1,1,1.0,0.0, FillType.NONE));
        group.add(suspendedVipsImg, GBCHelper.getGBC(2,2,1,1,1.0,0.0,FillType.NONE));
	return group;
    }

    /**
     * Combines services and content rules on the left with keepalives and source groups on the
     * right, under the Load Balancing Dashboard caption and icon.
     */
    GroupBD constructServicesGrp() {
	GroupBD grp = new GroupBD();

	GroupBD leftGrp = new GroupBD();
	leftGrp.add(serviceGrp,GBCHelper.getGBC(0,0,1.0,0.0, FillType.NONE));
	leftGrp.add(rulesGrp,GBCHelper.getGBC(0,1,1.0,1.0, FillType.NONE));

	GroupBD rightGrp = new GroupBD();
	rightGrp.add(keepaliveGrp,GBCHelper.getGBC(0,0,1.0,0.0, FillType.NONE));
	rightGrp.add(sourceGrp, GBCHelper.getGBC(0,1,1.0,1.0, FillType.NONE));

	grp.add(leftGrp, GBCHelper.getGBC(0,0,1.0,1.0, FillType.NONE));
	grp.add(rightGrp, GBCHelper.getGBC(1,0,1.0,1.0, FillType.NONE));
	grp.setLabel("Load Balancing Dashboard");
	grp.setImage(Descr.getInstance().getResource("images/tab_services.gif"));
	return grp;
    }

    /**
     * Keepalive block showing Active, Down and Suspended counts set by populateKeepaliveGrp. Its
     * link opens index 1.
     */
    GroupBD constructNamedKeepaliveGrp() {
	LinkLabelBD kalive = new LinkLabelBD() {
		public void m$action() {
		    switchOutlookBar(1);
		}
	    };
	kalive.setText("Named Keepalives");
        kalive.setImage(Util.getImageURL("loadbalancing/keepalives/keepalive_leaf.gif"));
	kaliveVal = new LabelBD();

	LabelBD kaliveUp = new LabelBD();
	kaliveUp.setText("Active:");
	kaliveUpVal = new LabelBD();

	LabelBD kaliveSuspended = new LabelBD();
	kaliveSuspended.setText("Suspended:");
	kaliveSuspendedVal = new LabelBD();

	LabelBD kaliveDown = new LabelBD();
	kaliveDown.setText("Down:");
	kaliveDownVal = new LabelBD();

        LabelBD upImg = new LabelBD();
        upImg.setImage(Util.getImageURL(imageNames[0]));
	LabelBD downImg = new LabelBD();
        downImg.setImage(Util.getImageURL(imageNames[1]));
        LabelBD dyingImg = new LabelBD();
        dyingImg.setImage(Util.getImageURL(imageNames[2]));
        LabelBD suspendImg = new LabelBD();
        suspendImg.setImage(Util.getImageURL(imageNames[3]));

	GroupBD group = new GroupBD();
	group.add(kalive,GBCHelper.getGBC(0,0,3,1,1.0,0.0,FillType.NONE));
	group.add(kaliveVal,GBCHelper.getGBC(1,0,2,1,1.0,0.0,FillType.NONE));
	group.add(kaliveUp,GBCHelper.getGBC(0,1,1,1,1.0,0.0,FillType.NONE));
	group.add(kaliveUpVal,GBCHelper.getGBC(1,1,1,1,1.0,0.0,FillType.NONE));
        group.add(upImg, GBCHelper.getGBC(2,1,1,1,1.0,0.0,FillType.NONE));
	group.add(kaliveDown,GBCHelper.getGBC(0,2,1,1,1.0,0.0,FillType.NONE));
	group.add(kaliveDownVal,GBCHelper.getGBC(1,2,1,1,1.0,0.0,FillType.NONE));
        group.add(downImg, GBCHelper.getGBC(2,2,1,1,1.0,0.0,FillType.NONE));
	group.add(kaliveSuspended,GBCHelper.getGBC(0,3,1,1,1.0,0.0,FillType.NONE));
	group.add(kaliveSuspendedVal,GBCHelper.getGBC(1,3,1,1,1.0,0.0,FillType.NONE));
        group.add(suspendImg, GBCHelper.getGBC(2,3,1,1,1.0,0.0,FillType.NONE));
	return group;
    }

    /**
     * Services block. Its link opens index 0, and populateServiceGrp sets the Active, Down and
     * Suspended counts.
     */
    GroupBD constructServiceGrp() {
        LinkLabelBD svc = new LinkLabelBD() {
		public void m$action() {
		    switchOutlookBar(0);
		}
	    };
        svc.setText("Services");
        svc.setImage(Util.getImageURL("loadbalancing/services/service_leaf.gif"));
	svcVal = new LabelBD();

        LabelBD svcsUp = new LabelBD();
	svcsUp.setText("Active:");
	svcsUpVal = new LabelBD();

        LabelBD svcsDown = new LabelBD();
	svcsDown.setText("Down:");
	svcsDownVal = new LabelBD();

        LabelBD svcsSuspended = new LabelBD();
        // Fixed widths on the Suspended label and its value keep the count column from shifting as
        // the numbers change.
        svcsSuspended.setWidth("XXXXXXXXXXXXXXXXXX");
	svcsSuspended.setText("Suspended:");
	svcsSuspendedVal = new LabelBD();
        svcsSuspendedVal.setWidth("XXXX");

        LabelBD upImg = new LabelBD();
        upImg.setImage(Util.getImageURL(imageNames[0]));
	LabelBD downImg = new LabelBD();
        downImg.setImage(Util.getImageURL(imageNames[1]));
        LabelBD dyingImg = new LabelBD();
        dyingImg.setImage(Util.getImageURL(imageNames[2]));
        LabelBD suspendImg = new LabelBD();
        suspendImg.setImage(Util.getImageURL(imageNames[3]));

	GroupBD group = new GroupBD();
	group.add(svc,GBCHelper.getGBC(0,0,3,1,1.0,0.0,FillType.NONE));

        group.add(svcsUp,GBCHelper.getGBC(0,1,1,1,1.0,0.0,FillType.NONE));
	group.add(svcsUpVal,GBCHelper.getGBC(1,1,1,1,0.0,0.0,FillType.NONE));
        group.add(upImg, GBCHelper.getGBC(2,1,1,1,0.0,0.0,FillType.NONE));

        group.add(svcsDown,GBCHelper.getGBC(0,2,1,1,1.0,0.0,FillType.NONE));
	group.add(svcsDownVal,GBCHelper.getGBC(1,2,1,1,0.0,0.0,FillType.NONE));
        group.add(downImg, GBCHelper.getGBC(2,2,1,1,0.0,0.0,FillType.NONE));

	group.add(svcsSuspended,GBCHelper.getGBC(0,3,1,1,1.0,0.0,FillType.NONE));
	group.add(svcsSuspendedVal,GBCHelper.getGBC(1,3,1,1,0.0,0.0,FillType.NONE));
        group.add(suspendImg, GBCHelper.getGBC(2,3,1,1,0.0,0.0,FillType.NONE));
	return group;
    }

    /**
     * Content rules block. Its link opens index 2, and populateContentRuleGrp sets the totals
     * summed over all owners.
     */
    GroupBD constructRulesGrp() {
	LinkLabelBD rules = new LinkLabelBD() {
		public void m$action() {
		    switchOutlookBar(2);
		}
	    };
	rules.setText("Content Rules");
        rules.setImage(Util.getImageURL("images/policy_leaf.gif"));

        LabelBD totActRules = new LabelBD();
	totActRules.setText("Active:");
	totActRulesVal = new LabelBD();

        LabelBD totInactRules = new LabelBD();
	totInactRules.setText("Suspended:");
	totInactRulesVal = new LabelBD();

        LabelBD sourceGroups = new LabelBD();
	sourceGroups.setText("Source Groups");
	sourceGroupsVal = new LabelBD();

        LabelBD upImg = new LabelBD();
        upImg.setImage(Util.getImageURL(imageNames[0]));
        LabelBD suspendImg = new LabelBD();
        suspendImg.setImage(Util.getImageURL(imageNames[3]));

	GroupBD group = new GroupBD();
	group.add(rules,GBCHelper.getGBC(0,0,3,1,1.0,0.0,FillType.NONE));
        group.add(totActRules,GBCHelper.getGBC(0,1,1,1,1.0,0.0,FillType.NONE));
	group.add(totActRulesVal,GBCHelper.getGBC(1,1,1,1,1.0,0.0,FillType.NONE));
        group.add(upImg, GBCHelper.getGBC(2,1,1,1,1.0,0.0,FillType.NONE));

	group.add(totInactRules,GBCHelper.getGBC(0,2,1,1,1.0,0.0,FillType.NONE));
	group.add(totInactRulesVal,GBCHelper.getGBC(1,2,1,1,1.0,0.0,FillType.NONE));
        group.add(suspendImg, GBCHelper.getGBC(2,2,1,1,1.0,0.0,FillType.NONE));

	return group;
    }

    /**
     * Builds the percentage bars. The Total Connections bar is scaled against the fixed 1.25
     * million named by the label beside it; the local, backup and reused bars are scaled against
     * the current total connection count.
     */
    GroupBD constructConnectionsGraphGrp() {

	totConnections = new ProgressBarBD();
	totConnections.setUnits("%");
	totConnections.setLabel("Total Connections");

        // Holds only caption text, naming the capacity the Total Connections bar is measured
        // against; no fill ever changes it.
        LabelBD dummy = new LabelBD();
        dummy.setText("of 1.25 Million Connections");

	totalloc = new ProgressBarBD();
	totalloc.setUnits("%");
	totalloc.setLabel("Total");

	currentloc = new ProgressBarBD();
	currentloc.setUnits("%");
	currentloc.setLabel("Current");

	totalbac = new ProgressBarBD();
	totalbac.setUnits("%");
	totalbac.setLabel("Total");

	currentbac = new ProgressBarBD();
	currentbac.setUnits("%");
	currentbac.setLabel("Current");

	totReusedConnection = new ProgressBarBD();
	totReusedConnection.setUnits("%");
	totReusedConnection.setLabel("Total Reused Connections");

	// this group is required to put one above the other
	GroupBD totalConnection = new GroupBD();
	totalConnection.add(totConnections, GBCHelper.getGBC(0,0,1.5,0.0,FillType.HORIZONTAL));
        totalConnection.add(dummy, GBCHelper.getGBC(2,0,0.5,0.0,FillType.HORIZONTAL));
	totalConnection.add(totReusedConnection, GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));

	GroupBD locConnection = new GroupBD();
	locConnection.setLabel("Local Connections ");
	locConnection.add(totalloc, GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
	locConnection.add(currentloc, GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));

	GroupBD bacConnection = new GroupBD();
	bacConnection.setLabel("Backup Connections ");
	bacConnection.add(totalbac, GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
	bacConnection.add(currentbac, GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));

        GroupBD grp = new GroupBD();
	grp.add(totalConnection,GBCHelper.getGBC(0,0,2,1,1.0,0.0,FillType.HORIZONTAL));
	grp.add(locConnection,  GBCHelper.getGBC(0,1,1,1,1.0,1.0,FillType.HORIZONTAL));
	grp.add(bacConnection,  GBCHelper.getGBC(1,1,1,1,1.0,1.0,FillType.HORIZONTAL));

	return grp;
    }


    /**
     * Same arrangement as the graph tab, but with raw counts shown as read-only text.
     */
    GroupBD constructConnectionValGrp() {

	totConnectionsVal = new StringFieldBD();
	totConnectionsVal.setAlias("Total Connections");
	totConnectionsVal._options.incl(FieldOption.READONLY);

	totallocVal = new StringFieldBD();
	totallocVal.setAlias("Total");
	totallocVal._options.incl(FieldOption.READONLY);

	currentlocVal = new StringFieldBD();
	currentlocVal.setAlias("Current");
	currentlocVal._options.incl(FieldOption.READONLY);

	totalbacVal = new StringFieldBD();
	totalbacVal.setAlias("Total");
	totalbacVal._options.incl(FieldOption.READONLY);

	currentbacVal = new StringFieldBD();
	currentbacVal.setAlias("Current");
	currentbacVal._options.incl(FieldOption.READONLY);

	totReusedConnectionVal = new StringFieldBD();
	totReusedConnectionVal.setAlias("Total Reused Connections");
	totReusedConnectionVal._options.incl(FieldOption.READONLY);

	// this group is required to put one above the other
	GroupBD totalConnection = new GroupBD();
        totalConnection.add(totConnectionsVal, GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
	totalConnection.add(totReusedConnectionVal, GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));

	GroupBD locConnection = new GroupBD();
	locConnection.setLabel("Local Connections ");
	locConnection.add(totallocVal, GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
	locConnection.add(currentlocVal, GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));

	GroupBD bacConnection = new GroupBD();
	bacConnection.setLabel("Backup Connections ");
	bacConnection.add(totalbacVal, GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
	bacConnection.add(currentbacVal, GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));

        GroupBD group = new GroupBD();
	group.add(totalConnection,GBCHelper.getGBC(0,0,2,1,1.0,0.0, FillType.HORIZONTAL));
	group.add(locConnection,  GBCHelper.getGBC(0,1,1,1,1.0,1.0, FillType.HORIZONTAL));
	group.add(bacConnection,  GBCHelper.getGBC(1,1,1,1,1.0,1.0, FillType.HORIZONTAL));

	return group;
    }

    /**
     * Loads data from every controller. The connection model must reach CONSTRUCTED first, and the
     * system controller is waited for synchronously because populateSysGrp reads it. Every other
     * controller is filled at once if it already reports CONSTRUCTED, or else given this screen as
     * a listener so that modelStateChange fills it later. Each model lookup resolves its Class
     * once and keeps it in a static field.
     */
    public void populate() throws Exception{
	// populate each group

	Device dev = _device;
	// Blocks until the connection model is constructed, before any controller below is touched.
	dev.getModel(connectionModelClass == null ?
        (connectionModelClass = classForName("com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel")) : connectionModelClass)
	    .waitForState(ModelState.CONSTRUCTED);

	// get the version controller
	versionController = (VersionController)dev.getModel(versionControllerClass==null ?
		(versionControllerClass=classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController")) : versionControllerClass);
	// Not yet constructed: registering the listener defers the fill to modelStateChange instead of
	// blocking this call.
	if(versionController.getState()!=ModelState.CONSTRUCTED){
	    versionController.addStateChangeListener(this);
	}
	else{
	    // The state already reads CONSTRUCTED here, so the group is filled and refreshed right
	    // away.
	    versionController.waitForState(ModelState.CONSTRUCTED);
	    populateVersionGrp();
	    sysSummaryGrp.refresh();
	}

	// get the system controller
	systemController = (SystemController)dev.getModel(systemControllerClass==null ?
	    (systemControllerClass=classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.system.SystemController")): systemControllerClass);
	// Blocking wait. systemController must be usable before the containment fill below, because
	// populateSysGrp reads the uptime and module resources from it.
	systemController.waitForState(ModelState.CONSTRUCTED);

	// get the containmentController
	containmentController=(ContainmentController)dev.getModel(containmentControllerClass==null ?
	    (containmentControllerClass=classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.containment.ContainmentController")):containmentControllerClass);
	if(containmentController.getState()!=ModelState.CONSTRUCTED){
	    containmentController.addStateChangeListener(this);
	}
	else{
	    containmentController.waitForState(ModelState.CONSTRUCTED);
	    // One containment fill feeds two groups: the product fields of the summary and the
	    // resource table.
	    populateSysGrp();
	    resourceGrp.refresh();
	    sysSummaryGrp.refresh();
	}

	// get the service controller
	serviceCtrl = (ServiceController)dev.getModel(serviceControllerClass==null ?
	    (serviceControllerClass=classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController")): serviceControllerClass);
	// One service fill drives three groups: the service counts and both connection tabs.
	if(serviceCtrl.getState() != ModelState.CONSTRUCTED){
	    serviceCtrl.addStateChangeListener(this);
	}
	else{
	    serviceCtrl.waitForState(ModelState.CONSTRUCTED);
	    populateServiceGrp();
	    populateConnectionValGrp();
	    populateConnectionGraphGrp();
	    serviceGrp.refresh();
	    connectionsGraphGrp.refresh();
	    connectionsValGrp.refresh();
	}
	// get the kalive controller
	keepaliveCtrl =
	    (KeepaliveController)dev.getModel(keepaliveControllerClass==null ?
		(keepaliveControllerClass=classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController")):keepaliveControllerClass);
	if(keepaliveCtrl.getState() != ModelState.CONSTRUCTED){
	    keepaliveCtrl.addStateChangeListener(this);
	}
	else{
	    keepaliveCtrl.waitForState(ModelState.CONSTRUCTED);
	    populateKeepaliveGrp();
	    keepaliveGrp.refresh();
	}
	// get the sourceGroup controller
	sourceGroupCtrl =
	    (SourceGroupController)dev.getModel(sourceGroupControllerClass==null ?
		(sourceGroupControllerClass=classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController")) : sourceGroupControllerClass);
	if(sourceGroupCtrl.getState() != ModelState.CONSTRUCTED) {
	    sourceGroupCtrl.addStateChangeListener(this);
	} else {
	    sourceGroupCtrl.waitForState(ModelState.CONSTRUCTED);
	    populateSourceGroupGrp();
	    sourceGrp.refresh();
	}

	// get the owner controller
	ownerCtrl =
	    (OwnerRulesController)dev.getModel(ownerRulesControllerClass==null ?
		(ownerRulesControllerClass=classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController")): ownerRulesControllerClass);
	// Rules are counted through the owner controller, which is the only source for the content
	// rule totals.
	if(ownerCtrl.getState() != ModelState.CONSTRUCTED) {
	    ownerCtrl.addStateChangeListener(this);
	} else {
	    ownerCtrl.waitForState(ModelState.CONSTRUCTED);
	    populateContentRuleGrp();
	    rulesGrp.refresh();
	}

	// get the circuits controller
	cktCtrl=(CircuitsController)dev.getModel(circuitsControllerClass==null ?
	    (circuitsControllerClass=classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")): circuitsControllerClass);
	// The circuits fill sets the VIP, interface and box-to-box groups together, so all three are
	// refreshed.
	if(cktCtrl.getState() !=ModelState.CONSTRUCTED){
	    cktCtrl.addStateChangeListener(this);
	}
	else{
	    cktCtrl.waitForState(ModelState.CONSTRUCTED);
	    populateRedundancyGrp();
	    redundantIfGrp.refresh();
	    redundantVipsGrp.refresh();
	    b2bGrp.refresh();
	}
    }

    /**
     * Receives state changes from the controllers registered in populate. Only the CONSTRUCTED
     * state acts: the matching groups are filled and refreshed, then the listener is removed, so
     * each controller triggers at most one fill. Any other state leaves the listener in place for
     * a later change. A constructed controller of an unlisted type is still unregistered.
     */
    public void modelStateChange(ModelController mc)throws Exception{
        if(mc.getState()==ModelState.CONSTRUCTED){
	    if(mc instanceof ContainmentController){
		populateSysGrp();
		resourceGrp.refresh();
		sysSummaryGrp.refresh();
	    }
	    else if(mc instanceof ServiceController) {
		populateServiceGrp();
		populateConnectionValGrp();
		populateConnectionGraphGrp();
		serviceGrp.refresh();
		connectionsGraphGrp.refresh();
		connectionsValGrp.refresh();
	    } else if(mc instanceof VersionController) {
		populateVersionGrp();
		sysSummaryGrp.refresh();
	    } else if (mc instanceof KeepaliveController) {
		populateKeepaliveGrp();
		keepaliveGrp.refresh();
	    } else if (mc instanceof OwnerRulesController) {
		populateContentRuleGrp();
		rulesGrp.refresh();
	    } else if (mc instanceof SourceGroupController) {
		populateSourceGroupGrp();
		sourceGrp.refresh();
	    } else if (mc instanceof CircuitsController) {
		populateRedundancyGrp();
		redundantIfGrp.refresh();
		redundantVipsGrp.refresh();
		b2bGrp.refresh();
	    }
	    // Removal comes after the fill, so if the fill throws, the listener stays registered.
	    mc.removeStateChangeListener(this);
	}
    }

    /**
     * Routes a link click to the frame. Indices 0, 1, 2 and 5 activate the load-balancing toolbar
     * and run its items 1, 3, 2 and 4. Indices 3, 4 and 6 activate the other toolbar, run its item
     * 3, and then choose a redundancy subview. Any other index does nothing. Exceptions are logged
     * rather than thrown, so a failed switch leaves the click without effect.
     */
    void switchOutlookBar(int index) {
        // The frame model comes from Descr's device, not from this screen's _device, and its Class
        // is cached in a static field like the controllers.
        FrameCreator frame = (FrameCreator)Descr.getInstance()._device.getModel(frameCreatorClass==null ?
            (frameCreatorClass=classForName("com.cisco.nm.dice.pkgs.cssmgr.FrameCreator")):frameCreatorClass);
        try {
            switch(index) {
	    case 0:		// services
                frame.lbToolBar.setActive(true);
                frame.lbToolBar._toolBarItems[1].i$action();
		break;
	    case 1:		// keepalive
                frame.lbToolBar.setActive(true);
                frame.lbToolBar._toolBarItems[3].i$action();
		break;
	    case 2:		// rules
                frame.lbToolBar.setActive(true);
                frame.lbToolBar._toolBarItems[2].i$action();
                break;
            case 3:		// virtual Ip addresses
                frame.swToolBar.setActive(true);
                frame.swToolBar._toolBarItems[3].i$action();
		// Chooses redundancy type 0 and then refreshes, so the VIP/VIF screen shows that type when
		// it opens.
		frame.swToolBar.getRedundancyScreen().getVIPVIFScreen().redundancyTypes.i$setCurrIdx(0);
		frame.swToolBar.getRedundancyScreen().getVIPVIFScreen().refresh();
		break;
	    case 4:		// virtual interfaces
                frame.swToolBar.setActive(true);
                frame.swToolBar._toolBarItems[3].i$action();
		// Same screen as case 3, but chooses redundancy type 1 before the refresh.
		frame.swToolBar.getRedundancyScreen().getVIPVIFScreen().redundancyTypes.i$setCurrIdx(1);
		frame.swToolBar.getRedundancyScreen().getVIPVIFScreen().refresh();
		break;
            case 5:             //Source Group
		frame.lbToolBar.setActive(true);
		frame.lbToolBar._toolBarItems[4].i$action();
		break;
            case 6:             // B2BRedundancy
                frame.swToolBar.setActive(true);
                frame.swToolBar._toolBarItems[3].i$action();
                // Runs after the toolbar item so the redundancy screen exists before the
                // box-to-box view is chosen on it.
                frame.swToolBar.getRedundancyScreen().setB2BScreenSelected();
		break;
            default:
		break;
            }
        } catch (Exception e) {
	    Log.printStackTrace(e);
        }
    }
    /**
     * Writes the four redundancy counts as text, along with the box-to-box status and state, all
     * taken from the circuits controller.
     */
    private void populateRedundancyGrp(){
	activeVipsVal.setText(Integer.toString(cktCtrl.getActiveRedundantVIPs()));
	standbyVipsVal.setText(Integer.toString(cktCtrl.getBackupRedundantVIPs()));
	activeInterfacesVal.setText(Integer.toString(cktCtrl.getActiveRedundantIFs()));
	standbyInterfacesVal.setText(Integer.toString(cktCtrl.getBackupRedundantIFs()));
        // B2BRedundancy Status
        B2BRedundancy b2b = cktCtrl.getB2BRedundancy();
        // The current state is written first. When box-to-box is disabled, the else branch
        // overwrites it with "Not configured", so these lines must stay in this order.
        redundancyState.setVal(b2b.getRedundancyCurrentState());
        if (cktCtrl.isBox2BoxRedundancyEnabled()) {
            redundancyImgVal._image = Util.getImageURL("status/valid.gif");
            redundancyVal.setText("Enabled");

        } else {
            redundancyImgVal._image = Util.getImageURL("status/invalid.gif");
            redundancyVal.setText("Disabled");
            redundancyState.setVal("Not configured");
        }
    }

    /**
     * Sums active and suspended rule counts over every owner. For example, owners with 3 and 2
     * active rules and 1 and 0 suspended rules give Active 5 and Suspended 1. With no owners the
     * loop is skipped and both show 0.
     */
    private void populateContentRuleGrp(){
	actRules = 0;
	suspRules = 0;
        String[] owners = ownerCtrl.getOwnersList();
        for(int i=0; i < owners.length; i++) {
	    Owner ow = ownerCtrl.getOwner(owners[i]);
	    actRules = actRules + ow.getNumOfActRules();
	    suspRules = suspRules + ow.getNumOfSuspRules();
        }
	totActRulesVal.setText(Integer.toString(actRules));
	totInactRulesVal.setText(Integer.toString(suspRules));
    }

    /**
     * Copies the three keepalive counts straight from the controller; the keepalive total label is
     * not set here.
     */
    private void populateKeepaliveGrp(){
	kaliveUpVal.setText(Integer.toString(keepaliveCtrl.nofActiveKeepalive()));
	kaliveSuspendedVal.setText(Integer.toString(keepaliveCtrl.nofSuspendedKeepalive()));
	kaliveDownVal.setText(Integer.toString(keepaliveCtrl.nofDownKeepalive()));
    }

    /**
     * Shows each service-controller count as decimal text, using the same six figures that the
     * graph tab scales to percentages.
     */
    private void populateConnectionValGrp() {
	totConnectionsVal.setVal(Integer.toString(serviceCtrl.nofTotalConnection()));
	totallocVal.setVal(Integer.toString(serviceCtrl.nofTotalLocal()));
	currentlocVal.setVal(Integer.toString(serviceCtrl.nofCurrentLocal()));
	totalbacVal.setVal(Integer.toString(serviceCtrl.nofTotalBackup()));
	currentbacVal.setVal(Integer.toString(serviceCtrl.nofCurrentBackup()));
	totReusedConnectionVal.setVal(Integer.toString(serviceCtrl.nofTotalReusedConnection()));
    }

    /**
     * Every bar gets an integer percentage, with the fraction dropped by integer division.
     */
    private void populateConnectionGraphGrp() {
        // for graphs
	totConnections.setValue((serviceCtrl.nofTotalConnection() * 100) / 1250000);
	// Java int division by zero throws ArithmeticException. With no connections at all, every
	// ratio bar is set to 0 instead of being divided.
	if(serviceCtrl.nofTotalConnection() == 0) {
	    totalloc.setValue(0);
	    currentloc.setValue(0);
	    totalbac.setValue(0);
	    currentbac.setValue(0);
	    totReusedConnection.setValue(0);
	} else {
	    // For example, 30 local connections out of 120 in total give 3000 / 120 = 25.
	    totalloc.setValue((serviceCtrl.nofTotalLocal() * 100) / serviceCtrl.nofTotalConnection());
	    currentloc.setValue((serviceCtrl.nofCurrentLocal() * 100) / serviceCtrl.nofTotalConnection());
	    totalbac.setValue((serviceCtrl.nofTotalBackup() * 100) / serviceCtrl.nofTotalConnection());
	    currentbac.setValue((serviceCtrl.nofCurrentBackup() * 100) / serviceCtrl.nofTotalConnection());
	    totReusedConnection.setValue((serviceCtrl.nofTotalReusedConnection() * 100) / serviceCtrl.nofTotalConnection());
	}

    }

    /**
     * Counts services by status string, ignoring case. A status other than Active, Suspended or
     * Down is counted nowhere, so the three numbers can add up to fewer than the number of
     * services.
     */
    private void populateServiceGrp(){
	actService = 0;
	suspService = 0;
	downService = 0;
	ServicesValuesIterator serviceIterator = serviceCtrl.getServiceIterator();
	while(serviceIterator.hasNext()){
	    Service temp = serviceIterator.next();
	    String tempStatus = temp.getSvcStatus();
	    if(tempStatus.equalsIgnoreCase("Active"))
		actService++;
	    else if(tempStatus.equalsIgnoreCase("Suspended"))
		suspService++;
	    else if(tempStatus.equalsIgnoreCase("Down"))
		downService++;
	}
	svcsUpVal.setText(Integer.toString(actService));
	svcsSuspendedVal.setText(Integer.toString(suspService));
	svcsDownVal.setText(Integer.toString(downService));
    }

    private void populateVersionGrp() {
	flashLocked.setVal(versionController.getFlashLocked());
	flashOper.setVal(versionController.getFlashOpera());
	type.setVal(versionController.getType());
    licensedCmdSetVal.setText(versionController.getFormatedLicensedCmdSet());
    }

    /**
     * Each source group lands in exactly one count: any group that is not active is counted as
     * suspended. Local counters start at zero on each call.
     */
    private void populateSourceGroupGrp() {
	int active = 0;
	int suspended = 0;
	SourceGroupsValuesIterator sourceGroupValueIterator = sourceGroupCtrl.getSourceGroupValueIterator();
	while (sourceGroupValueIterator.hasNext()) {
	 SourceGroup sg = sourceGroupValueIterator.next();
	 if (sg.isActive()) active++;
	 else suspended++;
	}
	activeSourceVal.setText(Integer.toString(active));
	suspendedSourceVal.setText(Integer.toString(suspended));
    }

    /**
     * Fills the product fields from the chassis and uptime from the system controller, then
     * rebuilds the resource table from the chassis module list.
     */
    public void populateSysGrp()	{
	int i;

	chassis = containmentController.getChassis();

	prdtName.setVal(chassis.getSysName());
	serialNo.setVal(chassis.getSerialNumber());
	baseMACAddr.setVal(chassis.getBaseMACAddr());
	swVersion.setVal(chassis.getSwVersion());
	upSince.setVal(systemController.getSysUpTime());

	ModuleResource moduleResource = null;
	sysResource = systemController.getSysResource();
	Module [] modules = chassis.getModules();

	// The rows are cleared before appending, so a repeated fill rebuilds the table instead of
	// extending it.
	resourceTbl.clearRows();
	resourceTbl.refresh();

	for(i=0; i < modules.length; i++) {

		// Resources are looked up by slot number. A module with no resource entry is skipped for
		// all seven columns, which keeps the columns aligned; for example, slots 1, 2 and 3 with
		// entries only for 1 and 3 yield two rows.
		moduleResource = sysResource.getModule(modules[i].getSlotNumber());
		if(moduleResource != null) {
			modNameCol.appVal(modules[i].getType());
			// The slot number is turned into text by concatenation because the column holds
			// strings.
			modNumCol.appVal(""+modules[i].getSlotNumber());

			serialNoCol.appVal(modules[i].getSerialNumber());

			statusCol.appVal(modules[i].getStatus());
			// CPU, memory and power values go to the progress-bar columns; only power has its unit
			// set, to percent.
			cpuUsedCol.appVal(moduleResource.getCPUUsed());
			memUsedCol.appVal(moduleResource.getMemUsed());
			powerCol.appVal(modules[i].getPower());
		}
    }
    }

    // cached class lookups for the device models
    static Class connectionModelClass;
    static Class versionControllerClass;
    static Class systemControllerClass;
    static Class containmentControllerClass;
    static Class serviceControllerClass;
    static Class keepaliveControllerClass;
    static Class sourceGroupControllerClass;
    static Class ownerRulesControllerClass;
    static Class circuitsControllerClass;
    static Class frameCreatorClass;

    /**
     * Resolves a class by name. A missing class becomes an unchecked NoClassDefFoundError carrying
     * the ClassNotFoundException as its cause, so the lazy lookups in conditional expressions need
     * no try block. Callers store the result in the static fields above and call this only while a
     * field is still null.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch(ClassNotFoundException e) {
	    throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
	}
    }

}
