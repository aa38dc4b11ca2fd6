/*
 * Parses integer text and converts values stored as Long to the other scalar forms. Instance
 * methods cast their argument to Long, not Integer, so integer values must be held as Long. The
 * static parsers are shared with the string, object and exception types.
 */
package com.cisco.nm.util.types;

public class IntegerType extends Type {

	public static final IntegerType instance = new IntegerType();

	public static Integer fromString(String string) throws TypeException {
		// Values outside the int range are rejected rather than narrowed.
		try {
			// The text goes through the long parser first, so "3000000000" parses, but toIntExact
			// then throws. That error is reported as InvalidInteger with the ArithmeticException
			// as its cause.
			return Math.toIntExact(fromStringLong(string).longValue());
		} catch (ArithmeticException ae) {
			throw new TypeException(
					"xde.types.InvalidInteger",
					"Cannot coerce string type to integer type, the string \""
							+ string + "\" is not a valid integer.", ae);
		}
	}

	public static Long fromStringLong(String string) throws TypeException {
		try {
			// Long.parseLong accepts an optional sign but no spaces, decimal points or exponents,
			// so "1.5", " 7" and null all end in a TypeException.
			return Long.parseLong(string);

		} catch (NumberFormatException nfe) {
			throw new TypeException(
					"xde.types.InvalidInteger",
					"Cannot coerce string type to integer type, the string \""
							+ string + "\" is not a valid integer.", nfe);
		}
	}

	public static String toString(Long i) {
		return Long.toString(i);
	}

	@Override
	public String toString(Object object) {
		return toString((Long) object);
	}

	@Override
	public Boolean toBoolean(Object object) throws TypeException {
		// Only the value 1 is true; 0, 2 and -1 are all false.
		return ((Long) object) == 1;
	}

	@Override
	public Integer toInteger(Object object) throws TypeException {
		return ((Long) object).intValue();
	}

	@Override
	public Long toLong(Object object) throws TypeException {
		return (Long) object;
	}

	@Override
	public Float toFloat(Object object) throws TypeException {
		return ((Long) object).floatValue();
	}

	@Override
	public Double toDouble(Object object) throws TypeException {
		return ((Long) object).doubleValue();
	}

	@Override
	public boolean equals(Object value, Type otherType, Object otherValue)
			throws TypeException {
		if (!(otherType instanceof IntegerType)) {
			return super.equals(value, otherType, otherValue);
		}
		IntegerType otherIntType = (IntegerType) otherType;
		long thisInt = (Long) value;
		long otherInt = otherIntType.toLong(otherValue);
		return thisInt == otherInt;
	}

	@Override
	public Value.ValueType getValueType() {
		return Value.ValueType.INTEGER;
	}
}
