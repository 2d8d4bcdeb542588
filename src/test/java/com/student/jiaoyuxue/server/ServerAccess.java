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
}
