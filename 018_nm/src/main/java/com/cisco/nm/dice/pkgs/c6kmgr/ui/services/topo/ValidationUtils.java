package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ModuleSorter;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallOutside_CSM_Wizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallOutside_Wizard;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * Static checks used by the topology wizards. The check and perform methods throw DiceException
 * with user-facing text; the others return a boolean, a string, or null.
 */
public class ValidationUtils {

   /**
   * Checks to see if the two IP address and mask 
   * combination are valid. If they are not valid, then 
   * it throws an exception.
   * 
   * @param firstAddr
   * @param secondAddr
   * @throws DiceException
   */
   public static void checkSubnetValidity(AddressMask firstAddr, AddressMask secondAddr) throws DiceException{
      
      if ( Descr.debugTopo){
         Log.println("Calling checkSubnetValidity");
      }
      
      
      // Check to see the the ip addresses are in the same subnet
      IPAddress subnet1 = firstAddr._ipAddr.getSubnet(firstAddr._mask);
      IPAddress subnet2 = secondAddr._ipAddr.getSubnet(secondAddr._mask);
            
      // Check for same IP address assigned
      if ( firstAddr._ipAddr.equals(secondAddr._ipAddr)){
          throw new DiceException(
          MessageFormat.format(
             "You have specified the same IP address {0} in both IP address fields.\n" +
             "Please specify a different IP address.",
             new Object[]{firstAddr._ipAddr}));   
      }
      
      // Check to see if the subnet masks are same
      if ( !firstAddr._mask.equals(secondAddr._mask)){
         throw new DiceException(
         MessageFormat.format(
            "Subnet masks {0} and {1} are not identical.\n" +
            "Please specify identical masks.",
            new Object[]{firstAddr._mask,secondAddr._mask}));  
      }
      
      // Check for same subnet IP address
      if ( !subnet1.equals(subnet2)){
          throw new DiceException(
          MessageFormat.format(
             "IP addresses {0} and {1} are not in the same subnet.\n" +
             "Please specify IP addresses that belong to the same subnet.",
             new Object[]{firstAddr._ipAddr,secondAddr._ipAddr}));  
      }
   }    
   
   /**
    * This overload throws only when all four strings parse. A null argument or any illegal address
    * or mask returns without error, and illegal values are only logged in debug mode.
    */
   public static void checkSubnetValidity(String ipAddr1, String mask1, String ipAddr2, String mask2) throws DiceException{
      
      if ( Descr.debugTopo){
          Log.println(" checkSubnetValidity called");
       }
            
      if ( ( ipAddr1 == null) || ( mask1 == null) || ( ipAddr2 == null) || ( mask2 == null)){
         return;
      }
      
      if (IPAddress.isLegalIPAddress( ipAddr1) && Netmask.isLegalNetmask( mask1) &&
         IPAddress.isLegalIPAddress( ipAddr2) && Netmask.isLegalNetmask( mask2)) {
         IPAddress address1 = new IPAddress( ipAddr1);
         Netmask netmask1 = new Netmask( mask1);
           
         IPAddress address2 = new IPAddress( ipAddr2);
         Netmask netmask2 = new Netmask( mask2);
           
         AddressMask aMask1 = new AddressMask( address1, netmask1);
         AddressMask aMask2 = new AddressMask( address2, netmask2);
         
         checkSubnetValidity(aMask1,aMask2);
          
      }
      else {
         if ( Descr.debugTopo ){
               Log.println("IPaddress 1" + IPAddress.isLegalIPAddress( ipAddr1));
               Log.println("IPaddress 2" + IPAddress.isLegalIPAddress( ipAddr2));
               Log.println("Mask 1 " + Netmask.isLegalNetmask(mask1) + " " + mask1);
               Log.println("Mask 2 " + Netmask.isLegalNetmask(mask2) + " " + mask2);
               Log.println("IP address and mask combinations are not valid");
         }
      }
               
   }
   
   /**
    * Checks to see if there is connection between WLSM and MSFC using
    * multiple VLANs i.e. more than 1 VLAN between WLSM and MSFC
    * @param src
    * @param dest
    * @return
    */
   public static boolean checkIfMultipleVLANs( Blade src, Blade dest){
   
      // Returns true for one or more common VLANs, and only for a WLSM–MSFC pair in either order.
      // Every other pair gives false without looking at VLANs.
      if ( (( src.getSvcType() == ServiceType.WLSM) && (dest.getSvcType() == ServiceType.MSFC) ) ||
           (( src.getSvcType() == ServiceType.MSFC) && (dest.getSvcType() == ServiceType.WLSM)  )){
              int[] commonVLANs = VLANConnInfo.getCommonVLANs(src,dest);
              if ( commonVLANs != null){
                 if ( commonVLANs.length > 0){
                    return true;
                 }
              }
           }
      
      return false;
   }
   
   
    /**
    * This method implements the matrix for the
    * recommended combinations.
    *
    * @return True if the combination is recommended , else false
    */
   public static boolean isComboRecommended ( Blade src, Blade dest) {
      // Do not allow connection between VPN-SSL
      if ( isVPNSSL(src,dest)){
         return false; 
      }
      
      // Do nor allow connection between VPN-FW
      if ( isVPNFirewall( src, dest)){
         return false;
      }
      
      // Do not allow connection between VPN-CSM
      if ( isVPNCSM( src, dest)){
         return false;
      }
   
      // Do not allow connection between CSM-CSM
      if ( (src.getSvcType() == ServiceType.CSM ) && ( dest.getSvcType() == ServiceType.CSM) ){
         return false;
      }
      
      // Do not allow VPN to VPN connection
      if ( (src.getSvcType() == ServiceType.VPN) && (dest.getSvcType() == ServiceType.VPN)){
         return false;
      }
         
      // Do not allow SSL to SSL connection
      if ( (src.getSvcType() == ServiceType.SSL) && (dest.getSvcType()== ServiceType.SSL) ){
         return false;
      }
   
      // Do not allow SSLVPN to SSLVPN connection
      if ( (src.getSvcType() == ServiceType.WEBVPN) && (dest.getSvcType() == ServiceType.WEBVPN) ){
         return false;
      }
   
      // If WLSM is not connected to MSFC, do not recommend connection
      if ( (src.getSvcType() == ServiceType.WLSM) && !(dest.getSvcType() == ServiceType.MSFC)){
         return false;
      }
      
      // If WLSM is not connected to MSFC, do not recommend connection
      if ( !(src.getSvcType() == ServiceType.MSFC) && (dest.getSvcType() == ServiceType.WLSM)){
         return false;
      }
      
      // An SSL module in a CSM-S card is only recommended when it is
      // connected to the CSM in the same CSM-S card.
      if ( src.getSvcType() == ServiceType.SSL){
         // The cast assumes every blade of type SSL is a C6KSSL. An SSL blade outside a CSM-S card
         // skips this rule.
         C6KSSL sslmsm = (C6KSSL)src;
         if ( sslmsm.isThisACSMSCard()){
            if ( !checkForSSL_in_CSM_S(src,dest)){
               return false;
            }
         }
      }
      
      // The roles are swapped because checkForSSL_in_CSM_S expects the SSL blade as its first
      // argument.
      if ( dest.getSvcType() == ServiceType.SSL){
         C6KSSL sslmsm = (C6KSSL)dest;
         if ( sslmsm.isThisACSMSCard()){
            if ( !checkForSSL_in_CSM_S(dest,src)){
               return false;
            }
         }
      }
      
      // All other connections are allowed
      return true; 
   }
   
   /**
    * True only for an SSL in a CSM-S card paired with a CSM in a CSM-S card in the same slot. Any
    * other pair, including arguments in the opposite order, gives false.
    */
   private static boolean checkForSSL_in_CSM_S( Blade src,Blade dest){
      if ( (src.getSvcType() == ServiceType.SSL)  && 
           (dest.getSvcType() == ServiceType.CSM) ) {
            C6KSSL ssl = (C6KSSL)src;
            if (ssl.isThisACSMSCard()){
               C6KCSM csm =(C6KCSM)dest;
               if ( csm.isThisACSMSCard()){
                  // Ensure that the SSL and CSM are running in the same CSM-S
                  if ( src.getSlotNumber() == dest.getSlotNumber()){
                     return true;      
                  }
                  else {
                     return false;
                  }
               }
               else {
                  return false;
               }
            }
            else {
               return false;
            }
           }
           else {
              return false;
           }
   }
   
   private static boolean isVPNSSL( Blade src,Blade dest){
      if( ( src.getSvcType() == ServiceType.VPN) && 
          ( dest.getSvcType() == ServiceType.SSL) ){
             return true;
      }
      if( ( dest.getSvcType() == ServiceType.VPN) && 
          ( src.getSvcType() == ServiceType.SSL) ){
             return true;
          }
      return false;
   }
   
   private static boolean isVPNFirewall( Blade src, Blade dest){
      if ( (src.getSvcType() == ServiceType.VPN ) && ( dest.getSvcType() == ServiceType.FWSM) ){
         return true;
      }
      if ( (src.getSvcType() == ServiceType.FWSM) && (dest.getSvcType() == ServiceType.VPN)){
         return true;
      }
   
      return false;
   }
   
   private static boolean isVPNCSM( Blade src, Blade dest){
      if ( (src.getSvcType() == ServiceType.VPN ) && ( dest.getSvcType() == ServiceType.CSM) ){
         return true;
      }
      if ( (src.getSvcType() == ServiceType.CSM) && (dest.getSvcType() == ServiceType.VPN)){
         return true;
      }
   
      return false;
   }
   
   /**
    * Returns the recommended combination string for nonrecommended
    * ones. For other combinations returns a null string.
    * @param src
    * @param dest
    * @return
    */
   public static  String getRecommended(Blade src, Blade dest){
      
      // Return appropriate string for the following cases.
      if ( isVPNFirewall( src, dest)){
         return "VPNSM-MSFC-Firewall";
      }
      if ( isVPNCSM( src, dest)){
         return "VPNSM-MSFC-CSM";
      }
   
      if (src.getSvcType() == ServiceType.SSL){
         C6KSSL sslmsm = (C6KSSL)src;
         if ( sslmsm.isThisACSMSCard()){
            if ( !checkForSSL_in_CSM_S(src,dest)){
               return "VLANs can be configured between SSL in CSM-S and CSM in the same CSM-S." +
                      " Any other VLAN configuration is not allowed.";
            }
         }
      }
      
      if ( dest.getSvcType() == ServiceType.SSL){
         C6KSSL sslmsm = (C6KSSL)dest;
         if ( sslmsm.isThisACSMSCard()){
            if ( !checkForSSL_in_CSM_S(dest,src)){
               return "VLANs can be configured between SSL in CSM-S and CSM in the same CSM-S."+
               " Any other VLAN configuration is not allowed.";
            }
         }
      }
      
      // Return null for other cases
      return null;
   }
   
   public static boolean isAccessible( Blade module){
      return module.isAccessible();
   }
      
   /**
    * Returns all the nonrecommended links out
    * the links specified in the GraphBD param
    * @param graph
    * @return
    */
   public static LinkBD[] getNonRecCombinations(GraphBD graph){
      // The result keeps the order of graph.getLinks() and is an empty array, never null, when
      // every link is recommended.
      Vector nonRecLinks = new Vector();
      
      LinkBD[] links = graph.getLinks();
      for ( int count =0 ; count < links.length ; count++) {
         // Both link ends must be ServiceModuleNode instances, otherwise the cast throws
         // ClassCastException.
         ServiceModuleNode srcNode = (ServiceModuleNode)links[count].getFirstNode();
         ServiceModuleNode destNode = (ServiceModuleNode)links[count].getSecondNode();
         
         Blade srcMod = srcNode.getModule();
         Blade destMod = destNode.getModule();
         
         if ( !ValidationUtils.isComboRecommended(srcMod,destMod)){
            nonRecLinks.addElement(links[count]);
         }
      }
      
      // The Vector is copied into a typed array so callers get LinkBD[] directly.
      LinkBD[] retVal = new LinkBD[nonRecLinks.size()];
      nonRecLinks.copyInto(retVal);
      
      return retVal;
      
   }
   
   /**
    * This list specifies the services / VLANs etc that need to be present 
    * on a particular device.
    * 
    * @param currDevice
    * @param svcTypes
    * @throws DiceException
    */
   public static void performPrereqChecks(Device currDevice, ServiceType svcTypes[],
                                          AbstractTopoWizard templateWizard)
                                          throws DiceException{
                             
      // Perform checks for appropriate modules being available
      // status, support, and credentials.
      checkModulePresence(currDevice,svcTypes,templateWizard);
      
      // Each check throws on the first failing service type, so this order decides which message
      // the user sees: presence, then up status, credentials, support, and admin context last.
      checkModuleStatus(currDevice,svcTypes);
      
      checkModuleCredential(currDevice,svcTypes);
      
      checkModuleSupport(currDevice,svcTypes);
      
      checkAdminFirewallContextPresence(currDevice,svcTypes);
      
   }
   
   /**
    * Check whether the passed in Service types from an admin context
    * for the Firewall. If not, throw an exception because no 
    * VPN-Firewall templates are not possible.
    * 
    * @param currDevice
    * @param svcTypes
    * @throws DiceException
    */
   public static void checkAdminFirewallContextPresence(Device currDevice,
                                                        ServiceType[] svcTypes) throws DiceException{
   
      // Only FWSM entries in svcTypes are examined. A device whose FWSM modules all lack
      // virtualization support passes.
      Services svcs = (Services)currDevice.lookupModel(Services.class);
   
      for ( int i=0; i<svcTypes.length;i++){
         ServiceType svcType = svcTypes[i];
         if ( svcType == ServiceType.FWSM){
            
            Blade[] fwModules = svcs.getSvcBlades(svcType);
            
            // No exitence of the firewall type - return to upper layer
            if ( fwModules == null){
               // With no FWSM blades the method ends without error, and any later entries in
               // svcTypes are not examined.
               return;
            }
            
            // See if there are modules that support virtualization and
            // *does not* have an admin context. If so, throw an error
            Blade[] errorModules = findModulesWithoutAdminContextSupport(fwModules);
            // errorModules only ever holds entries of fwModules, so equal lengths mean every FWSM
            // is virtualization-capable and lacks an admin context. With two FWSMs where only one
            // lacks an admin context, no exception is thrown.
            if ( (errorModules != null) && ( errorModules.length > 0) &&
                 ( fwModules.length == errorModules.length) ){
                    
               // We have found modules without admin context. Try to get snippets of the
               // error list. This needs to be displayed to the user.
               StringBuffer errorMsg = new StringBuffer();
               for ( int j=0 ; j<errorModules.length ; j++){
                  // Entries are joined by a bare comma. For slots 3 and 5 the text is the FWSM
                  // description with ": 3", a comma, then the description with ": 5".
                  errorMsg.append(ServiceType.FWSM.getDescr() + ":" + " " + errorModules[j].getSlotNumber());
                  if (j != errorModules.length - 1){
                     errorMsg.append(",");
                  }
               }
               String errMessage = MessageFormat.format("Cannot find admin context on {0}. Go to Services > Firewall " +
                                                        "to create contexts, and then relaunch this wizard.",
                                                        new Object[]{errorMsg.toString()} );
               throw new DiceException(errMessage);
            }
         }
      }
      
   }
      
   /**
    * Returns null rather than an empty array when no module qualifies. Every element must be a
    * C6KFWSM for the cast to succeed.
    */
   private static Blade[] findModulesWithoutAdminContextSupport(Blade[] fwModules) {
   
      Vector fwVector = new Vector();
   
      Blade fwModuleBlade = null;
      C6KFWSM fwModule = null;
   
      if ( fwModules == null){
         return null;
      }
   
      // Check to see if there are modules that support virtualization
      // and *does not* have an admin context.
      for ( int count = 0; count < fwModules.length; count++) {
         fwModuleBlade = fwModules[ count];
         fwModule = ( C6KFWSM)fwModuleBlade;
         
         if ( fwModule.isVirtualizationSupported()){
            if ( fwModule.getAdminContext() == null){
               fwVector.addElement(fwModule);
            }
         }
      }
         
      if ( fwVector.size() == 0){
         return null;
      }
   
      else {
         Blade[] retVal = new Blade[fwVector.size()];
         fwVector.copyInto(retVal);
         return retVal;
      }
   }
   
   /**
    * Virtualization support and isSupported must hold on the same module. Separate modules each
    * meeting one condition give false.
    */
   public static boolean isFwWithVirtualSupportPresent( Device currDevice){
      
      // True if a supported firewall module with virtualization support is present.
      
      Services svcs = (Services)currDevice.lookupModel(Services.class);
   
      Blade[] fwModules = svcs.getSvcBlades(ServiceType.FWSM);
      Blade fwModuleBlade = null;
      C6KFWSM fwModule = null;
   
      // No exitence of the firewall type - return false
      if ( fwModules == null){
         return false;
      }
      
      // Check to see if there are modules that support virtualization
      for ( int count = 0; count < fwModules.length; count++) {
         fwModuleBlade = fwModules[ count];
         fwModule = ( C6KFWSM)fwModuleBlade;
         
         if ( fwModule.isVirtualizationSupported() && fwModule.isSupported() ){
            return true;
         }
      }
      
      return false;
   }
   
   
   /**
    * Both a null result and an empty array give false.
    */
   public static boolean isWirelessSupportPresent( Device currDevice){
      
      // If the no. of WLSM card's > 0 then, true, else false.
      
      Services svcs = (Services)currDevice.lookupModel(Services.class);
   
      Blade[] wlsmModules = svcs.getSvcBlades(ServiceType.WLSM);
      
      // No existence of the WLSM card. Return false.
      if ( wlsmModules == null){
         return false;
      }
      
      // WLSM modules are present.
      if ( wlsmModules.length > 0){
         return true;
      }
      else {
         return false;
      }
   }
   
   /**
    * Returns true if one of the firewall modules has at least
    * one context configured.
    * @param fwModules
    * @return
    */
   private static boolean doesOneModuleHasNonZeroContexts(Blade[] fwModules) {
      
      Blade fwModuleBlade = null;
      C6KFWSM fwModule = null;
      
      for ( int count = 0; count < fwModules.length; count++) {
         
         fwModuleBlade = fwModules[ count];
         fwModule = ( C6KFWSM)fwModuleBlade;
         
         
         if ( ( fwModule.getFwContexts() != null) && fwModule.getFwContexts().length > 0){
            return true;
         }
   
         
               
      }
      
      return false;
   }
   
   public static void checkModulePresence( Device currDevice, ServiceType svcTypes[],
                                           AbstractTopoWizard templateWizard) throws DiceException{
      
      // See if the services is there
      Services svcs = (Services)currDevice.lookupModel(Services.class);
      
      for ( int count = 0; count <svcTypes.length ; count++) {
         Blade[] svcModules = svcs.getSvcBlades(svcTypes[count]);
         if ( (svcModules == null) || ( svcModules.length == 0)){
            throw new DiceException(MessageFormat.format(
                  "Cannot find {0} module on the device.",
                  new Object[]{svcTypes[count].getDescr()}));
         }
         
         if ( svcTypes[count] == ServiceType.FWSM){
            
            // The transparent-mode restriction applies only to the two firewall-outside wizards.
            // Other wizards accept transparent FWSMs.
            if ( (templateWizard instanceof FirewallOutside_CSM_Wizard) || 
                 (templateWizard instanceof FirewallOutside_Wizard)){
               
               StringBuffer slotStr = new StringBuffer();
               
               for (int i =0; i< svcModules.length; i++) {
                  C6KFWSM fwModule = (C6KFWSM)svcModules[i];
                  if (fwModule.getMode() == FWSMMode.TRANSPARENT){
                     if (slotStr.length() > 0){
                        slotStr.append(", ");
                     }
                     slotStr.append(Integer.toString(svcModules[i].getSlotNumber()));
                  }
               }
               
               // A single transparent FWSM rejects the template even if other FWSMs on the device
               // are not transparent.
               if ( slotStr.length() > 0){
                  throw new DiceException(
                     MessageFormat.format(
                     "This template is not applicable for Transparent Firewall in Slot {0}. " +
                     "Transparent Firewall only supports only 2 interfaces but this template " +
                     "requires 3 interfaces.",
                     new Object[]{slotStr.toString()}));  
               }
            }
         }
      }
  }
   
   public static void checkModuleCredential( Device currDevice, ServiceType svcTypes[]) throws DiceException{
      
      // Take all the devices and check for credentials
      
      // See if the services is there
      Services svcs = (Services)currDevice.lookupModel(Services.class);
      
      for ( int count = 0; count <svcTypes.length ; count++) {
         Blade[] svcModules = svcs.getSvcBlades(svcTypes[count]);
         if ( (svcModules == null) || ( svcModules.length == 0)){
            throw new DiceException(MessageFormat.format(
                  "Cannot find {0} module on the device.",
                  new Object[]{svcTypes[count]}));
         }
         // A module counts as having credentials when isAccessible is true, and one such module is
         // enough for the whole service type.
         if ( !doesOneModuleHasCredentials(svcModules)){
            throw new DiceException(MessageFormat.format( 
                  "Cannot find {0} module with valid credentials. \n" +
                  "Select Edit > Credentials to enter credentials.",
                  new Object[]{svcTypes[count].getDescr()}));
         }
      }
  }
   
   private static boolean doesOneModuleHasCredentials(Blade[] svcModules) {
      
      for ( int count = 0; count < svcModules.length; count++) {
            if ( Descr.debugTopo){
               Log.println("isAccesible " + svcModules[count].getSvcType() + " " +
               svcModules[count].isAccessible());
            }
               
            if ( svcModules[count].isAccessible()){
               return true;
            }
      }
      
      return false;
   }
   
   public static void checkModuleSupport( Device currDevice, ServiceType svcTypes[]) throws DiceException{
      
         // See if the services is there
      Services svcs = (Services)currDevice.lookupModel(Services.class);
      
      for ( int count = 0; count <svcTypes.length ; count++) {
         Blade[] svcModules = svcs.getSvcBlades(svcTypes[count]);
         if ( (svcModules == null) || ( svcModules.length == 0)){
            throw new DiceException(MessageFormat.format(
                  "Cannot find {0} module on the device.",
                  new Object[]{svcTypes[count].getDescr()}));
         }
         
         // One supported module is enough. When none is supported, the reason shown is always that
         // of the first module in the array.
         if ( !doesOneModuleHasSupport(svcModules)){
            throw new DiceException(MessageFormat.format(
                  "{0} module cannot be managed by CVDM. \n{1}",
                  new Object[]{svcTypes[count].getDescr(),svcModules[0].getUnSupportedReason()}));
         }         
      }
      
   }
   
   private static boolean doesOneModuleHasSupport(Blade[] svcModules) {
      
      for ( int count =0; count < svcModules.length ; count++) {
         if ( svcModules[count].isSupported()){
            return true;
         }
      
      }
      return false;
   }
   
   public static void checkModuleStatus( Device currDevice, ServiceType svcTypes[]) throws DiceException{
         // See if the services is there
      Services svcs = (Services)currDevice.lookupModel(Services.class);
      
      for ( int count = 0; count <svcTypes.length ; count++) {
         Blade[] svcModules = svcs.getSvcBlades(svcTypes[count]);
         
         if ( (svcModules == null) || ( svcModules.length == 0)){
            throw new DiceException(MessageFormat.format(
                  "Cannot find {0} module on the device.",
                  new Object[]{svcTypes[count].getDescr()}));
         }
         
         // One module that is up is enough to pass for its service type.
         if ( !doesOneModuleHasUPStatus(svcModules)){
            throw new DiceException(MessageFormat.format(
                  "No {0} module is up.",
                  new Object[]{svcTypes[count].getDescr()}));
         }
         
      }
      
   }
   
   private static boolean doesOneModuleHasUPStatus(Blade[] svcModules) {
      
      for ( int count =0; count < svcModules.length ; count++) {
         if ( svcModules[count].isUp()){
            return true;
         }
      
      }
      return false;
   }
   
   
   /**
    * Checks to see if the msfc and vpn connect over the vlan specified
    * 
    * @param msfc
    * @param vpn
    * @param vlan
    * @return
    */
   public static boolean isVlanOnMSFCandVPN(C6KMSFC msfc,C6KVPN vpn, int vlan){
      // A null or empty common-VLAN list means the two modules share no VLAN, so the specific VLAN
      // cannot be present.
      int[] vlans = VLANConnInfo.getCommonVLANs(msfc,vpn);
      if ( vlans == null || vlans.length ==0)
         return false;
   
      return VLANConnInfo.isVlanPresent(vlan,vlans);
   }
   
   /**
    * Will determine if the firewall is connected to MSFC over the
    * VLANs specified by vlans. If it is, then it is outside the MSFC
    * @param fw
    * @param msfc
    * @param vlans
    * @return
    */
   public static boolean isFirewallOutside( C6KFWSM fw, C6KMSFC msfc, int[] vlans){
      return ModuleSorter.isFirewallAheadC6KMSFC( fw,msfc,vlans);
   }
   
   /**
    * Will determine if the firewall is connected to MSFC over the
    * VLANs specified by vlans. If it is, then it is inside the MSFC.
    * This method is the inverse of the method isFirewallOutside. 
    * @param fw
    * @param msfc
    * @param vlans
    * @return
    */
   public static boolean isFirewallInside( C6KFWSM fw, C6KMSFC msfc, int[] vlans){
      // Use the complement of the firewall outside here.
      return !(isFirewallOutside(fw,msfc,vlans));
   }
   
   /**
    * Returns true the host IP address is within the subnet address
    * @param subnetIP
    * @param subnetMask
    * @param hostIP
    * @return
    */
   public static boolean isHostWithinSubnet(IPAddress subnetIP,Netmask subnetMask, IPAddress hostIP){
   
      subnetIP.getSubnet( subnetMask);
      IPAddress hostBegin = subnetIP.getBeginningHostAddress(subnetMask);
      IPAddress hostEnd = subnetIP.getFinalHostAddress(subnetMask);
   
      // Both bounds are inclusive, so the beginning and final host addresses themselves count as
      // inside.
      if ( (hostIP.greaterThanOrEqual(hostBegin)) && hostIP.lessThanOrEqual(hostEnd)){
         return true;
      }
      
      return false;
   }
   
   /**
    * Checks to see if the VLAN specified by vlan param
    * is a non recommended configuration.
    * If it is, then it throws an exception.
    * @param currDevice
    * @param currBlade
    * @param vlan
    * @throws DiceException
    */
   public static void checkForNonRecConfig( Device currDevice, Blade currBlade,int vlan) throws DiceException{
      
      // See if the services is there
      Services svcs = (Services)currDevice.lookupModel(Services.class);
      
      // Get all the blades but exclude the passed in one.
      Blade[] blades = svcs.getSvcBlades();
      
      for (int i=0; i<blades.length; i++) {
         Blade currModule = blades[i];
         
         // Blades are matched by slot number, so every blade sharing currBlade's slot is skipped,
         // not just currBlade itself. An SSL and a CSM in the same CSM-S report the same slot, as
         // checkForSSL_in_CSM_S relies on.
         if ( currBlade.getSlotNumber() == currModule.getSlotNumber()){
            continue;
         }
         
         // Get all the vlans attached to this module
         int[] vlans = currModule.getAssignedVlans();
         if ( VLANConnInfo.isVlanPresent(vlan,vlans)){
            
            // Check to see if this is a non rec configuration
            boolean isNonRec = !( isComboRecommended(currBlade,currModule));
            // The first other module carrying the VLAN in a nonrecommended combination stops the
            // scan. Later modules are not checked.
            if ( isNonRec){
               throw new DiceException(MessageFormat.format(
                  "VLAN {0} is already assigned to {1} module. \n" +
                  "This is a nonrecommended configuration. \n" +
                  "Please select another VLAN.",
                  new Object[]{Integer.toString(vlan),currModule.getSvcType().getDescr() +
                  ": " + "Slot"+ Integer.toString(currModule.getSlotNumber())}));
            }
         }
      }    
   }
   
   /**
    * Returns the reason why the configuration is nonrecommended. If it is a recommended
    * configuration then this returns a null string.
    * @param currDevice
    * @param currBlade
    * @param vlan
    * @return
    */
   public static String getNonRecReason( Device currDevice, Blade currBlade,int vlan) {
      
      // See if the services is there
      Services svcs = (Services)currDevice.lookupModel(Services.class);
      
      // Get all the blades
      Blade[] blades = svcs.getSvcBlades();
      
      // Unlike checkForNonRecConfig, no blade is skipped here, so currBlade is also compared with
      // itself when it already carries the VLAN. The first nonrecommended match decides the
      // returned text.
      for (int i=0; i<blades.length; i++) {
         Blade currModule = blades[i];
         
         // Get all the vlans attached to this module
         int[] vlans = currModule.getAssignedVlans();
         if ( VLANConnInfo.isVlanPresent(vlan,vlans)){
               
               // Check to see if this is a non rec configuration
               boolean isNonRec = !( isComboRecommended(currBlade,currModule));
               if ( isNonRec) {
                  StringBuffer errString = new StringBuffer();
                  
                  String errMsg = MessageFormat.format(
                     "VLAN {0} is already assigned to {1} module.",
                     new Object[]{Integer.toString(vlan) ,
                                  currModule.getSvcType().getDescr() + ": " +
                                  "Slot"+ Integer.toString(currModule.getSlotNumber())});
                  
                  errString.append(errMsg);
                  
                  // The recommendation line is appended only when getRecommended has text for this
                  // pair.
                  String recMsg = getRecommended( currBlade, currModule);
                  if ( recMsg != null){
                     errString.append("\n");
                     errString.append("The recommended configuration is ");
                     errString.append(recMsg);
                  }
                  return errString.toString();
               }
         }
      }
      
      return null;
   }
   
   /**
    * Checks to see if the vlan accessible on the specified device
    */
   public static void checkExistenceOnOtherModules( Device currDevice,
                                                    Blade currBlade,int vlan) throws DiceException{
         
         // See if the services is there
         Services svcs = (Services)currDevice.lookupModel(Services.class);
         
         // Get all the blades but exclude the passed in one.
         Blade[] blades = svcs.getSvcBlades();
         
         for( int i=0; i<blades.length; i++) {
            Blade currModule = blades[i];
         
            // Skipping by slot also skips any other blade in currBlade's slot. Every remaining
            // module that already carries the VLAN is rejected, whatever the combination.
            if ( currBlade.getSlotNumber() == currModule.getSlotNumber()){
               continue;
            }
            
            // Get all the vlans attached to this module
            int[] vlans = currModule.getAssignedVlans();
            
            // Create a Node for this module
            ServiceModuleNode node = NodeFactory.getInstance().createNode(
                                     currModule.getSvcType(),
                                     currModule.getSlotNumber(),
                                     currDevice);
            
            if ( VLANConnInfo.isVlanPresent(vlan,vlans)){
               // A module is treated as the Layer 3 side when its node name contains "MSFC", and
               // it gets the Layer 3 message instead of the assignment message.
               if ( node.getName().indexOf("MSFC") != -1){
                  throw new DiceException(MessageFormat.format(
                     "VLAN {0} is a Layer 3 VLAN. \n" +
                     "Please select another VLAN.",
                     new Object[]{Integer.toString(vlan)}));
               }
               else {
                  throw new DiceException(MessageFormat.format(
                     "VLAN {0} is already assigned to {1} module. \n" +
                     "Please select another VLAN.",
                     new Object[]{Integer.toString(vlan), node.getName()}));
               }
            }
         }
                       
   }
   
   /**
    * Checks to see if the vlan is used by modules other than
    * the two specified ones
    */
   public static void checkExistenceOnOtherModules( Device currDevice,
                                                    Blade src, Blade dest,int vlan) throws DiceException{
         
         // See if the services is there
         Services svcs = (Services)currDevice.lookupModel(Services.class);
         
         // Get all the blades but exclude the passed in ones.
         Blade[] blades = svcs.getSvcBlades();
         
         for( int i=0; i<blades.length; i++) {
            Blade currModule = blades[i];
         
            // Every blade in the slot of either src or dest is excluded, not only the two blades
            // themselves.
            if ( (src.getSlotNumber() == currModule.getSlotNumber()) ||
                 (dest.getSlotNumber() == currModule.getSlotNumber()) ){
               continue;
            }
            
            // This uses getAllAssignedVlans, while the single-blade overload uses
            // getAssignedVlans. A null list means the module carries nothing to compare, so it is
            // skipped.
            int[] vlans = currModule.getAllAssignedVlans();
            
            if ( vlans == null){
               continue;
            }
            
            ServiceModuleNode sn = NodeFactory.getInstance().createNode(
                                     src.getSvcType(),
                                     src.getSlotNumber(),
                                     currDevice);
            
            
            ServiceModuleNode dn = NodeFactory.getInstance().createNode(
                                                      dest.getSvcType(),
                                                      dest.getSlotNumber(),
                                                      currDevice);
            
            
            ServiceModuleNode node = NodeFactory.getInstance().createNode(
                                    currModule.getSvcType(),
                                    currModule.getSlotNumber(),
                                    currDevice);
            
            if ( VLANConnInfo.isVlanPresent(vlan,vlans)){
               // Modules of the same service type as src or dest may share the VLAN without error.
               // For example, with an FWSM source, another FWSM in a different slot carrying the
               // VLAN is accepted.
               if ( !doesTypeMatch( src, dest, currModule)){
                  
                  throw new DiceException(MessageFormat.format(
                     "VLAN {0} is already assigned to {1} module. \n" +
                     "It is recommended that VLANs between service modules not be defined on other modules.\n" +
                     "Please select another VLAN to establish connection between {2} and {3}.",
                     new Object[]{Integer.toString(vlan), node.getName(),sn.getName(),dn.getName()}));
               }
            }   
         }
                       
      
   }
      
   /**
    * Returns true if the module type is same as either source or
    * destination
    * @param src
    * @param dest
    * @param other
    * @return
    */
   public static boolean doesTypeMatch(Blade src, Blade dest, Blade other) {
           
      // Only service types are compared, never slots, so a blade in any slot with a matching type
      // returns true.
      if ( other.getSvcType() == src.getSvcType()){
         return true;
      }
      
      if ( other.getSvcType() == dest.getSvcType()){
         return true;
      }
      
      return false;
   }
   
   
   
}
