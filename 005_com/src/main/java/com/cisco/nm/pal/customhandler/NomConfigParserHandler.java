/*
 * Builds a parser engine of a configured engine type and publishes it as an output value, paired
 * with an optional processing function. `configure` must run before `handle`. `configure` reads
 * the three properties, resolves the engine type and builds the rules holder; `handle` then relies
 * on those fields being set. `handle` looks up the processing function, creates a new engine from
 * the configured rules and a new `ParseInformation`, and wraps both in a
 * `NomConfigParserObjectType`. The engine is created empty here; text reaches it later through
 * `NomConfigUpdateHandler`, which takes this output as its configlets input.
 */
package com.cisco.nm.pal.customhandler;

import static com.cisco.nm.pal.handler.HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;
import com.cisco.nm.nom.parser.engine.NomEngineFactory.EngineType;
import com.cisco.nm.nom.parser.engine.NomEngineFactoryException;
import com.cisco.nm.nom.parser.rule.NomGenericRules;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorEnum;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Properties;

public class NomConfigParserHandler implements Handler {

  /**
   * Property key naming the package that holds the optional processor function.
   */
  public static final String XML_PROCESSOR_PACKAGE_PARAM = "xmlProcessorPackage";
  /**
   * Property key for the processor function name; an empty value means the parse result is used
   * without processing.
   */
  public static final String XML_PROCESSOR_FUNCTION_PARAM = "xmlProcessorFunction";
  /**
   * Property key for the engine type; its value must be the exact name of a
   * `NomEngineFactory.EngineType` constant.
   */
  public static final String NOM_ENGINE_TYPE_PARAM = "nomEngineType";

  protected String packageName;
  protected String functionName;

  protected NomEngineFactory.EngineType engineType;

  /**
   * Stays null until `configure` runs, so descriptors requested earlier leave out the rules' own
   * properties.
   */
  protected BPHandlerRules handlerRules;

  @Override
  public HandlerPropertyDescriptor[] getPropertyDescriptors() {
    // Descriptor order is the rules' descriptors first, then package, function and engine type.
    ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();

    if (handlerRules != null) {
      result.addAll(handlerRules.getPropertyDescriptors());
    }

    result.add(new HandlerPropertyDescriptorString(XML_PROCESSOR_PACKAGE_PARAM));
    result.add(new HandlerPropertyDescriptorString(XML_PROCESSOR_FUNCTION_PARAM));
    // The enum descriptor offers every `EngineType` constant as a choice.
    result.add(new HandlerPropertyDescriptorEnum(NOM_ENGINE_TYPE_PARAM, EnumSet
      .allOf(NomEngineFactory.EngineType.class)));

    return result.toArray(new HandlerPropertyDescriptor[0]);
  }

  @Override
  public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException {
    Properties properties = configureContext.getProperties();

    // Defaults to the empty string, which makes `handle` skip the function lookup entirely.
    functionName = properties.getProperty(XML_PROCESSOR_FUNCTION_PARAM, "");
    packageName = properties.getProperty(XML_PROCESSOR_PACKAGE_PARAM, "");

    // Falls back to `IOSNom` when unset; `valueOf` is case sensitive, so a value such as "iosnom"
    // fails and is reported as a `HandlerException`.
    String engineTypeString = properties.getProperty(NOM_ENGINE_TYPE_PARAM, EngineType.IOSNom.toString());
    try {
      engineType = EngineType.valueOf(engineTypeString);
    } catch(Exception e) {
      throw new HandlerException(ERROR_HANDLER_ERROR, "Unable to create NOM engine type enum value: " + e.getMessage(), e);
    }

    try {
      // Any failure from the factory is wrapped with the same error code as the enum failure
      // above.
      handlerRules = new BPHandlerRules(NomEngineFactory.getInstance().createRulesFactory(engineType));
    } catch (Exception e) {
      throw new HandlerException(ERROR_HANDLER_ERROR, "Unable to create NOM rules factory type enum value: " + e.getMessage(), e);
    }
    // Sits outside the try blocks, so exceptions raised while configuring the rules are not
    // rewrapped here.
    handlerRules.configure(loader, configureContext);
  }

  @Override
  public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
      HandlerProperties handlerProperties) throws HandlerException {

    Function function = null;
    // The package is looked up only when a function name is set; the package name itself may still
    // be empty.
    if (!functionName.isEmpty()) {
      com.cisco.nm.packages.Package pack = handlerContext.getFunctionContext().getPackageRepository().getPackage(packageName);
      if (pack != null) {
        // Looks for arity 1 because `NomConfigParserObjectType.toXml` calls the function with the
        // parse document as its single argument.
        function = pack.getFunction(new FunctionSignature(functionName, 1));
      }
      // A missing package and a missing function in a found package give the same error, for
      // example "Failed to find xml processor function [pkg]fn".
      if (function == null) {
        throw new HandlerException(ERROR_HANDLER_ERROR, "Failed to find xml processor function [" + packageName + "]" + functionName);
      }
    }

    NomBaseEngine engine;
    try {
      // A new engine is created on each `handle` call, so every output value carries its own parse
      // state. The cast assumes the configured rules are `NomGenericRules`.
      engine = NomEngineFactory.getInstance().createEngine(engineType, (NomGenericRules) handlerRules.getRules(), new ParseInformation());
    } catch (NomEngineFactoryException e) {
      throw new HandlerException(ERROR_HANDLER_ERROR, "Unable to create NomEngine: " + e.getMessage(), e);
    }
    // Parsing does not happen here. The wrapped engine is filled later, and its XML is built on
    // demand.
    Value result = new Value(new NomConfigParserObjectType(engine, function));
    handlerProperties.setOutputPropertyValue(result);
  }

}
