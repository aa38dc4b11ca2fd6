package com.cisco.nm.dcm.cs.ems.erl.credentials;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;

/**
 * <code>SnmpCredentials</code> provides an interface to store all the mandatory and  
 * optional credential parameters required by the SNMP protocol.
 * If a device has SNMP, its <code>credentials</code> must be an instance of this class.
 * Its serial version is equal to {@link Protocol#serialVersionUID Protocol.serialVersionUID}
 */
public abstract class SnmpCredentials implements Credentials
{

	/** Serial version UID (do not change) */
	static final long serialVersionUID = 20051016123456L;
	
	/** Default SNMP v2c Read Community value
	 *  "public"
	 */
	public static final String defaultReadCommunity  = "public";

	/** Default SNMP v2c Write Community value
	 *  "private"
	 */
	public static final String defaultWriteCommunity  = "private";

	/** Default SNMP v2c Trap Community value
	 *  "public"
	 */
	public static final String defaultTrapCommunit  = "public";

	/** SNMP V1 Version Constant */
	public static final int SNMP_V1  = 0;
	
	/** SNMP V2c Version Constant */
	public static final int SNMP_V2c  = 1;
	
	/** SNMP V3 Version Constant */
	public static final int SNMP_V3  = 3;
			
	/** Security mode NOAUTHNOPRIV Constant */
	public static final int noAuthNoPriv = 1;
	
	/** Security mode AUTHNOPRIV Constant */
	public static final int authNoPriv = 2;
	
	/** Security mode AUTHPRIV Constant */
	public static final int authPriv = 3;
	
	
	/** User Name maximum length */
	public static int USER_NAME_LEN = Snmpv3Param._userNameLen;
	
	/** Auth protocol MD5  Constant */
	public static final String AUTH_PROTO_MD5 = "MD5";
	
	/** Auth protocol SHA  Constant */
	public static final String AUTH_PROTO_SHA = "SHA";
	
	/** Public enc protocol DES  Constant */
	public static final String PRIV_PROTO_DES = "DES";
	
	/** SNMP Version: 0 - v1, 1 - v2c, 3 - v3 */
	private int version = 0;
	
	/** An SNMP read community string, information and access commands of a device.
	* For v1 and v2c. */
	private String readCommunity = null;
	
	/** An SNMP write community string, information and access commands of a device.
	 * * For v1 and v2c. */
	private String writeCommunity = null;
	
	/** An SNMP trap community string, information and access commands of a device.
	* For v1 and v2c. */
	private String trapCommunity = null;
	
	/** User name for SNMP v3. Maximum of {@link #USER_NAME_LEN USER_NAME_LEN} characters.
	 * * Only for v3.	 */
	private String user = null;
	
	/** Authentication protocol, used only for v3.  "MD5" */
	private String authProto = null;
	
	/** Authentication password, used only for v3.	 */
	private String authPass = null;
	
	/** Encryption protocol, used only for v3.   */
	private String privProto = null;
	
	/** Encryption password, used only for v3.	 */
	private String privPass = null;
	
	/** SnmpV3 security mode (Refer to SnmpSecurity
	 * * NOAUTHNOPRIV, AUTHNOPRIV, AUTHPRIV). Only for v3.	*/
	private int mode = 0;
	
	/** Device Type, if present, will be stored here   	*/
	private String deviceType = null;
	
	/** Platform Type, if present, will be stored here  */
	private String platformType = null;
	
	/** Module Type, if present, will be stored here	 */
	private String moduleType = null;
	
	/**
	 * Creates a <code>SnmpCredentials</code> instance based on the SNMP version.
	 * @param version
	 * @throws DcmEmsException
	 */
	public SnmpCredentials(int version) throws DcmEmsException
	{
		// Accepts any value from 0 to 3, a wider range than the three version constants alone.
		if (version < SNMP_V1 || version > SNMP_V3){
			throw new DcmEmsException("Error: The SNMP version " +
					version + " is not supported!");
		} else
			this.version = version;
	}

	/**
	 * Creates a <code>SnmpCredentials</code> instance based on the SNMP version, 
	 * read Community name, write Community name, security Mode, user name, 
	 * authentication protocol, authentication password, privacy (Encryption)
	 * protocol and privacy (Encryption) password.
	 * Other parameters should be set to null if 
	 * they are not appropriate for the given version and/or security Mode.
	 * @param version - SNMP Version: 0 - SNMPv1; 1 - SNMPv2c; 3 - SNMPv3;
	 * @param readCommunityString - <b>For SNMPv1 and SNMPv2c</b>: The SNMP read community string, 
	 * information and access commands of a device.
	 * @param writeCommunityString - <b>For SNMPv1 and SNMPv2c</b>: The SNMP write community string, 
	 * if not set, the "private" will be used.
	 * @param trapCommunityString - <b>For SNMPv1 and SNMPv2c</b>: trap Community string information 
	 * and access commands for a device.
	 * @param securityMode - <b>For SNMPv3 only</b>: noAuthNoPriv = 1, authNoPriv = 2, authPriv = 3;
	 * @param userName - <b>For SNMPv3 only</b>:The user name, maximum of {@link #USER_NAME_LEN USER_NAME_LEN} characters.
	 * @param authProtocol - <b>For SNMPv3 only</b>: Authentication protocol; "MD5" if not set
	 * @param authPassword - <b>For SNMPv3 only</b>: Authentication password
	 * @param privProtocol - <b>For SNMPv3 only</b>: Privacy (Encryption) protocol; "DES" if not set.
	 * @param privPassword - <b>For SNMPv3 only</b>: Privacy (Encryption) password;
	 * @throws DcmEmsException
	 */
	public SnmpCredentials(int		 version,
						String readCommunityString,
						String writeCommunityString,
						String trapCommunityString,
						int securityMode,
						String userName,
						String	authProtocol,
						String authPassword,
						String	privProtocol,
						String privPassword)
	throws DcmEmsException
	{
		// Accepts any value from 0 to 3; out-of-range versions fail before any field is set.
		if (version < SNMP_V1 || version > SNMP_V3){
			throw new DcmEmsException("Error: The SNMP version " +
					version + " is not supported!");
		} else
			this.version = version;

		// A null or blank read community falls back to "public". Padded non-blank values are
		// stored untrimmed, for example " abc " stays " abc ".
		if ((readCommunityString == null) || 
				(readCommunityString.trim().length() == 0))
		{
			this.readCommunity = defaultReadCommunity;
		} else
			this.readCommunity = readCommunityString;

		// A null or blank write community falls back to "private", the same way.
		if ((writeCommunityString == null) || (writeCommunityString.trim().length() == 0))
		{
			this.writeCommunity = defaultWriteCommunity;
		}
		else
			this.writeCommunity = writeCommunityString;		
		

		// A null or blank trap community falls back to "public". Community defaults apply for
		// every version, including v3.
		if ((trapCommunityString == null) || (trapCommunityString.trim().length() == 0))
		{
			this.trapCommunity = defaultTrapCommunit;
		}
		else
			this.trapCommunity = trapCommunityString;		
		

		// The SNMPv3 fields are set only for version 3. For v1 and v2c, the user, mode and
		// auth/priv arguments are ignored and stay null or 0.
		if (version == SNMP_V3)
		{
			// Set the User Name
			if ((userName == null) || (userName.trim().length() == 0) || (userName.trim().length() > USER_NAME_LEN)){
				// A null, blank or over-long name is rejected here, measured after trimming. The
				// untrimmed name is what gets stored.
				throw new DcmEmsException(
					"Error: For SNMPv3, the user name should be set as a length of 1 to " +
					 USER_NAME_LEN);
			} else {
				this.user = userName;
			}

			// Set the SecurityMode
			if ((securityMode < noAuthNoPriv) || (securityMode > authPriv) ) {
				// Only the modes noAuthNoPriv (1), authNoPriv (2) and authPriv (3) are allowed.
				throw new DcmEmsException("Error: The mode " + securityMode + "is not supported!");
			} else
				this.mode = securityMode;
			
			// Set the authPass
			if ((securityMode > noAuthNoPriv) && ((authPassword == null) || (authPassword.trim().length() == 0))) {
				throw new DcmEmsException("Error: Invalid authPass.");
			}
			this.authPass = authPassword;

			// Set the authProto
			if ((authProtocol == null) || (authProtocol.trim().length() == 0))
			{
				// A null or blank auth protocol defaults to MD5. Any other string is kept as is,
				// without checking it against MD5 or SHA.
				this.authProto = AUTH_PROTO_MD5;
			} else
				this.authProto = authProtocol;		
			
			// For authPriv, set Privacy Protocol
			if (securityMode > authNoPriv)
			{	
				// Set the privPass
				if ((privPassword == null) || (privPassword.trim().length() == 0)){
					throw new DcmEmsException("Error: Incorrect privPass!");
				} else
					this.privPass = privPassword;

				// Set the privProto
				if (privProtocol == null) {
					// Only null gets DES here; a blank privProtocol is stored as is.
					this.privProto = PRIV_PROTO_DES;
				}
				else
					this.privProto = privProtocol;
			}
		} 
	}
	
	/**
	 * Subclasses decide how a v2c community is applied.
	 */
	abstract public void setSnmpv2cCredential(String community)
	throws DcmEmsException;
	
	/**
	 * <b>(For SNMPv3 only)</b> Sets the SNMPv3 credentials.
	 * The authentication password is required for every security mode.
	 * @throws DcmEmsException if the version is not SNMPv3 or a parameter is invalid
	 */
	public void setSnmpv3Credentials(int securityMode,
			String userName,
			String	authProtocol,
			String authPassword,
			String	privProtocol,
			String privPassword)
			throws DcmEmsException
	{
		// Valid only on an instance created with version 3. The check runs before any field
		// changes.
		if (this.version != SNMP_V3) {
			throw new DcmEmsException("Error: Wrong SNMP version number: " + this.version);
		}

		// The passwords are checked before any field changes.
		if ((authPassword == null) || (authPassword.trim().length() == 0)) {
			throw new DcmEmsException("Error: Invalid authPass.");
		}
		if ((securityMode == authPriv) && ((privPassword == null) || (privPassword.trim().length() == 0))) {
			throw new DcmEmsException("Error: Incorrect privPass!");
		}

		// Set the User Name
		if ((userName == null) || (userName.trim().length() == 0) || (userName.trim().length() > USER_NAME_LEN)){
			throw new DcmEmsException(
				"Error: For SNMPv3, the user name should be set as a length of 1 to " +
				 USER_NAME_LEN);
		} else
			setUser(userName);

		// Set the SecurityMode
		if ((securityMode < noAuthNoPriv) || (securityMode > authPriv) ) {
			// The mode is stored only after the passwords have been checked above.
			throw new DcmEmsException("Error: The mode " + securityMode + "is not supported!");
		} else
			setSecurityMode(securityMode);

		// Set the authPass
		if ((authPassword == null) || (authPassword.trim().length() == 0)) {
			// Unlike the constructor, a null or blank auth password is rejected, whatever the
			// mode.
			throw new DcmEmsException("Error: Invalid authPass.");
		} else
			this.authPass = authPassword;

		// Set the authProto
		if ((authProtocol == null) || (authProtocol.trim().length() == 0))
		{
			// A null or blank auth protocol falls back to MD5.
			setAuthProto(AUTH_PROTO_MD5);
		} else
			setAuthProto(authProtocol);

		// For authPriv, set Privacy Protocol
		if (securityMode == authPriv)
		{
			// Set the privPass
			if ((privPassword == null) || (privPassword.trim().length() == 0)){
				throw new DcmEmsException("Error: Incorrect privPass!");
			} else
				setPrivPass(privPassword);

			// Set the privProto
			if (privProtocol == null) {
				// Only null gets DES; a blank value is stored as is.
				setPrivProto(PRIV_PROTO_DES);
			}
			else
				setPrivProto(privProtocol);
		}
	}

	/**
	 * Gets the protocol name.
	 * @return protocol name, defined in <code>Protocol</code>
	 */
	public String  getProtocol() {return Protocol.SNMP;}
	
	/**
	 * <b>(For SNMPv1 and SNMPv2c)</b> Sets the SNMP read community string, 
	 * information and access commands of a device.   
	 * @param rComm - <b>For SNMPv1 and SNMPv2c</b>: SNMP read community string of the device;
	 */
	protected void setReadCommunity(String rComm)
	{
		this.readCommunity = rComm;
	}

	/**
	 * <b>(For SNMPv1 and SNMPv2c)</b> 
	 * Gets the SNMP read community string, 
	 * information and access commands of a device.   
	 * @return SNMP read community string
	 */
	public String getReadCommunity()
	{
		return this.readCommunity;
	}
	
	/**
	 * <b>(For SNMPv1 and SNMPv2c)</b> Sets the SNMP write community string, 
	 * information and access commands of a device.   
	 * @param wComm - <b>For SNMPv1 and SNMPv2c</b>: SNMP write community string of the device;
	 */
	protected void setWriteCommunity(String wComm)
	{
		this.writeCommunity = wComm;
	}

	/**
	 * <b>(For SNMPv1 and SNMPv2c)</b> 
	 * Gets the SNMP write community string, 
	 * information and access commands of a device.   
	 * @return SNMP write community string
	 */
	public String getWriteCommunity()
	{
		return this.writeCommunity;
	}

	
	/**
	 * <b>(For SNMPv1 and SNMPv2c)</b> Sets the SNMP trap community string, 
	 * information and access commands of a device.   
	 * @param tComm - <b>For SNMPv1 and SNMPv2c</b>: SNMP trap community string of the device;
	 */
	protected void setTrapCommunity(String tComm)
	{
		this.trapCommunity = tComm;
	}

	/**
	 * <b>(For SNMPv1 and SNMPv2c)</b> 
	 * Gets the SNMP trap community string, 
	 * information and access commands of a device.   
	 * @return SNMP trap community string
	 */
	public String getTrapCommunity()
	{
		return this.trapCommunity;
	}

	
	/**Sets SNMP Version. 
	 * @param version1	  SNMP Version: 0 - v1, 1 - v2c, 3 - v3.
	 */
	protected void setVersion(int version1)
	{
		// Unchecked, unlike the constructors. Subclasses can set any int here.
		this.version = version1;
	}
	
	/**
	 * Gets SNMP version.
	 * @return SNMP Version: 0 - SNMPv1; 1 - SNMPv2c; 3 - SNMPv3
	 */
	public int getVersion()
	{
		return this.version;
	}
	
	/**
	 * <b>(For SNMPv3 only)</b> 
	 * Sets the user name.
	 * @param uName - <b>For SNMPv3 only</b>: The user name. Max of {@link #USER_NAME_LEN #USER_NAME_LEN}
	 * characters.
	 */
	protected void setUser(String uName)
	{
		this.user = uName;
	}

	/**
	 * <b>(For SNMPv3 only)</b>.
	 * Gets the user name.  
	 * @return the user name
	 */
	public String getUser()
	{
		return this.user;
	}

	/**
	 * <b>(For SNMPv3 only)</b> 
	 * Sets the Authorization Protocol. 
	 * @param aProto Authorization Protocol;
	 */
	protected void setAuthProto(String aProto)
	{
		this.authProto = aProto;
	}

	/**
	 * <b>(For SNMPv3 only)</b> 
	 * Gets Authorization Protocol
	 * @return Authorization Protocol
	 */
	public String getAuthProto()
	{
		return this.authProto;
	}

	/**
	 * <b>(For SNMPv3 only)</b> 
	 * Sets Authorization password (authPass). 
	 * @param aPass Authorization password
	 */
	protected void setAuthPass(String aPass)
	{
		this.authPass = aPass;
	}
	
	/**
	 * <b>(For SNMPv3 only)</b> 
	 * Gets Authorization password (authPass). 
	 * @return Authorization password
	 */
	public String getAuthPass()
	{
		return this.authPass;
	}
	
	/**
	 * <b>(For SNMPv3 only)</b> 
	 * Sets the Privacy Protocol. 
	 * @param pProto Privacy Protocol;
	 */
	protected void setPrivProto(String pProto)
	{
		this.privProto = pProto;
	}

	/**
	 * <b>(For SNMPv3 only)</b> 
	 * Gets Privacy Protocol
	 * @return Privacy Protocol
	 */
	public String getPrivProto()
	{
		return this.privProto;
	}
	
	/**
	 * <b>(For SNMPv3 only)</b> 
	 * Sets Privacy (Encrytion) Password. 
	 * @param pPass Privacy (Encryption) Password
	 */
	protected void setPrivPass(String pPass)
	{
		this.privPass = pPass;
	}

	/**
	 * <b>(For SNMPv3 only)</b> Gets Privacy (Encryption) Password. 
	 * @return Privacy (Encrytion) Password
	 */
	public String getPrivPass()
	{
		return this.privPass;
	}
	
	/**
	 * <b>(For SNMPv3 only)</b> Sets Security Mode. 
	 * @param secMode Security Mode;
	 * Possible values: NOAUTHNOPRIV =1, AUTHNOPRIV = 2, AUTHPRV = 3;
	 */
	protected void setSecurityMode(int secMode)
	{
		this.mode = secMode;
	}
	
	/**
	 * <b>(For SNMPv3 only)</b> Gets Security Mode. 
	 * @return Security Mode;
	 * Possible values: NOAUTHNOPRIV =1, AUTHNOPRIV = 2, AUTHPRV = 3;
	 */
	public int getSecurityMode()
	{
		return this.mode;
	}

	/**
	 * <b>(Optional)</b>.
	 * Sets the device type as <code>String</code>,    
	 * e.g. \n <code>"Cisco 2511"</code>
	 * @param deviceType - <b>Optional</b>: device type as <code>String</code>
	*/
	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}
	
	/**
	 * <b>(Optional)</b>.\n
	 * Gets the device type as <code>String</code>,  
	 * @return device type as <code>String</code>.
	 */
	public String getDeviceType()
	{
		return this.deviceType;
	}
	
	/**
	 * <b>(Optional)</b>.
	 * Sets the platform type as <code>String</code>,    
	 * e.g. \n <code>"uBR 10K"</code>
	 * @param platformType - <b>Optional</b>: platform type as <code>String</code>
	*/
	public void setPlatformType(String platformType)
	{
		this.platformType = platformType;
	}
	
	/**
	 * <b>(Optional)</b>.\n
	 * Gets the platform type as <code>String</code>,  
	 * @return platform type as <code>String</code>.
	 */
	public String getPlatformType()
	{
		return this.platformType;
	}
	
	/**
	 * <b>(Optional)</b>.
	 * Sets the module type as <code>String</code>,    
	 * e.g. \n <code>"WS-6248"</code>
	 * @param moduleType - <b>Optional</b>: module type as <code>String</code>
	*/
	public void setModuleType(String moduleType)
	{
		this.moduleType = moduleType;
	}
	
	/**
	 * <b>(Optional)</b>.\n
	 * Gets the module type as <code>String</code>,  
	 * @return module type as <code>String</code>.
	 */
	public String getModuleType()
	{
		return this.moduleType;
	}
	
	
	/**
	 * Returns a string representation of the SnmpCredential.
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		// Prints the community strings and the user, but not the auth or privacy passwords.
		StringBuffer buf = new StringBuffer();
		
		// Any version other than 1 or 3, including 2, prints as v1.
		if (version==SNMP_V2c)
			buf.append("ver=v2c");
		else if (version==SNMP_V3)
			buf.append("ver=v3");
		else 
		 buf.append("ver=v1");
	
		// Community strings print verbatim, so the output exposes them wherever it is logged.
		if (readCommunity != null)
			buf.append(", readComm=").append(readCommunity);
		
		if (writeCommunity != null)
			buf.append(", writeComm=").append(writeCommunity);
		
		if (trapCommunity != null)
			buf.append(", trapComm=").append(trapCommunity);
		
		// The user name appears only when set, which for constructor-built objects means version
		// 3.
		if (user != null)
			buf.append(", user=").append(user);
		
		return buf.toString();
	}
}
