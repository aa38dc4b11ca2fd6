package com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * 
 * XMLcfg Model
 */

public class XmlModel extends 

ModelController

    implements

    ShowRunResponseHandlerIf,
    Serializable

{

    /*
     * XMLconfig object storing all the xml config info for this CSM
     */

    XMLconfig _cfg = new

    XMLconfig();

    /**
     * The previously committed state. generateDelivery and getModifiedXMLConfig dereference it, so
     * it must be set before they run.
     */
    public transient XmlModel

    _backup;

    protected int nofInitialRequests() {

        return 1;

    }

    public void init()

    throws

    Exception {

        // The show-run request is only queued once the Containment model is CONSTRUCTED.
        _device.lookupModel(

            com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment.class).waitForState(

            ModelState.CONSTRUCTED);

		_device._dc.enqRequest(new

        ShowRunRequest(

            this, 300, this));

    }

    // handles the response of the device configuration data, hence parses it
    // to search for a configuration that resembles the XMLConfig data
    public void accept(CmdValuesStream cvs)

    throws

    Exception {
    	
        // Reads until the stream returns null. Only the "module ContentSwitchingModule" entry
        // whose MODULE-NUMBER equals Descr.slotNo is parsed.
        for (; ; ) {

			CmdValues cv = cvs.read();

			if (cv == null)
				break;

			if (cv
			    .getCmdName()
			    .equals(
			    "module")
			    &&

			cv
			    .containsKey(
			    "ContentSwitchingModule")

			    &&

			cv
			    .containsKey(
			    "MODULE-NUMBER")
			    &&

			cv.getValue(
			    "MODULE-NUMBER").equals(

			    ""
			        + Descr.slotNo)

			)

			{
				parse(cv);

		}

		}

		// Reached even when no matching module exists, leaving _cfg at its defaults.
		changeState(ModelState.CONSTRUCTED);
	}

    // aim of the this method is to parse the cli output of a device's
	// configuration data & obtain the XMLconfig data

    void parse(CmdValues cv)
	        throws 
	        Exception {
		ConfigValues cfgVals = cv.getModeCmdsValues();
		if (cfgVals == null) return;
		
		for (int i = 0; i < cfgVals.numCmds(); i++) {
			CmdValues subcv = cfgVals.getCmdValues(i);
			if (subcv.getCmdName().equals("xml-config")) {
				ConfigValues cfgsubVals = subcv.getModeCmdsValues();
				// This returns rather than continues. An xml-config without submode commands ends
				// parsing and leaves _isEnabled false.
				if (cfgsubVals == null) return;
				// The presence of xml-config with submode commands marks it enabled.
				_cfg._isEnabled = true;//should be called when xml-config is present
				for(int j = 0; j < cfgsubVals.numCmds(); j++){
					CmdValues subcv1 = 	cfgsubVals.getCmdValues(j);
					
					if (subcv1.getCmdName().equals("port")) {
						// Without a port line, the default 80 stays. A non-numeric value throws
						// out of accept.
						_cfg._port = Integer.parseInt(subcv1.getValue("PORT"));
					} else if (subcv1.getCmdName().equals("vlan")) {
						_cfg._vlanNo = Integer.parseInt(subcv1
			                .getValue("VLAN-NUMBER"));
		}
					else if (subcv1.getCmdName().equals("credentials")) {
					String passwd = "";
					
						// Credentials without a password are stored with "".
						if (subcv1.containsKey("PASSWD")) {
							_cfg._credInfo.put(subcv1.getValue("USERNAME"), subcv1
							        .getValue("PASSWD"));
			}
			else
							_cfg._credInfo.put(subcv1.getValue("USERNAME"),
				    passwd);
		}
					else if (subcv1.getCmdName().equals("client-group")) {
						_cfg._clientGrp = ""+subcv1.getValue("GROUP");
					} else if (subcv1.getCmdName().equals("inservice")
			&& subcv1.isNoCmd()) {
						// "no inservice" means OOS, "inservice" means IS. Without either line, the
						// OOS default stays.
						_cfg._status = Status.OOS;
		}
		
					else if (subcv1.getCmdName().equals("inservice")
			&& !subcv1.isNoCmd()) {
						_cfg._status = Status.IS;
				}

			}

		}

			else
				continue;

		}

	}

    /**
     * get Xml Config
     */
    public XMLconfig getCfg()

    {

        return _cfg;

    }

    /**
     * set XML Config
     */
    public void setCfg(XMLconfig cfg)

    {

        _cfg = cfg;

    }

    /**
     * Generates the delivery for the xml-config subcommands
     * 
     * @param subCmdCfg
     */
    public void generateDelivery(ConfigValues subCmdCfg) {

		CmdValues xmlcmd = new CmdValues("xml-config");

		// Toggling enable emits a single xml-config command. Disabling removes it whole with
		// action 2. Enabling uses action 1 and carries every difference from the backup.
		if (

		_backup._cfg._isEnabled != _cfg._isEnabled) {

			if (

			!(_cfg._isEnabled)) {
				// if xml config has to be removed completely
				xmlcmd.setAction(2);

				subCmdCfg.addCmdValues(xmlcmd);

			}

			else {
				// if xml-config needs to be added
				xmlcmd.setAction(1);

				xmlcmd.setModeCmdsValues(getModifiedXMLConfig());

				subCmdCfg.addCmdValues(xmlcmd);

			}
		}		
		else {
			// With the enable flag unchanged, xml-config is sent only if it is enabled and some
			// subcommand differs.
			if(_cfg._isEnabled){
// if xml config already exists but has to be updated
			xmlcmd.setAction(1);
			ConfigValues subXmlCfg = getModifiedXMLConfig();
			xmlcmd.setModeCmdsValues(subXmlCfg);
			if(!subXmlCfg.isEmpty())
			subCmdCfg.addCmdValues(xmlcmd);
		}
	}
	}

    ConfigValues getModifiedXMLConfig()

    {

		ConfigValues subXmlCfg = new ConfigValues();

		// For port, 0 means absent. Old and new both nonzero and equal emit nothing. Nonzero to 0
		// emits a valueless removal. 0 to nonzero, or a change such as 80 to 8080, emits the new
		// value.
		if (

		_backup._cfg._port != 0) {
			if(_cfg._port != 0){
			if(_backup._cfg._port != _cfg._port) {
			CmdValues pcmd = new CmdValues("port");
			pcmd.addValue("PORT", "" + _cfg._port);
			pcmd.setAction(1);
			subXmlCfg.addCmdValues(pcmd);
		}
			}
			else {
			// no value is needed to delete the port
			CmdValues pcmd = new CmdValues("port");
			pcmd.setAction(2);
			subXmlCfg.addCmdValues(pcmd);
			}
		}
		else if (_cfg._port != 0){
			CmdValues pcmd = new CmdValues("port");
				pcmd.addValue("PORT", "" + _cfg._port);
				pcmd.setAction(1);
				subXmlCfg.addCmdValues(pcmd);
			}

		// VLAN follows the same rules as port.
		if (

		_backup._cfg._vlanNo != 0) {

			if(_cfg._vlanNo != 0){
			if(_backup._cfg._vlanNo != _cfg._vlanNo){
			CmdValues cmd = new CmdValues("vlan");

			cmd.addValue("VLAN-NUMBER", "" + _cfg._vlanNo);
			cmd.setAction(1);
			subXmlCfg.addCmdValues(cmd);
			}
			}
			else{
			CmdValues cmd = new CmdValues("vlan");
			cmd.setAction(2);
			subXmlCfg.addCmdValues(cmd);
			}
			}

			else if (_cfg._vlanNo != 0){
			CmdValues cmd = new CmdValues("vlan");
			cmd.addValue("VLAN-NUMBER", "" + _cfg._vlanNo);
			cmd.setAction(1);
			subXmlCfg.addCmdValues(cmd);

		}

		if (

		!_backup._cfg._clientGrp.equals(_cfg._clientGrp)) {

			// An empty group removes the client-group command.
			if (_cfg._clientGrp.trim().length() != 0){
			CmdValues cmd = new CmdValues("client-group");

			cmd.addValue("GROUP", _cfg._clientGrp);
			cmd.setAction(1);
			subXmlCfg.addCmdValues(cmd);
			}
				else{
				CmdValues cmd = new CmdValues("client-group");
				cmd.setAction(2);
				subXmlCfg.addCmdValues(cmd);
				}
				}

				// Removals are emitted first, then additions and password changes, each in sorted
				// username order.
				if (

				!_backup._cfg._credInfo.equals(_cfg._credInfo)) {
					//the xml config credential list before commit and after commit has modifications 
					String exCreds[] = _backup._cfg.getCredentials();
					//getting the existing credential list before commit and compare each entry in the same with the list present after 
		//commit.If entry is not present then it is deleted
					for (int i = 0; i < exCreds.length; i++) {
			
			CmdValues cmd =

            new

            CmdValues("credentials");
			
				if (!_cfg._credInfo.containsKey(exCreds[i])) {
					//the entry was deleted before commit
					
			cmd.addValue("USERNAME", exCreds[i]);
			
					cmd.setAction(2);
					
			subXmlCfg.addCmdValues(cmd);
			
				}
					}
			
			//since deleting alone won't do the trick we need to capture newly added or modified credentials & set the same
			String crCreds[] = _cfg.getCredentials();
			for (int i = 0; i < crCreds.length; i++) {
				CmdValues cmd = new CmdValues("credentials");
				// Passwords are never null: addCredential and parse store "" instead.
				String passwd =_cfg._credInfo.get(crCreds[i]).toString();
				if(_backup._cfg._credInfo.containsKey(crCreds[i])){
					//the credential list before commit contains the credential list element present after commit
					
					if(!_backup._cfg._credInfo.get(crCreds[i]).toString().equals(passwd)){
						//the password was modified
					cmd.addValue("USERNAME",crCreds[i]);
						// A blank password sends only the username, with no password keyword.
						if(passwd.trim().length() != 0){
							cmd.addValue("password","password");
							cmd.addValue("PASSWD",passwd);
					}
					// A changed password uses action 3. New users use action 1.
					cmd.setAction(3);
					subXmlCfg.addCmdValues(cmd);					
				}
			}
				else{
					//newly created credential, so we add the same
					cmd.addValue("USERNAME",crCreds[i]);
					if(passwd.trim().length() != 0){
						cmd.addValue("password","password");
						cmd.addValue("PASSWD",passwd);
				}
			cmd.setAction(1);
					subXmlCfg.addCmdValues(cmd);					
				
			}
			
		}
			

	}

            
    

		// Compared by identity, which works because each value maps to one Status instance. OOS
		// emits "no inservice" with action 2.
		if (
        
        _backup._cfg._status != _cfg._status) {
        
            CmdValues cmd = new CmdValues("inservice");

			if (_cfg._status == Status.OOS)
				cmd.setAction(2);
            else
			cmd.setAction(1);
	    	subXmlCfg.addCmdValues(cmd);

    }

		return subXmlCfg;
	}

    private void print()

    {

		Log

		.println(
		    "XML Configuration");

		Log

		.println("===" + " =============");

		Log

		.println("Port No : " + _cfg._port);

		// VLAN 0 means unset, so it is not printed.
		if (_cfg._vlanNo != 0)

			Log

			.println("Vlan No : " + _cfg._vlanNo);

		if (_cfg._clientGrp != null)

			Log.println("Client Group : " + _cfg._clientGrp);

		_cfg.printCredInfo();

        Log.println("XML Config Status : " + _cfg._status);
    }

}
