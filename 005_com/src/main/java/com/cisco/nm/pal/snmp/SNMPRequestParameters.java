package com.cisco.nm.pal.snmp;

import com.cisco.nm.credential.CredentialValues;

import org.apache.log4j.Logger;

/**
 * The <code>SNMPRequestParameters</code> object is used to configure SNMP request.
 */
public class SNMPRequestParameters
{
	// Class Variables
	private String readCommunity;
	
	private String writeCommunity;
	
	private String version;

    private String port = "161"; //$NON-NLS-1$
    
    private String protocol = "udp"; //$NON-NLS-1$
    
    private String deviceIpAddress;
    
    private String deviceId;

    /**
     * Retries do not include the first attempt, so the default of 2 allows up to three tries per
     * request.
     */
    private int retries = 2;
    
    /**
     * This is the GetBulk max-repetitions value. getNonSecureToString prints it as "Max Reps".
     */
    private int rowsPerBulkPdu = 10; // Set to a reasonable number of rows
    
    private int oidsPerPdu = 10; // Set to a reasonable number of oids
    
    /**
     * This matches MAX_REQUEST_OIDS_PER_PDU. Both the initializer and the String constructor set
     * it, so it stays 100 unless a setter or inventory property changes it.
     */
    private int maxRequestOidsPerPdu = 100; // set the maximum to the limit
    
    /**
     * Measured in milliseconds, so 1500 is 1.5 seconds per try.
     */
    private int timeout = 1500;
    
    // v3 security model
    
    private String securityName;
    
    private String authPassphrase;
    
    private String authProtocol;
    
    private String privPassphrase;
    
    private String privProtocol;
    
    // v3 context
    
    private String contextName;
    
    // Other flags
    private boolean forceGetNext = Boolean.FALSE;
    
    /**
     * This has no inventory key and is changed only through setAsyncTransport.
     */
    private boolean asyncTransport = true;
    
    private TableFetchSpec.WalkType walkType = TableFetchSpec.WalkType.ROW_BY_ROW_DENSE;
    
    /**
     * This has no inventory key and is changed only through setMaxTableRows.
     */
    private int maxTableRows = 1000000; // Maximum rows returned by getTable
    
    private boolean ignoreLexicographic = Boolean.FALSE;
    
    /**
     * This defaults to a single request at a time. SNMP_CONC_REQUESTS can raise it.
     */
    private int maxConcRequests = 1;
    
    // Constants
    
    public static final String SNMP_V1 = "1";
    
    public static final String SNMP_V2c = "2c";
    
    public static final String SNMP_V3 = "3";
    
    /**
     * This is the same string that the String constructor assigns to version.
     */
    public static final String SNMP_VERSION_DEFAULT = SNMP_V2c;
    
    // Credential keys used to build request parameters from inventory properties.
	public static String[] INVENTORY_KEYS = 
        {
            "CLI_ADDRESS",
            "DEVICE_ID",
            "SNMP_TRANSPORT",
            "SNMP_PORT",
            "SNMP_READ_CS",
            "SNMP_WRITE_CS",
            "SNMP_TIMEOUT",
            "SNMP_RETRIES",
            "SNMP_ROWS_PER_PDU",
            "SNMP_VERSION",
            "SNMP_AUTH_PASSPHRASE",
            "SNMP_AUTH_PROTOCOL",
            "SNMP_PRIV_PASSPHRASE",
            "SNMP_PRIV_PROTOCOL",
            "SNMP_SECURITY_NAME",
            "SNMP_CONTEXT_NAME",
            "SNMP_FORCE_GET_NEXT",
            "SNMP_WALK_TYPE",
            "SNMP_MAX_OIDS_PER_PDU",
            "SNMP_IGNORE_LEX_ORDER",
            "SNMP_TRANSPORT_MODE",
            "SNMP_CONC_REQUESTS",
        };
	
	// SNMP parameters
    
    public static final String SNMP_AUTH_MD5 = "MD5";
    
    public static final String SNMP_AUTH_SHA = "SHA";
    
    public static final String SNMP_PRIV_DES = "DES";
    
    public static final String SNMP_PRIV_3DES = "3DES";
    
    public static final String SNMP_PRIV_AES = "AES";
    
    public static final String SNMP_PRIV_AES128 = "AES128";

    public static final String SNMP_PRIV_AES192 = "AES192";
    
    public static final String SNMP_PRIV_AES256 = "AES256";
    
    public static final String SNMP_PRIV_CiscoAES192 = "CiscoAES192";
    
    public static final String SNMP_PRIV_CiscoAES256 = "CiscoAES256";
    
    // SNMP Transports
    
    public static final String TCP = "tcp";
    
    public static final String UDP = "udp";
    
    public static final int MAX_REQUEST_OIDS_PER_PDU = 100;
    
    /**
     * One shared logger reports unparseable inventory values. Those values are skipped rather than
     * thrown.
     */
    private static final Logger logger = Logger.getLogger("XDE.snmp"); //$NON-NLS-1$

	/**
	 * Default constructor that creates SNMP request parameters where the IP Address is set to the Loop back and the rest of the fields are filled in with default values.
	 */
    public SNMPRequestParameters()
    {
    	// The address defaults to the loopback, and the device id is set to the same string.
    	this("127.0.0.1"); //$NON-NLS-1$
    }
    
    /**
     * This constructor will set the SNMP parameters for a target host with default values for the other fields.
     * 
     * @param targetDeviceIP The IP Address as a string of the host that the SNMP request will be submitted to.
     */
    public SNMPRequestParameters(String targetDeviceIP)
    {
    	// Apart from port and protocol, these defaults are set only here. The CredentialValues constructor does not delegate to
    	// this one, so it gets only the field initializers.
    	this.readCommunity = "public"; //$NON-NLS-1$
    	this.writeCommunity = "private"; //$NON-NLS-1$
    	this.version = "2c"; //$NON-NLS-1$
    	this.port = "161"; //$NON-NLS-1$
    	this.protocol = "udp"; //$NON-NLS-1$
    	this.securityName = ""; //$NON-NLS-1$
    	this.privProtocol = null;
    	this.privPassphrase = ""; //$NON-NLS-1$
    	this.authProtocol = null;
    	this.authPassphrase = ""; //$NON-NLS-1$
        // The address and device id start equal. Callers that need a distinct id must call
        // setDeviceId afterwards.
        this.deviceIpAddress = targetDeviceIP;
        this.deviceId = targetDeviceIP;
        this.contextName = null;
        // This repeats the field initializer, so the walk type stays ROW_BY_ROW_DENSE even if the
        // declaration changes.
        this.walkType = TableFetchSpec.WalkType.ROW_BY_ROW_DENSE;
        this.maxRequestOidsPerPdu = MAX_REQUEST_OIDS_PER_PDU;
        this.maxConcRequests = 1;
    }
    
    /**
     * This constructor takes inventory properties and initializes the parameters based upon the properties provided in the inventory properties object.
     * If the property is not found the default values will be uses.
     * 
     * @param inventoryProperties The inventory properties to initialize the parameters to.
     * @see #INVENTORY_KEYS The keys recognized and extracted by this constructor.
     */
    public SNMPRequestParameters(CredentialValues inventoryProperties)
    {
    	// Getting the device's IP Address and id
    	String agentAddress = inventoryProperties.getCredentialValue("CLI_ADDRESS"); 
    	// DEVICE_ID is read first because it is the fallback address below.
    	String deviceId = inventoryProperties.getCredentialValue("DEVICE_ID");
    	
		// A null or empty CLI_ADDRESS falls back to DEVICE_ID. If both are missing, the address
		// becomes DEVICE_ID's value, which may be null.
		if (agentAddress == null || agentAddress.length() == 0)
		{
			agentAddress = deviceId;
		}
		
		// The id is taken from DEVICE_ID even when the address came from CLI_ADDRESS, so the two
		// can differ.
		this.setDeviceId(deviceId);
		this.setDeviceIpAddress(agentAddress);
		
		// The other SNMP properties.
        
        this.setProtocol( inventoryProperties.getCredentialValue( "SNMP_TRANSPORT", this.getProtocol() ));

        // Each string property passes the field's current value as the fallback. Field order
        // matters only where a later value depends on an earlier one.
        this.setPort( inventoryProperties.getCredentialValue( "SNMP_PORT", this.getPort() ));
        
        // SNMP parameters
        
        this.setReadCommunity( inventoryProperties.getCredentialValue( "SNMP_READ_CS", this.getReadCommunity() ));

        this.setWriteCommunity( inventoryProperties.getCredentialValue( "SNMP_WRITE_CS", this.getWriteCommunity() ));

        // The version string is stored unchecked. Values other than "1", "2c" or "3" are passed
        // through as given.
        this.setVersion( inventoryProperties.getCredentialValue( "SNMP_VERSION", this.getVersion() ));
        
        this.setAuthPassphrase( inventoryProperties.getCredentialValue( "SNMP_AUTH_PASSPHRASE", this.getAuthPassphrase() ));

        this.setAuthProtocol( inventoryProperties.getCredentialValue( "SNMP_AUTH_PROTOCOL", this.getAuthProtocol() ));
    	
        this.setPrivPassphrase( inventoryProperties.getCredentialValue( "SNMP_PRIV_PASSPHRASE", this.getPrivPassphrase() ));

        this.setPrivProtocol( inventoryProperties.getCredentialValue( "SNMP_PRIV_PROTOCOL", this.getPrivProtocol() ));

        this.setSecurityName( inventoryProperties.getCredentialValue( "SNMP_SECURITY_NAME", this.getSecurityName() ));

        // The context name is read for every version, but only SNMP v3 uses it.
        this.setContextName( inventoryProperties.getCredentialValue( "SNMP_CONTEXT_NAME", this.getContextName() ));

        // Set the retries from the inventory properties
        String retries = inventoryProperties.getCredentialValue("SNMP_RETRIES"); 
        
        // A missing key leaves the initializer value of 2.
        if (retries != null) 
        {
        	try
        	{
        		// Negative numbers parse and are stored as given. Only non-numeric text is
        		// rejected here.
        		this.setRetries(Integer.parseInt(retries));
        	}
        	catch (NumberFormatException e)
        	{
        		// This logs and keeps the previous value rather than failing construction.
        		logger.warn("Unable to convert retries inventory property to an integer: " + retries);  //$NON-NLS-1$
        	}
        } // end if retries != null
        
        // Retrieve timeout parameter from inventory.
        // Set inventory timeout depending upon if the inventory property is available.
        String timeout = inventoryProperties.getCredentialValue("SNMP_TIMEOUT"); 
        
        // A missing key leaves the 1500 ms initializer.
        if (timeout != null) 
        {
        	try
            {
            	this.setTimeout(Integer.parseInt(timeout));
            }
            catch (NumberFormatException e)
            {
            	// An unparseable timeout is logged and the previous value is kept.
            	logger.warn("Unable to convert timeout inventory property to an integer: " + timeout);   //$NON-NLS-1$
            }
        } // end if timeout !=null

        String deviceRowsPerPduStr = inventoryProperties.getCredentialValue("SNMP_ROWS_PER_PDU");
        // A missing or unparseable value leaves the max-repetitions at 10.
        if(deviceRowsPerPduStr != null)
        {
        	try
        	{
        		int rowsPerPdu = Integer.parseInt(deviceRowsPerPduStr);
        		this.setRowsPerBulkPdu(rowsPerPdu);
        	}
        	catch (NumberFormatException e)
        	{
        		logger.warn("Unable to convert rowsPerBulkPdu inventory property to an integer: " + deviceRowsPerPduStr);
        	}
        } // end if deviceRowsPerPdu != null
        
        String deviceForceNext = inventoryProperties.getCredentialValue("SNMP_FORCE_GET_NEXT");
        if(deviceForceNext != null)
        {
            // Boolean.parseBoolean returns true only for "true", ignoring case. Any other text,
            // such as "yes", sets this to false.
            boolean noGetBulk = Boolean.parseBoolean( deviceForceNext );
            this.setForceGetNext( noGetBulk );
        }
        
        String walkTypeStr = inventoryProperties.getCredentialValue("SNMP_WALK_TYPE");
        // This value is never trimmed or upper-cased.
        if(walkTypeStr != null)
        {
        	try
        	{
        		// Enum valueOf needs the exact constant name and is case-sensitive, so
        		// "row_by_row_dense" is rejected.
        		TableFetchSpec.WalkType toSet = TableFetchSpec.WalkType.valueOf(walkTypeStr);
                this.setWalkType( toSet );
        	}
        	catch (IllegalArgumentException e)
        	{
        		// An unknown name keeps ROW_BY_ROW_DENSE.
        		logger.warn("Unable to convert walkType inventory property to a known table walk algorithm name: " + walkTypeStr);
        	}
        }
        
        String maxOidsPerPduStr = inventoryProperties.getCredentialValue("SNMP_MAX_OIDS_PER_PDU");
        // This key sets maxRequestOidsPerPdu, not oidsPerPdu. oidsPerPdu has no inventory key.
        if(maxOidsPerPduStr != null)
        {
        	try
        	{	
        		int oidsPerPdu = Integer.parseInt(maxOidsPerPduStr);
                // No upper bound is applied, so values above MAX_REQUEST_OIDS_PER_PDU are stored
                // as given.
                this.setMaxRequestOidsPerPdu(oidsPerPdu);
        	}
        	catch (NumberFormatException e)
        	{
        		logger.warn("Unable to convert maximum oids per PDU inventory property to an integer: " + maxOidsPerPduStr);
        	}
        }
        
        String deviceIgnoreLex = inventoryProperties.getCredentialValue("SNMP_IGNORE_LEX_ORDER"); // Lexigoraphic
        if(deviceIgnoreLex != null)
        {
            // Only "true", ignoring case, enables this. Any other present value turns it off.
            boolean ignoreLex = Boolean.parseBoolean( deviceIgnoreLex );
            this.setIgnoreLexicographic( ignoreLex );
        }
        
        String concRequests = inventoryProperties.getCredentialValue( "SNMP_CONC_REQUESTS" );

        // A missing or unparseable value leaves a single concurrent request.
        if( concRequests != null){
            try
            {
                this.setMaxConcRequests( Integer.parseInt(concRequests) );
            }
            catch (NumberFormatException e)
            {
                logger.warn("Unable to convert SNMP_CONC_REQUESTS inventory property to an integer: " + concRequests);
            }
        }

     } // end constructor

	/**
	 * Returns the SNMP v1/v2 read community string.
	 * 
	 * @return The SNMP v1/v2 read community string to use for the agent.
	 */
    public String getReadCommunity()
    {
        return this.readCommunity;
    }

    /**
     * Sets the SNMP v1/v2 read community string.
     * 
     * @param readCommunity The SNMP v1/v2 read community string to use for the agent.
     */
    public void setReadCommunity(String readCommunity)
    {
        this.readCommunity = readCommunity;
    }

    /**
     * Returns the SNMP v1/v2 write community string.
     * 
     * @return The SNMP v1/v2 write community string to use for the agent.
     */
    public String getWriteCommunity()
    {
        return this.writeCommunity;
    }

    /**
     * Sets the SNMP v1/v2 write community string.
     * 
     * @param writeCommunity The SNMP v1/v2 write community string to use for the agent.
     */
    public void setWriteCommunity(String writeCommunity)
    {
        this.writeCommunity = writeCommunity;
    }

    /**
     * Returns the SNMP version to request to use the agent.
     * 
     * @return The SNMP version to request.
     */
    public String getVersion()
    {
        return this.version;
    }

    /**
     * Sets the SNMP version to use for the agent.
     * 
     * @param version The SNMP version to request to use.
     */
    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * Returns the port through which the agent should be contacted.
     * 
     * @return The TCP/UDP port through which the target host should be contacted.
     */
    public String getPort()
    {
        return port;
    }
    
    /**
     * Sets the port through which to contact the agent.
     * 
     * @param port The port number that the target host uses for SNMP.
     */
    public void setPort(String port)
    {
        this.port = port;
    }
    
    /**
     * Returns the protocol through which the target host should be contacted. Known protocols are TCP and UDP.
     * 
     * @return A string representing the protocol of the transport that should be used for contactin the target host.
     */
    public String getProtocol()
    {
        return this.protocol;
    }

    /**
     * Sets the portocol through which the agent should be contacted. Known protocols are TCP and UDP.
     * 
     * @param protocol The name of the transport to contact the agent through.
     */
    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }
    
    /**
     * Returns the IP Address as a string.
     * 
     * @return A string representing the IP Address of the host through which calls should be made.
     */
    public String getDeviceIpAddress()
    {
        return this.deviceIpAddress;
    }

    /**
     * Sets the IP Address through which the agent should be contacted.
     * 
     * @param deviceIpAddress The IP Address of the host that should be contacted.
     */
    public void setDeviceIpAddress(String deviceIpAddress)
    {
        this.deviceIpAddress = deviceIpAddress;
    }

    /**
     * Returns the device ID of the agent.
     * 
     * @return The device id for this request.
     */
    public String getDeviceId()
    {
        return this.deviceId;
    }

    /**
     * Sets the device ID of the agent.
     * 
     * @param deviceId The device ID of the agent.
     */
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    /**
     * Returns the full protocol string, constructed from the transport, IP address, and port.
     * 
     * @return The full SNMP transport with address and port if specified ex: tcp:127.0.0.1/161.
     */
    public String getFullProtocolString()
    {
        return this.protocol + ":" + this.deviceIpAddress + "/" + this.port;  //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Returns the number of SNMP request retries (not including the first try.) Defaults to 2.
     * 
     * @return The number of time to attempt to contact the target agent on a single request.
     */
    public int getRetries()
    {
        return this.retries;
    }

    /**
     * Set the number of retries for SNMP requests.
     * 
     * @param retries The number of times to attempt to contact the target agent on a single request. 
     */
    public void setRetries(int retries)
    {
        // No range check is made. The value is used as given.
        this.retries = retries;
    }

    /**
     * Returns the maximum number of rows returned by a GetBulk request.
     * 
     * @return The maximum number of rows that should be requested per PDU when a bulk request is issued.
     */
    public int getRowsPerBulkPdu()
    {
        return this.rowsPerBulkPdu;
    }

    /**
     * Sets the maximum number of rows returned by a GetBulk request. Defaults to 10.
     * 
     * @param rowsPerBulkPdu The maximum number of rows that should be requested per PDU when a bulk request is issued.
     */
    public void setRowsPerBulkPdu(int rowsPerBulkPdu)
    {
        // No range check is made, so zero or negative values are kept.
        this.rowsPerBulkPdu = rowsPerBulkPdu;
    }

    /**
     * Returns the maximum number of oids received by a bulk request.
     * 
     * @return The number of unique oids per request PDU.
     */
    public int getOidsPerPdu()
    {
        return this.oidsPerPdu;
    }

    /**
     * Sets the maximum number of oids received by a bulk request. Defaults to 10.
     * 
     * @param oidsPerPdu The number of unique oids per request PDU.
     */
    public void setOidsPerPdu(int oidsPerPdu)
    {
        this.oidsPerPdu = oidsPerPdu;
    }

    /**
     * Returns the timeout in milliseconds between each retry associated with reaching the target agent.
     * 
     * @return The number of miliseconds to wait between each request retry.
     */
    public int getTimeout()
    {
        return this.timeout;
    }

    /**
     * Sets the timeout in milliseconds between each retry associated with reaching the target agent. Defaults to 1500 (i.e., 1.5 seconds).
     * 
     * @param timeout The timeout in milliseconds between each retry.
     */
    public void setTimeout(int timeout)
    {
        // The value is stored in milliseconds with no lower bound.
        this.timeout = timeout;
    }

    /**
     * Gets the name associated with the secure object.
     * @see #setSecurityName(String)
     * <br>
     * @return String name associated with the secure object.
     */
    public String getSecurityName()
    {
        return this.securityName;
    }

    /**
     * Sets the name of a secure object.
     * 
     * @param name The name of a secure object.
     */
    public void setSecurityName(String name)
    {
        this.securityName = name;
    }

    /**
     * Gets authentication password.
     * @see #setAuthPassphrase(String)
     * <br>
     * @return the authentication password.
     */
    public String getAuthPassphrase()
    {	
        return this.authPassphrase;
    }

    /**
     * Sets the authentication password for the agent.
     * @see #getAuthPassphrase()
     * 
     * @param authPassphrase The security authentication password to use for the AuthProtocol.
     */
    public void setAuthPassphrase(String authPassphrase)
    {
        this.authPassphrase = authPassphrase;
    }

    /**
     * Gets authentication protocol.
     * @see #setAuthProtocol(String)
     * <br>
     * @return the authentication protocol.
     */
    public String getAuthProtocol()
    {
        return this.authProtocol;
    }

    /**
     * Sets the authentication protocol to use for the agent.
     * @see #getAuthProtocol()
     * 
     * @param authProtocol The security authentication protocol to use for the agent.
     */
    public void setAuthProtocol(String authProtocol)
    {
        this.authProtocol = authProtocol;
    }
    
    /**
	 * Returns the private key password.
	 * @see #setPrivPassphrase(String) to update the password
	 * <br>
	 * @return the password
	 */
    public String getPrivPassphrase()
    {
        return this.privPassphrase;
    }

    /**
     * Sets the private key password.
     * @see #getPrivPassphrase() to retrieve the password
     * 
     * @param privPassphrase The password to use for the private key of the agent.
     */
    public void setPrivPassphrase(String privPassphrase)
    {
        this.privPassphrase = privPassphrase;
    }

    /**
     * Returns the private key protocol to use for the agent.
     * @see #getPrivPassphrase()
     * <br>
     * @return The privacy protocol
     */
    public String getPrivProtocol()
    {
        return this.privProtocol;
    }

    /**
     * Sets the private key protocol to use for the agent
     * @see #setPrivPassphrase(String)
     * 
     * @param privProtocol The protocol of the private key used for the agent.
     */
    public void setPrivProtocol(String privProtocol)
    {
        this.privProtocol = privProtocol;
    }

    /**
     * Returns whether the requests are asynchronous.
     * 
     * @see #setAsyncTransport(boolean)
     * 
     * @return True if requests will be made asynchronously.
     */
    public boolean getAsyncTransport()
    {
        return this.asyncTransport;
    }

    /**
     * Sets if the request should be asynchronous.
     * 
     * @param asyncTransport Whether the SNMP should be made asynchronous.
     */
    public void setAsyncTransport(boolean asyncTransport)
    {
        this.asyncTransport = asyncTransport;
    }

    /**
     * Gets the SNMP version 3 context name.
     * 
     * @see #setContextName(String)
     * 
     * @return The SNMP version 3 context name.
     */
    public String getContextName()
    {
        return this.contextName;
    }

    /**
     * Sets SNMP version 3 context name of the request.
     * @param name The version 3 context name used for the SNMP request.
     */
    public void setContextName(String name)
    {
        this.contextName = name;
    }

    /**
     * Returns whether the SNMP request is forced to use getNext.
     * 
     * @return True if getBulk should note be performed for the agent.
     * 
     * @see #setForceGetNext(boolean)
     */
    public boolean isForceGetNext()
    {
        return this.forceGetNext;
    }

    /**
     * Sets whether this object is forced to use getNext.
     * 
     * @param force Whether getNext should be forced.
     *
     * @see #isForceGetNext()
     */
    public void setForceGetNext(boolean force)
    {
        this.forceGetNext = force;
    }

    /**
     * Returns the walk type algorithm to be used by the agent.
     * 
     * @return The algorithm used for table fetching.
     * 
     * @see #setWalkType(TableFetchSpec.WalkType)
     */
    public TableFetchSpec.WalkType getWalkType()
    {
        return this.walkType;
    }

    /**
     * Sets the walkType algorithm to use for table fetching on an agent.
     * 
     * @param walkTypeAlg The algorithm to use when table fetching.
     * 
     * @see #getWalkType()
     */
    public void setWalkType(TableFetchSpec.WalkType walkTypeAlg)
    {
        this.walkType = walkTypeAlg;
    }

    /**
     * Returns the maximum number of oids to send per PDU when Performing requests.
     * @return The maximum number of oids to send per PDU when Performing requests.
     */
    public int getMaxRequestOidsPerPdu()
    {
        return this.maxRequestOidsPerPdu;
    }

    /**
     * Sets the maximum number of oids to send per PDU when Performing requests.
     * 
     * @see #getMaxRequestOidsPerPdu() to get the current setting.
     * 
     * @param maxRequestOidsPerPdu The setting for the maximum oids to send in a single PDU.
     */
    public void setMaxRequestOidsPerPdu(int maxRequestOidsPerPdu) 
    {
        // This is separate from oidsPerPdu. This value caps the OIDs sent in one request PDU.
        this.maxRequestOidsPerPdu = maxRequestOidsPerPdu;
    }


    /**
     * @return Max number of rows to return with getTable.
     */
    public int getMaxTableRows()
    {
        return this.maxTableRows;
    }

    /**
     * Sets the maximum number of rows to return for getTableOperations.
     *  Defaults to 1,000,000 rows.
     *  
     *  @param maxTableRows the maximum number of rows to return.
     */
    public void setMaxTableRows(int maxTableRows)
    {
        // This is the only way to change the row cap, because there is no inventory key for it.
        this.maxTableRows = maxTableRows;
    }

    /**
     * Should the request ignore lexicographic ordering.
     * 
     * @return If lexicographic order should be ignored.
     * 
     * @see #setIgnoreLexicographic(boolean)
     */
    public boolean isIgnoreLexicographic()
    {
        return this.ignoreLexicographic;
    }

    /**
     * Set ignore lexicographic ordering of results. Defaults to false.
     *  
     * @param ignoreLex Whether the request should ignore lexicographic order.
     *
     * @see #isIgnoreLexicographic()
     */
    public void setIgnoreLexicographic(boolean ignoreLex)
    {
        this.ignoreLexicographic = ignoreLex;
    }

    /**
     * Returns the number of concurrent requests.
     * 
     * @return The maximum number of concurrent requests.
     * 
     * @see #setMaxConcRequests(int)
     */
    public int getMaxConcRequests()
    {
        return maxConcRequests;
    }

    /**
     * Set number of concurrent (multi-threaded) requests for callback. Defaults to 1.
     *  
     * @param maxConcurrentRequests The maximum number of concurrent requests.
     *
     * @see #getMaxConcRequests()
     */
    public void setMaxConcRequests(int maxConcurrentRequests)
    {
    	// No lower bound is enforced. Values below 1 are stored as given.
    	maxConcRequests = maxConcurrentRequests;
    }
    /**
     * Gets a string representation of the configured parameters for the SNMP request excepting authrization secrets.
     * This is used to print out a snapshot of the configuration for troubleshooting
     * when problems are occurring.
     * 
     * @return String representation of the object's parameters excluding any authorization secrets.
     */
    public String getNonSecureToString()
    {
        // Community strings, the security name, passphrases and auth/priv protocols are left out
        // of this dump. Any new field holding a secret must stay out too.
        StringBuffer toReturn = new StringBuffer("----------------------Configured SNMP Parameters---------------------");
        
        toReturn.append("\nAddress: ");
        toReturn.append(this.getFullProtocolString());
        
        toReturn.append("\nDevice Id: ");
        toReturn.append(this.getDeviceId());
        
        toReturn.append("\nVersion: ");
        toReturn.append(this.getVersion());
        
        toReturn.append("\nContext Name: ");
        // StringBuffer.append writes null as "null", so an unset context name prints that way.
        toReturn.append(this.getContextName());
        
        toReturn.append("\nTimeout: ");
        toReturn.append(this.getTimeout());
        
        toReturn.append("\nRetries: ");
        toReturn.append(this.getRetries());
        
        toReturn.append("\nUnique Oids per PDU: ");
        toReturn.append(this.getOidsPerPdu());
        
        toReturn.append("\nMax Reps: ");
        toReturn.append(this.getRowsPerBulkPdu());

        // This prints maxRequestOidsPerPdu. The "Unique Oids per PDU" line above prints
        // oidsPerPdu.
        toReturn.append("\nMax Oids per PDU: ");
        toReturn.append(this.getMaxRequestOidsPerPdu());
        
        toReturn.append("\nMax Rows to Return: ");
        toReturn.append(this.getMaxTableRows());
        
        toReturn.append("\nAlways use GET_NEXT: ");
        toReturn.append(this.isForceGetNext());

        toReturn.append("\nTable Walk Type: ");
        toReturn.append(this.getWalkType());
        
        toReturn.append("\nIgnore Lexicographic Errors: ");
        toReturn.append(this.isIgnoreLexicographic());
        
        toReturn.append("\nMaximum concurrent requests: ");
        toReturn.append(this.getMaxConcRequests());

        return toReturn.toString();
    }
}
