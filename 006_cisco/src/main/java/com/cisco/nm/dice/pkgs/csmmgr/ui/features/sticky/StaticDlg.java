/*
 * Dialog that collects one static sticky entry and, on OK, validates it and adds it to the given
 * `StickyData`. For the netmask sticky type it asks for source IP, an optional destination IP and
 * the real server IP. For every other type it asks for a value plus the real server IP. The value
 * is checked as a hex SSL ID for the SSL type, or as a general sticky value otherwise. On any
 * validation or add failure an error box is shown and the dialog stays open.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StaticSticky;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class StaticDlg extends DialogBD
{
    StickyData _std;
    SGType _sgType;

    StringFieldBD _value;
    IPAddressFieldBD _rIp;
    IPAddressFieldBD _sIp;
    IPAddressFieldBD _dIp;

    public StaticDlg(StickyData std, SGType sgType) {
        _std = std;
        _sgType = sgType;
        constructUI();
        // The title is assigned after the UI is built.
        _title = "Add Static Sticky";
    }

    public void constructUI () {
        constructDialogPage();
        constructDialogButtons();
    }

    void constructDialogPage() {
        _value = new StringFieldBD();
        if (_sgType == SGType.ssl)
            _value.setAlias("SSL ID");
        else
            _value.setAlias("Value");
        // Field width is sized by a sample string rather than a character count, so all four
        // fields line up.
        _value.setWidth("   255.255.255.255  ");

        _rIp = new IPAddressFieldBD();
        _rIp.setAlias("Real Server IP Address");
        _rIp.setWidth("   255.255.255.255  ");

        _sIp = new IPAddressFieldBD();
        _sIp.setAlias("Source IP");
        _sIp.setWidth("   255.255.255.255  ");

        _dIp = new IPAddressFieldBD();
        _dIp.setAlias("Destination IP");
        _dIp.setWidth("   255.255.255.255  ");
      
        // Netmask groups get source and destination fields instead of the value field; the real IP
        // field is always last.
        if (_sgType == SGType.netmask) {
            add(_sIp);
            add(_dIp);
        }
        else
            add(_value);
        add(_rIp);
    }

	void constructDialogButtons() {
		_buttons = new ButtonBD[2];
		_buttons[0] = new StdButtonBD(ButtonType.OK);
		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
	}

    /**
     * An SSL ID must be non-blank and of even length after trimming, at most 126 characters, with
     * only hex digits; "0a1B" passes, while "ABC" fails on odd length.
     */
    private void validateSSLID(String sslId) throws DiceException {
        if (sslId != null) {
            sslId = sslId.trim();
            if (sslId.trim().length() == 0)
                throw new DiceException("Please enter valid hexa-decimal value as SSL ID.");
        }
        else
            throw new DiceException("Please enter valid hexa-decimal value as SSL ID.");
        sslId = sslId.trim().toUpperCase();
        if ((sslId.length() % 2) != 0)
            throw new DiceException("Please enter valid hexa-decimal value as SSL ID.");
        //SSL ID string is allowed only upto 126 characters.
        if (sslId.length() > 126) {
            throw new DiceException("SSL ID is too long, can not exceed {0} digits.","126");
        }
        int numVal;
        for (int loopcount = 0, count = sslId.length(); loopcount < count; ++loopcount) {
            if (Character.isWhitespace(sslId.charAt(loopcount))) {
                throw new DiceException("Spaces not allowed in SSL ID string");
            }
            if (Character.isDigit(sslId.charAt(loopcount)))
                continue;
            // After upper-casing, A–F map to 10–15; other letters such as 'G' (16) are rejected.
            numVal = Character.getNumericValue(sslId.charAt(loopcount));
            if ((numVal < 10) || (numVal > 15))
                throw new DiceException("Please enter valid hexa-decimal value as SSL ID.");
        }
    }

    /**
     * A static value must be non-blank after trimming, at most 127 characters, and contain no
     * inner whitespace or '?'; upper-casing here affects only the length check, not what is
     * stored.
     */
    private void validateStaticVal(String stVal) throws DiceException {
        if (stVal != null) {
            stVal = stVal.trim();
            if (stVal.trim().length() == 0)
                throw new DiceException("Please enter valid static sticky value.");
        }
        else
            throw new DiceException("Please enter valid static sticky value.");
        stVal = stVal.trim().toUpperCase();
        //Static Sticky Value is allowed only upto 127 characters.
        if (stVal.length() > 127) {
            throw new DiceException("Static Sticky Value is too long, can not exceed {0} characters.","127");
        }
        for (int loopcount = 0, count = stVal.length(); loopcount < count; ++loopcount) {
            if (Character.isWhitespace(stVal.charAt(loopcount))) {
                throw new DiceException("Spaces not allowed in Static Sticky Value");
            }
            if (stVal.charAt(loopcount) == '?') {
                throw new DiceException("? character is not allowed in Static Sticky Value");
            }
        }
    }

    /**
     * `super.doOK()` is reached only when validation and the add both succeed, so an error keeps
     * the dialog open with the user's input.
     */
    public void doOK() {
        boolean flag = false;
        try {
            if (_sgType == SGType.netmask) {
                if (!IPAddress.isLegalIPAddress(_sIp.getStringVal()))
                    throw new DiceException("Please enter valid Source IP");
                // A blank destination is allowed and is stored as null.
                if ( (_dIp.getStringVal() == null) || (_dIp.getStringVal().trim().length() == 0)) {
                }
                else {
                    if (!IPAddress.isLegalIPAddress(_dIp.getStringVal()))
                        throw new DiceException("Please enter valid Destination IP");
                    flag = true;                    
                }
                if (!IPAddress.isLegalIPAddress(_rIp.getStringVal()))
                    throw new DiceException("Please enter valid Real Server IP");
                // `flag` is set only when a non-blank destination passed validation.
                if (flag)
                    _std.addStaticSticky(new StaticSticky(_sIp.getVal(), _dIp.getVal(), _rIp.getVal()));
                else    
                    _std.addStaticSticky(new StaticSticky(_sIp.getVal(), null, _rIp.getVal()));
            }
            else {
                if (_sgType == SGType.ssl)
                    validateSSLID(_value.getStringVal());
                else
                    validateStaticVal(_value.getStringVal());
                if (!IPAddress.isLegalIPAddress(_rIp.getStringVal()))
                    throw new DiceException("Please enter valid Real Server IP");
                // The stored value is the trimmed text in its original case, not the upper-cased
                // copy used for validation.
                _std.addStaticSticky(new StaticSticky(_value.getStringVal().trim(), _rIp.getVal()));
            }
        }
        catch(DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Static Sticky", ex.getMessage());
            return;
        }
        super.doOK();
    }
}
