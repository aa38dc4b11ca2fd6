/*
 * Serializable pair of a total count and a usage count. Both start at -2 unless set. Nothing here
 * checks ranges or that usage stays within the total.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class CountInfo implements Serializable {

	private int totalCount = -2;
	private int usageCount = -2;

	public CountInfo(int totalCount, int usageCount) {
		this.totalCount = totalCount;
		this.usageCount = usageCount;
	}

	public CountInfo() {
		this.totalCount = -2;
		this.usageCount = -2;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int count) {
		this.totalCount = count;
	}

	public int getUsageCount() {
		return usageCount;
	}

	public void setUsageCount(int count) {
		this.usageCount = count;
	}
}
