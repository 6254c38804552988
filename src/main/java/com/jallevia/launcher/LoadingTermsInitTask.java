package com.jallevia.launcher;

/** PLACEHOLDER (helper A): only the members Cling$1 uses; helper B writes the real class. */
public class LoadingTermsInitTask {
    public Object outer1;
    public LauncherLoadingTermsView host;
}
