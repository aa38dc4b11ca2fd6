/*
 * Models an inspection action shared by the SIP, Skinny and H.323 features. Both constructors
 * record the given feature and derive the matching action type from it, and an optional mode and a
 * log flag complete the action. Two actions are equal when their mode and log flag match, and the
 * mode is compared through a null-tolerant helper.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Telephony_Appl_Inspection extends Action
{
  protected Action_L7_Telephony_Appl_Inspection_Mode _mode;
  protected boolean _logAction = false;

  public void setActionType(FeatureType feature)
  {
    // feature values: 9 = SIP, 10 = Skinny, 11 = H.323
    switch(feature.getValue())
    {
      case FeatureType.L7_SIP_Appl_Inspection_Val : _actionType =  ActionType.L7_Sip_Appl_Inspection ;  break;
      case FeatureType.L7_SKINNY_Appl_Inspection_Val : _actionType =  ActionType.L7_Skinny_Appl_Inspection ;  break;
      case FeatureType.L7_H323_Appl_Inspection_Val : _actionType =  ActionType.L7_H323_Appl_Inspection ;  break;
    }
  }

  public Action_L7_Telephony_Appl_Inspection(FeatureType feature)
  {
    _featureType = feature; 
    setActionType(feature);
  }

  public Action_L7_Telephony_Appl_Inspection(FeatureType feature, Action_L7_Telephony_Appl_Inspection_Mode mode)
  {
    _featureType = feature; 
    setActionType(feature);
    _mode = mode;
  }

  /**
   * Treats two nulls as equal and a single null as unequal, and otherwise lets obj1.equals decide.
   */
  public boolean equals(Object obj1, Object obj2) 
  {
    if (obj1 != null && obj2 != null)
    {
      if(obj1.equals(obj2))
        return true;
    }
    else
    {
      if(obj1 == obj2)
        return true;
    }
    return false;
  }

  /**
   * This overloads rather than overrides Object.equals, and other must be non-null. Feature and
   * action type are not compared.
   */
  public boolean equals(Action_L7_Telephony_Appl_Inspection other)
  {
    if(equals(_mode,other._mode) &&
       (_logAction == other._logAction))
      return true;
    else
      return false;
  }

  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("Action_L7_Telephony_Appl_Inspection_Mode: " + _mode + "\n");
    sb.append("*********************************\n");
  }

  public void setMode(Action_L7_Telephony_Appl_Inspection_Mode mode)
  {
    _mode = mode;
  }

  public Action_L7_Telephony_Appl_Inspection_Mode getMode()
  {
    return _mode;
  }

  public boolean  is_logAction()
  {
    return _logAction;
  }

  public void set_logAction(boolean action)
  {
    _logAction = action;
  }
}
