/*
 * A wizard step that edits the firewall module's admin context. load gets the firewall from the
 * enclosing MultiMode_FirewallSetup_Wizard, builds the widgets once and fills them from any
 * existing admin context. save validates the typed values and writes them into a clone of that
 * context, which it hands back to the wizard. The original context object is never edited here, so
 * the wizard decides when the change is applied. getSummary turns the current field values into
 * lines for the wizard's summary page.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Vector;

public class AdminContext_Page extends AbstractFwWizardPage {

    Device _device;
    C6KFWSM _firewall;
    /**
     * Admin context read from the firewall on each load, or one newly built by save when the
     * firewall has none.
     */
    FwContext _admCon;
    /**
     * Copy that receives the edited values and is handed to the wizard.
     */
    FwContext _admConClone;

    int _stepNumber = 1;
    String _stepTitle = "Configure Admin Context ";
    String _pageDescription;

    GroupBD _adminCtxGrp; 
    StringFieldBD _ctxName;
    StringFieldBD _ctxDescr;
    StringFieldBD _ctxUrl;	
    BooleanFieldBD _ifAdminCtx;	
    
    
    {
	_pageDescription = "If an admin context already exists then the admin " +
		"context information is pre-populated, else a new admin context is " +
		"created.";
    }    


    public AdminContext_Page(Device device) {
	_device = device;
	setHelpTag("fwsm_wizard_admin_context");
    }


    public void load() {

	// The cast requires this page to be hosted by a MultiMode_FirewallSetup_Wizard; any other
	// wizard throws ClassCastException here.
	_firewall = ((MultiMode_FirewallSetup_Wizard)getWizard()).getFwModule();

        // The widgets are built only on the first load; later visits only repopulate them, so
        // typed values survive going back and forth.
        if (_adminCtxGrp == null) { 
            constructUI();
        }

        populateUI();
    }


    public void populateUI() {

        // This is re-read on every load and replaces whatever an earlier save assigned to _admCon.
        _admCon = _firewall.getAdminContext();
	// With no admin context, the fields keep their defaults or previously typed values. With one,
	// the name is locked and the checkbox made read-only, so the existing context is edited rather
	// than renamed.
	if (_admCon != null) {
	    _ctxName.setVal(_admCon.getName());	
	    _ctxDescr.setVal(_admCon.getDescr());	
	    _ctxUrl.setVal(_admCon.getConfigUrl());
	    _ifAdminCtx.setVal(_admCon.isAdmin());
	    _ctxName._options.incl(FieldOption.UNEDITABLE);
	    _ifAdminCtx._options.incl(FieldOption.READONLY);
	}

    }


    public void constructUI() {

	// The title and description are set only when unset, so values given from outside are kept.
	if (getStepTitle() == null)
	    setStepTitle(_stepTitle);
	if (getDescription() == null)
	    setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);

        _adminCtxGrp = new GroupBD();
	_ctxName = StringFieldBD.create("Context Name", null);
	_ctxName.setWidth("disk:::admin.cfg");
	_ctxDescr = StringFieldBD.create("Description", null);
	_ctxDescr.setWidth("disk:::admin.cfg.averybignameevenbiggerreally");
	_ifAdminCtx = new BooleanFieldBD() {
	    // The context configured here is always the admin context, so keep it checked.
	    public void g$onChange() {
		setVal(true);
	    }
	};

	_ifAdminCtx._alias = "Make this Firewall Context the Admin Context";
	_ifAdminCtx.setVal(true);
		
	// Lays the URL field and its example label out side by side; a vertical weight of zero keeps
	// this row from taking extra height.
	GroupBD ctxUrlGrp = new GroupBD() {
	    public void adjustConstraints() {
		_layoutConstraints.setWeighty(0.0);
	    }
	};

	ctxUrlGrp._layoutMode = Orientation.HORIZONTAL;
	_ctxUrl = StringFieldBD.create("Config URL", null);
	_ctxUrl.setWidth("disk:::admin.cfg.averybigname");
	LabelBD eg = new LabelBD();
	eg.setText("(Example: disk://config.url)");
	ctxUrlGrp.add(_ctxUrl);
	ctxUrlGrp.add(eg);

        _adminCtxGrp.add(_ctxName);
        _adminCtxGrp.add(ctxUrlGrp); 
        _adminCtxGrp.add(_ctxDescr);
        _adminCtxGrp.add(_ifAdminCtx);	

        performLayout();                                

    }


    /**
     * Builds one-cell constraints with no stretch weight, anchored top-left, filling horizontally,
     * with a 5-pixel left inset.
     */
    private LayoutConstraints getConstraints(int gridx, int gridy) {
        
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(1); 
        constraints.setGridheight(1);
        constraints.setWeightx(0.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.NORTHWEST);
        constraints.setFill(FillType.HORIZONTAL);
        constraints.setInsets(0, 5, 0, 0);
        return constraints;
    }

    
    public void performLayout() {

        GroupBD bufferGrp = new GroupBD();
        // The admin group gets full horizontal weight and a 10-pixel top gap inside the buffer
        // group.
        bufferGrp.add(_adminCtxGrp, new LayoutConstraints()
                                       .setGridx(0)
                                       .setGridy(0)
                                       .setGridwidth(1)
                                       .setGridheight(1)
                                       .setWeightx(1.0)
                                       .setWeighty(0.0)
                                       .setAnchor(AnchorType.NORTHWEST)
                                       .setFill(FillType.NONE)
                                       .setInsets(10, 0, 0, 0));
                                            
        // The buffer sits in row 3 with vertical weight 1, so it absorbs the spare height and the
        // fields stay at the top.
        bufferGrp._layoutConstraints = new LayoutConstraints()
                                         .setGridx(0)
                                         .setGridy(3)
                                         .setGridwidth(1)
                                         .setGridheight(1)
                                         .setWeightx(0.0)
                                         .setWeighty(1.0)
                                         .setAnchor(AnchorType.NORTHWEST)
                                         .setFill(FillType.NONE)
                                         .setInsets(10, 5, 0, 0);
         constructPage(bufferGrp);
    }    

    
    public int getStepNumber() {
	return _stepNumber;
    }


    public void setStepNumber(int stepNumber) {
	_stepNumber = stepNumber;
    }


    /**
     * If validation fails, any newly created context and the wizard's new-context flag remain set,
     * so a retry reuses them.
     */
    public void save() throws Exception {
	try {
	    // A new context takes its name from the name field, and the wizard is flagged so the
	    // summary labels it as new.
	    if (_admCon == null) {
		_admCon = new FwContext(_firewall,
					_ctxName.getVal());
		((MultiMode_FirewallSetup_Wizard)getWizard())._isNewAdminCtx = true;
	    }

	    // Validation runs only once _admCon exists, because it calls methods on that object.
	    validateData();

	    _admConClone = _admCon.cloneContext();
	    _admConClone.setAdmin(true);
	    _admConClone.setDescr(_ctxDescr.getVal());
	    _admConClone.setConfigUrl(_ctxUrl.getVal());
	    ((MultiMode_FirewallSetup_Wizard)getWizard()).setAdminContextClone(_admConClone);

	} catch (DiceException ex) {
	    // Only DiceException is wrapped; other exceptions from validation pass through unchanged.
	    throw new UIDException("Wizard Error", ex);
	}
    }


    public void validateData() throws Exception {
	_admCon.validateDescr(_ctxDescr.getVal());
	_admCon.validatesetConfigUrlForAdminCon(_ctxUrl.getVal());
    }


    /**
     * This does nothing, because the page's values reach the wizard through the clone set in save.
     */
    public void commit() throws DiceException {
    }


    /**
     * The summary lines are, in order: a blank line, the firewall slot in bold blue HTML, the
     * context name (prefixed "New" when save created it), the description and the config URL.
     */
    public PageSummary getSummary() {
	
	PageSummary pageSummary = new PageSummary();
	Vector summaryContainer = new Vector();

	summaryContainer.addElement(" ");

	String firewallInfo = new StringBuffer().append("Firewall: Slot ").append(Integer.toString(_firewall.getSlotNumber())).toString();
	summaryContainer.addElement(new StringBuffer().append("<b><font color=0066CC>").append(firewallInfo).append(
								  "</font></b>").toString());

	if (((MultiMode_FirewallSetup_Wizard)getWizard())._isNewAdminCtx)
	    summaryContainer.add(new StringBuffer().append("New Admin Context: ").append(_ctxName.getVal()).toString());
        else
	    summaryContainer.add(new StringBuffer().append("Admin Context: ").append(_ctxName.getVal()).toString());
	
	summaryContainer.add(new StringBuffer().append("Description: ").append(_ctxDescr.getVal()).toString()); 
	summaryContainer.add(new StringBuffer().append("Config URL: ").append(_ctxUrl.getVal()).toString()); 

	String[] summary = new String[summaryContainer.size()];
	summaryContainer.copyInto(summary);
	
	pageSummary._summary = summary;
	return pageSummary;
    }
}
