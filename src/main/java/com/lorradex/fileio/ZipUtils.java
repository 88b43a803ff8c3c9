/*
 * Stream copying and zip archive building. One method writes in-memory byte arrays as named
 * entries, another packs the regular files found directly in one folder into a flat archive. Both
 * copy through a 4096-byte buffer. On an exception they close whatever is open through
 * closeQuietly and report only a false result or a silent return. The public copyStream counts
 * bytes through a private helper that gives 0 on any error.
 */
package com.lorradex.fileio;

import com.lorradex.annotation.ClassMetadata;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@ClassMetadata(value = {0, 1, 722, 28})
public class ZipUtils {
    // Narrows the long count to int and returns -1 above Integer.MAX_VALUE, e.g. for a 3 GiB
    // stream. A failed copy gives 0, the same as an empty stream. Neither stream is closed here.
    public static int copyStream(InputStream in, OutputStream out) {
        long size = copyStreamCount(in, out);
        if (size > 2147483647L) {
            return -1;
        }
        return (int) size;
    }

    // Any exception discards the running count and returns 0, even if bytes were already written
    // to the output.
    private static long copyStreamCount(InputStream input, OutputStream output) {
        try {
            byte[] buff = new byte[4096];
            long count = 0;
            int n;
            while ((n = input.read(buff)) != -1) {
                output.write(buff, 0, n);
                count += n;
            }
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    // Outer keys only group the entries and never appear in the archive. Each inner key becomes an
    // entry name exactly as given. Null groups and null byte arrays are skipped. HashMap iteration
    // makes entry order unspecified. An inner key repeated in two groups makes putNextEntry throw
    // a ZipException for the duplicate name, which ends in false.
    public static boolean zipEntries(HashMap<String, HashMap<String, byte[]>> fileEntries, String targetFilePath) {
        ZipOutputStream zipOutputStream = null;
        try {
            Set<String> keys = fileEntries.keySet();
            zipOutputStream = new ZipOutputStream(new FileOutputStream(targetFilePath));
            byte[] buff = new byte[4096];
            for (String key : keys) {
                HashMap<String, byte[]> entries = fileEntries.get(key);
                if (entries != null) {
                    Set<String> entryKeys = entries.keySet();
                    for (String entryKey : entryKeys) {
                        byte[] data = entries.get(entryKey);
                        if (data != null) {
                            InputStream stream = new ByteArrayInputStream(data);
                            zipOutputStream.putNextEntry(new ZipEntry(entryKey));
                            int count;
                            while ((count = stream.read(buff)) != -1) {
                                zipOutputStream.write(buff, 0, count);
                            }
                            stream.close();
                        }
                    }
                }
            }
            // Closing writes the central directory, so the output is a complete zip only after
            // this returns.
            zipOutputStream.close();
            return true;
        } catch (Exception e) {
            closeQuietly(zipOutputStream);
            return false;
        }
    }

    // Only regular files directly inside the folder are archived; subdirectories are skipped, not
    // walked. A path that is not a directory returns without creating any output.
    public static void zipDirectory(String inputFolderPath, String outZipPath) {
        ZipOutputStream zipOutputStream = null;
        InputStream fileInputStream = null;
        try {
            File folderToZip = new File(inputFolderPath);
            if (!folderToZip.isDirectory()) {
                return;
            }

            String[] filesToZip = folderToZip.list();
            byte[] buff = new byte[4096];
            zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath));
            for (String fname : filesToZip) {
                File file = new File(folderToZip, fname);
                if (file.isDirectory()) {
                    continue;
                }

                String entryPath = file.getPath();
                // Keeps only the text after the last slash, so each entry is named by its bare
                // file name, e.g. /data/logs/a.txt becomes a.txt.
                int lastSlashIndex = entryPath.lastIndexOf("/");
                if (lastSlashIndex != -1 && lastSlashIndex != entryPath.length()) {
                    entryPath = entryPath.substring(lastSlashIndex + 1);
                }

                // Only the latest input stream is held, so the catch closes just the file being
                // read when the failure hit; earlier ones were closed in the loop.
                fileInputStream = new FileInputStream(file);
                zipOutputStream.putNextEntry(new ZipEntry(entryPath));
                int count;
                while ((count = fileInputStream.read(buff)) != -1) {
                    zipOutputStream.write(buff, 0, count);
                }
                fileInputStream.close();
            }
            zipOutputStream.close();
        } catch (Exception e) {
            closeQuietly(fileInputStream);
            closeQuietly(zipOutputStream);
        }
    }

    // Null-tolerant close that swallows any exception. It is called only from the catch blocks
    // above.
    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }
}
