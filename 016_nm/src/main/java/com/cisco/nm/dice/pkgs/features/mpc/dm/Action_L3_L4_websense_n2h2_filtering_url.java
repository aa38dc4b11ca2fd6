/*
 * L3/L4 classification action for URL filtering with five boolean options, all false after the
 * no-argument constructor. The five-argument constructor sets the feature and action types through
 * this(). It then copies in the proxy-block, long-URL truncate, long-URL deny and CGI truncate
 * flags.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L3_L4_websense_n2h2_filtering_url extends Action {
	public boolean _hasPermit = false;

	public boolean _hasProxyBlock = false;

	public boolean _hasLongUrlTruncate = false;

	public boolean _hasLongUrlDeny = false;

	public boolean _hasCgiTruncate = false;

	public Action_L3_L4_websense_n2h2_filtering_url() {
		_featureType = FeatureType.L3_L4_Classification;
		_actionType = ActionType.L3_L4_websense_n2h2_filtering_url;
	}

	public Action_L3_L4_websense_n2h2_filtering_url(boolean hasPermit,
	        boolean hasProxyBlock, boolean hasLongUrlTruncate,
	        boolean hasLongUrlDeny, boolean hasCgiTruncate) {
		this();
		// The permit flag is always cleared, whatever is passed in.
		_hasPermit = false;
		_hasProxyBlock = hasProxyBlock;
		_hasLongUrlTruncate = hasLongUrlTruncate;
		_hasLongUrlDeny = hasLongUrlDeny;
		_hasCgiTruncate = hasCgiTruncate;
	}
}
