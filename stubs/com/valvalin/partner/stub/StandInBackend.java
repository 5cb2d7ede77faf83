// A stand-in for the Partner app's backend: a small HTTP server on loopback that answers the paths the app calls.
package com.valvalin.partner.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The app's backend, in memory: state is seeded from stubs/seed.json (day offsets count back from
 * today) and every answer is worked out from that state and the request. The app reaches it as an
 * HTTP proxy (http.proxyHost/http.proxyPort), so it routes on the path of the absolute request URI.
 * SMS codes and micro-deposit amounts go to an outbox that tests read.
 */
public final class StandInBackend {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DEADLINE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int MAX_TRIES = 3;

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new HashMap<>(), stores = new HashMap<>(), goods = new HashMap<>(), banks = new LinkedHashMap<>();
    private final List<JsonObject> sales = new ArrayList<>(), orders = new ArrayList<>(), bills = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();     // token -> user name
    private final Map<String, String> outbox = new HashMap<>();     // phone or account number -> latest code or amount
    private final Map<String, Integer> fails = new HashMap<>();     // what:key:day -> wrong codes or amounts
    private final Map<String, JsonObject> recharges = new HashMap<>(); // serial -> recharge waiting for its code
    private final Random random = new Random();
    private long serial = System.currentTimeMillis();

    private StandInBackend(String seedFile) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(s(e.getAsJsonObject(), "userName"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("goods")) goods.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("banks")) banks.put(s(e.getAsJsonObject(), "bankId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            stores.put(s(store, "orgId"), store);
            // a corporate account bound but not yet verified has a deposit on its way
            if (store.has("card") && !store.get("verified").getAsBoolean()) {
                store.addProperty("deposit", deposit(s(store.getAsJsonObject("card"), "accNo")));
                store.addProperty("deadline", LocalDateTime.now().plusDays(2).format(DEADLINE));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("sales")) {
            JsonObject sale = at(e.getAsJsonObject());
            sales.add(sale);
            sale.addProperty("amount", money(sum(saleLines(sale), "goodsMoney").subtract(discounts(sale))));
            addBill(s(sale, "org"), 6, dec(sale, "amount"), "门店销售", s(sale, "no"), s(sale, "time"), "1");
            if (sale.has("refunded")) addBill(s(sale, "org"), 7, dec(sale, "amount"), "门店退货", s(sale, "no"), s(sale, "time"), "1");
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject order = at(e.getAsJsonObject());
            orders.add(order);
            int pay = order.get("payStatus").getAsInt();
            if (pay > 0) addBill(s(order, "org"), 8, totals(order)[0], "采购订单", s(order, "code"), s(order, "time"), "1");
            if (pay == 2) addBill(s(order, "org"), 9, totals(order)[2], "采购退款", s(order, "code"), s(order, "time"), "1");
        }
        for (JsonElement e : seed.getAsJsonArray("bills")) {
            JsonObject b = at(e.getAsJsonObject());
            addBill(s(b, "org"), b.get("type").getAsInt(), dec(b, "amount"), s(b, "info"), "", s(b, "time"), "1");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Loads stubs/seed.json (relative to the working directory), serves on a free loopback port and points the JVM's HTTP proxy at it. */
    public static StandInBackend start() {
        try {
            StandInBackend backend = new StandInBackend("stubs/seed.json");
            backend.server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The latest SMS code sent to this phone number, or null. */
    public synchronized String lastSmsCode(String phone) {
        return outbox.get(phone);
    }

    /** The latest micro-deposit amount (e.g. "0.37") sent to this bank account, or null. */
    public synchronized String lastDeposit(String accountNo) {
        return outbox.get(accountNo);
    }

    /** Publishes an app version: checkAppVersion answers with it from now on ("1": forced update). */
    public synchronized void publishVersion(String versionName, String versionCode, String isForce) {
        JsonObject version = seed.getAsJsonObject("version");
        version.addProperty("versionName", versionName);
        version.addProperty("versionCode", versionCode);
        version.addProperty("isForce", isForce);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject body;
        try {
            Map<String, String> p = form(exchange.getRequestURI().getRawQuery());
            p.putAll(form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            String path = exchange.getRequestURI().getPath();
            int base = path.indexOf("/api/");
            String route = base < 0 ? path : path.substring(base + "/api/".length());
            JsonObject user = "v1/boss/user/login".equals(route) ? null : users.get(tokens.get(p.get("token")));
            if (user == null && !"v1/boss/user/login".equals(route)) {
                status = 401;
                body = obj("code", "501", "msg", "token无效, 请重新登录");
            } else {
                body = obj("code", 200, "msg", "请求成功", "data", route(route, p, user));
            }
        } catch (Fault f) {
            status = f.http;
            body = obj("code", f.code, "msg", f.getMessage(), "data", new JsonObject());
        } catch (RuntimeException e) {
            status = 500;
            body = obj("code", -1, "msg", "服务器错误: " + e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String route, Map<String, String> p, JsonObject user) {
        switch (route) {
            case "v1/boss/user/login": return login(p);
            case "v1/boss/checkAppVersion":
                if (!"1".equals(p.get("appType"))) throw bad("appType 不正确");
                return seed.getAsJsonObject("version");
            case "v1/boss/user/userInfo": {
                JsonObject st = store(user, p.get("orgId"));
                return obj("headUrl", s(user, "headUrl"), "phone", s(user, "phone"), "totalAssets", s(st, "amtBalamt"),
                        "availableAmount", s(st, "amtUseamt"), "FreezeAmount", money(dec(st, "amtBalamt").subtract(dec(st, "amtUseamt"))), "payState", "0");
            }
            case "v1/boss/index/findOrgList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject st : stores(user)) list.add(obj("orgId", s(st, "orgId"), "orgName", s(st, "orgName"), "orgCode", s(st, "orgCode")));
                return page(list, p);
            }
            case "v1/boss/index/findOrgInfo": {
                String org = s(store(user, p.get("orgId")), "orgId");
                List<JsonObject> ss = sales(list(org), date(p.get("startTime")), date(p.get("endTime")));
                return obj("orgIncome", money(sum(ss, "amount")), "orgStaffStar", top(ss, "emp"), "orgGoodsStar", top(ss, "goods"));
            }
            case "v1/boss/index/indexData": {
                List<JsonObject> ss = sales(orgIds(user), date(p.get("startDate")), date(p.get("endDate")));
                return obj("allOrgIncome", money(sum(ss, "amount")), "orgRank", top(ss, "org"), "goodsSalesStars", top(ss, "goods"));
            }
            case "v1/boss/index/orgRank": return orgRank(user, p);
            case "v1/boss/index/findSalesShopAssistants": return sellerRank(user, p);
            case "v1/boss/index/goodsRank": {
                List<String> orgs = "0".equals(p.get("orgId")) ? orgIds(user) : list(s(store(user, p.get("orgId")), "orgId"));
                Map<String, BigDecimal> byGoods = group(sales(orgs, date(p.get("startDate")), date(p.get("endDate"))), "goods");
                List<JsonObject> list = new ArrayList<>();
                for (String id : byGoods.keySet()) if (list.size() < 10) list.add(obj("goodsRank", String.valueOf(list.size() + 1), "content", s(goods.get(id), "name")));
                return page(list, p);
            }
            case "v1/boss/workBench/getBossGoodsPurchase": {
                String org = s(store(user, p.get("shopId")), "orgId");
                String status = req(p, "status"), pay = p.containsKey("payStatus") ? p.get("payStatus") : "";
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : newestFirst(orders))
                    if (s(o, "org").equals(org) && s(o, "status").equals(status) && (pay.isEmpty() || ("1".equals(pay) ? o.get("payStatus").getAsInt() > 0 : s(o, "payStatus").equals(pay))))
                        list.add(orderOut(o, false));
                return page(list, p);
            }
            case "v1/boss/workBench/auditGoodsPurchase": {
                String status = req(p, "status");
                if (!"2".equals(status) && !"3".equals(status)) throw bad("审核状态不正确");
                List<JsonObject> list = ordersOf(user, p.get("purchaseCodes"));
                for (JsonObject o : list) if (o.get("status").getAsInt() != 1) throw bad("订单" + s(o, "code") + "已审核");
                for (JsonObject o : list) o.addProperty("status", Integer.parseInt(status));
                return new JsonObject();
            }
            case "v2/boss/payorder/purchasingOrderPayment": return payOrders(user, p);
            case "v2/boss/payorder/refund": return refund(user, p);
            case "v2/boss/payorder/getRefundDetailedList": {
                String org = s(store(user, p.get("orgnationId")), "orgId");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : newestFirst(orders)) if (s(o, "org").equals(org) && o.get("payStatus").getAsInt() >= 2) list.add(orderOut(o, true));
                return page(list, p);
            }
            case "v2/boss/account/getAccountInfo": {
                JsonObject st = store(user, p.get("orgnationId"));
                JsonObject info = st.getAsJsonObject("account").deepCopy();
                info.addProperty("id", "AC" + s(st, "orgId"));
                info.addProperty("userNo", "U" + s(st, "orgId"));
                info.addProperty("cltNo", s(st, "orgId"));
                return info;
            }
            case "v2/boss/account/isBindingVerify": {
                JsonObject st = store(user, p.get("orgnationId"));
                JsonObject card = st.getAsJsonObject("card");
                boolean verified = st.get("verified").getAsBoolean();
                boolean expired = card != null && !verified && LocalDateTime.now().format(DEADLINE).compareTo(s(st, "deadline")) > 0;
                String left = String.valueOf(Math.max(0, MAX_TRIES - fails("bind", s(st, "orgId"))));
                return obj("status", s(account(st), "status"), "kd", s(account(st), "kd"), "state", card == null ? "0" : "1",
                        "isVerification", verified ? "1" : "0", "termOfValidity", expired ? "0" : "1", "verityNum", left, "limitTimes", left,
                        "bankCardNumber", card == null ? "" : s(card, "accNo"), "timeOut", s(st, "deadline"));
            }
            case "v2/boss/account/bindingBankCard": return bindSettlementCard(user, p);
            case "v2/boss/account/activateBankCard": return activateSettlementCard(user, p);
            case "v2/boss/account/modificationPublicBankCardUnverified": {
                JsonObject st = store(user, p.get("orgnationId"));
                if (!"1".equals(s(account(st), "kd")) || !st.has("card") || st.get("verified").getAsBoolean()) return new JsonObject();
                JsonObject out = cardOut(st, st.getAsJsonObject("card"));
                out.addProperty("state", "0");
                return out;
            }
            case "v2/boss/bankCardList": {
                JsonObject st = store(user, p.get("orgId"));
                if (!st.has("card")) throw bad("您还未绑定结算卡");
                JsonArray list = new JsonArray();
                list.add(cardOut(st, st.getAsJsonObject("card")));
                for (JsonElement c : st.getAsJsonArray("payCards")) list.add(cardOut(st, c.getAsJsonObject()));
                JsonObject change = st.getAsJsonObject("change");
                boolean corporateChange = change != null && change.has("amount");
                return obj("list", list, "status", fails("change", s(st, "orgId")) >= MAX_TRIES ? "0" : "1",
                        "updateOrValidate", corporateChange ? "0" : "1", "noAuthCard", corporateChange ? s(change, "accNo") : "",
                        "timeOut", corporateChange ? s(change, "deadline") : "", "isUpdateBankCard", "true", "message", "");
            }
            case "v2/boss/updateBindBankCard": return changeSettlementCard(user, p);
            case "v2/boss/updateValidate": return validateChange(user, p);
            case "v2/boss/getSupportBanks": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject b : banks.values())
                    if (b.get("quickPay").getAsBoolean()) list.add(obj("bankId", s(b, "bankId"), "bankName", s(b, "bankName"), "bankUrl", s(b, "bankUrl"), "bankColor", s(b, "bankColor")));
                return page(list, p);
            }
            case "v2/boss/getBanks": {
                Map<String, JsonArray> byLetter = new TreeMap<>();
                JsonArray hot = new JsonArray();
                for (JsonObject b : banks.values()) {
                    JsonObject row = obj("bkId", s(b, "bankId"), "bankName", s(b, "bankName"), "busiType", "1", "ubankId", s(b, "bankId"), "sta", "1", "firstLetter", s(b, "letter"));
                    if (!byLetter.containsKey(s(b, "letter"))) byLetter.put(s(b, "letter"), new JsonArray());
                    byLetter.get(s(b, "letter")).add(row);
                    if (b.get("hot").getAsBoolean()) hot.add(row);
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) list.add(obj("title", e.getKey(), "bankList", e.getValue()));
                return obj("list", list, "hotBankList", hot);
            }
            case "v2/boss/getPaymentBanks": {
                String key = req(p, "searchInfo"), bank = req(p, "bkId"), city = p.containsKey("cityCode") ? p.get("cityCode") : "";
                int max = integer(p.containsKey("querynum") ? p.get("querynum") : "200");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("branches")) {
                    JsonObject b = e.getAsJsonObject();
                    if (list.size() < max && s(b, "bkid").equals(bank) && (city.isEmpty() ? s(b, "openbknm").contains(key) : s(b, "citycd").equals(city))) list.add(b);
                }
                return page(list, p);
            }
            case "v2/boss/checkBankCard": {
                JsonObject st = store(user, p.get("orgId"));
                String acc = req(p, "bkaccAccno");
                for (JsonElement c : st.getAsJsonArray("payCards")) if (s(c.getAsJsonObject(), "accNo").equals(acc)) throw bad("该银行卡已绑定");
                JsonObject bank = bankOfCard(acc);
                return obj("status", bank != null && bank.get("quickPay").getAsBoolean() ? "1" : "0", "bknm", bank == null ? "" : s(bank, "bankName"),
                        "number", String.valueOf(fails("card", acc)));
            }
            case "v2/boss/quickPayment": return quickPayment(user, p);
            case "v2/boss/quickPaymentSMS": return verifyPayCard(user, p);
            case "v2/boss/rechange/findBindCardList": {
                JsonObject st = store(user, p.get("orgId"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : st.getAsJsonArray("payCards")) {
                    JsonObject c = e.getAsJsonObject(), b = banks.get(s(c, "bkId"));
                    list.add(obj("bankName", s(b, "bankName"), "bankNo", s(c, "accNo"), "singleQuota", s(b, "singleQuota"), "dayQuota", s(b, "dayQuota"),
                            "bindNo", s(c, "bindNo"), "iconUrl", s(b, "bankUrl"), "isOff", "0"));
                }
                JsonObject wx = seed.getAsJsonObject("wechat");
                if (st.get("wechatPay").getAsBoolean())
                    list.add(obj("bankName", "微信", "bankNo", s(wx, "bankNo"), "singleQuota", s(wx, "singleQuota"), "dayQuota", s(wx, "dayQuota"), "bindNo", "WECHAT", "iconUrl", "", "isOff", "0"));
                return page(list, p);
            }
            case "v2/boss/rechange/ApplyRechange": return applyRecharge(user, p);
            case "v2/boss/rechange/validate": return validateRecharge(user, p);
            case "v2/boos/rechange/remitRechange": {
                store(user, p.get("orgId"));
                JsonObject remit = seed.getAsJsonObject("remit");
                return obj("bankAccount", s(remit, "bankAccount"), "bankNo", s(remit, "bankNo"));
            }
            case "v2/boss/cash/findCashAmount": {
                JsonObject st = store(user, p.get("orgId")), card = settlementCard(st), b = banks.get(s(card, "bkId"));
                return obj("iconUrl", s(b, "bankUrl"), "bankNo", s(card, "accNo"), "bankName", s(b, "bankName"), "amtUseamt", s(st, "amtUseamt"));
            }
            case "v2/boss/withdrawal/cashWithdrawal": return withdraw(user, p);
            case "v2/boss/paybill/findByList": return tradeList(user, p);
            case "v2/boss/paybill/findByInfo": return tradeDetail(user, p);
            case "v2/boss/orgCapitalList": {
                JsonObject own = store(user, p.get("orgId"));
                List<JsonObject> list = new ArrayList<>();
                list.add(capital(own));
                for (JsonObject st : stores(user)) if (st != own) list.add(capital(st));
                return page(list, p);
            }
            case "v2/boss/capitalTransfer": {
                JsonObject payer = store(user, p.get("payerId")), payee = store(user, p.get("payeeId"));
                if (payer == payee) throw bad("转出和转入门店不能相同");
                BigDecimal price = amount(p.get("price"));
                debit(payer, price);
                credit(payee, price);
                String id = serial(), now = LocalDateTime.now().format(TIME);
                addBill(s(payer, "orgId"), 10, price, s(payee, "orgName"), id, now, "1");
                addBill(s(payee, "orgId"), 11, price, s(payer, "orgName"), id, now, "1");
                return obj("payId", id);
            }
            default: throw new Fault(404, 404, "没有这个接口: " + route);
        }
    }

    // ---------------------------------------------------------------- login and stores

    private JsonObject login(Map<String, String> p) {
        JsonObject user = users.get(req(p, "userName"));
        if (user == null) throw new Fault(200, 300005, "账号不存在");
        if (!md5(s(user, "password")).equalsIgnoreCase(req(p, "password"))) throw new Fault(200, 300007, "密码错误");
        tokens.values().remove(s(user, "userName")); // one device at a time: the previous token stops working
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "userName"));
        List<JsonObject> mine = stores(user);
        JsonArray orgList = new JsonArray();
        for (JsonObject st : mine) orgList.add(obj("orgId", s(st, "orgId"), "orgName", s(st, "orgName"), "orgCode", s(st, "orgCode")));
        JsonObject first = mine.isEmpty() ? new JsonObject() : mine.get(0);
        return obj("token", token, "storeNum", mine.size(), "marketerNum", user.get("marketer").getAsBoolean() ? 1 : 0,
                "orgId", s(first, "orgId"), "orgName", s(first, "orgName"), "orgCode", s(first, "orgCode"),
                "phone", s(user, "phone"), "headUrl", s(user, "headUrl"), "orgList", orgList);
    }

    private List<JsonObject> stores(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : orgIds(user)) list.add(stores.get(id));
        return list;
    }

    private List<String> orgIds(JsonObject user) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("stores")) ids.add(e.getAsString());
        return ids;
    }

    /** The user's store with this orgId; any other id is refused. */
    private JsonObject store(JsonObject user, String orgId) {
        if (orgId == null || orgId.isEmpty()) throw bad("orgId 不能为空");
        if (!orgIds(user).contains(orgId)) throw bad("无权访问该门店");
        return stores.get(orgId);
    }

    private static JsonObject account(JsonObject st) {
        return st.getAsJsonObject("account");
    }

    private static JsonObject capital(JsonObject st) {
        return obj("orgId", s(st, "orgId"), "orgName", s(st, "orgName"), "orgCode", s(st, "orgCode"), "amtUseamt", s(st, "amtUseamt"), "amtBalamt", s(st, "amtBalamt"));
    }

    // ---------------------------------------------------------------- sales and rankings

    private List<JsonObject> sales(List<String> orgs, LocalDate from, LocalDate to) {
        if (from.isAfter(to)) throw bad("开始日期不能晚于结束日期");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sale : sales) {
            String day = s(sale, "time").substring(0, 10);
            if (orgs.contains(s(sale, "org")) && !sale.has("refunded") && day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) <= 0) list.add(sale);
        }
        return list;
    }

    /** Amount per org, employee or goods (goods by line money), largest first. */
    private Map<String, BigDecimal> group(List<JsonObject> ss, String by) {
        Map<String, BigDecimal> sums = new HashMap<>();
        for (JsonObject sale : ss) {
            if ("goods".equals(by)) {
                for (JsonObject line : saleLines(sale)) sums.merge(s(line, "goodsId"), dec(line, "goodsMoney"), BigDecimal::add);
            } else if (!s(sale, by).isEmpty()) {
                sums.merge(s(sale, by), dec(sale, "amount"), BigDecimal::add);
            }
        }
        Map<String, BigDecimal> sorted = new LinkedHashMap<>();
        sums.entrySet().stream().sorted(Map.Entry.<String, BigDecimal>comparingByValue().reversed()).forEach(e -> sorted.put(e.getKey(), e.getValue()));
        return sorted;
    }

    /** The name of the first of group(), or "". */
    private String top(List<JsonObject> ss, String by) {
        for (String key : group(ss, by).keySet()) {
            if ("goods".equals(by)) return s(goods.get(key), "name");
            if ("org".equals(by)) return s(stores.get(key), "orgName");
            for (JsonObject st : stores.values())
                for (JsonElement e : st.getAsJsonArray("staff")) if (s(e.getAsJsonObject(), "id").equals(key)) return s(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private JsonObject orgRank(JsonObject user, Map<String, String> p) {
        store(user, p.get("orgId"));
        LocalDate from = date(p.get("startDate")), to = date(p.get("endDate"));
        List<JsonObject> list = new ArrayList<>();
        BigDecimal all = BigDecimal.ZERO;
        for (JsonObject st : stores(user)) {
            List<String> org = list(s(st, "orgId"));
            BigDecimal income = sum(sales(org, from, to), "amount");
            all = all.add(income);
            list.add(obj("orgId", s(st, "orgId"), "orgName", s(st, "orgName"), "orgCode", s(st, "orgCode"), "orgIncome", money(income),
                    "yesterDayAmount", money(sum(sales(org, to, to), "amount")), "beforeDayAmount", money(sum(sales(org, to.minusDays(1), to.minusDays(1)), "amount"))));
        }
        list.sort(Comparator.comparing((JsonObject o) -> dec(o, "orgIncome")).reversed());
        JsonObject out = page(list, p);
        out.addProperty("allOrgIncome", money(all));
        return out;
    }

    private JsonObject sellerRank(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgId"));
        List<String> org = list(s(st, "orgId"));
        LocalDate from = date(p.get("startTime")), to = date(p.get("endTime"));
        List<JsonObject> ss = sales(org, from, to);
        Map<String, BigDecimal> total = group(ss, "emp"), last = group(sales(org, to, to), "emp"), before = group(sales(org, to.minusDays(1), to.minusDays(1)), "emp");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray("staff")) {
            String id = s(e.getAsJsonObject(), "id");
            rows.add(obj("employeeName", s(e.getAsJsonObject(), "name"), "employeeSalesTotaled", money(total.getOrDefault(id, BigDecimal.ZERO)),
                    "salesAmount", money(last.getOrDefault(id, BigDecimal.ZERO)), "yesterdaySalesAmount", money(before.getOrDefault(id, BigDecimal.ZERO))));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> dec(o, "employeeSalesTotaled")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        return obj("isSaler", rows.isEmpty() ? "0" : "1", "salesTotaled", money(sum(ss, "amount")), "salesChampion", top(ss, "emp"),
                "employeeSales", list, "dataAnalysis", list);
    }

    private List<JsonObject> saleLines(JsonObject sale) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : sale.getAsJsonArray("items")) {
            JsonObject g = goods.get(e.getAsJsonArray().get(0).getAsString());
            int num = e.getAsJsonArray().get(1).getAsInt();
            lines.add(obj("goodsId", s(g, "id"), "goodsName", s(g, "name"), "goodsSpec", s(g, "spec"), "goodsPrice", s(g, "price"),
                    "goodsNum", String.valueOf(num), "goodsMoney", money(dec(g, "price").multiply(BigDecimal.valueOf(num)))));
        }
        return lines;
    }

    private static BigDecimal discounts(JsonObject sale) {
        return dec(sale, "activityAmount").add(dec(sale, "bargainingAmount")).add(dec(sale, "ticketAmount")).add(dec(sale, "integralAmount"));
    }

    // ---------------------------------------------------------------- purchase orders

    /** {goods total, confirmed total, refund total, refund freight, refund tax}; totals include freight and tax. */
    private BigDecimal[] totals(JsonObject o) {
        BigDecimal total = dec(o, "freight").add(dec(o, "tax")), confirmed = dec(o, "confirmFreight").add(dec(o, "confirmTax"));
        for (JsonElement e : o.getAsJsonArray("items")) {
            BigDecimal cost = dec(goods.get(e.getAsJsonArray().get(0).getAsString()), "cost");
            total = total.add(cost.multiply(e.getAsJsonArray().get(1).getAsBigDecimal()));
            confirmed = confirmed.add(cost.multiply(e.getAsJsonArray().get(2).getAsBigDecimal()));
        }
        return new BigDecimal[]{total, confirmed, total.subtract(confirmed), dec(o, "freight").subtract(dec(o, "confirmFreight")), dec(o, "tax").subtract(dec(o, "confirmTax"))};
    }

    /** An order as the app reads it; a refund row shows the refunded freight, tax and quantities. */
    private JsonObject orderOut(JsonObject o, boolean refundRow) {
        BigDecimal[] t = totals(o);
        int pay = o.get("payStatus").getAsInt();
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject g = goods.get(e.getAsJsonArray().get(0).getAsString());
            int num = e.getAsJsonArray().get(1).getAsInt(), confirm = e.getAsJsonArray().get(2).getAsInt();
            lines.add(obj("goodsName", s(g, "name"), "goodsPrice", s(g, "cost"), "goodsSpec", s(g, "spec"), "goodsNum", String.valueOf(num),
                    "confirmNum", String.valueOf(confirm), "refundGoodsNum", String.valueOf(pay >= 2 ? num - confirm : 0),
                    "goodsMoney", money(dec(g, "cost").multiply(BigDecimal.valueOf(num)))));
        }
        return obj("purchaseCode", s(o, "code"), "goodsTotalAmount", money(t[0]), "freight", refundRow ? money(t[3]) : s(o, "freight"),
                "taxAmount", refundRow ? money(t[4]) : s(o, "tax"), "goodsList", lines, "confirmTaxAmount", s(o, "confirmTax"),
                "confirmFreight", s(o, "confirmFreight"), "confirmGoodsTotalAmount", money(t[1]), "payStatus", pay,
                "refundGoodsTotalAmount", money(pay >= 2 ? t[2] : BigDecimal.ZERO), "refundStatus", pay == 2 ? 1 : 0);
    }

    private List<JsonObject> ordersOf(JsonObject user, String codes) {
        if (codes == null || codes.isEmpty()) throw bad("purchaseCodes 不能为空");
        List<JsonObject> list = new ArrayList<>();
        for (String code : codes.split(",")) {
            JsonObject found = null;
            for (JsonObject o : orders) if (s(o, "code").equals(code.trim()) && orgIds(user).contains(s(o, "org"))) found = o;
            if (found == null) throw bad("订单不存在: " + code);
            list.add(found);
        }
        return list;
    }

    private JsonObject payOrders(JsonObject user, Map<String, String> p) {
        List<JsonObject> list = ordersOf(user, p.get("purchaseCodes"));
        Map<String, BigDecimal> due = new HashMap<>();
        for (JsonObject o : list) {
            if (o.get("status").getAsInt() != 2 || o.get("payStatus").getAsInt() != 0) throw bad("订单" + s(o, "code") + "不能支付");
            due.merge(s(o, "org"), totals(o)[0], BigDecimal::add);
        }
        for (Map.Entry<String, BigDecimal> e : due.entrySet())
            if (dec(stores.get(e.getKey()), "amtUseamt").compareTo(e.getValue()) < 0) throw bad("账户余额不足");
        String now = LocalDateTime.now().format(TIME);
        for (JsonObject o : list) {
            debit(stores.get(s(o, "org")), totals(o)[0]);
            o.addProperty("payStatus", 1);
            addBill(s(o, "org"), 8, totals(o)[0], "采购订单", s(o, "code"), now, "1");
        }
        return new JsonObject();
    }

    /** Refunds what the supplier did not confirm, at once: the order becomes 已退款 and the money comes back. */
    private JsonObject refund(JsonObject user, Map<String, String> p) {
        JsonObject o = ordersOf(user, req(p, "purchaseCode")).get(0);
        if (o.get("payStatus").getAsInt() != 1) throw bad("该订单不能申请退款");
        BigDecimal[] t = totals(o);
        if (t[2].signum() <= 0) throw bad("该订单没有可退款金额");
        if (decimal(p.get("refundTotalAmount")).compareTo(t[2]) != 0 || decimal(p.get("refundFreightAmount")).compareTo(t[3]) != 0
                || decimal(p.get("refundTaxAmount")).compareTo(t[4]) != 0 || decimal(p.get("refundGoodsAmount")).compareTo(t[2].subtract(t[3]).subtract(t[4])) != 0)
            throw bad("退款金额不正确");
        o.addProperty("payStatus", 2);
        credit(stores.get(s(o, "org")), t[2]);
        addBill(s(o, "org"), 9, t[2], "采购退款", s(o, "code"), LocalDateTime.now().format(TIME), "1");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- money

    private void debit(JsonObject st, BigDecimal v) {
        if (dec(st, "amtUseamt").compareTo(v) < 0) throw bad("账户余额不足");
        st.addProperty("amtUseamt", money(dec(st, "amtUseamt").subtract(v)));
        st.addProperty("amtBalamt", money(dec(st, "amtBalamt").subtract(v)));
    }

    private void credit(JsonObject st, BigDecimal v) {
        st.addProperty("amtUseamt", money(dec(st, "amtUseamt").add(v)));
        st.addProperty("amtBalamt", money(dec(st, "amtBalamt").add(v)));
    }

    private JsonObject addBill(String org, int type, BigDecimal amount, String info, String orderNo, String time, String status) {
        String id = "B" + (bills.size() + 1);
        JsonObject bill = obj("org", org, "billType", type, "billAmount", money(amount), "billId", id, "billTypInfo", info,
                "billOrderNo", orderNo.isEmpty() ? id : orderNo, "billDateDetail", time, "status", status);
        bills.add(bill);
        return bill;
    }

    private static String cardName(JsonObject bank, JsonObject card) {
        String acc = s(card, "accNo");
        return s(bank, "bankName") + "(" + acc.substring(Math.max(0, acc.length() - 4)) + ")";
    }

    private JsonObject withdraw(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgId")), card = settlementCard(st);
        BigDecimal got = amount(p.get("amtAclamt")), fee = amount(p.get("amtFeeamt")), total = amount(p.get("amtTamt"));
        if (got.compareTo(BigDecimal.ONE) < 0) throw bad("提现金额不能小于1元");
        if (fee.compareTo(new BigDecimal(got.compareTo(new BigDecimal("50000")) > 0 ? 2 : 1)) != 0) throw bad("手续费不正确");
        if (total.compareTo(got.add(fee)) != 0) throw bad("提现总额不正确");
        debit(st, total);
        String now = LocalDateTime.now().format(TIME), name = cardName(banks.get(s(card, "bkId")), card), id = serial();
        addBill(s(st, "orgId"), 2, got, name, id, now, "0"); // paid out T+1: still 处理中
        addBill(s(st, "orgId"), 4, fee, name, id, now, "1");
        return obj("state", "1");
    }

    private JsonObject applyRecharge(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgId"));
        BigDecimal amount = amount(p.get("payAmount"));
        String bindNo = req(p, "bindNo"), type = req(p, "payType"), id = serial();
        if ("WECHATJUMPPAYMENT".equals(type)) {
            if (!st.get("wechatPay").getAsBoolean() || !"WECHAT".equals(bindNo)) throw bad("该门店未开通微信支付");
            JsonObject wx = seed.getAsJsonObject("wechat");
            quota(st, amount, s(wx, "singleQuota"), s(wx, "dayQuota"), "WECHAT");
            // prepay fields for the WeChat SDK; nothing ever credits a WeChat recharge here
            String prepay = "wx" + id, nonce = UUID.randomUUID().toString().replace("-", ""), time = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("appid=" + s(wx, "appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(wx, "partnerId")
                    + "&prepayid=" + prepay + "&timestamp=" + time + "&key=" + s(wx, "key")).toUpperCase();
            return obj("bizSerialNumber", id, "bindNo", bindNo, "authcode", obj("timeStamp", time, "ext", "Sign=WXPay", "paySign", sign,
                    "appId", s(wx, "appId"), "partnerId", s(wx, "partnerId"), "prepayId", prepay, "nonceStr", nonce));
        }
        if (!"QUICKPAYMENT".equals(type)) throw bad("payType 不正确");
        JsonObject card = payCard(st, bindNo), bank = banks.get(s(card, "bkId"));
        quota(st, amount, s(bank, "singleQuota"), s(bank, "dayQuota"), bindNo);
        recharges.values().removeIf(r -> s(r, "org").equals(s(st, "orgId"))); // a new request replaces the one waiting
        recharges.put(id, obj("org", s(st, "orgId"), "amount", money(amount), "bindNo", bindNo, "code", sms(s(card, "phone"))));
        return obj("phone", s(card, "phone"), "bizSerialNumber", id, "srlPtnsrl", serial(), "bindNo", bindNo);
    }

    /** Single and daily limits of the payment method; the day counts the recharges credited today. */
    private void quota(JsonObject st, BigDecimal amount, String single, String day, String bindNo) {
        if (amount.compareTo(new BigDecimal(single)) > 0) throw bad("超出单笔限额" + single + "元");
        BigDecimal today = amount;
        for (JsonObject b : bills)
            if (s(b, "org").equals(s(st, "orgId")) && b.get("billType").getAsInt() == 1 && s(b, "bindNo").equals(bindNo)
                    && s(b, "billDateDetail").startsWith(LocalDate.now().toString())) today = today.add(dec(b, "billAmount"));
        if (today.compareTo(new BigDecimal(day)) > 0) throw bad("超出单日限额" + day + "元");
    }

    private JsonObject validateRecharge(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgId"));
        String id = req(p, "bizSerialNumber");
        JsonObject r = recharges.get(id);
        if (r == null || !s(r, "org").equals(s(st, "orgId")) || !s(r, "bindNo").equals(p.get("bindNo")))
            return obj("state", "2", "errNum", "0", "qpyOpion", "充值订单不存在或已失效", "bizSerialNumber", id);
        if (!s(r, "code").equals(req(p, "validateCode"))) {
            int n = fail("recharge", id);
            if (n >= MAX_TRIES) recharges.remove(id);
            return obj("state", "2", "errNum", String.valueOf(n), "qpyOpion", n >= MAX_TRIES ? "验证码错误次数超限" : "验证码错误", "bizSerialNumber", id, "smsState", "2");
        }
        recharges.remove(id);
        JsonObject card = payCard(st, s(r, "bindNo")), bank = banks.get(s(card, "bkId"));
        BigDecimal amount = dec(r, "amount"), fee = amount.multiply(new BigDecimal("0.002")).setScale(2, RoundingMode.UP);
        credit(st, amount);
        debit(st, fee);
        String now = LocalDateTime.now().format(TIME);
        addBill(s(st, "orgId"), 1, amount, cardName(bank, card), id, now, "1").addProperty("bindNo", s(r, "bindNo"));
        addBill(s(st, "orgId"), 3, fee, cardName(bank, card), id, now, "1");
        return obj("state", "3", "errNum", "0", "qpyOpion", "", "srlPtnsrl", serial(), "bizSerialNumber", id, "smsState", "3");
    }

    private JsonObject tradeList(JsonObject user, Map<String, String> p) {
        String org = s(store(user, p.get("orgId")), "orgId");
        int type = integer(p.containsKey("billType") && !p.get("billType").isEmpty() ? p.get("billType") : "0");
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject b : newestFirst(bills)) {
            if (!s(b, "org").equals(org) || (type != 0 && b.get("billType").getAsInt() != type)) continue;
            String day = s(b, "billDateDetail").substring(0, 10);
            if (!byDay.containsKey(day)) byDay.put(day, new JsonArray());
            JsonObject row = b.deepCopy();
            row.remove("org");
            row.remove("bindNo");
            byDay.get(day).add(row);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) list.add(obj("billDate", e.getKey(), "billInfo", e.getValue()));
        return page(list, p);
    }

    private JsonObject tradeDetail(JsonObject user, Map<String, String> p) {
        String org = s(store(user, p.get("orgId")), "orgId"), id = req(p, "billId");
        JsonObject bill = null;
        for (JsonObject b : bills) if (s(b, "billId").equals(id) && s(b, "org").equals(org)) bill = b;
        if (bill == null || !s(bill, "billType").equals(p.get("billType"))) throw bad("账单不存在");
        int type = bill.get("billType").getAsInt();
        String no = s(bill, "billOrderNo");
        if (type == 6 || type == 7) {
            for (JsonObject sale : sales) {
                if (!s(sale, "no").equals(no)) continue;
                JsonArray lines = new JsonArray();
                for (JsonObject line : saleLines(sale)) lines.add(line);
                return obj("orderAmount", money(sum(saleLines(sale), "goodsMoney")), "bargainingAmount", money(dec(sale, "bargainingAmount")),
                        "activityAmount", money(dec(sale, "activityAmount")), "ticketAmount", money(dec(sale, "ticketAmount")), "mlPrice", "0.00",
                        "integralAmount", money(dec(sale, "integralAmount")), "freight", "0.00", "taxAmount", "0.00", "goodsData", lines);
            }
        } else if (type == 8 || type == 9 || type == 12) {
            for (JsonObject o : orders) {
                if (!s(o, "code").equals(no)) continue;
                JsonObject out = orderOut(o, type == 9);
                JsonArray lines = new JsonArray();
                for (JsonElement e : out.getAsJsonArray("goodsList")) {
                    JsonObject line = e.getAsJsonObject();
                    if (type != 9) lines.add(line);
                    else if (dec(line, "refundGoodsNum").signum() > 0) { // a purchase refund lists what went back
                        line.addProperty("goodsNum", s(line, "refundGoodsNum"));
                        line.addProperty("goodsMoney", money(dec(line, "goodsPrice").multiply(dec(line, "refundGoodsNum"))));
                        lines.add(line);
                    }
                }
                return obj("orderAmount", type == 9 ? s(out, "refundGoodsTotalAmount") : s(out, "goodsTotalAmount"), "freight", s(out, "freight"),
                        "taxAmount", s(out, "taxAmount"), "bargainingAmount", "0.00", "activityAmount", "0.00", "ticketAmount", "0.00",
                        "mlPrice", "0.00", "integralAmount", "0.00", "goodsData", lines);
            }
        }
        throw bad("该账单没有商品明细");
    }

    // ---------------------------------------------------------------- quick-pay cards

    private JsonObject quickPayment(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgId"));
        String acc = req(p, "bkaccAccno"), flag = req(p, "flag");
        if ("2".equals(flag)) {
            JsonArray cards = st.getAsJsonArray("payCards");
            for (int i = 0; i < cards.size(); i++)
                if (s(cards.get(i).getAsJsonObject(), "accNo").equals(acc)) {
                    cards.remove(i);
                    return obj("qpyState", "3", "qpyOpion", "", "bizSerialNumber", serial(), "srlPtnsrl", serial(), "bkaccAccno", acc);
                }
            return obj("qpyState", "2", "qpyOpion", "该银行卡未绑定", "bkaccAccno", acc);
        }
        if (!"1".equals(flag)) throw bad("flag 不正确");
        JsonObject bank = bankOfCard(acc);
        if (bank == null || !bank.get("quickPay").getAsBoolean()) throw bad("不支持该银行卡");
        String phone = req(p, "bkaccPhone");
        if (!phone.matches("1\\d{10}")) throw bad("手机号不正确");
        if (fails("card", acc) >= MAX_TRIES) throw bad("该卡当日验证码错误次数已超限，请更换一张银行卡后重试");
        String id = serial();
        st.add("pendingPayCard", obj("accNo", acc, "bkId", s(bank, "bankId"), "phone", phone, "serial", id, "code", sms(phone)));
        return obj("qpyState", "1", "qpyOpion", "", "bizSerialNumber", id, "srlPtnsrl", serial(), "bkaccAccno", acc);
    }

    private JsonObject verifyPayCard(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgId")), pending = st.getAsJsonObject("pendingPayCard");
        String acc = req(p, "bkaccAccno"), id = req(p, "bizSerialNumber");
        if (pending == null || !s(pending, "serial").equals(id) || !s(pending, "accNo").equals(acc))
            return obj("qpyState", 2, "number", String.valueOf(fails("card", acc)), "qpyOpion", "验证码已失效，请重新获取", "bizSerialNumber", id);
        if (fails("card", acc) >= MAX_TRIES || !s(pending, "code").equals(req(p, "qpySmsmsg"))) {
            int n = fails("card", acc) >= MAX_TRIES ? fails("card", acc) : fail("card", acc);
            return obj("qpyState", 2, "number", String.valueOf(n), "qpyOpion", "验证码错误", "qpySmsstate", "2", "bizSerialNumber", id);
        }
        st.remove("pendingPayCard");
        JsonObject account = account(st);
        st.getAsJsonArray("payCards").add(obj("accNo", acc, "bkId", s(pending, "bkId"), "accNm", s(account, "nm"), "phone", s(pending, "phone"),
                "accTp", "2", "crdTp", "1", "bindNo", "BN" + serial()));
        return obj("qpyState", 3, "number", "0", "qpyOpion", "", "qpySmsstate", "3", "srlPtnsrl", serial(), "bizSerialNumber", id);
    }

    private JsonObject payCard(JsonObject st, String bindNo) {
        for (JsonElement e : st.getAsJsonArray("payCards")) if (s(e.getAsJsonObject(), "bindNo").equals(bindNo)) return e.getAsJsonObject();
        throw bad("该银行卡未绑定");
    }

    private JsonObject bankOfCard(String acc) {
        if (!acc.matches("\\d{12,19}")) return null;
        for (JsonObject b : banks.values())
            for (JsonElement bin : b.getAsJsonArray("bins")) if (acc.startsWith(bin.getAsString())) return b;
        return null;
    }

    private JsonObject cardOut(JsonObject st, JsonObject card) {
        JsonObject b = banks.get(s(card, "bkId")), account = account(st);
        return obj("id", "C" + s(card, "accNo"), "userNo", "U" + s(st, "orgId"), "bkId", s(card, "bkId"), "accNo", s(card, "accNo"),
                "accNm", s(card, "accNm"), "accTp", s(card, "accTp"), "crdTp", s(card, "crdTp"), "cdTp", s(account, "cdTp"), "cdNo", s(account, "cdNo"),
                "phone", s(card, "phone"), "openBkCdName", s(card, "openBkCdName"), "openBkCd", s(card, "openBkCd"), "lastPayTime", "",
                "state", "1", "bankName", s(b, "bankName"), "bankUrl", s(b, "bankUrl"), "bankColor", s(b, "bankColor"));
    }

    // ---------------------------------------------------------------- settlement card

    private JsonObject settlementCard(JsonObject st) {
        if (!st.has("card") || !st.get("verified").getAsBoolean()) throw bad("您还未绑定结算卡");
        return st.getAsJsonObject("card");
    }

    /** A settlement card from the request, checked against the banks and branches. */
    private JsonObject newCard(JsonObject st, String acc, String bkId, String branch, String phone, boolean corporate) {
        if (!banks.containsKey(bkId)) throw bad("开户银行不存在");
        for (JsonElement e : seed.getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "openbkcd").equals(branch) && s(b, "bkid").equals(bkId))
                return obj("accNo", acc, "bkId", bkId, "openBkCd", branch, "openBkCdName", s(b, "openbknm"),
                        "accNm", corporate ? s(account(st), "cltNm") : s(account(st), "nm"), "phone", phone,
                        "accTp", corporate ? "1" : "2", "crdTp", corporate ? "A" : "1");
        }
        throw bad("开户网点不存在");
    }

    private JsonObject bindSettlementCard(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgnationId"));
        if (!"0".equals(s(account(st), "status"))) throw bad("您还未开通资金账户");
        boolean corporate = "1".equals(req(p, "bkaccKd"));
        if (corporate != "1".equals(s(account(st), "kd"))) throw bad("账户类型不符");
        if (st.has("card") && st.get("verified").getAsBoolean()) throw bad("已绑定结算卡");
        String id = serial();
        if (fails("bind", s(st, "orgId")) >= MAX_TRIES) return obj("state", "9", "reason", "今日绑定已超限，改日再试", "bizSerialNumber", id);
        JsonObject card = newCard(st, req(p, "bankCardNumber"), req(p, "bkId"), req(p, "openBkCd"), req(p, "bkaccPhone"), corporate);
        if (corporate) { // bound at once, verified later by the amount deposited
            st.add("card", card);
            st.addProperty("deposit", deposit(s(card, "accNo")));
            st.addProperty("deadline", LocalDateTime.now().plusDays(2).format(DEADLINE));
        } else {
            card.addProperty("serial", id);
            card.addProperty("code", sms(s(card, "phone")));
            st.add("pendingCard", card);
        }
        return obj("state", "1", "reason", "", "bizSerialNumber", id);
    }

    private JsonObject activateSettlementCard(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgnationId"));
        String org = s(st, "orgId"), acc = req(p, "bankCardNumber"), info = req(p, "actiinfo");
        boolean corporate = "1".equals(s(account(st), "kd"));
        JsonObject card = corporate ? st.getAsJsonObject("card") : st.getAsJsonObject("pendingCard");
        String serial = p.containsKey("bizSerialNumber") ? p.get("bizSerialNumber") : "";
        if (card == null || !s(card, "accNo").equals(acc) || (corporate ? st.get("verified").getAsBoolean() : !s(card, "serial").equals(serial)))
            return obj("state", "2", "errNum", String.valueOf(fails("bind", org)), "reason", corporate ? "没有待验证的账户" : "验证码已失效，请重新获取");
        if (corporate && LocalDateTime.now().format(DEADLINE).compareTo(s(st, "deadline")) > 0)
            return obj("state", "2", "errNum", String.valueOf(fails("bind", org)), "reason", "验证时间已过期");
        boolean right = corporate ? same(s(st, "deposit"), info) : s(card, "code").equals(info);
        if (fails("bind", org) >= MAX_TRIES || !right) {
            int n = fails("bind", org) >= MAX_TRIES ? fails("bind", org) : fail("bind", org);
            return obj("state", "2", "errNum", String.valueOf(n), "reason", corporate ? "打款金额不正确" : "验证码错误");
        }
        if (!corporate) {
            card.remove("serial");
            card.remove("code");
            st.add("card", card);
            st.remove("pendingCard");
        }
        st.addProperty("verified", true);
        st.remove("deposit");
        st.remove("deadline");
        return obj("state", "1", "errNum", String.valueOf(fails("bind", org)), "reason", "", "bizSerialNumber", serial);
    }

    private JsonObject changeSettlementCard(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgId"));
        settlementCard(st);
        if (fails("change", s(st, "orgId")) >= MAX_TRIES) throw bad("变更错误次数超限，今日无法进行变更");
        boolean corporate = "1".equals(req(p, "bkaccAcctp"));
        JsonObject card = newCard(st, req(p, "bkaccAccno"), req(p, "bkId"), req(p, "openBkCd"), req(p, "bkaccPhone"), corporate);
        String id = serial();
        card.addProperty("serial", id);
        if (corporate) {
            card.addProperty("amount", deposit(s(card, "accNo")));
            card.addProperty("deadline", LocalDateTime.now().plusDays(2).format(DEADLINE));
        } else {
            card.addProperty("code", sms(s(card, "phone")));
        }
        st.add("change", card);
        return obj("state", corporate ? "4" : "3", "bizSerialNumber", id);
    }

    private JsonObject validateChange(JsonObject user, Map<String, String> p) {
        JsonObject st = store(user, p.get("orgId")), change = st.getAsJsonObject("change");
        String org = s(st, "orgId"), info = req(p, "actiinfo"), serial = p.containsKey("bizSerialNumber") ? p.get("bizSerialNumber") : "";
        if (change == null || (!serial.isEmpty() && !serial.equals(s(change, "serial"))))
            return obj("state", "2", "reason", "没有待验证的变更", "number", fails("change", org));
        boolean corporate = change.has("amount");
        boolean right = corporate ? same(s(change, "amount"), info) : s(change, "code").equals(info);
        if (fails("change", org) >= MAX_TRIES || !right) {
            int n = fails("change", org) >= MAX_TRIES ? fails("change", org) : fail("change", org);
            return obj("state", "2", "reason", corporate ? "打款金额不正确" : "验证码错误", "number", n);
        }
        for (String k : new String[]{"serial", "code", "amount", "deadline"}) change.remove(k);
        st.add("card", change);
        st.remove("change");
        return obj("state", "1", "reason", "", "number", fails("change", org));
    }

    // ---------------------------------------------------------------- outbox and tries

    private String sms(String phone) {
        String code;
        do code = String.format("%06d", random.nextInt(1000000)); while ("123456".equals(code)); // the app refuses 123456 itself
        outbox.put(phone, code);
        return code;
    }

    private String deposit(String accountNo) {
        String amount = money(BigDecimal.valueOf(1 + random.nextInt(99), 2));
        outbox.put(accountNo, amount);
        return amount;
    }

    private int fails(String what, String key) {
        return fails.getOrDefault(what + ":" + key + ":" + LocalDate.now(), 0);
    }

    private int fail(String what, String key) {
        return fails.merge(what + ":" + key + ":" + LocalDate.now(), 1, Integer::sum);
    }

    private static boolean same(String expected, String given) {
        try {
            return new BigDecimal(expected).compareTo(new BigDecimal(given.trim())) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private String serial() {
        return String.valueOf(++serial);
    }

    // ---------------------------------------------------------------- small helpers

    /** Thrown for a refused request: an envelope with this code and msg. */
    private static final class Fault extends RuntimeException {
        final int http;
        final Object code;

        Fault(int http, Object code, String msg) {
            super(msg);
            this.http = http;
            this.code = code;
        }
    }

    private static Fault bad(String msg) {
        return new Fault(200, 0, msg);
    }

    private static String req(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw bad(key + " 不能为空");
        return v;
    }

    private static int integer(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw bad("参数不正确: " + v);
        }
    }

    /** A positive amount with at most two decimals. */
    private static BigDecimal amount(String v) {
        if (v == null || !v.matches("\\d+(\\.\\d{0,2})?") || new BigDecimal(v).signum() <= 0) throw bad("金额不正确");
        return new BigDecimal(v);
    }

    private static BigDecimal decimal(String v) {
        try {
            return new BigDecimal(v);
        } catch (RuntimeException e) {
            throw bad("金额不正确");
        }
    }

    /** The app's dates, e.g. 2017-3-5; day 0 is the last day of the month before (the app's "yesterday" on the 1st). */
    private static LocalDate date(String v) {
        try {
            String[] a = v.split("-");
            return LocalDate.of(Integer.parseInt(a[0]), Integer.parseInt(a[1]), 1).plusDays(Integer.parseInt(a[2]) - 1);
        } catch (RuntimeException e) {
            throw bad("日期不正确: " + v);
        }
    }

    /** Turns a seed record's day offset and time of day into its time stamp. */
    private static JsonObject at(JsonObject o) {
        o.addProperty("time", LocalDate.now().minusDays(o.get("day").getAsInt()) + " " + s(o, "at"));
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> xs) {
        List<JsonObject> list = new ArrayList<>(xs);
        list.sort(Comparator.comparing((JsonObject o) -> o.has("time") ? s(o, "time") : s(o, "billDateDetail")).reversed());
        return list;
    }

    /** One page by pageNum/pageSize (all when not sent); pageTotal is the number of records. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int size = p.containsKey("pageSize") ? integer(p.get("pageSize")) : Math.max(1, all.size());
        int num = p.containsKey("pageNum") ? integer(p.get("pageNum")) : 1;
        if (size < 1 || num < 1) throw bad("分页参数不正确");
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) list.add(all.get(i));
        return obj("pageTotal", String.valueOf(all.size()), "list", list);
    }

    private static BigDecimal sum(List<JsonObject> xs, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject x : xs) total = total.add(dec(x, key));
        return total;
    }

    private static List<String> list(String one) {
        List<String> list = new ArrayList<>();
        list.add(one);
        return list;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal dec(JsonObject o, String key) {
        return s(o, key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(s(o, key));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return p;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Lowercase hex MD5 of the UTF-8 text, as the app hashes passwords. */
    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
