package com.cisco.nm.pal.cli.session.tl1;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentialProvider;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;

import java.util.Arrays;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Specifies a TL1 device session.
 */
public class TL1SessionSpecification extends CliSessionSpecification 
{
    /** Scripted phase list */
    private TL1SessionPhaseList phaseList = new TL1SessionPhaseList();
    
    /** TL1 keep-alive command, or null if above not configured */
    private CliRunnerTL1Command keepaliveCommand = null;
    
    /** Device attributes that must be prefetched */
    private static String[] INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED
        = { "TL1_TRANSPORT", "TL1_ADDRESS", "TL1_PORT", "TL1_PASSWORD", 
            "TL1_USERNAME", "TL1_SESSION_SCRIPT", "TL1_KEEPALIVE_INTERVAL", 
            "TL1_KEEPALIVE_SCRIPT", "TL1_PROXY_ADDRESS", "TL1_PROXY_PORT" }; 
    
    /**
     * Constructs the session specification for connecting to the specified
     * device.
     * @param connectionDeviceId the device ID to which to connect
     * @param cliCredentialProvider credential provider
     * @param sessionScriptDocument XML document containing the session
     * initialization script
     * @param keepAliveScriptDocument XML document containing the keep-alive 
     * script, if any
     * @throws CliException if an error occurs while parsing the scripts
     */
    public TL1SessionSpecification(String connectionDeviceId, 
        CliCredentialProvider cliCredentialProvider,
        Document sessionScriptDocument,
        Document keepAliveScriptDocument)
        throws CliException 
    {
        super(connectionDeviceId, cliCredentialProvider);
        
        // Without a session script the phase list stays empty and setup runs no phases.
        if (sessionScriptDocument != null) {
            phaseList.parse(sessionScriptDocument.getDocumentElement(),
                connectionDeviceId);
        }
        
        // Without a keep-alive script the keep-alive command stays null.
        if (keepAliveScriptDocument != null) {
            this.keepaliveCommand = new CliRunnerTL1Command();
            keepaliveCommand.parse(keepAliveScriptDocument.getDocumentElement(),
                connectionDeviceId);
        }
    }
    
    /**
     * Gets the set of session connection attributes which are always 
     * prefetched
     * @return set of attributes that must be evaluated on connection
     */
    @Override
    public Set<String> getConnectionAttributes() 
    {
        // Mutates the set returned by the superclass, which must therefore be modifiable.
        Set<String> requiredAttributes = super.getConnectionAttributes();
        // Prefetching these ensures every TL1 key that TL1CliCredentials reads is available when
        // the connection is made.
        requiredAttributes.addAll(Arrays.asList(
            INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED));
            
        // Add the additional required attributes.
        requiredAttributes.addAll(phaseList.getRequiredAttributes());
        
        return requiredAttributes;
    }
    
    @Override
    public CliSession createCliSession(SessionRunner sessionRunner)
    {
        return new TL1Session(sessionRunner, this);
    }
    
    @Override
    protected CliCredentials initConnectionCredentials(Set<String> connectionAttributes,
        CredentialValues connectionAttributeValues) 
    {
        // Supplies the TL1-specific credentials that TL1SessionContext.createCommunicatorImpl
        // casts to.
        return new TL1CliCredentials(connectionAttributes, 
            getConnectionDeviceId(), 
            connectionAttributeValues);
    }
    
    /**
     * @return Returns the phaseList.
     */
    public TL1SessionPhaseList getPhaseList() 
    {
        return phaseList;
    }
    
    /**
     * @return Returns the keepaliveCommand.
     */
    public CliRunnerTL1Command getKeepaliveCommand() 
    {
        return this.keepaliveCommand;
    }
}
