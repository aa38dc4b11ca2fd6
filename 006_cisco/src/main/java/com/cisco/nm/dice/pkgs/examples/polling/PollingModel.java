/*
 * Device model that, once connected, uses a timer to queue a cacheable 'sh proc mem' CLI request.
 * Each reply goes to a ShowProcMem handler, which stores the parsed memory totals in this model's
 * three int fields.
 */
package com.cisco.nm.dice.pkgs.examples.polling;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.PollingTimer;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class PollingModel extends ModelController implements Serializable {

	private transient AbstractConnectionModel _connectionModel;

	public void init() throws Exception {
		// Without a connection no timer is made: the model goes back to CONSTRUCTED and returns.
		if (! _connectionModel.isConnected()) {
			changeState(ModelState.CONSTRUCTED);
			return;
		}
		_poller = new PollingTimer("important polling", 5, new Runnable() {
			public void run() {
				try {
					_device._dc.enqRequest(
						new CliRequest(PollingModel.this, "sh proc mem", RequestPriority.POLLING)
						.setMaxAcceptableAge(10)
						.setCacheable()
						.setHandler(new ShowProcMem(PollingModel.this))
					);
				} catch (Exception ex) {
					// A failure to queue a request is only printed, so init is not affected.
					ex.printStackTrace();
				}
			}
		});
		Log.println("sleeping");
		// Blocks the calling thread for five seconds before the timer is switched on.
		Thread.sleep(5000);
		Log.println("activating timer");
		_poller.setActive(true);
	}

	int _memTotal, _memUsed, _memFree;

	private PollingTimer _poller;

}
