package standin;

import com.google.gson.*;

import java.util.*;
import java.util.stream.*;

import static standin.StandIn.*;

/** The stand-in's endpoints, one short handler a path, each computed from the request and the state. */
final class Api {
    private Api() { }

    static final long CODE_TTL = 600;
    static final List<String> IN_PROGRESS = List.of("4.0", "5.0", "6.0", "7.0", "7.5", "8.0", "8.5");

    static void register(StandIn st) {
        // ---- account ----
        st.on(false, "/userAction/login", r -> {
            JsonObject u = st.find("users", "phone", r.need("phone"));
            if (u == null) throw new Fail("user_not_exist");
            if (!s(u, "pwd").equalsIgnoreCase(r.need("pwd"))) throw new Fail("password_error");
            r.session = st.login(u);
            return account(u);
        });
        st.on(true, "/userAction/logout", r -> { st.arr("sessions").remove(r.session); return null; });
        for (String p : new String[]{"/SMS/sendVerifycode", "/SMS/sendVoiceVerifyCode"}) st.on(false, p, r -> {
            String phone = r.need("phone");
            boolean known = st.find("users", "phone", phone) != null;
            if ("1".equals(r.get("user_exist")) && !known) throw new Fail("user_not_exist");
            if ("2".equals(r.get("user_exist")) && known) throw new Fail("user_exist");
            String code = String.format("%06d", new Random().nextInt(1000000));
            st.codes.put(phone, code + ":" + now());
            // The code is only printed to this process's console, for both the text and the voice
            // path; unlike the real service, nothing is texted or spoken to the phone.
            System.out.println("[stand-in] SMS code for " + phone + ": " + code);
            return null;
        });
        st.on(false, "/password/forgetPassword", r -> {
            String phone = r.need("phone");
            checkCode(st, phone, r.need("verify_code"));
            JsonObject u = st.must("users", "phone", phone);
            u.addProperty("pwd", r.need("new_password"));
            r.session = st.login(u);
            return account(u);
        });
        st.on(true, "/password/resetPassword", r -> {
            if (!s(r.user, "pwd").equalsIgnoreCase(r.need("old_password"))) throw new Fail("old_password_error");
            r.user.addProperty("pwd", r.need("new_password"));
            return null;
        });
        st.on(true, "/user/changUserPhone", r -> {
            String phone = r.need("new_phone");
            checkCode(st, phone, r.need("verify_code"));
            if (st.find("users", "phone", phone) != null) throw new Fail("user_exist");
            r.user.addProperty("phone", phone);
            st.arr("sessions").asList().removeIf(e -> s(e.getAsJsonObject(), "user_id").equals(uid(r)));
            return null;
        });
        st.on(true, "/user/addDeviceNo", r -> { r.user.addProperty("device_no", r.need("device_no")); return null; });
        st.on(true, "/user/accountDetail", r -> account(r.user));
        st.on(true, "/user/uploadPortrait", r -> { r.user.addProperty("portrait", st.store("portrait", r, "image")); return src(s(r.user, "portrait")); });
        st.on(true, "/upload/uploadOrderImage", r -> src(st.store("order", r, "image")));
        st.on(true, "/user/getMyInformation", r -> {
            JsonObject info = r.user.deepCopy();
            for (String k : new String[]{"province", "city", "district"}) info.addProperty(k + "_name", st.area(s(r.user, k)));
            info.remove("pwd");
            info.remove("assesses");
            JsonArray lines = new JsonArray();
            for (JsonObject l : list(r.user.getAsJsonArray("line_list"))) {
                String from = st.area(s(l, "start_province")), to = st.area(s(l, "end_province"));
                lines.add(view(l, "start_province_name", "=" + from, "end_province_name", "=" + to, "line", "=" + from + "-" + to));
            }
            info.add("line_list", lines);
            info.addProperty("line_list_sum", lines.size());
            return set(new JsonObject(), "user_info", info);
        });
        st.on(true, "/user/updateAccount", r -> {
            for (String k : new String[]{"fax", "email", "address", "province", "city", "district"})
                if (!r.get(k).isEmpty() && !"null".equals(r.get(k))) r.user.addProperty(k, r.get(k));
            JsonArray lines = new JsonArray();
            for (String pair : r.need("line_list").split("\\|\\|")) {
                String[] ends = pair.split("~");
                if (ends.length != 2) throw new Fail("param_error");
                JsonObject l = set(new JsonObject(), "id", String.valueOf(lines.size() + 1), "start_province", ends[0], "end_province", ends[1]);
                lines.add(l);
            }
            r.user.add("line_list", lines);
            return null;
        });
        st.on(true, "/user/getAssessHistory", r -> {
            List<JsonObject> all = list(r.user.getAsJsonArray("assesses"));
            JsonObject d = page(all, r, "data");
            d.addProperty("assess", String.format("%.1f", all.stream().mapToDouble(a -> Double.parseDouble(s(a, "val"))).average().orElse(0)));
            return d;
        });
        st.on(true, "/feedback/report", r -> {
            JsonObject f = set(new JsonObject(), "user_id", uid(r), "content", r.need("content"), "version_name", r.get("version_name"), "create_time", "" + now());
            st.arr("feedback").add(f);
            return null;
        });
        st.on(false, "/app/checkAppUpgrade", r -> {
            JsonObject app = st.db.getAsJsonObject("app");
            return r.num("version_code", 0) < Integer.parseInt(s(app, "version_code")) ? app : null;
        });
        // ---- look-up tables ----
        st.on(false, "/orders/getCartDetailAll", r -> st.arr("cart_types"));
        st.on(false, "/orders/getCartLengthDescList", r -> st.arr("cart_lengths"));
        st.on(false, "/orders/getGoodsAttrAll", r -> st.arr("goods_attrs"));
        // ---- addresses ----
        st.on(true, "/address/getAddressList", r -> page(mine(st, r, "addresses").stream().map(a -> address(st, a)).toList(), r, "data"));
        st.on(true, "/address/createAddress", r -> {
            JsonObject a = set(new JsonObject(), "address_id", st.nextId("addresses", "address_id"), "user_id", uid(r), "create_time", "" + now());
            fillAddress(r, a);
            st.arr("addresses").add(a);
            return set(new JsonObject(), "address_id", s(a, "address_id"));
        });
        st.on(true, "/address/updateAddress", r -> { fillAddress(r, myAddress(st, r, r.need("address_id"))); return null; });
        st.on(true, "/address/deleteAddress", r -> { st.arr("addresses").remove(myAddress(st, r, r.need("address_id"))); return null; });
        // ---- achievements and assessments ----
        st.on(true, "/dealLog/userResults", r -> {
            String ym = r.need("year") + "-" + String.format("%02d", Integer.parseInt(r.need("month")));
            List<JsonObject> month = mine(st, r, "deal_log").stream().filter(e -> ym.equals(yearMonth(s(e, "create_time")))).toList();
            JsonObject d = page(month.stream().filter(e -> s(e, "order_type").equals(r.get("order_type"))).toList(), r, "data");
            List<JsonObject> carrier = month.stream().filter(e -> "1".equals(s(e, "order_type"))).toList();
            List<JsonObject> since = month.stream().filter(e -> "2".equals(s(e, "order_type"))).toList();
            set(d, "carrier_orders", String.valueOf(carrier.size()), "carrier_total", sum(carrier, "total"),
                    "since_orders", String.valueOf(since.size()), "since_total", sum(since, "total"), "orders_total", String.valueOf(month.size()),
                    "commission_income", sum(month, "commission"));
            return d;
        });
        // ---- drivers and the fleet ----
        st.on(true, "/fleet/getFleetList", r -> page(list(st.arr("drivers")).stream().filter(Api::favorite)
                .map(d -> view(d, "driver_name", "real_name", "driver_portrait", "portrait", "driver_tel", "phone")).toList(), r, "data"));
        st.on(true, "/fleet/DriverDetail", r -> {
            JsonObject d = view(st.must("drivers", "driver_id", r.need("driver_id")), "name", "real_name");
            d.remove("assess_list");
            return d;
        });
        st.on(true, "/fleet/assessList", r -> page(list(st.must("drivers", "driver_id", r.need("driver_id")).getAsJsonArray("assess_list")), r, "assess_list"));
        st.on(true, "/freightSource/operationFleet", r -> {
            JsonObject d = st.must("drivers", "driver_id", r.need("driver_id"));
            String c = r.need("collection");
            if (!c.equals("1") && !c.equals("2")) throw new Fail("param_error");
            d.addProperty("is_favorite", c.equals("1") ? "2" : "1");
            if (c.equals("1")) d.addProperty("fleet_id", d.has("fleet_id") ? s(d, "fleet_id") : st.nextId("drivers", "fleet_id"));
            return null;
        });
        st.on(true, "/freightSource/OrderDealDriverList", r -> {
            JsonObject o = order(st, r, r.need("order_sn"));
            JsonObject d = drivers(st, r, d0 -> true);
            d.addProperty("order_id", s(o, "id"));
            return d;
        });
        st.on(true, "/freightSource/fleet_drivers_list", r -> {
            String route = r.get("start_province") + "~" + r.get("end_province"), cart = r.get("carType");
            return drivers(st, r, d -> (route.equals("~") || strings(d, "routes").contains(route)) && (cart.isEmpty() || cart.equals(s(d, "cart_type"))));
        });
        // ---- finding trucks: the partner's own orders ----
        st.on(true, "/freightSource/seekCarList", r -> page(orders(st, r, o -> "2".equals(s(o, "order_owner")) && "2.0".equals(s(o, "order_status"))
                || "1".equals(s(o, "order_owner")) && "3.0".equals(s(o, "order_status"))), r, "data"));
        st.on(true, "/freightSource/orderSeekCarDetail", r -> seekDetail(st, expect(r, order(st, r, r.need("order_sn")))));
        st.on(true, "/freightSource/getMoreQuoteDriver", r -> page(quotes(st, order(st, r, r.need("order_sn"))), r, "driver_quote_list"));
        st.on(true, "/freightSource/confirmOrder", r -> {
            JsonObject o = order(st, r, r.need("order_sn"));
            if (!"2".equals(s(o, "order_owner")) || !"2.0".equals(s(o, "order_status"))) throw new Fail("status_error");
            JsonObject q = list(o.getAsJsonArray("quotes")).stream().filter(x -> s(x, "quote_id").equals(r.get("quote_id"))).findFirst().orElseThrow(() -> new Fail("no_data"));
            set(o, "driver_id", s(q, "driver_id"), "total", s(q, "quote"), "order_status", "4.0", "order_assign_status", "2", "deal_time", "" + now(), "driver_accept_time", "" + now());
            return null;
        });
        st.on(true, "/freightSource/OrderDeal", r -> {
            JsonObject o = order(st, "id", r.need("order_id"));
            if (!mineOrder(o, r) || !seeking(o) || "2".equals(s(o, "order_assign_status"))) throw new Fail("status_error");
            st.must("drivers", "driver_id", r.need("driver_id"));
            set(o, "driver_id", r.get("driver_id"), "order_assign_status", "2", "deal_time", "" + now());
            return null;
        });
        st.on(true, "/freightSource/orderAllowBroadcast", r -> {
            JsonObject o = r.get("order_sn").isEmpty() ? order(st, "id", r.need("order_id")) : order(st, r, r.get("order_sn"));
            if (!mineOrder(o, r) || !seeking(o)) throw new Fail("status_error");
            set(o, "order_assign_status", "1", "driver_id", "", "is_broadcast", "1");
            return null;
        });
        // ---- finding goods: the market ----
        st.on(true, "/freightSource/seekGoodsList", r -> page(list(st.arr("orders")).stream().filter(o -> "1".equals(s(o, "market")) && "2.0".equals(s(o, "order_status")))
                .sorted(NEWEST).map(o -> goods(o, r)).toList(), r, "data"));
        st.on(true, "/freightSource/orderSeekGoodsDetail", r -> {
            JsonObject o = st.find("orders", "order_sn", r.need("orderSn"));
            if (o == null || !"1".equals(s(o, "market"))) throw new Fail("order_not_exist");
            return seekDetail(st, goods(expect(r, o), r));
        });
        st.on(true, "/freightSource/orderQuote", r -> {
            JsonObject o = order(st, "id", r.need("order_id"));
            if (!"1".equals(s(o, "market")) || !"2.0".equals(s(o, "order_status"))) throw new Fail("status_error");
            double price = Double.parseDouble(r.need("price"));
            if (price <= 0) throw new Fail("param_error");
            if (!o.has("broker_quotes")) o.add("broker_quotes", new JsonObject());
            o.getAsJsonObject("broker_quotes").addProperty(uid(r), r.get("price"));
            return set(new JsonObject(), "status", true);
        });
        // ---- the partner's orders ----
        st.on(true, "/orders/createOrder", r -> {
            String id = st.nextId("orders", "id");
            JsonObject o = set(new JsonObject(), "id", id, "order_sn", new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", Integer.parseInt(id)),
                    "user_id", uid(r), "order_owner", "2", "create_time", "" + now());
            o.add("quotes", new JsonArray());
            publish(st, r, o);
            st.arr("orders").add(o);
            return null;
        });
        st.on(true, "/orders/updateOrder", r -> {
            JsonObject o = order(st, r, r.need("order_sn"));
            if (!"2".equals(s(o, "order_owner")) || !List.of("1.0", "2.0").contains(s(o, "order_status"))) throw new Fail("status_error");
            o.add("quotes", new JsonArray());
            o.addProperty("cancel_time", "");
            publish(st, r, o);
            return null;
        });
        st.on(true, "/orders/getOrderInfo", r -> {
            JsonObject o = order(st, r, r.need("order_sn")), d = detail(st, o);
            d.add("goods_images", o.get("goods_image"));
            for (String side : new String[]{"consignor", "consignee"}) {
                JsonObject a = st.find("addresses", "address_id", s(o, side + "_address_id"));
                JsonObject v = a == null ? new JsonObject() : address(st, a);
                set(v, side + "_address_id", s(o, side + "_address_id"), side + "_address_geo", s(v, "lng") + "," + s(v, "lat"));
                d.add(side, v);
            }
            return d;
        });
        st.on(true, "/orders/cancelOrder", r -> {
            JsonObject o = order(st, r, r.need("order_sn"));
            if (!"2".equals(s(o, "order_owner")) || !"2.0".equals(s(o, "order_status"))) throw new Fail("status_error");
            set(o, "order_status", "1.0", "cancel_time", "" + now());
            return null;
        });
        st.on(true, "/orders/completeOrder", r -> {
            JsonObject o = order(st, r, r.need("order_sn"));
            if (!"8.5".equals(s(o, "order_status"))) throw new Fail("status_error");
            set(o, "order_status", "9.0", "is_assessed", "1", "complete_time", "" + now());
            JsonObject e = set(new JsonObject(), "user_id", uid(r), "order_sn", s(o, "order_sn"), "order_type", "1".equals(s(o,
                    "order_owner")) ? "1" : "2", "create_time", "" + now(), "total", s(o, "total"), "commission", String.format("%.2f", num(s(o,
                    "consignor_quote")) - num(s(o, "total"))));
            st.arr("deal_log").add(e);
            return null;
        });
        st.on(true, "/orders/assessDriver", r -> {
            JsonObject o = order(st, r, r.need("order_sn"));
            if (!"9.0".equals(s(o, "order_status")) || !"1".equals(s(o, "is_assessed"))) throw new Fail("status_error");
            JsonObject d = st.must("drivers", "driver_id", s(o, "driver_id"));
            long star = Math.round((num(r.need("driver_item_2")) + num(r.need("driver_item_3"))) / 2);
            JsonObject a = set(new JsonObject(), "star", String.valueOf(star), "content", r.get("driver_content"));
            o.add("driver_assess", a);
            o.addProperty("is_assessed", "2");
            JsonObject entry = view(a, "mess", "content", "name", "=" + s(r.user, "real_name"), "create_time", "=" + now());
            entry.remove("content");
            d.getAsJsonArray("assess_list").asList().add(0, entry);
            d.addProperty("assess", String.format("%.1f", list(d.getAsJsonArray("assess_list")).stream().mapToDouble(x -> num(s(x, "star"))).average().orElse(0)));
            return null;
        });
        st.on(true, "/orders/getDriverByOrdersSn", r -> {
            JsonObject o = order(st, r, r.need("order_sn"));
            JsonObject d = view(st.must("drivers", "driver_id", s(o, "driver_id")), "order_sn", "=" + s(o, "order_sn"), "driver_name", "real_name",
                    "driver_portrait", "portrait", "driver_comprehensive_assess", "assess", "cart_no", "truckNum");
            d.remove("assess_list");
            return d;
        });
        st.on(true, "/orders/getOrderList", r -> {
            String sn = r.get("order_sn");
            return page(orders(st, r, o -> sn.isEmpty() ? inList(o, r.get("status"))
                    : s(o, "order_sn").contains(sn) && Stream.of("1", "3", "4", "5").anyMatch(k -> inList(o, k))), r, "data");
        });
        st.on(true, "/orders/ordersDetail", r -> detail(st, expect(r, order(st, r, r.need("order_sn")))));
        st.on(true, "/orders/getorderMonitorInfo", r -> {
            JsonObject o = detail(st, order(st, r, r.need("order_sn")));
            JsonObject m = view(o, "current_address", "driver_current_address", "toStartTime", "driver_coming_time", "loadingTime", "load_time", "reachTime", "driver_reach_time");
            m.add("exception", o.has("exception") ? o.get("exception") : new JsonObject());
            return m;
        });
        // ---- messages ----
        st.on(true, "/msg/getMessage", r -> {
            JsonObject d = new JsonObject();
            String[][] kinds = {{"sy_msg", "3"}, {"user_order_msg", "1"}, {"user_exception_msg", "2"}};
            for (String[] k : kinds) {
                List<JsonObject> ms = messages(st, r, k[1]);
                d.addProperty(k[0] + "_total", ms.stream().filter(m -> "1".equals(s(m, "is_viewed"))).count());
                if (!ms.isEmpty()) d.add(k[0], ms.get(0));
            }
            return d;
        });
        st.on(true, "/msg/getSysMessageByPage", r -> page(messages(st, r, "3"), r, "data"));
        st.on(true, "/msg/getUserMessageByPage", r -> {
            return set(new JsonObject(), "data", page(messages(st, r, r.need("message_type")), r, "data"));
        });
        st.on(true, "/msg/msgView", r -> { message(st, r, r.need("msg_id")).addProperty("is_viewed", "2"); return null; });
        st.on(true, "/msg/msgClear", r -> { st.arr("messages").remove(message(st, r, r.need("msgid"))); return null; });
        st.on(true, "/msg/clearUserMessageByMtype", r -> {
            String type = r.need("message_type");
            st.arr("messages").asList().removeIf(e -> s(e.getAsJsonObject(), "user_id").equals(uid(r)) && s(e.getAsJsonObject(), "message_type").equals(type));
            return null;
        });
    }

    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> num(s(o, "create_time"))).reversed();

    static double num(String v) { try { return Double.parseDouble(v); } catch (NumberFormatException e) { return 0; } }

    static String sum(List<JsonObject> l, String k) { return String.format("%.2f", l.stream().mapToDouble(e -> num(s(e, k))).sum()); }

    static String yearMonth(String seconds) { return new java.text.SimpleDateFormat("yyyy-MM").format(new Date((long) num(seconds) * 1000)); }

    static List<String> strings(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    static String uid(StandIn.Req r) { return s(r.user, "id"); }

    static JsonObject account(JsonObject u) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"id", "phone", "real_name", "assess_cent", "portrait", "user_alias"}) a.addProperty(k, s(u, k));
        return a;
    }

    static JsonObject src(String path) { return set(new JsonObject(), "src", path); }

    /** The code last sent to the phone, good for CODE_TTL seconds and once. */
    static void checkCode(StandIn st, String phone, String code) {
        String[] sent = st.codes.getOrDefault(phone, ":0").split(":");
        if (!code.equals(sent[0])) throw new Fail("verify_code_error");
        if (now() - Long.parseLong(sent[1]) > CODE_TTL) throw new Fail("verify_code_expired");
        st.codes.remove(phone);
    }

    static List<JsonObject> mine(StandIn st, StandIn.Req r, String col) {
        return list(st.arr(col)).stream().filter(o -> s(o, "user_id").equals(uid(r))).sorted(NEWEST).toList();
    }

    static JsonObject address(StandIn st, JsonObject a) {
        return view(a, "province_name", "=" + st.area(s(a, "province")), "city_name", "=" + st.area(s(a, "city")), "district_name", "=" + st.area(s(a, "district")));
    }

    static String fullAddress(StandIn st, JsonObject a) {
        String p = st.area(s(a, "province")), c = st.area(s(a, "city"));
        return p + (c.equals(p) ? "" : c) + st.area(s(a, "district")) + s(a, "address");
    }

    static void fillAddress(StandIn.Req r, JsonObject a) {
        for (String k : new String[]{"province", "city", "district", "address", "tel", "name"}) a.addProperty(k, r.need(k));
        for (String k : new String[]{"lat", "lng"}) if (!r.get(k).isEmpty()) a.addProperty(k, r.get(k));
    }

    static JsonObject myAddress(StandIn st, StandIn.Req r, String id) {
        JsonObject a = st.must("addresses", "address_id", id);
        if (!s(a, "user_id").equals(uid(r))) throw new Fail("no_data");
        return a;
    }

    static boolean favorite(JsonObject d) { return "2".equals(s(d, "is_favorite")); }

    /** drivers_list (recommended) and fleet_drivers_list (the partner's fleet), each paged as asked. */
    static JsonObject drivers(StandIn st, StandIn.Req r, java.util.function.Predicate<JsonObject> keep) {
        JsonObject d = new JsonObject();
        List<JsonObject> all = list(st.arr("drivers")).stream().filter(keep).map(x -> { JsonObject v = x.deepCopy(); v.remove("assess_list"); return v; }).toList();
        List<JsonObject> fleet = all.stream().filter(Api::favorite).toList();
        List<JsonObject> recommended = all.stream().filter(x -> "1".equals(s(x, "recommended"))).toList();
        d.add("drivers_list", page(recommended, r, "data"));
        d.add("fleet_drivers_list", page(fleet, r, "data"));
        set(d, "drivers_list_sum", recommended.size(), "fleet_drivers_list_sum", fleet.size());
        for (String k : new String[]{"drivers_list", "fleet_drivers_list"}) { d.getAsJsonObject(k).addProperty("status", true); d.getAsJsonObject(k).addProperty("message", ""); }
        return d;
    }

    static JsonObject order(StandIn st, String key, String value) {
        JsonObject o = st.find("orders", key, value);
        if (o == null) throw new Fail("order_not_exist");
        return o;
    }

    static boolean mineOrder(JsonObject o, StandIn.Req r) { return s(o, "user_id").equals(uid(r)); }

    static boolean seeking(JsonObject o) {
        return "2".equals(s(o, "order_owner")) && "2.0".equals(s(o, "order_status")) || "1".equals(s(o, "order_owner")) && "3.0".equals(s(o, "order_status"));
    }

    static JsonObject order(StandIn st, StandIn.Req r, String sn) {
        JsonObject o = st.find("orders", "order_sn", sn);
        if (o == null || !mineOrder(o, r)) throw new Fail("order_not_exist");
        return o;
    }

    /** A detail asked for with the statuses a list showed: a changed order gets "status_error", which closes the screen. */
    static JsonObject expect(StandIn.Req r, JsonObject o) {
        for (String k : new String[]{"order_status", "order_quote_status", "order_assign_status"})
            if (!r.get(k).isEmpty() && !r.get(k).equals(s(o, k))) throw new Fail("status_error");
        return o;
    }

    static List<JsonObject> orders(StandIn st, StandIn.Req r, java.util.function.Predicate<JsonObject> keep) {
        return mine(st, r, "orders").stream().filter(keep).map(o -> detail(st, o)).toList();
    }

    static boolean inList(JsonObject o, String status) {
        String os = s(o, "order_status"), bf = s(o, "broker_failed_order_status");
        boolean exception = "2".equals(s(o, "is_exception"));
        switch (status) {
            case "1": return !exception && IN_PROGRESS.contains(os);
            case "3": return exception;
            case "4": return "9.0".equals(os);
            case "5": return "1.0".equals(os) || "2".equals(bf) || "3".equals(bf);
            default: return true;
        }
    }

    /** An order as the detail models read it: stored fields plus what follows from the tables and the driver. */
    static JsonObject detail(StandIn st, JsonObject o) {
        JsonObject d = o.deepCopy();
        d.remove("quotes");
        d.remove("broker_quotes");
        JsonObject attr = st.find("goods_attrs", "id", s(o, "goods_attr"));
        d.addProperty("goods_attr_desc", attr == null ? s(o, "other_goods_attr_input") : s(attr, "desc"));
        String carts = Stream.concat(Arrays.stream(s(o, "cart_type").split(",")).map(id -> { JsonObject c = st.find("cart_types", "id", id); return c == null ? "" : s(c, "desc"); }),
                Stream.of(s(o, "cart_other_input"))).filter(x -> !x.isEmpty()).collect(Collectors.joining("/"));
        set(d, "cart", (carts + " " + s(o, "cart_length")).trim(), "driver_quote_sum", String.valueOf(o.has("quotes") ? o.getAsJsonArray("quotes").size() : 0));
        JsonObject driver = st.find("drivers", "driver_id", s(o, "driver_id"));
        if (driver != null) {
            for (String[] k : new String[][]{{"driver_name", "real_name"}, {"driver_tel", "phone"}, {"driver_portrait", "portrait"}, {"driver_comprehensive_assess", "assess"},
                    {"driver_cart_type_desc", "cart_desc"}, {"cart_no", "truckNum"}, {"cooperation_times", "cooperation_times"}})
                d.addProperty(k[0], s(driver, k[1]));
        }
        // Detail screens read both assessments unchecked: until the partner rates the driver, the driver's own score.
        if (!d.has("driver_assess")) d.add("driver_assess", set(new JsonObject(), "star", s(driver, "assess"), "content", ""));
        if (!d.has("broker_assess")) d.add("broker_assess", set(new JsonObject(), "star", "", "content", ""));
        return d;
    }

    static List<JsonObject> quotes(StandIn st, JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : list(o.getAsJsonArray("quotes"))) {
            JsonObject d = st.find("drivers", "driver_id", s(q, "driver_id"));
            if (d != null) l.add(quoteView(d, q));
        }
        return l;
    }

    static JsonObject quoteView(JsonObject driver, JsonObject q) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"driver_id", "real_name", "portrait", "assess", "cart_desc", "cooperation_times"}) v.addProperty(k, s(driver, k));
        set(v, "tel", s(driver, "phone"), "quote", s(q, "quote"), "quote_id", s(q, "quote_id"));
        return v;
    }

    /** FindTruckOrder / FindGoodsOrder: images as {image}, the quotes and the driver the order went to. */
    static JsonObject seekDetail(StandIn st, JsonObject o) {
        JsonObject d = detail(st, o);
        JsonArray images = new JsonArray();
        for (String i : strings(o, "goods_image")) images.add(set(new JsonObject(), "image", i));
        d.add("goods_image", images);
        if (o.has("quotes")) {
            List<JsonObject> q = quotes(st, o);
            d.addProperty("driver_quote_count", q.size());
            d.add("driver_quote_list", GSON.toJsonTree(q));
        }
        JsonObject driver = st.find("drivers", "driver_id", s(o, "driver_id"));
        if (driver != null) d.add("order_deal_info", quoteView(driver, new JsonObject()));
        if (!d.has("total")) d.addProperty("total", s(o, "consignor_quote"));
        return d;
    }

    /** A market order with the partner's own quote (goods_quote_status 1 none, 2 quoted). */
    static JsonObject goods(JsonObject o, StandIn.Req r) {
        JsonObject g = o.deepCopy();
        String mine = o.has("broker_quotes") ? s(o.getAsJsonObject("broker_quotes"), uid(r)) : "";
        g.remove("broker_quotes");
        set(g, "goods_quote_status", mine.isEmpty() ? 1 : 2, "goods_quote", mine, "broker_quote", mine);
        return g;
    }

    static final String[] ORDER_FIELDS = {"goods_name", "goods_attr", "other_goods_attr_input", "cart_type", "cart_other_input", "cart_length", "cart_length_id", "volume", "weight",
            "remark", "consignor_quote", "need_insurance", "need_carry", "include_tax", "goods_delivery_date", "goods_arrival_date"};

    /** createOrder / updateOrder: fields, the two addresses, the images; a driver given goes straight to that driver. */
    static void publish(StandIn st, StandIn.Req r, JsonObject o) {
        JsonArray bad = new JsonArray(), badRemark = new JsonArray();
        for (JsonElement w : st.arr("sensitive_words")) {
            if (r.get("goods_name").contains(w.getAsString())) bad.add(w);
            if (r.get("remark").contains(w.getAsString())) badRemark.add(w);
        }
        if (bad.size() + badRemark.size() > 0) {
            throw new Fail("have_sensitive_words_error", set(new JsonObject(), "goods_name_sensitive_words", bad, "remark_sensitive_words", badRemark));
        }
        for (String side : new String[]{"consignor", "consignee"}) {
            JsonObject a = myAddress(st, r, r.need(side + "_address_id"));
            set(o, side + "_address_id", s(a, "address_id"), side + "_address", fullAddress(st, a), side + "_name", s(a, "name"), side + "_tel", s(a, "tel"), side + "_province", s(a, "province"));
        }
        r.need("goods_name");
        r.need("goods_delivery_date");
        for (String k : ORDER_FIELDS) o.addProperty(k, r.get(k));
        JsonArray images = new JsonArray();
        for (int i = 0; r.p.containsKey("goods_images[" + i + "]"); i++) images.add(r.get("goods_images[" + i + "]"));
        o.add("goods_image", images);
        String driver = r.get("driver_id");
        if (!driver.isEmpty()) st.must("drivers", "driver_id", driver);
        set(o, "driver_id", driver, "order_status", "2.0", "order_quote_status", "1", "order_assign_status", driver.isEmpty() ? "1" : "2",
                "is_exception", "1", "is_broadcast", driver.isEmpty() ? "1" : "2");
    }

    static List<JsonObject> messages(StandIn st, StandIn.Req r, String type) {
        return list(st.arr("messages")).stream().filter(m -> s(m, "message_type").equals(type) && ("3".equals(type) || s(m, "user_id").equals(uid(r))))
                .sorted(NEWEST).map(m -> view(m, "message", "content")).toList();
    }

    static JsonObject message(StandIn st, StandIn.Req r, String id) {
        JsonObject m = st.must("messages", "id", id);
        if (!s(m, "user_id").equals(uid(r))) throw new Fail("no_data");
        return m;
    }
}
