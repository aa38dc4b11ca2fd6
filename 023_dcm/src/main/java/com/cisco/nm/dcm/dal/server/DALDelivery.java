/*
 * Generates configuration commands from a populated DiceContainer and delivers them to the device.
 * Before that, it runs a telnet-only delivery for the SSL certificate model, or failing that for
 * the licensing model, when one of them reports that it needs telnet. The user context for that
 * telnet step comes from the system model's HTTP user account, and the literal "Admin" is used
 * when any link in that chain is null. The main delivery is skipped, with a log message, when the
 * generated view's HTML is null or empty.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.licensing.cli.LicensingModel;
import com.cisco.nm.dice.pkgs.features.ssl.cli.CryptoCertificateModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;
import com.cisco.nm.dice.transport.Delivery;

public class DALDelivery 
{
   static Logger logger = Logger.getLogger(DALDelivery.class);
   
   /**
    * Default constructor
    */
   DALDelivery()
   {      
   }
   /**
    * Create an instance of the DALDelivery
    * 
    * @return DALDelivery
    */
   public static DALDelivery getInstance()
   {
      // Each call returns a new object; the class holds no instance state.
      return new DALDelivery();
   }
   /**
    * Generate the CLI and deliver it to the device
    * 
    * @param diceContainer
    * @param progress
    * @throws Exception
    */
   public void generateCLIAndDeliver(DiceContainer diceContainer, 
                                     DiceProgress progress) throws Exception
   {
      boolean deliverUsingTelnetForSSL = false;
      boolean deliverUsingTelnetForLic = false;
      CryptoCertificateModel sslModel = diceContainer.getDataModel(CryptoCertificateModel.class);
      SystemModel sysModel = diceContainer.getDataModel(SystemModel.class);
      // The SSL flag is read only when the system model also exists, because the SSL telnet branch
      // reads the user context from sysModel.
      if ((sslModel != null) && (sysModel != null)) {
          deliverUsingTelnetForSSL = sslModel.isTelnetTransportNeeded();
      }
      LicensingModel licModel = diceContainer.getDataModel(LicensingModel.class);
      if (licModel != null) {
          deliverUsingTelnetForLic = licModel.isTelnetTransportNeeded();
      }
      // SSL takes priority; the licensing telnet delivery runs only when the SSL one did not.
      if (deliverUsingTelnetForSSL) {
          String response = null;
          if ((sysModel._httpPersonality != null) && (sysModel._httpPersonality._userAccount != null) &&
              (sysModel._httpPersonality._userAccount._currentContext != null)) {
              response = sslModel.executeDeliveryUsingTelnet(sysModel._httpPersonality._userAccount._currentContext);    
          }
          else {
              response = sslModel.executeDeliveryUsingTelnet("Admin");    
          }
          progress.info(response);
      }
      else if (deliverUsingTelnetForLic) {
          String response = null;
          if ((sysModel._httpPersonality != null) && (sysModel._httpPersonality._userAccount != null) &&
              (sysModel._httpPersonality._userAccount._currentContext != null)) {
              response = licModel.executeDeliveryUsingTelnet(sysModel._httpPersonality._userAccount._currentContext);    
          }
          else {
              response = licModel.executeDeliveryUsingTelnet("Admin");    
          }
          progress.info(response);
      }
      // The regular delivery is generated and attempted whether or not a telnet delivery already
      // ran.
      Delivery delivery = diceContainer.generateDelivery();
      String cmds = delivery.getPView().toHtml();
      logger.debug("HTML ****:" + cmds);

      // The HTML rendering of the view serves as the test for whether there is anything to send.
      if (cmds == null || cmds.length() == 0) {
          logger.info("!!!! No commands will be sent to deliver to device");
          return;
      }
                 
      logger.debug("Delivering the cmds to device ....");    
      delivery.deliver(progress);
   }
}
