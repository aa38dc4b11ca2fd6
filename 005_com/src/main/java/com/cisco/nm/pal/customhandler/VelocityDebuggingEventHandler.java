/*
 * Hooks into Velocity rendering so a debugging run can follow which template line is executing and
 * can stop a cancelled run. addHandler wraps a new handler in an EventCartridge and attaches it to
 * the VelocityContext; the handler then reacts to each rendering callback. Both callbacks share
 * the VelocityFunctionStackContext handed in by the caller. renderingNode writes the node's line
 * into it, and referenceInsert reuses whatever line was last written. Each callback asks the item
 * location controller whether to report, sends the information provider only when the answer is
 * true, and then checks the cancel controller.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.system.velocity.VelocityFunctionStackContext;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.pal.client.PALProperties;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.PALRunnerItemLocationInformationProvider;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.app.event.ReferenceInsertionEventHandler;
import org.apache.velocity.exception.VelocityException;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Event handler that reports the line being rendered to the item location controller
 * and stops rendering when the run is cancelled.
 */
@SuppressWarnings("deprecation")
class VelocityDebuggingEventHandler implements ReferenceInsertionEventHandler
{
    private FunctionContext context;
    private PALRunnerItemLocationInformationProvider informationProvider;
    /**
     * Shared with the caller, which also holds it on the function stack, so line numbers written
     * here show up in every location report made from that stack context.
     */
    private VelocityFunctionStackContext stackContext;

    /**
     * Its only override passes straight to the superclass, so it behaves exactly like a
     * PALRunnerItemLocationInformationProvider built from the same context and properties.
     */
    private static class VelocityInformationProvider extends PALRunnerItemLocationInformationProvider
    {
        private VelocityInformationProvider(FunctionContext context, PALProperties parameters)
        {
            super(context, parameters);
        }

        @Override
        public void setVariable(ItemLocationStackVariable variableScope)
        {
            super.setVariable(variableScope);
        }
    }

    VelocityDebuggingEventHandler(VelocityFunctionStackContext stackContext, FunctionContext context, HandlerProperties handlerProperties)
    {
        this.stackContext = stackContext;
        this.context = context;
        // A single provider is built here and reused for every notification this handler sends.
        this.informationProvider = new VelocityInformationProvider(context, handlerProperties);
    }

    /**
     * Records the node's line before notifying, so the controller sees the line about to render;
     * returns false once the run is cancelled.
     */
    public boolean renderingNode(Node node)
    {
        stackContext.setLineNumber(node.getLine());
        if (context.getItemLocationController().notifyItemLocation(stackContext))
        {
            context.getItemLocationController().notifyItemLocationWithInformation(stackContext, informationProvider);
        }
        return !context.getCancelController().getCanceled();
    }


    /**
     * Velocity calls this for each reference it renders, with no node to give a line: the
     * controller is told the template is running at the last known line, and a cancelled run
     * stops rendering.
     */
    public Object referenceInsert(String reference, Object value)
    {
        if (context.getItemLocationController().notifyItemLocation(stackContext))
        {
            context.getItemLocationController().notifyItemLocationWithInformation(stackContext, informationProvider);
        }
        if (context.getCancelController().getCanceled())
        {
            // Throwing aborts rendering; runVelocityTemplate catches any Throwable and rethrows it
            // as a HandlerException.
            throw new VelocityException("Template rendering canceled");
        }
        return value;
    }

    public static void addHandler(VelocityFunctionStackContext stackContext, FunctionContext functionContext, HandlerProperties handlerProperties, VelocityContext velocityContext)
    {
        EventCartridge ec = new EventCartridge();
        ec.addEventHandler(new VelocityDebuggingEventHandler(stackContext, functionContext, handlerProperties));
        velocityContext.attachEventCartridge(ec);
    }
}
