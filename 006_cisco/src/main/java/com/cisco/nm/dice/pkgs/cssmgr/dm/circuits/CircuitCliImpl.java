package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

class CircuitCliImpl implements java.io.Serializable {

    /**
     * Steps: enable, enter configure terminal, send the commands, reread the redundancy model,
     * then leave the submode. The model is reread before the submode is left. Failures are
     * rethrown as a RuntimeException.
     */
    public void deliverForceMasterCmd(boolean forceMaster, Device dev, DeliverProgressIf progress) {
        Response[] resps = null;
        try {
            Vector cmds = generateForceMasterCmds(forceMaster);
            // Null means the builder produced no CLI, so nothing is sent.
            if (cmds != null) {
                CmdSvc cmdSvc = dev._dc.getCmdSvc();
                cmdSvc.enable(dev._dc.getCliContext().getDeviceId().getDAAKey());
                cmdSvc.enterSubmode("configure terminal", "exit");
                try {
                    resps = sendCommand(cmds, progress, cmdSvc);
                    Request req = updateB2BModel(dev);
                    req.waitForCompletion();
                } finally {
                    cmdSvc.exitSubmode();
                }
            }
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Builds a single "ip redundancy master" config through the CliBuilder grammar, or plain "ip
     * redundancy" without forceMaster, which withdraws the forced master. Builder errors
     * are rethrown; an empty result leads to null.
     */
    private Vector generateForceMasterCmds(boolean forceMaster) {
        Vector cmds = new Vector();
        ConfigValues cfg = new ConfigValues();
        try {
            CliBuilder cb = new CliBuilder(Descr.getInstance()._apVersion, null, Descr.getInstance()._grammarDir);
            CmdValues cmd =  new CmdValues("ip");
            cmd.addValue("redundancy","redundancy");
            if (forceMaster)
                cmd.addValue("master","master");
            cfg.addCmdValues(cmd);
            cmds = cb.getClis(cfg);
        }catch(Exception ex) {
            throw new RuntimeException(ex);
        }
        if(cmds.size()>0) {
            return cmds;
        }
        return null;
    }

    /**
     * Each entry becomes a CliCmd through toString, and all of them are delivered in one batch.
     * Delivery failures are rethrown.
     */
    private Response[] sendCommand(Vector cmds,
            DeliverProgressIf progress, CmdSvc _cms ) throws Exception
    {
        Response[] resps = null;
        CmdSvc cmdSvc =  _cms;
        try {
            int size = cmds.size();
            CliCmd[] cliCmds = new CliCmd[size];
            for(int i = 0; i <size; i++) {
                cliCmds[i] = new CliCmd(cmds.elementAt(i).toString());
            }
            resps = cmdSvc.deliver(cliCmds,progress);
        }catch(Exception ex) {
            throw ex;
        }
        return resps;
    }

    /**
     * Waits for the circuits model to be constructed, then runs "show redundancy" through
     * ShowRedundancy.
     */
    Request updateB2BModel(Device dev) {
        Request req = null;
        CircuitsController cdm = (CircuitsController)dev.getModel(CircuitsController.class);
        try {
            cdm.waitForState(ModelState.CONSTRUCTED);
            req = dev._dc.enqRequest(new
                    CliRequest(cdm,"show redundancy",RequestPriority.CONSTRUCTION).setHandler(new ShowRedundancy(cdm)));
            req.waitForCompletion();
            // These are plain reference assignments, so afterwards the backup refers to the same
            // objects as the current state.
            cdm._backup._b2bRedundancy = cdm._b2bRedundancy ;
            cdm._backup.box2BoxRedudancy = cdm.box2BoxRedudancy;
        }catch(Exception ex) {
        }
        return req;
    }
}
