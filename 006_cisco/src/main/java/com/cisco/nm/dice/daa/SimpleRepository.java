/*
 * Stores device access attributes in one Hashtable keyed by deviceID + "|" + type, where a null
 * device ID produces the key "null|type" that lookups use as a default for any device. getAttr
 * looks an entry up and, when needToAsk finds it missing, unanswered or failed, prompts for the
 * whole set of implied types and then looks up again. mark, revert and release keep a stack of
 * cloned snapshots of the table so an edit can be undone. getExternalRepr and loadExternalRepr
 * write and read a sectioned text form of the same table.
 */
package com.cisco.nm.dice.daa;

import com.cisco.nm.dice.Env;
import com.cisco.nm.uid.dapi.Prompts;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.CredentialedHostname;
import com.cisco.nm.util.EditOkCancelIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * Represents a repository of {@link DAA DAAs}.
 *
 */

public class SimpleRepository implements Serializable, DAARepositoryIf, EditOkCancelIf
{
    /**
     * Entries are put only by setAttr, which builds this key. revert replaces the whole table.
     */
    Hashtable _tab = new Hashtable ();
    /**
     * Holds the snapshots pushed by mark. revert pops the newest, so marks and reverts nest
     * last-in first-out.
     */
    Stack     _oldTabStack = new Stack ();


    public synchronized void mark () throws Exception
    {
        _oldTabStack.push (Cloner.deepClone (_tab));
    }

    /**
     * Needs an earlier mark, because popping an empty Stack throws EmptyStackException. The
     * snapshot is popped, so a second revert goes back to the mark before it.
     */
    public void revert () throws Exception
    {
        _tab = (Hashtable) (_oldTabStack.pop ());
    }

    /**
     * Drops every snapshot without touching the current table, so a later revert needs a new mark.
     */
    public void release ()
    {
        _oldTabStack = new Stack ();
    }

    /**
     * Tries the device-specific key first, then the null-device default. For device "r1" and type
     * T it checks "r1|T" and then "null|T".
     */
    private DAA lookupDAA (String deviceID, DAAType type)
    {
        if (Env.traceDAA)
            Log.println ("looking up DAA: " + Str.quoted (deviceID) + "," + type);
        Object o = _tab.get (deviceID + "|" + type);
        if (o == null)
            o = _tab.get (((String) null) + "|" + type);
        if (Env.traceDAA)
            Log.println ("looked up DAA: " + o);
        return (DAA) o;
    }

    /**
     * True if at least one attribute went from SUCCESSFUL to FAILED at its last setUsageState. The
     * result is passed to the prompt as a flag.
     */
    private static boolean hasChangeOnDeviceDAAs (DAA daas[])
    {
        for (int i = 0; i < daas.length; i++)
        {
            DAA daa = daas[i];
            if (daa._prevUsageState == DAAUsageState.SUCCESSFUL &&
                    daa._usageState == DAAUsageState.FAILED)
                return true;
        }    // for loop

        return false;
    }

    /**
     * Builds one DAA per implied type: existing device entries are reused, and missing ones are
     * created and stored through setAttr before prompting. Those new entries therefore stay in the
     * table even when the headless check below throws.
     */
    private DAA askUser (String deviceID, DAAType type) throws Exception
    {
        DAAType dts[] = DAA.getImpliedDAA (type);
        DAA daas[] = new DAA [dts.length];
        if (Env.traceDAA) Log.println ("asking user for:");
        for (int i = 0; i < dts.length; i++)
        {
            Object o = _tab.get (deviceID + "|" + dts[i]);
            if (o != null)
            {
                daas[i] = (DAA) o;
                if (Env.showExtDAAs)
                    Log.println ("\n" + getExternalRepr ());
            }
            else
            {
                daas[i] = new DAA (deviceID, dts[i]);
                setAttr (daas[i]);
            }
            if (Env.traceDAA) Log.println ("   " + daas[i]);
        }
        if (Env.headless) throw new Exception ("unable to ask user in headless mode");
        Prompts.askCredentials (daas, hasChangeOnDeviceDAAs (daas));
        // Clearing the usage state means needToAsk no longer sees FAILED, so the same failure does
        // not trigger another prompt.
        for (int i = 0; i < daas.length; i++)
            daas[i]._usageState = null;

        return lookupDAA (deviceID, type);
    }

    /**
     * The checks run in order. With no UI it never asks, and a missing entry asks. An origin of
     * USER_DOESNT_KNOW or NOT_APPLICABLE stops asking even when the value is null or failed.
     * Otherwise a null value or a FAILED usage state asks.
     */
    private static boolean needToAsk (DAA daa)
    {
        if (! Env.createUI)
            return false;
        if (daa == null)
        {
            if (Env.traceDAA) Log.println ("daa == null");
            return true;
        }
        if (daa._originState == DAAOriginState.USER_DOESNT_KNOW ||
                daa._originState == DAAOriginState.NOT_APPLICABLE)
        {
            if (Env.traceDAA) Log.println ("daa._originState == " + daa._originState);
            return false;
        }
        if (daa._value == null)
        {
            if (Env.traceDAA) Log.println ("daa._value == null");
            return true;
        }
        if (daa._usageState == DAAUsageState.FAILED)
        {
            if (Env.traceDAA) Log.println ("daa._usageState == " + daa._usageState);
            return true;
        }
        if (Env.traceDAA) Log.println ("don't ask user");
        return false;
    }

    /**
     * Can return null when no UI is available and nothing is stored, since needToAsk then declines
     * to prompt.
     */
    public DAA getAttr (String deviceID, DAAType type) throws Exception
    {
        DAA daa = lookupDAA (deviceID, type);
        if (needToAsk (daa))
            daa = askUser (deviceID, type);
        if (Env.traceDAA) Log.println ("--> " + daa);
        return daa;
    }

    /**
     * Never prompts. An entry marked FAILED counts as absent, while one with a null usage state is
     * returned.
     */
    public DAA getValidAttr (String deviceID, DAAType type)
    {
        DAA attr = lookupDAA (deviceID, type);
        return attr == null || attr._usageState == DAAUsageState.FAILED ? null
               : attr;
    }

    /**
     * The prior state is kept so hasChangeOnDeviceDAAs can detect a SUCCESSFUL-to-FAILED change.
     */
    public void setUsageState (DAA attr, DAAUsageState ustate)
    {
        attr._prevUsageState = attr._usageState;
        attr._usageState = ustate;
    }

    /**
     * Sets the origin to GIVEN_BY_USER on every call and returns the entry this key held before,
     * or null if there was none.
     */
    public DAA setAttr (DAA attr)
    {
        attr._originState = DAAOriginState.GIVEN_BY_USER;
        if (Env.traceDAA) Log.println ("set " + attr.toString ());
        DAA a = (DAA) _tab.put (attr._deviceID + "|" + attr._type, attr);
        if (Env.showExtDAAs)
            Log.println ("\n" + getExternalRepr ());
        return a;
    }

    /**
     * Changes the device ID on the passed object itself, then stores it under the new key. Any
     * entry under its old key stays where it was.
     */
    public DAA setAttr (String deviceID, DAA attr)
    {
        attr._deviceID = deviceID;
        return setAttr (attr);
    }

    /**
     * Removes only the device-specific key, so a default stored under a null device ID still
     * answers later lookups.
     */
    public DAA removeAttr (String deviceID, DAAType type)
    {
        if (Env.traceDAA)
            Log.println ("remove " + Str.quoted (deviceID) + "," + type);
        return (DAA) _tab.remove (deviceID + "|" + type);
    }

    /**
     * Because lookupDAA falls back to the null-device default, the result also holds defaults for
     * types the device lacks, listed in DAAType.getAll order.
     */
    public DAA[] getAttrs (String deviceID)
    {
        Vector v = new Vector ();

        DAAType ts[] = DAAType.getAll ();
        for (int i = 0; i < ts.length; i++)
        {
            DAA a = lookupDAA (deviceID, ts[i]);
            if (a != null)
                v.addElement (a);
        }    // for loop

        DAA as[] = new DAA [v.size ()];
        v.copyInto (as);
        return as;
    }

    /**
     * Takes the text before the first '|' of each key and drops repeats through idTab. A key
     * starting with '|' is skipped, while default entries appear as the ID "null".
     */
    public String[] getDeviceIDs ()
    {
        Vector idVec = new Vector ();
        Hashtable idTab = new Hashtable ();

        for (Enumeration e = _tab.keys (); e.hasMoreElements ();)
        {
            String key = (String) e.nextElement ();

            int p = key.indexOf ('|');
            if (p > 0)
            {
                String id = key.substring (0, p);
                if (idTab.put (id, Boolean.TRUE) == null)
                    idVec.addElement (id);
            }
        }    // for loop

        String ids[] = new String [idVec.size ()];
        idVec.copyInto (ids);
        return ids;
    }

    /**
     * Joins the distinct aliases of the device's entries with ", ": entries with aliases A, A and
     * B give "A, B".
     */
    private String getAliases (String id)
    {
        StringBuffer sb = new StringBuffer ();

        DAAType ts[] = DAAType.getAll ();
        Hashtable aliasTab = new Hashtable ();

        for (int i = 0; i < ts.length; i++)
        {
            DAA a = lookupDAA (id, ts[i]);
            if (a != null && a._deviceAlias != null)
                if (aliasTab.put (a._deviceAlias, Boolean.TRUE) == null)
                {
                    if (sb.length () > 0)
                        sb.append (", ");
                    sb.append (a._deviceAlias);
                }
        }    // for loop

        return sb.toString ();
    }

    /**
     * Writes one block per device ID: an "[id]" line, with " # aliases" when any exist, then a
     * blank line, then one indented "type = quoted value" line per found entry. Because aliases
     * sit after '#', loadExternalRepr drops them when reading.
     */
    public String getExternalRepr ()
    {
        StringBuffer sb = new StringBuffer ();

        String ids[] = getDeviceIDs ();

        for (int i = 0; i < ids.length; i++)
        {
            String id = ids[i];

            if (sb.length () > 0)
                sb.append ("\n");
            sb.append ("[");
            sb.append (id);
            sb.append ("]");
            String alias = getAliases (id);
            if (alias.length () > 0)
            {
                sb.append (" # ");
                sb.append (alias);
            }
            sb.append ("\n\n");

            DAAType ts[] = DAAType.getAll ();
            for (int j = 0; j < ts.length; j++)
            {
                DAA a = lookupDAA (id, ts[j]);
                if (a != null)
                {
                    sb.append ("   ");
                    sb.append (a._type);
                    sb.append (" = ");
                    sb.append (Str.quoted (a._value));
                    sb.append ("\n");
                }
            }    // for loop
        }    // for loop

        return sb.toString ();
    }

    /**
     * Reads the form written by getExternalRepr line by line. Text after '#' is cut and the rest
     * trimmed, a line starting with '[' sets the current device ID, and a "name = value" line is
     * stored for that ID. For example, "[r1] # edge" becomes "[r1]", which sets the ID to "r1".
     */
    public void loadExternalRepr (InputStream in) throws Exception
    {
        BufferedReader rdr = new BufferedReader (new InputStreamReader (in));

        String id = null;

        try
        {
        for (;;)
        {
            String line = rdr.readLine ();
            if (line == null)
                break;

            int p;
            if ((p = line.indexOf ('#')) > -1)
                line = line.substring (0, p);
            line = line.trim ();
            if (line.length () < 1)
                continue;

            if (line.charAt (0) == '[')
            {
                // Without a closing bracket, the rest of the line becomes the ID.
                if ((p = line.indexOf (']')) > -1)
                    id = line.substring (1, p);
                else
                    id = line.substring (1);
            }
            else if ((p = line.indexOf ('=')) > -1)
            {
                String var = line.substring (0, p).trim ();
                String val = Str.unquoted (line.substring (p + 1).trim ());
                // Assignments that appear before any section header are ignored.
                if (id != null)
                {
                    DAAType dt = DAAType.lookupEnum (var);
                    // An unknown type name stops the whole load with an exception.
                    if (dt == null)
                        throw new Exception ("no such DAAType \"" + var + "\"");
                    DAA daa = (DAA) _tab.get (id + "|" + dt);
                    // An existing entry is never replaced; only a null value is filled in. That
                    // path bypasses setAttr, so the entry's origin state is left unchanged.
                    if (daa == null)
                        setAttr (new DAA (id, dt, val));
                    else if (daa._value == null)
                        daa._value = val;
                }
            }
        }    // for loop
        }
        finally
        {
            // The reader is closed whether or not parsing ends with an exception.
            rdr.close ();
        }
    }

    /**
     * Looks the name up first as a class-path resource relative to this class, then opens it as a
     * file. FileInputStream throws when that file is missing.
     */
    public void loadExternalRepr (String name) throws Exception
    {
        // maybe we can find the resource
        InputStream in = getClass ().getResourceAsStream (name);
        if (in == null)
        {
            // hmm, try again as a regular file
            in = new FileInputStream (name);
            if (in == null)
            {
                if (Env.traceDAA)
                    Log.println ("unable to find " + name);
            }
            else if (Env.traceDAA)
                Log.println ("loading from file " + name);
        }
        else if (Env.traceDAA)
            Log.println ("loading from resource " + name);

        loadExternalRepr (in);
    }

    /**
     * Skips null values, whereas the public setAttr stores whatever it is given.
     */
    private void setAttr (String deviceID, DAAType type, String value)
    {
        if (value != null)
            setAttr (new DAA (deviceID, type, value));
    }

    /**
     * Stores the four Env credentials for one device through the public setAttr. A null Env value
     * therefore becomes an entry with a null value, which needToAsk treats as unanswered. Returns
     * this so calls can be chained.
     */
    public SimpleRepository loadFromEnv (String deviceID)
    {
        setAttr (new DAA (deviceID, DAAType.PRIMARY_USERNAME, Env.username));
        setAttr (new DAA (deviceID, DAAType.PRIMARY_PASSWORD, Env.loginpw));
        setAttr (new DAA (deviceID, DAAType.ENABLE_USERNAME, Env.enableUsername));
        setAttr (new DAA (deviceID, DAAType.ENABLE_PASSWORD, Env.enablepw));
        return this;
    }

    /**
     * Entries are keyed by the host name. Only non-null credentials are stored, and no enable
     * username is read from the hostname object.
     */
    public void load (CredentialedHostname chn)
    {
        if (chn._username != null)
            setAttr (new DAA (chn._hostname, DAAType.PRIMARY_USERNAME, chn._username));
        if (chn._loginpw != null)
            setAttr (new DAA (chn._hostname, DAAType.PRIMARY_PASSWORD, chn._loginpw));
        if (chn._enablepw != null)
            setAttr (new DAA (chn._hostname, DAAType.ENABLE_PASSWORD, chn._enablepw));
    }

    /**
     * Each argument is parsed into a fresh repository that is then discarded, so the only visible
     * output is an error. The first failure prints its stack trace and exits with status 1.
     */
    public static void main (String[] args)
    {
        try
        {
            for (int i = 0; i < args.length; i++)
            {
                SimpleRepository r = new SimpleRepository ();
                r.loadExternalRepr (new FileInputStream (args[i]));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace ();
            System.exit (1);
        }
    }
}
