/*
 * Builds the wizard's closing summary by walking the content pages from the first one, following
 * each page's next-page link and joining the summaries of port wizard pages. load() constructs the
 * page the first time and afterwards only replaces its text.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.uid.base.WizardPageBD;

public class WizardSummaryPage extends DiceWizardSummaryPage {
	
	public void load() {
	
		if(_summary==null)
		{
			_summary=new String();
			String summ = showSummary();
			_summary=summ;
			constructPage();
		}
		else
		{
			setSummary(showSummary());
		}
	}
	
	/**
	 * Walks the chain of pages starting at the first content page and
	 * concatenates the summaries of all pages that extend AbstractPortWizardPage.
	 * 
	 */
	public String showSummary() {
		DiceWizard wiz = getWizard();
		
		StringBuffer  contentSummary = new StringBuffer();
		WizardPageBD[]  wpages = wiz.getContentPages();
		WizardPageBD wpg = wpages[0];
			
		// The walk stops at the first page whose next page is null. Pages that are not
		// AbstractPortWizardPage, or that return no summary, add nothing.
		while (true) {
			PageSummary pgSummary = null;
			if (wpg instanceof AbstractPortWizardPage){
				pgSummary = ((AbstractPortWizardPage) wpg).getSummary();
			}
		
			
			if(pgSummary !=null) {
				contentSummary.append(pgSummary.getSummary());
			}
						
			if(wpg.g$getNextPage() == null)
				break;
			wpg = wpg.g$getNextPage();
		}
		
			return contentSummary.toString();
		
	}
	
	private String getVLANSummary() {
		String vlanSummary = new String();
		return vlanSummary;
	}
	
}
