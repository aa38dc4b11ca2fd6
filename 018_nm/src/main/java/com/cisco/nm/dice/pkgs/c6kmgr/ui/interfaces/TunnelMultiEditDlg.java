/*
 * Builds a tabbed dialog that edits several tunnel interfaces at once and writes the entered
 * settings into each of them. The constructor stores the interface model, the tunnel array and the
 * device, then construct() adds one TunnelDetailsGrp whose five tabs hold all the input fields.
 * Handlers on the two tunnel-mode radios set the _sGRE and _mGRE flags and enable or disable the
 * source, destination, keepalive and mobility controls, and the pane handlers copy each pane's
 * checked state into a flag. save() checks the description, MTU and bandwidth, then applies only
 * the fields the user filled in to every tunnel and passes each tunnel to the model's editIntf. An
 * empty field or a "no" choice leaves that setting on the tunnels unchanged.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.BooleanGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

/**
 * Dialog for bulk tunnel edits; the title and help tag are set in the constructor before
 * construct() builds the content and the OK, Cancel and Help buttons.
 */
public class TunnelMultiEditDlg extends DialogBD {
    Device _device;
    InterfaceModel _im;
    TunnelDetailsGrp _detailsGrp;
    /**
     * Every change made in save() goes to each element of this array, in array order; it must
     * already be assigned when the details group is built, because the Name field is filled from
     * it.
     */
    TunnelInterface[] _tIntfs;
    public SVI _svi = null;
    /**
     * Written as the keepalive period when the keepalive pane is checked in Point-to-Point mode
     * but the period field is left empty.
     */
    public static int DEF_KEEPALIVE_PERIOD = 10;
    /**
     * Written as the retry count when the keepalive pane is active but the retries field is left
     * empty.
     */
    public static int DEF_KEEPALIVE_RETRIES = 3;
    /**
     * Inclusive bounds checked in save(): a period outside 0..32767 or a retry count outside
     * 1..255 raises a DiceException.
     */
    public static int MIN_KEEPALIVE_PERIOD = 0;
    public static int MAX_KEEPALIVE_PERIOD = 32767;
    public static int MIN_KEEPALIVE_RETRIES = 1;
    public static int MAX_KEEPALIVE_RETRIES = 255;
    public static int MIN_MOB_IPMTU_VAL = 512;


    /**
     * Assigns the device, model and tunnels before calling construct(), because the group builders
     * read _tIntfs and _device while they run and the port button later uses the model.
     */
    public TunnelMultiEditDlg(InterfaceModel im, TunnelInterface[] tunnels, Device device) {
        _title = "Edit Multiple Tunnels ";
        setHelpTag("ports_tunnel_edit");
        _device = device;
        _im = im;
        _tIntfs = tunnels;
        construct();
    }

    /**
     * The Help button is given the same help tag as the dialog.
     */
    void construct() {
        _detailsGrp = new TunnelDetailsGrp();
        add(_detailsGrp);

        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP, "ports_tunnel_edit") };
    }

    /**
     * Applies the dialog's settings to all selected tunnels.
     */
    public void save() throws Exception {
        // Delegates to the details group; any exception is passed on to the caller, so a failed
        // check does not go unnoticed.
        _detailsGrp.save();
    }

    /**
     * Inner (non-static) class, so its builders and save() use the outer dialog's tunnels, device
     * and model directly.
     */
    public class TunnelDetailsGrp extends GroupBD {
        public static final String ERROR_ENCAPTULATION_IS_MUST = "You must select an encaptulation type to change MTU value.";
        /**
         * The {0} and {1} placeholders are filled from the extra DiceException arguments, for
         * example "512" and "1000000" in multipoint mode.
         */
        public static final String ERROR_INVALID_MTU = "Invalid MTU. Valid range is from {0} to {1}";
        public static final String ERROR_INVALID_TUNNEL_SOURCE = "You must enter a valid IP address for tunnel source.";
        public static final String ERROR_INVALID_TUNNEL_DESTINATION = "You must enter a valid IP address for tunnel destination.";


        /**
         * Recreated each time the source-port "..." button is pressed.
         */
        PortSelector _ps;
        Interface _selectedIntf;
        /**
         * Tunnel source taken from the SVI selector; save() overwrites it only when the selector
         * holds a non-empty value, so otherwise it keeps its earlier content, starting at "0".
         */
        String _vs = "0";

        public StringFieldBD _intfName;
        public ComboFieldBD _ipAdd;
        public ComboFieldBD _helperAddr;
        public ComboFieldBD _nwID;
        public NetmaskComboField _mask;
        public StringFieldBD _descr;
        public IntegerFieldBD _bandwidth;
        public IntegerFieldBD _mtu;
        public AdminStatusField _adminStatus;

        public BooleanFieldBD _singleGRE;
        public BooleanFieldBD _multiGRE;
        /**
         * Set only by the tunnel-mode radio handlers. When both flags are false, save() rejects an
         * MTU value and writes no encapsulation mode and no keepalive settings.
         */
        public boolean _sGRE = false;
        public boolean _mGRE = false;
        public BooleanGroupBD _srcIntRadio;
        public BooleanGroupBD _srcVlanRadio;
        public BooleanGroupBD _srcIpAddRadio;
        public BooleanGroupBD _srcLoopbkRadio;

        public SelectorFieldBD _srcInt;
        public SVISelector _srcVlan;
        public IPAddressFieldBD _srcIpAdd;
        public GroupBD srcGrp;
        public LoopbackSelector _loopbackSelector;

        public BooleanGroupBD _destHostnameRadio;
        public BooleanGroupBD _destIpAddRadio;
        public IPAddressFieldBD _destIpAdd;
        public StringFieldBD _destHostname;
        public GroupBD destGrp;

        public BooleanFieldBD _allowBcast;
        public BooleanFieldBD _trust;
        public BooleanFieldBD _dhcpSnooping;
        public VariantBD mobilePane;
        /**
         * Mirrors the mobility pane's checked state through its change and display handlers;
         * save() reads this flag rather than the pane.
         */
        public boolean _mobilePaneSelected = false;
        public IntegerFieldBD _kaPeriod;
        public IntegerFieldBD _kaRetries;
        public VariantBD keepalivePane;
        /**
         * Mirrors the keepalive pane's checked state; save() writes keepalive values only when
         * this flag and _sGRE are both true.
         */
        public boolean _keepalivePaneSelected = false;

        /**
         * Sample text used only to size the labels of the source selectors so that they line up.
         */
        static final String lblWidth = "Loopback  Interface:";
        static final String fldWidth = "255.255.255.255";


        /**
         * Builds the tabs in order: Interface, Encapsulation, Source / Destination, Mobility,
         * Keepalive. The encapsulation handlers refer to panes and groups made by the later
         * builders, which works because those handlers run only on user input, after all five
         * builders have returned.
         */
        TunnelDetailsGrp() {
            VariantBD tabPane;
            tabPane = new VariantBD() {
                // A weighty of 0 keeps the tab pane from taking up extra vertical space when the
                // dialog is resized.
                public void adjustConstraints() {
                    _layoutConstraints.setWeighty(0);
                }
            };
            tabPane._type = VariantType.TAB;

            {
                GroupBD[] grpBD = new GroupBD[5];
                grpBD[0] = constructIntGrp();
                grpBD[1] = constructEncapGrp();
                grpBD[2] = constructSrcdestGrp();
                grpBD[3] = constructMobilityGrp();
                grpBD[4] = constructKeepaliveGrp();
                tabPane.setGroups(grpBD);
            }
            add(tabPane);
        }

        public void adjustConstraints() {
            _layoutConstraints.setWeighty(0);
        }

        public GroupBD constructIntGrp() {
            GroupBD grp = new GroupBD();
            grp.setLabel("Interface");

            _mask = createMaskFldBD();
            _descr = createStrFldBD("Description", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
            _bandwidth = createIntFldBD("Bandwidth", "10000000000");
            _bandwidth.setUnits("kilobits");
            _mtu = createIntFldBD("MTU", "10000000000");
            _mtu.setUnits("bytes");

            LabelBD msgString = new LabelBD();
            msgString.setImage(Descr.getInstance().getResource("images/informational16.gif"));
            msgString.setText("The configuration in this dialog box will be applied to all selected Tunnels.");
            msgString.setWidth("The configuration done in this dialog will be applied to all the selected tunnels   ");

            // The read-only Name field shows all selected tunnels as one shortened range string
            // built by getIntfNames.
            String intfNames = getIntfNames(_tIntfs);
            _intfName = StringFieldBD.create("Name", intfNames);
            _intfName._options.incl(FieldOption.READONLY);
            _intfName.setWidth("abcdefgghijklmnopqrstuvwxyz");
            // ALLOW_EMPTY_ENUM lets the admin status stay empty; save() treats a null value as no
            // change.
            _adminStatus = AdminStatusField.create("Admin Status", null);
            _adminStatus._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
            _adminStatus.setWidth("xxxdownxxx");
            // Both clear combos offer "no" and "yes"; save() clears the data only when the chosen
            // string equals "yes".
            _ipAdd = createComboFldBD("Clear IP Address", new String[] { "no", "yes" }, "xxxYESxxx");
            _helperAddr = createComboFldBD("Clear Helper Addresses", new String[] { "no", "yes" }, "xxxYESxxx");

            // The notice is added to the details group itself, not to the Interface tab, at grid
            // cell 0,0 across the full width. Because this runs before the tab pane is added, the
            // notice sits above the tabs.
            add(msgString, (new LayoutConstraints()).setGridx(0).setGridy(0).setGridwidthRemainder().setFill(FillType.HORIZONTAL));
            grp.add(_intfName);
            grp.add(_ipAdd);
            grp.add(_helperAddr);
            grp.add(_descr);
            grp.add(_bandwidth);
            grp.add(_mtu);
            grp.add(_adminStatus);
            return grp;
        }

        public GroupBD constructEncapGrp() {
            GroupBD grp = new GroupBD();

            grp.setLabel("Encapsulation");
            GroupBD innerGrp = new GroupBD();

            innerGrp.setLabel("Tunnel Mode");

            // Selecting Point-to-Point GRE sets _sGRE, turns the mobility pane off and disables
            // it, turns the keepalive pane on and enables it, and enables every source and
            // destination control. Deselecting it only clears the flag, since the other radio's
            // handler sets up the controls for its own mode.
            _singleGRE = new BooleanGroupBD() {
                public void g$onChange() {
                    if (getVal()) {
                        _sGRE = true;

                        mobilePane.setEnabled(false);
                        mobilePane.setVal(false);
                        keepalivePane.setEnabled(true);
                        keepalivePane.setVal(true);

                        destGrp.setEnabled(true);
                        _destIpAdd.setEnabled(true);
                        _destHostname.setEnabled(true);
                        srcGrp.setEnabled(true);
                        _srcLoopbkRadio.setEnabled(true);
                        _srcIntRadio.setEnabled(true);
                        _srcVlanRadio.setEnabled(true);
                        _srcIpAddRadio.setEnabled(true);
                    } else {
                        _sGRE = false;
                    }
                }
            };
            _singleGRE._alias = "  Point-to-Point GRE";
            _singleGRE._options.incl(FieldOption.RADIO);
            // Both mode radios share group ID 100, which makes them one exclusive radio set.
            _singleGRE.setGroupID(100);

            // Selecting Point-to-Multipoint GRE sets _mGRE, turns off and disables the mobility
            // and keepalive panes, and unchecks and disables every source and destination radio.
            // As a result save() sets no tunnel source or destination and no keepalives in this
            // mode.
            _multiGRE = new BooleanGroupBD() {
                public void g$onChange() {
                    if (getVal()) {
                        _mGRE = true;

                        mobilePane.setEnabled(false);
                        mobilePane.setVal(false);
                        keepalivePane.setEnabled(false);
                        keepalivePane.setVal(false);

                        _destIpAddRadio.setVal(false);
                        _destIpAdd.setEnabled(false);
                        _destHostnameRadio.setVal(false);
                        _destHostname.setEnabled(false);
                        destGrp.setEnabled(false);

                        _srcLoopbkRadio.setVal(false);
                        _srcLoopbkRadio.setEnabled(false);
                        _srcIntRadio.setVal(false);
                        _srcIntRadio.setEnabled(false);
                        _srcVlanRadio.setVal(false);
                        _srcVlanRadio.setEnabled(false);
                        _srcIpAddRadio.setVal(false);
                        _srcIpAddRadio.setEnabled(false);
                        srcGrp.setEnabled(false);
                    } else {
                        _mGRE = false;
                    }
                }
            };
            _multiGRE._alias = "  Point-to-Multipoint GRE";
            _multiGRE._options.incl(FieldOption.RADIO);
            _multiGRE.setGroupID(100);

            GroupBD encapGrp = new GroupBD();

            encapGrp._layoutMode = Orientation.HORIZONTAL;
            innerGrp.add(_singleGRE);
            innerGrp.add(_multiGRE);
            innerGrp.add(encapGrp);

            grp.add(innerGrp);

            return grp;
        }

        public GroupBD constructSrcdestGrp() {
            GroupBD grp = new GroupBD();
            grp.setLabel("Source / Destination");
            // Horizontal layout puts the Source group on the left and the Destination group on the
            // right.
            grp._layoutMode = Orientation.HORIZONTAL;
            srcGrp = new GroupBD();
            srcGrp.setLabel("Source");

            _srcIntRadio = new BooleanGroupBD();
            _srcIntRadio._options.incl(FieldOption.RADIO);

            _srcInt = new SelectorFieldBD();
            _srcInt.setLabelWidth(lblWidth);
            _srcInt.setWidth(fldWidth);

            // Opens a PortSelector limited to one selected port and reads its selection once
            // open() returns. The first port becomes the source and its name fills the field; an
            // empty selection clears both the field and _selectedIntf.
            _srcInt._menuBtn = new MenuButtonBD() {
                public void m$action() {
                    _ps = new PortSelector(_im, null, null);
                    _ps._psGrp.setMaxNoOfSelectedPorts(1);
                    _ps.open();
                    Interface[] intfs = _ps._psGrp.getSelectedPorts();

                    if (intfs.length > 0) {
                        _selectedIntf = intfs[0];
                        _srcInt.setVal(_selectedIntf._name);
                    } else {
                        _selectedIntf = null;
                        _srcInt.setVal("");
                    }
                }
            };

            _srcInt._menuBtn.setLabel("...");
            _srcInt.setAlias("Port");
            _srcIntRadio.setComponent(_srcInt);
            // The four source radios share group ID 10 and the two destination radios share group
            // ID 20, so each side acts as its own exclusive set.
            _srcIntRadio.setGroupID(10);

            _srcVlanRadio = new BooleanGroupBD();
            _srcVlanRadio._options.incl(FieldOption.RADIO);

            _srcVlan = new SVISelector(_device, false);
            _srcVlan.setLabelWidth(lblWidth);
            _srcVlan.setWidth(fldWidth);
            _srcVlanRadio.setComponent(_srcVlan);
            _srcVlanRadio.setGroupID(10);

            _srcIpAddRadio = new BooleanGroupBD();

            _srcIpAddRadio._options.incl(FieldOption.RADIO);
            _srcIpAdd = new IPAddressFieldBD();
            _srcIpAdd._alias = "IP Address";
            _srcIpAdd.setLabelWidth("Loopback Interfa:");
            _srcIpAddRadio.setComponent(_srcIpAdd);
            _srcIpAddRadio.setGroupID(10);

            // The loopback selector's menu button is enabled only while the loopback radio is
            // checked.
            _srcLoopbkRadio = new BooleanGroupBD() {
                public void g$onChange() {
                    _loopbackSelector._menuBtn.setEnabled(getVal());
                }
            };

            _srcLoopbkRadio._options.incl(FieldOption.RADIO);

            _loopbackSelector = new LoopbackSelector(_device, false);

            _loopbackSelector.setWidth(fldWidth);
            _loopbackSelector.setLabelWidth(lblWidth);
            _srcLoopbkRadio.setComponent(_loopbackSelector);
            _srcLoopbkRadio.setGroupID(10);

            srcGrp._layoutMode = Orientation.VERTICAL;
            srcGrp.add(_srcLoopbkRadio);
            srcGrp.add(_srcIntRadio);
            srcGrp.add(_srcVlanRadio);
            srcGrp.add(_srcIpAddRadio);

            destGrp = new GroupBD();
            destGrp.setLabel("Destination");
            srcGrp._layoutMode = Orientation.VERTICAL;

            _destIpAddRadio = new BooleanGroupBD();
            _destIpAddRadio._options.incl(FieldOption.RADIO);
            _destIpAdd = new IPAddressFieldBD();

            _destIpAdd._alias = "IP Address";
            _destIpAddRadio.setComponent(_destIpAdd);
            _destIpAddRadio.setGroupID(20);
            _destHostnameRadio = new BooleanGroupBD();

            _destHostnameRadio._options.incl(FieldOption.RADIO);
            _destHostname = new StringFieldBD();

            _destHostname._alias = "Hostname";
            _destHostname.setLabelWidth("IP Address ");
            _destHostnameRadio.setComponent(_destHostname);
            _destHostnameRadio.setGroupID(20);
            destGrp._layoutMode = Orientation.VERTICAL;
            destGrp.add(_destIpAddRadio);
            destGrp.add(_destHostnameRadio);

            // All source and destination controls start disabled; the Point-to-Point GRE handler
            // is what enables them.
            destGrp.setEnabled(false);
            _destIpAdd.setEnabled(false);
            _destHostname.setEnabled(false);
            srcGrp.setEnabled(false);
            _srcLoopbkRadio.setEnabled(false);
            _srcIntRadio.setEnabled(false);
            _srcVlanRadio.setEnabled(false);
            _srcIpAddRadio.setEnabled(false);
            grp.add(srcGrp);
            grp.add(destGrp);

            return grp;
        }

        public GroupBD constructMobilityGrp() {
            GroupBD grp = new GroupBD();

            grp.setLabel("Mobility");

            // Boolean pane: both the change and the display handler enable or disable the four
            // mobility fields and copy the pane's state into _mobilePaneSelected, so the flag
            // stays correct whether the pane is toggled or only shown.
            mobilePane = new VariantBD() {
                public void g$onChange() {
                    if (getVal()) {
                        _nwID.setEnabled(true);
                        _allowBcast.setEnabled(true);
                        _trust.setEnabled(true);
                        _dhcpSnooping.setEnabled(true);
                        _mobilePaneSelected = true;
                    }

                    else {
                        _nwID.setEnabled(false);
                        _allowBcast.setEnabled(false);
                        _trust.setEnabled(false);
                        _dhcpSnooping.setEnabled(false);
                        _mobilePaneSelected = false;
                    }
                }

                public void g$onDisplay() {
                    if (getVal()) {
                        _nwID.setEnabled(true);
                        _allowBcast.setEnabled(true);
                        _trust.setEnabled(true);
                        _dhcpSnooping.setEnabled(true);
                        _mobilePaneSelected = true;
                    } else {
                        _nwID.setEnabled(false);
                        _allowBcast.setEnabled(false);
                        _trust.setEnabled(false);
                        _dhcpSnooping.setEnabled(false);
                        _mobilePaneSelected = false;
                    }
                }
            };

            mobilePane._type = VariantType.BOOLEAN;
            mobilePane._alias = "Use this tunnel for mobile clients";
            mobilePane.setVal(false);

            GroupBD mobileGrp = new GroupBD();

            // Choosing "yes" for Clear Network ID unchecks and disables the broadcast and trust
            // checkboxes; choosing "no" enables them again without restoring their earlier values.
            _nwID = new ComboFieldBD() {
                public void g$onChange() {
                    if (getStringVal().equals("yes")) {
                        _allowBcast.setVal(false);
                        _allowBcast.setEnabled(false);
                        _trust.setVal(false);
                        _trust.setEnabled(false);
                    } else {
                        _allowBcast.setEnabled(true);
                        _trust.setEnabled(true);
                    }
                }
            };

            _nwID.setAlias("Clear Network ID");
            _nwID.add(new String[] { "no", "yes" });
            _nwID.setWidth("xxxYESxxx");
            _allowBcast = new BooleanFieldBD();

            _allowBcast._alias = "Allow Broadcast in the tunnel";
            _trust = new BooleanFieldBD();

            _trust._alias = "Allow Mobile Nodes with Static IP Address";
            _dhcpSnooping = new BooleanFieldBD();

            _dhcpSnooping._alias = "Snoop DHCP requests";

            mobileGrp.add(_nwID);
            mobileGrp.add(_allowBcast);
            mobileGrp.add(_trust);
            mobileGrp.add(_dhcpSnooping);

            {
                GroupBD[] grpBD = new GroupBD[1];

                grpBD[0] = mobileGrp;
                mobilePane.setGroups(grpBD);
            }
            // Starts disabled and unchecked, and both tunnel-mode handlers also disable and
            // uncheck it.
            mobilePane.setEnabled(false);
            mobilePane.setVal(false);
            grp.add(mobilePane);

            return grp;
        }

        public GroupBD constructKeepaliveGrp() {
            GroupBD grp = new GroupBD();

            grp.setLabel("Keepalive");

            // Same pattern as the mobility pane: the change and display handlers enable or disable
            // the two keepalive fields and keep _keepalivePaneSelected in step with the pane.
            keepalivePane = new VariantBD() {
                public void g$onChange() {
                    if (getVal()) {
                        _kaPeriod.setEnabled(true);
                        _kaRetries.setEnabled(true);
                        _keepalivePaneSelected = true;
                    } else {
                        _kaPeriod.setEnabled(false);
                        _kaRetries.setEnabled(false);
                        _keepalivePaneSelected = false;
                    }
                }

                public void g$onDisplay() {
                    if (getVal()) {
                        _kaPeriod.setEnabled(true);
                        _kaRetries.setEnabled(true);
                        _keepalivePaneSelected = true;
                    } else {
                        _kaPeriod.setEnabled(false);
                        _kaRetries.setEnabled(false);
                        _keepalivePaneSelected = false;
                    }

                }
            };

            keepalivePane._type = VariantType.BOOLEAN;
            keepalivePane._alias = "Enable keepalives over the tunnel";
            keepalivePane.setVal(false);

            // The second arguments are only sample strings that set the field widths.
            _kaPeriod = createIntFldBD("Keepalive Period", "2345");
            _kaRetries = createIntFldBD("Keepalive Retries", "3445");
            _kaPeriod.setUnits("seconds");

            GroupBD kaGrp = new GroupBD();

            kaGrp.add(_kaPeriod);
            kaGrp.add(_kaRetries);
            {
                GroupBD[] grpBD = new GroupBD[1];

                grpBD[0] = kaGrp;
                keepalivePane.setGroups(grpBD);
            }
            // Starts disabled and unchecked; choosing Point-to-Point GRE enables and checks it,
            // and choosing Point-to-Multipoint disables it again.
            keepalivePane.setEnabled(false);
            keepalivePane.setVal(false);
            grp.add(keepalivePane);

            return grp;
        }

        /**
         * Joins the tunnel names with commas, drops the trailing comma and shortens the list
         * through IfName.createShortenIntfRange; for example "Tunnel1" and "Tunnel2" become
         * "Tunnel1,Tunnel2," and then "Tunnel1,Tunnel2" before shortening. At least one tunnel is
         * required, because an empty array leads to substring(0, -1), which throws
         * StringIndexOutOfBoundsException.
         */
        private String getIntfNames(TunnelInterface[] intfs) {
            String intfNames = new String();
            int n = intfs.length;
            for (int i = 0; i < n; i++) {
                intfNames = intfNames.concat(intfs[i]._name + ",");
            }
            return (IfName.createShortenIntfRange(intfNames.substring(0, intfNames.length() - 1)));
        }

        /**
         * The width is set from the sample text only when len is not null; the items are added in
         * array order.
         */
        public ComboFieldBD createComboFldBD(String alias, String[] strArr, String len) {
            ComboFieldBD comFld = new ComboFieldBD();
            comFld.setAlias(alias);
            if (len != null) {
                comFld.setWidth(len);
            }
            for (int i = 0; i < strArr.length; i++) {
                comFld.add(strArr[i]);
            }
            return comFld;
        }

        public IntegerFieldBD createIntFldBD(String alias, String len) {
            IntegerFieldBD intFld = new IntegerFieldBD();
            intFld.setAlias(alias);
            if (len != null) {
                intFld.setWidth(len);
            }
            return intFld;
        }

        public StringFieldBD createStrFldBD(String alias, String len) {
            StringFieldBD str = new com.cisco.nm.uid.base.StringFieldBD();
            str.setAlias(alias);
            if (len != null) {
                str.setWidth(len);
            }
            return str;
        }

        public NetmaskComboField createMaskFldBD() {
            NetmaskComboField mask = new NetmaskComboField(new String[] { "255.0.0.0", "255.255.0.0", "255.255.255.0" });
            mask.setAlias("Mask");
            return mask;
        }

        public IPAddressFieldBD createIPFldBD(String alias) {
            IPAddressFieldBD ipf = new com.cisco.nm.uid.base.IPAddressFieldBD();
            ipf._alias = alias;
            return ipf;
        }

        /**
         * Reads and checks the field values first, then loops over the tunnels to apply them. The
         * source, destination and keepalive checks run inside the loop; because the values are the
         * same for every tunnel, a failure shows up on the first pass, after the setters on the
         * first tunnel have run but before any tunnel reaches editIntf.
         */
        public void save() throws Exception {
            try {

                // Description

                boolean dChange = false;
                String ds = _descr.getVal();

                // A null or empty description means no change; a non-empty one must pass
                // Interface.validateDescription, which can throw.
                if ((ds != null) && (ds.length() > 0)) {
                    Interface.validateDescription(ds);
                    dChange = true;
                }
                // Admin Status
                boolean asChange = false;
                // A null admin status, meaning the field was left empty, means no change.
                AdminStatus as = _adminStatus.getVal();

                if (as != null) {
                    asChange = true;
                }

                boolean clearIP = false;
                boolean clearHelper = false;
                boolean clearNetworkId = false;

                // Each of the three clear options is on only when its combo reads exactly "yes"; a
                // null value or "no" leaves the data in place.
                if (_ipAdd.getStringVal() != null && _ipAdd.getStringVal().equals("yes")) {
                    clearIP = true;
                }
                if (_helperAddr.getStringVal() != null && _helperAddr.getStringVal().equals("yes")) {
                    clearHelper = true;
                }
                if (_nwID.getStringVal() != null && _nwID.getStringVal().equals("yes")) {
                    clearNetworkId = true;
                }

                // MTU

                boolean mChange = false;
                int mtu = 0;
                // Only a non-empty MTU is checked. Multipoint mode allows 512..1000000 and asks
                // for confirmation above 1476, so 1500 brings up a prompt. Point-to-point mode
                // allows 68..1000000, so 1500 passes without a prompt and 40 fails with "68 to
                // 1000000". Without a chosen mode, any MTU value is rejected.
                Integer mtuVal = _mtu.getVal();

                if (mtuVal != null) {
                    mtu = mtuVal.intValue();

                    if (!_mGRE && !_sGRE) {
                        throw new DiceException(ERROR_ENCAPTULATION_IS_MUST);
                    } else if (_mGRE) {
                        if ((mtu < 512) || (1000000 < mtu)) {
                            throw new DiceException(ERROR_INVALID_MTU, "512", "1000000");
                        } else if (mtu > 1476) {
                            int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Edit Multiple Tunnels Error", "MTU value greater than 1476 is not recommanded. Do you still want to continue?");
                            if (action == UIDMessageDialog.NO_CLICKED) {
                                // Answering No aborts the save with a NullException; it is not a
                                // DiceException, so the catch below lets it pass unchanged.
                                throw new NullException();
                            }
                        }
                    } else {
                        if ((mtu < 68) || (1000000 < mtu)) {
                            throw new DiceException(ERROR_INVALID_MTU, "68", "1000000");
                        }
                    }

                    mChange = true;
                }

                // Bandwidth
                boolean bwChange = false;
                int bw = 0;
                // Bandwidth has no range check; any value the integer field returns is written.
                Integer bwVal = _bandwidth.getVal();

                if (bwVal != null) {
                    bw = bwVal.intValue();
                    bwChange = true;
                }

                if ((_srcVlan.getVal() != null) && (_srcVlan.getVal().length() != 0)) {
                    _vs = _srcVlan.getVal();
                }

                int n = _tIntfs.length;

                // For each tunnel, applies only the enabled changes, in a fixed order, and then
                // hands the tunnel to editIntf.
                for (int i = 0; i < n; i++) {
                    if (dChange) {
                        _tIntfs[i].setDescription(ds);
                    }
                    if (asChange) {
                        _tIntfs[i].setAdminStatus(as);
                    }
                    if (clearIP) {
                        _tIntfs[i].setPrimIpAddrAndMaskWithoutValidate(null);
                    }
                    if (clearHelper) {
                        _tIntfs[i].clearHelperAddress();
                    }
                    if (clearNetworkId) {
                        _tIntfs[i].clearNetworkID();
                    }
                    if (mChange) {
                        _tIntfs[i].setIpMtu(mtu);
                    }
                    if (bwChange) {
                        _tIntfs[i].setBandwidth(bwVal.intValue());
                    }

                    // A source is written only from a checked radio whose field is not blank after
                    // trimming; the four source radios are checked one by one in this order.
                    if (_srcIntRadio.getVal()) {
                        if ((_srcInt.getVal() != null) && (_srcInt.getStringVal().trim().length() != 0)) {
                            _tIntfs[i].setTunnelSrc(_srcInt.getVal());
                        }
                    }

                    if (_srcVlanRadio.getVal()) {
                        if ((_srcVlan.getVal() != null) && (_srcVlan.getStringVal().trim().length() != 0)) {
                            // The SVI source is written from _vs, not straight from the field, and
                            // the selector is committed on each pass in which the SVI source is
                            // set.
                            _tIntfs[i].setTunnelSrc(_vs);
                            _srcVlan.commit();
                        }
                    }

                    if (_srcIpAddRadio.getVal()) {
                        if ((_srcIpAdd.getStringVal() != null) && (_srcIpAdd.getStringVal().trim().length() != 0)) {
                            // The source IP must be a legal address and a valid host address,
                            // otherwise the save stops with the source error.
                            if (!IPAddress.isLegalIPAddress(_srcIpAdd.getStringVal()) || !new IPAddress(_srcIpAdd.getStringVal()).isValidHost()) {
                                throw new DiceException(ERROR_INVALID_TUNNEL_SOURCE);
                            }

                            _tIntfs[i].setTunnelSrc(_srcIpAdd.getStringVal());
                        }
                    }

                    if (_srcLoopbkRadio.getVal()) {
                        if ((_loopbackSelector.getVal() != null) && (_loopbackSelector.getStringVal().trim().length() != 0)) {
                            _tIntfs[i].setTunnelSrc(_loopbackSelector.getVal());
                        }
                    }

                    // The hostname is written as entered, with only a check that it is not blank.
                    if (_destHostnameRadio.getVal()) {
                        if ((_destHostname.getVal() != null) && (_destHostname.getStringVal().trim().length() != 0)) {
                            _tIntfs[i].setTunnelDest(_destHostname.getVal());
                        }
                    }

                    if (_destIpAddRadio.getVal()) {
                        if ((_destIpAdd.getStringVal() != null) && (_destIpAdd.getStringVal().trim().length() != 0)) {

                            // The destination IP gets the same legal-address and valid-host check
                            // as the source IP.
                            if (!IPAddress.isLegalIPAddress(_destIpAdd.getStringVal()) || !new IPAddress(_destIpAdd.getStringVal()).isValidHost()) {
                                throw new DiceException(ERROR_INVALID_TUNNEL_DESTINATION);
                            } else {
                                _tIntfs[i].setTunnelDest(_destIpAdd.getStringVal());
                            }
                        }
                    }

                    // Point-to-Multipoint GRE
                    if (_mGRE) {
                        _tIntfs[i].setEncapMode("Multipoint GRE");
                    }

                    // Point-to-Point GRE
                    if (_sGRE) {
                        _tIntfs[i].setEncapMode("IP GRE");
                    }

                    // Example: a period of 40000 fails the range check and stops the save, while
                    // an empty period writes 10. Retries of 0 fail the check, and empty retries
                    // write 3.
                    if (_keepalivePaneSelected && _sGRE) {
                        Integer kap = _kaPeriod.getVal();
                        Integer kar = _kaRetries.getVal();

                        if (kap != null) {
                            if ((kap.intValue() < MIN_KEEPALIVE_PERIOD) || (kap.intValue() > MAX_KEEPALIVE_PERIOD)) {
                                throw new DiceException("Please specify a valid keepalive period in the range <0-32767>");
                            }
                            _tIntfs[i].setKaPeriod(kap.intValue());
                        } else { // user didn't specify any value
                            _tIntfs[i].setKaPeriod(DEF_KEEPALIVE_PERIOD);
                        }

                        if (kar != null) {
                            if ((kar.intValue() < MIN_KEEPALIVE_RETRIES) || (kar.intValue() > MAX_KEEPALIVE_RETRIES)) {
                                throw new DiceException("Please specify a valid number in the range <1-255> for keepalive retries");
                            }
                            _tIntfs[i].setKaRetries(kar.intValue());
                        } else { // user didn't specify any value
                            _tIntfs[i].setKaRetries(DEF_KEEPALIVE_RETRIES);
                        }
                    }

                    // Mobility

                    if (_mobilePaneSelected) {
                        _tIntfs[i].setDhcpSnoopPkts(_dhcpSnooping.getVal());

                        if (_nwID.getStringVal() != null && _nwID.getStringVal().equals("yes")) {
                            _tIntfs[i].setTrust(_trust.getVal());
                            _tIntfs[i].setBroadcast(_allowBcast.getVal());

                        } else if (_tIntfs[i].getNetworkId() > 0) {
                            _tIntfs[i].setTrust(_trust.getVal());
                            _tIntfs[i].setBroadcast(_allowBcast.getVal());

                        }
                    }

                    // Called only after every setter for this tunnel has run, so the model
                    // receives the fully updated tunnel.
                    _im.editIntf(_tIntfs[i]);
                }
            } catch (DiceException ex) {
                throw (new DiceException(ex.getMessage()));
            }
        }

        /**
         * Logs the first chosen VLAN when verbose logging is on; panelId is not used, and a null
         * or empty array does nothing.
         */
        public void vlanSelected(int[] vlan, String panelId) {
            if (vlan != null && vlan.length > 0) {
                if (Env.verbose) {
                    Log.println("user has selected vlan : " + vlan[0]);
                }
            }

        }

        /**
         * Rejects VLAN 1 when it is the first element; the array must be non-null and non-empty,
         * otherwise indexing vlan[0] throws.
         */
        public void preventVLAN(int[] vlan, String panelId) throws DiceException {
            if (vlan[0] == 1) {
                throw new DiceException("VLAN 1 cannot be a CSM VLAN. Please select some other VLAN.");
            }
        }
    }
}
