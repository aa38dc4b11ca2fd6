/*
 * Base class for operations that change session state and can be undone. Each one carries an
 * invoke command, a revert command, a device id and a platform. Subclasses supply revert, and
 * equals treats two ops as the same change when those four values match. The prompt field is left
 * for subclasses to fill after invoking.
 */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

abstract class OpStateChange extends Op
{
    String _invokeCmd = "";
    String _revertCmd = "";
    String _deviceId;
    Platform _platform;
    String _prompt = "";

    protected static LogWrapper log; 

    OpStateChange(int id, String invokeCmd, String revertCmd,
                  String deviceId, Platform platform)
    {
        log = LogWrapper.instance(this) ;

        if ( Env._trace == true ) {
            log.trace("In OpStateChange constructor");
        }
        _id = id;
        _invokeCmd = invokeCmd;
        _revertCmd = revertCmd;
        _platform = platform;
        _deviceId = deviceId;
    }

    /**
     * Leaves both commands empty for subclasses such as OpConnect, which set or ignore them
     * themselves.
     */
    OpStateChange(int id, String deviceId, Platform platform){
        this(id, "", "", deviceId, platform);
    }

    /**
     * For example, id 3, invoke "enable 15", revert "disable 1", platform IOS and device "r1" give
     * <CmdSvc:3>:"enable 15"/"disable 1":IOS:r1.
     */
    public String toString()
    {
        String s = "";
        s += "<CmdSvc:" + _id + ">:";
        s += "\"" + _invokeCmd + "\"";
        s += "/";
        s += "\"" + _revertCmd + "\"";
        s += ":" + _platform + ":" + _deviceId;
        return s;
    }

    abstract Response revert(Session session) throws CmdSvcException;

    /**
     * The id is not compared. Fields are checked in the order invoke command, revert command,
     * device id and platform, the last by identity since Platform.equals is ==.
     */
    boolean equals(Op op)
    {
        if ( Env._trace == true ) log.trace("In OpStateChange.equals()");
        if ( Env._ver == true ) log.verbose(
			"***\n" +
			"\tIn OpStateChange.equals()\n" +
			"***");

        if (!(op instanceof OpStateChange) ) {
            if ( Env._dbg == true ) log.debug(
				"Not an OpStateChange: NOT equal");

            return false;
        }

        OpStateChange opsc = (OpStateChange)op;

        if ( !_invokeCmd.equals(opsc._invokeCmd) ) {
            if ( Env._ver == true ) log.verbose(
				"invokeCmd does not match, OpStateChange " +
	      		"objects not equal");
            return false;
        }
        if ( !_revertCmd.equals(opsc._revertCmd))    {
            if ( Env._ver == true ) log.verbose(
				"revertCmd does not match, OpStateChange " +
	      		"objects not equal");
            return false;
        }
        if ( !_deviceId.equals(opsc._deviceId) )    {
            if ( Env._ver == true ) log.verbose(
				"deviceId does not match, OpStateChange " +
	      		"objects not equal");
            return false;
        }

        if ( !_platform.equals(opsc._platform) ) {
            if ( Env._ver == true ) log.verbose(
				"platform does not match, OpStateChange " +
	      		"objects not equal");
            return false;
        }

        return true;
    }

} // OpStateChange
