package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

/**
 * This is the second page in the IDSSetupWizard which configures the basic IP
 * parameters of the IDS Service Module.
 */
public class BasicIP_Page extends AbstractIDSWizardPage implements
        VLANSelListener
{
    /**
     * IP address of the IDS module
     */
    private IPAddressFieldBD     _ipAddress;

    /**
     * Netmask of the IDS module
     */
    private NetmaskComboField    _mask;

    /**
     * Host name of the IDS module
     */
    private StringFieldBD        _hostName;

    /**
     * Name server of the IDS module
     */
    private StringFieldBD        _nameServer;

    /**
     * Default gateway of the IDS module
     */
    private IPAddressFieldBD     _defaultGateway;

    /**
     * Web server port number of the IDS module
     */
    private StringFieldBD         _port;

    /**
     * Management VLAN of the IDS module
     */
    private VLANSelectionPanel   _manageVlan;

    /**
     * Telnet enable member of the IDS module
     */
    private BooleanFieldBD       _telnet;

    /**
     * SSL enable member of the IDS module
     */
    private BooleanFieldBD       _ssl;

    /**
     * Device for this wizard. Used to extract the slot number of the IDS
     * Service module
     */
    Device                       _device;

    /**
     * IDS Module which is configured by this wizard page
     */
    C6KIDS                  _ids;

    /**
     * Step number of this wizard page
     */
    int                          _stepNumber = 1;

    /**
     * Management VLAN selected on this page (0 if none was selected)
     */
    int                          _managementVlan = 0;

    /** Title for the wizard page */
    String                      _stepTitle = "Configure Basic IP Parameters";
    
    /** Description for the page */
    String                      _pageDescription = "Perform initial configuration on the IDS service module. Enter basic IP parameters, and enable or disable Telnet and Secure Socket Layer protocols.";

    /** GroupBD for the basic IP parameters */
    GroupBD _basicGrp;
    
    /**
     * Constructor
     * 
     * @param device Device for this wizard
     */
    public BasicIP_Page(Device device)
    {
        // The wizard is assigned with setWizard only after the page is constructed, so the IDS
        // module is looked up in load() rather than here.
        _device = device;
        setHelpTag("IDS_Module_Setup_Wizard_IP_Config");
    }

    /**
     * Method to load the page when it becomes visible. The UI is constructed
     * and populated only the first time.
     */
    public void load()
    {
        // Get the IDS Module from the device and construct the UI of the Page
        _ids = ((IDSSetup_Wizard) getWizard()).getIDSModule();
        // _basicGrp is only set by constructUI(), so the fields are built and filled from the
        // model once. Later visits to the page keep what the user typed.
        if (_basicGrp == null)
        {
            constructUI();
            populateUI();
        }
    }

    /**
     * This method populates the UI when the wizard first comes up. The data is
     * populated from the existing data model
     */
    public void populateUI()
    {
        // Populate the IP address from the model if it is not null
        if(_ids.getIPAddress() != null && _ids.getIPAddress().length() != 0)
            _ipAddress.setVal(new IPAddress(_ids.getIPAddress()));
        // Populete the netamask from the model
        _mask.setVal(_ids.getNetmask());
        // Populate the host name
        _hostName.setVal(_ids.getHostName());
        // Populate the Gateway address if it is not null
        if(_ids.getGateway() != null && _ids.getGateway().length() != 0)
            _defaultGateway.setVal(new IPAddress(_ids.getGateway()));
        // Populate the port number for the web server
        _port.setVal(_ids.getPort());
        // Set the management VLAN value for the switch
        if (_ids.getManagementVLAN() != 0)
            _manageVlan.setSelectedVLAN(String.valueOf(_ids.getManagementVLAN()));
        // Enable/disable Telnet
        _telnet.setVal(_ids.getTelnetEnabled());
        // Enable/disable SSL
        _ssl.setVal(_ids.getSSLEnabled());
    }

    /**
     * This method constructs the UI for the wizard page using the
     * <GroupBD> framework for UI specification
     */
    public void constructUI()
    {
        // The title and description are set only if none were set yet, so a value assigned before
        // the first load is kept.
        if(getStepTitle() == null)
            setStepTitle(_stepTitle);
        if(getDescription() == null)
            setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
        _basicGrp = new GroupBD();
        _hostName = new StringFieldBD();
        _hostName.setAlias("Host Name:");
        _hostName.setWidth("test123_2345-testxxxx");
        _basicGrp.add(_hostName);        
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth("255.255.255.255");   
        _basicGrp.add(_ipAddress);        
        _mask = new NetmaskComboField();
        _mask.setWidth("255.255.255.255");  
        _basicGrp.add(_mask);        
        _defaultGateway = new IPAddressFieldBD();
        _defaultGateway.setAlias("Default Gateway:");
        _defaultGateway.setWidth("255.255.255.255"); 
        _basicGrp.add(_defaultGateway);   
        // The name server field is created but not added to the page
        _nameServer = new StringFieldBD();
        _nameServer.setAlias("Name Server:");
        _nameServer.setWidth("test123_2345-testxxxx");
        _port = new StringFieldBD();
        _port.setAlias("Webserver Port:");
        _port.setWidth("65535");
        _basicGrp.add(_port);
        // Registering this page as listener makes the panel call vlanSelected and preventVLAN.
        // preventVLAN checks the chosen VLAN against the IDS module.
        _manageVlan = new VLANSelectionPanel(true, "Management VLAN", _device);
        _manageVlan.setVlanSelListener(this);
        _manageVlan.setWidth("65535");
        _basicGrp.add(_manageVlan);
        GroupBD protoGrp = new GroupBD();
        // Horizontal layout puts the Telnet and SSL check boxes side by side under the single
        // "Enable/Disable" label.
        protoGrp._layoutMode = Orientation.HORIZONTAL;
        protoGrp.setLabel("Enable/Disable");
        _telnet = new BooleanFieldBD();
        _telnet.setAlias("Telnet");
        protoGrp.add(_telnet);
        _ssl = new BooleanFieldBD();
        _ssl.setAlias("SSL");
        protoGrp.add(_ssl);
        _basicGrp.add(protoGrp);
        // Layout needs _basicGrp fully built, so it runs after every field has been added.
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
        // The empty dummyGrp in row 1 takes all the vertical weight (weighty 1.0). This keeps the
        // IP group in row 0 at the top of the page instead of centred.
        GroupBD bufferGrp =  new GroupBD();
        GroupBD dummyGrp = new GroupBD();
     
        // Add basic IP parameters group into buffer group
        bufferGrp.add(_basicGrp, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(10,0,0,0));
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
        // Only DiceException is wrapped. Any other exception from validateData passes through
        // unchanged.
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
     * Validates the host name, IP parameters, management VLAN and web server
     * port entered on the page
     */
    public void validateData() throws Exception
    {
        
        // The checks run in order: host name, IP parameters, port/SSL warning, management VLAN,
        // then port range. The first check that throws stops the rest.
        _ids.validateHostName(_hostName.getVal());
        _ids.validateIPParams(_ipAddress.getStringVal(),_mask.getStringVal(),_defaultGateway.getStringVal());
        
        // Validate web server port and SSL enabling
        String newPort = _port.getVal();
        // This compares the port with the model's value even when either is null. The warning
        // dialog does not stop the save, and it comes before the port range check below. For
        // example, changing 443 to 8443 or toggling SSL shows it.
        if ((newPort == null ? _ids.getPort() != null : !newPort.equals(_ids.getPort())) || 
                (_ssl.getVal() != _ids.getSSLEnabled()))
         {
            new UIDMessageDialog(UIDMessageDialog.WARNING,
                _engine.getMainFrame(),
                "IDS Service Edit Warning",
                "Web server port and SSL changes will not take effect until the IDS module is rebooted. " +
                "Please use the reset button on Homepage to reset the module.");
         }
        // Validate the management VLAN
        if (_manageVlan.getVal() != null)
        {
            // Get the new management VLAN
            try
            {
                // If the selected VLAN does not parse, the error is only logged. _managementVlan
                // then keeps its previous value (0 the first time), and that value is what gets
                // validated.
                _managementVlan = Integer.parseInt(_manageVlan.getSelectedVLAN());
            } catch (Exception e)
            {
                Log.printStackTrace(e);
            }
            // Validate the new management VLAN
            _ids.validateManagementVLAN(_managementVlan);
        }

        // The port must parse as an integer in 1..65535, so "0", "70000", "" and null all fail.
        // The DiceException thrown inside the try is caught below and rethrown with the same
        // message, so both cases read alike.
        String port = _port.getVal();
        try
        {
            int portNum = Integer.parseInt(port);
            if(portNum < 1 || portNum > 65535)
                throw new DiceException("Invalid port number {0}. Enter port number betweem 1 and 65535.", port);
        }
        catch(Exception e)
        {
            throw new DiceException("Invalid port number {0}. Enter port number betweem 1 and 65535.", port);
        }   
    }

    /**
     * Method which applies data from the UI to the data model
     */
    public void commit() throws DiceException
    {
        // Set the IP address
        _ids.setIPAddress(_ipAddress.getStringVal());
        // Set the netmask
        _ids.setNetmask(_mask.getStringVal());
        // Set the hosname
        _ids.setHostName(_hostName.getVal());
        // Set the gateway
        _ids.setGateway(_defaultGateway.getStringVal());
        // Set the port number
        _ids.setPort(_port.getVal());
        // Set the management VLAN if one was selected
        if (_managementVlan != 0)
            _ids.setManagementVLAN(_managementVlan); 
        // Enable/disable Telnet
        _ids.setTelnetOption(_telnet.getVal());
        // Enable/disable SSL
        _ids.setSSLEnabled(_ssl.getVal());
    }

    /**
     * Method which returns the summary of changes made to the module by this
     * wizard page. This method is used by the
     * com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards.
     * WizardSummaryPage to show the summary of changes made to the module when
     * the wizard is being closed
     * 
     * @return PageSummary This method returns a PageSummary object containing
     *         the slot number corresponding to the IDS service module and its
     *         configured parameters
     */
    public PageSummary getSummary()
    {
        // The nine lines are built from the current field values, not from the model, so they show
        // what commit() will write. The slot header comes first as HTML.
        PageSummary pageSummary = new PageSummary();

        String idsInfo = "<b><font color=0066CC>IDS: Slot "
                + _ids.getSlotNumber() + "</font></b>";
        String[] summ = new String[9];
        summ[0] = idsInfo;
        summ[1] = "Host Name: " + _hostName.getStringVal();
        summ[2] = "IP Address: " + _ipAddress.getStringVal();
        summ[3] = "NetMask: " + _mask.getStringVal();
        summ[4] = "Default Gateway: " + _defaultGateway.getStringVal();
        summ[5] = "HTTP Server Port Number: " + _port.getStringVal();
        summ[6] = "Management VLAN: " + _manageVlan.getStringVal();
        summ[7] = "Telnet: " + (_telnet.getVal() ? "Enabled" : "Disabled");
        summ[8] = "SSL: " + (_ssl.getVal() ? "Enabled" : "Disabled");
        
        // _slotNumber stays 0 here; the slot appears only in the header text.
        pageSummary._summary = summ;
        return pageSummary;
    }
    
    /**
     * Implemented because VLANSelListener is implemented
     */
    public void vlanSelected(int[] vlan, String panelId)
    {
        // Nothing to be done 
    }
    
    /**
     * Implemented because VLANSelListener is implemented
     */
    public void preventVLAN(int[] vlan, String panelId) throws DiceException
    {
        // Only vlan[0] is validated. A DiceException from the module propagates back to the panel.
        _ids.validateManagementVLAN(vlan[0]);       
    }
}
