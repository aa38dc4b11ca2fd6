/*
 * Demonstrates a model's start-up against a device: init waits for the system model to be
 * constructed, sets the CLI parser version from the version model, and enqueues one show-run
 * request whose handler prints each snmp-server command. The model's own CONSTRUCTED state is set
 * by a listener on the containment model rather than directly. init then ends with a blocking ad
 * hoc read over a separately opened device context.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.example;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.ModelStateChangeListener;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;

public class DemoModel extends ModelController implements Serializable {

    public transient DemoModel _backup;
    transient AbstractVersionModel _abstractVersionModel;
    transient SystemModel _system;
    transient Containment _containment;


    /**
     * Reports one initial request; init enqueues exactly one ShowRunRequest.
     */
    protected int nofInitialRequests() {
        return 1;
    }

    public void init() throws Exception {
        if (Env.traceInit)
            Log.println();

        // Blocks until the system model reaches CONSTRUCTED before any request is issued.
        _system.waitForState(ModelState.CONSTRUCTED);

        ShowRunResponseHandlerIf handler = new ShowRunResponseHandlerIf() {
            @Override
            public void accept(CmdValuesStream cvs) throws Exception {
                // Drains the stream until read returns null; only snmp-server entries are printed.
                for (; ;) {
                    CmdValues cv = cvs.read();
                    if (cv == null) break;
                    if (cv.getCmdName().equals("snmp-server"))
                        System.out.println(cv);
                }
            }
        };

        // setting IOS version info on the CLI context
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
        
        _device._dc.enqRequest(new ShowRunRequest(this, 300, handler));

        // Mirrors containment: when it reports CONSTRUCTED this model changes to CONSTRUCTED, and
        // other states are ignored.
        _containment.addStateChangeListener(new ModelStateChangeListener() {
            @Override
            public void modelStateChange(ModelController mc) {
                if (Env.traceInit)
                    Log.println("change detected: " + mc);
                if (mc.getState() == ModelState.CONSTRUCTED)
                    DemoModel.this.changeState(ModelState.CONSTRUCTED);
            }
        });

        adHocRequest();
    }

    private void adHocRequest() {
        try {
            // Sleeps ten seconds on the calling thread, so init does not return before then.
            Thread.sleep(10000);
            DeviceContext dc = new DeviceContext(null, Env.hostname);
            try {
                CmdValuesStream cvs = new CmdValuesStream(this, dc.getEnabledCliContext());
                for (; ;) {
                    CmdValues cv = cvs.read();
                    if (cv == null) break;
                    if (cv.getCmdName().equals("aaa")) {
                    }
                }
            } finally {
                // Closes the separately opened context even when reading throws.
                dc.close();
            }
        } catch (Exception ex) {
            // Exceptions are logged and swallowed, so init still returns normally.
            Log.printStackTrace(ex);
        }
    }

}
