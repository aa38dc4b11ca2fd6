/*
 * Applies configuration table entries to the static route data model held in a DiceContainer. The
 * create, update and delete overrides convert each entry with DALConfigEntryTable.rmo2Dal and
 * reject entries that lack a table name or object id. They act only on the "StaticRoute" table.
 * Create and update both add a route built from the DestinationAddress, Netmask and NextIpHop
 * attributes through createStaticRoute. Delete removes a route built from the same three
 * attributes through deleteStaticRoute.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRoute;
import com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRouteModel;

import java.util.Map;

import org.apache.log4j.Logger;

public class StaticRouteConfigHandler extends BaseConfigHandler {
    
    /**
     * Lazily created shared handler; instance() is synchronized so that concurrent first calls
     * still produce one object.
     */
    private static StaticRouteConfigHandler instance;

    static Logger logger = Logger.getLogger(StaticRouteConfigHandler.class);

    public synchronized static StaticRouteConfigHandler instance() { 
        if (instance == null)
             instance = new StaticRouteConfigHandler();
        return instance;
       
    } 

    /**
     * A null entry or a missing table name or object id returns an error item. Any table other
     * than "StaticRoute" returns null, the same value a successful add returns, so callers see no
     * error for tables this handler ignores.
     */
    @Override
    protected ConfigErrorItem create(DiceContainer diceContainer,
            ConfigTableEntry cmd, Map context) throws Exception {
       if (cmd == null) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Cmd is null");
            return item;
        }

        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        
        
        logger.info("dal.getTableName():" + dal.getTableName());
    
        if (dal.getTableName().equals("StaticRoute")) return createStaticRoute(diceContainer, dal);
        else 
          return null;    

    }

    /**
     * Runs the same checks as create and sends "StaticRoute" entries to createStaticRoute, so an
     * update takes the same add path as create.
     */
    @Override
    protected ConfigErrorItem update(DiceContainer diceContainer,
            ConfigTableEntry cmd, Map context) throws Exception {
        ConfigErrorItem item = new ConfigErrorItem();

        logger.debug("Inside update in StaticRouteModel.");
        if (cmd == null) {
            item.setErrorMessage("Cmd is null");
            return item;
        }

        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        
        
        logger.info("dal.getTableName():" + dal.getTableName());
    
        if (dal.getTableName().equals("StaticRoute")) return createStaticRoute(diceContainer, dal);
        else 
          return null;    
  }

    /**
     * Validates the converted entry like create, then sends "StaticRoute" entries to
     * deleteStaticRoute; other tables yield null.
     */
    @Override
    protected ConfigErrorItem delete(DiceContainer diceContainer,
            ConfigTableEntry cmd, Map context) throws Exception {
        
        ConfigErrorItem item = new ConfigErrorItem();

        logger.debug("Inside delete in StaticRoute.");

        
       DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        
        
        logger.info("dal.getTableName():" + dal.getTableName());
    
        if (dal.getTableName().equals("StaticRoute")) return deleteStaticRoute(diceContainer, dal);
        else 
          return null;    
        
    }

   
    /**
     * Builds a fresh StaticRoute from the entry's attributes and asks the model's route collection
     * to remove it, so whether anything is removed depends on how removeRoute matches it against
     * stored routes. Returns null on every path, including when the container holds no
     * StaticRouteModel.
     */
    private ConfigErrorItem deleteStaticRoute(DiceContainer diceContainer, DALConfigEntryTable dal) throws Exception {
        logger.info("Inside deleteStaticRoute.");

        ConfigErrorItem item = new ConfigErrorItem();
        StaticRouteModel srm = diceContainer
                    .getDataModel(StaticRouteModel.class);

        if (srm != null) {
            
           String destaddress = dal.getAttributeValue("DestinationAddress");
           String netmask = dal.getAttributeValue("Netmask");
           String nextiphop = dal.getAttributeValue("NextIpHop");

                logger.info("Going to delete a new Static Route with params:" +destaddress+ netmask + nextiphop);
                StaticRoute sr = new StaticRoute();
                // configureStaticRoute takes the next hop first, then destination and netmask, not
                // the order in which the attributes were read.
                sr.configureStaticRoute(nextiphop, destaddress, netmask);
                srm._routes.removeRoute(sr);
                
           }

            logger.debug("Deleted StaticRoute from Static Route.model");
        return null;
             
        
    }
    
    /**
     * Configures a new StaticRoute from the three attributes, passing each as read (possibly
     * null), and appends it with _routes.addRoute. Returns null whether or not a StaticRouteModel
     * was found, so a missing model is not reported.
     */
    private ConfigErrorItem createStaticRoute(DiceContainer diceContainer, DALConfigEntryTable dal) throws Exception {
        logger.info("Inside createStaticRoute.");

        ConfigErrorItem item = new ConfigErrorItem();
        StaticRouteModel srm = diceContainer
                    .getDataModel(StaticRouteModel.class);

        if (srm != null) {
            
           String destaddress = dal.getAttributeValue("DestinationAddress");
           String netmask = dal.getAttributeValue("Netmask");
           String nextiphop = dal.getAttributeValue("NextIpHop");

                StaticRoute sr = new StaticRoute();
                sr.configureStaticRoute(nextiphop, destaddress, netmask);
                srm._routes.addRoute(sr);
                
           }

            logger.debug("Added StaticRoute to Static Route.model");
        return null;
       
    }

}
