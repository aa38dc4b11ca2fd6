/*
 * Parses numeric text into Double or Float, and converts Double values to boolean, integer, long,
 * float and plain decimal text. The string, object and exception types reuse the static parsers
 * for their float and double coercions. Instance methods cast their argument to Double, so callers
 * must pass a Double.
 */
package com.cisco.nm.util.types;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DoubleType extends Type {

	public static final DoubleType instance = new DoubleType();

	public static Double fromString(String value) throws TypeException {
		// A floating-point parse comes first, so "1e3" gives 1000.0. Only if that fails is the
		// text retried as an int. A second failure becomes a TypeException named InvalidInteger.
		Double result = 0.0;

		try {
			result = Double.parseDouble(value);
		} catch (NumberFormatException parseError) {
			// Fall back to integer parse
			try {
				result = new Double(Integer.parseInt(value));
			} catch (NumberFormatException intParseError) {
				throw new TypeException(
						"xde.types.InvalidInteger",
						"Cannot coerce string type to double type, the string \""
								+ value + "\" is not a valid number.");
			}
		}
		return result;
	}

	public static Float fromStringFloat(String value) throws TypeException {
		// Uses the same two-step parse as fromString but yields a Float, so "0.1" becomes the
		// nearest float rather than the nearest double.
		Float result = 0F;

		try {
			result = Float.parseFloat(value);
		} catch (NumberFormatException parseError) {
			// Fall back to integer parse
			try {
				result = new Float(Integer.parseInt(value));
			} catch (NumberFormatException intParseError) {
				throw new TypeException(
						"xde.types.InvalidInteger",
						"Cannot coerce string type to float type, the string \""
								+ value + "\" is not a valid number.");
			}
		}
		return result;
	}

	public static String toString(Double d) {
		// Root locale symbols keep the separator a dot. Up to 340 fraction digits keep every
		// digit, so 2.0 prints "2" and 1.23456 prints "1.23456".
		DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ROOT));
		decimalFormat.setMaximumFractionDigits(340);
		decimalFormat.setDecimalSeparatorAlwaysShown(false);
		decimalFormat.setGroupingUsed(false);
		return decimalFormat.format(d);
	}

	@Override
	public Boolean toBoolean(Object object) throws TypeException {
		// Only exactly 1.0 is true; 0.5, 2.0 and NaN are all false.
		return ((Double) object) == 1.0;
	}

	@Override
	public String toString(Object object) {
		return toString((Double) object);
	}

	@Override
	public Integer toInteger(Object object) throws TypeException {
		// intValue truncates toward zero and saturates, so 2.9 gives 2 and 1e20 gives
		// Integer.MAX_VALUE.
		return ((Double) object).intValue();
	}

	@Override
	public Long toLong(Object object) throws TypeException {
		return ((Double) object).longValue();
	}

	@Override
	public Float toFloat(Object object) throws TypeException {
		return ((Double) object).floatValue();
	}

	@Override
	public Double toDouble(Object object) throws TypeException {
		return (Double) object;
	}

	@Override
	public boolean equals(Object value, Type otherType, Object otherValue)
			throws TypeException {
		// Two doubles compare with ==, so NaN never equals itself and 0.0 equals -0.0. Other types
		// compare by their text forms through Type.equals.
		if (!(otherType instanceof DoubleType)) {
			return super.equals(value, otherType, otherValue);
		}
		DoubleType otherDoubleType = (DoubleType) otherType;
		double thisDouble = (Double) value;
		double otherDouble = otherDoubleType.toDouble(otherValue);
		return thisDouble == otherDouble;
	}

	@Override
	public Value.ValueType getValueType() {
		return Value.ValueType.FLOAT;
	}
}
