package com.cisco.nm.pal.customhandler.perl;

import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.FileHandler;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.perl.Perl;
import com.cisco.nm.pal.perl.PerlException;
import com.cisco.nm.pal.run.PALLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A class in order to run perl from anywhere in a handler. 
 */

abstract public class PerlHandler extends FileHandler
{
	/**
	 * The property descriptor name for the Device Id property.
	 */
	public static final String DEVICE_ID_PROPERTY = "device_id_property";
	
	/**
	 * The name of the property that contains the device ID. Default value is "DEVICE_ID", but can be overridden with by setting the 
	 * {@link #DEVICE_ID_PROPERTY} property.
	 */
	private String deviceIdParameterName = "DEVICE_ID".toString();
	
	/**
	 * Constructor that will simply pass along the given details to the super constructor.
	 * @param configPropertyName 
	 * @param inPropertyName
	 * @param outPropertyName
	 */
	public PerlHandler(String configPropertyName, String inPropertyName, String outPropertyName)
	{
		// The "pm" extension is passed up so the configured script file is loaded as a Perl
		// module; fileContents and fileName used by runPerl come from the superclass.
		super(configPropertyName, "pm", inPropertyName, outPropertyName);
	}
	
	@Override
	public HandlerPropertyDescriptor[] getPropertyDescriptors() {
		
		// Copy into a mutable list because the array view from Arrays.asList cannot grow; the
		// superclass descriptors stay first.
		ArrayList<HandlerPropertyDescriptor> descriptors = new ArrayList<HandlerPropertyDescriptor>(Arrays.asList(super.getPropertyDescriptors()));
		
		descriptors.add( new HandlerPropertyDescriptorString(
				DEVICE_ID_PROPERTY, 
				HandlerPropertyDescriptorString.StringType.VariableReference, 
				"DEVICE_ID".toString()) );
		
		return descriptors.toArray( new HandlerPropertyDescriptor[0] );
	}
	@Override
	public void configure( ClassLoader loader, ConfigureContext configureContext ) throws HandlerException {
		// Read before super.configure so the device id name is set even if the superclass
		// configuration throws; a missing property falls back to "DEVICE_ID".
		deviceIdParameterName = configureContext.getProperties().getProperty( DEVICE_ID_PROPERTY, "DEVICE_ID".toString() );
		super.configure(loader, configureContext);
	}
	
	/**
	 * Runs the perl script using the arguments provided.
	 * @param params The parameters to pass into the script.
	 * @return A string that the caller of this function may use for further processing.
	 * @throws HandlerException
	 */
	public String runPerl(List<String> params) throws HandlerException
	{
		List<String> perlRetvals;
		try {
			// A new Perl instance is created per call, so no interpreter state is shared between
			// runs.
			perlRetvals = new Perl().runSub( fileContents, fileName, params);
		} catch (PerlException ex) {
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
					"Exception thrown while running perl " + fileName + ". " + ex.getClass().getName() + ":" + ex.getMessage());
		}
		// The script must return exactly two values, a status and a result, e.g. ["success", "show
		// version"]; any other count is treated as failure.
		if ( perlRetvals == null || perlRetvals.size() != 2 ) {
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
					"Perl failed to produce return values " + fileName);
		}
		String statusCode = perlRetvals.get(0);
		String result = perlRetvals.get(1);
		// Only the literal status "failure" is an error; any other status, including an unexpected
		// one, passes the result through.
		if (statusCode.equals("failure")) {
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
					"Perl returned failure, script "+fileName+", result : "+result);
		} else if (PALLogger.debugEnabled())
			PALLogger.logger.debug("Perl ran and produced output :" +fileName + ", Result : " + result);
		
		return result;
	}
	
	/**
	 * @return The name of the property that contains the device ID.
	 */
	public String getDeviceIdParameterName()
	{
		return deviceIdParameterName;
	}
}
