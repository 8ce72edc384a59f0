/*
 * Shows the notice page in a web view under a header titled with the notice label. The fragment
 * leaves the activity's back stack when the header's back event fires. Each URI passed to the web
 * view's start action opens in StartBrowserAct under the same title.
 */
package com.jalnozo.app.hackersmp3.ui.notice

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnozo.app.common.data.AddrConstrants
import com.jalnozo.app.common.ui.web.StartBrowserAct
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.databinding.FragNoticeBinding
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel
import com.jalnozo.app.hackersmp3.util.BaseBindingFrag
import com.jalnozo.app.hackersmp3.util.InjectorUtils

class NoticeFrag: BaseBindingFrag<FragNoticeBinding>() {

    companion object {
        fun newInstance(): NoticeFrag {
            return NoticeFrag()
        }
    }

    private lateinit var headerViewModel: HeaderViewModel

    override var layoutId: Int = R.layout.frag_notice

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Built through the factory from InjectorUtils and bound to the layout before setupView
        // and subscribeUi read it.
        headerViewModel = ViewModelProvider(this, InjectorUtils.provideHeaderViewModel()).get(HeaderViewModel::class.java)

        viewDataBinding.apply {
            headerViewModel = this@NoticeFrag.headerViewModel
        }

        setupView()
        subscribeUi()
    }

    private fun setupView() {

        headerViewModel.title.value = "공지사항"

        val webview = viewDataBinding.webview

        // This overwrites the shared NOTICE_LIST value with the app code before it is loaded, so
        // other readers of AddrConstrants also see this value.
        AddrConstrants.NOTICE_LIST = Mp3Config.APP_CODE
        webview.loadUrl(AddrConstrants.NOTICE_LIST)
        webview.setStartAction { uri ->
            val intent = android.content.Intent(requireActivity(), StartBrowserAct::class.java)
            intent.putExtra(StartBrowserAct.URI_KEY, uri.toString())
            intent.putExtra(StartBrowserAct.TITLE_KEY, "공지사항")
            startActivity(intent)
        }
    }

    private fun subscribeUi() {
        // Observing with viewLifecycleOwner ends the observer together with the fragment's view.
        headerViewModel.backEvent.observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
