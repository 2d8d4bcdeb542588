package com.student.jiaoyuxue.server;

import java.lang.reflect.Field;
import java.math.BigDecimal;

/** Test-only access to the server stand-in's state: what a real test would read off a phone or set up beforehand. */
public final class ServerAccess {

    static Store store() {
        try {
            Field f = PlatformServer.class.getDeclaredField("store");
            f.setAccessible(true);
            return (Store) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tests only: calls an endpoint as the app does (GET, parameters in the query string) and returns the reply. */
    public static com.google.gson.JsonObject get(String path, String... params) {
        StringBuilder url = new StringBuilder(Store.BASE + path + "?");
        try {
            for (int i = 0; i < params.length; i += 2) {
                url.append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            try (java.io.Reader in = new java.io.InputStreamReader(new java.net.URL(url.toString()).openStream(), "UTF-8")) {
                return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SMS code the server last sent to this phone. */
    public static String smsCode(String phone) {
        synchronized (store()) {
            return store().smsCodes.get(phone);
        }
    }

    /** Tests only: puts money into a student's wallet, as a recharge would. */
    public static void credit(String phone, String amount) {
        Store store = store();
        synchronized (store) {
            store.credit(store.byPhone(phone), new BigDecimal(amount), "充值");
        }
    }

    /** Tests only: makes the server report this as the latest app version (B6); returns the one it reported before. */
    public static String latestVersion(String version) {
        Store store = store();
        synchronized (store) {
            String before = store.seed.version.get("version").getAsString();
            store.seed.version.addProperty("version", version);
            return before;
        }
    }

    /** Tests only: gives a student an ID card number, a grade code and a default address, as the profile and address screens would. */
    public static void profile(String phone, String cardnum, String grade, String addr, String lat, String lng) {
        Store store = store();
        synchronized (store) {
            Store.Student st = store.byPhone(phone);
            st.cardnum = cardnum;
            st.grade = grade;
            Store.Address a = new Store.Address();
            a.id = store.next();
            a.name = "学生";
            a.phone = phone;
            a.addr = addr;
            a.lat = lat;
            a.lng = lng;
            a.isdefault = "1";
            a.createtime = a.updatetime = "";
            st.addresses.add(a);
        }
    }

    /** The feedback the server has stored (B59), the latest last. */
    public static java.util.List<java.util.Map<String, String>> feedback() {
        Store store = store();
        synchronized (store) {
            return new java.util.ArrayList<>(store.feedback);
        }
    }

    /** Tests only: awards a student scholarship money (B52 then shows it), as the platform would. */
    public static void award(String phone, String amount, String content) {
        Store store = store();
        synchronized (store) {
            Store.Student st = store.byPhone(phone);
            st.scholarship = st.scholarship.add(new BigDecimal(amount));
            st.scholarList.add(Store.row(null, "id", store.next(), "content", content, "money", "+" + amount,
                    "createtime", Store.date(Store.now(), "yyyy-MM-dd HH:mm")));
        }
    }
}
