/*
 * Exposes a parser engine's result as an XML-typed value, optionally passed through a one-argument
 * function, and caches the resulting document. `toXml` does the work: it returns the cache when
 * present, otherwise it takes the engine's parse result, runs the function on it if one exists,
 * and caches the outcome. `toXmlRead`, `toXmlCopy` and `toString` all route through `toXml`. Code
 * that changes the engine must call `clearCachedXml` first, as `NomConfigUpdateHandler` does, or
 * stale XML is returned.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionRunner;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.util.types.Type;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.Value.ValueType;
import com.cisco.nm.util.types.XmlType;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class NomConfigParserObjectType extends Type {

  private NomBaseEngine engine;
  private Function function;
  /**
   * Each instance creates its own function context; `toXmlRead` passes this one rather than any
   * caller's context.
   */
  private FunctionContext functionContext;
  /**
   * Null means the XML has not been built yet, or has been invalidated.
   */
  private Document cachedXml;

  public NomConfigParserObjectType(NomBaseEngine engine, Function function) {
    super();
    this.function = function;
    this.functionContext = new FunctionContext();
    this.engine = engine;
  }

  @Override
  public Node toXmlRead(Object object) throws TypeException {
    // The object passed in must be a `NomConfigParserObjectType`, otherwise the cast throws
    // `ClassCastException`.
    NomConfigParserObjectType actualObject = (NomConfigParserObjectType) object;
    return actualObject.toXml(functionContext);
  }

  @Override
  public Document toXmlCopy(Object object) throws TypeException {
    // Returns a deep clone, so callers may modify the copy without altering the cached document.
    return XmlType.deepCloneNode(toXmlRead(object));
  }

  @Override
  public String toString(Object object) {
    try {
      return XmlType.toString(toXmlRead(object));
    } catch (TypeException e) {
      // If building the XML fails, the result of the object's own `toString` is returned instead
      // of propagating the error.
      return object.toString();
    }
  }

  @Override
  public ValueType getValueType() {
    return ValueType.XML;
  }

  public Function getFunction() {
    return function;
  }

  public NomBaseEngine getEngine() {
    return engine;
  }

  /**
   * Must be called whenever the engine's contents change, because `toXml` otherwise keeps
   * returning the earlier document.
   */
  public void clearCachedXml() {
    cachedXml = null;
  }

  public Document toXml(FunctionContext functionContext) throws TypeException {
    if (cachedXml != null) {
      return cachedXml;
    }

    Document result = engine.getParseResult();

    if (function != null) {
      ArrayList<Value> params = new ArrayList<Value>();
      params.add(new Value(result, false));

      try {
        // The `NOM_CONFIG_TREE` user data is read from the engine's document before the function
        // runs, so it can be reattached to whatever document the function returns.
        Object userData = result.getUserData("NOM_CONFIG_TREE");
        Value valueResult = FunctionRunner.runFunction(function, functionContext, params);
        // When the function returns an element rather than a whole document, that element's owner
        // document is used.
        if (valueResult.asInternalXml().getNodeType() == Node.DOCUMENT_NODE) {
          result = (Document) valueResult.asInternalXml();
        } else {
          result = valueResult.asInternalXml().getOwnerDocument();
        }
        // Carry the saved config tree over to the new document
        result.setUserData("NOM_CONFIG_TREE", userData, null);
      } catch (Throwable e) {
        // Any `Throwable` is wrapped. Because the cache is not set on this path, the next call
        // tries again.
        throw new TypeException(e.getClass().getName(), "Failed to run function " + function.getName(), e);
      }
    }

    // The result is cached even when no function was applied.
    cachedXml = result;
    return result;
  }
}
