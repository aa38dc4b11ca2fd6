/*
 * Fetches the device version during init and publishes it to the shared AbstractVersionModel and
 * the CLI parser context. When connected, it sends one "show version" request, lets
 * ShowVersionHandler fill _version and _exactVersion, and blocks for the result. A failed request
 * records a problemType and puts both models in ERROR; success stores the version and puts both in
 * CONSTRUCTED.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.version;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.util.Str;

public class VersionModelImpl extends ModelController {

	public transient AbstractConnectionModel _connModel;
	public transient AbstractVersionModel _versionModel;
	public String _version;
	public String _exactVersion;
	public String problemType = null;

	public String getProblemType() {
		return problemType;
	}

	public void init() throws Exception {

		// With no connection no request is sent: this model reports CONSTRUCTED, while
		// _versionModel's state and _version are left untouched.
		if (!_connModel.isConnected()) {
			changeState(ModelState.CONSTRUCTED);
			return;
		}

		// default version until the device reports its own
		_version = "3.0(0.165)";

		// The handler writes _version and _exactVersion on this object while the reply is parsed,
		// so they are read only after the wait below returns.
		Request rq = _device._dc.enqRequest(new HttpRequest(this, "show version", 400)
			.setHandler(new ShowVersionHandler(this))
		);
		try 
		{
			rq.waitForCompletion();
		} catch(Exception e)
		{
			// The failure is classified by substrings of the exception class name, in this order:
			// java.net.ConnectException gives ConnectionException; java.net.ProtocolException or a
			// message containing 401 gives AuthenticationException; any other name containing
			// SAXParseException or Connection gives ConnectionException; everything else gives
			// Unknown.
			if (e.getClass().getName().indexOf("ConnectException") != -1){
				problemType = "ConnectionException";
			} else if (e.getClass().getName().indexOf("ProtocolException") != -1) {
				problemType = "AuthenticationException";
			} else if (e.getMessage() != null && e.getMessage().indexOf("401") != -1) {
				problemType = "AuthenticationException";
			} else if (e.getClass().getName().indexOf("SAXParseException") != -1){
				problemType = "ConnectionException";
			} else if (e.getClass().getName().indexOf("Connection") != -1){
				problemType = "ConnectionException";
			} else {
				problemType = "Unknown";
			}
			System.out.println("VersionImpl Exception:" + e.getMessage() + " with class name:" + e.getClass().getName());
			//The request failed: stop all processing and announce we are down
			_versionModel.changeState(ModelState.ERROR);
			changeState(ModelState.ERROR);
			return;
		}
		// setIosVersion must run before the next line, because the CLI parser info is read back
		// from _versionModel.
		_versionModel.setIosVersion(_version);
		_device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());
		_versionModel.changeState(ModelState.CONSTRUCTED);
		changeState(ModelState.CONSTRUCTED);
	}

	public String toAscii() {
		StringBuffer sb = new StringBuffer();
		sb.append("_version = " + Str.quoted(_version) + "\n");
		return sb.toString();
	}
}
