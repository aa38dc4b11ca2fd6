/*
 * Dialog that edits an IDS blade's service settings: host name, IP address, netmask, default
 * gateway, web server port, Telnet and SSL flags, and management VLAN. create builds the fields,
 * fills them from the C6KIDS model and adds OK, Cancel and Help buttons. The dialog listens to its
 * VLAN panel, so the model checks a VLAN when the user picks it. doOK runs every model validation
 * before any setter, so a rejected value shows an error, leaves the model unchanged and keeps the
 * dialog open.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class ServiceEditDlg extends DialogBD implements VLANSelListener {

    private IPAddressFieldBD _ipAddress;

    private NetmaskComboField _mask;

    private StringFieldBD _hostName;

    private IPAddressFieldBD _defaultGateway;

    private StringFieldBD _port;

    private BooleanFieldBD _telnet;

    private BooleanFieldBD _ssl;

    VLANSelectionPanel _managementVLAN;

    C6KIDS _ids;

    Device _device = null;

    public ServiceEditDlg(C6KIDS ids, Device device) {
        super();
        _ids = ids;
        _device = device;
        // Must run after _ids and _device are assigned, because create reads the model and passes
        // _device to the VLAN panel.
        create();
        setHelpTag("IDSM_Modify_Service_Details");
    }

    private void create() {
        _title = "Edit Service Details";
        _hostName = new StringFieldBD();
        _hostName.setAlias("Host Name:");
        _hostName.setWidth("255.255.255.255");
        add(_hostName);
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth("255.255.255.255");
        add(_ipAddress);
        _mask = new NetmaskComboField();
        _mask.setWidth("255.255.255.255");
        add(_mask);
        _defaultGateway = new IPAddressFieldBD();
        _defaultGateway.setAlias("Default Gateway:");
        _defaultGateway.setWidth("255.255.255.255");
        add(_defaultGateway);
        _port = new StringFieldBD();
        _port.setAlias("Webserver Port:");
        _port.setWidth("65535");
        add(_port);
        // Protocols
        GroupBD protocolGroup = new GroupBD();
        protocolGroup.setLabel("Protocols");
        protocolGroup._layoutMode = Orientation.HORIZONTAL;
        _telnet = new BooleanFieldBD();
        _telnet.setAlias("Enable Telnet");
        protocolGroup.add(_telnet);
        _ssl = new BooleanFieldBD();
        _ssl.setAlias("Enable SSL");
        protocolGroup.add(_ssl);
        add(protocolGroup);
        _managementVLAN = new VLANSelectionPanel(true, "Management VLAN", _device);
        _managementVLAN.setVlanSelListener(this);
        this.add(_managementVLAN);
        // A null or empty address leaves the field blank instead of building an IPAddress from an
        // empty string; the gateway below is handled the same way.
        if (!(_ids.getIPAddress() == null || _ids.getIPAddress().length() == 0))
            _ipAddress.setVal(new IPAddress(_ids.getIPAddress()));
        _mask.setVal(_ids.getNetmask());
        _hostName.setVal(_ids.getHostName());
        if (!(_ids.getGateway() == null || _ids.getGateway().length() == 0))
            _defaultGateway.setVal(new IPAddress(_ids.getGateway()));
        _port.setVal(_ids.getPort());
        _telnet.setVal(_ids.getTelnetEnabled());
        _ssl.setVal(_ids.getSSLEnabled());
        // A management VLAN of 0 means none is configured, so the panel is left with no selection.
        if (_ids.getManagementVLAN() != 0) {
            _managementVLAN.setSelectedVLAN(String.valueOf(_ids.getManagementVLAN()));
        }
        constructDialogButtons();
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[3];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _buttons[2] = new StdButtonBD(ButtonType.HELP);
    }

    public void vlanSelected(int[] vlan, String panelId) {}

    /**
     * Only the first VLAN in the array is checked, and a DiceException from the model propagates
     * to the panel, which rejects the selection.
     */
    public void preventVLAN(int[] vlan, String panelId) throws DiceException {
        _ids.validateManagementVLAN(vlan[0]);
    }

    public void doOK() {
        try {
            _ids.validateHostName(_hostName.getVal());
            _ids.validateIPParams(_ipAddress.getStringVal(), _mask.getStringVal(), _defaultGateway.getStringVal());
            _ids.validatePort(_port.getVal());
            // This only warns; saving continues afterwards.
            if (_port.getVal() != _ids.getPort() || _ssl.getVal() != _ids.getSSLEnabled())
                new UIDMessageDialog(UIDMessageDialog.WARNING, _engine.getMainFrame(),
                        "IDS Service Edit Warning",
                        "Web server port and SSL changes will not take effect until the IDS module is rebooted. Please use the reset button on Homepage to reset the module.");
            // Stays 0 when no VLAN is selected or the selection cannot be parsed; 0 later means
            // "remove the management VLAN".
            int managementVlan = 0;
            // Only validate the management VLAN when one is selected
            if (_managementVLAN.getVal() != null) {
                try {
                    // If parsing fails, managementVlan stays 0 and that 0 is what the model
                    // validates.
                    managementVlan = Integer.parseInt(_managementVLAN.getSelectedVLAN());
                } catch (Exception e) {
                    // Content of management vlan is not valid or not valid anymore
                }
                _ids.validateManagementVLAN(managementVlan);
            }
            _ids.setIPAddress(_ipAddress.getStringVal());
            _ids.setNetmask(_mask.getStringVal());
            _ids.setHostName(_hostName.getVal());
            _ids.setGateway(_defaultGateway.getStringVal());
            _ids.setPort(_port.getVal());
            _ids.setTelnetOption(_telnet.getVal());
            _ids.setSSLEnabled(_ssl.getVal());
            // A non-zero VLAN replaces the assignment, and 0 removes any existing one, so clearing
            // the selection removes the VLAN from the blade.
            if (managementVlan != 0) {
                _ids.setManagementVLAN(managementVlan);
            } else
                _ids.removeManagementVLAN();
        } catch (DiceException e) {
            // Show Error Dialog
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "IDS Service Edit Error",
                    e.getMessage());
            // Returning skips super.doOK, so the default OK handling does not run and the user can
            // correct the input.
            return;
        }
        super.doOK();
    }
}
