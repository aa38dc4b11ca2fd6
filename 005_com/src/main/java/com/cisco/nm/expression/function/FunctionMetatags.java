/*
 * Names the metatag strings a function can carry, covering progress reporting, result-document
 * logging, device and cache interaction, constant functions and opting out of automatic debugging.
 */
package com.cisco.nm.expression.function;

public interface FunctionMetatags {
    /*
     * Names of the metatags a function can carry.
     */

    public static String PROGRESS_FUNCTION_METATAG = "progressFunction";
    public static String RESULT_DOC_FUNCTION_METATAG = "resultDocFunction";
    public static String CLI_HANDLER_TAG = "DeviceInteraction";
    public static String LOG_HANDLER_TAG = "logFunction";
    public static String CACHE_HANDLER_TAG = "CacheInteraction";
    public static String CONSTANT_METATAG = "Constant";
    public static String NO_AUTOMATIC_DEBUG = "noAutoDebug";
}
