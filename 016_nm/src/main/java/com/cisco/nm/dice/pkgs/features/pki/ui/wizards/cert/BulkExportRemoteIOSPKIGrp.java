/*
 * Builds a form for a redundant device's IP address and login credentials, optionally behind a
 * check box, and on save turns the entries into credential attributes keyed by the entered
 * address. constructUI creates the fields, reset clears them and starts a new repository, and
 * layoutComponents places them. When the group is optional, the check box enables or disables the
 * whole field group. getIPAddr returns null until save has run, and the repository holds only what
 * save has stored.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.util.IPAddress;

import java.text.MessageFormat;

class BulkExportRemoteIOSPKIGrp extends GroupBD {

    private IPAddressFieldBD _ipAddr;
    private StringFieldBD _username;
    private StringFieldBD _enUsername;
    private PasswordFieldBD _password;
    private PasswordFieldBD _enPassword;
    /**
     * Created only when the group is optional; otherwise it stays null and layoutComponents adds
     * the field group directly.
     */
    private VariantBD _variant;

    /**
     * Set by save from the validated address, and used as the key of every attribute save stores.
     */
    private String _ipAddrVal;
    private SimpleRepository _daaRepository;

    public BulkExportRemoteIOSPKIGrp(boolean optional, String pkiPlatformName) {
        constructUI(optional, pkiPlatformName);
    }

    public BulkExportRemoteIOSPKIGrp(String pkiPlatformName) {
        this(false, pkiPlatformName);
    }

    public String getIPAddr() {
        return _ipAddrVal;
    }

    public DAARepositoryIf getDAARepository() {
        return _daaRepository;
    }

    /**
     * Fields are validated and stored one by one, so a DiceException from a later check leaves the
     * earlier attributes already stored.
     */
    public void save() throws DiceException {
        String val = null, username = null;
        IPAddress ipAddr = null;
        ipAddr = _ipAddr.getVal();
        // Checked first because every attribute below is keyed by _ipAddrVal.
        DMHelper.validateHostIPAddress(ipAddr, "IP address");
        _ipAddrVal = ipAddr.toString();

        // An empty username is neither validated nor stored; a non-empty one is kept in username,
        // which decides below how an empty enable password is handled.
        val = _username.getVal().trim();
        if (!val.equals("")) {
            username = val;
            DMHelper.validateCmdWord(val, "username");
            _daaRepository.setAttr(new DAA(_ipAddrVal,
                                           DAAType.PRIMARY_USERNAME, val));
        }

        // The password is always validated and stored, even when it is empty.
        val = _password.getVal().trim();
        DMHelper.validateCmdWord(val, "password");
        _daaRepository.setAttr(new DAA(_ipAddrVal,
                                       DAAType.PRIMARY_PASSWORD, val));

        val = _enUsername.getVal().trim();
        if (!val.equals("")) {
            DMHelper.validateCmdWord(val, "enable username");
        }
        // Stored even when empty; only a non-empty value is validated.
        _daaRepository.setAttr(new DAA(_ipAddrVal,
                                       DAAType.ENABLE_USERNAME, val));

        val = _enPassword.getVal().trim();
        // When a username was given and the enable password is empty, nothing is stored. Every
        // other case, including an empty enable password with no username, is validated and
        // stored.
        if (username != null && val.equals("")) {
        } else {
            DMHelper.validateCmdWord(val, "enable password");
            _daaRepository.setAttr(new DAA(_ipAddrVal,
                                           DAAType.ENABLE_PASSWORD, val));
        }
    }

    private void constructUI(boolean optional, String pkiPlatformName) {
        // Gives a label with a leading space; for example, platform name P gives " Redundant P".
        String grpLabel = new StringBuffer().append(" ").append(MessageFormat.format("Redundant {0}", new String[] {pkiPlatformName})).toString();

	_ipAddr = new IPAddressFieldBD();
	_ipAddr.setAlias("IP Address");

        _username = GUIHelper.createStringField("Username", false);
        _enUsername = GUIHelper.createStringField("Enable Username",
                                                  false);
        _password = GUIHelper.createPasswordField("Password",
                                                  null);
        _enPassword = GUIHelper.createPasswordField(
                "Enable Password", null);

        reset();

        if (optional) {
            _variant = new VariantBD() {
                public void g$onChange() {
                    // Copies the check box value into the enabled state of the field group, which
                    // layoutComponents installs as _groups[0].
                    _groups[0].setEnabled(getVal());
                }
            };
            _variant._type = VariantType.BOOLEAN;
            _variant.setAlias(grpLabel);
            _variant.setLabel(grpLabel);
            // Checked by default, so the fields start enabled.
            _variant.setVal(true);
        }
        layoutComponents(optional);
    }

    private void reset() {
        _ipAddr.setVal(null);
        _username.setVal("");
        _password.setVal("");
        _enUsername.setVal("");
        _enPassword.setVal("");

        _ipAddrVal = null;
        // A new repository on each reset, so attributes stored earlier are not carried over.
        _daaRepository = new SimpleRepository();
    }

    private void layoutComponents(boolean optional) {
	LayoutConstraints gbc=null;
        GroupBD grp = new GroupBD();
	int x = 0, y = 0;

        grp.add(_ipAddr, GBCHelper.getGBC(x, y++));
	grp.add(_username, GBCHelper.getGBC(x, y++));
	grp.add(_enUsername, GBCHelper.getGBC(x, y++));

        GroupBD subGrp = new GroupBD();
	subGrp.add(_password, GBCHelper.getGBC(0, 0));
	subGrp.add(_enPassword, GBCHelper.getGBC(0, 1));

	// y is 3 after the three rows above, so this places the password sub-group at column 2, row 1,
	// beside the username rows.
	gbc = GBCHelper.getGBC(x+2, y-2, 1, 2, 1.0f, 0.0f);
	gbc.setInsets(0, 20, 0, 5);
	grp.add(subGrp, gbc);

        gbc = GBCHelper.getGBC(0, 0, 1.0f, 1.0f, FillType.BOTH);
	gbc = gbc.setInsets(5,5,5,5);

        if (optional) {
            // The field group is the check box's only controlled group, so it is index 0 in
            // g$onChange.
            _variant._groups = new GroupBD[] { grp };
            add(_variant, gbc);
        } else {
            add(grp, gbc);
        }
    }
}
