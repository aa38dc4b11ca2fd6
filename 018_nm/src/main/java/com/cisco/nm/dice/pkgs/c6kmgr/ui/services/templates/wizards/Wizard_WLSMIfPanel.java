/*
 * WLSM interface panel variant for wizards. It holds public references to its host page and
 * wizard, and reads the firewall context stored on the wizard.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.WLSMIfPanel;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.Log;

public class Wizard_WLSMIfPanel extends WLSMIfPanel {
    
    public DiceWizardPage  _wizardPage;
    public DiceWizard _wizard;
    
 /**
  * Returns the wizard's context, possibly null. _wizard must be an AbstractTopoWizard or the cast
  * throws.
  */
 public FwContext getContextFromWizard(){
   WizardPageBD prevPage= _wizardPage.getPrevPage();
   String contextName=null;
   AbstractTopoWizard tpwiz= (AbstractTopoWizard)_wizard;
   FwContext context= tpwiz.getContext();
   if (context != null) {
      if (Descr.debugSvcWiz)
         Log.println("Context from wizard is "+context.getName());
    }
   return context;
 }

}
