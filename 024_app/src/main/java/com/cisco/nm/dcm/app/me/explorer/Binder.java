/*
 * Keeps the single data adapter that the explorer uses. Reads go through Util and writes go
 * through MyUtil. startDoeModel creates the adapter and refuses a second one while one exists.
 * shutdownDoe tears the adapter down and clears it, which allows a new start afterwards. getBinder
 * hands out a lazily created shared instance.
 */
package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

/**
 * Binds the data adapter and the GUI adapter together
 */
public class Binder {

	private static Binder myself = null;

	static boolean initialized = false;

	static DataAdapter getDataAdapter() {
		return Util.getDA();
	}

	static void setDataAdapter(DataAdapter da) {
		MyUtil.setMyDA(da);
	}

	static IGuiAdapter getGuiAdapter() {
		return Util.getGA();
	}

	static void setGuiAdapter(IGuiAdapter ga) {
		MyUtil.setMyGA(ga);
	}

	/**
	 * Throws, rather than returning false, when an adapter is already registered. It returns false
	 * only if creating or storing the new adapter fails.
	 */
	boolean startDoeModel(String daType, String[] args) throws Exception {
		if (Util.getDA() != null) {
			throw new Exception("Start Doe Model connection duplicate error");
		}
		try {

			if (!initialized) {
				initialized = true;
			}

			DataAdapter da = new DataAdapter();
			setDataAdapter(da);

			Logger.loglnAndPrintln("Data Adapter created successfully.");

		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Order matters: the adapter is shut down first, then its DOE is disconnected if it is still
	 * connected, then the adapter is removed from Util by name. Only then is the reference
	 * cleared, because getName needs the reference to still be set. A null adapter is only logged,
	 * and the call still returns true.
	 */
	static synchronized boolean shutdownDoe(String sessionId) {
		try {
			Logger.loglnAndPrintln("Binder.Shutting down DOE........");

			if (getDataAdapter() == null) {
				Logger.loglnAndPrintln("Binder.shutdownDoe(): null Data Adapter");
			} else {
				if (getDataAdapter().getCurrentDoe() == null) {
					Logger.loglnAndPrintln("Binder.shutdownDoe(): null DOE");
				}

				getDataAdapter().shutdown();
				
				if (getDataAdapter().getCurrentDoe() != null
						&& getDataAdapter().getCurrentDoe().isConnected()) {
					getDataAdapter().getCurrentDoe().disconnect();
				}
				Util.removeDataAdapter(getDataAdapter().getName());

				setDataAdapter(null);

				System.gc();
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			return false;
		}
		return true;
	}

	/**
	 * The first instance built, by any caller, becomes the shared one; later instances work but
	 * are not stored.
	 */
	public Binder() {
		if (myself == null) {
			myself = this;
		}
	}

	static Binder getBinder() {
		if (myself == null) {
			myself = new Binder();
		}
		return myself;
	}

}
