/*
 * Stand-in for the app's remote servers, for running the app on this machine: the RSS feed hosts
 * (www.feedhost.example, feedhost.example, www.news-host.example), the customer-club web service
 * (api.example, club.service.example: WsMobileUser.asmx), the push-message server (203.0.113.19)
 * and the newsletter server (shop.example). None of them exists here.
 *
 * The JVM is run with -DsocksProxyHost=127.0.0.1 -DsocksProxyPort=<port>, so every connection the
 * app opens goes to this SOCKS5 proxy. It accepts the CONNECT for a known host on port 80, reads one
 * HTTP/1.1 request from the same socket, answers it from the files under stubs/standin/data
 * (override with -Dstandin.data=<dir>) and closes. Club accounts live in memory, seeded from
 * data/club/accounts.json; warranty cards that may be registered are in data/club/cards.json.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.regex.*;

public final class StandInServer {
    static final Set<String> FEED_HOSTS = Set.of("www.feedhost.example", "feedhost.example", "www.news-host.example");
    static final Set<String> CLUB_HOSTS = Set.of("api.example", "club.service.example");
    static final String PUSH_HOST = "203.0.113.19", SHOP_HOST = "shop.example";
    static final String CLUB_PATH = "/WebService/WsMobileUser.asmx/", NEWSLETTER_DIR = "/khabarnameh/pdf/";
    static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Password reminders the club service would have texted: "nationalId -> cellphone". */
    public static final List<String> PASSWORD_REMINDERS = Collections.synchronizedList(new ArrayList<>());

    static class Account {
        String nationalId, password, name, family, cellphone, province, city, birthDate, sex, acuaint;
        List<Map<String, String>> cards = new ArrayList<>();
    }
    static class Card { String model, name, cardSerial, productSerial; }

    static final Map<String, Account> accounts = new LinkedHashMap<>();
    static int nextCardId = 1;
    static boolean started;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("socksProxyPort", 10800);
        start(port);
        System.err.println("[standin] SOCKS5 stand-in server on 127.0.0.1:" + port + ", data " + dataDir().toAbsolutePath());
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start(int port) {
        if (started) return;
        started = true;
        loadAccounts();
        ServerSocket ss;
        try {
            ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            System.err.println("[standin] cannot listen on 127.0.0.1:" + port + ": " + e);
            return;
        }
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = ss.accept();
                    Thread w = new Thread(() -> handle(s), "standin-conn");
                    w.setDaemon(true);
                    w.start();
                } catch (IOException e) {
                    System.err.println("[standin] accept failed: " + e);
                    return;
                }
            }
        }, "standin-accept");
        t.setDaemon(true);
        t.start();
    }

    static Path dataDir() { return Paths.get(System.getProperty("standin.data", "stubs/standin/data")); }

    static void loadAccounts() {
        try (Reader r = Files.newBufferedReader(dataDir().resolve("club/accounts.json"), StandardCharsets.UTF_8)) {
            List<Account> list = GSON.fromJson(r, new TypeToken<List<Account>>() {}.getType());
            synchronized (accounts) {
                for (Account a : list) {
                    if (a.cards == null) a.cards = new ArrayList<>();
                    accounts.put(a.nationalId, a);
                    for (Map<String, String> c : a.cards) nextCardId = Math.max(nextCardId, Integer.parseInt(c.get("ID")) + 1);
                }
            }
        } catch (IOException e) {
            System.err.println("[standin] no accounts seed: " + e);
        }
    }

    // ---------------------------------------------------------------- SOCKS5 and HTTP

    static void handle(Socket s) {
        try (s) {
            s.setSoTimeout(30000);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            OutputStream out = s.getOutputStream();
            if (in.readUnsignedByte() != 5) return;                // SOCKS5 only
            // Picks method 0, no authentication, whatever methods the client offered; a full
            // SOCKS5 server answers 0xFF and closes when it supports none of the offered methods.
            in.readFully(new byte[in.readUnsignedByte()]);          // offered methods
            out.write(new byte[] {5, 0});                           // no authentication
            out.flush();
            int ver = in.readUnsignedByte(), cmd = in.readUnsignedByte();
            in.readUnsignedByte();
            int atyp = in.readUnsignedByte();
            String host;
            if (atyp == 3) {
                byte[] b = new byte[in.readUnsignedByte()];
                in.readFully(b);
                host = new String(b, StandardCharsets.US_ASCII).toLowerCase(Locale.ROOT);
            } else {
                byte[] b = new byte[atyp == 1 ? 4 : 16];
                in.readFully(b);
                host = InetAddress.getByAddress(b).getHostAddress();
            }
            int port = in.readUnsignedShort();
            // Unlike a real SOCKS5 proxy, this one never opens an onward connection. It accepts
            // only CONNECT, and any other command gets 7 (command not supported). It accepts only
            // the listed hosts, and others get 4 (host unreachable). It accepts only port 80, and
            // other ports get 5 (connection refused). It then answers the request itself.
            int rep = ver != 5 || cmd != 1 ? 7 : !known(host) ? 4 : port != 80 ? 5 : 0;
            out.write(new byte[] {5, (byte) rep, 0, 1, 0, 0, 0, 0, 0, 0});
            out.flush();
            if (rep != 0) return;
            serveHttp(host, in, out);
        } catch (IOException e) {
            System.err.println("[standin] connection failed: " + e);
        }
    }

    static boolean known(String host) {
        return FEED_HOSTS.contains(host) || CLUB_HOSTS.contains(host) || host.equals(PUSH_HOST) || host.equals(SHOP_HOST);
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        if (c == -1 && b.size() == 0) throw new EOFException("no request");
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    /**
     * Serves exactly one request per connection and then closes, where an HTTP/1.1 server keeps
     * the connection open by default; each response says Connection: close. A request body is read
     * only by Content-Length, so a chunked body is not decoded.
     */
    static void serveHttp(String host, DataInputStream in, OutputStream out) throws IOException {
        String[] line = readLine(in).split(" ");
        if (line.length < 2) { respond(out, 400, "text/plain", bytes("bad request")); return; }
        String method = line[0].toUpperCase(Locale.ROOT), target = line[1];
        int length = 0;
        for (String h; !(h = readLine(in)).isEmpty(); ) {
            int i = h.indexOf(':');
            if (i > 0 && h.substring(0, i).trim().equalsIgnoreCase("Content-Length")) length = Integer.parseInt(h.substring(i + 1).trim());
        }
        byte[] body = new byte[length];
        in.readFully(body);
        if (target.startsWith("http://")) target = target.substring(target.indexOf('/', 7) < 0 ? target.length() : target.indexOf('/', 7));
        String path = target, query = "";
        if (path.indexOf('?') >= 0) { query = path.substring(path.indexOf('?') + 1); path = path.substring(0, path.indexOf('?')); }
        if (path.isEmpty()) path = "/";
        Map<String, String> params = form(query);
        params.putAll(form(new String(body, StandardCharsets.UTF_8)));
        System.err.println("[standin] " + method + " http://" + host + path);
        Object[] r = route(host, method, path, params);
        respond(out, (Integer) r[0], (String) r[1], (byte[]) r[2], method.equals("HEAD"));
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    static void respond(OutputStream out, int code, String type, byte[] body) throws IOException { respond(out, code, type, body, false); }

    static void respond(OutputStream out, int code, String type, byte[] body, boolean head) throws IOException {
        String reason = switch (code) { case 200 -> "OK"; case 400 -> "Bad Request"; case 404 -> "Not Found"; case 405 -> "Method Not Allowed"; default -> "Error"; };
        String h = "HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(h.getBytes(StandardCharsets.ISO_8859_1));
        if (!head) out.write(body);
        out.flush();
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }
    static Object[] reply(int code, String type, byte[] body) { return new Object[] {code, type, body}; }
    static Object[] json(Object o) { return reply(200, "application/json; charset=utf-8", bytes(o instanceof String ? (String) o : GSON.toJson(o))); }
    static Object[] notFound() { return reply(404, "text/plain; charset=utf-8", bytes("not found")); }

    static Object[] route(String host, String method, String path, Map<String, String> p) throws IOException {
        // This 405 carries no Allow header, which HTTP expects with that status.
        if (FEED_HOSTS.contains(host)) return method.equals("POST") ? reply(405, "text/plain", bytes("GET only")) : feed(path);
        if (CLUB_HOSTS.contains(host) && path.startsWith(CLUB_PATH)) return club(path.substring(CLUB_PATH.length()), p);
        if (host.equals(PUSH_HOST) && path.equals("/pusher/pushjson.php")) return file(dataDir().resolve("push/messages.json"), "application/json; charset=utf-8");
        if (host.equals(SHOP_HOST) && path.equals(NEWSLETTER_DIR + "newsletter.php")) return newsletter();
        if (host.equals(SHOP_HOST) && path.startsWith(NEWSLETTER_DIR) && safe(path.substring(NEWSLETTER_DIR.length())))
            return file(dataDir().resolve("newsletters").resolve(path.substring(NEWSLETTER_DIR.length())), "application/pdf");
        return notFound();
    }

    static boolean safe(String name) { return name.matches("[A-Za-z0-9_.-]+") && !name.startsWith("."); }

    static Object[] file(Path f, String type) throws IOException {
        return Files.isRegularFile(f) ? reply(200, type, Files.readAllBytes(f)) : notFound();
    }

    // ---------------------------------------------------------------- feeds

    /** /news/rss/catid/14 is served from data/feeds/news_rss_catid_14.xml. */
    static Object[] feed(String path) throws IOException {
        String name = path.replaceAll("^/+|/+$", "").replace('/', '_');
        if (!safe(name)) return notFound();
        return file(dataDir().resolve("feeds").resolve(name + ".xml"), "application/rss+xml; charset=utf-8");
    }

    // ---------------------------------------------------------------- newsletters

    static Object[] newsletter() throws IOException {
        Pattern issue = Pattern.compile("newsletter-(\\d+)\\.pdf");
        Path newest = null;
        int var = -1;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dataDir().resolve("newsletters"))) {
            for (Path f : ds) {
                Matcher m = issue.matcher(f.getFileName().toString());
                if (m.matches() && Integer.parseInt(m.group(1)) > var) { var = Integer.parseInt(m.group(1)); newest = f; }
            }
        } catch (NoSuchFileException e) {
            // no newsletters
        }
        List<Map<String, Object>> files = new ArrayList<>();
        if (newest != null) {
            Map<String, Object> f = new LinkedHashMap<>();
            String name = newest.getFileName().toString();
            f.put("name", name);
            f.put("size", String.valueOf(Files.size(newest)));
            f.put("date", jalali(LocalDate.ofInstant(Files.getLastModifiedTime(newest).toInstant(), TEHRAN)));
            f.put("url", "http://" + SHOP_HOST + NEWSLETTER_DIR + name);
            f.put("var", var);
            files.add(f);
        }
        return json(Map.of("file", files));
    }

    // ---------------------------------------------------------------- club web service

    static String code(String c) { return "{\"returnedValue\":\"" + c + "\"}"; }

    static boolean blank(String s) { return s == null || s.isBlank() || s.equals("null"); }

    /** "CS481,205,736.00" and "481205736" are the same warranty card. */
    static String cardKey(String s) {
        return s == null ? "" : s.trim().toUpperCase(Locale.ROOT).replaceFirst("^CS", "").replaceFirst("\\.00$", "").replace(",", "");
    }

    static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static Object[] club(String method, Map<String, String> p) throws IOException {
        synchronized (accounts) {
            String nid = p.getOrDefault("nationalId", "").trim();
            Account a = accounts.get(nid);
            switch (method) {
                case "AddUser": {
                    for (String k : List.of("nationalId", "pass", "rePass", "name", "family", "cellphone", "province", "city"))
                        if (blank(p.get(k))) return json(code("3"));
                    if (a != null) return json(code("1"));
                    if (!p.get("pass").equals(p.get("rePass"))) return json(code("2"));
                    a = new Account();
                    a.nationalId = nid; a.password = p.get("pass"); a.name = p.get("name"); a.family = p.get("family");
                    a.cellphone = p.get("cellphone"); a.province = p.get("province"); a.city = p.get("city");
                    a.birthDate = p.get("birthDate"); a.sex = p.get("sex"); a.acuaint = p.get("acuaint");
                    accounts.put(nid, a);
                    return json(code("ac"));
                }
                case "MainLogin": {
                    if (a == null || !a.password.equals(p.get("psw"))) return json(code("1"));
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("Name", a.name);
                    r.put("Family", a.family);
                    r.put("Products", a.cards.isEmpty() ? Map.of("returnedValue", "nodata") : a.cards);
                    return json(r);
                }
                case "ForgetPassword": {
                    if (a == null) return json(code("1"));
                    if (digits(p.get("cellphone")).isEmpty() || !digits(p.get("cellphone")).equals(digits(a.cellphone))) return json(code("2"));
                    PASSWORD_REMINDERS.add(nid + " -> " + a.cellphone);
                    System.err.println("[standin] password reminder for " + nid + " would be texted to " + a.cellphone);
                    return json(code("ac"));
                }
                case "CheckGauranty":
                case "RegisterCard": {
                    if (a == null || !a.password.equals(p.get("psw"))) return json(code("1"));
                    Card card = findCard(p.get("serialNo"), p.get("guarantyNo"), p.get("goodCode"));
                    if (card == null) return json(code("2"));
                    for (Account other : accounts.values())
                        for (Map<String, String> c : other.cards)
                            if (cardKey(c.get("CardNo")).equals(cardKey(card.cardSerial))) return json(code("3"));
                    if (method.equals("RegisterCard")) {
                        String today = jalali(LocalDate.now(TEHRAN));
                        Map<String, String> c = new LinkedHashMap<>();
                        c.put("ID", String.valueOf(nextCardId++));
                        c.put("BuyDate", today);   // the client sends no purchase date
                        c.put("GoodCode", card.model);
                        c.put("GoodName", card.name);
                        c.put("StoreName", p.getOrDefault("storeName", ""));
                        c.put("CardNo", card.cardSerial);
                        c.put("GoodSerialNo", card.productSerial);
                        c.put("AddDate", today);
                        c.put("ProvinceId", p.getOrDefault("provinceId", ""));
                        c.put("CityId", p.getOrDefault("cityId", ""));
                        a.cards.add(c);
                    }
                    return json(code("ac"));
                }
                default:
                    return notFound();
            }
        }
    }

    static Card findCard(String serialNo, String productSerial, String model) throws IOException {
        List<Card> cards;
        try (Reader r = Files.newBufferedReader(dataDir().resolve("club/cards.json"), StandardCharsets.UTF_8)) {
            cards = GSON.fromJson(r, new TypeToken<List<Card>>() {}.getType());
        }
        for (Card c : cards)
            if (cardKey(c.cardSerial).equals(cardKey(serialNo)) && c.productSerial.equalsIgnoreCase(String.valueOf(productSerial).trim())
                    && c.model.equalsIgnoreCase(String.valueOf(model).trim())) return c;
        return null;
    }

    // ---------------------------------------------------------------- dates

    /** Gregorian to Solar Hijri (Jalali) date as yyyy/MM/dd, the format the app shows. */
    static String jalali(LocalDate d) {
        int[] sum = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = d.getYear(), gm = d.getMonthValue(), gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + d.getDayOfMonth() + sum[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30, jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format(Locale.ROOT, "%d/%02d/%02d", jy, jm, jd);
    }
}
