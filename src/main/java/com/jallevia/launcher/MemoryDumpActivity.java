/*
 * Takes one snapshot of memory figures when created: total PSS from Debug.MemoryInfo, used and
 * maximum Java heap from Runtime, and allocated native heap, all in kB. It writes them to a text
 * file in the app's cache directory, then posts a follow-up step to the main looper.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Writes the launcher's memory use to memory_dump.txt in the cache folder, then closes. */
public class MemoryDumpActivity extends Activity {
    static final String DUMP_FILE = "memory_dump.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free, so a total of 64 MB with 16 MB free gives 49152 kB.
        String dump = "pid " + Process.myPid()
                + "\ntotal pss kB " + info.getTotalPss()
                + "\njava heap used kB " + (runtime.totalMemory() - runtime.freeMemory()) / 1024
                + "\njava heap max kB " + runtime.maxMemory() / 1024
                + "\nnative heap allocated kB " + Debug.getNativeHeapAllocatedSize() / 1024 + "\n";
        // FileWriter truncates an existing file, so each run replaces the previous dump, and
        // try-with-resources closes it even when the write fails.
        try (FileWriter out = new FileWriter(new File(getCacheDir(), DUMP_FILE))) {
            out.write(dump);
        } catch (IOException e) {
            // A failed write is only logged, and the follow-up step below still runs.
            Log.e("MemoryDump", "Unable to write the dump", e);
        }
        // The step is posted rather than run inline, so it runs only after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new LauncherActionRunnable(this, 19));
    }
}
