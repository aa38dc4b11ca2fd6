/*
 * Reads a device's log through a command service, keeps each timestamped entry, and filters the
 * kept entries by time and message type. getSyslog creates an instance and calls updateFromDevice,
 * which sends "show log" (optionally narrowed by an include filter) and passes the text to
 * parseLog. parseLog appends to _syslogMsgs, which getMessages and print later read. Lines whose
 * timestamp does not parse are joined to the entry before them.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.syslog;

import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class Syslog {
    static final String SYSLOG_CMD = "show log";

    /**
     * Grows with every parse and is never cleared, so two updateFromDevice calls keep both sets of
     * entries.
     */
    Vector _syslogMsgs = new Vector();
    CmdSvc _cmdSvc;

    public Syslog(CmdSvc cmdSvc) {
        _cmdSvc = cmdSvc;
    }

    /**
     * A null startTime skips the time filter and a null msgTypes skips the type filter, but an
     * empty msgTypes array matches nothing and yields an empty result.
     */
    public SyslogMsg[] getMessages(Date startTime, String[] msgTypes) {
        Vector mesgs = new Vector();
        SyslogMsg msg = null;
        if (startTime != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(startTime);
            // Thirty seconds of slack: for a startTime of 10:00:30 the cutoff is 10:00:00, and
            // since after() is strict a message stamped exactly 10:00:00 still passes.
            cal.add(Calendar.SECOND, -30);
            startTime = cal.getTime();
        }
        for (int idx = 0; idx < _syslogMsgs.size(); idx++) {
            msg = (SyslogMsg)_syslogMsgs.elementAt(idx);
            if (msg.time == null) {
                continue;
            }
            if (startTime != null && startTime.after(msg.time)) {
                continue;
            }
            if(msgTypes == null) {
                mesgs.addElement(msg);
                continue;
            }
            int idx2 = 0;
            for (; idx2 < msgTypes.length; idx2++) {
                // Substring match, so "PKI" also matches a type such as "PKI-6-X"; the break on
                // the first hit leaves idx2 below msgTypes.length.
                if (msg.msgType != null && msg.msgType.indexOf(msgTypes[idx2]) != -1) {
                    break;
                }
            }
            if (idx2 != msgTypes.length) {
                mesgs.addElement(msg);
            }
        }
        SyslogMsg[] msgArr = new SyslogMsg[mesgs.size()];
        mesgs.toArray(msgArr);
        return msgArr;
    }

    public SyslogMsg[] getMessages(String[] msgTypes) {
        return getMessages(null, msgTypes);
    }

    void updateFromDevice(String[] msgTypes, Date systemTime) {
        StringBuffer filter = null;
        String cmd = SYSLOG_CMD;
        // For {"PKI","CRYPTO"} the command becomes "show log | include PKI|CRYPTO"; a null or
        // empty array sends plain "show log".
        if(msgTypes != null && msgTypes.length > 0) {
            filter = new StringBuffer();
            filter.append(" | include ");
            for(int idx = 0; idx < msgTypes.length; idx++) {
                if(idx != 0) {
                    filter = filter.append('|');
                }
                filter = filter.append(msgTypes[idx]);
            }
        }
        if(filter != null) {
            cmd = cmd + filter.toString();
        }
        try {
            String log = sendExecCommand(cmd);
            parseLog(log, systemTime);
        }
        catch(Exception ex) {
            // Fetch and parse failures are only logged, and the entries collected so far stay in
            // place.
            Log.printStackTrace(ex);
        }
    }

    /**
     * Lines before the first timestamped one have no entry to join and are dropped.
     */
    void parseLog(String log, Date systemTime) throws Exception {
        BufferedReader reader = new BufferedReader(new StringReader(log));
        String line = null;
        SyslogMsg msg = null, lastMsg = null;
        while((line = reader.readLine()) != null) {
            msg = new SyslogMsg(line, systemTime);
            if(msg.time != null) {
                _syslogMsgs.addElement(msg);
                lastMsg = msg;
            }
            else if(lastMsg != null) {
                lastMsg.appendMsg(line);
            }
        }
    }

    String sendExecCommand(String cmd) throws Exception {
        Response resp = _cmdSvc.send(cmd);
        if(resp != null) {
            return resp.data;
        }
        return null;
    }

    public static Syslog getSyslog(CmdSvc cmdSvc, String[] msgTypes, Date systemTime) {
        Syslog syslog = new Syslog(cmdSvc);
        syslog.updateFromDevice(msgTypes, systemTime);
        return syslog;
    }

    public void print() {
        Log.println("----- Syslog Messages -----");
        for(int idx = 0; idx < _syslogMsgs.size(); idx++) {
            Log.println(((SyslogMsg)_syslogMsgs.elementAt(idx)).toString());
        }
    }
}
