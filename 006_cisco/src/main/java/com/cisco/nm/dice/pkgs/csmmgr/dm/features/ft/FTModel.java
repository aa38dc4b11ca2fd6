/*
 * Holds the fault-tolerance settings of the content switching module and turns edits to them into
 * configuration commands. init waits for the Containment model, then queues one show-run request.
 * accept scans the replies for this slot's module block and fills the fields through parse. Once
 * the stream ends, the model becomes CONSTRUCTED. generateDelivery compares the fields with the
 * _backup snapshot and appends the commands needed: action 1 where a value is set, action 2 where
 * it is removed.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class FTModel extends ModelController implements ShowRunResponseHandlerIf, Serializable {

    /**
     * Every field of _backup is read by generateDelivery, so it must be assigned before that call.
     * Being transient, it is not serialized.
     */
    public transient FTModel _backup;
    int _groupId;
    int _vlanId;
    int _failoverTime ;
    int _heartbeatTime;
    int _priority;
    boolean _preempt;
	String _failoverStatus;	
    boolean _isFtEnabled = false;
	
	/**
	 * Group and VLAN 0 mean no group is configured. The timer defaults are the same as in
	 * setAllDefaultValues.
	 */
	public FTModel() {
		_groupId        = 0;
		_vlanId         = 0;
		_failoverTime   = 3;
		_heartbeatTime  = 1;
		_priority       = 10;
		_preempt        = false;
    	}

    /**
     * Matches the single ShowRunRequest queued in init.
     */
    protected int nofInitialRequests() {
	return 1;
    }

    public void init() throws Exception {
    	// Blocks until the Containment model is CONSTRUCTED before asking for the running
    	// configuration.
    	_device.lookupModel(Containment.class).waitForState(ModelState.CONSTRUCTED);
	_device._dc.enqRequest(new ShowRunRequest(this, 300, this));
    }
	
    public void accept(CmdValuesStream cvs) throws Exception{
	 while (true) {
            CmdValues cv = cvs.read();
            if (cv == null)
                break;
            // Only the ContentSwitchingModule line whose MODULE-NUMBER equals the slot number as a
            // decimal string is parsed. For example, slot 4 matches "4".
            if (cv.getCmdName().equals("module") &&
                cv.containsKey("ContentSwitchingModule") &&
                cv.containsKey("MODULE-NUMBER") &&
                cv.getValue("MODULE-NUMBER").
		    equals("" + Descr.slotNo))
	    {
                parse(cv);
            }
        }
        // Reached even when no block matched, leaving the constructor defaults in place.
        changeState(ModelState.CONSTRUCTED);
	}

    void parse(CmdValues cv) throws Exception {
        ConfigValues cfgVals = cv.getModeCmdsValues();
        if (cfgVals == null)
            return;
        for (int i = 0; i < cfgVals.numCmds(); i++) {
            CmdValues subcv = cfgVals.getCmdValues(i);
            if (subcv.getCmdName().equals("ft")) {
            	// Any ft line marks FT as enabled. A non-numeric ID makes parseInt throw, and the
            	// exception leaves accept.
            	_isFtEnabled = true;
                _groupId        = Integer.parseInt(subcv.getValue("FT-GROUP-ID"));
                _vlanId         = Integer.parseInt(subcv.getValue("FT-VLAN-ID"));
                ConfigValues cfgsubVals = subcv.getModeCmdsValues();
                // This return ends all of parse, not just this ft block, so later top-level
                // commands are skipped.
                if (cfgsubVals == null)
                return;
                for (int j = 0; j < cfgsubVals.numCmds(); j++) {
                CmdValues subcv1 = cfgsubVals.getCmdValues(j);
                if (subcv1.getCmdName().equals("failover")) { 
                    _failoverTime   = Integer.parseInt(subcv1.getValue("FAILOVER-TIME"));
                } 
                else if (subcv1.getCmdName().equals("heartbeat-time")) { 
                    _heartbeatTime  = Integer.parseInt(subcv1.getValue("HEARTBEAT-TIME"));
                } 
                else if (subcv1.getCmdName().equals("priority")) { 
                    _priority       = Integer.parseInt(subcv1.getValue("PRIORITY"));
                } 
                else if (subcv1.getCmdName().equals("preempt")) { 
                    // A preempt line only sets true. Without one, the field keeps its earlier
                    // value.
                    _preempt        = true;
                }

                }

            
	    }
                
    }
    }


    /* A c c e s s o r    m e t h o d s */
	
    public int getGroupId() {
	    return _groupId;
    }
    public int getVlanId() {
	    return _vlanId;
    }
    public int getFailoverTime() {
	    return _failoverTime;
    }
    public int getHeartbeatTime() {
	    return _heartbeatTime;
    }
    public int getFtpriority() {
	    return _priority;
    }
    public boolean getPreempt() {
	    return _preempt;
    }
    public boolean isftConfigured() {
	    	return _isFtEnabled;
    }
    /**
     * Passing false marks FT for removal: generateDelivery then emits only a negated ft command.
     */
    public void deleteFt(boolean state) {
	    _isFtEnabled = state;
    }

    public void setGroupId(int groupId) {
	    _groupId = groupId;
    }
    public void setVlanId(int vlanId) {
	    _vlanId = vlanId;
    }
    public void setFailoverTime(int failoverTime) {
	    _failoverTime = failoverTime;
    }
    public void setHeartbeatTime(int heartbeatTime) {
	    _heartbeatTime = heartbeatTime;
    }
    public void setFtpriority(int priority) {
	    _priority = priority;
    }
    public void setPreempt(boolean preempt) {
	    _preempt = preempt;
    }

    /**
     * Group, VLAN and the enabled flag are left untouched.
     */
    public void setAllDefaultValues() 
    {
	    _failoverTime   = 3;
	    _heartbeatTime  = 1;
	    _priority       = 10;
	    _preempt        = false;
    }

    public void generateDelivery(ConfigValues subCmdCfg) 
    {

    ConfigValues subCfgVals = new ConfigValues();

        // FT was on and is now off: one ft command with action 2 is emitted, and nothing else is
        // generated.
        if((_backup._isFtEnabled == true) && (_isFtEnabled == false))
        {
		CmdValues ftcmd1 = new CmdValues("ft");

                ftcmd1.setAction(2);

                subCmdCfg.addCmdValues(ftcmd1);
                return ;
        }

	// A timer dropped to 0 is removed with its current value. For example, failover 3 becomes 0,
	// giving failover FAILOVER-TIME "0" with action 2.
	if((_backup._failoverTime > 0) && (_failoverTime == 0))
	{
	    CmdValues cmd = new CmdValues("failover");
            cmd.addValue("FAILOVER-TIME",""+_failoverTime);
            cmd.setAction(2);
            subCfgVals.addCmdValues(cmd);
	}
	if((_backup._heartbeatTime > 0) && (_heartbeatTime == 0))
	{
	    CmdValues cmd = new CmdValues("heartbeat-time");
            cmd.addValue("HEARTBEAT-TIME",""+_heartbeatTime);
            cmd.setAction(2);
            subCfgVals.addCmdValues(cmd);
	}
	if((_backup._priority > 0) && (_priority == 0))
	{
	    CmdValues cmd = new CmdValues("priority");
	    cmd.addValue("PRIORITY",""+_priority);
            cmd.setAction(2);
	    subCfgVals.addCmdValues(cmd);	
	}
	
        // Same group and VLAN: only changed values are sent, and timers only when positive.
        if((_backup._groupId == _groupId) && (_backup._vlanId == _vlanId))
        {	
		if((_backup._failoverTime != _failoverTime) && (_failoverTime > 0))
		{
			CmdValues cmd = new CmdValues("failover");
        		cmd.addValue("FAILOVER-TIME",""+_failoverTime);
        		cmd.setAction(1);
        		subCfgVals.addCmdValues(cmd);
		}
		if((_backup._heartbeatTime != _heartbeatTime) && (_heartbeatTime > 0))
		{
			CmdValues cmd = new CmdValues("heartbeat-time");
        		cmd.addValue("HEARTBEAT-TIME",""+_heartbeatTime);
        		cmd.setAction(1);
        		subCfgVals.addCmdValues(cmd);
		}
		if((_backup._priority != _priority) && (_priority > 0))
		{
			CmdValues cmd = new CmdValues("priority");
        		cmd.addValue("PRIORITY",""+_priority);
        		cmd.setAction(1);
        		subCfgVals.addCmdValues(cmd);
		}
		// Preempt is set with action 1 when true and removed with action 2 when false.
		if(_backup._preempt != _preempt)
		{
			CmdValues cmd = new CmdValues("preempt");
			if(_preempt)
				cmd.setAction(1);
			else
				cmd.setAction(2);
			subCfgVals.addCmdValues(cmd);
		}
	}
	// New group or VLAN: all four sub-commands are re-sent with the current values, whether or not
	// they changed.
	if((_backup._groupId != _groupId) || (_backup._vlanId != _vlanId))
	{
		CmdValues cmd = new CmdValues("failover");
        	cmd.addValue("FAILOVER-TIME",""+_failoverTime);
        	cmd.setAction(1);
        	subCfgVals.addCmdValues(cmd);
		CmdValues cmd1 = new CmdValues("heartbeat-time");
        	cmd1.addValue("HEARTBEAT-TIME",""+_heartbeatTime);
        	cmd1.setAction(1);
        	subCfgVals.addCmdValues(cmd1);
		CmdValues cmd2 = new CmdValues("priority");
        	cmd2.addValue("PRIORITY",""+_priority);
        	cmd2.setAction(1);
        	subCfgVals.addCmdValues(cmd2);
		CmdValues cmd3 = new CmdValues("preempt");
		if(_preempt)
			cmd3.setAction(1);
		else
			cmd3.setAction(2);
		subCfgVals.addCmdValues(cmd3);
	}

	// Holds the group and VLAN IDs, with the literal keywords "group" and "vlan" stored as values.
	// The sub-commands become its mode commands.
	CmdValues ftcmd = new CmdValues("ft");
	ftcmd.addValue("group","group");
	ftcmd.addValue("FT-GROUP-ID",""+_groupId);
	ftcmd.setAction(1);
	ftcmd.addValue("vlan","vlan");
	ftcmd.addValue("FT-VLAN-ID",""+_vlanId);
	ftcmd.setAction(1);

	ftcmd.setModeCmdsValues(subCfgVals);
	if((_backup._groupId != _groupId) || (_backup._vlanId != _vlanId))
	{
		// The old ft is removed before the new one is appended, but only if a group existed (ID >
		// 0).
		if(_backup._groupId > 0)
		{
			CmdValues ftNegcmd = new CmdValues("ft");
                	ftNegcmd.setAction(2);
                	subCmdCfg.addCmdValues(ftNegcmd);
		}
	}


    // Emitted only when there are sub-commands or the IDs changed, and both IDs are nonzero. For
    // example, group 1→2 with VLAN 100 yields the negated ft, then ft group 2 vlan 100 with four
    // sub-commands.
    if(!subCfgVals.isEmpty() || (_backup._groupId != _groupId || _backup._vlanId != _vlanId))
    {
		if((_groupId != 0) && (_vlanId != 0))
	    		subCmdCfg.addCmdValues(ftcmd);
    }
   }


    /**
     * Writes the current settings to Log, with preempt shown as Yes or No.
     */
    private void print() {
	Log.println("FT Configuration");
	Log.println("================");
	Log.println("Group ID : " + _groupId);
	Log.println("Vlan ID : " + _vlanId);
	Log.println("Failover Time : " + _failoverTime);
	Log.println("Heartbeat Time : "  + _heartbeatTime);
	Log.println("Priority : " + _priority);
	Log.println("Preempt : " + (_preempt ? "Yes" : "No"));
    }
  
}
