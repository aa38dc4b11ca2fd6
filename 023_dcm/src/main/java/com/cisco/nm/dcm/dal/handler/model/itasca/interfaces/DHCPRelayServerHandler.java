/*
 * Adds and removes DHCP relay server addresses on a VLAN interface. create and delete build a
 * DHCPRelayServer from the Ipaddress attribute with entry2DHCPRelayServer, find the VLAN with
 * verifyVlan, and check the VLAN's relay server list with contains before adding or removing.
 * modify accepts anything and returns null; otherwise a failure is a ConfigErrorItem and success
 * is null.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.DHCPRelayServer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;

import org.apache.log4j.Logger;

public class DHCPRelayServerHandler extends BaseVlanHandler
{
    static Logger logger = Logger.getLogger(DHCPRelayServerHandler.class);
    
    public static ConfigErrorItem create(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        DHCPRelayServer acg = new DHCPRelayServer();
        ConfigErrorItem item = entry2DHCPRelayServer(diceContainer, dal, acg);
        if (item != null)
        {
            return item;
        }
        
        VlanInterface vlan = null;
        try
        {
            // The address is parsed before the VLAN is looked up, so an empty Ipaddress is
            // reported first.
            vlan = verifyVlan(diceContainer, dal);
        }
        catch (TmpException e)
        {
            return e._item;
        }
        
        if (vlan != null)
        {
            // Duplicates are found through DHCPRelayServer's equals, not instance identity.
            if (vlan._dhcpRelayServerList.contains(acg))
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("already exist, can not create the new one.");
                return item;
                
            }
            vlan._dhcpRelayServerList.add(acg);
        }
        
        return null;
    }
    
    /**
     * No attribute is read and the model is left unchanged.
     */
    public static ConfigErrorItem modify(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        return null;
    }
    
    public static ConfigErrorItem delete(DiceContainer diceContainer, DALConfigEntryTable dal)
    {
        DHCPRelayServer acg = new DHCPRelayServer();
        ConfigErrorItem item = entry2DHCPRelayServer(diceContainer, dal, acg);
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
            if (!vlan._dhcpRelayServerList.contains(acg))
            {
                item = new ConfigErrorItem();
                item.setErrorMessage("does not exist, can not delete it.");
                return item;
                
            }
            // The contains check above ensures remove finds an equal entry to drop.
            vlan._dhcpRelayServerList.remove(acg);
        }
        
        return null;
    }    

    /**
     * Returns null once the address is stored, or an error item when Ipaddress is absent or blank.
     */
    public static ConfigErrorItem entry2DHCPRelayServer(DiceContainer diceContainer, DALConfigEntryTable dal, DHCPRelayServer acg)
    {
        //// server ip address
        String ip = dal.getAttributeValue("Ipaddress");
        if (ip == null || ip.trim().length() == 0)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("The ipaddress name field is either null or length is 0");
            return item;
        }
        // Only the address is set on the new object; the string is passed untrimmed.
        acg._ipAddress = new IPAddress(ip);

        return null;
    }
}
