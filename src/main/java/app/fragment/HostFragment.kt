package app.fragment

import androidx.fragment.app.Fragment

/** A fragment that hosts child fragments. */
open class HostFragment : Fragment()
