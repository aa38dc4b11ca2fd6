package com.cisco.nm.rpl.parser.rule.parse;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.common.Section;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.TableMatch;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.rpl.parser.rule.section.RplSectionRuleImpl;
import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.parsetypes.ParseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rule to parse table data. The rule uses the column list to determine
 * how data on the lines following the heading line are broken up.
 */
public class TableParseRule extends RplSectionRuleImpl {

	public static final String TYPE_NAME 			= "table";
	public static final String TABLE_DATA_LINE 			= "TABLE_DATA_LINE";
	public static final String TABLE_ROW_TAG 			= "TABLE_ROW_TAG";
	public static final String TABLE_VARIABLE_COLUMNS            	= "TABLE_VARIABLE_COLUMNS"; 
	public static final String TABLE_LAST_COLUMN_CONSUME         	= "TABLE_LAST_COLUMN_CONSUME"; 
	public static final String TABLE_RIGHT_JUSTIFIED             	= "TABLE_RIGHT_JUSTIFIED";
	public static final String TABLE_CHECK_WRAP			    	= "TABLE_CHECK_WRAP";
	public static final String TABLE_COLUMNS             		= "TABLE_COLUMNS";
	public static final String TABLE_SECTION_IGNORE             		= "TABLE_SECTION_IGNORE";
	public static final String TABLE_SECTION_END             		= "TABLE_SECTION_END";
	public static final String TABLE_MIN_ROWS             		= "TABLE_MIN_ROWS";
	public static final String TABLE_MAX_ROWS             		= "TABLE_MAX_ROWS";
	public static final String TABLE_ROWS_BOUNDED             		= "TABLE_ROWS_BOUNDED";
	private int	minRows = 0;
	private int	maxRows = 1;
	private boolean rowsBounded = false;
	/**
	 * Information about a column needed to parse the table
	 *
	 */
	public static class Column {
		private String regexp;
		private String tag;
		private String typeName;
		private String extractRegexp;
		private String transformSearch, transformReplace;
		private ColumnType columnType;
		private OutputType outputType;
		
		/**
		 * Whether this column is output or whether sections are output
		 *
		 */
		public static enum OutputType { DontGenerateOutput, GenerateOutput, GenerateSections, GenerateRuleMatchedSections };
		public static enum ColumnType { ColumnNormal, ColumnDontOutputRowIfEmpty, ColumnDontOutputRowIfEmptyJoinOtherColumns };
		
		/**
		 * Create a new column
		 */
		public Column() {
			this("", "", ParseType.None.toString(), "", "", "", ColumnType.ColumnNormal, OutputType.GenerateOutput);
		}
		
		/**
		 * Create a new column
		 * @param regexp regular expression to match column
		 * @param tag tag to use if generating tags
		 * @param typeName type name to use to parse the column
		 * @param extract regular expression to extract the part of the string to parse
		 * @param transformSearch regular expression searched for in the column text
		 * @param transformReplace replacement for text matched by transformSearch
		 * @param columnType type of column
		 * @param outputType type of column output
		 */
		public Column(String regexp, String tag, String typeName, String extract, String transformSearch, String transformReplace, ColumnType columnType, OutputType outputType) {
			this.regexp = regexp;
			this.tag = tag;
			this.typeName = typeName;
			extractRegexp = extract;
			this.transformSearch = transformSearch;
			this.transformReplace = transformReplace;
			this.columnType = columnType;
			this.outputType = outputType;
		}
		
		/**
		 * Set the type name used to parse the column data
		 * @param typeName type name
		 */
		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		
		/** 
		 * Get the type used to parse the column data
		 * @return type
		 */
		public String getTypeName() {
			return typeName;
		}
		
		/**
		 * Set the regular expression that matches the column heading
		 * @param regexp
		 */
		public void setRegExp(String regexp) {
			this.regexp = regexp;
		}
		
		/**
		 * Get the regular expression for the column heading
		 * @return regular expression
		 */
		public String getRegExp() {
			return regexp;
		}
		
		/**
		 * Set the tag to use for the column
		 * @param tag tag to use
		 */
		public void setTag(String tag) {
			this.tag = tag;
		}
		
		/**
		 * Returns the column's tag
		 * @return column's tag
		 */
		public String getTag() {
			return tag;
		}

		public void setExtractRegexp(String extract) {
			extractRegexp = extract;
		}

		public String getExtractRegexp() {
			return extractRegexp;
		}
		
		public void setTransformSearch(String transformSearch) {
			this.transformSearch = transformSearch;
		}
		
		public String getTransformSearch() {
			return transformSearch;
		}
		
		public void setTransformReplace(String transformReplace) {
			this.transformReplace = transformReplace;
		}
		
		public String getTransformReplace() {
			return transformReplace;
		}
		
		public void setColumnType(ColumnType columnType) {
			this.columnType = columnType;
		}
		
		public ColumnType getColumnType() {
			return columnType;
		}
		
		public void setOutputType(OutputType outputType) {
			this.outputType = outputType;
		}
		
		public OutputType getOutputType() {
			return outputType;
		}
	}
	
	private List<Column> columnList = new ArrayList<Column>();
	private int tableDataLine = 1;
	private String tableRowTag = "row";

	private boolean variableWidthColumns = false;
	private boolean rightJustified = false;
	private boolean tableLastColumnConsume = false;
	private boolean checkWrap = false;
	private RegExProperty tableSectionEnd = new RegExProperty(TABLE_SECTION_END, "tableSectionEnd", "^\\s*$"); 
	private RegExProperty tableSectionIgnore = new RegExProperty(TABLE_SECTION_IGNORE, "tableSectionIgnore", "^([\\s\\-\\+]+|\\s*)$"); 
	
	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	public int getTableDataLine() {
		return tableDataLine;
	}
	
	public boolean getVariableWidthColumns() {
		return variableWidthColumns;
	}

	public boolean getTableLastColumnConsume() {
		return tableLastColumnConsume;
	}

	public boolean getRightJustifiedColumns(){
		return rightJustified;
	}
	
	public boolean getCheckWrap() {
		return checkWrap;
	}

	
	public String getRowTag() {
		return tableRowTag;
	}
	
	@Override
	public String getDefaultRuleName()
	{
		if ( tableRowTag.length () != 0 )
		{
			return tableRowTag;
		}
		return super.getDefaultRuleName ();
	}
	
	@Override
	public RuleProperties getRuleProperties()
	{
		RuleProperties properties = super.getRuleProperties();
		properties.setProperty(TABLE_DATA_LINE, new Integer(tableDataLine));
		properties.setProperty(TABLE_ROW_TAG, tableRowTag);
		properties.setProperty(TABLE_VARIABLE_COLUMNS, variableWidthColumns);
		properties.setProperty(TABLE_LAST_COLUMN_CONSUME, tableLastColumnConsume);
		properties.setProperty(TABLE_RIGHT_JUSTIFIED, rightJustified);
		properties.setProperty(TABLE_CHECK_WRAP, checkWrap);
		properties.setProperty(TABLE_COLUMNS, columnList);
		properties.setProperty(TABLE_MIN_ROWS, new Integer(minRows));
		properties.setProperty(TABLE_MAX_ROWS, new Integer(maxRows));
		properties.setProperty(TABLE_ROWS_BOUNDED, rowsBounded);
		
		tableSectionEnd.setPropertiesFromValue(properties);
		tableSectionIgnore.setPropertiesFromValue(properties);
		
		return properties;
	}

	protected void checkMatchConstraints(RuleParsePath parsePath, TextParserContext parseContext, List<Match> ruleMatches, ParseInformation parseInformation) {
	}

	
	@Override
	public void setRuleProperties(RuleProperties properties)
	{
		tableDataLine = ((Integer)properties.getProperty(TABLE_DATA_LINE, new Integer(tableDataLine))).intValue();
		tableRowTag = properties.getProperty(TABLE_ROW_TAG, tableRowTag).toString();
		variableWidthColumns = (Boolean)properties.getProperty(TABLE_VARIABLE_COLUMNS, Boolean.FALSE);
		tableLastColumnConsume = (Boolean)properties.getProperty(TABLE_LAST_COLUMN_CONSUME, Boolean.FALSE);
		rightJustified = (Boolean)properties.getProperty(TABLE_RIGHT_JUSTIFIED, Boolean.FALSE);
		checkWrap = (Boolean)properties.getProperty(TABLE_CHECK_WRAP, Boolean.FALSE);
		// The column list is taken over by reference and is not copied.
		columnList = (List<Column>)properties.getProperty(TABLE_COLUMNS, columnList);
		minRows = ((Integer)properties.getProperty(TABLE_MIN_ROWS, minRows)).intValue();
		maxRows = ((Integer)properties.getProperty(TABLE_MAX_ROWS, maxRows)).intValue();
		rowsBounded = (Boolean)properties.getProperty(TABLE_ROWS_BOUNDED, rowsBounded);
		
		tableSectionEnd.setValueFromProperties(properties);
		tableSectionIgnore.setValueFromProperties(properties);
		
		super.setRuleProperties(properties);
	}
	
	@Override
	public void load(RulesFactory ruleFactory, Element subRuleElement) {
		super.load(ruleFactory, subRuleElement);
		
		// compute data line 
		int tableHeadingLine = Integer.parseInt(XmlUtilities.getNodeContentsByName(subRuleElement, "tableHeadingLine", "-99"));
		tableDataLine = Integer.parseInt(XmlUtilities.getNodeContentsByName(subRuleElement, "tableDataLine", "1"));
		if (tableHeadingLine != -99)
			tableDataLine -= tableHeadingLine;
		tableRowTag  = XmlUtilities.getNodeContentsByName(subRuleElement, "tableRowTag", "row");
		variableWidthColumns = XmlUtilities.getNodeContentsByName(subRuleElement, "variableColumns", "false").equals("true");
		tableLastColumnConsume = XmlUtilities.getNodeContentsByName(subRuleElement, "tableLastColumnConsume", "false").equals("true");
		rightJustified = XmlUtilities.getNodeContentsByName(subRuleElement, "rightJustified", "false").equals("true");
		checkWrap = XmlUtilities.getNodeContentsByName(subRuleElement, "checkWrap", "false").equals("true");

		tableSectionEnd.setValueFromXml(subRuleElement);
		tableSectionIgnore.setValueFromXml(subRuleElement);
		
		columnList.clear();
		NodeList columnNodes = subRuleElement.getElementsByTagName("column");
		for (int i = 0; i < columnNodes.getLength(); i++) {
			Element columnNode = (Element)columnNodes.item(i);
			String regexp = XmlUtilities.getNodeContentsByName(columnNode, "regexp", "");
			// The default tag is the heading regex with every non-word character removed. For
			// example, "Port\s+Name" becomes "PortsName".
			String tag  = XmlUtilities.getNodeContentsByName(columnNode, "tag", regexp.replaceAll("[^\\w]", ""));
			String type = XmlUtilities.getNodeContentsByName(columnNode, "type", ParseType.None.toString());
			String extract = XmlUtilities.getNodeContentsByName(columnNode, "extract", "");
			String transformSearch = XmlUtilities.getNodeContentsByName(columnNode, "transformSearch", "");
			String transformReplace = XmlUtilities.getNodeContentsByName(columnNode, "transformReplace", "");
			String dontOutput = XmlUtilities.getNodeContentsByName(columnNode, "dontOutput", "false");
			Column.OutputType outputType = Column.OutputType.GenerateOutput;
			if (dontOutput.equals("true"))
				outputType = Column.OutputType.DontGenerateOutput;
			else
			if (dontOutput.equals("section"))
				outputType = Column.OutputType.GenerateSections;
			else
			if (dontOutput.equals("matchedsection"))
				outputType = Column.OutputType.GenerateRuleMatchedSections;

			String columnTypeString = XmlUtilities.getNodeContentsByName(columnNode, "columnType", "none");
			Column.ColumnType columnType = Column.ColumnType.ColumnNormal;
			// The key "dontouputifempty" is spelled this way on purpose, and save writes the same
			// spelling. It must stay unchanged on both sides or stored rules will no longer load.
			if (columnTypeString.equals("dontouputifempty"))
				columnType = Column.ColumnType.ColumnDontOutputRowIfEmpty;
			else if (columnTypeString.equals("dontoutputifemptyjoinothers"))
				columnType = Column.ColumnType.ColumnDontOutputRowIfEmptyJoinOtherColumns;
			Column column = new Column(regexp, tag, type, extract, transformSearch, transformReplace, columnType, outputType);
			columnList.add(column);
		}
		
		// row constraints
		Element rowConstraintsElement = XmlUtilities.findNodeByName(subRuleElement, "rowConstraints");
		// Row constraints keep their current values when the element is absent. They are only
		// stored and saved here and are not enforced during parsing.
		if (rowConstraintsElement != null) {
			minRows = Integer.parseInt(XmlUtilities.getNodeContentsByName(rowConstraintsElement, "minRows", "0"));
			maxRows = Integer.parseInt(XmlUtilities.getNodeContentsByName(rowConstraintsElement, "maxRows", "1"));
			rowsBounded = Boolean.parseBoolean(XmlUtilities.getNodeContentsByName(rowConstraintsElement, "rowsBounded", "false"));
		}
	}

	@Override
	public void save(Document doc, Element subRuleElement, boolean writeIDs) {
		super.save(doc, subRuleElement, writeIDs);

		XmlUtilities.appendTextElement(doc, subRuleElement, "tableDataLine", ""+tableDataLine);
		
		XmlUtilities.appendTextElement(doc, subRuleElement, "tableRowTag", tableRowTag);
		XmlUtilities.appendTextElement(doc, subRuleElement, "variableColumns", variableWidthColumns?"true":"false");
		XmlUtilities.appendTextElement(doc, subRuleElement, "tableLastColumnConsume", tableLastColumnConsume?"true":"false");
		XmlUtilities.appendTextElement(doc, subRuleElement, "rightJustified", rightJustified?"true":"false");
		XmlUtilities.appendTextElement(doc, subRuleElement, "checkWrap", checkWrap?"true":"false");

		tableSectionEnd.setXmlFromValue(doc, subRuleElement);
		tableSectionIgnore.setXmlFromValue(doc, subRuleElement);

		for (Column column : columnList) {
			Element columnNode = (Element)subRuleElement.appendChild(doc.createElementNS(null, "column"));
			columnNode.setAttributeNS(null, "regexp", column.getRegExp());
			columnNode.setAttributeNS(null, "tag", column.getTag());
			columnNode.setAttributeNS(null, "type", column.getTypeName().toString());
			columnNode.setAttributeNS(null, "extract", column.getExtractRegexp());
			columnNode.setAttributeNS(null, "transformSearch", column.getTransformSearch());
			columnNode.setAttributeNS(null, "transformReplace", column.getTransformReplace());
			String dontOutput = "false";
			switch (column.getOutputType()) {
			case DontGenerateOutput: dontOutput = "true"; break;
			case GenerateOutput: dontOutput = "false"; break;
			case GenerateSections: dontOutput = "section"; break;
			case GenerateRuleMatchedSections: dontOutput = "matchedsection"; break;
			}
			columnNode.setAttributeNS(null, "dontOutput", dontOutput);
			String columnType = "none";
			switch (column.getColumnType()) {
			case ColumnNormal : columnType = "none"; break;
			case ColumnDontOutputRowIfEmpty : columnType = "dontouputifempty"; break;
			case ColumnDontOutputRowIfEmptyJoinOtherColumns : columnType = "dontoutputifemptyjoinothers"; break;
			}
			columnNode.setAttributeNS(null, "columnType", columnType);
		}
		// A rowConstraints element is always written, so saved rules reload with explicit values.
		Element rowConstraints;
		rowConstraints = doc.createElementNS(null, "rowConstraints");
		subRuleElement.appendChild(rowConstraints);
		XmlUtilities.appendTextElement(doc, rowConstraints, "minRows", Integer.toString(minRows));
		XmlUtilities.appendTextElement(doc, rowConstraints, "maxRows", Integer.toString(maxRows));
		XmlUtilities.appendTextElement(doc, rowConstraints, "rowsBounded", Boolean.toString(rowsBounded));
	}


	protected static class Heading {
		Column column;
		int columnPosition, columnGlobalPosition, columnLength;
		int headingPosition, headingLength;
	}
	
	// Line in a table that we get passed in
	public static class Line {
		String line;
		int position;
	}
	
	// find the index of the first line that contains all of the column headings in order, or -1 if there is none
	public static int getHeadingsLineFromSection(List<Line> lines, List<Column> columnList, Section currentSection) {
		int lineNo = 0;
		for (Line headingLine : lines) {
			int searchStart = 0;
			boolean found = true;
			for (Column column : columnList) {
				RegexUtil.Extent columnRange = RegexUtil.findRegexp(column.getRegExp(), headingLine.line, searchStart);

				if (columnRange == null) {
					found = false;
					break;
				}
				
				searchStart = columnRange.getStart() + columnRange.getLength();
			}
			if (found) {
				return lineNo;
			}
			lineNo++;
		}
		return -1;
	}
	
	/**
	 * Each line keeps its trailing newline, and position is its character offset in the section
	 * text. A final line with no newline is still added, and empty text produces no lines.
	 */
	public static void getLines(List<Line> lines, CliSection currentSection) {
		int currentPosition = 0;
		for (int c = 0; c < currentSection.getSectionText().length(); c++) {
			char ch = currentSection.getSectionText().charAt(c);
			if (ch == '\n') {
				Line line = new Line();
				line.line = currentSection.getSectionText().substring(currentPosition, c+1);
				line.position = currentPosition;
				lines.add(line);
				currentPosition = c+1;
			}
		}
		if (currentPosition < currentSection.getSectionText().length()) {
			Line line = new Line();
			line.line = currentSection.getSectionText().substring(currentPosition);
			line.position = currentPosition;
			lines.add(line);
		}
	}
	
	
	@Override
	protected void parseInternal(RuleParsePath parsePath, final TextParserContext parseContext, List<Match> currentMatches, ParseInformation parseInformation) {
		final String rulePath = parsePath.getPath();

		// get the lines in the section and find the heading line
		List<Line> lines = new ArrayList<Line>();
		getLines(lines, parseContext.getCurrentSection());
		int tableHeadingLine = getHeadingsLineFromSection(lines, columnList, parseContext.getCurrentSection());
		// The heading search starts at the first line of the section, and the first line that
		// holds every column regex in order wins.
		if (tableHeadingLine < 0) {
			// we couldn't find the table heading
			return;
		}
		if (lines.size() <= tableHeadingLine) {
			// we found a heading line but we don't have anything in the section after this heading line
			return;
		}
		
		TableMatch tableMatch = new TableMatch(rulePath);
		parseContext.getCurrentMatch().getSubMatches().add(tableMatch);
		currentMatches.add(tableMatch);

		// get the columns in the heading by finding them in the heading line
		List<Heading> headings = new ArrayList<Heading>();
		Line headingLine = lines.get(tableHeadingLine);

		if (rightJustified) {
			getRHSHeadings(headingLine, headings);
		} else {
			getLHSHeadings(headingLine, headings);
		}
		// rule matches for the headings
		for (Heading heading : headings) {
			CliParseMatch parseMatch = new CliParseMatch(parseContext.getCurrentSection(), rulePath, new Range(headingLine.position + heading.headingPosition, heading.headingLength), null);
			if (parseInformation.getAssociateMatches())
				parseInformation.getRuleMatches().add(parseMatch);
			tableMatch.getSubMatches().add(parseMatch);
		}
		
	
		// find the start point for parsing the table data
		int tableDataLine = tableHeadingLine + this.tableDataLine;
		if (lines.size() <= tableDataLine) {
			// we found a heading line but we don't have anything in the section after this heading line
			return;
		}
		
		// build up all of the rows ready for processing in a data structure
		// we will build this up as we parse rows
		// we need to do it this way as we might need to combine some rows together
		class ParsedDataColumn {
			String text;
			Heading heading;
			LinkedList<Range> ranges = new LinkedList<Range>();
			
			ParsedDataColumn(String text, Heading heading, Range range){this.text = text; this.heading = heading; ranges.add(range);}
		};
		class ParsedDataLine {
			List<ParsedDataColumn> columns = new ArrayList<ParsedDataColumn>();
		};
		List<ParsedDataLine> parsedDataLines = new ArrayList<ParsedDataLine>();
		class LineIterator {
			List<Line> internalLines;
			int internalLineNumber;
			
			LineIterator(List<Line> internalLines, int internalLineNumber) {this.internalLines = internalLines; this.internalLineNumber = internalLineNumber;}
			
			Line getNextLine() {
				if (internalLineNumber >= internalLines.size())
					return null;
				Line result = internalLines.get(internalLineNumber);
				++internalLineNumber;
				
				String resultLine = result.line.trim();
				
				// Both patterns are tested against the trimmed line. The default end pattern
				// therefore stops the table at the first blank line. The default ignore pattern
				// skips lines made only of dashes, plus signs and spaces, such as heading
				// underlines.
				Matcher endMatcher = parseContext.getTextMatcher().getMatcher(tableSectionEnd, resultLine);
				if ((endMatcher != null) && endMatcher.matches())
					return null;
				Matcher ignoreMatcher = parseContext.getTextMatcher().getMatcher(tableSectionIgnore, resultLine);
				// Each ignored line adds one level of recursion, so a long run of ignorable lines
				// deepens the stack.
				if ((ignoreMatcher != null) && ignoreMatcher.matches()) // need a recursive call with next line (nested loop)
					return getNextLine();
				
				return result;
			}
		};
		LineIterator lineIterator = new LineIterator(lines, tableDataLine);
		boolean tableEnded = false;
		
		while (true) {
			Line currentLine = tableEnded ? null : lineIterator.getNextLine();		
			// Output is held back until every data line has been read, because a later row may
			// still be joined onto an earlier one.
			if (currentLine == null) {
				// done parsing data lines; generate the output for the parsed rows
				int numRows = parsedDataLines.size();
				// The row count recorded on the table match counts only the rows that were kept.
				// Dropped and joined rows are not included.
				tableMatch.setRows(numRows);
				for (int dataLineIndex = 0; dataLineIndex < numRows; ++dataLineIndex) {
					ParsedDataLine dataLine = parsedDataLines.get(dataLineIndex);
					Element rowElement;
					rowElement = parseContext.getResultDocument().createElementNS(null, effectiveRowTag());
					if (parseInformation.getAssociateMatches())
					{
						rowElement.setUserData("PARSE_RULE",  new CliParseMatch (parseContext.getCurrentSection(), rulePath, null, null), null);
					}
					parseContext.getCurrentNode().appendChild(rowElement);

					for (int dataColumnIndex = 0; dataColumnIndex < dataLine.columns.size(); ++dataColumnIndex) {
						final ParsedDataColumn data = dataLine.columns.get(dataColumnIndex);
						switch (data.heading.column.getOutputType()) {
						case GenerateOutput:
							{
								// generate output to the row tag
								ParseType parseType = getMainRules().getParseTypeSet().getType(data.heading.column.getTypeName(), ParseType.None);
								data.text = parseTypedString(parsePath, data.text, parseType, parseInformation);
								
								// generate rule matches for each range
								for (Range range : data.ranges) {
									CliParseMatch parseMatch = new CliParseMatch(parseContext.getCurrentSection(), rulePath, null, range);
									if (parseInformation.getAssociateMatches())
										parseInformation.getRuleMatches().add(parseMatch);
									tableMatch.getSubMatches().add(parseMatch);
								}
								// The element and its text node are tied to the first range only.
								// Any ranges added by joining get separate rule matches above.
								CliParseMatch topParseMatch = new CliParseMatch(parseContext.getCurrentSection(), rulePath, null, data.ranges.getFirst());
								try {
									Element tag;
									// createElementNS throws for a tag that is not a legal XML
									// name. Only that cell is lost, and the row element has
									// already been appended.
									tag = parseContext.getResultDocument().createElementNS(null, data.heading.column.getTag());
									rowElement.appendChild(tag);
									Node textNode = parseContext.getResultDocument().createTextNode(data.text);
									if (parseInformation.getAssociateMatches())
										textNode.setUserData("PARSE_RULE", topParseMatch, null);
									tag.appendChild(textNode);
									if (parseInformation.getAssociateMatches())
										tag.setUserData("PARSE_RULE",  topParseMatch, null);
								} catch (Exception e) {
									// an invalid tag name skips this cell
								}
							}
							break;
						case GenerateSections:
						case GenerateRuleMatchedSections:
							{
								String namedRuleToRun = null;
								// For matched sections the column tag names the child rule to run.
								// A null name passes every child rule to parseSection.
								if (data.heading.column.getOutputType() == Column.OutputType.GenerateRuleMatchedSections)
									namedRuleToRun = data.heading.column.getTag();
								// One child section is parsed for each range, so a joined cell
								// runs the child rules once per source fragment. Its results are
								// placed under the row element.
								for (Range range : data.ranges) {
									// generate sections
									// create a new section and rule and run it to local
									CliSection currentSection = parseContext.getCurrentSection();
									CliSection newSection = new CliSection(currentSection, currentSection.getFullText(), 
											currentSection.getFullText().substring(range.getStart(), range.getStart() + range.getLength()), range);
									TextParserContext newContext = new TextParserContext(parseContext);
									newContext.setCurrentSection(newSection);
									newContext.setCurrentNode(rowElement);
									parseSection(namedRuleToRun, this, parsePath, newContext, currentMatches, parseInformation);
								}
							}
							break;
						default:
							break;
						}
					}
				}
				return;
			}
			// go through each column in turn
			Column.ColumnType rowColumnType = Column.ColumnType.ColumnNormal;
			
			// get all of the columns for the row
			ParsedDataLine dataLine = new ParsedDataLine();
			Line newLine = null;
			int totalColumnExtraWidth = 0;
			for (int headingIndex = 0; headingIndex < headings.size(); ++headingIndex) {
				// A line fetched for a wrapped row takes over from here. The widening offset is
				// reset because the heading positions apply fresh to the new line.
				if (newLine != null || tableEnded) {
					currentLine = newLine;
					newLine = null;
					totalColumnExtraWidth = 0;
				}
				
				// getNextLine returns null at the end of the table, so a wrapped row that runs out
				// of lines keeps only the columns read so far. The column count of such a row can
				// then be smaller than headings.size().
				if (currentLine == null) break;
				
				Heading heading = headings.get(headingIndex);

				// Both bounds are clamped to the line length, so a short line yields empty text
				// for its later columns instead of throwing. totalColumnExtraWidth shifts every
				// later column right by the amount earlier variable-width columns grew.
				int start = Math.min(heading.columnPosition + totalColumnExtraWidth, currentLine.line.length());
				int end = Math.min(heading.columnPosition + heading.columnLength + totalColumnExtraWidth, currentLine.line.length());
				int columnExtraWidth = 0;
				// variable width columns: go to the next space (this is very crude but best for CLI parsing)
				if (variableWidthColumns || (tableLastColumnConsume && (headingIndex == headings.size()-1)) ) {
					// special handling of table last column consume as column may not be the last thing in the line
					if (tableLastColumnConsume && (headingIndex == headings.size()-1)) {
						 // consume all of the rest of the line
						columnExtraWidth = currentLine.line.length() - end;
						
					} else {
						// consume to next space char
						while ((end + columnExtraWidth) < currentLine.line.length() && !Character.isWhitespace(currentLine.line.charAt(end + columnExtraWidth -1))) {
							++columnExtraWidth;
						}
					}
					// special handling for checkwrap which may insert a line break in the middle of a word
					if ( columnExtraWidth>0 && checkWrap && (headingIndex < headings.size()-1) // not the last column
							&& ((currentLine.line.length() <= end + columnExtraWidth)	// and this column reaches the end of the line
								|| currentLine.line.substring(end + columnExtraWidth).matches("^[\\\\\\s]*$")  // or there's nothing after this column - next column is empty
					)) {
						newLine = lineIterator.getNextLine();
						if (newLine == null)
							tableEnded = true;
					}
				}
				totalColumnExtraWidth += columnExtraWidth;
				end += columnExtraWidth;
				String text = currentLine.line.substring(start, end);
				// trim the whitespace
				String trimText = text.trim();
				// This finds the offset of the trimmed text inside the raw cell, so the Range
				// points at the visible characters only. For an all-blank cell the trimmed text is
				// empty and indexOf returns 0.
				int trimStart = text.indexOf(trimText);
				
				String processedText = trimText;
				
				// When the extract regex does not match, the trimmed text is kept unchanged.
				if (heading.column.getExtractRegexp().length() > 0) {
					String match = RegexUtil.findRegexpMatch(heading.column.extractRegexp, processedText);
					if (match != null) {
						processedText = match;
					}
				}
				if (heading.column.transformSearch.length() > 0) {
					processedText = processedText.replaceAll(heading.column.transformSearch, heading.column.transformReplace);
				}
				
				// An empty result after extract and transform marks the whole row. If several
				// columns are empty, the last such column decides what happens to the row.
				if (processedText.length() == 0) {
					if (heading.column.columnType.equals(Column.ColumnType.ColumnDontOutputRowIfEmpty) ||
						heading.column.columnType.equals(Column.ColumnType.ColumnDontOutputRowIfEmptyJoinOtherColumns)
							)
						rowColumnType = heading.column.columnType;
				} 
				
				// The Range is absolute within the section text. For example, a line at position
				// 120, a column start of 10 and two leading blanks give a start of 132.
				Range range = new Range(currentLine.position + start + trimStart, trimText.length());
				dataLine.columns.add(new ParsedDataColumn(processedText, heading, range));
			}
		
			// deal with dataLine contents now it is all here
			if (rowColumnType.equals(Column.ColumnType.ColumnDontOutputRowIfEmpty)) {
				// do nothing
			} else 
			if (rowColumnType.equals(Column.ColumnType.ColumnDontOutputRowIfEmptyJoinOtherColumns)) {
				// join this row's columns onto the previous row
				if (!parsedDataLines.isEmpty()) {
					ParsedDataLine lastLine = parsedDataLines.get(parsedDataLines.size()-1);
					// A row cut short at the end of the table joins only the columns it has.
					for (int c = 0; c < dataLine.columns.size(); ++c) {
						ParsedDataColumn lastColumn = lastLine.columns.get(c);
						ParsedDataColumn currentColumn = dataLine.columns.get(c);
						// Texts are concatenated with no separator, and each range is kept so that
						// every source fragment still gets its own rule match.
						lastColumn.text += currentColumn.text;
						lastColumn.ranges.addAll(currentColumn.ranges);
					}
				}
			} else {
				//process the output of the dataLine
				parsedDataLines.add(dataLine);
			} 
		}
	}
	
	// find the start position for each column. get the text from the columnPosition to the column length (inc whitespace)
	private void getLHSHeadings(Line headingLine, List<Heading> headings) {
			
		int searchStart = 0;
		for (int c = 0; c < columnList.size(); ++c) {
			Column column = columnList.get(c);

			RegexUtil.Extent columnRange = RegexUtil.findRegexp(column.getRegExp(), headingLine.line, searchStart);
			if (columnRange == null)
				// we failed to find the column in the heading line. give up for this table
				break;			
			
			int columnIndex = columnRange.getStart();
			searchStart = columnIndex + columnRange.getLength();
			
			// find column width
			int nextColumnIndex = headingLine.line.length();
			if ((c+1) < columnList.size()) {
				Column nextColumn = columnList.get(c+1);
				RegexUtil.Extent nextColumnRange = RegexUtil.findRegexp(nextColumn.getRegExp(), headingLine.line, searchStart);
				nextColumnIndex = -1;
				if (nextColumnRange != null) {
					nextColumnIndex = nextColumnRange.getStart();
				}
			}
			
			Heading heading = new Heading();
			heading.column = column;
			heading.columnPosition = columnIndex;
			heading.columnGlobalPosition = columnIndex + headingLine.position;
			// When the next heading is not found, the width falls back to 255. The loop then stops
			// at that missing heading, so the table gets fewer columns than configured.
			heading.columnLength = nextColumnIndex == -1 ? 255 : nextColumnIndex - columnIndex;
			heading.headingPosition = columnIndex;
			heading.headingLength = columnRange.getLength();
			
			headings.add(heading);
		}
	}
	
	// right justified tables: each column runs from the end of the previous heading to the end of its own heading
	// the first column starts at the start of the line
	 
	private void getRHSHeadings(Line headingLine, List<Heading> headings) {
		int searchStart = 0;
		// find each heading
		for (int c = 0; c < columnList.size(); ++c) {
			Column column = columnList.get(c);

			RegexUtil.Extent columnRange = RegexUtil.findRegexp(column.getRegExp(), headingLine.line, searchStart);
			if (columnRange == null)
				// we failed to find the column in the heading line. give up for this table
				break;			
			
			int columnIndex = columnRange.getStart();
			
			Heading heading = new Heading();
			heading.column = column;
			// A right-justified column starts where the previous heading ended, with the first
			// starting at 0, and ends at the end of its own heading. For example, headings ending
			// at 8 and spanning 14 to 19 give the second column start 8 and length 11.
			heading.columnPosition = searchStart;
			heading.columnGlobalPosition = searchStart + headingLine.position;
			heading.columnLength = columnIndex + columnRange.getLength() - searchStart;
			heading.headingPosition = columnIndex;
			heading.headingLength = columnRange.getLength();
			
			headings.add(heading);

			searchStart = columnIndex + columnRange.getLength();
		}
	}
	
	@Override
	public void specifySchemaInternal(SchemaContext schemaContext) {
		try
		{
			schemaContext.startComplexElement(this, effectiveRowTag());
			
			for (Column column : columnList) {
				Column.OutputType outputType = column.getOutputType();
				if (outputType == Column.OutputType.GenerateOutput) {
					ParseType parseType = getMainRules().getParseTypeSet().getType(column.getTypeName(), ParseType.None);
					String schemaType = parseType.getSchemaType();
					schemaContext.simpleTypedElement(this, column.getTag(), schemaType);
				} else if (outputType == Column.OutputType.GenerateSections) {
					specifyChildRulesSchema(null, schemaContext);
				} else if (outputType == Column.OutputType.GenerateRuleMatchedSections) {
					specifyChildRulesSchema(column.getTag(), schemaContext);
				}
			}
		}
		finally
		{
			schemaContext.endComplexElement ();
		}
	}
	
	/**
	 * An empty configured tag falls back to "row", so parsing and the schema always name row
	 * elements.
	 */
	private String effectiveRowTag () {
		return tableRowTag.length() == 0 ? "row" : tableRowTag;
	}

	@Override
	public void validateInternal(ValidationContext validationContext) {
		super.validateInternal(validationContext);
		
		List<String> availableTypeNames = Arrays.asList(getMainRules().getAvailableTypeNames());
		// Column numbers in the messages start at 1.
		int i =1;
		for (Column column : columnList) {
			String columnTypeName = column.getTypeName();
			if (columnTypeName == null)
				RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this,
						new ValidateRuleProblem(
						"Column "+i+" does not have a parse type", RuleProblem.ViolationType.ERROR));
			else
			if (!availableTypeNames.contains(columnTypeName))
				RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this,
						new ValidateRuleProblem(
						"Column "+i+" references unknown parse type \""+columnTypeName+"\"", RuleProblem.ViolationType.ERROR));
			i++;
		}
	}

	/**
	 * returns whether the table cell data overlaps with the underlying tables's text data
	 * 	true does not mean that we definitely have overlap; it may be that we risk overlap. false means that we definitely don't overlap so can report cell positions as well.
	 * @return true if there is a risk of overlapping, otherwise false
	 */
	public boolean cellsOverlap() {
		Set<String> tags = new LinkedHashSet<String>();
		int numGenerateSections = 0;
		int numGenerateRuleMatchedSections = 0;
		boolean duplicateTags = false;
		for (Column column : columnList) {
			if (column.getOutputType() == Column.OutputType.GenerateSections) {
				++numGenerateSections;
			}
			if ((column.getOutputType() == Column.OutputType.GenerateRuleMatchedSections) ||
				(column.getOutputType() == Column.OutputType.GenerateOutput)) {
				String tag = column.getTag();
				if ((tag != null) && (tag.length()>0)) {
					if (tags.contains(tag)) {
						duplicateTags = true;
					} else {
						tags.add(tag);
					}
				}
				if (column.getOutputType() == Column.OutputType.GenerateRuleMatchedSections) {
					++numGenerateRuleMatchedSections;
				}
			}
		}
		// Section columns write child output straight into the row, so their cells may overlap.
		// Duplicate tags count as a risk only when a matched-section column is present.
		if (numGenerateSections > 0) return true;
		if (duplicateTags && (numGenerateRuleMatchedSections > 0)) return true;
		
		return false;
	}
}
