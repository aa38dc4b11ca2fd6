/*
 * Digest check outcome for an archive entry, printed through a short text label.
 */
package com.cisco.nm.tools.sgz.v2x;

public enum SignatureStatus {
	BROKEN("broken"), SIGNED("signed"), XSIGNED("XIGNED");

	private String repr;

	private SignatureStatus(String repr) {
		this.repr = repr;
	}

	@Override
	public String toString() {
		return repr;
	}
}
