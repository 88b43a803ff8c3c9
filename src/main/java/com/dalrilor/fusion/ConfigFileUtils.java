/*
 * Saves and loads named config strings as text files in a DalriLor/config directory under the
 * storage dir from StorageUtils. Writing replaces the whole file; reading joins lines without
 * separators, so text written with line breaks comes back without them. Both methods swallow every
 * exception and close the buffered stream before the underlying one.
 */
package com.dalrilor.fusion;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public abstract class ConfigFileUtils {

    /**
     * 将配置信息写入到文件中
     */
    public static void writeConfigFile(Context context, String name, String config) {
        // A null or empty config is not written, so an existing file stays as it was instead of
        // being emptied.
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(config)) {
            return;
        }
        BufferedWriter bw = null;
        Writer out = null;
        try {
            File baseFile = StorageUtils.getStorageDir(context);
            String CONFIG_PATH = baseFile.getPath() + "/DalriLor/config/";
            File dir = new File(CONFIG_PATH);
            if (!dir.exists()) {
                // The mkdirs result is not checked; if it fails, the FileWriter below throws and
                // the exception is swallowed.
                dir.mkdirs();
            }
            File configFile = new File(dir,name);
            // Append is false, so the file is truncated and the new config replaces the old
            // content.
            out = new FileWriter(configFile,false);
            bw = new BufferedWriter(out);
            bw.write(config);
        }catch (Exception e){
        }finally {
            // Closing the BufferedWriter flushes it and closes out as well; the second close then
            // has no further effect.
            try {
                if (bw != null){
                    bw.close();
                }
                if (out != null){
                    out.close();
                }
            }catch (IOException e){
            }
        }
    }

    /**
     * 读取本地的配置文件信息
     */
    public static String readConfigFile(Context context, String name) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        Reader in = null;
        BufferedReader br = null;
        try {
            File baseFile = StorageUtils.getStorageDir(context);
            String CONFIG_PATH = baseFile.getPath() + "/DalriLor/config/";
            File configFile = new File(CONFIG_PATH, name);
            if (!configFile.exists()) {
                return null;
            }
            in = new FileReader(configFile);
            // An empty file is not ready, so it returns null just like a missing file.
            if (!in.ready()) {
                return null;
            }
            br = new BufferedReader(in);
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine drops line terminators, so lines "a" and "b" give "ab".
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
        }
        // Reached only after an exception, which callers cannot tell apart from a missing file.
        return null;
    }
}
