package com.cisco.nm.xms.xdi.ags.configanalyzer;

import com.cisco.nm.xms.xdi.ags.config.ConfigType;

import java.io.File;

/**
 * This interface provides methods to allow devices to parse and compare
 * diverse device configurations.
 * <P>
 * It is possible to find the differences between different forms of
 * configurations as long as there is a "hierarchy" among the different forms of
 * configurations, starting from the raw configuration to processed
 * configurations. For example, it is possible to compare two raw
 * configurations, two canonical configurations, a raw configuration with
 * its corresponding canonical configuration, or a canonical and rollback
 * configuration.
 */
public interface ConfigAnalyzerIf {

    /**
     * Parses the raw configuration located in {@code file} and returns
     * a {@code RawConfig} object, which represents the parsed configuration.
     *
     * @param file raw configuration file
     * @param configType type of configuration (i.e. startup, canonical)
     *
     * @return {@code RawConfig} representation of the parsed configuration
     *
     * @throws ConfigAnalyzerException to signify failure to parse the
     *         configuration in {@code file}.
     */
    public RawConfig getRawConfig(File file, ConfigType configType)
	throws ConfigAnalyzerException;

    /**
     * Parses the configuration represented by {@code procConfig} and returns
     * a {@code RawConfig} object, which represents the parsed configuration.
     *
     * @param procConfig {@code ProcessedConfig} object representing the
     *        configuration to be parsed
     *
     * @return {@code RawConfig} representation of the parsed configuration
     *
     * @throws ConfigAnalyzerException to signify failure to parse the
     *         configuration represented by {@code procConfig}
     */
    public RawConfig getRawConfig(ProcessedConfig procConfig)
        throws ConfigAnalyzerException;

    /**
     * Parses the configuration located in {@code file} and returns
     * a {@code ProcessedConfig} object, which represents the parsed configuration.
     *
     * @param file configuration file
     * @param configType type of configuration (i.e. startup, canonical)
     *
     * @return {@code ProcessedConfig} representation of the parsed configuration
     *
     * @throws ConfigAnalyzerException to signify failure to parse the
     *         configuration in {@code file}
     */
    public ProcessedConfig getProcessedConfig(File file, ConfigType configType)
        throws ConfigAnalyzerException;

    /**
     * Compares two processed configuration ({@code ProcessedConfig} objects)
     * and determines whether any differences exist between the two.
     *
     * @param configuration1 {@code ProcessedConfig} object representing a configuration
     * @param configuration2 {@code ProcessedConfig} object representing a configuration
     *
     * @return {@code true} if the two configurations are different, {@code false}
     *         otherwise
     *
     * @throws ConfigAnalyzerException to signify failure to compare the two
     *         configurations
     */
    public boolean diffExists(ProcessedConfig configuration1,
        ProcessedConfig configuration2)
        throws ConfigAnalyzerException;

    /**
     * Compares two raw configuration ({@code RawConfig} objects)
     * and returns a {@code ConfigDiff} object which represents the differences
     * between the two configurations.
     *
     * @param configuration1 {@code RawConfig} object representing a configuration
     * @param configuration2 {@code RawConfig} object representing a configuration
     *
     * @return {@code ConfigDiff} object representing differences between the
     *         two configurations
     *
     * @throws ConfigAnalyzerException to signify failure to compare the two
     *         configurations
     */
    public ConfigDiff getDiff(RawConfig configuration1, RawConfig configuration2)
        throws ConfigAnalyzerException;

    /**
     * Compares two processed configuration ({@code ProcessedConfig} objects)
     * and returns a {@code ConfigDiff} object which represents the differences
     * between the two configurations.
     *
     * @param configuration1 {@code ProcessedConfig} object representing a configuration
     * @param configuration2 {@code ProcessedConfig} object representing a configuration
     *
     * @return {@code ConfigDiff} object representing differences between the
     *         two configurations
     *
     * @throws ConfigAnalyzerException to signify failure to compare the two
     *        configurations
     */
    public ConfigDiff getDiff(ProcessedConfig configuration1, ProcessedConfig configuration2)
        throws ConfigAnalyzerException;

    /**
     * Returns a list of available configuration types for which
     * this {@code ConfigAnalyzer} supports parsing the configuration
     * and returning it in {@code RawConfig} and {@code ProcessedConfig}
     * object representations.
     *
     * @return array of supported configuration types
     *
     */
    public ConfigType[] getConfigTypes();

    /**
     * Returns a boolean indicating whether {@code configType1} and
     * {@code configType2} are able to be compared using difference
     * methods supported by this {@code ConfigAnalyzer}.
     * <P>
     * Any two configuration types are said to be "diff-compatible" if any one
     * of the following conditions are true:
     * <UL>
     * <LI> both configuration types are the same
     * <LI> one configuration type is {@code ConfigType.RAW_TYPE} and the
     *      other configuration type is not
     * <LI> one of the configuration types is available for a revision of the
     *      running configuration in the device configuration repository,
     *      and the other configuration type is {@code ConfigType.RUNNING_TYPE}
     *      or {@code ConfigType.CANDIDATE_TYPE}
     * </UL>
     *
     * @param configType1 configuration type
     * @param configType2 configuration type
     *
     * @return {@code true} if the two configuration types can be compared,
     *         {@code false} otherwise
     *
     */
    public boolean isDiffPossible(ConfigType configType1, ConfigType configType2);

    /**
     * Returns boolean value indicating the compatibility of this
     * {@code ConfigAnalyzerIf} and {@code configAnalyzerIf}.
     * <P>
     * Two {@code ConfigAnalyzerIf}'s are said to be compatible
     * as long as each one supports parsing the same set of configurations
     * as the other. In other words, the list of {@code ConfigType}'s
     * returned by {@code ConfigAnalyzerIf.getConfigTypes()} for the two
     * {@code ConfigAnalyzerIf}'s must be identical.
     * <P>
     * Compatible {@code ConfigAnalyzerIf}'s share the same set of comparison
     * capabilities and methods, and therefore the methods to determine
     * configuration differences will produce identical results when parsed
     * configurations are shared. For example:
     * <P>
     * <table cellspacing="0" cellpadding="2" border="1">
     * <caption>Compatibility table</caption>
     * <tr>
     *   <th align="center"><font size="-1">ConfigAnalyzerIf&nbsp;A</font></th>
     *   <th align="center"><font size="-1">ConfigAnalyzerIf&nbsp;B</font></th>
     *   <th align="center"><font size="-1">Compatible&nbsp;and&nbsp;Supports&nbsp;<br>the&nbsp;Same&nbsp;Diff&nbsp;Methods</font></th>
     * </tr>
     * <tr>
     *   <td align="center"><font size="-1">1</font></td>
     *   <td align="center"><font size="-1">1</font></td>
     *   <td align="center"><font size="-1">true</font></td>
     * </tr>
     * <tr>
     *   <td align="center"><font size="-1">1</font></td>
     *   <td align="center"><font size="-1">2</font></td>
     *   <td align="center"><font size="-1">false if the two ConfigAnalyzerIf's<br>
     *                                      have different sets of supported<br>
     *                                      ConfigType's</font></td>
     * </tr>
     * <tr>
     *   <td align="center"><font size="-1">1</font></td>
     *   <td align="center"><font size="-1">3</font></td>
     *   <td align="center"><font size="-1">false if the two ConfigAnalyzerIf's<br>
     *                                      have different sets of supported<br>
     *                                      ConfigType's</font></td>
     * </tr>
     * <tr>
     *   <td align="center"><font size="-1">2</font></td>
     *   <td align="center"><font size="-1">2</font></td>
     *   <td align="center"><font size="-1">true</font></td>
     * </tr>
     * <tr>
     *   <td align="center"><font size="-1">3</font></td>
     *   <td align="center"><font size="-1">4</font></td>
     *   <td align="center"><font size="-1">false if the two ConfigAnalyzerIf's<br>
     *                                      have different sets of supported<br>
     *                                      ConfigType's</font></td>
     * </tr>
     * </table>
     * @param configAnalyzerIf {@code ConfigAnalyzerIf} to compare against
     *
     * @return {@code true} if the two {@code ConfigAnalyzerIf}'s are compatible,
     *         {@code false} otherwise
     *
     */
    public boolean isCompatible(ConfigAnalyzerIf configAnalyzerIf);

}
