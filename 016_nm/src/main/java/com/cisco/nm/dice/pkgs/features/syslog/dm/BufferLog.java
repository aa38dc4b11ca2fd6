/*
 * Models the buffered logging destination, which starts enabled at informational severity with a
 * size of 4096. populate takes its state from a parsed logging command. The state is turned back
 * into logging commands, either all at once in generateNewCmds or, in generateModifyCmds, only
 * when the size differs from a backup copy. Both generators first let the base class emit its own
 * commands.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.syslog.Constants;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class BufferLog extends LogDestination 
    implements  Serializable {
    
    int _size;

    public BufferLog() {
        super(LogDstType.buffered, Severity.informational);
        _isEnabled = true;
        _size = 4096;
    }

    public LogDestination cloneModel() {
        try {
            // Returns null instead of throwing if the deep copy fails, so callers must check the
            // result.
            return (BufferLog)Cloner.deepClone(this);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void populate(CmdValues cmd) {
        // A "no" command only clears the enabled flag; any LEVEL or SIZE values in the same
        // command are still read below.
        if (cmd.isNoCmd()) {
            _isEnabled = false;
        }
        if (cmd.containsKey("LEVEL")) {
            _severity = Severity.lookupEnum(cmd.getValue("LEVEL"));
        }
        if (cmd.containsKey("SIZE")) {
            // A SIZE that is not a decimal integer makes parseInt throw NumberFormatException out
            // of populate.
            _size = Integer.parseInt(cmd.getValue("SIZE"));
        }                                                                              
    }

    public void generateNewCmds(ConfigValues cfgs) {
        super.generateNewCmds(cfgs);

        CmdValues cmd = new CmdValues("logging");
        cmd.addValue(_dstType.getLabel(), _dstType.getLabel());
        cmd.addValue("SIZE", "" + _size);
        cmd.setAction(1);
        cfgs.addCmdValues(cmd);
    }

    public void generateModifyCmds(ConfigValues cfgs, LogDestination backup) {
        super.generateModifyCmds(cfgs, backup);
        CmdValues cmd = null;
        // When disabled, only the base class commands are produced and a changed size is not sent.
        // For example, a backup of 4096 and a current size of 8192 yields a SIZE 8192 command only
        // while enabled.
        if(!isEnabled()) return;
	if (backup.getSize() != _size) {
	    cmd = new CmdValues("logging");
	    cmd.addValue(_dstType.getLabel(), _dstType.getLabel());
	    cmd.addValue("SIZE", "" + getSize());
            cmd.setAction(1);
	    cfgs.addCmdValues(cmd);
	}
    }

    public int getSize() {
        return _size;
    }

    /**
     * Unlike the Integer overload, this setter accepts any int, negatives included.
     */
    public void setSize(int i) {
        _size = i;
    }

    /**
     * Null or a negative size is rejected with BUFFERSIZE_INVALID_MSG.
     */
    public void setSize(Integer i) throws DiceException{
	if(i == null){
	    throw new DiceException(Constants.BUFFERSIZE_INVALID_MSG);	
	}
	else{
            // Zero is accepted; only negative values reach the exception.
            if(i.intValue() < 0 || i.intValue() > Integer.MAX_VALUE){
		throw new DiceException(Constants.BUFFERSIZE_INVALID_MSG);	
            }else{
		_size = i.intValue();
            }
	}
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ENABLED:\t" + _isEnabled);
        buf.append("DEST TYPE:\t" + _dstType.getDescr());
        buf.append("Severity:\t" + _severity.getDescr());
        buf.append("Size:\t" + _size);
        return buf.toString();
    }
}
