package app.chain

/** A link of a singly linked chain. */
open class ChainNode {
    @JvmField
    var next: ChainNode? = null
}
