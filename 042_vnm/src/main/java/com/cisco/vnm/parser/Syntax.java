/*
 * Builds a grammar tree from a textual spec, then parses input against that tree by growing a tree
 * of parse hypotheses breadth first. The constructor walks the spec tokens with a stack of Context
 * frames, one frame per open bracket, and links Terminal, ControlNode, Arc and Vertex nodes under
 * a remembered entry node. parse seeds a root hypothesis for the calling thread and repeatedly
 * lets checkHypt and generate extend each hypothesis with every node that matches next. removeHypt
 * and checkFinal prune branches that cannot finish, desambiguate keeps the path with the highest
 * weights, and getParsing gathers that path's name/value pairs. The root lives in hyptMap from
 * setRootHypt until parse succeeds.
 */
package com.cisco.vnm.parser;

import java.io.StreamTokenizer;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Loadable commandline syntax. Translates the commandline to a grammar tree
 * which can be used to parse input in real time. Each input is re-parsed
 * against each partially parsed rule. Exhaustive
 * parsing requires ambiguity resolution that must be deterministic and
 * weight based.<P>
 * 
 * As with Java regex syntax, spaces and newlines have not special
 * parser meaning for the Syntax parser. If words can be concatenated as 
 * in a regex, Syntax equivalent of whitespace must be placed between them.<P>
 * 
 * The hypothesis tree of a parse run is kept in a map keyed by the current
 * thread, so each thread works on its own tree.<p>
 * 
 */
public class Syntax implements IParser {
    /** The SPECHAR string that delimit syntax control characters. */
    protected static String SPECHARs = "[]{}()| \n";
    /**
     * First node of the grammar tree, where getString renders from and where matching starts at
     * level 0; it is moved to a wrapping Arc whenever its node gets wrapped.
     */
    private AbstractNode entry = null;
    /** Parser diagnostics messages. */
    private static Logger logger;
    
    /** Parser disambiguation strategy. */
    private ParserSetup setup = null;
    /**
     * When true, getParsing records each matched optional keyword as its own name mapped to "on".
     */
    private boolean renderOptionalKeywords = true;
    /**
     * Maps each parsing thread to the root ParsHypothesis of its current run.
     */
    private HashMap hyptMap = new HashMap();

    /**
     * One nesting frame of the spec: type is the opening token ("-" at top level), vertex the
     * brace Vertex whose branches it builds, node the sequence built so far, and count how many
     * items were added.
     */
    private class Context {
        public String type;
        public Vertex vertex;
        public AbstractNode node;
        public int count;
        
        public Context(String type, Vertex vertex) {
            this.type = type;
            this.vertex = vertex;
            this.node = null;
            this.count = 0;
        }
        /**
         * The first node is stored as is; the second wraps the first in an Arc, links up to it,
         * and falls through to default to be added; later nodes are added to that Arc, so pushing
         * a, b, c gives Arc(a) holding b and c, count 3.
         */
        public void push(AbstractNode newNode) {
            switch (count) {
            // no last node handling
            case 0: // first entry
                node = newNode;
                break;
            case 1: // second entry -> new Arc
                node = new Arc(node);
                newNode.setUpln(node);
            default:
                node.addNode(newNode);
                break;
            }
            count++;
        }
        public void print(Logger logger) {
            logger.info("Context " + this.hashCode() + 
                       " type " + type + " count " + count);
            logger.info(" context.vertex: ");
            if (vertex != null)
                vertex.print(logger);
            logger.info(" context.node: ");
            if (node != null)
                node.print(logger);
        }
        
    }
    /**
     * Closes the bracket's node and returns to the outer frame. If that frame already has a node,
     * the bracketed node takes its upln and becomes its next; otherwise it becomes the frame's
     * node. count rises either way, so a following token treats the bracket as one item.
     */
    private Context closeContext(Context context, Stack stack) {
        AbstractNode lastNode = context.node; 
        context.node.close();
        context = (Context) stack.pop();
        if (context.node != null) {
            lastNode.setUpln(context.node.getUpln());
            context.node.setNext(lastNode);
        }
        else
            context.node = lastNode;
        context.count++;
        return context;
    }

    /**
     * Instantiate a loaded, variableless Syntax.
     * @param spec a correct grammar
     * @param cont the variable container (Strings and Structs)
     * @param setup parser disambiguation strategy
     * @throws Exception syntax exception
     */
    public Syntax(String spec, VarCont cont, ParserSetup setup) throws Exception {
        if (logger == null)
            logger = Logger.getLogger("Parser");
        this.setup = setup;
        // Delimiters are returned as tokens, so each bracket, bar, space and newline arrives as a
        // separate token.
        StringTokenizer tk = 
            new StringTokenizer(spec, SPECHARs, true);
        Vector specData = new Vector();
        int n = 0;
        while (tk.hasMoreTokens()) {
            String token = tk.nextToken();
            // A literal backslash-n in the spec becomes a real newline, so it can match a newline
            // listed among the term delimiters.
            token = token.replaceAll("\\\\n","\n");
            specData.add(token);
            n++;
        }
        Stack stack = new Stack();
        Context context = new Context("-", null);
        String termDelim = this.setup.getTermDelimiters();
        for (int i = 0; i < specData.size(); i++) {
            Object nextNode = null;
            String token = (String) specData.elementAt(i);
            // Tokens found in the term delimiter string only separate words and add no node.
            if (termDelim.indexOf(token) > -1) continue;
            if (token.equals("[")) {
                // With exactly one node the frame holds no Arc yet; wrapping it lets closeContext
                // attach the bracket through setNext, and entry follows if it pointed at the
                // wrapped node.
                if (context.count == 1) {
                    AbstractNode target = context.node; 
                    context.node = new Arc(context.node);
                    if (entry == target)
                        entry = context.node;
                }
                stack.push(context); 
                context = new Context(token, null);
            } else if (token.equals("]")) { 
                if (!context.type.equals("["))
                    throw new Exception("Unbalanced " + token);
                if (context.count < 1)
                    throw new Exception("Empty []");
                // The optional flag goes on the whole bracketed sequence, not on its last word.
                context.node.setOptional(true);
                context = closeContext(context,stack);
            } else if (token.equals("{")) {
                // The Vertex is pushed into the current frame as one item before a new frame opens
                // for its branches.
                Vertex nodealt = new Vertex(context.node);
                context.push(nodealt);
                if (entry == null)
                    entry = nodealt;
                stack.push(context);
                context = new Context(token, nodealt);
            } else if (token.equals("}")) { 
                if (!context.type.equals("{"))
                    throw new Exception("Unbalanced " + token);
                if (context.vertex.size() < 1)
                    throw new Exception("No branches inside of { }");
                // The last branch has no bar after it, so it is added here.
                context.vertex.addNode(context.node);
                context.vertex.close();
                AbstractNode lastNode = context.vertex; 
                // No count++ on return, since the push at "{" already counted the Vertex.
                context = (Context) stack.pop();
                if (context.node != null)
                    lastNode.setUpln(context.node.getUpln());
            } else if (token.equals("(")) {
                if (context.count == 1) {
                    AbstractNode target = context.node; 
                    context.node = new Arc(context.node);
                    if (entry == target)
                        entry = context.node;
                }
                stack.push(context); 
                context = new Context(token, null);
            } else if (token.equals(")")) { 
                if (!context.type.equals("("))
                    throw new Exception("Unbalanced " + token);
                if (context.count < 1)
                    throw new Exception("Empty ()");
                context = closeContext(context,stack);
            } else if (token.equals("|")) {
                // Bars are accepted only directly in a brace frame; one inside brackets or
                // parentheses that sit within braces throws.
                if (!context.type.equals("{"))
                    throw new Exception("Alternation inside of " + context.type);
                if (context.count < 1)
                    throw new Exception("Empty arc before |");
                // The finished branch is stored and the frame reset, so the next branch starts
                // with count 0.
                context.vertex.addNode(context.node);
                context.node = null;
                context.count = 0;
            } else if (token.equals("...")) {
                if (context.count < 1)
                    throw new Exception("No node before ellipsis");
                context.node.setLoop(true);
            } else {
                // concat escaped tokens - ignore spaces
                // should work for escaped delimiters token as well
                if (token.endsWith("\\")) {
                    // A token ending in a backslash absorbs the following tokens, brackets and
                    // bars included, up to a term delimiter or the spec end, dropping each
                    // trailing backslash; tokens "a\", "[", "b", " " give the word "a[b".
                    StringBuffer tkn = new StringBuffer();
                    while (termDelim.indexOf(token) == -1) {
                        int tl = token.length();
                        if (token.endsWith("\\"))
                            tl--;
                        if (tl > 0)
                            tkn.append(token.substring(0,tl));
                        if (i+1 < specData.size())
                            token = (String) specData.elementAt(++i);
                        else
                            break;
                    }
                    token = tkn.toString();
                }
                boolean loop = false;
                AbstractNode last = null;
                // The new node's upln is the enclosing Vertex in a brace frame, else the upln of
                // the frame's sequence.
                if (context.vertex != null)
                    last = context.vertex;
                else if (context.node != null)
                    last = context.node.getUpln(); 
                AbstractNode target = context.node;
                // if nest loop max being parsed, strip off .. in token
                if (token.endsWith("...")) {
                    token = token.substring(0,token.length()-3);
                    loop = true;
                }
                // Words starting with $ become ControlNodes; all others become Terminals that
                // resolve the word against cont and the setup's variables.
                if (token.charAt(0) == '$') 
                    context.push(new ControlNode(last,token));
                else {
                    nextNode = new Terminal(last, token, cont, this.setup); 
                    context.push((Terminal)nextNode);
                }
                // setLoop is always called, so the node's loop flag reflects whether a "..."
                // suffix was stripped.
                context.node.setLoop(loop);
                // push may have replaced the frame's node with an Arc; entry follows that
                // replacement.
                if (entry == target)
                    entry = context.node;
            } // token push
            // The first node built in any frame becomes entry if none has been set yet.
            if (entry == null && context.node != null)
                entry = context.node;
        }
                
        // A non-empty stack means an opening bracket was never closed.
        if (stack.size() > 0) {
            throw new Exception("Premature EoL: " + stack.size() + " on stack");
        }
        if (entry != null)
            entry.print(logger);
    }

    /* (non-Javadoc)
     * @see com.cisco.vnm.parser.IParser#getString()
     */
    public String getString() {
        return (entry != null)? entry.toBuffer(new StringBuffer()).toString() : "";
    }

    /**
     * Synchronized because hyptMap is a plain HashMap shared by all threads using this Syntax.
     */
    private synchronized ParsHypothesis getRootHypt() {
        return (ParsHypothesis) hyptMap.get(Thread.currentThread());
    }
    private synchronized void setRootHypt(ParsHypothesis hyp) {
        try {
            // With no previous root, getRootHypt returns null and this call throws; the catch
            // covers that as well as failures of finalize.
            getRootHypt().finalize();
        } catch (Throwable t) {
        }
        hyptMap.put(Thread.currentThread(),hyp);
    }
    
    /**
     * This is a variableless implementation.
     * @see com.cisco.vnm.parser.IParser#setVars(com.cisco.vnm.parser.VarCont)
     */
    public void setVars(VarCont cont) {
    }
    /**
     * This is a variableless implementation.
     * @see com.cisco.vnm.parser.IParser#getVars()
     */
    public VarCont getVars() {
        return null;
    }

    /**
     * Parse the input and collect parsed data in a HashMap.
     * @param text input
     * @param start parse input start index
     * @param map output hash of name/value pairs
     * @param prefix key prefix, varname space
     * @param tokenizer multi code stream lexer that has generated the text
     * or null and it was parsed directly.
     * @return total number of parsed characters, 0 on failure
     */
    public int parse(String text, int start, HashMap map, String prefix, 
		     StreamTokenizer tokenizer, int pos, boolean exhaustive) {
        logger.info("Trying input on syntax: " + getString() + " exhaustive: " + exhaustive);
        // The root has no parent, node or values, offset start, delta 0 and level 0; level 0 makes
        // checkHypt take candidates from entry.
        setRootHypt(new ParsHypothesis(null,null,null,start,0,0));
        Vector hypotheses = new Vector();
        Vector hypotheses1 = new Vector();

        int maxLevel = checkHypt(pos, text, start, getRootHypt(), hypotheses,exhaustive);
        // Each pass expands every hypothesis of the current frontier into hypotheses1, then swaps
        // the two vectors and clears the old frontier for reuse; the loop ends when a pass yields
        // no children, and maxLevel keeps the deepest level reached.
        while (hypotheses.size() > 0) {
            for (int i = 0; i < hypotheses.size(); i++) {
                int lvl = checkHypt(pos, text, start, 
                        (ParsHypothesis)hypotheses.elementAt(i), hypotheses1,exhaustive);
                if (maxLevel < lvl)
                    maxLevel = lvl;
            }
            Vector tmpv = hypotheses;
            hypotheses = hypotheses1; 
            tmpv.removeAllElements();
            hypotheses1 = tmpv; 
        }
        // A childless root means nothing matched at start or every branch was pruned.
        if (getRootHypt().size() < 1) { 
            logger.info("Syntax exhausted.");
            return 0;
        }
        if (!desambiguate(maxLevel)) {
            logger.info(getString() + ": Ambiguous input: " + text);
            return 0;
        }
        int delta = getParsing(prefix, map, tokenizer);
        logger.info(delta + " chars parsed." );
        synchronized (this) {
            // The thread's entry is removed only here, on success.
            hyptMap.remove(Thread.currentThread());
        }
        return delta;
    }
    private void removeHypt(ParsHypothesis hyp, boolean closeParent) {
        // The root is never detached. With closeParent, hyp is unlinked from its parent and an
        // emptied parent is removed the same way, so a dead branch is cut back to the nearest
        // ancestor that still has another child.
        if (hyp == null || hyp == getRootHypt())
            return;
        Iterator childs;
        if ((childs = hyp.valueIterator()) != null) {
            while (childs.hasNext()) {
                removeHypt((ParsHypothesis)childs.next(), false);
            }
        }
        if (closeParent) {
            ParsHypothesis parent = (ParsHypothesis)hyp.getParent();
            if (parent != null) {
                parent.remove(hyp);
                if (parent.size() <= 0)
                    removeHypt(parent,true);
            }
        }
    }
    private int getParsing(String prefix, HashMap map, StreamTokenizer tokenizer) {
        int totalChars = 0;
        Iterator childs;
        // Follows the first child at each level from the root; after desambiguate that is the only
        // child.
        ParsHypothesis hyp = getRootHypt();
        while (hyp != null) {
            if (hyp.getLevel() > 0) {
                HashMap nvmap;
                if ((nvmap = hyp.getNV()) != null) {
                    for (Iterator i = nvmap.entrySet().iterator(); i.hasNext(); ) {
                        Map.Entry nr = (Map.Entry) i.next();
                        String name = (prefix != null)? prefix + "." + (String)nr.getKey() :
                            (String)nr.getKey();
                        String oval;
                        // A name met again on a deeper level gets the new value appended after a
                        // space, so "10" then "20" yields "10 20".
                        if ((oval = (String)map.get(name)) == null)
                            map.put(name, (String)nr.getValue());
                        else 
                            map.put(name, oval + " " + (String)nr.getValue());
                    }
                }
                AbstractNode node = hyp.getNode();
                Variable sV = node.vDef();
                // on is default keyword for terminal leaf nodes in syntax hierarchy
                if (sV == null) {
					if (renderOptionalKeywords && node.getType() == 'T' && node.isOptional()) {
						map.put(node.value(), "on");
					}
				} else if (tokenizer != null && sV.type.equals("DString")) {
                    String pfx = (prefix != null)? prefix + "." : "";
                    // The delimiter comes from the values just merged into map under the same
                    // prefix.
                    String delim = (String)map.get(pfx + "DString-delimiter");
                    String val = (String)map.get(pfx + sV.name);
                    // check if string includes delim
                    if (delim != null) {
                        int delimPos = -1;
                        StringBuffer buf = new StringBuffer();
                        try {
                            // Joins lines until the delimiter appears: a value holding it keeps
                            // the text before its last occurrence, otherwise the whole value is
                            // kept and the tokenizer's next token follows after a newline.
                            // Delimiter "EOF", value "line1", next token "line2 EOF" give
                            // "line1\nline2 ".
                            do {
                                delimPos = val.lastIndexOf(delim);
                                if (delimPos >= 0) {
                                    buf.append(val.substring(0,delimPos));
                                    break;
                                }
                                buf.append(val);
                                int t = tokenizer.nextToken();
                                if (t == StreamTokenizer.TT_EOF)
                                    break;
                                else {
                                    val = tokenizer.sval;
                                    buf.append("\n");
                                }
                            } while (true);
                        } catch (Exception e) {
                            // Any exception while reading makes the whole result 0.
                            return 0;
                        }
                        map.put(pfx + sV.name, buf.toString());
                    }
                    // The helper key is dropped so it does not appear among the parsed values.
                    map.remove(pfx + "DString-delimiter");
                }
                // Each child starts where its parent's match ends, so the sum is the span from
                // start to the end of the chosen path.
                totalChars += hyp.getDelta();
            }
            if ((childs = hyp.valueIterator()) != null) {
                if (childs.hasNext())
                    hyp = (ParsHypothesis) childs.next();
                else
                    break;
            } else
                break;
        }
        return totalChars;
    }

    private int checkHypt(int pos, String text, int start, ParsHypothesis hyp, Vector hypts,
                          boolean exhaustive) {
        // Candidate next nodes are collected as keys of matchMap: from entry for the root,
        // otherwise from the successors of the hypothesis' node, both for pos.
        HashMap matchMap = new HashMap();
        if (hyp.getLevel() > 0)
            hyp.getNode().getNext(pos,matchMap);
        else
            entry.getNode(pos,matchMap);
        
        int before = hypts.size();
        int maxLevel = generate(text, start, hyp, hypts, matchMap.entrySet().toArray());
        if (hyp != null) {
            // growth of hypts.size() is number of generated child hypotheses
            if (maxLevel < 0)  
                return checkFinal(pos,hyp);
            else if (hypts.size() == before) {    
                // No candidate matched: exhaustive mode drops the branch because it cannot reach
                // the end of text, while the other mode keeps it if the grammar may end here,
                // allowing a parse that stops short.
                if (exhaustive)
                    removeHypt(hyp,true);
                else
                    checkFinal(pos,hyp);
            }
        }
        return maxLevel;
    }
    private int generate(String text, int start, ParsHypothesis hyp, 
			 Vector hypts, Object []entryArray) {
        int baseLevel = 0;
        if (hyp != null) {
            // A child's input begins right after its parent's match.
            start = hyp.getOffset() + hyp.getDelta();
            baseLevel = hyp.getLevel();
        }
        if (start >= text.length())
            return -1;
        String msg = text.substring(start);
        logger.info("INPUT=["+msg+"]"); 
        int maxLevel = 0;
        HashMap parsed = new HashMap();
        AbstractNode node;
        for (int i = 0; i < Array.getLength(entryArray); i++) {
            node = (AbstractNode) ((Map.Entry)entryArray[i]).getKey();
            parsed.clear();
            // Every candidate is tried, so several children may be added for one parent and
            // resolved later by desambiguate.
            int length = node.parse(text, start, parsed);
            if (length > 0) {
                Variable sV = node.vDef();
                ParsHypothesis childH = new 
                        ParsHypothesis(hyp, node, 
                        (sV != null)? parsed : null,
                                start, length, baseLevel + 1);
                // Weights feed desambiguate: keyword 4, non-String variable 3, String with a spec
                // 2, plain String 1.
                if (sV != null) {
                    logger.info("matches var " + sV.name + " of type " + sV.type);
                    // The child keeps a reference to parsed, so a fresh map is needed, or the
                    // clear() on the next candidate would empty it; keywords get null and the map
                    // is reused.
                    parsed = new HashMap();
                    if (sV.type.equals("String"))
                        childH.setWeight((sV.spec == null)? 1 : 2);
                    else 
                        childH.setWeight(3);
                }
                else  // keyword
                    childH.setWeight(4);
                if (hyp != null)
                    hyp.add(childH);
                hypts.add(childH);
                if (maxLevel < baseLevel + 1)
                    maxLevel = baseLevel + 1;
            }
        } // node for loop
        return maxLevel;
    }

    private boolean desambiguate(int maxLevel) {
        int lvl;
        HashMap wMap = new HashMap();
        ParsHypothesis hyp;
        hyp = getRootHypt();
        // From the deepest level to the root, each level with more than one hypothesis loses those
        // below the highest weight, pruned with ancestors left empty; equal top weights all stay.
        // Level 2 holding a keyword (4) and a String variable (1) keeps only the keyword.
        for (lvl = maxLevel; lvl >= 0; lvl--) {
            wMap.clear();
            hyp.getWeightDescLevel(wMap, lvl);
            if (wMap.size() > 1) { 
                int max = 0;
                for (Iterator i = wMap.values().iterator(); i.hasNext(); ) {
                    int w = ((Integer) i.next()).intValue();
                    if (w > max) 
                        max = w;
                }
                for (Iterator i = wMap.entrySet().iterator(); i.hasNext(); ) {
                    Map.Entry nr = (Map.Entry) i.next();
                    if (((Integer)nr.getValue()).intValue() < max)
                        removeHypt((ParsHypothesis)nr.getKey(), true);
                }
                if (getRootHypt().size() < 1) {
                    logger.severe("Desambiguation eliminated all hypotheses.");
                    return false;
                }
             }
        }
        // now check if we desambiguated hypotheses fully
        // we must have size 1 for all instantiated hyp levels
        Iterator i;
        // Walks first children down to maxLevel; a level still holding two or more hypotheses,
        // e.g. from tied weights, counts as ambiguous.
        lvl = 0;
        hyp = getRootHypt();
        while ((lvl < maxLevel) && hyp != null) {
            if (hyp.size() > 1)
                return false;
            if ((i = hyp.valueIterator()) != null) {
                if (i.hasNext())
                    hyp = (ParsHypothesis) i.next();
                else
                    break;
            } else
                hyp = null;
            lvl++;
        }
        return true;
    }
    private int checkFinal(int pos, ParsHypothesis hyp) {
        // Climbs the upln chain while each node reports isFinal(pos); the first non-final node
        // removes the hypothesis, while reaching null keeps it. The result is always 0.
        AbstractNode node = hyp.getNode();
        boolean unfinished = true;
        while (node != null && unfinished) {
            if (!node.isFinal(pos))
                unfinished = false;
            else
                node = node.getUpln();
        }
        if (!unfinished) 
            removeHypt(hyp, true);
        return 0;
    }
}
