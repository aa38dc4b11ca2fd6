/*
 * Defines an extensible enumeration for a real's service status, with two built-in values: OOS (1)
 * and IS (2). Values are indexed by number in _ValueMap and by label in _LabelMap, which is built
 * lazily from _All. extendWith adds values at run time and refuses conflicting numbers or labels.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * this is module/maintenance state of the real
 * 
 */

public final class Status extends DescrBase {
static final long serialVersionUID =-4763238605719389509L;

    /**
     * Must stay above OOS and IS, because their constructor passes it and static fields are
     * initialized in source order.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Left null until first needed, then built from _All by lookupEnum or extendWith.
     */
    private static Map _LabelMap = null;

    public static final int OOS_Val = 1;
    public static final int IS_Val = 2;
    
    private Status() {}
    
    private Status(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }
    
    /**
     * Numbers continue from the last value in _All when values runs out: with _All ending at 2, no
     * values and labels {"A","B"}, A gets 3 and B gets 4.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null){
            _LabelMap = constructLabelMap(_All);
        }
        Status[] tmp = new Status[Status._All.length + labels.length];
        
        System.arraycopy(Status._All, 0, tmp, 0, Status._All.length);
        
        int dst = Status._All.length;
        int value = (Status._All[Status._All.length-1])._value;
        for (int i = 0; i < labels.length; i++){
            String label = labels[i];
            if (i < values.length){
                value = values[i];
            } else {
                value += 1;
            }
            Status e = new Status();
            e._value = value;
            e._label = label;
            e._index = Status._ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = Status._ValueMap.get(new Integer(value));
            // A number already defined with the same label is skipped silently; a different label
            // throws.
            if (o != null){
                if (!((Status) o)._label.equals(label)){
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
                }
            } else {
                if (Status._LabelMap.get(label) != null){
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
                Status._LabelMap.put(label, e);
                Status._ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // _All is trimmed to the entries actually added, since skipped duplicates leave tmp partly
        // empty.
        Status._All = new Status[dst];
        System.arraycopy(tmp, 0, Status._All, 0, dst);
    }
    
    protected Base lookup(int value){
        return (Base) Status._ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label){ 
        return lookupEnum(label);
    }
    

    public static Status lookupEnum(String label){ 
        if (Status._LabelMap == null){
            Status._LabelMap = constructLabelMap(Status._All);
        }
        return (Status) Status._LabelMap.get(label);
    }

    public static Status lookupEnum(int value){
        return (Status) Status._ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value){     
        Object o = Status._ValueMap.get(new Integer(value));
        // An unknown value gives a placeholder such as "Status(7)" instead of null.
        return (o == null ? "Status("+value+")" : 
                            ((Status) o)._label);
    }

    public static Status lookupIndex(Integer index){
        if (index != null){
            int i = index.intValue();
            // A null or out-of-range index gives null.
            if (0 <= i && i < _All.length){
                return _All[i];
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static Status[] getAll(){ return Status._All; }
    
    public static String toAsn1Syntax(){
        return Base.toAsn1Syntax(Status._All);
    }
    
    
    public static final Status OOS
        = new Status(Status.OOS_Val, "OOS", "Out of Service");
    public static final Status IS
        = new Status(Status.IS_Val, "IS", "Inservice");

    /**
     * Declared after OOS and IS so both are already built when this array is filled; their order
     * here fixes their positions for lookupIndex.
     */
    private static Status[] _All = {
        Status.OOS,
        Status.IS
      };

}
