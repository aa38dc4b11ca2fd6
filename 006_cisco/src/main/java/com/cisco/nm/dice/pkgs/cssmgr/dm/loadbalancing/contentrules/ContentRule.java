/*
 * Holds the configuration of one content rule: its VIP address and range, protocol and port,
 * application type, balancing options, URL, EQL and URQL match settings, HTTP header field group,
 * sorry services, service names, redundancy index and operation status. Each setter validates its
 * input and cross-checks other fields. Some setters also consult the circuits, service, boot and
 * source-group controllers reached through an OwnerRulesController or ServiceController. Several
 * checks read fields set by other setters, so order matters: set the VIP address before its range,
 * and set services and match parameters before calling setStatus(true). setStatus(true) re-runs
 * setHeaderFieldGroup under active status, and getConfigPreview renders the stored values as an
 * HTML summary.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.util.IPAddress;

import java.io.Serializable;
import java.util.Vector;

public class ContentRule
    implements Serializable
{
    /**
     * Public bounds that mirror the literal ranges the setters enforce: port 0 to 65535, flow
     * timeout multiplier 0 to 65534, VIP range 1 to 65535 and redundant index 0 to 32767. The
     * setters compare against literals rather than these fields, so changing a field here does not
     * change validation.
     */
    public static int PORT_MIN = 0;
    public static int PORT_MAX = 65535;
    public static int FLOW_TO_MIN = 0;
    public static int FLOW_TO_MAX = 65534;
    public static int VIP_RANGE_MIN = 1;
    public static int VIP_RANGE_MAX = 65535;
    public static int RINDEX_MIN = 0;
    public static int RINDEX_MAX = 32767;

    protected String _ownerName;
    protected String _name = "";

    protected String _vipAddress = "0.0.0.0";

    /**
     * The VIP range is kept as a count between 1 and 65535. It is compared against each service's
     * IP range when services and sorry services are added.
     */
    protected int _vipCount = 1;

    protected Protocol _protocol = Protocol.any;
    /**
     * Port 0 means any port. A rule with the default VIP, port 0 and protocol any has nothing to
     * match on, and while active it refuses activation, new services and a header field group.
     */
    protected int _port = 0;
 
    protected String _primarySorryServer = "";
    protected String _secondarySorryServer = "";
    /**
     * Stays null until setFailoverType is called; getFailoverType reports null as an empty string.
     */
    protected FailoverType _failoverType;
 
    protected ApplicationType _applicationType = ApplicationType.http;
    protected BalanceMethods _loadBalance = BalanceMethods.roundrobin;
    protected boolean _persistence = true;
    protected boolean _byPassParam = false;

    protected String _redirectURL = "";
    
    protected String _URL = "";
    protected String _URLPath = "";
    protected String _EQL = ""; //EQL
    protected String _HTTPHeaderFieldGroup = ""; //HTTP Header Field group name.
    protected String _URQL = ""; 

    /**
     * Held as an Integer; getFlowTimeoutMultpiler maps a null value to 0.
     */
    protected Integer _flowTimeoutMultiplier = new Integer(0);
    /**
     * A value of 0 means no redundancy index. A non-zero value makes setStatus(true) require a
     * redundant VIP from the circuits controller.
     */
    protected Integer _redundantIndex = new Integer(0);

    /**
     * New rules start suspended, so the active-only checks in setHeaderFieldGroup and addService
     * do not apply while the rule is being built.
     */
    protected OperationStatus _status = OperationStatus.suspended;

    protected AdvanceBalance _advLoadBalance = new AdvanceBalance(0);

    /**
     * Holds service names as Strings in insertion order, capped at 64 by addService. Duplicates
     * are not rejected.
     */
    protected Vector _cntServices = new Vector();

    /**
     * Only stored and read by this class through suspendAndModify and isSuspendAndModifyEnabled.
     */
    protected boolean _suspendAndModify;

    public ContentRule()
    {
    }

    public ContentRule( String name )
        throws DiceException
    {
        // The name goes through Util.validateField with the label "content rule" and the value 31.
        // It is stored only if that call returns without throwing.
        Util.validateField( name, "content rule", 31 );
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public void setName( String name )
        throws DiceException
    {
        // Uses the same check as the constructor, so a failing name leaves the current _name
        // unchanged.
        Util.validateField( name, "content rule", 31 );
        _name = name;
    }


    public void setVIPAddress(String vipAddress, OwnerRulesController dm ) 
		throws DiceException
    {
        if ( vipAddress != null && vipAddress.trim().equals("0.0.0.0") )
        {
            _vipAddress = "0.0.0.0";
    		return;
    	}

		if ( vipAddress == null )
		{
			throw new DiceException("You must specify a valid VIP address in the format A.B.C.D.");
		}

		
		if( ! IPAddress.isLegalIPAddress(vipAddress)  )
		{
			throw new DiceException("Invalid VIP address. \nSpecify a legal IP address.");
		}

		if( ! (new IPAddress(vipAddress)).isClassAorBorC() )
		{
			throw new DiceException("Invalid VIP address. \nYou must specify a valid Class A or Class B or Class C IP address.");
		}

		if( (new IPAddress(vipAddress)).isLoopbackAddr() )
		{
			throw new DiceException("Invalid VIP address. \nYou cannot configure Loopback address as VIP address. Specify a valid VIP address.");
		}

		// With a null dm, only the syntactic checks above are applied. A non-null dm must carry
		// non-null circuit, boot and service controllers, because each one is dereferenced.
		if (dm != null)
		{
			SourceGroupController sdm = dm._groupController;
			CircuitsController cktCtrl = dm._cktController;
			BootController bootCtrl = dm._bootController;
			ServiceController svcCtrl = dm._svcController;

			
			// Rejects an address already assigned to a local IP interface, as reported by the
			// circuits controller.
			if( ! vipAddress.equals("0.0.0.0") && cktCtrl.getIPInterface( vipAddress ) != null )
			{
				throw new DiceException("Invalid VIP address. \nA valid VIP Address should not conflict with local IP Interface or service.");
			}

			if( ! vipAddress.equals("0.0.0.0") && svcCtrl.isIPUsed( new IPAddress( vipAddress )) )
			{
				throw new DiceException("Invalid VIP address. \nA valid VIP Address should not conflict with local IP Interface or service.");
			}

			// Compares against the active boot record's IP address, which is the ethernet
			// management address named in the message. A null address there skips this check.
			if( ! vipAddress.equals("0.0.0.0") && 
			( bootCtrl.getActiveBoot().getIPAddress() != null &&
			  bootCtrl.getActiveBoot().getIPAddress().equals(vipAddress)
			) )
			{
				throw new DiceException("Invalid VIP address. \nA valid VIP address should not conflict with ethernet "+
										"management address.");
			}
		}


        _vipAddress = vipAddress;
    }

    /**
     * Rejects null itself and then validates the address's text form through the String overload.
     */
    public void setVIPAddress(IPAddress vipAddress, OwnerRulesController dm ) throws DiceException
    {
		if (vipAddress == null)
		{
			throw new DiceException("You must specify a valid VIP address in the format A.B.C.D.");
		}
    	this.setVIPAddress(vipAddress.toString(), dm );
    }

    /**
     * Validates the address as the String overload does and stores it. The range is then checked
     * against that stored address. A null range is rejected, and the default address accepts only
     * 1. For any other address the range must not overlap a service or an active source group, and
     * it must pass setVIPRange(int). With the default address and range 1, _vipCount is left as it
     * was.
     */
    public void setVIPAddressAndRange(IPAddress vipAddress, Integer range,  OwnerRulesController dm ) 
    	throws DiceException
    {
		if (vipAddress == null)
		{
			throw new DiceException("You must specify a valid VIP address in the format A.B.C.D.");
		}

        if ( vipAddress != null && vipAddress.equals("0.0.0.0") )
        {
            _vipAddress = "0.0.0.0";
    	}
    	else
    	{
			if( ! IPAddress.isLegalIPAddress(vipAddress.toString())  )
			{
				throw new DiceException("Invalid VIP address. \nSpecify a legal IP address.");
			}

			if( ! (new IPAddress(vipAddress.toString())).isClassAorBorC() )
			{
				throw new DiceException("Invalid VIP address. " +
										"\nYou must specify a valid Class A or Class B or Class C IP address.");
			}

			if( (new IPAddress(vipAddress.toString())).isLoopbackAddr() )
			{
				throw new DiceException("Invalid VIP address. \n" +
									"You cannot configure Loopback address as VIP address. " +
									"Specify a valid VIP address.");
			}
    	}



		if (dm != null)
		{
			SourceGroupController sdm = dm._groupController;
			CircuitsController cktCtrl = dm._cktController;
			BootController bootCtrl = dm._bootController;
			ServiceController svcCtrl = dm._svcController;


			if(!vipAddress.equals("0.0.0.0") && cktCtrl.getIPInterface( vipAddress.toString() ) != null )
			{
				throw new DiceException("Invalid VIP address. \n" +
								"A valid VIP Address should not conflict with local IP Interface or service.");
			}

			if(!vipAddress.equals("0.0.0.0") && svcCtrl.isIPUsed( new IPAddress( vipAddress.toString())) )
			{
				throw new DiceException("Invalid VIP address. \n" +
								"A valid VIP Address should not conflict with local IP Interface or service.");
			}



			if( ! vipAddress.equals("0.0.0.0") && 
			( bootCtrl.getActiveBoot().getIPAddress() != null &&
			  bootCtrl.getActiveBoot().getIPAddress().equals(vipAddress)
			) )
			{
				throw new DiceException(
					"Invalid VIP address. \n" +
					"A valid VIP address should not conflict " +
					"with ethernet management address."
				);
			}


		}

        // The address is stored here, ahead of the range checks below, because those checks and
        // setVIPRange(int) read _vipAddress.
        _vipAddress = vipAddress.toString();



        if ( range == null )
        {
        	throw new DiceException("Invalid VIP range. \n" +
        							"A valid VIP range is a number from 1 to 65535.");
        }
  		


        if ( _vipAddress != null && _vipAddress.equals("0.0.0.0") && range.intValue() != 1 )
        {
			throw new DiceException("Invalid VIP range. \n" +
									"A valid VIP range for default VIP address is 1.");
        }

        // For a non-default address, the overlap checks run only when dm is non-null, as in the
        // block above.
        if ( _vipAddress != null && ! _vipAddress.equals("0.0.0.0") )
        {
			if( dm != null && ! _vipAddress.equals("0.0.0.0") && 
			dm._svcController.isIPRangeOverlaps( new IPAddress( _vipAddress ) , range.intValue() ) )
			{
				throw new DiceException("Invalid VIP address. \n" +
								"A valid VIP Address should not conflict with local IP Interface or service.");
			}

			// The {0} and {1} placeholders in this message are filled with the stored address and
			// the range passed to DiceException.
			if( dm != null && dm._groupController.isAnyActGroupOverlapsWithVIP( vipAddress, range ) )
			{
				throw new DiceException("Cannot configure VIP address. \n" +
						"The VIP address {0} with range {1} conflicts with an active source " +
						"group. You must deliver and then perform this operation if the conflicting "+
						"source group is modified.",
						_vipAddress, range.intValue()+"");
			}


        	// Applies the 1 to 65535 bound and the Util.validateIPAddressAndRange check against
        	// the address stored above.
        	this.setVIPRange( range.intValue() );
        }

    }


    public Protocol getProtocol()
    {
        return _protocol;
    }

    /**
     * Null is rejected, so _protocol always holds one of the Protocol values.
     */
    public void setProtocol( Protocol protocol )
        throws DiceException
    {
		if (protocol == null)
        {
			throw new DiceException("Invalid protocol.\nSpecify a valid protocol (ANY, TCP, UDP).");
		}
        _protocol = protocol;
    }


    public int getPort()
    {
        return _port;
    }

    /**
     * Null is rejected before the bounds check. The value is auto-unboxed into the int field.
     */
    public void setPort( Integer port )
        throws DiceException
    {
		if (port == null)
		{
			throw new DiceException("You must specify a valid port number. "+
			"A valid port value is a number from 0 to 65535, "+
			"where 0 is the default value.");
		}

        if ( port.intValue() < 0 || port.intValue() > 65535 )
            throw new DiceException("Invalid port number.\n"+
									"A valid port value is a number from 0 to 65535.");

        _port = port;
    }


    public void setPort( int port )
        throws DiceException
    {
        if ( port < 0 || port > 65535 )
            throw new DiceException("Invalid port number.\n"+
									"A valid port value is a number from 0 to 65535.");

        _port = port;
    }

    /**
     * A null value or the trimmed text "ANY" becomes port 0. Text is parsed untrimmed, so " 80"
     * fails to parse and is reported as an invalid port. The parsed number then goes through the
     * int overload for the 0 to 65535 check, so "70000" parses but is rejected there.
     */
    public void setPort( String portStr )
        throws DiceException
    {
        if ( portStr == null || portStr.trim().equals("ANY"))
			portStr = "0";
			
		int port = 0;

        try
        {
        	port = Integer.parseInt( portStr );
        } 
        catch( Exception e )
        {
			throw new DiceException("Invalid port number.\n"+
									"A valid port value is a number from 0 to 65535.");
        }
        setPort( port );
    }


    public int getVIPRange()
    {
    	return _vipCount;
    }

    /**
     * Returns the same text as getVipRange.
     */
    public String getVIPRangeStr()
    {
    	return _vipCount + "";
    }


    /**
     * With the default address, only "1" is accepted, and nothing is stored because _vipCount
     * already defaults to 1. For any other address the parsed value is passed to setVIPRange(int),
     * which does the bounds check. Set the address first, because the outcome depends on it.
     */
    public void setVIPRange( String vipRange ) 
        throws DiceException
    {
        if ( vipRange == null )
        {
        	throw new DiceException("Invalid VIP range. \n" +
        							"A valid VIP range is a number from 1 to 65535.");

        }

        int range = Integer.parseInt( vipRange );

        if ( _vipAddress != null && _vipAddress.equals("0.0.0.0") && range != 1 )
        {
			throw new DiceException("Invalid VIP range. \n" +
									"A valid VIP range for default VIP address is 1.");
        }

        if ( _vipAddress != null && ! _vipAddress.equals("0.0.0.0") )
        {
        	this.setVIPRange( range );
        }
    }



    /**
     * Same flow as the String overload: null is rejected, the default address requires 1, and any
     * other address delegates to setVIPRange(int).
     */
    public void setVIPRange( Integer vipRange ) 
        throws DiceException
    {

        if ( vipRange == null )
        {
        	throw new DiceException("Invalid VIP range. \n" +
        							"A valid VIP range is a number from 1 to 65535.");

        }

        if ( _vipAddress != null && _vipAddress.equals("0.0.0.0") && vipRange.intValue() != 1 )
        {
			throw new DiceException("Invalid VIP range. \n" +
									"A valid VIP range for default VIP address is 1.");
        }

        if ( _vipAddress != null && ! _vipAddress.equals("0.0.0.0") )
        {
        	this.setVIPRange( vipRange.intValue() );
        }
    }


    /**
     * Checks the bounds and then passes the current _vipAddress and the range to
     * Util.validateIPAddressAndRange. For example, 65536 fails the first check. If either check
     * throws, _vipCount keeps its old value.
     */
    public void setVIPRange( int vipRange ) 
        throws DiceException
    {
        if ( vipRange < 1 || vipRange > 65535 )
        {
        	throw new DiceException("Invalid VIP range. \n" +
        							"A valid VIP range is a number from 1 to 65535.");

        }

        Util.validateIPAddressAndRange( new IPAddress( _vipAddress ), new Integer( vipRange ) );

        _vipCount = vipRange;
    }

    /**
     * Returns 0 when the field is null, so callers always receive an int.
     */
    public int getFlowTimeoutMultpiler()
    {
    	if ( _flowTimeoutMultiplier == null )
    	{
    		return 0;
    	}
        return _flowTimeoutMultiplier.intValue();
    }

    /**
     * Accepts 0 to 65534; for example, 65535 is rejected.
     */
    public void setFlowTimeoutMultipiler( int timeout  ) throws DiceException
    {

        if ( timeout < 0 || timeout > 65534 )
        {
			throw new DiceException("Invalid flow timeout multiplier.\n" +
									"A valid flow timeout multiplier value is a number from 0 to 65534.");
        }

        _flowTimeoutMultiplier = new Integer( timeout );

    }


    /**
     * Null is rejected with the same message as an out-of-range value.
     */
    public void setFlowTimeoutMultipiler( Integer timeout  ) throws DiceException
    {
        if ( timeout == null )
        {
			throw new DiceException("Invalid flow timeout multiplier.\n" +
									"A valid flow timeout multiplier value is a number from 0 to 65534.");
        }

        if ( timeout.intValue() < 0 || timeout.intValue() > 65534 )
        {
			throw new DiceException("Invalid flow timeout multiplier.\n" +
									"A valid flow timeout multiplier value is a number from 0 to 65534.");
        }

        _flowTimeoutMultiplier = timeout;

    }

    /**
     * Parses the text and defers to the int overload. Only a NumberFormatException is translated
     * here. A range failure such as "65535" parses, and the int overload's DiceException passes
     * through with the same wording.
     */
    public void setFlowTimeoutMultipiler( String timeout  ) throws DiceException
    {
        if ( timeout == null )
        {
			throw new DiceException("Invalid flow timeout multiplier.\n" +
									"A valid flow timeout multiplier value is a number from 0 to 65534.");
        }

        try
        {
        	setFlowTimeoutMultipiler(Integer.parseInt( timeout ));
        }
        catch(NumberFormatException ne)
        {
			throw new DiceException("Invalid flow timeout multiplier.\n" +
									"A valid flow timeout multiplier value is a number from 0 to 65534.");
        }

    }


    /**
     * Bypass needs the default VIP and an empty service list. SSL needs an empty header field
     * group, mirroring the SSL check in setHeaderFieldGroup. Any other value, null included, is
     * stored without checks, which is why readers such as addService test _applicationType for
     * null.
     */
    public void setApplicationType( ApplicationType appType )
        throws DiceException
    {
		if (appType == ApplicationType.bypass)
		{
			if ( ! _vipAddress.equals("0.0.0.0") )
			{
				throw new DiceException("Cannot configure application type Bypass. \n" +
										"Content rule should have default VIP address to set " +
										"application type to bypass.");
			}

			if ( _cntServices.size() > 0 )
			{
				throw new DiceException("Cannot configure application type bypass when content services are configured.");
			}

		}
		else if( appType == ApplicationType.ssl && _HTTPHeaderFieldGroup != null 
			&& !_HTTPHeaderFieldGroup.equals("") )
		{
			throw new DiceException("Cannot configure application type SSL. "+
				"You must remove HTTP Header Field Group before configuring application type SSL.");
		}
        _applicationType = appType;
    }

    public ApplicationType getApplicationType()
    {
        return _applicationType;
    }

    /**
     * Returns an empty string when no method is set; setBalancemethod rejects null, so the
     * roundrobin default otherwise stays in place.
     */
    public String getLoadBalanceMethod()
    {
    	if ( _loadBalance == null )
    	{
    		return "";
    	}
        return _loadBalance.getDescr();
    }

    public BalanceMethods getLBMethod()
    {
        return _loadBalance;
    }

    public void setBalancemethod( BalanceMethods lb )
    	throws DiceException
    {
    	if ( lb == null )
    	{
    		throw new DiceException("Invalid load balancing method.\n" +
    								"Specify a valid load balancing method.");
    	}

        _loadBalance = lb;
    }

    public boolean isByPassParam()
    {
        return _byPassParam;
    }

    public void setByPassParam( boolean passParam )
    {
        _byPassParam = passParam;
    }

    public boolean isPersistence()
    {
        return _persistence;
    }

    public void setPersistence( boolean _persistence )
    {
        this._persistence = _persistence;
    }

    /**
     * Returns the enum's toString text, or an empty string while no failover type is set.
     */
    public String getFailoverType()
    {
    	if ( _failoverType == null )
    	{
    		return "";
    	}
        return _failoverType.toString();
    }

    public void setFailoverType( FailoverType failoverType )
    {
        _failoverType = failoverType;
    }


    public String getHeaderFieldGroup()
    {
        return _HTTPHeaderFieldGroup;
    }

    /**
     * A null or blank value clears the group without any checks. The first four checks apply only
     * while the rule is active: a VIP must be set, a protocol or port must be set, at least one
     * service must exist, and an L5 parameter must be set. setStatus(true) relies on this by
     * calling here with the current group after marking the rule active. The SSL check applies in
     * every status.
     */
    public void setHeaderFieldGroup( String headerFieldGroup )
		throws DiceException
    {
        if(headerFieldGroup == null ||  headerFieldGroup.trim().length() == 0)
        {
        	_HTTPHeaderFieldGroup = "";
        	return;
        }

		if ( _vipAddress.equals("0.0.0.0") && _status == OperationStatus.active)
		{
			throw new DiceException("Cannot configure HTTP header field group for this rule. "+
			"Specify a valid VIP address before configuring HTTP header field group.");
		}


		if ( _vipAddress.equals("0.0.0.0") && 
		( _port == 0 && _protocol == Protocol.any) 
		&& _status == OperationStatus.active)
		{
			throw new DiceException("Cannot configure HTTP Header Field Group. \n" +
					"The rule should have a valid protocol/port.");
		}


		if ( _cntServices.size() <= 0 && _status == OperationStatus.active)
		{
			throw new DiceException( "Cannot configure HTTP header field group. \n " +
									"Content rule should have atleast one content service to "+ 
									"configure HTTP header field group.");
		}


		// Requires a URL, EQL or URQL once the rule is active, as decided by isNonL5Rule.
		if ( isNonL5Rule() && _status == OperationStatus.active )
		{
			throw new DiceException( "Cannot activate this rule {0}. \n" +
									"Along with HTTP header field group you must configure L5 parameters to activate the rule.");
		}

		if ( _applicationType == ApplicationType.ssl )
		{
			throw new DiceException( "Cannot configure HTTP Header Field Group. \n" +
						"You cannot configure HTTP Header Field Group when application type SSL is configured.");
		}

        _HTTPHeaderFieldGroup = headerFieldGroup;
    }



    /**
     * A field counts as set only when it is non-null and non-blank after trimming. The rule is L5
     * when any one of URL, EQL or URQL is set; the URL path alone does not count. For example, an
     * EQL of "x" with no URL gives false, while all three empty gives true.
     */
    public boolean isNonL5Rule()
    {
    	if ( _URL != null && !_URL.trim().equals("") 
    		||  _EQL != null && !_EQL.trim().equals("")  
    		||  _URQL != null && !_URQL.trim().equals("") )
    	{
    		return false;
    	}
    	return true;

    }


    public String getPrimarySorryServer()
    {
        return _primarySorryServer;
    }

    public String getSecondarySorryServer()
    {
        return _secondarySorryServer;
    }


    /**
     * Returns the stored AdvanceBalance reference itself, so changes the caller makes to it affect
     * this rule.
     */
    public AdvanceBalance geAdvanceLoadBalance()
    {
        return _advLoadBalance;
    }

    public String getVIPAddress()
    {
        return _vipAddress;
    }

    /**
     * Text form of _vipCount, identical to getVIPRangeStr.
     */
    public String getVipRange()
    {
        return _vipCount+"";
    }



    /**
     * Checks run in order: the 64-service cap, no services for bypass, and no services on an
     * active rule with nothing to match on. A duplicate name is appended again, and the name is
     * stored as a new String copy.
     */
    public void addService( String svcName )
    	throws DiceException
    {
		int size = _cntServices.size();

		if ( size >= 64)
		{
			throw new DiceException("Cannot add service. You cannot add more than 64 content services to a content rule.");
		}

        if ( _applicationType != null && _applicationType == ApplicationType.bypass )
        {
			throw new DiceException("Cannot add service to the content rule. \n"+
				"A content rule with application type Bypass cannot have services configured.");
        }


        if ( _vipAddress.equals("0.0.0.0") && 
		( _port == 0 && _protocol == Protocol.any) 
		&& _status == OperationStatus.active)
		{
			throw new DiceException("Cannot add service to content rule. \n" +
					"Service cannot be added to a rule when default VIP is configured.");
		}
        _cntServices.addElement( new String( svcName ));
    }

    /**
     * Extends the checks of the one-argument overload with service properties read through
     * svcCntrl. Each name passed in and the first stored name must resolve to a service, because
     * getService results are dereferenced without null checks. The checks cover the bypass hosttag
     * limits, the IP range and port range mappings, and redirect services on active non-L5 rules.
     */
    public void addService( String svcName, ServiceController svcCntrl  )
    	throws DiceException
    {
		int size = _cntServices.size();

		if ( size >= 64)
		{
			throw new DiceException("Cannot add service. You cannot add more than 64 content services to a content rule.");
		}



		// Bypass hosttag allows only one service per rule. If the single existing service has it,
		// nothing more may be added; the next check refuses a hosttag service as the second or
		// later entry.
		if(size == 1)
		{
			if( svcCntrl.getService( _cntServices.elementAt( 0 ).toString() ).isSvcBypassHostTag() )
			{
				throw new DiceException("Cannot add service {0}. You cannot add more than one service on a content rule with Bypass Hosttag enabled.",
					svcName);
			}
		}

		
		if( size >= 1 &&  svcCntrl.getService( svcName ).isSvcBypassHostTag() )
		{
			throw new DiceException("Cannot add service {0}. You cannot add more than one service on a content rule "+
				"with Bypass Hosttag enabled.", svcName);
		}


        if ( _vipCount > svcCntrl.getService( svcName).getSvcIpRange() && ! svcCntrl.getService( svcName).getSvcIp().equals("0.0.0.0")
        && svcCntrl.getService( svcName).getSvcIpRange() > 1)
        {
			throw new DiceException("Cannot add service {0}. \n" +
					"Invalid mapping of content rule IP address range to service IP address range.", svcName);
        }

        // Only the first stored service's port range is compared. When it is not 1, every new
        // service must have the same port range. For example, a first range of 8 accepts 8 and
        // rejects 1 or 4; a first range of 1 accepts anything.
        if ( size > 0 && svcCntrl.getService( _cntServices.elementAt(0).toString() ).getSvcPortRange() != 1 )
        {
        	if (svcCntrl.getService( _cntServices.elementAt(0).toString() ).getSvcPortRange() != 
        	svcCntrl.getService( svcName ).getSvcPortRange() )
        	{  
				throw new DiceException("Cannot add service {0}. \nInvalid mapping of rule to service port ranges.", 
				svcName);
        	}

        }

        if ( _applicationType != null && _applicationType == ApplicationType.bypass )
        {
			throw new DiceException("Cannot add service to the content rule. \n"+
				"A content rule with application type Bypass cannot have services configured.");
        }


        // An active rule without URL, EQL or URQL cannot take a redirect service. A suspended rule
        // can, and the check is not repeated when match parameters change later.
        if ( _status == OperationStatus.active && this.isNonL5Rule() &&
        ( svcCntrl.getService( svcName ).getSvcType() == SvcType.redirect  )
        )
        {
			throw new DiceException("Cannot add service {0}. \nRedirect services cannot be used with non L5 rule.", 
									svcName );
		}

        if ( _vipAddress.equals("0.0.0.0") && 
		( _port == 0 && _protocol == Protocol.any) 
		&& _status == OperationStatus.active)
		{
			throw new DiceException("Cannot add service to content rule. \n" +
					"Service cannot be added to a rule when default VIP is configured.");
		}


 

        _cntServices.addElement( new String( svcName ));
    }

    /**
     * An active rule with exactly one service refuses every removal, whether or not svcName is
     * that service. Otherwise the first entry equal to svcName is removed; a name not present is
     * ignored without error.
     */
    public void removeService( String svcName )
    	throws DiceException
    {
        int size = _cntServices.size();
        if ( _status == OperationStatus.active && size == 1 )
        {
			throw new DiceException("Cannot remove this service from the content rule. \n" +
									"An active content rule should have atleast one service.");
        }

        String str = "";

        for ( int i=0; i< size; i++ )
        {
            str = _cntServices.elementAt(i).toString();
            if( str.equals( svcName ) )
            {
                _cntServices.remove( i );
                break;
            }
        }
    }

    /**
     * Identical to removeService(String), except that a false throwError lets an active rule lose
     * its last service.
     */
    public void removeService( String svcName, boolean throwError )
    	throws DiceException
    {
        int size = _cntServices.size();
        if ( _status == OperationStatus.active && size == 1 && throwError )
        {
			throw new DiceException("Cannot remove this service from the content rule. \n" +
									"An active content rule should have atleast one service.");
        }

        String str = "";

        for ( int i=0; i< size; i++ )
        {
            str = _cntServices.elementAt(i).toString();
            if( str.equals( svcName ) )
            {
                _cntServices.remove( i );
                break;
            }
        }
    }



    /**
     * Empties the list without the status check, so an active rule can be left with no services.
     */
    public void removeAllService(  )
    {
        _cntServices.clear();
    }


    /**
     * Returns null rather than an empty array when no services are stored, so callers must check
     * for null before iterating.
     */
    public String[] getContentServices( )
    {
        int size = _cntServices.size();
        if ( size == 0 )
            return null;

        String[] services = new String[ size ];

        for ( int i=0; i<size; i++)
        {
            services[i] = _cntServices.elementAt(i).toString();
        }
        return services;
    }

    /**
     * A null or blank name clears the primary sorry service. Any other name is stored without
     * comparing its range with the rule's.
     */
    public void setPrimarySorryService( String name ) throws DiceException
    {
        if(name == null || name.trim().length() == 0)
        {
        	_primarySorryServer = "";
        	return;
        }
        _primarySorryServer = name;
    }

    /**
     * Rejects a service whose IP range is smaller than the rule's VIP range. Unlike addService
     * there is no exemption for a default service IP or a range of 1: a rule range of 2 with a
     * service range of 1 is refused here, though addService would accept it.
     */
    public void setPrimarySorryService( String name, ServiceController svcCntrl  ) throws DiceException
    {

      if(name == null || name.trim().length() == 0)
      {
        	_primarySorryServer = "";
      	return;
      }

        if ( _vipCount > svcCntrl.getService( name).getSvcIpRange() )
        {
			throw new DiceException("Cannot configure primary sorry service. \n" +
									"Mapping of content rule IP address range to service IP address range is invalid.");
        }
     	_primarySorryServer = name;

    }


    /**
     * Applies the same blank handling and range comparison as the two-argument
     * setPrimarySorryService.
     */
    public void setSecondarySorryService( String name, ServiceController svcCntrl  ) throws DiceException
    {
    	
      if( name == null || name.trim().length() == 0 )
      {
        	_secondarySorryServer = "";
      	return;
      }
        if ( _vipCount > svcCntrl.getService( name).getSvcIpRange() )
        {
			throw new DiceException("Cannot configure secondary sorry service. \n" +
									"Mapping of content rule IP address range to service IP address range is invalid.");
        }

        _secondarySorryServer = name;

    }

    /**
     * Stores any non-blank name unchecked; null or blank clears it.
     */
    public void setSecondarySorryService( String name ) throws DiceException
    {

      if(name == null || name.trim().length() == 0)
      {
        	_secondarySorryServer = "";
        	return;
        }
        _secondarySorryServer = name;

    }




    /**
     * Replaces the object directly with no status check; a null stored here makes getConfigPreview
     * fail.
     */
    public void setAdvanceBalance( AdvanceBalance advBal )
    {
        _advLoadBalance = advBal;
    }

    /**
     * The new value is compared with the current one by AdvanceBalance.equals on a freshly built
     * object. Setting the same value is always allowed, and a change is refused only when the rule
     * is active and strict is true. A new AdvanceBalance always replaces the old one.
     */
    public void setAdvanceBalance( int advBal, boolean strict ) throws DiceException
    {
    	//In strict mode the method of an active rule cannot be changed.
		if ( _advLoadBalance != null )
    	{
    		if( ! _advLoadBalance.equals( new AdvanceBalance(  advBal ) ) )
    		{
    			if ( _status == OperationStatus.active && strict )
    			{
    				throw new DiceException("You cannot change advanced load balancing method on an active rule.");
    			}
    		}
    	}


        _advLoadBalance = new AdvanceBalance( advBal );
    }

    /**
     * Non-strict form, so even an active rule may change its advanced balancing method.
     */
    public void setAdvanceBalance( int advBal ) throws DiceException
    {
    	this.setAdvanceBalance( advBal, false );
    }

    public String geteql()
    {
    	return _EQL;
    }

    /**
     * Stores the EQL name alone; the URL path is untouched. Use setEql with three arguments to set
     * both together.
     */
    public void seteql(String _eql) throws DiceException
    {

		if (_URLPath == null && _eql != null)
		{
			throw new DiceException("You must specify a valid URL path.");
		}
    	this._EQL = _eql;
    }

    public String getURL()
    {
    	return _URL;
    }

    public void setURL(String _url) throws DiceException
    {

		if (_url == null || _url.trim().length() == 0)
		{
			_URL = "";
			return;
		}

		if (_url.length() < 1 || _url.length() > 252)
		{
			throw new DiceException("Invalid Uniform Resource Locator(URL), "+
						"URL length cannot exceed 252 characters.");
		}

		Util.validateStr(_url, "URL");

		if (_url.startsWith("/") == false)
		{
			throw new DiceException("Invalid URL. \n"+
									"A valid URL must start with " +
									"'/' or '//' and can have only one " +
									"wildcard(*).");
		}

		if (_url.startsWith("///") == true)
		{
			throw new DiceException("Invalid URL. \n"+
									"A valid URL must start with " +
									"'/' or '//' and can have only one " +
									"wildcard(*).");
		}
		if (_url.indexOf("*") != -1 && 
			_url.substring(_url.indexOf("*") + 1).indexOf("*") != -1)
		{
			throw new DiceException("Invalid URL. \n"+
									"A valid URL must start with '/'.");
		}

		// Applies the same single-occurrence rule to ".", so "/a.b.gif" is rejected.
		if (_url.indexOf(".") != -1 && 
			_url.substring(_url.indexOf(".") + 1).indexOf(".") != -1)
		{
			throw new DiceException("Invalid URL. \n"+
									"A valid URL must start with '/'.");
		}

		if (_url.indexOf("*") != -1 && 
			_url.indexOf(".") != -1 )
		{
			if(_url.indexOf("*.") == -1)
			{
				throw new DiceException("Invalid URL. \n"+
										"A valid URL must start with "+
										"'/' or '//' and can have only one "+
										"wildcard(*).");
			}

			if(_url.indexOf("/*.") == -1)
			{
				throw new DiceException("Invalid URL. \n"+
										"A valid URL must start with "+
										"'/' or '//' and can have only one "+
										"wildcard(*).");

			}

		}

		if (_url.indexOf(".") != -1 && 
			_url.substring(_url.indexOf(".") + 1).length() > 7 )
		{
			throw new DiceException("Invalid URL. \n"+
									"A valid URL must start with '/'.");
		}


    	this._URL = _url;
    }

    public String getURLPath()
    {
    	return _URLPath;
    }

    public void setURLPath(String path) throws DiceException
    {
    	if (path == null)
    	{
    		_URLPath = "";
    		return;
    	}

		if (path.length() < 1 || path.length() > 252)
		{
			throw new DiceException("Invalid URL. \n"+
									"A valid URL must start with single '/'.");
		}
		Util.validateStr(path, "URL path");


		if (path.startsWith("/") == false)
		{
			throw new DiceException("Invalid URL. \n"+
									"A valid URL must start with single '/'.");
		}

		if (path.startsWith("///") == true)
		{
			throw new DiceException("Invalid URL. \n"+
									"A valid URL must start with single '/'.");
		}


		if (path.endsWith("/*") != true)
		{
			throw new DiceException("Invalid URL. \n"+
									"A valid URL must start with single '/'.");
		}

		this._URLPath = path;
    }

    public void setEql(String urlPath, String eql, boolean strict) throws DiceException
    {
		if( ( urlPath == null || urlPath.equals("") ) && ( eql == null || eql.equals("") ) )
		{
			_URLPath = "";
			_EQL = "";
			return;
		}

		if( ( urlPath == null || urlPath.equals("") ) && strict )
		{
			throw new DiceException("You must specify a valid URL path.");
		}

		if (urlPath.length() < 0 || urlPath.length() > 255 && strict  )
		{
			throw new DiceException("Invalid Uniform Resource Locator(URL) path. \n"+
									"A valid URL path cannot exceed 255 characters.");
		}

		if (urlPath.startsWith("//") != true && urlPath.startsWith("/") != true && strict)
		{
			throw new DiceException("You must specify a valid URL path.");
		}

		if (urlPath.startsWith("///") == true && strict)
		{
			throw new DiceException("You must specify a valid URL path.");
		}


		if ((urlPath.startsWith("/") == true || urlPath.startsWith("//") == true) 
		&& urlPath.endsWith("/*") != true && strict)
		{
			throw new DiceException("You must specify a valid URL path.");
		}

		if ( ( eql == null || eql.equals("") ) && strict )
		{
			throw new DiceException("Invalid Extension Qualifier List(EQL) name. \n"+
									"You must specify an EQL name.");
		}

		this._URLPath = urlPath;
		this._EQL = eql;

    }

   

    public void setEql(String urlPath, String eql) throws DiceException
    {

    	if(urlPath == null) 
    	{
			_URLPath = "";
			_EQL = "";
    	}
    }

    public String getURQL()
    {
    	return _URQL; 
    }

    /**
     * A null or empty URQL clears only _URQL. A URQL needs a non-default VIP and a range of 1.
     * Setting one clears the URL, URL path and EQL, while setURL and setEql leave an existing URQL
     * in place.
     */
    public void setURQL(String _urql) throws DiceException
    {
     	if( _urql == null || _urql.equals("") )
     	{
     		this._URQL = "";
     		return;
     	}
     	
     	if(_vipAddress.equals("0.0.0.0"))
     	{
			throw new DiceException("Cannot configure URQL. \n"+
									"The VIP address should not be at default(0.0.0.0) IP address.");
     	}

     	if(_vipCount > 1 )
     	{
			throw new DiceException("Cannot configure URQL. \n"+
									"The VIP address range should be at default(1).");
     	}

     	this._URLPath = "";
    	this._EQL = "";
    	this._URL = "";

    	this._URQL = _urql;
    }


    public String getRedirectURL()
    {
        return _redirectURL;
    }

    /**
     * Util.validateStr runs first, then text longer than 255 characters is rejected. A null value
     * skips the length check.
     */
    public void setRedirectURL( String rString )
        throws DiceException
    {
        Util.validateStr( rString, "redirect string" );
        if ( rString != null && (rString.length() < 0 || rString.length() > 255 ) )
        {
			throw new DiceException("Invalid redirect Uniform Resource Locator(URL). \n"+
									"A valid redirect URL cannot exceed 255 characters.");
        }

        _redirectURL = rString;
    }

    public OperationStatus getStatus()
    {
        return _status;
    }

    /**
     * Relies on _status being non-null, which holds because its initializer is non-null and
     * setStatus(OperationStatus) ignores null.
     */
    public String getStatusStr()
    {
        return _status.getDescr();
    }

    public void setStatus( OperationStatus os )
    {
       if (os == null) return;
       _status = os;
    }

    public void setStatus( boolean activate, OwnerRulesController rulesCntrl )
        throws DiceException
    {
    	this.setStatus( activate, true, rulesCntrl );
    }

    /**
     * Deactivation always succeeds. Activation applies four kinds of checks: for non-bypass rules
     * in strict mode, at least one service and some match criterion; a redundant VIP when a
     * redundancy index is set, in every mode; and a header-group revalidation. The status becomes
     * active only when all of them pass.
     */
    public void setStatus( boolean activate, boolean strict, OwnerRulesController rulesCntrl  )
        throws DiceException
    {
        if ( activate )
        {
			if( _applicationType == null || _applicationType != ApplicationType.bypass )
			{
				if ( _cntServices.size() <= 0 && strict )
				{
					throw new DiceException("Cannot activate this rule. Content rule must have atleast one service to activate the rule.");
				}
				
				if ( _vipAddress.equals("0.0.0.0") && ( _port == 0 && _protocol == Protocol.any) && strict)
				{
					throw new DiceException("Cannot activate rule {0}. \n" +
									"You must configure VIP address or port/protocol to activate the rule.",
									_name);
				}
			}

			// Needs a non-null rulesCntrl with a circuits controller whenever the index is above
			// zero. The VIP address and range are looked up through getRedVip.
			if( this.getRedundanctIndex() != null && this.getRedundanctIndex().intValue() > 0 )
			{
				if ( rulesCntrl._cktController.getRedVip( _vipAddress, _vipCount ) == null )
				{
					throw new DiceException("Cannot activate rule {0}. \n" +
									"You must associate the VIP address with a virtual router to activate the rule.",
									_name);
				}
			}



            // The status becomes active before the header group is re-checked, so the active-only
            // checks in setHeaderFieldGroup apply. If that call throws, the previous status is restored.
            OperationStatus oldStatus = _status;
            _status = OperationStatus.active;
			try
			{
				this.setHeaderFieldGroup ( _HTTPHeaderFieldGroup );
			}
			catch ( DiceException e )
			{
				_status = oldStatus;
				throw e;
			}
        }
        else
        {
            _status = OperationStatus.suspended;
        }
    }

    public void suspendAndModify( boolean suspendAndModify )
    {
        _suspendAndModify = suspendAndModify;
    }

    public boolean isSuspendAndModifyEnabled()
    {
        return _suspendAndModify;
    }



    public String toString()
    {
        return _name;
    }

    /**
     * Boxes the value and uses the Integer overload, so the 0 to 32767 check applies.
     */
    public void setRedundancyIndex( int index ) throws DiceException
    {
    	this.setRedundancyIndex( new Integer( index ) );
    }

    /**
     * Returns an empty string for a null index, otherwise its decimal text.
     */
    public String getRedundanctIndexStr()
    {
    	if (  _redundantIndex == null )
    		return "";

    	return _redundantIndex.intValue()+"";
    }

    public Integer getRedundanctIndex()
    {
    	return _redundantIndex;
    }

    /**
     * Null resets the index to 0 rather than failing. Values outside 0 to 32767 are rejected.
     */
    public void setRedundancyIndex( Integer integerVal ) throws DiceException
    {
    	if(integerVal == null)
    	{
    		_redundantIndex = new Integer(0);
    		return;
    	}

        if ( integerVal.intValue() < 0 || integerVal.intValue() > 32767)
            throw new DiceException("Invalid redundant index. \n"+
            						"A valid redundant index value is a number from 0 to 32767.");

        _redundantIndex = integerVal;
    }

    /**
     * Unlike the single-argument form, null is rejected here. Only non-zero values are checked
     * through rulesCntrl.isRedundantIndexUsed, which receives this rule's name, so rulesCntrl may
     * be null when the value is 0.
     */
    public void setRedundancyIndex( Integer integerVal, OwnerRulesController rulesCntrl ) throws DiceException
    {
    	if(integerVal == null)
    	{
            throw new DiceException("Invalid redundant index. \n"+
            						"A valid redundant index value is a number from 0 to 32767.");
    	}

        if ( integerVal.intValue() < 0 || integerVal.intValue() > 32767)
            throw new DiceException("Invalid redundant index. \n"+
            						"A valid redundant index value is a number from 0 to 32767.");

        if( integerVal.intValue() != 0 )
        {
        	rulesCntrl.isRedundantIndexUsed( integerVal, _name );
        }
        _redundantIndex = integerVal;
    }

    /**
     * True only for a non-null, non-zero index, the same condition that makes setStatus(true)
     * demand a redundant VIP.
     */
    public boolean isRedundanctIndexSet()
    {
    	if(_redundantIndex == null)
    		return false;

    	if(_redundantIndex.intValue() == 0)
    		return false;

       return true;
    }

    /**
     * Appends one "key value" line to sb. In HTML mode the separator, value colour and line end
     * become markup: key "Name:" and value "r1" give Name:&nbsp;<FONT
     * COLOR="#0066CC">r1</FONT><BR>. In plain mode the same call gives "Name: r1" and a newline.
     */
    private void getStrFormated( StringBuffer sb, String key, String val, boolean html )
    {
        String LABEL_B = "";
        String LABEL_E = "";
        String EOL = "\n";
        String VAL_B = "";
        String VAL_E = "";
        String BSP = " ";

        // HTML mode swaps the space and newline for &nbsp; and <BR>, and colours the value. The
        // label markers stay empty.
        if ( html )
        {
            LABEL_B = "";
            LABEL_E = "";
            BSP = "&nbsp;";
            VAL_B = "<FONT COLOR=\"#0066CC\">";
            VAL_E = "</FONT>";
            EOL = "<BR>";
        }
        sb.append( LABEL_B );
        sb.append( key );
        sb.append( LABEL_E );
        sb.append( BSP );
        sb.append( VAL_B );
        sb.append( val );
        sb.append( VAL_E );
        sb.append( EOL );
    }


    /**
     * Uses an exact, case-sensitive String.equals match against each stored name.
     */
    public boolean isServiceUsed( String svcName )
    {
    	int size = _cntServices.size();


        for ( int j=0; j< size; j++ )
        {
    		if ( svcName.equals( _cntServices.elementAt( j ).toString() ))
            {
    			return true;
    		}
        }

    	return false;
    }

    /**
     * Always builds HTML, because every getStrFormated call here passes true. Only values that
     * differ from their defaults are listed, followed by each service on its own line. The
     * advanced balancing section is written by _advLoadBalance, which receives the backup rule's
     * AdvanceBalance, or null when backUpRule is null. _advLoadBalance must therefore be non-null.
     */
    public String getConfigPreview( ContentRule backUpRule, boolean html )
    {
        StringBuffer sb = new StringBuffer();

        sb.append("<HTML>");

        getStrFormated(sb, "<B>Content Rule Summary</B>", "", true);

        getStrFormated(sb, "Name:", _name, true);

        if( ! _vipAddress.trim().equals("0.0.0.0"))
        {
	        getStrFormated(sb, "Virtual IP Address:", _vipAddress, true);

        }

        if ( this.getProtocol() != Protocol.any )
        {
        	getStrFormated(sb, "Protocol:", this.getProtocol().getDescr(), true);
        }

        if ( this.getPort() != 0 )
        {
        	getStrFormated(sb, "Port:", this.getPort()+"", true);
        }

		// HTTP is the default application type, so it is left out of the summary.
		if ( _applicationType != null && _applicationType.getValue() != ApplicationType.http_Val)
	    {
	    	getStrFormated(sb, "Application Type:", 
	    		_applicationType.getDescr(), true);

        }
        

        
        if(_URL != null && !_URL.trim().equals("")) 
        {
        	getStrFormated(sb, "URL:", _URL, true);
        }

        // The URL path and EQL are printed as a pair, and only when the path is non-blank.
        if(_URLPath != null && !_URLPath.trim().equals("") && _EQL != null ) 
        {
        	getStrFormated(sb, "URL Path:", _URLPath, true);
        	getStrFormated(sb, "EQL:", _EQL, true);
        }

         if(_URQL != null && !_URQL.equals("") ) 
        {
        	getStrFormated(sb, "URQL:", _URQL, true);
        }

         if(_redirectURL != null && !_redirectURL.equals("") ) 
        {
        	getStrFormated(sb, "Redirect URL:", _redirectURL, true);
        }
        
        if(_HTTPHeaderFieldGroup != null && !_HTTPHeaderFieldGroup.equals("") ) 
        {
        	getStrFormated(sb, "HTTP Header Field Rule:", _HTTPHeaderFieldGroup, true);
        }

		 
		if( _primarySorryServer != null && !_primarySorryServer.trim().equals("")) 
		{
			getStrFormated(sb, "Primary sorry server:", _primarySorryServer, true);
		}

		if( _secondarySorryServer != null && !_secondarySorryServer.trim().equals("")) 
		{
			getStrFormated(sb, "Secondary sorry server:", _secondarySorryServer, true);
		}


        if( _cntServices.size() > 0 )
        {
	        int size = _cntServices.size();

	        // Prints a heading with an empty value; each service then follows with an empty key,
	        // so every service line starts with the separator.
	        getStrFormated(sb, "List of Content Services:", "", true);
			String svc = "";


	        for (int i=0; i < _cntServices.size(); i++)
	        {
	            svc = ((String)_cntServices.elementAt(i)).toString();
	            getStrFormated(sb, "", svc, true);
	        }
        }

 
 
        if ( backUpRule == null )
        {
			_advLoadBalance.getConfigPreview(sb, null);
        }
        else
        {
			_advLoadBalance.getConfigPreview(sb, backUpRule._advLoadBalance);
        }
 
        sb.append("</HTML>");

        return sb.toString();
    }


}
