package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpCrypto;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInputStream;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpPduPacket;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;

import java.util.Hashtable;

/** A class to parse Snmp v3 Trap Packet
 * SnmpTrapParseV3Pdu.java
 */
class SnmpTrapParseV3Pdu extends SnmpTrapParsePdu {
    final static int snmpAuthParamsLength = 12;
    final static byte[] SnmpEmptyAuth = new byte[snmpAuthParamsLength];
    final static int extAuthKeyLen = 64;
    private byte[] engineID = null;
    private int engineBoots = 0;
    private int engineTime = 0;
    private String userName = null;
    private byte[] authKey = null;
    private byte[] authKey1 = null;
    private byte[] authKey2 = null;
    private byte[] privkey = null;
    private byte[] authParam = null;
    private byte[] signature = null;
    private byte flag = 0;
    private int saltPos = 0;
    private int mpos;
    SnmpTrapEvent event = new SnmpTrapEvent();
    
    SnmpTrapParseV3Pdu(SnmpInputStream is) {
        super(is);
        event.setVersion(3);
    }
    
    /**
     * Returns the version
     * @return version - an integer, denoting the snmp version.
     */
    public int getVersion() {
        return 3;
    }    
    
    /**
     * Parses security parameters of the received packet and sets fields 
     * that represent security parameters
     */
    void parseSecParameters() throws SnmpException {
        try {
            istream.reset();
            // Parse out SEQUENCE header
            istream.asnParseSequence();
            
            // Parse out version
            if (istream.asnParseInteger() != getVersion()) {
                throw new SnmpException("Need version 3");
            }
            
            // Parse out msgHeader
            istream.asnParseSequence();
            
            // Parse out msgHeader content
            // Parse out ID & Message size - discard
            istream.asnParseInteger();
            istream.asnParseInteger();
            
            // Make sure msg flags is an octet string
            if ((istream.read() & 0xFF) != 4) {
                _errorStatus = 193;
                throw new SnmpException("PDU parse error msgFlags");
            }
            
            // Parse length of next object
            int len = istream.asnParseLength();
            flag = istream.poke();
            if ((flag & 0x01) != 0x01 && flag != 8  && flag != 0) {
                _errorStatus = 208; 
                throw new SnmpException("unsupportedSecurityLevel found in the received PDU"); 
            }
            
            boolean isEncrypted = (istream.poke() & 0x02) > 0;
            
            // Move onto the next to avoid future problems. MsgFlags is a string
            istream.setCurrPosition(istream.getCurrPosition() + len);
            
            // Parse out MsgSecurityModel (int) - Discard
            istream.asnParseInteger();
            
            // Parse out MsgSecurityParameters (bytes) - Represents USM constructed bytes
            // Make sure MsgSecurityParameters is an octet string
            if ((istream.asnParseType() & 0xFF) != 4) {
                _errorStatus = 193;
                throw new SnmpException("PDU parse error USM");
            }
            
            // Skip the length byte of MsgSecurityParameters
            istream.read();
            
            // Parse out UsmSecurityParamenters SEQUENCE
            istream.asnParseType();
            
            // Parse the rest of the UsmSecurityParameters
            istream.asnParseLength();
            
            // Parse out SnmpEngineId
            engineID = istream.asnParseString();
            
            // Parse out SnmpEngineBoots
            engineBoots =  istream.asnParseInteger();
            
            // Parse out SnmpEngineTime
            engineTime =  istream.asnParseInteger();
            
            // Parse out UserName from UsmSecurityParameters
            userName =  new String(istream.asnParseString());
            
            // Following steps is for message integrity check
            // Parse out AuthenticationParameters and blank them in the buffer
            int posAuth = istream.getCurrPosition();
            authParam = istream.asnParseString();
            int markAuth = istream.getCurrPosition();
            if ((flag & 0x01) == 0x01) {
                istream.setCurrPosition(posAuth + 2);
                System.arraycopy(SnmpEmptyAuth, 0, istream.getBuffer(), istream.getCurrPosition(), snmpAuthParamsLength);
                istream.setCurrPosition(posAuth + 2 + snmpAuthParamsLength);
                if (istream.getCurrPosition() != markAuth) {
                    if (SnmpDebug.trace()){
                        SnmpDebug.trace(SnmpPduPacket._Class, "\nCurrent position and markAuth are different\n");
                    }
                }
            }
            if (!isEncrypted) {
                // Parse out PrivacyParameters
                istream.asnParseString();
                
                // Parse out SEQUENCE ScopedPDU
                istream.asnParseSequence();
                
                // Parse out and discard ContextEngineId
                istream.asnParseString();
                
                // Parse out and discard ContextName from ScopedPDU
                istream.asnParseString();
                mpos = istream.getCurrPosition();
            }
            else {
                saltPos = istream.getCurrPosition();
            }
        }  catch (ArrayIndexOutOfBoundsException ar) {
            _errorStatus = 194;
            throw new SnmpException(ar.getMessage());
        } catch (SnmpException se) {
            throw se;
        }
    }
    
    /*  Parses the request id field.*/
    int parseRequestId() throws SnmpException {
        try{
            int type = istream.asnParseType();
            istream.asnParseLength();
            _cmd = type;
            _requestId = istream.asnParseInteger();
        }catch(ArrayIndexOutOfBoundsException ar){
            _errorStatus = 194;
            throw new SnmpException(ar.getMessage());
        }catch(SnmpException se){
            _errorStatus = 193;
            throw se;
        }
        return _requestId;
    }
    
    /*  Parses the error status field, error index and SEQUENCE header of the varbind list.*/
    void parseUntilVarbind() throws SnmpException {    
        try{
            _errorStatus = istream.asnParseInteger();
            _errorIndex = istream.asnParseInteger();
            // Parse out the header of the varbindlist
            istream.asnParseSequence();
        }catch(ArrayIndexOutOfBoundsException ar){
            _errorStatus = 194;
            throw new SnmpException(ar.getMessage());
        }catch(SnmpException se){
            _errorStatus = 193;
            throw se;
        }
    }
    
    /** Begins with the first varbind and parses each varbind into sorted list of elements.*/
    SnmpVarbindList parseVarbindList(SnmpVarbindList vblist) throws SnmpException {
        return  super.parseVarbindList(vblist);
    }
    
    /** Collects all Request Anatomy fields and constructs SnmpTrapEvent */
    SnmpTrapEvent parseTrapPdu( String agentAddess, Hashtable deviceCredentials) {
        try{
            // this method parses the security parameters.
            parseSecParameters();
            
            // checks the credentials and decrypts the data if needed.
            if(!checkV3Credentials( agentAddess, deviceCredentials)){
                return null;
            }
          
            parseRequestId();
            
            // this method parses the error status field, error index
            parseUntilVarbind(); 
            SnmpVarbindList vb = new SnmpVarbindList();
            SnmpVarbindList vbfinal = parseVarbindList( vb);
            event.setVarbindList( vbfinal);
        }catch(SnmpException e){
            e.printStackTrace();
            return null;
        }
        return event;
    }
    
    /**
     * Returns the snmpEngineID
     * @return engineID - a byte[], denoting the snmp engineID.
     * @see Snmpv3Param
     */
    public byte[] getSnmpEngineID() {
        return engineID;
    }
    
    /**
     * Returns the engineBoots
     * @return engineBoots - an int, denoting the snmp EngineBoots.
     * @see Snmpv3Param
     */
    public int getSnmpEngineBoots() {
        return engineBoots;
    }
    
    /**
     * Returns the engineTime
     * @return engineTime - an int, denoting the snmp EngineTime.
     * @see Snmpv3Param
     */
    public int getSnmpEngineTime() {
        return engineTime;
    }
    
    public byte[] getSnmpAuthParam() {
        return authParam;
    }
    
    /**
     * Returns the snmp response fingerprint
     * @return signature - a byte[], denoting the response signature
     */
    public byte[] getSnmpRespFingerPrint() {
        return signature;
    }
    
    /** Validates V3 credentials */
    public boolean checkV3Credentials( String agentAddess, Hashtable deviceCredentials) throws SnmpException {
        String key = agentAddess + "-" + userName;
        if(!deviceCredentials.containsKey( key)){
            System.out.println("Device Credentials Does not Contain the Key ::" + key);
            return false;
        }
        try {
            SnmpParameters param = (SnmpParameters)deviceCredentials.get( key);
            Snmpv3Param v3ParamObject = (Snmpv3Param) param.getRdCred();
            if (v3ParamObject == null) {
                System.out.println("v3Param is Null");
                return false;
            }
            
            // no security, accepted only for users configured without authentication
            if (flag == 0)
                return v3ParamObject.getAuthPass() == null;
            if ((flag & 0x01) == 0x01) {
                calcLocalizedKeys( v3ParamObject);
                byte[] signature = reCalculateFingerPrint( v3ParamObject, authKey1, authKey2);
                if (isDigestEqual( signature)) {
                    if ((flag & 0x02) == 0x02) {
                        decrypt();
                    }
                    return true;
                }
            }
        } catch(ClassCastException cce) {
            cce.printStackTrace();
        }
        return false;
    }
    
    /** Generates keys to validate finger prints */
    private void calcLocalizedKeys(Snmpv3Param param) throws SnmpException {
        if ((param.getAuthPass() != null) && (getSnmpEngineID() != null)) {
            byte[] passwKey = SnmpCrypto.passwordToKey(param.getAuthPass(), param.getAuthProto());
            authKey = SnmpCrypto.calcLocalizedKey(passwKey, getSnmpEngineID(),  param.getAuthProto());
            if((authKey1 == null) || (authKey2 == null)){
                authKey1 = new byte[extAuthKeyLen];
                authKey2 = new byte[extAuthKeyLen];
            }
            SnmpCrypto.makeSubKeys(authKey, authKey1, authKey2);
        }
        if ((param.getPrivPass() != null) && (getSnmpEngineID() != null)) {
            byte[] privKey = SnmpCrypto.passwordToKey(param.getPrivPass(), param.getAuthProto());
            privkey = SnmpCrypto.calcLocalizedKey(privKey, getSnmpEngineID(), param.getAuthProto());
        }
        else
            privkey = null;
    }
    
    /** Re-construct finger print */
    private byte[] reCalculateFingerPrint(Snmpv3Param v3ParamObject, byte[] authKey1, byte[] authKey2) throws SnmpException {
        
        istream.setCurrPosition(istream.getBufferLen());
        signature = SnmpCrypto.getFingerPrint(authKey1, authKey2, istream.getBuffer(), istream.getCurrPosition(), v3ParamObject.getAuthProto());
        
        byte[] sign = new byte[snmpAuthParamsLength];
        System.arraycopy(signature, 0, sign, 0, sign.length);
        istream.setCurrPosition(mpos);
        return sign;
    }
    
    /** Returns true if the finger print is valid */
    private boolean isDigestEqual( byte[] signature) {
        int i = 0;
        byte[] sbuf = authParam, rbuf = signature;
        int sLength = sbuf.length, rLength = rbuf.length;
        if (sLength != rLength)
            return false;
        while (i < sLength && i < snmpAuthParamsLength) {
            if (sbuf[i] !=  rbuf[i])
                return false;
            i++;
        }
        return true;
    }
    
    /** Decrypts the response  */
    protected void decrypt() throws SnmpException {
        istream.setCurrPosition(saltPos);
        byte[] salt = istream.asnParseString();
        int _decryptPos = istream.getCurrPosition();
        byte[] cryptText = istream.asnParseString();
        byte[] plainText = SnmpCrypto.decrypt(cryptText, 0, cryptText.length, salt, privkey);
        System.arraycopy(plainText, 0, istream.getBuffer(), _decryptPos + 4, plainText.length);
        
        istream.setCurrPosition(_decryptPos + 4);
        
        // SEQUENCE ScopedPDU
        istream.asnParseSequence();
        
        // Parse out and discard ContextEngineId
        istream.asnParseString();
        
        // Parse out and discard ContextName from ScopedPDU
        istream.asnParseString();
        
    }
    
}
