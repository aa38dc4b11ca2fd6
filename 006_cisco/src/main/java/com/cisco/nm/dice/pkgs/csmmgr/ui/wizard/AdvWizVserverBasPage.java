/*
 * Builds and validates the wizard step that picks or creates a virtual server and edits its
 * virtual IP address, mask, allowed VLAN, protocol, port and service type. The constructor looks
 * up the device's data models, then construct() lays out the widgets; a menu button selects an
 * existing server or names a new one, and populateVserver copies that server's settings into the
 * fields. setVipFields keeps the protocol, port and service-type fields enabled and visible to
 * match the current VIP and protocol text, and runs on display and on each VIP or protocol change.
 * save() validates the fields into a VServer copy and, once every check passes or the user
 * confirms taking a running server out of service, stores the name, model and copy on the wizard;
 * getSummary renders the same fields as seven text lines.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.IPRules;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

/**
 * Page state lives in fields shared by the menu actions, populateVserver, save and getSummary.
 * Every getWizard() call in this class is cast to SLBAdvancedWizardCreation, so the page assumes
 * that wizard hosts it.
 */
public class AdvWizVserverBasPage extends CsmWizardPage {

    // DICE Data models
    Device _device;
    /**
     * Read only by getAllVlans, which offers a "Local" entry when this containment reports CSMS.
     */
    Containment _contModel;
    /**
     * Source of existing virtual server names and entries; save also hands this same model to the
     * wizard.
     */
    VserverModel _vsModel;
    /**
     * Working copy that save fills and hands to the wizard; each save replaces it with a clone of
     * the existing entry or a fresh, named VServer.
     */
    VServer _vServ;
    /**
     * Passed only to the create dialog.
     */
    ServerFarmModel _sfModel;
    /**
     * The device's VLAN model, used by populateVserver to describe a server's VLAN; the selectable
     * list comes instead from the wizard's cloned VLAN model in getAllVlans.
     */
    VlanModel _vlanModel;
    /**
     * Its _iosVersion string picks the service-type choices in construct and keeps servtype_any
     * disabled in setVipFields for three listed versions.
     */
    SystemModel _systemModel;

    /**
     * port_tcp and port_udp occupy the same layout cell; setVipFields shows the one matching the
     * protocol text.
     */
    ComboFieldBD protocol, port_tcp, port_udp;
    /**
     * The three service-type combos also share one cell, with one visible at a time. allowedVlan
     * entries take the form "N (Client)" or "N (Server)", plus "All" and possibly "Local".
     */
    ComboFieldBD servtype_tcp, servtype_udp, servtype_any, allowedVlan;
    /**
     * When getVal() is null, setVipFields disables the protocol, port and service-type fields;
     * save marks the VIP deleted when its text is blank.
     */
    IPAddressFieldBD vip;
    NetmaskComboField vipMask, sticky_mask;
    StringFieldBD vsName, vserv;
    VariantBD sfarm;
    ComboValue vservCombo, sfCombo;
    SelectorFieldBD vservSel;
    /**
     * Name of the server being edited; empty until a menu action sets it, and save refuses an
     * empty or blank name.
     */
    String _vservName = "";
    /**
     * True after Create, false after Select; save uses it for the duplicate-name check and to run
     * every VIP clash check without comparing to a stored address.
     */
    boolean _isNewVs;

    /**
     * Outer layout holding the title, description, name selector and VIP group in rows 0 to 3.
     */
    GroupBD _mainGroup = new GroupBD();
    /**
     * Refreshed after a server is populated and on each display so swapped-in values and
     * visibility are redrawn.
     */
    GroupBD vipGroup = new GroupBD();

    /**
     * Looks up five models from the device and waits for four of them to reach CONSTRUCTED; the
     * Containment lookup has no such wait. construct() must come after the lookups because it
     * reads _systemModel._iosVersion while building the service-type lists.
     */
    public AdvWizVserverBasPage(Device device) throws Exception {
        // Get all the needed DICE models
        _device = device;
        // Each lookup resolves its Class once into a static field through classForName, then
        // reuses that field on later constructions of the page.
        _vlanModel = (VlanModel) _device
                .lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel"))
                        : vlanModelClass);
        // Waiting here means the VLAN model is ready before populateVserver or isVlanAssociated
        // query it.
        _vlanModel.waitForState(ModelState.CONSTRUCTED);
        _vsModel = (VserverModel) _device
                .lookupModel(vserverModelClass == null ? (vserverModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel"))
                        : vserverModelClass);
        _vsModel.waitForState(ModelState.CONSTRUCTED);
        _sfModel = (ServerFarmModel) _device
                .lookupModel(serverFarmModelClass == null ? (serverFarmModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel"))
                        : serverFarmModelClass);
        _sfModel.waitForState(ModelState.CONSTRUCTED);
        _systemModel = (SystemModel) _device
                .lookupModel(systemModelClass == null ? (systemModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel"))
                        : systemModelClass);
        _systemModel.waitForState(ModelState.CONSTRUCTED);
        _contModel = (Containment) _device
                .lookupModel(containmentClass == null ? (containmentClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment"))
                        : containmentClass);
        // Starts with an empty working copy in Select mode; save rebuilds the real copy from the
        // chosen name.
        _vServ = new VServer().cloneVserver();
        _isNewVs = false;

        // Build the card.
        construct();

        setHelpTag("bsc_stp_vser");

    }

    /**
     * Runs each time the page is shown, so VLANs set on earlier wizard steps reach the list. A
     * server with no associated VLAN defaults to the wizard's client VLAN when its number exceeds
     * 1, else to "All"; for example _vlanNo 10 gives "10 (Client)".
     */
    public void g$onDisplay() throws Exception {
        if (!isVlanAssociated(_vservName)) {
            if (((SLBAdvancedWizardCreation) getWizard())._vlanNo > 1)
                allowedVlan.setVal(((SLBAdvancedWizardCreation) getWizard())._vlanNo + " (Client)");
            else
                allowedVlan.setVal("All");
        }

        // The list is rebuilt only when the wizard has a cloned VLAN model, because getAllVlans
        // reads that model; the default value chosen above is set before clear() and add().
        if (((SLBAdvancedWizardCreation) getWizard())._vlanModelCloned != null) {
            String[] vls = getAllVlans();
            allowedVlan.clear();
            allowedVlan.add(vls);
        }
        // After the redraw, setVipFields re-derives enabled and visible state from the current VIP
        // and protocol before the superclass display runs.
        vipGroup.refresh();
        setVipFields();
        super.g$onDisplay();
    }

    /**
     * Builds the widget tree once, from the constructor. The VIP group has a left column (address,
     * mask, allowed VLAN) and a right column where both port combos share row 1 and all three
     * service-type combos share row 2, relying on setVipFields to show one of each.
     */
    public void construct() {
        String _stepTitle = "<html><br><b> Step 2 of 4: Configure Virtual Server</b><br></html>";
        String _descr = "\n\nConfigure Virtual Server by entering values for the following parameters.\n\n\n\n";

        // A fresh _group receives _mainGroup at the end of this method.
        _group = new GroupBD();

        // Virtual IP Address Group
        vipGroup.setLabel("Virtual IP Address");
        vipGroup._layoutMode = Orientation.HORIZONTAL;

        GroupBD vipNameGroup = new GroupBD();
        vipNameGroup._layoutMode = Orientation.HORIZONTAL;

        // Virtual IP Address data fields
        // Container group to make the layout fancier
        GroupBD vip_left_Group = new GroupBD();
        GroupBD vip_right_Group = new GroupBD();

        // Must run before the next statement, because it creates vservSel.
        constructVserverName(vipGroup);

        vipNameGroup.add(vservSel, new LayoutConstraints().setGridx(0).setGridy(0).setAnchor(AnchorType.NORTHWEST)
                .setWeightx(1.).setWeighty(1.).setFill(FillType.HORIZONTAL));

        // Allow Traffic from VLAN
        allowedVlan = new ComboFieldBD() {
            public void load() {
                // populate VLAN list
                if (((SLBAdvancedWizardCreation) getWizard())._vlanModelCloned != null) {
                    clear();
                    String[] vls = getAllVlans();
                    add(vls);
                    if (!isVlanAssociated(_vservName)) {
                        if (((SLBAdvancedWizardCreation) getWizard())._vlanNo > 1)
                            setVal(((SLBAdvancedWizardCreation) getWizard())._vlanNo + " (Client)");
                        else
                            setVal("All");
                    } else {
                        // getAssociatedVLAN returns -1 when no VLAN above 1 is set, but this
                        // branch is reached only when isVlanAssociated found one.
                        setVal("" + getAssociatedVLAN(_vservName));
                    }
                }
            }
        };

        allowedVlan.setAlias("Allow Traffic from VLAN");
        // Widths are given as sample strings; fields sharing a sample such as this one get the
        // same label width, which lines up the left column.
        allowedVlan.setLabelWidth("Allow Traffic from VLAN  ");
        // Any change or display of the address re-runs setVipFields, so clearing the address
        // disables the protocol, port and service-type fields at once.
        vip = new IPAddressFieldBD() {
            public void g$onChange() {
                setVipFields();
            }

            public void g$onDisplay() {
                setVipFields();
            }
        };
        vip.setAlias("IP Address");
        vip.setLabelWidth("Allow Traffic from VLAN  ");
        // The field is sized to fit the widest dotted address.
        vip.setWidth("255.255.255.255");

        vipMask = new NetmaskComboField();
        vipMask.setVal("255.255.255.255");
        vipMask.setWidth("255.255.255.255XX");
        vipMask.setLabelWidth("Allow Traffic from VLAN  ");

        // Each protocol change re-runs setVipFields to swap the visible port and service-type
        // combos.
        protocol = new ComboFieldBD() {
            public void g$onChange() {
                setVipFields();
            }
        };
        // Editable so a protocol number can be typed; save accepts the listed labels, plain ANY,
        // TCP or UDP, or a number from 1 to 255.
        protocol.setAlias("Protocol (1-255)");
        protocol.setWidth("XXXXXXXXXXXX");
        protocol.setLabelWidth("Protocol (1-255)   ");
        protocol.add("ANY");
        protocol.add("TCP (6)");
        protocol.add("UDP (17)");
        protocol.setEditable(true);
        protocol.setVal("ANY");

        // Each label carries its port in parentheses; save maps a label back to its number, for
        // example "WWW (80)" to 80, and also accepts a typed number from 0 to 65535.
        port_tcp = new ComboFieldBD();
        port_tcp.setAlias("Port (0-65535)");
        port_tcp.setWidth("XXXXXXXXXXXXXXX");
        port_tcp.add("ANY");
        port_tcp.add("FTP (21)");
        port_tcp.add("HTTPS (443)");
        port_tcp.add("MATIP-A (350)");
        port_tcp.add("NNTP (119)");
        port_tcp.add("POP2 (109)");
        port_tcp.add("POP3 (110)");
        port_tcp.add("RTSP (554)");
        port_tcp.add("SMTP (25)");
        port_tcp.add("TELNET (23)");
        port_tcp.add("WWW (80)");
        port_tcp.add("XOT (1998)");
        port_tcp.setVal("ANY");

        // UDP labels follow the same "NAME (number)" form and are mapped back by save's UDP
        // branch.
        port_udp = new ComboFieldBD();
        port_udp.setAlias("Port (0-65535)");
        port_udp.setWidth("XXXXXXXXXXXXXXX");
        port_udp.add("ANY");
        port_udp.add("DNS (53)");
        port_udp.add("WSP (9200)");
        port_udp.add("WSP-WTP (9201)");
        port_udp.add("WSP-WTLS (9202)");
        port_udp.add("WSP-WTP-WTLS (9203)");
        port_udp.setVal("ANY");

        servtype_tcp = new ComboFieldBD();
        servtype_tcp.setAlias("Service Type");
        servtype_tcp.setLabelWidth("Protocol (1-255)   ");
        servtype_tcp.setWidth("XXXXXXXXXXXXXXX");
        // Uneditable, so only the listed service types can be chosen.
        servtype_tcp._options.incl(FieldOption.UNEDITABLE);
        servtype_tcp.setVal("");
        // For these three IOS versions the TCP list omits "termination"; any other version string
        // adds it.
        if (_systemModel._iosVersion.equals("12.1(13)E") || _systemModel._iosVersion.equals("12.2(14)SY") || _systemModel._iosVersion.equals("12.2(14)SX1")) {
            servtype_tcp.add("");
            servtype_tcp.add("ftp");
            servtype_tcp.add("rtsp");
        }
        else {
            servtype_tcp.add("");
            servtype_tcp.add("ftp");
            servtype_tcp.add("rtsp");
            servtype_tcp.add("termination");

        }

        servtype_udp = new ComboFieldBD();
        servtype_udp.setAlias("Service Type");
        servtype_udp.setLabelWidth("Protocol (1-255)   ");
        servtype_udp.setWidth("XXXXXXXXXXXXXXX");
        servtype_udp._options.incl(FieldOption.UNEDITABLE);
        servtype_udp.setVal("");
        // Listed versions get ftp and rtsp for UDP; other versions get per-packet and rtsp.
        if (_systemModel._iosVersion.equals("12.1(13)E") || _systemModel._iosVersion.equals("12.2(14)SY") || _systemModel._iosVersion.equals("12.2(14)SX1")) {
            servtype_udp.add("");
            servtype_udp.add("ftp");
            servtype_udp.add("rtsp");
        }
        else
        {
            servtype_udp.add("");
            servtype_udp.add("per-packet");
            servtype_udp.add("rtsp");
        }

        servtype_any = new ComboFieldBD();
        servtype_any.setAlias("Service Type");
        servtype_any.setLabelWidth("Protocol (1-255)   ");
        servtype_any.setWidth("XXXXXXXXXXXXXXX");
        servtype_any._options.incl(FieldOption.UNEDITABLE);
        servtype_any.setVal("");
        // For the listed versions this combo stays empty and disabled, and setVipFields disables
        // it again after each enable.
        if (_systemModel._iosVersion.equals("12.1(13)E") || _systemModel._iosVersion.equals("12.2(14)SY") || _systemModel._iosVersion.equals("12.2(14)SX1")) {
            servtype_any.setEnabled(false);
        }
        else
        {
            servtype_any.add("");
            servtype_any.add("per-packet");
        }

        vip_left_Group.add(vip, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
        vip_left_Group.add(vipMask, new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
        vip_left_Group.add(allowedVlan, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));

        vip_right_Group.add(protocol, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
        vip_right_Group.add(port_tcp, new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
        // Same cell as port_tcp; setVipFields keeps only one of the two visible.
        vip_right_Group.add(port_udp, new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
        vip_right_Group.add(servtype_tcp, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
        vip_right_Group.add(servtype_udp, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
        vip_right_Group.add(servtype_any, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));

        // The left and right columns have equal horizontal weight, so they split extra width
        // evenly.
        vipGroup.add(vip_left_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        vipGroup.add(vip_right_Group, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

        // Description label
        LabelBD note = new LabelBD();
        // The description uses newlines to pad the label vertically below the title.
        note.setText(_descr);

        _mainGroup.add(createLabelBD(_stepTitle), new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
                .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        _mainGroup.add(note, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.0)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 0));

        // The name selector row gets a small vertical weight, so the VIP group in row 3, weighted
        // 1.0, takes most of the vertical slack.
        _mainGroup.add(vipNameGroup, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(0.0).setWeighty(0.1)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.VERTICAL).setInsets(10, 10, 0, 0));

        _mainGroup.add(vipGroup, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0).setWeighty(1.0)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5, 10, 0, 0));

        // Now add to main group
        _group.add(_mainGroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        _group.refresh();
    }

    private LabelBD createLabelBD(String text) {
        LabelBD lbl = new LabelBD();
        lbl.setText(text);
        return lbl;
    }

    /**
     * Builds vservSel, an uneditable field whose "..." menu button is the only place in this class
     * that sets the name: item 0 selects an existing server, item 1 names a new one. Both items
     * store the name, set _isNewVs, fill the fields through populateVserver and refresh vipGroup.
     */
    private void constructVserverName(final GroupBD vipGroup) {
        // Select Virtual Server or Add Virtual Server from menu button
        MenuButtonBD menu = new MenuButtonBD();
        menu.setLabel("...");
        // Index 0 is Select and index 1 is Create; the empty-list check below disables index 0.
        ActionMenuItemBD[] vsOps = new ActionMenuItemBD[2];
        vsOps[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                // Names are read when the item runs, so servers added since the page was built are
                // offered.
                Vector vsvec = _vsModel.getVserverNames();
                {
                    VserverSelectDlg dlg = new VserverSelectDlg(_device,
                            vsvec);
                    dlg.open();
                    // Action 0 is treated as OK; any other result leaves the page unchanged.
                    if (dlg.getAction() == 0)
                    {
                        _vservName = dlg.value;
                        vservSel.setVal(_vservName);
                        _isNewVs = false;
                        try {
                            populateVserver(_vservName);
                            vipGroup.refresh();
                        } catch (Exception ex) {
                            Log.printStackTrace(ex);
                        }
                    }
                }
            }
        };
        vsOps[0].setLabel("Select Virtual Server...");
        vsOps[0].setAlias("Select Virtual Server...");

        vsOps[1] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                VserverCreateDlg dlg = null;
                // The create dialog gets no device, only the vserver and serverfarm models.
                dlg = new VserverCreateDlg(null, _vsModel, _sfModel);
                dlg.open();

                if (dlg.getAction() == 0) { // OK pressed
                    { // selected name is not same as already set in combo box.
                        // Re-entering the current name does nothing, so _isNewVs and the field
                        // values keep their state.
                        if (!dlg._vserv.equals(_vservName)) {
                            _vservName = dlg._vserv;
                            vservSel.setVal(_vservName);
                            // Marks the name as new so save checks it against existing names and
                            // always runs the VIP clash checks.
                            _isNewVs = true;
                            try {
                                populateVserver(_vservName);
                                vipGroup.refresh();
                            } catch (Exception ex) {
                                Log.printStackTrace(ex);
                            }
                        }
                    } // else do nothing
                }
            }
        };
        vsOps[1].setLabel("Create Virtual Server...");
        vsOps[1].setAlias("Create Virtual Server...");

        // Create a Menu from above Menu items and set it in drop-down menu
        // button.
        MenuBD addVsMenu = new MenuBD();
        // The button's menu holds exactly these two items.
        addVsMenu._items = vsOps;
        // If the list is empty disable that option.
        if (_vsModel.getVserverNames() != null && _vsModel.getVserverNames().size() == 0)
            addVsMenu._items[0].setEnabled(false);
        menu._menu = addVsMenu;

        vservSel = new SelectorFieldBD();
        vservSel._menuBtn = menu;
        vservSel.setAlias("Virtual Server");
        // Uneditable, so the name changes only through the menu items.
        vservSel._options.incl(FieldOption.UNEDITABLE);
        vservSel.setWidth("123456789012345678901234567890");

    }

    /**
     * Copies a server's settings into the fields. An existing name yields a clone of its model
     * entry, so the model itself is not edited; an unknown name, as after Create, yields a new
     * VServer with its default values.
     */
    public void populateVserver(String vsname) throws Exception {
        VServer vs = new VServer();
        if (_vsModel.isExistingVserver(vsname)) {
            vs = _vsModel.getVserver(vsname).cloneVserver();
        }
        if (vs != null) {
            // A VIP flagged deleted shows as an empty address, which disables the dependent fields
            // through setVipFields.
            if (!vs.getVipDeletedFlag()) vip.setVal(vs.getIPAddress());
            else vip.setVal(null);

            // A server without a mask shows the host mask, matching the field's construction
            // default.
            if (vs.getIPMask() != null)
                vipMask.setVal(vs.getIPMask().toString());
            else
                vipMask.setVal("255.255.255.255");

            // Codes -1 and -2 both show as ANY; 6 and 17 map to the list labels; any other code
            // shows as its number, for example 47 becomes "47".
            int proto = vs.getProtocol();
            if (proto == -1)
                protocol.setVal("ANY");
            else if (proto == 6)
                protocol.setVal("TCP (6)");
            else if (proto == 17)
                protocol.setVal("UDP (17)");
            else if (proto == -2)
                protocol.setVal("ANY");
            else
                protocol.setVal("" + proto);

            // A specific port is written to both combos as a plain number, for example 80 becomes
            // "80" rather than "WWW (80)", and save later parses it as a number.
            int portno = vs.getPort();
            if (portno == -1) {
                port_tcp.setVal("ANY");
                port_udp.setVal("ANY");
            } else if (portno == -2) {
                port_tcp.setVal("ANY");
                port_udp.setVal("ANY");
            } else {
                port_tcp.setVal("" + portno);
                port_udp.setVal("" + portno);
            }

            // Only the combo for the server's protocol receives the stored service type and is
            // made visible; setVipFields then recomputes visibility from the protocol text.
            String serviceType = vs.getVipServiceType();
            if (proto == 6) {
                servtype_tcp.setVal(serviceType);
                servtype_tcp.setVisible(true);
                servtype_udp.setVisible(false);
                servtype_any.setVisible(false);
            } else if (proto == 17) {
                servtype_udp.setVal(serviceType);
                servtype_tcp.setVisible(false);
                servtype_udp.setVisible(true);
                servtype_any.setVisible(false);
            } else {
                servtype_any.setVal(serviceType);
                servtype_tcp.setVisible(false);
                servtype_udp.setVisible(false);
                servtype_any.setVisible(true);
            }
            setVipFields();

            // VLAN -1 means none: it shows "All" when the wizard's client VLAN is below 1, and
            // that VLAN as "N (Client)" when it is above 1.
            int vlid = vs.getVlanID();

            // Any other case, including -1 with a client VLAN of exactly 1, goes to the lookup
            // branch below.
            if (vlid == -1 && ((SLBAdvancedWizardCreation) getWizard())._vlanNo < 1) {
                allowedVlan.setVal("All");
            } else if (vlid == -1 && ((SLBAdvancedWizardCreation) getWizard())._vlanNo > 1) {
                allowedVlan.setVal(((SLBAdvancedWizardCreation) getWizard())._vlanNo + " (Client)");
            } else {
                String vlstr = "";
                // A known id shows as the id plus the type's description in parentheses, for
                // example "105 (" + description + ")"; an id missing from the device VLAN model
                // shows as an empty value.
                if (_vlanModel.isVlanExist(vlid)) {
                    CSMVlan vl = _vlanModel.getCSMVlan(vlid);
                    vlstr = vl.getVlanType().getDescr();
                    vlstr = vlid + " (" + vlstr + ")";
                }
                allowedVlan.setVal(vlstr);
            }
        } else {
            vip.setVal(null);
            protocol.setVal("");
            port_tcp.setVal("");
            port_udp.setVal("");
            servtype_tcp.setVal("");
            servtype_udp.setVal("");
        }
    }

    /**
     * Validates the page into _vServ in a fixed order: name, new-name uniqueness, allowed VLAN,
     * VIP and its clashes, mask, then protocol, port and service type. Any failure shows an error
     * dialog and throws NullException, so the wizard never receives a partly checked copy. If the
     * VIP changed on an in-service server, the user must confirm; only a Yes lets the copy
     * through.
     */
    public void save() throws Exception {
        // Tells the catch block to ask for confirmation instead of showing an error; tmpVs stays
        // null.
        boolean _isVipModified = false;
        boolean _isYesClicked = false;
        VServer tmpVs = null;
        // Name rules: not blank after trimming, and at most 15 characters counted on the untrimmed
        // text. A new name may not match an existing one exactly or in upper case, so "web1" is
        // refused when "WEB1" exists.
        try {
            // Sanity for vserver name
            if (_vservName == null || _vservName.trim().length() == 0)
                throw new DiceException("No Name has been specified for the Virtual Server");
            else if (_vservName.length() > 15)
                throw new DiceException("Virtual Server Name cannot exceed 15 characters");

            // If isNewVs then again check for vs name not in existing vserver
            // list
            if (_isNewVs
                    && (_vsModel.getVserverNames().contains(_vservName)
                            || _vsModel.getVserverNames().contains(_vservName.toUpperCase())))
                throw new DiceException("Virtual Server " + _vservName + " is already exist");

            // For an existing vserver, edits land on a clone of its model entry, not on the entry
            // itself. For a new name, a fresh VServer is made and only named.
            if (_vsModel.isExistingVserver(_vservName.trim())) {
                _vServ = _vsModel.getVserver(_vservName.trim()).cloneVserver();
            } else {
                // for a new server only
                _vServ = new VServer().cloneVserver();
                // The trimmed name is used for both the lookup and the stored name, while the
                // duplicate check above used the untrimmed text.
                _vServ.setName(_vservName.trim());
            }

            try {
                // A specific VLAN is any value other than empty, "All" or "Local".
                if (allowedVlan.getStringVal() != null && allowedVlan.getStringVal().length() > 0
                        && !allowedVlan.getStringVal().equals("All") && !allowedVlan.getStringVal().equals("Local")) {
                    String tmp = allowedVlan.getStringVal().trim();
                    // Strips the suffix and assumes one space before "(": in "105 (Client)" the
                    // "(" is at index 4, so substring(0, 3) gives "105".
                    if (tmp.indexOf("(") != -1)
                        tmp = tmp.substring(0, tmp.indexOf("(") - 1);

                    boolean isexist = false;
                    // Check if it already exist in the list of VLAN IDs
                    String[] evlans = getAllVlans();
                    for (int i = 0; i < evlans.length; i++) {
                        String ltmp = evlans[i];
                        if (ltmp.indexOf("(") != -1)
                            ltmp = ltmp.substring(0, ltmp.indexOf("(") - 1);
                        if (ltmp.equals(tmp)) {
                            isexist = true;
                            break;
                        }
                    }
                    int vlid = _vServ.getVlanID();
                    String tstr = "" + vlid;
                    if (tmp.equals(tstr.trim())) {
                        isexist = true;
                    }

                    // A parse failure in setVlanID's argument is reported by the catch below as an
                    // out-of-range VLAN id.
                    if (!isexist)
                        throw new DiceException("VLAN ID does not exist in the list of allowed VLANs");
                    else
                        _vServ.setVlanID(new Integer(tmp));
                } else if (allowedVlan.getStringVal() != null && allowedVlan.getStringVal().equals("Local"))
                    _vServ.setLocal(true);
                else {
                    // An empty value or "All" clears both the VLAN and the Local flag; choosing a
                    // specific VLAN or "Local" leaves the other setting as it was.
                    _vServ.deleteVlanID();
                    _vServ.setLocal(false);
                }
            } // NumberFormatException
            catch (NumberFormatException e) {
                throw new DiceException(
                        "The VLAN ID {0} specified for the Virtual Server {1} is not in between 2 and 4094",
                        allowedVlan.getStringVal(), _vservName);
            }

            // set VIP address
            String tmpVip = "";
            // The address before this edit, or "" when none is stored; compared below to tell
            // whether an existing server's VIP changed.
            if (_vServ.getIPAddress() != null)
                tmpVip = _vServ.getIPAddress().toString();

            try {
                // A blank field takes the else branch and flags the VIP deleted instead of setting
                // an address.
                if (vip.getStringVal().trim().length() > 0) {
                    // Virtual IP address if exists
                    try {
                        String cip = vip.getStringVal();
                        IPAddress vipaddr = new IPAddress(cip);

                        if (vipMask.getStringVal() != null && vipMask.getStringVal().trim().length() > 0) {
                            if (!vipaddr.equals(vipaddr.getSubnet(new Netmask(vipMask.getStringVal()))))
                                throw new DiceException(
                                        "Virtual IP address should be network address and should be in the same subnet of "
                                                + vipMask.getStringVal());
                        }
                        if (cip.equals("0.0.0.0") && vipMask.getStringVal() != null) {
                            if (!cip.equals(vipMask.getStringVal()))
                                throw new DiceException("Invalid Virtual IP address for the mask "
                                        + vipMask.getStringVal());
                        }

                        // check if new VIP to be checked
                        if (!_isNewVs) {
                            // For an existing server the clash checks run only when the VIP
                            // differs from the stored one or none was stored, so saving an
                            // unchanged VIP skips them.
                            if ((tmpVip != null && tmpVip.trim().length() > 0 && !cip.equals(tmpVip))
                                    || (tmpVip.trim().length() == 0 && vip.getStringVal() != null)) {
                                IPRules.checkUnnamedRealRules(vipaddr);
                                IPRules.checkCSMVLANRules(vipaddr, new Netmask("255.255.255.255"));
                                IPRules.checkCSMAliasRules(vipaddr, new Netmask("255.255.255.255"));
                                IPRules.checkCSMGatewayRules(vipaddr, new Netmask("255.255.255.255"));
                                IPRules.checkCSMGatewayRouteRules(vipaddr, new Netmask("255.255.255.255"), 0);
                                IPRules.checkARPRules(vipaddr);

                                // what if vip is less than first IP address of
                                // the netmask ?
                                if (((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getIPAddress() != null
                                        && vipaddr.equals(((SLBAdvancedWizardCreation) getWizard())._cVlanCloned
                                                .getIPAddress()))
                                    throw new DiceException("Virtual IP address is clashing with Client VLAN IP Address");

                                // This and the neighbouring checks compare the VIP with the client
                                // and server VLANs the wizard is building: the VIP may not equal
                                // their address or appear in their alias or gateway lists.
                                if (((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getAliasIP() != null
                                        && ((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getAliasIP().contains(
                                                vipaddr))
                                    throw new DiceException(
                                            "Virtual IP address is clashing with Client VLAN Alias IP Address");

                                if (((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getGateway() != null
                                        && ((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getGateway().contains(
                                                vipaddr))
                                    throw new DiceException(
                                            "Virtual IP address is clashing with Client VLAN Gateway");

                                if (((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getIPAddress() != null
                                        && vipaddr.equals(((SLBAdvancedWizardCreation) getWizard())._sVlanCloned
                                                .getIPAddress()))
                                    throw new DiceException("Virtual IP address is clashing with Server VLAN IP Address");

                                if (((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getAliasIP() != null
                                        && ((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getAliasIP().contains(
                                                vipaddr))
                                    throw new DiceException(
                                            "Virtual IP address is clashing with Server VLAN Alias IP Address");

                                if (((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getGateway() != null
                                        && ((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getGateway().contains(
                                                vipaddr))
                                    throw new DiceException(
                                            "Virtual IP address is clashing with Server VLAN Gateway");
                            }
                        }

                        // check for a new vs
                        if (_isNewVs) {
                            // A new server always runs the same checks as a changed VIP above.
                            IPRules.checkUnnamedRealRules(vipaddr);
                            IPRules.checkCSMVLANRules(vipaddr, new Netmask("255.255.255.255"));
                            IPRules.checkCSMAliasRules(vipaddr, new Netmask("255.255.255.255"));
                            IPRules.checkCSMGatewayRules(vipaddr, new Netmask("255.255.255.255"));
                            IPRules.checkCSMGatewayRouteRules(vipaddr, new Netmask("255.255.255.255"), 0);
                            IPRules.checkARPRules(vipaddr);

                            // what if vip is less than first IP address of the
                            // netmask ?
                            if (((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getIPAddress() != null
                                    && vipaddr.equals(((SLBAdvancedWizardCreation) getWizard())._cVlanCloned
                                            .getIPAddress()))
                                throw new DiceException("Virtual IP address is clashing with Client VLAN IP Address");

                            if (((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getAliasIP() != null
                                    && ((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getAliasIP().contains(
                                            vipaddr))
                                throw new DiceException(
                                        "Virtual IP address is clashing with Client VLAN Alias IP Address");

                            if (((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getGateway() != null
                                    && ((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getGateway().contains(
                                            vipaddr))
                                throw new DiceException(
                                        "Virtual IP address is clashing with Client VLAN Gateway");

                            if (((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getIPAddress() != null
                                    && vipaddr.equals(((SLBAdvancedWizardCreation) getWizard())._sVlanCloned
                                            .getIPAddress()))
                                throw new DiceException("Virtual IP address is clashing with Server VLAN IP Address");

                            if (((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getAliasIP() != null
                                    && ((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getAliasIP()
                                            .contains(vipaddr))
                                throw new DiceException(
                                        "Virtual IP address is clashing with Server VLAN Alias IP Address");

                            if (((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getGateway() != null
                                    && ((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getGateway()
                                            .contains(vipaddr))
                                throw new DiceException(
                                        "Virtual IP address is clashing with Server VLAN Gateway");
                        }

                        // The address is stored only after every check passes, and the deleted
                        // flag is cleared so a restored VIP is kept.
                        _vServ.setIPAddress(new IPAddress(cip));
                        _vServ.setVipDeletedFlag(false);
                    } catch (DiceException e) {
                        // DiceExceptions pass on with just their message; any other exception from
                        // this block becomes "Invalid Virtual IP Address".
                        throw new DiceException(e.getMessage());
                    } catch (Exception ex) {
                        throw new DiceException("Invalid Virtual IP Address");
                    }
                } else {
                    _vServ.setVipDeletedFlag(true); // the user wants
                    // to delete the vip
                }
            } catch (DiceException ex) {
                // Non-Dice exceptions reaching this level are dropped, and validation continues
                // with the mask.
                throw new DiceException(ex.getMessage());
            } catch (Exception ex) {}

            if (vipMask.getStringVal() != null) {
                // Virtual IP Mask if exists
                try {
                    String cip = vipMask.getStringVal();
                    Netmask mask = new Netmask(cip);
                    if (!cip.equals("0.0.0.0") && !Netmask.isLegalNetmask(mask))
                        throw new DiceException("Invalid Mask");

                    _vServ.setIPMask(new Netmask(cip));
                } catch (Exception ex) {
                    throw new DiceException("Invalid Mask");
                }
            }

            // Protocol, port and service type are written only when the VIP has a value; otherwise
            // _vServ keeps the values it started with.
            if (vip.getVal() != null) {
                String proto = "";
                proto = protocol.getStringVal();
                try {
                    // Text containing ")" must end there, so "TCP (6)x" is refused.
                    if ((proto.indexOf(")") != -1 && proto.indexOf(")") + 1 != proto.trim().length()))
                        throw new DiceException(
                                "The port number {0} specified for the virtual server {1} must be between 1 and 255.",
                                proto, _vservName);

                    // Labels are matched by the word before " (": "TCP (6)" gives "TCP" and
                    // protocol 6. A typed ANY stores -2, while populateVserver shows both -1 and
                    // -2 as ANY.
                    if (proto.indexOf("(") != -1 && proto.substring(0, proto.indexOf("(") - 1).equals("TCP"))
                        _vServ.setProtocol(6);
                    else if (proto.indexOf("(") != -1 && proto.substring(0, proto.indexOf("(") - 1).equals("UDP"))
                        _vServ.setProtocol(17);
                    else if (proto.trim().equals("ANY")) // user may write ANY
                                                         // instead
                        _vServ.setProtocol(-2);
                    else if (proto.trim().equals("TCP")) // user may write TCP
                                                         // instead
                        _vServ.setProtocol(6);
                    else if (proto.trim().equals("UDP")) // user may write UDP
                                                         // instead
                        _vServ.setProtocol(17);
                    else {
                        // Any other text must be a number from 1 to 255: "47" stores 47, while "0"
                        // is refused and "abc" raises NumberFormatException, reported with the
                        // same message.
                        if ((new Integer(proto).intValue() < 1) || (new Integer(proto).intValue() > 255)) throw new DiceException(
                                "The port number {0} specified for the virtual server {1} must be between 1 and 255.",
                                proto, _vservName);
                        // protocol number range is 1 to 255
                        _vServ.setProtocol(new Integer(proto));
                    }
                } // NumberFormatException
                catch (NumberFormatException e) {
                    throw new DiceException(
                            "The port number {0} specified for the virtual server {1} must be between 1 and 255.",
                            proto, _vservName);
                } catch (DiceException ex) {
                    throw new DiceException(ex.getMessage());
                } catch (Exception ex) {
                    throw new DiceException(
                            "The port number {0} specified for the virtual server {1} must be between 1 and 255.",
                            proto, _vservName);
                }

                // Port number should be validated on the basis of protocol
                if (protocol.getStringVal().indexOf("TCP") != -1) {
                    // The port branch is chosen by whether the protocol text contains "TCP" or
                    // "UDP". ANY, or a typed number such as "6", selects neither, so no port is
                    // written in those cases.
                    String port = "";
                    port = port_tcp.getStringVal();
                    // The value is read before this null check, so a null port reaches the message
                    // as null.
                    if (port_tcp.getStringVal() == null)
                        throw new DiceException(
                                "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                port, _vservName);
                    try {
                        // Same closing-parenthesis rule as the protocol text.
                        if (port.indexOf(")") != -1 && port.indexOf(")") + 1 != port.trim().length())
                            throw new DiceException(
                                    "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                    port, _vservName);

                        // ANY stores -2; labels map to their numbers by exact match of the word
                        // before " (", for example "XOT (1998)" to 1998.
                        if (port.trim().equals("ANY")) // user may write ANY
                                                       // instead
                            _vServ.setPort(-2);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("FTP"))
                            _vServ.setPort(21);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("HTTPS"))
                            _vServ.setPort(443);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("MATIP-A"))
                            _vServ.setPort(350);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("NNTP"))
                            _vServ.setPort(119);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("POP2"))
                            _vServ.setPort(109);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("POP3"))
                            _vServ.setPort(110);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("RTSP"))
                            _vServ.setPort(554);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("SMTP"))
                            _vServ.setPort(25);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("TELNET"))
                            _vServ.setPort(23);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("WWW"))
                            _vServ.setPort(80);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("XOT"))
                            _vServ.setPort(1998);
                        else {
                            // Otherwise the text must parse within 0 to 65535: "8080" is stored,
                            // "70000" is refused, and non-numeric text raises
                            // NumberFormatException, reported with the same message.
                            if ((new Integer(port).intValue() < 0) || (new Integer(port).intValue() > 65535))
                                throw new DiceException(
                                        "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                        port, _vservName);
                            _vServ.setPort(new Integer(port));
                        }
                    } // NumberFormatException
                    catch (NumberFormatException e) {
                        throw new DiceException(
                                "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                port, _vservName);
                    } catch (DiceException ex) {
                        throw new DiceException(ex.getMessage());
                    } catch (Exception ex) {
                        throw new DiceException(
                                "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                port, _vservName);
                    }
                } // end of if
                else if (protocol.getStringVal().indexOf("UDP") != -1) {
                    // The UDP branch mirrors the TCP one, using port_udp and the UDP labels.
                    String port = "";
                    port = port_udp.getStringVal();
                    if (port_udp.getStringVal() == null)
                        throw new DiceException(
                                "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                port, _vservName);
                    try {
                        if (port.indexOf(")") != -1 && port.indexOf(")") + 1 != port.trim().length())
                            throw new DiceException(
                                    "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                    port, _vservName);

                        // Exact matching keeps the WSP family apart: in "WSP-WTP (9201)" the "("
                        // is at index 8, giving "WSP-WTP", which equals only the second WSP test.
                        if (port.trim().equals("ANY")) // user may write ANY
                                                       // instead
                            _vServ.setPort(-2);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("DNS"))
                            _vServ.setPort(53);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("WSP"))
                            _vServ.setPort(9200);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("WSP-WTP"))
                            _vServ.setPort(9201);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("WSP-WTLS"))
                            _vServ.setPort(9202);
                        else if (port.indexOf("(") != -1 && port.substring(0, port.indexOf("(") - 1).equals("WSP-WTP-WTLS"))
                            _vServ.setPort(9203);
                        else {
                            if ((new Integer(port).intValue() < 0) || (new Integer(port).intValue() > 65535))
                                throw new DiceException(
                                        "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                        port, _vservName);
                            _vServ.setPort(new Integer(port));
                        }
                    } // NumberFormatException
                    catch (NumberFormatException e) {
                        throw new DiceException(
                                "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                port, _vservName);
                    } catch (DiceException ex) {
                        throw new DiceException(ex.getMessage());
                    } catch (Exception ex) {
                        throw new DiceException(
                                "The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
                                port, _vservName);
                    }
                } // end of else if
                // Service type is read from the combo matching the protocol text, so values left
                // in the hidden combos are ignored.
                if (protocol.getStringVal().indexOf("TCP") != -1) {
                    _vServ.setVipServiceType(servtype_tcp.getStringVal());
                } else if (protocol.getStringVal().indexOf("UDP") != -1) {
                    _vServ.setVipServiceType(servtype_udp.getStringVal());
                } else {
                    _vServ.setVipServiceType(servtype_any.getStringVal());
                }
            } // end of if vip != null

            // if user has modified any one of the VIP attributes and
            // vserver is active
            if (_vsModel.isVipModified(_vServ) && _vServ.isInService()) {
                // When the model reports the VIP modified and the server is in service, a
                // DiceException with a blank message is thrown only to reach the confirmation path
                // in the catch.
                _isVipModified = true;
                throw new DiceException(" ");
            } // end of if
        } // end of specific try catch checks
        catch (DiceException ex) {
            // Ordinary validation errors show their message and end save with NullException.
            if (!_isVipModified) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Setup Wizard", ex
                        .getMessage());
                throw new NullException();
            } else {
                String vname = "";
                if (tmpVs != null)
                    vname = tmpVs.getName();

                // Only an explicit Yes continues to the wizard update below; any other answer ends
                // save with NullException.
                int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(),
                        "Setup Wizard", "This will take virtual Server out of service before changing virtual settings. Proceed ?");
                if (action != UIDMessageDialog.YES_CLICKED)
                    throw new NullException();
                else
                    _isYesClicked = true;
            }
        } // end of general catch

        // Now the data has been validated and set in the bean.
        // Set the name & model in wizard.
        try {
            // Reached only after full validation or a confirmed Yes. The wizard receives the name,
            // the model and the working copy; any exception while storing them is discarded.
            if (_vServ != null) {
                ((SLBAdvancedWizardCreation) getWizard())._vserverName = _vservName;
                ((SLBAdvancedWizardCreation) getWizard())._vsModel = _vsModel;
                ((SLBAdvancedWizardCreation) getWizard())._VServerCloned = _vServ;
            }
        } catch (Exception e) {}
    } // end of save

    /**
     * Builds seven display lines from the current field values, not from _vServ, so it reflects
     * edits that save has not yet validated. Protocol, port and service type are filled only when
     * the VIP has a value.
     */
    public PageSummary getSummary() {
        PageSummary pgs = new PageSummary();
        String summ = "<b><font color=0066CC>Virtual Server </font></b>";
        String vs = "Name              : " + _vservName;
        String vi = "Virtual IP Address: ";
        if (vip.getVal() != null)
            vi = "Virtual IP Address: " + vip.getVal();
        else
            vi = "Virtual IP Address: ";

        if (vipMask.getStringVal() != null)
            vi += "    Mask: " + vipMask.getStringVal();
        else
            vi += "    Mask: ";

        String proto = "Protocol          : ";
        String port = "Port              : ";
        String serv = "Service Type      : ";
        if (vip.getVal() != null) {
            proto = "Protocol          : " + protocol.getStringVal();
            // No port is filled for ANY or for a protocol text containing neither TCP nor UDP, for
            // example "47".
            if (!protocol.getStringVal().equals("ANY")) {
                if ((protocol.getStringVal() != null && protocol.getStringVal().indexOf("TCP") != -1)) {
                    if (port_tcp.getStringVal() != null && port_tcp.getStringVal().length() > 0)
                        port = "Port              : " + port_tcp.getStringVal();
                    else
                        port = "Port              : ";

                }
                if (protocol.getStringVal() != null && protocol.getStringVal().indexOf("UDP") != -1) {
                    if (port_udp.getStringVal() != null && port_udp.getStringVal().length() > 0)
                        port = "Port              : " + port_udp.getStringVal();
                    else
                        port = "Port              : ";
                }
            }

            // TCP and UDP use their own combo's value when non-empty; any other protocol uses
            // servtype_any and leaves the value blank when it is empty.
            if (protocol.getStringVal() != null && protocol.getStringVal().indexOf("TCP") != -1)
                if (servtype_tcp.getStringVal() != null && servtype_tcp.getStringVal().length() > 0)
                    serv = "Service Type      : " + servtype_tcp.getStringVal();
            if (protocol.getStringVal() != null && protocol.getStringVal().indexOf("UDP") != -1)
                if (servtype_udp.getStringVal() != null && servtype_udp.getStringVal().length() > 0)
                    serv = "Service Type      : " + servtype_udp.getStringVal();
            if ((protocol.getStringVal() != null && protocol.getStringVal().indexOf("TCP") == -1)
                    && (protocol.getStringVal() != null && protocol.getStringVal().indexOf("UDP") == -1)) {
                if (servtype_any.getStringVal() != null && servtype_any.getStringVal().length() > 0)
                    serv = "Service Type      : " + servtype_any.getStringVal();
                else
                    serv = "Service Type      : ";
            }

        }

        String vl = "VLAN ID      : ";
        // The VLAN line is the only one ending in <br>.
        if (allowedVlan.getStringVal() != null)
            vl = "VLAN ID      : " + allowedVlan.getStringVal() + "<br>";
        else
            vl = "VLAN ID      : <br>";

        // Fixed order: heading, name, VIP with mask, protocol, port, service type, VLAN.
        pgs._summary = new String[7];
        pgs._summary[0] = summ;
        pgs._summary[1] = vs;
        pgs._summary[2] = vi;
        pgs._summary[3] = proto;
        pgs._summary[4] = port;
        pgs._summary[5] = serv;
        pgs._summary[6] = vl;
        return pgs;
    }

    /**
     * Returns the allowed-VLAN choices in this order: "All", "Local" on CSMS containment, the
     * wizard's pending client and server VLANs when above 1 and not yet in the cloned model, then
     * the model's client and server VLANs. Example: client 10 pending, model holding client 20 and
     * server 30, gives "All", "10 (Client)", "20 (Client)", "30 (Server)", with "Local" second on
     * CSMS. The wizard's cloned VLAN model must be non-null.
     */
    public String[] getAllVlans() {
        Vector vls = new Vector();
        int cvlan = 0, svlan = 0;
        vls.add("All");
        if (_contModel.isCSMS()) {
            vls.add("Local");
        }

        // The existence check keeps a pending VLAN from being listed twice once it is in the
        // cloned model.
        if (((SLBAdvancedWizardCreation) getWizard())._vlanNo > 1) {
            cvlan = ((SLBAdvancedWizardCreation) getWizard())._vlanNo;
            if (!((SLBAdvancedWizardCreation) getWizard())._vlanModelCloned.isVlanExist(cvlan))
                vls.add(((SLBAdvancedWizardCreation) getWizard())._vlanNo + " (Client)");
        }
        if (((SLBAdvancedWizardCreation) getWizard())._svlanNo > 1) {
            svlan = ((SLBAdvancedWizardCreation) getWizard())._svlanNo;
            if (!((SLBAdvancedWizardCreation) getWizard())._vlanModelCloned.isVlanExist(svlan))
                vls.add(((SLBAdvancedWizardCreation) getWizard())._svlanNo + " (Server)");
        }

        // Every entry uses the "N (Type)" form, which save strips back to N.
        int[] _vlanList = ((SLBAdvancedWizardCreation) getWizard())._vlanModelCloned.getVlans("CLIENT");
        for (int i = 0; i < _vlanList.length; i++) {
            vls.add("" + _vlanList[i] + " (Client)");
        }
        _vlanList = ((SLBAdvancedWizardCreation) getWizard())._vlanModelCloned.getVlans("SERVER");
        for (int i = 0; i < _vlanList.length; i++) {
            vls.add("" + _vlanList[i] + " (Server)");
        }

        // Copies the Vector into the String array that ComboFieldBD.add receives.
        String[] vlanStr = new String[vls.size()];
        for (int i = 0; i < vls.size(); i++) {
            vlanStr[i] = (String) vls.elementAt(i);
        }
        return vlanStr;
    }

    /**
     * Derives state from the VIP and the exact protocol text. A present VIP enables all six
     * dependent fields and an absent one disables them. "TCP (6)" shows port_tcp and servtype_tcp,
     * "UDP (17)" shows port_udp and servtype_udp, and anything else, including a typed "TCP", a
     * number or ANY, shows servtype_any and a disabled port_tcp.
     */
    public void setVipFields() {
        if (vip.getVal() != null) {
            protocol.setEnabled(true);
            port_tcp.setEnabled(true);
            port_udp.setEnabled(true);
            servtype_tcp.setEnabled(true);
            servtype_udp.setEnabled(true);
            servtype_any.setEnabled(true);
        } else {
            protocol.setEnabled(false);
            port_tcp.setEnabled(false);
            port_udp.setEnabled(false);
            servtype_tcp.setEnabled(false);
            servtype_udp.setEnabled(false);
            servtype_any.setEnabled(false);
        }
        // This block and the next both set service-type visibility; the next also sets ports for
        // TCP, and the third block settles port visibility for every case.
        if (protocol.getStringVal().equals("TCP (6)")) {
            servtype_tcp.setVisible(true);
            servtype_udp.setVisible(false);
            servtype_any.setVisible(false);
        } else if (protocol.getStringVal().equals("UDP (17)")) {
            servtype_tcp.setVisible(false);
            servtype_udp.setVisible(true);
            servtype_any.setVisible(false);
        } else {
            servtype_tcp.setVisible(false);
            servtype_udp.setVisible(false);
            servtype_any.setVisible(true);
        }

        if (protocol.getStringVal().equals("TCP (6)")) {
            port_tcp.setVisible(true);
            port_udp.setVisible(false);
        } else if (protocol.getStringVal().equals("UDP (17)")) {
            port_tcp.setVisible(false);
            servtype_tcp.setVisible(false);
            servtype_udp.setVisible(true);
            servtype_any.setVisible(false);
        } else {
            servtype_tcp.setVisible(false);
            servtype_udp.setVisible(false);
            servtype_any.setVisible(true);
        }

        if (protocol.getStringVal().equals("TCP (6)")) {
            port_tcp.setVisible(true);
            port_udp.setVisible(false);
        } else if (protocol.getStringVal().equals("UDP (17)")) {
            port_tcp.setVisible(false);
            port_udp.setVisible(true);
        } else if (protocol.getStringVal().indexOf("ANY") != -1) {
            // For ANY the port is shown but disabled after the enable above, so no port can be
            // entered even with a VIP.
            port_tcp.setVisible(true);
            port_tcp.setEnabled(false);
            port_udp.setVisible(false);
        } else {
            port_tcp.setVisible(true);
            port_tcp.setEnabled(false);
            port_udp.setVisible(false);
        }
        // For these IOS versions servtype_any is disabled whatever the VIP.
        if (_systemModel._iosVersion.equals("12.1(13)E") || _systemModel._iosVersion.equals("12.2(14)SY") || _systemModel._iosVersion.equals("12.2(14)SX1")) {
            servtype_any.setEnabled(false);
        }
    }

    /**
     * True when the named server exists and its VLAN id exceeds 1; for an unknown name, a new
     * VServer's default id decides.
     */
    public boolean isVlanAssociated(String vsname) {
        boolean isassociated = false;
        VServer vs = new VServer();
        if (_vsModel.isExistingVserver(vsname)) {
            vs = _vsModel.getVserver(vsname).cloneVserver();
        }
        if (vs.getVlanID() > 1)
            isassociated = true;
        else
            isassociated = false;
        return isassociated;
    }

    /**
     * Same lookup; returns the id when above 1, else -1, so a server with VLAN 105 gives 105 and
     * one with no VLAN gives -1.
     */
    public int getAssociatedVLAN(String vsname) {
        VServer vs = new VServer();
        if (_vsModel.isExistingVserver(vsname)) {
            vs = _vsModel.getVserver(vsname).cloneVserver();
        }
        if (vs.getVlanID() > 1)
            return (vs.getVlanID());
        else
            return -1;
    }

    /**
     * Class objects for the model lookups, filled on first use by the constructor and shared by
     * every instance.
     */
    static Class vlanModelClass;
    static Class vserverModelClass;
    static Class serverFarmModelClass;
    static Class systemModelClass;
    static Class containmentClass;

    /**
     * Turns a missing class into NoClassDefFoundError with the ClassNotFoundException as its
     * cause, so the constructor's lookups need no checked-exception handling of their own.
     */
    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
