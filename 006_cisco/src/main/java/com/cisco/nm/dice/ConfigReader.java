package com.cisco.nm.dice;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigParser;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.xms.cliparser.FilterIf;

import java.io.InputStream;
import java.util.LinkedList;

/**
 * This is a wrapper around ConfigParser which reads entire config through
 * a simple read() interface.
 *
 */
public class ConfigReader
    extends Thread
    implements FilterIf {
    private InputStream _in;
    private ConfigParser _parser;
    private LinkedList _queue = new LinkedList();
    private ConfigValues _cvs;

    /**
     * Creates a ConfigReader, which, in turn, starts parsing in a separate
     * thread.
     *
     * @param in          InputStream to be parsed
     * @param iosVersion  version of IOS at the other end of the stream
     */
    public ConfigReader(InputStream in,
                        String iosVersion,
                        String grammarDir)
        throws Exception {
        _in = in;
        _parser = new ConfigParser(iosVersion, null, grammarDir);
        _parser.setListener(this);
        start();
    }

    /**
     * run
     *
     */
    public void run() {
        try {
            _cvs = _parser.getConfigValues(_in);
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }

        appEndMark();
    }

    /**
     * accept
     *
     */
    public synchronized boolean accept(CmdValues cv) {
        _queue.addLast(cv);

        if (Env.traceConfigReader) {
            System.out.println(System.currentTimeMillis() +
                               " accepting --> " + _queue.size());
        }

        notify();
        return true;
    }

    /**
     * appEndMark
     *
     */
    private synchronized void appEndMark() {
        _queue.addLast(new Boolean(false));
        notify();
    }

    /**
     * Reads one line from config.
     * @return config CmdValues object passed in FilterIf.accept() callback
     * or null in end of all config has been reached.
     */
    public synchronized CmdValues read() {
        while (_queue != null) {
            if (_queue.size() > 0) {
                Object o = _queue.removeFirst();

                if (Env.traceConfigReader) {
                    System.out.println(System.currentTimeMillis() +
                                       " removing --> " + _queue.size());
                }

                if (o instanceof Boolean) {
                    // end event
                    _queue = null;
                    return null;
                }

                return (CmdValues)o; // actual event
            }

            // no events in queue, wait
            try {
                if (Env.traceConfigReader) {
                    System.out.println("waiting");
                }

                wait();
            } catch (Exception ex) {
                Log.printStackTrace(ex);
            }
        }

        return null;
    }
}
