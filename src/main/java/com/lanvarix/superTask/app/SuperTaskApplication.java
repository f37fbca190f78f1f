/*
 * Application subclass that creates the external storage folders and initialises the ad SDK at
 * startup, and hands out a single writable SQLite database that is opened lazily. Other components
 * reach this object through getInstance and their application context.
 */
package com.lanvarix.superTask.app;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.lanvarix.superTask.util.DatabaseHelper;

import java.io.File;

import net.youmi.android.AdManager;

public class SuperTaskApplication extends Application {
    private SQLiteDatabase database;
    private File imagesDir;
    private static File tmpDir;

    static {
        // tmpDir is fixed once per process when the class loads, while imagesDir is built per
        // instance in the constructor.
        tmpDir = new File(Environment.getExternalStorageDirectory() + "/superTask/tmp");
    }

    public SuperTaskApplication() {
        imagesDir = new File(Environment.getExternalStorageDirectory() + "/superTask/images");
    }

    public void onCreate() {
        super.onCreate();
        // mkdirs does nothing when a folder already exists, and its false result on failure is
        // ignored here.
        imagesDir.mkdirs();
        tmpDir.mkdirs();
        AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
        net.youmi.android.j.a_2.init(this);
    }

    public SQLiteDatabase getSQLiteDatabase() {
        // The first call opens superTask.sqlite at version 1 through DatabaseHelper and caches it;
        // later calls return the cached handle.
        if (database != null)
            return database;
        database = (new DatabaseHelper(this, "superTask.sqlite", 1)).getWritableDatabase();
        return database;
    }

    public static SuperTaskApplication getInstance(Context context) {
        if (context == null)
            return null;
        context = context.getApplicationContext();
        // Returns null for a null context or when the application object is of another class.
        if (context instanceof SuperTaskApplication)
            return (SuperTaskApplication) context;
        else
            return null;
    }
}
