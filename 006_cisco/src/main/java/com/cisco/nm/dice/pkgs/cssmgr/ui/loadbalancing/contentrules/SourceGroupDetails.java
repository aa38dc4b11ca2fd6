/*
 * Builds the editing panel for one source group of a device: a name field, VIP address and range,
 * flow timeout multiplier, redundant index, a read-only status, and a services section with Add
 * and Remove buttons. The constructor blocks until the source group, circuit and service models
 * reach CONSTRUCTED, creates the widgets, and, given a group name, loads that group into them. The
 * services section, cntSvcGroup, is shared by the Add menu, the Remove button and getSourceGroup,
 * which reads every field and the tagged service list back into a SourceGroup. Remove starts
 * disabled and is enabled through cntSvcGroup's enableButtons callback.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BooleanStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BooleanStatusField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;

public class SourceGroupDetails extends GroupBD {

    Device device;
    /**
     * Add and Remove buttons, kept as a field so the enableButtons override and the Remove action
     * can toggle index 1.
     */
    ButtonBD[] butns;
    GroupBD sgGrp;
    StringFieldBD sourceGroupName;
    IPAddressFieldBD vipAddress;
    IntegerFieldBD vipRange;
    IntegerFieldBD flowtimeout;
    IntegerFieldBD redundantIndex;
    BooleanStatusField status;
    GroupBD servicesGrp;
    TableBD svcTab;
    StringColumnBD svcName;
    StringColumnBD nating;
    StringColumnBD svcIpAddress;
    StringColumnBD svcPort;
    StringColumnBD svcState;
    GroupBD mainGroup;
    /**
     * Holds the chosen services with a Source or Destination tag per row and is the only source of
     * services read by getSourceGroup.
     */
    ContentServicesGroup cntSvcGroup;
    SourceGroupController sgCtrl;
    ServiceController svcCtrl;
    CircuitsController cktCtrl;

    public SourceGroupDetails(Device deviceInfo, String groupName) {
        device = deviceInfo;
            // Each model is waited on until CONSTRUCTED before the next is fetched. An exception
            // here stops construction and is rethrown with its cause.
            try {
                sgCtrl = (SourceGroupController) device.getModel(com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController.class);
                sgCtrl.waitForState(ModelState.CONSTRUCTED);
                cktCtrl = (CircuitsController) device.getModel(com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController.class);
                cktCtrl.waitForState(ModelState.CONSTRUCTED);
                svcCtrl = (ServiceController) device.getModel(com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController.class);
                svcCtrl.waitForState(ModelState.CONSTRUCTED);
            } catch (Exception ex) {
                throw new IllegalStateException("Source group models could not be loaded", ex);
            }
            // construct() must run first because updateSrcGrpDetails writes into the fields it
            // creates; a null name leaves the defaults in place for a new group.
            construct();
            if (groupName != null) {
                updateSrcGrpDetails(groupName);
            }
    }

    void construct() {
            sourceGroupName = StringFieldBD.create("Source Group", "");
            GroupBD genGroup = new GroupBD();
            genGroup.add(sourceGroupName, GBCHelper.getGBC(0,0,1.0,0.0));
            vipAddress = IPAddressFieldBD.create("VIP Address", new IPAddress("0.0.0.0"));
            vipRange = IntegerFieldBD.create("VIP Range", 1);
            // The flow timeout is bounded to 0 through 65534 and the redundant index to 0 through
            // 32767, both defaulting to 0.
            flowtimeout = IntegerFieldBD.create("Flow Timeout Multiplier", 0);
            flowtimeout._min = 0;
            flowtimeout._max = 65534;
            redundantIndex = IntegerFieldBD.create("Redundant Index", 0);
            redundantIndex._min = 0;
            redundantIndex._max = 32767;
            status = new BooleanStatusField();
            status.setAlias("Status");
            // The user never edits status; it is set from the model in updateSrcGrpDetails or
            // updateDetails and read back in getSourceGroup.
            status._options.incl(FieldOption.UNEDITABLE);
            sgGrp = new GroupBD();
            sgGrp.setLabel("Source Group Details");
            sgGrp.add(vipAddress, GBCHelper.getGBC(0,0,1.0,0.0));
            sgGrp.add(vipRange, GBCHelper.getGBC(2,0,1.0,0.0));
            sgGrp.add(flowtimeout, GBCHelper.getGBC(0,1,1.0,0.0));
            sgGrp.add(redundantIndex, GBCHelper.getGBC(2,1,1.0,0.0));
            sgGrp.add(status, GBCHelper.getGBC(0,2,1.0,0.0));
            svcName = new StringColumnBD();
            svcName.setLabel("Service Name");
            nating = new StringColumnBD();
            nating.setLabel("Nat");
            svcIpAddress = new StringColumnBD();
            svcIpAddress.setLabel("IP Address");
            svcPort = new StringColumnBD();
            svcPort.setLabel("Port");
            svcState = new StringColumnBD();
            svcState.setLabel("Status");
            svcTab = new TableBD();
            svcTab.add(svcName);
            svcTab.add(nating);
            svcTab.add(svcIpAddress);
            svcTab.add(svcPort);
            svcTab.add(svcState);
            ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
            ButtonBD[] btns = createBtns();
            btnGrp.add(btns);
            // The anonymous subclass turns cntSvcGroup's enableButtons callback into enabling
            // Remove; butns is already filled because createBtns ran just above.
            cntSvcGroup = new ContentServicesGroup(device, true) {
            public void enableButtons() {
                butns[1].setEnabled(true);
                }
            };
            servicesGrp = new GroupBD();
            servicesGrp.setLabel("Services");
            servicesGrp.add(cntSvcGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
            servicesGrp.add(btnGrp, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL).setAnchor(AnchorType.EAST));
            mainGroup = new GroupBD();
            // mainGroup stacks the name, details and services groups in rows 2 to 4; only the
            // services row has vertical weight 1.0, so it takes any extra height.
            mainGroup.add(genGroup, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL));
            mainGroup.add(sgGrp, GBCHelper.getGBC(0, 3, 1.0, 0.0,FillType.HORIZONTAL));
            mainGroup.add(servicesGrp, GBCHelper.getGBC(0, 4, 1.0, 1.0, FillType.BOTH));
            add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(5,5,5,5));
    }

    private ButtonBD[] createBtns() {
        MenuButtonBD svcBtn = new MenuButtonBD();
        svcBtn.setLabel("Add");
        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
        // Both menu items open a multi-selection dialog in group mode, seeded with the services
        // already listed. On OK the chosen names are added with the tag Source here and
        // Destination in the second item, the same strings getSourceGroup tests.
        menuItems[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                String currentSvcs[] = cntSvcGroup.getServices();
                ServiceSelectorDlg dlg = new ServiceSelectorDlg(device, currentSvcs, true, true);
                dlg.open();
                // 0 is the OK action
                if (dlg.getAction() == 0) {
                    String [] svc = dlg.getSelectedServices();
                    cntSvcGroup.updateSvcTable(svc, "Source");
                }
            }
        };
        menuItems[0].setLabel("Select an Existing Service");
        menuItems[0].setAlias("Source Service");
        menuItems[1] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                String currentSvcs[] = cntSvcGroup.getServices();
                ServiceSelectorDlg dlg = new ServiceSelectorDlg(device, currentSvcs, true, true);
                dlg.open();
                // 0 is the OK action
                if (dlg.getAction() == 0) {
                    String [] svc = dlg.getSelectedServices();
                    cntSvcGroup.updateSvcTable(svc, "Destination");
                }
            }
        };
        menuItems[1].setLabel("Select an Existing Service");
        menuItems[1].setAlias("Destination Service");
        MenuBD menu = new MenuBD();
        menu._items = menuItems;
        svcBtn._menu = menu;
        butns = new ButtonBD[2];
        butns[0] = svcBtn;
        // Remove turns any failure of removeSelectedService into a UIDException asking the user to
        // select a service. It disables itself only after a successful removal and stays disabled
        // until enableButtons fires again.
        butns[1] = new ButtonBD() {
            public void m$action() throws UIDException {
                cntSvcGroup.getRowCount();
                try {
                    cntSvcGroup.removeSelectedService();
                } catch(Exception de) {
                    throw new UIDException("Source Group Error", new DiceException("No service selected. Select a service and click Remove."));
                }
                butns[1].setEnabled(false);
            }
        };
        butns[1].setLabel("Remove");
        butns[1].setEnabled(false);
        return butns;
    }



    /**
     * Fills the form from the source group that sgCtrl reports for the given VIP; when none is
     * found, every field keeps its current value.
     */
    private void updateDetails(String vip) {
        String svcGroup = sgCtrl.getSourceGroupOfVIP(vip);
        if (svcGroup != null) {
            sourceGroupName.setVal(svcGroup);
            sourceGroupName._options.incl(FieldOption.UNEDITABLE);
            SourceGroup grp = sgCtrl.getSourceGroup(svcGroup);
            vipAddress.setVal(grp.getVipAddress());
            vipRange.setVal(grp.getVIPRange());
            flowtimeout.setVal(grp.getFlowTimeOut());
            if (grp.getRedundantIndexIntVal() == null)
                redundantIndex.setVal(0);
            else
                redundantIndex.setVal(grp.getRedundantIndexIntVal());

            if (grp.isActive()) {
                status.setVal( BooleanStatus.enable);
            } else {
                status.setVal( BooleanStatus.disable);
            }
            String[] dSvcs = grp.getDestServicesStr();
            String[] sSvcs = grp.getSrcServicesStr();
            cntSvcGroup.updateDetails(sSvcs, dSvcs);

        }
    }

    private void updateSrcGrpDetails(String grpName) {
        SourceGroup grp = sgCtrl.getSourceGroup(grpName);
            // When grpName is null or the model has no such group, the method returns and the form
            // keeps its defaults.
            if ((grpName == null) || (grp == null))
                return;
            sourceGroupName.setVal(grpName);
            // The name is made uneditable, so an edited group keeps the name it was loaded with.
            sourceGroupName._options.incl(FieldOption.UNEDITABLE);
            vipAddress.setVal(grp.getVipAddress());
            vipRange.setVal(grp.getVIPRange());
            flowtimeout.setVal(grp.getFlowTimeOut());
            // A missing redundant index shows as 0, the field's minimum.
            if (grp.getRedundantIndexIntVal() == null)
                redundantIndex.setVal(0);
            else
                redundantIndex.setVal(grp.getRedundantIndexIntVal());

            if (grp.isActive()) {
                status.setVal( BooleanStatus.enable);
            } else {
                status.setVal( BooleanStatus.disable);
            }
            String[] dSvcs = grp.getDestServicesStr();
            String[] sSvcs = grp.getSrcServicesStr();
            cntSvcGroup.updateDetails(sSvcs, dSvcs);
    }

    /**
     * Gets the source group object from the input fields
     */
     public SourceGroup getSourceGroup(SourceGroup srcGroup) throws UIDException, NullException {
        // With null, a new SourceGroup is built from the name field, and a DiceException from that
        // constructor becomes a UIDException.
        if (srcGroup == null) {
            try {
            //Source group is being created
            srcGroup = new SourceGroup(sourceGroupName.getVal());
      } catch (DiceException de) {
          throw new UIDException("Source Group Error", de);
      }
        }
        else {
          // Source Group is being edited
          if (srcGroup.getVipAddress() != null && !srcGroup.getVipAddress().equals("0.0.0.0")) {
              if (vipRange.getVal() != null && (!(vipAddress.getVal().toString().equals(srcGroup.getVipAddress())) || vipRange.getVal().intValue() != srcGroup.getVIPRange())) {
                  if (cktCtrl.getRedVip(srcGroup.getVipAddress().toString(), srcGroup.getVIPRange()) != null) {
                      SourceGroup sGroup = sgCtrl.getSourceGroup(srcGroup.getName());
                      if (sGroup.getVIPRange() != vipRange.getVal().intValue() || !vipAddress.getVal().equals(sGroup.getVipAddress())) {
                          // Changing range or vip address. If a redundancy vip was configured then there will be problems. Showing a confirm dialog
                            int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Source Group Edit Error", "Changing the VIP Address "+srcGroup.getVipAddress()+" or range might delete the redundant VIP configured in the device. "
                                    +"Do you want to continue ?.");
                            // 1 means the user declined
                            if (action == UIDMessageDialog.NO_CLICKED) {
                                // NullException is thrown before any setter runs, so the passed
                                // group is left unchanged when the user declines.
                                throw new NullException();
                            }
                      }
                  }
              }
          }
      }
      try {
        // Setters run in this order, VIP and range first. A DiceException from any of them becomes
        // a UIDException and skips the later setters, so the group may be left partly updated.
        srcGroup.setVIPAndRange(vipAddress.getVal(), vipRange.getVal(), sgCtrl);
        srcGroup.setFlowTimeOut(flowtimeout.getVal());
        srcGroup.setRedundantIndex(redundantIndex.getVal(), sgCtrl);
        if (status.getVal() == BooleanStatus.enable)
                srcGroup.setActive(true, sgCtrl, cktCtrl);
        else
            srcGroup.setActive(false, sgCtrl, cktCtrl);
        String[] svc  = cntSvcGroup.getServices();
        String[] natInfo = cntSvcGroup.getSvcNatInfo();
        // Services are replaced, not merged: all are removed, then each table row is added again
        // by its tag. natInfo is read with the same index as svc, so it must be at least as long.
        // Example: svc {a, b} with natInfo {Source, Destination} adds a as a source service and b
        // as a destination service, and any tag other than Source counts as destination.
        srcGroup.removeAllService();
        if (svc != null) {
            int size = svc.length;
            for (int i = 0; i< size; i++) {
                if (natInfo[i].equals("Source")) {
                    srcGroup.addSrcService(svc[i], svcCtrl);
                } else {
                    srcGroup.addDestService(svc[i], svcCtrl);
                }
            }
        }
        return srcGroup;
      } catch (DiceException de) {
          throw new UIDException("Source Group Error", de);
      }
    }

}
