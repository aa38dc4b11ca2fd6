package com.cisco.nm.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Load a EXternalFile from Resources.
 */
public class ResourceFileLoader {
    public static Logger logger = Logger.getLogger("XDE.resource");

    /**
     * Load a file from Resources.
     * <p/>
     * If the filePath is absolute, the leading / is removed.
     * 
     * @param filePath
     * @return content as String or null if failed to load.
     */
    public static String getResourceFile(final ClassLoader classLoader, final String filePath) {

        final String result = loadResourceFile(classLoader, filePath);

        return result;
    }

    /**
     * Load a file from Resources.
     * <p/>
     * If the filePath is absolute, the leading / is removed.
     * 
     * @param filePath
     * @return content as String or null if failed to load.
     */
    public static String loadResourceFile(final ClassLoader classLoader, final String filePath) {
        return loadResourceFile(classLoader, filePath, false);
    }

    /**
     * Load a file from Resources.
     * 
     * If the filePath is absolute, and absolulteAllowed is true, it's taken as an
     * absolute filePath.
     * 
     * @param filePath
     * @param absolulteAllowed
     * @return content as String or null if failed to load.
     */
    public static String loadResourceFile(final ClassLoader classLoader, String filePath, boolean absolulteAllowed) {
        final StringBuffer result = new StringBuffer();
        int len = 0;
        // Bytes are read in 256-byte chunks and decoded once at the end with the platform charset.
        final byte[] buffer = new byte[256];
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        // replaceFirst takes a regex, but "/" has no special meaning, so only the leading slash is
        // dropped, because ClassLoader resource names have no leading slash.
        if (filePath.startsWith("/") && !absolulteAllowed) {
            filePath = filePath.replaceFirst("/", "");
        }

        final InputStream istr = classLoader.getResourceAsStream(filePath);
        if (istr != null) {
            try {
                // read returns -1 at end of stream; a 0 return would also stop the loop.
                while ((len = istr.read(buffer, 0, 256)) > 0) {
                    bytes.write(buffer, 0, len);
                }
                result.append(bytes.toString());
            } catch (final IOException ex) {
                logger.debug("Exception thrown while trying to load resource file :" + filePath + ".  Ex "
                        + ex.getClass().getName() + ":" + ex.getMessage(), ex);
                // A read failure returns null rather than partial content; the stream is still
                // closed by the finally block.
                return null;
            } finally {
                try {
                    istr.close();
                } catch (final Exception e) {
                    // do nothing
                }
            }
            return result.toString();
        } else {
            // A missing resource is logged at warn, while read errors are logged only at debug.
            logger.warn("Failed to load resource file :" + filePath);
            return null;
        }
    }

}
