/*
 * Fills a five-column user table (name, role, domains, password type, expiry date) from the
 * device's user model and adds Add, Edit and Delete buttons. The constructor fetches the model,
 * waits for it to reach the constructed state, builds the table, and then copies every user into
 * it. Row i of each column holds the fields of the i-th user returned by the model.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.User;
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

/**
 * UserGroup is the class responsible to populate
 * the table UserList in the User Navigator.
 *
 */
public class UserGroup extends GroupBD
{

    private Device _device;
    private GroupBD _userListPane;
    /**
     * Model looked up from the device by class. It is the only source of the rows shown here.
     */
    private AbstractURDModel _urdModel;
    /**
     * The five column fields are kept so populateData can write into them by row index after the
     * table is built.
     */
    private StringColumnBD _userNameColumn;
    private StringColumnBD _userRoleColumn;
    private StringColumnBD _userDomainsColumn;
    private StringColumnBD _passwordTypeColumn;
    private StringColumnBD _expiryDateColumn;

    public UserGroup(Device device)
    {
        _device = device;
        _urdModel = (AbstractURDModel)_device.getModel(AbstractURDModel.class);
        // Waits until the model reports it is constructed. Any exception from the wait is
        // discarded, and construction and population still go ahead.
        try {
            _urdModel.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception ex) {
        }
        // constructUI must run first because it creates the columns that populateData writes into.
        constructUI();
        populateData();
    }

    private void constructUI()
    {
        _userListPane = new GroupBD();
        _userListPane._label = "Users";
        createUserList();
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(0);
        constraints.setGridy(0);
        constraints.setWeightx(1.0);
        constraints.setWeighty(1.5);
        constraints.setFill(FillType.BOTH);
        add(_userListPane, constraints);
    }

    private void createUserList()
    {
        TableBD userListTable = new TableBD();
        _userNameColumn = new StringColumnBD();
        _userNameColumn.setLabel("Name");
        _userRoleColumn = new StringColumnBD();
        _userRoleColumn.setLabel("Role");
        _userDomainsColumn = new StringColumnBD();
        _userDomainsColumn.setLabel("Domains");
        _passwordTypeColumn = new StringColumnBD();
        _passwordTypeColumn.setLabel("Password Type");
        _expiryDateColumn = new StringColumnBD();
        _expiryDateColumn.setLabel("Expiry Date");

        userListTable.add(_userNameColumn);
        userListTable.add(_userRoleColumn);
        userListTable.add(_userDomainsColumn);
        userListTable.add(_passwordTypeColumn);
        userListTable.add(_expiryDateColumn);
        _userListPane.add(userListTable);

        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        // Standard Add, Edit and Delete buttons, grouped horizontally and anchored to the right of
        // the list pane.
        StdButtonBD[] buttons = new StdButtonBD[3];
        buttons[0] = new StdButtonBD(ButtonType.ADD);
        buttons[1] = new StdButtonBD(ButtonType.EDIT);
        buttons[2] = new StdButtonBD(ButtonType.DELETE);
        btnGrp.add(buttons);

        LayoutConstraints buttonConstraints = new LayoutConstraints();
        buttonConstraints.setInsets(3, 0, 3, 3);
        buttonConstraints.setAnchor(AnchorType.EAST);
        _userListPane.add(btnGrp, buttonConstraints);
    }

    private void populateData()
    {
        // A null result leaves the table empty. Otherwise, two users, for example, fill rows 0 and
        // 1 across all five columns.
        User[] userList = _urdModel.getAllUsers();

        if (null == userList)
        {
            return;
        }

        int userCount = userList.length;

        for (int i = 0; i < userCount; i++)
        {
            _userNameColumn.setVal(i, userList[i].getUserName());
            _userRoleColumn.setVal(i, userList[i].getRoleName());
            // Each user's domains appear as a single string in one cell, obtained from
            // getDomainNameString.
            _userDomainsColumn.setVal(i, userList[i].getDomainNameString());
            _passwordTypeColumn.setVal(i, userList[i].getPasswordType());
            _expiryDateColumn.setVal(i, userList[i].getExpiryDate());
        }

    }
}
