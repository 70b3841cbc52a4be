/*
 * Stand-in for the app's API server (not part of this code): a small HTTP server on this machine,
 * JDK HttpServer + Gson, that answers the endpoints the app calls from a JSON data file (books with
 * their chapters and comments, authors, home sections, accounts and sessions) and keeps the bookshelf,
 * comments and accounts in memory. Every answer is {"code", "message", "data"}.
 *
 * Start: java apiserver.ApiServer stubs/data/sample.json [port]   (the README gives the Maven command)
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ApiServer {
    static final int PAGE_SIZE = 5;
    static final int DEFAULT_PORT = 18086;

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> books = new HashMap<>();
    private final JsonObject data;
    private final LinkedList<String> shelf = new LinkedList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final HttpServer server;
    private int nextId = 1;

    public ApiServer(Reader dataFile, int port) throws IOException {
        data = JsonParser.parseReader(dataFile).getAsJsonObject();
        for (JsonElement book : data.getAsJsonArray("books")) {
            books.put(string(book.getAsJsonObject(), "product_id"), book.getAsJsonObject());
        }
        for (JsonElement id : data.getAsJsonArray("bookshelf")) {
            shelf.add(id.getAsString());
        }
        for (Map.Entry<String, JsonElement> session : data.getAsJsonObject("sessions").entrySet()) {
            sessions.put(session.getKey(), session.getValue().getAsString());
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public static ApiServer start(String dataPath, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            return new ApiServer(reader, port);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(args.length > 0 ? args[0] : "stubs/data/sample.json", port);
        System.out.println("API server on http://localhost:" + port);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        readParams(exchange.getRequestURI().getRawQuery(), params);
        readParams(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String accountId = sessions.get(exchange.getRequestHeaders().getFirst("X-Session-Id"));
        JsonObject result;
        synchronized (this) {
            try {
                result = route(exchange.getRequestURI().getPath(), params, accountId);
            } catch (ApiError e) {
                result = result(e.code, e.getMessage(), null);
            }
        }
        byte[] body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(String path, Map<String, String> p, String accountId) {
        switch (path) {
            case "/api/home/index":
                return ok(home());
            case "/api/recommend/list":
                return ok(recommendList(p.get("recommend_id"), p.containsKey("start") ? p.get("start") : p.get("sort_number")));
            case "/api/book/detail": {
                JsonObject detail = new JsonObject();
                detail.add("book", bookBean(book(p.get("id"))));
                return ok(detail);
            }
            case "/api/book/comment_list":
                return ok(commentList(book(p.get("id")), p.get("start")));
            case "/api/comment/create":
                return ok(createComment(book(p.get("id")), p.get("content"), accountId));
            case "/api/book/chapter_list":
                return ok(chapterList(book(p.get("id"))));
            case "/api/bookshelf/add":
            case "/api/bookshelf/sync":
                // Added or synced books go first; a book is on the shelf once.
                shelf.remove(string(book(p.get("product_id")), "product_id"));
                shelf.addFirst(p.get("product_id"));
                return ok(null);
            case "/api/author/detail":
                return ok(author(p.get("id")));
            case "/api/account/third_login":
                return ok(thirdLogin(p));
            case "/api/account/access_token": {
                if (accountId == null) {
                    throw new ApiError(10040, "请先登录");
                }
                JsonObject token = new JsonObject();
                token.addProperty("access_token", "at_" + accountId + "_" + nextId++);
                return ok(token);
            }
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    private JsonObject home() {
        JsonObject home = data.getAsJsonObject("home").deepCopy();
        JsonArray shelfBooks = new JsonArray();
        for (String id : shelf) {
            shelfBooks.add(bookBean(books.get(id)));
        }
        home.add("bookshelf_list", shelfBooks);
        return home;
    }

    private JsonObject recommendList(String recommendId, String after) {
        for (JsonElement section : data.getAsJsonObject("home").getAsJsonArray("recommend_list")) {
            JsonObject recommend = section.getAsJsonObject();
            if (string(recommend, "recommend_id").equals(recommendId)) {
                List<JsonObject> elements = new ArrayList<>();
                for (JsonElement element : recommend.getAsJsonArray("elements")) {
                    if (after == null || number(element.getAsJsonObject()) > Double.parseDouble(after)) {
                        elements.add(element.getAsJsonObject());
                    }
                }
                // Sort numbers are strings: they are compared as numbers, so "10" comes after "9".
                elements.sort((a, b) -> Double.compare(number(a), number(b)));
                JsonObject page = page(elements, "elements");
                page.addProperty("recommend_name", string(recommend, "recommend_name"));
                return page;
            }
        }
        throw new ApiError(10020, "栏目不存在");
    }

    private JsonObject commentList(JsonObject book, String before) {
        JsonArray comments = book.getAsJsonArray("comments");
        List<JsonObject> newer = new ArrayList<>();
        for (JsonElement comment : comments) {
            if (before == null || number(comment.getAsJsonObject()) < Double.parseDouble(before)) {
                newer.add(comment.getAsJsonObject());
            }
        }
        newer.sort((a, b) -> Double.compare(number(b), number(a)));
        JsonObject page = page(newer, "comment_list");
        page.addProperty("comment_count", comments.size());
        return page;
    }

    private JsonObject createComment(JsonObject book, String content, String accountId) {
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(10030, "评论内容不能为空");
        }
        double last = 0;
        for (JsonElement comment : book.getAsJsonArray("comments")) {
            last = Math.max(last, number(comment.getAsJsonObject()));
        }
        JsonObject account = accountId == null ? null : findAccount("id", accountId);
        JsonObject comment = new JsonObject();
        comment.addProperty("sort_number", (long) last + 1);
        comment.addProperty("nick_name", account == null ? "读者" : string(account, "nick_name"));
        comment.addProperty("content", content.trim());
        book.getAsJsonArray("comments").add(comment);
        return comment;
    }

    private JsonObject chapterList(JsonObject book) {
        boolean locked = !book.get("free").getAsBoolean() && !book.get("buy").getAsBoolean();
        int free = book.get("free_chapters_count").getAsInt();
        JsonArray chapters = new JsonArray();
        JsonArray all = book.getAsJsonArray("chapters");
        for (int i = 0; i < all.size(); i++) {
            JsonObject chapter = all.get(i).getAsJsonObject().deepCopy();
            chapter.addProperty("lock", locked && i >= free);
            chapters.add(chapter);
        }
        JsonObject list = new JsonObject();
        list.add("chapter_list", chapters);
        return list;
    }

    private JsonObject author(String id) {
        for (JsonElement element : data.getAsJsonArray("authors")) {
            JsonObject author = element.getAsJsonObject();
            if (string(author, "id").equals(id)) {
                JsonObject bean = author.deepCopy();
                JsonArray list = new JsonArray();
                for (JsonElement book : data.getAsJsonArray("books")) {
                    if (id.equals(string(book.getAsJsonObject(), "author_id"))) {
                        list.add(bookBean(book.getAsJsonObject()));
                    }
                }
                bean.add("book_list", list);
                bean.addProperty("writings_num", list.size());
                bean.addProperty("has_more", false);
                return bean;
            }
        }
        throw new ApiError(10060, "作者不存在");
    }

    private JsonObject thirdLogin(Map<String, String> p) {
        if (isEmpty(p.get("code")) || isEmpty(p.get("open_id"))) {
            throw new ApiError(10050, "授权失败");
        }
        JsonObject account = null;
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject candidate = element.getAsJsonObject();
            if (p.get("open_id").equals(string(candidate, "open_id")) && string(candidate, "platform").equals(p.get("platform"))) {
                account = candidate;
            }
        }
        boolean firstLogin = account == null;
        if (firstLogin) {
            // A new account has no phone yet.
            account = new JsonObject();
            account.addProperty("id", "u" + nextId++);
            account.addProperty("platform", p.get("platform"));
            account.addProperty("open_id", p.get("open_id"));
            account.addProperty("nick_name", p.get("nick_name"));
            data.getAsJsonArray("accounts").add(account);
        } else if (account.has("cancelling")) {
            throw new ApiError(52004, string(account, "cancelling"));
        }
        String sessionId = "s" + nextId++;
        sessions.put(sessionId, string(account, "id"));
        JsonObject bean = new JsonObject();
        JsonObject accountBean = new JsonObject();
        accountBean.addProperty("id", string(account, "id"));
        accountBean.addProperty("nick_name", string(account, "nick_name"));
        accountBean.addProperty("phone_number", account.has("phone_number") ? string(account, "phone_number") : null);
        accountBean.addProperty("first_login", firstLogin);
        JsonObject session = new JsonObject();
        session.addProperty("id", sessionId);
        session.addProperty("account_id", string(account, "id"));
        bean.add("account", accountBean);
        bean.add("session", session);
        return bean;
    }

    private JsonObject findAccount(String key, String value) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            if (value.equals(string(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject book(String id) {
        JsonObject book = id == null ? null : books.get(id);
        if (book == null) {
            throw new ApiError(10010, "书籍不存在或已下架");
        }
        return book;
    }

    /** A book as the app's BookBean sees it: no chapters or comments, its shelf state filled in. */
    private JsonObject bookBean(JsonObject book) {
        JsonObject bean = book.deepCopy();
        JsonArray chapters = (JsonArray) bean.remove("chapters");
        bean.remove("comments");
        bean.addProperty("chapter_total", chapters.size());
        if (chapters.size() > 0) {
            bean.addProperty("first_chapter_id", string(chapters.get(0).getAsJsonObject(), "chapter_id"));
        }
        bean.addProperty("add_bookshelf", shelf.contains(string(book, "product_id")));
        return bean;
    }

    private JsonObject page(List<JsonObject> items, String name) {
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList(0, Math.min(PAGE_SIZE, items.size()))) {
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.add(name, list);
        page.addProperty("has_more", items.size() > PAGE_SIZE);
        return page;
    }

    private static double number(JsonObject item) {
        return item.get("sort_number").getAsDouble();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private JsonObject ok(JsonElement data) {
        return result(0, "success", data);
    }

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.add("data", data);
        return result;
    }

    private static void readParams(String encoded, Map<String, String> params) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
