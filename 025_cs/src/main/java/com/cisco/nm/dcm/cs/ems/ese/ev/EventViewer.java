/*
 * Reads one event file and prints each event as text, either to the management node set through
 * setCliWriter or, when none is set, to standard output. Both parse overloads funnel into
 * parse(String[]), which sends "-list" to listEventFiles, short or "help" arguments to the usage
 * text, and anything else to convert. convert checks that the file lies under the event root,
 * stores the search text in fields, and hands the file to EventReader with this object as
 * callback, so each event comes back through onReadEvent and printMatching. If the reader rejects
 * the file format, convert dumps the raw bytes instead. exit() ends the JVM only when the ESE is
 * not running, so every caller returns on its own after calling it.
 */
package com.cisco.nm.dcm.cs.ems.ese.ev;

import com.cisco.nm.dcm.cs.ems.ese.DiskWriter;
import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.ese.plant.EventPlant;
import com.cisco.nm.dcm.cs.ems.ese.plant.EventReader;
import com.cisco.nm.dcm.cs.ems.ese.plant.IOnReadEvent;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtBase;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * <b>Event Viewer</b>: eventviewer and converter plus more.
 */
public class EventViewer implements IOnReadEvent
{
    static final String myId = "EventViewer";
    /**
     * Chunk size for the verbatim dump; a read shorter than this ends the dump loop.
     */
    static final int MAXBYTES = 1000;

    public static final String HELP    = "help";
    public static final String SNIFF   = "-sniff";
    public static final String SYSLOG  = "-syslog";
    public static final String LIST    = "-list";

    public static final String SEP     = "/";

    /**
     * Set by convert just before reading starts and read by the callbacks during reading;
     * filterValue null means every event is printed.
     */
    String filterName = null;
    String filterValue = null;
    /**
     * Null means output goes to standard output; parse also treats null as a run from the local
     * console.
     */
    MgmtBase rmoNode = null;

    // Constructor
    //
    public EventViewer()
    {
    }

    /**
     * Throws on null instead of leaving output on standard output; call this before parse so usage
     * text, listings and events all reach the node.
     */
    public void setCliWriter(MgmtBase mgmtNode) throws Exception
    {
        if ( mgmtNode == null )
            throw new Exception("_rmoNode is null");
        rmoNode = mgmtNode;
    }

    /**
     * Print information to the local CLI connection.
     *
     * @param msg The message to be printed.
     */
    public void print(String msg)
    {
        print(rmoNode, msg);
    }

    /**
     * Print the line of the information to the local CLI connection.
     *
     * @param msg The message to be printed.
     */
    public void println(String msg)
    {
        println(rmoNode, msg);
    }

    /**
     * Print information to console.
     *
     * @param carrier The {@link com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtBase} object representing the CLI connection.
     * @param msg The message to be printed.
     */
    public static void print(Object carrier, String msg)
    {
        // Any carrier that is not a MgmtBase, null included, goes to System.out.print, which adds
        // no line break of its own.
        if (carrier instanceof MgmtBase )
            ((MgmtBase)carrier).sendStatusUpdateMsg(msg);
        else
            System.out.print(msg);
    }

    /**
     * Print the line of the information to the console.
     *
     * @param carrier The {@link com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtBase} object representing the CLI connection.
     * @param msg The message to be printed.
     */
    public static void println(Object carrier, String msg)
    {
        // CRLF is appended whatever the carrier, so node and console output end lines the same
        // way.
        print(carrier, msg+"\r\n");
    }

    static void exit()
    {
        // Inside a running ESE this returns without doing anything, so each caller must return or
        // reach its end after calling it, or it would carry on.
        if( !EseUtil.getEse().isRunning() )
            System.exit(0);
    }

    /**
     * Convert the event file to human readible format and directly print the converted content to the screen.
     */
    public void convert(String file, String name, String filter)
    {
        File ef = new File(file);
        int offset = 0;
        byte[] data = new byte[MAXBYTES];

        try
        {
            // A missing path, a directory or an unreadable file is reported and rejected before
            // any canonical path is resolved.
            if( !ef.exists() || ef.isDirectory() || !ef.canRead() )
            {
                println ("The specified event file, \""+file+"\" does not exist or is not readible!");
                exit();
                return;
            }
            // Both paths are compared in canonical form, so a path that climbs out of the root
            // with ".." segments fails the prefix test.
            if( !isInEventRoot(ef) )
            {
                println ("The specified event file, \""+file+"\" is not located in the message file directory!");
                exit();
                return;
            }
            // From here on both the reader and the verbatim dump use the canonical path.
            file = ef.getCanonicalPath();
        }
        catch( Throwable ex )
        {
            println("Exception: "+ex.getMessage());
            exit();
            return;
        }

        try
        {
            // These must be set before startReading, because the callbacks read them while the
            // reader runs; printMatching tests only filterValue.
            filterName = name;
            filterValue = filter;
            EventReader ev = new EventReader();
            // This object is the callback, so the reader's onReadEvent and gameOver calls land in
            // this class.
            ev.initialize(file, this);
            ev.startReading();
        }
        catch( DcmEmsException dee )
        {
            // not a cisco event file, we will just dump the content
            try
            {
                println("EV Message: Not a Cisco event file! Dumpping the file content verbatim:");
                FileInputStream bis = new FileInputStream(file);
                // Each pass prints the len bytes reported by FileUtil.readIs, and any count below
                // MAXBYTES ends the loop. For example, a 2500-byte file gives 1000, 1000 and then
                // 500, and the loop stops after the third pass.
                while( offset >= 0 )
                {
                    try
                    {
                        int len = FileUtil.readIs(bis, 0, data, 0, MAXBYTES);
                        // Bytes are decoded with the platform default charset.
                        print(new String(data, 0, len));
                        if( len >= MAXBYTES )
                            offset += len;
                        else
                            break;
                    }
                    catch( Throwable t )
                    {
                        // A failed chunk stops the dump, but the stream is still closed below.
                        t.printStackTrace();
                        break;
                    }
                }
                bis.close();
            }
            catch( Throwable ex )
            {
                println("Exception: "+ex.getMessage());
                exit();
            }
        }
        catch( Throwable ex )
        {
            println("Exception: "+ex.getMessage());
            exit();
        }
    }

    /**
     * The root is the parent of the devlog directory: with "/data/msg/dev" it becomes
     * "/data/msg/". Then "/data/msg/alarm/a.txt" passes and "/data/other/a.txt" fails. The
     * trailing separator keeps "/data/msgx/..." from matching. A null or blank directory returns
     * false.
     */
    private static boolean isInEventRoot(File f) throws IOException
    {
        String hub = EseUtil.getDevlogDir();
        if( hub == null )
            return false;
        int pos = hub.lastIndexOf( File.separator );
        if( pos >= 0 )
            hub = hub.substring(0, pos);
        if( hub.trim().length() < 1 )
            return false;
        String root = new File(hub).getCanonicalPath();
        if( !root.endsWith(File.separator) )
            root = root + File.separator;
        return f.getCanonicalPath().startsWith(root);
    }

    /**
     * Prints the event's text when no search text is set or the text contains it.
     */
    private void printMatching(MsgBase msgObj)
    {
        String text = msgObj.toString();
        // The match is a case-sensitive substring test on the event's toString text.
        if( filterValue == null || (text != null && text.indexOf(filterValue) >= 0) )
            print(text);
    }

    /**
     * List all available event files in the system, with full path and file size, in
     * bytes.
     */
    public void listEventFiles()
    {
        // Uses the same parent-of-devlog root as isInEventRoot. It walks each event subdirectory
        // named by DiskWriter and skips any that are missing or empty. Failures print only the
        // exception message and do not call exit.
        try
        {
            String hub = EseUtil.getDevlogDir();

            // get root directory
            int pos = hub.lastIndexOf( File.separator );
            hub = hub.substring(0, pos);
            if( hub == null || hub.trim().length() < 1 )
                return;

            // find out event type sub-directories
            File dir;
            String[] subDir = DiskWriter.getEventSubDirectories();
            for( int v=0; v<subDir.length; v++ )
            {
                dir = new File(hub+File.separator+subDir[v]);
                if( dir == null || !dir.isDirectory() )
                    continue;

                // get all event files
                File[] files = dir.listFiles();
                if( files == null || files.length < 1 )
                    continue;
                for ( int f=0; f<files.length; f++ )
                {
                    // Backslashes become forward slashes so every path prints in one style.
                    String fName = files[f].getAbsolutePath().replace('\\', '/');
                    println(fName+"\t"+files[f].length()+"(bytes)");
                }
            }
        }
        catch( Throwable ex )
        {
            println(ex.getMessage());
        }
    }

    /**
     * Lets a file path contain spaces by quoting it. For example, the input "/a b/x.txt" err gives
     * args ["/a b/x.txt", "err"]. Text before the first quote is dropped. An unmatched quote
     * leaves the whole input to the space tokenizer.
     */
    public void parse(String arg) throws Exception
    {
        if( arg == null || arg.length() < 1 )
        {
            helpAndExit(rmoNode);
            return;
        }

        int pos = arg.indexOf('"');
        String eventFile = null;
        if( pos >= 0 )
        {
            int pos1 = arg.indexOf('"', pos+1);
            if( pos1 > 0 )
            {
                eventFile = arg.substring(pos+1, pos1);
                arg = arg.substring(pos1+1).trim();
            }
        }

        Vector vec = Converter.stringToVector(arg, " ", false);
        int fr = eventFile == null ? 0 : 1;
        String[] args = new String[vec.size()+fr];
        if( fr == 1 )
            args[0] = eventFile;
        for( int v=0; v<vec.size(); v++ )
            args[v+fr] = (String)vec.get(v);

        parse(args);
    }

    /**
     * Parse the arguments, either from CLI or from the command execution.
     *
     * @param args Arguments.
     */
    public void parse(String args[]) throws Exception
    {
        try
        {
            String msg = null;
            String name = null;
            String filter = null;
            if( args == null || args.length < 1 )
            {
                helpAndExit(rmoNode);
                return;
            }

        	// Compared case-insensitively and checked before the length test, so "-LIST" also
        	// lists files.
        	if( LIST.equalsIgnoreCase(args[0]) )
            {
        		listEventFiles();
                return;
            }
        	
            // A first argument shorter than three characters, such as "-h", is taken as a request
            // for help.
            if( args[0].length() < 3 || HELP.equalsIgnoreCase(args[0]) )
            {
                helpAndExit(rmoNode);
                return;
            }

            // Only the second argument is examined, and later ones are ignored. A leading "-"
            // produces the message below. Otherwise the trimmed text becomes the search filter,
            // and blank text becomes null so that all events print.
            if( args.length >= 2 )
            {
                if( args[1].startsWith("-") )
                {
                    msg = "TBD feature. Sorry, not available at the moment.";
                }
                else if( (filter=args[1].trim()).length() < 1 )
                {
                    filter = null;
                }
            }

            // With a node set, execution goes on into convert after the message, with no filter.
            if( msg != null )
            {
                println(msg);
                // called from local CLI
                if( rmoNode == null )
                {
                    exit();
                    return;
                }
            }

            convert(args[0], name, filter);
        }
        catch( Throwable ex )
        {
            println(ex.getMessage( ));
            exit();
            return;
        }
    }

    /**
     * Callback interface implementation.
     */
    @Override
    public boolean onReadEvent( InfMsgBase.Category msgCat, MsgBase msgObj )
    {
        if( msgObj == null )
            return false;

        printMatching(msgObj);
        return true;
    }

    /**
     * Callback interface implementation.
     */
    @Override
	public boolean onReadEvent(InfMsgBase.Category msgCat, String event)
    {
        MsgBase evtObj = null;

        try
        {
            // LOG and DEVLOG share generateLog. Categories not listed return false without
            // printing, and a parse failure prints the stack trace and returns false.
            switch( msgCat )
            {
            // storable event
            case ALARM:
                evtObj = EventPlant.generateAlarm(event, true);
                break;
            case LOG:
            case DEVLOG:
                evtObj = EventPlant.generateLog(event, true);
                break;
            case STATS:
                evtObj = EventPlant.generateStats(event, true);
                break;
            case AUDIT:
                evtObj = EventPlant.generateAudit(event, true);
                break;

            // add other events to be supported here

            default:
                return false;
            }
        }
        catch( Throwable th )
        {
            th.printStackTrace();
            return false;
        }

        printMatching(evtObj);
		return true;
	}

    /**
     * Callback interface implementation.
     */
    @Override
    public void gameOver(InfMsgBase.Category msgCat, long count, String error)
    {
        // An empty line is printed when there is no error, so the output still ends with a line
        // break.
        if( error != null && error.trim().length() > 0 )
            println(error);
        else
            println("");
    }

    /**
     * JVM main entry point.
     */
    public static void main(String[] args)
    {
        EventViewer ev = new EventViewer();
        try {
            // parse reports its own errors, so anything that still escapes is silently dropped
            // here.
            ev.parse(args);
        } catch (Throwable t) {
        }
    }

    static void helpAndExit(MgmtBase rmoNode) throws Exception
    {
        // Inside a running ESE this throws instead of printing usage, and parse's catch shows the
        // message; run standalone, it prints usage and ends the JVM.
        if( EseUtil.getEse().isRunning() )
        {
            // we should only do this from local CLI, not the NE
            throw new Exception("Wrong arguments");
        }

        println(rmoNode, "Usage: ev eventfile [-org | -vr | -vsm <filtervalue>] | [<text>] | [-verbatim | -hp]"
                       + "\nwhere"
                       + "\n      eventfile       the event file to be viewed"
                       + "\n      -org            filter name for Organization"
                       + "\n      -vr             filter name for Virtual Rack"
                       + "\n      -vsm            filter name for VSM"
                       + "\n      -hp             dump all events in version 2.x.x format"
                       + "\n      <filtervalue>   the filter value"
                       + "\n      <text>          any string used for searching events that contain it");

        exit();
    }

    static void helpAndExit1(MgmtBase rmoNode) throws Exception
    {
        // Same running-ESE rule as helpAndExit, with the usage text for the sniff option.
        if( EseUtil.getEse().isRunning() )
        {
            // we should only do this from local CLI, not the NE
            throw new Exception("Wrong arguments");
        }

        println(rmoNode, "Usage: ev -sniff emsIpAddr[:port] vssName eventype [timeout]"
                       + "\nwhere"
                       + "\n      emsIpAddr       the IP address or host name of the EMS"
                       + "\n      port            the EMS host port (default to 8123 if not set)"
                       + "\n      vssName         the name of the VSS or CPS to sniff"
                       + "\n      eventtype       the event type (all | log | devlog | alarm | stats, audit)"
                       + "\n      timeout         timeout in seconds. Default is 1800 (or 30 minutes)");

        exit();
    }

    static void helpAndExit2(MgmtBase rmoNode) throws Exception
    {
        // Same running-ESE rule as helpAndExit, with the usage text for the syslog option.
        if( EseUtil.getEse().isRunning() )
        {
            // we should only do this from local CLI, not the NE
            throw new Exception("Wrong arguments");
        }

        println(rmoNode, "Usage: ev -syslog port [timeout]"
                       + "\nwhere"
                       + "\n      port            the receiver port configured in the event filter"
                       + "\n      timeout         timeout in seconds. Default is 1800 (or 30 minutes)");

        exit();
    }
}
