package fenrira

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.ListOrFrameTask
import com.cool.launcher.folder.FenriRaBgBean
import com.lib.request.NodeBean
import com.lib.request.Request
import logging.LayoutKeyMapper
import refresh.ListUpdateTask
import java.util.ArrayList

class ExpandBgCallback(val parent: ViewGroup, items: ArrayList<FenriRaBgBean>, view: View, recycler: RecyclerView): Request.Callback {

	val items: ArrayList<FenriRaBgBean> = items

	val view: View = view

	val recycler: RecyclerView = recycler

	override fun onFail(throwable: Throwable) {
		LayoutKeyMapper.handleError(throwable)
	}

	override fun onMessage(result: String) {
		LayoutKeyMapper.handleMessage(result)
	}

	/**
	 * Each element must be a NodeBean whose resources is a FenriRaBgBean, or the cast throws.
	 * The node's name and preview are copied onto the bean.
	 */
	override fun onResult(beans: ArrayList<*>) {
		val tmp: ArrayList<FenriRaBgBean> = ArrayList()
		beans.forEach { f: Any? ->
			val nodeBean: NodeBean = f as NodeBean
			val itemx: FenriRaBgBean = nodeBean.resources as FenriRaBgBean
			itemx.name = nodeBean.name
			itemx.previewUrl = nodeBean.preview
			tmp.add(itemx)
		}
		// View.post runs the task on the parent's UI thread.
		parent.post(ListOrFrameTask(items, tmp, view, recycler, 1))
	}

	/**
	 * The mapping is the same as in onResult. Only the posted task differs.
	 */
	override fun onUpgrade(beans: ArrayList<*>) {
		val tmp: ArrayList<FenriRaBgBean> = ArrayList()
		beans.forEach { f: Any? ->
			val nodeBean: NodeBean = f as NodeBean
			val itemx: FenriRaBgBean = nodeBean.resources as FenriRaBgBean
			itemx.name = nodeBean.name
			itemx.previewUrl = nodeBean.preview
			tmp.add(itemx)
		}
		parent.post(ListUpdateTask(items, tmp, recycler, view, 1))
	}

}
