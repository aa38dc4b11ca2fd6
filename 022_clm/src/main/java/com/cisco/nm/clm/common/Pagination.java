package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * Offset and maximum size for one paged query, fixed at construction with no checks on either
 * value.
 */
public class Pagination  implements Serializable {
	private int m_offset;
	private int m_max;
		
	public Pagination(int offset, int max) {
		m_offset = offset;
		m_max = max;
	}
	public int	getOffset()		{return m_offset;}
	public int	getMax()		{return m_max;}
}
