/*
 * Assembles the firewall wizard's summary text from its content pages, putting every VLAN summary
 * first and then each page's own summary in page order. load builds the text and the page on its
 * first call, and after that only refreshes the text.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.uid.base.WizardPageBD;

public class WizardSummaryPage extends DiceWizardSummaryPage {  

    public void load() {   
	// The first call keeps the text in _summary and builds the page; later calls replace the shown
	// text with a freshly built summary.
	if( _summary == null ) {
	    _summary = new String();
	    String summ = showSummary();
	    _summary = summ; 
	    constructPage();
	}        
	else
	    setSummary( showSummary() );
     }
    
    public String showSummary() {

	DiceWizard wiz = this.getWizard();

	StringBuffer contentSummary = new StringBuffer();
	WizardPageBD [] wpages = wiz.getContentPages();

	PageSummary vlanSum = null;
	PageSummary pgs;
	//To display the vlan summary at the beginning.
	for(int i=0; i< wpages.length; i++){
	    AbstractFwWizardPage pg = (AbstractFwWizardPage)wpages[i];
	    if(pg instanceof VlanIf){	
		vlanSum = ((VlanIf)pg).getVlanSummary();
		if( vlanSum != null )
		    contentSummary.append(vlanSum.getSummary());
	    }
	}
				      
	for(int i=0; i< wpages.length; i++){
	    AbstractFwWizardPage pg = (AbstractFwWizardPage)wpages[i];
	    pgs = pg.getSummary();
	    if( pgs != null ) {
		// Pages with no summary object or with null summary text add nothing.
		if( pgs.getSummary() != null )
		    contentSummary.append(pgs.getSummary());
	    }
	}
	return contentSummary.toString();

    }
}
