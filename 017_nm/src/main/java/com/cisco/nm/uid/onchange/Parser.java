package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.Position;

/**
 * Parses the onChange code of a UID component, a Java block, into the cui tree that Evaluator
 * rewrites and Coder prints: blocks, empty, expression, if and labeled statements, and
 * expressions with Java's operators and precedence (assignment, ?:, binary, unary and postfix
 * operators), literals, dotted names and method calls. The operator of a dyadic or monadic node
 * is an index into _TokenImages. A syntax error throws an Exception that names its line and
 * column.
 */
public class Parser {

    public static final int ASSIGN = 1, COND = 2, OROR = 3, ANDAND = 4, OR = 5, XOR = 6, AND = 7,
        EQ = 8, NE = 9, LT = 10, GT = 11, LE = 12, GE = 13, PLUS = 14, MINUS = 15, STAR = 16,
        SLASH = 17, REM = 18, NOT = 19, TILDE = 20, INC = 21, DEC = 22, PLUSASSIGN = 23,
        MINUSASSIGN = 24, STARASSIGN = 25, SLASHASSIGN = 26;

    public static final String[] _TokenImages = {null, "=", "?", "||", "&&", "|", "^", "&", "==", "!=",
        "<", ">", "<=", ">=", "+", "-", "*", "/", "%", "!", "~", "++", "--", "+=", "-=", "*=", "/="};

    /** Binary operators by precedence level, lowest first. */
    private static final int[][] LEVELS = {{OROR}, {ANDAND}, {OR}, {XOR}, {AND}, {EQ, NE}, {LT, GT, LE, GE},
        {PLUS, MINUS}, {STAR, SLASH, REM}};

    private final String src;
    private int pos = 0;
    private int line = 1;
    private int lineStart = 0;

    private Parser(String src) {
        this.src = src;
    }

    public static cuiJavaBlock parse(String input) throws Exception {
        Parser p = new Parser(input);
        cuiJavaBlock block = p.block();
        p.skipSpace();
        if (p.pos < p.src.length())
            throw p.error("unexpected text after the block");
        return block;
    }

    private cuiJavaBlock block() throws Exception {
        expect("{");
        cuiJavaBlock b = new cuiJavaBlock();
        while (!peek("}")) {
            if (atEnd())
                throw error("'}' expected");
            b.items.app(statement());
        }
        expect("}");
        return b;
    }

    private cuiJavaStatement statement() throws Exception {
        if (peek("{")) {
            cuiJavaBlockStmt s = new cuiJavaBlockStmt();
            s.block = block();
            return s;
        }
        if (accept(";"))
            return new cuiJavaEmptyStmt();
        if (peekWord("if")) {
            word();
            expect("(");
            cuiJavaIfStmt s = new cuiJavaIfStmt();
            s.expr = expr();
            expect(")");
            s.tcase = statement();
            if (peekWord("else")) {
                word();
                s.fcase = statement();
            }
            return s;
        }
        int save = pos;
        if (isIdentStart()) {
            Position p = position();
            String w = word();
            if (peek(":") && !peek("::")) {
                accept(":");
                cuiJavaLabeledStmt s = new cuiJavaLabeledStmt();
                s.label = identifier(w, p);
                s.stmt = statement();
                return s;
            }
            pos = save;
        }
        cuiJavaExprStmt s = new cuiJavaExprStmt();
        s.expr = expr();
        expect(";");
        return s;
    }

    private cuiJavaExpr expr() throws Exception {
        cuiJavaExpr left = conditional();
        int op = acceptOperator(new int[] {ASSIGN, PLUSASSIGN, MINUSASSIGN, STARASSIGN, SLASHASSIGN});
        if (op == 0)
            return left;
        return dyadic(left, op, expr());
    }

    private cuiJavaExpr conditional() throws Exception {
        cuiJavaExpr cond = binary(0);
        if (!accept("?"))
            return cond;
        cuiJavaCondExpr e = new cuiJavaCondExpr();
        e.cond = cond;
        e.tcase = expr();
        expect(":");
        e.fcase = conditional();
        return e;
    }

    private cuiJavaExpr binary(int level) throws Exception {
        if (level == LEVELS.length)
            return unary();
        cuiJavaExpr left = binary(level + 1);
        int op;
        while ((op = acceptOperator(LEVELS[level])) != 0)
            left = dyadic(left, op, binary(level + 1));
        return left;
    }

    private cuiJavaExpr unary() throws Exception {
        int op = acceptOperator(new int[] {INC, DEC, NOT, TILDE, PLUS, MINUS});
        if (op != 0) {
            cuiJavaMonExpr e = new cuiJavaMonExpr();
            e.oper = op;
            e.expr = unary();
            return e;
        }
        cuiJavaExpr e = primary();
        op = acceptOperator(new int[] {INC, DEC});
        if (op != 0) {
            cuiJavaMonExpr m = new cuiJavaMonExpr();
            m.oper = op;
            m.isPost = true;
            m.expr = e;
            return m;
        }
        return e;
    }

    private cuiJavaExpr primary() throws Exception {
        skipSpace();
        Position p = position();
        if (accept("(")) {
            cuiJavaParenthesizedExpr e = new cuiJavaParenthesizedExpr();
            e.openBracePos = p;
            e.expr = expr();
            expect(")");
            return e;
        }
        if (atEnd())
            throw error("expression expected");
        char c = src.charAt(pos);
        if (c == '"' || c == '\'')
            return quoted(c, p);
        if (Character.isDigit(c) || c == '.' && pos + 1 < src.length() && Character.isDigit(src.charAt(pos + 1)))
            return number(p);
        if (!isIdentStart())
            throw error("expression expected");
        String w = word();
        if (w.equals("true"))
            return literal(new cuiJavaTrueLiteral(), w, p);
        if (w.equals("false"))
            return literal(new cuiJavaFalseLiteral(), w, p);
        if (w.equals("null"))
            return literal(new cuiJavaNullLiteral(), w, p);
        cuiJavaName name = new cuiJavaName();
        name.ident = identifier(w, p);
        while (peek(".") ) {
            accept(".");
            skipSpace();
            Position ip = position();
            if (!isIdentStart())
                throw error("name expected after '.'");
            name.suffixes.app(identifier(word(), ip));
        }
        cuiJavaNameExpr nameExpr = new cuiJavaNameExpr();
        nameExpr.name = name;
        if (!peek("("))
            return nameExpr;
        cuiJavaPrimaryExpr e = new cuiJavaPrimaryExpr();
        e.expr = nameExpr;
        while (accept("(")) {
            cuiJavaArgSection args = new cuiJavaArgSection();
            if (!accept(")")) {
                do {
                    args.args.app(expr());
                } while (accept(","));
                expect(")");
            }
            cuiJavaArgument arg = new cuiJavaArgument();
            arg.args = args;
            e.suffixes.app(arg);
        }
        return e;
    }

    private cuiJavaExpr quoted(char quote, Position p) throws Exception {
        int start = pos++;
        while (pos < src.length() && src.charAt(pos) != quote) {
            if (src.charAt(pos) == '\\')
                pos++;
            if (src.charAt(pos) == '\n')
                throw error("line end in a literal");
            pos++;
        }
        if (pos >= src.length())
            throw error("unterminated literal");
        pos++;
        String repr = src.substring(start, pos);
        return literal(quote == '"' ? (cuiJavaLiteralExpr) new cuiJavaStringLiteral() : new cuiJavaCharLiteral(), repr, p);
    }

    private cuiJavaExpr number(Position p) {
        int start = pos;
        boolean isFloat = false;
        while (pos < src.length()) {
            char c = src.charAt(pos);
            if (c == '.' || c == 'e' || c == 'E' || c == 'f' || c == 'F' || c == 'd' || c == 'D') {
                isFloat |= !(src.startsWith("0x", start) || src.startsWith("0X", start));
                if (isFloat && (c == 'e' || c == 'E') && pos + 1 < src.length()
                        && (src.charAt(pos + 1) == '+' || src.charAt(pos + 1) == '-'))
                    pos++;
            } else if (!Character.isLetterOrDigit(c))
                break;
            pos++;
        }
        String repr = src.substring(start, pos);
        return literal(isFloat ? (cuiJavaLiteralExpr) new cuiJavaFloatLiteral() : new cuiJavaIntLiteral(), repr, p);
    }

    private static cuiJavaLiteralExpr literal(cuiJavaLiteralExpr e, String repr, Position p) {
        e.repr = repr;
        e.pos = p;
        return e;
    }

    private static cuiIdentifier identifier(String repr, Position p) {
        cuiIdentifier i = new cuiIdentifier();
        i.repr = repr;
        i.pos = p;
        return i;
    }

    private cuiJavaDyExpr dyadic(cuiJavaExpr left, int op, cuiJavaExpr right) {
        cuiJavaDyExpr e = new cuiJavaDyExpr();
        e.expr1 = left;
        e.oper = op;
        e.expr2 = right;
        return e;
    }

    /** Takes the longest operator at the input that is one of ops; 0 when none is there. */
    private int acceptOperator(int[] ops) {
        skipSpace();
        int best = 0;
        for (int i = 1; i < _TokenImages.length; i++)
            if (src.startsWith(_TokenImages[i], pos) && (best == 0 || _TokenImages[i].length() > _TokenImages[best].length()))
                best = i;
        for (int i = 0; i < ops.length; i++)
            if (ops[i] == best) {
                pos += _TokenImages[best].length();
                return best;
            }
        return 0;
    }

    private void skipSpace() {
        while (pos < src.length()) {
            char c = src.charAt(pos);
            if (c == '\n') {
                line++;
                lineStart = pos + 1;
            }
            if (Character.isWhitespace(c))
                pos++;
            else if (src.startsWith("//", pos))
                while (pos < src.length() && src.charAt(pos) != '\n')
                    pos++;
            else if (src.startsWith("/*", pos)) {
                int end = src.indexOf("*/", pos + 2);
                for (end = end < 0 ? src.length() : end + 2; pos < end; pos++)
                    if (src.charAt(pos) == '\n') {
                        line++;
                        lineStart = pos + 1;
                    }
            } else
                break;
        }
    }

    private boolean atEnd() {
        skipSpace();
        return pos >= src.length();
    }

    private boolean peek(String s) {
        skipSpace();
        return src.startsWith(s, pos);
    }

    private boolean accept(String s) {
        if (!peek(s))
            return false;
        pos += s.length();
        return true;
    }

    private void expect(String s) throws Exception {
        if (!accept(s))
            throw error("'" + s + "' expected");
    }

    private boolean isIdentStart() {
        skipSpace();
        return pos < src.length() && Character.isJavaIdentifierStart(src.charAt(pos));
    }

    private boolean peekWord(String w) {
        if (!isIdentStart())
            return false;
        int end = pos;
        while (end < src.length() && Character.isJavaIdentifierPart(src.charAt(end)))
            end++;
        return src.substring(pos, end).equals(w);
    }

    private String word() {
        int start = pos;
        while (pos < src.length() && Character.isJavaIdentifierPart(src.charAt(pos)))
            pos++;
        return src.substring(start, pos);
    }

    private Position position() {
        return new Position(line, pos - lineStart + 1);
    }

    private Exception error(String message) {
        return new Exception("onChange code, line " + line + " column " + (pos - lineStart + 1) + ": " + message);
    }
}
