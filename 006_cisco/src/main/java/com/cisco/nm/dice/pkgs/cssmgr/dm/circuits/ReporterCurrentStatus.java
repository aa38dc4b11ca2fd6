/*
 * Defines a fixed set of reporter states, Suspended (1) through Master (5), as singleton objects
 * with value, label and description, indexed by value in _ValueMap and by label in _LabelMap.
 * Lookups go by value, label or position in _All. extendWith can append entries at run time, after
 * which getAll returns a longer array.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * <i>ReporterCurrentStatus</i> is an <b>Enumeration</b>.
 */
public final class ReporterCurrentStatus extends DescrBase
{
  static final long serialVersionUID=-4763238605719389509L;

  /**
   * Passed to the DescrBase constructor for each constant and keyed by Integer value; extendWith
   * adds to it directly.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Built from _All on first use by extendWith or lookupEnum(String).
   */
  private static Map _LabelMap = null;

  public static final  int Suspended_Val = 1;
  public static final  int Down_Val = 2;
  public static final  int Up_Val = 3;
  public static final  int Backup_Val = 4;
  public static final  int Master_Val = 5;

  private ReporterCurrentStatus() {
  }

  private ReporterCurrentStatus(int value, String label,  String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Appends entries in order; each takes values[i] when given, otherwise the previous value plus
   * one, starting from the last entry of _All. With Master=5 last, extendWith(new int[0],
   * {"A","B"}, new String[0]) adds A=6 and B=7. Entries past the end of descrs get no description.
   */
  public static void extendWith(int[] values,  String[] labels, String[] descrs)
                 throws Exception 
	{
    if (_LabelMap==null)
	    _LabelMap = Base.constructLabelMap(_All);
			
    /* create temporary array */
    ReporterCurrentStatus[] tmp=new ReporterCurrentStatus[_All.length+labels.length];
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
		
	    ReporterCurrentStatus e = new ReporterCurrentStatus();
	    e._value = value;
	    e._label = label;
	    // _index is the count of entries in _ValueMap before this one is added.
	    e._index = _ValueMap.size();			
			
	    if (i<descrs.length)
	        e._descr = descrs[i];
				
	    Object o;
	    // A value already present with the same label is skipped without error and not added
	    // again; with a different label it throws.
	    if ((o=_ValueMap.get(new Integer(e._value)))!=null) {
		/* has it been defined exactly the same ? */
			if (!((ReporterCurrentStatus)o)._label.equals(label))
		  throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
	    } 
		else 
		{
		// A new value whose label is already taken also throws.
		if (_LabelMap.get(label)!=null)
		    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");

		_LabelMap.put(label,e);
		_ValueMap.put(new Integer(e._value),e);
		tmp[dst++]=e;
	    }
		}
    /* now that we are sure all new entries are correct, expose them */
    _All = new ReporterCurrentStatus[dst];
    System.arraycopy(tmp,0,_All,0,dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }
	
  protected Base lookup(String label) {
    return lookupEnum(label);
  }
	
  public static ReporterCurrentStatus lookupEnum(String label) {
    if (_LabelMap==null)
	_LabelMap = Base.constructLabelMap(_All);
			
    return  (ReporterCurrentStatus)_LabelMap.get(label);
  }

  public static ReporterCurrentStatus lookupEnum(int value) {
    return  (ReporterCurrentStatus)_ValueMap.get(new Integer(value));
  }

  public static  String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // Unknown values yield a placeholder, so lookupLabel(9) gives "ReporterCurrentStatus(9)".
    return  o==null? "ReporterCurrentStatus("+value+")":((ReporterCurrentStatus)o)._label;
  }

  /**
   * Returns null for a null index or one outside 0 to _All.length-1.
   */
  public static ReporterCurrentStatus lookupIndex(Integer index) {
    if (index != null) {
    	int i = index.intValue();
        if (0 <= i && i < _All.length)
            return  _All[i];
    }
    return  null;
  }

  public static ReporterCurrentStatus[] getAll()
	{
    return _All;
  }
	
  public static  String toAsn1Syntax() {
    return  Base.toAsn1Syntax(_All);
  }

  /* values */
  public static final ReporterCurrentStatus Suspended =  new ReporterCurrentStatus(Suspended_Val, "Suspended", "Suspended");
  public static final ReporterCurrentStatus Down =  new ReporterCurrentStatus(Down_Val, "Down", "Down");
  public static final ReporterCurrentStatus Up =  new ReporterCurrentStatus(Up_Val, "Up", "Up");
  public static final ReporterCurrentStatus Backup =  new ReporterCurrentStatus(Backup_Val, "Backup", "Backup");
  public static final ReporterCurrentStatus Master =  new ReporterCurrentStatus(Master_Val, "Master", "Master");

  /**
   * Declared after the constants because static initializers run in text order; placed earlier, it
   * would hold nulls.
   */
  private static ReporterCurrentStatus[] _All = { Suspended, Down, Up, Backup, Master};
}  // ReporterCurrentStatus
