/*
 * Shows the critical services attached to virtual routers as a five-column table, with Add and
 * Delete buttons and a details panel for the selected virtual router. updateDetails rebuilds the
 * rows by walking VLANs, then their IP interfaces, then their virtual routers, then each router's
 * critical service names, and looks up each service's type and status in the service controller.
 * Every column is filled with its own appVal call, so each row needs one value appended to all
 * five columns in the same order. Add and Delete change the rows and then notify the circuits
 * controller's virtual router and box-to-box listeners. b2bMode, set by updateButtons, is read
 * when a row is selected.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

class CriticalServicesGroup extends GroupBD {

    Device device;

    GroupBD mainGroup;

    ButtonBD buttons[];

    CircuitsController dm;

    ServiceController sdm;

    TableBD crtTable;

    StringColumnBD name;

    StringColumnBD ipInterface;

    StringColumnBD vrid;

    StringColumnBD svcType;

    ImgTxtColumnBD status;

    VirtualRouterDetailsGroup vrDetails;

    boolean b2bMode;

    /**
     * Index order matters: 0 is active, 1 down, 2 dying and 3 suspended, and the status mapping in
     * the Add action and in updateDetails picks images by these indices.
     */
    private final String imageNames[] = {
        "images/status/active16.gif",
        "images/status/down16.gif",
        "images/status/dying16b.gif",
        "images/status/suspend16.gif" };

    /**
     * construct only builds widgets, so it can run before the controllers are fetched, but
     * updateDetails reads dm and sdm and must come after them.
     */
    public CriticalServicesGroup(Device deviceInstance)
    {
        device = deviceInstance;
        construct();

        dm = (CircuitsController) device.getModel(CircuitsController.class);
        sdm = (ServiceController) device.getModel(ServiceController.class);
        // Any exception while waiting is swallowed, so updateDetails still runs even if the wait
        // did not complete.
        try {
                    dm.waitForState(ModelState.CONSTRUCTED);
                    sdm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e){}

        setLabel("Critical Services");
        updateDetails();
    }

    void construct()
    {

        name = new StringColumnBD();
        name.setLabel("Service Name");

        ipInterface = new StringColumnBD();
        ipInterface.setLabel("IP Interface");

        vrid = new StringColumnBD();
        vrid.setLabel("VRID");

        svcType = new StringColumnBD();
        svcType.setLabel("Service Type");

        status = new ImgTxtColumnBD();
        status._options.incl(ColumnOption.IMAGE_LEADING);
        status.setLabel("Status");

        crtTable = new TableBD() {
            // Enables Delete outside box-to-box mode and reads the selected row's IP interface and
            // VRID. Any failure, including a non-numeric VRID, is ignored.
            public void g$onSelect()
            {
                try {
                    buttons[1].setEnabled(!b2bMode);
                    String ipInt = crtTable.getSelectedRowValue()[1].toString();
                    String vid = crtTable.getSelectedRowValue()[2].toString();
                    vrDetails.updateDetails(ipInt,Integer.parseInt(vid));
                } catch (Exception ex) {
                }
            }
        };

        // The add order fixes the column indices: g$onSelect reads index 1 as the IP interface and
        // index 2 as the VRID.
        crtTable.add(name);
        crtTable.add(ipInterface);
        crtTable.add(vrid);
        crtTable.add(svcType);
        crtTable.add(status);

        ButtonGroupBD butonGroup = getButtonGrp();

        vrDetails = new VirtualRouterDetailsGroup(device);

        add(crtTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        add(butonGroup,  GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
        add(vrDetails, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.BOTH));

    }

    private ButtonGroupBD getButtonGrp()
    {

        // Slot 0 is Add and slot 1 is Delete; updateButtons, g$onSelect and the Delete action all
        // address the buttons by these indices.
        buttons = new ButtonBD[2];
        buttons[0] = new StdButtonBD(ButtonType.ADD) {

                public void m$action() throws Exception
                {
                    CriticalServiceDlg dlg = new CriticalServiceDlg(device);
                    dlg.open();

					// Only a dialog result of 0 appends a row; any other result leaves the table
					// unchanged.
					if(dlg.getAction() == 0) {
						ipInterface.appVal(dlg.getIpInterfacesAddrStr());
						vrid.appVal(dlg.getVRID());
						name.appVal(dlg.getService());
           			    // Status text is matched without regard to case: "suspended" and
           			    // "susp/init" both show Suspended, "alive" or "active" show Active, and
           			    // any other value gets empty text and no image, so "ALIVE" maps to Active
           			    // with imageNames[0].
           			    Service svc = sdm.getService(dlg.getService());
						svcType.appVal(svc.getSvcType().getDescr());
						if(svc.getSvcStatus().equalsIgnoreCase("suspended")) {
							status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
						} else if(svc.getSvcStatus().equalsIgnoreCase("alive") || svc.getSvcStatus().equalsIgnoreCase("active")) {
							status.appVal(Util.getImageTxt("Active", imageNames[0]));
						} else if(svc.getSvcStatus().equalsIgnoreCase("down")) {
							status.appVal(Util.getImageTxt("Down", imageNames[1]));
						} else if(svc.getSvcStatus().equalsIgnoreCase("dying")) {
							status.appVal(Util.getImageTxt("Dying", imageNames[2]));
						} else if(svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
							status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
						} else {
							status.appVal(Util.getImageTxt("", null));
						}

                        crtTable.refresh();
                        // The new row is found again by its service name so that it becomes the
                        // selected row.
                        crtTable.setSelectedRow(name.getRowIndex(dlg.getService()));
						// Other redundancy views listen on these channels and are told to update
						// after the change.
						dm.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
						dm.notifyChange(CircuitsController.B2B_GUI);
					}
                }
        };

        buttons[1] = new StdButtonBD(ButtonType.DELETE) {
                public void m$action() throws Exception
                {
                    // rowCount is read before the row is removed, so it still counts the row being
                    // deleted.
                    int index = crtTable.getSelectedRow();
                    int rowCount = crtTable.getRowCount();
                    String crtSvcName = name.getVal(index).toString();
                    int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                    getEngineIf().getMainFrame(),
                                    "Critical Service",
                                    "Are you sure that you want to delete " + crtSvcName);

                    // Only an explicit No cancels; any other dialog result goes on with the
                    // delete.
                    if (action == UIDMessageDialog.NO_CLICKED)
                        return;

                    String ipInterfaceStr = ipInterface.getVal(index).toString();
                    String vridStr = vrid.getVal(index).toString();

                    // The service is removed from the model's virtual router, found by the row's
                    // IP address and VRID strings, before its table row is removed.
                    IPInterface ipInt = dm.getIPInterface(ipInterfaceStr);
                    VirtualRouter vr = ipInt.getVirtualRouter(vridStr);
                    vr.removeCriticalService(crtSvcName);


                    crtTable.removeRow(index);
                    crtTable.refresh();

                    // The check looks only at the virtual router the deleted service belonged to;
                    // if it has no critical services left, Delete is disabled, the details panel
                    // is cleared and no new row is selected.
                    if (vr.getCriticalServices().length == 0) {
                        buttons[1].setEnabled(false);
                        vrDetails.clearDetails();
						dm.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
						if(dm.hasVirtualRouters())
							dm.notifyChange(CircuitsController.B2B_GUI);
						else
							dm.notifyChange(CircuitsController.B2B_GUI);
                        return;
					}
                    // When the first row is deleted and others remain, row 0 (formerly the second
                    // row) is selected; otherwise the row above is selected, so deleting index 3
                    // of 5 selects index 2.
                    if (index == 0 && rowCount > 1)
                        crtTable.setSelectedRow(0);
                    else {
                        crtTable.setSelectedRow(index -1);
                    }
					dm.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
					if(dm.hasVirtualRouters())
						dm.notifyChange(CircuitsController.B2B_GUI);
					else
						dm.notifyChange(CircuitsController.B2B_GUI);
                }
        };

        // Delete starts disabled and is enabled by g$onSelect once a row is selected outside
        // box-to-box mode.
        buttons[1].setEnabled(false);

        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(buttons);
        return btnGrp;
    }

    /**
     * With isB2B true, both buttons are disabled. Otherwise Add is enabled and Delete is only ever
     * disabled here, when the table is empty; enabling Delete is left to g$onSelect.
     */
    void updateButtons(boolean isB2B)
    {
        // Stored before the buttons change so that g$onSelect, which reads b2bMode, sees the
        // current mode.
        b2bMode = isB2B;
        if (isB2B) {
            buttons[0].setEnabled(false);
            buttons[1].setEnabled(false);
        } else {
            buttons[0].setEnabled(true);
            if (crtTable.getRowCount() > 0) {
                crtTable.setSelectedRow(0);
            } else {
                buttons[1].setEnabled(false);
            }
        }
    }


    void clearTable()
    {
        crtTable.clearRows();
        crtTable.refresh();
    }

    /**
     * Rebuilds every row from the model. A virtual router whose service array is null adds no
     * rows. For example, one interface whose router has ID 5 and services "a" and "b" yields two
     * rows, both with VRID "5".
     */
    void updateDetails()
    {
        clearTable();

        Vlan ckt;
        IPInterface ipInts[];
        IPInterface ipInt;
        VirtualRouter vrs[];
        VirtualRouter vr;
        String svcs[];

        boolean makeSelection = false;

        Vlan vlans[] = dm.getVLANs();
        int size = vlans.length;

        for (int i = 0; i < size; i++) {
              ckt = vlans[i];
              ipInts = ckt.getIPInterfaces();
              for (int j = 0, iSize = ipInts.length; j < iSize; j++) {
                  ipInt = ipInts[j];
                  vrs = ipInt.getVirtualRouters();
                  for (int k = 0, vSize = vrs.length; k < vSize; k++) {
                            vr = vrs[k];
                            svcs = vr.getCriticalServices();
                            if (svcs != null) {
                                for (int l = 0, sSize = svcs.length; l < sSize; l++) {
                                         makeSelection = true;
                                         name.appVal(svcs[l]);
                                         ipInterface.appVal(ipInt.getIPAddress());
                                         // The ID is appended as a string, and g$onSelect parses
                                         // it back with Integer.parseInt.
                                         vrid.appVal(vr.getID() + "");
										 Service svc = sdm.getService(svcs[l]);
										 svcType.appVal(svc.getSvcType().getDescr());
										if(svc.getSvcStatus().equalsIgnoreCase("suspended")) {
											status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
										} else	if(svc.getSvcStatus().equalsIgnoreCase("alive") || svc.getSvcStatus().equalsIgnoreCase("active")) {
											status.appVal(Util.getImageTxt("Active", imageNames[0]));
										} else if(svc.getSvcStatus().equalsIgnoreCase("down")) {
											status.appVal(Util.getImageTxt("Down", imageNames[1]));
										} else if(svc.getSvcStatus().equalsIgnoreCase("dying")) {
											status.appVal(Util.getImageTxt("Dying", imageNames[2]));
										} else if(svc.getSvcStatus().equalsIgnoreCase("susp/init")) {
											status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
										} else {
											status.appVal(Util.getImageTxt("", null));
										}
                                }
                            }
                  }
              }
          }
          refresh();

          // makeSelection is true once any row has been added; with no rows, Delete is disabled
          // and the details panel is cleared instead of selecting row 0.
          if (makeSelection)
                crtTable.setSelectedRow(0);
          else {
            buttons[1].setEnabled(false);
            vrDetails.clearDetails();
          }

          refresh();

    }




}
