/*
 * Builds a model of a device's version details from the output of the show version command. init
 * waits until the ConnectionModel is constructed, then enqueues a single CLI request whose
 * response is handed back to accept on this object. accept reads the output line by line, files
 * each line by its prefix, splits the version token through extractVer and then moves this model
 * to CONSTRUCTED. The getters and toString only read the fields that accept fills, so they return
 * null or fail until accept has run.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.version;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.SessionWriter;
import com.cisco.nm.lib.scope.Scope;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class VersionController extends ModelController implements CliResponseHandlerIf {
	public String _grammarDir = "/com/cisco/nm/dice/pkgs/cssmgr/grammar/";

    // Grammar info
    
    String _version;
    /**
     * Set by extractVer from fixed character positions of the version token. For a token
     * "ab1234567" the prefix is "ab", major "1", feature "2", minor "34", maintenance "5" and
     * build "67".
     */
    String _buildPrefix;
    String _majorVersion;
    String _featureVersion;
    String _minorVersion;
    String _maintenanceVersion;
    String _buildNumber;
    String _flashLocked;
    String _flashOpera;
    
    String _type;
    /**
     * Holds the Licensed Cmd Set value followed by any later unmatched output lines, joined by
     * newlines.
     */
    String _licensedCmdSet;
    transient ConnectionModel _connectionModel;
    public transient VersionController _backup;
    
    protected int nofInitialRequests(){
    return 1;
  }

    public void init() throws Exception{

	// Wait for the connection model to be constructed before sending CLI requests.
	_device.getModel(ConnectionModel.class).waitForState(ModelState.CONSTRUCTED);
	
	// The session writer is switched to Block only when a command service exists and the device
	// has no earlier VersionController model.
	if((_device._dc.getCmdSvc()!=null)&&(_device.lookupOldModel(VersionController.class)==null)){
	    _device._dc.getCmdSvc().setSessionWriter(SessionWriter.Block);
	}
	
	// setHandler(this) sends the response stream to accept on this object.
	_device._dc.enqRequest(new CliRequest(this,"show version",500).setHandler(this).mustComplete());
    }

    public void accept(InputStream in) throws Exception {

	BufferedReader br=new BufferedReader(new InputStreamReader(in));
	String line=null;

	int index=0;
	
	_device._dc.getCliContext().setCliParserInfo(Descr.getInstance()._apVersion, Descr.getInstance()._grammarDir);
	
	// The first line comes from Scope.readFirstLine and every later one from br.readLine, until
	// the stream ends.
	for(line=Scope.readFirstLine(br);null!=line;line=br.readLine()){

	    // A line without a colon gives -1 here, so substring(index+1) keeps the whole line.
	    index = line.indexOf(":");
	    
	    if(line.startsWith("Version")){

		extractVer(line.substring(index+1).trim());

	    }

	    else if(line.startsWith("Flash (Locked)")){
		_flashLocked = line.substring(index+1).trim();
	    }

	    else if(line.startsWith("Flash (Operational)")){
		_flashOpera = line.substring(index+1).trim();
	    }

	    else if(line.startsWith("Type")){
		_type = line.substring(index+1).trim();
	    }

	    else if(line.startsWith("Licensed Cmd Set")){
		// Starts the command set. Each later line that matches no known prefix is appended after a
		// newline, blank lines included, except lines starting with CVDM Version.
		_licensedCmdSet = line.substring(index+1).trim();
	    }
	    else if(!line.startsWith("CVDM Version")) {
		// if the command set is not a single line, this code will
		// append this line to the current command set.
		_licensedCmdSet = _licensedCmdSet + "\n" + line.trim();
	    }


	}

	// Reached only after the whole stream has been read. Anything waiting for this state, the way
	// init waits on ConnectionModel, resumes only once every field has been parsed.
	changeState(ModelState.CONSTRUCTED);

	if(Descr.debugVersion){
	    System.out.println("Version Model Complete");
	}

	return;
    
    }

    /**
     * Null or blank input leaves the fields untouched. Any exception is printed and swallowed,
     * such as one from a token shorter than seven characters. Fields assigned before the failing
     * step keep their new values, and the later ones keep their old values.
     */
    public void extractVer(String str){

	try{

	    if(str == null || str.trim().length() == 0 ){
		return;
	    }
	    
	    StringTokenizer st = new StringTokenizer(str);
	    
	    _version = st.nextToken().trim();

	    _buildPrefix = _version.substring(0,2);
	    _majorVersion = new Character(_version.charAt(2)).toString();
	    _featureVersion = new Character(_version.charAt(3)).toString();
	    _minorVersion = _version.substring(4,6);
	    _maintenanceVersion = new Character(_version.charAt(6)).toString();
	    _buildNumber = _version.substring(7);
	    
	}catch(Exception e){e.printStackTrace();}

    }    
  


    public String getFlashLocked(){

	return _flashLocked;
    }

    public String getFlashOpera(){

	return _flashOpera;
    }

    public String getLicensedCmdSet(){

	return _licensedCmdSet;
    }
	
    /**
     * Wraps the command set at roughly 100 characters. k = length/100 newlines are inserted, each
     * placed by looking at a mark that starts at 99 and moves up by 100 in the growing buffer. For
     * 250 characters, k is 2. _licensedCmdSet must already be set.
     */
    public String getFormatedLicensedCmdSet() {
        String orig = _licensedCmdSet;
        int lineSize = 100;
        int size = orig.length();
        int k = 0;

        k = size / lineSize;

        // insert a newline at the last space before every lineSize-th character

        int j = 0;
        int cfreq = j + lineSize - 1;
        int l;
       
        StringBuffer buf = new StringBuffer(orig);

        while (j < k) {
            // When the mark is a space, the newline goes in front of it. Otherwise the scan moves
            // left to the nearest space and inserts the newline after that space.
            if (buf.charAt(cfreq) != ' ') {
                l = cfreq;
                while (buf.charAt(l) != ' ') {
                    l--;
                }
                buf.insert(l + 1, "\n");
            } else
                buf.insert(cfreq, "\n");

            j++;
            cfreq += lineSize;
        }
        return buf.toString();

    }
	
    public String getType(){
        // PRIMARY and SECONDARY, in any case, come back capitalized; any other value is returned
        // unchanged.
        if (_type.equalsIgnoreCase("PRIMARY")) {
            return "Primary";
        } else if (_type.equalsIgnoreCase("SECONDARY")) {
            return "Secondary";
        } 
        return _type;
    }

    public String getVersion(){
	return _version;
    }

    public String toString(){

	StringBuffer buf = new StringBuffer();
 	    	
	buf.append("Version:"+_version);
	buf.append("\n");
	buf.append("Flash (Locked):"+_flashLocked);
	buf.append("\n");
 	buf.append("Flash (Operational):"+_flashOpera);
	buf.append("\n");
	buf.append("Type:"+_type);
	buf.append("\n");
	buf.append("Licensed Cmd Set:"+_licensedCmdSet);
	buf.append("\n");
	buf.append("\nBuild Prefix:"+_buildPrefix);
	buf.append("\tMajor Version:"+_majorVersion);
	buf.append("\tFeature Version:"+_featureVersion);
	buf.append("\tMinor Vrsio:"+_minorVersion);
	buf.append("\nMaintenance Version:"+_maintenanceVersion);
	buf.append("\tBuild Number:"+_buildNumber);
	 
	return buf.toString();
    }
                  
}
