package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.ArrayList;

/**
 * Attribute/value table for AttrCompositor; keys, displayKeys and values are parallel lists and
 * must always be changed at the same index.
 */
public class CompositionAttrData extends CompositionData {

    public static final String _id = "$Header$ ";

    protected ArrayList keys;
    protected ArrayList displayKeys;
    protected ArrayList values;

    /**
     * Maximum widths only grow: remove does not recalculate them, and neither does it reset
     * valueIsNumeric.
     */
    protected int maxKeyWidth;
    protected int maxValueWidth;
    protected boolean valueIsNumeric = true;

    /**
     @param defaultSortOn whether the sort will be enabled by default.
     */
    public CompositionAttrData(Logger loggerToUse, MDHelper metadata, 
            boolean defaultFilterOn, boolean defaultSortOn) {
        super(loggerToUse, metadata, defaultFilterOn);
        keys = new ArrayList();
        displayKeys = new ArrayList();
        values = new ArrayList();
        setSortEnabled(defaultSortOn);
        maxKeyWidth = 0;
        maxValueWidth = 0;
    }

    public int numItems() { return keys.size(); }

    public int numValues() { return 1; }

    public String getKey(int index) {
        return (String)keys.get(index);
    }

    public String getDisplayKey(int index) {
        return (String)displayKeys.get(index);
    }

    public Object getValue(int index, int valueIndex) {
        // valueIndex is ignored because each key has exactly one value.
        return values.get(index);
    }

    public int getKeyWidth() {
        return maxKeyWidth;
    }

    public int getValueWidth(int ignore) {
        return maxValueWidth;
    }

    /** Whether all values for attribute-value pairs in this table are numeric.
     *
     */
    public boolean isValueNumeric()
    {
        return valueIsNumeric;
    }

    public void remove(String key) {
        // Matches the raw key, not the display name; only the first match is removed.
        int index = indexOf(key);
        if (index != -1) {
            keys.remove(index);
            displayKeys.remove(index);
            values.remove(index);
        }
    }

    public void add(String key, Object value) {
        boolean itemValid = true;

        // when filtering, ignore those that are not for display
        String[] attrPath = new String[1];
        attrPath[0] = key;
        // When filtering is on, keys rejected by isForDisplay are dropped with only a verbose log.
        if (defaultFilterOn) itemValid = isForDisplay(attrPath);

        if (itemValid) {
            String displayName = mdo.displayName(attrPath);

            int posn = displayKeys.size();
            // When sorting, the insert position comes from the display name, so items stay ordered
            // by what is shown rather than by raw key.
            if (getSortEnabled())
                posn = locatePosn(displayKeys, displayName, true);

            addKeyValue(key, displayName, value, posn);
        }
        else if (logger != null)
            logger.verbose("Attribute <" + key + "> is filtered out.");
    }

    protected int indexOf(String key) {
        int theIndex = -1;
        for (int ii=0; ii<keys.size(); ii++) {
            if (key.equals((String)keys.get(ii))) {
                theIndex = ii;
                break;
            }
        }
        return theIndex;
    }

    /**
     added entries are inserted in order of the position
     @param posn insert at this position
     */
    protected void addKeyValue(String key, String keyName, Object value, int posn) {
        keys.add(posn, key);
        displayKeys.add(posn, keyName);
        values.add(posn, value);
        // logger is used here without a null check, unlike in add.
        logger.verbose("Attribute <" + key + "> (" + keyName + ") added at " + posn);

        // determine maximum length of group members for column width
        if (keyName.length() > maxKeyWidth) {
            maxKeyWidth = keyName.length();
            logger.verbose("Longest key length is " + maxKeyWidth);
        }
        if (value.toString().length() > maxValueWidth) {
            maxValueWidth = value.toString().length();
            logger.verbose("Longest value length is " + maxValueWidth);
        }

        // If the value is thought to be numeric so far
        // then check if it still might be.
        String valueString = value.toString();
        // Digits and dots only, so "122.3457743" counts as numeric while "-5" or "1,000" do not.
        // One non-numeric value marks the whole table non-numeric for good.
        if (valueIsNumeric && valueString.length() < 20) {
            for (int ii=0;ii<valueString.length();ii++) {
                if (!Character.isDigit(valueString.charAt(ii)))
                    if (valueString.charAt(ii) != '.') {
                        valueIsNumeric = false;
                        return;
                    }
            }
        }
        else {
            // A value of 20 or more characters is not treated
            // as a number.
            valueIsNumeric = false;
        }
    }
}
