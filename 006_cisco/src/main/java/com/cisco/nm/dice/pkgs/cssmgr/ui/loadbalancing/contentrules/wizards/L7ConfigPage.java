/*
 * Builds the second page of the content-rule wizard, which offers three ways to match layer-7
 * content: a plain URL, a URL path with an EQL name, or a URQL name. Each way is a radio-style
 * boolean field on its own row of contentGrp, with its input group indented on the row below. As
 * on the L3/L4 page, the constructor only stores the wizard and step numbers. load builds the
 * widgets once, using contentGrp as the built flag, so the title's step numbers are fixed at the
 * first load.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;

class L7ConfigPage extends DefaultWizardPage
{
    public static final String DESCR     = "Enter the Layer 7 parameters for the Content Rule.";

    /**
     * L4RuleSetupWelcomePage lists this constant as its second step.
     */
    public static final String STEP = "Step 2: L7 Configuration";

    ContentRuleWizard wizard;

    int           stepNumber;
    int           maxSteps;

    LabelBD   title;

    /**
     * opt1, opt2 and opt3 are the radio fields for URL, URL Using EQL and URL Using URQL, in that
     * order.
     */
    BooleanFieldBD opt1;
    BooleanFieldBD opt2;
    BooleanFieldBD opt3;
    StringFieldBD url;
    StringFieldBD urlPath;
    SelectorFieldBD eqlName;
    SelectorFieldBD urqlName;

    /**
     * urlGrp, eqlGrp and urqlGrp each hold the inputs for one option; contentGrp holds all six
     * option and input rows.
     */
    GroupBD urlGrp;
    GroupBD eqlGrp;
    GroupBD urqlGrp;
    GroupBD contentGrp;
    public L7ConfigPage (ContentRuleWizard wizard,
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

    public int getStepNumber()
    {
        return this.stepNumber;
    }

    /**
     * Title on row 0 and description on row 1, as on the L3/L4 page. contentGrp then goes on row 2
     * and takes all extra space.
     */
    void constructUI ()
    {
        LayoutConstraints lc     = null;

        // Page title
        title = new LabelBD();

        // For example, stepNumber 2 and maxSteps 5 give "Step 2 of 5: L7 Configuration".
        title.setText("<html><b>Step " + this.stepNumber + " of " + this.maxSteps +
                      ": " + "L7 Configuration" + "</b></html>");

        lc = this.getLayoutConstraints (0, 0);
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


        /*********************************************************************************
         * contentGrp                                                                    *
         *                                                                               *
         * O URL                                                                         *
         *   ---------------                                                             *
         *   |_____________|                                                             *
         *                                                                               *
         * O URL Using EQL                                                               *
         *   - URL Path                                                                  *
         *   - EQL Name     ================================================ [...]      *
         *                                                                               *
         * O URL Using URQL                                                              *
         *   - URQL Name    ================================================ [...]      *
         *********************************************************************************/
        this.contentGrp = new GroupBD();
        this.contentGrp.setLabel("L7 Configuration");

        // URL
        this.urlGrp = new GroupBD();

        // URL is the only cell in urlGrp, so it carries both weights.
        this.url    = StringFieldBD.create("URL", "");
        lc          = this.getLayoutConstraints (0, 0);
        lc.setWeighty(1.00);
        lc.setWeightx(1.00);
        lc.setFill (FillType.NONE);
        this.urlGrp.add (this.url, lc);

        // URL Using EQL: URL Path
        this.eqlGrp = new GroupBD();

        // URL path is row 0 of eqlGrp. EQL name on row 1 carries the group's weights.
        this.urlPath    = StringFieldBD.create("URL Path", "");
        lc              = this.getLayoutConstraints (0, 0);
        lc.setFill (FillType.NONE);
        this.eqlGrp.add (this.urlPath, lc);

        // URL Using EQL: EQL Name
        MenuButtonBD eqlMenu =
        new MenuButtonBD()
        {
            public void m$action ()
            {
            }
        };
        eqlMenu.setLabel ("...");

        this.eqlName = new SelectorFieldBD();
        this.eqlName.setAlias("EQL Name");
        this.eqlName._menuBtn = eqlMenu;

        lc = this.getLayoutConstraints (0, 1);
        lc.setWeighty (1.00);
        lc.setWeightx (1.00);
        lc.setFill (FillType.NONE);
        this.eqlGrp.add(this.eqlName, lc);

        // URL Using URQL: URQL Name
        this.urqlGrp = new GroupBD();

        MenuButtonBD urqlMenu =
        new MenuButtonBD()
        {
            public void m$action ()
            {
            }
        };
        urqlMenu.setLabel ("...");

        this.urqlName = new SelectorFieldBD();
        this.urqlName.setAlias("URQL Name");
        this.urqlName._menuBtn = urqlMenu;

        lc = this.getLayoutConstraints (0, 0);
        lc.setWeighty (1.00);
        lc.setWeightx (1.00);
        lc.setFill (FillType.NONE);
        this.urqlGrp.add(this.urqlName, lc);

        /*********************************************************************************/
        this.opt1 = new BooleanFieldBD();
        this.opt1._options.incl(FieldOption.RADIO);
        this.opt1.setAlias("URL");
        
        // Option fields go on even rows 0, 2 and 4 and span four columns; each is wrapped by
        // encloseGroup before it is added.
        lc = this.getLayoutConstraints (0, 0);
        lc.setGridwidth(4).setWeightx(1.00);
        lc.setFill (FillType.HORIZONTAL);
        this.contentGrp.add(encloseGroup(this.opt1), lc);

        lc = this.getLayoutConstraints (0, 1);
        // Input groups go on odd rows 1, 3 and 5. The left inset of 20 indents each one under its
        // option.
        lc.setInsets (5, 20, 5, 0);
        lc.setFill (FillType.NONE);
        this.contentGrp.add(this.urlGrp, lc);

        /*********************************************************************************/
        this.opt2 = new BooleanFieldBD();
        this.opt2._options.incl(FieldOption.RADIO);
        this.opt2.setAlias("URL Using EQL");
        
        lc = this.getLayoutConstraints (0, 2);
        lc.setGridwidth(4).setWeightx(1.00);
        lc.setFill (FillType.HORIZONTAL);
        this.contentGrp.add(encloseGroup(this.opt2), lc);

        lc = this.getLayoutConstraints (0, 3);
        lc.setInsets (5, 20, 5, 0);
        lc.setFill (FillType.NONE);
        this.contentGrp.add(this.eqlGrp, lc);

        /*********************************************************************************/
        this.opt3 = new BooleanFieldBD();
        this.opt3._options.incl(FieldOption.RADIO);
        this.opt3.setAlias("URL Using URQL");

        lc = this.getLayoutConstraints (0, 4);
        lc.setGridwidth(4).setWeightx(1.00);
        lc.setFill (FillType.HORIZONTAL);
        this.contentGrp.add(encloseGroup(this.opt3), lc);

        lc = this.getLayoutConstraints (0, 5);
        lc.setInsets (5, 20, 5, 0);
        // The last row takes vertical weight, so extra height collects below the URQL input.
        lc.setWeighty (1.00);
        lc.setWeightx (1.00);
        lc.setFill (FillType.NONE);
        this.contentGrp.add(this.urqlGrp, lc);

        // contentGrp sits on outer row 2 and fills in both directions with both weights.
        lc = this.getLayoutConstraints (0, 2);
        lc.setInsets(10, 10, 0, 0);
        lc.setFill (FillType.BOTH);
        lc.setWeightx(1.00);
        lc.setWeighty(1.00);

        _group.add(this.contentGrp, lc);
    }

    /**
     * Updates only the field; a title that is already built keeps the old number.
     */
    public void setStepNumber (int stepNumber)
    {
        this.stepNumber = stepNumber;
    }

    /**
     * Wraps one component in a new group at (0,0) with horizontal weight 1.00. setWeightx returns
     * the constraints, which allows the inline chaining.
     */
    public GroupBD encloseGroup (ComponentBD comp)
    {
        GroupBD grp = new GroupBD();

        grp.add( comp, this.getLayoutConstraints(0,0).setWeightx(1.00) );

        return grp;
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
