/*
 * Holds the values passed into and out of the role create/edit dialog: the role name, the
 * description, the rules, the user names, and comma-joined text forms of the features and users.
 * The setters store what they are given, arrays included, without copying them.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.pkgs.features.rbac.dm.Rule;

/**
 * This class used to pass the parameters for the Create/Edit Role dialog box.
 * @see RoleAddModifyDlg#getRoleParameter
 */

class RoleParameter
{
    private String _roleName;
    /**
     * Comma-joined feature names, one for each rule row.
     */
    private String _featureList;
    /**
     * Comma-joined user names; it holds the same names as _userArray.
     */
    private String _userList;
    private String _description;
    /**
     * Read by the dialog when it fills the rule table in edit mode, so it must be non-null there.
     */
    private Rule[] _ruleList;
    private String[] _userArray;

    protected void setRoleName(String roleName)
    {
        _roleName = roleName;
    }

    protected void setFeatureList(String featureList)
    {
        _featureList = featureList;
    }

    protected void setUserList(String userList)
    {
        _userList = userList;
    }
    
    protected void setDescription(String des){
        _description = des;
    }

    protected String getRoleName()
    {
        return _roleName;
    }

    protected String getFeatureList()
    {
        return _featureList;
    }

    protected String getUserList()
    {
        return _userList;
    }
    
    protected String getDescription()
    {
        return _description;
    }

    protected void setRuleList(Rule[] ruleList)
    {
        _ruleList = ruleList;
    }

    protected Rule[] getRuleList()
    {
        return _ruleList;
    }

    protected void setUsers(String[] userArray)
    {
        _userArray = userArray;
    }

    protected String[] getUsers()
    {
        return _userArray;
    }
}
