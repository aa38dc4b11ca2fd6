package com.cisco.nm.pal.customhandler.remotefile.remote;

import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.customhandler.remotefile.StreamPipe;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

/**
 * Base class for transports; provide, dispose and consume are implemented per transport type. The
 * shared credential lookups use REMOTEFILE_* keys first and fall back to CLI_* keys.
 */
public abstract class RemoteDataTransport {
	public abstract ProvidedData provide(String deviceId, String sourceParamName,
			ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext,
			HandlerProperties handlerProperties) throws HandlerException;

	public abstract void dispose(ProvidedData providedData) throws HandlerException;
	
	public abstract void consume(String deviceId, StreamPipe streamPipe,
			ProvidedData sourceInput, String destParamName,
			ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext,
			HandlerProperties handlerProperties) throws HandlerException;
	
	/**
	 * Utility function to retrieve a device address from the handler context inventory
	 * 
	 * @param deviceId The id of the device whose address is being queried
	 * @param handlerContext The handler context object for the device
	 * 
	 * @return The address of the device
	 * @throws HandlerException If unable to get address for device
	 */
	public String getRemoteFileAddress(String deviceId, HandlerContext handlerContext)
	throws HandlerException {
		// An address made only of whitespace counts as missing and triggers the CLI_ADDRESS
		// fallback.
		String remoteFileAddress = handlerContext.getHandlerInventory().getCredential(
				deviceId, "REMOTEFILE_ADDRESS");

		// The fallback runs only when REMOTEFILE_ADDRESS is null or blank.
		if ((null == remoteFileAddress) || (0 == remoteFileAddress.trim().length())) {
			// Try to use the CLI_ADDRESS
			remoteFileAddress = handlerContext.getHandlerInventory().getCredential(
					deviceId, "CLI_ADDRESS");
		}
			
		// The address is required: with neither key set, the lookup throws instead of returning a
		// default.
		if ((null == remoteFileAddress) || (0 == remoteFileAddress.trim().length())) {
				throw new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_INVENTORY_LOOKUP,
						deviceId, "No remote file address provided via REMOTEFILE_ADDRESS or CLI_ADDRESS");
		}				
		// The value comes back untrimmed, even though the checks above trim it.
		return remoteFileAddress;
	}
	
	/**
	 * Utility function to retrieve a device username from the handler context inventory
	 * 
	 * @param deviceId The id of the device whose username is being queried
	 * @param handlerContext The handler context object for the device
	 * 
	 * @return The username of the device
	 */
	public String getRemoteFileUsername(String deviceId, HandlerContext handlerContext)
	throws HandlerException {
		// A whitespace-only username counts as missing and falls back to CLI_LOGIN_USERNAME.
		String remoteFileUsername = handlerContext.getHandlerInventory().getCredential(
				deviceId, "REMOTEFILE_USERNAME");

		if ((null == remoteFileUsername) || (0 == remoteFileUsername.trim().length())) {
			// Try to use the CLI_LOGIN_USERNAME
			remoteFileUsername = handlerContext.getHandlerInventory().getCredential(
					deviceId, "CLI_LOGIN_USERNAME");
		}

		// Unlike the address, a missing username is not an error; it becomes an empty string, so
		// callers never get null.
		if ((null == remoteFileUsername) || (0 == remoteFileUsername.trim().length())) {						
			remoteFileUsername = "";
		}
		return remoteFileUsername;
	}


    /**
     * Utility function to retrieve a device password from the handler context inventory
     * 
     * @param deviceId The id of the device whose password is being queried
     * @param handlerContext The handler context object for the device
     * 
     * @return The password of the device
     */
	public String getRemoteFilePassword(String deviceId, HandlerContext handlerContext) 
	throws HandlerException {
        // A whitespace-only password counts as missing and falls back to CLI_LOGIN_PASSWORD.
        String remoteFilePassword = handlerContext.getHandlerInventory().getCredential(
        		deviceId, "REMOTEFILE_PASSWORD");

        if ((null == remoteFilePassword) || (0 == remoteFilePassword.trim().length())) {
            // Try to use the CLI_LOGIN_PASSWORD
            remoteFilePassword = handlerContext.getHandlerInventory().getCredential(
                    deviceId, "CLI_LOGIN_PASSWORD");
        }

        // A missing password becomes an empty string instead of an error, so callers never get
        // null.
        if ((null == remoteFilePassword) || (0 == remoteFilePassword.trim().length())) {            
        	remoteFilePassword = "";
        }
        return remoteFilePassword;
	}

	/**
	 * Utility function to retrieve a device timeout from the handler context inventory
	 * 
	 * @param deviceId The id of the device whose timeout is being queried
	 * @param handlerContext The handler context object for the device
	 * 
	 * @return The timeout of the device, or the default timeout if none can be found
	 * @throws HandlerException If unable to parse the timeout value as a valid integer
	 */
	public int getDeviceTimeout(String deviceId, HandlerContext handlerContext) 
	throws HandlerException {
		String deviceTimeoutString = handlerContext.getHandlerInventory().getCredential(
				deviceId, "DEVICE_TIMEOUT");
        
        // The default is 60000 ms, for example a 60 second timeout when DEVICE_TIMEOUT is unset or
        // blank.
        int deviceTimeoutMillis = 60000;
        try {
        	// A blank value keeps the default and is not treated as a parse error.
        	if ((null != deviceTimeoutString) && (deviceTimeoutString.trim().length() > 0)) {
        		// The value is parsed trimmed, matching the blank check, so " 5000" is accepted.
        		// Zero or negative numbers are accepted as given.
        		deviceTimeoutMillis = Integer.parseInt(deviceTimeoutString.trim());
        	}
        }
        catch (NumberFormatException nfe) {
        	// Only non-numeric text gets this far; it is reported as an inventory lookup error for
        	// the device.
        	throw new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_INVENTORY_LOOKUP,
					deviceId, "Unable to parse DEVICE_TIMEOUT to an integer");				
        }
        return deviceTimeoutMillis;
	}
}
