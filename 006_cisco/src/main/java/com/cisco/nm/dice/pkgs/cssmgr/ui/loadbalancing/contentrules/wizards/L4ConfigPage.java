/*
 * Builds the first page of the content-rule wizard. It is a form with three groups: L3/L4 fields
 * (owner and content selectors, IP address and range, protocol, port, persistence, content type),
 * load-balancing fields, and an advanced-balance choice. The constructor only stores the wizard,
 * this page's step number and the step total. No widget exists until load first calls constructUI,
 * and contentGrp being non-null is what marks the page as built. The step number and total are
 * read once, into the title text, when the UI is built.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;

class L4ConfigPage extends DefaultWizardPage
{
    /**
     * Shown as the description row under the page title.
     */
    public static final String DESCR = "Enter the Layer 3, layer 4 and load balancing " +
                                       "parameters for the Content Rule.";

    /**
     * L4RuleSetupWelcomePage puts this constant first in its STEPS list, so editing it also
     * changes the welcome page's step list.
     */
    public static final String STEP = "Step 1: L3/L4 Configuration";

    ContentRuleWizard wizard;

    /**
     * stepNumber and maxSteps feed only the title text, which is built once; for example 1 and 5
     * give "Step 1 of 5: L3/L4 Configuration".
     */
    int   stepNumber;
    int   maxSteps;                 

    LabelBD            title;

    SelectorFieldBD    owner;
    SelectorFieldBD    rule;
    StringFieldBD      ipaddress;
    StringFieldBD      ipAddressRange;
    StringFieldBD      port;
    ComboFieldBD       protocol;
    ComboFieldBD       contentType;
    ComboFieldBD       persistance;
    StringFieldBD      lbMethod;

    StringFieldBD      loadThreshold;

    /**
     * contentGrp holds the L3/L4 fields and also serves as load's built flag. contentGrp_2 holds
     * the two load-balancing fields. stickyCookieGrp holds only the advanced-balance combo.
     */
    GroupBD            contentGrp;
    GroupBD            contentGrp_2;
    GroupBD            stickyCookieGrp;

    ComboFieldBD       advancedBalance;   

    /**
     * No widget is created here, so every widget field stays null until the first load.
     */
    public L4ConfigPage (ContentRuleWizard wizard,
                         int stepNumber,
                         int maxSteps)
    {
        this.wizard       = wizard;
        this.stepNumber   = stepNumber;
        this.maxSteps     = maxSteps;
    }

    
    public void load ()
    {
        // the UI is built only once, on the first load
        if (contentGrp == null)
            constructUI ();
    }
    
    public void save ()
        throws Exception
    {
    }

    public void validate ()
        throws Exception
    {
    }

    /**
     * Returns the stored number; after a later setStepNumber this can differ from the number
     * already printed in the title.
     */
    public int getStepNumber()
    {
        return this.stepNumber;
    }

    /**
     * Lays out the page on the grid of _group: title on row 0, description on row 1, and the three
     * field groups on the rows below. Each inner group has its own grid starting at (0,0). Calling
     * it again would add a second copy of every widget to _group, which is why load checks
     * contentGrp first.
     */
    void constructUI ()
    {
        LayoutConstraints lc     = null;
    
        // Page title
        title = new LabelBD();

        // The HTML markup makes the label bold, and the numbers are fixed when this line runs.
        title.setText("<html><b>Step " + this.stepNumber + " of " + this.maxSteps + 
                      ": " + "L3/L4 Configuration" + "</b></html>");

        lc = this.getLayoutConstraints (0, 0);
        // The title spans four grid columns, the same span as the description row below it.
        lc.setGridwidth(4).setInsets(10, 10, 0, 0);
        lc.setFill (FillType.NONE);

        GroupBD titleGroup = new GroupBD();
        titleGroup.add(title);
        _group.add (titleGroup, lc);

        // Page description
        lc = getLayoutConstraints (0,1);
        lc.setGridwidth(4).setInsets(10, 10, 0, 0);

        LabelBD descr  = new LabelBD();
        descr.setText(DESCR);
        _group.add(descr, lc);

        // L3/L4 configuration group
        this.contentGrp = new GroupBD();
        this.contentGrp.setLabel("L3/l4 Configuration");

        // Owner Name
        MenuButtonBD ownerMenu = 
        new MenuButtonBD() 
        {
            public void m$action () 
            {
            }  
        };
        ownerMenu.setLabel ("..."); 

        this.owner = new SelectorFieldBD();

        this.owner.setAlias("Owner Name");
        this.owner._menuBtn = ownerMenu;

        lc = this.getLayoutConstraints(0, 0);
        lc.setFill (FillType.NONE);
        this.contentGrp.add (this.owner, lc);

        // Content Name
        MenuButtonBD ruleMenu = 
        new MenuButtonBD() 
        {
            public void m$action () 
            {
            }  
        };
        ruleMenu.setLabel ("..."); 

        this.rule    = new SelectorFieldBD();
        this.rule.setAlias("Content Name");
        this.rule._menuBtn = ruleMenu;
        
        lc = this.getLayoutConstraints(0, 1);
        lc.setFill (FillType.NONE);
        this.contentGrp.add (rule, lc);

        // IP Address
        this.ipaddress = StringFieldBD.create("IP Address", "");
        // IP address and range share row 2 at columns 0 and 2. Weight 0 here and 1.00 on the range
        // cell give any extra row width to the range's column.
        lc = this.getLayoutConstraints(0, 2);
        lc.setWeightx(0.00);
        lc.setFill (FillType.NONE);

        this.contentGrp.add(this.ipaddress, lc);

        // IP Address Range
        this.ipAddressRange = StringFieldBD.create("IP Address Range","");
        lc = this.getLayoutConstraints(2, 2);
        lc.setWeightx(1.00);
        lc.setFill (FillType.NONE);
        this.contentGrp.add(ipAddressRange, lc);

        // Protocol
        this.protocol = new ComboFieldBD();
        // Choices appear in this order, with the no-protocol entry first.
        this.protocol.add(new String[] { "Any(No protocol)", 
                                         "TCP", 
                                         "UDP"});

        this.protocol.setAlias("Protocol");

        lc = this.getLayoutConstraints(0, 3);
        lc.setWeightx(0.00);
        lc.setFill (FillType.NONE);
        this.contentGrp.add(this.protocol, lc);

        // Port
        this.port = StringFieldBD.create("Port", "");
        // Port shares row 3 with protocol, using the same weight split as row 2.
        lc = this.getLayoutConstraints(2, 3);
        lc.setWeightx(1.00);
        lc.setFill (FillType.NONE);
        this.contentGrp.add(this.port, lc);

        // Persistance
        this.persistance = new ComboFieldBD();
        this.persistance.add(new String[] {"enable", "disable" });
        this.persistance.setAlias("Persistance");
        lc = this.getLayoutConstraints(0, 4);
        lc.setFill (FillType.NONE);
        this.contentGrp.add(this.persistance, lc);

        // Content Type
        this.contentType = new ComboFieldBD();
        this.contentType.add(new String[] { "http", 
                                            "ftp-control", 
                                            "ssl", 
                                            "bypass"    });
        this.contentType.setAlias("Content Type");
        lc = this.getLayoutConstraints(0, 5);
        // Only the last row of contentGrp gets vertical weight, so spare height in the group
        // collects below content type rather than between rows.
        lc.setWeighty (1.00);
        lc.setWeightx (1.00);
        lc.setFill (FillType.NONE);
        this.contentGrp.add(this.contentType, lc);

        // Load balancing group
        this.contentGrp_2 = new GroupBD();
        this.contentGrp_2.setLabel("Load Balancing");

        // Load balancing method
        this.lbMethod = StringFieldBD.create("Load Balancing Method","");
        lc = this.getLayoutConstraints(0, 0);
        lc.setFill (FillType.NONE);
        this.contentGrp_2.add(this.lbMethod, lc);

        // Load threshold
        this.loadThreshold = StringFieldBD.create("Load Threshold", "");

        // The label width is taken from the text "IP Address Range" rather than from this field's
        // own label.
        this.loadThreshold.setLabelWidth("IP Address Range");
        lc = this.getLayoutConstraints(0, 1);
        // Load threshold is the last row of contentGrp_2, so it carries the group's weights.
        lc.setWeighty (1.00);
        lc.setWeightx (1.00);
        lc.setFill (FillType.NONE);
        this.contentGrp_2.add(this.loadThreshold, lc);

        // Advanced balance group
        this.stickyCookieGrp = new GroupBD();
        this.stickyCookieGrp.setLabel("Advanced balance");

        this.advancedBalance  = new ComboFieldBD();
        this.advancedBalance.setAlias("Advance Balance");
  
        // Same three choices as failoverType on ServicesPage.
        this.advancedBalance.add(new String[] { "linear", 
                                                "next", 
                                                "bypass"    });

        lc                          = this.getLayoutConstraints(0, 0);
        lc.setWeightx(1.00).setWeighty(1.00);
        lc.setFill (FillType.NONE);
        this.stickyCookieGrp.add(this.advancedBalance, lc);

        // The groups take outer rows 2 onward under the title and description. Horizontal fill
        // with weight 1.00 stretches each group to the page width.
        lc = this.getLayoutConstraints (0, 2);
        lc.setInsets(10, 10, 0, 0);
        lc.setFill (FillType.HORIZONTAL);
        lc.setWeightx(1.00);

        _group.add(this.contentGrp, lc);

        lc = this.getLayoutConstraints (0, 3);
        lc.setInsets(10, 10, 0, 0);
        lc.setFill (FillType.HORIZONTAL);
        lc.setWeightx(1.00);

        _group.add(this.contentGrp, lc);

        lc = this.getLayoutConstraints (0, 4);
        lc.setInsets(10, 10, 0, 0);
        lc.setFill (FillType.HORIZONTAL);
        lc.setWeightx(1.00);

        _group.add(this.contentGrp_2, lc);

        // The last group fills in both directions and takes the vertical weight, so the
        // advanced-balance group absorbs any extra page height.
        lc = this.getLayoutConstraints (0, 5);
        lc.setInsets(10, 10, 0, 0);
        lc.setFill (FillType.BOTH);
        lc.setWeightx(1.00);
        lc.setWeighty(1.00);

        _group.add(this.stickyCookieGrp, lc);
    }

    /**
     * Only the field changes; the title is not rebuilt, so this must run before the first load to
     * show in the title.
     */
    public void setStepNumber (int stepNumber)
    {
        this.stepNumber = stepNumber;
    }

    /**
     * Returns fresh constraints at (x, y) with horizontal weight 1.00, insets 5, 5, 0, 5 and a
     * north-west anchor.
     */
    LayoutConstraints getConstraints (int x, int y)
    {
        LayoutConstraints lc = new LayoutConstraints();
        lc.setGridx(x).setGridy(y);
        lc.setWeightx(1.00);
        lc.setInsets (5, 5, 0, 5);
        lc.setAnchor (AnchorType.NORTHWEST);
        return lc;
    }

    void setDefaults() 
    {
    }

}
