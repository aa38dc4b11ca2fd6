/*
 * Keeps an ordered list of Urlmap entries with no duplicates under Urlmap.equals, and generates
 * commands from it. With no backup table every entry gets a create command. With a backup, entries
 * only in the backup get delete commands, entries only in this table get create commands, and
 * entries in both produce nothing. cloneModel returns a deep copy via Cloner.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class UrlmapTable implements Serializable {

    /**
     * Vector of Urlmap; getUrlmapsVector hands out this same object, so callers can change the
     * table directly.
     */
    Vector _urls;

    public UrlmapTable() {
        super();
        init();
    }

    public void init() {
        _urls = new Vector();
    }

    /**
     * Returns null if deep cloning throws, so callers must check the result.
     */
    public UrlmapTable cloneModel() {
        try {
            return (UrlmapTable) Cloner.deepClone(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void generateNewCmds(ConfigValues configMode) {
        Log.println("generate Urlmap new cmds ");

        Urlmap[] urls = getUrlmaps();
        for (int i = 0; i < urls.length; i++) {
            Log.println("generate Urlmap new cmds " + urls[i].toString());
            urls[i].generateNewCmds(configMode);
        }
    }

    /**
     * Deletes are generated before creates. Example: backup {A, B} and current {B, C} give delete
     * A, then create C; B gives nothing. A rule with one edited field matches nothing, so it
     * becomes a delete of the old rule plus a create of the new one.
     */
    public void generateModifyCmds(ConfigValues configMode, UrlmapTable backup) {
        Log.println("Urlmap - generate modify cmd " + toString());

        if (backup != null) {
            // check if any urlmaps need to be deleted and
            // generate all the delete cmds.
            Urlmap[] bkUrlmaps = backup.getUrlmaps();
            Urlmap url = null;
            for (int i = 0; i < bkUrlmaps.length; i++) {
                url = getUrlmap(bkUrlmaps[i]);

                if (url == null)
                    bkUrlmaps[i].generateDeleteCmds(configMode);
            }
            // now for all new urlmaps, generate create commands.
            Urlmap[] urls = getUrlmaps();
            for (int i = 0; i < urls.length; i++) {
                url = backup.getUrlmap(urls[i]);
                // if this is in the current list and not in the backup list,
                // then it is a new one.
                if (url == null)
                    urls[i].generateNewCmds(configMode);
            }

        } else if (backup == null || (backup != null && backup.isEmpty()))
            generateNewCmds(configMode);
    }

    /**
     * A duplicate, matched case-insensitively by Urlmap.equals, is not added; the only effect is a
     * log line.
     */
    public void addUrlmap(Urlmap url) {
        Urlmap tmp = getUrlmap(url);
        if (_urls != null && tmp == null) {
            _urls.addElement(url);

            Log.println("adding url map ***** " + toString());
        } else
            Log.println("url already exists ***** " + url);

    }

    /**
     * Removes the stored instance that getUrlmap found; this matters because Vector.remove
     * compares by identity here. If there is no match, nothing is removed.
     */
    public void removeUrlmap(Urlmap url) {
        Log.println("remove url " + url);
        Urlmap tmp = getUrlmap(url);
        _urls.remove(tmp);
    }

    /**
     * Linear scan returning the first stored entry equal to url. A null url throws once the list
     * is non-empty, because Urlmap.equals calls p.toString().
     */
    public Urlmap getUrlmap(Urlmap url) {
        Urlmap[] list = getUrlmaps();
        for (int i = 0; i < list.length; i++)
            if (list[i].equals(url)) {
                Log.println("urls exists " + list[i]);
                return list[i];
            }
        Log.println("url dosesn't exist " + url);
        return null;
    }

    /**
     * Returns a fresh array copy, so changing the array does not change the table.
     */
    public Urlmap[] getUrlmaps() {
        Urlmap[] urls = new Urlmap[_urls.size()];
        _urls.copyInto(urls);
        return urls;
    }

    public boolean isEmpty() {
        if (_urls.size() == 0)
            return true;
        else
            return false;
    }

    public Vector getUrlmapsVector() {
        return _urls;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        Urlmap[] urls = getUrlmaps();
        for (int i = 0; i < urls.length; i++)
            buf.append(urls[i].toString());
        return buf.toString();
    }

}
