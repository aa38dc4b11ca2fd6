/*
 * Script function file.load: it opens a local file through the BaseFileLoadFunction helper,
 * decodes the whole stream into a String via StringUtilities and returns it, closing the stream in
 * every case.
 */
package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.types.Value;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FileLoadFunction extends BaseFileLoadFunction {

	public FileLoadFunction() {
		super("file.load", "return contents of a file." +
				            "<br>Loads file from the local filesystem into memory and returns it as a string." +
				            "<br>This function connects directly with the local file system. To access resources in a package, see function resource.load(...), where available." +
				            "Line breaks from the loaded file are preserved." +
				            "<br>", new String[] { "filename" });
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
		throws FunctionException {

		InputStream fileInputStream = inputStreamHandleFromParams(parameters);
		// This runs after the helper, which rejects a wrong parameter count, so get(0) is in
		// range. The name is kept only for the error message.
		String filename = parameters.get(0).asString();

		String text;
		try {
			// The whole file is decoded at once, so a multi-byte character stays intact.
			text = StringUtilities.stringFromInputStream(fileInputStream);
		}
		catch (Exception ex) {
			throw new FunctionException("xde.io.FileLoadException", "Failed to load file \"" + filename + "\" : " + ex.getMessage());
		}
		finally {
			try {
				// Errors from close are ignored, so a read that already succeeded still returns
				// its text and a read failure keeps its own exception.
				fileInputStream.close();
			}
			catch (IOException ioe) {}
		}
		return new Value(text);
	}
}
