/*
 * Models one content-switching service module in a chassis slot: it reads the module's running
 * configuration into CSM VLANs and server-farm and virtual-server names, validates edits to them,
 * and writes the changes back as CLI delivery commands. parse fills _csmVlan and the name lists.
 * The add, edit and delete methods validate a VLAN against this blade and against other CSM blades
 * in the same Services, then call notifyChange. generateDelivery compares this object with a
 * backup copy and emits one module command holding every VLAN and virtual-server change. postInit,
 * postLoad and reinitializeTransients restore the transient VLAN model and the back references
 * that the VLAN and virtual-server objects hold to this blade.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.base.dm.launchables.LaunchableModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.FileNotFoundException;
import java.net.SocketException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class C6KCSM extends Blade
{
    /**
     * VLAN model of the device, looked up in postInit, postLoad and reinitializeTransients; it
     * stays null when the lookup times out, and getAssignVlans then skips its existence filter.
     */
    transient VlanModel _vModel;
    /**
     * CSM VLANs keyed by Integer VLAN id, each value a CSMVlan whose _vlanId equals its key;
     * generateDelivery compares these keys against a backup copy to find deletions.
     */
    private Hashtable _csmVlan = new Hashtable();
    /**
     * Server-farm names in the order parse and addVServer append them; duplicates are not
     * filtered.
     */
    Vector _sFarmNames   = new Vector();
    /**
     * Virtual-server names in arrival order; getVserverCount returns this list's size, not the
     * size of _vServer.
     */
    Vector _vServerNames = new Vector();

    /*
        for virtual servers, we need both by insertion order and by name access
        Vector is insertion order
        Hashtable is by name access
        so I need both
    */
    Hashtable _vServer = new Hashtable();  //List of Virtual Servers

    /**
     * Version parts filled by parseVersion; when the version string is missing they stay 0, so
     * isVersionSupported rejects any card that is not CSM-S.
     */
    int _majVer;
    int _minVer;
    int _subVer;

    /**
     * Command and key names shared by parse and generateDelivery, so that the parsed configuration
     * and the generated delivery use the same CLI tokens.
     */
    public static final String KEY_MODULE = "module";
    public static final String KEY_CSM = "ContentSwitchingModule";
    public static final String KEY_MODULE_NUMBER = "MODULE-NUMBER";
    public static final String KEY_VLAN = "vlan";
    public static final String KEY_VLAN_NUMBER = "VLAN-NUMBER";

    public C6KCSM (Services svc, Module m)
	{
		// Type, services and module are set before the unique ID and the version are derived,
		// because both read the module details.
		_svcType = ServiceType.CSM;
		_svc     = svc;
  	  	_module  = m;
      	_uniqueID = new BladeDevID(getModuleDetails()._serialNo, ServiceType.CSM);

        // Runs last so the version fields are filled before any support check.
        parseVersion();
	}

    public boolean isThisACSMSCard()
    {
        // The CSM-S model string marks the variant that getBladeName labels and that
        // isVersionSupported accepts at any version.
        if (_module._model.compareTo("WS-X6066-SLB-S-K9") == 0)
            return true;
        else
            return false;
    }
    void parseVersion()
    {
        // Splits a version such as "3.1(4)": the text before the first "." gives 3, the text
        // between that "." and "(" gives 1, and the text between "(" and ")" gives 4.
        Module m = getModuleDetails();

        //First check for null or empty strings.
        if (m._swVersion == null || m._swVersion.length() == 0)
            return;

        StringTokenizer tok = new StringTokenizer (m._swVersion, ".");

        // This parse sits outside the try, so a non-numeric major part throws
        // NumberFormatException to the caller, while a failure in the block below is only logged
        // and leaves the minor and sub version at their prior values.
        if (tok.hasMoreTokens())
        {
            String major = tok.nextToken();
            _majVer = Integer.parseInt (major);
        }

        try
        {
            // Cutting after the first "." and then tokenizing on "(" isolates the minor number,
            // for example "1(4)" gives "1".
            String newStr = m._swVersion.substring(m._swVersion.indexOf(".") + 1);
            StringTokenizer newtok = new StringTokenizer(newStr, "(");

            String minor = newtok.nextToken();
            _minVer = Integer.parseInt (minor);

            // Cuts after the first "(" and tokenizes on ")", for example "4)" gives "4".
            newStr = m._swVersion.substring(m._swVersion.indexOf("(") + 1);
            newtok = new StringTokenizer(newStr, ")");

            String minorSub = newtok.nextToken();
            _subVer = Integer.parseInt(minorSub);
        }
        catch (Exception ex)
        {
            if (Descr.service)
                Log.printStackTrace (ex);
        }
    }

    public boolean isBladeManagerExists()
    {
        return true;
    }

    public void isVLANValidVLAN(int vID)
    throws DiceException
    {
        // Uses the same rule as validateaddCSMVlan: VLAN 1 is refused with an exception and any
        // other id passes silently.
        if (vID == 1)
            throw new DiceException
                    ("VLAN 1 cannot be selected as it cannot be a CSM VLAN. Please select some other VLAN.");
    }

	public String getBladeName()
	{
        // For example, slot 4 gives "CSM: Slot 4 (CSM-S)" on a CSM-S card and "CSM: Slot 4"
        // otherwise.
        if (_module._model.compareTo("WS-X6066-SLB-S-K9") == 0)
        {
		    return	"CSM: Slot " + _module._slotNumber + " (CSM-S)";
        }
        else
        {
            return  "CSM: Slot " + _module._slotNumber;
        }
	}

	public void launchBladeManager()
    throws DiceException
	{
	    // The checks run in order (module up, version supported, manager present), and the first
	    // one that fails decides the message.
	    if(!isUp())
	    {
            throw new DiceException
                            ("{0} is down, cannot launch CSM DM.",
                            getBladeName());
	    }
		if (! isVersionSupported())
        {
            throw new DiceException("CSM module version {0} is not supported by CVDM-CSM.",
                    getModuleDetails()._swVersion);
        }
        if (!isBladeManagerExists())
        {
            throw new DiceException("CVDM-CSM has not been installed on this device. \n Please download it from Cisco Connection Online and install it on the device.");
        }
		// The device hostname is the key used to read the stored credentials from the DAA
		// repository.
		String devID = _svc._device._dc._hostname;
		DAARepositoryIf repository = _svc._device._dc.getDAARepository();

		try
		{
            // Waits until the launchable model is constructed, because its list of launchables is
            // read next.
            LaunchableModel lm = (LaunchableModel) _svc._device.lookupModel(LaunchableModel.class);
            lm.waitForState(ModelState.CONSTRUCTED);

            if (!lm.launchableExists("cvdm-csm"))
                throw new DiceException("CVDM-CSM has not been installed on this device. \n Please download it from Cisco Connection Online and install it on the device.");

            // When several launchables match, the URL of the first one is used.
            String url = lm.getMatchingLaunchables("cvdm-csm")[0]._url;

			// The slot number is passed both in the application ID and as an argument.
			Launcher.launchDiceApp (url,
							   		"cvdm-csmSlot"+_module._slotNumber,
							   		new String[]
									{
										"-slotNo="+_module._slotNumber,
										DAA.mkArg ("username", repository, devID, DAAType.PRIMARY_USERNAME),
										DAA.mkArg ("loginpw", repository, devID, DAAType.PRIMARY_PASSWORD),
										DAA.mkArg ("enableUsername", repository, devID, DAAType.ENABLE_USERNAME),
										DAA.mkArg ("enablepw", repository, devID, DAAType.ENABLE_PASSWORD)
									}
								   );
			// The application ID built here must match the one passed to launchDiceApp, since it
			// is how this wait finds the launched application.
			Launcher.waitForExecStatusVisible ("cvdm-csmSlot"+_module._slotNumber);
		}
        catch (DiceException ex)
        {
            if (Descr.service)
               Log.println("In Exception DiceException");

            // Rethrown unchanged so the messages from the checks above reach the user as written.
            throw ex;
        }
        catch (FileNotFoundException ex)
        {
            if (Descr.service)
               Log.println("In Exception FileNotFoundException");

            // A missing file at launch is reported the same way as a manager that is not
            // installed.
            throw new DiceException("CVDM-CSM has not been installed on this device. \n Please download it from Cisco Connection Online and install it on the device.");
        }
        catch (SocketException ex)
        {
            if (Descr.service)
               Log.println("In Exception SocketException");

           throw new DiceException("CVDM-CSM cannot be launched.  Possible causes:\n" +
                   "   -  There are no vty lines available on the device.\n" +
                   "   -  Cannot open an HTTP connection to the device.\n");
        }
		catch (Exception ex)
		{
            if (Descr.service)
               Log.println("In Exception");

            // Any other failure is reduced to a generic message; the cause is not kept.
            throw new DiceException("CVDM-CSM cannot be launched.\n");

		}
	}

    public boolean isVersionSupported()
    {
        // Requires at least 3.1(4): 3.1(3) and 2.9(9) fail, while 3.1(4), 3.2(0) and 4.0(0) pass.
        Module m = getModuleDetails();

        //CSM-S cards are supported regardless of version
        if (m._model.compareTo("WS-X6066-SLB-S-K9") == 0)
        {
            return true;
        }

        if (_majVer < 3)
            return false;

        if (_majVer == 3 && _minVer < 1)
            return false;

        if (_majVer == 3 && _minVer == 1 && _subVer < 4)
            return false;

        return true;
    }

    public boolean isSupported()
    {
        // Both conditions must hold: a supported version and a services CSM mode other than
        // CSMMode.CSM.
        if (isVersionSupported() && getServices().getCSMMode() != CSMMode.CSM)
            return true;
        else
            return false;
     }

    public VlanModel getVModel()
    {
        return _vModel;
    }

	public String getUnSupportedReason()
    {
        // Checks run in the same order as isSupported, so a version failure is reported even when
        // the mode would also be refused.
        String ver = getModuleDetails()._swVersion;

        Object[] errArgs = {ver};

        if (!isVersionSupported())
            return MessageFormat.format("CSM version {0} is not supported.", errArgs);

        if (getServices().getCSMMode() == CSMMode.CSM)
            return "SLB feature in CSM mode is not supported.";

        return "Supported.";
    }

    //We have to create a new CSMVlan object if none exists
    private CSMVlan getCVlan (int vlan, CSMVlanType mode)
    {
        // Returns the existing VLAN for this id whatever its type; mode is used only when a new
        // CSMVlan is created and stored, so a later call with a different mode gets the type of
        // the first call.
        Object o = _csmVlan.get (new Integer (vlan));

        if (o != null)
            return (CSMVlan) o;

        CSMVlan c = new CSMVlan (vlan, mode, this);
        _csmVlan.put (new Integer (vlan), c);

        return c;
    }

	void parse (CmdValues cv)
    throws Exception
    {
        // Reads the sub-mode commands under the module command; without them nothing is parsed and
        // no error is raised.
        ConfigValues cfgVals = cv.getModeCmdsValues();

        //If null return. Warning.
        if (cfgVals == null)
            return;

        for (int i = 0; i < cfgVals.numCmds(); i++)
        {
            CmdValues subcv = cfgVals.getCmdValues (i);

            // A vlan command is used only when it carries both a VLAN number and a MODE.
            if (subcv.getCmdName().equals (KEY_VLAN) && subcv.containsKey(KEY_VLAN_NUMBER)
                    && subcv.containsKey ("MODE"))
            {
                CSMVlan cVlan;

                // Only the exact MODE "client" makes a client VLAN; any other value gives a server
                // VLAN.
                if (subcv.getValue ("MODE").compareTo("client") == 0)
                    cVlan = getCVlan (Integer.parseInt (subcv.getValue (C6KCSM.KEY_VLAN_NUMBER)), CSMVlanType.CLIENT);
                else
			        cVlan = getCVlan (Integer.parseInt (subcv.getValue (C6KCSM.KEY_VLAN_NUMBER)), CSMVlanType.SERVER);

                if (cVlan != null)
                    cVlan.parse (subcv);
            }
            else if (subcv.getCmdName().equals ("serverfarm") && subcv.containsKey("SFNAME"))
            {
                // Names are trimmed and appended, so a repeated serverfarm line adds a second
                // entry.
                _sFarmNames.add (subcv.getValue ("SFNAME").trim());
            }
            else if (subcv.getCmdName().equals("vserver") && subcv.containsKey("VSNAME"))
            {
                _vServerNames.add (subcv.getValue ("VSNAME").trim());
            }
        }
    }

    //Generates the delivery into the device's current delivery context.
    protected void generateDelivery (Blade backup)
    {
        // Delivers into the command list of the device's CLI context; the overload below can be
        // given a different target list.
        ConfigValues msfcValues =_svc._device._dc.getConfTCliContext().getDelivery();

        generateDelivery (backup, msfcValues);
    }

    protected void generateDelivery (Blade backup, ConfigValues msfcValues)
    {
        boolean change = false;
        // A backup of another blade class produces no delivery at all, while a null backup is
        // treated as an empty configuration, so every current VLAN is delivered as new.
        if( null != backup && !(backup instanceof C6KCSM) )
        {
            if (Descr.service)
                Log.println   ("Backup object is not an instance of C6KCSM class");

            return;
        }
        C6KCSM bk = (C6KCSM)backup;

        if (Descr.service)
            Log.println("In generate delivery of the CSM blade");

        // All changes for this slot are nested in one module command; it is added to msfcValues
        // only when change is set below.
        CmdValues cmd = new CmdValues (KEY_MODULE);
        cmd.addValue (KEY_CSM, KEY_CSM);
        cmd.addValue (KEY_MODULE_NUMBER, String.valueOf(getModuleDetails()._slotNumber));

        //Now we need to check for VLAN's deleted, added or changed.
        ConfigValues subValues = new ConfigValues();
        cmd.setModeCmdsValues (subValues);

        if (Descr.service)
            Log.println("Generate delivery for CSM VLAN Configuration");

        if (Descr.service)
            Log.println("Generate delivery for deleted CSM VLAN Configuration");

        //A null backup has no VLANs to compare against
        Hashtable temp = new Hashtable ();
        // keySet is a live view, so removeAll works on this copy and leaves the backup's map
        // unchanged.
        if (bk != null)
            temp.putAll (bk._csmVlan);

        Set deletedVlans = temp.keySet();
        // What remains is the VLAN ids present in the backup but gone now; for example backup {10,
        // 20} and current {20, 30} leave {10}.
        deletedVlans.removeAll (_csmVlan.keySet());

        Iterator ite = deletedVlans.iterator();

        while (ite.hasNext())
        {
            // bk is not null here, since a null backup leaves temp, and with it this set, empty.
            CSMVlan c = (CSMVlan)bk._csmVlan.get ((Integer)ite.next());
            int vlanId = c._vlanId;

            CmdValues subcmd = new CmdValues (KEY_VLAN);
            subcmd.addValue (C6KCSM.KEY_VLAN_NUMBER , String.valueOf(vlanId));
            // Each removed VLAN becomes a vlan command carrying only its number and action code 2.
            subcmd.setAction (2);
            subValues.addCmdValues (subcmd);
            change = true;
        }

        if (Descr.service)
            Log.println("Generate delivery for deleted CSM VLAN Configuration - Done");

        if (Descr.service)
            Log.println("Generate delivery for changed or added CSM VLAN Configuration");

        //Added changes or existing changes
        Enumeration enumeration = _csmVlan.keys();

        while (enumeration.hasMoreElements())
        {
            Integer key = (Integer)enumeration.nextElement();

            CSMVlan c = (CSMVlan)_csmVlan.get (key);
            // A VLAN with no backup counterpart gets null, which CSMVlan.generateDelivery receives
            // as its backup; change is set only when that call returns true.
            CSMVlan bkc = (bk != null) ? (CSMVlan)bk._csmVlan.get (key) : null;

            if (c.generateDelivery (subValues, bkc))
                change = true;
        }

        if (Descr.service)
            Log.println("Generate delivery for changed or added CSM VLAN Configuration - Done");

        if (Descr.service)
            Log.println("Generate delivery for CSM VLAN Configuration - Done");

        // Virtual servers are not compared with the backup: when any exist, each one's server farm
        // and then the server itself are written, and change is set.
        if (_vServer.size() != 0)
        {
            if (Descr.service)
                Log.println("Generate delivery for Virtual Server Configuration");

            Enumeration keys = _vServer.keys();

            if (keys != null)
            {
                // The Hashtable gives no insertion order, so virtual servers are emitted in
                // whatever order its keys come out.
                while (keys.hasMoreElements())
                {
                    String key = (String)keys.nextElement();

                    VServer value = (VServer)_vServer.get (key);

                    value._sFarm.generateDelivery(subValues);
                    value.generateDelivery(subValues);
                    change = true;
                }
            }
            if (Descr.service)
                Log.println("Generate delivery for Virtual Server Configuration - Done");
        }

        if (change)
            msfcValues.addCmdValues (cmd);

        if (Descr.service)
            Log.println("In generate delivery of the CSM blade - Done");

        return;
    }

    public int getVserverCount()
    {
        return _vServerNames.size();
    }

    public void addVServer (VServer vser)
    throws DiceException
    {
        // Checks run in this order and the first missing item is reported: server farm, VLAN id (0
        // means unset), virtual IP, protocol (-1 means unset), then a port for TCP or UDP.
        if(vser._sFarm == null)
        {
            throw new DiceException(
                    "You have not added a server farm to the virtual server with the name {0}.", vser._name);
        }
        else if (vser._vlanId == 0)
        {
            throw new DiceException("You have not specified a VLAN ID from which the virtual server with the name {0} " +
                    "will accept traffic.", vser._name);
        }
        else  if(vser._vIPAddress == null)
        {
            throw new DiceException("You have not specified a virtual IP address for the virtual server with the name {0}.",
                    vser._name);
        }
        else if(vser._l4Protocol == -1)
        {
            throw new DiceException("You have not specified a protocol for the virtual server with the name {0}.",
                    vser._name);
        }
        //TCP (6) and UDP (17) require a port
        else if ((vser._l4Protocol == 6 || vser._l4Protocol == 17)
                && vser._port == -1)
        {
            throw new DiceException("You have not specified a port number for the virtual server with the name {0}.",
                    vser._name);
        }

        // Adding a name that already exists replaces the map entry but appends the name again to
        // both name lists.
        _vServer.put (vser._name, vser);
        _vServerNames.add (vser._name);
        _sFarmNames.add (vser._sFarm._name);
    }

    //Display all the names
    public void printSFNames()
    {
        // Names are logged only when the service logging flag is set.
        if (_sFarmNames == null)
            return;

        for (int i=0; i < _sFarmNames.size(); i++)
        {
            if (Descr.service)
                Log.println   ("    " + ((String)_sFarmNames.elementAt(i)));
        }
    }

    public void printVSNames()
    {
        if (_vServerNames == null)
            return;

        for (int i=0; i < _vServerNames.size(); i++)
        {
            if (Descr.service)
                Log.println   ("    " + ((String)_vServerNames.elementAt(i)));
        }
    }

    /**
    *  checkForCSMIPRules Check for the IP address in all the VLAN's to see whether
    *  its a valid IP address.
    */
    public void checkForCSMIPRules(IPAddress ip, Netmask mask,int vlan,CSMVlanType type)
        throws DiceException
    {

        // Every virtual server checks the address first, and any violation comes out as a
        // DiceException.
        for(int i=0; i < _vServer.size(); i++)
        {
            Enumeration keys = _vServer.keys();

            if (keys != null)
            {
                while (keys.hasMoreElements())
                {
                    String key = (String)keys.nextElement();

                    VServer value = (VServer)_vServer.get (key);
                    value.checkForCSMIPRules (ip);
                }
            }
        }

        //Get all the Vlans and check for net overlap
        if( (_csmVlan == null) || (_csmVlan.size() == 0))
            return;

        Enumeration keys = _csmVlan.keys();
        //The first VLAN of the other type with the same subnet is treated as bridged
        //and skipped from the overlap check.
        boolean matchFound =false;
        if (keys != null)
        {
            while (keys.hasMoreElements())
            {
                Integer key = (Integer)keys.nextElement();
                CSMVlan value = (CSMVlan)_csmVlan.get (key);
                // The VLAN being configured is left out so it is not compared with itself.
                if(vlan != value._vlanId){
                // A VLAN of the same type always gets the overlap check.
                if(type.equals(value._csmVType))
                    value.checkForNetOverlap(ip,mask,vlan);
                else{
                    if(!matchFound)
                    {
                       if( (ip.equals(value._ipAddress)) && (mask.equals(value._ipMask)) )
                           matchFound = true;
                       else
                           value.checkForNetOverlap(ip,mask,vlan);
                    }
                    else
                        value.checkForNetOverlap(ip,mask,vlan);
                }
            }
            }
        }
    }

    /**
     * Returns true or throws: each CSM VLAN checks the virtual IP, and the first violation stops
     * the loop with an exception.
     */
    public boolean checkForVIPRules(IPAddress ip)
    throws DiceException
    {
        //Get all the Vlans and check for the VIP net overlap
        if( (_csmVlan== null))
            return true;

        Enumeration keys = _csmVlan.keys();
        if (keys != null)
        {
            while (keys.hasMoreElements())
            {
                Integer key = (Integer)keys.nextElement();

                CSMVlan value = (CSMVlan)_csmVlan.get (key);
                value.checkForVIPRules(ip);
            }
        }
        return true;
    }

    public static void validateRealAgainstCSMVlan(CSMVlan cVlan, Real re)
    throws DiceException
    {
        // Validates one real server's address against a single VLAN.
        cVlan.checkForRealIPRules (re._ipAddr);
    }

    public static void validateRealAgainstCSMVlan(CSMVlan cVlan, ServerFarm sf)
    throws DiceException
    {
        // A farm with no reals passes; otherwise each real's address is checked in array order and
        // the first violation throws.
        Real[] rArr = sf.getReals();
        if ((rArr == null) || (rArr.length == 0))
            return;

        for (int i=0; i < rArr.length; i++)
        {
            cVlan.checkForRealIPRules (rArr[i]._ipAddr);
        }

        return;
    }

    public boolean checkForRealIPRules (IPAddress ip)
    throws DiceException
    {
        // With no VLANs every real IP passes; otherwise each VLAN validates it and a violation
        // throws.
        if(_csmVlan == null || _csmVlan.size() == 0)
            return true;
        Enumeration keys = _csmVlan.keys();
        if (keys != null)
        {
            while (keys.hasMoreElements())
            {
                Integer key = (Integer)keys.nextElement();

                CSMVlan value = (CSMVlan)_csmVlan.get (key);
                value.checkForRealIPRules(ip);
            }
        }
        return true;
    }

    public void toPrint()
    {
        // Dumps the module fields, version parts, state, VLANs and both name lists, each line only
        // when service logging is on.
        if (Descr.service)
            Log.println ("CSM Data Model");

        if (Descr.service)
            Log.println("-------------------");

        if (Descr.service)
            Log.println("_module");

        if (Descr.service)
            Log.println("   _slotNumber" + getModuleDetails()._slotNumber);

        if (Descr.service)
            Log.println("   _descr     " + getModuleDetails()._descr);

        if (Descr.service)
            Log.println("   _model     " + getModuleDetails()._model);

        if (Descr.service)
            Log.println("   _serialNo  " + getModuleDetails()._serialNo);

        if (Descr.service)
            Log.println("   _uniqueID  " + _uniqueID);

        if (Descr.service)
            Log.println("   _hwVersion " + getModuleDetails()._hwVersion);

        if (Descr.service)
            Log.println("   _swVersion " + getModuleDetails()._swVersion);

        if (Descr.service)
            Log.println("   _fwVersion " + getModuleDetails()._fwVersion);

        if (Descr.service)
            Log.println("   _status    " + getModuleDetails()._status);

        if (Descr.service)
            Log.println("   _portCount " + getModuleDetails()._portCount);

        if (Descr.service)
            Log.println("   _majVer       " + _majVer);

        if (Descr.service)
            Log.println("   _minVer       " + _minVer);

        if (Descr.service)
            Log.println("   _subVer       " + _subVer);

        if (Descr.service)
            Log.println("_state        " + _state);

        if (Descr.service)
            Log.println("_csmVlan");

        csmVlanPrint();

        if (Descr.service)
            Log.println("_sFarmNames");

        printSFNames();

        if (Descr.service)
            Log.println("_vServerNames");

        printVSNames();
    }

    public void csmVlanPrint()
    {
        // Delegates to each VLAN's own toPrint, in Hashtable order.
        if( (_csmVlan == null))
            return;

        Enumeration keys = _csmVlan.keys();
        if (keys != null)
        {
            while (keys.hasMoreElements())
            {
                Integer key = (Integer)keys.nextElement();

                CSMVlan value = (CSMVlan)_csmVlan.get (key);
                value.toPrint();
            }
        }
    }

    public void postInit()
    throws Exception
    {
        // A model that is already set is kept; a lookup that times out leaves it null, and the
        // blade is still marked fully populated.
        if (_vModel == null)
        {
            try
            {
                _vModel = (VlanModel) getServices()._device.lookupModel (VlanModel.class);
                _vModel.waitForState (ModelState.CONSTRUCTED);
            }
            catch (TimeoutException tex)
            {
                _vModel = null;
            }
        }

		setState (BladeState.FULLYPOPULATED);
    }

	protected void postLoad()
	throws Exception
	{
        if (Descr.service)
            Log.println ("***********Doing postLoad for " + getBladeName());

		// The superclass restore runs first, then the transient model and the back references are
		// rebuilt.
		super.postLoad();

        //restore deleted transients

        _vModel = (VlanModel) _svc._device.lookupModel(VlanModel.class);


        if( (_csmVlan != null))
        {
            Enumeration keys = _csmVlan.keys();
            if (keys != null)
            {
                while (keys.hasMoreElements())
                {
                    Integer key = (Integer)keys.nextElement();

                    CSMVlan value = (CSMVlan)_csmVlan.get (key);
                    // Each loaded VLAN and virtual server gets this blade set back as its context.
                    value.setCSMContext(this);
                }
            }
        }

        if(_vServer.size() != 0)
        {
            Enumeration keys1 = _vServer.keys();

            if (keys1 != null)
            {
                while (keys1.hasMoreElements())
                {
                    String key1 = (String)keys1.nextElement();

                    VServer value1 = (VServer)_vServer.get (key1);
                    value1.setCSMContext (this);
                }
            }
        }

    }
    protected void reinitializeTransients(Blade original, Services newServices)
    throws Exception
    {
       // Unlike postLoad, this waits for the VLAN model to be constructed and keeps null when that
       // times out.
       super.reinitializeTransients(original, newServices);
       try {
           _vModel = (VlanModel) getServices()._device.lookupModel (VlanModel.class);
           _vModel.waitForState (ModelState.CONSTRUCTED);
       } catch (TimeoutException tex)
       {
           _vModel = null;
       }
    }

   /**
    * Returns the ids of all VLANs assigned to this CSM.
    */
   public int[] getAllAssignedVlans()
    {
        // No filtering is done, so VLANs removed from the VLAN model are still listed.
        return getAssignVlans(false);
    }

    /**
     * Returns the ids of the VLANs assigned to this CSM that still
     * exist in the VLAN model.
     */
    public int[] getAssignedVlans()
    {
        return getAssignVlans(true);
    }
    /**
     * Returns null rather than an empty array when there are no VLANs, or when exclude drops every
     * one; with exclude set and VLANs {10, 20} of which only 10 exists in the model, it returns
     * [10].
     */
    int[] getAssignVlans(boolean exclude)
    {
        if ((_csmVlan == null) || (_csmVlan.size() == 0))
            return null;

        Object[] obj;
        obj = _csmVlan.values().toArray();

        if (obj == null)
            return null;

        Vector v = new Vector();

        for (int i=0; i < obj.length; i++)
        {
            int vId = ((CSMVlan)obj[i]).getVlanId();

            // With no VLAN model the existence filter is skipped and every VLAN is kept.
            if( (exclude) && (_vModel != null) )
            {
               if(_vModel.isVlanExists(vId))
                   v.add(new Integer(((CSMVlan)obj[i]).getVlanId()));
            }
            else
               v.add(new Integer(((CSMVlan)obj[i]).getVlanId()));
        }

        if (v.size() == 0)
            return null;


        obj = v.toArray();

        int[] vlanId = new int[obj.length];

        if (obj == null || obj.length == 0)
            return null;
        for (int i=0; i < obj.length; i++)
        {
            vlanId[i] = ((Integer)obj[i]).intValue();
        }

        return vlanId;
    }

    public CSMVlan[] getCSMVlans()
    {
        // The array follows the Hashtable's order, not VLAN id order.
        return (CSMVlan[])_csmVlan.values().toArray (new CSMVlan[0]);
    }

    //Get the bridged VLan on the vlan in the parameter
    public CSMVlan getBridgedVlan (CSMVlan cVlan)
    {
        // Returns the first VLAN of the other type whose address and mask both equal cVlan's;
        // VLANs of the same type are skipped, and a cVlan without an address or mask gets null.
        Enumeration enumeration = _csmVlan.keys();

        while (enumeration.hasMoreElements())
        {
            Integer key = (Integer)enumeration.nextElement();

            CSMVlan c = (CSMVlan)_csmVlan.get (key);

            if (cVlan._csmVType.equals(c._csmVType))
                continue;

            if (cVlan._ipAddress != null && cVlan._ipMask  != null && cVlan._ipAddress.equals (c._ipAddress) &&
                    cVlan._ipMask.equals (c._ipMask))
                return c;
        }

        return null;
    }

    public String getClientVlans()
    {
        // Collects the client VLAN ids into an IntSet and returns its string form, or "" when this
        // blade has no VLANs.
        CSMVlan[] vArr = getCSMVlans();

        if ((vArr == null) || (vArr.length == 0))
            return "";

		IntSet iSet = new IntSet();

		for (int i=0; i < vArr.length; i++)
		{
			if (vArr[i]._csmVType == CSMVlanType.CLIENT)
				iSet.add (vArr[i]._vlanId);
		}
		return iSet.toString();
    }

	public String getServerVlans()
	{
		// Same as getClientVlans but for server VLANs.
		CSMVlan[] vArr = getCSMVlans();

		if ((vArr == null) || (vArr.length == 0))
			return "";

		IntSet iSet = new IntSet();

		for (int i=0; i < vArr.length; i++)
		{
			if (vArr[i]._csmVType == CSMVlanType.SERVER)
				iSet.add (vArr[i]._vlanId);
		}

		return iSet.toString();
	}

    public CSMVlan getCSMVlan(int vlan)
    {
        // Returns null when the id is not a CSM VLAN of this blade.
        CSMVlan csmVlan = (CSMVlan)_csmVlan.get(new Integer(vlan));
        return csmVlan;
    }

    public boolean isClientVlan (int vlanId)
    {
        // False both for an unknown id and for a server VLAN.
        CSMVlan csmVlan = (CSMVlan)_csmVlan.get(new Integer(vlanId));

        if(csmVlan == null)
            return false;

        if(csmVlan._csmVType == CSMVlanType.CLIENT)
            return true;
        else
            return false;
    }

    public boolean isVlanCSMVlan(int vlanId)
    {
        CSMVlan csmVlan = (CSMVlan)_csmVlan.get(new Integer(vlanId));

        if(csmVlan == null)
            return false;

        return true;

    }
    /**
    *  Check for existence of duplicate VLAN's / IP address overlap here.
    */
    public boolean validateaddCSMVlan(CSMVlan[] cVlan)
    throws DiceException
    {
       // The array must hold at least one entry, and its last entry needs a non-null address and
       // mask, since both are dereferenced in the comparisons below.
       int length = cVlan.length;

       //The last entry is the VLAN being added
       validateaddCSMVlan(cVlan[length - 1]);

       if(length > 1)
       {
           for(int i=0;i < length - 1; i++)
           {
               // An id equal to any earlier entry is refused even though the map check passed.
               if(cVlan[length - 1]._vlanId == cVlan[i]._vlanId)
               {
                   throw new DiceException ("CSM VLAN with the ID {0} already exists.",
                                            new Integer(cVlan[length - 1]._vlanId));
               }
               // An identical subnet means the two VLANs are compared as a bridged pair; any other
               // subnet gets the plain overlap check.
               if( (cVlan[length - 1]._ipAddress.equals( cVlan[i]._ipAddress))
                   &&  (cVlan[length - 1]._ipMask.equals( cVlan[i]._ipMask)))
                    {
                       checkForBridgeRules(cVlan[length - 1],cVlan[i]);
                    }
               else
                    cVlan[length - 1].checkForNetOverlap( cVlan[i]._ipAddress,
                                                          cVlan[i]._ipMask,
                                                          cVlan[i]._vlanId);

           }
       }
       return true;

    }

    private void checkForBridgeRules(CSMVlan aVlan, CSMVlan bVlan)
    throws DiceException
    {
        // Each alias IP, gateway and route next hop of aVlan is checked against bVlan in turn, and
        // the first violation throws.
        for(int i =0; i<aVlan._alias.size();i++)
        {
          AliasIP a = (AliasIP)aVlan._alias.elementAt(i);
          bVlan.checkForBridgedAliasIPRules(a._ipAddress);
        }
        for(int i =0; i<aVlan._gateway.size();i++)
        {
          IPAddress ip = (IPAddress)aVlan._gateway.elementAt(i);
          bVlan.checkForBridgedGWIPRules(ip);
        }
        for(int i =0; i<aVlan._routes.size();i++)
        {
          IPAddress ip = (( CSMRoute)aVlan._routes.elementAt(i))._nextHopIP;
          bVlan.checkForBridgedRouteIPRules(ip);
        }
    }


    public boolean validateaddCSMVlan(CSMVlan cVlan)
    throws DiceException
    {
        // Rejected first: VLAN 1, then an id already in _csmVlan.
        if(cVlan._vlanId == 1)
            throw new DiceException("VLAN 1 cannot be selected as it cannot be a CSM VLAN. " +
                    "Please select some other VLAN.");

        if (_csmVlan.get (new Integer (cVlan._vlanId)) != null)
            throw new DiceException("CSM VLAN with the ID {0} already exists.", new Integer(cVlan._vlanId));

        // Blades returned for the CSM type are cast to C6KCSM; the cross-blade check runs only
        // when there is more than one of them.
        Blade[] bArr = getServices().getSvcBlades (ServiceType.CSM);

        if (bArr.length > 1)
        {
            for (int i=0; i < bArr.length; i++)
            {
                C6KCSM csm = (C6KCSM)bArr[i];

                // Blades are told apart by slot number, so this blade's own VLANs are skipped
                // here.
                if (csm._module._slotNumber != this._module._slotNumber)
                {
                    CSMVlan[] vlanArr = csm.getCSMVlans();

                    if (vlanArr != null)
                    {
                        for (int j=0; j < vlanArr.length; j++)
                        {
                            // Each VLAN of another CSM is checked for subnet overlap, and that
                            // blade's name goes into the error message.
                            cVlan.checkForNetOverlapDiffCSM(vlanArr[j]._ipAddress,
                                                vlanArr[j]._ipMask,
                                                vlanArr[j]._vlanId,
                                                csm.getBladeName());
                        }
                    }
                }
            }
        }

        return true;
    }

    public void addCSMVlan(CSMVlan cVlan)
    throws DiceException
    {
        // Validation either returns true or throws, so a VLAN that fails never reaches the map.
        if( !validateaddCSMVlan(cVlan))
            return;

        _csmVlan.put(new Integer(cVlan._vlanId),(Object)cVlan);

        // Listeners are told only after the map has changed.
        notifyChange();
    }

    public void deleteCSMVlan(int vlanId)
    throws DiceException
    {
        // Deleting an unknown id throws instead of doing nothing.
        if (_csmVlan.get (new Integer (vlanId)) == null)
        {
           throw new DiceException("CSM VLAN with the ID {0} does not exist.", new Integer(vlanId));

        }
        _csmVlan.remove(new Integer(vlanId));

        notifyChange();
    }

    public void deleteCSMVlan(CSMVlan cVlan)
    throws DiceException
    {
        // Only the VLAN id of cVlan is used; the entry stored under that id is removed even if it
        // is a different object.
        if (_csmVlan.get (new Integer (cVlan._vlanId)) == null)
        {
                throw new DiceException("CSM VLAN with the ID {0} does not exist.", new Integer(cVlan._vlanId));

        }
        _csmVlan.remove (new Integer (cVlan._vlanId));

        notifyChange();
    }

    public boolean validateeditCSMVlan(CSMVlan[] cVlan)
    throws DiceException
    {
        // Same as validateaddCSMVlan except that ids are not compared; the last entry is checked
        // against each earlier one.
        int length = cVlan.length;

        //The last entry is the VLAN being edited
       validateeditCSMVlan(cVlan[length - 1]);

        if(length > 1)
       {
           for(int i=0;i < length - 1; i++)
           {
                if( (cVlan[length - 1]._ipAddress.equals( cVlan[i]._ipAddress))
                    &&  (cVlan[length - 1]._ipMask.equals( cVlan[i]._ipMask)))
                    checkForBridgeRules(cVlan[length - 1],cVlan[i]);
               else
                    cVlan[length - 1].checkForNetOverlap( cVlan[i]._ipAddress,
                                cVlan[i]._ipMask,
                                cVlan[i]._vlanId);
           }
       }
       return true;
    }

    public boolean validateeditCSMVlan (CSMVlan cVlan)
    throws DiceException
    {
        // The VLAN must already exist; VLAN 1 is not checked here, and the cross-CSM overlap check
        // is the same as for an add.
        if (_csmVlan.get (new Integer (cVlan._vlanId)) == null)
        {
            throw new DiceException("CSM VLAN with the ID {0} does not exist.", new Integer(cVlan._vlanId));

        }

        Blade[] bArr = getServices().getSvcBlades (ServiceType.CSM);

        if (bArr.length > 1)
        {
            for (int i=0; i < bArr.length; i++)
            {
                C6KCSM csm = (C6KCSM)bArr[i];

                if (csm._module._slotNumber != this._module._slotNumber)
                {
                    CSMVlan[] vlanArr = csm.getCSMVlans();

                    if (vlanArr != null)
                    {
                        for (int j=0; j < vlanArr.length; j++)
                        {
                            cVlan.checkForNetOverlapDiffCSM(vlanArr[j]._ipAddress,
                                                vlanArr[j]._ipMask,
                                                vlanArr[j]._vlanId,
                                                csm.getBladeName());
                        }
                    }
                }
            }
        }

        return true;
    }

    public void editCSMVlan(CSMVlan cVlan)
    throws DiceException
    {
        //Validations if any
        if(validateeditCSMVlan(cVlan))
            _csmVlan.put(new Integer(cVlan.getVlanId()),(Object)cVlan);

        notifyChange();
    }
}
