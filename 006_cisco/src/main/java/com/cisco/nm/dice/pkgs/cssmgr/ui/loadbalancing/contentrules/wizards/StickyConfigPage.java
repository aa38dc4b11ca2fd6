/*
 * Builds and saves a content-rule wizard step where the user picks an advanced load-balancing
 * method from a combo and fills in settings for that method. load builds the widgets once, and the
 * combo is given an array of panels with one panel per method position. save writes the selected
 * index to the wizard's shared content rule. It then lets the panel at that index copy its fields
 * into the rule, and then updates the location-cookie details.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.AdvanceBalance;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.LocationCookieDetails;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.StickyGroup;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;

public class StickyConfigPage extends DiceWizardPage
{
	ContentRuleWizard wizard;
	/**
	 * Position of this page and the total page count, shown in the title as, for example, "Step 3
	 * of 5".
	 */
	int stepNumber, maxSteps;
	LabelBD title;
	/**
	 * One panel per advanced-balance choice, in combo order; it stays null until constructUI runs,
	 * and load uses that as its built-once check.
	 */
	GroupBD[] contentGrps;
	VariantBD stickyVariant;
	LocationCookieDetails lCDetailsGroup;
	
	public static final String DESCR = "Specify the advance load-balancing method and configure the sticky parameters.";
	public static final String STEP = "Configure advanced load balancing.";
	public static final String STEP_TITLE = "Configure Advanced Load Balancing";
	public static final String REDIRECT_NOTE = "Specify the sticky parameters.";
	
	public StickyConfigPage(ContentRuleWizard wizard, int i, int j)
	{
		this.wizard = wizard;
		this.stepNumber = i;
		this.maxSteps = j;
		setHelpTag("configure_advanced_load_balancing");
	}
	
	public void load()
	{
		// Keeps the widgets from being built a second time if the wizard loads this page again.
		if (contentGrps == null)
		{
			constructUI();
		}
	}
	
	public void save() throws UIDException
	{
		ContentRule rule = wizard.contentRule;
		// The combo index is used both as the advance-balance value stored on the rule and as the
		// position in contentGrps, so the two orders must match.
		int i = stickyVariant.getSelectedIndex();
		try
		{
			rule.setAdvanceBalance(i);
			// Index 0 pairs with the plain GroupBD, which has no fields to copy.
			if (i == 0)
			{
				// do nothing here
			}
			else if (i == 2)
			{
				// Slot 2 holds the only ArrowpointStickyGroup; this cast depends on the array
				// order set in constructUI.
				ArrowpointStickyGroup tmp = (ArrowpointStickyGroup)contentGrps[i];
				tmp.updateContentRule(rule);
			}
			else
			{
				StickyGroup tmp = (StickyGroup)contentGrps[i];
				tmp.updateContentRule(rule);
			}
			// Runs for every choice, index 0 included, after the method-specific panel has written
			// its fields.
			lCDetailsGroup.updateContentRule(rule, false);
		} 
		catch (DiceException de)
		{
			// A DiceException from the rule setters is wrapped, so callers of save only handle
			// UIDException.
			throw new UIDException("Content Rule Wizard Error", de);
		}
	}
	
	public void validate() throws Exception
	{
		
	}
	
	public int getStepNumber()
	{
		return stepNumber;
	}
	
	
	void constructUI()
	{
		title = new LabelBD();
		title.setText("<html><b>Step "+stepNumber+" of "+maxSteps+": "+STEP_TITLE+"</b></html>");
		
		GroupBD titleGroup = new GroupBD();
		titleGroup.add(title);
		/***************************************************************/
		/************************ Sticky Content Group *****************/
		/***************************************************************/
		ComboValue combo = new ComboValue();
		combo.add(AdvanceBalance.methods);
		
		stickyVariant = new VariantBD();
		stickyVariant.setAlias("Advanced Balance");
		stickyVariant._type = VariantType.COMBO;
		stickyVariant._value = combo;
		stickyVariant.showIndex(3);
		StickyGroup tmpStickyGroup = new StickyGroup(wizard.device);
		// Nine panels: an empty one at 0, the ArrowPoint-specific one at 2 and a StickyGroup at
		// every other position; save relies on these positions.
		contentGrps =  new GroupBD[] {
				new GroupBD(), 
				new StickyGroup(wizard.device),
				new ArrowpointStickyGroup(wizard.device), 
				new StickyGroup(wizard.device),
				new StickyGroup(wizard.device), 
				new StickyGroup(wizard.device),
				new StickyGroup(wizard.device),
				new StickyGroup(wizard.device),
				new StickyGroup(wizard.device)
		};
		
		stickyVariant._groups = contentGrps;
		
		GroupBD StickyVarGroup = new GroupBD();
		StickyVarGroup.add(stickyVariant, GBCHelper.getGBC(0,0, 1.0,1.0));
		lCDetailsGroup = new LocationCookieDetails(wizard._device);
		
		GroupBD mainGroup = new GroupBD();
		mainGroup.add(titleGroup, GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
		mainGroup.add(Util.getLabelInGroup(DESCR, 90), GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL).setInsets(5,0,0,0));
		mainGroup.add(stickyVariant, GBCHelper.getGBC(0,2,1.0,1.0,FillType.BOTH));
		mainGroup.add(lCDetailsGroup, GBCHelper.getGBC(0,3,1.0,0.0,FillType.HORIZONTAL));
		
		
		_group.add(mainGroup, GBCHelper.getGBC(0,0,1.0,1.0, FillType.BOTH).setInsets(5,5,5,5));
	}
	
}
