// Stand-in for the tutoring platform's server (URL_utils.URL): its endpoints, each answering in
// the shape the app's beans read.
package com.student.jiaoyuxue.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.student.jiaoyuxue.server.PlatformServer.Call;
import com.student.jiaoyuxue.server.PlatformServer.Handler;
import com.student.jiaoyuxue.server.PlatformServer.Raw;
import com.student.jiaoyuxue.server.PlatformServer.Route;
import com.student.jiaoyuxue.server.Store.Address;
import com.student.jiaoyuxue.server.Store.Coupon;
import com.student.jiaoyuxue.server.Store.Demand;
import com.student.jiaoyuxue.server.Store.Order;
import com.student.jiaoyuxue.server.Store.Place;
import com.student.jiaoyuxue.server.Store.Student;
import com.student.jiaoyuxue.server.Store.Teacher;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static com.student.jiaoyuxue.server.PlatformServer.fail;
import static com.student.jiaoyuxue.server.Store.abs;
import static com.student.jiaoyuxue.server.Store.date;
import static com.student.jiaoyuxue.server.Store.dec;
import static com.student.jiaoyuxue.server.Store.fmt;
import static com.student.jiaoyuxue.server.Store.m;
import static com.student.jiaoyuxue.server.Store.now;
import static com.student.jiaoyuxue.server.Store.num;
import static com.student.jiaoyuxue.server.Store.row;

final class Api {
    private static final Supplier<Object> ARR = ArrayList::new, OBJ = LinkedHashMap::new, NONE = () -> null;

    private final Store s;
    private final Map<String, Route> routes;

    private Api(Map<String, Route> routes, Store s) {
        this.routes = routes;
        this.s = s;
    }

    private void open(String path, Supplier<Object> empty, Handler h) { routes.put(path, new Route(false, empty, h)); }

    private void auth(String path, Supplier<Object> empty, Handler h) { routes.put(path, new Route(true, empty, h)); }

    static void register(Map<String, Route> routes, Store s) {
        Api a = new Api(routes, s);
        a.account();
        a.catalogue();
        a.addresses();
        a.orders();
        a.payments();
        a.demands();
        a.wallet();
        a.other();
    }

    // ----------------------------------------------------------------
    private void account() {
        open("/home/login/sendsms", OBJ, c -> {
            String phone = c.p("phone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.valueOf(100000 + s.random.nextInt(900000));
            s.smsCodes.put(phone, code);
            System.out.println("[server] SMS code for " + phone + ": " + code);
            c.msg = "发送成功";
            return m("sms", code);
        });
        open("/home/login/studentlogin", OBJ, c -> {
            String phone = c.p("phone"), code = c.p("sms");
            if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) throw fail("验证码错误");
            s.smsCodes.remove(phone);
            Student st = s.byPhone(phone);
            if (st == null) st = s.newStudent(phone);
            st.lastlogin = date(now(), "yyyy-MM-dd HH:mm");
            Map<String, Object> r = profile(st);
            r.put("token", s.login(st));
            Address a = st.defaultAddress();
            if (a != null) r.put("addr", address(st, a));
            c.msg = "登录成功";
            return r;
        });
        auth("/home/login/studentinfo", OBJ, c -> profile(c.me));
        auth("/home/student/info_edit", OBJ, c -> { // with only userid and token it reads the profile
            Student me = c.me;
            if (c.params.containsKey("nick")) me.nick = c.need("nick", "请先输入昵称,再保存");
            if (c.params.containsKey("name")) me.name = c.need("name", "请先输入真实姓名,再保存");
            if (c.params.containsKey("cardnum")) {
                String card = c.p("cardnum");
                if (!card.matches("\\d{17}[0-9Xx]")) throw fail("请输入正确的18位身份证号");
                me.cardnum = card.toUpperCase();
            }
            if (c.params.containsKey("sex")) {
                if (!c.p("sex").matches("男|女")) throw fail("请选择性别");
                me.sex = c.p("sex");
            }
            if (c.params.containsKey("grade")) {
                if (s.gradeName(c.p("grade")).isEmpty()) throw fail("请选择年级");
                me.grade = s.gradeCode(c.p("grade"));
            }
            if (c.params.containsKey("head")) me.head = c.need("head", "请先上传头像");
            c.msg = c.params.size() > 2 ? "修改成功" : "获取成功";
            return profile(me);
        });
        open("/home/base/picupload", OBJ, c -> {
            if (c.files.isEmpty()) throw fail("请选择要上传的图片");
            Store.Upload u = c.files.get(0);
            String name = s.next() + (u.type.endsWith("jpeg") ? ".jpg" : u.type.endsWith("gif") ? ".gif" : ".png");
            s.uploads.put(name, u);
            c.msg = "上传成功";
            return m("picaddr", "/uploads/" + name);
        });
        open("/home/basic/system", OBJ, c -> {
            String latest = s.seed.version.get("version").getAsString();
            c.msg = latest.equals(c.p("version")) ? "已是最新版本" : "最新版本 " + latest;
            return m("version", latest, "url", s.seed.version.get("url").getAsString(),
                    "content", s.seed.version.get("content").getAsString());
        });
        open("/home/mes/rongcloud", OBJ, c -> {
            String id = c.need("userid", "请先登录");
            // The token is built locally from the user id and is not issued by RongCloud's server
            // API.
            return m("token", "rongcloud-" + id, "userid", id);
        });
        open("/home/student/getheadname", OBJ, c -> { // head is a path, the app adds a host
            String id = c.need("id", "缺少用户ID");
            for (Student st : s.students.values()) {
                if (st.studentid.equals(id) || st.id.equals(id)) {
                    return m("head", st.head.isEmpty() ? "/img/student.png" : st.head, "nick", s.displayName(st));
                }
            }
            for (Teacher t : s.teachers.values()) {
                if (t.teacherid.equals(id) || t.id.equals(id)) return m("head", "/img/t" + t.id + ".png", "nick", t.cardname);
            }
            throw fail("用户不存在");
        });
        open("/home/phone/con", OBJ, c -> { // the bridge's second step is hosted here too
            String phone = c.need("phone", "请先登录"), other = c.need("otherphone", "没有对方的电话");
            c.msg = "获取成功";
            return m("url", Store.BASE + "/home/phone/bind?phone=" + enc(phone) + "&otherphone=" + enc(other));
        });
        open("/home/phone/bind", OBJ, c -> {
            String other = c.need("otherphone", "没有对方的电话");
            return new Raw(m("code", "1000", "msg", "绑定成功", "binding_Relation_response",
                    m("smbms", other, "phone", c.p("phone"))));
        });
    }

    private Map<String, Object> profile(Student st) {
        return m("id", st.id, "studentid", st.studentid, "phone", st.phone, "nick", st.nick, "name", st.name,
                "sex", st.sex, "cardnum", st.cardnum, "grade", st.grade, "gradenamne", s.gradeName(st.grade),
                "head", abs(st.head), "credit", st.credit, "cityid", city("id"), "cityname", city("name"),
                "weixin", st.weixin, "zhifubao", st.zhifubao, "yinlian", "", "pursemoney", fmt(st.money),
                "bonusmoney", fmt(st.scholarship), "sharemoney", st.revenue.get("c7"), "ranking", myRank(st, ranking()).get("ranking"),
                "createtime", st.createtime, "lastlogin", st.lastlogin, "isdel", "0", "ban", "0");
    }

    private String city(String key) { return s.seed.city.get(key).getAsString(); }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ----------------------------------------------------------------
    private void catalogue() {
        open("/home/basic/subject", ARR, c -> { // every grade has the same subjects
            List<Object> grades = new ArrayList<>();
            for (int g = 1; g <= 12; g++) grades.add(m("label", s.gradeName("" + g), "value", "" + g, "children", s.seed.subjects));
            return grades;
        });
        open("/home/student/teacher_list", ARR, c -> {
            List<Object> out = new ArrayList<>();
            if (c.p("order").isEmpty() && !c.p("teacherid").isEmpty()) { // search by public ID
                for (Teacher t : s.teachers.values()) if (t.teacherid.equals(c.p("teacherid"))) out.add(teacherRow(t, "1", ""));
                return out;
            }
            String type = c.p("teachertype"), grade = s.gradeCode(c.p("grade")), subject = c.p("subject");
            String lat = c.p("lat"), lng = c.p("long");
            boolean byDistance = "distance".equals(c.p("order")), located = Store.isCoord(lat) && Store.isCoord(lng);
            List<Teacher> list = new ArrayList<>();
            for (Teacher t : s.teachers.values()) {
                if ((type.isEmpty() || t.type.equals(type)) && (grade.isEmpty() || t.gradeCodes.contains(grade))
                        && (subject.isEmpty() || t.subjectIds.contains(subject))) list.add(t);
            }
            if (byDistance && located) list.sort(Comparator.comparingDouble(t -> Store.km(lat, lng, t.lat, t.lng)));
            else list.sort(Comparator.comparing((Teacher t) -> new BigDecimal(t.credit)).reversed());
            int page = c.num("page", 1), size = c.num("limitnum", 10);
            List<Teacher> shown = Store.page(list, page, size);
            for (int i = 0; i < shown.size(); i++) {
                Teacher t = shown.get(i);
                String distance;
                if (!byDistance) distance = grade.isEmpty() ? lowestPrice(t) : t.prices.get(Integer.parseInt(grade) - 1);
                else distance = located ? String.format("%.1f", Store.km(lat, lng, t.lat, t.lng)) : "--";
                out.add(teacherRow(t, String.valueOf((page - 1) * size + i + 1), distance));
            }
            return out;
        });
        open("/home/student/teacherinfo", NONE, c -> {
            Teacher t = teacher(c.p("id"));
            Student viewer = s.students.get(c.p("userid"));
            Map<String, Object> info = m("id", t.id, "teacherid", t.teacherid, "cardname", t.cardname, "head", Store.head(t),
                    "phone", t.phone, "sex", t.sex, "teachertype", t.type, "credit", t.credit, "coll", s.followers(t),
                    "goodsnum", t.goodsnum, "classhour", t.classhour, "grade", t.grade, "subject", s.subjectText(t),
                    "iscoll", viewer != null && viewer.follows.contains(t.id) ? "1" : "0");
            for (Map.Entry<String, JsonElement> e : t.info.entrySet()) info.put(e.getKey(), e.getValue().getAsString());
            List<Object> famous = new ArrayList<>();
            for (Teacher o : s.teachers.values()) {
                if (o != t && o.type.equals(t.type) && famous.size() < 3) {
                    famous.add(m("id", o.id, "head", Store.head(o), "nick", o.cardname, "teacherid", o.teacherid,
                            "credit", o.credit, "goodsnum", s.followers(o)));
                }
            }
            List<Object> comments = comments(t);
            return m("teachinfo", info, "label", t.labels, "comment", m("comment", comments, "count", comments.size()),
                    "famous", famous, "gradesubject", t.grade);
        });
        auth("/home/student/teacher_follow", OBJ, c -> {
            Teacher t = teacher(c.p("teacherid"));
            boolean now = !c.me.follows.remove(t.id);
            if (now) c.me.follows.add(t.id);
            c.msg = now ? "关注成功！" : "取消关注成功！";
            return m("goodsnum", s.followers(t));
        });
        auth("/home/student/follow_list", ARR, c -> {
            List<Object> out = new ArrayList<>();
            for (String id : Store.reversed(new ArrayList<>(c.me.follows))) {
                Teacher t = s.teachers.get(id);
                out.add(m("id", t.id, "teacher", t.id, "teacherid", t.teacherid, "cardname", t.cardname,
                        "credit", t.credit, "sex", t.sex, "head", Store.head(t)));
            }
            return Store.page(out, c.num("page", 1), c.num("limitnum", 10));
        });
        open("/home/student/comment_all", OBJ, c -> {
            Teacher t = teacher(c.p("id"));
            return m("info", m("head", Store.head(t), "cardname", t.cardname, "iscoll", s.followers(t), "credit", t.credit,
                    "teacherid", t.teacherid), "comment", Store.page(comments(t), c.num("page", 1), c.num("limitnum", 100)));
        });
        auth("/home/student/usersearch", ARR, c -> { // never an empty array
            String content = c.p("content");
            if (!content.isEmpty()) {
                c.me.history.remove(content);
                c.me.history.addFirst(content);
                while (c.me.history.size() > 20) c.me.history.removeLast();
            }
            return c.me.history.isEmpty() ? Arrays.asList("") : new ArrayList<>(c.me.history);
        });
        auth("/home/student/clearsearch", ARR, c -> {
            c.me.history.clear();
            c.msg = "清除成功";
            return new ArrayList<>();
        });
        auth("/home/student/isfirst", OBJ, c -> {
            teacher(c.p("teacherid"));
            return m("statu", s.mayFirstBook(c.me) ? "1" : "0", "type", "");
        });
        open("/home/student/getgrasub", ARR, c -> { // the teacher's subjects under each grade taught
            Teacher t = teacher(c.p("teacherid"));
            List<Object> out = new ArrayList<>();
            for (String g : t.gradeCodes) {
                List<Object> subs = new ArrayList<>();
                for (String id : t.gradeSubjects.get(g)) subs.add(m("id", id, "name", s.subjectName(id)));
                out.add(m("id", g, "name", s.gradeName(g), "sub", subs));
            }
            return out;
        });
        auth("/home/student/teacher_time", OBJ, c -> {
            Teacher t = teacher(c.p("id"));
            long day;
            try {
                day = Long.parseLong(c.p("time"));
            } catch (NumberFormatException e) {
                throw fail("请选择日期");
            }
            Map<String, Object> hours = new LinkedHashMap<>();
            for (int h = 6; h <= 23; h++) hours.put("time" + h, s.free(t, day + h * 3600L) ? "0" : "1");
            return m("children", hours, "teacherid", t.id, "date", date(day, "yyyy-MM-dd"), "id", t.id + "-" + day);
        });
        auth("/home/student/orderadd_info", OBJ, c -> {
            Teacher t = teacher(c.p("teacherid"));
            String[] names = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve"};
            Map<String, Object> r = m("id", t.id, "cardname", t.cardname, "head", Store.head(t), "phone", t.phone,
                    "credit", t.credit, "coll", s.followers(t), "famousteacher", "", "cityname", city("name"),
                    "addr", t.addr, "otheraddr", "", "long", t.lng, "lat", t.lat, "donate", "0");
            for (int i = 0; i < 12; i++) r.put("cityprice" + names[i], t.prices.get(i));
            return r;
        });
        open("/home/student/cityprice", OBJ, c -> {
            List<String> prices = s.seed.prices.get(c.p("teachertype"));
            if (prices == null) throw fail("请先选择教师类别");
            String grade = s.gradeCode(c.p("grade"));
            if (grade.isEmpty()) throw fail("请先选择年级");
            return m("price", prices.get(Integer.parseInt(grade) - 1));
        });
        open("/home/basic/label_list", ARR, c -> s.seed.labels);
    }

    private Teacher teacher(String id) {
        Teacher t = s.teachers.get(id);
        if (t == null) throw fail("老师不存在");
        return t;
    }

    private Map<String, Object> teacherRow(Teacher t, String sort, String distance) {
        return m("id", t.id, "teacherid", t.teacherid, "cardname", t.cardname, "nick", t.cardname, "sex", t.sex,
                "head", Store.head(t), "teachertype", t.type, "subject", s.subjectText(t), "credit", t.credit,
                "famousteacher", "", "sort", sort, "distance", distance);
    }

    private static String lowestPrice(Teacher t) {
        BigDecimal low = null;
        for (String p : t.prices) if (low == null || new BigDecimal(p).compareTo(low) < 0) low = new BigDecimal(p);
        return num(low);
    }

    /** The teacher's comments, newest first, with absolute picture URLs and 匿名 for an anonymous one's name. */
    private List<Object> comments(Teacher t) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> cm : Store.reversed(t.comments)) {
            List<String> pics = new ArrayList<>();
            for (String p : cm.get("studentcommentpic").split(",")) if (!p.trim().isEmpty()) pics.add(abs(p.trim()));
            Map<String, String> r = row(cm, "head", abs(cm.get("head")), "studentcommentpic", String.join(",", pics));
            if (!"0".equals(cm.get("anonymous"))) r.put("name", "匿名");
            out.add(r);
        }
        return out;
    }

    // ----------------------------------------------------------------
    private void addresses() {
        auth("/home/student/addr_list", ARR, c -> {
            List<Object> out = new ArrayList<>();
            for (Address a : c.me.addresses) out.add(address(c.me, a));
            return out;
        });
        auth("/home/student/addr_add", ARR, c -> { // no geocoding here, a new address gets the city centre
            Address a = new Address();
            a.id = s.next();
            a.name = c.need("name", "必须填写姓名");
            a.phone = c.p("phone");
            if (!a.phone.matches("1\\d{10}")) throw fail("必须填写正确手机号");
            a.addr = c.need("addr", "必须填写详细地址");
            a.lat = city("lat");
            a.lng = city("long");
            a.isdefault = c.me.addresses.isEmpty() ? "1" : "0";
            a.createtime = a.updatetime = date(now(), "yyyy-MM-dd HH:mm");
            c.me.addresses.add(a);
            c.msg = "添加成功";
            return new ArrayList<>();
        });
        auth("/home/student/addr_edit", ARR, c -> { // edit, delete (isdel=1) or make default (isdefault=1)
            Address a = null;
            for (Address x : c.me.addresses) if (x.id.equals(c.p("id"))) a = x;
            if (a == null) throw fail("地址不存在");
            if ("1".equals(c.p("isdel"))) {
                c.me.addresses.remove(a);
                if ("1".equals(a.isdefault) && !c.me.addresses.isEmpty()) c.me.addresses.get(0).isdefault = "1";
                c.msg = "删除成功";
            } else if ("1".equals(c.p("isdefault"))) {
                for (Address x : c.me.addresses) x.isdefault = x == a ? "1" : "0";
                c.msg = "设置成功";
            } else {
                if (!c.p("phone").isEmpty() && !c.p("phone").matches("1\\d{10}")) throw fail("必须填写正确手机号");
                if (!c.p("name").isEmpty()) a.name = c.p("name");
                if (!c.p("phone").isEmpty()) a.phone = c.p("phone");
                if (!c.p("addr").isEmpty()) a.addr = c.p("addr");
                c.msg = "修改成功";
            }
            a.updatetime = date(now(), "yyyy-MM-dd HH:mm");
            return new ArrayList<>();
        });
        auth("/home/basic/shareaddr_list", ARR, c -> { // distance in metres from the default address
            Address home = c.me.defaultAddress();
            String lat = home != null ? home.lat : city("lat"), lng = home != null ? home.lng : city("long");
            List<Object> out = new ArrayList<>();
            for (Place p : s.seed.places) {
                out.add(m("id", p.id, "title", p.title, "addr", p.addr, "long", p.lng, "lat", p.lat, "phone", p.phone,
                        "money", p.money, "area", p.area, "cityid", city("id"), "cityname", city("name"), "isdel", "0",
                        "distance", String.valueOf(Math.round(Store.km(lat, lng, p.lat, p.lng) * 1000))));
            }
            return out;
        });
        open("/home/student/shareaddrpic", OBJ, c -> {
            for (Place p : s.seed.places) {
                if (p.id.equals(c.p("id"))) {
                    List<String> pics = new ArrayList<>();
                    for (String pic : p.pics) pics.add(abs(pic));
                    return m("desc", p.desc, "pic", pics);
                }
            }
            throw fail("共享地址不存在");
        });
    }

    private Map<String, Object> address(Student st, Address a) {
        return m("id", a.id, "name", a.name, "phone", a.phone, "addr", a.addr, "long", a.lng, "lat", a.lat,
                "isdefault", a.isdefault, "moren", a.isdefault, "usersid", st.id, "createtime", a.createtime,
                "updatetime", a.updatetime, "adminid", "", "commit", "", "isdel", "0");
    }

    // ----------------------------------------------------------------
    private void orders() {
        auth("/home/student/order_list", ARR, c -> { // type 2 grouped by lesson date
            int type = c.num("type", 1);
            List<Order> mine = new ArrayList<>();
            for (Order o : s.orders.values()) if (o.studentId.equals(c.me.id) && o.status == type) mine.add(o);
            List<Object> out = new ArrayList<>();
            if (type != 2) {
                for (Order o : Store.reversed(mine)) out.add(orderRow(o));
                return out;
            }
            mine.sort(Comparator.comparingLong(Order::start));
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (Order o : mine) groups.computeIfAbsent(date(o.start(), "M月d日"), k -> new ArrayList<>()).add(orderRow(o));
            for (Map.Entry<String, List<Object>> g : groups.entrySet()) out.add(m("date", g.getKey(), "list", g.getValue()));
            return out;
        });
        auth("/home/student/order_add", OBJ, c -> {
            Student me = c.me;
            Teacher t = teacher(c.p("teacherid"));
            Demand d = null;
            if (!c.p("searchid").isEmpty()) {
                d = demand(me, c.p("searchid"));
                if ("2".equals(d.status)) throw fail("该需求已取消");
                if ("1".equals(d.status)) throw fail("该需求已匹配成功");
                if (!Arrays.asList(d.teacherids.split(",")).contains(t.id)) throw fail("该老师没有接这个需求");
            }
            String grade = s.gradeCode(c.p("grade")), subject = c.p("subjectid");
            if (grade.isEmpty()) throw fail("请选择年级");
            if (s.subjectName(subject).isEmpty()) throw fail("请选择科目");
            List<long[]> slots = Store.slots(c.p("times"));
            if (slots == null) throw fail("请选择上课时间");
            for (long[] slot : slots) {
                if (slot[0] <= now()) throw fail("上课时间已过，请重新选择");
                if (s.busy(t, slot[0], slot[1])) throw fail("所选时间老师已有课程，请重新选择");
            }
            BigDecimal price;
            if (d != null) {
                price = d.price;
            } else {
                if (!t.gradeCodes.contains(grade)) throw fail("该老师不教授这个年级");
                if (!t.subjectIds.contains(subject)) throw fail("该老师不教授这个科目");
                price = new BigDecimal(t.prices.get(Integer.parseInt(grade) - 1));
            }
            boolean first = "1".equals(c.p("shou"));
            if (first && !s.mayFirstBook(me)) throw fail("您已经使用过首次约课");
            long seconds = 0;
            for (long[] slot : slots) seconds += slot[1] - slot[0];
            Order o = new Order();
            o.hours = hours(seconds);
            o.gross = price.multiply(o.hours);
            o.discount = BigDecimal.ZERO;
            Coupon coupon = null;
            if (!c.p("vouchersid").isEmpty()) {
                for (Coupon k : me.coupons) if (k.id.equals(c.p("vouchersid")) && usable(k)) coupon = k;
                if (coupon == null) throw fail("优惠券不可用");
                if (new BigDecimal(coupon.money).compareTo(o.gross) > 0) throw fail("未达到优惠券的使用金额");
                o.discount = new BigDecimal(coupon.amount);
                coupon.state = "2";
                o.couponId = coupon.id;
            }
            o.money = o.gross.subtract(o.discount).max(BigDecimal.ZERO);
            o.id = s.next();
            o.ordersid = date(now(), "yyyyMMddHHmmss") + o.id;
            o.studentId = me.id;
            o.teacherId = t.id;
            o.grade = grade;
            o.subject = subject;
            o.slots = slots;
            o.price = price;
            o.method = d != null ? d.method : c.p("method");
            o.addr = c.p("addr");
            o.lat = c.p("lat");
            o.lng = c.p("long");
            o.remark = c.p("remark");
            o.shou = first ? "1" : "0";
            o.from = first ? "首次约课" : d != null ? "发布" : "订单";
            o.studentsafe = c.p("studentsafe");
            o.people = c.p("people").isEmpty() ? "1" : c.p("people");
            o.status = 1;
            if (d != null) d.status = "1";
            s.orders.put(o.id, o);
            c.msg = "下单成功";
            return m("id", o.id, "ordersid", o.ordersid);
        });
        Handler orderInfo = c -> {
            Order o = order(c.me, c.p("id"));
            Teacher t = s.teachers.get(o.teacherId);
            return m("teacherinfo", m("id", t.id, "teacherid", t.teacherid, "cardname", t.cardname, "head", Store.head(t),
                    "phone", t.phone, "sex", t.sex, "credit", t.credit, "coll", s.followers(t)),
                    "info", m("id", o.id, "ordersid", o.ordersid, "teacherid", t.id, "subjectid", s.subjectName(o.subject),
                            "grade", s.gradeName(o.grade), "method", method(o.method), "addr", o.addr,
                            "startime", date(o.start(), "yyyy-MM-dd HH:mm"), "endtime", date(o.end(), "yyyy-MM-dd HH:mm"),
                            "remark", o.remark, "price", num(o.price), "totalhour", num(o.hours), "totalmoney", fmt(o.gross),
                            "vouchers", fmt(o.discount), "money", fmt(o.money), "studentsafe", o.studentsafe,
                            "people", o.people, "status", o.status));
        };
        auth("/home/student/course_info", OBJ, orderInfo);
        auth("/home/student/order_info", OBJ, orderInfo);
        auth("/home/student/remove_orders", ARR, c -> {
            Order o = order(c.me, c.p("id"));
            if (o.status != 1) throw fail("只能取消待付款的订单");
            o.status = 5;
            for (Coupon k : c.me.coupons) if (k.id.equals(o.couponId)) k.state = "1";
            c.msg = "取消成功";
            return new ArrayList<>();
        });
        auth("/home/student/return_classes", ARR, c -> { // the paid amount goes back to the wallet
            Order o = order(c.me, c.p("id"));
            if (o.status != 2) throw fail("只能取消待上课的课程");
            if (o.start() <= now()) throw fail("课程已开始，不能取消");
            o.status = 5;
            if (o.money.signum() > 0) s.credit(c.me, o.money, "取消课程退款（订单" + o.ordersid + "）");
            c.msg = "取消成功，费用已退回钱包";
            return new ArrayList<>();
        });
        auth("/home/student/comment_add", OBJ, c -> {
            Order o = order(c.me, c.p("id"));
            if (o.status == 4) throw fail("该课程已评价");
            if (o.status != 3) throw fail("课程结束后才能评价");
            String grade = c.p("studentcomment");
            if (!grade.matches("[123]")) throw fail("请选择评价");
            Teacher t = s.teachers.get(o.teacherId);
            t.comments.add(row(null, "id", s.next(), "orderid", o.id, "name", s.displayName(c.me), "head", c.me.head,
                    "anonymous", "1".equals(c.p("anonymous")) ? "1" : "0", "teachercomment", grade,
                    "studentscore", c.p("studentscore"), "studentcontent", c.p("studentcontent"),
                    "studentlabel", c.p("studentlabel"), "labelname", c.p("labelname"),
                    "studentcommentpic", c.p("studentcommentpic"), "commenttime", date(now(), "yyyy-MM-dd HH:mm")));
            for (String label : c.p("labelname").split(",")) {
                if (!label.trim().isEmpty() && !t.labels.contains(label.trim())) t.labels.add(label.trim());
            }
            if (grade.equals("1")) t.goodsnum = String.valueOf(Integer.parseInt(t.goodsnum) + 1);
            t.classhour = num(new BigDecimal(t.classhour).add(o.hours));
            o.status = 4;
            c.msg = "评价成功";
            return m();
        });
        auth("/home/student/availvouchers", ARR, c -> {
            BigDecimal amount = dec(c.p("money"));
            if (amount == null) throw fail("订单金额不正确");
            List<Object> out = new ArrayList<>();
            for (Coupon k : c.me.coupons) if (usable(k) && new BigDecimal(k.money).compareTo(amount) <= 0) out.add(coupon(k));
            return out;
        });
        auth("/home/student/voucherslist", ARR, c -> { // lists by state, or redeems a code
            List<Object> out = new ArrayList<>();
            if (!c.p("code").isEmpty()) {
                String code = c.p("code").toUpperCase();
                Store.CouponSeed seedCoupon = s.seed.redeemcodes.get(code);
                if (seedCoupon == null) throw fail("兑换码无效");
                if (!c.me.redeemed.add(code)) throw fail("该兑换码已使用");
                Coupon k = s.addCoupon(c.me, seedCoupon);
                c.msg = "兑换成功，获得" + k.amount + "元优惠券";
                out.add(coupon(k));
                return out;
            }
            String type = c.p("type");
            for (Coupon k : c.me.coupons) {
                String state = "2".equals(k.state) ? "2" : usable(k) ? "1" : "3";
                if (state.equals(type)) out.add(coupon(k));
            }
            return out;
        });
    }

    private Order order(Student me, String id) {
        Order o = s.orders.get(id);
        if (o == null || !o.studentId.equals(me.id)) throw fail("订单不存在");
        return o;
    }

    private static String method(String code) {
        return code != null && code.matches("[1-4]") ? Store.METHODS[Integer.parseInt(code)] : "";
    }

    private Map<String, Object> orderRow(Order o) {
        Teacher t = s.teachers.get(o.teacherId);
        return m("id", o.id, "ordersid", o.ordersid, "create", o.start(), "shou", o.shou, "head", Store.head(t),
                "cardname", t.cardname, "nick", t.cardname, "teacherid", t.teacherid, "phone", t.phone,
                "grade", s.gradeName(o.grade), "subject", s.subjectName(o.subject), "price", num(o.price),
                "hour", num(o.hours), "totalhour", num(o.hours), "money", fmt(o.money), "totalmoney", fmt(o.gross),
                "addr", o.addr, "long", o.lng, "lat", o.lat, "from", o.from, "pindan", "",
                "ispay", o.paytime > 0 ? "1" : "0", "paytime", o.paytime > 0 ? date(o.paytime, "yyyy-MM-dd HH:mm") : "",
                "startime", date(o.start(), "yyyy-MM-dd HH:mm"), "date", date(o.start(), "yyyy-MM-dd"),
                "time", date(o.start(), "HH:mm") + "-" + date(o.end(), "HH:mm"), "countdown", Math.max(0, o.start() - now()));
    }

    private static boolean usable(Coupon k) { return "1".equals(k.state) && k.validUntil >= now(); }

    private static Map<String, Object> coupon(Coupon k) {
        return m("id", k.id, "amount", k.amount, "money", k.money, "validtime", date(k.validUntil, "yyyy-MM-dd"));
    }

    // ----------------------------------------------------------------
    private void payments() {
        auth("/home/pay/payinfo", OBJ, c -> { // only the wallet pays here; Alipay/WeChat get their parameters
            Order o = order(c.me, c.p("id"));
            if (o.status != 1) throw fail("该订单不是待付款状态");
            String subject = s.gradeName(o.grade) + s.subjectName(o.subject) + "课时费";
            switch (c.p("paytype")) {
                case "4":
                    if (c.me.money.compareTo(o.money) < 0) throw fail("余额不足，请充值或选择其他支付方式");
                    c.me.money = c.me.money.subtract(o.money);
                    s.tx(c.me, "课时费支付（订单" + o.ordersid + "）", o.money.negate());
                    o.status = 2;
                    o.paytime = now();
                    c.msg = "支付成功";
                    return m("id", o.id, "money", fmt(c.me.money));
                case "1":
                    c.msg = "获取支付信息成功";
                    return m("info", alipay(o.ordersid, o.money, subject), "ordercode", o.ordersid);
                case "2":
                    c.msg = "获取支付信息成功";
                    return wechat(o.ordersid);
                default:
                    throw fail("请选择支付方式");
            }
        });
        auth("/home/pay/studentpayfor", OBJ, c -> { // recharge (and tips); completes only at the provider
            BigDecimal money = dec(c.p("money"));
            if (money == null || money.signum() <= 0) throw fail("请输入充值金额");
            String code = "R" + date(now(), "yyyyMMddHHmmss") + s.next();
            c.msg = "获取支付信息成功";
            if ("1".equals(c.p("paytype"))) return m("info", alipay(code, money, "账户充值"), "ordercode", code);
            if ("2".equals(c.p("paytype"))) return wechat(code);
            throw fail("请选择支付方式");
        });
        auth("/home/student/reward_info", OBJ, c -> { // people counts paid tips, and only Alipay/WeChat pay one
            order(c.me, c.p("id"));
            List<Object> list = new ArrayList<>();
            for (Map<String, String> tip : s.seed.tips) list.add(row(tip, "pic", abs(tip.get("pic"))));
            return m("people", 0, "list", list);
        });
        auth("/home/pay/reward", OBJ, c -> { // takes the tip's details; it is paid through /home/pay/studentpayfor, never here
            order(c.me, c.p("id"));
            BigDecimal reward = dec(c.p("reward"));
            if (reward == null || reward.signum() <= 0) throw fail("请选择打赏的金额");
            c.msg = "打赏信息已提交";
            return m();
        });
    }

    private String alipay(String code, BigDecimal money, String subject) {
        String biz = "{\"out_trade_no\":\"" + code + "\",\"total_amount\":\"" + fmt(money) + "\",\"subject\":\"" + subject
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        // The sign is random hex, not an RSA2 signature computed over these parameters as Alipay's
        // app-pay string carries, and no order is created at Alipay.
        return "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&notify_url=" + enc(Store.BASE + "/home/pay/notify") + "&sign_type=RSA2&timestamp="
                + enc(date(now(), "yyyy-MM-dd HH:mm:ss")) + "&version=1.0&sign=" + hex(64);
    }

    private Map<String, Object> wechat(String code) {
        // The prepay id and sign are made here from the clock and random hex, whereas WeChat Pay
        // issues the prepay id from its unified-order API and the sign is computed over the
        // fields.
        return m("prepayid", "wx" + date(now(), "ddHHmmss") + hex(16), "partnerid", "1900000109", "package", "Sign=WXPay",
                "timestamp", now(), "noncestr", hex(16), "sign", hex(32).toUpperCase(), "ordercode", code);
    }

    private String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(s.random.nextInt(16)));
        return b.toString();
    }

    // ----------------------------------------------------------------
    private void demands() {
        auth("/home/student/search_add", ARR, c -> { // teachers who fit and are free take it
            Demand d = new Demand();
            d.grade = s.gradeCode(c.p("grade"));
            if (d.grade.isEmpty()) throw fail("请选择年级");
            d.subject = c.p("subject");
            if (s.subjectName(d.subject).isEmpty()) throw fail("请选择科目");
            d.sex = c.p("sex").matches("男|女") ? c.p("sex") : "全部";
            d.teachertype = c.p("teachertype");
            List<String> platform = s.seed.prices.get(d.teachertype);
            if (platform == null) throw fail("请选择老师类型");
            d.price = dec(c.p("price"));
            if (d.price == null || d.price.signum() <= 0) throw fail("请填写课时费");
            BigDecimal ref = new BigDecimal(platform.get(Integer.parseInt(d.grade) - 1));
            if (d.price.multiply(BigDecimal.valueOf(2)).compareTo(ref) <= 0) throw fail("低于平台预设价格的50%不能发布");
            List<long[]> slots = Store.slots(c.p("times"));
            if (slots == null || slots.size() != 1) throw fail("请选择上课时间");
            if (slots.get(0)[0] <= now()) throw fail("上课时间已过，请重新选择");
            try {
                d.endtime = Long.parseLong(c.p("endtime"));
            } catch (NumberFormatException e) {
                throw fail("请选择需求截止时间");
            }
            d.start = slots.get(0)[0];
            d.end = slots.get(0)[1];
            d.method = c.p("method");
            d.addrinfo = c.p("addrinfo");
            d.lat = c.p("lat");
            d.lng = c.p("long");
            d.remark = c.p("remark");
            d.people = c.p("people").isEmpty() ? "1" : c.p("people");
            List<String> ids = new ArrayList<>();
            for (Teacher t : s.teachers.values()) {
                boolean fits = t.type.equals(d.teachertype) && ("全部".equals(d.sex) || t.sex.equals(d.sex))
                        && t.gradeCodes.contains(d.grade) && t.subjectIds.contains(d.subject);
                boolean free = true;
                for (long h = d.start; h < d.end && free; h += 3600) free = s.free(t, h);
                if (fits && free) ids.add(t.id);
            }
            d.teacherids = String.join(",", ids);
            d.id = s.next();
            d.studentId = c.me.id;
            d.status = "0";
            s.demands.put(d.id, d);
            c.msg = ids.isEmpty() ? "发布成功，正在为您匹配老师" : "发布成功，已有" + ids.size() + "位老师接单";
            return new ArrayList<>();
        });
        auth("/home/student/search_list", ARR, c -> {
            List<Object> out = new ArrayList<>();
            for (Demand d : Store.reversed(new ArrayList<>(s.demands.values()))) {
                if (!d.studentId.equals(c.me.id)) continue;
                out.add(m("id", d.id, "grade", s.gradeName(d.grade), "subject", s.subjectName(d.subject),
                        "endtime", "截止 " + date(d.endtime, "yyyy-MM-dd HH:mm"), "price", num(d.price), "hour", num(hours(d.end - d.start)),
                        "teacherids", d.teacherids, "status", d.status, "addrinfo", d.addrinfo));
            }
            return out;
        });
        auth("/home/student/search_info", OBJ, c -> {
            Demand d = demand(c.me, c.p("id"));
            return m("id", d.id, "grade", s.gradeName(d.grade), "subject", s.subjectName(d.subject), "subid", d.subject,
                    "sex", d.sex, "teachertype", d.teachertype, "method", method(d.method), "addrinfo", d.addrinfo,
                    "price", num(d.price), "hour", num(hours(d.end - d.start)), "startime", date(d.start, "yyyy-MM-dd"),
                    "classtime", d.start + "," + d.end, "endtime", date(d.endtime, "yyyy-MM-dd HH:mm"), "remark", d.remark,
                    "long", d.lng, "lat", d.lat, "teacherids", d.teacherids, "status", d.status, "people", d.people,
                    "pindan", "", "timetable", new ArrayList<>());
        });
        auth("/home/student/search_edit", ARR, c -> { // only ever used to cancel
            Demand d = demand(c.me, c.p("id"));
            if ("2".equals(d.status)) throw fail("该需求已取消");
            d.status = "2";
            c.msg = "取消成功";
            return new ArrayList<>();
        });
        auth("/home/student/search_del", ARR, c -> {
            s.demands.remove(demand(c.me, c.p("id")).id);
            c.msg = "删除成功";
            return new ArrayList<>();
        });
    }

    private Demand demand(Student me, String id) {
        Demand d = s.demands.get(id);
        if (d == null || !d.studentId.equals(me.id)) throw fail("需求不存在");
        return d;
    }

    private static BigDecimal hours(long seconds) {
        return BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(3600), 2, RoundingMode.HALF_UP);
    }

    /** Adds a lesson's hours to h[0] once it is over, else to h[1]. */
    private static void lesson(BigDecimal[] h, long start, long end) {
        int i = end <= now() ? 0 : 1;
        h[i] = h[i].add(hours(end - start));
    }

    // ----------------------------------------------------------------
    private void wallet() {
        auth("/home/teacher/updatePhone", OBJ, c -> { // the token arrives as studentid
            String phone = c.p("phone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (c.p("code").isEmpty() || !c.p("code").equals(s.smsCodes.get(phone))) throw fail("验证码错误");
            Student other = s.byPhone(phone);
            if (other != null && other != c.me) throw fail("该手机号已被其他账号绑定");
            s.smsCodes.remove(phone);
            c.me.phone = phone;
            c.msg = "修改成功";
            return m();
        });
        auth("/home/student/student_purse", OBJ, c -> m("money", fmt(c.me.money), "registration_id", ""));
        auth("/home/student/derate", OBJ, c -> {
            List<Object> tiers = new ArrayList<>();
            for (Map<String, String> t : s.seed.tiers) tiers.add(row(t, "createtime", "", "updatetime", "", "adminid", ""));
            return m("money", fmt(c.me.money), "list", tiers);
        });
        auth("/home/basic/tranhistory_list", ARR, c -> Store.reversed(c.me.transactions));
        auth("/home/student/reward_list", OBJ, c ->
                m("money", fmt(c.me.scholarship), "list", Store.reversed(c.me.scholarList)));
        auth("/home/student/reward_money", OBJ, c -> { // the whole scholarship goes to the wallet
            BigDecimal amount = c.me.scholarship;
            if (amount.signum() <= 0) throw fail("没有可转入的奖学金");
            c.me.scholarship = BigDecimal.ZERO;
            c.me.scholarList.add(row(null, "id", s.next(), "content", "转入钱包", "money", "-" + fmt(amount),
                    "createtime", date(now(), "yyyy-MM-dd HH:mm")));
            s.credit(c.me, amount, "奖学金转入");
            c.msg = "转入成功";
            return m();
        });
        auth("/home/basic/my_share", OBJ, c -> {
            Map<String, Object> r = m("c1", c.me.shares.size());
            r.putAll(c.me.revenue);
            return r;
        });
        auth("/home/basic/cash", OBJ, c -> {
            BigDecimal money = dec(c.p("money")), available = new BigDecimal(c.me.revenue.get("c7"));
            if (money == null) throw fail("请填写提现金额");
            if (money.compareTo(BigDecimal.valueOf(100)) < 0) throw fail("提现金额不能小于100元");
            if (money.compareTo(available) > 0) throw fail("提现金额不能大于可提现金额");
            String account = c.need("num", "请先设置收款账户");
            c.me.revenue.put("c7", fmt(available.subtract(money)));
            s.tx(c.me, "分享收益提现到" + ("2".equals(c.p("account")) ? "微信" : "支付宝") + " " + account, money.negate());
            c.msg = "提现申请已提交";
            return m();
        });
        auth("/home/basic/paynumber", OBJ, c -> {
            if (c.params.containsKey("weixin") || c.params.containsKey("zhifubao")) {
                if (c.p("weixin").isEmpty() && c.p("zhifubao").isEmpty()) throw fail("请填写账户信息");
                c.me.weixin = c.p("weixin");
                c.me.zhifubao = c.p("zhifubao");
                c.msg = "保存成功";
            }
            return m("id", c.me.id, "name", c.me.name, "weixin", c.me.weixin, "zhifubao", c.me.zhifubao, "yinlian", "");
        });
    }

    // ----------------------------------------------------------------
    private void other() {
        auth("/home/student/student_ranking", OBJ, c -> { // page 0 gets no rows
            List<Map<String, Object>> all = ranking();
            return m("my", myRank(c.me, all), "list", Store.page(all, c.num("page", 1), c.num("limitnum", 10)));
        });
        Supplier<Object> noStudy = () -> m("basicinfo", m("totalhour", "0", "okhour", "0", "nohour", "0", "subject",
                new ArrayList<>()), "classes", new ArrayList<>(), "homework", new ArrayList<>(), "prehomework", new ArrayList<>());
        auth("/home/student/my_study", noStudy, c -> { // seed timetable + the student's paid lessons, and their hours
            String subjectId = c.p("subjectid");
            JsonObject study = c.me.study;
            List<Object> classes = new ArrayList<>();
            Map<String, String> subjects = new LinkedHashMap<>();
            BigDecimal[] h = {BigDecimal.ZERO, BigDecimal.ZERO}; // over, still to come
            for (JsonElement e : study.getAsJsonArray("classes")) {
                JsonObject o = e.getAsJsonObject();
                subjects.put(o.get("subjectid").getAsString(), o.get("subject").getAsString());
                if (!subjectId.isEmpty() && !subjectId.equals(o.get("subjectid").getAsString())) continue;
                classes.add(o);
                String[] times = o.get("times").getAsString().split("-");
                String day = o.get("date").getAsString() + " ";
                lesson(h, Store.time(day + times[0]), Store.time(day + times[1]));
            }
            for (Order o : s.orders.values()) {
                if (!o.studentId.equals(c.me.id) || o.status < 2 || o.status > 4) continue;
                subjects.put(o.subject, s.subjectName(o.subject));
                if (!subjectId.isEmpty() && !subjectId.equals(o.subject)) continue;
                Teacher t = s.teachers.get(o.teacherId);
                for (long[] slot : o.slots) {
                    lesson(h, slot[0], slot[1]);
                    java.util.Calendar cal = java.util.Calendar.getInstance();
                    cal.setTimeInMillis(slot[0] * 1000);
                    classes.add(m("id", o.id, "subjectid", o.subject, "cardname", t.cardname.charAt(0) + "老师",
                            "date", date(slot[0], "yyyy-MM-dd"), "week", Store.WEEK.get((cal.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7),
                            "times", date(slot[0], "HH:mm") + "-" + date(slot[1], "HH:mm"), "grade", s.gradeName(o.grade),
                            "subject", s.subjectName(o.subject)));
                }
            }
            List<Object> subjectList = new ArrayList<>();
            for (Map.Entry<String, String> e : subjects.entrySet()) subjectList.add(m("id", e.getKey(), "name", e.getValue()));
            return m("basicinfo", m("totalhour", num(h[0].add(h[1])), "okhour", num(h[0]), "nohour", num(h[1]), "subject", subjectList),
                    "classes", classes, "homework", study.get("homework"), "prehomework", study.get("prehomework"));
        });
        open("/home/basic/feedback", ARR, c -> {
            String content = c.need("content", "请填写反馈内容");
            s.feedback.add(row(null, "phone", c.p("phone"), "email", c.p("email"), "question", c.p("question"),
                    "content", content, "createtime", date(now(), "yyyy-MM-dd HH:mm")));
            System.out.println("[server] feedback (" + c.p("question") + ", " + c.p("phone") + "): " + content);
            c.msg = "反馈成功";
            return new ArrayList<>();
        });
        auth("/home/basic/sharelist", ARR, c -> Store.reversed(c.me.shares)); // people the student shared with
    }

    /** Seed ranking plus every student, by study hours (lessons taken), highest first. */
    private List<Map<String, Object>> ranking() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, String> r : s.seed.ranking) all.add(new LinkedHashMap<String, Object>(row(r, "head", abs(r.get("head")))));
        for (Student st : s.students.values()) {
            all.add(m("id", st.id, "studentid", st.studentid, "name", s.displayName(st), "grade", s.gradeName(st.grade),
                    "hour", num(s.studyHours(st)), "head", abs(st.head)));
        }
        all.sort(Comparator.comparing((Map<String, Object> r) -> new BigDecimal((String) r.get("hour"))).reversed());
        for (int i = 0; i < all.size(); i++) all.get(i).put("ranking", String.valueOf(i + 1));
        return all;
    }

    private Map<String, Object> myRank(Student me, List<Map<String, Object>> all) {
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> r = all.get(i);
            if (me.id.equals(r.get("id")) && me.studentid.equals(r.get("studentid"))) {
                BigDecimal lack = i == 0 ? BigDecimal.ZERO
                        : new BigDecimal((String) all.get(i - 1).get("hour")).subtract(new BigDecimal((String) r.get("hour")));
                Map<String, Object> my = new LinkedHashMap<>(r);
                my.put("lack", num(lack));
                return my;
            }
        }
        throw new IllegalStateException("student missing from the ranking");
    }
}
