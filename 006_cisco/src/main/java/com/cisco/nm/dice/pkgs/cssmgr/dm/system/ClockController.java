/*
 * Keeps a device's clock and SNTP server settings and pushes changes to the device. init waits for
 * the version model to reach CONSTRUCTED, reads the clock with "show clock", and only then marks
 * itself constructed. Each deliver method diffs the requested value against the _backup
 * controller's copy and turns the resulting config values into CLI lines. It then sends them,
 * queues a re-read of the device and waits for it, and records the new value in _backup. Both
 * generators read from _backup, so it has to be set before any deliver call.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ClockHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class ClockController extends ModelController implements Serializable {

	/**
	 * Used only in init, to block until the version model has reached CONSTRUCTED.
	 */
	private transient VersionController  _version;
	
	/**
	 * Baseline controller holding the last delivered values; both generators diff against its
	 * clock and SNTP server.
	 */
	public transient ClockController _backup;

	private Clock _clock;

	private SntpServer _sntp;

	public void init() throws Exception {
		_clock = new Clock();
		_version = (VersionController) _device.getModel(VersionController.class);
		_version.waitForState(ModelState.CONSTRUCTED);
		Request rq1 = _device._dc.enqRequest(new CliRequest(this, "show clock", RequestPriority.CONSTRUCTION).setHandler(new ShowClock(this)));
		rq1.waitForCompletion();
		this.changeState(ModelState.CONSTRUCTED);
	}

	public Clock getClock() {
		return _clock.cloneClock();
	}

	public void setClock( Clock clock ) {
		// Stores the argument itself, whereas getClock hands out cloneClock() results and
		// setSntpServer stores a cloneSntpServer() result.
		_clock = clock;
	}

	public SntpServer getSntpServer() {
		return _sntp.cloneSntpServer();
	}

	public void setSntpServer( SntpServer server ) {
		_sntp = server.cloneSntpServer();
	}

	private Vector generateInstantDeliveryCmds(Clock clock) {
		Vector cmds = new Vector();
		try {
                        // The diff runs from the backup clock toward the requested one; a null
                        // result means nothing changes, so null is returned and nothing is sent.
                        ConfigValues cfg = _backup.getClock().generateClockCmd( clock );
			if ( cfg == null ) {
				return null;
			}
			CliBuilder cb = new CliBuilder("7.4(1)", null, "/com/cisco/nm/dice/pkgs/cssmgr/grammar/");
			cmds = cb.getClis(cfg);
		} catch ( Exception ex ) {
		}
		// Any exception in the block above leaves cmds empty, so a failed generation or build also
		// ends in null and the caller sends nothing.
		if ( cmds.size() > 0 ) {
			return cmds;
		}
		return null;
	}

	private Vector generateInstantDeliveryCmds( SntpServer server ) {
		Vector cmds = new Vector();
		try {
			ConfigValues cfg = _backup._sntp.generateCmds( server );
			CliBuilder cb = new CliBuilder("7.4(1)", null, "/com/cisco/nm/dice/pkgs/cssmgr/grammar/");
			cmds = cb.getClis(cfg);
		} catch ( Exception ex ) {
		}
		if ( cmds.size() > 0 ) {
			return cmds;
		}
		return null;
	}

	private void sendCommand( Vector cmds, DeliverProgressIf progress, CmdSvc cms, Clock clock) throws Exception {
		CmdSvc cmdSvc = cms;
		int size = cmds.size();
		CliCmd[] cliCmds = new CliCmd[size];
		for (int i = 0; i < size; i++) {
			// Only this variant trims, so the exact matches on "clock date" and "clock time"
			// succeed. Those two lines get a ClockHandler with the prompt text and the matching
			// value from the clock, and every other line is sent as is.
			String cmd = cmds.elementAt(i).toString().trim();
			if ( cmd.equals( "clock date" ) ) {
				cliCmds[i] = new CliCmd(cmd, new ClockHandler("Enter date", clock.getDate()));
			} else if ( cmd.equals( "clock time" ) ) {
				cliCmds[i] = new CliCmd(cmd, new ClockHandler("Enter time", clock.getTime()));
			} else {
				cliCmds[i] = new CliCmd(cmd);
			}
		}
		cmdSvc.deliver(cliCmds, progress);
	}

	private void sendCommand( Vector cmds, DeliverProgressIf progress, CmdSvc cms) throws Exception {
		CmdSvc cmdSvc = cms;
		int size = cmds.size();
		CliCmd[] cliCmds = new CliCmd[size];
		for (int i = 0; i < size; i++) {
			cliCmds[i] = new CliCmd(cmds.elementAt(i).toString());
		}
		cmdSvc.deliver(cliCmds, progress);
	}

	/**
	 * Queues a fresh "show clock" read at construction priority with a ShowClock handler given
	 * this controller; the caller decides whether to wait.
	 */
	private Request updateClock() throws Exception {
		Request rq1 = _device._dc.enqRequest(new CliRequest(this, "show clock", RequestPriority.CONSTRUCTION).setHandler(new ShowClock(this)));
		return rq1;
	}

	private void updateBackupClock(Clock clock) {
		_backup.setClock(clock);
	}
        
	private Request updateSntp() throws Exception {
		Request rq1 = _device._dc.enqRequest(new CliRequest(this, "show sntp global", RequestPriority.CONSTRUCTION).setHandler(new ShowSntp(this)));
		return rq1;
	}

	/**
	 * Order matters: enable, send, re-read the clock and wait, then record the delivered clock as
	 * the backup. This makes the next comparison start from it. Any exception skips the remaining
	 * steps and is passed on to the caller.
	 */
	public void deliverClock( DeliverProgressIf progress, Clock clock ) throws Exception {
		Vector cmds = generateInstantDeliveryCmds( clock );
		if ( cmds != null ) {
			CmdSvc cmdSvc = _device._dc.getCmdSvc();
			cmdSvc.enable(_device._dc.getCliContext().getDeviceId().getDAAKey());
			sendCommand( cmds, progress, cmdSvc, clock );
			Request req = updateClock();
			req.waitForCompletion();
			updateBackupClock(clock);
		}
	}

	public void deliverSntp( DeliverProgressIf progress, SntpServer server ) throws Exception {
		Vector cmds = generateInstantDeliveryCmds( server );
		if ( cmds != null ) {
			CmdSvc cmdSvc = _device._dc.getCmdSvc();
			// SNTP lines are sent inside the "conf t" submode, with "exit" as its leave command,
			// while the clock path instead enables with the key from the CLI context's device id.
			cmdSvc.enterSubmode("conf t", "exit");
			sendCommand( cmds, progress, cmdSvc );
			Request req = updateSntp();
			req.waitForCompletion();
			_backup.setSntpServer(server);
		}
	}

}
