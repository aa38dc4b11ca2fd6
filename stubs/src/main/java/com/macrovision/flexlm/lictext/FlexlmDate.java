/*
 * Stand-in for the licence-text classes of the FLEXlm licensing library, which is not served: a
 * licence check through it is always refused. See README.md, "Stand-ins".
 */
package com.macrovision.flexlm.lictext;

import java.util.Calendar;

/** An expiration date of a feature line. */
public class FlexlmDate {

    private final Calendar calendar;

    FlexlmDate(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
