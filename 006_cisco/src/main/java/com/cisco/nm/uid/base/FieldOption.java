/*
 * Defines an extendable enumeration of field presentation options, each with an int value, a label
 * and a description. Options are kept in a value map, a label map built on first use, and the _All
 * array that lookupIndex reads by position. Each constructor passes _ValueMap to the DescrBase
 * constructor. Lookups go by value, label or index, and extendWith appends new options at runtime.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Options controlling how a field is presented
 */
@SuppressWarnings("serial") public final class FieldOption extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must stay initialised above the constant declarations. Static initialisers run in text
     * order, and each constant's constructor receives this map.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    /**
     * Plain int copies of the option values, matching the first argument of each constant declared
     * below.
     */
    public static final int READONLY_Val = 0;
    public static final int UNEDITABLE_Val = 1;
    public static final int COMBO_WHITE_BG_Val = 2;
    public static final int BOOLEANREVERSE_Val = 3;
    public static final int RADIO_Val = 4;
    public static final int IMAGE_LEADING_Val = 5;
    public static final int HTML_Val = 6;
    public static final int SINGLE_LINE_LABEL_Val = 7;
    public static final int MULTILINE_BOLD_Val = 8;
    public static final int ALLOW_EMPTY_ENUM_Val = 9;
    public static final int ALLOW_NEGATIVE_NUM_Val = 10;

    private FieldOption(int value, String label, String descr) {
        super(_ValueMap,value,label,descr);
    }

	private FieldOption() {
		super();
	}

    /**
     * This method enables clients to extend enumerations that can be extended, i.e.
     * enumerations that are declared to be extensions of other enumerations.
     * @param labels Names of the extension enumerations
     */
     public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        FieldOption e;
        int value;
        // Builds the label map from the current options before any new label is checked against
        // it.
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        FieldOption[] tmp = new FieldOption[_All.length + labels.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        // Labels without an explicit value are numbered on from the previous value. With the
        // eleven built-in options, values {} and labels {A,B}, A gets 11 and B gets 12. With
        // values {20}, A gets 20 and B gets 21.
        value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value += 1;
            }
            e = new FieldOption();
            e._value = value;
            e._label = label;
            // The new option's index is the value map's size at this point.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            // A value that is already present is accepted only with the same label, and then it is
            // skipped without being added again. A different label throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (! ((FieldOption) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            } else {
                // A new value whose label is already taken throws.
                if (_LabelMap.get(label) != null)
                    throw new
                        Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(label,e);
                _ValueMap.put(new Integer(value),e);
                tmp[dst++] = e;
            }
        }
        // Trims the array to the options actually added, since skipped values leave unused slots
        // at the end of tmp.
        _All = new FieldOption[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }


    protected Base lookup(String label) {
        return lookupEnum(label);
    }


    static public FieldOption lookupEnum(String label) {
        // Builds the label map on first use, because it may run before extendWith ever has.
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (FieldOption)_LabelMap.get(label);
    }

    static public FieldOption lookupEnum(int value) {
        return (FieldOption)_ValueMap.get(new Integer(value));
    }

    /**
     * An unknown value gets a made-up label such as FieldOption(42) instead of null.
     */
    public static String lookupLabel(int val) {
        Object o = _ValueMap.get(new Integer(val));
        return o == null ?
               new StringBuffer().append("FieldOption(").append(val).append(")").toString() :
               ((FieldOption)o)._label;
    }

    /**
     * Find enumeration value corresponding to the given enumeration index.
     * Returns null if there is no such enumeration.
     */
    public static FieldOption lookupIndex(Integer index) {
        if (index!=null) {
            final int i =index.intValue();
            // A null or out-of-range index returns null; for example, 11 with only the eleven
            // built-in options.
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    public static FieldOption[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax()  {
        return Base.toAsn1Syntax(_All);
    }
     public static final FieldOption READONLY = new FieldOption(0,"READONLY","READONLY");
    public static final FieldOption UNEDITABLE = new FieldOption(1,"UNEDITABLE","UNEDITABLE");
    public static final FieldOption COMBO_WHITE_BG = new FieldOption(2,"COMBO_WHITE_BG","COMBO_WHITE_BG");
      public static final FieldOption BOOLEANREVERSE = new FieldOption(3,"BOOLEANREVERSE","BOOLEANREVERSE");
      public static final FieldOption RADIO = new FieldOption(4,"RADIO","RADIO");
      public static final FieldOption IMAGE_LEADING = new FieldOption(5,"IMAGE_LEADING","IMAGE_LEADING");
      public static final FieldOption HTML = new FieldOption(6,"HTML","HTML");
       public static final FieldOption SINGLE_LINE_LABEL = new FieldOption(7,"SINGLE_LINE_LABEL","SINGLE_LINE_LABEL");
      public static final FieldOption MULTILINE_BOLD = new FieldOption(8,"MULTILINE_BOLD","MULTILINE_BOLD");
      public static final FieldOption ALLOW_EMPTY_ENUM = new FieldOption(9,"ALLOW_EMPTY_ENUM","ALLOW_EMPTY_ENUM");
      public static final FieldOption ALLOW_NEGATIVE_NUM = new FieldOption(10,"ALLOW_NEGATIVE_NUM","ALLOW_NEGATIVE_NUM");

    /**
     * Declared after the constants so that every element is already built when the array is
     * filled.
     */
    private static FieldOption[] _All = {FieldOption.READONLY,FieldOption.UNEDITABLE,FieldOption.COMBO_WHITE_BG,FieldOption.BOOLEANREVERSE,FieldOption.RADIO,FieldOption.IMAGE_LEADING,FieldOption.HTML,FieldOption.SINGLE_LINE_LABEL,FieldOption.MULTILINE_BOLD,FieldOption.ALLOW_EMPTY_ENUM,FieldOption.ALLOW_NEGATIVE_NUM};

}
