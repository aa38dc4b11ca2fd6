package com.cisco.nm.pal.cli.transport.ssh1;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

import org.apache.log4j.Level;

/**
 * SSHSMSGPublicKey is a SSH Protocol Message SMSG_PUBLICKEY
 * that represents binary encoding of two RSA public keys
 * that are used during the SSH handshake.
 * 
 * The SSH Protocol Message SMSG_PUBLICKEY has the following format
 * <br>byte[8] Anti-spoofing cookie
 * <br>uint32 Server public key bits (length of modulus)
 * <br>mpint server public key exponent
 * <br>mpint server public key modulus
 * <br>uint32 host public key bits (length of modulus)
 * <br>mpint host public key exponent
 * <br>mpint host public key modulus
 * <br>uint32 protocol flags
 * <br>uint32 supported ciphers mask
 * <br>uint32 supported authentications mask
 */
public class SSHSMSGPublicKey extends SSHProtocolMessage
{
    private byte[] antiSpoofingCookie = new byte[SSHProtocolMessage.ANTI_SPOOFING_COOKIE_LEN];

    /**
     * Length of Server Key in Bits
     */
    private int serverKeyBits = 0;
    /**
     * Server Key Public Exponent
     */
    private BigInteger serverKeyPublicExponent = null;
    /**
     * Server Key Public Modulus
     */
    private BigInteger serverKeyPublicModulus = null;

    /**
     * Length of Host Key in Bits
     */
    private int hostKeyBits = 0;
    /**
     * Host Key Public Exponent
     */
    private BigInteger hostKeyPublicExponent = null;
    /**
     * Host Key Public Modulus
     */
    private BigInteger hostKeyPublicModulus = null;

    /**
     * Protocol Flags
     */
    private int protocolFlags = 0;

    /**
     * Server supported Ciphers Mask
     */
    private int supportedCiphersMask = 0;

    /**
     * Server supported Authentication Mechanism Mask
     */
    private int supportedAuthenticationsMask = 0;


    public SSHSMSGPublicKey(DataInputStream dIn) throws IOException
    {
        super(dIn);
        this.parseDataBlob(this.getPacketDataBlobStream());
    }

    public SSHSMSGPublicKey(DataInputStream dIn,
            SSHSessionState sessObj) throws IOException
    {
        super(dIn, sessObj);
        this.parseDataBlob(this.getPacketDataBlobStream());
    }

    public SSHSMSGPublicKey(SSHProtocolMessage sshMsg) throws IOException
    {
        super(sshMsg);
        this.parseDataBlob(sshMsg.getPacketDataBlobStream());
    }

    /**
     * Parses the packet payload data blob and sets it into this object
     * 
     * @param dIn payload data blob
     * @throws IOException packet error
     */
    public void parseDataBlob(DataInputStream dIn) throws IOException
    {
        try
        {
            dIn.readFully(this.antiSpoofingCookie, 0, SSHProtocolMessage.ANTI_SPOOFING_COOKIE_LEN);
            this.serverKeyBits = dIn.readInt();
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("Server Key Length:" + this.serverKeyBits);
            }
            this.serverKeyPublicExponent = SSHStreamUtil.readBigInt(dIn);
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("Server Key Exponent:" + this.serverKeyPublicExponent);
            }

            this.serverKeyPublicModulus = SSHStreamUtil.readBigInt(dIn);
            this.hostKeyBits = dIn.readInt();
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("Host Key Length:" + this.hostKeyBits);
            }
            this.hostKeyPublicExponent = SSHStreamUtil.readBigInt(dIn);
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("Host Key Exponent:" + this.hostKeyPublicExponent);
            }
            this.hostKeyPublicModulus = SSHStreamUtil.readBigInt(dIn);
            this.protocolFlags = dIn.readInt();
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("Server Supported Protocol Flags:" + this.protocolFlags);
            }
            this.supportedCiphersMask = dIn.readInt();
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("Server Supported Ciphers Mask:" + this.supportedCiphersMask);
            }
            this.parseSupportedCipherMask();
            this.supportedAuthenticationsMask = dIn.readInt();
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("Server Supported Authentication Mask:" + this.supportedAuthenticationsMask);
            }
            this.parseSupportedAuthenticationMask();
            if (this.serverKeyBits != this.serverKeyPublicModulus.bitLength())
            {
                SSHLogger.logger.error("parseDataBlob: serverKeyBits not equal to key.bitLength!");
            }
            if (this.hostKeyBits != this.hostKeyPublicModulus.bitLength())
            {
                SSHLogger.logger.error("parseDataBlob: hostKeyBits not equal to key.bitLength!");
            }
        } catch (IOException e)
        {
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("SSHSMSGPublicKey: Error reading packet data from the stream");
            }
            throw e;
        }
    }
    
    /**
     * Parses the supported ciphers mask
     */
    public void parseSupportedCipherMask()
    {
        int i = 0;
        for (i=0; i<KNOWN_CIPHER_COUNT; i++)
        {
        	if ((this.supportedCiphersMask&(1<<i))==(1<<i))
        	{
                    if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
                    {
                        SSHLogger.logger.debug("Supported Cipher:" + knownCiphers[i]);
                    }
        	}
        }            
    }
    
    /**
     * Checks if the passed argument cipher is supported by the server or not.
     *
     * @param clientCipher client cipher
     * @return true if supported otherwise false
     */
    public boolean isServerSupportedCipher(int clientCipher)
    {
    	if ((this.supportedCiphersMask&(1<<clientCipher))==(1<<clientCipher))
    	{
    		return true;
    	}
    	return false;
    }

    /**
     * Parses the supported authentication types mask
     */
    public void parseSupportedAuthenticationMask()
    {
    	int i = 0;
    	for (i=1; i<=KNOWN_AUTHENTICATION_METHOD_COUNT; i++)
    	{
    		if ((this.supportedAuthenticationsMask&(1<<i))==(1<<i))
    		{
                    if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
                    {
                        SSHLogger.logger.debug("Supported Authentication Method:" 
                            + knownAuthenticationMethods[i]);
                    }
    		}    		
    	}    	
    }
    
    /**
     * Checks if the passed authentication type is supported by the server or not
     * 
     * @param clientAuth client authentication type
     * @return true if the supported otherwise false
     */
    public boolean isServerSupportedAuthenticationMechanism(int clientAuth)
    {
    	if ((this.supportedAuthenticationsMask&(1<<clientAuth))==(1<<clientAuth))
    	{
    		return true;
    	}
    	return false;
    }
    
    /**
     * @return anti spoofing cookie bytes
     */
    public byte[] getAntiSpoofingCookie() 
    {
        return antiSpoofingCookie;
    }

    /**
     * @return length of server key
     */
    public int getServerKeyBits() 
    {
        return serverKeyBits;
    }

    /**
     * @return server public key exponent
     */
    public BigInteger getServerKeyPublicExponent() 
    {
        return serverKeyPublicExponent;
    }

    /**
     * @return server public key modulus
     */
    public BigInteger getServerKeyPublicModulus() 
    {
        return serverKeyPublicModulus;
    }

    /**
     * @return Host Key Length in bits
     */
    public int getHostKeyBits() 
    {
        return hostKeyBits;
    }

    /**
     * @return Host Key Public Exponent
     */
    public BigInteger getHostKeyPublicExponent() 
    {
        return hostKeyPublicExponent;
    }

    /**
     * @return Host Key Public Modulus
     */
    public BigInteger getHostKeyPublicModulus() 
    {
        return hostKeyPublicModulus;
    }

    /**
     * @return protocol flags
     */
    public int getProtocolFlags() 
    {
        return protocolFlags;
    }

    /**
     * @return Supported Cipher Mask
     */
    public int getSupportedCipherMask() 
    {
        return supportedCiphersMask;
    }

    /**
     * @return Supported Authentication Mechanism Mask
     */
    public int getSupportedAuthenticationsMask() 
    {
        return supportedAuthenticationsMask;
    }

    /**
     * Returns the object state
     * 
     * @return String object state
     */
    public String toString()
    {
        StringBuffer objState = new StringBuffer(super.toString());

        objState.append("\n-- Begin SSHSMSGPublicKey Object State --");
        objState.append("\nAnti Spoofing Cookie:" + Arrays.toString(this.antiSpoofingCookie));
        objState.append("\nServer Key Bits:" + this.serverKeyBits);
        objState.append("\nServer Key Public Exponent:" + this.serverKeyPublicExponent.toString());
        objState.append("\nServer Key Public Modulus:" + this.serverKeyPublicModulus.toString());
        objState.append("\nHost Key Bits:" + this.hostKeyBits);
        objState.append("\nHost Key Public Exponent:" + this.hostKeyPublicExponent.toString());
        objState.append("\nHost Key Public Modulus:" + this.hostKeyPublicModulus.toString());
        objState.append("\nProtocol Flags:" + this.protocolFlags);
        objState.append("\nSupported Cipher Mask:" + this.supportedCiphersMask);
        objState.append("\nSupported Authentication Mask:" + this.supportedAuthenticationsMask);
        objState.append("\n---- End of SSH Protocol Message Object State ----\n\n");

        return objState.toString();
    }
}
