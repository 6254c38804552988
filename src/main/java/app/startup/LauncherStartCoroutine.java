package app.startup;

import com.galnerel.edit.studio.MainActivity;

import app.common.ErrorMapper;
import app.coroutines.CoroutineScopes;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Startup coroutine for MainActivity. It launches five independent jobs in the supplied scope and
 * returns at once without waiting for any of them.
 */
public final class LauncherStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final MainActivity activity;

    public LauncherStartCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LauncherStartCoroutine coroutine = new LauncherStartCoroutine(activity, continuation);
        // invokeSuspend reads this field, so create must run before every resumption.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LauncherStartCoroutine coroutine = (LauncherStartCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Each call runs on a fresh copy. The value from invokeSuspend is discarded and Unit is
        // always returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried by the resume value before any job is launched.
        ErrorMapper.throwIfFailed(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        MainActivity activity = this.activity;

        CoroutineScopes.launch(scope, null, null,
                new ThemeLatestHolder(activity, null), 3);
        CoroutineScopes.launch(scope, null, null,
                new ThemeColorPickerListener(activity, null), 3);
        CoroutineScopes.launch(scope, null, null,
                new GridSpacingDecoration(activity, null), 3);
        CoroutineScopes.launch(scope, null, null,
                new ShapeAdapter(activity, null), 3);
        CoroutineScopes.launch(scope, null, null,
                new WeatherHolder(activity, null), 3);

        return Unit.INSTANCE;
    }
}
