/*
 * Builds a user detail panel: a titled Detail group holding a General group of field captions, a
 * Role group and a Domains table. The subgroups sit on a two-column grid, with General above Role
 * in the left column and Domains filling the right column across both rows.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * UserDetail is the class responsible to show the
 * details of a User.
 *
 */
public class UserDetail extends GroupBD
{
    private Device _device;
    /**
     * Inner titled group that holds all three subgroups. It is the only child this panel adds to
     * itself.
     */
    private GroupBD _userDetailPane;

    public UserDetail(Device device)
    {
        _device = device;
        constructUI();
    }

    private void constructUI()
    {
        _userDetailPane = new GroupBD();
        _userDetailPane._label = "Detail";

        // createUserDetail adds its groups into _userDetailPane, so the pane must be created
        // before this call.
        createUserDetail();
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(0).setGridy(0);
        // Weight 1.0 on both axes with full fill lets the detail pane take up the space this panel
        // gives it.
        constraints.setWeightx(1.0);
        constraints.setWeighty(1.0);
        constraints.setFill(FillType.BOTH);

        add(_userDetailPane, constraints);
    }

    private void createUserDetail()
    {
        // First create GroupBDs for the different
        // Areas in the UserDetailPane
        GroupBD generalGroup = new GroupBD();
        generalGroup._label = "General";
        LabelBD userName = new LabelBD();
        userName._text = "User Name :";
        LabelBD passwordType = new LabelBD();
        passwordType._text = "Password Type :";
        LabelBD expiryDate = new LabelBD();
        expiryDate._text = "Expiry Date :";
        LabelBD description = new LabelBD();
        description._text = "Description :";
        generalGroup.add(userName);
        generalGroup.add(passwordType);
        generalGroup.add(expiryDate);
        generalGroup.add(description);

        GroupBD roleGroup = new GroupBD();
        roleGroup._label = "Role";
        // An empty label is added to the Role group before the Role Name caption that is added
        // later. The empty label therefore comes first within the group.
        roleGroup.add(LabelBD.create(""));

        GroupBD domainsGroup = new GroupBD();
        domainsGroup._label = "Domains";
        TableBD domainListTable = new TableBD();
        StringColumnBD domainNameColumn = new StringColumnBD();
        domainNameColumn.setLabel("Domains");
        domainListTable.add(domainNameColumn);
        domainsGroup.add(domainListTable);

        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(0).setGridy(0);
        // General gets weight 1.5 in both directions. The Role row below gets only 0.5 vertically,
        // so General's row carries the larger vertical weight, 1.5 against 0.5.
        constraints.setWeightx(1.5);
        constraints.setWeighty(1.5);
        constraints.setFill(FillType.BOTH);
        _userDetailPane.add(generalGroup, constraints);

        LabelBD roleName = new LabelBD();
        roleName._text = "Role Name :";
        roleGroup.add(roleName);
        constraints = new LayoutConstraints();
        constraints.setGridx(0).setGridy(1);
        constraints.setWeightx(1.5).setWeighty(0.5);
        constraints.setFill(FillType.BOTH);
        _userDetailPane.add(roleGroup, constraints);

        constraints = new LayoutConstraints();
        constraints.setGridx(1).setGridy(0);
        constraints.setWeightx(1.0).setWeighty(1.0);
        // Spanning two rows places Domains in column 1 beside both General (row 0) and Role (row
        // 1).
        constraints.setGridheight(2);
        constraints.setFill(FillType.BOTH);
        _userDetailPane.add(domainsGroup, constraints);
    }
}
