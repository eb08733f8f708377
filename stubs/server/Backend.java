// Stand-in for the app's backend server: the services under /app/ and the state they keep in memory
// (customers, SMS codes, family members, appointments, coupons, comments, praise, follows, messages,
// feedback), over the catalogue read from catalogue.json.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.logging.Logger;
import java.util.stream.Collectors;

class Backend {
    static final Logger SMS = Logger.getLogger("server.sms");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            D = DateTimeFormatter.ofPattern("yyyy-MM-dd"), DAY = DateTimeFormatter.ofPattern("yyyyMMdd"),
            HM = DateTimeFormatter.ofPattern("HH:mm"), BIRTH = DateTimeFormatter.ofPattern("yyyy-M-d");

    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    private final JSONObject cat;
    private final String base;
    private final LocalDateTime started = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
    private final SecureRandom random = new SecureRandom();
    private int seq = 100;
    private final Map<String, String> codes = new HashMap<>(); // "reg:"/"login:" + mobile -> code
    private final Map<Integer, JSONObject> customers = new LinkedHashMap<>();
    private final Map<Integer, byte[]> portraits = new HashMap<>();
    private final Map<Integer, JSONObject> people = new LinkedHashMap<>();
    private final List<JSONObject> appointments = new ArrayList<>(), comments = new ArrayList<>(),
            coupons = new ArrayList<>(), messages = new ArrayList<>(), feedback = new ArrayList<>();
    private final Set<String> follows = new HashSet<>(), joins = new HashSet<>();

    Backend(JSONObject catalogue, String base) {
        this.cat = catalogue;
        this.base = base;
        for (JSONObject c : list("comments")) {
            JSONObject comment = copy(c, "daysAgo");
            comment.put("id", ++seq);
            comment.put("dateCreated", LocalDateTime.now().minusDays(c.getIntValue("daysAgo")).format(DT));
            comments.add(comment);
        }
    }

    static JSONObject failure(String message) {
        JSONObject r = new JSONObject(true);
        r.put("success", false);
        r.put("message", message);
        return r;
    }

    synchronized JSONObject call(String service, JSONObject p) {
        try {
            Object data = serve(service, p);
            JSONObject r = new JSONObject(true);
            r.put("success", true);
            r.put("message", "");
            r.put("data", data);
            return r;
        } catch (Fail f) {
            return failure(f.getMessage());
        } catch (RuntimeException e) {
            StubServer.LOG.warning(service + ": " + e);
            return failure("请求参数有误");
        }
    }

    private Object serve(String service, JSONObject p) {
        switch (service) {
            case "login/sendResgisterVcode": return sendCode("reg", p.getString("mobile"), true);
            case "login/sendLoginVcode": return sendCode("login", p.getString("mobile"), false);
            case "login/usersregister": return register(p);
            case "login/login": return login(p);
            case "home/index": return home(p);
            case "diagnosetypes": return diagnoseTypes();
            case "hospitals": return hospitals(p);
            case "hospitals/detailAction": return hospitalDetail(p);
            case "hospitals/praise": return praise(hospital(p.getIntValue("hospitalId")));
            case "doctors": return doctors(p);
            case "doctors/detailAction": return doctorView(doctor(p.getIntValue("id")));
            case "doctors/praise": return praise(doctor(p.getIntValue("doctorId")));
            case "doctorReservations": return reservations(doctor(p.getIntValue("doctorId")));
            case "comments/hospital": return commentList(1, p.getIntValue("hospitalId"), p);
            case "comments/doctor": return commentList(2, p.getIntValue("doctorId"), p);
            case "comments": return postComment(p);
            case "attention/isfocus": return obj("isFocus", follows.contains(p.getIntValue("customerId") + ":" + p.getIntValue("targetId")));
            case "attention/focus": return focus(p);
            case "attention/list": return focusList(p);
            case "timedGoods/nearby": return seckill(p);
            case "timedGoods": return joinSeckill(p);
            case "appointments": return book(p);
            case "appointments/mylist": return appointmentList(p);
            case "appointments/comment": return grade(p);
            case "coupons/mylist": return couponList(p);
            case "customers": return customerView(customer(p, "customerId"), false);
            case "customers/update": return updateCustomer(p);
            case "customers/commonUserList": return peopleList(p);
            case "customers/commonUser": return savePerson(p);
            case "customers/deleteCommonUser": return deletePerson(p);
            case "customers/inviteContent": return obj("inviteContent", cat.getString("inviteContent"));
            case "pushInfo/mylist": return messageList(p);
            case "feedback/submit": return feedback(p);
            default: throw new Fail("不支持的服务：" + service);
        }
    }

    // ---------------------------------------------------------------- accounts

    private Object sendCode(String purpose, String mobile, boolean forRegister) {
        mobile = checkMobile(mobile);
        JSONObject c = byMobile(mobile);
        if (forRegister && c != null) throw new Fail("该手机号已注册，请直接登录");
        if (!forRegister && c == null) throw new Fail("该手机号尚未注册，请先注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        // The code goes to the server.sms log instead of out as a text message, which a real
        // backend sends to the phone.
        SMS.info("SMS to " + mobile + ": " + code);
        return new JSONObject();
    }

    private String checkMobile(String mobile) {
        if (mobile == null || mobile.trim().isEmpty()) throw new Fail("请输入手机号码");
        if (!mobile.trim().matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        return mobile.trim();
    }

    private void checkCode(String purpose, String mobile, String code) {
        String expected = codes.get(purpose + ":" + mobile);
        if (expected == null) throw new Fail("请先获取验证码");
        if (!expected.equals(code == null ? "" : code.trim())) throw new Fail("验证码错误，请重新输入");
        codes.remove(purpose + ":" + mobile);
    }

    private JSONObject byMobile(String mobile) {
        return customers.values().stream().filter(c -> mobile.equals(c.getString("mobile"))).findFirst().orElse(null);
    }

    private Object register(JSONObject p) {
        String mobile = checkMobile(p.getString("mobile"));
        if (byMobile(mobile) != null) throw new Fail("该手机号已注册，请直接登录");
        checkCode("reg", mobile, p.getString("vCode"));
        JSONObject c = new JSONObject(true);
        int id = ++seq;
        c.put("id", id);
        c.put("mobile", mobile);
        c.put("account", mobile);
        c.put("name", p.getString("name"));
        c.put("gender", 0);
        c.put("mobileType", p.getString("mobileType"));
        c.put("invitingMobile", p.getString("invitingMobile"));
        c.put("dateCreated", now());
        c.put("token", UUID.randomUUID().toString());
        customers.put(id, c);
        message(id, "欢迎加入", "欢迎使用看牙啦！在这里可以预约附近的牙科医生，还能参与优惠券秒杀。");
        return obj("token", c.getString("token"), "id", id);
    }

    private Object login(JSONObject p) {
        String mobile = checkMobile(p.getString("mobile"));
        JSONObject c = byMobile(mobile);
        if (c == null) throw new Fail("该手机号尚未注册，请先注册");
        checkCode("login", mobile, p.getString("vCode"));
        int id = c.getIntValue("id");
        c.put("token", UUID.randomUUID().toString());
        if (p.getString("mobileType") != null) c.put("mobileType", p.getString("mobileType"));
        return obj("token", c.getString("token"), "id", id, "easemobUid", "kefu" + id, "easemobUserName", "kefu" + id,
                "easemobPassword", "kefu" + id + "pwd", "portraitPath", "/img/portrait/" + id + ".jpg");
    }

    /** The customer named by the request's key (customerId / userId, a number or a numeric string). */
    private JSONObject customer(JSONObject p, String key) {
        JSONObject c = customers.get(p.getIntValue(key));
        if (c == null) throw new Fail("用户不存在，请重新登录");
        return c;
    }

    private JSONObject customerView(JSONObject c, boolean leadingSlash) {
        JSONObject v = copy(c, "token");
        int gender = c.getIntValue("gender");
        v.put("genderLable", gender == 1 ? "男" : gender == 2 ? "女" : "");
        v.put("portraitPath", (leadingSlash ? "/" : "") + "img/portrait/" + c.getIntValue("id") + ".jpg");
        try {
            v.put("age", java.time.Period.between(LocalDate.parse(c.getString("birthday"), BIRTH), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            v.put("age", 0);
        }
        v.put("totalCosts", (int) appointments.stream().filter(a -> a.getIntValue("customerId") == c.getIntValue("id")
                && status(a) == 2).mapToDouble(a -> a.getDoubleValue("amount")).sum());
        v.put("vipLevel", 0);
        v.put("disabled", 0);
        return v;
    }

    private Object updateCustomer(JSONObject p) {
        JSONObject c = customer(p, "customerId");
        for (String k : new String[]{"name", "birthday", "nick"}) if (p.getString(k) != null) c.put(k, p.getString(k).trim());
        if (p.containsKey("gender")) c.put("gender", p.getIntValue("gender"));
        String img = p.getString("portraint");
        if (img != null && !img.isEmpty()) {
            try {
                portraits.put(c.getIntValue("id"), Base64.getMimeDecoder().decode(img));
            } catch (IllegalArgumentException e) {
                throw new Fail("头像数据有误，请重新选择");
            }
        }
        c.put("lastUpdated", now());
        return customerView(c, true);
    }

    /** The stored avatar for /img/portrait/ID.jpg, or null (then a placeholder is served). */
    synchronized byte[] portrait(String path) {
        if (!path.startsWith("/img/portrait/")) return null;
        try {
            return portraits.get(Integer.parseInt(path.replaceAll("\\D", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- family members

    private Object peopleList(JSONObject p) {
        int owner = customer(p, "customerId").getIntValue("id");
        List<JSONObject> mine = people.values().stream().filter(x -> x.getIntValue("customerId") == owner)
                .map(x -> copy(x, "customerId")).collect(Collectors.toList());
        return obj("items", page(mine, p), "count", mine.size());
    }

    private Object savePerson(JSONObject p) {
        int owner = customer(p, "customerId").getIntValue("id");
        String name = p.getString("name");
        if (name == null || name.trim().isEmpty()) throw new Fail("请填写预约人姓名");
        JSONObject x;
        if (p.getString("id") == null || p.getString("id").isEmpty()) {
            x = new JSONObject(true);
            x.put("id", ++seq);
            x.put("customerId", owner);
            people.put(x.getIntValue("id"), x);
        } else {
            x = people.get(p.getIntValue("id"));
            if (x == null || x.getIntValue("customerId") != owner) throw new Fail("预约人不存在");
        }
        x.put("name", name.trim());
        x.put("mobile", p.getString("mobile"));
        x.put("birthday", p.getString("birthday"));
        x.put("gender", p.getIntValue("gender"));
        return obj("id", x.getIntValue("id"));
    }

    private Object deletePerson(JSONObject p) {
        if (people.remove(p.getIntValue("userId")) == null) throw new Fail("预约人不存在");
        return new JSONObject();
    }

    // ---------------------------------------------------------------- catalogue

    private List<JSONObject> list(String key) {
        JSONArray a = cat.getJSONArray(key);
        return a == null ? new ArrayList<>() : a.toJavaList(JSONObject.class);
    }

    private JSONObject find(String key, int id, String missing) {
        JSONArray a = cat.getJSONArray(key);
        for (int i = 0; i < a.size(); i++) if (a.getJSONObject(i).getIntValue("id") == id) return a.getJSONObject(i);
        throw new Fail(missing);
    }

    private JSONObject hospital(int id) { return find("hospitals", id, "医院不存在"); }
    private JSONObject doctor(int id) { return find("doctors", id, "医生不存在"); }
    private JSONObject diagnoseType(int id) { return find("diagnoseTypes", id, "就诊类型不存在"); }

    private static boolean hasType(JSONObject doctor, int typeId) {
        return Arrays.asList(doctor.getString("diagnoseTypeIds").split(",")).contains(String.valueOf(typeId));
    }

    private List<JSONObject> typeViews() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject type : list("diagnoseTypes")) {
            JSONObject t = copy(type);
            t.put("doctorCount", list("doctors").stream().filter(d -> hasType(d, t.getIntValue("id"))).count());
            out.add(t);
        }
        return out;
    }

    private Object diagnoseTypes() {
        List<JSONObject> all = typeViews();
        List<JSONObject> recommend = all.stream().sorted(Comparator.comparingInt((JSONObject t) -> -t.getIntValue("priority")))
                .limit(cat.getIntValue("recommendCount")).collect(Collectors.toList());
        return obj("diagnoseTypes", all, "count", all.size(), "recommendList", recommend);
    }

    private String url(String path) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    /** Averages the catalogue's ratings with the grades given to the matching appointments. */
    private void rate(JSONObject view, JSONObject seed, Predicate<JSONObject> graded) {
        List<JSONObject> grades = appointments.stream().filter(a -> a.containsKey("dimension1") && graded.test(a)).collect(Collectors.toList());
        double sum = 0;
        for (int i = 1; i <= 3; i++) {
            String k = "dimension" + i;
            double v = (seed.getDoubleValue(k) + grades.stream().mapToDouble(a -> a.getDoubleValue(k)).sum()) / (1 + grades.size());
            v = Math.round(v * 10) / 10.0;
            view.put(k, v);
            sum += v;
        }
        view.put("avgCount", String.format(Locale.US, "%.1f", sum / 3));
    }

    private JSONObject hospitalView(JSONObject h, JSONObject p) {
        int id = h.getIntValue("id");
        JSONObject v = copy(h);
        v.put("hospitalPhoto", url(h.getString("hospitalPhoto")));
        v.put("commentNum", comments.stream().filter(c -> c.getIntValue("type") == 1 && c.getIntValue("targetId") == id).count());
        v.put("heat", h.getIntValue("praise") + h.getIntValue("appointmentNum"));
        v.put("diaStr", list("diagnoseTypes").stream().filter(t -> list("doctors").stream()
                .anyMatch(d -> d.getIntValue("hospitalId") == id && hasType(d, t.getIntValue("id"))))
                .map(t -> t.getString("name")).collect(Collectors.joining("、")));
        rate(v, h, a -> a.getIntValue("hospitalId") == id);
        double lat = p == null ? 0 : p.getDoubleValue("lat"), lng = p == null ? 0 : p.getDoubleValue("lng");
        JSONObject at = h.getJSONObject("mapLocation");
        if (lat > 0 && lng > 0 && at != null) v.put("distance", Math.round(distance(lat, lng, at.getDoubleValue("lat"), at.getDoubleValue("lng"))));
        return v;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JSONObject doctorView(JSONObject d) {
        int id = d.getIntValue("id");
        JSONObject v = copy(d, "restDay");
        v.put("hospital", hospitalView(hospital(d.getIntValue("hospitalId")), null));
        v.put("diagnoseTypes", d.getString("diagnoseTypeIds"));
        v.put("diagnoseTypeNames", list("diagnoseTypes").stream().filter(t -> hasType(d, t.getIntValue("id")))
                .map(t -> t.getString("name")).collect(Collectors.joining(" ")));
        v.put("commentNum", comments.stream().filter(c -> c.getIntValue("type") == 2 && c.getIntValue("targetId") == id).count());
        v.put("heat", d.getIntValue("praise") + d.getIntValue("appointmentNum"));
        rate(v, d, a -> a.getIntValue("doctorId") == id);
        v.remove("avgCount"); // Doctor computes it from the dimensions
        return v;
    }

    /** Sorts by "field asc|desc" (e.g. "distance asc", "heat desc", "discount asc"). */
    private static List<JSONObject> sort(List<JSONObject> l, String orderby) {
        if (orderby == null || orderby.trim().isEmpty()) return l;
        String[] parts = orderby.trim().split("\\s+");
        Comparator<JSONObject> cmp = Comparator.comparingDouble(o -> o.getDoubleValue(parts[0]));
        l.sort(parts.length > 1 && parts[1].equalsIgnoreCase("desc") ? cmp.reversed() : cmp);
        return l;
    }

    private static <T> List<T> page(List<T> l, JSONObject p) {
        int size = p.getIntValue("pageSize"), page = Math.max(1, p.getIntValue("page"));
        if (size <= 0) return l;
        return l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size));
    }

    private Object home(JSONObject p) {
        int cid = p.getIntValue("customerId");
        List<JSONObject> banners = list("banners").stream().map(b -> obj("title", b.get("title"),
                "imgUrl", url(b.getString("imgUrl")), "link", url(b.getString("link")))).collect(Collectors.toList());
        List<JSONObject> hot = sort(list("hospitals").stream().map(h -> hospitalView(h, p)).collect(Collectors.toList()), "heat desc");
        return obj("banner", banners, "diagnoseTypes", typeViews(), "hospitals", hot.subList(0, Math.min(3, hot.size())),
                "appointmentNum", mine(appointments, cid).stream().filter(a -> status(a) == 1).count(),
                "diagnoseNum", mine(appointments, cid).stream().filter(a -> status(a) == 2).count(),
                "couponsNum", mine(coupons, cid).stream().filter(c -> c.getIntValue("status") == 1).count());
    }

    private Object hospitals(JSONObject p) {
        int type = p.getIntValue("diagnoseType");
        List<JSONObject> l = list("hospitals").stream()
                .filter(h -> type <= 0 || list("doctors").stream().anyMatch(d -> d.getIntValue("hospitalId") == h.getIntValue("id") && hasType(d, type)))
                .map(h -> hospitalView(h, p)).collect(Collectors.toList());
        sort(l, p.getString("orderby"));
        return obj("hospitals", page(l, p), "count", l.size());
    }

    private Object hospitalDetail(JSONObject p) {
        JSONObject v = hospitalView(hospital(p.getIntValue("id")), p);
        v.put("commentCount", v.get("commentNum"));
        v.put("dimensionAverageSocre", (int) Math.round(Double.parseDouble(v.getString("avgCount"))));
        return v;
    }

    private Object doctors(JSONObject p) {
        int hid = p.getIntValue("hospitalId"), type = p.getIntValue("diagnoseTypeId");
        List<JSONObject> l = list("doctors").stream()
                .filter(d -> (hid <= 0 || d.getIntValue("hospitalId") == hid) && (type <= 0 || hasType(d, type)))
                .map(this::doctorView).collect(Collectors.toList());
        sort(l, p.getString("orderby"));
        return obj("doctors", page(l, p), "count", l.size());
    }

    private Object praise(JSONObject target) {
        target.put("praise", target.getIntValue("praise") + 1);
        return new JSONObject();
    }

    // ---------------------------------------------------------------- comments and follows

    private String displayName(JSONObject c) {
        String name = c.getString("name");
        if (name != null && !name.isEmpty()) return name.charAt(0) + "**";
        String m = c.getString("mobile");
        return m.substring(0, 3) + "****" + m.substring(7);
    }

    private Object commentList(int type, int targetId, JSONObject p) {
        List<JSONObject> l = comments.stream().filter(c -> c.getIntValue("type") == type && c.getIntValue("targetId") == targetId)
                .sorted(Comparator.comparing((JSONObject c) -> c.getString("dateCreated")).reversed()).collect(Collectors.toList());
        return obj("comments", page(l, p), "count", l.size());
    }

    private Object postComment(JSONObject p) {
        JSONObject c = customer(p, "customerId");
        String content = p.getString("content");
        if (content == null || content.trim().isEmpty()) throw new Fail("请输入评论内容");
        int type = p.getIntValue("type"), target = p.getIntValue("targetId");
        if (type == 1) hospital(target); else if (type == 2) doctor(target); else throw new Fail("评论类型有误");
        addComment(type, target, c, content.trim());
        return new JSONObject();
    }

    private void addComment(int type, int target, JSONObject c, String content) {
        comments.add(obj("id", ++seq, "type", type, "typeLable", type == 1 ? "医院" : "医生", "targetId", target,
                "customerId", c.getIntValue("id"), "customerName", displayName(c), "content", content, "dateCreated", now()));
    }

    private Object focus(JSONObject p) {
        int cid = customer(p, "customerId").getIntValue("id"), target = doctor(p.getIntValue("targetId")).getIntValue("id");
        if (p.getBooleanValue("focus")) follows.add(cid + ":" + target); else follows.remove(cid + ":" + target);
        return new JSONObject();
    }

    private Object focusList(JSONObject p) {
        int cid = customer(p, "customerId").getIntValue("id");
        List<JSONObject> l = list("doctors").stream().filter(d -> follows.contains(cid + ":" + d.getIntValue("id")))
                .map(this::doctorView).collect(Collectors.toList());
        return obj("doctors", l, "count", l.size());
    }

    // ---------------------------------------------------------------- reservations and appointments

    private Object reservations(JSONObject d) {
        LocalDate today = LocalDate.now();
        JSONObject r = cat.getJSONObject("reservation");
        LocalDate end = today.plusDays(r.getIntValue("days"));
        List<JSONObject> days = new ArrayList<>();
        for (LocalDate day = today; !day.isAfter(end); day = day.plusDays(1)) {
            List<JSONObject> times = new ArrayList<>();
            for (Object h : r.getJSONArray("hours")) times.add(slot(d, day, (Integer) h));
            days.add(obj("day", day.format(DAY), "timeList", times));
        }
        return obj("startDay", today.format(DAY), "endDay", end.format(DAY), "days", days);
    }

    private JSONObject slot(JSONObject d, LocalDate day, int hour) {
        JSONObject r = cat.getJSONObject("reservation");
        // Hours begun today are closed; a day before today takes the entry of a visit already made (as a clinic's desk
        // enters a walk-in), so it later shows as history. The app itself offers days from today on.
        boolean open = ChronoUnit.DAYS.between(LocalDate.now(), day) != d.getIntValue("restDay")
                && (day.isBefore(LocalDate.now()) || day.atTime(hour, 0).isAfter(LocalDateTime.now()))
                && !day.isAfter(LocalDate.now().plusDays(r.getIntValue("days")))
                && appointments.stream().noneMatch(a -> a.getIntValue("doctorId") == d.getIntValue("id")
                        && a.getString("date").equals(day.format(DAY)) && a.getIntValue("time") == hour);
        double discount = r.getJSONArray("discountHours").contains(hour) ? d.getDoubleValue("discount") : 1;
        return obj("time", hour, "discount", discount, "valid", open ? 1 : 0, "day", day.format(DAY),
                "timeStr", String.format("%02d:00 - %02d:00", hour, hour + 1));
    }

    private static int status(JSONObject a) {
        return LocalDateTime.parse(a.getString("endDate"), DT).isAfter(LocalDateTime.now()) ? 1 : 2;
    }

    private static List<JSONObject> mine(List<JSONObject> l, int customerId) {
        return l.stream().filter(x -> x.getIntValue("customerId") == customerId).collect(Collectors.toList());
    }

    private Object book(JSONObject p) {
        JSONObject c = customer(p, "customerId"), d = doctor(p.getIntValue("doctorId")), t = diagnoseType(p.getIntValue("diagnoseTypeId"));
        LocalDate day;
        try {
            day = LocalDate.parse(p.getString("date"), DAY);
        } catch (RuntimeException e) {
            throw new Fail("请选择有效日期进行预约");
        }
        int hour = p.getIntValue("time");
        JSONObject s = slot(d, day, hour);
        if (s.getIntValue("valid") != 1 || !cat.getJSONObject("reservation").getJSONArray("hours").contains(hour))
            throw new Fail("该时段不可预约，请选择其他时段");
        String patient = c.getString("name") == null || c.getString("name").isEmpty() ? c.getString("mobile") : c.getString("name");
        int common = p.getIntValue("commonUserId");
        if (common > 0) {
            JSONObject x = people.get(common);
            if (x == null || x.getIntValue("customerId") != c.getIntValue("id")) throw new Fail("预约人不存在");
            patient = x.getString("name");
        }
        double prime = d.getDoubleValue("avgPrice"), discount = s.getDoubleValue("discount");
        double amount = Math.round(prime * discount * 100) / 100.0;
        LocalDateTime begin = day.atTime(hour, 0);
        JSONObject a = obj("id", ++seq, "customerId", c.getIntValue("id"), "commonUserId", common, "patient", patient,
                "doctorId", d.getIntValue("id"), "hospitalId", d.getIntValue("hospitalId"), "diagnoseTypeId", t.getIntValue("id"),
                "date", p.getString("date"), "time", hour, "parking", p.getIntValue("parking"),
                "type", p.getString("type") == null ? "初诊" : p.getString("type"), "remark", p.getString("remark"),
                "beginDate", begin.format(DT), "endDate", begin.plusHours(1).format(DT),
                "apptime", begin.format(D) + " " + begin.format(HM) + "-" + begin.plusHours(1).format(HM),
                "primeCosts", prime, "discount", discount < 1 ? discount : 0, "amount", amount, "dateCreated", now());
        appointments.add(a);
        d.put("appointmentNum", d.getIntValue("appointmentNum") + 1);
        JSONObject h = hospital(d.getIntValue("hospitalId"));
        h.put("appointmentNum", h.getIntValue("appointmentNum") + 1);
        message(c.getIntValue("id"), "预约成功", "您已预约" + h.getString("name") + d.getString("name") + "医生（" + t.getString("name")
                + "），就诊时间：" + a.getString("apptime") + "，请按时就诊。");
        JSONObject v = appointmentView(a);
        v.put("doctor", doctorView(d));
        v.put("hospital", hospitalView(h, p));
        v.put("primeCosts", prime);
        v.put("discount", a.get("discount"));
        v.put("amount", amount);
        v.put("forecastCosts", amount);
        v.put("parking", a.getIntValue("parking"));
        return v;
    }

    private JSONObject appointmentView(JSONObject a) {
        JSONObject d = doctor(a.getIntValue("doctorId")), h = hospital(a.getIntValue("hospitalId")), t = diagnoseType(a.getIntValue("diagnoseTypeId"));
        int st = status(a);
        JSONObject v = obj("id", a.get("id"), "status", st, "statusLable", st == 1 ? "待就诊" : "已就诊",
                "doctor", obj("id", d.get("id"), "name", d.get("name"), "hospitalId", d.get("hospitalId"), "portraitPath", d.get("portraitPath")),
                "customer", obj("id", a.get("customerId"), "name", a.get("patient")),
                "hospital", obj("id", h.get("id"), "name", h.get("name"), "addrDetail", h.get("addrDetail"), "mapLocation", h.get("mapLocation")),
                "diagnoseType", obj("id", t.get("id"), "name", t.get("name")),
                "beginDate", a.get("beginDate"), "endDate", a.get("endDate"), "apptime", a.get("apptime"), "type", a.get("type"),
                "remark", a.get("remark"), "costs", (int) Math.round(a.getDoubleValue("amount")),
                "forecastCosts", (int) Math.round(a.getDoubleValue("amount")), "mapLocation", h.get("mapLocation"),
                "dateCreated", a.get("dateCreated"));
        if (a.containsKey("dimension1")) {
            for (int i = 1; i <= 3; i++) v.put("dimension" + i, (int) Math.round(a.getDoubleValue("dimension" + i)));
            v.put("comment", a.get("comment"));
        }
        return v;
    }

    private Object appointmentList(JSONObject p) {
        String status = p.getString("status");
        List<JSONObject> l = mine(appointments, customer(p, "customerId").getIntValue("id")).stream()
                .filter(a -> status == null || status.isEmpty() || String.valueOf(status(a)).equals(status))
                .sorted(Comparator.comparing((JSONObject a) -> a.getString("beginDate")).reversed())
                .map(this::appointmentView).collect(Collectors.toList());
        return obj("count", l.size(), "items", page(l, p));
    }

    private Object grade(JSONObject p) {
        JSONObject c = customer(p, "customerId");
        JSONObject a = appointments.stream().filter(x -> x.getIntValue("id") == p.getIntValue("appointmentId")
                && x.getIntValue("customerId") == c.getIntValue("id")).findFirst().orElseThrow(() -> new Fail("预约不存在"));
        for (int i = 1; i <= 3; i++) a.put("dimension" + i, Math.max(0, Math.min(5, p.getDoubleValue("dimension" + i))));
        String comment = p.getString("comment");
        a.put("comment", comment);
        if (comment != null && !comment.trim().isEmpty()) addComment(2, a.getIntValue("doctorId"), c, comment.trim());
        return new JSONObject();
    }

    // ---------------------------------------------------------------- timed coupons

    /** The activity's begin and end, from minutes relative to the server's start, kept within one day. */
    private LocalDateTime[] times(JSONObject act) {
        LocalDateTime b = started.plusMinutes(act.getIntValue("beginMinutes")), e = b.plusMinutes(act.getIntValue("minutes"));
        if (!e.toLocalDate().equals(b.toLocalDate())) {
            LocalDateTime now = LocalDateTime.now();
            if (now.isAfter(b) && now.toLocalDate().equals(e.toLocalDate())) b = e.toLocalDate().atStartOfDay();
            else e = b.toLocalDate().atTime(23, 59);
        }
        return new LocalDateTime[]{b, e};
    }

    private JSONObject couponsType(int id) {
        JSONObject t = copy(find("couponsTypes", id, "优惠券类型不存在"), "validDays");
        t.put("picturePath", url(t.getString("picturePath")));
        return t;
    }

    private Object seckill(JSONObject p) {
        List<JSONObject> acts = list("activities");
        acts.sort(Comparator.comparing(a -> times(a)[0]));
        LocalDateTime now = LocalDateTime.now();
        int i = 0;
        while (i < acts.size() - 1 && times(acts.get(i))[1].isBefore(now)) i++;
        int cid = p.getIntValue("customerId");
        return obj("preActivity", activityView(acts.get(Math.max(0, i - 1)), cid), "currentActivity", activityView(acts.get(i), cid),
                "nextActivity", activityView(acts.get(Math.min(acts.size() - 1, i + 1)), cid));
    }

    private JSONObject activityView(JSONObject act, int cid) {
        LocalDateTime[] t = times(act);
        JSONObject v = copy(act, "beginMinutes", "minutes", "couponsTypeId");
        v.put("systemTime", now());
        v.put("activityDate", t[0].format(D));
        v.put("beginTime", t[0].format(HM));
        v.put("endTime", t[1].format(HM));
        v.put("joinStatus", joins.contains(cid + ":" + act.getIntValue("id")));
        v.put("couponsType", couponsType(act.getIntValue("couponsTypeId")));
        if (!v.containsKey("winner")) v.put("winner", new JSONArray());
        return v;
    }

    private Object joinSeckill(JSONObject p) {
        JSONObject c = customer(p, "userId"), act = find("activities", p.getIntValue("id"), "活动不存在");
        LocalDateTime[] t = times(act);
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        if (now.isBefore(t[0])) throw new Fail("活动尚未开始");
        if (now.isAfter(t[1])) throw new Fail("本次活动已结束");
        String key = c.getIntValue("id") + ":" + act.getIntValue("id");
        if (joins.contains(key)) throw new Fail("您已参与过本次活动");
        if (act.getIntValue("couponsCount") <= 0) throw new Fail("优惠券已被抢完，请关注下次活动");
        act.put("couponsCount", act.getIntValue("couponsCount") - 1);
        joins.add(key);
        if (act.getJSONArray("winner") == null) act.put("winner", new JSONArray());
        act.getJSONArray("winner").add(c.getString("mobile"));
        JSONObject type = couponsType(act.getIntValue("couponsTypeId"));
        int validDays = find("couponsTypes", act.getIntValue("couponsTypeId"), "").getIntValue("validDays");
        type.put("beginTime", LocalDate.now().format(D));
        type.put("endTime", LocalDate.now().plusDays(validDays).format(D));
        int id = ++seq;
        coupons.add(obj("id", id, "customerId", c.getIntValue("id"), "status", 1, "statusLable", "未使用",
                "serialNumber", "NT" + LocalDate.now().format(DAY) + String.format("%06d", id), "amount", type.getIntValue("amount"),
                "couponsType", type, "dateCreated", now()));
        message(c.getIntValue("id"), "秒杀成功", "恭喜您抢到" + type.getString("name") + "，已放入您的卡券。");
        return new JSONObject();
    }

    private Object couponList(JSONObject p) {
        JSONObject c = customer(p, "customerId");
        String status = p.getString("status");
        List<JSONObject> l = mine(coupons, c.getIntValue("id")).stream()
                .filter(x -> status == null || status.isEmpty() || x.getString("status").equals(status))
                .map(x -> { JSONObject v = copy(x); v.put("customerId", customerView(c, false)); return v; })
                .collect(Collectors.toList());
        return obj("couponss", page(l, p), "count", l.size());
    }

    // ---------------------------------------------------------------- messages, feedback, wiki

    private void message(int customerId, String title, String content) {
        messages.add(obj("id", ++seq, "customerId", customerId, "title", title, "content", content, "dateCreated", now()));
    }

    private Object messageList(JSONObject p) {
        List<JSONObject> l = mine(messages, customer(p, "customerId").getIntValue("id"));
        Collections.reverse(l);
        return obj("items", page(l, p), "count", l.size());
    }

    private Object feedback(JSONObject p) {
        JSONObject c = customer(p, "customerId");
        String content = p.getString("content");
        if (content == null || content.trim().isEmpty()) throw new Fail("请输入您的建议或批评后提交");
        feedback.add(obj("customerId", c.getIntValue("id"), "content", content, "dateCreated", now()));
        StubServer.LOG.info("feedback from " + c.getString("mobile") + ": " + content);
        return new JSONObject();
    }

    /** The wiki's HTML: "articlelist" or "article" with id (1-based); null when there is no such page. */
    String wiki(String page, String id) {
        List<JSONObject> articles = list("articles");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>口腔百科</title></head><body>");
        if (page.equals("articlelist")) {
            html.append("<h3>口腔百科</h3><ul>");
            for (int i = 0; i < articles.size(); i++)
                html.append("<li><a href=\"/app/wiki/article?id=").append(i + 1).append("\">").append(esc(articles.get(i).getString("title"))).append("</a></li>");
            html.append("</ul>");
        } else if (page.equals("article") && id != null && id.matches("\\d+") && Integer.parseInt(id) >= 1 && Integer.parseInt(id) <= articles.size()) {
            JSONObject a = articles.get(Integer.parseInt(id) - 1);
            html.append("<h3>").append(esc(a.getString("title"))).append("</h3><p>").append(esc(a.getString("content")))
                    .append("</p><a href=\"/app/wiki/articlelist\">返回列表</a>");
        } else {
            return null;
        }
        return html.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- helpers

    private static String now() {
        return LocalDateTime.now().format(DT);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject copy(JSONObject src, String... drop) {
        JSONObject o = new JSONObject(true);
        o.putAll(src);
        for (String k : drop) o.remove(k);
        return o;
    }
}
