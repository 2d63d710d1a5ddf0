package com.galvalio.common.spreference;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a Serializable object into a Base64 string that fits a preference value, and back.
 */
public class SerializableUtils {

    public static String serialize(Object obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(obj);
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Throws on an empty or damaged string, or when the stored object is not of the given class.
     */
    public static <T> T deSerialization(String str, Class<T> clazz) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            return clazz.cast(in.readObject());
        } finally {
            in.close();
        }
    }
}
