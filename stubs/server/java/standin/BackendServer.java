// Stand-in for the app's PHP backend and JSON API (plus its RSS feeds), used by tests and by
// a person starting the app here; not the real server. State lives in memory only.
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String RSS = "application/rss+xml; charset=utf-8";
    private static final int PAGE = 10;

    private static final class User {
        String firstname, lastname, phone, password, pin, token;
        boolean verified;
    }

    private static final class Msg {
        long id;
        String theme, created, content;
        User user;
    }

    private static final class Reply {
        final int code;
        final String type, body;
        Reply(int code, String type, String body) { this.code = code; this.type = type; this.body = body; }
    }

    private interface Authed { Reply run(User u, Map<String, String> data); }

    private final HttpServer server;
    private final ExecutorService pool;
    private final SmsGateway sms = new SmsGateway();
    private volatile Billing billing = new Billing();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<String, User>();
    private final Set<String> subscriptions = new HashSet<String>();
    private final List<String[]> reminders = new ArrayList<String[]>();
    private final Map<String, Map<String, Float>> ratings = new HashMap<String, Map<String, Float>>();
    private final List<Msg> messages = new ArrayList<Msg>();
    private long nextMessageId = 1;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(pool = Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new RuntimeException("cannot start backend stand-in on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public void setBilling(Billing b) { billing = b == null ? new Billing() : b; }

    public SmsGateway sms() { return sms; }

    public synchronized void addUser(String firstname, String lastname, String phone, String password) {
        newUser(firstname, lastname, phone, password).verified = true;
    }

    private User newUser(String firstname, String lastname, String phone, String password) {
        User u = new User();
        u.firstname = firstname;
        u.lastname = lastname;
        u.phone = normalizePhone(phone);
        u.password = password;
        users.put(u.phone, u);
        return u;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + s.port());
    }

    /** trim; a leading "+" is dropped; a leading "0" becomes "234" + rest. */
    static String normalizePhone(String phone) {
        if (phone == null) return null;
        String p = phone.trim();
        if (p.startsWith("+")) p = p.substring(1);
        if (p.startsWith("0")) p = "234" + p.substring(1);
        return p;
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath();
            r = dispatch(ex.getRequestMethod(), path == null ? "" : path, params(ex), ex.getRequestHeaders());
        } catch (Exception e) {
            e.printStackTrace();
            r = error(500, "Server error");
        }
        byte[] body = r.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        decodeForm(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                // skip a malformed pair
            }
        }
    }

    private static Reply json(int code, Object o) { return new Reply(code, JSON, Json.write(o)); }

    private static Reply error(int code, String message) { return json(code, Json.obj("status", code, "message", message)); }

    private static Reply php(Object o) { return json(200, o); }

    private static Map<String, Object> phpStatus(String s) {
        return Json.obj("response", Collections.singletonList(Json.obj("Status", s)));
    }

    private static Map<String, Object> api(int status, String message, String resultStatus, String resultMessage) {
        return Json.obj("status", status, "message", message,
                "result", Json.obj("status", resultStatus, "Message", resultMessage));
    }

    private static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    /** The number in s, or def when missing or unparsable. */
    private static long num(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static long now() { return System.currentTimeMillis() / 1000L; }

    private Reply dispatch(String method, String path, Map<String, String> p, Headers h) {
        switch (path) {
            case "/healthscript/register.php": return register(p);
            case "/mobilehealthscript/verify.php": return verify(p);
            case "/acmemobilehealthscript/signin.php": return signin(p);
            case "/mhealth/api/subscription.php": return subscribe(p);
            case "/mhealth/api/stop.php": return unsubscribe(p);
            case "/mhealth/api/immunization.php": return immunization(p);
            case "/mhealth/api/rate.php": return rate(p);
            case "/mhealth/api/rateget.php": return rateGet(p);
            case "/mhealth/api/tips.php": return php(Content.tips());
            case "/parenting.xml": return new Reply(200, RSS, Content.rss("Parenting news", "parenting", Content.PARENTING));
            case "/kellymom": return new Reply(200, RSS, Content.rss("Breastfeeding notes", "breastfeeding", Content.BREASTFEEDING));
            default: break;
        }
        String route = method + " " + path;
        switch (route) {
            case "GET /api/v1/timestamp":
                return json(200, Json.obj("status", 200, "res", Json.obj("serverTimestamp", String.valueOf(now()))));
            case "POST /api/v1/tokens": return tokens(p);
            case "GET /api/v1/topics": return topics(p);
            case "GET /api/v1/messages": return listMessages(p);
            case "POST /api/v1/messages": return authed(h, p, this::postMessage);
            case "POST /api/v1/contact-messages": return authed(h, p, (u, d) -> {
                if (empty(d.get("message"))) return error(422, "Invalid data");
                System.out.println("Support inbox: from " + u.phone + ": " + d.get("message"));
                return json(201, Json.obj("status", 201, "res", Json.obj()));
            });
            case "POST /api/v1/public-contact-messages": return publicContact(p);
            default: return error(404, "Not found");
        }
    }

    // ---- PHP scripts ----

    private synchronized Reply register(Map<String, String> p) {
        String first = p.get("firstname"), last = p.get("lastname"), phone = p.get("phone"), pass = p.get("password");
        if (empty(first) || empty(last) || empty(phone) || empty(pass)) return php(phpStatus("Failed"));
        phone = normalizePhone(phone);
        if (users.containsKey(phone)) return php(phpStatus("Duplicate Phone"));
        User u = newUser(first, last, phone, pass);
        u.pin = String.valueOf(1000 + random.nextInt(9000));
        sms.send(phone, "Your verification PIN is " + u.pin);
        return php(phpStatus("Success"));
    }

    private synchronized Reply verify(Map<String, String> p) {
        User u = empty(p.get("phone")) ? null : users.get(normalizePhone(p.get("phone")));
        if (u == null || u.pin == null || !u.pin.equals(p.get("pin") == null ? null : p.get("pin").trim())) {
            return php(phpStatus("Failed"));
        }
        u.verified = true;
        return php(phpStatus("Success"));
    }

    private synchronized Reply signin(Map<String, String> p) {
        User u = empty(p.get("phone")) ? null : users.get(normalizePhone(p.get("phone")));
        if (u == null || !u.verified || !u.password.equals(p.get("password"))) {
            return php(Json.obj("response", Collections.singletonList(
                    Json.obj("status", "failed", "result", Collections.emptyList()))));
        }
        Map<String, Object> user = Json.obj("firstname", u.firstname, "lastname", u.lastname, "phone", u.phone, "password", u.password);
        return php(Json.obj("response", Collections.singletonList(
                Json.obj("status", "successful", "result", Collections.singletonList(user)))));
    }

    private Reply subscribe(Map<String, String> p) {
        String phone = p.get("phone"), service = p.get("category");
        if (empty(phone) || empty(service)) return php(api(200, "failure", "failed", "Missing phone number"));
        if (!billing.charge(phone, service)) {
            return php(api(200, "Billing Failed", "failed", "Billing failed: the subscription was not charged"));
        }
        synchronized (this) {
            subscriptions.add(normalizePhone(phone) + "|" + service.trim());
        }
        return php(api(200, "true", "success", "Subscription successful"));
    }

    private synchronized Reply unsubscribe(Map<String, String> p) {
        String phone = p.get("phone"), service = p.get("category");
        if (empty(phone) || empty(service) || !subscriptions.remove(normalizePhone(phone) + "|" + service.trim())) {
            return php(api(200, "No Record Found", "failed", "No Record Found"));
        }
        return php(api(200, "true", "success", "Unsubscribed successfully"));
    }

    private Reply immunization(Map<String, String> p) {
        String phone = p.get("phone"), name = p.get("name"), gender = p.get("gender"), dob = p.get("dob");
        if (empty(p.get("device_id")) || empty(dob) || empty(name) || empty(gender) || empty(phone)) {
            return php(Json.obj("status", 400, "message", "Missing parameters"));
        }
        if (!billing.charge(phone, "immunization")) return php(Json.obj("status", 200, "message", "failure"));
        synchronized (this) {
            reminders.add(new String[] {normalizePhone(phone), name, gender, dob});
        }
        return php(Json.obj("status", 200, "message", "success"));
    }

    private synchronized Reply rate(Map<String, String> p) {
        String device = p.get("device_id"), specialist = p.get("specialist_id");
        float stars;
        try {
            stars = Float.parseFloat(p.get("stars").trim());
        } catch (RuntimeException e) {
            stars = Float.NaN;
        }
        if (empty(device) || empty(specialist) || Float.isNaN(stars)) {
            return php(Json.obj("status", 400, "message", "Missing parameters"));
        }
        Map<String, Float> byDevice = ratings.get(specialist.trim());
        if (byDevice == null) ratings.put(specialist.trim(), byDevice = new HashMap<String, Float>());
        if (byDevice.containsKey(device)) return php(Json.obj("status", 200, "message", "Double Rating Not Allowed"));
        byDevice.put(device, stars);
        return php(Json.obj("status", 200, "message", "true"));
    }

    private synchronized Reply rateGet(Map<String, String> p) {
        String specialist = p.get("specialist_id");
        Map<String, Float> byDevice = specialist == null ? null : ratings.get(specialist.trim());
        if (byDevice == null || byDevice.isEmpty()) return php(Json.obj("status", 200, "message", "false"));
        float sum = 0;
        for (float f : byDevice.values()) sum += f;
        return php(Json.obj("status", 200, "message", String.valueOf(sum / byDevice.size())));
    }

    // ---- JSON API ----

    private synchronized Reply tokens(Map<String, String> p) {
        Map<String, String> d = Json.parseFlat(p.get("data"));
        User u = d == null || empty(d.get("email")) ? null : users.get(normalizePhone(d.get("email")));
        if (u == null || !u.verified || !u.password.equals(d.get("password"))) return error(401, "Invalid credentials");
        byte[] b = new byte[24];
        random.nextBytes(b);
        u.token = hex(b);
        return json(201, Json.obj("status", 201, "res", Json.obj("token", u.token)));
    }

    private Reply topics(Map<String, String> p) {
        List<Map<String, Object>> all = Content.topics((int) num(p.get("category"), 0));
        return json(200, Json.obj("status", 200, "res", Json.obj("topics", page(all, p.get("page")), "serverTimestamp", now())));
    }

    private synchronized Reply listMessages(Map<String, String> p) {
        String theme = p.get("theme_id") == null ? "" : p.get("theme_id").trim();
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
        for (Msg m : messages) {
            if (!m.theme.equals(theme)) continue;
            all.add(Json.obj("id", m.id, "created_at", m.created, "content", m.content, "user",
                    Json.obj("email", m.user.phone, "full_name", m.user.firstname + " " + m.user.lastname)));
        }
        return json(200, Json.obj("status", 200, "res", Json.obj("messages", page(all, p.get("page")), "serverTimestamp", now())));
    }

    private static <T> List<T> page(List<T> all, String page) {
        int from = (int) (Math.max(1, num(page, 1)) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private synchronized Reply postMessage(User u, Map<String, String> d) {
        String theme = d.get("theme_id"), content = d.get("content");
        if (empty(theme) || empty(content) || !Content.topicExists(theme)) return error(422, "Invalid data");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        Msg m = new Msg();
        m.id = nextMessageId++;
        m.theme = String.valueOf(Integer.parseInt(theme.trim()));
        m.created = f.format(new Date());
        m.content = content;
        m.user = u;
        messages.add(m);
        return json(201, Json.obj("status", 201, "res", Json.obj("id", m.id)));
    }

    private Reply publicContact(Map<String, String> p) {
        Map<String, String> d = Json.parseFlat(p.get("data"));
        if (d == null || empty(d.get("full_name")) || empty(d.get("email")) || empty(d.get("message"))
                || !d.get("email").contains("@")) {
            return error(422, "Invalid data");
        }
        System.out.println("Support inbox: from " + d.get("full_name") + " " + d.get("email") + ": " + d.get("message"));
        return json(201, Json.obj("status", 201, "res", Json.obj()));
    }

    /** Signature check (403), then clock window (400), then the "data" object (422), then the action. */
    private Reply authed(Headers h, Map<String, String> p, Authed action) {
        String email = h.getFirst("X-Email"), ts = h.getFirst("X-Timestamp"), sig = h.getFirst("X-Signature");
        User u;
        String token;
        synchronized (this) {
            u = email == null ? null : users.get(normalizePhone(email));
            token = u == null ? null : u.token;
        }
        if (token == null || sig == null || !MessageDigest.isEqual(
                hmacHex(token, email + ":" + (ts == null ? "" : ts)).getBytes(StandardCharsets.UTF_8),
                sig.trim().toLowerCase().getBytes(StandardCharsets.UTF_8))) {
            return error(403, "Invalid token");
        }
        if (Math.abs(num(ts, 0) - now()) > 60) return error(400, "Timestamp out of window");
        Map<String, String> d = Json.parseFlat(p.get("data"));
        if (d == null) return error(422, "Invalid data");
        return action.run(u, d);
    }

    private static String hmacHex(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
