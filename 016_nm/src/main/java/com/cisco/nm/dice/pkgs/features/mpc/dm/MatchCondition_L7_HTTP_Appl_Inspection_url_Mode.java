/*
 * Defines an enumeration that can grow at run time. It starts with the constants maxlen (value 0)
 * and expr (value 1) and keeps three shared structures: _ValueMap, keyed by Integer value;
 * _LabelMap, keyed by label and built lazily from _All; and _All, which holds the constants in
 * position order. lookupEnum, lookupLabel and lookupIndex resolve a constant by label, value or
 * position, and extendWith appends constants and replaces _All. Static initialisers run in textual
 * order, so _ValueMap exists before the constants are built, and _All is filled only after both
 * constants exist.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MatchCondition_L7_HTTP_Appl_Inspection_url_Mode extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;

    /**
     * Created at its declaration so that it already exists when the constants at the bottom pass
     * it to the DescrBase constructor.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until the first label lookup or the first extendWith builds it from _All.
     */
    private static Map _LabelMap = null;
    public static final int maxlen_Val = 0;
    public static final int expr_Val = 1;
	/**
	 * Do not use directly but {@link #lookupEnum} instead!
	 * @see #lookupEnum
	 */
    private MatchCondition_L7_HTTP_Appl_Inspection_url_Mode() {
    }

	/** 
	 * Do not use directly but {@link #lookupEnum} instead!
	 * @see #lookupEnum
	 */
   private MatchCondition_L7_HTTP_Appl_Inspection_url_Mode(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Labels are paired with values by position, and each label after the end of values takes the
     * previous value plus one. For example, extendWith(new int[0], {"a","b"}, new String[0]) gives
     * a=2 and b=3, with no descr. If an exception is thrown, entries added before it stay in both
     * maps but _All keeps its old contents.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs)
		throws Exception
	{
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        MatchCondition_L7_HTTP_Appl_Inspection_url_Mode[] tmp = new MatchCondition_L7_HTTP_Appl_Inspection_url_Mode[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;

		// Numbering continues from the last element of _All, which must be non-empty; the two
		// built-in constants ensure this.
		int value = _All[_All.length-1]._value;
        for (int i=0; i<labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
			} else {
				value++;
            }
            // The no-argument constructor does not touch the maps, so the fields and both maps are
            // set by hand here.
            MatchCondition_L7_HTTP_Appl_Inspection_url_Mode e = new MatchCondition_L7_HTTP_Appl_Inspection_url_Mode();
            e._value = value;
            e._label = label;
            // The map's current size is used as the position that lookupIndex reads from _All,
            // which holds when the map and _All contain the same entries.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }

			Object o = _ValueMap.get(new Integer(value));
			if (o != null) {
				if (!((MatchCondition_L7_HTTP_Appl_Inspection_url_Mode) o)._label.equals(label)) {
					throw new Exception("inconsistent enumeration extension "
						+ e.toAsn1String());
				}
				// If the value is already present under the same label, the entry is skipped and
				// leaves an unused slot in tmp.
				continue; // ignore if value+label already defined
			}

            if (_LabelMap.get(label) != null) {
                throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
            }

			_LabelMap.put(label, e);
			_ValueMap.put(new Integer(value), e);
			tmp[dst++] = e;
        }

		// Copying to length dst trims any slots left empty by skipped duplicates.
		_All = new MatchCondition_L7_HTTP_Appl_Inspection_url_Mode[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static MatchCondition_L7_HTTP_Appl_Inspection_url_Mode lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (MatchCondition_L7_HTTP_Appl_Inspection_url_Mode)_LabelMap.get(label);
    }

    public static MatchCondition_L7_HTTP_Appl_Inspection_url_Mode lookupEnum(int value) {
        return (MatchCondition_L7_HTTP_Appl_Inspection_url_Mode)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a synthetic name, for example lookupLabel(7) gives
        // "MatchCondition_L7_HTTP_Appl_Inspection_url_Mode(7)".
        return (o == null) ? "MatchCondition_L7_HTTP_Appl_Inspection_url_Mode("+value+")" : ((MatchCondition_L7_HTTP_Appl_Inspection_url_Mode)o)._label;
    }

    /**
     * A null index or one outside 0.._All.length-1 returns null rather than throwing.
     */
    public static MatchCondition_L7_HTTP_Appl_Inspection_url_Mode lookupIndex(Integer index) {
        if (index!=null) {
            int i = index.intValue();
            if (0<=i && i<_All.length) {
                return _All[i];
            }
        }
        return null;
    }
    /**
     * Returns the shared array itself. extendWith later replaces the reference, so an array
     * fetched earlier does not show added constants.
     */
    public static MatchCondition_L7_HTTP_Appl_Inspection_url_Mode[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final MatchCondition_L7_HTTP_Appl_Inspection_url_Mode maxlen = new MatchCondition_L7_HTTP_Appl_Inspection_url_Mode(0, "maxlen", "maxlen");
    public static final MatchCondition_L7_HTTP_Appl_Inspection_url_Mode expr = new MatchCondition_L7_HTTP_Appl_Inspection_url_Mode(1, "expr", "expr");

    /**
     * Must stay below the constant declarations; placed above them, it would capture null entries.
     */
    private static MatchCondition_L7_HTTP_Appl_Inspection_url_Mode[] _All = new MatchCondition_L7_HTTP_Appl_Inspection_url_Mode[] {
        MatchCondition_L7_HTTP_Appl_Inspection_url_Mode.maxlen,
        MatchCondition_L7_HTTP_Appl_Inspection_url_Mode.expr
    };
}
