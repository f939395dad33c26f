// Stand-in for the shop's server (api.shop.example and its image hosts): HTTPS on the loopback address with real state.
package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static shopstub.Catalog.fa;
import static shopstub.Catalog.get;
import static shopstub.Catalog.j;
import static shopstub.Catalog.o;
import static shopstub.Catalog.s;

/**
 * The shop API the app's ShopApi calls (https://api.shop.example/api/v1.5/...), the placeholder
 * images its pages name, and the bank redirection page of online payment. Every reply is built
 * from the request and the state below, which tests may read and change.
 */
public class ShopServer {

    // Cookie names: the anonymous session, and the one a login adds (FileStorage.isUserRegisterd looks for it).
    public static final String ANON_COOKIE = "ASP.NET_SessionId", AUTH_COOKIE = ".ASPXAUTH_SS_s";
    public static final String API = "/api/v1.5/";

    public static class Address {
        public String id, name, phone, fax = "", zip = "", address = "", address2 = "", state = "", city = "";
    }

    public static class Line {
        public String id, productId, variantId;
        public int quantity;
    }

    public static class Basket {
        public List<Line> lines = new ArrayList<>();
        public String promotionCode, shippingAddressId, shippingMethodId;
    }

    public static class CreditEvent {
        public LocalDate date;
        public String type, details;
        public int value;
    }

    public static class User {
        public String id, email, password;
        public Address profile = new Address();
        public List<Address> addresses = new ArrayList<>();
        public Basket basket = new Basket();
        public List<String> wishList = new ArrayList<>();
        public List<CreditEvent> credit = new ArrayList<>();

        public int creditTotal() {
            return credit.stream().mapToInt(e -> e.value).sum();
        }
    }

    public static class Session {
        public String token, authToken;
        public User user;
        public Basket basket = new Basket();
    }

    public static class OrderLine {
        public String productId, variantId, title, variantTitle;
        public long price, listPrice;
        public int quantity;
    }

    public static class Order {
        public String id, number, userId, paymentMethodId, shippingMethodId, deliveryOption, promotionTitle, status = "pending";
        public LocalDate date;
        public Address address;
        public List<OrderLine> lines = new ArrayList<>();
        public long subtotal, discount, shippingCost, total;
        public boolean paid, committed;
    }

    /** A payment started by setPaymentMethod; finalizeorder (or the bank page) turns it into an order. */
    public static class Transaction {
        public String id, userId, method;
        public Order order;
    }

    public static class VoiceUpload {
        public String userId, name, index, lat, lng, description, fileName, contentType;
        public byte[] data;
    }

    public static ShopServer instance;

    public Catalog catalog;
    public Map<String, User> users = new LinkedHashMap<>();          // by lower-case email
    public Map<String, Session> sessions = new ConcurrentHashMap<>(); // by cookie value (anonymous and auth tokens)
    public Map<String, Transaction> transactions = new LinkedHashMap<>();
    public List<Order> orders = new ArrayList<>();
    public List<VoiceUpload> voiceUploads = new ArrayList<>();
    public List<String> passwordResets = new ArrayList<>();
    public List<String> returnRequests = new ArrayList<>();
    public List<String> requests = Collections.synchronizedList(new ArrayList<>()); // "METHOD /path" of each API call
    // Version check: behind when current < latestVersion, forced when current < minimumVersion.
    public int latestVersion = 21, minimumVersion = 0;
    public String updateMessage = "نسخه جدید برنامه منتشر شده است", noticeMessage = "";
    public int counter = 1000;

    HttpsServer server;
    ExecutorService executor;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();

    public ShopServer() {
        reset();
    }

    /** Starts the shared server once (port: system property stub.port, default 443) and returns it. */
    public static synchronized ShopServer start() {
        if (instance == null) {
            ShopServer s = new ShopServer();
            s.open(Integer.getInteger("stub.port", 443));
            instance = s;
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
        System.out.println("shop stand-in listening on " + instance.server.getAddress());
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (instance == this) instance = null;
    }

    /** Back to the seed data: catalogue stock, the seed users, no sessions, baskets or orders, current version 21. */
    public synchronized void reset() {
        catalog = new Catalog(Catalog.loadSeed());
        counter = 1000;
        latestVersion = 21;
        minimumVersion = 0;
        requests.clear();
        users.clear();
        sessions.clear();
        transactions.clear();
        orders.clear();
        voiceUploads.clear();
        passwordResets.clear();
        returnRequests.clear();
        for (JsonElement e : catalog.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(s(u, "email"), s(u, "password"), s(u, "name"), s(u, "phone"));
            user.profile.state = s(u, "state");
            user.profile.city = s(u, "city");
            user.profile.address = s(u, "address");
            user.profile.zip = s(u, "zip");
        }
    }

    void open(int port) {
        try {
            char[] password = System.getProperty("stub.keystorePassword", "changeit").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-tls/keystore.p12"))) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1")), port), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            executor = Executors.newFixedThreadPool(8);
            server.setExecutor(executor);
            server.createContext("/", this::handle);
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("shop stand-in could not start on port " + port, e);
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** A parsed request. */
    public static class Req {
        public String method, path;
        public Headers headers;
        public byte[] body;
        public Map<String, String> params = new LinkedHashMap<>(); // query and form parameters
        public JsonObject json = new JsonObject();
        public Session session;
        public boolean dropCookie;
    }

    /** Thrown by a handler to answer with an error envelope. */
    @SuppressWarnings("serial")
    static class Fail extends RuntimeException {
        final JsonObject body;

        Fail(JsonObject body) {
            super(s(body, "Description"), null, false, false);
            this.body = body;
        }
    }

    static JsonObject envelope(int apiStatus, int statusCode, String description, Object data, List<String> errors) {
        return o("ApiStatus", apiStatus, "StatusCode", statusCode, "Description", description, "Data", data, "Errors", errors);
    }

    static JsonObject ok(Object data, String description) {
        return envelope(0, 200, description, data, List.of());
    }

    /** A refused request: ApiResponse.hasError is true and the app shows the first error. */
    static Fail error(String message) {
        return new Fail(envelope(1, 400, message, null, List.of(message)));
    }

    /** HTTP 404: ApiResponse.hasSystemError shows the description. */
    static Fail notFound(String message) {
        return new Fail(envelope(1, 404, message, null, List.of(message)));
    }

    void handle(HttpExchange ex) {
        try {
            // Only the slashes after the version are folded (ShopApi writes "v1.5//content/cities"); a
            // Base64 keyword may itself hold "//".
            String path = ex.getRequestURI().getPath().replaceFirst("^" + Pattern.quote(API) + "/+", API);
            if (path.startsWith(API)) {
                Req r = parse(ex, path);
                JsonObject reply;
                synchronized (this) {
                    r.session = session(r);
                    try {
                        reply = api(r, path.substring(API.length()).split("/", -1));
                    } catch (Fail f) {
                        reply = f.body;
                    }
                }
                requests.add(r.method + " " + path);
                if (!r.dropCookie)
                    ex.getResponseHeaders().set("Set-Cookie", cookie(r.session));
                int code = reply.get("StatusCode").getAsInt();
                send(ex, code >= 404 ? code : 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                send(ex, 200, "image/png", images.computeIfAbsent(path, ShopServer::png));
            } else if (path.startsWith("/checkout/mobilebankredirection/")) {
                send(ex, 200, "text/html; charset=utf-8", bankPage(path.split("/")[3]).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/profile/mobile/getcookie")) {
                Req r = parse(ex, path);
                Session s = session(r);
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(o("Key", r.params.get("key"), "Cookie", cookie(s))).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", gson.toJson(envelope(1, 500, "خطای سرور", null, List.of())).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    Req parse(HttpExchange ex, String path) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.headers = ex.getRequestHeaders();
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String type = String.valueOf(r.headers.getFirst("Content-Type")).toLowerCase();
        formParams(ex.getRequestURI().getRawQuery(), r.params);
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (type.contains("x-www-form-urlencoded"))
            formParams(text, r.params);
        else if (text.startsWith("{"))
            try {
                r.json = JsonParser.parseString(text).getAsJsonObject();
            } catch (Exception e) {
                r.json = null;
            }
        return r;
    }

    static void formParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The app keeps the set-cookie header and sends it back as a request header named after the
     * cookie (FileStorage.updateHeader, ShopApi.createRequest); Ion may also send a Cookie header.
     * An auth token wins over an anonymous one; with neither, a new anonymous session starts.
     */
    Session session(Req r) {
        List<String[]> pairs = new ArrayList<>();
        for (Map.Entry<String, List<String>> h : r.headers.entrySet())
            for (String v : h.getValue())
                pairs.add(new String[]{h.getKey(), v.trim()});
        for (String c : r.headers.getOrDefault("Cookie", List.of()))
            for (String part : c.split(";"))
                if (part.contains("="))
                    pairs.add(new String[]{part.substring(0, part.indexOf('=')).trim(), part.substring(part.indexOf('=') + 1).trim()});
        for (String name : List.of(AUTH_COOKIE, ANON_COOKIE))
            for (String[] p : pairs)
                if (p[0].equalsIgnoreCase(name) && sessions.containsKey(p[1]))
                    return sessions.get(p[1]);
        Session s = new Session();
        s.token = token();
        sessions.put(s.token, s);
        return s;
    }

    /** Exactly NAME=VALUE; so that FileStorage.updateHeader (which drops the last character) keeps the whole value. */
    static String cookie(Session s) {
        return s.user != null && s.authToken != null ? AUTH_COOKIE + "=" + s.authToken + ";" : ANON_COOKIE + "=" + s.token + ";";
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String next(String prefix) {
        return prefix + (++counter);
    }

    // ------------------------------------------------------------------ routing

    JsonObject api(Req r, String[] p) {
        if (r.json == null) throw error("درخواست نامعتبر است");
        String route = p.length > 1 ? p[0] + "/" + p[1] : p[0];
        String arg = p.length > 2 ? p[2] : null;
        switch (p[0]) {
            case "flexipage": {
                JsonObject page = p.length == 2 ? catalog.pageJson(p[1]) : null;
                if (page == null) throw notFound("صفحه مورد نظر یافت نشد");
                return ok(page, null);
            }
            case "externalLink":
                if (p.length < 2) break;
                return ok(catalog.resolveLink(base64(String.join("/", Arrays.copyOfRange(p, 1, p.length)))), null);
            case "basket":
                if (p.length == 2) return basket(r, p[1]);
                break;
            case "profile":
                if (p.length == 1) return profile(r);
        }
        switch (route) {
            case "content/states": return ok(states(), null);
            case "content/cities": return cities(r);
            case "content/navigations": return ok(catalog.navigationJson(), null);
            case "apisystem/controlversion": return version(r);
            case "profile/login": return login(r);
            case "profile/register": return register(r);
            case "profile/user":
                if ("islogin".equals(arg)) return ok(o("IsLogin", r.session.user != null), null);
                if ("resetpassword".equals(arg)) return changePassword(r);
                break;
            case "profile/forgetpassword": return forgotPassword(r);
            case "profile/logout": return logout(r);
            case "profile/update": return updateProfile(r);
            case "profile/wishlist":
                if (arg == null || arg.equals("add") || arg.equals("remove")) return wishList(r, arg);
                break;
            case "profile/orders": return orderList(r);
            case "profile/modiso": return credit(r);
            case "profile/sendvoice": return voice(r);
            case "productlist/productset": return productSet(p);
            case "productlist/list": return productList(r, p);
            case "productlist/search": return search(r, p);
            case "productlist/searchsuggestions": return suggestions(p);
            case "product/details": return productDetails(arg);
            case "order/details":
            case "order/getreturnorder": return orderDetails(r);
            case "order/setreturnorder": return returnOrder(r);
            case "checkout/addresses": return addresses(r);
            case "checkout/addaddress": return addAddress(r);
            case "checkout/nextstep": return nextStep(r);
            case "checkout/shippingmethods": return shippingMethods(r);
            case "checkout/setshippingmethods": return setShippingMethod(r);
            case "checkout/paymentmethods": return r.params.containsKey("methodId") ? setPaymentMethod(r) : paymentMethods(r);
            case "checkout/finalizeorder": return finalizeOrder(r, arg);
        }
        throw notFound("آدرس درخواست نامعتبر است");
    }

    /** Lenient Base64 (standard or URL-safe, with or without padding and line breaks). */
    static String base64(String text) {
        String b = text.replaceAll("\\s", "").replace('-', '+').replace('_', '/').replaceAll("=+$", "");
        while (b.length() % 4 != 0) b += "=";
        return new String(Base64.getDecoder().decode(b), StandardCharsets.UTF_8);
    }

    User user(Req r) {
        if (r.session.user == null)
            throw new Fail(envelope(23, 401, "لطفا ابتدا وارد حساب کاربری خود شوید", null, List.of("لطفا ابتدا وارد حساب کاربری خود شوید")));
        return r.session.user;
    }

    /** A request value from the JSON body, form or query, whatever the key's case. */
    static String value(Req r, String key) {
        String v = s(r.json, key);
        if (v != null) return v;
        for (Map.Entry<String, String> e : r.params.entrySet())
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    static String text(String v) {
        return v == null ? "" : v.trim();
    }

    // ------------------------------------------------------------------ account

    List<JsonObject> states() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.seed.getAsJsonArray("states"))
            list.add(o("stateId", s(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name")));
        return list;
    }

    JsonObject state(String id) {
        for (JsonElement e : catalog.seed.getAsJsonArray("states"))
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    JsonObject cities(Req r) {
        String id = value(r, "StateId");
        JsonObject state = state(id);
        if (state == null) throw error("استان انتخاب شده معتبر نیست");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : state.getAsJsonArray("cities"))
            list.add(o("code", c.getAsString(), "name", c.getAsString(), "stateId", id));
        return ok(list, null);
    }

    User newUser(String email, String password, String name, String phone) {
        User u = new User();
        u.id = next("C");
        u.email = email;
        u.password = password;
        u.profile.id = "A" + u.id;
        u.profile.name = name;
        u.profile.phone = phone;
        users.put(email.toLowerCase(), u);
        JsonObject credit = catalog.seed.getAsJsonObject("modiso");
        addCredit(u, "Register", credit.get("register").getAsInt(), "ثبت نام " + email);
        return u;
    }

    void addCredit(User u, String type, int value, String details) {
        CreditEvent e = new CreditEvent();
        e.date = LocalDate.now();
        e.type = type;
        e.value = value;
        e.details = details;
        u.credit.add(e);
    }

    /** Binds the user to the session under a new auth cookie; an anonymous basket joins the user's. */
    void signIn(Req r, User u) {
        Session s = r.session;
        for (Line l : s.basket.lines)
            addLine(u.basket, l.productId, l.variantId, l.quantity);
        // A code entered before the login stays with the basket (checkout asks for the login after it).
        if (u.basket.promotionCode == null) u.basket.promotionCode = s.basket.promotionCode;
        s.basket = new Basket();
        if (s.authToken != null) sessions.remove(s.authToken);
        s.user = u;
        s.authToken = token();
        sessions.put(s.authToken, s);
    }

    JsonObject login(Req r) {
        User u = users.get(text(value(r, "UserName")).toLowerCase());
        if (u == null || !u.password.equals(value(r, "Password")))
            throw error("نام کاربری یا رمز عبور اشتباه است");
        signIn(r, u);
        return ok(u.id, "خوش آمدید " + u.profile.name);
    }

    JsonObject register(Req r) {
        JsonObject login = get(r.json, "LoginData") instanceof JsonObject ? (JsonObject) get(r.json, "LoginData") : new JsonObject();
        JsonObject address = get(r.json, "Address") instanceof JsonObject ? (JsonObject) get(r.json, "Address") : new JsonObject();
        String email = text(s(login, "UserName")), password = s(login, "Password"), name = text(s(address, "Name"));
        String phone = text(s(address, "PhoneNo")).replaceAll("[۰-۹]", "");
        if (name.isEmpty()) throw error("نام و نام خانوادگی را وارد کنید");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error("ایمیل معتبر نیست");
        if (users.containsKey(email.toLowerCase())) throw error("این ایمیل قبلا ثبت شده است");
        if (password == null || password.length() < 7) throw error("رمز عبور باید حداقل ۷ حرف باشد");
        if (!password.equals(s(login, "ConfirmPassword"))) throw error("تکرار رمز عبور مطابقت ندارد");
        User u = newUser(email, password, name, text(s(address, "PhoneNo")));
        signIn(r, u);
        return ok(u.id, "ثبت نام با موفقیت انجام شد");
    }

    JsonObject forgotPassword(Req r) {
        String email = text(value(r, "Email"));
        if (!users.containsKey(email.toLowerCase())) throw error("کاربری با این ایمیل یافت نشد");
        passwordResets.add(email);
        return ok(null, "لینک بازیابی رمز عبور به ایمیل شما ارسال شد");
    }

    JsonObject changePassword(Req r) {
        User u = user(r);
        String named = r.headers.getFirst("UserName");
        if (named != null && !named.isEmpty() && !named.equalsIgnoreCase(u.email)) throw error("نام کاربری با حساب وارد شده مطابقت ندارد");
        if (!u.password.equals(value(r, "CurrentPassword"))) throw error("رمز عبور فعلی اشتباه است");
        String fresh = value(r, "NewPassword");
        if (fresh == null || fresh.length() < 7) throw error("رمز عبور باید حداقل ۷ حرف باشد");
        if (!fresh.equals(value(r, "NewPasswordConfirm"))) throw error("تکرار رمز عبور مطابقت ندارد");
        u.password = fresh;
        return ok(u.id, "رمز عبور با موفقیت تغییر کرد");
    }

    JsonObject logout(Req r) {
        Session s = r.session;
        if (s.authToken != null) sessions.remove(s.authToken);
        sessions.remove(s.token);
        s.user = null;
        s.authToken = null;
        r.dropCookie = true;
        return ok(null, "از حساب کاربری خارج شدید");
    }

    JsonObject addressJson(Address a, User u) {
        JsonObject state = state(a.state);
        return o("Id", a.id, "CustomerId", u.id, "Name", a.name, "PhoneNo", a.phone, "FaxNo", a.fax, "ZipCode", a.zip,
                "Address", a.address, "Address2", a.address2, "State", a.state, "StateName", state == null ? "" : s(state, "name"),
                "City", a.city, "CountryId", "IR", "CountryName", "ایران", "ContactId", u.id, "Contact", a.name);
    }

    List<Address> allAddresses(User u) {
        List<Address> all = new ArrayList<>(List.of(u.profile));
        all.addAll(u.addresses);
        return all;
    }

    JsonObject profile(Req r) {
        User u = user(r);
        return ok(o("Modiso", String.valueOf(u.creditTotal()), "User", o("Id", u.id, "Email", u.email,
                "Address", addressJson(u.profile, u), "ShippingAddresses", allAddresses(u).stream().map(a -> addressJson(a, u)).collect(Collectors.toList()),
                "B2cCustomer", true, "Balance", 0, "BillToCustomerId", u.id, "Blocked", false, "CreditLimit", 0, "CurrencyId", "IRR",
                "IsValid", true, "PricesInclVat", true)), null);
    }

    JsonObject updateProfile(Req r) {
        User u = user(r);
        String email = text(s(r.json, "Email"));
        if (!email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error("ایمیل معتبر نیست");
            if (users.containsKey(email.toLowerCase())) throw error("این ایمیل قبلا ثبت شده است");
            users.remove(u.email.toLowerCase());
            u.email = email;
            users.put(email.toLowerCase(), u);
        }
        JsonObject a = get(r.json, "Address") instanceof JsonObject ? (JsonObject) get(r.json, "Address") : new JsonObject();
        if (s(a, "Name") != null && text(s(a, "Name")).isEmpty()) throw error("نام و نام خانوادگی را وارد کنید");
        if (s(a, "State") != null && !s(a, "State").isEmpty() && state(s(a, "State")) == null) throw error("استان انتخاب شده معتبر نیست");
        Address p = u.profile;
        p.name = s(a, "Name") != null ? text(s(a, "Name")) : p.name;
        p.phone = s(a, "PhoneNo") != null ? s(a, "PhoneNo") : p.phone;
        p.fax = s(a, "FaxNo") != null ? s(a, "FaxNo") : p.fax;
        p.zip = s(a, "ZipCode") != null ? s(a, "ZipCode") : p.zip;
        p.address = s(a, "Address") != null ? s(a, "Address") : p.address;
        p.address2 = s(a, "Address2") != null ? s(a, "Address2") : p.address2;
        p.state = s(a, "State") != null ? s(a, "State") : p.state;
        p.city = s(a, "City") != null ? s(a, "City") : p.city;
        return ok(null, "اطلاعات حساب کاربری ذخیره شد");
    }

    JsonObject credit(Req r) {
        User u = user(r);
        List<JsonObject> events = new ArrayList<>();
        for (int i = u.credit.size() - 1; i >= 0; i--) {
            CreditEvent e = u.credit.get(i);
            events.add(o("Id", i + 1, "AddDate", e.date.toString(), "ClientId", jalali(e.date), "AggregateType", e.type,
                    "AggregateId", i + 1, "EventDetails", e.details, "UserId", u.id, "Value", e.value));
        }
        List<JsonObject> rules = new ArrayList<>();
        for (JsonElement e : catalog.seed.getAsJsonObject("modiso").getAsJsonArray("rules"))
            rules.add(o("Id", rules.size() + 1, "Title", s(e.getAsJsonObject(), "title"), "Description", s(e.getAsJsonObject(), "description"),
                    "Priority", rules.size() + 1, "Version", 1, "Rate", 1));
        return ok(o("Total", u.creditTotal(), "EventsList", events, "AggregateList", rules), null);
    }

    JsonObject version(Req r) {
        int current;
        try {
            current = Integer.parseInt(text(value(r, "currentVersion")));
        } catch (NumberFormatException e) {
            throw error("شماره نسخه معتبر نیست");
        }
        boolean behind = current < latestVersion;
        return ok(o("IsBehind", behind, "ForceUpdate", current < minimumVersion, "UpdateMessage", behind ? updateMessage : null,
                "NoticeMessage", noticeMessage, "LastVersion", latestVersion, "OsId", "Android"), null);
    }

    JsonObject voice(Req r) {
        User u = user(r);
        String type = String.valueOf(r.headers.getFirst("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) throw error("فایل صوتی دریافت نشد");
        VoiceUpload v = null;
        for (byte[][] part : multipart(r.body, m.group(1))) {
            String head = new String(part[0], StandardCharsets.UTF_8);
            if (head.matches("(?is).*filename=.*")) {
                v = new VoiceUpload();
                v.data = part[1];
                v.fileName = attribute(head, "filename");
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                v.contentType = t.find() ? t.group(1).trim() : null;
            }
        }
        if (v == null || v.data.length == 0) throw error("فایل صوتی دریافت نشد");
        v.userId = u.id;
        String name = r.headers.getFirst("name");
        try {
            v.name = name == null ? null : base64(name);
        } catch (IllegalArgumentException e) {
            v.name = name;
        }
        v.index = r.headers.getFirst("index");
        v.lat = r.headers.getFirst("lat");
        v.lng = r.headers.getFirst("long");
        v.description = r.headers.getFirst("description");
        voiceUploads.add(v);
        return ok("V" + voiceUploads.size(), "درخواست شما ثبت شد و به زودی با شما تماس می‌گیریم");
    }

    static String attribute(String head, String name) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Parts of a multipart body as {header bytes, content bytes}. */
    static List<byte[][]> multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2, headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
            if (next < 0) break;
            parts.add(new byte[][]{Arrays.copyOfRange(body, start, headEnd), Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2))});
            at = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++)
                if (data[i + k] != pattern[k]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ catalogue endpoints

    JsonObject productSet(String[] p) {
        int count;
        try {
            count = p.length > 3 ? Integer.parseInt(p[3]) : 10;
        } catch (NumberFormatException e) {
            count = 10;
        }
        // The last segment carries the block's MaximumProductsToShow (HomeSectionHolder), so it is a count.
        JsonObject set = p.length > 2 ? catalog.productSetJson(p[2], count) : null;
        if (set == null) throw notFound("مجموعه کالا یافت نشد");
        return ok(set, null);
    }

    static int page(String segment) {
        try {
            return Math.max(1, Integer.parseInt(segment));
        } catch (Exception e) {
            return 1;
        }
    }

    JsonObject productList(Req r, String[] p) {
        JsonObject page = p.length > 2 ? catalog.productListPage(p[2], r.json, p.length > 3 ? page(p[3]) : 1) : null;
        if (page == null) throw notFound("دسته‌بندی مورد نظر یافت نشد");
        return ok(page, null);
    }

    /** Keyword (Base64, which may itself hold '/') and an optional page number as the last segment. */
    static String[] keywordAndPage(String[] p) {
        String all = String.join("/", Arrays.copyOfRange(p, 2, p.length));
        int slash = all.lastIndexOf('/');
        if (slash > 0 && all.substring(slash + 1).matches("\\d{1,4}"))
            try {
                return new String[]{base64(all.substring(0, slash)), all.substring(slash + 1)};
            } catch (IllegalArgumentException ignored) {
            }
        try {
            return new String[]{base64(all), "1"};
        } catch (IllegalArgumentException e) {
            throw error("عبارت جستجو معتبر نیست");
        }
    }

    JsonObject search(Req r, String[] p) {
        String[] k = keywordAndPage(p);
        if (k[0].isBlank()) throw error("عبارت جستجو را وارد کنید");
        return ok(catalog.searchPage(k[0].trim(), r.json, page(k[1])), null);
    }

    JsonObject suggestions(String[] p) {
        String words = keywordAndPage(p)[0].trim();
        return ok(words.isEmpty() ? List.of() : catalog.search(words).stream().sorted((a, b) -> b.popularity - a.popularity)
                .limit(6).map(catalog::cardJson).collect(Collectors.toList()), null);
    }

    JsonObject productDetails(String id) {
        Catalog.Product p = id == null ? null : catalog.products.get(id);
        if (p == null) throw notFound("کالای مورد نظر یافت نشد");
        return ok(catalog.detailsJson(p), null);
    }

    // ------------------------------------------------------------------ basket

    Basket basketOf(Session s) {
        return s.user != null ? s.user.basket : s.basket;
    }

    static boolean sameVariant(String a, String b) {
        return text(a).equals(text(b));
    }

    Line findLine(Basket b, String productId, String variantId) {
        return b.lines.stream().filter(l -> l.productId.equals(productId) && sameVariant(l.variantId, variantId)).findFirst().orElse(null);
    }

    int available(Catalog.Product p, String variantId) {
        Catalog.Variant v = p.variant(text(variantId));
        return v != null ? v.stock : p.variants.isEmpty() ? p.stock : 0;
    }

    void addLine(Basket b, String productId, String variantId, int quantity) {
        Line l = findLine(b, productId, variantId);
        if (l == null) {
            l = new Line();
            l.id = next("L");
            l.productId = productId;
            l.variantId = text(variantId);
            b.lines.add(l);
        }
        l.quantity += quantity;
    }

    static int quantity(String v) {
        try {
            return v == null || v.isBlank() ? 1 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw error("تعداد معتبر نیست");
        }
    }

    long subtotal(Basket b) {
        return b.lines.stream().mapToLong(l -> catalog.products.get(l.productId).price * l.quantity).sum();
    }

    JsonObject promotion(String code) {
        for (JsonElement e : catalog.seed.getAsJsonArray("promotions"))
            if (s(e.getAsJsonObject(), "code").equalsIgnoreCase(text(code))) return e.getAsJsonObject();
        return null;
    }

    long discount(Basket b) {
        JsonObject promo = promotion(b.promotionCode);
        long subtotal = subtotal(b);
        if (promo == null || promo.has("minSubtotal") && subtotal < promo.get("minSubtotal").getAsLong()) return 0;
        if (promo.has("percent"))
            return Math.min(subtotal * promo.get("percent").getAsLong() / 100, promo.has("max") ? promo.get("max").getAsLong() : Long.MAX_VALUE);
        return Math.min(subtotal, promo.get("amount").getAsLong());
    }

    JsonObject lineJson(Catalog.Product p, Catalog.Variant v, String lineId, int quantity) {
        return o("BasketLineId", lineId, "ProductId", p.id, "ProductTitle", p.title, "VariantId", v == null ? "" : v.id,
                "VariationDescription", v == null ? "" : "سایز " + v.title,
                "VariantLines", v == null ? List.of() : List.of(o("VariantType", "سایز", "Title", v.title)),
                "Price", p.price, "Quantity", quantity, "UnitOfMeasurement", Catalog.UNIT, "Image", catalog.imageJson(p, 1),
                "IsSimple", v == null, "ProductUrl", Catalog.SITE + "product/" + p.id, "ServiceLines", List.of(),
                "OfferLine", p.listPrice > p.price ? o("Text", "تخفیف ویژه", "Discount", 100.0 * (p.listPrice - p.price) / p.listPrice) : null);
    }

    /** BasketSummary: lines, totals computed from them, the promotion and stock problems. */
    JsonObject basketJson(Basket b) {
        List<JsonObject> lines = new ArrayList<>();
        List<String> problems = new ArrayList<>();
        for (Line l : b.lines) {
            Catalog.Product p = catalog.products.get(l.productId);
            lines.add(lineJson(p, p.variant(l.variantId), l.id, l.quantity));
            if (available(p, l.variantId) < l.quantity)
                problems.add("موجودی «" + p.title + "» کافی نیست");
        }
        long subtotal = subtotal(b), discount = discount(b), shipping = b.shippingMethodId == null ? 0 : shippingCost(b, b.shippingMethodId);
        JsonObject promo = promotion(b.promotionCode);
        return o("ProductLines", lines, "SubTotal", subtotal, "InvoiceDiscount", discount, "TotalPriceExcludingTax", subtotal - discount,
                "ShippingCost", shipping, "PaymentCost", 0, "PrepaymentAmount", 0, "RoundOff", 0, "ServiceLines", List.of(),
                "Promotion", promo == null ? null : o("Title", s(promo, "title"), "Price", -discount, "PromotionCode", s(promo, "code")),
                "HasNonOrderable", !problems.isEmpty(),
                "NonOrderableMessages", problems.isEmpty() ? List.of() : List.of(o("GroupName", "Basket_Custom", "Messages", problems)));
    }

    JsonObject basket(Req r, String action) {
        Basket b = basketOf(r.session);
        switch (action) {
            case "details":
            case "summary": {
                // Frg_Basket_Summary shows this description after a promotion code is accepted.
                JsonObject promo = discount(b) > 0 ? promotion(b.promotionCode) : null;
                return ok(basketJson(b), promo != null ? "کد تخفیف «" + s(promo, "title") + "» روی سبد خرید اعمال شده است"
                        : fa(b.lines.stream().mapToInt(l -> l.quantity).sum()) + " کالا در سبد خرید");
            }
            case "addProduct": {
                Catalog.Product p = catalog.products.get(text(value(r, "ProductId")));
                if (p == null) throw error("کالای مورد نظر یافت نشد");
                String variant = text(value(r, "VariantId"));
                if (!p.variants.isEmpty() && p.variant(variant) == null) throw error("لطفا سایز را انتخاب کنید");
                if (p.variants.isEmpty() && !variant.isEmpty()) throw error("این کالا سایز ندارد");
                int q = quantity(value(r, "Quantity"));
                Line l = findLine(b, p.id, variant);
                if (q < 1) throw error("تعداد معتبر نیست");
                if ((l == null ? 0 : l.quantity) + q > available(p, variant)) throw error("موجودی این کالا کافی نیست");
                addLine(b, p.id, variant, q);
                return ok(null, "کالا به سبد خرید اضافه شد");
            }
            case "update": {
                JsonElement lines = get(r.json, "Lines");
                if (lines == null || !lines.isJsonArray()) throw error("درخواست نامعتبر است");
                for (JsonElement e : lines.getAsJsonArray()) {
                    JsonObject j = e.getAsJsonObject();
                    Line l = b.lines.stream().filter(x -> x.id.equals(s(j, "BasketLineId"))).findFirst()
                            .orElse(findLine(b, text(s(j, "ProductId")), s(j, "VariantId")));
                    if (l == null) throw error("این کالا در سبد خرید نیست");
                    int q = quantity(s(j, "Quantity"));
                    if (q > available(catalog.products.get(l.productId), l.variantId)) throw error("موجودی این کالا کافی نیست");
                    if (q <= 0) b.lines.remove(l);
                    else l.quantity = q;
                }
                return ok(null, "سبد خرید به روز شد");
            }
            case "remove": {
                Line l = findLine(b, text(value(r, "ProductId")), value(r, "VariantId"));
                if (l == null) throw error("این کالا در سبد خرید نیست");
                b.lines.remove(l);
                return ok(null, "کالا از سبد خرید حذف شد");
            }
            case "clear":
                b.lines.clear();
                b.promotionCode = null;
                return ok(null, "سبد خرید خالی شد");
            case "addPromotionCode": {
                JsonObject promo = promotion(value(r, "code"));
                if (promo == null) throw error("کد تخفیف معتبر نیست");
                if (b.lines.isEmpty()) throw error("سبد خرید شما خالی است");
                if (promo.has("minSubtotal") && subtotal(b) < promo.get("minSubtotal").getAsLong())
                    throw error("حداقل مبلغ خرید برای این کد " + fa(promo.get("minSubtotal").getAsLong()) + " ریال است");
                b.promotionCode = s(promo, "code");
                return ok(b.promotionCode, "کد تخفیف اعمال شد");
            }
            case "removePromotionCode":
                if (b.promotionCode == null) throw error("کد تخفیفی ثبت نشده است");
                b.promotionCode = null;
                return ok(null, "کد تخفیف حذف شد");
            default:
                throw notFound("آدرس درخواست نامعتبر است");
        }
    }

    JsonObject wishList(Req r, String action) {
        User u = user(r);
        if (action == null) {
            List<JsonObject> lines = new ArrayList<>();
            for (String id : u.wishList)
                lines.add(lineJson(catalog.products.get(id), null, "W" + id, 1));
            return ok(o("ProductLines", lines, "SubTotal", 0, "HasNonOrderable", false, "NonOrderableMessages", List.of(), "ServiceLines", List.of()), null);
        }
        String id = text(value(r, "ProductId"));
        if (action.equals("add")) {
            if (!catalog.products.containsKey(id)) throw error("کالای مورد نظر یافت نشد");
            if (!u.wishList.contains(id)) u.wishList.add(id);
            return ok(null, "به علاقه‌مندی‌ها اضافه شد");
        }
        if (!u.wishList.remove(id)) throw error("این کالا در علاقه‌مندی‌ها نیست");
        return ok(null, "از علاقه‌مندی‌ها حذف شد");
    }

    // ------------------------------------------------------------------ checkout

    /** The logged-in user's basket, which checkout needs to hold something. */
    Basket checkoutBasket(Req r) {
        Basket b = user(r).basket;
        if (b.lines.isEmpty()) throw error("سبد خرید شما خالی است");
        return b;
    }

    Address addressOf(User u, String id) {
        return allAddresses(u).stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    JsonObject addresses(Req r) {
        User u = user(r);
        return ok(o("billingAddress", addressJson(u.profile, u),
                "shippingAddresses", allAddresses(u).stream().map(a -> addressJson(a, u)).collect(Collectors.toList())), null);
    }

    JsonObject addAddress(Req r) {
        User u = user(r);
        Basket b = checkoutBasket(r);
        Address a;
        if (Boolean.parseBoolean(value(r, "shipToCustomAddress"))) {
            JsonObject c = get(r.json, "customerAddress") instanceof JsonObject ? (JsonObject) get(r.json, "customerAddress") : null;
            if (c == null) throw error("آدرس ارسال نشده است");
            a = new Address();
            a.id = next("A");
            a.name = text(s(c, "Name"));
            a.phone = text(s(c, "PhoneNo")).isEmpty() ? u.profile.phone : text(s(c, "PhoneNo"));
            a.address = text(s(c, "Address"));
            a.address2 = text(s(c, "Address2"));
            a.zip = text(s(c, "ZipCode"));
            a.state = text(s(c, "State"));
            a.city = text(s(c, "City"));
            if (a.name.isEmpty()) throw error("نام گیرنده را وارد کنید");
            if (a.address.isEmpty()) throw error("آدرس را وارد کنید");
            if (state(a.state) == null) throw error("استان انتخاب شده معتبر نیست");
            if (a.city.isEmpty()) throw error("شهر را انتخاب کنید");
            u.addresses.add(a);
        } else {
            a = addressOf(u, text(value(r, "shippingAddressId")));
            if (a == null) throw error("آدرس انتخاب شده معتبر نیست");
            if (a.address.isEmpty() || state(a.state) == null) throw error("آدرس انتخاب شده کامل نیست؛ لطفا آدرس جدید وارد کنید");
        }
        b.shippingAddressId = a.id;
        b.shippingMethodId = null;
        return ok(a.id, null);
    }

    JsonObject nextStep(Req r) {
        Basket b = checkoutBasket(r);
        String step = b.shippingAddressId == null ? "ShippingAddress" : b.shippingMethodId == null ? "ShippingMethods" : "PaymentMethods";
        return ok(o("NextStep", o("NextStepId", step, "IsSuccess", true)), null);
    }

    List<JsonObject> methodsFor(Basket b, User u) {
        Address a = addressOf(u, b.shippingAddressId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.seed.getAsJsonArray("shippingMethods")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.has("onlyState") || a != null && s(m, "onlyState").equals(a.state)) list.add(m);
        }
        return list;
    }

    long shippingCost(Basket b, String methodId) {
        for (JsonElement e : catalog.seed.getAsJsonArray("shippingMethods"))
            if (s(e.getAsJsonObject(), "id").equals(methodId))
                return subtotal(b) - discount(b) >= catalog.seed.get("freeShippingOver").getAsLong() ? 0 : e.getAsJsonObject().get("cost").getAsLong();
        return 0;
    }

    String shippingMethodName(String id) {
        for (JsonElement e : catalog.seed.getAsJsonArray("shippingMethods"))
            if (s(e.getAsJsonObject(), "id").equals(id)) return s(e.getAsJsonObject(), "name");
        return id;
    }

    JsonObject shippingMethods(Req r) {
        Basket b = checkoutBasket(r);
        if (b.shippingAddressId == null) throw error("ابتدا آدرس ارسال را انتخاب کنید");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : methodsFor(b, user(r))) {
            String id = s(m, "id");
            boolean selected = b.shippingMethodId == null ? list.isEmpty() : id.equals(b.shippingMethodId);
            list.add(o("MethodId", id, "Name", s(m, "name"), "Description", s(m, "description"), "Cost", shippingCost(b, id),
                    "IsSelected", selected, "IsWeightRequired", false));
        }
        return ok(o("shippingMethods", list), null);
    }

    JsonObject setShippingMethod(Req r) {
        Basket b = checkoutBasket(r);
        String id = text(value(r, "methodId"));
        if (b.shippingAddressId == null) throw error("ابتدا آدرس ارسال را انتخاب کنید");
        if (methodsFor(b, user(r)).stream().noneMatch(m -> s(m, "id").equals(id))) throw error("روش ارسال انتخاب شده معتبر نیست");
        b.shippingMethodId = id;
        return ok(null, null);
    }

    /** Delivery time frames: two slots on each of the next three days. */
    List<JsonObject> timeFrames() {
        List<JsonObject> list = new ArrayList<>();
        for (int d = 1; d <= 3; d++)
            for (String slot : List.of("9-13", "16-21")) {
                LocalDate day = LocalDate.now().plusDays(d);
                list.add(o("ShippingTimeFrameOption", day + "_" + slot, "TimeFrameLabel", fa("ساعت " + slot.replace("-", " تا ")),
                        "PersianDate", fa(jalali(day)), "DeliverableDate", day.toString(), "DeadlineHour", 18, "ShippingDurationInHour", 24 * d));
            }
        return list;
    }

    JsonObject paymentMethod(String id) {
        for (JsonElement e : catalog.seed.getAsJsonArray("paymentMethods"))
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    JsonObject paymentMethods(Req r) {
        Basket b = checkoutBasket(r);
        if (b.shippingAddressId == null || b.shippingMethodId == null) throw error("ابتدا آدرس و روش ارسال را انتخاب کنید");
        List<JsonObject> methods = new ArrayList<>();
        for (JsonElement e : catalog.seed.getAsJsonArray("paymentMethods")) {
            JsonObject m = e.getAsJsonObject();
            boolean preferred = m.has("default") && m.get("default").getAsBoolean();
            methods.add(o("Id", s(m, "id"), "Name", s(m, "name"), "Cost", 0, "IsSelected", preferred, "IsDefault", preferred, "Active", true,
                    "SortNo", methods.size() + 1, "PaymentModuleId", s(m, "id"), "CurrencyId", "IRR", "WebsiteId", "shop"));
        }
        long subtotal = subtotal(b), discount = discount(b), shipping = shippingCost(b, b.shippingMethodId);
        return ok(o("paymentMethods", o("PaymentMethod", methods), "timeFrame", timeFrames(),
                "generalInfo", o("ShippingCost", shipping, "DiscountAmount", discount, "InvoiceDiscount", discount,
                        "TotalPrice", subtotal - discount + shipping, "TotalPriceExcludingDiscount", subtotal + shipping,
                        "TotalPriceExcludingVat", subtotal - discount + shipping, "VatPercentage", 0, "VatAmount", 0, "RoundOff", 0)), null);
    }

    JsonObject setPaymentMethod(Req r) {
        User u = user(r);
        Basket b = checkoutBasket(r);
        if (b.shippingAddressId == null || b.shippingMethodId == null) throw error("ابتدا آدرس و روش ارسال را انتخاب کنید");
        JsonObject method = paymentMethod(text(value(r, "methodId")));
        if (method == null) throw error("روش پرداخت انتخاب شده معتبر نیست");
        String option = text(value(r, "DesiredDeliveryDate"));
        if (timeFrames().stream().noneMatch(t -> s(t, "ShippingTimeFrameOption").equals(option))) throw error("زمان ارسال انتخاب شده معتبر نیست");
        // A basket that can't be ordered is a failed payment (IsSuccess false), which PaymentFragment hands to
        // PaymentSuccessFragment's error view; an error envelope there would show nothing.
        for (Line l : b.lines)
            if (available(catalog.products.get(l.productId), l.variantId) < l.quantity)
                return ok(o("Method", o("Method", s(method, "method")), "IsSuccess", false, "TransactionId", null, "NextStepId", null,
                        "Url", null, "Message", "موجودی «" + catalog.products.get(l.productId).title + "» کافی نیست",
                        "IsHtmlMessage", false, "Values", new JsonObject()), null);
        Order o = new Order();
        o.userId = u.id;
        o.paymentMethodId = s(method, "id");
        o.shippingMethodId = b.shippingMethodId;
        o.deliveryOption = option;
        o.address = addressOf(u, b.shippingAddressId);
        for (Line l : b.lines) {
            Catalog.Product p = catalog.products.get(l.productId);
            OrderLine ol = new OrderLine();
            ol.productId = p.id;
            ol.variantId = l.variantId;
            ol.title = p.title;
            ol.variantTitle = p.variant(l.variantId) == null ? null : p.variant(l.variantId).title;
            ol.price = p.price;
            ol.listPrice = p.listPrice;
            ol.quantity = l.quantity;
            o.lines.add(ol);
        }
        o.subtotal = subtotal(b);
        o.discount = discount(b);
        o.promotionTitle = o.discount > 0 ? s(promotion(b.promotionCode), "title") : null;
        o.shippingCost = shippingCost(b, b.shippingMethodId);
        o.total = o.subtotal - o.discount + o.shippingCost;
        Transaction t = new Transaction();
        t.id = next("T");
        t.userId = u.id;
        t.method = s(method, "method");
        t.order = o;
        transactions.put(t.id, t);
        boolean online = t.method.equals("POST");
        return ok(o("Method", o("Method", t.method), "IsSuccess", true, "TransactionId", t.id, "NextStepId", "Finalize",
                "Url", online ? "https://shop.example/checkout/mobilebankredirection/" + t.id + "/1" : null,
                "Message", online ? "انتقال به درگاه پرداخت" : "سفارش شما پس از تایید ثبت می‌شود", "IsHtmlMessage", false,
                "Values", new JsonObject()), null);
    }

    /** Turns a transaction into an order once: stock goes down, the basket empties, store credit is earned. */
    Order commit(Transaction t) {
        Order o = t.order;
        if (o.committed) return o;
        User u = users.values().stream().filter(x -> x.id.equals(t.userId)).findFirst().get();
        for (OrderLine l : o.lines)
            if (available(catalog.products.get(l.productId), l.variantId) < l.quantity)
                throw error("موجودی «" + l.title + "» کافی نیست");
        for (OrderLine l : o.lines) {
            Catalog.Product p = catalog.products.get(l.productId);
            Catalog.Variant v = p.variant(l.variantId);
            if (v != null) v.stock -= l.quantity;
            else p.stock -= l.quantity;
        }
        o.id = next("SO");
        o.number = o.id.substring(2);
        o.date = LocalDate.now();
        o.committed = true;
        orders.add(o);
        u.basket = new Basket();
        int earned = (int) (o.total / catalog.seed.getAsJsonObject("modiso").get("perOrderRials").getAsLong());
        if (earned > 0) addCredit(u, "Purchase", earned, "سفارش " + o.number);
        return o;
    }

    JsonObject finalizeOrder(Req r, String id) {
        User u = user(r);
        Transaction t = id == null ? null : transactions.get(id);
        if (t == null || !t.userId.equals(u.id)) throw error("تراکنش یافت نشد");
        if (t.method.equals("POST") && !t.order.paid)
            return ok(o("Status", "PaymentPending", "OrderId", null, "OrderIdMessage", "پرداخت هنوز انجام نشده است",
                    "CheckoutSuccessThanks", "", "CheckoutSuccessSubtext", ""), null);
        Order o = commit(t);
        return ok(o("Status", "Success", "OrderId", o.number, "OrderIdMessage", "شماره سفارش شما: " + fa(o.number),
                "CheckoutSuccessThanks", "از خرید شما متشکریم", "CheckoutSuccessSubtext", "سفارش شما ثبت شد و به زودی ارسال می‌شود"), null);
    }

    /** The bank page online payment opens in the browser: it pays the transaction and places the order. */
    synchronized String bankPage(String id) {
        Transaction t = transactions.get(id);
        String message;
        if (t == null) message = "تراکنش یافت نشد";
        else
            try {
                // Fetching this page alone marks the order paid and places it, with no card entry
                // and no confirmation from a bank. A real bank gateway reports a payment only
                // after the customer has completed it.
                t.order.paid = true;
                message = "پرداخت انجام شد. شماره سفارش: " + commit(t).number;
            } catch (Fail f) {
                t.order.paid = false;
                message = s(f.body, "Description");
            }
        return "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head><body><p>"
                + message + "</p></body></html>";
    }

    // ------------------------------------------------------------------ orders

    static String statusTitle(String status) {
        switch (status) {
            case "pending": return "در حال پردازش";
            case "deliveredtodistributer": return "تحویل به مامور ارسال";
            case "delivered": return "تحویل شده";
            case "canceled": return "لغو شده";
            default: return status;
        }
    }

    JsonObject orderList(Req r) {
        User u = user(r);
        boolean invoices = "Invoice".equalsIgnoreCase(value(r, "orderType"));
        List<JsonObject> items = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.userId.equals(u.id) || invoices && !o.status.equals("delivered")) continue;
            items.add(o("Id", o.id, "OrderId", o.number, "OriginalOrderId", o.id, "DocumentId", o.number, "DocumentDate", jalali(o.date),
                    "OrderStatus", o.status, "OrderStatusTitle", statusTitle(o.status), "TotalAmount", String.valueOf(o.total),
                    "OutstandingAmount", String.valueOf(o.paid ? 0 : o.total), "OutstandingAmountValue", o.total,
                    "OrderLinesCount", String.valueOf(o.lines.size()), "BillToName", u.profile.name, "ShipToName", o.address.name,
                    "CurrencyId", "IRR", "OrderType", 0, "PaymentStatus", o.paid ? "Paid" : "NotPaid", "IsOverdue", false,
                    "AvailableReturnQuantity", "0"));
        }
        return ok(o("TotalCount", items.size(), "Items", items), null);
    }

    /** OrderOptions: the order (SalesOrder) and its lines (OrderDetails), which OrderDetailsFragment binds. */
    JsonObject orderDetails(Req r) {
        User u = user(r);
        String id = text(value(r, "orderId")), original = text(value(r, "OriginalOrderId"));
        Order o = orders.stream().filter(x -> x.userId.equals(u.id) && (x.id.equals(id) || x.number.equals(id) || x.id.equals(original)))
                .findFirst().orElseThrow(() -> notFound("سفارش مورد نظر یافت نشد"));
        List<JsonObject> lines = new ArrayList<>();
        for (OrderLine l : o.lines) {
            double percent = l.listPrice > l.price ? 100.0 * (l.listPrice - l.price) / l.listPrice : 0;
            String title = l.variantTitle == null ? l.title : l.title + " - سایز " + l.variantTitle;
            JsonObject quantity = o("Current", l.quantity, "Minimum", 1, "Maximum", l.quantity, "Step", 1);
            JsonObject sales = o("LineNo", String.valueOf(lines.size() + 1), "OrderId", o.id, "ProductId", l.productId, "ProductTitle", title,
                    "Title", title, "VariationId", l.variantId, "Price", l.price, "BaseSalesPrice", l.listPrice, "Quantity", l.quantity,
                    "SubTotal", l.price * l.quantity, "DiscountPercentage", percent, "DiscountAmount", (l.listPrice - l.price) * l.quantity,
                    "UnitOfMeasureId", Catalog.UNIT, "LineType", "Product");
            lines.add(o("LineNo", String.valueOf(lines.size() + 1), "ProductId", l.productId, "ProductTitle", title,
                    "SubTotal", l.price * l.quantity, "IsSupplementary", false, "QuantityModel", quantity,
                    "SubLines", List.of(o("ChildLineCount", 0, "Quantity", quantity, "SalesLine", sales, "ServiceLines", List.of())),
                    "ExtendedTexts", percent > 0 ? List.of(o("Title", "تخفیف ویژه", "DiscountPercentage", Math.round(percent))) : List.of()));
        }
        JsonObject method = paymentMethod(o.paymentMethodId);
        String shipping = shippingMethodName(o.shippingMethodId);
        JsonObject linesModel = o("ProductLines", lines, "ServiceLines", List.of(), "PaymentCost", null,
                "PromotionLine", o.discount > 0 ? o("Title", o.promotionTitle, "Price", -o.discount, "LineType", "Promotion") : null,
                "ShippingCost", o("Title", shipping, "Price", o.shippingCost, "LineType", "Shipping"));
        JsonObject order = o("Id", o.id, "DocumentId", o.number, "DocumentType", "Order", "OrderDate", jalali(o.date), "DocumentDate", jalali(o.date),
                "CreatedDate", o.date.toString(), "orderStatus", o.status, "Status", 0, "PaymentStatus", o.paid ? "Paid" : "NotPaid",
                "PaymentMethod", s(method, "name"), "ShippingMethodCode", o.shippingMethodId, "ShippingMethodName", shipping,
                "RequestedDeliveryDate", o.deliveryOption, "ShippingAddress", addressJson(o.address, u), "BillingAddress", addressJson(u.profile, u),
                "SellToAddress", addressJson(u.profile, u), "BillToName", u.profile.name, "ShipToName", o.address.name,
                "TotalPrice", o.total, "TotalPriceExcludingDiscount", o.subtotal + o.shippingCost, "DiscountAmount", o.discount,
                "InvoiceDiscount", o.discount, "TotalPriceExcludingVat", o.total, "VatAmount", 0, "VatPercentage", 0,
                "OrderLinesCount", o.lines.size(), "CurrencyId", "IRR", "OutstandingAmount", o.paid ? 0 : o.total,
                "OrderLines", List.of(), "TaxLines", List.of(), "Attachments", List.of());
        return ok(o("Order", order, "LinesModel", linesModel, "CanBeReturned", false, "CanBePaid", !o.paid, "IsEditable", false,
                "ShowPrices", true, "CanBePromoted", false), null);
    }

    JsonObject returnOrder(Req r) {
        User u = user(r);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.headers.getFirst("Content-Type")));
        String request = null;
        if (m.find())
            for (byte[][] part : multipart(r.body, m.group(1)))
                if ("retunedOrder".equals(attribute(new String(part[0], StandardCharsets.UTF_8), "name")))
                    request = new String(part[1], StandardCharsets.UTF_8);
        if (request == null) throw error("درخواست مرجوعی نامعتبر است");
        returnRequests.add(u.id + ":" + request);
        return ok(null, "درخواست مرجوعی ثبت شد");
    }

    // ------------------------------------------------------------------ helpers

    /** Gregorian to Jalali (Persian calendar) date as yyyy/MM/dd. */
    public static String jalali(LocalDate date) {
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = date.getYear(), gm = date.getMonthValue(), gd = date.getDayOfMonth(), gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthStart[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30, jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    /** A plain placeholder: one solid colour picked from the path, so different images look different. */
    static byte[] png(String path) {
        try {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            for (int y = 0; y < 120; y++)
                for (int x = 0; x < 120; x++)
                    image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
