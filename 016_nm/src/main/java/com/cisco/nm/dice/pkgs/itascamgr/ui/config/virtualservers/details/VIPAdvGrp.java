/*
 * Shows the VIP advertisement settings of an action group as read-only fields. constructUI creates
 * two check boxes, plus frequency and distance-metric text fields placed side by side in a nested
 * row. populate then scans the group's actions and copies values from the VIP-advertise action
 * into those fields. The fields must exist before populate runs, which the ActionGroup constructor
 * guarantees by chaining to the no-argument constructor first.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionsIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipAdvertise;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;

/*
 * Group containing fields shown under the VIP Advertisement group of the L7SLB UI.
 */
public class VIPAdvGrp extends GroupBD
{
  /**
   * These four fields are created in constructUI and written only by populate.
   */
  BooleanFieldBD _advVIP;
  BooleanFieldBD _advIfRealsActive;
  StringFieldBD _advFreq;
  StringFieldBD _distMetric;

  public VIPAdvGrp()
  {
    constructUI();
  }
  
  public VIPAdvGrp(ActionGroup actionGrp)
  {
    // this() must run first because populate writes into fields that constructUI creates.
    this();
    populate(actionGrp);
  }
  
  protected void constructUI()
  {
    _advVIP = new BooleanFieldBD();
    _advVIP.setAlias("Advertise VIP");
    // The check box is made non-editable, so the user sees the value but cannot change it.
    _advVIP.setEditable(false);

    _advIfRealsActive = new BooleanFieldBD();
    _advIfRealsActive.setAlias("Advertise Only if Real Servers are Active");
    _advIfRealsActive.setEditable(false);
    
    _advFreq = new StringFieldBD();
    _advFreq._options.incl(FieldOption.READONLY);
    _advFreq.setAlias("Frequency (secs)");
    _advFreq.setWidth("60"); //for 3 digits

    _distMetric = new StringFieldBD();
    _distMetric._options.incl(FieldOption.READONLY);
    _distMetric.setAlias("Distance Metric");
    _distMetric.setWidth("999"); //for 3 digits
    
    this.add(_advVIP);
    this.add(_advIfRealsActive);
    // A nested horizontal group puts the frequency and distance-metric fields on one line below
    // the two check boxes.
    GroupBD grp = new GroupBD();
    grp._layoutMode = Orientation.HORIZONTAL;
    grp.add(_advFreq);
    grp.add(_distMetric);
    this.add(grp);

    this.setLabel("VIP Advertisement");
  }

  /**
   * Only actions whose type code is 18 are read; all other actions are ignored. If several such
   * actions exist, the last one overwrites the earlier values. If there are none, the fields keep
   * their initial state.
   */
  public void populate(ActionGroup actionGrp)
  {
    ActionsIterator itr = actionGrp._actions.iterator();

    itr = actionGrp._actions.iterator();
    while (itr.hasNext())
    {
      Action action = itr.next();
      switch(action._actionType.getValue())
      {
      case 18: //VIP advertise
      {
        Action_L3_L4_load_balancing_vipAdvertise vipAdv =
          (Action_L3_L4_load_balancing_vipAdvertise)action;
        // Finding the advertise action at all is what marks the VIP as advertised; the action
        // object has no separate flag for this.
        _advVIP.setVal(true);
        _advIfRealsActive.setVal(vipAdv._isActive);
        // A null frequency or distance metric leaves that field's current text unchanged.
        if (vipAdv._frequency != null)
        {
          _advFreq.setVal(vipAdv._frequency.toString());
        }
        if (vipAdv._distMetric != null)
        {
          _distMetric.setVal(vipAdv._distMetric.toString());
        }
        break;
      }
      }
    }
  }
}
