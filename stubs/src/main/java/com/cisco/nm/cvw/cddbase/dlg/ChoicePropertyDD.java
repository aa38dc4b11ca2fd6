package com.cisco.nm.cvw.cddbase.dlg;

/**
 * Stand-in for the device-view host program: a property that is one of _labels; value is the
 * label's index, and _values, where given, holds the device's value of each label.
 */
public class ChoicePropertyDD extends PropertyDD {

    public int value;
    public String[] _labels;
    public int[] _values;

    public ChoicePropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public int getValue() {
        return value;
    }

    /** The index of deviceValue in values; the value itself where it is not there. */
    protected int h$lookup(int[] values, int deviceValue) {
        for (int i = 0; values != null && i < values.length; i++)
            if (values[i] == deviceValue)
                return i;
        return deviceValue;
    }

    public String text() {
        return _labels != null && value >= 0 && value < _labels.length ? _labels[value] : String.valueOf(value);
    }

    protected void parseText(String text) {
        for (int i = 0; _labels != null && i < _labels.length; i++)
            if (_labels[i].equals(text)) {
                value = i;
                return;
            }
        value = Integer.parseInt(text.trim());
    }
}
