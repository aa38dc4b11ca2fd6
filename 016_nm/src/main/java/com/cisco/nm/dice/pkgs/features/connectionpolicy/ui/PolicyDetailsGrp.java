/*
 * Shows the name of the currently selected policy of one fixed type in a read-only field and notes
 * when the model has no policy by that name. The table panel calls updateDetails when a policy is
 * selected and clearDetails when nothing is selected.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

import java.text.MessageFormat;

/**
 * The constructor reads _policyType, so both it and _policyDM must be non-null before the first
 * call.
 */
public abstract class PolicyDetailsGrp extends GroupBD {

  protected PolicyType    _policyType; // cannot be null
  protected PolicyModel   _policyDM; // cannot be null
  protected StringFieldBD _policyName;

  /** Create a <em>policy details</em> panel.
   */
  public PolicyDetailsGrp(PolicyType policyType, PolicyModel policyDM) {
    _policyType = policyType;
    _policyDM = policyDM;
    // For a type whose description is "SSL", the label reads "SSL Policy Details".
    setLabel(MessageFormat.format("{0} Policy Details", new String[] {_policyType.getDescr()}));
    setBorderDepressed(true);
    _policyName = StringFieldBD.create("Policy Name", null);
    // READONLY keeps the name field for display only; only updateDetails and clearDetails change
    // its value.
    _policyName._options.incl(FieldOption.READONLY);
  }

  /** Update the panel with details of the policy <code>policyName</code>
   */
  public void updateDetails(String policyName) {
    // There are three outcomes. A null name gets a plain "not configured" message. A name unknown
    // to the model for this type gets a suffix, for example "p1 (Policy not configured - Using
    // default values)". Any other name is shown unchanged.
    if (policyName != null) {
      if (_policyDM.getPolicy(policyName, _policyType) == null)
        _policyName.setVal(policyName + " (Policy not configured - Using default values)");
      else
        _policyName.setVal(policyName);
    }
    else
      _policyName.setVal("Policy not configured (Using default values)");
  }

  public void clearDetails() {
    // Setting null empties the field, which is different from the "not configured" message that
    // updateDetails shows for a null name.
    _policyName.setVal(null);
  }
}
