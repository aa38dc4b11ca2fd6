/*
 * Holds the spanning-tree settings of a bridge, starting from the defaults assigned in init.
 * populate fills the fields from parsed running-configuration commands, and the setters change
 * them only after a null and range check. generateModifyCmds compares this copy with another and
 * adds one bridge command to the delivery for each field that differs. cloneModel returns an
 * independent deep copy.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class BridgeParams implements Serializable {
    /**
     * Values come from init or populate, neither of which applies the range checks the setters
     * enforce.
     */
    boolean _stpEnabled;
    int _agingTime;
    boolean _bpduGuard;
    int _fwdTime;
    int _helloTime;
    int _maxAge;
    int _priority;
    
    public BridgeParams() {
        init();
    }
    
    /**
     * Resets every field to its default; forward time 4 and maximum age 6 are the lowest values
     * their setters accept.
     */
    public void init() {
       _stpEnabled = true;
       _agingTime = 300;
       _bpduGuard = false;
       _fwdTime = 4;
       _helloTime = 1;
       _maxAge = 6;
       _priority = 32768;
    }
    
    /**
     * Copies through Cloner.deepClone; if that throws, the stack trace is printed and null is
     * returned, so callers must be ready for a null result.
     */
    public BridgeParams cloneModel() {
        BridgeParams b = null;
        try {
            b = (BridgeParams)Cloner.deepClone(this);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return b;
    }
    
    /**
     * Applies at most one setting per command: the else-if chain stops at the first key present,
     * checked in field order. Spanning tree reads the value key while the others read val, and
     * only disabled or enabled respectively changes those two flags, so a command never turns
     * spanning tree back on or bpdu guard off. A non-numeric val makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void populate(CmdValues c) {
        if (c.containsKey("spanning-tree") && c.getValue("value").equals("disabled")) {
            _stpEnabled = false;
        } else if (c.containsKey("aging-time")) {
            _agingTime = Integer.parseInt(c.getValue("val"));
        } else if (c.containsKey("bpdu-guard") && c.getValue("val").equals("enabled")) {
            _bpduGuard = true;
        } else if (c.containsKey("forward-time")) {
            _fwdTime = Integer.parseInt(c.getValue("val"));
        } else if (c.containsKey("hello-time")) {
            _helloTime = Integer.parseInt(c.getValue("val"));
        } else if (c.containsKey("max-age")) {
            _maxAge = Integer.parseInt(c.getValue("val"));
        } else if (c.containsKey("priority")) {
            _priority = Integer.parseInt(c.getValue("val"));
        }
    }
    
    /**
     * For each field that differs from b2, in field order, adds a bridge command carrying this
     * object's value with action 1; equal fields add nothing. For example, aging time 600 here
     * against 300 in b2 adds bridge aging-time val 600. b2 must not be null.
     */
    public void generateModifyCmds(ConfigValues confValues, BridgeParams b2 ) {
        CmdValues cv = null;
        if (b2._stpEnabled != this._stpEnabled) {
            cv = new CmdValues("bridge");
            cv.addValue("spanning-tree", "spanning-tree");
            // Sent as enabled or disabled under the value key, the same key populate reads for
            // spanning tree.
            if (_stpEnabled) {
                cv.addValue("value", "enabled");
            } else {
                cv.addValue("value", "disabled");
            }
            cv.setAction(1);
            confValues.addCmdValues(cv);
        }
        if (b2._agingTime != this._agingTime) {
            cv = new CmdValues("bridge");
            cv.addValue("aging-time", "aging-time");
            // The empty-string prefix turns the int into its decimal text, e.g. 600 becomes "600".
            cv.addValue("val", "" + this._agingTime);
            cv.setAction(1);
            confValues.addCmdValues(cv);
        }
        if (b2._bpduGuard != this._bpduGuard) {
            cv = new CmdValues("bridge");
            cv.addValue("bpdu-guard", "bpdu-guard");
            if (_bpduGuard) {
                cv.addValue("val", "enabled");
            } else {
                cv.addValue("val", "disabled");
            }
            cv.setAction(1);
            confValues.addCmdValues(cv);
        }
        if (b2._fwdTime != this._fwdTime) {
            cv = new CmdValues("bridge");
            cv.addValue("forward-time", "forward-time");
            cv.addValue("val", "" + this._fwdTime);
            cv.setAction(1);
            confValues.addCmdValues(cv);
        }
        if (b2._helloTime != this._helloTime) {
            cv = new CmdValues("bridge");
            cv.addValue("hello-time", "hello-time");
            cv.addValue("val", "" + this._helloTime);
            cv.setAction(1);
            confValues.addCmdValues(cv);
        }
        if (b2._maxAge != this._maxAge) {
            cv = new CmdValues("bridge");
            cv.addValue("max-age", "max-age");
            cv.addValue("val", "" + this._maxAge);
            cv.setAction(1);
            confValues.addCmdValues(cv);
        }
        if (b2._priority != this._priority) {
            cv = new CmdValues("bridge");
            cv.addValue("priority", "priority");
            cv.addValue("val", "" + this._priority);
            cv.setAction(1);
            confValues.addCmdValues(cv);
        }
    }
    
    public int getAgingTime() {
        return _agingTime;
    }
    
    /**
     * Rejects null with the same message as the range check, then delegates to the int overload.
     */
    public void setAgingTime(Integer i) throws DiceException {
        if (i == null) {
            throw new DiceException("Invalid bridge aging time. " +
                "\nA valid bridge aging time value is a number from 10 to 1000000.");
        }
        setAgingTime(i.intValue());
    }
    
    public void setAgingTime(int i) throws DiceException {
        // Inclusive range: 10 and 1000000 are accepted, while 9 throws and leaves the current
        // aging time unchanged.
        if ((i < 10) || (i > 1000000)) {
            throw new DiceException("Invalid bridge aging time. " +
            "\nA valid bridge aging time value is a number from 10 to 1000000.");            
        }
        _agingTime = i;
    }
    
    public boolean isBPDUGuard() {
        return _bpduGuard;
    }
    
    public void setBPDUGuard(boolean b) {
        _bpduGuard = b;
    }
    
    public boolean isEnabled() {
        return _stpEnabled;
    }
    
    public void setEnabled(boolean b) {
        _stpEnabled = b;
    }
    
    public int getFwdTime() {
        return _fwdTime;
    }
    
    public void setFwdTime(Integer i) throws DiceException {
        if (i == null) {
            throw new DiceException("Invalid bridge forward time. " +
                "\nA valid bridge forward time value is a number from 4 to 30.");
        }
        setFwdTime(i.intValue());
    }
    
    public void setFwdTime(int i) throws DiceException {
        // Inclusive 4 to 30; a rejected value leaves the previous forward time in place.
        if ((i < 4) || (i > 30)) {
            throw new DiceException("Invalid bridge forward time. " +
            "\nA valid bridge forward time value is a number from 4 to 30.");            
        }
        _fwdTime = i;
    }
    
    public int getHelloTime() {
        return _helloTime;
    }
    
    /**
     * Null throws before unboxing, so a missing value never reaches the int overload.
     */
    public void setHelloTime(Integer i) throws DiceException {
        if (i == null) {
            throw new DiceException("Invalid bridge hello time. " +
                "\nA valid bridge hello time value is a number from 1 to 10.");
        }
        setHelloTime(i.intValue());
    }
    
    public void setHelloTime(int i) throws DiceException {
        if ((i < 1) || (i > 10)) {
            throw new DiceException("Invalid bridge hello time. " +
            "\nA valid bridge hello time value is a number from 1 to 10.");            
        }
        _helloTime = i;
    }
    
    public int getMaxAge() {
        return _maxAge;
    }
    
    public void setMaxAge(Integer i) throws DiceException {
        if (i == null) {
            throw new DiceException("Invalid bridge maximum age. " +
                "\nA valid bridge maximum age value is a number from 6 to 40.");
        }
        setMaxAge(i.intValue());
    }
    
    public void setMaxAge(int i) throws DiceException {
        // Inclusive 6 to 40, so the default of 6 is the smallest accepted maximum age.
        if ((i < 6) || (i > 40)) {
            throw new DiceException("Invalid bridge maximum age. " +
            "\nA valid bridge maximum age value is a number from 6 to 40.");            
        }
        _maxAge = i;
    }
    
    public int getPriority() {
        return _priority;
    }
    
    public void setPriority(Integer i) throws DiceException {
        if (i == null) {
            throw new DiceException("Invalid bridge priority. " +
                "\nA valid bridge priority is a value is a number from 0 to 65535.");
        }
        setPriority(i.intValue());
    }
    
    public void setPriority(int i) throws DiceException {
        // Accepts 0 through 65535 inclusive; the default 32768 lies inside this range.
        if ((i < 0) || (i > 65535)) {
            throw new DiceException("Invalid bridge priority. " +
            "\nA valid bridge priority is a value is a number from 0 to 65535.");            
        }
        _priority = i;
    }
    
    /**
     * Prints two fields per line separated by a tab; for the defaults the first line is Spanning
     * Tree:true, a tab, then Aging Time:300. Bridge.toString places this text before the port
     * table.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Spanning Tree:" + _stpEnabled);
        buf.append("\tAging Time:" + _agingTime);
        buf.append("\nBPDU Guard:" + _bpduGuard);
        buf.append("\tFwd Time:" + _fwdTime);
        buf.append("\nHello time:" + _helloTime);
        buf.append("\tMax Age:" + _maxAge);
        buf.append("\nPriority:" + _priority);
        return buf.toString();
    }
}
