/*
 * Lists the device's load-balancing services in a table through four update methods, each of which
 * clears the columns, picks services by its own filter and ends with refresh. Services come from
 * ServiceController, through its iterator for the redundant-index view and through
 * getAllServiceNames plus getService for the others. OwnerRulesController is consulted only to
 * drop services that some content rule uses. The constructor waits for both models before building
 * the columns, and the Redundant Index column is shown only when withRIndex is true.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServicesValuesIterator;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcType;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ASRServiceTable extends TableBD {

    Device device;
    ServiceController svcdm;
    OwnerRulesController ruleDm;


    TableBD svcTab;
    StringColumnBD rIndex;
    StringColumnBD svcName;
    StringColumnBD svcIpAddress;
    StringColumnBD nating;
    StringColumnBD svcPort;
    ImgTxtColumnBD svcState;
    boolean withRIndex;

    /**
     * Short image names used by the non-redundant and suspended-only views: index 1 for Active,
     * index 0 for all others.
     */
    String[] statusImages = {"down.gif", "up.gif", "down.gif"};

    /**
     * Full image paths indexed by state: 0 active, 1 down, 2 dying, 3 suspended.
     */
    private final String[] imageNames = {"images/status/active16.gif",
                                         "images/status/down16.gif",
                                         "images/status/dying16b.gif",
                                         "images/status/suspend16.gif"};

    public ASRServiceTable(Device device, boolean withRIndex) {
        this.device = device;

	this.withRIndex = withRIndex;

        svcdm = (ServiceController)device.getModel(ServiceController.class);
        ruleDm = (OwnerRulesController)device.getModel(OwnerRulesController.class);

        // Both waits share one try block, so if the first throws, the wait on the rule model is
        // skipped; either way, construct runs.
        try {
            svcdm.waitForState(ModelState.CONSTRUCTED);
            ruleDm.waitForState(ModelState.CONSTRUCTED);

        } catch (Exception e){
        }

        construct();
    }

    void construct() {

	rIndex = new StringColumnBD();
	rIndex.setAlias("Redundant Index");
	rIndex.setLabel("Redundant Index");

        svcName = new StringColumnBD();
        svcName.setAlias("Service");
        svcName.setLabel("Service");

        svcIpAddress = new StringColumnBD();
        svcIpAddress.setAlias("IP Address");
        svcIpAddress.setLabel("IP Address");

        svcPort = new StringColumnBD();
        svcPort.setAlias("Port");
        svcPort.setLabel("Port");

        svcState = new ImgTxtColumnBD();
        svcState._options.incl(ColumnOption.IMAGE_LEADING);
        svcState.setAlias("Oper Status");
        svcState.setLabel("Oper Status");

	if (withRIndex) {
	    add(rIndex);
	}
        add(svcName);
        add(svcIpAddress);
        add(svcPort);
        add(svcState);

    }

    /**
     * Clears rIndex even when it is not shown, matching the columns that construct always creates.
     */
    void clearTable() {
	this.rIndex.clear();
	this.svcName.clear();
	this.svcIpAddress.clear();
	this.svcPort.clear();
	this.svcState.clear();
    }

    /**
     * Keeps services with a redundant index set and is the only update method that fills rIndex.
     */
    void updateASRServices() {

	clearTable();

	ServicesValuesIterator serviceIterator = svcdm.getServiceIterator();

	while (serviceIterator.hasNext()) {
	    Service svc = serviceIterator.next();

	    if (!svc.isRedundantIndexSet()) {
		continue;
	    }

	    this.svcName.appVal(svc.getSvcName());
	    this.svcIpAddress.appVal(svc.getSvcIp().toString());
	    this.svcPort.appVal(svc.getSvcPort()+"");
	    this.rIndex.appVal(svc.getSvcRedundantIndex()+"");

            // Status is matched case-insensitively, so "ALIVE" and "active" both show Active;
            // "susp/init" shows as Suspended.
            if (svc.getSvcStatus().equalsIgnoreCase("suspended")) {

                svcState.appVal(Util.getImageTxt("Suspended", imageNames[3]));
            } else if (svc.getSvcStatus().equalsIgnoreCase("alive") || 
                       svc.getSvcStatus().equalsIgnoreCase("active")) {
                svcState.appVal(Util.getImageTxt("Active", imageNames[0]));
            } else if (svc.getSvcStatus().equalsIgnoreCase("down")) {
                svcState.appVal(Util.getImageTxt("Down", imageNames[1]));
            } else if (svc.getSvcStatus().equalsIgnoreCase("dying")) {
                svcState.appVal(Util.getImageTxt("Dying", imageNames[2]));
            } else if (svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
                svcState.appVal(Util.getImageTxt("Suspended", imageNames[3]));
            } else {
                // An unrecognized status still appends a cell, with empty text and no image, so
                // the status column keeps the same row count as the others.
                svcState.appVal(Util.getImageTxt("", null));
            }
	}

	refresh();
    }

    /**
     * Keeps services without a redundant index; a null name array still refreshes so the cleared
     * table is shown empty.
     */
    void updateNonASRServices() {

	clearTable();

	String[] services = svcdm.getAllServiceNames();
	if (services == null) {
	    refresh();
	    return;
	}

	for (int i=0; i<services.length; i++) {
	    Service svc = svcdm.getService(services[i]);
	    // Names whose service lookup returns null are skipped instead of producing a blank row.
	    if (svc == null) {
		continue;
	    }

	    if (svc.isRedundantIndexSet()) {
		continue;
	    }

	    this.svcName.appVal(svc.getSvcName());
	    this.svcIpAddress.appVal(svc.getSvcIp().toString());
	    this.svcPort.appVal(svc.getSvcPort()+"");
	    // Uses getSvcState with an exact, case-sensitive match, unlike the getSvcStatus checks in
	    // the other methods; anything other than "Active" is labelled Suspended.
	    if (svc.getSvcState().equals("Active")) {
		svcState.appVal(Util.getImageTxt("Active", statusImages[1]));
	    } else {
		svcState.appVal(Util.getImageTxt("Suspended", statusImages[0]));
	    }
	}
	refresh();
    }

    /**
     * Keeps only services whose type is SvcType.redundancyUp, using the same case-insensitive
     * status mapping as updateASRServices.
     */
    void updateRedudancyUpServices() {

	clearTable();

	String[] services = svcdm.getAllServiceNames();
	if (services == null) {
	    refresh();
	    return;
	}

	for (int i=0; i<services.length; i++) {
	    Service svc = svcdm.getService(services[i]);
	    if (svc == null) {
		continue;
	    }

	    if (!svc.getSvcType().equals(SvcType.redundancyUp)) {
		continue;
	    }

	    this.svcName.appVal(svc.getSvcName());
	    this.svcIpAddress.appVal(svc.getSvcIp().toString());
	    this.svcPort.appVal(svc.getSvcPort()+"");

            if (svc.getSvcStatus().equalsIgnoreCase("suspended")) {

                svcState.appVal(Util.getImageTxt("Suspended", imageNames[3]));
            } else if (svc.getSvcStatus().equalsIgnoreCase("alive") || 
                       svc.getSvcStatus().equalsIgnoreCase("active")) {
                svcState.appVal(Util.getImageTxt("Active", imageNames[0]));
            } else if (svc.getSvcStatus().equalsIgnoreCase("down")) {
                svcState.appVal(Util.getImageTxt("Down", imageNames[1]));
            } else if (svc.getSvcStatus().equalsIgnoreCase("dying")) {
                svcState.appVal(Util.getImageTxt("Dying", imageNames[2]));
            } else if (svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
                svcState.appVal(Util.getImageTxt("Suspended", imageNames[3]));
            } else {
                svcState.appVal(Util.getImageTxt("", null));
            }
	}
	refresh();
    }

    /**
     * A service is listed only if no content rule uses it, its type is not redundancyUp and its
     * status equals "Suspended" exactly, so "suspended" in lower case is left out.
     */
    void updateNonRedudancyUpServices() {

	clearTable();

	String[] services = svcdm.getAllServiceNames();
	if (services == null) {
	    refresh();
	    return;
	}

	for (int i=0; i<services.length; i++) {
	    Service svc = svcdm.getService(services[i]);
	    if (svc == null) {
		continue;
	    }

	    if (ruleDm.isServiceUsed(svc.getSvcName())) {
		continue;
	    }

	    if (svc.getSvcType().equals(SvcType.redundancyUp)) {
		continue;
	    }

	    if (!svc.getSvcStatus().equals("Suspended")) {
		continue;
	    }

	    this.svcName.appVal(svc.getSvcName());
	    this.svcIpAddress.appVal(svc.getSvcIp().toString());
	    this.svcPort.appVal(svc.getSvcPort()+"");

	    // Every row passing the filters is suspended, so the Suspended text and the index 0 image
	    // are fixed here.
	    svcState.appVal(Util.getImageTxt("Suspended", statusImages[0]));

	}
	refresh();
    }
}
