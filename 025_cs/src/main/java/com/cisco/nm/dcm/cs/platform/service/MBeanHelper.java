/*
 * Registers, creates and invokes service MBeans on the platform MBean server, turning JMX checked
 * exceptions into ServiceException. registerMBeanFile reads a properties file whose services key
 * lists ids; for each id it builds an object from the class in service.<id>.code through a public
 * constructor chosen by the parsed service.<id>.args, and registers it under service.<id>.name.
 * create then invokes each MBean's create operation, logging failures instead of throwing. The
 * invoke overloads funnel names and instances into one call, and XXXregister is a separate path
 * that loads MBeans through an MLet from a URL.
 */
package com.cisco.nm.dcm.cs.platform.service;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;
import javax.management.RuntimeMBeanException;
import javax.management.RuntimeOperationsException;
import javax.management.ServiceNotFoundException;
import javax.management.loading.MLet;

public class MBeanHelper {
    public MBeanHelper(){
      // The logger is named after the package, not the class.
      logger = Logger.getLogger( getClass().getPackage().getName() );
    }

    /**
     * A malformed or null name becomes ServiceException before the server is touched. Registering
     * an HaService2Support here runs its preRegister, which records the name its create needs
     * later. MBeanRegistrationException is unwrapped, so the cause is what the MBean's preRegister
     * threw.
     */
    public ObjectInstance register( Object mbean, String name ) throws ServiceException {
        ObjectName on;
        try {
            on = new ObjectName( name );
        }
        catch (MalformedObjectNameException e) {
            throw new ServiceException( "Invalid Object Name " + "\"" + name + "\"", e );
        }
        catch (NullPointerException e) {
            throw new ServiceException( "Invalid Object Name " + "\"" + name + "\"", e );
        }
        try {
            // Register the service MBean...
            ObjectInstance service = mbs.registerMBean( mbean, on );
            return service;
        }
        catch (InstanceAlreadyExistsException e) {
            throw new ServiceException( "MBean already registered", e );
        }
        catch (MBeanRegistrationException e) {
            throw new ServiceException( "MBean preRegister method failed", e.getCause() );
        }
        catch (NotCompliantMBeanException e) {
            throw new ServiceException( "MBean is not JMX compliant", e );
        }
    }

    /**
     * The first failing id aborts the loop with ServiceException; MBeans already registered for
     * earlier ids stay registered but are not returned.
     */
    public List<ObjectInstance> registerMBeanFile( String mletFile ) throws ServiceException {
        PropertyManager pm = PropertyManager.create( PropertyManager.getInstance() );
        try {
            pm.loadProperties( mletFile );
        }
        catch( IOException e ) {
            throw new ServiceException( "Cannot locate service configuration file \"" + mletFile + "\"" );
        }
        ArrayList<ObjectInstance> mbeans = new ArrayList<ObjectInstance>();
        // A file without a services key is rejected before anything is registered.
        String tmp = pm.getProperty( "services" );
        if ( tmp == null ) {
            throw new ServiceException( "No services entry in service configuration file \"" + mletFile + "\"" );
        }
        // Leading whitespace yields an empty first id.
        String [] svcs = tmp.split( "[ \t]+" );
        // Ids are handled in listed order, so with services=a b the result lists the instance for
        // service.a.name before the one for service.b.name.
        for ( String svc : svcs ) {
            String prefix = "service." + svc + ".";
            // name and code are not checked here; a missing name ends in register's Invalid Object
            // Name error.
            String name = pm.getProperty( prefix + "name" );
            String code = pm.getProperty( prefix + "code" );
            Args args;
            try {
                // A missing or blank args entry yields empty arrays, which select the public
                // no-argument constructor.
                args = Args.parse( pm.getProperty( prefix + "args" ) );
            }
            catch (IllegalArgumentException e) {
                // The message re-reads the raw args text so the bad entry is shown as written.
                throw new ServiceException( "Format error for arguments \"" + pm.getProperty( prefix + "args" ) + "\"",
                                            e );
            }
            Object mbean;
            try {
                // Each reflection failure is mapped to a message naming the class.
                mbean = createInstance(code, args.types, args.values);
            }
            catch ( SecurityException e ) {
                throw new ServiceException( e.getMessage(), e );
            }
            catch ( IllegalArgumentException e ) {
                throw new ServiceException( "Illegal argument for MBean \"" + code + "\"", e );
            }
            catch ( ClassNotFoundException e ) {
                throw new ServiceException( "Class not found for MBean \"" + code + "\"", e );
            }
            catch ( NoSuchMethodException e ) {
                throw new ServiceException( "Constructor not found for MBean \"" + code + "\"", e );
            }
            catch ( InstantiationException e ) {
                throw new ServiceException( "Cannot instantiate MBean \"" + code + "\"", e );
            }
            catch ( IllegalAccessException e ) {
                throw new ServiceException( "Illegal access for MBean" + "\"" + code + "\"", e );
            }
            catch ( InvocationTargetException e ) {
                // Unwrapped so the cause is the exception the constructor itself threw.
                throw new ServiceException( "Constructor failure for MBean \"" + code + "\"", e.getTargetException() );
            }
            // Goes through register so naming and registration errors get the same messages as
            // direct calls.
            ObjectInstance instance = register( mbean, name );
            mbeans.add( instance );
        }
        return mbeans;
    }



    /**
     * Registers a new MLet under <defaultDomain>:type=MLet, so a second call fails with "M-Let
     * MBean already registered". getMBeansFromURL returns a set holding an ObjectInstance for each
     * loaded MBean and a Throwable for each failure; failures are logged, not thrown, and the
     * whole set is returned.
     */
    public Set XXXregister( URL mletURL ) throws ServiceException {
        long start = System.currentTimeMillis();
        MBeanServer mbeanServer = mbs;
        ObjectName name;
        try {
            name = new ObjectName( mbeanServer.getDefaultDomain(), "type", "MLet" );
        }
        catch (MalformedObjectNameException ex) {
            throw new ServiceException( "Failed to create M-Let object name", ex );
        }
        MLet mlet = new MLet();
        try {
            mbeanServer.registerMBean( mlet, name );
            logger.debug( "M-Let MBean registered with MBean Server" );
        }
        catch (InstanceAlreadyExistsException ex) {
            throw new ServiceException( "M-Let MBean already registered", ex );
        }
        catch (MBeanRegistrationException ex) {
            throw new ServiceException( "M-Let preRegister method failed", ex.getCause() );
        }
        catch (NotCompliantMBeanException ex) {
            throw new ServiceException( "M-Let is not JMX compliant", ex );
        }
        catch (RuntimeOperationsException ex) {
            throw new ServiceException( "M-Let object name is invalid", ex.getCause() );
        }

        logger.info( "Loading MBeans from M-Let file " + mletURL );
        Set services;
        try {
            services = mlet.getMBeansFromURL( mletURL );
            logger.debug( "M-Let loading complete" );
        }
        catch (ServiceNotFoundException ex) {
            throw new ServiceException( "M-Let loader failed to load MBeans, " + ex.getMessage(), ex );
        }

        for ( Object obj : services ) {
            if (obj instanceof ObjectInstance) {
                if (logger.isLogEnabled( Level.Info )) {
                    logger.info( ((ObjectInstance) obj).getObjectName() + " loaded successfully" );
                }
            }
            else {
                Throwable t;
                // JMX wrappers are unwrapped to the exception inside; any other entry is cast
                // straight to Throwable.
                if (obj instanceof MBeanException) {
                    t = ( (MBeanException) obj ).getCause();
                }
                else if (obj instanceof ReflectionException) {
                    t = ( (ReflectionException) obj ).getCause();
                }
                else if (obj instanceof RuntimeOperationsException) {
                    t = ( (RuntimeOperationsException) obj ).getCause();
                }
                else if (obj instanceof RuntimeMBeanException) {
                    t = ( (RuntimeMBeanException) obj ).getCause();
                }
                else if (obj instanceof RuntimeErrorException) {
                    t = ( (RuntimeErrorException) obj ).getCause();
                }
                else  {
                    t = (Throwable) obj;
                }
                logger.warning( "MBean failed to load due to " + StackTrace.asString( t ) );
            }
        }
        StringBuffer s = new StringBuffer( "MBeans loaded in " );
        s.append( System.currentTimeMillis() - start );
        s.append( " msec" );
        return services;
    }

    /**
     * Every Throwable, Errors included, is logged and swallowed, so create(List) moves on to the
     * next service.
     */
    public void create( ObjectInstance oi ) {
        ObjectName service = oi.getObjectName();
        MBeanProxy mbean = new MBeanProxy( service, mbs );
        try {
            logger.info( "creating: " + service );
            mbean.invoke( "create", (Object[]) null, (String[]) null );
        }
        catch ( Throwable t ) { 
            logger.error( "Could not create " + service + ", " + StackTrace.asString( t ) );
        }
    }
    
    public void create( List<ObjectInstance> services ) {
        // A null element fails the instanceof test and is skipped.
        for ( Object obj : services ) {
            if (!(obj instanceof ObjectInstance)) {
                continue;
            }
            else {
                create( (ObjectInstance) obj );
            }
        }
    }

    /** Invoke an operation on an MBean by name.
     *
     *  @param oi  ObjectInstance of MBean
     *  @param operation  Name of operation
     *  @param params Array of parameters for this operation
     *  @param signature  the signature of the call
     *  @return Operation result.
     *  @throws IllegalStateException The MBean is Unregistered.
     *  @throws ServiceException  MBean threw exception.
     */
    public Object invoke( ObjectInstance oi,
                          String operation,
                          Object [] params,
                          String [] signature )
        throws IllegalStateException, ServiceException {
        // A null oi throws NullPointerException here, before any server call.
        return invoke( oi.getObjectName(), operation, params, signature );
    }

    /** Invoke an operation on an MBean by name.
     *
     *  @param name  ObjectName of MBean
     *  @param operation  Name of operation
     *  @param params Array of parameters for this operation
     *  @param signature  the signature of the call
     *  @return Operation result.
     *  @throws IllegalStateException The MBean is Unregistered.
     *  @throws ServiceException  MBean threw exception.
     */
    public Object invoke( String name,
                          String operation,
                          Object [] params,
                          String [] signature )
        throws IllegalStateException, ServiceException {
        ObjectName on;
        try {
            // A malformed or null name becomes ServiceException before any invocation.
            on = new ObjectName( name );
        }
        catch (MalformedObjectNameException e) {
            throw new ServiceException( name + "." + operation + " got " + e.getMessage(), e.getCause() );
        }
        catch (NullPointerException e) {
            throw new ServiceException( name + "." + operation + " got " + e.getMessage(), e.getCause() );
        }
        return invoke( on, operation, params, signature );
    }

    /** Invoke an operation on an MBean.
     *
     *  @param name  ObjectName of MBean
     *  @param operation  Name of operation
     *  @param params Array of parameters for this operation
     *  @param signature  the signature of the call
     *  @return Operation result.
     *  @throws IllegalStateException The MBean is Unregistered.
     *  @throws ServiceException  MBean threw exception.
     */
    public Object invoke( ObjectName name,
                          String operation,
                          Object [] params,
                          String [] signature )
        throws IllegalStateException, ServiceException {
        try {
            // A missing MBean becomes IllegalStateException and every other failure
            // ServiceException; the JMX wrappers pass their cause on, so the MBean's own exception
            // surfaces, and the final catch covers any remaining Throwable.
            return mbs.invoke( name, operation, params, signature );
        }
        catch (InstanceNotFoundException ex) {
            throw new IllegalStateException(  name + " not registered in MBean server" );
        }
        catch (MBeanException ex) {
            throw new ServiceException( name + "." + operation + " got " + ex.getMessage(), ex.getCause() );
        }
        catch (ReflectionException ex) {
            throw new ServiceException( name + "." + operation + " got " + ex.getMessage(), ex.getCause() );
        }
        catch (RuntimeOperationsException ex) {
            throw new ServiceException( name + "." + operation + " got " + ex.getMessage(), ex.getCause() );
        }
        catch (RuntimeMBeanException ex) {
            throw new ServiceException( name + "." + operation + " got " + ex.getMessage(), ex.getCause() );
        }
        catch (RuntimeErrorException ex) {
            throw new ServiceException( name + "." + operation + " got " + ex.getMessage(), ex.getCause() );
        }
        catch ( Throwable t ) {
            throw new ServiceException( name + "." + operation + " got " + t.getMessage(), t );
        }
    }

    /**
     * Set once in the constructor.
     */
    private Logger logger;
    
    /**
     * getPlatformMBeanServer returns the same server on every call, so MBeans registered through
     * one helper can be invoked through another.
     */
    private MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();

    /**
     * Parallel arrays: types[i] is the constructor parameter type matching values[i].
     */
    static class Args {
        public final Class [] types;
        public final Object [] values;

        public Args(){
            types = new Class[0];
            values = new Object[0];
        }
        public Args( List<Class> types, List<Object> values ) {
            // The sized array keeps the element type Class; values.toArray gives a plain Object
            // array.
            this.types = types.toArray( new Class[ types.size() ] );
            this.values = values.toArray();
        }

        /**
         * Tokens split on spaces or tabs, and each must be {int}:N or {string}:text. Example:
         * "{int}:5 {string}:abc" gives types [int, String] and values [5, "abc"], selecting a
         * (int, String) constructor. String values cannot hold spaces or tabs, since those split
         * tokens.
         */
        public static Args parse( String  s ) throws IllegalArgumentException {
            if (s == null || s.trim().equals( "" )) {
                return new Args();
            }
            // Trimming first keeps leading whitespace from producing an empty first token, which
            // would fail as an invalid format.
            s = s.trim();
            String [] sargs = s.split( "[ \t]+" );
            ArrayList<Object> aVals = new ArrayList<Object>();
            ArrayList<Class> aTypes = new ArrayList<Class>();
            for ( String arg : sargs ) {
                String val;
                String prefix = "{int}:";
                if (arg.startsWith( prefix)) {
                    String ns = arg.substring( prefix.length() );
                    try {
                        // Parsing normalizes the text, e.g. "007" becomes 7, and a value beyond
                        // int range such as 3000000000 throws NumberFormatException, reported as
                        // Invalid integer.
                        val = Integer.toString( Integer.parseInt( ns ) );
                    }
                    catch ( NumberFormatException e ) {
                        throw new IllegalArgumentException( "Invalid integer: " + "\"" + ns + "\"" );
                    }
                    // Integer.TYPE is primitive int, so the constructor must declare int rather
                    // than Integer.
                    aTypes.add( Integer.TYPE );
                    aVals.add( Integer.valueOf( val ) );
                }
                else {
                    prefix = "{string}:";
                    if (arg.startsWith( prefix)) {
                        val = arg.substring( prefix.length() );
                        aTypes.add( String.class );
                        aVals.add( val );
                    }
                    else {
                        // A token without a known prefix, such as a bare "5", is rejected.
                        throw new IllegalArgumentException( "Invalid format: \"" + arg + "\"" );
                    }
                }
            }
            return new Args( aTypes, aVals );
        }
    };

    /**
     * getConstructor finds only public constructors whose parameter types match exactly;
     * newInstance unboxes Integer values for int parameters.
     */
    static Object createInstance(String className, Class[] types, Object[] args)
        throws 
            ClassNotFoundException,
            SecurityException,
            NoSuchMethodException,
            IllegalArgumentException,
            InstantiationException,
            IllegalAccessException,
            InvocationTargetException {
        Class c = Class.forName(className);
        Constructor ct = c.getConstructor(types);
        return  ct.newInstance(args);
    }


}
