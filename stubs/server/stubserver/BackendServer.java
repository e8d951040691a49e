// Stand-in for the firm's backend (the "platform" and "cpa" services behind UserApi), which cannot be had here.
// A small HTTP server (com.sun.net.httpserver + Gson) that serves all UserApi endpoints from data held in memory,
// loaded from /stubserver/backend-data.json. SMS codes are printed to System.out instead of being sent.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final int OK = 20000, FAIL = 40000;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final List<String> PUBLIC = Arrays.asList("/platform/appUser/getVerifierCode",
            "/platform/appUser/registerAppUser", "/platform/appUser/updateAppPasswordByMobile",
            "/platform/appUser/appLogin", "/platform/appUser/appLoginOut");
    private static final List<String> ROUTES = Arrays.asList("/platform/appUser/getHumanService",
            "/platform/sysmessage/findAllMessageByPage", "/cpa/netfilesetting/getNetfileSettingListByPeriod",
            "/cpa/ticket/getHistoryTicketByPeriod", "/cpa/voucher/getNumOfVoucherByPeriod",
            "/cpa/voucherSummary/statisticsVoucherByCustomerId", "/cpa/voucher/findVoucherByCustomerId",
            "/cpa/appCustomer/findListByAppUserId", "/cpa/voucher/getNumOfVoucherBycustomerId",
            "/cpa/voucher/getVoucherDetailBycustomerIdAndPeriod", "/cpa/uploadImgForDingDing",
            "/cpa/accountingBook/getBookIdByCustomerId", "/cpa/customer/getuploadPeriodOfTicket",
            "/cpa/customer/getAvailablePeriodByCustomerId", "/cpa/customer/getAllPeriod",
            "/cpa/report/assetLiabilityByCustomerId", "/cpa/profit/getProfitItemByCustomerId",
            "/cpa/cashflow/getCashFlowListByCustomerId", "/cpa/customer/getAccountMessageFromOa",
            "/cpa/customer/getAccountMessageAndperiod", "/cpa/customer/info", "/cpa/customer/appUploadLogo",
            "/cpa/customerFaceback/insertFeedback", "/cpa/qrcode/bandQrcode", "/cpa/customer/getInvoiceAndEdit");
    private static final String[] TOTALS = {"资产总计", "负债合计", "所有者权益合计"};

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();   // by mobile
    private final Map<String, User> tokens = new HashMap<>();
    private final Set<String> expired = new LinkedHashSet<>();
    private final Map<String, String> codes = new HashMap<>();       // mobile -> "code@millis"
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int seq;

    private static class User {
        String id, mobile, password;
        final Set<String> companies = new LinkedHashSet<>();
    }

    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private static class Part {
        String name, filename;
        byte[] data;
    }

    private BackendServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/stubserver/backend-data.json"),
                StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("logo", "");
            companies.put(str(c, "id"), c);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.mobile = str(o, "mobile");
            u.password = str(o, "password");
            for (JsonElement id : o.getAsJsonArray("companies")) u.companies.add(id.getAsString());
            users.put(u.mobile, u);
        }
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            files.put("notice-" + str(m, "id") + ".html", ("<html><head><meta charset=\"utf-8\"></head><body><h3>"
                    + str(m, "title") + "</h3><p>" + str(m, "content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Lets a token run out: the server then answers it with HTTP 200 and TOKEN_EXPIRE in the body. */
    public void expire(String token) {
        tokens.remove(token);
        expired.add(token);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at http://localhost:" + s.port() + "/");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] f = files.get(path.substring(7));
                String type = URLConnection.guessContentTypeFromName(path);
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
                if (f != null) ex.getResponseBody().write(f);
                return;
            }
            String route = null;
            for (List<String> list : Arrays.asList(PUBLIC, ROUTES)) {
                for (String r : list) if (path.equals(r) || path.startsWith(r + "/")) route = r;
            }
            if (route == null) {
                send(ex, 404, envelope(40400, "接口不存在", null));
                return;
            }
            List<String> args = new ArrayList<>();
            if (path.length() > route.length()) {
                for (String s : path.substring(route.length() + 1).split("/", -1)) args.add(URLDecoder.decode(s, "UTF-8"));
            }
            while (args.size() < 4) args.add("");
            User u = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
            if (u == null && !PUBLIC.contains(route)) {
                send(ex, expired.contains(ex.getRequestHeaders().getFirst("Authorization")) ? 200 : 401, envelope(40100, "TOKEN_EXPIRE", null));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject b = new JsonObject();
            if (type == null || !type.startsWith("multipart/")) {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) b = e.getAsJsonObject();
            }
            JsonObject res;
            try {
                res = route(ex, route, args, u, b, type, body);
            } catch (Fail f) {
                res = envelope(FAIL, f.getMessage(), null);
            }
            send(ex, 200, res);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(50000, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(HttpExchange ex, String r, List<String> a, User u, JsonObject b, String type, byte[] body) {
        switch (r) {
            case "/platform/appUser/getVerifierCode": {
                String mobile = str(b, "mobile");
                if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code + "@" + System.currentTimeMillis());
                System.out.println("SMS code for " + mobile + ": " + code);
                return envelope(OK, "OK", null);
            }
            case "/platform/appUser/registerAppUser": {
                String mobile = str(b, "mobile");
                if (users.containsKey(mobile)) throw new Fail("该手机号已注册");
                useCode(mobile, str(b, "code"));
                User n = new User();
                n.id = "u" + (users.size() + 1);
                n.mobile = mobile;
                n.password = str(b, "password");
                users.put(mobile, n);
                return envelope(OK, "注册成功", null);
            }
            case "/platform/appUser/updateAppPasswordByMobile": {
                final User n = users.get(str(b, "loginName"));
                if (n == null) throw new Fail("该手机号未注册");
                useCode(n.mobile, str(b, "code"));
                n.password = str(b, "newPassword");
                tokens.values().removeIf(t -> t == n);
                return envelope(OK, "密码已重置，请用新密码登录", null);
            }
            case "/platform/appUser/appLogin": {
                User n = users.get(str(b, "loginName"));
                if (n == null || !n.password.equals(str(b, "password"))) throw new Fail("用户名或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, n);
                ex.getResponseHeaders().set("Authorization", token);
                return envelope(OK, "登录成功", obj("userId", n.id));
            }
            case "/platform/appUser/appLoginOut":
                tokens.remove(ex.getRequestHeaders().getFirst("Authorization"));
                return envelope(OK, "退出成功", null);
            case "/platform/appUser/getHumanService":
                return ok(data.get("humanService"));
            case "/platform/sysmessage/findAllMessageByPage": {
                String comp = str(b, "companyId"), typeId = str(b, "mesTypeId");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    String mc = str(m, "company");
                    if (mc.isEmpty() && u.companies.isEmpty()) continue; // 公告只发给已绑定公司的用户
                    if (!mc.isEmpty() && (!u.companies.contains(mc) || !comp.isEmpty() && !comp.equals(mc))) continue;
                    if (!typeId.isEmpty() && !typeId.equals(str(m, "typeId"))) continue;
                    list.add(obj("id", str(m, "id"), "userId", u.id, "mesTypeId", str(m, "typeId"), "mesSource", "jea_system",
                            "callbackLink", base(ex) + "/files/notice-" + str(m, "id") + ".html", "mesIsRead", str(m, "read"),
                            "companyId", mc, "mesIsTop", str(m, "top"), "mesId", str(m, "id"), "remarks", "",
                            "createDate", str(m, "date"), "lists", new JsonArray(), "userLists", "", "mesTitle", str(m, "title"),
                            "mesContent", str(m, "content"), "mesTypeName", str(m, "typeName")));
                }
                list.sort((x, y) -> str(y, "createDate").compareTo(str(x, "createDate")));
                return ok(page(list, num(b, "pageNo", 1), num(b, "pageSize", 10), str(b, "isAll").equals("true")));
            }
            case "/cpa/appCustomer/findListByAppUserId": {
                self(u, a.get(0));
                JsonArray list = new JsonArray();
                for (String id : u.companies) {
                    list.add(obj("id", u.id + "-" + id, "userId", u.id, "cpaCustomerId", id, "delFlag", "0",
                            "name", str(companies.get(id), "name")));
                }
                return ok(list);
            }
            case "/cpa/qrcode/bandQrcode": {
                if (b.has("userId")) self(u, str(b, "userId"));
                for (JsonObject c : companies.values()) {
                    if (str(c, "qrcode").equals(str(b, "content").trim())) {
                        boolean added = u.companies.add(str(c, "id"));
                        JsonArray res = new JsonArray();
                        res.add(obj("cpaCustomerId", str(c, "id"), "name", str(c, "name")));
                        return envelope(OK, added ? "绑定成功" : "该公司已绑定", res);
                    }
                }
                throw new Fail("无效的二维码，请扫描记账公司提供的绑定二维码");
            }
            case "/cpa/customer/getAccountMessageFromOa":
                return ok(company(u, a.get(0)).get("persons"));
            case "/cpa/customer/getAccountMessageAndperiod": {
                JsonArray list = new JsonArray();
                list.add(company(u, a.get(0)).get("contract"));
                return ok(list);
            }
            case "/cpa/customer/info": {
                JsonObject c = company(u, a.get(0));
                return ok(obj("customerInfo", with(c.getAsJsonObject("info"), "id", str(c, "id"), "name", str(c, "name"),
                        "accountBookId", str(c, "bookId"), "url", str(c, "logo")),
                        "accountingBook", with(c.getAsJsonObject("book"), "id", str(c, "bookId"), "customerInfoId", str(c, "id"),
                                "accountingStartDate", str(c, "start"), "currentPeriod", str(c, "current"))));
            }
            case "/cpa/customer/appUploadLogo": {
                JsonObject c = company(u, a.get(0));
                List<Part> parts = parts(type, body);
                if (parts.isEmpty()) throw new Fail("请选择图片");
                c.addProperty("logo", store(ex, parts.get(0)));
                return envelope(OK, "上传成功", c.get("logo"));
            }
            case "/cpa/customer/getInvoiceAndEdit": {
                self(u, a.get(0));
                JsonObject info = company(u, str(b, "id")).getAsJsonObject("info");
                for (String k : new String[]{"taxRegistNum", "addressBackup", "depositBank", "bankAccount"}) {
                    if (b.has(k)) info.add(k, b.get(k));
                }
                return envelope(OK, "开票信息已保存", null);
            }
            case "/cpa/customerFaceback/insertFeedback": {
                if (str(b, "content").isEmpty()) throw new Fail("请填写反馈内容");
                if (b.has("customerId")) company(u, str(b, "customerId"));
                feedback.add(obj("userId", u.id, "customerId", str(b, "customerId"), "content", str(b, "content"), "createDate", now()));
                return envelope(OK, "提交成功，感谢您的反馈", null);
            }
            case "/cpa/customer/getAvailablePeriodByCustomerId": {
                List<String> ms = months(company(u, a.get(0)));
                JsonArray dates = new JsonArray(), seasons = new JsonArray(), years = new JsonArray();
                for (int i = ms.size() - 1; i >= 0; i--) dates.add(ms.get(i));
                for (String m : ms) {
                    if (!seasons.contains(new JsonPrimitive(season(m)))) seasons.add(season(m));
                    if (!years.contains(new JsonPrimitive(year(m)))) years.add(year(m));
                }
                return ok(obj("dateList", dates, "seasonList", seasons, "yearList", years));
            }
            case "/cpa/customer/getuploadPeriodOfTicket":
            case "/cpa/customer/getAllPeriod": {
                JsonObject c = company(u, a.get(0));
                List<String> ms = r.endsWith("getAllPeriod") ? months(c) : uploadable(c);
                JsonArray dates = new JsonArray();
                for (int i = ms.size() - 1; i >= 0; i--) dates.add(ms.get(i));
                return ok(obj("currentPeriod", str(c, "current"), "dateList", dates));
            }
            case "/cpa/accountingBook/getBookIdByCustomerId":
                return ok(obj("bookId", str(company(u, a.get(0)), "bookId")));
            case "/cpa/netfilesetting/getNetfileSettingListByPeriod": {
                JsonObject c = company(u, str(b, "customerId"));
                String t = str(b, "type");
                List<Integer> sel = pick(months(c), str(b, t.equals("1") ? "season" : t.equals("2") ? "year" : "currentPeriod"));
                if (sel.isEmpty()) throw new Fail("该期间暂无数据");
                BigDecimal total = ZERO;
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("taxes").entrySet()) {
                    BigDecimal v = sums(e.getValue(), sel)[0];
                    total = total.add(v);
                    list.add(obj("name", e.getKey(), "settingAmount", money(v)));
                }
                return ok(obj("total", money(total), "netfileSettingList", list));
            }
            case "/cpa/voucher/getNumOfVoucherBycustomerId": {
                JsonObject c = company(u, a.get(0));
                TreeSet<String> ps = new TreeSet<>();
                for (JsonElement v : c.getAsJsonArray("vouchers")) ps.add(period(v));
                return ok(obj("startPeriod", ps.isEmpty() ? str(c, "start") : ps.first(),
                        "endPeriod", ps.isEmpty() ? str(c, "current") : ps.last(), "count", c.getAsJsonArray("vouchers").size()));
            }
            case "/cpa/voucher/getVoucherDetailBycustomerIdAndPeriod": {
                JsonObject c = company(u, str(b, "customerId"));
                List<String> ms = months(c);
                String p = ms.contains(str(b, "period")) ? str(b, "period") : str(c, "current");
                YearMonth ym = YearMonth.parse(p);
                return ok(obj("customerName", str(c, "name"), "firstDayOfMonth", ym.atDay(1).toString(),
                        "lastDayOfMonth", ym.atEndOfMonth().toString(), "totalPeriod", String.valueOf(ms.size()),
                        "sort", String.valueOf(ms.indexOf(p) + 1), "startPeriod", ms.get(0), "endPeriod", ms.get(ms.size() - 1)));
            }
            case "/cpa/voucher/getNumOfVoucherByPeriod": {
                String from = str(b, "startPeriod"), to = str(b, "currentPeriod");
                int n = 0;
                for (JsonElement v : companyByBook(u, str(b, "bookId")).getAsJsonArray("vouchers")) {
                    String d = str(v.getAsJsonObject(), "date");
                    if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0) n++;
                }
                return ok(obj("total", n));
            }
            case "/cpa/voucherSummary/statisticsVoucherByCustomerId": {
                JsonObject c = company(u, str(b, "customerId"));
                String p = str(b, "period");
                Map<String, BigDecimal[]> subjects = new TreeMap<>();   // no -> begin, debit, credit
                Map<String, String> names = new HashMap<>();
                for (JsonElement v : c.getAsJsonArray("vouchers")) {
                    if (period(v).compareTo(p) > 0) continue;
                    for (JsonElement le : v.getAsJsonObject().getAsJsonArray("lines")) {
                        JsonArray l = le.getAsJsonArray();
                        BigDecimal[] s = subjects.computeIfAbsent(l.get(1).getAsString(), k -> new BigDecimal[]{ZERO, ZERO, ZERO});
                        names.put(l.get(1).getAsString(), l.get(2).getAsString());
                        if (period(v).equals(p)) {
                            s[1] = s[1].add(l.get(3).getAsBigDecimal());
                            s[2] = s[2].add(l.get(4).getAsBigDecimal());
                        } else {
                            s[0] = s[0].add(l.get(3).getAsBigDecimal()).subtract(l.get(4).getAsBigDecimal());
                        }
                    }
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, BigDecimal[]> e : subjects.entrySet()) {
                    BigDecimal[] s = e.getValue();
                    if (s[1].signum() == 0 && s[2].signum() == 0) continue;
                    list.add(obj("id", str(c, "bookId") + "-" + p + "-" + e.getKey(), "remarks", null, "createDate", null,
                            "bookId", str(c, "bookId"), "customerId", str(c, "id"), "catalogId", "", "voucherPeriod", p,
                            "subjectNo", e.getKey(), "subjectName", names.get(e.getKey()), "direction", false, "parent", null,
                            "assisting", false, "subject", true, "currentPeriodDebit", money(s[1]), "currentPeriodCredit", money(s[2]),
                            "beginningBalances", money(s[0]), "balance", money(s[0].add(s[1]).subtract(s[2])),
                            "initBalance", null, "cpaVoucherSummaryList", null));
                }
                return ok(list);
            }
            case "/cpa/voucher/findVoucherByCustomerId": {
                JsonObject c = company(u, str(b, "customerId"));
                String p = str(b, "voucherPeriod");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement ve : c.getAsJsonArray("vouchers")) {
                    if (!period(ve).equals(p)) continue;
                    JsonObject v = ve.getAsJsonObject();
                    BigDecimal debit = ZERO, credit = ZERO;
                    JsonArray lines = new JsonArray();
                    for (JsonElement le : v.getAsJsonArray("lines")) {
                        JsonArray l = le.getAsJsonArray();
                        debit = debit.add(l.get(3).getAsBigDecimal());
                        credit = credit.add(l.get(4).getAsBigDecimal());
                        lines.add(obj("abstracts", l.get(0).getAsString(), "subjectName", l.get(2).getAsString(),
                                "amountDebit", blank(l.get(3).getAsBigDecimal()), "amountCredit", blank(l.get(4).getAsBigDecimal())));
                    }
                    list.add(obj("id", str(c, "bookId") + "-" + p + "-" + str(v, "no"), "createDate", str(v, "date"),
                            "bookId", str(c, "bookId"), "customerId", str(c, "id"), "voucherNo", str(v, "no"), "voucherPeriod", p,
                            "voucherDate", str(v, "date"), "voucherType", "记", "amountDebit", money(debit), "amountCredit", money(credit),
                            "accountCapital", capital(debit), "ticketCount", str(v, "tickets"),
                            "userName", str(c.getAsJsonObject("info"), "accountingName"), "sort", str(v, "no"),
                            "subjectLists", lines, "ticketImages", new JsonArray()));
                }
                list.sort(Comparator.comparingInt(o -> Integer.parseInt(str(o, "voucherNo"))));
                return ok(GSON.toJsonTree(list));
            }
            case "/cpa/uploadImgForDingDing":
                try {
                    self(u, a.get(3));
                    JsonObject c = company(u, a.get(1));
                    if (!str(c, "bookId").equals(a.get(2))) throw new Fail("账套与公司不符");
                    if (!uploadable(c).contains(a.get(0))) throw new Fail("该期间已结账，不能上传票据");
                    int n = 0;
                    for (Part part : parts(type, body)) {
                        if (!"file".equals(part.name)) continue;
                        tickets.add(obj("bookId", a.get(2), "customerId", a.get(1), "period", a.get(0), "userId", u.id,
                                "ticketUrl", store(ex, part), "createDate", now()));
                        n++;
                    }
                    if (n == 0) throw new Fail("请选择要上传的票据");
                    return obj("status", OK, "success", true, "msg", "上传成功", "data", null);
                } catch (Fail f) {
                    return obj("status", OK, "success", false, "msg", f.getMessage(), "data", null);
                }
            case "/cpa/ticket/getHistoryTicketByPeriod": {
                String book = str(companyByBook(u, str(b, "bookId")), "bookId");
                List<JsonObject> list = new ArrayList<>();
                for (int i = tickets.size() - 1; i >= 0; i--) {
                    JsonObject t = tickets.get(i);
                    if (str(t, "bookId").equals(book) && str(t, "period").equals(str(b, "period"))) {
                        list.add(obj("ticketUrl", str(t, "ticketUrl"), "period", str(t, "period"), "createDate", str(t, "createDate")));
                    }
                }
                return ok(page(list, num(b, "pageNo", 1), num(b, "pageSize", 9), str(b, "isAll").equals("true")));
            }
            case "/cpa/report/assetLiabilityByCustomerId":
                return ok(balanceSheet(company(u, a.get(0)), a.get(1), a.get(2)));
            case "/cpa/profit/getProfitItemByCustomerId":
            case "/cpa/cashflow/getCashFlowListByCustomerId": {
                JsonObject c = company(u, str(b, "customerId"));
                List<String> ms = months(c);
                boolean cash = r.startsWith("/cpa/cashflow");
                String label = str(b, cash ? "period" : "currentPeriod");
                if (str(b, "type").equals("2")) label = str(b, "season"); // 季报按季度取数
                List<Integer> cur = pick(ms, label);
                if (cur.isEmpty()) throw new Fail("无效的期间");
                int first = cur.get(0), last = cur.get(cur.size() - 1);
                List<Integer> ytd = new ArrayList<>(), prev = new ArrayList<>();
                for (int i = yearStart(ms, last); i <= last; i++) ytd.add(i);
                for (int i = Math.max(0, first - cur.size()); i < first; i++) prev.add(i);
                return ok(cash ? cashSheet(c, cur, ytd, ms.get(last), last == ms.size() - 1) : profitSheet(c, cur, ytd, prev));
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    private JsonObject balanceSheet(JsonObject c, String period, String type) {
        List<String> ms = months(c);
        int i = ms.indexOf(period), row = 0;
        if (i < 0 || !type.matches("[012]")) throw new Fail("无效的期间");
        int y0 = yearStart(ms, i);
        BigDecimal[] tot = {ZERO, ZERO, ZERO, ZERO, ZERO, ZERO};   // ending, beginning of each of the 3 sections
        JsonArray groups = new JsonArray();
        for (JsonElement ge : data.getAsJsonArray("balanceTemplate")) {
            JsonObject g = ge.getAsJsonObject();
            int t = Integer.parseInt(str(g, "type"));
            BigDecimal end = ZERO, begin = ZERO;
            JsonArray items = new JsonArray();
            for (JsonElement n : g.getAsJsonArray("items")) {
                JsonElement arr = c.getAsJsonObject("balance").get(n.getAsString());
                BigDecimal e = sums(arr, Arrays.asList(i + 1))[0], bg = sums(arr, Arrays.asList(y0))[0];
                end = end.add(e);
                begin = begin.add(bg);
                row++;
                items.add(obj("id", str(c, "id") + "-" + row, "itemName", n.getAsString(), "endingBalanceOfFinance", money(e),
                        "beginningBalance", money(bg), "accumulationType", String.valueOf(t), "rowNum", String.valueOf(row)));
            }
            tot[2 * t] = tot[2 * t].add(end);
            tot[2 * t + 1] = tot[2 * t + 1].add(begin);
            if (str(g, "type").equals(type)) {
                groups.add(obj("name", str(g, "name"), "beginningBalance", money(begin), "endingBalanceOfFinance", money(end), "items", items));
            }
        }
        int t = Integer.parseInt(type);
        boolean balanced = tot[0].compareTo(tot[2].add(tot[4])) == 0 && tot[1].compareTo(tot[3].add(tot[5])) == 0;
        return obj("balance", String.valueOf(balanced), "accountingSystemId", str(c.getAsJsonObject("book"), "accountingSystemId"),
                "report", obj("typeList", groups, "accumulationName", TOTALS[t], "beginningBalance", money(tot[2 * t + 1]),
                        "endingBalanceOfFinance", money(tot[2 * t])));
    }

    /** Rows with sign 0 are subtotals: the signed running sum of the rows above them. */
    private JsonArray profitSheet(JsonObject c, List<Integer> cur, List<Integer> ytd, List<Integer> prev) {
        JsonObject p = c.getAsJsonObject("profit");
        BigDecimal[] run = {ZERO, ZERO, ZERO};
        JsonArray list = new JsonArray();
        int line = 0;
        for (JsonElement te : data.getAsJsonArray("profitTemplate")) {
            JsonObject t = te.getAsJsonObject();
            int sign = t.get("sign").getAsInt(), id = ++line;
            BigDecimal[] v = sign == 0 ? run.clone() : sums(p.get(str(t, "name")), cur, ytd, prev);
            for (int k = 0; k < 3; k++) run[k] = run[k].add(v[k].multiply(BigDecimal.valueOf(sign)));
            JsonArray subs = new JsonArray();
            if (t.has("children")) {
                for (JsonElement ch : t.getAsJsonArray("children")) {
                    subs.add(profitRow(c, ++line, ch.getAsString(), "3", String.valueOf(id), "0",
                            sums(p.get(ch.getAsString()), cur, ytd, prev), new JsonArray()));
                }
            }
            list.add(profitRow(c, id, str(t, "name"), str(t, "level"), "", sign == 0 ? "1" : "0", v, subs));
        }
        return list;
    }

    private static JsonObject profitRow(JsonObject c, int line, String name, String level, String parent, String aggregation,
                                        BigDecimal[] v, JsonArray subs) {
        return obj("id", str(c, "id") + "-" + line, "name", name, "lineOrder", String.valueOf(line), "level", level,
                "parentId", parent, "isAggregation", aggregation, "lastMoney", money(v[2]), "currentMoney", money(v[0]),
                "yearMoney", money(v[1]), "nameRetract", name, "subProfitItems", subs);
    }

    /** Rows with "sum" add up the referenced lines (negative = subtract); "equals" names the line it must match. */
    private JsonObject cashSheet(JsonObject c, List<Integer> cur, List<Integer> ytd, String period, boolean current) {
        Map<Integer, BigDecimal[]> lines = new HashMap<>();
        JsonArray material = new JsonArray(), notMaterial = new JsonArray();
        boolean balanced = true;
        for (JsonElement te : data.getAsJsonArray("cashTemplate")) {
            JsonObject t = te.getAsJsonObject();
            int line = t.get("line").getAsInt();
            BigDecimal[] v = {ZERO, ZERO};
            if (t.has("sum")) {
                for (JsonElement s : t.getAsJsonArray("sum")) {
                    BigDecimal[] w = lines.get(Math.abs(s.getAsInt()));
                    for (int k = 0; k < 2; k++) v[k] = s.getAsInt() < 0 ? v[k].subtract(w[k]) : v[k].add(w[k]);
                }
            } else {
                v = sums(c.getAsJsonObject("cash").get(str(t, "name")), cur, ytd);
            }
            lines.put(line, v);
            if (t.has("equals")) {
                BigDecimal[] w = lines.get(t.get("equals").getAsInt());
                balanced &= v[0].compareTo(w[0]) == 0 && v[1].compareTo(w[1]) == 0;
            }
            boolean mat = t.has("material");
            (mat ? material : notMaterial).add(obj("id", str(c, "id") + "-" + line, "accountPeriod", period,
                    "itemId", String.valueOf(line), "itemName", str(t, "name"), "lineNo", String.valueOf(line),
                    "currentBalance", money(v[0]), "yearBalance", money(v[1]), "material", mat, "bold", t.has("sum")));
        }
        return obj("isCurrentPeriod", current, "balance", balanced, "material", material, "notMaterial", notMaterial);
    }

    // ---- helpers ----

    private JsonObject company(User u, String id) {
        if (!u.companies.contains(id)) throw new Fail("您未绑定该公司");
        return companies.get(id);
    }

    private JsonObject companyByBook(User u, String bookId) {
        for (String id : u.companies) {
            if (str(companies.get(id), "bookId").equals(bookId)) return companies.get(id);
        }
        throw new Fail("账套不存在");
    }

    private static void self(User u, String userId) {
        if (!u.id.equals(userId)) throw new Fail("用户信息不符，请重新登录");
    }

    private void useCode(String mobile, String code) {
        String c = codes.get(mobile);
        if (c == null || !c.startsWith(code + "@") || System.currentTimeMillis() - Long.parseLong(c.substring(7)) > 600000) {
            throw new Fail("验证码错误或已失效");
        }
        codes.remove(mobile);
    }

    private String store(HttpExchange ex, Part p) {
        String name = (++seq) + "_" + (p.filename == null ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, p.data);
        return base(ex) + "/files/" + name;
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "localhost:" + port() : host);
    }

    private static List<String> months(JsonObject c) {
        List<String> ms = new ArrayList<>();
        YearMonth end = YearMonth.parse(str(c, "current"));
        for (YearMonth y = YearMonth.parse(str(c, "start")); !y.isAfter(end); y = y.plusMonths(1)) ms.add(y.toString());
        return ms;
    }

    /** Periods still open for ticket upload: the book's last two months. */
    private static List<String> uploadable(JsonObject c) {
        List<String> ms = months(c);
        return ms.subList(Math.max(0, ms.size() - 2), ms.size());
    }

    private static String season(String month) {
        return month.substring(0, 4) + "年第" + (Integer.parseInt(month.substring(5)) + 2) / 3 + "季度";
    }

    private static String year(String month) {
        return month.substring(0, 4) + "年";
    }

    /** Indexes of the months a label ("2018-06", "2018年第2季度" or "2018年") covers. */
    private static List<Integer> pick(List<String> ms, String label) {
        List<Integer> r = new ArrayList<>();
        for (int i = 0; i < ms.size(); i++) {
            String m = ms.get(i);
            if (label.equals(m) || label.equals(season(m)) || label.equals(year(m))) r.add(i);
        }
        return r;
    }

    private static int yearStart(List<String> ms, int i) {
        while (i > 0 && ms.get(i - 1).startsWith(ms.get(i).substring(0, 4))) i--;
        return i;
    }

    private static String period(JsonElement voucher) {
        return str(voucher.getAsJsonObject(), "date").substring(0, 7);
    }

    /** One sum of the array's values per index set (a missing array counts as zeros). */
    @SafeVarargs
    private static BigDecimal[] sums(JsonElement arr, List<Integer>... sets) {
        BigDecimal[] r = new BigDecimal[sets.length];
        for (int k = 0; k < sets.length; k++) {
            r[k] = ZERO;
            for (int i : sets[k]) if (arr != null) r[k] = r[k].add(arr.getAsJsonArray().get(i).getAsBigDecimal());
        }
        return r;
    }

    private static JsonObject page(List<JsonObject> all, int no, int size, boolean whole) {
        if (whole || size < 1) {
            size = Math.max(1, all.size());
            no = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (no - 1) * size); i < all.size() && i < no * size; i++) list.add(all.get(i));
        return obj("total", all.size(), "pages", Math.max(1, (all.size() + size - 1) / size), "pageNum", no,
                "pageSize", size, "list", list);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String blank(BigDecimal v) {
        return v.signum() == 0 ? "" : money(v);
    }

    /** The amount in Chinese capital numerals, e.g. 壹万零伍拾元叁角整. */
    static String capital(BigDecimal v) {
        String digits = "零壹贰叁肆伍陆柒捌玖", units = "元拾佰仟万拾佰仟亿拾佰仟";
        long cents = v.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        String yuan = Long.toString(cents / 100);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < yuan.length() && cents >= 100; i++) {
            int d = yuan.charAt(i) - '0', pos = yuan.length() - 1 - i;
            if (d != 0) {
                sb.append(zero ? "零" : "").append(digits.charAt(d)).append(pos % 4 == 0 ? "" : units.charAt(pos));
                zero = false;
            } else {
                zero = true;
            }
            if (pos % 4 == 0 && (pos == 0 || !yuan.substring(Math.max(0, i - 3), i + 1).matches("0+"))) sb.append(units.charAt(pos));
        }
        int jiao = (int) (cents / 10 % 10), fen = (int) (cents % 10);
        if (jiao != 0) sb.append(digits.charAt(jiao)).append('角');
        else if (fen != 0 && cents >= 100) sb.append('零');
        if (fen != 0) sb.append(digits.charAt(fen)).append('分');
        else sb.append('整');
        return cents == 0 ? "零元整" : sb.toString();
    }

    private static List<Part> parts(String type, byte[] body) {
        List<Part> list = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!bm.find()) return list;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = attr(head, "name");
            p.filename = attr(head, "filename");
            p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            list.add(p);
            pos = next;
        }
        return list;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int status, String message, JsonElement result) {
        return obj("status", status, "message", message, "result", result);
    }

    private static JsonObject ok(JsonElement result) {
        return envelope(OK, "OK", result);
    }

    /** A JSON object from key/value pairs; values go through Gson (null becomes JSON null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject with(JsonObject src, Object... kv) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) o.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        String s = str(o, key);
        return s.isEmpty() ? def : (int) Double.parseDouble(s);
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
