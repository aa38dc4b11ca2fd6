package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerConfigCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerExpectPair;
import com.cisco.nm.pal.cli.runner.command.CliRunnerShowCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerWsmaRequestCommand;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.pal.cli.session.CliSessionSpecificationFactory;
import com.cisco.nm.pal.customhandler.HandlerCliCredentialProvider;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Element;

/**
 * An base class for CLI handlers at uses the internal CLI session runner infrastructure
 *
 * @deprecated for CLIInbuiltAsyncHandler
 */
@Deprecated
public class CLIInbuiltHandler extends CLIHandlerImplBase {

    /**
    * Execute the specified show-type command at /execCmdConv/cliConv/send and return the response as a text String
    *
    * @param utils
    * @param handlerContext
    * @param handlerProperties
    * @param initialCommand
    * @param interactiveExpects
    * @return The text response from the execution of the show command on the device
    * @throws HandlerException Any errors which occur while running the command
    *
    * @deprecated
    */
    @Deprecated
    @Override
    final protected String runShowCommandOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties, String deviceName, String initialCommand, List<CliRunnerExpectPair> interactiveExpects) throws HandlerException {
    	// Funnels the legacy string-plus-expects form into the command-object overload so
    	// subclasses only override one path.
    	return runShowCommandOnDevice(utils, handlerContext, handlerProperties, deviceName, new CliRunnerShowCommand(initialCommand, interactiveExpects));
    }
    
    @Override
    protected String runShowCommandOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties, String deviceName, CliRunnerShowCommand showCommand) throws HandlerException {
    	return runCommandOnDevice(handlerContext, deviceName, showCommand).asString();
    }

    /**
	 * Run the list of CLI commands provided on the specific device
     * @deprecated
     */
    @Deprecated
    @Override
    final protected String runConfigCommandOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties, String deviceName, List<CliRunnerConfigCommand.ConfigEntry> commands) throws HandlerException {
    	// Same funnelling as for show commands: the list of config entries becomes one
    	// CliRunnerConfigCommand.
    	return runConfigCommandOnDevice(utils, handlerContext, handlerProperties, deviceName, new CliRunnerConfigCommand(commands));
    }
    
    @Override
    protected String runConfigCommandOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties, String deviceName, CliRunnerConfigCommand configCommand) throws HandlerException {
    	return runCommandOnDevice(handlerContext, deviceName, configCommand).asString();
    }

	@Override
	protected Element runWsmaRequestOnDevice(ThreadLocalUtils utils, HandlerContext handlerContext,
			HandlerProperties handlerProperties, String deviceName, Element wsmaRequestElement) throws HandlerException {
		try {
			// The device reply must be internal XML; any other value type surfaces as a device
			// error naming the device.
			return (Element)runCommandOnDevice(handlerContext, deviceName, new CliRunnerWsmaRequestCommand(wsmaRequestElement)).asInternalXml();
		} catch (TypeException e) {
            throw new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceName, "Expected an xml document");
		}
	}

	/**
	 * Bridges the asynchronous session runner to a blocking caller; fields are only read or
	 * written while holding the callback's monitor.
	 */
	private static class CliInbuiltSessionRunnerCallback
		implements SessionRunnerInterfaceCallback {

		boolean finished = false;
		HandlerException he = null;
		Value result = null;

		public void sessionRunnerCallbackResult(Value result) {
			synchronized (this) {
				this.result = result;
				this.finished = true;
				// notify rather than notifyAll is enough because only the single thread in
				// runCommandOnDevice waits on this object.
				this.notify();
			}
		}

		public void sessionRunnerCallbackException(HandlerException he) {
			synchronized (this) {
				this.he = he;
				this.finished = true;
				this.notify();
			}
		}

	}

	/**
	 * Blocks the calling thread until the session runner reports a result or an exception, or the
	 * calling thread is interrupted, with no timeout.
	 */
	public static Value runCommandOnDevice(HandlerContext handlerContext,
			String deviceID, CliRunnerCommand cliRunnerCommand)
				throws HandlerException {
		// Get the credential provider
        HandlerCliCredentialProvider cliCredentialProvider = new HandlerCliCredentialProvider(handlerContext.getHandlerInventory());

        // Create the session specification
        CliSessionSpecification cliSessionSpecification = CliSessionSpecificationFactory.createSessionSpecification(deviceID, cliCredentialProvider);

		CliInbuiltSessionRunnerCallback callback = new CliInbuiltSessionRunnerCallback();

		handlerContext.getFunctionContext().getFunctionRunnerFactoryInstance().getSessionRunner().runSession(
				callback, handlerContext.getFunctionContext(), cliSessionSpecification, cliRunnerCommand);

		// Check the flag while holding the lock so a notify cannot be missed
		synchronized (callback) {
			while (!callback.finished) {
				try {
					// An interrupt ends the wait; the interrupt status is restored and an error is raised.
					callback.wait();
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					throw new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceID, "Interrupted while waiting for the device");
				}
			}
		}
		// An exception reported by the runner wins over any result; otherwise the result is
		// returned, and it may be null if the runner reported null.
		if (callback.he != null) {
			throw callback.he;
		}
		return callback.result;
	}
    
}
