package app.startup;

import com.galnerel.edit.studio.MainActivity;

import app.common.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One of the Icon Studio's start-up jobs, launched by LauncherStartCoroutine in the activity's
 * scope. Its work is shown nowhere in the app's code, so it completes at once.
 */
public final class WeatherStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public WeatherStartJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WeatherStartJob(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return (((WeatherStartJob) create(scope, (Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailed(result);
        return Unit.INSTANCE;
    }
}
