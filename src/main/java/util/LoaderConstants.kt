package util

import app.loader.Extras

object LoaderConstants {
    /** The extras a request has when it sets none. */
    @JvmField
    val value: Extras = Extras.EMPTY
}
