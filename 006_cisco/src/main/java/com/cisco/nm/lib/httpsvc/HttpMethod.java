package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Order matters here: _ValueMap must exist before GET and POST are built, because their
 * constructor registers them in it. _All must come after them, or it would hold nulls.
 */
public final class HttpMethod extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  public static final int GET_Val = 0;
  public static final int POST_Val = 1;

  private HttpMethod() { }

  private HttpMethod(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /** Extending Enumeration to include additional occurences.
      @param values value(s) for new labels. May be <code>null</code>.
                    If <code>values</code> does not provide a value for a
                    label then it will be constructed by incrementing the
                    value of the preceding occurrence.
      @param labels label(s) for new value(s).
      @param descrs optional descriptions associated with new labels/values.
                    May be <code>null</code> or may specify only some of the
                    new values in <code>values</code>.
      @exception throws an exception if an attempt to extend is made that is
                 not consistent with the inital enumeration
*/
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    // _LabelMap is built on first use, because _All is not assigned until after the constants.
    if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
    HttpMethod[] tmp = new HttpMethod[_All.length+labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Values not given continue from the last value in _All. With {GET=0, POST=1},
    // extendWith(null, {"A","B"}, null) adds A=2 and B=3.
    int value = _All[_All.length-1]._value;
    for (int i = 0; i < labels.length; i++) {
       String label = labels[i];
       if (values != null && i < values.length) value = values[i];
       else value++;
       HttpMethod e = new HttpMethod();
       // The index is the number of values already registered, which is the element's position in
       // _All when it is appended.
       e._value = value; e._label = label; e._index = _ValueMap.size();
       if (descrs != null && i < descrs.length) e._descr = descrs[i];
       Object o = _ValueMap.get(new Integer(value));
       // A value already present with the same label is skipped and not appended. The same value
       // with a different label throws.
       if (o != null) {
          if (! ((HttpMethod)o)._label.equals(label)) 
             throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
       } else {
          if (_LabelMap.get(label) != null)
             throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
          _LabelMap.put(label, e);
          _ValueMap.put(new Integer(value), e);
          tmp[dst++] = e;
       }
    }
    // _All is replaced by a new array, so arrays returned earlier by getAll() keep the old
    // contents.
    _All = new HttpMethod[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }
  protected Base lookup(String label) { return lookupEnum(label); }

  public static HttpMethod lookupEnum(String label) {
    if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
    return (HttpMethod)_LabelMap.get(label);
  }

  public static HttpMethod lookupEnum(int value) { 
    return (HttpMethod)_ValueMap.get(new Integer(value)); 
  }
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // Unknown values still get a label, for example 7 gives "HttpMethod(7)".
    return (o == null) ? ("HttpMethod("+value+")") : ((HttpMethod)o)._label;
  }

  public static HttpMethod lookupIndex(Integer index) {
    if (index != null) { 
      int i = index.intValue();
      // A null or out-of-range index gives null.
      if (0 <= i && i < _All.length) return _All[i];
    }
    return null;
  }

  public static HttpMethod[] getAll() { return _All; }

  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

  public static final HttpMethod GET = new HttpMethod(GET_Val, "GET", "GET");
  public static final HttpMethod POST = new HttpMethod(POST_Val, "POST", "POST");

  private static HttpMethod[] _All = { GET, POST };

}
