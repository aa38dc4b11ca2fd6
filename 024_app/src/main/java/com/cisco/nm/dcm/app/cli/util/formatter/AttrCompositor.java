/*
 * Lays out attribute key-value pairs as two text columns that fit within maxWidth, padding keys to
 * a common width and wrapping long keys and values onto extra lines. compose first picks the two
 * column widths from the widest key and value, then emits one or more lines per pair with
 * FIELD_SEPARATOR between the columns. main is a command-line harness that sets a log level from
 * flags and runs a numeric-value sample at width 80.
 */
package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.ArrayList;

public class AttrCompositor extends CompositorBase {

    public AttrCompositor(Logger loggerToUse, int width) {
        super(loggerToUse, width);
    }

    public Object[] compose(CompositionData abstractComponent) {

        ArrayList theData = null;
        // The cast fails with ClassCastException for any other CompositionData subtype.
        CompositionAttrData component = (CompositionAttrData)abstractComponent;

        // If the component has only one item (either a key or a value)
        // don't do any special formatting.
        if (component.numItems() == 1 ) {

            String key = component.getDisplayKey(0);
            if (key == null) key = "";
            Object cell = component.getValue(0,0);
            String value = cell.toString();

            // A single pair with an empty key yields just the value as one line; with an empty
            // value, just the key. If both are non-empty, theData stays null and the normal layout
            // below is used.
            if (key.length() == 0) {
                theData = new ArrayList(1);
                theData.add(value);
            }
            else if (value.length() == 0) {
                theData = new ArrayList(1);
                theData.add(key);
            }
        }

        if (theData == null) {
            // Initial capacity of 1.5 times the number of entries
            // to leave room for wrapped lines.
            int capacity = (int)(component.numItems() * 1.5);
            // For example, 10 items give an initial capacity of 15.
            theData = new ArrayList(capacity);

            // Get the maximum element width of key and value
            int keyWidth = component.getKeyWidth();
            int valueWidth = component.getValueWidth(0);
            // value width is incremented by one; values are split
            // at valueWidth-1 below.
            valueWidth ++;

            // if a column is wider than 80% of the maximum available width
            // reduce it to 80% so as to leave enough room for spacing
            double maxColumnWidth = maxWidth * 0.8;
            // With maxWidth 80 the cap is 64, so a key column measured at 70 is cut to 64.
            if (keyWidth > maxColumnWidth) {
                keyWidth = (int)maxColumnWidth;
                logger.verbose("Adjust key column width to " + keyWidth);
            }
            if (valueWidth > maxColumnWidth) {
                valueWidth = (int)maxColumnWidth;
                logger.verbose("Adjust value column width to " + valueWidth);
            }

            int totalWidth = keyWidth + valueWidth;
            // Branches are tried in order. At width 80, keys under 48 leave the value the rest of
            // the line: keyWidth 40 gives valueWidth 80-40-4 = 36.
            if (keyWidth < maxWidth * 0.6) {
                // Keys are short; let the value column take
                // the remaining width.
                valueWidth = maxWidth - keyWidth - FIELD_SEPARATOR.length();
                logger.verbose("No key is long. Allow value width to be " +
                                valueWidth); 
            }
            else if (component.isValueNumeric()) {
                // Long keys with numeric values: the value keeps its full width and the key column
                // takes the remainder. valueWidth 11 gives targetWidth 80-11-4 = 65. If the
                // remainder is under 16, the key gets 16 and the value gets 80-16-4 = 60.
                int targetWidth = maxWidth - valueWidth - 
                    FIELD_SEPARATOR.length();
                if (targetWidth < maxWidth * 0.2) {
                    logger.debug("Warning: the numeric column has a width of " +
                            valueWidth  +
                            ". Screen width is only " + maxWidth + 
                            ". The column will be shortened and wrapping within the column"+
                            " will occur.");
                    keyWidth = (int)(maxWidth * 0.2);
                    valueWidth = maxWidth - keyWidth - FIELD_SEPARATOR.length();
                    logger.verbose("Adjust value column width to " + valueWidth);
                }
                else {
                    keyWidth = targetWidth;
                }
            }
            else if (totalWidth + FIELD_SEPARATOR.length() > maxWidth) {
                // If total width is greater than the max available width adjust
                // the key and value widths according to their scale.
                logger.verbose("Total width " + totalWidth + 
                                " is over the limit " + maxWidth);
                // Both columns shrink by the same factor: keyWidth 60 and valueWidth 40 give
                // factor 80/104, about 0.77, so the widths become 46 and 30, and 46+30+4 fits in
                // 80.
                double factor = (double)maxWidth / 
                                (totalWidth + FIELD_SEPARATOR.length());
                keyWidth = (int)(keyWidth * factor);
                valueWidth = (int)(valueWidth * factor);
                logger.verbose("Scaled column widths to " + keyWidth + ", " + 
                    valueWidth);
            }
            // Each pair yields at least one line. Whatever splitString returns is carried into the
            // next line, and the loop repeats until both carried parts are empty.
            for (int ii=0; ii<component.numItems(); ii++) {
                StringBuffer keyii = new StringBuffer(component.getDisplayKey(ii));
                Object cell = component.getValue(ii, 0);
                StringBuffer valueii = new StringBuffer(cell.toString());
            
                do {
                    // reset the split string value
                    String nextKey = "";
                    String nextValue = "";
        
                    if (keyii.length() > keyWidth)
                        nextKey = Utils.splitString(keyii, keyWidth);
                    // Values are split at valueWidth-1, which is why valueWidth was raised by one
                    // earlier. The guard valueWidth > 1 keeps the split width at 1 or more.
                    if (valueii.length() > 0 && valueii.length() >= valueWidth &&
                        valueWidth > 1) {
                        nextValue = Utils.splitString(valueii, valueWidth-1);
                    }
                    // Padding keeps the separator in the same column on every line; continuation
                    // lines with an empty key become all spaces before the separator.
                    while (keyii.length() < keyWidth)
                        keyii.append(" ");
                    keyii.append(FIELD_SEPARATOR);
                    keyii.append(valueii.toString());
                    theData.add(keyii.toString());
                    keyii = new StringBuffer(nextKey);
                    valueii = new StringBuffer(nextValue);
                } while (keyii.length()>0 || valueii.length()>0);
            }
        }
        // The result is a String[] even though the declared type is Object[], so callers such as
        // main can cast it back.
        String[] typedArray = new String[0];
        return (String[])theData.toArray(typedArray);
    }

    /**
     * Its length, 4, is counted in every width calculation above.
     */
    protected static final String FIELD_SEPARATOR = "    ";

    public boolean composeInnerTable() {
        return false;
    }
    
    /**
     * Log-level flags may appear anywhere and any number of times, and the last one wins. Exactly
     * one other argument must be given, and only "1" runs a test; anything else prints the test
     * list or an error.
     */
    public static void main(String[] argv)
    {
        final String ARG_VERBOSE = "-verbose";
        final String ARG_DEBUG = "-debug";
        final String ARG_INFO = "-info";
        final String ARG_WARNING = "-warning";
        final String ARG_ERROR = "-error";
        final String ARG_NONE = "-none";

        Logger logger = Logger.getLogger("AttrCompositorUnitTest");
        ArrayList parameters = new ArrayList();
        if (argv != null)
        {
            for (int ii=0; ii<argv.length; ii++)
            {
                if (ARG_VERBOSE.equals(argv[ii]))
                    logger.setLogLevel(Level.Verbose);
                else if (ARG_DEBUG.equals(argv[ii]))
                    logger.setLogLevel(Level.Debug);
                else if (ARG_INFO.equals(argv[ii]))
                    logger.setLogLevel(Level.Info);
                else if (ARG_WARNING.equals(argv[ii]))
                    logger.setLogLevel(Level.Warning);
                else if (ARG_ERROR.equals(argv[ii]))
                    logger.setLogLevel(Level.Error);
                else if (ARG_NONE.equals(argv[ii]))
                    logger.setLogLevel(Level.None);
                else
                    parameters.add(argv[ii]);
            }
        }
        CompositionAttrData data = null;

        if (parameters.size() == 1)
        {
            String parameter = (String)parameters.get(0);

            if (parameter.equals("1"))
                data = getNumericValueData(logger);
            else
                System.out.println("Unsupported test: " + parameter);
        }
        else
        {
            System.out.println("The following tests are supported:");
            System.out.println("  1 - CR 10208 value column of numbers should not be splitted");
        }

        if (data != null)
        {
            AttrCompositor test = new AttrCompositor(logger, 80);
            String[] result = (String[])test.compose(data);
            if (result != null)
            {
                for (int ii=0; ii<result.length; ii++)
                    System.out.println(result[ii]);
            }
            else
                System.out.println("ERROR: compositor failed.");
        }
    }

    /** Create data where values are all numeric.
     */
    protected static CompositionAttrData getNumericValueData(Logger logger)
    {
        // Filtering and sorting are both on, so entries are ordered by display name and some may
        // be left out by the filter.
        CompositionAttrData data = new CompositionAttrData(logger, new MDHelper(null), true, true);

        data.add("/node/a/abc/abcd/abde/abcdef/abcefg/abh/i/j/k/l/m/n/o/p/q/r", "01234567899012346789");
        data.add("When at the first I took my pen in hand", "122.3457743");
        data.add("Thus for to write, I did not understand", "2222");
        data.add("That I at all should make a little book", "30");
        data.add("In such a mode: nay, I had undertook", "0");
        data.add("To make another; which, when at almost done,", "5783283858");
        data.add("Before I was aware I thus begun", "6");
        data.add("And thus it was: I, writing of the way", "7");
        data.add("And race of saints in this our gospel-day", "8");
        data.add("Fell suddenly into an allegory", "9");
        return data;
    }
}
