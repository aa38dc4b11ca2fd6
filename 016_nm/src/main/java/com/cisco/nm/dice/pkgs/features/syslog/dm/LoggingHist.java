/*
 * Holds the logging history settings, buffer size and severity, which default to 1 and warnings.
 * populate reads them from a parsed command. generateNewCmds emits commands only for settings that
 * differ from those defaults, and generateModifyCmds only for settings that differ from a backup
 * copy, each as a "logging history" command.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class LoggingHist implements Serializable {
    int _size;
    Severity _severity;

    public LoggingHist() {
        _size = 1;
        // These defaults are the baseline generateNewCmds compares against.
        _severity = Severity.warnings;
    }

    public LoggingHist cloneModel() {
        try {
            // Returns null if the deep clone throws.
            return (LoggingHist) Cloner.deepClone(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void populate(CmdValues cmd) {
        // The size keyword marks the command, but the number itself is under "val"; a non-numeric
        // value throws NumberFormatException.
        if (cmd.containsKey("size")) {
            _size = Integer.parseInt(cmd.getValue("val"));
        }
        if (cmd.getValue("LEVEL") != null) {
            _severity = Severity.lookupEnum(cmd.getValue("LEVEL"));
        }
    }

    public void generateNewCmds(ConfigValues cfgs) {
        CmdValues cmd = null;
        // Size 1 with warnings emits nothing; size 50 with errors emits two commands.
        if (_size != 1) {
            cmd = new CmdValues("logging");
            cmd.addValue("history", "history");
            cmd.addValue("size", "size");
            cmd.addValue("val", "" + _size);
            cmd.setAction(1);
            cfgs.addCmdValues(cmd);
        }
        if (_severity.getValue() != Severity.warnings_Val) {
            cmd = new CmdValues("logging");
            cmd.addValue("history", "history");
            cmd.addValue("LEVEL", _severity.getLabel());
            cmd.setAction(1);
            cfgs.addCmdValues(cmd);
        }
    }

    public void generateModifyCmds(ConfigValues cfgs, LoggingHist backup) {
        CmdValues cmd = null;
        // Size and level are checked separately, so changing both yields two commands.
        if (_size != backup._size) {
            cmd = new CmdValues("logging");
            cmd.addValue("history", "history");
            cmd.addValue("size", "size");
            cmd.addValue("val", "" + _size);
            cmd.setAction(1);
            cfgs.addCmdValues(cmd);
        }
        if (_severity.getValue() != backup._severity.getValue()) {
            cmd = new CmdValues("logging");
            cmd.addValue("history", "history");
            cmd.addValue("LEVEL", _severity.getLabel());
            cmd.setAction(1);
            cfgs.addCmdValues(cmd);
        }
    }

    public int getSize() {
        return _size;
    }

    /**
     * No range check here; validation happens only through setSize(Integer).
     */
    public void setSize(int i) {
        _size = i;
    }

    public void validateHistorySize(int i) throws DiceException {
        // Accepts 0 to 500 inclusive: 500 passes, 501 throws.
        if (i < 0 || i > 500) {
            String exMsg = "Please enter a valid value for Log Size.";
            throw new DiceException(exMsg);
        }
    }

    /**
     * Rejects before assigning, so a null or out-of-range value leaves _size unchanged.
     */
    public void setSize(Integer i) throws DiceException {
        if (i == null) {
            String exMsg = "Please enter a valid value for Log Size.";
            throw new DiceException(exMsg);
        }
        validateHistorySize(i.intValue());
        _size = i.intValue();
    }


    public Severity getSeverity() {
        return _severity;
    }

    public void setSeverity(Severity severity) {
        _severity = severity;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Severity:\t" + _severity.getDescr());
        buf.append("Size:\t" + _size);
        return buf.toString();
    }
}
