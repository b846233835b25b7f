package handlers;

/** What a language row click acts on: mode 7 = HomeActivity, else SettingActivity; the sheet to dismiss. */
public final class LanguageClickHandler {
    public final int mode;
    public final Object owner;
    public final Object dialog;

    public LanguageClickHandler(int mode, Object owner, Object dialog) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }
}
