package com.cisco.nm.clm.common;

/**
 * Callback that receives a PAKStatus update for the PAK with the given id.
 */
public interface PAKStatusListener {
	public void onStatus(String pakid, PAKStatus stat); 
}
