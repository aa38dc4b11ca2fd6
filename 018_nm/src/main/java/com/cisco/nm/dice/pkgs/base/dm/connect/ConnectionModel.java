/*
 * Connects the device's command service and records how the connection went. init reuses a CmdSvc
 * already set on the device connection or builds a new one, then marks the abstract connection
 * model connected with its protocol, and moves both models to CONSTRUCTED. On failure, the
 * exception message is sorted into a short problem label in _connectionProblem, and the exception
 * is rethrown.
 */
package com.cisco.nm.dice.pkgs.base.dm.connect;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.daa.DAAType;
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
     * Stays null until init fails, then holds one of the labels set in the catch block.
     */
    public String _connectionProblem; // additional string for failed connection

    public String getConnectionProblem() {
        return _connectionProblem;
    }

    public void init() throws Exception {
        try {
            if (_device._dc == null) {
                if (Env.traceConnect) Log.println("nothing to connect to");
            } else {
                if (_device._dc.getCmdSvc() != null) {
                    if (Env.traceConnect) Log.println("reusing already existing connection");
                } else {
                    // The device's discovered protocol wins; otherwise Env.protocol is upper-cased
                    // before lookup, so "ssh2" is looked up as "SSH2".
                    Protocol protocol = _device._discoverProtocol;
                    if (protocol == null && Env.protocol != null) {
                        protocol = Protocol.lookupEnum(Env.protocol.toUpperCase());
                    }
                    if (_device._dc._hostname == null) {
                        throw new Exception("hostname not set");
                    }
                    // Blocks until the previous model is CONSTRUCTED, so this connection starts
                    // only after it.
                    if (_prevModel != null) {
                        _prevModel.waitForState(ModelState.CONSTRUCTED);
                    }
                    if(Env.traceConnect) Log.println("protocol = "+protocol);
                    Platform platform = Platform.getPlatform(_device._dc.getDAARepository().getValidAttr(_device._dc._hostname, DAAType.PLATFORM)._value);
                    CmdSvc cmdsvc;

                    // This path probes the device, picks SSH or telnet, then connects and enables.
                    // It is taken when no protocol is known outside playback, or for telnet on
                    // IOS.
                    if ((protocol == null && !Env.playback) || (protocol == Protocol.TELNET && platform == Platform.IOS)) {
                        if(Env.traceConnect) Log.println("connecting dynamically to device");
					 // The factory reports progress through this panel, so it must exist before
					 // create runs.
					 if (_device._uc._progress == null) {
						 _device._uc._progress = new UIDProgressPanel(null);
					 }
					cmdsvc = new CmdSvcFactory(this, _device._uc._progress).create(InetAddress.getByName(_device._dc._hostname),Env.platform, _device._dc.getDAARepository());
                    } else {
                        // This path only builds the object, without connecting, and defaults to
                        // telnet.
                        if (protocol == null) protocol = Protocol.TELNET;
				    if(Env.traceConnect) Log.println("connecting via " + protocol);
                        cmdsvc = com.cisco.nm.lib.cmdsvc.CmdSvcFactory.create(protocol, InetAddress.getByName(_device._dc._hostname), Platform.getPlatform(Env.platform));
					// Note that cmdsvc has no login / pwd info
                    }

                    if(Env.traceConnect) Log.println("setting cmdsvc");
                    _device._dc.setCmdSvc(cmdsvc);
                }
                // Read from the stored CmdSvc so that reused and new connections both set
                // _protocol.
                _protocol = _device._dc.getCmdSvc().getProtocol();
                if (Env.traceConnect) Log.println("connected");
                _abstractConnectionModel.setConnected();
                _abstractConnectionModel._protocol = _protocol;
            }
            // Reached even when _dc is null, so both models still become CONSTRUCTED.
            _abstractConnectionModel.changeState(ModelState.CONSTRUCTED);
            changeState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
			_connectionProblem = "Unknown";
			// For example, "unable to authenticate on enable password" from the factory contains
			// both substrings and gives "Enable Password Authentication", while "Unable to
			// authenticate" gives "Login Authentication". A null message stays "Unknown".
			if (e.getMessage() != null) {
				if (e.getMessage().indexOf("authenticate") != -1) {
					if (e.getMessage().indexOf("enable password") != -1) {
						_connectionProblem = "Enable Password Authentication";
					} else {
						_connectionProblem = "Login Authentication";
					}
				} else if (e.getMessage().indexOf("Exiting the application.") != -1) {
					_connectionProblem = "Connection";
				} else if (e.getMessage().indexOf("SSH is not available") != -1) {
					_connectionProblem = "Connection";
				} else {
					_connectionProblem = "Unknown";
				}
			}
            throw e;
        }
    }
}
