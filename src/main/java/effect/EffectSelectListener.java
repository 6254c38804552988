package effect;

import com.liveeffectlib.LiveEffectItem;

/** Told which live effect the user chose. */
public interface EffectSelectListener {
    void applyEffect(LiveEffectItem item);
}
