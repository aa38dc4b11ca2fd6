/*
 * Wizard that builds one content rule across five content pages, then adds it to its owner in the
 * device's owner-rules model, along with an optional redundant VIP and source group. The pages
 * share state through this object's public fields: contentRule, srcGroup, isRedundantVIP,
 * ipInterfaceStr and redundantVIP. Content and summary pages are built lazily, and the summary
 * joins the rule's preview with the source group's. save adds the rule first and stops if that
 * fails. VIP and source-group failures only show a dialog, after which the wizard is marked
 * finished and closed.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Owner;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class ContentRuleWizard extends DiceWizard
{
    DiceWizardWelcomePage welcomePage;

    DiceWizardSummaryPage summaryPage;

    DiceWizardPage[] contentPages;

    Device device;

    /**
     * Owner name looked up in save; a new Owner with this name is created when the controller has
     * none.
     */
    String owner;

    String rule;

    String vip;

    /**
     * Set by the summary page's load and by save; the summary also reads a backup source group
     * through it.
     */
    OwnerRulesController dm;

    //set once the wizard has been finished in save()
    public boolean finishClicked = false;

    /**
     * Rule filled in by the pages and added to its owner in save.
     */
    public ContentRule contentRule = new ContentRule();

    public boolean isRedundantVIP = false;

    /**
     * Name of the IP interface that receives redundantVIP in save when isRedundantVIP is set.
     */
    public String ipInterfaceStr;

    public RedundantVIP redundantVIP;

    public SourceGroup srcGroup;

    public static final String WIZARD_ERR_TITLE = "Wizard Error";

    public ContentRuleWizard() throws UIDException
    {
        constructUI();
        super.construct();
        _title = "Content Rule Wizard";
        _image = Util.getImageURL("proxy_basic_wizard.jpg");
    }

    /**
     * Device used for every model lookup in the summary page and save; the no-argument constructor
     * leaves it unset.
     */
    public ContentRuleWizard(Device deviceInfo) throws UIDException
    {
        device = deviceInfo;
        constructUI();
        super.construct();
        _title = "Content Rule Wizard";
        _image = Util.getImageURL("proxy_basic_wizard.jpg");
    }

    public void constructUI()
    {
        welcomePage = new L4RuleSetupWelcomePage();
        welcomePage.setWizard(this);
    }

    public WizardPageBD getWelcomePage()
    {
        return welcomePage;
    }

    public WizardPageBD getSummaryPage()
    {
        // The summary page is created once and reused, but setWizard is still called on every
        // request.
        if (summaryPage == null)
        {
            summaryPage = new DiceWizardSummaryPage("Summary")
            {
                public void load()
                {

                    dm = (OwnerRulesController) device.getModel(ownerRulesControllerClass == null ? (ownerRulesControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController"))
                            : ownerRulesControllerClass);
                    try
                    {
                        dm.waitForState(ModelState.CONSTRUCTED);
                    }
                    catch (Exception e)
                    {
                        //Do nothing
                    }

                    String preview = contentRule.getConfigPreview(null, true);
                    // When a source group is set, the two HTML previews are spliced into one
                    // document; the tag searches are case-sensitive and look for the uppercase
                    // tags.
                    if (srcGroup != null)
                    {
                        //include html tags for the preview, so trim the </html> of first preview string
                        preview = preview.substring(0, preview.lastIndexOf("</HTML>"));

                        // The backup copy of the group with the same name is passed for
                        // comparison, read through dm._groupController.
                        String sgPreview = srcGroup.getConfigPreview(dm._groupController._backup.getSourceGroup(srcGroup
                                .getName()), true);
                        //trim the <html> onwards of sgPreview
                        sgPreview = sgPreview.substring(sgPreview.indexOf("<HTML>") + 6);
                        // The +6 above skips the six characters of <HTML>, so the joined string
                        // keeps the opening tag from the rule preview and the closing tag from the
                        // group preview.
                        preview += sgPreview;
                    }
                    setSummary(preview);
                }

            };
        }
        summaryPage.setWizard(this);
        return summaryPage;
    }

    public WizardPageBD[] getContentPages()
    {
        // Pages are built once; later calls return the same instances, so values entered on them
        // persist between visits.
        if (contentPages != null)
        {
            return contentPages;
        }

        // Each page gets its step number and the total 5, which matches getNumberofSteps;
        // CntServicesConfigPage.save checks for 5 steps and step 2.
        contentPages = new DiceWizardPage[] { new AdvancedRuleConfigPage(this, 1, 5),
                new CntServicesConfigPage(this, 2, 5), new StickyConfigPage(this, 3, 5),
                new CntQualifiersConfigPage(this, 4, 5), new SourceGroupConfigPage(this, 5, 5) };

        for (int idx = 0; idx < contentPages.length; idx++)
        {
            contentPages[idx].setWizard(this);
        }
        return contentPages;
    }

    public int getNumberofSteps()
    {
        // Fixed at five, the number of pages built in getContentPages.
        return 5;
    }

    public void save() throws UIDException
    {
        dm = (OwnerRulesController) device.getModel(ownerRulesControllerClass == null ? (ownerRulesControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController"))
                : ownerRulesControllerClass);
        try
        {
            dm.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e)
        {
            //Do nothing
        }

        Owner ownerObj = dm.getOwner(owner);
        try
        {
            if (ownerObj == null)
            { //owner is not found
                // A new owner receives the rule before it is added to the controller; an existing
                // owner is given the rule together with dm.
                ownerObj = new Owner(owner);
                ownerObj.addContentRule(contentRule);
                dm.addOwner(owner, ownerObj);
            }
            else
            {
                ownerObj.addContentRule(contentRule, dm);
            }
        }
        catch (DiceException de)
        {
            //the rule was not saved, so keep the wizard open and say why
            throw new UIDException(de.getMessage());
        }

        // Reached only after the rule was added; a failure in this block shows a dialog but does
        // not stop the save.
        if (isRedundantVIP)
        {
            CircuitsController cdm = (CircuitsController) device
                    .getModel(circuitsControllerClass == null ? (circuitsControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController"))
                            : circuitsControllerClass);
            try
            {
                cdm.waitForState(ModelState.CONSTRUCTED);
            }
            catch (Exception e)
            {
                //Do nothing
            }

            // The interface named by ipInterfaceStr is fetched after waiting on the circuits
            // model.
            IPInterface ipInterface = cdm.getIPInterface(ipInterfaceStr);
            try
            {
                redundantVIP.configuredFromWizard(true); //mark the VIP as configured from the wizard
                ipInterface.addRedundantVIP(redundantVIP);
                // The change notice is sent only once the VIP has been added.
                cdm.notifyChange(CircuitsController.VIP_VIF_GUI);
            }
            catch(Exception e){
               //the rule is saved but the VIP is not: say so
               UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), WIZARD_ERR_TITLE, e.getMessage());
            }
        }
        // Replaces the device's source group with the edited one; an error here only produces a
        // dialog.
        if (srcGroup != null)
        {
            SourceGroupController sdm = (SourceGroupController) device
                    .getModel(sourceGroupControllerClass == null ? (sourceGroupControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController"))
                            : sourceGroupControllerClass);
            try
            {
                sdm.replaceSourceGroup(srcGroup);
            }
            catch (DiceException de)
            {
                //the rule is saved but the source group is not: say so
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), WIZARD_ERR_TITLE, de.getMessage());
            }
        }

        // These run once the rule is saved, whatever the VIP and source group steps raised.
        finishClicked = true;
        // Marks the owner-rules model dirty and closes the wizard; reached only when the owner
        // step did not throw.
        dm.setDirty(true);
        close();
    }

    /**
     * Cached classes used to look up the device models.
     */
    static Class ownerRulesControllerClass;
    static Class circuitsControllerClass;
    static Class sourceGroupControllerClass;
    
    /**
     * Same loader as in CntServicesConfigPage; it fills the three cached class fields on first
     * use.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
