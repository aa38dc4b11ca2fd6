/*
 * Models the SSL module in the slot given by Descr.slotNo, reached through a blade CLI session
 * opened on the device's enabled context. init waits for the containment model and builds that
 * session. Only when all four csm-s credentials exist does it queue three requests: dir flash,
 * show ssl-proxy admin-info and a ShowRunRequest handled by this model's accept. Their handlers
 * fill shared fields: DirFlashHandler sets _ssldmExists and _sslsmVersion, AdminVlan sets the
 * admin fields, and accept sets the HTTP flags. receive clears _isPopulated on authentication
 * errors, and writeConfig saves the module's configuration.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.ssl;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.DevID;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.UnknownHostException;

public class SSLModel extends ModelController implements ShowRunResponseHandlerIf, ExceptionReceiverIf, Serializable {
	private transient Containment _contModel;
	private CliContext _bladeCC = null;
 	String _adminVLAN;
	String _adminIPAddress;
	String _adminGateway;
	boolean _ssldmExists;
	boolean _isPopulated;
	boolean _isHttp;
	boolean _isHttps;
	boolean _enteredCredential;
	String _sslsmVersion;
	
	protected int nofInitialRequests(){
		// Three matches the number of requests queued by getSSLAdminVlanConfig.
		return 3;
	}
	
	public void init() throws Exception {
		_contModel.waitForState(ModelState.CONSTRUCTED);
		// The session opens processor 1 of the module's slot and then moves to enable level 15;
		// every request below runs in this context.
		_bladeCC = _device._dc.getEnabledCliContext()
		.createContext_BladeSession("session slot "+Descr.slotNo+" processor 1", new DevID("csm-s"), Platform.IOS_SSL)
		.createContext_Enabled(new Integer(15));
		_bladeCC._deliveryTitle = "SSL: Slot "+ Descr.slotNo;
		// Without credentials nothing is queried and _isPopulated stays false, so is_isPopulated
		// reports false.
		if(isCredentialAvailable()){
			_enteredCredential = true;
			getSSLAdminVlanConfig();
		}else{
			_isPopulated = false;
		}
		changeState(ModelState.CONSTRUCTED);
	}

	/**
	 * Runs the same queries as the no-argument form, but every exception is caught, authentication
	 * failures without logging. _enteredCredential is set only when all three requests complete,
	 * and the state is not changed here.
	 */
	public void getSSLAdminVlanConfig(DeliverProgressIf progress){
		try{
			// Set before queuing so that receive can reset it if an authentication error arrives
			// while the requests run.
			_isPopulated = true;
			CliRequest cl1 = new CliRequest(this, "dir flash:", 300-Descr.slotNo);
			Request rq1 = _device._dc.enqRequest(cl1.setHandler(new DirFlashHandler()).setCliContext(_bladeCC));

			CliRequest cl2 = new CliRequest (this, "show ssl-proxy admin-info", 300-Descr.slotNo);
			Request rq2 = _device._dc.enqRequest (cl2.setHandler (new AdminVlan(this)).setCliContext(_bladeCC));
			ShowRunRequest cl3 = new ShowRunRequest (this, 300-Descr.slotNo, this);
			Request rq3 = _device._dc.enqRequest (cl3.setCliContext(_bladeCC));

	        // All three requests are queued before any wait, and the waits follow queue order.
	        rq1.waitForCompletion();
	        rq2.waitForCompletion();
	        rq3.waitForCompletion();
	        _enteredCredential = true;
		}catch(UnknownHostException e){
				Log.printStackTrace(e);
		}catch(AuthException e){
				// authentication failures are ignored here
		}catch(CmdSvcException e){
				Log.printStackTrace(e);
		}catch(Exception e){
			Log.printStackTrace(e);
		}
	}

	/**
	 * Throws on failure instead of catching, and moves the model to CONSTRUCTED once all three
	 * requests have completed.
	 */
	public void getSSLAdminVlanConfig()throws Exception {
			_isPopulated = true;
	        CliRequest cl1 = new CliRequest(this, "dir flash:", 300-Descr.slotNo);
			Request rq1 = _device._dc.enqRequest(cl1.setHandler(new DirFlashHandler()).setCliContext(_bladeCC));

	        CliRequest cl2 = new CliRequest (this, "show ssl-proxy admin-info", 300-Descr.slotNo);
			Request rq2 = _device._dc.enqRequest (cl2.setHandler (new AdminVlan(this)).setCliContext(_bladeCC));
		    ShowRunRequest cl3 = new ShowRunRequest (this, 300-Descr.slotNo, this);
			Request rq3 = _device._dc.enqRequest (cl3.setCliContext(_bladeCC));

	        rq1.waitForCompletion();
	        rq2.waitForCompletion();
	        rq3.waitForCompletion();
	       	changeState(ModelState.CONSTRUCTED);
	 }	

	 boolean isCredentialAvailable(){
		DAARepositoryIf repository = _device._dc.getDAARepository();
		DAAType[] types = {DAAType.PRIMARY_USERNAME,
				DAAType.PRIMARY_PASSWORD,
				DAAType.ENABLE_USERNAME,
		DAAType.ENABLE_PASSWORD};
		// Returns false at the first of the four attributes that has no valid value for csm-s.
		for (int i = 0; i < types.length; i++) {
				DAA daa = repository.getValidAttr("csm-s", types[i]);
				if(daa == null) return false;
				
		}
		return true;
	}

	public void accept (CmdValuesStream cvs) throws Exception {
		CmdValues cv;
		// Reads parsed commands until read returns null; the HTTP flags are only ever set here,
		// never cleared.
		while(true) {
			cv = cvs.read();
			if (cv == null) break;
			
			if(cv.getCmdName().equals ("ip") && cv.containsKey("http")
				&& cv.containsKey("TYPE")){
					// A TYPE of secure-server sets _isHttps and server sets _isHttp; negated forms
					// leave both unchanged.
					if(cv.getValue("TYPE").equals("secure-server") && cv.isNoCmd() == false){
						 _isHttps = true;
					}
					
                    if(cv.getValue("TYPE").equals("server") && cv.isNoCmd() == false){
						_isHttp = true;
					}
					
			}
				
		}
	}

	/*
	 * Receives parsing and other exceptions
	 */
	public void receive(Exception ex){
		if(ex instanceof AuthException){
			_isPopulated = false;
			changeState(ModelState.CONSTRUCTED);
		}
	}

	public class DirFlashHandler implements CliResponseHandlerIf {
		// getting response for the "dir flash: " command and parsing it
		// for determining if ssl pkg exists in the switch or not
		public void accept (InputStream in) throws Exception {
			BufferedReader rdr = new BufferedReader (new InputStreamReader (in));
			// Reset before scanning so a listing without the package reports false, while
			// _sslsmVersion keeps any earlier value.
			_ssldmExists = false;
			while(true) {
				String line = rdr.readLine();
				if (line == null)	break;

				line = line.trim();
				if(! line.endsWith(".sgz")) continue;
				
				int q = line.length();
				int p = q;

				// Scans back to the last whitespace so only the final token, the file path, is
				// kept.
				for (; p > 0; p--)
				   if (line.charAt(p-1) <= ' ')
						break;

				String fn = line.substring(p, q);
				// Strips '.sgz', then an optional _K9 suffix and any directory, e.g.
				// disk:/x/cvdm-sslsm-a_K9.sgz becomes cvdm-sslsm-a. The first name containing
				// cvdm-sslsm ends the scan.
				String name = fn.substring(0, fn.length()-4);

				if(name.endsWith("_K9"))
					name = name.substring(0, name.length()-3);

				if((p = name.lastIndexOf('/')) > -1) name = name.substring(p+1);

				if(name.indexOf("cvdm-sslsm") != -1){
					_ssldmExists = true;
					_sslsmVersion = name;
					break;
				}
			}
		}
	}
	
	public String writeConfig (ProgressIf progIf) throws DiceException {
		String dispStr = new String();
	   try {
	   	progIf.info("Saving configuration for SSL...");
        progIf.next();
		long oldTimeout = _bladeCC.getCmdSvc().getTransportTimeout();
		// Raises the transport timeout to 120000 ms for write mem, and the finally block restores
		// the old value even if send fails.
		_bladeCC.getCmdSvc().setTransportTimeout(120000L);	    
		Response resp;
		try {
			resp = _bladeCC.getCmdSvc().send("write mem");
		} finally {
			_bladeCC.getCmdSvc().setTransportTimeout(oldTimeout);
		}
		// The result is an HTML fragment headed by the slot. If an error occurs before these
		// lines, it is logged and the empty string is returned.
		dispStr += "<B>" + "SSL: Slot "+ Descr.slotNo + "</B>";
		dispStr += "<HR>";
		dispStr += resp.data;
		dispStr +="<BR>";
	   } catch (Exception ex) {
	    	Log.printStackTrace(ex);
	   }

	   return dispStr;
	}
	
    public boolean isHttpEnabled(){
    	return _isHttp;
    }

	public boolean isHttpsEnabled(){
		return _isHttps;
	}
	
	public String getsslsmVersion(){
		return _sslsmVersion;
	}

	public String get_adminIPAddress() {
		return _adminIPAddress;
	}

	public void set_adminIPAddress(String adminIPAddress_) {
		this._adminIPAddress = adminIPAddress_;
	}

	public boolean is_isPopulated() {
		return _isPopulated;
	}

	public boolean is_ssldmExists() {
		return _ssldmExists;
	}

	public String get_adminVLAN() {
		return _adminVLAN;
	}
	
	public boolean is_enteredCredential() {
		return _enteredCredential;
	}

	public CliContext get_bladeCC() {
		return _bladeCC;
	}
}
