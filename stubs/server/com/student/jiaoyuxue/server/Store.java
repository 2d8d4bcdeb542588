// Stand-in for the tutoring platform's server (URL_utils.URL): its data. The catalogue is read
// from server-data.json; students, sessions, orders, demands and the rest live in memory.
package com.student.jiaoyuxue.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Holds a tutoring service's data in memory: the constructor reads a catalogue with Gson from the
 * given file or, when the path is null, from a classpath resource, then splits each teacher's
 * grade text such as "初一:数学,物理" into grade codes and subject ids, failing on a subject name the
 * catalogue lacks. Students, sessions, orders, demands and uploads live only in these maps, and
 * newStudent builds each new student from the catalogue's newStudent template. next() gives
 * coupons, transactions and scholarship rows their ids from one counter, so the first id it
 * returns is 1001. Times are seconds from now(), which adds clockOffset to the system clock, so
 * tick() and free() both see the shifted clock; tick() moves a paid order (status 2) to awaiting
 * evaluation (3) once the latest end among its slots has passed. Money is kept as BigDecimal and
 * shown by fmt with two decimals, rounded HALF_UP.
 */
final class Store {
    static final String BASE = "http://www.tutor-platform.example";
    static final String[] METHODS = {"", "教师上门", "学生上门", "共享地址", "其他地址"};

    /** Seconds added to the clock, so a test can let booked lessons pass. */
    static volatile long clockOffset;

    // ---- seed (server-data.json) ----
    static final class Seed {
        JsonObject version, city, help;
        List<String> grades;
        List<Map<String, String>> subjects, labels, tiers, tips, ranking;
        Map<String, List<String>> prices;
        List<Teacher> teachers;
        List<Place> places;
        Map<String, CouponSeed> redeemcodes;
        NewStudent newStudent;
    }

    static final class Teacher {
        String id, teacherid, cardname, sex, type, credit, coll, grade, addr, phone, classhour, goodsnum, lat;
        @SerializedName("long") String lng;
        List<String> prices, labels;
        List<Integer> hours, offdays;
        JsonObject info;
        List<Map<String, String>> comments;

        /** Grade codes and subject ids taught, read from "初一:数学,物理 初二:数学", in all and per grade code. */
        final List<String> gradeCodes = new ArrayList<>();
        final Set<String> subjectIds = new LinkedHashSet<>();
        final Map<String, List<String>> gradeSubjects = new HashMap<>();
    }

    static final class Place {
        String id, title, addr, phone, money, area, desc, lat;
        @SerializedName("long") String lng;
        List<String> pics;
    }

    static final class CouponSeed {
        String amount, money, state;
        int days;
    }

    static final class NewStudent {
        String credit, money, moneynote, scholarship;
        List<CouponSeed> coupons;
        List<Map<String, String>> scholarshiplist, shares;
        Map<String, String> revenue;
        JsonObject study;
    }

    // ---- state ----
    static final class Student {
        String id, studentid, phone, credit, createtime, lastlogin;
        String nick = "", name = "", sex = "", cardnum = "", grade = "", head = "", weixin = "", zhifubao = "";
        BigDecimal money, scholarship;
        Map<String, String> revenue;
        JsonObject study;
        List<Map<String, String>> shares, scholarList = new ArrayList<>(), transactions = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final LinkedHashSet<String> follows = new LinkedHashSet<>();
        final LinkedList<String> history = new LinkedList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final Set<String> redeemed = new HashSet<>();

        Address defaultAddress() {
            for (Address a : addresses) if ("1".equals(a.isdefault)) return a;
            return null;
        }
    }

    static final class Address {
        String id, name, phone, addr, lat, lng, isdefault, createtime, updatetime;
    }

    static final class Coupon {
        String id, amount, money, state; // state "1" unused, "2" used
        long validUntil;
    }

    static final class Order {
        String id, ordersid, studentId, teacherId, grade, subject, method, addr, lat, lng, remark, from, shou,
                studentsafe, people, couponId;
        List<long[]> slots;
        BigDecimal price, hours, gross, discount, money;
        int status; // 1 待付款, 2 待上课, 3 待评价, 4 已完成, 5 已取消
        long paytime;

        long start() { return slots.get(0)[0]; }
        long end() { long e = 0; for (long[] s : slots) e = Math.max(e, s[1]); return e; }
    }

    static final class Demand {
        String id, studentId, grade, subject, sex, teachertype, method, addrinfo, people, lat, lng, remark,
                status, teacherids;
        BigDecimal price;
        long start, end, endtime;
    }

    static final class Upload {
        String type;
        byte[] data;
    }

    final Seed seed;
    final Map<String, Teacher> teachers = new LinkedHashMap<>();
    final Map<String, Student> students = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();  // token -> student id
    final Map<String, String> smsCodes = new HashMap<>();  // phone -> code
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Demand> demands = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Store(String dataFile) throws java.io.IOException {
        Reader in;
        if (dataFile != null) {
            in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8);
        } else {
            InputStream s = Store.class.getResourceAsStream("server-data.json");
            if (s == null) throw new java.io.FileNotFoundException("server-data.json not on the classpath");
            in = new InputStreamReader(s, StandardCharsets.UTF_8);
        }
        try {
            seed = new Gson().fromJson(in, Seed.class);
        } finally {
            in.close();
        }
        for (Teacher t : seed.teachers) {
            if (t.comments == null) t.comments = new ArrayList<>();
            for (String entry : t.grade.split(" ")) {
                String[] parts = entry.split(":");
                t.gradeCodes.add(gradeCode(parts[0]));
                for (String sub : parts[1].split(",")) {
                    t.subjectIds.add(subjectId(sub));
                    t.gradeSubjects.computeIfAbsent(gradeCode(parts[0]), g -> new ArrayList<>()).add(subjectId(sub));
                }
            }
            teachers.put(t.id, t);
        }
    }

    String next() { return String.valueOf(++seq); }

    static long now() { return System.currentTimeMillis() / 1000 + clockOffset; }

    // ---- catalogue lookups ----
    String gradeName(String code) {
        try {
            int i = Integer.parseInt(code);
            return i >= 1 && i <= 12 ? seed.grades.get(i - 1) : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** A grade code "1".."12" from a code or a grade name; "" if neither. */
    String gradeCode(String s) {
        if (!gradeName(s).isEmpty()) return String.valueOf(Integer.parseInt(s));
        int i = seed.grades.indexOf(s);
        return i < 0 ? "" : String.valueOf(i + 1);
    }

    String subjectName(String id) {
        for (Map<String, String> s : seed.subjects) if (s.get("value").equals(id)) return s.get("label");
        return "";
    }

    String subjectId(String name) {
        for (Map<String, String> s : seed.subjects) if (s.get("label").equals(name)) return s.get("value");
        throw new IllegalArgumentException("unknown subject in server-data.json: " + name);
    }

    String subjectText(Teacher t) {
        List<String> names = new ArrayList<>();
        for (String id : t.subjectIds) names.add(subjectName(id));
        return String.join(",", names);
    }

    static String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return BASE + path;
    }

    static String head(Teacher t) { return BASE + "/img/t" + t.id + ".png"; }

    int followers(Teacher t) {
        int n = Integer.parseInt(t.coll);
        for (Student s : students.values()) if (s.follows.contains(t.id)) n++;
        return n;
    }

    // ---- students and sessions ----
    Student byPhone(String phone) {
        for (Student s : students.values()) if (s.phone.equals(phone)) return s;
        return null;
    }

    Student newStudent(String phone) {
        NewStudent ns = seed.newStudent;
        Student s = new Student();
        s.id = String.valueOf(students.size() + 1);
        s.studentid = String.valueOf(100000 + students.size() + 1);
        s.phone = phone;
        s.credit = ns.credit;
        s.createtime = s.lastlogin = date(now(), "yyyy-MM-dd HH:mm");
        s.money = BigDecimal.ZERO;
        if (dec(ns.money).signum() > 0) credit(s, dec(ns.money), ns.moneynote);
        s.scholarship = dec(ns.scholarship);
        for (Map<String, String> e : ns.scholarshiplist) s.scholarList.add(row(e, "id", next(), "createtime", s.createtime));
        s.revenue = new LinkedHashMap<>(ns.revenue);
        s.shares = new ArrayList<>();
        for (Map<String, String> e : ns.shares) s.shares.add(row(e, "head", abs(e.get("head"))));
        for (CouponSeed c : ns.coupons) addCoupon(s, c);
        s.study = ns.study.deepCopy();
        for (String key : new String[]{"homework", "prehomework"}) {
            for (JsonElement e : s.study.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("head", abs(o.get("head").getAsString()));
                if (o.has("pic")) {
                    JsonArray pics = new JsonArray();
                    for (JsonElement p : o.getAsJsonArray("pic")) pics.add(abs(p.getAsString()));
                    o.add("pic", pics);
                }
            }
        }
        students.put(s.id, s);
        return s;
    }

    Coupon addCoupon(Student s, CouponSeed c) {
        Coupon k = new Coupon();
        k.id = next();
        k.amount = c.amount;
        k.money = c.money;
        k.state = c.state == null ? "1" : c.state;
        k.validUntil = now() + c.days * 86400L;
        s.coupons.add(k);
        return k;
    }

    String login(Student s) {
        sessions.values().remove(s.id);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s.id);
        return token;
    }

    String displayName(Student s) {
        if (!s.name.isEmpty()) return s.name;
        if (!s.nick.isEmpty()) return s.nick;
        return "学员" + s.phone.substring(s.phone.length() - 4);
    }

    // ---- wallet ----
    void credit(Student s, BigDecimal amount, String content) {
        s.money = s.money.add(amount);
        tx(s, content, amount);
    }

    void tx(Student s, String content, BigDecimal signed) {
        s.transactions.add(row(null, "id", next(), "content", content,
                "money", (signed.signum() >= 0 ? "+" : "") + fmt(signed),
                "createtime", date(now(), "yyyy-MM-dd HH:mm"), "accounttype", signed.signum() >= 0 ? "收入" : "支出"));
    }

    // ---- orders and schedules ----
    /** Paid lessons whose time is over wait for the student's evaluation. */
    void tick() {
        long now = now();
        for (Order o : orders.values()) if (o.status == 2 && now >= o.end()) o.status = 3;
    }

    boolean busy(Teacher t, long start, long end) {
        for (Order o : orders.values()) {
            if (!o.teacherId.equals(t.id) || o.status == 5) continue;
            for (long[] s : o.slots) if (s[0] < end && s[1] > start) return true;
        }
        return false;
    }

    /** Whether the teacher offers the hour starting at {@code start} and is not booked then. */
    boolean free(Teacher t, long start) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start * 1000);
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // 1 = Monday .. 7 = Sunday
        return start > now() && t.hours.contains(c.get(Calendar.HOUR_OF_DAY)) && !t.offdays.contains(weekday)
                && !busy(t, start, start + 3600);
    }

    boolean mayFirstBook(Student s) {
        for (Order o : orders.values())
            if (o.studentId.equals(s.id) && "1".equals(o.shou) && o.status != 5) return false;
        return true;
    }

    BigDecimal studyHours(Student s) {
        BigDecimal h = BigDecimal.ZERO;
        for (Order o : orders.values())
            if (o.studentId.equals(s.id) && (o.status == 3 || o.status == 4)) h = h.add(o.hours);
        return h;
    }

    // ---- helpers ----
    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String fmt(BigDecimal d) { return d.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String num(BigDecimal d) { return d.stripTrailingZeros().toPlainString(); }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** Seconds of a "yyyy-MM-dd HH:mm" time. */
    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("not a time: " + text);
        }
    }

    /** An ordered map whose numbers become strings (the app reads every scalar as a string). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            map.put((String) kv[i], v instanceof Number ? String.valueOf(v) : v);
        }
        return map;
    }

    /** A copy of {@code base} (may be null) with the given string pairs put over it. */
    static Map<String, String> row(Map<String, String> base, String... kv) {
        Map<String, String> map = base == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(base);
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (page < 1 || size < 1 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }

    static List<long[]> slots(String times) {
        List<long[]> out = new ArrayList<>();
        String[] p = times.split(",");
        if (times.isEmpty() || p.length % 2 != 0) return null;
        try {
            for (int i = 0; i < p.length; i += 2) {
                long s = Long.parseLong(p[i].trim()), e = Long.parseLong(p[i + 1].trim());
                if (e <= s) return null;
                out.add(new long[]{s, e});
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return out;
    }

    static double km(String lat1, String lng1, String lat2, String lng2) {
        double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
        double dA = a2 - a1, dL = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
        double h = Math.sin(dA / 2) * Math.sin(dA / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dL / 2) * Math.sin(dL / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static boolean isCoord(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static final List<String> WEEK = Arrays.asList("一", "二", "三", "四", "五", "六", "日");
}
