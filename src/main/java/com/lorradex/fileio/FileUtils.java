/*
 * Static helpers for files and streams: read a whole file or stream into bytes, read a JSON object
 * from a file in the storage directory that StorageDirs gives for the callback context, delete a
 * directory tree, and copy a stream into a file with a size cap. The two file readers both pass
 * through readStreamBytes, which wraps the stream in a buffer and drains it with copyStream in
 * 2048-byte chunks. Failures mostly come back as null, an empty array or false, but
 * deleteRecursively lets its exceptions propagate.
 */
package com.lorradex.fileio;

import com.lorradex.adcallback.CallbackWrapper;
import com.lorradex.annotation.ClassMetadata;
import com.lorradex.util.StorageDirs;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 722, 21})
public final class FileUtils {
    // Returns null when the path does not exist or opening the file throws. Read errors after that
    // give an empty array, because readStreamBytes maps them that way, so callers must handle both
    // null and empty. readStreamBytes also closes the file stream.
    public static byte[] readFileBytes(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return null;
        }
        try {
            return readStreamBytes(new FileInputStream(file));
        } catch (Exception unused) {
            return null;
        }
    }

    // Depth first: each subdirectory is emptied by a recursive call before its parent's delete,
    // since File.delete does not remove a non-empty directory. A missing path or a plain file is
    // left untouched. The results of delete are ignored, so a file that cannot be removed leaves
    // its parent directories in place without any signal.
    public static void deleteRecursively(String str) throws Exception {
        File file = new File(str);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i].getAbsolutePath());
                } else {
                    files[i].delete();
                }
            }
            file.delete();
        }
    }

    // The name is resolved inside the StorageDirs directory, not as an absolute path. The result
    // is null when that directory is null, the file is absent, or reading or JSON parsing throws.
    // Bytes are decoded with the platform default charset.
    public static JSONObject readJsonFile(String str) {
        File dir = StorageDirs.getDir(CallbackWrapper.getContext(), false, null);
        if (dir != null) {
            File file = new File(dir, str);
            if (file.exists()) {
                try {
                    return new JSONObject(new String(readStreamBytes(new FileInputStream(file.getAbsoluteFile()))));
                } catch (Exception unused) {
                }
            }
        }
        return null;
    }

    // A limit of Integer.MIN_VALUE means no limit; a file over the limit is deleted after writing.
    public static boolean writeStreamToFile(InputStream inputStream, String dirPath, String fileName, long maxSizeMb) {
        if (inputStream == null) {
            return false;
        }
        // Converts megabytes to bytes, e.g. 5 gives 5 * 1048576 = 5242880. The sentinel gets 2^40
        // bytes, but each deletion check below also tests the sentinel directly, so that value
        // never causes a deletion.
        long maxBytes;
        if (maxSizeMb != Integer.MIN_VALUE) {
            maxBytes = maxSizeMb * 1048576L;
        } else {
            maxBytes = 1099511627776L;
        }
        FileOutputStream outputStream = null;
        File file = null;
        long written = 0L;
        try {
            File dir = new File(dirPath);
            // The input stream is closed on this path as on every other return path, so the method
            // takes ownership of it and callers must not reuse it.
            if (!dir.exists() && !dir.mkdirs()) {
                try {
                    inputStream.close();
                } catch (Exception unused) {
                }
                return false;
            }
            file = new File(dir, fileName);
            outputStream = new FileOutputStream(file);
            // The whole stream is written before its size is checked, so an oversized file exists
            // in full on disk until the check below. For example, reads of 1024, 1024 and 300
            // bytes leave written at 2348.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                written += read;
            }
            outputStream.flush();
            outputStream.close();
            // Nulling the reference after closing stops the catch blocks from closing the output
            // stream a second time if inputStream.close throws.
            outputStream = null;
            inputStream.close();
        } catch (Exception e) {
            // For an Exception, both streams are closed and the method returns false. The file is
            // deleted only if the bytes written so far already exceed the limit.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception unused) {
                }
            }
            try {
                inputStream.close();
                if (maxSizeMb != Integer.MIN_VALUE && written > maxBytes && file != null) {
                    file.delete();
                }
            } catch (Exception unused) {
            }
            return false;
        } catch (Throwable e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception unused) {
                }
            }
            try {
                inputStream.close();
                if (maxSizeMb != Integer.MIN_VALUE && written > maxBytes && file != null) {
                    file.delete();
                    return false;
                }
            } catch (Exception unused) {
            }
            throw e;
        }
        try {
            inputStream.close();
            // Size check after a full write, e.g. a 3 MB stream with maxSizeMb 2 gives 3145728 >
            // 2097152, so the file is deleted and false returned.
            if (maxSizeMb != Integer.MIN_VALUE && written > maxBytes) {
                file.delete();
                return false;
            }
        } catch (Exception unused) {
        }
        return true;
    }

    // A null stream and an IOException both give an empty array, so an empty result cannot tell a
    // failed read from an empty stream. The finally block closes the buffered wrapper, which also
    // closes the caller's stream.
    public static byte[] readStreamBytes(InputStream inputStream) {
        if (inputStream == null) {
            return new byte[0];
        }
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            copyStream(bufferedInputStream, byteArrayOutputStream, 2048);
            return byteArrayOutputStream.toByteArray();
        } catch (IOException unused2) {
            return new byte[0];
        } finally {
            try {
                bufferedInputStream.close();
                byteArrayOutputStream.close();
            } catch (Exception unused3) {
            }
        }
    }

    // Copies until read returns a negative value and returns the total number of bytes. The buffer
    // size comes from the caller. A zero-byte read keeps the loop going instead of ending it.
    private static long copyStream(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        byte[] bArr = new byte[i];
        int i2 = inputStream.read(bArr);
        long j = 0;
        while (i2 >= 0) {
            outputStream.write(bArr, 0, i2);
            j += i2;
            i2 = inputStream.read(bArr);

        }
        return j;
    }
}
