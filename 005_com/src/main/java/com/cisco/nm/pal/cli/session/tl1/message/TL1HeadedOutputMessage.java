package com.cisco.nm.pal.cli.session.tl1.message;

import com.cisco.nm.bp.parser.common.Range;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;

/**
 * @exclude
 * This class represent a TL1 output message which contains SID and
 * date-time information.  
 * 
 * These date-time information provides the current SID's time 
 * when the TL1 request message is executed.
 */
public abstract class TL1HeadedOutputMessage extends TL1OutputMessage {

	private String sid;
	private String year;
	private String month;
	private String day;
	private String hour;
	private String minute;
	private String second;

	private int textBlockStartMatch;
	private int textBlockEndMatch;
	
	/**
	 * Group 1 is the SID and groups 2 to 7 are year, month, day, hour, minute and second, in the
	 * order setFieldsFromHeader reads them.
	 */
	protected final static String RESPONSE_HEADER =
		// two newlines (each optionally preceded by \r), then three spaces, then the sid
		// (unquoted identifier or quoted string), then " ", then the date, then " ", then the time
		"(?:\\r)?\\n(?:\\r)?\\n   ((?:[^\\s\\?;:]{1,20})|(?:\"(?:\\\\\"|\\\\\\\\|[^\"\\\\])*\")) " +
		"(\\d{2,4})-(\\d{2})-(\\d{2}) (\\d{2}):(\\d{2}):(\\d{2})";
	
	protected void setFieldsFromHeader(Matcher matcher) {
		setSid(matcher.group(1));
		setYear(matcher.group(2));
		setMonth(matcher.group(3));
		setDay(matcher.group(4));
		setHour(matcher.group(5));
		setMinute(matcher.group(6));
		setSecond(matcher.group(7));
	}

	public String getSid() {
		return sid;
	}
	
	public String getYear() {
		return year;
	}
	
	public String getMonth() {
		return month;
	}
	
	public String getDay() {
		return day;
	}
	
	public String getHour() {
		return hour;
	}
	
	public String getMinute() {
		return minute;
	}
	
	public String getSecond() {
		return second;
	}
	
	public void setSid(String sid) {
		this.sid = sid;
	}

	protected void setYear(String year) {
		this.year = year;
	}

	protected void setMonth(String month) {
		this.month = month;
	}

	protected void setDay(String day) {
		this.day = day;
	}

	protected void setHour(String hour) {
		this.hour = hour;
	}

	protected void setMinute(String minute) {
		this.minute = minute;
	}

	protected void setSecond(String second) {
		this.second = second;
	}

	protected void appendHeaderString(StringBuffer buf) {
		// The header written here always starts with CR LF LF and three spaces, a form
		// RESPONSE_HEADER accepts.
		buf.append("\r\n\n   ").
		append(getSid()).append(" ").
		append(getYear()).append("-").
		append(getMonth()).append("-").
		append(getDay()).append(" ").
		append(getHour()).append(":").
		append(getMinute()).append(":").
		append(getSecond());
	}
	

	// Parsing

	/**
	 * Represents the different states of parse before/in quoted-strings
	 */
	private static enum TL1ParseState {
		NORMAL, TEXT_STR, QUOTED_LINE, UNQUOTED_LINE, INNER_STR, COMMENT;
	}
	
	private static abstract class ParseContext {
		String input;
		
		TL1ParseState state = TL1ParseState.NORMAL;
		
		int pos = 0;
		int end;
		
		public boolean update(String pattern) {
			int newPos = detectPattern(input, pos, end, pattern);
			// detectPattern returns -1 on a miss; a hit always returns at least the pattern
			// length, so any positive value means the pattern matched at pos.
			if (newPos > 0) {
				pos = newPos;
				return true;
			} else {
				return false;
			}
		}
		
		public void setState(TL1ParseState state) {
			this.state = state;
		}
	}
	
	private static class PreParseContext extends ParseContext {
		StringBuffer buf = new StringBuffer();
		
		/**
		 * Only patterns that matched are appended to buf, so buf holds the text with line breaks
		 * inside quoted lines removed but every quote and escape kept.
		 */
		public boolean update(String pattern) {
			boolean result = super.update(pattern);
			if (result) {
				buf.append(pattern);
			}
			return result;
		}
	}
	
	/**
	 * @param initialInput raw message text
	 * @return the pre-parse result up to and including the terminator, or null if no terminator was found
	 */
	public static TL1PreParseResult preParse(String initialInput) {
		// Note that this parser needs no recursive regexes to handle nested quotes
		PreParseContext context = new PreParseContext();
		context.pos = 0;
		context.input = initialInput;
		context.end = initialInput.length();
		
		while (context.pos < context.end) {
			switch (context.state) {
			case COMMENT:
				if (context.update("*/")) {
					context.setState(TL1ParseState.NORMAL);
				} else {
					// Comment text that is not the closing marker falls through to the shared step
					// below and is copied into buf one char at a time.
					break;
				}
				continue;
			case NORMAL:
				// The four terminators are checked before any other pattern in NORMAL, so a
				// terminator found outside a string ends the parse at once; terminators inside
				// quotes or comments are never seen here.
				if (context.update("\r\n>") || context.update("\r\n;") ||
						context.update("\n>") || context.update("\n;")) {
					// The first string runs from the start of the input up to and including the
					// terminator; the second is the normalized text collected in buf.
					return new TL1PreParseResult(context.input.substring(0, context.pos), context.buf.toString());
				} else if (context.update("\r\n   \"") || context.update("\n   \"")) {
					context.setState(TL1ParseState.QUOTED_LINE);
					continue;
				} else if (context.update("\r\n   /*") || context.update("\n   /*")) {
					context.setState(TL1ParseState.COMMENT);
					continue;
				} else if (context.update("\"")) {
					context.setState(TL1ParseState.TEXT_STR);
					continue;
				} else {
					break;
				}
			case INNER_STR:
				// need to escape these to avoid ending the context
				// NOTE: update moves pos if it finds the string
				if (context.update("\\\\") || context.update("\"\"")) {
					continue;
				} else if (context.update("\\\"")) {
					context.setState(TL1ParseState.QUOTED_LINE);
					continue;
				} else {
					break;
				}
			case TEXT_STR:
				// The escaped forms are tried before the bare quote, so \" inside a text string
				// does not end it.
				if (context.update("\\\\") || context.update("\\\"")) {
					continue;
				} else if (context.update("\"")) {
					context.setState(TL1ParseState.NORMAL);
					continue;
				} else {
					break;
				}
			case QUOTED_LINE:
				// Inside a quoted line \" opens an inner string while a bare " closes the line.
				if (context.update("\\\"")) {
					context.setState(TL1ParseState.INNER_STR);
					continue;
				} else if (context.update("\"")) {
					context.setState(TL1ParseState.NORMAL);
					continue;
				} else {
					// Inside a quoted line a bare CR or LF is skipped without copying, so a quoted
					// line wrapped across physical lines comes out as one line in buf.
					char ch = context.input.charAt(context.pos);
					if (ch == '\n' || ch == '\r') {
						context.pos++;
						continue;
					} else {
						break;
					}
				}
			}

			char ch = context.input.charAt(context.pos);
			context.buf.append(ch);
			context.pos++;
		}
	
		// Reached only when the input ends before any terminator, including empty input.
		return null;
	}
	

	// Output Level Constants

	/**
	 * Output Type - TL1 contains terminator which indicates the end of a TL1 response 
	 * sent from the NE.
	 */
	public enum TerminatorType {
		MORE_OUTPUT, TERMINATION
	}

	private TerminatorType terminatorType = TerminatorType.TERMINATION;
	
	public TerminatorType getTerminatorType() {
		return terminatorType;
	}
	
	public void setTerminatorType(TerminatorType terminatorType) {
		this.terminatorType = terminatorType;
	}

	protected void setTerminatorFromString(String terminatorString) {
		// Any other string, including null, leaves the current terminator type unchanged; that
		// type starts as TERMINATION.
		if (terminatorString != null && (terminatorString.equals("\r\n;") || terminatorString.equals("\n;"))) {
			setTerminatorType(TerminatorType.TERMINATION);
		} else if (terminatorString != null && (terminatorString.equals("\r\n>") || terminatorString.equals("\n>"))) {
			setTerminatorType(TerminatorType.MORE_OUTPUT);
		}
	}

	protected void appendTerminatorString(StringBuffer buf) {
		TerminatorType terminatorType = getTerminatorType();
		if (terminatorType == TerminatorType.TERMINATION) {
			// Output always uses CRLF before the terminator char, even if the parsed message used
			// a bare LF.
			buf.append("\r\n;");
		} else if (terminatorType == TerminatorType.MORE_OUTPUT) {
			buf.append("\r\n>");
		}
	}


	// Line Parsing ////////////////////////////////////////////////

	public static abstract class Line {
		private Range range;
		private String fullText;
		
		protected Line(Range range, String fullText) {
			this.range = range;
			this.fullText = fullText;
		}
		
		/**
		 * @return the range
		 */
		public Range getRange() {
			return range;
		}
		
		/**
		 * @return the content of the Block
		 */
		public String content() {
			return fullText.substring(range.getStart(), range.getStart()+range.getLength());
		}

		/**
		 * @return the fullText
		 */
		public String getFullText() {
			return fullText;
		}
		
		public abstract String unescape(String string);
	}
	
	/**
	 * Represents a parameter in a TL1 mesage, with its origin in a particular string
	 */
	public static class Parameter {
		private String fullText;
		private String name;	// may be empty string for parameters w/o names
		private Integer position;	// position within whole block; may be null if unknown
		private Range range;	// range of parameter text within full text
		private boolean rangeIncludesName;	// is True if range includes the name=
		
		/**
		 * @return the fullText
		 */
		public String getFullText() {
			return fullText;
		}
		/**
		 * @param fullText the fullText to set
		 */
		public void setFullText(String fullText) {
			this.fullText = fullText;
		}
		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		/**
		 * @param name the name to set
		 */
		public void setName(String name) {
			this.name = name;
		}
		/**
		 * @return the position
		 */
		public Integer getPosition() {
			return position;
		}
		/**
		 * @param position the position to set
		 */
		public void setPosition(Integer position) {
			this.position = position;
		}
		/**
		 * @return the range
		 */
		public Range getRange() {
			return range;
		}
		/**
		 * @param range the range to set
		 */
		public void setRange(Range range) {
			this.range = range;
		}
		/**
		 * @return the rangeIncludesName
		 */
		public boolean getRangeIncludesName() {
			return rangeIncludesName;
		}
		/**
		 * @param rangeIncludesName the rangeIncludesName to set
		 */
		public void setRangeIncludesName(boolean rangeIncludesName) {
			this.rangeIncludesName = rangeIncludesName;
		}
	}


	/**
	 * Represents a line which can contain blocks, and therefore parameters and values, even parameters with values with params w/ values
	 */
	public static abstract class StructuredLine extends Line {
		/**
		 * @param range
		 * @param fullText
		 */
		protected StructuredLine(Range range, String fullText) {
			super(range, fullText);
		}
		
		/**
		 * Chops the line into its block ranges
		 * @return Range objects representing the blocks themselves
		 */
		public abstract List<Range> getBlockRanges();
		
		/**
		 * Given a block range, parses the parameter-value pairs out into Parameter objects,
		 * with the input string representing the full Line string
		 * 
		 * @param includeNames whether to include @Parameter.rangeIncludesName 
		 * 
		 * @param blockRange
		 * @return
		 */
		public abstract List<Parameter> getParametersFromBlock(boolean includeNames, Range blockRange);

		/**
		 * Given a range in the input string, divides it into subranges at the delimiter;
		 * the returned ranges do not include the delimiters
		 * @param delimiter delimiter between subranges
		 * @param range
		 * @return
		 */
		public abstract List<Range> getComplexValueSubRanges(String delimiter, Range range);
		
		/**
		 * Given a parameter value, removes outer quotes
		 * @param valueText the value to remove outer quotes in
		 * @return the text without its outer quotes, or the original text if the quotes are not found
		 */
		public abstract String removeOuterValueQuotes(String valueText);
	}

	/**
	 * Represents a structured line which is encapsulated in quotes
	 */
	public static class QuotedLine extends StructuredLine {

		/**
		 * @param range
		 * @param fullText
		 */
		public QuotedLine(Range range, String fullText) {
			super(range, fullText);
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return "QuotedLine: " + content();
		}
		
		@Override
		public String unescape(String string) {
			// Doubled quotes are turned into single quotes before backslashes are reduced.
			return string.replace("\"\"","\"").replace("\\\\", "\\");
		}

		/**
		 * @see com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage.StructuredLine#getBlockRanges()
		 */
		@Override
		public List<Range> getBlockRanges() {
			return parseBlocksFromQuotedLine(this);
		}

		/**
		 * @see com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage.StructuredLine#getParametersFromBlock(boolean, com.cisco.nm.bp.parser.common.Range)
		 */
		@Override
		public List<Parameter> getParametersFromBlock(boolean includeNames, Range blockRange) {
			return parseParametersFromBlock(includeNames, true, getFullText(), blockRange);
		}

		/**
		 * @see com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage.StructuredLine#removeOuterValueQuotes(java.lang.String)
		 */
		@Override
		public String removeOuterValueQuotes(String valueText) {
			// Needs more than 3 chars so that an opening \" and a closing \" do not overlap; with
			// exactly 4 the result is empty.
			if (valueText.length() > 3 && valueText.startsWith("\\\"") && valueText.endsWith("\\\"")) {
				return valueText.substring(2, valueText.length()-2);
			} else {
				return valueText;
			}
		}

		/**
		 * @see com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage.StructuredLine#getComplexValueSubRanges(java.lang.String, com.cisco.nm.bp.parser.common.Range)
		 */
		@Override
		public List<Range> getComplexValueSubRanges(String delimiter,
				Range range) {
			return parseComplexValueSubRanges(getFullText(), true, range, delimiter);
		}
		
	}
	
	/**
	 * Represents a line which is not encapsulated in quotes
	 */
	public static class UnquotedLine extends StructuredLine {

		/**
		 * @param range
		 * @param fullText
		 */
		public UnquotedLine(Range range, String fullText) {
			super(range, fullText);
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return "UnquotedLine: " + content();
		}

		@Override
		public String unescape(String string) {
			return string.replace("\\\"", "\"").replace("\\\\","\\");
		}

		/**
		 * @see com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage.StructuredLine#getBlockRanges()
		 */
		@Override
		public List<Range> getBlockRanges() {
			// An unquoted line is treated as one block covering the whole line range.
			Range blockRange = new Range(getRange().getStart()+0, getRange().getLength()-0);
			List<Range> ranges = new ArrayList<Range>();
			ranges.add(blockRange);
			return ranges;
		}

		/**
		 * @see com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage.StructuredLine#getParametersFromBlock(boolean, com.cisco.nm.bp.parser.common.Range)
		 */
		@Override
		public List<Parameter> getParametersFromBlock(boolean includeNames, Range blockRange) {
			return parseParametersFromBlock(includeNames, false, getFullText(), blockRange);
		}

		/**
		 * @see com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage.StructuredLine#removeOuterValueQuotes(java.lang.String)
		 */
		@Override
		public String removeOuterValueQuotes(String valueText) {
			// Needs more than 1 char so that a lone quote is not taken as both opening and
			// closing.
			if (valueText.length() > 1 && valueText.startsWith("\"") && valueText.endsWith("\"")) {
				return valueText.substring(1, valueText.length()-1);
			} else {
				return valueText;
			}
		}

		/**
		 * @see com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage.StructuredLine#getComplexValueSubRanges(java.lang.String, com.cisco.nm.bp.parser.common.Range)
		 */
		@Override
		public List<Range> getComplexValueSubRanges(String delimiter, Range range) {
			return parseComplexValueSubRanges(getFullText(), false, range, delimiter);
		}
	}

	public static class Comment extends Line {

		/**
		 * @param range
		 * @param fullText
		 */
		public Comment(Range range, String fullText) {
			super(range, fullText);
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return "Comment: " + content();
		}

		@Override
		public String unescape(String string) {
			return string;
		}

	}

	private static class TextBlockLinesParseContext extends ParseContext {
		List<Line> lines = new ArrayList<Line>();
	}
	
	/**
	 * Parses out the quoted, unquoted and comment lines in a text block
	 * @param fullMessageText
	 * @param textBlockRange
	 * @return
	 */
	public static List<Line> parseTextBlock(String fullMessageText, Range textBlockRange) {
		TextBlockLinesParseContext context = new TextBlockLinesParseContext();
		context.input = fullMessageText;
		context.pos = textBlockRange.getStart();
		context.end = textBlockRange.getStart()+textBlockRange.getLength();
		
		int currentLineStart = context.pos;
		// The loop keeps running at the end of the range while in an unquoted line so that a line
		// ending exactly at end is still closed and added.
		while (context.pos < context.end || context.state == TL1ParseState.UNQUOTED_LINE) {
			switch (context.state) {
			case COMMENT:
				if (context.update("*/")) {
					context.setState(TL1ParseState.NORMAL);
					// The comment range starts after the opening marker and stops before the
					// closing one; the 2 subtracts the length of the marker just consumed.
					context.lines.add(new Comment(new Range(currentLineStart, context.pos-2-currentLineStart),
							            context.input));
				} else {
					break;
				}
				continue;
			case NORMAL:	// could start a quoted, comment or unquoted line
				// The quoted and comment prefixes are tried before the plain three-space prefix,
				// since that prefix is the start of both of them.
				if (context.update("\r\n   \"") || context.update("\n   \"")) {
					context.setState(TL1ParseState.QUOTED_LINE);
					currentLineStart = context.pos;
					continue;
				} else if (context.update("\r\n   /*") || context.update("\n   /*")) {
					context.setState(TL1ParseState.COMMENT);
					currentLineStart = context.pos;
					continue;
				} else if (context.update("\r\n   ") || context.update("\n   ")) {
					// use 3 spaces to detect this since we know outer shell of message starts with 3 or 4 spaces, and
					// we want to remove one level from that
					context.setState(TL1ParseState.UNQUOTED_LINE);
					currentLineStart = context.pos;
					continue;
				} else {
					break;
				}
			case INNER_STR:
				// need to escape these to avoid ending the context
				// NOTE: update moves pos if it finds the string
				if (context.update("\\\\") || context.update("\"\"")) {
					continue;
				} else if (context.update("\\\"")) {
					context.setState(TL1ParseState.QUOTED_LINE);
					continue;
				} else {
					break;
				}
			case UNQUOTED_LINE:
				if (context.update("\"")) {
					context.setState(TL1ParseState.TEXT_STR);
					continue;
				} else if (context.input.substring(context.pos, context.pos + 2).equals("\r\n") || 
						context.input.substring(context.pos, context.pos + 1).equals("\n") || context.pos == context.end) {
					context.setState(TL1ParseState.NORMAL);
					// The line range covers from just after the three-space indent up to the line
					// break, which is not included.
					context.lines.add(new UnquotedLine(new Range(currentLineStart, context.pos - currentLineStart),
							context.input));
					continue;
				} else {
					// will automatically increase pos
					break;
				}
			case TEXT_STR:
				if (context.update("\\\\") || context.update("\\\"")) {
					continue;
				} else if (context.update("\"")) {
					context.setState(TL1ParseState.UNQUOTED_LINE);
					continue;
				} else {
					break;
				}
			case QUOTED_LINE:
				if (context.update("\\\"")) {
					context.setState(TL1ParseState.INNER_STR);
					continue;
				} else if (context.update("\"")) {
					context.setState(TL1ParseState.NORMAL);
					// The 1 subtracts the closing quote, so the range holds only the text between
					// the quotes.
					context.lines.add(new QuotedLine(new Range(currentLineStart, context.pos-1-currentLineStart), context.input));
					continue;
				} else {
					break;
				}
			}
			// Only chars not consumed by a pattern reach here; each one advances pos by exactly
			// one.
			context.pos++;
		}
		
		return context.lines;
	}

	private static class ParseContextWithRanges extends ParseContext {
		List<Range> ranges = new ArrayList<Range>();
	}
	
	/**
	 * @param line the quoted line to split
	 * @return Ranges of the colon-separated blocks in the quoted line, without the colons
	 */
	public static List<Range> parseBlocksFromQuotedLine(QuotedLine line) {
		ParseContextWithRanges context = new ParseContextWithRanges();
		context.input = line.getFullText();
		Range lineRange = line.getRange();
		// The state starts in QUOTED_LINE because the range given is already the text inside the
		// outer quotes.
		context.setState(TL1ParseState.QUOTED_LINE);
		context.pos = lineRange.getStart();
		context.end = lineRange.getStart() + lineRange.getLength();
		
		int currentBlockStart = context.pos;
		while (context.pos < context.end) {
			switch (context.state) {
			case QUOTED_LINE:	// normal state for us, this is a line w/in a text block
				if (context.update("\\\"")) {
					context.setState(TL1ParseState.INNER_STR);
					continue;
				} else if (context.update(":")) {
					// A colon inside an inner string is not a block boundary; only colons seen in
					// QUOTED_LINE split blocks, and the 1 leaves the colon out of the range.
					context.ranges.add(new Range(currentBlockStart, context.pos - 1 - currentBlockStart));
					currentBlockStart = context.pos;
					continue;
				} else {
					break;
				}
			case INNER_STR:
				if (context.update("\\\\") || context.update("\"\"")) {
					continue;
				} else if (context.update("\\\"")) {
					context.setState(TL1ParseState.QUOTED_LINE);
					continue;
				} else {
					break;
				}
			default:
				break;
			}
			context.pos++;
		}
		// The last block is always added, so a line without colons gives one block and a trailing
		// colon gives an empty last block.
		context.ranges.add(new Range(currentBlockStart, context.pos - currentBlockStart));
		return context.ranges;
	}
	
	/**
	 * If finds pattern, return the position after the pattern, otherwise return -1
	 * @param input
	 * @param position
	 * @param endPosition
	 * @param pattern
	 * @return
	 */
	private static int detectPattern(String input, int position, int endPosition, String pattern) {
		int n = pattern.length();
		// enough room?
		if (endPosition - position >= n) {
			String nextNchars = input.substring(position, position + n);
			if (nextNchars.equals(pattern)) {
				return position + n;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	private static class ParametersParseContext extends ParseContext {
		List<Parameter> parameters = new ArrayList<Parameter>();
	}
	
	/**
	 * @param fullText The full text of this Line
	 * @param blockRange Slice for this quoted string
	 * @return the parameters parsed out of the block
	 */
	public static List<Parameter> parseParametersFromBlock(boolean includeNames, boolean inQuotedLine, String fullText, Range blockRange) {
		
		// even before parsing scoot end of range in if there's unimportant whitespace at the end
		int end = blockRange.getStart() + blockRange.getLength();
		loop:
		while (end > blockRange.getStart()) {
			String current = fullText.substring(end-1, end);
			if (current.matches(TL1Regex.WS) && !inQuotedLine) {
				end--;
				blockRange.setLength(blockRange.getLength() - 1);
			} else if (current.matches(TL1Regex.FE) && inQuotedLine) {
				end--;
				blockRange.setLength(blockRange.getLength() - 1);
			} else {
				break loop;
			}
		}
		
		ParametersParseContext context = new ParametersParseContext();
		int paramIndex = 0;
		context.input = fullText;
		context.pos = blockRange.getStart();
		context.end = blockRange.getStart()+blockRange.getLength();
		
		Integer currentParamStart = null;
		Integer currentValueStart = null;
		String foundParamName = null;
		
		
		while (context.pos < context.end) {
			switch (context.state) {
			case INNER_STR:
				if (context.update("\\\\") || context.update("\"\"")) {
					continue;
				} else if (context.update("\\\"")) {
					context.setState(TL1ParseState.NORMAL);
					continue;
				} else {
					break;
				}
			case TEXT_STR:
				if (context.update("\\\\") || context.update("\\\"")) {
					continue;
				} else if (context.update("\"")) {
					context.setState(TL1ParseState.NORMAL);
					continue;
				} else {
					break;
				}
			case NORMAL:
				// either we're in start of new param pair
				String current = context.input.substring(context.pos, context.pos+1);
				// Leading WS or FE before a parameter is skipped; the first other char starts both
				// the parameter and its value.
				if (currentParamStart == null) {
					if (current.matches(TL1Regex.WS) && !inQuotedLine) {
						context.pos++;
						continue;
					} else if (current.matches(TL1Regex.FE) && inQuotedLine) {
						context.pos++;
						continue;
					}
					currentParamStart = context.pos;
					currentValueStart = context.pos;
				}
				if (currentParamStart != null) {
					// in params (including before value)
					if (
							(inQuotedLine && current.equals(",")) ||
							(!inQuotedLine && current.equals(",")) ||
							(!inQuotedLine && current.matches(TL1Regex.WS))
					) {
						addParameter(inQuotedLine, includeNames, context, paramIndex, currentParamStart, currentValueStart, foundParamName);
						// increment param index
						paramIndex++;
						currentParamStart = null;
						currentValueStart = null;
						foundParamName = null;
						context.pos++;
						continue;
					} else if (foundParamName == null) {
						if (
								(context.pos == currentParamStart && current.matches("[a-zA-Z]+")) ||
								(context.pos > currentParamStart && current.matches("[a-zA-Z0-9]+"))
						) {
							context.pos++;
							continue;
						} else if (current.equals("=")) {
							// The name is the text before =, and the value starts right after it.
							foundParamName = context.input.substring(currentParamStart, context.pos);
							context.pos++;
							currentValueStart = context.pos;
							continue;
						} else {
							// An empty name marks that name scanning is done, so later letters
							// count as value text.
							foundParamName = "";
							currentValueStart = currentParamStart;
						}
					}
					// current only legal beginning of a value
					if (inQuotedLine && context.update("\\\"")) {
						context.setState(TL1ParseState.INNER_STR);
						continue;
					} else if (!inQuotedLine && context.update("\"")) {
						context.setState(TL1ParseState.TEXT_STR);
						continue;
					} else {
						// increment one char at a time and deal with EOL later
						break;
					}
				} else {
					break;
				}
			}
			context.pos++;
		}
		// deal w/ final param if exists
		if (currentParamStart == null) {
			currentParamStart = context.pos;
			currentValueStart = context.pos;
		}
		
		// there was maybe a param or value at the end of a string we haven't added yet
		if (foundParamName != null || currentValueStart < context.pos) {
			addParameter(inQuotedLine, includeNames, context, paramIndex, currentParamStart, currentValueStart, foundParamName);
		}
		
		return context.parameters;
	}

	protected static void addParameter(boolean inQuotedLine,
			boolean includeNames, ParametersParseContext context,
			int paramIndex, Integer currentParamStart,
			Integer currentValueStart, String foundParamName) {
		Parameter parameter = new Parameter();
		parameter.setFullText(context.input);
		
		// if there was no found parameter name
		if (foundParamName == null) {
			parameter.setName("");
		} else {
			parameter.setName(foundParamName);
		}
		
		Range range;
		// With names excluded and a name= found, the range starts at the value; for a parameter
		// with no name both starts are equal.
		if (!includeNames && foundParamName != null) {
			// leave out the name by starting at the value
			range = new Range(currentValueStart, context.pos - currentValueStart);
		} else {
			range = new Range(currentParamStart, context.pos - currentParamStart);
		}
		
		// Drop trailing white space from the range (FE on a quoted line, WS on an
		// unquoted line), as parseParametersFromBlock does for the block itself.
		int lastCharIndex = range.getStart()+range.getLength()-1;
		// Trailing FE or WS is trimmed from the parameter range; a range made up only of such
		// chars can shrink to length zero.
		while (lastCharIndex >= range.getStart() && lastCharIndex < context.input.length()) {
			String lastChar = context.input.substring(lastCharIndex, lastCharIndex+1);
			if (inQuotedLine && lastChar.matches(TL1Regex.FE)) {
				range.setLength(range.getLength()-1);
				lastCharIndex--;
			} else if (!inQuotedLine && lastChar.matches(TL1Regex.WS)) {
				range.setLength(range.getLength() - 1);
				lastCharIndex--;
			} else {
				break;
			}
		}
		
		parameter.setRange(range);
		parameter.setRangeIncludesName(includeNames);
		parameter.setPosition(paramIndex);
		context.parameters.add(parameter);
	}
	
	
	/**
	 * @return starting position of the most recently matched start preceding textblock, inclusive
	 */
	public int getTextBlockStartMatch() {
		return textBlockStartMatch;
	}

	/**
	 * @param textBlockStartMatch starting position of the most recently matched start preceding textblock, inclusive
	 */
	protected void setTextBlockStartMatch(int textBlockStartMatch) {
		this.textBlockStartMatch = textBlockStartMatch;
	}



	/**
	 * @return position of the most recently matched end of the textblock
	 */
	public int getTextBlockEndMatch() {
		return textBlockEndMatch;
	}

	/**
	 * @param textBlockEndMatch position of the most recently matched end of the textblock
	 */
	protected void setTextBlockEndMatch(int textBlockEndMatch) {
		this.textBlockEndMatch = textBlockEndMatch;
	}



	
	/**
	 * Parses complex values
	 * @param input 
	 * @param inQuotedLine - true if the value is inside a quoted line, so inner strings are delimited by \"
	 * @param parseRange - must be in line
	 * @param delimiter - delimiter between subranges
	 * @return
	 */
	public static List<Range> parseComplexValueSubRanges(String input, boolean inQuotedLine, Range parseRange, String delimiter) {
		ParseContextWithRanges context = new ParseContextWithRanges();
		context.input = input;
		context.pos = parseRange.getStart();
		context.end = parseRange.getStart() + parseRange.getLength();
		
		int currentSubRangeStart = context.pos;
		while (context.pos < context.end) {
			switch (context.state) {
			case NORMAL:
				if (inQuotedLine && context.update("\\\"")) {
					context.setState(TL1ParseState.INNER_STR);
					continue;
				} else if (!inQuotedLine && context.update("\"")) {
					context.setState(TL1ParseState.TEXT_STR);
					continue;
				} else if (context.update(delimiter)) {
					// The 1 assumes a one-char delimiter when leaving it out; a longer delimiter
					// would leave part of itself in the subrange.
					context.ranges.add(new Range(currentSubRangeStart, context.pos-1-currentSubRangeStart));
					currentSubRangeStart = context.pos;
					continue;
				} else {
					break;
				}
			case INNER_STR:
				if (context.update("\\\\") || context.update("\"\"")) {
					continue;
				} else if (context.update("\\\"")) {
					context.setState(TL1ParseState.NORMAL);
					continue;
				} else {
					break;
				}
			case TEXT_STR:
				if (context.update("\\\\") || context.update("\\\"")) {
					continue;
				} else if (context.update("\"")) {
					context.setState(TL1ParseState.NORMAL);
					continue;
				} else {
					break;
				}

			}
			context.pos++;
		}
		// The last subrange is always added, so a value with no delimiter gives one range covering
		// it all.
		context.ranges.add(new Range(currentSubRangeStart, context.pos - currentSubRangeStart));
		return context.ranges;
	}
	
	/**
	 * Sets the header's date-time information based on the given 'date' argument.
	 * 
	 * @param date - date and time to be set to this header object
	 */
	public void setTimestamp(Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		
		setDay(intTo2Chars(calendar.get(Calendar.DAY_OF_MONTH)));
		// Calendar months count from 0, so 1 is added; for example March gives 2 + 1 = 3, written
		// as "03".
		setMonth(intTo2Chars(calendar.get(Calendar.MONTH) + 1));
		// The year keeps all its digits, unlike the other fields, which are cut or padded to two.
		setYear(Integer.toString(calendar.get(Calendar.YEAR)));
		setHour(intTo2Chars(calendar.get(Calendar.HOUR_OF_DAY)));
		setMinute(intTo2Chars(calendar.get(Calendar.MINUTE)));
		setSecond(intTo2Chars(calendar.get(Calendar.SECOND)));
	}

	/* Converts 'i' (integer) to 2 characters representing 'i' */
	private String intTo2Chars(int i) {
		String string = Integer.toString(i);
		int len = string.length();
		if (len > 2) {
			// Only the last two digits are kept, so 123 becomes "23"; single digits are padded, so
			// 7 becomes "07".
			return string.substring(len - 2, len);
		} else if (len == 1) {
			return "0" + string;
		} else {
			return string;
		}
	}

}
