/*
 * Parses an input value with BP rules and stores the raw XML document as the handler's output.
 * Configuration passes through the parent handler and then BPHandlerRules, which loads and
 * validates the parser file. handle then builds a new engine over those rules for each call.
 * Unlike BPHandler, the document is not passed through CLIParserHandler.formResultDocument, so no
 * schema name or CLI text is added.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.Document;

/**
 *  This is a handler to query get a value out of passed in handler property and
 *  return it as XML. The handler property can be a CLI result or an entire file
 *  from a different device.
 * 
 */
public abstract class BPValueHandler extends InOutHandler
{
        //BPParser
    protected BPHandlerRules handlerRules;

    public BPValueHandler(RulesFactory rulesFactory)
    {
        // Reads from CLI_RESULT and writes to the property named by HandlerProperties.OUTPUTS.
        super("CLI_RESULT", HandlerProperties.OUTPUTS);
        handlerRules = new BPHandlerRules(rulesFactory);
    }

    @Override
    public HandlerPropertyDescriptor[] getPropertyDescriptors()
    {
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
        result.addAll(Arrays.asList(super.getPropertyDescriptors()));
        result.addAll(handlerRules.getPropertyDescriptors());
        return result.toArray(new HandlerPropertyDescriptor[0]);
    }

    public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException
    {
        super.configure(loader, configureContext);
        handlerRules.configure(loader, configureContext);
    }

    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException
    {
        Value commandValue = handlerProperties.getPropertyValue(getInPropertyName());
        // A missing input ends the call with an exception, and nothing is written to the output.
        if (commandValue == null)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to find <cli_result> handler property");
        }
        // A fresh ParseInformation per call keeps each parse's problems separate when
        // checkForViolations inspects them.
        ParseInformation information = new ParseInformation();
        Engine engine = handlerRules.getRulesFactory().createEngine(handlerRules.getRules(), information);
        engine.parse(commandValue);
        Document result = engine.getParseResult();
        // Any constraint violation throws here, before the output is set, so a failed parse leaves
        // the output property untouched.
        BPHandlerRules.checkForViolations(information);
        Value resultValue = new Value(result, false);
        handlerProperties.setPropertyValue(getOutPropertyName(), resultValue);
    }
}
