package com.cisco.nm.expression.function;

/*
 * This is an interface that results get reported on
 */
public interface FunctionProgress {

    /**
     * This method reports a progress of a function
     *
     * @param fc  the FunctionContext of the function creating the progress report
     * @param fr  the FunctionReport that is created
     */
    void progressFunctionReport(FunctionContext fc, FunctionReport fr);

}
