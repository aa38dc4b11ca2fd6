/*
 * Holds one HTTP application inspection action: a mode from the inspection-mode enumeration and a
 * log flag, with the feature and action type fixed by both constructors. The mode can be given at
 * construction or set later, and printAction adds the mode to the base Action output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Http_Appl_Inspection extends Action
{
   
    protected Action_L7_Http_Appl_Inspection_Mode   _mode;
    protected  boolean             _logAction = false;
      
    public Action_L7_Http_Appl_Inspection()
    {
      _featureType = FeatureType.L7_HTTP_Appl_Inspection;
      _actionType = ActionType.L7_Http_Appl_Inspection;
      
    }
    
    public Action_L7_Http_Appl_Inspection(Action_L7_Http_Appl_Inspection_Mode mode)
    {
      _featureType = FeatureType.L7_HTTP_Appl_Inspection;
      _actionType = ActionType.L7_Http_Appl_Inspection;
      _mode = mode;
    }
    
    /**
     * Null-safe comparison. Two nulls are equal and a single null is not; otherwise the first
     * object's equals decides.
     */
    public boolean equals( Object obj1, Object obj2 )
    {
        if ( obj1 == null || obj2 == null )
            return (obj1 == obj2);
        else
            return obj1.equals(obj2);
    }
    
    /**
     * Equal when the modes match under the null-safe rule and the log flags agree. Being an
     * overload, it is picked only when the argument's static type is this class.
     */
    public boolean equals( Action_L7_Http_Appl_Inspection other )
    { 
        return (equals(_mode, other._mode) &&
                _logAction == other._logAction);       
    }
          
    public void printAction(StringBuffer sb)
    {
        super.printAction(sb);
        sb.append("*********************************\n");
        sb.append("Action_L7_Http_Appl_Inspection_Mode: " + _mode + "\n");
        sb.append("*********************************\n");
    }
	public void setMode(Action_L7_Http_Appl_Inspection_Mode mode) {
      _mode = mode;
    }
    
    public Action_L7_Http_Appl_Inspection_Mode getMode() {
      return _mode;
    }

    public boolean is_logAction() {
      return _logAction;
    }

    public void set_logAction(boolean action) {
      _logAction = action;
    }

}
