/*
 * Runs one function described by an XftFile against its canned data and compares what it produced
 * with the expectations stored in the file, giving an XftDiffResult. runFile and populateXftResult
 * each build a runner, look up the package and call run. run launches the function through a
 * FunctionRunner and blocks on the runner's own monitor until a callback moves the status off
 * RUNNING. run leaves the result text, the pretty-printed observation document and
 * functionResultDetails in fields, and checkResult reads them, so it must follow run on the same
 * instance. checkResult checks exception and type expectations first, then may transform both
 * sides through processor functions, then compares observation XML and finally compares the
 * results as XML or as normalized text.
 */
package com.cisco.nm.util.unit;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.HookObservationExternalFunction;
import com.cisco.nm.expression.function.runrecord.CannedDataProviderImpl;
import com.cisco.nm.expression.function.runrecord.CannedDataSet;
import com.cisco.nm.expression.function.runrecord.FunctionInvocationNormalResult;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationCallback;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.run.FunctionResultDetails;
import com.cisco.nm.runner.client.FunctionRunner;
import com.cisco.nm.runner.client.FunctionRunnerCallback;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.unit.xft.XftDiffResult;
import com.cisco.nm.util.unit.xft.XftException;
import com.cisco.nm.util.unit.xft.XftExceptionDiffResult;
import com.cisco.nm.util.unit.xft.XftFile;
import com.cisco.nm.util.unit.xft.XftTextDiffResult;
import com.cisco.nm.util.unit.xft.XftXmlDiffResult;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public class XftFileRunner {

  /**
   * aboutToStart receives the context just before launch. stopped is called from a finally once
   * waiting ends, even if waiting throws.
   */
  public static interface XftRunListener {
    public void aboutToStart(FunctionContext context);

    public void stopped();
  }

  private XftFile file;
  /**
   * Holds the result text after run, or null when the run produced no value. checkResult may
   * replace it with the processed form.
   */
  private String functionResult = "";
  private String functionObservation = "";
  private boolean debugging = false;
  /**
   * Created fresh by each run and filled in by XftTestLaunchCallback from the runner's side. The
   * waiting loop and the callbacks coordinate through this runner's monitor.
   */
  private FunctionResultDetails functionResultDetails = null;

  private XftRunListener listener = null;


  /**
   * Run failures are not thrown: a missing package, or any exception from run or checkResult, is
   * turned into an XftExceptionDiffResult.
   */
  public static XftDiffResult runFile(FunctionRunner functionRunner, PackageRepository packageRepository, String packageId,
                                      XftFile file, boolean debug, List<ItemLocationCallback> itemCallback,
                                      boolean recordVisitedFlow, XftCanceler canceler, XftRunListener listener) {
    XftFileRunner runner = new XftFileRunner(file, debug, listener);
    com.cisco.nm.packages.Package pack = packageRepository.getPackage(packageId);
    if (pack == null) {
      String functionName = null;
      int arity = 0;
      functionName = file.getFunctionName();
      arity = file.getArguments().size();
      // The message shows function name and arity rather than the package id. For example,
      // function foo with two arguments reports "foo/2".
      return new XftExceptionDiffResult(null, "Failed to find the package specified in the xft file.  Package : "
                                           + functionName + "/" + arity, null);
    }
    XftDiffResult result;
    final StringBuilder visitedFlow = new StringBuilder();
    try {
      // Records flow by adding one extra callback. The caller's list is copied first, so the list
      // passed in gets no new entry.
      if (recordVisitedFlow) {
        if (itemCallback == null) {
          itemCallback = new ArrayList<ItemLocationCallback>();
        } else {
          itemCallback = new ArrayList<ItemLocationCallback>(itemCallback);
        }
        itemCallback.add(new ItemLocationCallback() {
          public boolean itemLocation(ItemLocation location) {
            // Each visited item location path becomes one line of the recorded flow, in visit
            // order.
            visitedFlow.append(location.getItemLocationPath() + "\n");
            return false;
          }

          public void itemLocationWithInformation(ItemLocation location, ItemLocationInformationProvider informationProvider) {
          }
        });
      }
      runner.run(functionRunner, packageRepository, pack, itemCallback, canceler);
      result = runner.checkResult(functionRunner, packageRepository, pack);
    } catch (Exception ex) {
      result =  new XftExceptionDiffResult(null, ex.getClass().getCanonicalName() + ":" + ex.getMessage(), ex);
    }
    // The recorded flow is attached to exception results too, holding whatever was visited before
    // the failure.
    if (recordVisitedFlow) {
      result.visitedFlow = visitedFlow.toString();
    }
    return result;
  }

  /**
   * This function will run a function contained within the XftFile.  This is used to turn a previously created xft
   * (eg a recording) in to a fully checked 'test case'.
   *
   * @throws XftException
   */
  public static void populateXftResult(FunctionRunner functionRunner, PackageRepository packageRepository, String packageId,
                                      XftFile file) throws XftException {
    // run calls the listener without a null check, so a listener that does nothing is passed here.
    XftFileRunner runner = new XftFileRunner(file, false, new XftRunListener() {
      public void aboutToStart(FunctionContext context) {
      }

      public void stopped() {
      }
    });
    com.cisco.nm.packages.Package pack = packageRepository.getPackage(packageId);
    if (pack == null) {
      throw new XftException("Failed to find the package specified in the xft file.  Package : "
                                           + file.getFunctionName() + "/" + file.getArguments().size());
    }
    // Passes no item callbacks and a fresh canceler that nothing here cancels.
    runner.run(functionRunner, packageRepository, pack, null, new XftCanceler());

    FunctionInvocationNormalResult functionInvocationNormalResult = new FunctionInvocationNormalResult();
    // Result is stored under threading key "0" with the exit code's type name and string form. An
    // XftException is thrown if the run produced no exit code, for example after an
    // exception.
    functionInvocationNormalResult.setThreadingKey("0");
    // Read after run has returned, when the status is no longer RUNNING.
    Value exitCode = runner.functionResultDetails.getExitCode();
    if (exitCode == null) {
      throw new XftException("The function did not return a result.  Status : " + runner.functionResultDetails.getStatus());
    }
    functionInvocationNormalResult.setResultType(exitCode.getValueType().name());
    functionInvocationNormalResult.setResultValue(exitCode.asString());
    file.setMainResult(functionInvocationNormalResult);
    // This run's observation document becomes the file's expected observations, which later
    // runFile checks compare against.
    file.setObservationDocument(runner.functionObservation);
  }

  public XftFileRunner(XftFile file, boolean debug, XftRunListener listener) {
    this.file = file;
    debugging = debug;
    this.listener = listener;
  }

  public String getFunctionResult() {
    return functionResult;
  }
  
  public String getFunctionObservation() {
    return functionObservation;
  }

  public void run(FunctionRunner functionRunner, PackageRepository packageRepository, com.cisco.nm.packages.Package pack, List<ItemLocationCallback> itemCallback,
                  XftCanceler canceler) throws XftException {
    FunctionContext context = new FunctionContext();
    // Any external function call that expects a return value fails the run with a
    // FunctionException.
    context.setExternalFunction(new HookObservationExternalFunction() {
      public Value externalFunctionCall(FunctionContext context, Value[] params) throws FunctionException {
        throw new FunctionException("xde.text.featureNotImplemented", "External function calls expecting a return value can't be run in a test environment at present.\n" +
                "Contact the XDE/PAL team if you need this.");
      }
    });
    // Set up context variables
    CannedDataSet originalCannedDataSet = file.getCannedDataSet();
    // Builds a separate CannedDataSet from the file's data saved as XML, so the provider below
    // gets a new object rather than the file's own.
    Document originalCannedDataSetDocument = originalCannedDataSet.saveToDocument();
    CannedDataSet cannedDataSet = new CannedDataSet();
    try {
      cannedDataSet.loadFromXml(originalCannedDataSetDocument.getDocumentElement());
    } catch (TypeException e1) {
      throw new XftException("Unable to duplicate XFT file canned data set", e1);
    }
    
    Function function = file.getFunction(pack, packageRepository);
    String expectedResultType = file.getExpectedResultType();
    List<Value> arguments = file.getArguments();
    // The RemoveIOSTags option turns off the IOS_IN_CLI_RESULT capability for this context only.
    if (file.getXftOptions().getRemoveIOSTags()) {
      context.getCapabilities().setCapabilityEnabled(Capabilities.Capability.IOS_IN_CLI_RESULT.toString(), false);
    }
    if (cannedDataSet != null) {
      configureContext(context, cannedDataSet, file.getBaseThreadingKey());
    }
    if (itemCallback != null) {
      for (ItemLocationCallback callback : itemCallback) {
        context.getItemLocationController().addItemLocationCallback(callback);
      }
    }

    // Created before launch so that the callbacks have an object to fill in.
    functionResultDetails = new FunctionResultDetails(context, function, arguments);

    listener.aboutToStart(context);

    // Holding the monitor lets wait release it. Each callback synchronizes on this same runner
    // before calling notifyAll.
    synchronized (this) {
      int processId = functionRunner.runFunction(context, new XftTestLaunchCallback(),
                                                 function.getFunctionRegistrySet().getPackageId(),
                                                 function.getName(), debugging,
                                                 arguments.toArray(new Value[0]));
      try {
        // Wait for result ready
        while (functionResultDetails.getStatus() == null ||
                functionResultDetails.getStatus().equals("RUNNING")) {
          // The loop wakes at least every 50 ms even without a notify, so a cancel is noticed. It
          // exits once the status is non-null and not RUNNING.
          try { wait(50); } catch (Exception e) {}
          if (canceler.isCanceled()) {
            functionRunner.cancelRun(processId);
          }
        }
      } finally {
        listener.stopped();
      }
    }

    // Check the function results
    Value resultValue;
    // With ConvertExceptionMessageToResult on, a thrown exception's message becomes the result
    // text in place of the exit code.
    if ((functionResultDetails.getExceptionMessage() != null) && (file.getXftOptions().getConvertExceptionMessageToResult())) {
      resultValue = new Value(functionResultDetails.getExceptionMessage());
    } else {
      resultValue = functionResultDetails.getExitCode();
    }

    functionResult = null;
    if (resultValue != null) {
      // Convert result to text
      if (expectedResultType.equals(Value.ValueType.XML.name())) {
        try {
          functionResult = XmlUtilities.prettyPrint(resultValue.asInternalXml());
        } catch (TypeException ex) {
          functionResult = resultValue.asString();
        }
      } else {
        functionResult = resultValue.asString();
      }
    }
    
    // The observation document is captured whatever the outcome, including exceptions and cancels.
    Document doc = context.getObservationRecorder().getObservationDocument();
    functionObservation = XmlUtilities.prettyPrint(doc);

  }

  private class XftTestLaunchCallback implements FunctionRunnerCallback {

    /**
     * Updating the details under the monitor makes the new status visible to the waiting loop,
     * which notifyAll then wakes.
     */
    public void runFunctionResult(FunctionContext context, Value result) {
      synchronized(XftFileRunner.this) {
        functionResultDetails.runFunctionResult(context, result);
        XftFileRunner.this.notifyAll();
      }
    }

    public void runFunctionCanceled(FunctionContext context) {
      functionResultDetails.runFunctionCanceled(context);
      synchronized (XftFileRunner.this) {
        XftFileRunner.this.notifyAll();
      }
    }

    public void runFunctionException(FunctionContext context, FunctionException ex) {
      functionResultDetails.runFunctionException(context, ex);
      synchronized (XftFileRunner.this) {
        XftFileRunner.this.notifyAll();
      }
    }

  }

  /**
   * Installs a canned data provider over the copied data set and sets the base threading key from
   * the file.
   */
  private void configureContext(FunctionContext context, CannedDataSet cannedDataSet, String baseThreadingKey) {
    CannedDataProviderImpl cannedDataProvider = new CannedDataProviderImpl(cannedDataSet);
    if (cannedDataProvider != null) {
      context.setCannedDataProvider(cannedDataProvider);
    }
    context.setBaseThreadingKey(baseThreadingKey);
  }

  /**
   * Returns at the first failing check. The order is exception expectations, unexpected exception,
   * result type, processor functions, observation document, then the result itself.
   */
  private XftDiffResult checkResult(FunctionRunner functionRunner, PackageRepository packageRepository, com.cisco.nm.packages.Package pack) {
    if (file.getExceptionExpected()) {
      // When an exception is expected, any status other than EXCEPTION_THROWN fails, including
      // FINISHED or canceled.
      if (!functionResultDetails.getStatus().equals("EXCEPTION_THROWN")) {
        return new XftTextDiffResult(functionResultDetails, false, "Expected an exception but none was thrown.",
            "Status: EXCEPTION_THROWN", "Status: " + functionResultDetails.getStatus());
      }
      String expectedExName = file.getExceptionName();
      String actualExName = functionResultDetails.getExceptionName();
      // The name is checked only when the expected name is non-blank, and the message only when a
      // name was given. Both messages are trimmed, so an expected "  boom " matches an actual
      // "boom".
      if ((expectedExName != null) && (expectedExName.trim().length() > 0)) {
        if (!expectedExName.trim().equals(actualExName)) {
          return new XftTextDiffResult(functionResultDetails, false, "The name of the thrown exception did not match.",
                                       "Exception name " + expectedExName, "Exception name " + actualExName);
        }
        String expectedExMessage = file.getExpectedResultAsString();
        String actualExMessage = functionResultDetails.getExceptionMessage();
        if ((expectedExMessage != null) && (expectedExMessage.trim().length() > 0)) {
          // Both the expected and the actual message are trimmed before comparing.
          if (actualExMessage == null || !expectedExMessage.trim().equals(actualExMessage.trim())) {
            return new XftTextDiffResult(functionResultDetails, false, "The message of the thrown exception did not match.",
                                         expectedExMessage, actualExMessage);
          } else {
            return new XftTextDiffResult(functionResultDetails, true, "Passed, exception thrown is as expected.",
                                         expectedExMessage, actualExMessage);
          }
        } else {
          return new XftTextDiffResult(functionResultDetails, true, "Passed, exception thrown is as expected.",
                                       "Exception name " + expectedExName, "Exception name " + actualExName);
        }
      } else {
        return new XftTextDiffResult(functionResultDetails, true, "Passed, exception thrown is as expected.",
                                       "Status: EXCEPTION_THROWN", "Status: EXCEPTION_THROWN");
      }
    } else if (!file.getExceptionExpected() && !file.getXftOptions().getConvertExceptionMessageToResult() && functionResultDetails.getStatus().equals("EXCEPTION_THROWN")) {
      // Reached only when no exception was expected, conversion of messages is off, and one was
      // thrown anyway.
      return new XftTextDiffResult(functionResultDetails, false, "Did not expect function to throw an exception.",
                                   "Status: FINISHED", "Status: " + functionResultDetails.getStatus());
    } else if (functionResultDetails.getStatus().equals("FINISHED")) {
      //Check that the expected result was actually this type.
      String expectedTypeString = file.getExpectedResultType();
      Value resultValue = functionResultDetails.getExitCode();
      Value.ValueType expectedType;
      try {
        // The type string must match a Value.ValueType constant name exactly, for example "XML".
        // Anything else fails with an exception result.
        expectedType = Value.ValueType.valueOf(expectedTypeString);
      } catch (IllegalArgumentException iae) {
        return new XftExceptionDiffResult(functionResultDetails, "Could not understand expected type " +
                                          "\"" + expectedTypeString + "\"", iae);
      }
      try {
        // A cast test only: it builds a Value from the exit code's text under the expected type
        // and discards it. A TypeException means a mismatch. If the cast succeeds, or the status
        // is anything else such as a converted exception, checking falls through to the content
        // comparison.
        new Value(resultValue.asString(), expectedType);
      } catch (TypeException e) {
        return new XftTextDiffResult(functionResultDetails, false,
          "Function returned value which could not be cast to the expected type.", "Type: " + expectedType.name(),
          "Type: " + resultValue.getValueType().name());
      } //If we manage to cast it then continue with this guy.
    }
    String expectedResult = file.getExpectedResultAsString();
    String expectedResultProcessorFunctionName =
      file.getXftOptions().getExpectedResultProcessorFunctionName();
    String expectedResultProcessorPackageId =
      file.getXftOptions().getExpectedResultProcessorPackageId();

    try {
      // An empty processor name leaves the expected text unchanged. Otherwise a one-argument
      // function rewrites it before comparison.
      expectedResult = tranformResult(expectedResult, packageRepository, functionRunner, expectedResultProcessorFunctionName, expectedResultProcessorPackageId);
    } catch (FunctionNotFoundException e) {
      return new XftExceptionDiffResult(functionResultDetails,
                                        "Failed to find the expected result processor function specified in the xft file.  Function : "
                                        + expectedResultProcessorFunctionName + "/1", null);
    } catch (FunctionException fe) {
      return new XftExceptionDiffResult(functionResultDetails, "Failed to run the expected result processor function specified in the xft file.  Function : "
                                        + expectedResultProcessorFunctionName + "/1" + ": " + fe.getMessage(), fe);
    }

    String actualResultProcessorFunctionName =
      file.getXftOptions().getActualResultProcessorFunctionName();
    String actualResultProcessorPackageId =
      file.getXftOptions().getActualResultProcessorPackageId();

    try {
      // The actual result goes through its own processor, configured separately from the expected
      // one.
      functionResult = tranformResult(functionResult, packageRepository, functionRunner, actualResultProcessorFunctionName, actualResultProcessorPackageId);
    } catch (FunctionNotFoundException e) {
      return new XftExceptionDiffResult(functionResultDetails, "Failed to find the actual result processor function specified in the xft file.  Function : "
                                        + actualResultProcessorFunctionName + "/1", null);
    } catch (FunctionException fe) {
      return new XftExceptionDiffResult(functionResultDetails, "Failed to run the actual result processor function specified in the xft file.  Function : "
                                        + actualResultProcessorFunctionName + "/1" + ": " + fe.getMessage(), fe);
    }

    // Check observation document if specified
    String expectedObs = file.getObservationDocument();
    // An empty expected observation document skips this check entirely.
    if (!expectedObs.isEmpty()){
      try {
        // Text from <? to ?>, such as an XML declaration, is removed before parsing. A parse
        // failure on either side fails the test as non-XML.
        Document expectedObsXml = XmlUtilities.stringToDocumentWithException(expectedObs.replaceAll("<\\?.*\\?>", ""));
        Document actualObsXml = XmlUtilities.stringToDocumentWithException(functionObservation.replaceAll("<\\?.*\\?>", ""));
        // Only a failing observation diff returns here. A passing one lets the result comparison
        // decide.
        XftDiffResult diffResult = checkXml(file.getXftOptions().getXmlAnyOrder(), expectedObsXml, actualObsXml, "observation document");
        if (!diffResult.passed) {
          return diffResult;
        }
      } catch (XmlUtilitiesException ex) {
        XftTextDiffResult diffResult = new XftTextDiffResult(functionResultDetails, false, "Observation documents not XML.",
            expectedObs, functionObservation);
        return diffResult;
      }
    }
    
    // The results are compared as XML only if both sides parse. Otherwise the code falls back to
    // exact text comparison.
    boolean compareAsXml = false;
    Document fullExpectedXml = null;
    Document fullActualXml = null;
    try {
      fullExpectedXml = XmlUtilities.stringToDocumentWithException(expectedResult.replaceAll("<\\?.*?\\?>", ""));
      fullActualXml = XmlUtilities.stringToDocumentWithException(functionResult.replaceAll("<\\?.*?\\?>", ""));
      compareAsXml = true;
    } catch (XmlUtilitiesException ex) {
    }
    if (compareAsXml) {
      XftDiffResult diffResult = checkXml(file.getXftOptions().getXmlAnyOrder(), fullExpectedXml, fullActualXml, "result");
      return diffResult;
    } else {
      // CRLF is normalized to LF so that line endings alone don't fail the test. For example,
      // "a\r\nb" equals "a\nb".
      functionResult = functionResult.replace("\r\n", "\n");
      expectedResult = expectedResult.replace("\r\n", "\n");
      if (!functionResult.equals(expectedResult)) {
        XftTextDiffResult diffResult = new XftTextDiffResult(functionResultDetails, false, "String differences between documents.",
                                                             expectedResult, functionResult);
        return diffResult;
      } else {
        XftTextDiffResult diffResult = new XftTextDiffResult(functionResultDetails, true, "Passed, documents equal.",
                                                             expectedResult, functionResult);
        return diffResult;
      }
    }
  }

  public class FunctionNotFoundException extends Exception {

  }

  /**
   * Returns the input unchanged when the processor name is empty. Otherwise it looks up a function
   * with that name and arity 1 in the processor package. A missing package or function raises
   * FunctionNotFoundException. It then runs the function in a fresh context with debugging off,
   * passing the text as its single argument, and returns the result's string form. The runFunction
   * overload used here hands back the Value directly instead of going through a callback.
   */
  private String tranformResult(String initialResult, PackageRepository packageRepository, FunctionRunner functionRunner, String processorFunctionName, String processorPackageId) throws FunctionNotFoundException, FunctionException {
    String result = initialResult;

    if (!processorFunctionName.equals("")) {
      // Look up expected result processor function and run it to transform result
      Function resultProcessorFunctionBase = null;

      com.cisco.nm.packages.Package newPack = packageRepository.getPackage(processorPackageId);
      if (newPack != null) {
        resultProcessorFunctionBase = newPack.getFunction(new FunctionSignature(processorFunctionName, 1));
      }

      if (resultProcessorFunctionBase == null) {
        throw new FunctionNotFoundException();
      }

      FunctionContext newContext = new FunctionContext();
      result = functionRunner.runFunction(newContext, resultProcessorFunctionBase.getFunctionRegistrySet().getPackageId(),
                                          resultProcessorFunctionBase.getName(), false,
                                          new Value[] { new Value(initialResult) }).asString();
    }
    return result;

  }

  /**
   * Two null documents pass, and exactly one null fails with a message naming which side was
   * empty. Otherwise XmlElementDiff decides, ignoring element order when anyOrder is set. A
   * failure reports each side's difference count, as in "2 differences in the expected XML, 1
   * differences in the actual XML".
   */
  private XftDiffResult checkXml(boolean anyOrder, Document fullExpectedXml, Document fullActualXml, String name) {
    if ((fullExpectedXml == null) && (fullActualXml == null)) {
      return new XftXmlDiffResult(functionResultDetails, true, "Passed, documents equal",
                                  fullExpectedXml, fullActualXml, anyOrder);
    } else if ((fullExpectedXml == null) && (fullActualXml != null)) {
      return new XftXmlDiffResult(functionResultDetails, false, "Expected empty document but actual was non-empty",
                                  fullExpectedXml, fullActualXml, anyOrder);
    } else if ((fullExpectedXml != null) && (fullActualXml == null)) {
      return new XftXmlDiffResult(functionResultDetails, false, "Expected non-empty document but actual was empty",
                                  fullExpectedXml, fullActualXml, anyOrder);
    } else if (!XmlElementDiff.diffDocuments(fullExpectedXml, fullActualXml, anyOrder)) {
      XftXmlDiffResult xmlResult = new XftXmlDiffResult(functionResultDetails, false,
                          XmlElementDiff.differenceCount(fullExpectedXml) + " differences in the expected XML, "
                        + XmlElementDiff.differenceCount(fullActualXml) + " differences in the actual XML",
                          fullExpectedXml, fullActualXml, anyOrder);
      return xmlResult;
    }
    return new XftXmlDiffResult(functionResultDetails, true, "Passed, documents equal",
                                fullExpectedXml, fullActualXml, anyOrder);
  }

  /**
   * run calls the listener without a null check, so a non-null listener must be in place before
   * run.
   */
  public void setListener(XftRunListener listener) {
    this.listener = listener;
  }

  public XftRunListener getListener() {
    return listener;
  }

}
