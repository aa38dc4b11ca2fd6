package com.cisco.nm.pal.customhandler.perl;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.perl.XMLToPerlHash;
import com.cisco.nm.pal.run.ThreadLocalUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * <p>
 * A subclass of FileHandler that sets the output property name to "CLI_COMMAND".
 * This templater uses a Perl script to create a full CLI command.
 * </p>
 */
public class PerlTemplaterHandler extends PerlHandler {
	
	/**
	 * Constructor that will simply pass along the fixed property names to the super constructor.
	 */
	public PerlTemplaterHandler() {
		// No input property is given because the templater builds the command only from inventory
		// and handler parameters.
		super("template", null, "CLI_COMMAND");
	}

	@Override
	public void handle( ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties ) throws HandlerException {
		
		String subject = handlerProperties.getProperty( getDeviceIdParameterName() );
		if (subject == null) {
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
					"No device id property could be found");
		}
		
		Properties inventoryProperties = new Properties();
		CredentialValues values = handlerContext.getHandlerInventory().getCredentials(subject,
				new String [] {"DEVICE_VENDOR", "DEVICE_MODEL", "software", "variant", "version"});
		if ( values != null ) {
			inventoryProperties = values.getAllCredentialProperties();
		}
		
        /*
         * Remove device id from passed in parameters. Device id shouldn't 
         * be needed within perl.
         */
        Properties perlProperties = new Properties();
        // Copied so that removing the device id does not alter the caller's handler properties.
        perlProperties.putAll( handlerProperties.asJavaProperties() );
        // Only the literal key "DEVICE_ID" is removed, even when a different device id property
        // name is configured.
        perlProperties.remove( "DEVICE_ID" );
        
        List<String> parms = new ArrayList<String>();
		// Argument order is fixed: inventory hash first, then parameters; the script reads them by
		// position.
		parms.add( XMLToPerlHash.toPerlHash( utils, "test", inventoryProperties ) );
		parms.add( XMLToPerlHash.toPerlHash( utils, "parameters", perlProperties) );
		String result = runPerl( parms );

		handlerProperties.setProperty(getOutPropertyName(), result);
	}
}
