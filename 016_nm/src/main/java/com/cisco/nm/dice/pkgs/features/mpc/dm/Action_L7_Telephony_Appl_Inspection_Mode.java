/*
 * Enumerates the telephony inspection modes drop, log, permit and reset, with values 0 to 3.
 * Constants are kept in a value map, a label map built on first use, and the _All array, whose
 * positions are what lookupIndex resolves. Lookups go by value, label or index. extendWith appends
 * constants at run time by updating both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public final
class Action_L7_Telephony_Appl_Inspection_Mode extends com.cisco.nm.util.enum_.DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * This must be declared before the constants, because each constant's constructor passes it to
   * the superclass and static initializers run top to bottom, so a later declaration would still
   * be null then.
   */
  private static java.util.Map _ValueMap = new java.util.HashMap();
  /**
   * Built from _All on first use by lookupEnum or extendWith.
   */
  private static java.util.Map _LabelMap = null;

  public static final int drop_Val = 0;
  public static final int log_Val = 1;
  public static final int permit_Val = 2;
  public static final int reset_Val = 3;

  private
  Action_L7_Telephony_Appl_Inspection_Mode()
  {
  }

  private
  Action_L7_Telephony_Appl_Inspection_Mode(int value,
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

    Action_L7_Telephony_Appl_Inspection_Mode[] tmp = new Action_L7_Telephony_Appl_Inspection_Mode[_All.length + labels.length];
    java.lang.System.arraycopy(_All, 0, tmp, 0, _All.length);
    
    int dst = _All.length;
    int value = _All[_All.length-1]._value;

    for (int i = 0; i < labels.length; i++)
    {
      java.lang.String label = labels[i];

      // Labels past the end of values take the previous value plus one. For example, with values
      // {10} and labels {a, b}, a becomes 10 and b becomes 11.
      if (i < values.length)
        value = values[i];
      else
        value = value + 1;

      Action_L7_Telephony_Appl_Inspection_Mode e = new Action_L7_Telephony_Appl_Inspection_Mode();
      e._value = value;
      e._label = label;
      // The index is the value map's size before this entry is put, and the map grows by one for
      // each constant added below.
      e._index = _ValueMap.size();
      
      if (i < descrs.length)
        e._descr = descrs[i];
     
      // An existing value with the same label is skipped and not added again, while a different
      // label throws. A new value whose label is already used also throws.
      java.lang.Object o = _ValueMap.get(new java.lang.Integer(value));
      if (o != null)
      {
        if (!((Action_L7_Telephony_Appl_Inspection_Mode)o)._label.equals(label))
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
    // Trims to the constants actually added. An array returned earlier by getAll keeps its old
    // contents.
    _All = new Action_L7_Telephony_Appl_Inspection_Mode[dst];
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
  Action_L7_Telephony_Appl_Inspection_Mode lookupEnum(java.lang.String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (Action_L7_Telephony_Appl_Inspection_Mode)_LabelMap.get(label);
  }

  public static
  Action_L7_Telephony_Appl_Inspection_Mode lookupEnum(int value)
  {
    return (Action_L7_Telephony_Appl_Inspection_Mode)_ValueMap.get(new java.lang.Integer(value));
  }

  public static
  java.lang.String lookupLabel(int value)
  {
    java.lang.Object o = _ValueMap.get(new java.lang.Integer(value));
    // An unknown value yields a placeholder; for example, 7 gives
    // Action_L7_Telephony_Appl_Inspection_Mode(7).
    return o == null ? "Action_L7_Telephony_Appl_Inspection_Mode("+value+")" : ((Action_L7_Telephony_Appl_Inspection_Mode)o)._label;
  }

  public static
  Action_L7_Telephony_Appl_Inspection_Mode lookupIndex(java.lang.Integer _index)
  {
    int i;
    // A null, negative or out-of-range index returns null; with the four built-in constants, index
    // 4 gives null.
    return _index == null || (i = _index.intValue()) < 0 || i >= _All.length ? null : _All[i];
  }

  public static
  Action_L7_Telephony_Appl_Inspection_Mode[] getAll()
  {
    return _All;
  }

  public static
  java.lang.String toAsn1Syntax()
  {
    return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
  }

  public static final Action_L7_Telephony_Appl_Inspection_Mode drop = new Action_L7_Telephony_Appl_Inspection_Mode(0, "drop", "drop");
  public static final Action_L7_Telephony_Appl_Inspection_Mode log = new Action_L7_Telephony_Appl_Inspection_Mode(1, "log", "log");
  public static final Action_L7_Telephony_Appl_Inspection_Mode permit = new Action_L7_Telephony_Appl_Inspection_Mode(2, "permit", "permit");
  public static final Action_L7_Telephony_Appl_Inspection_Mode reset = new Action_L7_Telephony_Appl_Inspection_Mode(3, "reset", "reset");

  /**
   * Declared after the constants so its initializer sees them. Reordering it changes which
   * constant each index resolves to.
   */
  private static Action_L7_Telephony_Appl_Inspection_Mode[] _All = {
    drop,
    log,
    permit,
    reset,
  };
}
