/*
 * Defines an extensible enumeration of five port-matching modes, with values 0 through 4 and each
 * description equal to its label. Constants are found by value through _ValueMap, by label through
 * _LabelMap (built lazily from _All), or by position through _All itself. extendWith adds
 * constants at run time and updates all three. In the virtual-address condition, portAny and any
 * both print as "(Any)", portEq and portRange show ports, and the other modes show nothing.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MatchCondition_L3_L4_classification_virtual_addr_Mode
    extends DescrBase
{
     static final long serialVersionUID = -4763238605719389509L;
  /**
   * This is initialized before the constants below, which pass it to the base constructor; static
   * initializers run in textual order.
   */
  private  static Map _ValueMap = new HashMap();
  /**
   * It stays null until the first label lookup or extension builds it from _All.
   */
  private  static Map _LabelMap = null;
    public final static int portAny_Val = 0;
    public final static int portEq_Val = 1;
    public final static int portRange_Val = 2;
    public final static int any_Val = 3;
    public final static int ipProt_Val = 4;
  private  MatchCondition_L3_L4_classification_virtual_addr_Mode(){}
  private  MatchCondition_L3_L4_classification_virtual_addr_Mode(int value, String label, String descr){super(_ValueMap, value, label, descr);}
  /**
   * Each label takes a value from values at the same position, or else one more than the previous
   * value; before any extension, ipProt is last, so an empty values array with labels "a" and "b"
   * gives 5 and 6. With values {2} and label "portRange", the existing entry matches and nothing
   * is added, while label "other" throws, and value 9 with label "any" throws because that label
   * exists. Missing descriptions stay unset, each new index is _ValueMap's current size, and _All
   * becomes a trimmed copy.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception{if (_LabelMap == null){_LabelMap = constructLabelMap(_All);}MatchCondition_L3_L4_classification_virtual_addr_Mode[] tmp = new MatchCondition_L3_L4_classification_virtual_addr_Mode[_All.length + labels.length];System.arraycopy(_All, 0, tmp, 0, _All.length);int dst = _All.length;int value = _All[_All.length-1]._value;for(int i=0; i < labels.length; i++){String label = labels[i];if(i < values.length)value = values[i];else ++value;MatchCondition_L3_L4_classification_virtual_addr_Mode e = new MatchCondition_L3_L4_classification_virtual_addr_Mode();e._value = value; e._label = label; e._index = _ValueMap.size();if(i < descrs.length)e._descr = descrs[i];Object o = _ValueMap.get(new Integer(value));if(o != null){if(!((MatchCondition_L3_L4_classification_virtual_addr_Mode) o)._label.equals(label)) throw new Exception("inconsistent enumeration extension "+e.toAsn1String());}else{if(_LabelMap.get(label) != null)throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");_LabelMap.put(label, e);_ValueMap.put(new Integer(value), e);tmp[dst++] = e;}}_All = new MatchCondition_L3_L4_classification_virtual_addr_Mode[dst];System.arraycopy(tmp, 0, _All, 0, dst);}
    protected Base lookup(int value){return (Base) _ValueMap.get(new Integer(value));}
    protected Base lookup(String label){return lookupEnum(label);}
  public final static MatchCondition_L3_L4_classification_virtual_addr_Mode lookupEnum(String label){if (_LabelMap == null){_LabelMap = constructLabelMap(_All);}MatchCondition_L3_L4_classification_virtual_addr_Mode ret=(MatchCondition_L3_L4_classification_virtual_addr_Mode) _LabelMap.get(label); return ret;}
  public final static MatchCondition_L3_L4_classification_virtual_addr_Mode lookupEnum(int value){MatchCondition_L3_L4_classification_virtual_addr_Mode ret=(MatchCondition_L3_L4_classification_virtual_addr_Mode) _ValueMap.get(new Integer(value)); return ret;}
    /**
     * An unknown value gives the class name with the value, so 7 yields
     * "MatchCondition_L3_L4_classification_virtual_addr_Mode(7)".
     */
    public static String lookupLabel(int value){Object o = _ValueMap.get(new Integer(value)); return (o == null) ? "MatchCondition_L3_L4_classification_virtual_addr_Mode("+value+")" : ((MatchCondition_L3_L4_classification_virtual_addr_Mode) o)._label;}
    /**
     * This takes a position in _All, not a value, and returns null for a null or out-of-range
     * index.
     */
    public final static MatchCondition_L3_L4_classification_virtual_addr_Mode lookupIndex(Integer index){if(index != null){int i = index.intValue(); if(0<=i && i<_All.length)return _All[i];}return null;}
    public final static MatchCondition_L3_L4_classification_virtual_addr_Mode[] getAll(){return _All;}
  public static String toAsn1Syntax(){return Base.toAsn1Syntax(_All);}
   public static final MatchCondition_L3_L4_classification_virtual_addr_Mode portAny = new MatchCondition_L3_L4_classification_virtual_addr_Mode(portAny_Val,"portAny","portAny") ;

   public static final MatchCondition_L3_L4_classification_virtual_addr_Mode portEq = new MatchCondition_L3_L4_classification_virtual_addr_Mode(portEq_Val,"portEq","portEq") ;

   public static final MatchCondition_L3_L4_classification_virtual_addr_Mode portRange = new MatchCondition_L3_L4_classification_virtual_addr_Mode(portRange_Val,"portRange","portRange") ;

   public static final MatchCondition_L3_L4_classification_virtual_addr_Mode any = new MatchCondition_L3_L4_classification_virtual_addr_Mode(any_Val,"any","any") ;

   public static final MatchCondition_L3_L4_classification_virtual_addr_Mode ipProt = new MatchCondition_L3_L4_classification_virtual_addr_Mode(ipProt_Val,"ipProt","ipProt") ;

  /**
   * This must follow the constants so it captures them instead of nulls, and its order fixes their
   * positions 0 to 4.
   */
  static private  MatchCondition_L3_L4_classification_virtual_addr_Mode[] _All = {portAny, portEq, portRange, any, ipProt};
}
