package com.cisco.nm.util.unit.xft;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.runrecord.CannedDataSet;
import com.cisco.nm.expression.function.runrecord.FunctionInvocationExceptionResult;
import com.cisco.nm.expression.function.runrecord.FunctionInvocationNormalResult;
import com.cisco.nm.expression.function.runrecord.FunctionInvocationRecord;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.run.RunParameters;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyListener;
import com.cisco.nm.util.properties.PropertyProvider;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XftFile extends PropertyProvider {

    public static final int FORMAT_VERSION = 2;

    private CannedDataSet cannedDataSet     = new CannedDataSet();
    private XftOptions xftOptions           = new XftOptions();
    /**
     * Starts as a normal result, so a new file reports no expected exception and
     * getExpectedResultType can cast it without failing.
     */
    private FunctionInvocationRecord mainResult = new FunctionInvocationNormalResult();
    private String observationDocument      = "";
    /**
     * Parallel to arguments by index: toXmlElement pairs the name at position i with the argument
     * at position i.
     */
    private List <String> paramNames        = new ArrayList<String>();
    private List <Value> arguments          = new ArrayList<Value>();
    private String packageId                = "";
    private String functionSetName          = "";
    private String functionName             = "";
    /**
     * Default of "0" matches the default fromXmlElement applies when the baseThreadingKey
     * attribute is absent.
     */
    private String baseThreadingKey			= "0";


    /**
     * Unlike setParamNames, setArguments and setObservationDocument, the three function-identity
     * setters do not notify listeners.
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setFunctionSetName(String functionSetName) {
        this.functionSetName = functionSetName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public List<String> getParamNames() {
        return paramNames;
    }

    public List<Value> getArguments() {
        return arguments;
    }

    /**
     * fromXmlElement calls this after setArguments, so listeners get two notifications per load.
     */
    public void setParamNames(List<String> paramNames) {
        this.paramNames = paramNames;
        notifyListeners();
    }

    public void setArguments(List<Value> arguments) {
        this.arguments = arguments;
        notifyListeners();
    }

    public String getObservationDocument() {
        return observationDocument;
    }

    public void setObservationDocument(String observableDocument) {
        this.observationDocument = observableDocument;
        notifyListeners();
    }

    public String getPackageId() {
        return packageId;
    }

    public String getFunctionSetName() {
        return functionSetName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public FunctionInvocationRecord getMainResult() {
        return mainResult;
    }

    /**
     * Does not notify listeners, and listeners added earlier through addListener remain on the
     * previous record rather than moving to the new one.
     */
    public void setMainResult(FunctionInvocationRecord functionInvocationRecord) {
        this.mainResult = functionInvocationRecord;
    }

    public String getBaseThreadingKey() {
        return baseThreadingKey;
    }

    public void setBaseThreadingKey(String baseThreadingKey) {
        this.baseThreadingKey = baseThreadingKey;
    }

    /*
     * -------------------------------- XML STUFF FROM HERE ONWARDS ------------------------
     */


    public void load(InputStream is) throws XftException {
        // Without a package, the imports of an old-format file are not resolved, so the function's
        // package stays whatever the old file recorded.
        load(is, null);
    }

    public void load(InputStream is, com.cisco.nm.packages.Package thisPackage) throws XftException {
        Document mainDoc = null;
        try {
            mainDoc = XmlUtilities.inputStreamToDocument(is);
        } catch (DOMException ex) {
            throw new XftException("Failed to XML parse xft file.",ex);
        }

        int fileFormatVersion = XmlVersioningUtils.getFormatVersion(mainDoc);
        // An older file, for example version 1, is read by the old-layout reader and mapped onto
        // this object's fields.
        if (fileFormatVersion < FORMAT_VERSION) {
            PreRunRecordXftFile preRunRecordXftFile  = new PreRunRecordXftFile();
            preRunRecordXftFile.load(mainDoc);

            // The import lookup needs both a package to resolve against and at least one import;
            // otherwise the package name from the old file is used unchanged.
            if (preRunRecordXftFile.getFunctionImportedFiles().size() > 0 && thisPackage != null) {
                // Resolve the function's package through the file's imports.
                List <FunctionRegistrySet> sets = new LinkedList<FunctionRegistrySet>();
                for (String imp : preRunRecordXftFile.getFunctionImportedFiles()) {
                    thisPackage.resolveFileImports(imp, sets);
                }

                // The function is looked up by name and parameter count, for example name f with
                // three parameters gives signature f/3. When it is found, its registry set's
                // package id replaces the package name stored in the old file.
                Function function = thisPackage.lookupFunction(sets, new FunctionSignature(preRunRecordXftFile.getFunctionName(),preRunRecordXftFile.getFunctionParams().size()));
                if (function != null) {
                    preRunRecordXftFile.setFunctionPackageName(function.getFunctionRegistrySet().getPackageId());
                }
            }

            loadFromPreRunRecordXftFile(preRunRecordXftFile);
        } else if (fileFormatVersion > FORMAT_VERSION) {
            // The versioning exception is built only to supply the message and cause of the
            // XftException, recording expected and found versions plus the running and file SDK
            // versions.
            XmlVersioningRuntimeException cause = new XmlVersioningRuntimeException("XDE Function Test File", FORMAT_VERSION, fileFormatVersion, PALVersion.getInstance().getIntegrationVersion(), XmlVersioningUtils.getSdkVersion(mainDoc));
            throw new XftException("Format version problem: " + cause.getMessage(),cause);
        } else {
            try {
                // Same version as FORMAT_VERSION, so the root element is read directly.
                fromXmlElement(mainDoc.getDocumentElement());
            } catch (TypeException te) {
                // A TypeException while reading the current layout is wrapped so callers of load
                // handle a single exception type.
                throw new XftException("Failed to load run record: " + te.getMessage(), te);
            }
        }
    }

    /**
     * Writes pretty-printed XML encoded as UTF-8; the stream is left open for the caller.
     */
    public void save(OutputStream os) throws IOException {
        Document doc = toDocument();
        os.write(XmlUtilities.prettyPrint(doc).getBytes("UTF-8"));
    }

    public Document toDocument() {
        Document document = XmlUtilities.createDocument();
        // The root element is named xftFile, and the format version is stamped on the document so
        // load can choose the right reader later.
        Element xftElement = XmlUtilities.appendElement(document, document, "xftFile");
        XmlVersioningUtils.setFormatVersion(document, FORMAT_VERSION);
        toXmlElement(document, xftElement);
        return document;
    }

    /**
     * Children are appended in this order: mainFunction, then mainResult or mainException, then
     * one argument element per value, then observationDocument, cannedDataSet and xftOptions. A
     * main result of neither record type writes no result element at all.
     */
    public void toXmlElement(Document document, Element xftElement) {
        Element mainFunctionElement = XmlUtilities.appendElement(document, xftElement, "mainFunction");
        XmlUtilities.setAttributeValue(document,mainFunctionElement,"packageId",getPackageId());
        XmlUtilities.setAttributeValue(document,mainFunctionElement,"functionSetName",getFunctionSetName());
        XmlUtilities.setAttributeValue(document,mainFunctionElement,"functionName",getFunctionName());
        XmlUtilities.setAttributeValue(document,mainFunctionElement,"baseThreadingKey",getBaseThreadingKey());

        if (mainResult instanceof FunctionInvocationNormalResult) {
            Element mainResultElement = XmlUtilities.appendElement(document, xftElement, "mainResult");
            mainResult.saveToXml(document,mainResultElement);
        } else if (mainResult instanceof FunctionInvocationExceptionResult) {
            Element mainExceptionElement = XmlUtilities.appendElement(document, xftElement, "mainException");
            mainResult.saveToXml(document,mainExceptionElement);
        }
        // The counter indexes into paramNames and also forms generated names for arguments that
        // have no usable name.
        int i=0;
        if (arguments != null) {
            for (Value argument : arguments) {
                Element argumentElement = XmlUtilities.appendElement(document, xftElement, "argument");
                String paramName;
                // For elipses function, we will reach this point and may not have corresponding entries
                // in the paramNames list.
                if (paramNames != null && i < paramNames.size() &&
                        !(paramNames.get(i).equals(Function.ELIPSES))) {
                    paramName = paramNames.get(i);
                } else {
                    // For a function declared with parameters (a, ...) and called with three
                    // arguments, the names written are a, p1 and p2.
                    paramName = "p"+i;
                }
                XmlUtilities.setAttributeValue(document,argumentElement,"name",paramName);
                // The type name written here is read back by fromXmlElement through
                // Value.ValueType.valueOf, so the two must stay in step.
                XmlUtilities.setAttributeValue(document,argumentElement,"type",argument.getType().getName());
                argumentElement.appendChild(document.createCDATASection(argument.asString()));
                i++;
            }
        }

        // A null or whitespace-only observation is omitted, and on reload the field then keeps its
        // previous value, which is empty for a new object.
        if (observationDocument != null && observationDocument.trim().length() > 0)
            XmlUtilities.appendCDataElement(document, xftElement, "observationDocument", observationDocument);

        Element cannedDataSetElement = XmlUtilities.appendElement(document, xftElement, "cannedDataSet");
        cannedDataSet.saveToXml(document,cannedDataSetElement);

        Element xftOptionsElement = XmlUtilities.appendElement(document, xftElement, "xftOptions");
        xftOptions.toXmlElement(document,xftOptionsElement);
    }

    public void fromXmlElement(Element xftElement) throws TypeException {
        // The package, set and function names are read without defaults; only baseThreadingKey
        // falls back to "0".
        Element mainFunctionElement = XmlUtilities.findNodeByName(xftElement, "mainFunction");
        setPackageId(XmlUtilities.getAttributeValue(mainFunctionElement,"packageId"));
        setFunctionSetName(XmlUtilities.getAttributeValue(mainFunctionElement, "functionSetName"));
        setFunctionName(XmlUtilities.getAttributeValue(mainFunctionElement, "functionName"));
        setBaseThreadingKey(XmlUtilities.getAttributeValue(mainFunctionElement, "baseThreadingKey","0"));

        // A mainResult element takes precedence over mainException. If neither is present,
        // mainResult keeps whatever record it already held.
        Element mainResultElement = XmlUtilities.findNodeByName(xftElement, "mainResult");
        if (mainResultElement != null) {
            mainResult = new FunctionInvocationNormalResult();
            mainResult.loadFromXml(mainResultElement);
        } else {
            Element mainExceptionElement = XmlUtilities.findNodeByName(xftElement, "mainException");
            if (mainExceptionElement != null) {
                mainResult = new FunctionInvocationExceptionResult();
                mainResult.loadFromXml(mainExceptionElement);
            }
        }

        // These locals shadow the fields. Names are kept exactly as stored, including generated
        // ones such as p0, so saving again writes the same names.
        List <Value> arguments = new LinkedList<Value>();
        List <String> paramNames = new LinkedList<String>();
        for (Element argumentElement : XmlUtilities.getChildElements(xftElement,"argument")) {
            String name = XmlUtilities.getAttributeValue(argumentElement,"name");
            paramNames.add(name);
            Value.ValueType valueType = null;
            String typeAttributeValue = null;
            typeAttributeValue = XmlUtilities.getAttributeValue(argumentElement,"type");
            // Enum.valueOf throws IllegalArgumentException for a type name that is not a ValueType
            // constant, and that exception is not wrapped by load.
            valueType = Value.ValueType.valueOf(typeAttributeValue);
            String valueString = XmlUtilities.getTextContent(argumentElement);
            Value value = new Value(valueString, valueType);
            arguments.add(value);
        }
        setArguments(arguments);
        setParamNames(paramNames);

        Element observationDocumentElement = XmlUtilities.findNodeByName(xftElement, "observationDocument");
        if (observationDocumentElement != null)
            setObservationDocument(XmlUtilities.getTextContent(observationDocumentElement));

        // The existing canned data set and options objects are filled in place rather than
        // replaced, so listeners on them stay attached. A missing element leaves them unchanged.
        Element cannedDataSetElement = XmlUtilities.findNodeByName(xftElement, "cannedDataSet");
        if (cannedDataSetElement != null)
            cannedDataSet.loadFromXml(cannedDataSetElement);

        Element xftOptionsElement = XmlUtilities.findNodeByName(xftElement, "xftOptions");
        if (xftOptionsElement != null)
            xftOptions.fromXmlElement(xftOptionsElement);
    }

    public CannedDataSet getCannedDataSet() {
        return cannedDataSet;
    }

    public void setCannedDataSet(CannedDataSet cannedDataSet) {
        this.cannedDataSet = cannedDataSet;
    }

    /**
     * Returns an empty string when an exception is expected; otherwise it casts mainResult,
     * relying on it being a normal result.
     */
    public String getExpectedResultType() {
        if (getExceptionExpected())
            return "";
        else
            return ((FunctionInvocationNormalResult)getMainResult()).getResultType();
    }

    /**
     * The package is fetched from the repository by the stored package id, then the function is
     * looked up by name and argument count. For example, function f with two arguments in package
     * pkg is looked up as f/2, and a failure reports [pkg]f/2.
     */
    public Function getFunction(com.cisco.nm.packages.Package pack, PackageRepository packageRepository) throws XftException {
        Function function = null;
        com.cisco.nm.packages.Package runRecordPackage = packageRepository.getPackage(getPackageId());
        if (runRecordPackage != null) {
            function = runRecordPackage.getFunction(new FunctionSignature(getFunctionName(), getArguments().size()));
        }
        if (function == null) {
            throw new XftException("Failed to find the function specified in the xft file.  Function : [" + getPackageId()+"]"+getFunctionName()+"/"+getArguments().size());
        }
        return function;
    }


    /**
     * Gives the result value for a normal result and the exception message for an exception
     * result, and null for any other record.
     */
    public String getExpectedResultAsString() {
        FunctionInvocationRecord mainResult = getMainResult();
        if (mainResult instanceof FunctionInvocationNormalResult) {
            return ((FunctionInvocationNormalResult) mainResult).getResultValue();
        } else if (mainResult instanceof FunctionInvocationExceptionResult) {
            return ((FunctionInvocationExceptionResult) mainResult).getFunctionExceptionMessage();
        }
        return null;
    }

    public boolean mayRequireDeviceInteraction() {
        CannedDataSet cannedDataSet = getCannedDataSet();
        return cannedDataSet.mayRequireDeviceInteraction();
    }


    /**
     * Notifies the canned data set's listeners first, then this object's own listeners.
     */
    public void fireChange() {
        CannedDataSet cannedDataSet = getCannedDataSet();
        cannedDataSet.notifyListeners();
        notifyListeners();
    }

    /**
     * Replaces mainResult with a new normal result holding the value's text and its ValueType enum
     * name; listeners are not notified.
     */
    public void setResult(Value value) {
        String resultValue = value.asString();
        String resultType = value.getValueType().name();

        FunctionInvocationNormalResult functionInvocationNormalResult = new FunctionInvocationNormalResult();
        functionInvocationNormalResult.setResultType(resultType);
        functionInvocationNormalResult.setResultValue(resultValue);
        setMainResult(functionInvocationNormalResult);
    }

    /**
     * The listener is cast to PropertyListener, so any other kind of object raises
     * ClassCastException. It is removed from the current canned data set, result and options only.
     */
    public void removeListener(Object listener) {
        CannedDataSet cannedDataSet = getCannedDataSet();
        cannedDataSet.removeListener((PropertyListener)listener);
        mainResult.removeListener((PropertyListener)listener);
        xftOptions.removeListener((PropertyListener) listener);
    }

    public void addListener(Object listener) {
        CannedDataSet cannedDataSet = getCannedDataSet();
        cannedDataSet.addListener((PropertyListener)listener);
        mainResult.addListener((PropertyListener)listener);
        xftOptions.addListener((PropertyListener) listener);
    }

    /**
     * An exception counts as expected exactly when mainResult is an exception record; the
     * exception name and message getters rely on this check before casting.
     */
    public boolean getExceptionExpected() {
        return (getMainResult() instanceof FunctionInvocationExceptionResult);
    }

    /**
     * Replaces mainResult, so a previously stored normal result is discarded.
     */
    public void setException(String exceptionName, String exceptionMessage) {
        FunctionInvocationExceptionResult functionInvocationExceptionResult = new FunctionInvocationExceptionResult();
        functionInvocationExceptionResult.setFunctionExceptionMessage(exceptionMessage);
        functionInvocationExceptionResult.setFunctionExceptionName(exceptionName);
        setMainResult(functionInvocationExceptionResult);
    }

    public String getExceptionMessage() {
        if (getExceptionExpected())
            return ((FunctionInvocationExceptionResult) getMainResult()).getFunctionExceptionMessage();
        else
            return "";
    }

    public String getExceptionName() {
        if (getExceptionExpected())
            return ((FunctionInvocationExceptionResult) getMainResult()).getFunctionExceptionName();
        else
            return "";
    }
    /**
     * Each argument becomes a RunParameters built from the value's toString text and its
     * lower-cased ValueType name.
     */
    public List<RunParameters> getArgumentsAsRunParameters() {



        List <RunParameters> runParameters = new LinkedList<RunParameters>();

        List <Value> arguments = getArguments();
        if (arguments != null) {
            for (int i=0; i<arguments.size(); i++) {
                runParameters.add(new RunParameters(arguments.get(i).toString(),arguments.get(i).getValueType().name().toLowerCase()));
            }
        }
        return runParameters;
    }

    /**
     * A TypeException from any entry propagates before setArguments runs, so the current arguments
     * stay unchanged on failure.
     */
    public void setArgumentsAsRunParameters(List<RunParameters> argumentsAsRunParameters) throws TypeException {
        List <Value> arguments = new ArrayList<Value>();
        for (RunParameters runParameters : argumentsAsRunParameters) {
            arguments.add(runParameters.getParamValue());
        }
        setArguments(arguments);
    }

    /**
     * Replaces the canned data set with a new one, so listeners on the old set are not carried
     * over. convertExceptionMessageToResult is switched on for converted files.
     */
    public void loadFromPreRunRecordXftFile(PreRunRecordXftFile preRunRecordXftFile) {
        cannedDataSet = new CannedDataSet();
        xftOptions.setConvertExceptionMessageToResult(true);

        xftOptions.setRemoveIOSTags(preRunRecordXftFile.getRemoveIOSRequest());
        xftOptions.setXmlAnyOrder(preRunRecordXftFile.getExpectedResultAnyOrder());
        xftOptions.setXftDescription(preRunRecordXftFile.getDescription());
        xftOptions.setExpectedResultProcessorFunctionName(preRunRecordXftFile.getExpectedResultProcessorFunctionName());
        xftOptions.setExpectedResultProcessorPackageId(preRunRecordXftFile.getExpectedResultProcessorPackageName());

        setPackageId(preRunRecordXftFile.getFunctionPackageName());
        setFunctionName(preRunRecordXftFile.getFunctionName());

        List <RunParameters> functionParams = preRunRecordXftFile.getFunctionParams();
        List <Value> arguments = new LinkedList<Value>();
        for (RunParameters runParameters : functionParams) {
            try {
                // A parameter that fails conversion is kept as its text, since getParamValue falls
                // back to a string value, so the argument count matches the old file.
                arguments.add(runParameters.getParamValue());
            } catch (TypeException e) {
                // ignore
            }
        }
        setArguments(arguments);

        FunctionInvocationNormalResult mainResult = new FunctionInvocationNormalResult();
        // The old result type has "none" replaced by "string" and is then upper-cased, so "none"
        // becomes "STRING" and "integer" becomes "INTEGER".
        mainResult.setResultType(preRunRecordXftFile.getExpectedResultType().replaceAll("none","string").toUpperCase());
        mainResult.setResultValue(preRunRecordXftFile.getExpectedResult());
        setMainResult(mainResult);

        setObservationDocument(preRunRecordXftFile.getExpectedObservation());

        List<PreRunRecordXftFile.CannedResponse> cannedResponses = preRunRecordXftFile.getCannedResponses();
        // Converted files fall back to the inventory provider for any data the canned responses do
        // not cover.
        cannedDataSet.setFallbackToInventoryProvider(true);
        for (PreRunRecordXftFile.CannedResponse cannedResponse : cannedResponses) {
            String deviceId = cannedResponse.getDeviceId();
            for (Map.Entry <String,String> entry  : cannedResponse.getInventoryProperties().entrySet()) {
                // Each old inventory property is stored for its device as a Value built from its
                // string.
                cannedDataSet.storeInventory(deviceId,entry.getKey(), new Value(entry.getValue()));
            }
            for (String responseString : cannedResponse.getDeviceResponses()) {
                // Old device responses carry no request key, so they are stored as unkeyed
                // responses for the device.
                cannedDataSet.storeUnkeyedDeviceResponse(deviceId,responseString);
            }
        }
    }


    /*
     *  For PropertyProvider implementation
     */
    @Override
    public ObjectProperties getProperties() {
        // Always returns a new, empty property set; setProperties ignores its argument and only
        // notifies listeners.
        return new ObjectProperties();
    }
    @Override
    public void setProperties(ObjectProperties properties) {
        notifyListeners();
    }

    public XftOptions getXftOptions() {
        return xftOptions;
    }

    /**
     * Swapping the options object does not move listeners registered on the previous one.
     */
    public void setXftOptions(XftOptions xftOptions) {
        this.xftOptions = xftOptions;
    }

}
