/*
 * Parses CLI responses by handing them to a parser class named in configuration, which is loaded
 * through the supplied class loader and must implement the nested Parser interface. configure has
 * to run before parseCli, because it loads and stores that parser and reads the
 * IncludeCliResponses flag. parseCli takes the parsed document and passes it to
 * CLIParserHandler.formResultDocument along with the flag and, when the IOS_IN_CLI_RESULT
 * capability is enabled, the raw request and response. It then returns the document wrapped in a
 * Value.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.pal.handler.CLIParserHandler;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorBoolean;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

import java.util.Properties;

import org.w3c.dom.Document;

public class JavaParserHandler extends CLIParserHandler {

    /**
     *
     * Add the raw CLI responses to result document.
     */
    public static final String INCLUDE_CLI_RESPONSES =
        "IncludeCliResponses";

    /**
     * Interface implemented by the parsing class
     */
    public interface Parser {
        /**
         * @param utils
         * @param handlerContext
         * @param handlerProperties
         * @param cliResponse
         * @return the parsed result document
         * @throws HandlerException
         */
        public Document parse(
                ThreadLocalUtils utils,
                HandlerContext  handlerContext,
                HandlerProperties handlerProperties,
                String cliResponse)
                throws HandlerException;
    }

    /**
     * Set by configure and null until then, so parseCli cannot be used before configure has
     * succeeded.
     */
    private Parser parserImpl = null;
    protected boolean addCliResponses = true;

    /*
     * (non-Javadoc)
     * @see com.cisco.nm.pal.handler.CLIParserHandler#getPropertyDescriptors()
     */
    @Override
    public HandlerPropertyDescriptor[] getPropertyDescriptors() {
        // Only these two descriptors are returned; the base handler's descriptors are not
        // included.
        return new HandlerPropertyDescriptor[]{
                new HandlerPropertyDescriptorString(
                        "class",
                        HandlerPropertyDescriptorString.StringType.Normal),
                new HandlerPropertyDescriptorBoolean(
                        INCLUDE_CLI_RESPONSES,
                        Boolean.valueOf(true))
        };
    }

    /*
     * (non-Javadoc)
     * @see com.cisco.nm.pal.handler.CLIParserHandler#configure(java.lang.ClassLoader, com.cisco.nm.pal.handler.ConfigureContext)
     */
    @Override
    public void configure(ClassLoader loader, ConfigureContext configureContext)
            throws HandlerException {

        super.configure(loader, configureContext);

        Properties properties = configureContext.getProperties();

        // Only the exact text TRUE enables this; values such as true or yes disable it, and an
        // absent property counts as TRUE.
        addCliResponses =
            configureContext.getProperties()
            .getProperty(INCLUDE_CLI_RESPONSES, "TRUE")
            .equals("TRUE");

        String className =
            properties.getProperty("class");
        // The class property has no default, so configuration fails without it.
        if(className == null){
            throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Failed to configure DemoParserHandler, parameter \"class\" is missing.");
        }

        Class<?> c = null;
        try{
            // The class is resolved through the loader passed to configure, not the handler's own
            // class loader.
            c = loader.loadClass(className);
        } catch(ClassNotFoundException e){
            throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    e.getMessage());
        }
        if(c == null){
            throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Failed to load class \""+ className + "\"");
        }
        try{
            // Needs an accessible no-argument constructor. Any failure here, including the
            // interface check below, is caught by the catch block and rethrown with its message
            // only.
            Object o = c.newInstance();
            if(!(o instanceof JavaParserHandler.Parser)){
                throw new HandlerException(
                        HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Parser class must implement the JavaParserHandler.Parser interface.");
            }
            // A second instance is created for storage, so the parser's constructor runs twice on
            // each configure call.
            parserImpl = (JavaParserHandler.Parser) c.newInstance();
        } catch (Exception e){
            throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    e.getMessage());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.cisco.nm.pal.handler.CLIParserHandler#parseCli(com.cisco.nm.pal.run.ThreadLocalUtils, com.cisco.nm.pal.handler.HandlerContext, com.cisco.nm.pal.handler.HandlerProperties, java.lang.String, java.lang.String)
     */
    @Override
    public Value parseCli(ThreadLocalUtils utils, HandlerContext handlerContext,
            HandlerProperties handlerProperties, String cliRequest, String cliResponse)
            throws HandlerException {

        Document result = parserImpl.parse(utils, handlerContext, handlerProperties, cliResponse);

        // The capability is read from the function context on every call, so it can change between
        // calls, while addCliResponses is fixed at configure time.
        boolean addResponses =
            handlerContext
            .getFunctionContext()
            .getCapabilities()
            .getCapabilityEnabled(Capabilities.Capability.IOS_IN_CLI_RESULT.toString());
        // The raw request and response are passed only when the capability is enabled; otherwise
        // null is passed for both.
        CLIParserHandler.formResultDocument(
                result,
                null,
                addCliResponses,
                addResponses?cliRequest:null,
                addResponses?cliResponse:null);
        return new Value(result, false);
    }
}
