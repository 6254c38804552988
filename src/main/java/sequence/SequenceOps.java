package sequence;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence helpers for Java callers. */
public final class SequenceOps {
    private SequenceOps() {
    }

    /** A sequence that can be walked once, over the iterator's elements. */
    public static Sequence asSequence(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }

    /** Walks the sequence (making each element) into a list. */
    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
