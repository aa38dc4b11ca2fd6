/*
 * Records the outcome of one unit test: a ResultType, plus either the list of output differences
 * or the Throwable that stopped the test, and optionally the document the run produced. The
 * difference-list constructors give PASSED or COMPARISON_FAILED; the throwable constructors are
 * for aborted stages. report writes a readable summary of the outcome to a log4j Logger.
 */
package com.cisco.nm.workflow.unit;

import com.cisco.nm.util.unit.OutputDifference;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

public class UnitTestResult {
	/**
	 * There is one abort type for each stage that can throw (init, params generation, run,
	 * comparison, tear-down, generation), while COMPARISON_FAILED means the comparison ran and
	 * found differences.
	 */
	public enum ResultType {
		PASSED,
		INIT_ABORTED,
		PARAMS_GENERATOR_ABORTED,
		RUN_ABORTED,
		COMPARISON_ABORTED,
		COMPARISON_FAILED,
		TEAR_DOWN_ABORTED,
		GENERATION_ABORTED
	}
	
	// Test failed (not passed)
	public boolean isFailure()
	{
		// Every type other than PASSED counts as a failure, including each aborted stage.
		return !resultType.equals(ResultType.PASSED);
	}
	
	public void report(Logger logger)
	{
		logger.info(unitTest.getTestName() + ": " + resultType.toString());
		logger.info("----------------------\n");
		// A failed comparison prints each difference with its expected and actual text. Any other
		// non-passing type prints the exception chain, and PASSED prints only the header and
		// footer.
		if ( resultType.equals(ResultType.COMPARISON_FAILED) ) {
			for ( OutputDifference difference : differences ) {
				logger.info(difference.getDescription());
				logger.info("Expected: " + difference.getExpectedString());
				logger.info("Actual: " + difference.getActualString());
			}
		} else if ( !resultType.equals(ResultType.PASSED) ) {
			Throwable t = throwable;
			while ( t != null ) {
				logger.info(t.getClass().getCanonicalName());
				logger.info(t.getMessage());
				for ( StackTraceElement stackTraceElement : t.getStackTrace() ) {
					logger.info(stackTraceElement.toString());
				}
				
				// The walk follows getCause until it reaches null. A cause equal to its own
				// exception also stops it, and "Caused by ..." is printed only when another link
				// follows.
				if ( t.getCause() != t ) {
					t = t.getCause();
				} else {
					t = null;
				}
				
				if ( t != null ) { 
					logger.info("Caused by ... "); 
				}
			}
		}
		logger.info("---------------------------------------------\n");
	}
	
	public UnitTestResult(UnitTest unitTest, Document resultDocument)
	{
		this(unitTest, new ArrayList<OutputDifference>(), resultDocument);
	}
	
	public UnitTestResult(UnitTest unitTest, List<OutputDifference> differences, Document resultDocument)
	{
		this.unitTest = unitTest;
		// An empty list gives PASSED, as with the two-argument constructor; one or more
		// differences give COMPARISON_FAILED. The type therefore always matches the list.
		this.resultType = differences.isEmpty() ? ResultType.PASSED : ResultType.COMPARISON_FAILED;
		this.differences = differences;
		this.resultDocument = resultDocument;
	}
	
	public UnitTestResult(UnitTest unitTest, ResultType resultType, Throwable throwable)
	{
		this(unitTest, resultType, throwable, null);
	}
	
	/**
	 * These constructors leave differences null, so getDifferences returns null for results built
	 * this way.
	 */
	public UnitTestResult(UnitTest unitTest, ResultType resultType, Throwable throwable, Document resultDocument)
	{
		this.unitTest = unitTest;
		this.resultType = resultType;
		this.throwable = throwable;
		this.resultDocument = resultDocument;
	}
	
	public Throwable getThrowable()
	{
		return throwable;
	}
	
	public List<OutputDifference> getDifferences()
	{
		return differences;
	}
	
	public UnitTest getUnitTest()
	{
		return unitTest;
	}
	
	public ResultType getResultType()
	{
		return resultType;
	}
	
	public Document getResultDocument()
	{
		return resultDocument;
	}
	
	private UnitTest unitTest;
	private ResultType resultType;
	private Throwable throwable;
	private List<OutputDifference> differences;
	private Document resultDocument;
}
