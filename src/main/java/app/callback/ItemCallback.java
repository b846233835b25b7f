package app.callback;

/** Receives the position of a clicked list row. */
public interface ItemCallback {
    void onItemClick(int position);
}
