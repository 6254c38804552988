package themes;

import app.resource.ThemeOption;

/** A header row of the theme section; it joins the group of the option after it. */
public abstract class HeaderOption implements ThemeOption {
}
