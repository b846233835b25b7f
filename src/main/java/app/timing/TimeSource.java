package app.timing;

import app.timing.ValueTimeMark;

public interface TimeSource {
    ValueTimeMark mark();
}
