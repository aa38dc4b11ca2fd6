/*
 * Model controller for the syslog feature. `init` queues a show-running request with this object
 * as the response handler, then blocks until it completes. The responses reach `accept`, which
 * rebuilds `_syslog` from the command stream. `generateDelivery` then writes the commands that
 * change the device from `_backup`'s settings to the current ones, so `_backup` must be set first.
 * Only `_syslog` is serialized; the backup, version model, CLI buffer and interface model are
 * transient.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class SyslogModel extends ModelController implements

                    ShowRunResponseHandlerIf,
                    Serializable
{
    /**
     * Must be non-null before `generateModifyCmds` runs, because that method reads
     * `_backup.getSyslog()`.
     */
    public transient SyslogModel _backup;

    transient AbstractVersionModel _abstractVersionModel;
    private transient ConfigValues _cli;

    // interface model                
    public transient InterfaceModel _ifModel;

    Syslog _syslog;

    ////////////////////////////////////////////////////////////////////////////////////
    // com.cisco.nm.dice.ModelController 
    ////////////////////////////////////////////////////////////////////////////////////
    protected int nofInitialRequests() { return 1; }

    public void init() throws Exception
    {
        Request showRunReq= null;
        // The parser is configured from the version model's IOS version before the request is
        // queued, so the response is parsed for that version.
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
        showRunReq= _device._dc.enqRequest(new ShowRunRequest(this, 300, this)); // WARNING magic number
        // Blocks until the response has gone through `accept`, so `_syslog` is filled before the
        // state becomes `CONSTRUCTED`.
        showRunReq.waitForCompletion();
        changeState(ModelState.CONSTRUCTED);
    }

    public void accept(final CmdValuesStream cvs) throws Exception {
		try {
		    ConfigValues subCmds= null;
		    CmdValues cmd       = null;
		    String cmdName=null;
		    // Each response rebuilds the Syslog from scratch. Any exception is printed and
		    // passed on to the caller.
		    _syslog=new Syslog();
		    // `read` returning null ends the stream.
		    while ((cmd = cvs.read()) != null)
		    {
				cmdName= cmd.getCmdName();
				// `logging` commands go to `Syslog.populate`. `service timestamps log` sets the
				// timestamp flag directly. All other commands are ignored.
				if     (cmdName.equals("logging")) { System.out.println("CmdValue:"+cmd);_syslog.populate(cmd); }
				else if(cmdName.equals("service")) {
	    	      	if( cmd.containsKey("timestamps") && cmd.containsKey("log") )
	      			_syslog._inclTimeStamp= true; }
			}
		  } catch (Exception ex) {ex.printStackTrace(); throw ex;}
    }

    public void generateDelivery()
    {
        // Modify commands are appended to the device's delivery buffer, which is also kept in
        // `_cli`.
        _cli= _device._dc.getConfTCliContext().getDelivery();
        generateModifyCmds(_cli);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // generate cmds 
    ////////////////////////////////////////////////////////////////////////////////////
    public void generateNewCmds(final ConfigValues cfgs) { _syslog.generateNewCmds(cfgs); }

    public void generateDeleteCmds(final ConfigValues cfgs)
    {
	// delete is delivered as "no logging on"
	CmdValues cmd= new CmdValues("logging");
	cmd.addValue("on","on"); cmd.setAction(2); cfgs.addCmdValues(cmd);
    }

    public void generateModifyCmds(final ConfigValues cfgs) { _syslog.generateModifyCmds(cfgs, _backup.getSyslog()); }

    ////////////////////////////////////////////////////////////////////////////////////
    // getters & setters 
    ////////////////////////////////////////////////////////////////////////////////////
    public Syslog getSyslog()            { return _syslog; }
    public void setSyslog(final Syslog syslog) { _syslog = syslog; }
    public InterfaceModel getIfModel()  { return _ifModel; }

}
