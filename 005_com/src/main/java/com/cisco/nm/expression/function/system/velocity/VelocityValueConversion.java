/*
 * Converts values between the expression engine's Value type and the plain Java objects that a
 * Velocity template works with. toValue takes the Velocity wrapper views back to their backing
 * data, and boxes strings, Long, Double, Boolean, lists and maps. toObject works the other way: it
 * wraps lists, maps and XML in those views so that templates see Java collections. For scalars, a
 * VelocityMgmt setting decides whether toObject returns concrete types or strings.
 */
package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.customhandler.VelocityMgmt;
import com.cisco.nm.util.types.Value;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public class VelocityValueConversion {

	public static Value toValue(Object obj) throws FunctionException {

		// The wrapper checks come before the generic Map and List checks. VelocityValueList is
		// itself a List, so checking List first would store the view as an opaque object instead
		// of returning its backing Value list.
		if (obj instanceof VelocityDomNodeMap) {
			VelocityDomNodeMap map = (VelocityDomNodeMap)obj;
			Node node = map.getNode();
			return new Value(node, false);

		} else if (obj instanceof VelocityValueList) {
			VelocityValueList list = (VelocityValueList)obj;
			return new Value(list.getValueList());

		} else if (obj instanceof VelocityValueMap) {
			VelocityValueMap valueMap = (VelocityValueMap)obj;
			return new Value(valueMap.getValueMap());

		} else if (obj instanceof Map) {
			Map map = (Map)obj;
			// Only the first value is inspected. An empty map, or one whose first value is a
			// Value, uses the Map constructor. Anything else, such as a map of Strings, is kept
			// whole in object form.
			if (map.isEmpty() || (map.values().iterator().next() instanceof Value)) {
				return new Value(map);
			} else {
				return new Value((Object)map);
			}

		} else if (obj instanceof List) {
			List list = (List)obj;
			if (list.isEmpty() || (list.iterator().next() instanceof Value)) {
				return new Value((List)obj);
			} else {
				return new Value((Object)list);
			}

		} else if (obj instanceof String) {
			return new Value(obj.toString());

		} else if (obj instanceof Long) {
			return new Value((Long)obj);

		} else if (obj instanceof Double) {
			return new Value((Double)obj);

		} else if (obj instanceof Boolean) {
			return new Value((Boolean)obj);

		} else {
			// Only Long and Double are matched among numbers, so an Integer or Float argument ends
			// here with NotImplemented.
			throw new FunctionException("xde.types.NotImplemented", "Unsupported velocity type conversion from " + obj.getClass().getCanonicalName());
		}
	}

	public static Object toObject(Value value)  {
		try {
			switch(value.getValueType()) {
				case LIST:
					return new VelocityValueList(value.asInternalList());
				case MAP:
					return new VelocityValueMap(value.asInternalMap());
				case OBJECT:
					//Object form value
					return value.asObject();
				case XML:
					return new VelocityDomNodeMap(value.asInternalXml());
				case FLOAT:
					// With the setting off, FLOAT, INTEGER and BOOLEAN values come back as their
					// string form, so an INTEGER 5 becomes "5".
					if (useConcreteTypes()) {
						return value.asDouble();
					} else {
						return value.toString();
					}
				case INTEGER:
					if (useConcreteTypes()) {
						return value.asLong();
					} else {
						return value.toString();
					}
				case BOOLEAN:
					if (useConcreteTypes()) {
						return value.asBoolean();
					} else {
						return value.toString();
					}
				case STRING:
					return value.toString();
			}
		} catch(Exception ex) {
			// fall back to the string form
		}
		// Reached when a conversion throws or when the type has no case in the switch.
		return value.toString();
	}

	private static boolean useConcreteTypes() {
		try {
			// If the setting cannot be read, false is returned, so scalars fall back to strings
			// rather than failing the conversion.
			return VelocityMgmt.instance().getUseConcreteTypes();
		} catch (Exception ex) {
			return false;
		}
	}
}
