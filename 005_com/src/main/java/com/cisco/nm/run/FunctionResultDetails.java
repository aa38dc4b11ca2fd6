/*
 * Records the outcome of one function run for later reporting. The constructor captures the
 * observation document and function reports from the context, along with the function and its
 * parameters. The status starts as RUNNING, and one of the three runFunction methods moves it to
 * FINISHED, CANCELLED or EXCEPTION_THROWN and fills in the exit code or exception details.
 * Finished and failed runs also keep the XFT file when the context's recorder is the
 * implementation type.
 */
package com.cisco.nm.run;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionReport;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.expression.function.runrecord.XftRecorderImpl;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.unit.xft.XftFile;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import org.w3c.dom.Document;

public class FunctionResultDetails {
    public static final String RUNNING_STATUS = "RUNNING";
    public static final String FINISHED_STATUS = "FINISHED";
    public static final String EXCEPTION_THROWN_STATUS = "EXCEPTION_THROWN";
    /**
     * Compare statuses against this constant rather than a literal: its text is spelled CANCELLED.
     */
    public static final String CANCELED_STATUS = "CANCELLED";

    private Document observationDocument;
    private List<FunctionReport> functionReports;
    private Function function;
    private List<Value> functionParams;

    private String status = RUNNING_STATUS;

    private Value exitCode = null;

    private String exceptionName = null;
    private String exceptionMessage = null;
    private String javaStackTrace = null;
    private String xdeStepTrace = null;
    private XftFile xftFile = null;

    public FunctionResultDetails(FunctionContext functionContext, Function function, List<Value> functionParams) {
        observationDocument = functionContext.getObservationRecorder().getObservationDocument();
        functionReports = functionContext.getFunctionReports();
        this.function = function;
        this.functionParams = functionParams;
    }

    public void runFunctionResult(FunctionContext context, Value result) {
        status = FINISHED_STATUS;
        exitCode = result;
        saveXftDocument(context);
    }

    public void runFunctionCanceled(FunctionContext context) {
        status = CANCELED_STATUS;
        // A canceled run gets an empty-string exit code and no XFT file, because saveXftDocument
        // is not called on this path.
        exitCode = new Value("");
    }


    public void runFunctionException(FunctionContext context, Exception ex) {
        status = EXCEPTION_THROWN_STATUS;
        // A FunctionException supplies its own name and custom step trace; any other exception is
        // named by its canonical class name and leaves the step trace null.
        if (ex instanceof FunctionException) {
            FunctionException fex = (FunctionException) ex;
            exceptionName = fex.getName();
            xdeStepTrace = fex.getCustomExceptionStack();
        } else {
            exceptionName = ex.getClass().getCanonicalName();
        }
        // A null message is stored as the text NULL, so this field is always set once an exception
        // has been recorded.
        exceptionMessage = (ex.getMessage() == null) ? "NULL" : ex.getMessage();
        // The full Java stack trace is rendered into a string by printing it through a PrintWriter
        // over a StringWriter.
        Writer result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);
        javaStackTrace = result.toString();
        saveXftDocument(context);
    }

    private void saveXftDocument(FunctionContext context) {
        XftRecorder xftRecorder = context.getXftRecorder();
        // Only XftRecorderImpl exposes the XFT file; any other recorder, or no recorder, leaves
        // xftFile null.
        if (xftRecorder != null && xftRecorder instanceof XftRecorderImpl) {
            XftFile xftFile = ((XftRecorderImpl) xftRecorder).getXftFile();
            this.xftFile = xftFile;
        }
    }

    public String getStatus() {
        return status;
    }

    public Value getExitCode() {
        return exitCode;
    }

    public String getExceptionName() {
        return exceptionName;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getJavaStackTrace() {
        return javaStackTrace;
    }

    public String getXdeStepTrace() {
        return xdeStepTrace;
    }

    public Document getObservationDocument() {
        return observationDocument;
    }

    public List<FunctionReport> getFunctionReports() {
        return functionReports;
    }

    public Function getFunction() {
        return function;
    }

    public List<Value> getFunctionParams() {
        return functionParams;
    }

    public XftFile getXftFile() {
        return xftFile;
    }

}
