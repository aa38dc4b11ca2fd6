/*
 * Splits one device log line into a timestamp, a message type and the text after it. The
 * constructor swallows any parse failure, so a short or malformed line leaves time null; Syslog
 * reads that as a continuation line and joins it with appendMsg. The log omits the year, so
 * parseDate takes it from the supplied system time.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.syslog;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SyslogMsg {
    public static final String MSG_DELIMITER = ":";

    public Date time;
    public String msgType;
    public String msgStr;

    static final int DATE_FIELD_LENGTH = 20;

    public SyslogMsg(String msg, Date systemTime) {
        try {
            parse(msg, systemTime);
        }
        catch(Throwable e) {
            if(Env.showInternalExceptions) {
                Log.printStackTrace(e);
            }
        }
    }
    
    void appendMsg(String str) {
        msgStr = msgStr + '\n' + str;
    }
    
    /**
     * For "Jan 05 12:34:56.789: %PKI-6-X: text" dateStr is the first 20 characters (the parser
     * ignores the trailing ':'), the rest starts at offset 21, msgType becomes "PKI-6-X" and
     * msgStr " text"; without a fraction the date field and the offset both shrink by four.
     */
    void parse(String msg, Date systemTime) {
        int dateOffset = 21, startIdx = 0;
        if(msg.charAt(0) == '*') {
            startIdx ++;
        }
        String dateStr = msg.substring(startIdx, DATE_FIELD_LENGTH);
        if(dateStr.indexOf('.') == -1) {
            dateStr = dateStr.substring(0, DATE_FIELD_LENGTH-4);
            dateOffset -= 4;
        }
        // time is set before the type split, so a line whose date parses but has no later ':'
        // keeps its time while msgType and msgStr stay null.
        time = parseDate(dateStr, systemTime);
        msg = msg.substring(dateOffset);
        int idx = msg.indexOf(MSG_DELIMITER);
        msgType = msg.substring(0, idx);
        msgStr = msg.substring(idx + 1);
        if(msgType.startsWith("%")) {
            msgType = msgType.substring(1);
        }
    }
    
    Date parseDate(String dateStr, Date systemTime) {
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd HH:mm:ss.S", DMHelper.getDateFormatSymbols());
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            Calendar cal = Calendar.getInstance();
            cal.setTime(systemTime);
            int year = cal.get(Calendar.YEAR);

            if(dateStr.indexOf('.') == -1) {
                formatter = new SimpleDateFormat("MMM dd HH:mm:ss", DMHelper.getDateFormatSymbols());
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            }
            date = formatter.parse(dateStr);
            cal = Calendar.getInstance();
            cal.setTime(date);
            // The parsed date carries no year of its own; this swaps in the year of systemTime.
            cal.set(Calendar.YEAR, year);
            date = cal.getTime();
        }
        catch(Exception ex) {
            if(Env.showInternalExceptions) {
                Log.printStackTrace(ex);
            }
            date = null;
        }
        return date;
    }

    public String toString() {
        if(time != null) {
            return time.toString() + ": " + msgType + ": " + msgStr;
        }
        return msgStr;
    }
}
