package app.timing;

import A5.f_2;

public interface TimeSource {
    f_2 mark();
}
