/*
 * Mirrors a device's role-based access settings into an AbstractURDModel and turns role changes
 * back into configuration commands. init waits for the version model, sets up the CLI parser from
 * the IOS version, and blocks on a show-run request whose handler is this object. accept therefore
 * runs on the parsed command stream before both models are marked CONSTRUCTED. accept fills the
 * shared model's users, roles and domains. generateDelivery later compares those roles with the
 * model's _backup snapshot and calls generateRolesDeliveryCmd to append role commands to the
 * delivery ConfigValues of the device's configuration CLI context.
 */
package com.cisco.nm.dice.pkgs.features.rbac.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.DeviceObject;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Domain;
import com.cisco.nm.dice.pkgs.features.rbac.dm.ObjectType;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Role;
import com.cisco.nm.dice.pkgs.features.rbac.dm.RoleFeatureType;
import com.cisco.nm.dice.pkgs.features.rbac.dm.RoleOperation;
import com.cisco.nm.dice.pkgs.features.rbac.dm.RolePermission;
import com.cisco.nm.dice.pkgs.features.rbac.dm.RolesValuesIterator;
import com.cisco.nm.dice.pkgs.features.rbac.dm.Rule;
import com.cisco.nm.dice.pkgs.features.rbac.dm.User;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

/**
 * Acts as both the model controller and the show-run response handler, so the request built in
 * init hands its parsed output straight back to accept.
 */
public class URDModel
    extends ModelController
    implements ShowRunResponseHandlerIf
{

    public static transient URDModel _backup;
    /**
     * Version model whose CONSTRUCTED state gates init and whose IOS version selects the CLI
     * parser.
     */
    transient AbstractVersionModel _abstractVersionModel;
    /**
     * Shared user, role and domain store: accept fills it, init marks it CONSTRUCTED, and
     * generateDelivery compares it against its own _backup snapshot.
     */
    transient AbstractURDModel _abstractURDModel;
    
    /**
     * Runs the whole load synchronously: version wait, parser setup, show-run fetch and parse,
     * then the state changes. The state changes come after waitForCompletion, so anything waiting
     * on CONSTRUCTED sees the maps already filled by accept. An exception from any step propagates
     * out of init, and neither state is changed.
     */
    @Override
    public void init()
        throws Exception
    {
        // First wait for version model to be constructed
        _abstractVersionModel.waitForState( ModelState.CONSTRUCTED );
        
        // Set the CLI parser info
        _device._dc.getCliContext().setCliParserInfo( _abstractVersionModel.getIosVersion() );
        
        // Get show run from the device
        Request cliSR = _device._dc.enqRequest(new ShowRunHttpRequest( this, 300, this ));
        // Synchronously wait for completion
        cliSR.waitForCompletion();
    
        // Set our state to CONSTRUCTED
        changeState( ModelState.CONSTRUCTED );
        // Set our abstractURDModel state to CONSTRUCTED
        _abstractURDModel.changeState( ModelState.CONSTRUCTED );
        
        // print has an empty body, so this call has no effect as the code stands.
        print();
    }
    
    /**
     * Dispatches each top-level command on its name. A username, role or domain command builds one
     * object and stores it with put, keyed by the name read from that command. Commands with any
     * other name are ignored.
     */
    @Override
    public void accept(CmdValuesStream cvs)
        throws Exception
    {
        String userName = "Admin";
        String roleName = "Admin";
        String domainName = "AdminDomain";
        
        CmdValues cmd = null;
        // A null from cvs.read() marks the end of the show-run output; each non-null result is one
        // top-level command.
        while(
            ( cmd = cvs.read() )
            != null 
        ){
            String cmdName = cmd.getCmdName();
            
            // Optional parts of the user line are read only when their keyword is present, so a
            // line without password, expire, role or domain leaves those User fields as the
            // constructor set them.
            if ( cmdName.equals("username") )
            {
            	userName = cmd.getValue( "userName" );
            	User user = new User( userName );
            	    
            	if ( cmd.containsKey( "password" ) )
            	{
            		user._password = cmd.getValue( "pswd" );
            		user._encryption = cmd.getValue( "encrypt" );
            	}
            	if ( cmd.containsKey( "expire" ) )
            	{
            		user._expiryDate = cmd.getValue( "expiryDate" );	
            	}
            	if ( cmd.containsKey( "role" ) )
            	{
            		user._roleName = cmd.getValue( "roleName" );	
            	}
            	if ( cmd.containsKey( "domain" ) )
            	{
            		// Appends the single domain named on this line to the user's domain list
            		// instead of replacing the list.
            		user._vDomainName.add( cmd.getValue( "domainName" ) );
            	}
            	_abstractURDModel._users.put( userName, user );
            }
            if ( cmdName.equals("role") )
            {

            	// The Role is put into _roles before its nested sub-commands are parsed.
            	roleName = cmd.getValue( "roleName" );
            	Role role = new Role( roleName );
            	_abstractURDModel._roles.put( roleName , role );
            	    
            	// The role's mode sub-commands, the lines nested under it, are walked by index;
            	// only description and rule are handled, and any other sub-command is skipped.
            	ConfigValues confV = cmd.getModeCmdsValues();
            	int numCmds = confV.numCmds();
            	for ( int i = 0; i < numCmds; i++ )
            	{
            		CmdValues subCv = confV.getCmdValues( i );
            		if ( subCv.getCmdName().equals( "description" ) )
            		{
            			role._descr = subCv.getValue( "descr" );
            		}
            		if ( subCv.getCmdName().equals( "rule" ) )
            		{
                		// new Integer throws NumberFormatException when ruleNum is not a decimal
                		// integer; that exception escapes accept and therefore init. For example,
                		// "10" becomes 10.
                		Integer ruleNum = new Integer( subCv.getValue( "ruleNum" ) );
                    	Rule rule = new Rule( ruleNum );
 
                    	// Permission
                		String strvalue = subCv.getValue( "permission" );
                		// Matching ignores case, so PERMIT and Permit both match; a value other
                		// than permit or deny leaves _rulePermission as Rule's constructor set it.
                		if ( strvalue.equalsIgnoreCase( "permit" ) )
                		{
                			rule._rulePermission = RolePermission.PERMIT;
                		}
                		else if ( strvalue.equalsIgnoreCase( "deny" ) )
                		{
                			rule._rulePermission = RolePermission.DENY;
                		}
                		
                		// Operation
                		strvalue = subCv.getValue( "action" );
                		// These four checks are separate ifs, not an else-if chain, but their
                		// values are distinct, so at most one assigns. For example, "Monitor" sets
                		// MONITOR, and an unknown word leaves the operation unchanged.
                		if ( strvalue.equalsIgnoreCase( "create" ) )
                		{
                			rule._roleOperation = RoleOperation.CREATE;
                		}
                		if ( strvalue.equalsIgnoreCase( "debug" ) )
                		{
                			rule._roleOperation = RoleOperation.DEBUG;
                		}
                		if ( strvalue.equalsIgnoreCase( "modify" ) )
                		{
                			rule._roleOperation = RoleOperation.MODIFY;
                		}
                		if ( strvalue.equalsIgnoreCase( "monitor" ) )
                		{
                			rule._roleOperation = RoleOperation.MONITOR;
                		}
                		
                		// Feature
                		strvalue = subCv.getValue( "fetName" );
                		// Feature names map case-insensitively onto RoleFeatureType, and the first
                		// match ends the chain; an unlisted name leaves _roleFeatureType as
                		// constructed.
                		if ( strvalue.equalsIgnoreCase( "aaa" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.AAA;
                		}
                		else if ( strvalue.equalsIgnoreCase( "acl" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.ACL;
                		}
                		else if ( strvalue.equalsIgnoreCase( "connection" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.CONNECTION;
                		}
                		else if ( strvalue.equalsIgnoreCase( "dhcp" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.DHCP;
                		}
                		else if ( strvalue.equalsIgnoreCase( "fault-tolerant" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.FAULTTOLERANT;
                		}
                		else if ( strvalue.equalsIgnoreCase( "filtering" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.FILTERING;
                		}
                		else if ( strvalue.equalsIgnoreCase( "inspect" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.INSPECT;
                		}
                		else if ( strvalue.equalsIgnoreCase( "interface" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.INTERFACE;
                		}
                		else if ( strvalue.equalsIgnoreCase( "loadbalance" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.LOADBALANCE;
                		}
                		else if ( strvalue.equalsIgnoreCase( "nat" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.NAT;
                		}
                		else if ( strvalue.equalsIgnoreCase( "probe" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.PROBE;
                		}
                		else if ( strvalue.equalsIgnoreCase( "real" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.REAL;
                		}
                		else if ( strvalue.equalsIgnoreCase( "real-inservice" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.REALINSERVICE;
                		}
                		else if ( strvalue.equalsIgnoreCase( "routing" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.ROUTING;
                		}
                		else if ( strvalue.equalsIgnoreCase( "serverfarm" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.SERVERFARM;
                		}
                		else if ( strvalue.equalsIgnoreCase( "snmp" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.SNMP;
                		}
                		else if ( strvalue.equalsIgnoreCase( "sticky" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.STICKY;
                		}
                		else if ( strvalue.equalsIgnoreCase( "syslog" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.SYSLOG;
                		}
                		else if ( strvalue.equalsIgnoreCase( "vip" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.VIP;
                		}
                		else if ( strvalue.equalsIgnoreCase( "xml" ) )
                		{
                			rule._roleFeatureType = RoleFeatureType.XML;
                		}
                		
            			// A repeated rule number replaces the earlier Rule under that key.
            			role._rules.put( ruleNum, rule );

                		// Runs after every stored rule, so a role with three rules logs its name
                		// and description three times.
                		if( Descr.debugRoles )
                		{
                			Log.println( "Role Name: " + role._roleName );
                			Log.println( "Role description: " + role._descr );
                			Log.println( "Rule Number: " + rule._ruleNum );
                			Log.println( "Rule Permission: " + rule._rulePermission );
                			Log.println( "Rule Operation: " + rule._roleOperation );
                			Log.println( "Rule FeatureType: " + rule._roleFeatureType );
                		}
            		}
            	}
            }
            // Builds one Domain from the domain command and its nested add-object sub-commands,
            // then stores it under the domain name.
            if ( cmdName.equals("domain") )
            {
            	domainName = cmd.getValue( "domainName" );
    	    	Domain domain = new Domain( domainName );
    	    	// Each add-object sub-command fills a fresh DeviceObject, stored under its
    	    	// _objectName, or under "all" for the all object.
    	    	DeviceObject devObj = new DeviceObject();

            	    
            	ConfigValues confV = cmd.getModeCmdsValues();
            	int numCmds = confV.numCmds();
            	for ( int i = 0; i < numCmds; i++ )
            	{
            		CmdValues subCv = confV.getCmdValues( i );
            		if ( subCv.getCmdName().equals( "add-object" ) )
            		{
            			// Each add-object gets its own fresh object, so no two entries stored
            			// below share one DeviceObject.
            			devObj = new DeviceObject();
            			// Object Type
                		if ( subCv.containsKey( "all" ) )
                		{
                			devObj._objectType = ObjectType.ALL;
                		}
                		else if ( subCv.containsKey( "access-list" ) )
                		{
                			devObj._objectType = ObjectType.ACL;
                			devObj._objectName = subCv.getValue( "aclName" );
                		}
                		else if ( subCv.containsKey( "class-map" ) )
                		{
                			devObj._objectType = ObjectType.CLASSMAP;
                			devObj._objectName = subCv.getValue( "classMapName" );
                		}
                		else if ( subCv.containsKey( "interface" ) )
                		{
                			devObj._objectType = ObjectType.INTERFACE;
                			// Concatenating with "" always yields a non-null String, so an
                			// interface object is never stored under "all"; a missing vLan value
                			// becomes the text null.
                			devObj._objectName = "" + subCv.getValue( "vLan" );
                		}
                		else if ( subCv.containsKey( "policy-map" ) )
                		{
                			devObj._objectType = ObjectType.POLICYMAP;
                			devObj._objectName = subCv.getValue( "pmName" );
                		}
                		else if ( subCv.containsKey( "probe" ) )
                		{
                			devObj._objectType = ObjectType.PROBE;
                			devObj._objectName = subCv.getValue( "probeName" );
                		}
                		else if ( subCv.containsKey( "real" ) )
                		{
                			devObj._objectType = ObjectType.REAL;
                			devObj._objectName = subCv.getValue( "realSvrName" );
                		}
                		else if ( subCv.containsKey( "serverfarm" ) )
                		{
                			devObj._objectType = ObjectType.SERVERFARM;
                			devObj._objectName = subCv.getValue( "sfName" );
                		}
                		// Objects without a name, such as the all object, share the single key
                		// "all".
                		domain._deviceObjects.put(
                			( devObj._objectName != null ) ? devObj._objectName : "all", devObj );
            		}
                		
    	    		// This check is outside the add-object branch, so it logs once per
    	    		// sub-command. It shows the most recent devObj, which is the initial empty
    	    		// object until the first add-object.
    	    		if( Descr.debugDomains )
            		{
            			Log.println( "Domain Name: " + domain._domainName );
            			Log.println( "Domain Object Type: " + devObj._objectType );
            			Log.println( "Domain Object Name: " + devObj._objectName );
            		}
            	}
            	// The domain is stored only after all of its sub-commands have been processed.
            	_abstractURDModel._domains.put( domainName, domain );
            }
        }
    }

    /**
     * Empty body; init calls it once construction is complete.
     */
    public void print()
    {
        
    }
    
    /**
     * Generates config commands to deliver only the changes (delta)
     * made in the device model.
     */
    
    public void generateDelivery()
    {

        // Role commands built below are appended to this delivery list.
        ConfigValues cv = _device._dc.getConfTCliContext().getDelivery();	

        Vector newRoles = new Vector();
        Vector deletedRoles = new Vector();
        Vector modifiedRoles = new Vector();
        
        // Find new or modified Roles
        if ( _abstractURDModel._backup != null )
        {
            // With a backup snapshot, each current role is classed by looking up its name in the
            // backup: a missing name means new, and a present but unequal role means modified. For
            // example, current roles A and B against backup roles B and C give A as new, B as
            // modified only if its contents differ, and C as deleted by the second pass.
            RolesValuesIterator roleIt =
            	_abstractURDModel.getRoles().valuesIterator();
            while( roleIt.hasNext() )
            {
            	Role curRole = roleIt.next();
            	// The lookup is by name, so a renamed role counts as one new role plus one deleted
            	// role.
            	Role bRole = _abstractURDModel._backup.getRole( curRole._roleName );
            	if( bRole == null )
            	{
                    newRoles.addElement( curRole );
            	}
            	else if( bRole._roleName.equals( curRole._roleName ) && 
            			!bRole.equals( curRole ) )
            	{
                    modifiedRoles.addElement( curRole );
            	}
            }
            // Find deleted Roles
            RolesValuesIterator deletedIt =
            	_abstractURDModel._backup.getRoles().valuesIterator();
            // The second pass walks the backup, so roles that no longer exist in the current model
            // are collected as deleted.
            while( deletedIt.hasNext() )
            {
            	Role bRole = deletedIt.next();
            	Role curRole = _abstractURDModel.getRole( bRole._roleName );
            	if( curRole == null )
            	{
                    deletedRoles.addElement( bRole );
                }
            }
        }
        else
        {
            // Without a backup, every current role is treated as new; a null or empty roles
            // collection yields no commands.
            if ( _abstractURDModel.getRoles() != null &&
            	_abstractURDModel.getRoles().size() > 0 )
            {
                RolesValuesIterator roleIt =
                	_abstractURDModel.getRoles().valuesIterator();
                while( roleIt.hasNext() )
                {
                	Role curRole = roleIt.next();
                    newRoles.addElement( curRole );
                }
            }
        }
        // Generate commands for deleted Roles
        if ( deletedRoles.size() > 0 )
        {
            // Deletions are appended before additions. Each is emitted with action 2, which
            // generateRolesDeliveryCmd turns into a bare role command with no sub-commands.
            for( int i = 0; i < deletedRoles.size(); i++ )
            {
            	generateRolesDeliveryCmd(	
            		cv,
            		(Role) deletedRoles.elementAt( i ) , 2 );
            }
        }
        // Generate commands for new Roles
        if ( newRoles.size() > 0 )
        {
            // Action 1 makes generateRolesDeliveryCmd add the description and rule sub-commands
            // under the role.
            for( int i = 0; i < newRoles.size(); i++ )
            {
            	generateRolesDeliveryCmd(	
            		cv,
            		(Role) newRoles.elementAt( i ) , 1 );
            }
        }
        // Modified Roles produce no commands
        if ( modifiedRoles.size() > 0 )
        {
            for( int i = 0; i < modifiedRoles.size(); i++ )
            {
            }
        }
        // The three lists are local to this call; emptying and nulling them drops their role
        // references once the delivery list is built.
        newRoles.removeAllElements();
        deletedRoles.removeAllElements();
        modifiedRoles.removeAllElements();
        newRoles = null;
        deletedRoles = null;
        modifiedRoles = null;
    }
        
    /**
     * Appends one role command, named after the role and carrying the given action, to cv. Only
     * action 1 builds a sub-mode of description and rule commands. Any other value, such as 2 from
     * the deletion path, yields just the role name.
     */
    public void generateRolesDeliveryCmd(
			            ConfigValues cv,
			            Role role,
			            int action )
	{

		CmdValues cmd = new CmdValues( "role" );
		cmd.addValue( "roleName", role._roleName );
           
		// 1 = add
		if ( action == 1 )
		{
            ConfigValues subCv = new ConfigValues();
            // A null or empty description produces no description sub-command.
            if ( role._descr != null && role._descr.length() > 0 )
            {
                CmdValues subCmd = null;
                subCmd  = new CmdValues( "description" );
                subCmd.addValue( "descr", role._descr );
                subCmd.setAction( action );
                subCv.addCmdValues( subCmd );
            }
  
            // The outer loop runs once per element of the _rules array. Each pass builds one rule
            // sub-command from the element at index i of getRules().
            Rule[] list = role._rules.toArray();
            int l = list.length;
            for( int i = 0; i < l; i++ )
            {
            	Rule[] rule = role.getRules();
                if ( rule.length > 0 )
                {
                    CmdValues subCmd = null;
                    subCmd  = new CmdValues( "rule" );
                    for ( int j = 0; j < rule.length; j++ )
                    {
                        subCmd.addValue( "ruleNum", "" + rule[i]._ruleNum );
                        // Any permission other than PERMIT, including an unset one, is written as
                        // deny.
                        subCmd.addValue( "permission", 
                        		( rule[i]._rulePermission == RolePermission.PERMIT ) ? "permit" : "deny" );
                		// A rule whose operation matches none of these four gets no action value.
                		if ( rule[i]._roleOperation == RoleOperation.CREATE )
                		{
                			subCmd.addValue( "action", "create" );
                		}
                		else if ( rule[i]._roleOperation == RoleOperation.MODIFY )
                		{
                			subCmd.addValue( "action", "modify" );
                		}
                		else if ( rule[i]._roleOperation == RoleOperation.MONITOR )
                		{
                			subCmd.addValue( "action", "monitor" );
                		}
                		else if ( rule[i]._roleOperation == RoleOperation.DEBUG )
                		{
                			subCmd.addValue( "action", "debug" );
                		}
                		
                		// Feature names are written in lower case, except ALL and AAA, which are
                		// upper case; the parser in accept matches them regardless of case. An
                		// unmatched feature adds no fetName.
                		if ( rule[i]._roleFeatureType == RoleFeatureType.ALL )
                		{
                			subCmd.addValue( "fetName", "ALL" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.AAA )
                		{
                			subCmd.addValue( "fetName", "AAA" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.ACL )
                		{
                			subCmd.addValue( "fetName", "acl" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.CONNECTION )
                		{
                			subCmd.addValue( "fetName", "connection" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.DHCP )
                		{
                			subCmd.addValue( "fetName", "dhcp" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.FAULTTOLERANT )
                		{
                			subCmd.addValue( "fetName", "fault-tolerant" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.FILTERING )
                		{
                			subCmd.addValue( "fetName", "filtering" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.INSPECT )
                		{
                			subCmd.addValue( "fetName", "inspect" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.INTERFACE )
                		{
                			subCmd.addValue( "fetName", "interface" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.LOADBALANCE )
                		{
                			subCmd.addValue( "fetName", "loadbalance" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.NAT )
                		{
                			subCmd.addValue( "fetName", "nat" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.PROBE )
                		{
                			subCmd.addValue( "fetName", "probe" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.REAL )
                		{
                			subCmd.addValue( "fetName", "real" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.REALINSERVICE )
                		{
                			subCmd.addValue( "fetName", "real-inservice" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.ROUTING )
                		{
                			subCmd.addValue( "fetName", "routing" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.SERVERFARM )
                		{
                			subCmd.addValue( "fetName", "serverfarm" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.SNMP )
                		{
                			subCmd.addValue( "fetName", "snmp" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.STICKY )
                		{
                			subCmd.addValue( "fetName", "sticky" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.SYSLOG )
                		{
                			subCmd.addValue( "fetName", "syslog" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.VIP )
                		{
                			subCmd.addValue( "fetName", "vip" );
                		}
                		if ( rule[i]._roleFeatureType == RoleFeatureType.XML )
                		{
                			subCmd.addValue( "fetName", "xml" );
                		}
                    }
                    // Each rule sub-command carries the same action as its parent role command.
                    subCmd.setAction( action );
                    subCv.addCmdValues( subCmd );
                }   
            }
            // An empty sub-mode, as for a role with no description and no rules, is not attached,
            // which leaves a bare role command.
            if ( subCv.numCmds() > 0 )
            {
                cmd.setModeCmdsValues( subCv );
            }
		}
		// The role command is appended to cv in call order, which is how generateDelivery keeps
		// deletions ahead of additions.
		cmd.setAction( action );
		cv.addCmdValues( cmd );	
	}

}
