/*
 * Builds the text of a wizard's summary page by following the wizard's content pages from the
 * first one through each page's next-page link, joining the summaries of the port pages among
 * them. load() builds the page only while no summary exists yet; after that each call just
 * recomputes the text with showSummary() and replaces it.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.uid.base.WizardPageBD;

public class WizardSummaryPage 
extends com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage
{
    
    /* Constructor */
    public WizardSummaryPage()
    {
    }
    
    /**
     * Builds the summary page on first load, otherwise refreshes its summary.
     */
    public void load()
    {
        //Set Summary in table.
        if (_summary == null )
        {
            _summary = new String();
            
            
            // The summary is computed and stored in _summary before constructPage() is called.
            String summ = showSummary();
            _summary = summ;
            constructPage();
        }
        else
        {
            setSummary(showSummary());
        }
  
  
    }

    /**
     * OverRidden and return a summary String for the Base Description
     */    
    public String showSummary()
    {
        
      
        DiceWizard wiz = getWizard();
        
        StringBuffer contentSummary = new StringBuffer();
                  
        WizardPageBD[] wpages = wiz.getContentPages();
        // The walk starts at the first content page and then follows next-page links, not array
        // order. An empty page array throws here.
        WizardPageBD wpg = wpages[0];
        do
        {
           PageSummary pgSummary = null;
           // Only port pages contribute text. Other pages are skipped, but the walk still moves on
           // to their next page.
           if ( wpg instanceof AbstractPortWizardPage )             
           {
             pgSummary = ((AbstractPortWizardPage)wpg).getSummary();  
           }
          
            
            if ( pgSummary != null )
            {
                contentSummary.append(pgSummary.getSummary());
            }
            // A page with no next page ends the walk and returns the collected text. For example,
            // pages A(port), then B(other), then C(port) yield A's summary directly followed by
            // C's, with no separator.
            if ( wpg.g$getNextPage() == null )
            {
                return contentSummary.toString();
            }
            wpg = wpg.g$getNextPage();
        } while (true);
    }
    
    private String getVLANSummary()
    {
        String vlanSummary = new String() ;
         
     
         
        return vlanSummary;
    	
    }

    
}
