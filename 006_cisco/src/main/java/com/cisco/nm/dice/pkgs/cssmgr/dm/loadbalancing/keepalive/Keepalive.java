/*
 * Holds one health-check (keepalive) configuration, checks each value as it is set, and turns the
 * configuration into command objects for a device. The setters enforce the ranges and length
 * limits held in the constants. Some text values are stored quoted, and their getters undo the
 * quoting. There are two generator families. The ConfigValues family writes keepalive lines inside
 * an enclosing configuration, either as a reference to a named keepalive or as inline settings.
 * The ExtendedCmdValues family writes a top-level keepalive <name> mode command with sub-commands.
 * In both modify paths this object is the baseline and the argument current supplies the new
 * values: only differences are emitted, and a field that goes back to its default is sent as a
 * delete.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class Keepalive implements Serializable
{
    /**
     * Null after the no-argument constructor; both setters accept only a non-empty name that
     * passes Util.validateStr and the length rule, so a name set through them is never empty.
     */
    protected String		_keepaliveName;
    protected IPAddress		_keepaliveIp;
    /**
     * Kept in the form produced by Util.doQuote; getKeepaliveDescr undoes the quoting, while the
     * generators and the modify comparison use the stored quoted form directly.
     */
    protected String		_keepaliveDescr;
    /**
     * A lowercase token compared by exact string equality in every generator branch, which is why
     * the enum overloads of setKeepaliveType lowercase the description before storing it.
     */
    protected String		_keepaliveType;
    protected String		_keepaliveMtd;
    protected String		_keepaliveTcpClose;
    protected String		_keepaliveUri;
    protected String		_keepaliveHash;
    /**
     * Entries are compared by trimmed toString() when listed or removed, but by plain equals when
     * added.
     */
    protected Vector		_keepaliveDeptServices;
    /**
     * Free text; setKeepaliveStatus maps "no" to a fixed no-dependent-service text, and
     * addKeepaliveDeptServices clears that text when a service is added.
     */
    protected String		_keepaliveStatus;
    protected String		_keepaliveScriptName;
    protected String		_keepaliveScriptArgument;
    protected String		_keepaliveScriptError;
    protected String		_keepaliveScriptRunTime;
    protected String		_keepaliveError;
    protected String		_keepaliveFtpRecords;
    protected int		_keepaliveIndex;
    /**
     * Cached count that starts at 1 and reflects the vector size only after
     * getKeepaliveDeptServices has run.
     */
    protected int		_nofDeptServices;
    protected int		_keepaliveHttpRsp;
    protected int		_keepalivePort;
    protected int		_keepaliveFreq;
    protected int		_keepaliveRetry;
    protected int		_keepaliveMaxFail;
    protected boolean		_namedKeepalive;
    /**
     * When true, the http type command carries the non-persistent token in every generator that
     * writes the http type.
     */
    protected boolean		_keepaliveHttpPersistent;
    protected boolean		_keepaliveScriptParsing;
    /**
     * Changed only through setKeepaliveAdminState, which refuses active unless the stored IP
     * passes its checks.
     */
    protected KeepaliveState	_keepaliveAdminState;
    
    // interface address / netmask pairs used for the keepalive IP subnet check
    private String ipInterface[] = {"10.2.253.1","255.255.255.0","10.77.240.72","255.255.255.128"};
    /**
     * Inclusive bounds checked by the matching setters. For example, a frequency of 2 or 255 is
     * accepted, while 1 or 256 is rejected.
     */
    public static final int	FREQUENCY_MAX = 255;
    public static final int 	FREQUENCY_MIN = 2;
    public static final int	RETRY_PERIOD_MAX = 255;
    public static final int	RETRY_PERIOD_MIN = 2;
    public static final int 	MAX_FAILURE_MAX = 10;
    public static final int	MAX_FAILURE_MIN = 1;
    public static final int	PORT_MAX = 65535;
    public static final int	PORT_MIN = 0;
    public static final int	HTTP_RESP_CODE_MAX = 999;
    public static final int	HTTP_RESP_CODE_MIN = 100;
    /**
     * Applies to the part of a name after a leading AUTO_, so a name that starts with AUTO_ may be
     * up to 36 characters long.
     */
    public static final int     KEEPALIVE_NAME_LENGTH_MAX = 31;
    public static final int     KEEPALIVE_NAME_LENGTH_MIN = 1;
    public static final int     DESCRIPTION__LENGTH_MAX = 64;
    public static final int     DESCRIPTION_LENGTH_MIN = 0;
    public static final int     HASH_LENGTH_MAX = 32;
    public static final int     HASH_LENGTH_MIN = 0;
    public static final int     URI_LENGTH_MAX = 64;
    public static final int     URI_LENGTH_MIN = 0;
    public static final int     SCRIPT_NAME_LENGTH_MAX = 32;
    public static final int     SCRIPT_NAME_LENGTH_MIN = 0;
    public static final int     SCRIPT_ARGUMENT_LENGTH_MAX = 128;
    public static final int     SCRIPT_ARGUMENT_LENGTH_MIN = 0;
    /**
     * Every generator treats these defaults as unset. A field still equal to its default produces
     * no add command, and a modify that brings a field back to its default is sent as a delete.
     */
    public static final String	DEFAULT_IP              = "0.0.0.0";
    public static final String	DEFAULT_TYPE            = "icmp";
    public static final String	DEFAULT_METHOD          = "head";
    public static final String	DEFAULT_TCP_CLOSE       = "rst";
    public static final int	DEFAULT_FREQ            = 5;
    public static final int	DEFAULT_RETRY           = 5;
    public static final int	DEFAULT_MAX_FAIL        = 3;
    public static final int	DEFAULT_PORT            = 0;
    public static final int	DEFAULT_HTTP_RSP_CODE   = 200;
    public static final String	DEFAULT_URI             = "";
    /**
     * New keepalives start suspended, so activation goes through setKeepaliveAdminState and its IP
     * checks.
     */
    public static final KeepaliveState	DEFAULT_STATE = KeepaliveState.suspend;
    
    /**
     * Sets every field to its default so the generators see nothing to emit. Strings start empty
     * rather than null, except the name, so the equals and length calls in the generators on those
     * fields run without null checks.
     */
    public Keepalive()
    {
        _keepaliveName = null;
        _keepaliveIp = new IPAddress(DEFAULT_IP);
        _keepaliveDescr = "";
        _keepaliveFreq = DEFAULT_FREQ;
        _keepaliveRetry = DEFAULT_RETRY;
        _keepaliveMaxFail = DEFAULT_MAX_FAIL;
        _keepaliveType = DEFAULT_TYPE;
        _keepalivePort = DEFAULT_PORT;
        _keepaliveMtd = DEFAULT_METHOD;
        _keepaliveTcpClose = DEFAULT_TCP_CLOSE;
        _keepaliveHttpRsp = DEFAULT_HTTP_RSP_CODE;
        _keepaliveUri = DEFAULT_URI;
        _keepaliveHash = "";
        _keepaliveDeptServices = new Vector();
        _keepaliveAdminState = DEFAULT_STATE;
        _keepaliveScriptName = "";
        _keepaliveScriptArgument = "";
        _keepaliveScriptError = "";
        _keepaliveScriptRunTime = "";
        _keepaliveError = "";
        _keepaliveFtpRecords = "";
        _keepaliveIndex = 0;
        _nofDeptServices = 1;
        _keepaliveScriptParsing = false;
        _namedKeepalive = false;
        _keepaliveHttpPersistent = false;
        _keepaliveStatus = "";
    }

    /**
     * Builds a default keepalive and then applies the same name rules as setKeepaliveName;
     * construction fails with DiceException rather than leaving an invalid name.
     */
    public Keepalive(String name)
        throws DiceException
    {
        this();

        if (name == null || name.length() == 0)
            throw new DiceException("You have not specified a keepalive name.");

        Util.validateStr(name, "keepalive name");
        
        // the AUTO_ prefix does not count toward the name length
		String message = "Invalid keeplaive name.\nA keepalive name cannot exceed " + KEEPALIVE_NAME_LENGTH_MAX + " characters.";
		
		// Example: "AUTO_" followed by 31 characters is 36 characters long and passes, since only
		// the 31 characters after the prefix are measured; a 32-character name without the prefix
		// is rejected.
		if (name.startsWith("AUTO_"))
		{
			if ( name.substring(5,name.length()).length() > KEEPALIVE_NAME_LENGTH_MAX)
				throw new DiceException(message);			
		}
		else
		{
			if (name.length() > KEEPALIVE_NAME_LENGTH_MAX)
				throw new DiceException(message);
		}
        _keepaliveName = name;
    }

    /**
     * Only activation is checked: the stored IP must be a legal address and must not equal the
     * default. That means setKeepaliveIp has to be called before the state is set to active; any
     * other state is stored without checks.
     */
    public void setKeepaliveAdminState(KeepaliveState state)
	    	throws DiceException	

    {
        if (state.equals(KeepaliveState.active))
        {
            if (!IPAddress.isLegalIPAddress(_keepaliveIp.toString()))
                throw new DiceException("Invalid IP address.\nSpecify a valid IP address.");
            if (_keepaliveIp.equals(DEFAULT_IP))
                throw new DiceException("Cannot activate a keepalive with default IP address.");
                
        }
        _keepaliveAdminState = state;
    }

    public KeepaliveState getKeepaliveState()
    {
        return _keepaliveAdminState;
    }

    public int nofDeptServices()
    {
        return _nofDeptServices;
    }

     public int getKeepaliveIndex(int i)
    {
        return _keepaliveIndex;
    }
    public void setKeepaliveIndex(int i)
    {
        _keepaliveIndex = i;
    }

    public boolean isNamedKeepalive()
    {
        return _namedKeepalive;
    }

    public void setNamedKeepalive(boolean flag)
    {
        _namedKeepalive = flag;
    }

    public boolean isKeepaliveHttpPersistent()
    {
        return _keepaliveHttpPersistent;
    }

    public void setKeepaliveHttpPersistent(boolean flag)
    {
        _keepaliveHttpPersistent = flag;
    }

    public String getKeepaliveFtpRecords()
    {
        return _keepaliveFtpRecords;
    }

    /**
     * Rejects an empty string but stores any non-empty value as given; the generators attach it to
     * the ftp type command only when it is non-empty.
     */
    public void setKeepaliveFtpRecords(String name)
        throws DiceException
    {
        if (name.length() == 0) 
            throw new DiceException("You have not specified a FTP record name.");
        _keepaliveFtpRecords = name;
    }

    public String getKeepaliveError()
    {
        return _keepaliveError;
    }

    public void setKeepaliveError(String name)
    {
        _keepaliveError = name;
    }

    /**
     * Refreshes the cached count from the vector before building the array. Returns null rather
     * than an empty array when the vector is null or has no entries, so callers must test for
     * null. Each element is turned into text with toString() and trimmed.
     */
    public String[] getKeepaliveDeptServices()
    {
        if (_keepaliveDeptServices != null)
        {
            String names[];
            _nofDeptServices = _keepaliveDeptServices.size();

            if (_nofDeptServices == 0)
                return null;
            else
            {
                names = new String[_keepaliveDeptServices.size()];
                for (int i = 0; i < _nofDeptServices; i++)
                    names[i] = _keepaliveDeptServices.elementAt(i).toString().trim();
                return names;
            }
        }
        else
            return null;
    }

    public Vector getAllDeptServices()
    {
        return _keepaliveDeptServices;
    }

    public void setKeepaliveDeptServices(Vector ser)
    {
        _keepaliveDeptServices = ser;
    }

    /**
     * Ignores null and exact duplicates. Duplicates are found with Vector.contains, which uses
     * equals without trimming, so "a" and " a" are both kept.
     */
    public void addKeepaliveDeptServices(String ser)
    {
        if (ser == null) return;

        if ( _keepaliveStatus.equalsIgnoreCase("no dependent service"))
            _keepaliveStatus = ""; // clear the no-dependent-service status

        if (_keepaliveDeptServices.contains(ser))
            return;
        else
            _keepaliveDeptServices.addElement(ser);
    }

    /**
     * Removes every entry whose trimmed text equals the trimmed argument, not only the first one;
     * a null argument or an empty list returns at once.
     */
    public void removeDeptServices(String ser)
    {
        if (ser == null) return;

        if (_keepaliveDeptServices.size() == 0) return;

        for (int i = 0; i < _keepaliveDeptServices.size(); i++)
        {
            if (_keepaliveDeptServices.elementAt(i).toString().trim().equals(ser.trim()))
            {
                _keepaliveDeptServices.remove(i);
                // Steps back after a removal because the Vector shifts later elements left.
                // Without this, the element that moved into slot i would be skipped; for example,
                // removing x from [x, x, y] would leave one x behind.
                i--;
            }
        }
    }

    /**
     * Returns the unquoted text; the stored form keeps the quoting added by setKeepaliveDescr.
     */
    public String getKeepaliveDescr()
    {
         return Util.undoQuote(_keepaliveDescr);
    }

    /**
     * Null clears the description. The 64-character limit is checked on the text as passed in,
     * before Util.doQuote is applied to the stored value.
     */
    public void setKeepaliveDescr(String descr)
        throws DiceException
    {
        if (descr == null)
        {
            _keepaliveDescr = "";
             return;
        }
	
        if (descr.length() > DESCRIPTION__LENGTH_MAX)
		{
			throw new DiceException("Invalid keepalive description.\nA keepalive description cannot exceed " + DESCRIPTION__LENGTH_MAX + " characters.");
		}
        _keepaliveDescr = Util.doQuote(descr);
     }

    public int getKeepaliveFreq()
    {
        return _keepaliveFreq;
    }

    /**
     * The null check comes before unboxing so that a missing value gets the range message instead
     * of a NullPointerException; the range 2 to 255 is inclusive.
     */
    public void setKeepaliveFreq(Integer freq)
        throws DiceException
    {
   		if (freq == null)
   			throw new DiceException("Invalid frequency.\nA valid frequency value is a number from " + FREQUENCY_MIN + " to " + FREQUENCY_MAX +".");

        int fr = freq;
       	
        if ((fr < FREQUENCY_MIN) || (fr > FREQUENCY_MAX))
            throw new DiceException("Invalid frequency.\nA valid frequency value is a number from " + FREQUENCY_MIN + " to " + FREQUENCY_MAX +".");

        _keepaliveFreq = fr;
    }

    public String getKeepaliveHash()
    {
        return Util.undoQuote(_keepaliveHash);
    }

    /**
     * Null leaves the hash unchanged. The input goes through Util.undoQuote before it is measured,
     * its trimmed length must not exceed HASH_LENGTH_MAX, and it is stored after Util.doQuote, so
     * the getter and the generators see different forms.
     */
    public void setKeepaliveHash(String str)
        throws DiceException
    {
        String message;

        if (str == null)
            return;

        str = Util.undoQuote(str);

        if (str.trim().length() > HASH_LENGTH_MAX)
        {
            message = "Invalid keepalive hash.\nA keepalive hash value cannot" +
                      " exceed "+HASH_LENGTH_MAX+" characters.";
            throw new DiceException(message);
        }
        _keepaliveHash= Util.doQuote(str);
    }

    public int getKeepaliveHttpRsp()
    {
        return _keepaliveHttpRsp;
    }

    /**
     * Null and any value outside 100 to 999 inclusive raise the same DiceException, and the stored
     * code stays unchanged.
     */
    public void setKeepaliveHttpRsp(Integer rsp)
        throws DiceException
    {
     	if (rsp == null)
        	throw new DiceException("Invalid HTTP response code.\nA valid HTTP response code is a number from " + HTTP_RESP_CODE_MIN + " to " + HTTP_RESP_CODE_MAX); 
            
        int httprsp = rsp;
       	// Check for max and min
       			
       	if ((httprsp < HTTP_RESP_CODE_MIN) || (httprsp > HTTP_RESP_CODE_MAX))
           throw new DiceException("Invalid HTTP response code.\nA valid HTTP response code is a number from " + HTTP_RESP_CODE_MIN + " to " + HTTP_RESP_CODE_MAX);
       	
        _keepaliveHttpRsp = httprsp;
    }

    public IPAddress getKeepaliveIp()
    {
        return _keepaliveIp;
    }

    /**
     * Strings that IPAddress.isLegalIPAddress refuses raise DiceException and leave the old
     * address in place; otherwise a new IPAddress replaces the stored one.
     */
    public void setKeepaliveIp(String ip)
        throws DiceException
    {
        if (!IPAddress.isLegalIPAddress(ip))
            throw new DiceException("Invalid IP address.\nSpecify a valid IP address.");
        IPAddress _temp = new IPAddress(ip);
		if (validateIpToSubnet(_temp)) 
			_keepaliveIp = _temp;
		else
			_keepaliveIp = _temp;
    }

	// ipInterface holds address / netmask pairs, so the index advances by two per pass
	private boolean validateIpToSubnet (IPAddress _temp) throws DiceException 
	{
		boolean unset = true;
		// The array must hold an even number of strings, since each pass reads slot i and then
		// slot i+1; with four entries the loop runs for i = 0 and i = 2.
		for ( int i=0; i < ipInterface.length; i++)
		{
			// Arguments are evaluated left to right, so the pre-increment takes the pair's address
			// from slot i and its mask from slot i+1, and the same mask is passed again for the
			// candidate address. The first pair that matches ends the search with true.
			if (IPAddress.containsNetwork(new IPAddress(ipInterface[i]), new Netmask(ipInterface[++i]), _temp, new Netmask(ipInterface[i]))) {
				return true;
			} else {
				unset = true;					
			}
		}
		// Reached only when no pair matched, and yields false.
		if (unset)
			return false;		
		else
			return true;
	}
    public int getKeepaliveMaxFail()
    {
        return _keepaliveMaxFail;
    }

    /**
     * Null and any value outside 1 to 10 inclusive are rejected with the same message.
     */
    public void setKeepaliveMaxFail(Integer max)
        throws DiceException
    {
        String message;
		
		if(max == null)
			throw new DiceException("Invalid keepalive maximum failure.\nA valid maximum failure value is a number from " + MAX_FAILURE_MIN + " to " + MAX_FAILURE_MAX);
        int maxfail = max;

        if ((maxfail < MAX_FAILURE_MIN) || (maxfail > MAX_FAILURE_MAX))
        {
            message = "Invalid keepalive maximum failure.\nA valid maximum failure value is a number from " + MAX_FAILURE_MIN + " to " + MAX_FAILURE_MAX;
            throw new DiceException(message);
        }
        _keepaliveMaxFail = maxfail;
    }

    public String getKeepaliveMtd()
    {
        return _keepaliveMtd;
    }

    /**
     * Stored without any checks; the generators emit it whenever it differs from head.
     */
    public void setKeepaliveMtd(String mtd)
    {
        _keepaliveMtd = mtd;
    }

    public String getKeepaliveName()
    {
        return _keepaliveName;
    }

    /**
     * Same rules as the named constructor: the name must be non-empty, accepted by
     * Util.validateStr, and at most 31 characters not counting a leading AUTO_.
     */
    public void setKeepaliveName(String name)
        throws DiceException
    {
        if (name == null || name.length() == 0)
            throw new DiceException("You have not specified a keepalive name.");

        Util.validateStr(name, "keepalive name");

		// the AUTO_ prefix does not count toward the name length
		String message = "Invalid keeplaive name.\nA keepalive name cannot exceed " + KEEPALIVE_NAME_LENGTH_MAX + " characters.";
		
		if (name.startsWith("AUTO_"))
		{
			if ( name.substring(5,name.length()).length() > KEEPALIVE_NAME_LENGTH_MAX)
				throw new DiceException(message);			
		}
		else
		{
			if (name.length() > KEEPALIVE_NAME_LENGTH_MAX)
				throw new DiceException(message);
		}
        _keepaliveName = name;
    }

    public int getKeepalivePort()
    {
        return _keepalivePort;
    }

    /**
     * Port 0 is legal and is also the default, so setting 0 makes the add paths omit the port and
     * makes the modify paths send a delete.
     */
    public void setKeepalivePort(Integer port)
        throws DiceException
    {
	    if(port == null)
			throw new DiceException("Invalid port number.\nA valid port is a number from " + PORT_MIN + " to " + PORT_MAX);
  	   	int _p = port;

       	if ((_p < PORT_MIN) || (_p > PORT_MAX))
           	throw new DiceException("Invalid port number.\nA valid port is a number from " + PORT_MIN + " to " + PORT_MAX);
       	
        _keepalivePort = _p;
    }

    public int getKeepaliveRetry()
    {
        return _keepaliveRetry;
    }

    /**
     * Null and any value outside 2 to 255 inclusive are rejected with the same message.
     */
    public void setKeepaliveRetry(Integer retry)
        throws DiceException
    {
        String message;
		
		if(retry == null)
			throw new DiceException("Invalid keepalive retry period.\nA valid keepalive retry period is number from " + RETRY_PERIOD_MIN + " to " + RETRY_PERIOD_MAX);
		
        int retryPeriod = retry;
        if ((retryPeriod < RETRY_PERIOD_MIN) || (retryPeriod > RETRY_PERIOD_MAX))
        {
            message = "Invalid keepalive retry period.\nA valid keepalive retry period is number from " + RETRY_PERIOD_MIN + " to " + RETRY_PERIOD_MAX;
            throw new DiceException(message);
        }
        _keepaliveRetry = retryPeriod;
    }

    public String getKeepaliveTcpClose()
    {
        return _keepaliveTcpClose;
    }

     /**
      * Stored without checks; any value other than rst is written by the generators.
      */
     public void setKeepaliveTcpClose(String tcpClose)
    {
   		_keepaliveTcpClose = tcpClose;
   }
    public String getKeepaliveType()
    {
        return _keepaliveType;
    }
	
    /**
     * Returns null when the stored type string has no KeepaliveNamedType match. The DiceException
     * raised for that case is caught inside the method, as is any DiceException from lookupEnum,
     * so callers only ever see null.
     */
    public KeepaliveNamedType getKeepaliveNamedType()
    {
        KeepaliveNamedType type = null;

        try
        {
            if ( (type = KeepaliveNamedType.lookupEnum(_keepaliveType)) == null)
                throw new DiceException("Invalid named keepalive type");
        }
        catch (DiceException de)
        {}
        return type;
    }

    /**
     * Same lookup as getKeepaliveNamedType but against KeepaliveServiceType; an unknown type
     * string yields null, never an exception.
     */
    public KeepaliveServiceType getKeepaliveServiceType()
    {
        KeepaliveServiceType type = null;

        try
        {
            if ( (type = KeepaliveServiceType.lookupEnum(_keepaliveType)) == null)
                throw new DiceException("Invalid service keepalive type");
        }
        catch (DiceException de)
        {}
        return type;
    }

    public void setKeepaliveType(String keepaliveType)
    {
        _keepaliveType = keepaliveType;
    }

    /**
     * Lowercasing the enum description keeps the stored string in the lowercase form that the
     * generators compare against.
     */
    public void setKeepaliveType(KeepaliveNamedType keepaliveType)
    {
        _keepaliveType = keepaliveType.getDescr().toLowerCase();
    }

    public void setKeepaliveType(KeepaliveServiceType keepaliveType)
    {
        _keepaliveType = keepaliveType.getDescr().toLowerCase();
    }

    public String getKeepaliveUri()
    {
        return Util.undoQuote(_keepaliveUri);
    }

    /**
     * Null skips the check and is passed on to Util.doQuote. Otherwise the text is unquoted, its
     * length must not exceed URI_LENGTH_MAX, and it is then stored quoted.
     */
    public void setKeepaliveUri(String uri)
        throws DiceException
    {
        if (null!=uri)
        {
	    uri = Util.undoQuote(uri);
            if (uri.length() < 0 || uri.length() > URI_LENGTH_MAX)
                throw new DiceException("Invalid URI string.\nA URI String cannot exceed "+URI_LENGTH_MAX+" characters.");
        }
        _keepaliveUri = Util.doQuote(uri);
    }

    /**
     * The value "no", in any letter case, is replaced by the text No Dependent Service, which
     * addKeepaliveDeptServices later clears; any other value is stored as given.
     */
    public void setKeepaliveStatus(String state)
    {
        if (state.equalsIgnoreCase("no"))
            _keepaliveStatus = "No Dependent Service";
        else
            _keepaliveStatus = state;
    }

    public String getKeepaliveStatus()
    {
        return _keepaliveStatus;
    }

    public String getKeepaliveScriptRunTime()
    {
        return _keepaliveScriptRunTime;
    }

    public void setKeepaliveScriptRunTime(String runTime)
    {
        _keepaliveScriptRunTime = runTime;
    }

    public String getKeepaliveScriptArgument()
    {
        return Util.undoQuote(_keepaliveScriptArgument);
    }


    /**
     * Null leaves the argument unchanged. The text is unquoted, limited to 128 characters and
     * checked by Util.validateStr, and only then stored quoted, so a failing check leaves the old
     * argument in place.
     */
    public void setKeepaliveScriptArgument(String scriptArgument)
        throws DiceException
    {
        if (null!=scriptArgument)
        {
            scriptArgument = Util.undoQuote(scriptArgument);
            if (scriptArgument.length() > SCRIPT_ARGUMENT_LENGTH_MAX)
                throw new DiceException("Invalid script argument.\nA script argument cannot exceed "+SCRIPT_ARGUMENT_LENGTH_MAX+" characters.");
            Util.validateStr(scriptArgument, "script argument");
            _keepaliveScriptArgument = Util.doQuote(scriptArgument);
        }
    }

   public String getKeepaliveScriptError()
    {
        return _keepaliveScriptError;
    }

    public void setKeepaliveScriptError(String scriptError)
    {
        _keepaliveScriptError = scriptError;
    }

    public String getKeepaliveScriptName()
    {
        return _keepaliveScriptName;
    }

    /**
     * Length is checked before Util.validateStr, so an empty or over-long name gets a length
     * message; unlike the script argument, the name is stored without quoting.
     */
    public void setKeepaliveScriptName(String scriptName)
        throws DiceException
    {
         if(scriptName.length() == 0)
		{
            throw new DiceException("You have not specified a script name.");		
		}
	    else if (scriptName.length() > SCRIPT_NAME_LENGTH_MAX)
        {
            throw new DiceException("Invalid script name.\nA script name cannot exceed 32 "+"characters.");
        }
        
        Util.validateStr(scriptName, "script name");
        
        _keepaliveScriptName = scriptName;
    }

    public boolean isKeepaliveScriptParsing()
    {
        return _keepaliveScriptParsing;
    }

    /**
     * Sets the flag to true, which makes the script generators append use-output.
     */
    public void setKeepaliveScriptParsing()
    {
        _keepaliveScriptParsing = true;
    }

    /**
     * Returns null instead of throwing when the deep copy fails, so callers must check the result.
     */
    public Keepalive cloneKeepalive()
    {
        Keepalive clonedKeepalive;

        // Cloner.deepClone() copies this object including its member objects.

        try
        {
            clonedKeepalive = (Keepalive)Cloner.deepClone(this);
        }
        catch (Exception e)
        {
            clonedKeepalive = null;
        }

        return clonedKeepalive;
    }

    /**
     * Entry point for commands written inside an enclosing configuration. With a current
     * keepalive, only the differences are emitted; without one, this object's non-default settings
     * are emitted as additions. Commands are appended to the given subCfg, which is also returned.
     */
    public ConfigValues generateKeepaliveCmds(ConfigValues subCfg, Keepalive current)
    {
        if (current != null)
        {
            subCfg = generateKeepaliveModifyCmds(subCfg, current);
        }
        else if (current == null)
        {
            subCfg = generateKeepaliveAddCmds(subCfg, false);
        }

        return subCfg;
    }

    /**
     * Emits one keepalive command for each setting that differs from its default, all with action
     * add except the explicit type icmp that is used when modify is true. An empty URI and an
     * empty hash count as unset.
     */
    private ConfigValues generateKeepaliveAddCmds(ConfigValues subCfg, boolean modify)
    {
        if (!_keepaliveType.equals(DEFAULT_TYPE))
        {
            CmdValues keepaliveTypeCmd = new CmdValues("keepalive");
            keepaliveTypeCmd.addValue("type", "type");
            // A named keepalive with a non-empty name produces only the type named reference and
            // returns at once, so its frequency, port and other fields are not written. This check
            // sits inside the non-default type test, so a named keepalive whose type is still icmp
            // falls through to the per-field commands.
            if (isNamedKeepalive() && _keepaliveName.length() != 0)
            {
                keepaliveTypeCmd.addValue("named", "named");
                keepaliveTypeCmd.addValue("keepaliveName", _keepaliveName);
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
                return subCfg;
            }
            if (_keepaliveType.equals("icmp"))
            {
                keepaliveTypeCmd.addValue("icmp", "icmp");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("ssl"))
            {
                keepaliveTypeCmd.addValue("ssl", "ssl");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("http"))
            {
                keepaliveTypeCmd.addValue("http", "http");
                // The flag _keepaliveHttpPersistent decides whether the non-persistent token
                // follows http.
                if (isKeepaliveHttpPersistent())
                    keepaliveTypeCmd.addValue("non-persistent", "non-persistent");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("tcp"))
            {
                keepaliveTypeCmd.addValue("tcp", "tcp");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("ftp"))
            {
                keepaliveTypeCmd.addValue("ftp", "ftp");
                if (_keepaliveFtpRecords != null && _keepaliveFtpRecords.length() != 0)
                    keepaliveTypeCmd.addValue("keepaliveFtpRecords", _keepaliveFtpRecords);
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("script"))
            {
                keepaliveTypeCmd.addValue("script", "script");
                keepaliveTypeCmd.addValue("keepaliveScriptName", _keepaliveScriptName);
                if (_keepaliveScriptArgument != null && _keepaliveScriptArgument.length() != 0)
                    keepaliveTypeCmd.addValue("keepaliveScriptArguments", _keepaliveScriptArgument);
                if (isKeepaliveScriptParsing())
                    keepaliveTypeCmd.addValue("use-output", "use-output");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("none"))
            {
                keepaliveTypeCmd.addValue("none", "none");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }	    
        }
	else if ( modify == true)
	{
		// type icmp has to be set explicitly when replacing a named keepalive
		CmdValues keepaliveTypeCmd = new CmdValues("keepalive");
                keepaliveTypeCmd.addValue("type", "type");
                keepaliveTypeCmd.addValue("icmp", "icmp");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);

	}

        // Example: a frequency of 10 gives keepalive frequency 10 as an add, while the default 5
        // gives no command. The retry, max failure, port, method, tcp-close and response code
        // blocks below follow the same rule.
        if (_keepaliveFreq != DEFAULT_FREQ)
        {
            CmdValues keepaliveFreqCmd = new CmdValues("keepalive");
            keepaliveFreqCmd.addValue("frequency", "frequency");
            keepaliveFreqCmd.addValue("keepaliveFreq", String.valueOf(_keepaliveFreq));
            keepaliveFreqCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveFreqCmd);
        }

        if (_keepaliveRetry != DEFAULT_RETRY)
        {
            CmdValues keepaliveRetryCmd = new CmdValues("keepalive");
            keepaliveRetryCmd.addValue("retryperiod", "retryperiod");
            keepaliveRetryCmd.addValue("keepaliveRetry", String.valueOf(_keepaliveRetry));
            keepaliveRetryCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveRetryCmd);
        }

        if (_keepaliveMaxFail != DEFAULT_MAX_FAIL)
        {
            CmdValues keepaliveMaxFailCmd = new CmdValues("keepalive");
            keepaliveMaxFailCmd.addValue("maxfailure", "maxfailure");
            keepaliveMaxFailCmd.addValue("keepaliveMaxFail", String.valueOf(_keepaliveMaxFail));
            keepaliveMaxFailCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveMaxFailCmd);
        }

        if (_keepalivePort != DEFAULT_PORT)
        {
            CmdValues keepalivePortCmd = new CmdValues("keepalive");
            keepalivePortCmd.addValue("port", "port");
            keepalivePortCmd.addValue("keepalivePort", String.valueOf(_keepalivePort));
            keepalivePortCmd.setAction(1); // add
            subCfg.addCmdValues(keepalivePortCmd);
        }

        if (!_keepaliveMtd.equals(DEFAULT_METHOD))
        {
            CmdValues keepaliveMethodCmd = new CmdValues("keepalive");
            keepaliveMethodCmd.addValue("method", "method");
            keepaliveMethodCmd.addValue("keepaliveMethod", _keepaliveMtd);
            keepaliveMethodCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveMethodCmd);
        }

        if (!_keepaliveTcpClose.equals(DEFAULT_TCP_CLOSE))
        {
            CmdValues keepaliveTcpCloseCmd = new CmdValues("keepalive");
            keepaliveTcpCloseCmd.addValue("tcp-close", "tcp-close");
            keepaliveTcpCloseCmd.addValue("keepaliveTcpClose", _keepaliveTcpClose);
            keepaliveTcpCloseCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveTcpCloseCmd);
        }

        if (_keepaliveHttpRsp != DEFAULT_HTTP_RSP_CODE)
        {
            CmdValues keepaliveHttpRspCmd = new CmdValues("keepalive");
            keepaliveHttpRspCmd.addValue("http-rspcode", "http-rspcode");
            keepaliveHttpRspCmd.addValue("keepaliveHttpRsp", String.valueOf(_keepaliveHttpRsp));
            keepaliveHttpRspCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveHttpRspCmd);
        }

        // URI and hash are written in their stored quoted form.
        if (!_keepaliveUri.equals(""))
        {
            CmdValues keepaliveUriCmd = new CmdValues("keepalive");
            keepaliveUriCmd.addValue("uri", "uri");
            keepaliveUriCmd.addValue("keepaliveUri", _keepaliveUri);
            keepaliveUriCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveUriCmd);
        }

        if (_keepaliveHash != null && _keepaliveHash.length() != 0)
        {
            CmdValues keepaliveHashCmd = new CmdValues("keepalive");
            keepaliveHashCmd.addValue("hash", "hash");
            keepaliveHashCmd.addValue("keepaliveHash", _keepaliveHash);
            keepaliveHashCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveHashCmd);
        }

        return subCfg;
    }

    /**
     * Here this is the baseline and current holds the values to apply; the four branches cover
     * each combination of the two named flags. Moving to a named keepalive, or between two names,
     * sends a type named modify with current's name. Moving from named to inline replays current's
     * settings through its add generator.
     */
    private ConfigValues generateKeepaliveModifyCmds(ConfigValues subCfg, Keepalive current)
    {
        if (isNamedKeepalive() && current.isNamedKeepalive())
        {
            if (!_keepaliveName.equals(current._keepaliveName))
            {
                CmdValues keepaliveTypeCmd = new CmdValues("keepalive");
                keepaliveTypeCmd.addValue("type", "type");
                keepaliveTypeCmd.addValue("named", "named");
                keepaliveTypeCmd.addValue("keepaliveName", current._keepaliveName);
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
        }
        else if (isNamedKeepalive() && !current.isNamedKeepalive())
        {
            // Called on current, so the additions carry the new values. Passing modify as true
            // makes a current type of icmp still produce a type icmp command, which the add path
            // would otherwise skip as the default.
            subCfg = current.generateKeepaliveAddCmds(subCfg, true);
        }
        else if (!isNamedKeepalive() && current.isNamedKeepalive())
        {
            CmdValues keepaliveTypeCmd = new CmdValues("keepalive");
            keepaliveTypeCmd.addValue("type", "type");
            keepaliveTypeCmd.addValue("named", "named");
            keepaliveTypeCmd.addValue("keepaliveName", current._keepaliveName);
            keepaliveTypeCmd.setAction(3); // modify
            subCfg.addCmdValues(keepaliveTypeCmd);
        }
        else if (!isNamedKeepalive() && !current.isNamedKeepalive())
        {
            subCfg = modifyCmds(subCfg, current);
        }
        return subCfg;
    }

    /**
     * Compares the inline settings of two unnamed keepalives and sends current's values. One type
     * command object is shared by all the per-type branches, and the http and tcp option checks
     * run only when current has that type.
     */
    private ConfigValues modifyCmds(ConfigValues subCfg, Keepalive current)
    {
        CmdValues keepaliveTypeCmd = new CmdValues("keepalive");
        keepaliveTypeCmd.addValue("type", "type");
        if (current._keepaliveType.equals("icmp"))
        {
            if (!_keepaliveType.equals("icmp"))             
            {
                keepaliveTypeCmd.addValue("icmp", "icmp");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
        }
        else if (current._keepaliveType.equals("ssl"))
        {
            if (!_keepaliveType.equals("ssl"))             
            {
                keepaliveTypeCmd.addValue("ssl", "ssl");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
        }
        else if (current._keepaliveType.equals("http"))
        {
            if (!_keepaliveType.equals("http"))             
            {
                keepaliveTypeCmd.addValue("http", "http");
                if (current._keepaliveHttpPersistent)
                    keepaliveTypeCmd.addValue("non-persistent", "non-persistent");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
            }

            // Example: if this has method get and current has head, a method delete is sent
            // because head is the default; if current has get and this has head, a modify carrying
            // get is sent.
            if (!_keepaliveMtd.equals(current._keepaliveMtd))
            {
                CmdValues keepaliveMethodCmd = new CmdValues("keepalive");
                keepaliveMethodCmd.addValue("method", "method");

                if (!current._keepaliveMtd.equals(DEFAULT_METHOD))
                {
                    keepaliveMethodCmd.addValue("keepaliveMethod", current._keepaliveMtd);
                    keepaliveMethodCmd.setAction(3); // modify
                }
                else
                    keepaliveMethodCmd.setAction(2); // delete
                subCfg.addCmdValues(keepaliveMethodCmd);
            }

            if (_keepaliveHttpRsp != current._keepaliveHttpRsp)
            {
                CmdValues keepaliveHttpRspCmd = new CmdValues("keepalive");
                keepaliveHttpRspCmd.addValue("http-rspcode", "http-rspcode");

                if (current._keepaliveHttpRsp != DEFAULT_HTTP_RSP_CODE)
                {
                    keepaliveHttpRspCmd.addValue("keepaliveHttpRsp", String.valueOf(current._keepaliveHttpRsp));
                    keepaliveHttpRspCmd.setAction(3); // modify
                }
                else
                    keepaliveHttpRspCmd.setAction(2); // delete
                subCfg.addCmdValues(keepaliveHttpRspCmd);
            }

            if (!_keepaliveUri.equals(current._keepaliveUri))
            {
                CmdValues keepaliveUriCmd = new CmdValues("keepalive");
                keepaliveUriCmd.addValue("uri", "uri");
 
                // The test uses the unquoted URI from the getter, while the value sent is
                // current's stored quoted form.
                if (!current.getKeepaliveUri().equals(""))    
                {
                    keepaliveUriCmd.addValue("keepaliveUri", current._keepaliveUri);
                    keepaliveUriCmd.setAction(3); // modify
                }
                else
                    keepaliveUriCmd.setAction(2); // delete
                subCfg.addCmdValues(keepaliveUriCmd);
            }

            if (!_keepaliveHash.equals(current._keepaliveHash))
            {
                CmdValues keepaliveHashCmd = new CmdValues("keepalive");
                keepaliveHashCmd.addValue("hash", "hash");
                  
                if (current._keepaliveHash.length() != 0)
                {
                    keepaliveHashCmd.addValue("keepaliveHash", current._keepaliveHash);
                    keepaliveHashCmd.setAction(3); // modify
                }
                else
                    keepaliveHashCmd.setAction(2); // delete
                subCfg.addCmdValues(keepaliveHashCmd);
            }
        }
        else if (current._keepaliveType.equals("tcp"))
        {
            if (!_keepaliveType.equals("tcp"))             
            {
                keepaliveTypeCmd.addValue("tcp", "tcp");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
            }

            if (!_keepaliveTcpClose.equals(current._keepaliveTcpClose))
            {
                CmdValues keepaliveTcpCloseCmd = new CmdValues("keepalive");
                keepaliveTcpCloseCmd.addValue("tcp-close", "tcp-close");
                keepaliveTcpCloseCmd.addValue("keepaliveTcpClose", current._keepaliveTcpClose);
                keepaliveTcpCloseCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTcpCloseCmd);
            }
        }
        else if (current._keepaliveType.equals("ftp"))
        {
            // In this branch the ftp type command is added whenever current's type is ftp. The
            // record name is attached only when it differs from this object's and is not empty.
            boolean isChange = false;

		       keepaliveTypeCmd.addValue("ftp", "ftp");

		       if (!_keepaliveFtpRecords.equals(current._keepaliveFtpRecords) && current._keepaliveFtpRecords.length() != 0)
            {
                isChange = true;
                    keepaliveTypeCmd.addValue("keepaliveFtpRecords", current._keepaliveFtpRecords);
            }
		    keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
		}
        else if (current._keepaliveType.equals("script"))
        {
            boolean isChange = false;

            // Any difference in script name, argument or use-output resends the whole script
            // command with all of current's script settings, because they are values of one
            // command.
            if (!_keepaliveScriptName.equals(current._keepaliveScriptName) ||
                !_keepaliveScriptArgument.equals(current._keepaliveScriptArgument) ||
                _keepaliveScriptParsing != current._keepaliveScriptParsing)                
            {
                isChange = true;
                keepaliveTypeCmd.addValue("script", "script");
                keepaliveTypeCmd.addValue("keepaliveScriptName", current._keepaliveScriptName);
                if (current._keepaliveScriptArgument != null &&
                    current._keepaliveScriptArgument.length() != 0)
                    keepaliveTypeCmd.addValue("keepaliveScriptArguments", current._keepaliveScriptArgument);
                if (current._keepaliveScriptParsing)
                    keepaliveTypeCmd.addValue("use-output", "use-output");
                keepaliveTypeCmd.setAction(3); // modify
            }
            if (isChange) subCfg.addCmdValues(keepaliveTypeCmd);
        }
        else if (current._keepaliveType.equals("none"))
        {
            // Switching to type none returns right after the type command, so frequency, retry,
            // max failure, port and active are neither compared nor sent in that case.
            if (!_keepaliveType.equals("none"))             
            {
                keepaliveTypeCmd.addValue("none", "none");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
                return subCfg;
            }
        }

        // Example: this frequency 10 and current 5 sends a frequency delete, since 5 is the
        // default; a current frequency of 20 sends a modify with 20. The retry, max failure and
        // port blocks work the same way.
        if (_keepaliveFreq != current._keepaliveFreq)
        {
            CmdValues keepaliveFreqCmd = new CmdValues("keepalive");
            keepaliveFreqCmd.addValue("frequency", "frequency");
            if (current._keepaliveFreq != DEFAULT_FREQ)
            {
                keepaliveFreqCmd.addValue("keepaliveFreq", String.valueOf(current._keepaliveFreq));
                keepaliveFreqCmd.setAction(3); // modify
            }
            else
                keepaliveFreqCmd.setAction(2); // delete
            subCfg.addCmdValues(keepaliveFreqCmd);
        }

        if (_keepaliveRetry != current._keepaliveRetry)
        {
            CmdValues keepaliveRetryCmd = new CmdValues("keepalive");
            keepaliveRetryCmd.addValue("retryperiod", "retryperiod");
            if (current._keepaliveRetry != DEFAULT_RETRY)
            {
                keepaliveRetryCmd.addValue("keepaliveRetry", String.valueOf(current._keepaliveRetry));
                keepaliveRetryCmd.setAction(3); // modify
            }
            else
                keepaliveRetryCmd.setAction(2); // delete
            subCfg.addCmdValues(keepaliveRetryCmd);
        }

        if (_keepaliveMaxFail != current._keepaliveMaxFail)
        {
            CmdValues keepaliveMaxFailCmd = new CmdValues("keepalive");
            keepaliveMaxFailCmd.addValue("maxfailure", "maxfailure");
            if (current._keepaliveMaxFail != DEFAULT_MAX_FAIL)
            {
                keepaliveMaxFailCmd.addValue("keepaliveMaxFail", String.valueOf(current._keepaliveMaxFail));
                keepaliveMaxFailCmd.setAction(3); // modify
            }
            else
                keepaliveMaxFailCmd.setAction(2); // delete
            subCfg.addCmdValues(keepaliveMaxFailCmd);
        }

        if (_keepalivePort != current._keepalivePort)
        {
            CmdValues keepalivePortCmd = new CmdValues("keepalive");
            keepalivePortCmd.addValue("port", "port");
            if (current._keepalivePort != DEFAULT_PORT)
            {
                keepalivePortCmd.addValue("keepalivePort", String.valueOf(current._keepalivePort));
                keepalivePortCmd.setAction(3); // modify
            }
            else
                keepalivePortCmd.setAction(2); // delete
            subCfg.addCmdValues(keepalivePortCmd);
        }

        // Active is added whenever current is active, whether or not this object was already
        // active; a suspended current adds nothing here.
        if (current._keepaliveAdminState.equals(KeepaliveState.active))
        {
            CmdValues keepaliveActiveCmd = new CmdValues("active");
            keepaliveActiveCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveActiveCmd);
        }

        return subCfg;
    }

    /**
     * Entry point for the top-level keepalive mode command. An empty delete string with no current
     * adds, a non-empty delete string with no current deletes, and an empty delete string with a
     * current modifies. When both a delete string and a current are given, no branch runs and the
     * command comes back without a name or action; the modify path may also return null.
     */
    public ExtendedCmdValues generateKeepaliveCmds(String _deleteKeepalive, Keepalive current)
    {
        ExtendedCmdValues keepaliveCmd = new ExtendedCmdValues("keepalive", new ConfirmHandler());

        if (_deleteKeepalive.length() == 0 && current == null)
        {
            keepaliveCmd = generateKeepaliveAddCmds(keepaliveCmd);
        }
        else if (_deleteKeepalive.length() != 0 && current == null)
        {
            keepaliveCmd = generateKeepaliveDeleteCmds(keepaliveCmd, _deleteKeepalive);
        }
        else if (_deleteKeepalive.length() == 0 && current != null)
        {
            keepaliveCmd = generateKeepaliveModifyCmds(keepaliveCmd, current);
        }

        return keepaliveCmd;
    }

    /**
     * Builds keepalive <name> as an add and attaches the non-default settings as mode
     * sub-commands. Unlike the inline form, each sub-command is named after its setting, and the
     * description and IP address are included.
     */
    private ExtendedCmdValues generateKeepaliveAddCmds(ExtendedCmdValues keepaliveCmd)
    {
        keepaliveCmd.addValue("keepaliveName", _keepaliveName);
        keepaliveCmd.setAction(1); // add
        ConfigValues subCfg = new ConfigValues();

        if (_keepaliveFreq != DEFAULT_FREQ)
        {
            CmdValues keepaliveFreqCmd = new CmdValues("frequency");
            keepaliveFreqCmd.addValue("keepaliveFreq", String.valueOf(_keepaliveFreq));
            keepaliveFreqCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveFreqCmd);
        }

        if (_keepaliveRetry != DEFAULT_RETRY)
        {
            CmdValues keepaliveRetryCmd = new CmdValues("retryperiod");
            keepaliveRetryCmd.addValue("keepaliveRetry", String.valueOf(_keepaliveRetry));
            keepaliveRetryCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveRetryCmd);
        }

        if (_keepaliveMaxFail != DEFAULT_MAX_FAIL)
        {
            CmdValues keepaliveMaxFailCmd = new CmdValues("maxfailure");
            keepaliveMaxFailCmd.addValue("keepaliveMaxFail", String.valueOf(_keepaliveMaxFail));
            keepaliveMaxFailCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveMaxFailCmd);
        }
	   // Only ssl, http, tcp, ftp and script produce a type sub-command here; icmp is skipped as
	   // the default, and none matches no branch.
	   if (!_keepaliveType.equals(DEFAULT_TYPE))
       {
            CmdValues keepaliveTypeCmd = new CmdValues("type");

            if (_keepaliveType.equals("ssl"))
            {
                keepaliveTypeCmd.addValue("ssl", "ssl");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("http"))
            {
                keepaliveTypeCmd.addValue("http", "http");
                if (_keepaliveHttpPersistent)
                    keepaliveTypeCmd.addValue("non-persistent", "non-persistent");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("tcp"))
            {
                keepaliveTypeCmd.addValue("tcp", "tcp");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("ftp"))
            {
                keepaliveTypeCmd.addValue("ftp", "ftp");
                if (_keepaliveFtpRecords != null && _keepaliveFtpRecords.length() != 0)
                    keepaliveTypeCmd.addValue("keepaliveFtpRecords", _keepaliveFtpRecords);
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            else if (_keepaliveType.equals("script"))
            {
                keepaliveTypeCmd.addValue("script", "script");
                keepaliveTypeCmd.addValue("keepaliveScriptName", _keepaliveScriptName);
                if (_keepaliveScriptArgument != null && _keepaliveScriptArgument.length() != 0)
                    keepaliveTypeCmd.addValue("keepaliveScriptArguments", _keepaliveScriptArgument);
                if (_keepaliveScriptParsing)
                    keepaliveTypeCmd.addValue("use-output", "use-output");
                keepaliveTypeCmd.setAction(1); // add
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
        }
        if (_keepalivePort != DEFAULT_PORT)
        {
            CmdValues keepalivePortCmd = new CmdValues("port");
            keepalivePortCmd.addValue("keepalivePort", String.valueOf(_keepalivePort));
            keepalivePortCmd.setAction(1); // add
            subCfg.addCmdValues(keepalivePortCmd);
        }

	   if (!_keepaliveMtd.equals(DEFAULT_METHOD))
       {
            CmdValues keepaliveMethodCmd = new CmdValues("method");
            keepaliveMethodCmd.addValue("method", "method");
            keepaliveMethodCmd.addValue("keepaliveMethod", _keepaliveMtd);
            keepaliveMethodCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveMethodCmd);
        }

        if (!_keepaliveTcpClose.equals(DEFAULT_TCP_CLOSE))
        {
            CmdValues keepaliveTcpCloseCmd = new CmdValues("tcp-close");
            keepaliveTcpCloseCmd.addValue("keepaliveTcpClose", _keepaliveTcpClose);
            keepaliveTcpCloseCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveTcpCloseCmd);
        }

        if (_keepaliveHttpRsp != DEFAULT_HTTP_RSP_CODE)
        {
            CmdValues keepaliveHttpRspCmd = new CmdValues("http-rspcode");
            keepaliveHttpRspCmd.addValue("keepaliveHttpRsp", String.valueOf(_keepaliveHttpRsp));
            keepaliveHttpRspCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveHttpRspCmd);
        }

        if (!_keepaliveUri.equals(""))
        {
            CmdValues keepaliveUriCmd = new CmdValues("uri");
            keepaliveUriCmd.addValue("keepaliveUri", _keepaliveUri);
            keepaliveUriCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveUriCmd);
        }

        if (_keepaliveHash != null && _keepaliveHash.length() != 0)
        {
            CmdValues keepaliveHashCmd = new CmdValues("hash");
            keepaliveHashCmd.addValue("hash", "hash");
            keepaliveHashCmd.addValue("keepaliveHash", _keepaliveHash);
            keepaliveHashCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveHashCmd);
        }

        if (_keepaliveDescr != null && _keepaliveDescr.length() != 0)
        {
            CmdValues keepaliveDescrCmd = new CmdValues("description");
            keepaliveDescrCmd.addValue("keepaliveDescr", _keepaliveDescr);
            keepaliveDescrCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveDescrCmd);
        }

	   // The IP sub-command is queued after the other settings and before active, so in the list
	   // the address comes ahead of the activation.
	   if (!_keepaliveIp.equals(DEFAULT_IP))
       {
          CmdValues keepaliveIpCmd = new CmdValues("ip");
            keepaliveIpCmd.addValue("address", "address");
            keepaliveIpCmd.addValue("keepaliveIp", _keepaliveIp.toString());
            keepaliveIpCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveIpCmd);
        }

        // Activation is written only for an active keepalive; suspend is the default and is never
        // sent from this path.
        if (_keepaliveAdminState.equals(KeepaliveState.active))
        {
            CmdValues keepaliveActiveCmd = new CmdValues("active");
            keepaliveActiveCmd.setAction(1); // add
            subCfg.addCmdValues(keepaliveActiveCmd);
        }

        // The sub-command list is attached even when it is empty, so a keepalive with only
        // defaults still produces an add carrying just its name.
        keepaliveCmd.setModeCmdsValues(subCfg);

        return keepaliveCmd;
    }

    /**
     * The name comes from this object; the delete string only selects this path in
     * generateKeepaliveCmds and is not read here.
     */
    private ExtendedCmdValues generateKeepaliveDeleteCmds(ExtendedCmdValues keepaliveCmd, String _deleteKeepalive)
    {
        keepaliveCmd.addValue("keepaliveName", _keepaliveName);
        keepaliveCmd.setAction(2); // delete

        return keepaliveCmd;
    }

    /**
     * Here this is the baseline and current holds the new values. Each difference becomes a
     * sub-command carrying current's value, and a field brought back to its default becomes a
     * delete.
     */
    private ExtendedCmdValues generateKeepaliveModifyCmds(ExtendedCmdValues keepaliveCmd, Keepalive current)
    {
        keepaliveCmd.addValue("keepaliveName", _keepaliveName);
        keepaliveCmd.setAction(3); // modify
        
        ConfigValues subCfg = new ConfigValues();

	    // A new description is sent as an add and an emptied one as a delete; both sides hold the
	    // quoted form, so the comparison is between quoted strings.
	    if (!_keepaliveDescr.equals(current._keepaliveDescr))
        {
            CmdValues keepaliveDescrCmd = new CmdValues("description");

            if (current._keepaliveDescr.length() != 0)
            {
                keepaliveDescrCmd.addValue("keepaliveDescr", current._keepaliveDescr);
                keepaliveDescrCmd.setAction(1); // add
            }
            else
                keepaliveDescrCmd.setAction(2); // delete
            subCfg.addCmdValues(keepaliveDescrCmd);
        }
	    // The IP has no delete case: any change, including a return to the default address, is
	    // sent as a modify with current's address.
	    if (!_keepaliveIp.equals(current._keepaliveIp))
        {
            CmdValues keepaliveIpCmd = new CmdValues("ip");
            keepaliveIpCmd.addValue("address", "address");
            keepaliveIpCmd.addValue("keepaliveIp", current._keepaliveIp.toString());
            keepaliveIpCmd.setAction(3); // modify
            subCfg.addCmdValues(keepaliveIpCmd);
        }
        if (_keepalivePort != current._keepalivePort)
        {
            CmdValues keepalivePortCmd = new CmdValues("port");
            if (current._keepalivePort != DEFAULT_PORT)
            {
                keepalivePortCmd.addValue("keepalivePort", String.valueOf(current._keepalivePort));
                keepalivePortCmd.setAction(3); // modify
            }
            else
                keepalivePortCmd.setAction(2); // delete
            subCfg.addCmdValues(keepalivePortCmd);
        }

        if (_keepaliveFreq != current._keepaliveFreq)
        {
            CmdValues keepaliveFreqCmd = new CmdValues("frequency");
            if (current._keepaliveFreq != DEFAULT_FREQ)
            {
                keepaliveFreqCmd.addValue("keepaliveFreq", String.valueOf(current._keepaliveFreq));
                keepaliveFreqCmd.setAction(3); // modify
            }
            else
                keepaliveFreqCmd.setAction(2); // delete
            subCfg.addCmdValues(keepaliveFreqCmd);
        }

        if (_keepaliveRetry != current._keepaliveRetry)
        {
            CmdValues keepaliveRetryCmd = new CmdValues("retryperiod");
            if (current._keepaliveRetry != DEFAULT_RETRY)
            {
                keepaliveRetryCmd.addValue("keepaliveRetry", String.valueOf(current._keepaliveRetry));
                keepaliveRetryCmd.setAction(3); // modify
            }
            else
                keepaliveRetryCmd.setAction(2); // delete
            subCfg.addCmdValues(keepaliveRetryCmd);
        }

        if (_keepaliveMaxFail != current._keepaliveMaxFail)
        {
            CmdValues keepaliveMaxFailCmd = new CmdValues("maxfailure");
            keepaliveMaxFailCmd.addValue("maxfailure", "maxfailure");
            if (current._keepaliveMaxFail != DEFAULT_MAX_FAIL)
            {
                keepaliveMaxFailCmd.addValue("keepaliveMaxFail", String.valueOf(current._keepaliveMaxFail));
                keepaliveMaxFailCmd.setAction(3); // modify
            }
            else
                keepaliveMaxFailCmd.setAction(2); // delete
            subCfg.addCmdValues(keepaliveMaxFailCmd);
        }

        // As in modifyCmds, the http and tcp option checks run only when current has that type. A
        // current type of none matches no branch, so it produces no type sub-command here.
        CmdValues keepaliveTypeCmd = new CmdValues("type");

        if (current._keepaliveType.equals("icmp"))
        {
            if (!_keepaliveType.equals("icmp"))
            {  keepaliveTypeCmd.addValue("icmp", "icmp");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
        }
        else if (current._keepaliveType.equals("ssl"))
        {
            if (!_keepaliveType.equals("ssl"))
	    {
                keepaliveTypeCmd.addValue("ssl", "ssl");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
        }
        else if (current._keepaliveType.equals("http"))
        {
            if (!_keepaliveType.equals("http"))
            {
                keepaliveTypeCmd.addValue("http", "http");
                if (current._keepaliveHttpPersistent)
                    keepaliveTypeCmd.addValue("non-persistent", "non-persistent");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
            if (!_keepaliveMtd.equals(current._keepaliveMtd))
            {
                CmdValues keepaliveMethodCmd = new CmdValues("method");

                if (!current._keepaliveMtd.equals(DEFAULT_METHOD))
                {
                    keepaliveMethodCmd.addValue("keepaliveMethod", current._keepaliveMtd);
                    keepaliveMethodCmd.setAction(3); // modify
                }
                else
                    keepaliveMethodCmd.setAction(2); // delete
                subCfg.addCmdValues(keepaliveMethodCmd);
            }

            if (_keepaliveHttpRsp != current._keepaliveHttpRsp)
            {
                CmdValues keepaliveHttpRspCmd = new CmdValues("http-rspcode");

                if (current._keepaliveHttpRsp != DEFAULT_HTTP_RSP_CODE)
                {
                    keepaliveHttpRspCmd.addValue("keepaliveHttpRsp", String.valueOf(current._keepaliveHttpRsp));
                    keepaliveHttpRspCmd.setAction(3); // modify
                }
		else
                    keepaliveHttpRspCmd.setAction(2); // delete
                subCfg.addCmdValues(keepaliveHttpRspCmd);
            }

            if (!_keepaliveUri.equals(current._keepaliveUri))
            {
                CmdValues keepaliveUriCmd = new CmdValues("uri");

                if (!current.getKeepaliveUri().equals(""))
                {
                    keepaliveUriCmd.addValue("keepaliveUri", current._keepaliveUri);
                    keepaliveUriCmd.setAction(3); // modify
                }
                else
                    keepaliveUriCmd.setAction(2); // delete
                subCfg.addCmdValues(keepaliveUriCmd);
            }

            if (!_keepaliveHash.equals(current._keepaliveHash))
            {
                CmdValues keepaliveHashCmd = new CmdValues("hash");

                if (current._keepaliveHash.length() != 0)
                {
                    keepaliveHashCmd.addValue("keepaliveHash", current._keepaliveHash);
                    keepaliveHashCmd.setAction(3); // modify
                }
                else
                    keepaliveHashCmd.setAction(2); // delete
                subCfg.addCmdValues(keepaliveHashCmd);
            }
        }
        else if (current._keepaliveType.equals("tcp"))
        {
            if (!_keepaliveType.equals("tcp"))
            {
                keepaliveTypeCmd.addValue("tcp", "tcp");
                keepaliveTypeCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveTypeCmd);
            }
	    if (!_keepaliveTcpClose.equals(current._keepaliveTcpClose))
        {
            CmdValues keepaliveTcpCloseCmd = new CmdValues("tcp-close");
            keepaliveTcpCloseCmd.addValue("keepaliveTcpClose", current._keepaliveTcpClose);
            keepaliveTcpCloseCmd.setAction(3); // modify
            subCfg.addCmdValues(keepaliveTcpCloseCmd);
        }
        }
        else if (current._keepaliveType.equals("ftp"))
        {
            boolean isChange = false;

		    keepaliveTypeCmd.addValue("ftp", "ftp");

		    // The ftp command is added only when the record name changed to a non-empty value, so
		    // a switch of type to ftp with unchanged records sends no type sub-command.
		    if (!_keepaliveFtpRecords.equals(current._keepaliveFtpRecords) && current._keepaliveFtpRecords.length() != 0)
            {
                isChange = true;
                keepaliveTypeCmd.addValue("keepaliveFtpRecords", current._keepaliveFtpRecords);
            }
	        keepaliveTypeCmd.setAction(3); // modify
                if (isChange) subCfg.addCmdValues(keepaliveTypeCmd);
		}
        else if (current._keepaliveType.equals("script"))
        {
            boolean isChange = false;

                if (!_keepaliveScriptName.equals(current._keepaliveScriptName) ||
                    !_keepaliveScriptArgument.equals(current._keepaliveScriptArgument) ||
                    _keepaliveScriptParsing != current._keepaliveScriptParsing)
                {
                    isChange = true;
                    keepaliveTypeCmd.addValue("script", "script");
                    keepaliveTypeCmd.addValue("keepaliveScriptName", current._keepaliveScriptName);
                    if (current._keepaliveScriptArgument != null &&
                        current._keepaliveScriptArgument.length() != 0)
                        keepaliveTypeCmd.addValue("keepaliveScriptArguments", current._keepaliveScriptArgument);
                    if (current._keepaliveScriptParsing)
                        keepaliveTypeCmd.addValue("use-output", "use-output");
                    keepaliveTypeCmd.setAction(3); // modify
                }
                if (isChange) subCfg.addCmdValues(keepaliveTypeCmd);
        }

        // A change of admin state sends active or suspend, taken from current; when both sides
        // match, nothing is sent.
        if (!_keepaliveAdminState.equals(current._keepaliveAdminState))
        {
            if (current._keepaliveAdminState.equals(KeepaliveState.active))
            {
                CmdValues keepaliveStateCmd = new CmdValues("active"); 
                keepaliveStateCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveStateCmd);
            }
            else
            {
                CmdValues keepaliveStateCmd = new CmdValues("suspend"); 
                keepaliveStateCmd.setAction(3); // modify
                subCfg.addCmdValues(keepaliveStateCmd);
            }
        }

        // When no sub-command was produced, the name and modify action set at the top are
        // discarded and null is returned instead.
        if (subCfg.numCmds() > 0)
        {
            keepaliveCmd.setModeCmdsValues(subCfg);
            return keepaliveCmd;
        }
        else
            return null;
    }
}
