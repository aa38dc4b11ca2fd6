/*
 * Package descriptor for the polling example, created lazily as a singleton. Its init loads an
 * external DAA representation when one is configured and the device's repository is a
 * SimpleRepository. It then registers a connection model and the polling model on the device.
 */
package com.cisco.nm.dice.pkgs.examples.polling;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;

public class Descr extends PkgDescr {

	public void init(Device device) throws Exception {
		if (Env.initDAA != null && device._eng._daaRepository instanceof SimpleRepository)
			((SimpleRepository)device._eng._daaRepository).loadExternalRepr(Env.initDAA);
		device.registerModel(new ConnectionModel());
		device.registerModel(new PollingModel());
	}

	private Descr() {
	}

	private static Descr _Instance;

	public static Descr getInstance() {
		if (_Instance == null)
			_Instance = new Descr();
		return _Instance;
	}
	public static byte END;

}
