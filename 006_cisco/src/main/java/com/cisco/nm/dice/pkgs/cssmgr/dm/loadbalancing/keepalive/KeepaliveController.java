package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.FtpRecordController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.ScriptController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

/**
 * This model controller represents the keepalives configured on an
 * CSS device.
 */
public class KeepaliveController extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
   /**
    * This controller issues one initial request of its own, the 'show running config'. The 'show
    * keepalive' request is enqueued separately in init.
    */
   protected int nofInitialRequests() {return 1;}
	private transient VersionController _version;
	public transient ScriptController _script;
	public transient FtpRecordController _ftp;
	/**
	 * Never null-checked here, so it must be set before deleteKeepalive, isBackupExist, getBackup
	 * or generateDelivery is called.
	 */
	public transient KeepaliveController _backup;
	
	/**
	* Contains all keepalives currently associated with the device.
	*/
	Keepalives keepalives = new Keepalives();

	/**
	* Number of active keepalives.
	*/
	transient int active;

	/**
	* Number of suspended keepalives.
	*/
	transient int suspended;

	/**
	* When a keepalive is not bound to a service, it is independent.
	*/
	transient int independent;

	/**
	* Number of keepalives that are down.
	*/
	transient int down;

	/**
	 * Keepalive currently being filled by accept. It is replaced for each 'keepalive' command in
	 * the stream.
	 */
	private transient Keepalive _kalive;


	/**
	 * Filled lazily by init on first use and shared by all instances.
	 */
	static Class versionControllerClass;
	static Class scriptControllerClass;
	static Class ftpRecordControllerClass;

	/**
	 * Initializes this model controller.
	 */
	public void init() throws Exception
	{
		/* Our model depends on the version model. So we wait for it. */
		_version = (VersionController) _device.getModel(
			versionControllerClass == null
			? versionControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController")
			: versionControllerClass
		);
		// init blocks here until the version model is constructed. The script and FTP models are
		// then awaited the same way, in this order.
		_version.waitForState(ModelState.CONSTRUCTED);

		_script = (ScriptController) _device.getModel(
			scriptControllerClass == null
			? scriptControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.system.ScriptController")
			: scriptControllerClass
		);
		_script.waitForState(ModelState.CONSTRUCTED);

		_ftp = (FtpRecordController) _device.getModel(
			ftpRecordControllerClass == null
			? ftpRecordControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.system.FtpRecordController")
			: ftpRecordControllerClass
		);
		_ftp.waitForState(ModelState.CONSTRUCTED);
		/* Get 'show running config'. This tells us which keepalives
		* are configured.
		*/
		Request rq1 = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
		// Waits so that accept has filled the keepalives from the running config before 'show
		// keepalive' is issued.
		rq1.waitForCompletion();

		/* Now get 'show keepalive'. This tells us about more things. */
		Request rq2 = _device._dc.enqRequest(new CliRequest(this, "show keepalive", RequestPriority.CONSTRUCTION).setHandler(new ShowKeepalive(this)));
		// countStatus runs only after both requests have completed, so it counts the full set.
		rq2.waitForCompletion();

		/* Now fill the numbers (for keepalives), that we need for service statistics. */
		countStatus();

		/* Declare this model as initialized now. */
		changeState(ModelState.CONSTRUCTED);
	} /* end init */

	/** 
	 * Accepts the data from a 'show running config',
	 * and populates this model with it.
	 * 
	 * @param cvs The stream of config executed commands.
	 * @throws Exception On any problems that happen while populating the model.
	 */
	public void accept(CmdValuesStream cvs) throws Exception
	{
		CmdValues cv = null;
		CmdValues cvSubCmd = null;
		String	cmdName = null;
		ConfigValues _configValues = null;

		// read returns null at the end of the stream. Commands other than 'keepalive' are ignored.
		while ((cv = cvs.read()) != null)
		{
			cmdName = cv.getCmdName();
			if (cmdName.equals("keepalive"))
			{
				/* Create a new keepalive model as auxiliary object. */
				_kalive = new Keepalive(cv.getValue("keepaliveName"));
				/* used for distinction, that it is a named keepalive */
				_kalive.setNamedKeepalive(true);

				/* Get the config command values of the submodes. */
				_configValues = cv.getModeCmdsValues();
				// Submode commands are applied in order, so a repeated command overwrites the
				// earlier value.
				int nofSubCmds = _configValues.numCmds();

				/* Walk through all submode commands and read the
				* configuration parameters into the auxiliary keepalive object.
				*/
				for (int i = 0; i < nofSubCmds; i++)
				{
					cvSubCmd = _configValues.getCmdValues(i);
					String subCmdName = cvSubCmd.getCmdName();

					if (subCmdName.equals("ip"))
					{
						_kalive.setKeepaliveIp(cvSubCmd.getValue("keepaliveIp"));
					}
					else if (subCmdName.equals("description"))
					{
						_kalive.setKeepaliveDescr(cvSubCmd.getValue("keepaliveDescr"));
					}
					else if (subCmdName.equals("frequency"))
					{
						// Numeric values are trimmed before parsing. A non-numeric value throws
						// NumberFormatException, which ends accept and leaves the remaining
						// commands unread.
						_kalive.setKeepaliveFreq(new Integer(cvSubCmd.getValue("keepaliveFreq").trim()));
					}
					else if (subCmdName.equals("retryperiod"))
					{
						_kalive.setKeepaliveRetry(new Integer(cvSubCmd.getValue("keepaliveRetry").trim()));
					}
					else if (subCmdName.equals("maxfailure"))
					{
						_kalive.setKeepaliveMaxFail(new Integer(cvSubCmd.getValue("keepaliveMaxFail").trim()));
					}
					else if (subCmdName.equals("port"))
					{
						_kalive.setKeepalivePort(new Integer(cvSubCmd.getValue("keepalivePort").trim()));
					}
					else if (subCmdName.equals("method"))
					{
						_kalive.setKeepaliveMtd(cvSubCmd.getValue("keepaliveMethod"));
					}
					else if (subCmdName.equals("tcp-close"))
					{
						 _kalive.setKeepaliveTcpClose(cvSubCmd.getValue("keepaliveTcpClose"));
					}
					else if (subCmdName.equals("http-rspcode"))
					{
						_kalive.setKeepaliveHttpRsp(new Integer(cvSubCmd.getValue("keepaliveHttpRsp").trim()));
					}
					else if (subCmdName.equals("uri"))
					{
						_kalive._keepaliveUri = cvSubCmd.getValue("keepaliveUri");
					}
					else if (subCmdName.equals("hash"))
					{
						_kalive.setKeepaliveHash(cvSubCmd.getValue("keepaliveHash"));
					}
					else if (subCmdName.equals("type"))
					{
						// Type keys are tested in the order ssl, http, tcp, ftp, script. The first
						// match wins, and a type with none of them becomes icmp.
						if (cvSubCmd.containsKey("ssl"))
							_kalive.setKeepaliveType("ssl");
						else if (cvSubCmd.containsKey("http"))
						{
							_kalive.setKeepaliveType("http");
							if (cvSubCmd.containsKey("non-persistent"))
								_kalive.setKeepaliveHttpPersistent(true);
							else
								_kalive.setKeepaliveHttpPersistent(false);
						}
						else if (cvSubCmd.containsKey("tcp"))
							_kalive.setKeepaliveType("tcp");
						else if (cvSubCmd.containsKey("ftp"))
						{
							_kalive.setKeepaliveType("ftp");
							_kalive.setKeepaliveFtpRecords(cvSubCmd.getValue("keepaliveFtpRecords"));
						}
						else if (cvSubCmd.containsKey("script"))
						{
							_kalive.setKeepaliveType("script");
							_kalive.setKeepaliveScriptName(cvSubCmd.getValue("keepaliveScriptName"));
							_kalive.setKeepaliveScriptArgument(cvSubCmd.getValue("keepaliveScriptArguments"));
							if (cvSubCmd.containsKey("use-output"))
								_kalive.setKeepaliveScriptParsing();
						}
						else
							_kalive.setKeepaliveType("icmp");
					}
					else if (subCmdName.equals("active"))
					{
						/* Mark the keepalive as administratively active */
						_kalive._keepaliveAdminState = KeepaliveState.active;
					}
				}

				/* Add the aux. keepalive definition to the collection of keepalives. */
				keepalives.put(_kalive.getKeepaliveName(), _kalive);
			}
		}
	} /* end accept */

		/**
		* Returns number of active keepalives.
		* @return Return number of active keepalives.
		**/
		public int nofActiveKeepalive(){return active;}

		/**
		* Returns number of suspended keepalives.
		**/
		public int nofSuspendedKeepalive(){return suspended;}

		/**
		* Returns number of independend keepalives.
		* When a keepalive is not bound to a service, it is independent.
		**/
		public int nofIndependent(){return independent;}

		/**
		* Returns number of down keepalives.
		**/
		public int nofDownKeepalive(){return down;}

	/**
	* Returns total number of keepalives.
	* @return Returns number of all keepalives.
	**/
	public int nofKeepalives()
	{
		// Counts the stored entries directly. It does not depend on the countStatus counters.
		return keepalives.size();
	}

	/** Getter. Returns the keepalive with the supplied name.
	* @param name The name of the keepalive we want.
	* @return The keepalive we want. null if there is no keepalive
	* with this name.
	*/
	public Keepalive getKeepalive(String name)
	{
		Keepalive k = keepalives.get(name);
		return k;
	} /* end getKeepalive */

	/**
	 * Returns all keepalives in an "Keepalives" object.
	 */
	public Keepalives getAllKeepalives()
	{
		return keepalives;
	} /* end getAllKeepalives */

	/**
	* Retrieves all keepaliveNames as a string array.
	* The returned value is sorted. If there are no
	* keepalives, null is returned.
	*/
	public String[] getAllKeepaliveNames()
	{
		int i = 0;
		// An empty set gives null rather than an empty array, and callers test for null.
		if (keepalives.size() == 0)
			return null;

		String[] names = new String[keepalives.size()];
		KeepalivesKeysIterator iterator = keepalives.keysIterator();

		while (iterator.hasNext())
		{
			names[i++] = iterator.next();
		}

		// Sorted so that delivery commands come out in name order.
		Arrays.sort(names);
		return names;
	} /* end getAllKeepaliveNames */

	/* Fill the statistics elements. */
	private void countStatus ()
	{
		// Only the three counters are reset here; independent is not touched. Status matching
		// ignores case, and other status values are not counted, so the counters can sum to less
		// than nofKeepalives.
		KeepalivesValuesIterator iterator;
		String status;
		/* Count keepalive status */
		active = 0;
		suspended = 0;
		down = 0;

		iterator = keepalives.valuesIterator();
		while (iterator.hasNext())
		{
			status = iterator.next().getKeepaliveStatus();
			if (status.equalsIgnoreCase("alive"))
				active++;
			else if (status.equalsIgnoreCase("suspended"))
				suspended++;
			else if (status.equalsIgnoreCase("down"))
				down++;
		} /* end foreach keepalive */
	} /* end countStatus */

	/** 
	 * Adds the supplied keepalive model to the set of known keepalives.
	 * If a <code>Keepalive</code> with a 
	 * <code>KeepaliveName</code> as the supplied one
	 * already exists, then the operation is aborted.
	 * 
	 * @param k The <code>Keepalive</code> we want to add.
	 * @throws DiceException If such a <code>Keepalive</code> already exists, or
	 * 2048 keepalives already exist.
	 */
	public void addKeepalive(Keepalive k) throws DiceException
	{
		/* Check if we already have a keepalive with the same name. */
		if (keepalives.containsKey(k.getKeepaliveName()))
		{
			// The duplicate check comes first, so a duplicate name is reported even when the limit
			// is reached.
			throw new DiceException(
				"A keepalive with the same name already exists."
			);
		}

		/* Check against maximum #keepalives */
		if (keepalives.size() >= 2048)
		{
			// The check uses >=, so with 2047 stored the add succeeds and brings the total to
			// 2048, and the next one is rejected.
			throw new DiceException(
				"Do not configure more than 2048 total keepalives."+
				"\nAny services assigned to keepalives more than the supported total number will not be eligible for content rule selection."
			);
		}

		// The entry is stored before listeners are told, so they already see it in the collection.
		keepalives.put(k.getKeepaliveName(), k);

		/* Inform all listeners that we got a new keepalive
		* and let them reorganise themselves.
		*/
		keepalives.elementAdded(k);

	} /* end addKeepalive */

	/** 
	 * Edits the specific keepalive model.
	 * If no <code>Keepalive</code> with a 
	 * <code>KeepaliveName</code> as the supplied one
	 * exists, then the operation is aborted.
	 * 
	 * Replaces the stored <code>Keepalive</code> of the same name.
	 * No validity checks are performed.
	 * 
	 * @param k The <code>Keepalive</code> we want to edit.
	 * @throws DiceException If such a <code>Keepalive</code> does not exist.
	 */
	public void editKeepalive(Keepalive k) throws DiceException
	{
		/* Check if we have a keepalive with the same name. */
		if (!keepalives.containsKey(k.getKeepaliveName()))
		{
			throw new DiceException("Keepalive does not exist.");
		}
		// An edit is reported as a removal followed by an add. Both notifications carry the new
		// object k, not the one that was stored.
		keepalives.remove(k.getKeepaliveName());
		keepalives.elementRemoved(k);
		keepalives.put(k.getKeepaliveName(), k);

		/* Inform all listeners that we got a new keepalive
		* and let them reorganise themselves.
		*/
		keepalives.elementAdded(k);
	} /* end editKeepalive */

	/** 
	* Deletes the specified keepalive model.
	* If a <code>Keepalive</code> with a <code>KeepaliveName</code> as
	* the supplied one doesn't  exists, then the operation is aborted.
	* Removes the keepalive of the given name from the <code>keepalive</code>
	* storage.
	*
	* @param name THe name of the keepalive model we want to delete.
	* @throws DiceException If the specified keepalive does not exist, or it
	* still has dependent services.
	**/
	public void deleteKeepalive(String name) throws DiceException
	{
		String curSvc[];

		/* Check if we have the keepalive. */
		if (!keepalives.containsKey(name))
		{
			throw new DiceException("Keepalive does not exist.");
		}
		// Listeners receive this copy, because the stored entry is removed before notification.
		Keepalive k = keepalives.get(name).cloneKeepalive();

		/* if this is non-null (current state) no operation is permitted */
		curSvc = k.getKeepaliveDeptServices();
		// Any non-null dependent-services array blocks deletion, even an empty one.
		if (curSvc != null)
			throw new DiceException("Cannot delete keepalive. \n" +
			"You cannot delete a keepalive which has one or more dependent services.");

		// With no current dependents, deletion is still refused while the backup copy of the same
		// name lists dependents.
		if (_backup.keepalives.containsKey(name))
		{
			Keepalive backup = _backup.keepalives.get(name).cloneKeepalive();
			/* dependent services removed but not yet delivered */
			if (curSvc == null)
			{
				if (backup._keepaliveDeptServices.size() > 0)
					throw new DiceException("Cannot delete this keepalive. \n" +
					"You have deleted the dependent services. " + 
					"You must first deliver before performing this operation.");
			}
		}

		keepalives.remove(name); 

		/* Inform all listeners that we want to remove a keepalive
		* and let them reorganise themselves.
		*/
		keepalives.elementRemoved(k);
	} /* end deleteKeepalive */

	/** 
	 * Checks if the Keepalive model exists in keepalives.
	 * @param name The keepalive name, the method checks for.
	 * @throws DiceException If the Keepalive model exists.
	 */
	public void isKeepaliveExist(String name) throws DiceException
	{
		// Returns normally only when the name is free.
		if (keepalives.containsKey(name))
			throw new DiceException("A keepalive with the same name already exists.");
	} /* end isKeepaliveExist */

	/**
	* Checks whether a backup keepalive exists
	* @param name The keepalive name, the method checks for.
	*/
	public boolean isBackupExist(String name)
	{
		return _backup.keepalives.containsKey(name);
	} /* end isBackupExist */

	/**
	* Returns a backup keepalive.
	* @param name The keepalive name.
	* @return The backup keepalive.
	*/
	public Keepalive getBackup(String name)
	{
		return _backup.keepalives.get(name);
	} /* end getBackup */


	/** 
	* Check if any keepalive uses supplied address.
	* Checks all keepalive if IP address match with 
	* supplied address. If found return true.
	*
	* @param ipaddr IP address to search
	* @return true if IP address found in keepalives.
	**/
	public boolean isIPUsed(IPAddress ipaddr)
	{
		// Matches by equals on the stored IP against ipaddr.
		Keepalive [] kAlives = keepalives.toArray();
		int size = kAlives.length;
		Keepalive kObj;

		for (int i = 0; i < size; i++)
		{
			kObj = kAlives[i];
			if (kObj.getKeepaliveIp().equals(ipaddr))
				return true;
		}
		return false;
	} /* end isIPUsed */


	/**
	* Checks to find out which keepalive that is present in our backup stack
	* is not present in our keepalive stack. These are the deleted keepalives.
	* @return Return a Vector object with all keepalives to remove
	*/
	private Vector getDeletedKeepalives()
	{
		String [] oldNames;
		Vector deletedKeepalives;

		// Null when the backup holds no keepalives. generateDelivery tests for that.
		oldNames = _backup.getAllKeepaliveNames();
		if (oldNames == null)
			return null;

		deletedKeepalives = new Vector();
		for (int i=0; i < oldNames.length; i++)
		{
			if (keepalives.containsKey(oldNames[i]) == false)
				deletedKeepalives.add(oldNames[i]);
		}

		return deletedKeepalives;
	}


	/**
	* Checks to find out which keepalive that is present in our keepalive stack
	* is not present in our backup stack. This is the new coming keepalives.
	* @return Return a Vector object with all keepalives to add
	*/
	private Vector getNewKeepalives()
	{
		String [] oldNames;
		Vector newKeepalives;

		// Null when this controller holds no keepalives, not an empty Vector.
		oldNames = this.getAllKeepaliveNames();
		if (oldNames == null)
			return null;

		newKeepalives = new Vector();
		for (int i=0; i < oldNames.length; i++)
		{
			if (_backup.keepalives.containsKey(oldNames[i]) == false)
				newKeepalives.add(oldNames[i]);
		}

		return newKeepalives;
	}


	/**
	* Generates the CLI CmdValues objects for the configuration fields.
	* These CmdValues are added to the delivery configuration file.
	*
	*/

	protected void generateDelivery()
	{
		String keepalivetodelete;
		String keepalivetoadd;
		String keepalivetomodify;
		CmdValues modifiedKeepalive;
		Keepalive keepalive;
		/* Check to find out which keepalive that is present
		* in our backup stack is not present in our keepalive
		* stack. These are the keepalives to delete.
		*/
		ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();

		// Delivery order is deletions, then additions, then modifications. Deletions are generated
		// from the backup entry, with its name passed.
		Vector _deletedKeepalives = this.getDeletedKeepalives();

		if (_deletedKeepalives != null)
		{
			for (int i=0; i < _deletedKeepalives.size(); i++)
			{
				keepalivetodelete = _deletedKeepalives.elementAt(i).toString();
				keepalive = _backup.getKeepalive(keepalivetodelete);	
				cfg.addCmdValues(keepalive.generateKeepaliveCmds(keepalivetodelete, null));
			}	
		}

		/* Check to find out which keepalive that is present
		* in our keepalive stack is not present in our backup
		* stack. These are the new coming keepalives.
		*/
		Vector _newKeepalives = this.getNewKeepalives();

		if (_newKeepalives != null)
		{
			for (int i=0; i < _newKeepalives.size(); i++)
			{
				keepalivetoadd = _newKeepalives.elementAt(i).toString();
				keepalive = getKeepalive(keepalivetoadd);
				// Additions are generated from the current entry, with no comparison object.
				cfg.addCmdValues(keepalive.generateKeepaliveCmds("",null));
			}	
		}	

		/* Check to find out which keepalive that is present
		* in our backup stack is present in our keepalive stack.
		* This is the keepalive models, where an attribute can 
		* be modifed.
		*/
		String [] oldNames = _backup.getAllKeepaliveNames();

		// Returning here is safe, since deletions and additions have already been added to cfg.
		if (oldNames == null)
			return;

		for (int i=0; i < oldNames.length; i++)
		{
			if (keepalives.containsKey(oldNames[i])==false)
			{
				continue;
			}

			/* Yes -- get the corresponding keepalive. */
			keepalivetomodify = oldNames[i];
			Keepalive backup = _backup.getKeepalive(keepalivetomodify);
			Keepalive current = this.getKeepalive(keepalivetomodify);
						
			// The backup entry generates against the current one. A null result adds nothing.
			modifiedKeepalive = backup.generateKeepaliveCmds("",current);
						
			if (modifiedKeepalive != null)
				cfg.addCmdValues(modifiedKeepalive);
		}		
	} /* end generateDelivery */

	public void addListener(KeepalivesListener listener)
	{
		/* The listener is wrapped in a shim that holds it through a
		* transient attribute, so it is not serialized with the keepalives.
		*/
		KeepalivesTransientShim shimListener =
			this.new KeepalivesTransientShim(listener);
		keepalives.addListener(shimListener);
	} /* end addListener */

	public void removeListener(KeepalivesListener listener)
	{
		keepalives.removeListener(this.new KeepalivesTransientShim(listener));
	} /* end removeListener */

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError and keeps it
	 * as the cause.
	 */
	static Class loadClass(String className)
	{
		try { return Class.forName(className); }
		catch (ClassNotFoundException e) { throw (NoClassDefFoundError)
			(new NoClassDefFoundError().initCause(e)); }
	}


	// Internal shim listener holding the real listener transiently
	class KeepalivesTransientShim implements Serializable, KeepalivesListener
	{
		/**
		 * Transient, so after deserialization this is null. The notifications then do nothing, and
		 * the checks return null.
		 */
		transient KeepalivesListener _listener;

		KeepalivesTransientShim(KeepalivesListener listener)
		{
			_listener = listener;
		} /* end KeepalivesTransientShim */

		public boolean equals(Object o)
		{
			return o instanceof KeepalivesTransientShim
				&& ((KeepalivesTransientShim) o)._listener == _listener;
		} /* end equals */

		public int hashCode()
		{
			return System.identityHashCode(_listener);
		} /* end hashCode */

		public void elementAdded(Keepalive k)
		{
			if (_listener != null)
				_listener.elementAdded(k);
		} /* end elementAdded */

		public void elementRemoved(Keepalive k)
		{
			if (_listener != null)
				_listener.elementRemoved(k);
		} /* end elementRemoved */

		public Checkpoint checkAddElement(Keepalive k)
		{
			return _listener == null ? null : 
				_listener.checkAddElement(k);
		} /* end checkAddElement */

		public Checkpoint checkRemoveElement(Keepalive k)
		{
			return _listener == null ? null :
				_listener.checkRemoveElement(k);
		} /* end checkRemoveElement */

	} /* end class KeepalivesTransientShim */


} /* end class KeepaliveController */
/* EOF: KeepaliveController.java */
