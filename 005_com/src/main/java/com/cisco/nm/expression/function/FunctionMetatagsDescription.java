package com.cisco.nm.expression.function;

/**
 * This class defines a list of the default metatags for functions
 * and a method to get the descriptions of the metatags.
 */
public class FunctionMetatagsDescription {

    public static final String[][] descriptions = {{FunctionMetatags.PROGRESS_FUNCTION_METATAG, "Function will be reported during the run"}, {
            FunctionMetatags.RESULT_DOC_FUNCTION_METATAG, "Function will be included in the result document function log"}, {
            FunctionMetatags.CLI_HANDLER_TAG, "This function interacts with a device"}, {
            FunctionMetatags.LOG_HANDLER_TAG, "This function should be recorded in the log4j log file at debug level"}, {
            FunctionMetatags.CACHE_HANDLER_TAG, "This function should cached so it returns the same value if called again during the same run"}, {
            FunctionMetatags.CONSTANT_METATAG, "This function has no arguments and returns a constant string"}, {
            FunctionMetatags.NO_AUTOMATIC_DEBUG, "This function does not require automatic debugging, it may have it's own debugger"}};

    /**
     * This method returns the description associated with
     * a particular default metatag.
     *
     * @param tag the metatag to get the description of.
     * @return a String containing the description of the metatag.
     */
    public static String getDescription(String tag) {
        // Linear search with an exact, case-sensitive match. A null tag matches nothing, because
        // equals(null) is false.
        for (String[] strings : descriptions) {
            if (strings[0].equals(tag)) {
                return strings[1];
            }
        }
        // Returned for unknown tags and for null.
        return "<none>";
    }
}
