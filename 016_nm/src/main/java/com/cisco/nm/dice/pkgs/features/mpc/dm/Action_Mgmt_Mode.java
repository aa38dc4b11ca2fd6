/*
 * Enumerates two management action modes, permit (0) and deny (1). It uses a value map handed to
 * each constant's superclass constructor, a label map created on first use, and the _All array
 * that sets index order. extendWith can append constants at run time and rejects conflicting
 * values or labels.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public final
class Action_Mgmt_Mode extends com.cisco.nm.util.enum_.DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Declared ahead of the constants because their constructors pass it to the superclass during
   * static initialization.
   */
  private static java.util.Map _ValueMap = new java.util.HashMap();
  private static java.util.Map _LabelMap = null;

  public static final int permit_Val = 0;
  public static final int deny_Val = 1;

  private
  Action_Mgmt_Mode()
  {
  }

  private
  Action_Mgmt_Mode(int value,
    java.lang.String label,
    java.lang.String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  public static
  void extendWith(
    int[] values,
    java.lang.String[] labels,
    java.lang.String[] descrs) 
    throws java.lang.Exception
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    Action_Mgmt_Mode[] tmp = new Action_Mgmt_Mode[_All.length + labels.length];
    java.lang.System.arraycopy(_All, 0, tmp, 0, _All.length);
    
    int dst = _All.length;
    // Values that are not given continue from the last constant; for example, extendWith({}, {x,
    // y}, {}) gives x=2 and y=3.
    int value = _All[_All.length-1]._value;

    for (int i = 0; i < labels.length; i++)
    {
      java.lang.String label = labels[i];

      if (i < values.length)
        value = values[i];
      else
        value = value + 1;

      Action_Mgmt_Mode e = new Action_Mgmt_Mode();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      
      if (i < descrs.length)
        e._descr = descrs[i];
     
      // The same value with the same label is skipped. The same value with a new label throws, and
      // so does a new value with a label already in use.
      java.lang.Object o = _ValueMap.get(new java.lang.Integer(value));
      if (o != null)
      {
        if (!((Action_Mgmt_Mode)o)._label.equals(label))
          throw new java.lang.Exception("inconsistent enumeration extension "+e.toAsn1String());
      }
      else
      {
        if (_LabelMap.get(label) != null)
          throw new java.lang.Exception("label of enumeration "+e.toAsn1String()+" already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new java.lang.Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // _All is replaced with a new array, not grown in place.
    _All = new Action_Mgmt_Mode[dst];
    java.lang.System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected
  com.cisco.nm.util.enum_.Base lookup(int value)
  {
    return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new java.lang.Integer(value));
  }

  protected
  com.cisco.nm.util.enum_.Base lookup(java.lang.String label)
  {
    return lookupEnum(label);
  }

  public static
  Action_Mgmt_Mode lookupEnum(java.lang.String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    // An unknown label returns null.
    return (Action_Mgmt_Mode)_LabelMap.get(label);
  }

  public static
  Action_Mgmt_Mode lookupEnum(int value)
  {
    return (Action_Mgmt_Mode)_ValueMap.get(new java.lang.Integer(value));
  }

  public static
  java.lang.String lookupLabel(int value)
  {
    java.lang.Object o = _ValueMap.get(new java.lang.Integer(value));
    // An unknown value gives a placeholder such as Action_Mgmt_Mode(5).
    return o == null ? "Action_Mgmt_Mode("+value+")" : ((Action_Mgmt_Mode)o)._label;
  }

  public static
  Action_Mgmt_Mode lookupIndex(java.lang.Integer _index)
  {
    int i;
    // Until extendWith adds more, only 0 and 1 resolve, and null or any other index gives null.
    return _index == null || (i = _index.intValue()) < 0 || i >= _All.length ? null : _All[i];
  }

  public static
  Action_Mgmt_Mode[] getAll()
  {
    return _All;
  }

  public static
  java.lang.String toAsn1Syntax()
  {
    return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
  }

  public static final Action_Mgmt_Mode permit = new Action_Mgmt_Mode(0, "permit", "permit");
  public static final Action_Mgmt_Mode deny = new Action_Mgmt_Mode(1, "deny", "deny");

  /**
   * Positions in this array are what lookupIndex resolves, so reordering changes which constant an
   * index means.
   */
  private static Action_Mgmt_Mode[] _All = {
    permit,
    deny,
  };
}
