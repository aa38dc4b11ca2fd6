/*
 * Builds a display-only settings screen for one device: a vertical split pane whose left side is a
 * tree of six nodes (System, CDP, Banner, DHCP, Clock, Spanning Tree), and whose right side is
 * rebuilt whenever a node's action runs. construct() first looks up the version, system, VLAN and
 * containment models from the Device and blocks until each is constructed, then builds the tree.
 * Each node action creates fresh read-only fields, stores them in shared instance fields, fills
 * them from the models through the matching updateScreen method, and installs its panel as the
 * pane's right side. Values change only through edit dialogs; after each dialog returns, the same
 * updateScreen method copies the model back into the fields. So an updateScreen method relies on
 * its node having been opened, and the Clock refresh also needs the tables and buttons that node
 * creates.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.DeliveryDialog;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.dhcp.ui.DHCPGrp;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Helper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Registers itself as a ModelChangeListener on the system model, but modelChange has an empty
 * body, so displayed values are refreshed only by the updateScreen calls that follow node
 * selection or an edit dialog.
 */
public class SystemMainScreen extends ContentGroupBD implements ModelChangeListener
{
/**
 * Device given to the constructor; it is the source of all four models and is passed on to the
 * DHCP panel, the clock and STP dialogs and the pending-CLI check.
 */
Device _device;
GroupBD _group;
/**
 * Set by construct() or setSplitPane(); every node action replaces its right side, so it must be
 * set before any tree node is activated.
 */
SplitPaneBD _mainSplitPane;
GroupBD _rightSideGroup;
/**
 * Filled by lookupModels() and null until then; every node action and updateScreen method
 * dereferences _systemModel.
 */
VersionModel _versionModel;
SystemModel _systemModel;
VlanModel _vlanModel;
Containment _containment;

/**
 * Each field starts as a plain StringFieldBD, so it is never null, but node actions replace most
 * of them with read-only fields from createStringFieldBD; the updateScreen methods write to
 * whichever instance is current.
 */
StringFieldBD _sfHostname = new StringFieldBD();
StringFieldBD _sfDescription = new StringFieldBD();
StringFieldBD _sfModel = new StringFieldBD();
StringFieldBD _sfDomain = new StringFieldBD();
StringFieldBD _sfDefaultGateway = new StringFieldBD();
StringFieldBD _sfUpSince = new StringFieldBD();
StringFieldBD _sfConfigReg = new StringFieldBD();
StringFieldBD _sfTotalMemory = new StringFieldBD();
StringFieldBD _sfSupFlash = new StringFieldBD();
StringFieldBD _sfMsfcFlash = new StringFieldBD();
StringFieldBD _sfIosVersion = new StringFieldBD();
StringFieldBD _sfSerialNumber = new StringFieldBD();
StringFieldBD _sfSystemImage = new StringFieldBD();
StringFieldBD _sfBootVar = new StringFieldBD();
StringFieldBD _sfHttp = new StringFieldBD();
StringFieldBD _sfHttps = new StringFieldBD();
StringFieldBD _sfCdp = new StringFieldBD();
/**
 * Replaced and shown only when _containment.isSup720() is true; updateScreenProtocols writes to it
 * under the same test.
 */
StringFieldBD _sdhcpSnooping = new StringFieldBD();
StringFieldBD _sfSnmp = new StringFieldBD();
StringFieldBD _sfRead = new StringFieldBD();
StringFieldBD _sfWrite = new StringFieldBD();
StringFieldBD _sfLocation = new StringFieldBD();
StringFieldBD _sfContact = new StringFieldBD();
StringFieldBD _sfAutosyncStartupConfig = new StringFieldBD();
StringFieldBD _sfAutosyncConfigReg = new StringFieldBD();
StringFieldBD _sfAutosyncBootVar = new StringFieldBD();

/**
 * Unlike the string fields, the banner text areas are created once with the screen and reused each
 * time the Banner node rebuilds its panel.
 */
TextAreaFieldBD _loginTextArea = new TextAreaFieldBD();
TextAreaFieldBD _incomingTextArea = new TextAreaFieldBD();
TextAreaFieldBD _execTextArea = new TextAreaFieldBD();
TextAreaFieldBD _motdTextArea= new TextAreaFieldBD();

/**
 * CDP fields, recreated by the CDP node action on every visit.
 */
StringFieldBD _sfV2Enabled = new StringFieldBD();
StringFieldBD _sfHoldtime = new StringFieldBD();
StringFieldBD _sfTimer = new StringFieldBD();

/**
 * Clock fields; the two NtpTable references below stay null until the Clock node action first
 * runs, and updateScreenNtp dereferences them.
 */
StringFieldBD _sfTime = new StringFieldBD();
StringFieldBD _sfTimezone = new StringFieldBD();
StringFieldBD _sfNtpEnabled = new StringFieldBD();
StringFieldBD _sfDstEnabled = new StringFieldBD();
NtpTable _ntpServerTable;
NtpTable _ntpPeerTable;

/**
 * STP fields, replaced by the Spanning Tree node action on every visit.
 */
StringFieldBD _sfStpMode = new StringFieldBD();
StringFieldBD _sfEtherGuard = new StringFieldBD();
StringFieldBD _sfExtSysID = new StringFieldBD();
StringFieldBD _sfPortFast = new StringFieldBD();
StringFieldBD _sfBpduGuard = new StringFieldBD();
StringFieldBD _sfBpduFilter = new StringFieldBD();
StringFieldBD _sfUplinkFast = new StringFieldBD();
StringFieldBD _sfBackboneFast = new StringFieldBD();
StringFieldBD _sfLoopGuard = new StringFieldBD();
StringFieldBD _sfUdld = new StringFieldBD();
StringFieldBD _sfVlanAscend = new StringFieldBD();
StringFieldBD _sfVlanNative = new StringFieldBD();

/**
 * Created in the Clock node action; the table selection handlers and updateScreenNtp toggle Edit
 * and Delete enablement, so those calls need the Clock node to have been opened first.
 */
ButtonBD _serverAdd, _serverEdit, _serverDelete;
ButtonBD _peerAdd, _peerEdit, _peerDelete;

/**
 * Edit buttons of the CDP and STP panels, rebuilt on every visit.
 */
ButtonBD _cdpEdit;
ButtonBD _stpEdit;


    /**
     * Only stores the device and sets the title and icon; models and the tree are built later by
     * construct().
     */
    public SystemMainScreen(Device d)
    {
        super();
        _device = d;
        setTitle( Descr.getInstance().getResource("images/switch/global_setting16.gif"),
                       "Global Settings");

    }

    /**
     * Order matters: models are looked up first, blocking until each is constructed, and the pane
     * exists before any tree node can install a panel into it. The pane is both added to this
     * group and returned. Exceptions from the model lookup propagate to the caller.
     */
    public SplitPaneBD construct() throws Exception
    {
        lookupModels();
        _mainSplitPane = new SplitPaneBD();
        _mainSplitPane._orientation=Orientation.VERTICAL;
        _mainSplitPane.setLeft(constructSystemTree());
        this.add(_mainSplitPane);
        return _mainSplitPane;
    }

    /* get the data model instances */
    public void lookupModels() throws Exception
    {
        // The model class is resolved on first use and cached in a static field, then reused on
        // later lookups; waitForState blocks until the model reports CONSTRUCTED.
        _versionModel = (VersionModel)_device.lookupModel(versionModelClass == null ? (versionModelClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel")) : versionModelClass);
        _versionModel.waitForState(ModelState.CONSTRUCTED);

        _systemModel = (SystemModel)_device.lookupModel(systemModelClass == null ? (systemModelClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel")) : systemModelClass);
        _systemModel.waitForState(ModelState.CONSTRUCTED);
        // Only the system model gets this screen as a change listener; the other three models are
        // read but not observed.
        _systemModel.addChangeListener(this);

        // Used only by the STP edit dialog.
        _vlanModel = (VlanModel)_device.lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) : vlanModelClass);
        _vlanModel.waitForState(ModelState.CONSTRUCTED);

        // Decides whether the DHCP snooping row exists and is passed to the protocols dialog.
        _containment = (Containment)_device.lookupModel(containmentClass == null ? (containmentClass = classForName("com.cisco.nm.dice.pkgs.features.containment.dm.Containment")) : containmentClass);
        _containment.waitForState(ModelState.CONSTRUCTED);
    }

    /* construct the system tree (left side of screen) */
    /* ------------------------------------------------------------------------ */
    public TreeBD constructSystemTree()
    {
        // Root node of the tree; the section nodes become its children in the order
        // constructSystemTreeNodes returns them.
        TreeNodeBD groupTreeRoot = new TreeNodeBD();
        TreeBD resultTree = new TreeBD();

        resultTree.setRoot(groupTreeRoot);
        TreeNodeBD[] systemNodes = constructSystemTreeNodes();

        for (int i = 0; i< systemNodes.length; i++)
	{
            groupTreeRoot.addChild(systemNodes[i]);
        }

        return resultTree;
    }

    /* construct all TreeNodes for system */
    public TreeNodeBD[] constructSystemTreeNodes()
    {
        // Array order is display order: System, CDP, Banner, DHCP, Clock, Spanning Tree. Each
        // factory only builds the node; its panel is made when the node's m$action runs.
        return new TreeNodeBD[]
	{
            createGlobalSettingsNode(),
            createCdpNode(),
            createBannerNode(),
            createDHCPNode(),
            createNtpNode(),
            createStpNode(),
        };
    }

    /* Global settings node */
    public TreeNodeBD createGlobalSettingsNode()
    {
        // m$action runs each time the node is selected and rebuilds the whole System panel from
        // scratch, replacing the field instances held in the shared fields.
        TreeNodeBD node = new TreeNodeBD()
        {
            public void m$action()
            {           
                // Holds three labeled subgroups, System, SNMP and Protocols, each split into a
                // left and a right column.
                SystemGroupBD outerGroup = new SystemGroupBD();

                //system
                GroupBD systemGroup = new GroupBD();
                GroupBD systemLeft = new GroupBD();
                GroupBD systemRight = new GroupBD();
                systemGroup.setLabel("System");

                //snmp
                GroupBD snmpGroup = new GroupBD();
                GroupBD snmpLeft = new GroupBD();
                GroupBD snmpRight = new GroupBD();
                snmpGroup.setLabel("SNMP");

                //protocols
                GroupBD protocolsGroup = new GroupBD();
                GroupBD protocolsLeft = new GroupBD();
                GroupBD protocolsRight = new GroupBD();
                protocolsGroup.setLabel("Protocols");

                // Each edit button opens its dialog on the shared system model, then refreshes
                // only the subgroup it belongs to once open() returns.
                ButtonBD editSystem = new StdGroupButtonBD(ButtonType.EDIT)
                {
                    public void m$action()
                    {
                        SystemEditDlg s = new SystemEditDlg(_systemModel);
                        s.open();
                        updateScreenGlobal();
                    }
                };

                ButtonBD editProtocols = new StdGroupButtonBD(ButtonType.EDIT)
                {
                    public void m$action()
                    {
                        ProtocolsEditDlg s = new ProtocolsEditDlg(_systemModel, _containment);
                        s.open();      
                        updateScreenProtocols();
                    }
                };

                ButtonBD editSnmp = new StdGroupButtonBD(ButtonType.EDIT)
                {
                    public void m$action()
                    {
                        SnmpEditDlg s = new SnmpEditDlg(_systemModel);
                        s.open();      
                        updateScreenSnmp();
                    }
                };

                //system groups--->left
                systemLeft.add(_sfHostname=createStringFieldBD("Hostname"));
                systemLeft.add(_sfDescription=createStringFieldBD("Description"));
                systemLeft.add(_sfModel=createStringFieldBD("Model"));  
                systemLeft.add(_sfDomain=createStringFieldBD("Domain Name"));
                systemLeft.add(_sfDefaultGateway=createStringFieldBD("Default Gateway"));
                systemLeft.add(_sfUpSince=createStringFieldBD("Up Since"));
                systemLeft.add(_sfIosVersion=createStringFieldBD("IOS Version"));

                //system groups--->right
                systemRight.add(_sfSerialNumber=createStringFieldBD("Serial Number"));
                systemRight.add(_sfConfigReg=createStringFieldBD("Config Register"));
                systemRight.add(_sfBootVar=createStringFieldBD("BOOT Variable"));
                _sfBootVar._sampleString="bootflash:s72033-jk9o3sv-mz.12";
                systemRight.add(_sfSystemImage=createStringFieldBD("System Image File"));
                    _sfSystemImage._sampleString="bootflash:s72033-jk9o3sv-mz.12";
                systemRight.add(_sfTotalMemory=createStringFieldBD("Processor Memory (RP)"));
                systemRight.add(_sfSupFlash=createStringFieldBD("Supervisor Flash"));
                systemRight.add(_sfMsfcFlash=createStringFieldBD("MSFC Flash"));

                // Called after every System field of this panel exists; calling it earlier would
                // write to instances this action is about to replace. It also writes location and
                // contact, which are created further down, so those two are filled again by
                // updateScreenSnmp.
                updateScreenGlobal();
                // Every edit button in this class uses the same constraints: grid column 1, row
                // 10, remaining width, both weights 1.0, NORTHEAST anchor, no fill and insets of
                // 2.
                systemRight.add(editSystem, new LayoutConstraints()
                                                .setGridx(1)
                                                .setGridy(10)
                                                .setGridheight(1)
                                                .setGridwidthRemainder()
                                                .setWeighty(1.0)
                                                .setWeightx(1.0)
                                                .setAnchor(AnchorType.NORTHEAST)
                                                .setFill(FillType.NONE)
                                                .setInsets(2,2,2,2));     
                // Horizontal layout puts the left and right column groups side by side.
                systemGroup._layoutMode = Orientation.HORIZONTAL;
                systemGroup.add(systemLeft);
                systemGroup.add(systemRight);
            
                //snmp groups--->left
                snmpLeft.add(_sfSnmp=createStringFieldBD("SNMP"));
                snmpLeft.add(_sfLocation=createStringFieldBD("Location"));
                snmpLeft.add(_sfContact=createStringFieldBD("Contact"));

                //snmp groups--->right
                snmpRight.add(_sfRead=createStringFieldBD("Read-only Community String"));
                snmpRight.add(_sfWrite=createStringFieldBD("Read-Write Community String"));

                updateScreenSnmp();
                snmpRight.add(editSnmp, new LayoutConstraints()
                                                .setGridx(1)
                                                .setGridy(10)
                                                .setGridheight(1)
                                                .setGridwidthRemainder()
                                                .setWeighty(1.0)
                                                .setWeightx(1.0)
                                                .setAnchor(AnchorType.NORTHEAST)
                                                .setFill(FillType.NONE)
                                                .setInsets(2,2,2,2));     
                snmpGroup._layoutMode = Orientation.HORIZONTAL;
                snmpGroup.add(snmpLeft);
                snmpGroup.add(snmpRight);

            
                //protocol groups--->left
                protocolsLeft.add(_sfHttp=createStringFieldBD("HTTP"));
                    // The HTTPS row exists only when the model reports a secure server;
                    // updateScreenProtocols applies the same test before writing to it.
                    if(_systemModel._secureServerAvailable)
                        protocolsLeft.add(_sfHttps=createStringFieldBD("HTTPS"));
                // The DHCP snooping row is added only when isSup720() is true. With an HTTPS row
                // present it goes to the right column ahead of Global CDP; otherwise it goes under
                // HTTP in the left column.
                if(_containment.isSup720())
                {
                    if(_systemModel._secureServerAvailable)
                        protocolsRight.add(_sdhcpSnooping=createStringFieldBD("DHCP Snooping"));
                    else
                        protocolsLeft.add(_sdhcpSnooping=createStringFieldBD("DHCP Snooping"));
                }

                //protocol groups--->right
                protocolsRight.add(_sfCdp=createStringFieldBD("Global CDP"));

                updateScreenProtocols();
                protocolsRight.add(editProtocols, new LayoutConstraints()
                                                .setGridx(1)
                                                .setGridy(10)
                                                .setGridheight(1)
                                                .setGridwidthRemainder()
                                                .setWeighty(1.0)
                                                .setWeightx(1.0)
                                                .setAnchor(AnchorType.NORTHEAST)
                                                .setFill(FillType.NONE)
                                                .setInsets(2,2,2,2));     
                protocolsGroup._layoutMode = Orientation.HORIZONTAL;
                protocolsGroup.add(protocolsLeft);
                protocolsGroup.add(protocolsRight);

                //outerGroup "System"
                outerGroup.add(systemGroup);
                outerGroup.add(snmpGroup);
                outerGroup.add(protocolsGroup);
                outerGroup.setHelpTag("system_global");
                // Replaces whatever panel was on the right; the help tag set just above is
                // system_global.
                _mainSplitPane.setRight(outerGroup);
            }
        };
        
        node.setAlias("System");
        node.setLabel("System");
        // Icon resolved through Descr's resource lookup, like every other node icon and the screen
        // title.
        node.setImage(Descr.getInstance().getResource("images/system_16.gif"));
        return node;
    }

    public TreeNodeBD createBannerNode()
    {
        // Builds four read-only text-area groups and an edit button; only the wrapping groups are
        // new on each visit, the text areas are the shared instances.
        TreeNodeBD node = new TreeNodeBD()
        {
            public void m$action()
            {
                GroupBD group = new GroupBD();
                GroupBD execgroup = new GroupBD();
                GroupBD logingroup = new GroupBD();
                GroupBD motdgroup = new GroupBD();
                GroupBD incominggroup = new GroupBD();
                GroupBD buttonGroup = new GroupBD();

                ButtonBD editBanner = new StdGroupButtonBD(ButtonType.EDIT)
                {
                    public void m$action()
                    {
                        BannerEditDlg s = new BannerEditDlg(_systemModel);
                        s.open();
                        updateScreenBanner();
                    }
                };

                //banner
                incominggroup.setLabel("Incoming Terminal Line Banner");
                // READONLY is included again on every visit; banners are changed by the user only
                // through BannerEditDlg.
                _incomingTextArea._options.incl(FieldOption.READONLY);
                incominggroup.add(_incomingTextArea);
                execgroup.setLabel("Exec Banner");
                _execTextArea._options.incl(FieldOption.READONLY);
                execgroup.add(_execTextArea);        
                logingroup.setLabel("Login Banner");
                _loginTextArea._options.incl(FieldOption.READONLY);
                logingroup.add(_loginTextArea);
                motdgroup.setLabel("Message-of-The-Day (motd) Banner");
                _motdTextArea._options.incl(FieldOption.READONLY);
                motdgroup.add(_motdTextArea);

                //buttons
                updateScreenBanner();
                buttonGroup.add(editBanner, new LayoutConstraints()
                                                .setGridx(1)
                                                .setGridy(10)
                                                .setGridheight(1)
                                                .setGridwidthRemainder()
                                                .setWeighty(1.0)
                                                .setWeightx(1.0)
                                                .setAnchor(AnchorType.NORTHEAST)
                                                .setFill(FillType.NONE)
                                                .setInsets(2,2,2,2));

                group.add(execgroup);
                group.add(logingroup);
                group.add(incominggroup);
                group.add(motdgroup);
                group.add(buttonGroup);
                group.setHelpTag("system_banner");
                _mainSplitPane.setRight(group);
            }
        };
        node.setAlias("Banner");
        node.setLabel("Banner");
        node.setImage(Descr.getInstance().getResource("images/banner16.gif"));
        return node;
    }

    public TreeNodeBD createDHCPNode()
    {
        TreeNodeBD node = new TreeNodeBD()
        {
            public void m$action()
            {
                // The DHCP panel is built entirely by DHCPGrp from the device; nothing in this
                // class refreshes it afterward.
                DHCPGrp group = new DHCPGrp(_device);
                _mainSplitPane.setRight(group);
            }
        };
        node.setAlias("DHCP");
        node.setLabel("DHCP");
        node.setImage(Descr.getInstance().getResource("images/dhcp.gif"));
        return node;
    }

    public TreeNodeBD createNtpNode()
    {
        TreeNodeBD node = new TreeNodeBD()
        {
            public void m$action()
            {
                // Builds the Date/Time group, the NTP server and peer tables with their Add, Edit
                // and Delete buttons, and stores the tables and buttons in the shared fields that
                // updateScreenNtp needs.
                GroupBD topGroup = new TopGroupBD();
                GroupBD tableGroup = new GroupBD();
                GroupBD peerGroup = new GroupBD();
                GroupBD serverGroup = new GroupBD();
                GroupBD dataGroup = new GroupBD();
                GroupBD dataLeft = new GroupBD();
                GroupBD dataRight = new GroupBD();

                //server table
                _ntpServerTable=new NtpTable("Server IP Addresses", _systemModel._ntpServers)
                {
                    public void g$onSelect()
                    {
                        // A null selected string means no row is selected, which disables both
                        // buttons.
                        if(null==_ntpServerTable.getSelectedString())
                        {
                            _serverEdit.setEnabled(false);
                            _serverDelete.setEnabled(false);
                        }
                        else
                        {
                            _serverEdit.setEnabled(true);
                            _serverDelete.setEnabled(true);
                        }
                    }

                    public void m$action()
                    {
                        ServerEditDlg d = new ServerEditDlg(_systemModel, "Edit NTP Server", _ntpServerTable.getSelectedString());
                        d.open();
                        updateScreenNtp();
                    }
                };

                //peer table
                _ntpPeerTable=new NtpTable("Peer IP Addresses", _systemModel._ntpPeers)
                {
                    public void g$onSelect()
                    {
                        if(null==_ntpPeerTable.getSelectedString())
                        {
                            _peerEdit.setEnabled(false);
                            _peerDelete.setEnabled(false);
                        }
                        else
                        {
                            _peerEdit.setEnabled(true);
                            _peerDelete.setEnabled(true);
                        }
                    }

                    public void m$action()
                    {
                        PeerEditDlg d = new PeerEditDlg(_systemModel, "Edit NTP Peer", _ntpPeerTable.getSelectedString());
                        d.open();
                        updateScreenNtp();
                    }
                };

                // Edits clock settings through ClockEditDlg with both the model and the device,
                // then refreshes the whole Clock panel, including both tables.
                ButtonBD editNtp = new StdGroupButtonBD(ButtonType.EDIT)
                {
                    public void m$action()
                    {
                        ClockEditDlg s = new ClockEditDlg(_systemModel,_device);
                        s.open();
                        updateScreenNtp();
                    }
                };

                _serverAdd = new StdGroupButtonBD(ButtonType.ADD)
                {
                    public void m$action()
                    {
                        // Passes null in the place where the Edit button passes the selected
                        // entry.
                        ServerEditDlg d = new ServerEditDlg(_systemModel, "ADD NTP Server", null);
                        d.open();
                        updateScreenNtp();
                    }
                };

                _serverEdit = new StdGroupButtonBD(ButtonType.EDIT)
                {
                    public void m$action()
                    {
                        ServerEditDlg d = new ServerEditDlg(_systemModel, "Edit NTP Server", _ntpServerTable.getSelectedString());
                        d.open();
                        updateScreenNtp();
                    }
                };

                _serverDelete = new StdGroupButtonBD(ButtonType.DELETE)
                {
                    public void m$action()
                    {
                        // Linear search for the first element equal to the selection using
                        // Helper.areEqual. The match is removed from the live list and recorded in
                        // _ntpDeleteServers. The break matters because indexes shift after
                        // removeElementAt. Example: list [a, b, c] with b selected matches at
                        // index 1, leaves [a, c], and adds b to _ntpDeleteServers. With duplicate
                        // entries only the first is removed; with no match nothing changes and no
                        // refresh runs.
                        for(int i=0; i<_systemModel._ntpServers.size(); i++)
                        {
                            if(Helper.areEqual(_ntpServerTable.getSelectedString(), _systemModel._ntpServers.elementAt(i)))
                            {
                                _systemModel._ntpServers.removeElementAt(i);
                                _systemModel._ntpDeleteServers.add(_ntpServerTable.getSelectedString());
                                updateScreenNtp();
                                break;
                            }
                        }
                    }
                };

                //peer buttons
                _peerAdd = new StdGroupButtonBD(ButtonType.ADD)
                {
                    public void m$action()
                    {
                        PeerEditDlg d = new PeerEditDlg(_systemModel, "ADD NTP Peer", null);
                        d.open();
                        updateScreenNtp();
                    }
                };

                _peerEdit = new StdGroupButtonBD(ButtonType.EDIT)
                {
                    public void m$action()
                    {
                        PeerEditDlg d = new PeerEditDlg(_systemModel, "Edit NTP Peer", _ntpPeerTable.getSelectedString());
                        d.open();
                        updateScreenNtp();
                    }
                };

                _peerDelete = new StdGroupButtonBD(ButtonType.DELETE)
                {
                    public void m$action()
                    {
                        // Same removal as for servers, applied to _ntpPeers and _ntpDeletePeers.
                        for(int i=0; i<_systemModel._ntpPeers.size(); i++)
                        {
                            if(Helper.areEqual(_ntpPeerTable.getSelectedString(), _systemModel._ntpPeers.elementAt(i)))
                            {
                                _systemModel._ntpPeers.removeElementAt(i);
                                _systemModel._ntpDeletePeers.add(_ntpPeerTable.getSelectedString());
                                updateScreenNtp();
                                break;
                            }
                        }
                    }
                };

                // Button order Add, Edit, Delete is fixed by the array indexes.
                ButtonGroupBD serverBtnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
                ButtonBD[] serverBtns = new ButtonBD[3];
                serverBtns[0]= _serverAdd;
                serverBtns[1]= _serverEdit;
                serverBtns[2]= _serverDelete;
                serverBtnGroup.add(serverBtns);

                ButtonGroupBD peerBtnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
                ButtonBD[] peerBtns = new ButtonBD[3];
                peerBtns[0]= _peerAdd;
                peerBtns[1]= _peerEdit;
                peerBtns[2]= _peerDelete;
                peerBtnGroup.add(peerBtns);

                // Sets the initial enablement from the current selection of the freshly built
                // tables; updateScreenNtp repeats this after the panel is installed.
                if(null==_ntpServerTable.getSelectedString())
                {
                    _serverEdit.setEnabled(false);
                    _serverDelete.setEnabled(false);
                }
                else
                    {
                        _serverEdit.setEnabled(true);
                        _serverDelete.setEnabled(true);
                    }
                if(null==_ntpPeerTable.getSelectedString())
                {
                    _peerEdit.setEnabled(false);
                    _peerDelete.setEnabled(false);
                }
                else
                {
                    _peerEdit.setEnabled(true);
                    _peerDelete.setEnabled(true);
                }

                // Fresh time fields replace any earlier ones; updateScreenNtp at the end of this
                // action fills them.
                _sfTime = createStringFieldBD("Time");
                _sfTimezone = createStringFieldBD("Time Zone");
                _sfNtpEnabled = createStringFieldBD("Update Calendar with NTP");
                _sfDstEnabled = createStringFieldBD("Daylight Saving Time");

                dataLeft.add(_sfNtpEnabled);
                dataLeft.add(_sfDstEnabled);
                dataRight.add(_sfTime);
                dataRight.add(_sfTimezone);
                dataRight.add(editNtp, new LayoutConstraints()
                                                .setGridx(1)
                                                .setGridy(10)
                                                .setGridheight(1)
                                                .setGridwidthRemainder()
                                                .setWeighty(1.0)
                                                .setWeightx(1.0)
                                                .setAnchor(AnchorType.NORTHEAST)
                                                .setFill(FillType.NONE)
                                                .setInsets(2,2,2,2));
                dataGroup._layoutMode = Orientation.HORIZONTAL;
                dataGroup.add(dataLeft);
                dataGroup.add(dataRight);
                dataGroup.setLabel("Date/Time");
                serverGroup.add(_ntpServerTable);
                serverGroup.add(serverBtnGroup);
                serverGroup.setLabel("NTP Servers");
                peerGroup.add(_ntpPeerTable);
                peerGroup.add(peerBtnGroup);
                peerGroup.setLabel("NTP Peers");
                tableGroup._layoutMode = Orientation.HORIZONTAL;
                tableGroup.add(serverGroup);
                tableGroup.add(peerGroup);

                // Data group goes in grid row 0 with vertical weight 0.0 and horizontal fill; the
                // table group is added after it without explicit constraints.
                topGroup.add(dataGroup, new LayoutConstraints()
                                                .setGridx(1)
                                                .setGridy(0)
                                                .setGridheight(1)
                                                .setGridwidthRemainder()
                                                .setWeighty(0.0)
                                                .setWeightx(1.0)
                                                .setAnchor(AnchorType.NORTHEAST)
                                                .setFill(FillType.HORIZONTAL)
                                                .setInsets(2,2,2,2));

                topGroup.add(tableGroup);
                topGroup.setHelpTag("system_clock");
                _mainSplitPane.setRight(topGroup);
                // Runs only once the tables, buttons and fields all exist, since updateScreenNtp
                // dereferences each of them.
                updateScreenNtp();
            }
        };
        node.setAlias("Clock");
        node.setLabel("Clock");
        node.setImage(Descr.getInstance().getResource("images/clock16.gif"));
        return node;
    }


    public TreeNodeBD createCdpNode()
    {
        TreeNodeBD node = new TreeNodeBD()
        {
            public void m$action()
            {
                // Rebuilt on every visit; the neighbor table comes from CdpTable.constructTable
                // using the system model's current state.
                GroupBD topGroup = new GroupBD();
                GroupBD tableGroup = new GroupBD();
                GroupBD dataGroup = new GroupBD();
                GroupBD dataLeft = new GroupBD();
                GroupBD dataRight = new GroupBD();

                _sfV2Enabled = createStringFieldBD("Version 2");
                _sfHoldtime = createStringFieldBD("Holdtime");
                _sfTimer = createStringFieldBD("Timer");

                _cdpEdit = new StdGroupButtonBD(ButtonType.EDIT)
                {
                    public void m$action()
                    {
                        CdpEditDlg d = new CdpEditDlg(_systemModel);
                        d.open();
                        updateScreenCdp();
                    }
                };

                dataLeft.add(_sfTimer);
                dataLeft.add(_sfHoldtime);
                dataRight.add(_sfV2Enabled);
                dataRight.add(_cdpEdit, new LayoutConstraints()
                                                .setGridx(1)
                                                .setGridy(10)
                                                .setGridheight(1)
                                                .setGridwidthRemainder()
                                                .setWeighty(1.0)
                                                .setWeightx(1.0)
                                                .setAnchor(AnchorType.NORTHEAST)
                                                .setFill(FillType.NONE)
                                                .setInsets(2,2,2,2));     
                dataGroup._layoutMode = Orientation.HORIZONTAL;
                dataGroup.add(dataLeft);
                dataGroup.add(dataRight);
                dataGroup.setLabel("CDP");
                tableGroup.add(CdpTable.constructTable(_systemModel));
                tableGroup.setLabel("CDP Neighbors");

                topGroup.add(dataGroup, new LayoutConstraints()
                                                .setGridx(1)
                                                .setGridy(0)
                                                .setGridheight(1)
                                                .setGridwidthRemainder()
                                                .setWeighty(0.0)
                                                .setWeightx(1.0)
                                                .setAnchor(AnchorType.NORTHEAST)
                                                .setFill(FillType.HORIZONTAL)
                                                .setInsets(2,2,2,2));
            
                topGroup.add(tableGroup);
                topGroup.setHelpTag("system_cdp");
                _mainSplitPane.setRight(topGroup);
                // Fills the timer, holdtime and version fields after the panel is installed.
                updateScreenCdp();
            }
        };
        node.setAlias("CDP");
        node.setLabel("CDP");
        node.setImage(Descr.getInstance().getResource("images/CDP16.gif"));
        return node;
    }

    public TreeNodeBD createStpNode()
    {
        TreeNodeBD node = new TreeNodeBD()
        {
            public void m$action()
            {
                // Builds the Global STP Settings panel from two columns of read-only fields and an
                // edit button.
                GroupBD top = new STGroupBD();
                GroupBD left = new GroupBD();
                GroupBD right = new GroupBD();

                top.setLabel("Global STP Settings");

                _stpEdit = new StdGroupButtonBD(ButtonType.EDIT)
                {
                    public void m$action()
                    {
                        // Editing is refused while DeliveryDialog reports pending CLIs for this
                        // device; only an information dialog appears, and no refresh happens.
                        if (DeliveryDialog.isPendingClisPresent(_device))
                        {
                            new UIDMessageDialog(UIDMessageDialog.INFORMATION, _engine.getMainFrame(), "Info", "Please deliver pending CLIs before editing STP settings.");
                        }
                        else
                        {
                            StpEditDlg d = new StpEditDlg(_systemModel, _vlanModel, _device);
                            d.open();
                            // Only when getAction() returns 0 are the STP changes sent and then
                            // refreshed, both through the engine interface; the screen is
                            // refreshed from the model in either case.
                            if (d.getAction() == 0)
                                {
                                d.doStpSend(getEngineIf());
                                d.doRefresh(getEngineIf());
                            }
                            updateScreenStp();
                        }
                    }
                };

                // Each field is created read-only and stored in the shared field that
                // updateScreenStp fills.
                left.add(_sfStpMode=createStringFieldBD("STP Mode"));
                left.add(_sfEtherGuard=createStringFieldBD("Ether Channel Guard"));
                left.add(_sfExtSysID=createStringFieldBD("Extended System ID"));
                left.add(_sfPortFast=createStringFieldBD("PortFast"));           
                left.add(_sfBpduGuard=createStringFieldBD("BPDU Guard"));
                left.add(_sfBpduFilter=createStringFieldBD("BPDU Filter"));
                right.add(_sfLoopGuard = createStringFieldBD("Loop Guard"));
                right.add(_sfUplinkFast=createStringFieldBD("UplinkFast"));
                right.add(_sfBackboneFast=createStringFieldBD("BackboneFast"));
                right.add(_sfUdld=createStringFieldBD("UDLD"));
                right.add(_sfVlanAscend=createStringFieldBD("VLAN Allocation Policy"));
                right.add(_sfVlanNative=createStringFieldBD("VLAN dot1q Tagging Native"));
                right.add(_stpEdit, new LayoutConstraints()
                                                .setGridx(1)
                                                .setGridy(10)
                                                .setGridheight(1)
                                                .setGridwidthRemainder()
                                                .setWeighty(1.0)
                                                .setWeightx(1.0)
                                                .setAnchor(AnchorType.NORTHEAST)
                                                .setFill(FillType.NONE)
                                                .setInsets(2,2,2,2));
                top._layoutMode = Orientation.HORIZONTAL;
                top.add(left);
                top.add(right);
                top.setHelpTag("system_stp");
                _mainSplitPane.setRight(top);
                updateScreenStp();
           }
        };
        node.setAlias("Spanning Tree");
        node.setLabel("Spanning Tree");
        node.setImage(Descr.getInstance().getResource("images/spanning16.gif"));
        return node;
    }

    /* methods to update the screen with data from the model instances */
    /* ------------------------------------------------------------------------ */
    private void updateScreenGlobal()
    {
        // Copies system and version model values into the System panel fields; if the System node
        // has not been opened, it writes into the initializer instances instead.
        _sfHostname.setVal(_systemModel._hostname);
        _sfDescription.setVal(_systemModel._fru);
        _sfModel.setVal(_systemModel._productNumber);
        _sfLocation.setVal(_systemModel._location);
        _sfContact.setVal(_systemModel._contact);
        _sfDomain.setVal(_systemModel._domainName);
        // _upSince is passed to Date as milliseconds since the epoch and shown in Date.toString
        // form in the JVM's default zone.
        _sfUpSince.setVal("" + new Date(_versionModel._upSince));
        // Config register shown as lowercase hex with a 0x prefix, e.g. 258 becomes 0x102; a null
        // _cfgReg throws here.
        _sfConfigReg.setVal("0x" + Integer.toHexString(_versionModel._cfgReg.intValue()));
        _sfBootVar.setVal(_systemModel._bootVariable);
        // Integer division by 1024 truncates: 1,048,576 gives 1024K and 1,500 gives 1K.
        _sfTotalMemory.setVal("" + (_versionModel._processorMem/1024L) + "K");
        // Total and free are each divided by 1024 and truncated, e.g. 65,536 total and 16,384 free
        // give "64K total  (16K free)", with two spaces before the parenthesis.
        _sfSupFlash.setVal("" + (_systemModel._supFlash/1024L) + 
                           "K total  (" +
                           (_systemModel._supFlashFree/1024L) +
                           "K free)");
        _sfMsfcFlash.setVal("" + (_systemModel._msfcFlash/1024L) + 
                           "K total  (" +
                           (_systemModel._msfcFlashFree/1024L) +
                           "K free)");
        _sfIosVersion.setVal(_versionModel._iosVersion);
        _sfSerialNumber.setVal(_systemModel._serialNumber);
        _sfSystemImage.setVal(_versionModel._systemImage);
        // A null gateway is shown as an empty string instead of calling toString on null.
        _sfDefaultGateway.setVal((null == _systemModel._ipDefaultGateway) ? "" : _systemModel._ipDefaultGateway.toString());
    }

    public void updateScreenStp()
    {
        _sfStpMode.setVal("" + _systemModel._stpMode);
        _sfPortFast.setVal(_systemModel._portFastEnabled? "Enabled" : "Disabled");
        _sfUplinkFast.setVal(_systemModel._uplinkFastEnabled? "Enabled" : "Disabled");
        _sfBackboneFast.setVal(_systemModel._backboneFastEnabled ? "Enabled" : "Disabled" );
        _sfBpduGuard.setVal(_systemModel._bpduGuardEnabled ? "Enabled" : "Disabled");
        _sfBpduFilter.setVal(_systemModel._bpduFilterEnabled ? "Enabled" : "Disabled");
        _sfLoopGuard.setVal(_systemModel._loopGuardEnabled ? "Enabled" : "Disabled");
        _sfEtherGuard.setVal(_systemModel._etherGuardEnabled ? "Enabled" : "Disabled");
        _sfExtSysID.setVal(_systemModel._extSysIDEnabled? "Enabled" : "Disabled");
        // _udldMode must be non-null; its getDescr() supplies the displayed text.
        _sfUdld.setVal("" + _systemModel._udldMode.getDescr());
        _sfVlanAscend.setVal(_systemModel._vlanAscend ? "Ascending" : "Descending");
        _sfVlanNative.setVal(_systemModel._vlanNative ? "Yes" : "No"); 
    }

    public void updateScreenProtocols()
    {
        _sfHttp.setVal(_systemModel._httpEnabled ? "Enabled" : "Disabled");
        // Same condition that decides whether the HTTPS row exists.
        if(_systemModel._secureServerAvailable)
            _sfHttps.setVal(_systemModel._httpsEnabled ? "Enabled" : "Disabled");
        _sfCdp.setVal(_systemModel._cdpEnabled ? "Enabled" : "Disabled");
        // Same isSup720() test that decides whether the DHCP snooping row exists.
        if(_containment.isSup720())
            _sdhcpSnooping.setVal(_systemModel._dhcpSnooping ? "Enabled" : "Disabled");
    }

    private void updateScreenSnmp()
    {
        // Also writes location and contact, which updateScreenGlobal writes too, so whichever runs
        // last leaves the model's current values.
        _sfSnmp.setVal(_systemModel._snmpEnabled ? "Enabled" : "Disabled" );
        _sfRead.setVal(_systemModel._roCommStr);
        _sfWrite.setVal(_systemModel._rwCommStr);
        _sfContact.setVal(_systemModel._contact);
        _sfLocation.setVal(_systemModel._location);
    }
    
    public void updateScreenBanner()
    {
        // Writes the model's four banner strings into the reused text areas.
        _loginTextArea.setVal(_systemModel._bannerLogin);
        _incomingTextArea.setVal(_systemModel._bannerIncoming);
        _execTextArea.setVal(_systemModel._bannerExec);
        _motdTextArea.setVal(_systemModel._bannerMotd);
    }

    public void updateScreenNtp()
    {
        // When the model has no time, _sfTime is not written at all.
        if(_systemModel._time != null)
            _sfTime.setVal(buildDateString(_systemModel._time, _systemModel._timeUpdated));
        _sfTimezone.setVal(buildTimezone());        
        _sfDstEnabled.setVal(_systemModel._dstEnabled ? "Enabled" : "Disabled");
        _sfNtpEnabled.setVal(_systemModel._ntpEnabled ? "Enabled" : "Disabled");
        // Tables are refreshed from the model lists first, then button enablement is recomputed
        // from whatever selection the tables report after the update.
        _ntpServerTable.update(_systemModel._ntpServers);
        _ntpPeerTable.update(_systemModel._ntpPeers);

        if(null==_ntpServerTable.getSelectedString())
        {
            _serverEdit.setEnabled(false);
            _serverDelete.setEnabled(false);
        }
        else
        {
            _serverEdit.setEnabled(true);
            _serverDelete.setEnabled(true);
        }

        if(null==_ntpPeerTable.getSelectedString())
        {
            _peerEdit.setEnabled(false);
            _peerDelete.setEnabled(false);
        }
        else
        {
            _peerEdit.setEnabled(true);
            _peerDelete.setEnabled(true);
        }
    }

    public void updateScreenCdp()
    {
        _sfV2Enabled.setVal(_systemModel._cdpV2Enabled ? "Enabled" : "Disabled");
        // Holdtime and timer are turned into text by string concatenation.
        _sfHoldtime.setVal(""+_systemModel._cdpHoldtime);
        _sfTimer.setVal(""+_systemModel._cdpTimer);
    }

    /**
     * Empty: change notifications from the system model leave the screen as it is; refreshes come
     * only from the updateScreen calls.
     */
    public void modelChange(ModelController mc)
    {
    }

    /**
     * Replaces the pane that node actions install panels into; construct() assigns its own pane,
     * so a later construct() call overrides this one.
     */
    public void setSplitPane(SplitPaneBD spane)
    {
        _mainSplitPane=spane;
    }
    public Device getDevice()
    {
        return _device;
    }

    public SplitPaneBD getMainSplitPane()
    {
        return _mainSplitPane;
    }

    private String buildTimezone()
    {
        // Format is the timezone ID followed by the GMT offset hours and minutes. A plus sign is
        // written only when a value equals 0; negative values carry their own minus, and positive
        // values get no sign. E.g. hours 2 and minutes 0 give "(GMT 2 hours +0 minutes)"; hours -5
        // and minutes 30 give "(GMT -5 hours 30 minutes)".
        String timezone = _systemModel._activeTimezoneID +
                            " (GMT " + 
                            (_systemModel._gmtOffsetHrs == 0 ? "+" : "") + Integer.toString(_systemModel._gmtOffsetHrs)+
                            " hours " +
                            (_systemModel._gmtOffsetMins == 0 ? "+" : "") + Integer.toString(_systemModel._gmtOffsetMins) +
                            " minutes" +
                            ")";

        return timezone;
    }

    /**
     * Formats a clock estimate as "Mon d, yyyy  HH:MM:SS", with two spaces before the time. anchor
     * is a device time read earlier and updated is the local time of that read. Example: anchor
     * 10:00:00, updated 09:58:00 local and now 09:59:30 local add 1.5 minutes, giving 10:01:30.
     */
    private String buildDateString(GregorianCalendar anchor, GregorianCalendar updated)
    {
        // device time advanced by the time elapsed since it was read
        long display = anchor.getTime().getTime() + 
                       System.currentTimeMillis() - 
                       updated.getTime().getTime();

        // The calendar uses the JVM's default time zone, so the fields read below are in that
        // zone.
        GregorianCalendar c = new GregorianCalendar();
        
        c.setTime(new Date(display));

        c.getTime();

        String s="" + convertMonth(c.get(Calendar.MONTH)) + " " +
                     c.get(Calendar.DAY_OF_MONTH) + ", " + 
                     c.get(Calendar.YEAR) + "  ";
        // Zero-pads hour, minute and second to two digits, e.g. 9:05:07 becomes 09:05:07; the day
        // of month is not padded.
        if(c.get(Calendar.HOUR_OF_DAY) < 10)
            s += "0";
        s += c.get(Calendar.HOUR_OF_DAY) + ":";
        if(c.get(Calendar.MINUTE) < 10) 
            s += "0";
        s += c.get(Calendar.MINUTE) + ":";
        if(c.get(Calendar.SECOND) < 10) 
            s += "0";
        s += c.get(Calendar.SECOND);

        return s;
    }

    private String convertMonth(int i)
    {
        // Calendar.MONTH is zero-based, so 0 is January; any value outside 0 to 11 returns null,
        // which concatenation in buildDateString would print as "null".
        if (i == 0) return "Jan";
        if (i == 1) return "Feb";
        if (i == 2) return "Mar";
        if (i == 3) return "Apr";
        if (i == 4) return "May";
        if (i == 5) return "Jun";
        if (i == 6) return "Jul";
        if (i == 7) return "Aug";
        if (i == 8) return "Sep";
        if (i == 9) return "Oct";
        if (i == 10) return "Nov";
        if (i == 11) return "Dec";
        return null;
    }

    private StringFieldBD createStringFieldBD(String alias)
    {
        // Every display field is read-only, with its alias set to the caller's text such as
        // "Hostname"; callers store the result in a shared field before an updateScreen method
        // fills it.
        StringFieldBD sf = new StringFieldBD();
        sf.setAlias(alias);
        sf._options.incl(FieldOption.READONLY);
        return sf;
    }

      // cached Class objects for the model lookups
     static Class versionModelClass;
     static Class systemModelClass;
     static Class vlanModelClass;
     static Class containmentClass;
     /**
      * Loads a class by name for the model lookups. A missing class is rethrown as
      * NoClassDefFoundError with the ClassNotFoundException as its cause, so callers get an Error
      * rather than a checked exception.
      */
     static Class classForName(String paramString)
     {
       try
       {
         return Class.forName(paramString);
       }
       catch (ClassNotFoundException localClassNotFoundException)
       {
         // initCause returns Throwable, hence the cast back to NoClassDefFoundError before
         // throwing.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
       }
     } 
}
