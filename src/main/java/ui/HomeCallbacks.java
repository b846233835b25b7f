package ui;

/** Marker of the activity that hosts the Home page: a submitted link starts the download screen from it. */
public interface HomeCallbacks {
}
