/*
 * Script function file.loadBytes: it opens a local file through the shared BaseFileLoadFunction
 * helper, reads it fully into memory and returns the contents as a byte-array Value, closing the
 * stream afterwards.
 */
package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FileLoadBytesFunction extends BaseFileLoadFunction {

	public FileLoadBytesFunction() {
		super("file.loadBytes", "return contents of a file as a byte array." +
				                 "<br>Loads file from the local filesystem into memory and returns it as a byte array." +
				                 "<br>This function connects directly with the local file system. To access resources in a package, see function resource.loadBytes(...), where available." +
				                 "<br>", new String[]{"filename"});
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
			throws FunctionException {

	        InputStream fileInputStream =
			inputStreamHandleFromParams(parameters);
		// The helper has already checked that exactly one parameter was given, so get(0) is in
		// range here. The name is needed only for the error message.
		String filename = parameters.get(0).asString();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte[] bytes = new byte[256];
			int size;

			// Copies in 256-byte chunks until read returns -1. For example, a 600-byte file
			// typically arrives as 256, 256 and 88 bytes, and each chunk is appended using its
			// actual count.
			while ((size = fileInputStream.read(bytes)) != -1) {
				baos.write(bytes, 0, size);
			}

		}
		catch (Exception ex) {
			throw new FunctionException("xde.io.FileLoadException", "Failed to load file \"" + filename + "\" : " + ex.getMessage());
		}
		finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				}
				catch (IOException ioe) {}
			}
		}
		return new Value(baos.toByteArray());
	}
}
