/*
 * Builds an SNMPv3 trap message in two passes over one output stream. constructSkeleton writes the
 * outer message, the header, the security parameters and the scoped PDU with zero lengths, then
 * hands the PDU body to the v2c superclass. For each structure it saves where its header starts
 * (pos fields) and where its content starts (mark fields). makePduReady must follow it: it
 * rewrites those lengths, encrypts the scoped PDU when a privacy key exists, and then signs the
 * finished bytes. Keys, engine id, boots and time are instance state that both passes read.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpConst;
import com.cisco.nm.lib.snmp.lib.SnmpCrypto;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInputStream;
import com.cisco.nm.lib.snmp.lib.SnmpOutputStream;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;

public final class SnmpTrapV3ConstructPdu extends SnmpTrapV2cConstructPdu
{
	int posUSMAuth;
	int markAll;
	int posLMP;
	int markLMP;
	int posLUSM;
	int markLUSM;
	int posLUSMS;
	int markLUSMS;
	int posUSMScoped;
	int markUSMScoped;
	int posUSMCrypt;
	int markUSMCrypt;
	int posEngineTime = 0;
	int eTime = 0;
	int eBoots = 0;
	/**
	 * Engine id written into the security parameters and the scoped PDU, and used to localize
	 * keys; setEngineParams replaces it.
	 */
	byte[] engId = new byte[12];
	private byte[] salt = null;
	int mode;
	private byte[] authKey = null;
	/**
	 * Reused buffer for the 12-byte truncated digest, overwritten on every calcFingerPrint call.
	 */
	private byte[] _signature = new byte[12];
	private byte[] authKey1 = null;
	private byte[] authKey2 = null;
	private byte[] privkey = null;
	static final int extAuthKeyLen = 64;
	

	public SnmpTrapV3ConstructPdu(SnmpOutputStream os)
	{
		super(os);
		SnmpTrapEngineParams.updateCounter();
	}
	
	public  int getVersion()
	{
		return 3;
	}
	
	public void constructSkeleton(SnmpTrapParams snmpTrapParams) throws SnmpException
	{
		SnmpV3TrapParams trapParam = (SnmpV3TrapParams)snmpTrapParams;
		// Keys are derived before encoding because the size of the auth field and the presence of
		// the salt and encryption wrapper depend on them.
		checkMode(trapParam.getMode(), trapParam.getParameters());
		_cmd = validateCommand(snmpTrapParams.getCmd());
		_requestId = trapParam.getReqid();
		this.reset();	
		try
		{
			ostream.asnBuildSequence(0);
			markAll = ostream.getCurrPosition();

			ostream.asnBuildInteger(getVersion());
			// Header data
			posLMP = ostream.getCurrPosition();
			ostream.asnBuildSequence(0);
			markLMP = ostream.getCurrPosition();
			// -- Trap msg id
    		ostream.asnBuildInteger(snmpTrapParams.getReqid());
			// Maximum messageSize that this can user can handle
			ostream.asnBuildInteger(SnmpConst.defaultSnmpRequestPktSize);
			// Message Flags
			byte[] msgFlag = new byte[1];
			msgFlag[0] = getMsgFlags(trapParam.getMode());
			ostream.asnBuildOctet((byte)0x4, msgFlag);
			// The value 3 is also written here, into the header field that follows the flags.
			ostream.asnBuildInteger(getVersion());
			// Security Params (atleast the header)
			posLUSM = ostream.getCurrPosition();
			// Security parameters are an octet string wrapping a sequence; both lengths are
			// patched in makePduReady.
			ostream.asnBuildHeader((byte) 0x4, 0);
			markLUSM = ostream.getCurrPosition();

			posLUSMS = ostream.getCurrPosition();
			ostream.asnBuildSequence(0);
			markLUSMS = ostream.getCurrPosition();
			encodeEngineParameters(ostream);
			SnmpParameters param = snmpTrapParams.getParameters();
			param.encodeAuthentication(_cmd, ostream);
			posUSMAuth = ostream.getCurrPosition();
			mode = trapParam.getMode();
			// Without subkeys, or in mode 1, the auth field is empty; otherwise a 12-byte
			// placeholder is reserved and later overwritten by the signature.
			if(authKey1 == null || mode == 1)
				ostream.asnBuildHeader((byte)0x4, 0);
			else
			{
				ostream.asnBuildHeader((byte)0x4, 12);
				ostream.concat(SnmpCrypto._snmpEmptyAuth, 12);
			}

			if(privkey == null)
				ostream.asnBuildHeader((byte)0x4, 0);
			else
			{
				// The salt is kept in a field because makePduReady passes the same bytes to
				// encrypt.
				salt = SnmpCrypto.getSaltDES(eBoots);
				ostream.asnBuildOctet((byte)0x4, salt);
			}
			posUSMCrypt = ostream.getCurrPosition();
			// Only in privacy mode is an octet string wrapper written; it will hold the encrypted
			// scoped PDU.
			if(privkey != null)
				ostream.asnEncodeSequence((byte)0x4, 0);
			markUSMCrypt = ostream.getCurrPosition();

			//-- Scoped PDU
			posUSMScoped = ostream.getCurrPosition();
			ostream.asnBuildSequence(0);
			markUSMScoped = ostream.getCurrPosition();
			encodeInitialParameters(ostream);
			super.constructSkeleton(snmpTrapParams);

		}
		catch (ArrayIndexOutOfBoundsException ar)
		{
			// Buffer overruns are rethrown as SnmpException after the error status is set.
			_errorStatus = 164;
			_errorIndex = 0;
			throw new SnmpException(ar.getMessage());
		}
		catch (SnmpException se)
		{
			_errorStatus = 163;
			_errorIndex = 0;
			throw se;
		}
	}
	
	private void calcLocalizedKeys(SnmpParameters snmpParams) throws SnmpException
	{
		Snmpv3Param param = (Snmpv3Param)snmpParams.getRdCred();
		if(param.getAuthPass() != null && engId != null)
		{
			byte[] passwKey = SnmpCrypto.passwordToKey(param.getAuthPass(), param.getAuthProto());
			authKey = SnmpCrypto.calcLocalizedKey(passwKey, engId, param.getAuthProto());
			// The subkey buffers are allocated once and refilled on later calls.
			if(authKey1 == null || authKey2 == null)
			{
				authKey1 = new byte[extAuthKeyLen];
				authKey2 = new byte[extAuthKeyLen];
			}
			SnmpCrypto.makeSubKeys(authKey, authKey1, authKey2);
		}
		if(param.getPrivPass() != null && engId != null)
		{
			// The privacy key is also derived with the authentication protocol and localized with
			// engId.
			byte[] privKey = SnmpCrypto.passwordToKey(param.getPrivPass(), param.getAuthProto());
			privkey = SnmpCrypto.calcLocalizedKey(privKey, engId, param.getAuthProto());
		}
		else
			privkey = null;
	}

	
	protected byte[] calcFingerPrint(Object obj, SnmpParameters param) throws SnmpException
	{
		byte[] signature = (byte[])null;
		SnmpOutputStream os = null;
		SnmpInputStream is = null;
		
		Snmpv3Param v3Param = (Snmpv3Param)param.getRdCred();
		if(obj instanceof SnmpOutputStream)
			os = (SnmpOutputStream)obj;
		
		// The digest covers the buffer from its start to the current position, so the caller must
		// first move the position to the message end.
		signature = SnmpCrypto.getFingerPrint(authKey1, authKey2, 
							os != null ? os.getBuffer() : is.getBuffer(), 
							os != null ? os.getCurrPosition() : is.getCurrPosition(),
							v3Param.getAuthProto());
		_signature = _signature != null ? _signature : new byte[12];
		System.arraycopy(signature, 0, _signature, 0, 12);
		return _signature;
	}
	
	private void checkMode(int mode, SnmpParameters params) throws SnmpException
	{
		// Mode 1 derives no keys, mode 2 keeps only authentication keys, and mode 3 keeps both;
		// any other value is rejected.
		switch(mode)
		{
			case 1:
				break;
			case 2:
				calcLocalizedKeys(params);
				privkey = null;
				break;
			case 3:
				calcLocalizedKeys(params);
				break;
			default:
				throw new SnmpException("Unsupported Mode");
		}
	}
	
	public void makePduReady(SnmpTrapParams snmpTrapParams) throws SnmpException
	{
		SnmpV3TrapParams trapParam = (SnmpV3TrapParams)snmpTrapParams;
		
		SnmpParameters param = trapParam.getParameters();
		int totalPktSize;
		// The end is captured before the superclass finishes, and it anchors every length below;
		// for example, if markAll is 2 and the end is 120, the outer length becomes 118.
		totalPktSize = ostream.getCurrPosition();
		super.makePduReady(snmpTrapParams);
		ostream.setCurrPosition(0);
		ostream.asnBuildSequence(totalPktSize - markAll);
		ostream.setCurrPosition(posLMP);
		ostream.asnBuildSequence(posLUSM - markLMP);
		ostream.setCurrPosition(posLUSM);
		ostream.asnBuildHeader((byte)0x4, (byte)(posUSMCrypt - markLUSM));
		ostream.setCurrPosition(posLUSMS);
		ostream.asnBuildSequence(posUSMCrypt - markLUSMS);
		ostream.setCurrPosition(posUSMScoped);
		ostream.asnBuildSequence(totalPktSize - markUSMScoped);
		if(privkey != null)
		{
			// Bytes from markUSMCrypt to the end are encrypted and copied back in place, and the
			// end moves to cover the ciphertext length.
			byte[] encryptedText = SnmpCrypto.encrypt(ostream.getBuffer(), markUSMCrypt, totalPktSize - markUSMCrypt, privkey, salt);
			System.arraycopy(encryptedText, 0, ostream.getBuffer(), markUSMCrypt, encryptedText.length);
			totalPktSize = markUSMCrypt + encryptedText.length;
			ostream.setCurrPosition(0);
			// After encryption, the outer sequence and the encrypted octet string lengths are
			// rewritten with the new end.
			ostream.asnBuildSequence(totalPktSize - markAll);
			ostream.setCurrPosition(posUSMCrypt);
			ostream.asnEncodeSequence((byte)0x4, totalPktSize - markUSMCrypt);
		}
		// Signing comes last so the digest covers the patched lengths and any ciphertext.
		if(engId != null && mode != 1)
		{
			ostream.setCurrPosition(totalPktSize);
			byte[] signature = calcFingerPrint(ostream, param);
			// The +2 skips the tag and one-byte length of the 12-byte auth placeholder.
			ostream.setCurrPosition(posUSMAuth + 2);
			ostream.concat(signature, 12);
		}
		
		// The position is left at the message end so callers see the full packet length.
		ostream.setCurrPosition(totalPktSize);
		ready = true;
	}
	
	protected void encodeEngineParameters(SnmpOutputStream os) throws SnmpException
	{
		os.asnBuildOctet((byte)0x4, engId);
		os.asnBuildInteger(eBoots);
		posEngineTime = os.getCurrPosition();
		os.asnBuildInteger(eTime);
		int curPos = os.getCurrPosition();
		os.setCurrPosition(posEngineTime);
		// The byte after the integer's tag is read as its content length.
		int len = os.getBuffer()[posEngineTime + 1];
		os.setCurrPosition(curPos);
		
		// pad the engine time integer to a fixed length of 4 bytes
		int count = 0;
		byte[] BYTE1  = new byte[1];
		byte[] BYTE2 = new byte[1];
		BYTE1[0] = 0;
		BYTE2[0] = 4;
		// Worked example: eTime 5 encodes as tag, 1, 5; len is 1, so three zero bytes are added,
		// count is 3, and the value shifts right to give tag, 4, 0, 0, 0, 5.
		while(len++ < 4)
		{
			os.setCurrPosition(curPos + count++);
			os.concat(BYTE1, 1);
		}
		byte[] buf = os.getBuffer();
		// The value bytes move right by count, and the freed leading bytes are zeroed, which keeps
		// the integer's value unchanged.
		System.arraycopy(buf, posEngineTime + 2, buf, posEngineTime + 2 + count, curPos - posEngineTime - 2);
		for(int i = 0; i < count; i++)
			buf[posEngineTime + 2 + i] = 0;
		os.setCurrPosition(posEngineTime + 1);
		os.concat(BYTE2, 1);
		os.setCurrPosition(curPos + count);
		BYTE1 = BYTE2 = (byte[])null;
	}
	
	protected void encodeInitialParameters(SnmpOutputStream os) throws SnmpException
	{
		// The engine id and an empty octet string are written ahead of the PDU inside the scoped
		// PDU.
		os.asnBuildOctet((byte)0x4, engId);
		os.asnBuildHeader((byte)0x4, 0);
	}

	public void setEngineParams(byte[] engineId, int engineTime, int engineBoots)
	{
		// These values must be set before constructSkeleton, which uses them for key localization
		// and encoding; a null engId skips key derivation and signing.
		engId = engineId;
		eTime = engineTime;
		eBoots = engineBoots;
	}

	protected byte getMsgFlags(int mode)
	{
		// Mode 2 sets only the low flag bit and mode 3 sets the two low bits; any other mode gives
		// zero flags.
		byte msgFlags = 0;
		switch(mode)
		{
			case 2:
				msgFlags = (byte) 0x1;
				break;
			case 3:
				msgFlags = 0x3;
				break;
			default:
				break;
		}
		return msgFlags;
	}
}
