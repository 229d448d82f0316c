/*
 * Wraps the application's SharedPreferences with static typed reads and writes, plus a pair of
 * methods that store an object as a Base64 string of its Java serialization. Each method fetches
 * the preferences through CommunityApplication.getInstance().getPreferences() on every call. When
 * that returns null, most writes are skipped and reads fall back to the type's zero value or "".
 * Writes use commit, so they finish before the method returns. saveObject and getObject work as a
 * pair on one key, since getObject decodes exactly the Base64 text that saveObject writes.
 */
package com.obdania.community.config;

import android.content.SharedPreferences;
import android.util.Base64;

import com.obdania.community.CommunityApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/** 
 * SharedPreferences 操作类.  
 */
public class SystemPreferences {
    /**
     * Only String, Boolean, Integer and Long values are stored. Any other type, or null, puts
     * nothing but still commits, so save("k", 1.5f) leaves "k" unchanged.
     */
    public static void save(String key, Object value) {
        if (CommunityApplication.getInstance().getPreferences() != null) {
            SharedPreferences.Editor editor = CommunityApplication.getInstance().getPreferences().edit();

            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            editor.commit();
        }
    }

    /**
     * Deletes one key; a key that is not present leaves the preferences as they were.
     */
    public static void remove(String key) {
        if (CommunityApplication.getInstance().getPreferences() != null) {
            SharedPreferences.Editor editor = CommunityApplication.getInstance().getPreferences().edit();
            editor.remove(key).commit();
            editor.commit();
        }
    }

    /**
     * Clears every key, including objects written by saveObject, and commits at once.
     */
    public static void removeAll() {
        SharedPreferences sp = CommunityApplication.getInstance().getPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Returns "" both for a missing key and when the preferences are unavailable.
     */
    public static String getString(String key) {
        String value = "";
        if (CommunityApplication.getInstance().getPreferences() != null) {
            value = CommunityApplication.getInstance().getPreferences().getString(key, "");
        }
        return value;
    }

    /**
     * The caller's defValue applies only to a missing key; when the preferences are null the
     * result is "", not defValue.
     */
    public static String getString(String key, String defValue) {
        String value = "";
        if (CommunityApplication.getInstance().getPreferences() != null) {
            value = CommunityApplication.getInstance().getPreferences().getString(key, defValue);
        }
        return value;
    }

    /**
     * A missing key or unavailable preferences both read as 0.
     */
    public static long getLong(String key) {
        long value = 0;
        if (CommunityApplication.getInstance().getPreferences() != null) {
            value = CommunityApplication.getInstance().getPreferences().getLong(key, 0);
        }
        return value;
    }

    /**
     * As with getString, defValue is used only when the preferences exist and lack the key;
     * otherwise the result is 0.
     */
    public static long getLong(String key, long defValue) {
        long value = 0;
        if (CommunityApplication.getInstance().getPreferences() != null) {
            value = CommunityApplication.getInstance().getPreferences().getLong(key, defValue);
        }
        return value;
    }

    /**
     * Delegates to the two-argument overload with false as the default, so the result is boxed but
     * never null.
     */
    public static Boolean getBoolean(String key) {
        boolean value = false;
        if (CommunityApplication.getInstance().getPreferences() != null) {
            value = getBoolean(key, value);
        }
        return value;
    }

    public static Boolean getBoolean(String key, boolean defValue) {
        boolean value = false;
        if (CommunityApplication.getInstance().getPreferences() != null) {
            value = CommunityApplication.getInstance().getPreferences().getBoolean(key, defValue);
        }
        return value;
    }

    /**
     * A missing key or unavailable preferences both read as 0.
     */
    public static int getInt(String key) {
        int value = 0;
        if (CommunityApplication.getInstance().getPreferences() != null) {
            value = CommunityApplication.getInstance().getPreferences().getInt(key, 0);
        }
        return value;
    }

    /**
     * defValue applies only to a missing key; with no preferences the result is 0.
     */
    public static int getInt(String key, int defValue) {
        int value = 0;
        if (CommunityApplication.getInstance().getPreferences() != null) {
            value = CommunityApplication.getInstance().getPreferences().getInt(key, defValue);
        }
        return value;
    }

    /**
     * The object is written with ObjectOutputStream, so it must be serializable. If it is not, the
     * IOException is printed and nothing is stored under the key.
     */
    public static void saveObject(String key, Object object) {
        if (CommunityApplication.getInstance().getPreferences() != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(baos);
                oos.writeObject(object);
                // Base64 output is ASCII, so building the String with the default charset keeps it
                // intact; Base64.DEFAULT may add line breaks, which the matching decode in
                // getObject accepts.
                String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                SharedPreferences.Editor editor = CommunityApplication.getInstance().getPreferences().edit();
                editor.putString(key, objectVal);
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                    if (oos != null) {
                        oos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Returns null when the preferences are missing, the key is absent, or reading the stream
     * fails. clazz only fixes T for the caller; the cast is unchecked, so a stored object of
     * another type fails with ClassCastException where the result is assigned.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        T data = null;
        // Checking contains first means getString below never returns null into Base64.decode for
        // an unsaved key.
        if (CommunityApplication.getInstance().getPreferences() != null && CommunityApplication.getInstance().getPreferences().contains(key)) {
            String productBase64 = CommunityApplication.getInstance().getPreferences().getString(key, null);
            // A value not written by saveObject may not be valid Base64, and then decode throws
            // IllegalArgumentException, which the catches below do not handle.
            byte[] base64Bytes = Base64.decode(productBase64, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                data = (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }
}
