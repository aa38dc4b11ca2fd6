/*
 * Builds the fourth page of the content-rule wizard. A Services group holds a four-column table
 * (name, IP address, port, status) with Add and Remove buttons below it. A Failover group holds a
 * failover-type combo and primary and secondary sorry-server fields. The constructor stores only
 * the wizard and step numbers, and load builds the widgets on its first call, using svcGrp as the
 * built flag.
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
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

class ServicesPage extends DefaultWizardPage
{
    /**
     * L4RuleSetupWelcomePage lists this constant as its fourth step.
     */
    public static final String STEP     = "Step 4: Adding Content Services";

    ContentRuleWizard wizard;

    int           stepNumber;
    int           maxSteps;

    /**
     * Filled by createBtns: index 0 is Add and index 1 is Remove.
     */
    ButtonBD[]        butns;
    LabelBD       title;

    GroupBD       svcGrp;
    TableBD       svcTab;
    StringColumnBD svcName;
    StringColumnBD svcIpAddress;
    StringColumnBD svcPort;
    StringColumnBD svcState;


    GroupBD       failoverGrp;
    ComboFieldBD  failoverType;
    StringFieldBD   priSorryServer;
    StringFieldBD   secSorryServer;

    public ServicesPage (ContentRuleWizard wizard,
                                   int           stepNumber,
                                   int           maxSteps)
    {
        this.wizard       = wizard;
        this.stepNumber   = stepNumber;
        this.maxSteps     = maxSteps;
    }

    
    public void load()
    {
        if (svcGrp == null)
            constructUI ();
    }

    public void save()
        throws Exception
    {
    }

    public void validate()
        throws Exception
    {
    }

    public int getStepNumber()
    {
        return this.stepNumber;
    }
    
    // Add and Remove buttons for the services table
    private ButtonBD[] createBtns()
    {
        // The array is stored in butns as well as returned, so a second call would replace the
        // field with new buttons. Index 0 is a standard ADD-type button and index 1 is a plain
        // button.
        butns = new ButtonBD[]{ new StdButtonBD(ButtonType.ADD)
                                                {
                                                    public void m$action() throws Exception
                                                    {
                                                    }
                                                },
                                new ButtonBD()
                                {   
                                    public void m$action()
                                    {
                                    }
                                } };
        
        // Only the plain button gets a label here; the Add button's kind comes from
        // ButtonType.ADD.
        butns[1].setLabel("Remove");
        return butns;
    }

    void constructUI ()
    {
        LayoutConstraints lc     = null;

        title = new LabelBD();

        // For example, stepNumber 4 and maxSteps 5 give "Step 4 of 5: Adding Content Services".
        title.setText("<html><b>Step " + this.stepNumber + " of " + this.maxSteps + 
                      ": " + "Adding Content Services" + "</b></html>");

        lc = this.getLayoutConstraints (0,0); 
        lc.setGridwidth(4).setInsets(10, 10, 0, 0);
        // Unlike the two configuration pages, this title group fills horizontally.
        lc.setFill (FillType.HORIZONTAL);

        GroupBD titleGroup = new GroupBD();
        titleGroup.add(title);
        _group.add (titleGroup, lc);
       
        lc = this.getLayoutConstraints (0,1); 
        lc.setGridwidth(4).setInsets(10, 10, 0, 0);

        GroupBD lblGroup = new GroupBD();
        lblGroup.add(newLabel("Add Content Service to the Content Rule", 90));
        _group.add (lblGroup, lc);

        svcGrp  = new GroupBD();
        svcGrp.setLabel("Services");

        svcTab  = new TableBD();
        
        // Each column's alias and label are set to the same text.
        svcName     = new StringColumnBD();
        svcName.setAlias("Service Name");
        svcName.setLabel("Service Name");
        
        svcIpAddress = new StringColumnBD();
        svcIpAddress.setAlias("IP Address");
        svcIpAddress.setLabel("IP Address");
        
        svcPort      = new StringColumnBD();
        svcPort.setAlias("Port");
        svcPort.setLabel("Port");
        
        svcState    = new StringColumnBD();
        svcState.setAlias("Status");
        svcState.setLabel("Status");

        // Columns appear in the table in the order they are added.
        svcTab.add(svcName);
        svcTab.add(svcIpAddress);
        svcTab.add(svcPort);
        svcTab.add(svcState);

        // The table on row 0 of svcGrp fills in both directions and takes both weights, so it
        // grows with the group.
        lc = getLayoutConstraints(0, 0);
        lc.setWeightx(1.00).setWeighty(1.00);
        lc.setFill(FillType.BOTH);
        svcGrp.add(svcTab, lc);
        

        // The horizontal button group places Add and Remove side by side on row 1, anchored to the
        // east.
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(createBtns());
        
        lc       = getLayoutConstraints(0, 1);
        lc.setWeightx(1.00);
        lc.setInsets(5, 0, 0, 0);
        lc.setAnchor(AnchorType.EAST);
        lc.setFill(FillType.BOTH);
        svcGrp.add(btnGrp, lc);

        // Failover
        failoverGrp = new GroupBD();
        failoverGrp.setLabel("Failover");

        failoverType = new ComboFieldBD();
        failoverType.setAlias("Failover Type");
        // Same three choices as advancedBalance on L4ConfigPage.
        failoverType.add(new String[] { "linear", 
                                         "next", 
                                         "bypass" });

        lc = getLayoutConstraints(0, 0);
        lc.setFill(FillType.NONE);
        failoverGrp.add(failoverType, lc);

        priSorryServer  = StringFieldBD.create("Primary Sorry Server", "");
        lc              = getLayoutConstraints(0, 1);
        lc.setFill(FillType.NONE);
        failoverGrp.add(priSorryServer, lc);

        secSorryServer  = StringFieldBD.create("Secondary Sorry Server", "");
        lc              = getLayoutConstraints(0, 2);
        // The secondary sorry server is the last failover row, so it carries the group's weights.
        lc.setWeightx(1.00).setWeighty(1.00);
        lc.setFill(FillType.NONE);
        failoverGrp.add(secSorryServer, lc);

        // The Services group on row 2 fills in both directions with vertical weight, so extra page
        // height goes to the table. Failover on row 3 stretches only horizontally.
        lc = this.getLayoutConstraints (0,2);
        lc.setInsets(10, 10, 0, 0);
        lc.setFill (FillType.BOTH);
        lc.setWeightx(1.00);
        lc.setWeighty(1.00);

        _group.add(this.svcGrp, lc);

        lc = this.getLayoutConstraints (0,3);
        lc.setInsets(10, 10, 0, 0);
        lc.setFill (FillType.HORIZONTAL);
        lc.setWeightx(1.00);

        _group.add(this.failoverGrp, lc);
    }

    /**
     * Updates only the field; a title that is already built keeps the old number.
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
}
