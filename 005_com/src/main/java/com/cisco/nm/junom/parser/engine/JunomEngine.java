/*
 * Parses brace-and-semicolon configuration text into a tree of Statement objects under one
 * StatementRoot, and then edits that tree with command sequences. parse cuts the text into
 * sections at "{", "}" and ";", matches each section against the child line rules of the enclosing
 * statement, and keeps a stack of statements and rule paths that follows the braces. Sections no
 * rule matches are kept whole as unprocessed text on the root. Commands run through
 * CommandSequence.execute(this), which moves through the tree using the edit stack and the path
 * lookup methods. Popping the edit stack prunes statements left empty, and the rememberDeletes
 * flag is passed to each removal.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.junom.parser.mcd.Statement;
import com.cisco.nm.junom.parser.mcd.StatementRoot;
import com.cisco.nm.junom.parser.mcd.update.Command;
import com.cisco.nm.junom.parser.mcd.update.CommandParser;
import com.cisco.nm.junom.parser.mcd.update.CommandParserException;
import com.cisco.nm.junom.parser.mcd.update.CommandSequence;
import com.cisco.nm.junom.parser.rule.JunomRules;
import com.cisco.nm.junom.parser.rule.parse.JunomGlobalRootRule;
import com.cisco.nm.junom.parser.rule.parse.JunomLineRule;
import com.cisco.nm.junom.parser.rule.parse.JunomMatchContext;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.engine.NomBaseMatchInformation;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.collections.NewStack;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;

public class JunomEngine extends NomBaseEngine {
    /**
     * parseInitial splits its input at the first occurrence of this marker. Text after it is
     * applied as update commands, not parsed as configuration.
     */
    public static final String ADDITIONAL_COMMANDS_COMMENT = "/* JunosNomEngineAdditionalCommands */";

    /**
     * When this marker is the next non-whitespace text during parse, all text after it is run as
     * commands and parsing ends there.
     */
    public static final String CONFIG_PARSING_OFF = "#ConfigParsingModeOff";

    /**
     * Root of the parsed tree and also the bottom entry of the edit stack; resetStatementEditStack
     * never pops below it.
     */
    private StatementRoot rootStatement;
    /**
     * parse appends the consumed text of each matched section here, in order.
     */
    private StringBuffer parsedCli = new StringBuffer();
    /**
     * Stack of statements being edited by update commands. Its top is the current context that
     * getStack reports.
     */
    private NewStack<Statement> statementEditStack = new NewStack<Statement>();
    
    /**
     * Passed to removeChild whenever a statement is pruned. parseInitial sets it to false while it
     * applies the appended commands.
     */
    private boolean rememberDeletes = true;
    
    public JunomEngine(JunomRules rules, ParseInformation parseInformation) { 
        super(rules, parseInformation, NomEngineFactory.EngineType.JunOSNom);
        JunomGlobalRootRule rootSectionRule = (JunomGlobalRootRule) rules.getGlobalSection();
        this.rootStatement = new StatementRoot(rootSectionRule);
        
        // The root must be on the stack before the reset, because reset pops until it peeks the
        // root; here its loop ends at once.
        this.statementEditStack.push(rootStatement);
        this.resetStatementEditStack();
    }
    
    /**
     * Each pop goes through popStatementEditStack, so every statement above the root is pruned in
     * turn, starting from the top.
     */
    public void resetStatementEditStack() {
        while (this.statementEditStack.peek() != this.rootStatement) {
            this.popStatementEditStack();
        }
    }
    
    public void pushStatementEditStack(final Statement st) {
        this.statementEditStack.push(st);
    }
    
    public void popStatementEditStack() {
        // The pop must happen before pruning, so that the peek inside applyCanBeEmptyRule returns
        // the new top, which bounds the upward walk.
        Statement poppedStatement = this.statementEditStack.pop();
        this.applyCanBeEmptyRule(poppedStatement);
    }

    /**
     * Apply the can_be_empty rule to statements in the edit stack that are about to be popped 
     * @param topOfTheStack
     */
    public void applyCanBeEmptyRule(Statement topOfTheStack) {
        // Walks parent links from the popped statement up to, but not including, the new top of
        // the stack. Each statement on the way is removed if it has no children, no unrecognized
        // children, and a rule that does not allow emptiness. Example: pop C, whose parent B sits
        // under the new top A; an empty C is removed, and then B is checked after that removal.
        Statement editStatement = this.statementEditStack.peek();
        while (topOfTheStack != editStatement) {
            Statement parent = topOfTheStack.getParent();
            if (topOfTheStack.getChildren().isEmpty()
                    && ! topOfTheStack.containsUnrecognizedChildren()
                    && ! topOfTheStack.getLineRule().getCanBeEmpty()) {
                parent.removeChild(topOfTheStack, this.rememberDeletes);
            }
            topOfTheStack = parent;
        }
    }
    
    public Statement peekStatementEditStack() {
        return this.statementEditStack.peek();
    }
    
    @Override
    public void parseInitial(String baseCli) {
        String mainConfig = baseCli;
        String additionalCommands = null;
        int commentIndex = baseCli.indexOf(ADDITIONAL_COMMANDS_COMMENT);
        if (commentIndex != -1) {
            mainConfig = baseCli.substring(0, commentIndex);
            additionalCommands = baseCli.substring(commentIndex + ADDITIONAL_COMMANDS_COMMENT.length());
        }
        this.parse(new Value(mainConfig));
        if (additionalCommands != null) {
            // Deletes made by the appended commands are not remembered. The finally block restores
            // true even when the update throws, and checked exceptions are wrapped because this
            // override declares none.
            this.setRememberDeletes(false);
            try { this.parseUpdate(additionalCommands); }
            catch (NomEngineException nee) { throw new RuntimeException(nee); }
            finally { this.setRememberDeletes(true); }
        }
     }

    /**
     * Pairs a statement with the rule path that produced it, so that sections inside its block are
     * matched with that path as their starting point.
     */
    private class StatementParsePath {
        Statement statement;
        RuleParsePath ruleParsePath;
        public StatementParsePath(Statement statement, RuleParsePath ruleParsePath) {
            this.statement = statement;
            this.ruleParsePath = ruleParsePath;
        }
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void parse(Value input) {
        String unprocessedBaseCli = input.asString();
        String baseCli = this.processBaseCli(unprocessedBaseCli);

        int lineStart = 0;
        // Follows the brace nesting during parse. The bottom entry is the root, with the path "/"
        // plus the root rule id.
        NewStack<StatementParsePath> statementStack = new NewStack<StatementParsePath>();
        statementStack.push(new StatementParsePath(rootStatement, 
                new RuleParsePath("/" + this.rootStatement.getLineRule().getRuleId())));

        Range lastTokenRange;
        
        CliSection section = null;

        // A dummy empty token at offset 0, so that the first iteration starts scanning at the
        // beginning of the text.
        Token token = new WordToken(new Range(0,0),""); 
        lastTokenRange = null;

        boolean inliningChildren = false;
        do {
            // A null value means scanning resumes right after the token last read. A non-null
            // value, set after a partial match, means scanning resumes after the last word a rule
            // consumed.
            if (lastTokenRange == null) lastTokenRange = token.getRange();
            int startOffset = lastTokenRange.getStart() + lastTokenRange.getLength();
            String restOfCli = baseCli.substring(startOffset);
            
            // The (?s) flag lets ".*" cross line breaks, so commands after the marker may span
            // many lines; only whitespace may come before the marker.
            if (restOfCli.matches("(?s)\\s*" + CONFIG_PARSING_OFF + ".*")) {
                // somebody wants to update additional config using new-style junos commands (delete/set/insert/set)
                int startOfCommands = restOfCli.indexOf(CONFIG_PARSING_OFF) + CONFIG_PARSING_OFF.length();
                // The commands act on the edit stack, not on statementStack. The return ends
                // parse, so no text after the marker is read as configuration.
                String commandsString = restOfCli.substring(startOfCommands);
                CommandParser commandParser = new CommandParser();
                CommandSequence commandSequence = null;
                try { commandSequence = commandParser.parseCommands(commandsString); }
                catch (CommandParserException cpe) { throw new RuntimeException(cpe); };
                try { commandSequence.execute(this); }
                catch (NomEngineException nee) { throw new RuntimeException(nee); }
                return;
            }
            
            token = JunomUtils.nextToken(startOffset, baseCli);

            if (token == null) break;
            // Non-delimiting tokens only move the scan forward. A section ends at a "{", "}" or
            // ";".
            if ( ! sectionDelimitingToken(token)) {
                // Whitespace token -- skip past it
                lastTokenRange = null;

            } else {
                // Line-delimiting token found -- try to create a line
                Range sectionRange = new Range(lineStart, 
                        lastTokenRange.getStart()+lastTokenRange.getLength()-lineStart);
                // The section ends where the search for the delimiter began, so the delimiter
                // itself is not part of the section text.
                lastTokenRange = null;
                lineStart = token.getRange().getStart() + token.getRange().getLength();
                String sectionText = baseCli.substring(sectionRange.getStart(), 
                        sectionRange.getStart() + sectionRange.getLength());
                section = new CliSection(null,
                                         baseCli, 
                                         sectionText, 
                                         sectionRange);
                // A closing brace leaves the innermost block before the text in front of it is
                // matched.
                if (token instanceof BlockEndToken) {
                    statementStack.pop();
                }
                // Sections that are only whitespace, such as the space between "}" and "}", create
                // no statement.
                if (sectionText.trim().length() > 0) {
                    Statement topOfStack = statementStack.peek().statement;
                    LineParseResult lineParseResult = null;
                    RuleParsePath newParsePath = new RuleParsePath(statementStack.peek().ruleParsePath);
                    lineParseResult = parseSection(newParsePath, topOfStack.getLineRule(), 
                            topOfStack, 
                            section, inliningChildren, 
                            false); // indexing of parsed collections will be handled after parsing is complete elsewhere
                    // An unmatched section is rescanned as tokens from its start, counting brace
                    // depth, until depth is zero at a "}" or ";". A whole unrecognized block is
                    // thus stored as one string: for "foo { bar; }", the ";" is at depth 1 and
                    // does not stop the scan, and the final "}" brings depth back to 0 and ends
                    // it.
                    if (lineParseResult == null) {
                        /*
                         * This wasn't a recognized statement -- make it
                         * part of the statement-being-edited.
                         */
                        if (inliningChildren) {
                            // An unrecognized section ends any inline parent pushed for the
                            // previous partial match.
                            statementStack.pop();
                            inliningChildren = false;
                        }
                        int unprocessedStart = sectionRange.getStart();
                        int unprocessedTokenStart = unprocessedStart;
                        int unprocessedEnd = unprocessedStart;
                        int parenDepth = 0;
                        Token unprocessedToken;
                        do {
                            unprocessedToken = JunomUtils.nextToken(unprocessedTokenStart, baseCli);
                            if (unprocessedToken != null) {
                                // Marks the enclosing statement so that applyCanBeEmptyRule will
                                // not prune it as empty.
                                statementStack.peek().statement.setContainsUnrecognizedChildren(true);
                                unprocessedEnd = unprocessedToken.getRange().getStart() + unprocessedToken.getRange().getLength();
                                unprocessedTokenStart = unprocessedEnd;
                                if (unprocessedToken instanceof BlockStartToken) {
                                    parenDepth += 1;
                                } else if (unprocessedToken instanceof BlockEndToken) {
                                    parenDepth -= 1;
                                }
                                if (parenDepth == 0 && (unprocessedToken instanceof BlockEndToken || unprocessedToken instanceof EndLineToken)) {
                                    break;
                                }
                            }
                        } while (unprocessedToken != null);
                        String unprocessedBlock = baseCli.substring(unprocessedStart, unprocessedEnd);
                        this.rootStatement.getUnprocessedLines().add(unprocessedBlock);
                        // Set up for the next iteration
                        lineStart = unprocessedEnd;
                        // lastTokenRange is null here, so the next iteration resumes after the
                        // last rescanned token. A null token ends the outer loop, because continue
                        // jumps to its condition.
                        token = unprocessedToken;
                        continue;
                    }
                    parsedCli.append(lineParseResult.parsedText);
                    
                    // After "{", the new statement becomes the parent for the following sections
                    // until the matching "}" pops it.
                    if (token instanceof BlockStartToken) {
                        statementStack.push(new StatementParsePath(lineParseResult.newStatement,lineParseResult.parsePath));
                    }
                    // The rule consumed only part of the section. The scan is rewound to just
                    // after the last consumed word, so the remainder is read as its own section.
                    // If the statement inlines children, it becomes the parent for that remainder.
                    // Example: for "a b c;" with a rule matching "a b", " c" is parsed next
                    // beneath that statement.
                    if (lineParseResult.unparsedText.trim().length() > 0) {
                        if (! lineParseResult.newStatement.getInlinesChildren().equals(JunomLineRule.InlinesChildrenType.No)) {
                            statementStack.push(new StatementParsePath(lineParseResult.newStatement,lineParseResult.parsePath));
                            inliningChildren = true;
                        }
                        lastTokenRange = lineParseResult.lastTokenRange;
                        lineStart = lastTokenRange.getStart() + lastTokenRange.getLength();
                    } else if (inliningChildren) {
                        statementStack.pop();
                        inliningChildren = false;
                    }
                }
            }
        } while (token != null);
    }
    
    /**
     * The regex consumes the line breaks on both sides of the comment line. So for
     * "x;\n{a}\n{b}\ny;", only "{a}" is removed, which gives "x;\n{b}\ny;". A comment on the very
     * first line has no leading break and is kept.
     */
    private String processBaseCli(String unprocessedBaseCli) {
        /*
         * Configurations with which JUNOM is called bring some garbage with
         * them, i.e. bogus 'runtime' comments like {p:primary;m:ON ...}
         * These comments have to be excluded from the config JUNOM actually processes.
         * They must have their own line (no comments on those)
         * 
         * The approach is to remove such comments before running the engine.
         * 
         */
        String baseCli = unprocessedBaseCli.replaceAll("[\\n\\r]\\s*\\{\\S+\\}\\s*[\n\r]", "\n");
        return baseCli;
    }

    /**
     * A line is delimited by an opening brace, a closing brace, or a semicolon.
     * @param token
     */
    private boolean sectionDelimitingToken(Token token) {
        return token instanceof BlockStartToken 
        || token instanceof BlockEndToken 
        || token instanceof EndLineToken;
    }
    
    /**
     * Convert a list of (presumably unrecognized) words into a statement hierarchy.
     * @param words
     * @return The last statement in the hierarchy (i.e., the display statement).
     */
    public Statement createStatementHierarchy(Statement currentStatement, List<ValueGroup> words) {
        StringBuilder sectionText = new StringBuilder();
        Statement nextStatement = null;
        JunomLineRule parentRule = currentStatement.getLineRule();
        RuleParsePath parsePath = new RuleParsePath("");
        // Tries growing prefixes "w1", "w1 w2", and so on as one section against the child rules
        // of currentStatement, with indexing. The first prefix that matches is removed from the
        // caller's list. Example: for [a, b, c], where "a" fails and "a b" matches, the list
        // becomes [c]. If nothing matches, the list is unchanged and null is returned.
        for (int i = 0; i < words.size(); i++) {
            if (i > 0) {
                sectionText.append(' ');
            }
            sectionText.append(words.get(i).toString());
            CliSection section = new CliSection(sectionText.toString());
            LineParseResult lineParseResult = parseSection(parsePath, parentRule, currentStatement, section, false, true);
            if (lineParseResult == null) { continue; }
            nextStatement = lineParseResult.newStatement;
            for (int j = 0; j <= i; j++) {
                words.remove(0);
            }
            break;
        }
        return nextStatement;
    }
    
    public Statement findNestedStatementByPath(Statement startStatement, List<Token> path, boolean containedOnly) {
        return this.findNestedStatementByPath(startStatement, path, containedOnly, false);
    }
    
    public Statement findNestedStatementByPath(Statement startStatement, List<Token> path, boolean containedOnly, boolean undeleteIfFound) {
        // Descends one statement per step and removes that statement's identifying tokens from the
        // caller's list. It stops when nothing matches or, with containedOnly, at a non-container,
        // whose tokens stay in the list. It returns the deepest statement reached, or
        // startStatement if none matched.
        Statement st0 = startStatement;
        while (! path.isEmpty()) {
            Statement st1 = this.findOneStatementByPath(st0, path, undeleteIfFound);
            if (st1 == null) {
                break;
            } else if (! st1.isContainer()) {
                if (containedOnly) {
                    break;
                }
            }
            for (int i = 0; i < st1.getIdentifyingTokens().size(); i++) {
                path.remove(0);
            }
            st0 = st1;
        }
        return st0;
    }
    
    /**
     * Find the statement (if any) corresponding to the list of identifying words, starting
     * at {@code st0}, but in contrast to {@code findNestedStatementByPath}, this method stops
     * at the first statement found, both from the given {@code path} list, or from the tree which has {@code st0} as root.
     * @param st0
     * @param path
     * @param undeleteIfFound
     * @return The matching statement iff found, otherwise {@code null}
     */
    private Statement findOneStatementByPath(Statement st0, List<? extends Token> path, boolean undeleteIfFound) {
        // Only the leading word tokens of the path can identify a statement; collection stops at
        // the first other token.
        List<WordToken> pathIdTokens = new ArrayList<WordToken>();
        for (Token pathToken : path) {
            if ( pathToken instanceof WordToken ) {
                pathIdTokens.add( (WordToken) pathToken);
            } else {
                break;
            }
        }
        int idWordCount = pathIdTokens.size();
        // Longest prefix first, so a child identified by [x, y] wins over one identified by [x]. A
        // deleted match is re-added and returned, except when it used every word and is not a
        // container; then shorter prefixes are tried.
        for (int nIdWords = idWordCount; nIdWords >= 1; nIdWords--) {
            List<WordToken> identifyingTokens = pathIdTokens.subList(0, nIdWords);
            Statement st1 = st0.findMatchingChildStatement(identifyingTokens);
            if (st1 != null) {
                return st1;
            }
            if (undeleteIfFound) {
                Statement st2 = st0.findMatchingDeletedChildStatement(identifyingTokens);
                if (st2 != null) {
                    if ((nIdWords >= idWordCount) && (! st2.isContainer())) {
                        // all tokens were used for this statement, and this is not a container
                        continue;
                    }
                    st0.addChild(st2, true);
                    return st2;
                }
            }
        }
        return null;
    }
    
    /**
     * Result of one successful match: the new statement, the text consumed up to its final word,
     * the rest of the section, the absolute range of that final word, and the rule path of the
     * match.
     */
    private class LineParseResult {
        private Statement newStatement;
        private String parsedText;
        private String unparsedText;
        private Range lastTokenRange;
        private RuleParsePath parsePath;
    }
    
    private LineParseResult parseSection(RuleParsePath parsePath,
                                         SectionRule parentRule, 
                                         Statement parentStatement, 
                                         CliSection line,
                                         boolean inliningChildren, 
                                         boolean requireIndexing) {
        // Child rules are tried in list order and the first match wins. lineRuleIndex is that
        // rule's position in the list, and it is passed to matched.
        int lineRuleIndex = 0;
        for (JunomLineRule rule : ((JunomLineRule) parentRule).getChildLineRules()) {
            try {
                parsePath.push(rule);
                JunomLineRule candidateRule = rule;
                JunomMatchContext matchContext = new JunomMatchContext();
                matchContext.setSection(line);
                // The copy is taken while the candidate rule is pushed, so the path stored in the
                // result ends with that rule. The finally pop leaves the caller's path unchanged,
                // even when matching throws.
                RuleParsePath newParsePath = new RuleParsePath(parsePath);
                matchContext.setParsePath(newParsePath);
                matchContext.setInlinesChildren(candidateRule.getInlinesChildren());
                matchContext.setInliningChildren(inliningChildren);
                matchContext.setAssociateMatches(this.getParseInformation().getAssociateMatches());
                NomBaseMatchInformation<JunomWordMatch> matchInformation = new NomBaseMatchInformation<JunomWordMatch>();
                matchContext.setMatchInformation(matchInformation);
                if (candidateRule.matchesLine(matchContext)) {
                    Statement newStatement = candidateRule.matched(parentStatement, newParsePath, 
                            line, 
                            new NomBaseMatchInformation<JunomWordMatch>(matchInformation), 
                            this.getParseInformation(), 
                            requireIndexing,
                            lineRuleIndex);
                    LineParseResult result = new LineParseResult();
                    result.newStatement = newStatement;
                    result.parsePath = newParsePath;
                    Range finalWordRange = newStatement.getFinalWordRange();
                    Range sectionRange = line.getAbsoluteSectionRange();
                    // The final word range is relative to the section. Example: for a section at
                    // 100 whose final word sits at 4 with length 3, lastTokenRange is (104, 3),
                    // parsedText covers offsets 100 to 107, and unparsedText runs from 107 to the
                    // end of the section.
                    Range lastTokenRange = new Range(sectionRange.getStart() + finalWordRange.getStart(), finalWordRange.getLength());
                    int lineRemainderStart = lastTokenRange.getStart() + lastTokenRange.getLength();
                    int lineRemainderEnd = sectionRange.getStart() + sectionRange.getLength();
                    result.parsedText = line.getFullText().substring(sectionRange.getStart(), lineRemainderStart);
                    result.unparsedText = line.getFullText().substring(lineRemainderStart, lineRemainderEnd);
                    result.lastTokenRange = lastTokenRange;
                    return result;
                }
            } finally {
                parsePath.pop(rule);
            }
            lineRuleIndex += 1;
        }
        return null;
    }
    
    @Override
    public Document getParseResult() {
        StatementRoot root = this.rootStatement;
        // Serializes the whole tree, including its root.
        return root.toXml();
    }

    public StatementRoot getStatementRoot() {
        return this.rootStatement;
    }

    @Override
    public ConfigTree getConfigTree() {
        return this.rootStatement;
    }
    
    /**
     * Determine the path to the current context (the last statement begun in the
     * configuration)
     * @return The path to the current context
     */
    @Override
    public String getStack() {
        // Collects the statements from the current edit context up to the root, adding each one at
        // the front, so the path reads root first. Example: root R with current child A gives
        // "/R/A".
        LinkedList<Statement> ancestors = new LinkedList<Statement>();
        for (Statement currentContext = this.peekStatementEditStack(); 
                currentContext != null; 
                currentContext = currentContext.getParent()) {
            ancestors.addFirst(currentContext);
        }
        StringBuilder stack = new StringBuilder();
        for (Statement ancestor : ancestors) {
            stack.append("/").append(ancestor.getStatementName());
        }
        return stack.toString();
    }
    
    @Override
    public void parseUpdate(String update) 
    throws CommandParserException, JunomEngineException {
        // The raw update text is recorded on the root before parsing, so it is kept even when
        // parsing or execution throws.
        this.getStatementRoot().getParsedLines().add(update);
        CommandParser commandParser = new CommandParser();
        CommandSequence commandSequence = commandParser.parseCommands(update);
        commandSequence.execute(this);
    } // parseUpdate
    
    /**
     * Add an unrecognized command (possibly empty) to the config tree at root level
     * @param command
     */
    public void addUnrecognizedCommand(Command command) {
        // Example: with the edit context at "/R/A", the stored line is "[/R/A]" followed by the
        // command text.
        this.getStatementRoot().getUnrecognizedLines().add("[" + this.getStack() + "]" + command.toString());
    } // addUnrecognizedCommand

    public boolean getRememberDeletes() {
        return rememberDeletes;
    }

    public void setRememberDeletes(boolean rememberDeletes) {
        this.rememberDeletes = rememberDeletes;
    }
    
} // class JunomEngine
