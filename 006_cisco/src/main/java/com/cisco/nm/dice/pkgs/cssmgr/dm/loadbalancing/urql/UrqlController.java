package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

//##################################################
//--------------------------------------------------
//UrqlController implementation of controller (used
//by admin to access information from the device model 
//to provide and set information on UI)
//##################################################
public class UrqlController extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
	/**
	 * Previous state that generateDelivery diffs against. It must be set before generateDelivery
	 * or either of the diff helpers runs, since they read it directly.
	 */
	public transient UrqlController _backup;

	//SubModels to be used.
	private transient VersionController _version;
	private transient OwnerRulesController _cntRulesModel;

	//Temporary objects used.
	private transient Urql _urql;
	private transient Entry _entry;

	//Attributes 
	Urqls urqls = new Urqls();

	protected int nofInitialRequests()
	{
		return 1;
	}

	// called when this model is being constructed, from within the
	// constructor of which this method is invoked, hence it is something
	// like an extra-constructor
	public void init() throws Exception
	{
		//The submodel on which urql depends!!
		_version = (VersionController)_device.
			getModel(_version$class != null? _version$class : (_version$class = loadClass(_version$name)));
		// Blocks until the version submodel is CONSTRUCTED before any request for this model is
		// queued.
		_version.waitForState(ModelState.CONSTRUCTED);

		//NOW create and enqueue request
		Request rq1 = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
		// The running configuration is parsed by accept before "show urql" is sent. Waiting on
		// both keeps this model from reaching CONSTRUCTED before its data is loaded.
		rq1.waitForCompletion();

		Request rq2 = _device._dc.enqRequest(new CliRequest(this, "show urql", RequestPriority.CONSTRUCTION).setHandler(new ShowUrql(this)));
		rq2.waitForCompletion();
		
		changeState(ModelState.CONSTRUCTED);

	}//end of init()----------------------------------------------


	//#######################################
	//	-------------------------------------
	//	accept from ShowRunRequest dialog
	//	-------------------------------------
	//#######################################
	public void accept(CmdValuesStream cvs) throws Exception
	{
		CmdValues cv = null;
		CmdValues cvSubCmd = null;
		String cmdName = null;
		String subCmdName = null;
		ConfigValues _configValues = null;

		//Read the data model tree.
		while ((cv = cvs.read()) != null) 
		{
			cmdName = cv.getCmdName();

			//-------------------------------------------------------------------------------------------
			//------------------------------------URQL SUBMODEL------------------------------------------
			//-------------------------------------------------------------------------------------------

			//Urql command. Get each URQL in run from the list. 
			if (cmdName.equals("urql"))
			{
				// Each "urql" command starts a fresh Urql. The put below replaces any earlier one
				// with the same name.
				_urql = new Urql(cv.getValue("urqlName"));

				//parse the SUBCOMMANDS right below the urql(conf-urql (config-urql)#) command!
				//and get their value, according to urql field.
				_configValues = cv.getModeCmdsValues();
				int nofSubCmds = _configValues.numCmds();

				for (int i = 0; i < nofSubCmds; i++) 
				{
					cvSubCmd = _configValues.getCmdValues(i);
					subCmdName = cvSubCmd.getCmdName();

					//If this is description
					if(subCmdName.equals("description"))
					{
						_urql.setUrqlDescr(cvSubCmd.getValue("urqlDescr"));
					}

					//if domain
					else if (subCmdName.equals("domain")) 
					{
						_urql.setUrqlDomain(cvSubCmd.getValue("urqlDomain"));
					}
					
					//if url is set (for update of already added)
					else if(subCmdName.equals("url") && cvSubCmd.containsKey("url"))
					{
						// A non-numeric entry number throws NumberFormatException here. A
						// subcommand carrying both the url and description keys only takes this
						// branch.
						_entry = _urql.getUrqlEntry(Integer.valueOf(cvSubCmd.getValue("urqlEntry")));

						_entry._entryUrl = cvSubCmd.getValue("urqlUrl");

						_urql.setUrqlEntry(_entry);
					}
					
					//If url is set (with description!)
					else if(subCmdName.equals("url") && cvSubCmd.containsKey("description"))
					{
						_entry = _urql.getUrqlEntry(Integer.valueOf(cvSubCmd.getValue("urqlEntry")));

						_entry._entryDescr = cvSubCmd.getValue("urqlUrlDescr");

						_urql.setUrqlEntry(_entry);
					}
					
					else if (subCmdName.equals("url")) 
					{
						_entry = new Entry(Helper.intValue(cvSubCmd.getValue("urqlEntry")));

						_urql.setUrqlEntry(_entry);
					}

					// This is not part of the chain above, so it runs for every subcommand. A new
					// Urql starts suspended; an active subcommand anywhere in the block leaves the
					// state active.
					if (subCmdName.equals("active")) 
					{
						_urql.setUrqlState(UrqlState.active);
					}
				}

				// Plain put, so no elementAdded event is fired for URQLs read from the device.
				urqls.put(_urql.getUrqlName(),_urql);
			}
		}
	}//end of accept()--------------------------------------------

    public Integer getUseCount(String urqlName)
    {
    	return new Integer(_cntRulesModel.nofContentRulesUsingUrql(urqlName)); 	
	}

	//#######################################
	//	-------------------------------------
	//	Getters, setters, checks
	//	-------------------------------------
	//#######################################

	//Getters to collect info from.
    public Urqls getAllUrql() 
    {
        // Returns the live map, not a copy.
        return (urqls);
    }

	public Urql getUrql(String name)
	{
		Urql _urql = urqls.get(name);
		return  (_urql.cloneUrql()); 
	}

    /**
     * Returns null rather than an empty array when there are no URQLs; the diff helpers test for
     * that null. Names are sorted so the order does not depend on hash order, e.g. {"b","a"} gives
     * ["a","b"].
     */
    public String[] getAllUrqlNames()
    {
        
        int i = 0;

        if(urqls.size() == 0) 
            return null;
        String[] names = new String [urqls.size()];
        UrqlsKeysIterator iter = urqls.keysIterator();
        while (iter.hasNext())
        {
            names[i++] = iter.next();  
        }
        //for safety sort the data.
        Arrays.sort(names);
        
        return names;
    }
	
	//Checks 
	public boolean isUrqlExist(String name)
	{
		return (urqls.containsKey(name));
	}

	//Add to be used in automatic generation only. 
	public void addUrql(Urql urql) throws DiceException  
	{
		// A duplicate name is rejected before the map changes. Listeners are told only after the
		// put.
		if(urqls.containsKey(urql.getUrqlName()))
		{
			throw new DiceException("Invalid URQL name.\nAn URQL with the same name already exists.");
		}

		urqls.put(urql.getUrqlName(), urql);
		urqls.elementAdded(urql);
	}

	//Remove to be used in automatic generation only. 
	public void deleteUrql(String name) throws DiceException
	{
		Urql temp = urqls.get(name);
		urqls.remove(name);
		urqls.elementRemoved(temp);
	}

	//Edit to be used in automatic generation only. 
	public void editUrql(Urql urql) throws DiceException
	{
		// Both events carry the passed-in object; the instance previously stored is not handed to
		// listeners.
		urqls.remove(urql.getUrqlName());
		urqls.elementRemoved(urql);
		urqls.put(urql.getUrqlName(), urql);
		urqls.elementAdded(urql);

	}

	//Returns the names of backup URQLs that are no longer defined.
	private Vector getDeletedUrqls()
	{

		// Returns null when the backup has no URQLs, and an empty Vector when none were deleted.
		Vector _deletedUrqls = new Vector();
		String[] oldNames = _backup.getAllUrqlNames(); 

		//No generation when in the backup there is no urqls defined.
		if(oldNames == null)
			return null;
		
		//Going around all the old url-lb names defined.
		for(int i=0; i < oldNames.length; i++)
		{
			//If any URQl form the old ones can not be in the new one. 
			if(!urqls.containsKey(oldNames[i]))
			{
				_deletedUrqls.add(oldNames[i]);
			}
		}
		
		return _deletedUrqls;
	}

	//Returns the names of URQLs that are not in the backup.
	private Vector getNewUrqls()
	{
		// Returns null when there are no current URQLs, and an empty Vector when all of them exist
		// in the backup.
		Vector _newUrqls = new Vector();
		String[] names = getAllUrqlNames(); 

		//No generation when in the new does not exist anything.
		if(names == null)
			return null;
		
		//Going around all the new urqls.
		for(int i=0; i < names.length; i++)
		{
			//Is it new one???
			if(!_backup.urqls.containsKey(names[i]))
			{
				_newUrqls.add(names[i]);
			}
		}
		
		return _newUrqls;
	}

	/**
	 * Appends to the delivery in a fixed order: deletions, then additions, then per-URQL changes.
	 * With backup {a,b} and current {b,c}, a is deleted, c is added and b is diffed.
	 */
	protected void generateDelivery()
	{
		ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();

		//1. Delete all backup urqls that are not defined anymore. 
		Vector deletedUrql = getDeletedUrqls();
		if(deletedUrql !=null)
		for(int i=0; i < deletedUrql.size() ; i++)
		{
			//Delete the whole URQL.
			Urql urql = _backup.urqls.get(deletedUrql.elementAt(i).toString());
			// Removal is the (name, null) form, creation the (null, null) form, and a diff the
			// (null, current) form, called on the backup.
			cfg.addCmdValues(urql.generateUrqlCmds(urql.getUrqlName(),null));
		}

		//2. Add all newly defined urqls. 
		Vector newUrql = getNewUrqls();
		if(newUrql != null)
		for(int i=0; i < newUrql.size(); i++)
		{
			Urql urql = urqls.get(newUrql.elementAt(i).toString());
			cfg.addCmdValues(urql.generateUrqlCmds(null,null));
		}

		//3. Generate modification to already created urqls!!
		String[] oldNames = _backup.getAllUrqlNames(); 

		//Exit already if there was no URQls defined in the backup.
		if(oldNames == null)
			return;
			
		//Check all old one to generate diff changes.
		for(int i=0; i < oldNames.length; i++)
		{
			//Is it inside the new ones.  
			if(urqls.containsKey(oldNames[i]))
			{
				Urql backup = _backup.urqls.get(oldNames[i]);
				Urql current = urqls.get(oldNames[i]);
				CmdValues modifycmd =  backup.generateUrqlCmds(null,current);
				// A null diff result is skipped.
				if(modifycmd != null)
				{
					cfg.addCmdValues(modifycmd);
				}
			}
		}

	}//end of generateDelivery()----------------------------------
    
    //Add the listener TRANSIENT shim for the serializable collection
    public void addListener( UrqlsListener listener )
    {
        // Wrapping keeps the listener reference transient, so serializing the map does not
        // serialize the listener.
        UrqlsTransientShim shimListener = new UrqlsTransientShim( listener ); 
        urqls.addListener( shimListener );
    }

    //Remove the Listener
    //The shim added by addListener is removed here.
    public void removeListener( UrqlsListener listener )
    {
        urqls.removeListener( this.new UrqlsTransientShim( listener ) );
    }

    //**TRANSIENT shim(helper) for the listener proxyfication. This is also 
    //*used in the collection. 
    class UrqlsTransientShim implements Serializable, UrqlsListener
    {
        /**
         * This is a non-static inner class, so serializing it also serializes the enclosing
         * controller.
         */
        transient UrqlsListener _listener; 

        UrqlsTransientShim( UrqlsListener listener )
        {
            _listener = listener;
        }

        public boolean equals( Object o )
        {
            return ( o instanceof UrqlsTransientShim ) && _listener != null
                && _listener == ( (UrqlsTransientShim)o )._listener;
        }

        public int hashCode()
        {
            return ( _listener == null ) ? 0 : System.identityHashCode( _listener );
        }
        
        public void elementAdded(Urql u)
        {
           // After deserialization _listener is null: events are dropped and checks return null.
           if(_listener != null)
           {
               _listener.elementAdded( u );
           }
        }
        
        public void elementRemoved(Urql u)
        {
            if(_listener != null)
            {
                _listener.elementRemoved( u );
            }
        }
  
        public Checkpoint checkAddElement(Urql u)
        {
            return _listener == null ? null : _listener.checkAddElement( u );
        }
        
        public Checkpoint checkRemoveElement(Urql u)
        {
            return _listener == null ? null : _listener.checkRemoveElement( u );
        }
        
    } 

    //######################################
    //UrqlController() related items.
    //######################################
    static Class _version$class; 
    private static final String _version$name = "com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController" ;


    //HELPER methods
    static Class loadClass(String className) 
    {
        try 
        {
            return Class.forName(className);
        }

        catch (ClassNotFoundException ex) 
        {
            // A missing class surfaces as NoClassDefFoundError, with the ClassNotFoundException
            // kept as its cause.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(ex);
        }

    }

}//end UrqlController();
