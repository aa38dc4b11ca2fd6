/*
 * Validation for a pair of service module nodes before a VLAN link is made between them. Each
 * check throws a DiceException carrying a user-readable message. performValidation runs the checks
 * in a fixed order, stops at the first failure, shows that message in a dialog and returns false.
 * The order matters: checkForNonRecommendedCombos is the only check that tests for a null module,
 * and several later checks call methods on getModule() directly, so they rely on it running first.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/*
** Class that checks if the 2 selected entities can create/ populate a link.
*/
public class CustomScreen extends ContentGroupBD {

  public CustomScreen() {
    super();
  }

  /**
   * Returns true only when every check passes. Because the checks run in sequence, a pair with
   * several problems reports just the first one reached.
   */
  protected boolean performValidation( ServiceModuleNode firstModule,
      ServiceModuleNode secondModule) {
        try {
          checkForNonRecommendedCombos(firstModule, secondModule);
          
          checkIfMultipleVLANs(firstModule, secondModule);
          checkForStatus(firstModule, secondModule);
          checkForCredentials(firstModule, secondModule);
          checkForSupport(firstModule, secondModule);
          checkForApplicationSupport(firstModule, secondModule);
          checkForFwContexts(firstModule, secondModule);
        } catch (DiceException ex) {
          // The stack trace is logged only when topology debugging is on; the user always gets the
          // dialog.
          if(Descr.debugTopo){
            Log.printStackTrace(ex);
          }
          // The dialog gets an empty title and the exception's message as its text.
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION,getEngineIf()
                          .getMainFrame(),"",ex.getMessage());
          return false;
        }
    return true;
  }

  /*
   * Rejects module combinations that are not recommended.
   */
  protected void checkForNonRecommendedCombos(ServiceModuleNode firstNode, 
                                          ServiceModuleNode secondNode) throws DiceException {
    // Built up so the recommended configuration can be added below the main message.
    StringBuffer errMessage = new StringBuffer();
    
    Blade firstModule = firstNode.getModule();
    Blade secondModule = secondNode.getModule();
    
    // A null module ends validation here, before later checks would call methods on it.
    if (firstModule == null || secondModule == null) {
      if(Descr.debugTopo){
        Log.println("Error in canCreateLink. One of the modules is null");
      }
      throw new DiceException("Cannot perform VLAN configuration because a selected module is not available.");
    }
    
    // When the pair is not recommended, the message names both node types, for example "Creating a
    // VLAN connection between A and B is not recommended.", followed by a newline and the
    // recommendation if getRecommended returns one.
    if (!ValidationUtils.isComboRecommended(firstModule, secondModule)) {
      Object[] errArgs = new Object[2];
      errArgs[0] = firstNode.getType();
      errArgs[1] = secondNode.getType();
      
      String message = MessageFormat.format(
                                            "Creating a VLAN connection between {0} and {1} is not recommended.",
                                            errArgs);
      errMessage.append(message);
      String recMessage = ValidationUtils.getRecommended(firstModule, secondModule);
      if (recMessage != null) {
        errMessage.append("\n");
        errMessage.append("The recommended configuration is ");
        errMessage.append(recMessage);        
      }
      
      throw new DiceException(errMessage.toString());
    }
  }
  
  /**
   * Rejects the pair whenever ValidationUtils.checkIfMultipleVLANs returns true; the message
   * itself is fixed text.
   */
  protected void checkIfMultipleVLANs(ServiceModuleNode firstNode, ServiceModuleNode secondNode)
      throws DiceException {
    Blade module1 = firstNode.getModule();
    Blade module2 = secondNode.getModule();

    if (ValidationUtils.checkIfMultipleVLANs(module1, module2)) {
      throw new DiceException(
          "Creating this VLAN connection between Wireless and MSFC is not allowed. Only one VLAN (admin) is allowed between Wireless and MSFC.");
    }
  }

  /*
   * Pre requisites - Credentials
   */
  protected void checkForCredentials(ServiceModuleNode firstModule, ServiceModuleNode secondModule)
      throws DiceException {
    // When neither module is accessible, both names are reported together, joined by a comma (for
    // example "Cannot access m1,m2."). The user sees both at once instead of fixing one and then
    // hitting the other.
    if (!ValidationUtils.isAccessible(firstModule.getModule())
        && !ValidationUtils.isAccessible(secondModule.getModule())) {
      Object[] errArgs = new Object[1];
      errArgs[0] = new StringBuffer().append(firstModule.getName()).append(",").append(
          secondModule.getName()).toString();
      String errMessage = MessageFormat.format(
        "Cannot access {0}. \nSelect Edit > Credentials to enter credentials.", errArgs);
      throw new DiceException(errMessage );
    }

    // Reached only when at least one module is accessible, so at most one of this check and the
    // next can fire.
    if (!ValidationUtils.isAccessible(firstModule.getModule())) {
      Object[] errArgs = new Object[1];
      errArgs[0] = firstModule.getName();
      String errMessage = MessageFormat.format(
        "Cannot access {0}. \nSelect Edit > Credentials to enter credentials.", errArgs);
      throw new DiceException(errMessage );
    }

    if (!ValidationUtils.isAccessible(secondModule.getModule())) {
      Object[] errArgs = new Object[1];
      errArgs[0] = secondModule.getName();
      String errMessage = MessageFormat.format(
        "Cannot access {0}. \nSelect Edit > Credentials to enter credentials.", errArgs);
      throw new DiceException(errMessage );
    }
  }

  /**
   * The first module is checked before the second, so the second's support is tested only when the
   * first passes. Each message puts the module's unsupported reason on a second line.
   */
  protected void checkForSupport(ServiceModuleNode firstModule, ServiceModuleNode secondModule)
      throws DiceException {
        
    if(Descr.debugTopo){
      Log.println("Check for support");
    }
    if (!firstModule.getModule().isSupported()) {
      Object[] errArgs = new Object[2];
      errArgs[0] = firstModule.getName();
      errArgs[1] = firstModule.getModule().getUnSupportedReason();

      String errMessage = MessageFormat.format(
        "Cannot perform VLAN configuration because {0} cannot be managed by CVDM. \n{1}", errArgs);
      throw new DiceException(errMessage );
    }
    if (!secondModule.getModule().isSupported()) {
      Object[] errArgs = new Object[2];
      errArgs[0] = secondModule.getName();
      errArgs[1] = secondModule.getModule().getUnSupportedReason();
      String errMessage = MessageFormat.format(
        "Cannot perform VLAN configuration because {0} cannot be managed by CVDM. \n{1}", errArgs);
      throw new DiceException(errMessage );
    }
  }

  /**
   * Only blades whose service type is FWSM are cast to C6KFWSM and checked for an admin context;
   * other types pass untouched.
   */
  protected void checkForFwContexts(ServiceModuleNode firstModule, ServiceModuleNode secondModule)
      throws DiceException {
    Blade blade1 = firstModule.getModule();
    Blade blade2 = secondModule.getModule();

    if (blade1.getSvcType() == ServiceType.FWSM) {
      checkForAdminContext(firstModule, (C6KFWSM) blade1);
    }
    if (blade2.getSvcType() == ServiceType.FWSM) {
      checkForAdminContext(secondModule, (C6KFWSM) blade2);
    }
  }

  protected void checkForAdminContext(ServiceModuleNode module, C6KFWSM firewall)
      throws DiceException {
    // Firewalls without virtualization support have no contexts to require, so the check ends
    // here.
    if (!firewall.isVirtualizationSupported()) {
      return;
    }
    if (firewall.getAdminContext() == null) {
      Object[] errArgs = new Object[1];
      errArgs[0] = module.getName();
      String errMessage = MessageFormat
          .format(
            "Cannot find admin context on {0}. Please go to Services > Firewall to create contexts.",
            errArgs);
      throw new DiceException(errMessage );
    }
  }

  /**
   * Only same-type pairs of VPN, CSM or SSL are rejected; a mixed pair such as VPN with CSM passes
   * this check.
   */
  protected void checkForApplicationSupport(ServiceModuleNode firstModule,
      ServiceModuleNode secondModule) throws DiceException {
    Blade blade1 = firstModule.getModule();
    Blade blade2 = secondModule.getModule();

    if (isVPN_VPN(blade1, blade2)) {
      throw new DiceException( "VLAN configuration between two VPN modules is not supported.");
    }
    if (isCSM_CSM(blade1, blade2)) {
      throw new DiceException( "VLAN configuration between two CSM modules is not supported.");
    }
    if (isSSL_SSL(blade1, blade2)) {
      throw new DiceException( "VLAN configuration between two SSL modules is not supported.");
    }
  }

  /**
   * True only when both blades are VPN. The two CSM and SSL helpers below follow the same
   * both-sides rule.
   */
  protected boolean isVPN_VPN(Blade firstModule, Blade secondModule) {
    if ((firstModule.getSvcType() == ServiceType.VPN)
        && (secondModule.getSvcType() == ServiceType.VPN)) {
      return true;
    }
    return false;
  }

  protected boolean isCSM_CSM(Blade firstModule, Blade secondModule) {
    if ((firstModule.getSvcType() == ServiceType.CSM)
        && (secondModule.getSvcType() == ServiceType.CSM)) {
      return true;
    }
    return false;
  }

  protected boolean isSSL_SSL(Blade firstModule, Blade secondModule) {
    if ((firstModule.getSvcType() == ServiceType.SSL)
        && (secondModule.getSvcType() == ServiceType.SSL)) {
      return true;
    }
    return false;
  }

  /*
   * Pre requisites: Both modules are UP
   */
  protected void checkForStatus(ServiceModuleNode firstModule, ServiceModuleNode secondModule)
      throws DiceException {
        
    if(Descr.debugTopo){
      Log.println("Check for UP status");
    }
    
    // The message joins a fixed sentence with the down module's name. As with the other checks,
    // the first module is tested first.
    if (!firstModule.getModule().isUp()) {
      Object[] errArgs = new Object[2];
      errArgs[0] = "Cannot perform VLAN configuration.";
      errArgs[1] = firstModule.getName();
      String errMessage = MessageFormat.format("{0} becauase {1} is down.", errArgs);
      throw new DiceException(errMessage );
    }

    if (!secondModule.getModule().isUp()) {
      Object[] errArgs = new Object[2];
      errArgs[0] = "Cannot perform VLAN configuration.";
      errArgs[1] = secondModule.getName();

      String errMessage = MessageFormat.format("{0} becauase {1} is down.", errArgs);
      throw new DiceException(errMessage );
    }
  }

}
