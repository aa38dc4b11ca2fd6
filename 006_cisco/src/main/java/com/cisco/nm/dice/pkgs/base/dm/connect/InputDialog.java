/*
 * Collects a hostname, a domain name and a key length for SSH activation, with the allowed
 * key-length range given by the caller. The constructor builds the three fields and the OK, Cancel
 * and Help buttons. save() then checks the entries in order: hostname, domain name, key length. It
 * returns normally only when all of them pass; otherwise it throws a UIDException that wraps a
 * DiceException carrying the message, and the first failing check decides which message that is.
 */
package com.cisco.nm.dice.pkgs.base.dm.connect;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.Validators;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

public class InputDialog extends DialogBD {
    StringFieldBD _hostname;
    StringFieldBD _domain;
    IntegerFieldBD _keyLength;
    /**
     * Inclusive bounds, used both in the key-length field label and in the range check in save().
     */
    int _keyMin = 0;
    int _keyMax = 0;

    public InputDialog(
              String origHostname, String origDomainName,
              int keyMin, int keyMax,
              int keyDefault) {
        // The bounds are stored before the key-length field is created so that its label can show
        // them; keyMin 512 and keyMax 2048 give the label "Key Length (512 to 2048)".
        _keyMin = keyMin;
        _keyMax = keyMax;
        _title = "SSH Activation";
        setHelpTag("ssh_activation");
        constructStdButtons();
        add(_hostname = StringFieldBD.create("Hostname",origHostname));
        add(_domain   = StringFieldBD.create("Domain Name",origDomainName));
        add(_keyLength = IntegerFieldBD.create("Key Length (" + _keyMin +
            " to " + _keyMax + ")", keyDefault));
    }

    private void constructStdButtons() {
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)};
    }

    public void save() throws UIDException {
        if (_hostname.getVal() == null)
            throw new UIDException("Error", new DiceException("Invalid hostname."));
        if (_domain.getVal() == null)
            throw new UIDException("Error", new DiceException("Invalid domain name."));
        try {
            Validators.validateHostname(_hostname.getVal());
            Validators.validateDomainName(_domain.getVal());
        } catch (DiceException e) {
            throw new UIDException("Error", e);
        }
        Integer keyLength = _keyLength.getVal();
        // A null key length falls through to the range error below. Both bounds are inclusive:
        // with 512 to 2048, the values 512 and 2048 return, while 511 and 2049 throw.
        if (null != keyLength) {
            if (keyLength.intValue() >= _keyMin &&
                keyLength.intValue() <= _keyMax) return;
        }
        String msg = "Invalid key length entry.\nA valid entry is a number from " +
                     _keyMin + " to " + _keyMax;
        throw new UIDException("Error", new DiceException(msg));
    }

}
