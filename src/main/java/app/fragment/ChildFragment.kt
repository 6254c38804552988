package app.fragment

import androidx.fragment.app.Fragment

/** A fragment shown inside a HostFragment. */
open class ChildFragment : Fragment()
