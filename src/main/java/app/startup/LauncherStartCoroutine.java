/*
 * Coroutine body run when the launcher starts. create builds a fresh instance for the same
 * activity and stores the scope on it. invoke makes that instance and runs invokeSuspend with
 * Unit. invokeSuspend then launches five separate jobs in the scope, one each for studio config,
 * icon pack options, grid spacing, shape and weather, and returns Unit.
 */
package app.startup;

import com.galnerel.edit.studio.MainActivity;

import app.common.ResultChecks;
import app.coroutines.CoroutineScopes;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LauncherStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final MainActivity activity;

    public LauncherStartCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LauncherStartCoroutine coroutine = new LauncherStartCoroutine(activity, continuation);
        // The scope is kept per instance because invokeSuspend casts it to CoroutineScope; a value
        // of any other type fails there with ClassCastException.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The value returned by invokeSuspend is ignored and Unit is always returned.
        LauncherStartCoroutine coroutine = (LauncherStartCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultChecks.throwIfFailed(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        MainActivity activity = this.activity;

        // Each job is launched with null for both middle arguments and 3 as the last; they are
        // started in this order, and nothing here waits for any of them.
        CoroutineScopes.launch(scope, null, null,
                new StudioConfigLoadJob(activity, null), 3);
        CoroutineScopes.launch(scope, null, null,
                new IconPackOptionsFetchJob(activity, null), 3);
        CoroutineScopes.launch(scope, null, null,
                new GridSpacingStartJob(activity, null), 3);
        CoroutineScopes.launch(scope, null, null,
                new ShapeStartJob(activity, null), 3);
        CoroutineScopes.launch(scope, null, null,
                new WeatherStartJob(activity, null), 3);

        return Unit.INSTANCE;
    }
}
