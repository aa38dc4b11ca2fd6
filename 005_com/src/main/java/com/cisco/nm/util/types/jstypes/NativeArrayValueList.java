/*
 * Presents a Rhino NativeArray as a mutable java.util.List of Value, reading and writing the
 * script array directly. Reads convert each element with JavaScriptVariableConversion.asValue.
 * Writes convert with asObject inside an entered Rhino Context, using the constructor scope from
 * Type. add and remove shift elements one slot at a time so that indexes stay contiguous.
 */
package com.cisco.nm.util.types.jstypes;

import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.util.types.Type;
import com.cisco.nm.util.types.Value;

import java.util.AbstractList;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.xml.XMLObject;

public class NativeArrayValueList extends AbstractList<Value> {

  private NativeArray nativeArray;

  public NativeArrayValueList(NativeArray nativeArray) {
    this.nativeArray = nativeArray;
  }

  @Override
  public Value get(int index) {
    Object o = nativeArray.get(index);
    // A missing or null element comes back as null instead of going through conversion.
    if (o == null) {
      return null;
    }
    Value value = JavaScriptVariableConversion.asValue(o);
    return value;
  }

  @Override
  public int size() {
    return nativeArray.size();
  }

  @Override
  public Value set(int index, Value element) {
    // The old value is read before it is overwritten, so set can return it as the List contract
    // requires.
    Value currentValue = get(index);
    // The exit in finally keeps every Context.enter matched, even when conversion throws.
    Context cx = Context.enter();
    try {
      Scriptable scope = Type.getConstructorScope(cx);
      Object object = JavaScriptVariableConversion.asObject(cx, scope, element);
      ScriptableObject.putProperty(nativeArray, index, object);
    } finally {
      Context.exit();
    }
    return currentValue;
  }

  @Override
  public void add(int index, Value element) {
    // An index equal to size() is allowed and appends.
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException();
    }
    //If this user is adding to an index which isn't the last, then we need to move the last
    //values along by one.
    if (index != size()) {
      // Moves elements from the end downward so that none is overwritten before it moves. For
      // example, with size 3 and an add at 1, slot 2 goes to 3, then slot 1 goes to 2, then index
      // 1 is written.
      for (int i = size() - 1; i >= index; i--) {
        Object o = nativeArray.get(i);
        ScriptableObject.putProperty(nativeArray, i + 1, o);
      }
    }

    Context cx = Context.enter();
    try {
      Scriptable scope = Type.getConstructorScope(cx);
      Object object = JavaScriptVariableConversion.asObject(cx, scope, element);
      ScriptableObject.putProperty(nativeArray, index, object);
    } finally {
      Context.exit();
    }
  }

  @Override
  public Value remove(int index) {
    Value value = get(index);
    // Each later element moves down one slot. For example, with size 3 and a remove at 0, slot 1
    // goes to 0 and slot 2 goes to 1. The pop then drops the duplicate left in slot 2, which
    // shrinks the length by one.
    for (int i = index; i < size() - 1; i++) {
      Object o = nativeArray.get(i + 1);
      ScriptableObject.putProperty(nativeArray, i, o);
    }
    XMLObject.callMethod(null, nativeArray, "pop", null);
    return value;
  }

}
