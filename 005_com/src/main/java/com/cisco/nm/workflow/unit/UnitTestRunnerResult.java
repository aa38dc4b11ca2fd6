/*
 * Wraps the per-test results of one run and picks out the failures once, at construction, using
 * each result's isFailure. The counts and the report come from those two lists, so the passed
 * count is the total minus the failures. Reporting logs each failed result's own report, then one
 * summary line.
 */
package com.cisco.nm.workflow.unit;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class UnitTestRunnerResult {

    private List<UnitTestResult> unitTestResults;
    private List<UnitTestResult> failedTestResults;

    public UnitTestRunnerResult(List<UnitTestResult> unitTestResults) {
        this.unitTestResults = unitTestResults;
        this.failedTestResults = new ArrayList<UnitTestResult>();
        for (UnitTestResult unitTestResult : unitTestResults) {
            if (unitTestResult.isFailure()) {
                failedTestResults.add(unitTestResult);
            }
        }
    }

    public int getNumberPassed() {
        return getNumberTotal() - getNumberFailed();
    }

    public int getNumberFailed() {
        return failedTestResults.size();
    }

    public int getNumberTotal() {
        return unitTestResults.size();
    }

    public List<UnitTestResult> getFailedTestResults() {
        return failedTestResults;
    }

    public List<UnitTestResult> getUnitTestResults() {
        return unitTestResults;
    }

    public void report(Logger logger) {
        for (UnitTestResult failedTestResult : failedTestResults) {
            failedTestResult.report(logger);
        }
        // For example 10 results of which 3 failed log "COMPLETE: 7 of 10 tests passed."
        logger.info("COMPLETE: "+getNumberPassed()+" of "+getNumberTotal()+" tests passed.");
    }
}
