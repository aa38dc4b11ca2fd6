/*
 * Keeps a device's crypto certificates, keys, chain groups and auth groups, and turns queued
 * changes into device commands. init loads the current state by running show commands and the
 * running configuration, one after another; the running-configuration output comes back through
 * accept and parse. generateDelivery turns pending changes, held in the shared
 * AbstractCryptoCertificateModel, into delivery commands without sending anything. File operations
 * (import, export, CSR generation) are built into CLI strings by createClis and sent one at a time
 * by deliveryUsingTelnet over a session opened by getCommandService. _absCryptoModel must be set
 * before any method here runs, and init must run only after the version model can reach
 * CONSTRUCTED.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.CryptoOperationsPromptHandler;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AbstractCryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AuthGroup;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.ChainGroup;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.CryptoFileOperations;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.CryptoOperation;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.CryptoOperationDetails;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Key;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.BlockWriter;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.cmdsvc.ItascaPlatform;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.lib.cmdsvc.Session;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Controls the model and also handles the show-run responses for it; the transient fields are not
 * written when the model is serialized.
 */
public class CryptoCertificateModel extends ModelController
implements CliResponseHandlerIf,ShowRunResponseHandlerIf, Serializable{

    public  transient CryptoCertificateModel   _backup;
    /**
     * Version model; init waits on it and passes its IOS version to the CLI parser before it
     * queues any request.
     */
    public transient   AbstractVersionModel      _abVesion;
    /**
     * Holds the certificate, key, group and operation collections and tracks changes to them;
     * every accessor and delivery method here goes through it.
     */
    public transient AbstractCryptoCertificateModel      _absCryptoModel;
    /**
     * Returned by isTelnetTransportNeeded; the session that getCommandService opens uses
     * Protocol.SSH2 whatever this holds.
     */
    public boolean deliverUsingTelnet=false;
	
	/**
	 * Certificates are keyed by file name, so adding one whose file name is already present
	 * replaces the earlier entry; null is silently ignored.
	 */
	public void addCertificate(Certificate cert) {
		if(cert == null)
			return;
		_absCryptoModel._certificates.put(cert._fileName,cert);
		
	}
	
	/**
	 * Returns what the collection held under that file name, cast to Certificate.
	 */
	public Certificate removeCertificate(String fileName) {
		return (Certificate)_absCryptoModel._certificates.remove(fileName);
		
	}

	/**
	 * Keys are keyed by fileName; unlike addCertificate there is no null check, so a null key
	 * fails on the field access.
	 */
	public void addKey(Key key) {
		_absCryptoModel._keys.put(key.fileName,key);
		
	}

	public Key getKey(String filename) {
		return (Key)_absCryptoModel._keys.get(filename);
		
	}

	public void clear() {

		_absCryptoModel.clear();
	}

	/**
	 * Count of initial requests reported to the ModelController base class.
	 */
	protected int nofInitialRequests() {

		return 1;
	}
	
	public boolean isTelnetTransportNeeded() {
		return deliverUsingTelnet;
	}

	public void setDeliveryUsingTelnet(boolean status) {
		deliverUsingTelnet=status;
		
	}

	/**
	 * Wraps deliveryUsingTelnet and returns the device's text for the last operation sent, or ""
	 * when no response was produced, for example when no operations were queued.
	 */
	public String executeDeliveryUsingTelnet(String context) throws Exception{
		System.out.println("In executeDeliveryUsingTelnet context name is:"+context);
		com.cisco.nm.lib.cmdsvc.Response response=deliveryUsingTelnet(context);
		if(response==null)
			return "";
		System.out.println("RESPONSE TEXT"+response.data);
		return response.data;

	}

	
	/**
	 * The four requests run strictly in sequence, each awaited before the next is queued, so the
	 * show handlers fill the model before show-run parsing adds the groups. Only after all four
	 * finish does the state change to CONSTRUCTED, first on this controller and then on the
	 * abstract model, so anything waiting on either sees complete data.
	 */
	public void init() throws Exception {
		System.out.println("Inside INIT of CRP");
		_abVesion.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getCliContext().setCliParserInfo(_abVesion.getIosVersion());
		
		Request req=_device._dc.enqRequest(new HttpRequest(this,"show crypto certificate all", RequestPriority.CONSTRUCTION).setHandler(new ShowCertificate(this)));
		req.waitForCompletion();
		
		req = _device._dc.enqRequest(new HttpRequest(this,"show crypto key all", RequestPriority.CONSTRUCTION).setHandler(new ShowKeys(this)));
		req.waitForCompletion();
		
		req = _device._dc.enqRequest(new HttpRequest(this,"show crypto files", RequestPriority.CONSTRUCTION).setHandler(new ShowFiles(this)));
		req.waitForCompletion();
		
		// This object is passed as the response handler, so the running configuration comes back
		// through accept(CmdValuesStream) and parse.
		req = _device._dc.enqRequest(new ShowRunHttpRequest(this,300,this));
		req.waitForCompletion();
		
		changeState(ModelState.CONSTRUCTED);
		_absCryptoModel.changeState(ModelState.CONSTRUCTED);
		
		
	}
	/**
	 * Raw stream input is ignored; only parsed command values feed the model.
	 */
	public void accept(InputStream in) throws Exception{
		
	}

	/**
	 * A null from read marks the end of the stream; each top-level command before it goes to parse
	 * in order.
	 */
	public void accept(CmdValuesStream cvs) throws Exception{
		System.out.println("Inside accept");
		 for (;;) {
	            CmdValues cv = cvs.read();
	            if (cv == null) {
	                break;
	            }
	            parse(cv);
	            
	        }
	}
	
	/**
	 * Only "crypto" commands with a chaingroup or authgroup key change the model; any other
	 * command is ignored. Each group is built from the "cert" lines in its sub-mode and stored
	 * under its name, replacing an earlier group with the same name.
	 */
	void parse(CmdValues cv) throws Exception{
		
		if(cv.getCmdName().equals("crypto") && cv.containsKey("chaingroup")){
			ChainGroup cg=new ChainGroup(cv.getValue("groupName"));
			ConfigValues subCfg = cv.getModeCmdsValues();
            int size = subCfg.numCmds();
            for (int i = 0; i < size; i++) {
                CmdValues cmd = subCfg.getCmdValues(i);
                // Chain-group cert lines carry the certificate under the fileName key.
                if(cmd.getCmdName().equals("cert")){
                	cg.addCertificate(cmd.getValue("fileName"));
                }
                
            }
            _absCryptoModel._chainGroups.put(cg._name, cg);
		}
		
		if(cv.getCmdName().equals("crypto") && cv.containsKey("authgroup")){
			AuthGroup cg=new AuthGroup(cv.getValue("authGroupName"));
			ConfigValues subCfg = cv.getModeCmdsValues();
            int size = subCfg.numCmds();
            for (int i = 0; i < size; i++) {
                CmdValues cmd = subCfg.getCmdValues(i);
                // Auth-group cert lines use certFileName, the same key that generateDelivery
                // writes for auth groups.
                if(cmd.getCmdName().equals("cert")){
                    cg.addCertificate(cmd.getValue("certFileName"));
                	
                    System.out.println("Certificate Name == "+cmd.getValue("fileName"));
                	}
                
            }
            _absCryptoModel._authGroups.put(cg._name, cg);
		
		}

	}
	 /**
	  * Resolves the host and builds a credential repository: the device's stored attributes go in
	  * first, then fixed username, password and enable entries. It then creates an SSH2 session
	  * for the ITASCA platform, connects, enters enable level 15, sets 5-second timeouts and
	  * installs a block writer. The caller owns the returned session and must close it.
	  */
	 public CmdSvc getCommandService() throws CmdSvcException,Exception {
	        CmdSvc cmdsvc = null;
	        Protocol protocol = Protocol.SSH2;
	        Platform platform = Platform.ITASCA;

	        InetAddress ip = null;
	        try {
	            // An unresolvable hostname is printed and rethrown, so no session is created.
	            ip = InetAddress.getByName(_device.getHostname());
	        }
	        catch (UnknownHostException ex) {
	            ex.printStackTrace();
	            throw ex;
	        }
	        
	        String deviceId = ip.toString();
	        System.out.println("DEVICE ID == "+deviceId);
	        System.out.println("Hostname == "+_device.getHostname());
	        DAARepositoryIf daa = _device.getDAARepository();
	        DAA[] daaAttrib = daa.getAttrs(_device.getHostname());
	        SimpleRepository repository = new SimpleRepository();
     	   
	        DAA userDAA = new DAA(deviceId, DAAType.PRIMARY_USERNAME, "admin");
	        DAA passDAA  = new DAA(deviceId, DAAType.PRIMARY_PASSWORD, "<password>");
	        
	        DAA enablePassDAA  = new DAA(deviceId, DAAType.ENABLE_PASSWORD, "<password>");
	        

	        // With no stored attributes the method fails here, before any connection is attempted.
	        if(daaAttrib == null){
	        	throw new CmdSvcException("Login Credentials for this module is not available");
	        }
				
	        int len = daaAttrib.length;
         
	        
           	for(int i=0;i<len;i++) {
           		System.out.println("DAA Attr == "+daaAttrib);
           		repository.setAttr(daaAttrib[i]);
           	}
           	
           	repository.setAttr(userDAA);
        	repository.setAttr(passDAA);
        	repository.setAttr(enablePassDAA);
	 
	 

	        cmdsvc = CmdSvcFactory.create(protocol, ip, platform);
	        cmdsvc.setDAARepository(repository);
	        
	        // From here on, any failure closes the connected session before the exception is
	        // rethrown, so a failed setup leaves no open session.
	        cmdsvc.connect(_device.getHostname());
	        try{
	       
	        try{
	        	// A failure while installing this writer is only printed and does not stop the
	        	// setup.
	        	cmdsvc.setSessionWriter(
		                new BlockWriter() {
		                    public void write(Session session, String cmd, boolean echoRemove) throws
		                        IOException,
		                        CmdSvcException {
		                    	super.write(session, cmd, false);
		                    	System.out.println("Inside Session writer method");
		                    }
		                });
	        }catch (Exception e) {
				e.printStackTrace();
			}
	        
	        cmdsvc.enable(deviceId,15);
	        cmdsvc.setTransportTimeout(5000L);
	        cmdsvc.setDeliverTimeout(5000L);
	        cmdsvc.setInitialTransportTimeout(5000);
	        
	        System.out.println("Before setting session writer");
	        
	        
	        // The writer always passes false for echoRemove to BlockWriter, whatever value the
	        // caller gives.
	        cmdsvc.setSessionWriter(
	                new BlockWriter() {
	                    public void write(Session session, String cmd, boolean echoRemove) throws
	                        IOException,
	                        CmdSvcException {
	                    	super.write(session, cmd, false);
	                    	System.out.println("Inside Session writer method");
	                    }
	                });
	        
	        
	        }catch(Exception cex){
	        	closeQuietly(cmdsvc);
	        	throw cex;
	        }
	        return cmdsvc;
	    }
	  
	 /**
	  * Opens a session, switches to the target context, then sends one CLI per queued operation,
	  * using the operation at the same index to choose how prompts are answered. It returns the
	  * response of the last operation sent, or null when none were queued. A device error text
	  * becomes a CmdSvcException.
	  */
	 public  com.cisco.nm.lib.cmdsvc.Response deliveryUsingTelnet(String context) throws Exception{
		 

	        // The context name is spliced into a command line, so a CR or LF in it would inject
	        // extra input; such names are rejected before any session opens.
	        if(context != null && (context.indexOf('\r') >= 0 || context.indexOf('\n') >= 0)){
	        	throw new CmdSvcException("Invalid context name");
	        }

	        CmdSvc cmdsvc=getCommandService();
	        com.cisco.nm.lib.cmdsvc.Response response=null;
	      

	        // "Admin" needs no switch; any other name is first sent as "changeto <context>".
	        if(!context.equals("Admin")){
	        	CliCmd cc= new CliCmd("changeto "+context);
	        	try{ cmdsvc.send("changeto "+context,new CryptoOperationsPromptHandler()); }catch(Exception sendex){ closeQuietly(cmdsvc); throw sendex; }
	        }
	        // With no queued operations the session is only opened and closed, and null is
	        // returned.
	        if(_absCryptoModel._operations.size() > 0){
	        	 Vector clis=null;
	        	 try{ clis=createClis(_absCryptoModel._operations); }
	        	 catch(Exception cex){ closeQuietly(cmdsvc); throw cex; }
	        	 // Element i of clis is treated as the CLI for element i of _operations, because
	        	 // createClis emits one command per operation in the same order.
	        	 for(int i=0;i<clis.size();i++)
		             {
		        	 	
		        	    CryptoOperationDetails cryptoDetails=(CryptoOperationDetails)_absCryptoModel._operations.elementAt(i);
		                
		        	   		String cmd=clis.elementAt(i).toString();
		        	   		Log.println("Operation value is:"+cryptoDetails.operation.getValue());
		        	 	   
		        	 	   // For an import from terminal, the pasted text is split on '\r' and
		        	 	   // kept as the answers for the device prompts. StringTokenizer collapses
		        	 	   // runs of delimiters, so "A\r\rB\r" gives the two lines "A" and "B".
		        	 	   if(cryptoDetails.operation.getValue() == CryptoOperation.ImportfromTerm_Val){
		        	 		   String swhole= cryptoDetails.getImportText();
		        	 		  StringTokenizer st = new StringTokenizer(swhole, "\r");
		        	 		
		        	 		  int c=0;
				        	  int cnt=0;
				        	  int nonzero=0;
				        	  
				        	  while (st.hasMoreTokens()) {
				        		  String s = st.nextToken();
				        		  if(s!=null && s.length() > 0)
				        		  nonzero++;
				        	  }
				        	  
				        	  // The first pass only counts lines to size the array; the second
				        	  // pass fills it in the same order.
				        	  String[] cmds=new String[nonzero];
				        	  st = new StringTokenizer(swhole, "\r");
				        	  
				        	  while (st.hasMoreTokens()) {
				        		  String s = st.nextToken();
				        		  if(s!=null && s.length() > 0)
				        		  {
				        			
				        		  cmds[c]=s;
				        		  c++;
				        		  }
				        	  }
				        	  
				        	  try{
				        		  // The handler feeds the stored lines whenever the device asks
				        		  // for text; what the device printed is then available in
				        		  // chandler.prompt.
				        		  CryptoOperationsPromptHandler chandler=new CryptoOperationsPromptHandler(cmds);
				        		  response=cmdsvc.send(cmd,chandler);
				        		  // When "Error" appears in the prompt text after its first
				        		  // character, the message runs from "Error:" up to the next
				        		  // period. For example, "x Error: bad file." gives "Error: bad
				        		  // file".
				        		  if(chandler.prompt.indexOf("Error") > 0)
				        			  {
				        			  Log.println("ERROR:This means an error has occured"+chandler.prompt);
				        			  int errindex=chandler.prompt.indexOf("Error:");
				        			  int enderrindex=chandler.prompt.indexOf(".",errindex);
				        			  String errormessage=chandler.prompt.substring(errindex, enderrindex);
				        			  Log.println("ERROR:This means an error has occured and trimmed message is:"+errormessage);
				            			throw new CmdSvcException(errormessage);
				            			
				        			  }
				        	  	}
				        	  catch(Exception e){
				        		  
				        		  // Any failure in the first attempt, including the error thrown
				        		  // just above, leads to one more send with a fresh handler. This
				        		  // retry closes the session if the send fails.
				        		  CryptoOperationsPromptHandler chandler=new CryptoOperationsPromptHandler(cmds);
				        		  try{ response=cmdsvc.send(cmd,chandler); }catch(Exception sendex){ closeQuietly(cmdsvc); throw sendex; }
				        		  if(chandler.prompt.indexOf("Error") > 0)
			        			  {
			        			  Log.println("ERROR:This means an error has occured"+chandler.prompt);
			        			  int errindex=chandler.prompt.indexOf("Error:");
			        			  // Here a missing "Error:" falls back to "Error", and a missing
			        			  // period falls back to the end of the text. For example, "x
			        			  // Error bad" gives "Error bad".
			        			  if(errindex < 0)
			        				  errindex=chandler.prompt.indexOf("Error");
			        			  int enderrindex=chandler.prompt.indexOf(".",errindex);
			        			  if(enderrindex < 0)
			        				  enderrindex=chandler.prompt.length();
			        			  String errormessage=chandler.prompt.substring(errindex, enderrindex);
			        			  Log.println("ERROR:This means an error has occured and trimmed message is:"+errormessage);
			        			  // The session is closed before the error is raised, since no
			        			  // caller would get a handle to close it.
			        			  try {
					                    cmdsvc.close();

			        			  }
			        			  	
			    	                catch (Exception tex) {}
			            			throw new CmdSvcException(errormessage);
			            			
			        			  }
				        		  
				        	  }
		        	 	   }
		        	 	   else if(cryptoDetails.operation.getValue() == CryptoOperation.generateCsr_Val ||cryptoDetails.operation.getValue() == CryptoOperation.exporttoTerm_Val ){//- when export/generate,will not be passing any password.
		        	 		   
		        	 		   
		        	 		   Log.println("so we try to send cmd to cmsvc:"+cmd);
		        	 		   try{
		        	 			   response=cmdsvc.send(cmd);
		        	 		   }catch(Exception sendex){
		        	 			   closeQuietly(cmdsvc);
		        	 			   throw sendex;
		        	 		   }
		        	 		   // For example, data "ok\nError: no key." gives "Error: no key";
		        	 		   // without a period the message runs to the end of the data.
		        	 		   if(response.data.indexOf("Error:") > 0){
		        	 			   
		        	 			  Log.println("ERROR:This means an error has occured"+response.data);
			        			  int errindex=response.data.indexOf("Error:");
			        			  int enderrindex=response.data.indexOf(".",errindex);
			        			  if(enderrindex < 0)
			        				  enderrindex=response.data.length();
			        			  String errormessage=response.data.substring(errindex, enderrindex);
			        			  Log.println("ERROR:This means an error has occured and trimmed message is:"+errormessage);
			        			  try {
					                    cmdsvc.close();

			        			  }
			        			  	
			    	                catch (Exception tex) {}
			            			throw new CmdSvcException(errormessage);
			            			
			        			  
		        	 		   }
		        	 		   
		        	 		  Log.println("The resulting export output length is :"+response.data.length());
		        	 		   
		        	 	   }
		        	 	   else{
				        	 	
				        	 	
					        	 		// All other operations (file import and export) use a
					        	 		// handler that answers prompts with the operation's
					        	 		// password. They follow the same pattern as terminal
					        	 		// import: one attempt, then a single retry on any failure.
					        	 		try{
					        	 		CryptoOperationsPromptHandler chandler=new CryptoOperationsPromptHandler(cryptoDetails.getPassword());
					        	 		response=cmdsvc.send(cmd,chandler);
					        	 		if(chandler.prompt.indexOf("Error") > 0)
					        			  {
					        			  Log.println("ERROR:This means an error has occured"+chandler.prompt);
					        			  int errindex=chandler.prompt.indexOf("Error:");
					        			  int enderrindex=chandler.prompt.indexOf(".",errindex);
					        			  String errormessage=chandler.prompt.substring(errindex, enderrindex);
					        			  Log.println("ERROR:This means an error has occured and trimmed message is:"+errormessage);
					        			  throw new CmdSvcException(errormessage);
					        			  }
					        	 		}
					        	 	 catch(Exception e){
					        	 		CryptoOperationsPromptHandler  chandler=new CryptoOperationsPromptHandler(cryptoDetails.getPassword());
					        		  try{ response=cmdsvc.send(cmd,chandler); }catch(Exception sendex){ closeQuietly(cmdsvc); throw sendex; }
					        		  if(chandler.prompt.indexOf("Error") > 0)
				        			  {
				        			  Log.println("ERROR:This means an error has occured"+chandler.prompt);
				        			  int errindex=chandler.prompt.indexOf("Error:");
				        			  if(errindex < 0)
				        				  errindex=chandler.prompt.indexOf("Error");
				        			  int enderrindex=chandler.prompt.indexOf(".",errindex);
				        			  if(enderrindex < 0)
				        				  enderrindex=chandler.prompt.length();
				        			  String errormessage=chandler.prompt.substring(errindex, enderrindex);
				        			  Log.println("ERROR:This means an error has occured and trimmed message is:"+errormessage);
				        			  try {
						                    cmdsvc.close();

				        			  }
				        			  	
				    	                catch (Exception tex) {}
				            			throw new CmdSvcException(errormessage);
				            			
				        			  }
					        		  
					        	  		}
		        	 	   }
		        	
		             }
	        	
	         }
             

             // The session is closed after the last operation, and close failures are ignored. The
             // returned response belongs to the final operation only.
             try {
                 cmdsvc.close();

             }
             catch (Exception e) {
             }
             
	       if(response != null && response.data != null)
	       System.out.println("RESPONSE length = "+response.data.length());
	       return response;
		 
		 
	 }
	
	/**
	 * Builds one "crypto" CmdValues per operation, in order, then converts the whole set to CLI
	 * strings using the grammar files on the classpath. Each operation goes one of three ways:
	 * import (file or terminal), export (file or terminal), or CSR generation for every other
	 * operation type.
	 */
	public  Vector createClis(Vector operations) throws Exception {
		 Vector r = new Vector();
		 ConfigValues cfg = new ConfigValues();
		 CliBuilder cb=null;
		 CmdValues cmd = null;
		 try{
		 cb = new CliBuilder("1.0(0)",null,"/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");
		
		 for(int i=0;i<operations.size();i++)
		 {
			
		 CryptoOperationDetails cryptoDetails=(CryptoOperationDetails)operations.elementAt(i);
		 System.out.println("OPER VAL = "+cryptoDetails.operation.getValue());
		cmd = new CmdValues("crypto");
		 // Anything that is neither import kind is an export when it is exportFile or
		 // exporttoTerm, and a CSR otherwise.
		 if(cryptoDetails.operation.getValue() != CryptoOperation.importFile_Val && cryptoDetails.operation.getValue() !=CryptoOperation.ImportfromTerm_Val)
		 {
			 if(cryptoDetails.operation.getValue() == CryptoOperation.exportFile_Val || cryptoDetails.operation.getValue() == CryptoOperation.exporttoTerm_Val)
			 {// to export
			
			
				 cmd.setValue("export","export");
				 
				 // The protocol "Terminal" is matched case-insensitively and sets only the
				 // terminal and fileName values. Any other protocol adds a remote transfer with
				 // server and remote name; for example, "SCP" adds a username, while "TFTP" does
				 // not.
				 if(cryptoDetails.getProtocol().equalsIgnoreCase("Terminal")){
					 
					 cmd.setValue("terminal","terminal");
					 cmd.setValue("fileName",cryptoDetails.getLocalFileName());
				 }else{
					 
					 cmd.setValue("fileName",cryptoDetails.getLocalFileName());
					 cmd.setValue("protocol",cryptoDetails.getProtocol());
					 cmd.setValue("ipAddress",cryptoDetails.serverAddress.toString());
					 if(!cryptoDetails.getProtocol().equalsIgnoreCase("tftp")){
						 
						 cmd.setValue("username",cryptoDetails.userName);
					 }
					 cmd.setValue("rFileName",cryptoDetails.getRemoteFileName());
					 System.out.println("INSIDE EXPORT IF");
				 }
			 }
			 else
			 {
				// to generate a CSR
				 cmd.setValue("generate","generate");
				 // A CSR needs only the CSR parameter string and the key file it is generated
				 // from.
				 cmd.setValue("csr","csr");
				 cmd.setValue("csrParam",cryptoDetails.csrParam);
				 cmd.setValue("keyFile",cryptoDetails.keyFileName);
			 }

		 }
		 else
		 {// to import
			 // For an import, each optional value is set only when present: non-exportable when
			 // the details are not exportable, the passphrase pair when one is given, and address,
			 // user and file names when they are non-null.
			 cmd.setValue("import","import");
			 if(!cryptoDetails.isExportable())
			 cmd.setValue("non-exportable","non-exportable");
			 if(cryptoDetails.passPhrase!=null)
			 {
				 cmd.setValue("passphrase","passphrase");
				 cmd.setValue("filePassphrase",cryptoDetails.passPhrase);
			 }
			 if(cryptoDetails.getProtocol().equalsIgnoreCase("Terminal")){
				 
				 cmd.setValue("terminal","terminal");
			 }else{
			
				 cmd.setValue("protocol",cryptoDetails.getProtocol());
			 }
			 if(cryptoDetails.serverAddress != null)
			 cmd.setValue("ipAddress",cryptoDetails.serverAddress.toString());
			 if(cryptoDetails.userName !=null)
			 cmd.setValue("username",cryptoDetails.userName);
			 if(cryptoDetails.getRemoteFileName() != null)
			 cmd.setValue("rFileName",cryptoDetails.getRemoteFileName());
			 if(cryptoDetails.getLocalFileName() !=  null)
			 cmd.setValue("lFileName",cryptoDetails.getLocalFileName());
		 }
		 
		 
		 cfg.addCmdValues(cmd);
		 
		 }
		 
	
		 
		 
		 
		 }catch(Exception ex){
			 ex.printStackTrace();
			 throw ex;
		 }
		
		 // If building the grammar or any command fails, the exception is printed and rethrown
		 // above, so this line is reached only with a complete set.
		 return cb.getClis(cfg);
		 
		 
		
	 }
	/**
	 * Turns the pending changes in the abstract model into delivery commands but sends nothing.
	 * Certificate and key deletions and new keys go to the enabled-mode delivery set; chain-group
	 * and auth-group changes go to the configuration-mode set. Within each set, deletions are
	 * added before additions.
	 */
	public void generateDelivery() {
		System.out.println("CRP IN GENERATE");
		ConfigValues cfg = _device._dc.getEnabledCliContext().getDelivery();
		ConfigValues confTcfg = _device._dc.getConfTCliContext().getDelivery();
		
		Vector deletedCerts= _absCryptoModel.getDeletedCertificates();
		int size=deletedCerts.size();
		for(int i=0;i<size;i++){
			Certificate cert=(Certificate)deletedCerts.elementAt(i);
			CmdValues cmd = new CmdValues("crypto");
			cmd.setValue("delete","delete");
			cmd.setValue("fileName",cert._fileName);
			cfg.addCmdValues(cmd);
			
		}
		
		// Keys are deleted with the same delete command as certificates, identified only by file
		// name.
		Vector deletedKeys= _absCryptoModel.getDeletedKeys();
		size=deletedKeys.size();
		for(int i=0;i<size;i++){
			Key key=(Key)deletedKeys.elementAt(i);
			CmdValues cmd = new CmdValues("crypto");
			cmd.setValue("delete","delete");
			cmd.setValue("fileName",key.fileName);
			cfg.addCmdValues(cmd);
			
		}
		
		// Each new key carries its size and file name, plus the non-exportable flag when the key
		// is not exportable.
		Vector newKeys= _absCryptoModel.getNewKeys();
		System.out.println("Key Size = "+newKeys.size());
		size=newKeys.size();
		for(int i=0;i<size;i++){
			Key key=(Key)newKeys.elementAt(i);
			CmdValues cmd = new CmdValues("crypto");
			cmd.setValue("generate","generate");
			cmd.setValue("key","key");
			if(!key.isExportable()){
			cmd.setValue("non-exportable","non-exportable");
			}
			cmd.setValue("keySize",key.getSize());
			cmd.setValue("keyFile",key.fileName);
			cfg.addCmdValues(cmd);
			
		}
		
		// A deleted group is emitted as the no-form of its group command, with no sub-mode lines.
		Vector deletedChaingroups = _absCryptoModel.getDeletedChaingroups();
		size=deletedChaingroups.size();
		for(int i=0;i<size;i++){
			ChainGroup cg=(ChainGroup)deletedChaingroups.elementAt(i);
			CmdValues cmd = new CmdValues("crypto");
			cmd.setValue("chaingroup","chaingroup");
			cmd.setValue("groupName",cg._name);
			cmd.setNoCmd(true);
			confTcfg.addCmdValues(cmd);
			
		}
		
		// A new group repeats its full certificate list as "cert" lines in its sub-mode.
		Vector newChaingroups=_absCryptoModel.getNewChaingroups();
		size=newChaingroups.size();
		for(int i=0;i<size;i++){
			ChainGroup cg=(ChainGroup)newChaingroups.elementAt(i);
			CmdValues cmd = new CmdValues("crypto");
			cmd.setValue("chaingroup","chaingroup");
			cmd.setValue("groupName",cg._name);
			Vector certs=cg._certificates;
            ConfigValues subCfg = new ConfigValues();
             for (int j = 0; j < certs.size(); j++) {
                CmdValues subcmd = new CmdValues("cert");
                subcmd.setValue("fileName",certs.elementAt(j).toString());
                subCfg.addCmdValues(subcmd);
             }
            cmd.setModeCmdsValues(subCfg);
			confTcfg.addCmdValues(cmd);
		
		}
		
		// A modified group is compared with the backup group of the same name. Removed
		// certificates become no-form cert lines, followed by plain lines for added ones. For
		// example, if the helpers report "a" removed and "c" added, the sub-commands are no-form
		// "a" then "c". When neither list has entries, the group command is left out entirely.
		Vector modifiedChaingroups= _absCryptoModel.getModifiedChaingroups();
		size=modifiedChaingroups.size();
		for(int i=0;i<size;i++){
			ChainGroup cg=(ChainGroup)modifiedChaingroups.elementAt(i);
			ChainGroup bkpcg=_absCryptoModel._backup.getChainGroup(cg._name);
			CmdValues cmd = new CmdValues("crypto");
			cmd.setValue("chaingroup","chaingroup");
			cmd.setValue("groupName",cg._name);
			Vector certs=cg._certificates;
            ConfigValues subCfg = new ConfigValues();
            Vector deletedCertsInCG = _absCryptoModel.getDeletedCertsInChainGroup(cg,bkpcg);
            for (int j = 0; j < deletedCertsInCG.size(); j++) {
                CmdValues subcmd = new CmdValues("cert");
                subcmd.setValue("fileName",deletedCertsInCG.elementAt(j).toString());
                subcmd.setNoCmd(true);
                subCfg.addCmdValues(subcmd);
             }
            Vector newCertsInCG = _absCryptoModel.getNewCertsInChainGroup(cg, bkpcg);
            for (int j = 0; j < newCertsInCG.size(); j++) {
                CmdValues subcmd = new CmdValues("cert");
                subcmd.setValue("fileName",newCertsInCG.elementAt(j).toString());
                subCfg.addCmdValues(subcmd);
             }
            if(subCfg.numCmds() > 0){
            	cmd.setModeCmdsValues(subCfg);
            	confTcfg.addCmdValues(cmd);
            }
		
		}
		
		
		// Auth groups follow the same delete, add and modify pattern as chain groups, but name
		// their certificates with certFileName, matching what parse reads back.
		Vector deletedAuthgroups = _absCryptoModel.getDeletedAuthgroups();
		size=deletedAuthgroups.size();
		for(int i=0;i<size;i++){
			AuthGroup cg=(AuthGroup)deletedAuthgroups.elementAt(i);
			CmdValues cmd = new CmdValues("crypto");
			cmd.setValue("authgroup","authgroup");
			cmd.setValue("authGroupName",cg._name);
			cmd.setNoCmd(true);
			confTcfg.addCmdValues(cmd);
			
		}
		
		Vector newAuthgroups=_absCryptoModel.getNewAuthgroups();
		size=newAuthgroups.size();
		for(int i=0;i<size;i++){
			AuthGroup cg=(AuthGroup)newAuthgroups.elementAt(i);
			CmdValues cmd = new CmdValues("crypto");
			cmd.setValue("authgroup","authgroup");
			cmd.setValue("authGroupName",cg._name);
			Vector certs=cg._certificates;
            ConfigValues subCfg = new ConfigValues();
             for (int j = 0; j < certs.size(); j++) {
                CmdValues subcmd = new CmdValues("cert");
                subcmd.setValue("certFileName",certs.elementAt(j).toString());
                subCfg.addCmdValues(subcmd);
             }
            cmd.setModeCmdsValues(subCfg);
			confTcfg.addCmdValues(cmd);
		
		}
		
		Vector modifiedAuthgroups= _absCryptoModel.getModifiedAuthgroups();
		size=modifiedAuthgroups.size();
		for(int i=0;i<size;i++){
			AuthGroup cg=(AuthGroup)modifiedAuthgroups.elementAt(i);
			AuthGroup bkpcg=_absCryptoModel._backup.getAuthGroup(cg._name);
			CmdValues cmd = new CmdValues("crypto");
			cmd.setValue("authgroup","authgroup");
			cmd.setValue("authGroupName",cg._name);
			Vector certs=cg._certificates;
            ConfigValues subCfg = new ConfigValues();
            Vector deletedCertsInCG = _absCryptoModel.getDeletedCertsInAuthGroup(cg,bkpcg);
            for (int j = 0; j < deletedCertsInCG.size(); j++) {
                CmdValues subcmd = new CmdValues("cert");
                subcmd.setValue("certFileName",deletedCertsInCG.elementAt(j).toString());
                subcmd.setNoCmd(true);
                subCfg.addCmdValues(subcmd);
             }
            Vector newCertsInCG = _absCryptoModel.getNewCertsInAuthGroup(cg, bkpcg);
            for (int j = 0; j < newCertsInCG.size(); j++) {
                CmdValues subcmd = new CmdValues("cert");
                subcmd.setValue("certFileName",newCertsInCG.elementAt(j).toString());
                subCfg.addCmdValues(subcmd);
             }
            if(subCfg.numCmds() > 0){
            	cmd.setModeCmdsValues(subCfg);
            	confTcfg.addCmdValues(cmd);
            }
		
		}
		
		
		
		// Prints only the enabled-mode set; the configuration-mode commands are not printed.
		System.out.println("CRP CONFIG "+cfg.toString());
		
		
	}
	
	/**
	 * Adds the first queued operation's command values to the CLI context delivery set and appends
	 * a fixed FTP import command. It then converts the whole set to CLIs and sends them together
	 * over its own SSH2 session, which the finally block closes. Any throwable leaves through
	 * rethrow, so the method needs no throws clause.
	 */
	public void generateDelivery1() {
		
		 try{
		ConfigValues cfg = _device._dc.getCliContext().getDelivery();
		Log.println("GENERATE DELIVERY OF CRYPTO MODEL");

		
		if(_absCryptoModel._operations.size() > 0){
			CryptoFileOperations cfp = (CryptoFileOperations)_absCryptoModel._operations.elementAt(0);
			
			// When the operation yields null command values, nothing is added for it.
			if(cfp.generateCliCmdValues() != null)
			cfg.addCmdValues(cfp.generateCliCmdValues());
		
		}
		
		       InetAddress ip = null;
		       try {
					ip = InetAddress.getByName(_device.getHostname());
				} catch (UnknownHostException e1) {
					e1.printStackTrace();
					throw e1;
				}
			   Protocol protocol = Protocol.SSH2;
		       Platform platform = Platform.ITASCA;
		       int keyLength = 768;

		       SimpleRepository repository = new SimpleRepository();
		       
		       String deviceId = ip.toString();
		       
		       DAA userDAA = new DAA(deviceId, DAAType.PRIMARY_USERNAME, "admin");
		       DAA passDAA  = new DAA(deviceId, DAAType.PRIMARY_PASSWORD, "<password>");
		       DAA enablePassDAA  = new DAA(deviceId, DAAType.ENABLE_PASSWORD, "<password>");
		       
		       repository.setAttr(userDAA);
		       repository.setAttr(passDAA);
		       repository.setAttr(enablePassDAA);
		 
		       CmdSvc cmdsvc = null;
			try {
				cmdsvc = CmdSvcFactory.create(protocol, ip, platform);
				 cmdsvc.setDAARepository(repository);
			       
			       // This session connects with the "name/address" string rather than the bare
			       // hostname that getCommandService uses.
			       cmdsvc.connect(deviceId);
			       cmdsvc.setTransportTimeout(5000L);
			       cmdsvc.setDeliverTimeout(5000L);
			       cmdsvc.setInitialTransportTimeout(5000);
			       cmdsvc.setSessionWriter(
			                new BlockWriter() {
			                    public void write(Session session, String cmd, boolean echoRemove) throws
			                        IOException,
			                        CmdSvcException {
			                    	 super.write(session, cmd, false);
			                    }
			                });
			       
			       
			       Log.println("AFTER CONNECT");
			       cmdsvc.enable(deviceId, 15);
			       new CliCmd("crypto import ftp passphrase <passphrase> " + System.getProperty("dice.crypto.importServer", "127.0.0.1") + " root c3.pem.ca c3.pem.ca",new CryptoOperationsPromptHandler());
			       Vector cmdsVec= null;
			       try{
			    	   CliBuilder cb = new CliBuilder("1.0(0)",null,"/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");
			    	   ExtendedCmdValues cmd = new ExtendedCmdValues("crypto", new CryptoOperationsPromptHandler());
			    	  
			    	   cmd.setValue("import", "import");
			    	   cmd.setValue("protocol", "ftp");
			    	   cmd.setValue("passphrase", "passphrase");
			    	   cmd.setValue("filePassphrase", "<passphrase>");
			    	   // The import server comes from the system property dice.crypto.importServer
			    	   // and defaults to the loopback address 127.0.0.1.
			    	   cmd.setValue("ipAddress", System.getProperty("dice.crypto.importServer", "127.0.0.1"));
			    	   cmd.setValue("username", "root");
			    	   cmd.setValue("rFileName", "c3.pem.ca");
			    	   cmd.setValue("lFileName", "c3.pem.ca");
			    	 
			    	   cfg.addCmdValues(cmd);
			    	   
			    	   // getClis converts the whole delivery set, so any entries already in the
			    	   // context set are sent as well as the ones added here.
			    	   cmdsVec = cb.getClis(cfg);

			       }
			       catch(Exception ex){
			    	   ex.printStackTrace();
			    	   throw ex;
			       }
			       
			       // If building the CLIs failed, the exception was rethrown above, so cmdsVec is
			       // set here.
			       int size=cmdsVec.size();
			       // Each CLI string is wrapped as a CliCmd and all are sent in one call. When the
			       // response array is non-null, only the first element's data is logged.
			       CliCmd[] cliCmds=new CliCmd[size];
			       for(int i=0;i<size;i++){
			    	   Log.println("AFTER CONNECT"+cmdsVec.elementAt(i).toString());
			       cliCmds[i]=new CliCmd(cmdsVec.elementAt(i).toString());
			       }
			     Response[]response = cmdsvc.send(cliCmds);
			     Log.println("AFTER CONNECT"+response);
			     if(response != null)
			     
			    	 Log.println("AFTER CONNECT"+response[0].data);
			     
			     Log.println("AFTER ENABLE");
			       
			} catch (AuthException e) {
				e.printStackTrace();
				throw e;
			} catch (CmdSvcException e) {
				e.printStackTrace();
				throw e;
			} finally {
				if(cmdsvc != null){
					closeQuietly(cmdsvc);
				}
			}
			
		}
		
		 catch (Throwable t) {
	        // Checked exceptions pass through rethrow unchanged, so callers see the original
	        // exception type.
	        throw rethrow(t);
	    }
		
	}
	/**
	 * Close failures are swallowed so that cleanup never replaces the exception that triggered it.
	 */
	private static void closeQuietly(CmdSvc cmdsvc) {
		try {
			cmdsvc.close();
		}
		catch (Exception tex) {}
	}

	/**
	 * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is thrown
	 * without being wrapped. The method never returns normally; the RuntimeException return type
	 * only lets callers write "throw rethrow(t)".
	 */
	@SuppressWarnings("unchecked")
	 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
	  }
}
