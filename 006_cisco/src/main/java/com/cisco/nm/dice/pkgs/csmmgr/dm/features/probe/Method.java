/*
 * Enumerates probe request methods as three constants, get (0), head (1) and none (2), built on
 * DescrBase. Constants can be found by value through _ValueMap, by label through _LabelMap, which
 * is built on first use, or by position in _All. extendWith can add entries at runtime and updates
 * all three.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public  final  class  Method  extends  DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must stay initialized before the constants below, because their constructors are handed this
   * map.
   */
  private  static Map _ValueMap = new HashMap();
  private  static Map _LabelMap = null;

  public  static  final  int  get_Val  = 0;
  public  static  final  int  head_Val = 1;
  public  static  final  int  none_Val = 2;

  private  Method() { }
  private  Method( int value, String label, String descr )
    { super( _ValueMap, value, label, descr ); }

  /**
   * A label with no matching entry in values gets the previous value plus one. For example, after
   * none=2, labels {"a","b"} with values {10} give a=10 and b=11. A value already present under
   * the same label is skipped. The same value under another label, or a new value reusing a label,
   * throws.
   */
  public  static  void  extendWith( int[] values, String[] labels,
                                    String[] descrs )
    throws  Exception
  {
    if(_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    Method[] tmp = new Method[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    int value = _All[_All.length - 1]._value;
    for(int i=0; i < labels.length; i++) {
      String label = labels[i];
      if(i < values.length)
        value = values[i];
      else
        ++value;
      Method e = new Method();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if(i < descrs.length)
        e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      if(o != null) {
        if(!((Method)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension "
                                 + e.toAsn1String());
      } else {
        if(_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + e.toAsn1String()
                                 + " already defined");
        _ValueMap.put(new Integer(value), e);
        _LabelMap.put(label, e);
        tmp[dst++] = e;
      }
    }
    // Trims tmp, since skipped duplicates leave unused slots at its end.
    _All = new Method[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected  Base  lookup( int  value )
    { return  (Base) _ValueMap.get( new Integer( value ) ); }
  protected  Base  lookup( String  label )
    { return  lookupEnum( label ); }
  public  static  Method  lookupEnum( String  label ) {
    if(_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return  (Method) _LabelMap.get( label );
  }
  public  static  Method  lookupEnum( int  value )
    { return  (Method) _ValueMap.get( new Integer( value ) ); }
  public  static  String  lookupLabel( int  value )
  {
    Object  o  =  _ValueMap.get( new Integer( value ) );
    // An unknown value yields text such as "Method(7)" instead of null.
    return  (o == null)  ?  ("Method("+value+")")  :  ((Method) o)._label;
  }
  /**
   * A null or out-of-range position gives null.
   */
  public  static  Method  lookupIndex( Integer  index )
  {
    if  ( index != null  &&  0 <= index.intValue()
                       &&         index.intValue() < _All.length )
      return  _All[index.intValue()];
    return  null;
  }
  public  static  Method[]  getAll() { return  _All; }
  public  static  String    toAsn1Syntax() { return Base.toAsn1Syntax( _All ); }

  public  static  final  Method  get	= new Method	( 0, "get", "Get" );
  public  static  final  Method  head	= new Method	( 1, "head", "Head" );
  public  static  final  Method  none	= new Method	( 2, "none", "None" );

  /**
   * Static fields initialize in textual order, so this must follow the constants; placed above
   * them, the array would hold nulls.
   */
  private  static  Method[]  _All = {
                                         get,
                                         head,
                                         none
                                       };
}
