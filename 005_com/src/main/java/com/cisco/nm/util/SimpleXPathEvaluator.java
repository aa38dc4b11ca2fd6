/*
 * Compiles a small subset of XPath into a chain of NodeWalker objects and runs that chain over a
 * DOM tree. getNextToken splits the string into tokens. parseExpressionPart and parseNextPart call
 * each other recursively: the first turns one step into a walker, and the second handles the '/'
 * or '//' that follows it. Each step's walker wraps the walker for the rest of the path. Calling
 * walkNode on the compiled walker with a context node passes nodes down the chain, and the last
 * walker appends DOM nodes to the caller's list. Accepted steps are names or '*', '.', '..',
 * child::node(), child::*, predicates [@a], [@a='v'], [@a!='v'] and [text()='v'], and a final @a,
 * text() or name(); anything else raises SimpleXPathException.
 */
package com.cisco.nm.util;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SimpleXPathEvaluator {

    /**
     * Contract for every compiled step: walkNode appends what it reaches from current to the
     * shared results list. Walkers that honour stopOnFirstMatch test whether the whole list is
     * non-empty. Entries already in the list when the call starts therefore make them stop after
     * the first node they visit. Pass an empty list to get at most one node, the first in document
     * order.
     */
    public abstract static class NodeWalker
    {
        public abstract void walkNode(List<Node> results, Node current, boolean stopOnFirstMatch);
    }

    /**
     * Peeks at the first token only to choose between an absolute and a relative path. For 'b/c'
     * parsing starts at position 0, relative to the context node. An empty or all-whitespace
     * string compiles to NodeWalkerFinishedCurrent, which returns the context node itself.
     */
    public static NodeWalker compileXPath(String xPathString) throws SimpleXPathException
    {
        NodeWalker result = null;
        Token firstToken = getNextToken(xPathString, 0);
        if (firstToken.tokenType == TokenType.TokenSlash)
        {
            // root node expression - switch to document
            result = new NodeWalkerSwitchRoot(parseNextPart(xPathString, 0));
        }
        else
        {
            result = parseExpressionPart(xPathString, 0);
        }
        return result;
    }

    /**
     * Makes absolute paths independent of the context node: a non-document context is replaced by
     * its owner document. So in '/a' the name a has to match the document element.
     */
    private static class NodeWalkerSwitchRoot extends NodeWalker {
        NodeWalker next;

        NodeWalkerSwitchRoot(NodeWalker next)
        {
            this.next = next;
        }

        public void walkNode(List<Node> results, Node current, boolean stopOnFirstMatch)
        {
            // Ensure we start at the document by starting with the root document.
            if (current.getNodeType() != Node.DOCUMENT_NODE)
            {
                current = current.getOwnerDocument();
            }
            // Continue on with the rest of the query
            next.walkNode(results, current, stopOnFirstMatch);
        }
    }

    /**
     * End of every path that stops on a node rather than on an attribute, text or name, so the
     * node reached is itself the result. It ignores stopOnFirstMatch because it adds exactly one
     * node; the walkers above it check the list after it returns.
     */
    private static class NodeWalkerFinishedCurrent extends NodeWalker {
        public void walkNode(List<Node> results, Node current, boolean stopOnFirstMatch)
        {
            results.add(current);
        }
    }

    /**
     * '..' step: hands the parent of the current node to the rest of the chain. For 'a/..' the
     * chain is MatchChildren(a, DotDot(FinishedCurrent)), so the context node is added once for
     * each child named a, duplicates included.
     */
    private static class NodeWalkerDotDot extends NodeWalker
    {
        NodeWalker next;

        NodeWalkerDotDot(NodeWalker next)
        {
            this.next = next;
        }

        public void walkNode(List<Node> results, Node current, boolean stopOnFirstMatch)
        {
            next.walkNode(results, current.getParentNode(), stopOnFirstMatch);
        }
    }

    private static class NodeWalkerFinishedAttribute extends NodeWalker
    {
        String attrName;

        NodeWalkerFinishedAttribute(String attrName)
        {
            this.attrName = attrName;
        }

        public void walkNode(List<Node> results, Node current, boolean stopOnFirstMatch)
        {
            if (current.getNodeType() == Node.ELEMENT_NODE)
            {
                Node resultNode = ((Element) current).getAttributeNode(attrName);
                if (resultNode != null)
                    results.add(resultNode);
            }
        }
    }

    /**
     * Final 'text()' step: collects the direct Text and CDATA children of the current node in
     * document order. Text inside descendant elements is not included.
     */
    private static class NodeWalkerFinishedText extends NodeWalker
    {
        public void walkNode(List<Node> results, Node currentNode, boolean stopOnFirstMatch)
        {
            for (Node current = currentNode.getFirstChild(); current != null; current = current.getNextSibling())
            {
                if ((current.getNodeType() == Node.TEXT_NODE) || (current.getNodeType() == Node.CDATA_SECTION_NODE))
                    results.add(current);
                // Tests the whole list, so when stopOnFirstMatch is set and the list already held
                // entries from earlier, the loop ends after the first child.
                if (stopOnFirstMatch && !results.isEmpty())
                    break;
            }
        }
    }

    /**
     * Final 'name()' step: creates a new Text node from the current node's owner document, whose
     * data is the node name, the tag name for an element. The node is only created, not inserted,
     * so the document tree is unchanged.
     */
    private static class NodeWalkerFinishedNodeNameResult extends NodeWalker
    {
        public void walkNode(List<Node> results, Node currentNode, boolean stopOnFirstMatch)
        {
            results.add(currentNode.getOwnerDocument().createTextNode(currentNode.getNodeName()));
        }
    }

    /**
     * '//' step: runs the rest of the chain at the current node and then at every descendant,
     * depth first in document order. For '//a' the chain is SwitchRoot →
     * RecurseChildren(MatchChildren(a, FinishedCurrent)), so each node's element children named a
     * are collected, which reaches every a element in the tree.
     */
    private static class NodeWalkerRecurseChildren extends NodeWalker
    {
        NodeWalker next;

        NodeWalkerRecurseChildren(NodeWalker next)
        {
            this.next = next;
        }

        public void walkNode(List<Node> results, Node currentNode, boolean stopOnFirstMatch)
        {
            // The current node is tried before its children, so with stopOnFirstMatch a match here
            // wins over any deeper one.
            next.walkNode(results, currentNode, stopOnFirstMatch);
            if (stopOnFirstMatch && !results.isEmpty())
                return;
            for (Node current = currentNode.getFirstChild(); current != null; current = current.getNextSibling())
            {
                // Recurses into this same walker, not into next, so the descent continues through
                // all levels; the Java call depth grows with the depth of the tree.
                walkNode(results, current, stopOnFirstMatch);
                if (stopOnFirstMatch && !results.isEmpty())
                    return;
            }
        }
    }

    /**
     * Ordinary step: tests each direct child of the current node with matcher. It runs the rest of
     * the chain from every child that passes, so results follow the document order of the
     * children.
     */
    private static class NodeWalkerMatchChildren extends NodeWalker
    {
        NodeWalker next;
        Matcher matcher;

        NodeWalkerMatchChildren(Matcher matcher, NodeWalker next)
        {
            this.matcher = matcher;
            this.next = next;
        }

        public void walkNode(List<Node> results, Node currentNode, boolean stopOnFirstMatch)
        {
            for (Node current = currentNode.getFirstChild(); current != null; current = current.getNextSibling())
            {
                if (matcher.matches(current))
                {
                    next.walkNode(results, current, stopOnFirstMatch);
                    // Returns as soon as the rest of the chain has produced anything, without
                    // testing later siblings.
                    if (stopOnFirstMatch && !results.isEmpty())
                        return;
                }
            }
        }
    }

    /**
     * Handles what may follow a step. End of input gives NodeWalkerFinishedCurrent, '/' goes on to
     * the next step, and '//' wraps the next step in NodeWalkerRecurseChildren. Any other token,
     * such as ']' or a second name, raises SimpleXPathException. The message gives the position
     * where the search began, before any skipped whitespace.
     */
    private static NodeWalker parseNextPart(String xPathString, int currentPosition)
            throws SimpleXPathException
    {
        // get the next token
        Token token = getNextToken(xPathString, currentPosition);
        // if there are no more tokens - we're finished.
        if (token.tokenType == TokenType.TokenEOS)
        {
            return new NodeWalkerFinishedCurrent();
        }
        // continue if the next token is a slash
        else if (token.tokenType == TokenType.TokenSlash)
        {
            // look at the next token to see if it's another slash ('//') - then recurse into all descendants
            Token nextToken = getNextToken(xPathString, token.nextPosition);
            // Two slash tokens in a row are read as '//'. getNextToken skips whitespace between
            // them, so '/ /' is read the same way.
            if (nextToken.tokenType == TokenType.TokenSlash)
            {
                return new NodeWalkerRecurseChildren(parseExpressionPart(xPathString, nextToken.nextPosition));
            }
            // A slash followed by end of input, as in 'a/', reaches the end-of-input case of
            // parseExpressionPart, so a trailing slash adds nothing.
            return parseExpressionPart(xPathString, token.nextPosition);
        }
        throw new SimpleXPathException("Unexpected token " + token.tokenType + " at " + currentPosition);
    }

    /**
     * Parses the next section of the XPath expression and returns a matcher corresponding
     * to that portion of the expression.
     *
     * @param xPathString
     *            The XPath string
     * @param currentPosition
     *            The current position in stream
     * @return Node matcher corresponding to that portion of the expression
     */
    private static NodeWalker parseExpressionPart(String xPathString, int currentPosition)
            throws SimpleXPathException
    {
        // get the next token
        Token token = getNextToken(xPathString, currentPosition);
        // if there are no more tokens - we're finished.
        if (token.tokenType == TokenType.TokenEOS)
        {
            return new NodeWalkerFinishedCurrent();
        }
        // return if the next token is a period
        if (token.tokenType == TokenType.TokenDot)
        {
            // '.' adds no walker: the current node goes straight to whatever follows, so 'a/./b'
            // compiles the same as 'a/b'.
            return parseNextPart(xPathString, token.nextPosition);
        }
        // return matcher for ..
        else if (token.tokenType == TokenType.TokenDotDot)
        {
            // The rest of the path is parsed first and then wrapped; every step builds the chain
            // from the end back to the start this way.
            NodeWalker next = parseNextPart(xPathString, token.nextPosition);
            NodeWalker result = new NodeWalkerDotDot(next);
            return result;
        }
        // return matcher for @fooString
        else if (token.tokenType == TokenType.TokenAt)
        {
            // look at the next token to see if it's a FooString - a name - then verify the tokens are finished.
            Token nextToken = getNextToken(xPathString, token.nextPosition);
            // '@name' is accepted only as the last token, so '@a/b' or '@a[...]' falls through to
            // the exception.
            if ((nextToken.tokenType == TokenType.TokenString) && areTokensFinished(xPathString, nextToken.nextPosition))
            {
                return new NodeWalkerFinishedAttribute(nextToken.resultString);
            }
        }
        // foostring is required in all of the following cases
        else if (token.tokenType == TokenType.TokenString)
        {
            // look at the next token to see if it's a '/' then parse the next part of the expression
            Token nextToken = getNextToken(xPathString, token.nextPosition);
            // fooString / ...
            if ((nextToken.tokenType == TokenType.TokenSlash) || (nextToken.tokenType == TokenType.TokenEOS))
            {
                // A name followed by '/' or end of input is an element test. '*' arrives as a
                // TokenString and matches any element, and 'text' or 'name' without parentheses
                // mean elements with those names.
                MatcherElementTag matcher = new MatcherElementTag(token.resultString);
                // Passing token.nextPosition makes parseNextPart read nextToken again, so it sees
                // the '/' or end of input itself.
                NodeWalker next = parseNextPart(xPathString, token.nextPosition);
                NodeWalker result = new NodeWalkerMatchChildren(matcher, next);
                return result;
            }
            // look at the next token to see if it's a left paren
            else if (nextToken.tokenType == TokenType.TokenLParen)
            {
                // if the fooString is the 'text()' function - verify that the next token is a right parent followed by the
                // end of tokens
                if (token.resultString.equals("text"))
                {
                    // 'text()' and 'name()' must close with ')' and end the path, so 'text()/x'
                    // raises SimpleXPathException.
                    Token closeToken = getNextToken(xPathString, nextToken.nextPosition);
                    if ((closeToken.tokenType == TokenType.TokenRParen)
                            && areTokensFinished(xPathString, closeToken.nextPosition))
                    {
                        return new NodeWalkerFinishedText();
                    }
                }
                // if the fooString is the 'name()' function - verify that the next token is a right parent followed by the
                // end of tokens
                else if (token.resultString.equals("name"))
                {
                    Token closeToken = getNextToken(xPathString, nextToken.nextPosition);
                    if ((closeToken.tokenType == TokenType.TokenRParen)
                            && areTokensFinished(xPathString, closeToken.nextPosition))
                    {
                        return new NodeWalkerFinishedNodeNameResult();
                    }
                }
            }
            // look at the next token to see if it's a left square paren
            else if (nextToken.tokenType == TokenType.TokenLSParen)
            {
                // look at the next token to see if it's a '@'
                Token typeToken = getNextToken(xPathString, nextToken.nextPosition);
                if (typeToken.tokenType == TokenType.TokenAt)
                {
                    // look at the next token to see if it's a fooString = attribute name
                    Token attributeToken = getNextToken(xPathString, typeToken.nextPosition);
                    if (attributeToken.tokenType == TokenType.TokenString)
                    {
                        // looking for matcher on attribute name
                        Token assignToken = getNextToken(xPathString, attributeToken.nextPosition);
                        // Anything other than '=' or '!=' after the attribute name means an
                        // existence test such as 'b[@id]'. Reading from
                        // attributeToken.nextPosition again yields the same token as assignToken,
                        // which then has to be ']'.
                        if ((assignToken.tokenType != TokenType.TokenEq) && (assignToken.tokenType != TokenType.TokenNeq))
                        {
                            Token closeToken = getNextToken(xPathString, attributeToken.nextPosition);
                            if (closeToken.tokenType == TokenType.TokenRSParen)
                            {
                                MatcherElementTagAttribute matcher = new MatcherElementTagAttribute(
                                        token.resultString, attributeToken.resultString);
                                NodeWalker next = parseNextPart(xPathString, closeToken.nextPosition);
                                NodeWalker result = new NodeWalkerMatchChildren(matcher, next);
                                return result;
                            }
                        }
                        // looking for matcher on attribute value
                        else
                        {
                            Token valueToken = getNextToken(xPathString, assignToken.nextPosition);
                            // The value may be quoted or a bare name. A bare value ends at the
                            // first character validNameCharacter rejects, and one containing ':'
                            // or '*' becomes a TokenFunction and is rejected here.
                            if (valueToken.tokenType == TokenType.TokenString)
                            {
                                Token closeToken = getNextToken(xPathString, valueToken.nextPosition);
                                if (closeToken.tokenType == TokenType.TokenRSParen)
                                {
                                    // For 'b[@id='x']' the matcher needs element b with attribute
                                    // id equal to x. With '!=' the attribute must still be present
                                    // but hold a different value, so b elements without id match
                                    // neither form.
                                    MatcherElementTagAttributeValue matcher = new MatcherElementTagAttributeValue(
                                            token.resultString, attributeToken.resultString, valueToken.resultString,
                                            assignToken.tokenType == TokenType.TokenNeq);
                                    NodeWalker next = parseNextPart(xPathString, closeToken.nextPosition);
                                    NodeWalker result = new NodeWalkerMatchChildren(matcher, next);
                                    return result;
                                }
                            }
                        }
                    }
                }
                // look at the next token to see if it's a fooString = 'text()='
                else if ((typeToken.tokenType == TokenType.TokenString) && typeToken.resultString.equals("text"))
                {
                    Token lparenToken = getNextToken(xPathString, typeToken.nextPosition);
                    if (lparenToken.tokenType == TokenType.TokenLParen)
                    {
                        Token rparenToken = getNextToken(xPathString, lparenToken.nextPosition);
                        if (rparenToken.tokenType == TokenType.TokenRParen)
                        {
                            Token eqToken = getNextToken(xPathString, rparenToken.nextPosition);
                            if (eqToken.tokenType == TokenType.TokenEq)
                            {
                                Token valueToken = getNextToken(xPathString, eqToken.nextPosition);
                                if (valueToken.tokenType == TokenType.TokenString)
                                {
                                    Token closeToken = getNextToken(xPathString, valueToken.nextPosition);
                                    if (closeToken.tokenType == TokenType.TokenRSParen)
                                    {
                                        // The element's text content as returned by
                                        // XmlUtilities.getTextContent is compared with
                                        // String.equals against the value.
                                        MatcherElementTextValue matcher = new MatcherElementTextValue(token.resultString,
                                                valueToken.resultString, false);
                                        NodeWalker next = parseNextPart(xPathString, closeToken.nextPosition);
                                        NodeWalker result = new NodeWalkerMatchChildren(matcher, next);
                                        return result;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // look for the 'functions' (fooString containing a colon): 'child::node()' and 'child::*'
        else if (token.tokenType == TokenType.TokenFunction)
        {
            // A name containing ':' or '*', other than a lone '*', is tokenized as TokenFunction.
            // Only 'child::node()' and 'child::*' are accepted; any other such name, for example
            // 'ns:a', raises SimpleXPathException.
            Token nextToken = getNextToken(xPathString, token.nextPosition);
            // check for left paren
            if (nextToken.tokenType == TokenType.TokenLParen)
            {
                // next token must be right paren for (node)
                if (token.resultString.equals("child::node"))
                {
                    Token closeToken = getNextToken(xPathString, nextToken.nextPosition);
                    if (closeToken.tokenType == TokenType.TokenRParen)
                    {
                        // child::node() passes every child, text and comment nodes included,
                        // unlike a name step, which passes elements only.
                        MatcherNode matcher = new MatcherNode();
                        NodeWalker next = parseNextPart(xPathString, closeToken.nextPosition);
                        NodeWalker result = new NodeWalkerMatchChildren(matcher, next);
                        return result;
                    }
                }
            }
            // next token must not be left paren for 'child::*'
            else if (token.resultString.equals("child::*"))
            {
                // child::* must not be followed by '(' and then behaves like the '*' name step.
                MatcherElementTag matcher = new MatcherElementTag("*");
                NodeWalker next = parseNextPart(xPathString, token.nextPosition);
                NodeWalker result = new NodeWalkerMatchChildren(matcher, next);
                return result;
            }
        }
        // error - unexpected token
        throw new SimpleXPathException("Unexpected token " + token.tokenType + " at "
                + currentPosition);
    }

    /**
     * Predicate applied to one child node in NodeWalkerMatchChildren. Each subclass calls
     * super.matches first, so the checks stack: element, then tag, then attribute presence and
     * value, or text value.
     */
    private static abstract class Matcher
    {
        public abstract boolean matches(Node currentNode);
    }

    private static class MatcherNode extends Matcher
    {
        private MatcherNode()
        {
        }

        public boolean matches(Node currentNode)
        {
            return true;
        }
    }

    /**
     * Base test for every name step: only element nodes pass, so text and comment children are
     * skipped.
     */
    private static class MatcherElement extends Matcher
    {
        private MatcherElement()
        {
        }

        public boolean matches(Node currentNode)
        {
            if (currentNode.getNodeType() != Node.ELEMENT_NODE)
                return false;
            return true;
        }
    }

    private static class MatcherElementTag extends MatcherElement
    {

        protected String tag;

        MatcherElementTag(String tag)
        {
            this.tag = tag;
        }

        public boolean matches(Node currentNode)
        {
            if (!super.matches(currentNode))
                return false;
            // '*' skips the name comparison; otherwise getNodeName must equal tag exactly, case
            // included.
            if (!tag.equals("*") && !currentNode.getNodeName().equals(tag))
                return false;
            return true;
        }
    }

    private static class MatcherElementTagAttribute extends MatcherElementTag
    {
        protected String attribute;

        MatcherElementTagAttribute(String tag, String attribute)
        {
            super(tag);
            this.attribute = attribute;
        }

        public boolean matches(Node currentNode)
        {
            if (!super.matches(currentNode))
                return false;
            // The cast relies on MatcherElement having already rejected non-element nodes.
            if (!((Element) currentNode).hasAttribute(attribute))
                return false;
            return true;
        }
    }

    private static class MatcherElementTagAttributeValue extends MatcherElementTagAttribute
    {
        protected String value;
        protected boolean negate;

        MatcherElementTagAttributeValue(String tag, String attribute, String value, boolean negate)
        {
            super(tag, attribute);
            this.value = value;
            this.negate = negate;
        }

        public boolean matches(Node currentNode)
        {
            if (!super.matches(currentNode))
                return false;
            if (negate)
            {
                if (((Element) currentNode).getAttribute(attribute).equals(value))
                    return false;
            }
            else
            {
                if (!((Element) currentNode).getAttribute(attribute).equals(value))
                    return false;
            }
            return true;
        }
    }

    private static class MatcherElementTextValue extends MatcherElementTag
    {
        protected String value;
        protected boolean negate;

        MatcherElementTextValue(String tag, String value, boolean negate)
        {
            super(tag);
            this.value = value;
            this.negate = negate;
        }

        public boolean matches(Node currentNode)
        {
            if (!super.matches(currentNode))
                return false;
            if (negate)
            {
                if (XmlUtilities.getTextContent((Element) currentNode).equals(value))
                    return false;
            }
            else
            {
                if (!XmlUtilities.getTextContent((Element) currentNode).equals(value))
                    return false;
            }
            return true;
        }
    }

    /**
     * Raised for any path the parser cannot handle; the message names the unexpected token type
     * and a character position.
     */
    public static class SimpleXPathException extends Exception
    {
        private static final long serialVersionUID = -175961287549018153L;

        /**
         * Creates the exception with the given message.
         *
         * @param message
         *            The XPath exception string
         */
        public SimpleXPathException(String message)
        {
            super(message);
        }
    }

    /**
     * TokenFunction marks a name containing ':' or '*'; TokenString covers bare names, quoted
     * strings and a lone '*'.
     */
    private static enum TokenType
    {
        TokenEOS, TokenLParen, TokenRParen, TokenLSParen, TokenRSParen, TokenString, TokenFunction, TokenSlash, TokenAt, TokenDot, TokenDotDot, TokenEq, TokenNeq
    }

    /**
     * A structure retaining token information: type, resultString, and nextPosition
     *
     */
    private static class Token
    {
        Token(TokenType tokenType, int nextPosition)
        {
            this.tokenType = tokenType;
            this.nextPosition = nextPosition;
        }

        /**
         * nextPosition is the index just after the token, or -1 for TokenEOS; resultString is set
         * only for TokenString and TokenFunction.
         */
        TokenType tokenType;
        int nextPosition;
        String resultString;
    }

    /**
     * Determines if the XPath string is finished or not - given the current position
     *
     * @param xPathString
     *            The string
     * @param currentPosition
     *            The current position in stream
     * @return true if tokens are finished - otherwise false
     */
    private static boolean areTokensFinished(String xPathString, int currentPosition)
    {
        // Looks one token ahead without consuming it, so the result is true only if nothing but
        // whitespace remains.
        Token token = getNextToken(xPathString, currentPosition);
        return (token.tokenType == TokenType.TokenEOS) ? true : false;
    }

    /*
     * Given an XPath string and a starting position, pulls a token and returns an information
     * object describing the token.
     *
     * Strips whitespace from the start, but does roll the trailing space in to be picked up by
     * the next call.
     *
     */
    private static Token getNextToken(String xPathString, int currentPosition)
    {
        // Every character at or below ' ' counts as whitespace, control characters included.
        while ((currentPosition < xPathString.length()) && (xPathString.charAt(currentPosition) <= ' ')) // ignore leading
                                                                                                              // whitespace
            currentPosition++;
        // Positions at or past the end yield TokenEOS, including the length + 1 left by an
        // unterminated quote.
        if (currentPosition >= xPathString.length())
            return new Token(TokenType.TokenEOS, -1);
        char ch = xPathString.charAt(currentPosition);
        switch (ch)
        {
        case '/':
            return new Token(TokenType.TokenSlash, currentPosition + 1);
        case '@':
            return new Token(TokenType.TokenAt, currentPosition + 1);
        case '.':
            // '..' is taken greedily, so '...' reads as '..' followed by '.'.
            if (((currentPosition + 1) < xPathString.length()) && (xPathString.charAt(currentPosition + 1) == '.'))
                return new Token(TokenType.TokenDotDot, currentPosition + 2);
            return new Token(TokenType.TokenDot, currentPosition + 1);
        case '=':
            return new Token(TokenType.TokenEq, currentPosition + 1);
        case '!':
            if (((currentPosition + 1) < xPathString.length()) && (xPathString.charAt(currentPosition + 1) == '='))
                return new Token(TokenType.TokenNeq, currentPosition + 2);
            break;
        case '[':
            return new Token(TokenType.TokenLSParen, currentPosition + 1);
        case ']':
            return new Token(TokenType.TokenRSParen, currentPosition + 1);
        case '\'':
        // Quoted strings have no escapes and end at the next quote of the same kind, so "it's"
        // keeps its apostrophe. An unterminated quote takes the rest of the input and sets
        // nextPosition to length + 1, which the next call reads as end of input.
        case '\"': {
            currentPosition++;
            int startPosition = currentPosition;
            while ((currentPosition < xPathString.length()) && (xPathString.charAt(currentPosition) != ch))
                currentPosition++;
            Token result = new Token(TokenType.TokenString, currentPosition + 1);
            result.resultString = xPathString.substring(startPosition, currentPosition);
            return result;
        }
        case '(':
            return new Token(TokenType.TokenLParen, currentPosition + 1);
        case ')':
            return new Token(TokenType.TokenRParen, currentPosition + 1);
        // A lone '*' is handled before the default branch so that it becomes a TokenString usable
        // as a name step.
        case '*': {
            Token result = new Token(TokenType.TokenString, currentPosition + 1);
            result.resultString = "*";
            return result;
        }
        default:
            // Reads the longest run of characters accepted by validNameCharacter. If the first
            // character is not one of them, the run is empty and the position does not move; the
            // parsers then reject the empty TokenString with SimpleXPathException.
            int startPosition = currentPosition;
            while ((currentPosition < xPathString.length()) && validNameCharacter(xPathString.charAt(currentPosition)))
                currentPosition++;
            String resultString = xPathString.substring(startPosition, currentPosition);
            // Because ':' and '*' are also name characters, a run such as 'child::node' or 'a*'
            // becomes a TokenFunction, which only the function branch of parseExpressionPart
            // accepts.
            if (resultString.contains(":") || resultString.contains("*")) // function
            {
                Token result = new Token(TokenType.TokenFunction, currentPosition);
                result.resultString = resultString;
                return result;
                }
            else
            {
                Token result = new Token(TokenType.TokenString, currentPosition);
                result.resultString = resultString;
                return result;
                    }
            }
        return new Token(TokenType.TokenAt, currentPosition + 1);
        }

    /**
     * Accepts letters and digits in the Unicode sense plus '_', ':', '*' and '-'. '.' is excluded,
     * so 'a.b' splits into a name and a dot.
     */
    static boolean validNameCharacter(char ch)
        {
        if (Character.isLetterOrDigit(ch)) return true;
        if (ch == '_') return true;
        if (ch == ':') return true;
        if (ch == '*') return true;
        if (ch == '-') return true;
        return false;
        }
}
