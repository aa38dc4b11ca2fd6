/*
 * Base for CLI parser handlers that turn a device's CLI response into an XML document by running
 * BP rules. Configuration happens in two stages: the parent handler configures first, then the
 * owned BPHandlerRules loads and validates the parser file named in the handler properties. Each
 * parseCli call builds its own engine over those loaded rules and fails on any constraint
 * violation. It then passes the document to CLIParserHandler.formResultDocument, which may add the
 * CLI request and response.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.pal.handler.CLIParserHandler;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorBoolean;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorHelpInformation;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.Document;

/**
 * This class can be used as a parent to any handler that wants to convert CLI to XML using BP.
 * In order to use this, a subclass must pass in a rules factory, and can optionally
 * override the name of the inparameter to use, which defaults to "CLI_RESULT" if
 * not specified.
 */
public abstract class BPHandler extends CLIParserHandler
{

    public static final String INCLUDE_CLI_RESPONSES = "IncludeCliResponses";
    //BPParser
    protected BPHandlerRules handlerRules;
    /**
     * Set from configure; stays true if configure never runs, matching the descriptor's default.
     */
    protected boolean addCliResponses = true;

    public BPHandler(String inPropertyName, RulesFactory rulesFactory)
    {
        super(inPropertyName);
        handlerRules = new BPHandlerRules(rulesFactory);
    }

    public BPHandler(RulesFactory rulesFactory)
    {
        this("CLI_RESULT", rulesFactory);
    }

    public HandlerPropertyDescriptor[] getPropertyDescriptors()
    {
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
        result.addAll(Arrays.asList(super.getPropertyDescriptors()));
        result.addAll(handlerRules.getPropertyDescriptors());
        // Added after the parent's and the rules' descriptors; its default of true matches the
        // "TRUE" fallback in configure.
        result.add(new HandlerPropertyDescriptorBoolean(INCLUDE_CLI_RESPONSES, true, new HandlerPropertyDescriptorHelpInformation("Include CLI responses", "Include the CLI requests and response in the returned XML")));
        return result.toArray(new HandlerPropertyDescriptor[0]);
    }


    public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException
    {
        super.configure(loader, configureContext);
        handlerRules.configure(loader, configureContext);
        // Only the exact text "TRUE" enables it, so "true" or "yes" turns CLI responses off; a
        // missing property counts as enabled.
        addCliResponses = configureContext.getProperties().getProperty(INCLUDE_CLI_RESPONSES, "TRUE").equals("TRUE");
    }


    public Value parseCli(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties, String cliRequest, String cliResponse) throws HandlerException
    {
        // A new ParseInformation per call collects only this parse's problems, so problems from
        // other parses never reach checkForViolations here.
        ParseInformation information = new ParseInformation();
        Engine engine = handlerRules.getRulesFactory().createEngine(handlerRules.getRules(), information);
        engine.parse(new Value(cliResponse));
        Document result = engine.getParseResult();
        // Throws before any result is formed if the parse recorded constraint violations.
        BPHandlerRules.checkForViolations(information);
        String schemaName = handlerRules.getRules().getCheckAgainstSchema() ? handlerRules.getRules().getSchemaToCheckAgainst() : null;
        // The request and response text are passed only when the run's capabilities enable
        // IOS_IN_CLI_RESULT; otherwise null is passed for both, whatever addCliResponses holds.
        boolean addResponses = handlerContext.getFunctionContext().getCapabilities().getCapabilityEnabled(Capabilities.Capability.IOS_IN_CLI_RESULT.toString());
        CLIParserHandler.formResultDocument(result, schemaName, addCliResponses, addResponses ? cliRequest : null, addResponses ? cliResponse : null);
        return new Value(result, false);
    }


}
