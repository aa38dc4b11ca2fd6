/*
 * Welcome page for the topology service wizards. The four constructors differ only in whether a
 * sample description and step descriptions are supplied, and all pass the same indent image
 * resource. getNextPage branches on whether the wizard reports multiple blades.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;

public class WizardWelcomePage extends DiceWizardWelcomePage {
    
    Device _device;
    /**
     * Created on first use and reused on later calls to getNextPage.
     */
    WizardBladeSelectionPage _wbsp;
    
    /**
     * Uses Constants.WzWelcome_Descr_sampleString as the sample text and passes no step
     * descriptions.
     */
    public WizardWelcomePage(String contentTitle,
			     String description, 
			     String[] steps, 
			     Device device) {
	super(contentTitle, 
	      description,
              Constants.WzWelcome_Descr_sampleString, 
	      steps,
              null,
	      Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizIndent.gif"));
	_device = device;
    }

    public WizardWelcomePage(String contentTitle,
			     String description, 
			     String[] steps, 
			     String[] stepsDesc, 
			     Device device) {
	super(contentTitle, 
	      description,
              Constants.WzWelcome_Descr_sampleString, 
	      steps,
              stepsDesc,
	      Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizIndent.gif"));
	_device = device;
    }

    public WizardWelcomePage(String contentTitle,
			     String description, 
			     String descSample, 
			     String[] steps, 
			     Device device) {
	super(contentTitle, 
	      description,
              descSample, 
	      steps,null,
	      Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizIndent.gif"));
	_device = device;
    }

    public WizardWelcomePage(String contentTitle,
			     String description, 
			     String descSample, 
			     String[] steps, 
			     String[] stepsDesc,
			     Device device) {
	super(contentTitle, 
	      description,
              descSample, 
	      steps,stepsDesc,
	      Descr.getInstance().getResource("/com/cisco/nm/dice/pkgs/c6kmgr/images/wizIndent.gif"));
	_device = device;
    }

    /**
     * With multiple blades the user goes to the blade selection page. Otherwise modules are set
     * directly and the first content page follows.
     */
    public WizardPageBD getNextPage() {
	
	AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
        if (wiz.areMultipleBladesPresent()) {
            if(_wbsp==null)
                _wbsp= new WizardBladeSelectionPage(_device, getWizard());
            return _wbsp;
        } else {
            // setModules runs before the content pages are read on this path. wpages[0] throws if
            // the wizard has no content pages.
            wiz.setModules();
            WizardPageBD[] wpages = wiz.getContentPages();
            return  wpages[0];
        }
    
    }
    
}
