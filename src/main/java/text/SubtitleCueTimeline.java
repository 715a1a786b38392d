/*
 * Maps playback times to groups of cues: cueTimesUs holds start times, which the binary searches
 * need in ascending order. The group at the same index applies from its start time until the next
 * one.
 */
package text;

import subtitle.Cue;
import subtitle.CueTimeline;
import util.Checks;
import util.SearchUtils;

import java.util.Collections;
import java.util.List;

/**
 * Cue groups, each one shown from the matching entry of {@code cueTimesUs} on.
 */
final class SubtitleCueTimeline implements CueTimeline {
    private final List<List<Cue>> cueGroups;
    private final List<Long> cueTimesUs;

    public SubtitleCueTimeline(List<List<Cue>> cueGroups, List<Long> cueTimesUs) {
        this.cueGroups = cueGroups;
        this.cueTimesUs = cueTimesUs;
    }

    @Override
    public int getNextEventIndex(long timeUs) {
        int index = SearchUtils.binarySearchCeil(cueTimesUs, timeUs, false, false);
        // An index at or past the list size means there is no later event, reported as -1.
        return index < cueTimesUs.size() ? index : -1;
    }

    @Override
    public long getEventTimeUs(int index) {
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < cueTimesUs.size());
        return cueTimesUs.get(index);
    }

    @Override
    public List<Cue> getCuesAtTime(long timeUs) {
        int index = SearchUtils.binarySearchFloor(cueTimesUs, timeUs, true, false);
        // A result of -1 means timeUs lies before every start time, so no cues apply.
        return index == -1 ? Collections.emptyList() : cueGroups.get(index);
    }

    @Override
    public int getEventTimeCount() {
        return cueTimesUs.size();
    }
}
