/*
 * Builds an OK/Cancel/Help dialog around a TCPPolicyModifyGrp and sizes it from the TCP options
 * the model's capability turns on. Every constructor chains down to the four-argument one. When
 * left out, doCommit defaults to true, the policy name to null and the name selector to false.
 * commit and getPolicyName pass through to the wrapped group. The dialog keeps no policy state of
 * its own.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.tcp;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class TCPPolicyAddEditDlg extends DialogBD {

  public TCPPolicyModifyGrp policyGrp;

  public TCPPolicyAddEditDlg(PolicyModel dm) {
    this(true, dm);
  }

  public TCPPolicyAddEditDlg(boolean doCommit, PolicyModel dm) {
    this(null, doCommit, dm);
  }

  public TCPPolicyAddEditDlg(String policyName, PolicyModel dm) {
    this(policyName, true, dm);
  }

  public TCPPolicyAddEditDlg(String policyName, boolean doCommit, PolicyModel dm) {
    this(policyName, doCommit, dm, false);
  }

  public TCPPolicyAddEditDlg(String policyName, PolicyModel dm, boolean enableNameSelector) {
    this(policyName, true, dm, enableNameSelector);
  }

  public TCPPolicyAddEditDlg(String policyName, boolean doCommit, PolicyModel dm, boolean enableNameSelector) {
    _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL),
        new StdButtonBD(ButtonType.HELP)};
    // The group is built before the title logic, but nothing below depends on it except add().
    policyGrp = new TCPPolicyModifyGrp(policyName, doCommit, dm, enableNameSelector);

    // With no name, the selector flag alone picks Edit or Add; a given name always means Edit.
    if (policyName == null) {
      _title = enableNameSelector ? "Edit TCP Policy" : "Add TCP Policy";
      // Index 2 is the HELP button, from the array order set above.
      _buttons[2].setHelpTag(enableNameSelector ? "edit_tcp_plcy" : "add_tcp_plcy");
    } else {
      _title = "Edit TCP Policy";
      _buttons[2].setHelpTag("edit_tcp_plcy");
    }

    add(policyGrp);

    // Delayed ACK adds 80 and counts two fields; each other option adds 25 and one field. With all
    // four on, height is 365+80+75=520 and fieldCount is 5. A null capability keeps 365.
    int height = 365;
    int fieldCount = 0;
    if (dm._tcpPolicyCapability != null) {
      if (dm._tcpPolicyCapability.delayedACKCfgEnabled) {
        height += 80;
        fieldCount += 2;
      }

      if (dm._tcpPolicyCapability.forcedACKCfgEnabled) {
        height += 25;
        fieldCount++;
      }
      if (dm._tcpPolicyCapability.tosCfgEnabled) {
        height += 25;
        fieldCount++;
      }
      if (dm._tcpPolicyCapability.nagleCfgEnabled) {
        height += 25;
        fieldCount++;
      }
    }

    setSize(320, height);
    // The SOL client type gets 7 more per optional field, so 520 becomes 555 with all four options
    // on.
    setSize(ClientType.SOL, 320, height + (fieldCount * 7));
  }

  public String getPolicyName() {
    return policyGrp.policyName;
  }

  public void save() throws Exception {
    super.save();
  }

  public void commit() {
    policyGrp.commit();
  }


}
