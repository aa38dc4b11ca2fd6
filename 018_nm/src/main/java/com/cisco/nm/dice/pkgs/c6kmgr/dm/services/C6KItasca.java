/*
 * Models a service blade in a chassis slot. getBladeConfig builds the blade's CLI context, stores
 * login credentials in the DAA repository, checks the module status and records the resulting
 * BladeState. accept consumes a command stream from the blade and marks it fully populated once
 * the stream ends. generateDelivery compares this blade with a backup copy and queues commands in
 * two places: vlan-group changes on the device's own conf t context, and hostname, route,
 * management policy, interface and SSH commands on the blade's conf t context, which must first
 * exist through checkBladeCC.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.containment.dm.ModuleStatusType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.DeliveryOption;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/*
 * Java object representing the Itasca service blade in the device model.
 * It implements the getBladeConfig() method of Blade to get the blade
 * config into the device model.
 */
public class C6KItasca extends Blade implements ShowRunResponseHandlerIf, ExceptionReceiverIf
{
	/**
	 * Vlan interface of the blade; generateDelivery emits policy, interface and SSH commands only
	 * when it has both an IP address and a netmask.
	 */
	VlanInterface intf;

	/**
	 * Vlan group ids the blade may use; generateDelivery diffs this set against the backup's set
	 * to emit svclc add and remove commands.
	 */
	public IntSet    _allowedVlanGroup  = new IntSet();
 	/**
 	 * Empty by default, and an empty or null name emits no hostname command.
 	 */
 	String _hostName   = "";
	/**
	 * Gateway of the default route; null means no route command is generated.
	 */
	IPAddress _sroute;


	//Credentials
         String[] cred=null;
         {
           // Index 0 holds the username and index 1 the password, matching the order of the
           // DAAType array in initializeDAA; both start with built-in defaults.
           cred=new String[2];
           cred[0]="admin";
           cred[1]="admin";
         }


        //commandService for the blade
        transient CliContext _bladeCC_Conf_t = null;


	/**
	 * Leaves _extSvc and _module null; isUp then returns false, while methods such as getBladeName
	 * dereference _module directly.
	 */
	public C6KItasca() {
		super();
	}

	/**
	 * The unique ID is built from the slot number as a string, and its DAA key is what credential
	 * storage and session commands use.
	 */
	public C6KItasca(ExtendedServices svc, Module m) {
                Log.println("inside C6kItasca");
		_extSvc = svc;
		_module = m;
		_svcType = ServiceType.ITASCA;
		_uniqueID =
        	new BladeDevID(m._slotNumber+"",
                       ServiceType.ITASCA);
	}

        public void toPrint()
        {
        }

        /**
         * Returns null, not an empty array.
         */
        public int[] getAssignedVlans()
       {
          return null;

       }

	/**
	 * Reads until read returns null, logging the match type and class-map name of each management
	 * class-map line, the same keys generateBypassCmd writes. Once the stream is drained the state
	 * becomes FULLYPOPULATED whatever it contained, while an exception from read leaves the state
	 * unchanged.
	 */
	public void accept(CmdValuesStream cvs) throws Exception {
		CmdValues cv = null;
		while((cv = cvs.read())!= null)
		{
        		if (cv.getCmdName().equals("class-map") &&
            			cv.containsKey("type") &&
					cv.containsKey("management"))
        		{
				Log.println(cv.getValue("matchType"));
				Log.println(cv.getValue("classMapName"));
			}
		}

		// Set the blade state to FULLYPOPULATED now
        	setState(BladeState.FULLYPOPULATED);
	}

	/**
	 * Exceptions passed here are dropped without logging or any state change.
	 */
	public void receive(Exception ex)
	{
	}

	/**
	 * Steps run in order and each failure stops the rest: the CLI context is built, credentials
	 * are stored, then a module that is not up yields PARTIALLYPOPULATED; isVersionSupported
	 * always returns true. On success the state passes through POPULATING straight to
	 * FULLYPOPULATED, and any exception sets PARTIALLYPOPULATED and prints the stack trace.
	 */
	public void getBladeConfig()
	{
		try
		{
			checkBladeCC();
			if(initializeDAA() == false)
			{
			   // initializeDAA has already set PARTIALLYPOPULATED when it stored nothing; with a
			   // null credential the state is left as it was.
			   return;
			}
			if (isUp() == false)
			{
				setState(BladeState.PARTIALLYPOPULATED);
				return;
			}

			if (isVersionSupported() == false)
			{
				return;
			}

      			setState(BladeState.POPULATING);
                 setState(BladeState.FULLYPOPULATED);
		}
		catch(Exception ex)
		{
      			setState(BladeState.PARTIALLYPOPULATED);
			ex.printStackTrace();
		}
	}

	public Module getModuleDetails() {
		return _module;
	}

	public String getBladeName()
	{
		// Slot 3 gives "Itasca: slot3".
		return "Itasca: slot"+_module._slotNumber;
	}

 	public boolean isSessionNeeded() {
                return true;
        }

        public String getSessionCommand() {
                // isSessionNeeded always returns true, so this always yields the command, e.g.
                // slot 4 gives "session slot 4 processor 0".
                if(isSessionNeeded())
                        return "session slot "+getModuleDetails()._slotNumber+" processor 0" ;
                return null;
        }

        /**
         * Up means a module is present and its status is Ok or Up; any other status counts as
         * down.
         */
        public boolean isUp()
        {
                if (_module == null)
                        return false;

                if (_module._status != ModuleStatusType.Ok &&
                    _module._status != ModuleStatusType.Up)
                        return false;

                return true;
        }
        public void postInit() throws Exception
        {
        }
	protected void reinitializeTransients(Blade old, Services svc)
		throws Exception
	{
	}

	protected void postLoad() throws Exception
	{
	}
        void resetNonBladeVar(Blade oldBackup) {}

	/**
	 * Checks the credentials through verifyCred_EnterBladeSession and, only if that succeeds, also
	 * calls enterBladeSession and exitBladeSession, reporting progress throughout. progIf.next is
	 * called twice on failure and four times on success, and the result is the login check alone.
	 */
	public boolean checkCredential(CmdSvc cmdsvc, ProgressIf progIf) throws Exception {
		progIf.info("Validating Credential for Itasca: Slot "+getModuleDetails()._slotNumber);
		progIf.next();
		if(Descr.service)
			Log.println("Validating Credentials for Itasca");
		progIf.info("Validating Login Credentials for Itasca: Slot "+getModuleDetails()._slotNumber);
		boolean loginOk =cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(),Platform.ITASCA);
		boolean enableOk=loginOk;
		progIf.next();
		if(loginOk) {
			progIf.info("Sessioning into the Itasca: Slot "+getModuleDetails()._slotNumber);
			cmdsvc.enterBladeSession(getSessionCommand(),_uniqueID.getDAAKey(),Platform.ITASCA);
			progIf.next();
			progIf.info("Validated Credentials for Itasca: Slot "+getModuleDetails()._slotNumber);
			cmdsvc.exitBladeSession();
			progIf.next();
		}
		if(Descr.service)
			Log.println("Checking Credentials for Itasca "+enableOk);
		return enableOk;
	}

	/**
	 * Only runs the credential check, without the extra session calls or progress reporting.
	 */
	public boolean checkCredential(CmdSvc cmdsvc) throws Exception {
		if(Descr.service)
			Log.println("Checking Credentials for FWSM");

		boolean loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(),Platform.ITASCA);

		if(Descr.service)
			Log.println("Checking Credentials for FWSM "+loginOk);

		return loginOk;
	}


        public  void generateDelivery(Blade backup)
        {
            // Command list of the device's own conf t context, which receives the svclc vlan-group
            // commands.
            ConfigValues msfcValues = _extSvc._device._dc.getConfTCliContext().getDelivery();
		// _bladeCC and _bladeCC_Conf_t are set together in checkBladeCC, so a null _bladeCC means
		// there is no blade context to write into and nothing is generated.
		if(_bladeCC == null)
			return;
		ConfigValues bladeValues = _bladeCC_Conf_t.getDelivery();
		generateDelivery(backup, msfcValues, bladeValues);
        }

	public void checkBladeCC() throws Exception {
		// Builds the context only once; later calls reuse it.
		if (_bladeCC == null) {
	      		// A missing software version is replaced with a default before the context is
	      		// constructed.
	      		if (_module._swVersion == null)
          			_module._swVersion="1.0(0)";
	      		constructItascaBladeCC("Itasca: Slot"+getModuleDetails()._slotNumber,
                                   Platform.ITASCA,
		                   "/com/cisco/nm/dice/pkgs/c6kmgr/dm/services/grammar/itasca/");

	      			// Blade commands are delivered inside a conf t submode closed by end, with a
	      			// Save to Startup option that runs write memory.
	      			_bladeCC_Conf_t = _bladeCC.createContext_Submode("conf t", "end");
		        _bladeCC.addDeliveryOption(new
        		DeliveryOption("Save to Startup",
                        "write memory"));
		}
	 }


	 public String getHostname() {
    		return _hostName;
	 }

	public void setHostname(String name)
	{
        	_hostName = name;
	}

	/**
	 * Overrides the username used the next time initializeDAA stores credentials; a null value
	 * makes initializeDAA return false.
	 */
	public void setUsername(String name)
        {
		cred[0]=name;
        }

	public void setPassword(String password)
        {
		cred[1]=password;
        }



	/**
	 * Only attributes for which the repository has no valid value are written, so stored
	 * credentials are not overwritten here. Returns true when at least one attribute was stored;
	 * when both already exist it sets PARTIALLYPOPULATED and returns false, and a null username or
	 * password returns false with no state change.
	 */
	boolean initializeDAA() throws Exception {
        // Only if we have a username and password, push it into database
        DAARepositoryIf repository = _extSvc._device._dc.getDAARepository();
        boolean populated = false;
        String alias =  "Itasca Slot:"+ getModuleDetails()._slotNumber;
	DAAType[] type = new DAAType[] {DAAType.PRIMARY_USERNAME,DAAType.PRIMARY_PASSWORD};
         if(cred[0] !=null && cred[1] !=null)
	{
         	for(int i=0; i< type.length; i++)
		{
	           if (repository.getValidAttr(_uniqueID.getDAAKey(), type[i]) == null)
        	   {
	     	        		Log.println("-----> credentials are null");
                		// Each record carries the alias "Itasca Slot:N" and the device's current
                		// refresh count.
                		DAA daa = new DAA(_uniqueID.getDAAKey(), type[i], cred[i]);
                		daa._deviceAlias = alias;
                		daa._lastSeenRefreshAge = new Integer(_extSvc._device._uc._refreshCount);
                		repository.setAttr(_uniqueID.getDAAKey(), daa);
	               		populated = true;
	           } //if
        	} //for

	                if (!populated )
        	   {
        	         setState(BladeState.PARTIALLYPOPULATED);
        	         return false;
        	    }
        	return true;

	} //cred[] != null
	else
	return false;
	} //initializeDAA


	/**
	 * Always true, so getBladeConfig never stops at the version check.
	 */
	public boolean isVersionSupported() {
		return true;
	}


        public void setBladeVlan(VlanInterface vlan)
        {
                intf = vlan;
        }

        public VlanInterface getBladeVlan()
        {
                return intf;
        }

	/**
	 * Requires setBladeRoute to have set a non-null address beforehand, since toString is called
	 * on it directly.
	 */
	public String getBladeRoute()
	{
		return _sroute.toString();
	}

	public void setBladeRoute( IPAddress ip)
	{
		_sroute = ip;
	}


	public void    addAllowedVlanGroup(int vlangroup)
        {
             _allowedVlanGroup.add(vlangroup);
        }
        public void    removeAllowedVlanGroup(int vlanGroup)
        {
             _allowedVlanGroup.remove(vlanGroup);
        }
        /**
         * Retaining the intersection and then adding every element leaves the set equal to vlans:
         * current {1,2} and vlans {2,3} give {2} and then {2,3}.
         */
        public void    modifyAllowedVlanGroup(IntSet vlans)
        {
              _allowedVlanGroup.retainAll(vlans);
              _allowedVlanGroup.add(vlans.toArray());
        }

   	public boolean    isVGAllowedVG(int vgId)
        {
	     return _allowedVlanGroup.contains(vgId);
        }

	/**
	 * Returns one entry per allowed id, in the order toArray yields them, each resolved through
	 * the extended services lookup.
	 */
	public  VlanGroup[] getAllowedVlanGroups()
	{
            int[] list=_allowedVlanGroup.toArray();
    		VlanGroup[] array = new VlanGroup[list.length];
    		int j=0;
		for(int i=0;i<list.length;i++)
		{
			VlanGroup vg =_extSvc.getVGFromVGId(list[i]);
			array[j++]=vg;
		}
            return array;
	}


	/**
	 * Nothing is generated without a backup of this same class to compare against.
	 */
	void generateDelivery(Blade backup, ConfigValues msfcValues, ConfigValues bladeValues)
        {
		Log.println("Generating commands for itasca blade ..");
                if(backup == null || !(backup instanceof C6KItasca))
                {
			Log.println("backup is null");
                        return;
                }
		Log.println("Generation blades commands ..");
      		C6KItasca bk = (C6KItasca)backup;
		Log.println("Generation blades commands ..:_allowedVlanGroup:"+_allowedVlanGroup+" bk._allowedVlanGroup:"+bk._allowedVlanGroup);
		if(!_allowedVlanGroup.equals(bk._allowedVlanGroup))

		{
                    // Ids present in the backup but not now form the removal command; with backup
                    // {1,2} and current {2,3}, temp becomes {1}.
                    IntSet temp =new IntSet();
                    temp.add(bk._allowedVlanGroup.toArray());
                    temp.removeAll(_allowedVlanGroup);
                    if(!temp.isEmpty())
		    {
                  		CmdValues cmd = new CmdValues("svclc");
                    		cmd.addValue("module", "module");
                    		cmd.addValue("moduleNumber", String.valueOf(getSlotNumber()));
                    		cmd.addValue("vlan-group", "vlan-group");
                    		cmd.addValue("groupRange", temp.toString());
                    		// Removal commands are marked with action 2, while the addition
                    		// command below keeps its default action.
                    		cmd.setAction(2);
                    		msfcValues.addCmdValues(cmd);
                    }
                    // temp is reused, so it is cleared before computing the additions, which for
                    // the same example are {3}.
                    temp.clear();

                    temp.add(_allowedVlanGroup.toArray());
                    temp.removeAll(bk._allowedVlanGroup);
                    if(!temp.isEmpty())
		    {
	  	         CmdValues cmd = new CmdValues("svclc");
                         cmd.addValue("module", "module");
                         cmd.addValue("moduleNumber", String.valueOf(getSlotNumber()));
                         cmd.addValue("vlan-group", "vlan-group");
                         cmd.addValue("groupRange", temp.toString());
			 msfcValues.addCmdValues(cmd);
                    }
	       }

		// The hostname goes to the blade context, unlike the vlan-group commands above.
		if(_hostName != null && _hostName.length() != 0)
                {
                    CmdValues cmd = new CmdValues("hostname");
                    cmd.addValue("name",_hostName);
                    bladeValues.addCmdValues(cmd);
                }

		if (_sroute != null)
                {
                         //ip route 0.0.0.0 0.0.0.0 203.0.113.1
                         CmdValues sroute = new CmdValues("ip");
                         sroute.addValue("route","route");
			 sroute.addValue("destPrefix","0.0.0.0");
			 sroute.addValue("destPrefixMask","0.0.0.0");
                         sroute.addValue("gatewayIpAddress", _sroute.toString());
                         bladeValues.addCmdValues(sroute);
                }

                if (intf != null && intf._ipAddress !=null && intf._netmask!=null)
                {
                         // Order matters: the bypass step defines policy map P1, which the
                         // interface's service-policy refers to, before the interface commands are
                         // added.
                         generateBypassCmd(bladeValues);
                         generateInterfaceCmds(bladeValues);
			 generateSSHCmd(bladeValues);

                }
		// The finished blade command list is written both to standard output and to the log.
		System.out.println("Finally blade commands are "+ bladeValues);
		Log.println("Finally blade commands are "+ bladeValues);
	}

	// ssh key rsa 1024
	 private void generateSSHCmd(ConfigValues bladeValues)
	{
		// Adds a single ssh key rsa 1024 command to the blade context.
		CmdValues sshcommand =  new CmdValues("ssh");
		sshcommand.addValue("key","key");
		sshcommand.addValue("keyName","rsa");
		sshcommand.addValue("keyValue","1024");
		bladeValues.addCmdValues(sshcommand);
		System.out.println("blade commands are "+ bladeValues);
                Log.println("blade commands are "+ bladeValues);
	}

	private void generateInterfaceCmds(ConfigValues bladeValues)
        {
                // Builds interface vlan N with action 1 and a submode holding the IP address and
                // netmask, an input service-policy P1 and a shutdown command marked with action 2.
                CmdValues intfCmd = new CmdValues("interface");
                intfCmd.addValue("vlan", "vlan");
                intfCmd.addValue("vlanNumber", String.valueOf(intf._ifNumber));
                intfCmd.setAction(1);

                //subCmd for the interface commands
                ConfigValues subCmd = new ConfigValues();
  		 //ip address
                CmdValues ipCmd = new CmdValues("ip");
                ipCmd.addValue("address", "address");
                ipCmd.addValue("IP", intf._ipAddress.toString());
                ipCmd.addValue("Netmask", intf._netmask.toString());
                ipCmd.setAction(1);
                subCmd.addCmdValues(ipCmd);

		//service  policy
    		CmdValues serviceCmd = new CmdValues("service-policy");
    		serviceCmd.addValue("direction","input");
    		serviceCmd.addValue("servicePolicyName","P1");
                subCmd.addCmdValues(serviceCmd);

		//shutdown
    		CmdValues shutCmd = new CmdValues("shutdown");
                shutCmd.setAction(2);
       		subCmd.addCmdValues(shutCmd);

		intfCmd.setModeCmdsValues(subCmd);
		bladeValues.addCmdValues(intfCmd);
	}

	private void generateBypassCmd(ConfigValues bladeValues)
        {
		//class map commands
		CmdValues classmap = new CmdValues("class-map");
		// Class map C1 of type management matches any of the six protocols listed below; its
		// description comes first in the submode.
		classmap.addValue("type", "type");
                classmap.addValue("management", "management");
                classmap.addValue("matchType", "match-any");
                classmap.addValue("classMapName", "C1");

		//subCmd for the class map commands
                ConfigValues subCmd = new ConfigValues();
                CmdValues match1 = new CmdValues("match");
                match1.addValue("protocol","protocol");
                match1.addValue("mgmtProtocol","ssh");
                match1.addValue("any","any");

                CmdValues match2 = new CmdValues("match");
                match2.addValue("protocol","protocol");
                match2.addValue("mgmtProtocol","icmp");
                match2.addValue("any","any");

                CmdValues match3 = new CmdValues("match");
                match3.addValue("protocol","protocol");
                match3.addValue("mgmtProtocol","telnet");
                match3.addValue("any","any");

                CmdValues match4 = new CmdValues("match");
                match4.addValue("protocol","protocol");
                match4.addValue("mgmtProtocol","http");
                match4.addValue("any","any");

                CmdValues match5 = new CmdValues("match");
                match5.addValue("protocol","protocol");
                match5.addValue("mgmtProtocol","https");
                match5.addValue("any","any");

                CmdValues match6 = new CmdValues("match");
                match6.addValue("protocol","protocol");
                match6.addValue("mgmtProtocol","snmp");
                match6.addValue("any","any");

		CmdValues descr = new CmdValues("description");
                descr.addValue("descr", "configured for bareblade");

		subCmd.addCmdValues(descr);
                subCmd.addCmdValues(match1);
                subCmd.addCmdValues(match2);
                subCmd.addCmdValues(match3);
                subCmd.addCmdValues(match4);
                subCmd.addCmdValues(match5);
                subCmd.addCmdValues(match6);

                classmap.setModeCmdsValues(subCmd);

		//Policy Map Command
		CmdValues policymap = new CmdValues("policy-map");
		// Policy map P1 of type management with first-match holds class C1 with a permit command,
		// so the traffic C1 matches is permitted.
		policymap.addValue("type", "type");
		policymap.addValue("management", "management");
                policymap.addValue("first-match", "first-match");
                policymap.addValue("policyMapName", "P1");

		//subCmd for policy map
                ConfigValues policySubCmd = new ConfigValues();
    		 CmdValues classCmd = new CmdValues("class");
                classCmd.addValue("classMapName","C1");

		//subCmd1 for class cmds
                ConfigValues classSubCmd = new ConfigValues();
		CmdValues permitCmd = new CmdValues("permit");
                classSubCmd.addCmdValues(permitCmd);

                classCmd.setModeCmdsValues(classSubCmd);

		policySubCmd.addCmdValues(classCmd);
		policymap.setModeCmdsValues(policySubCmd);

	       	// The class map is added before the policy map that refers to C1.
	       	bladeValues.addCmdValues(classmap);
	       	bladeValues.addCmdValues(policymap);
	}

}
