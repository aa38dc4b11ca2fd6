package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.canned.CannedResponseException;
import com.cisco.nm.canned.CannedResponseManager;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

/**
 * A subclass of CLIInbuiltAsyncHandler which allows us to specify at handler runtime
 * whether a real device should be used, existing canned data should be used
 * and returned for this call, or real device data should be used but cached to disk
 * for later runs
 *
 */
public class CachedCLIHandler
    extends CLIInbuiltAsyncHandler {

    /**
     * A HandlerCallback object which is used so we can generate the cached response before returning
     * the response to the user
     */
    public class HandlerCallbackCached
        implements HandlerCallback {

        /**
         * The wrapped callback that finally receives the result or error after caching has been
         * attempted.
         */
        public HandlerCallback mainCallback;
        public HandlerProperties handlerProperties;

        public HandlerCallbackCached(HandlerCallback callback, HandlerProperties handlerProperties) {
            this.mainCallback = callback;
            this.handlerProperties = handlerProperties;
        }

        public void handlerResult(HandlerContext handlerContext, Handler handler) {
            try {
                // The response is written to the cache before the caller is notified, so a cache
                // write failure turns a successful device call into an error for the caller.
                cacheResult(handlerProperties);
                mainCallback.handlerResult(handlerContext, getHandler());
            } catch (HandlerException he) {
                handlerException(handlerContext, handler, he);
            }
        }

        public void handlerException(HandlerContext handlerContext, Handler handler, HandlerException he) {
            mainCallback.handlerException(handlerContext, getHandler(), he);
        }

    }

    /**
     * An enum so that we can specify how the handler should determine the
     * response to the request
     */
    public enum CachedCLIMode {
        /**
         * Just use a real device
         */
        DEVICE_ONLY,
        /**
         * Use a real device and generate a cached response
         */
        GENERATE_CACHE,
        /**
         * Only use a canned response, any request which doesn't match a canned response fails
         */
        ALWAYS_USE_CACHE,
        /**
         * Use a canned response if available, otherwise, if not available, use a real device
         */
        USE_OR_GENERATE,
    };

    /**
     * Static and shared across all handler instances; when unset, the cache function name begins
     * with the text "null".
     */
    private static String cachedCLIPrefix = null;
    /**
     * Defaults to GENERATE_CACHE, so unless changed every real device call also writes a cache
     * entry.
     */
    private static CachedCLIMode cachedCLIMode = CachedCLIMode.GENERATE_CACHE;

    /**
     * Gets the cached CLI mode.
     *
     * @return An enum of the cached CLI mode
     */
    public static CachedCLIMode getCachedCLIMode() {
        return cachedCLIMode;
    }

    /**
     * Sets the cached CLI mode.
     *
     * @param newCachedCLIMode An enum of the cached CLI mode
     */
    public static void setCachedCLIMode(CachedCLIMode newCachedCLIMode) {
        cachedCLIMode = newCachedCLIMode;
    }

    /**
     * Gets the cached CLI prefix.
     * <p>
     * The cached CLI prefix is used by the cached CLI system to determine the function name
     * when generating a cache, or checking if a cache exists.
     *
     * @return A String of the cached CLI prefix
     */
    public static String getCachedCLIPrefix() {
        return cachedCLIPrefix;
    }

    /**
     * Sets the cached CLI prefix.
     *
     * @param newCachedCLIPrefix A String of the cached CLI prefix
     */
    public static void setCachedCLIPrefix(String newCachedCLIPrefix) {
        cachedCLIPrefix = newCachedCLIPrefix;
    }

	public void handleAsync(HandlerCallback callback, ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) {
        try {
            handleAsyncInternal(callback, utils, handlerContext, handlerProperties);
        } catch (HandlerException he) {
            // Converts synchronous failures (missing device id, missing mode, cache lookup errors)
            // into the asynchronous error callback so callers see one error path.
            callback.handlerException(handlerContext, getHandler(), he);
        }
    }

    private void handleAsyncInternal(HandlerCallback callback, ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties)
        throws HandlerException {

        String deviceStr = handlerProperties.getProperty(getDeviceIdParameterName());
        if (deviceStr == null) {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "No device id property could be found");
        }

        CachedCLIMode cachedCLIMode = getCachedCLIMode();
        if (cachedCLIMode == null) {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "No cached CLI mode has been set");
        }

        switch (cachedCLIMode) {
        case DEVICE_ONLY:
            // Just use the real device
            super.handleAsync(callback, utils, handlerContext, handlerProperties);
            break;

        case GENERATE_CACHE:
            // Use the real device, but generate cache
            super.handleAsync(new HandlerCallbackCached(callback, handlerProperties), utils, handlerContext, handlerProperties);
            break;

        case ALWAYS_USE_CACHE:
        {
            // Only use the cache, never use a real device
            String function = getCachedCLIPrefix() + "_" + deviceStr;
            String[] arguments = {
                    handlerProperties.getProperty(getHandler().getInPropertyName()) };

            String response = null;
            try {
                response = CannedResponseManager.getInstance().getCannedResponse(function, arguments, false);
            } catch (CannedResponseException cre) {
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Unable to retrieve cached CLI response: "+cre.getMessage(), cre);
            }

            // The canned response is stored under the out property exactly as a device reply would
            // be, so downstream code cannot tell the two apart.
            handlerProperties.setProperty(getHandler().getOutPropertyName(), response);
            callback.handlerResult(handlerContext, getHandler());
        }
        break;

        case USE_OR_GENERATE:
        {
            // Try and use the cache but if not available use the real device
            String function = getCachedCLIPrefix() + "_" + deviceStr;
            String[] arguments = {
                    handlerProperties.getProperty(getHandler().getInPropertyName()) };

            String response = null;
            try {
                // Used the cached response
                response = CannedResponseManager.getInstance().getCannedResponse(function, arguments, false);
                handlerProperties.setProperty(getHandler().getOutPropertyName(), response);
                callback.handlerResult(handlerContext, getHandler());
            } catch (CannedResponseException cre) {
                // No cached response, so use the real device and generate the cache
                super.handleAsync(new HandlerCallbackCached(callback, handlerProperties), utils, handlerContext, handlerProperties);
            }

        }
        break;

        default:
            // Only reachable if a new enum constant is added without a matching case.
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Unknown cached CLI mode \""+cachedCLIMode+"\"");
        }

    }

    /**
     * Cache the _request_ input to this handler (i.e. the WSMA request which generated
     * the CLI request) along with the response
     */
    private void cacheResult(HandlerProperties handlerProperties)
        throws HandlerException {
        // The device id is read again here rather than passed in; it must still be present when
        // the device call completes.
        String deviceStr = handlerProperties.getProperty(getDeviceIdParameterName());

        String function = getCachedCLIPrefix() + "_" + deviceStr;
        String[] arguments = {
                handlerProperties.getProperty(getHandler().getInPropertyName()) };
        String response = handlerProperties.getProperty(getHandler().getOutPropertyName());

        try {
            CannedResponseManager.getInstance().writeCannedResponseToFile(function, arguments, response);
        } catch (CannedResponseException cre) {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Unable to generate cached CLI response: "+cre.getMessage(), cre);
        }

    }

}
