/*
 * Shows a dialog that lists the given user names in a one-column table and lets the operator pick
 * one or more of them. The table's display and select callbacks enable the OK button only while a
 * row is selected. The OK action checks the selection again before closing through doOK.
 * getSelectedUsers reads the table's current selection, so its result reflects whichever rows are
 * selected when it is called.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class UserAddDlg extends DialogBD
{
    /**
     * Names supplied by the caller, where row i shows _userList[i]. It may be null, which leaves
     * the table empty.
     */
    private String[]            _userList;

    private TableBD             _userTable;
    private StringColumnBD      _userColumn;

    /**
     * Index 0 is OK and index 1 is Cancel. Only index 0 is enabled or disabled by the table
     * callbacks.
     */
    private StdButtonBD[]       _mainButtons;

    public UserAddDlg(String[] userList)
    {
        _userList = userList;
        _title = "Select User";
        setSize(200, 300);
        createUI();
    }

    private void createUI()
    {
        GroupBD listGroup = new GroupBD();
        listGroup._label = "All Users List";

        // The array is allocated before the table so that the table's callbacks have it to refer
        // to. Its two elements are assigned further down.
        _mainButtons = new StdButtonBD[2];

        _userTable = new TableBD()
        {
            public void g$onDisplay()
            {
                // An empty table counts as no selection. For example, a null or empty user list
                // gives 0 rows, so OK stays disabled.
                if (UserAddDlg.this._userTable.getRowCount() == 0 || UserAddDlg.this._userTable.getSelectedRow() == -1)
                {
                    UserAddDlg.this._mainButtons[0].setEnabled(false);
                }
                else
                {
                    UserAddDlg.this._mainButtons[0].setEnabled(true);
                }

            }
            public void g$onSelect()
            {
                int selectedRow = UserAddDlg.this._userTable.getSelectedRow();
                if (selectedRow == -1)
                {
                    UserAddDlg.this._mainButtons[0].setEnabled(false);
                }
                else
                {
                    UserAddDlg.this._mainButtons[0].setEnabled(true);
                }
            }
        };

        _userColumn = new StringColumnBD();
        _userColumn.setLabel("Users");
        _userTable.add(_userColumn);
        // Multi-interval selection allows several non-adjacent rows, which is why the selected
        // names are returned as an array.
        _userTable._selectionMode = SelectionMode.MULTI_INTERVAL;
        listGroup.add(_userTable);

        // Populate the tables.
        if (null != _userList)
        {
            int userCount = _userList.length;

            for (int i = 0; i < userCount; i++)
            {
                _userColumn.setVal(i, _userList[i]);
            }
        }

        // Create the buttons
        ButtonGroupBD mainBtnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);

        _mainButtons[0] = new StdButtonBD(ButtonType.OK)
                {
                    public void m$action() throws Exception
                    {
                        okButtonAction();
                    }
                };
        _mainButtons[1] = new StdButtonBD(ButtonType.CANCEL)
        {
            public void m$action() throws Exception
            {
                cancelButtonAction();
            }
        };
        mainBtnGrp.add(_mainButtons);

        // Now create the layout
        LayoutConstraints mainButtonConstraints = new LayoutConstraints();
        // Grid row 1 puts the buttons under the list group, which is added without constraints,
        // and anchors them to the right.
        mainButtonConstraints.setGridx(0);
        mainButtonConstraints.setGridy(1);
        mainButtonConstraints.setInsets(3, 0, 3, 3);
        mainButtonConstraints.setAnchor(AnchorType.EAST);

        add(listGroup);
        add(mainBtnGrp, mainButtonConstraints);
    }

    /**
     * Runs the selection check again even though OK is disabled without a selection. With zero
     * selected rows it shows an error and returns, leaving the dialog open.
     */
    private void okButtonAction()
    {
        // Check if atleast one user has been selected
        if (0 == _userTable.getSelectedRowCount())
        {
            // Ask the user to select atleast one user

            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", "Please select User/s");
            return;
        }

        super.doOK();
    }

    public String[] getSelectedUsers()
    {
        // Each entry is a row index into the table. For example, selected rows {0, 2} with users
        // {a, b, c} yield {a, c}, in the order the table reports them.
        int[] selectedRowIndex = _userTable.getSelectedRows();
        int selectedRowCount = selectedRowIndex.length;
        String[] retVal = new String[selectedRowCount];

        for (int i = 0; i < selectedRowCount; i++)
        {
            retVal[i] = _userColumn.getVal(selectedRowIndex[i]);
        }

        return retVal;
    }

    private void cancelButtonAction()
    {
        super.doCancel();
    }
}
