/*
 * Runs license and file-copy operations on a device and sets up its licensing state. init waits
 * for the version model and requests the device context over HTTP; when parse has seen the Admin
 * context, it also runs the license query, then marks this model and the licensing data model
 * constructed. A caller first records an operation with a prepareDelivery overload, which sets the
 * shared deliver code and its license or copy fields. deliveryUsingTelnet then opens a new SSH2
 * session, builds one CLI line from the grammar, sends it with a prompt handler, turns known
 * failure text into exceptions and disconnects. The deliver*Cmd methods build a line and pass it
 * to the HTTP service instead.
 */
package com.cisco.nm.dice.pkgs.features.licensing.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.licensing.dm.AbstractLicensingModel;
import com.cisco.nm.dice.pkgs.features.licensing.dm.License;
import com.cisco.nm.dice.pkgs.features.licensing.dm.ShowLicenseHandler;
import com.cisco.nm.dice.pkgs.features.ssl.dm.CryptoOperationsPromptHandler;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.BlockWriter;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.cmdsvc.ItascaPlatform;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.lib.cmdsvc.Session;
import com.cisco.nm.lib.httpsvc.HttpSvc;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class LicensingModel extends ModelController implements
    ShowRunResponseHandlerIf {

  public static transient LicensingModel _backup;
  transient AbstractVersionModel _versionModel;
  transient AbstractLicensingModel _abstractLicensingModel;
  public boolean deliverUsingTelnet = false;
  /**
   * Set to true by parse when a context record names Admin; this class never sets it back to
   * false.
   */
  public boolean doLicensingParsing = false;
  /**
   * Operation code: -1 for none, otherwise one of the *_cmd constants. It picks the command
   * deliveryUsingTelnet builds and stays set after a delivery.
   */
  private int deliver = -1;
  private transient String src = null;
  private transient String origsrc = null;
  private transient String filename = null;
  private transient Protocol protocol = Protocol.ftp;
  private transient String username = null;
  private transient String passwd = null;
  /**
   * Copy destination, replaced by the copy overload of prepareDelivery.
   */
  private transient String dest = "disk0:";
  private transient License license;

  // -1 - none
  public static final int uninstall_cmd = 0;
  public static final int install_cmd = 1;
  public static final int update_cmd = 2;
  public static final int copy_cmd = 3;

  /**
   * The version model must be constructed first because its version configures the CLI parser. The
   * show context request is awaited before doLicensingParsing is read, so any parse result it
   * produces is in place by then.
   */
  public void init() throws Exception {
    _versionModel.waitForState(ModelState.CONSTRUCTED);
    _device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());

    Request req = _device._dc.enqRequest(new HttpRequest(this, "show context", 300).setHandler(new ShowContext(this)));    
    req.waitForCompletion();

    if(doLicensingParsing) {
      Request req1 = _device._dc.enqRequest(new HttpRequest(this, "show license", 300).setHandler(new ShowLicenseHandler(_abstractLicensingModel)));
      req1.waitForCompletion();

    }
    // This model is marked constructed before the licensing data model.
    changeState(ModelState.CONSTRUCTED);
    Log.println("inside licensing model : Licensing model set to constructed...");
    _abstractLicensingModel.changeState(ModelState.CONSTRUCTED);
  }

  /**
   * Reads records until the stream returns null and passes each one to parse.
   */
  public void accept(CmdValuesStream cvs) throws Exception {
    for(;;) {
      CmdValues cv = cvs.read();
      if (cv == null)
        break;

      parse(cv);
      continue;
    }

  }
  /**
   * Only a "context" record whose contextName is exactly "Admin" turns on license parsing. All
   * other records are ignored.
   */
  void parse(CmdValues cv){
    if(cv.getCmdName().equals("context")) {
      if(cv.getValue("contextName").equals("Admin")){
        doLicensingParsing = true;
      }
    }
  }

  public boolean isTelnetTransportNeeded() {
    return this.deliverUsingTelnet;
  }

  
  public void setDeliveryUsingTelnet(boolean status) {
    Log.println("------------->setting delivery for telnet:"+status);
    this.deliverUsingTelnet = status;
  }
  

  /**
   * This method is used to perform deliver given the context name.
   * @param context
   * @return the response data, or an empty string if there is no response
   * @throws Exception
   */

  public String executeDeliveryUsingTelnet(String context) throws Exception {
    Log.println("--------> executeDeliveryUsingTelnet()");
    Response response = deliveryUsingTelnet(context);

    if (response == null)
      return "";
    else
      return response.data;

  }
    

  public void prepareDelivery(License lic, int cmd) {
    // Codes outside 0..3 are dropped and the earlier license and deliver values stay, so a call
    // with -1 changes nothing.
    if (cmd < 0 || cmd > copy_cmd) {
      return;
    } else {
      this.license = lic;
      this.deliver = cmd;
    }
  }

  public void prepareDelivery(Protocol protocol, String user, String passwd, String src, String dest) {
    this.protocol = protocol;
    this.username = user;
    this.passwd = passwd;

    // src gets a "//" prefix; origsrc keeps the value as given.
    this.src = "//"+src;
    this.origsrc = src;
    this.dest = dest;
    this.deliver = copy_cmd;

  }

  protected void generateDelivery() {
    _device._dc.getCliContext().getDelivery();
  }

  protected void backup() throws Exception {
    super.backup();
  }


  /**
   * The source gets only the protocol prefix, with no "//": ftp with "host/f" gives "ftp:host/f".
   * destinationPath is set to disk0:, and the line goes through the HTTP service.
   */
  public Response deliverCopyCmd(Protocol type, String source, String destination,
                                 String username, String passwd) throws Exception {
    String sourceFile = "";

    String cmd = "";

    CliBuilder cb = null;
    ConfigValues cfg = new ConfigValues();

    try {
      cb
          = new CliBuilder("1.0(0)", null, "/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");
    } catch (Exception ex) {
      Log.println("unable get cli builder ... ");
      ex.printStackTrace();
    }

    // The copy values built here are turned into the cmd string that is passed to sendCommand.
    ExtendedCmdValues copyCmd = new ExtendedCmdValues("copy", new ProtocolHandler(
        sourceFile, username, passwd), 2000);

    if (type.equals(Protocol.ftp)) {
      copyCmd.addValue("sourcePath", "ftp:" + source);
    } else if (type.equals(Protocol.tftp)) {
      copyCmd.addValue("sourcePath", "tftp:" + source);
    } else if (type.equals(Protocol.sftp)) {
      copyCmd.addValue("sourcePath", "sftp:" + source);
    }
    copyCmd.addValue("destinationPath", "disk0:");
    cfg.addCmdValues(copyCmd);
    // Only the first CLI line produced by the grammar is used.
    cmd = cb.getClis(cfg).elementAt(0).toString();

    return sendCommand(cmd);
  }

  /**
   * This method builds the session to the box, sets theattributes for the session and then returns the CmdSvc object 
   * for any further processing.
   */
  public CmdSvc getCommandService() throws CmdSvcException, Exception {
    CmdSvc cmdsvc = null;
    com.cisco.nm.lib.cmdsvc.Protocol protocol = com.cisco.nm.lib.cmdsvc.Protocol.SSH2;
    Platform platform = Platform.ITASCA;
    
	InetAddress ip = null;
   	try {
   		// If the hostname does not resolve, the error is printed and rethrown before any session
   		// exists.
   		ip = InetAddress.getByName(_device.getHostname());
	  	} catch (UnknownHostException ex) {
	  		ex.printStackTrace();
	  		throw ex;
	  	}
   		// The host lookup has succeeded here, so ip is set.
   		String deviceId = ip.toString();
	
   		DAARepositoryIf daa = _device.getDAARepository();
   		//Obtaining the credentials from the context.
   		DAA [] daaAttrib = daa.getAttrs(_device.getHostname());
   		SimpleRepository repository = new SimpleRepository();
   		//Creating repository with the device credentials and the default credentials.
	   	DAA  userDAA = new DAA(deviceId,DAAType.PRIMARY_USERNAME,"admin");
	   	DAA  passDAA = new DAA(deviceId,DAAType.PRIMARY_PASSWORD,"admin");
	   	DAA  enablePassDAA = new DAA(deviceId,DAAType.ENABLE_PASSWORD,"admin");
	
	   	// Without stored attributes for the host, no connection is tried.
	   	if(daaAttrib==null){
	   		throw new CmdSvcException("Login Credentials for this module is not available");
	   	}
	   	for (int i=0,len=daaAttrib.length; i<len; i++) {
	   		repository.setAttr(daaAttrib[i]);
	   	}
	   	// The default username, password and enable-password entries are added after the device's
	   	// own attributes.
	   	repository.setAttr(userDAA);
	   	repository.setAttr(passDAA);
	   	repository.setAttr(enablePassDAA);
	   	
	  	//Creating cmd service object.
	  	cmdsvc = CmdSvcFactory.create(protocol,ip,platform);
	  	//Setting the DAA repository to cmdsvc object, which will be used at time for connect method.
	  	cmdsvc.setDAARepository(repository);
    // Failing to set the writer before connecting is only logged. The same writer, which always
    // passes echoRemove false, is set again after connect.
    try {
      //Setting the session writer.
      cmdsvc.setSessionWriter(
	            new BlockWriter() {
	              public void write(Session session, String cmd, boolean echoRemove) throws IOException, CmdSvcException {
	                super.write(session, cmd, false);
	              }
	            });
	    }
	  	catch (Exception e) { Log.println("No Sessioncontext found.. so we try again");}
	  	//Establishing the connection to the box.
	  	cmdsvc.connect(_device.getHostname());
	  	// Entering into privileged mode.
	  	cmdsvc.enable(deviceId, 15);
	  	// All three timeouts are set to 5000 after the session is connected and enabled.
	  	cmdsvc.setTransportTimeout(5000);
	  	cmdsvc.setDeliverTimeout(5000);
	  	cmdsvc.setInitialTransportTimeout(5000);
	  	cmdsvc.setSessionWriter(new BlockWriter() {
	            public void write(Session session, String cmd, boolean echoRemove) throws IOException, CmdSvcException {
	              super.write(session, cmd, false);
	            }
	          });
	  	
	  	return cmdsvc;
  }
  
  /**
   * Relies on an earlier prepareDelivery call, because deliver and the license or copy fields
   * choose the command. Each call opens its own session through getCommandService.
   */
  public Response deliveryUsingTelnet(String context) throws Exception {

    Log.println("--------> delivery using telnet");
    
    //This method creates the connection to the box using the appropriate credentials and returns CmdSvc object.
    CmdSvc cmdsvc = getCommandService();
    
    Response response = null;

    CliBuilder cb = null;
    ConfigValues cfg = new ConfigValues();
    String cmd = null;
    
    // Non-Admin contexts are switched to first. If the switch fails, the session is closed and the
    // error is rethrown.
    if(!context.equals("Admin")) {
      new CliCmd("changeto "+context);
      try {
        cmdsvc.send("changeto "+context, new CryptoOperationsPromptHandler());
      } catch (Exception ex) {
        cmdsvc.disconnect();
        throw ex;
      }
    }

    try {
      cb
          = new CliBuilder("1.0(0)", null,
                           "/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");
    } catch (Exception ex) {
      //closing the session after getting exception handled by CMD svc.
      cmdsvc.disconnect();  
      Log.println("unable get cli builder ... ");
      ex.printStackTrace();
    }

    // Install needs a license file name. With file "a.lic" and an empty target name, the command
    // gets licenseFileUrl "disk0:a.lic" and no targetFileName.
    if(deliver == install_cmd && license != null && license.getLicenseFileName() != null) {
      CmdValues installCmd = new CmdValues("license");
      installCmd.addValue("install", "install");
      installCmd.addValue("licenseFileUrl", "disk0:"+license.getLicenseFileName());
      if(license.getLicenseTargetName().length()!=0) {
        installCmd.addValue("targetFileName", license.getLicenseTargetName());
      }
      cfg.addCmdValues(installCmd);
    }
    else if(deliver == uninstall_cmd && license != null && license.getLicenseTargetName().length() != 0) {
      CmdValues uninstallCmd = new CmdValues("license");
      uninstallCmd.addValue("uninstall", "uninstall");
      uninstallCmd.addValue("licenseFileName", license.getLicenseTargetName());
      cfg.addCmdValues(uninstallCmd);
    }
    else if(deliver == update_cmd && license != null && license.getLicenseTargetName().length() != 0) {
      CmdValues updateCmd = new CmdValues("license");
      updateCmd.addValue("update", "update");
      updateCmd.addValue("licenseFileUrl", "disk0:"+license.getLicenseTargetName());
      updateCmd.addValue("targetFileName", license.getLicenseFileName());
      cfg.addCmdValues(updateCmd);
    }
    else if(deliver == copy_cmd) {
  
      CmdValues copyCmd = new CmdValues("copy");

      // Unlike ftp and tftp, the sftp path is built from origsrc and the username, not from the
      // "//"-prefixed src.
      if (protocol.equals(Protocol.ftp)) {
        copyCmd.addValue("sourcePath", "ftp:" + src);
      } else if (protocol.equals(Protocol.tftp)) {
        copyCmd.addValue("sourcePath", "tftp:" + src);
      } else if (protocol.equals(Protocol.sftp)) {
        System.out.println("The src string value is:"+origsrc);
        System.out.println("SFTP string is:sftp://"+username+"@"+origsrc);
        copyCmd.addValue("sourcePath", "sftp://"+username+"@"+origsrc);
      }
      copyCmd.addValue("destinationPath", dest);
      cfg.addCmdValues(copyCmd);
  
    }

    // If the line cannot be generated, the session is closed before the error is rethrown.
    try {
      cmd = cb.getClis(cfg).elementAt(0).toString();
    } catch (Exception ex) {
      Log.println("unable to generate command ... ");
      ex.printStackTrace();
      //closing the session after getting exception handled by CMD svc.
      cmdsvc.disconnect();
      throw ex;
    }
    
    //Send the command through the CmdSvc object.
    if(cmd != null) {
      try {
      Log.println("--------> cmd is "+cmd);
      // Uninstall and update wait for a "(y/n)" prompt and answer yes. Install and copy are sent
      // with a ProtocolHandler that holds src and the credentials.
      if(deliver == uninstall_cmd || deliver == update_cmd)
        response = cmdsvc.send(cmd, new ConfirmHandler("(y/n)"));
      else
        response = cmdsvc.send(cmd, new ProtocolHandler(src, username, passwd));
      if (response != null) {
        String data = response.data;
        Log.println(
            "In licensing model delivery using telnet: the response data is"
            + data);
        // The first matching check wins. Output with both "failed:" and "Installing" throws the
        // text from "Installing" up to the next newline, or to the end if there is none.
        if (data != null) {
          if(data.indexOf("No such file or directory") != -1 || data.indexOf("File not found") != -1) {
            throw new Exception("Could not perform operation: No such file or directory"); 
          } else if (data.indexOf("Please login with USER and PASS.") != -1) {
            throw new Exception("Could not perform operation: Username/Password Invalid");
          } else if (data.indexOf("failed:") != -1 && data.indexOf("Installing") != -1) {
              int startindex = data.indexOf("Installing");
              int endindex = data.indexOf("\n", startindex);
              String errorstr = "";
              if(endindex < 0) {
                errorstr = data.substring(startindex);
              }
              else
                errorstr = data.substring(startindex, endindex);
              throw new Exception(errorstr);
          } else if ((data.indexOf("failed:") != -1 && data.indexOf("Updating license") != -1)) {
              int startindex = data.indexOf("Updating license");
              int endindex = data.indexOf("\n", startindex);
              String errorstr = "";
              if(endindex < 0) {
                errorstr = data.substring(startindex);
              }
              else
                errorstr = data.substring(startindex, endindex);
              // When the update line holds only the update message, the text from "failed:" to its
              // newline is appended. "Updating license...\nfailed: bad file\n" throws "Updating
              // license...failed: bad file".
              if(errorstr.trim().equalsIgnoreCase("Updating license...")) {
                  startindex = data.indexOf("failed:");
                  endindex = data.indexOf("\n", startindex);
                  if(endindex > 0 && endindex > startindex)
                    errorstr = errorstr + data.substring(startindex, endindex);
              }
              throw new Exception(errorstr);
          } else if(data.indexOf("TFTP get operation failed:") != -1) {
            int startindex = data.indexOf("TFTP get operation");
            int endindex = data.indexOf("\n", startindex);
            String errorstr = "";
            if(endindex < 0) {
              errorstr = data.substring(startindex);
            }
            else
              errorstr = data.substring(startindex, endindex);
            throw new Exception(errorstr);
          } else if(data.indexOf("failed:") != -1) {
             String errorstr = "Operation failed.";
             throw new Exception(errorstr);
          }else if (data.indexOf("invalid") != -1) {
            throw new Exception("Please check your credentials");
          }else if(data.indexOf("refused") != -1 || data.indexOf("denied") != -1) {
            throw new Exception("Either ip address or user name/password is not correct");
          }
        }
      }
      //after the command is sent the session will still be alive. For every delivery, a new connection object or a new
      // CmdSvc object is required to be created.
      } finally {
        cmdsvc.disconnect();
      }
    }
    // If no failure text is found, the device output is returned. It is null when send returned
    // null.
    return response;
  }

  /**
   * Builds the install line with an optional target and sends it over the HTTP service.
   */
  public Response deliverInstallCmd(String filePath, String targetName) throws
      Exception {
    String cmd = generateInstantDeliveryCmds(install_cmd, filePath, targetName);
    return sendCommand(cmd);
  }
  
  public Response deliverUninstallCmd(String targetName) throws Exception {
    String cmd = generateInstantDeliveryCmds(uninstall_cmd, targetName, null);
    return sendCommand(cmd);
  }

  public Response deliverUpdateCmd(String licenseUpdate, String targetLicense) throws Exception {
    String cmd = generateInstantDeliveryCmds(update_cmd, licenseUpdate, targetLicense);
    return sendCommand(cmd);
  }

  /**
   * Uninstall and update attach a ConfirmHandler that waits for the "[y/n]:" prompt. Install adds
   * targetFileName only when target is non-null.
   */
  private String generateInstantDeliveryCmds(int type, String source, String target) throws
      Exception {

    String cmd = "";
    CliBuilder cb = null;
    ConfigValues cfg = new ConfigValues();

    try {
      cb
          = new CliBuilder("10.0(0)", null, "com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");
    } catch (Exception ex) {
      Log.println("unable get cli builder ... ");
      ex.printStackTrace();
    }

    if(type == uninstall_cmd) {
      ExtendedCmdValues uninstallCmd = new ExtendedCmdValues("license", new ConfirmHandler());
      uninstallCmd.addValue("uninstall", "uninstall");
      uninstallCmd.addValue("licenseFileName", source);
      cfg.addCmdValues(uninstallCmd);
    }
    else if(type == install_cmd) {
      CmdValues installCmd = new CmdValues("license");
      installCmd.addValue("install", "install");
      installCmd.addValue("licenseFileUrl", source);
      if(target!=null)
        installCmd.addValue("targetFileName", target);
      cfg.addCmdValues(installCmd);
    }
    else if(type == update_cmd) {
      ExtendedCmdValues updateCmd = new ExtendedCmdValues("license", new ConfirmHandler());
      updateCmd.addValue("update", "update");
      updateCmd.addValue("licenseFileUrl", source);
      updateCmd.addValue("targetFileName", target);
      cfg.addCmdValues(updateCmd);
    }

    try {
      cmd = cb.getClis(cfg).elementAt(0).toString();
    } catch (Exception ex) {
      Log.println("unable to generate command ... ");
      ex.printStackTrace();
    }
    // An empty generated line becomes null, which sendCommand(String) skips.
    if (cmd.length() == 0) {
      return null;
    }

    return cmd;
  }


  /**
   * Delivers through the given CmdSvc; a delivery error is only logged. For a "failed:" reply, the
   * message is the output from "Installing" to the end, or the whole output if "Installing" is
   * absent.
   */
  private Response sendCommand(String cmd, CmdSvc cmdSvc) throws Exception{
    Response resp = null;
    try {
        CliCmd cli = new CliCmd(cmd);
        resp = cmdSvc.deliver(cli);
    } catch (Exception ex) {
      Log.println("unable to send command ... ");
      ex.printStackTrace();
    }

    if (resp != null) {
      String data = resp.data;
      Log.println("In sendCommand: the response data is"
                              + data);
      if (data != null) {
      if (data.indexOf("No such file or directory") != -1) {
        throw new Exception(
            "Could not perform operation: No such file or directory");
      } else if (data.indexOf("Please login with USER and PASS.") != -1) {
        throw new Exception("Could not perform operation: Username/Password Invalid");
    }  else if (data.indexOf("failed:") != -1){
      int startindex = data.indexOf(
                "Installing");
            String errorstr = startindex < 0 ? data : data.substring(
                startindex);
            throw new Exception(errorstr);
    }
  }
  }
    return resp;
  }

  /**
   * Sends the line through the device's HTTP service and writes to its raw log stream. A null line
   * sends nothing, and send errors are only logged.
   */
  private Response sendCommand(String cmd){
    Response resp = null;
    try {
        if (cmd!=null){
          HttpSvc httpSvc = _device._dc.getHttpSvc();
              httpSvc.send(cmd, _device._dc.getRawLogStream());
              CliCmd cli = new CliCmd(cmd);
        }
    } catch (Exception ex) {
      Log.println("unable to deliver the command ... ");
      ex.printStackTrace();
    }
    return resp;
  }

  /**
   * Delegates to the licensing data model.
   */
  public void clear() {
    _abstractLicensingModel.clear();
  }

}
