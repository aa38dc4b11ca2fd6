/*
 * Defines an extensible enumeration of transport protocols, starting with tcp and udp, each with
 * an integer value, label and description. Constants are found by value through _ValueMap, by
 * label through _LabelMap, or by position through the _All array. extendWith appends constants at
 * run time and keeps all three in step.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MatchCondition_L3_L4_classification_port_Protocol
    extends DescrBase
{
     static final long serialVersionUID = -4763238605719389509L;
  /**
   * This must be initialized before the tcp and udp constants below, because their constructor
   * passes it to the base class, and static fields initialize in textual order.
   */
  private  static Map _ValueMap = new HashMap();
  /**
   * It is built from _All on the first label lookup or extension, not when the class loads.
   */
  private  static Map _LabelMap = null;
    public final static int tcp_Val = 0;
    public final static int udp_Val = 1;
  private  MatchCondition_L3_L4_classification_port_Protocol(){}
  private  MatchCondition_L3_L4_classification_port_Protocol(int value, String label, String descr){super(_ValueMap, value, label, descr);}
  /**
   * Each label takes its value from values at the same position, or else one more than the
   * previous value; for example, with values empty and one label after udp, the new value is 2. A
   * value already present with the same label is skipped, a different label throws, and a new
   * value whose label already exists throws. tmp is sized for every label and then trimmed to the
   * constants actually added.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception{if (_LabelMap == null){_LabelMap = constructLabelMap(_All);}MatchCondition_L3_L4_classification_port_Protocol[] tmp = new MatchCondition_L3_L4_classification_port_Protocol[_All.length + labels.length];System.arraycopy(_All, 0, tmp, 0, _All.length);int dst = _All.length;int value = _All[_All.length-1]._value;for(int i=0; i < labels.length; i++){String label = labels[i];if(i < values.length)value = values[i];else ++value;MatchCondition_L3_L4_classification_port_Protocol e = new MatchCondition_L3_L4_classification_port_Protocol();e._value = value; e._label = label; e._index = _ValueMap.size();if(i < descrs.length)e._descr = descrs[i];Object o = _ValueMap.get(new Integer(value));if(o != null){if(!((MatchCondition_L3_L4_classification_port_Protocol) o)._label.equals(label)) throw new Exception("inconsistent enumeration extension "+e.toAsn1String());}else{if(_LabelMap.get(label) != null)throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");_LabelMap.put(label, e);_ValueMap.put(new Integer(value), e);tmp[dst++] = e;}}_All = new MatchCondition_L3_L4_classification_port_Protocol[dst];System.arraycopy(tmp, 0, _All, 0, dst);}
    protected Base lookup(int value){return (Base) _ValueMap.get(new Integer(value));}
    protected Base lookup(String label){return lookupEnum(label);}
  public final static MatchCondition_L3_L4_classification_port_Protocol lookupEnum(String label){if (_LabelMap == null){_LabelMap = constructLabelMap(_All);}MatchCondition_L3_L4_classification_port_Protocol ret=(MatchCondition_L3_L4_classification_port_Protocol) _LabelMap.get(label); return ret;}
  public final static MatchCondition_L3_L4_classification_port_Protocol lookupEnum(int value){MatchCondition_L3_L4_classification_port_Protocol ret=(MatchCondition_L3_L4_classification_port_Protocol) _ValueMap.get(new Integer(value)); return ret;}
    public static String lookupLabel(int value){Object o = _ValueMap.get(new Integer(value)); return (o == null) ? "MatchCondition_L3_L4_classification_port_Protocol("+value+")" : ((MatchCondition_L3_L4_classification_port_Protocol) o)._label;}
    /**
     * The index is a position in _All, not a value, and a null or out-of-range index yields null.
     */
    public final static MatchCondition_L3_L4_classification_port_Protocol lookupIndex(Integer index){if(index != null){int i = index.intValue(); if(0<=i && i<_All.length)return _All[i];}return null;}
    public final static MatchCondition_L3_L4_classification_port_Protocol[] getAll(){return _All;}
  public static String toAsn1Syntax(){return Base.toAsn1Syntax(_All);}
   public static final MatchCondition_L3_L4_classification_port_Protocol tcp = new MatchCondition_L3_L4_classification_port_Protocol(tcp_Val,"tcp","TCP") ;

   public static final MatchCondition_L3_L4_classification_port_Protocol udp = new MatchCondition_L3_L4_classification_port_Protocol(udp_Val,"udp","UCP") ;

  /**
   * This is declared after tcp and udp so that the array holds them rather than nulls.
   */
  static private  MatchCondition_L3_L4_classification_port_Protocol[] _All = {tcp, udp};
}
