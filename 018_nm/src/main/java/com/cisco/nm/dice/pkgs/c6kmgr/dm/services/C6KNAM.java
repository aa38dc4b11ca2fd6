/*
 * Models a Network Analysis Module blade in a Catalyst 6500 chassis: its IP and DNS settings,
 * HTTP/HTTPS servers and ports, telnet and SSH, SNMP community strings, management VLAN and crypto
 * patch flag. getBladeConfig queues one compound request of blade CLI commands plus a supervisor
 * show-run, and the handlers fill the fields and move the blade between PARTIALLYPOPULATED,
 * POPULATING and FULLYPOPULATED. Setters run the matching validate method before storing a value
 * and calling notifyChange, so a rejected value leaves the field untouched. generateDelivery
 * compares this blade with a backup copy and turns each difference into CLI commands, sent to the
 * blade's session context or, for the management VLAN, to the supervisor's configuration context.
 * Credentials live in the device's DAA repository under the blade's unique ID, and a blade CLI
 * context must exist before any request is sent.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.NAM.NAMShowIP;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.NAM.NAMShowSNMP;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.CompoundRequest;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * C6KNAM contains the data model for the Network Analysis Module of the Catalyst
 * 6500 Device
 */

public class C6KNAM extends Blade
    implements ExceptionReceiverIf, ShowRunResponseHandlerIf
{
    /**
     * Starts true and is cleared only when the blade's show configuration contains a web-user
     * command; while true, enabling HTTP or HTTPS also needs a non-empty _webUser.
     */
    private boolean _showWebUser = true;

    /**
     * Filled from the "ip address" line of show configuration, or by setIPAddress;
     * launchBladeManager builds the browser URL from the backup blade's copy of this value.
     */
    private String _ipAddress;
    private String _netmask;
    private String _gateway;
    private String _hostName;
    private String _ipBroadcast;
    private String _domainName;
    private String _nameServer1;
    private String _nameServer2;
    private String _nameServer3;
    /**
     * Only read by getCpuUtilization in this class.
     */
    private String _cpuUtilization;
    /**
     * Both SNMP flags come from the show snmp handler and are true only when the reported value is
     * exactly "Enabled".
     */
    private boolean _snmpV1;
    private boolean _snmpV2C;
    /**
     * Holds CommunityString objects, unique by their text; CommunityString.equals compares text
     * only, so contains and removeAll match by text and ignore the read-write type.
     */
    private Vector _communityStrings;

    /**
     * The server flags and both ports are read from the "ip http" lines of show configuration; the
     * telnet and SSH flags come from show ip.
     */
    private boolean _httpServer; 
    private boolean _httpSecServer; 
    private int     _httpPort;
    private int     _httpSecPort;
    private boolean _telnet;
    private boolean _ssh;

    /**
     * Zero means no management VLAN; SupShowRunParser fills it from the supervisor's analysis
     * command for this slot.
     */
    private int _managementVLAN;
    
    /**
     * These credentials are typed into the NAM when the HTTP server prompt handler is asked for a
     * web administrator name and password.
     */
    private String _webUser = "";
    private String _password = "";
    
    /**
     * Reset and then set from the show patch output on each configuration read.
     */
    private boolean _cryptoEnabled = false;
    
    /**
     * Transient, so it is looked up again in postLoad after the blade is restored.
     */
    transient InterfaceModel _interfaces;
    /**
     * Set by parseVersion and compared by isVersionSupported; both stay 0 when the module reports
     * no software version.
     */
    int _majVer;
    int _minVer;
    int _subVer;

    /**
     * Inclusive bounds used by both port validators.
     */
    public static final int HTTP_PORT_MIN = 1;
    public static final int HTTP_PORT_MAX = 65535;

    /**
     * Creates the model for a newly found blade: it records the owning services and module, builds
     * the unique ID, looks up the interface model, parses the version, and registers a containment
     * listener that drops the blade to PARTIALLYPOPULATED whenever containment changes while the
     * blade is not up.
     */
    public C6KNAM(Services svc, Module m) // new blade
    {
        _svc      = svc;
        _module   = m;
        _svcType  = ServiceType.NAM;
        // The ID is keyed on the module's serial number, and its DAA key identifies this blade's
        // credentials in the repository and in checkCredential.
        _uniqueID = new BladeDevID(getModuleDetails()._serialNo, ServiceType.NAM);
        _communityStrings = new Vector();
        
        // The Class object is resolved once through classForName and cached in a static field, so
        // later lookups skip Class.forName.
        _interfaces = (InterfaceModel)_svc._device.lookupModel(interfaceModelClass == null
            ? (interfaceModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel"))
            : interfaceModelClass);
            
        // Runs after _module is assigned, because the version string is read from the module
        // details.
        parseVersion();
        
        Containment containment = (Containment)_svc._device.lookupModel(containmentClass == null
            ? (containmentClass = classForName("com.cisco.nm.dice.pkgs.features.containment.dm.Containment"))
            : containmentClass);
        // The listener only ever lowers the state; it never raises it back, which is left to a
        // later getBladeConfig.
        containment.addChangeListener(
            new ModelChangeListener()
            {
                public void modelChange(ModelController mc)
                {
                    if (! isUp())
                        setState(BladeState.PARTIALLYPOPULATED);
                }
            }
        );
    }

    /**
     * For a module in slot 3 this yields "NAM: Slot 3"; the same text names the blade's CLI
     * delivery and appears in launch errors.
     */
    public String getBladeName()
    {
        return "NAM: Slot " + _module._slotNumber;
    }

    /**
     * Writes the module details, state and network settings to the log, one field per line, for
     * diagnostics.
     */
    public void toPrint()
    {
        Log.println("NAM Data Model");
        Log.println("-------------------");
        Log.println("_module");
        Log.println("   _slotNumber" + getModuleDetails()._slotNumber);
        Log.println("   _descr     " + getModuleDetails()._descr);
        Log.println("   _model     " + getModuleDetails()._model);
        Log.println("   _serialNo  " + getModuleDetails()._serialNo);
        Log.println("   _uniqueID  " + _uniqueID);
        Log.println("   _hwVersion " + getModuleDetails()._hwVersion);
        Log.println("   _swVersion " + getModuleDetails()._swVersion);
        Log.println("   _fwVersion " + getModuleDetails()._fwVersion);
        Log.println("   _status    " + getModuleDetails()._status);
        Log.println("   _portCount " + getModuleDetails()._portCount);
        Log.println("_state        " + _state);

        Log.println("_ipAddress        " + _ipAddress );
        Log.println("_netmask     " + _netmask );
        Log.println("_gateway   " + _gateway);
        Log.println("_hostName   " + _hostName);
        Log.println("_ipBroadcast  " + _ipBroadcast );
        Log.println("_domainName  " + _domainName );
        Log.println("_nameServer1  " + _nameServer1 );
        Log.println("_nameServer2  " + _nameServer2 );
        Log.println("_nameServer3  " + _nameServer3 );
        Log.println("_httpServer  " + _httpServer );
        Log.println("_httpSecServer  " + _httpSecServer );
        Log.println("_httpPort  " + _httpPort );
        Log.println("_httpSecPort  " + _httpSecPort );
        Log.println("_telnet  " + _telnet );
        Log.println("_ssh  " + _ssh );

    }
    
    // parse the major and minor numbers out of the software version string
    void parseVersion()
    {
        // With no version string both numbers stay 0, so isVersionSupported later reports the
        // blade as unsupported.
        Module m = getModuleDetails();
        if(m._swVersion == null || m._swVersion.length() == 0) {
            return;
        }
        // For a version such as "3.1(2)" the first "."-delimited token is "3", giving _majVer 3;
        // this parse sits outside the try, so a non-numeric first token throws out of the method.
        StringTokenizer tok = new StringTokenizer(m._swVersion, ".");
        if(tok.hasMoreTokens()) {
            String major = tok.nextToken();
            _majVer = Integer.parseInt(major);
        }
        try {
            // The text after the first "." is "1(2)", and the token before "(" is "1", giving
            // _minVer 1; any failure here is only logged and leaves _minVer unchanged.
            String newStr = m._swVersion.substring(m._swVersion.indexOf(".")+1);
            StringTokenizer newtok = new StringTokenizer(newStr, "(");
            String minor = newtok.nextToken();
            _minVer = Integer.parseInt(minor);
        }catch(Exception ex) {
            Log.printStackTrace(ex);
        }
    }
    
    /**
     * Accepts release 3.1 and later: 2.5 and 3.0 fail, 3.1 and 4.0 pass.
     */
    public boolean isVersionSupported()
    {
        if(_majVer < 3) return false; 
        if(_majVer == 3 && _minVer < 1) return false; 
        return true; 
    }

    public boolean isSupported()
    {
    	return isVersionSupported();
    }

    /**
     * Returns null for a supported version, otherwise a message with the module's version string
     * filled in.
     */
    public String getUnSupportedReason()
    {
    	Object [] errArgs = {
    		getModuleDetails()._swVersion
    	};
        if (! isVersionSupported())
            return MessageFormat.format("NAM version {0} is not supported", errArgs);
        return null;
    }
    
    protected void reinitializeTransients(Blade original, Services newServices) throws Exception
    {
        super.reinitializeTransients(original, newServices);
    }

    /**
     * Restores a deserialized blade: after the superclass step it looks up the transient interface
     * model again, makes sure the blade CLI context exists, refreshes the DAA entries, and adds
     * the containment listener.
     */
    protected void postLoad() throws Exception
    {
        if (Descr.service)
            Log.println("***********Doing postLoad for " + getBladeName());
          super.postLoad();
          _interfaces = (InterfaceModel)_svc._device.lookupModel(interfaceModelClass == null
            ? (interfaceModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel"))
            : interfaceModelClass);
            
        // The blade CLI context must exist before requests are built, since every blade command is
        // bound to it in getBladeConfig.
        checkBladeCC();
        // Its result is ignored here; when no credentials are known it has already set the state
        // to PARTIALLYPOPULATED.
        initializeDAA(); 
        
        /*
         * Also registered in the constructor
         */
        Containment containment = (Containment)_svc._device.lookupModel(containmentClass == null
            ? (containmentClass = classForName("com.cisco.nm.dice.pkgs.features.containment.dm.Containment"))
            : containmentClass);
        
        containment.addChangeListener(
            new ModelChangeListener()
            {
                public void modelChange(ModelController mc)
                {
                    if (! isUp())
                        setState(BladeState.PARTIALLYPOPULATED);
                }
            }
        );
        
    }
    
    /**
     * This blade reports no assigned VLANs.
     */
    public int[] getAssignedVlans()
    {
        return null;
    }

    /**
     * Opens the NAM web interface in a browser after three checks in order: supported version,
     * module up, and state FULLYPOPULATED, which needs working credentials.
     */
    public void launchBladeManager() throws DiceException
    {
        if (! isSupported())
        {
            throw new DiceException("NAM module version {0} is not supported by CVDM.", getModuleDetails()._swVersion);
        }
        else if(! isUp())
        {            
            throw new DiceException("Cannot launch NAM Traffic Analyzer. {0} is down.", getBladeName());
        }
        else if(_state != BladeState.FULLYPOPULATED)
        {
            throw new DiceException("No Credentials entered for {0}. Enter credentials and then launch NAM Traffic Analyzer.", getBladeName()); 
        }     
        
        // The URL is built from the backup copy of this slot's NAM rather than from this object,
        // so it reflects settings as last read from or delivered to the device.
        C6KNAM bknam = (C6KNAM)getServices()._backup.getSvcBlade(getModuleDetails()._slotNumber, ServiceType.NAM);
        
        try
        {
            URL url;
            
            if (bknam._httpSecServer)
            {
                url = new URL("https://" + bknam._ipAddress + ":" + bknam._httpSecPort);
            }        
            else if (bknam._httpServer)
            {    
                url = new URL("http://" +  bknam.getIPAddress() + ":" + bknam._httpPort);
            } 
            else 
            {    
                throw new DiceException("HTTP or HTTPS is not enabled on the NAM module.");
            }

            if (Descr.service)
                Log.println("Launching URL " + url.toString());
            Launcher.showDocument(url, "NAM Traffic Analyser");
        }
        catch (Exception ex)
        {
            // Every failure inside the try, including the DiceException for neither server being
            // enabled, is rethrown as a new DiceException carrying only the message text.
            throw new DiceException(ex.getMessage());
        }
    }

    /**
     * Validation runs first so neither field changes when it throws; unlike the other setters this
     * one does not call notifyChange.
     */
    public void setWebCredentials(String userID, String password, String confPassword) throws DiceException
    {
        validateWebCredentials(userID, password, confPassword);

        _webUser     = userID;
        _password    = password;
    }

    /**
     * Checks run in a fixed order: empty user ID, empty password, user ID over 32 characters,
     * non-alphanumeric user ID, non-alphanumeric password, and finally a mismatch with the
     * confirmation, which also fails when confPassword is null.
     */
    public void validateWebCredentials(String userId, String password, String confPassword) throws DiceException
    {
        if (userId == null || userId.length() == 0)
        {
            throw new DiceException("Please enter web user ID.");
        }

        if (password == null || password.length() == 0)
        {
            throw new DiceException("Please enter web user password.");
        }
        
        if(userId.length() > 32)
        {
            throw new DiceException("Web user ID cannot contain more than 32 characters.");
        }
        if(!isAlphaNumeric(userId))
        {
            throw new DiceException(
                "Invalid web user ID {0}. User ID must contain only alpha numeric characters." , userId);
        }

        if(!isAlphaNumeric(password))
        {
            throw new DiceException("Invalid web password, Password must contain only alpha numeric characters.");
        }

        if (!password.equals(confPassword)) 
        {
            throw new DiceException("Web user password and confirmation password do not match.");
        }
    }

    /**
     * Uses Character.isLetterOrDigit, so letters and digits from any Unicode script pass, not just
     * ASCII; an empty string returns true.
     */
    boolean isAlphaNumeric(String param)
    {
        for(int i=0; i<param.length(); i++)
        {
            if(!Character.isLetterOrDigit(param.charAt(i)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the address format is checked here; the host-address check done by validateIPAddress is
     * not applied.
     */
    public void setIPAddress(String ipAddress) throws DiceException
    {
        if(!IPAddress.isLegalIPAddress(ipAddress))
        {
            throw new DiceException(
                "Invalid IP address {0}.", (ipAddress == null ? "" : ipAddress));
        }
        _ipAddress = ipAddress;
        notifyChange();
    }
    
    /**
     * Two checks: a legal dotted address first, then IPAddress.isValidHost on it; either failure
     * gives the same message.
     */
    public void validateIPAddress(String ipAddress) throws DiceException
    {
        if(!IPAddress.isLegalIPAddress(ipAddress))
        {
            throw new DiceException(
                "Invalid IP address {0}.", (ipAddress == null ? "" : ipAddress));
        }
        IPAddress address = new IPAddress(ipAddress);
        if (!address.isValidHost())
        {
            throw new DiceException(
                "Invalid IP address {0}.", (ipAddress == null ? "" : ipAddress));
        }        
    }

    public void setNetmask(String netmask) throws DiceException
    {
        validateNetmask(netmask);
        _netmask = netmask;
        notifyChange();
    }
    
    public void validateNetmask(String netmask) throws DiceException
    {
        netmask.trim();
        if(!Netmask.isLegalNetmask(netmask) || netmask.equals("255.255.255.255"))
        {
            throw new DiceException(
                "Invalid IP mask {0}.", (netmask == null ? "" : netmask));
        }
    }
    
    public void setGateway(String gateway) throws DiceException
    {
        validateGateway(gateway);
        _gateway = gateway;
        notifyChange();
    }
    
    /**
     * Only the address format is checked here; whether the gateway is reachable from the host
     * address is tested in validateIPParams.
     */
    public void validateGateway(String gateway) throws DiceException
    {
        if(!IPAddress.isLegalIPAddress(gateway))
        {
            throw new DiceException(
                "{0} is an invalid IP address for the gateway.." ,
                                    gateway == null ? "" : gateway);
        }
    }
    
    /**
     * Validates the three fields one by one and then checks the gateway against the host's
     * network, so the first bad field decides the message.
     */
    public void validateIPParams(String ip, String netmask, String gateway) throws DiceException
    {
        validateIPAddress(ip);
        validateNetmask(netmask);
        validateGateway(gateway);
        // Just allowing the Host Address to be in the same network of the gateway
        Netmask mask = new Netmask(netmask);
        // A mask length of 31 selects IPAddress.verifyAddress and any other length selects
        // verifyHostAddress; in both branches a false result throws the same message naming the
        // gateway.
        if (mask.getMaskLength() == 31) // P2P link
        {
            if (IPAddress.verifyAddress(new IPAddress(ip), mask, new IPAddress(gateway)))
                return;
        
            throw new DiceException(
                "Default gateway {0} address is not in the host IP address network."
                , gateway);
        }
        else
        {
            if (IPAddress.verifyHostAddress(new IPAddress(ip), mask, new IPAddress(gateway)))
                return;
        
            throw new DiceException(
                "Default gateway {0} address is not in the host IP address network."
                , gateway);
        }
    }     

    public void setHostName(String hostName) throws DiceException
    {
        validateHostName(hostName);
        _hostName = hostName;
        notifyChange();
    }   

    /**
     * Returns the name unchanged after checking it is non-blank, at most 80 characters, and made
     * only of letters, digits and hyphens; "nam-1" passes while "nam_1" and "nam.lab" throw.
     */
    public String validateHostName(String name) throws DiceException
    {
        if (name == null || name.trim().length() == 0)
        {
            throw new DiceException("Please enter hostname.");
        }
        name.trim();
        if(name.length() > 80)
        {
            throw new DiceException("Hostname cannot contain more than 80 characters.");
        }        
        
        for (int i = 0; i < name.length(); i++)
        {
            char ch = name.charAt(i);
            if(!Character.isLetterOrDigit(ch) && ch != '-')
            {
                throw new DiceException(
                    "Hostname {0} contains invalid character(s). Valid characters for hostname are A to Z, a to z, 0 to 9, and hyphen (-)." ,
                    name);
            }
         }
         return name;
    }

    /**
     * Broadcast address is only checked for legal dotted format before it is stored.
     */
    public void setIPBroadcast(String ipBroadcast) throws DiceException
    {
        validateIPBroadcast(ipBroadcast);
        _ipBroadcast = ipBroadcast;
        notifyChange() ;
    }
    
    public void validateIPBroadcast(String ipBroadcast) throws DiceException
    {
        if(!IPAddress.isLegalIPAddress(ipBroadcast))
        {
            throw new DiceException(
                "Invalid IP address {0} for IP broadcast.", (ipBroadcast == null ? "" : ipBroadcast));
        }
    }
    
    public void setDomainName(String domainName) throws DiceException
    {
        validateDomainName(domainName);
        _domainName = domainName;
        notifyChange() ;
    }

    /**
     * Returns the name unchanged after checking it is non-blank, at most 256 characters, and made
     * of letters, digits, periods and hyphens placed by the hyphen rule below.
     */
    public String validateDomainName(String name) throws DiceException
    {
        if (name == null || name.trim().length() == 0)
        {
            throw new DiceException("Please enter domain name.");
        }
        name.trim();
        if(name.length() > 256)
        {
            throw new DiceException("Hostname cannot contain more than 265 characters.");
        }        
        
        for (int i = 0; i < name.length(); i++)
        {
            char ch = name.charAt(i);
            // a hyphen may not start or end the name or touch a period
            if(ch == '-')
            {
                // The first and last positions are tested before looking at neighbours, so
                // charAt(i-1) and charAt(i+1) below always stay in range; "-lab.com" and
                // "lab.com-" throw here.
                if(i == 0 || i == name.length() - 1)
                {               
                throw new DiceException(
                    "Domain name {0} contains invalid character(s). Valid characters for domain name are A to Z, a to z, 0 to 9, period (.) and hyphen (-)." ,
                        name);
                }
                // "lab-.com" and "lab.-com" throw here, while "my-lab.com" passes.
                if(name.charAt(i-1) == '.' || name.charAt(i+1) == '.')
                {
                    throw new DiceException(
                    "Domain name {0} contains invalid character(s). Valid characters for domain name are A to Z, a to z, 0 to 9, period (.) and hyphen (-)." ,
                        name);
                }
            }
            if(!Character.isLetterOrDigit(ch) && ch != '-' && ch != '.')
            {
                throw new DiceException(
                    "Domain name {0} contains invalid character(s). Valid characters for domain name are A to Z, a to z, 0 to 9, period (.) and hyphen (-)." ,
                    name);
            }
        }
        return name;
    }

    public void setNameServer1(String nameServ1) throws DiceException
    {
        validateNameServer1(nameServ1);
        _nameServer1 = nameServ1;
        notifyChange();
    }
    
    /**
     * A null or empty value is accepted so the server slot can be cleared; anything else must be a
     * legal IP address, and the message numbers the slot 1.
     */
    public void validateNameServer1(String nameServ1) throws DiceException
    {
        if (nameServ1 == null || nameServ1.length() == 0)
        {
            return;
        }
        if(!IPAddress.isLegalIPAddress(nameServ1))
        {
            throw new DiceException(
                "Invalid IP address {0} for name server {1}.", (nameServ1 == null ? "" : nameServ1), "1");
        }
    }
    
    public void setNameServer2(String nameServ2) throws DiceException
    {
        validateNameServer2(nameServ2);
        _nameServer2 = nameServ2;
        notifyChange();
    }
    
    /**
     * Same rule as name server 1, with the message numbering slot 2.
     */
    public void validateNameServer2(String nameServ2) throws DiceException
    {
        if (nameServ2 == null || nameServ2.length() == 0)
        {
            return;
        }
        if(!IPAddress.isLegalIPAddress(nameServ2))
        {
            throw new DiceException(
                "Invalid IP address {0} for name server {1}.", (nameServ2 == null ? "" : nameServ2), "2");
        }        
    }
    
    public void setNameServer3(String nameServ3) throws DiceException
    {
        validateNameServer3(nameServ3);
        _nameServer3 = nameServ3;
        notifyChange();
    }
    
    /**
     * Same rule as name server 1, with the message numbering slot 3.
     */
    public void validateNameServer3(String nameServ3) throws DiceException
    {
        if (nameServ3 == null || nameServ3.length() == 0)
        {
            return;
        }
        if(!IPAddress.isLegalIPAddress(nameServ3))
        {
            throw new DiceException(
                "Invalid IP address {0} for name server {1}." , (nameServ3 == null ? "" : nameServ3), "3");
        }
    }
    
    /**
     * Removes the first entry with this exact text and notifies; when nothing matches it returns
     * silently without a change notification.
     */
    public void deleteCommString(String string)
    {
        for (int i=0; i<_communityStrings.size(); i++)
        {
            CommunityString cs = (CommunityString)_communityStrings.elementAt(i);
            if (cs._communityString.equals(string))
            {
                _communityStrings.removeElementAt(i);
                notifyChange();
                return ;
            }
        }
    }
    
    /**
     * Rejects empty text, text over 230 characters, and text already in the list; comparison is
     * exact and case-sensitive.
     */
    public void validateAddCommString(String string) throws DiceException
    {
        if (string == null || string.length() == 0)
        {
            throw new DiceException("Please enter community string.");
        }
        if(string.length() > 230)
        {
            throw new DiceException("SNMP community string cannot contain more than 230 characters.");
        }
        
        for (int i=0; i<_communityStrings.size(); i++)
        {
            CommunityString cs = (CommunityString)_communityStrings.elementAt(i);
            if (cs._communityString.equals(string))
            {
                throw new DiceException(
                "SNMP community string {0} already defined.", string);
            }
        }
    }
    /**
     * The CommunityString constructor also rejects spaces and tabs, so the list is only extended
     * after both checks pass.
     */
    public CommunityString addCommString(String string, boolean type) throws DiceException
    {
        validateAddCommString(string);
        CommunityString newString = new CommunityString(string, type);
        _communityStrings.add(newString);
        notifyChange();
        return newString;
    }

    /**
     * Only the read-write flag of an existing entry changes; it returns null and notifies nothing
     * when the text is not found.
     */
    public CommunityString editCommString(String string, boolean type) throws DiceException
    {
        for (int i=0; i<_communityStrings.size(); i++)
        {
            CommunityString cs = (CommunityString)_communityStrings.elementAt(i);
            if (cs._communityString.equals(string))
            {
                cs._type = type; notifyChange();
                return cs;
            }
            
        }
        return null;
    }
    
    public void setHttpServer(boolean httpServer)
    {
        _httpServer = httpServer;
        notifyChange();
    }

    public void setHttpSecServer(boolean httpSecServer)
    {
        _httpSecServer = httpSecServer;
        notifyChange();
    }
    
    /**
     * Only enabling is checked, and only while the NAM has no web-user line; disabling always
     * passes.
     */
    public void validateSetHttpServer(boolean httpServer) throws DiceException
    {
        if(httpServer == true && _showWebUser == true && (_webUser == null || _webUser.length() == 0))
        {               
            throw new DiceException(
            "Cannot enable HTTP server. No web users are defined on the Network Analysis Module(NAM). Use NAM module setup wizard to enable HTTP server.");
        }
    }
    
    /**
     * Same rule as validateSetHttpServer, applied to the secure server.
     */
    public void validateSetHttpSecServer(boolean httpSecServer) throws DiceException
    {
        if(httpSecServer == true && _showWebUser == true && (_webUser == null || _webUser.length() == 0))
        {               
            throw new DiceException(
            "Cannot enable HTTP secure server. No web users are defined on the Network Analysis Module(NAM). Use NAM module setup wizard to enable HTTP secure server.");
        }
    }
    
    public void setTelnet(boolean telnet)
    {
        _telnet = telnet;
        notifyChange();
    }

    public void setSSH(boolean ssh)
    {
        _ssh = ssh;
        notifyChange();
    }

    public void setHttpPort(int httpPort)
        throws DiceException
    {
        validateHttpPort(httpPort);
        _httpPort = httpPort;
        notifyChange();
    }

    public void setHttpSecPort(int httpSecPort)
        throws DiceException
    {
        validateHttpSecPort(httpSecPort);
        _httpSecPort = httpSecPort;
        notifyChange();
    }

    /**
     * For example 0 and 65536 throw, while 1, 80 and 65535 pass.
     */
    public void validateHttpPort(int port) throws DiceException
    {
        if(port < HTTP_PORT_MIN || port > HTTP_PORT_MAX)
        {
            throw new DiceException("Invalid Port {0}. Enter port number between " +
                HTTP_PORT_MIN + " and " + HTTP_PORT_MAX , String.valueOf(port));
        }
    }
    
    public void validateHttpSecPort(int port) throws DiceException
    {
        if(port < HTTP_PORT_MIN || port > HTTP_PORT_MAX)
        {
            throw new DiceException("Invalid Secure Port {0}. Enter a port number between " +
                HTTP_PORT_MIN + " and " + HTTP_PORT_MAX , String.valueOf(port));
        }
    }
    
    /**
     * Validation runs first, so an out-of-range VLAN leaves the stored value unchanged.
     */
    public void setManagementVLAN(int vlan) throws DiceException
    {
        validateManagementVLAN(vlan);        
        _managementVLAN = vlan;
        notifyChange();
    }

    /**
     * Zero means none; generateDelivery then emits the supervisor analysis command with the
     * backup's VLAN and action 2.
     */
    public void removeManagementVLAN()
    {
        _managementVLAN = 0;
        notifyChange();
    }

    /**
     * Accepts 0 through 4096 inclusive, so 0 passes here as well.
     */
    public void validateManagementVLAN(int vlan) throws DiceException, DiceWarning
    {
        if(vlan < 0 || vlan > 4096) 
        {
            throw new DiceException(
        "Invalid management VLAN {0}. Enter a VLAN between 1 and 4096.");
        }
    }
    
    /**
     * After the same range check, it looks for a VLAN interface for the VLAN; without one, or
     * without a legal stored NAM IP and mask, it returns quietly.
     */
    public void completeValidateManagementVLAN(int vlan) throws DiceException, DiceWarning
    {
        if(vlan < 0 || vlan > 4096) 
        {
            throw new DiceException(
        "Invalid management VLAN {0}. Enter a VLAN between 1 and 4096.");
        }
            
        SVI svi = _interfaces.getSVI(vlan);
        if (svi == null)
        {
            return;
        }

        IPAddress ipAddress = svi.getPrimIpAddr();
        if (_ipAddress == null || ! IPAddress.isLegalIPAddress(_ipAddress))
            return;
        if (_netmask == null || ! Netmask.isLegalNetmask(_netmask))
            return;
        Netmask mask = new Netmask(_netmask);
        // The same /31 and other-length split as validateIPParams, but a mismatch raises
        // DiceWarning, which a caller can present as a question to continue rather than a hard
        // error.
        if (mask.getMaskLength() == 31) // P2P link
        {
            if (IPAddress.verifyAddress(new IPAddress(_ipAddress), mask, ipAddress))
                return;
        
            throw new DiceWarning(
                "IP Address of management VLAN {0} is not in the NAM IP address network. Do you want to continue?"
                , String.valueOf(vlan));
        }
        else
        {
        if (IPAddress.verifyHostAddress(new IPAddress(_ipAddress), mask, ipAddress))
                return;
        
            throw new DiceWarning(
                "IP Address of management VLAN {0} is not in the NAM IP address network. Do you want to continue?"
                , String.valueOf(vlan));
        }
     }
     
     public boolean isCryptoEnabled()
     {
        return _cryptoEnabled; 
     }
     
    /**
     * False once the device's configuration showed a web-user entry, which lifts the web-user
     * requirement for enabling HTTP.
     */
    public boolean showWebUser()
    {
        return _showWebUser; 
    }
    
    public String getWebUser()
    {
        return _webUser;
    }

    public String getWebPassword()
    {
        return _password;
    }

    public int getManagementVLAN()
    {
        return _managementVLAN;
    }
    
    /**
     * Looks up by exact text; returns null when absent, which generateDelivery treats as a new
     * string.
     */
    public CommunityString getCommString(String string)
    {
        for (int i=0; i<_communityStrings.size(); i++)
        {
            CommunityString cs = (CommunityString)_communityStrings.elementAt(i);
            if (cs._communityString.equals(string)) return cs;
        }
        return null;
    }

    /**
     * Returns a new array, but the elements are the same CommunityString objects held in the list.
     */
    public CommunityString[] getSNMPCommunityStrings()
    {
    	return (CommunityString[]) _communityStrings.toArray(new CommunityString[0]);
    }

    public String getIPAddress()
    {
        return _ipAddress;
    }
    
    public String getNetmask()
    {
        return _netmask;
    }

    public String getGateway()
    {
        return _gateway;
    }

    public String getHostName()
    {
        return _hostName;
    }
    
    public String getIPBroadcast()
    {
        return _ipBroadcast;
    }

    public String getDomainName()
    {
        return _domainName;
    }
    
    public String getNameServer1()
    {
        return _nameServer1;
    }

    public String getNameServer2()
    {
        return _nameServer2;
    }
    
    public String getNameServer3()
    {
        return _nameServer3;
    }
	
    public String getNameServers()
	{
		String returnString = "" ;
		if ((_nameServer1 != null) && (_nameServer1.length() != 0))
		{
			returnString += _nameServer1 ; 
		}
		if ((_nameServer2 != null) && (_nameServer2.length() != 0))
		{
			returnString += ("," + _nameServer2) ; 
		}
		if ((_nameServer3 != null) && (_nameServer3.length() != 0))
		{
			returnString += ("," + _nameServer3) ; 
		}
		return returnString; 
	}
    
    public String getCpuUtilization()
    {
        return _cpuUtilization;
    }

    public boolean getSNMPV1()
    {
        return _snmpV1;
    }

    public boolean getSNMPV2C()
    {
        return _snmpV2C;
    }

    public boolean getHttpServer()
    {
        return _httpServer;
    }

    public boolean getHttpSecServer()
    {
        return _httpSecServer;
    }
    public int getHttpPort()
    {
        return _httpPort;
    }

    public int getHttpSecPort()
    {
        return _httpSecPort;
    }
    
    public boolean getTelnet()
    {
        return _telnet;
    }

    public boolean getSSH()
    {
        return _ssh;
    }
    
    /**
     * Reports three progress steps and then verifies credentials by opening a blade session with
     * this blade's session command and DAA key; the final step is reported only on success.
     */
    public boolean checkCredential(CmdSvc cmdsvc, ProgressIf progIf) throws Exception
    {
        boolean loginOk = false;
        boolean enableOk = false; 

        progIf.info("Validating Credentials for NAM - Slot:" +
                getModuleDetails()._slotNumber);
        progIf.next();

        progIf.info("Validating Login Credentials for NAM - Slot:" +
                getModuleDetails()._slotNumber);
        progIf.next();

        loginOk = cmdsvc.verifyCred_EnterBladeSession(
            getSessionCommand(), _uniqueID.getDAAKey(), "nam");
        
        if(loginOk)
        {
            progIf.info("Validated Credentials for NAM - Slot:" +
                getModuleDetails()._slotNumber);
            progIf.next();
        }
        
        return loginOk ;
    }    
    
    /**
     * The same credential check without progress reporting.
     */
    public boolean checkCredential(CmdSvc cmdsvc) throws Exception 
    {
        return cmdsvc.verifyCred_EnterBladeSession(
            getSessionCommand(), _uniqueID.getDAAKey(), "nam");
    }
    
    /**
     * Builds the blade CLI context only on first use, with the NAM grammar directory, so repeated
     * calls keep the same context.
     */
    void checkBladeCC() throws Exception
    {
        if (_bladeCC == null)
            constructBladeCC(getBladeName(), Platform.NAM, "/com/cisco/nm/dice/pkgs/c6kmgr/dm/services/grammar/nam/");
    }    

    /**
     * The context is derived from the device's enabled CLI context as a blade session; its parser
     * info pairs the module software version with the grammar directory so output is parsed by the
     * matching grammar.
     */
    void constructBladeCC(String title, Platform platform, String grammarDir) throws Exception
    {
        if (_bladeCC == null)
        {
            _bladeCC = _svc._device._dc.getEnabledCliContext().
                createContext_BladeSession(getSessionCommand(), _uniqueID, platform);
            _bladeCC._deliveryTitle = title; 
            _bladeCC.setCliParserInfo(_module._swVersion, grammarDir);
        }
    }
    
    /**
     * Ensures a username and a password DAA entry exist for this blade and reports whether any of
     * them is known to the user.
     */
    private boolean initializeDAA() throws Exception
    {
        DAARepositoryIf repository = _svc._device._dc.getDAARepository();
        boolean populated = false; 
        
        String alias = "NAM: Slot " + _module._slotNumber;
        
        DAAType [] types = new DAAType[2];
        types[0] = DAAType.PRIMARY_USERNAME;
        types[1] = DAAType.PRIMARY_PASSWORD;
        
        // A missing entry is created empty with the slot alias and current refresh count and
        // stored; an existing one just gets its alias and refresh count updated.
        for (int i=0; i<types.length; i++)
        {
            if(repository.getValidAttr(_uniqueID.getDAAKey(), types[i]) == null)
            {
                DAA daa = new DAA(_uniqueID.getDAAKey(), types[i], null);                
                daa._deviceAlias = alias;
                daa._lastSeenRefreshAge = new Integer (
                    _svc._device._uc._refreshCount);
                // commit changes to DAA
                repository.setAttr(_uniqueID.getDAAKey(), daa);
                daa._originState = DAAOriginState.USER_DOESNT_KNOW;
            }
            else
            {
                DAA daa = repository.getAttr(_uniqueID.getDAAKey(), types[i]);
                // One known entry is enough; for example a known username with an unknown password
                // still counts as populated.
                if (daa._originState != DAAOriginState.USER_DOESNT_KNOW)
                    populated = true;
                daa._lastSeenRefreshAge = new Integer (
                    _svc._device._uc._refreshCount);
                daa._deviceAlias = alias;
            }
        }
        // With no known credentials the blade is marked PARTIALLYPOPULATED and false tells
        // getBladeConfig to skip the device queries.
        if (! populated)
        {
            setState(BladeState.PARTIALLYPOPULATED);
            return false;
        }
        return true; 
    }

    /**
     * Reads the NAM's state from the device: nothing happens for an unsupported version, no
     * credentials or a module that is down, otherwise the state goes to POPULATING and one
     * compound request gathers everything.
     */
    public void getBladeConfig()
    {
        if(!isSupported()) return;
        
        try
        {
            if (Descr.service)
                Log.println("Getting the Configuration for NAM Blade now");

            checkBladeCC();
            if (! initializeDAA())
                return;
                
            if (! isUp())
            {
                setState(BladeState.PARTIALLYPOPULATED);
                return;
            }

            setState(BladeState.POPULATING);
            // The second argument is derived from the slot, for example slot 4 gives 296, so
            // blades in different slots get different values.
            CompoundRequest cr = new CompoundRequest(this,
                300 - _module._slotNumber);

            // Show configuration is parsed as a command stream by this object's accept method;
            // show ip, show snmp and show patch use the inner handlers, all on the blade context.
            cr.add(new ShowRunRequest(this, "show configuration", 0, this).
                setCliContext(_bladeCC));
            cr.add(new CliRequest(this, "show ip").
                setHandler(new ShowIPHandler()).setCliContext(_bladeCC));
            cr.add(new CliRequest(this, "show snmp").
                setHandler(new ShowSNMPHandler()).setCliContext(_bladeCC));
            cr.add(new CliRequest(this, "show patch").
                setHandler(new ShowPatchHandler()).setCliContext(_bladeCC));
            // No blade context is set on this request, and SupShowRunParser extracts this slot's
            // management VLAN from it.
            cr.add(new ShowRunRequest(this, 0, new SupShowRunParser())); 
            _svc._device._dc.enqRequest(cr);
            // Blocks until all parts finish; the handlers have set the state by then, and
            // listeners hear notifyPopulated only when it ended FULLYPOPULATED.
            cr.waitForCompletion();
            if (_state == BladeState.FULLYPOPULATED)
                notifyPopulated();
        }
        catch(UnknownHostException ex)
        {
            setState(BladeState.PARTIALLYPOPULATED);
            Log.printStackTrace(ex);
        }
        catch(AuthException ex)
        {
            // Authentication error is handled already by ExceptionReceiverIf.receive
            // on CompoundRequest
        }
        catch(CmdSvcException ex)
        {
            // Any CLI service failure other than authentication leaves the blade partially
            // populated so it can be retried later.
            setState(BladeState.PARTIALLYPOPULATED);
            Log.printStackTrace(ex);
        }
        catch(Exception ex)
        {
            setState(BladeState.PARTIALLYPOPULATED);
            Log.printStackTrace(ex);
        }
    }

    /*
     * ExceptionReceiverIf implementation
     */
    public void receive(Exception ex)
    {
        // Called for failures in the compound request: an AuthException also shows an information
        // dialog, and every exception lowers the state to PARTIALLYPOPULATED and is logged.
        if (ex instanceof AuthException)
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, null, "NAM Credential Warning",
                    ex.getMessage() + ". You will not be able to access NAM Details");
        setState(BladeState.PARTIALLYPOPULATED);

        Log.printStackTrace(ex);
    }

    
    /**
     * Parses show ip output; a value that is absent leaves the flag as it was, and only the exact
     * text "Enabled" turns it on.
     */
    public class ShowIPHandler implements CliResponseHandlerIf
    {
        public void accept(InputStream in) throws Exception
        {
            try
            {
                NAMShowIP sip = new NAMShowIP();
                sip.load(in);
                if (sip._telnet != null)
                    _telnet = sip._telnet.equals("Enabled");
                if(sip._ssh != null)
                    _ssh = sip._ssh.equals("Enabled");
                setState(BladeState.FULLYPOPULATED);
            }
            catch(Exception e)
            {
                // The state is lowered before rethrowing so a parse failure is never reported as
                // fully populated.
                setState(BladeState.PARTIALLYPOPULATED);
                throw e; 
            }
        }
    }

    /**
     * Parses show snmp output with the same "Enabled" rule and failure handling as ShowIPHandler.
     */
    public class ShowSNMPHandler implements CliResponseHandlerIf
    {
        public void accept(InputStream in) throws Exception
        {
            try
            {
                NAMShowSNMP snmp = new NAMShowSNMP();
                snmp.load(in);
                if (snmp._snmpV1 != null)
                    _snmpV1 = snmp._snmpV1.equals("Enabled");
                if (snmp._snmpV2 != null)
                    _snmpV2C = snmp._snmpV2.equals("Enabled");
                setState(BladeState.FULLYPOPULATED);
            }
            catch(Exception e)
            {
                setState(BladeState.PARTIALLYPOPULATED);
                throw e; 
            }
        }
    }

    /**
     * Scans every line of show patch output; the flag is reset first so a patch that is no longer
     * listed reads as not installed, and any line containing the marker sets it.
     */
    public class ShowPatchHandler implements CliResponseHandlerIf
    {
        public void accept(InputStream in) throws Exception
        {
            // assume not installed
            _cryptoEnabled = false; 
            BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
            String line;
            while((line = rdr.readLine()) != null)
            {
                if(line.indexOf("Crypto Patch for Cat6K NAM") != -1)
                {
                   _cryptoEnabled = true;
                }
            }
        }
    }
    
    /**
     * This blade is always reached through a blade session.
     */
    public boolean isSessionNeeded()
    {
        return true;
    }
    
    /**
     * Emits CLI for every difference between this blade and the backup; with a null backup every
     * setting is emitted, with a backup of another type nothing is.
     */
    protected void generateDelivery(Blade backup)
    {
        // Nothing is generated until a blade context exists and the configuration was fully read.
        if (_bladeCC == null) return;
        if (_state != BladeState.FULLYPOPULATED) return;
        ConfigValues bladeValues = _bladeCC.getDelivery();
        
        if (backup == null || backup instanceof C6KNAM)
        {
            C6KNAM bk = (C6KNAM)backup;
            
            // With no backup only a non-zero VLAN is sent; the else branch inside is reached only
            // with a backup present and _managementVLAN 0, so bk is non-null there.
            if (bk == null ? _managementVLAN != 0 : _managementVLAN != bk._managementVLAN)
            {
                // The management VLAN is set on the supervisor, so this command goes to the
                // supervisor's configuration delivery, not the blade's.
                ConfigValues msfcValues = _svc._device._dc.getConfTCliContext().getDelivery();
                CmdValues cmd = new CmdValues("analysis");

                cmd.addValue("module", "module");
                cmd.addValue("MODULE", String.valueOf(_module._slotNumber));
                cmd.addValue("management-port", "management-port");
                cmd.addValue("access-vlan", "access-vlan");
                
                if (_managementVLAN != 0)
                {
                    cmd.addValue("VLAN", String.valueOf(_managementVLAN));
                }
                else
                {
                    // For example backup VLAN 10 and current 0 for slot 3 give an analysis command
                    // for module 3 with VLAN 10 and action 2.
                    cmd.addValue("VLAN", String.valueOf(bk._managementVLAN));
                    cmd.setAction(2);
                }
                msfcValues.addCmdValues(cmd);
            }

            if(this.getState() != BladeState.FULLYPOPULATED)
                    return;
                  
            // A changed address or mask also forces the gateway command below, even when the
            // gateway value itself is unchanged.
            boolean ipChanged = false;
            if (bk == null || !_ipAddress.equals(bk._ipAddress) || !_netmask.equals(bk._netmask))
            {
                CmdValues cmd = new CmdValues("ip");

                cmd.addValue("address", "address");
                cmd.addValue("IPADDR", _ipAddress);
                cmd.addValue("IPMASK", _netmask);
                bladeValues.addCmdValues(cmd);
                
                ipChanged = true;
            }
            if (bk == null || !_ipBroadcast.equals(bk._ipBroadcast))
            {
                CmdValues cmd = new CmdValues("ip");
                cmd.addValue("broadcast", "broadcast");
                cmd.addValue("BROADCAST", _ipBroadcast);
                bladeValues.addCmdValues(cmd);
            }
            if (bk == null || !_gateway.equals(bk._gateway) || ipChanged)
            {
                CmdValues cmd = new CmdValues("ip");
                cmd.addValue("gateway", "gateway");
                cmd.addValue("DEF-GATEWAY", _gateway);                                                        
                bladeValues.addCmdValues(cmd);
            }
            if (bk == null || !_hostName.equals(bk._hostName))
            {
                CmdValues cmd = new CmdValues("ip");
                cmd.addValue("host", "host");
                cmd.addValue("HOSTNAME", _hostName);
                bladeValues.addCmdValues(cmd);
            }
            if (bk == null || !_domainName.equals(bk._domainName))
            {
                CmdValues cmd = new CmdValues("ip");
                cmd.addValue("domain", "domain");
                cmd.addValue("DNAME", _domainName);
                bladeValues.addCmdValues(cmd);
            }
            // Servers are sent only as a leading run: with server 1 and 3 set and 2 empty only
            // SERVER1 is sent, and an empty server 1 sends the disable form instead.
            if (bk == null || 
                !Helper.areEqual(_nameServer1, bk._nameServer1) ||
                !Helper.areEqual(_nameServer2, bk._nameServer2) ||
                !Helper.areEqual(_nameServer3, bk._nameServer3))
            {
                CmdValues cmd = new CmdValues("ip");
                cmd.addValue("nameserver", "nameserver");
                if ((_nameServer1 != null) && (_nameServer1.length() != 0))
                {
                    cmd.addValue("SERVER1", _nameServer1);
                    if ((_nameServer2 != null) && (_nameServer2.length() != 0))
                    {
                        cmd.addValue("SERVER2", _nameServer2);
                        if ((_nameServer3 != null) && (_nameServer3.length() != 0))
                        {
                            cmd.addValue("SERVER3", _nameServer3);
                        }
                    }
                }
                else
                {
                    // remove all entries
                    cmd.addValue("disable", "disable");
                }
                bladeValues.addCmdValues(cmd);
            }
            // Enable commands are held here and appended after the port commands, while disable
            // commands go straight into the delivery; the resulting order is disables, port
            // changes, then enables.
            ConfigValues tempCmds = new ConfigValues();
            if (bk == null || _httpServer != bk._httpServer)
            {
                if (! _httpServer)
                {    
                    CmdValues cmd = new CmdValues("ip");
                    cmd.addValue("http", "http");
                    cmd.addValue("server", "server");
                    // This branch runs only when _httpServer is false, so the value is always
                    // "disable".
                    cmd.addValue("HTTP-SERVER", 
                    (_httpServer ? "enable" : "disable"));
                    bladeValues.addCmdValues(cmd);
                    
                }
                else 
                {
                    // Enabling goes through the prompt handler, which answers the NAM's web
                    // administrator prompts, with a delivery timeout of 60000.
                    ExtendedCmdValues cmd = new ExtendedCmdValues("ip", new NAMHTTPServerPromptHandler());
                    cmd._extAttrs._deliveryTimeout = new Long(60000); 
                    cmd.addValue("http", "http");
                    cmd.addValue("server", "server");
                    cmd.addValue("HTTP-SERVER", 
                    (_httpServer ? "enable" : "disable"));
                    tempCmds.addCmdValues(cmd);
                }
            }
            if (bk == null || _httpSecServer != bk._httpSecServer)
            {
                if (! _httpSecServer)
                {    
                    // This branch runs only when _httpSecServer is false, so the value is always
                    // "disable".
                    CmdValues cmd = new CmdValues("ip");
                    cmd.addValue("http", "http");
                    cmd.addValue("secure", "secure");
                    cmd.addValue("server", "server");
                    cmd.addValue("HTTP-SEC-SERVER", 
                    (_httpSecServer ? "enable" : "disable"));
                    bladeValues.addCmdValues(cmd);
                }
                else
                {
                    // Same prompt handling and timeout as enabling the plain HTTP server.
                    ExtendedCmdValues cmd = new ExtendedCmdValues("ip",
                        new NAMHTTPServerPromptHandler());
                    cmd._extAttrs._deliveryTimeout = new Long(60000); 

                    cmd.addValue("http", "http");
                    cmd.addValue("secure", "secure");
                    cmd.addValue("server", "server");
                    cmd.addValue("HTTP-SEC-SERVER", 
                        (_httpSecServer ? "enable" : "disable"));
                    tempCmds.addCmdValues(cmd);
                }
            }
            if (bk == null || _httpPort != bk._httpPort)
            {
                // When a server of the same kind is on both before and after, the port change uses
                // a prompt handler that answers the NAM's confirmation; for example enabling HTTP
                // and moving the port from 80 to 8080 together sends a plain port command first
                // and the enable last.
                if(bk != null && ((_httpSecServer && bk._httpSecServer) ||
                    (_httpServer && bk._httpServer)))
                {
                    ExtendedCmdValues cmd = new ExtendedCmdValues("ip", new NAMHTTPPortPromtHandler());
                    cmd._extAttrs._deliveryTimeout = new Long(60000); 
                    cmd.addValue("http", "http");
                    cmd.addValue("port", "port");
                    cmd.addValue("PORT", String.valueOf(_httpPort));
                    bladeValues.addCmdValues(cmd);
                }
                else
                {
                    CmdValues cmd = new CmdValues("ip");
                    cmd.addValue("http", "http");
                    cmd.addValue("port", "port");
                    cmd.addValue("PORT", String.valueOf(_httpPort));
                    bladeValues.addCmdValues(cmd);
                }
            }
            if (bk == null || _httpSecPort != bk._httpSecPort)
            {
                // Same condition as for the HTTP port, applied to the secure port.
                if(bk != null && ((_httpSecServer && bk._httpSecServer) ||
                    (_httpServer && bk._httpServer)))
                {
                    ExtendedCmdValues cmd = new ExtendedCmdValues("ip", new NAMHTTPPortPromtHandler());
                     cmd._extAttrs._deliveryTimeout = new Long(60000); 
                    cmd.addValue("http", "http");
                    cmd.addValue("secure", "secure");
                    cmd.addValue("port", "port");
                    cmd.addValue("SEC-PORT", String.valueOf(_httpSecPort));
                    bladeValues.addCmdValues(cmd);

                }
                else
                {
                    CmdValues cmd = new CmdValues("ip");
                    cmd.addValue("http", "http");
                    cmd.addValue("secure", "secure");
                    cmd.addValue("port", "port");
                    cmd.addValue("SEC-PORT", String.valueOf(_httpSecPort));
                    bladeValues.addCmdValues(cmd);
                }
            }
            
            // Appends the held enable commands after all port commands.
            for (int i = 0; i < tempCmds.numCmds(); i++)
                bladeValues.addCmdValues(tempCmds.getCmdValues(i));
                
            // Telnet and SSH are both set with exsession; the SSH form adds the ssh keyword.
            if (bk == null || _telnet != bk._telnet)
            {
                CmdValues cmd = new CmdValues("exsession");
                cmd.addValue("STATE", (_telnet ? "on" : "off"));
                bladeValues.addCmdValues(cmd);
            }
            if (bk == null || _ssh != bk._ssh)
            {
                CmdValues cmd = new CmdValues("exsession");
                cmd.addValue("STATE", (_ssh ? "on" : "off"));
                cmd.addValue("SSH", "ssh");
                bladeValues.addCmdValues(cmd);
            }
            
            // Each current string is compared with the backup entry of the same text, and a
            // command is emitted for a new string or a changed read-write flag.
            for (Enumeration enumeration = _communityStrings.elements(); enumeration.hasMoreElements(); )
            {
                CommunityString commString = (CommunityString)enumeration.nextElement();
                commString.generateDelivery(bladeValues, bk == null ? null : bk.getCommString(commString._communityString));
            }

                // Backup strings whose text is missing from the current list get delete commands;
                // backup {public, private} and current {public} delete only private.
                Vector deletedStrings = bk == null ? new Vector() : (Vector)bk._communityStrings.clone();
                deletedStrings.removeAll(_communityStrings);
                for (Enumeration enumeration = deletedStrings.elements(); enumeration.hasMoreElements(); )
                {
                    CommunityString commString = (CommunityString)enumeration.nextElement();
                    commString.generateNoCLI(bladeValues);
                }
            
        }
    }
    
    /**
     * Drives the interactive enable of the HTTP or HTTPS server: device output accumulates until a
     * recognised prompt or success message appears.
     */
    public class NAMHTTPServerPromptHandler extends PromptHandler
    {
        boolean _done = false; 
        String devOutput = "";
        
        public PromptHandlerAction handle(String in) throws Exception
        {
            devOutput = devOutput + in; 
            // Either server's success or already-enabled message ends the dialogue; no answer is
            // sent for it.
            if (devOutput.indexOf("HTTP secure server is already enabled.") != -1 ||
                devOutput.indexOf("Successfully enabled HTTP secure server.") != -1||
                devOutput.indexOf("The HTTP server is already enabled.") != -1 ||
                devOutput.indexOf("Successfully enabled HTTP server.") != -1)
            {
                _done = true; 
            }
            else if (devOutput.indexOf("Please enter a web administrator user name [admin]:") != -1 )
            {
                // The buffer is cleared after each answer so the same prompt text is not matched
                // again on the next call.
                devOutput = ""; // clear for next time
                return new PromptHandlerAction(_webUser);
            }
            else if (
                (devOutput.indexOf("New password:") != -1 ) ||
                (devOutput.indexOf("Confirm password:") != -1))
            {
                devOutput = "";
                PromptHandlerAction phAction = new PromptHandlerAction(_password); 
                // The password answer keeps _echoRemove false, and the same password answers both
                // the new and confirm prompts.
                phAction._echoRemove = false; 
                return phAction;
            }
            // Null means nothing is typed for this output and reading continues.
            return null;
        }
        
        public boolean done() throws Exception
        {
           return _done; 
        }
        
        public boolean isStrictParse()
        {
            return true;
        }
    }

    /**
     * Drives a port change while a server is running: a change message clears the buffer, a
     * continue prompt is answered with "y", and only an enabled message ends the dialogue.
     */
    public class NAMHTTPPortPromtHandler extends PromptHandler
    {
        boolean _done = false;
        String devOutput = "";        
        public PromptHandlerAction handle(String in) throws Exception
        {
            devOutput = devOutput + in; 
            // Checked first, so a buffer holding both messages clears without finishing;
            // completion then needs a later "Successfully enabled HTTP" message.
            if (devOutput.indexOf("Successfully changed HTTP") != -1)
            {
                devOutput = "";
            }
            else if (devOutput.indexOf("Continue [y/n]?") != -1)
            {
                devOutput = "";
                return new PromptHandlerAction("y");
            }
            else if (devOutput.indexOf("Successfully enabled HTTP") != -1)
            {
                _done = true;
            }
            return null; 
        }

        public boolean done() throws Exception
        {
           return _done; 
        }

        public boolean isStrictParse()
        {
            return true;
        }
    }

    /**
     * One SNMP community: its text and a flag that is true for read-write and false for read-only;
     * it is an inner class, so each instance belongs to a C6KNAM.
     */
    public class CommunityString implements Serializable
    {
        public String _communityString;
        public boolean _type;
        
        public CommunityString()
        {
            _communityString = "";
            _type = false;
        }
        
        /**
         * Builds an entry from a parsed snmp community command; TYPE "rw" sets read-write, any
         * other value gives read-only, and a missing TYPE keeps the default false.
         */
        public CommunityString(CmdValues cmd)
        {
            _communityString = cmd.getValue("STRING");
            String tmp = cmd.getValue("TYPE");
            if (tmp != null) _type = tmp.equals("rw");
        }
        
        /**
         * verify runs before any field is set, so a rejected string throws without producing a
         * usable object.
         */
        public CommunityString(String string, boolean type) throws DiceException
        {
            string.trim();
            verify(string);
            _communityString = string;
            _type = type;
        }        
        
        /**
         * Only spaces and tabs are rejected; other characters are left to validateAddCommString's
         * checks.
         */
        public void verify(String string) throws DiceException
        {
            if (string.indexOf(" ") != -1 || string.indexOf("\t") != -1)
            {
                throw new DiceException(
                    "Invalid SNMP community string {0}. A community string cannot contain white space characters." , 
                    string);
            }
        }
                
        /**
         * Equality ignores the read-write flag, which is what lets removeAll in generateDelivery
         * find deleted strings by text.
         */
        public boolean equals(Object c)
        {
            if (c == null || ! (c instanceof CommunityString)) return false;
            CommunityString string = (CommunityString) c;
            return _communityString.equals(string._communityString);
        }

        /**
         * Sends the full community command when there is no backup entry or the flag changed; an
         * unchanged entry emits nothing.
         */
        public void generateDelivery(ConfigValues bladeValues, CommunityString bk)
        {
            if (bk == null || _type != bk._type)
            {
                CmdValues cmd = new CmdValues("snmp");                                          
                cmd.addValue("community", "community");
                cmd.addValue("STRING", _communityString);
                cmd.addValue("TYPE", _type ? "rw" : "ro");
                bladeValues.addCmdValues(cmd);
            }
        }
        
        /**
         * Emits the delete form, which needs only the community text.
         */
        public void generateNoCLI(ConfigValues bladeValues)
        {
            CmdValues cmd = new CmdValues("snmp");
            cmd.addValue("delete", "delete");
            cmd.addValue("community", "community");
            cmd.addValue("STRING", _communityString);
            bladeValues.addCmdValues(cmd);
        }
    }
    
    /*
     * ShowRunResponseHandlerIf implementation for the blade's "show configuration"
     */
    public void accept(CmdValuesStream cvs) throws Exception
    {
        // Parses the blade's show configuration command by command until read returns null, then
        // marks the blade FULLYPOPULATED.
        try 
        {
            if (Descr.service)
                Log.println("Going into the loop to see the Command Value stream now");
            for(;;)
            {
                CmdValues cv = cvs.read();
                if (cv == null) break;
                
                // For ip lines the order of the branches matters: the plain server branch needs
                // the HTTP-SERVER key, so a secure server line falls through to the next branch,
                // and the port branch needs PORT, so a secure port line reaches the last one.
                if (cv.getCmdName().equals("ip")) {
                    if (cv.containsKey("address")) {
                        _ipAddress = cv.getValue("IPADDR");
                        _netmask = cv.getValue("IPMASK");
                    }
                    else if (cv.containsKey("broadcast")) {
                        _ipBroadcast = cv.getValue("BROADCAST");
                    }
                    else if (cv.containsKey("host")) {
                        // strip the surrounding quotes
                        String tmp = cv.getValue("HOSTNAME");
                        if (tmp != null && tmp.length() != 0 )
                        {
                            // The first and last characters are dropped, so a value of "nam1" in
                            // quotes becomes nam1.
                            _hostName = String.copyValueOf(tmp.toCharArray(), 1, tmp.length()-2);
                        }
                    }            
    
                    else if (cv.containsKey("domain")) {
                            // strip the surrounding quotes
                            String tmp = cv.getValue("DNAME");
                            if (tmp != null && tmp.length() != 0 )
                            {
                            _domainName = String.copyValueOf(tmp.toCharArray(), 1, tmp.length()-2);
                            }
                        }
                    else if (cv.containsKey("gateway")) {
                        _gateway = cv.getValue("DEF-GATEWAY");
                    }
                    else if (cv.containsKey("nameserver")) {
                        // All three are replaced, so a server the line does not list ends up null.
                        _nameServer1 = cv.getValue("SERVER1");
                        _nameServer2 = cv.getValue("SERVER2");
                        _nameServer3 = cv.getValue("SERVER3");
                    }
                    else if (cv.containsKey("http") && cv.containsKey("server") &&
                                    cv.containsKey("HTTP-SERVER")) {
                        // Only the exact value "enable" turns the server on; any other value turns
                        // it off.
                        String tmp = cv.getValue("HTTP-SERVER");
                        if (tmp != null)
                            _httpServer = tmp.equals("enable");
                    }       
                    else if (cv.containsKey("http") && cv.containsKey("secure") &&
                                    cv.containsKey("server")) {
                        String tmp = cv.getValue("HTTP-SEC-SERVER");
                        if (tmp != null)
                            _httpSecServer = tmp.equals("enable");
                    }    
                    else if (cv.containsKey("http") && cv.containsKey("port") &&
                                    cv.containsKey("PORT")) {
                        String tmp = cv.getValue("PORT");
                        if (tmp != null){
                            try {            
                                // A non-numeric port is logged and the previous value kept, so one
                                // bad line does not abort the parse.
                                _httpPort = Integer.parseInt(tmp);
                            }catch (NumberFormatException e) {                            
                                Log.printStackTrace(e);
                            }
                        }
                    }
                    else if (cv.containsKey("http") && cv.containsKey("secure") &&
                            cv.containsKey("port")) {
                        String tmp = cv.getValue("SEC-PORT");
                        if (tmp != null){
                            try {            
                                _httpSecPort = Integer.parseInt(tmp);
                            }catch (NumberFormatException e) {                            
                                Log.printStackTrace(e);
                            }
                        }
                    }
                } 
                else if(cv.getCmdName().equals("snmp") && cv.containsKey("community"))                
                {
                    // Each community line is appended to the list; entries already in it are not
                    // cleared first.
                    CommunityString cmm = new CommunityString(cv);
                    _communityStrings.add(cmm);
                }
                else if (cv.getCmdName().equals("web-user"))
                {
                    // The presence of any web-user command is enough; its values are not read.
                    _showWebUser = false;
                }
            }
            if (Descr.service)
                Log.println("Populated show run for NAM");
            setState(BladeState.FULLYPOPULATED);            
        }
        catch (Exception e)
        {
            // Lowers the state, logs, and rethrows so the compound request also sees the failure.
            setState(BladeState.PARTIALLYPOPULATED);
            Log.printStackTrace(e);
            throw e; 
        }
    }

    /**
     * Scans the supervisor's configuration for the analysis module management-port access-vlan
     * command whose MODULE equals this blade's slot; for slot 3 with VLAN 100 it stores 100.
     */
    public class SupShowRunParser implements ShowRunResponseHandlerIf
    {
        public void accept(CmdValuesStream cvs) throws Exception
        {
            try {
                for (;;)
                {
                    CmdValues cv = cvs.read();
                    if (cv == null) break;
                    if(cv.getCmdName().equals("analysis") && cv.containsKey("module") && cv.containsKey("management-port") && cv.containsKey("access-vlan"))
                    {
                        String tmp = cv.getValue("MODULE");
                        if(tmp != null)
                        {
                            if(tmp.equals(String.valueOf(_module._slotNumber)))
                            {
                                String tmp1 = cv.getValue("VLAN");
                                try{
                                    // An unparsable VLAN is logged and the previous value kept;
                                    // commands for other slots are skipped above.
                                    _managementVLAN = Integer.parseInt(tmp1);
                                }catch(Exception e)
                                {
                                    Log.printStackTrace(e); 
                                }                    
                            }
                        }
                    }
                }
                if (Descr.service)
                    Log.println("Populated management port for NAM");
                // Successful parsing sets FULLYPOPULATED even when no matching command was found,
                // leaving _managementVLAN as it was.
                setState(BladeState.FULLYPOPULATED);
            }
            catch (Exception e)
            {
                setState(BladeState.PARTIALLYPOPULATED);
                Log.printStackTrace(e);
                throw e; 
            }
        }
    }
    
    /*
     * Cached model classes used for the model lookups
     */
    static Class interfaceModelClass;
    static Class containmentClass;    
	/**
	 * Turns a missing class into NoClassDefFoundError with the ClassNotFoundException as its
	 * cause, so callers need no checked-exception handling.
	 */
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException e){
			throw(NoClassDefFoundError) new  NoClassDefFoundError().initCause(e);
		}
	}
}
