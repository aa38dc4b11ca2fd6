package com.cisco.nm.util;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * Class RotationLog allows intercepted stream to be written in a log file.
 * The attributes <code>_maxFileSize</code>,
 * <code>_maxBackupIndex</code> will control the log file rollover behavior. When
 * the log file is bigger than <code>_maxFileSize</code> bytes, the current log file
 * will be renamed and the history of log files will be kept as
 * cvdm.log.x, x = 1, 2, ... in the log directory, which is taken from the
 * system property <code>ime.var.lib</code> or defaults to /var/lib/anm/logs.
 * <code>_maxBackupIndex</code> decides the max number of files kept.
 * Default max file size is 500k and max backup index is 3.
 */
public class RotationLog
{
	public static Class _class = RotationLog.class;
    public static boolean _ownDebug = false;
    public long _maxFileSize = 500*1024;  // in bytes
    public int  _maxBackupIndex =  3;
    public String _fileName = null;
    public static String AUDIT_DIR_LOC_KEY = "ime.var.lib";
    public static String DEFAULT_AUDIT_DIR = "/var/lib/anm/logs";
    public static String DEFAULT_AUDIT_FILE = "cvdm.log";

    public CountingWriter _writer = null;
    public boolean _logOn = true;
    public String _error = null;

    public RotationLog()
    {
        // Falls back to DEFAULT_AUDIT_FILE in the log directory.
        this(null);
    }

    /**
     * public constructor
     *
     */
    public RotationLog(String fileName)
    {
        // The directory comes from the ime.var.lib property when set, else DEFAULT_AUDIT_DIR, and
        // always gets a trailing separator. On IOException _writer stays null and _error holds the
        // message, after which write drops every line.
        try {
            _error = null;

            String dirName = DEFAULT_AUDIT_DIR + File.separator;
            if ( System.getProperty(AUDIT_DIR_LOC_KEY) != null ) {
                dirName = System.getProperty(AUDIT_DIR_LOC_KEY) + File.separator;
            }

            if ( fileName != null ) {
                _fileName = dirName + fileName;
            } else {
                _fileName = dirName + DEFAULT_AUDIT_FILE;
            }

            _writer = new CountingWriter ( _fileName );
        } catch (IOException ioe ) {
            _writer = null;
            _error = "Problem in instantiation RotationgLog with exception:" +
                (ioe.getMessage() != null ? ioe.getMessage () : "");
            System.err.println("Problem in instantiating RotationLog:" + ioe.getMessage());
        }
    }

    public void setError(String error)
    {
        _error = error;
    }

    public String getError()
    {
        return _error;
    }

    public boolean isLogOn()
    {
        return _logOn;
    }

    public void setLogOn(boolean logOn)
    {
        _logOn = logOn;
    }

    public int getMaxBackupIndex()
    {
        return _maxBackupIndex;
    }

    public long getMaxFileSize()
    {
        return this._maxFileSize;
    }

    /**
     * do log file rollover
     *
     */
    public void rollOver()
    {
        // Order matters. The oldest backup is deleted first, then files shift upward from highest
        // to lowest so each rename lands on a freed name. With 3: delete .3, then .2 to .3, .1 to
        // .2, and the current file to .1. An index of 0 or less renames nothing and just reopens
        // _fileName.
        if (_maxBackupIndex > 0 ) {
            // roll over old backup files
            File f = new File(_fileName + '.' + _maxBackupIndex);
            if ( f.exists() ) {
                f.delete();
                if (_ownDebug ) { System.out.println("delete the file:" + _fileName + "." + _maxBackupIndex); }
            }
            for ( int i = _maxBackupIndex -1; i >= 1; i-- ) {
                f = new File(_fileName + "." + i );
                if ( f.exists() ) {
                    File f2 = new File(_fileName + '.' + (i + 1));
                    if (_ownDebug ) { System.out.println("rename file:" + _fileName + "." + (i+1)); }
                    // The renameTo result is not checked.
                    f.renameTo(f2);
                }
            }

            // roll over current log file
            File target = new File(_fileName + ".1");
            f = new File(_fileName);
            // Printed whether or not _ownDebug is set.
            System.out.println("rename " + _fileName + " to " + _fileName + ".1");
            f.renameTo(target);
        }
        // create new CountingWriter
        try {
            _writer = new CountingWriter( _fileName ) ;
        } catch (IOException e) {
            _writer = null;
            _error = "Problem in rollover RotationLog with exception:" +
                (e.getMessage() != null ? e.getMessage () : "");
            System.err.println("Problem in rollover RotationLog:" + e.getMessage());
        }
    }

    /**
     *  set the max backup index, MaxBackupIndex
     *
     */
    public void setMaxBackupIndex(int maxBackups)
    {
        this._maxBackupIndex = maxBackups;
    }

    /**
     *  set the max file size in bytes
     *
     */
    public void setMaxFileSize(long maxFileSize)
    {
        this._maxFileSize = maxFileSize;
    }

    /**
     * write string to log file, do rollover if _maxFileSize reached
     *
     */
    public void write(String string)
    {
        if ( !isLogOn() ) {
            return;  // don't log
        }

        if ( _fileName != null ) {
            if ( _writer != null ) {
                // The size is checked before writing, so a file can exceed _maxFileSize by one
                // write before the next call rolls it over.
                if ( _writer.getCount() >= _maxFileSize ) { // it's time to roll over
                    if (_ownDebug ) System.out.println("rollOver:" + _writer.getCount());
                    _writer.close();
                    rollOver();
                }
            }
        }

        if ( _writer != null ) {
            // The prefix is added once per call, so in a multi-line string only the first line
            // carries the timestamp.
            _writer.write( getPrefix() + string );
        }

    }

    /**
     * getPrefix
     *
     */
    public String getPrefix()
    {
        // The timestamp uses the Date.toString form, from day name through year.
        return "[" + new Date() + "] ";
    }


    /**
     * main
     *
     */
    public static void main( String[] args )
    {
        RotationLog log = new RotationLog( null );
        // Writes 1999 lines of roughly 80 characters each with the prefix, about 160 KB. That
        // stays below the default 500 KB limit unless _maxFileSize is lowered.
        for ( int i = 1; i < 2000; i++ ) {
            log.write("line:" + i + "...1234567890abcdefghijklmnopqrstuvwxyz\n");
        }
    }

}
