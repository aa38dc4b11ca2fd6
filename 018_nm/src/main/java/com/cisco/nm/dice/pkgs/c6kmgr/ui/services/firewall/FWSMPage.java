/*
 * Builds and refreshes a firewall service-module page. The page has an upper row holding a status
 * label or credential link plus Setup Wizard and PDM buttons. Below it sit a Module Details and
 * Service Details pair, then a VLAN group tree with a table panel and action buttons. construct()
 * assembles these in order and then fills the service fields, while constructVlanTable(DialogBD)
 * builds only the VLAN part, with Close and Help, for use inside a dialog. When the page is
 * registered as a listener, a model change only sets a dirty flag that mainGrponDisplay later acts
 * on, while blade population refreshes fields, buttons and the credential link at once.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards.FirewallSetup_Wizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards.MultiMode_FirewallSetup_Wizard;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * Listens to the module's services for model changes and to the module itself for blade
 * population.
 */
public class FWSMPage implements ModelChangeListener, BladePopListener
{

    /**
     * Created by constructTableButtons; mainGrponDisplay turns it on or off from the assign
     * table's selected row count.
     */
    AssignBtn _assignBtn = null;

    StdButtonBD _add = null;

    StdButtonBD _edit = null;

    StdButtonBD _delete = null;

    StdButtonBD _close = null;

    StdButtonBD _help = null;

    LabelBD _error = null;

    /**
     * Set only through constructVlanTable(DialogBD), and closed by the Close button; it is not set
     * when the VLAN table is embedded in the page.
     */
    DialogBD _parentDialog = null;

    ButtonBD _editBtn = null;

    ButtonBD _setupBtn = null;

    ButtonBD _pdmBtn = null;

    C6KFWSM _fwsm;

    Device _device;

    /**
     * Grid container of the page: row 0 holds the status cell and buttons, row 1 the detail
     * groups, and row 2 the VLAN group that rebuilds replace.
     */
    GroupBD _mainGroup;

    GroupBD _modGroup;

    GroupBD _rightGroup;

    GroupBD _leftGroup;

    /**
     * Rebuilds remove exactly this instance before adding a new one, so it must always reference
     * the group currently in _mainGroup.
     */
    GroupBD _vlanGroup;

    /**
     * Replaced on every constructVlanTable call; the same instance goes to the root and to each
     * VLAN group tree node, and is placed in the right-hand column.
     */
    GroupBD _tableGroup;

    /**
     * Set by modelChange and cleared by mainGrponDisplay after a rebuild, so several model changes
     * between displays lead to a single rebuild.
     */
    boolean _dmDirty = false;

    /**
     * False until constructServiceDetails runs; populateServiceDetails and refreshButtons return
     * at once while it is false, because before then the Edit button is not built and the service
     * fields are not in any group.
     */
    boolean _dispServDetails = false;

    /**
     * Chooses the panel that Add, Edit and Delete act on: _vgAssignGroup when true, _vgGroup when
     * false. No code in this class assigns it.
     */
    boolean _vgRootNodeSelected = false;

    VlanAssign _vgAssignGroup = null;

    VGTableGroup _vgGroup = null;

    TreeBD _vgTree = null;

    VGTreeRootBD _vgRootNode = null;

    /**
     * These start as unattached instances. constructServiceDetails and constructModuleDetails
     * replace most of them with the instances actually added to groups, so only values written
     * after those calls appear on screen.
     */
    StringFieldBD _status = new StringFieldBD();

    StringFieldBD _hName = new StringFieldBD();

    StringFieldBD _dName = new StringFieldBD();

    StringFieldBD _pdmVersion = new StringFieldBD();

    StringFieldBD _fwMode = new StringFieldBD();

    StringFieldBD _cpuUsage = new StringFieldBD();

    StringFieldBD _memUsage = new StringFieldBD();

    StringFieldBD _noOfFwInt = new StringFieldBD();

    /**
     * Replaced and added to Service Details only when isMgmtIPAddressAllowed() is true, and every
     * write to it is guarded by the same check.
     */
    StringFieldBD _mgmtIP = new StringFieldBD();

    StringFieldBD _noOfVlan = new StringFieldBD();

    StringFieldBD _httpServer = new StringFieldBD();

    StringFieldBD _totalMem = new StringFieldBD();

    StringFieldBD _totalFlash = new StringFieldBD();

    /**
     * Non-null only if constructCredLink ran, which happens when the blade was up but not fully
     * populated as the upper row was built; bladePopulated uses this to decide whether to remove
     * it.
     */
    CredLinkLabel _credLink = null;

    /** Creates a new instance of FWSMPage */
    public FWSMPage(Device dev, C6KFWSM fwsm, boolean addListener) {
        _device = dev;
        _fwsm = fwsm;
        // With addListener false, this module never calls modelChange or bladePopulated on the
        // page, so the dirty flag stays false and only button actions refill the page.
        if (addListener) {
            if (Descr.service)
                Log.println("Adding Service Change Listener");
            _fwsm.getServices().addChangeListener(this);
            if (Descr.service)
                Log.println("Adding Blade Population Listener");
            _fwsm.addPopListener(this);
        }
    }// FWSMPage

    /**
     * Refresh the buttons based on the settings
     */
    void refreshButtons() {
        if (!_dispServDetails)
            return;
        // Edit and Setup Wizard follow the same rule: enabled only when the module is both
        // accessible and supported. The PDM button is not touched here.
        if (_fwsm.isAccessible() && _fwsm.isSupported())
            _editBtn.setEnabled(true);
        else
            _editBtn.setEnabled(false);
        // Enable/Disable Setup Wizard button only if FWSM is accessible and supported
        if (_fwsm.isAccessible() && _fwsm.isSupported())
            _setupBtn.setEnabled(true);
        else
            _setupBtn.setEnabled(false);
    }// refreshButtons

    /**
     * Construct the Service button
     * 
     * @return ButtonBD
     */
    public ButtonBD constructEditBtn() {
        _editBtn = new StdGroupButtonBD(ButtonType.EDIT) {

            public void m$action() {
                // Each click opens a new ServiceEditDlg, bound to the same module object this page
                // displays.
                ServiceEditDlg dlg = new ServiceEditDlg(_fwsm);
                dlg.open();

                // Update the Page only if user clicks OK
                if (dlg.getAction() == 0)
                    populateServiceDetails();
            }
        };

        // The initial enabled state uses the same accessible-and-supported rule that
        // refreshButtons reapplies after blade population.
        if (_fwsm.isAccessible() && _fwsm.isSupported())
            _editBtn.setEnabled(true);
        else
            _editBtn.setEnabled(false);
        return _editBtn;
    }// constructEditBtn

    /**
     * Construct the Setup Wizard button
     * 
     * @return ButtonBD
     */
    public ButtonBD constructSetupBtn() {
        _setupBtn = new ButtonBD() {

            public void m$action() {
                // Launch the single mode or the multi mode wizard
                if (_fwsm.isVirtualizationSupported() == false) {
                    FirewallSetup_Wizard fsw = new FirewallSetup_Wizard(_device, _fwsm);
                    fsw.construct();
                    fsw.open();

                }// if !_fwsm.isVirtualizationSupported()
                else {
                    MultiMode_FirewallSetup_Wizard mfsw = new MultiMode_FirewallSetup_Wizard(_device, _fwsm);
                    mfsw.construct();
                    mfsw.open();
                }

                // Runs after open() returns. It refills the service fields and rebuilds the VLAN
                // group from the module's current groups, the same steps mainGrponDisplay takes
                // when dirty, but without clearing _dmDirty.
                populateServiceDetails();

                // The old group is removed by reference before the field is reassigned, otherwise
                // the stale group would stay in the grid. The replacement goes to row 2, spanning
                // the remaining width and height.
                _mainGroup.remove(_vlanGroup);
                _vlanGroup = constructVlanTable(true);
                _mainGroup.add(_vlanGroup, new LayoutConstraints().setGridx(0).setGridy(2).setGridwidthRemainder().setGridheightRemainder()
                    .setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
                _mainGroup.refresh();
            }
        };

        _setupBtn.setLabel("Setup Wizard");
        if (_fwsm.isAccessible() && _fwsm.isSupported())
            _setupBtn.setEnabled(true);
        else
            _setupBtn.setEnabled(false);

        return _setupBtn;
    }// constructSetupBtn

    /**
     * Launch PDM for Service Manager panel
     * 
     * @return ButtonBD
     */
    public ButtonBD constructPDMBtn() {
        _pdmBtn = new ButtonBD() {
            public void m$action() {
                try {
                    // A DiceException is shown in an error dialog with the exception's message
                    // instead of leaving the button action. This button's enabled state is never
                    // changed in this class.
                    Util.launchDeviceManager(_fwsm, "Launch Pix Device Manager Warning");
                } catch (DiceException ex) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Launch Pix Device Manager Error", ex.getMessage());
                }
            }

        };
        _pdmBtn.setLabel("Launch PDM");
        return _pdmBtn;
    }// constructPDMBtn

    void constructUpperButtons() {
        // Column 0 of row 0 depends on two flags. A down blade, in any state, shows the blade-down
        // label; an up blade that is not fully populated shows the credential link; an up, fully
        // populated blade leaves the cell empty.
        if (_fwsm.getState() != BladeState.FULLYPOPULATED) {
            if (!_fwsm.isUp())
                _mainGroup.add(constructBladeDown(), new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0)
                    .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
            else
                _mainGroup.add(constructCredLink(), new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0)
                    .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        } else if (!_fwsm.isUp())
            _mainGroup.add(constructBladeDown(), new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0)
                .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

        // Setup Wizard sits in column 1 with horizontal weight 1.0, and PDM in column 2 with
        // weight 0.0, both anchored top-right.
        _mainGroup.add(constructSetupBtn(), new LayoutConstraints().setGridx(1).setGridy(0).setGridheight(1).setGridwidth(1).setWeighty(0.0).setWeightx(1.0)
            .setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE).setInsets(5, 5, 0, 5));
        _mainGroup.add(constructPDMBtn(), new LayoutConstraints().setGridx(2).setGridy(0).setGridheight(1).setGridwidth(1).setWeighty(0.0).setWeightx(0.0)
            .setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE).setInsets(5, 5, 0, 5));

    }

    /**
     * This method enables the checking whether anything has changed before the display of the panel
     */
    public void mainGrponDisplay() {
        if (Descr.service)
            Log.println("onDisplay called");

        // This Assign check runs on every call, before the dirty test. With the root node
        // selected, 2 selected rows enable the button and 0 disable it.
        if ((_vgRootNodeSelected) && (_vgAssignGroup != null) && (_assignBtn != null)) {
            if (_vgAssignGroup._table.getSelectedRowCount() >= 1)
                _assignBtn.setEnabled(true);
            else
                _assignBtn.setEnabled(false);
        }

        // With no model change since the last rebuild, the fields and the VLAN group are left as
        // they are.
        if (!_dmDirty)
            return;
        populateServiceDetails();

        _mainGroup.remove(_vlanGroup);
        _vlanGroup = constructVlanTable(true);
        _mainGroup.add(_vlanGroup, new LayoutConstraints().setGridx(0).setGridy(2).setGridwidthRemainder().setGridheightRemainder().setWeightx(1.0)
            .setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        _mainGroup.refresh();
        // Cleared last, once the new VLAN group is in place.
        _dmDirty = false;
    }

    /**
     * Construct the panel
     * 
     * @return GroupBD
     */
    public GroupBD construct() {
        // Order matters here. The upper buttons come first so _setupBtn exists, then
        // constructUpperGroup sets _dispServDetails and builds _editBtn, and only then
        // populateServiceDetails runs, which would otherwise return early.
        _mainGroup = new FWSMPageGroupBD(this);
        _mainGroup.setHelpTag("fwsm_view");
        constructUpperButtons();

        // Construct the top group
        _mainGroup.add(constructUpperGroup(), new LayoutConstraints().setGridx(0).setGridy(1).setGridwidthRemainder().setGridheight(1).setWeightx(1.0)
            .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

        // Construct the VLAN table
        _vlanGroup = constructVlanTable(true);
        // Added without constraints here, whereas later rebuilds place the replacement at grid row
        // 2 with explicit constraints.
        _mainGroup.add(_vlanGroup);

        populateServiceDetails();
        return _mainGroup;
    }// construct

    /**
     * Remove the CredLink when the blade is fully populated
     */
    void refreshCredLink() {
        // Only a fully populated blade drops the link; otherwise the link stays until a later
        // population event finds the blade fully populated.
        if (_fwsm.getState() == BladeState.FULLYPOPULATED) {
            _mainGroup.remove(_credLink);
            _mainGroup.refresh();
        }
    }// refreshCredLink

    /**
     * Construct bladedown label
     */
    LabelBD constructBladeDown() {
        Object[] errArgs = { _fwsm.getBladeName() };
        // Example: a blade name of Blade3 yields "Blade3 is not up. Please bring it up and click
        // Refresh." The pattern has no apostrophes, which MessageFormat would treat as quotes.
        String errMessage = MessageFormat.format("{0} is not up. Please bring it up and click Refresh.", errArgs);
        LabelBD down = new LabelBD();
        down.setText(errMessage);
        return down;
    }// constructBladeDown

    /**
     * Construct the CredLink for accessing FWSM
     * 
     * @return CredlinkLabel
     */
    CredLinkLabel constructCredLink() {
        // Example: slot 3 produces "Cannot access Firewall: Slot 3. Enter Credentials." The label
        // is kept in _credLink so refreshCredLink can remove it later.
        Object[] errArgs = { "Firewall: " + "Slot " + String.valueOf(_fwsm.getSlotNumber()) };
        String errMessage = MessageFormat.format("Cannot access {0}. Enter Credentials.", errArgs);
        _credLink = new CredLinkLabel(_device, errMessage, "Enter Credentials.");
        return _credLink;
    }// constructCredLink

    GroupBD constructUpperGroup() {
        _modGroup = new GroupBD();
        // With the horizontal layout, add order puts Module Details on the left and Service
        // Details on the right.
        _modGroup._layoutMode = Orientation.HORIZONTAL;

        _modGroup.add(constructModuleDetails());
        _modGroup.add(constructServiceDetails());
        return _modGroup;
    }// constructUpperGroup

    void populateDownFields() {
        Module fwsmMod = _fwsm.getModuleDetails();

        // Status is the only value here taken from the module record; the other service values
        // read "Not Available". The VLAN count is left to populateServiceDetails.
        _status.setVal("" + fwsmMod._status);
        _hName.setVal("Not Available");
        _dName.setVal("Not Available");
        _pdmVersion.setVal("Not Available");
        _fwMode.setVal("Not Available");
        if (_fwsm.isMgmtIPAddressAllowed())
            _mgmtIP.setVal("Not Available");
        _cpuUsage.setVal("Not Available");
        _memUsage.setVal("Not Available");
        _noOfFwInt.setVal("Not Available");
        _httpServer.setVal("Not Available");
        _totalMem.setVal("Not Available");
        _totalFlash.setVal("Not Available");
    }

    /**
     * Populate the Right hand side details
     */
    void populateServiceDetails() {
        if (!_dispServDetails)
            return;

        // Fetched up front, but only the fully populated branch reads it directly.
        Module fwsmMod = _fwsm.getModuleDetails();

        // Branches in order: a down blade first, whatever its state; then fully populated and
        // supported gets live values; then partially populated and supported gets the down
        // placeholders; then any unsupported blade gets "Not Supported" with the reason as
        // tooltip. A supported blade in any other state keeps its current field values.
        if (!_fwsm.isUp()) {
            populateDownFields();
        } else if ((_fwsm.getState() == BladeState.FULLYPOPULATED) && _fwsm.isSupported()) {
            _status.setVal("" + fwsmMod._status);
            _hName.setVal(_fwsm.getHostName());
            _dName.setVal(_fwsm.getDomainName());
            _pdmVersion.setVal(_fwsm.getPDMVersion());
            _fwMode.setVal(_fwsm.getModeAsStr());
            if (_fwsm.isMgmtIPAddressAllowed())
                _mgmtIP.setVal(_fwsm.getMgmtIPAsStr());

            // Numbers become text by string concatenation; for example, a used-memory value of 42
            // shows as "42%".
            _cpuUsage.setVal("" + _fwsm.getCPUUsage());
            _memUsage.setVal("" + _fwsm.getUsedMemoryPercentage() + "%");
            // In virtualized mode the count field shows the number of contexts instead. The HTTP
            // server field, which constructServiceDetails adds only in non-virtualized mode, is
            // not written.
            if (_fwsm.isVirtualizationSupported() == false) {
                FwInterface[] fwInt = _fwsm.getFwInterfaces();
                // A null interface array counts as zero: null shows "0" and three interfaces show
                // "3".
                if (fwInt == null)
                    _noOfFwInt.setVal("0");
                else
                    _noOfFwInt.setVal(String.valueOf(fwInt.length));
                if (_fwsm.getHTTPServerStatus() == true)
                    _httpServer.setVal("Enabled");
                else
                    _httpServer.setVal("Disabled");
            }
            else {

                _noOfFwInt.setVal(String.valueOf(_fwsm.getFwContextsCount()));

            }// else part of the _fwsm.isVirtualizationSupported()
            _totalMem.setVal("" + _fwsm.getTotalMemory());
            _totalFlash.setVal(_fwsm.getFlashMB());

        } else if ((_fwsm.getState() == BladeState.PARTIALLYPOPULATED) && _fwsm.isSupported()) {
            populateDownFields();
        } else if (!_fwsm.isSupported()) {
            // Every field gets the same reason as its tooltip; _status keeps its previous value in
            // this branch.
            String unSupReason = _fwsm.getUnSupportedReason();
            _hName.setVal("Not Supported");
            _hName.setToolTip(unSupReason);
            _dName.setVal("Not Supported");
            _dName.setToolTip(unSupReason);
            _pdmVersion.setVal("Not Supported");
            _pdmVersion.setToolTip(unSupReason);
            _fwMode.setVal("Not Supported");
            _fwMode.setToolTip(unSupReason);
            if (_fwsm.isMgmtIPAddressAllowed()) {
                _mgmtIP.setVal("Not Supported");
                _mgmtIP.setToolTip(unSupReason);
            }
            _cpuUsage.setVal("Not Supported");
            _cpuUsage.setToolTip(unSupReason);
            _memUsage.setVal("Not Supported");
            _memUsage.setToolTip(unSupReason);
            _noOfFwInt.setVal("Not Supported");
            _noOfFwInt.setToolTip(unSupReason);
            if (_fwsm.isVirtualizationSupported() == false) {
                _httpServer.setVal("Not Supported");
                _httpServer.setToolTip(unSupReason);
            }
            _totalMem.setVal("Not Supported");
            _totalMem.setToolTip(unSupReason);
            _totalFlash.setVal("Not Supported");
            _totalFlash.setToolTip(unSupReason);
        }

        // The assigned VLAN count is refreshed after every branch, even for a down or unsupported
        // blade. Null means none, so VLANs {10, 20, 30} show "3".
        int[] fwVlan = _fwsm.getAllAssignedVlans();
        if (fwVlan == null)
            _noOfVlan.setVal("0");
        else
            _noOfVlan.setVal(String.valueOf(fwVlan.length));
    }

    GroupBD constructServiceDetails() {
        // Set first, so any later populateServiceDetails call writes into the fields created
        // below.
        _dispServDetails = true;

        _rightGroup = new GroupBD();
        _rightGroup.setLabel("Service Details");

        // Each field is a fresh read-only instance, stored in the shared field before being added,
        // so later writes go to the instance that is shown.
        _hName = new StringFieldBD();
        _hName.setAlias("Host Name:");
        _hName._options.incl(FieldOption.READONLY);
        _rightGroup.add(_hName);

        _dName = new StringFieldBD();
        _dName.setAlias("Domain Name:");
        _dName._options.incl(FieldOption.READONLY);
        _rightGroup.add(_dName);

        _pdmVersion = new StringFieldBD();
        _pdmVersion.setAlias("PDM Version:");
        _pdmVersion._options.incl(FieldOption.READONLY);
        _rightGroup.add(_pdmVersion);

        _fwMode = new StringFieldBD();
        _fwMode.setAlias("Firewall Mode:");
        _fwMode._options.incl(FieldOption.READONLY);
        _rightGroup.add(_fwMode);

        if (_fwsm.isMgmtIPAddressAllowed()) {
            _mgmtIP = new StringFieldBD();
            _mgmtIP.setAlias("Management IP Address:");
            _mgmtIP._options.incl(FieldOption.READONLY);
            _rightGroup.add(_mgmtIP);
        }

        _cpuUsage = new StringFieldBD();
        _cpuUsage.setAlias("CPU Usage:");
        _cpuUsage._options.incl(FieldOption.READONLY);
        _rightGroup.add(_cpuUsage);

        _memUsage = new StringFieldBD();
        _memUsage.setAlias("Memory Usage:");
        _memUsage._options.incl(FieldOption.READONLY);
        _rightGroup.add(_memUsage);

        _noOfFwInt = new StringFieldBD();
        // The label follows virtualization support at construction time; updateSvcDetails can
        // later switch it to the contexts label.
        if (_fwsm.isVirtualizationSupported()) {
            _noOfFwInt.setAlias("Number of Firewall Contexts:");
        } else
            _noOfFwInt.setAlias("Number of Firewall Interfaces:");
        _noOfFwInt._options.incl(FieldOption.READONLY);
        _rightGroup.add(_noOfFwInt);

        _noOfVlan = new StringFieldBD();
        _noOfVlan.setAlias("Number of Assigned VLANs:");
        _noOfVlan._options.incl(FieldOption.READONLY);
        _rightGroup.add(_noOfVlan);

        _httpServer = new StringFieldBD();
        _httpServer.setAlias("HTTP Server:");

        // The field is created and marked read-only even in virtualized mode, so the field
        // reference is never stale; it is only added to the group in non-virtualized mode.
        _httpServer._options.incl(FieldOption.READONLY);
        // HTTP Server is valid for non vfw mode only
        if (_fwsm.isVirtualizationSupported() == false) {
            _rightGroup.add(_httpServer);
        }

        // The Edit button goes to column 1, row 9, spanning the remaining width and anchored
        // top-right.
        _rightGroup.add(constructEditBtn(), new LayoutConstraints().setGridx(1).setGridy(9).setGridheight(1).setGridwidthRemainder().setWeighty(1.0)
            .setWeightx(1.0).setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE).setInsets(2, 2, 2, 2));
        return _rightGroup;
    }// constructServiceDetails

    GroupBD constructModuleDetails() {
        // Descriptor, model, slot, status and version values are read once from the module record
        // and kept only in locals, so later refreshes do not update them. Total memory and flash
        // are kept in fields and stay empty until populateServiceDetails fills them.
        Module fwsmMod = _fwsm.getModuleDetails();
        _leftGroup = new GroupBD();
        _leftGroup.setLabel("Module Details");

        StringFieldBD descriptor = new StringFieldBD();
        descriptor.setAlias("Descriptor:");
        descriptor.setVal(fwsmMod._descr);
        descriptor._options.incl(FieldOption.READONLY);
        _leftGroup.add(descriptor);

        StringFieldBD model = new StringFieldBD();
        model.setAlias("Model:");
        model.setVal(fwsmMod._model);
        model._options.incl(FieldOption.READONLY);
        _leftGroup.add(model);

        StringFieldBD slotNo = new StringFieldBD();
        slotNo.setAlias("Slot Number:");
        slotNo.setVal(String.valueOf(fwsmMod._slotNumber));
        slotNo._options.incl(FieldOption.READONLY);
        _leftGroup.add(slotNo);

        StringFieldBD _status = new StringFieldBD();
        _status.setAlias("Status:");
        _status.setVal("" + fwsmMod._status);
        _status._options.incl(FieldOption.READONLY);
        _leftGroup.add(_status);

        StringFieldBD swVer = new StringFieldBD();
        swVer.setAlias("Software Version:");
        swVer.setVal(fwsmMod._swVersion);
        swVer._options.incl(FieldOption.READONLY);
        _leftGroup.add(swVer);

        StringFieldBD hwVer = new StringFieldBD();
        hwVer.setAlias("Hardware Version:");
        hwVer.setVal(fwsmMod._hwVersion);
        hwVer._options.incl(FieldOption.READONLY);
        _leftGroup.add(hwVer);

        StringFieldBD fwVer = new StringFieldBD();
        fwVer.setAlias("Firmware Version:");
        fwVer.setVal(fwsmMod._fwVersion);
        fwVer._options.incl(FieldOption.READONLY);
        _leftGroup.add(fwVer);

        StringFieldBD serialNo = new StringFieldBD();
        serialNo.setAlias("Serial Number:");
        serialNo.setVal(fwsmMod._serialNo);
        serialNo._options.incl(FieldOption.READONLY);
        _leftGroup.add(serialNo);

        _totalMem = new StringFieldBD();
        _totalMem.setAlias("Total Memory:");
        _totalMem._options.incl(FieldOption.READONLY);
        _leftGroup.add(_totalMem);

        _totalFlash = new StringFieldBD();
        _totalFlash.setAlias("Total Flash:");
        _totalFlash._options.incl(FieldOption.READONLY);
        _leftGroup.add(_totalFlash);

        return _leftGroup;
    }// constructModuleDetails

    public void updateSvcDetails() {
        // Applies the virtualized layout after the fact: it drops the HTTP server field and
        // relabels the count as contexts. It needs _rightGroup from constructServiceDetails, and
        // it does nothing when virtualization is unsupported, so it never adds the field back.
        if (_fwsm.isVirtualizationSupported()) {
            _rightGroup.remove(_httpServer);
            _noOfFwInt.setAlias("Number of Firewall Contexts:");
        }
    }

    /**
     * @see com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener#bladePopulated(Blade)
     */
    public void bladePopulated(Blade blade) {
        if (Descr.service)
            Log.println("Blade population detected");
        // Refills the fields, reapplies button enablement, adjusts for virtualization, then drops
        // the credential link if one was built. Unlike modelChange, this acts at once rather than
        // waiting for mainGrponDisplay.
        populateServiceDetails();
        refreshButtons();
        updateSvcDetails();
        if (_credLink != null)
            refreshCredLink();
    }// bladePopulated

    /**
     * @see com.cisco.nm.dice.ModelChangeListener#modelChange(ModelController)
     */
    public void modelChange(ModelController mc) {
        if (Descr.service)
            Log.println("Service change detected");
        // Only marks the page dirty; the refill and the VLAN group rebuild happen later in
        // mainGrponDisplay.
        _dmDirty = true;
    }// modelChange

    /**
     * This method constructs the Assign Vlan UI
     */
    public GroupBD constructVlanTable(DialogBD parentDialog) {
        // Stores the dialog so Close can shut it. Passing false selects the dialog layout: no
        // group title, and Close and Help are included.
        this._parentDialog = parentDialog;

        return constructVlanTable(false);
    }

    /**
     * This method constructs the VLAN table
     */
    public GroupBD constructVlanTable(boolean showGroupTitle) {
        GroupBD vlanGroup = new GroupBD();
        GroupBD treeGroup = new GroupBD();
        // A new _tableGroup is made on each call. Nodes built below receive this instance, while
        // nodes from earlier calls keep the previous one.
        _tableGroup = new GroupBD();

        if (showGroupTitle)
            vlanGroup.setLabel("VLAN Groups");

        // The shown root is a plain node labeled "Firewall VLAN Groups" whose only child is
        // _vgRootNode, and each VlanGroup from the services becomes a child of _vgRootNode.
        TreeNodeBD root = new TreeNodeBD();

        root.setAlias("Firewall VLAN Groups");

        _vgRootNode = new VGTreeRootBD(_fwsm, _tableGroup, this);
        VlanGroup[] vg = _fwsm.getServices().getVlanGroups();
        TreeNodeBD node;
        // A null group array leaves _vgRootNode with no children.
        if (vg != null) {
            for (int i = 0; i < vg.length; i++) {
                node = new VGTreeNodeBD(_fwsm, vg[i], _tableGroup, this);
                _vgRootNode.addChild(node);
            }
        }
        root.addChild(_vgRootNode);
        _vgRootNode.sort(true);

        // Captured as a final local so that the tree's display hook keeps expanding its own root
        // even after a later call replaces the _vgRootNode field.
        final TreeNodeBD finalTreeNode = _vgRootNode;

        _vgTree = new TreeBD() {
            // Re-expands the VLAN group branch each time the tree is displayed, in addition to the
            // expansion done right after setRoot.
            public void g$onDisplay() {
                if (Descr.service)
                    Log.println("onDisplay called for tree");
                expandTree(finalTreeNode);
            }
        };
        _vgTree.setRoot(root);
        _vgTree.expandTree(_vgRootNode);
        treeGroup.add(_vgTree, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(.15).setWeighty(1.0)
            .setFill(FillType.BOTH).setAnchor(AnchorType.NORTHWEST));

        // The tree column has horizontal weight 0.25, against 1.0 for the table column beside it.
        vlanGroup.add(treeGroup, new LayoutConstraints().setGridx(0).setGridy(0).setGridheight(1).setGridwidth(1).setWeighty(1.0).setWeightx(.25)
            .setAnchor(AnchorType.NORTHEAST).setFill(FillType.BOTH));

        vlanGroup.add(_tableGroup, new LayoutConstraints().setGridx(1).setGridy(0).setGridheight(1).setGridwidth(1).setWeighty(1.0).setWeightx(1.0)
            .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

        // The buttons row sits at grid row 1 and spans both columns, below the tree and the table.
        GroupBD bGroup = constructButtonsGroup(showGroupTitle);
        vlanGroup.add(bGroup, new LayoutConstraints().setGridx(0).setGridy(1).setGridheight(1).setGridwidthRemainder().setWeighty(0.0).setWeightx(1.0)
            .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

        return vlanGroup;
    }// constructVlanTable

    /*
     * Add the node to the defaultmodel identified by the vgId and sort the vlan groups.
     */
    void addNodeWithVgId(int vgId) {
        // Looks up the VlanGroup by id and wires the new node to the current _tableGroup, then
        // re-sorts and refreshes the tree. It requires a prior constructVlanTable call so that
        // _vgRootNode and _vgTree exist.
        TreeNodeBD node = new VGTreeNodeBD(_fwsm, _fwsm.getServices().getVGFromVGId(vgId), _tableGroup, this);
        _vgRootNode.addChild(node);
        _vgRootNode.sort(true);
        _vgTree.refresh();
    }

    /*
     * Method to set selection on rows specified in the argument.
     */
    void selectRowsInVGTable(int[] rows) {
        // Calls setSelectedRow once per index, in array order. An empty array makes no calls, and
        // a null array throws NullPointerException; _vgAssignGroup must already be set.
        for (int i = 0; i < rows.length; i++) {
            _vgAssignGroup._table.setSelectedRow(rows[i]);
        }
    }

    /*
     * Method to set selection on the row specified in the argument.
     */
    void selectRowInVGTable(int row) {
        _vgAssignGroup._table.setSelectedRow(row);
    }

    /*
     * Method to set selection on the VG specified in the argument.
     */
    void selectVGInVGTable(int vgId) {
        // Converts the VLAN group id to a row index through the table's _vgId lookup, boxing the
        // id as an Integer, then selects that row.
        _vgAssignGroup._table.setSelectedRow(_vgAssignGroup._vgId.getRowIndex(new Integer(vgId)));
    }

    /*
     * Remove the node corresponding to vgId specified in the argument.
     */
    void removeNodeWithVgId(int vgId) {
        // Nodes are matched by label against the decimal id, so vgId 12 matches a node labeled
        // "12". Only the first match is removed, and the tree refreshes only when a match is
        // found.
        TreeNodeBD[] nodeArr = _vgRootNode.getAllChildren();
        if ((nodeArr == null) || (nodeArr.length == 0))
            return;

        for (int i = 0; i < nodeArr.length; i++) {
            if (nodeArr[i]._label.equals(String.valueOf(vgId))) {
                _vgRootNode.removeChild(nodeArr[i]);
                _vgTree.refresh();
                break;
            }
        }
    }

    GroupBD constructButtonsGroup(boolean showGroupTitle) {
        GroupBD legend = new GroupBD();

        GroupBD labelGroup = new GroupBD();

        // A warning legend with an image; it starts hidden and no code in this class makes it
        // visible.
        _error = new LabelBD();
        _error.setImage(Descr.getInstance().getResource("images/warning10.gif"));
        _error.setText("Misconfigured VLAN\n ");

        // The page layout passes a longer sizing string than the dialog layout, giving the label
        // more width when the table is embedded.
        if (showGroupTitle)
            _error.setWidth("Misconfigured VLANXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        else
            _error.setWidth("Misconfigured VLANXXXXXXXXXXXXX");
        legend._layoutMode = Orientation.HORIZONTAL;
        labelGroup.add(_error, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(0.0)
            .setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

        legend.add(labelGroup, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(0.0)
            .setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

        _error.setVisible(false);
        // The buttons sit in column 1 with zero horizontal weight, anchored top-right beside the
        // legend label.
        legend.add(constructTableButtons(showGroupTitle), new LayoutConstraints().setGridx(1).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.0)
            .setWeighty(0.0).setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE));

        return legend;
    }// constructButtonsGroup

    /**
     * Construct the VLAN table buttons (Close, Assign, Add, Edit, Delete, Help)
     */
    ButtonGroupBD constructTableButtons(boolean showGroupTitle) {
        _assignBtn = new AssignBtn(_fwsm, this);
        _assignBtn.setEnabled(false);

        // Add, Edit and Delete send the click to the assign panel when the root node is selected
        // and to the VLAN group panel otherwise, so the chosen panel must be set by the time of
        // the click.
        _add = new StdButtonBD(ButtonType.ADD) {
            public void m$action() {
                if (_vgRootNodeSelected)
                    _vgAssignGroup.addUI();
                else
                    _vgGroup.addUI();
            } // action
        };

        _add.setLabel("Add");

        _edit = new StdButtonBD(ButtonType.EDIT) {
            public void m$action() {

                if (_vgRootNodeSelected)
                    _vgAssignGroup.editUI();
                else
                    _vgGroup.editUI();
            } // action
        };

        _edit.setLabel("Edit");
        // Edit and Delete start disabled while Add starts enabled, and no code in this class
        // changes Edit or Delete afterwards.
        _edit.setEnabled(false);

        _delete = new StdButtonBD(ButtonType.DELETE) {
            public void m$action() {

                if (_vgRootNodeSelected)
                    _vgAssignGroup.deleteUI();
                else
                    _vgGroup.deleteUI();
            } // action
        };
        _delete.setLabel("Delete");
        _delete.setEnabled(false);

        _close = new StdButtonBD(ButtonType.CLOSE) {
            public void m$action() {
                // showGroupTitle is captured from the parameter; in the page layout Close is not
                // shown, and this check also keeps it from closing _parentDialog.
                if (!showGroupTitle)
                    _parentDialog.close();
            }
        };

        _close.setLabel("Close");

        _help = new StdButtonBD(ButtonType.HELP);
        _help.setLabel("Help");
        ButtonGroupBD buttonGroup;
        // The page layout shows four buttons, while the dialog layout adds Close first and Help
        // last and gives Help the VLAN group help tag.
        if (showGroupTitle) {
            // Skip Close,Help buttons when the table is shown in the page itself.
            ButtonBD[] buttons = { _assignBtn, _add, _edit, _delete };
            buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
            buttonGroup.add(buttons);
        }// if

        else {
            // The table is shown in a dialog.
            ButtonBD[] buttons = { _close, _assignBtn, _add, _edit, _delete, _help };
            _help.setHelpTag("fwsm_vg_mgm");
            buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
            buttonGroup.add(buttons);
        }
        return buttonGroup;
    }// constructTableButtons

}// FWSMPage
