/*
 * Firewall interface panel variant used inside a wizard. It reads and clears the firewall context
 * stored on the wizard and pulls VLAN groups from the previous page. It also gives an unset
 * security level a default on firewall entry pages. _wizard is cast to AbstractTopoWizard in the
 * context methods.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SecurityLevel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.Log;

public class Wizard_FwIfPanel extends FwIfPanel {
    
    public DiceWizardPage  _wizardPage;
    public DiceWizard _wizard;
    /**
     * Sets the wizard-held context to null; getContextFromWizard then returns null until a context
     * is set again.
     */
    public void clearContextInWizard() {
     AbstractTopoWizard tpwiz= (AbstractTopoWizard)_wizard;
     tpwiz.setContext(null);
    }
   /**
    * Returns the wizard's current context, possibly null. The name is logged only when debugSvcWiz
    * is on.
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

    
    /**
     * Returns null when there is no previous page or it does not implement FirewallIf.
     */
    public VlanGroup[] getVlanGroupFromPrev(){
       WizardPageBD prevPage= _wizardPage.getPrevPage();
       VlanGroup[] prevVlanGroups= null;
       if (prevPage != null) {
         if (prevPage instanceof FirewallIf){
            FirewallIf firewallPage= (FirewallIf)prevPage;
            prevVlanGroups= firewallPage.getVlanGroups();
         }
         else {
          if (Descr.debugSvcWiz)
             Log.println("Previous page does  not implement FirewallIf ---->");
         }
       }
       else {
        if (Descr.debugSvcWiz)
           Log.println("Previous page is null---->");
       }
       return prevVlanGroups;
    }
    /**
     * Acts only on FirewallEntryPage or MSFC_FirewallPage. A level of -1 means unset and is
     * replaced by SecurityLevel's minimum, while any other level is left unchanged.
     */
    public void  enforceLevel(){
       if(Descr.debugSvcWiz)
         Log.println("Calling enforeceLevel----->");
     if ((_wizardPage instanceof FirewallEntryPage ) || (_wizardPage instanceof MSFC_FirewallPage)) {
         SecurityLevel secLevel= new SecurityLevel();
         if(getSecLevel()==-1){
            setSecLevel(secLevel.getMin(), true);
         }
     }
   }

}
