/*
 * Supplies the connection settings for a TL1 session from the device's credential values. Each
 * setting prefers a TL1-specific key and falls back to the generic value from CliCredentials, or
 * to a fixed default, when that key is null or blank. The port is derived from the transport when
 * no explicit port is set. Proxy settings fall back first to the generic PROXY_ keys and then to a
 * default port. Numeric values are trimmed before they are parsed.
 */
package com.cisco.nm.pal.cli.session.tl1;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;

import java.util.Set;

/**
 * Implementation of credentials matching the TL1 protocol's parameter 
 * requirements
 *
 */
public class TL1CliCredentials extends CliCredentials
{
    /**
     * Constructs credentials for the given connection to use for transport
     * configuration, etc.
     * @param requestedAttributes the requested attributes
     * @param deviceId the device ID
     * @param credentials the credentials
     */
    public TL1CliCredentials(Set<String> requestedAttributes, String deviceId, CredentialValues credentials)
    {
        super(requestedAttributes, deviceId, credentials);
    }
    
    @Override
    public String getTransport() throws CliException 
    {
        String tl1Transport = getCredentialValue("TL1_TRANSPORT");
        // A whitespace-only value counts as unset, so "  " becomes "raw"; callers of this method
        // therefore never receive null or blank.
        if (tl1Transport == null || tl1Transport.trim().length() == 0) {
            tl1Transport = "raw";
        }
        return tl1Transport;
    }
    
    @Override
    public String getHost() throws CliException
    {
        String tl1Address = getCredentialValue("TL1_ADDRESS");
        if (tl1Address == null || tl1Address.trim().length() == 0) {
            // Without a TL1-specific address, the host resolved by CliCredentials is used.
            tl1Address = super.getHost();
        }
        return tl1Address;
    }
    
    @Override
    public String getLoginUsername() throws CliException
    {
        String tl1Username = getCredentialValue("TL1_USERNAME");
        if (tl1Username == null || tl1Username.trim().length() == 0) {
            // Same fallback rule as the host: a blank TL1_USERNAME defers to the inherited login
            // username.
            tl1Username = super.getLoginUsername();
        }
        return tl1Username;
    }
    
    @Override
    public String getLoginPassword() throws CliException
    {
        String tl1Password = getCredentialValue("TL1_PASSWORD");
        if (tl1Password == null || tl1Password.trim().length() == 0) {
            // A blank TL1_PASSWORD defers to the inherited login password.
            tl1Password = super.getLoginPassword();
        }
        return tl1Password;
    }
    
    @Override
    public int getPort() throws CliException 
    { 
        // An explicit TL1_PORT wins over the transport default; it is trimmed before parsing,
        // so surrounding spaces around a valid number are ignored.
        String tl1PortString = getCredentialValue("TL1_PORT");
        if (tl1PortString != null && tl1PortString.trim().length() > 0) {
            return Integer.parseInt(tl1PortString.trim());
        }
        
        // getTransport never returns null or blank here, because an unset transport has already
        // become "raw".
        String tl1Transport = getTransport();
        
        // The match is by substring, so "rawasync" and "rawsync" also get 3082, and "ssh2sync"
        // gets 4083.
        if (tl1Transport.contains("raw")) {
            return 3082;
        }
        else if (tl1Transport.contains("ssh2")) {
            return 4083;
        }
        
        // Reached for transports containing neither "raw" nor "ssh2", such as "test", when no
        // TL1_PORT is given.
        throw buildException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP,
            "Unable to identify what TL1 port to use for transport " +  
            tl1Transport);
    }
    
    @Override
    public boolean getNormalizeCarriageReturnLineFeed()
    {
        // Always false for TL1 sessions, whatever the credential values hold.
        return false;
    }
    
    @Override
    public String getProxyAddress() throws CliException
    {
        // The TL1-specific proxy address wins. If it is blank, the generic PROXY_ADDRESS value is
        // returned as is, even when that value is empty.
        String tl1ProxyAddress = getCredentialValue("TL1_PROXY_ADDRESS", "");
        if (tl1ProxyAddress == null || tl1ProxyAddress.trim().length() == 0) {
            tl1ProxyAddress = getCredentialValue("PROXY_ADDRESS", "");
        }
        return tl1ProxyAddress;
    }
    
    @Override
    public int getProxyPort() throws CliException
    {
        // Lookup order is TL1_PROXY_PORT, then PROXY_PORT, then 1080. For example, an empty
        // TL1_PROXY_PORT with PROXY_PORT " 8080 " yields 8080 after trimming.
        String proxyPortString = getCredentialValue("TL1_PROXY_PORT", "");
        if (proxyPortString == null || proxyPortString.trim().length() == 0) {
            proxyPortString = getCredentialValue("PROXY_PORT", "");
        }
        if (proxyPortString == null || proxyPortString.trim().length() == 0) {
            proxyPortString = "1080";
        }
        
        try {
            return Integer.parseInt(proxyPortString.trim());
        }
        catch (NumberFormatException nfe) {
            // A non-numeric port, for example "abc", is reported as an inventory lookup error
            // rather than a NumberFormatException.
            throw buildException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP,
                "CLI_PROXY_PORT was not an integer");
        }
    }
    
    /**
     * @return TL1 connection keep-alive interval, 300 if not configured
     */
    public int getKeepaliveInterval() throws CliException
    {
        String keepaliveIntervalString = getCredentialValue("TL1_KEEPALIVE_INTERVAL");
        if (keepaliveIntervalString == null || 
            keepaliveIntervalString.trim().length() == 0) 
        {
            // Default interval used when TL1_KEEPALIVE_INTERVAL is absent or blank.
            keepaliveIntervalString = "300";
        }
        
        try {
            return Integer.parseInt(keepaliveIntervalString.trim());
        }
        catch (NumberFormatException nfe) {
            throw buildException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP,
                "TL1_KEEPALIVE_INTERVAL was not an integer");
        }
    }

    @Override
    public String getCliCharset() throws CliException {
        // The charset is fixed and is not read from the credentials.
        return "UTF-8";
    }
}
