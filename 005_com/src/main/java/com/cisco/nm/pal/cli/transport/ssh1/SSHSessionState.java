package com.cisco.nm.pal.cli.transport.ssh1;

import com.cisco.nm.pal.cli.transport.ssh1.crypto.DCSCipher;
import com.cisco.nm.pal.cli.transport.ssh1.crypto.RSACipher;
import com.cisco.nm.pal.cli.transport.ssh1.crypto.RSAPublicKey;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.SecureRandom;

import org.apache.log4j.Level;

/**
 * This class implements the Session State for the SSH Client.
 */
public class SSHSessionState implements SSHConstants {

    private BigInteger serverKeyPublicExponent         = null;
    private BigInteger serverKeyPublicModulus         = null;
    private RSAPublicKey serverRSAPublicKey           = null;
    private KeyPair serverKeyPair                     = null;
    private RSACipher serverKeyCipher                 = null;
    
    private BigInteger hostKeyPublicExponent          = null;
    private BigInteger hostKeyPublicModulus           = null;
    private RSAPublicKey   hostRSAPublicKey           = null;
    private KeyPair hostKeyPair                       = null;
    private RSACipher hostKeyCipher                   = null;
    
    private byte[]    serverCookie                    = null;
	private byte[]    sessionId                       = null;
    public static final int      SESSION_KEY_LENGTH              = 256;
	private byte[]    sessionKey                      = null;
    private BigInteger doubleEncryptedSessionKey      = null;

    private boolean       encryptionOn                = false;
    private SecureRandom  srand                       = new SecureRandom();
    private int           cipherAlgorithm;

    private DCSCipher symmetricInCipher               = null;
    private DCSCipher symmetricOutCipher              = null;
    
    /**
     * Constructor for SSH Session State.
     * @param SSHParams sshParams
     */
    public SSHSessionState(SSHParams sshParams) {
        cipherAlgorithm = sshParams.getSshEncryptionCipher();
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
        	SSHLogger.logger.debug("SSHSessionState ctor, cipherAlgorithm=" + 
                    cipherAlgorithm);
        }
    }

    /** 
     * Set Server Key Parameters: Exponent and Modulus.
     * 
     * @param BigInteger sKeyPubExp - Server Key Public Exponent
     *        BigInteger sKeyPubMod - Server Key Public Modulus
     */
    public void setServerKeyParams(BigInteger sKeyPubExp, BigInteger sKeyPubMod) {
    	serverKeyPublicExponent = sKeyPubExp;
    	serverKeyPublicModulus= sKeyPubMod;
    	serverRSAPublicKey = new RSAPublicKey(serverKeyPublicExponent, 
    			                              serverKeyPublicModulus );
    	serverKeyPair = new KeyPair(serverRSAPublicKey, null);
        serverKeyCipher = new RSACipher(serverKeyPair);
    }

    /**
     * Set Host Key Parameters: Exponent and Modulus.
     * 
     * @param BigInteger hKeyPubExp - Host Key Public Exponent 
     *        BigInteger hKeyPubMod - Host Key Public Modulus.
     */
    public void setHostKeyParams(BigInteger hKeyPubExp, BigInteger hKeyPubMod) {
    	hostKeyPublicExponent = hKeyPubExp;
    	hostKeyPublicModulus= hKeyPubMod;
    	hostRSAPublicKey = new RSAPublicKey(hostKeyPublicExponent, 
    			                             hostKeyPublicModulus);
    	hostKeyPair = new KeyPair(hostRSAPublicKey, null);
    	hostKeyCipher = new RSACipher(hostKeyPair);
    }

    /**
     * Setting the Server Cookie.
     * @param byte[] sCookie - Server Cookie byte array.
     */
    public void setServerCookie(byte[] sCookie) {
        if (sCookie != null && sCookie.length != 0) {
            this.serverCookie = new byte[sCookie.length];
            System.arraycopy(sCookie, 0, this.serverCookie, 0, sCookie.length);
        }
   }

    /**
     * Generates the sessionID.
     * SessionId = MD5(host key modulus, server key modulus, cookie).
     * Step 1: Concatenate the host key modulus, server key modulus, cookie
     *         (leading zero bytes of the moduli are dropped).
     * Step 2: Get a message digester for MD5.
     * Step 3: MD5 is created from the concatenation of host and server key
     *         modulus and cookie.
     */
    private void generateSessionId() {
        int len = 0;
        int curLoc = 0;
        byte[] tempBuf = null;
        byte[] serverKeyModulusByteArray = null;
        byte[] hostKeyModulusByteArray = null;
        
        serverKeyModulusByteArray = serverKeyPublicModulus.toByteArray();
        hostKeyModulusByteArray = hostKeyPublicModulus.toByteArray();
        
        len = serverKeyModulusByteArray.length;
        len += hostKeyModulusByteArray.length;
        len += serverCookie.length;        
        if (serverKeyModulusByteArray[0] == 0) {
            len -= 1;
        }
        if (hostKeyModulusByteArray[0] == 0) {
            len -= 1;
        }

        tempBuf = new byte[len];
        
        if (hostKeyModulusByteArray[0] == 0) {
            System.arraycopy(hostKeyModulusByteArray, 1, 
                             tempBuf, 0, hostKeyModulusByteArray.length-1);
            curLoc = hostKeyModulusByteArray.length-1;
        } else {
        	System.arraycopy(hostKeyModulusByteArray, 0, 
        			tempBuf, 0, hostKeyModulusByteArray.length);
        	curLoc = hostKeyModulusByteArray.length;        	
        }
            
        if (serverKeyModulusByteArray[0] == 0) {
            System.arraycopy(serverKeyModulusByteArray, 1,
                             tempBuf, curLoc, serverKeyModulusByteArray.length-1);
            curLoc += (serverKeyModulusByteArray.length -1);
        } else {
        	System.arraycopy(serverKeyModulusByteArray, 0,
        			tempBuf, curLoc, serverKeyModulusByteArray.length);
            curLoc += serverKeyModulusByteArray.length;
        }
            
        System.arraycopy(serverCookie, 0, tempBuf, curLoc, serverCookie.length);
        
        try {
        	MessageDigest md5 = MessageDigest.getInstance("MD5");
        	md5.update(tempBuf);
        	sessionId = md5.digest();    //16 byte array
        } catch (Exception e) {
        	SSHLogger.logger.error("SSHSessionState.generateSessionId: " + e);
        }
        SSHLogger.logger.debug("MD5 SessId generated");
    }

    /**
     * Generate Session Key using Java Security.
     * Step 1: generate a random session key of SESSION_KEY_LENGTH bits.
     * Step 2: xor with session ID and convert to number.
     * Step 3: Encrypt using the smaller of server's and host's public key.
     * Step 4: Encrypt using the other public key.
     * 
     * @throws IOException if the encryption or cipher setup fails.
     * 
     */ 
    public void generateSessionKey()  throws IOException {

    	BigInteger feed = null;
        byte[] sessKeyTwosComplementNum = null;
        int keyLengthDiff = 0;
        byte[] wireKey = null;
        
        generateSessionId();
        
        sessionKey = new byte[SESSION_KEY_LENGTH/8];

        srand.nextBytes(this.sessionKey);

        // prepend one zero byte to make two's complement number
        wireKey = new byte[this.sessionKey.length + 1];
        wireKey[0] = (byte) 0;      
        System.arraycopy(this.sessionKey, 0, wireKey, 1, this.sessionKey.length);
        
        /*
         * xor with session ID
         */        
        for (int i = 0; i < sessionId.length; i++) {
            wireKey[i + 1] ^= sessionId[i];
        }

        // prepend one zero byte to make two's complement number
        sessKeyTwosComplementNum = new byte[this.sessionKey.length + 1];
        sessKeyTwosComplementNum[0] = (byte) 0;     
        System.arraycopy(this.sessionKey, 0, sessKeyTwosComplementNum, 1, 
                this.sessionKey.length);
        doubleEncryptedSessionKey = new BigInteger(wireKey);
        
        keyLengthDiff = serverRSAPublicKey.bitLength() - hostRSAPublicKey.bitLength();
        
        if (keyLengthDiff < 0) {
        	feed = RSACipher.doPad(doubleEncryptedSessionKey, serverRSAPublicKey.bitLength(), srand);
			doubleEncryptedSessionKey = serverKeyCipher.doPublic(feed);

			feed = RSACipher.doPad(doubleEncryptedSessionKey, hostRSAPublicKey.bitLength(), srand); 
			doubleEncryptedSessionKey = hostKeyCipher.doPublic(feed);
        }else {
        	feed = RSACipher.doPad(doubleEncryptedSessionKey, hostRSAPublicKey.bitLength(), srand); 
        	doubleEncryptedSessionKey = hostKeyCipher.doPublic(feed);
        	
        	feed = RSACipher.doPad(doubleEncryptedSessionKey, serverRSAPublicKey.bitLength(), srand);
        	doubleEncryptedSessionKey = serverKeyCipher.doPublic(feed);
        }
        
        /*
         * Initialize the cipher
         */
        symmetricInCipher = DCSCipher.getInstance(knownCiphers[cipherAlgorithm]) ;
        symmetricOutCipher = DCSCipher.getInstance(knownCiphers[cipherAlgorithm]);
        symmetricInCipher.setKey(sessionKey);
        symmetricOutCipher.setKey(sessionKey);
        
    }

    /**
     * Gets the Server Cookie
     * 
     * @return A copy of the byte array
     */
    public byte[] getServerCookie() {
        byte[] serverCookieCopy = null;
        if (serverCookie != null) {
            serverCookieCopy = new byte[serverCookie.length];
            System.arraycopy(serverCookie, 0, serverCookieCopy, 0,   
                             serverCookie.length);
        }
        return serverCookieCopy;
    }

    /** 
     * Gets the Session Key.
     * Returns a copy of the byte array.
     * @return Returns a copy of session key
     */
    public byte[] getSessionKey() {
    	byte[] sessKeyCopy = null;
    	if(this.sessionKey!= null) {
            sessKeyCopy = new byte[this.sessionKey.length];
            System.arraycopy(this.sessionKey, 0, sessKeyCopy, 0, 
                             this.sessionKey.length);
    	}
    	return sessKeyCopy;
    }

    /**
     * Gets the copy of the Double Encrypted Session Key
     * 
     * @return BigInteger returned
     */
    public BigInteger getDoubleEncryptedSessionKey() {
        BigInteger dblEncrSessKey = new BigInteger(this.doubleEncryptedSessionKey.toByteArray());
        return dblEncrSessKey;
    }
    
    /**
     * Gets the cipher algorithm that will be used to do SSH packet encryption.
     * This value is initialized from the SSHParams passed into
     * the SSHSessionState object during its construction.
     * @return int value of the cipher algorithm 
     */
    public int getEncryptionCipher() {
        return this.cipherAlgorithm;
    }

    /**
     * Set the cipher algorithm that will be used to do SSH packet encryption.
     * The value is used as an index into the known ciphers.
     * @param int Cipher algorithm
     */
    public void setEncryptionCipher(int cipherAlg) {
        this.cipherAlgorithm = cipherAlg;
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
        	SSHLogger.logger.debug("SSHSessionState setEncryptionCipher() " +
                        "changing cipherAlgorithm=" + this.cipherAlgorithm);
        }
    }

    /**
     * Set the value of the encryption state, whether IncomingCipher
     * and OutgoingCipher is enabled/disabled. The encryptionOn value is
     * initialized to false at the time of creation.
     * @param val Boolean
     */
    public void setEncrytionState(boolean val) {
	encryptionOn = val;
    }

    public boolean isEncryptionOn() {
	return this.encryptionOn;
    }
    
    /**
     * Decrypts the encrypted data.
     * @param byte[] e - Encrypted data
     * @return byte array containing the decrypted data.
     */
    public byte[] decrypt(byte[] e) {
        return symmetricInCipher.decrypt(e);
    }

    /**
     * Encrypts the given data.
     * @param byte[] d - Data to be encrypted
     * @return byte array containing the encrypted data
     */
    public byte[] encrypt(byte[] d) {
        return symmetricOutCipher.encrypt(d);
    }
}
