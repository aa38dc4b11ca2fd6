/*
 * Defines a fixed set of protocol constants, each with an int value, a label and a description,
 * and lets callers look them up by value, label or position, or add more at run time. All methods
 * share three static tables: _ValueMap keys constants by value, _LabelMap keys them by label and
 * is built from _All on first need, and _All keeps them in order. extendWith updates all three, so
 * later lookups see the added constants.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * This is the description of type Protocol.
 *
 */

public final class Protocol extends DescrBase
{
  /**
   * Used only by extendWith, which then sets the value, label, index and description fields
   * directly.
   */
  private Protocol() {
  }

  private Protocol(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(_All);
    }

    Protocol[] tmp = new Protocol[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;

    // Labels past the end of values are numbered on from the previous value. For example, with no
    // values and labels A and B after HTTPS (6), A gets 7 and B gets 8.
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length) {
        value = values[i];
      } else {
        value++;
      }

      Protocol e = new Protocol();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];

      Object o = _ValueMap.get(new Integer(value));

      // A value that is already present is accepted only if its label matches. It is then skipped,
      // so it is not appended to _All a second time.
      if (o != null) {
        // check for  inconsistency

        if (!((Protocol)o)._label.equals(label)) {
          throw new Exception
            ("inconsistent enumeration extension " + e.toAsn1String());
        }

      } else {
        // A new value may not reuse a label that another constant already holds.
        if (_LabelMap.get(label) != null) {
          // check for  inconsistency

          throw new Exception
            ("label of enumeration " + e.toAsn1String() + " already defined");
        }

        _ValueMap.put(new Integer(value), e);
        _LabelMap.put(label, e);
        tmp[dst++] = e;
      }
    }

    // Trims tmp to the entries actually added, because skipped repeats leave unused slots at its
    // end.
    _All = new Protocol[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup (int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }

  protected Base lookup (String label) {
    return lookupEnum(label);
  }

  public static Protocol lookupEnum (String label) {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(_All);
    }
    return (Protocol) _LabelMap.get(label);
  }

  public static Protocol lookupEnum (int value) {
    return (Protocol) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel (int value) {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value gives a generated text such as Protocol(9) instead of null.
    return
      (o == null ?
       ("Protocol(" + value + ")") :
       ((Protocol)o)._label);
  }

  public static Protocol lookupIndex (Integer index) {
    if (index != null) {
      int i = index.intValue();
      // A null index, or any position outside 0 to _All.length - 1, returns null.
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  public static Protocol[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  static final long serialVersionUID = -4763238605719389509L;
  private static Map _ValueMap = new HashMap ();
  private static Map _LabelMap = null;
  public static final int TFTP_Val = 1;
  public static final int TELNET_Val = 2;
  public static final int SSH_Val = 3;
  public static final int RCP_Val = 4;
  public static final int SCP_Val = 5;
  public static final int HTTPS_Val = 6;
  public static final Protocol TFTP = new Protocol(TFTP_Val, "TFTP", "TFTP");
  public static final Protocol TELNET = new Protocol(TELNET_Val, "TELNET", "TELNET");
  public static final Protocol SSH = new Protocol(SSH_Val, "SSH", "SSH");
  public static final Protocol RCP = new Protocol(RCP_Val, "RCP", "RCP");
  public static final Protocol SCP = new Protocol(SCP_Val, "SCP", "SCP");
  public static final Protocol HTTPS = new Protocol(HTTPS_Val, "HTTPS", "HTTPS");
  private static Protocol[] _All = {
    TFTP,
    TELNET,
    SSH,
    RCP,
    SCP,
    HTTPS,
  };
}
