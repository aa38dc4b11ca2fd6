package com.cisco.nm.uii.reports;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * The temporary files of a session's reports. Kept as a session attribute, it deletes them, last
 * added first (the files before their folder), when the session ends or drops it.
 */
public class SessionFiles implements HttpSessionBindingListener, Serializable {

    protected ArrayList files = new ArrayList();

    public void addFile(File f) {
        files.add(f);
    }

    public void valueBound(HttpSessionBindingEvent event) {
    }

    public void valueUnbound(HttpSessionBindingEvent event) {
        for (int i = files.size() - 1; i >= 0; i--)
            ((File) files.get(i)).delete();
        files.clear();
    }
}
