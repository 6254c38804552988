/*
 * Coroutine body that refreshes a wallpaper detail fragment's list adapter, written in the form
 * Kotlin uses for a two-argument suspend lambda. create makes a fresh instance bound to the same
 * fragment, invoke runs it at once, and invokeSuspend does the work.
 */
package app.jalrovik.listener2;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperDetailFragment owner;

    public NotifyDataCoroutine(final WallpaperDetailFragment owner, final Continuation completion) {
        super(2, completion);

        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new NotifyDataCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        NotifyDataCoroutine coroutine = (NotifyDataCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so invoke returns Unit directly after it.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resumed value holds a failure, before the adapter is touched.
        ResultKt.throwOnFailure(value);

        Objects.toString(owner.wallpapers);
        // notifyDataSetChanged makes every row rebind.
        owner.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
