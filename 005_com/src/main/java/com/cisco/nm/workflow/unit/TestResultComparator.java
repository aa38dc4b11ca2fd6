/*
 * Contract that compares an expected and an actual result document and lists their differences. An
 * empty list is what UnitTestResult counts as a pass.
 */
package com.cisco.nm.workflow.unit;

import com.cisco.nm.util.unit.OutputDifference;

import java.util.List;

import org.w3c.dom.Document;

public interface TestResultComparator {
	public List<OutputDifference> computeOutputDifferences(Document expectedResult, Document actualResult);
}
