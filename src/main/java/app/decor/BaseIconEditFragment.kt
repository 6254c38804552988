/*
 * Shows a list of effect options in a four-column, vertically scrolling grid. Subclasses set host
 * and fill the list through updateItems, which replaces the contents and redraws the whole grid.
 * The adapter is built with this fragment when the object is constructed, so it exists before any
 * view does.
 */
package app.decor

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.galnerel.edit.studio.bean.IconConfig
import com.model.x.launcher.R
import app.databinding.IconEditContainerBinding

@SuppressLint("NotifyDataSetChanged")
open class BaseIconEditFragment: Fragment() {
    lateinit var binding: IconEditContainerBinding
    var iconConfig: IconConfig? = null
    val items: ArrayList<EffectOption> = ArrayList()
    val adapter = IconItemAdapter(this)
    lateinit var host: BaseIconEditFragment

    /**
     * Clears and refills the existing list instead of assigning a new one, so the same list
     * instance stays in place. An empty list leaves the grid empty.
     */
    fun updateItems(list: ArrayList<EffectOption>) {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.lib_icon_edit_fragment_container, container, false)
        binding = IconEditContainerBinding.bind(root)

        binding.rcvOptions.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        binding.rcvOptions.adapter = adapter

        return root
    }
}
