/*
 * CSM interface panel variant used inside a wizard. Its getters forward to the owning wizard when
 * that wizard implements CSMVIPIf and return null otherwise. setInformationInWizard pushes the
 * panel's values back according to the host page's type. _wizardPage and _wizard are public fields
 * that must be set before these methods are useful.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.CSMIfPanel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

public class Wizard_CSMIfPanel extends CSMIfPanel{


  public DiceWizardPage  _wizardPage;
  public DiceWizard _wizard;  

  /**
   * Returns null when _wizard is null or does not implement CSMVIPIf, because instanceof is false
   * for null.
   */
  protected CSMVIPIf getWizard() {
    if(_wizard instanceof CSMVIPIf)
       return (CSMVIPIf)_wizard;
    else
       return null;
  }

  /**
   * This method is used to set the information back into the wizard
   */
  protected void setInformationInWizard() throws DiceException
  {
    // Only Firewall_CSMPage also runs validate(false) before the subnet check. Both page types are
    // cast to GenericWizardPage, and a page of any other type is ignored.
    if( _wizardPage instanceof Firewall_CSMPage )
    {
      ((Firewall_CSMPage)_wizardPage).validate(false);
      ((GenericWizardPage)_wizardPage).checkSubnetValidity();
      //reset it first and then set them back again
      ((Firewall_CSMPage)_wizardPage).resetInformationInWizard();
      ((Firewall_CSMPage)_wizardPage).setInformationInWizard();
    }

    if( _wizardPage instanceof MSFC_CSMPage )
    {
      ((GenericWizardPage)_wizardPage).checkSubnetValidity();
      ((MSFC_CSMPage)_wizardPage).resetInformationInWizard();
      ((MSFC_CSMPage)_wizardPage).setInformationInWizard();
    }
  }


  /**
   * Returns a value only when the wizard implements CSMVIPIf and the page is a Firewall_CSMPage.
   * With no selected context it returns the FWSM module, otherwise the context held by the wizard.
   */
  public C6KFWSM getFirewall(){
    CSMVIPIf wizard= getWizard();
    if (wizard != null) {
      //firstly get the FWSM module
      C6KFWSM firewallModule =	wizard.getFwModule();

      //check if this wizard is firewall wizard
      if (_wizardPage instanceof Firewall_CSMPage) {
	//get the context name
	String contextName=((Firewall_CSMPage)_wizardPage).getSelectedContext();
        if (contextName == null) {
          return firewallModule;
        } else {
	  // getWizard() here returns the CSMVIPIf view, which is then cast to AbstractTopoWizard; the
	  // cast throws if the wizard is not one.
	  AbstractTopoWizard tpwiz= (AbstractTopoWizard)getWizard();
          return tpwiz.getContext();
        }
      }
    } else {
      if(Descr.debugSvcWiz)
        Log.println("This points to bug in UI. Wizard should not be null");
    }
    return null;
  }

  /**
   * The four NAT and address getters follow the same pattern: they forward to the wizard, or
   * return null when getWizard finds no CSMVIPIf.
   */
  public FwInterface getInsideInterfaceForNat(){
    CSMVIPIf wizard= getWizard();
    if (wizard != null) {
      return 	wizard.getInsideFwInterface();
    }
    return null;
  }

  public FwInterface getOutsideInterfaceForNat(){
    CSMVIPIf wizard= getWizard();
    if (wizard != null) {
      return 	wizard.getOutsideFwInterface();
    }
    return null;
  }

  public IPAddress getSVIAddress(){
    CSMVIPIf wizard= getWizard();
    if (wizard != null) {
      return 	wizard.getSVIAddress();
    }
    return null;
  }

  public IPAddress getCSMAddress(){
    CSMVIPIf wizard= getWizard();
    if (wizard != null) {
      return 	wizard.getCSMAddress();
    }
    return null;
  }

}
