/*
 * Attaches a command session to the device connection, then marks this model and its abstract
 * connection model constructed. init reuses a session already on the device connection; otherwise
 * it picks a protocol from the discovered one or the environment setting and waits for the
 * previous model to reach CONSTRUCTED. It then either lets CmdSvcFactory probe and negotiate or
 * builds a session for the fixed protocol directly. On failure it records a coarse cause from the
 * exception message and rethrows.
 */
package com.cisco.nm.dice.pkgs.base.dm.connect;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.uid.dapi.UIDProgressPanel;
import com.cisco.nm.util.Log;

import java.net.InetAddress;

public class ConnectionModel extends ModelController {
	transient AbstractConnectionModel _abstractConnectionModel;
	public Protocol _protocol;
    /**
     * Holds "Authentication", "Connection" or "Unknown"; set only on init's failure path.
     */
    public String _connectionProblem;
    
    public String getConnectionProblem() {
        return _connectionProblem;
    }


    public void init() throws Exception {
		try {
			// With no device connection nothing is connected, but both models are still marked
			// constructed.
			if (_device._dc == null) {
				if (Env.traceConnect)
					Log.println("nothing to connect to");
                
			} else {
                if (_device._dc.getCmdSvc() != null) {
                    if (Env.traceConnect)
                        Log.println("reusing already existing connection");
                } else {
                    Protocol protocol = _device._discoverProtocol;
                    // Env.protocol is upper-cased before lookup, e.g. "ssh2" is looked up as
                    // "SSH2".
                    if (protocol == null && Env.protocol != null)
                        protocol = Protocol.lookupEnum(Env.protocol.toUpperCase());
                    
				if (_device._dc._hostname == null)
					throw new Exception("hostname not set");
				// no protocol given, discover one.
				// but first, wait for a previous model to construct.
				if (_prevModel != null)
					_prevModel.waitForState(ModelState.CONSTRUCTED);
				CmdSvc cmdsvc;
				if (Env.traceConnect)
					Log.println("protocol = " + protocol);
				// Probing happens only when no protocol is known and playback is off; otherwise
				// the session is built directly, defaulting to TELNET, and connect is not called
				// on this path.
				if (protocol == null && !Env.playback) {
					if (Env.traceConnect)
						Log.println("connecting dynamically to device");
					if (_device._uc._progress == null)
						_device._uc._progress = new UIDProgressPanel(null);

					CmdSvcFactory f = new CmdSvcFactory(this,
							_device._uc._progress);
					cmdsvc = f.create(
							InetAddress.getByName(_device._dc._hostname),
							Env.platform,
							_device._dc.getDAARepository());
				} else {
					if (protocol == null)
						protocol = Protocol.TELNET;
					if (Env.traceConnect)
						Log.println("connecting via " + protocol);
					cmdsvc = com.cisco.nm.lib.cmdsvc.CmdSvcFactory.create(
							protocol,
							InetAddress.getByName(_device._dc._hostname),
                                Platform.getPlatform(Env.platform));
				}
				if (Env.traceConnect)
					Log.println("setting cmdsvc");
				_device._dc.setCmdSvc(cmdsvc);
			}
                _protocol = _device._dc.getCmdSvc().getProtocol();
                if (Env.traceConnect)
                    Log.println("connected");
                _abstractConnectionModel.setConnected();
                _abstractConnectionModel._protocol = _protocol;
			}
			_abstractConnectionModel.changeState(ModelState.CONSTRUCTED);
			changeState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
            // determine why
            _connectionProblem = "Unknown";
		    // For example, "Unable to authenticate" from CmdSvcFactory contains "authenticate",
		    // and "Exiting the application." marks a connection failure; a null message leaves
		    // "Unknown".
		    if (e.getMessage() != null)
            {
                // cmdsvc's AuthException says "Authentication failed on device N times"
                if (e.getMessage().indexOf("authenticate") != -1 || e.getMessage().indexOf("Authentication") != -1)
                    _connectionProblem = "Authentication";
                else if (e.getMessage().indexOf("Exiting the application.") != -1)
                    _connectionProblem = "Connection";
                else
                    _connectionProblem = "Unknown";
            }
            throw e;
        }
	}
}
