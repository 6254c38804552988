package kb

/** An owner that Owners keeps one shared object for. */
class Owner
