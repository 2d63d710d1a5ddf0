/*
 * Catches uncaught exceptions and writes a crash report to external storage, then passes the
 * exception to whichever handler was default when the constructor ran. handleException starts a
 * report thread that fills the shared infos map with app version and Build fields, then has
 * writeCrash format that map with the stack traces. writeLog appends the report to a per-day file.
 * Meanwhile the crashing thread sleeps 2000 ms before delegating.
 */
package com.galvalio.common.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.galvalio.common.CommonApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BgCrashManager implements Thread.UncaughtExceptionHandler{

    private CommonApplication application;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Map<String, String> infos;
    /**
     * Day-level pattern naming the log file, so every crash on the same date lands in one file.
     */
    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");

    public BgCrashManager(CommonApplication application) {
        this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.application = application;
    }

    /**
     * Returns false only for null; otherwise starts the report thread and returns true at once,
     * without waiting for the write to finish.
     */
    private boolean handleException(final Throwable exc) {
        if (exc == null) {
            return false;
        }
        new Thread() {
            public void run() {
                // Gives the thread its own Looper; loop at the end keeps the thread alive after
                // writing, until the looper is quit or the process ends.
                Looper.prepare();

                Log.i("Urmytch", "崩溃正在写入日志");

                flushBufferedUrlsAndReturn();

                //收集设备信息
                collectDeviceAndUserInfo(application);
                // Must follow collectDeviceAndUserInfo, because it reads the infos map that call
                // has just filled.
                writeCrash(exc);

                Looper.loop();
            }
        }.start();

        return true;
    }

    /**
     * 收集设备参数信息
     *
     * @param context 上下文
     */
    private void collectDeviceAndUserInfo(Context context) {
        //获取崩溃时间，APP 版本号
        PackageManager pm = context.getPackageManager();// 获得包管理器
        infos = new HashMap<String, String>();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            if (pi != null) {
                // A null versionName is stored as the text null, and crashTime is added only when
                // package info was found.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
                infos.put("crashTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Urmytch", e.getMessage());
        }

        //获取手机设备信息
        Field[] fields = Build.class.getDeclaredFields();
        // The try wraps the whole loop, so one IllegalAccessException stops collecting the
        // remaining Build fields while keeping those already put.
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
            }
        } catch (IllegalAccessException e) {
            Log.e("Urmytch", e.getMessage());
        }
    }

    private void writeCrash(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        sb.append("------------------crash----------------------");
        sb.append("\r\n");
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\r\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result).append("\r\n");
        sb.append("-------------------end-----------------------").append("\r\n");
        //如果SD卡挂载，则保存崩溃日志
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            Log.i("SDcardPath：", path);
            // No separator follows crash, and writeLog appends bgCrash directly: with path /sdcard
            // and package com.x the file is /sdcard/com.xcrashbgCrash<yyyy-MM-dd>.txt, whose
            // parent is /sdcard itself.
            String crashPath = path + File.separatorChar + application.getPackageName() + "crash";// 取得文件夹的路径（位置）
            writeLog(sb.toString(), crashPath);
        }
    }

    /**
     * 将工作日志写入指定SDCard目录的工作日志文件中
     *
     * @param content 内容
     * @param logpath 文件路径
     * @return String
     */
    private String writeLog(String content, String logpath) {
        Date date = new Date();
        String filename = logpath + "bgCrash" + logfile.format(date) + ".txt";  //日志文件  使用日期命名
        File logDisk = new File(filename);
        if (!logDisk.getParentFile().exists()) {
            Log.i("Urmytch", "新建文件");
            logDisk.getParentFile().mkdirs();
        }
        // Adds the file's byte length to the new content's char count and compares the sum with
        // 65536. For example, a 60000-byte file and a 6000-char report total 66000, so the file is
        // deleted and this report starts a new one.
        if (logDisk.exists() && logDisk.length() + content.length() >= 64 * 1024) {                    // 如果文件大于64K则删除该文件重新写入
            logDisk.delete();
        }
        try {
            // createNewFile does nothing if the file exists, and the writer opens in append mode,
            // so reports accumulate within the day.
            logDisk.createNewFile();
            FileWriter fw = new FileWriter(logDisk, true);
            BufferedWriter bw = new BufferedWriter(fw);                            // 打开缓冲流
            try {
                bw.write(content);
                bw.newLine();
                bw.close();
            } finally {
                fw.close();
            }
            return filename;
        } catch (IOException e) {
            Log.w("Urmytch", e.getMessage());
        }

        return null;
    }

    /**
     * For a non-null throwable, the captured default handler runs after a 2000 ms sleep that gives
     * the report thread time to write.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        //未处理时交给默认处理器
        if (!handleException(ex) && mDefaultHandler != null) {
            // Reached only for a null throwable when a default handler is present; it is passed on
            // without any report or delay.
            mDefaultHandler.uncaughtException(thread, ex);
            Log.i("uncaughtException", "1111");
            return;
        }

        //默认的异常处理
        Log.i("uncaughtException", "2222");

        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            Log.w("Urmytch", e.getMessage());
        }
        mDefaultHandler.uncaughtException(thread, ex);
    }

    /**
     * Writes the fixed text hello world to test.txt at the external storage root, replacing its
     * content; nothing is sent anywhere, and a failure is only printed.
     */
    private void uploadExceptionToServer() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "test.txt");
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write("hello world".getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void flushBufferedUrlsAndReturn() {
    }
}
