/*
 * Receives folder background results from a Request. Failures and messages are handed to
 * RequestLog. Result and upgrade lists are converted into FenriRaBgBeans and posted to the parent
 * view, so the follow-up task runs on its UI thread.
 */
package fenrira

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.ListOrFrameTask
import com.cool.launcher.folder.FenriRaBgBean
import com.lib.request.NodeBean
import com.lib.request.Request
import logging.RequestLog
import refresh.ListUpdateTask
import java.util.ArrayList

class ExpandBgCallback(val parent: ViewGroup, items: ArrayList<FenriRaBgBean>, view: View, recycler: RecyclerView): Request.Callback {

	val items: ArrayList<FenriRaBgBean> = items

	val view: View = view

	val recycler: RecyclerView = recycler

	override fun onFail(throwable: Throwable) {
		RequestLog.handleError(throwable)
	}

	override fun onMessage(result: String) {
		RequestLog.handleMessage(result)
	}

	/**
	 * Each element must be a NodeBean whose resources is a FenriRaBgBean, or the cast throws.
	 * The node's name and preview are copied onto the bean.
	 */
	override fun onResult(beans: ArrayList<*>) {
		val fetched: ArrayList<FenriRaBgBean> = ArrayList()
		beans.forEach { node: Any? ->
			val nodeBean: NodeBean = node as NodeBean
			val bean: FenriRaBgBean = nodeBean.resources as FenriRaBgBean
			bean.name = nodeBean.name
			bean.previewUrl = nodeBean.preview
			fetched.add(bean)
		}
		// The fetched beans and the existing items go to a ListOrFrameTask; items is not changed
		// here.
		parent.post(ListOrFrameTask(items, fetched, view, recycler, 1))
	}

	/**
	 * Uses the same conversion and cast rule as onResult, but posts a ListUpdateTask, which takes
	 * recycler before view.
	 */
	override fun onUpgrade(beans: ArrayList<*>) {
		val fetched: ArrayList<FenriRaBgBean> = ArrayList()
		beans.forEach { node: Any? ->
			val nodeBean: NodeBean = node as NodeBean
			val bean: FenriRaBgBean = nodeBean.resources as FenriRaBgBean
			bean.name = nodeBean.name
			bean.previewUrl = nodeBean.preview
			fetched.add(bean)
		}
		parent.post(ListUpdateTask(items, fetched, recycler, view, 1))
	}

}
