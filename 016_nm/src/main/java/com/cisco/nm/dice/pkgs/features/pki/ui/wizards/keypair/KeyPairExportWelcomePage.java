/*
 * Builds the first page of the key pair export wizard: a heading, an introduction that names the
 * wizard's platform, and a list of the two steps. It leads to the wizard's options page.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

class KeyPairExportWelcomePage extends DefaultWizardPage {

    KeypairExportWizard wizard;

    /**
     * pkiPlatformName is read while the page is built, so the wizard must set it before creating
     * this page.
     */
    KeyPairExportWelcomePage(KeypairExportWizard wizard) {
        this.wizard = wizard;
        constructUI();
        setHelpTag("keypr_exprt_wzd");
    }

    void constructUI() {
        LayoutConstraints lc = null;
        _group = new GroupBD();
        // Add the title.
        _group.add(heading("Welcome to Key Pair Export Wizard"), getLCTitle(0,0));
       
        // MessageFormat replaces {0} with the platform name. Any single quote added to this text
        // must be doubled, because MessageFormat treats a single quote as quoting.
        String message = MessageFormat.format("This wizard allows you to export an RSA key pair from {0} in privacy enhanced mail (PEM) format. The wizard will guide you through the steps based on the destination of the keys.", new String[] { wizard.pkiPlatformName });
        lc = UIDefaults.getLC(0,1).setInsets(0, 10, 0, 0);
        _group.add(UIDefaults.encloseGroup(newLabel(message, 85)), lc);
        
        _group.add(GUIHelper.createLabel("Exporting a key pair involves the following steps:"), GBCHelper.getGBC(0,2,1.0,0.0).setInsets(5,10,0,5) );
        
        GroupBD stepsGrp = new GroupBD();
        lc = UIDefaults.getLC(0,0).setWeightx(1.0); 
        lc.setInsets(0, 10, 0, 0);
        stepsGrp.add(UIDefaults.newLabel("Step 1: Specify key pair destination."), lc);
        
        lc = UIDefaults.getLC(0,1).setWeightx(1.0).setWeighty(1.0);
        lc.setInsets(10, 10, 0, 0);
        stepsGrp.add(UIDefaults.newLabel("Step 2: Specify destination files and encryption parameters."), lc);
        
        // The steps group takes the spare space in both directions, so the text stays near the
        // top.
        lc = getLayoutConstraints(0,3).setWeightx(1).setWeighty(1);
        lc.setInsets(10, 5, 5, 5).setFill(FillType.BOTH);
        _group.add(stepsGrp, lc);
    }

    /**
     * optionsPage is read on each call, so the wizard may assign it after this page is built.
     */
    @Override
    public WizardPageBD g$getNextPage() {
        return wizard.optionsPage;
    }

}
