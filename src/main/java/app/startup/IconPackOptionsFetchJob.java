package app.startup;

import com.galnerel.edit.studio.MainActivity;

import androidx.constraintlayout.motion.widget.DeferredTask;

import app.common.ResultChecks;
import app.connection.MultiHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One of the Icon Studio's start-up jobs, launched by LauncherStartCoroutine in the activity's
 * scope: fetches the icon-pack options from the server (DeferredTask 17); a failure is logged by
 * MultiHandler kind 11.
 */
public final class IconPackOptionsFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public IconPackOptionsFetchJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IconPackOptionsFetchJob(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return (((IconPackOptionsFetchJob) create(scope, (Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailed(result);
        new DeferredTask(17, activity.getIconPackManager(), new MultiHandler(11)).run();
        return Unit.INSTANCE;
    }
}
