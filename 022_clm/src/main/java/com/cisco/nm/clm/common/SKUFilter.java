package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class is to filter the SKUs of a policy. It is passed to the server as it is; the server
 * applies it (the attributes it filters on are listed by Policy.SKUAttribute).
 */
public class SKUFilter implements Serializable {
	private static final long serialVersionUID = 1L;
}
