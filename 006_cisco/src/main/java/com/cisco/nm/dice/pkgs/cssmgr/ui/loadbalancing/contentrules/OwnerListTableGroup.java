/*
 * Shows the device's owner names in a one-column table and reports which owner is selected. Each
 * constructor builds the table and then gets the owner-and-rules model. Both wait for the model to
 * be constructed before the first fill, because filling reads the owner list from it.
 * updateOwnerTable rebuilds the column from scratch, so it can be called again to pick up changes.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class OwnerListTableGroup extends GroupBD {
    Device device;
    TableBD serviceTbl;
    StringColumnBD name, type;
    ImgTxtColumnBD status;
    OwnerRulesController dm;
    public OwnerListTableGroup(Device  deviceInstance) {
        device = deviceInstance;
        construct();
        dm = (OwnerRulesController) device.getModel(OwnerRulesController.class);
        try {
            dm.waitForState(ModelState.CONSTRUCTED); // Make sure it is constructed
        } catch (Exception e) {
            // Unlike the detail panels, a model that fails to construct stops the table from being
            // created.
            throw new RuntimeException("Data models not constructed", e);
        }

        updateOwnerTable();
    }

    public OwnerListTableGroup(Device  deviceInstance, String[] svcList) {
        device = deviceInstance;
        construct();

        dm = (OwnerRulesController) device.getModel(OwnerRulesController.class);
        try {
            dm.waitForState(ModelState.CONSTRUCTED); // Make sure it.s constructed
        } catch (Exception e) {
            throw new RuntimeException("Data models not constructed", e);
        }
        updateOwnerTable();
    }

    void construct() {
        serviceTbl = new TableBD();
        name = new StringColumnBD();
        name.setAlias("Name");
        name.setLabel("Name");
        serviceTbl.add(name);
        add(serviceTbl,GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
    }

    public void clearSvcTable() {
        name.clear();
    }

    public void updateOwnerTable() {
        // Clearing first keeps repeated refreshes from appending duplicate rows.
        clearSvcTable();
        String[] owners = dm.getOwnersList();

        // A null list leaves the table empty and skips the refresh.
        if(owners == null)
            return;
        for(int i=0; i < owners.length;i++) {
            name.appVal(owners[i]);
        }

        refresh();
    }

    public String getSelectedOwner() {
      int[] rows = serviceTbl.getSelectedRows();

      // Null means no selection information was returned.
      if(rows == null) {
        return null;

      }
      int rowCount = rows.length;
      // Returns the first column, the owner name, of the selected row.
      return serviceTbl.getSelectedRowValue()[0].toString();
    }
}
