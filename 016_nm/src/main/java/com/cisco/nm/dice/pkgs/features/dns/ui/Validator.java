/*
 * Static checks on text entered in the DNS dialogs: rejecting empty text, spaces or a question
 * mark, rejecting a leading digit, and finding duplicates in a string column. Each method trims
 * its input first, so leading and trailing spaces never count.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.uid.base.StringColumnBD;

public class Validator {

    public static boolean validateString(String text) {
        text = text.trim();

        // Whitespace-only input such as "  " trims to empty and fails.
        if (text == null || (text.length() == 0)) {
            return false;
        }
        if (isSpaceInString(text)) {
            return false;
        }
        if (isQuesInString(text)) {
            return false;
        }
        return true;
    }

    public static boolean isEntryPresent(String field, StringColumnBD strCol) {
        field = field.trim();
        for (int i = 0; i < strCol.length(); i++) {
            // Exact, case-sensitive match against each row value; only the field is trimmed, not
            // the column values.
            if (field.equals(strCol.getVal(i))) {
                return true;
            }
        }
        return false;
    }


    public static boolean isSpaceInString(String text) {
        text = text.trim();

        if (text.indexOf(" ") >= 0) {
            return true;
        }
        return false;
    }


    public static boolean isQuesInString(String text) {
        text = text.trim();

        if (text.indexOf("?") >= 0) {
            return true;
        }
        return false;
    }

    // A name must begin with a character, not a digit

    public static boolean beginsWithChar(String text) {
        text = text.trim();

        if (text == null || (text.length() == 0)) {
            return false;
        }

        // Only a leading digit fails: "1abc" returns false, while "-x" returns true.
        if (Character.isDigit(text.charAt(0)))
            return false;
        return true;
    }
}
