// Declaration of kotlin.time.TimeMark's role (renamed; the stdlib type would demand elapsedNow()): ValueTimeMark implements it.
package app.timing;

public interface TimeMark {
}
