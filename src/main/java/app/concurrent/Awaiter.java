package app.concurrent;

/** Something that waits for a background result (handed to WorkManager plumbing). */
public interface Awaiter {
}
