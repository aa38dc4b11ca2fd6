package com.cisco.nm.dcm.app.me.library.guiobj.control;

import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This is a single field (text box) time editor form which makes data entry
 * easier. It is a convenience implemented class, utilizing FixedMask and
 * SimpleDateFormat.
 */
public class TimeEdit1 extends FixedMask {
    static final long serialVersionUID = 20050620123451L;
    static String SEPARATOR = ":";
    /**
     * HH is the 24-hour field. The format is made non-lenient in the constructor, so values such
     * as 25:00:00 fail to parse.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Get a calendar.
     * 
     * @return Returns a calendar.
     */
    public Calendar getTimeCalendar() {
        // If the text cannot be parsed, the current time is returned instead. This method never
        // returns null, so the null checks in the getters that call it never take effect.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(getText()));
            return calendar;
        } catch (ParseException ex) {
        }
        System.out.println("TimeEdit1::getTimeCalendar fail. Use current system calendar.");
        return Calendar.getInstance();
    }

    /**
     * Get the date.
     * 
     * @return Returns the date: the year, month, and day are set to 1970.
     */
    public Date getTime() {
        // The date part comes from parsing "HH:mm:ss", which leaves the day at the epoch date in
        // the default time zone.
        Calendar calendar = getTimeCalendar();
        if (calendar == null) {
            return null;
        }

        return calendar.getTime();
    }

    /**
     * Get the time string.
     * 
     * @return Returns the time string: "hh:mm:ss".
     */
    public String getTimeString() {
        Calendar calendar = getTimeCalendar();
        if (calendar == null) {
            return "00" + SEPARATOR + "00" + SEPARATOR + "00";
        }

        // These parts are zero-padded to two digits, so 9:05:00 comes back as "09:05:00", as the
        // getHour, getMinute and getSecond methods also pad.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        return (hour < 10 ? "0" : "") + hour + SEPARATOR +
            (minute < 10 ? "0" : "") + minute + SEPARATOR +
            (second < 10 ? "0" : "") + second;
    }

    /**
     * Get the hour (0..23).
     * 
     * @return The hour (0..23).
     */
    public int getHourInt() {
        Calendar calendar = getTimeCalendar();
        if (calendar == null) {
            return 0;
        }

        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Get the minute (0..59).
     * 
     * @return The minute (0..59).
     */
    public int getMinuteInt() {
        Calendar calendar = getTimeCalendar();
        if (calendar == null) {
            return 0;
        }

        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Get the second (0..59).
     * 
     * @return The second (0..59).
     */
    public int getSecondInt() {
        Calendar calendar = getTimeCalendar();
        if (calendar == null) {
            return 0;
        }

        return calendar.get(Calendar.SECOND);
    }

    /**
     * Get the hour string (00..23).
     * 
     * @return The hour string (00..23).
     */
    public String getHour() {
        String hour = String.valueOf(getHourInt());
        if (hour.length() < 2) {
            hour = "0" + hour;
        }

        return hour;
    }

    /**
     * Get the minute string (00..59).
     * 
     * @return The minute string (00..59).
     */
    public String getMinute() {
        String minute = String.valueOf(getMinuteInt());
        if (minute.length() < 2) {
            minute = "0" + minute;
        }

        return minute;
    }

    /**
     * Get the second string (00..59).
     * 
     * @return The second string (00..59).
     */
    public String getSecond() {
        String second = String.valueOf(getSecondInt());
        if (second.length() < 2) {
            second = "0" + second;
        }

        return second;
    }

    /**
     * Set the date.
     * 
     * @param date
     *            The date.
     * @param isInitialize
     *            If it is initialized.
     */
    public void setTime(Date date, boolean isInitialize) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
            cal.get(Calendar.SECOND), isInitialize);
    }

    /**
     * Set the time in hh:mm:ss format.
     * 
     * @param hour
     *            The hour numeric text string.
     * @param minute
     *            The minute numeric text string.
     * @param second
     *            The second numeric text string.
     * @param isInitialize
     *            If it is initialized.
     */
    public void setTime(String hour, String minute, String second,
        boolean isInitialize) {
        // Only strings shorter than two characters are padded. Values that are out of range or too
        // long go into the text unchanged.
        if (hour.length() < 2) {
            hour = "0" + hour;
        }
        if (minute.length() < 2) {
            minute = "0" + minute;
        }
        if (second.length() < 2) {
            second = "0" + second;
        }

        super.setText(hour + SEPARATOR + minute + SEPARATOR + second);
        if (isInitialize) {
            // With isInitialize set, the new value becomes the unchanged baseline, so a later
            // setText goes through the parse-and-normalise path.
            resetDataStatus(false);
        }
    }

    /**
     * Set the time in hh:mm:ss format.
     * 
     * @param hour
     *            The hour numeric.
     * @param minute
     *            The minute numeric.
     * @param second
     *            The second numeric.
     * @param isInitialize
     *            If it is initialized.
     */
    public void setTime(int hour, int minute, int second, boolean isInitialize) {
        setTime(String.valueOf(hour), String.valueOf(minute),
            String.valueOf(second), isInitialize);
    }

    /**
     * Set a text string.
     * 
     * @param text
     *            A text.
     */
    public void setText(String text) {
        // Once the user has edited the field, the text is stored as it stands. Before that, it is
        // parsed and rewritten in two-digit form, and any text that fails to parse becomes
        // 00:00:00.
        if (isDataChanged()) {
            super.setText(text);
        } else {
            try {
                Date date = dateFormat.parse(text);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                setTime(calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND),
                    false);
            } catch (ParseException ex) {
                setTime(0, 0, 0, false);
            }
        }
    }

    /**
     * Override processKeyEvent
     * 
     * @param e
     *            A key event.
     */
    protected void processKeyEvent(KeyEvent e) {
        String prevText = getText();

        super.processKeyEvent(e);

        // The parent handles every event first. The checks below run only on KEY_PRESSED.
        if (e.getID() != KeyEvent.KEY_PRESSED) {
            return;
        }

        if (e.getKeyCode() == KeyEvent.VK_DELETE) { // has been handled by parent
            e.consume();
            return;
        }

        // When the field is empty, a single digit starts a time such as "5" becoming "05:00:00",
        // and the caret is left after the digit.
        if (prevText == null || prevText.length() < 1) {
            char ch = e.getKeyChar();
            if (ch >= '0' && ch <= '9') {
                setTime(String.valueOf(ch), "0", "0", false);
                setCaretPosition(1);
                return;
            }
            return;
        }

        try {
            String curText = getText();
            dateFormat.parse(curText);
            // When the edited text parses and has no spaces, prevText is set to null so the edit
            // is kept. Text with spaces is normalised by turning the spaces into zeros. Text that
            // fails to parse restores the previous value.
            if (curText.indexOf(' ') < 0) { // No space unit is accepted.
                prevText = null;
            } else {
                prevText = curText.replace(' ', '0');
            }
        } catch (ParseException ex) {
            // invalid input: the previous text is restored below
        }

        if (prevText != null) {
            int caretPos = getCaretPosition();
            super.setText(prevText);
            setCaretPosition(caretPos);
        }
    }

    /**
     * Construct a time field with a default of 00:00:00.
     */
    public TimeEdit1() {
        super("00" + SEPARATOR + "00" + SEPARATOR + "00");
        // This must follow super(...), because the field initialiser creates dateFormat as
        // lenient.
        dateFormat.setLenient(false);
    }

    /**
     * Construct a time field with the specified time value.
     * 
     * @param hour
     *            The hour numeric.
     * @param minute
     *            The minute numeric.
     * @param second
     *            The second numeric.
     */
    public TimeEdit1(int hour, int minute, int second) {
        this();
        setTime(hour, minute, second, true);
    }

    /**
     * Construct a time field with the specified time value.
     * 
     * @param hour
     *            The hour numeric text string.
     * @param minute
     *            The minute numeric text string.
     * @param second
     *            The second numeric text string.
     */
    public TimeEdit1(String hour, String minute, String second) {
        this();
        setTime(hour, minute, second, true);
    }
}
