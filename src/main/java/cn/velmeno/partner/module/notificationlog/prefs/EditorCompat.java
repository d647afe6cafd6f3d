/*
 * Writes SharedPreferences.Editor changes with apply when the Editor interface exposes it, looked
 * up once by reflection, and otherwise with commit.
 */
package cn.velmeno.partner.module.notificationlog.prefs;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EditorCompat {

    /**
     * Resolved once when the class loads. A null value sends every call straight to commit.
     */
    private static final Method applyMethod = findApplyMethod();

    public static void apply(SharedPreferences.Editor editor) {
        if (applyMethod != null) {
            try {
                applyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException
                    | IllegalAccessException e) {
                // Ignore exception and fall back to commit
            }
        }

        // Reached when apply is missing or its invocation threw, so the edits are still written.
        editor.commit();
    }

    @SuppressWarnings("rawtypes")
    private static Method findApplyMethod() {
        try {
            Class cls = SharedPreferences.Editor.class;
            return cls.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            // Method not found
        }

        return null;
    }
}
