/*
 * Builds a tabbed dialog for editing one virtual server and writes the edits back. The constructor
 * copies the values of the given VServer into form fields spread over four tabs. save() writes the
 * edited values into the VServer that the VserverModel holds under the same name. Protocol, port
 * and service type are edited through separate combo boxes for each protocol that share grid
 * cells, and g$onDisplay plus the protocol combo's change handler keep only the set that matches
 * the chosen protocol visible. A URL Hash check box enables or disables the begin and end pattern
 * fields in the same way, while the client restriction and policy tables come from helper classes
 * and are read back row by row in save().
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.RestrictedClients;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

public class EditVserverDlg extends DialogBD {

    /**
     * Passed to the client restriction and policy table helpers when the pages are built.
     */
    Device _device;
    /**
     * Looked up by name in save() to find the VServer that receives the edited values.
     */
    VserverModel _vsModel;
    /**
     * Supplies the initial field values while the pages are built; save() replaces it with the
     * model's entry for the name in vsName before writing anything.
     */
    VServer _modVserver;

    StringFieldBD vsName;
    StringFieldBD stickyTimer;
    StringFieldBD sticky_grp;
    StringFieldBD ssl_length;
    StringFieldBD ssl_offSet;
    StringFieldBD reverse_sticky;
    StringFieldBD sf;
    StringFieldBD bcksf;

    IntegerFieldBD vlanid;
    IntegerFieldBD idleTimer;
    IntegerFieldBD parseLength;
    IntegerFieldBD pendingTimeout;

    LongFieldBD maxConns;

    /**
     * Only one port combo and one of the three service type combos are meant to be visible at a
     * time, and the protocol text decides which.
     */
    ComboFieldBD protocol;
    ComboFieldBD port_tcp;
    ComboFieldBD port_udp;
    ComboFieldBD servtype_tcp;
    ComboFieldBD servtype_udp;
    ComboFieldBD servtype_any;

    StringFieldBD begin_pattern;
    StringFieldBD end_pattern;

    BooleanFieldBD advertise;
    BooleanFieldBD advertise_active;
    BooleanFieldBD isPersistent;
    BooleanFieldBD isUniDir;
    BooleanFieldBD inserv;

    /**
     * Boolean variant whose value decides whether begin_pattern and end_pattern accept input, both
     * on display and on every change.
     */
    VariantBD urlHashCheck;
    VariantBD advertiseCheck;

    ComboValue urlHashComboVal;
    ComboValue advertiseComboVal;

    IPAddressFieldBD vip;
    NetmaskComboField vipMask;

    NetmaskComboField sticky_mask;

    /**
     * Declared here; the pages built below use the BooleanFieldBD inserv instead.
     */
    VariantBD inservice;
    ComboValue inserviceCombo;

    TableBD clientTableBD;
    TableBD policyTableBD;
    ButtonGroupBD clientButtonBD;
    ButtonGroupBD policyButtonBD;
    ButtonGroupBD policyMoveButtonBD;

    /**
     * Tab control for the whole dialog; its labels in _vserverMainVal line up by index with the
     * four page groups.
     */
    VariantBD _vserverMain;
    ComboValue _vserverMainVal;

    public EditVserverDlg(Device device, VserverModel vsModel,
            VServer selectedVserver) throws Exception {
        super();
        _device = device;
        _vsModel = vsModel;
        this._title = "Edit Virtual Server";
        _modVserver = selectedVserver;
        // Initial objects only: constructDialogPages replaces all five tables and button groups
        // with the ones built by the table helpers.
        clientTableBD = new TableBD();
        policyTableBD = new TableBD();
        clientButtonBD = new ButtonGroupBD(Orientation.HORIZONTAL);
        policyButtonBD = new ButtonGroupBD(Orientation.HORIZONTAL);
        policyMoveButtonBD = new ButtonGroupBD(Orientation.VERTICAL);
        // Must run after _modVserver is assigned, because every page reads its initial values from
        // it; the buttons and size are set once the pages exist.
        constructDialogPages();
        constructDialogButtons(_modVserver);
        setSize(600, 350);
    }

    private void constructDialogButtons(VServer vsname) {
        // The dialog gets exactly three standard buttons: OK, Cancel and Help.
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP) };
    }

    @Override
    public void g$onDisplay() {
        // Sets the visibility before the dialog appears, using the protocol text loaded in
        // constructDialogPages; e.g. a stored protocol of 17 gives "UDP(17)", so servtype_udp and
        // port_udp are shown and servtype_tcp, servtype_any and port_tcp are hidden.
        if (protocol.getStringVal().equals("TCP(6)")) {
            servtype_tcp.setVisible(true);
            servtype_udp.setVisible(false);
            servtype_any.setVisible(false);
        } else if (protocol.getStringVal().equals("UDP(17)")) {
            servtype_tcp.setVisible(false);
            servtype_udp.setVisible(true);
            servtype_any.setVisible(false);
        } else {
            servtype_tcp.setVisible(false);
            servtype_udp.setVisible(false);
            servtype_any.setVisible(true);
        }
        if (protocol.getStringVal().equals("TCP(6)")) {
            port_tcp.setVisible(true);
            port_udp.setVisible(false);
        } else if (protocol.getStringVal().equals("UDP(17)")) {
            port_tcp.setVisible(false);
            port_udp.setVisible(true);
        } else {
            // For ANY, an empty field or a typed protocol number, the TCP port combo is shown but
            // cannot be edited.
            port_tcp.setVisible(true);
            port_tcp.setEnabled(false);

        }
        // Applies the URL Hash state loaded from the model to the pattern fields, since the check
        // box's change handler has not run yet when the dialog first appears.
        if (this.urlHashCheck._bValue)  {
            this.begin_pattern.setEnabled(true);
            this.end_pattern.setEnabled(true);
        } else {
            this.begin_pattern.setEnabled(false);
            this.end_pattern.setEnabled(false);
        }

    }

    private void constructDialogPages() throws Exception {
        // Builds the group tree for the four tabs, then creates each field, fills it from
        // _modVserver and places it in its group; the tab control holding everything is added to
        // the dialog last.
        GroupBD mainGroup = new GroupBD();
        mainGroup._layoutMode = Orientation.VERTICAL;

        GroupBD firstTabGroup = new GroupBD();
        firstTabGroup._layoutMode = Orientation.HORIZONTAL;
        firstTabGroup.setLabel("Virtual Server");

        GroupBD firstGroup = new GroupBD();
        firstGroup._layoutMode = Orientation.HORIZONTAL;

        GroupBD first_left_Group = new GroupBD();

        GroupBD first_right_Group = new GroupBD();

        first_right_Group.setLabel("Virtual IP Address");

        GroupBD defaultSFGroup = new GroupBD();
        defaultSFGroup.setLabel("Default Server Farm");
        defaultSFGroup._layoutMode = Orientation.HORIZONTAL;

        GroupBD sfMainGroup = new GroupBD();
        sfMainGroup._layoutMode = Orientation.HORIZONTAL;
        GroupBD sfMain_left_Group = new GroupBD();
        sfMain_left_Group._layoutMode = Orientation.VERTICAL;
        GroupBD Client_Restriction_Group = new GroupBD();

        Client_Restriction_Group.setLabel("Client Restriction");

        GroupBD sticky_Group = new GroupBD();
        sticky_Group.setLabel("Sticky Connections");
        sticky_Group._layoutMode = Orientation.VERTICAL;
        GroupBD sticky_conn_Group = new GroupBD();
        GroupBD sslSticky_Group = new GroupBD();
        sslSticky_Group.setLabel("SSL Sticky");

        GroupBD policy_cover_Group = new GroupBD();
        policy_cover_Group._layoutMode = Orientation.HORIZONTAL;
        policy_cover_Group.setLabel("Policies");
        GroupBD policy_main_Group = new GroupBD();
        policy_main_Group.setLabel("Policies Associated To This Virtual Server");
        GroupBD policy_Group = new GroupBD();
        policy_Group._layoutMode = Orientation.VERTICAL;
        GroupBD policy_Move_Group = new GroupBD();

        GroupBD other_Group = new GroupBD();
        other_Group._layoutMode = Orientation.VERTICAL;
        other_Group.setLabel("Other");
        GroupBD other_first_Group = new GroupBD();
        other_first_Group._layoutMode = Orientation.HORIZONTAL;
        GroupBD perf_param_Group = new GroupBD();
        perf_param_Group.setLabel("Performance/Load Parameters");
        GroupBD urlHash_Group = new GroupBD();
        GroupBD urlHash_Cover_Group = new GroupBD();
        urlHash_Group.setLabel("URL Hash");
        GroupBD other_second_Group = new GroupBD();
        GroupBD traffic_Group = new GroupBD();
        traffic_Group.setLabel("Connection/Traffic Parameters");

        GroupBD advertise_Group = new GroupBD();
        GroupBD advertise_Cover_Group = new GroupBD();

        advertise_Group.setLabel("Advertise");

        GroupBD inserv_Group = new GroupBD();

        // Read-only because save() uses this text as the key for finding the VServer in the model.
        vsName = new StringFieldBD();
        vsName.setAlias("Name");
        vsName.setVal(_modVserver.getName());
        vsName._options.incl(FieldOption.READONLY);
        first_left_Group.add(vsName);

        int vlid = _modVserver.getVlanID();
        vlanid = new IntegerFieldBD();
        vlanid.setAlias("VLAN ID");
        vlanid.setWidth("00000");
        // A model value of -1 leaves the field without a value instead of showing -1.
        if (vlid != -1) vlanid.setVal(vlid);

        first_left_Group.add(vlanid);

        advertise_active = new BooleanFieldBD();
        advertise_active.setAlias("Advertise only if reals are active");
        advertise_Group.add(advertise_active);

        advertise = new BooleanFieldBD();
        advertise.setAlias("Advertise Virtual IP");
        inserv = new BooleanFieldBD();
        inserv.setAlias("Enable Virtual Server");
        first_left_Group.add(inserv);
        first_left_Group.add(advertise);
        first_left_Group.add(advertise_active);

        vip = new IPAddressFieldBD();
        vip.setAlias("Virtual IP Address");
        vip.setWidth("255.255.255.255");

        // Copied through its string form into a new IPAddress; a null address leaves the field
        // empty.
        if (_modVserver.getIPAddress() != null) {
            vip.setVal(new IPAddress(_modVserver.getIPAddress().toString()));
        }

        vipMask = new NetmaskComboField();
        vipMask.setWidth("255.255.255.255XX");

        int proto = _modVserver.getProtocol();

        // The handler reads port_tcp, port_udp and the service type combos from the fields when it
        // runs, so they can be created further down. Unlike g$onDisplay, it also re-enables the
        // port combo for TCP or UDP, which undoes the disable applied when ANY or another protocol
        // was chosen before.
        protocol = new ComboFieldBD() {
            @Override
            public void g$onChange() {
                if (protocol.getStringVal().equals("TCP(6)")) {
                    servtype_tcp.setVisible(true);
                    servtype_udp.setVisible(false);
                    servtype_any.setVisible(false);

                } else if (protocol.getStringVal().equals("UDP(17)")) {
                    servtype_tcp.setVisible(false);
                    servtype_udp.setVisible(true);
                    servtype_any.setVisible(false);
                } else {
                    servtype_tcp.setVisible(false);
                    servtype_udp.setVisible(false);
                    servtype_any.setVisible(true);
                }
                if (protocol.getStringVal().equals("TCP(6)")) {
                    port_tcp.setVisible(true);
                    port_udp.setVisible(false);
                    port_tcp.setEnabled(true);
                } else if (protocol.getStringVal().equals("UDP(17)")) {
                    port_tcp.setVisible(false);
                    port_udp.setVisible(true);
                    port_udp.setEnabled(true);
                } else {
                    port_tcp.setVisible(true);
                    port_tcp.setEnabled(false);

                }

            }
        };

        protocol.setAlias("Protocol(1-255)");
        protocol.setWidth("XXXXXXXXXXXX");
        protocol.add("ANY");
        protocol.add("TCP(6)");
        protocol.add("UDP(17)");
        // Editable so that a protocol number missing from the list can be typed in.
        protocol.setEditable(true);

        // Maps the stored number to the field text: -1 gives an empty field, 6 and 17 their list
        // names, -2 gives ANY, and any other number its digits; e.g. 50 becomes "50".
        if (proto == -1) protocol.setVal("");
        else if (proto == 6) protocol.setVal("TCP(6)");
        else if (proto == 17) protocol.setVal("UDP(17)");
        else if(proto == -2) protocol.setVal("ANY");
        else protocol.setVal("" + proto);

        int portno = _modVserver.getPort();

        port_tcp = new ComboFieldBD();
        port_tcp.setAlias("Port(0-65535)");
        port_tcp.setWidth("XXXXXXXXXXXXXXX");
        port_tcp.add("ANY");
        port_tcp.add("FTP(21)");
        port_tcp.add("HTTPS(443)");
        port_tcp.add("MATIP-A(350)");
        port_tcp.add("NNTP(119)");
        port_tcp.add("POP2(109)");
        port_tcp.add("POP3(110)");
        port_tcp.add("RSTP(554)");
        port_tcp.add("SMTP(25)");
        port_tcp.add("TELNET(23)");
        port_tcp.add("WWW(80)");
        port_tcp.add("XOT(1998)");

        // A port of -1 is shown as "0", and any other port as its bare number, even one in the
        // list; e.g. 80 shows as "80", not "WWW(80)".
        if (portno == -1) {
            port_tcp.setVal("0");
        } else {
            port_tcp.setVal("" + portno);
        }

        port_udp = new ComboFieldBD();
        port_udp.setAlias("Port(0-65535)");
        port_udp.setWidth("XXXXXXXXXXXXXXX");
        port_udp.add("ANY");
        port_udp.add("DNS(53)");
        port_udp.add("WSP(9200)");
        port_udp.add("WSP-WTLS(9202)");
        port_udp.add("WSP-WTP-WTLS(9203)");

        // The UDP combo gets the same stored port, so whichever combo stays visible starts with
        // it.
        if (portno == -1) {
            port_udp.setVal("0");
        } else {
            port_udp.setVal("" + portno);
        }

        String serviceType = _modVserver.getVipServiceType();
        servtype_tcp = new ComboFieldBD();
        servtype_tcp.setAlias("Service Type");
        servtype_tcp.setWidth("XXXXXXXXXXXXXXX");
        // The stored service type is put into all three combos; only the one chosen by the
        // protocol at save time is written back.
        servtype_tcp.setVal(serviceType);
        servtype_tcp.add("ftp");
        servtype_tcp.add("rtsp");
        servtype_tcp.add("termination");

        servtype_udp = new ComboFieldBD();
        servtype_udp.setAlias("Service Type");
        servtype_udp.setWidth("XXXXXXXXXXXXXXX");
        servtype_udp.setVal(serviceType);
        servtype_udp.add("rtsp");
        servtype_udp.add("per-packet");

        servtype_any = new ComboFieldBD();
        servtype_any.setAlias("Service Type");
        servtype_any.setWidth("XXXXXXXXXXXXXXX");
        servtype_any.setVal(serviceType);
        servtype_any.add("per-packet");

        // The right column stacks its fields in rows 0 to 4 of one grid column, each anchored to
        // the top and stretched to fill its cell.
        first_right_Group.add(vip, new LayoutConstraints().setGridx(0).setGridy(0).
                setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));

        first_right_Group.add(vipMask, new LayoutConstraints().setGridx(0).setGridy(1).
                setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));

        first_right_Group.add(protocol, new LayoutConstraints().setGridx(0).setGridy(2).
                setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));

        // port_tcp and port_udp share cell (0,3), and the three service type combos share (0,4);
        // only the visibility toggling keeps them from showing on top of each other.
        first_right_Group.add(port_tcp, new LayoutConstraints().setGridx(0).setGridy(3).
                setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));

        first_right_Group.add(port_udp, new LayoutConstraints().setGridx(0).setGridy(3).
                setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));

        first_right_Group.add(servtype_tcp, new LayoutConstraints().setGridx(0).setGridy(4).
                setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));

        first_right_Group.add(servtype_udp, new LayoutConstraints().setGridx(0).setGridy(4).
                setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));

        first_right_Group.add(servtype_any, new LayoutConstraints().setGridx(0).setGridy(4).
                setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));

        firstGroup.add(first_left_Group, new LayoutConstraints().setGridx(0).setGridy(0).
                setAnchor(AnchorType.NORTH).setFill(FillType.HORIZONTAL));

        // The 30-pixel left inset separates the virtual IP column from the name and VLAN column.
        firstGroup.add(first_right_Group, new LayoutConstraints().setGridx(1).setGridy(0).
                setAnchor(AnchorType.SOUTH).setFill(FillType.BOTH).setInsets(0, 30, 0, 0));

        firstTabGroup.add(firstGroup);
        // Created with its label and the stored server farm in one call; the width text sets how
        // wide the field is, as it does for the backup field.
        sf = StringFieldBD.create("Server Farm",
                _modVserver.getServerFarm());
        sf.setWidth("Server Farm");
        sfMain_left_Group.add(sf);

        bcksf = new StringFieldBD();
        bcksf.setAlias("Backup Server Farm");
        bcksf.setWidth("Server Farm");
        bcksf.setVal(_modVserver.getBackupServerFarm());

        sfMain_left_Group.add(bcksf);
        // The client table and its buttons come from ClientRectionTable, built with a newly made
        // VServer rather than _modVserver; save() reads the rows of the table it returns.
        ClientRectionTable client_restriction = new ClientRectionTable(_device,
                new VServer(""));
        clientTableBD = client_restriction
                .constructClientRectionTable(false);

        clientButtonBD = client_restriction
                .constructClientRectionButtonGrp();

        Client_Restriction_Group.add(clientTableBD);
        Client_Restriction_Group.add(clientButtonBD);
        sfMain_left_Group.add(Client_Restriction_Group);

        stickyTimer = new StringFieldBD();
        stickyTimer.setAlias("Sticky Timer");
        stickyTimer.setWidth("00000");
        // Numeric model values are shown as text in these fields; e.g. a sticky timer of 0 shows
        // as "0".
        stickyTimer.setVal("" + _modVserver.getStickyTimer());
        sticky_conn_Group.add(stickyTimer);

        sticky_grp = new StringFieldBD();
        sticky_grp.setAlias("Sticky Group");
        sticky_grp.setWidth("00000");
        sticky_grp.setVal("" + _modVserver.getStickyGrpID());
        sticky_conn_Group.add(sticky_grp);
        sticky_mask = new NetmaskComboField();
        sticky_mask.setWidth("255.255.255.255XX");
        sticky_mask.setVal(_modVserver.getStickyNetMask());
        sticky_conn_Group.add(sticky_mask);

        reverse_sticky = new StringFieldBD();
        reverse_sticky.setAlias("Reverse Sticky");
        reverse_sticky.setWidth("00000");
        reverse_sticky.setVal("" + _modVserver.getRevStickyID());
        sticky_conn_Group.add(reverse_sticky);
        ssl_offSet = new StringFieldBD();
        ssl_offSet.setAlias("Offset");
        ssl_offSet.setWidth("000");
        ssl_offSet.setVal("" + _modVserver.getOffset());
        // The SSL offset and length sit in rows 0 and 1 of one column, aligned to the left.
        sslSticky_Group.add(ssl_offSet,
                new LayoutConstraints().setGridx(0)
                .setGridy(0).setWeightx(0.0).setWeighty(1.0).setAnchor(AnchorType.WEST)
                .setFill(FillType.VERTICAL));

        ssl_length = new StringFieldBD();
        ssl_length.setAlias("Length");
        ssl_length.setWidth("000");
        ssl_length.setVal("" + _modVserver.getLength());
        sslSticky_Group.add(ssl_length,
                new LayoutConstraints().setGridx(0)
                .setGridy(1).setWeightx(0.0).setWeighty(1.0).setAnchor(AnchorType.WEST)
                .setFill(FillType.VERTICAL));

        sticky_Group.add(sticky_conn_Group);
        sticky_Group.add(sslSticky_Group);
        /// add sf group
        sfMainGroup.add(sfMain_left_Group, new LayoutConstraints().setGridx(0)
                .setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.BOTH));
        sfMainGroup.add(sticky_Group, new LayoutConstraints().setGridx(1)
                .setGridy(0).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.BOTH));
        defaultSFGroup.add(sfMainGroup);

        // PoliciesTable receives the edited VServer and a new PolicyModel, and supplies the policy
        // table, its buttons and a separate vertical button group; save() reads column 0 of the
        // table in row order.
        PoliciesTable policy_names = new PoliciesTable(_modVserver, new PolicyModel(), _device);
        policyTableBD = policy_names.constructPolicyTable(false);
        policyButtonBD = policy_names.constructPoliciesButtonGrp();
        policyMoveButtonBD = policy_names.constructMoveButtonGrp();

        policy_Group.add(policyTableBD);
        policy_Group.add(policyButtonBD);
        policy_Move_Group.add(policyMoveButtonBD);
        policy_main_Group.add(policy_Group, new LayoutConstraints().setGridx(0)
                .setGridy(0).setWeightx(0.8).setWeighty(0.8).setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.BOTH).setInsets(0, 80, 0, 0));
        policy_main_Group.add(policy_Move_Group, new LayoutConstraints().setGridx(1)
                .setGridy(0).setWeightx(0.0).setAnchor(AnchorType.NORTHEAST)
                .setFill(FillType.VERTICAL).setInsets(0, 0, 0, 50));

        policy_cover_Group.add(policy_main_Group);

        // Performance values are set from the model as they are, with no -1 check as used for the
        // VLAN ID.
        idleTimer = new IntegerFieldBD();
        idleTimer.setAlias("Idle Timer");
        idleTimer.setWidth("00000");
        idleTimer.setVal(_modVserver.getIdleTimer());

        pendingTimeout = new IntegerFieldBD();
        pendingTimeout.setAlias("Pending Timeout");
        pendingTimeout.setWidth("00000");
        pendingTimeout.setVal(_modVserver.getPendingTime());

        parseLength = new IntegerFieldBD();
        parseLength.setAlias("Parse Length");
        parseLength.setWidth("00000");
        parseLength.setVal(_modVserver.getParseLength());

        maxConns = new LongFieldBD();
        maxConns.setAlias("Max. Conns");
        maxConns.setWidth("00000");
        maxConns.setVal(_modVserver.getMaxConns());

        perf_param_Group.add(idleTimer);
        perf_param_Group.add(pendingTimeout);
        perf_param_Group.add(parseLength);
        perf_param_Group.add(maxConns);

        urlHashComboVal = new ComboValue();
        urlHashComboVal.add("URL Hash");
        // The handler reads begin_pattern and end_pattern when it runs, so both can be created
        // further down.
        urlHashCheck = new VariantBD() {
            @Override
            public void g$onChange() {
                if (urlHashCheck._bValue)  {
                    begin_pattern.setEnabled(true);
                    end_pattern.setEnabled(true);
                } else {
                    begin_pattern.setEnabled(false);
                    end_pattern.setEnabled(false);
                }

            }

        };
        urlHashCheck._type = VariantType.BOOLEAN;
        urlHashCheck._value = urlHashComboVal;
        urlHashCheck.setLabel("URL Hash");
        urlHashCheck._alias = "URL Hash";
        // The initial checked state comes from the model, and g$onDisplay applies it to the
        // pattern fields.
        urlHashCheck._bValue = _modVserver.isUrlHash();
        // A single group is shown under the check box, holding the two pattern fields added below.
        urlHashCheck._groups = new GroupBD[1];
        try {
            urlHashCheck._groups[0] = urlHash_Group;
        } catch (Exception ex) {
        }
        // Selects the first and only entry of the check box's value list.
        urlHashCheck.i$setCurrIdx(0);
        urlHash_Cover_Group.add(urlHashCheck);

        begin_pattern = new StringFieldBD();
        begin_pattern.setAlias("Begin Pattern");
        begin_pattern.setWidth("Begin Pattern");
        begin_pattern.setVal("" + _modVserver.getUrlBigPattern());
        urlHash_Group.add(begin_pattern);

        end_pattern = new StringFieldBD();
        end_pattern.setAlias("End Pattern");
        end_pattern.setWidth("Begin Pattern");
        end_pattern.setVal("" + _modVserver.getUrlEndPattern());
        urlHash_Group.add(end_pattern);

        isPersistent = new BooleanFieldBD();
        isPersistent.setAlias("Enable HTTP Persistence");
        traffic_Group.add(isPersistent);

        isUniDir = new BooleanFieldBD();
        isUniDir.setAlias("Enable Unidirectional Traffic       ");
        traffic_Group.add(isUniDir);

        // Performance parameters take most of the spare width (1.0 against 0.4 for URL Hash) in
        // the first row of the Other tab.
        other_first_Group.add(perf_param_Group, new LayoutConstraints().setGridx(0)
                .setGridy(0).setWeightx(1.0).setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));
        other_first_Group.add(urlHash_Cover_Group, new LayoutConstraints().setGridx(1)
                .setGridy(0).setWeightx(0.4).setAnchor(AnchorType.NORTH).setFill(FillType.BOTH));
        other_second_Group.add(traffic_Group, new LayoutConstraints().setGridx(0)
                .setGridy(0).setWeightx(0.5).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.VERTICAL));

        other_Group.add(other_first_Group);
        other_Group.add(other_second_Group);

        // Tab labels, in the same order as the groups placed in _vserverMain._groups below.
        _vserverMainVal = new ComboValue();
        _vserverMainVal.add(new String[]{"Virtual Server", "Default Server Farm", "Policies",
                    "Other"});

        // Index i of _groups is the page shown for label i of _vserverMainVal, so both lists must
        // keep the same order; i$setCurrIdx(0) opens the Virtual Server tab first.
        _vserverMain = new VariantBD();
        _vserverMain._type = VariantType.TAB;
        _vserverMain._value = _vserverMainVal;
        _vserverMain._groups = new GroupBD[4];
        try {
            _vserverMain._groups[0] = firstTabGroup;
            _vserverMain._groups[1] = defaultSFGroup;
            _vserverMain._groups[2] = policy_cover_Group;
            _vserverMain._groups[3] = other_Group;
        } catch (Exception ex) {
        }
        _vserverMain.i$setCurrIdx(0);

        // The tab control fills the dialog from row 1, taking all spare space in both directions.
        add(_vserverMain, new LayoutConstraints().setGridx(0).setGridy(1).
                setWeighty(1.0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.BOTH).setInsets(0, 10, 0, 0));

    }

    /**
     * Writes the form back into the model's VServer for the displayed name; the VLAN, address,
     * mask and performance fields are checked for null so that a field without a value leaves the
     * stored one in place.
     */
    public void save() throws Exception {
        // vsName is read-only, so the trimmed text is the name loaded by the constructor.
        _modVserver = _vsModel.getVserver(vsName.getVal().trim());

        if (vlanid.getVal() != null) {
            _modVserver.setVlanID(vlanid.getVal());
        }

        if (vip.getVal() != null) {
            _modVserver.setIPAddress(
            new IPAddress(vip.getVal().toString()));
        }

        if(vipMask.getStringVal() != null) {
            _modVserver.setIPMask(new Netmask(vipMask.getStringVal()));
        }

        // The protocol is found by substring: "TCP(6)" gives 6, "UDP(17)" gives 17 and "ANY" gives
        // -2. Text matching none of them, such as a typed number, calls no setter here.
        if(protocol.getStringVal().indexOf("TCP") != -1) {
            _modVserver.setProtocol(6);
        } else if(protocol.getStringVal().indexOf("UDP") != -1) {
            _modVserver.setProtocol(17);
        }

        if(protocol.getStringVal().indexOf("ANY") != -1) {
            _modVserver.setProtocol(-2);
        }

        // Each TCP entry is matched by the name before its parenthesis; e.g. "HTTPS(443)" sets
        // port 443. Bare numbers, including the "0" shown for a stored -1, match no branch and
        // call no setter.
        if(protocol.getStringVal().indexOf("TCP") != -1) {
            if(port_tcp.getStringVal().indexOf("ANY") != -1) {
                _modVserver.setPort(-2);
            } else if(port_tcp.getStringVal().indexOf("FTP") != -1) {
                _modVserver.setPort(21);
            } else if(port_tcp.getStringVal().indexOf("HTTPS") != -1) {
                _modVserver.setPort(443);
            } else if(port_tcp.getStringVal().indexOf("MATIP-A") != -1) {
                _modVserver.setPort(350);
            } else if(port_tcp.getStringVal().indexOf("NNTP") != -1) {
                _modVserver.setPort(119);
            } else if(port_tcp.getStringVal().indexOf("POP2") != -1) {
                _modVserver.setPort(109);
            } else if(port_tcp.getStringVal().indexOf("POP3") != -1) {
                _modVserver.setPort(110);
            } else if(port_tcp.getStringVal().indexOf("RSTP") != -1) {
                _modVserver.setPort(554);
            } else if(port_tcp.getStringVal().indexOf("SMTP") != -1) {
                _modVserver.setPort(25);
            } else if(port_tcp.getStringVal().indexOf("TELNET") != -1) {
                _modVserver.setPort(23);
            } else if(port_tcp.getStringVal().indexOf("WWW") != -1) {
                _modVserver.setPort(80);
            } else if(port_tcp.getStringVal().indexOf("XOT") != -1) {
                _modVserver.setPort(1998);
            }
        }

        // Same mapping for the UDP entries, with ANY again stored as -2.
        if(protocol.getStringVal().indexOf("UDP") != -1) {
            // longer WSP variants are checked before plain "WSP", which they contain
            if(port_udp.getStringVal().indexOf("ANY") != -1) {
                _modVserver.setPort(-2);
            } else if(port_udp.getStringVal().indexOf("DNS") != -1){
                _modVserver.setPort(53);
            } else if(port_udp.getStringVal().indexOf("WSP-WTP-WTLS") != -1) {
                _modVserver.setPort(9203);
            } else if(port_udp.getStringVal().indexOf("WSP-WTLS") != -1) {
                _modVserver.setPort(9202);
            } else if(port_udp.getStringVal().indexOf("WSP") != -1) {
                _modVserver.setPort(9200);
            }
        }

        // The service type comes from the combo that matches the protocol text, so every protocol
        // other than TCP or UDP uses servtype_any.
        if(protocol.getStringVal().indexOf("TCP") != -1) {
            _modVserver.setVipServiceType(this.servtype_tcp.getStringVal());
        } else if(protocol.getStringVal().indexOf("UDP") != -1) {
            _modVserver.setVipServiceType(this.servtype_udp.getStringVal());
        } else {
            _modVserver.setVipServiceType(this.servtype_any.getStringVal());
        }

        // Both server farm names are copied as they are, with no null check.
        _modVserver.setServerFarm(sf.getVal());
        _modVserver.setBackupServerFarm(bcksf.getVal());

        if (idleTimer.getVal() != null) {
            _modVserver.setIdleTimer(idleTimer.getVal());
        }

        if (pendingTimeout.getVal() != null) {
            _modVserver.setPendingTime(pendingTimeout.getVal());
        }

        if (parseLength.getVal() != null) {
            _modVserver.setParseLength(parseLength.getVal());
        }

        if (maxConns.getVal() != null) {
            _modVserver.setMaxConns(maxConns.getVal());
        }

        // Rows of the client restriction table: column 0 holds the client IP, column 1 an optional
        // mask and column 2 the exclude flag as text.
        int rowCount = 0;
        RestrictedClients rc;
        rowCount = clientTableBD.getRowCount();

        for (int i = 0; i < rowCount; i++) {
            // Rows with an empty first column are skipped; otherwise the client entry for that IP
            // is fetched from the VServer through getRestrictedClients.
            if (clientTableBD.getValueAt(i, 0) != null && clientTableBD.getValueAt(i, 0).toString().trim().length() > 0) {
                rc = _modVserver.getRestrictedClients(new IPAddress(clientTableBD.getValueAt(i, 0).toString()));
                // The mask is set only when column 1 holds non-blank text; otherwise the entry
                // keeps its current mask.
                if (clientTableBD.getValueAt(i, 1) != null && clientTableBD.getValueAt(i, 1).toString().trim().length() > 0) {
                    rc.setClientIPMask(new Netmask(clientTableBD.getValueAt(i, 1).toString()));
                }
                // new Boolean(String) gives true only for "true" in any letter case, so any other
                // text clears the exclude flag.
                rc.setClientExclude(new Boolean (clientTableBD.getValueAt(i,2).toString()));
            }
        }
        // An empty policy table leaves the stored policy names untouched; otherwise the names in
        // column 0 replace them, in table order.
        if (this.policyTableBD.getRowCount() != 0) {
            // Starts with room for 10 entries and grows by 5 at a time; the size does not limit
            // how many policies are collected.
            Vector policies = new Vector(10,5);
            for (int i=0; i<this.policyTableBD.getRowCount();i++) {
                policies.add(this.policyTableBD.getValueAt(i,0));
            }
            _modVserver.setPolicyNames(policies);
        }
    }
}
