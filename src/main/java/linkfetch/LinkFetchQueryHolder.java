package linkfetch;

/** Type of ActivityGetLink's (unused) query holder field. */
public final class LinkFetchQueryHolder {
}
