/*
 * Status for a single PAK, pairing a result with that PAK.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class PAKStatusItem extends Status implements Serializable {
	private PAK m_pak;
	public PAKStatusItem() {}
	 
	public PAK getPAK()	 				  	{ return m_pak; } 
	public void setPAK(PAK pak) 		  	{ m_pak = pak;  }
}
