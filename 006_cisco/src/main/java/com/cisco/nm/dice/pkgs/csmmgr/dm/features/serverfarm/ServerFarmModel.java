/*
 * Keeps the server farms of one module slot (Descr.slotNo) in a name-keyed table, fills it from
 * the parsed running configuration, and turns differences from a backup copy into nested CmdValues
 * for delivery. init waits for the real-server model and queues a show-run request. accept filters
 * that stream down to the matching module block, and parse hands each sub-command to a ServerFarm;
 * init then refreshes the reals' operational status. add, edit and delete keep RealServerModel's
 * farm-to-reals associations in step with the table. generateDelivery compares the table with
 * _backup and emits farm deletions, then creations, then per-farm modifications, each in a fixed
 * order. The deliverAdminStatus pair builds inservice commands for chosen reals, renders them with
 * CliBuilder, sends them inside a configuration submode, and sets the same status on both copies.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Server Farm model controller.
 */

public class ServerFarmModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{

    /**
     * Maps farm name to ServerFarm. It is a raw Hashtable, so every read casts. Entries made here
     * are always keyed by the farm's own _sfName, so keys and names agree. Hashtable iteration
     * order is unspecified, which is why the name-returning methods sort their results.
     */
    Hashtable _serverFarmTab;
    /* Backup copy of data model */
    public transient ServerFarmModel _backup;
    /**
     * Read only in getRealsCreateCmds, where isCSMS() decides whether a real's "local" keyword may
     * be emitted. Transient, so it is not serialized with the model.
     */
    private transient Containment _contModel;
    /**
     * init blocks on this model's state. add, edit and delete push association changes to it, and
     * the deleted-reals step asks it whether a named real still exists. Transient like the other
     * model references.
     */
    private transient RealServerModel _rsModel;
    /**
     * Consulted only when a probe is dropped from a farm: the removal command is emitted only if
     * this model still reports the probe as existing.
     */
    private transient ProbeModel _pbModel;
    //serverfarm module
    public ServerFarmModel()
    {
        // The base ModelController is set up before the farm table exists.
        super();
        // Starts empty; entries arrive through parse (via getServerFarm) or addServerFarm.
        _serverFarmTab = new Hashtable();
    }

    /** No of initial requests. */
    protected int nofInitialRequests()
    {
        // The count of initial requests reported to the ModelController base is fixed at one.
        return 1; //serverfarm
    }

    /**
     * Initialize this data model element.
     */
    public void init() throws Exception
    {
        // Wait for the real server model to be constructed.
        _rsModel.waitForState(ModelState.CONSTRUCTED);
        //send show running CLI
        Request rr = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
        // Blocking here means accept and parse have filled the farm table before the reals status
        // query is queued below.
        rr.waitForCompletion();
        // The status request is queued only after the configuration has been read, and it is
        // awaited before the state changes.
        Request req = updateRealsOperStatus();
        req.waitForCompletion();
        // Other models waiting on this one are released only after both requests have completed.
        changeState(ModelState.CONSTRUCTED);
    }

    /**
     * Queues a reals query for the configured slot at CONSTRUCTION priority and returns at once,
     * with the reply routed to a ShModCSMRealsHandler bound to this model. Callers (init and both
     * deliverAdminStatus overloads) wait on the returned Request themselves.
     */
    public Request updateRealsOperStatus() throws Exception
    {
        // The slot number is concatenated into the show command text, so the query always targets
        // Descr.slotNo.
        Request rq1 = _device._dc.enqRequest(new CliRequest(this, "show module ContentSwitchingModule " + Descr.slotNo + " reals",
                                    RequestPriority.CONSTRUCTION).setHandler(new ShModCSMRealsHandler(this)));
        return rq1;
    }

    /**
     * Drains the stream until read() returns null and parses only module commands for this slot;
     * every other top-level command is ignored. Example: a block whose MODULE-NUMBER is "4" is
     * parsed only when Descr.slotNo is 4.
     */
    public void accept(CmdValuesStream cvs) throws Exception
    {
        // Holds the current top-level command; the loop ends on the first null from read().
        CmdValues cv;
        while ((cv = cvs.read()) != null)
        {
            // The key checks come first and short-circuit, so Integer.parseInt only sees a present
            // MODULE-NUMBER. A non-numeric value would throw NumberFormatException out of accept.
            if (cv.getCmdName().equals("module") && cv.containsKey("ContentSwitchingModule") && cv.containsKey("MODULE-NUMBER") && Integer.parseInt(cv.getValue("MODULE-NUMBER")) == Descr.slotNo)
            {
                // More than one matching block is possible; each is parsed into the same table, so
                // farms named again are merged rather than replaced.
                parse(cv);
            }
        }
    }

    /* Parse the ServerFarm Module CLI */
    void parse(CmdValues cv) throws Exception
    {
        // The submode commands of the module block; a block without any leaves the table
        // untouched.
        ConfigValues cfgVals = cv.getModeCmdsValues();
        // Set from numCmds() below; the loop walks the submode commands by index.
        int count = 0;
        // Carries across loop iterations. Commands seen before the first serverfarm entry are
        // skipped, and afterwards each command, including the serverfarm entry itself, is passed
        // to the most recently named farm.
        ServerFarm sf = null;

        if (cfgVals == null)
            return;

        // Zero commands means the loop body never runs.
        count = cfgVals.numCmds();

        // Commands are visited in their configured order, which keeps each farm's sub-commands
        // after its own serverfarm entry.
        for (int i = 0; i < count; i++)
        {
            // One submode command of the module block.
            CmdValues subcv = cfgVals.getCmdValues(i);

            // Only a serverfarm entry that actually names a farm switches the current target.
            if (subcv.getCmdName().equals("serverfarm") && subcv.containsKey("SERVER-FARM"))
            {
                /*if the farm is not present then create a new ServerFarm Object
                and add it to the Hashtab*/
                sf = getServerFarm(subcv.getValue("SERVER-FARM"));
            }

            // sf.parse receives the device so the farm can resolve what it needs while reading its
            // own sub-commands.
            if (sf != null)
                sf.parse(subcv, _device);
        }
    }

    /**
     * Get-or-create: an unknown name gets a new empty ServerFarm inserted and returned, so the
     * result is never null. Calling it as a plain lookup on a missing name therefore adds that
     * farm to the table; use isFarmExist to test without side effects.
     */
    public ServerFarm getServerFarm(String sfName)
    {
        // A single get serves both the hit and the miss path.
        Object o = _serverFarmTab.get(sfName);
        if (o != null)
            return (ServerFarm) o;
        else
        {
            // The new farm is keyed by the same string it is constructed with.
            ServerFarm sf = new ServerFarm(sfName);
            _serverFarmTab.put(sfName, sf);
            return sf;
        }
    }

    /**
     * Pure lookup with no insertion, unlike getServerFarm.
     */
    public boolean isFarmExist(String sfName)
    {
        // Null means the name has no entry in the table.
        Object o = _serverFarmTab.get(sfName);
        if (o == null)
            return false;
        else
            return true;
    }

    /**
     * Rejects null and duplicate names with DiceException before touching the table, so a failed
     * call changes nothing.
     */
    public void addServerFarm(ServerFarm sfarm) throws DiceException
    {
        // The null check must precede any field access on sfarm.
        if (sfarm == null)
            throw new DiceException("You have specified an invalid server farm.");
        // Checked before the put so an existing farm of the same name is never silently
        // overwritten.
        if (_serverFarmTab.get(sfarm._sfName) != null)
            throw new DiceException("A server farm already exists.", sfarm._sfName);

        // Stored under its own _sfName, keeping keys and names in agreement.
        _serverFarmTab.put(sfarm._sfName, sfarm);
        // A new farm has no previous reals, so the removed list is null and all of its reals are
        // reported as added.
        _rsModel.updateAsstRealsList(sfarm._sfName, null, sfarm.getRealsName());

    }

    /**
     * Replaces an existing farm wholesale and reports the old and new real lists so the
     * real-server associations can be moved. Throws DiceException for null or unknown names.
     */
    public void editServerFarm(ServerFarm sfarm) throws DiceException
    {
        // Same null guard as addServerFarm.
        if (sfarm == null)
            throw new DiceException("You have specified an invalid server farm.");
        // Only farms already in the table can be edited; adding goes through addServerFarm.
        if (_serverFarmTab.get(sfarm._sfName) == null)
            throw new DiceException("A server farm does not exist.", sfarm._sfName);

        // The old object must be fetched before the put below makes it unreachable through the
        // table.
        ServerFarm exFarm = (ServerFarm) _serverFarmTab.get(sfarm._sfName);
        // Captured now because the old farm is replaced in the next step.
        String[] delReals = exFarm.getRealsName();

        // Overwrites the entry under the same key; the old object is not touched.
        _serverFarmTab.put(sfarm._sfName, sfarm);

        // Reads back the object just stored, which is sfarm itself.
        ServerFarm crFarm = (ServerFarm) _serverFarmTab.get(sfarm._sfName);
        // The reals of the farm now in the table.
        String newReals[] = crFarm.getRealsName();

        // Old and new lists are sent together; a real in both appears in both arrays.
        _rsModel.updateAsstRealsList(crFarm._sfName, delReals, newReals);

    }

    /**
     * Removes a farm and cascades: the policy model is told about the deleted name, then the
     * real-server model receives the farm's reals as removed with nothing added. Throws
     * DiceException if the name is unknown.
     */
    public void deleteSfarm(String sfName) throws DiceException
    {
        // Lookup before any change, so an unknown name leaves everything untouched.
        if (_serverFarmTab.get(sfName) == null)
            throw new DiceException("A server farm does not exist.", sfName);
        // Fetched before removal because its reals are needed afterwards.
        ServerFarm sf = (ServerFarm) _serverFarmTab.get(sfName);
        // Captured before the entry is removed.
        String delReals[] = sf.getRealsName();
        // After this the farm is gone from the table.
        _serverFarmTab.remove(sfName);

        // The policy model is looked up from the device on each call rather than held in a field.
        PolicyModel _plModel = (PolicyModel)_device.getModel(PolicyModel.class);
        // Runs after the table removal, so any farm lookups made during it no longer find this
        // farm.
        _plModel.removeIfDeleted(sfName);
        // A null new list reports every former real of the farm as dropped.
        _rsModel.updateAsstRealsList(sfName, delReals, null);

    }

    /**
     * Returns all farm names sorted by String natural order, which puts uppercase before
     * lowercase: {"web","App","db"} gives ["App","db","web"]. An empty table gives an empty array.
     * generateDelivery and getDeletedSfarms rely on it for the backup copy too.
     */
    public String[] getFarmNames()
    {
        // Reused for each farm visited by the iterator.
        ServerFarm sf;
        // The key set sizes the result array exactly.
        Set c = _serverFarmTab.keySet();
        // Walks the keys; each key is looked up again to read the farm.
        Iterator ite = c.iterator();
        // One slot per key, filled in iteration order before sorting.
        String[] keys = new String[c.size()];

        // Next free index in keys.
        int i = 0;

        // Visits every key once.
        while (ite.hasNext())
        {
            // The name is taken from the farm object rather than the key; the two agree for
            // entries made in this class.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            // Fills the next free slot.
            keys[i++] = sf._sfName;
        }
        //Sort the serverfarm names
        java.util.Arrays.sort(keys);
        // Already sorted in place by Arrays.sort.
        return keys;
    }

    /**
     * Counts farms that have at least one real whose _operStatus is OPERATIONAL. The break stops
     * at the first such real, so each farm counts once. Example: farm A with r1 down and r2
     * operational adds 1, farm B with no operational real adds 0, giving 1.
     */
    public int getAvailableFarms()
    {
        // Reused for each farm visited.
        ServerFarm sf;
        // Iterated once; the count does not depend on order.
        Set c = _serverFarmTab.keySet();
        // Walks every farm name.
        Iterator ite = c.iterator();
        // Farms found with an operational real.
        int count = 0;

        while (ite.hasNext())
        {
            // The farm for the current key.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            // Names of the farm's reals, each looked up below.
            String rscount[] = sf.getRealsName();
            // Stops early through the break once one operational real is found.
            for (int j = 0; j < rscount.length; j++)
            {
                // A listed name without an entry in _realServers is skipped by the null check.
                Reals rs = (Reals) sf._realServers.get(rscount[j]);
                // Only OPERATIONAL counts; any other status leaves the farm uncounted.
                if (rs != null && rs._operStatus == OperStatus.OPERATIONAL)
                {
                    // Each farm contributes at most one.
                    count++;
                    // No need to look at further reals of this farm.
                    break;
                }
            }
        }
        // Zero when the table is empty or no farm has an operational real.
        return count;
    }

    /**
     * Concatenates the redirect vserver names of all farms. Order follows Hashtable iteration and
     * duplicates across farms are kept. Farms with a null or empty array contribute nothing.
     */
    public Vector getRedirects()
    {
        // Reused for each farm visited.
        ServerFarm sf;
        // Every farm is visited.
        Set c = _serverFarmTab.keySet();
        // Walks the farm names.
        Iterator ite = c.iterator();
        // Collects every farm's redirect names into one Vector.
        Vector allReds = new Vector();
        // Visits each farm once.
        while (ite.hasNext())
        {
            // The farm for the current key.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            // May be null or empty; both are skipped below.
            String[] reds = sf.getRedVserverNames();
            if (reds != null && reds.length != 0)
                allReds.addAll(java.util.Arrays.asList(reds));
        }
        // An empty Vector when no farm has redirects.
        return allReds;
    }

    /**
     * Returns the first farm whose isRedirectExist accepts rdv, or null when none does. If several
     * farms hold the name, which one is returned depends on Hashtable order.
     */
    public String getAsstFarmName(String rdv)
    {
        // Reused for each farm tested.
        ServerFarm sf;
        // Walks the farm names.
        Set c = _serverFarmTab.keySet();
        // Iterator over the key set.
        Iterator ite = c.iterator();
        // Returns as soon as a match is found.
        while (ite.hasNext())
        {
            // The farm for the current key.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            if (sf.isRedirectExist(rdv))
                return sf._sfName;
        }
        // No farm holds this redirect.
        return null;
    }

    /**
     * Returns, sorted, the names of farms whose _probes contains pbname (matched by equals); the
     * result is empty when none do.
     */
    public String[] getAsstFarmsforProbe(String pbname)
    {
        // Reused for each farm tested.
        ServerFarm sf;
        // Every farm is checked.
        Set c = _serverFarmTab.keySet();
        // Walks the farm names.
        Iterator ite = c.iterator();
        // Matching farm names, copied into an array afterwards.
        Vector asst = new Vector();

        // Visits each farm once.
        while (ite.hasNext())
        {
            // The farm for the current key.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            if (sf._probes.contains(pbname))
                asst.add(sf._sfName);
        }

        // Sized exactly to the matches.
        String[] asstFarms = new String[asst.size()];
        // Vector.copyInto fills the array in Vector order before sorting.
        asst.copyInto(asstFarms);

        // Sorted the same way as getFarmNames.
        java.util.Arrays.sort(asstFarms);
        // Sorted matching farm names.
        return asstFarms;
    }

    /**
     * Detaches a probe everywhere it is used: from each farm's probe list and from every real
     * whose _probeName equals it, which is set to null. Vector.remove drops only the first
     * matching element.
     */
    public void removeAsstforProbe(String pbname)
    {
        // Reused for each farm.
        ServerFarm sf;
        // Every farm is checked.
        Set c = _serverFarmTab.keySet();
        // Walks the farm names.
        Iterator ite = c.iterator();
        // Not read in this method.
        Vector asst = new Vector();

        // Visits each farm once.
        while (ite.hasNext())
        {
            // The farm for the current key.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            if (sf._probes.contains(pbname))
                sf._probes.remove(pbname);

            // The real names are looked up one by one in _realServers.
            String rls[] = sf.getRealsName();
            // Walks the farm's real names.
            for (int i = 0; i < rls.length; i++)
            {
                // The real whose probe is checked.
                Reals rs = (Reals) sf._realServers.get(rls[i]);
                // The null test guards the equals call; reals without a probe are left alone.
                if (rs._probeName != null)
                    if (rs._probeName.equals(pbname))
                        rs._probeName = null;
            }

        }

    }

    /**
     * Returns, sorted, the names of farms whose client NAT pool (_npoolName) equals poolname;
     * farms without a pool never match.
     */
    public String[] getAsstFarmsforNATPool(String poolname)
    {
        // Reused for each farm.
        ServerFarm sf;
        // Every farm is checked.
        Set c = _serverFarmTab.keySet();
        // Walks the farm names.
        Iterator ite = c.iterator();
        // Matching farm names.
        Vector asst = new Vector();

        // Visits each farm once.
        while (ite.hasNext())
        {
            // The farm for the current key.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            if (sf._npoolName != null)
                if (sf._npoolName.equals(poolname))
                    asst.add(sf._sfName);
        }

        // Sized to the matches.
        String[] asstFarms = new String[asst.size()];
        // Copies the matches in Vector order.
        asst.copyInto(asstFarms);

        // Sorted like the other name lists.
        java.util.Arrays.sort(asstFarms);
        // Sorted farm names using this pool.
        return asstFarms;
    }

    /**
     * Clears _npoolName on every farm that uses poolname; other farms are untouched.
     */
    public void removeAsstforNATPool(String poolname)
    {
        // Reused for each farm.
        ServerFarm sf;
        // Every farm is checked.
        Set c = _serverFarmTab.keySet();
        // Walks the farm names.
        Iterator ite = c.iterator();
        // Not read in this method.
        Vector asst = new Vector();

        // Visits each farm once.
        while (ite.hasNext())
        {
            // The farm for the current key.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            if (sf._npoolName != null)
                if (sf._npoolName.equals(poolname))
                    sf._npoolName = null;
        }

    }

    /**
     * Returns, sorted, the names of farms whose _retcodeMapName equals mapName; farms without a
     * map never match.
     */
    public String[] getAsstFarmsforRCMap(String mapName)
    {
        // Reused for each farm.
        ServerFarm sf;
        // Every farm is checked.
        Set c = _serverFarmTab.keySet();
        // Walks the farm names.
        Iterator ite = c.iterator();
        // Matching farm names.
        Vector asst = new Vector();

        // Visits each farm once.
        while (ite.hasNext())
        {
            // The farm for the current key.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            if (sf._retcodeMapName != null)
                if (sf._retcodeMapName.equals(mapName))
                    asst.add(sf._sfName);
        }

        // Sized to the matches.
        String[] asstFarms = new String[asst.size()];
        // Copies the matches in Vector order.
        asst.copyInto(asstFarms);

        // Sorted like the other name lists.
        java.util.Arrays.sort(asstFarms);
        // Sorted farm names using this map.
        return asstFarms;
    }

    /**
     * Clears _retcodeMapName on every farm that uses mapName.
     */
    public void removeAsstforRCMap(String mapName)
    {
        // Reused for each farm.
        ServerFarm sf;
        // Every farm is checked.
        Set c = _serverFarmTab.keySet();
        // Walks the farm names.
        Iterator ite = c.iterator();
        // Not read in this method.
        Vector asst = new Vector();
        // Visits each farm once.
        while (ite.hasNext())
        {
            // The farm for the current key.
            sf = (ServerFarm) _serverFarmTab.get((String)ite.next());
            if (sf._retcodeMapName != null)
                if (sf._retcodeMapName.equals(mapName))
                    sf._retcodeMapName = null;
        }

    }

    /* Gets all the deleted serverfarms */
    private Vector getDeletedSfarms()
    {
        // _backup must be set before this runs. Its names come back sorted, so deletions are
        // listed alphabetically.
        String[] oldSfarms = _backup.getFarmNames();
        // Starts with room for 10 names and grows by 5.
        Vector delSfarms = new Vector(10, 5);
        // Each backup name is tested against the current table.
        for (int i = 0; i < oldSfarms.length; i++)
        {
            // Example: backup {a,b} and current {b,c} yield [a].
            if (!_serverFarmTab.containsKey(oldSfarms[i]))
                delSfarms.add("" + oldSfarms[i]);
        }
        // Backup names absent from the current table, in sorted order.
        return delSfarms;
    }

    /* Gets the newly added server farms */
    private Vector getNewSfarms()
    {
        // The mirror of getDeletedSfarms. With backup {a,b} and current {b,c} the result is [c];
        // b, present in both, goes to the modification path instead.
        String[] newSfarms = this.getFarmNames();
        // Starts with room for 10 names and grows by 5.
        Vector retSfarms = new Vector(10, 5);
        // Each current name is tested against the backup table.
        for (int i = 0; i < newSfarms.length; i++)
        {
            // Tests the backup table directly.
            if (!_backup._serverFarmTab.containsKey(newSfarms[i]))
                retSfarms.add("" + newSfarms[i]);
        }
        // Current names absent from the backup, in sorted order.
        return retSfarms;
    }


    /**
     * Returns the elements of newpbs that oldpbs does not contain, in newpbs order, compared with
     * equals. Example: old [p1,p2] and new [p2,p3] give [p3].
     */
    private Vector getNewProbes(Vector oldpbs, Vector newpbs)
    {
        // Starts with room for 10 and grows by 5.
        Vector pbs = new Vector(10, 5);
        // Only the new list is walked.
        int count = newpbs.size();
        // Each new probe is tested against the old list.
        for (int i = 0; i < count; i++)
        {
            // Vector.contains compares with equals.
            if (!oldpbs.contains(newpbs.elementAt(i)))
                pbs.add(newpbs.elementAt(i));
        }
        // Probes only in the new list.
        return pbs;
    }

    /**
     * Returns the elements of oldpbs missing from newpbs. For old [p1,p2] and new [p2,p3] the
     * result is [p1].
     */
    private Vector getDeletedProbes(Vector oldpbs, Vector newpbs)
    {
        // Collects probes present only in the old list.
        Vector pbs = new Vector();
        // Only the old list is walked.
        int count = oldpbs.size();
        // Each old probe is tested against the new list.
        for (int i = 0; i < count; i++)
        {
            // Vector.contains compares with equals.
            if (!newpbs.contains(oldpbs.elementAt(i)))
                pbs.add(oldpbs.elementAt(i));
        }
        // Probes only in the old list.
        return pbs;
    }

    /**
     * Returns real names present in newrs but not in oldrs, in newrs order. Both arrays are copied
     * into Vectors for contains, so each lookup is a linear scan. Example: old [r1,r2] and new
     * [r2,r3] give [r3].
     */
    private Vector getNewReals(String[] oldrs, String[] newrs)
    {
        // The names found only in the new array.
        Vector deltars = new Vector();
        // Copy of the old names, used for contains.
        Vector oldr = new Vector();
        // Copy of the new names, walked by index.
        Vector newr = new Vector();
        // Arrays.asList wraps the array so addAll can copy it.
        oldr.addAll(Arrays.asList(oldrs));
        // Same copy for the new names.
        newr.addAll(Arrays.asList(newrs));
        // Only the new names are walked.
        int count = newr.size();

        // Each new name is tested against the old list.
        for (int i = 0; i < count; i++)
        {
            // Vector.contains compares with equals.
            if (!oldr.contains(newr.elementAt(i)))
                deltars.add(newr.elementAt(i));
        }
        // Names only in the new array.
        return deltars;
    }

    /**
     * Returns real names in oldrs missing from newrs; old [r1,r2] and new [r2,r3] give [r1].
     */
    private Vector getDeletedReals(String[] oldrs, String[] newrs)
    {
        // The names found only in the old array.
        Vector deltars = new Vector();
        // Copy of the old names, walked by index.
        Vector oldr = new Vector();
        // Copy of the new names, used for contains.
        Vector newr = new Vector();
        // Arrays.asList wraps the array so addAll can copy it.
        oldr.addAll(Arrays.asList(oldrs));
        // Same copy for the new names.
        newr.addAll(Arrays.asList(newrs));
        // Only the old names are walked.
        int count = oldr.size();

        // Each old name is tested against the new list.
        for (int i = 0; i < count; i++)
        {
            // Vector.contains compares with equals.
            if (!newr.contains(oldr.elementAt(i)))
                deltars.add(oldr.elementAt(i));
        }
        // Names only in the old array.
        return deltars;
    }

    /**
     * Same set difference as getDeletedReals, applied to redirect vserver names: old [v1] and new
     * [v2] give [v1].
     */
    Vector getDeletedRedirects(String[] oldrv, String[] newrv)
    {
        // The redirect names found only in the old array.
        Vector deltars = new Vector();
        // Copy of the old names, walked by index.
        Vector oldr = new Vector();
        // Copy of the new names, used for contains.
        Vector newr = new Vector();
        // Arrays.asList wraps the array so addAll can copy it.
        oldr.addAll(Arrays.asList(oldrv));
        // Same copy for the new names.
        newr.addAll(Arrays.asList(newrv));
        // Only the old names are walked.
        int count = oldr.size();

        // Each old name is tested against the new list.
        for (int i = 0; i < count; i++)
        {
            // Vector.contains compares with equals.
            if (!newr.contains(oldr.elementAt(i)))
                deltars.add(oldr.elementAt(i));
        }
        // Redirect names only in the old array.
        return deltars;
    }

    /**
     * Same set difference as getNewReals, applied to redirect vserver names: old [v1] and new [v2]
     * give [v2].
     */
    Vector getNewRedirects(String[] oldrv, String[] newrv)
    {
        // The redirect names found only in the new array.
        Vector deltars = new Vector();
        // Copy of the old names, used for contains.
        Vector oldr = new Vector();
        // Copy of the new names, walked by index.
        Vector newr = new Vector();
        // Arrays.asList wraps the array so addAll can copy it.
        oldr.addAll(Arrays.asList(oldrv));
        // Same copy for the new names.
        newr.addAll(Arrays.asList(newrv));
        // Only the new names are walked.
        int count = newr.size();

        // Each new name is tested against the old list.
        for (int i = 0; i < count; i++)
        {
            // Vector.contains compares with equals.
            if (!oldr.contains(newr.elementAt(i)))
                deltars.add(newr.elementAt(i));
        }
        // Redirect names only in the new array.
        return deltars;
    }

    /* Generates the commands for deleted, new and modified ServerFarm configuration */
    public void generateDelivery(ConfigValues subCmdCfg)
    {
        // The empty Vector is replaced at once by the result below. All output is appended to
        // subCmdCfg in three groups: deletions, creations, then modifications of farms present in
        // both copies.
        Vector deletedSfarms = new Vector(10, 5);
        // Requires _backup to be set.
        deletedSfarms = getDeletedSfarms();
        // Number of farms to delete.
        int count = deletedSfarms.size();
        // One command per deleted farm.
        for (int i = 0; i < count; i++)
        {
            // A deleted farm is sent as a bare serverfarm command carrying only its name.
            CmdValues subcmd = new CmdValues("serverfarm");
            // The farm name is the only value sent.
            subcmd.addValue("SERVER-FARM", deletedSfarms.elementAt(i).toString());
            // Action 2 is the value this class uses for every removed item.
            subcmd.setAction(2);
            // Appended to the caller's configuration in sorted name order.
            subCmdCfg.addCmdValues(subcmd);
        }

        //all the newly created Server Farms
        Vector newSfarms = new Vector();
        // Farms only in the current table.
        newSfarms = getNewSfarms();
        // Reuses count for the new farms.
        count = newSfarms.size();

        // Each new farm gets its complete creation block.
        for (int i = 0; i < count; i++)
            subCmdCfg.addCmdValues(getSfarmCreateCmds(newSfarms.elementAt(i).toString()));

        // Walks the backup names so that only farms in both copies reach the diff.
        String oldSfarms[] = _backup.getFarmNames();

        // One diff per backup farm.
        for (int i = 0; i < oldSfarms.length; i++)
        {
            //if the farm is present in the newly configured model
            if (_serverFarmTab.containsKey(oldSfarms[i]))
            {
                // The farm as last known (backup copy).
                ServerFarm exFarm = (ServerFarm) _backup._serverFarmTab.get(oldSfarms[i]);
                // The farm as now configured.
                ServerFarm crFarm = (ServerFarm) _serverFarmTab.get(oldSfarms[i]);
                // Returns null when the two farms produce no differences.
                CmdValues modCmds = generateModifiedSfarmCmds(exFarm, crFarm);
                // A null result means nothing changed, so nothing is appended.
                if (modCmds != null)
                    subCmdCfg.addCmdValues(modCmds);
            }
        }
    }

    /**
     * Builds a complete serverfarm command (action 1) with its submode filled in a fixed order:
     * failaction, retcode-map, health, client NAT, server NAT, predictor, probes, redirect
     * vservers, then reals. Redirects precede reals so that a real's redirect-vserver line refers
     * to one already created.
     */
    private CmdValues getSfarmCreateCmds(String name)
    {
        // The name must be in the current table; it comes from getNewSfarms.
        ServerFarm sf = (ServerFarm) _serverFarmTab.get(name);
        // Collects the submode commands of the new farm.
        ConfigValues subSfarmCfg = new ConfigValues();
        // The top-level serverfarm command for the new farm.
        CmdValues farmcmd = new CmdValues("serverfarm");
        // Carries the farm name.
        farmcmd.addValue("SERVER-FARM", name);
        // Action 1 is used for every creation here.
        farmcmd.setAction(1);
        // The submode list is attached before it is filled; later additions go into the same
        // object.
        farmcmd.setModeCmdsValues(subSfarmCfg);
        //Fail Action Command
        if (sf._faction != FailActionType.none)
        {
            // Failaction line with the action's label as MODE.
            CmdValues facmd = new CmdValues("failaction");
            // getLabel supplies the text sent as MODE.
            facmd.addValue("MODE", sf._faction.getLabel());
            // Action 1, as for every creation line.
            facmd.setAction(1);
            // First submode line of the farm.
            subSfarmCfg.addCmdValues(facmd);
        }
        //Return Code Map Command
        if (sf._retcodeMapName != null)
        {
            // Retcode-map line naming the map.
            CmdValues retcmd = new CmdValues("retcode-map");
            // The map name is sent as RETCODE-MAP.
            retcmd.addValue("RETCODE-MAP", sf._retcodeMapName);
            // Action 1.
            retcmd.setAction(1);
            // Second submode position.
            subSfarmCfg.addCmdValues(retcmd);
        }
        //Health Retry
        if (sf._healthFlag)
        {
            // A health line carries both values at once: _hretries 3 and _finterval 60 give COUNT
            // "3" and SECONDS "60".
            CmdValues healthcmd = new CmdValues("health");
            // Keyword value, as in the other keyword pairs in this class.
            healthcmd.addValue("retries", "retries");
            // The retry count rendered as text.
            healthcmd.addValue("COUNT", "" + sf._hretries);
            // Keyword value.
            healthcmd.addValue("failed", "failed");
            // The failed interval rendered as text.
            healthcmd.addValue("SECONDS", "" + sf._finterval);
            // Action 1.
            healthcmd.setAction(1);
            // Appended after failaction and retcode-map.
            subSfarmCfg.addCmdValues(healthcmd);
        }
        //Client NAT Pool
        if (sf._npoolName != null)
        {
            // Client NAT names the pool as CLIENT-POOL.
            CmdValues cnatcmd = new CmdValues("nat");
            // Keyword value.
            cnatcmd.addValue("client", "client");
            // The pool name is sent as CLIENT-POOL.
            cnatcmd.addValue("CLIENT-POOL", sf._npoolName);
            // Action 1.
            cnatcmd.setAction(1);
            // Appended after health.
            subSfarmCfg.addCmdValues(cnatcmd);
        }
        //Server Nat and Source Mac
        if (!sf.getServerNATStatus())
        {
            // Server NAT off produces an action-2 "nat server" line. On with source-mac produces
            // an action-1 line that includes source-mac. On without source-mac produces no line at
            // all.
            CmdValues snatcmd = new CmdValues("nat");
            // Keyword value.
            snatcmd.addValue("server", "server");
            // Action 2 here marks server NAT as off.
            snatcmd.setAction(2);
            // Appended after client NAT.
            subSfarmCfg.addCmdValues(snatcmd);
        }
        else if (sf.getSourceMac())
        {
            // Server NAT on with source-mac.
            CmdValues snatcmd = new CmdValues("nat");
            // Keyword value.
            snatcmd.addValue("server", "server");
            // Adds the source-mac keyword.
            snatcmd.addValue("source-mac", "source-mac");
            // Action 1.
            snatcmd.setAction(1);
            // Appended after client NAT.
            subSfarmCfg.addCmdValues(snatcmd);
        }

        //Predictor Commands (round robin is the default and needs no command)
        PredictorType pred = sf._predictor;
        // Built unconditionally but added only for non-round-robin predictors.
        CmdValues predcmd = new CmdValues("predictor");
        // A round-robin farm adds no predictor line.
        if (pred != PredictorType.roundrobin)
        {
            // hash_address adds MASK-TYPE only for the source and destination mask types, and
            // IP-MASK only when a mask is set.
            if (pred == PredictorType.hash_address)
            {
                // Keyword value.
                predcmd.addValue("hash", "hash");
                // Keyword value.
                predcmd.addValue("address", "address");

                // The mask type decides whether MASK-TYPE is sent.
                MaskType addrtype = sf._maskType;
                // Only source and destination add MASK-TYPE.
                if (addrtype == MaskType.source)
                    predcmd.addValue("MASK-TYPE", "source");
                // Only source and destination add MASK-TYPE.
                if (addrtype == MaskType.destination)
                    predcmd.addValue("MASK-TYPE", "destination");
                // IP-MASK is added only when a mask is set.
                if (sf._ipMask != null)
                    predcmd.addValue("IP-MASK", "" + sf._ipMask.toString());

                // Action 1.
                predcmd.setAction(1);
                // Predictor comes after the NAT lines.
                subSfarmCfg.addCmdValues(predcmd);
            }
            else
            {
                // hash_url is sent as the two keywords; every other predictor is sent by its label
                // as PREDICTOR-TYPE.
                if (pred == PredictorType.hash_url)
                {
                    // Keyword value.
                    predcmd.addValue("hash", "hash");
                    // Keyword value.
                    predcmd.addValue("url", "url");
                }
                else
                {
                    // The predictor label goes out as PREDICTOR-TYPE.
                    predcmd.addValue("PREDICTOR-TYPE", pred.getLabel());
                }
                // Action 1.
                predcmd.setAction(1);
                // Predictor comes after the NAT lines.
                subSfarmCfg.addCmdValues(predcmd);
            }
        }

        //Probe Commands
        String pbs[] = sf.getProbes();
        // Each probe attached to the farm gets its own action-1 line.
        for (int i = 0; i < pbs.length; i++)
        {
            // One probe line per name.
            CmdValues pbcmd = new CmdValues("probe");
            // The probe name is sent as PROBE-NAME.
            pbcmd.addValue("PROBE-NAME", pbs[i].toString());
            // Action 1.
            pbcmd.setAction(1);
            // Probes follow the predictor.
            subSfarmCfg.addCmdValues(pbcmd);
        }

        //Redirect Commands
        String rdv[] = sf.getRedVserverNames();

        // Redirect vservers are created before the reals that may refer to them.
        for (int i = 0; i < rdv.length; i++)
            subSfarmCfg.addCmdValues(getRedirectCreateCmds(sf, rdv[i]));

        //reals Commands
        String rs[] = sf.getRealsName();
        // Reals are created last, each with its own submode.
        for (int i = 0; i < rs.length; i++)
            subSfarmCfg.addCmdValues(getRealsCreateCmds(sf, rs[i]));

        // The complete farm block; its submode is the list filled above.
        return farmcmd;
    }

    /**
     * Builds a real command (action 1) identified by IP or name, with an optional port and the
     * local flag. Its submode gets lines only for values the code treats as needing a command, and
     * the inservice line is always present. The real must exist in sf; a null from getReal would
     * fail at the first field read.
     */
    private CmdValues getRealsCreateCmds(ServerFarm sf, String rsname)
    {
        // Must be non-null; see the note on the method.
        Reals rs = sf.getReal(rsname);
        // Collects the real's submode commands.
        ConfigValues subRealsCfg = new ConfigValues();
        // The real command that identifies the real.
        CmdValues rscmd = new CmdValues("real");
        // Either an IP address or a real name, depending on _isNamed.
        String nmip = rs.getName();
        // Unnamed reals are identified by IPADDR, named ones by the name keyword plus REAL-NAME.
        if (!rs._isNamed)
            rscmd.addValue("IPADDR", nmip);
        else
        {
            // Keyword value.
            rscmd.addValue("name", "name");
            // The real's name as REAL-NAME.
            rscmd.addValue("REAL-NAME", nmip);
        }

        // A port of 0 is left out of the identifier.
        if (rs.getPort() != 0)
            rscmd.addValue("PORT", "" + rs.getPort());

        // "local" is emitted only when the containment model reports isCSMS and the real is marked
        // local.
        if (_contModel.isCSMS() && rs._local)
            rscmd.addValue("local", "local");

        // Action 1 opens the real's submode.
        rscmd.setAction(1);
        // The submode list is attached before it is filled.
        rscmd.setModeCmdsValues(subRealsCfg);
        //maxconns command
        if (rs._maxConns != 4294967295L)
        {
            // maxconns is skipped only for exactly 4294967295; any other value, for example 500,
            // is sent as MAX-CONN "500".
            CmdValues maxcmd = new CmdValues("maxconns");
            // The value is rendered as text.
            maxcmd.addValue("MAX-CONN", "" + rs._maxConns);
            // Action 1.
            maxcmd.setAction(1);
            // First submode line of the real.
            subRealsCfg.addCmdValues(maxcmd);
        }
        //minconns command
        if (rs._minConns != 0L)
        {
            // A minconns of 0 produces no line.
            CmdValues mincmd = new CmdValues("minconns");
            // The value is rendered as text.
            mincmd.addValue("MIN-CONN", "" + rs._minConns);
            // Action 1.
            mincmd.setAction(1);
            // Follows maxconns.
            subRealsCfg.addCmdValues(mincmd);
        }
        //weight command
        if (rs._weight != 8)
        {
            // A weight of 8 produces no line; 4, for example, is sent as WEIGHT "4".
            CmdValues wgtcmd = new CmdValues("weight");
            // The weight rendered as text.
            wgtcmd.addValue("WEIGHT", "" + rs._weight);
            // Action 1.
            wgtcmd.setAction(1);
            // Follows minconns.
            subRealsCfg.addCmdValues(wgtcmd);
        }
        //Backup
        if (rs._bkrsName != null)
        {
            // When both a backup name and a backup IP are set, only the name form is emitted
            // because of the else-if.
            CmdValues bkcmd = new CmdValues("backup");
            // Keyword value.
            bkcmd.addValue("real", "real");
            // Keyword value.
            bkcmd.addValue("name", "name");
            // The backup real's name.
            bkcmd.addValue("REAL-NAME", rs._bkrsName);
            // A port of zero means the same port.
            if (rs._bkport != 0)
                bkcmd.addValue("PORT", "" + rs._bkport);
            // Action 1.
            bkcmd.setAction(1);
            // Backup follows weight.
            subRealsCfg.addCmdValues(bkcmd);
        }
        else if (rs._bkrsIp != null)
        {
            // The IP form is used only when no backup name is set.
            CmdValues bkcmd = new CmdValues("backup");
            // Keyword value.
            bkcmd.addValue("real", "real");
            // The backup address rendered with toString.
            bkcmd.addValue("IPADDR", rs._bkrsIp.toString());
            // Port 0 is omitted, as in the name form.
            if (rs._bkport != 0)
                bkcmd.addValue("PORT", "" + rs._bkport);
            // Action 1.
            bkcmd.setAction(1);
            // Backup follows weight.
            subRealsCfg.addCmdValues(bkcmd);
        }
        //Health
        if (rs._probeName != null)
        {
            // A health probe line is emitted only when the real has a probe name.
            CmdValues pbcmd = new CmdValues("health");
            // Keyword value.
            pbcmd.addValue("probe", "probe");
            // The probe name as PROBE-NAME.
            pbcmd.addValue("PROBE-NAME", rs._probeName);
            //Tag
            if (rs._tag.trim().length() != 0)
            {
                // Keyword value.
                pbcmd.addValue("tag", "tag");
                // The untrimmed tag is sent.
                pbcmd.addValue("TAG", rs._tag);
            }
            // Action 1.
            pbcmd.setAction(1);
            // Health follows backup.
            subRealsCfg.addCmdValues(pbcmd);
        }

        // A redirect-vserver reference is written only when the farm actually holds that redirect,
        // so a stale name on the real produces no line.
        if (rs._rvserverName != null && sf.isRedirectExist(rs._rvserverName))
        {
            // Redirect reference line for the real.
            CmdValues rvcmd = new CmdValues("redirect-vserver");
            // The redirect name as REDIRECT-VSERVER.
            rvcmd.addValue("REDIRECT-VSERVER", rs._rvserverName);
            // Action 1.
            rvcmd.setAction(1);
            // Follows the health line.
            subRealsCfg.addCmdValues(rvcmd);
        }
        //INSERVICE command
        CmdValues stcmd = new CmdValues("inservice");

        // OOS sends inservice with action 2. ISS sends "inservice standby" with action 1. Any
        // other status sends a plain inservice with action 1.
        if (rs._status == RealStatus.OOS)
        {
            // OOS uses action 2.
            stcmd.setAction(2);
        }
        else
        {
            // ISS adds the standby keyword.
            if (rs._status == RealStatus.ISS)
                stcmd.addValue("standby", "standby");
            // Action 1 for every status other than OOS.
            stcmd.setAction(1);
        }
        // Always the last line of the real's submode.
        subRealsCfg.addCmdValues(stcmd);

        // The real command, whose submode is the list filled above.
        return rscmd;
    }

    /**
     * Builds a redirect-vserver block (action 1). The ssl port is always sent, webhost backup and
     * relocation only when set, and inservice last. The name must resolve through getRedVserver.
     */
    CmdValues getRedirectCreateCmds(ServerFarm sf, String rdvname)
    {
        // Must be non-null; its fields are read without checks.
        RedVserver rdv = sf.getRedVserver(rdvname);
        // Collects the redirect's submode commands.
        ConfigValues subRedirectCfg = new ConfigValues();
        // Top-level redirect-vserver command.
        CmdValues rdvcmd = new CmdValues("redirect-vserver");
        // Carries the redirect's name.
        rdvcmd.addValue("REDIRECT-VSERVER", rdv._name);
        // Action 1.
        rdvcmd.setAction(1);
        // The submode list is attached before it is filled.
        rdvcmd.setModeCmdsValues(subRedirectCfg);

        // The ssl line is sent whatever the port value, including 0.
        CmdValues sslcmd = new CmdValues("ssl");
        // Port rendered as text.
        sslcmd.addValue("PORT", "" + rdv._sslport);
        // Action 1.
        sslcmd.setAction(1);
        // First line of the redirect's submode.
        subRedirectCfg.addCmdValues(sslcmd);

        //Web Host Backup Command
        if (rdv._backup != null)
        {
            // Webhost backup sends the string with its code, for example BACKUP-STR and CODE "301"
            // when _backupCode is 301.
            CmdValues wbcmd = new CmdValues("webhost");
            // Keyword value.
            wbcmd.addValue("backup", "backup");
            // The backup string as BACKUP-STR.
            wbcmd.addValue("BACKUP-STR", rdv._backup);
            // The code rendered as text.
            wbcmd.addValue("CODE", "" + rdv._backupCode);
            // Action 1.
            wbcmd.setAction(1);
            // Follows ssl.
            subRedirectCfg.addCmdValues(wbcmd);
        }
        //Relocation  Command
        if (rdv._reloc != null)
        {
            // Relocation uses the same webhost command name with the relocation keyword.
            CmdValues wbcmd = new CmdValues("webhost");
            // Keyword value.
            wbcmd.addValue("relocation", "relocation");
            // The relocation string as RELOC-STR.
            wbcmd.addValue("RELOC-STR", rdv._reloc);
            // The code rendered as text.
            wbcmd.addValue("CODE", "" + rdv._relocCode);
            // Action 1.
            wbcmd.setAction(1);
            // Follows the backup line.
            subRedirectCfg.addCmdValues(wbcmd);
        }
        //inservice
        CmdValues stcmd = new CmdValues("inservice");
        // OOS maps to action 2; every other status maps to action 1 without a standby keyword.
        if (rdv._inService == RedirectStatus.OOS)
            stcmd.setAction(2);
        else
            stcmd.setAction(1);

        // Always the last line of the redirect block.
        subRedirectCfg.addCmdValues(stcmd);

        // The redirect block, whose submode is the list filled above.
        return rdvcmd;

    }

    /**
     * Diffs one farm present in both copies and returns a serverfarm command holding only the
     * changes, or null if there are none. Farm settings come first, then probes (adds before
     * removals), redirects (deletions, additions, modifications), reals (deletions, two
     * modification passes, additions), and finally a held-back forward predictor.
     */
    private CmdValues generateModifiedSfarmCmds(ServerFarm exFarm, ServerFarm crFarm)
    {
        // Collects only the changed submode lines.
        ConfigValues subSfarmCfg = new ConfigValues();
        //FailAction Command
        if (exFarm._faction != crFarm._faction)
        {
            // Reference comparison of the fail-action values; switching to none sends action 2
            // with no MODE.
            CmdValues facmd = new CmdValues("failaction");
            // A change to a value other than none sends the new label.
            if (crFarm._faction != FailActionType.none)
            {
                // New label as MODE.
                facmd.addValue("MODE", crFarm._faction.getLabel());
                // Action 3 for a changed fail action.
                facmd.setAction(3);
            }
            else
            {
                // Action 2, no MODE.
                facmd.setAction(2);
            }
            // First line if fail action changed.
            subSfarmCfg.addCmdValues(facmd);
        }
        //RetCode Map
        if (exFarm._retcodeMapName != null)
        {
            // Four retcode-map cases: both set and equal send nothing; both set and different send
            // the new name (action 1); removed sends a bare action-2 line; added (the else-if
            // below) sends the name with action 1.
            if (crFarm._retcodeMapName != null)
            {
                // Compared with equals, so only a different map name triggers a line.
                if (!exFarm._retcodeMapName.equals(crFarm._retcodeMapName))
                {
                    // Changed map.
                    CmdValues retcmd = new CmdValues("retcode-map");
                    // New map name.
                    retcmd.addValue("RETCODE-MAP", crFarm._retcodeMapName);
                    // Action 1.
                    retcmd.setAction(1);
                    // Appended to the change list.
                    subSfarmCfg.addCmdValues(retcmd);
                }
            }
            else
            {
                // The map was removed.
                CmdValues retcmd = new CmdValues("retcode-map");
                // Action 2, no name.
                retcmd.setAction(2);
                // Appended to the change list.
                subSfarmCfg.addCmdValues(retcmd);
            }
        }
        else if (crFarm._retcodeMapName != null)
        {
            // The map was added.
            CmdValues retcmd = new CmdValues("retcode-map");
            // Added map name.
            retcmd.addValue("RETCODE-MAP", crFarm._retcodeMapName);
            // Action 1.
            retcmd.setAction(1);
            // Appended to the change list.
            subSfarmCfg.addCmdValues(retcmd);
        }
        //Health Retry
        if (!exFarm._healthFlag && crFarm._healthFlag)
        {
            // Health turned on sends the full line with the new values (action 1); turned off
            // sends a bare action-2 line; on in both compares the numbers below.
            CmdValues healthcmd = new CmdValues("health");
            // Keyword value.
            healthcmd.addValue("retries", "retries");
            // Retry count as text.
            healthcmd.addValue("COUNT", "" + crFarm._hretries);
            // Keyword value.
            healthcmd.addValue("failed", "failed");
            // Interval as text.
            healthcmd.addValue("SECONDS", "" + crFarm._finterval);
            // Action 1.
            healthcmd.setAction(1);
            // Appended to the change list.
            subSfarmCfg.addCmdValues(healthcmd);
        }
        else if (exFarm._healthFlag && !crFarm._healthFlag)
        {
            // Health turned off.
            CmdValues healthcmd = new CmdValues("health");
            // Action 2.
            healthcmd.setAction(2);
            // Appended to the change list.
            subSfarmCfg.addCmdValues(healthcmd);
        }
        else if (exFarm._healthFlag && crFarm._healthFlag)
        {
            // Either number changing resends both: old 3/60 and new 3/30 send COUNT "3" and
            // SECONDS "30".
            if (exFarm._hretries != crFarm._hretries || exFarm._finterval != crFarm._finterval)
            {
                // Full line with current values.
                CmdValues healthcmd = new CmdValues("health");
                // Keyword value.
                healthcmd.addValue("retries", "retries");
                // Current retry count.
                healthcmd.addValue("COUNT", "" + crFarm._hretries);
                // Keyword value.
                healthcmd.addValue("failed", "failed");
                // Current interval.
                healthcmd.addValue("SECONDS", "" + crFarm._finterval);
                // Action 1.
                healthcmd.setAction(1);
                // Appended to the change list.
                subSfarmCfg.addCmdValues(healthcmd);
            }
        }
        //Server NAT and Source Mac
        if (exFarm._serverNat != crFarm._serverNat || exFarm._sourcemac != crFarm._sourcemac)
        {
            // Fires when either flag differs. Server NAT now on sends action 1, adding source-mac
            // only if it is set; for example source-mac going true to false with NAT on sends
            // plain "nat server". NAT now off sends action 2 whatever source-mac holds.
            CmdValues snatcmd = new CmdValues("nat");
            // Keyword value.
            snatcmd.addValue("server", "server");

            // Current server NAT state decides the action.
            if (crFarm._serverNat)
            {
                // source-mac is added only when set.
                if (crFarm._sourcemac)
                    snatcmd.addValue("source-mac", "source-mac");
                // Action 1.
                snatcmd.setAction(1);
            }
            else
            {
                // Action 2 when server NAT is now off.
                snatcmd.setAction(2);
            }
            // Appended to the change list.
            subSfarmCfg.addCmdValues(snatcmd);
        }
        //Client NAT
        if (exFarm._npoolName != null)
        {
            // Client NAT: a changed pool or an added pool sends CLIENT-POOL with action 3; a
            // removed pool sends "nat client" with action 2; the same pool sends nothing.
            if (crFarm._npoolName != null)
            {
                // Compared with equals; identical pool names send nothing.
                if (!exFarm._npoolName.equals(crFarm._npoolName))
                {
                    // Changed pool.
                    CmdValues cnatcmd = new CmdValues("nat");
                    // Keyword value.
                    cnatcmd.addValue("client", "client");
                    // New pool name.
                    cnatcmd.addValue("CLIENT-POOL", crFarm._npoolName);
                    // Action 3.
                    cnatcmd.setAction(3);
                    // Appended to the change list.
                    subSfarmCfg.addCmdValues(cnatcmd);
                }
            }
            else
            {
                // Pool removed.
                CmdValues cnatcmd = new CmdValues("nat");
                // Keyword value.
                cnatcmd.addValue("client", "client");
                // Action 2, no pool name.
                cnatcmd.setAction(2);
                // Appended to the change list.
                subSfarmCfg.addCmdValues(cnatcmd);
            }
        }
        else if (crFarm._npoolName != null)
        {
            // Pool added.
            CmdValues cnatcmd = new CmdValues("nat");
            // Keyword value.
            cnatcmd.addValue("client", "client");
            // Added pool name.
            cnatcmd.addValue("CLIENT-POOL", crFarm._npoolName);
            // Action 3.
            cnatcmd.setAction(3);
            // Appended to the change list.
            subSfarmCfg.addCmdValues(cnatcmd);
        }
        //Predicate
        PredictorType pred;
        // Placeholder, replaced only when the new predictor is forward; appended at the very end
        // when forwardflag is set.
        CmdValues predcmdForward = new CmdValues("predictor");
        // Set only when a forward predictor is held back.
        boolean forwardflag = false;
        // Predictor type changed. hash_address is sent with action 1; every other new type with
        // action 3. A change to round robin goes out by label, since this branch has no
        // round-robin exception.
        if (exFarm._predictor != crFarm._predictor)
        {
            // The new predictor type.
            pred = crFarm._predictor;
            // The predictor line for the new type.
            CmdValues predcmd = new CmdValues("predictor");
            // hash_address takes its mask type and IP mask from the current farm.
            if (pred == PredictorType.hash_address)
            {
                // Keyword value.
                predcmd.addValue("hash", "hash");
                // Keyword value.
                predcmd.addValue("address", "address");
                // The current mask type decides MASK-TYPE.
                MaskType addrtype = crFarm._maskType;
                // Only source and destination add MASK-TYPE.
                if (addrtype == MaskType.source)
                    predcmd.addValue("MASK-TYPE", "source");
                // Only source and destination add MASK-TYPE.
                if (addrtype == MaskType.destination)
                    predcmd.addValue("MASK-TYPE", "destination");
                // IP-MASK only when a mask is set.
                if (crFarm._ipMask != null)
                    predcmd.addValue("IP-MASK", "" + crFarm._ipMask.toString());
                // Action 1.
                predcmd.setAction(1);
                // Appended to the change list.
                subSfarmCfg.addCmdValues(predcmd);
            }
            else
            {
                // hash_url uses keywords; other types use their label.
                if (pred == PredictorType.hash_url)
                {
                    // Keyword value.
                    predcmd.addValue("hash", "hash");
                    // Keyword value.
                    predcmd.addValue("url", "url");
                }
                else
                {
                    // Label as PREDICTOR-TYPE.
                    predcmd.addValue("PREDICTOR-TYPE", pred.getLabel());
                }
                // Action 3.
                predcmd.setAction(3);
                //The forward predictor is applied last, after the reals are configured
                if (pred != PredictorType.forward)
                {
                    // Non-forward predictors go out in this position.
                    subSfarmCfg.addCmdValues(predcmd);
                }
                else
                {
                    // Held until after the real changes; appended near the end of this method.
                    predcmdForward = predcmd;
                    // Marks the held-back command for the final step.
                    forwardflag = true;
                }
            }
        }
        else
        {
            // Same type in both copies: only hash_address can still need a line, and then the full
            // predictor is resent with action 1.
            if (crFarm._predictor == PredictorType.hash_address)
            {
                //for ipmask and masktype negate the predicate and apply it again doesnot help
                //it raises command error
                if (exFarm._maskType != crFarm._maskType)
                {
                    // Mask type changed: the full line is resent with the current mask type and IP
                    // mask.
                    CmdValues predcmd = new CmdValues("predictor");
                    // Keyword value.
                    predcmd.addValue("hash", "hash");
                    // Keyword value.
                    predcmd.addValue("address", "address");
                    // The current mask type decides MASK-TYPE.
                    MaskType addrtype = crFarm._maskType;
                    // Only source and destination add MASK-TYPE.
                    if (addrtype == MaskType.source)
                        predcmd.addValue("MASK-TYPE", "source");
                    // Only source and destination add MASK-TYPE.
                    if (addrtype == MaskType.destination)
                        predcmd.addValue("MASK-TYPE", "destination");
                    // IP-MASK only when set.
                    if (crFarm._ipMask != null)
                        predcmd.addValue("IP-MASK", "" + crFarm._ipMask.toString());
                    // Action 1.
                    predcmd.setAction(1);
                    // Appended to the change list.
                    subSfarmCfg.addCmdValues(predcmd);
                }
                else if (exFarm._ipMask != null)
                {
                    // Old mask set: a different new mask resends with IP-MASK, and a cleared mask
                    // resends without it.
                    if (crFarm._ipMask != null)
                    {
                        // Compared with equals; an equal mask sends nothing.
                        if (!exFarm._ipMask.equals(crFarm._ipMask))
                        {
                            // Changed mask.
                            CmdValues predcmd = new CmdValues("predictor");
                            // Keyword value.
                            predcmd.addValue("hash", "hash");
                            // Keyword value.
                            predcmd.addValue("address", "address");
                            // The current mask type decides MASK-TYPE.
                            MaskType addrtype = crFarm._maskType;
                            // Only source and destination add MASK-TYPE.
                            if (addrtype == MaskType.source)
                                predcmd.addValue("MASK-TYPE", "source");
                            // Only source and destination add MASK-TYPE.
                            if (addrtype == MaskType.destination)
                                predcmd.addValue("MASK-TYPE", "destination");
                            // crFarm._ipMask was already checked non-null on the enclosing path.
                            if (crFarm._ipMask != null)
                                predcmd.addValue("IP-MASK", "" + crFarm._ipMask.toString());
                            // Action 1.
                            predcmd.setAction(1);
                            // Appended to the change list.
                            subSfarmCfg.addCmdValues(predcmd);
                        }
                    }
                    else
                    {
                        // Mask cleared: the line is resent without IP-MASK.
                        CmdValues predcmd = new CmdValues("predictor");
                        // Keyword value.
                        predcmd.addValue("hash", "hash");
                        // Keyword value.
                        predcmd.addValue("address", "address");
                        // The current mask type decides MASK-TYPE.
                        MaskType addrtype = crFarm._maskType;
                        // Only source and destination add MASK-TYPE.
                        if (addrtype == MaskType.source)
                            predcmd.addValue("MASK-TYPE", "source");
                        // Only source and destination add MASK-TYPE.
                        if (addrtype == MaskType.destination)
                            predcmd.addValue("MASK-TYPE", "destination");
                        // Action 1.
                        predcmd.setAction(1);
                        // Appended to the change list.
                        subSfarmCfg.addCmdValues(predcmd);
                    }
                }
                else
                {
                    // Old mask null and new mask set: resend with the new IP-MASK. Both null sends
                    // nothing.
                    if (crFarm._ipMask != null)
                    {
                        // Mask added.
                        CmdValues predcmd = new CmdValues("predictor");
                        // Keyword value.
                        predcmd.addValue("hash", "hash");
                        // Keyword value.
                        predcmd.addValue("address", "address");
                        // The current mask type decides MASK-TYPE.
                        MaskType addrtype = crFarm._maskType;
                        // Only source and destination add MASK-TYPE.
                        if (addrtype == MaskType.source)
                            predcmd.addValue("MASK-TYPE", "source");
                        // Only source and destination add MASK-TYPE.
                        if (addrtype == MaskType.destination)
                            predcmd.addValue("MASK-TYPE", "destination");
                        // Always true on this path.
                        if (crFarm._ipMask != null)
                            predcmd.addValue("IP-MASK", "" + crFarm._ipMask.toString());
                        // Action 1.
                        predcmd.setAction(1);
                        // Appended to the change list.
                        subSfarmCfg.addCmdValues(predcmd);
                    }
                }
            }
        }

        //Probe Command
        Vector currentProbes = new Vector();
        // getNewProbes and getDeletedProbes take Vectors, so the current probe array is copied
        // into one; the backup's _probes is passed directly.
        currentProbes.addAll(Arrays.asList(crFarm.getProbes()));

        //new Probes
        Vector newPbs = getNewProbes(exFarm._probes, currentProbes);
        // Added probes are emitted before removed ones.
        int count = newPbs.size();
        // One line per added probe.
        for (int i = 0; i < count; i++)
        {
            // Added probe.
            CmdValues pbcmd = new CmdValues("probe");
            // Name as PROBE-NAME.
            pbcmd.addValue("PROBE-NAME", newPbs.elementAt(i).toString());
            // Action 1.
            pbcmd.setAction(1);
            // Appended to the change list.
            subSfarmCfg.addCmdValues(pbcmd);
        }
        //deleted Probes
        Vector deletedPbs = getDeletedProbes(exFarm._probes, currentProbes);
        // Number of removed probes.
        int count1 = deletedPbs.size();

        // One line per removed probe that the probe model still knows.
        for (int i = 0; i < count1; i++)
        {
            // A removal is sent only while the probe model still reports that probe; for probes it
            // no longer knows, no line is written.
            if (_pbModel.isProbeExist(deletedPbs.elementAt(i).toString()))
            {
                // Removed probe.
                CmdValues pbcmd = new CmdValues("probe");
                // Name as PROBE-NAME.
                pbcmd.addValue("PROBE-NAME", deletedPbs.elementAt(i).toString());
                // Action 2.
                pbcmd.setAction(2);
                // Appended to the change list.
                subSfarmCfg.addCmdValues(pbcmd);
            }
        }

        //deleted redirects
        Vector deletedRedirects = new Vector();
        // The empty Vector is replaced at once by the computed difference.
        deletedRedirects = getDeletedRedirects(exFarm.getRedVserverNames(), crFarm.getRedVserverNames());
        // Number of removed redirects.
        int count2 = deletedRedirects.size();

        // Redirect removals come before additions.
        for (int i = 0; i < count2; i++)
        {
            // Removed redirect, identified by name only.
            CmdValues rvcmd = new CmdValues("redirect-vserver");
            // Name as REDIRECT-VSERVER.
            rvcmd.addValue("REDIRECT-VSERVER", deletedRedirects.elementAt(i).toString());
            // Action 2.
            rvcmd.setAction(2);
            // Appended to the change list.
            subSfarmCfg.addCmdValues(rvcmd);
        }
        //new Redirects
        Vector newRedirects = getNewRedirects(exFarm.getRedVserverNames(), crFarm.getRedVserverNames());
        // Number of added redirects.
        int count3 = newRedirects.size();

        // Each added redirect gets its full creation block.
        for (int i = 0; i < count3; i++)
            subSfarmCfg.addCmdValues(getRedirectCreateCmds(crFarm, newRedirects.elementAt(i).toString()));

        //modified redirects
        String[] rvs = exFarm.getRedVserverNames();
        // Redirects present in both copies are diffed individually.
        for (int i = 0; i < rvs.length; i++)
        {
            // Only names still in the current farm are diffed; removed ones were handled above.
            if (crFarm._redVservers.containsKey(rvs[i]))
            {
                // The redirect as in the backup.
                RedVserver exRedv = exFarm.getRedVserver(rvs[i]);
                // The redirect as now configured.
                RedVserver crRedv = crFarm.getRedVserver(rvs[i]);
                // Receives the redirect diff, or null.
                CmdValues modCmdVal;
                // Returns null when nothing differs.
                modCmdVal = generateModifiedRedirectCmds(exRedv, crRedv);
                // A null result appends nothing.
                if (modCmdVal != null)
                    subSfarmCfg.addCmdValues(modCmdVal);
            }
        }

        //deleted reals
        Vector deletedReals = getDeletedReals(exFarm.getRealsName(), crFarm.getRealsName());
        // Number of removed reals.
        int count4 = deletedReals.size();
        // One removal per real found only in the backup.
        for (int i = 0; i < count4; i++)
        {
            // The removed real is read from the backup farm, since it no longer exists in the
            // current one.
            Reals rs = exFarm.getReal(deletedReals.elementAt(i).toString());
            // Identifies the real to remove.
            CmdValues rscmd = new CmdValues("real");
            // Either the IP or the name.
            String nmip = rs.getName();
            // Same IPADDR or name identification as in creation.
            if (!rs._isNamed)
                rscmd.addValue("IPADDR", nmip);
            else
            {
                // Keyword value.
                rscmd.addValue("name", "name");
                // The real's name.
                rscmd.addValue("REAL-NAME", nmip);
                // A named real that the real-server model no longer knows is skipped through
                // continue, so no removal is written for it.
                if (!_rsModel.isRealExist(nmip))
                    continue;
            }

            // A port of 0 is omitted.
            if (rs.getPort() != 0)
                rscmd.addValue("PORT", "" + rs.getPort());

            // The local flag is copied from the backup real as is.
            if (rs._local)
                rscmd.addValue("local", "local");

            // Action 2.
            rscmd.setAction(2);
            // Appended to the change list.
            subSfarmCfg.addCmdValues(rscmd);
        }

        //modified reals
        CmdValues modCmdVal;

        // Walks the backup's real names for both passes.
        String[] rls = exFarm.getRealsName();
        // Records reals handled by the first pass so the second pass skips them.
        Vector exRl = new Vector();

        //First Modify the Redvserver else
        //if the redVserver name is not exist on current Farm Associated to real Server
        //then the Config Command will produce error
        for (int i = 0; i < rls.length; i++)
        {
            // First pass, over reals present in both copies.
            if (crFarm._realServers.containsKey(rls[i]))
            {
                // The real as in the backup.
                Reals exReal = exFarm.getReal(rls[i]);
                // The real as now configured.
                Reals crReal = crFarm.getReal(rls[i]);
                // A changed local flag first removes the real under its old identity: old name or
                // IP, old port and old local keyword, with action 2.
                if (exReal._local != crReal._local)
                {
                    // Identifies the old form of the real.
                    CmdValues rscmd = new CmdValues("real");
                    // Name taken from the backup real.
                    String nmip = exReal.getName();
                    // IPADDR or name form, from the old real.
                    if (!exReal._isNamed)
                        rscmd.addValue("IPADDR", nmip);
                    else
                    {
                        // Keyword value.
                        rscmd.addValue("name", "name");
                        // The real's name.
                        rscmd.addValue("REAL-NAME", nmip);
                    }

                    // Old port, omitted when 0.
                    if (exReal.getPort() != 0)
                        rscmd.addValue("PORT", "" + exReal.getPort());

                    // Old local flag.
                    if (exReal._local)
                        rscmd.addValue("local", "local");

                    // Action 2.
                    rscmd.setAction(2);
                    // Appended to the change list.
                    subSfarmCfg.addCmdValues(rscmd);
                }
                // Reals whose redirect reference is cleared, or points to a redirect no longer in
                // the farm, are diffed in this first pass. The result cannot be null here, because
                // generateModifiedRealCmds always adds a redirect-vserver removal in exactly this
                // case.
                if (exReal._rvserverName != null && (crReal._rvserverName == null || !crFarm.isRedirectExist(crReal._rvserverName)))
                {
                    // Appended without a null check; see the reason above.
                    subSfarmCfg.addCmdValues(generateModifiedRealCmds(exReal, crReal, crFarm));
                    // Marks the real as already handled.
                    exRl.add(rls[i]);
                }
            }
        }

        // Second pass: every remaining real present in both copies, in backup order.
        for (int i = 0; i < rls.length; i++)
        {
            // Skips reals removed from the current farm and reals handled in the first pass.
            if (crFarm._realServers.containsKey(rls[i]) && !exRl.contains(rls[i]))
            {
                // The real as in the backup.
                Reals exReal = exFarm.getReal(rls[i]);
                // The real as now configured.
                Reals crReal = crFarm.getReal(rls[i]);
                // Null when nothing differs for this real.
                modCmdVal = generateModifiedRealCmds(exReal, crReal, crFarm);
                // A null result appends nothing.
                if (modCmdVal != null)
                    subSfarmCfg.addCmdValues(modCmdVal);
            }
        }

        //new Reals
        Vector newReals = getNewReals(exFarm.getRealsName(), crFarm.getRealsName());
        // New reals are created after redirect additions, so any redirect they refer to is already
        // present.
        int count5 = newReals.size();
        // Each new real gets its full creation block.
        for (int i = 0; i < count5; i++)
            subSfarmCfg.addCmdValues(getRealsCreateCmds(crFarm, newReals.elementAt(i).toString()));

        // The forward predictor held back earlier is appended last, after every real change.
        if (forwardflag)
            subSfarmCfg.addCmdValues(predcmdForward);

        // An empty change list makes the method return null, so the caller appends nothing for
        // this farm.
        if (!subSfarmCfg.isEmpty())
        {
            // Wraps the changes in the farm's submode.
            CmdValues farmcmd = new CmdValues("serverfarm");
            // Named after the current farm.
            farmcmd.addValue("SERVER-FARM", crFarm._sfName);
            // Action 1 opens the farm's submode.
            farmcmd.setAction(1);
            // All changes collected above form the submode.
            farmcmd.setModeCmdsValues(subSfarmCfg);
            // The farm's change block.
            return farmcmd;
        }

        // No differences for this farm.
        return null;
    }

    /**
     * Diffs one real present in both copies. Backup, health probe, min/max connections, weight,
     * inservice and redirect reference are checked in that order. Changes are wrapped in a real
     * command built from the current real's name, port and local flag; returns null when nothing
     * differs.
     */
    CmdValues generateModifiedRealCmds(Reals exReal, Reals crReal, ServerFarm crFarm)
    {
        // Collects only the changed lines for this real.
        ConfigValues subRealsCfg = new ConfigValues();
        // Backup-by-name cases: a changed name or port sends action 3; name removed with no IP
        // backup now sends a bare action-2 "backup real"; name removed with an IP backup now sends
        // nothing here, because the IP block below handles it; added sends action 1.
        if (exReal._bkrsName != null)
        {
            if (crReal._bkrsName != null)
            {
                // Either a different name or a different port triggers the line.
                if (!exReal._bkrsName.equals(crReal._bkrsName) || exReal._bkport != crReal._bkport)
                {
                    // Changed backup by name.
                    CmdValues bkcmd = new CmdValues("backup");
                    // Keyword value.
                    bkcmd.addValue("real", "real");
                    // Keyword value.
                    bkcmd.addValue("name", "name");
                    // New backup name.
                    bkcmd.addValue("REAL-NAME", crReal._bkrsName);
                    // Port 0 omitted.
                    if (crReal._bkport != 0)
                        bkcmd.addValue("PORT", "" + crReal._bkport);
                    // Action 3.
                    bkcmd.setAction(3);
                    // Appended to the real's changes.
                    subRealsCfg.addCmdValues(bkcmd);
                }
            }
            else
            {
                // Only a backup that is now entirely absent is removed here.
                if (crReal._bkrsIp == null)
                {
                    // Bare backup removal.
                    CmdValues bkcmd = new CmdValues("backup");
                    // Keyword value.
                    bkcmd.addValue("real", "real");
                    // Action 2.
                    bkcmd.setAction(2);
                    // Appended to the real's changes.
                    subRealsCfg.addCmdValues(bkcmd);
                }
            }
        }
        else if (crReal._bkrsName != null)
        {
            // Backup by name added.
            CmdValues bkcmd = new CmdValues("backup");
            // Keyword value.
            bkcmd.addValue("real", "real");
            // Keyword value.
            bkcmd.addValue("name", "name");
            // New backup name.
            bkcmd.addValue("REAL-NAME", crReal._bkrsName);
            // Port 0 omitted.
            if (crReal._bkport != 0)
                bkcmd.addValue("PORT", "" + crReal._bkport);
            // Action 1.
            bkcmd.setAction(1);
            // Appended to the real's changes.
            subRealsCfg.addCmdValues(bkcmd);
        }

        // Backup-by-IP mirrors the name block. Example: old backup by name and new backup by IP;
        // the name block sends nothing because an IP is now set, and this block sees old IP null
        // and new IP set, so it sends action 1 with the address.
        if (exReal._bkrsIp != null)
        {
            if (crReal._bkrsIp != null)
            {
                // Address compared with equals, and port compared too.
                if (!exReal._bkrsIp.equals(crReal._bkrsIp) || exReal._bkport != crReal._bkport)
                {
                    // Changed backup by IP.
                    CmdValues bkcmd = new CmdValues("backup");
                    // Keyword value.
                    bkcmd.addValue("real", "real");
                    // New address as text.
                    bkcmd.addValue("IPADDR", crReal._bkrsIp.toString());
                    // Port 0 omitted.
                    if (crReal._bkport != 0)
                        bkcmd.addValue("PORT", "" + crReal._bkport);
                    // Action 3.
                    bkcmd.setAction(3);
                    // Appended to the real's changes.
                    subRealsCfg.addCmdValues(bkcmd);
                }
            }
            else
            {
                // Only a backup that is now entirely absent is removed here.
                if (crReal._bkrsName == null)
                {
                    // Bare backup removal.
                    CmdValues bkcmd = new CmdValues("backup");
                    // Keyword value.
                    bkcmd.addValue("real", "real");
                    // Action 2.
                    bkcmd.setAction(2);
                    // Appended to the real's changes.
                    subRealsCfg.addCmdValues(bkcmd);
                }
            }
        }
        else if (crReal._bkrsIp != null)
        {
            // Backup by IP added.
            CmdValues bkcmd = new CmdValues("backup");
            // Keyword value.
            bkcmd.addValue("real", "real");
            // New address as text.
            bkcmd.addValue("IPADDR", crReal._bkrsIp.toString());
            // Port 0 omitted.
            if (crReal._bkport != 0)
                bkcmd.addValue("PORT", "" + crReal._bkport);
            // Action 1.
            bkcmd.setAction(1);
            // Appended to the real's changes.
            subRealsCfg.addCmdValues(bkcmd);
        }
        //Health and Tag
        if (exReal._probeName != null)
        {
            // A different probe first removes "health probe" with action 2, then adds the new
            // probe with its tag. The same probe with a changed tag resends the line. Tags are
            // compared with equals, so _tag must be non-null on both reals.
            if (crReal.getProbeName() != null)
            {
                // Probe name changed.
                if (!exReal._probeName.equals(crReal._probeName))
                {
                    // Removal of the old probe.
                    CmdValues delpbcmd = new CmdValues("health");
                    // Keyword value.
                    delpbcmd.addValue("probe", "probe");
                    // Action 2.
                    delpbcmd.setAction(2);
                    // Removal comes first.
                    subRealsCfg.addCmdValues(delpbcmd);

                    // New probe line.
                    CmdValues pbcmd = new CmdValues("health");
                    // Keyword value.
                    pbcmd.addValue("probe", "probe");
                    // New probe name.
                    pbcmd.addValue("PROBE-NAME", crReal._probeName);
                    // A blank tag is omitted.
                    if (crReal._tag.trim().length() != 0)
                    {
                        // Keyword value.
                        pbcmd.addValue("tag", "tag");
                        // Tag sent untrimmed.
                        pbcmd.addValue("TAG", crReal._tag);
                    }
                    // Action 1.
                    pbcmd.setAction(1);
                    // After the removal.
                    subRealsCfg.addCmdValues(pbcmd);
                }
                else
                {
                    // Only the tag can still differ.
                    if (!exReal._tag.equals(crReal._tag))
                    {
                        // Probe line resent with the current tag.
                        CmdValues pbcmd = new CmdValues("health");
                        // Keyword value.
                        pbcmd.addValue("probe", "probe");
                        // Unchanged probe name.
                        pbcmd.addValue("PROBE-NAME", crReal._probeName);
                        // A blank tag is omitted.
                        if (crReal._tag.trim().length() != 0)
                        {
                            // Keyword value.
                            pbcmd.addValue("tag", "tag");
                            // Tag sent untrimmed.
                            pbcmd.addValue("TAG", crReal._tag);
                        }
                        // Action 1.
                        pbcmd.setAction(1);
                        // Appended to the real's changes.
                        subRealsCfg.addCmdValues(pbcmd);
                    }
                }
            }
            else
            {
                // Probe removed.
                CmdValues pbcmd = new CmdValues("health");
                // Keyword value.
                pbcmd.addValue("probe", "probe");
                // Action 2.
                pbcmd.setAction(2);
                // Appended to the real's changes.
                subRealsCfg.addCmdValues(pbcmd);
            }
        }
        else
        {
            // Probe added.
            if (crReal.getProbeName() != null)
            {
                // New probe line.
                CmdValues pbcmd = new CmdValues("health");
                // Keyword value.
                pbcmd.addValue("probe", "probe");
                // Probe name.
                pbcmd.addValue("PROBE-NAME", crReal._probeName);
                // A blank tag is omitted.
                if (crReal._tag.trim().length() != 0)
                {
                    // Keyword value.
                    pbcmd.addValue("tag", "tag");
                    // Tag sent untrimmed.
                    pbcmd.addValue("TAG", crReal._tag);
                }
                // Action 1.
                pbcmd.setAction(1);
                // Appended to the real's changes.
                subRealsCfg.addCmdValues(pbcmd);
            }
        }

        //Minconns and Maxconns
        boolean flag = false;
        // Example: old max 100, new min 150 and new max 200 send maxconns 200, then minconns 150,
        // and flag stops a second maxconns. A new min of 0 sends a bare action-2 minconns.
        if (exReal._minConns != crReal._minConns)
        {
            // maxconns must be raised before the new minconns is applied
            if (exReal._maxConns < crReal._minConns)
            {
                // Raises maxconns first.
                CmdValues maxcmd = new CmdValues("maxconns");
                // Current max.
                maxcmd.addValue("MAX-CONN", "" + crReal._maxConns);
                // Action 1.
                maxcmd.setAction(1);
                // Before the minconns line.
                subRealsCfg.addCmdValues(maxcmd);
                // Prevents a duplicate maxconns below.
                flag = true;
            }

            // Non-zero min is set; zero is removed.
            if (crReal._minConns != 0L)
            {
                // New minimum.
                CmdValues mincmd = new CmdValues("minconns");
                // Value as text.
                mincmd.addValue("MIN-CONN", "" + crReal._minConns);
                // Action 1.
                mincmd.setAction(1);
                // Appended to the real's changes.
                subRealsCfg.addCmdValues(mincmd);
            }
            else
            {
                // Removal of minconns.
                CmdValues mincmd = new CmdValues("minconns");
                // Action 2.
                mincmd.setAction(2);
                // Appended to the real's changes.
                subRealsCfg.addCmdValues(mincmd);
            }

        }

        // Otherwise a changed max goes after the min. Example: old 100/10 and new 50/20 send
        // minconns 20 first, since 100 is not below 20, then maxconns 50.
        if (!flag && exReal._maxConns != crReal._maxConns)
        {
            // New maximum.
            CmdValues maxcmd = new CmdValues("maxconns");
            // Value as text.
            maxcmd.addValue("MAX-CONN", "" + crReal._maxConns);
            // Action 1.
            maxcmd.setAction(1);
            // Appended to the real's changes.
            subRealsCfg.addCmdValues(maxcmd);
        }

        //weight command
        if (exReal._weight != crReal._weight)
        {
            // The new weight is sent even when it is 8, which creation would skip.
            CmdValues wgtcmd = new CmdValues("weight");
            // Weight as text.
            wgtcmd.addValue("WEIGHT", "" + crReal._weight);
            // Action 1.
            wgtcmd.setAction(1);
            // Appended to the real's changes.
            subRealsCfg.addCmdValues(wgtcmd);
        }

        //Inservice command
        if (exReal._status != crReal._status)
        {
            // Same status mapping as in creation: OOS gives action 2, ISS adds standby, others
            // give a plain action 1.
            CmdValues stcmd = new CmdValues("inservice");

            // OOS removes inservice.
            if (crReal._status == RealStatus.OOS)
            {
                // Action 2.
                stcmd.setAction(2);
            }
            else
            {
                // ISS adds standby.
                if (crReal._status == RealStatus.ISS)
                    stcmd.addValue("standby", "standby");
                // Action 1.
                stcmd.setAction(1);
            }
            // Appended to the real's changes.
            subRealsCfg.addCmdValues(stcmd);
        }

        // Redirect reference: cleared, or pointing to a redirect missing from the farm, gives a
        // bare action-2 line; changed to an existing redirect gives action 1 with the name; newly
        // set to an existing redirect gives action 1. A new reference to a missing redirect gives
        // nothing.
        if (exReal._rvserverName != null)
        {
            if (crReal._rvserverName == null || !crFarm.isRedirectExist(crReal._rvserverName))
            {
                // Removal of the reference.
                CmdValues rvcmd = new CmdValues("redirect-vserver");
                // Action 2.
                rvcmd.setAction(2);
                // Appended to the real's changes.
                subRealsCfg.addCmdValues(rvcmd);
            }
            else if (!exReal._rvserverName.equals(crReal._rvserverName))
            {
                // Changed reference.
                CmdValues rvcmd = new CmdValues("redirect-vserver");
                // New redirect name.
                rvcmd.addValue("REDIRECT-VSERVER", crReal._rvserverName);
                // Action 1.
                rvcmd.setAction(1);
                // Appended to the real's changes.
                subRealsCfg.addCmdValues(rvcmd);
            }
        }
        else
        {
            // Adds the reference only when the farm holds that redirect.
            if (crReal._rvserverName != null && crFarm.isRedirectExist(crReal._rvserverName))
            {
                // New reference.
                CmdValues rvcmd = new CmdValues("redirect-vserver");
                // Redirect name.
                rvcmd.addValue("REDIRECT-VSERVER", crReal._rvserverName);
                // Action 1.
                rvcmd.setAction(1);
                // Appended to the real's changes.
                subRealsCfg.addCmdValues(rvcmd);
            }

        }

        // The wrapper identifies the real by its current name, port and local flag.
        if (!subRealsCfg.isEmpty())
        {
            // Current identity of the real.
            CmdValues rscmd = new CmdValues("real");
            // Name or IP of the current real.
            String nmip = crReal.getName();
            // IPADDR or name form.
            if (!crReal._isNamed)
                rscmd.addValue("IPADDR", nmip);
            else
            {
                // Keyword value.
                rscmd.addValue("name", "name");
                // The real's name.
                rscmd.addValue("REAL-NAME", nmip);
            }
            // Port 0 omitted.
            if (crReal.getPort() != 0)
                rscmd.addValue("PORT", "" + crReal.getPort());
            // Current local flag.
            if (crReal._local)
                rscmd.addValue("local", "local");
            // Action 1 opens the real's submode.
            rscmd.setAction(1);
            // The changes form the submode.
            rscmd.setModeCmdsValues(subRealsCfg);
            // The real's change block.
            return rscmd;
        }
        else
        {
            // No differences for this real.
            return null;
        }
    }

    /**
     * Diffs one redirect vserver. The ssl port is sent when changed. Webhost backup and relocation
     * each send action 1 when set or changed (string or code) and action 2 when removed. inservice
     * is sent only when the status differs. Returns null with no changes.
     */
    CmdValues generateModifiedRedirectCmds(RedVserver exRedv, RedVserver crRedv)
    {
        // Collects only the changed lines.
        ConfigValues subRedirectCfg = new ConfigValues();
        // Only a different ssl port sends a line.
        if (exRedv._sslport != crRedv._sslport)
        {
            // New ssl port.
            CmdValues sslcmd = new CmdValues("ssl");
            // Port as text.
            sslcmd.addValue("PORT", "" + crRedv._sslport);
            // Action 1.
            sslcmd.setAction(1);
            // Appended to the redirect's changes.
            subRedirectCfg.addCmdValues(sslcmd);
        }

        //Backup
        if (exRedv._backup != null)
        {
            if (crRedv._backup != null)
            {
                // String compared with equals, code compared numerically; either change resends
                // both.
                if (!exRedv._backup.equals(crRedv._backup) || exRedv._backupCode != crRedv._backupCode)
                {
                    // Changed backup.
                    CmdValues wbcmd = new CmdValues("webhost");
                    // Keyword value.
                    wbcmd.addValue("backup", "backup");
                    // New backup string.
                    wbcmd.addValue("BACKUP-STR", crRedv._backup);
                    // Code as text.
                    wbcmd.addValue("CODE", "" + crRedv._backupCode);
                    // Action 1.
                    wbcmd.setAction(1);
                    // Appended to the redirect's changes.
                    subRedirectCfg.addCmdValues(wbcmd);
                }
            }
            else
            {
                // Backup removed.
                CmdValues wbcmd = new CmdValues("webhost");
                // Keyword value.
                wbcmd.addValue("backup", "backup");
                // Action 2.
                wbcmd.setAction(2);
                // Appended to the redirect's changes.
                subRedirectCfg.addCmdValues(wbcmd);
            }
        }
        else
        {
            // Backup added.
            if (crRedv._backup != null)
            {
                // New backup line.
                CmdValues wbcmd = new CmdValues("webhost");
                // Keyword value.
                wbcmd.addValue("backup", "backup");
                // Backup string.
                wbcmd.addValue("BACKUP-STR", crRedv._backup);
                // Code as text.
                wbcmd.addValue("CODE", "" + crRedv._backupCode);
                // Action 1.
                wbcmd.setAction(1);
                // Appended to the redirect's changes.
                subRedirectCfg.addCmdValues(wbcmd);
            }
        }

        //Relocation
        if (exRedv._reloc != null)
        {
            if (crRedv._reloc != null)
            {
                // Same rule as for the backup string, applied to relocation.
                if (!exRedv._reloc.equals(crRedv._reloc) || exRedv._relocCode != crRedv._relocCode)
                {
                    // Changed relocation.
                    CmdValues wbcmd = new CmdValues("webhost");
                    // Keyword value.
                    wbcmd.addValue("relocation", "relocation");
                    // New relocation string.
                    wbcmd.addValue("RELOC-STR", crRedv._reloc);
                    // Code as text.
                    wbcmd.addValue("CODE", "" + crRedv._relocCode);
                    // Action 1.
                    wbcmd.setAction(1);
                    // Appended to the redirect's changes.
                    subRedirectCfg.addCmdValues(wbcmd);
                }
            }
            else
            {
                // Relocation removed.
                CmdValues wbcmd = new CmdValues("webhost");
                // Keyword value.
                wbcmd.addValue("relocation", "relocation");
                // Action 2.
                wbcmd.setAction(2);
                // Appended to the redirect's changes.
                subRedirectCfg.addCmdValues(wbcmd);
            }
        }
        else
        {
            // Relocation added.
            if (crRedv._reloc != null)
            {
                // New relocation line.
                CmdValues wbcmd = new CmdValues("webhost");
                // Keyword value.
                wbcmd.addValue("relocation", "relocation");
                // Relocation string.
                wbcmd.addValue("RELOC-STR", crRedv._reloc);
                // Code as text.
                wbcmd.addValue("CODE", "" + crRedv._relocCode);
                // Action 1.
                wbcmd.setAction(1);
                // Appended to the redirect's changes.
                subRedirectCfg.addCmdValues(wbcmd);
            }
        }

        //inservice
        if (exRedv._inService != crRedv._inService)
        {
            // OOS gives action 2; any other status gives action 1.
            CmdValues stcmd = new CmdValues("inservice");
            if (crRedv._inService == RedirectStatus.OOS)
                stcmd.setAction(2);
            else
                stcmd.setAction(1);
            // Appended to the redirect's changes.
            subRedirectCfg.addCmdValues(stcmd);
        }

        // Empty means nothing changed and null is returned.
        if (!subRedirectCfg.isEmpty())
        {
            // Wraps the changes for this redirect.
            CmdValues rdvcmd = new CmdValues("redirect-vserver");
            // Named after the current redirect.
            rdvcmd.addValue("REDIRECT-VSERVER", crRedv._name);
            // Action 1.
            rdvcmd.setAction(1);
            // The changes form the submode.
            rdvcmd.setModeCmdsValues(subRedirectCfg);
            // The redirect's change block.
            return rdvcmd;
        }
        else
        {
            // No differences for this redirect.
            return null;
        }

    }
    /* This is used for Admin Status Only */
    public void deliverAdminStatus(String fname, String[] names, RealStatus status, DeliverProgressIf progress)
    {
        // Receives the responses from sendCommand; not read afterwards.
        Response[] resp = null;
        try
        {
            {
                // A null result (farm not in the backup, no matching reals, or a build failure)
                // skips the send and the status refresh, but updateBackupCopy still runs. Any
                // exception is logged and swallowed; one thrown by sendCommand skips
                // updateBackupCopy.
                String[] cmds = generateCfg(fname, names, status);
                if (cmds != null)
                {
                    // Runs inside the configure terminal submode managed by sendCommand.
                    resp = sendCommand(cmds, progress);
                    // Refreshes operational status so updateBackupCopy copies current values into
                    // the backup.
                    Request req = updateRealsOperStatus();
                    // Waits so the status is refreshed before the copies are updated.
                    req.waitForCompletion();
                }

                // Afterwards backup and current reals share the same _status, so the next
                // generateDelivery emits no inservice change for them.
                updateBackupCopy(fname, names, status);

            }
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
    }
    /* This is used for Admin Status Only */
    public void deliverAdminStatus(String []rnames,String []fnames, RealStatus status, DeliverProgressIf progress)
    {
        // Receives the responses from sendCommand; not read afterwards.
        Response[] resp = null;
        try
        {
            {
                // Parallel arrays: rnames[i] is a real in farm fnames[i]. Otherwise the same flow
                // and error handling as the single-farm overload.
                String[] cmds = generateCfg(rnames,fnames, status);
                if (cmds != null)
                {
                    // Runs inside the configure terminal submode managed by sendCommand.
                    resp = sendCommand(cmds, progress);
                    // Refreshes operational status before the copies are updated.
                    Request req = updateRealsOperStatus();
                    // Waits so the refreshed values are in place.
                    req.waitForCompletion();
                }

                // Keeps both copies equal per pair.
                updateBackupCopy(rnames, fnames, status);

            }
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
    }

    /* Used when the Inservice and Standby Button is Pressed */
    public String[] generateCfg(String fname, String[] reals, RealStatus status)
    {
        // Builds module → serverfarm → real → inservice for each listed real that is in both the
        // backup and current farm, then renders CLI strings. ISS gives "inservice standby" with
        // action 1, IS gives action 1, and any other status gives action 2. Returns null when
        // nothing qualifies or rendering fails.
        String cmds[] = null;
        // Top-level container handed to CliBuilder.
        ConfigValues cli = new ConfigValues();
        // Module command for this slot, entered with action 1.
        CmdValues cmd = new CmdValues("module");
        // Keyword value.
        cmd.addValue("ContentSwitchingModule", "ContentSwitchingModule");
        // Slot number as MODULE-NUMBER.
        cmd.addValue("MODULE-NUMBER", "" + Descr.slotNo);
        // Action 1.
        cmd.setAction(1);

        // Holds the farm block, if any real qualifies.
        ConfigValues subCmdCfg = new ConfigValues();
        // The submode list is attached before it is filled.
        cmd.setModeCmdsValues(subCmdCfg);

        // The farm must exist in the backup; otherwise null is returned before anything is
        // rendered.
        if (!_backup.isFarmExist(fname))
            return null;

        // The current farm, whose reals supply the identity fields.
        ServerFarm sf = (ServerFarm) _serverFarmTab.get(fname);

        // Holds the real commands for this farm.
        ConfigValues subSfarmCfg = new ConfigValues();
        // Farm command.
        CmdValues farmcmd = new CmdValues("serverfarm");
        // The farm name.
        farmcmd.addValue("SERVER-FARM", fname);
        // Action 1.
        farmcmd.setAction(1);
        // The submode list is attached before it is filled.
        farmcmd.setModeCmdsValues(subSfarmCfg);

        // Reals are visited in the order given.
        for (int i = 0; i < reals.length; i++)
        {
            // The same backup farm is fetched on every iteration.
            ServerFarm bkfarm = (ServerFarm) _backup._serverFarmTab.get(fname);
            // A real absent from the backup farm is skipped.
            if (bkfarm.isRealExist(reals[i]))
            {
                // The current real, read from the current farm.
                Reals crReal = (Reals) sf._realServers.get(reals[i]);
                // Reals missing from the current farm are skipped as well.
                if (crReal == null)
                    continue;

                // Holds the inservice line.
                ConfigValues subRealCfg = new ConfigValues();
                // Identifies the real.
                CmdValues realcmd = new CmdValues("real");

                // Named reals use the name form; others use IPADDR.
                if (crReal._isNamed)
                {
                    // Keyword value.
                    realcmd.addValue("name", "name");
                    // The real's name.
                    realcmd.addValue("REAL-NAME", crReal.getName());
                }
                else
                {
                    // The real's address.
                    realcmd.addValue("IPADDR", crReal.getName());
                }

                // Port 0 is omitted.
                int port = crReal.getPort();
                // Only a non-zero port is sent.
                if (port != 0)
                    realcmd.addValue("PORT", "" + port);
                // Local flag from the current real.
                if (crReal._local)
                    realcmd.addValue("local", "local");

                // Action 1 opens the real's submode.
                realcmd.setAction(1);
                // The submode list is attached before it is filled.
                realcmd.setModeCmdsValues(subRealCfg);

                // The only line sent for the real.
                CmdValues stcmd = new CmdValues("inservice");

                // ISS gives standby with action 1.
                if (status == RealStatus.ISS)
                {
                    // Keyword value.
                    stcmd.addValue("standby", "standby");
                    // Action 1.
                    stcmd.setAction(1);
                }
                else
                {
                    // IS gives action 1; every other status gives action 2.
                    if (status == RealStatus.IS)
                        stcmd.setAction(1);
                    else
                        stcmd.setAction(2);
                }
                // The real's only submode line.
                subRealCfg.addCmdValues(stcmd);

                // Appended to the farm block.
                subSfarmCfg.addCmdValues(realcmd);
            }
        }
        // The farm is added only if at least one real qualified.
        if (!subSfarmCfg.isEmpty())
            subCmdCfg.addCmdValues(farmcmd);

        // An empty module means null is returned without rendering.
        if (!subCmdCfg.isEmpty())
        {
            // The module command is the single top-level entry.
            cli.addCmdValues(cmd);
            try
            {
                // The grammar is loaded from the classpath directory passed here; an exception
                // from construction or rendering is logged, and null is returned.
                CliBuilder cb = new CliBuilder("12.1(13)E", null, "/com/cisco/nm/dice/pkgs/csmmgr/grammar/");
                // One CLI string per rendered line, in a Vector.
                java.util.Vector cmdVec = cb.getClis(cli);
                // Sized to the rendered lines.
                cmds = new String[cmdVec.size()];
                // Copied in Vector order.
                cmdVec.copyInto(cmds);

                // The rendered CLI lines.
                return cmds;
            }
            catch (Exception ex)
            {
                // Rendering failures are logged and end in the null below.
                Log.printStackTrace(ex);
            }
        }

        // Nothing to send.
        return null;

    }

    /**
     * Delivery runs inside a configure terminal submode. An error from deliver is logged, the
     * submode is still exited, and the error is rethrown. Errors from enable or enterSubmode propagate.
     */
    Response[] sendCommand(String[] cmds, DeliverProgressIf progress) throws Exception
    {
        // Set only when deliver returns.
        Response[] resp = null;
        // The command service of the device's connection.
        CmdSvc cmdSvc = _device._dc.getCmdSvc();
        // The device's key is passed to enable before the submode is entered.
        cmdSvc.enable(_device._dc.getCliContext().getDeviceId().getDAAKey());
        // Enters configure terminal, with "end" as the exit command.
        cmdSvc.enterSubmode("configure terminal", "end");
        try
        {
            // One CliCmd per string.
            int len = cmds.length;
            // Same length as cmds.
            CliCmd[] cliCmds = new CliCmd[len];

            // Order is kept, so the nested module, farm and real lines go out in the order
            // CliBuilder produced them.
            for (int i = 0; i < len; i++)
                cliCmds[i] = new CliCmd(cmds[i]);
            // Sends all commands in one call with the caller's progress listener.
            resp = cmdSvc.deliver(cliCmds, progress);
        }
        catch (Exception ex)
        {
            // The error is logged before the submode is left.
            Log.printStackTrace(ex);
            // The submode is left before rethrowing.
            cmdSvc.exitSubmode();
            // Rethrown to the caller.
            throw ex;
        }
        // The normal exit from the submode.
        cmdSvc.exitSubmode();
        // Responses from deliver.
        return resp;
    }

    /* Used when the Reals are in different farms */
    public String[] generateCfg(String[] rnames,String[] fnames, RealStatus status)
    {
        // Takes parallel arrays where rnames[i] belongs to fnames[i]. The loop is bounded by
        // fnames.length, so rnames must be at least that long. Each qualifying pair gets its own
        // serverfarm block, so a farm listed twice yields two blocks. Farms missing from the
        // backup and reals missing from either copy are skipped.
        String cmds[] = null;
        // Top-level container handed to CliBuilder.
        ConfigValues cli = new ConfigValues();
        // Module command for this slot, entered with action 1.
        CmdValues cmd = new CmdValues("module");
        // Keyword value.
        cmd.addValue("ContentSwitchingModule", "ContentSwitchingModule");
        // Slot number as MODULE-NUMBER.
        cmd.addValue("MODULE-NUMBER", "" + Descr.slotNo);
        // Action 1.
        cmd.setAction(1);

        // Holds one farm block per qualifying pair.
        ConfigValues subCmdCfg = new ConfigValues();
        // The submode list is attached before it is filled.
        cmd.setModeCmdsValues(subCmdCfg);

        // Walks the pairs by index.
        for(int i=0;i < fnames.length ; i++)
        {
            // Pairs whose farm is not in the backup are skipped.
            if (!_backup.isFarmExist(fnames[i]))
                continue;
            
            // The current farm for this pair.
            ServerFarm sf = (ServerFarm) _serverFarmTab.get(fnames[i]);
            
            // Holds the single real command of this pair.
            ConfigValues subSfarmCfg = new ConfigValues();
            // Farm command for this pair.
            CmdValues farmcmd = new CmdValues("serverfarm");
            // The farm name.
            farmcmd.addValue("SERVER-FARM", fnames[i]);
            // Action 1.
            farmcmd.setAction(1);
            // The submode list is attached before it is filled.
            farmcmd.setModeCmdsValues(subSfarmCfg);
     
            // The backup farm for this pair.
            ServerFarm bkfarm = (ServerFarm) _backup._serverFarmTab.get(fnames[i]);
            // The real must exist in the backup farm.
            if (bkfarm.isRealExist(rnames[i]))
            {
                // The current real for this pair.
                Reals crReal = (Reals) sf._realServers.get(rnames[i]);
                // Skipped when the current farm lacks it.
                if (crReal == null)
                    continue;
            
                // Holds the inservice line.
                ConfigValues subRealCfg = new ConfigValues();
                // Identifies the real.
                CmdValues realcmd = new CmdValues("real");
                
                // Named reals use the name form; others use IPADDR.
                if (crReal._isNamed)
                {
                    // Keyword value.
                    realcmd.addValue("name", "name");
                    // The real's name.
                    realcmd.addValue("REAL-NAME", crReal.getName());
                }
                else
                {
                    // The real's address.
                    realcmd.addValue("IPADDR", crReal.getName());
                }
            
                // Port 0 is omitted.
                int port = crReal.getPort();
                // Only a non-zero port is sent.
                if (port != 0)
                    realcmd.addValue("PORT", "" + port);
                // Local flag from the current real.
                if (crReal._local)
                    realcmd.addValue("local", "local");
                
                // Action 1 opens the real's submode.
                realcmd.setAction(1);
                // The submode list is attached before it is filled.
                realcmd.setModeCmdsValues(subRealCfg);
            
                // The only line sent for the real.
                CmdValues stcmd = new CmdValues("inservice");
                
                // Same mapping as the single-farm overload: ISS gives standby with action 1, IS
                // gives action 1, others give action 2.
                if (status == RealStatus.ISS)
                {
                    // Keyword value.
                    stcmd.addValue("standby", "standby");
                    // Action 1.
                    stcmd.setAction(1);
                }
                else
                {
                    // IS gives action 1; every other status gives action 2.
                    if (status == RealStatus.IS)
                    stcmd.setAction(1);
                    else
                    stcmd.setAction(2);
                }
                // The real's only submode line.
                subRealCfg.addCmdValues(stcmd);
                
                // One real per farm block here.
                subSfarmCfg.addCmdValues(realcmd);
                // The farm block is added only when its real is added.
                subCmdCfg.addCmdValues(farmcmd);
            }
        }

        // An empty module means null is returned without rendering.
        if (!subCmdCfg.isEmpty())
        {
            // The module command is the single top-level entry.
            cli.addCmdValues(cmd);
            try
            {
                // Same grammar loading as the single-farm overload; a failure is logged and ends
                // in null.
                CliBuilder cb = new CliBuilder("12.1(13)E", null, "/com/cisco/nm/dice/pkgs/csmmgr/grammar/");
                // One CLI string per rendered line.
                java.util.Vector cmdVec = cb.getClis(cli);
                // Sized to the rendered lines.
                cmds = new String[cmdVec.size()];
                // Copied in Vector order.
                cmdVec.copyInto(cmds);

                // The rendered CLI lines.
                return cmds;
            }
            catch (Exception ex)
            {
                // Rendering failures are logged and end in the null below.
                Log.printStackTrace(ex);
            }
        }

        // Nothing to send.
        return null;

    }

    /* This is used for updating the backup copy after change in Admin Status */
    void updateBackupCopy(String fname, String[] reals, RealStatus status) throws Exception
    {
        // Sets the given status on the listed reals in both copies and copies the current
        // _operStatus into the backup real. getServerFarm inserts an empty farm if fname is
        // absent. Every listed real must exist in the current farm, since its status is set
        // without a null check.
        ServerFarm exFarm;
        
        // The backup farm is used only if it exists there; otherwise only the current copy
        // changes.
        if (_backup.isFarmExist(fname))

            exFarm = _backup.getServerFarm(fname);
        else

            exFarm = null;

        // Get-or-create on the current table.
        ServerFarm crFarm = getServerFarm(fname);

        // Each listed real in turn.
        for (int i = 0; i < reals.length; i++)
        {
            // Backup reals are updated only when present in the backup farm.
            if ((exFarm != null) && (exFarm._realServers.get(reals[i]) != null))
            {
                // Status made equal on the backup real.
                exFarm.getReal(reals[i])._status = status;
                // The current value was refreshed by updateRealsOperStatus just before, when
                // commands were sent.
                exFarm.getReal(reals[i])._operStatus = crFarm.getReal(reals[i])._operStatus;
            }

            // The current real always receives the status.
            crFarm.getReal(reals[i])._status = status;
        }
    }
    
    /*
     * Same function implemented for different scenario 
     * This function is used when reals are set up for different farms 
     * farmname -> realserver
     */
    void updateBackupCopy(String []rnames, String []fnames, RealStatus status) throws Exception
    {
        // Pairwise version of the method above: the loop runs to rnames.length, so fnames must be
        // at least as long, and every real must exist in its current farm.
        for (int i = 0; i < rnames.length; i++)
        {
            // Get-or-create for the pair's farm.
            ServerFarm crFarm = getServerFarm(fnames[i]);
            
            // The backup is touched only when it has this farm.
            if (_backup.isFarmExist(fnames[i]))
            {
                // Safe from insertion since the farm was just confirmed to exist.
                ServerFarm exFarm = _backup.getServerFarm(fnames[i]);
            
                // Only reals present in the backup farm are updated there.
                if (exFarm._realServers.get(rnames[i]) != null)
                {
                    // Status made equal on the backup real.
                    exFarm.getReal(rnames[i])._status = status;
                    // Operational status copied from the current real.
                    exFarm.getReal(rnames[i])._operStatus = crFarm.getReal(rnames[i])._operStatus;
                }    
            }    
            // The current real always receives the status.
            crFarm.getReal(rnames[i])._status = status;    
        }
    }

    /**
     * Logs each farm's name, fail action, health values, server NAT, pool, predictor, probes and
     * retcode map; the mask type and IP mask are printed only for hash_address farms.
     */
    private void print()
    {
        // Reused for each farm logged.
        ServerFarm temp;
        // Every farm is logged.
        Set c = _serverFarmTab.keySet();
        // Walks the farm names.
        Iterator ite = c.iterator();
        // Reused as the probe index.
        int i = 0;
        // Header line.
        Log.println("ServerFarm Data Model");
        // Header underline.
        Log.println("=====================");
        // One section per farm, in Hashtable order.
        while (ite.hasNext())
        {
            // The farm for the current key.
            temp = (ServerFarm) _serverFarmTab.get((String)ite.next());
            // Farm name.
            Log.println("Farm Name             : " + temp._sfName);
            // Fail action as printed by the value's toString.
            Log.println("Fail Action           : " + temp._faction);
            // Retry count.
            Log.println("Health Retry count    : " + temp._hretries);
            // Failed interval.
            Log.println("Health Retry interval : " + temp._finterval);
            // Server NAT flag.
            Log.println("Server Nat            : " + temp._serverNat);
            // The pool line appears only when a pool is set.
            if (temp._npoolName != null)
                Log.println("Nat Pool Name         : " + temp._npoolName);
            // Predictor type.
            Log.println("Predictor             : " + temp._predictor);

            // Mask fields are shown only for hash_address.
            if (temp._predictor == PredictorType.hash_address)
            {
                // Mask type.
                Log.println("Mask Type             : " + temp._maskType);
                // IP mask, printed even when null.
                Log.println("Mask                  : " + temp._ipMask);
            }
            // Probe list header.
            Log.println("Probes : ");
            // The farm's probe Vector.
            Vector pb = temp._probes;
            // Number of probes to print.
            int count = pb.size();
            // One line per probe.
            for (i = 0; i < count; i++)
                Log.println("Probe Name            : " + pb.elementAt(i).toString());
            // Printed even when null.
            Log.println("Ret-Code Map Name     : " + temp._retcodeMapName);
            // Separator between farms.
            Log.println("-------------------------------------------");
        }
    }

}
