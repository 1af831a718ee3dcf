package app;

/**
 * An activity that hosts ActivityWebViewClient: MainActivity or PrintActivity.
 */
public interface Host {
}
