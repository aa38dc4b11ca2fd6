/*
 * Converts between a Trustpoint object and the device's CLI command structures for a PKI
 * trustpoint. parse reads a parsed "crypto ... trustpoint" block into a Trustpoint, and
 * generateCfg compares a Trustpoint with its backup copy, emitting only the subcommands that
 * differ, nested under one mode command. Separate builders produce the authenticate, enroll,
 * import, certificate-import and delete commands, and the import builder attaches a chain of
 * prompt responses. getPreview renders HTML by checking which subcommands generateCfg produced.
 * The constructor reads the device software version once, which fixes the command keyword and the
 * subject-name format used by every later call.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.X500DN;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionEngine;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionState;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.env.Platform;
import com.cisco.nm.dice.pkgs.features.pki.utils.ConfigValuesUtil;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Str;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.xms.cliparser.IosVersion;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Holds the environment, both data models and the device context, all taken from the Env's device
 * at construction. _pkiCmdToken and _isIncludeIA5Prefix are set once in init and read by every
 * command builder.
 */
public class TrustpointCLIImpl
{

	/**
	 * Supplies the device, the platform version that init and isRevocationCheckSupported compare,
	 * and the default FQDN used by the fqdn logic.
	 */
	protected transient Env _env;

	/**
	 * Source of backup trustpoints for delta generation. generateCfg(tp) and getPreview treat a
	 * null model as having no backup, which produces full configuration.
	 */
	protected transient TrustpointModel _trustpointDM;

	/**
	 * Looked up from the device in init, alongside the trustpoint model.
	 */
	protected transient KeyPairModel _keypairDM;

	/**
	 * Copied from the device in init and passed to ConfigValuesUtil.getCfgPreview by every preview
	 * method.
	 */
	protected transient DeviceContext _dc;

	// IOS versions above this one use "crypto pki" instead of "crypto ca"
	private static final String MIN_IOS_VERSION = "12.2(15)";
	/**
	 * Versions strictly above this one get the revocation-check subcommand. Versions at or below
	 * it, or an unknown version, get the older "crl" verify-type subcommand.
	 */
	private static final String MIN_IOS_VERSION_REVOCATION_CHECK = "12.3(2)";
	
	/**
	 * Second word of every generated crypto command. It starts as "ca" and init replaces it with
	 * "pki" when the platform version compares strictly above MIN_IOS_VERSION.
	 */
	String _pkiCmdToken = "ca";
	private static final String CMD_TOKEN_CA = "ca";

	private static final String CMD_TOKEN_PKI = "pki";

	/**
	 * Indexed by CRLVerifyType.getValue() when writing and searched through tp.strToInt when
	 * parsing, so array position is the link between token and enum. For example, a value of 1
	 * writes "optional". Position 0 holds an empty token.
	 */
	private static final String[] CMD_TOKENS_CRL =
	{
			"", "optional", "best-effort"
	};

	/**
	 * Same position-based mapping as the CRL tokens, for CertUsage. Position 0 is empty, and
	 * generateCfg never writes the DEFAULT usage as a value.
	 */
	private static final String[] CMD_TOKENS_CERT_USAGE =
	{
			"", "ssl-client", "ssl-server", "ike"
	};
	
	/**
	 * Indexed by RevocationCheckType.getValue(). Multiple methods are joined and split on '?' by
	 * the two conversion helpers at the bottom of the class.
	 */
	private static final String[] CMD_TOKENS_REVOCATION_CHECK =
	{
			"none", "crl", "ocsp"
	};

	/**
	 * Passed to X500DN.toString when writing subject-name. init clears it on the same newer
	 * versions that switch to "pki".
	 */
	boolean _isIncludeIA5Prefix = true;

	/**
	 * _env must be assigned before init runs, because init reads the platform through _env rather
	 * than through the device argument.
	 */
	public TrustpointCLIImpl( Env env )
	{
		_env = env;
		init( env.getDevice() );
	}

	public Device getDevice()
	{
		// Reads the device from the Env on each call instead of caching it.
		return _env.getDevice();
	}

	public DeviceContext getDeviceContext()
	{
		return _dc;
	}

	/**
	 * Any subcommand that is absent leaves the field's Trustpoint default in place. A block with
	 * no mode subcommands yields a Trustpoint that carries only its name.
	 */
	public Trustpoint parse( CmdValues cfg )
	{
		Trustpoint tp = new Trustpoint();
		ConfigValues subCmds = null;
		CmdValues cmd = null;

		tp.name = cfg.getValue( "trustpointName" );

		subCmds = cfg.getModeCmdsValues();
		if( subCmds == null )
		{
			return tp;
		}

		// enrollment
		cmd = ConfigValuesUtil.getCfg( "enrollment", "enrollType", subCmds );
		if( cmd != null )
		{
			// Assumes enrollType is present whenever the enrollment command matched. A null value
			// would throw on the equals call.
			String type = cmd.getValue( "enrollType" );
			if( type.equals( "url" ) )
			{
				// The enrollment type is inferred from the URL prefix. "http..." (which includes
				// "https") selects SCEP, and "tftp..." selects TFTP. Any other prefix keeps the
				// URL but leaves enrollType at its default.
				tp.enrollURL = cmd.getValue( "enrollURL" );
				if( tp.enrollURL.startsWith( "http" ) )
				{
					tp.enrollType = Trustpoint.ENROLL_SCEP;
				}
				else if( tp.enrollURL.startsWith( "tftp" ) )
				{
					tp.enrollType = Trustpoint.ENROLL_TFTP;
				}
			}
			else if( type.endsWith( "terminal" ) )
			{
				// Any type token ending in "terminal" maps to terminal enrollment.
				tp.enrollType = Trustpoint.ENROLL_TERMINAL;
			}
		}

		// enrollment retry count
		cmd = ConfigValuesUtil.getCfg( "enrollment", "count", subCmds );
		if( cmd != null )
		{
			// Integer.parseInt throws NumberFormatException on a non-numeric value, which aborts
			// the whole parse. The same applies to retryPeriod, httpProxyPort and renewalPercent.
			tp.retryCount = Integer.parseInt( cmd.getValue( "retryCount" ) );
		}

		// enrollment retry period
		cmd = ConfigValuesUtil.getCfg( "enrollment", "period", subCmds );
		if( cmd != null )
		{
			tp.retryPeriod = Integer.parseInt( cmd.getValue( "retryPeriod" ) );
		}

		// http proxy
		cmd = ConfigValuesUtil.getCfg( "enrollment", "http-proxy", subCmds );
		if( cmd != null )
		{
			tp.httpProxy = cmd.getValue( "httpProxy" );
			tp.httpProxyPort = Integer.parseInt( cmd.getValue( "httpProxyPort" ) );
		}

		// auto-enroll
		cmd = ConfigValuesUtil.getCfg( "auto-enroll", subCmds );
		if( cmd != null )
		{
			// The presence of auto-enroll alone enables it. The "regenerate" keyword is a flag,
			// and renewalPercent keeps its default unless a value was given.
			tp.autoEnroll = true;
			tp.regenerateKeys = cmd.containsKey( "regenerate" );
			if( cmd.containsKey( "renewalPercent" ) )
			{
				tp.renewalPercent = Integer.parseInt( cmd.getValue( "renewalPercent" ) );
			}
		}

		// subject-name
		cmd = ConfigValuesUtil.getCfg( "subject-name", subCmds );
		if( cmd != null )
		{
			tp.subjectName = cmd.getValue( "subjectName" );
		}

		// ip-address
		if( (cmd = ConfigValuesUtil.getCfg( "ip-address", subCmds )) != null )
		{
			// The "none" form is stored as an empty string. generateCfg writes an empty address
			// back as "ip-address none", so the value round-trips.
			tp.subjectIPAddress = "";
			if( !cmd.containsKey( "none" ) )
			{
				tp.subjectIPAddress = cmd.getValue( "ipAddress" );
			}
		}

		// serial-number
		if( (cmd = ConfigValuesUtil.getCfg( "serial-number", subCmds )) != null )
		{
			// Only the explicit "none" form disables the serial number. A bare "serial-number"
			// enables it, and an absent command keeps the default.
			tp.includeSerialNumber = false;
			if( !cmd.containsKey( "none" ) )
			{
				tp.includeSerialNumber = true;
			}
		}

		// usage
		if( (cmd = ConfigValuesUtil.getCfg( "usage", subCmds )) != null )
		{
			// The token is converted to an array position through strToInt against
			// CMD_TOKENS_CERT_USAGE, the same array generateCfg indexes when writing.
			tp.certUsage = CertUsage.lookupEnum( tp.strToInt( cmd.getValue( "certUsage" ), CMD_TOKENS_CERT_USAGE ) );
		}

		// password
		if( (cmd = ConfigValuesUtil.getCfg( "password", subCmds )) != null )
		{
			tp.challengePassword = cmd.getValue( "password" );
		}

		// fqdn
		if( (cmd = ConfigValuesUtil.getCfg( "fqdn", subCmds )) != null )
		{
			if( cmd.containsKey( "none" ) )
			{
				// null is the explicit "fqdn none" state and is kept distinct from an empty
				// string. generateCfg treats an empty string as "use the default FQDN".
				tp.unstructuredName = null;
			}
			else
			{
				tp.unstructuredName = cmd.getValue( "fqdnVal" );
			}
		}

		// rsakeypair
		if( (cmd = ConfigValuesUtil.getCfg( "rsakeypair", subCmds )) != null )
		{
			// Only the key pair name is known from the config, so the RSAKeyPair is built from
			// that name alone.
			tp.keyPair = new RSAKeyPair( cmd.getValue( "rsaKeyPair" ) );
		}

		// crl
		if( (cmd = ConfigValuesUtil.getCfg( "crl", "query", subCmds )) != null )
		{
			tp.crlURL = cmd.getValue( "queryURL" );
		}

		// crl verify type
		if( (cmd = ConfigValuesUtil.getCfg( "crl", "verifyType", subCmds )) != null )
		{
			tp.crlVerification = CRLVerifyType.lookupEnum( tp.strToInt( cmd.getValue( "verifyType" ), CMD_TOKENS_CRL ) );
		}
		
		// revocation check type
		if ( (cmd = ConfigValuesUtil.getCfg( "revocation-check", subCmds )) != null )
		{
			// The methods value is a '?'-joined list, decoded by cmdTokenToRevocationCheck.
			tp.setRevocationCheck(cmdTokenToRevocationCheck(cmd.getValue( "methods" )));
		}

		// cert map name
		if( (cmd = ConfigValuesUtil.getCfg( "match", "certificate", subCmds )) != null )
		{
			tp.certMapName = cmd.getValue( "mapName" );
		}

		return tp;
	}

	public CmdValues generateCfg( Trustpoint tp )
	{
		// A null model means no backup, so the two-argument overload produces full configuration.
		Trustpoint backup = _trustpointDM != null?_trustpointDM.getTrustpointBackup( tp.name ):null;
		return generateCfg( tp, backup );
	}

	/*******************************************************************************************************************
	 * generateCfg()
	 * 
	 * Returns the command value object to download to the device, or 'null' if the trustpoint does not differ from
	 * the backup.
	 * 
	 ******************************************************************************************************************/
	public CmdValues generateCfg( Trustpoint tp, Trustpoint backup )
	{

		// crypto <ca|pki> trustpoint <TP_NAME>
		// enrollment <url|terminal|pem> [value]
		// [no] enrollment retry count <retryCount>
		// [no] enrollment retry period <retryPeriod>
		// password (w/ noform)
		// fqdn (w/ noform)
		// ip-address (w/ noform)
		// [no] auto-enroll [regenerate] [renewalPercent]
		// [no] enrollment http-proxy <proxyName>
		// rsakeypair <KEY_PAIR_NAME>
		// [no] usage <ssl-client|ssl-server|ike>
		// [no] subject-name <X.500_NAME>

		CmdValues cmd = null;
		int tmp;
		// Collects the changed subcommands in a fixed order. Each section below leaves cmd null or
		// set, adds it, then resets it, so no section may rely on a cmd value left over from an
		// earlier section.
		ConfigValues subcfg = new ConfigValues();

		// enrollment command
		two: if( backup == null || backup.enrollType != tp.enrollType || !backup.enrollURL.equals( tp.enrollURL ) )
		{
			// Emitted when there is no backup, or when the type or URL differs. The "two" label
			// lets the switch cases jump out of the whole if block once the command has been
			// added.
			cmd = new CmdValues( "enrollment" );

			tmp = tp.enrollType;
			// default enrollType
			if( tp.enrollType == Trustpoint.ENROLL_NONE )
			{
				// When the new type is ENROLL_NONE and a backup exists, the backup's type is
				// written with action 2, so the command names what was previously configured.
				if( backup != null )
				{
					tmp = backup.enrollType;
					cmd.setAction( 2 );
				}
			}

			switch( tmp )
			{
				// No break: case 2 adds the "pem" token and then falls into case 4, which also
				// sets the url type and the URL.
				case 2:
					cmd.setValue( "pem", "pem" );
				case 4:
					cmd.setValue( "enrollType", "url" );
					cmd.setValue( "enrollURL", tp.enrollURL );
					// An empty URL turns the command into action 2 even when the type is a URL
					// type.
					if( tp.enrollURL.equals( "" ) )
					{
						cmd.setAction( 2 );
					}
					// If tmp matches none of the cases, no enrollment command is added.
					subcfg.addCmdValues( cmd );
					break two;
				case 3:
					cmd.setValue( "enrollType", "terminal" );
					subcfg.addCmdValues( cmd );
					break two;
			}
		}

		cmd = null;
		// http proxy
		if( !tp.httpProxy.equals( "" ) )
		{
			// Re-emitted when either the host or the port differs from the backup.
			if( backup == null || !backup.httpProxy.equals( tp.httpProxy ) || backup.httpProxyPort != tp.httpProxyPort )
			{
				cmd = new CmdValues( "enrollment" );
				cmd.setValue( "http-proxy", "http-proxy" );
				cmd.setValue( "httpProxy", tp.httpProxy );
				cmd.setValue( "httpProxyPort", "" + tp.httpProxyPort );
			}
		}
		else if( backup != null && !backup.httpProxy.equals( "" ) )
		{
			// Removal copies the backup's host and port into the command, so the removal names
			// what is currently configured.
			cmd = new CmdValues( "enrollment" );
			cmd.setValue( "http-proxy", "http-proxy" );
			cmd.setValue( "httpProxy", backup.httpProxy );
			cmd.setValue( "httpProxyPort", "" + backup.httpProxyPort );
			cmd.setAction( 2 );
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// enrollment retry count
		if( ( backup == null && tp.retryCount != 0 ) || ( backup != null && backup.retryCount != tp.retryCount ) )
		{
			// Only counts 1 to 100 are written, and 0 produces action 2. Other values add nothing
			// even though they differ. For example, a count of 150 against a backup count of 3
			// emits no retry command.
			if( tp.retryCount > 0 && tp.retryCount <= 100 )
			{
				cmd = new CmdValues( "enrollment" );
				cmd.setValue( "retry", "retry" );
				cmd.setValue( "count", "count" );
				cmd.setValue( "retryCount", "" + tp.retryCount );
			}
			else if( tp.retryCount == 0 )
			{
				cmd = new CmdValues( "enrollment" );
				cmd.setValue( "retry", "retry" );
				cmd.setValue( "count", "count" );
				cmd.setAction( 2 );
			}
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// enrollment retry period
		if( ( backup == null && tp.retryPeriod != 1 ) || ( backup != null && backup.retryPeriod != tp.retryPeriod ) )
		{
			// Periods 2 to 60 are written, and 1 produces action 2 with no value. With no backup,
			// a period of 1 is skipped entirely, and an out-of-range value such as 90 emits
			// nothing.
			if( tp.retryPeriod > 1 && tp.retryPeriod <= 60 )
			{
				cmd = new CmdValues( "enrollment" );
				cmd.setValue( "retry", "retry" );
				cmd.setValue( "period", "period" );
				cmd.setValue( "retryPeriod", "" + tp.retryPeriod );
			}
			else if( tp.retryPeriod == 1 )
			{
				cmd = new CmdValues( "enrollment" );
				cmd.setValue( "retry", "retry" );
				cmd.setValue( "period", "period" );
				cmd.setAction( 2 );
			}
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// auto-enroll
		if( tp.autoEnroll )
		{
			// The whole command is rewritten when any of the three settings differs. A
			// renewalPercent of 100 is omitted from the command.
			if( backup == null || !backup.autoEnroll || backup.regenerateKeys != tp.regenerateKeys
					|| backup.renewalPercent != tp.renewalPercent )
			{
				cmd = new CmdValues( "auto-enroll" );
				if( tp.regenerateKeys )
				{
					cmd.setValue( "regenerate", "regenerate" );
				}
				if( tp.renewalPercent != 100 )
				{
					cmd.setValue( "renewalPercent", "" + tp.renewalPercent );
				}
			}
		}
		else
		{
			// Action 2 only when the backup had auto-enroll enabled. With no backup and
			// auto-enroll disabled, nothing is written.
			if( backup != null && backup.autoEnroll )
			{
				cmd = new CmdValues( "auto-enroll" );
				cmd.setAction( 2 );
			}
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// password
		if( (backup == null && !tp.challengePassword.equals( "" ))
				|| (backup != null && !backup.challengePassword.equals( tp.challengePassword )) )
		{
			// An empty password paired with a non-empty backup password yields action 2. With no
			// backup, an empty password is skipped.
			cmd = new CmdValues( "password" );
			if( !tp.challengePassword.equals( "" ) )
			{
				cmd.setValue( "password", tp.challengePassword );
			}
			else
			{
				cmd.setAction( 2 );
			}
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// rsakeypair
		{
			// With no backup, a key pair is written only if one is set.
			if( backup == null && tp.keyPair != null )
			{
				cmd = new CmdValues( "rsakeypair" );
				cmd.setValue( "rsaKeyPair", tp.keyPair.name );
			}
			else if( backup != null )
			{
				// Removal carries the backup's key pair name. This branch and the change branch
				// below cannot both fire, because one requires tp.keyPair to be null and the other
				// requires it to be non-null.
				if( backup.keyPair != null && tp.keyPair == null )
				{
					cmd = new CmdValues( "rsakeypair" );
					cmd.setValue( "rsaKeyPair", backup.keyPair.name );
					cmd.setAction( 2 );
				}
				if( tp.keyPair != null && (backup.keyPair == null || !backup.keyPair.name.equals( tp.keyPair.name )) )
				{
					cmd = new CmdValues( "rsakeypair" );
					cmd.setValue( "rsaKeyPair", tp.keyPair.name );
				}
			}
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// subject-name
		if( !tp.subjectName.equals( "" ) )
		{
			// The names are compared with X500DN.isEqual rather than String.equals before deciding
			// to rewrite.
			if( backup == null || !X500DN.isEqual( backup.subjectName, tp.subjectName ) )
			{
				String name = tp.subjectName;
				// If the name does not parse as an X500DN, the exception is swallowed and the raw
				// string is sent unchanged.
				try
				{
					X500DN dn = new X500DN( name );
					// The _isIncludeIA5Prefix setting, fixed by init from the device version,
					// selects the output form of the DN.
					name = dn.toString( _isIncludeIA5Prefix );
				}
				catch( Exception e )
				{
				}

				cmd = new CmdValues( "subject-name" );
				cmd.setValue( "subjectName", name );
			}
		}
		else if( backup != null && !backup.subjectName.equals( "" ) )
		{
			// Removal sends no value, only action 2.
			cmd = new CmdValues( "subject-name" );
			cmd.setAction( 2 );
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// ip-address
		if( backup == null || !backup.subjectIPAddress.equals( tp.subjectIPAddress ) )
		{
			// With no backup this always fires. An empty address then becomes "ip-address none",
			// so full generation always contains an ip-address command.
			cmd = new CmdValues( "ip-address" );
			if( tp.subjectIPAddress.equals( "" ) )
			{
				cmd.setValue( "none", "none" );
			}
			else
			{
				cmd.setValue( "ipAddress", tp.subjectIPAddress );
			}
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}
		
		// serial-number
		if (backup == null || backup.includeSerialNumber != tp.includeSerialNumber)
		{
			// With no backup this always fires as well. "none" is added only when the serial
			// number is excluded.
			cmd = new CmdValues( "serial-number" );
			if( !tp.includeSerialNumber )
			{
				cmd.setValue( "none", "none" );
			}
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// usage
		if( tp.certUsage != CertUsage.DEFAULT )
		{
			if( backup == null || backup.certUsage != tp.certUsage )
			{
				cmd = new CmdValues( "usage" );
				// The usage token is looked up by the enum's getValue() position in
				// CMD_TOKENS_CERT_USAGE.
				cmd.setValue( "certUsage", CMD_TOKENS_CERT_USAGE[tp.certUsage.getValue()] );
			}
		}
		else if( backup != null && backup.certUsage != CertUsage.DEFAULT )
		{
			cmd = new CmdValues( "usage" );
			// Removal repeats the backup's usage token with action 2.
			cmd.setValue( "certUsage", CMD_TOKENS_CERT_USAGE[backup.certUsage.getValue()] );
			cmd.setAction( 2 );
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// fqdn
		String defUnstructuredName = _env.getFQDN();
		if( tp.unstructuredName == null )
		{
			// With no backup, a null name still emits "fqdn none". A backup that was already none
			// suppresses the command.
			if( backup == null || backup.unstructuredName != null )
			{
				cmd = new CmdValues( "fqdn" );
				cmd.setValue( "none", "none" );
			}
		}
		else if( !tp.unstructuredName.equals( "" ) && !tp.unstructuredName.equals( defUnstructuredName ) )
		{
			if( backup == null || backup.unstructuredName == null || !backup.unstructuredName.equals( tp.unstructuredName ) )
			{
				cmd = new CmdValues( "fqdn" );
				cmd.setValue( "fqdnVal", tp.unstructuredName );
			}
		}
		else
		{
			// delete fqdn
			if( backup != null
					&& (backup.unstructuredName == null || (!backup.unstructuredName.equals( "" ) && !backup.unstructuredName.equals( defUnstructuredName ))) )
			{
				// With no backup, a default value emits nothing. For example, when
				// tp.unstructuredName equals the env FQDN, no fqdn command is produced.
				cmd = new CmdValues( "fqdn" );
				cmd.setAction( 2 );
			}
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// crl url
		if( (backup == null && !tp.crlURL.equals( "" ))
				|| (backup != null && !backup.crlURL.equals( tp.crlURL )) )
		{
			cmd = new CmdValues( "crl" );
			cmd.setValue( "query", "query" );
			if( tp.crlURL.equals( "" ) )
			{
				// backup is non-null here: an empty tp URL can only satisfy the condition through
				// the backup branch, so reading backup.crlURL cannot fail.
				cmd.setValue( "queryURL", backup.crlURL );
				cmd.setAction( 2 );
			}
			else
			{
				cmd.setValue( "queryURL", tp.crlURL );
			}
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}
		
		// revocation check type
		if ( isRevocationCheckSupported() )
		{
			// isEquals treats a null array on either side as different, so a null revocationCheck
			// always counts as a change.
			if ( ( backup == null && ! ( isEquals( tp.revocationCheck, Trustpoint.DEFAULT_REVOCATION_CHECK) ) ) 
					|| ( backup != null && ! ( isEquals( backup.revocationCheck, tp.revocationCheck ) ) ) )
			{
				cmd = new CmdValues( "revocation-check" );
				cmd.setValue( "methods", revocationCheckToCmdToken( tp.revocationCheck ) );
			}
		}
		else 
		{
			// crl verify type on older IOS versions
			if( ( backup == null && tp.crlVerification != CRLVerifyType.STRICT )
					|| ( backup != null && backup.crlVerification != tp.crlVerification ) )
			{
				cmd = new CmdValues( "crl" );

				CRLVerifyType crlVerifyType;
				if( tp.crlVerification == CRLVerifyType.STRICT )
				{
					// Reached only with a non-null backup, because the no-backup branch requires a
					// non-STRICT value. The backup's type is written with action 2.
					crlVerifyType = backup.crlVerification;
					cmd.setAction( 2 );
				}
				else
				{
					crlVerifyType = tp.crlVerification;
				}
				// The token comes from CMD_TOKENS_CRL at the chosen type's getValue() position.
				cmd.setValue( "verifyType", CMD_TOKENS_CRL[crlVerifyType.getValue()] );
			}			
		}		
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// cert map name
		if( tp.certMapName != null )
		{
			// A changed or newly added map name is written in full.
			if( backup == null
					|| backup.certMapName == null
					|| (backup.certMapName != null && !backup.certMapName
							.equals( tp.certMapName )) )
			{
				cmd = new CmdValues( "match" );
				cmd.setValue( "certificate", "certificate" );
				cmd.setValue( "mapName", tp.certMapName );
			}
		}
		else if( backup != null && backup.certMapName != null )
		{
			cmd = new CmdValues( "match" );
			cmd.setValue( "certificate", "certificate" );
			// Removal repeats the backup's map name with action 2.
			cmd.setValue( "mapName", backup.certMapName );
			cmd.setAction( 2 );
		}
		if( cmd != null )
		{
			subcfg.addCmdValues( cmd );
			cmd = null;
		}

		// With no changed subcommands, the method returns null so callers can tell that nothing
		// needs sending.
		if( subcfg.numCmds() != 0 )
		{
			cmd = new CmdValues( "crypto" );
			cmd.setValue( _pkiCmdToken, _pkiCmdToken );
			cmd.setValue( "trustpoint", "trustpoint" );
			// The name is passed through DMHelper.escapeCmdWord here and in the other builders, so
			// trustpoint names are written the same way in every command.
			cmd.setValue( "trustpointName", DMHelper.escapeCmdWord( tp.name ) );
			cmd.setModeCmdsValues( subcfg );
			return cmd;
		}

		return null;
	}

	/*******************************************************************************************************************
	 * generateCfg()
	 * 
	 * Same as generateCfg( Trustpoint tp ) if 'delta' is true, however, if 'delta' is false then a non-null config val
	 * object is returned even if the cfg object is empty.
	 * 
	 ******************************************************************************************************************/
	public CmdValues generateCfg( Trustpoint tp, boolean delta )
	{
		// The non-null guarantee follows from generation against a null backup. The ip-address and
		// serial-number sections always add a command, so subcfg is never empty.
		return delta?generateCfg( tp ):generateCfg( tp, null );
	}

	public CmdValues generateAuthCfg( Trustpoint tp )
	{
		// crypto <ca|pki> authenticate <TP_NAME>
		CmdValues cmd = new CmdValues( "crypto" );
		// Built fresh on each call with no comparison to a backup. The keyword comes from
		// _pkiCmdToken, so it follows the device version.
		cmd.setValue( _pkiCmdToken, _pkiCmdToken );
		cmd.setValue( "authenticate", "authenticate" );
		cmd.setValue( "trustpointName", DMHelper.escapeCmdWord( tp.name ) );

		return cmd;
	}

	public CmdValues generateEnrollCfg( Trustpoint tp )
	{
		// crypto <ca|pki> enroll <TP_NAME>
		CmdValues cmd = new CmdValues( "crypto" );
		cmd.setValue( _pkiCmdToken, _pkiCmdToken );
		cmd.setValue( "enroll", "enroll" );
		cmd.setValue( "trustpointName", DMHelper.escapeCmdWord( tp.name ) );

		return cmd;
	}

	public CmdValues generateCertImportCfg( Trustpoint tp )
	{
		// crypto <ca|pki> import <TP_NAME> certificate
		CmdValues cmd = new CmdValues( "crypto" );
		cmd.setValue( _pkiCmdToken, _pkiCmdToken );
		cmd.setValue( "import", "import" );
		// The trailing "certificate" token distinguishes this command from the import built by
		// generateImportCfg.
		cmd.setValue( "trustpointName", DMHelper.escapeCmdWord( tp.name ) );
		cmd.setValue( "certificate", "certificate" );

		return cmd;
	}

	public CmdValues generateDeleteCfg( Trustpoint tp )
	{
		CmdValues cmd = null;
		InteractionState defaultState = null;
		InteractionEngine handler = null;

		// The command carries an InteractionEngine whose only state is the default "Trustpoint
		// Deletion" state. The command is then marked with action 2.
		defaultState = new InteractionState( "Trustpoint Deletion" );
		handler = new InteractionEngine( defaultState, null );

		cmd = new ExtendedCmdValues( "crypto", handler );
		cmd.setValue( _pkiCmdToken, _pkiCmdToken );
		cmd.setValue( "trustpoint", "trustpoint" );
		cmd.setValue( "trustpointName", DMHelper.escapeCmdWord( tp.name ) );
		cmd.setAction( 2 );

		return cmd;
	}

	/**
	 * Builds an import command together with a prompt-response chain. States are linked through
	 * next and also stored in a table keyed by their prompt text. The chain is attached to the
	 * command at the end.
	 */
	CmdValues generateImportCfg( Trustpoint tp, ExternalPKI pki )
			throws Exception
	{
		InteractionEngine iengine = null;
		InteractionState start = null;
		InteractionState istate = null;
		InteractionState prevIstate = null;
		Hashtable states = new Hashtable();

		ExtendedCmdValues cmd = new ExtendedCmdValues( "crypto" );
		cmd.setValue( _pkiCmdToken, _pkiCmdToken );
		cmd.setValue( "import", "import" );
		cmd.setValue( "trustpointName", DMHelper.escapeCmdWord( tp.getName() ) );
		// Format 1 adds the "pem" token. Type 1 adds "terminal" and type 2 adds "url". The
		// passphrase is always set, and "exportable" is added only when the keys allow export.
		if( pki.format == 1 )
		{
			cmd.setValue( "pem", "pem" );
			switch( pki.type )
			{
				case 1:
					cmd.setValue( "terminal", "terminal" );
					break;
				case 2:
					cmd.setValue( "url", "url" );
					break;
				default:
			}
			cmd.setValue( "passphrase", pki.prvKeyPassphrase );
			if( pki.keysExportable )
			{
				cmd.setValue( "exportable", "exportable" );
			}
			if( pki.type == 1 )
			{
				// There are three chained states for the CA certificate, the private key and the
				// certificate. Each response is the PEM text followed by "quit". Only the first
				// state carries error prefixes.
				start = new InteractionState( "CA Certificate Import" );
				start.stateStr = "% enter pem-formatted ca certificate";
				start.errPrefix = new String[]
				{
						"Error", "error", "Fail", "fail", "in use"
				};
				start.setResponse( new StringBuffer().append( new String( pki.caCert.getPEMCertificate() ) ).append( "quit" ).toString() );
				states.put( start.stateStr, start );

				istate = new InteractionState( "Private Key Import" );
				istate.stateStr = "% enter pem-formatted encrypted private key";
				istate.setResponse( new StringBuffer().append( new String( pki.rsaKeyPair.getPEMPrvKey() ) )
						.append( "quit" ).toString() );
				start.next = istate;
				prevIstate = istate;
				states.put( istate.stateStr, istate );

				istate = new InteractionState( "SSL Certificate Import" );
				istate.stateStr = "% enter pem-formatted certificate";
				istate.setResponse( new StringBuffer().append( new String( pki.proxyCert.getPEMCertificate() ) )
						.append( "quit" ).toString() );
				prevIstate.next = istate;
				prevIstate = istate;
				states.put( istate.stateStr, istate );

				iengine = new InteractionEngine( start, states, null );
			}
			else
			{ // the command gets the server root of the URL,
				// the prompts get the file path relative to it.
				cmd.setValue( "url", "url" );
				String urlVal = pki.caCertURL;
				StringTokenizer st = new StringTokenizer( urlVal, "/" );
				String passwd = null;

				URI url = new URI( urlVal );
				urlVal = st.nextToken();

				if( st.hasMoreTokens() )
					urlVal = new StringBuffer().append( urlVal ).append( "//" ).append( st.nextToken() ).append( "/" )
							.toString();
				// The same pathIdx is applied to all three URLs, so the key and certificate URLs
				// must share the CA URL's prefix length.
				int pathIdx = urlVal.length();
				// it asks for a password if we use an scp file
				if( urlVal.startsWith( "scp" ) )
				{
					// For scp, the root is rebuilt as protocol//user@host/ after pathIdx has been
					// taken. The relative paths are still cut at the original prefix length, and
					// each state also answers the Password prompt.
					passwd = url.password;
					urlVal = new StringBuffer().append( url.protocol ).append( "//" ).append( url.username ).append( "@" )
							.append( url.host ).append( "/" ).toString();
				}

				cmd.setValue( "urlVal", urlVal );

				start = new InteractionState( "CA Certificate Import" );
				start.stateStr = "% importing ca certificate";
				start.setResponse( "Source filename", pki.caCertURL.substring( pathIdx ) );
				if( passwd != null )
					start.setResponse( "Password", passwd );
				states.put( start.stateStr, start );

				istate = new InteractionState( "Private Key Import" );
				istate.stateStr = "% importing private key pem file";

				istate.setResponse( "Source filename", pki.prvKeyURL.substring( pathIdx ) );

				start.next = istate;
				prevIstate = istate;
				if( passwd != null )
					istate.setResponse( "Password", passwd );
				states.put( istate.stateStr, istate );

				istate = new InteractionState( "SSL Certificate Import" );
				istate.stateStr = "% importing  certificate pem file";

				istate.setResponse( "Source filename", pki.proxyCertURL.substring( pathIdx ) );
				prevIstate.next = istate;
				prevIstate = istate;
				if( passwd != null )
					istate.setResponse( "Password", passwd );
				states.put( istate.stateStr, istate );

				iengine = new InteractionEngine( start, states, null );
			}
		}
		else if( pki.format == 2 )
		{
			// PKCS#12 import uses a single state with no state table. For scp, the URL is
			// rewritten by url.toString(false) and the password answers the Password prompt.
			start = new InteractionState( "PKCS#12 File Import" );

			String urlVal = pki.pkcs12URL;
			URI url = new URI( urlVal );

			if( url.protocol.startsWith( "scp" ) )
			{
				// scp prompts for a password
				urlVal = url.toString( false );
				start.setResponse( "Password", url.password );
			}

			// Answers "no" to the hierarchy prompt when not all certificates in the file are to be
			// imported.
			if( !pki.pkcs12ImportAllCerts )
				start.setResponse( "% the hierarchy?", "no" );

			iengine = new InteractionEngine( start, null, null );
			cmd.setValue( "pkcs12", "pkcs12" );
			cmd.setValue( "urlVal", urlVal );
			cmd.setValue( "passphrase", pki.pkcs12Passphrase );
		}

		// For a format other than 1 or 2, iengine stays null and the command holds only the base
		// import tokens.
		cmd._extAttrs._promptHandler = iengine;
		return cmd;
	}

	public boolean hasDelivery( Trustpoint tp )
	{
		// Compares against the stored backup. A null result from generateCfg means there is
		// nothing to deliver.
		Trustpoint bk = _trustpointDM.getTrustpointBackup( tp.name );
		return generateCfg( tp, bk ) != null;
	}

	public String getPreview( Trustpoint tp, boolean delta )
	{

		String platformName;

		String TP_PREVIEW_VAL_COLOR = "\"#0066CC\"";

		String TP_PREVIEW_HEADING = "<b>Certificate Trustpoint <font color=\"#0066CC\">{0}</font> Configuration:</b><br>";

		String TP_PREVIEW_KEY = "&nbsp;Key Pair: <font color=\"#0066CC\">{0}</font> ({1} bits, {2})<br>";

		String TP_PREVIEW_CERT_CFG_HEADING = "Certificate Configuration:<br>";
		String TP_PREVIEW_CERT_DN = "&nbsp;Subject Distinguished Name (DN): <font color=\"#0066CC\">{0}</font><br>";
		String TP_PREVIEW_CERT_UNSTRUCTURED_NAME = "&nbsp;Subject Unstructured Name: <font color=\"#0066CC\">{0}</font><br>";
		String TP_PREVIEW_CERT_IPADDRESS = "&nbsp;Subject Unstructured IP Address: <font color=\"#0066CC\">{0}</font><br>";
		String TP_PREVIEW_CERT_USAGE = "&nbsp;Certificate Usage: <font color=\"#0066CC\">{0}</font><br>";
		String TP_PREVIEW_SERIAL_NUMBER = "&nbsp;{0} serial number {1} in the subject name.<br>";
		
		String TP_PREVIEW_ENROLLMENT_HEADING = "Enrollment Configuration:<br>";
		String TP_PREVIEW_ENROLLMENT_METHOD = "&nbsp;Enrollment Method: <font color=\"#0066CC\">{0}</font><br>";
		String TP_PREVIEW_ENROLLMENT_URL = "&nbsp;Enrollment URL: <font color=\"#0066CC\">{0}</font><br>";
		String TP_PREVIEW_HTTP_PROXY = "&nbsp;HTTP Proxy: <font color=\"#0066CC\">{0}</font><br>";
		String TP_PREVIEW_ENROLLMENT_RETRY_COUNT = "&nbsp;Enrollment retry count is <font color=\"#0066CC\">{0}</font>.<br>";
		String TP_PREVIEW_ENROLLMENT_RETRY_PERIOD = "&nbsp;Enrollment retry period is <font color=\"#0066CC\">{0}</font> seconds.<br>";
		String TP_PREVIEW_AUTO_ENROLLMENT = "&nbsp;Automatic certificate enrollment and renewal is {0}.<br>";
		String TP_PREVIEW_KEY_REGENERATION = "&nbsp;Regeneration of key pair before renewal is {0}.<br>";
		String TP_PREVIEW_RENEWAL_PERCENT = "&nbsp;Certificate will be automatically renewed after <font color=\"#0066CC\">{0}</font>% of validity time has elapsed.<br>";

		String TP_PREVIEW_NO_KEY = "&nbsp;Key Pair: <font color=\"#0066CC\">Not configured</font><br>";
		String TP_PREVIEW_CHALLENGE_PASSWORD = "&nbsp;Challenge Password is {0}.<br>";
		String TP_PREVIEW_CA_CERT = "CA Certificate:";
		String TP_PREVIEW_CRL_VERIFY = "&nbsp;CRL Verification: <font color=\"#0066CC\">{0}</font><br>";

		StringBuffer preview = new StringBuffer();

		CmdValues cfg = null;
		ConfigValues subcmds = null;
		CmdValues subcmd = null;

		// A trustpoint with no key pair and no subject name is treated as CA-only, and the
		// identity fields below are then skipped.
		boolean isCATrustpoint = tp.keyPair == null && tp.subjectName.equals( "" );

		Trustpoint bkp = _trustpointDM != null?_trustpointDM.getTrustpointBackup( tp.name ):null;
		// The preview follows the generated commands, so only settings that generateCfg would send
		// are described.
		cfg = delta?generateCfg( tp, bkp ):generateCfg( tp, null );
		platformName = _env.getPlatform().getName();

		preview.append( MessageFormat.format( TP_PREVIEW_HEADING, new String []
		{
				tp.name
		} ) );

		// Only delta mode can yield a null cfg, because full generation always contains the
		// ip-address and serial-number commands.
		if( delta && cfg == null )
		{
			preview.append( "&nbsp;No configuration change.<br>" );
			return preview.toString();
		}

		subcmds = cfg.getModeCmdsValues();

		// rsakeypair
		if( (subcmd = ConfigValuesUtil.getCfg( "rsakeypair", subcmds )) != null )
		{
			// A generated rsakeypair command with no key pair on tp is the removal case.
			if( tp.keyPair == null )
			{
				preview.append( TP_PREVIEW_NO_KEY );
			}
			else
			{
				preview.append( MessageFormat.format( TP_PREVIEW_KEY, new String []
				{
						tp.keyPair.name, "" + tp.keyPair.keySize,
						tp.keyPair.getExportable()?"Exportable":"Not exportable"
				} ) );
			}
			preview.append( "<br>" );
		}

		// subject-name
		if( (subcmd = ConfigValuesUtil.getCfg( "subject-name", subcmds )) != null )
		{
			if( subcmd.isNoCmd() )
			{
				preview.append( MessageFormat.format( TP_PREVIEW_CERT_DN, new String []
				{
					"Not configured"
				} ) );
			}
			else
			{
				String val = tp.subjectName;
				// The DN is displayed without the IA5 prefix when it parses, otherwise as raw
				// text. It is HTML-escaped in both cases.
				X500DN dn = tp.getSubjectDN();
				if( dn != null )
				{
					val = dn.toString( false );
				}
				if( !val.equals( "" ) )
				{
					val = Str.htmlEscaped( val );
				}
				preview.append( MessageFormat.format( TP_PREVIEW_CERT_DN, new String []
				{
					val
				} ) );
			}
		}

		if( !isCATrustpoint )
		{
			// ip-address
			if( (subcmd = ConfigValuesUtil.getCfg( "ip-address", subcmds )) != null )
			{
				if( subcmd.containsKey( "none" ) )
				{
					preview.append( MessageFormat.format( TP_PREVIEW_CERT_IPADDRESS, new String []
					{
						"Not configured"
					} ) );
				}
				else
				{
					preview.append( MessageFormat.format( TP_PREVIEW_CERT_IPADDRESS, new String []
					{
						tp.subjectIPAddress
					} ) );
				}
			}

			// fqdn
			if( (subcmd = ConfigValuesUtil.getCfg( "fqdn", subcmds )) != null )
			{
				if( subcmd.containsKey( "none" ) )
				{
					preview.append( MessageFormat.format( TP_PREVIEW_CERT_UNSTRUCTURED_NAME, new String []
					{
						"Not configured"
					} ) );
				}
				else
				{
					// An empty name means the default, so the env FQDN is displayed. A null name
					// here shows as an empty value.
					String fqdn = tp.getUnstructuredName();
					if( fqdn != null && fqdn.equals( "" ) )
					{
						fqdn = _env.getFQDN();
					}
					else if( fqdn == null )
					{
						fqdn = "";
					}
					preview.append( MessageFormat.format( TP_PREVIEW_CERT_UNSTRUCTURED_NAME, new String []
					{
						fqdn
					} ) );
				}
			}
			else if( bkp == null && isCATrustpoint == false )
			{
				// A new trustpoint with no generated fqdn command still shows the env FQDN it will
				// default to.
				preview.append( MessageFormat.format( TP_PREVIEW_CERT_UNSTRUCTURED_NAME, new String []
				{
					_env.getFQDN()
				} ) );
			}

			if( (subcmd = ConfigValuesUtil.getCfg( "serial-number", subcmds )) != null )
			{
				if( subcmd.containsKey( "none" ) )
				{
					preview.append( MessageFormat.format( TP_PREVIEW_SERIAL_NUMBER, new String []
					{
						platformName, "not included"
					} ) );
				}
				else
				{
					preview.append( MessageFormat.format( TP_PREVIEW_SERIAL_NUMBER, new String []
					{
						platformName, "included"
					} ) );
				}
			}
		}

		// usage
		if( (subcmd = ConfigValuesUtil.getCfg( "usage", subcmds )) != null )
		{
			if( subcmd.isNoCmd() )
			{
				preview.append( MessageFormat.format( TP_PREVIEW_CERT_USAGE, new String []
				{
					"Not configured"
				} ) );
			}
			else
			{
				preview.append( MessageFormat.format( TP_PREVIEW_CERT_USAGE, new String []
				{
					tp.certUsage.getDescr()
				} ) );
			}
		}
		preview.append( "<br>" );

		// Enrollment
		if( (subcmd = ConfigValuesUtil.getCfg( "enrollment", "enrollType", subcmds )) != null )
		{
			if( subcmd.isNoCmd() )
			{
				preview.append( MessageFormat.format( TP_PREVIEW_ENROLLMENT_METHOD, new String []
				{
					"Not configured"
				} ) );
			}
			else
			{
				// The method label is taken from Trustpoint.ENROLL_STR at the enrollType position.
				preview.append( MessageFormat.format( TP_PREVIEW_ENROLLMENT_METHOD, new String []
				{
					Trustpoint.ENROLL_STR[tp.enrollType]
				} ) );

				if( tp.enrollType != Trustpoint.ENROLL_TERMINAL )
				{
					preview.append( MessageFormat.format( TP_PREVIEW_ENROLLMENT_URL, new String []
					{
						tp.enrollURL
					} ) );
				}
			}
		}

		// Retry, password, auto-enroll and proxy lines are shown only for SCEP enrollment.
		if( tp.enrollType == Trustpoint.ENROLL_SCEP )
		{
			if( (subcmd = ConfigValuesUtil.getCfg( "enrollment", "count", subcmds )) != null )
			{
				if( subcmd.isNoCmd() )
				{
					preview.append( MessageFormat.format( TP_PREVIEW_ENROLLMENT_RETRY_COUNT, new String []
					{
						"default"
					} ) );
				}
				else
				{
					preview.append( MessageFormat.format( TP_PREVIEW_ENROLLMENT_RETRY_COUNT, new String []
					{
						"" + tp.retryCount
					} ) );
				}
			}

			if( (subcmd = ConfigValuesUtil.getCfg( "enrollment", "period", subcmds )) != null )
			{
				preview.append( MessageFormat.format( TP_PREVIEW_ENROLLMENT_RETRY_PERIOD, new String []
				{
					"" + tp.retryPeriod
				} ) );
			}

			subcmd = ConfigValuesUtil.getCfg( "password", subcmds );
			// There are three cases. A non-removal password command shows "configured", a removal
			// shows "cleared", and no command shows "not configured" for non-CA trustpoints that
			// have no password.
			if( subcmd != null && !subcmd.isNoCmd() )
			{
				preview.append( MessageFormat.format( TP_PREVIEW_CHALLENGE_PASSWORD, new String []
				{
					"configured"
				} ) );
			}
			else if( subcmd != null )
			{
				preview.append( MessageFormat.format( TP_PREVIEW_CHALLENGE_PASSWORD, new String []
				{
					"cleared"
				} ) );
			}
			else if( !isCATrustpoint && !tp.hasChallengePassword() )
			{
				preview.append( MessageFormat.format( TP_PREVIEW_CHALLENGE_PASSWORD, new String []
				{
					"not configured"
				} ) );
			}

			// auto-enroll
			if( (subcmd = ConfigValuesUtil.getCfg( "auto-enroll", subcmds )) != null )
			{
				if( subcmd.isNoCmd() )
				{
					preview.append( MessageFormat.format( TP_PREVIEW_AUTO_ENROLLMENT, new String []
					{
						"disabled"
					} ) );
				}
				else
				{
					preview.append( MessageFormat.format( TP_PREVIEW_AUTO_ENROLLMENT, new String []
					{
						"enabled"
					} ) );
					if( subcmd.containsKey( "regenerate" ) )
					{
						preview.append( MessageFormat.format( TP_PREVIEW_KEY_REGENERATION, new String []
						{
							"enabled"
						} ) );
					}
					if( subcmd.containsKey( "renewalPercent" ) )
					{
						preview.append( MessageFormat.format( TP_PREVIEW_RENEWAL_PERCENT, new String []
						{
							"" + tp.renewalPercent
						} ) );
					}
				}
			}

			// http proxy
			if( (subcmd = ConfigValuesUtil.getCfg( "enrollment", "http-proxy", subcmds )) != null )
			{
				if( subcmd.isNoCmd() )
				{
					preview.append( MessageFormat.format( TP_PREVIEW_HTTP_PROXY, new String []
					{
						"Not configured"
					} ) );
				}
				else
				{
					preview.append( MessageFormat.format( TP_PREVIEW_HTTP_PROXY, new String []
					{
						tp.httpProxy + ":" + tp.httpProxyPort
					} ) );
				}
			}
		}

		// crl
		if( (subcmd = ConfigValuesUtil.getCfg( "crl", "verifyType", subcmds )) == null )
		{
			// On newer versions the revocation-check command is looked up instead. Either way, the
			// line shows the crlVerification description.
			subcmd = ConfigValuesUtil.getCfg( "revocation-check", "methods", subcmds );
		}
		
		if( subcmd != null )
		{
			preview.append( MessageFormat.format( TP_PREVIEW_CRL_VERIFY, new String []
			{
				tp.crlVerification.getDescr()
			} ) );
		}

		if( tp.caCert != null )
		{
			preview.append( "<br>" );
			preview.append( TP_PREVIEW_CA_CERT );
			// The CA certificate is appended whenever it is present, whether or not a change is
			// being made.
			preview.append( tp.caCert.getPreview( true ) );
		}

		return preview.toString();
	}

	public String getCfgPreview( Trustpoint tp, boolean html )
	{
		CmdValues cmd = generateCfg( tp );
		// Delta generation: returns the preview of the changes only, or the preview of a null
		// command when nothing changed.
		return ConfigValuesUtil.getCfgPreview( _dc, cmd, html );
	}

	public String getOperationCfgPreview( Trustpoint tp, int operation, boolean html )
	{
		CmdValues cmd = null;

		// Operation 1 maps to the delta config, 2 to authenticate, 3 to enroll and 6 to
		// certificate import. Any other value leaves cmd null before it is passed to
		// getCfgPreview.
		switch( operation )
		{
			case 1:
				cmd = generateCfg( tp );
				break;
			case 2:
				cmd = generateAuthCfg( tp );
				break;
			case 3:
				cmd = generateEnrollCfg( tp );
				break;
			case 6:
				cmd = generateCertImportCfg( tp );
				break;
			default:
				break;
		}

		return ConfigValuesUtil.getCfgPreview( _dc, cmd, html );
	}

	public String getCfgPreview( Trustpoint tp, boolean delta, boolean html )
	{
		// In non-delta mode, generation runs against a null backup and always yields the full
		// configuration.
		CmdValues cmd = (delta)?generateCfg( tp ):generateCfg( tp, null );
		return ConfigValuesUtil.getCfgPreview( _dc, cmd, html );
	}

	private void init( Device device )
	{
		// Wires both models and the context from the device before reading the platform version.
		_dc = device._dc;

		_trustpointDM = DMHelper.getTrustpointDM( device );
		_keypairDM = DMHelper.getKeyPairDM( device );

		Platform platform = _env.getPlatform();
		IosVersion version = platform.getSwVersion();
		if( version != null )
		{
			// The comparison is strictly greater-than, so the exact MIN_IOS_VERSION keeps "ca" and
			// the IA5 prefix. A null version keeps both defaults.
			if( version.compareTo( new IosVersion( MIN_IOS_VERSION ) ) > 0 )
			{
				_pkiCmdToken = "pki";
				_isIncludeIA5Prefix = false;
			}
		}
	}

	private boolean isRevocationCheckSupported() {
		
		// Re-read on each call, unlike the settings that init caches.
		IosVersion version = _env.getPlatform().getSwVersion();
		if ( version != null ) {
			if ( version.compareTo( new IosVersion( MIN_IOS_VERSION_REVOCATION_CHECK )) > 0 ) {
				return true;
			}
		}
		
		return false;
	}
	
	private boolean isEquals( RevocationCheckType[] list1, RevocationCheckType[] list2 ) {
		
		// Arrays are compared by position and by reference. Order matters, and two null arrays
		// still compare as unequal.
		if ( ( list1 == null ) || ( list2 == null ) || ( list1.length != list2.length ) ) {
			return false;
		}
		
		for ( int idx = 0; idx < list1.length; idx++ ) {
			if ( list1[idx] != list2[idx] ) {
				return false;
			}
		}
		
		return true;
	}
	
	private RevocationCheckType[] cmdTokenToRevocationCheck( String token )
	{
		final char DELIMITER = '?';
		// Unrecognised tokens are skipped. "none" is added and then stops the scan, so
		// "crl?none?ocsp" yields CRL followed by NONE.
		String[] methodStrArr = Str.split( token, DELIMITER );
	
		RevocationCheckList list = new RevocationCheckList();
	
		for ( int idx = 0; idx < methodStrArr.length; idx++ ) {
				
			if ( methodStrArr[idx].equals( "crl" ) ) {
				list.add( RevocationCheckType.CRL );
			} else if ( methodStrArr[idx].equals( "ocsp" ) ) {
				list.add( RevocationCheckType.OCSP );
			} else if ( methodStrArr[idx].equals( "none" ) ) {
				list.add( RevocationCheckType.NONE );
				
				// Return immediately if None is configured
				break;
			}
		}
		
		return list.toArray();
	}
	
	private String revocationCheckToCmdToken( RevocationCheckType[] methods )
	{
		final char DELIMITER = '?';
		
		StringBuffer sb = new StringBuffer();
		// Every element except the last is followed by '?', so two methods give token?token. An
		// empty array makes methods.length - 1 equal -1 and throws ArrayIndexOutOfBoundsException.
		for ( int idx = 0; idx < methods.length - 1; idx++ ) {
			sb = sb.append( CMD_TOKENS_REVOCATION_CHECK[methods[idx].getValue()] ).append( DELIMITER );
		}
		sb = sb.append( CMD_TOKENS_REVOCATION_CHECK[methods[methods.length - 1].getValue()]);
		
		return sb.toString();
	}
	
	public Env getEnv()
	{
		return _env;
	}
}
