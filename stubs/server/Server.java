/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on this
 * machine (127.0.0.1) that keeps users, sessions and what the app posts, and answers in the
 * envelopes the app reads. What a new user finds comes from stubs/server/data.json, read at start.
 * Each area of the app registers its endpoints in its own class (AccountApi, HomeApi, ...).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Server {
    public static final int OK = 100;
    public static final int RELOGIN = 102;
    public static final int NO_DATA = 113;

    /** One endpoint: answers a call with a reply. */
    public interface Handler {
        Reply handle(Call call);
    }

    /** What the app sent: the JSON body merged with form and query parameters, the user, files. */
    public static class Call {
        public JSONObject body = new JSONObject();
        public Map<String, byte[]> files = new HashMap<>();
        public Map<String, String> fileNames = new HashMap<>();
        public Integer uid;
        public String token;
        public String path;

        public JSONObject user() {
            return uid == null ? null : server.user(uid);
        }

        Server server;
    }

    /** The envelope: status, message, result (any JSON value) and paging. */
    public static class Reply {
        public int status;
        public String message;
        public Object result;
        public JSONObject paging;
        public byte[] raw;
        public String contentType;
    }

    private static Server running;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final File files;
    private final Random random = new Random();
    public JSONObject data;
    public final String url;

    /**
     * Starts a server on 127.0.0.1 (port 0: any free one) with the data file, and points the app at
     * it through the system property "community.server". A server already running in this process
     * is reset to the data file instead, and keeps its address.
     */
    public static synchronized Server start(int port, File dataFile) throws IOException {
        if (running == null) {
            running = new Server(port, dataFile);
        } else {
            running.reset(dataFile);
        }
        System.setProperty("community.server", running.url);
        return running;
    }

    public static Server get() {
        return running;
    }

    private Server(int port, File dataFile) throws IOException {
        files = Files.createTempDirectory("server-files").toFile();
        reset(dataFile);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // Each exchange on its own thread, so that an upload the app cancels mid-body (cancel-fast)
        // blocks only its own read; the handlers still run one at a time (see serve).
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        AccountApi.register(this);
        HomeApi.register(this);
        RentApi.register(this);
        BillApi.register(this);
        FeedApi.register(this);
        ShopApi.register(this);
        PartTimeApi.register(this);
    }

    /** Back to what the data file holds: no sessions, codes or uploads. */
    public synchronized void reset(File dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        sessions.clear();
        codes.clear();
        for (File file : files.listFiles()) {
            file.delete();
        }
    }

    /** An endpoint of the app's ApiConfig, at /app/name. */
    public void route(String name, boolean login, Handler handler) {
        path("/app/" + name, login, handler);
    }

    /** An endpoint at any path (the part-time screens' Retrofit paths, pages, files). */
    public void path(String path, boolean login, Handler handler) {
        routes.put(path, handler);
        needsLogin.put(path, login);
    }

    // ---------------------------------------------------------------- replies

    public static Reply ok(Object result) {
        Reply reply = new Reply();
        reply.status = OK;
        reply.message = "成功";
        reply.result = result;
        return reply;
    }

    public static Reply fail(int status, String message) {
        Reply reply = new Reply();
        reply.status = status;
        reply.message = message;
        return reply;
    }

    /**
     * A page of a list: paging {index: first item, count: how many, -1 all, 0 the default 10}.
     * An empty page answers 100 with an empty list, which the app's list screens read as "no
     * data" (on the first page and on load-more alike).
     */
    public static Reply page(List<?> all, JSONObject paging) {
        int index = paging == null ? 0 : Math.max(0, paging.getIntValue("index"));
        int count = paging == null ? -1 : paging.getIntValue("count");
        if (count == 0) {
            count = 10;
        }
        int end = count < 0 ? all.size() : Math.min(all.size(), index + count);
        List<Object> items = index >= all.size() ? new ArrayList<>() : new ArrayList<Object>(all.subList(index, end));
        Reply reply = ok(items);
        if (items.isEmpty()) {
            reply.message = "暂无数据";
        }
        reply.paging = new JSONObject();
        reply.paging.put("index", index);
        reply.paging.put("count", count);
        reply.paging.put("total", all.size());
        return reply;
    }

    public static Reply raw(byte[] bytes, String contentType) {
        Reply reply = new Reply();
        reply.status = 200;
        reply.raw = bytes;
        reply.contentType = contentType;
        return reply;
    }

    // ---------------------------------------------------------------- data

    /** A list of the data file, created empty when missing. */
    public JSONArray table(String name) {
        JSONArray table = data.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            data.put(name, table);
        }
        return table;
    }

    /** The row of a table whose key field has this value, or null. */
    public JSONObject find(String table, String key, Object value) {
        for (Object row : table(table)) {
            JSONObject object = (JSONObject) row;
            if (value != null && String.valueOf(value).equals(object.getString(key))) {
                return object;
            }
        }
        return null;
    }

    /** One more than the largest value of the key field in the table. */
    public synchronized int nextId(String table, String key) {
        int max = 0;
        for (Object row : table(table)) {
            max = Math.max(max, ((JSONObject) row).getIntValue(key));
        }
        return max + 1;
    }

    public JSONObject user(int uid) {
        return find("users", "uid", uid);
    }

    /** A new session for the user: its bearer token. */
    public String login(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- verify codes

    /**
     * Makes a code for the mobile and cause and "sends" it the way an SMS gateway stand-in can:
     * prints it. Returns the code's MD5, which the app checks the typed code against.
     */
    public String sendCode(String mobile, String cause) {
        String code = String.valueOf(1000 + random.nextInt(9000)); // the app takes 4 digits (RegisterActivity)
        codes.put(mobile + "/" + cause, code);
        codes.put(mobile, code);
        System.out.println("[sms] " + mobile + " (" + cause + "): " + code);
        return md5(code);
    }

    /** The last code sent to the mobile, as the user reads it on the phone. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public boolean checkCode(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- files

    /** Stores an upload; the returned access name is what the app builds the file's URL from. */
    public String storeFile(byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        try {
            Files.write(new File(files, name).toPath(), bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return name;
    }

    /** The whole URL at which this server serves the file (see AccountApi's /file/ route). */
    public String fileUrl(String name) {
        return url + "/file/" + name;
    }

    public byte[] file(String name) {
        File file = new File(files, name);
        // Not uploaded: the images the data file names, as a real server holds them (stubs/server/files).
        File dir = file.isFile() ? files : new File("stubs/server/files").getAbsoluteFile();
        file = new File(dir, name);
        try {
            return file.isFile() && file.getParentFile().equals(dir) ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Call call = new Call();
            call.server = this;
            call.path = path;
            parseQuery(exchange.getRequestURI().getRawQuery(), call.body);
            parseBody(exchange, call);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                call.token = auth.substring(7);
                call.uid = sessions.get(call.token);
            }
            Handler handler = routes.get(path);
            String prefix = path.substring(0, path.lastIndexOf('/') + 1) + "*";
            if (handler == null && routes.containsKey(prefix)) {
                handler = routes.get(prefix);
                path = prefix;
            }
            Reply reply;
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (needsLogin.get(path) && call.uid == null) {
                reply = fail(RELOGIN, "请重新登录");
            } else {
                synchronized (this) {
                    reply = handler.handle(call);
                }
            }
            if (reply.raw != null) {
                send(exchange, reply.status, reply.contentType, reply.raw);
                return;
            }
            JSONObject envelope = new JSONObject(true);
            envelope.put("status", reply.status);
            envelope.put("message", reply.message);
            if (reply.result != null) {
                envelope.put("result", reply.result);
            }
            if (reply.paging != null) {
                envelope.put("paging", reply.paging);
            }
            // Written out in full where rows share an object (a reply's replyUser is the answered
            // comment's user): the app resolves no {"$ref": ...}.
            send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseQuery(String query, JSONObject into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static void parseBody(HttpExchange exchange, Call call) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0) {
            return;
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.body);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                call.body.putAll(JSON.parseObject(text));
            } else {
                parseQuery(text, call.body);
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentEnd = next - 2;
            byte[] content = new byte[Math.max(0, contentEnd - headerEnd - 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                call.files.put(name, content);
                call.fileNames.put(name, fileName);
            } else if (name != null) {
                call.body.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 2;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: java server.Server [port] [data file]. */
    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8880,
                new File(args.length > 1 ? args[1] : "stubs/server/data.json"));
        System.out.println("server at " + server.url);
    }
}
