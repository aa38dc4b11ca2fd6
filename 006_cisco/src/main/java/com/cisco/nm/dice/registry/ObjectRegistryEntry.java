/*
 * Registry entry holding any object, tagged 'Object'. The value is saved with Java serialization,
 * compressed with GZIP and written as hex with a '0x' prefix; a null value is written as the word
 * null.
 */
package com.cisco.nm.dice.registry;

import com.cisco.nm.util.Str;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * externalize/internalize a java Object
 **/
public class ObjectRegistryEntry extends RegistryEntry {
	protected String getTypeRepr() {
		return "Object";
	}	
	protected void internalize(String extRepr) throws Exception {
		// The prefix is optional on input, so bare hex is read the same way.
		if (extRepr.startsWith("0x"))
			extRepr = extRepr.substring(2);
		ByteArrayInputStream bis =
			new ByteArrayInputStream(Str.fromHexString(extRepr));
		ObjectInputStream ois =
			new ObjectInputStream(new GZIPInputStream(bis));
		_value = ois.readObject();
		ois.close();
	}
	protected String externalize() throws IOException {
		if (_value == null)
			return "null";
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos =
			new ObjectOutputStream(new GZIPOutputStream(baos));
		// The value must be Serializable, or writeObject throws NotSerializableException.
		oos.writeObject(_value);
		// Closing first flushes the object stream and writes the GZIP trailer, so toByteArray
		// below holds the complete data.
		oos.close();
		return "0x"+Str.toHexString(baos.toByteArray());
	}
	Object _value;
}
