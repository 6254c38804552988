package app.startup;

import com.galnerel.edit.studio.MainActivity;

import app.common.ResultChecks;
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
public final class StudioConfigLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public StudioConfigLoadJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StudioConfigLoadJob(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return (((StudioConfigLoadJob) create(scope, (Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailed(result);
        ConfigStore.load(activity);
        return Unit.INSTANCE;
    }
}
