package com.cisco.nm.dice.loader;

import java.io.IOException;
import java.net.URL;

/**
 * What an applet loaded out of .sgz archives asks of its loader: the class loader that defined it
 * implements this (SgzApplet.getSgzAppletContext finds it).
 */
public interface SgzAppletContext
{
    /** starts (true) or stops serving the archives' contents over HTTP; gives the server's URL */
    String enableHttpd(boolean enable) throws IOException;

    /** loads another applet out of dynarchive, in this process or an exec'ed one */
    SgzApplet launchApplet(URL dynarchive, String sgzTarget, String dynapplet, String[] args)
	throws Exception;

    /** runs the applet in a process of its own */
    void execApplet(String dynarchive, String sgzTarget, String dynapplet, String[] args)
	throws Exception;

    int getExecStatus(String sgzTarget);

    void setExecStatus(int execStatus);
}
