package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

import java.net.InetAddress;
import java.util.Vector;

/**
 * This is the last page of the IDS setup wizard used for configuring host
 * access for the IDS Device Manager. This page adds this (the client) host to
 * the trusted hosts of the IDS module so that it can launch the IDS Device
 * Manager.
 */
public class HostAccess_Page extends AbstractIDSWizardPage
{
    /**
     * Device for this wizard. Used to extract the slot number of the IDS
     * Service module
     */
    Device              _device;

    /**
     * IDS Module which is configured by this wizard page
     */
    C6KIDS         _ids;

    /**
     * Step number of this wizard page
     */
    int                 _stepNumber = 1;

    /** Title for the wizard page */
    String             _stepTitle = "Configure Host Access";
    
    /** Description for the page */
    String             _pageDescription = "Add this client machine as a trusted host, so that you can either launch the IDS Device Manager or connect to the module through Telnet.";

    /** GroupBD for the HTTP parameters */
    GroupBD             _httpParamGrp;

    /** Boolean data field to represent enable the HTTP server on the IDS module (not shown on the page) */
    BooleanFieldBD      _enHttpServer;
    
    /** Boolean data field to represent 
     * enable HTTP access to the client host so that it can launch the IDS device Manager */
    BooleanFieldBD      _enHttpAccess;
    
    /** This holds the address of this host in the String format */
    String              _clientAddress;

    /** Netmask to be used for the host address */
    private static final String MASK = "255.255.255.255";

    /**
     * Constructor.
     * 
     * @param device Device to be configured by this wizard
     */
    public HostAccess_Page(Device device)
    {
        // The wizard is assigned with setWizard only after the page is constructed, so the IDS
        // module is looked up in load() rather than here.
        _device = device;
        setHelpTag("IDS_Module_Setup_Wizard_Host_Config");
    }

    /**
     * Method to load the page when it becomes visible
     */
    public void load()
    {
        _ids = ((IDSSetup_Wizard) getWizard()).getIDSModule();

        // The UI is built once. populateUI() runs on every load but does nothing.
        if (_httpParamGrp == null)
        {
            constructUI();
        }

        populateUI();
    }

    /**
     * Method to populate the UI when the page is loaded. In this case
     * populateUI doesn't do anything....
     */
    public void populateUI()
    {

    }

    /**
     * Method to construct the UI of the page.
     */
    public void constructUI()
    {
        if(getStepTitle() == null)
            setStepTitle(_stepTitle);
        if(getDescription() == null)
            setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
        _httpParamGrp = new GroupBD();
        _enHttpServer = new BooleanFieldBD();
        _enHttpServer._alias = "Enable HTTP Server";
        _enHttpServer.setVal(true);
        _enHttpAccess = new BooleanFieldBD();
        try
        {
            // The client address is read only once, when the UI is built. If the lookup fails it
            // stays null, and the label, the trusted host and the summary then show "null".
            _clientAddress = InetAddress.getLocalHost().getHostAddress();
        }
        catch (Exception ex)
        {
            Log.println("Exception while getting localhost address "
                    + ex.getMessage());
        }

        _enHttpAccess._alias = "Enable HTTP access to this host (IP address "
                + _clientAddress + ")";
        _enHttpAccess.setVal(true);
        _httpParamGrp.add(_enHttpAccess);
        performLayout();
    }
    
    /**
     * Utility method used for layout of the content pane for the wizard
     * page
     */
    private LayoutConstraints getConstraints(int gridx, int gridy)
    {
        LayoutConstraints constraints;

        constraints = new LayoutConstraints();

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

    /**
     * This method does the layout of the page. It uses the GroupBD.add
     * (GroupBD,LayoutConstraints) for doing the layout
     */
    public void performLayout()
    {
        // The empty dummyGrp in row 1 takes all the vertical weight, so the HTTP group in row 0
        // stays at the top of the page.
        GroupBD bufferGrp =  new GroupBD();
        GroupBD dummyGrp = new GroupBD();
     
        // Add HTTP parameters group into buffer group
        bufferGrp.add(_httpParamGrp, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(10,0,0,0));
        bufferGrp.add(dummyGrp, new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(10,0,0,0));
        constructPage(bufferGrp);      
    }
    
    /**
     * Method to return the step number
     * 
     * @return The step number of this wizard page
     */
    public int getStepNumber()
    {
        return _stepNumber;
    }

    /**
     * Method to set the step number
     * 
     * @param stepNumber Step number of the page
     */
    public void setStepNumber(int stepNumber)
    {
        _stepNumber = stepNumber;
    }

    /**
     * Validates the data entered on the page
     */
    public void save() throws Exception
    {       
        // Only DiceException is wrapped; other exceptions pass through unchanged.
        try
        {
            validateData();
        }
        catch (DiceException ex)
        {
            // Keep the wizard open by throwing the exception
            throw new UIDException("Wizard Error", ex);
        }
    }

    /**
     * This page does not need to validate anything
     */
    public void validateData() throws Exception
    {
    }

    /**
     * This method is called when the user selects the Finish button on the
     * wizard. It commits the configurations made by the setup wizard
     */
    public void commit() throws DiceException
    {
        // If the enable HTTP access is checked, add this host as a trusted host
        if (_enHttpAccess.getVal())
        {
            C6KIDS.TrustedHost _trustedHost = _ids.new TrustedHost(_clientAddress, MASK);
            try
            {
                _ids.addTrustedHost(_trustedHost);
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Method which returns the summary of changes made to the module by this
     * wizard page. This method is used by the
     * com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards.
     * WizardSummaryPage to show the summary of changes made to the module when
     * the wizard is being closed
     * 
     * @return PageSummary This method returns a PageSummary object describing
     *         the host access configured on this page
     */
    public PageSummary getSummary()
    {
        // With access turned off the array is empty. PageSummary.getSummary() then returns an
        // empty string, not the single space it returns for null.
        PageSummary pageSummary = new PageSummary();
        Vector summaryContainer = new Vector();
        if (_enHttpAccess.getVal())
        {
            summaryContainer
                    .addElement("Access List applied to allow HTTP access to host "
                            + _clientAddress);
        }
        String[] summary = new String[summaryContainer.size()];
        summaryContainer.copyInto(summary);
        pageSummary._summary = summary;
        return pageSummary;
    }
}
