/*
 * Creates, modifies and deletes ARP entries pairing an IP address with a MAC address on a VLAN
 * interface. Each operation parses the entry with entry2ARP, passing an operation name that
 * decides whether the MAC is required, then finds the VLAN with verifyVlan and looks up a stored
 * entry with getByIdentifier. Create rejects a match, modify copies only the MAC onto the match,
 * and delete removes it; failures return a ConfigErrorItem and null means success.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ArpIpAddress;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;

import org.apache.log4j.Logger;

public class ArpIpAddressHandler extends BaseVlanHandler
{
    /**
     * The logger uses AccessGroupHandler's category, so output from this class is filed under that
     * name.
     */
    static Logger logger = Logger.getLogger(AccessGroupHandler.class);
    
    public static ConfigErrorItem create(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        ArpIpAddress arp = new ArpIpAddress();
        // CREATION_OP makes the MAC address mandatory in entry2ARP.
        ConfigErrorItem item = entry2ARP(diceContainer, dal, arp, CREATION_OP);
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
            // Existence is decided by the VLAN's getByIdentifier, not by list equality as in the
            // access group and DHCP relay handlers.
            ArpIpAddress oldArp = vlan.getByIdentifier(arp);
            if (oldArp != null)
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("already exist, can not create the new one.");
                return item;
                
            }
            vlan._arpIpAddressList.add(arp);
        }
        
        return null;
    }
    
    public static ConfigErrorItem modify(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        ArpIpAddress arp = new ArpIpAddress();
        ConfigErrorItem item = entry2ARP(diceContainer, dal, arp, MODIFICATION_OP);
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
            ArpIpAddress oldArp = vlan.getByIdentifier(arp);
            if (oldArp == null)
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("arp to be modified does not exist,input arp:" + arp);
                return item;
            }
            // Only the MAC is copied; the stored entry keeps its place in the list and its IP,
            // which was used to find it.
            oldArp._arpMacAddress = arp._arpMacAddress;
        }
        
        return null;
    }
    
    public static ConfigErrorItem delete(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        ArpIpAddress arp = new ArpIpAddress();
        // DELETION_OP lets the entry omit Arpmacaddress, since only the IP is needed to find the
        // stored entry.
        ConfigErrorItem item = entry2ARP(diceContainer, dal, arp, DELETION_OP);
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
            ArpIpAddress oldArp = vlan.getByIdentifier(arp);
            if (oldArp == null)
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("arp to be deleted does not exist, can not do deletion operation");
                return item;               
            }
            // Removing the stored instance oldArp rather than arp keeps deletion independent of
            // how ArpIpAddress defines equality.
            vlan._arpIpAddressList.remove(oldArp);
        }
        
        return null;
    }

    public static ConfigErrorItem entry2ARP(DiceContainer diceContainer, DALConfigEntryTable dal, ArpIpAddress arp, String op)
    {
        //// arp IPAddress address
        String arpAddr = dal.getAttributeValue("Arpipaddress");
        if (arpAddr == null || arpAddr.trim().length() == 0)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("The arp ip address field is either null or length is 0");
            return item;
        }
        // The address string is handed to IPAddress untrimmed.
        arp._arpIpAddress = new IPAddress(arpAddr);

        //// mac address
        if (!dal.containAttribute("Arpmacaddress"))
        {
            if (DELETION_OP.equals(op))
            {
                return null;
            }
            else
            {
                ConfigErrorItem item = new ConfigErrorItem();
                item.setErrorMessage("for " + op + ", " + " the attribute name for Arpmacaddress, should be provided.");
                return item;
            }
        }
        
        String macAddress = dal.getAttributeValue("Arpmacaddress");
        if (macAddress == null || macAddress.trim().length() == 0)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Arpmacaddress is either set to be null, or empty");
            return item;
        }
        arp._arpMacAddress = macAddress;

        return null;
    }
}
