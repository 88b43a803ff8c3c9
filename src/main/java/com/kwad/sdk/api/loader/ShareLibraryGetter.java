/*
 * Reads the native library directories of a class loader by reflection and returns them as one
 * path-separated string. getNativeLibraryPath picks a reader from Build.VERSION and, if it throws,
 * tries one fallback reader. V25, V24, V23 and V14 use findField to read the loader's pathList
 * field, then that object's nativeLibraryDirectories field, and join the entries with
 * getPathListString.
 */
package com.kwad.sdk.api.loader;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@SuppressLint("LongLogTag")
class ShareLibraryGetter {
    private static final String TAG = "ShareLibraryGetter";

    /**
     * Walks from the instance's runtime class up through its superclasses and returns the first
     * declared field with that name. Returns null when no class declares it, so a caller's get on
     * the result throws, and getNativeLibraryPath's catch blocks receive that failure.
     */
    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        Field finishing = null;
        for (Class<?> c = instance.getClass(); c != null && finishing == null; c = c.getSuperclass()) {
            try {
                finishing = c.getDeclaredField(name);
                if (!finishing.isAccessible()) {
                    // Needed so get can read fields that are private in the loader classes.
                    finishing.setAccessible(true);
                }
                return finishing;
            } catch (Exception e) {
                //don't care
            }
        }
        return null;
    }

    /**
     * Returns the joined directory string, or null when the directory list is empty. Calls are
     * serialized on the class lock because the method is static synchronized.
     */
    public static synchronized String getNativeLibraryPath(ClassLoader classLoader) throws Throwable {
        String nativeLibraryDirectoryPaths;

        // Taken for API 25 previews (SDK_INT 25 with a nonzero PREVIEW_SDK_INT) and for every SDK
        // above 25. For example, SDK_INT 25 with preview 0 skips this branch and the 24 branch,
        // and goes to the final else branch with V23.
        if (Build.VERSION.SDK_INT == 25 && Build.VERSION.PREVIEW_SDK_INT != 0 || Build.VERSION.SDK_INT > 25) {
            try {
                nativeLibraryDirectoryPaths = V25.get(classLoader);
            } catch (Throwable e) {
                String.format("installNativeLibraryPath, v25 fail, sdk: %d, error: %s, try to fallback to V23", Build.VERSION.SDK_INT, (e.getMessage()));
                // V23 is not wrapped here, so if it fails, its exception leaves this method.
                nativeLibraryDirectoryPaths = V23.install(classLoader);
            }
        } else if (Build.VERSION.SDK_INT == 24) {
            try {
                nativeLibraryDirectoryPaths = V24.install(classLoader);
            } catch (Throwable e) {
                String.format("installNativeLibraryPath, v23 fail, sdk: %d, error: %s, try to fallback to V14", Build.VERSION.SDK_INT, (e.getMessage()));
                try {
                    nativeLibraryDirectoryPaths = V14.install(classLoader);
                } catch (Throwable e1) {
                    // Rethrows the V24 failure, not the V14 one.
                    throw e;
                }
            }
        } else {
            try {
                nativeLibraryDirectoryPaths = V23.install(classLoader);
            } catch (Throwable e) {
                String.format("installNativeLibraryPath, v23 fail, sdk: %d, error: %s, try to fallback to V14", Build.VERSION.SDK_INT, (e.getMessage()));
                try {
                    nativeLibraryDirectoryPaths = V14.install(classLoader);
                } catch (Throwable e1) {
                    // As above, the V23 failure is rethrown, not the V14 one.
                    throw e;
                }
            }
        }
        return nativeLibraryDirectoryPaths;
    }


    private static final class V25 {
        private static String get(ClassLoader classLoader) throws Throwable {
            String v23String;
            Object pathList = findField(classLoader, "pathList").get(classLoader);
            // Expects the field to hold a List of File. V14 reads the same field as a File array.
            List<File> nativeLibraryDirectories = (List<File>) findField(pathList, "nativeLibraryDirectories").get(pathList);
            {
                v23String = getPathListString(nativeLibraryDirectories);
            }
            return v23String;
        }
    }

    private static final class V24 {
        private static String install(ClassLoader classLoader) throws Throwable {
            String v23String;
            Object pathList = findField(classLoader, "pathList").get(classLoader);
            List<File> nativeLibraryDirectories = (List<File>) findField(pathList, "nativeLibraryDirectories").get(pathList);
            {
                v23String = getPathListString(nativeLibraryDirectories);
            }
            return v23String;
        }
    }


    private static final class V23 {
        private static String install(ClassLoader classLoader) throws Throwable {
            String v23String;
            Object pathList = findField(classLoader, "pathList").get(classLoader);
            List<File> nativeLibraryDirectories = (List<File>) findField(pathList, "nativeLibraryDirectories").get(pathList);
            {
                v23String = getPathListString(nativeLibraryDirectories);
            }
            return v23String;
        }
    }

    private static final class V14 {
        private static String install(ClassLoader classLoader) throws Throwable {
            Object pathList = findField(classLoader, "pathList").get(classLoader);
            // Reads the field as a File array and wraps it in a fixed-size list so
            // getPathListString can join it.
            List<File> nativeLibraryDirectories = (List<File>) Arrays.asList((File[]) findField(pathList, "nativeLibraryDirectories").get(pathList));

            String v14String = getPathListString(nativeLibraryDirectories);
            return v14String;
        }
    }

    private static final class V4 {
        private static String install(ClassLoader classLoader) throws Throwable {
            // Reads a libPath field instead of pathList. String.valueOf turns a null field value
            // into the text "null".
            Field field = findField(classLoader, "libPath");
            String v4String = String.valueOf(field.get(classLoader));
            return v4String;
        }
    }


    /**
     * Joins absolute paths in list order. For example, the entries /a/lib and /b/lib give
     * "/a/lib:/b/lib" on Android, where File.pathSeparator is ":". A null or empty list gives
     * null.
     */
    private static String getPathListString(List<File> paths) {
        if (paths == null || paths.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paths.size(); i++) {
            File path = paths.get(i);
            sb.append(path.getAbsolutePath());
            // Appends the separator only between entries, so the result has no trailing separator.
            if (i < paths.size() - 1) {
                sb.append(File.pathSeparator);
            }
        }
        return sb.toString();
    }
}
