/*
 * Stand-in for the licence-text classes of the FLEXlm licensing library, which is not served: a
 * licence check through it is always refused. See README.md, "Stand-ins".
 */
package com.macrovision.flexlm.lictext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A FEATURE or INCREMENT line: keyword name vendor version expiration count [name=value ...]. */
public class FeatureLine extends LicenseElement {

    FeatureLine(String[] words) {
        super(words);
    }

    public String getName() {
        return word(1);
    }

    public boolean isAnIncrement() {
        return words[0].equals("INCREMENT");
    }

    public String getVersion() {
        return word(3);
    }

    /** The expiration as written, such as "31-dec-2030" or "permanent". */
    public String getExpirationDate() {
        return word(4);
    }

    /** The expiration as a date; null for a permanent feature or one not readable. */
    public FlexlmDate getExpirationDateObject() {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("d-MMM-yyyy", Locale.US).parse(getExpirationDate()));
            return new FlexlmDate(c);
        } catch (ParseException ex) {
            return null;
        }
    }

    public String getCount() {
        return word(5);
    }

    /** The NOTICE= value, without quotes. */
    public String getNotice() {
        for (int i = 6; i < words.length; i++)
            if (words[i].startsWith("NOTICE="))
                return words[i].substring(7).replace("\"", "");
        return "";
    }
}
