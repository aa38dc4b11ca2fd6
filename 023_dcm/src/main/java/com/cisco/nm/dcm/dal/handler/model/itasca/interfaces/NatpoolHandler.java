/*
 * Creates, modifies and deletes NAT pools on a VLAN interface, stored in the VLAN's _natpoolMap
 * under each pool's getInstanceTypeName() key. Every operation first parses a complete Natpool
 * from the entry with entry2Natpool, then finds the VLAN with verifyVlan, then checks whether the
 * key is present before putting, updating or removing. Failures come back as a ConfigErrorItem and
 * null means success.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Natpool;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import org.apache.log4j.Logger;

public class NatpoolHandler extends BaseVlanHandler
{
    static Logger logger = Logger.getLogger(NatpoolHandler.class);
    
    public static ConfigErrorItem create(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        Natpool acg = new Natpool();
        ConfigErrorItem item = entry2Natpool(diceContainer, dal, acg);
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
            // Pools are keyed by getInstanceTypeName() of the parsed pool; create fails if that
            // key is already in the map.
            if (vlan._natpoolMap.containsKey(acg.getInstanceTypeName()))
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("already exist, can not create the new one.");
                return item;
            }
            vlan._natpoolMap.put(acg.getInstanceTypeName(), acg);
        }
        
        return null;
    }
    
    public static ConfigErrorItem modify(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        Natpool acg = new Natpool();
        // All required fields are validated on a throwaway pool first, so a bad entry leaves the
        // stored pool untouched.
        ConfigErrorItem item = entry2Natpool(diceContainer, dal, acg);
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
            if (!vlan._natpoolMap.containsKey(acg.getInstanceTypeName()))
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("does not exist, can not modify.");
                return item;
            }
            Natpool pool = vlan._natpoolMap.get(acg.getInstanceTypeName());
            // Parsing again into the stored pool updates it in place under the same key; the
            // result is not checked because the same entry already parsed cleanly above.
            entry2Natpool(diceContainer, dal, pool);
        }
        
        return null;
    }
    
    public static ConfigErrorItem delete(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        Natpool acg = new Natpool();
        // Deletion parses the whole entry, so Natid, Startipaddress and Netmask are required even
        // though only the map key is used.
        ConfigErrorItem item = entry2Natpool(diceContainer, dal, acg);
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
            if (!vlan._natpoolMap.containsKey(acg.getInstanceTypeName()))
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("does not exist, can not delete it.");
                return item;
            }
            vlan._natpoolMap.remove(acg.getInstanceTypeName());
        }
        
        return null;
    }
    
    public static ConfigErrorItem entry2Natpool(DiceContainer diceContainer, DALConfigEntryTable dal, Natpool acg)
    {
        // One item is built up front and reused for every failure; on success the method returns
        // null instead.
        ConfigErrorItem item = new ConfigErrorItem();
        //// nat id
        String natid = dal.getAttributeValue("Natid");
        if (natid == null || natid.trim().length() == 0)
        {
            logger.error("natid is null.");
            item.setErrorMessage("natid is null.");
            return item;
        }
        try
        {
            // The Integer constructor does not trim, so " 5" passes the blank check but fails here
            // as not a valid number.
            acg._natId = new Integer(natid);
        }
        catch (NumberFormatException e)
        {
            logger.error("natid is not a valid number.");
            item.setErrorMessage("natid is not a valid number.");
            return item;
        }
        
        //// start address
        String sAddr = dal.getAttributeValue("Startipaddress");
        if (sAddr == null || sAddr.trim().length() == 0)
        {
            
            item.setErrorMessage("Startipaddress field is either null or length is 0");
            return item;
        }
        acg._startIpAddress = new IPAddress(sAddr);  
        
        //// end address
        String eAddr = dal.getAttributeValue("Endipaddress");
        if (eAddr == null || eAddr.trim().length() == 0)
        {
            acg._endIpAddress = new IPAddress(sAddr);  
        }
        else
        {
            acg._endIpAddress = new IPAddress(eAddr);        
        }
        
        
        String tmp = dal.getAttributeValue("Netmask");
        Netmask netmask = null;
        boolean netmaskSet = false;
        if (tmp != null && tmp.trim().length() != 0)
        {
            netmaskSet = true;
            netmask = new Netmask(tmp);  
        }
        else
        {  
            // Netmask is mandatory, so netmaskSet is always true once execution passes this point.
            item.setErrorMessage("Netmask field is either null or length is 0");
            return item;               
        }            
        
        
        tmp = dal.getAttributeValue("Ispat");
        boolean isPat = false;
        boolean isPatSet = false;
        if (tmp != null && tmp.trim().length() != 0)
        {
            // Only the exact string "true" sets PAT; "TRUE" or "yes" set false, and an absent or
            // blank value leaves _isPat as it was, which keeps a stored pool's setting during
            // modify.
            if (tmp.equals("true"))
            {
                isPat = true;
            }
            else
            {
                isPat = false;
            }
            isPatSet = true;
        }        
        
        // Unlike the addresses, PAT and netmask are written only after every check has passed.
        if (isPatSet)
        {
            acg._isPat = isPat;
        }
        if (netmaskSet)
        {
            acg._netmask = netmask;
        }
        
        return null;
    }
}
