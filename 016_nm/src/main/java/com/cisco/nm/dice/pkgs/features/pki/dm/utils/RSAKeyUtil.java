package com.cisco.nm.dice.pkgs.features.pki.dm.utils;

public class RSAKeyUtil
{
    public static PKCS1RSAPrivateCrtKey NET2PKCS1(
	byte[] netData, String passphrase)
	throws Exception
    {
	return NET2PKCS1(netData, passphrase, false);
    }	
    
    public static PKCS1RSAPrivateCrtKey NET2PKCS1(
	byte[] netData, String passphrase, boolean sgcKey)
	throws Exception
    {
	NETRSAPrivateKey net = new NETRSAPrivateKey(netData, passphrase, sgcKey);

	return net.getKey();
    }	
    
    /**
     * Takes a NET private key blob and returns the equivalent private key in
     * PEM format.
     * @param netData raw data from a NET key file
     * @param passphrase necessary if the private key is encrypted usually
     * everything is locked with a password
     * @param sgcKey whether an unencrypted key is regarded as an sgc key;
     * it has no effect on encrypted keys, WEB Server and SGC keys are
     * identical when they are encrypted.
     */
    public static PEMRSAPrivateKey NET2PEM(
	byte[] netData, String passphrase, boolean sgcKey)
	throws Exception
    {
	PKCS1RSAPrivateCrtKey pkcs1 = NET2PKCS1(netData, passphrase, sgcKey);

	PEMRSAPrivateKey pem =
	    new PEMRSAPrivateKey(pkcs1, 2, passphrase);

	return pem;
    }

    public static PKCS1RSAPrivateCrtKey PEM2PKCS1(String pemData)
	throws Exception
    {
	return PEM2PKCS1(pemData, null);
    }
    
    public static PKCS1RSAPrivateCrtKey PEM2PKCS1(String pemData, 
						  String passphrase)
	throws Exception
    {
	PEMRSAPrivateKey pem = new PEMRSAPrivateKey(pemData, passphrase);

	return pem.getKey();
    }
    
    public static String getPEM(PKCS1RSAPrivateCrtKey key)
    {
        return getPEM(key.getEncoded());
    }
    
    public static String getPEM(byte[] pkcs1Data)
    {
        return null;
    }
    
    public static String getEncryptedPEM(byte[] pkcs1Data, String passphrase)
	throws Exception
    {
    	PKCS1RSAPrivateCrtKey pkcs1 = new PKCS1RSAPrivateCrtKey(pkcs1Data);
	return getEncryptedPEM(pkcs1, passphrase);
    }
    
    public static String getEncryptedPEM(PKCS1RSAPrivateCrtKey key,
					 String passphrase)
	throws Exception
    {
	PEMRSAPrivateKey pem = 
	    new PEMRSAPrivateKey(key, 2, passphrase);

	return pem.getEncoded();
    }
}
