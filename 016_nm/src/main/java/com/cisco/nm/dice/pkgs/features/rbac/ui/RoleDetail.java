/*
 * Shows, read-only, the access rules of a single role in a titled four-column table: feature,
 * priority, permission and access level. updateRuleTable looks the role up by name in the model
 * and fills the table with its rules. clearRuleTable empties the table and resets the title.
 * getRuleList rebuilds Rule objects from whatever rows are currently shown.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Role;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Rule;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * This class represents the Role Details pane.
 */

public class RoleDetail extends GroupBD
{
    private AbstractURDModel _urdModel;

    /**
     * This inner group carries the "Access Rules :" title and holds the table; the outer group
     * only lays it out to fill the available space.
     */
    private GroupBD _rolesDetailPane;

    private StringColumnBD _featureColumn;
    private StringColumnBD _priorityColumn;
    private StringColumnBD _permissionColumn;
    private StringColumnBD _accessLevelColumn;

    private TableBD _roleDetailTable;

    public RoleDetail(AbstractURDModel urdModel)
    {
        _urdModel = urdModel;
        constructUI();
    }

    private void constructUI()
    {
        _rolesDetailPane = new GroupBD();
        createRoleDetail();

        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(0);
        constraints.setGridy(0);
        constraints.setWeightx(1.0);
        constraints.setWeighty(1.0);
        constraints.setFill(FillType.BOTH);

        add(_rolesDetailPane, constraints);
    }

    private void createRoleDetail()
    {
        _roleDetailTable = new TableBD();

        _featureColumn = new StringColumnBD();
        _featureColumn.setLabel("Feature");
        _priorityColumn = new StringColumnBD();
        _priorityColumn.setLabel("Priority");
        _permissionColumn = new StringColumnBD();
        _permissionColumn.setLabel("Permission");
        _accessLevelColumn = new StringColumnBD();
        _accessLevelColumn.setLabel("Access Level");

        _roleDetailTable.add(_featureColumn);
        _roleDetailTable.add(_priorityColumn);
        _roleDetailTable.add(_permissionColumn);
        _roleDetailTable.add(_accessLevelColumn);

        _rolesDetailPane.add(_roleDetailTable);

    }

    /**
     * Builds one Rule per table row, parsing the priority text back to an int. An empty table
     * gives a zero-length array. A DiceException from any row becomes an IllegalStateException, so
     * the caller never gets a partly filled array.
     */
    public Rule[] getRuleList()
    {
        int ruleCount = _roleDetailTable.getRowCount();
        Rule[] ruleList = null;
        try
        {
            ruleList = new Rule[ruleCount];


            for(int i=0;i<ruleCount;i++){
                ruleList[i] = new Rule(Integer.parseInt(_priorityColumn.getVal(i)));
                ruleList[i].setRolePermission(_permissionColumn.getVal(i));
                ruleList[i].setRoleOperation(_accessLevelColumn.getVal(i));
                ruleList[i].setRoleFeatureType( _featureColumn.getVal(i));
            }
        }
        catch (DiceException e){
            throw new IllegalStateException("Could not build rule from table row", e);
        }

        return ruleList;
    }

    /**
     * The title is updated before the lookup, so it shows the requested name even if the role is
     * missing. If the model has no such role, or the role has no rules, the method returns before
     * clearing, and the rows already shown stay in place.
     */
    public void updateRuleTable(String roleName)
    {
        _rolesDetailPane._label = "Access Rules :" + roleName;
        _rolesDetailPane.refresh() ;

        Role role = _urdModel.getRole(roleName);

        if(null == role) {
            return;
        }

        Rule[] ruleList = role.getRules();

        if(null == ruleList) {
            return;
        }

        int ruleCount = ruleList.length;

        // Rows are cleared before writing from index 0, so that rows left over from a role with
        // more rules do not remain.
        _roleDetailTable.clearRows();

        for(int i=0;i<ruleCount;i++){
            _featureColumn.setVal(i,ruleList[i].getFeature());
            _priorityColumn.setVal(i,""+ruleList[i].getPriority());
            _permissionColumn.setVal(i,ruleList[i].getPermission());
            _accessLevelColumn.setVal(i,ruleList[i].getAccessLevel());
        }

        _roleDetailTable.refresh();
    }

    /**
     * Resets the title to its bare prefix and removes every row, for example when no role is
     * selected.
     */
    public void clearRuleTable()
    {
        _rolesDetailPane._label = "Access Rules :" ;
        _rolesDetailPane.refresh() ;

        _roleDetailTable.clearRows();
        _roleDetailTable.refresh();
    }
}
