package toolbox

import beans.ThemeDataBeans

/** A theme the toolbox picker lists. */
class ThemeEntry(val data: ThemeDataBeans)
