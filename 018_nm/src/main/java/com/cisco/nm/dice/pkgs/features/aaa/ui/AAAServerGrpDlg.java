/*
 * Collects the settings of one AAA server in a dialog, either to add a new server or to edit an
 * existing one, and on OK validates them and stores them in an AAAServer. The constructors without
 * an AAAServer build an add dialog, while those taking one copy its values into the fields through
 * populateFields. doOK checks the input, rejects mismatched keys and duplicate servers, and
 * removes an edited server from its container. It then fills the AAAServer and, unless commit is
 * deferred, adds it to the global collection or to the current server group. With deferred commit
 * the caller reads the result through getAAAServer and passes it to commit.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServer;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroup;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class AAAServerGrpDlg extends DialogBD {

    BooleanFieldBD        _privateServer;
    StringFieldBD          _serverGroupFld;
    StringFieldBD          _serverTypeFld;
    IPAddressFieldBD       _serverIPHost;
    PasswordFieldBD       _key;
    PasswordFieldBD       _ckey;
    IntegerFieldBD        _timeout;
    IntegerFieldBD        _authPort;
    IntegerFieldBD        _acctPort;

    private AAAServerCollection _dm;
    /**
     * The server group being edited into; null means the global collection _dm, and this choice
     * decides where doOK checks for duplicates, removes and adds.
     */
    private AAAServerGroup    _currSG  = null;
    /**
     * Set by the edit constructors to the server being changed, which doOK then updates in place;
     * in an add dialog it stays null until doOK creates a new AAAServer.
     */
    AAAServer         _as;
    /**
     * Sample text that sizes the integer fields to five characters.
     */
    private static String FLD_WIDTH = "01234";
    /**
     * When true, doOK builds the AAAServer but adds it nowhere; only the commitLater constructors
     * set it, and both pass a null group.
     */
    private boolean  _commitLater = false;

    public AAAServerGrpDlg(String helpTag, AAAServerCollection dm, AAAServerGroup currSG) {
        super();
        _title = "Add AAA Server";
        setHelpTag("aaa_server_add");
        setSize(230, 300);

        setSize(ClientType.SOL, 250, 340);
        _currSG = currSG;

        _serverGroupFld = StringFieldBD.create("Server Group Name",
                _currSG == null ? "Global Server Group" : _currSG.getServerGroupName());
        _serverGroupFld._options.incl(FieldOption.READONLY);
        add(_serverGroupFld);

        // Checking or clearing the private flag enables or disables the key, confirm key and
        // timeout fields to match its new value.
        _privateServer = new BooleanFieldBD()
        {
            public void g$onChange() {
                _key.setEnabled(_value);
                _ckey.setEnabled(_value);
                _timeout.setEnabled(_value);
            }

        };
        add(_privateServer);

        _privateServer.setVal(false);
        _privateServer.setAlias("Private Server");
        
        // a server in the global group is never private
        _privateServer.setEnabled(currSG != null);

        _serverIPHost = new IPAddressFieldBD();
        _serverIPHost.setAlias("IP Address");
        add(_serverIPHost);

        _serverTypeFld = new StringFieldBD() {
            public void adjustConstraints() {
            }
        };
        _serverTypeFld.setAlias("Type");
        _serverTypeFld.setLabel("Type");
        _serverTypeFld.setVal("RADIUS");

        _serverTypeFld._options.incl(FieldOption.READONLY);
        add(_serverTypeFld);

        _authPort = Util.createIntegerField("Authentication Port", FLD_WIDTH);
        _authPort.setVal(1645);
        add(_authPort);


        _acctPort = Util.createIntegerField("Accounting Port", FLD_WIDTH);
        _acctPort.setVal(1646);
        add(_acctPort);


        _key = PasswordFieldBD.create("Key", "");
        add(_key);

        // Key, confirm key and timeout start editable only for the global group; inside a group
        // they are later switched by the private server checkbox.
        _key.setEnabled( currSG == null);


        _ckey = PasswordFieldBD.create("Confirm Key", "");
        add(_ckey);

        _ckey.setEnabled( currSG == null);

        _timeout = Util.createIntegerField("Timeout (sec)", FLD_WIDTH);
        _timeout.setVal(5);
        add(_timeout);

        _timeout.setEnabled( currSG == null);

        constructDialogButtons();
        _dm = dm;

    }

    public AAAServerGrpDlg(String helpTag, AAAServerCollection dm, boolean commitLater) {
        this(helpTag, dm, null);
        _commitLater = commitLater;
    }

    /**
     * Edit dialog for a server in a group: after the base setup it loads the server's values and
     * makes the address read-only.
     */
    public AAAServerGrpDlg(AAAServer as, String helpTag, AAAServerCollection dm, AAAServerGroup currSG) {
        this(helpTag, dm, currSG);
        _as = as;
        _title = "Edit AAA Server";
        setHelpTag("aaa_server_edit");

        populateFields();
        _serverIPHost._options.incl(FieldOption.READONLY);
    }

    /**
     * Edit variant for the global collection with deferred commit; unlike the group variant it
     * leaves the address editable.
     */
    public AAAServerGrpDlg(AAAServer as, String helpTag, AAAServerCollection dm, boolean commitLater) {
        this(helpTag, dm, null);
        _as = as;
        _title = "Edit AAA Server";
        setHelpTag("aaa_server_edit");
        _commitLater = commitLater;
        populateFields();
    }

    /**
     * _as must be set first. The key goes into both key fields, so an unchanged key passes the
     * match check in doOK.
     */
    private void populateFields() {
        _serverIPHost.setVal(new IPAddress(_as.getServerName()));
        _authPort.setVal(_as.getAuthPort());
        _acctPort.setVal(_as.getAcctPort());
        _key.setVal(_as.getKey());
        _ckey.setVal(_as.getKey());
        _timeout.setVal(_as.getTimeout());
        
        _serverTypeFld.setVal(_as.getType());
        _privateServer.setVal( _as.isServerPrivate() );
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[3];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _buttons[2] = new StdButtonBD(ButtonType.HELP);
    }

    /**
     * A DiceException from validation or from the duplicate checks is shown as an error and leaves
     * the dialog open, because super.doOK is then never reached.
     */
    public void doOK() {
        try {
            AAAServerCollection.validateAAAServer(_serverIPHost.getStringVal(), _authPort.getStringVal(), _acctPort
                    .getStringVal(), _timeout.getStringVal(), _key.getVal(), false, _serverTypeFld.getVal());
            // The keys differ when only the confirm key is set, or when the key is set and not
            // equal to the confirm key; both null passes.
            if (_key.getVal() == null && _ckey.getVal() != null || _key.getVal() != null && !_key.getVal().equals(_ckey.getVal())) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title + " "
                        + "Error", "Keys do not match. Enter the key again.");
                return;
            }
            // identity of the server: address followed by both ports
            StringBuffer buf = new StringBuffer(_serverIPHost.getStringVal()).append(_authPort.getStringVal()).append(_acctPort.getStringVal());
            // For example, an address A with ports 1645 and 1646 gives A16451646. Inside a group
            // the private flag is appended as true or false, so a private and a non-private server
            // with the same address and ports are distinct.
            if (_as == null) {
                if (_currSG == null) {
                _dm.doesAAAServerExist(_serverIPHost.getStringVal(), buf.toString());
                } else {
                _currSG.doesAAAServerExist(_serverIPHost.getStringVal(), buf.append(_privateServer.getVal()).toString());
                }
                _as = new AAAServer();
            } else {
                // buf1 is the identity before the edit. The duplicate check runs only when it
                // differs from the new one, so saving a server unchanged does not collide with
                // itself.
                StringBuffer buf1 = new StringBuffer(_as.getServerName()).append(_as.getAuthPort()).append(_as.getAcctPort());
                if (_currSG == null) {
                if ( ! buf1.toString().equals(buf.toString()) ) {
                    _dm.doesAAAServerExist(_serverIPHost.getStringVal(), buf.toString());
                }

                // The old entry is removed here, and the updated object is added again at the end
                // of doOK unless commit is deferred.
                _dm.removeAAAServer(_as);

                } else {

                buf.append(_privateServer.getVal());
                buf1.append( _as.isServerPrivate() );
                if ( ! buf1.toString().equals(buf.toString()) ) {
                    _currSG.doesAAAServerExist(_serverIPHost.getStringVal(), buf.toString());
                }

                _currSG.removeAAAServer(_as);
                }
            }
            _as.setServerName(_serverIPHost.getStringVal());
            // Empty port fields fall back to 1645 and 1646, the same values the fields start with.
            if (_authPort.getStringVal().trim().length() > 0)
                _as.setAuthPort(_authPort.getVal());
            else
                _as.setAuthPort(1645);
            if (_acctPort.getStringVal().trim().length() > 0)
                _as.setAcctPort(_acctPort.getVal());
            else
                _as.setAcctPort(1646);
            // An empty timeout leaves the server's current timeout unchanged.
            if (_timeout.getVal() != null)
                _as.setTimeout(_timeout.getVal());
            _as.setEncryptionType(0);
            _as.setKey(_key.getVal());
            _as.setType(_serverTypeFld.getVal());
            _as.setServerPrivate(_privateServer.getVal());
            if (!_commitLater) {
                if (_currSG == null) {
                    _dm.addAAAServer(_as);
                } else {
                    _currSG.addAAAServer(_as);
                }

            }
            super.doOK();
        } catch (DiceException de) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title + " "
                    + "Error", de.getMessage());
        }
    }

    /**
     * Adds as to dm only when both are non-null and the dialog has no current group; with a group
     * nothing is added.
     */
    public void commit(AAAServerCollection dm, AAAServer as) {
        if (dm != null && as != null) {
            if (_currSG == null)
                dm.addAAAServer(as);
        }
    }

    /**
     * Returns the server built or edited by doOK, or null for an add dialog whose OK has not
     * succeeded.
     */
    public AAAServer getAAAServer() {
        return _as;
    }

}
