/*
 * Parses a device's CLI output with a Perl subroutine. handle reads the CLI result and the device
 * id from the handler properties, and looks up that device's inventory credentials. It then builds
 * three Perl hash arguments and stores the string that runPerl returns in the outputs property.
 */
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
 * A subclass of FileHandler intended to call a PERL parsing function to parse output.
 * 
 * Contents of the produced string from the perl are not guaranteed any specific output format.
 */

public class PerlParserHandler extends PerlHandler {
	
	/**
	 * The in property is CLI_RESULT, so handle reads the command output from there, and results go
	 * to HandlerProperties.OUTPUTS.
	 */
	public PerlParserHandler() {
		super("parser", "CLI_RESULT", HandlerProperties.OUTPUTS);
	}
	
	@Override
	public void handle( ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties ) throws HandlerException {

		String commandParams = handlerProperties.getProperty( getInPropertyName() );
		if ( commandParams == null ) {
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
					"Failed to find <cli_result> handler property");
		}
		
		// The key looked up is the configured device id property name, which is DEVICE_ID unless
		// configure set another.
		String subject = handlerProperties.getProperty( getDeviceIdParameterName() );
		if (subject == null) {
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
					"No device id property could be found");
		}
		
		Properties inventoryProperties = new Properties();
		CredentialValues values = handlerContext.getHandlerInventory().getCredentials(subject,
				new String [] {"DEVICE_VENDOR", "DEVICE_MODEL", "software", "variant", "version"});
		// A null credential lookup leaves the inventory hash empty rather than failing the parse.
		if(values != null) {
			inventoryProperties = values.getAllCredentialProperties();
		}
		List<String> parms = new ArrayList<String>();
		// The Perl subroutine takes its arguments by position: the inventory hash, then all
		// handler properties, then the CLI result itself.
		parms.add( XMLToPerlHash.toPerlHash( utils, "test", inventoryProperties ) );
		parms.add( XMLToPerlHash.toPerlHash( utils, "parameters", handlerProperties.asJavaProperties()) );
		parms.add( XMLToPerlHash.toPerlHash( utils, commandParams ) );
		String result = runPerl( parms );

		handlerProperties.setProperty(getOutPropertyName(), result);

	}
}
