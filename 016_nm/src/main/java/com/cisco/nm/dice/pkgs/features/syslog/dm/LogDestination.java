/*
 * Models one syslog destination: its type, minimum severity and enabled flag. populate reads these
 * from parsed "logging" commands, and generateNewCmds turns them back into command values, or
 * generateModifyCmds does so against a backup copy. create looks up the class for a type in the
 * static label map, builds it through its no-argument constructor and then calls setDstType, so
 * console and monitor start at debugging. The size and server accessors give neutral answers here
 * and are the points subclasses such as BufferLog and HostLog can override.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/***
 * This is a base class for all the Logging destinations.
 */
public class LogDestination implements Serializable {

    LogDstType _dstType;
    Severity _severity;
    boolean _isEnabled;
    /**
     * Keyed by LogDstType label; each value is a Class object that create instantiates
     * reflectively.
     */
    static Hashtable _logDstMap = new Hashtable();

    // Maps each destination label to the class that models it.
    static {
        _logDstMap.put(LogDstType.console.getLabel(), LogDestination.class);
        _logDstMap.put(LogDstType.monitor.getLabel(), LogDestination.class);
        _logDstMap.put(LogDstType.buffered.getLabel(), BufferLog.class);
        _logDstMap.put(LogDstType.trap.getLabel(), HostLog.class);
    }

    /**
     * Starts enabled; type and severity stay null until set, as create does through setDstType.
     */
    public LogDestination() {
        _isEnabled = true;
    }

    /**
     * Unlike the no-argument constructor, leaves _isEnabled at Java's default of false.
     */
    public LogDestination(LogDstType logDstType, Severity severity) {
        _dstType = logDstType;
        _severity = severity;
    }

    public LogDestination cloneModel() {
        return null;
    }

    public void setDstType(LogDstType logDstType) {
        // Only console and monitor get a severity here (debugging); other types keep their current
        // severity.
        switch (logDstType.getValue()) {
            case LogDstType.monitor_Val:
            case LogDstType.console_Val:
                _severity = Severity.debugging;
                break;
        }
        _dstType = logDstType;
    }

    public static LogDestination create(LogDstType logDstType) throws Exception {
        // A label missing from _logDstMap gives a null class and a NullPointerException on the
        // next line.
        Class logDestClass = (Class) _logDstMap.get(logDstType.getLabel());
        // newInstance needs an accessible no-argument constructor in the mapped class.
        LogDestination logDest = (LogDestination) logDestClass.newInstance();
        logDest.setDstType(logDstType);
        return logDest;
    }

    public void populate(CmdValues cmd) {
        // The no form turns the destination off; a plain command does not turn it back on.
        if (cmd.isNoCmd()) {
            _isEnabled = false;
        }
        if (cmd.containsKey("LEVEL")) {
            // An unknown label makes lookupEnum return null, which is stored as the severity.
            _severity = Severity.lookupEnum(cmd.getValue("LEVEL"));
        }
    }

    public void generateNewCmds(ConfigValues cfgs) {
        CmdValues cmd = null;
        // Emits the bare destination first and then the one carrying LEVEL, whatever the enabled
        // flag says.
        cmd = new CmdValues("logging");
        cmd.addValue(_dstType.getLabel(), _dstType.getLabel());
        cmd.setAction(1);
        cfgs.addCmdValues(cmd);
        cmd = new CmdValues("logging");
        cmd.addValue(_dstType.getLabel(), _dstType.getLabel());
        cmd.addValue("LEVEL", _severity.getLabel());
        cmd.setAction(1);
        cfgs.addCmdValues(cmd);
    }

    public void generateModifyCmds(ConfigValues cfgs, LogDestination backup) {
        CmdValues cmd = null;
        // Action 1 is used when the destination is now enabled and 2 when it is now disabled.
        if (backup._isEnabled != _isEnabled) {
            cmd = new CmdValues("logging");
            cmd.addValue(_dstType.getLabel(), _dstType.getLabel());
            if (_isEnabled)
                cmd.setAction(1);
            else
                cmd.setAction(2);
            cfgs.addCmdValues(cmd);
        }
        // A disabled destination gets no level command, even if its severity changed.
        if (!isEnabled())
            return;
        // Compares numeric values: backup warnings (8) against current errors (5) emits one
        // command with LEVEL "errors".
        if (backup._severity.getValue() != _severity.getValue()) {
            cmd = new CmdValues("logging");
            cmd.addValue(_dstType.getLabel(), _dstType.getLabel());
            cmd.addValue("LEVEL", _severity.getLabel());
            cmd.setAction(1);
            cfgs.addCmdValues(cmd);
        }
    }

    public LogDstType getDstType() {
        return _dstType;
    }

    public int getSize() {
        return 0;
    }

    public void setSize(Integer i) throws DiceException {
    }

    public IPAddress[] getServerIPs() {
        return null;
    }

    public Vector getServerIPVec() {
        return null;
    }


    public boolean containsServerIP(IPAddress ip) {
        return false;
    }

    public Severity getSeverity() {
        return _severity;
    }

    public void setSeverity(Severity severity) {
        _severity = severity;
    }

    public boolean isEnabled() {
        return _isEnabled;
    }

    public void setEnabled(boolean b) {
        _isEnabled = b;
    }

    public void setServerIPs(Vector v) {

    }

    /**
     * The three parts are appended with no separator between them.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ENABLED:\t" + _isEnabled);
        buf.append("DEST TYPE:\t" + _dstType.getDescr());
        buf.append("Severity:\t" + _severity.getDescr());
        return buf.toString();
    }
}
