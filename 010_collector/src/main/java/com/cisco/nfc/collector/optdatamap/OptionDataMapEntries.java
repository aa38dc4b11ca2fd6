package com.cisco.nfc.collector.optdatamap;

import com.cisco.nfc.collector.config.ConfigurationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The option data map entries of the configuration, by id. Listeners registered before the
 * entries are complete are told once they are.
 */
public class OptionDataMapEntries {

	/**
	 * Interest in the completion of the entries.
	 */
	public static interface Listener {
		public void onOptionDataMapEntriesUpdate() throws ConfigurationException;
	}

	private static OptionDataMapEntries instance_ = null;

	private final Map entries_ = new LinkedHashMap();
	private final List listeners_ = new ArrayList();
	private boolean initialized_ = false;

	private OptionDataMapEntries() {
	}

	public static synchronized OptionDataMapEntries instance() {
		if (instance_ == null) {
			instance_ = new OptionDataMapEntries();
		}
		return instance_;
	}

	public synchronized void add(OptionDataMapEntry entry) {
		entries_.put(entry.getId(), entry);
	}

	public synchronized OptionDataMapEntry get(String id) {
		return (OptionDataMapEntry) entries_.get(id);
	}

	public synchronized Collection entries() {
		return new ArrayList(entries_.values());
	}

	public synchronized boolean isInitialized() {
		return initialized_;
	}

	public synchronized void addListener(Listener listener) {
		listeners_.add(listener);
	}

	public synchronized void removeListener(Listener listener) {
		listeners_.remove(listener);
	}

	/**
	 * Marks the entries complete and tells the listeners, which may remove themselves.
	 */
	public void updateComplete() throws ConfigurationException {
		List listeners;
		synchronized (this) {
			initialized_ = true;
			listeners = new ArrayList(listeners_);
		}
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			((Listener) it.next()).onOptionDataMapEntriesUpdate();
		}
	}
}
