package com.letv.bbs.db;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps the home page data restored from the database, and turns it into the text stored in the
 * homeCache table and back (Java serialization, Base64).
 */
public class HomeHistoryUtil {

    private static HomeHistory homeHistory;

    public static HomeHistory getHomeHistory() {
        return homeHistory;
    }

    public static void setHomeHistory(HomeHistory history) {
        homeHistory = history;
    }

    public static String serialize(Serializable object) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bos);
        try {
            out.writeObject(object);
        } finally {
            out.close();
        }
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static Object deSerialization(String text) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
