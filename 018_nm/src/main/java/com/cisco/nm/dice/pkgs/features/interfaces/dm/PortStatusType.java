/*
 * Enumerates the port states CONNECTED, NOTCONNECTED, DISABLED, ERRDISABLED and INACTIVE, numbered
 * 1 to 5, as fixed singletons found by value, label or position in _All. Each constant is
 * registered through DescrBase with the shared value map, while the label map is filled from _All
 * only when first needed. extendWith adds entries after class loading and rebuilds _All so the new
 * ones get later positions.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PortStatusType extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants so it is non-null when their constructors pass it to the base
     * class during static initialization.
     */
    private static Map _ValueMap  = new HashMap();
    private static Map _LabelMap  = null;

    private PortStatusType() {}

    private PortStatusType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Adds an entry per label, and when values runs out, numbers count up from the last one used.
     * For example, after INACTIVE at 5 with empty values, labels {"x","y"} become 6 and 7.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
    {
        // The label map has to exist before the loop checks labels and records the new ones.
        if (_LabelMap == null)
	    _LabelMap = Base.constructLabelMap(_All);

	PortStatusType[] tmp = new PortStatusType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
	// Starting point for numbering labels that have no explicit value.
	int value = _All[_All.length-1]._value;

	for (int i=0; i<labels.length; i++)
	{
	    String label = labels[i];
	    if (i < values.length)
		value = values[i];
	    else
	        value++;

	    PortStatusType e = new PortStatusType();
	    e._value = value;
	    e._label = label;
	    // The index comes from the value map's size at this moment, before the entry is put into
	    // it.
	    e._index = PortStatusType._ValueMap.size();

	    if (i < descrs.length)
	        e._descr = descrs[i];

            // Re-adding an existing value with its existing label is skipped silently, while
            // reusing a value with a new label throws.
            Object o = PortStatusType._ValueMap.get(new Integer(value));
	    if (o != null)
	    {
		if (!((PortStatusType)o)._label.equals(label))
		    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
	    }
	    else
	    {
		// A label already in the map, even under another value, is refused.
		if (PortStatusType._LabelMap.containsKey(label))
		    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
		else
		{
		    PortStatusType._ValueMap.put(new Integer(value), e);
		    PortStatusType._LabelMap.put(label, e);
		    tmp[dst++] = e;
		}
	    }
	}
        // Copies only the dst filled slots, dropping the unused tail of tmp.
        PortStatusType._All = new PortStatusType[dst];
        System.arraycopy(tmp, 0, PortStatusType._All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value)
    {
        return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label)
    {
        return PortStatusType.lookupEnum(label);
    }

    public static PortStatusType lookupEnum(String label)
    {
        if ( PortStatusType._LabelMap == null )
           PortStatusType._LabelMap = Base.constructLabelMap(PortStatusType._All);

        return (PortStatusType)PortStatusType._LabelMap.get(label);
    }

    public static PortStatusType lookupEnum(int value)
    {
        return (PortStatusType)PortStatusType._ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = PortStatusType._ValueMap.get(new Integer(value));
        // Unknown values fall back to a text form such as "PortStatusType(9)".
        return (o == null) ? "PortStatusType(" + value + ")" : ((PortStatusType) o)._label;
    }

    public static PortStatusType lookupIndex(Integer index)
    {
	if (index != null)
	{
	    int i = index.intValue();
	    // Positions outside 0 to _All.length-1 give null, as does a null index.
	    if (0<=i && i<PortStatusType._All.length)
	        return PortStatusType._All[i];
	}
	return null;
    }

    public static PortStatusType[] getAll()
    {
        // Returns the live array rather than a copy.
        return PortStatusType._All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax( PortStatusType._All );
    }

    public static final int CONNECTED_Val = 1;
    public static final int NOTCONNECTED_Val = 2;
    public static final int DISABLED_Val = 3;
    public static final int ERRDISABLED_Val = 4;
    public static final int INACTIVE_Val = 5;

    public static final PortStatusType CONNECTED = new PortStatusType( CONNECTED_Val, "CONNECTED", "CONNECTED");
    public static final PortStatusType NOTCONNECTED = new PortStatusType( NOTCONNECTED_Val, "NOTCONNECTED", "NOTCONNECTED");
    public static final PortStatusType DISABLED = new PortStatusType( DISABLED_Val, "DISABLED", "DISABLED");
    public static final PortStatusType ERRDISABLED = new PortStatusType( ERRDISABLED_Val, "ERRDISABLED", "ERRDISABLED");
    public static final PortStatusType INACTIVE = new PortStatusType( INACTIVE_Val, "INACTIVE", "INACTIVE");

    /**
     * The order here sets each constant's position for lookupIndex; the array follows the
     * constants so its entries are non-null.
     */
    private static PortStatusType[] _All = new PortStatusType[]
    {
         CONNECTED,
         NOTCONNECTED,
         DISABLED,
         ERRDISABLED,
         INACTIVE
    };

}
