/*
 * A modal-style dialog that lists the names of all policies of one type from the model, minus an
 * optional exclusion list, and records the row the user picks. The constructor builds the table
 * and fills it once. save runs on OK and stores the chosen name, which callers then read through
 * getSelection.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.Policy;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyType;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * Policy Selector dialog
 */
public class PolicySelectorDlg extends DialogBD {

  /**
   * Fields are package-private and are set once by the constructor. selection stays null until
   * save succeeds.
   */
  PolicyType        type;
  TableBD           policyTab;
  StringColumnBD    policyName;
  String            selection;
  String[]          filter;
  PolicyModel       policyDM;

  /**
   * Creates a dialog for PolicySelection.
   * policyType - Type of the policy
   */
  public PolicySelectorDlg(PolicyType policyType,
                           PolicyModel policyDM) {
    this(policyType, null, policyDM);
  }

  /**
   * @param policyType a valid policy type. Must be SSL or TCP.
   * @param policyNames a list of policies that will NOT be displayed in this dialog.
   * If <code>null</code>, all available policies will be displayed.
   */
  public PolicySelectorDlg(PolicyType policyType, String[] policyNames, PolicyModel policyDM) {
    this.type = policyType;
    this.filter = policyNames;
    this.policyDM = policyDM;
    // constructUI must run before updateTable, because it is what creates the policyName column
    // that updateTable fills.
    constructUI();
    _title = type.getDescr() + " Policy Selector";
    updateTable();
  }

  void constructUI() {
    String helpTag  = "";
    _buttons = new ButtonBD[] {
      new StdButtonBD(ButtonType.OK),
      new StdButtonBD(ButtonType.CANCEL),
      new StdButtonBD(ButtonType.HELP)
    };

    createTable();

    GroupBD tabGrp = new GroupBD();
    tabGrp.add(policyTab);
    tabGrp._label = "";
    LayoutConstraints lc = new LayoutConstraints();
    lc.setGridx(0);
    lc.setGridy(0);
    lc.setWeightx(1.0);
    lc.setWeighty(1.0);
    lc.setFill(FillType.BOTH);
    add(tabGrp, lc);

    // For a type that is neither TCP nor SSL, the help tag stays the empty string.
    if(type == PolicyType.TCP)
      helpTag = "tcp_policy_selector";
    else if(type == PolicyType.SSL)
      helpTag = "ssl_policy_selector";

    // Index 2 is the HELP button in the _buttons array built above.
    _buttons[2].setHelpTag(helpTag);

    setSize(325, 350);
  }

  void createTable() {
    policyTab = new TableBD();
    policyName = GUIHelper.createStringColumn(type.getDescr() + " Policy Name", true);
    policyTab.add(policyName);
  }

  void updateTable() {
    int idx = 0;
    String name = null;
    Policy[] policies = policyDM.getPolicies(type);

    policyName.clear();

    // Each policy name is skipped if it appears in filter. When filter is null, every policy is
    // listed.
    for (idx = 0; idx < policies.length; idx++) {
      name = policies[idx].getName();
      if (filter != null) {
        int i = 0;
        // This is a linear search that stops at the first match. With filter {"a","b"} and name
        // "b", it stops at i=1, which is not 2, so "b" is skipped.
        for (i = 0;
             i < filter.length && !name.equals(filter[i]);
             i++)
          ;
        if (i != filter.length)
          continue;
      }
      policyName.appVal(policies[idx].getName());
    }
  }

  public void save() throws Exception {
    int selectedRow = 0;
    // If no row is selected, the method throws with a prompt, and selection keeps whatever value
    // it had before.
    if((selectedRow = policyTab.getSelectedRow()) >= 0) {
      selection = (String) policyName.getVal(selectedRow);
    } else
      throw new DiceException("Select a policy and click OK.");
  }

  public String getSelection() {
    return selection;
  }
}
