/*
 * Carries a map from string keys to Bundles alongside a parent saved state, so several named
 * pieces of state travel in one Parcelable. writeToParcel writes the entry count, then the keys as
 * a string array, then the bundles as a typed array. The private parcel constructor reads them
 * back in that same order and rebuilds the map, pairing entries by index.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * The overload without a loader passes null to the same private constructor.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
            return new ExtendableSavedState(source, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int size = states.size();
        dest.writeInt(size);
        // Copying into parallel arrays keeps index i of keys and bundles describing the same
        // entry.
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The count must come first because it sizes both arrays; an empty map writes 0 and reads
        // back two empty arrays.
        int size = in.readInt();
        String[] keys = new String[size];
        in.readStringArray(keys);
        Bundle[] stats = new Bundle[size];
        in.readTypedArray(stats, Bundle.CREATOR);
        // Presized to the entry count; a repeated key would keep only its last bundle.
        states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            states.put(keys[i], stats[i]);
        }
    }
}
