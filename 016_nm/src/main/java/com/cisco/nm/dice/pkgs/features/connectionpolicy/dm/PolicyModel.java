/*
 * Holds the TCP and SSL connection policies read from a device's running configuration and
 * produces the commands that bring the device in line with later edits. init waits on the
 * environment, builds the CLI helpers and issues a show-run request whose output comes back
 * through accept. accept parses policy commands into a Vector and a name-keyed Hashtable per type.
 * addPolicy and deletePolicy keep both collections in step and notify registered listeners.
 * generateDelivery compares the current policies with the _backup model, emitting deletes and then
 * adds or modifications, first for SSL and then for TCP.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Hashtable;
import java.util.Vector;

public class PolicyModel extends com.cisco.nm.dice.ModelController
        implements com.cisco.nm.dice.transport.ShowRunResponseHandlerIf,
java.io.Serializable {
    
    /**
     * generateDelivery, getSSlPolicyBackup and getTCPPolicyBackup read this directly, so it has to
     * be set before they are called; getPoliciesBackup returns null when it is absent.
     */
    public transient PolicyModel _backup;
    
    public transient Env _env;
    
    /**
     * Both capabilities are handed to the CLI helpers in init; the setters at the end also forward
     * later changes to helpers that already exist.
     */
    public transient TCPPolicyCapability _tcpPolicyCapability;
    
    public transient SSLPolicyCapability _sslPolicyCapability;
    
    /**
     * accept skips every command whose name differs from this word.
     */
    String platformCmdWord;
    
    String statusCmd;
    
    /**
     * Each policy type is kept twice: the Vector keeps insertion order for listing and delivery,
     * and the Hashtable finds a policy by name; add and delete update both.
     */
    Vector _tcpPolicies = new Vector();
    
    Vector _sslPolicies = new Vector();
    
    Hashtable _tcpPoliciesTab = new Hashtable();
    
    Hashtable _sslPoliciesTab = new Hashtable();
    
    /**
     * Created in init, so accept and generateDelivery depend on init having run first.
     */
    protected transient TCPPolicyCLIImpl _tcpCliImpl;
    protected transient SSLPolicyCLIImpl _sslCliImpl;
    
    protected transient PolicyModelListenerList _listeners = new PolicyModelListenerList();
    
    public PolicyModel( Env e ) {
        _env = e;
        this.platformCmdWord = e.getPlatform().getCmdWord();
    }
    
    public void init() throws Exception {
        // Waits on the environment for the CONSTRUCTED model state before the helpers are built.
        _env.waitForInitModels( ModelState.CONSTRUCTED );
        
        _tcpCliImpl = new TCPPolicyCLIImpl(_env, _tcpPolicyCapability);
        _sslCliImpl = new SSLPolicyCLIImpl(_env, _sslPolicyCapability);
        
        // Queues a show-run request with this model as the response handler and waits for it to
        // complete; the parsed output arrives through accept.
        Request req = _device._dc.enqRequest(
                new com.cisco.nm.dice.transport.ShowRunRequest( this, 300, this) );
        req.waitForCompletion();
    }
    
    public void accept( com.cisco.nm.dice.transport.CmdValuesStream cvs )
    throws Exception {
        CmdValues cmd = null;
        CmdValues subCmd = null;
        while ( (cmd = cvs.read()) != null ) {
            // Only commands named by the platform word that also carry a policy key are used; ssl
            // is tested before tcp, so a command with both keys is treated as SSL.
            if ( !cmd.getCmdName().equals( platformCmdWord )
                    || !cmd.containsKey("policy") )
                continue;
            if ( cmd.containsKey( "ssl" ) ) {
                SSLPolicy policy = _sslCliImpl.parse(cmd);
                _sslPolicies.add( policy );
                // A later policy with the same name replaces the table entry but leaves the
                // earlier one in the Vector.
                _sslPoliciesTab.put( policy._name, policy );
            } else if ( cmd.containsKey( "tcp" ) ) {
                TCPPolicy policy = _tcpCliImpl.parse(cmd);
                _tcpPolicies.add( policy );
                _tcpPoliciesTab.put( policy._name, policy );
            }
        }
        
        // The state changes only after the whole stream has been read.
        this.changeState( ModelState.CONSTRUCTED );
    }
    
    public void addPolicy( Policy policy, PolicyType policyType ) {
        // Value 0 is handled as TCP and 1 as SSL, with the policy cast to match; any other value
        // stores nothing, yet listeners still receive an ADD.
        int typeVal = policyType.getValue();
        switch (typeVal) {
            case 0:
                _tcpPolicies.add(policy);
                _tcpPoliciesTab.put(((TCPPolicy)policy).getName(), policy);
                break;
            case 1:
                _sslPolicies.add(policy);
                _sslPoliciesTab.put(((SSLPolicy)policy).getName(), policy);
                break;
            default:
                break;
        }
        
        _listeners.notifyEvent(PolicyModelEvent.ADD, policy);
    }
    
    public void deletePolicy( String name, PolicyType policyType ) {
        int typeVal = policyType.getValue();
        Policy policy = null;
        switch (typeVal) {
            case 0:
                // For an unknown name, policy stays null, the removals find nothing and no DELETE
                // event is sent.
                policy = (Policy)_tcpPoliciesTab.get(name);
                _tcpPoliciesTab.remove(name);
                _tcpPolicies.remove(policy);
                break;
            case 1:
                policy = (Policy)_sslPoliciesTab.get(name);
                _sslPoliciesTab.remove(name);
                _sslPolicies.remove(policy);
                break;
            default:
                break;
        }
        if (policy != null) {
            _listeners.notifyEvent(PolicyModelEvent.DELETE, policy);
        }
    }
    
    public Policy[] getPolicies( PolicyType type ) {
        Vector policyVec = null;
        // The type must be SSL or TCP; the returned array is a copy, so later changes to the model
        // do not show up in it.
        if ( type == PolicyType.SSL ) {
            policyVec = getSSLPolicies();
        } else if ( type == PolicyType.TCP ) {
            policyVec = getTCPPolicies();
        }
        
        Policy[] policies = new Policy[policyVec.size()];
        policyVec.toArray( policies );
        return policies;
    }
    
    public Policy[] getPoliciesBackup( PolicyType type ) {
        if ( _backup == null ) {
            return null;
        }
        
        return _backup.getPolicies( type );
    }
    
    public Vector getTCPPolicies() {
        return _tcpPolicies;
    }
    
    public Vector getSSLPolicies() {
        return _sslPolicies;
    }
    
    public Policy getPolicy( String name, PolicyType type ) {
        if ( type == PolicyType.TCP ) {
            return getTCPPolicy( name );
        } else if ( type == PolicyType.SSL ) {
            return getSSLPolicy( name );
        }
        return null;
    }
    
    public SSLPolicy getSSLPolicy( String name ) {
        return (SSLPolicy) _sslPoliciesTab.get( name );
    }
    
    public TCPPolicy getTCPPolicy( String name ) {
        return (TCPPolicy) _tcpPoliciesTab.get( name );
    }
    
    public SSLPolicy getSSlPolicyBackup( String name ) {
        return (SSLPolicy) _backup._sslPoliciesTab.get( name );
    }
    
    public TCPPolicy getTCPPolicyBackup( String name ) {
        return (TCPPolicy) _backup._tcpPoliciesTab.get( name );
    }
    
    protected void generateDelivery() {
        // Commands are appended to the configuration context's delivery in the order built here.
        ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
        CmdValues cmd = null;
        int count = 0;
        
        // delete ssl policies
        SSLPolicy sslPolicy = null;
        count = _backup._sslPolicies.size();
        Vector sslpolicies = _backup._sslPolicies;
        for ( int idx = 0; idx < count; idx++ ) {
            sslPolicy = (SSLPolicy) sslpolicies.elementAt( idx );
            // A backup SSL policy whose name is no longer in the current table gets a delete
            // command.
            if ( _sslPoliciesTab.get( sslPolicy._name ) == null ) {
                cfg.addCmdValues( _sslCliImpl.generateDeleteCfg( sslPolicy ) );
            }
        }
        
        // add or modify ssl policies
        count = _sslPolicies.size();
        for ( int idx = 0; idx < count; idx++ ) {
            sslPolicy = (SSLPolicy) _sslPolicies.elementAt( idx );
            // The backup policy of the same name is null for a newly added policy; a null result
            // from generateCfg adds no command.
            cmd = _sslCliImpl.generateCfg( sslPolicy, getSSlPolicyBackup( sslPolicy._name ) );
            if ( cmd != null ) {
                cfg.addCmdValues( cmd );
            }
        }
        
        // delete tcp policies
        TCPPolicy tcpPolicy = null;
        count = _backup._tcpPolicies.size();
        Vector tcppolicies = _backup._tcpPolicies;
        for ( int idx = 0; idx < count; idx++ ) {
            tcpPolicy = (TCPPolicy) tcppolicies.elementAt( idx );
            // The TCP pass mirrors the SSL one: deletes first for backup names missing from the
            // current table, then adds or changes.
            if ( _tcpPoliciesTab.get( tcpPolicy._name ) == null ) {
                cfg.addCmdValues( _tcpCliImpl.generateDeleteCfg( tcpPolicy ) );
            }
        }
        
        // add or modify tcp policies
        count = _tcpPolicies.size();
        for ( int idx = 0; idx < count; idx++ ) {
            tcpPolicy = (TCPPolicy) _tcpPolicies.elementAt( idx );
            cmd = _tcpCliImpl.generateCfg( tcpPolicy, getTCPPolicyBackup( tcpPolicy._name ) );
            if ( cmd != null ) {
                cfg.addCmdValues( cmd );
            }
        }
    }
    
    public void addPolicyChangeListener( PolicyModelListenerIf listener ) {
        _listeners.add(listener);
    }
    
    public void removePolicyChangeListener( PolicyModelListenerIf listener ) {
        _listeners.remove(listener);
    }
    
    public void clearPolicyChangeListeners() {
        _listeners.clear();
    }
    
    /**
     * Only forwards an ASSOCIATION_CHANGE event for the given policy; the collections are not
     * touched.
     */
    public void notifyAssociationChange( Policy policy ) {
        _listeners.notifyEvent(PolicyModelEvent.ASSOCIATION_CHANGE, policy);
    }
    
    public void setSSLPolicyCapability( SSLPolicyCapability capability ) {
        _sslPolicyCapability = capability;
        // Before init the helper does not exist yet, and the stored capability is used when init
        // creates it.
        if ( _sslCliImpl != null ) {
            _sslCliImpl.setCapability(capability);
        }
    }
    
    public void setTCPPolicyCapability( TCPPolicyCapability capability ) {
        _tcpPolicyCapability = capability;
        if ( _tcpCliImpl != null ) {
            _tcpCliImpl.setCapability(capability);
        }
    }
}
