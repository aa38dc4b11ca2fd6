/*
 * Resolves the VLAN interface an entry refers to, for the VLAN sub-object handlers that extend
 * this class. verifyVlan reads the first composite table value, parses it as the VLAN number and
 * looks it up in the container's InterfaceModel; each failure is thrown as a TmpException carrying
 * a ConfigErrorItem, which the handlers catch and return.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.InterfaceModel;

import org.apache.log4j.Logger;

public class BaseVlanHandler implements IntfConstants
{
    static Logger logger = Logger.getLogger(BaseVlanHandler.class);

    protected static VlanInterface verifyVlan(DiceContainer diceContainer, DALConfigEntryTable dal) throws TmpException
    {
        String[] compositeObjectIds = dal.getCompositeTableValues();
        if (compositeObjectIds == null)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("check the composite object ids, it is null"); 
            throw new TmpException(item);
        }
       
        // Only the first composite value is read; it holds the VLAN number.
        if (compositeObjectIds[0] == null || compositeObjectIds[0].trim().length() == 0)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("check the composite object ids, the vlan field is either null or empty"); 
            throw new TmpException(item);
        }
        
        InterfaceModel interfaceModel = diceContainer.getDataModel(InterfaceModel.class);
        // A non-numeric id such as "10a" is reported to the caller as an error item.
        int ifNumber;
        try
        {
            // The id is trimmed before parsing, so " 10 " yields VLAN 10.
            ifNumber = (new Integer(compositeObjectIds[0].trim())).intValue();
        }
        catch (NumberFormatException e)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("check the composite object ids, the vlan field is not a number"); 
            throw new TmpException(item);
        }
        VlanInterface oldVlan = interfaceModel.getVlanInterface(ifNumber);
        // A well-formed number with no VLAN gives, for 10, the message "vlan with id:10, does not
        // exist".
        if (oldVlan == null)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("vlan with id:" + ifNumber + ", does not exist"); 
            throw new TmpException(item);
        }  
        
        return oldVlan;
    }

}
