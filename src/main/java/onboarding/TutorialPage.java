package onboarding;

/** One onboarding page: a drawable icon or (when iconRes is 0) a Lottie raw animation, with title and description. */
public final class TutorialPage {
    public final int iconRes;
    public final int lottieRes;
    public final String title;
    public final String description;

    public TutorialPage(int iconRes, int lottieRes, String title, String description) {
        this.iconRes = iconRes;
        this.lottieRes = lottieRes;
        this.title = title;
        this.description = description;
    }
}
