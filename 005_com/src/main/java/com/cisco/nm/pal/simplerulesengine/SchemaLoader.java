/*
 * Resolves schema references to byte inputs held in memory. MyResourceResolver maps baseTypes.xsd
 * to a fixed path and resolves every other system id against the referring base URI or a default
 * base URI. MyLSInput loads that path through the ClassLoader and falls back to SchemaProvider.
 * Lookup and read failures surface as the unchecked ResolverException.
 */
package com.cisco.nm.pal.simplerulesengine;

import com.cisco.nm.schemas.SchemaProvider;
import com.cisco.nm.schemas.SchemaProviderException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;

import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

public class SchemaLoader {	
	/**
	 * Uses the supplied ClassLoader to load schemas when loading sub-schemas,
	 * falling back to the SchemaProvider.
	 */
	public static class MyResourceResolver implements LSResourceResolver {
		
		private URI defaultBaseURI;
		private ClassLoader loader;
		
		private static final String BASE_TYPES_XSD = "baseTypes.xsd";
		private static final String BASE_TYPES_PATH = "com/cisco/nm/pal/simplerulesengine/baseTypes.xsd"; 
		
		public MyResourceResolver(ClassLoader loader, URI defaultBaseURI) {
			this.defaultBaseURI = defaultBaseURI;
			this.loader = loader;
		}

		/**
		 * Relative system ids are resolved by java.net.URI rules, so base "schemas/rules/main.xsd"
		 * with system id "types.xsd" gives "schemas/rules/types.xsd". That string is then used as
		 * a resource path.
		 */
		public LSInput resolveResource(String type, String namespaceURI,
				String publicId, String systemId, String baseURI) {
			// The base types schema always resolves to a fixed resource path.
			if (BASE_TYPES_XSD.equals(systemId))
				return new MyLSInput(loader, BASE_TYPES_PATH);
			// When the parser supplies no base URI, the default base is used. A malformed non-null
			// base makes URI.create throw IllegalArgumentException.
			if (baseURI == null)
				return new MyLSInput(loader, defaultBaseURI.resolve(systemId).toString());
			else 
				return new MyLSInput(loader, URI.create(baseURI).resolve(systemId).toString());
		}
		
	}
	/**
	 * Only the byte stream is supplied: the other getters return null and the setters ignore their
	 * arguments, so nothing the parser sets is kept.
	 */
	private static class MyLSInput implements LSInput {

		private String resourcePath;
		private ClassLoader loader;
		
		public MyLSInput(ClassLoader loader, String resourcePath) {
			this.resourcePath = resourcePath;
			this.loader = loader;
		}
		
		public InputStream getByteStream() {
			// Each call opens the resource afresh. SchemaProvider is tried only when the
			// ClassLoader finds nothing, and a provider exception is swallowed so the null check
			// below reports the failure.
			InputStream is = loader.getResourceAsStream(resourcePath);
			if (is == null) {
				try {
					is = SchemaProvider.getInstance().getSchemaInputStream(resourcePath);
				} catch (SchemaProviderException e) { }
			}
			
			if (is == null)
				throw new ResolverException("Failed to resolve " + resourcePath);

			// The bytes are handed on as read, so the parser decodes them by the schema's own encoding.
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte b[] = new byte[256];
			int len = 0;
			try {
				// With a non-empty buffer, read returns at least one byte or -1, so the loop stops
				// only at end of stream, after the whole resource is buffered.
				while ((len = is.read(b, 0, b.length)) > 0) 
					result.write(b, 0, len);
			} catch (IOException ioe) {
				throw new ResolverException("Unable to load resource " + ioe.getMessage());
			} finally {
				try {is.close();} catch (Exception e) {}
			}
			return new ByteArrayInputStream(result.toByteArray());
		}

		public String getBaseURI() {
			return null;
		}

		public boolean getCertifiedText() {
			return false;
		}

		public Reader getCharacterStream() {
			return null;
		}

		public String getEncoding() {
			return null;
		}

		public String getPublicId() {
			return null;
		}

		public String getStringData() {
			return null;
		}

		public String getSystemId() {
			return null;
		}

		public void setBaseURI(String baseURI) {
		}

		public void setByteStream(InputStream byteStream) {
		}

		public void setCertifiedText(boolean certifiedText) {
		}

		public void setCharacterStream(Reader characterStream) {
		}

		public void setEncoding(String encoding) {
		}

		public void setPublicId(String publicId) {
		}

		public void setStringData(String stringData) {
		}

		public void setSystemId(String systemId) {
		}
	}
	
	/**
	 * It is unchecked because the resolver and LSInput methods that raise it declare no checked
	 * exceptions.
	 */
	public static class ResolverException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public ResolverException(String message) {
			super(message);
		}
	}
}
