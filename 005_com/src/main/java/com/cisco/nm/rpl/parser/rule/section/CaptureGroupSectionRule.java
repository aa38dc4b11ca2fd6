package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.EnumProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Section rule that splits the current section into new sections from the matches of a regexp, one
 * line at a time, and parses each of them.
 */
public class CaptureGroupSectionRule extends RplSectionRuleImpl {

	public static enum OperationMode {
		CollateMatchingLinesIntoSections, CreateSectionsFromEachGroup, CreateRuleMatchedSectionsFromEachGroup
	}

	/**
	 * Map key for a collected section; it includes the owning rule instance, so keys from
	 * different rule instances never compare equal.
	 */
	public class SectionKey {
		int groupStartLine = 0;
		String[] captureGroupValues;

		public SectionKey(int groupStartLine, String[] captureGroupValues) {
			super();
			this.groupStartLine = groupStartLine;
			this.captureGroupValues = captureGroupValues;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result + Arrays.hashCode(captureGroupValues);
			result = prime * result + groupStartLine;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SectionKey other = (SectionKey) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (!Arrays.equals(captureGroupValues, other.captureGroupValues))
				return false;
			if (groupStartLine != other.groupStartLine)
				return false;
			return true;
		}

		private CaptureGroupSectionRule getOuterType() {
			return CaptureGroupSectionRule.this;
		}
	}

	/**
	 * Text collected for one new section and its absolute start offset in the full text.
	 */
	public class SectionInfo {
		int offset;
		StringBuilder buffer;

		public SectionInfo(int offset) {
			super();
			buffer = new StringBuilder();
			this.offset = offset;
		}
	}

	public final static String TYPE_NAME = "capturegroup";
	public final static String REGEXP = "REGEXP";
	public final static String OPERATION_MODE = "OPERATION_MODE";

	private RegExProperty regexp = new RegExProperty(REGEXP, "regexp", "");

	private EnumProperty<OperationMode> operationMode =
		new EnumProperty<OperationMode>(OPERATION_MODE, "operationMode",
				OperationMode.CollateMatchingLinesIntoSections);

	public CaptureGroupSectionRule() {
		super();
		addProperties(regexp, operationMode);
	}

	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	protected void parseInternal(RuleParsePath parsePath,
			TextParserContext parseContext, List<Match> currentMatches,
			ParseInformation parseInformation) {
		// Without a pattern the section is parsed unchanged
		if (regexp.getPattern() == null) {
			parseSection(this, parsePath, parseContext, currentMatches,
					parseInformation);
			return;
		}

		Pattern p = regexp.getPattern();

		// currentOffset advances by each line's length, so the offsets are exact only if the lines
		// keep their line terminators.
		List<String> lines = parseContext.getCurrentSection().getSectionAsLines();

		// This map lets us collate parts of the file under different headings
		Map<SectionKey, SectionInfo> sectionKeyToSectionInfo =
			new LinkedHashMap<SectionKey, SectionInfo>();

		int currentOffset = parseContext.getCurrentSection().getAbsoluteSectionRange().getStart();
		String[] lastLineCaptureGroupValues = null;
		int groupStartLine = 0;

		for (int i = 0; i < lines.size(); ++i) {
			String line = lines.get(i);
			Matcher groupMatcher = p.matcher(line);
			if (groupMatcher.find()) {
				if (operationMode.getValue() == OperationMode.CollateMatchingLinesIntoSections) {
					// Retrieve the values of all capture groups
					String[] captureGroupValues = new String[groupMatcher.groupCount()];
					for (int j = 1; j <= groupMatcher.groupCount(); ++j) {
						captureGroupValues[j - 1] = groupMatcher.group(j);
					}

					// Keep track of the last line that had comparable capture group values
					// If there is a change, then a new collection will be started.
					if ((lastLineCaptureGroupValues == null)
							|| !Arrays.equals(lastLineCaptureGroupValues, captureGroupValues)) {
						// A run of consecutive lines with equal capture values shares one start
						// line and therefore one section. A non-matching line or a change of
						// values starts a new section, even if the same values appeared earlier.
						groupStartLine = i;
					}

					// This code will try to find the existing section that matches "sectionKey"
					// which is created based on capture groups.
					// If it can not find one, then create a new group.
					SectionKey key = new SectionKey(groupStartLine, captureGroupValues);
					SectionInfo sectionInfo = sectionKeyToSectionInfo.get(key);
					if (sectionInfo == null) {
						sectionInfo = new SectionInfo(currentOffset);
						sectionKeyToSectionInfo.put(key, sectionInfo);
					}
					sectionInfo.buffer.append(line);

					// Update values needed to detect a difference
					lastLineCaptureGroupValues = captureGroupValues;
				} else {
					// There is an implied top-level group, and then groups for each capture group
					for (int j = 1; j <= groupMatcher.groupCount(); ++j) {
						// The offset is the group start in the line plus the line's absolute
						// start. A group that did not take part has start -1 and a null value, so
						// no section is created for it.
						if (groupMatcher.group(j) == null) {
							continue;
						}
						SectionInfo info =
								new SectionInfo(currentOffset + groupMatcher.start(j));
						info.buffer.append(groupMatcher.group(j));
						// Incrementing across all lines keeps every key unique, so no group
						// section replaces an earlier one.
						++groupStartLine;
						sectionKeyToSectionInfo.put(new SectionKey(groupStartLine, new String[] { "group" + j }), info);
					}
				}
			} else {
				// No match found - set last line capture values to null
				// This will result in a new section being created.
				lastLineCaptureGroupValues = null;
			}
			currentOffset += line.length();
		}

		// Now set up new parsers for each item in the mapping
		for (Map.Entry<SectionKey, SectionInfo> entry : sectionKeyToSectionInfo
				.entrySet()) {
			SectionKey sectionKey = entry.getKey();
			SectionInfo sectionInfo = entry.getValue();

			// create a parser object that has the new section
			CliSection newSection =
				new CliSection(parseContext.getCurrentSection(), parseContext
						.getCurrentSection().getFullText(), sectionInfo.buffer
						.toString(), new Range(sectionInfo.offset,
						sectionInfo.buffer.length()));

			TextParserContext newContext = new TextParserContext(parseContext);
			newContext.setCurrentSection(newSection);
			
			// In this mode, the rule matched section is the name of the capture group
			String ruleMatchedSection = null;
			if (operationMode.getValue() == OperationMode.CreateRuleMatchedSectionsFromEachGroup) {
				// In this mode the key holds "group" + j, so the section is named like "group1"
				// rather than by the captured text.
				ruleMatchedSection = sectionKey.captureGroupValues[0];
			}

			// parse the new section
			parseSection(ruleMatchedSection, this, parsePath, newContext, currentMatches, parseInformation);
		}
	}
}
