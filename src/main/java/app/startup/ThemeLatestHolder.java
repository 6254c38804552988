package app.startup;

import com.galnerel.edit.studio.MainActivity;

import app.common.ErrorMapper;
import common.ConfigStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One of the Icon Studio's start-up jobs, launched by LauncherStartCoroutine in the activity's
 * scope: reads the studio's texture, decoration and global settings (common.ConfigStore) that its
 * sheets edit.
 */
public final class ThemeLatestHolder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ThemeLatestHolder(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeLatestHolder(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (((ThemeLatestHolder) create(obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ErrorMapper.throwIfFailed(obj);
        ConfigStore.load(activity);
        return Unit.INSTANCE;
    }
}
