package com.cisco.nm.dice.pkgs.features.pki.env;

/**
 * Interface for application frame.
 *
 */

public interface ApplicationFrameIf {
	void refresh(boolean silent);
}
