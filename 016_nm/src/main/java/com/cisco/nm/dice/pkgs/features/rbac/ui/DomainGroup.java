/*
 * Lists every domain the device's model holds above a DomainDetail pane, and keeps that pane in
 * step with the selected row. The constructor fetches the model from the device, waits on it,
 * creates the detail pane, lays out both parts and fills the list once. Selecting a row passes the
 * name in that row's first column to DomainDetail.updateDetails, which reloads both detail tables
 * for that domain.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Domain;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class DomainGroup extends GroupBD {

    private Device _device;

    private GroupBD _domainListPane;

    private DomainDetail _domainDetailPane;

    private AbstractURDModel _urdModel;

    private StringColumnBD _domainNameColumn;

    private StringColumnBD _objectsColumn;

    private TableBD _domainListTable;

    public DomainGroup(Device device) {
        _device = device;
        // The model is looked up by class on the device, and the cast expects the returned object
        // to be an AbstractURDModel.
        _urdModel = (AbstractURDModel) _device.getModel(AbstractURDModel.class);
        try {
            _urdModel.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
            // continue with whatever the model currently holds
        }
        // This is created before constructUI, which adds it to the layout, and before any
        // selection event, whose handler calls it.
        _domainDetailPane = new DomainDetail(_urdModel);
        constructUI();
        populateData();
    }

    private void constructUI() {
        _domainListPane = new GroupBD();
        _domainListPane._label = "Domains";
        createDomainList();
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(0);
        constraints.setGridy(0);
        constraints.setWeightx(1);
        constraints.setWeighty(1);
        constraints.setFill(FillType.BOTH);
        this.add(_domainListPane, constraints);
        constraints = new LayoutConstraints();
        constraints.setGridx(0);
        constraints.setGridy(1);
        constraints.setWeightx(1);
        constraints.setWeighty(1);
        constraints.setFill(FillType.BOTH);
        this.add(_domainDetailPane, constraints);
    }

    private void createDomainList() {
        _domainListTable = new TableBD() {
            // When the table is shown with at least one row, the first row is selected. An empty
            // list leaves nothing selected.
            public void g$onDisplay() {
                if (_domainListTable.getRowCount() > 0) {
                    _domainListTable.setSelectedRow(0);
                }
            }

            public void g$onSelect() {
                // Column 0 is the name column, which is added first below. Reordering the columns
                // would pass the object text to updateDetails as a domain name.
                int selectedRow = _domainListTable.getSelectedRow();
                String domainName = (String) _domainListTable.getValueAt(
                        selectedRow, 0);
                _domainDetailPane.updateDetails(domainName);
            }
        };
        _domainNameColumn = new StringColumnBD();
        _domainNameColumn.setLabel("Name");
        _objectsColumn = new StringColumnBD();
        _objectsColumn.setLabel("Objects");
        _domainListTable.add(_domainNameColumn);
        _domainListTable.add(_objectsColumn);
        _domainListPane.add(_domainListTable);
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        // There are three standard buttons, Add, Edit and Delete, grouped horizontally and
        // anchored to the east edge below the table.
        StdButtonBD[] buttons = new StdButtonBD[3];
        buttons[0] = new StdButtonBD(ButtonType.ADD);
        buttons[1] = new StdButtonBD(ButtonType.EDIT);
        buttons[2] = new StdButtonBD(ButtonType.DELETE);
        btnGrp.add(buttons);
        LayoutConstraints buttonConstraints = new LayoutConstraints();
        buttonConstraints.setInsets(3, 0, 3, 3);
        buttonConstraints.setAnchor(AnchorType.EAST);
        _domainListPane.add(btnGrp, buttonConstraints);
    }

    /**
     * This runs once, from the constructor. Row i gets domain i's name and object text, so two
     * domains fill rows 0 and 1, and a null list leaves the table empty.
     */
    private void populateData() {
        Domain[] domainList = _urdModel.getAllDomains();
        if (null == domainList) {
            return;
        }
        int domainCount = domainList.length;
        for (int i = 0; i < domainCount; i++) {
            _domainNameColumn.setVal(i, domainList[i].getDomainName());
            _objectsColumn.setVal(i, domainList[i].getObjectString());
        }
    }
}
