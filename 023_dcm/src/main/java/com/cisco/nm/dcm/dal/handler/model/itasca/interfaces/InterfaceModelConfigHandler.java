/*
 * Routes interface-model configuration commands to the per-table handlers through one shared
 * instance from instance(). create, update and delete each reject a null command, convert it with
 * DALConfigEntryTable.rmo2Dal, require a table name and object id, log the table name, and then
 * dispatch on the exact table name: Trinityvlan and Trinitybvi go to the VLAN and BVI handlers,
 * and the Trinityvlan% tables go to the service policy, access group, ARP, DHCP relay and NAT pool
 * handlers. update calls each handler's modify.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;

import java.util.Map;

import org.apache.log4j.Logger;

public class InterfaceModelConfigHandler extends BaseConfigHandler 
{
    static Logger logger = Logger.getLogger(InterfaceModelConfigHandler.class);
    
    /** 
     * one instance available
     * singleton: only one instance exists 
     */
    private static InterfaceModelConfigHandler instance;

    /**
     * singleton
     */
    public static synchronized InterfaceModelConfigHandler instance()
    {
        // The method is synchronized, so concurrent first callers still share the one instance
        // created lazily here.
        if (instance == null)
        {
            instance = new InterfaceModelConfigHandler();
        }
        return instance;
    }

    // private so that instances come only from instance()
    private InterfaceModelConfigHandler()
    {
    }
    
    
    /**
     * Returns the chosen handler's result; null covers both success and a table name that matches
     * nothing.
     */
    @Override
    protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception
    {
        if (cmd == null)
        {
             ConfigErrorItem item = new ConfigErrorItem();
             item.setErrorMessage("Cmd is null");
             return item;
        }
        
        // Both the table name and the object id must be present, even for sub-tables whose
        // handlers locate the VLAN through the composite values instead.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if (dal.getTableName() == null || dal.getObjectId() == null)
        {
             ConfigErrorItem item = new ConfigErrorItem();
             item.setErrorMessage("table name or table value is null");
             return item;
        }        
        
        logger.info("dal.getTableName():" + dal.getTableName());
        // Table names are matched exactly and case-sensitively; sub-object tables use the form
        // Trinityvlan%X, e.g. Trinityvlan%Natpool reaches NatpoolHandler.
        if (dal.getTableName().equals("Trinityvlan"))
        {
            return TrinityVlanHandler.create(diceContainer, dal);
        }
        
        if (dal.getTableName().equals("Trinitybvi"))
        {
            return TrinityBVIHandler.create(diceContainer, dal);
        }
        
        if (dal.getTableName().equals("Trinityvlan%Servicepolicy"))
        {
            return ServicePolicyHandler.create(diceContainer, dal);
        }

        if (dal.getTableName().equals("Trinityvlan%Accessgroup"))
        {
            return AccessGroupHandler.create(diceContainer, dal);
        }
        
        if (dal.getTableName().equals("Trinityvlan%Arpipaddress"))
        {
            return ArpIpAddressHandler.create(diceContainer, dal);
        }
  
        if (dal.getTableName().equals("Trinityvlan%Dhcprelayserver"))
        {
            return DHCPRelayServerHandler.create(diceContainer, dal);
        }

        if (dal.getTableName().equals("Trinityvlan%Natpool"))
        {
            return NatpoolHandler.create(diceContainer, dal);
        }
        
        // A name such as "Trinityvlan%Other" falls through to here and yields null, which the
        // caller cannot tell apart from success.
        return null;
   }
   
   /**
    * Same checks as create, dispatching to each handler's modify; for the access group and DHCP
    * relay tables modify returns null without changes.
    */
   @Override
   protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception
   {
       if (cmd == null)
       {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Cmd is null");
            return item;
       }
       
       DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
       if (dal.getTableName() == null || dal.getObjectId() == null)
       {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
       }
       
       logger.info("dal.getTableName():" + dal.getTableName());

       if (dal.getTableName().equals("Trinityvlan"))
       {
           return TrinityVlanHandler.modify(diceContainer, dal);
       }
       
       if (dal.getTableName().equals("Trinitybvi"))
       {
           return TrinityBVIHandler.modify(diceContainer, dal);
       }
       
       if (dal.getTableName().equals("Trinityvlan%Servicepolicy"))
       {
           return ServicePolicyHandler.modify(diceContainer, dal);
       }

       if (dal.getTableName().equals("Trinityvlan%Accessgroup"))
       {
           return AccessGroupHandler.modify(diceContainer, dal);
       }

       if (dal.getTableName().equals("Trinityvlan%Arpipaddress"))
       {
           return ArpIpAddressHandler.modify(diceContainer, dal);
       }

       if (dal.getTableName().equals("Trinityvlan%Dhcprelayserver"))
       {
           return DHCPRelayServerHandler.modify(diceContainer, dal);
       }

       if (dal.getTableName().equals("Trinityvlan%Natpool"))
       {
           return NatpoolHandler.modify(diceContainer, dal);
       }
       
       return null;
   }
   
   /**
    * Same checks as create, dispatching to each handler's delete.
    */
   @Override
   protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception 
   {
       if (cmd == null)
       {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Cmd is null");
            return item;
       }
       
       DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
       if (dal.getTableName() == null || dal.getObjectId() == null)
       {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
       }
       
       logger.info("dal.getTableName():" + dal.getTableName());

       if (dal.getTableName().equals("Trinityvlan"))
       {
           return TrinityVlanHandler.delete(diceContainer, dal);
       }
       
       if (dal.getTableName().equals("Trinitybvi"))
       {
           return TrinityBVIHandler.delete(diceContainer, dal);
       }
    
       if (dal.getTableName().equals("Trinityvlan%Servicepolicy"))
       {
           return ServicePolicyHandler.delete(diceContainer, dal);
       }

       if (dal.getTableName().equals("Trinityvlan%Accessgroup"))
       {
           return AccessGroupHandler.delete(diceContainer, dal);
       }

       if (dal.getTableName().equals("Trinityvlan%Arpipaddress"))
       {
           return ArpIpAddressHandler.delete(diceContainer, dal);
       }

       if (dal.getTableName().equals("Trinityvlan%Dhcprelayserver"))
       {
           return DHCPRelayServerHandler.delete(diceContainer, dal);
       }

       if (dal.getTableName().equals("Trinityvlan%Natpool"))
       {
           return NatpoolHandler.delete(diceContainer, dal);
       }
      
       // Unknown tables again return null.
       return null;
   }
}
