/*
 * Shows one TCP policy's settings as read-only text fields. Delayed ACK, forced ACK, TOS
 * carry-over and Nagle fields are created only when the model's capability enables them; otherwise
 * they stay null, so every method null-checks them. constructUI must run before any value is set,
 * and the constructors call it. updateDetails looks a policy up by name and hands it to
 * updateTCPDetails, which writes defaults first and then overlays each configured value.
 * clearDetails blanks the value fields but leaves the name.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.tcp;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.ForcedACKState;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TCPPolicy;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TCPPolicyCapability;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class TCPPolicyGrp extends GroupBD {

  protected PolicyModel policyDM;
  protected TCPPolicyCapability capability;
  protected String policyName;
  protected boolean displayName;

  protected StringFieldBD name = new StringFieldBD();
  protected StringFieldBD mss = new StringFieldBD();
  protected StringFieldBD synTimeout = new StringFieldBD();
  protected StringFieldBD inactivityTimeout = new StringFieldBD();
  protected StringFieldBD reassemblyTimeout = new StringFieldBD();
  protected StringFieldBD finwaitTimeout = new StringFieldBD();
  protected StringFieldBD buffershareRx = new StringFieldBD();
  protected StringFieldBD buffershareTx = new StringFieldBD();
  protected StringFieldBD delayedACKThreshold;
  protected StringFieldBD delayedACKTimeout;
  protected StringFieldBD forcedACKState;
  protected StringFieldBD tosCarryOverState;
  protected StringFieldBD naglingState;

  /**
   * displayName is false here, so the name row is not laid out.
   */
  public TCPPolicyGrp(PolicyModel dm) {
    this(dm, false);
  }

  public TCPPolicyGrp(PolicyModel dm, boolean displayPolicyName) {
    policyDM = dm;
    capability = dm._tcpPolicyCapability;
    this.displayName = displayPolicyName;
    constructUI();
    setLabel("Policy");
  }

  /**
   * This constructor never sets capability or displayName, so constructUI builds none of the
   * optional fields and no name row. A null name shows defaults; otherwise the named policy is
   * loaded.
   */
  public TCPPolicyGrp(String name, PolicyModel dm) {
    policyName = name;
    policyDM = dm;
    constructUI();
    setLabel("Policy");

    if (name == null) {
      setDefaultValues();
    } else {
      updateDetails(name);
    }
  }

  public void load() {
    setLabel("Policy");
  }

  public void constructUI() {
    double wy = 0;
    int y = 0;
    int x = 0;
    // pady is extra vertical padding for the timer group. It starts at 50 and drops 15 for each of
    // TOS and Nagle, since those add rows to the left column. With both on, it is 20.
    int pady = 50;
    name.setAlias("Policy Name");
    name._options.incl(FieldOption.READONLY);

    mss.setAlias("MSS (bytes)");
    mss._options.incl(FieldOption.READONLY);
    mss.setWidth("1234567891234567891233456789");

    synTimeout.setAlias("SYN Timeout (secs)");
    synTimeout._options.incl(FieldOption.READONLY);

    inactivityTimeout.setAlias("Inactivity Timeout (secs)");
    inactivityTimeout._options.incl(FieldOption.READONLY);

    reassemblyTimeout.setAlias("Reassembly Timeout (secs)");
    reassemblyTimeout._options.incl(FieldOption.READONLY);

    finwaitTimeout.setAlias("FIN Wait Timeout (secs)");
    finwaitTimeout._options.incl(FieldOption.READONLY);

    buffershareRx.setAlias("Rx Buffer Share (bytes)");
    buffershareRx._options.incl(FieldOption.READONLY);

    buffershareTx.setAlias("Tx Buffer Share (bytes)");
    buffershareTx._options.incl(FieldOption.READONLY);

    // A null capability skips every optional field, leaving them null for the null checks in the
    // other methods.
    if (capability != null) {
      if (capability.delayedACKCfgEnabled) {
        delayedACKThreshold = StringFieldBD.create("Delayed ACK Threshold", null);
        delayedACKThreshold._options.incl(FieldOption.READONLY);

        delayedACKTimeout = StringFieldBD.create("Delayed ACK Timeout (secs)", null);
        delayedACKTimeout._options.incl(FieldOption.READONLY);
      }

      if (capability.forcedACKCfgEnabled) {
        forcedACKState = StringFieldBD.create("Forced ACK", null);
        forcedACKState._options.incl(FieldOption.READONLY);
      }

      if (capability.tosCfgEnabled) {
        tosCarryOverState = StringFieldBD.create("TOS Carry Over", null);
        tosCarryOverState._options.incl(FieldOption.READONLY);
        pady -= 15;
      }

      if (capability.nagleCfgEnabled) {
        naglingState = StringFieldBD.create("Nagle Algorithm", null);
        naglingState._options.incl(FieldOption.READONLY);
        pady -= 15;
      }
    }

    // The left column holds the MSS, Nagle and TOS fields over the timers. The right column holds
    // the buffer shares over the ACK fields.
    GroupBD generalGrp = new GroupBD();
    generalGrp.add(mss);
    if (naglingState != null) {
      generalGrp.add(naglingState);
    }
    if (tosCarryOverState != null) {
      generalGrp.add(tosCarryOverState);
    }

    GroupBD timerGrp = new GroupBD();
    timerGrp.add(synTimeout);
    timerGrp.add(inactivityTimeout);
    timerGrp.add(reassemblyTimeout);
    timerGrp.add(finwaitTimeout);

    GroupBD bufferGrp = new GroupBD();
    bufferGrp.add(buffershareRx);
    bufferGrp.add(buffershareTx);

    // right
    GroupBD ackGrp = new GroupBD();
    // Threshold and timeout are created together, so checking one also covers the other.
    if (delayedACKThreshold != null) {
      ackGrp.add(delayedACKThreshold);
      ackGrp.add(delayedACKTimeout);
    }
    if (forcedACKState != null) {
      ackGrp.add(forcedACKState);
    }
    //Don't adjust padding y when displaying Policy name
    if (displayName) {
      // With the name row shown, the timer group gets no extra padding at all.
      pady = 0;
    }

    GroupBD left = new GroupBD();
    left.add(generalGrp, GBCHelper.getGBC(0, 0, 1.0, 0.0));
    left.add(timerGrp, GBCHelper.getGBC(0, 1, 1.0, 1.0).setIpady(pady));

    GroupBD right = new GroupBD();
    right.add(bufferGrp, GBCHelper.getGBC(0, 0, 1.0, 0.0));
    right.add(ackGrp, GBCHelper.getGBC(0, 1, 1.0, 1.0));

    y = 0;
    x = 0;
    if (displayName){
      GroupBD nameGrp = new GroupBD();
      nameGrp.add(name);
      // y++ moves the two columns down one row, below the name row.
      add(nameGrp, GBCHelper.getGBC(x, y++, 2, 1, 1.0, 0.0, FillType.HORIZONTAL));
    }
    // The left column has zero horizontal weight, so the right column takes any extra width.
    add(left, GBCHelper.getGBC(x, y, 0.0, 1.0));
    add(right, GBCHelper.getGBC(x + 1, y, 1.0, 1.0));
  }

  public void updateDetails(String name) {
    policyName = name;
    // A null name gives a null policy, so only the defaults are shown.
    TCPPolicy policy = (policyName != null) ? policyDM.getTCPPolicy(policyName) : null;

    updateTCPDetails(policy);
  }

  public void updateTCPDetails(TCPPolicy policy) {
    // Writing defaults first means any value skipped below keeps its default; an MSS of -1 leaves
    // "1460".
    setDefaultValues();
    if (policy == null) {
      return;
    }
    name.setVal(policy.getName());
    // Each numeric getter returning -1 is skipped here.
    if (policy.getMss() != -1) {
      mss.setVal(policy.getMss() + "");
    }
    if (policy.getSynTimeout() != -1) {
      synTimeout.setVal(policy.getSynTimeout() + "");
    }
    if (policy.getInactivityTimeout() != -1) {
      inactivityTimeout.setVal(policy.getInactivityTimeout() + "");
    }
    if (policy.getReassemblyTimeout() != -1) {
      reassemblyTimeout.setVal(policy.getReassemblyTimeout() + "");
    }
    if (policy.getFinwaitTimeout() != -1) {
      finwaitTimeout.setVal(policy.getFinwaitTimeout() + "");
    }
    if (policy.getBuffershareRx() != -1) {
      buffershareRx.setVal(policy.getBuffershareRx() + "");
    }
    if (policy.getBuffershareTx() != -1) {
      buffershareTx.setVal(policy.getBuffershareTx() + "");
    }
    if (naglingState != null && policy.getNaglingState() != null) {
      naglingState.setVal(policy.getNaglingState().getDescr());
    }
    if (tosCarryOverState != null) {
      TOSAction action = policy.getTOSAction();
      // A null action keeps the default. CARRYOVER shows Enabled, and any other action shows
      // Disabled.
      if (action != null && action == TOSAction.CARRYOVER) {
        tosCarryOverState.setVal(TOSCarryOverState.ENABLED.getDescr());
      } else if (action != null) {
        tosCarryOverState.setVal(TOSCarryOverState.DISABLED.getDescr());
      }
    }
    if (delayedACKThreshold != null) {
      // A null threshold or timeout keeps its default of "2" or "200".
      Integer value = policy.getDelayedACKThreshold();
      if (value != null) {
          delayedACKThreshold.setVal(value.toString());
      }
      value = policy.getDelayedACKTimeout();
      if (value != null) {
          delayedACKTimeout.setVal(value.toString());
      }
    }
    if (forcedACKState != null) {
        ForcedACKState state = policy.getForcedACKState();
        if (state != null) {
            forcedACKState.setVal(state.getDescr());
        }
    }
  }

  public void setDefaultValues() {
    // A named policy missing from the model gets the name plus a default-values note. A named
    // policy that exists leaves the name field alone here, and updateTCPDetails fills it
    // afterwards. With no name, the field shows a generic note.
    if (policyName != null) {
      if (policyDM.getTCPPolicy(policyName) == null) {
        name.setVal(policyName + " (Policy not configured - Default values)");
      }
    } else {
      name.setVal("Policy not configured (Default values)");
    }
    // Fixed defaults shown whenever a policy is missing or a value is unset.
    mss.setVal("1460");
    synTimeout.setVal("75");
    inactivityTimeout.setVal("600");
    reassemblyTimeout.setVal("60");
    finwaitTimeout.setVal("75");
    buffershareRx.setVal("32768");
    buffershareTx.setVal("65536");
    if (naglingState != null) {
      naglingState.setVal(TCPPolicy.NAGLING_ENABLED_DEFAULT.getDescr());
    }
    if (tosCarryOverState != null) {
      // The TOS default is mapped to Enabled or Disabled the same way as a configured action.
      if (TCPPolicy.TOS_CARRYOVER_DEFAULT == TOSAction.CARRYOVER) {
        tosCarryOverState.setVal(TOSCarryOverState.ENABLED.getDescr());
      } else {
        tosCarryOverState.setVal(TOSCarryOverState.DISABLED.getDescr());
      }
    }
    if (delayedACKThreshold != null) {
      delayedACKThreshold.setVal("2");
      delayedACKTimeout.setVal("200");
    }
    if (forcedACKState != null) {
      forcedACKState.setVal(TCPPolicy.FORCED_ACK_ENABLED_DEFAULT.getDescr());
    }
    refresh();
  }

  /**
   * The name field is untouched. Plain value fields get an empty string, while the Nagle, TOS and
   * forced ACK fields get null.
   */
  public void clearDetails() {
    mss.setVal("");
    synTimeout.setVal("");
    inactivityTimeout.setVal("");
    reassemblyTimeout.setVal("");
    finwaitTimeout.setVal("");
    buffershareRx.setVal("");
    buffershareTx.setVal("");
    if (naglingState != null) {
      naglingState.setVal(null);
    }
    if (tosCarryOverState != null) {
      tosCarryOverState.setVal(null);
    }
    if (delayedACKThreshold != null) {
      delayedACKThreshold.setVal("");
      delayedACKTimeout.setVal("");
    }
    if (forcedACKState != null) {
      forcedACKState.setVal(null);
    }
  }
}
