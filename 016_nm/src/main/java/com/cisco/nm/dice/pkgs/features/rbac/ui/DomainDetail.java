/*
 * Displays the details of one domain chosen by name in two tables: the domain's objects with their
 * name and type, and the users in that domain with their role. The constructor builds the layout
 * once and keeps the tables and columns in fields. updateDetails then refills both tables from the
 * shared model each time it is called, objects first and users second.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.DeviceObject;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Domain;
import com.cisco.nm.dice.pkgs.features.rbac.dm.User;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class DomainDetail extends GroupBD {

    /**
     * The model is handed in by the caller, read on every updateDetails call and never replaced
     * after construction.
     */
    private AbstractURDModel _urdModel;

    private GroupBD _domainDetailPane;

    private StringColumnBD _objectNameColumn;

    private StringColumnBD _objectTypeColumn;

    private StringColumnBD _userNameColumn;

    private StringColumnBD _roleNameColumn;

    private TableBD _domainUserTable;

    private TableBD _objectDetailTable;

    public DomainDetail(AbstractURDModel urdModel) {
        _urdModel = urdModel;
        constructUI();
    }

    private void constructUI() {
        _domainDetailPane = new GroupBD();
        _domainDetailPane._label = "Detail";
        // The tables and column fields are created here, before any updateDetails call can write
        // into them.
        createDomainDetail();
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(0);
        constraints.setGridy(0);
        constraints.setWeightx(1);
        constraints.setWeighty(1);
        constraints.setFill(FillType.BOTH);
        // Cell (0,0) with full weight and fill in both directions lets the inner pane take all of
        // this group's space.
        this.add(_domainDetailPane, constraints);
    }

    private void createDomainDetail() {
        GroupBD userDetailGroup = new GroupBD();
        userDetailGroup._label = "User Information";
        _domainUserTable = new TableBD();
        _userNameColumn = new StringColumnBD();
        _userNameColumn.setLabel("User Name");
        _roleNameColumn = new StringColumnBD();
        _roleNameColumn.setLabel("Role");
        // The order of these adds sets the column order shown: user name first, then role.
        _domainUserTable.add(_userNameColumn);
        _domainUserTable.add(_roleNameColumn);
        userDetailGroup.add(_domainUserTable);
        LayoutConstraints constraints = new LayoutConstraints();
        // Grid column 1 puts the user table to the right of the object table, which is added below
        // at column 0.
        constraints.setGridx(1);
        constraints.setGridy(0);
        constraints.setWeightx(1);
        constraints.setWeighty(1);
        constraints.setFill(FillType.BOTH);
        _domainDetailPane.add(userDetailGroup, constraints);
        GroupBD objectDetailGroup = new GroupBD();
        objectDetailGroup._label = "Object Information";
        _objectDetailTable = new TableBD();
        _objectNameColumn = new StringColumnBD();
        _objectNameColumn.setLabel("Object Name");
        _objectTypeColumn = new StringColumnBD();
        _objectTypeColumn.setLabel("Object Type");
        _objectDetailTable.add(_objectNameColumn);
        _objectDetailTable.add(_objectTypeColumn);
        objectDetailGroup.add(_objectDetailTable);
        constraints = new LayoutConstraints();
        constraints.setGridx(0);
        constraints.setGridy(0);
        constraints.setWeightx(1);
        constraints.setWeighty(1);
        constraints.setFill(FillType.BOTH);
        _domainDetailPane.add(objectDetailGroup, constraints);
    }

    /**
     * An unknown name returns before any table is touched, so both tables keep their earlier rows.
     * A null object array skips only the object table, while a null user list stops after the
     * objects are done and leaves the user table as it was.
     */
    public void updateDetails(String domainName) {
        Domain domain = _urdModel.getDomain(domainName);
        if (null == domain) {
            return;
        }
        DeviceObject[] objectList = domain.getObjects();
        if (null != objectList) {
            int objectCount = objectList.length;
            // Cleared first, as rows are written by index: a domain with fewer objects would
            // otherwise keep the previous domain's rows beyond its count.
            _objectDetailTable.clearRows();
            // Row i takes object i, so a domain with three objects fills rows 0, 1 and 2.
            for (int i = 0; i < objectCount; i++) {
                _objectNameColumn.setVal(i, objectList[i].getObjectName());
                _objectTypeColumn.setVal(i, objectList[i].getObjectType());
            }
            // Refresh follows the writes so the new rows are shown.
            _objectDetailTable.refresh();
        }
        // Users are fetched from the model by domain name, not from the Domain object looked up
        // above.
        User[] domainUserList = _urdModel.getUsersInThisDomain(domainName);
        if (null == domainUserList) {
            return;
        }
        int domainUserCount = domainUserList.length;
        // Both are overwritten on every pass before they are written to the row.
        String userName = "";
        String roleName = "";
        // Cleared for the same reason as the object table.
        _domainUserTable.clearRows();
        for (int i = 0; i < domainUserCount; i++) {
            userName = domainUserList[i].getUserName();
            roleName = domainUserList[i].getRoleName();
            _userNameColumn.setVal(i, userName);
            _roleNameColumn.setVal(i, roleName);
        }
        _domainUserTable.refresh();
    }
}
