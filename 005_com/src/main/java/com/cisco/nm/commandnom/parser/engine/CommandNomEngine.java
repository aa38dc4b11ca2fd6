package com.cisco.nm.commandnom.parser.engine;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringMapProperty;
import com.cisco.nm.commandnom.parser.mcd.Command;
import com.cisco.nm.commandnom.parser.mcd.CommandRoot;
import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.commandnom.parser.rule.CommandNomRulesFactory;
import com.cisco.nm.commandnom.parser.rule.parse.CommandGroupMatchRuleStack;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomGlobalRootRule;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomMatchContext;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.engine.NomBaseMatchInformation;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.rule.parse.NomTokenMatch;
import com.cisco.nm.util.collections.NewStack;
import com.cisco.nm.util.types.Value;

import java.util.Map;

import org.w3c.dom.Document;

/**
 * Parses CLI into MCD, driven by the parse rules it is given.
 *
 * The parser is composed of a set of parse rules, a rule stack, and a location
 * to put the parse results.
 * 
 * The usage model for the engine is: - create the parse rules - build the rule
 * stack - parse the input[s] and build the results - get the results
 */
public class CommandNomEngine extends NomBaseEngine {
    /**
     * A LineRuleElement is a matched command together with its rule path
     */
    public static class LineRuleElement {
        public int         inputLineIndent   = -1;
        public int         commandIndent     = -1;
        public Command     command;
        public String      path;
        public LineRuleElement(Command command, String path) {
            this.command = command;
            this.path = path;
        }
    }

    // current context for parsing is in these fields
    protected boolean            useLineIndentAsHint = false;                                  // record line indent as a hint for rule
                                                                                               // matching
    protected boolean            configParsingMode   = true;                                   // command with line or global parse tree index
                                                                                               // placement
    protected boolean            forceDeploy         = false;
    protected boolean            dumbParsingMode     = false;
    protected NewStack<LineRuleElement> ruleStack           = new NewStack<LineRuleElement>();            // keep track of possible
                                                                                               // parents for matching
    private int                  baseIndex           = 0;                                      // starting index in parse tree for commands
    private Map<String, String>  commandTags         = null;

    // this is the base of the result document
    private CommandRoot rootCommand;

    /**
     * Constructor
     * 
     * @param rules
     * @param parseInformation
     * @param engineType
     */
    public CommandNomEngine(CommandNomRules rules, ParseInformation parseInformation, NomEngineFactory.EngineType engineType) {
        super(rules, parseInformation, engineType);

        // Set up an empty result tree.
        CommandNomGlobalRootRule rootSectionRule = (CommandNomGlobalRootRule) rules.getGlobalSection();
        rootCommand = new CommandRoot(rootSectionRule);

        // The root element stays at the bottom of the stack; clearStack and the block-exit
        // handling never pop below it.
        this.ruleStack.push(new LineRuleElement(rootCommand, "/" + rootSectionRule.getRuleId()));
    }

    public CommandNomRules getCommandNomRules() {
        return (CommandNomRules) getRules();
    }
    
    protected int getLineIndent(CliSection line) {
        for (int i = 0; i < line.getSectionText().length(); i++) {
            char ch = line.getSectionText().charAt(i);
            // Any char at or below space, including tabs and control characters, counts as indent;
            // an all-blank line gives 0.
            if (ch > ' ') {
                return i;
            }
        }
        return 0;
    }

    public void parse(String string) {
        Value v = new Value(string);
        parse(v);
    }
    
    // map to LineRuleElement
    @Override
    public void parse(Value value) {
        // split into LineRule Strings
        String baseCli = value.asString();

        Range absoluteSectionRange;
        int lineStart = 0;
        // The loop runs one past the end and treats that position as a newline, so a final line
        // with no trailing line break is still parsed.
        for (int i = 0; i < baseCli.length() + 1; i++) {
            char c = '\n';
            if (i < baseCli.length()) {
                c = baseCli.charAt(i);
            }
            // A CRLF pair yields an empty line between CR and LF; the trim check below skips it.
            if (c == '\n' || c == '\r') {
                // got a line
                absoluteSectionRange = new Range(lineStart, i - lineStart);
                String sectionText = baseCli.substring(absoluteSectionRange.getStart(), absoluteSectionRange.getStart() + absoluteSectionRange.getLength());

                // if not whitespace - parse
                CommandNomRulesFactory crf = (CommandNomRulesFactory)getRules().getRuleFactory();
                if (sectionText.trim().length() > 0) {
                    // Handle engine specific tags here
                    if (sectionText.startsWith("#Start")) {
                        clearStack();
                    } else if (sectionText.startsWith("#ForceDeployOn")) {
                        forceDeploy = true;
                    } else if (sectionText.startsWith("#ForceDeployOff")) {
                        forceDeploy = false;
                    } else if (sectionText.startsWith("#ConfigParsingModeOn")) {
                        configParsingMode = true;
                    } else if (sectionText.startsWith("#ConfigParsingModeOff")) {
                        configParsingMode = false;
                    } else if (sectionText.startsWith("#DumbParsingModeOn")) {
                        dumbParsingMode = true;
                    } else if (sectionText.startsWith("#DumbParsingModeOff")) {
                        dumbParsingMode = false;
                    } else if (sectionText.startsWith("#CommandIndex(") && sectionText.matches("\\#CommandIndex\\((\\-?\\d+)\\).*")) {
                        baseIndex = Integer.parseInt(sectionText.replaceAll("\\#CommandIndex\\((\\-?\\d+)\\).*", "$1"));
                    } else if (sectionText.startsWith("#CommandTag(")) {
                        // If the quoted form does not match, replaceAll leaves the whole line
                        // unchanged and that text is handed to the map parser.
                        String tagString = sectionText.replaceAll("\\#CommandTag\\(\"([^\\)]*)\"\\).*", "$1");
                        commandTags = StringMapProperty.getMapFromString(tagString);
                    } else if (sectionText.startsWith(crf.getBlockSeperator()) ||
                               sectionText.startsWith("# Generated")) {
                        // Override the useLineIndentAsHint since this line might include the end of block
                        useLineIndentAsHint = true;
                    } else {
                        CliSection section = new CliSection(null, baseCli, sectionText, absoluteSectionRange);
                        parseLine(section);
                    }
                }

                lineStart = i + 1;
            }
        }
        // Reset some state variables.
        forceDeploy = false;
        commandTags = null;
    }

    /**
     * Builds a path descriptor in the current stack
     * 
     * @return the command names on the stack, separated by "/"
     */
    @Override
    public String getStack() {
        StringBuilder str = new StringBuilder();
        for (LineRuleElement element : this.ruleStack) {
            str.append("/").append(element.command.getCommandName());
        }
        return str.toString();
    }

    public LineRuleElement getCurrentStack() {
        return this.ruleStack.peek();
    }

    /**
     * Remove all but the root (global) context from the stack
     */
    public void clearStack() {
        while (this.ruleStack.size() > 1) {
            ruleStack.pop();
        }
    }

    /**
     * Parses a string as a line and tries to apply matching parse rules
     * 
     * Takes a line string without considering indent
     * 
     * @param line
     * @return
     */
    public LineRuleElement parseLine(String line) {
        CliSection section = new CliSection(null, line, line, new Range(0, 0));
        return parseLine(section);
    }

    /**
     * Parses a line of CLI, knowing the position of the line within the original input.
     * @param line
     * @return
     */
    public LineRuleElement parseLine(CliSection line) {
        if(line.getSectionText().length() == 0) {
            return null;
        }
        
        LineRuleElement matchedRule = matchLine(line);
        
        if(matchedRule == null) {
            // On the first unrecognized line, every line parsed so far is copied in, so the
            // unrecognized list reads as a full annotated trace.
            if (rootCommand.getUnrecognizedLines().isEmpty()) {
                 // this is the first line in the return path that was not recognized --
                 // make sure all previously recognized lines are added to the results.
                 rootCommand.getUnrecognizedLines().addAll(rootCommand.getParsedLines());
            }
            rootCommand.getUnrecognizedLines().add(line.getSectionText() + "    [" + getStack() + "] <<<");
        } else {
            // prepend proper indent to the line and add to result
            StringBuilder result = new StringBuilder();
            // Output indent is two spaces per level: a command matched at stack depth 2 with force
            // indent 1 gets 6 spaces.
            for (int i = 0; i < matchedRule.commandIndent + matchedRule.command.getForceCliIndent(); i++) {
                result.append("  ");
            }
            // Trim off the beginning white space so we can control the indent internally.
            result.append(line.getSectionText().trim());
            rootCommand.getParsedLines().add(result.toString());
            if(!rootCommand.getUnrecognizedLines().isEmpty()) {
                // We need to update the unrecognized lines with the given indent for this line
                rootCommand.getUnrecognizedLines().add(result.toString());
            }
        }

        // only return the top recognized one
        return matchedRule;

    }
    
    protected LineRuleElement matchLine(CliSection line) {
        LineRuleElement matchedRule = null;
        int lineIndent = 0;
        CommandNomRulesFactory crf = (CommandNomRulesFactory)getRules().getRuleFactory();

        if (useLineIndentAsHint) {
            // get line indent
            lineIndent = getLineIndent(line);
            // handle any necessary pop
            while (lineIndent < this.ruleStack.peek().inputLineIndent) {
                this.ruleStack.pop();
            }
        }
        
        // A line MUST have a command as the first NOM word, possibly preceded by negate
        NomTokenMatch startWord = getNextWord(line.getSectionText(), 0);
        if (startWord == null) {
            return null;
        }

        boolean negateLine = false;
        // Only a first word equal to the trimmed negate keyword is skipped; the startsWith test
        // below also flags lines where the keyword is glued to more text.
        if (startWord.getMatchedString().equals(crf.getNegate().trim())) {
            negateLine = true;
            startWord = getNextWord(line.getSectionText(), startWord.getMatchedLength());
            if (startWord == null) {
                return null;
            }
        }
        String trimmedLine = line.getSectionText().trim();
        if (trimmedLine.startsWith(crf.getNegate())) {
            negateLine = true;
        }

        // Try to match the remaining line against each command in the stack from
        // top to bottom (the bottom is the head command).
        for (int i = this.ruleStack.size() - 1; i >= 0; i--) {
            LineRuleElement stackRule = this.ruleStack.get(i);
            // The root is tried only when the line is indented no more than the factory's max root
            // indent; lineIndent stays 0 when indent hints are off.
            if (i != 0 || lineIndent <= crf.getMaxRootIndent()) {
                CommandNomMatchContext matchContext = new CommandNomMatchContext(stackRule.command, line,
                        new NomBaseMatchInformation<>(), new CommandGroupMatchRuleStack(),
                        getParseInformation(),
                        this.baseIndex, this.commandTags, negateLine,this.configParsingMode,this.dumbParsingMode,this.forceDeploy);
                matchedRule = stackRule.command.getLineRule().ruleMatches(startWord.getMatchedString(), matchContext, new RuleParsePath(stackRule.path));
            }
            if (matchedRule != null) {
                matchedRule.inputLineIndent = lineIndent;
                matchedRule.commandIndent = i;
                // Pop any commands that are deeper in the stack than the matched one.
                // These are now out of context.
                int removeCount = this.ruleStack.size() - 1 - i;
                for (int j = 0; j < removeCount; j++) {
                    this.ruleStack.pop();
                }
                // Now try to do pops and pushes as needed.
                if (!negateLine) {
                    if (trimmedLine.equals(crf.getBlockExitIdentifier())) {
                        // Handle explicit block exit
                        if (this.configParsingMode && this.useLineIndentAsHint){
                            // Pop the command block
                            while (lineIndent <= this.ruleStack.peek().inputLineIndent){
                                this.ruleStack.pop();
                            }
                        } else if (this.ruleStack.size() > 1) {
                            // Indent isn't available--pop the command
                            // but don't pop the global root command.
                            this.ruleStack.pop();
                        }
                    } else if (matchedRule.command.getLineRule().getNumberOfLineRuleChildren() > 0) {
                        this.ruleStack.push(matchedRule);
                    }
                }
                break;
            }
            //Force ruleMatch at the top level stackRule.
            if(crf.getRequireBlockExit()) {
               break;
            } 
        }
        return matchedRule;       
    }
    
    /**
     * Return a document with the parse results
     * @return Document
     */
    @Override
    public Document getParseResult() {
        CommandRoot currentCommand = this.rootCommand;
        return currentCommand.toXml();
    }
    
    @Override
    public ConfigTree getConfigTree() {
        return rootCommand;
    }
    
    public CommandRoot getCommandRoot() {
        return this.rootCommand;
    }

    /**
     * @param forceDeploy the forceDeploy to set
     */
    public void setForceDeploy(boolean forceDeploy) {
        this.forceDeploy = forceDeploy;
    }

    /**
     * @param configParsingMode the configParsingMode to set
     */
    public void setConfigParsingMode(boolean configParsingMode) {
        this.configParsingMode = configParsingMode;
    }
    
    @Override
    public void parseInitial(String baseCli) {
        // The initial parse runs in config mode and then starts from the root; later updates run
        // with config mode off.
        setConfigParsingMode(true);
        parse(new Value(baseCli));
        clearStack();
        setConfigParsingMode(false);
    }
    
    @Override
    public void parseUpdate(String update) throws NomEngineException{
        setConfigParsingMode(false);
        parse(new Value(update));
    }
    
    /**
     * This function returns the next whitespace-delimited word from a (single line) match.
     * Returns null if there are no more words in the line. 
     * 
     * @param line The text of a line that should not include any new-line characters;
     * @param startIndent The offset to start looking for a NOM word to match.
     * @return NomTokenMatch object containing the matched string and the end offset of the match.
     */
    static protected NomTokenMatch getNextWord(String line, int startIndent) {
        // Ignore any indentation at the beginning.
        for (; startIndent < line.length(); startIndent++) {
            char ch = line.charAt(startIndent);
            if(ch > ' ') {
                // Found a non-whitespace -- take everything up to the next whitespace.
                int endIndent;
                for (endIndent = startIndent; endIndent < line.length(); endIndent++) {
                    char ch1 = line.charAt(endIndent);
                    if (ch1 <= ' ') {
                        // Found a non word character -- the end of the word
                        break;                
                    }
                }
                String word = line.substring(startIndent, endIndent);

                // The returned offset is the end of the word, so it can be passed back in as
                // startIndent for the next word.
                return new NomTokenMatch(endIndent,word);
            }
        }
        return null;
    }
}
