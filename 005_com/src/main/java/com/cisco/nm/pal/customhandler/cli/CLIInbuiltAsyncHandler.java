/*
 * Asynchronous CLI handler that turns WSMA, show and config requests into CliRunnerCommand objects
 * and hands them to the function context's session runner. handleAsync delegates to the base
 * class's internalHandleAsync. Each of the three run...Async overrides funnels into the static
 * runCommandOnDevice. That method builds a credential provider and a session specification for the
 * device and starts the session. Results come back only through the supplied
 * SessionRunnerInterfaceCallback, so none of these methods return a value.
 */
package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerConfigCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerShowCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerWsmaRequestCommand;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.pal.cli.session.CliSessionSpecificationFactory;
import com.cisco.nm.pal.customhandler.HandlerCliCredentialProvider;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

import org.w3c.dom.Element;

/**
 * An base class for CLI handlers at uses the asyncrhonous internal CLI session
 * runner infrastructure
 */
public class CLIInbuiltAsyncHandler 
	extends CLIHandlerImplBase {

	/**
	 * Execute the specified command at /execCmdConv/cliConv and return the response as a documentElement
	 *
	 * @param utils
	 * @param handlerContext
	 * @param handlerProperties
	 */
	public void handleAsync(HandlerCallback handlerCallback, ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) {
		internalHandleAsync(handlerCallback, utils, handlerContext, handlerProperties);
    }

	@Override
	protected void runWsmaRequestOnDeviceAsync(SessionRunnerInterfaceCallback callback, ThreadLocalUtils utils,
			HandlerContext handlerContext, HandlerProperties handlerProperties, String deviceName, Element wsmaRequestElement) {
        // The raw WSMA element is wrapped into a command here, whereas show and config requests
        // already arrive as built commands.
        runCommandOnDevice(callback, handlerContext, deviceName, new CliRunnerWsmaRequestCommand(wsmaRequestElement));
	}

	@Override
	protected void runShowCommandOnDeviceAsync(SessionRunnerInterfaceCallback callback, ThreadLocalUtils utils,
			HandlerContext handlerContext, HandlerProperties handlerProperties, String deviceName, CliRunnerShowCommand showCommand) {
    	runCommandOnDevice(callback, handlerContext, deviceName, showCommand);
	}

	@Override
	protected void runConfigCommandOnDeviceAsync(SessionRunnerInterfaceCallback callback, ThreadLocalUtils utils,
			HandlerContext handlerContext, HandlerProperties handlerProperties, String deviceName, CliRunnerConfigCommand configCommand) {
    	runCommandOnDevice(callback, handlerContext, deviceName, configCommand);
	}

	public static void runCommandOnDevice(SessionRunnerInterfaceCallback callback, HandlerContext handlerContext,
			String deviceID, CliRunnerCommand cliRunnerCommand) {
		// Get the credential provider
        HandlerCliCredentialProvider cliCredentialProvider = new HandlerCliCredentialProvider(handlerContext.getHandlerInventory());

        // Create the session specification
        CliSessionSpecification cliSessionSpecification;
		try {
	        cliSessionSpecification = CliSessionSpecificationFactory.createSessionSpecification(deviceID, cliCredentialProvider);
		} catch (CliException e) {
			// If the session specification cannot be created, the method returns without starting
			// a session and without invoking the callback, so the caller receives neither a result
			// nor an exception from this path.
			return;
		}

		// Nothing is returned here. The outcome is reported through callback, which is passed to
		// the runner together with the function context.
		handlerContext.getFunctionContext().getFunctionRunnerFactoryInstance().getSessionRunner().runSession(
				callback, handlerContext.getFunctionContext(), cliSessionSpecification, cliRunnerCommand);
	}
    
}
