/*
 * Wizard page that lets the user build the list of content services for the wizard's shared rule
 * and pick primary and secondary sorry servers, then writes both into that rule. load builds the
 * widgets only on the first call. The Add Service menu fills a ContentServicesGroup from a
 * new-service dialog or from a selector; that group enables the Remove button, and the remove
 * action disables it again once the group reports no services. validate blocks an active,
 * non-bypass rule that has no services. save reads the group and both sorry-server fields,
 * replaces the rule's services through the device's ServiceController and turns any DiceException
 * into a UIDException.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ApplicationType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcType;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ContentServicesGroup;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ServiceSelectorDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.ServiceDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class CntServicesConfigPage extends DefaultWizardPage
{
        /**
         * String for showing the step
         */
        public static final String STEP = "Configure content services.";

        /**
         * String for showing the title
         */
        public static final String STEP_TITLE = "Configure Content Services";

        /**
         * String for showing the description of the step
         */
        public static final String DESCR = "Add content services to the rule.";

        /**
         * Matched as a substring of a DiceException message in save; an addService failure
         * containing it is skipped only in the five-step wizard while its current page is step 2.
         */
        public static final String REDIRECT_SVCS_CANNOT_BE_USED_WITH_NON_L5_RULE = "Redirect services cannot be used with non L5 rule.";

        /**
         * Owning wizard; it supplies this page's device and the shared contentRule that validate
         * and save act on.
         */
        ContentRuleWizard wizard;

        int stepNumber;

        /**
         * Total step count shown in the title; the value 5 also picks the help tag in the
         * constructor.
         */
        int maxSteps;

        /**
         * Filled by createBtns: index 0 is the Add Service menu button and index 1 is the Remove
         * button, whose enabled state the services group and the remove action toggle.
         */
        ButtonBD[] butns;

        LabelBD title;

        GroupBD svcGrp;

        GroupBD failoverGrp;

        ComboFieldBD failoverType;

        SelectorFieldBD priSorryServer;

        SelectorFieldBD secSorryServer;

        ContentServicesGroup cntSvcGroup;

        GroupBD mainGroup;

        /**
         * Looked up from the device on each new-service action and again in save, so it holds
         * whichever lookup ran last.
         */
        ServiceController svcCtrl;

        public CntServicesConfigPage(ContentRuleWizard wizard, int stepNumber, int maxSteps)
        {
            this.wizard = wizard;
            this.stepNumber = stepNumber;
            this.maxSteps = maxSteps;
            // With maxSteps 5, as ContentRuleWizard passes, the help tag is
            // config_content_services; any other count gets configure_content_services.
            if (maxSteps == 5)
                setHelpTag("config_content_services");
            else
                setHelpTag("configure_content_services");
        }

        public void load()
        {
            // mainGroup is assigned inside constructUI, so later loads skip rebuilding and keep
            // the services and sorry servers already entered.
            if (mainGroup == null)
                constructUI();
        }

        void constructUI()
        {
            LayoutConstraints lc = null;

            title = new LabelBD();
            // For step 2 of 5 this renders the bold text Step 2 of 5: Configure Content Services.
            title.setText("<html><b>Step " + stepNumber + " of " + maxSteps + ": " + STEP_TITLE + "</b></html>");
            GroupBD titleGroup = new GroupBD();
            titleGroup.add(title);

            ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
            // createBtns must run before the services group below is created, because that group's
            // enableButtons override writes to butns[1].
            btnGrp.add(createBtns());

            svcGrp = new GroupBD();
            svcGrp.setLabel("Services");

            // Subclassed so that when the group calls enableButtons, the Remove button becomes
            // usable; disabling is left to the Remove action itself.
            cntSvcGroup = new ContentServicesGroup(wizard.device)
            {
                public void enableButtons()
                {
                    butns[1].setEnabled(true);
                }

            };
            // The services list takes all spare space (weights 1.0, fill both), with the button
            // row under it stretched horizontally and anchored east.
            svcGrp.add(cntSvcGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
            svcGrp.add(btnGrp, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL).setAnchor(AnchorType.EAST));

            ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
            menuItems[0] = new ActionMenuItemBD()
            {
                public void m$action() throws Exception
                {
                    // The secondary sorry server, if one is set, is passed as the dialog's service
                    // list; a null or empty value passes null instead.
                    String[] svcs = null;
                    if (secSorryServer.getVal() != null && !secSorryServer.getVal().equals(""))
                        svcs = new String[] { secSorryServer.getVal() };
                    ServiceSelectorDlg dlg = new ServiceSelectorDlg(wizard.device, false, svcs,
                            ServiceSelectorDlg.FOR_SORRY_SERVERS);
                    dlg.open();
                    // Only an action code of 0 from the dialog writes the chosen service into the
                    // primary field; any other result leaves the field unchanged.
                    if (dlg.getAction() == 0)
                        priSorryServer.setVal(dlg.getSelectedService());
                }
            };
            menuItems[0].setLabel("Select an Existing Service");
            menuItems[0].setAlias("Select an Existing Service");
            menuItems[1] = new ActionMenuItemBD()
            {
                public void m$action() throws Exception
                {
                    // Null empties the field, and save passes that null on to
                    // setPrimarySorryService.
                    priSorryServer.setVal(null);
                }
            };
            menuItems[1].setLabel("Clear");
            menuItems[1].setAlias("Clear");
            MenuBD menu = new MenuBD();
            menu._items = menuItems;

            MenuButtonBD priMenu = new MenuButtonBD();
            priMenu._menu = menu;
            priMenu.setLabel("...");

            // The field is created after its menu actions, which read priSorryServer when run
            // rather than when built. It is uneditable, so its value changes only through this
            // menu.
            priSorryServer = new SelectorFieldBD();
            priSorryServer.setAlias("Primary Sorry Server");
            priSorryServer._options.incl(FieldOption.UNEDITABLE);
            priSorryServer._menuBtn = priMenu;

            menuItems = new ActionMenuItemBD[2];
            menuItems[0] = new ActionMenuItemBD()
            {
                public void m$action() throws Exception
                {
                    // Mirror of the primary menu: the primary's current value, if any, is the list
                    // handed to the selector for the secondary.
                    String[] svcs = null;
                    if (priSorryServer.getVal() != null && !priSorryServer.getVal().equals(""))
                        svcs = new String[] { priSorryServer.getVal() };
                    ServiceSelectorDlg dlg = new ServiceSelectorDlg(wizard.device, false, svcs,
                            ServiceSelectorDlg.FOR_SORRY_SERVERS);
                    dlg.open();
                    if (dlg.getAction() == 0)
                        secSorryServer.setVal(dlg.getSelectedService());
                }
            };
            menuItems[0].setLabel("Select an Existing Service");
            menuItems[0].setAlias("Select an Existing Service");
            menuItems[1] = new ActionMenuItemBD()
            {
                public void m$action() throws Exception
                {
                    secSorryServer.setVal(null);
                }
            };
            menuItems[1].setLabel("Clear");
            menuItems[1].setAlias("Clear");
            menu = new MenuBD();
            menu._items = menuItems;

            MenuButtonBD secMenu = new MenuButtonBD();
            secMenu._menu = menu;
            secMenu.setLabel("...");
            secSorryServer = new SelectorFieldBD();
            secSorryServer.setAlias("Secondary Sorry Server");
            secSorryServer._options.incl(FieldOption.UNEDITABLE);
            secSorryServer._menuBtn = secMenu;

            failoverGrp = new GroupBD();
            failoverGrp.setLabel("Sorry Servers");
            // Primary on row 0 and secondary on row 1, both growing horizontally only.
            failoverGrp.add(priSorryServer, GBCHelper.getGBC(0, 0, 1.0, 0.0));
            failoverGrp.add(secSorryServer, GBCHelper.getGBC(0, 1, 1.0, 0.0));

            mainGroup = new GroupBD();
            mainGroup.add(titleGroup, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
            mainGroup.add(Util.getLabelInGroup(DESCR, 90), GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL)
                    .setInsets(5, 0, 5, 0));

            mainGroup.add(svcGrp, GBCHelper.getGBC(0, 2, 1.0, 1.0, FillType.BOTH));
            mainGroup.add(failoverGrp, GBCHelper.getGBC(0, 3, 1.0, 0.0, FillType.HORIZONTAL));

            // Page content goes into the inherited _group with insets of 5 on every side.
            _group.add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(5, 5, 5, 5));

        }

        private ButtonBD[] createBtns()
        {
            ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
            menuItems[0] = new ActionMenuItemBD()
            {
                public void m$action() throws UIDException
                {
                    // The dialog returns only the new service's name, so the service object is
                    // fetched from the controller below to check its type.
                    ServiceDlg dlg = new ServiceDlg(wizard.device);
                    dlg.open();
                    if (dlg.getAction() == 0)
                    {
                        String svc = dlg.getServiceName();

                        // The Class object is resolved on first use and cached in the static
                        // field; later calls reuse it.
                        svcCtrl = (ServiceController) wizard.device.getModel(
                                serviceControllerClass == null ? (serviceControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController"))
                                        : serviceControllerClass);
                        try
                        {
                            // Waits for the model to reach CONSTRUCTED before getService; any
                            // exception from the wait is ignored and the lookup goes ahead.
                            svcCtrl.waitForState(ModelState.CONSTRUCTED);
                        }
                        catch (Exception e)
                        {
                        }

                        Service service = svcCtrl.getService(svc);
                        // A redundancy-up service is refused with a warning dialog and never
                        // reaches the services group.
                        if(service.getSvcType() == SvcType.redundancyUp){
                           UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "Content Rule Wizard Error",
                                                           "Cannot add service of type redundant-up to the rule.");
                           return;
                        }

                        // Passes a one-element array holding the new service's name.
                        cntSvcGroup.updateDetails(new String[] { svc });
                    }
                }
            };
            menuItems[0].setLabel("New Service");
            menuItems[0].setAlias("New Service");
            menuItems[1] = new ActionMenuItemBD()
            {
                public void m$action() throws Exception
                {
                    // The group's current services are handed to the selector; on action 0 its
                    // multi-selection result goes to updateDetails.
                    String[] currentSvcs = cntSvcGroup.getServices();
                    ServiceSelectorDlg dlg = new ServiceSelectorDlg(wizard.device, false, currentSvcs,
                            ServiceSelectorDlg.FOR_RULES);
                    dlg.open();
                    if (dlg.getAction() == 0)
                    {
                        String[] svc = dlg.getSelectedServices();

                        cntSvcGroup.updateDetails(svc);
                    }
                }
            };
            menuItems[1].setLabel("Select an Existing Service");
            menuItems[1].setAlias("Select an Existing Service");

            MenuBD menu = new MenuBD();
            menu._items = menuItems;
            MenuButtonBD svcBtn = new MenuButtonBD();
            svcBtn.setLabel("Add Service...");
            svcBtn._menu = menu;

            // Remove deletes the selected service; getServices returning null means the list is
            // now empty, so Remove is disabled until the group enables it again.
            butns = new ButtonBD[] { svcBtn, new ButtonBD()
            {
                public void m$action()
                {
                    cntSvcGroup.removeSelectedService();
                    if (cntSvcGroup.getServices() == null)
                        butns[1].setEnabled(false);
                }
            } };

            butns[1].setLabel("Remove");
            // Starts disabled; in the code shown, only the group's enableButtons override turns it
            // on.
            butns[1].setEnabled(false);
            return butns;
        }

        public int getStepNumber()
        {
            return stepNumber;
        }

        public void setStepNumber(int stepNumber)
        {
            this.stepNumber = stepNumber;
        }

        public void validate() throws Exception
        {
            ContentRule rule = wizard.contentRule;
            // Blocks only when all three hold: status active, application type not bypass, and
            // getServices null. An inactive or bypass rule may finish with no services.
            if (rule.getStatus() == OperationStatus.active && rule.getApplicationType() != ApplicationType.bypass
                    && cntSvcGroup.getServices() == null)
            {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Content Rule Wizard Error",
                        "Cannot activate this rule. Content rule must have atleast one service to activate the rule.");
                // The dialog has already shown the reason; the NullException then ends validate
                // with an exception.
                throw new NullException();
            }

        }

        public void save() throws UIDException
        {
            svcCtrl = (ServiceController) wizard.device
                    .getModel(serviceControllerClass == null ? (serviceControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController"))
                            : serviceControllerClass);
            try
            {
                svcCtrl.waitForState(ModelState.CONSTRUCTED);
            }
            catch (Exception e)
            {
            }

            ContentRule rule = wizard.contentRule;
            String[] svcs = cntSvcGroup.getServices();

            try
            {
                if (svcs != null)
                {
                    // Existing services are cleared first, so the rule ends up holding exactly the
                    // group's list, minus any redirect services skipped below.
                    rule.removeAllService();
                    int size = svcs.length;
                    for (int i = 0; i < size; i++)
                    {
                        try
                        {
                            rule.addService(svcs[i], svcCtrl);
                        }
                        catch (DiceException de)
                        {
                            // The service is skipped only when all three hold: the wizard has 5
                            // steps, its current page is step 2, and the message contains the
                            // redirect constant. Any other DiceException leaves the loop and is
                            // wrapped below.
                            if (wizard.getNumberofSteps() == 5
                                    && ((DefaultWizardPage) wizard.getCurrentWizardPage()).getStepNumber() == 2
                                    && de.getMessage().indexOf(REDIRECT_SVCS_CANNOT_BE_USED_WITH_NON_L5_RULE) != -1)
                            {
                                continue;
                            }
                            else
                            {
                                throw de;
                            }
                        }
                    }

                }
                else
                {
                    //no services left: clear all services from the rule
                    rule.removeAllService();
                }
                // Sorry servers are written after the service list; a null left by Clear is passed
                // on as is.
                rule.setPrimarySorryService(priSorryServer.getVal(), svcCtrl);
                rule.setSecondarySorryService(secSorryServer.getVal(), svcCtrl);
            }
            catch (DiceException de)
            {
                // Every DiceException from this block, including one rethrown from the loop,
                // reaches the caller wrapped in a UIDException with the text Content Rule Wizard
                // Error.
                throw new UIDException("Content Rule Wizard Error", de);
            }
        }

        /**
         * Cached class used to look up the service model.
         */ 
        static Class serviceControllerClass;
        
        /**
         * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError
         * with the original as its cause, so callers need no checked handling.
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
