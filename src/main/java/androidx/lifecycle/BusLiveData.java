package androidx.lifecycle;

import androidx.annotation.NonNull;

/**
 * The bus's LiveData: it shows its version, and a lifecycle observer is active once its owner is at
 * least {@link #observerActiveLevel()} (STARTED unless overridden).
 */
public class BusLiveData<T> extends MutableLiveData<T> {

    @Override
    public int getVersion() {
        return super.getVersion();
    }

    protected Lifecycle.State observerActiveLevel() {
        return Lifecycle.State.STARTED;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        super.observe(new LevelOwner(owner), observer);
    }

    // Mirrors the owner's lifecycle, raised to STARTED while the owner is at the active level.
    private final class LevelOwner implements LifecycleOwner, LifecycleEventObserver {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        LevelOwner(LifecycleOwner owner) {
            owner.getLifecycle().addObserver(this);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            Lifecycle.State state = source.getLifecycle().getCurrentState();
            if (state != Lifecycle.State.DESTROYED && state.isAtLeast(observerActiveLevel())
                    && !state.isAtLeast(Lifecycle.State.STARTED)) {
                state = Lifecycle.State.STARTED;
            }
            if (state == Lifecycle.State.DESTROYED) source.getLifecycle().removeObserver(this);
            registry.setCurrentState(state);
        }
    }
}
