/*
 * Defines the two reporter statuses, active (1, described "Active") and suspend (2, "Suspended"),
 * as singleton objects indexed by value in _ValueMap and by label in _LabelMap. Lookups go by
 * value, label or position in _All, and extendWith can append entries at run time.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * <i>ReporterStatus</i> is an <b>Enumeration</b>.
 */
public final class ReporterStatus extends DescrBase
{
  static final long serialVersionUID=-4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  /**
   * Built from _All on first use by extendWith or lookupEnum(String).
   */
  private static Map _LabelMap = null;

  public static final  int active_Val = 1;
  public static final  int suspend_Val = 2;

  private ReporterStatus() {
  }

  private ReporterStatus(int value, String label,  String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Each new entry takes values[i] when given, otherwise the previous value plus one, starting
   * from the last entry. With suspend=2 last, extendWith(new int[0], {"x"}, new String[0]) adds
   * x=3.
   */
  public static void extendWith(int[] values,  String[] labels, String[] descrs)
                 throws Exception 
	{
    if (_LabelMap==null)
	    _LabelMap = Base.constructLabelMap(_All);
			
    /* create temporary array */
    ReporterStatus[] tmp=new ReporterStatus[_All.length+labels.length];
    System.arraycopy(_All,0,tmp,0,_All.length);
    int dst=_All.length;
    int value=_All[_All.length-1]._value;
    for (int i=0;i<labels.length;i++) 
		{
	    String label = labels[i];
	    if (i<values.length)
		value = values[i];
	    else
		value++;
		
	    ReporterStatus e = new ReporterStatus();
	    e._value = value;
	    e._label = label;
	    e._index = _ValueMap.size();			
			
	    if (i<descrs.length)
	        e._descr = descrs[i];
				
	    Object o;
	    // The same value with the same label is skipped silently; the same value with another
	    // label, or a new value with a taken label, throws.
	    if ((o=_ValueMap.get(new Integer(e._value)))!=null) {
		/* has it been defined exactly the same ? */
			if (!((ReporterStatus)o)._label.equals(label))
		  throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
	    } 
		else 
		{
		if (_LabelMap.get(label)!=null)
		    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");

		_LabelMap.put(label,e);
		_ValueMap.put(new Integer(e._value),e);
		tmp[dst++]=e;
	    }
		}
    /* now that we are sure all new entries are correct, expose them */
    _All = new ReporterStatus[dst];
    System.arraycopy(tmp,0,_All,0,dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }
	
  protected Base lookup(String label) {
    return lookupEnum(label);
  }
	
  public static ReporterStatus lookupEnum(String label) {
    if (_LabelMap==null)
	_LabelMap = Base.constructLabelMap(_All);
			
    return  (ReporterStatus)_LabelMap.get(label);
  }

  public static ReporterStatus lookupEnum(int value) {
    return  (ReporterStatus)_ValueMap.get(new Integer(value));
  }

  public static  String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // Unknown values give a placeholder such as "ReporterStatus(7)".
    return  o==null? "ReporterStatus("+value+")":((ReporterStatus)o)._label;
  }

  /**
   * A null or out-of-range index gives null.
   */
  public static ReporterStatus lookupIndex(Integer index) {
    if (index != null) {
    	int i = index.intValue();
        if (0 <= i && i < _All.length)
            return  _All[i];
    }
    return  null;
  }

  public static ReporterStatus[] getAll()
	{
    return _All;
  }
	
  public static  String toAsn1Syntax() {
    return  Base.toAsn1Syntax(_All);
  }

  /* values */
  public static final ReporterStatus active =  new ReporterStatus(active_Val, "active", "Active");
  public static final ReporterStatus suspend =  new ReporterStatus(suspend_Val, "suspend", "Suspended");

  /**
   * Must follow the constants, since static fields initialize in text order.
   */
  private static ReporterStatus[] _All = { active, suspend};
}  // ReporterStatus
