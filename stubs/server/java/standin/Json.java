// Stand-in helper for the app's backend: a tiny JSON writer and a reader for flat objects;
// used by tests and by a person starting the app here; not part of the real server.
package standin;

import java.util.*;

final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    /** Builds an ordered object from key/value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** Writes null, String, Number, Boolean, Map and List values. */
    static String write(Object v) {
        StringBuilder sb = new StringBuilder();
        write(sb, v);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map || v instanceof List) {
            boolean map = v instanceof Map, first = true;
            sb.append(map ? '{' : '[');
            for (Object o : map ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                if (!first) sb.append(',');
                first = false;
                if (map) {
                    quote(sb, String.valueOf(((Map.Entry<?, ?>) o).getKey()));
                    sb.append(':');
                    o = ((Map.Entry<?, ?>) o).getValue();
                }
                write(sb, o);
            }
            sb.append(map ? '}' : ']');
        } else {
            quote(sb, v.toString());
        }
    }

    private static void quote(StringBuilder sb, String t) {
        sb.append('"');
        for (int k = 0; k < t.length(); k++) {
            char c = t.charAt(k);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    /** Parses a flat JSON object; values become text (null stays null). Returns null if not valid. */
    static Map<String, String> parseFlat(String text) {
        if (text == null) return null;
        try {
            return new Json(text).object();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Map<String, String> object() {
        Map<String, String> m = new LinkedHashMap<String, String>();
        ws();
        expect('{');
        ws();
        if (s.charAt(i) == '}') {
            i++;
        } else {
            while (true) {
                ws();
                String k = string();
                ws();
                expect(':');
                ws();
                m.put(k, value());
                ws();
                char c = s.charAt(i++);
                if (c == '}') break;
                if (c != ',') throw new IllegalArgumentException("expected , or }");
            }
        }
        ws();
        if (i != s.length()) throw new IllegalArgumentException("trailing text");
        return m;
    }

    private String value() {
        if (s.charAt(i) == '"') return string();
        int st = i;
        while (i < s.length() && ",} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
        String t = s.substring(st, i);
        if (t.equals("null")) return null;
        if (t.equals("true") || t.equals("false") || t.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?")) return t;
        throw new IllegalArgumentException("bad value");
    }

    private String string() {
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = s.charAt(i++);
            if (c == '"') return sb.toString();
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = s.charAt(i++);
            int k = "bfnrt\"\\/".indexOf(e);
            if (e == 'u') {
                sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                i += 4;
            } else if (k >= 0) {
                sb.append("\b\f\n\r\t\"\\/".charAt(k));
            } else {
                throw new IllegalArgumentException("bad escape");
            }
        }
    }

    private void expect(char c) {
        if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c);
    }

    private void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }
}
