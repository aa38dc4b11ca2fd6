/*
 * Drives license operations on the device through the licensing model in the DICE container. Only
 * update does any work: it checks the command and then, for the "License" table, selects install,
 * uninstall, update or copy by object id. Install, update and uninstall build or look up a
 * License, call prepareDelivery with a different mode number each, switch delivery to telnet, and
 * construct a LicenseResequenceCmd with the object id and the request context. Copy instead
 * prepares a file transfer from the protocol, user, password, source and destination attributes.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.licensing.cli.LicensingModel;
import com.cisco.nm.dice.pkgs.features.licensing.cli.Protocol;
import com.cisco.nm.dice.pkgs.features.licensing.dm.AbstractLicensingModel;
import com.cisco.nm.dice.pkgs.features.licensing.dm.License;

import java.util.Map;

import org.apache.log4j.Logger;

public class LicenseConfigHandler extends BaseConfigHandler {
    private static LicenseConfigHandler instance = null;
    static Logger logger = Logger.getLogger(LicenseConfigHandler.class);

    public static synchronized LicenseConfigHandler instance() {
        return ((instance == null) ? new LicenseConfigHandler() : null);
    }

    // no-op
    @Override
    protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        // Creation does nothing here and always returns null.
        return null;
    }

    // no-op
    @Override
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        // Deletion does nothing here; removing a license goes through update with the
        // "uninstall-license" object id.
        return null;

    }

    // dispatches on the object id to install, uninstall, update or copy a license
    @Override
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        // Object ids other than the four recognised ones, or any other table name, do nothing and
        // return null.
        logger.debug("Inside update LicenseConfigHandler.update()");
        ConfigErrorItem item = new ConfigErrorItem();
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
        logger.info("--------> lic object id" + dal.getObjectId());
        LicensingModel licModel = diceContainer.getDataModel(LicensingModel.class);
        logger.info("---------> lic model has been obtained");
        if (dal.getTableName().equals("License") && dal.getObjectId().equals("install-license")) {
            install(diceContainer, dal, context);
        } else if (dal.getTableName().equals("License") && dal.getObjectId().equals("uninstall-license")) {
            uninstall(diceContainer, dal, context);
        } else if (dal.getTableName().equals("License") && dal.getObjectId().equals("update-license")) {
            update(diceContainer, dal, context);

        } else if (dal.getTableName().equals("License") && dal.getObjectId().equals("copy-license")) {
            copy(diceContainer, dal);
        }
        return null;
    }

    /**
     * Private overload, told apart from the override by its DALConfigEntryTable parameter. It
     * builds a new License from the optional "file" and "name" attributes; a missing attribute
     * leaves that field unset, and any exception yields "cannot update license".
     */
    private ConfigErrorItem update(DiceContainer dc, DALConfigEntryTable dal, Map context) {
        logger.debug("LicensingConfigHandler.update() for object id:" + dal.getObjectId());
        ConfigErrorItem item = new ConfigErrorItem();

        try {
            LicensingModel model = dc.getDataModel(LicensingModel.class);
            License lic = new License();
            if (dal.containAttribute("file")) {
                String str = dal.getAttributeValue("file");
                lic.setLicenseFileName(str);
            }
            if (dal.containAttribute("name")) {
                lic.setLicenseTargetName(dal.getAttributeValue("name"));
            }

            // Mode 2 is used here, while install passes 1 and uninstall passes 0.
            model.prepareDelivery(lic, 2);
            model.setDeliveryUsingTelnet(true);
            new LicenseResequenceCmd(dal.getObjectId(), null, null, false, context);
        } catch (Exception ex) {
            logger.error("error in creating update license" + ex);
            item.setErrorMessage("cannot update license");
            return item;
        }
        logger.debug("LicensingConfigHandler.update() for object id: " + dal.getObjectId() + " done.");
        return null;
    }


    /**
     * Same flow as update above, differing only in the delivery mode and the error text.
     */
    private ConfigErrorItem install(DiceContainer dc, DALConfigEntryTable dal, Map context) {
        logger.debug("LicensingConfigHandler.install() for object id:" + dal.getObjectId());
        ConfigErrorItem item = new ConfigErrorItem();

        try {
            LicensingModel model = dc.getDataModel(LicensingModel.class);
            License lic = new License();
            if (dal.containAttribute("file")) {
                String str = dal.getAttributeValue("file");
                lic.setLicenseFileName(str);
            }
            if (dal.containAttribute("name")) {
                lic.setLicenseTargetName(dal.getAttributeValue("name"));
            }
            model.prepareDelivery(lic, 1);
            model.setDeliveryUsingTelnet(true);
            new LicenseResequenceCmd(dal.getObjectId(), null, null, false, context);
        } catch (Exception ex) {
            logger.error("error in creating install license" + ex);
            item.setErrorMessage("cannot create license");
            return item;
        }
        logger.debug("LicensingConfigHandler.install() for object id: " + dal.getObjectId() + " done.");
        return null;
    }


    /**
     * Unlike install, this uses the existing License held in the abstract model's collection,
     * keyed by the "file" value. Without a file it skips delivery but still builds the resequence
     * command.
     */
    private ConfigErrorItem uninstall(DiceContainer dc, DALConfigEntryTable dal, Map context) {
        logger.debug("LicensingConfigHandler.uninstall()");
        ConfigErrorItem item = new ConfigErrorItem();
        try {
            AbstractLicensingModel absModel = dc
                    .getDataModel(AbstractLicensingModel.class);
            if (absModel == null) {
                logger.info(" ---------> abstract model is null");
            }
            if (dal.containAttribute("file") && dal.getAttributeValue("file") != null) {
                LicensingModel model = dc
                        .getDataModel(LicensingModel.class);
                String str = dal.getAttributeValue("file");
                logger.info("file name is: '" + str + "'");
                // If no license is keyed by that file name, lic is null and the toString call
                // below throws a NullPointerException, which the catch turns into "cannot delete
                // license".
                License lic = absModel._licenseCollection.get(str);
                logger.info(lic.toString());
                model.prepareDelivery(lic, 0);
                model.setDeliveryUsingTelnet(true);
            } else {
                logger.debug("no file name has been provided.");
            }
            // Runs whether or not a file name was supplied.
            new LicenseResequenceCmd(dal.getObjectId(), null, null, false, context);
        } catch (Exception ex) {
            logger.error("Error assigning value to dice object");
            ex.printStackTrace();
            item.setErrorMessage("cannot delete license");
            return item;
        }
        logger.debug("LicensingConfigHandler.uninstall() done.");
        return null;

    }

     /**
      * All four attributes, protocol, password, source and user, must be present, or nothing is
      * prepared. Exceptions are logged at info level and swallowed, so this method always returns
      * null.
      */
     private ConfigErrorItem copy(DiceContainer dc, DALConfigEntryTable dal){
        logger.debug("licensingconfighandler.copy()");
        System.out.println(" ----------> license copy called .." );
        ConfigErrorItem item = new ConfigErrorItem();
        try {
         LicensingModel model = dc
                    .getDataModel(LicensingModel.class);
         if (dal.containAttribute("protocol") && dal.containAttribute("password")
                 && dal.containAttribute("source") && dal.containAttribute("user")) {
            // The destination defaults to "disk0:". A supplied value is kept only if it contains
            // "disk0:", so "disk0:/a.lic" is kept, while "flash:/a.lic" or null becomes "disk0:".
            String str = "disk0:";
             if(dal.containAttribute("destination"))
                 str = dal.getAttributeValue("destination");
             
             if (str != null) {
                 if (str.indexOf("disk0:") == -1) {
                     str = "disk0:";
                 }
                } else {
                  str = "disk0:";
                }
           
            // The protocol text is converted with Protocol.lookupEnum, and the other four
            // attribute values are passed as given.
            model.prepareDelivery(Protocol.lookupEnum(dal.getAttributeValue("protocol")),
                    dal.getAttributeValue("user"), dal.getAttributeValue("password"), dal.getAttributeValue("source"),
                    // disk0: will always be the default.
                    str);
            model.setDeliveryUsingTelnet(true);
         }
        } catch(Exception ex){
            logger.info("here is an exception!! .. njoy"+ex);
        }
        System.out.println("licensingconfighandler.copy() done");
        return null;
    }
}
