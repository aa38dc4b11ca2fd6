/*
 * Asks for a passphrase, and its confirmation, to protect a PKCS#12 file. validate enforces the
 * passphrase rules by throwing DiceException, and getPassphrase returns the first entry for the
 * caller to use. The description label goes in row 0 and a group holding both password fields in
 * row 1.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;

class PKCS12FormatGrp extends GroupBD
{
  LabelBD           _descr;

  PasswordFieldBD   _passphrase;
  PasswordFieldBD	_passphraseConfirm;


  public PKCS12FormatGrp()
  {
    constructUI();
  }
 

  private void constructUI()
  {
    _descr = GUIHelper.createLabel("Specify the passphrase to protect the PKCS#12 file.");

    _passphrase = GUIHelper.createPasswordField("Passphrase", null);
    _passphraseConfirm = GUIHelper.createPasswordField("Confirm Passphrase", null);

    layoutComponents();
  }


  private void layoutComponents()
  {
    LayoutConstraints gbc = null;

    // description

    GroupBD grp = new GroupBD();
    grp.add(_descr);

    gbc = GBCHelper.getGBC(0, 0, 1.0, 0.0);
    gbc.setInsets(5, 10, 5, 5);
    add(grp, gbc);

    // passphrase fields

    grp = new GroupBD();
    grp.add(_passphrase, GBCHelper.getGBC(0, 0));
    grp.add(_passphraseConfirm, GBCHelper.getGBC(0, 1, 1.0, 1.0));

    // The passphrase group fills both directions and takes the spare space, which keeps the
    // description at the top.
    gbc = GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH);
    gbc.setInsets(5, 10, 5, 5);
    add(grp, gbc);
  }
  
  
  String getPassphrase()
  {
    return _passphrase.getVal();
  }
  
  
  /**
   * Runs the checks in order and stops at the first DiceException. The passphrase must pass
   * DMHelper.validateCmdPhrase and be at least 8 characters long, so a 7-character entry fails and
   * an 8-character one passes. The confirmation is then checked the same way, without the length
   * test, and must equal the passphrase exactly.
   */
  public void validate() throws DiceException
  {
    String passphrase = _passphrase.getVal();
    String passphraseConfirm = _passphraseConfirm.getVal();
    
    DMHelper.validateCmdPhrase(passphrase, "passphrase");
    if (passphrase.length() < 8)
      throw new DiceException("The passphrase must be at least 8 characters long.");
    
    DMHelper.validateCmdPhrase(passphraseConfirm, "passphrase confirmation");
    
    if (!passphrase.equals(passphraseConfirm))
      throw new DiceException("Passphrase does not match the passphrase confirmation.");
  }
  
}
