/*
 * Applies create and delete requests for an access group bound to a VLAN interface in the data
 * model. Both build an AccessGroup from the entry's Aclid and Ruledirection attributes with
 * entry2AccessGroup, then find the VLAN with verifyVlan, and only then add the group to the VLAN's
 * access group list or remove it, after a membership check. A failure is returned as a
 * ConfigErrorItem and null means success; modify changes nothing.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessGroup;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;

import org.apache.log4j.Logger;

public class AccessGroupHandler extends BaseVlanHandler
{
    static Logger logger = Logger.getLogger(AccessGroupHandler.class);
    
    public static ConfigErrorItem create(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        AccessGroup acg = new AccessGroup();
        // Attributes are checked before the VLAN lookup, so a bad ACL name is reported even when
        // the VLAN id is also wrong.
        ConfigErrorItem item = entry2AccessGroup(diceContainer, dal, acg);
        if (item != null)
        {
            return item;
        }
        
        VlanInterface vlan = null;
        try
        {
            vlan = verifyVlan(diceContainer, dal);
        }
        catch (TmpException e)
        {
            // verifyVlan reports errors by throwing TmpException; the carried item is unwrapped
            // here so callers only ever get a return value.
            return e._item;
        }
        
        if (vlan != null)
        {
            // List.contains compares with AccessGroup's equals, so a duplicate is any stored group
            // equal to the freshly built one, not only the same instance.
            if (vlan._accessGroupList.contains(acg))
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("already exist, can not create the new one.");
                return item;
                
            }
            vlan._accessGroupList.add(acg);
        }
        
        return null;
    }
    
    public static ConfigErrorItem modify(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        // Accepts any entry and reports success without reading attributes or touching the model.
        return null;
    }
    
    public static ConfigErrorItem delete(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        AccessGroup acg = new AccessGroup();
        ConfigErrorItem item = entry2AccessGroup(diceContainer, dal, acg);
        if (item != null)
        {
            return item;
        }
        
        VlanInterface vlan = null;
        try
        {
            vlan = verifyVlan(diceContainer, dal);
        }
        catch (TmpException e)
        {
            return e._item;
        }
        
        if (vlan != null)
        {
            if (!vlan._accessGroupList.contains(acg))
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("does not exist, can not delete it");
                return item;
            }
            // remove drops the first stored group equal to acg; the contains check above ensures
            // one exists.
            vlan._accessGroupList.remove(acg);
        }
        
        return null;
    }    

    public static ConfigErrorItem entry2AccessGroup(DiceContainer diceContainer, DALConfigEntryTable dal, AccessGroup acg)
    {
        //// acl name
        String aname = dal.getAttributeValue("Aclid");
        if (aname == null || aname.trim().length() == 0)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("The ACL name field is either null or length is 0");
            return item;
        }
        // The name is stored untrimmed although blankness is judged after trimming, so " acl1 "
        // keeps its spaces.
        acg._name = aname;

        //// rule direction
        String rdirection = dal.getAttributeValue("Ruledirection");
        if (rdirection == null || rdirection.trim().length() == 0)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("The rule direction field is either null or length is 0");
            return item;
        }
        AccessRuleDirection direction = null;
        // Matching is exact after trimming: " input " gives INPUT, while "Input" or "in" falls to
        // the error branch.
        if (rdirection.trim().equals("input"))
        {
            direction = AccessRuleDirection.INPUT;
        }
        else if (rdirection.trim().equals("output"))
        {
            direction = AccessRuleDirection.OUTPUT;
        }
        else 
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("The rule direction field is not valid, can only be input or output, the input valie is:" + rdirection.trim());
            return item;
        }        
        // After an earlier failure acg may already carry the name; callers discard it whenever an
        // item is returned.
        acg._ruleDirection = direction;

        return null;
    }
}
