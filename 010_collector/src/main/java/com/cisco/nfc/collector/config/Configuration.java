package com.cisco.nfc.collector.config;

import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.PacketLog;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.pw.PW;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.BasicConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Configuration class for nfc modules
 */
public abstract class Configuration
{

    static NFCLogger logger
        = (NFCLogger) NFCLogger.getLogger( Configuration.class );

/*
 * This abstract class is a singleton; there is only one Configuration object
 * visible to all other NFC objects and classes.
 */
    protected static Configuration instance
        = null;

    private static volatile boolean ready
        = false;

    /**
     * A TreeSet orders listeners by natural ordering, so every listener added must be Comparable
     * with the others.
     */
    Set listeners;

    protected Configuration()
    {
        // Setting the singleton in the constructor lets getInstance pick up the subclass instance
        // without using the result of new.
        instance
            = this;

        listeners
            = new TreeSet();
    }

    public static Configuration getInstance()
    {
        // Double-checked creation: the second test inside the lock stops two threads from both
        // building a configuration.
        if( !ready )
        {
            synchronized( Configuration.class )
            {
                if( instance == null )
                {
                    // if a non-XML configuration object exists for us to use...

                    String className
                        = System.getProperty( "nfc.config.class" );

                    try
                    {
                        // Without the nfc.config.class system property an XMLConfiguration is
                        // built; className is filled in so the error log names the class tried.
                        if( className == null )
                        {
                            className
                                = XMLConfiguration.class.getName();

                            new XMLConfiguration();
                        } // if
                        else
                            Class.forName( className ).newInstance();

                        ready
                            = true;
                    } // try

                    catch( ClassNotFoundException cnfe )
                    {
                        logger.fatal
                            ( "config.class.not.found",
                                className );

                        // A missing class or a configuration error exits without restart, since
                        // retrying would fail the same way.
                        PW.exitNoRestart();
                    } // catch

                    catch( ConfigurationException ce )
                    {
                        logger.fatal( "config.fatalerror" );

                        PW.exitNoRestart();
                    } // catch

                    catch( Throwable t )
                    {
                        // For any other failure logging is attempted but its own errors are
                        // swallowed, and the process always exits with a restart.
                        try
                        {
                            logger.fatal
                                ( "config.unexpectederror",
                                    className,
                                    t );
                        } catch( Throwable unused )
                        {
                        }
                        finally
                        {
                            PW.exitAndRestart();
                        } // finally
                    } // catch
                } // if
            } // synchronized
        } // if

        return instance;
    } // getInstance

/*
 * Returns the value of the specified property
 * or null if none are found.
 */
    public abstract String getProperty( String name );

/*
 * Returns the current config document.
 */
    public abstract Document getDocument();

/*
 * Returns an unmodifiable Set of all (FlowReader) Objects,
 * or an empty Set if none.
 */
    public abstract Set getFlowReaders();

/*
 * Returns an unmodifiable Map of names (Strings) mapping to (NFCThread) Objects,
 * or an empty Map if none.
 */
    public abstract Map getNFCThreads();

/*
 * Returns an unmodifiable Map of names (Strings) mapping to (Interpreter) Objects,
 * or an empty Map if none.
 */
    public abstract Map getFilters();

/*
 * Returns an unmodifiable Map of names (Strings) mapping to (Interpreter) Objects,
 * or an empty Map if none.
 */
    public abstract Map getProtocols();

/*
 * Returns the map of all FieldInfo.
 */
    public abstract FieldInfoMap getFieldInfoMap();

/*
 * Returns an unmodifiable Map of (String) names to (KeyBuilder) Objects,
 * or an empty Map if none.
 */
    public abstract Map getKeyBuilderMap();

/*
 * Returns an unmodifiable Map of (String) names to (ValueBuilder) Objects,
 * or an empty Map if none.
 */
    public abstract Map getValueBuilderMap();

/*
 * Returns an unmodifiable Map of (String) names to (AggregatorScheme) Objects,
 * or an empty Map if none.
 */
    public abstract Map getAggregationSchemeMap();

/*
 * Returns a Map of the objects inside the Aggregator thread.
 */
    public abstract Map getAggregators();

/*
 * Returns a list DiskUsageMonitor objects(s) or null
 */
    public abstract List getDiskUsageMonitorList();

/*
 * Returns PacketLog Object
 */
    public abstract PacketLog getPacketLog();

/*
 * Returns an (GlobalConfig) Object, or null if none.
 */
    public abstract GlobalConfig getGlobalConfig();


/*
 * Adds a new object to the configuration.....
 */
    public abstract void add( Node node )
          throws ConfigurationException;

/*
 * Updates an object of an existing configuration...
 */
    public abstract void update( Node node )
          throws ConfigurationException;

/*
 * Removes an object from an existing configuration...
 */
    public abstract void remove( Node node )
          throws ConfigurationException;

/*
 * Requests a clean shutdown without killing other threads.
 */
    public abstract void pleaseStop();


    /**
     * Holds global properties on behalf of the Configuration object.
     */
    public static abstract class GlobalConfig
    {

        public abstract int numPacketPoolEntries
            ();

        public abstract int maxNDEPacketSize
            ();

        public abstract int cleanupInterval
            ();

        public abstract String cleanupJob
            ();

        public abstract String filesReadyFileDir
            ();

        public abstract String outputFieldDelimiter
            ();

        public abstract boolean isOutputStartedAtTopOfTheHour
            ();

        public abstract String outputFormat
            ();

        public abstract boolean filenameIncludesDate
            ();

        public abstract boolean filenameIncludesGMTOffset
            ();

    public abstract String xmlHeaderFormat();

    } // GlobalConfig

/*
 * Adds a ConfigurationListener...
 */
    public void addConfigurationListener( ConfigurationListener cl )
    {
        logger.debug( "config.adding.listener" );

        listeners.add( cl );
    } // addConfigurationListener

/*
 * Removes a ConfigurationListener...
 */
    public void removeConfigurationListener( ConfigurationListener cl )
    {
        logger.debug( "config.removing.listener" );

        listeners.remove( cl );
    } // removeConfigurationListener

/*
 * Fires a ConfigurationEvent...
 */
    protected void fireConfigurationEvent( ConfigurationEvent ce )
          throws ConfigurationException
    {
        // Events go to listeners in set order; the first listener that throws stops delivery to
        // the rest.
        for( Iterator iter = listeners.iterator();
             iter.hasNext();
             ((ConfigurationListener) iter.next()).configChanged( ce ) );
    } // fireConfigurationEvent

    public static void main( String[] args )
    {
        BasicConfigurator.configure();

        System.out.println
            ( "**GMT Flag = "+
            getInstance().getProperty( "gmt-flag" ) );
    } // main

} // Configuration
