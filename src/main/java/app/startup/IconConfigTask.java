/*
 * A coroutine body that writes one IconConfig as JSON under the app's private files directory.
 * create copies context and config into a fresh instance per continuation, and invoke runs its
 * invokeSuspend, which never suspends. Each run overwrites the earlier file, and an I/O failure is
 * only printed, so the coroutine still completes with Unit.
 */
package app.startup;

import android.content.Context;

import com.galnerel.edit.studio.bean.IconConfig;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Saves the Icon Studio configuration in use as JSON (files/{@link #FILE_NAME}, run on the IO
 * dispatcher); the Launcher applies its icon pack on "apply_icon_pack".
 */
public final class IconConfigTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final String FILE_NAME = "icon_studio/icon_config.json";

    public final Context context;
    public final IconConfig config;

    public IconConfigTask(Context context, IconConfig config, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IconConfigTask(context, config, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IconConfigTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resumed result before any file is touched.
        ResultKt.throwOnFailure(result);
        File file = new File(context.getFilesDir(), FILE_NAME);
        // The icon_studio folder must exist before FileWriter opens the file; if mkdirs fails, the
        // writer throws an IOException caught below.
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
