/*
 * Lists the .sgz files on the device and answers lookups on their base names. When the connection
 * model reports connected, init queues a "dir all-filesystems" CLI request with this object as
 * handler. accept then parses the listing, stores one Launchable per .sgz line and moves the model
 * to CONSTRUCTED. When not connected, the model becomes CONSTRUCTED at once and _launchables stays
 * null, so the lookups return an empty array or false.
 */
package com.cisco.nm.dice.pkgs.base.dm.launchables;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.loader.SgzApplet;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

// Collects the .sgz files found on the device's filesystems.
public class LaunchableModel extends ModelController implements CliResponseHandlerIf {
    transient AbstractConnectionModel _abstractConnectionModel;

    /**
     * Null until accept has run; each accept replaces the whole array.
     */
    Launchable[] _launchables;

    public Launchable[] getLaunchables() {
        return _launchables;
    }

    /**
     * Keeps entries whose _name starts with basename, in listing order, so "c6svc" matches
     * "c6svc-demo-en" and an empty basename matches every entry; the returned array is never null.
     */
    public Launchable[] getMatchingLaunchables(String basename) {
        Vector vec = new Vector();
        if (_launchables != null) {
            for (int i = 0; i < _launchables.length; ++i) {
                Launchable l = _launchables[i];
                if(l._name.startsWith(basename))
                    vec.addElement(l);
            }
        }
        Launchable[] result = new Launchable[vec.size()];
        vec.copyInto(result);
        return result;
    }

    public boolean launchableExists(String basename) {
        if (_launchables != null)
            for (int i = 0; i < _launchables.length; ++i) {
                if(_launchables[i]._name.startsWith(basename))
                    return true;
            }
        return false;
    }

    public void init() throws Exception {
        if (_abstractConnectionModel.isConnected()) {
            // 5 minute transport timeout for the directory listing
            _device._dc.enqRequest(new CliRequest(this, "dir all-filesystems", 195)
                    .setHandler(this)
                    .setTransportTimeout(5*60*1000));
        } else {
            changeState(ModelState.CONSTRUCTED);
        }
    }

    public String toAscii() {
        if (_launchables == null) return "null";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < _launchables.length; i++) {
            Launchable l = _launchables[i];
            sb.append("   " + l._name + " --> " + l._url + "\n");
        }
        return sb.toString();
    }


    //////////////////////////////
    // implements CliResponseHandlerIf

    public void accept(InputStream in) throws Exception {
        Vector vec = new Vector();
        URL baseURL;
        try {
            baseURL = SgzApplet.getApplet().getCodeBase();
        } catch (Exception ex) {
            if (Env.debug)
                Log.printStackTrace(ex);
            baseURL = new URL("http://" + _device._dc._hostname + "/");
        }

        BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
        for(;;) {
            String line = rdr.readLine();
            if (line == null) break;
            line = line.trim(); // remove surrounding white in case of [xyz.sgz]

            if (!line.endsWith(".sgz") && !line.endsWith(".sgz]"))
                continue;

            // this dir listing file name will be something like this:
            // bootflash:/c6svc-demo-en.sgz
            // OR
            // bootflash:/c6svc-demo_K9-en.sgz

            // strip off trailing ]
            int q = line.length();
            if (line.endsWith("]"))
                --q;

            // work backwards to find first whitespace or [
            int p;
            // Scans back from the end to the character just after the last whitespace or '['. If
            // none is found, p reaches 0 and the whole line is the file name. For "...
            // bootflash:/abc_K9.sgz", fn is "bootflash:/abc_K9.sgz" and the steps below give the
            // name "abc".
            for(p = q;p > 0;p--) {
                char c = line.charAt(p - 1);
                if (c <= ' ' || c == '[') break;
            }

            String fn = line.substring(p, q);
            String name = fn.substring(0, fn.length() - 4); // chop off the .sgz
            // _K9 is dropped only when it sits right before .sgz, so "c6svc-demo_K9-en" keeps it
            // unchanged.
            if (name.endsWith("_K9")) {
                name = name.substring(0, name.length() - 3);
            }
            if ((p = name.lastIndexOf('/')) > -1)
                name = name.substring(p + 1); // don't care about the slash
            Launchable l = new Launchable();
            l._name = name;
            // The spec starts with '/', so it replaces the base URL's path while keeping its
            // protocol, host and port.
            l._url = new URL(baseURL, "/flash/" + fn).toString();
            vec.addElement(l);
        }

        _launchables = new Launchable[vec.size()];
        vec.copyInto(_launchables);
        changeState(ModelState.CONSTRUCTED);
    }
}
