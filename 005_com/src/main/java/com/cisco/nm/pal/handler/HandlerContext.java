package com.cisco.nm.pal.handler;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.transaction.TransactionControl;
import com.cisco.nm.util.types.Value;

/**
 * <p>
 * This class represents the Handler invocation context. This contains the properties
 * known by the handler as it had been initially defined (e.g., in a
 * script package). 
 * 
 */
public class HandlerContext
{
	// The handler inventory
	private HandlerInventory handlerInventory;

	// The function context
	private FunctionContext functionContext;

	// Whether I am recording the handler interaction
	private boolean recordHandler;

	// The cached item location path of the handler
	private String itemLocationPath;
	
	// item location
	private ItemLocation itemLocation;

	/**
	 * construct a handler context
	 * 
	 * @param handlerInventory
	 *            the container of other handlers available in this context
	 * @param functionContext
	 *            the function context
	 */
	public HandlerContext(HandlerInventory handlerInventory, FunctionContext functionContext)
	{
		this.handlerInventory = handlerInventory;
		this.functionContext = functionContext;
	}

	/**
	 * Get the handler inventory in this context
	 * 
	 * @return the inventory
	 */
	public HandlerInventory getHandlerInventory()
	{
		return handlerInventory;
	}

	/**
	 * Get the transaction provider
	 * 
	 * @return the transaction provide
	 */
	public TransactionControl getTransactionProvider()
	{
		return functionContext.getTransactionControl();
	}

	/**
	 * Get the function context
	 * 
	 * @return the function context
	 */
	public FunctionContext getFunctionContext()
	{
		return functionContext;
	}

	/**
	 * The item location of the handler. This is used to (re)generate the xft handler.
	 * The path is computed once from the item location and cached.
	 * 
	 * @return full item path location if set, empty string otherwise
	 */
	public String getItemLocationPath()
	{
		// Computed on first use and cached; a later setItemLocationPath does not refresh a path
		// already read.
		if (itemLocationPath == null)
		{
			// With no location set the cached path is an empty string, which is not recomputed
			// later either.
			if (itemLocation == null)
				itemLocationPath = "";
			else
				itemLocationPath = itemLocation.getItemLocationPath();
		}
		return itemLocationPath;
	}

	/**
	 * Set the item location id path for this handler
	 * @param itemLocation
	 */
	public void setItemLocationPath(ItemLocation itemLocation)
	{
		this.itemLocation = itemLocation;
	}
	
	/**
	 * Get the canceled state (convenience method). Handlers are requested to
	 * abort the handler execution once canceled.
	 * 
	 * @return true if canceled, false otherwise
	 */
	public boolean getCanceled()
	{
		return functionContext.getCancelController().getCanceled(); 
	}

	/**
	 * Set up any XFT recording needed for this call for the given device Id
	 * 
	 * @param deviceId
	 *            the deviceId for which this handle does IO
	 * @param currentHandler current handler being called
	 */
	public void setupXftRecording(String deviceId, Handler currentHandler)
	{
		XftRecorder xftRecorder = functionContext.getXftRecorder();
		
		// Reset on every call so a stale flag from an earlier call cannot trigger a response
		// recording.
		recordHandler = false;

		// If recording, build script reference
		if (xftRecorder != null)
		{
			// Build script line num
			String threadingKey = functionContext.getStack().getThreadingKey();

			// The recorder decides whether this interaction is recorded; the matching
			// checkForCannedRecording writes the response only when it said yes.
			recordHandler = xftRecorder.beginRecordedDeviceInteraction(threadingKey,
					deviceId, getItemLocationPath(), currentHandler.getClass().getCanonicalName());
		}
	}

	/**
	 * Done with call. If had recorded anything then records the response
	 * 
	 * @param resultValue Returned object in the case of success
	 */
	public void checkForCannedRecording(Value resultValue)
	{
		// If not recording, done
		if (recordHandler)
		{
			// Build script line num
			String threadingKey = functionContext.getStack().getThreadingKey();

			XftRecorder xftRecorder = functionContext.getXftRecorder();

			xftRecorder.recordDeviceInteractionResponse(threadingKey, resultValue);

			// Cleared so the outcome is recorded once per setupXftRecording call.
			recordHandler = false;
		}
	}

	/**
	 * Done with call. If had recorded anything then records the exception
	 * 
	 * @param he Exception in the case of failure
	 */
	public void checkForCannedRecording(HandlerException he)
	{
		// If not recording, done
		if (recordHandler)
		{
			// Build script line num
			String threadingKey = functionContext.getStack().getThreadingKey();

			
			XftRecorder xftRecorder = functionContext.getXftRecorder();

			xftRecorder.recordDeviceInteractionHandlerException(threadingKey, he);

			// Cleared here as well, so a later success or failure report is not recorded a second
			// time.
			recordHandler = false;
		}
	}
}
