package com.cisco.nm.pal.handler;

import com.cisco.nm.pal.run.ThreadLocalUtils;

/**
 * <p>
 * Defines the interface for Handlers which can be called by a Function. The
 * Function passes a map of properties to a Handler and the Handler returns a
 * Map of properties.
 * </p>
 * <p>
 * One key aspect of Handlers is that the property names used by a single
 * handler are not dependent on what a consuming Function calls them.
 * </p>
 * <p>
 * Operation of a Handler is composed of two main tasks:
 * </p>
 * <ol>
 * <li>Configure Handler: Configure all non-dynamic elements of the Handler.</li>
 * <li>Execute Handler: Perform work of the Handler and return property
 * Map.</li>
 * </ol>
 * 
 */
public interface Handler
{

	/**
	 * Defines the key value of the recommended tag used to declare handlers
	 * that are device centric.
	 */
	public static final String DEVICE_HANDLER_METATAG = "DEVICE_HANDLER_METATAG";

	/**
	 * Perform the main work of the Handler given the properties passed to this
	 * method. Only the properties defined in the get-property-descriptors will
	 * be passed by default for the input variable properties. Those variables
	 * will be checked for existence in the consuming Function and an error will
	 * occur if missing. Properties defined in the get-optional-input-properties
	 * will be added to the variable properties if found, however the absence of
	 * an optional property must be tested explicitly in the handle method. If
	 * successful the method will fill the property map will all properties
	 * listed in the get-output-properties. Note however that this is not
	 * bindable at runtime from the core consuming code. Evaluation of the
	 * output properties passed to the consuming script will be done using
	 * mapping information in the handler definition (.xfn file) prior to
	 * handler execution.
	 * 
	 * @see HandlerContext
	 * 
	 * @param threadUtils
	 *            the callers current threadUtils, will contain the current
	 *            transaction and device provider (possibly null), other useful
	 *            thread local data
	 * @param handlerContext
	 *            the handler context, contains the Repository, the
	 *            FunctionContext, other useful objects
	 * @param handlerProperties
	 *            the properties for this call to the handler, input and output
	 *            when done
	 * @throws HandlerException
	 *             wraps internal exception messages in the main handler
	 *             exception
	 */
	void handle(ThreadLocalUtils threadUtils, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException;

	/**
	 * Configure the Handler usually from a configuration file (e.g., .ned file
	 * for def handler). The properties passed to this method can be defined
	 * arbitrarily. No further checking of the properties is performed, it is
	 * assumed the configure method will either process the properties that are
	 * passed or throw an exception. Thus, if additional optional parameters are
	 * needed they should be defined in the configure method and passed through
	 * a separate properties file, and not via the core property mapping
	 * mechanism. Thus the get-property-descriptors method should represent the
	 * requirements of how the handler will be used in a consuming script.
	 * 
	 * @param classLoader
	 *            the ClassLoader to use when accessing resources
	 * @param configureContext
	 *            configure context holding all needed information
	 */
	void configure(ClassLoader classLoader, ConfigureContext configureContext) throws HandlerException;

	/**
	 * Get the property descriptors for this handler. Used at compile and
	 * runtime to validate/map dynamic properties. It is suggested that handlers
	 * use the same property descriptors defined through annotations, this
	 * method should call the implementation provided in the top-level handler
	 * class.
	 * 
	 * @return array of property descriptor for the handler
	 * @see HandlerPropertyDescriptor, HandlerProperties,
	 *      HandlerPropertyDescriptorSupport.getPropertyDescriptors
	 */
	HandlerPropertyDescriptor[] getPropertyDescriptors();

}
