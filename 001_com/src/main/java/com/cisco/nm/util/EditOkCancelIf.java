package com.cisco.nm.util;

/**
 * Edit lifecycle: mark saves state, then revert restores it or release accepts the changes.
 */
public interface EditOkCancelIf {
	/** Keeps the state of all changes in edit mode. */
	public void mark() throws Exception;

	/** Reverts edit mode to previously marked state. */
	public void revert() throws Exception;

	/** Releases (accepts) all changes in edit mode. */
	public void release();
}
