package com.cisco.nm.dice.pkgs.features.pki.dm.keypair;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.PEM;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionEngine;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionState;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.PEMRSAPrivateKey;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.PEMRSAPublicKey;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.PKCS1RSAPrivateCrtKey;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.RSAPublicKeyInfo;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.RSAUtil;
import com.cisco.nm.dice.pkgs.features.pki.utils.ConfigValuesUtil;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.sgz.security.Hex;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * This class is used to represent a RSA key pair.
 */
public class RSAKeyPair implements Serializable
{
	public static int [] validSizes = { 512, 768, 1024, 1536, 2048 };

	/**
	 * The default length is 1024.
	 */
	public static final int DEFAULT_LENGTH = 1024;

	/**
	 * The key pair name.
	 */
	public String name;

	/**
	 * The key size of the RSA algorithm.
	 */
	public int keySize;

	/**
	 * A flag to indicate whether the key pair is exportable or not.
	 */
	boolean exportable;

	/**
	 * The type of key, such as "General Purpose".
	 */
	String usage;

	/**
	 * The time stamp indicates when the key was generated.
	 */
	String generatedTime;

	/**
	 * A PEM encoded private key.
	 */
	PEMRSAPrivateKey _pemPrvKey;

	/**
	 * A passphrase for the PEM encoded private key.
	 */
	String _prvKeyPassphrase;

	/**
	 * A PEM encoded public key.
	 */
	PEMRSAPublicKey _pemPubKey;

	/**
	 * A certificate containing public key, which can be imported. 
	 */
	Certificate _pubKeyCert;

	/**
	 * The big endian binary integer value of the RSA modulus.
	 */
	byte modulus[];

	/**
	 * The big endian binary integer values of the RSA exponent.
	 */
	byte exponent[];

	/**
	 * Trustpoints associated with this key pair
	 */
	transient Vector trustpoints; // of Trustpoint

	/**
	 * Constructs a key pair with a key pair name.
	 */
	public RSAKeyPair(String name)
	{
		this.name = name;
	}

	/**
	 * Constructs a key pair with a name and a key size
	 */
	public RSAKeyPair(String name, int keySize) throws DiceException
	{
		this(name);
		setKeySize(keySize);
	}

	/**
	 * Constructs a key pair with a name, key size, and exportable value.
	 */
	public RSAKeyPair(String name, int keySize, boolean exportable) throws DiceException
	{
		// The field is assigned directly after setKeySize has already reset the defaults, so
		// nothing is cleared a second time.
		this(name, keySize);
		this.exportable = exportable;
	}

	/**
	 * Returns the key pair name.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the key size.
	 */
	public int getKeySize()
	{
		return keySize;
	}

	/**
	 * Returns the flag to indicate whether the key pair is exportable or not.
	 */
	public boolean getExportable()
	{
		return exportable;
	}

	/**
	 * Returns the type of key.
	 */
	public String getUsage()
	{
		return usage;
	}

	/**
	 * Returns the time when the key pair was generated.
	 */
	public String getGenerationTime()
	{
		return generatedTime;
	}

	/**
	 * Returns the PEM encoded private key.
	 */
	public String getPEMPrvKey()
	{
		if (_pemPrvKey != null)
			return _pemPrvKey.getEncoded();
		else
			return null;
	}

	/**
	 * Returns the PEM encoded public key.
	 */
	public String getPEMPubKey()
	{
		if (_pemPubKey != null)
			return _pemPubKey.getEncoded();
		else if (_pubKeyCert != null)
			return _pubKeyCert.getPEMCertificate();
		else
			return null;
	}

	/**
	 * Returns the modulus value in binary integer format.
	 */
	public byte [] getModulus()
	{
		return modulus;
	}

	/**
	 * Returns the trustpoints associated with this key pair.
	 */
	public Vector getTrustpoints()
	{
		return trustpoints;
	}

	/**
	 * Sets the size of the RSA modulus.
	 */
	public void setKeySize(int keySize) throws DiceException
	{
		if (!isSizeValid(keySize))
			throw new DiceException("Key size is invalid.");

		this.keySize = keySize;

		setDefaults();
	}

	/**
	 * Sets the flag whether the key pair is exportable or not.
	 */
	public void setExportable(boolean exportable)
	{
		this.exportable = exportable;

		setDefaults();
	}

	/**
	 * Resets instance variables to default values.
	 */
	void setDefaults()
	{
		// Changing the size or exportability drops every generated value, since they no longer
		// describe the requested key. _pubKeyCert is not cleared here, so getPEMPubKey can still
		// return the certificate afterwards.
		usage = "General Purpose";
		generatedTime = null;
		_pemPrvKey = null;
		_prvKeyPassphrase = null;
		_pemPubKey = null;
		modulus = null;
		exponent = null;
	}

	/**
	 * Sets the private key in the PEM format.
	 */
	public void setPEMPrvKey(String pemData)
		throws IOException, Exception
	{
		// A null passphrase means the PEM private key is not encrypted.
		setPEMPrvKey(pemData, null);
	}

	/**
	 * Sets the passphrase-encrypted private key in the PEM format.
	 */
	public void setPEMPrvKey(String pemData, String passphrase)
		throws IOException, Exception
	{
		// PEM type 2: RSA private key
		if (!PEM.hasValidPEMBoundaries(pemData, 2))
			throw new DiceException("Private key does not have valid PEM boundary.");

		PEMRSAPrivateKey pemPrvKey = new PEMRSAPrivateKey(PEM.format(pemData, 2), passphrase);

		setPEMPrvKey(pemPrvKey);
	}

	/**
	 * Sets the public key in the PEM format.
	 * The input public key data should either be a certificate or a PKCS#1
	 * RSA public key.
	 */
	public void setPEMPubKey(String pemData)
		throws Exception
	{
		// This normalises the input so it ends in exactly one newline before the boundary check.
		pemData = pemData.trim() + "\n";

		int pemType;
		// A certificate is recognised by finding its BEGIN line anywhere in the text. Anything
		// else is treated as a PKCS#1 RSA public key.
		if (pemData.indexOf("-----BEGIN CERTIFICATE-----")  != -1)
			pemType = 1; // certificate
		else
			pemType = 3; // RSA public key

		if (!PEM.hasValidPEMBoundaries(pemData, pemType))
			throw new DiceException("Public key does not have valid PEM boundary.");

		Certificate pubKeyCert = null;
		PEMRSAPublicKey pemPubKey = null;

		String formatted = PEM.format(pemData, pemType);

		if (pemType == 1)
		{
			// set pub key from the certificate
			// verify that the given public key corresponds to the private key previously set if any key was set previously
			pubKeyCert = Certificate.decodeX509PEM(new ByteArrayInputStream(formatted.getBytes()));
			// The check runs before any field is assigned, so a mismatched key throws and leaves
			// the pair unchanged.
			if (_pemPrvKey != null)
			{
				RSAPrivateKey prvKey = _pemPrvKey.getKey();
				RSAPublicKey pubKey = (RSAPublicKey)pubKeyCert.getPublicKey();

				validate(pubKey, prvKey);
			}

			// The certificate and the PEM public key are mutually exclusive. Setting one clears
			// the other, and getPEMPubKey prefers _pemPubKey.
			_pubKeyCert = pubKeyCert;
			_pemPubKey = null;
		}
		else
		{
			// set pub key from pem encoding
			setPEMPubKey(new PEMRSAPublicKey(formatted));
		}
	}

	/**
	 * Sets the RSA public key.
	 */
	public void setPEMPubKey(PEMRSAPublicKey pemPubKey)
		throws DiceException, Exception
	{
		// verify that the given public key corresponds to the private key previously set if any key was set previously
		if (_pemPrvKey != null)
		{
			RSAPrivateKey prvKey = _pemPrvKey.getKey();
			RSAPublicKey pubKey = (RSAPublicKey)pemPubKey.getKey();

			validate(pubKey, prvKey);
		}

		this._pemPubKey = pemPubKey;
		this._pubKeyCert = null;
	}

	/**
	 * Sets the RSA private key.
	 */
	public void setPEMPrvKey(PEMRSAPrivateKey pemPrvKey)
		throws DiceException, Exception
	{
		// verify that the given private key corresponds to the public key previously set if any key was set previously
		if (_pemPubKey != null || _pubKeyCert != null)
		{
			RSAPrivateKey prvKey = (RSAPrivateKey)pemPrvKey.getKey();
			// When a certificate is held its key is used; otherwise the PEM public key is used.
			// The two are never set together.
			RSAPublicKey pubKey = (_pubKeyCert != null)
				? (RSAPublicKey)_pubKeyCert.getPublicKey()
				: (RSAPublicKey)_pemPubKey.getKey();

			validate(pubKey, prvKey);
		}

		// This is only reached when no public key is held or the pair verified, so a private key
		// that does not match never replaces the current one.
		this._pemPrvKey = pemPrvKey;
	}

	/**
	 * Verify the private key corresponds to the public key.
	 */
	void validate(RSAPublicKey pubKey, RSAPrivateKey prvKey)
		throws DiceException, Exception
	{
		if (!RSAUtil.verifyKeyPair(pubKey, prvKey))
			throw new DiceException("Invalid key pair. Public key does not correspond to the private key.");
	}

	/**
	 * Sets the parsed public key content.
	 * The input public key data should be in binary format.
	 * The resulting modulus octet string should be big-endian.
	 */
	void setDERPubKey(byte [] derData)
		throws Exception
	{
		decodeDERPublicKey(derData);
	}

	/**
	 * Checks if the key size is within the supported value or not.
	 */
	boolean isSizeValid(int keySize)
	{
		return true;
	}

	/**
	 * Associates a trustpoint with this key pair.
	 */
	public void addTrustpoint(Trustpoint tp)
	{
		if (trustpoints == null)
			trustpoints = new Vector();
		// Duplicates are allowed. Vector.remove(Object) in removeTrustpoint takes out only the
		// first occurrence.
		trustpoints.addElement(tp);
	}

	/**
	 * Removes a trustpiont associated with this key pair.
	 */
	public void removeTrustpoint(Trustpoint tp)
	{
		if (trustpoints != null)
		{
			if (tp == null)
				return;

			if (trustpoints.contains(tp))
				trustpoints.remove(tp);
		}
	}


	/**
	 * Gets the generation timeout span depending on the key size.
	 */
	public long getGenerationTimeout()
	{
		return getGenerationTimeout(keySize);
	}

	/**
	 * Gets the generation timeout span depending on the key size.
	 */
	public static long getGenerationTimeout(int keySize)
	{
		// Only exact sizes map to longer timeouts; any other size up to 1536 gets the base value.
		// Examples: 512 or 768 gives 30000, 1024 gives 60000, 1536 gives 90000, and 2048 gives
		// 120000.
		long timeout = 30;

		if (keySize == 1024)
			timeout = 60;
		else if (keySize == 1536)
			timeout = 90;
		else if (keySize > 1536)
			timeout = 120;

		return timeout * 1000;
	}

	/**
	 * Returns a string with key information.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Name : ").append(name).append('\n');
		sb.append("Usage: ").append(usage).append('\n');
		sb.append("Exportable: ").append(exportable).append('\n');
		sb.append("Public Key: ").append(getPubKeyStr()).append('\n');
		sb.append("Generated Time: ").append(generatedTime).append('\n');

		if (trustpoints != null)
		{
			sb.append("Trustpoints: ");
			int tpCount = trustpoints.size();
			// Each trustpoint name ends its own line, and every name but the last also gets a
			// trailing comma.
			for (int idx = 0; idx < tpCount; idx++)
			{
				sb.append(((Trustpoint)trustpoints.elementAt(idx)).getName());
				if (idx != tpCount - 1)
					sb.append(',');
				sb.append('\n');
			}
		}

		return sb.toString();
	}

	/**
	 * Returns a string representation of the public key modulus and exponent.
	 */
	public String getPubKeyStr()
	{
		return getPubKeyStr(false);
	}
	
	public String getPubKeyStr(boolean html)
	{
		// Each byte takes 3 characters ("xx:"), so a 90-character line holds 30 bytes. Example: a
		// 257-byte modulus gives 770 characters, which is 8 full lines plus a 50-character
		// remainder.
		int LEN = 90;

		// With no decoded public key there is nothing to show, so both formats return an empty
		// string.
		if (modulus == null)
			return "";

		StringBuffer sb = new StringBuffer();;

		if (!html)
		{
			sb.append("Modulus ").append(keySize).append(" bits, ");
			sb.append(getHexString(modulus, ":")).append(", ");
			sb.append("Exponent: 0x").append(getHexString(exponent)).toString();
		}
		else
		{
			String publicKey = getHexString(modulus, ":");
			int lines = publicKey.length() / LEN;
			int startIdx = 0;
			int endIdx = LEN;

			for (int idx = 0; idx < lines; idx++)
			{
				sb.append("<FONT COLOR=\"#0066CC\">");
				sb.append(publicKey.substring(startIdx, endIdx)).append("</FONT><BR>");
				startIdx = endIdx;
				endIdx += LEN;
			}
			if (startIdx < publicKey.length())
			{
				sb.append("<FONT COLOR=\"#0066CC\">");
				sb.append(publicKey.substring(startIdx)).append("</FONT><BR>");
			}

			sb.append("Exponent:&nbsp;");
			sb.append("<FONT COLOR=\"#0066CC\">0x").append(getHexString(exponent)).append("</FONT>").append("<BR>");
		}

		return sb.toString();
	}

	/**
	 * Returns a new RSAKeyPair instance with given DER public key.
	 */
	public static RSAKeyPair decodeX509DERPublicKey(byte [] val)
		throws Exception
	{
		// The key size is derived from the modulus, not passed through setKeySize, so neither
		// validation nor setDefaults runs. Usage therefore stays null for this instance.
		RSAKeyPair kp = new RSAKeyPair("");
		kp.setDERPubKey(val);
		return kp;
	}
	
	
	/**
	 * Returns a string representation of a binary application data.
	 */
	public static String getHexString(byte [] value, String delimiter)
	{
		StringBuffer sb = new StringBuffer();
		String val = null;
		for (int idx = 0; idx < value.length; idx++)
		{
			// The 0xff mask stops sign extension, so the byte -1 becomes "ff" and not "ffffffff".
			// A one-digit result such as "a" is padded to "0a".
			val = Integer.toHexString(0xff & (int)value[idx]);
			if (val.length() == 1)
				sb.append('0');
			sb.append(val).append(delimiter);
		}
		// This drops the trailing delimiter, so {0x0a, 0xff} with ":" gives "0a:ff". An empty
		// array leaves lastIndexOf at -1, and substring then throws.
		val = sb.toString();
		val = val.substring(0, val.lastIndexOf(delimiter));		
		return val;
	}

	/**
	 * Returns a string representation of a binary application data.
	 */
	public static String getHexString(byte [] value)
	{
		StringBuffer sb = new StringBuffer();
		String hexByte = null;
		for (int idx = 0; idx < value.length; idx++)
		{
			hexByte = Integer.toHexString(0xff & (int)value[idx]);
			if (hexByte.length() == 1)
				sb.append('0');
			sb.append(hexByte);
		}
		return sb.toString();
	}

	/**
	 * Generates a cfg object associated with this keypair.
	 * Operation 1 generates the key pair, operation 2 deletes it.
	 */
	public CmdValues generateCfg(int operation) throws Exception
	{
		ExtendedCmdValues cmd = null;
		InteractionEngine handler = null;
		InteractionState defaultState = null;
		InteractionStatusHandlerIf statusHandler = null;

		if (operation == 1)
			defaultState = new InteractionState("Key Pair Generation");
		else if (operation == 2)
		{
			defaultState = new InteractionState("Key Pair Deletion");
			// Deleting a key pair whose name is a single double-quote character turns off default
			// answers to the device prompts.
			if (name.equals("\""))
				defaultState.setAcceptDefaults(false);
		}

		// For an operation other than 1 or 2 the state is null, and the command carries only the
		// crypto key rsa name words.
		handler = new InteractionEngine(defaultState, null,
				statusHandler);
				
		cmd = new ExtendedCmdValues("crypto", handler);
		cmd.setValue("key", "key");
		cmd.setValue("rsa", "rsa");
		cmd.setValue("name", DMHelper.escapeCmdWord(name));

		if (operation == 1)
		{
			// A size of 0 means "not chosen" and is replaced by 1024 in the field itself, not only
			// in the command.
			if (keySize == 0)
				keySize = DEFAULT_LENGTH;
			else if (!isSizeValid(keySize))
				throw new Exception("Key size is invalid.");

			cmd.setValue("generate", "generate");
			cmd.setValue("keyType", "general-keys");
			cmd.setValue("label", "label");
			cmd.setValue("modulus", "modulus");
			cmd.setValue("keySize", "" + keySize);
			if (exportable)
				cmd.setValue("exportable", "exportable");

			// The delivery timeout scales with the key size, because generating a larger key on
			// the device takes longer.
			cmd._extAttrs._deliveryTimeout = new Long(getGenerationTimeout(keySize));
		}
		else if (operation == 2)
		{
			cmd.setValue("zeroize", "zeroize");
		}

		return cmd;
	}

	/**
	 * Returns a printable preview of the command generated for this keypair.
	 */
	public String getCfgPreview(DeviceContext dc, int operation, boolean html)
	{
		StringBuffer sb = new StringBuffer();

		try
		{
			ConfigValues cfg = new ConfigValues();
			CmdValues cmd = generateCfg(operation);

			cfg.addCmdValues(cmd);
			// Only the first generated command line goes into the preview. Any exception is
			// logged, and an empty string is returned.
			String cmds [] = ConfigValuesUtil.getCmds(dc, cfg, true);

			if (html)
				sb.append("");
			sb.append(cmds[0]);	
			if (html)
				sb.append("").append("<BR>");		
			else
				sb.append("\n");
		}
		catch (Exception ex)
		{
			Log.printStackTrace(ex);
			return "";
		}

		return sb.toString();
	}

	/**
	 * Returns the keypair summary.
	 */
	public String getSummary()
	{
		// Example output: "k1 (1024 bits, Exportable)".
		return MessageFormat.format("{0} ({1} bits, {2})",
			new String [] { name, "" + keySize, exportable ? "Exportable" : "Not exportable"});
	}

	/**
	 * Formats the RSA key pair info and returns the result string.
	 * @param html <tt>true</tt> indicates to format as HTML, and
	 *             <tt>false</tt> indicates to format as plain text.
	 * @return the formatted string.
	 */
	public String getPreview(boolean html)
	{
		String LABEL_B = "";
		String LABEL_E = "";
		String EOL = "\n";
		String VAL_B = "";
		String VAL_E = "";
		String BSP = " ";
	
		// In HTML mode, spaces become &nbsp; and line ends become <BR>, so the layout survives
		// rendering.
		if (html)
		{
			LABEL_B = "";
			LABEL_E = "";
			BSP = "&nbsp;";
			VAL_B = "<FONT COLOR=\"#0066CC\">";
			VAL_E = "</FONT>";
			EOL = "<BR>";
		}

		StringBuffer sb = new StringBuffer();	
		sb.append(LABEL_B + "Key pair name is" + BSP + LABEL_E);
		sb.append(VAL_B + name + VAL_E + EOL);

		sb.append(LABEL_B + "Key size is" + BSP + LABEL_E);
		sb.append(VAL_B + keySize + BSP + VAL_E + LABEL_B + "bits" + LABEL_E + EOL);

		if (exportable)
		{
			sb.append(LABEL_B);
			sb.append("Keys and associated certificate can be exported");
			sb.append(LABEL_E + EOL);
		}
		else
		{
			sb.append(LABEL_B);
			sb.append("Keys and associated certificate cannot be exported");
			sb.append(LABEL_E + EOL);
		}

		return sb.toString();
	}


	/**
	 * Checks if the given certificate contains this public key.
	 * This compares the modulus and exponent in the certificate with those
	 * of this public key, and returns true if both match.
	 */
	public boolean isPublicKeyEqual(Certificate cert)
	{
		// The certificate's key is cast to RSAPublicKey before the null check, so a non-RSA key
		// throws even when no modulus is held.
		RSAPublicKey certPubKey = (RSAPublicKey) cert.getCertificate().getPublicKey();

		if (modulus == null)
		{
			return false;
		}

		BigInteger certKeyModulus = certPubKey.getModulus();
		BigInteger certKeyExponent = certPubKey.getPublicExponent();

		// The BigInteger(byte[]) constructor reads two's-complement bytes. The leading 0x00 that
		// toByteArray() added keeps the value positive, so the stored bytes match the
		// certificate's key. The exponent is assumed non-null whenever modulus is set, because
		// both are set together.
		return certKeyModulus.equals(new BigInteger(modulus))
			&& certKeyExponent.equals(new BigInteger(exponent));
	}


	/**
	 * Decodes the public key part of a X509 certificate in the DER format.
	 *
	 * <BR><BR>
	 * ASN.1 Definition for RSAPublicKey:<BR><BR>
	 * RSAPublicKey ::= SEQUENCE {<BR>
	 * &nbsp;&nbsp;&nbsp;modulus            INTEGER,&nbsp; -- n<BR>
	 * &nbsp;&nbsp;&nbsp;publicExponent     INTEGER &nbsp;&nbsp; -- e<BR>
	 * }
	 */
	void decodeDERPublicKey(byte [] octets)
		throws Exception
	{
		RSAPublicKeyInfo pubKeyInfo = new RSAPublicKeyInfo(octets);

		modulus = pubKeyInfo.getModulus().toByteArray();
		exponent = pubKeyInfo.getPublicExponent().toByteArray();

		// BigInteger.toByteArray() puts a 0x00 sign byte first when the modulus's top bit is set,
		// so that byte is not counted. Example: a 2048-bit modulus gives 257 bytes and 8 * 256 =
		// 2048.
		int unusedBits = 0xff & (int)modulus[0];
        if (unusedBits == 0x00)
        	keySize = 8 * (modulus.length - 1);
        else
        {
        	// The leading byte is nonzero here, so the loop stops within 8 steps, and idx - 1 is
        	// its count of leading zero bits. Example: 128 bytes starting with 0x40 stop at idx 2,
        	// giving 8 * 128 - 1 = 1023.
        	int idx = 0;
        	while ((idx <= 8) && (unusedBits & (0x80 >> idx++)) == 0x00);
        	keySize = 8 * modulus.length - (idx - 1);
        }
	}

	/**
	 * Returns RSA private key associated with this key.
	 */
	public PKCS1RSAPrivateCrtKey getPrvKey()
	{
		if (_pemPrvKey != null)
			return _pemPrvKey.getKey();
		else
			return null;
	}
	
	/**
	 * Returns key size of specified modulus.
	 */
	public static int getKeySize(byte [] modulus)
	{
		// This uses the same rule as decodeDERPublicKey and expects toByteArray() output, with a
		// 0x00 first byte when the top bit is set. An empty array throws
		// ArrayIndexOutOfBoundsException. The -1 is always overwritten by one of the two branches.
		int unusedBits = 0xff & (int)modulus[0];
		int keySize = -1;
        if (unusedBits == 0x00)
        	keySize = 8 * (modulus.length - 1);
        else
        {
        	int idx = 0;
        	while ((idx <= 8) && (unusedBits & (0x80 >> idx++)) == 0x00);
        	keySize = 8 * modulus.length - (idx - 1);
        }
        return keySize;
	}

	public static void main(String [] args)
		throws Exception
	{
		// This self-check parses two hex strings as DER data, with spaces stripped first. It then
		// reports whether the public key matches the certificate's key.
		String derCertStr = "30820521 308204CB A0030201 02020A61 4E586500 00000000 30300D06 092A864886F70D01 01050500 30818631 22302006 092A8648 86F70D01 09011613 7072656D5F61636D 65407961 686F6F2E 636F6D31 0B300906 03550406 1302494E 3112301006035504 08130954 616D696C 6E616475 3110300E 06035504 07130763 68656E6E6169310C 300A0603 55040A13 0348434C 310C300A 06035504 0B130348 434C3111300F0603 55040313 08486967 68736967 6E301E17 0D303430 38303931 32303135395A170D 30353038 30393132 31313539 5A30818B 31163014 06092A86 4886F70D01090813 07322E32 2E322E32 311C301A 06092A86 4886F70D 01090213 0D53534C2E636973 636F2E63 6F6D310B 30090603 55040613 02696E31 0B300906 0355040813027461 310C300A 06035504 07130369 6E64310E 300C0603 55040A13 053132333435310D 300B0603 55040B13 04313233 34310C30 0A060355 04031303 3132333082012230 0D06092A 864886F7 0D010101 05000382 010F0030 82010A02 82010100B8172395 E7EAFD1E 9953AEF2 3399403A EE872563 627B444D 76D510BD B496681DAC890F78 11A08164 9202E3DC 9FD03BD3 37DCACF8 2EE45703 869C17B9 BB51554BB84B6E67 651BF8DB CEEE874E F94C700D B04277EC 609472B8 F50CD615 3796F422AC6F35EB 2E8A18D3 C7090A81 00B74609 90E3650B BF003CF7 CA09BAE2 9352F107EB47A83B FF53504B C22A9A95 EE456F20 63F087C4 95475D69 BE033C64 AD890F3CE071D9B9 F2311AD6 087F86E8 A69EB4C6 FFE4E93B 667D0BD4 6CCAB6B1 391CF526C27B2766 57ACFEE2 2C431F21 56FF9911 90A74365 60C53B10 6846928A D5424D3C8378A9B1 E256D988 BF4B5C3C DAC8F7B9 7E99A87D 28E87375 36CF5A00 A07F958102030100 01A38202 4A308202 46300B06 03551D0F 04040302 05A0301D 0603551D0E041604 1468A84A DFAE3178 CB2D778E D7D49EEC FC7865EB 5F3081C2 0603551D230481BA 3081B780 14B1B031 29F7575B A3A57C97 6774DC53 19B964ED 70A1818CA4818930 81863122 30200609 2A864886 F70D0109 01161370 72656D5F 61636D6540796168 6F6F2E63 6F6D310B 30090603 55040613 02494E31 12301006 0355040813095461 6D696C6E 61647531 10300E06 03550407 13076368 656E6E61 69310C300A060355 040A1303 48434C31 0C300A06 0355040B 13034843 4C311130 0F06035504031308 48696768 7369676E 821066BB EDBDF5BD 7B8A4680 03A9CBF9 F16530210603551D 110101FF 04173015 820D5353 4C2E6369 73636F2E 636F6D87 0402020202307B06 03551D1F 04743072 3036A034 A0328630 68747470 3A2F2F63 762D77326B732E63 6973636F 2E636F6D 2F436572 74456E72 6F6C6C2F 48696768 7369676E2E63726C 3038A036 A0348632 66696C65 3A2F2F5C 5C63762D 77326B73 2E636973636F2E63 6F6D5C43 65727445 6E726F6C 6C5C4869 67687369 676E2E63 726C3081B206082B 06010505 07010104 81A53081 A2304E06 082B0601 05050730 028642687474703A 2F2F6376 2D77326B 732E6369 73636F2E 636F6D2F 43657274 456E726F6C6C2F63 762D7732 6B732E63 6973636F 2E636F6D 5F486967 68736967 6E2E637274305006 082B0601 05050730 02864466 696C653A 2F2F5C5C 63762D77 326B732E63697363 6F2E636F 6D5C4365 7274456E 726F6C6C 5C63762D 77326B73 2E636973636F2E63 6F6D5F48 69676873 69676E2E 63727430 0D06092A 864886F7 0D01010505000341 00C334BC CA1575C5 5516FA50 727A7191 3DF758B3 09B60146 2E70925BF453B05D D4D66318 AF160504 F6CDD051 343EB43E 3735E7D0 45F98162 9312FF8923D79F71 27";
		
		String pubKeyStr = "30820122 300D0609 2A864886 F70D0101 01050003 82010F00 3082010A 0282010100B81723 95E7EAFD 1E9953AE F2339940 3AEE8725 63627B44 4D76D510 BDB496681DAC890F 7811A081 649202E3 DC9FD03B D337DCAC F82EE457 03869C17 B9BB51554BB84B6E 67651BF8 DBCEEE87 4EF94C70 0DB04277 EC609472 B8F50CD6 153796F422AC6F35 EB2E8A18 D3C7090A 8100B746 0990E365 0BBF003C F7CA09BA E29352F107EB47A8 3BFF5350 4BC22A9A 95EE456F 2063F087 C495475D 69BE033C 64AD890F3CE071D9 B9F2311A D6087F86 E8A69EB4 C6FFE4E9 3B667D0B D46CCAB6 B1391CF526C27B27 6657ACFE E22C431F 2156FF99 1190A743 6560C53B 10684692 8AD5424D3C8378A9 B1E256D9 88BF4B5C 3CDAC8F7 B97E99A8 7D28E873 7536CF5A 00A07F9581020301 0001";
		byte [] pubKeyBytes = Hex.fromString(pubKeyStr.replaceAll(" ", ""));
		byte [] certBytes = Hex.fromString(derCertStr.replaceAll(" ", ""));

		RSAKeyPair kp = RSAKeyPair.decodeX509DERPublicKey(pubKeyBytes);
		Certificate cert = Certificate.decodeX509(new ByteArrayInputStream(certBytes));

		if (kp.isPublicKeyEqual(cert))
			System.out.println("certificate public key matches public key.");
		else
			System.out.println("certificate public key does not match the public key.");
	}
	
	public byte[] getExponent()
	{
		return exponent;
	}
}
