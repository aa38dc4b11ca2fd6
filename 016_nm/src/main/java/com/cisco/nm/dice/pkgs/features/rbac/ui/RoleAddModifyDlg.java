/*
 * Shows a dialog that either creates a role, with an editable name, or edits an existing one,
 * where the name is only shown as a label. The dialog offers two editable tables: one for access
 * rules (feature, priority, permission, access level) and one for user names. Each table has Add
 * and Delete buttons, and Delete is enabled only while a row is selected. In edit mode the
 * constructor fills both tables from the RoleParameter it is given, after the widgets exist. On OK
 * the dialog reads the table rows back into a fresh RoleParameter, which the caller then gets from
 * getRoleParameter.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Rule;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * This class represents the Create/Edit Role dialog box.
 */

public class RoleAddModifyDlg extends DialogBD
{

    /**
     * Each column object holds the cell values of one table column by row index, so writing a
     * value at the row after the last one adds a row.
     */
    private StringColumnBD _featureColumn, _priorityColumn;
    private StringColumnBD _permissionColumn, _accessLevelColumn;
    private StringColumnBD _usersColumn;

    private AbstractURDModel _urdModel;
    /**
     * Chosen once in the constructor; it decides which name widget is shown, whether the name is
     * validated on OK, and where the role name is taken from.
     */
    private boolean _isEdit = false;

    private TableBD _rulesTable, _userTable;
    private StdButtonBD[] _rulesButtons, _userButtons;

    private StringFieldBD _roleNameTextField, _roleDescriptionField;

    /**
     * In edit mode this holds the role being edited and must be non-null, because createUI and
     * populateData read it. After a successful OK it is replaced by the values the user entered.
     */
    private RoleParameter _roleParameter;

    public RoleAddModifyDlg(AbstractURDModel urdModel, boolean isEdit, RoleParameter rp)
    {
        _urdModel = urdModel;
        _isEdit = isEdit;
        _roleParameter = rp;

        if(isEdit) {
            _title = "Edit Role";
        } else {
            _title = "Create Role";
        }

        // createUI must run before populateData, because populateData writes into the column
        // objects that createUI creates.
        setSize(550,375);
        createUI();

        if(isEdit){
            populateData();
        }
    }

    private void createUI()
    {
        LayoutConstraints constraints;

        // Group for the RoleName
        GroupBD roleNameGroup = new GroupBD();
        _roleNameTextField = new StringFieldBD();
        _roleNameTextField.setAlias("Name");
        // The width is given as a sample string rather than as a number.
        _roleNameTextField.setWidth("12345678912342345678923456");

        _roleDescriptionField = new StringFieldBD();
        _roleDescriptionField.setAlias("Description");
        _roleDescriptionField.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        
        constraints = new LayoutConstraints();
        constraints.setGridx(0);
        constraints.setGridy(0);
        constraints.setWeightx(.0);
        constraints.setAnchor(AnchorType.WEST);

        // In edit mode the text field is built but not added, so okButtonAction takes the name
        // from _roleParameter instead of from the field.
        if(_isEdit){
            // Display as read only label
            LabelBD roleNameLabel = new LabelBD();
            roleNameLabel._text = "Name : " + _roleParameter.getRoleName();
            roleNameGroup.add(roleNameLabel);
        }else{
            // Display Role name text box
            roleNameGroup.add(_roleNameTextField);
        }
        roleNameGroup.add(_roleDescriptionField);
        add(roleNameGroup, constraints);


        // Group for feature, priority, permission and access level table
        GroupBD accessRulesGroup = new GroupBD();
        accessRulesGroup._label = "Access Rules";
        // The button array is allocated before the table so that the table's handlers, which run
        // later, can reach _rulesButtons[1], the Delete button.
        _rulesButtons = new StdButtonBD[2];

        _rulesTable          = new TableBD()
        {

            public void g$onDisplay()
            {
                // Delete is enabled only when the table has rows and one of them is selected;
                // otherwise it is disabled.
                if(_rulesTable.getRowCount() != 0 &&
                   _rulesTable.getSelectedRow() != -1 ){
                    _rulesButtons[1].setEnabled(true);
                }else{
                    _rulesButtons[1].setEnabled(false);
                }
            }

            public void g$onSelect()
            {
                int selectedRow = _rulesTable.getSelectedRow();
                if(selectedRow == -1){
                    _rulesButtons[1].setEnabled(false);
                }else{
                    _rulesButtons[1].setEnabled(true);
                }
            }
        };

        // Multi-interval selection lets one Delete remove several rows, including rows that are
        // not next to each other.
        _rulesTable._selectionMode = SelectionMode.MULTI_INTERVAL;

        _featureColumn = new StringColumnBD();
        _featureColumn.setLabel("Feature");
        _priorityColumn = new StringColumnBD();
        _priorityColumn.setLabel("Priority");
        _permissionColumn = new StringColumnBD();
        _permissionColumn.setLabel("Permission");
        _accessLevelColumn = new StringColumnBD();
        _accessLevelColumn.setLabel("Access Level");

        _rulesTable.add(_featureColumn);
        _rulesTable.add(_priorityColumn);
        _rulesTable.add(_permissionColumn);
        _rulesTable.add(_accessLevelColumn);

        // Group for Add and delete buttons for role rule
        ButtonGroupBD rulesBtnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _rulesButtons[0] = new StdButtonBD(ButtonType.ADD)
        {
            public void m$action() throws Exception
            {
                ruleAddButtonAction();
            }
        };

        _rulesButtons[1] = new StdButtonBD(ButtonType.DELETE)
        {
            public void m$action() throws Exception
            {
                ruleDeleteButtonAction();
            }
        };

        rulesBtnGrp.add(_rulesButtons);
        LayoutConstraints rulesButtonConstraints = new LayoutConstraints();
        rulesButtonConstraints.setInsets(3, 0, 3, 3);
        rulesButtonConstraints.setAnchor(AnchorType.EAST);

        accessRulesGroup.add(_rulesTable);
        accessRulesGroup.add(rulesBtnGrp, rulesButtonConstraints);

        constraints = new LayoutConstraints();
        constraints.setGridx(0);
        constraints.setGridy(1);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        // The rules group gets weightx 4.0, against 0.5 for the users group in the same grid row.
        constraints.setWeightx(4.0);
        constraints.setWeighty(1.0);
        constraints.setAnchor(AnchorType.CENTER);
        constraints.setFill(FillType.BOTH);
        add(accessRulesGroup, constraints);

        // Group for Users

        GroupBD userGroup = new GroupBD();
        userGroup._label = "Users";

        _userButtons = new StdButtonBD[2];
        _userTable           = new TableBD()
        {
            public void g$onDisplay()
            {
                if(_userTable.getRowCount() != 0 &&
                  _userTable.getSelectedRow() != -1 ){
                    _userButtons[1].setEnabled(true);
                }else{
                    _userButtons[1].setEnabled(false);
                }
            }

            public void g$onSelect()
            {
                int selectedRow = _userTable.getSelectedRow();
                if(selectedRow == -1){
                    _userButtons[1].setEnabled(false);
                }else{
                    _userButtons[1].setEnabled(true);
                }
            }
        };

        _userTable._selectionMode = SelectionMode.MULTI_INTERVAL;

        _usersColumn = new StringColumnBD();
        _usersColumn.setLabel("Users");
        _userTable.add(_usersColumn);

        // Group for Add and delete buttons for users
        ButtonGroupBD userBtnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _userButtons[0] = new StdButtonBD(ButtonType.ADD)
        {
            public void m$action() throws Exception
            {
                userAddButtonAction();
            }
        };

        _userButtons[1] = new StdButtonBD(ButtonType.DELETE)
        {
            public void m$action() throws Exception
            {
                userDeleteButtonAction();
            }
        };

        userBtnGrp.add(_userButtons);
        LayoutConstraints userButtonConstraints = new LayoutConstraints();
        userButtonConstraints.setInsets(3, 0, 3, 3);
        userButtonConstraints.setAnchor(AnchorType.EAST);

        userGroup.add(_userTable);
        userGroup.add(userBtnGrp, userButtonConstraints);

        constraints = new LayoutConstraints();
        constraints.setGridx(1);
        constraints.setGridy(1);
        constraints.setGridwidth(2);
        constraints.setGridheight(1);
        constraints.setWeightx(.5);
        constraints.setWeighty(1.0);
        constraints.setAnchor(AnchorType.CENTER);
        constraints.setFill(FillType.BOTH);
        add(userGroup, constraints);

        // Group to add OK/Cancel button
        ButtonGroupBD mainBtnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        StdButtonBD[] mainButtons = new StdButtonBD[2];
        mainButtons[0] = new StdButtonBD(ButtonType.OK)
        {
            public void m$action() throws Exception
            {
                okButtonAction();
            }
        };

        mainButtons[1] = new StdButtonBD(ButtonType.CANCEL)
        {
            public void m$action() throws Exception
            {
                cancelButtonAction();
            }
        };

        mainBtnGrp.add(mainButtons);
        LayoutConstraints mainButtonConstraints = new LayoutConstraints();
        mainButtonConstraints.setGridx(1);
        mainButtonConstraints.setGridy(2);
        mainButtonConstraints.setInsets(3, 0, 3, 3);
        mainButtonConstraints.setAnchor(AnchorType.EAST);

        add(mainBtnGrp, mainButtonConstraints);

    }

    /**
     * Opens the rule dialog with every feature name from the model. On OK it appends the returned
     * rule as a new last row, using the current row count as the index. Rules are added as given,
     * with no check against existing rows.
     */
    private void ruleAddButtonAction()
    {
        String[] featureList = _urdModel.getAllFeaturesName();

        RuleAddDlg ruleAddDlg = new RuleAddDlg(featureList);
        ruleAddDlg.open();

        // 0 means the dialog was closed with OK
        if(ruleAddDlg.getAction() == 0)
        {
            RuleParameter ruleParameter = ruleAddDlg.getRuleParameters();

            int rowCount = _rulesTable.getRowCount();

            _featureColumn.setVal(rowCount, ruleParameter.getFeature());
            _priorityColumn.setVal(rowCount, ruleParameter.getPriority());
            _permissionColumn.setVal(rowCount, ruleParameter.getPermission());
            _accessLevelColumn.setVal(rowCount, ruleParameter.getAccessLevel());

            _rulesTable.refresh();
            // Delete is turned off after the refresh; g$onSelect turns it back on when a row is
            // selected again.
            _rulesButtons[1].setEnabled(false);
        }
    }

    /**
     * Removes every selected row in a single call, then disables Delete because no selection
     * remains to act on.
     */
    private void ruleDeleteButtonAction()
    {

        int[] selectedRowIndex = _rulesTable.getSelectedRows();
        _rulesTable.removeRow(selectedRowIndex);

        _rulesTable.refresh();
        _rulesButtons[1].setEnabled(false);
    }

    /**
     * Adds each user picked in the user dialog unless that name is already in the table.
     */
    private void userAddButtonAction()
    {
        String[] userList = _urdModel.getAllUsersName();

        UserAddDlg userAddDlg = new UserAddDlg(userList);
        userAddDlg.open();

        // 0 means the dialog was closed with OK
        if(userAddDlg.getAction() == 0)
        {
            String[] selectedUserList = userAddDlg.getSelectedUsers();

            for(int i=0;i<selectedUserList.length;i++){
                // The row count is read again for each selected user, so a user added earlier in
                // this loop is also checked. For example, with table [a] and selection [b, b, a],
                // only one b is added, at row 1, and the table becomes [a, b].
                int rowCount = _userTable.getRowCount();

                boolean bFound = false;
                for(int j=0;j<rowCount;j++){
                    String userName = _usersColumn.getVal(j);
                    if(selectedUserList[i].equals(userName)){
                        bFound = true;
                        break;
                    }
                }

                if(bFound == false){
                    _usersColumn.setVal(rowCount, selectedUserList[i]);
                    _userTable.refresh();
                    _userButtons[1].setEnabled(false);
                }
            }
        }
    }

    private void userDeleteButtonAction()
    {
        int[] selectedRowIndex = _userTable.getSelectedRows();
        _userTable.removeRow(selectedRowIndex);

        _userTable.refresh();
        _userButtons[1].setEnabled(false);
    }

    /**
     * In create mode, OK first requires a role name. It then builds a new RoleParameter from the
     * name, the rule rows, the user rows and the description, and closes the dialog through doOK.
     * If a rule cannot be built, the dialog stays open.
     */
    private void okButtonAction()
    {
        boolean bValid = true;

        if(!_isEdit){
            bValid = validateInput();
        }

        if(bValid)
        {
            String roleName = "";

            if(_isEdit){
                roleName = _roleParameter.getRoleName();
            }else{
                roleName = _roleNameTextField.getVal();
            }

            // The old parameter is kept so it can be put back if building a rule fails. That way
            // getRoleParameter never returns a half-filled object.
            RoleParameter originalParameter = _roleParameter;
            _roleParameter = new RoleParameter();

            // Role Name...
            _roleParameter.setRoleName(roleName);

            // Role Features...
            String featureList = "";
            int ruleCount = _rulesTable.getRowCount();
            Rule[] ruleList = new Rule[ruleCount];
            for(int i=0;i<ruleCount;i++){
                String feature = _featureColumn.getVal(i);
                // The features are joined with commas in row order. For example, rows Foo and Bar
                // give "Foo,Bar"; an empty table leaves "" and a zero-length rule array.
                if(i==0){
                    featureList = feature;
                }else{
                    featureList = featureList+","+feature;
                }

                try{
                    // The priority cell holds text, so it is parsed back to an int to build the
                    // Rule. This mirrors populateData, which writes that cell as ""+getRuleNum().
                    ruleList[i] = new Rule(Integer.parseInt(_priorityColumn.getVal(i)));
                    ruleList[i].setRolePermission(_permissionColumn.getVal(i));
                    ruleList[i].setRoleOperation(_accessLevelColumn.getVal(i));
                    ruleList[i].setRoleFeatureType(feature);
                }catch(DiceException e){
                    // The old parameter is restored, the error is shown, and the method returns
                    // without doOK, so the user can correct the rows and press OK again.
                    _roleParameter = originalParameter;
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", "Unable to create access rule for feature " + feature);
                    return;
                }
            }
            _roleParameter.setFeatureList(featureList);
            _roleParameter.setRuleList(ruleList);

            // User names...
            String userList = "";
            int userCount = _userTable.getRowCount();
            String[] userArray = new String[userCount];
            for(int i=0;i<userCount;i++){
                String user = _usersColumn.getVal(i);
                // The users are joined the same way as the features, and the same names are also
                // kept as an array with one entry per row.
                if(i==0){
                    userList = user;
                }else{
                    userList = userList+","+user;
                }

                userArray[i] = user;
            }
            _roleParameter.setUserList(userList);
            _roleParameter.setUsers(userArray);
            
             // The description is read from the field in both modes, because that field is shown
             // for both create and edit.
             _roleParameter.setDescription(_roleDescriptionField.getVal());

            super.doOK();
        }
    }

    /**
     * Only a null value from the name field counts as missing here.
     */
    private boolean validateInput()
    {
        if(null == _roleNameTextField.getVal()){
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", "Please Enter Role Name");
            return false;
        }
        return true;
    }

    /**
     * Writes rule i and user i into row i, starting at row 0 in each table. This works because the
     * tables are new and empty when the constructor calls this method. Both arrays in
     * _roleParameter must be non-null.
     */
    private void populateData(){
        _roleDescriptionField.setVal(_roleParameter.getDescription());

        Rule[] ruleList = _roleParameter.getRuleList();
        int ruleCount = ruleList.length;
        for(int i=0;i<ruleCount;i++){
            _featureColumn.setVal(i,ruleList[i].getFeature());
            _priorityColumn.setVal(i,""+ruleList[i].getRuleNum());
            _permissionColumn.setVal(i,ruleList[i].getPermission());
            _accessLevelColumn.setVal(i,ruleList[i].getAccessLevel());
        }
        _rulesTable.refresh();

        String[] userList = _roleParameter.getUsers();
        int userCount = userList.length;
        for(int i=0;i<userCount;i++){
            _usersColumn.setVal(i,userList[i]);
        }
        _userTable.refresh();
    }

    /**
     * After OK this returns the parameter built from the dialog. After Cancel, or after a failed
     * rule build, it returns the parameter passed to the constructor.
     */
    public RoleParameter getRoleParameter()
    {
        return _roleParameter;
    }

    private void cancelButtonAction()
    {
        super.doCancel();
    }
}
