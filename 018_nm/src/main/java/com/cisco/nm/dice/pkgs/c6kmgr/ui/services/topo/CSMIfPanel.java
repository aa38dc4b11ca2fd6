/*
 * Edits one VLAN interface of a C6KCSM blade: its type, IP address, mask, alias IP and gateway,
 * plus an optional virtual server. constructUI builds the fields and lays them out vertically or
 * horizontally according to _arrangement. populateUI reads an existing VLAN from the blade into
 * the fields. validateConfig, save, configure and delete write the fields back through the blade's
 * validate, add, edit and delete calls. getCSMVlan and configureCSMVLAN turn the fields into a
 * CSMVlan, either a new one or a Cloner.deepClone copy of the blade's existing one. The Add
 * Virtual Server button opens an AddVirtualServerPanel kept in _avsp, and the VServer it returns
 * is held in _vserver until configure adds it to the blade.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.AliasIP;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanTypeField;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VServer;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.CSMVIPIf;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallInside_CSM_Wizard;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class CSMIfPanel extends ModuleConfigPanel {
    static public final int CLIENT_INDEX = 0;
    static public final int SERVER_INDEX = 1;
    protected IPAddressFieldBD      _ipAddress;
    protected NetmaskComboField        _subnetmask;
    protected          SelectorFieldBD _selAliasIpAddress;
    IPAddressFieldBD                   _aliasIpAddress;
    IPAddressFieldBD                   _plainGateway;
    /**
     * Module name handed to GatewayPanel; set only by showModuleGateway and used only when
     * _showModuleGateway is true.
     */
    protected String                   _gatewayKind;
    protected NetmaskComboField        _mask;
    protected ButtonBD                 _addVSBtn;
    protected boolean                  _isNewVLAN               = false;
    /**
     * Decides where getGateway reads from. It starts true, performLayout clears it outside ADD and
     * EDIT, and performHorizontalLayout forces it back to true.
     */
    protected boolean                  _showPlainGateway        = true;
    protected boolean                  _showModuleGateway       = false;
    protected boolean                  _showAddVirtualServer    = false;
    protected CSMVlanTypeField      _enumVLANType;
    /**
     * Created only in performLayout when _showModuleGateway is set and stays null otherwise, a
     * case getGateway logs as an error.
     */
    protected GatewayPanel             _gwPanel;
    protected StringFieldBD         _strVLANType;
    C6KCSM                          _csm;
    /**
     * Fallback gateway, filled by setNextHopAddress or copied from the plain gateway field inside
     * getGateway.
     */
    String                          _gateway;
    /**
     * Created on the first button click and reused on later clicks, so later clicks reopen the
     * same panel.
     */
    AddVirtualServerPanel           _avsp;
    /**
     * Assigned only after _avsp exists, so any code that finds _vserver non-null can use _avsp.
     */
    VServer                         _vserver  = null;
    /**
     * The VLAN most recently built by getCSMVlan, whether new or cloned.
     */
    CSMVlan                         _csmVlan;
    /**
     * Set once allowConfig has passed for a FirewallInside_CSM_Wizard, so later button clicks skip
     * the preexisting-configuration check.
     */
    boolean                                         _dontCheckVIPAcl;

    public CSMIfPanel(C6KCSM csm) {
        super();
        _csm = csm;
        _label = "CSM";
    }

    /**
     * Leaves _csm null; setBlade must be called before any method that reads the blade.
     */
    public CSMIfPanel() {
        super();
        _label = "CSM";
    }

    public void setBlade(Blade blade) {
        // The cast throws ClassCastException for a Blade that is not a C6KCSM.
        _csm = (C6KCSM) blade;
    }

    public Blade getBlade() {
        return _csm;
    }

    public String getIPAddress() {
        return _ipAddress.getStringVal();
    }

    public String getMask() {
        return _subnetmask.getStringVal();
    }

    /**
     * The fields exist only after constructUI, so this must follow it. The type fields and the
     * alias selector are not made read-only here.
     */
    public void makeFieldsRO() {
        _ipAddress._options.incl(FieldOption.READONLY);
        _subnetmask._options.incl(FieldOption.READONLY);
        _aliasIpAddress._options.incl(FieldOption.READONLY);
        _mask._options.incl(FieldOption.READONLY);
        _plainGateway._options.incl(FieldOption.READONLY);
    }

    public boolean hasUserEnteredData() {
        if ((getIPAddress() == null) && (getMask() == null))
            return false;
        else if ((getIPAddress() != null) && (getIPAddress().length() <= 0))
            return false;
        else if ((getMask() != null) && (getMask().length() <= 0))
            return false;
        else
            return true;
    }

    public void setVlanType(CSMVlanType type) {
        _enumVLANType.setVal(type);
    }

    public void showPlainGateway(boolean showGateway) {
        _showPlainGateway = showGateway;
    }

    public boolean getShowPlainGateway() {
        return _showPlainGateway;
    }

    public void showModuleGateway(boolean showGateway, String moduleName) {
        _showModuleGateway = showGateway;
        _gatewayKind = moduleName;
    }

    public boolean getShowModuleGateway() {
        return _showModuleGateway;
    }

    public void setShowVS(boolean showAddVirtualServer) {
        _showAddVirtualServer = showAddVirtualServer;
    }

    public boolean getShowVS() {
        return _showAddVirtualServer;
    }

    /**
     * Hook with no firewall here. It sends the button action down the no-firewall branch and makes
     * configure skip _avsp.configure.
     */
    public C6KFWSM getFirewall() {
        return null;
    }

    public void constructUI() {
        // The enum field starts at CLIENT and the read-only string at "client". performLayout
        // shows the enum for ADD and EDIT and the string for any other action.
        _enumVLANType = CSMVlanTypeField.create("VLAN Type", CSMVlanType.CLIENT);
        _strVLANType = new StringFieldBD();
        _strVLANType.setAlias("VLAN Type");
        _strVLANType.setVal("client");
        _strVLANType._options.incl(FieldOption.READONLY);
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        // Sizes the field to the widest dotted quad.
        _ipAddress.setWidth("255.255.255.255");
        _selAliasIpAddress = new SelectorFieldBD();
        _selAliasIpAddress._alias = "Alias IP Address";
        // Its only action is a debug log line.
        MenuButtonBD aliasIpDtls = new MenuButtonBD() {
            @Override
            protected void m$action() {
                if (Descr.debugTopo) {
                    Log.println("Clicked Alias IP Address Details");
                }
            }
        };
        aliasIpDtls.setLabel("...");
        _selAliasIpAddress._menuBtn = aliasIpDtls;
        _aliasIpAddress = new IPAddressFieldBD();
        _aliasIpAddress._alias = "Alias IP Address";
        _aliasIpAddress.setWidth("255.255.255.255");
        // _mask uses the field's default choices. _subnetmask, below, offers only the three
        // classful masks.
        _mask = new NetmaskComboField();
        _subnetmask = new NetmaskComboField(new String[] { "255.0.0.0", "255.255.0.0", "255.255.255.0" });
        _subnetmask._alias = "Mask";
        _plainGateway = new IPAddressFieldBD();
        _plainGateway._alias = "Gateway";
        _plainGateway.setWidth("255.255.255.255");
        // The click runs in a fixed order: wizard data first, then the preexisting-configuration
        // checks, then the dialog. Each failure shows an error and returns before the dialog
        // opens.
        _addVSBtn = new ButtonBD() {
            @Override
            protected void m$action() {
                try {
                    // A DiceException here stops the click before any check is made.
                    setInformationInWizard();
                } catch (DiceException ex) {
                    if(Descr.debugTopo){
                        Log.printStackTrace(ex);
                    }
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                            getEngineIf().getMainFrame(), "Wizard Error", ex.getMessage());
                    return;
                }
                // With a firewall, a FirewallInside_CSM_Wizard checks virtual servers and ACLs
                // through allowConfig. Any other wizard rejects existing virtual servers. A null
                // wizard skips both checks.
                if (getFirewall() != null) {
                    if(Descr.debugTopo){
                        Log.println("Firewall is not null. Checking for Vserver and Acls");
                    }
                    CSMVIPIf csmvipIf = getWizard();
                    if (csmvipIf != null) {
                        if (csmvipIf instanceof FirewallInside_CSM_Wizard) {
                            if (!_dontCheckVIPAcl) {
                                if(Descr.debugTopo){
                                    Log.println("Already checked for VIPAcl. So not checking again");
                                }
                                // On refusal allowConfig has already shown its own dialog, and
                                // _dontCheckVIPAcl stays false so the next click checks again.
                                if (!allowConfig()) {
                                    return;
                                }
                                _dontCheckVIPAcl = true;
                            }
                        } else {
                            // For example, a blade reporting 2 virtual servers gets the error and
                            // the dialog does not open.
                            if (_csm.getVserverCount() != 0) {
                                UIDMessageDialog.showErrorDialog(
                                        UIDMessageDialog.ERROR,
                                        getEngineIf().getMainFrame(),
                                        "Wizard Error",
                                        "Virtual Server(s) are already configured on CSM module.\n"
                                                + "This configuration is not supported by the wizard.");
                                return;
                            }
                        }
                    }
                } else {
                    // Without a firewall, any existing virtual server on the blade blocks the
                    // wizard.
                    if (_csm.getVserverCount() != 0) {
                        UIDMessageDialog.showErrorDialog(
                                UIDMessageDialog.ERROR,
                                getEngineIf().getMainFrame(),
                                "Wizard Error",
                                "Virtual Server(s) are already configured on CSM module.\n"
                                        + "This configuration is not supported by the wizard.");
                        return;
                    }
                }
                if (_avsp == null) {
                    _avsp = new AddVirtualServerPanel(CSMIfPanel.this);
                }
                _avsp.open();
                // Action 0 is taken as confirmation. Any other value leaves the previously chosen
                // _vserver in place.
                if (_avsp.getAction() == 0) {
                    _vserver = _avsp.getVServer();
                }
            }
        };
        _addVSBtn.setLabel("Add Virtual Server...");

        // Perform layout as per specified arrangement.
        if (_arrangement == VERTICAL) {
            performLayout();
        } else if (_arrangement == HORIZONTAL) {
            performHorizontalLayout();
        }
    }

    /**
     * This method validates:- 1) Inside NAT (Network Address Translation) parameters for firewall interface. 2)
     * VLAN parameters for CSM interface.
     * 
     * @throws DiceException
     */
    private void performValidation() throws DiceException {
        FwInterface fwInside = getInsideInterfaceForNat();
        if (fwInside == null){
            throw new DiceException("Specify Firewall interface parameters in Firewall-CSM VLAN connection.");
        }else if ((getIPAddress() != null) && (getMask() != null)){
            throw new DiceException("Specify CSM VLAN parameters in Firewall-CSM VLAN connection.");
        }
    }

    /**
     * This method check if NAT and ACL configuration can be configured or not.
     * 
     * @return true if neither virtual servers nor ACLs on the firewall interfaces are configured; otherwise an
     *         error dialog is shown and false is returned
     */
    private boolean allowConfig() {
        // The message clause depends on which kinds of configuration exist. With 1 virtual server
        // and no ACLs it ends in "preexisting Virtual Servers."; with both present it names both.
        // If the refusal comes only from a missing interface and there are no virtual servers, no
        // clause matches and only the closing sentence is appended.
        if (!shouldAllowVServerConfig()) {
            StringBuffer errMessage = new StringBuffer("Detected preexisting configuration on the device such as ");
            if ((_csm.getVserverCount() != 0) && (!areACLsDefined())) {
                errMessage.append("preexisting Virtual Servers.");
            }
            if ((areACLsDefined()) && (!(_csm.getVserverCount() != 0))) {
                errMessage.append("preexisting ACL Configuration on firewall interfaces.");
            }
            if ((areACLsDefined()) && (_csm.getVserverCount() != 0)) {
                errMessage.append("preexisting Virtual Servers and preexisting ACL Configuration.");
            }
            errMessage.append("\nThis configuration is not supported by the wizard.");
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
                    "Wizard Error", errMessage.toString());
            return false;
        }
        return true;
    }

    /**
     * This method sets necessary data in wizard
     * 
     */
    protected void setInformationInWizard() throws DiceException{
        // Hook that only logs here. It runs first on each button click, and a DiceException it
        // throws cancels the click.
        if(Descr.debugTopo){
            Log.println("Calling setInformationInWizard");
        }
    }

    /**
     * It checks configuration in csm and firewall If there is no preexisting configuration it returns true else false
     * 
     * @return true if there is no preexisting configuration
     */
    private boolean shouldAllowVServerConfig() {
        if (Descr.debugTopo) {
            Log.println("Entered shouldAllowVServerConfig" + _csm.getVserverCount());
        }
        // Both interfaces come from hooks that return null in this class, so here the method
        // returns false unless a subclass supplies them.
        FwInterface fwInside = getInsideInterfaceForNat();
        FwInterface fwOutside = getOutsideInterfaceForNat();
        if ((fwInside == null) || (fwOutside == null)) {
            if (Descr.debugTopo) {
                Log.println("This points to a bug in UI. Debug why this happens");
            }
            return false;
        } else if ((_csm.getVserverCount() == 0) && (fwInside.getACL().length() == 0) && fwOutside.getACL().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method returns true if an ACL is defined on the inside or the outside firewall interface
     * 
     * @return true if an ACL is defined
     */
    private boolean areACLsDefined() {
        FwInterface fwInside = getInsideInterfaceForNat();
        FwInterface fwOutside = getOutsideInterfaceForNat();
        // A missing interface counts as no ACLs, which keeps allowConfig from naming ACLs in that
        // case.
        if ((fwInside == null) || (fwOutside == null)) {
            if (Descr.debugTopo) {
                Log.println("This points to a bug in UI.Debug why this happened");
            }
            return false;
        } else if ((fwInside.getACL().length() == 0) && (fwOutside.getACL().length() == 0))
            return false;
        else
            return true;
    }

    /**
     * Hooks a subclass overrides to supply the firewall interfaces and addresses. Each returns
     * null here.
     */
    public FwInterface getInsideInterfaceForNat() {
        return null;
    }

    public FwInterface getOutsideInterfaceForNat() {
        return null;
    }

    public IPAddress getSVIAddress() {
        return null;
    }

    public IPAddress getCSMAddress() {
        return null;
    }

    /**
     * Returns the same value as getMask.
     */
    public String getCSMMask() {
        return _subnetmask.getStringVal();
    }

    public void performLayout() {
        // Fields are added in the order they appear: type, IP, mask, alias, optional module
        // gateway panel, optional plain gateway, then the button.
        if ((_action == ADD) || (_action == EDIT))
            add(_enumVLANType);
        else
            add(_strVLANType);
        add(_ipAddress);
        add(_subnetmask);
        if (Descr.debugTopo) {
            Log.println("Calling alias IP address and mask" + _action);
        }
        add(_aliasIpAddress);
        boolean actionAdd = true;
        if (_showModuleGateway) {
            // A new GatewayPanel is built on every call, always in add mode.
            _gwPanel = new GatewayPanel(_gatewayKind, actionAdd);
            add(_gwPanel);
        }
        if (_showPlainGateway) {
            if ((_action == ADD) || (_action == EDIT)) {
                add(_plainGateway);
            } else {
                // Clearing the flag outside ADD and EDIT makes getGateway fall back to _gwPanel or
                // _gateway, because the plain field was never added.
                _showPlainGateway = false;
            }
        }

        // The group is built on every call but added only when setShowVS(true) was called before
        // layout.
        GroupBD tempVSBtnGrp = new GroupBD();
        tempVSBtnGrp.add(_addVSBtn);
        if (_showAddVirtualServer) {
            add(tempVSBtnGrp);
        }
    }

    public void performHorizontalLayout() {
        GroupBD grp1 = new GroupBD();
        // The read-only type text starts as "Server" in this layout until populateUI overwrites
        // it.
        _strVLANType.setVal("Server");
        if ((_action == ADD) || (_action == EDIT)) {
            // Row 0 holds the type across four columns. Row 1 holds IP at column 0 and mask at
            // column 4. Row 2 holds alias at column 0 and gateway at column 4.
            grp1.add(_enumVLANType, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(4).setGridheight(1)
                    .setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE)
                    .setInsets(0, 0, 0, 0));
        } else {
            grp1.add(_strVLANType, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(4).setGridheight(1)
                    .setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE)
                    .setInsets(0, 0, 0, 0));
        }
        new GroupBD();
        grp1.add(_ipAddress, new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(0.0)
                .setWeighty(0.0).setAnchor(AnchorType.NORTH).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        grp1.add(_subnetmask, new LayoutConstraints().setGridx(4).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(0.0)
                .setWeighty(0.0).setAnchor(AnchorType.NORTH).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        grp1.add(_aliasIpAddress, new LayoutConstraints().setGridx(0).setGridy(2).setGridwidth(1).setGridheight(1)
                .setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTH).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        // Forced true because the gateway field is always added here, so getGateway reads that
        // field even outside ADD and EDIT.
        _showPlainGateway = true;
        grp1.add(_plainGateway, new LayoutConstraints().setGridx(4).setGridy(2).setGridwidth(1).setGridheight(1).setWeightx(0.0)
                .setWeighty(0.0).setAnchor(AnchorType.NORTH).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        add(grp1);
    }

    private LayoutConstraints getConstraints(int gridx, int gridy) {
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(0.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.NORTH);
        constraints.setFill(FillType.NONE);
        constraints.setInsets(0, 0, 0, 0);
        return constraints;
    }

    public void clear() {
        // Null checks let clear run before constructUI. The mask is cleared to "" while the IP
        // fields are cleared to null, and the type goes back to CLIENT.
        if (_ipAddress != null) {
            _ipAddress.setVal((IPAddress) null);
        }
        if (_subnetmask != null) {
            _subnetmask.setVal("");
        }
        if (_aliasIpAddress != null) {
            _aliasIpAddress.setVal((IPAddress) null);
        }
        if (_mask != null) {
            _mask.setVal((String) null);
        }
        if (_plainGateway != null) {
            _plainGateway.setVal((IPAddress) null);
        }
        if (_enumVLANType != null) {
            _enumVLANType.setVal(CSMVlanType.CLIENT);
        }
    }

    public void populateUI(int vlan) {
        if (Descr.debugTopo) {
            Log.println("populateUI for " + this.getClass().getName() + " called");
        }
        // A VLAN missing from the blade leaves every field unchanged. Only type, IP and mask are
        // filled in, and alias and gateway are not.
        CSMVlan csmVlan = _csm.getCSMVlan(vlan);
        if (csmVlan == null) {
            return;
        }
        CSMVlanType type = csmVlan.getVlanType();
        // Any type other than CLIENT is displayed as Server.
        if (type == CSMVlanType.CLIENT) {
            if (_enumVLANType != null) {
                _enumVLANType.setVal(CSMVlanType.CLIENT);
            }
            if (_strVLANType != null) {
                _strVLANType.setVal("Client");
            }
        } else {
            if (_strVLANType != null) {
                _enumVLANType.setVal(CSMVlanType.SERVER);
            }
            if (_strVLANType != null) {
                _strVLANType.setVal("Server");
            }
        }
        if (csmVlan == null) {
            return;
        }
        // A null IP or mask in the model leaves the matching field holding its earlier value.
        if (csmVlan.getIPAddress() != null) {
            _ipAddress.setVal(new IPAddress(csmVlan.getIPAddress()));
        }
        if (csmVlan.getIPMask() != null) {
            _subnetmask.setVal(csmVlan.getIPMask());
        }
    }

    public void save(int vlan) throws Exception {
        if (Descr.debugTopo) {
            Log.println("Save action of CSMACTION " + _action);
        }
        // A new VLAN is added as built, and an existing one is edited through a clone.
        configureCSMVLAN(vlan);
    }

    public void validateConfig(int vlan) throws Exception {
        // Deletion needs no validation.
        if (_action == DELETE) {
            return;
        }
        // Building the VLAN here also updates _csmVlan and stamps _vserver with this VLAN id,
        // before anything is saved.
        CSMVlan csmVlan = getCSMVlan(vlan);
        CSMVlan dataModelCSMVlan = _csm.getCSMVlan(vlan);
        // The blade decides the kind of check: edit validation if it already has this VLAN, add
        // validation otherwise.
        if (dataModelCSMVlan != null) {
            // editCSMVlan test
            _csm.validateeditCSMVlan(csmVlan);
        } else {
            // add CSMVlan test
            _csm.validateaddCSMVlan(csmVlan);
        }
    }

    public boolean isConfigured(int vlan) {
        CSMVlan csmVlan = _csm.getCSMVlan(vlan);
        if (csmVlan == null) {
            return false;
        } else {
            return true;
        }
    }

    public void delete(int vlan) throws Exception {
        if (Descr.debugTopo) {
            Log.println("Deleting CSM Vlan interface");
        }
        // A VLAN missing from the blade is only logged, so deleting twice is harmless.
        CSMVlan csmVlan = _csm.getCSMVlan(vlan);
        if (csmVlan != null) {
            _csm.deleteCSMVlan(csmVlan);
        } else {
            if (Descr.debugTopo) {
                Log.println("Data model returned null interface for vlan " + vlan);
            }
        }
    }

    private CSMVlanType getType() {
        // Reads the editable enum field, even when performLayout displayed the read-only string
        // instead.
        return _enumVLANType.getVal();
    }

    public void setNextHopAddress(String nextHopAddress) {
        _gateway = nextHopAddress;
    }

    public String getGateway() {
        // The plain field wins when shown. Outside ADD and EDIT in a vertical layout this returns
        // null. Otherwise the field's text overwrites _gateway, replacing any value from
        // setNextHopAddress.
        if (_showPlainGateway) {
            if ((_action != ADD) && (_action != EDIT) && (_arrangement != HORIZONTAL))
                return null;
            else
                _gateway = _plainGateway.getStringVal();
        } else {
            // Without a panel, or with the panel's default selected, the result is _gateway as set
            // by setNextHopAddress, which may be null.
            if (_gwPanel == null) {
                if (Descr.debugTopo) {
                    Log.println("Error . This points to problem in Gateway panel construction.");
                }
            } else if (_gwPanel.isDefaultSelected()) {
                if (_gateway == null) {
                    if (Descr.debugTopo) {
                        Log.println("Error : gateway is not set by other panel.");
                    }
                }
            } else {
                // A non-default choice in the panel bypasses _gateway entirely.
                return _gwPanel.getGateway();
            }
        }
        return _gateway;
    }

    /**
     * Null or empty alias text gives no alias. Otherwise a new AliasIP is built on each call and
     * paired with the interface's subnet mask from getMask.
     */
    private AliasIP getAlias() throws DiceException {

        AliasIP aliasIP = null;
        if (Descr.debugTopo) {
            Log.println("Alias IP is " + _aliasIpAddress.getStringVal());
        }
        if ((_aliasIpAddress.getStringVal() == null) || (_aliasIpAddress.getStringVal().length() == 0)) { return null; }
        aliasIP = new AliasIP(_aliasIpAddress.getStringVal(), getMask());
        
        return aliasIP;
    }

    public CSMVlan getCSMVlan(int vlan) throws DiceException {
        CSMVlan dataModelCSMVlan = _csm.getCSMVlan(vlan);

        if (dataModelCSMVlan == null) {
            // A new VLAN takes its type from the enum field. The existing-VLAN branch below keeps
            // the cloned type, unlike configureCSMVLAN.
            CSMVlan csmVlan = new CSMVlan(vlan, getType(), _csm);
            csmVlan.setIPAddAndMask(_ipAddress.getStringVal(), _subnetmask.getStringVal());
            if (getAlias() != null) {
                csmVlan.addAlias(getAlias());
            }
            if (Descr.debugTopo) {
                Log.println(" Gateway value is " + getGateway());
            }
            // doesGatewayExist keeps a repeated call with the same gateway from adding it twice.
            // The alias, by contrast, is added on every call.
            if (getGateway() != null && getGateway().length() != 0) {
                if (!csmVlan.doesGatewayExist(getGateway())) {
                    csmVlan.addGateway(getGateway());
                }
            }
            // Both branches stamp the pending virtual server with this VLAN id.
            if (_vserver != null) {
                _vserver.setVlanId(vlan);
            }
            _csmVlan = csmVlan;
            return csmVlan;
        } else {
            CSMVlan clonedCSMVlan = null;
            try {
                // The UI values are applied to the clone, and its CSM context is pointed back at
                // _csm. Any cloning error becomes a DiceException with a fixed message after the
                // original message is logged.
                clonedCSMVlan = (CSMVlan) Cloner.deepClone(dataModelCSMVlan);
                clonedCSMVlan.setCSMContext(_csm);
            }catch (Exception ex) {
                Log.println("Cloning of CSMVlan Failed");
                Log.println(ex.getMessage());
                throw new DiceException("Cloning of CSMVlan Failed");
            }
            clonedCSMVlan.setIPAddAndMask(_ipAddress.getStringVal(), _subnetmask.getStringVal());
            if (Descr.debugTopo) {
                Log.println("Alias IP address is " + getAlias());
            }
            if (getAlias() != null) {
                clonedCSMVlan.addAlias(getAlias());
            }
            if (Descr.debugTopo) {
                Log.println(" Gateway value is " + getGateway());
            }
            if (getGateway() != null && getGateway().length() != 0) {
                if (!clonedCSMVlan.doesGatewayExist(getGateway())) {
                    clonedCSMVlan.addGateway(getGateway());
                }
            }
            if (_vserver != null) {
                _vserver.setVlanId(vlan);
            }
            _csmVlan = clonedCSMVlan;
            return clonedCSMVlan;
        }

    }

    public void configure(CSMVlan csmVlan) throws DiceException {
        // A null VLAN is ignored.
        if (csmVlan == null) {
            return;
        }
        // The matching device VLAN, if the VLAN model has one, is marked active before the CSM
        // VLAN is added or edited.
        VlanModel vm = (VlanModel) _csm.getServices()._device.lookupModel(VlanModel.class);
        Vlan v = vm.getVlan(csmVlan.getVlanId());
        if (v != null) {
            v.setStatus(VlanState.active);
        }

        CSMVlan dataModelCSMVlan = _csm.getCSMVlan(csmVlan.getVlanId());

        // The blade's current state, not _action, chooses add or edit.
        if (dataModelCSMVlan == null) {
            _csm.addCSMVlan(csmVlan);
        } else {
            _csm.editCSMVlan(csmVlan);
        }

        // The virtual server is added to the blade after the VLAN exists, carrying that VLAN's id.
        if (_vserver != null) {
            _vserver.setVlanId(csmVlan.getVlanId());
            C6KFWSM firewall = getFirewall();
            C6KFWSM fwModule = null;
            _csm.addVServer(_vserver);
            // A context firewall is judged by its parent FWSM module. A plain firewall leaves
            // fwModule null, so _avsp.configure runs.
            if (firewall instanceof FwContext) {
                fwModule = ((FwContext) firewall).getFWSM();
            }
            if (firewall != null) {
                // _avsp.configure is skipped only when a firewall exists and its module supports
                // virtualization, and it is never reached without a firewall.
                if ((fwModule == null) || (!fwModule.isVirtualizationSupported())) {
                    _avsp.configure();
                }
            }
        }
    }

    /**
     * Validates the given CSM VLANs and, with the firewall inside, redoes the ACL and NAT configuration of the
     * virtual server.
     */
    public void validateCSMVlan(CSMVlan[] csmVlans) throws DiceException {

        if (Descr.debugTopo) {
            Log.println("CSM Vlans passed are ------->");
            for (int count = 0; count < csmVlans.length; count++) {
                csmVlans[count].toPrint();
                Log.println("\n");
            }
        }

        // The last VLAN decides whether the whole array goes through add or edit validation. An
        // empty array throws ArrayIndexOutOfBoundsException here.
        CSMVlan lastCSMVlan = csmVlans[csmVlans.length - 1];
        CSMVlan dataModelCSMVlan = _csm.getCSMVlan(lastCSMVlan.getVlanId());

        if (dataModelCSMVlan == null) {
            // validate list of CSMVlans in the CSMValidadeAdd Logic
            _csm.validateaddCSMVlan(csmVlans);
        } else {
            // validate list of CSMVlans in the CSMValidadeEdit Logic
            _csm.validateeditCSMVlan(csmVlans);
        }
        // Any failure while redoing the ACL and NAT configuration is rewrapped as a DiceException
        // that tells the user to reopen the Add Virtual Server dialog.
        try {
            if (_avsp != null) {
                Log.println("Validating Local VIP address --------------------------------------------->");
                // The old ACL and NAT configuration is removed before it is rebuilt, so the new
                // configuration replaces it rather than adding to it.
                if (_vserver != null && _avsp.isFirewallInside()) {
                    // remove the earlier ACL and NAT config and configure it again
                    if (Descr.debugTopo) {
                        Log.println("Removing earlier ACL and NAT config in CSM---->");
                    }
                    _avsp.removeACLAndNatConfig();
                    _avsp.performNATAndACLConfig();
                }
            }
        } catch (Exception ex) {
            StringBuffer message = new StringBuffer(ex.getMessage() != null ? ex.getMessage() : ex.toString());
            message.append("\n");
            message.append("Correct the error by clicking \"Add Virtual Server\".");
            throw new DiceException(message.toString());
        }
    }

    /**
     * Validates the local VIP address of the virtual server and, with the firewall inside, the global VIP address.
     * @throws DiceException
     */
    public void checkLocalAndGlobalVIP() throws DiceException {
        // Nothing is checked until a virtual server has been chosen. The global VIP is checked
        // only when the firewall is inside.
        try {
            if (_avsp != null) {
                Log.println("Validating Local VIP address --------------------------------------------->");
                if (_vserver != null) {
                    _avsp.validateLocalVIPAddress();
                    if (_avsp.isFirewallInside()) {
                        _avsp.validateGlobalVIPAddress();
                    }
                }
            }
        } catch (Exception ex) {
            // The exception's message is used when present, otherwise its toString, followed by
            // the same hint shown by validateCSMVlan.
            StringBuffer message = new StringBuffer(ex.getMessage() != null ? ex.getMessage() : ex.toString());
            message.append("\n");
            message.append("Correct the error by clicking \"Add Virtual Server\".");
            throw new DiceException(message.toString());
        }
    }

    private void addCSMVlan(int vlan) throws DiceException {
        // getCSMVlan finds no existing VLAN on this path, so it builds a new one from the fields.
        _csm.addCSMVlan(getCSMVlan(vlan));
    }

    /**
     * A new VLAN is added as built from the UI. An existing one is edited through a deep clone. If
     * cloning fails, the failure is logged and a DiceException is thrown, so nothing is saved.
     */
    private void configureCSMVLAN(int vlan) throws DiceException {

        CSMVlan csmVlan = _csm.getCSMVlan(vlan);
        if (csmVlan == null) {
            addCSMVlan(vlan);
            return;
        } else {
            /*
             * The values from the UI are set on a clone of the data model instance.
             */
            CSMVlan clonedCSMVlan;
            try {
                clonedCSMVlan = (CSMVlan) Cloner.deepClone(csmVlan);
                clonedCSMVlan.setCSMContext(_csm);
            }catch (Exception ex) {
                Log.println("Cloning of CSMVlan Failed");
                Log.println(ex.getMessage());
                throw new DiceException("Cloning of CSMVlan Failed");
            }
            if (Descr.debugTopo)
                Log.println("VLAN type in edit VLAN is " + getType());

            // Unlike getCSMVlan, this edit path also replaces the stored type with the UI choice.
            // It leaves _csmVlan and the virtual server's VLAN id untouched.
            clonedCSMVlan.setVlanType(getType());
            clonedCSMVlan.setIPAddAndMask(_ipAddress.getStringVal(), _subnetmask.getStringVal());
            if (Descr.debugTopo) {
                Log.println("Alias IP address is " + getAlias());
            }
            if (getAlias() != null) {
                clonedCSMVlan.addAlias(getAlias());
            }
            if (Descr.debugTopo) {
                Log.println(" Gateway value is " + getGateway());
            }
            // An existing gateway equal to the entered one is not added again.
            if (getGateway() != null && getGateway().length() != 0) {
                if (!clonedCSMVlan.doesGatewayExist(getGateway())) {
                    clonedCSMVlan.addGateway(getGateway());
                }
            }
            _csm.editCSMVlan(clonedCSMVlan);
        }

    }

    public String[] getConsolidatedSummary(CSMVlan csmVlan) {
        // A null VLAN gives null here, whereas getSummary gives a single empty line.
        if (csmVlan == null) {
            return null;
        }

        Vector summaryContainer = new Vector();
        String[] vlanSummary = getSummary(csmVlan);
        for (int count = 0; count < vlanSummary.length; count++) {
            summaryContainer.addElement(vlanSummary[count]);
        }
        // Virtual server lines follow the VLAN lines and are present only when a virtual server
        // was chosen.
        String[] vServerSummary = getVirtualServerSummary();
        if (vServerSummary != null) {
            for (int count = 0; count < vServerSummary.length; count++) {
                summaryContainer.addElement(vServerSummary[count]);
            }
        }
        String[] summary = new String[summaryContainer.size()];
        summaryContainer.copyInto(summary);
        return summary;
    }

    public String[] getVirtualServerSummary() {
        if (_vserver != null) {
            // _vserver is set only after _avsp is created, so _avsp is non-null here.
            return _avsp.getSummary();
        } else {
            return null;
        }
    }

    /**
     * Lines carry &nbsp; indents, so they are meant for HTML display. Gateway and alias lines
     * appear only when their strings are non-null. A type other than CLIENT or SERVER prints as
     * "Type : null". A null VLAN gives a single empty line.
     */
    public String[] getSummary(CSMVlan csmVlan) {
        String[] summary = null;
        if (csmVlan == null) {
            summary = new String[] { "" };
            return summary;
        }

        String ifSummary = "VLAN Interface : " + Integer.toString(csmVlan.getVlanId());
        String vlanType = null;
        if (csmVlan.getVlanType() == CSMVlanType.CLIENT) {
            vlanType = CSMVlanType.CLIENT.getDescr();
        } else if (csmVlan.getVlanType() == CSMVlanType.SERVER) {
            vlanType = CSMVlanType.SERVER.getDescr();
        }

        String type = "&nbsp;&nbsp;Type : " + vlanType;
        String ipAddr = "&nbsp;&nbsp;IP Address - " + csmVlan.getIPAddress();
        String mask = "&nbsp;&nbsp;Mask - " + csmVlan.getIPMask();
        String gateway = "&nbsp;&nbsp;Gateway(s) : " + csmVlan.getGatewaysAsStr();
        String aliasIP = "&nbsp;&nbsp;Alias IP Address : " + csmVlan.getAliasesAsStr();

        Vector summaryContainer = new Vector();
        summaryContainer.addElement(ifSummary);
        summaryContainer.addElement(type);
        summaryContainer.addElement(ipAddr);
        summaryContainer.addElement(mask);
        // For example, a server VLAN with neither gateways nor aliases yields four lines:
        // interface, type, IP and mask.
        if (csmVlan.getGatewaysAsStr() != null) {
            summaryContainer.addElement(gateway);
        }
        if (csmVlan.getAliasesAsStr() != null) {
            summaryContainer.addElement(aliasIP);
        }

        summary = new String[summaryContainer.size()];
        summaryContainer.copyInto(summary);
        return summary;
    }

    /**
     * Removes the ACL and NAT configuration of the virtual server panel, if there is one.
     */
    public void removeACLAndNatConfig() throws DiceException {
        // Nothing happens when the dialog was never opened.
        if (_avsp != null) {
            _avsp.removeACLAndNatConfig();
        }
    }

    public int getSlotNumber() {
        return _csm.getSlotNumber();
    }

    public VServer getVServer() {
        return _vserver;
    }

    /**
     * Hook returning null here. With a firewall present, a null wizard lets the button open the
     * dialog without either preexisting-configuration check.
     */
    protected CSMVIPIf getWizard() {
        return null;
    }
}
