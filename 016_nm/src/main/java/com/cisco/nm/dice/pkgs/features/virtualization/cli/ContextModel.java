/*
 * Builds an in-memory model of a device's contexts and turns differences between the current and
 * backup models into configuration commands. init sends three requests in a fixed order: "show
 * context" fills _hMap with each name's id and config count, the running configuration is parsed
 * by accept, which creates one Context per "context" command and stamps it from _hMap, and "show
 * vlans" is handed the admin context. generateDelivery compares the current and backup context
 * collections by name and appends delete, add and modify commands to one delivery. Both
 * collections live on the shared AbstractContextModel, not on this class.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.ContextCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.ShowVlansHandler;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class ContextModel extends ModelController implements ShowRunResponseHandlerIf
{
    /**
     * Command names matched among a context's mode commands while parsing, and used as the command
     * names when building them for delivery.
     */
    public static String CONTEXT_DESCRIPTION = "description";
    public static String CONTEXT_MEMBER = "member";
    public static String CONTEXT_ALLOCATE_INTERFACE = "allocate-interface";

    /**
     * CONTEXT_CLI is the top-level command name; the other four are the value keys read from and
     * written to CmdValues.
     */
    public static String CONTEXT_CLI = "context";
    public static String CONTEXT_NAME_CLI = "contextName";
    public static String CONTEXT_VLAN_RANGE_CLI = "vlanRange";
    public static String CONTEXT_DESC_CLI = "descr";
    public static String CONTEXT_R_CLASS_NAME_CLI = "rClassName";

    /**
     *  Will be used to hold the context id count
     *  key ---> context name
     *  value ---> contextid:configcount
     */
    public HashMap _hMap = new HashMap();

    public transient ContextModel _backup;

    /**
     * Neither model is assigned in this class, yet init and every collection method dereference
     * them, so both must be set before any call.
     */
    transient AbstractVersionModel _abstractVersionModel;
    transient AbstractContextModel _abstractContextModel;

    public void init() throws Exception
    {
        // The version model must be constructed first, because the version it reports configures
        // the CLI parser before any command output is parsed.
        _abstractVersionModel.waitForState( ModelState.CONSTRUCTED );
        _device._dc.getCliContext().setCliParserInfo( _abstractVersionModel.getIosVersion() );

        // "show context" must finish before the running configuration is read, since accept looks
        // up _hMap, which ShowContext fills from this reply.
        Request req = _device._dc.enqRequest(new HttpRequest( this, "show context", 300 ).setHandler(new ShowContext(this)) );
        req.waitForCompletion();

        // This model is passed as the ShowRunResponseHandlerIf, so the parsed running
        // configuration is delivered to accept.
        Request cliSR = _device._dc.enqRequest( new ShowRunHttpRequest( this, 300, this ) );
        cliSR.waitForCompletion();

        // The admin context is looked up only after the running configuration is parsed, because
        // accept is what puts the "Admin" entry into the collection.
        Context adminContext = _abstractContextModel.getAdminContext();
        Request rq = _device._dc.enqRequest(new HttpRequest( this, "show vlans", 400 ).setHandler(new ShowVlansHandler(adminContext)) );
        rq.waitForCompletion();

        // Both models are marked constructed only after all three requests have completed; print
        // then dumps the result when debugging is enabled.
        changeState( ModelState.CONSTRUCTED );
                _abstractContextModel.changeState( ModelState.CONSTRUCTED );
        print();
    }

    /**
     * An "Admin" context is always put first, then each top-level "context" command yields a new
     * Context built from its mode commands; other top-level commands are ignored. Entries are put
     * by name, so a "context Admin" command in the configuration replaces the default one.
     */
    public void accept( CmdValuesStream cvs ) throws Exception
    {
        CmdValues cmd = null;
        String contextName = "Admin";

        Context context = new Context( contextName );
        populateDeviceIdConfigCount( contextName, context );

        _abstractContextModel._contextCollection.put( contextName, context );

        while( ( cmd = cvs.read() ) != null )
        {
            String cmdName = cmd.getCmdName();
            if ( cmdName.equals( CONTEXT_CLI ) )
            {
                contextName = cmd.getValue( CONTEXT_NAME_CLI );
                Log.println("contextname is:" + contextName);
                context = new Context( contextName );
                ConfigValues confV = cmd.getModeCmdsValues();
                // Each parsed context starts with an empty VLAN set that allocate-interface values
                // are added to; print and delivery both read _vlans.
                context._vlans = new IntSet();

                // Id and config count come from the "id:count" entry that ShowContext stored for
                // this name; a name with no entry leaves both unset.
                this.populateDeviceIdConfigCount( contextName, context );

                int numCmds = confV.numCmds();

                // If description or member appears more than once, the last value wins, while
                // every allocate-interface value is accumulated into the set.
                for ( int i = 0; i < numCmds; i++ )
                {
                    CmdValues subCv = confV.getCmdValues( i );
                    if ( subCv.getCmdName().equals( CONTEXT_DESCRIPTION ) )
                    {
                        context._descr = subCv.getValue( CONTEXT_DESC_CLI );
                        Log.println("context descr is:" + subCv.getValue( CONTEXT_DESC_CLI ));
                    }
                    if ( subCv.getCmdName().equals( CONTEXT_MEMBER ) )
                    {
                        context._resourceClass = subCv.getValue( CONTEXT_R_CLASS_NAME_CLI );
                        Log.println("context resourceclass anme is:" + subCv.getValue( CONTEXT_R_CLASS_NAME_CLI ));
                    }
                    if ( subCv.getCmdName().equals( CONTEXT_ALLOCATE_INTERFACE ) )
                    {
                        context._vlans.add( subCv.getValue( CONTEXT_VLAN_RANGE_CLI ) );
                        Log.println("context interface anme is:" + subCv.getValue( CONTEXT_VLAN_RANGE_CLI ));
                    }

                }
                // Now that we have all the attributes of the context, add
                // this context into the hashmap
                _abstractContextModel._contextCollection.put( contextName, context );
            }
        }
        changeState( ModelState.CONSTRUCTED );
    }

    /**
        This method returns the context model that matches the name, if none is found, returns null
    */
    public Context getContext( String name )
    {
        // A null name returns null without touching the collection; otherwise the result is
        // whatever the collection holds for that name.
        AbstractContextModel curModel = this._abstractContextModel;

        if ( name == null )
        {
            return null;
        }

        Context context = curModel._contextCollection.get( name );

        return context;
    }

    /*
        This method deletes a context model matching the name, if one exists
    */
    public void deleteContext( String contextName )
    {
        AbstractContextModel curModel = this._abstractContextModel;

        if ( contextName == null)
        {
            return;
        }
        // A name that is not present is only reported on standard output; no exception is thrown.
        if ( curModel._contextCollection.containsKey (contextName))
        {
            curModel._contextCollection.remove( contextName );
        }
        else
        {
            System.out.println("Context does not exist (can not delete):" + contextName);
        }
    }

    /*
        This method adds a context model for each contextName, if new context.  Replaces model if same name is
        received again
    */
    public void addContext( Context context )
    {
        AbstractContextModel curModel = this._abstractContextModel;

        if ( context == null )
        {
            return;
        }

        // The check is on values, using Context.equals, not on the name key: a context equal to no
        // stored one is put under its name, replacing any entry with that name.
        if( curModel._contextCollection.containsValue( context ) )
        {
            System.out.print ("Context with same name already exist:" + context._contextName );
        }
        else
        {
            curModel._contextCollection.put( context._contextName, context );
        }
    }

    /**
     * A context matched by name in both collections is a modification if the two are not equal,
     * one only in the current collection is new, and one only in the backup is deleted. Example:
     * backup {Admin, A, B}, current {Admin, A', C} with A' unequal to A gives modified [A to A'],
     * new [C], deleted [B].
     */
    public void generateDelivery()
    {
        ConfigValues cvs = _device._dc.getConfTCliContext().getDelivery();
        AbstractContextModel curModel = _abstractContextModel;
        AbstractContextModel backupModel = curModel._backup;
        Context []curContexts = curModel._contextCollection.toArray();

        // Without a backup model nothing is delivered at all, not even new contexts.
        if (backupModel == null)
        {
            System.out.println("backupModel for context model is null");
            return;
        }
        if (backupModel._contextCollection == null)
        {
            System.out.println("backupModel._contextCollection is null");
        }
        Context [] backupContexts = backupModel._contextCollection.toArray();

        Vector newVC = new Vector();
        Vector deletedVC = new Vector();
        Vector modifiedVC = new Vector();

        // A null backup array means every non-null current context is treated as new.
        if ( backupContexts == null )
        {
            for ( int i = 0; i < curContexts.length; i++ )
            {
                Context cvc = curContexts[i];
                if ( cvc == null )
                {
                    continue;
                }
                newVC.addElement( cvc );
            }
        }
        else
        {
            for ( int i = 0; i < curContexts.length; i++ )
            {
                Context cvc = curContexts[i];
                if ( cvc == null )
                {
                    continue;
                }

                // Returning here, before any generate call, means a nameless current context
                // suppresses the whole delivery rather than part of it.
                if ( cvc._contextName == null )
                {
                    System.out.println ("cvc._contextName is null, contextName should be set");
                    return; // Error case
                }
                boolean found = false;
                for ( int k = 0; k <  backupContexts.length; k++ )
                {
                    Context oldvc = backupContexts[k];

                    if ( oldvc == null )
                    {
                        continue;
                    }

                    // Matching is by name only; equality is checked afterwards to decide whether
                    // the pair is a modification, and an equal pair produces nothing.
                    if (cvc._contextName.equals( oldvc._contextName ))
                    {
                        // This vc may have been modified
                        found = true;
                        if (!cvc.equals( oldvc ))
                        {
                            ModifiedVC mvc = new ModifiedVC( oldvc, cvc );
                            System.out.println(">>>>>---- add modified VC");
                            modifiedVC.addElement( mvc );
                        }
                        break;
                    }
                }
                if (!found)
                {
                    newVC.addElement( cvc );
                }
            }

            // Compute the delete vc
            for ( int i = 0; i < backupContexts.length; i++ )
            {
                // Each backup context is searched for by name among the current ones; those with
                // no match are deleted.
                Context oldvc = backupContexts[i];
                if ( oldvc == null )
                {
                    continue;
                }
                boolean found = false;
                for ( int k = 0; k < curContexts.length; k++ )
                {
                    Context cvc = curContexts[k];

                    if ( cvc == null )
                    {
                        continue;
                    }

                    if (cvc._contextName.equals( oldvc._contextName ))
                    {
                        // same virtual Context
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    deletedVC.addElement( oldvc );
                }
            }
        }

        // Deletes are appended to the delivery first, then new contexts, then modifications, all
        // into the same ConfigValues.
        generateDeliveryForDeleteVCs( cvs, deletedVC );
        generateDeliveryForNewVCs( cvs, newVC );
        generateDeliveryForModifiedVCs( cvs, modifiedVC );
    }

    /**
     * Each new context becomes one "context <name>" command with action 1, whose mode commands
     * carry its description, resource class and VLAN ranges when present.
     */
    private void generateDeliveryForNewVCs( ConfigValues cvs, Vector newVC )
    {
        if (cvs == null )
        {
            return;
        } 
        if (newVC == null )
        {
            return;
        }
        for (int i = 0; i < newVC.size(); i++)
        {
            Context c = (Context)newVC.elementAt(i);
            if (c == null)
            {
                continue;
            }
            String contextName = c._contextName;
            String desc = c._descr;
            String resourceClass = c._resourceClass;
            IntSet vlans = c._vlans;

            CmdValues cmd = new CmdValues( CONTEXT_CLI );
            cmd.addValue( CONTEXT_NAME_CLI, contextName);

            ConfigValues subCv = new ConfigValues();

            // An empty description string still enters here, and generateDescriptionCmd turns it
            // into a command with action 2.
            if (desc != null)
            {
                int action = 1; // 1 ==> ADD, 2 ==> DELETE
                this.generateDescriptionCmd(subCv, desc, action);
                // The same subCv is attached each time, so a context with any attribute gets one
                // mode block holding all of them, and one with none gets no mode block.
                cmd.setModeCmdsValues(subCv);
            }
            if (resourceClass != null)
            {
                int action = 1; // 1 ==> ADD, 2 ==> DELETE
                this.generateResourceClassCmd(subCv, resourceClass, action);
                cmd.setModeCmdsValues(subCv);
            }
            if ((vlans != null) && (!vlans.isEmpty()))
            {
                int action = 1; // 1 ==> ADD, 2 ==> DELETE
                this.generateVlanCmd(subCv, vlans, action);
                cmd.setModeCmdsValues(subCv);
            }
            cmd.setAction(1);
            cvs.addCmdValues(cmd);
        }
        return;
    }

    /**
     * A non-empty description is wrapped in double quotes, so my ctx is sent as "my ctx" with the
     * given action. A null or empty one is sent unquoted with action 2, whatever action was
     * passed.
     */
    private void generateDescriptionCmd(ConfigValues cv, String desc, int action)
    {
        CmdValues cmd = new CmdValues( CONTEXT_DESCRIPTION );
        if ((desc != null) && (desc.length()>0))
        {
            desc = "\"" + desc + "\"";
            cmd.addValue( CONTEXT_DESC_CLI, desc );

            cmd.setAction(action);
        }
        else
        {
            cmd.addValue( CONTEXT_DESC_CLI, desc );
            cmd.setAction(2);
        }
        cv.addCmdValues(cmd);
    }
   
    /**
     * Emits one member command carrying the resource-class name and the given action; the resource
     * class is not quoted.
     */
    private void generateResourceClassCmd(ConfigValues cv, String resourceClass, int action)
    {
        //member resource-class y x
        //member resource-class class-default x

        CmdValues cmd = new CmdValues( CONTEXT_MEMBER );

        cmd.addValue( CONTEXT_R_CLASS_NAME_CLI, resourceClass );
        cmd.setAction(action);
        
        cv.addCmdValues(cmd);
    }

    /**
     * The set's toString output is split on commas and each trimmed piece becomes its own
     * allocate-interface command with the same action; if toString yielded "10-12, 20", two
     * commands with ranges "10-12" and "20" would result.
     */
    private void generateVlanCmd(ConfigValues cv, IntSet vlans, int action)
    {
        String s = vlans.toString();
        StringTokenizer st = new StringTokenizer( s, "," );

        while( st.hasMoreTokens() )
        {
            String e = st.nextToken().trim();
            CmdValues cmd = new CmdValues( CONTEXT_ALLOCATE_INTERFACE );
            // Each command carries the literal "vlan" under the "vlan" key ahead of its range
            // value.
            cmd.addValue( "vlan", "vlan" );
            cmd.addValue( CONTEXT_VLAN_RANGE_CLI, e );
            cmd.setAction(action);
            cv.addCmdValues(cmd);
        }
    }

    /**
     * Joins every member in toArray order with commas and no spaces, e.g. {3, 5, 6} gives "3,5,6";
     * an empty set gives an empty string.
     */
    String IntSetVlanToString( IntSet vlans )
    {
        int [] vs = vlans.toArray();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < vs.length; i++ )
        {
            if (i == 0)
            {
                buf.append(vs[i]);
            }
            else
            {
                buf.append("," + vs[i]);
            }
        }
        return new String(buf);
    }

    /**
     * Each deleted context becomes a bare "context <name>" command with action 2 and no mode
     * commands; null or nameless entries are skipped.
     */
    private void generateDeliveryForDeleteVCs( ConfigValues cvs, Vector deletedVC )
    {
        if (deletedVC == null )
        {
            return;
        }
        if (cvs == null )
        {
            return;
        }
        for (int i = 0; i < deletedVC.size(); i++)
        {
            Context c = (Context)deletedVC.elementAt(i);
            if (c == null)
            {
                continue;
            }
            String contextName = c._contextName;
            if (contextName == null)
            {
                continue;
            }
            CmdValues cmd = new CmdValues( CONTEXT_CLI ); 
            cmd.addValue( CONTEXT_NAME_CLI, contextName );
            cmd.setAction(2);
            cvs.addCmdValues(cmd);
        }
    }

    /**
     * Each pair yields one "context <name>" command under the old name, which equals the new one
     * since pairs are matched by name.
     */
    private void generateDeliveryForModifiedVCs( ConfigValues  cvs, Vector modifiedVC )
    {
        for (int k = 0; k < modifiedVC.size(); k++)
        {
            ModifiedVC mVC = (ModifiedVC)modifiedVC.elementAt(k);

            System.out.println("------- modified vc in the loop");
            Context oldVC = mVC._oldVC;
            Context newVC = mVC._newVC;

            String oName = oldVC._contextName;
            String oDesc = oldVC._descr;
            String oResourceClass = oldVC._resourceClass;
            IntSet oVlans = oldVC._vlans;

            String nName = newVC._contextName;
            String nDesc = newVC._descr;
            String nResourceClass = newVC._resourceClass;
            IntSet nVlans = newVC._vlans;

            CmdValues cmd = new CmdValues( CONTEXT_CLI ); 
            cmd.addValue( CONTEXT_NAME_CLI, oName );

            System.out.println("\n\noDesc:"+oDesc);
            System.out.println("nDesc:"+nDesc);

            ConfigValues subCv = new ConfigValues();

            // A changed description or resource class is sent as an add of the new value, and a
            // resource class that became null is sent as a delete of the old one. A
            // description that became null or empty is turned into a delete by
            // generateDescriptionCmd.
            if (!this.stringCompare(oDesc, nDesc))
            {
                int action = 1; // 1 ==> ADD, 2 ==> DELETE
                generateDescriptionCmd( subCv, nDesc, action );
            }
            if (!this.stringCompare(oResourceClass, nResourceClass))
            {
                int action = (nResourceClass == null) ? 2 : 1; // 1 ==> ADD, 2 ==> DELETE
                generateResourceClassCmd( subCv, (nResourceClass == null) ? oResourceClass : nResourceClass, action );
            }
            // Vlans
            IntSet deleteVlans = getDeleteVlans(oVlans, nVlans);
            IntSet addVlans = getAddVlans(oVlans, nVlans);

            System.out.println(">>>>> delete vlans:" + deleteVlans.toString());
            System.out.println(">>>>> added vlans:" + addVlans.toString());
            // VLAN deletions are added to the mode block before additions. Example: old {10, 11,
            // 12} and new {11, 12, 13} give a delete of {10}, then an add of {13}.
            if (!deleteVlans.isEmpty())
            {
                int action = 2; // 1 ==> ADD, 2 ==> DELETE
                generateVlanCmd( subCv, deleteVlans, action );
            }
            if (!addVlans.isEmpty())
            {
                int action = 1; // 1 ==> ADD, 2 ==> DELETE
                generateVlanCmd( subCv, addVlans, action );
            }
            // The mode block is attached even when empty, so a pair unequal only in fields not
            // compared here still yields a context command with no mode commands.
            cmd.setModeCmdsValues(subCv);
            cvs.addCmdValues(cmd);
        }
    }

    /**
     * Returns the members of the old set that are absent from the new one, by pairwise comparison.
     * A null new set returns the old set object itself, and a null old set gives an empty set.
     */
    IntSet getDeleteVlans( IntSet ov, IntSet nv )
    {
        if (nv == null)
        {
            if (ov == null)
            {
                return new IntSet();
            }
            return ov;
        }
        if (ov == null)
        {
            return new IntSet();
        }

        int [] oa = ov.toArray();
        int [] na = nv.toArray();
        IntSet r = new IntSet();

        for (int i = 0; i < oa.length; i++)
        {
            boolean found = false;
            for (int j = 0; j < na.length; j++)
            {
                if (oa[i] == na[j] )
                {
                    found = true;
                    break;
                }
            }
            if ( !found )
            {
                r.add( oa[i] );
            }
        }
        return r;
    }

    /**
     * Returns the members of the new set that are absent from the old one. A null old set returns
     * the new set object itself, and a null new set gives an empty set.
     */
    IntSet getAddVlans( IntSet ov, IntSet nv )
    {
        if (nv == null)
        {
            return new IntSet();
        }

        if (ov == null)
        {
            return nv;
        }

        int [] oa = ov.toArray();
        int [] na = nv.toArray();
        IntSet r = new IntSet();

        for (int i = 0; i < na.length; i++)
        {
            boolean found = false;
            for (int j = 0; j < oa.length; j++)
            {
                if (na[i] == oa[j] )
                {
                    found = true;
                    break;
                }
            }
            if ( !found )
            {
                r.add( na[i] );
            }
        }
        return r;
    }

    /*
        Compare two String variables - checks for nulls
    */
    private boolean stringCompare(String s1, String s2)
    {
        if (s1 == null)
        {
            if (s2 == null)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (s2 == null)
        {
            return false;
        }
        else if (s1.equals(s2))
        {
            return true;
        }
        return false;
    }

    /**
     * Logs nothing unless Descr.debugVirtualization is set; otherwise every context's name,
     * description, resource class and each VLAN with its index.
     */
    public void print()
    {
        if(Descr.debugVirtualization)
        {
            ContextCollectionValuesIterator e = _abstractContextModel._contextCollection.valuesIterator();
            while ( e.hasNext() )
            {
                Context context = e.next();
                Log.println( "Context Name: " + context._contextName );
                Log.println( "Description : " + context._descr );
                Log.println( "ResourceClass Name : " + context._resourceClass );

                int [] vlans = context._vlans.toArray(); 
                for( int j = 0; j < vlans.length; j++ )
                {
                    Log.println( "Vlan["+j+"] :" + vlans[ j ] );
                }
            }
            Log.println( "Context Model - END" );
        }
    }

    /**
     * Parses the "id:count" string stored by ShowContext, e.g. "100:1" sets id 100 and config
     * count 1. An entry without a colon leaves both unset, an empty part leaves that field unset,
     * and a non-numeric part throws NumberFormatException out of accept.
     */
    private void populateDeviceIdConfigCount( String contextName, Context context )
    {
        if( !_hMap.isEmpty() )
        {
            if(  _hMap.get( contextName ) != null )
            {
                String entry = (String)_hMap.get( contextName );
                String[] parts = entry.split(":",2);
                if(parts.length == 2)
                {
                    String ids = parts[0];
                    if( ids != null && ids.length() != 0 )
                        context._contextId = new Integer(ids);
                    String counts = parts[1];
                    if( counts != null && counts.length() != 0 )
                        context._contextConfigCount = new Integer(counts);
                }
            }
        }
    }
}
