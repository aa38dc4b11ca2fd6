package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This enumeration defines the administrative status of
 * a firewall context.<p>
 *
 */
public final class FwAdminStatus extends DescrBase 
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants below. Static initializers run in textual order, and the
     * constructor passes this map to super, which would otherwise receive null.
     */
    private static Map _ValueMap = new HashMap(); 
    /**
     * Built lazily from _All on the first label lookup or extension.
     */
    private static Map _LabelMap = null;

    /**
     * These match the values given to UP and DOWN below.
     */
    public static final int UP_Val = 0;
    public static final int DOWN_Val = 1;

    /**
     * Used only by extendWith, which sets the fields directly instead of going through super.
     */
    private FwAdminStatus(){
        //Default c'tor is for internal use only. 
    }

    private FwAdminStatus(int value,String label,String descr)
    {
        super(_ValueMap,value,label,descr);
    }

    /**
     * Appends new elements after the existing ones. A value already in use is accepted only with
     * the same label, and is not added again. values and descrs may be shorter than labels;
     * missing values count up from the previous one. With DOWN (1) last, values {5} and labels
     * {A,B} give A=5 and B=6; with values empty they give A=2 and B=3. If an exception is thrown,
     * _All keeps its old contents, but entries already put into the maps remain.
     */
    public static void extendWith(
            int values[],
            String labels[],
            String descrs[])
        throws Exception
    {
        if (_LabelMap == null) 
            _LabelMap = constructLabelMap(_All);

        // Sized for the case where every label is new; skipped repeats leave it longer than
        // needed, so it is trimmed to dst at the end.
        FwAdminStatus tmp[] = new FwAdminStatus[_All.length+labels.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;

        //Values not given explicitly continue from the last defined value
        int value = _All[_All.length-1]._value; 
        for (int i=0;i<labels.length;i++)
        {
            String label = labels[i];
            if (i < values.length) 
                value = values[i];
            else
                value ++;
            FwAdminStatus e = new FwAdminStatus(); 

            e._value = value;
            e._label = label;
            // The new element's index is the map size before this element is put.
            e._index = _ValueMap.size(); 
            if (i < descrs.length)
                e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
            {
                //Enumeration with such a value was already defined!
                //Compare names, to ensure, that extensions are consistent 
                if (!((FwAdminStatus)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else
            {
                //New enumeration defined!
                if (_LabelMap.get(label) != null)
                {
                    //Label already defined!!! 
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
                _LabelMap.put(label,e);
                _ValueMap.put(new Integer(value),e);
                tmp[dst++] = e;
            }
        }
        _All = new FwAdminStatus[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }


    protected Base lookup(int value)
    {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }


    /**
     * Converts an enumeration identified by its label into
     * the enumeration element.
     * @param label enumeration label identifing enumeration element.
     * @return null, if enumeration with label does not exist, reference
     * to an enumeration element otherwise.
     */
    public static FwAdminStatus lookupEnum(String label)
        {
            // Built from the current _All on first use; extendWith keeps it updated afterwards.
            if (_LabelMap == null) 
                _LabelMap = constructLabelMap(_All);
            return (FwAdminStatus)_LabelMap.get(label);
        }

    /**
     * Converts an enumeration identified by its integral value into
     * the enumeration element.
     * @param value enumeration value identifing enumeration element.
     * @return null, if enumeration with value does not exist, reference
     * to an enumeration element otherwise.
     */
    public static FwAdminStatus lookupEnum(int value)
    {
        // Looks up by value, which can differ from the position used by lookupIndex once
        // extensions use values that are not consecutive.
        return (FwAdminStatus)_ValueMap.get(new Integer(value));
    }

    /**
     * Converts an enumeration identified by its integral value into
     * its string labels.
     * @param value enumeration value addressing its label.
     * @return a string label of enumeration
     */
    public static String lookupLabel(int value)
    {
        // An unknown value yields a placeholder such as FwAdminStatus(7) instead of null.
        Object o =_ValueMap.get(new Integer(value));
        return (o==null)?
                "FwAdminStatus" + "(" + value + ")" :
                ((FwAdminStatus)o)._label;
    }

    /**
     * Resolves by position in _All, not by value. Null or out-of-range input returns null:
     * lookupIndex(1) is DOWN, and lookupIndex(2) is null until extended.
     */
    public static FwAdminStatus lookupIndex(Integer index){
        if (index != null){
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }


    /**
     * Get a list of all enumeration elements.
     * @return an array of all enumeration elements,
     * that is _All[0] == UP, _All[1] == DOWN, etc.
     */
    public static FwAdminStatus[] getAll()
        {
            // Returns the live array, not a copy. extendWith replaces it rather than growing it,
            // so an old reference misses later elements.
            return _All;
        }

    public static String toAsn1Syntax()
        {
            return Base.toAsn1Syntax(_All);
        }

    /**
     * These must come before _All, whose initializer would otherwise see null. Their order in _All
     * fixes each element's index.
     */
    public static final FwAdminStatus UP = new FwAdminStatus(UP_Val,"UP","UP");
    public static final FwAdminStatus DOWN = new FwAdminStatus(DOWN_Val,"DOWN","DOWN");

    /**
     * List of all defined enumeration elements ordered by their ASN.1 value
     */
    private static FwAdminStatus _All[] = { 
                UP,DOWN
    };
}
