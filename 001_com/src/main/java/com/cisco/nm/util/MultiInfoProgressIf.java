package com.cisco.nm.util;

/**
 * Generic call back interface to indicate progress.
 *<br>
 * The exact environment of an implementor of this interface is unknown. It may be a GUI
 * or a command line program etc. This interface defines some generic set of calls that
 * can be used by generic client code to indicate progress for key events during lengthy
 * processing.
 */

public interface MultiInfoProgressIf extends ProgressIf {
    /**
     * Indicate some general information.
     * @param title text describing the content of <code>text</code> very briefly
     * @param text actual piece of information
     */
    void info(String title, String text);

}
