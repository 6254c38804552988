package app.vivid.launcher;

import android.content.Context;

/** Builds provider authorities of this app's package. */
public final class AuthorityBuilder {
    private AuthorityBuilder() {
    }

    /** Appends the package name and the suffix to builder, e.g. "com.model.x.launcher.grid_control". */
    public static String buildAuthority(Context context, StringBuilder builder, String suffix) {
        return builder.append(context.getPackageName()).append(suffix).toString();
    }
}
