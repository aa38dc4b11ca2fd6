/*
 * Lays out a wizard step for advanced load balancing as three labelled field groups stacked under
 * a step title and a one-line description. The groups hold the balance method with sticky
 * settings, the ArrowPoint cookie settings and the string match criteria. The fields are kept on
 * the instance, so other code in the package can reach them after the build. load runs constructUI
 * each time it is called, and the step number is fixed into the title text at that moment. Every
 * text field starts empty, and the two combos start with their fixed choice lists.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;

class StickyPage extends DefaultWizardPage {
	
	ContentRuleWizard wizard;
	/**
	 * Set by the constructor and read only when the title text is built, so a later change shows
	 * only after another constructUI.
	 */
	int stepNumber, maxSteps;
	/**
	 * Filled by createBtns with an Add button at index 0 and a Remove button at index 1.
	 */
	ButtonBD[] butns;
	LabelBD title;
	
	GroupBD appCookieGrp;
	GroupBD strCriteriaGrp;
	GroupBD stickyCookieGrp;
	
	public static final String STEP = "Step 3: Configuring Advanced Load Balancing";
	
	//Sticky Cookie Fields
	ComboFieldBD advancedBalance;
	StringFieldBD sMask, sInactTimeout, sNoCookieFoundAction, sServerDownFailover;
	
	//App Cookie Fields
	StringFieldBD appCookiePath, appCookieExpiration, appCookieExpEnabled, appCookieService; 
	
	//String Match Criteria Fields
	StringFieldBD strRange, strPrefix, strEOSChar;
	ComboFieldBD  strAsciiConvn;
	StringFieldBD strSkipLen, strProcessLen, strOperation;
	
	public StickyPage(ContentRuleWizard wizard, int i, int j) {
		this.wizard = wizard;
		stepNumber = i;
		maxSteps = j;
	}
	
	public void load() {
		constructUI();
	}
	
	public void save() throws Exception {
		
	}
	
	public void validate() throws Exception {
		
	}
	
	public int getStepNumber() {
		return stepNumber;
	}
	
	/**
	 * Creates the two buttons, keeps them in butns and returns that same array. The label for
	 * index 1 is set after the array is built, because that button comes from the no-argument
	 * ButtonBD constructor rather than a ButtonType.
	 */
	private ButtonBD[] createBtns() {
		 	butns =  new ButtonBD[] {
					new StdButtonBD(ButtonType.ADD) {
						public void m$action() throws Exception {
						}
					}, 
					
					new ButtonBD() {
						public void m$action() {
						}
					}
			};
				butns[1].setLabel("Remove");
				return butns;
			}
		
	
	void constructUI() {
		
	
		// lc is replaced from getLayoutConstraints before each add and then adjusted for that
		// widget.
		LayoutConstraints lc = null;
		title = new LabelBD();
		title.setText("<html><b>Step "+stepNumber+" of "+maxSteps+": "+"Configuring Advanced Load Balancing"+"</b></html>");
		
		lc = getLayoutConstraints(0, 0);
		// The title and the description both span four columns of the outer grid, with insets of
		// 10,10,0,0.
		lc.setGridwidth(4).setInsets(10,10,0,0);
		lc.setFill(FillType.HORIZONTAL);
		GroupBD titleGroup = new GroupBD();
		titleGroup.add(title);
		_group.add(titleGroup, lc);
		
		lc = getLayoutConstraints(0, 1);
		lc.setGridwidth(4).setInsets(10,10,0,0);
		GroupBD lblGroup = new GroupBD();
		lblGroup.add(this.newLabel("Configure advanced load balancing.", 90));
		_group.add(lblGroup,lc);
		
		
		
		
		stickyCookieGrp = new GroupBD();
		stickyCookieGrp.setLabel("Advanced balance");
		advancedBalance = new ComboFieldBD();
		advancedBalance.setAlias("Advance Balance");
		advancedBalance.add(new String[] {"linear", "next", "bypass"});
		
		// The sticky group uses columns 0 and 2. The method combo sits alone on row 0, mask and
		// inactive timeout share row 1, and no-cookie action and failover share row 2.
		lc = getLayoutConstraints(0, 0);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		stickyCookieGrp.add(advancedBalance, lc);
		sMask = StringFieldBD.create("Sticky Mask", "");
		lc = getLayoutConstraints(0, 1);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		stickyCookieGrp.add(sMask, lc);
		
		sInactTimeout = StringFieldBD.create("Sticky Inactive Timeout", "");
		lc = getLayoutConstraints(2, 1);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		stickyCookieGrp.add(sInactTimeout, lc);
		
		sNoCookieFoundAction = StringFieldBD.create("No Cookie Found Action", "");
		lc = getLayoutConstraints(0, 2);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		stickyCookieGrp.add(sNoCookieFoundAction, lc);
		
		sServerDownFailover = StringFieldBD.create("Server Down Failover", "");
		lc = getLayoutConstraints(2, 2);
		// In each of the three groups, the last field added is the only one given weighty 1.0.
		lc.setWeightx(1.0).setWeighty(1.0);
		lc.setFill(FillType.NONE);
		stickyCookieGrp.add(sServerDownFailover, lc);
		
			
			
			
		
		// The ArrowPoint cookie group is a single column over rows 0 to 3; the expiration field
		// alone has weightx 0.0.
		appCookieGrp = new GroupBD();
		appCookieGrp.setLabel("ArrowPoint Cookie");
		appCookiePath = StringFieldBD.create("Cookie Path", "");
		lc = getLayoutConstraints(0, 0);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		appCookieGrp.add(appCookiePath, lc);
		
		appCookieExpiration = StringFieldBD.create("Cookie Exipires On", "");
		lc = getLayoutConstraints(0, 1);
		lc.setWeightx(0.0);
		lc.setFill(FillType.NONE);
		appCookieGrp.add(appCookieExpiration, lc);
		
		appCookieExpEnabled = StringFieldBD.create("Browser Cookie", "");
		lc = getLayoutConstraints(0, 2);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		appCookieGrp.add(appCookieExpEnabled, lc);
		
		appCookieService = StringFieldBD.create("Cookie Service", "");
		lc = getLayoutConstraints(0, 3);
		lc.setWeightx(1.0).setWeighty(1.0);
		lc.setFill(FillType.NONE);
		appCookieGrp.add(appCookieService, lc);
		
		// The string criteria use columns 0 and 2 over rows 0 to 2, with the operation field alone
		// on row 3.
		strCriteriaGrp = new GroupBD();
		strCriteriaGrp.setLabel("String Match Criteria");
		
		strRange  = StringFieldBD.create("String Range", "");
		lc = getLayoutConstraints(0, 0);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		strCriteriaGrp.add(strRange, lc);
		
		strPrefix = StringFieldBD.create("String Prefix", "");
		lc = getLayoutConstraints(2, 0);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		strCriteriaGrp.add(strPrefix, lc);
		
		strEOSChar = StringFieldBD.create("String EOS Char", "");;
		lc = getLayoutConstraints(0, 1);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		strCriteriaGrp.add(strEOSChar, lc);
		
		strAsciiConvn = new ComboFieldBD();
		strAsciiConvn.setAlias("String ASCII Conversion");
		strAsciiConvn.add(new String[] {"Enabled", "Disabled"});
		lc = getLayoutConstraints(2, 1);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		strCriteriaGrp.add(strAsciiConvn, lc);
		
		strSkipLen = StringFieldBD.create("String Skip Length", "");
		lc = getLayoutConstraints(0, 2);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		strCriteriaGrp.add(strSkipLen, lc);
		
		strProcessLen = StringFieldBD.create("String Process Length", "");
		lc = getLayoutConstraints(2, 2);
		lc.setWeightx(1.0);
		lc.setFill(FillType.NONE);
		strCriteriaGrp.add(strProcessLen, lc);
		
		strOperation = StringFieldBD.create("String Operation", "");;
		lc = getLayoutConstraints(0, 3);
		lc.setWeightx(1.0).setWeighty(1.0);
		lc.setFill(FillType.NONE);
		strCriteriaGrp.add(strOperation, lc);
		
		// The three groups take outer rows 2, 3 and 4, under the title and the description.
		lc = getLayoutConstraints(0, 2);
		lc.setInsets(10,10,0,0);
		lc.setFill(FillType.HORIZONTAL);
		_group.add(stickyCookieGrp, lc);
		
		lc = getLayoutConstraints(0, 3);
		lc.setInsets(10,10,0,0);
		lc.setFill(FillType.HORIZONTAL);
		_group.add(appCookieGrp, lc);
		
		lc = getLayoutConstraints(0, 4);
		lc.setInsets(10,10,0,0);
		// Only the string criteria group fills both directions and carries weight 1.0 on both
		// axes; the other two groups fill horizontally only.
		lc.setFill(FillType.BOTH);
		lc.setWeightx(1.0).setWeighty(1.0);
		_group.add(strCriteriaGrp, lc);
		
	}
	
	/**
	 * Updates the number without touching the title, which keeps the value it had when constructUI
	 * last ran.
	 */
	public void setStepNumber(int i) {
		stepNumber = i;
	}
	
	/**
	 * Builds constraints at (x, y) with weightx 1.0, insets of 5,5,0,5 and a north-west anchor.
	 */
	LayoutConstraints getConstraints(int x, int y) {
		LayoutConstraints lc  = new LayoutConstraints();
		lc.setGridx(x).setGridy(y);
		lc.setWeightx(1.0);
		lc.setInsets(5,5,0,5);
		lc.setAnchor(AnchorType.NORTHWEST);
		return lc;
	}
	
}
