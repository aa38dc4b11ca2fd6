/*
 * Interface panel for the firewall wizard that finds the firewall context to work on, preferring
 * one given to its constructor over the wizard's admin context clone.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.util.Log;

public class Wizard_FwIfPanel extends FwIfPanel {    
    public DiceWizard _wizard;
    FwContext _context;

    public Wizard_FwIfPanel(){
    }

    public Wizard_FwIfPanel(FwContext fwc){
	super();
	_context = fwc; 
    }

    public FwContext getContextFromWizard(){
	if( _context != null )
	    return _context;
	// _wizard must already be set to a MultiMode_FirewallSetup_Wizard; the result is not stored in
	// _context, so each call asks the wizard again.
	FwContext context =((MultiMode_FirewallSetup_Wizard)_wizard).getAdminContextClone();
	if(context != null)
	    if( Descr.debugSvcWiz ) 
		Log.println("Context from wizard is " + context.getName());
	return context;
    }
    
}
